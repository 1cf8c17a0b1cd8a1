/*
 * Posts one UiResult<BaseModel?> to callback for each call whose body is a plain BaseModel. A 2xx
 * response is sorted by meta.responseCode, a non-2xx response is reported with its parsed error
 * body, and a failed call with a client code. HistoryModule supplies errorMessage and thaiMessage.
 * Bodies made on the client start as a BaseModel and are copied through a Gson write and read, the
 * same way the other result callbacks build theirs.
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

/**
 * Every call outcome reaches callback.i once as a UiResult<BaseModel?>.
 */
class ResultCallbackChangePasswordConfirm(@JvmField val request: HistoryModule, @JvmField val callback: MutableLiveData<UiResult<BaseModel?>?>) : Callback<BaseModel?> {

    override fun onResponse(
            call: Call<BaseModel?>,
            response: Response<BaseModel?>
    ) {
        // A val assigned once in each branch, so exactly one value reaches the postValue at the
        // end.
        val uiResult: UiResult<BaseModel?>
        if (response.isSuccessful) {
            // Fallback body used when the response body is missing
            val baseModelFake = BaseModel()
            baseModelFake.meta.responseCode = 808
            baseModelFake.meta.responseMessage = request.errorMessage

            val gson = Gson()
            // Built even when a body is present; it is used only where response.body() is null.
            val result = gson.fromJson(gson.toJson(baseModelFake), BaseModel::class.java)
            // The outcome is SUCCESS only for meta.responseCode 600. Any other code from a 2xx
            // response gives ERROR with an empty message.
            if ((response.body() as BaseModel?)?.meta?.responseCode != 600) {
                // A 2xx body with any other code is passed on unchanged, so its own meta reaches
                // the observer.
                uiResult = UiResult(UiState.ERROR, "", response.body() ?: result)
            } else {
                uiResult = UiResult(UiState.SUCCESS, "", response.body() ?: result)
            }
        } else {
            val jsonObject: JsonObject?
            val jsonData = response.errorBody()?.string()?.let { (it) } ?: ("{}")
            // The try is an expression: its value is the parsed object or the substitute built in
            // the catch.
            jsonObject = try {
                Gson().fromJson(jsonData, JsonObject::class.java)
            } catch (ignored: Exception) {
                // Unparseable error body: substitute a client error code
                val objErr = JsonObject()
                objErr.addProperty("ERROR_CLIENT_CODE", -2)
                objErr
            }
            // An empty error string parses to null, and a null jsonObject serializes to "null", so
            // the result can be null.
            val result = Gson().fromJson(Gson().toJson(jsonObject), BaseModel::class.java)
            uiResult = UiResult(UiState.ERROR, request.errorMessage, result)

        }

        callback.postValue(uiResult)
    }


    override fun onFailure(call: Call<BaseModel?>, t: Throwable) {

        val baseModelFake = BaseModel()
        // 807 is the code for a call that never produced a response.
        baseModelFake.meta.responseCode = 807
        baseModelFake.meta.responseMessage = request.errorMessage

        // com.google.gson.stream.MalformedJsonException failures get 808. All other failures keep 807.
        if (t is MalformedJsonException) {
            baseModelFake.meta.responseCode = 808
        }

        val gson = Gson()
        val result = gson.fromJson(gson.toJson(baseModelFake), BaseModel::class.java)
        // The message is request.thaiMessage. The body's meta.responseMessage holds request.errorMessage.
        callback.postValue(UiResult(UiState.ERROR, request.thaiMessage, result))

    }
}
