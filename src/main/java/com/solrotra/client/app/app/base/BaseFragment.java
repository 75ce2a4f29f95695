/*
 * Builds a fragment's view from the subclass's layout id, binds its ButterKnife fields and
 * registers it with the default EventBus. It then calls initViews, initData and loadData in that
 * order, before the view is returned. onDestroyView undoes this in reverse: it unregisters, drops
 * the presenters' requests and unbinds the fields. A subclass supplies the layout and the hooks,
 * sets presenter or basePresenter if it has one, and can hand a web view to the host activity
 * through bindWebView.
 */
package com.solrotra.client.app.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.solrotra.client.app.app.widget.RSCWebView;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tabs and pages: inflates the layout, binds the views, registers the fragment's event
 * subscribers, then runs the hooks initViews, initData and loadData.
 */
public abstract class BaseFragment extends Fragment {

    protected BaseActivity activity;
    protected BasePresenter presenter;
    protected BasePresenter basePresenter;
    private WebView webView;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException. It runs before the hooks so that they can already use activity.
        activity = (BaseActivity) getActivity();
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before the hooks so that the bound view fields are set when initViews
        // runs.
        unbinder = ButterKnife.bind(this, view);
        // Registration follows the view's lifetime and pairs with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        initViews(inflater, container, savedInstanceState);
        initData();
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Either presenter may be null when a subclass has none. unsubscribe clears the
        // presenter's CompositeSubscription, so that a reply arriving after this point never
        // reaches the views.
        if (presenter != null) {
            presenter.unsubscribe();
        }
        if (basePresenter != null) {
            basePresenter.unsubscribe();
        }
        // Unbinding nulls the bound fields, so it comes after the requests have been dropped.
        unbinder.unbind();
        super.onDestroyView();
    }

    public abstract int getLayoutId();

    public abstract void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initData();

    public abstract void loadData();

    /** Loads the page's content again after an error. */
    public abstract void retry();

    public BaseActivity getBaseActivity() {
        return activity;
    }

    /** The web view given to {@link #bindWebView}. */
    public WebView getWebView() {
        return webView;
    }

    /**
     * Keeps the view for getWebView, and passes both views to the host activity's bindWebView.
     */
    protected void bindWebView(RSCWebView webView, RSCProgressBar progressBar) {
        this.webView = webView;
        activity.bindWebView(webView, progressBar);
    }

    protected void openActivity(Intent intent) {
        startActivity(intent);
    }
}
