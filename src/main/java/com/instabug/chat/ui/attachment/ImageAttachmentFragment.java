/*
 * Shows one chat image, given either as a valid web URL or as any other string that BitmapUtils
 * can load. newInstance puts the address in the arguments under "img_url", and it is saved again
 * in the instance state. Once the view exists, the screen size less a margin limits the drawn
 * size. A URL is then fetched through the assets cache with an ImageLoadCallback, while anything
 * else is decoded straight into the image view. When white labeling is disabled, the activity's
 * footer is hidden while the view lives.
 */
package com.instabug.chat.ui.attachment;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.instabug.chat.R;
import com.instabug.library.Feature;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.internal.storage.cache.AssetsCacheManager;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.util.BitmapUtils;
import com.instabug.library.view.ScaleImageView;

public class ImageAttachmentFragment extends Fragment {
    private String imageUrl;
    ScaleImageView imageView;
    ProgressBar progressBar;
    float maxWidth;
    float maxHeight;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments take precedence, and the saved state is read only when there are no arguments.
        // imageUrl stays null if neither holds it.
        if (getArguments() != null) {
            imageUrl = getArguments().getString("img_url");
        } else {
            if (savedInstanceState != null) {
                imageUrl = savedInstanceState.getString("img_url");
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.instabug_fragment_image_attachment_viewer, container, false);

        progressBar = view.findViewById(R.id.instabug_attachment_progress_bar);
        imageView = view.findViewById(R.id.instabug_img_attachment);

        if (InstabugCore.getFeatureState(Feature.WHITE_LABELING) == Feature.State.DISABLED) {
            getActivity().findViewById(R.id.instabug_pbi_footer).setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Undoes the hiding done in onCreateView under the same feature check, so the host
        // activity's footer is visible again once this view is gone.
        if (InstabugCore.getFeatureState(Feature.WHITE_LABELING) == Feature.State.DISABLED) {
            getActivity().findViewById(R.id.instabug_pbi_footer).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("img_url", imageUrl);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;
        // Leaves a 24 dp margin. For example, on a 1080 px wide screen at densityDpi 480 (factor
        // 3), the limit is 1080 - 72 = 1008 px.
        maxWidth = width - (int) dpToPx(24, getActivity());
        maxHeight = height - (int) dpToPx(24, getActivity());

        // A valid URL is loaded asynchronously through the cache. Any other string goes straight
        // to BitmapUtils with the size limits.
        if (URLUtil.isValidUrl(imageUrl)) {
            AssetEntity imageAttachment = AssetsCacheManager.createEmptyEntity(getActivity(), imageUrl, AssetEntity.AssetType.IMAGE);
            AssetsCacheManager.getAssetEntity(getActivity(), imageAttachment, new ImageLoadCallback(this));
        } else {
            BitmapUtils.loadBitmap(imageUrl, imageView, maxWidth, maxHeight);
        }
    }

    public static ImageAttachmentFragment newInstance(final String imgUrl) {
        ImageAttachmentFragment fragment = new ImageAttachmentFragment();
        Bundle args = new Bundle();
        args.putString("img_url", imgUrl);
        fragment.setArguments(args);

        return fragment;
    }

    public float dpToPx(float dp, Context context) {
        // densityDpi divided by 160 gives the scale factor, so 10 dp at 320 dpi becomes 20 px.
        float density = context.getResources().getDisplayMetrics().densityDpi / 160f;
        return dp * density;
    }
}
