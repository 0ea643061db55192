/*
 * Describes a product listing with its owner, location, price and likes, shaped for mapping to and
 * from Firestore documents. Every property has a default, so Kotlin generates the no-argument
 * constructor that Firestore's object mapper needs.
 */
package beldeno.app.tabdeel.model.product

import java.util.Date

import com.google.firebase.Timestamp

import com.google.firebase.firestore.Exclude

/**
 * selected is marked with Firestore's Exclude annotation on its field. timestamp defaults to the
 * moment this object is constructed.
 */
data class Product(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val ownerId: String? = null,
    val userImage: String? = null,
    val city: String? = null,
    val userName: String? = null,
    val country: String? = null,
    val price: Double? = null,
    val likes: List<String>? = null,
    val live: Boolean? = false,
    val blockedBySystem: Boolean? = null,
    val priceRange: String? = null,

    @field:Exclude
    val selected: Boolean = false,
    val timestamp: Timestamp = Timestamp(Date())
)
