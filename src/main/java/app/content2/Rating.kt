/*
 * Models a content rating as a rating type plus a list of content descriptor strings, usable with
 * kotlinx.serialization and with Android Parcels. RatingType is a sealed interface with two
 * implementations, Movie and Image, each holding an icon URL, icon size, an optional border width
 * and a fixed type code. Rating parcels its type as a nested Parcelable first and then its
 * descriptors. Each CREATOR must read values in exactly the order the matching writeToParcel
 * writes them, or later fields are read from the wrong position.
 */
package app.content2

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jaldavan.aquavast.core.model.content.Rating")
data class Rating(
    val ratingType: RatingType,
    val contentDescriptors: List<String>
):Parcelable{
    sealed interface RatingType:Parcelable{
        val iconUrl: String
        val iconWidth: Int
        val iconHeight: Int
        val iconBorderWidth: Int?
        val ratingTypeCode: Long

        @Serializable
        @SerialName("com.jaldavan.aquavast.core.model.content.Rating.RatingType.Movie")
        data class Movie(
            override val iconUrl: String,
            val iconRatio: Int,
            override val iconHeight: Int,
            override val iconWidth: Int,
            override val iconBorderWidth: Int?,
        ): RatingType {
            /**
             * Every Movie reports type code 3. Because this is a getter with no backing field,
             * kotlinx.serialization does not encode it.
             */
            override val ratingTypeCode: Long
                get() = 3

            companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR = object: Parcelable.Creator<Movie> {
                    override fun createFromParcel(source: Parcel): Movie {
                        // Reads in write order: URL, iconRatio, iconHeight, iconWidth, then a
                        // presence flag. A flag of 0 gives a null border width without reading
                        // further; the ints 1 and 2 give a border width of 2.
                        return Movie(
                            source.readString()!!,
                            source.readInt(),
                            source.readInt(),
                            source.readInt(),
                            if( source.readInt() == 0 ) null else source.readInt()
                        )
                    }
                    override fun newArray(size: Int): Array<out Movie?> {
                        return arrayOfNulls(size)
                    }
                }
            }
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(iconUrl)
                dest.writeInt(iconRatio)
                dest.writeInt(iconHeight)
                dest.writeInt(iconWidth)
                // A nullable border width takes one int (0) when null and two ints (1, then the
                // value) otherwise. This matches the flag check in createFromParcel.
                iconBorderWidth.let{
                    if( it == null ){
                        dest.writeInt(0)
                    }else{
                        dest.writeInt(1)
                        dest.writeInt(it)
                    }
                }
            }
        }

        @Serializable
        @SerialName("com.jaldavan.aquavast.core.model.content.Rating.RatingType.Image")
        data class Image(
            override val iconUrl: String,
            override val iconWidth: Int,
            override val iconHeight: Int,
            override val iconBorderWidth: Int?,
        ): RatingType {
            /**
             * Every Image reports type code 4, which separates it from Movie's 3.
             */
            override val ratingTypeCode: Long
                get() = 4

            companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR = object: Parcelable.Creator<Image> {
                    override fun createFromParcel(source: Parcel): Image {
                        // Unlike Movie, no ratio is read, and width comes before height. This
                        // mirrors Image's writeToParcel, not Movie's.
                        return Image(
                            source.readString()!!,
                            source.readInt(),
                            source.readInt(),
                            if( source.readInt() == 0 ) null else source.readInt()
                        )
                    }
                    override fun newArray(size: Int): Array<out Image?> {
                        return arrayOfNulls(size)
                    }
                }
            }
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(iconUrl)
                dest.writeInt(iconWidth)
                dest.writeInt(iconHeight)
                iconBorderWidth.let{
                    if( it == null ){
                        dest.writeInt(0)
                    }else{
                        dest.writeInt(1)
                        dest.writeInt(it)
                    }
                }
            }
        }
    }
    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<Rating> {
            // readParcelable uses Rating's class loader to find the concrete subtype's CREATOR, so
            // either a Movie or an Image is restored. A null rating type or descriptor list makes
            // the !! throw.
            override fun createFromParcel(source: Parcel): Rating = Rating(
                source.readParcelable(Rating::class.java.classLoader)!!,
                source.createStringArrayList()!!
            )
            override fun newArray(size: Int): Array<out Rating?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The rating type must be written before the descriptor list, because createFromParcel
        // reads them in that order.
        dest.writeParcelable(ratingType, flags)
        dest.writeStringList(contentDescriptors)
    }
}
