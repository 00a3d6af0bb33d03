/*
 * Adds a fresh IntentFilterFragment to an activity for each incoming request, replacing any
 * earlier one under the same tag, so only one of them handles requests at a time.
 */
package com.galtavex.box.module.main.d;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 容纳{@link IntentFilterFragment}，添加到Activity中
 */
public final class IntentFilterLauncher {

    private final AppCompatActivity activity;

    public IntentFilterLauncher(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void showFragment(@NonNull Bundle arguments) {
        if (activity == null) {
            return;
        }
        final FragmentManager fm = activity.getSupportFragmentManager();
        // The old fragment with the same tag is removed in the same transaction that adds the new
        // one. The state-loss commit lets this run even after the activity has saved its state.
        Fragment existing = fm.findFragmentByTag("IntentFilterFragment");
        FragmentTransaction ft = fm.beginTransaction();
        if (existing != null) {
            ft.remove(existing);
        }
        ft.add(IntentFilterFragment.newInstance(arguments), "IntentFilterFragment");
        ft.commitAllowingStateLoss();
    }
}
