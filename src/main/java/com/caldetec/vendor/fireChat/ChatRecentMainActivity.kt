/*
 * Shows the signed-in service provider's recent chats from the Firestore collection SP_Recent as a
 * list, and lets the user open or delete them. onCreate reads the stored login, builds this user's
 * MembersData record and saves it with Paper. It then registers one snapshot listener whose
 * callback folds every added, modified or removed document into a single list kept for the
 * listener's lifetime, and rebuilds the adapter from that list. The adapter's click callback opens
 * FireChatViewActivity, and its delete callback marks, deletes or leaves the chat in Firestore.
 * The listener is removed in onDestroy.
 */
package com.caldetec.vendor.fireChat

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.provider.FontRequest
import androidx.emoji.text.EmojiCompat
import androidx.emoji.text.FontRequestEmojiCompatConfig
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldetec.vendor.R
import com.caldetec.vendor.databinding.ActivityChatRecentMainBinding
import com.caldetec.vendor.fireChat.adapter.RecentChatListAdapterWithQuery
import com.caldetec.vendor.fireChat.model.MembersData
import com.caldetec.vendor.fireChat.model.RecentChat
import com.caldetec.vendor.responses.LoginResponse
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.VariableBag
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import io.paperdb.Paper

class ChatRecentMainActivity : AppCompatActivity() {

    var preferenceManager: PreferenceManager? = null
    private var db: FirebaseFirestore? = null
    private lateinit var loginResponse: LoginResponse
    /**
     * Filled by checkLoginFireBase and needed later by the group branch of deleteMessage, so
     * checkLoginFireBase must run before any delete.
     */
    private var userMyData: MembersData? = null

    private lateinit var binding: ActivityChatRecentMainBinding
    /**
     * Handle returned by addSnapshotListener in withQuery; onDestroy uses it to stop the updates.
     */
    private var registerUserRecent: ListenerRegistration? = null
    /**
     * Replaced by a new adapter on every snapshot, so it is null until the first snapshot arrives.
     */
    var adapter: RecentChatListAdapterWithQuery? = null

    /**
     * Sets EmojiCompat to fetch the Noto Color Emoji Compat font through the Google Play services
     * font provider, which is checked against the certificates in the resource array.
     */
    private fun initEmojiCompat() {
        val config: EmojiCompat.Config
        val fontRequest =
            FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                R.array.com_google_android_gms_fonts_certs
            )
        config = FontRequestEmojiCompatConfig(this, fontRequest)
        EmojiCompat.init(config)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatRecentMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initEmojiCompat()

        preferenceManager = PreferenceManager(this)
        setSupportActionBar(binding.toolBarRecentChat)


        // The spinner stays visible until the first snapshot reaches checkSizeData.
        binding.rvChatRecentList.visibility = View.GONE
        binding.psBarRecentChat.visibility = View.VISIBLE
        binding.tvNoDataChatRecent?.visibility = View.GONE

        // Requires a stored LoginResponse; if getObject returns null, the !! throws before any
        // chat setup runs.
        loginResponse = preferenceManager!!.getObject(
            LoginResponse::class.simpleName,
            LoginResponse::class.java
        )!!

        db = FirebaseFirestore.getInstance()

        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvChatRecentList.layoutManager = linearLayoutManager

        // Order matters here: preferenceManager, loginResponse and db are set above,
        // checkLoginFireBase reads the first two, and setUpChat uses db.
        checkLoginFireBase()

        setUpChat()


        // Passes true and the chat user id; the !! throws if no chat user id is stored, which
        // withQuery also requires.
        OnlineOffline(true, preferenceManager!!.chatUserId!!).execute()

