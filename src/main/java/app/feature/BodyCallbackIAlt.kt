package app.feature

import androidx.lifecycle.MutableLiveData
import api.response.QrCodeVerifyResponse
import app.base.BaseModel
import app.feature.api.UiResult
import app.feature.api.UiState
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.stream.MalformedJsonException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BodyCallbackIAlt(
    @JvmField val request: ReservationModule,
    @JvmField val callback: MutableLiveData<UiResult<QrCodeVerifyResponse?>>
) : Callback<QrCodeVerifyResponse> {

    override fun onResponse(
        call: Call<QrCodeVerifyResponse>,
        response: Response<QrCodeVerifyResponse?>
    ) {
        lateinit var uiResult: UiResult<QrCodeVerifyResponse?>
        if (response.isSuccessful) {
            // Fallback body used when the response body is missing
            val baseModelFake = BaseModel()
            baseModelFake.meta.responseCode = 808
            baseModelFake.meta.responseMessage = request.errorMessage

            val gson = Gson()
            val result = gson.fromJson(
                gson.toJson(baseModelFake),
                QrCodeVerifyResponse::class.java
            )
            // If body() is null, the safe call yields null, the test passes as "not 600", and
            // ERROR is posted with the fallback result.
            if ((response.body() as BaseModel?)?.meta?.responseCode != 600) {
                uiResult = UiResult(UiState.ERROR, "", response.body() ?: result)
            } else {
                uiResult = UiResult(UiState.SUCCESS, "", response.body() ?: result)
            }
        } else {
            val jsonObject: JsonObject?
            val jsonData = response.errorBody()?.string()?.let { (it) } ?: ("{}")
            jsonObject = try {
                Gson().fromJson(jsonData, JsonObject::class.java)
            } catch (ignored: Exception) {
                // Unparseable error body: substitute a client error code
                val objErr = JsonObject()
                objErr.addProperty("ERROR_CLIENT_CODE", -2)
                objErr
            }
            val result = Gson().fromJson(
                Gson().toJson(jsonObject),
                QrCodeVerifyResponse::class.java
            )
            // Every non-2xx status reaches ERROR here regardless of what the error body contains.
            uiResult = UiResult(UiState.ERROR, request.errorMessage, result)

        }

        callback.postValue(uiResult)
    }


    override fun onFailure(call: Call<QrCodeVerifyResponse?>, t: Throwable) {

        val baseModelFake = BaseModel()
        baseModelFake.meta.responseCode = 807
        baseModelFake.meta.responseMessage = request.errorMessage

        // Only com.google.gson.stream.MalformedJsonException changes the code to 808. Any other Throwable keeps 807.
        if (t is MalformedJsonException) {
            baseModelFake.meta.responseCode = 808
        }

        val gson = Gson()
        // Round-tripping through JSON copies meta.responseCode and meta.responseMessage into the
        // QrCodeVerifyResponse that observers receive.
        val result = gson.fromJson(
            gson.toJson(baseModelFake),
            QrCodeVerifyResponse::class.java
        )
        // The UiResult message is request.thaiMessage, unlike meta.responseMessage, which is
        // request.errorMessage.
        callback.postValue(UiResult(UiState.ERROR, request.thaiMessage, result))

    }
}
