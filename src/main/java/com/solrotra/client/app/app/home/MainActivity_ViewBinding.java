/*
 * Connects MainActivity's annotated fields to views in the layout. The constructor looks up each
 * view by id, stores it in the target's field, and gives each of the five tab views a debouncing
 * click listener that forwards to onViewClicked. It keeps its own references to those tab views so
 * that unbind can detach their listeners after the target's fields are cleared. unbind works once;
 * a second call throws.
 */
package com.solrotra.client.app.app.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Held until unbind. A null value afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * This separate reference is needed because unbind nulls target.llTabGame first but still has to
   * remove this view's listener. The four fields below follow the same pattern.
   */
  private View viewTabGame;

  private View viewTabGift;

  private View viewTabActivity;

  private View viewTabInformation;

  private View viewTabMine;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent from the source layout, so every bound field is
    // non-null once construction finishes.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_game, "field 'llTabGame' and method 'onViewClicked'");
    // castView checks that the found view matches LinearLayout, the declared field type, and
    // throws otherwise.
    target.llTabGame = Utils.castView(view, R.id.ll_tab_game, "field 'llTabGame'", LinearLayout.class);
    viewTabGame = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on a tab reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_gift, "field 'llTabGift' and method 'onViewClicked'");
    target.llTabGift = Utils.castView(view, R.id.ll_tab_gift, "field 'llTabGift'", LinearLayout.class);
    viewTabGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_activity, "field 'llTabActivity' and method 'onViewClicked'");
    target.llTabActivity = Utils.castView(view, R.id.ll_tab_activity, "field 'llTabActivity'", LinearLayout.class);
    viewTabActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_information, "field 'llTabInformation' and method 'onViewClicked'");
    target.llTabInformation = Utils.castView(view, R.id.ll_tab_information, "field 'llTabInformation'", LinearLayout.class);
    viewTabInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_mine, "field 'llTabMine' and method 'onViewClicked'");
    target.llTabMine = Utils.castView(view, R.id.ll_tab_mine, "field 'llTabMine'", LinearLayout.class);
    viewTabMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The container and bottom bar have no click binding, so no extra reference is kept for them.
    target.llBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'llBottomBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This check makes a second unbind fail loudly instead of dereferencing the null listener
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flContainer = null;
    target.llTabGame = null;
    target.llTabGift = null;
    target.llTabActivity = null;
    target.llTabInformation = null;
    target.llTabMine = null;
    target.llBottomBar = null;

    // Removing the listeners releases the anonymous listeners, which each reach the activity
    // through target.
    viewTabGame.setOnClickListener(null);
    viewTabGame = null;
    viewTabGift.setOnClickListener(null);
    viewTabGift = null;
    viewTabActivity.setOnClickListener(null);
    viewTabActivity = null;
    viewTabInformation.setOnClickListener(null);
    viewTabInformation = null;
    viewTabMine.setOnClickListener(null);
    viewTabMine = null;

    // Nulling target last is what makes any later unbind call hit the check above.
    this.target = null;
  }
}
