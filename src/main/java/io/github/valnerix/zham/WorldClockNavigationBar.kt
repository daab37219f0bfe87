/*
 * Two-item bottom bar switching between the clocks and convert routes. It observes the current
 * back-stack entry as state, so the highlighted item updates after each navigation. Both items
 * navigate the same way and differ only in route, icon and label.
 */
package io.github.valnerix.zham

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Autorenew
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

@Composable
fun RowScope.WorldClockNavigationBar(navController: NavHostController) {
  val entry by navController.currentBackStackEntryAsState()
  // Null while the back stack is empty, and then neither item shows as selected.
  val route = entry?.destination?.route
  NavigationBarItem(
    selected = route == "clocks",
    onClick = remember(navController) {
      {
        navController.navigate("clocks") {
          // Popping to the start destination keeps tab switches from growing the back stack, and
          // saveState keeps the popped screens' state so restoreState can bring it back.
          // launchSingleTop avoids a second copy of a tab already on top.
          popUpTo(navController.graph.findStartDestination().id) { saveState = true }
          launchSingleTop = true
          restoreState = true
        }
      }
    },
    icon = { Icon(Icons.Default.Home, contentDescription = null) },
    label = { Text("Clocks") }
  )
  NavigationBarItem(
    selected = route == "convert",
    onClick = remember(navController) {
      {
        navController.navigate("convert") {
          popUpTo(navController.graph.findStartDestination().id) { saveState = true }
          launchSingleTop = true
          restoreState = true
        }
      }
    },
    icon = { Icon(Icons.Default.Autorenew, contentDescription = null) },
    label = { Text("Convert") }
  )
}
