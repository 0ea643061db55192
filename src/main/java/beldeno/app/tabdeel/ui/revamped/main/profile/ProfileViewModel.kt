/*
 * Holds the profile screen's state in one state flow and changes it in response to user actions.
 * Profile data is read from the local user repo. getUserProfile checks a shared-preference fetch
 * flag to decide whether to pull the user from the server and store it before reading. Editing the
 * name and confirming logout both open dialogs whose buttons call validateName or logout, and each
 * path ends by setting a view state the screen reacts to. Logout goes through the auth repo,
 * clears the product cache and the stored user, and sets the fetch flag so the next profile load
 * goes to the server.
 */
package beldeno.app.tabdeel.ui.revamped.main.profile

import beldeno.app.tabdeel.R
import beldeno.app.tabdeel.data.local.repo.UserLocalRepo
import beldeno.app.tabdeel.data.local.storage.db.ProductCacheFactoryImpl
import beldeno.app.tabdeel.data.local.storage.prefs.SharedPrefHelper
import beldeno.app.tabdeel.domain.AuthRepo
import beldeno.app.tabdeel.ui.revamped.auth.DialogState
import beldeno.app.tabdeel.utils.EditTextState
import beldeno.app.tabdeel.utils.stateManagement.NetworkResponse
import android.net.Uri
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val authRepo: AuthRepo,
    private val sharedPrefHelper: SharedPrefHelper,
    private val userRepo : UserLocalRepo,
    private val productsCacheImplFactory: ProductCacheFactoryImpl,
    private val firebaseAuth : AuthRepo
) : ViewModel() {

    /**
     * Starts in LOADING with blank fields until getUserProfile fills it from the cache or the
     * server.
     */
    private val _profileUiState = MutableStateFlow(ProfileUiState(ProfileViewState.LOADING,"", "", "", "",""))
    val profileUiState = _profileUiState.asStateFlow()


    private suspend fun getSavedUser() = userRepo.getUser()

    /**
     * Replaces the whole state with a new one instead of copying the old one. A missing user
     * therefore gives blank fields, "Add Location" and a null invitation code, all under
     * PROFILE_LOADED.
     */
    private suspend fun updateUserFromCache() {
        val savedUser = getSavedUser()
        _profileUiState.value = ProfileUiState (
            ProfileViewState.PROFILE_LOADED,
            savedUser?.name.orEmpty(),
            savedUser?.userLocation?.locality ?: "Add Location",
            savedUser?.email.orEmpty(),
            savedUser?.userImage.orEmpty(),
            savedUser?.invitationCode
        )
    }


    /**
     * Sends the new name through the auth repo first, then patches the cached user so later cache
     * reads show it. With no cached user, only the remote update happens.
     */
    private fun updateUserName(
        userName: String,
    ) = viewModelScope.launch {
        authRepo.updateUserName(userName)
        val cachedUser = userRepo.getUser()
        cachedUser?.name = userName
        if (cachedUser != null) {
            userRepo.saveUser(cachedUser)
        }
    }


    /**
     * Saves the server user to the local repo and then rebuilds the UI state from that cache
     * rather than from the response. Only a fetched user clears the fetch flag; without one the
     * state is still rebuilt from the cache.
     */
    fun fetchUserProfileFromServer() = viewModelScope.launch {
        val networkResponse = authRepo.getUserProfile()
        when(networkResponse) {
            is NetworkResponse.Success -> {
                val user = networkResponse.data
                if (user != null) {
                    userRepo.saveUser(user)
                    sharedPrefHelper.setFetchUser(false)
                    delay(100)
                }
                updateUserFromCache()
            }
            else -> {
                updateUserFromCache()
            }
        }
    }

    /**
     * The fetch flag stays set until a fetch succeeds, so a failed fetch is tried again on the next
     * call; after that, calls read only the cache until logout sets the flag again.
     */
    fun getUserProfile() = viewModelScope.launch(Dispatchers.IO) {
        if (sharedPrefHelper.shouldFetchUser()) {
            fetchUserProfileFromServer()
        } else {
            updateUserFromCache()
        }
    }

    fun logout() = viewModelScope.launch(Dispatchers.IO) {
        // LOADING stays shown for the whole logout, including the fixed two-second wait before
        // LOGOUT is emitted.
        _profileUiState.update {
            it.copy(viewState = ProfileViewState.LOADING)
        }
        authRepo.logout()
        productsCacheImplFactory.clearData()
        // Setting the flag makes the next getUserProfile go to the server instead of reading the
        // cleared cache.
        sharedPrefHelper.setFetchUser(true)
        userRepo.clearUser()
        delay(2000)
        _profileUiState.update {
            it.copy(viewState = ProfileViewState.LOGOUT)
        }
    }


    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Keeps the typed name in the edit text state; with no edit text state nothing changes.
     */
    fun onNameEdited(name : String) {
        _profileUiState.update {
            it.copy(editTextState = it.editTextState?.copy(text = name))
        }
    }

    fun onImageChanged(imageUri: Uri) {
        _profileUiState.update {
            it.copy(profileImage = imageUri)
        }
    }


    fun onModifyLocationClicked() {
        _profileUiState.update {
            it.copy(viewState = ProfileViewState.NAVIGATE_TO_MAPS)
        }
    }

    fun onEditNameClicked() {
        _profileUiState.update {
            // The edit field starts with the current name, and the dialog button hands off to
            // validateName.
            it.copy(
                viewState = ProfileViewState.ON_EDIT_NAME_CLICKED,
                dialogState = DialogState(
                    imageRes = R.drawable.baseline_warning_24,
                    title = "Enter your full Name",
                    description = "Update Name",
                    buttonText = "Update",
                    buttonColor = Color.Black,
                    onDialogClick = { validateName() },
                ),
                editTextState = EditTextState(_profileUiState.value.name.orEmpty(), isError = false, labelText = "Full Name", errorText = "Name Required")
            )
        }
    }

    fun onLogoutClicked() {
        _profileUiState.update {
            it.copy(viewState = ProfileViewState.LOGOUT_CONFIRMATION_DIALOG, dialogState = DialogState(
                imageRes = R.drawable.baseline_warning_24,
                title = "You will be logged out",
                description = "Confirm Logout",
                buttonText = "Logout",
                buttonColor = Color.Black,
                onDialogClick = { logout() },
                onDismissDialog = {_profileUiState.update {
                    // Dismissing the logout dialog returns to the loaded profile and drops the
                    // dialog.
                    it.copy(viewState = ProfileViewState.PROFILE_LOADED, dialogState = null)
                } }
            ))
        }
    }

    /**
     * There are three outcomes. Empty text marks the field as an error and leaves the view state
     * unchanged. Changed text becomes the shown name and is saved. Unchanged text only returns to
     * PROFILE_LOADED. For example, with name "abc" and typed text "abcd", name becomes "abcd" and
     * updateUserName receives "abcd".
     */
    private fun validateName() {
        if (profileUiState.value.editTextState?.text.isNullOrEmpty()) {
            _profileUiState.update {
                it.copy(editTextState = it.editTextState?.copy(isError = true, errorText = "Name Required"))
            }
        } else if (profileUiState.value.name != profileUiState.value.editTextState?.text) {
            _profileUiState.update {
                it.copy(viewState = ProfileViewState.PROFILE_LOADED, name = profileUiState.value.editTextState?.text ?: it.name)
            }
            // Reads name after the update above, so it passes the newly entered text.
            updateUserName(profileUiState.value.name)
        } else {
            _profileUiState.update {
                it.copy(viewState = ProfileViewState.PROFILE_LOADED)
            }
        }
    }
}
