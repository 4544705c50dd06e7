package com.jaldavan.aquavast

import app.api.AuthApi
import app.codec.RetrofitClient
import app.di.AppComponent2
import app.net.model.PostAuthLoginRequest
import app.net.model.PostAuthLoginResponse
import app.net.response.unwrap
import app.nintendo.model.CharacterType
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient

/**
 * Test helper: what an earlier use left for a returning user, through the application graph: the
 * backend session of a login to the stand-in at [baseUrl] and the skin chosen at onboarding (1: the
 * skin of the seed's first daily calendar, 2026-12-16, the day the start command puts on today).
 */
fun signInReturningUser(graph: AppComponent2, baseUrl: String, deviceId: String) = runBlocking {
    val login = unwrap(
        RetrofitClient(baseUrl, OkHttpClient.Builder(), 12).create(AuthApi::class.java)
            .postAuthLogin("en-US", PostAuthLoginRequest("id-token", "na-id-token", deviceId)),
    ) as PostAuthLoginResponse
    graph.createRetryPolicy().apply {
        saveAccessToken(login.accessToken)
        saveRefreshToken(login.refreshToken)
    }
    graph.environment.get().apply {
        selectSkin(CharacterType.fromId(1))
        setIpSkinSelectCompleted(true)
    }
}
