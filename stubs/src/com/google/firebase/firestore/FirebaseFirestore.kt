// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), not the real library:
// a small document store in this process's memory, one per process.
package com.google.firebase.firestore

import stubs.local.PerApp
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import stubs.local.taskOf
import java.util.TreeMap

class FirebaseFirestore private constructor() {
    private val lock = Any()
    private val documents = TreeMap<String, Map<String, Any?>>()
    private val watches = mutableListOf<Watch<*>>()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, trimPath(collectionPath))

    fun document(documentPath: String): DocumentReference = DocumentReference(this, trimPath(documentPath))

    /** Runs [updateFunction] with the store locked and applies its writes all together, or none if it throws. */
    fun <TResult> runTransaction(updateFunction: Transaction.Function<TResult>): Task<TResult> = taskOf {
        // Firestore runs the update function on a background thread and may run it again when
        // documents it read change before the commit. This stub runs it once, on the calling
        // thread, holding the store lock for the whole call.
        synchronized(lock) {
            val transaction = Transaction()
            val result = updateFunction.apply(transaction)
            commit(transaction.writes)
            result
        }
    }

    internal fun read(path: String): Map<String, Any?>? = synchronized(lock) { documents[path] }

    /** The documents directly inside a collection, as (path, data), in path order. */
    internal fun list(collectionPath: String): List<Pair<String, Map<String, Any?>>> = synchronized(lock) {
        val prefix = "$collectionPath/"
        documents.subMap(prefix, "$prefix\uffff").entries
            .filter { it.key.indexOf('/', prefix.length) < 0 }
            .map { it.key to it.value }
    }

    internal fun commit(writes: List<Write>) = synchronized(lock) {
        val staged = LinkedHashMap<String, Map<String, Any?>?>()
        for (write in writes) {
            staged[write.path] = write.apply(if (staged.containsKey(write.path)) staged[write.path] else documents[write.path])
        }
        staged.forEach { (path, data) -> if (data == null) documents.remove(path) else documents[path] = data }
        watches.toList().forEach { it.check() }
    }

    internal fun <T> watch(snapshot: () -> T, key: (T) -> Any?, listener: EventListener<T>): ListenerRegistration =
        synchronized(lock) { Watch(snapshot, key, listener).also { watches += it; it.check() } }

    /** A snapshot listener: told the current state at once, then each time that state changes, on the main looper. */
    private inner class Watch<T>(
        private val snapshot: () -> T,
        private val key: (T) -> Any?,
        private val listener: EventListener<T>,
    ) : ListenerRegistration {
        private var fired = false
        private var last: Any? = null

        @Volatile
        private var active = true

        fun check() {
            val value = snapshot()
            val current = key(value)
            if (fired && current == last) return
            fired = true
            last = current
            Handler(Looper.getMainLooper()).post { if (active) listener.onEvent(value, null) }
        }

        override fun remove() {
            active = false
            synchronized(lock) { watches.remove(this) }
        }
    }

    companion object {
        private val shared = PerApp { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared.get()
    }
}

class Transaction internal constructor() {
    internal val writes = mutableListOf<Write>()

    /**
     * Firestore throws when a read follows a write in the same transaction. This stub allows it,
     * and the read shows the stored document rather than the transaction's pending writes.
     */
    fun get(documentRef: DocumentReference): DocumentSnapshot = documentRef.snapshot()

    fun set(documentRef: DocumentReference, data: Any): Transaction = add(Write.set(documentRef.path, data, null))

    fun set(documentRef: DocumentReference, data: Any, options: SetOptions): Transaction =
        add(Write.set(documentRef.path, data, options))

    fun update(documentRef: DocumentReference, field: String, value: Any?, vararg moreFieldsAndValues: Any?): Transaction =
        add(Write.update(documentRef.path, Write.pairs(field, value, moreFieldsAndValues)))

    fun update(documentRef: DocumentReference, data: Map<String, Any?>): Transaction =
        add(Write.update(documentRef.path, data))

    fun delete(documentRef: DocumentReference): Transaction = add(Write(documentRef.path) { null })

    private fun add(write: Write): Transaction = apply { writes += write }

    fun interface Function<TResult> {
        fun apply(transaction: Transaction): TResult
    }
}

/** One change to one document: the new data computed from the current one (null: no document). */
internal class Write(val path: String, val apply: (Map<String, Any?>?) -> Map<String, Any?>?) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun set(path: String, data: Any, options: SetOptions?): Write {
            val new = DocumentMapper.encodeDocument(data)
            val fields = options?.fields
            fields?.forEach {
                require(DocumentMapper.getPath(new, it) !== DocumentMapper.Absent) {
                    "Field '$it' is specified in your field mask but missing from your input data."
                }
            }
            return Write(path) { current ->
                when {
                    options == null -> DocumentMapper.resolve(new, null) as Map<String, Any?>
                    fields == null -> DocumentMapper.merge(current, new)
                    else -> LinkedHashMap(current.orEmpty()).apply {
                        fields.forEach { DocumentMapper.setPath(this, it, DocumentMapper.getPath(new, it), current) }
                    }
                }
            }
        }

        fun update(path: String, data: Map<String, Any?>): Write {
            val new = data.mapValues { DocumentMapper.encode(it.value) }
            return Write(path) { current ->
                current ?: throw FirebaseFirestoreException(
                    "No document to update: $path",
                    FirebaseFirestoreException.Code.NOT_FOUND,
                )
                LinkedHashMap(current).apply { new.forEach { (field, value) -> DocumentMapper.setPath(this, field, value, current) } }
            }
        }

        fun pairs(field: String, value: Any?, more: Array<out Any?>): Map<String, Any?> {
            require(more.size % 2 == 0) { "Missing value in call to update(). There must be an even number of arguments that alternate between field names and values" }
            return linkedMapOf(field to value).apply { more.toList().chunked(2).forEach { put(it[0] as String, it[1]) } }
        }
    }
}

class SetOptions private constructor(internal val fields: List<String>?) {
    companion object {
        @JvmStatic
        fun merge(): SetOptions = SetOptions(null)

        @JvmStatic
        fun mergeFields(vararg fields: String): SetOptions = SetOptions(fields.toList())
    }
}

/**
 * Only arrayUnion exists in this stub. The library's FieldValue also offers delete,
 * serverTimestamp, increment and arrayRemove.
 */
abstract class FieldValue internal constructor() {
    internal class ArrayUnion(val elements: List<Any?>) : FieldValue()

    companion object {
        /** Adds each element the stored array does not hold yet (an absent field counts as an empty array). */
        @JvmStatic
        fun arrayUnion(vararg elements: Any?): FieldValue = ArrayUnion(elements.map { DocumentMapper.encode(it) })
    }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException(detailMessage: String, val code: Code) : FirebaseException(detailMessage) {
    /**
     * The library's Code lists every status (OK, CANCELLED, PERMISSION_DENIED and the rest); this
     * stub has only NOT_FOUND.
     */
    enum class Code { NOT_FOUND }
}

enum class AggregateSource { SERVER }

/** Marks a model whose stored documents may hold fields the class lacks (which are skipped either way here). */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreExtraProperties

internal fun trimPath(path: String): String = path.trim('/')
