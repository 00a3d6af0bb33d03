/*
 * Click callbacks for the check-in header, each handed the tapped view.
 */
package com.galtavex.box.module.integral.make;

import android.view.View;

interface CheckInClickListener {

    void onCheckInClick(View view);

    void onHelpClick(View view);

    void onDetailClick(View view);
}
