/*
 * Shows the invocation dialog listing the prompt options from InvocationManager and routes the
 * user's choice back to the chosen option. showDialog registers this shared instance as the dialog
 * listener. It turns each option into a dialog item with icon, title and badge count, then starts
 * the dialog activity with a header title and an optional screenshot. onClick later uses the
 * clicked position as an index into the option list and invokes that option, passing the
 * screenshot when one was given.
 */
package com.instabug.library.invocation.dialog;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.instabug.library.Instabug;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.R;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.invocation.InvocationManager;
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;
import com.instabug.library.invocation.invocationdialog.InstabugDialogItem;
import com.instabug.library.invocation.invocationdialog.InstabugDialogListener;
import com.instabug.library.util.LocaleUtils;
import com.instabug.library.util.PlaceHolderUtils;

import java.util.ArrayList;

public class InvocationDialogHelper implements InstabugDialogListener.InstabugDialogCallbacks {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static InvocationDialogHelper instance;

    public static InvocationDialogHelper getInstance() {
        if (instance == null) {
            instance = new InvocationDialogHelper();
        }
        return instance;
    }

    /**
     * The position matches an option only because showDialog built the items in the same order as
     * getAvailablePromptOptions returns them.
     */
    @Override
    public void onClick(int position, String selectedItem, Uri screenshotUri) {
        if (screenshotUri != null) {
            InvocationManager.getInstance().getAvailablePromptOptions().get(position).invoke(screenshotUri);
        } else {
            InvocationManager.getInstance().getAvailablePromptOptions().get(position).invoke();
        }
    }

    public void showDialog(final Activity activity, final Uri screenshot) {
        // Without this registration, clicks in the dialog would not reach onClick.
        InstabugDialogListener.getInstance().setListener(this);

        ArrayList<PluginPromptOption> pluginPromptOptions = InvocationManager.getInstance().getAvailablePromptOptions();
        ArrayList<InstabugDialogItem> instabugDialogItems = new ArrayList<>();

        // Builds one item per option in list order, which lets onClick map a position back to its
        // option.
        for (PluginPromptOption option : pluginPromptOptions) {
            InstabugDialogItem item = new InstabugDialogItem();
            item.setResDrawable(option.getIcon());
            item.setTitle(option.getTitle());
            item.setBadge(option.getNotificationCount());
            instabugDialogItems.add(item);
        }

        activity.startActivity(
                InstabugDialogActivity.getIntent(
                        activity,
                        getHeaderTitle(activity),
                        screenshot,
                        instabugDialogItems,
                        false));
    }

    /**
     * Passes the INVOCATION_HEADER key and the locale-specific default dialog title to
     * PlaceHolderUtils, whose result becomes the header text.
     */
    private String getHeaderTitle(Context context) {
        String invocationHeader = PlaceHolderUtils.getPlaceHolder(
                InstabugCustomTextPlaceHolder.Key.INVOCATION_HEADER,
                LocaleUtils.getLocaleStringResource(
                        Instabug.getLocale(context),
                        R.string.instabug_str_invocation_dialog_title,
                        context
                )
        );
        return invocationHeader;
    }

}
