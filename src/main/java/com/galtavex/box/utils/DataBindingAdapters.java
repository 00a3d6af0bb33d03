/*
 * Static helpers that turn model values into view state: text, visibility, images, download
 * progress and gift status. Image helpers send relative paths through UrlResolver and then hand an
 * ImageResource to the shared ImageLoader, while the download helpers push sizes and states into
 * DownloadButton and DownloadProgressView. The only state shared across calls is the static
 * category-name cache; the user helpers also read the current UserSession. The two name-splitting
 * methods defer their work with View.post, so the text changes after the current layout pass
 * rather than during the call.
 */
package com.galtavex.box.utils;

import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DlStates;
import com.galtavex.box.data.model.ActivityInfo;
import com.galtavex.box.data.model.Category;
import com.galtavex.box.data.model.GameNews;
import com.galtavex.box.data.model.Star;
import com.galtavex.box.module.common.photoviewer.PhotoViewerFragment;
import com.galtavex.box.sight.DownloadButton;
import com.galtavex.box.sight.DownloadProgressView;
import com.galtavex.box.sight.GiftReceiveProgressView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.CollectionUtils;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.util.FileUtils;
import com.peldevia.common.util.Logger;
import com.peldevia.common.util.SignatureUtils;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.image.ImageLoader;
import com.peldevia.module.base.prov.image.ImageResource;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Data binding adapters for XML layout views.
 * Provides binding methods to set text, state, visibility, and other properties on views.
 */
public final class DataBindingAdapters {

    /**
     * Maps a category list to its joined display names, so repeat binds of an equal list skip the
     * rebuild. List equality is content based, so lists with the same categories in the same order
     * share one entry. Only non-empty results are stored, and entries are never removed.
     */
    private static Map<List<Category>, String> categoryNamesCache = new HashMap<>();

    /**
     * Loads an image from the given URL.
     */
    public static void loadImage(ImageView imageView, String url) {
        // A null or empty url returns without touching the view, so it keeps whatever image it
        // showed before.
        if (url != null && !url.equals("")) {
            // Full URLs pass through as they are; a relative path is joined to the session's image
            // prefix when there is one, otherwise to the static host.
            String targetUrl = UrlResolver.resolveImageUrl(url);
            Log.d("bindSrcToImage", "bindSrcToImage() called with: url = [" + targetUrl + "]");
            ImageResource.Builder builder = new ImageResource.Builder();
            builder.setResource(targetUrl);
            ImageLoader.getInstance().displayImage2(imageView, builder.build());
        }
    }

    /**
     * Loads a rounded-corner image with the given URL.
     */
    public static void loadRoundedImage(ImageView imageView, String url) {
        if (url != null && !url.equals("")) {
            String targetUrl = UrlResolver.resolveImageUrl(url);
            ImageResource.Builder builder = new ImageResource.Builder();
            builder.setResource(targetUrl);
            // Same path as loadImage, plus a round value of 12 on the built resource.
            builder.setRoundValue(12);
            ImageLoader.getInstance().displayImage2(imageView, builder.build());
        }
    }

