/*
 * Maps each FavoriteIp value to the string resource id shown as its label in the favourite IPs
 * list, with one fixed resource per constant.
 */
package app.support

import androidx.annotation.StringRes
import com.jaldavan.aquavast.R
import app.nintendo.model.FavoriteIp

/** The name shown for [ip] in the favourite IPs list; UNKNOWN has none of its own. */
@StringRes
fun ipLabel(ip: FavoriteIp): Int = when (ip) {
    // The when has no else branch, so it must name every FavoriteIp constant; a constant added to
    // the enum stops compilation until it gets a label here.
    FavoriteIp.IP_FAVORITE -> R.string.favorite_ip_label_favorites
    FavoriteIp.IP_EXTENSION -> R.string.favorite_ip_label_extension
    FavoriteIp.IP_RETAIL -> R.string.favorite_ip_label_retail
    FavoriteIp.IP_IOT -> R.string.favorite_ip_label_iot
    FavoriteIp.IP_EV -> R.string.favorite_ip_label_ev
    FavoriteIp.IP_HELP -> R.string.favorite_ip_label_help
    FavoriteIp.IP_REVIEWS -> R.string.favorite_ip_label_reviews
    FavoriteIp.IP_REPAIRS -> R.string.favorite_ip_label_repairs
    FavoriteIp.IP_EDUCATION -> R.string.favorite_ip_label_education
    FavoriteIp.IP_SPORTS -> R.string.favorite_ip_label_sports
    FavoriteIp.IP_ARTS -> R.string.favorite_ip_label_arts
    FavoriteIp.IP_TRAVEL -> R.string.favorite_ip_label_travel
    FavoriteIp.IP_HEALTH -> R.string.favorite_ip_label_health
    FavoriteIp.UNKNOWN -> R.string.favorite_ip_default
}
