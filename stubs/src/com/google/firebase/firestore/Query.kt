// Stand-in for Cloud Firestore's references, queries and snapshots (com.google.firebase:firebase-firestore), not the real library.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import stubs.local.doneTask
import stubs.local.taskOf

/** A query over the documents directly inside one collection; each call returns a narrowed copy. */
open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    private val filters: List<(Map<String, Any?>) -> Boolean> = emptyList(),
    private val orders: List<Pair<String, Direction>> = emptyList(),
    private val limit: Long? = null,
    private val after: DocumentSnapshot? = null,
) {
    enum class Direction { ASCENDING, DESCENDING }

    init {
        require(collectionPath.split('/').size % 2 == 1) {
            "Invalid collection reference. Collection references must have an odd number of segments, but $collectionPath has ${collectionPath.split('/').size}"
        }
    }

    fun whereEqualTo(field: String, value: Any?): Query {
        val wanted = DocumentMapper.encode(value)
        return where { DocumentMapper.valuesEqual(DocumentMapper.getPath(it, field), wanted) }
    }

    /**
     * In this stub an empty list is accepted and matches nothing. Firestore throws
     * IllegalArgumentException for an empty 'in' list and also caps how many values it may hold.
     */
    fun whereIn(field: String, values: List<Any?>): Query {
        val wanted = values.map { DocumentMapper.encode(it) }
        return where { data -> DocumentMapper.getPath(data, field).let { v -> wanted.any { DocumentMapper.valuesEqual(v, it) } } }
    }

    fun whereArrayContains(field: String, value: Any?): Query = whereArrayContainsAny(field, listOf(value))

    /**
     * Like whereIn, this stub has no check for an empty or oversized list, unlike Firestore, which
     * throws for both.
     */
    fun whereArrayContainsAny(field: String, values: List<Any?>): Query {
        val wanted = values.map { DocumentMapper.encode(it) }
        return where { data ->
            (DocumentMapper.getPath(data, field) as? List<*>).orEmpty()
                .any { element -> wanted.any { DocumentMapper.valuesEqual(element, it) } }
        }
    }

    fun whereGreaterThanOrEqualTo(field: String, value: Any): Query {
        val bound = DocumentMapper.encode(value)
        return where {
            val v = DocumentMapper.getPath(it, field)
            DocumentMapper.rank(v) == DocumentMapper.rank(bound) && DocumentMapper.compareValues(v, bound) >= 0
        }
    }

    fun orderBy(field: String, direction: Direction = Direction.ASCENDING): Query =
        copy(orders = orders + (field to direction))

    /**
     * Firestore throws IllegalArgumentException here unless the limit is positive. In this stub 0
     * gives an empty result, and a negative value fails only when the query runs, in take().
     */
    fun limit(limit: Long): Query = copy(limit = limit)

    /** Starts after [snapshot] in this query's order (its field values as read, then its id). */
    fun startAfter(snapshot: DocumentSnapshot): Query = copy(after = snapshot)

    fun get(): Task<QuerySnapshot> = taskOf { snapshot() }

    fun count(): AggregateQuery = AggregateQuery(this)

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        firestore.watch({ snapshot() }, { s -> s.documents.map { it.reference.path to it.stored } }, listener)

    internal fun snapshot(): QuerySnapshot {
        var found = firestore.list(collectionPath).filter { (_, data) -> filters.all { it(data) } }
        found = found.filter { (_, data) -> orders.all { DocumentMapper.getPath(data, it.first) !== DocumentMapper.Absent } }
        val order = Comparator<Pair<String, Map<String, Any?>>> { a, b ->
            for ((field, direction) in orders) {
                val c = DocumentMapper.compareValues(DocumentMapper.getPath(a.second, field), DocumentMapper.getPath(b.second, field))
                if (c != 0) return@Comparator if (direction == Direction.DESCENDING) -c else c
            }
            if (orders.lastOrNull()?.second == Direction.DESCENDING) b.first.compareTo(a.first) else a.first.compareTo(b.first)
        }
        found = found.sortedWith(order)
        // A cursor snapshot of a missing document is compared as empty data in this stub.
        // Firestore throws when startAfter is given a snapshot of a document that does not exist.
        after?.let { cursor ->
            val at = cursor.reference.path to cursor.stored.orEmpty()
            found = found.filter { order.compare(it, at) > 0 }
        }
        limit?.let { found = found.take(it.toInt()) }
        return QuerySnapshot(found.map { (path, data) -> DocumentSnapshot(DocumentReference(firestore, path), data) })
    }

    private fun where(filter: (Map<String, Any?>) -> Boolean): Query = copy(filters = filters + filter)

    private fun copy(
        filters: List<(Map<String, Any?>) -> Boolean> = this.filters,
        orders: List<Pair<String, Direction>> = this.orders,
        limit: Long? = this.limit,
        after: DocumentSnapshot? = this.after,
    ): Query = Query(firestore, collectionPath, filters, orders, limit, after)
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) : Query(firestore, path) {
    val id: String get() = collectionPath.substringAfterLast('/')
    val path: String get() = collectionPath

    /** A new document with an automatic 20-character id. */
    fun document(): DocumentReference =
        document((1..20).map { AUTO_ID_CHARS[random.nextInt(AUTO_ID_CHARS.length)] }.joinToString(""))

    fun document(documentPath: String): DocumentReference =
        DocumentReference(firestore, "$collectionPath/${trimPath(documentPath)}")

    private companion object {
        const val AUTO_ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        val random = java.security.SecureRandom()
    }
}

