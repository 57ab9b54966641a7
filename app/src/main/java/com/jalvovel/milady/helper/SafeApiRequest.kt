package com.jalvovel.milady.helper

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

import timber.log.Timber

abstract class SafeApiRequest {

    /**
     * Runs call on the IO dispatcher and maps the body. Any thrown exception becomes an Error with
     * a fixed message, and an IOException gets the connection-check text.
     */
    suspend fun <T: Any, R: Any> apiRequest(call: suspend () -> Response<T>, mapper: suspend (T) -> R): Result<R> {
        return try {
            Result.Loading
            val response = withContext(Dispatchers.IO) { call.invoke() }

            if (response.isSuccessful){
                Timber.e(response.isSuccessful.toString())
                // A successful response with no body throws here, and the catch below reports it
                // as the generic error.
                Result.Success(data = mapper.invoke(response.body()!!))
            }
            else response.extractError()
        } catch (e: Exception) {
            e.printStackTrace()
            if(e is IOException){
                Result.Error(exception = "Something went wrong! Please Check your Internet Connection")
            }
            else{
                Result.Error(exception = "Something went wrong! Please Try Again")

            }

        }

    }

    /**
     * Expects an error body shaped as {"error": {"type", "description"}}. If parsing fails, the
     * message is just a newline, and with no error body it is empty. A type read before a failed
     * description is kept.
     */
    private fun <T> Response<T>.extractError(): Result.Error {
        var errorMsg = errorBody()?.string()
        var errorType: String? = null
        val messageError = StringBuilder()
        Timber.e("Error")
        errorMsg?.let {
            try {
                errorType = JSONObject(it).getJSONObject("error").getString("type")
                messageError.append(JSONObject(it).getJSONObject("error").getString("description"))

            } catch (e: JSONException) {
                Timber.e(e)
            }
            messageError.append("\n")
        }
        errorMsg = messageError.toString()
        return Result.Error(errorType, errorMsg)
    }

}
