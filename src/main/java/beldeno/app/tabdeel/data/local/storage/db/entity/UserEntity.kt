/*
 * Room table named USER with one row per userId.
 */
package beldeno.app.tabdeel.data.local.storage.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every column except userId is nullable and defaults to null, so a row can start from the id
 * alone.
 */
@Entity(tableName = "USER")
data class UserEntity(
    @PrimaryKey var userId: String,
    var name: String? = null,
    var email: String? = null,
    var userImage: String? = null,
    var city: String? = null,
    var country: String? = null,
    var currency: String? = null,
    var superLikesLimit: Int? = null,
    var invitationCode: String? = null
)
