// Stands in for me.drakeet.support:toastcompat (not served): told when a toast's window token was bad.
package me.drakeet.support.toast;

import android.widget.Toast;

public interface BadTokenListener {
    void onBadTokenCaught(Toast toast);
}
