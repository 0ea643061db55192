/*
 * Converts a Firestore Timestamp into a time-of-day string, and maps a cached product entity back
 * into the Product model.
 */
package beldeno.app.tabdeel.utils

import beldeno.app.tabdeel.data.local.storage.db.entity.CachedProduct
import beldeno.app.tabdeel.model.product.Product

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import com.google.firebase.Timestamp

fun Timestamp.formatToTimeString(): String {

    // Builds epoch milliseconds, and integer division drops the sub-millisecond part: seconds=10
    // and nanoseconds=500,000,000 gives 10,500 ms.
    val date= Date(seconds *1000 + nanoseconds /1000000)
    // Only the clock time is kept, for example "3:05 PM", so two different days with the same time
    // give the same string.
    val sdf = SimpleDateFormat("h:mm a", Locale.getDefault())
    return  sdf.format(date)
}

fun	CachedProduct.toProduct():Product{
   return  Product(this.id,
      this.title,
      this.description,
      this.description,
      this.ownerId,
      this.userImage,
      this.city,
      this.userName,
      this.country,
      this.price,
      this.likes,
      this.isLive,
      this.blockedBySystem,
      this.priceRange,
      false,
      Timestamp(Date(this.timestamp)))
}
