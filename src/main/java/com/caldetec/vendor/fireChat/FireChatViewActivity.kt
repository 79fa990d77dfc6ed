/*
 * Shows a one-to-one chat between the signed-in service provider and one member, and stores it in
 * Firestore. A conversation is a document in SP_Recent. Its messages live in
 * SP_Chat/{recentId}/{recentId}, which a FirestoreRecyclerAdapter shows in time order. onCreate
 * reads the member from the intent extras, and recent() looks up an existing conversation and
 * fills recentId. Only then do getChatData, listenTyping and watchUser attach their live
 * listeners. Sending a message goes through createRecentUser for the first message and addTextMsg
 * for later ones, then through updateRecentData, the unread counters and an FCM push. Attachments
 * are uploaded as multipart and come back through sendChatDoc.
 */
package com.caldetec.vendor.fireChat

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.StrictMode
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.PopupMenu
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.caldetec.vendor.R
import com.caldetec.vendor.askPermission.PermissionHandler
import com.caldetec.vendor.askPermission.Permissions
import com.caldetec.vendor.databinding.ActivityFireChatViewBinding
import com.caldetec.vendor.databinding.EditorBinding
import com.caldetec.vendor.fireChat.adapter.ChatDataAdapter
import com.caldetec.vendor.fireChat.adapter.ChatImageHelper
import com.caldetec.vendor.fireChat.fragment.ChatImagesPrevFragment
import com.caldetec.vendor.fireChat.model.ChatData
import com.caldetec.vendor.fireChat.model.MembersData
import com.caldetec.vendor.fireChat.model.RecentChat
import com.caldetec.vendor.fireChat.model.TypeData
import com.caldetec.vendor.fireChat.model.UnReadData
import com.caldetec.vendor.fireChat.network.MySingleton
import com.caldetec.vendor.fireChat.network.Sender
import com.caldetec.vendor.fragment.EmojiViewFragment
import com.caldetec.vendor.fragment.ImageViewFragment
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient
import com.caldetec.vendor.responses.LoginResponse
import com.caldetec.vendor.toast.KToasty
import com.caldetec.vendor.utils.Delegate
import com.caldetec.vendor.utils.EmojiHelper
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.firebase.ui.firestore.FirestoreRecyclerOptions
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson

import io.paperdb.Paper

import java.io.File
import java.text.SimpleDateFormat
import java.util.Objects

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject
import org.ocpsoft.prettytime.PrettyTime

import rx.Subscriber
import rx.schedulers.Schedulers

/**
 * Implements ActionMode.Callback so that a long-press selection of the user's own messages can be
 * deleted from a contextual action bar. The shared state is actionMode, isMultiSelect and
 * selectedMessage, and onDestroyActionMode always resets it.
 */
@Suppress("DEPRECATION")
class FireChatViewActivity : AppCompatActivity(), ActionMode.Callback  {
    var preferenceManager: PreferenceManager? = null
    private var db: FirebaseFirestore? = null
    private lateinit var binding: ActivityFireChatViewBinding
    var popupMenu: PopupMenu? = null
    /**
     * Set to "Unblock" by listenTyping when the conversation's recentBlockById is the current
     * user's chat id, and to "Block" in every other case.
     */
    var strBlockUnBlock = "Block"
    var userType: String? = null
    var sentTo: String? = null
    var userMobile: String? = null
    var userPublicMobile: String? = null
    private lateinit var includedBinding: EditorBinding
    private var chatDataAdapter: ChatDataAdapter? = null
    private lateinit var loginResponse: LoginResponse
    /**
     * Filled by the global layout listener in initEmojiView. mainHeight is the visible window
     * height with the keyboard hidden, and afterHeight is the height with it shown, so mainHeight
     * - afterHeight gives the emoji panel height. For example, 1800 - 1100 gives a 700 px panel.
     */
    var heightDiff = 0
    var mainHeight = 0
    var afterHeight = 0
    /**
     * "0" means no message is being replied to. It is reset together with chatReplyMessage and
     * isImageReply by the close button, and reset again by addTextMsg.
     */
    var chatReplyId: String = "0"
    var chatReplyMessage: String = ""
    var isImageReply = false
    private var userData: MembersData? = null
    private var userMyData: MembersData? = null
    var userBlockUnitName: String? = null
    /**
     * Holds the listener on the SP_Recent document for typing and block state. onDestroy removes
     * it.
     */
    var registerUserType: ListenerRegistration? = null
    var bottomSheetDialog: AttachmentPickFragment? = null
    var userProfileUrl: String? = null
    var userName: String? = null
    var userChatId: String? = null
    /**
     * Id of the SP_Recent document. The same id names the message subcollection. It stays null or
     * empty until a conversation exists, and the send paths use that to choose between creating a
     * conversation and appending to one.
     */
    var recentId: String? = null
    /**
     * Scratch counter for the current user's messages that are still unread. getUnreadChatMagCount
     * rebuilds it on every call.
     */
    var countC = 0
    var p = PrettyTime()
    /**
     * The three launchers are registered in onCreate before the activity starts, because
     * registerForActivityResult must be called before that point.
     */
    var waitResultForGallery: ActivityResultLauncher<Intent>? = null
    var waitResultForPhoto: ActivityResultLauncher<Intent>? = null
    var waitResultForFile: ActivityResultLauncher<Intent>? = null
    /**
     * Cleared and refilled by each picker result before it is passed on.
     */
    val filePathsTemp: ArrayList<String> = ArrayList()

    var selfBlock = false
    /**
     * Listener on the peer's member document for the online / last-seen line. onDestroy removes
     * it.
     */
    var registerUserWatch: ListenerRegistration? = null
    private var recentChat: RecentChat? = null

    /**
     * Media type for the plain text fields of the multipart upload, such as the action name and
     * user id.
     */
    private val multiPartFormData = "text/plain"

