/*
 * No-argument callback that stores a city's zone id name in shared state.
 */
package io.github.valnerix.zham

import androidx.compose.runtime.MutableState

internal class CityZoneIdSetter(
    private val city: City,
    private val refZoneId: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        refZoneId.value = city.zoneIdName
    }
}
