/*
 * Carries an optional maintenance message and end time, with equality and hashing over both
 * fields.
 */
package app.nintendo.model

import java.time.Instant

class ServerErrorExtra(
    val maintenanceMessage: String? = null,
    val maintenanceEndTime: Instant? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerErrorExtra) return false

        if (maintenanceMessage != other.maintenanceMessage) return false
        if (maintenanceEndTime != other.maintenanceEndTime) return false

        return true
    }

    /**
     * When both fields are null, the result is 0, so two default instances are equal and hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = maintenanceMessage?.hashCode() ?: 0
        result = 31 * result + (maintenanceEndTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ServerErrorExtra(maintenanceMessage=$maintenanceMessage, maintenanceEndTime=$maintenanceEndTime)"
    }
}
