/*
 * Builds one fixed palette of Compose colours as a singleton, split into twelve groups, each made
 * by a single constructor call on its own colour class. Eleven groups pass their colours by
 * position and only detailColor passes them by name, so the role of each positional value depends
 * entirely on where it sits in its list. The getter properties at the end give each group a second
 * name without building anything new. Every reference here is a val set once during
 * initialization, so all readers share the same group instances.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * As a Kotlin object this is created on first access to any member, and every val below is then
 * evaluated in declaration order; the getters at the end read those vals at call time, so they
 * always see fully built groups.
 */
object CalendarColors {
    /**
     * Arguments are positional and all share the type Color, so the compiler does not catch an
     * entry that lands in the wrong slot: moving, adding or dropping one shifts every later colour
     * into a different role of CalendarColors2. Each value is read as 0xAARRGGBB, so 0xb3000000 is
     * black with alpha 0xb3 (179 of 255, about 70% opaque), while an 0xff prefix means fully
     * opaque. Values without the L suffix, such as 0x1a000000, fit in an Int and take the
     * Color(Int) overload, which reads the same ARGB layout, so both spellings give the same
     * colour.
     */
    val headerColor = app.theme.CalendarColors2(
        Color(0xffffffffL),
        Color(0xff18ad5eL),
        Color(0xffffffffL),
        Color(0xff000000L),
        Color(0xffccccccL),
        Color(0xfff2f2f2L),
        Color(0xffe5e5e5L),
        Color(0xffffffffL),
        Color(0xb3000000L),
        Color(0x80000000L),
        Color(0xffffffffL),
        Color(0xff333333L),
        Color(0x1a000000),
        Color(0x0d000000),
        Color(0x80ffffffL),
        Color(0xff333333L),
        Color(0xffe60012L),
        Color(0xff16bd1cL),
        Color(0xff808080L),
        Color(0xffedbd42L),
        Color(0xff3476a6L),
        Color(0xfff36767L),
        Color(0xffff7a00L),
        Color(0xfffaccd0L),
        Color(0x1a000000),
        Color(0xff999999L),
        Color(0xffb2b2b2L),
        Color(0xffccccccL),
        Color(0xffe5e5e5L),
        Color(0xff4d4d4dL),
        Color(0xff666666L),
        Color(0xffffffffL),
        Color(0xffe60012L),
        Color(0xff3468dcL),
        Color(0xff000000L),
        Color(0xff333333L),
        Color(0xff999999L),
        Color(0xffccccccL),
        Color(0xffb2b2b2L),
        Color(0xff666666L),
        Color(0xffffffffL),
        Color(0xffe60012L),
        Color(0x1a000000),
        Color(0xff333333L),
        Color(0xff999999L),
        Color(0xff333333L),
        Color(0xffe60012L),
        Color(0xffffffffL),
        Color(0xff999999L),
        Color(0xffe5e5e5L),
        Color(0xe6ffffffL),
        Color(0xffe60012L),
        Color(0xffe60012L),
        Color(0xffb2b2b2L),
        Color(0x66000000),
        Color(0xff4d4d4dL)
    )

    /**
     * Same positional rule as above. Alpha values such as 0x33 and 0x1a give black at 51/255 (20%)
     * and 26/255 (about 10%), so these entries darken whatever is drawn beneath them rather than
     * replacing it.
     */
    val weekColor = app.theme.LoadingColor(
        Color(0xff18ad5eL),
        Color(0xff333333L),
        Color(0x33000000),
        Color(0xffcddc55L),
        Color(0xff333333L),
        Color(0xffffffffL),
        Color(0xff18ad5eL),
        Color(0xff18ad5eL),
        Color(0x1a000000),
        Color(0x33000000),
        Color(0x1a000000)
    )

