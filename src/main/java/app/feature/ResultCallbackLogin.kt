/*
 * Converts the response of the login call into a UiResult<LoginResponse> and posts it to the
 * supplied MutableLiveData. Failures without an HTTP reply post ERROR with a synthesized meta.
 * HTTP errors post ERROR with a body parsed from the error stream by validation, and 2xx replies
 * are split on meta.responseCode 600. Message texts come from the PrivilegeModule.
 */
package app.feature

import androidx.lifecycle.MutableLiveData
import api.response.LoginResponse
import app.base.BaseModel
import app.feature.api.UiResult
import app.feature.api.UiState
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.stream.MalformedJsonException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultCallbackLogin(
    private val request: PrivilegeModule,
    private val liveData: MutableLiveData<UiResult<LoginResponse>>,
) : Callback<LoginResponse> {
    override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
        val model = BaseModel()
        model.meta.responseCode = 807
        model.meta.responseMessage = request.errorMessage
        if (t is MalformedJsonException) {
            model.meta.responseCode = 808
        }
        val gson = Gson()
        val errorBody = gson.fromJson(gson.toJson(model), LoginResponse::class.java)
        liveData.postValue(UiResult(UiState.ERROR, request.thaiMessage, errorBody))
    }

    override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
        // Exactly one of three bodies is posted: the server body, the 808 fallback, or the
        // validation result.
        val result: UiResult<LoginResponse> = if (response.isSuccessful) {
            // Fallback used when the successful response carries no body
            val model = BaseModel()
            model.meta.responseCode = 808
            model.meta.responseMessage = request.errorMessage
            val gson = Gson()
            val errorBody = gson.fromJson(gson.toJson(model), LoginResponse::class.java)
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

private fun ResultCallbackLogin.validation(response: Response<LoginResponse>): LoginResponse {
    // ResponseBody.string() consumes the error stream, so it can be read only once per response.
    val json = response.errorBody()?.string() ?: """{}"""
    val errorJson = try {
        Gson().fromJson(json, JsonObject::class.java)
    } catch (e: Exception) {
        //กรณีไม่สา่มารถ parse ข้อมูลได้
        JsonObject().apply {
            // The -2 marker reaches LoginResponse only if that type has a field serialized as
            // ERROR_CLIENT_CODE; otherwise Gson ignores it and the result has no fields set by the
            // JSON.
            addProperty("ERROR_CLIENT_CODE", -2)
        }
    }
    return Gson().fromJson(Gson().toJson(errorJson), LoginResponse::class.java)
}
