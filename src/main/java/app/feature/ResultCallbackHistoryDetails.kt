/*
 * Maps the outcome of a Retrofit call for HistoryDetailsResponse into a UiResult posted on the
 * given MutableLiveData. Each of onFailure and onResponse posts once per call; on a non-2xx reply
 * onResponse delegates to the private validation extension to rebuild the typed body from the raw
 * error JSON. The RecordLoader supplies both texts: thaiMessage for transport failures, and
 * errorMessage for non-2xx replies and for the meta of synthesized bodies.
 */
package app.feature

import androidx.lifecycle.MutableLiveData
import api.response.HistoryDetailsResponse
import app.feature.api.UiResult
import app.feature.api.UiState
import app.base.BaseModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.stream.MalformedJsonException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultCallbackHistoryDetails(
    private val request: RecordLoader,
    private val liveData: MutableLiveData<UiResult<HistoryDetailsResponse>>,
) : Callback<HistoryDetailsResponse> {
    override fun onFailure(call: Call<HistoryDetailsResponse>, t: Throwable) {
        val model = BaseModel()
        // Transport failures report 807, or 808 for com.google.gson.stream.MalformedJsonException. UiState is always ERROR here.
        model.meta.responseCode = 807
        model.meta.responseMessage = request.errorMessage
        if (t is MalformedJsonException) {
            model.meta.responseCode = 808
        }
        val gson = Gson()
        // Serializing the BaseModel and parsing it as HistoryDetailsResponse copies the meta
        // fields into the response type, leaving its other fields unset by the JSON.
        val errorBody = gson.fromJson(gson.toJson(model), HistoryDetailsResponse::class.java)
        liveData.postValue(UiResult(UiState.ERROR, request.thaiMessage, errorBody))
    }

    override fun onResponse(
        call: Call<HistoryDetailsResponse>,
        response: Response<HistoryDetailsResponse>,
    ) {
        val result: UiResult<HistoryDetailsResponse> = if (response.isSuccessful) {
            // Fallback used when the successful response carries no body
            val model = BaseModel()
            model.meta.responseCode = 808
            model.meta.responseMessage = request.errorMessage
            val gson = Gson()
            val errorBody = gson.fromJson(gson.toJson(model), HistoryDetailsResponse::class.java)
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

private fun ResultCallbackHistoryDetails.validation(response: Response<HistoryDetailsResponse>): HistoryDetailsResponse {
    // A null error body is replaced by an empty object, which parses into a response with no
    // fields set by the JSON.
    val json = response.errorBody()?.string() ?: """{}"""
    val errorJson = try {
        Gson().fromJson(json, JsonObject::class.java)
    } catch (e: Exception) {
        //กรณีไม่สา่มารถ parse ข้อมูลได้
        JsonObject().apply {
            addProperty("ERROR_CLIENT_CODE", -2)
        }
    }
    return Gson().fromJson(Gson().toJson(errorJson), HistoryDetailsResponse::class.java)
}
