/*
 * Publishes AnnouncementState values through a private MutableSharedFlow, exposed to callers typed
 * only as a read-only SharedFlow.
 */
package com.jaldavan.aquavast.feature.announcement.ui

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class AnnouncementListViewModel : ViewModel() {
    private val announcements = MutableSharedFlow<AnnouncementState>()
    val announcementsState: SharedFlow<AnnouncementState> = announcements
}
