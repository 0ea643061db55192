/*
 * Runs the intro startup as a small state machine held in a StateFlow that starts at SPLASH.
 * onStart checks the auth repo for a current user, waits 2.5 seconds, and then moves to FETCH or
 * to NAVIGATE_TO_LOGIN. If the state is already FETCH, onStart only launches the user fetch. All
 * writes go through update, so each change reaches the fragment's collector.
 */
package beldeno.app.tabdeel.ui.old.intro

import beldeno.app.tabdeel.data.local.repo.UserLocalRepo
import beldeno.app.tabdeel.data.local.storage.prefs.SharedPrefHelper
import beldeno.app.tabdeel.domain.AuthRepo
import beldeno.app.tabdeel.model.response.ResponseMessage
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class IntroViewModel(
    private val authRepo: AuthRepo,
    private val sharedPrefHelper: SharedPrefHelper,
    private val userRepo: UserLocalRepo,
) : ViewModel() {

    /**
     * Starting at SPLASH makes the first onStart run the user check and the delay.
     */
    private val _uiState = MutableStateFlow(IntroViewModelUiState(IntroScreen.SPLASH))

    val uiState: StateFlow<IntroViewModelUiState> = _uiState.asStateFlow()

    private suspend fun getAndSetFirebaseToken(): ResponseMessage {
        return authRepo.setFirebaseToken()
    }

    fun onStart(): Job {

        return viewModelScope.launch {
            // The state is read when the coroutine runs, not when onStart is called.
            if (uiState.value.screen == IntroScreen.SPLASH) {
                if (authRepo.getCurrentUser() != null) {
                    // This keeps the splash visible for at least 2500 ms before the state changes;
                    // the else branch waits the same amount of time.
                    delay(2500)
                    setFcmAndFetchUser()
                    // Switching to FETCH happens inside the same coroutine; the FETCH check below
                    // is an else branch, so setFcmAndFetchUser is launched once.
                    updateUiStateToFetch()
                } else {
                    delay(2500)
                    _uiState.update {
                        it.copy(screen = IntroScreen.NAVIGATE_TO_LOGIN)
                    }
                }
            } else if (uiState.value.screen == IntroScreen.FETCH) {
                setFcmAndFetchUser()

            }
        }

    }
    fun setFcmAndFetchUser(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
        }
    }

    fun updateUiStateToFetch() {
        // update applies the copy atomically and keeps any other fields of the state unchanged.
        _uiState.update {
            it.copy(screen = IntroScreen.FETCH)
        }
    }

}
