/*
 * A dismissible dialog that shows a QR image given as a base64 string, decoded into a bitmap when
 * its views are set up.
 */
package com.galtavex.box.module.profile.invitation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import com.galtavex.box.R;
import com.galtavex.box.module.integral.dialog.BaseDialog;

public final class QrCodeDialog extends BaseDialog {
    private String base64;

    /**
     * The private constructor runs first, and then the string is stored for setupViews.
     */
    public QrCodeDialog(Context context, String base64) {
        this(context);
        this.base64 = base64;
    }

    private QrCodeDialog(Context context) {
        super(context);
    }

    @Override
    protected void setupViews() {
        // Uses DEFAULT flags. Malformed base64 makes Base64.decode throw IllegalArgumentException.
        // Bytes that are not an image make decodeByteArray return null, which leaves the ImageView
        // empty.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        ((ImageView) findViewById(R.id.qrcode)).setImageBitmap(bitmap);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bc;
    }

    @Override
    protected boolean isDismissible() {
        return true;
    }
}
