/*
 * Groups twenty-five Color values into one immutable data class; ThemeColors2 fills it by
 * position, so the order of these fields decides which literal each field receives.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * As a data class it supports copy(name = ...), which changes one colour and keeps the rest, and
 * equals compares all twenty-five fields.
 */
data class SettingColor(
    val commonBg: Color,
    val commonText: Color,
    val commonSeparater: Color,
    val userBg: Color,
    val userText: Color,
    val userTextAccount: Color,
    val userTextSub: Color,
    val userIconArrow: Color,
    val userIconQr: Color,
    val userIconQrBg: Color,
    val userUnusedTextNoset: Color,
    val listText: Color,
    val userUnusedIconBg: Color,
    val listListIcon: Color,
    val listTextNumber: Color,
    val userUnusedIconPersonal: Color,
    val listIconArrow: Color,
    val listCheckInIcon: Color,
    val userUnusedIconLabel: Color,
    val commonTextVersion: Color,
    val commonTextlinkArrow: Color,
    val commonBtnCircle1: Color,
    val commonBtnCircle2: Color,
    val commonTextSub: Color,
    val commonBtnShadow: Color

)
