/*
 * Wraps Firebase Task calls in suspend functions that await the task and turn its outcome into app
 * result types: ResponseMessage for writes, and NetworkResponse or a nullable object for reads.
 * Each helper takes a lambda that starts the task, so errors thrown while building the query are
 * caught along with task failures. Read helpers use reified type parameters so Firestore can map
 * documents through toObject, and productList also copies each document id into its Product.
 */
package beldeno.app.tabdeel.data.remote

import beldeno.app.tabdeel.model.product.Product
import beldeno.app.tabdeel.model.response.Response
import beldeno.app.tabdeel.model.response.ResponseMessage
import beldeno.app.tabdeel.utils.stateManagement.NetworkResponse
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.tasks.await

class TaskHelper {

    /**
     * Gives ResponseMessage(SUCCESS) with no message when the task completes, and otherwise ERROR
     * with the exception's message; await throws on a failed task, so failures are handled in the
     * catch.
     */
    suspend fun <T> invokeTask(task: () -> Task<T>): ResponseMessage {
        return try {
            val startedTask = task()
            startedTask.await()
            if (startedTask.isSuccessful) {
                ResponseMessage(Response.SUCCESS)
            } else {
                throw (startedTask.exception!!)
            }
        } catch (ex: Exception) {
            Log.d("debugLog", "invokeTask: ${ex.message}")
            ResponseMessage(Response.ERROR, ex.message)
        }
    }

    /**
     * Runs the block only for its side effect: any result is dropped, and any exception is
     * swallowed after a log line that leaves out its message.
     */
    suspend inline fun <T> fireTask(crossinline task: () -> T) {
        try {
            task()
        } catch (ex: Exception) {
            Log.d("debugLog", "fireTask: ")
        }
    }


    /**
     * Maps every document in the query result to Type in snapshot order; for example, three
     * matching documents give Success with three objects. A null result gives Success with an
     * empty list, and any failure gives Error with the exception message.
     */
    suspend inline fun <T : QuerySnapshot, reified Type> getList(crossinline task: () -> Task<T>): NetworkResponse<List<Type>> =
        try {
            val tempData = mutableListOf<Type>()
            task().let {
                it.await()
                if (it.isSuccessful) {
                    it.result?.let { response ->
                        tempData.clear()
                        response.forEach { doc ->
                            tempData.add(doc.toObject(Type::class.java))
                        }
                    }

                    NetworkResponse.Success<List<Type>>(tempData)

                } else {
                    throw it.exception!!
                }
            }
        } catch (ex: Exception) {
            Log.d("debugLog", "getList: here is error ${ex.message}")
            NetworkResponse.Error(ex.message)
        }


    /**
     * Returns null on a failed task, a null result or any exception, so callers cannot tell a
     * missing document from an error.
     */
    suspend inline fun <T : DocumentSnapshot, reified Type> getObject(crossinline task: () -> Task<T>): Type? {
        return try {
            task().let {
                it.await()
                if (it.isSuccessful && it.result != null) {
                    it.result!!.toObject(Type::class.java)
                } else {
                    null
                }
            }
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Unlike getObject, failures become Error with a message; Success data comes from toObject and
     * can be null when the document does not exist.
     */
    suspend inline fun <T : DocumentSnapshot, reified Type> getData(crossinline task: () -> Task<T>): NetworkResponse<Type> =
        try {
            val startedTask = task()
            startedTask.await()
            if (startedTask.isSuccessful) {
                NetworkResponse.Success<Type>(
                    data = startedTask.result.toObject(Type::class.java)
                )
            } else {
                throw startedTask.exception!!
            }
        } catch (ex: Exception) {
            NetworkResponse.Error(ex.message)
        }


    /**
     * Like getList, but for products: each product gets the id of its document.
     */

    suspend inline fun <T : QuerySnapshot> productList(crossinline task: () -> Task<T>): NetworkResponse<List<Product>> =
        try {
            val tempData = mutableListOf<Product>()
            task().let {
                it.await()
                if (it.isSuccessful) {
                    tempData.clear()
                    it.result.forEach { doc ->
                        tempData.add(doc.toObject(Product::class.java).copy(id = doc.id))
                    }

                    NetworkResponse.Success<List<Product>>(tempData)

                } else {
                    throw it.exception!!
                }
            }
        } catch (ex: Exception) {
            // The log text says getList, so errors from both list helpers look the same in the
            // log.
            Log.d("debugLog", "getList: here is error ${ex.message}")
            NetworkResponse.Error(ex.message)
        }
}
