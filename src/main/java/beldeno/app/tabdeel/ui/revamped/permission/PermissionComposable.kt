/*
 * Draws a full-screen white permission prompt: a blue-tinted image, a bold title and a description
 * stacked in a centered column, with a wide blue button pinned to the bottom that passes taps to
 * the caller's onClick. The text, drawable and click action all come in as parameters, so the
 * composable keeps no state. The location and GPS functions below call it with fixed English
 * texts, their own drawables and an empty click handler.
 */
package beldeno.app.tabdeel.ui.revamped.permission

import beldeno.app.tabdeel.R

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun PermissionUi(
    @DrawableRes image: Int,
    title: String,
    description: String,
    buttonText: String,
    onClick: () -> Unit
) {
    // A Box lets the column and the button each take their own alignment; they share the same
    // space, so a tall description can run beneath the button.
    Box(modifier = Modifier.background(Color.White).fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With the column's 32dp vertical padding, this leaves 64dp above the image.
            Spacer(modifier = Modifier.height(32.dp))
            // A null contentDescription makes accessibility services skip the image, and the tint
            // paints every visible pixel of the drawable blue, whatever its own colors.
            Image(
                painter = painterResource(id = image),
                contentDescription = null,
                modifier = Modifier.size(200.dp),
                colorFilter = ColorFilter.tint(Color.Blue)
            )
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = title,
                style = MaterialTheme.typography.titleLarge,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Serif,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = description,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
                fontFamily = FontFamily.Serif,
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(32.dp))
        }
        // The button takes 85% of the box width; because padding comes before height, it is laid
        // out 76dp tall, with a 60dp button sitting 16dp above the bottom edge.
        val customBlueColor = Color.Blue

        // Pinned to the bottom of the screen, below the centered content
        Button(
            onClick = { onClick() },
            modifier = Modifier
                .fillMaxWidth(0.85f)
                .padding(bottom = 16.dp)
                .height(60.dp).align(Alignment.BottomCenter),
            colors = ButtonDefaults.buttonColors(containerColor = customBlueColor)
        ) {
            // No color is set here, so the label uses the button's default content color.
            Text(
                text = buttonText,
                modifier = Modifier,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Serif
            )
        }
    }
}

@Composable
fun LocationPreview() {
    // PermissionUi already fills the whole screen, so this column only wraps its single child.
    Column(modifier = Modifier.fillMaxSize()) {
        PermissionUi(
            image = R.drawable.location_svgrepo_com__1_,
            title = "Let's Explore Together!",
            description = " Help us show you nearby features and services by allowing Tabdeel to access your location. We promise to use it responsibly!",
            buttonText = "Allow Location Access",
            onClick = { }
        )
    }
}

@Composable
fun GpsPreview() {
    Column(modifier = Modifier.fillMaxSize()) {
        PermissionUi(
            image = R.drawable.gps_svgrepo_com,
            title = "Enable GPS for a Better Experience",
            description = "Find Your Perfect Bite. Enable GPS",
            buttonText = "Proceed",
            onClick = { }
        )
    }
}
