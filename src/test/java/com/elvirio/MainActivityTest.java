/*
 * Drives MainActivity under Robolectric by clicking its toolbar views, calling its WebView client
 * callbacks and pressing back, then reads what the shadows recorded: the last loaded URL, started
 * intents, dialogs, toasts, shared preferences, log lines and download requests. Each test first
 * calls start, which can grant the storage permission and then runs the activity through its full
 * lifecycle, so any permission must be set before that call. The helpers read from the same
 * application and main looper the activity uses. click idles the looper after each click so that
 * the next click is accepted.
 */
package com.elvirio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.ads.AdView;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import java.io.File;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The Play Store page that the share text and the rate dialog's Yes button are both expected
     * to carry.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.example.browser";
    /**
     * The application comes from setUp, and the controller and activity come from the latest
     * start. The controller is kept so that tests can pause and resume the activity.
     */
    private Application mApp;
    private ActivityController<MainActivity> mController;
    private MainActivity mActivity;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // Android creates the manifest's providers before any activity; Robolectric 4.18.1 does not.
        Robolectric.setupContentProvider(TedPermissionProvider.class, "com.elvirio.tedpermissionprovider");
    }

    /**
     * The permission is granted before setup because the launch itself checks it. Without the
     * grant, launching starts TedPermissionActivity. Calling start twice in one test builds a
     * second activity and replaces both fields.
     */
    private MainActivity start(boolean storageGranted) {
        if (storageGranted) {
            shadowOf(mApp).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mActivity = mController.get();
        return mActivity;
    }

    private void click(int id) {
        mActivity.findViewById(id).performClick();
        // Lets ButterKnife's debouncing listener take the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText field() {
        return mActivity.findViewById(R.id.et_url);
    }

    private WebView webView() {
        return mActivity.findViewById(R.id.webview);
    }

    private String lastLoadedUrl() {
        return shadowOf(webView()).getLastLoadedUrl();
    }

    private SharedPreferences prefs() {
        return mApp.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    /**
     * Uses the most recently shown dialog and returns it, so the caller can check isShowing after
     * the click. If no dialog has been shown, the findViewById call fails.
     */
    private Dialog clickInLatestDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        return dialog;
    }

    /**
     * Each call takes the next recorded intent off the queue and returns null once the queue is
     * empty, so an intent that has been read will not be seen again.
     */
    private Intent nextStarted() {
        return shadowOf(mApp).getNextStartedActivity();
    }

    /**
     * Counts interstitial loads as the FbAds log lines whose message exactly matches the loaded
     * message.
     */
    private long interstitialLoads() {
        return ShadowLog.getLogsForTag("FbAds").stream().filter(l -> l.msg.equals("Interstitial: onAdLoaded")).count();
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) mApp.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /**
     * Downloads are expected in a folder named after the package inside the public Downloads
     * directory.
     */
    private File downloadFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "com.elvirio");
    }

    // Search and open.
    @Test
    public void goLoadsAddressWithHttpAndShowsProgress() {
        start(true);
        field().setText("example.com");
        click(R.id.view_go);

        assertEquals("http://example.com", lastLoadedUrl());
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(View.GONE, mActivity.findViewById(R.id.view_splash).getVisibility());
    }

    @Test
    public void searchActionOpensGoogleSearchInEnglish() {
        start(true);
        field().setText("daft punk");
        // The keyboard's search action is expected to take the same path as the Go button.
        field().onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // The space in the query is encoded as %20, not as +.
        assertEquals("https://www.google.com/search?q=daft%20punk", lastLoadedUrl());
        assertEquals(View.GONE, mActivity.findViewById(R.id.view_splash).getVisibility());
    }

    /**
     * With the Spanish locale the search goes to AppConst.APP_URL_SEARCH with the encoded query
     * appended, instead of the Google URL.
     */
    @Test
    @Config(qualifiers = "es")
    public void searchOpensConfigSearchUrlInOtherLocales() {
        start(true);
        field().setText("daft punk");
        click(R.id.view_go);

        assertEquals(AppConst.APP_URL_SEARCH + "daft%20punk", lastLoadedUrl());
    }

    // Toolbar.
    @Test
    public void toolbarDrivesTheWebView() {
        start(true);
        ShadowWebView web = shadowOf(webView());
        field().setText("abc");
        click(R.id.view_clear);
        assertEquals("", field().getText().toString());

        // Two history entries give back and forward a page to move between. The shadow counts each
        // call to them.
        web.pushEntryToHistory("http://a.test/");
        web.pushEntryToHistory("http://b.test/");
        click(R.id.vieaw_back);
        assertEquals(1, web.getGoBackInvocations());
        click(R.id.view_foward);
        assertEquals(1, web.getGoForwardInvocations());

        field().setText("radio");
        // Home runs a search for the field's text in the default locale and then empties the
        // field.
        click(R.id.view_home);
        assertEquals("https://www.google.com/search?q=radio", lastLoadedUrl());
        assertEquals("", field().getText().toString());

        click(R.id.view_refresh);
        assertEquals(1, web.getReloadInvocations());
    }

    @Test
    public void shareStartsChooserAndLongPressKeepsNewHeader() {
        start(true);
        click(R.id.view_share);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(STORE_PAGE, send.getStringExtra(Intent.EXTRA_TEXT));

        // Each long press is expected to store a new alphanumeric value under mHeader, so the
        // second press must change the value written by the first.
        mActivity.findViewById(R.id.view_share).performLongClick();
        String first = prefs().getString("mHeader", null);
        assertTrue(first.matches("[0-9A-Za-z]+"));
        mActivity.findViewById(R.id.view_share).performLongClick();
        assertNotEquals(first, prefs().getString("mHeader", null));
    }

    // Page handling.
    @Test
    public void finishedPageHidesProgressEmptiesFieldAndHidesAds() {
        start(true);
        field().setText("example.com");
        click(R.id.view_go);
        // Robolectric's WebView loads no pages, so the test calls onPageFinished itself. The
        // callback hides the progress bar, empties the field and loads a javascript: URL
        // containing the given marker.
        shadowOf(webView()).getWebViewClient().onPageFinished(webView(), "http://example.com/");

        assertEquals(View.GONE, mActivity.findViewById(R.id.progress_bar).getVisibility());
        assertEquals("", field().getText().toString());
        assertTrue(lastLoadedUrl().startsWith("javascript:") && lastLoadedUrl().contains("p_2981404"));
        // After four seconds of looper time, a second script that selects iframes is expected to
        // replace the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(lastLoadedUrl().startsWith("javascript:") && lastLoadedUrl().contains("querySelectorAll('iframe')"));
    }

    @Test
    public void pageDialogsAreCancelledPosterFallsBackAndWebViewFollowsActivity() {
        start(true);
        WebChromeClient chrome = shadowOf(webView()).getWebChromeClient();
        // The receiver does nothing. The shadow records whether the alert handler confirmed or
        // cancelled the result.
        JsResult result = new JsResult(r -> { });

        assertTrue(chrome.onJsAlert(webView(), "http://a.test/", "hi", result));
        assertTrue(shadowOf(result).wasCancelled());
        assertNotNull(chrome.getDefaultVideoPoster());

        // Pausing and resuming the activity is expected to pause and resume the WebView as well.
        mController.pause();
        assertTrue(shadowOf(webView()).wasOnPauseCalled());
        mController.resume();
        assertTrue(shadowOf(webView()).wasOnResumeCalled());
    }

    // Ads, and exit with Yes.
    @Test
    public void bannerSitsInAdViewAndExitYesShowsInterstitialAndFinishes() {
        start(true);
        LinearLayout adView = mActivity.findViewById(R.id.ad_view);
        assertTrue(adView.getChildAt(0) instanceof AdView);
        // One interstitial is loaded during start.
        assertEquals(1, interstitialLoads());

        // With no WebView history, back opens the exit dialog instead of navigating.
        mActivity.onBackPressed();
        clickInLatestDialog(R.id.bt_yes);

        // Showing the loaded interstitial dismisses it, and its dismissal loads the next one.
        assertEquals(2, interstitialLoads());
        assertTrue(mActivity.isFinishing());
    }

    // The storage permission at start.
    @Test
    public void startAsksForStoragePermissionOnlyWhenMissing() {
        // The first start has no permission, so it queues the permission request. The second start
        // grants it; by then the first intent has been consumed, so null means the second launch
        // asked for nothing.
        start(false);
        assertEquals(TedPermissionActivity.class.getName(), nextStarted().getComponent().getClassName());

        start(true);
        assertNull(nextStarted());
    }

    // Rate.
    @Test
    public void rateDialogOpensByItselfOnSecondToFourthLaunch() {
        // Before each launch the launch counter is set to 0, 1 or 4. Only 1 expects the rate
        // dialog, and after the launch the stored count is one more, for example 4 becomes 5.
        for (int count : new int[] {0, 1, 4}) {
            prefs().edit().putInt("Count_run_app", count).commit();
            // Clears the dialog left from the previous iteration, so getLatestDialog reflects only
            // this launch.
            ShadowDialog.reset();
            start(true);
            // A one-second idle lets a dialog that is posted with a delay appear before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            assertEquals("count " + count, count == 1, ShadowDialog.getLatestDialog() != null);
            assertEquals(count + 1, prefs().getInt("Count_run_app", 0));
        }
    }

    @Test
    public void rateDialogButtons() {
        start(true);
        click(R.id.view_rate);
        Dialog dialog = clickInLatestDialog(R.id.bt_yes);
        assertFalse(dialog.isShowing());
        assertEquals(STORE_PAGE, nextStarted().getDataString());
        // From a fresh launch the count is 1. Yes stores 4, a value for which the previous test
        // expects no automatic dialog.
        assertEquals(4, prefs().getInt("Count_run_app", 0));

        click(R.id.view_rate);
        clickInLatestDialog(R.id.bt_no);
        // No is expected to show the str_content_no toast instead of opening a page.
        assertEquals(mActivity.getString(R.string.str_content_no), ShadowToast.getTextOfLatestToast());

        click(R.id.view_rate);
        assertFalse(clickInLatestDialog(R.id.bt_later).isShowing());
    }

    // Exit.
    @Test
    public void backGoesBackInPagesThenExitDialogAnswersNoAndMore() {
        start(true);
        ShadowWebView web = shadowOf(webView());
        web.pushEntryToHistory("http://a.test/");
        web.pushEntryToHistory("http://b.test/");
        // With history present, the first back goes back in the WebView and shows no dialog.
        mActivity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertNull(ShadowDialog.getLatestDialog());

        // After that one step back there is no earlier page, so this back opens the exit dialog.
        mActivity.onBackPressed();
        clickInLatestDialog(R.id.bt_no);
        assertFalse(mActivity.isFinishing());
        assertEquals(mActivity.getString(R.string.str_content_no), ShadowToast.getTextOfLatestToast());

        mActivity.onBackPressed();
        clickInLatestDialog(R.id.bt_more);
        // More opens the developer's store page.
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDev", nextStarted().getDataString());
    }

    // Download links.
    @Test
    public void followedMp3LinkLoadsAndIsEnqueuedIntoPackageFolder() {
        start(true);
        String song = "http://files.test/music/song.mp3";
        // A link ending in .mp3 is handled by the client, which returns true. The client also
        // loads the link, enqueues a request into the package folder and shows a toast.
        assertTrue(shadowOf(webView()).getWebViewClient().shouldOverrideUrlLoading(webView(), song));

        assertEquals(song, lastLoadedUrl());
        assertEquals(1, downloads().getRequestCount());
        DownloadManager.Request request = downloads().getRequest(0);
        assertEquals(Uri.fromFile(new File(downloadFolder(), "song.mp3")), shadowOf(request).getDestination());
        assertNotNull(ShadowToast.getTextOfLatestToast());

        String page = "http://files.test/music/list";
        // A link without .mp3 is only loaded, so the request count stays at 1.
        shadowOf(webView()).getWebViewClient().shouldOverrideUrlLoading(webView(), page);
        assertEquals(page, lastLoadedUrl());
        assertEquals(1, downloads().getRequestCount());
    }

    @Test
    public void downloadWithoutPermissionAsksAndEnqueuesNothing() {
        start(false);
        // Discards the permission request from launch, so the next intent read comes from the
        // download attempt.
        nextStarted();
        shadowOf(webView()).getWebViewClient().shouldOverrideUrlLoading(webView(), "http://files.test/song.mp3");

        assertEquals(TedPermissionActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, downloads().getRequestCount());
    }

    // Downloads screen.
    @Test
    public void downloadsButtonListsDownloadedFiles() throws Exception {
        // The files are created before start so the downloads screen finds them when it lists the
        // folder.
        downloadFolder().mkdirs();
        assertTrue(new File(downloadFolder(), "one.mp3").createNewFile());
        assertTrue(new File(downloadFolder(), "two.mp3").createNewFile());
        start(true);
        click(R.id.view_download);

        Intent intent = nextStarted();
        assertEquals(FileManagerActivity.class.getName(), intent.getComponent().getClassName());
        // The file manager is built from the started intent. Names are compared as a set because
        // the listing order is not fixed.
        ListView list = Robolectric.buildActivity(FileManagerActivity.class, intent).setup().get().findViewById(R.id.lv_files);
        Set<Object> names = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(list.getAdapter().getItem(i));
        }
        assertEquals(Set.of("one.mp3", "two.mp3"), names);
    }
}
