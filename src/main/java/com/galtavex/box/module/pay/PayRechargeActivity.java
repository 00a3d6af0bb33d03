/*
 * Runs a coin recharge screen. It fetches the pay methods and the recharge packages in one
 * combined request, then fills a list of pay methods and a three-column grid of packages, and the
 * user either picks a package or types a custom amount. The picked package, the typed text and the
 * chosen coupon together decide the amount. That amount is built into an OrderSubmit and handed to
 * priceController, whose callbacks store the returned OrderPrice and write the payable sum on the
 * pay button. On submit, a chain of checks runs and the order goes to the web, H5, QR or native
 * flow chosen by the pay method type, while activity results and the PayActionListener callbacks
 * reset coupon and price state.
 */
package com.galtavex.box.module.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.integral.Coupon;
import com.galtavex.box.data.model.pay.OrderPrice;
import com.galtavex.box.data.model.pay.OrderSubmit;
import com.galtavex.box.data.model.pay.PayCouponCount;
import com.galtavex.box.data.model.pay.PayMethod;
import com.galtavex.box.data.model.pay.PayMethodWrap;
import com.galtavex.box.data.model.pay.PayRechargeInfo;
import com.galtavex.box.data.model.pay.RmbKwCoinRate;
import com.galtavex.box.databinding.PayRechargeBinding;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.pay.coupon.CouponSelectFragment;
import com.galtavex.box.module.pay.record.OrderRecordFragment;
import com.galtavex.box.sight.CornerLabelView;
import com.galtavex.box.utils.AmountInputFilter;
import com.galtavex.box.utils.DataBindingAdapters;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.util.FormatUtils;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.config.BaseConfig;
import com.peldevia.module.base.rx.observer.DataObserver;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;
import com.peldevia.module.base.ui.ActivityLauncher;
import com.peldevia.module.base.ui.ToastUtils;

import io.reactivex.functions.BiFunction;

import java.math.BigDecimal;
import java.util.List;

/**
 * Registers itself as the view model's listener in setupViews, so pay failures, logins and retry
 * clicks arrive at the PayActionListener overrides further down.
 */
public class PayRechargeActivity extends PayBaseActivity<PayRechargeBinding, PayUserFragment> implements PayUserFragment.PayActionListener {

    /**
     * The package last picked. It stays set after the user switches to typed input, and only its
     * select flag decides whether it counts, as getRechargeAmount shows.
     */
    PayRechargeInfo.RechargeType selectedRecharge;
    EditText amountInput;
    /**
     * Grid adapter, null until the packages load; the click and focus handlers check it before
     * asking it to redraw.
     */
    BaseAdapter rechargeAdapter;

    // Order id handed over by the caller, sent along with every order submit
    private String cpOrderId;

    private TextView payButtonText;
    /**
     * Count from the last coupon-count request, shown by refreshCouponView whenever no coupon is
     * chosen.
     */
    private int couponCount;
    /**
     * Packages and exchange rate from loadPayInfo. It is null until that request delivers, and
     * onClickSubmit then refuses to pay.
     */
    private PayRechargeInfo rechargeInfo;
    /**
     * Coupon returned by the coupon screen. Its id goes into every OrderSubmit built here, and
     * clearCoupon resets it whenever the amount changes.
     */
    private Coupon selectedCoupon;

    /**
     * Pairs both results of the zipped request in loadPayInfo so that a single onNext receives
     * them together.
     */
    private static final class RechargeBundle {
        PayRechargeInfo rechargeInfo;
        PayMethodWrap payMethodWrap;

        RechargeBundle(PayRechargeInfo rechargeInfo, PayMethodWrap payMethodWrap) {
            this.rechargeInfo = rechargeInfo;
            this.payMethodWrap = payMethodWrap;
        }
    }

