package app.widget.remote

import Z1.a_2

/**
 * Carries no fields; instances are equal only when identical.
 */
class ActionOptions : a_2
