/*
 * Connects the download-centre activity's title bar, recycler view and empty text view to the
 * views with matching ids under the given root view, and nulls them again on unbind. The
 * constructor throws if any of the three views is missing or has the wrong type.
 */
package com.solrotra.client.app.app.home.mine.downloadcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.TitleBar;

public class DownloadCenterActivity_ViewBinding<T extends DownloadCenterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DownloadCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.rvDownloadCenter = Utils.findRequiredViewAsType(source, R.id.rv_download_center, "field 'rvDownloadCenter'", EasyRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind after the fields are cleared is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbTitle = null;
    target.rvDownloadCenter = null;
    target.tvEmpty = null;

    // Dropping the target reference lets the activity be collected and marks this binding as used
    // up.
    this.target = null;
  }
}
