@file:JvmName("SafeApiRequestKt")

package com.jalvovel.milady.helper

import com.jalvovel.milady.data.network.helper.MiLadyResponse
import com.jalvovel.milady.data.network.response.DAErrorResponse

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import kotlin.io.use
import kotlin.text.Charsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

const val ERROR_TITLE_GENERAL = "Error"
const val ERROR_MESSAGE_GENERAL = "Something went wrong"

/**
 * Runs call on the IO dispatcher. A non-2xx response or an empty body throws NetworkException
 * instead of returning.
 */
suspend fun <T : Any> executeOrThrow(call: suspend () -> Response<T>): T {
    val response = withContext(Dispatchers.IO) { call.invoke() }
    return response.getBodyOrThrowNetworkException()
}

fun <T : Any> Response<T>.getBodyOrThrowNetworkException(): T {
    val result: T?

    if (!isSuccessful) {
        // The whole error body is read as text, and use closes the stream. The text is then thrown
        // with the HTTP status code.
        val errorBodyString = errorBody()!!.byteStream().bufferedReader().use { it.readText() }
        throw NetworkException(errorBodyString, errorCode = code())
    }

    result = body()
    if (result == null) { throw NetworkException() }

    return result
}

/**
 * Emits at most one value, the data of a successful MiLady response. Failures end in
 * NetworkException. A NetworkException thrown here keeps its message, title and status; other
 * exceptions are rethrown as the default one for IOException and as "Conversion Error" otherwise.
 */
fun <T> Retrofit.handleMiLadyCall(apiCall: suspend () -> Response<MiLadyResponse<T>>): Flow<T> {
    return flow {
        try {
            val response = apiCall()
            val responseBody = response.body()
            if (response.isSuccessful && responseBody != null) {
                val data = responseBody.data
                // A 2xx reply with null data still fails. It uses the server's message, title and
                // status, or the general defaults with -1 as the status.
                if (data != null) emit(data)
                else throw NetworkException(
                    responseBody.errorMsg ?: ERROR_MESSAGE_GENERAL,
                    responseBody.errorTitle ?: ERROR_TITLE_GENERAL,
                    responseBody.statusCode ?: -1
                )
            } else {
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
 * Decodes the error body with this Retrofit instance's converter. Returns null when there is no
 * error body or reading throws IOException.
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