    /**
     * Several values repeat across slots (0xff18ad5e, 0xfff0e169 and 0x4d000000 among them);
     * changing one occurrence recolours only that slot, so changing a colour everywhere means
     * editing every slot that holds it, here and in the other groups.
     */
    val dayColor = app.theme.CalendarDayColor(
        Color(0xff18ad5eL),
        Color(0x4d000000),
        Color(0x4d000000),
        Color(0xfff0e169L),
        Color(0xff827157L),
        Color(0xff18ad5eL),
        Color(0x1a000000),
        Color(0xff79cda1L),
        Color(0xff82d7aaL),
        Color(0xff333333L),
        Color(0xff395844L),
        Color(0x66000000),
        Color(0xff666666L),
        Color(0x4d000000),
        Color(0xff666666L),
        Color(0xfff0e169L),
        Color(0x4d000000),
        Color(0x4d000000),
        Color(0xff333333L),
        Color(0xffffffffL),
        Color(0xfff0e169L),
        Color(0xff666666L),
        Color(0xff333333L),
        Color(0x66000000),
        Color(0xfff8f8f0L),
        Color(0xfff8f8f0L),
        Color(0xff666666L),
        Color(0xff666666L),
        Color(0x66000000),
        Color(0xff82d7aaL),
        Color(0xffffffffL),
        Color(0xff82d7aaL),
        Color(0xffffffffL),
        Color(0x4d000000),
        Color(0xff138a4bL),
        Color(0xfffaffe0L),
        Color(0xfffaffe0L),
        Color(0xff18ad5eL),
        Color(0xff333333L),
        Color(0xfff8f8f0L),
        Color(0xff333333L),
        Color(0xff333333L),
        Color(0xff827157L),
        Color(0xff449d6fL),
        Color(0xfff0e169L),
        Color(0x33000000)
    )

    /**
     * The 0xed alpha on the seventh and eighth entries is 237 of 255, about 93% opaque, so a trace
     * of the content beneath still shows through those two colours.
     */
    val eventColor = app.theme.FooterColor(
        Color(0xff18ad5eL),
        Color(0xffffffffL),
        Color(0xffffffffL),
        Color(0xfff8f8f0L),
        Color(0xff19c8b9L),
        Color(0xfff8f8f0L),
        Color(0xed18ad5eL),
        Color(0xed00813dL),
        Color(0x33000000)
    )

    /**
     * Long positional list for CalendarColor. To edit one role, find it by its parameter index in
     * that class, because the values alone, with this many repeats, do not identify the slot.
     */
    val monthColor = app.theme.CalendarColor(
        Color(0xff18ad5eL),
        Color(0x4d000000),
        Color(0x4d000000),
        Color(0xffffffffL),
        Color(0x1a000000),
        Color(0x4d000000),
        Color(0x1a000000),
        Color(0x1a000000),
        Color(0xffffffffL),
        Color(0xfff0e169L),
        Color(0x1a000000),
        Color(0xfff8f8f0L),
        Color(0xff5b9677L),
        Color(0x4d000000),
        Color(0xffffffffL),
        Color(0xff82d7aaL),
        Color(0xff148a4bL),
        Color(0x4d000000),
        Color(0xffff0000L),
        Color(0xffff0000L),
        Color(0xff5fa0d7L),
        Color(0xff827157L),
        Color(0xffc8c8c3L),
        Color(0xff827157L),
        Color(0xff827157L),
        Color(0xff827157L),
        Color(0xff999999L),
        Color(0xff18ad5eL),
        Color(0xffffffffL),
        Color(0xff827157L),
        Color(0xff333333L),
        Color(0xff333333L),
        Color(0xff333333L),
        Color(0xffffffffL),
        Color(0xffffffffL),
        Color(0xfff8f8f0L),
        Color(0xff5b9677L),
        Color(0xff5b9677L),
        Color(0xff333333L),
        Color(0xff333333L),
        Color(0xff395844L),
        Color(0xfff0e169L),
        Color(0x66000000),
        Color(0x66000000),
        Color(0xffcddc55L),
        Color(0xff98d2e3L),
        Color(0xfff8f8f0L),
        Color(0xff333333L),
        Color(0xff333333L),
        Color(0xff333333L),
        Color(0xff82d7aaL),
        Color(0xff148a4bL),
        Color(0xff827157L),
        Color(0xffffffffL),
        Color(0xffbfeca9L),
        Color(0xffffffffL),
        Color(0xff333333L)
    )

