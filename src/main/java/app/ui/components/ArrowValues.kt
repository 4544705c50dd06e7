package app.ui.components

/**
 * Where the pull-to-refresh arrow stands: its turn around the arc in degrees and its size (1 at a
 * full pull), as PullToRefreshComponents.drawRefreshArrow reads them.
 */
class ArrowValues(val rotation: Float, val scale: Float)
