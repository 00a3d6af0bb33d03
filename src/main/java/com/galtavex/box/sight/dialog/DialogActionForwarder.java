package com.galtavex.box.sight.dialog;

/**
 * Forwards click events from a dialog layout to a {@link DialogCallback}.
 */
public final class DialogActionForwarder {

    private DialogCallback listener;

    /**
     * The callback must be non-null; both methods call it directly.
     */
    public DialogActionForwarder(DialogCallback listener) {
        this.listener = listener;
    }

    public void onCancel() {
        listener.onCancel();
    }

    public void onConfirm() {
        listener.onConfirm();
    }
}
