// Stand-in for the sign-in SDK's account service (the SDK and its servers are not available):
// one device and one Nintendo Account held in memory, behind NPFSDKNative and the services it
// hands out. Not part of the SDK's surface; tests and the start command choose the case here or
// through system properties:
//   npf.standin.user    = new | returning   (returning: the account was linked on an earlier run)
//   npf.standin.country = a country code for the account, e.g. US, JP, DE
//   npf.standin.error   = user_cancel | network | eula_update | invalid_user
package com.jaldavan.npf.sdk

import com.jaldavan.npf.sdk.analytics.AnalyticsServiceNative
import com.jaldavan.npf.sdk.user.BaaSUser
import com.jaldavan.npf.sdk.user.BaasAccountService
import com.jaldavan.npf.sdk.user.NintendoAccount
import com.jaldavan.npf.sdk.user.NintendoAccountService
import java.time.LocalDate
import java.util.TimeZone

class NpfStandIn private constructor(
    /** True when the account was already linked to this device's BaaS user before this run. */
    val returningUser: Boolean,
    /** The account's country. */
    val country: String,
    /**
     * The error the service answers with: USER_CANCEL at authorization; NETWORK_ERROR at every
     * call; NA_EULA_UPDATE at sign-in and retry; INVALID_NA_USER at sign-in, retry and
     * authorization.
     */
    var failure: NPFError.ErrorType?,
    /** The account's birthday and region (the age gate of sharing reads them). */
    val birthday: LocalDate,
    val region: String?,
) {
    val eventHandler = NPFSDK.EventHandler()
    val nintendoAccountService = NintendoAccountService(this)
    val baasAccountService = BaasAccountService(this)
    val analyticsService = AnalyticsServiceNative()

    private var tokenCount = 0
    private var userCount = 0
    private val deviceAccount = "device-account-0001"
    private val nintendoAccountId = "na-0001"

    /** Nintendo Account id -> the BaaS user id it is linked to. */
    private val links = mutableMapOf<String, String>()

    /** The account authorized last, which a pending authorization resumes. */
    private var authorized: NintendoAccount? = null

    private var current: BaaSUser = newUser(null)

    init {
        if (returningUser) {
            val account = account()
            current = signedIn(current.userId, account)
            links[account.nintendoAccountId] = current.userId
        }
    }

    val currentUser: BaaSUser
        @Synchronized get() = current

    /**
     * Signs the device in at start: reports the user, or the configured error, on the event streams
     * (after INVALID_NA_USER also the device's user, whose account link is what was refused).
     */
    @Synchronized
    fun start() {
        val error = failureOf(NPFError.ErrorType.NETWORK_ERROR, NPFError.ErrorType.NA_EULA_UPDATE, NPFError.ErrorType.INVALID_NA_USER)
        if (error != null) {
            // A refused account leaves the device's BaaS user signed in: it is reported after the error.
            if (error.errorType == NPFError.ErrorType.INVALID_NA_USER) eventHandler.userAfterError.set(current)
            eventHandler.authErrors.tryEmit(error)
            return
        }
        update(signedIn(current.userId, current.nintendoAccount))
    }

    @Synchronized
    fun authorize(scopes: List<String>): NintendoAccount {
        fail(NPFError.ErrorType.USER_CANCEL, NPFError.ErrorType.NETWORK_ERROR, NPFError.ErrorType.INVALID_NA_USER)
        return account().also { authorized = it }
    }

    @Synchronized
    fun retryPendingAuthorization(): NintendoAccount {
        fail(NPFError.ErrorType.USER_CANCEL, NPFError.ErrorType.NETWORK_ERROR, NPFError.ErrorType.INVALID_NA_USER)
        return authorized
            ?: throw NPFException(NPFError(NPFError.ErrorType.PROCESS_CANCEL, 0, "no pending authorization"))
    }

    @Synchronized
    fun switchByNintendoAccount(account: NintendoAccount): BaaSUser {
        fail(NPFError.ErrorType.NETWORK_ERROR)
        val userId = links[account.nintendoAccountId]
            ?: throw NPFException(NPFError(NPFError.ErrorType.PROCESS_CANCEL, 0, "no user is linked to this account"))
        return update(signedIn(userId, account))
    }

    @Synchronized
    fun link(account: NintendoAccount): BaaSUser {
        fail(NPFError.ErrorType.NETWORK_ERROR)
        val linkedTo = links[account.nintendoAccountId]
        if (linkedTo != null && linkedTo != current.userId) {
            throw NPFException(NPFError(NPFError.ErrorType.MISMATCHED_NA_USER, 0, "account is linked to another user"))
        }
        links[account.nintendoAccountId] = current.userId
        return update(signedIn(current.userId, account))
    }

    @Synchronized
    fun switchNewUser(): BaaSUser {
        fail(NPFError.ErrorType.NETWORK_ERROR)
        return update(newUser(null))
    }

    @Synchronized
    fun retryAuth(): BaaSUser {
        fail(NPFError.ErrorType.NETWORK_ERROR, NPFError.ErrorType.NA_EULA_UPDATE, NPFError.ErrorType.INVALID_NA_USER)
        return update(signedIn(current.userId, current.nintendoAccount))
    }

    private fun update(user: BaaSUser): BaaSUser {
        current = user
        eventHandler.authErrors.resetReplayCache()
        eventHandler.authUpdates.tryEmit(user)
        return user
    }

    private fun failureOf(vararg types: NPFError.ErrorType): NPFError? =
        failure?.takeIf { it in types }?.let { NPFError(it, ERROR_CODES.getValue(it), it.name.lowercase()) }

    private fun fail(vararg types: NPFError.ErrorType) {
        failureOf(*types)?.let { throw NPFException(it) }
    }

    private fun newUser(account: NintendoAccount?): BaaSUser {
        userCount++
        return signedIn("baas-user-%04d".format(userCount), account)
    }

    private fun signedIn(userId: String, account: NintendoAccount?): BaaSUser {
        tokenCount++
        return BaaSUser(
            userId = userId,
            deviceAccount = deviceAccount,
            idToken = "baas-id-token.$userId.$tokenCount",
            accessToken = "baas-access-token.$userId.$tokenCount",
            nintendoAccount = account,
        )
    }

    private fun account(): NintendoAccount {
        tokenCount++
        return NintendoAccount(
            nintendoAccountId = nintendoAccountId,
            nickname = "Player",
            screenName = "player@example",
            country = country,
            region = region,
            language = "en-$country",
            timezone = TimeZone.getDefault().id,
            iconUri = "https://accounts.example/icon/$nintendoAccountId.png",
            mii = NintendoAccount.Mii("https://accounts.example/mii/$nintendoAccountId.png?type=face"),
            birthdayYear = birthday.year,
            birthdayMonth = birthday.monthValue,
            birthdayDay = birthday.dayOfMonth,
            type = NintendoAccount.Type.ADULT,
            idToken = "na-id-token.$nintendoAccountId.$tokenCount",
        )
    }

    companion object {
        private val ERROR_CODES = mapOf(
            NPFError.ErrorType.NETWORK_ERROR to 0,
            NPFError.ErrorType.USER_CANCEL to 0,
            NPFError.ErrorType.NA_EULA_UPDATE to 403,
            NPFError.ErrorType.INVALID_NA_USER to 400,
        )

        private val FAILURES = mapOf(
            "user_cancel" to NPFError.ErrorType.USER_CANCEL,
            "network" to NPFError.ErrorType.NETWORK_ERROR,
            "eula_update" to NPFError.ErrorType.NA_EULA_UPDATE,
            "invalid_user" to NPFError.ErrorType.INVALID_NA_USER,
        )

        @Volatile
        private var instance: NpfStandIn? = null

        /** The service NPFSDKNative talks to, set up from the system properties on first use. */
        @JvmStatic
        val current: NpfStandIn
            get() = instance ?: synchronized(this) { instance ?: fromSystemProperties().also { instance = it } }

        /** Starts over with a fresh service for the given case. */
        @JvmStatic
        fun reset(
            returningUser: Boolean = System.getProperty("npf.standin.user") == "returning",
            country: String = System.getProperty("npf.standin.country") ?: "US",
            failure: NPFError.ErrorType? = FAILURES[System.getProperty("npf.standin.error")],
            birthday: LocalDate = LocalDate.of(1990, 1, 1),
            region: String? = null,
        ): NpfStandIn = synchronized(this) {
            NpfStandIn(returningUser, country, failure, birthday, region).also { instance = it }
        }

        private fun fromSystemProperties() = reset()
    }
}
