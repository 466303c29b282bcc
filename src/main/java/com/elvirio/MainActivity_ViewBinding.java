/*
 * Binds MainActivity's widgets from a root view by resource id, storing each one in the activity's
 * fields, and attaches debounced click listeners to nine of them. Eight listeners forward the
 * clicked view to onViewClicked(View), and the view_rate listener calls the no-argument
 * onViewClicked(). The constructor must run after the activity's layout exists, because every
 * lookup is required. unbind() reverses the work exactly once. It nulls the activity's fields,
 * then detaches the listeners through the views kept in the viewSource fields.
 */
package com.elvirio;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and that null marks the bindings
   * as cleared.
   */
  private MainActivity target;

  /**
   * viewSource through viewSource9 keep each view that got a click listener, so unbind can detach
   * those listeners later.
   */
  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  private View viewSource6;

  private View viewSource7;

  private View viewSource8;

  private View viewSource9;

  /**
   * Uses the window's decor view as root, so lookups search the whole activity layout. Call it
   * after setContentView, or the required lookups fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has another type. The description
   * string names the field and method in that error.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mEtUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'mEtUrl'", EditText.class);
    // The same steps repeat for every clickable view: look it up once, cast it into its field,
    // keep it in a viewSource field, then attach a listener.
    view = Utils.findRequiredView(source, R.id.view_go, "field 'mViewGo' and method 'onViewClicked'");
    target.mViewGo = Utils.castView(view, R.id.view_go, "field 'mViewGo'", RoundRectView.class);
    viewSource = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_clear, "field 'mViewClear' and method 'onViewClicked'");
    target.mViewClear = Utils.castView(view, R.id.view_clear, "field 'mViewClear'", RoundRectView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_download, "field 'mViewDownload' and method 'onViewClicked'");
    target.mViewDownload = Utils.castView(view, R.id.view_download, "field 'mViewDownload'", RoundRectView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.vieaw_back, "field 'mVieawBack' and method 'onViewClicked'");
    target.mVieawBack = Utils.castView(view, R.id.vieaw_back, "field 'mVieawBack'", RoundRectView.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_home, "field 'mViewHome' and method 'onViewClicked'");
    target.mViewHome = Utils.castView(view, R.id.view_home, "field 'mViewHome'", RoundRectView.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_foward, "field 'mViewFoward' and method 'onViewClicked'");
    target.mViewFoward = Utils.castView(view, R.id.view_foward, "field 'mViewFoward'", RoundRectView.class);
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_refresh, "field 'mViewRefresh' and method 'onViewClicked'");
    target.mViewRefresh = Utils.castView(view, R.id.view_refresh, "field 'mViewRefresh'", RoundRectView.class);
    viewSource7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_share, "field 'mViewShare' and method 'onViewClicked'");
    target.mViewShare = Utils.castView(view, R.id.view_share, "field 'mViewShare'", RoundRectView.class);
    viewSource8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'mLinearLayout2'", LinearLayout.class);
    target.mAdsViewContainer = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdsViewContainer'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mViewSplash = Utils.findRequiredViewAsType(source, R.id.view_splash, "field 'mViewSplash'", ConstraintLayout.class);
    // view_rate differs from the other clickable views. It is a LinearLayout, and its listener
    // calls the no-argument onViewClicked, so MainActivity needs that overload and never receives
    // the clicked view here.
    view = Utils.findRequiredView(source, R.id.view_rate, "field 'viewRate' and method 'onViewClicked'");
    target.viewRate = Utils.castView(view, R.id.view_rate, "field 'viewRate'", LinearLayout.class);
    viewSource9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws instead of clearing again, so any double-unbind path in the activity's
    // lifecycle surfaces as an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, MainActivity code that reads these fields sees null. Nothing in the
    // activity should touch the views once unbind has run.
    target.mEtUrl = null;
    target.mViewGo = null;
    target.mViewClear = null;
    target.mViewDownload = null;
    target.mLinearLayout = null;
    target.mVieawBack = null;
    target.mViewHome = null;
    target.mViewFoward = null;
    target.mViewRefresh = null;
    target.mViewShare = null;
    target.mLinearLayout2 = null;
    target.mAdsViewContainer = null;
    target.mWebView = null;
    target.mImageView = null;
    target.mViewSplash = null;
    target.viewRate = null;

    // Each anonymous listener holds the activity, so removing them drops the views' references
    // back to it.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
    viewSource7.setOnClickListener(null);
    viewSource7 = null;
    viewSource8.setOnClickListener(null);
    viewSource8 = null;
    viewSource9.setOnClickListener(null);
    viewSource9 = null;
  }
}
