// Stands in for Matisse's SelectionCreator (com.zhihu.matisse.SelectionCreator; not served): members keep the names the callers use.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.internal.a.c;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

/**
 * Options of one pick. The system picker shows its own grid, so the display toggles
 * ({@link #a()}, {@link #b()}) and the size options ({@link #a(c)}) are kept but change nothing
 * in it; the kinds of file and the count are passed on.
 */
public final class SelectionCreator {

    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;
    private c options;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    /**
     * Most items that may be picked.
     */
    public SelectionCreator a(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    /**
     * Size options of the picked images.
     */
    public SelectionCreator a(c options) {
        this.options = options;
        return this;
    }

    /**
     * A display toggle of the picker's grid.
     */
    public SelectionCreator a() {
        return this;
    }

    /**
     * A display toggle of the picker's grid.
     */
    public SelectionCreator b() {
        return this;
    }

    /**
     * Starts the pick; the paths come back under {@link MatisseActivity#EXTRA_RESULT_SELECTION_PATH}
     * to onActivityResult with this request code.
     */
    public void b(int requestCode) {
        if (matisse.activity == null) {
            return;
        }
        Intent intent = new Intent(matisse.activity, MatisseActivity.class);
        intent.putExtra(MatisseActivity.EXTRA_MIME_TYPE, MimeType.typeOf(mimeTypes));
        intent.putExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, maxSelectable);
        if (matisse.fragment != null) {
            matisse.fragment.startActivityForResult(intent, requestCode);
        } else {
            matisse.activity.startActivityForResult(intent, requestCode);
        }
    }
}
