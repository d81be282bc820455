/*
 * Firebase value listener that turns one user's location snapshot into a map marker. It reads the
 * snapshot key as a numeric user id and reads the lat and lng children, then asks RouteMapFragment
 * to load a marker with the user's personal image and the enabled flag. The lat and lng given to
 * the constructor are the fallback position.
 */
package com.symerex.raye7fen.ui.feature.communication.presenter;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.symerex.raye7fen.model2.UserProfile;

class FirebaseLocationListener implements ValueEventListener {
    final RouteMapFragment owner;
    final double lat;
    final double lng;
    final UserProfile user;
    final boolean enabled;

    FirebaseLocationListener(RouteMapFragment owner, double lat, double lng, UserProfile user, boolean enabled) {
        this.owner = owner;
        this.lat = lat;
        this.lng = lng;
        this.user = user;
        this.enabled = enabled;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // The key must be a decimal integer; Integer.parseInt throws on anything else, and this
        // happens outside the try block.
        int uid = Integer.parseInt(dataSnapshot.getKey());
        double realLat = lat, realLng = lng;
        try {
            // getValue returns null for a missing child, and unboxing that null throws; the catch
            // then resets both values. For example, with lat present but no lng child, both
            // coordinates come from the constructor, never a mix.
            realLat = dataSnapshot.child("lat").getValue(Double.class);
            realLng = dataSnapshot.child("lng").getValue(Double.class);
        } catch (Exception e) {
            e.printStackTrace();
            // fall back to the given coordinates for both values
            realLat = lat;
            realLng = lng;
        }
        owner.loadMarkerImage(realLat, realLng,
                uid, user.getPersonalImage(), enabled);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}