    private var actionMode: ActionMode?=null
    private var isMultiSelect = false
    /**
     * The messages picked in the action mode. Only messages whose msgBy is the current chat user
     * id are ever added.
     */
    private var selectedMessage= ArrayList<ChatData>()
    var tools: Tools? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFireChatViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Starts with the soft keyboard hidden. The emoji/keyboard toggle in initEmojiView
        // controls it after that.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        preferenceManager = PreferenceManager(this)
        db = FirebaseFirestore.getInstance()
        val extras = intent.extras
        // Exposes this instance through Delegate while the screen is alive. onResume sets it again
        // and onPause clears it.
        Delegate.fireChatViewActivity = this
        // A stored LoginResponse is required. The non-null assertion throws if preferences hold
        // none, and later code reads the provider's name and phone from it.
        loginResponse = preferenceManager!!.getObject(LoginResponse::class.simpleName, LoginResponse::class.java)!! as LoginResponse
        tools = Tools(this)
        val recorderDir = File(Environment.getExternalStorageDirectory(), "Recorder")
        if (!recorderDir.exists()) {
            recorderDir.mkdir()
        }
        // Shows the empty "start chat" state until getChatData finds messages.
        showStartChat()
        // Without extras there is no member to chat with, so the activity finishes.
        if (extras != null) {
            includedBinding = EditorBinding.bind(binding.includedLayout.root)
            includedBinding.etChatViewMessage?.requestFocus()
            // The current user's own MembersData comes from the Paper cache, while the peer's
            // comes from the "UserData" extra.
            userMyData = Paper.book().read("userData")
            userData = extras.getSerializable("UserData") as MembersData?
            recentChat = extras.getSerializable("RecentChat") as RecentChat?
            userName = userData?.userName
            userType = userData?.userType
            userChatId = userData?.userChatId
            userProfileUrl = userData?.userProfile
            sentTo = VariableBag.CHAT_WITH_RESIDENT
            userBlockUnitName = userData?.userBlockName
            userMobile = userData?.userMobile
            userPublicMobile = userData?.publicMobile
            // A RecentChat extra with a non-empty id lets sending append to that conversation
            // right away, before recent() has finished its query.
            if (recentChat != null && recentChat!!.recentId != null && recentChat!!.recentId!!.isNotEmpty()) {
                recentId = recentChat!!.recentId
            }
            // Runs the asynchronous SP_Recent lookup now, in parallel with the permission prompt.
            // Its callback may set recentId, userData and recentChat again later.
            recent()
            Permissions.check(this, arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), null, null, object : PermissionHandler() {
                // The send button is enabled and the chat UI is built only once storage permission
                // is granted. If it is denied, onDenied closes the screen.
                override fun onGranted() {
                    binding.ivBtnSendChatView.isEnabled = true
                    if (!userChatId.equals(preferenceManager?.chatUserId, true)) {
                        if (!userMobile.equals(loginResponse.serviceProviderPhone, true)) {
                            initCodeData()
                        } else {
                            initCodeData()
                        }
                    } else {
                        initCodeData()
                    }
                    initEmojiView()
                    // A pull-to-refresh only shows the spinner for 2.5 seconds. The list is
                    // already live through the Firestore adapter, so nothing is reloaded.
                    binding.swipeRefreshChatView.setOnRefreshListener {
                        binding.swipeRefreshChatView.isRefreshing = true
                        Handler().postDelayed({
                            binding.swipeRefreshChatView.isRefreshing = false
                        }, 2500)
                    }
                }

                override fun onDenied(context: Context?, deniedPermissions: ArrayList<String>) {
                    super.onDenied(context, deniedPermissions)
                    finish()
                }
            })
            // Asks for camera and storage up front, so that the attachment picker later finds them
            // granted. Nothing needs to happen on grant.
            Permissions.check(this, arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), null, null, object : PermissionHandler() {
                override fun onGranted() {
                }
            })
            // Any non-empty text adds the user's typing entry to the conversation, and empty text
            // removes it. Because clearing the field after a send also fires this watcher, a sent
            // message ends the typing state.
            includedBinding.etChatViewMessage?.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    if (charSequence.length > 0) {
                        upDateTyping("", false)
                    } else {
                        upDateTypingAndBlock("", false)
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                }

                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                }
            })
        } else {
            finish()
        }
        binding.imgChatBack.setOnClickListener { finish() }
        binding.ivReplyClose.setOnClickListener {
            binding.rlReplyLayoutChatView.visibility = View.GONE
            chatReplyId = "0"
            chatReplyMessage = ""
            isImageReply = false
        }
        binding.ivBtnSendChatView.setOnClickListener {
            // The trim removes spaces and control characters (all chars up to ' '), so a message
            // made only of whitespace is never sent.
            val message = Objects.requireNonNull(includedBinding.etChatViewMessage?.text).toString().trim { it <= ' ' }
            if (message.isNotEmpty()) {
                // A null or empty recentId means no conversation document exists yet. In that case
                // createRecentUser creates one before the message is written.
                if (recentId != null) {
                    if (recentId!!.isNotEmpty()) {
                        addTextMsg(message, VariableBag.MSG_TYPE_TEXT)
                    } else {
                        createRecentUser(message, VariableBag.MSG_TYPE_TEXT)
                    }
                } else {
                    createRecentUser(message, VariableBag.MSG_TYPE_TEXT)
                }
                includedBinding.etChatViewMessage?.text?.clear()
            }
        }
        binding.ivDeleteCharChatView.setOnClickListener {
            includedBinding.etChatViewMessage?.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        }
        // The "new message" banner hides itself and jumps to the last item of the adapter.
        binding.relLayChatViewNewMessage.setOnClickListener {
            binding.relLayChatViewNewMessage.visibility = View.GONE
            if (binding.rvChatView != null && chatDataAdapter != null) {
                binding.rvChatView.scrollToPosition(chatDataAdapter!!.itemCount - 1)
            }
        }
        binding.btnChatViewAudioCall.setOnClickListener { Tools.callDialer(this, userMobile) }
        // The camera screen returns one path in "onPhotoTaken". The non-null assertion throws if
        // that extra is missing, and the path goes to the caption preview instead of being
        // uploaded directly.
        waitResultForPhoto = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                filePathsTemp.clear()
                filePathsTemp.add(result.data!!.getStringExtra("onPhotoTaken")!!)
                if (filePathsTemp.size > 0) {
                    runOnUiThread {
                        setHandelImage(filePathsTemp)
                        Tools.toast(this, "Loading wait please", VariableBag.ERROR)
                    }
                }
            }
        }
        waitResultForGallery = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                filePathsTemp.clear()
                // The gallery returns a list in "listPic", and all of those images go to the same
                // preview.
                filePathsTemp.addAll(result.data!!.getStringArrayListExtra("listPic")!!)
                if (filePathsTemp.size > 0) {
                    runOnUiThread {
                        setHandelImage(filePathsTemp)
                        Tools.toast(this, "Loading wait please", VariableBag.ERROR)
                    }
                }
            }
        }
        // Documents skip the preview and upload straight away. A missing "fileName" becomes an
        // empty caption.
        waitResultForFile = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                filePathsTemp.clear()
                filePathsTemp.add(result.data!!.getStringExtra("filePath")!!)
                runOnUiThread { Tools.toast(this, "Loading wait please", VariableBag.ERROR) }
                postDocToServer(result.data!!.getStringExtra("filePath")!!, result.data!!.getStringExtra("fileName") ?: "")
            }
        }
    }

    /**
     * Sets up the header and the attachment button once permission is granted. The call button
     * shows only when publicMobile is non-blank and not "1". For example, null or "1" hides it and
     * "0" shows it. A sentTo of "1" then forces it visible whatever the result above was.
     */
    fun initCodeData() {
        Tools.log("@@", userProfileUrl)
        if (userPublicMobile != null && userPublicMobile!!.trim { it <= ' ' }.isNotEmpty()){
            if (userPublicMobile.equals("1",true)){
                binding.btnChatViewAudioCall.visibility= View.GONE
            }else{
                binding.btnChatViewAudioCall.visibility= View.VISIBLE
            }
        }else{
            binding.btnChatViewAudioCall.visibility= View.GONE
        }

        if (sentTo.equals("1",true)){
            binding.btnChatViewAudioCall.visibility= View.VISIBLE
        }

    // Loads messages only when recentId has more than one character. recent() may call getChatData
    // again later, which replaces this adapter.
    if (recentId != null && recentId!!.length > 1)
        getChatData()
    binding.tvChatViewUsername?.text = Tools.capitalize(userName)
    binding.tvChatViewUsername.isSelected = true
    Tools.displayImageURL(this, binding.userProfileChatView,userProfileUrl)
    Tools.hideSoftKeyboard(this, binding.mainLayout)
    includedBinding.etChatViewMessage?.requestFocus()

    // Each tap runs the storage permission check again, and AttachmentSheetHandler opens the
    // attachment picker.
    includedBinding.imgAttachment.setOnClickListener {
        Permissions.check(this, arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ),getString(R.string.storege_per),null,AttachmentSheetHandler(this))
    }

}

    /**
     * Creates or overwrites the SP_Recent document for a new conversation, then sends the first
     * message. The id joins the two chat ids with no separator: the user's id first, then the
     * peer's. For example, "A1" and "B2" give "A1B2".
     */
    private fun createRecentUser(msg: String, msgType: String, img: String = "") {
        recentId = preferenceManager?.chatUserId + userData?.userChatId!!
        val recent = RecentChat()
        recent.recentId = recentId
        recent.recentMsg = msg
        recent.recentMsgDate = Tools.getCurrentDateTime()
        recent.recentMsgSenderId = preferenceManager?.chatUserId
        recent.recentCreatedById = preferenceManager?.chatUserId
        recent.recentMsgSenderName = loginResponse.serviceProviderName
        recent.single = true

        // userChatIds is stored as [creator, peer] but userDataList as [peer, creator]. recent()
        // relies on this mirrored order to find the peer's profile.
        val userChatIds= ArrayList<String>()
        userChatIds.add(preferenceManager!!.chatUserId!!)
        userChatIds.add(userData?.userChatId!!)
        recent.userChatIds = userChatIds
        recent.withChat = userType
        recent.sentTo = sentTo

        // Both unread counters start at "0". Only the current user gets a typing entry, which
        // starts as not typing.
        val typeData = ArrayList<TypeData>()
        val unReadData = ArrayList<UnReadData>()
        typeData.add(TypeData(userMyData?.userChatId, false))
        unReadData.add(UnReadData(userData?.userChatId, "0"))
        unReadData.add(UnReadData(userMyData?.userChatId, "0"))
        recent.unReadData = unReadData
        recent.typeData = typeData

        val userDataList = ArrayList<MembersData?>()
        userDataList.add(userData)
        userDataList.add(userMyData)
        recent.userDataList = userDataList
        // Kept in memory so that sendFcmToUser and the unread updates, which run right after, use
        // this new document.
        recentChat = recent
        db!!.collection("SP_Recent")
            .document(recentId!!)
            .set(recent)
            .addOnSuccessListener { Log.e("##", "Recent Created/Updated") }
            .addOnFailureListener { e -> Log.e("@@", "Error adding document" + e.localizedMessage) }

        // The message write is issued right away, not from the set() success callback. The two
        // writes can therefore complete in either order.
        addTextMsg(msg, msgType, img)
    }

    /**
     * Writes one message into SP_Chat/{recentId}/{recentId}. Once the write succeeds it updates
     * the conversation summary, and it sends a push to the peer without waiting. It requires a
     * non-empty recentId, a chat user id and a peer with a non-null userToken, because the
     * non-null assertions throw otherwise. The reply banner and reply id are cleared first.
     */
    private fun addTextMsg(msg: String, msgType: String, img: String = "") {
        binding.rlReplyLayoutChatView.visibility = View.GONE
        val id = db!!.collection("SP_Chat").document().id
        chatReplyId = "0"
        chatReplyMessage = ""
        val chatData = ChatData().apply {
            chatId = id
            societyId = ""
            msgBy = preferenceManager!!.chatUserId!!
            msgFor = userData?.userChatId!!
            this.msgType = msgType
            msgImg = img
            msgData = msg
            msgStatus = VariableBag.MSG_SENDED
            msgDelete = ""
            msgDate = Tools.getCurrentDateTime()
            uploading = false
        }

        // The message is stored at a path of document recentId, then subcollection recentId, then
        // the generated id.
        db!!.collection("SP_Chat").document(recentId!!)
            .collection(recentId!!)
            .document(id).set(chatData)
            .addOnSuccessListener {
                Log.e("##", "User Created/Updated")
                // On the first message of a new conversation there is no adapter yet, so only the
                // typing and block listener is started here.
                if (chatDataAdapter != null) {
                    binding.rvChatView.scrollToPosition(chatDataAdapter!!.itemCount - 1)
                } else if (recentId != null) {
                    listenTyping()
                }
                updateRecentData(msg, preferenceManager?.chatUserId!!)
            }
            .addOnFailureListener { e -> Log.e("@@", "Error adding document" + e.localizedMessage) }
        // Runs at once, not after the write, so the push goes out even if the Firestore write
        // later fails.
        sendFcmToUser(userData?.userToken!!, chatData)
    }


    /**
     * Partly updates the conversation summary with the latest text, time and sender, and resets
     * recentMsgDeletedById to an empty string. It then recounts the peer's unread messages.
     */
    private fun updateRecentData( s: String?,senderId:String)
    {
        val updates = HashMap<String, Any?>()
        updates["recentMsgDate"] = Tools.getCurrentDateTime().toString()
        updates["recentMsg"] = s
        updates["recentMsgSenderId"] = senderId
        updates["recentMsgSenderName"] = loginResponse.serviceProviderName!!
        updates["recentMsgDeletedById"] = ""

        db!!.collection("SP_Recent")
        .document(recentId!!)
        .update(updates)
        .addOnSuccessListener { Tools.log("ClearFromRecentService", "updated") }
        .addOnFailureListener { e -> Tools.log("ClearFromRecentService", "Error adding document" + e.localizedMessage) }

        getUnreadChatMagCount()
    }

    /**
     * Finds the existing conversation with this member. It queries single chats whose userChatIds
     * contain the current user, then keeps only those that also contain the peer. The peer's
     * profile is at index 0 of userDataList when the current user is at index 0 of userChatIds,
     * and at index 1 otherwise. For example, with ids ["A","B"] and the user "A", the profile is
     * userDataList[0], which is B's, because createRecentUser stores the profiles in reverse
     * order.
     */
    private fun recent() {
        db!!.collection("SP_Recent")
            .whereArrayContains("userChatIds", preferenceManager?.chatUserId!!)
            .whereEqualTo("single", true)
            .get()
            .addOnCompleteListener { task: Task<QuerySnapshot?> ->
                if (task.isSuccessful) {
                    Log.e("####", "onComplete: $task")
                    for (document in task.result!!) {
                        // Only the chat with the member this screen was opened for.
                        if (!(document["userChatIds"] as List<*>).contains(userChatId)) continue
                        recentChat = document.toObject(RecentChat::class.java)
                        Log.e("####", "onComplete: $document")
                        val userChId = document["userChatIds"] as List<*>?
                        if (userChId!![0] == preferenceManager?.chatUserId!!) {
                            userData = recentChat?.userDataList?.get(0)
                            // The id check confirms that the profile at the chosen index really
                            // belongs to the other id. Only then are recentId set and the
                            // listeners attached.
                            if ((userChId[1] as String?).equals(userData?.userChatId!!, ignoreCase = true)) {
                                recentId = document.getString("recentId")
                                if (recentId != null) {
                                    getChatData()
                                    listenTyping()
                                    // Sets the current user's own unread counter to "0", because
                                    // the conversation is now open. Passing true also refreshes
                                    // the peer's profile from the Members collection.
                                    updateChatCount(userMyData?.userChatId!!, "0", true)
                                }
                            }
                        } else {
                            if (userChId[1] == preferenceManager?.chatUserId!!) {
                                userData = recentChat?.userDataList?.get(1)
                                if (userChId[0] == userData?.userChatId!!) {
                                    recentId = document.getString("recentId")
                                    if (recentId != null) {
                                        getChatData()
                                        listenTyping()
                                        updateChatCount(userMyData?.userChatId!!, "0", true)
                                    }
                                }
                            }
                        }

                        // The online / last-seen listener is attached for every conversation that
                        // matches, as long as userData is set.
                        userData?.let { watchUser(it) }
                        Log.e("###", document.id + " => " + document.data)
                    }
                } else {
                    Log.e("###", "Error getting documents: ", task.exception)
                }
            }.addOnFailureListener { e: java.lang.Exception ->
                Log.e("###", "Error getting documents: " + e.localizedMessage)
            }
    }


    /**
     * Binds a live FirestoreRecyclerAdapter to the message subcollection and connects its
     * callbacks. The view shows the progress state until the adapter reports data.
     */
    private fun getChatData() {
        showProgress()
        val layoutManager = LinearLayoutManager(this)
        // stackFromEnd keeps the newest messages at the bottom of the screen, as in a chat.
        layoutManager.stackFromEnd = true


        binding.rvChatView.layoutManager = layoutManager
        // The order is ascending by timeStamp, so limit(500) keeps the first 500 messages of the
        // conversation.
        val query = FirebaseFirestore.getInstance()
            .collection("SP_Chat")
            .document(recentId!!)
            .collection(recentId!!)
            .orderBy("timeStamp")
            .limit(500)
        val options = FirestoreRecyclerOptions.Builder<ChatData>()
            .setQuery(query, ChatData::class.java)
            .build()


        // The old adapter stops listening before it is replaced, so repeated calls from
        // initCodeData and recent() do not leave stale listeners running.
        chatDataAdapter?.stopListening()
        chatDataAdapter = ChatDataAdapter(this, options)
        binding.rvChatView.adapter = chatDataAdapter
        chatDataAdapter?.startListening()
        // The item count taken right after startListening reflects only what is loaded so far.
        // dataChanged switches between the list and the empty state as changes arrive.
        if (chatDataAdapter!!.itemCount > 0) showChatRecycle() else showStartChat()
        chatDataAdapter?.setUp(object : ChatDataAdapter.ChatInterFace {

            // A normal tap does nothing unless a selection is active. During selection it toggles
            // the tapped message.
            override fun onClick(chatData: ChatData) {
                if(isMultiSelect)
                    multiSelect(chatData)
            }

            override fun onImageClick(chatData: ChatData) {
                ImageViewFragment(chatData.msgImg).show(supportFragmentManager, "dialogPop")
            }

            override fun dataChanged() {
                if (chatDataAdapter!!.itemCount > 0) {
                    showChatRecycle()
                    binding.rvChatView.scrollToPosition(chatDataAdapter!!.itemCount - 1)
                } else showStartChat()
            }

            // Marks a message as read by setting msgStatus to MSG_READED. The adapter decides
            // which messages trigger this.
            override fun readData(chatData: ChatData) {
                val objectMap = HashMap<String, Any?>()
                objectMap["msgStatus"] = VariableBag.MSG_READED
                db!!.collection("SP_Chat").document(recentId!!)
                    .collection(recentId!!)
                    .document(chatData.chatId!!)
                    .update(objectMap)
                    .addOnSuccessListener { Log.e("###", "onSuccess: " + chatData.chatId) }



            }

            // The first call starts a fresh selection and opens the action mode with this activity
            // as callback. Every call then toggles the message through multiSelect.
            override fun deleteChat(chatData: ChatData) {
                if(!isMultiSelect){
                    selectedMessage= ArrayList()
                    isMultiSelect=true
                    if(actionMode==null){
                        actionMode= startSupportActionMode(this@FireChatViewActivity)
                    }
                }
                multiSelect(chatData)
            }

            override fun error() {
            }
        })


    }

    /**
     * The loading state shows the progress bar and hides both the list and the "start chat" text.
     * The input row stays visible.
     */
    fun showProgress() {
        binding.relLayChatView.visibility = View.VISIBLE
        binding.linLayChatViewMessage.visibility = View.VISIBLE
        binding.swipeRefreshChatView.visibility = View.GONE
        binding.rvChatView.visibility = View.GONE
        binding.prBarChatView.visibility = View.VISIBLE
        binding.tvChatViewStartChat.visibility = View.GONE
    }

    /**
     * The list state shows the refresh layout and the RecyclerView and hides the progress bar and
     * the "start chat" text.
     */
    fun showChatRecycle() {
        binding.relLayChatView.visibility = View.VISIBLE
        binding.swipeRefreshChatView.visibility = View.VISIBLE
        binding.rvChatView.visibility = View.VISIBLE
        binding.linLayChatViewMessage.visibility = View.VISIBLE
        binding.prBarChatView.visibility = View.GONE
        binding.tvChatViewStartChat.visibility = View.GONE
    }

    /**
     * The empty state hides the whole chat area and shows only the "start chat" text and the input
     * row.
     */
    fun showStartChat() {
        binding.relLayChatView.visibility = View.GONE
        binding.tvChatViewStartChat.visibility = View.VISIBLE
        binding.linLayChatViewMessage.visibility = View.VISIBLE
    }

    /**
     * Removes both Firestore snapshot listeners and stops the adapter, so no callback touches the
     * views after the activity is destroyed.
     */
    override fun onDestroy() {
        if (registerUserWatch != null) registerUserWatch!!.remove()
        if (registerUserType != null) registerUserType!!.remove()
        if (chatDataAdapter != null) chatDataAdapter!!.stopListening()
        super.onDestroy()
    }

    /**
     * Starts the adapter listening again, and sets Delegate again because onPause cleared it.
     */
    override fun onResume() {
        if (chatDataAdapter != null) chatDataAdapter!!.startListening()
        Delegate.fireChatViewActivity = this
        super.onResume()
    }

    /**
     * Keeps the header status live from the peer's document at
     * Society/{societyId}/Members/{userChatId}. It needs a non-null societyId on recentChat and
     * expects an "online" boolean field.
     */
    private fun watchUser(user: MembersData) {
        Log.e("###", "watchUser: $userChatId")
        val docRef = db!!.collection("Society")
            .document(recentChat?.societyId!!)
            .collection("Members")
            .document(userChatId!!)
        registerUserWatch = docRef.addSnapshotListener { snapshot, e ->
            if (e != null) {
                Log.e("##", "Listen failed.", e)
                return@addSnapshotListener
            }
            if (snapshot != null && snapshot.exists()) {
                Log.e("##", "Current data: " + snapshot.data)
                if (snapshot.getBoolean("online")!!) {
                        binding.tvChatViewUserStatus.text = "Online"
                } else {
                    // lastSeen must look like "yyyy-MM-dd HH:mm:ss". PrettyTime then turns it into
                    // relative text such as "3 minutes ago". If parsing fails, the status text
                    // stays as it was.
                    val lastSeen=snapshot["lastSeen"].toString()
                    val originalFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    try {
                        val convertDate = originalFormat.parse(lastSeen)
                        binding.tvChatViewUserStatus.text = "last seen ${p.format(convertDate)}"
                        println(convertDate)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            } else {
                Log.e("##", "Current data: null")
            }
        }
    }

    /**
     * Adds the map {typing: true, userChatId: own id} to the typeData array. arrayUnion skips
     * values that are already present, so each keystroke leaves only one such entry. It does
     * nothing while recentId is null.
     */
    private fun upDateTyping(text: String, isTyping: Boolean) {
        if (recentId != null) {
            val newMember: MutableMap<String, Any> = HashMap()
            newMember["typing"] = true
            newMember["userChatId"] = userMyData?.userChatId!!
            db!!.collection("SP_Recent")
            .document(recentId!!)
                 .update("typeData", FieldValue.arrayUnion(newMember))
                .addOnSuccessListener { Log.e("##", "Type Created/Updated") }
                .addOnFailureListener { e -> Log.e("@@", "Error adding document" + e.localizedMessage) }
        }
    }

   /**
    * With isBlocking, it writes recentBlockById, which listenTyping turns into the blocked UI.
    * Without it, it removes the typing map. arrayRemove deletes only elements equal to {typing:
    * true, userChatId: own id}, which is exactly what upDateTyping adds.
    */
   private fun upDateTypingAndBlock(blockById: String, isBlocking: Boolean) {
        if (recentId != null) {
            val newMember: MutableMap<String, Any> = HashMap()
            if (isBlocking) {
                newMember["recentBlockById"] = blockById
                db!!.collection("SP_Recent")
                    .document(recentId!!)
                    .update(newMember)
                    .addOnSuccessListener { Log.e("##", "Type Created/Updated") }
                    .addOnFailureListener { e ->
                        Log.e(
                            "@@",
                            "Error adding document" + e.localizedMessage
                        )
                    }
            } else {
                newMember["typing"] = true
                newMember["userChatId"] = userMyData?.userChatId!!
                db!!.collection("SP_Recent")
                    .document(recentId!!)
                    .update("typeData", FieldValue.arrayRemove(newMember))
                    .addOnSuccessListener { Log.e("##", "Type Created/Updated") }
                    .addOnFailureListener { e -> Log.e("@@", "Error adding document" + e.localizedMessage) }
            }
        }
    }


    /**
     * Leaving the screen ends the typing state and clears Delegate.
     */
    override fun onPause() {
        Delegate.fireChatViewActivity = null
        upDateTypingAndBlock("", false)
        super.onPause()
    }

    /**
     * One listener on the SP_Recent document drives two things: the "X is typing" line and the
     * blocked state of the input row.
     */
    private fun listenTyping() {
        if (recentId != null) {
            val docRef = db!!.collection("SP_Recent").document(recentId!!)
            registerUserType = docRef.addSnapshotListener { snapshot, e ->
                if (e != null) {
                    Log.e("##", "Listen failed.", e)
                    return@addSnapshotListener
                }
                if (snapshot != null && snapshot.exists()) {
                    Log.e("##", "Current data: " + snapshot.data)
                    val recentChat = snapshot.toObject(
                        RecentChat::class.java
                    )!!

                    if (recentChat.typeData != null) {
                        // The line shows only when an entry matches the peer with isTyping set.
                        // Each entry checked before a match hides it, so no match means it ends
                        // hidden. An empty typeData list leaves the line as it was.
                        for (typeData in recentChat.typeData!!) {
                            if (typeData.userChatId == userData?.userChatId!! && typeData.isTyping) {
                                binding.tvChatViewType.visibility = View.VISIBLE
                                binding.tvChatViewType.text = userData!!.userName.toString() + " is typing"
                                break
                            }
                            binding.tvChatViewType.visibility = View.GONE
                        }
                    } else {
                        binding.tvChatViewType.visibility = View.GONE
                    }
                    // If the peer blocked, the screen says the customer closed the conversation.
                    // If the current user blocked, it says so and offers "Unblock". Any other
                    // value, including an empty string, shows the input row again. Both blocked
                    // branches return early.
                    if (snapshot.contains("recentBlockById")) {
                        if (snapshot.getString("recentBlockById") != null && snapshot.getString("recentBlockById").equals(userData?.userChatId!!, ignoreCase = true)) {
                            binding.linLayChatViewMessage.visibility = View.GONE
                            binding.tvChatViewBlockText.text = "Conversation is closed by customer"
                            binding.tvChatViewBlockText.visibility = View.VISIBLE
                            return@addSnapshotListener
                        } else if (snapshot.getString("recentBlockById") != null && snapshot.getString("recentBlockById").equals(preferenceManager?.chatUserId, ignoreCase = true)) {
                            strBlockUnBlock = "Unblock"
                            binding.linLayChatViewMessage.visibility = View.GONE
                            binding.tvChatViewBlockText.text ="You blocked " + (if (userData?.userName == null) "" else userData?.userName!!)
                            binding.tvChatViewBlockText.visibility = View.VISIBLE
                            return@addSnapshotListener
                        }
                        strBlockUnBlock = "Block"
                        binding.linLayChatViewMessage.visibility = View.VISIBLE
                        binding.tvChatViewBlockText.text = ""
                        binding.tvChatViewBlockText.visibility = View.GONE
                    } else {
                        strBlockUnBlock = "Block"
                        binding.linLayChatViewMessage.visibility = View.VISIBLE
                        binding.tvChatViewBlockText.text = ""
                        binding.tvChatViewBlockText.visibility = View.GONE
                    }
                } else {
                    Log.e("##", "Current data: null")
                }
            }
        }
    }

    /**
     * Works only while an action mode is active. Only messages the current user sent are toggled,
     * and the rest show an error toast. The action bar title shows the number selected. If the
     * selection becomes empty, the mode finishes and onDestroyActionMode resets the state.
     */
    private fun multiSelect(data: ChatData?) {
        if (data != null) {
            if (actionMode != null) {
                if (data.msgBy==preferenceManager?.chatUserId) {
                    if (selectedMessage.contains(data)) selectedMessage.remove(data) else selectedMessage.add(data)
                } else {
                    KToasty.error(this, "You can only delete your own messages", Toast.LENGTH_SHORT, true)
                        .show()
                }
                if (selectedMessage.size > 0) actionMode?.title =selectedMessage.size.toString() else {
                    actionMode?.title =""
                    actionMode?.finish()
                }
                chatDataAdapter?.setSelectedIds(selectedMessage)
            }
        }
    }


    override fun onCreateActionMode(actionMode: ActionMode, menu: Menu): Boolean {
        actionMode.menuInflater.inflate(R.menu.chat_select_menu,menu)
        return true
    }

    /**
     * Returning false means the menu never needs refreshing after it is created.
     */
    override fun onPrepareActionMode(actionMode: ActionMode, menu: Menu): Boolean {
        return false
    }

    override fun onActionItemClicked(actionMode: ActionMode, menuItem: MenuItem): Boolean {
        // Deletes every selected message, then closes the mode and clears the selection. Items
        // other than delete are not handled.
        return if(menuItem.itemId==R.id.action_delete){
            for (i in selectedMessage.indices) {
                deleteMessage(selectedMessage[i])
            }
            this.actionMode!!.finish()
            isMultiSelect=false
            selectedMessage = ArrayList()
            chatDataAdapter?.setSelectedIds(ArrayList())
            true
        }else false
    }

    /**
     * Deletion has two stages and is shared by both users. The first user to delete only stamps
     * msgDelete with their id. If the other user then deletes it too, the document is removed. For
     * example, if msgDelete is "B" and the current user is "A", the message is deleted. If it is
     * empty or already "A", it is stamped "A" again.
     */
    private fun deleteMessage(chatData: ChatData) {
        if (chatData.msgDelete!=null && chatData.msgDelete!!.length>0 && chatData.msgDelete != preferenceManager?.chatUserId) {
            db!!.collection("SP_Chat").document(recentId!!)
                .collection(recentId!!)
                .document(chatData.chatId!!)
                .delete()
                .addOnSuccessListener { Log.e("###", "onSuccess: " + chatData.chatId) }
        } else {
            val objectMap = HashMap<String, Any?>()
            objectMap["msgDelete"] = preferenceManager?.chatUserId!!
            db!!.collection("SP_Chat").document(recentId!!)
                .collection(recentId!!)
                .document(chatData.chatId!!)
                .update(objectMap)
                .addOnSuccessListener { Log.e("###", "onSuccess: " + chatData.chatId) }
        }
    }

    override fun onDestroyActionMode(actionMode: ActionMode) {
        this.actionMode=null
        isMultiSelect = false
        selectedMessage= ArrayList()
        chatDataAdapter?.setSelectedIds(ArrayList())
    }

    companion object {
        private const val PICK_CONTACT = 555
        private const val PLACE_PICKER_REQUEST = 111
        private const val VCF_DIRECTORY = "/Acme/AcmeContacts"

    }

    /**
     * Builds the emoji panel from the Paper cache. An empty cache or a read error falls back to
     * fetching the list from the server. Each category becomes a ViewPager2 page, and its tab
     * shows that category's first emoji, so every category must be non-empty.
     */
    fun initEmojiView() {
        val emojiHelperList: List<EmojiHelper>? = try {
            Paper.book().read("emojiHelperList")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
        if (emojiHelperList != null && !emojiHelperList.isEmpty()) {
            binding.viewPagerStickerChatView.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount() = emojiHelperList.size
                override fun createFragment(position: Int): Fragment = EmojiViewFragment(emojiHelperList[position].emojiCategory)
            }
            TabLayoutMediator(
                binding.tabLayoutStickerChatView,
                binding.viewPagerStickerChatView
            ) { tab, position ->
                tab.text =
                    emojiHelperList[position].emojiCategory!![0].character
            }.attach()
            includedBinding.etChatViewMessage?.clearFocus()
            // Treats the keyboard as open when the root view is more than 200 dp taller than
            // mainLayout. For example, with root 2000 px, main 1200 px and 200 dp = 550 px, the
            // keyboard counts as open. The visible height is then stored as afterHeight, otherwise
            // as mainHeight.
            binding.mainLayout.viewTreeObserver.addOnGlobalLayoutListener {
                if (binding.mainLayout != null) {
                    heightDiff = binding.mainLayout.rootView.height - binding.mainLayout.height

                    if (heightDiff > Tools.dpToPx(this, 200)) {
                        val r = Rect()
                        binding.mainLayout.getWindowVisibleDisplayFrame(r)
                        afterHeight = r.bottom - r.top
                        includedBinding.ivKeyboardIconChatView.visibility = View.VISIBLE
                        binding.relEmojikeyChatView.visibility = View.GONE
                    } else {
                        val r = Rect()
                        binding.mainLayout.getWindowVisibleDisplayFrame(r)
                        mainHeight = r.bottom - r.top
                        if (binding.relEmojikeyChatView.visibility != View.VISIBLE) includedBinding.ivKeyboardIconChatView.visibility =
                            View.GONE
                    }
                }
            }
            // The icon's tag tracks the mode. "0" hides the keyboard and, after 180 ms so it has
            // closed, shows the emoji panel at the keyboard's height. Any other tag hides the
            // panel and shows the keyboard again. Both paths scroll to the last message.
            includedBinding.ivKeyboardIconChatView.setOnClickListener {
                if (includedBinding.ivKeyboardIconChatView.tag == "0") {
                    Tools.hideSoftKeyboard(this)
                    includedBinding.ivKeyboardIconChatView.tag = "1"
                    includedBinding.ivKeyboardIconChatView.setImageResource(R.drawable.keyboard)
                    Handler().postDelayed({
                        binding.relEmojikeyChatView.layoutParams.height = mainHeight - afterHeight
                        binding.relEmojikeyChatView.visibility = View.VISIBLE
                        includedBinding.ivKeyboardIconChatView.visibility =
                            View.VISIBLE
                        if (binding.rvChatView != null && chatDataAdapter != null) binding.rvChatView.scrollToPosition(
                            chatDataAdapter!!.itemCount - 1
                        )
                    }, 180)
                } else {
                    binding.relEmojikeyChatView.visibility = View.GONE
                    includedBinding.ivKeyboardIconChatView.setImageResource(R.drawable.emoji)
                    includedBinding.ivKeyboardIconChatView.tag = "0"
                    Tools.showSoftKeyboard(this, includedBinding.etChatViewMessage)
                    Handler().postDelayed({
                        includedBinding.ivKeyboardIconChatView.setImageResource(R.drawable.emoji)
                        includedBinding.ivKeyboardIconChatView.visibility =
                            View.VISIBLE
                        if (binding.rvChatView != null && chatDataAdapter != null) binding.rvChatView.scrollToPosition(
                            chatDataAdapter!!.itemCount - 1
                        )
                    }, 200)
                }
            }
        } else getEmojies()
    }

    /**
     * The request runs on an IO thread, and observeOn(newThread) delivers EmojiSubscriber's
     * callbacks on another background thread, not the main thread.
     */
    private fun getEmojies() {
        RestClient.createService(
            RestCall::class.java,
            preferenceManager?.baseUrl!!
        ).getEmoji("getEmoji")
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe(EmojiSubscriber(this))
    }

    /**
     * Adds the emoji at the end of the text, wherever the cursor was, then moves the cursor to the
     * end. setText also fires the typing watcher.
     */
    fun setEmoji(strChar: String) {
        if (includedBinding.etChatViewMessage != null) includedBinding.etChatViewMessage?.setText(
            includedBinding.etChatViewMessage?.text.toString() + strChar
        )
        includedBinding.etChatViewMessage?.setSelection(
            includedBinding.etChatViewMessage?.text!!.length
        )
    }

    /**
     * Back closes the attachment sheet first, then the emoji panel, and only then leaves the
     * screen.
     */
    override fun onBackPressed() {
        if (bottomSheetDialog != null && bottomSheetDialog!!.isVisible) {
            bottomSheetDialog!!.dismiss()
        } else if (binding.relEmojikeyChatView != null && binding.relEmojikeyChatView.visibility == View.VISIBLE) {
            binding.relEmojikeyChatView.visibility = View.GONE
        } else super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Opens a local file in another app. The MIME type comes from the first extension substring
     * found in the path, checked in the order written. For example, "a.docx" matches ".doc" and
     * "b.png" gets image/jpeg. If that fails, a plain VIEW of the raw path is tried, and then a
     * toast is shown.
     */
    fun openFile(url: File) {
        try {
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
            val uri = Uri.fromFile(url)
            val intent = Intent(Intent.ACTION_VIEW)
            if (url.toString().contains(".doc") || url.toString().contains(".docx")) {
                intent.setDataAndType(uri, "application/msword")
            } else if (url.toString().contains(".pdf")) {
                intent.setDataAndType(uri, "application/pdf")
            } else if (url.toString().contains(".ppt") || url.toString().contains(".pptx")) {
                intent.setDataAndType(uri, "application/vnd.ms-powerpoint")
            } else if (url.toString().contains(".xls") || url.toString().contains(".xlsx")) {
                intent.setDataAndType(uri, "application/vnd.ms-excel")
            } else if (url.toString().contains(".zip") || url.toString().contains(".rar")) {
                intent.setDataAndType(uri, if (url.toString().contains(".rar")) "application/x-rar-compressed" else "application/zip")
            } else if (url.toString().contains(".rtf")) {
                intent.setDataAndType(uri, "application/rtf")
            } else if (url.toString().contains(".wav") || url.toString().contains(".mp3")) {
                intent.setDataAndType(uri, "audio/x-wav")
            } else if (url.toString().contains(".gif")) {
                intent.setDataAndType(uri, "image/gif")
            } else if (url.toString().contains(".jpg") || url.toString().contains(".jpeg") || url.toString()
                    .contains(".png")
            ) {
                intent.setDataAndType(uri, "image/jpeg")
            } else if (url.toString().contains(".txt")) {
                intent.setDataAndType(uri, "text/plain")
            } else if (url.toString().contains(".3gp") || url.toString().contains(".mpg") ||
                url.toString().contains(".mpeg") || url.toString()
                    .contains(".mpe") || url.toString().contains(".mp4") || url.toString()
                    .contains(".avi")
            ) {
                intent.setDataAndType(uri, "video/*")
            } else {
                intent.setDataAndType(uri, "*/*")
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url.absolutePath)
                startActivity(intent)
            } catch (ex: Exception) {
                ex.printStackTrace()
                KToasty.error(
                    this,
                    "No any document viewer found",
                    Toast.LENGTH_SHORT,
                    true
                ).show()
            }
        }
    }


    /**
     * Counts the current user's messages in the loaded snapshot that are still MSG_SENDED, which
     * is the peer's unread count. It also puts the last such message's text into the local
     * recentChat. It returns early with no write when there is no adapter yet, as happens on the
     * first message of a new conversation.
     */
    fun getUnreadChatMagCount() {
        countC = 0
        if (chatDataAdapter == null) return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val it = chatDataAdapter!!.snapshots.iterator()
            while (it.hasNext()) {
                val chatData: ChatData = it.next()
                if (chatData.msgBy == userMyData?.userChatId && chatData.msgStatus == VariableBag.MSG_SENDED) {
                    countC++
                    recentChat?.recentMsg = chatData.msgData
                }
            }
        } else {
            val collect: MutableList<ChatData> = chatDataAdapter!!.snapshots
            for (chatData in collect) {
                if (chatData.msgBy == userMyData?.userChatId && chatData.msgStatus == VariableBag.MSG_SENDED) {
                    countC++
                    recentChat?.recentMsg = chatData.msgData
                }
            }
        }
        // Writes the count into the peer's unread entry. For example, three of the user's messages
        // with one already read give "2".
        updateChatCount(userData?.userChatId!!, countC.toString(),false)
    }

    /**
     * Sets countUnread on the unReadData entry whose id matches without regard to case. A false
     * flag then writes only the unReadData array. A true flag first refreshes the peer's profile
     * fields from Members and overwrites the whole SP_Recent document with the local recentChat.
     * Nothing happens without a loaded recentChat.
     */
    private fun updateChatCount(userChId: String, count: String, upDataMemberModel: Boolean) {
        if (recentChat != null && recentChat!!.unReadData != null) {
            val unReadData = recentChat!!.unReadData!!
            for (i in unReadData.indices) {
                if (userChId.equals(unReadData[i].userChatId, ignoreCase = true)) unReadData[i]?.countUnread =
                    count
            }
            if (upDataMemberModel) {
                db!!.collection("Society").document(recentChat?.societyId!!).collection("Members").document(userData?.userChatId!!)
                    .get().addOnCompleteListener { task: Task<DocumentSnapshot?> ->
                        if (task.isSuccessful) {
                            userData?.userToken = "" + task.result!!.data!!["userToken"]
                            userData?.userName = "" + task.result!!.data!!["userName"]
                            userData?.userBlockName = "" + task.result!!.data!!["userBlockName"]
                            userData?.userProfile = "" + task.result!!.data!!["userProfile"]
                            userData?.publicMobile = "" + task.result!!.data!!["publicMobile"]

                            val userDataList = ArrayList<MembersData>()
                            // Rebuilds the profile list with the current user's entry kept at the
                            // index where it was before, so the mirrored order that recent()
                            // depends on is preserved.
                            if (recentChat?.userDataList?.get(0)?.userChatId == userMyData?.userChatId) {
                                userDataList.add(userMyData!!)
                                userDataList.add(userData!!)
                            } else {
                                userDataList.add(userData!!)
                                userDataList.add(userMyData!!)
                            }
                            recentChat?.userDataList = userDataList

                            db!!.collection("SP_Recent")
                                .document(recentId!!)
                                .set(recentChat!!)
                                .addOnSuccessListener { Log.e("##", "Type Created/Updated") }
                                .addOnFailureListener { e -> Log.e("@@", "Error adding document" + e.localizedMessage) }

                        }
                    }.addOnFailureListener { }

            } else {
                db!!.collection("SP_Recent")
                    .document(recentId!!)
                    .update("unReadData", recentChat!!.unReadData)
                    .addOnSuccessListener { Log.e("##", "Type Created/Updated") }
                    .addOnFailureListener { e -> Log.e("@@", "Error adding document" + e.localizedMessage) }
            }
        }
    }

    /**
     * Builds the push payload. The title uses the provider's name, the text is the message, and an
     * image is added for image messages. The conversation and the sender's profile are embedded as
     * JSON strings. If either fails to serialize, no push is sent. A null recentChat, for example,
     * becomes "null", which JSONObject rejects.
     */
    private fun sendFcmToUser(userToken: String, chatData: ChatData) {
        var json: JSONObject? = null
        var jsonMy: JSONObject? = null
        try {
            json = JSONObject(Gson().toJson(recentChat))
            jsonMy = JSONObject(Gson().toJson(userMyData))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if (json != null && jsonMy != null) {
            val sd = Sender()
            sd.to = userToken
            val d = Sender.Data()
            d.title = loginResponse.serviceProviderName + " sent you message"
            d.message = chatData.msgData
            if (chatData.msgType==VariableBag.MSG_TYPE_IMAGE){
                d.image = chatData.msgImg
            }
            d.jsonDataRecent = json.toString()
            d.jsonDataMyUser = jsonMy.toString()
            d.msgType = chatData.msgType
            d.by = chatData.senderId
            d.click_action = VariableBag.FIRE_CHAT
            d.menuClick = VariableBag.FIRE_CHAT
            sd.data = d
            Log.e("sended data", "sendUpstream: " + Gson().toJson(sd))
            try {
                sendNotification(JSONObject(Gson().toJson(sd)))
            } catch (e: JSONException) {
                e.printStackTrace()
                Log.e("###", "sendUpstream: " + e.localizedMessage)
            }
        }
    }

    /**
     * Posts the payload with Volley in the legacy FCM HTTP format, with "key=" plus the server key
     * in the Authorization header. JsonObjectRequest uses POST because a body is given. Responses
     * and errors are only logged.
     */
    private fun sendNotification(notification: JSONObject) {
        val key = "key=" + Tools.getServerKey(this)
        val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(
            "https://fcm.googleapis.com/fcm/send", notification,
            Response.Listener { response -> Log.e("******", "onResponse: $response") }, Response.ErrorListener {
                Log.e("*******", "onErrorResponse: Didn't work")
            }) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = key
                headers["Content-Type"] = "application/json"
                return headers
            }
        }
        MySingleton.getInstance(applicationContext)?.addToRequestQueue(jsonObjectRequest)
    }

    /**
     * Waits 500 ms, then opens the caption preview with an empty caption for each path. If show()
     * fails, for example after the state has been saved, the error is swallowed.
     */
    fun setHandelImage(imagesPath: ArrayList<String>) {
        Handler().postDelayed({
            val listModels: MutableList<ChatImageHelper> = ArrayList()
            for (s in imagesPath) {
                listModels.add(ChatImageHelper(s, ""))
            }
            try {
                ChatImagesPrevFragment(listModels,false).show(supportFragmentManager, "DialogViewImages")
            } catch (e: java.lang.Exception) {
                e.localizedMessage
            }
        }, 500)
    }

    /**
     * Uploads the previewed images in one multipart request, with parts named chat_doc[0],
     * chat_doc[1] and so on, each compressed first. For example, two images give chat_doc[0] and
     * chat_doc[1]. The captions go to ChatDocSubscriber in the same order as the parts.
     */
    fun postImagesToServer(paths: List<ChatImageHelper>) {
        tools!!.showLoading()
        if (bottomSheetDialog != null && bottomSheetDialog!!.isVisible) {
            bottomSheetDialog!!.dismiss()
        }
        val parts: MutableList<MultipartBody.Part> = ArrayList()
        var i = 0
        for (path in paths) {
            parts.add(prepareFilePart("chat_doc[$i]", path.imgPath, true)!!)
            i++
        }
        RestClient.createService(RestCall::class.java, preferenceManager?.baseUrl!!).addChatDoc(
        createRequestBody("addChatDoc"),
        createRequestBody("1"),
        createRequestBody("" + preferenceManager!!.registeredUserId), parts)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(ChatDocSubscriber(this, VariableBag.MSG_TYPE_IMAGE, paths.map { it.imgCaption }))
    }

    /**
     * Uploads one document uncompressed as chat_doc[0], with its file name as the only caption.
     * Like the image path, the loading view is shown first.
     */
    private fun postDocToServer(path: String, name: String) {
        tools!!.showLoading()
        RestClient.createService(RestCall::class.java, preferenceManager?.baseUrl!!).addChatDoc(
            createRequestBody("addChatDoc"), createRequestBody(VariableBag.MSG_TYPE_DOC),
            createRequestBody("" + preferenceManager!!.registeredUserId),
            listOf(prepareFilePart("chat_doc[0]", path, false)!!))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(ChatDocSubscriber(this, VariableBag.MSG_TYPE_DOC, listOf(name)))
    }

    /** Sends an uploaded file (its address in msgImg) as a message, as the send button sends text. */
    fun sendChatDoc(url: String, msg: String, msgType: String) {
        if (recentId != null && recentId!!.isNotEmpty()) addTextMsg(msg, msgType, url) else createRecentUser(msg, msgType, url)
    }

    /**
     * Wraps a plain value as a text/plain request body for the multipart form fields.
     */
    private fun createRequestBody(descriptionString: String): RequestBody {
        return descriptionString.toRequestBody(multiPartFormData.toMediaTypeOrNull())
    }


    /**
     * Builds one multipart file part. Images are uploaded from the path that Tools.compressImage
     * returns, so the part's file name is the compressed file's name. Documents are sent from
     * their own path.
     */
    private fun prepareFilePart(partName: String, fileUri: String,withCommpress:Boolean): MultipartBody.Part? {
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        val file: File = if (withCommpress){
            File(Tools.compressImage(this, fileUri))
        }else File(fileUri)
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(partName, file.name, requestFile)
    }

}
