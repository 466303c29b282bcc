/*
 * Binds a MainActivity to its layout. The constructor looks up each required view by resource id
 * under a root view, stores it in one of the activity's fields, and attaches click listeners that
 * forward to the activity's onViewClicked. The one-argument constructor uses the window's decor
 * view as that root, so the activity's content must already be set. The binding holds the activity
 * and every clickable view so that unbind can later null the activity's fields and detach the
 * listeners. unbind may run only once per binding.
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

/**
 * Holds references only between construction and unbind; after unbind both target and the source
 * fields are null.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; each is the same
   * object stored in the matching activity field.
   */
  private View viewGoSource;

  private View viewClearSource;

  private View viewDownloadSource;

  private View viewBackSource;

  private View viewHomeSource;

  private View viewForwardSource;

  private View viewRefreshSource;

  private View viewShareSource;

  private View viewRateSource;

  public MainActivity_ViewBinding(MainActivity target) {
    // Delegates with the decor view, which contains the layout installed by setContentView;
    // binding before that would fail the required-view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the quoted field, when the id is
    // absent from source, and castView throws when the view is not the requested class, so a
    // layout change that drops or retypes one of these views fails here at bind time.
    target.mEtUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'mEtUrl'", EditText.class);
    view = Utils.findRequiredView(source, R.id.view_go, "field 'mViewGo' and method 'onViewClicked'");
    target.mViewGo = Utils.castView(view, R.id.view_go, "field 'mViewGo'", RoundRectView.class);
    viewGoSource = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's
    // main-thread pass has finished, so a fast double tap runs onViewClicked once; the clicked
    // view is passed so the activity can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_clear, "field 'mViewClear' and method 'onViewClicked'");
    target.mViewClear = Utils.castView(view, R.id.view_clear, "field 'mViewClear'", RoundRectView.class);
    viewClearSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_download, "field 'mViewDownload' and method 'onViewClicked'");
    target.mViewDownload = Utils.castView(view, R.id.view_download, "field 'mViewDownload'", RoundRectView.class);
    viewDownloadSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handling are only looked up and assigned; they get no source field
    // because unbind has no listener to remove from them.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.vieaw_back, "field 'mVieawBack' and method 'onViewClicked'");
    target.mVieawBack = Utils.castView(view, R.id.vieaw_back, "field 'mVieawBack'", RoundRectView.class);
    viewBackSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_home, "field 'mViewHome' and method 'onViewClicked'");
    target.mViewHome = Utils.castView(view, R.id.view_home, "field 'mViewHome'", RoundRectView.class);
    viewHomeSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_foward, "field 'mViewFoward' and method 'onViewClicked'");
    target.mViewFoward = Utils.castView(view, R.id.view_foward, "field 'mViewFoward'", RoundRectView.class);
    viewForwardSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_refresh, "field 'mViewRefresh' and method 'onViewClicked'");
    target.mViewRefresh = Utils.castView(view, R.id.view_refresh, "field 'mViewRefresh'", RoundRectView.class);
    viewRefreshSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_share, "field 'mViewShare' and method 'onViewClicked'");
    target.mViewShare = Utils.castView(view, R.id.view_share, "field 'mViewShare'", RoundRectView.class);
    viewShareSource = view;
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
    view = Utils.findRequiredView(source, R.id.view_rate, "field 'viewRate' and method 'onViewClicked'");
    target.viewRate = Utils.castView(view, R.id.view_rate, "field 'viewRate'", LinearLayout.class);
    viewRateSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Unlike the other buttons, this listener calls the no-argument onViewClicked overload, so
        // the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The stored target doubles as a bound flag: it is cleared before any other work, so a second
    // unbind throws instead of dereferencing source fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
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

    // Removing each listener breaks the chain from view to listener to activity, because every
    // anonymous listener captured the final target parameter.
    viewGoSource.setOnClickListener(null);
    viewGoSource = null;
    viewClearSource.setOnClickListener(null);
    viewClearSource = null;
    viewDownloadSource.setOnClickListener(null);
    viewDownloadSource = null;
    viewBackSource.setOnClickListener(null);
    viewBackSource = null;
    viewHomeSource.setOnClickListener(null);
    viewHomeSource = null;
    viewForwardSource.setOnClickListener(null);
    viewForwardSource = null;
    viewRefreshSource.setOnClickListener(null);
    viewRefreshSource = null;
    viewShareSource.setOnClickListener(null);
    viewShareSource = null;
    viewRateSource.setOnClickListener(null);
    viewRateSource = null;
  }
}
