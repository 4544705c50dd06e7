package app.calendar5

/**
 * NPFの認証フローで発生する例外の基底クラス。
 *
 * SDK のエラー種別を、アプリケーション内で扱いやすい
 * 具体的な `Exception` に変換して表す。
 */
sealed class NpfAuthException(cause: Throwable? = null) : Exception(cause) {
    /** ユーザーによるキャンセル。 */
    data object Cancel : NpfAuthException()

    /** ネットワークエラー。 */
    data object Network : NpfAuthException()

    /** 無効なニンテンドーアカウントユーザー。 */
    data object InvalidNAUser : NpfAuthException()

    /** 認可が保留中。 */
    data object Pending : NpfAuthException()

    /**
     * 上記の代表的な種別に当てはまらない予期せぬ例外をラップする汎用枠。
     */
    class WrappedAuthException(cause: Throwable? = null) : NpfAuthException(cause)
}
