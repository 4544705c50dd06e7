/*
 * Holds the account-related collaborators passed in at construction and exposes the current BaaS
 * user. The constructor stores its arguments and rejects a null main dispatcher. It then logs SDK
 * start-up and the SDK version. currentBaasUser asks the auth session each time instead of caching
 * the user.
 */
package app.account;

import app.ui.components.SupplierAction;
import app.support.Logger2;

import com.jaldavan.npf.sdk.core.f4_2;
import com.jaldavan.npf.sdk.core.n1_2;
import com.jaldavan.npf.sdk.domain.repository.NintendoAccountRepository;
import com.jaldavan.npf.sdk.user.BaaSUser;
import com.jaldavan.npf.sdk.user.BaasAccountService;

import kotlin.jvm.internal.Intrinsics;

import app.scope.AppScope;

public final class AccountManager {
    public static final int INITIAL_STATE = 0;
    public final AppScope appScope;
    public final AuthSession baasProvider;
    public final NintendoAccountRepository accountRepository;
    public final SessionStore sessionStore;
    public final EventLogger errorReporter;
    public final n1_2 npfCore;
    public final SupplierAction settings;

    public AccountManager(NintendoAccountRepository nintendoAccountRepository, n1_2 npfCore, SupplierAction supplierAction, AuthSession authSession, EventLogger eventLogger, SessionStore sessionStore, Mb.x_2 mainDispatcher, AppScope appScope) {
        // Checked first, so a null dispatcher throws before any field is assigned or anything is
        // logged.
        Intrinsics.checkNotNullParameter(mainDispatcher, "mainDispatcher");
        this.accountRepository = nintendoAccountRepository;
        this.npfCore = npfCore;
        this.settings = supplierAction;
        this.baasProvider = authSession;
        this.errorReporter = eventLogger;
        this.sessionStore = sessionStore;
        this.appScope = appScope;
        Logger2.debug("E", "NPFSDK.onCreate() is called");
        // The version comes through a chain of calls, and a null at any step makes construction
        // throw.
        String sdkVersion = f4_2.a_2.a().getCapabilities().c.getSdkVersion();
        Intrinsics.checkNotNullExpressionValue(sdkVersion, "getInstance().capabilities.sdkVersion");
        Logger2.info("E", "NPFSDK version : ".concat(sdkVersion));
    }

    public final BaaSUser currentBaasUser() {
        // The session must yield a BaasAccountService or the cast throws ClassCastException. The
        // returned user is whatever the service holds at call time.
        return ((BaasAccountService) baasProvider.get()).getCurrentBaasUser();
    }
}
