/*
 * Turns path command strings into 24×24 icons. circle draws two half-arcs because a single arc
 * whose start and end points match draws nothing; for r = 9 it starts at (21, 12), arcs to (3, 12)
 * and returns.
 */
package io.github.valnerix.zham

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp

/** A full-circle stroke command with radius [r] around (12, 12). */
internal fun circle(r: Float) = "M${12 + r} 12a${r} $r 0 1 1 ${-2 * r} 0a${r} $r 0 1 1 ${2 * r} 0"

/** Builds a 24×24 icon from stroked and filled path commands. */
internal fun lineIcon(name: String, strokes: Array<String>, filled: List<String> = emptyList()): ImageVector {
  // The viewport matches the default size, so one path unit is 1 dp at that size.
  val builder = ImageVector
    .Builder(name, defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f)
  strokes.forEach { d ->
    builder.addPath(
      pathData = PathParser().parsePathString(d).toNodes(),
      stroke = SolidColor(Color.Black),
      strokeLineWidth = 1.75f,
      strokeLineCap = StrokeCap.Round,
      strokeLineJoin = StrokeJoin.Round,
    )
  }
  // Fills are added after all strokes, so they are drawn over them, and they have no stroke of
  // their own.
  filled.forEach { d -> builder.addPath(pathData = PathParser().parsePathString(d).toNodes(), fill = SolidColor(Color.Black)) }
  return builder.build()
}
