package app.calendar9

/*
 * The actions that the first commit's home notification card (app/feed/NotificationSettingScreens, CloseBar) takes:
 * a tap on each of its two setting items, and the close bar's button. (nav/NavHostLambda, out, builds them as
 * R8-merged lambdas over the NavController for the home and setting tabs.)
 */
typealias SlotContent = () -> Unit
typealias SlotContent2 = () -> Unit
typealias SlotContent3 = () -> Unit
