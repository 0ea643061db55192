/*
 * Reads, creates and appends to Firestore chat data for the signed-in user. currentUserChat loads
 * the conversations whose users list holds the current uid, newest first, and sorts each one's two
 * products into myProduct and userProduct. createConversation checks the ids, then updateChatLists
 * writes a conversation document and a message document with an empty messageList under one
 * generated key. A conversation id therefore also names its message document, and sendMessage
 * appends text messages to that document's messageList through taskHelper.fireTask.
 */
package beldeno.app.tabdeel.chatModule.data

import beldeno.app.tabdeel.chatModule.ui.ChatSharedEntity
import beldeno.app.tabdeel.data.remote.CollectionHelper
import beldeno.app.tabdeel.data.remote.DocumentHelper
import beldeno.app.tabdeel.data.remote.TaskHelper
import beldeno.app.tabdeel.model.chat.ChatMessage
import beldeno.app.tabdeel.model.chat.Conversation
import beldeno.app.tabdeel.model.chat.MessageType
import beldeno.app.tabdeel.model.product.Product
import beldeno.app.tabdeel.model.response.Response
import beldeno.app.tabdeel.model.response.ResponseMessage
import beldeno.app.tabdeel.utils.stateManagement.NetworkResponse
import android.util.Log
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await
import java.util.Date

/**
 * Wraps Firestore and FirebaseAuth calls for chats, taking collection and document references from
 * the injected helpers and running writes through taskHelper.
 */