    /**
     * Unlike the other groups, this call names every argument, so the order of lines here does not
     * matter. Renaming or removing a property of CalendarDetailColor fails to compile here instead
     * of shifting colours into other roles.
     */
    val detailColor = app.theme.CalendarDetailColor(
        commonBg = Color(0xff18ad5eL),
        commonTextBody = Color(0xff333333L),
        commonTextBodyDeactive = Color(0xff999999L),
        commonTextBodyAttention = Color(0xff333333L),
        commonHideCover = Color(0xb3000000L),
        commonIconToggleOn = Color(0xff18ad5eL),
        commonIconToggleOff = Color(0xffb2b2b2L),
        commonMarkUtility01 = Color(0xff1badf8L),
        commonUnusedMarkUtility02 = Color(0xfff46be6L),
        commonUnusedMarkUtility03 = Color(0xff69ca6dL),
        modalBg = Color(0xffffffffL),
        modalBgInput = Color(0xfff2f2f2L),
        modalSeparater = Color(0xffe5e5e5L),
        modalSeparaterHead = Color(0xff4d4d4dL),
        modalIconToggleBall = Color(0xffffffffL),
        modalIconToggleOff = Color(0xffb2b2b2L),
        modalIconToggleOn = Color(0xff82d7aaL),
        modalIconBall01 = Color(0xff1badf8L),
        modalUnusedIconBall02 = Color(0xfff46be6L),
        modalUnusedIconBall03 = Color(0xff69ca6dL),
        modalIconArrow = Color(0xff808080L),
        modalUnusedIconRadio = Color(0xff1a1a1aL),
        modalUnusedIconCharacter = Color(0x4d000000),
        modalBtnBg = Color(0xff18ad5eL),
        modalIconBullet = Color(0xff18ad5eL),
        modalBtnText = Color(0xffffffffL),
        modalBtnSmallOutline = Color(0xff808080L),
        modalBtnSmallText = Color(0xff999999L),
        modalBtnSmallIconArrow = Color(0xff333333L),
        modalBtnSmallUnusedBg = Color(0xfff2f2f2L),
        modalBtnUnusedIcon = Color(0xffffffffL),
        modalBtnCompBg = Color(0xff18ad5eL),
        modalBtnCompText = Color(0xffffffffL),
        windowUnusedText = Color(0xff1a1a1aL),
        windowUnusedSeparater = Color(0xffb2b2b2L),
        btnBg = Color(0xff18ad5eL),
        btnUnusedText = Color(0xffffffffL),
        btnUnusedIconArrow = Color(0xffffffffL),
        btnIconBellOn = Color(0xffffffffL)
    )

    /**
     * Exposed below as calendarNotification; both names return this one instance, so a change here
     * shows up under either name.
     */
    val toolbarColor = app.theme.CalendarNotificationColor(
        Color(0xff18ad5eL),
        Color(0xff333333L),
        Color(0xb3000000L),
        Color(0xff999999L),
        Color(0xffffffffL),
        Color(0xfff2f2f2L),
        Color(0xff18ad5eL),
        Color(0xff333333L),
        Color(0xffccccccL),
        Color(0xff18ad5eL),
        Color(0xff808080L),
        Color(0xffffffffL)
    )

    /**
     * Positional again. 0xfffefae4 fills five slots and 0xff827157 fills four, so match the slot
     * by index before changing either.
     */
    val timeColor = app.theme.SettingColor(
        Color(0xff82d7aaL),
        Color(0xff0e6838L),
        Color(0x4d000000),
        Color(0x1a000000),
        Color(0xfffefae4L),
        Color(0xfffefae4L),
        Color(0x66000000),
        Color(0xff333333L),
        Color(0xff333333L),
        Color(0xfffefae4L),
        Color(0xffffffffL),
        Color(0xff827157L),
        Color(0xffffffffL),
        Color(0xff827157L),
        Color(0xffccccccL),
        Color(0xff808080L),
        Color(0xff827157L),
        Color(0xff79cda1L),
        Color(0xff333333L),
        Color(0x66000000),
        Color(0xff18ad5eL),
        Color(0xfffefae4L),
        Color(0xfffefae4L),
        Color(0xff827157L),
        Color(0xffa7a289L)
    )

    /**
     * The 0xe6 alpha on the third entry is 230/255 (about 90% opaque), 0xb3 on the tenth is about
     * 70%, and 0x40 on the last is 64/255, a quarter opacity.
     */
    val switchColor = app.theme.WidgetColor(
        Color(0xff18ad5eL),
        Color(0x1a000000),
        Color(0xe679cda1L),
        Color(0xfff8f8f0L),
        Color(0xffffffffL),
        Color(0xff808080L),
        Color(0x66000000),
        Color(0xff333333L),
        Color(0xff333333L),
        Color(0xb3ff0000L),
        Color(0xff0082efL),
        Color(0xff333333L),
        Color(0xff333333L),
        Color(0xfff8f8f0L),
        Color(0x1a000000),
        Color(0xff82d7aaL),
        Color(0xffd9f3e5L),
        Color(0xff333333L),
        Color(0xffffffffL),
        Color(0xff333333L),
        Color(0x4d000000),
        Color(0x40000000)
    )

