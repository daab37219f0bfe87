/*
 * Extension helpers for Compose ImageBitmap: size as an IntSize, single-pixel color reads, and new
 * ARGB_8888 bitmaps made by drawing on a Canvas. fromPaint builds on fromDrawing, and the
 * IntOffset getPixel passes its coordinates to the x/y version.
 */
package com.github.skydoves.colorpicker.compose

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

public val ImageBitmap.size: IntSize
  get() = IntSize(this.width, this.height)

@Suppress("DEPRECATION")
public fun ImageBitmap.getPixel(point: IntOffset): Color {
  return getPixel(
    x = point.x,
    y = point.y,
  )
}

@Suppress("DEPRECATION")
public fun ImageBitmap.getPixel(x: Int, y: Int): Color {
  return IntArray(1).also {
    // This reads a 1x1 region at (x, y) into the one-slot array, and the packed ARGB int becomes
    // the returned Color.
    readPixels(it, x, y, 1, 1)
  }.let { Color(it[0]) }
}

public fun ImageBitmap.Companion.fromDrawing(
  size: IntSize,
  draw: Canvas.() -> Unit,
): ImageBitmap {
  val result = ImageBitmap(size.width, size.height, ImageBitmapConfig.Argb8888)
  val canvas = Canvas(result)
  canvas.draw()
  return result
}

public fun ImageBitmap.Companion.fromPaint(
  paint: Paint,
  size: IntSize,
): ImageBitmap {
  return ImageBitmap.fromDrawing(size) {
    // The rectangle spans the whole bitmap, so every pixel is painted.
    drawRect(0f, 0f, size.width.toFloat(), size.height.toFloat(), paint)
  }
}
