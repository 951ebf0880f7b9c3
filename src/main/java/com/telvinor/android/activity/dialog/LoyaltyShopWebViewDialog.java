/*
 * Shows a dialog with a WebView that loads a bundled HTML page about loyalty points, under a
 * header that shows either the user's point balance or a message. onCreate picks a tablet or phone
 * layout, injects the ConfigRepository, finds the views, and sets up the WebView through the
 * overridable setWebSettings, getWebViewClient and getWebChromeClient hooks. It then calls
 * loadData, which fills the points views with setPointsData and picks the page from the configured
 * country and language. The loggedIn flag and the points string come from the constructor;
 * onSaveInstanceState writes them and restoreDialog reads them back. restoreDialog needs onCreate
 * to have run first, because it uses the webView field.
 */
package com.telvinor.android.activity.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.telvinor.android.Dataset;
import com.telvinor.android.LegacyTools;
import com.telvinor.android.R;
import com.telvinor.android.TakeawayApplication;
import com.telvinor.android.common.TextProvider;
import com.telvinor.android.common.logs.TakeawayLog;
import com.telvinor.android.domain.config.model.Language;
import com.telvinor.android.ext.ContextKt;
import com.telvinor.android.repositories.config.ConfigRepository;
import com.telvinor.android.views.TakeawayTextView;

import javax.inject.Inject;

/**
 * WebView dialog showing the loyalty shop information and the user's points.
 */

@Deprecated
public class LoyaltyShopWebViewDialog extends CleanedTakeawayDialog {

    /**
     * Key this dialog reports through getTag.
     */
    public static final String TAG = "LOYALTY_SHOP_WEBVIEW_DIALOG";

    private boolean loyaltyPointsAvailable = true;
    /**
     * Decides whether setPointsData shows the parsed balance or a message; it stays false unless
     * the three-argument constructor sets it.
     */
    private boolean loggedIn;
    /**
     * Balance as text, parsed to an int only when it is shown; also saved in the instance state
     * under the key loyalty_points.
     */
    private String loyalty_points;

    /**
     * These views are looked up in onCreate and stay null until then.
     */
    protected WebView webView;
    protected ProgressBar progressBar;
    protected TakeawayTextView loyaltyShopPointsMessage;
    protected TakeawayTextView loyaltyShopPoints;
    protected TakeawayTextView dialogHeaderRef;

    private Activity activityRef;
    /**
     * Application object cast to Dataset; here it is used only to ask whether accessibility is
     * enabled.
     */
    private Dataset datasetRef;

    @Inject
    protected ConfigRepository configRepository;

    /**
     * Leaves loggedIn false and the points null, so setPointsData shows the message instead of a
     * balance.
     */
    public LoyaltyShopWebViewDialog(FragmentActivity activity) {
        super(activity, "", true, true);
        this.activityRef = activity;
        // The cast throws ClassCastException if the activity's application is not a Dataset.
        this.datasetRef = ((Dataset) activity.getApplication());
    }

    public LoyaltyShopWebViewDialog(FragmentActivity activity, boolean loggedIn, String loyaltyPoints) {
        // Chains to the one-argument constructor first, so the activity and Dataset references are
        // set before the flag and the points string.
        this(activity);
        this.loggedIn = loggedIn;
        this.loyalty_points = loyaltyPoints;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, since a window feature can't be requested once content
        // has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Both layouts must contain every id looked up below; otherwise the first call on the
        // missing view throws NullPointerException.
        if (ContextKt.isTablet(activityRef)) {
            this.setContentView(R.layout.loyalty_shop_tablet);
        } else {
            this.setContentView(R.layout.loyalty_shop);
        }

        // Fills configRepository, which must happen before loadData reads it.
        TakeawayApplication.getOrderFlowComponent().inject(this);

        // fullScreen comes from the base dialog, and one constant is used for both dimensions, so
        // the window is either MATCH_PARENT by MATCH_PARENT or WRAP_CONTENT by WRAP_CONTENT.
        int width = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = width;
        getWindow().setLayout(width, height);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);

        this.dialogHeaderRef = findViewById(R.id.dialogHeader);
        this.loyaltyShopPointsMessage = findViewById(R.id.loyaltyShopPointsMessage);
        this.loyaltyShopPoints = findViewById(R.id.loyaltyShopPoints);
        this.dialogHeaderRef.setText(text(R.string.takeaway_page, R.string.sidebar_section, R.string.sidebar_loyalty_shop));

        webView = findViewById(com.justeat.app.fr.R.id.webview);
        progressBar = findViewById(com.justeat.app.fr.R.id.loading);

        // The clients and settings are in place before loadData, so the first page load already
        // has JavaScript and DOM storage on and already drives the progress bar.
        webView.setWebViewClient(getWebViewClient());
        webView.setWebChromeClient(getWebChromeClient());
        webView.setPadding(0, 0, 0, 0);
        webView.setFocusable(true);
        WebSettings websettings = webView.getSettings();
        this.setWebSettings(websettings);

        loadData();

