// Stand-in: the TedPermission entry class that the app calls, which the served tedpermission 3.3.0 lacks.
// Permissions already held are answered at once; otherwise it hands on to the library's PermissionBuilder,
// which takes its Context from TedPermissionProvider and asks in TedPermissionActivity.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class TedPermission extends PermissionBuilder<TedPermission> {
    private final Context mContext;
    private PermissionListener mListener;
    private String[] mPermissions;

    private TedPermission(Context context) {
        mContext = context;
    }

    public static TedPermission with(Context context) {
        return new TedPermission(context);
    }

    @Override
    public TedPermission setPermissionListener(PermissionListener listener) {
        mListener = listener;
        return super.setPermissionListener(listener);
    }

    @Override
    public TedPermission setPermissions(String... permissions) {
        mPermissions = permissions;
        return super.setPermissions(permissions);
    }

    public void check() {
        if (mListener != null && mPermissions != null && isGranted(mContext, mPermissions)) {
            mListener.onPermissionGranted();
        } else {
            checkPermissions();
        }
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
