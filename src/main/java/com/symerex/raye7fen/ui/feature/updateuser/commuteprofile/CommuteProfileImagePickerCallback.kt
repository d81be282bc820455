/*
 * Takes the chooser's result and starts a 1:1 crop of only the first picked file. The crop result
 * comes back to the fragment's onActivityResult under request code 203. Cancelling the chooser
 * does nothing.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import android.net.Uri
import com.theartofdev.edmodo.cropper.CropImage
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import java.io.File

class CommuteProfileImagePickerCallback(private val fragment: CommuteProfileEditFragment) : DefaultCallback() {
    override fun onImagesPicked(imageFiles: List<File>, source: EasyImage.ImageSource, type: Int) {
        val profileImage = CropImage.activity(Uri.fromFile(imageFiles[0]))
        profileImage.setAspectRatio(1, 1)
        profileImage.start(fragment.requireContext(), fragment)
    }

    override fun onCanceled(source: EasyImage.ImageSource, type: Int) {

    }
}