        // With accessibility on, the points views, the WebView and the progress bar are all kept
        // out of the accessibility tree.
        if (datasetRef.isAccessibilityEnabled()) {

            ViewCompat.setImportantForAccessibility(loyaltyShopPoints, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
            ViewCompat.setImportantForAccessibility(loyaltyShopPointsMessage, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
            ViewCompat.setImportantForAccessibility(webView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
            ViewCompat.setImportantForAccessibility(progressBar, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        AppCompatImageButton dialogCloseButton =  findViewById(R.id.dialogCloseButton);

        // A cancelable dialog closes through the button; otherwise the button is hidden, and
        // neither an outside touch nor back dismisses the dialog.
        if (cancelable) {
            dialogCloseButton.setOnClickListener(v -> close());
            dialogCloseButton.setContentDescription(text(R.string.accessibility_page, R.string.accessibility_general_section, R.string.accessibility_general_close_button) + ". " +
                    text(R.string.accessibility_page, R.string.accessibility_general_section, R.string.accessibility_general_close_hint));

        } else {
            dialogCloseButton.setVisibility(View.GONE);
            dialogCloseButton.setContentDescription(null);
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        }

        dialogCloseButton.setContentDescription(text(R.string.accessibility_page, R.string.accessibility_general_section, R.string.accessibility_general_close_button) + ", " +
                text(R.string.accessibility_page, R.string.accessibility_general_section, R.string.accessibility_general_close_hint));

    }

    /**
     * The text that TextProvider has under the page, section and key that the three strings name.
     */
    private String text(int page, int section, int key) {
        return TextProvider.get(activityRef.getString(page), activityRef.getString(section), activityRef.getString(key));
    }

    /**
     * Sets the points views first, then picks a bundled HTML page by country and language. Within
     * a matching country, the local language gets its own page and any other language falls back
     * to the English page. When neither country matches, no page is loaded and the WebView stays
     * blank.
     */
    private void loadData() {
        setPointsData();

        if (configRepository.countryMatches("2")) {
            if (configRepository.getCurrentLanguage() == Language.DE) {
                webView.loadUrl("file:///android_asset/html/loyalty_points_lieferando_de.html");
            } else {
                webView.loadUrl("file:///android_asset/html/loyalty_points_lieferando_en.html");
            }
        } else if (configRepository.countryMatches("180")) {
            if (configRepository.getCurrentLanguage() == Language.PL) {
                webView.loadUrl("file:///android_asset/html/loyalty_points_pyszne_pl.html");
            } else {
                webView.loadUrl("file:///android_asset/html/loyalty_points_pyszne_en.html");
            }

        }
    }

    private void setPointsData() {
        // Logged in: the string is parsed and shown with an icon. For example, "250" shows 250 as
        // formatted by LegacyTools. "abc" or null makes Integer.valueOf throw
        // NumberFormatException, which is logged, so the count stays 0.
        if (loggedIn) {
            int loyaltyPoints = 0;
            try {
                loyaltyPoints = Integer.valueOf(loyalty_points);
            } catch (NumberFormatException e) {
                TakeawayLog.log(e);
            }

            loyaltyShopPoints.setText(LegacyTools.getInstance().getPointsFormated(activityRef, loyaltyPoints));
            loyaltyShopPoints.setVisibility(View.VISIBLE);

            loyaltyShopPointsMessage.setText(text(R.string.takeaway_page, R.string.sidebar_section, R.string.sidebar_loyalty_points));

            Resources resources = activityRef.getResources();
            // Creates a vector drawable and places it to the left of the count at its intrinsic
            // size.
            VectorDrawableCompat pointsIcon = VectorDrawableCompat.create(resources, R.drawable.ic_oval, null);
            loyaltyShopPoints.setCompoundDrawablesWithIntrinsicBounds(pointsIcon, null, null, null);

        } else {
            // Logged out: the count is hidden and only the message line is filled.
            loyaltyShopPoints.setVisibility(View.GONE);

            if (loyaltyPointsAvailable)
                loyaltyShopPointsMessage.setText(text(R.string.takeaway_page, R.string.sidebar_section, R.string.sidebar_loyalty_points_not_loggedin));
            else loyaltyShopPointsMessage.setText(text(R.string.takeaway_page, R.string.sidebar_section, R.string.loyalty_points_not_available));
        }
    }

    /**
     * @param websettings set webviews settings
     */
    protected void setWebSettings(WebSettings websettings) {
        // Turns on DOM storage and JavaScript for the page, turns off the built-in zoom controls
        // and the wide viewport, and sets the default zoom to FAR; subclasses can override this.
        websettings.setDomStorageEnabled(true);
        websettings.setJavaScriptEnabled(true);
        websettings.setBuiltInZoomControls(false);
        websettings.setUseWideViewPort(false);
        websettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

    }

    /**
     * @return the webview client
     */
    protected WebViewClient getWebViewClient() {
        // Returning false keeps every link loading inside this WebView. Resource loads are
        // ignored, and a load error shows its description in a short toast on the activity.
        return new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onLoadResource(WebView view, String url) {

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(activityRef, description, Toast.LENGTH_SHORT).show();
            }

        };
    }

    /**
     * @return the webchrome client
     */
    protected WebChromeClient getWebChromeClient() {
        // progress runs from 0 to 100. A value such as 40 shows the bar only if it is GONE, and
        // 100 hides it again; a bar that is INVISIBLE rather than GONE is not shown.
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {

                // Show progressbar
                if (progress < 100 && progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                // Hide progressbar
                if (progress >= 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        };
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The WebView's history and state go into the same bundle as the two points fields, whose
        // keys must match the ones read in restoreDialog.
        webView.saveState(outState);
        outState.putBoolean("loggedIn", loggedIn);
        outState.putString("loyalty_points", loyalty_points);
    }

    @Override
    public void restoreDialog(Bundle savedInstanceState) {
        // With a bundle, the page state is restored from it and only the points views are
        // refreshed; without one, the page is loaded afresh through loadData.
        if (activityRef != null) {

            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);

                loggedIn = savedInstanceState.getBoolean("loggedIn");
                loyalty_points = savedInstanceState.getString("loyalty_points");

                setPointsData();

            } else {
                loadData();
            }
        }

    }

    @Override
    protected View getContent() {
        return null;
    }
}
