/*
 * Hosts fragments inside Compose by wrapping a FragmentContainerView in an AndroidView. The view
 * id and an initialized flag live in saveable state, so the caller's commit block runs a single
 * transaction the first time update runs. Later updates hand the view to FragmentManager's
 * onContainerAvailable through reflection.
 */
package beldeno.app.tabdeel.utils

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit

@Composable
fun FragmentContainer(
    modifier: Modifier = Modifier,
    fragmentManager: FragmentManager,
    commit: FragmentTransaction.(containerViewId: Int) -> Unit,
) {
    // The saved id keeps the same container id when the composable is recreated.
    val containerId by rememberSaveable { mutableStateOf(View.generateViewId()) }
    var initialized by rememberSaveable { mutableStateOf(false) }

    AndroidView(
        factory = { FragmentContainerView(it).apply { id = containerId } },
        modifier = modifier,
        update = { fragmentContainerView ->
            if (!initialized) {
                fragmentManager.commit { commit(fragmentContainerView.id) }
                // Setting this flag after the commit stops later updates from adding the fragments
                // a second time.
                initialized = true
            } else {
                fragmentManager.onContainerAvailable(fragmentContainerView)
            }
        }
    )
}

// Invokes the FragmentManager's non-public container callback via reflection
private fun FragmentManager.onContainerAvailable(view: FragmentContainerView) {
    // getDeclaredMethod throws if FragmentManager declares no such method with a
    // FragmentContainerView parameter.
    val method = FragmentManager::class.java
        .getDeclaredMethod("onContainerAvailable", FragmentContainerView::class.java)
    method.isAccessible = true
    method.invoke(this, view)
}
