/*
 * Keeps home screen state in a StateFlow that the UI reads through homeUiState, and each public
 * method replaces it with an updated copy. getProducts must fill the list before onItemSelected
 * can pick from it, because selection indexes into the stored list.
 */
package beldeno.app.tabdeel.ui.revamped.main.home

import beldeno.app.tabdeel.R
import beldeno.app.tabdeel.domain.home.HomeRepo
import beldeno.app.tabdeel.ui.revamped.BottomNavigation
import beldeno.app.tabdeel.ui.revamped.MainDestinations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeViewModel(private val homeRepo: HomeRepo): ViewModel(){
    private val _homeUiState = MutableStateFlow(HomeUiState())
    val homeUiState = _homeUiState.asStateFlow()

    /**
     * Runs on the IO dispatcher. A non-empty result replaces the list, while an empty one keeps
     * any earlier list and only clears the loading flag.
     */
    fun getProducts(): Job = viewModelScope.launch(Dispatchers.IO) {
        _homeUiState.update { currentState ->
            currentState.copy(
                isLoading = true
            )
        }
        val list = homeRepo.getProducts()
        if (list.isNotEmpty()){
            _homeUiState.update { currentState ->
                currentState.copy(
                    isLoading = false,
                    list = list
                )
            }
            // Returning here skips the final update below.
            return@launch
        }
        _homeUiState.update { currentState ->
            currentState.copy(
                isLoading = false
            )
        }
    }

    /**
     * The index must lie within the current list, or list[index] throws IndexOutOfBoundsException.
     */
    fun onItemSelected(index: Int) {
        val list = _homeUiState.value.list
        _homeUiState.update { currentState ->
            currentState.copy(
                selectedProduct = list[index]
            )
        }
    }

    fun onNavigationChanged(index: Int) {
        val list = _homeUiState.value.navigation.toMutableList()
        // indexOfFirst gives -1 when no entry is selected, so the reset below is then skipped.
        val previous = list.indexOfFirst { it.selected }
        // Both entries are replaced by copies, so the shared navigationList and earlier states
        // keep their own entries.
        if (previous != -1) list[previous] = list[previous].copy(selected = false)
        // For example, previous 0 and index 2 leave only entry 2 selected; if index equals
        // previous, that entry is deselected and then reselected.
        list[index] = list[index].copy(selected = true)
        _homeUiState.update { currentState ->
            currentState.copy(
                navigation = list
            )
        }
    }
}

/**
 * Five entries in bar order, with only Discover selected at the start.
 */
val navigationList = listOf(
    BottomNavigation(
        route = MainDestinations.Discover.route,
        resourceId = R.drawable.home_5_svgrepo_com,
        selected = true
    ),

    BottomNavigation(
        route = MainDestinations.Chats.route,
        resourceId = R.drawable.chat_round_svgrepo_com,
        selected = false
    ),

    BottomNavigation(
        route = MainDestinations.AddProduct.route,
        resourceId = R.drawable.add_square_svgrepo_com,
        selected = false
    ),
    BottomNavigation(
        route = MainDestinations.MyProducts.route,
        resourceId = R.drawable.outline_featured_play_list_24,
        selected = false
    ),

    BottomNavigation(
        route = MainDestinations.Profile.route,
        resourceId = R.drawable.profile_svgrepo_com__1_,
        selected = false
    ),
)
