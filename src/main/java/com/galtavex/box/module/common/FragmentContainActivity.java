/*
 * Hosts a single fragment whose class name is read from the launching intent. It can also apply a
 * theme resource passed in the same intent.
 */
package com.galtavex.box.module.common;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.peldevia.common.base.arch.SingleFragmentActivity;

public class FragmentContainActivity extends SingleFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied only when the extra is present. setTheme has to run before any
        // views are inflated, which is why it comes before super.onCreate.
        if (getIntent() != null && getIntent().hasExtra("IT_THEME")) {
            setTheme(getIntent().getIntExtra("IT_THEME", 0));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);
    }

    @Override
    public final Fragment createFragment() {
        // The fragment is instantiated by class name from the intent extra, with no arguments
        // bundle attached.
        return Fragment.instantiate(this, getIntent() != null ? getIntent().getStringExtra("INTENT_FRAGMENT_NAME") : null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(tag, "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
    }
}
