package com.peldevia.common.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

/**
 * Builds Bundles from key/value pairs, and ends a page (an Activity, or the Activity hosting a
 * Fragment) with a result: ok gives RESULT_OK, otherwise RESULT_CANCELED, with data as the
 * result Intent's extras. The finishing methods all do the same.
 */
public final class BundleUtils {
    private BundleUtils() {
    }

    /**
     * Keys and values alternate: key0, value0, key1, value1, ... Keys are Strings.
     */
    public static Bundle toBundle(Object... pairs) {
        Bundle bundle = new Bundle();
        if (pairs == null) return bundle;
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            put(bundle, String.valueOf(pairs[i]), pairs[i + 1]);
        }
        return bundle;
    }

    public static Bundle of(Object... pairs) {
        return toBundle(pairs);
    }

    public static Bundle bundleOf(Object... pairs) {
        return toBundle(pairs);
    }

    private static void put(Bundle bundle, String key, Object value) {
        if (value == null) {
            bundle.putString(key, null);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof Bundle) {
            bundle.putBundle(key, (Bundle) value);
        } else if (value instanceof java.util.List) {
            // As an ArrayList, so getStringArrayList / getIntegerArrayList read it back.
            bundle.putSerializable(key, new java.util.ArrayList<>((java.util.List<?>) value));
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof CharSequence) {
            bundle.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else {
            throw new IllegalArgumentException("Unsupported bundle value for " + key + ": " + value.getClass());
        }
    }

    /**
     * Sets the result of the page and finishes it. host is an Activity or a Fragment; a Fragment
     * that is not attached does nothing.
     */
    public static void finish(boolean ok, Object host, Bundle data) {
        Activity activity = null;
        if (host instanceof Activity) {
            activity = (Activity) host;
        } else if (host instanceof Fragment) {
            activity = ((Fragment) host).getActivity();
        }
        if (activity == null) return;
        Intent intent = new Intent();
        if (data != null) intent.putExtras(data);
        activity.setResult(ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
        activity.finish();
    }

    public static void finishWithResult(boolean ok, Object host, Bundle data) {
        finish(ok, host, data);
    }

    public static void setResult(boolean ok, Object host, Bundle data) {
        finish(ok, host, data);
    }

    public static void sendResult(boolean ok, Object host, Bundle data) {
        finish(ok, host, data);
    }

    public static void notifyResult(boolean ok, Object host, Bundle data) {
        finish(ok, host, data);
    }

    public static void close(boolean ok, Object host, Bundle data) {
        finish(ok, host, data);
    }

    public static void exit(boolean ok, Object host, Bundle data) {
        finish(ok, host, data);
    }

    public static void goBack(boolean ok, Object host, Bundle data) {
        finish(ok, host, data);
    }

    public static void launch(boolean ok, Object host, Bundle data) {
        finish(ok, host, data);
    }

    public static void showEmpty(boolean ok, Object host, Bundle data) {
        finish(ok, host, data);
    }
}
