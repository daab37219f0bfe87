/*
 * Turns a time zone ID into the flag emoji of its region, or into a fixed fallback emoji.
 */
package io.github.valnerix.zham

import android.icu.util.TimeZone

object Flags {
    fun emojiFor(zoneIdName: String): String {
        val cc = TimeZone.getRegion(zoneIdName)
        if (cc.length != 2 || cc.any { it !in 'A'..'Z' } || cc == "ZZ")
            return "\ud83c\udf10"
        // Each letter is offset from 0x1F1E6, so 'A' gives 0x1F1E6 and 'C' gives 0x1F1E8.
        return cc.map { 0x1F1E6 + (it - 'A') }
            .joinToString("") { String(Character.toChars(it)) }
    }
}
