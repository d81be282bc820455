package com.symerex.raye7fen.ui.feature.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.raye7fen.common.AppPreferences;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.model2.ProviderLogin;
import com.symerex.raye7fen.model2.UserHolder;
import com.symerex.raye7fen.model2.UserProfile;
import com.symerex.raye7fen.network.ApiClient;
import com.symerex.raye7fen.network.ApiService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import retrofit2.Response;

/** A member signed up through the backend as the app does it, with the session stored as the app stores it. */
public final class Member {
    public final UserProfile user;
    public final ApiService api;

    private Member(UserProfile user, ApiService api) {
        this.user = user;
        this.api = api;
    }

    /** Device token, SMS code, sign-up with a work email, the mailed link, a name; then the app's stored session. */
    public static Member signUp(AppHost host, String phone, String email) throws IOException {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        ApiService api = ApiClient.createApiRetrofit().create(ApiService.class);
        prefs.setDeviceToken(api.generateDeviceToken().execute().body().getDeviceToken());
        api.verifyPhone(phone).execute();
        api.loginWithPhone(phone, host.backend.lastCodeFor(phone)).execute();
        Response<UserHolder> signUp = api.authenticate(new ProviderLogin(email, phone, "email")).execute();
        prefs.setString("UIDPref", signUp.headers().get("uid"));
        prefs.setString("ClientIdPref", signUp.headers().get("client"));
        prefs.setString("AccessTokenPref", signUp.headers().get("access-token"));
        new URL("http://localhost:8089/community_subscriptions/verify?token="
                + host.backend.verificationTokenFor(email)).openStream().close();
        UserProfile user = api.getUser(signUp.body().user.getUserId(), null).execute().body().user;
        String name = email.substring(0, email.indexOf('@'));
        user.setFirstName(Character.toUpperCase(name.charAt(0)) + name.substring(1));
        user.setLastName("Hassan");
        user = api.createCommunitySubscription(user).execute().body().user;
        prefs.saveUser(user);
        prefs.setBoolean("logged_in", true);
        return new Member(user, api);
    }

    /** Clicks the row at this position of a list, as a tap would. */
    public static void pick(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits for a dialog of this type on screen and returns it. */
    public static <T extends Dialog> T shown(Class<T> type) {
        Object[] found = new Object[1];
        AppHost.waitFor(() -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                    found[0] = dialogs.get(i);
                    return true;
                }
            }
            return false;
        });
        return type.cast(found[0]);
    }

    public static String texts(Dialog dialog) {
        return AppHost.texts(dialog.getWindow().getDecorView()).toString();
    }
}
