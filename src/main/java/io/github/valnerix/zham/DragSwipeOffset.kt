/*
 * Follows a drag instantly, clamped to minus the action width through zero; e.g. -20 plus -100
 * with width 80 gives -80.
 */
package io.github.valnerix.zham

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun dragSwipeOffset(
  offsetX: Animatable<Float, AnimationVector1D>,
  delta: Float,
  actionWidthPx: Float
) = offsetX.snapTo((offsetX.value + delta).coerceIn(-actionWidthPx, 0f))
