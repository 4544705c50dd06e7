/*
 * Empty class implementing g_2; it adds no members of its own.
 */
package app.widget.remote

import Z1.g_2

class GlanceStateMarker : g_2
