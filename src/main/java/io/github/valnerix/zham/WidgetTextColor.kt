/*
 * Names the text color choices, each with a display label, which resolve maps to actual colors.
 */
package io.github.valnerix.zham

import androidx.compose.ui.graphics.Color

enum class WidgetTextColor(val label: String) {
    AUTO("Auto"),
    WHITE("White"),
    BLACK("Black"),
    ACCENT("Accent");

    /**
     * AUTO yields themed and ACCENT yields accent, while WHITE and BLACK ignore both arguments.
     */
    fun resolve(themed: Color, accent: Color): Color = when (this) {
        AUTO -> themed
        WHITE -> Color.White
        BLACK -> Color.Black
        ACCENT -> accent
    }
}
