/*
 * Fragment counterpart of BaseActivity. onCreateView inflates the subclass layout, binds its views
 * with ButterKnife, creates and attaches the presenter, and then calls initView with the root
 * view. The navigation helpers start activities from the host activity, and onDestroy detaches the
 * presenter and unbinds.
 */
package com.ys.yxnewenergy.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ys.yxnewenergy.activity.WebViewActivity;

import butterknife.ButterKnife;

public abstract class BaseFragment<V, P extends BasePresenter<V>> extends Fragment {

    protected P mPresenter;
    protected Bundle bundle = new Bundle();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(provideContentViewId(), container, false);
        ButterKnife.bind(this, rootView);
        // This runs on every onCreateView, so a fragment whose view is rebuilt gets a new
        // presenter.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initView(rootView);
        return rootView;
    }

    protected abstract int provideContentViewId();

    protected abstract P createPresenter();

    public void initView(View rootView) {
    }

    public void jumpToActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void jumpToActivityForBundle(Class<?> cls, Bundle b) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtras(b);
        startActivity(intent);
    }

    public void jumpToActivityForBundleResult(Class<?> cls, Bundle b, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtras(b);
        // This uses the fragment's own startActivityForResult, so the result comes back to this
        // fragment's onActivityResult with requestCode.
        startActivityForResult(intent, requestCode);
    }

    public void jumpToWebViewActivity(String url, String title) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    //在onDestroy里解绑，子类在onDestroyView里还要用到绑定的WebView
    @Override
    public void onDestroy() {
        // Detaching makes getView() on the presenter return null for work that finishes after the
        // fragment is gone.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        ButterKnife.unbind(this);
    }
}
