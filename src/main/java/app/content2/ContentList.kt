/*
 * Copies items into a new list in the same order, setting isFavorite on matching items.
 */
package app.content2

/**
 * 受け取ったコンテンツIDと一致するコンテンツがあるなら、そのコンテンツを更新したリストを返す
 */
fun updateMatchingContent(id: String, contents: List<ContentData>, flag: Boolean): ArrayList<ContentData> {
    val arrayList = ArrayList<ContentData>(contents.size)
    for (contentData in contents) {
        var item = contentData
        // Every item with a matching id is updated, not just the first.
        if (item.id() == id) {
            item = ContentData.copy(item, isFavorite = flag)
        }
        arrayList.add(item)
    }
    return arrayList
}
