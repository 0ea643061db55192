// Stand-in for Cloud Firestore (a server): turns the app's objects into the in-memory store's
// maps and back, by their Kotlin properties (enums as names, @Exclude ones skipped).
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import java.util.Date
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.KVisibility
import kotlin.reflect.full.isSubclassOf
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.full.starProjectedType
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaGetter

internal object ObjectMapper {
    /**
     * Arrays are stored as lists here, whereas Firestore's mapper refuses to serialize arrays and
     * asks for lists.
     */
    fun encode(value: Any?): Any? = when (value) {
        null, is String, is Boolean, is Long, is Double, is Timestamp, is GeoPoint, is FieldValue -> value
        is Int, is Short, is Byte -> (value as Number).toLong()
        is Float -> value.toDouble()
        is Enum<*> -> value.name
        is Date -> Timestamp(value)
        is Map<*, *> -> value.entries.associateTo(HashMap<String, Any?>()) { it.key.toString() to encode(it.value) }
        is Iterable<*> -> value.map(::encode)
        is Array<*> -> value.map(::encode)
        else -> value::class.memberProperties.filter { it.visibility == KVisibility.PUBLIC && !excluded(it) }
            .associateTo(HashMap<String, Any?>()) { it.name to encode(it.getter.call(value)) }
    }

    private fun excluded(property: KProperty<*>) =
        property.javaGetter?.isAnnotationPresent(Exclude::class.java) == true ||
            property.javaField?.isAnnotationPresent(Exclude::class.java) == true

    @Suppress("UNCHECKED_CAST")
    fun <T> toObject(fields: Map<String, Any?>, clazz: Class<T>): T =
        decode(fields, (clazz as Class<Any>).kotlin.starProjectedType) as T

    @Suppress("UNCHECKED_CAST")
    private fun decode(value: Any?, type: KType?): Any? {
        val k = type?.classifier as? KClass<*> ?: return value
        return when {
            value is Map<*, *> && !k.isSubclassOf(Map::class) -> {
                val map = value as Map<String, Any?>
                // The object is built through its primary constructor from the present fields,
                // unlike Firestore's mapper, which needs a no-argument constructor and sets
                // properties afterwards.
                val ctor = k.primaryConstructor ?: k.constructors.first { c -> c.parameters.all { it.isOptional } }
                ctor.isAccessible = true
                ctor.callBy(ctor.parameters.filter { map[it.name] != null || (it.name in map && it.type.isMarkedNullable) }
                    .associateWith { decode(map[it.name], it.type) })
            }
            value is List<*> && k.isSubclassOf(Iterable::class) -> value.map { decode(it, type.arguments.firstOrNull()?.type) }
            value is String && k.java.isEnum -> k.java.enumConstants.first { (it as Enum<*>).name == value }
            value is Number -> when (k) {
                Int::class -> value.toInt()
                Long::class -> value.toLong()
                Double::class -> value.toDouble()
                Float::class -> value.toFloat()
                else -> value
            }
            else -> value
        }
    }

    /** Firestore's order within one type: numbers by value, other values by their own order. */
    @Suppress("UNCHECKED_CAST")
    fun order(a: Any?, b: Any?): Int? = when {
        a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
        a is Comparable<*> && b != null && a::class == b::class -> (a as Comparable<Any>).compareTo(b)
        else -> null
    }
}
