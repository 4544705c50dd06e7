/*
 * Pairs an initial target content id with a list of content ids.
 */
package contentdetail

data class ContentDetailUiModel(
    val initialTargetContentId: String,
    val contentIdList: List<String>,
)
