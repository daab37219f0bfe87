/*
 * Pairs a display label with a zone ID name, resolving the ZoneId on every read.
 */
package io.github.valnerix.zham

import java.time.ZoneId
import kotlinx.serialization.Serializable

@Serializable
data class City(val label: String, val zoneIdName: String) {
    val zone: ZoneId
        get() = ZoneId.of(zoneIdName)

    companion object {
        // Keeps the text after the last slash and turns underscores into spaces, so
        // "America/New_York" gives "New York".
        fun defaultLabel(zoneIdName: String): String =
            zoneIdName.substringAfterLast('/').replace('_', ' ')
    }
}
