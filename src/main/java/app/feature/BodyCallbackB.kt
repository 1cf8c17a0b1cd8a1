package app.feature

import androidx.lifecycle.MutableLiveData
import api.response.CodeUseConfirmationResponse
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
 * Retrofit ends each call with exactly one of onResponse or onFailure, so each call enqueued with
 * this object posts one UiResult.
 */
class BodyCallbackB(
    @JvmField val request: ReservationModule,
    @JvmField val callback: MutableLiveData<UiResult<CodeUseConfirmationResponse?>>
) : Callback<CodeUseConfirmationResponse> {

    override fun onResponse(
        call: Call<CodeUseConfirmationResponse>,
        response: Response<CodeUseConfirmationResponse?>
    ) {
        // Every branch below assigns uiResult before postValue reads it.
        lateinit var uiResult: UiResult<CodeUseConfirmationResponse?>
        if (response.isSuccessful) {
            // Fallback body used when the response body is missing
            val baseModelFake = BaseModel()
            baseModelFake.meta.responseCode = 808
            baseModelFake.meta.responseMessage = request.errorMessage

            val gson = Gson()
            // Writing the BaseModel to JSON and reading it back as CodeUseConfirmationResponse
            // carries its meta fields across by JSON name.
            val result = gson.fromJson(
                gson.toJson(baseModelFake),
                CodeUseConfirmationResponse::class.java
            )
            // A missing body makes this code null, which is not 600. The result is then ERROR,
            // carrying the fallback with code 808.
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
                CodeUseConfirmationResponse::class.java
            )
            // Only this branch puts request.errorMessage in the UiResult message. Both
            // successful-reply outcomes leave it empty.
            uiResult = UiResult(UiState.ERROR, request.errorMessage, result)

        }

        callback.postValue(uiResult)
    }


    override fun onFailure(call: Call<CodeUseConfirmationResponse?>, t: Throwable) {

        val baseModelFake = BaseModel()
        baseModelFake.meta.responseCode = 807
        baseModelFake.meta.responseMessage = request.errorMessage

        // com.google.gson.stream.MalformedJsonException failures report 808. Every other Throwable keeps 807.
        if (t is MalformedJsonException) {
            baseModelFake.meta.responseCode = 808
        }

        val gson = Gson()
        val result = gson.fromJson(
            gson.toJson(baseModelFake),
            CodeUseConfirmationResponse::class.java
        )
        // The UiResult message is request.thaiMessage, while the body's meta.responseMessage holds
        // request.errorMessage.
        callback.postValue(UiResult(UiState.ERROR, request.thaiMessage, result))

    }
}
