// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the invocation dialog.
package com.instabug.library.invocation.invocationdialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.instabug.library._InstabugActivity;

import java.util.ArrayList;

/**
 * Lists the dialog items under the title. A tap closes the dialog and reports the item's
 * position, title and the screenshot to InstabugDialogListener.
 */
public class InstabugDialogActivity extends Activity implements _InstabugActivity {

    public static Intent getIntent(Context context, String title, Uri screenshotUri,
                                   ArrayList<InstabugDialogItem> items, boolean isInitialScreenshotRequired) {
        Intent intent = new Intent(context, InstabugDialogActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("screenshot_uri", screenshotUri);
        intent.putExtra("dialog_items", items);
        intent.putExtra("is_initial_screenshot_required", isInitialScreenshotRequired);
        return intent;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Uri screenshotUri = getIntent().getParcelableExtra("screenshot_uri");
        final ArrayList<InstabugDialogItem> items = (ArrayList<InstabugDialogItem>) getIntent().getSerializableExtra("dialog_items");
        ArrayList<String> titles = new ArrayList<>();
        if (items != null) {
            for (InstabugDialogItem item : items) {
                // Each item shows as plain text, with its badge count in brackets when it is above
                // zero; this stub ignores the item's drawable, which the Instabug dialog shows as
                // an icon.
                titles.add(item.getBadge() > 0 ? item.getTitle() + " (" + item.getBadge() + ")" : item.getTitle());
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView header = new TextView(this);
        header.setText(getIntent().getStringExtra("title"));
        header.setPadding(32, 32, 32, 16);
        root.addView(header);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                finish();
                InstabugDialogListener.InstabugDialogCallbacks listener = InstabugDialogListener.getInstance().getListener();
                if (listener != null) {
                    listener.onClick(position, items.get(position).getTitle(), screenshotUri);
                }
            }
        });
        root.addView(list);
        setContentView(root);
    }
}
