/*
 * Signs the user in anonymously with the auth instance from BaseActivity when the button is
 * pressed. Success opens MainActivity as the only screen of a new task, and failure shows the
 * error text in a long toast.
 */
package com.belrarix.removebg.screens.login

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import com.belrarix.removebg.R
import com.belrarix.removebg.screens.main.MainActivity
import unnamed.BaseActivity

/**
 * Sign-in screen; a signed-in user goes on to the main screen.
 */
class LoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        findViewById<Button>(R.id.sign_in).setOnClickListener {
            // The listener is tied to this activity and is removed when the activity stops, so a
            // late result does not act on it.
            auth.signInAnonymously().addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    startActivity(Intent(this, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    finish()
                } else {
                    Toast.makeText(this, task.exception?.message ?: task.exception.toString(), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /** This is the sign-in screen itself, so it never sends the user to sign in. */
    override fun checkAuth() {
    }
}
