/*
 * Sits in Retrofit's call adapter chain: get inspects each API method's return type and, for
 * Call<ApiResult<T, U>>, returns an adapter that asks Retrofit to convert 2xx bodies as T and
 * wraps the raw call in ResultCall. ResultCall runs the real call and folds every outcome,
 * failures included, into a successful Response holding an ApiResult, so callers, suspend ones
 * too, get a value instead of an exception. The error body converter is looked up only when an
 * error response has to be read.
 */
package networking

import app.network.ApiResult
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Adapts API methods that return ApiResult<T, U> (suspend methods: Call<ApiResult<T, U>>). A 2xx
 * body becomes Success, another status ApiError with the error body read as U, an IOException
 * NetworkError and anything else UnknownError. The RxJava 2 types that the other API methods return go to
 * RxJava2CallAdapterFactory; other return types are left to Retrofit.
 */
class ResultAdapters private constructor() : CallAdapter.Factory() {

    private val rx = RxJava2CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) {
            return rx.get(returnType, annotations, retrofit)
        }
        val resultType = getParameterUpperBound(0, returnType)
        // A Call whose type argument is not ApiResult, or is raw, gets null here, so Retrofit
        // tries its next factory.
        if (getRawType(resultType) != ApiResult::class.java || resultType !is ParameterizedType) return null
        // Upper bounds unwrap Kotlin variance wildcards, so ApiResult<out Foo, Bar> yields Foo and
        // Bar.
        val bodyType = getParameterUpperBound(0, resultType)
        val errorType = getParameterUpperBound(1, resultType)
        return object : CallAdapter<Any, Call<ApiResult<Any, Any>>> {
            // Retrofit converts only the 2xx body to this type; the error type is converted
            // separately inside ResultCall.
            override fun responseType(): Type = bodyType
            // The converter sits behind a lambda, so it is looked up per error response and not
            // when the adapter is built.
            override fun adapt(call: Call<Any>): Call<ApiResult<Any, Any>> =
                ResultCall(call) { retrofit.responseBodyConverter(errorType, annotations) }
        }
    }

    private class ResultCall(
        private val delegate: Call<Any>,
        private val errorConverter: () -> Converter<ResponseBody, Any>,
    ) : Call<ApiResult<Any, Any>> {

        override fun enqueue(callback: Callback<ApiResult<Any, Any>>) {
            // Both callbacks below report onResponse with a successful Response, so this wrapper
            // never calls the caller's onFailure.
            delegate.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    callback.onResponse(this@ResultCall, Response.success(toResult(response)))
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    callback.onResponse(this@ResultCall, Response.success(failure(t)))
                }
            })
        }

        /**
         * Any throw from the delegate or from toResult is mapped by failure.
         */
        override fun execute(): Response<ApiResult<Any, Any>> =
            Response.success(try { toResult(delegate.execute()) } catch (t: Throwable) { failure(t) })

        /**
         * For example, a timeout, being an IOException, gives NetworkError; any other throwable
         * gives UnknownError.
         */
        private fun failure(t: Throwable): ApiResult<Any, Any> =
            if (t is IOException) ApiResult.NetworkError(t) else ApiResult.UnknownError(t)

        private fun toResult(response: Response<Any>): ApiResult<Any, Any> {
            val body = response.body()
            if (response.isSuccessful) {
                // A 2xx with no body, such as a 204, has nothing to wrap and becomes UnknownError
                // carrying the response as an HttpException.
                return if (body != null) ApiResult.Success(body) else ApiResult.UnknownError(HttpException(response))
            }
            // Converter lookup and conversion both run inside the try, so a failing conversion
            // goes through failure instead of reaching the caller.
            val error = try {
                response.errorBody()?.let { errorConverter().convert(it) }
            } catch (t: Throwable) {
                return failure(t)
            }
            // For example, a 404 whose error body converts to U gives ApiError(u, 404); an error
            // response without a body gives UnknownError.
            return if (error != null) ApiResult.ApiError(error, response.code()) else ApiResult.UnknownError(HttpException(response))
        }

        /**
         * A Call runs only once, so a clone needs a fresh delegate; the converter lambda is
         * shared.
         */
        override fun clone(): Call<ApiResult<Any, Any>> = ResultCall(delegate.clone(), errorConverter)
        /**
         * Execution state, cancellation, request and timeout all belong to the delegate.
         */
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }

    companion object {
        /**
         * The constructor is private, so instances come only through here.
         */
        fun create(): CallAdapter.Factory = ResultAdapters()
    }
}
