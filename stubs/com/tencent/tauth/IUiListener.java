// Stands in for the Tencent QQ SDK's result listener (QQ SDK not served).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
