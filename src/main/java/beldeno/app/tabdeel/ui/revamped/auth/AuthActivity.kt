/*
 * Runs the sign-in flow. If Firebase already has a signed-in user, it forwards to NewMainActivity.
 * Otherwise it shows a Compose NavHost with login, register and forgot_password routes. Each
 * route's screen reads state collected from its own Koin-injected view model and sends edits and
 * clicks back as method references. Leaving the flow depends on state: the login success flag
 * opens LocationActivity, and registration success restarts AuthActivity itself.
 */
package beldeno.app.tabdeel.ui.revamped.auth

import beldeno.app.tabdeel.ui.revamped.NewMainActivity
import beldeno.app.tabdeel.ui.revamped.auth.forgotPassword.ForgotPassword
import beldeno.app.tabdeel.ui.revamped.auth.forgotPassword.ForgotPasswordViewModel
import beldeno.app.tabdeel.ui.revamped.auth.login.LoginComposable
import beldeno.app.tabdeel.ui.revamped.auth.login.NewLoginViewModel
import beldeno.app.tabdeel.ui.revamped.auth.register.NewRegisterViewModel
import beldeno.app.tabdeel.ui.revamped.auth.register.RegisterComposable
import beldeno.app.tabdeel.ui.revamped.permission.LocationActivity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.firebase.auth.FirebaseAuth
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthActivity : ComponentActivity() {
    /**
     * Koin's viewModel delegate creates these lazily and scopes them to the activity. Their state
     * therefore outlives any single route and survives configuration changes.
     */
    private val loginViewModel: NewLoginViewModel by viewModel()
    private val registerViewModel: NewRegisterViewModel by viewModel()
    private val forgotPasswordViewModel: ForgotPasswordViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() only schedules teardown and does not return from onCreate, so setContent below
        // still runs in this branch.
        if (FirebaseAuth.getInstance().currentUser != null) {
            val intent = Intent(this, NewMainActivity::class.java).apply {
                // With CLEAR_TOP, an existing NewMainActivity in the task has the activities above
                // it cleared instead of getting a second copy on top.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            startActivity(intent)
            finish()
        }
        setContent {
            val focusManager = LocalFocusManager.current
            val keyboardController = LocalSoftwareKeyboardController.current
            // One remembered controller holds the single back stack that all three routes navigate
            // through.
            val navController = rememberNavController()

            // Hands the platform lifecycle owner to the lifecycle-compose local read by collectAsStateWithLifecycle
            CompositionLocalProvider(
                androidx.lifecycle.compose.LocalLifecycleOwner provides LocalLifecycleOwner.current
            ) {
                // Collection happens only while the lifecycle is at least STARTED; each new state
                // value recomposes the screens that read it.
                val loginState by loginViewModel.loginState.collectAsStateWithLifecycle()
                val registerState by registerViewModel.registerState.collectAsStateWithLifecycle()
                val forgotPasswordState by forgotPasswordViewModel.forgotPasswordState.collectAsStateWithLifecycle()

                // Keyed on the flag, the effect relaunches only when the flag changes value. A
                // change from false to true starts LocationActivity once, and a change back to
                // false does nothing.
                LaunchedEffect(key1 = loginState.onLoginSuccess) {
                    if (loginState.onLoginSuccess) {
                        val intent = Intent(this@AuthActivity, LocationActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                        finish()
                        startActivity(intent)
                    }
                }

                Column(modifier = Modifier.fillMaxSize().background(Color.White)) {

                    // Every string given to navigate must equal one of the routes declared here.
                    // Navigation throws IllegalArgumentException for an unknown route.
                    NavHost(navController = navController, startDestination = "login") {

                        composable("login") {
                            LoginComposable(
                                state = loginState,
                                focusManager = focusManager,
                                softwareKeyboardController = keyboardController,
                                onEmailChanged = loginViewModel::onEmailChanged,
                                onPasswordChanged = loginViewModel::onPasswordChanged,
                                onNavigate = { destination ->
                                    navController.navigate(destination)
                                },
                                onLoginClicked = loginViewModel::onLoginClicked
                            )
                        }

                        composable("register") {
                            RegisterComposable(
                                state = registerState,
                                focusManager = focusManager,
                                softwareKeyboardController = keyboardController,
                                onNameChanged = registerViewModel::onNameChanged,
                                onEmailChanged = registerViewModel::onEmailChanged,
                                onPasswordChanged = registerViewModel::onPasswordChanged,
                                onConfirmPasswordChanged = registerViewModel::onConfirmPasswordChanged,
                                onInvitationCodeChanged = registerViewModel::onInvitationCodeChanged,
                                onPopBack = {
                                    navController.navigate("login") {
                                        // Pops the current route, normally "register", inclusively
                                        // before pushing login. For example, the stack [login,
                                        // register] becomes [login] and then [login, login], since
                                        // launchSingleTop is not set.
                                        val popUpToRoute = navController.currentDestination?.route
                                        // currentDestination is null only before the graph has a
                                        // destination; then navigate pushes login without popping
                                        // anything.
                                        if (popUpToRoute != null) {
                                            popUpTo(popUpToRoute) { inclusive = true }
                                        }
                                    }
                                },
                                onRegisterSuccess = {
                                    val recreateIntent = Intent(this@AuthActivity, AuthActivity::class.java).apply {
                                        // The restarted AuthActivity gets fresh view models and
                                        // reruns the currentUser check in onCreate, so it goes
                                        // straight to NewMainActivity if the registration left a
                                        // user signed in.
                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        // NO_HISTORY keeps the restarted activity out of the back
                                        // stack once the user navigates away from it.
                                        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                                    }
                                    finish()
                                    startActivity(recreateIntent)
                                },
                                onRegisterClicked = registerViewModel::onRegisterClicked
                            )
                        }

                        // onPopBack pops one entry; when reached from "login" this returns to it, and
                        // popping the start destination leaves the NavHost empty.
                        composable("forgot_password") {
                            // The view model outlives this route. Anything entered here stays in
                            // forgotPasswordState for the next visit unless onPopBack, called
                            // after the pop, changes it.
                            ForgotPassword(
                                state = forgotPasswordState,
                                focusManager = focusManager,
                                softwareKeyboardController = keyboardController,
                                onEmailChanged = forgotPasswordViewModel::onEmailChanged,
                                onPopBack = {
                                    navController.popBackStack()
                                    forgotPasswordViewModel.onPopBack()
                                },
                                onForgotPasswordClicked = forgotPasswordViewModel::onForgotPasswordClicked
                            )
                        }
                    }
                }
            }
        }
    }
}
