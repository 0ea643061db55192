// Stand-in for Cloud Firestore (a server): an in-memory store for the app's tests and runs.
// Writes complete at once; snapshot listeners are called on the main looper after each write.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseFirestore private constructor() {
    private val collections = HashMap<String, LinkedHashMap<String, Map<String, Any?>>>()
    private val listeners = ArrayList<Registration>()

    private class Registration(val path: String, val listener: EventListener<DocumentSnapshot>)

    /** Test-only: writes to these collections are refused, as the server does without the rights. */
    val refusedCollections = mutableSetOf<String>()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    /** Test-only: drops every document, listener and refusal. */
    @Synchronized
    fun resetForTests() {
        collections.clear()
        listeners.clear()
        refusedCollections.clear()
    }

    @Synchronized
    internal fun read(collection: String, id: String): Map<String, Any?>? = collections[collection]?.get(id)

    @Synchronized
    internal fun readAll(collection: String): List<Pair<String, Map<String, Any?>>> =
        collections[collection]?.map { it.key to it.value }.orEmpty()

    /** Replaces the document's fields by [change] of the old ones (null: no document). */
    internal fun write(collection: String, id: String, change: (Map<String, Any?>?) -> Map<String, Any?>?): Task<Void> {
        val toTell = synchronized(this) {
            if (collection in refusedCollections) {
                return Tasks.forException(FirebaseFirestoreException("PERMISSION_DENIED: Missing or insufficient permissions."))
            }
            val docs = collections.getOrPut(collection) { LinkedHashMap() }
            val fields = try {
                change(docs[id])
            } catch (e: FirebaseFirestoreException) {
                return Tasks.forException(e)
            }
            if (fields == null) docs.remove(id) else docs[id] = fields
            listeners.filter { it.path == "$collection/$id" }
        }
        toTell.forEach { tell(collection, id, it) }
        return Tasks.forResult(null)
    }

    internal fun listen(collection: String, id: String, listener: EventListener<DocumentSnapshot>): ListenerRegistration {
        val registration = Registration("$collection/$id", listener)
        synchronized(this) { listeners.add(registration) }
        tell(collection, id, registration)
        return ListenerRegistration { synchronized(this) { listeners.remove(registration) } }
    }

    private fun tell(collection: String, id: String, registration: Registration) {
        Handler(Looper.getMainLooper()).post {
            if (synchronized(this) { registration in listeners }) {
                // The error argument is always null in this stub, whereas Firestore passes an
                // error, such as a denied read, to the listener.
                registration.listener.onEvent(DocumentSnapshot(id, read(collection, id)), null)
            }
        }
    }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}

open class Query internal constructor(
    internal val db: FirebaseFirestore,
    internal val path: String,
    private val filters: List<(Map<String, Any?>) -> Boolean> = emptyList(),
    private val orders: List<Pair<String, Direction>> = emptyList(),
    private val max: Long = Long.MAX_VALUE,
) {
    enum class Direction { ASCENDING, DESCENDING }

    private fun where(filter: (Map<String, Any?>) -> Boolean) = Query(db, path, filters + filter, orders, max)

    fun whereEqualTo(field: String, value: Any?): Query =
        ObjectMapper.encode(value).let { v -> where { field in it && it[field] == v } }

    fun whereNotEqualTo(field: String, value: Any?): Query =
        ObjectMapper.encode(value).let { v -> where { it[field] != null && it[field] != v } }

    fun whereArrayContains(field: String, value: Any): Query =
        ObjectMapper.encode(value).let { v -> where { (it[field] as? List<*>)?.contains(v) == true } }

    fun whereGreaterThan(field: String, value: Any): Query =
        ObjectMapper.encode(value).let { v -> where { (ObjectMapper.order(it[field], v) ?: 0) > 0 } }

    fun orderBy(field: String, direction: Direction): Query = Query(db, path, filters, orders + (field to direction), max)

    fun limit(limit: Long): Query = Query(db, path, filters, orders, limit)

    fun get(): Task<QuerySnapshot> {
        // Sorted by id, then by each orderBy field from the last to the first (stable sorts).
        var docs = db.readAll(path).filter { doc -> filters.all { it(doc.second) } }.sortedBy { it.first }
        // Ties keep ascending id order even for a DESCENDING field, unlike Firestore, whose
        // implicit id order follows the direction of the last orderBy.
        for ((field, direction) in orders.asReversed()) {
            val sign = if (direction == Direction.ASCENDING) 1 else -1
            // Values of different types compare as equal here, whereas Firestore orders them by a
            // fixed type order, numbers before strings.
            docs = docs.filter { field in it.second }
                .sortedWith { a, b -> sign * (ObjectMapper.order(a.second[field], b.second[field]) ?: 0) }
        }
        return Tasks.forResult(QuerySnapshot(docs.take(minOf(max, Int.MAX_VALUE.toLong()).toInt())
            .map { QueryDocumentSnapshot(it.first, it.second) }))
    }
}

class CollectionReference internal constructor(db: FirebaseFirestore, path: String) : Query(db, path) {
    fun document(): DocumentReference = document((1..20).map { ID_CHARS.random() }.joinToString(""))

    fun document(documentPath: String): DocumentReference = DocumentReference(db, path, documentPath)

    /**
     * The Task of set is dropped, so a refused collection still gives a succeeded Task here,
     * unlike Firestore, whose add fails with the write.
     */
    fun add(data: Any): Task<DocumentReference> = document().let { ref -> ref.set(data); Tasks.forResult(ref) }

    private companion object {
        const val ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    }
}

class DocumentReference internal constructor(
    private val db: FirebaseFirestore,
    private val collection: String,
    val id: String,
) {
    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(id, db.read(collection, id)))

    @Suppress("UNCHECKED_CAST")
    fun set(data: Any): Task<Void> =
        db.write(collection, id) { old -> fields(ObjectMapper.encode(data) as Map<String, Any?>, old) }

    /**
     * Keys are stored as given, so a dotted key becomes one flat field, unlike Firestore, where
     * update reads dots as paths into nested maps.
     */
    fun update(data: Map<String, Any>): Task<Void> = db.write(collection, id) { old ->
        HashMap(old ?: throw FirebaseFirestoreException("NOT_FOUND: No document to update: $collection/$id"))
            .apply { putAll(fields(data, old)) }
    }

    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> {
        val data = HashMap<String, Any?>().apply { put(field, value) }
        moreFieldsAndValues.toList().chunked(2).forEach { data[it[0] as String] = it[1] }
        @Suppress("UNCHECKED_CAST")
        return update(data as Map<String, Any>)
    }

    fun delete(): Task<Void> = db.write(collection, id) { null }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        db.listen(collection, id, listener)

    private fun fields(data: Map<String, Any?>, old: Map<String, Any?>?): Map<String, Any?> =
        data.mapValuesTo(HashMap()) { (key, value) ->
            if (value is FieldValue) value.transform(old?.get(key)) else ObjectMapper.encode(value)
        }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}