    /**
     * Sets the visibility of a view, using {@code VISIBLE} or {@code GONE}.
     */
    public static void setVisibleOrGone(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the visibility of a view, using {@code VISIBLE} or {@code INVISIBLE}.
     */
    public static void setVisibleOrInvisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Sets the selected state of a view.
     */
    public static void setSelectedState(View view, boolean selected) {
        view.setSelected(selected);
    }

    /**
     * Binds a text view to show file size and player count.
     */
    public static void bindPlayerCount(TextView textView, int sdt, int players) {
        // The first number is formatted as a file size and the second through CountFormatter,
        // joined by a padded bar and ending in "people playing".
        textView.setText(FileUtils.formatSize(sdt) + "  |  " + CountFormatter.formatCount(players) + "人在玩");
    }

    /**
     * Binds a text view to show the current number of online players.
     */
    public static void bindOnlinePlayers(TextView textView, int players) {
        textView.setText(CountFormatter.formatCount(players) + "人在玩");
    }

    /**
     * Binds a download button with the current download state, progress, and status.
     */
    public static void bindDownloadState(View view, DlApk dlApk, DlStates dlStates, long progress, boolean installed, boolean update) {
        // Without a DlApk there is nothing to show, so the view is left as it was.
        if (dlApk == null) {
            return;
        }

        if (Logger.isDebug()) {
            Logger.log("bindDownload", "dlStates = [" + dlStates + "], progress = [" + progress + "], installed = [" + installed + "], update = [" + update + "]");
        }
        // Views that are not a DownloadButton are ignored. The button's state, progress, installed
        // flag and signature-check flag all come from the DlApk fields; the separate state,
        // progress and flag arguments appear only in the debug log.
        if (view instanceof DownloadButton) {
            DownloadButton botonDescarga = (DownloadButton) view;
            botonDescarga.setDlStates(dlApk.getDlStates());
            long totalSize = dlApk.getTotalSize();
            long offset = dlApk.getCurrentOffset();
            dlApk.getSpeed();
            botonDescarga.setProgress(totalSize, offset);
            botonDescarga.setInstalled(dlApk.isInstalled());
            // The button shows update mode either when the apk is flagged for update or when its
            // force-update value is exactly 1.
            botonDescarga.setUpdate(dlApk.isUpdate() || dlApk.getForceUpdate() == 1);
            botonDescarga.setCheckSignIng(dlApk.isCheckSignIng());
        }
    }

    /**
     * Binds a text view with a size and optional prefix label.
     */
    public static void bindSizeText(TextView textView, long size, String bar) {
        // An empty prefix is skipped, so no stray text comes before the size.
        if (TextUtils.isEmpty(bar)) {
            textView.setText(FileUtils.formatSize(size));
        } else {
            textView.setText(bar + FileUtils.formatSize(size));
        }
    }

    /**
     * Binds the current download progress to a progress view.
     */
    public static void bindDownloadCurrentSize(DownloadProgressView downloadProgressView, long size) {
        if (Logger.isDebug()) {
            Logger.log("MainDataBinding", "bindDpCurSize() called with: downloadProgressView = [" + downloadProgressView + "], size = [" + size + "]");
        }
        downloadProgressView.setDpCurSize(size);
    }

    /**
     * Binds the total download size and state to a progress view.
     */
    public static void bindDownloadTotalSize(DownloadProgressView downloadProgressView, long dlSize, long size, boolean isInstalled, boolean update) {
        if (Logger.isDebug()) {
            Logger.log("bindDpTotalSize", "bindDpTotalSize() called with: downloadProgressView = [" + downloadProgressView + "], dlSize = [" + dlSize + "], size = [" + size + "], isInstalled = [" + isInstalled + "], update = [" + update + "]");
        }
        // A download size of zero means no download size is known yet, so the fallback size is
        // shown instead; for example, dlSize 0 and size 5000 sets a total of 5000.
        downloadProgressView.setDpTotalSize(dlSize == 0 ? size : dlSize);
        downloadProgressView.setInstalled(isInstalled);
        downloadProgressView.setUpdate(update);
    }

    /**
     * Binds the download state to a progress view.
     */
    public static void bindDownloadStates(DownloadProgressView downloadProgressView, DlStates dlStates) {
        // A null state is ignored, so the view keeps its last state.
        if (dlStates != null) {
            downloadProgressView.setDpDlStates(dlStates);
            if (Logger.isDebug()) {
                Logger.log("MainDataBinding", "bindDpDlStates() called with: downloadProgressView = [" + downloadProgressView + "], dlStates = [" + dlStates.name() + "]");
            }
        }
    }

    /**
     * Updates the background and stroke color of a rounded button based on the given state.
     */
    public static void bindButtonTheme(QMUIRoundButton button, boolean checked) {
        // A checked button uses colour b1 and an unchecked one b3, applied to both the fill and a
        // zero-width stroke.
        int normalColor = DimenUtils.getColor(R.color.b1);
        int errorColor = DimenUtils.getColor(R.color.b3);

        ColorStateList normal = ColorStateList.valueOf(normalColor);
        ColorStateList error = ColorStateList.valueOf(errorColor);
        QMUIRoundButtonDrawable background =
                (QMUIRoundButtonDrawable) button.getBackground();
        // Without a background drawable, the colours are left unchanged.
        if (background != null) {
            background.setBgData(checked ? normal : error);
            background.setStrokeData(0, checked ? normal : error);
        }
    }

    /**
     * Just formats and sets text, no truncation.
     */
    public static void bindDateTime(TextView textView, long text) {
        // The timestamp is in epoch milliseconds, shown as year-month-day hour:minute.
        textView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(text)));
    }

    /**
     * Formats and prefixes the publication time, just formats and sets text.
     */
    public static void bindPublishTime(TextView textView, long text) {
        textView.setText("发布时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(text)));
    }

    /**
     * Formats a date by day only and prefixes with update date label.
     */
    public static void bindUpdateDate(TextView textView, long text) {
        // Keeps only the day part after the "update date" label.
        textView.setText("更新日期: " + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(text)));
    }

    /**
     * Sets the max value of a progress bar based on the total of star rating numbers.
     */
    public static void bindStarProgressMax(ProgressBar progressBar, List<Star> stars) {
        // The maximum is the sum of all star counts, so each bar's progress reads as a share of
        // all ratings. An empty list gives a maximum of 0.
        int max = 0;
        for (Star star : stars) {
            max += star.getNum();
        }
        progressBar.setMax(max);
    }

    /**
     * Picks the empty, half or full icon for the star at the given index of a rating.
     */
    public static void bindRatingIcon(ImageView imageView, double starNum, int index) {
        // Each star index picks among three icons. For a rating of 3.7, index 4 keeps the empty
        // icon (3.7 < 4), index 3 gets the half icon (3.5 ≤ 3.7 < 4) and index 2 gets the full
        // icon (3.7 ≥ 3). A rating of 3.2 at index 3 matches no branch and also stays empty.
        int resId = R.drawable.h3;
        if (starNum < index) {
            // below this star: keep the empty icon
        } else if (starNum >= index + 0.5 && starNum < index + 1) {
            resId = R.drawable.h2;
        } else if (starNum >= index + 1) {
            resId = R.drawable.h1;
        }
        imageView.setImageResource(resId);
    }

    /**
     * Binds the remaining gift quantity or code to a text view.
     */
    public static void bindGiftRemaining(TextView textView, String code, int gift_total, int gift_received, int gift_unlimit) {
        if (TextUtils.isEmpty(code)) {
            // Any positive unlimited flag shows the "unlimited claims" text, whatever the counts
            // are.
            if (gift_unlimit > 0) {
                textView.setText("无限领取次数");
            } else {
                int remaining = gift_total - gift_received;
                // For example, a total of 100 with 30 received shows 70 remaining. A negative
                // result sets no text, so the view keeps its previous text.
                if (remaining >= 0) {
                    textView.setText("剩余数量：" + remaining);
                }
            }
        } else {
            // Once a code exists, it is shown after the "gift code" label, with only the code
            // itself coloured.
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
            spannableBuilder.append("礼包码：");
            SpannableString codeSpan = new SpannableString(code);
            codeSpan.setSpan(new ForegroundColorSpan(DimenUtils.getColor(R.color.ay)), 0, code.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableBuilder.append(codeSpan);
            textView.setText(spannableBuilder);
        }
    }

    /**
     * Binds the validity period of a gift based on long-term flag or date range.
     */
    public static void bindValidity(TextView textView, Long startTime, Long endTime, int longTerm) {
        if (longTerm > 0) {
            textView.setText("长期有效");
        } else {
            // With no long-term flag and either time missing, no text is set.
            if ((startTime != null) && (endTime != null)) {
                // Both ends are formatted as calendar days and joined with the word for "to".
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                textView.setText(dateFormat.format(new Date(startTime)) + " 至 " + dateFormat.format(new Date(endTime)));
            }
        }
    }

    /**
     * Updates the state of a gift received progress view based on the redemption code,
     * total gifts, received gifts, and unlimited flag.
     */
    public static void bindGiftReceiveState(GiftReceiveProgressView giftReceiveProgressView, String gift_code, int total_gift, int received_gift, int unlimit_state) {
        // Three states are used. State 2 means a code was already received. State 3 means a
        // limited gift with a non-zero total has been fully claimed. State 1 means anything else,
        // with the total and received counts passed on for the progress bar.
        if (TextUtils.isEmpty(gift_code)) {
            // A zero total never counts as fully claimed, so it falls through to state 1.
            if (unlimit_state == 0 && total_gift != 0 && total_gift == received_gift) {
                giftReceiveProgressView.setGiftState(3);
            } else {
                giftReceiveProgressView.setGiftTotal(total_gift);
                giftReceiveProgressView.setGiftProgress(received_gift);
                giftReceiveProgressView.setGiftState(1);
            }
        } else {
            giftReceiveProgressView.setGiftState(2);
        }
    }

    /**
     * Binds a count of gifts to a text view with highlighted text before a keyword.
     */
    public static void bindGiftCount(TextView textView, int number) {
        String text = number + "个礼包";
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFFF583D);
        // The colour covers everything before the first "个", which is the number; for 12 the text
        // is "12个礼包" and the span covers the two digits.
        spannableString.setSpan(colorSpan, 0, text.indexOf("个"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Loads a user avatar or sets a default avatar if none is provided.
     */
    public static void bindAvatarOrDefault(ImageView imageView, String icon) {
        // An empty icon shows the built-in default avatar; otherwise the icon goes through
        // loadImage, so relative paths are resolved.
        if (TextUtils.isEmpty(icon)) {
            ImageResource.Builder builder = new ImageResource.Builder();
            builder.setResource(R.drawable.me);
            ImageLoader.getInstance().displayImage2(imageView, builder.build());
        } else {
            loadImage(imageView, icon);
        }
    }

    /**
     * Loads the user avatar, falling back to a default avatar if not available.
     */
    public static void bindUserAvatar(ImageView imageView, String avatar) {
        // An empty avatar first falls back to the logged-in user's avatar, and only if that is
        // empty too does the default image appear.
        if (TextUtils.isEmpty(avatar)) {
            avatar = UserSession.getUser().getAvatar();
        }
        if (TextUtils.isEmpty(avatar)) {
            ImageResource.Builder builder = new ImageResource.Builder();
            builder.setResource(R.drawable.me);
            ImageLoader.getInstance().displayImage2(imageView, builder.build());
        } else {
            loadImage(imageView, avatar);
        }
    }

    public static void bindUserName(TextView textView, String userName, int userId, Boolean login) {
        // Only an explicit false shows the login prompt. A null or true flag goes on to check the
        // session.
        if (login != null && !login) {
            textView.setText("点击登录/注册");
        } else {
            // Without a logged-in session, the "guest account" label is shown, whatever name was
            // passed.
            if (!UserSession.isLoggedIn()) {
                textView.setText("游客账号");
            } else {
                if (TextUtils.isEmpty(userName)) {
                    // A logged-in user without a name gets "玩家" plus the first eight characters of
                    // the md5 string of "wk" followed by the user id, so the same id always yields
                    // the same name.
                    textView.setText("玩家" + SignatureUtils.md5("wk" + userId).substring(0, 8));
                } else {
                    textView.setText(userName);
                }
            }
        }
    }

    public static void bindDurationSeconds(TextView textView, long duration) {
        // Convert the duration from milliseconds to seconds
        long durationInSeconds = duration / 1000;
        // Integer division drops the remainder, so 1999 ms shows as 1 second.
        textView.setText(TimeUtils.formatDuration(durationInSeconds));
    }

    public static void bindImageUrl(ImageView imageView, String imageUrl) {
        // Unlike loadImage, the URL is passed on as given, with no empty check and no prefix
        // resolution.
        ImageResource resource = new ImageResource.Builder()
                .setResource(imageUrl)
                .build();
        ImageLoader.getInstance().displayImage2(imageView, resource);
    }


    public static void bindActivityStatus(TextView textView, Long startTime, Long endTime) {
        // The current time is compared in milliseconds. Past the end it shows "ended", past the
        // start it shows "in progress", and otherwise "not started". A time exactly equal to
        // either bound falls to the later-listed branch. If either bound is null, nothing changes.
        if (startTime != null && endTime != null) {
            Date now = new Date();
            Long time = now.getTime();
            if (time > endTime) {
                textView.setText("已结束");
                textView.setBackgroundColor(0xFF999999);
            } else if (time > startTime) {
                textView.setText("进行中");
                textView.setBackgroundColor(0xFF5298DF);
            } else {
                textView.setText("未开始");
                textView.setBackgroundColor(0xFF999999);
            }
        }
    }

    public static void bindImageList(RecyclerView recyclerView, List<String> groupImg) {
        // A single image is hidden just like an empty list, so the grid only appears for two or
        // more images.
        if (CollectionUtils.isEmpty(groupImg) || groupImg.size() == 1) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        NotifyAllObservableArrayList<String> items = new NotifyAllObservableArrayList<>();
        items.addAll(groupImg);
        // The items are copied into an observable list that the adapter binds through
        // BR.viewModel. The same list is handed to the photo viewer, so a click opens the full set
        // at the tapped position.
        SimpleBindingAdapter<String> sm = new SimpleBindingAdapter<String>(items, BR.viewModel, 0) {
            @Override
            protected int getLayoutRes(int i) {
                return R.layout.ec;
            }
        };
        sm.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                PhotoViewerFragment.startPhotoViewer(recyclerView.getContext(), items, position);
            }
        });
        recyclerView.setAdapter(sm);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The grid layout and 8dp spacing are added only when no layout manager exists yet.
        // Binding the same RecyclerView again therefore does not stack extra spacing decorations.
        if (layoutManager == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DimenUtils.dpToPx(AppContext.context, 8f))
                    .setDividerColor(0xFFFFFF));
        }
        recyclerView.setVisibility(View.VISIBLE);
    }

    public static void bindCategoryNames(TextView textView, List<Category> categories) {
        String cacheNames = categoryNamesCache.get(categories);
        if (cacheNames != null) {
            textView.setText(cacheNames);
            return;
        }
        StringBuilder builder = new StringBuilder();
        // An empty or null list returns before any text is set, so the view keeps its previous
        // text.
        if (CollectionUtils.isEmpty(categories)) {
            return;
        }
        if (categories.size() > 0) {
            // At most the first two category names are used, each followed by "·". The trailing
            // separator is then removed, so ["A","B","C"] becomes "A·B".
            for (int i = 0; i < Math.min(2, categories.size()); i++) {
                builder.append(categories.get(i).getName());
                builder.append("·");
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
        }
        if (builder.length() > 0) {
            categoryNamesCache.put(categories, builder.toString());
        }
        textView.setText(builder);
    }

    public static void bindRechargeDiscount(TextView textView, int ratio) {
        // The ratio is read in tenths; 85 shows "充值8.5折" and 80 shows "充值8.0折".
        float v = ratio / 10f;
        textView.setText("充值" + v + "折");
    }

    public static void bindDownloadCount(TextView textView, int downloadNum) {
        // Only counts above 10000 switch to the 万 unit, and the division truncates. For example,
        // 25800 shows "2万次下载", while exactly 10000 shows "10000次下载".
        if (downloadNum > 10000) {
            int w = downloadNum / 10000;
            textView.setText(w + "万次下载");
        } else {
            textView.setText(downloadNum + "次下载");
        }

    }

    public static void bindActivityCutName2(TextView textView, ActivityInfo activityInfo) {
        if (activityInfo == null || TextUtils.isEmpty(activityInfo.getName())) {
            return;
        }
        String name = activityInfo.getName();
        float[] measuredWidth = {0};
        // The work is posted so that the view's width is known once layout has run. breakText
        // counts how many characters fit in that width. That prefix becomes this view's text, and
        // the rest is stored on the model as its second line.
        textView.post(new Runnable() {
            @Override
            public void run() {
                // With a width of 0 nothing fits, so the view shows an empty string and the whole
                // name goes to the second line.
                int size = textView.getPaint()
                        .breakText(name, true, textView.getWidth(), measuredWidth);
                Log.d("MainDataBinding", "bindActivityCutName() called with: textView = [" + textView.getWidth() + "], size = [" + size + "]");
                textView.setText(name.substring(0, size));
                activityInfo.setNameLine2(name.substring(size));
            }
        });
    }

    public static void bindNewsCutName(TextView textView, GameNews gameNews) {
        if (gameNews == null || TextUtils.isEmpty(gameNews.getName())) {
            return;
        }
        String name = gameNews.getName();
        float[] measuredWidth = {0};
        // Same split as for activity names, with the remainder stored on the news item.
        textView.post(new Runnable() {
            @Override
            public void run() {
                int size = textView.getPaint()
                        .breakText(name, true, textView.getWidth(), measuredWidth);
                Log.d("MainDataBinding", "bindActivityCutName() called with: textView = [" + textView.getWidth() + "], size = [" + size + "]");
                textView.setText(name.substring(0, size));
                gameNews.setNameLine2(name.substring(size));
            }
        });
    }

    public static void bindTruncatedText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Text longer than 8 characters keeps its first 7 plus "...", so "ABCDEFGHI" becomes
        // "ABCDEFG..."; text of 8 or fewer characters is shown whole.
        String displayText = (text.length() > 8) ? text.substring(0, 7) + "..." : text;
        textView.setText(displayText);
    }

    public static void bindEditText(EditText editText, String oldText, String newText) {
        // The text is set before the null check, so a null newText still reaches the view; only
        // the cursor move is skipped.
        TextViewBindingAdapter.setText(editText, newText);
        int len;
        if (newText == null)
            return;
        // The cursor moves to the end when the new text equals the old or there was no old text.
        // In other cases the selection is left where the text update placed it.
        if (newText.equals(oldText) || oldText == null) {
            len = newText.length();
            editText.setSelection(len);
        }
    }
}
