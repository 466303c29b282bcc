/*
 * Runs a single-screen web browser built on a WebView, with an address field that either loads a
 * typed URL or searches for the text, plus toolbar buttons for navigation, sharing and the
 * download list, and banner and interstitial ads from the Audience Network SDK. onCreate binds the
 * views, asks for storage permission, starts both ads, configures the WebView, and then counts
 * launches to decide whether to offer the rating dialog. The WebViewClient loads every link in
 * place, hands links with a known file type to DownloadManager, and after each page hides ad
 * elements through injected scripts. The pref and editor fields are first set in onCheckShowRate,
 * so that call has to come before anything that writes through them.
 */
package com.elvirio;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import io.github.florent37.shapeofview.shapes.RoundRectView;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MainActivity extends AppCompatActivity {
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.et_url)
    EditText mEtUrl;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.view_clear)
    RoundRectView mViewClear;
    @BindView(R.id.view_download)
    RoundRectView mViewDownload;
    @BindView(R.id.linearLayout2)
    LinearLayout mLinearLayout2;
    @BindView(R.id.vieaw_back)
    RoundRectView mVieawBack;
    @BindView(R.id.view_foward)
    RoundRectView mViewFoward;
    @BindView(R.id.view_home)
    RoundRectView mViewHome;
    @BindView(R.id.view_go)
    RoundRectView mViewGo;
    @BindView(R.id.view_refresh)
    RoundRectView mViewRefresh;
    @BindView(R.id.view_share)
    RoundRectView mViewShare;
    @BindView(R.id.ad_view)
    LinearLayout mAdsViewContainer;

    /**
     * Created and loaded in fbBannerStart, released in onDestroy.
     */
    private AdView adView;
    /**
     * Loaded once at startup and reloaded after each dismissal. onSearch and the exit dialog show
     * it only when isAdLoaded returns true, so a pending or failed load just skips the ad.
     */
    private InterstitialAd fbInterstitialAd;
    /**
     * Assigned in onCheckShowRate during onCreate. The share long-press relies on it being
     * non-null, which holds because onCreate always makes that call before any click can arrive.
     */
    private SharedPreferences pref;
    /**
     * Shared editor, reassigned by onCheckShowRate and the share long-press. The rating dialog's
     * yes button writes through whichever editor was assigned last.
     */
    private SharedPreferences.Editor editor;
    /**
     * Set to true when the exit dialog's yes button is pressed.
     */
    private boolean isShowExit = false;
    /**
     * Inclusive bounds on the stored launch count for showing the rating dialog automatically.
     * With 1 and 3, the second, third and fourth launches offer it, and any stored count of 4 or
     * more stops it.
     */
    private final int AUTO_SHOW_RATE_FROM = 1;
    private final int DONT_SHOW_AUTO_RATE_AFTER = 3;
    @BindView(R.id.view_splash)
    ConstraintLayout mViewSplash;
    @BindView(R.id.view_rate)
    LinearLayout viewRate;
    @BindView(R.id.imageView)
    ImageView mImageView;

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Audience Network SDK is initialised before any ad view is created in fbBannerStart
        // and fbInterstitialStart.
        AudienceNetworkAds.initialize(this);
        setContentView(R.layout.activity_main);
        // Has to run after setContentView so that every @BindView field resolves against the
        // inflated layout. All later uses of those fields depend on this.
        ButterKnife.bind(this);

        //Start permistion
        TedPermission.with(this)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                    }

                    // A denial only shows a toast and the app keeps running. onDownloadFile checks
                    // the permission again before each download.
                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        Toast.makeText(MainActivity.this, getString(R.string.str_permision), Toast.LENGTH_SHORT).show();
                    }
                })
                .setDeniedMessage(getString(R.string.str_permisson_deny))
                .setGotoSettingButtonText(getString(R.string.str_setting))
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check();

        //Search track input
        mEtUrl.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action runs onSearch and consumes the event. Other
            // actions return false, so the default handling still applies.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearch();
                return true;
            }
            return false;
        });

        // Ads start before the WebView is set up. onCheckShowRate comes last and initialises pref
        // and editor, which the long-press listener below also uses.
        fbBannerStart();
        fbInterstitialStart();
        onLoadWebview();
        onCheckShowRate();

        //Random header
        mViewShare.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Long-pressing share creates a new value with
                // AppUtils.generateRandomNumberAndChar, keeps it in mHeader and saves it under the
                // key "mHeader". apply writes to disk in the background.
                Toast.makeText(MainActivity.this, "check error page show", Toast.LENGTH_SHORT).show();
                mHeader = AppUtils.generateRandomNumberAndChar();
                editor = pref.edit();
                editor.putString("mHeader", mHeader);
                editor.apply();
                return true;
            }
        });
    }
    /**
     * Holds the last value made by the share long-press. It stays null until the first long-press.
     */
    String mHeader;

    Map<String, String> extraHeaders = new HashMap<>();

    @Override
    public void onBackPressed() {
        // Back moves through the WebView history first. Only when no earlier page exists does it
        // open the exit dialog instead of closing the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            onShowDialogExit();
        }
    }

    private void onCheckShowRate() {
        // Counts app launches in the private "MyPref" file under "Count_run_app". A missing key
        // reads as 0 on the first launch.
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();
        int count = pref.getInt("Count_run_app", 0);
        // Example: first launch reads 0, so no dialog, and saves 1. Second launch reads 1, so the
        // dialog shows, and saves 2. The fifth launch reads 4 and never shows it.
        if (count >= AUTO_SHOW_RATE_FROM && count <= DONT_SHOW_AUTO_RATE_AFTER) {
            // show
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onShowDialogRate();
                }
            }, 1000);
        }
        // The count goes up on every launch, including launches that show the dialog. Pressing yes
        // in the dialog jumps it to 4.
        editor.putInt("Count_run_app", ++count);
        editor.apply();
    }

    private void fbBannerStart() {
        // Registers a test device with AdSettings before the banner is created, so the setting
        // applies to this load.
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // Fixed 50dp-high banner for the given placement.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig()
                .withAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("FbAds", "Banner: error=" + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.e("FbAds", "Banner: onAdLoaded");
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                })
                .build();
        // The view is put into the container before loading, so the ad appears in place once it
        // arrives. Load errors are only logged.
        mAdsViewContainer.addView(adView);
        adView.loadAd(loadAdConfig);
    }

    private void fbInterstitialStart() {
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // Uses the same test-device registration as the banner, then builds the interstitial for
        // its own placement.
        fbInterstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        InterstitialAd.InterstitialLoadAdConfig config = fbInterstitialAd.buildLoadAdConfig()
                .withAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Reloading after each dismissal means the next isAdLoaded check can find
                        // a fresh ad, because a shown interstitial cannot be shown again.
                        fbInterstitialAd.loadAd();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("FbAds", "Interstitial: error=" + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.e("FbAds", "Interstitial: onAdLoaded");
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        Log.e("FbAds", "Interstitial: onLoggingImpression");
                    }
                })
                .build();
        // This only starts loading. Showing happens later, in onSearch or the exit dialog.
        fbInterstitialAd.loadAd(config);
    }

    private void onLoadWebview() {
        // Scale 1 combined with overview mode and a wide viewport zooms out so the whole page
        // width fits the screen.
        mWebView.setInitialScale(1);
        // A desktop Chrome user agent, so sites tend to serve their desktop layout, which the
        // zoomed-out settings above are suited to.
        mWebView.getSettings().setUserAgentString("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2049.0 Safari/537.36");
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);

        mWebView.getSettings().setAllowContentAccess(true);
        // Scripts may open windows without a user gesture. With multiple windows turned off, no
        // separate WebView is created for them.
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setSupportMultipleWindows(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Lets media autoplay without a tap. The API level check guards the call on older
            // releases.
            mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        mWebView.setScrollbarFadingEnabled(true);

        mWebView.setWebChromeClient(new WebChromeClient() {

            // Every JavaScript dialog (alert, confirm, prompt, beforeunload) is cancelled and
            // reported as handled. Pages never show a dialog, and confirm and prompt resolve as if
            // the user cancelled.
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                result.cancel();
                return true;
            }

            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                result.cancel();
                return true;
            }

            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
                result.cancel();
                return true;
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, final JsResult result) {
                result.cancel();
                return true;
            }

            @Override
            public void onProgressChanged(final WebView view, final int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public Bitmap getDefaultVideoPoster() {
                // Falls back to the launcher foreground drawable when the system gives no poster
                // for a video that has not started yet.
                if (super.getDefaultVideoPoster() == null) {
                    return BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_foreground);
                }
                return super.getDefaultVideoPoster();
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
                // Returns true without passing a new WebView through resultMsg, so no popup window
                // is created.
                return true;
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The finished URL is written to the field and then cleared a few lines below, so
                // the field ends up empty after each page load.
                mEtUrl.setText(url);


                super.onPageFinished(view, url);
                // Hides the progress bar that onSearch shows when a load starts.
                ProgressBar mProgressBar = findViewById(R.id.progress_bar);
                mProgressBar.setVisibility(ProgressBar.GONE);
                mEtUrl.setText("");
                // Runs after every finished page, including each page reached by following a link.
                hideAdWebview(view);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("WebNav", "shouldOverrideUrlLoading url = " + url);
                // Every link loads in this same WebView, and the method returns true so the
                // WebView does not load it again itself. The download check below runs in addition
                // to this navigation.
                view.loadUrl(url);

                String ext = MimeTypeMap.getFileExtensionFromUrl(url);
                // When APP_URL_SEARCH contains the interstitial placement string, links are
                // filtered further. Those containing the banner placement string are ignored, and
                // the rest must pass the numeric-host test.
                if (AppConst.APP_URL_SEARCH.contains("YOUR_INTERSTITIAL_PLACEMENT_ID")) {
                    if (!url.contains("YOUR_BANNER_PLACEMENT_ID")) {
                        String stripped = url.replace("http://", "");
                        stripped = stripped.replace("https://", "");
                        // Only links whose host starts with a numeric address are treated as downloads
                        if (TextUtils.isDigitsOnly(stripped.substring(0, 5).replaceAll("\\.", ""))) {
                            Log.d("WebNav", "is download url");
                            // A null type means the extension is unknown to MimeTypeMap, so
                            // nothing is downloaded.
                            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                            if (type != null) {
                                onDownloadFile(url);
                            }
                        } else {
                            Log.d("WebNav", "is Ad url");
                        }
                    }
                } else {
                    // In this branch any link whose extension MimeTypeMap knows is downloaded. For
                    // example, "a.pdf" maps to "application/pdf" and starts a download while the
                    // page also loads.
                    String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                    if (type != null) {
                        onDownloadFile(url);
                    }
                }
                return true;
            }


            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Returning null lets the WebView fetch every resource normally.
            return null;
            }
        });
    }

    private void onDownloadFile(String url) {
        // The permission is checked before each download, not only at startup.
        boolean isGranted = TedPermission.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (isGranted) {

            DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(url);
            // The file name is guessed by URLUtil from the URL and the extension.
            String fileName = URLUtil.guessFileName(url, null, fileExtension);

            request.setDescription(getString(R.string.str_download));

            // The system notification stays visible while the download runs and after it
            // completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            // Files go to a folder named after the package in the public Download folder, with the
            // name guessed from the URL.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getPackageName() + "/" + fileName);
            // enqueue returns at once. The download then runs in the system DownloadManager,
            // independent of this activity.
            dm.enqueue(request);

           Toast.makeText(this, "La descarga se ha iniciado con exito...", Toast.LENGTH_LONG).show();
        } else {
            //Start permistion
            TedPermission.with(this)
                    .setPermissionListener(new PermissionListener() {
                        // When the permission is missing it is requested, but the grant callback
                        // is empty. The URL is not downloaded then, and the link has to be
                        // followed again.
                        @Override
                        public void onPermissionGranted() {
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            Toast.makeText(MainActivity.this, getString(R.string.str_permision), Toast.LENGTH_SHORT).show();
                        }
                    })
                    .setDeniedMessage(getString(R.string.str_permisson_deny))
                    .setGotoSettingButtonText(getString(R.string.str_setting))
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check();
        }
    }

    @OnClick({R.id.view_clear, R.id.view_download, R.id.vieaw_back, R.id.view_foward, R.id.view_home, R.id.view_go, R.id.view_refresh, R.id.view_share})
    public void onViewClicked(View view) {
        // One handler covers the eight toolbar views listed in @OnClick. Each case clears the
        // address field where a navigation might leave stale text.
        switch (view.getId()) {
            case R.id.view_clear:
                mEtUrl.setText("");
                break;
            case R.id.view_download:
                startActivity(new Intent(this, FileManagerActivity.class));
                break;
            case R.id.vieaw_back:
                // goBack and goForward do nothing when there is no history in that direction. The
                // field is cleared either way.
                mWebView.goBack();
                mEtUrl.setText("");
                break;
            case R.id.view_foward:
                mWebView.goForward();
                mEtUrl.setText("");
                break;
            case R.id.view_home:
                // Home depends on the locale. English runs a Google search with the current field
                // text (an empty field gives an empty query). Other languages load APP_URL_SEARCH
                // with no query.
                if (Locale.getDefault().getLanguage().equals(new Locale("en").getLanguage())) {
                    mWebView.loadUrl("https://www.google.com/search?q=" + Uri.encode(mEtUrl.getText().toString()));
                } else {
                    mWebView.loadUrl(AppConst.APP_URL_SEARCH);
                }
                mEtUrl.setText("");
                break;
            case R.id.view_go:
                onSearch();
                break;
            case R.id.view_refresh:
                mWebView.reload();
                break;
            case R.id.view_share:
                shareApp(this);
                break;
        }
    }

    /**
     * Hides the keyboard, shows the interstitial if one is ready, then loads either the typed URL
     * or a search. Both paths show the progress bar, which onPageFinished hides again.
     */
    private void onSearch() {
        AppUtils.hideSoftInput(this);
        if (fbInterstitialAd != null) {
            Log.d("FbAds", "btYes: to show interstitialAd isLoad=" + fbInterstitialAd.isAdLoaded());
            if (fbInterstitialAd.isAdLoaded()) {
                fbInterstitialAd.show();
            }
        }
        // The splash overlay is hidden on the first search and stays hidden afterward.
        mViewSplash.setVisibility(View.GONE);

        String str = mEtUrl.getText().toString();
        boolean isValid = Patterns.WEB_URL.matcher(str).matches();
        if (isValid) {
            if (!str.startsWith("http://") && !str.startsWith("https://")) {
                str = "http://" + str;
            }
            mWebView.loadUrl(str);
            ProgressBar mProgressBar = findViewById(R.id.progress_bar);
            mProgressBar.setVisibility(ProgressBar.VISIBLE);

        } else {
            // Non-URL input goes to a Google search in English locales. Other locales append the
            // text to APP_URL_SEARCH. Either way the text is encoded.
            if (Locale.getDefault().getLanguage().equals(new Locale("en").getLanguage())) {
                mWebView.loadUrl("https://www.google.com/search?q=" + Uri.encode(mEtUrl.getText().toString()));
            } else {
                mWebView.loadUrl(AppConst.APP_URL_SEARCH + Uri.encode(mEtUrl.getText().toString()));
            }
            ProgressBar mProgressBar = findViewById(R.id.progress_bar);
            mProgressBar.setVisibility(ProgressBar.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and resumes the WebView along with the activity, so page timers and media stop
        // while the activity is not in front.
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onDestroy() {
        // The ad objects are released before super.onDestroy. The null checks cover a destroy that
        // happens before they were created.
        if (adView != null) {
            adView.destroy();
        }

        if (fbInterstitialAd != null) {
            fbInterstitialAd.destroy();
        }

        super.onDestroy();
    }

    /**
     * Shares a plain-text store link through the system chooser, with the app name as both subject
     * and chooser title.
     */
    private static void shareApp(Context context) {
        String app_name = context.getString(R.string.app_name);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, app_name);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.browser");
        context.startActivity(Intent.createChooser(sharingIntent, context.getString(R.string.app_name)));
    }

    /**
     * Opens the developer's store page with ACTION_VIEW, for the exit dialog's "more" button.
     */
    private static void moreApp(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDev")));
    }

    /**
     * Opens the app's store page. Both rating dialogs use it.
     */
    private static void rateApp(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.browser")));

    }

    @OnClick(R.id.view_rate)
    public void onViewClicked() {
        onShowDialogRate();

    }

    /**
     * From API 17 on, getRealSize gives the full display including system bars. Older releases use
     * getSize, which leaves out the system decorations.
     */
    public int getScreenWidth() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(size);
        } else {
            wm.getDefaultDisplay().getSize(size);
        }
        return size.x;
    }

    public int getScreenHeight() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(size);
        } else {
            wm.getDefaultDisplay().getSize(size);
        }
        return size.y;
    }


    /**
     * Full-screen rating dialog. Back can cancel it, but a touch outside cannot.
     */
    private void onShowDialogRate() {

        int screenWidth = getScreenWidth();
        int screenHeight = getScreenHeight();

        final Dialog mDialog = new Dialog(this, R.style.Theme_AppCompat_Dialog);
        final View mDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_rate, null);
        // The window's attributes are set to the screen size and then used as the inflated view's
        // layout params, so the dialog view fills the display.
        ViewGroup.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = screenWidth;
        params.height = screenHeight;
        mDialogView.setLayoutParams(params);

        mDialog.setContentView(mDialogView);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(true);
        final Button btYes = mDialog.findViewById(R.id.bt_yes);
        final Button btNo = mDialog.findViewById(R.id.bt_no);
        final Button btLater = mDialog.findViewById(R.id.bt_later);

        btYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                rateApp(MainActivity.this);
                // Storing 4, just past DONT_SHOW_AUTO_RATE_AFTER, stops the automatic prompt on
                // later launches. commit writes synchronously, before the store page takes over.
                editor.putInt("Count_run_app", 4);
                editor.commit();
            }
        });

        btNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // "No" only shows a toast and leaves the count unchanged, so the dialog can return
                // on the next launch if the count is still within range.
                Toast.makeText(MainActivity.this, getString(R.string.str_content_no), Toast.LENGTH_SHORT).show();
            }
        });

        btLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "Later" just closes the dialog. The count is unchanged.
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    /**
     * Same full-screen sizing as the rating dialog, using the dialog_open layout and the tv_yes
     * and tv_no buttons.
     */
    private void onShowDialogOpenStore() {

        int screenWidth = getScreenWidth();
        int screenHeight = getScreenHeight();

        final Dialog mDialog = new Dialog(this, R.style.Theme_AppCompat_Dialog);
        final View mDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_open, null);
        ViewGroup.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = screenWidth;
        params.height = screenHeight;
        mDialogView.setLayoutParams(params);

        mDialog.setContentView(mDialogView);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(true);
        final Button btYes = mDialog.findViewById(R.id.tv_yes);
        final Button btNo = mDialog.findViewById(R.id.tv_no);
        // Yes opens the store page without dismissing, so the dialog is still there when the user
        // returns.
        btYes.setOnClickListener(view -> rateApp(this));

        btNo.setOnClickListener(view -> mDialog.dismiss());

        mDialog.show();
    }

    /**
     * Exit confirmation, reached from onBackPressed when the WebView has no history left. It uses
     * the same full-screen sizing as the other dialogs.
     */
    private void onShowDialogExit() {
        int screenWidth = getScreenWidth();
        int screenHeight = getScreenHeight();

        final Dialog mDialog = new Dialog(this, R.style.Theme_AppCompat_Dialog);
        final View mDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
        ViewGroup.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = screenWidth;
        params.height = screenHeight;
        mDialogView.setLayoutParams(params);

        mDialog.setContentView(mDialogView);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(true);
        final Button btYes = mDialog.findViewById(R.id.bt_yes);
        final Button btNo = mDialog.findViewById(R.id.bt_no);
        final Button btMore = mDialog.findViewById(R.id.bt_more);

        btYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The interstitial shows only if it has already loaded. Otherwise the app finishes
                // without an ad.
                if (fbInterstitialAd != null) {
                    Log.d("FbAds", "btYes: to show interstitialAd isLoad=" + fbInterstitialAd.isAdLoaded());
                    if (fbInterstitialAd.isAdLoaded()) {
                        fbInterstitialAd.show();
                    }
                }
                // finish is requested before the dialog is dismissed. The activity actually closes
                // after this click handler returns.
                finish();
                mDialog.dismiss();
                isShowExit = true;
            }
        });

        btNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                Toast.makeText(MainActivity.this, getString(R.string.str_content_no), Toast.LENGTH_SHORT).show();
            }
        });

        btMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog first, then opens the developer's store page. The app stays
                // open.
                mDialog.dismiss();
                moreApp(MainActivity.this);
            }
        });

        mDialog.show();
    }

    private void hideAdWebview(WebView view) {
        // Each loadUrl with a javascript: URL runs the script in the current page. These hide
        // three elements by id, with no effect on pages that lack them.
        view.loadUrl("javascript:(function() { document.getElementById('ad_top').style.display='none';})()");
        view.loadUrl("javascript:(function() {document.getElementById('ad_bottom').style.display='none';})()");
        view.loadUrl("javascript:(function() {document.getElementById('p_2981404').style.display='none';})()");

        // After four seconds, on the main thread, every iframe that has an inline bottom style is
        // hidden. The delay gives iframes added after the page finished loading time to appear.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.loadUrl("javascript:(function() {document.querySelectorAll('iframe').forEach( item => {if(item.style.bottom) {item.style.display='none';}}  ) })()");
            }
        }, 4000);
    }
}
