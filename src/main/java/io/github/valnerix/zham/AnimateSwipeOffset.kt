/*
 * Animates a horizontal swipe offset to a target with Compose's default animation spec.
 */
package io.github.valnerix.zham

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun animateSwipeOffset(offsetX: Animatable<Float, AnimationVector1D>, target: Float) {
  offsetX.animateTo(target)
}
