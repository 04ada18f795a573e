/*
 * Builds and posts chat message notifications and cancels them again. showChatNotification first
 * resolves the conversation, the current user and recent messages from the local database. From
 * these it picks a title, a large icon and a list of people and timed entries, then chooses
 * between two NotificationCompat.Style subtypes depending on whether the message carries a
 * loadable image. It adds a tap intent, an inline reply action that targets
 * ReplyMessageBroadcastReceiver through createReplyIntent, and a channel before posting.
 * cancelChatNotifications removes notifications by the same channel id read from resources.
 */
package app.notifications2

import a0.f0_2
import a0.h0_2
import a0.n_2
import a0.o
import a0.s_2
import a0.t_2
import androidx.core.app.NotificationCompat.Style as u_2
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.graphics.drawable.IconCompat
import com.bumptech.glide.Glide
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.engine.messenger.ReplyMessageBroadcastReceiver
import com.renmetix.androidcore.engine.messenger.json.Message
import app.json.mapType
import app.json.moshi
import app.json.selectPath as path
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader as MediaUrlLoader
import app.article.TagAudience as ConversationType
import app.util.AnalyticsUtils
import java.util.Locale

/**
 * Holds only the Context. Every method reads the notification service and resources through it, so
 * it must stay valid for as long as the manager is used.
 */
class MessengerNotificationsManager(val context: Context) {

