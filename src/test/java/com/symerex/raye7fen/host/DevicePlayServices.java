package com.symerex.raye7fen.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The device's Play Services as the instance-id token issuer: the host has no Play Services app, so
 * this installs its package (with the permission that marks the token issuer) and answers each
 * token request that Firebase Instance ID sends it, as Play Services does: a token of its own for
 * each app instance, sender and scope, handed back through the request's messenger.
 */
public final class DevicePlayServices extends BroadcastReceiver {
    private final Map<String, String> tokens = new HashMap<>();

    public static void install(Application app) {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // Before 12.0 Play Services took token requests as intents, not over a bound service.
        playServices.setLongVersionCode(11_000_000);
        playServices.requestedPermissions = new String[]{"com.google.android.c2dm.permission.SEND"};
        playServices.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(app.getPackageManager()).installPackage(playServices);
        app.registerReceiver(new DevicePlayServices(), new IntentFilter("com.google.iid.TOKEN_REQUEST"));
    }

    @Override
    public void onReceive(Context context, Intent request) {
        String appInstance = request.getStringExtra("appid");
        String token = tokens.computeIfAbsent(appInstance + "|" + request.getStringExtra("sender") + "|" + request.getStringExtra("scope"),
                key -> appInstance + ":" + UUID.randomUUID().toString().replace("-", ""));
        Message reply = Message.obtain();
        // The request's id ("kid") comes back before the token, so the client can match the answer.
        reply.obj = new Intent("com.google.android.c2dm.intent.REGISTRATION")
                .putExtra("registration_id", request.getStringExtra("kid") + ":" + token);
        try {
            ((Messenger) request.getParcelableExtra("google.messenger")).send(reply);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
