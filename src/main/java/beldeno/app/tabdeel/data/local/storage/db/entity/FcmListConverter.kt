package beldeno.app.tabdeel.data.local.storage.db.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room picks a converter by exact type, so List<String> uses the comma pair and ArrayList<String>
 * uses the JSON pair.
 */
class FcmListConverter {
    @TypeConverter
    fun fromListOfString(string: String): List<String> {
        // Each item is trimmed after the split, so spaces around items are lost; an empty string
        // is the empty list that toString stores.
        return if (string.isEmpty()) emptyList() else string.split(",").map { it.trim() }
    }

    @TypeConverter
    fun fromString(value: String?): ArrayList<String>? {
        val listType = object : TypeToken<ArrayList<String>>() {}.type
        // Gson returns null for null or empty input.
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(list: ArrayList<String>?): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun toString(list: List<String>): String {
        // Items holding a comma come back split apart, so a round trip keeps the list only when no
        // item contains a comma.
        return list.joinToString(",")
    }
}
