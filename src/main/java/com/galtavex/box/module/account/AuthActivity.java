/*
 * Adds nothing to FragmentContainActivity; ForgetPasswordActivity launches its fragment inside it.
 */
package com.galtavex.box.module.account;

import com.galtavex.box.module.common.FragmentContainActivity;

public class AuthActivity extends FragmentContainActivity {
}
