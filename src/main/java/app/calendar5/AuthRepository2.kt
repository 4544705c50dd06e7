package app.calendar5

import app.api.AuthApi
import environment.AndroidLocaleResolver
import kotlinx.coroutines.CoroutineDispatcher

/**
 * 認証リポジトリ実装。
 * @property dispatcher 認証処理を実行するコルーチンディスパッチャ。
 * @property authApi 認証 API クライアント。
 * @property localeProvider 言語設定を解決するプロバイダ。
 */
internal class AuthRepository2(
    private val dispatcher: CoroutineDispatcher,
    private val authApi: AuthApi,
    private val localeProvider: AndroidLocaleResolver,
) {

}
