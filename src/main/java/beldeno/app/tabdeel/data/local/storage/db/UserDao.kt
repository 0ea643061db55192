/*
 * Room access to the users table, which UserLocalRepo writes with REPLACE and reads either once or
 * as an updating Flow. clearUserData wipes every row.
 */
package beldeno.app.tabdeel.data.local.storage.db

import beldeno.app.tabdeel.data.local.storage.db.entity.UserEntity
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(userEntity: UserEntity)

    /**
     * The return type is non-null, so a missing row cannot come back as null. Callers must catch
     * the resulting exception, as UserLocalRepo does.
     */
    @Throws(Exception::class)
    @Query("select * from users where id=:id")
    suspend fun getUser(id: String?): UserEntity

    /**
     * Re-emits whenever the users table changes; null while no row has the id.
     */
    @Query("select * from users where id=:id")
    fun observeUser(id: String): Flow<UserEntity?>

    @Query("Delete From users")
    suspend fun clearUserData()
}
