/*
 * Lets the user pick documents for four profile sections (ID proof, brochure, location proof and
 * visiting card) and shows the chosen file's name on screen. Each llAdd method opens a dialog of
 * source options and puts each choice behind a runtime permission check. Each filterOnlyImgAndPdf
 * method takes a list of file paths and keeps those with image, PDF or Word extensions. It stores
 * at most six of them in that section's own path field and writes a file name into that section's
 * TextView. The four sections share no state, but each section's TextView must be assigned before
 * its filter method runs.
 */
package com.caldetec.vendor.newTheme.activity

import android.Manifest
import android.content.DialogInterface
import android.os.StrictMode
import android.view.Menu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.caldetec.vendor.R
import com.caldetec.vendor.askPermission.PermissionHandler
import com.caldetec.vendor.askPermission.Permissions
import com.caldetec.vendor.fragment.OTPFragment
import com.caldetec.vendor.utils.Tools
import java.io.File

// Picker dialogs for each document section, and the helpers that keep only
// image, PDF and Word files and show their names.
class EditProfileActivity : AppCompatActivity(), OTPFragment.CallbackListener {

    /**
     * Per-section path lists, each written only by its matching filter method. They stay null
     * until that method first runs, and after a run of fewer than six matches they hold exactly
     * that run's accepted paths.
     */
    private var filePathstemp: ArrayList<String>? = null
    private var filePathstempBrochure: ArrayList<String>? = null
    private var filePathstempAddress: ArrayList<String>? = null
    private var filePathstempVisitingCard: ArrayList<String>? = null
    /**
     * These are lateinit, and each filter method writes into one of them. If one is read before it
     * is assigned, Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var tvIDProof: TextView
    lateinit var tvLocationProof: TextView
    lateinit var tvVisitingCard: TextView
    lateinit var tvbrochure_profile: TextView


    /**
     * Opens the source picker for the ID proof section; the three llAdd methods below follow the
     * same flow with their own dialogs.
     */
    fun llAddIdProof() {
        // Replaces the process-wide VM policy with one built with no detections enabled, so
        // VM-level StrictMode checks such as file URI exposure no longer report violations. This
        // call runs again each time any picker opens.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        // The labels double as branch keys: the listener compares the label at index `which` with
        // string literals, so renaming a label means changing its comparison too. For example,
        // tapping the second row gives which = 1, which selects "Choose From Gallery".
        val listForMedia = arrayOf("Take Photo", "Choose From Gallery", "Choose From File", "Cancel")
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle("Select Option")
        builder.setItems(listForMedia,
            DialogInterface.OnClickListener { dialog, which ->
                if (listForMedia[which] == "Take Photo") {
                    // Take Photo asks for camera plus storage access with the camera-and-storage
                    // rationale string. The only action the handler takes on grant is dismissing
                    // the dialog.
                    Permissions.check(this,
                        arrayOf<String>(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        getString(R.string.camera_storege_per),
                        null,
                        object : PermissionHandler() {
                            override fun onGranted() {
                                dialog.dismiss()
                            }
                        })
                } else if (listForMedia[which] == "Choose From Gallery") {
                    // Gallery asks for the same three permissions in a different order, but passes
                    // the storage-only rationale string.
                    Permissions.check(this,
                        arrayOf<String>(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ),
                        getString(R.string.storege_per),
                        null,
                        object : PermissionHandler() {
                            override fun onGranted() {
                                dialog.dismiss()
                            }
                        })
                } else if (listForMedia[which] == "Choose From File") {
                    // Choose From File asks for storage permissions only, with no camera access.
                    Permissions.check(this,
                        arrayOf<String>(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        getString(R.string.storege_per),
                        null,
                        object : PermissionHandler() {
                            override fun onGranted() {
                                dialog.dismiss()
                            }
                        })
                } else if (listForMedia[which] == "Cancel") {
                    // Cancel only closes the dialog and requests no permission.
                    dialog.dismiss()
                }
            })
        // show() returns at once; the chosen option is handled later in the click listener, after
        // this method has finished.
        builder.show()
    }



    /**
     * Brochure picker with the same four options, permission sets and dismiss-on-grant handlers as
     * llAddIdProof.
     */
    fun llAddBrochure() {
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        val listForMedia = arrayOf("Take Photo", "Choose From Gallery", "Choose From File", "Cancel")
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle("Select Option")
        builder.setItems(listForMedia,
            DialogInterface.OnClickListener { dialog, which ->
                if (listForMedia[which] == "Take Photo") {
                    Permissions.check(this,
                        arrayOf<String>(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        getString(R.string.camera_storege_per),
                        null,
                        object : PermissionHandler() {
                            override fun onGranted() {
                                dialog.dismiss()
                            }
                        })
                } else if (listForMedia[which] == "Choose From Gallery") {
                    Permissions.check(this,
                        arrayOf<String>(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ),
                        getString(R.string.storege_per),
                        null,
                        object : PermissionHandler() {
                            override fun onGranted() {
                                dialog.dismiss()
                            }
                        })
                } else if (listForMedia[which] == "Choose From File") {
                    Permissions.check(this,
                        arrayOf<String>(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        getString(R.string.storege_per),
                        null,
                        object : PermissionHandler() {
                            override fun onGranted() {
                                dialog.dismiss()
                            }
                        })
                } else if (listForMedia[which] == "Cancel") {
                    dialog.dismiss()
                }
            })
        builder.show()
    }


    /**
     * Address picker, identical in options and permission handling to llAddIdProof.
     */
    fun llAddAddress() {
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        val listForMedia = arrayOf("Take Photo", "Choose From Gallery", "Choose From File", "Cancel")
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle("Select Option")
        builder.setItems(listForMedia,
            DialogInterface.OnClickListener { dialog, which ->
                if (listForMedia[which] == "Take Photo") {
                    Permissions.check(this,
                        arrayOf<String>(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        getString(R.string.camera_storege_per),
                        null,
                        object : PermissionHandler() {
                            override fun onGranted() {
                                dialog.dismiss()
                            }
                        })
                } else if (listForMedia[which] == "Choose From Gallery") {
                    Permissions.check(this,
                        arrayOf<String>(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ),
                        getString(R.string.storege_per),
                        null,
                        object : PermissionHandler() {
                            override fun onGranted() {
                                dialog.dismiss()
                            }
                        })
                } else if (listForMedia[which] == "Choose From File") {
                    Permissions.check(this,
                        arrayOf<String>(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        getString(R.string.storege_per),
                        null,
                        object : PermissionHandler() {
                            override fun onGranted() {
                                dialog.dismiss()
                            }
                        })
                } else if (listForMedia[which] == "Cancel") {
                    dialog.dismiss()
                }
            })
        builder.show()
    }



    /**
     * Visiting-card picker that offers no file option. Here which = 2 is "Cancel", not "Choose
     * From File" as in the other pickers.
     */
    fun llAddVisitingCard() {
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        val listForMedia = arrayOf("Take Photo", "Choose From Gallery", "Cancel")
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle("Select Option")
        builder.setItems(listForMedia,
            DialogInterface.OnClickListener { dialog, which ->
                if (listForMedia[which] == "Take Photo") {
                    // Same camera-plus-storage request as the other pickers; on grant the dialog
                    // is dismissed.
                    Permissions.check(this,
                        arrayOf<String>(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        getString(R.string.camera_storege_per),
                        null,
                        object : PermissionHandler() {
                            override fun onGranted() {
                                dialog.dismiss()
                            }
                        })
                } else if (listForMedia[which] == "Choose From Gallery") {
                    Permissions.check(this,
                        arrayOf<String>(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ),
                        getString(R.string.storege_per),
                        null,
                        object : PermissionHandler() {
                            override fun onGranted() {
                                dialog.dismiss()
                            }
                        })
                } else if (listForMedia[which] == "Cancel") {
                    dialog.dismiss()
                }
            })
        builder.show()
    }

    /**
     * Filters picked paths for the ID proof section, stores the result in filePathstemp and shows
     * a file name in tvIDProof. The brochure, address and visiting-card versions below differ only
     * in the field and TextView they write.
     */
    private fun filterOnlyImgAndPdf(fileData: List<String>) {
        val onlyImgAndPdfPath= ArrayList<String>()
        for (i in fileData.indices) {
            // Entries that are empty or contain no dot are skipped, since an extension cannot be
            // taken from them.
            if (fileData[i] != null&& fileData[i].length>0 && fileData[i].contains(".")) {
                // The extension runs from the last dot to the end and is lowercased, so
                // "/docs/Scan.PDF" gives ".pdf" and is accepted. "a.tar.gz" gives ".gz" and
                // "/sdcard/my.dir/file" gives ".dir/file", and both are rejected.
                val extension = fileData[i].substring(fileData[i].lastIndexOf(".")).lowercase()
                when (extension) {
                    ".jpg", ".png", ".jpeg", ".pdf", ".doc", ".docx"-> {
                        Tools.log("^^^", "filterOnlyImgAndPdf: ")
                        // The original path is stored, not the lowercased extension, so callers
                        // see the file name exactly as it was given.
                        onlyImgAndPdfPath.add(fileData[i])
                    }
                }
            }
        }
        // Five or fewer matches replace the field with the new list. For example, 4 accepted paths
        // out of 7 given means filePathstemp becomes exactly those 4.
        if (onlyImgAndPdfPath.size < 6) {
            filePathstemp = onlyImgAndPdfPath
        } else {
            for (i in 0..5) filePathstemp!!.add(onlyImgAndPdfPath[i])
        }
        // Each pass overwrites the text, so the TextView ends up showing only the last stored
        // file's name. For ["/a/x.jpg", "/b/y.pdf"] it shows "y.pdf". An empty list leaves the
        // text as it was.
        filePathstemp?.forEach {
            // File.name is the last path segment, so no directory part is shown.
            val file = File(it)
            tvIDProof.text=file.name
        }

    }

    /**
     * Brochure version: accepted paths go to filePathstempBrochure, and the last one's name goes
     * to tvbrochure_profile.
     */
    private fun filterOnlyImgAndPdfBrochure(fileData: List<String>) {
        val onlyImgAndPdfPath= ArrayList<String>()
        for (i in fileData.indices) {
            if (fileData[i] != null&& fileData[i].length>0 && fileData[i].contains(".")) {
                val extension = fileData[i].substring(fileData[i].lastIndexOf(".")).lowercase()
                when (extension) {
                    ".jpg", ".png", ".jpeg", ".pdf", ".doc", ".docx"-> {
                        Tools.log("^^^", "filterOnlyImgAndPdf: ")
                        onlyImgAndPdfPath.add(fileData[i])
                    }
                }
            }
        }
        if (onlyImgAndPdfPath.size < 6) {
            // Five or fewer matches replace the brochure list outright, as in the ID proof
            // version.
            filePathstempBrochure = onlyImgAndPdfPath
        } else {
            for (i in 0..5) filePathstempBrochure!!.add(onlyImgAndPdfPath[i])
        }
        filePathstempBrochure?.forEach {
            val file = File(it)
            tvbrochure_profile.text=file.name
        }

    }

    /**
     * Address version: accepted paths go to filePathstempAddress, and the last one's name goes to
     * tvLocationProof.
     */
    private fun filterOnlyImgAndPdfAddress(fileData: List<String>) {
        val onlyImgAndPdfPath= ArrayList<String>()
        for (i in fileData.indices) {
            if (fileData[i] != null&& fileData[i].length>0 && fileData[i].contains(".")) {
                val extension = fileData[i].substring(fileData[i].lastIndexOf(".")).lowercase()
                when (extension) {
                    ".jpg", ".png", ".jpeg", ".pdf", ".doc", ".docx"-> {
                        Tools.log("^^^", "filterOnlyImgAndPdf: ")
                        onlyImgAndPdfPath.add(fileData[i])
                    }
                }
            }
        }
        if (onlyImgAndPdfPath.size < 6) {
            filePathstempAddress = onlyImgAndPdfPath
        } else {
            for (i in 0..5) filePathstempAddress!!.add(onlyImgAndPdfPath[i])
        }
        // As with the other sections, only the final path's name remains visible in
        // tvLocationProof.
        filePathstempAddress?.forEach {
            val file = File(it)
            tvLocationProof.text=file.name
        }

    }

    /**
     * Visiting-card version: it accepts PDF and Word files too, even though the visiting-card
     * picker offers only camera and gallery.
     */
    private fun filterOnlyImgAndPdfVisitingCard(fileData: List<String>) {
        val onlyImgAndPdfPath= ArrayList<String>()
        for (i in fileData.indices) {
            if (fileData[i] != null&& fileData[i].length>0 && fileData[i].contains(".")) {
                val extension = fileData[i].substring(fileData[i].lastIndexOf(".")).lowercase()
                when (extension) {
                    ".jpg", ".png", ".jpeg", ".pdf", ".doc", ".docx"-> {
                        Tools.log("^^^", "filterOnlyImgAndPdf: ")
                        onlyImgAndPdfPath.add(fileData[i])
                    }
                }
            }
        }
        if (onlyImgAndPdfPath.size < 6) {
            filePathstempVisitingCard = onlyImgAndPdfPath
        } else {
            for (i in 0..5) filePathstempVisitingCard!!.add(onlyImgAndPdfPath[i])
        }
        filePathstempVisitingCard?.forEach {
            val file = File(it)
            // Each loop pass replaces the text, so tvVisitingCard shows the last stored file's
            // name.
            tvVisitingCard.text=file.name
        }

    }

    /**
     * Inflates menu_edit_details into the action bar menu each time the system builds the options
     * menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_edit_details, menu)
        // The superclass result decides whether the menu is displayed; the menu is shown only if
        // it returns true.
        return super.onCreateOptionsMenu(menu)
    }


}