    @Override
    public final void setupViews() {
        // The dark status bar call is limited to API 23 and up.
        if (Build.VERSION.SDK_INT >= 23) {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        QMUITopBar topBar = binding.topBar;
        topBar.setTitle(AppContext.context.getString(R.string.an));
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // View.generateViewId gives the button an id that does not clash with others in the
        // hierarchy.
        topBar.addRightTextButton("交易历史", View.generateViewId()).setOnClickListener(this::openTradeHistory);

        viewModel.setListener(this);
        // The extra is null when the screen is opened through start, which puts null under this
        // key.
        cpOrderId = getIntent().getStringExtra("cp_order_id");

        amountInput = binding.etAmount;
        payButtonText = binding.tvPay;

        // The coupon screen needs an amount: with no selected package and no positive typed
        // amount, a toast is shown instead, otherwise the screen opens with the current
        // OrderSubmit.
        binding.layoutCoupon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (getRechargeAmount() > 0) {
                    CouponSelectFragment.start(PayRechargeActivity.this, buildOrderSubmit());
                } else {
                    ToastUtils.show4("请选择或者输入金额");
                }
            }
        });

        SpannableString span = new SpannableString(AppContext.context.getString(R.string.am));
        // Colors from nine characters before the end up to two before the end; for a 20-character
        // string that is indices 11 to 17. The string must be at least nine characters long, or
        // setSpan throws.
        span.setSpan(new ForegroundColorSpan(0xFFFB9407), span.length() - 9, span.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvTip.setText(span);

        // Views and listeners are set up before loading, since onNext writes into them.
        loadPayInfo();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public final PayMethodWrap getPayMethodWrap() {
        return payMethodWrap;
    }

    private void loadCouponCount() {

        long rechargeAmount = getRechargeAmount();
        OrderSubmit submit = buildOrderSubmit();
        // Asks the server how many coupons fit the current order and shows that number.
        getMainApi().getPayCouponCount(submit)
                .compose(RxTransformers.applySchedulers())
                .compose(viewModel.getLifecycleTransformer())
                .subscribe(new DataObserver<PayCouponCount>() {
                    @Override
                    public void onNext(PayCouponCount payCouponCount) {
                        // Kept so that refreshCouponView can show it again after a coupon is
                        // cleared.
                        couponCount = payCouponCount.getCount();
                        binding.tvCouponCount.setText(String.valueOf(couponCount));
                    }
                });
    }

    private void loadPayInfo() {
        // zipWith waits for both the methods of the group from getPayMethodGroup and the recharge
        // info, then pairs them; if either request errors, onNext is not called.
        getMainApi().getPayMethod(getPayMethodGroup())
                .zipWith(getMainApi().payRechargeInfo(), new BiFunction<PayMethodWrap, PayRechargeInfo, RechargeBundle>() {

                            @Override
                            public RechargeBundle apply(PayMethodWrap payMethodWrap, PayRechargeInfo payRechargeInfo) throws Exception {
                                return new RechargeBundle(payRechargeInfo, payMethodWrap);
                            }
                        }
                )
                .compose(RxTransformers.applySchedulers())
                .compose(viewModel.getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver<RechargeBundle>(viewModel.showContent()) {
                    @Override
                    public void onNext(RechargeBundle rechargeBundle) {
                        // 支付信息
                        PayRechargeActivity.this.rechargeInfo = rechargeBundle.rechargeInfo;
                        PayRechargeActivity.this.setPayMethodWrap(rechargeBundle.payMethodWrap);
                        PayMethodWrap pw = getPayMethodWrap();
                        List<PayMethod> list = pw.getPayMethod();
                        // The first method starts selected. requestCode stores the index of the
                        // selected method and payMethod stores the method itself, and the item
                        // click handler keeps both in step.
                        if (list != null && list.size() > 0) {
                            list.get(0).setSelect(true);
                            PayRechargeActivity.this.requestCode = 0;
                            PayRechargeActivity.this.payMethod = list.get(0);
                            final BaseAdapter payMethodAdapter = new BaseAdapter() {
                                @Override
                                public int getCount() {
                                    return list.size();
                                }

                                @Override
                                public Object getItem(int index) {
                                    return list.get(index);
                                }

                                @Override
                                public long getItemId(int index) {
                                    return index;
                                }

                                @Override
                                public View getView(int index, View convertView, ViewGroup parent) {
                                    ViewGroup goodsView;
                                    // Rows are recycled: a convertView is reused and a new row is
                                    // inflated only when it is null, so every view in the row is
                                    // set again below.
                                    if (convertView == null) {
                                        goodsView = (ViewGroup) LayoutInflater.from(PayRechargeActivity.this).inflate(R.layout.fc, parent, false);
                                    } else {
                                        goodsView = (ViewGroup) convertView;
                                    }
                                    ImageView ivIcon = goodsView.findViewById(R.id.ivIcon);
                                    TextView tvName = (TextView) goodsView.findViewById(R.id.tvTitle);
                                    ImageView select = (ImageView) goodsView.findViewById(R.id.ivSelect);
                                    PayMethod method = list.get(index);
                                    // A server icon URL wins; without one, a local icon from
                                    // getPayMethodIcon is used.
                                    if (!TextUtils.isEmpty(method.getIcon())) {
                                        DataBindingAdapters.loadImage(ivIcon, method.getIcon());
                                    } else {
                                        ivIcon.setImageResource(getPayMethodIcon(method));
                                    }
                                    tvName.setText(method.getName());
                                    select.setImageResource(getPayButtonIcon(method.isSelect()));
                                    return goodsView;
                                }
                            };

                            ListView listView = binding.lvPayMethod;
                            listView.setAdapter(payMethodAdapter);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // The old flag is cleared through the stored index before the
                                    // new one is stored, so one method carries the flag. The list
                                    // redraws and the price is recalculated, since
                                    // buildOrderSubmit includes the pay type.
                                    list.get(PayRechargeActivity.this.requestCode).setSelect(false);
                                    PayRechargeActivity.this.requestCode = i;
                                    PayRechargeActivity.this.payMethod = list.get(i);
                                    PayRechargeActivity.this.payMethod.setSelect(true);
                                    payMethodAdapter.notifyDataSetChanged();
                                    PayRechargeActivity.this.refreshOrderPrice();
                                    // For native types the plugin is checked right on selection,
                                    // using the plugin info of the current wrap.
                                    if (isNativePayType(PayRechargeActivity.this.getPayType())) {
                                        PayRechargeActivity.this.checkPayPlugin(PayRechargeActivity.this.getPayMethodWrap().getPayPluginInfo(), getPayType());
                                    }
                                }
                            });

                            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
                            int count = list.size();
                            int h = DimenUtils.dp2px(AppContext.context, 65f);
                            // Sets a fixed height that fits every row. With 3 methods, 65dp rows
                            // of 130 px at density 2 and a 2 px divider, the height is 3*130 + 2*2
                            // = 394 px.
                            layoutParams.height = count * h + listView.getDividerHeight() * (count - 1);
                            listView.setLayoutParams(layoutParams);
                        } else {
                            ToastUtils.show4("支付方式为空");
                        }

                        List<PayRechargeInfo.RechargeType> options = rechargeInfo.getRechargeOption();
                        if (options != null && options.size() > 0) {
                            // Preselects the first package, which also clears any coupon and
                            // refreshes the price.
                            selectRecharge(options.get(0));
                            GridView gridView = binding.gvRecharge;

                            final int size = options.size();
                            rechargeAdapter = new BaseAdapter() {
                                @Override
                                public int getCount() {
                                    return size;
                                }

                                @Override
                                public Object getItem(int index) {
                                    return options.get(index);
                                }

                                @Override
                                public long getItemId(int index) {
                                    return index;
                                }

                                @Override
                                public View getView(int index, View convertView, ViewGroup parent) {
                                    ViewGroup goodsView;
                                    if (convertView == null) {
                                        goodsView = (ViewGroup) LayoutInflater.from(PayRechargeActivity.this).inflate(R.layout.fj, parent, false);
                                    } else {
                                        goodsView = (ViewGroup) convertView;
                                    }

                                    TextView textView = (TextView) goodsView.findViewById(R.id.tvKwIcon);
                                    PayRechargeInfo.RechargeType payGoods = options.get(index);

                                    CornerLabelView disLabel = goodsView.findViewById(R.id.disLabel);
                                    float discount = payGoods.getDiscount();
                                    // Only a positive discount shows the corner label; zero or a
                                    // negative value hides it.
                                    boolean hasDis = discount > 0;
                                    disLabel.setVisibility(hasDis ? View.VISIBLE : View.GONE);
                                    if (hasDis) {
                                        disLabel.setLabelText(FormatUtils.formatDiscount(discount) + "折");
                                    }
                                    disLabel.setMarginLeanSide(DimenUtils.dp2px(AppContext.context, 8f));


                                    // Selected packages get white text and drawable cg, others get
                                    // color ay and drawable ch. Both branches set a value because
                                    // views are recycled.
                                    int selectedColor = payGoods.isSelect() ? 0xFFFFFFFF : DimenUtils.getColor(R.color.ay);
                                    textView.setText(payGoods.getCoin() + "币");
                                    textView.setTextColor(selectedColor);
                                    goodsView.setBackgroundResource(payGoods.isSelect() ? R.drawable.cg : R.drawable.ch);

                                    return goodsView;
                                }
                            };

                            final int columnNumber = 3;
                            gridView.setNumColumns(columnNumber);
                            gridView.setAdapter(rechargeAdapter);
                            gridView.setHorizontalSpacing(DimenUtils.dp2px(AppContext.context, 10f));
                            gridView.setVerticalSpacing(DimenUtils.dp2px(AppContext.context, 10f));
                            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // getItemAtPosition reads through the adapter's getItem, so it
                                    // yields the package at that grid position.
                                    PayRechargeActivity.this.selectRecharge((PayRechargeInfo.RechargeType) adapterView.getItemAtPosition(i));
                                    rechargeAdapter.notifyDataSetChanged();

                                    // Focus is cleared first, so the focus handler sees no gain.
                                    // The empty setText then runs afterTextChanged, whose empty
                                    // branch selects the same package again and closes the
                                    // keyboard.
                                    if (amountInput != null) {
                                        amountInput.clearFocus();
                                        amountInput.setText("");
                                        InputMethodManager inputMsgMgr = (InputMethodManager) PayRechargeActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                                        inputMsgMgr.hideSoftInputFromWindow(amountInput.getWindowToken(), 0);
                                    }
                                }
                            });

                            // The row count is the ceiling of size over three: 7 packages give
                            // extra 1 and 6/3 = 2 rows, plus one for the remainder, so 3.
                            int extra = size % columnNumber;
                            int rowNumber = (size - extra) / columnNumber;
                            if (extra > 0) {
                                rowNumber++;
                            }
                            int h = DimenUtils.dp2px(AppContext.context, 10f);
                            ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
                            // A spare item is inflated only so its natural height can be read.
                            View itemView = LayoutInflater.from(PayRechargeActivity.this).inflate(R.layout.fj, null);
                            // (1 << 30) - 1 is the largest size a MeasureSpec holds, so AT_MOST
                            // here lets the item take the size it wants.
                            itemView.measure(View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST),
                                    View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST));

                            // Each row counts the item height plus 10dp spacing: 120 px items with
                            // 20 px spacing over 3 rows give 420 px. The params are changed in
                            // place, so requestLayout is what applies them.
                            layoutParams.height = (itemView.getMeasuredHeight() + h) * rowNumber;
                            gridView.requestLayout();

                            // Typed text passes through AmountInputFilter before it reaches the
                            // field.
                            amountInput.setFilters(new InputFilter[]{new AmountInputFilter()});
                            // A tap clears the package flag even when the field already has focus,
                            // a case where the focus handler does not fire.
                            amountInput.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (selectedRecharge != null && rechargeAdapter != null) {
                                        PayRechargeActivity.this.selectedRecharge.setSelect(false);
                                        rechargeAdapter.notifyDataSetChanged();
                                    }
                                }
                            });

                            amountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View view, boolean hasFocus) {
                                    // 清空套餐选项
                                    if (hasFocus) {
                                        // Gaining focus switches to typed input. The package flag
                                        // drops so that getRechargeAmount reads the text, and the
                                        // coupon, which was chosen for the old amount, is cleared.
                                        if (selectedRecharge != null && rechargeAdapter != null) {
                                            PayRechargeActivity.this.selectedRecharge.setSelect(false);
                                            rechargeAdapter.notifyDataSetChanged();
                                        }

                                        // 清空代金券的选项
                                        clearCoupon();
                                    }
                                }
                            });

                            amountInput.addTextChangedListener(new TextWatcher() {

                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable editable) {

                                    // Emptied text goes back to the last package: selectRecharge
                                    // sets its flag again, so getRechargeAmount uses the package
                                    // money. Then the keyboard closes and focus leaves the field.
                                    if (editable.length() == 0) {
                                        PayRechargeActivity.this.selectRecharge(PayRechargeActivity.this.selectedRecharge);
                                        InputMethodManager inputMsgMgr = (InputMethodManager) PayRechargeActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                                        inputMsgMgr.hideSoftInputFromWindow(amountInput.getWindowToken(), 0);
                                        rechargeAdapter.notifyDataSetChanged();
                                        amountInput.clearFocus();

                                    } else {
                                        // Any other edit changes the amount, so the coupon is
                                        // dropped and clearCoupon requests a new price.
                                        clearCoupon();
                                    }
                                }
                            });
                        } else {
                            ToastUtils.show4("数据为空");
                        }


                        // Runs after the method and package are chosen, so the coupon count and
                        // price reflect them.
                        refreshAccountInfo();
                        loadCouponCount();
                        refreshOrderPrice();
                    }
                });

    }

    /**
     * The coupon is dropped before the redraw and reprice, because buildOrderSubmit reads
     * selectedCoupon.
     */
    final void clearCoupon() {
        selectedCoupon = null;
        refreshCouponView();
        refreshOrderPrice();
    }

    /**
     * Moves the select flag from the former package to the given one. The argument must be
     * non-null, since setSelect is called on it. Passing the current package again just sets its
     * flag back, and either way the coupon is cleared and the price refreshed.
     */
    public final void selectRecharge(PayRechargeInfo.RechargeType payRechargeInfo) {
        if (selectedRecharge != null) {
            PayRechargeActivity.this.selectedRecharge.setSelect(false);
        }
        PayRechargeActivity.this.selectedRecharge = payRechargeInfo;
        PayRechargeActivity.this.selectedRecharge.setSelect(true);
        clearCoupon();
    }

    private void refreshAccountInfo() {
        // Needs a logged-in user from UserSession; start sends logged-out callers to login first.
        binding.tvAccount.setText("账号：" + UserSession.getUser().getName());
        binding.tvBalance.setText(String.valueOf(UserSession.getUser().getBalance()));
        TextView view = binding.tvRate;
        // The rate row is hidden when rechargeInfo or its rate is missing. Otherwise both values
        // are formatted as cents and joined with "元=" and string ca.
        if (rechargeInfo != null && rechargeInfo.getRmbKwCoinRate() != null) {
            RmbKwCoinRate rmbKwCoinRate = rechargeInfo.getRmbKwCoinRate();
            view.setText(FormatUtils.formatCents(rmbKwCoinRate.getRmb()) +
                    "元=" + FormatUtils.formatCents(rmbKwCoinRate.getKwcoin()) + AppContext.context.getString(R.string.ca));
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The checks run in order: click throttle, a price still being calculated, missing info or
     * method, no amount, a missing plugin for native types, and the optional minimum. Each one
     * stops the submit, most with a toast.
     */
    public void onClickSubmit(View view) {
        if (!isClickAllowed()) {
            return;
        }

        if (priceController.isCalculating()) {
            ToastUtils.show4("订单计算中");
            return;
        }

        if (rechargeInfo == null || payMethod == null) {
            ToastUtils.show4("支付方式为空");
            return;
        }

        long rechargeAmount = getRechargeAmount();
        // A selected package passes whatever the text holds; without one, the text must be
        // non-empty and give a non-zero amount.
        if ((selectedRecharge == null || !selectedRecharge.isSelect()) && (amountInput.getText().length() == 0 || rechargeAmount == 0)) {
            ToastUtils.show4("输入金额不能为零");
            return;
        }

        String payType = getPayType();
        if (isNativePayType(payType) && !checkPayPlugin(payMethodWrap.getPayPluginInfo(), getPayType())) {
            return;
        }

        // 100 * 10 is 1000, which is ten yuan when compared against a typed amount in cents. The
        // limit applies only when BaseConfig enables it.
        if (BaseConfig.isMinAmountLimited() && rechargeAmount < 100 * 10) {
            ToastUtils.show4("金额不能少于10元");
            return;
        }

        // A fragment left under this tag by an earlier attempt is removed at once, so the new flow
        // is not refused as existing. commitNowAllowingStateLoss runs even after state is saved.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment_name_kwpay");
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }

        // The paid price is the raw amount. The payable price comes from the last calculation, or
        // is the raw amount when no result has arrived yet.
        OrderSubmit submit = buildOrderSubmit(payType, rechargeAmount, orderPrice == null ? rechargeAmount : orderPrice.getPayablePrice(), cpOrderId);
        // Pay types are matched by exact string. Both H5 types share startH5Pay, and a type that
        // is neither listed nor native gets a toast.
        if ("KWAlipayNative".equals(payType)) {
            startWebPay(submit);
        } else if ("YiJieAlipayH5".equals(payType)) {
            startH5Pay(submit);
        } else if ("YiJieWechatH5".equals(payType)) {
            startH5Pay(submit);
        } else if ("HuiFuBaoWechatH5".equals(payType)) {
            startQrPay(submit);
        } else if (isNativePayType(payType)) {
            startNativePay(submit);
        } else {
            ToastUtils.show4("不支持的支付方式");
        }
    }

    /**
     * Null until a method is chosen, which loadPayInfo does when the method list is non-empty.
     */
    final String getPayType() {
        if (payMethod == null) {
            return null;
        }

        return payMethod.getType();
    }

    /**
     * Gives the coupon screen, the coupon count and the price calculation the same amount, pay
     * type and payable price that onClickSubmit uses.
     */
    private OrderSubmit buildOrderSubmit() {
        long rechargeAmount = getRechargeAmount();
        return buildOrderSubmit(getPayType(), rechargeAmount, orderPrice == null ? rechargeAmount : orderPrice.getPayablePrice(), cpOrderId);
    }

    @Override
    protected final OrderSubmit buildOrderSubmit(String payType, long paidPrice, long payablePrice, String cpOrderId) {
        OrderSubmit submit = super.buildOrderSubmit(payType, paidPrice, payablePrice, cpOrderId);
        if (selectedCoupon != null) {
            submit.setCoupon_id(selectedCoupon.getId());
        }
        return submit;
    }

    /**
     * A selected package wins; otherwise the typed amount is used, converted to cents by
     * getInputAmount.
     */
    private long getRechargeAmount() {
        if (selectedRecharge != null && selectedRecharge.isSelect()) {
            return selectedRecharge.getMoney();
        }
        return getInputAmount();
    }

    // Amount typed in yuan, returned in cents
    private long getInputAmount() {
        double result = 0;
        try {
            if (amountInput.getText().length() > 0) {
                result = Double.parseDouble(amountInput.getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longValue truncates toward zero, e.g. "12.345" gives 1234. Text that fails to parse
        // yields 0.
        return BigDecimal.valueOf(result).movePointRight(2).longValue();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        priceController.dispose();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK is handled, and any other result keeps the current
        // coupon. A coupon found under INTENT_COUPON is priced and shown, while no coupon runs
        // clearCoupon.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    selectedCoupon = data.getParcelableExtra("INTENT_COUPON");
                } else {
                    selectedCoupon = null;
                }
                if (selectedCoupon != null) {
                    refreshOrderPrice();
                    refreshCouponView();
                } else {
                    clearCoupon();
                }
            }
        }
    }

    /**
     * Last price result. It is null until the first calculation, and buildOrderSubmit and
     * onClickSubmit read its payable price.
     */
    private OrderPrice orderPrice;

    /**
     * Receives orders through onPriceChange and answers through the callbacks below; onClickSubmit
     * refuses to pay while isCalculating is true.
     */
    private PriceCalculationManager priceController = new PriceCalculationManager() {

        @Override
        protected final void onCalculationStart() {
            payButtonText.setText("订单计算中");
            payButtonText.setText("订单计算中...");
        }

        @Override
        final void onPriceCalculated(OrderPrice orderPrice) {
            PayRechargeActivity.this.orderPrice = orderPrice;
            // A negative payable price falls back to the raw amount. Math.max keeps the button
            // from showing a negative sum, and the toast fires if the value is still negative.
            long payableCent = orderPrice.getPayablePrice();
            if (payableCent < 0) {
                payableCent = getRechargeAmount();
            }
            payButtonText.setText(String.format("立即支付¥%s", FormatUtils.formatCents(Math.max(payableCent, 0))));

            if (payableCent < 0) {
                ToastUtils.show4("支付金额不能小于0");
            }
        }

        @Override
        final void onCalculationFailed(OrderSubmit orderSubmit) {
            // On failure, the stored payable price is the order's original price, so submit still
            // has a payable price to send.
            PayRechargeActivity.this.orderPrice = new OrderPrice();
            PayRechargeActivity.this.orderPrice.setPayablePrice(orderSubmit.getOriginal_price());
            long payableCent = orderSubmit.getOriginal_price();
            if (payableCent < 0) {
                payableCent = getRechargeAmount();
            }
            payButtonText.setText(String.format("立即支付¥%s", FormatUtils.formatCents(Math.max(payableCent, 0))));
            if (payableCent < 0) {
                ToastUtils.show4("支付金额不能小于0");
            }
        }
    };

    /**
     * Builds the order from the current package, text, method and coupon and hands it to
     * priceController, which answers through the overrides above.
     */
    final void refreshOrderPrice() {
        long rechargeAmount = getRechargeAmount();
        OrderSubmit submit = buildOrderSubmit();

        priceController.onPriceChange(submit);
    }


    private void refreshCouponView() {
        // Without a coupon, the row shows the available count. With one, it shows the coupon's
        // money as the discount and blanks the unit.
        if (selectedCoupon == null) {
            binding.tvCouponTitle.setText("请选择代金券");
            binding.tvCouponCount.setText(String.valueOf(couponCount));
            binding.tvCouponUnit.setText("张待使用");
        } else {
            binding.tvCouponTitle.setText("已选择代金券");
            binding.tvCouponCount.setText("已优惠" + selectedCoupon.getMoney() + "元");
            binding.tvCouponUnit.setText("");
        }
    }

    @Override
    public final void onPayFail(String msg, int resultCode) {
        super.onPayFail(msg, resultCode);
        // resultCode 1 shows a cancel toast. Otherwise a null message shows nothing, and an empty
        // one is replaced with a generic error.
        if (1 == resultCode) {
            msg = "用户取消充值";
            ToastUtils.show4(msg);
        } else if (msg != null) {
            if (TextUtils.isEmpty(msg)) {
                msg = "支付出错";
            }
            ToastUtils.show4(msg);
        }

        // The coupon is dropped either way, because reselecting the package also calls
        // clearCoupon. Then the coupon count is fetched again.
        if (selectedRecharge != null && selectedRecharge.isSelect()) {
            selectRecharge(selectedRecharge);
        } else {
            // 清空 代金券的 选项
            clearCoupon();
        }
        loadCouponCount();
    }

    @Override
    public final void onLogin() {
        // Redraws the name and balance after a login.
        refreshAccountInfo();
    }

    @Override
    public final void onViewClicked() {
        // A retry reloads both the methods and the packages.
        loadPayInfo();
    }

    private void openTradeHistory(View view) {
        // trade history
        OrderRecordFragment.start(PayRechargeActivity.this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.a8;
    }

    @Override
    public final int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public final int getPaySource() {
        return 0;
    }

    @Override
    public final String getPayMethodGroup() {
        // Group name sent to getPayMethod in loadPayInfo.
        return "KWCoin";
    }

    /**
     * Logged-out callers go to the phone login instead. Otherwise the activity starts with
     * cp_order_id set to null.
     */
    public static void start(Object from) {
        if (!UserSession.isLoggedIn()) {
            PhoneLoginFragment.start(from);
            return;
        }

        ActivityLauncher.from(from)
                .putExtras(new Object[]{
                        "cp_order_id", null
                })
                .start(PayRechargeActivity.class);
    }

}
