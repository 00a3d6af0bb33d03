package com.galtavex.box.module.fragmentcontain;

import com.galtavex.box.module.common.FragmentContainActivity;

/**
 * DialogFragment包装类
 */

public class DialogFragmentContainActivity extends FragmentContainActivity {

}
