// Stands in for Matisse's com.zhihu.matisse.SelectionCreator (image picker, not served): the pick's options, then forResult.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.internal.a.c;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

public final class SelectionCreator {

    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;
    private c options;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        this.maxSelectable = maxSelectable;
        return this;
    }

    /**
     * Size options of the picked images (obfuscated member, kept as callers name it). The system
     * picker shows its own grid, so they are held but change nothing in it.
     */
    public SelectionCreator a(c options) {
        this.options = options;
        return this;
    }

    /**
     * A display toggle of the picker's grid (obfuscated member, kept as callers name it); the
     * system picker has its own.
     */
    public SelectionCreator a() {
        return this;
    }

    /**
     * A display toggle of the picker's grid (obfuscated member, kept as callers name it); the
     * system picker has its own.
     */
    public SelectionCreator b() {
        return this;
    }

    /**
     * Starts the picker; the result carries the picked files' paths under
     * MatisseActivity.EXTRA_RESULT_SELECTION_PATH.
     */
    public void forResult(int requestCode) {
        if (matisse.activity == null) {
            return;
        }
        Intent intent = new Intent(matisse.activity, MatisseActivity.class);
        intent.putExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, maxSelectable);
        intent.putExtra(MatisseActivity.EXTRA_MIME_TYPE, MimeType.intentType(mimeTypes));
        if (matisse.fragment != null) {
            matisse.fragment.startActivityForResult(intent, requestCode);
        } else {
            matisse.activity.startActivityForResult(intent, requestCode);
        }
    }
}
