// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the image viewer's download step.
package com.instabug.chat.ui.attachment;

import android.view.View;

import com.instabug.library.internal.storage.cache.AssetsCacheManager;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.util.BitmapUtils;
import com.instabug.library.util.InstabugSDKLogger;

/** Shows the downloaded image in the viewer, fitted to its size, and hides the progress bar. */
class ImageLoadCallback implements AssetsCacheManager.OnDownloadFinished {
    final ImageAttachmentFragment fragment;

    ImageLoadCallback(ImageAttachmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AssetEntity assetEntity) {
        fragment.progressBar.setVisibility(View.GONE);
        BitmapUtils.loadBitmap(assetEntity.getFile().getPath(), fragment.imageView, fragment.maxWidth, fragment.maxHeight);
    }

    @Override
    public void onFailed(Throwable error) {
        fragment.progressBar.setVisibility(View.GONE);
        InstabugSDKLogger.e(this, "Asset Entity downloading got error", error);
    }
}
