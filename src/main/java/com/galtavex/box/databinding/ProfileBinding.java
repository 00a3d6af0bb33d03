/*
 * Binds the profile screen to a PlayingGameViewModel. The view model's download counter drives the
 * wave view, and its user info fills backIconView, the name view and the phone, balance, integral
 * and coupon texts. Its token and login flags decide whether the account row, phone line and login
 * prompt are shown. setVariable and the onFieldChange handlers only OR bits into mDirtyFlags;
 * executeBindings later takes and clears those bits, re-reads only the values whose bits are set,
 * re-registers each observable it reads, and writes only the views those bits cover.
 */
package com.galtavex.box.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.galtavex.box.R;
import com.galtavex.box.data.download.DlCount;
import com.galtavex.box.data.model.UserInfo;
import com.galtavex.box.module.mine.PlayingGameViewModel;
import com.galtavex.box.sight.WaveSquareView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class ProfileBinding extends WaveRefreshBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pullToRefreshLayout, 10);
        sViewsWithIds.put(R.id.coordinatorLayout, 11);
        sViewsWithIds.put(R.id.layAppbar, 12);
        sViewsWithIds.put(R.id.layHeader, 13);
        sViewsWithIds.put(R.id.setting, 14);
        sViewsWithIds.put(R.id.signing, 15);
        sViewsWithIds.put(R.id.layKwCoin, 16);
        sViewsWithIds.put(R.id.layIntegral, 17);
        sViewsWithIds.put(R.id.layCoupon, 18);
        sViewsWithIds.put(R.id.profile_top_view, 19);
        sViewsWithIds.put(R.id.profile_my_game, 20);
        sViewsWithIds.put(R.id.profile_giftpackage_tv, 21);
        sViewsWithIds.put(R.id.profile_rebate_tv, 22);
        sViewsWithIds.put(R.id.profile_service_tv, 23);
        sViewsWithIds.put(R.id.recycleView, 24);
        sViewsWithIds.put(R.id.invite, 25);
    }

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout accountLayout;
    @NonNull
    private final TextView couponText;
    @NonNull
    private final TextView integralText;
    @NonNull
    private final TextView balanceText;
    @NonNull
    private final TextView loginText;
    @NonNull
    private final TextView phoneText;
    /**
     * Created on the first bind and then reused, so a later view model change only points the same
     * listener object at the new model.
     */
    @Nullable
    private ProfileClickListener clickListener;

    /**
     * One bit per change source. 0x1, 0x80, 0x100 and 0x200 come from the DlCount object; 0x2 and
     * 0x400 to 0x10000 come from the UserInfo object; 0x4 to 0x40 come from the observable fields
     * and the view model; 0x20000 marks a full invalidation. executeBindings also sets bits
     * 0x40000 to 0x800000, but only in its local copy. The field starts at -1 so a rebind is
     * reported as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the sixteen mapped ids in slots 10 to 25 plus the ten positional views in
        // slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (CoordinatorLayout) bindings[11],
                (WaveSquareView) bindings[1], (ImageView) bindings[25], (AppBarLayout) bindings[12],
                (LinearLayout) bindings[18], (FrameLayout) bindings[13], (LinearLayout) bindings[17],
                (LinearLayout) bindings[16], (TextView) bindings[21], (TextView) bindings[20], (TextView) bindings[3],
                (TextView) bindings[22], (TextView) bindings[23], (LinearLayout) bindings[19], (PtrFrameLayout) bindings[10],
                (RecyclerView) bindings[24], (ImageView) bindings[14], (TextView) bindings[15]);
        backIconView.setTag(null);
        waveView.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        accountLayout = (LinearLayout) bindings[4];
        accountLayout.setTag(null);
        phoneText = (TextView) bindings[5];
        phoneText.setTag(null);
        loginText = (TextView) bindings[6];
        loginText.setTag(null);
        balanceText = (TextView) bindings[7];
        balanceText.setTag(null);
        integralText = (TextView) bindings[8];
        integralText.setTag(null);
        couponText = (TextView) bindings[9];
        couponText.setTag(null);
        countView.setTag(null);
        setRootTag(root);
        // Sets bit 0x20000. Every mask in executeBindings contains this bit, so the first pass
        // fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (190 == variableId) {
            PlayingGameViewModel viewModel = (PlayingGameViewModel) variable;
            updateRegistration(6, viewModel);
            this.mViewModel = viewModel;
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDownloadState(fieldId);
            case 1:
                return onChangeUserInfo(fieldId);
            case 2:
                return onChangeCheckInStatus(fieldId);
            case 3:
                return onChangeSignedState(fieldId);
            case 4:
                return onChangeVipLevel(fieldId);
            case 5:
                return onChangeAccountBadge(fieldId);
            case 6:
                return onChangeLoginState(fieldId);
            default:
                break;
        }
        return false;
    }

    /**
     * Field id 0 (the whole object) sets 0x1, which all three wave view masks read. Each other
     * listed id sets a bit that only one mask holds: 51 sets 0x80 (flashing), 26 sets 0x100
     * (corner count) and 2 sets 0x200 (progress). Unknown ids return false and leave the views as
     * they are.
     */
    private boolean onChangeDownloadState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 0 sets 0x2, which every user text mask contains. Each listed id sets a bit for one
     * output: 5 for the avatar, 115 and 83 for the name, 121 for the phone text, phone visibility
     * and account row, 6 for balance, 89 for integral and 30 for coupon. For example, field 6 sets
     * 0x4000, which of the write masks only 0x2404a matches, so only balanceText is rewritten.
     */
    private boolean onChangeUserInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 115) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 83) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 121) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 89) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 30) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is the downloadInfo field. A whole-value change sets 0x4, so the DlCount is read
     * again and slot 0 is re-registered to it.
     */
    private boolean onChangeCheckInStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is the userInfo field. Field 0 sets 0x8 so the UserInfo is read again; field 121 sets
     * the same bit 0x2000 as a phone change on the UserInfo itself.
     */
    private boolean onChangeSignedState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 121) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is isLoggedIn. Bit 0x10 lies only in the account masks 0x2207a and 0x2387a, so only
     * the account row visibility is re-evaluated.
     */
    private boolean onChangeVipLevel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is hasToken. Bit 0x20 is in masks 0x2206a, 0x20060, 0x2207a and 0x2186a, which cover
     * the phone line, login prompt, account row and user name.
     */
    private boolean onChangeAccountBadge(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 is the view model itself. Bit 0x40 is the same bit setVariable sets, so a whole-model
     * notification redoes every binding that reads the model.
     */
    private boolean onChangeLoginState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        PlayingGameViewModel viewModel = this.mViewModel;
        // Stays true when the account row is dirty and a logged-in user has an empty phone.
        boolean accountLayoutVisible = true;
        String viewModelUserInfoPhone;
        String viewModelUserInfoBalanceString;
        String viewModelUserInfoIntegralString;
        String viewModelUserInfoNickname;
        int viewModelDownloadInfoUpdateCount;
        int viewModelUserInfoId;
        String viewModelUserInfoAvatar;
        String viewModelUserInfoCouponNumString;
        UserInfo viewModelUserInfoGet;
        ProfileClickListener viewModelOnClick;
        boolean loginTextVisible;
        boolean viewModelHasTokenGet;
        String stringFormatViewModelUserInfoPhone;
        boolean viewModelDownloadInfoDownloading;
        ObservableField<UserInfo> viewModelUserInfo;
        float viewModelDownloadInfoDownloadProgress;

        // 0x3ffff covers every bit that the handlers, setVariable and invalidateAll can set. If
        // none of them is set, every value keeps its neutral default and no view is written.
        if ((0x3ffffL & dirtyFlags) != 0L) {
            if ((0x203c5L & dirtyFlags) != 0L) {
                ObservableField<DlCount> viewModelDownloadInfo;
                if (viewModel != null) {
                    viewModelDownloadInfo = viewModel.downloadInfo;
                } else {
                    viewModelDownloadInfo = null;
                }
                // Each observable is registered again as it is read, so the slot follows the
                // current instance. For example, a new DlCount from downloadInfo moves slot 0 to
                // it.
                updateRegistration(2, viewModelDownloadInfo);
                DlCount viewModelDownloadInfoDlCount;
                if (viewModelDownloadInfo != null) {
                    viewModelDownloadInfoDlCount = viewModelDownloadInfo.get();
                } else {
                    viewModelDownloadInfoDlCount = null;
                }
                updateRegistration(0, viewModelDownloadInfoDlCount);
                // Each download value is computed under the same mask that gates its view write
                // below. The false, 0 and 0.0 fallbacks therefore reach the wave view only when
                // the DlCount is null.
                viewModelDownloadInfoDownloading = (dirtyFlags & 0x200c5L) != 0L && viewModelDownloadInfoDlCount != null
                        ? viewModelDownloadInfoDlCount.isDownloading() : false;
                if ((dirtyFlags & 0x20145L) != 0L && viewModelDownloadInfoDlCount != null) {
                    viewModelDownloadInfoUpdateCount = viewModelDownloadInfoDlCount.getCount();
                } else {
                    viewModelDownloadInfoUpdateCount = 0;
                }
                viewModelDownloadInfoDownloadProgress = (dirtyFlags & 0x20245L) != 0L && viewModelDownloadInfoDlCount != null
                        ? viewModelDownloadInfoDlCount.getAllProgress() : 0.0F;
            } else {
                viewModelDownloadInfoDownloading = false;
                viewModelDownloadInfoDownloadProgress = 0.0F;
                viewModelDownloadInfoUpdateCount = 0;
            }
            if ((dirtyFlags & 0x3fc6aL) != 0L) {
                if (viewModel != null) {
                    viewModelUserInfo = viewModel.userInfo;
                } else {
                    viewModelUserInfo = null;
                }
                updateRegistration(3, viewModelUserInfo);
                if (viewModelUserInfo != null) {
                    viewModelUserInfoGet = viewModelUserInfo.get();
                } else {
                    viewModelUserInfoGet = null;
                }
                updateRegistration(1, viewModelUserInfoGet);
                if ((dirtyFlags & 0x2404aL) != 0L) {
                    // A null UserInfo gives "0.0" for balance and "0" for integral and coupon,
                    // rather than empty text.
                    viewModelUserInfoBalanceString = String.valueOf(viewModelUserInfoGet != null ? viewModelUserInfoGet.getBalance() : 0.0);
                } else {
                    viewModelUserInfoBalanceString = null;
                }
                if ((dirtyFlags & 0x2804aL) != 0L) {
                    viewModelUserInfoIntegralString = String.valueOf(viewModelUserInfoGet != null ? viewModelUserInfoGet.getIntegral() : 0L);
                } else {
                    viewModelUserInfoIntegralString = null;
                }
                if ((dirtyFlags & 0x2186aL) != 0L && viewModelUserInfoGet != null) {
                    viewModelUserInfoNickname = viewModelUserInfoGet.getNickname();
                    viewModelUserInfoId = viewModelUserInfoGet.getId();
                } else {
                    viewModelUserInfoNickname = null;
                    viewModelUserInfoId = 0;
                }
                if ((dirtyFlags & 0x2044aL) != 0L && viewModelUserInfoGet != null) {
                    viewModelUserInfoAvatar = viewModelUserInfoGet.getAvatar();
                } else {
                    viewModelUserInfoAvatar = null;
                }
                if ((dirtyFlags & 0x3004aL) != 0L) {
                    viewModelUserInfoCouponNumString = String.valueOf(viewModelUserInfoGet != null ? viewModelUserInfoGet.getCouponNum() : 0);
                } else {
                    viewModelUserInfoCouponNumString = null;
                }
                if ((dirtyFlags & 0x2204aL) != 0L) {
                    if (viewModelUserInfoGet != null) {
                        viewModelUserInfoPhone = viewModelUserInfoGet.getPhone();
                    } else {
                        viewModelUserInfoPhone = null;
                    }
                    // 11 位手机号隐藏中间四位
                    String maskedPhone;
                    // Example: "12345678901" has length 11 and becomes "123" + "****" + "8901".
                    // Any other length, or an empty value, is shown unchanged.
                    if (!TextUtils.isEmpty(viewModelUserInfoPhone) && viewModelUserInfoPhone.length() == 11) {
                        maskedPhone = viewModelUserInfoPhone.substring(0, 3) + "****" + viewModelUserInfoPhone.substring(7);
                    } else {
                        maskedPhone = viewModelUserInfoPhone;
                    }
                    stringFormatViewModelUserInfoPhone = "绑定手机：".concat(String.valueOf(maskedPhone));
                } else {
                    stringFormatViewModelUserInfoPhone = null;
                    viewModelUserInfoPhone = null;
                }
            } else {
                viewModelUserInfo = null;
                stringFormatViewModelUserInfoPhone = null;
                viewModelUserInfoGet = null;
                viewModelUserInfoBalanceString = null;
                viewModelUserInfoIntegralString = null;
                viewModelUserInfoNickname = null;
                viewModelUserInfoId = 0;
                viewModelUserInfoAvatar = null;
                viewModelUserInfoCouponNumString = null;
                viewModelUserInfoPhone = null;
            }
            if ((0x2387aL & dirtyFlags) != 0L) {
                ObservableBoolean viewModelHasToken;
                if (viewModel != null) {
                    viewModelHasToken = viewModel.hasToken;
                } else {
                    viewModelHasToken = null;
                }
                updateRegistration(5, viewModelHasToken);
                if (viewModelHasToken != null) {
                    viewModelHasTokenGet = viewModelHasToken.get();
                } else {
                    viewModelHasTokenGet = false;
                }
                // The token value is recorded as extra local bits so the later steps know which
                // branch applies. 0x200000 means token present and 0x100000 means no token, when
                // the phone line is dirty; 0x800000 and 0x400000 play the same role for the
                // account row.
                if ((dirtyFlags & 0x2206aL) != 0L) {
                    if (viewModelHasTokenGet) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x2207aL) != 0L) {
                    dirtyFlags |= viewModelHasTokenGet ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0x20060L) != 0L) {
                    // The login prompt is shown only when there is no token.
                    loginTextVisible = !viewModelHasTokenGet;
                } else {
                    loginTextVisible = false;
                }
            } else {
                viewModelHasTokenGet = false;
                loginTextVisible = false;
            }
            // The listener is rebound only when the view model changed or on a full refresh. A
            // null view model leaves it null, which clears the clicks on all five views.
            if ((dirtyFlags & 0x20040L) != 0L && viewModel != null) {
                ProfileClickListener listener = clickListener;
                if (listener == null) {
                    listener = new ProfileClickListener();
                    clickListener = listener;
                }
                viewModelOnClick = listener.bind(viewModel);
            } else {
                viewModelOnClick = null;
            }
        } else {
            viewModelDownloadInfoDownloadProgress = 0.0F;
            viewModelUserInfo = null;
            viewModelUserInfoBalanceString = null;
            viewModelDownloadInfoDownloading = false;
            stringFormatViewModelUserInfoPhone = null;
            viewModelHasTokenGet = false;
            loginTextVisible = false;
            viewModelOnClick = null;
            viewModelUserInfoGet = null;
            viewModelUserInfoPhone = null;
            viewModelUserInfoIntegralString = null;
            viewModelUserInfoNickname = null;
            viewModelDownloadInfoUpdateCount = 0;
            viewModelUserInfoId = 0;
            viewModelUserInfoAvatar = null;
            viewModelUserInfoCouponNumString = null;
        }

        boolean userInfoPhoneEmpty;
        boolean phoneTextVisible;
        // 0xa00000 is set only when the token is true. The phone emptiness check, with its
        // re-registration of slots 3 and 1, therefore runs only for a logged-in user.
        if ((dirtyFlags & 0xa00000L) != 0L) {
            if (viewModel != null) {
                viewModelUserInfo = viewModel.userInfo;
            }
            updateRegistration(3, viewModelUserInfo);
            // Reads the field again and falls back to the value from the first block only when the
            // field itself is null.
            UserInfo userInfo = viewModelUserInfo != null ? viewModelUserInfo.get() : viewModelUserInfoGet;
            updateRegistration(1, userInfo);
            userInfoPhoneEmpty = TextUtils.isEmpty(userInfo != null ? userInfo.getPhone() : viewModelUserInfoPhone);
            if ((dirtyFlags & 0x200000L) != 0L) {
                phoneTextVisible = !userInfoPhoneEmpty;
            } else {
                phoneTextVisible = false;
            }
        } else {
            userInfoPhoneEmpty = false;
            phoneTextVisible = false;
        }
        // Hides the phone text whenever the phone line is not dirty or there is no token, whatever
        // the branch above decided.
        if ((dirtyFlags & 0x2206aL) == 0L || !viewModelHasTokenGet) {
            phoneTextVisible = false;
        }
        long accountDirtyFlags = dirtyFlags & 0x2207aL;
        if (accountDirtyFlags != 0L) {
            // Without a token the phone counts as non-empty, which routes the decision to the
            // isLoggedIn check below.
            if (!viewModelHasTokenGet) {
                userInfoPhoneEmpty = false;
            }
            if (accountDirtyFlags != 0L) {
                if (userInfoPhoneEmpty) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        } else {
            userInfoPhoneEmpty = false;
        }
        boolean accountLayoutNotHidden;
        // isLoggedIn is read and registered only when 0x40000 was set, that is, when the account
        // row is dirty and there is either no token or a non-empty phone.
        if ((dirtyFlags & 0x40000L) != 0L) {
            ObservableBoolean viewModelHideAccountLayout;
            if (viewModel != null) {
                viewModelHideAccountLayout = viewModel.isLoggedIn;
            } else {
                viewModelHideAccountLayout = null;
            }
            updateRegistration(4, viewModelHideAccountLayout);
            accountLayoutNotHidden = !(viewModelHideAccountLayout != null ? viewModelHideAccountLayout.get() : false);
        } else {
            accountLayoutNotHidden = false;
        }
        // Worked cases: a token with an empty phone keeps the default true. A token with
        // "12345678901", or no token at all, shows the row only when isLoggedIn is false.
        long accountVisibleDirtyFlags = dirtyFlags & 0x2207aL;
        if (accountVisibleDirtyFlags != 0L) {
            if (!userInfoPhoneEmpty) {
                accountLayoutVisible = accountLayoutNotHidden;
            }
        } else {
            accountLayoutVisible = false;
        }

        if ((dirtyFlags & 0x2044aL) != 0L) {
            com.galtavex.box.utils.DataBindingAdapters.bindAvatarOrDefault(this.backIconView, viewModelUserInfoAvatar);
        }
        if ((dirtyFlags & 0x20040L) != 0L) {
            this.backIconView.setOnClickListener(viewModelOnClick);
            this.accountLayout.setOnClickListener(viewModelOnClick);
            this.phoneText.setOnClickListener(viewModelOnClick);
            this.loginText.setOnClickListener(viewModelOnClick);
            this.countView.setOnClickListener(viewModelOnClick);
        }
        // The three wave view writes are gated separately, so a progress change (0x200) does not
        // reset the flashing state or the corner count.
        if ((dirtyFlags & 0x200c5L) != 0L) {
            this.waveView.setIsFlashing(viewModelDownloadInfoDownloading);
        }
        if ((dirtyFlags & 0x20145L) != 0L) {
            this.waveView.setCornerMarkNum(viewModelDownloadInfoUpdateCount);
        }
        if ((dirtyFlags & 0x20245L) != 0L) {
            this.waveView.setWaveProgress(viewModelDownloadInfoDownloadProgress);
        }
        if (accountVisibleDirtyFlags != 0L) {
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.accountLayout, accountLayoutVisible);
        }
        if ((0x2204aL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.phoneText, stringFormatViewModelUserInfoPhone);
        }
        if ((dirtyFlags & 0x2206aL) != 0L) {
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.phoneText, phoneTextVisible);
        }
        if ((0x20060L & dirtyFlags) != 0L) {
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.loginText, loginTextVisible);
        }
        if ((dirtyFlags & 0x2404aL) != 0L) {
            TextViewBindingAdapter.setText(this.balanceText, viewModelUserInfoBalanceString);
        }
        if ((dirtyFlags & 0x2804aL) != 0L) {
            TextViewBindingAdapter.setText(this.integralText, viewModelUserInfoIntegralString);
        }
        if ((0x3004aL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.couponText, viewModelUserInfoCouponNumString);
        }
        if ((dirtyFlags & 0x2186aL) != 0L) {
            // The token flag is passed as well, and mask 0x2186a contains hasToken's bit 0x20, so
            // a token change redraws the name.
            com.galtavex.box.utils.DataBindingAdapters.bindUserName(this.countView, viewModelUserInfoNickname, viewModelUserInfoId, Boolean.valueOf(viewModelHasTokenGet));
        }
    }

    /**
     * Holds one view model so that a single instance can serve every clickable view, and each
     * click calls notifyDataChanged on it. bind returns null for a null model, so the views then
     * get no listener.
     */
    public static final class ProfileClickListener implements View.OnClickListener {
        private PlayingGameViewModel value;

        public final ProfileClickListener bind(PlayingGameViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public final void onClick(View view) {
            this.value.notifyDataChanged();
        }
    }
}