    /**
     * The largest group. With this many same-typed positional entries, a one-line slip moves every
     * colour after it, so after an edit compare both the count and the position against the
     * parameter list of CalendarGridColor.
     */
    val gridColor = app.theme.CalendarGridColor(
        Color(0xffffffffL),
        Color(0xff18ad5eL),
        Color(0xff18ad5eL),
        Color(0x40000000),
        Color(0xffe60012L),
        Color(0xffffffffL),
        Color(0xffffffffL),
        Color(0xffe60012L),
        Color(0xffffffffL),
        Color(0xff333333L),
        Color(0x33000000),
        Color(0xffffffffL),
        Color(0xffe60012L),
        Color(0xffffffffL),
        Color(0xffe60012L),
        Color(0xffffffffL),
        Color(0xffffffffL),
        Color(0xe6ffffffL),
        Color(0xff333333L),
        Color(0xffe5e5e5L),
        Color(0xff333333L),
        Color(0xffe60012L),
        Color(0xffffffffL),
        Color(0x99000000L),
        Color(0xffffffffL),
        Color(0xff333333L),
        Color(0xffffffffL),
        Color(0xffffffffL),
        Color(0xffffffffL),
        Color(0xffffffffL),
        Color(0xff826400L),
        Color(0xffffffffL),
        Color(0xffffffffL),
        Color(0xff220d00L),
        Color(0xffffffffL),
        Color(0xffe6280fL),
        Color(0xff000000L),
        Color(0xff18ad5eL),
        Color(0xff00b400L),
        Color(0xff603bffL),
        Color(0xffe7397dL),
        Color(0xffffee00L),
        Color(0xffffffffL),
        Color(0xffffffffL),
        Color(0xffffffffL),
        Color(0xffffffffL),
        Color(0xffffffffL),
        Color(0xffffffffL),
        Color(0xff220d00L),
        Color(0xff333333L),
        Color(0xffe60012L),
        Color(0xffffffffL),
        Color(0xffffffffL),
        Color(0xffe6280fL),
        Color(0xff000000L),
        Color(0xff18ad5eL),
        Color(0xff00b400L),
        Color(0xff603bffL),
        Color(0xffe7397dL),
        Color(0xff220d00L),
        Color(0xffffffffL),
        Color(0xff333333L),
        Color(0xffe60012L),
        Color(0xffffffffL),
        Color(0xffe60012L),
        Color(0xffccccccL),
        Color(0xffffffffL),
        Color(0xffffffffL),
        Color(0xff333333L),
        Color(0xff808080L),
        Color(0xff000000L),
        Color(0xffe60012L),
        Color(0x1a000000),
        Color(0xffffffffL),
        Color(0xffffffffL),
        Color(0xffe60012L),
        Color(0xffffffffL),
        Color(0xffffffffL),
        Color(0xffe60012L)
    )

    /**
     * Only the fully opaque values 0xffffffff and 0xff000000 appear in this group.
     */
    val badgeColor = app.theme.UiStatusColor(
        Color(0xffffffffL),
        Color(0xff000000L),
        Color(0xffffffffL),
        Color(0xff000000L),
        Color(0xffffffffL),
        Color(0xff000000L),
        Color(0xff000000L)
    )

    /**
     * Six positional colours. The first and last share 0xffe60012, so a change meant for one role
     * must be made at its own index.
     */
    val iconColor = app.theme.ErrorWidgetColor(
        Color(0xffe60012L),
        Color(0xffffffffL),
        Color(0xffffffffL),
        Color(0xffffffffL),
        Color(0xff333333L),
        Color(0xffe60012L)
    )

    // The colour groups of this palette under the names that AppColors takes them by.
    val common get() = headerColor
    /**
     * Each of these is a getter with no backing field that returns the val above, so no group is
     * copied or rebuilt; reading sequence and reading gridColor, for example, yields the same
     * object.
     */
    val errorWidget get() = iconColor
    val sequence get() = gridColor
    val uiStatus get() = badgeColor
    val loading get() = weekColor
    val footer get() = eventColor
    val home get() = dayColor
    val calendar get() = monthColor
    val calendarDetail get() = detailColor
    val calendarNotification get() = toolbarColor
    val setting get() = timeColor
    val widget get() = switchColor
}
