/*
 * Posts one UiResult to callback for each change-password verify call, with a
 * ChangePasswordVerifyResponse as its body. The rules match ResultCallbackChangePasswordConfirm. A
 * 2xx response is sorted by meta.responseCode, and a non-2xx status carries the parsed error body
 * with request.errorMessage. A failed call gets 807 or 808 with request.thaiMessage. Bodies the
 * client makes start as a BaseModel and are turned into the response type through a Gson write and
 * read.
 */
package app.feature

import androidx.lifecycle.MutableLiveData
import api.response.ChangePasswordVerifyResponse
import app.base.BaseModel
import app.feature.api.UiResult
import app.feature.api.UiState
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.stream.MalformedJsonException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultCallbackChangePasswordVerify(
    @JvmField val request: HistoryModule,
    @JvmField val callback: MutableLiveData<UiResult<ChangePasswordVerifyResponse?>>
) : Callback<ChangePasswordVerifyResponse> {

    override fun onResponse(
        call: Call<ChangePasswordVerifyResponse>,
        response: Response<ChangePasswordVerifyResponse?>
    ) {
        // lateinit because each branch assigns it once; both do so before the postValue at the
        // end, which would otherwise throw UninitializedPropertyAccessException.
        lateinit var uiResult: UiResult<ChangePasswordVerifyResponse?>
        if (response.isSuccessful) {
            // Fallback body used when the response body is missing
            val baseModelFake = BaseModel()
            // 808 marks a 2xx without a body, the same code onFailure uses for
            // MalformedJsonException.
            baseModelFake.meta.responseCode = 808
            baseModelFake.meta.responseMessage = request.errorMessage

            val gson = Gson()
            // Serializing the BaseModel and reading it back as ChangePasswordVerifyResponse copies
            // the shared fields, such as meta.
            val result = gson.fromJson(
                gson.toJson(baseModelFake),
                ChangePasswordVerifyResponse::class.java
            )
            // Only meta.responseCode 600 counts as SUCCESS. Other codes in a 2xx response become
            // ERROR with an empty message.
            if ((response.body() as BaseModel?)?.meta?.responseCode != 600) {
                // The body is passed on whole, so the observer can read the server's own
                // meta.responseCode and message.
                uiResult = UiResult(UiState.ERROR, "", response.body() ?: result)
            } else {
                uiResult = UiResult(UiState.SUCCESS, "", response.body() ?: result)
            }
        } else {
            // A missing error body is read as "{}", which gives an empty object.
            val jsonObject: JsonObject?
            val jsonData = response.errorBody()?.string()?.let { (it) } ?: ("{}")
            jsonObject = try {
                // Gson reads "{}" as an empty JsonObject and an empty string as null.
                Gson().fromJson(jsonData, JsonObject::class.java)
            } catch (ignored: Exception) {
                // Unparseable error body: substitute a client error code
                val objErr = JsonObject()
                // A malformed error body is replaced by {"ERROR_CLIENT_CODE": -2} before
                // conversion.
                objErr.addProperty("ERROR_CLIENT_CODE", -2)
                objErr
            }
            // A null jsonObject is written as "null" and read back as null; keys with no matching
            // field in ChangePasswordVerifyResponse are dropped.
            val result = Gson().fromJson(
                Gson().toJson(jsonObject),
                ChangePasswordVerifyResponse::class.java
            )
            // Any non-2xx status is ERROR with request.errorMessage, regardless of the body.
            uiResult = UiResult(UiState.ERROR, request.errorMessage, result)

        }

        // The only post on this path, so an observer sees one result per response.
        callback.postValue(uiResult)
    }


    override fun onFailure(call: Call<ChangePasswordVerifyResponse?>, t: Throwable) {

        val baseModelFake = BaseModel()
        baseModelFake.meta.responseCode = 807
        baseModelFake.meta.responseMessage = request.errorMessage

        // 808 applies only to com.google.gson.stream.MalformedJsonException. All other failures keep 807.
        if (t is MalformedJsonException) {
            baseModelFake.meta.responseCode = 808
        }

        val gson = Gson()
        val result = gson.fromJson(
            gson.toJson(baseModelFake),
            ChangePasswordVerifyResponse::class.java
        )
        // The UiResult message is request.thaiMessage, while meta.responseMessage holds
        // request.errorMessage.
        callback.postValue(UiResult(UiState.ERROR, request.thaiMessage, result))

    }
}
