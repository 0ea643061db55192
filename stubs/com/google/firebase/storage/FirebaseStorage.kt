// Stand-in for Firebase Storage (a server): uploaded bytes are written to a local file under
// java.io.tmpdir, and that file's file: Uri is the download URL.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.io.File

class FirebaseStorage private constructor() {
    /** Test-only: while set, uploads are refused, as the server does without the rights. */
    var refuseUploads = false

    val reference: StorageReference
        get() = StorageReference("")

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance(): FirebaseStorage = instance
    }
}

class StorageReference internal constructor(private val path: String) {
    private val file get() = File(File(System.getProperty("java.io.tmpdir"), "firebase-storage"), path)

    /**
     * Slashes are kept as given here; the real child collapses repeated slashes and trims the
     * outer ones.
     */
    fun child(pathString: String): StorageReference =
        StorageReference(if (path.isEmpty()) pathString else "$path/$pathString")

    fun putBytes(bytes: ByteArray): Task<UploadTask.TaskSnapshot> {
        if (FirebaseStorage.getInstance().refuseUploads) {
            return Tasks.forException(FirebaseException("User does not have permission to access this object."))
        }
        file.parentFile?.mkdirs()
        file.writeBytes(bytes)
        return Tasks.forResult(UploadTask.TaskSnapshot(this))
    }

    val downloadUrl: Task<Uri>
        get() = if (file.isFile) Tasks.forResult(Uri.fromFile(file))
        else Tasks.forException(FirebaseException("Object does not exist at location."))
}

/** Only a holder of the upload's snapshot here: putBytes returns a plain completed Task of it. */
class UploadTask private constructor() {
    class TaskSnapshot internal constructor(val storage: StorageReference)
}
