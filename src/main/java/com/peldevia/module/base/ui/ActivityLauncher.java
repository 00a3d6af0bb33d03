/*
 * Fluent builder that starts an Activity from a Fragment, an Activity or a plain Context. Callers
 * chain from(...), optional extras, a request code and flags, then call start or startFragment.
 * Both end in startActivity, which resolves a Context, builds the Intent in createIntent and
 * dispatches it in launch according to the kind of starting object. All state stays on the
 * instance, so a second start reuses the extras, flags and request code already set.
 */
package com.peldevia.module.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.R;
import com.peldevia.common.util.BundleUtils;
import com.peldevia.common.util.Logger;

import java.security.InvalidParameterException;

public class ActivityLauncher {
    public static final String TAG = ActivityLauncher.class.getSimpleName();
    /**
     * Kept as Object so launch can branch on Fragment, Activity or Context; any other object makes
     * startActivity throw.
     */
    private Object contextObj;
    /**
     * Null until setBundle, putExtras or startFragment gives it a value.
     */
    private Bundle extras;
    private int flags;
    /**
     * Defaults to 0; Fragment and Activity starters always pass it to startActivityForResult, so
     * even 0 asks for a result.
     */
    private int requestCode;
    /**
     * Set true in the constructor and not changed by any method here; it turns on the slide
     * animation and is handed to the target under INTENT_FRAGMENT_ENABLE_SWIPEBACK.
     */
    private boolean swipeBackEnabled;


    private ActivityLauncher(Object obj) {
        this.swipeBackEnabled = true;
        contextObj = obj;
    }

    /**
     * Java picks the overload by static type, but all three store the same object; the Fragment,
     * Activity or Context check happens only at launch.
     */
    public static ActivityLauncher from(Object obj) {
        return new ActivityLauncher(obj);
    }

    public static ActivityLauncher from(Context context) {
        return new ActivityLauncher(context);
    }

    public static ActivityLauncher from(Activity activity) {
        return new ActivityLauncher(activity);
    }

    /**
     * Replaces any extras gathered so far, whereas putExtras merges into them.
     */
    public final ActivityLauncher setBundle(Bundle bundle) {
        this.extras = bundle;
        return this;
    }

    public final ActivityLauncher putExtras(Object... objArr) {
        Bundle bundle = BundleUtils.toBundle(objArr);
        // Merging lets later calls add to earlier ones, and putAll lets the newer value win on a
        // repeated key; when extras came from setBundle, that caller's Bundle is the one changed.
        if (this.extras != null) {
            this.extras.putAll(bundle);
        } else {
            this.extras = bundle;
        }
        return this;
    }

    /**
     * One key and value, merged into the extras like putExtras.
     */
    public final ActivityLauncher put(String key, Object value) {
        return putExtras(key, value);
    }

    public final ActivityLauncher putExtra(String key, Object value) {
        return putExtras(key, value);
    }

    public final ActivityLauncher setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * Replaces earlier flags rather than combining with them; 0 means createIntent adds none.
     */
    public final ActivityLauncher setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    private void startActivity(Object obj, Class<? extends Activity> cls, Bundle bundle, Bundle options, int requestCode, int flags) {
        Logger.log(TAG, new Object[]{"startActivity() called with: contextObj = [" + obj + "], target = [" + cls + "], bundle = [" + bundle + "], options = [" + null + "], requestCode = [" + requestCode + "], flags = [" + flags + "]"});
        Logger.log(TAG, bundle);
        // A Fragment not attached to an Activity resolves to null here and causes the exception
        // before anything is started.
        Context resolveContext = ActivityLauncher.resolveContext(obj);
        if (resolveContext == null) {
            throw new InvalidParameterException("不合法的contextObj-->" + obj);
        }
        // Launch options are always null on this path, so launch plays the slide animation
        // whenever swipe-back is on and the starter is an Activity or an attached Fragment.
        ActivityLauncher.launch(obj, createIntent(cls, bundle, flags, resolveContext), null, requestCode, this.swipeBackEnabled);
    }

    
    private static Intent createIntent(Class<? extends Activity> cls, Bundle bundle, int flags, Context resolveContext) {
        Intent intent = new Intent(resolveContext, cls);
        if (flags != 0) {
            intent.addFlags(flags);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    
    // The slide animation is only applied when no launch options are given.
    private static void launch(Object obj, Intent intent, Bundle bundle, int requestCode, boolean enableSwipeBack) {
        // Activity must be tested before Context because an Activity is itself a Context;
        // otherwise it would lose the result request and the animation.
        if (obj instanceof Fragment) {
            Fragment fragment = (Fragment) obj;
            fragment.startActivityForResult(intent, requestCode, bundle);
            if (enableSwipeBack && fragment.getActivity() != null && bundle == null) {
                applySlideAnimation(fragment.getActivity());
            }
        } else if (obj instanceof Activity) {
            Activity activity = (Activity) obj;
            activity.startActivityForResult(intent, requestCode, bundle);
            if (enableSwipeBack && bundle == null) {
                applySlideAnimation(activity);
            }
        } else if (obj instanceof Context) {
            // A plain Context has no task of its own to start into, so it needs
            // FLAG_ACTIVITY_NEW_TASK; this branch ignores requestCode and plays no slide
            // animation.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= 16) {
                ((Context) obj).startActivity(intent, bundle);
            } else {
                ((Context) obj).startActivity(intent);
            }
        } else {
            Log.d(TAG, "context error-->" + obj);
        }
    }

    
    private static void applySlideAnimation(Activity activity) {
        // overridePendingTransition applies to the start that was just made, which is why it is
        // called right after startActivityForResult.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    
    private static Context resolveContext(Object obj) {
        // For a Fragment the host Activity serves as the Context; it is null when the fragment is
        // detached.
        if (obj instanceof Fragment) {
            return ((Fragment) obj).getActivity();
        }
        if (obj instanceof Activity) {
            return (Activity) obj;
        }
        if (obj instanceof Context) {
            return (Context) obj;
        }
        return null;
    }

    public final void start(Class<? extends Activity> cls) {
        startActivity(contextObj, cls, extras, null, requestCode, flags);
    }

    /**
     * Throws on a null name before anything changes; otherwise it creates extras if needed and
     * stores the fragment name and swipe-back flag under fixed keys for the target Activity to
     * read.
     */
    public final <T extends Activity> void startFragment(String str, Class<? extends T> cls) {
        if (str == null) {
            throw new RuntimeException("fragment name cannot null");
        }
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putString("INTENT_FRAGMENT_NAME", str);
        extras.putBoolean("INTENT_FRAGMENT_ENABLE_SWIPEBACK", this.swipeBackEnabled);
        startActivity(contextObj, cls, extras, null, requestCode, flags);
    }
}
