/*
 * Shows one notification from its launch intent, filling title, description and time from the
 * "title", "desc" and "time" extras. The "img" extra decides whether a banner is shown that opens
 * full-size in ImageViewFragment when tapped. After setup it asks any home-page activity held in
 * Delegate to refresh its menu and profile data.
 */
package com.caldetec.vendor.newTheme.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.caldetec.vendor.databinding.ActivityCustomNotificationBinding
import com.caldetec.vendor.fragment.ImageViewFragment
import com.caldetec.vendor.utils.Delegate
import com.caldetec.vendor.utils.PreferenceManager
import com.caldetec.vendor.utils.Tools

class CustomNotificationActivity : AppCompatActivity() {
    lateinit var id: ActivityCustomNotificationBinding
    lateinit var preferenceManager: PreferenceManager
    lateinit var imageUrl: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id=ActivityCustomNotificationBinding.inflate(layoutInflater)
        setContentView(id.root)
        preferenceManager= PreferenceManager(this)

        // With no extras, imageUrl is never assigned and the texts and card visibility keep their
        // layout defaults.
        if (intent.extras!=null){
            imageUrl=intent.getStringExtra("img") ?: ""

            // The card is hidden when "img" is missing or empty, or when the URL contains
            // "default_noti". For example, a null extra becomes "" and takes the last else branch.
            if (imageUrl!=""){

                if (!imageUrl.contains("default_noti")){
                    id.cardImage.visibility=View.VISIBLE
                    Tools.displayImageBanner(this, id.imgUrl, imageUrl)

                    val finalImageUrl : String? = intent.getStringExtra("img")
                    id.imgUrl.setOnClickListener {
                        ImageViewFragment(finalImageUrl!!).show(supportFragmentManager, "dialogPop")
                    }
                }else{
                    id.cardImage.visibility=View.GONE
                }
            }else{
                id.cardImage.visibility=View.GONE
            }
            id.tvTitle.text=intent.getStringExtra("title")
            id.tvDesc.text=intent.getStringExtra("desc")
            id.tvTime.text=intent.getStringExtra("time")
        }
        id.imgBack.setOnClickListener { finish() }

        // Exceptions from either call are printed and swallowed, so this screen still opens.
        try {
            Delegate.HomePageNewActivity?.setMenu()
            Delegate.HomePageNewActivity?.callProfileData(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
