/*
 * Builds the account and auth clients from one shared service locator. Both clients get the game
 * server id from the host information facade, and the auth client also gets the SPL token.
 */
package com.jaldavan.npf.sdk.core;

public abstract class ClientFactory {

    public static AccountService createAccountClient() {
        ServiceLocator instance = InstanceHolder.instance;
        return new DecoratedAccountService(
                instance.getAccountClient(),
                instance.getHostInformationDataFacade().getGameServerId());
    }

    public static AuthClient createAccountService() {
        ServiceLocator instance = InstanceHolder.instance;
        HostInformationDataFacade hostInfoDataFacade = instance.getHostInformationDataFacade();
        return new AuthServiceImpl(instance.getAccountApiClient(), hostInfoDataFacade.getGameServerId(), hostInfoDataFacade.getSplToken());
    }

    /**
     * The locator is fetched from the provider only when this holder class is first initialized,
     * on first access to instance, and the JVM runs that initialization once and thread-safely.
     */
    public abstract static class InstanceHolder {
        public static final ServiceLocator instance = ServiceLocator.Provider.get();
    }
}
