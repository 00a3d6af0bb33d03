/*
 * Header click callbacks, implemented by MallViewModel and forwarded through MallState.
 */
package com.galtavex.box.module.integral.mall;

import android.view.View;

public interface MallActions {

    void onRefreshClick(View view);

    void onRecordClick(View view);

    void onMakeClick(View view);
}
