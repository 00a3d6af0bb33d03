/*
 * Receives the confirm and cancel clicks forwarded from the dialog layouts.
 */
package com.galtavex.box.sight.dialog;

public interface DialogCallback {

    void onConfirm();

    void onCancel();
}
