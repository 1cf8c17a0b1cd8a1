/*
 * Delivers the result of a HistoryFilterResponse request to a MutableLiveData as a UiResult tagged
 * ERROR or SUCCESS. A transport failure yields a synthesized body with code 807 or 808. An HTTP
 * reply is SUCCESS only when it is 2xx, has a body and carries meta.responseCode 600; any other
 * reply is ERROR. Non-2xx bodies are rebuilt by the file-private validation function.
 */
package app.feature

import androidx.lifecycle.MutableLiveData
import api.response.HistoryFilterResponse
import app.base.BaseModel
import app.feature.api.UiResult
import app.feature.api.UiState
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.stream.MalformedJsonException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultCallbackHistoryFilter(
    private val request: RecordLoader,
    private val liveData: MutableLiveData<UiResult<HistoryFilterResponse>>,
) : Callback<HistoryFilterResponse> {
    override fun onFailure(call: Call<HistoryFilterResponse>, t: Throwable) {
        val model = BaseModel()
        model.meta.responseCode = 807
        model.meta.responseMessage = request.errorMessage
        // Only a MalformedJsonException switches the code to 808; any other Throwable, such as an
        // IOException, keeps 807.
        if (t is MalformedJsonException) {
            model.meta.responseCode = 808
        }
        val gson = Gson()
        val errorBody = gson.fromJson(gson.toJson(model), HistoryFilterResponse::class.java)
        liveData.postValue(UiResult(UiState.ERROR, request.thaiMessage, errorBody))
    }

    override fun onResponse(
        call: Call<HistoryFilterResponse>,
        response: Response<HistoryFilterResponse>,
    ) {
        val result: UiResult<HistoryFilterResponse> = if (response.isSuccessful) {
            // Fallback used when the successful response carries no body
            val model = BaseModel()
            model.meta.responseCode = 808
            model.meta.responseMessage = request.errorMessage
            val gson = Gson()
            val errorBody = gson.fromJson(gson.toJson(model), HistoryFilterResponse::class.java)
            val body = response.body()
            // 600 is the success code of the server
            if (body == null || (body as BaseModel).meta.responseCode != 600) {
                UiResult(UiState.ERROR, "", body ?: errorBody)
            } else {
                UiResult(UiState.SUCCESS, "", body ?: errorBody)
            }
        } else {
            // Non-2xx replies carry errorMessage as the UI text, unlike onFailure, which uses
            // thaiMessage.
            UiResult(UiState.ERROR, request.errorMessage, validation(response))
        }
        liveData.postValue(result)
    }
}

private fun ResultCallbackHistoryFilter.validation(response: Response<HistoryFilterResponse>): HistoryFilterResponse {
    val json = response.errorBody()?.string() ?: """{}"""
    // Parsing into a JsonObject first means a body that is not a JSON object, such as an HTML
    // error page, lands in the catch instead of reaching the typed conversion.
    val errorJson = try {
        Gson().fromJson(json, JsonObject::class.java)
    } catch (e: Exception) {
        //กรณีไม่สา่มารถ parse ข้อมูลได้
        JsonObject().apply {
            addProperty("ERROR_CLIENT_CODE", -2)
        }
    }
    return Gson().fromJson(Gson().toJson(errorJson), HistoryFilterResponse::class.java)
}
