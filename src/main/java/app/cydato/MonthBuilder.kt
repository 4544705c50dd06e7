package app.cydato

/**
 * A day animation's type, the calendar's raw `animation_type` code; it is carried from the
 * metadata to the asset unread.
 */
@JvmInline
value class MonthBuilder(val id: Long)
