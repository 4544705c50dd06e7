package app.calendar9

import lifecycle.m_2

// Implementation whose callback does nothing.
class NoOpDisposable : m_2 {
    /**
     * Left empty, so any number of calls has no effect.
     */
    override fun a() {}
}