    /**
     * Posts at most one notification per call and returns quietly on any failure. Glide loads run
     * with submit().get(), so each picture blocks the calling thread until it loads or fails. A
     * failed picture is logged and that icon is skipped.
     */
    @SuppressLint("WrongConstant")
    suspend fun showChatNotification(
        message: Message?,
        notificationPayload: Map<String, Any?>?,
        conversationId: String?
    ) {

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Returns early when notifications are disabled, or when message, payload and
        // conversationId are all null. Any one non-null argument is enough to go on.
        if (!notificationManager.areNotificationsEnabled() || message == null && notificationPayload == null && conversationId == null) {
            return
        }

        try {

            val appState = AnalyticsUtils.getCoreComponent(context)

            // The message's own conversation wins over the conversationId argument. The argument
            // is only used when there is no message or it has no conversation.
            val thisConversationId = message?.conversation ?: conversationId
            val thisDb = appState.database
            val thisConversation = thisConversationId?.let { thisDb.conversationDao().findChannel(it) }
            var thisImagePath: String? = null
            // Only the first attachment whose "type" is "image" counts, and its "data.url" becomes
            // the picture to load. With no such attachment the path stays null, and the
            // chat-history branch below runs instead.
            message?.attachments?.let {
                thisImagePath = it.firstOrNull { thisMessageAttachment
                    -> thisMessageAttachment.path("type").value(String::class.java, true) == "image"
                }?.path("data.url")?.value(String::class.java, true)
            }

            // These recent rows feed the title for direct chats, the history entries and the check
            // for whether the incoming message is already stored. When no conversation is found
            // they are empty.
            val thisConversationTopContacts = if (thisConversation == null) {
                emptyList()
            } else {
                thisDb.messageDao().queryWithLimit(
                    channelId = thisConversation.id
                )
            }

            // ringState gathers t_2.a_2 entries from message text, timestamp and an f0_2 person,
            // in the order they will be handed to the style. addMessageState holds the f0_2 people
            // already built, so each sender is built and its picture loaded only once.
            val ringState = mutableListOf<t_2.a_2>()
            val addMessageState = mutableListOf<f0_2>()
            var thisMessageSenderName: String? = null

            // Reads the current value of the profile LiveData without observing it. If the profile
            // is not loaded yet it is null, and then there is no self person and no reply action.
            val thisUserModel = AnalyticsUtils.getCoreComponent(context).syncScheduler.getProfileLiveData().value as app.user.profile.User?
            val thisSelfPerson = thisUserModel?.let {
                // The builder gets the user's full name, uid and, when it loads, a circle-cropped
                // picture. A failed picture leaves the person without an image.
                val thisPersonBuilder = f0_2.b_2()
                thisPersonBuilder.d(it.fullName)
                thisPersonBuilder.c(it.uid)
                if (it.getProfileString("picture") != null) {
                    try {
                        val thisImage = Glide.with(context).asBitmap().load(it.getProfileString("picture")).circleCrop().submit().get()
                        thisPersonBuilder.b(IconCompat.createWithBitmap(thisImage))
                    } catch (e: Throwable) {
                        Log.e("NotificationsManager", "Error loading image for notification")
                    }
                }
                thisPersonBuilder.a()

            }

            // The user goes in first, so later lookups by uid find this object and reuse it
            // instead of building the user again.
            thisSelfPerson?.let {
                addMessageState.add(it)
            }


            var thisNewImagePath: String? = null
            var thisNewSenderName: String? = null
            // Title and large icon: the other participant for direct chats,
            // the group's properties for group chats
            thisConversation?.let { thisConversationInner ->
                when (thisConversationInner.type) {
                    ConversationType.GROUP -> {
                        // properties is a JSON string read into a map. Without properties neither
                        // the title nor the large icon path is set for a group.
                        val thisMap = thisConversationInner.properties?.let {
                            moshi.adapter<Map<String, Any?>>(mapType).fromJson(it)
                        }
                        if (thisMap != null) {
                            // The group title is the "name" entry. Without one, it is the members
                            // of the profile collection joined by commas: members "X" and "Y" give
                            // "X, Y".
                            thisNewSenderName = thisMap.path("name").value(String::class.java, false)
                                ?: thisDb.profileDao().queryContactsPage(
                                    thisConversationInner.profileCollectionId
                                ).map {
                                    it.fullName
                                }.joinToString(", ")
                            thisNewImagePath = thisMap.path("image").value(String::class.java, false)
                        }
                    }
                    else -> {
                        // A direct chat takes its title and icon from the first recent sender
                        // whose uid differs from the user's. If the user is unknown, that
                        // comparison is against null, so the first sender found is used.
                        val thisContactEntity = thisConversationTopContacts.map {
                            it.senderProfile
                        }.filterNotNull().firstOrNull {
                            it.uid != thisUserModel?.uid
                        }
                        thisNewSenderName = thisContactEntity?.fullName
                        thisNewImagePath = thisContactEntity?.picture
                    }
                }

                if (thisImagePath == null) {
                    // add the recent messages and their senders to the
                    // messaging style
                    thisConversationTopContacts.reversed().forEach { thisContactEntry ->
                        val thisMember = thisContactEntry.senderProfile
                        if (thisMember != null) {
                            // Only senders whose uid matches no person already in addMessageState
                            // are built, so a sender with many rows is fetched once.
                            if (addMessageState.none { it.a() == thisMember.uid }) {
                                val thisPersonBuilder = f0_2.b_2()
                                thisPersonBuilder.c(thisMember.uid)
                                thisPersonBuilder.d(thisMember.fullName)
                                val thisPicture = thisMember.picture
                                if (thisPicture != null) {
                                    try {
                                        val thisImage = Glide.with(context).asBitmap().load(thisPicture).circleCrop().submit().get()
                                        thisPersonBuilder.b(IconCompat.createWithBitmap(thisImage))
                                    } catch (e: Throwable) {
                                        Log.e("NotificationsManager", "Error loading image for notification")
                                    }
                                }
                                addMessageState.add(thisPersonBuilder.a())
                            }
                        }
                        // A row becomes an entry only when its sender matches a built person and
                        // its cdate is set. Other rows are skipped without error.
                        val thisSender = addMessageState.firstOrNull {
                            it.a() == thisContactEntry.senderProfile?.uid
                        }
                        if (thisSender != null && thisContactEntry.message.cdate != null) {
                            ringState.add(
                                t_2.a_2(
                                    thisContactEntry.message.message,
                                    thisContactEntry.message.cdate!!.time,
                                    thisSender
                                )
                            )
                        }
                    }
                }

                // This block sits inside the conversation let, so the incoming message is only
                // added when its conversation exists locally. When the message is already among
                // the recent rows (same id), only the sender name is taken from it, so it is not
                // listed twice.
                message?.let { thisMessageInner ->
                    val thisMessageContact = thisConversationTopContacts.firstOrNull {
                        it.message.id == thisMessageInner.id
                    }
                    if (thisMessageContact == null) {
                        var thisPerson: f0_2? = null
                        val thisFrom = thisMessageInner.from
                        if (thisFrom != null) {
                            // When the sender is already among the built people,
                            // thisMessageSenderName stays null, and the group suffix further down
                            // is left out.
                            thisPerson = addMessageState.firstOrNull {
                                it.a() == thisMessageInner.from
                            }
                            if (thisPerson == null) {
                                val thisContactsDao = thisDb.profileDao()
                                val thisContact = thisContactsDao.getContactByLookupKey(
                                    uid = thisFrom
                                )
                                if (thisContact != null) {
                                    thisMessageSenderName = thisContact.fullName
                                    val thisPersonBuilder = f0_2.b_2()
                                    thisPersonBuilder.c(thisContact.uid)
                                    thisPersonBuilder.d(thisContact.fullName)
                                    val thisPicture = thisContact.picture
                                    if (thisPicture != null) {
                                        try {
                                            val thisImage = Glide.with(context).asBitmap().load(thisPicture).circleCrop().submit().get()
                                            thisPersonBuilder.b(IconCompat.createWithBitmap(thisImage))
                                        } catch (e: Throwable) {
                                            Log.e("NotificationsManager", "Error loading image for notification")
                                        }
                                    }
                                    thisPerson = thisPersonBuilder.a()
                                }
                                // fall back to the sender sent with the push payload
                                if (thisPerson == null && notificationPayload != null) {
                                    val thisSenderMap = notificationPayload.path("context")
                                        .value(Map::class.java, true)
                                        ?.path("sender")
                                        ?.value(Map::class.java, true)
                                    if (thisSenderMap != null) {
                                        // Missing name parts are dropped before joining: firstName
                                        // "X" with no lastName gives "X".
                                        val thisSenderFullName = listOfNotNull(
                                            thisSenderMap.path("firstName").value(String::class.java, true),
                                            thisSenderMap.path("lastName").value(String::class.java, true)
                                        ).joinToString(" ")
                                        thisMessageSenderName = thisSenderFullName
                                        val thisPersonBuilder = f0_2.b_2()
                                        thisPersonBuilder.d(thisSenderFullName)
                                        thisPerson = thisPersonBuilder.a()
                                    }
                                }
                            }
                        }
                        // The entry is added even when thisPerson is still null, which happens
                        // when there is no from value, no local contact and no payload sender.
                        ringState.add(
                            t_2.a_2(thisMessageInner.message, thisMessageInner.cdate.time, thisPerson)
                        )
                    } else {
                        thisMessageSenderName = thisMessageContact.senderProfile?.fullName
                    }
                }
            }

            var thisVisualMedia: Bitmap? = null
            // Uses the timeout from AnalyticsUtils.getImageTimeout(). If the load fails,
            // thisVisualMedia stays null and the conversation style is used instead of the image
            // style.
            if (thisImagePath != null) {
                try {
                    val thisImage = Glide.with(context).asBitmap().dontAnimate().load(thisImagePath)
                        .set(MediaUrlLoader.TIMEOUT, AnalyticsUtils.getImageTimeout())
                        .submit().get()
                    thisVisualMedia = thisImage
                } catch (e: Throwable) {
                    Log.e("NotificationsManager", "Error loading message attached image", e)
                }
            }

            // Both branches give a NotificationCompat.Style. o is used only when the attached
            // image really loaded; otherwise t_2 is filled with ringState.
            val thisMessageStyle: u_2 = if (thisVisualMedia != null) {
                val thisOStyle = o()
                thisOStyle.f(thisVisualMedia)
                thisOStyle.c = null
                thisOStyle.d = true
                thisOStyle

            } else {

                // t_2 is built from the user's person when the profile is known, and from 0
                // otherwise.
                val thisStyle = thisSelfPerson?.let {
                    t_2(it)
                } ?: run {
                    t_2(0)
                }

                thisStyle.g(thisNewSenderName)

                // The flag is true only for GROUP conversations. It is false when the conversation
                // is not found.
                thisStyle.f = thisConversation?.type == ConversationType.GROUP

                // Entries go in ringState order: history rows first, then the incoming message.
                ringState.forEach { thisStyleMessage ->
                    thisStyle.f(thisStyleMessage)
                }
                thisStyle.c()
                thisStyle
            }

            val thisIntent = Intent(context, CoreActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(
                    "pushNotificationTag",
                    "chat"
                )
                putExtra(
                    "CONVERSATION_ID",
                    thisConversationId
                )
            }
            // The request code is the conversation id read as an Int, or 0 without an id. With
            // FLAG_UPDATE_CURRENT, a later notification for the same conversation replaces the
            // extras of the earlier PendingIntent. An id that is not numeric throws here, and the
            // outer catch logs it so nothing is posted.
            val pendingIntent = PendingIntent.getActivity(
                context, thisConversationId?.let { it.toInt() } ?: 0, thisIntent,
                PendingIntent.FLAG_UPDATE_CURRENT.or(
                    PendingIntent.FLAG_IMMUTABLE
                )
            )

            // cancelChatNotifications matches on this same resource, so both places must keep
            // using it for cancelling to find these notifications.
            val NOTIFICATION_CHANNEL_ID =
                context.getString(R.string.messenger_notification_channel_id)

            val thisSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notifyBuilder = s_2(context, NOTIFICATION_CHANNEL_ID)
            notifyBuilder.l(thisSound)
            notifyBuilder.x.icon = R.drawable.notificationicon
            notifyBuilder.e()
            notifyBuilder.n()
            notifyBuilder.j()
            notifyBuilder.f(context.resources.getColor(R.color.colorPrimary, context.theme))
            notifyBuilder.m(thisMessageStyle)
            notifyBuilder.d(true)
            notifyBuilder.g(pendingIntent)

            // The large icon is the conversation's picture, circle-cropped only for PERSONAL
            // chats. When it fails to load, the block below may use the attached image instead.
            if (thisNewImagePath != null) {
                try {
                    val glideBuilder = Glide.with(context).asBitmap().load(thisNewImagePath)
                    if (thisConversation?.type == ConversationType.PERSONAL) {
                        glideBuilder.circleCrop()
                    }
                    val thisPicture = glideBuilder.submit().get()
                    notifyBuilder.k(thisPicture)
                } catch (e: Throwable) {
                    Log.e("NotificationsManager", "Error loading image for notification")
                }
            }

            // Applies only in the image-style case. The sender name is passed to i, and the
            // attached image becomes the large icon when there is no conversation picture. h gets
            // the message text plus ": name" in group chats, so "Hi" from X gives "Hi: X".
            if (thisVisualMedia != null) {
                if (thisNewSenderName != null) {
                    notifyBuilder.i(thisNewSenderName)
                }
                if (thisNewImagePath == null) {
                    notifyBuilder.k(thisVisualMedia)
                }
                val thisSuffixMessage = thisConversation?.let {
                    if (it.type == ConversationType.GROUP) {
                        if (thisMessageSenderName != null) {
                            ": ${thisMessageSenderName}"
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                } ?: run {
                    ""
                }

                notifyBuilder.h("${message?.message ?: ""}${thisSuffixMessage}")
            }

            val thisUserId = thisUserModel?.uid
            // The reply action needs both the user's uid, which goes into the broadcast as
            // SENDER_ID, and a found conversation. That also guarantees thisConversationId is
            // non-null for parseInt.
            if (thisUserId != null && thisConversation != null) {

                // Key for the string that's delivered in the action's intent.
                val KEY_TEXT_REPLY = "key_text_reply"

                var replyLabel: String = context.getString(R.string.notification_reply_button_label)
                    .uppercase(Locale.getDefault())

                // FLAG_MUTABLE on the broadcast lets the system add the typed text under
                // KEY_TEXT_REPLY. It reuses the conversation number as request code, but as a
                // broadcast it stays separate from the activity PendingIntent.
                val remoteInput = h0_2(KEY_TEXT_REPLY, replyLabel, true, Bundle(), HashSet<String>())

                // Build a PendingIntent for the reply action to trigger.
                var replyPendingIntent: PendingIntent =
                    PendingIntent.getBroadcast(context.applicationContext,
                        Integer.parseInt(thisConversationId),
                        createReplyIntent(thisConversationId, thisUserId),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)

                replyLabel = context.getString(R.string.notification_reply_button_label)
                    .uppercase(Locale.getDefault())
                // Create the reply action and add the remote input.
                val actionBuilder = n_2.a_2(replyLabel, replyPendingIntent)
                actionBuilder.a(remoteInput)

                notifyBuilder.a(actionBuilder.b())
            }

            // Channels exist only from Android O on. Creating one with an existing id on each call
            // does not reset its importance once it has been created.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(
                    NOTIFICATION_CHANNEL_ID, context.getString(
                        R.string.messenger_notification_channel_title
                    ),
                    NotificationManager.IMPORTANCE_DEFAULT
                ).apply {
                    setShowBadge(true)
                    setDescription("Notifications for chat messages")
                }
                notificationManager.createNotificationChannel(notificationChannel)
            }


            // The notification id is the conversation id, so a new message replaces the previous
            // notification for that conversation. Without one, the hash of the message id is used,
            // or 0 when there is no message.
            notificationManager.notify(
                thisConversationId?.let { it.toInt() } ?: run { message?.id?.hashCode() ?: 0 },
                notifyBuilder.b()
            )
        } catch (e: Throwable) {
            // Catches every Throwable, including database, JSON and number-parsing errors, and
            // logs it. In that case no notification is posted for this call.
            Log.e("NotificationsManager", "Error making chat notification", e)
        }
    }

