/*
 * Shared activity shell. onCreate lays out a base screen with a toolbar holding a back button, a
 * title and an optional right-hand action. It then inflates the subclass layout into the content
 * area, binds views with ButterKnife, and creates and attaches the subclass's presenter before
 * calling initView. The remaining methods are navigation and waiting-dialog helpers. onDestroy
 * undoes the presenter attachment and the view binding.
 */
package com.ys.yxnewenergy.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.WebViewActivity;
import com.ys.yxnewenergy.utils.UIUtils;
import com.ys.yxnewenergy.weight.CustomProgress;

import butterknife.ButterKnife;

/**
 * The activity passes itself to the presenter as V, so a concrete subclass has to implement V.
 */
public abstract class BaseActivity<V, P extends BasePresenter<V>> extends AppCompatActivity {

    protected P mPresenter;
    /**
     * A per-activity Bundle that subclasses can fill and hand to the jump helpers.
     */
    protected Bundle bundle = new Bundle();
    private View baseToolBar;
    private TextView baseTitle;
    private TextView baseRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏，标题栏自己留出状态栏的高度
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the layout extend behind the status bar, and
        // LIGHT_STATUS_BAR turns its icons dark for light backgrounds.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_base);
        baseToolBar = findViewById(R.id.baseToolBar);
        // Padding equal to the status bar height keeps the toolbar's contents below the icons.
        baseToolBar.setPadding(0, UIUtils.getStatusBarHeight(this), 0, 0);
        baseTitle = findViewById(R.id.baseTitle);
        baseRight = findViewById(R.id.baseRight);
        findViewById(R.id.baseBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // attachToRoot is true, so the subclass layout becomes a child of baseContent. This has to
        // run before ButterKnife.bind, or the subclass's bound views wouldn't exist yet.
        LayoutInflater.from(this).inflate(provideContentViewId(), findViewById(R.id.baseContent), true);
        ButterKnife.bind(this);
        // createPresenter may return null. The (V) cast is unchecked, so a subclass that isn't a V
        // only fails once the presenter uses its view.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        // If finish() was already called during onCreate, for example from BaseActivity2's init(),
        // initView is skipped.
        if (!isFinishing()) {
            initView();
        }
    }

    /**
     * Layout resource inflated into baseContent, asked for once per onCreate.
     */
    protected abstract int provideContentViewId();

    protected abstract P createPresenter();

    public void initView() {
    }

    public void hideBaseToolBar() {
        baseToolBar.setVisibility(View.GONE);
    }

    public void setActivityTitle(String title) {
        baseTitle.setText(title);
    }

    /**
     * textColor is a color resource id, resolved through ContextCompat. The button is made visible
     * here.
     */
    public void setRightTitle(String text, View.OnClickListener listener, @ColorRes int textColor) {
        baseRight.setText(text);
        baseRight.setTextColor(ContextCompat.getColor(this, textColor));
        baseRight.setOnClickListener(listener);
        baseRight.setVisibility(View.VISIBLE);
    }

    public void jumpToActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * If cls is already in the task, the activities above it are finished and it receives this
     * intent.
     */
    public void jumpToActivityAndClearTop(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void jumpToActivityForBundle(Class<?> cls, Bundle b) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(b);
        startActivity(intent);
    }

    public void jumpToActivityBundleForResult(Class<?> cls, Bundle b, int requestCode) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(b);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Adding SINGLE_TOP to CLEAR_TOP keeps an existing instance, which gets the bundle through
     * onNewIntent instead of being recreated.
     */
    public void jumpToActivityAndClearTopForBundle(Class<?> cls, Bundle b) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(b);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public void jumpToWebViewActivity(String url, String title) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    public void showWaitingDialog(String msg) {
        CustomProgress.show(this, msg);
    }

    public void hideWaitingDialog() {
        CustomProgress.setdismiss();
    }

    @Override
    protected void onDestroy() {
        // Clearing the view reference makes getView() return null to presenter work that finishes
        // after destroy.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        ButterKnife.unbind(this);
    }
}
