/*
 * Replaces RingtoneManager's cursor and ringtone lookup under Robolectric. getCursor returns two
 * fixed rows, and getRingtone only records the position the app asked for.
 */
package cn.com.telnevia.thermbbq

import android.database.Cursor
import android.database.MatrixCursor
import android.media.Ringtone
import android.media.RingtoneManager
import android.provider.MediaStore
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers

/**
 * The host's part: Robolectric has no media provider, so the system's ringtone list is given here
 * (columns as RingtoneManager reads them: id, title, content uri). Registered in robolectric.properties.
 */
@Implements(RingtoneManager::class)
class HostRingtones {
    @RealObject
    private lateinit var real: RingtoneManager

    @Implementation
    fun getCursor(): Cursor {
        val cursor = MatrixCursor(arrayOf("_id", "title", "uri"))
        // Two titles with ids 1 and 2, both pointing at the internal audio uri.
        listOf("Bell", "Chime").forEachIndexed { i, title ->
            cursor.addRow(arrayOf(i + 1, title, MediaStore.Audio.Media.INTERNAL_CONTENT_URI.toString()))
        }
        // Also stored on the real manager, so that its own methods that read mCursor see the same
        // rows.
        ReflectionHelpers.setField(real, "mCursor", cursor)
        return cursor
    }

    /** The host has no media to play: the position the app asked for is kept for the tests to read. */
    @Implementation
    fun getRingtone(position: Int): Ringtone? {
        requested = position
        return null
    }

    companion object {
        /**
         * Stays -1 until getRingtone is called. It is static and forget does not touch it, so it
         * carries over between tests.
         */
        var requested = -1
    }
}
