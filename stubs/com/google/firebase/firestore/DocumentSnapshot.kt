// Stand-in for Cloud Firestore (a server): the snapshots its in-memory store hands out.
package com.google.firebase.firestore

open class DocumentSnapshot internal constructor(val id: String, private val fields: Map<String, Any?>?) {
    fun exists(): Boolean = fields != null

    @Suppress("UNCHECKED_CAST")
    val data: Map<String, Any>?
        get() = fields?.let { HashMap(it) as Map<String, Any> }

    fun getString(field: String): String? = fields?.get(field) as String?

    open fun <T> toObject(valueType: Class<T>): T? = fields?.let { ObjectMapper.toObject(it, valueType) }
}

class QueryDocumentSnapshot internal constructor(id: String, fields: Map<String, Any?>) : DocumentSnapshot(id, fields) {
    override fun <T> toObject(valueType: Class<T>): T = super.toObject(valueType)!!
}

class QuerySnapshot internal constructor(private val snapshots: List<QueryDocumentSnapshot>) :
    Iterable<QueryDocumentSnapshot> {
    val documents: List<DocumentSnapshot> get() = snapshots

    override fun iterator(): Iterator<QueryDocumentSnapshot> = snapshots.iterator()

    fun <T> toObjects(clazz: Class<T>): List<T> = snapshots.map { it.toObject(clazz) }
}
