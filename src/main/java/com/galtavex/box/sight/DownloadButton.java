/*
 * Download control that stacks a round button and a progress view, showing the progress view only
 * while the state is downloading. Each setter stores its flag and calls refreshButton, which picks
 * a style in order of precedence: the sign-in check first, then update or installed while no
 * download is active, then the download state. The chosen style sets the label, text color, frame
 * clickability and either an outline or a filled background.
 */
package com.galtavex.box.sight;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.galtavex.box.R;
import com.galtavex.box.data.download.DlStates;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;

public class DownloadButton extends FrameLayout {

  private DownloadProgressView2 progressView;

  private QMUIRoundButton button;
  private DlStates dlState = DlStates.none;
  private boolean update;
  private boolean installed = false;

  public DownloadButton(Context context) {
    super(context);
    init(context);
  }

  public DownloadButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public DownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public void setDlStates(DlStates dlState) {
    this.dlState = dlState;
    boolean show = dlState == DlStates.downloading;
    if (show) {
      progressView.setVisibility(VISIBLE);
      button.setVisibility(GONE);
    } else {
      progressView.setVisibility(GONE);
      button.setVisibility(VISIBLE);
    }
    refreshButton();
  }

  public void setUpdate(boolean update) {
    this.update = update;
    refreshButton();
  }

  public void setInstalled(boolean installed) {
    this.installed = installed;
    refreshButton();
  }

  private boolean checkingSignIn;

  public void setCheckSignIng(boolean checkingSignIn) {
    this.checkingSignIn = checkingSignIn;
    refreshButton();
  }

  private void refreshButton() {
    // Each branch sets text right after choosing a constant, because the text lives on the shared
    // enum constant and keeps the last value written.
    ButtonStyle style = ButtonStyle.DOWNLOAD;
    style.text = "下载";

    if (checkingSignIn) {
      style = ButtonStyle.FETCHING;
      style.text = "检测中";
    } else if (update || installed) {
      if (dlState == DlStates.none) {
        if (update) {
          style = ButtonStyle.UPDATE;
          style.text = "更新";
        } else {
          style = ButtonStyle.OPEN;
          style.text = "打开";
        }
      } else {
        style = getButtonStyle();
      }
    } else {
      style = getButtonStyle();
    }
    button.setText(style.text);
    button.setTextColor(DimenUtils.getColor(style.textColor));
    button.setTextSize(13);

    // The inner button is neither clickable nor focusable, so the frame's clickability decides
    // whether taps register; only FETCHING disables it.
    setClickable(style.click);

    Drawable background = button.getBackground();

    if (background instanceof QMUIRoundButtonDrawable) {

      QMUIRoundButtonDrawable drawable = (QMUIRoundButtonDrawable) background;
      button.setPadding(0, 0, 0, 0);

      drawable.setIsRadiusAdjustBounds(false);
      int color = DimenUtils.getColor(style.bgColor);
      // Outline styles draw a 1dp stroke in bgColor with no fill; filled styles use bgColor as the
      // fill and a stroke of color 0, which is fully transparent.
      if (style.haveStroke) {
        drawable.setStrokeData(DimenUtils.dp2px(AppContext.app, 1), toColorStateList(color));
        drawable.setBgData(null);
      } else {
        drawable.setStrokeData(DimenUtils.dp2px(AppContext.app, 1), toColorStateList(0));
        drawable.setBgData(toColorStateList(color));
      }
    }
  }

  private enum ButtonStyle {
    DOWNLOAD(true, R.color.iz, R.color.az, false),
    CONTINUE(true, R.color.az, R.color.cd, false),
    OPEN(true, R.color.az, R.color.az, true),
    UPDATE(true, R.color.ce, R.color.ce, true),
    INSTALL(true, R.color.iz, R.color.ce, false),
    FETCHING(false, R.color.gf, R.color.cd, true);

    ButtonStyle(boolean click, int textColor, int bgColor, boolean haveStroke) {
      this.click = click;
      this.textColor = textColor;
      this.bgColor = bgColor;
      this.haveStroke = haveStroke;
    }

    String text;
    boolean click;
    int textColor;
    int bgColor;
    boolean haveStroke;
  }

  /**
   * Cancel and error share CONTINUE with different labels, and wait and fetch share FETCHING, so
   * those last two states are not clickable.
   */
  private ButtonStyle getButtonStyle() {
    ButtonStyle style;
    switch (dlState) {
      case cancel:
        style = ButtonStyle.CONTINUE;
        style.text = "继续";
        break;
      case downloading:
        style = ButtonStyle.DOWNLOAD;
        style.text = "下载中";
        break;
      case wait:
        style = ButtonStyle.FETCHING;
        style.text = "等待中";
        break;
      case none:
        style = ButtonStyle.DOWNLOAD;
        style.text = "下载";
        break;
      case error:
        style = ButtonStyle.CONTINUE;
        style.text = "重试";
        break;
      case complete:
        style = ButtonStyle.INSTALL;
        style.text = "安装";
        break;
      case fetch:
        style = ButtonStyle.FETCHING;
        style.text = "准备中";
        break;
      default:
        style = ButtonStyle.DOWNLOAD;
        style.text = "下载";
    }
    return style;
  }

  /**
   * All four state entries carry the same color, so the drawable looks the same when pressed or
   * focused.
   */
  private static ColorStateList toColorStateList(int color) {
    return new ColorStateList(new int[][] {
        new int[0], new int[] { android.R.attr.state_pressed }, new int[] { android.R.attr.state_focused }, new int[] {
        android.R.attr.state_focused, android.R.attr.state_pressed
    }
    }, new int[] { color, color, color, color });
  }

  public final void setProgress(long total, long cur) {
    // Gives a whole percentage; for example, total 200 and cur 50 give 25. The division is done in
    // float so it does not truncate to 0.
    progressView.setProgress((int) ((cur / (float) total) * 100));
  }

  private void init(Context context) {
    // Keeps the two children from being added twice; both fill the frame, and the progress view is
    // added last so it sits on top.
    if (getChildCount() == 0) {
      button = new QMUIRoundButton(context);
      button.setClickable(false);
      button.setFocusable(false);

      LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      params.gravity = Gravity.CENTER;
      addView(button, params);

      progressView = new DownloadProgressView2(context);
      addView(progressView, params);

      setDlStates(DlStates.none);
      setProgress(100, 1);
    }
  }
}
