/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptor (Google Maps can't run here
 * without Play services): a marker icon, kept as its bitmap.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
