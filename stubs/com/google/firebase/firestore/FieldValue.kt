// Stand-in for Cloud Firestore (a server): the value types, the @Exclude mark and the error of its
// in-memory store.
package com.google.firebase.firestore

import com.google.firebase.FirebaseException

class FieldValue private constructor(internal val transform: (Any?) -> Any?) {
    companion object {
        @JvmStatic
        fun arrayUnion(vararg elements: Any): FieldValue = FieldValue { old ->
            val list = (old as? List<*>)?.toMutableList() ?: mutableListOf()
            elements.map(ObjectMapper::encode).forEach { if (it !in list) list.add(it) }
            list
        }

        /**
         * A Double field is truncated to Long here (2.5 + 1 gives 3), unlike Firestore, which adds
         * in floating point (3.5).
         */
        @JvmStatic
        fun increment(l: Long): FieldValue = FieldValue { old -> if (old is Number) old.toLong() + l else l }
    }
}

data class GeoPoint(val latitude: Double, val longitude: Double)

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.FUNCTION)
annotation class Exclude

class FirebaseFirestoreException internal constructor(message: String) : FirebaseException(message)
