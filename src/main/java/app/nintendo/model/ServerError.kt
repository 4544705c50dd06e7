/*
 * Describes an error reported by a server, with an optional code, an optional type and optional
 * maintenance extras. Equality and hashing work field by field.
 */
package app.nintendo.model

class ServerError(
    val errorCode: String? = null,
    val errorType: String? = null,
    val errorExtra: ServerErrorExtra? = null
) {
    /**
     * errorExtra is compared through ServerErrorExtra.equals, so two separately built but equal
     * extras still match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerError) return false

        if (errorCode != other.errorCode) return false
        if (errorType != other.errorType) return false
        if (errorExtra != other.errorExtra) return false

        return true
    }

    /**
     * Null fields add 0, so ServerError() hashes to 0 and equals any other ServerError().
     */
    override fun hashCode(): Int {
        var result = errorCode?.hashCode() ?: 0
        result = 31 * result + (errorType?.hashCode() ?: 0)
        result = 31 * result + (errorExtra?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ServerError(errorCode=$errorCode, errorType=$errorType, errorExtra=$errorExtra)"
    }
}
