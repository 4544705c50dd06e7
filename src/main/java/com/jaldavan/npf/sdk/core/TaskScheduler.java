/*
 * Abstraction for running TimerTasks: schedule one, then cancel or purge the scheduler.
 */
package com.jaldavan.npf.sdk.core;

import java.util.TimerTask;

public interface TaskScheduler {
    void cancel();

    void purge();

    void schedule(TimerTask timerTask, long j, long j2);
}
