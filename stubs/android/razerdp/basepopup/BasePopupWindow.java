// Stand-in for BasePopup 2.x BasePopupWindow: the content view is built in the constructor and
// shown in a full-window overlay (dim mask, gravity, width) added to the activity's decor view. The overlay
// takes focus while shown, so the back key reaches it before the activity.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private final Context mContext;
    private final FrameLayout mOverlay;
    private final View mContentView;
    private Drawable mBackground = new ColorDrawable(0x8f000000);
    private boolean mDismissWhenTouchOutside = true;
    private boolean mBackPressEnable = true;
    private OnDismissListener mOnDismissListener;

    public BasePopupWindow(Context context) {
        mContext = context;
        mOverlay = new FrameLayout(context) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
                if (mBackPressEnable && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) dismiss();
                return true;
            }
        };
        mOverlay.setFocusableInTouchMode(true);
        mContentView = onCreateContentView();
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        FrameLayout.LayoutParams flp = lp instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) lp
                : lp == null ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) : new FrameLayout.LayoutParams(lp);
        flp.gravity = Gravity.CENTER;
        mContentView.setClickable(true);
        mOverlay.addView(mContentView, flp);
        mOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDismissWhenTouchOutside) dismiss();
            }
        });
    }

    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, mOverlay, false);
    }

    public <T extends View> T findViewById(int id) {
        return mContentView.findViewById(id);
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    protected Animation getTranslateVerticalAnimation(float start, float end, int durationMillis) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, start, Animation.RELATIVE_TO_PARENT, end);
        a.setDuration(durationMillis);
        return a;
    }

    protected Animation getTranslateVerticalAnimation(int start, int end, int durationMillis) {
        Animation a = new TranslateAnimation(0, 0, start, end);
        a.setDuration(durationMillis);
        return a;
    }

    public BasePopupWindow setWidth(int width) {
        mContentView.getLayoutParams().width = width;
        return this;
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == 0) gravity |= Gravity.CENTER_HORIZONTAL;
        ((FrameLayout.LayoutParams) mContentView.getLayoutParams()).gravity = gravity;
        return this;
    }

    public BasePopupWindow setBackground(int drawableRes) {
        mBackground = drawableRes == 0 ? null : mContext.getResources().getDrawable(drawableRes);
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean enable) {
        mBackPressEnable = enable;
        return this;
    }

    public BasePopupWindow setAllowDismissWhenTouchOutside(boolean allow) {
        mDismissWhenTouchOutside = allow;
        return this;
    }

    public Context getContext() {
        return mContext;
    }

    public void showPopupWindow() {
        if (isShowing()) return;
        mOverlay.setBackground(mBackground);
        ViewGroup decor = (ViewGroup) ((Activity) mContext).getWindow().getDecorView();
        decor.addView(mOverlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mOverlay.requestFocus();
        Animation show = onCreateShowAnimation();
        if (show != null) mContentView.startAnimation(show);
    }

    public void dismiss() {
        if (!isShowing()) return;
        mContentView.clearAnimation();
        ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
        if (mOnDismissListener != null) mOnDismissListener.onDismiss();
    }

    public boolean isShowing() {
        return mOverlay.getParent() != null;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    public static abstract class OnDismissListener implements PopupWindow.OnDismissListener {
    }
}
