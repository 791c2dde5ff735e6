/*
 * Every create() call returns a fresh delegate, so each property keeps its own value.
 */
package delegates

import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

/**
 * Delegates for screen arguments: an Int that must be set before it is read (reading it first
 * throws IllegalStateException).
 */
object MonitorDelegates {
    fun create(): ReadWriteProperty<Any?, Int> = Delegates.notNull()
}
