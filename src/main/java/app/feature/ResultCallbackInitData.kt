/*
 * Wraps the Retrofit callback for GetInitDataResponse so that each outcome reaches the given
 * MutableLiveData as a UiResult. onFailure synthesizes a body whose meta holds a failure code and
 * request.errorMessage, converted into GetInitDataResponse by a Gson round trip. onResponse posts
 * SUCCESS only for a 2xx reply whose body has meta.responseCode 600. It hands non-2xx replies to
 * the private validation helper, which parses the raw error body.
 */
package app.feature

import androidx.lifecycle.MutableLiveData
import api.response.GetInitDataResponse
import app.base.BaseModel
import app.feature.api.UiResult
import app.feature.api.UiState
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.stream.MalformedJsonException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultCallbackInitData(
    private val request: PrivilegeModule,
    private val liveData: MutableLiveData<UiResult<GetInitDataResponse>>,
) : Callback<GetInitDataResponse> {
    override fun onFailure(call: Call<GetInitDataResponse>, t: Throwable) {
        val model = BaseModel()
        // 807 is the default failure code. 808 replaces it only for com.google.gson.stream.MalformedJsonException, the same code used
        // for a missing body.
        model.meta.responseCode = 807
        model.meta.responseMessage = request.errorMessage
        if (t is MalformedJsonException) {
            model.meta.responseCode = 808
        }
        val gson = Gson()
        val errorBody = gson.fromJson(gson.toJson(model), GetInitDataResponse::class.java)
        liveData.postValue(UiResult(UiState.ERROR, request.thaiMessage, errorBody))
    }

    override fun onResponse(
        call: Call<GetInitDataResponse>,
        response: Response<GetInitDataResponse>,
    ) {
        // isSuccessful is true for HTTP codes 200 to 299; the server's own code is checked
        // separately below.
        val result: UiResult<GetInitDataResponse> = if (response.isSuccessful) {
            // Fallback used when the successful response carries no body
            val model = BaseModel()
            model.meta.responseCode = 808
            model.meta.responseMessage = request.errorMessage
            val gson = Gson()
            val errorBody = gson.fromJson(gson.toJson(model), GetInitDataResponse::class.java)
            val body = response.body()
            // 600 is the success code of the server
            if (body == null || (body as BaseModel).meta.responseCode != 600) {
                // A present body with a non-600 code is posted as it is, so observers can read the
                // server's meta; only a null body falls back to errorBody with 808.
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

private fun ResultCallbackInitData.validation(response: Response<GetInitDataResponse>): GetInitDataResponse {
    val json = response.errorBody()?.string() ?: """{}"""
    val errorJson = try {
        Gson().fromJson(json, JsonObject::class.java)
    } catch (e: Exception) {
        //กรณีไม่สา่มารถ parse ข้อมูลได้
        JsonObject().apply {
            addProperty("ERROR_CLIENT_CODE", -2)
        }
    }
    return Gson().fromJson(Gson().toJson(errorJson), GetInitDataResponse::class.java)
}
