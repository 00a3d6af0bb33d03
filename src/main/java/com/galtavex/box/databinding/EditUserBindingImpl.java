/*
 * Binds a ProfileViewModel to a profile-editing layout with five clickable rows, setting name,
 * avatar, nickname, phone, password status and real-name status, plus three dividers and five
 * click listeners. setVariable and the field-change callbacks only set bits in dirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits under the instance lock
 * and clears them. It then re-reads only the fields whose bits are set, re-registers each field in
 * its slot, and writes the results to the views. Slots 0 to 5 track the view model's observable
 * fields and slot 6 tracks the view model itself, so every change comes back through onFieldChange
 * into the same flag word.
 */
package com.galtavex.box.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.module.profile.ProfileViewModel;
import com.galtavex.box.utils.DataBindingAdapters;

/**
 * 编辑用户信息的ViewModel转换为布局
 */
public final class EditUserBindingImpl extends ListItemBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry an id but have no binding expression to their index in the array
     * mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indexes 16 to 19 follow the expression-bound views at 0 to 15, which makes the 20
        // entries requested from mapBindings.
        sViewsWithIds.put(R.id.kw_activity_edit_user_avatar_more, 16);
        sViewsWithIds.put(R.id.kw_activity_edit_user_phone_more, 17);
        sViewsWithIds.put(R.id.kw_activity_edit_user_pwd_more, 18);
        sViewsWithIds.put(R.id.kw_activity_edit_user_realname_more, 19);
    }

    /**
     * Listener objects are created once, cached in these fields and re-pointed at the current view
     * model by bind on each pass.
     */
    private RealNameClickListener realNameListener;
    private EmailClickListener emailListener;
    private AvatarClickListener avatarListener;
    private PhoneClickListener phoneListener;
    private PasswordClickListener passwordListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x80. Bits
     * 0x1 to 0x20 stand for slots 0 to 5, 0x40 for the view model and 0x80 for a full refresh.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public EditUserBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree into an array of 20 views that the private
        // constructor casts and hands on.
        this(bindingComponent, view, mapBindings(bindingComponent,
                view, 20, sIncludes, sViewsWithIds));
    }

    private EditUserBindingImpl(DataBindingComponent bindingComponent,
                                View view,
                                Object[] bindings) {
        // The cast order must match the superclass constructor's parameter order. Index 0 is kept
        // below as rootLayout, and indexes 16 to 19 are the id-only views from sViewsWithIds.
        super(bindingComponent, view,
                (TextView) bindings[1],
                (ImageView) bindings[5],
                (RelativeLayout) bindings[4],
                (ImageView) bindings[16],
                (TextView) bindings[3],
                (RelativeLayout) bindings[2],
                (TextView) bindings[7],
                (View) bindings[9],
                (RelativeLayout) bindings[6],
                (ImageView) bindings[17],
                (TextView) bindings[8],
                (TextView) bindings[11],    //修改密码
                (View) bindings[12],
                (RelativeLayout) bindings[10],
                (ImageView) bindings[18],
                (TextView) bindings[14],    //已认证
                (View) bindings[15],
                (RelativeLayout) bindings[13],
                (ImageView) bindings[19]);
        // Resets the tags that mapBindings read to locate each view.
        this.firstText.setTag(null);
        this.firstIcon.setTag(null);
        this.firstRow.setTag(null);
        this.secondText.setTag(null);
        this.secondRow.setTag(null);
        this.thirdText.setTag(null);
        this.firstDivider.setTag(null);
        this.thirdRow.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.secondDivider.setTag(null);
        this.fourthRow.setTag(null);
        this.fifthIcon.setTag(null);
        this.thirdDivider.setTag(null);
        this.fifthRow.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(view);
        // Schedules the first full bind, because nothing has been written to the views yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: every mask in executeBindings includes 0x80, so this one
            // bit refreshes every view and listener.
            dirtyFlags = 0x80L;
        }
        // Only schedules executeBindings; the views are not updated during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero word means a change is recorded that executeBindings has not consumed
            // yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 190: viewModel 的变量 id
        if (190 == variableId) {
            ProfileViewModel viewModel = (ProfileViewModel) variable;
            // Slot 6 now watches the new model, so that model's own change notifications reach
            // onModelChanged.
            updateRegistration(6, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                // 0x40 is part of every mask in executeBindings, so a new view model causes every
                // field to be re-read and every listener to be rebound.
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        } else {
            // Any other id is reported as not handled, and nothing is stored or scheduled.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true tells the caller
        // to schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onNicknameChanged(fieldId);
            case 1:
                return onPasswordSetChanged(fieldId);
            case 2:
                return onPhoneChanged(fieldId);
            case 3:
                return onRealNameAuthChanged(fieldId);
            case 4:
                return onAvatarChanged(fieldId);
            case 5:
                return onEmailChanged(fieldId);
            case 6:
                return onModelChanged(fieldId);
        }
        return false;
    }

    /*
    头像
     */
    private boolean onNicknameChanged(int fieldId) {
        // Slot 0 is registered to viewModel.avatar in executeBindings, so this bit re-runs the
        // 0xC1 block and reloads firstIcon. Any fieldId other than 0 is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /*
    是否设置密码
     */
    private boolean onPasswordSetChanged(int fieldId) {
        // Slot 1 holds viewModel.passwordSet; bit 0x2 refreshes fifthText and secondDivider
        // through mask 0xC2.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /*
    手机号
     */
    private boolean onPhoneChanged(int fieldId) {
        // Slot 2 holds viewModel.phone; bit 0x4 refreshes thirdText, firstDivider and fourthText
        // through mask 0xC4.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /*
    实名认证
     */
    private boolean onRealNameAuthChanged(int fieldId) {
        // Slot 3 holds viewModel.realName; bit 0x8 refreshes fifthIcon and thirdDivider through
        // mask 0xC8.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /*
    昵称
     */
    private boolean onAvatarChanged(int fieldId) {
        // Slot 4 holds viewModel.nickname; bit 0x10 refreshes secondText through mask 0xD0.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onEmailChanged(int fieldId) {
        // Slot 5 holds viewModel.name; bit 0x20 refreshes firstText through mask 0xE0.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    /*
    控件ViewModel
     */
    private boolean onModelChanged(int fieldId) {
        // Slot 6 is the view model itself, so its notifications force the same full refresh as
        // assigning a new model in setVariable.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and zeroes them in one locked step, so a change that
        // arrives during this pass sets fresh bits and schedules another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once, so each block in this pass works against the same instance.
        ProfileViewModel viewModel = this.viewModel;
        String avatar = null;
        AvatarClickListener avatarClickListener = null;
        PhoneClickListener phoneClickListener = null;
        PasswordClickListener passwordClickListener = null;
        RealNameClickListener realNameClickListener = null;
        EmailClickListener emailClickListener = null;
        boolean passwordNotSet = false;
        String passwordStatus = null;
        String phone = null;
        boolean phoneEmpty = false;
        boolean realNameEmpty = false;
        String realNameStatus = null;
        String nickname = null;
        String name = null;
        // 0xFF covers slots 0 to 6 plus the full-refresh bit. Each inner mask is one slot bit
        // combined with 0xC0.
        if ((dirtyFlags & 0xFFL) != 0) {
            // For example, when only the nickname changed the flags are 0x10, and 0x10 & 0xC1 is
            // 0, so the avatar is neither re-read nor reloaded.
            if ((dirtyFlags & 0xC1L) != 0) {
                ObservableField<String> avatarField;
                if (viewModel != null) {
                    avatarField = viewModel.avatar;
                } else {
                    avatarField = null;
                }
                // Re-registers slot 0 even when the field is null, so the slot always follows the
                // current model's avatar field.
                updateRegistration(0, avatarField);
                if (avatarField != null) {
                    avatar = avatarField.get();
                }
            }
            // Listeners depend only on the model, so only a new model or a full refresh (0xC0)
            // rebinds them.
            if ((dirtyFlags & 0xC0L) != 0) {
                if (viewModel != null) {
                    AvatarClickListener avatarListener = this.avatarListener;
                    if (avatarListener == null) {
                        avatarListener = new AvatarClickListener();
                        this.avatarListener = avatarListener;
                    }
                    // bind returns the cached listener itself here because the model is non-null.
                    avatarClickListener = avatarListener.bind(viewModel);
                    PhoneClickListener phoneListener = this.phoneListener;
                    if (phoneListener == null) {
                        phoneListener = new PhoneClickListener();
                        this.phoneListener = phoneListener;
                    }
                    phoneClickListener = phoneListener.bind(viewModel);
                    PasswordClickListener passwordListener = this.passwordListener;
                    if (passwordListener == null) {
                        passwordListener = new PasswordClickListener();
                        this.passwordListener = passwordListener;
                    }
                    passwordClickListener = passwordListener.bind(viewModel);
                    RealNameClickListener realNameListener = this.realNameListener;
                    if (realNameListener == null) {
                        realNameListener = new RealNameClickListener();
                        this.realNameListener = realNameListener;
                    }
                    realNameClickListener = realNameListener.bind(viewModel);
                    EmailClickListener emailListener = this.emailListener;
                    if (emailListener == null) {
                        emailListener = new EmailClickListener();
                        this.emailListener = emailListener;
                    }
                    emailClickListener = emailListener.bind(viewModel);
                }
            }
            if ((dirtyFlags & 0xC2L) != 0) {
                ObservableBoolean passwordSetField;
                if (viewModel != null) {
                    passwordSetField = viewModel.passwordSet;
                } else {
                    passwordSetField = null;
                }
                updateRegistration(1, passwordSetField);
                boolean passwordSet;
                if (passwordSetField != null) {
                    // A missing model or field counts as no password set.
                    passwordSet = passwordSetField.get();
                } else {
                    passwordSet = false;
                }
                if ((dirtyFlags & 0xC2L) != 0) {
                    if (passwordSet) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // The status text is chosen from passwordSet, while secondDivider receives the
                // opposite flag, passwordNotSet.
                if (passwordSet) {
                    passwordStatus = "\u53bb\u4fee\u6539";
                } else {
                    passwordStatus = "\u8bbe\u7f6e\u5bc6\u7801";
                }
                passwordNotSet = !passwordSet;
            }
            if ((dirtyFlags & 0xC4L) != 0) {
                ObservableField<String> phoneField;
                if (viewModel != null) {
                    phoneField = viewModel.phone;
                } else {
                    phoneField = null;
                }
                updateRegistration(2, phoneField);
                if (phoneField != null) {
                    phone = phoneField.get();
                }
                // TextUtils.isEmpty is true for both null and "", so a missing model, a missing
                // field and an empty number are all treated as empty.
                phoneEmpty = TextUtils.isEmpty(phone);
                if ((dirtyFlags & 0xC4L) != 0) {
                    if (phoneEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0xC8L) != 0) {
                ObservableField<String> realNameField;
                if (viewModel != null) {
                    realNameField = viewModel.realName;
                } else {
                    realNameField = null;
                }
                updateRegistration(3, realNameField);
                String realName;
                if (realNameField != null) {
                    realName = realNameField.get();
                } else {
                    realName = null;
                }
                // Same rule as the phone: a null or empty real name counts as not yet verified
                // when choosing the status text.
                realNameEmpty = TextUtils.isEmpty(realName);
                if ((dirtyFlags & 0xC8L) != 0) {
                    if (realNameEmpty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if (realNameEmpty) {
                    realNameStatus = "\u672a\u8ba4\u8bc1";
                } else {
                    realNameStatus = "\u5df2\u8ba4\u8bc1";
                }
            }
            if ((dirtyFlags & 0xD0L) != 0) {
                ObservableField<String> nicknameField;
                if (viewModel != null) {
                    nicknameField = viewModel.nickname;
                } else {
                    nicknameField = null;
                }
                updateRegistration(4, nicknameField);
                if (nicknameField != null) {
                    nickname = nicknameField.get();
                }
            }
            if ((dirtyFlags & 0xE0L) != 0) {
                ObservableField<String> nameField;
                if (viewModel != null) {
                    nameField = viewModel.name;
                } else {
                    nameField = null;
                }
                updateRegistration(5, nameField);
                if (nameField != null) {
                    name = nameField.get();
                }
            }
        }
        String phoneText;
        // Uses the same mask as the phone read, so phoneEmpty is current whenever this runs. For
        // example, with no model, phone stays null, isEmpty gives true, and the fixed placeholder
        // text is shown instead of a number.
        if (((dirtyFlags & 0xC4L) != 0)) {
            if (phoneEmpty) {
                phoneText = "未绑定";
            } else {
                phoneText = phone;
            }
        } else {
            phoneText = null;
        }
        // Each write below uses the same mask as its read above, so a view is touched only when
        // its source value was just recomputed.
        if ((dirtyFlags & 0xE0L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, name);
        }
        if ((dirtyFlags & 0xC1L) != 0) {
            DataBindingAdapters.loadImage(this.firstIcon, avatar);
        }
        // When the model is null, all five listener locals stay null, so every row's click
        // listener is cleared.
        if ((dirtyFlags & 0xC0L) != 0) {
            // The rows receive, in order, the avatar, phone, email, password and real-name
            // listener objects.
            this.firstRow.setOnClickListener(avatarClickListener);
            this.secondRow.setOnClickListener(phoneClickListener);
            this.thirdRow.setOnClickListener(emailClickListener);
            this.fourthRow.setOnClickListener(passwordClickListener);
            this.fifthRow.setOnClickListener(realNameClickListener);
        }
        if ((dirtyFlags & 0xD0L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, nickname);
        }
        if ((dirtyFlags & 0xC4L) != 0) {
            TextViewBindingAdapter.setText(this.thirdText, phoneText);
            // phoneEmpty drives both firstDivider and fourthText through the same adapter call.
            DataBindingAdapters.setVisibleOrGone(this.firstDivider, phoneEmpty);
            DataBindingAdapters.setVisibleOrGone(this.fourthText, phoneEmpty);
        }
        if ((dirtyFlags & 0xC2L) != 0) {
            TextViewBindingAdapter.setText(this.fifthText, passwordStatus);
            DataBindingAdapters.setVisibleOrGone(this.secondDivider, passwordNotSet);
        }
        if ((dirtyFlags & 0xC8L) != 0) {
            // fifthIcon receives the status text through the TextView adapter, and the divider
            // follows realNameEmpty.
            TextViewBindingAdapter.setText(this.fifthIcon, realNameStatus);
            DataBindingAdapters.setVisibleOrGone(this.thirdDivider, realNameEmpty);
        }
    }

    /*
    头像点击
     */
    public static final class AvatarClickListener implements View.OnClickListener {

        /**
         * Set by bind. onClick uses it without a null check, which is why executeBindings attaches
         * this listener only when bind returned non-null.
         */
        private ProfileViewModel viewModel;

        /**
         * Stores even a null model but then returns null, so the caller attaches no listener.
         */
        public AvatarClickListener bind(ProfileViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Forwards to onAvatarClick; the clicked view is not used.
            this.viewModel.onAvatarClick();
        }
    }

    /*
    昵称点击
     */
    public static final class PhoneClickListener implements View.OnClickListener {

        private ProfileViewModel viewModel;

        public PhoneClickListener bind(ProfileViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Attached to secondRow, and forwards to the model's onNicknameClick.
            this.viewModel.onNicknameClick();
        }
    }

    /*
    密码点击
     */
    public static final class PasswordClickListener implements View.OnClickListener {

        private ProfileViewModel viewModel;

        public PasswordClickListener bind(ProfileViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Attached to fourthRow, and forwards to the model's onPasswordClick.
            this.viewModel.onPasswordClick();
        }
    }

    /*
    实名认证点击
     */
    public static final class RealNameClickListener implements View.OnClickListener {

        private ProfileViewModel viewModel;

        public RealNameClickListener bind(ProfileViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Attached to fifthRow, and forwards to the model's onRealNameClick.
            this.viewModel.onRealNameClick();
        }
    }

    /*
    手机号点击
     */
    public static final class EmailClickListener implements View.OnClickListener {

        private ProfileViewModel viewModel;

        public EmailClickListener bind(ProfileViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Attached to thirdRow, and forwards to the model's onPhoneClick.
            this.viewModel.onPhoneClick();
        }
    }
}
