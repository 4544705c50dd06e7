/*
 * Supplies one value per call, and the kind chosen at construction picks the branch. Each branch
 * casts the captured target to the type it needs, so a kind paired with the wrong target fails
 * with ClassCastException. Kinds 0 to 4 create a data store, open a file connection, read a
 * current value, pick a display value or resolve an animated value, and any other kind yields a
 * Boolean.
 */
package app.datastore

import animation.AnimatedValueHolder
import callbacks.FileLambda
import java.io.File
import kotlin.jvm.internal.Lambda
import motion.ProgressAnimation.ProgressState
import node.readValue
import sizing.SizeConverter
import sizing.SizeUtils
import storage.DataStoreConfig
import storage.DataStoreParams
import storage.FileConnection
import ui.ContentDetailViewModel
import ui.DatePickerWidget
import ui.DisplayMode
import ui.PreferenceSnapshot
import ui.SizeKeys
import ui.WidgetState
import wrappers.DataStoreWrapper

class DataStoreSupplier(private val kind: Int, private val target: Any) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return (target as DataStoreHolder).createDataStore()
            1 -> {
                val config = (target as DataStoreParams).config
                val file = (config.pathSupplier() as File).canonicalFile
                // The check and the add sit under one lock, so two suppliers racing on the same
                // file cannot both pass. The canonical path makes different spellings of one file
                // collide, and a duplicate throws before a connection is built.
                synchronized(DataStoreConfig.lock) {
                    val absolutePath = file.absolutePath
                    val activeFiles = DataStoreConfig.activeFiles
                    if (activeFiles.contains(absolutePath)) {
                        throw IllegalStateException("There are multiple DataStores active for the same file: $absolutePath. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).".toString())
                    }
                    activeFiles.add(absolutePath)
                }
                return FileConnection(file, config.scope, config.serializer(file), FileLambda(2, file))
            }
            2 -> {
                val preference = (target as DataStoreWrapper).store.currentValue()
                return preference
            }
            3 -> {
                val preferences = target as PreferenceSnapshot
                val mode = readValue(preferences, ContentDetailViewModel.modeKey) as DisplayMode
                val width = (readValue(preferences, SizeKeys.sizeKey) as SizeUtils).value
                val enabled = (readValue(preferences, DatePickerWidget.enabledKey) as WidgetState).isEnabled()
                // A disabled widget decides alone; otherwise the width fraction picks the value,
                // e.g. 0.6 gives upperValue, while exactly 0.5 gives lowerValue.
                return if (!enabled) {
                    ContentDetailViewModel.disabledValue
                } else {
                    if (SizeConverter.toFraction(width) > 0.5) ContentDetailViewModel.upperValue else ContentDetailViewModel.lowerValue
                }
            }
            4 -> {
                val holder = target as AnimatedValueHolder
                var result = holder.valueState.value
                // A stored value wins; without one, a NaN velocity falls back to the default, and
                // any other velocity is passed to calculate with zero and the default.
                if (result == null) {
                    val velocity = holder.velocityProvider.velocity()
                    result = if (velocity.isNaN()) {
                        holder.defaultState.value
                    } else {
                        holder.calculate(velocity, 0.0f, holder.defaultState.value)
                    }
                }
                return result
            }
            else -> return ((target as ProgressState).progress.value as Number).toFloat() > 0.0f
        }
    }
}
