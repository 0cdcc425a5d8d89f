// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), not the real library.
// Objects are files under the folder `genzart.storage.dir` (default <java.io.tmpdir>/genzart-storage);
// their download URLs are <LocalHost.baseUrl>/storage/<object path>, which the local backend serves.
package com.google.firebase.storage

import stubs.local.PerApp
import android.net.Uri
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import stubs.local.LocalHost
import stubs.local.appContext
import stubs.local.doneTask
import stubs.local.taskOf
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.concurrent.Executor

class FirebaseStorage private constructor() {
    val reference: StorageReference get() = StorageReference(this, "")

    /**
     * The object a URL names: `gs://<bucket>/<path>`, or a download URL of this stand-in
     * (any http(s) URL whose path holds `/storage/<path>`).
     */
    fun getReferenceFromUrl(fullUrl: String): StorageReference {
        val uri = Uri.parse(fullUrl)
        val path = when (uri.scheme) {
            "gs" -> uri.path
            "http", "https" -> uri.path?.substringAfter("/storage/", "")
            else -> null
        }
        require(!path.isNullOrBlank()) { "The storage Uri could not be parsed." }
        return reference.child(path)
    }

    internal fun file(path: String): File = File(
        System.getProperty("genzart.storage.dir") ?: File(System.getProperty("java.io.tmpdir"), "genzart-storage").path,
        path,
    )

    companion object {
        private val shared = PerApp { FirebaseStorage() }

        @JvmStatic
        fun getInstance(): FirebaseStorage = shared.get()
    }
}

class StorageReference internal constructor(val storage: FirebaseStorage, path: String) {
    private val objectPath = path.split('/').filter { it.isNotEmpty() }.joinToString("/")

    val path: String get() = "/$objectPath"
    val name: String get() = objectPath.substringAfterLast('/')

    fun child(pathString: String): StorageReference = StorageReference(storage, "$objectPath/$pathString")

    /** Stores the bytes of a file:// or content:// Uri (or a plain file path) under this reference. */
    fun putFile(uri: Uri): UploadTask = upload {
        if (uri.scheme == null || uri.scheme == "file") {
            FileInputStream(uri.path!!)
        } else {
            checkNotNull(appContext()?.contentResolver?.openInputStream(uri)) { "Cannot open $uri" }
        }
    }

    fun putStream(stream: InputStream): UploadTask = upload { stream }

    /** <LocalHost.baseUrl>/storage/<object path>; fails when no object is stored here. */
    val downloadUrl: Task<Uri>
        get() = taskOf {
            existing()
            Uri.parse(LocalHost.baseUrl + "/storage/" + objectPath.split('/').joinToString("/") { Uri.encode(it) })
        }

    fun delete(): Task<Void> = doneTask { existing().delete() }

    private fun existing(): File = storage.file(objectPath).takeIf { it.isFile }
        ?: throw StorageException("Object does not exist at location.", StorageException.ERROR_OBJECT_NOT_FOUND)

    private fun upload(open: () -> InputStream): UploadTask = UploadTask(
        taskOf {
            require(objectPath.isNotEmpty()) { "Cannot upload to the root reference." }
            val target = storage.file(objectPath)
            target.parentFile?.mkdirs()
            val size = open().use { input -> target.outputStream().use { input.copyTo(it) } }
            UploadTask.TaskSnapshot(this, StorageMetadata(this, size), size, size)
        },
    )

    override fun equals(other: Any?): Boolean = other is StorageReference && other.objectPath == objectPath

    override fun hashCode(): Int = objectPath.hashCode()

    override fun toString(): String = "gs://genzart.local/$objectPath"
}

class StorageMetadata internal constructor(val reference: StorageReference?, val sizeBytes: Long) {
    val path: String get() = reference?.path.orEmpty()
    val name: String? get() = reference?.name
}

/** An upload, run at once; behaves as the Play Services task it wraps. */
class UploadTask internal constructor(private val task: Task<TaskSnapshot>) : Task<UploadTask.TaskSnapshot>() {

