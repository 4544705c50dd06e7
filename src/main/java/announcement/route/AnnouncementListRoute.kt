/*
 * Names the announcement list destination and its result key, which is the fixed route string;
 * equality is by type.
 */
package announcement.route

import app.nav.result.KeyedNavResult

object AnnouncementListRoute : KeyedNavResult {
    override val key: String = route

    override fun equals(other: Any?): Boolean = other is AnnouncementListRoute

    override fun hashCode(): Int = -2070547229

    override fun toString(): String = "AnnouncementList"

    const val route: String = "announcement_list"
}
