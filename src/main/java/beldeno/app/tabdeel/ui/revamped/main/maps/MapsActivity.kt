package beldeno.app.tabdeel.ui.revamped.main.maps

import android.os.Bundle

import base.BaseActivity

class MapsActivity: BaseActivity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

    }
}
