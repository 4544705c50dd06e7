package app.feed

class TopClipShape(val height: Float) : w0.Q_2 {
    override fun a(size: Long, layoutDirection: m1.m_2, density: m1.c_2): w0.H_2 {
        // Width is packed as float bits in the high 32 bits and height in the low 32. For example,
        // 100f × 40f gives width 100 and height 40.
        val width = Float.fromBits((size shr 32).toInt())
        val height = Float.fromBits((size and 0xFFFFFFFFL).toInt())
        // The clip never exceeds the drawn height. With height 60 on a 40-high area, it clips at
        // 40.
        val clipHeight = minOf(this.height, height)
        val trianglePath = v0.d_2(0.0f, 0.0f, width, clipHeight)
        return w0.H_2.b_2(trianglePath)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopClipShape) return false
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode.
        return height.compareTo(other.height) == 0
    }

    override fun hashCode(): Int {
        return height.hashCode()
    }

    override fun toString(): String = "TopClipShape(height=$height)"
}
