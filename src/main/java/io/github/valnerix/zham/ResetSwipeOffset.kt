/*
 * Animates a swipe offset back to zero, the closed end of dragSwipeOffset's range.
 */
package io.github.valnerix.zham

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun resetSwipeOffset(offsetX: Animatable<Float, AnimationVector1D>) {
  animateSwipeOffset(offsetX, 0f)
}
