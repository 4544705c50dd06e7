package app.contentdetail

/**
 * Holds an image URL, two display flags and an optional dialog model.
 */
internal data class StreamingEndImageUiModel(

    val imageUrl: String,

    val hasLoadingIcon: Boolean,

    val noVod: Boolean,

    val dialogUiModel: DialogUiModel?,
)
