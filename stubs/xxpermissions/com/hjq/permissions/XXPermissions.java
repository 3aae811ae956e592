/*
 * Stand-in for XXPermissions (com.hjq.permissions.XXPermissions), handing on to Android's
 * runtime permissions: ContextCompat.checkSelfPermission for the checks and, for a request, a
 * headless Fragment that calls requestPermissions and passes the system's answer to the callback.
 * Permissions already granted are reported at once with onGranted(list, true).
 * MANAGE_EXTERNAL_STORAGE is the all-files-access switch from Android 11 on (asked on its settings
 * page, which grants it) and the two storage permissions before that.
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * XXPermissions.with(context).permission(...).request(callback) gathers the names and, unless all
 * are already granted, adds a RequestFragment. That fragment's onCreate opens the all-files page
 * if needed and otherwise calls askRuntime; after the page returns, onActivityResult calls
 * askRuntime. askRuntime asks the system and reaches deliver through onRequestPermissionsResult,
 * or calls deliver directly when nothing is left to ask. deliver removes the fragment and then
 * splits the list into granted and denied for the callback.
 */
public final class XXPermissions {

    private static final String FRAGMENT_TAG = "com.hjq.permissions.XXPermissions";
    private static final String READ_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String WRITE_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (isGranted(context, permissions.toArray(new String[0]))) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        FragmentActivity activity = (FragmentActivity) findActivity(context);
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the system settings page of this app, where the user can switch the permissions on.
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        // The permissions list is ignored, so this always opens the app's details settings page.
        // The library instead picks the settings page from the permissions it is given, such as
        // the all-files-access page for MANAGE_EXTERNAL_STORAGE.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    private static boolean isGranted(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return isGranted(context, READ_STORAGE) && isGranted(context, WRITE_STORAGE);
        }
        return false;
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /**
     * Asks once when it is added, reports the answer and removes itself.
     */
    public static final class RequestFragment extends Fragment {

        private static final int REQUEST_PERMISSIONS = 1024;
        private static final int REQUEST_ALL_FILES = 1025;

        List<String> permissions;
        OnPermissionCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Re-created by the system after a process restart: nobody waits for the answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE)
                    && !isGranted(requireContext(), Permission.MANAGE_EXTERNAL_STORAGE)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName()));
                startActivityForResult(intent, REQUEST_ALL_FILES);
            } else {
                askRuntime();
            }
        }

        private void askRuntime() {
            List<String> runtime = new ArrayList<>();
            for (String permission : permissions) {
                if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        runtime.add(READ_STORAGE);
                        runtime.add(WRITE_STORAGE);
                    }
                } else {
                    runtime.add(permission);
                }
            }
            if (runtime.isEmpty()) {
                deliver();
            } else {
                requestPermissions(runtime.toArray(new String[0]), REQUEST_PERMISSIONS);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_ALL_FILES) {
                askRuntime();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, names, grantResults);
            if (requestCode == REQUEST_PERMISSIONS) {
                deliver();
            }
        }

        private void deliver() {
            Activity activity = requireActivity();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String permission : permissions) {
                if (isGranted(activity, permission)) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    if (!Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        never = true;
                    }
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, never);
            }
        }
    }
}
