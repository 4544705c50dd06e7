package com.jaldavan.aquavast.feature.announcement.ui

import androidx.lifecycle.ViewModel

import crash.CrashReporter

import app.calendar5.AnnouncementRepository

/**
 * ViewModel for an individual announcement.
 */
class AnnouncementDetailViewModel(
    private val announcementRepository: AnnouncementRepository,
    private val crashlytics: CrashReporter,
) : ViewModel() {
}
