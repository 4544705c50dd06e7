/*
 * Maps network Content records into the feed's ContentData variants and returns null for records
 * it cannot place, so callers drop them. toPanel builds the shared parts once: panel asset, title
 * colour, tags, content group, shops, event schedule link and instants. It then passes them into
 * one of four subtypes chosen by content type. toAction builds the rating, and toPanelFromEntry
 * unpacks a UserContent. toPanelResponse runs the personalised list, onboarding content and banner
 * content through toPanel.
 */
package app.mapper2

import app.content2.BannerContent
import app.content2.ContentData
import app.content2.ContentGroup
import app.content2.ContentPanelAsset
import app.content2.ContentTag
import app.content2.ContentType
import app.content2.ContentSection
import app.content2.LinkEventSchedule
import app.content2.ContentPanelAssetType as PanelType
import app.content2.PersonalizedContentList
import app.content2.Rating
import app.content2.ShopInfo
import app.content2.SmgmContent
import app.net.model.Content
import app.net.model.ContentRating
import app.net.model.GetPersonalizedContents
import app.net.model.UserContent
import retrofit2.Response
import timber.log.Timber
import java.time.Instant

/** Maps the backend's contents (app.net.model.Content) into the feed's ContentData. */
object PanelMapper {

/**
 * Any non-zero readStatus counts as read; browsedAt is epoch seconds, and a null value stays null.
 */
fun toPanel(content: Content, readStatus: Long, isFavorite: Boolean, isReadInNewsPage: Boolean, browsedAt: Long?): ContentData? {
  // Only an unknown panel type returns early; an unknown content type also yields null, but only
  // after the shared parts are built.
  val panelType = PanelType.entries.firstOrNull { it.id == content.panelType }
  if (panelType == null) {
    Timber.w("Unknown PanelType (${content.panelType}) Ignored: $content")
    return null
  }
  // Panel width and height are narrowed with toInt.
  val panelAsset = ContentPanelAsset(
    url = content.thumbnailUrl,
    width = content.panelSizeWidth.toInt(),
    height = content.panelSizeHeight.toInt(),
    staticImageUrl = content.staticUrlForPanelTypeMovie,
    type = panelType,
  )
  // Title colours and tag types that match no entry fall back to WHITE and UNKNOWN rather than
  // dropping the content.
  val titleColor = ContentData.TitleColor.entries.firstOrNull { it.id == content.titleColor.toInt() } ?: ContentData.TitleColor.WHITE
  val tags = content.tags.map {
    ContentTag(
      image = it.iconUrl,
      title = it.name,
      type = ContentTag.TagType.entries.firstOrNull { type -> type.id == it.tagType.toInt() } ?: ContentTag.TagType.UNKNOWN,
      colorCode = it.searchViewTagColor,
    )
  }
  // UNKNOWN is not an error here; the branch for it below logs and returns null.
  val contentType = ContentType.entries.firstOrNull { it.id == content.contentType } ?: ContentType.UNKNOWN
  // An empty group id means no group; empty previous and next ids and thumbnails become null.
  val contentGroup = if (content.contentGroupId.isEmpty()) null else ContentGroup(
    id = content.contentGroupId,
    number = content.contentGroupNumber,
    name = content.contentGroupName,
    prevContentId = content.prevContentId.ifEmpty { null },
    prevThumbnailUrl = content.prevThumbnailUrl.ifEmpty { null },
    nextContentId = content.nextContentId.ifEmpty { null },
    nextThumbnailUrl = content.nextThumbnailUrl.ifEmpty { null },
  )
  val shopInfos = content.shopInfos.map {
    ShopInfo(
      url = it.url,
      name = it.name,
      iconUrl = it.iconUrl,
      isDiscount = it.isDiscount,
    )
  }
  // A non-empty single schedule id wins over a group. If a group is present but its id is null,
  // requireNotNull throws IllegalArgumentException and the whole mapping fails.
  val linkEventSchedule = when {
    content.linkEventScheduleId.isNotEmpty() -> LinkEventSchedule.SingleEventSchedule(content.linkEventScheduleId)
    content.linkGroupEventSchedules != null -> LinkEventSchedule.EventScheduleGroup(
      requireNotNull(content.linkGroupEventSchedules.groupEventScheduleId)
    )

    else -> null
  }
  // openedAt and browsedAt are both read as epoch seconds.
  val openedAt = Instant.ofEpochSecond(content.openedAt)
  val browsedAtInstant = browsedAt?.let(Instant::ofEpochSecond)
  return when (contentType) {
    // For movies, SmgmContent is built only for trailers that have a top url; otherwise smgm is
    // null.
    ContentType.MOVIE -> ContentData.Movie(
      id = content.id,
      panelAsset = panelAsset,
      titleColor = titleColor,
      middleText = content.middleText ?: "",
      isRead = readStatus != 0L,
      categoryColor = content.categoryColor,
      category = content.category,
      title = content.title,
      iconUrl = content.iconUrl,
      contentGroup = contentGroup,
      tags = tags,
      shopInfos = shopInfos,
      linkEventSchedule = linkEventSchedule,
      isFavorite = isFavorite,
      panelUrl = content.panelUrl,
      openedAt = openedAt,
      isNews = content.isNews,
      isReadInNewsPage = isReadInNewsPage,
      browsedAt = browsedAtInstant,
      musicUrl = content.nintendoMusicUrl,
      isScreenCaptureAllowed = content.isScreenCaptureAllowed,
      url = content.contentMovieUrl,
      isPremiere = content.isPremiere,
      movieWidth = content.movieSizeWidth,
      movieHeight = content.movieSizeHeight,
      akamaiHeaderToken = content.akamaiHeaderToken,
      rating = content.rating?.let { toAction(it) },
      smgm = content.smgm?.let {
        if (it.isTrailer && it.smgmTopUrl != null) SmgmContent(
          topUrl = it.smgmTopUrl,
          cookieToken = it.smgmCookieToken,
        ) else null
      },
      isShareable = content.isShareable,
      shareUrl = content.shareUrl,
      shareText = content.shareText,
      clippedThumbnailImageUrl = content.clippedThumbnailImageUrl,
    )

    // Same shared fields as Movie, but smgm requires isPoster instead of isTrailer.
    ContentType.IMAGE -> ContentData.Image(
      id = content.id,
      panelAsset = panelAsset,
      titleColor = titleColor,
      middleText = content.middleText ?: "",
      isRead = readStatus != 0L,
      categoryColor = content.categoryColor,
      category = content.category,
      title = content.title,
      iconUrl = content.iconUrl,
      contentGroup = contentGroup,
      tags = tags,
      shopInfos = shopInfos,
      linkEventSchedule = linkEventSchedule,
      isFavorite = isFavorite,
      panelUrl = content.panelUrl,
      openedAt = openedAt,
      isNews = content.isNews,
      isReadInNewsPage = isReadInNewsPage,
      browsedAt = browsedAtInstant,
      musicUrl = content.nintendoMusicUrl,
      isScreenCaptureAllowed = content.isScreenCaptureAllowed,
      imageUrls = content.contentImageUrls,
      imageWidth = content.contentImageSizeWidth,
      imageHeight = content.contentImageSizeHeight,
      rating = content.rating?.let { toAction(it) },
      smgm = content.smgm?.let {
        if (it.isPoster && it.smgmTopUrl != null) SmgmContent(
          topUrl = it.smgmTopUrl,
          cookieToken = it.smgmCookieToken,
        ) else null
      },
      isShareable = content.isShareable,
      shareUrl = content.shareUrl,
      shareText = content.shareText,
      clippedThumbnailImageUrl = content.clippedThumbnailImageUrl,
    )

    // WebView carries a url, body and submit type, and keeps only the smgm cookie token.
    ContentType.WEBVIEW -> ContentData.WebView(
      id = content.id,
      panelAsset = panelAsset,
      titleColor = titleColor,
      middleText = content.middleText ?: "",
      isRead = readStatus != 0L,
      categoryColor = content.categoryColor,
      category = content.category,
      title = content.title,
      iconUrl = content.iconUrl,
      contentGroup = contentGroup,
      tags = tags,
      shopInfos = shopInfos,
      linkEventSchedule = linkEventSchedule,
      isFavorite = isFavorite,
      panelUrl = content.panelUrl,
      openedAt = openedAt,
      isNews = content.isNews,
      isReadInNewsPage = isReadInNewsPage,
      browsedAt = browsedAtInstant,
      musicUrl = content.nintendoMusicUrl,
      isScreenCaptureAllowed = content.isScreenCaptureAllowed,
      contentUrl = content.contentUrl,
      contentBody = content.contentBodyUrl,
      submitDataType = content.submitDataType,
      webviewMode = when (val mode = content.webviewMode) {
        // 1 maps to NORMAL and 2 to NINTENDO_WEBVIEW; any other value is logged and treated as
        // NORMAL.
        1L -> ContentData.WebView.WebViewMode.NORMAL
        2L -> ContentData.WebView.WebViewMode.NINTENDO_WEBVIEW
        else -> {
          Timber.w("Unknown webviewMode: $mode, falling back to NORMAL")
          ContentData.WebView.WebViewMode.NORMAL
        }
      },
      smgmCookieToken = content.smgm?.let {
        // The token is kept when a top url exists and the token is not blank; neither trailer nor
        // poster flags are checked here.
        if (it.smgmTopUrl != null && !it.smgmCookieToken.isBlank()) it.smgmCookieToken else null
      },
      isShareable = content.isShareable,
      shareUrl = content.shareUrl,
      shareText = content.shareText,
      clippedThumbnailImageUrl = content.clippedThumbnailImageUrl,
    )

    // Magazine has no smgm field. isVerticalMagazine is true only when magazineDirection equals 2;
    // every other value, unknown ones included, gives false.
    ContentType.MAGAZINE -> ContentData.Magazine(
      id = content.id,
      panelAsset = panelAsset,
      titleColor = titleColor,
      middleText = content.middleText ?: "",
      isRead = readStatus != 0L,
      categoryColor = content.categoryColor,
      category = content.category,
      title = content.title,
      iconUrl = content.iconUrl,
      contentGroup = contentGroup,
      tags = tags,
      shopInfos = shopInfos,
      linkEventSchedule = linkEventSchedule,
      isFavorite = isFavorite,
      panelUrl = content.panelUrl,
      openedAt = openedAt,
      isNews = content.isNews,
      isReadInNewsPage = isReadInNewsPage,
      browsedAt = browsedAtInstant,
      musicUrl = content.nintendoMusicUrl,
      isScreenCaptureAllowed = content.isScreenCaptureAllowed,
      imageUrls = content.contentImageUrls,
      imageWidth = content.contentImageSizeWidth,
      imageHeight = content.contentImageSizeHeight,
      isVerticalMagazine = content.magazineDirection == 2L,
      rating = content.rating?.let { toAction(it) },
      isShareable = content.isShareable,
      shareUrl = content.shareUrl,
      shareText = content.shareText,
      clippedThumbnailImageUrl = content.clippedThumbnailImageUrl,
    )

    // Logged and dropped, so callers must treat null as "skip this item".
    ContentType.UNKNOWN -> {
      Timber.w("Unknown ContentType (${content.contentType}) Ignored: $content")
      null
    }
  }
}

/**
 * A border width of zero or less becomes null. The Image variant is chosen when an image icon url
 * is present; an empty one gives Movie. Example: border 0 with an empty image url gives Movie with
 * iconBorderWidth null. Inside takeIf, it is the Int; inside let, it is the ContentRating again.
 */
fun toAction(it: ContentRating): Rating {
  return Rating(
    ratingType = it.iconBorderWidth.toInt().takeIf { it > 0 }.let { border ->
      if (it.iconUrlForImageContent.isEmpty()) Rating.RatingType.Movie(
        iconRatio = it.iconUrlForMovieContentSizeRatio.toInt(),
        iconHeight = it.iconUrlForMovieContentSizeHeight.toInt(),
        iconWidth = it.iconUrlForMovieContentSizeWidth.toInt(),
        iconBorderWidth = border,
        iconUrl = it.iconUrlForMovieContent,
      ) else Rating.RatingType.Image(
        iconUrl = it.iconUrlForImageContent,
        iconWidth = it.iconUrlForImageContentSizeWidth.toInt(),
        iconHeight = it.iconUrlForImageContentSizeHeight.toInt(),
        iconBorderWidth = border,
      )
    },
    contentDescriptors = it.contentsDescriptors,
  )
}

/**
 * Passes the entry's read, favourite, news and browse state straight through to toPanel.
 */
fun toPanelFromEntry(entry: UserContent): ContentData? {
  return toPanel(
    content = entry.content,
    readStatus = entry.readStatus,
    isFavorite = entry.isFavorite,
    isReadInNewsPage = entry.isReadInNewsPage,
    browsedAt = entry.browsedAt,
  )
}

/**
 * Takes the body from unwrap and maps its three parts independently, so one null part does not
 * affect the others.
 */
fun toPanelResponse(response: Response<GetPersonalizedContents>): PersonalizedContentList {
  return response.unwrap().let {
    PersonalizedContentList(
      items = ArrayList(it.contents.mapNotNull {
        toPanelFromEntry(it.content)?.let { panel ->
          ContentSection(panel, ContentSection.SectionType.fromValue(it.sectionType), it.score)
        }
      }),
      onboardingContent = it.onboardingContent?.let { toPanel(it.content, it.readStatus, it.isFavorite, it.isReadInNewsPage, it.browsedAt) },
      bannerContent = it.bannerContent?.let {
        // The banner is null whenever its content maps to null, even if the image fields are set.
        toPanel(
          it.userContent.content,
          it.userContent.readStatus,
          it.userContent.isFavorite,
          it.userContent.isReadInNewsPage,
          it.userContent.browsedAt
        )?.let { contentData ->
          BannerContent(
            imageUrl = it.bannerImageUrl.toString(),
            imageWidth = it.bannerImageWidth.toInt(),
            imageHeight = it.bannerImageHeight.toInt(),
            content = contentData,
          )
        }
      },
    )
  }
}
}
