package app.transition

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

/**
 * The graphicsLayer setters the graph's Java lambdas call whose Compose forms take value classes
 * (their JVM names are mangled, so Java cannot call them).
 */
object GraphicsLayers {
    /** Sets the pivot of scale and rotation, as fractions of the layer's width and height. */
    @JvmStatic
    fun setTransformOrigin(scope: GraphicsLayerScope, pivotFractionX: Float, pivotFractionY: Float) {
        scope.transformOrigin = TransformOrigin(pivotFractionX, pivotFractionY)
    }

    /** Sets how the layer is composited: 0 = Auto, 1 = Offscreen, 2 = ModulateAlpha. */
    @JvmStatic
    fun setCompositingStrategy(scope: GraphicsLayerScope, strategy: Int) {
        scope.compositingStrategy = when (strategy) {
            1 -> CompositingStrategy.Offscreen
            2 -> CompositingStrategy.ModulateAlpha
            else -> CompositingStrategy.Auto
        }
    }
}
