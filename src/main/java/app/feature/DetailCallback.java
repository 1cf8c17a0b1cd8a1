/*
 * Turns the outcome of one Retrofit call into one UiResult posted to a MutableLiveData, for any
 * response class T that extends BaseModel. The loaders make one instance per request. They pass
 * themselves as the ConnectionErrorHelper that supplies errorMessage and thaiMessage, along with
 * the LiveData they return and T's class. Error bodies, whether a client code or the server's
 * error JSON, are written as JSON and read back as T, so observers get the same type on the error
 * paths as on success.
 */
package app.feature;

import androidx.lifecycle.MutableLiveData;

import api.response.ReservationDetailsResponse;
import app.base.BaseModel;
import app.base.ConnectionErrorHelper;
import app.feature.api.UiResult;
import app.feature.api.UiState;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.stream.MalformedJsonException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts one UiResult per call, by the rules of the ResultCallback classes: SUCCESS only for a
 * 2xx body whose meta.responseCode is 600, 807 for a transport failure, 808 for a missing or
 * malformed body, and the server's error body on a non-2xx status.
 */
public final class DetailCallback<T extends BaseModel> implements Callback<T> {
    public final ConnectionErrorHelper request;
    public final MutableLiveData<UiResult<T>> liveData;
    public final Class<T> type;

    /**
     * Binds T to ReservationDetailsResponse; the raw MutableLiveData leaves it to the caller to
     * pass one holding that type.
     */
    public DetailCallback(DetailLoader request, MutableLiveData liveData) {
        this(request, liveData, (Class) ReservationDetailsResponse.class);
    }

    public DetailCallback(ConnectionErrorHelper request, MutableLiveData<UiResult<T>> liveData, Class<T> type) {
        this.request = request;
        this.liveData = liveData;
        this.type = type;
    }

    private T withCode(int code) {
        BaseModel model = new BaseModel();
        model.meta.responseCode = code;
        model.meta.responseMessage = request.errorMessage;
        // Writing the BaseModel to JSON and reading it as T copies meta into a new T; T's other
        // fields get whatever Gson gives fields absent from the JSON.
        return new Gson().fromJson(new Gson().toJson(model), type);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            T body = response.body();
            if (body == null || body.meta.responseCode != 600) {
                liveData.postValue(new UiResult<>(UiState.ERROR, "", body != null ? body : withCode(808)));
            } else {
                liveData.postValue(new UiResult<>(UiState.SUCCESS, "", body));
            }
            return;
        }
        JsonObject error;
        try {
            // No error body reads as "{}", an empty object, which gives a T with only Gson's
            // defaults.
            String json = response.errorBody() != null ? response.errorBody().string() : "{}";
            error = new Gson().fromJson(json, JsonObject.class);
        } catch (Exception e) {
            error = new JsonObject();
            error.addProperty("ERROR_CLIENT_CODE", -2);
        }
        liveData.postValue(new UiResult<>(UiState.ERROR, request.errorMessage, new Gson().fromJson(new Gson().toJson(error), type)));
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        liveData.postValue(new UiResult<>(UiState.ERROR, request.thaiMessage, withCode(t instanceof MalformedJsonException ? 808 : 807)));
    }
}
