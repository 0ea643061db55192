/*
 * An Android activity whose onCreate only calls the base implementation and sets no content.
 */
package beldeno.app.tabdeel.ui.revamped.main.maps

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class MapsActivity: AppCompatActivity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

    }
}