class DocumentReference internal constructor(internal val firestore: FirebaseFirestore, val path: String) {
    init {
        require(path.split('/').size % 2 == 0) {
            "Invalid document reference. Document references must have an even number of segments, but $path has ${path.split('/').size}"
        }
    }

    val id: String get() = path.substringAfterLast('/')
    val parent: CollectionReference get() = CollectionReference(firestore, path.substringBeforeLast('/'))

    fun collection(collectionPath: String): CollectionReference =
        CollectionReference(firestore, "$path/${trimPath(collectionPath)}")

    fun get(): Task<DocumentSnapshot> = taskOf { snapshot() }

    fun set(data: Any): Task<Void> = write(Write.set(path, data, null))

    fun set(data: Any, options: SetOptions): Task<Void> = write(Write.set(path, data, options))

    /** Fails with NOT_FOUND when the document does not exist. */
    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> =
        write(Write.update(path, Write.pairs(field, value, moreFieldsAndValues)))

    fun update(data: Map<String, Any?>): Task<Void> = write(Write.update(path, data))

    /** Removes this document (not its subcollections); a missing document is no error. */
    fun delete(): Task<Void> = write(Write(path) { null })

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        firestore.watch({ snapshot() }, { it.stored }, listener)

    internal fun snapshot(): DocumentSnapshot = DocumentSnapshot(this, firestore.read(path))

    private fun write(write: Write): Task<Void> = doneTask { firestore.commit(listOf(write)) }

    override fun equals(other: Any?): Boolean = other is DocumentReference && other.path == path

    override fun hashCode(): Int = path.hashCode()

    override fun toString(): String = "DocumentReference($path)"
}

class AggregateQuery internal constructor(val query: Query) {
    fun get(source: AggregateSource): Task<AggregateQuerySnapshot> =
        taskOf { AggregateQuerySnapshot(this, query.snapshot().size().toLong()) }
}

class AggregateQuerySnapshot internal constructor(val query: AggregateQuery, val count: Long)

open class DocumentSnapshot internal constructor(val reference: DocumentReference, internal val stored: Map<String, Any?>?) {
    val id: String get() = reference.id

    fun exists(): Boolean = stored != null

    @Suppress("UNCHECKED_CAST")
    val data: Map<String, Any>? get() = stored?.let { LinkedHashMap(it) as Map<String, Any> }

    /** A field's value (dots reach into maps); dates come back as [com.google.firebase.Timestamp], numbers as Long or Double. */
    operator fun get(field: String): Any? = stored?.let { DocumentMapper.getPath(it, field) }?.takeIf { it !== DocumentMapper.Absent }

    fun getString(field: String): String? = get(field) as String?

    fun getLong(field: String): Long? = (get(field) as Number?)?.toLong()

    fun getBoolean(field: String): Boolean? = get(field) as Boolean?

    /** The document as an instance of [valueType] (see [DocumentMapper]); null when the document does not exist. */
    fun <T> toObject(valueType: Class<T>): T? = stored?.let { DocumentMapper.toObject(it, valueType) }
}

/**
 * Unlike Firestore's QuerySnapshot, this one is not Iterable and holds plain DocumentSnapshots
 * rather than QueryDocumentSnapshots.
 */
class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) {
    val isEmpty: Boolean get() = documents.isEmpty()

    fun size(): Int = documents.size

    fun <T> toObjects(clazz: Class<T>): List<T> = documents.map { it.toObject(clazz)!! }
}
