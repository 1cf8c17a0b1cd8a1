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

class BodyCallbackI(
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
            // Example: a body with responseCode 600 posts SUCCESS with that body, while a body
            // with 601 posts ERROR with that same body.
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
            uiResult = UiResult(UiState.ERROR, request.errorMessage, result)

        }

        // postValue may run off the main thread. LiveData delivers to observers on the main
        // thread, and a second post made before delivery replaces this one.
        callback.postValue(uiResult)
    }


    override fun onFailure(call: Call<QrCodeVerifyResponse?>, t: Throwable) {

        val baseModelFake = BaseModel()
        baseModelFake.meta.responseCode = 807
        baseModelFake.meta.responseMessage = request.errorMessage

        // 808 replaces the default 807 only for com.google.gson.stream.MalformedJsonException. Other failures stay 807.
        if (t is MalformedJsonException) {
            baseModelFake.meta.responseCode = 808
        }

        val gson = Gson()
        val result = gson.fromJson(
            gson.toJson(baseModelFake),
            QrCodeVerifyResponse::class.java
        )
        // The message shown is request.thaiMessage. meta.responseMessage inside the body carries
        // request.errorMessage.
        callback.postValue(UiResult(UiState.ERROR, request.thaiMessage, result))

    }
}
