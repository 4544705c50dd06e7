package app.network

import L4.t_2
import tc.f_2

// Writes the whole body into a new buffer and closes the body afterwards.
internal suspend fun t_2.readToBuffer(): f_2 = use { body ->
    val buffer = f_2()
    // Runs inside use, so the body is closed even if this copy throws.
    body.b(buffer)
    buffer
}
