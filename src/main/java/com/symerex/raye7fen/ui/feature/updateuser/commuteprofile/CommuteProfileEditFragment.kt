/*
 * Lets the user replace the profile photo. A click on either image view checks camera and storage
 * permissions, then opens a gallery-or-camera chooser. The picked file goes to a square crop
 * screen, and a successful crop shows the bitmap and stores it on the user as a JPEG data URI. The
 * ProfileViewModel is scoped to the host activity. Its submitEnabled flag stays false while the
 * user still has the placeholder image and becomes true after a crop. The next button hands the
 * in-memory user to the view model for saving, so setupViewModel must run before any click or
 * result arrives.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.symerex.raye7fen.R
import com.symerex.raye7fen.binding.UserAvatarBinding
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.common.DateUtils
import com.symerex.raye7fen.model2.UserProfile
import com.symerex.raye7fen.presenter.ProfileViewModel
import com.symerex.raye7fen.presenter.ProfileViewModelFactory
import com.theartofdev.edmodo.cropper.CropImage
import de.hdodenhof.circleimageview.CircleImageView
import pl.aprilapps.easyphotopicker.EasyImage

class CommuteProfileEditFragment : Fragment() {

    lateinit var viewModel: ProfileViewModel
    lateinit var sharedPrefs: AppPreferences

    private var binding: UserAvatarBinding? = null


    /**
     * Loaded from preferences in setupViewModel, given a new image by a successful crop, and read
     * by the next-button listener.
     */
    var user: UserProfile? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        sharedPrefs = AppPreferences.getInstance(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_avatar, container, false)
        return binding?.root
    }

    /**
     * Runs after the host activity exists, so the activity lookups below succeed; the view model
     * must be set before listeners can use it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViewModel()
        setupClickListeners()
    }

    private fun setupViewModel() {
        val activity = activity!!
        val viewModelFactory = ProfileViewModelFactory(resources, sharedPrefs)
        // Activity scope means every fragment of the same activity receives this one instance and
        // sees the same submit state.
        viewModel = ViewModelProviders.of(activity, viewModelFactory).get(ProfileViewModel::class.java)
        user = sharedPrefs.user
        // The branch below overrides this right away, based on the stored image.
        viewModel.disableSubmit()
        binding?.presenter = viewModel
        binding?.user = user
        // "file.jpg" is the placeholder image, so submitting stays disabled until a real one is chosen
        if (user?.personalImage.equals("file.jpg")) {
            viewModel.submitEnabled?.set(false)
        } else
            viewModel.submitEnabled?.set(true)
    }

    private fun setupClickListeners() {
        // Views are found through the activity, so they must already be attached; a missing view
        // just gets no listener.
        activity?.findViewById<ImageView>(R.id.iv_chooseImage)?.setOnClickListener(CommuteProfileImageClickListener(this))

        activity?.findViewById<CircleImageView>(R.id.im_profileImage)?.setOnClickListener(CommuteProfileAvatarClickListener(this))

        activity?.findViewById<Button>(R.id.btn_next)?.setOnClickListener(CommuteProfileNextClickListener(this))
    }


    /**
     * Its result arrives in onActivityResult and is routed through EasyImage.handleActivityResult.
     */
    fun openImagePicker() = EasyImage.openChooserWithGallery(this, "Pick source", 0)

    /**
     * A crop result is applied first; then every result, whatever its code, also goes to
     * EasyImage, whose callback starts the crop after a pick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 203 is the request code of the crop screen
        if (requestCode == 203) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri
                if (resultUri != null) {
                    val bitmap = MediaStore.Images.Media.getBitmap(context!!.contentResolver, resultUri)
                    if (bitmap != null) {
                        // The stored value is the data:image/jpeg;base64, prefix followed by the
                        // encoded bitmap, which replaces the placeholder name.
                        val base64 = "data:image/jpeg;base64," + DateUtils.toBase64(bitmap)
                        val imageView = requireView().findViewById<CircleImageView>(R.id.im_profileImage)
                        imageView.setImageBitmap(bitmap)
                        user?.personalImage = base64
                        viewModel.submitEnabled?.set(true)
                    }
                }
            }
        }
        EasyImage.handleActivityResult(requestCode, resultCode, data, activity, CommuteProfileImagePickerCallback(this))
    }

    /**
     * Code 10010 matches requestImagePermissions, and grant indices 0, 1 and 2 follow its order:
     * read storage, write storage, camera.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            10010 ->
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty()
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    openImagePicker()
                } else {
                    // Any denial shows this toast and the picker is not opened.
                    Toast.makeText(this@CommuteProfileEditFragment.context, R.string.allowcamera, Toast.LENGTH_LONG).show()
                }
        }
    }

    /**
     * If even one of the three permissions is missing, all three are requested together; otherwise
     * the picker opens at once.
     */
    fun requestImagePermissions() {
        val activity = this@CommuteProfileEditFragment.activity!!
        if (ContextCompat.checkSelfPermission(activity, READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA), 10010)
        } else
            openImagePicker()
    }
}
