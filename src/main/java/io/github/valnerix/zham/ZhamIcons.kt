/*
 * Builds each icon once, when the object is first used, by passing path command strings to
 * lineIcon. Most icons are strokes only, and themeSystem adds a filled path for its solid half.
 * Circles come from circle(r), so they sit at (12, 12), the centre of the shared 24×24 viewport.
 */
package io.github.valnerix.zham

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Line-icon set. Every path is drawn in black, so the colour is given at the
 * point of use.
 */
object ZhamIcons {

  // --- Time-format mode ---

  val clock: ImageVector = lineIcon(
    name = "Clock",
    strokes = arrayOf(circle(9f), "M12 7.5V12l3 2"),
  )

  /**
   * Two opposed arrows: the upper one points right with its head at x = 20, and the lower one
   * points left with its head at x = 4.
   */
  val convert: ImageVector = lineIcon(
    name = "Convert",
    strokes = arrayOf("M16 3.5l4 4-4 4", "M20 7.5H5", "M8 12.5l-4 4 4 4", "M4 16.5h15"),
  )

  // --- Actions ---

  val settings: ImageVector = lineIcon(
    name = "Settings",
    strokes = arrayOf(
      "M9.66 5.19L10 2.61L14 2.61L14.34 5.19A7.2 7.2 0 0 1 15.16 5.53L17.23 3.95L20.05 6.77L18.47 8.84A7.2 7.2 0 0 1 18.81 9.66L21.39 10L21.39 14L18.81 14.34A7.2 7.2 0 0 1 18.47 15.16L20.05 17.23L17.23 20.05L15.16 18.47A7.2 7.2 0 0 1 14.34 18.81L14 21.39L10 21.39L9.66 18.81A7.2 7.2 0 0 1 8.84 18.47L6.77 20.05L3.95 17.23L5.53 15.16A7.2 7.2 0 0 1 5.19 14.34L2.61 14L2.61 10L5.19 9.66A7.2 7.2 0 0 1 5.53 8.84L3.95 6.77L6.77 3.95L8.84 5.53A7.2 7.2 0 0 1 9.66 5.19Z",
      circle(3f),
    ),
  )

  /**
   * Plus sign made of two 14-unit strokes that cross at (12, 12).
   */
  val add: ImageVector = lineIcon(
    name = "Add",
    strokes = arrayOf("M12 5v14", "M5 12h14"),
  )

  /**
   * Bin: a lid at y = 7 with a handle above it, and a body narrowing from x 6–18 to radius-2
   * corners at y = 21, with two inner lines.
   */
  val delete: ImageVector = lineIcon(
    name = "Delete",
    strokes = arrayOf(
      "M4 7h16",
      "M9.5 7V4.5h5V7",
      "M6 7l0.9 12.1a2 2 0 0 0 2 1.9h6.2a2 2 0 0 0 2-1.9L18 7",
      "M10 11v6",
      "M14 11v6",
    ),
  )

  /**
   * Three 14-unit lines, 4 units apart, centred on y = 12.
   */
  val dragHandle: ImageVector = lineIcon(
    name = "DragHandle",
    strokes = arrayOf("M5 8h14", "M5 12h14", "M5 16h14"),
  )

  /**
   * The arc ends at (6.7, 6.7), the corner of the arrowhead that the second path draws.
   */
  val restore: ImageVector = lineIcon(
    name = "Restore",
    strokes = arrayOf("M4.5 12a7.5 7.5 0 1 0 2.2-5.3", "M6.7 2.7v4h4"),
  )

  /**
   * A V from (6, 9) down to (12, 15) and back up to (18, 9).
   */
  val chevronDown: ImageVector = lineIcon(
    name = "ChevronDown",
    strokes = arrayOf("M6 9l6 6 6-6"),
  )

  // --- Theme modes (System / Light / Dark) ---

  /** System: a circle with the right half filled. */
  val themeSystem: ImageVector = lineIcon(
    name = "ThemeSystem",
    strokes = arrayOf(circle(9f)),
    filled = listOf("M12 3a9 9 0 0 1 0 18z"),
  )

  /** Light: the sun. */
  val themeLight: ImageVector = lineIcon(
    name = "ThemeLight",
    strokes = arrayOf(
      circle(4f),
      "M12 2.5v2",
      "M12 19.5v2",
      "M2.5 12h2",
      "M19.5 12h2",
      "M5.28 5.28l1.42 1.42",
      "M17.3 17.3l1.42 1.42",
      "M5.28 18.72l1.42-1.42",
      "M17.3 6.7l1.42-1.42",
    ),
  )

  /** Dark: a crescent moon. */
  val themeDark: ImageVector = lineIcon(
    name = "ThemeDark",
    strokes = arrayOf("M12 3a6.5 6.5 0 0 0 9 9a9 9 0 1 1-9-9z"),
  )
}
