package app.nintendo.model

/**
 * The IPs (franchises) a user can pick as favourites. id is the number the backend uses for it in
 * favorite_ips; UNKNOWN stands for an id this version of the app does not know.
 */
enum class FavoriteIp(val id: Long) {
    IP_FAVORITE(1),
    IP_EXTENSION(2),
    IP_RETAIL(3),
    IP_IOT(4),
    IP_EV(5),
    IP_HELP(6),
    IP_REVIEWS(7),
    IP_REPAIRS(8),
    IP_EDUCATION(9),
    IP_SPORTS(10),
    IP_ARTS(11),
    IP_TRAVEL(12),
    IP_HEALTH(13),
    UNKNOWN(0),
    ;

    companion object {
        /** Every IP the user can choose, in the order the favourites list shows them. */
        val all: List<FavoriteIp> = entries.filter { it != UNKNOWN }
    }
}
