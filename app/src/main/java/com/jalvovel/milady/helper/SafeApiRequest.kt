/*
 * Wraps Retrofit calls in three ways. apiRequest runs a call on the IO dispatcher. It maps a
 * successful body into Result.Success and turns error bodies into Result.Error through
 * extractError. Caught exceptions become fixed messages instead. executeOrThrow and
 * getBodyOrThrowNetworkException return the body or throw NetworkException with the raw error text
 * and status code. handleMiLadyCall unwraps a MiLadyResponse envelope into a Flow that emits its
 * data or throws NetworkException, using convertError to parse error bodies with the Retrofit
 * instance's own converter.
 */
package com.jalvovel.milady.helper

import com.jalvovel.milady.data.network.helper.MiLadyResponse
import com.jalvovel.milady.data.network.response.DAErrorResponse

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

import timber.log.Timber

abstract class SafeApiRequest {

    /**
     * The mapper runs only on a successful response, and any exception from the call, the non-null
     * assertion or the mapper ends in Result.Error rather than propagating.
     */
    suspend fun <T: Any, R: Any> apiRequest(call: suspend () -> Response<T>, mapper: suspend (T) -> R): Result<R> {
        return try {
            Result.Loading
            val response = withContext(Dispatchers.IO) { call.invoke() }

            if (response.isSuccessful){
                Timber.e(response.isSuccessful.toString())
                Result.Success(data = mapper.invoke(response.body()!!))
            }
            else response.extractError()
        } catch (e: Exception) {
            e.printStackTrace()
            // IOException covers network failures such as no connection, so it gets the
            // connectivity message, while every other exception, including mapper failures, gets
            // the retry message.
            if(e is IOException){
                Result.Error(exception = "Something went wrong! Please Check your Internet Connection")
            }
            else{
                Result.Error(exception = "Something went wrong! Please Try Again")

            }

        }

    }

    /**
     * Expects an error body like {"error":{"type":...,"description":...}}, using type as the title
     * and description plus a newline as the message. With no error body the message is empty. With
     * a body that is not that JSON, the message is a lone newline.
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

const val ERROR_TITLE_GENERAL = "Error"
const val ERROR_MESSAGE_GENERAL = "Something went wrong"

suspend fun <T : Any> executeOrThrow(call: suspend () -> Response<T>): T {
    val response = withContext(Dispatchers.IO) { call.invoke() }
    return response.getBodyOrThrowNetworkException()
}

fun <T : Any> Response<T>.getBodyOrThrowNetworkException(): T {
    val result: T?

    if (!isSuccessful) {
        // Reads the whole error body as text and closes the stream, then passes the text and HTTP
        // status into the exception.
        val errorBodyString = errorBody()!!.byteStream().bufferedReader().use { it.readText() }
        throw NetworkException(errorBodyString, errorCode = code())
    }

    result = body()
    // A successful response with no body, for example HTTP 204, still fails, with the default
    // NetworkException.
    if (result == null) { throw NetworkException() }

    return result
}

/**
 * Emits at most one value, the data of a successful MiLady response. Failures end in
 * NetworkException. A NetworkException thrown here keeps its message, title and status; other
 * exceptions are rethrown as the default one for IOException and as "Conversion Error" otherwise.
 */
fun <T> Retrofit.handleMiLadyCall(apiCall: suspend () -> Response<MiLadyResponse<T>>): Flow<T> {
    // The call runs only when the Flow is collected, in the collector's context, since no
    // dispatcher is set here.
    return flow {
        try {
            val response = apiCall()
            val responseBody = response.body()
            if (response.isSuccessful && responseBody != null) {
                val data = responseBody.data
                // A successful envelope with null data uses the envelope's own message, title and
                // status, falling back to the general strings and -1 when they are absent.
                if (data != null) emit(data)
                else throw NetworkException(
                    responseBody.errorMsg ?: ERROR_MESSAGE_GENERAL,
                    responseBody.errorTitle ?: ERROR_TITLE_GENERAL,
                    responseBody.statusCode ?: -1
                )
            } else {
                // Both branches throw the same general message and title. A converter exception
                // other than IOException lands in the catch below as "Conversion Error".
                val error = convertError(response, this@handleMiLadyCall)
                if (error != null) {
                    throw NetworkException(
                        ERROR_MESSAGE_GENERAL,
                        ERROR_TITLE_GENERAL
                    )
                } else
                    throw NetworkException(ERROR_MESSAGE_GENERAL, ERROR_TITLE_GENERAL)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is NetworkException) {
                throw e
            } else if (e is IOException) {
                throw NetworkException()
            } else {
                throw NetworkException(errorTitle = "Conversion Error")
            }
        }
    }
}

/**
 * Gets the converter Retrofit has registered for DAErrorResponse, with no annotations. A missing
 * error body or an IOException during conversion gives null, and other conversion exceptions
 * propagate to the caller.
 */
private fun convertError(response: Response<*>, retrofit: Retrofit): DAErrorResponse? {

    val converter: Converter<ResponseBody, DAErrorResponse> = retrofit.responseBodyConverter(
        DAErrorResponse::class.java, arrayOfNulls<Annotation>(0)
    )

    return try {
        response.errorBody()?.let { converter.convert(it) }
    } catch (e: IOException) {
        null
    }
}
