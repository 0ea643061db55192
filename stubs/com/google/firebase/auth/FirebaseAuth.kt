// Stand-in for Firebase Authentication (a sign-in service): accounts live in memory for the
// process; mails are only recorded. Only the members the app calls, plus two calls for tests.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.util.UUID

class FirebaseAuth private constructor() {
    private val accounts = HashMap<String, Pair<String, FirebaseUser>>() // email -> password, user

    var currentUser: FirebaseUser? = null
        private set

    /** Addresses a verification mail was sent to, in order (read by tests). */
    val verificationMails = mutableListOf<String>()

    /** Addresses a password reset mail was sent to, in order (read by tests). */
    val passwordResetMails = mutableListOf<String>()

    @Synchronized
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val key = email.trim().lowercase()
        return when {
            !EMAIL.matches(key) -> failure("The email address is badly formatted.")
            password.length < 6 ->
                failure("The given password is invalid. [ Password should be at least 6 characters ]")
            key in accounts -> failure("The email address is already in use by another account.")
            else -> {
                val uid = UUID.randomUUID().toString().replace("-", "").take(28)
                accounts[key] = password to FirebaseUser(uid, key)
                signedIn(accounts.getValue(key).second)
            }
        }
    }

    @Synchronized
    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val account = accounts[email.trim().lowercase()] ?: return failure(NO_USER)
        if (account.first != password) {
            return failure("The password is invalid or the user does not have a password.")
        }
        return signedIn(account.second)
    }

    @Synchronized
    fun sendPasswordResetEmail(email: String): Task<Void> {
        val key = email.trim().lowercase()
        if (key !in accounts) return failure(NO_USER)
        passwordResetMails.add(key)
        return Tasks.forResult(null)
    }

    @Synchronized
    fun signOut() {
        currentUser = null
    }

    @Synchronized
    internal fun delete(user: FirebaseUser) {
        accounts.remove(user.email)
        if (currentUser == user) currentUser = null
    }

    /** Test-only: the user clicks the link in the verification mail sent to [email]. */
    @Synchronized
    fun clickVerificationLink(email: String) {
        val key = email.trim().lowercase()
        check(key in verificationMails) { "no verification mail was sent to $email" }
        accounts.getValue(key).second.isEmailVerified = true
    }

    /** Test-only: forgets every account, mail and the signed-in user. */
    @Synchronized
    fun resetForTests() {
        accounts.clear()
        verificationMails.clear()
        passwordResetMails.clear()
        currentUser = null
    }

    private fun signedIn(user: FirebaseUser): Task<AuthResult> {
        currentUser = user
        return Tasks.forResult(object : AuthResult {})
    }

    /**
     * Every failure is a plain FirebaseException here; the real SDK fails with
     * FirebaseAuthException subclasses, such as FirebaseAuthUserCollisionException.
     */
    private fun <T> failure(message: String): Task<T> = Tasks.forException(FirebaseException(message))

    companion object {
        private const val NO_USER =
            "There is no user record corresponding to this identifier. The user may have been deleted."
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class FirebaseUser internal constructor(val uid: String, internal val email: String) {
    var isEmailVerified: Boolean = false
        internal set

    fun sendEmailVerification(): Task<Void> {
        synchronized(FirebaseAuth.getInstance()) { FirebaseAuth.getInstance().verificationMails.add(email) }
        return Tasks.forResult(null)
    }

    /** Deletes the account; a signed-in user is signed out. */
    fun delete(): Task<Void> {
        // This always succeeds here; the real delete can fail with
        // FirebaseAuthRecentLoginRequiredException after an old sign-in.
        FirebaseAuth.getInstance().delete(this)
        return Tasks.forResult(null)
    }
}

interface AuthResult