    /**
     * The library's UploadTask is a StorageTask that also offers pause, resume, cancel and
     * progress listeners. This one only forwards the plain Task methods to the wrapped task.
     */
    class TaskSnapshot internal constructor(
        val storage: StorageReference,
        val metadata: StorageMetadata?,
        val bytesTransferred: Long,
        val totalByteCount: Long,
    )

    override fun isComplete(): Boolean = task.isComplete
    override fun isSuccessful(): Boolean = task.isSuccessful
    override fun isCanceled(): Boolean = task.isCanceled
    override fun getResult(): TaskSnapshot = task.result
    override fun <X : Throwable?> getResult(exceptionType: Class<X>): TaskSnapshot = task.getResult(exceptionType)
    override fun getException(): Exception? = task.exception

    override fun addOnSuccessListener(listener: OnSuccessListener<in TaskSnapshot>): Task<TaskSnapshot> = apply { task.addOnSuccessListener(listener) }
    override fun addOnSuccessListener(activity: android.app.Activity, listener: OnSuccessListener<in TaskSnapshot>): Task<TaskSnapshot> = apply { task.addOnSuccessListener(activity, listener) }
    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in TaskSnapshot>): Task<TaskSnapshot> = apply { task.addOnSuccessListener(executor, listener) }
    override fun addOnFailureListener(listener: OnFailureListener): Task<TaskSnapshot> = apply { task.addOnFailureListener(listener) }
    override fun addOnFailureListener(activity: android.app.Activity, listener: OnFailureListener): Task<TaskSnapshot> = apply { task.addOnFailureListener(activity, listener) }
    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<TaskSnapshot> = apply { task.addOnFailureListener(executor, listener) }
    override fun addOnCompleteListener(listener: OnCompleteListener<TaskSnapshot>): Task<TaskSnapshot> = apply { task.addOnCompleteListener { listener.onComplete(this) } }
    override fun addOnCompleteListener(activity: android.app.Activity, listener: OnCompleteListener<TaskSnapshot>): Task<TaskSnapshot> = apply { task.addOnCompleteListener(activity) { listener.onComplete(this) } }
    override fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<TaskSnapshot>): Task<TaskSnapshot> = apply { task.addOnCompleteListener(executor) { listener.onComplete(this) } }
    override fun addOnCanceledListener(listener: OnCanceledListener): Task<TaskSnapshot> = apply { task.addOnCanceledListener(listener) }
    override fun addOnCanceledListener(activity: android.app.Activity, listener: OnCanceledListener): Task<TaskSnapshot> = apply { task.addOnCanceledListener(activity, listener) }
    override fun addOnCanceledListener(executor: Executor, listener: OnCanceledListener): Task<TaskSnapshot> = apply { task.addOnCanceledListener(executor, listener) }
    override fun <R> continueWith(continuation: Continuation<TaskSnapshot, R>): Task<R> = task.continueWith(continuation)
    override fun <R> continueWith(executor: Executor, continuation: Continuation<TaskSnapshot, R>): Task<R> = task.continueWith(executor, continuation)
    override fun <R> continueWithTask(continuation: Continuation<TaskSnapshot, Task<R>>): Task<R> = task.continueWithTask(continuation)
    override fun <R> continueWithTask(executor: Executor, continuation: Continuation<TaskSnapshot, Task<R>>): Task<R> = task.continueWithTask(executor, continuation)
    override fun <R> onSuccessTask(continuation: SuccessContinuation<TaskSnapshot, R>): Task<R> = task.onSuccessTask(continuation)
    override fun <R> onSuccessTask(executor: Executor, continuation: SuccessContinuation<TaskSnapshot, R>): Task<R> = task.onSuccessTask(executor, continuation)
}

class StorageException internal constructor(message: String, val errorCode: Int) : FirebaseException(message) {
    companion object {
        const val ERROR_OBJECT_NOT_FOUND: Int = -13010
    }
}
