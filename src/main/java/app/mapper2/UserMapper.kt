/*
 * Converts an SDK `BaaSUser` into `BaasUserData`, carrying user and device ids through. When a
 * Nintendo account is present, it resolves the zone, the child flag, a normalized Mii image URL
 * and an optional birthday. Bad timezone strings and incomplete birthdays fall back rather than
 * fail.
 */
package app.mapper2

import android.net.Uri
import app.nintendo.model.BaasUserData
import app.nintendo.model.NintendoAccount2
import com.jaldavan.npf.sdk.user.BaaSUser
import com.jaldavan.npf.sdk.user.NintendoAccount
import java.time.LocalDate
import java.time.ZoneId

fun BaaSUser.toUser(): BaasUserData {
    return BaasUserData(
        userId = userId,
        deviceAccount = deviceAccount,
        nintendoAccount = nintendoAccount
            ?.let {
                // A null timezone uses the system default. An unknown zone id makes `ZoneId.of`
                // throw, which `runCatching` also turns into the system default.
                val zoneId = runCatching {
                    when (val timezone = it.timezone) {
                        null -> ZoneId.systemDefault()
                        else -> ZoneId.of(timezone)
                    }
                }.getOrDefault(ZoneId.systemDefault())
                // Copying into locals lets the null checks below smart-cast them to `Int` for
                // `LocalDate.of`.
                val birthdayYear = it.birthdayYear
                val birthdayMonth = it.birthdayMonth
                val birthdayDay = it.birthdayDay

                // `isChild` is true only for the `CHILD` account type.
                NintendoAccount2(
                    timezone = zoneId,
                    isChild = it.type == NintendoAccount.Type.CHILD,
                    nintendoAccountId = it.nintendoAccountId,
                    nickName = it.nickname,
                    miiImageUrl = it.mii?.imageUrl
                        ?.let { uri ->
                            val default = mapOf(
                                "type" to "face",
                                "expression" to "normal",
                                "bgColor" to "FFFFFFFF",
                            )
                            // `plus` lets the defaults override same-named parameters while other
                            // ones stay. `getQueryParameter` keeps only the first of repeated
                            // names. For example, `?type=body&width=140` becomes
                            // `type=face&width=140&expression=normal&bgColor=FFFFFFFF`.
                            val uriBuilder = Uri.parse(uri)
                            val queries = uriBuilder.queryParameterNames.associateWith {
                                uriBuilder.getQueryParameter(it)
                            }.plus(default)

                            // The query is cleared before re-appending so the merged map is the
                            // only set of parameters.
                            uriBuilder.buildUpon()
                                .clearQuery().apply {
                                    queries.forEach {
                                        appendQueryParameter(it.key, it.value)
                                    }
                                }.build().toString()
                        },
                    screenName = it.screenName,
                    country = it.country,
                    region = it.region,
                    language = it.language,
                    fallbackIconUrl = it.iconUri,
                    birthday = if (
                        birthdayYear != null &&
                        birthdayMonth != null &&
                        birthdayDay != null &&
                        birthdayYear != 0 &&
                        birthdayMonth != 0 &&
                        birthdayDay != 0
                    ) {
                        // A birthday is set only when all three parts are present and non-zero.
                        // Out-of-range values such as month 13 still make `LocalDate.of` throw.
                        LocalDate.of(
                            birthdayYear,
                            birthdayMonth,
                            birthdayDay,
                        )
                    } else null,
                )
            },
    )
}
