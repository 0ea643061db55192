/*
 * Shows the main screen: onCreate inflates the activity binding and sets its root as content, and
 * onResume adds nothing to the default.
 */
package beldeno.app.tabdeel.base

import beldeno.app.tabdeel.databinding.ActivityMainBinding

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
    }
}
