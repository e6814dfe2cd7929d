package com.syrano.api

import android.content.Context
import androidx.core.content.ContextCompat
import com.squareup.moshi.Moshi
import com.syrano.BuildConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the Retrofit services of the backend. The base URL is BuildConfig.BASE_URL unless the
 * system property "syrano.baseUrl" names another one (the local backend stand-in).
 */
class RetrofitService(context: Context) {

    /**
     * The property is read once, when this object is built. Retrofit rejects a base URL whose path
     * does not end in '/'.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("syrano.baseUrl") ?: BuildConfig.BASE_URL)
        .client(OkHttpClient.Builder().build())
        // callbacks on the main thread, as Retrofit does by itself only when it sees a Dalvik VM
        .callbackExecutor(ContextCompat.getMainExecutor(context))
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build()

    fun <S> createService(serviceClass: Class<S>): S = retrofit.create(serviceClass)
}
