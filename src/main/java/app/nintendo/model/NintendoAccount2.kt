/*
 * Holds an account profile: time zone, child flag, identifiers, names, locale fields, image URLs
 * and an optional birthday. Nearly all fields are nullable, but timezone, isChild and screenName
 * are always present. Two values are derived from the stored fields: an avatar URL and a flag for
 * a fixed set of Americas country codes. Equality, hashing and string form are written out by hand
 * over the eleven constructor values.
 */
package app.nintendo.model

import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale

class NintendoAccount2(
    val timezone: ZoneId,
    val isChild: Boolean,
    val nintendoAccountId: String?,
    val nickName: String?,
    val miiImageUrl: String?,
    val screenName: String,
    val language: String?,
    val country: String?,
    val region: String?,
    val fallbackIconUrl: String?,
    val birthday: LocalDate?
) {
    /**
     * Evaluated once, at construction: miiImageUrl when it is non-null, otherwise fallbackIconUrl,
     * which may itself be null.
     */
    val avatarUrl = miiImageUrl ?: fallbackIconUrl

    /**
     * Recomputed on each read, and case-insensitive, because the code is uppercased with
     * Locale.ENGLISH first. For example, "ca" becomes "CA" and gives true. A null country, or any
     * code outside the eight listed, gives false.
     */
    val isAmericasCountry: Boolean
        get() = when (country?.uppercase(Locale.ENGLISH)) {
            "US", "CA", "MX", "BR", "AR", "CL", "CO", "PE" -> true
            else -> false
        }

    /**
     * Compares all eleven constructor values. avatarUrl is left out because it follows from
     * miiImageUrl and fallbackIconUrl.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NintendoAccount2) return false

        if (timezone != other.timezone) return false
        if (isChild != other.isChild) return false
        if (nintendoAccountId != other.nintendoAccountId) return false
        if (nickName != other.nickName) return false
        if (miiImageUrl != other.miiImageUrl) return false
        if (screenName != other.screenName) return false
        if (language != other.language) return false
        if (country != other.country) return false
        if (region != other.region) return false
        if (fallbackIconUrl != other.fallbackIconUrl) return false
        if (birthday != other.birthday) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal accounts hash alike. Each null field adds 0 before
     * the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = timezone.hashCode()
        result = 31 * result + isChild.hashCode()
        result = 31 * result + (nintendoAccountId?.hashCode() ?: 0)
        result = 31 * result + (nickName?.hashCode() ?: 0)
        result = 31 * result + (miiImageUrl?.hashCode() ?: 0)
        result = 31 * result + screenName.hashCode()
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + (fallbackIconUrl?.hashCode() ?: 0)
        result = 31 * result + (birthday?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NintendoAccount(timezone=$timezone, isChild=$isChild, nintendoAccountId=$nintendoAccountId, nickName=$nickName" +
                ", miiImageUrl=$miiImageUrl, screenName=$screenName, language=$language, country=$country, region=$region" +
                ", fallbackIconUrl=$fallbackIconUrl, birthday=$birthday)"
    }
}
