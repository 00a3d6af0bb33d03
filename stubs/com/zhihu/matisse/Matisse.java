// Stands in for Matisse's entry class (com.zhihu.matisse.Matisse; not served): hands the pick on to the system picker.
package com.zhihu.matisse;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.Set;

/**
 * Entry of the picker: {@code Matisse.from(this).choose(MimeType.ofImage())…} returns a
 * {@link SelectionCreator} whose last call starts the pick for a result.
 */
public final class Matisse {

    final Activity activity;
    final Fragment fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }
}
