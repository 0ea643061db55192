package beldeno.app.tabdeel.model.product

import java.util.Date

import o9.r_2

import wa.k_2

/**
 * Every field has a default, so an instance can be built with no arguments. Timestamp defaults to
 * when the object is built, and live starts false rather than null.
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

    @field:k_2
    val selected: Boolean = false,
    val timestamp: r_2 = r_2(Date())
)