        binding.imgBackRecentChat.setOnClickListener {
            finish()
        }
    }

    private fun checkLoginFireBase() {
        val userMyData = MembersData()
        userMyData.userChatId = preferenceManager?.chatUserId
        userMyData.userId = preferenceManager?.registeredUserId
        userMyData.publicMobile = ""
        userMyData.userMobile = loginResponse.serviceProviderPhone
        userMyData.userProfile = ""
        // userType takes the value of VariableBag.PREF_NAME.
        userMyData.userType = VariableBag.PREF_NAME
        userMyData.userBlockName = ""
        userMyData.userToken = preferenceManager?.getKeyValueString("token")
        userMyData.userName = loginResponse.serviceProviderName
        // This user as chat threads read it (FireChatViewActivity) and as leaving a group removes it.
        this.userMyData = userMyData
        // The same record is also stored under the Paper key "userData".
        Paper.book().write("userData", userMyData)
    }

    private fun setUpChat() {
        withQuery()
    }

    /**
     * Swaps the spinner for either the list or the empty-text view. Zero rows shows the empty
     * text.
     */
    private fun checkSizeData() {
        val count = adapter!!.itemCount
        if (count > 0) {
            binding.rvChatRecentList.visibility = View.VISIBLE
            binding.psBarRecentChat.visibility = View.GONE
            binding.tvNoDataChatRecent?.visibility = View.GONE
        } else {
            binding.rvChatRecentList.visibility = View.GONE
            binding.psBarRecentChat.visibility = View.GONE
            binding.tvNoDataChatRecent?.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the registration stops snapshot callbacks that would otherwise keep touching
        // this activity's views after it is destroyed.
        if (registerUserRecent != null) {
            registerUserRecent!!.remove()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.home -> finish()
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun withQuery() {
        // listener
        val recentModels = ArrayList<RecentChat>()
        recentModels.clear()
        // Matches every recent-chat document whose userChatIds array contains this user's chat id.
        // Once the id is removed from that array, the document leaves the query and arrives as
        // REMOVED.
        registerUserRecent = db!!.collection("SP_Recent")
            .whereArrayContains("userChatIds", preferenceManager!!.chatUserId!!)
            .addSnapshotListener { snapshots, e ->
                if (e != null) {
                    Log.e("##", "listen:error", e)
                    return@addSnapshotListener
                }
                // The first snapshot delivers every matching document as ADDED, so the initial
                // load uses the same path as new chats.
                for (dc in snapshots!!.documentChanges) {
                    when (dc.type) {
                        DocumentChange.Type.ADDED -> {
                            val recentChat = dc.document.toObject(RecentChat::class.java)
                            Log.e("##", "New city: " + dc.document.data)
                            // Both branches apply the same filter. A chat whose
                            // recentMsgDeletedById equals this user's id is hidden. For example,
                            // with chat id "u1", a document deleted by "u1" is skipped and one
                            // deleted by "u2" is added. The non-empty branch also skips entries
                            // that RecentChat's equals finds already present.
                            if (recentModels.size > 0) {
                                if (!recentModels.contains(recentChat)) {
                                    if (recentChat.recentMsgDeletedById != null) {
                                        if (recentChat.recentMsgDeletedById != preferenceManager!!.chatUserId!!) {
                                            recentModels.add(recentChat)
                                        }
                                    } else {
                                        recentModels.add(recentChat)
                                    }
                                }
                            } else {
                                if (recentChat.recentMsgDeletedById != null) {
                                    if (recentChat.recentMsgDeletedById != preferenceManager!!.chatUserId!!) {
                                        recentModels.add(recentChat)
                                    }
                                } else {
                                    recentModels.add(recentChat)
                                }
                            }
                        }
                        DocumentChange.Type.MODIFIED -> {
                            val recentChat = dc.document.toObject(RecentChat::class.java)
                            Log.e("##", "Modified city: " + dc.document.data)
                            // Only an entry already in the list is updated, matched by recentId. A
                            // modified document with no match in a non-empty list is not added.
                            if (recentModels.size > 0) {
                                for (i in 0 until recentModels.size) {
                                    if (recentModels[i].recentId == recentChat.recentId) {
                                        if (recentChat.recentMsgDeletedById != null) {
                                            // A deletion mark counts only if it is longer than two
                                            // characters and equals this user's id. In that case
                                            // the row is removed rather than updated.
                                            if (recentChat.recentMsgDeletedById!!.length > 2) {
                                                if (recentChat.recentMsgDeletedById == preferenceManager!!.chatUserId!!) {
                                                    recentModels.removeAt(i)
                                                    // the list is now shorter, stop before indexing past its end
                                                    break
                                                }
                                            }
                                        }
                                        // Fields are copied into the existing object, so the row
                                        // keeps its position in the list.
                                        recentModels[i].userChatIds = recentChat.userChatIds
                                        recentModels[i].userDataList = recentChat.userDataList
                                        recentModels[i].isSingle = recentChat.isSingle
                                        recentModels[i].recentId = recentChat.recentId
                                        recentModels[i].recentMsgDate = recentChat.recentMsgDate
                                        recentModels[i].recentMsgSenderId =
                                            recentChat.recentMsgSenderId
                                        recentModels[i].recentMsgSenderName =
                                            recentChat.recentMsgSenderName
                                        recentModels[i].recentMsg = recentChat.recentMsg
                                        recentModels[i].recentCreatedById =
                                            recentChat.recentCreatedById
                                        recentModels[i].recentGroupProfile =
                                            recentChat.recentGroupProfile
                                        recentModels[i].recentGroupName = recentChat.recentGroupName
                                        recentModels[i].recentMsgDeletedById =
                                            recentChat.recentMsgDeletedById
                                        recentModels[i].unReadData = recentChat.unReadData
                                    }
                                }
                            } else {
                                // With an empty list, a modified document is treated like an added
                                // one, using the same hide-if-deleted-by-me filter.
                                if (recentChat.recentMsgDeletedById != null) {
                                    if (recentChat.recentMsgDeletedById != preferenceManager!!.chatUserId!!) {
                                        recentModels.add(recentChat)
                                    }
                                } else {
                                    recentModels.add(recentChat)
                                }
                            }
                        }
                        // The match uses recentId only, so the rest of the removed document's
                        // content does not matter.
                        DocumentChange.Type.REMOVED -> {
                            val recentChat = dc.document.toObject(RecentChat::class.java)
                            Log.e("##", "Removed city: " + dc.document.data)
                            for (i in recentModels.indices) {
                                if (recentModels[i].recentId == recentChat.recentId) {
                                    recentModels.removeAt(i)
                                    // the list is now shorter, stop before indexing past its end
                                    break
                                }
                            }
                        }
                    }
                }
                // A new adapter is built after every snapshot, even when no change affected the
                // list.
                setUpAdapter(recentModels)
            }
    }

    /**
     * Runs checkSizeData as soon as the new adapter is attached, so the empty-text view reflects
     * the current item count.
     */
    private fun setUpAdapter(recentChatModels: List<RecentChat>) {
        adapter = RecentChatListAdapterWithQuery(this@ChatRecentMainActivity, recentChatModels)
        binding.rvChatRecentList.adapter = adapter
        checkSizeData()
        adapter!!.setUpInterface(object : RecentChatListAdapterWithQuery.RecentChatInterFace {
            override fun click(chat: RecentChat, member: MembersData, isSingle: Boolean) {
                val intent = Intent(
                    this@ChatRecentMainActivity,
                    FireChatViewActivity::class.java
                )
                // Scalar fields go as separate extras. The full member and chat objects are also
                // sent as Serializable values under "UserData" and "RecentChat", which putExtras
                // merges into the same intent.
                intent.putExtra("userType", chat.withChat)
                intent.putExtra("userChatId", member.userChatId)
                intent.putExtra("userProfileUrl", member.userProfile)
                intent.putExtra("userName", member.userName)
                intent.putExtra(
                    "sentTo",
                    chat.sentTo
                )
                intent.putExtra(
                    "userBlockUnitName",
                    member.userBlockName
                )
                intent.putExtra("userMobile", member.userMobile)
                intent.putExtra(
                    "userPublicMobile",
                    member.publicMobile
                )

                val extras = Bundle()
                extras.putSerializable(
                    "UserData",
                    member
                )
                extras.putSerializable(
                    "RecentChat",
                    chat
                )
                intent.putExtras(extras)
                startActivity(intent)
            }

            override fun deleteChat(chat: RecentChat) {
                deleteMessage(chat)
            }
        })
    }

    /**
     * Three outcomes. If the other member already deleted the chat, both the recent record and the
     * message record are deleted. Otherwise a single chat is marked as deleted by this user, and a
     * group chat is left by removing this user from it.
     */
    private fun deleteMessage(recentChat: RecentChat) {

        // check here if this recent message is already deleted for 1st member then delete this message record
        if (recentChat.recentMsgDeletedById != null) {
            // Only a deletion mark longer than six characters that belongs to a different user
            // leads to a full delete. Marks of six characters or fewer fall through to the marking
            // branches.
            if (recentChat.recentMsgDeletedById!!.length > 6) {
                if (recentChat.recentMsgDeletedById != preferenceManager!!.chatUserId) {
                    val reference = db!!.collection("SP_Recent")
                        .document(recentChat.recentId!!)
                    reference.delete().addOnSuccessListener {
                        Log.e(
                            "###",
                            "onSuccess: " + recentChat.recentId
                        )
                    }
                    // The message document in SP_Chat shares its id with the recent record, so one
                    // recentId addresses both.
                    val reference2 = db!!.collection("SP_Chat")
                        .document(recentChat.recentId!!)
                    reference2.delete().addOnSuccessListener {
                        Log.e(
                            "###",
                            "onSuccess: " + recentChat.recentId
                        )
                    }
                    // Return here so the chat is not also marked or left after it has been
                    // deleted.
                    return
                }
            }
        }


        // Marking leaves the document in place. The other member still sees it, while this user's
        // listener hides it through the MODIFIED and ADDED filters.
        if (recentChat.isSingle) {
            // mark the chat as deleted by this user
            val updateDeletedChat = HashMap<String, Any>()
            updateDeletedChat["recentMsgDeletedById"] =
                preferenceManager!!.chatUserId!!
            val reference = db!!.collection("SP_Recent")
                .document(recentChat.recentId!!)
            reference.update(updateDeletedChat).addOnSuccessListener {
                Log.e(
                    "###",
                    "onSuccess: " + recentChat.recentId
                )
            }
        } else {
            // leave the group chat
            val updateDeletedChat = HashMap<String, Any>()
            // arrayRemove takes out every array element equal to the given value. The userDataList
            // entry is removed only if userMyData matches the stored element field for field.
            // Removing the id makes the document leave this user's query.
            updateDeletedChat["userChatIds"] = FieldValue.arrayRemove(
                preferenceManager!!.chatUserId
            )
            updateDeletedChat["userDataList"] =
                FieldValue.arrayRemove(userMyData)
            val reference = db!!.collection("SP_Recent")
                .document(recentChat.recentId!!)
            reference.update(updateDeletedChat).addOnSuccessListener {
                Log.e(
                    "###",
                    "onSuccess: " + recentChat.recentId
                )
            }
        }
    }
}
