package app.ui.components

/**
 * Holder for horizontal and vertical values.
 */
class Dimens(first: Float, second: Float, val horizontal: Float, val vertical: Float)
