/*
 * Turns the Retrofit outcome of a call returning BaseModel into a UiResult and posts it to the
 * supplied MutableLiveData. Transport failures go through onFailure, HTTP replies through
 * onResponse, and non-2xx error bodies through the file-private validation helper. The
 * PrivilegeModule passed in supplies the texts: thaiMessage for transport failures, and
 * errorMessage for non-2xx replies and for the meta of synthesized bodies.
 */
package app.feature

import androidx.lifecycle.MutableLiveData
import app.base.BaseModel
import app.feature.api.UiResult
import app.feature.api.UiState
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.stream.MalformedJsonException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultCallbackBaseModel(
    private val request: PrivilegeModule,
    private val liveData: MutableLiveData<UiResult<BaseModel>>,
) : Callback<BaseModel> {
    override fun onFailure(call: Call<BaseModel>, t: Throwable) {
        val model = BaseModel()
        model.meta.responseCode = 807
        model.meta.responseMessage = request.errorMessage
        if (t is MalformedJsonException) {
            model.meta.responseCode = 808
        }
        val gson = Gson()
        // The Gson round trip builds a fresh BaseModel from the JSON of model; the other callbacks
        // use the same step to move meta into their own response types.
        val errorBody = gson.fromJson(gson.toJson(model), BaseModel::class.java)
        // The UI text is thaiMessage while meta.responseMessage holds errorMessage, so both texts travel
        // with the result.
        liveData.postValue(UiResult(UiState.ERROR, request.thaiMessage, errorBody))
    }

    override fun onResponse(call: Call<BaseModel>, response: Response<BaseModel>) {
        val result: UiResult<BaseModel> = if (response.isSuccessful) {
            // Fallback used when the successful response carries no body
            val model = BaseModel()
            model.meta.responseCode = 808
            model.meta.responseMessage = request.errorMessage
            val gson = Gson()
            val errorBody = gson.fromJson(gson.toJson(model), BaseModel::class.java)
            val body = response.body()
            // 600 is the success code of the server
            if (body == null || (body as BaseModel).meta.responseCode != 600) {
                UiResult(UiState.ERROR, "", body ?: errorBody)
            } else {
                UiResult(UiState.SUCCESS, "", body ?: errorBody)
            }
        } else {
            UiResult(UiState.ERROR, request.errorMessage, validation(response))
        }
        liveData.postValue(result)
    }
}

private fun ResultCallbackBaseModel.validation(response: Response<BaseModel>): BaseModel {
    // A missing error body becomes the empty object, so the result falls back to a BaseModel with
    // no fields set by the JSON.
    val json = response.errorBody()?.string() ?: """{}"""
    val errorJson = try {
        Gson().fromJson(json, JsonObject::class.java)
    } catch (e: Exception) {
        //กรณีไม่สา่มารถ parse ข้อมูลได้
        JsonObject().apply {
            addProperty("ERROR_CLIENT_CODE", -2)
        }
    }
    return Gson().fromJson(Gson().toJson(errorJson), BaseModel::class.java)
}