    /**
     * Works only on notifications this app has currently showing. On versions before O, the
     * channel check is skipped and only the group decides.
     */
    fun cancelChatNotifications() {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager
            .activeNotifications
            .filter {
                // Only notifications whose group is "ChatNotifications", or that were posted on the
                // messenger channel, are cancelled. Any others stay.
                it.notification.group == "ChatNotifications" ||
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                        it.notification.channelId == context.getString(R.string.messenger_notification_channel_id))
            }.forEach {
                // Cancels by id only, without a tag, matching the way showChatNotification posts.
                notificationManager.cancel(it.id)
            }
    }

    /**
     * Builds the broadcast Intent used by a notification's reply action to trigger
     * [ReplyMessageBroadcastReceiver]. It lets the user write a reply into the
     * notification without launching the full UI.
     *
     * @return An Intent that targets [ReplyMessageBroadcastReceiver]
     */
    fun createReplyIntent(conversationId: String?, senderId: String?): Intent {
        // The explicit component addresses ReplyMessageBroadcastReceiver directly. The
        // "CONVERSATION_ID" extra uses the same key as the tap intent in showChatNotification.
        // Either extra may be null, since both parameters are nullable.
        val replyIntent = Intent(context, ReplyMessageBroadcastReceiver::class.java)
            .addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            .setAction("reply_action")
            .putExtra("CONVERSATION_ID", conversationId)
            .putExtra("SENDER_ID", senderId)
        return replyIntent
    }

}
