/*
 * Defines three stateless spot navigation kinds that can be written to Android parcels and
 * serialized with kotlinx.serialization.
 */
package app.spot

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * These fixed serial names are what gets encoded, so renaming the Kotlin types does not change the
 * serialized form.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.core.model.spot.SpotNavigationType")
sealed interface SpotNavigationType : Parcelable {
    @Parcelize
    @Serializable
    @SerialName("com.jaldavan.aquavast.core.model.spot.SpotNavigationType.None")
    data object None : SpotNavigationType

    @Parcelize
    @Serializable
    @SerialName("com.jaldavan.aquavast.core.model.spot.SpotNavigationType.SpotDetail")
    data object SpotDetail : SpotNavigationType

    @Parcelize
    @Serializable
    @SerialName("com.jaldavan.aquavast.core.model.spot.SpotNavigationType.Url")
    data object Url : SpotNavigationType
}
