/*
 * On each timer run, reads the pull manager held by the view model and asks it to make a pull
 * request. Scheduling and cancelling are left to whoever owns the Timer.
 */
package com.jaldavan.npf.sdk.core;

import java.util.TimerTask;

public final class RefreshTask extends TimerTask {
    public final NotificationSettingsViewModel owner;

    public RefreshTask(NotificationSettingsViewModel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        ((PullManager) NotificationSettingsViewModel.getPullManager(owner).getValue()).makePullRequest();
    }
}