class ChatHelper(
    private val taskHelper: TaskHelper,
    private val firebaseAuth : FirebaseAuth,
    private val collectionHelper : CollectionHelper,
    private val documentHelper : DocumentHelper,
    private val coroutineScope: CoroutineScope
) {
    /**
     * Queries the conversation collection for documents whose users array contains the current
     * uid, ordered by timeStamp descending. Any exception stops the loop and is logged, and the
     * conversations added before it are still returned. This includes the uid !! when no one is
     * signed in, and a products list with fewer than two entries.
     */
    private suspend fun getConversationList():List<Conversation>{
        val chatList = mutableListOf<Conversation>()
    try {
        collectionHelper.getConversationCollection().
        whereArrayContains(
            "users",
            FirebaseAuth.getInstance().currentUser?.uid!!
        ).
        orderBy("timeStamp", Query.Direction.DESCENDING).get().
        await().
        documents.forEach{ documentSnapshot ->
            val conversation = documentSnapshot.toObject(Conversation::class.java)
            conversation?.conversationId = documentSnapshot.id
            // Example: products[0].ownerId is "A" and the current uid is "B", so index 1 becomes
            // myProduct and index 0 becomes userProduct. When the uids match, the order is kept.
            val firstProductOwnerId = conversation?.products?.get(0)?.ownerId
            if (firstProductOwnerId != firebaseAuth.currentUser?.uid) {
                conversation?.myProduct=conversation?.products?.get(1)
                conversation?.userProduct=conversation?.products?.get(0)
            }else{
                conversation?.myProduct=conversation?.products?.get(0)
                conversation?.userProduct=conversation?.products?.get(1)
            }
            // A snapshot that maps to null throws here, and the catch below turns that into the
            // partial list.
            chatList.add(conversation!!)
        }

    }catch (e:Exception){
        // Only logged: callers still receive the list as a success, with no error signal.
        Log.d("debugLog", "getConversationList: ${e.message}")
    }
    return chatList
}

    /**
     * Creates a conversation and its empty message document under the same key. Each write is
     * awaited, and the first one that fails is returned without the next.
     */
    private suspend fun updateChatLists(currentUser:String,otherUser:String,myProduct: Product,userProduct: Product): ResponseMessage{
        try {
            // document().id only generates a fresh id locally. Nothing is written until the
            // writes below run.
            val key = collectionHelper.getConversationCollection().document().id
            // products is stored as myProduct at index 0 and userProduct at index 1, but readers
            // do not rely on this order because getConversationList reassigns the two by ownerId.
            val conversationTask = taskHelper.invokeTask {
                collectionHelper.getConversationCollection()
                    .document(key)
                    .set(
                        Conversation(
                            users = listOf(currentUser,otherUser),
                            timeStamp = Timestamp(Date()),
                            products = listOf(
                                Product(
                                    id = myProduct.id,
                                    title = myProduct.title,
                                    description = myProduct.description,
                                    imageUrl = myProduct.imageUrl,
                                    ownerId = myProduct.ownerId,
                                    userImage = myProduct.userImage,
                                    city = myProduct.city,
                                    userName = myProduct.userName,
                                    country = myProduct.country,
                                    price = myProduct.price,
                                    priceRange = myProduct.priceRange
                                ),
                                Product(
                                    id = userProduct.id,
                                    title = userProduct.title,
                                    description = userProduct.description,
                                    imageUrl = userProduct.imageUrl,
                                    ownerId = userProduct.ownerId,
                                    userImage = userProduct.userImage,
                                    city = userProduct.city,
                                    userName = userProduct.userName,
                                    country = userProduct.country,
                                    price = userProduct.price,
                                    priceRange = userProduct.priceRange
                                )
                            ),
                        )
                    )




            }
            if (conversationTask.response != Response.SUCCESS) return conversationTask
            // The message document reuses the conversation key, so sendMessage can address it with
            // the conversation's chatId. Firestore update needs an existing document, so
            // sendMessage's arrayUnion depends on this write having happened.
            return taskHelper.invokeTask {
                collectionHelper.getMessageCollection().document(key).set(
                    Chat(listOf())
                )
            }


        }catch (e:Exception){
            Log.d("debugLog", "createChatWithUser: ${e.message}")
            // Exceptions raised outside invokeTask, such as while generating the key, become an
            // ERROR carrying the exception message.
            return ResponseMessage(Response.ERROR, e.message)
        }
    }

    /**
     * Creates nothing and reports an error when no user is signed in or when the shared entity has
     * no userId.
     */
    suspend fun createConversation(chatSharedEntity: ChatSharedEntity, myProduct: Product, userProduct: Product): ResponseMessage{

        // The nested lets return only when both userId and the current uid are non-null; otherwise
        // control falls through to the error below.
        if (firebaseAuth.currentUser!=null) {
            chatSharedEntity.userId?.let {
                firebaseAuth.currentUser?.uid?.let { it1 ->
                    return updateChatLists(it1, chatSharedEntity.userId, myProduct, userProduct )
                }
            }
        }
        return ResponseMessage(Response.ERROR, "something went Wrong")
    }

    /**
     * A signed-out user gets a Success with an empty list rather than an error, and query failures
     * also end up as Success with whatever getConversationList gathered.
     */
    suspend fun currentUserChat() : NetworkResponse<List<Conversation>>{
        if (firebaseAuth.currentUser==null || firebaseAuth.currentUser?.uid==null){
            return NetworkResponse.Success(emptyList())
        }
        return NetworkResponse.Success(getConversationList())
    }

    /**
     * Sends nothing and gives no result when the entity or its chatId is null. senderId is null if
     * no user is signed in.
     */
    suspend fun sendMessage(chatSharedEntity: ChatSharedEntity?,message: String){
        if (chatSharedEntity != null && chatSharedEntity.chatId != null){
            val chatMessage = ChatMessage(
                senderId = firebaseAuth.currentUser?.uid,
                text = message,
                messageType = MessageType.TEXT,
            )
            taskHelper.fireTask {
                // arrayUnion adds an element only when no equal element is already in messageList,
                // and it never replaces the array.
                documentHelper.getMessageDocument(chatSharedEntity.chatId).update(
                    "messageList",
                    FieldValue.arrayUnion(chatMessage)
                )
            }
        }

    }

    /**
     * The shape of a message document, and its field name has to match the "messageList" field
     * that sendMessage updates.
     */
    data class Chat(val messageList:List<ChatMessage> = emptyList())
}
