package app.support

/**
 * How long a backend call may take. DEFAULT keeps the client's timeouts; DOWNLOAD is for the
 * streamed files (daily animations), which may take minutes on a slow line.
 */
enum class TimeoutType(val seconds: Long) {
    DEFAULT(0),
    DOWNLOAD(300),
}
