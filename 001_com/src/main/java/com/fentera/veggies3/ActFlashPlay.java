/*
 * Hosts one WebView whose Chrome client swaps the page for a full-screen view the page provides,
 * and swaps it back. onShowCustomView and onHideCustomView share customView and its callback. The
 * back key reads the same fields to decide whether to leave full screen first.
 */
package com.fentera.veggies3;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * Shows the web page AndroidPlatForm.kaiwangye gives it (intent extra "url") in its own WebView;
 * a page's full-screen video is shown over the page in fullscreen_custom_content. The back key
 * leaves full screen first, then goes back in the page's history, then closes the activity.
 */
public class ActFlashPlay extends Activity {
	private FrameLayout fullscreen;
	private View mainContent;
	private WebView webView;
	private View customView;
	private WebChromeClient.CustomViewCallback customViewCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_flashplay);
		fullscreen = (FrameLayout) findViewById(R.id.fullscreen_custom_content);
		mainContent = findViewById(R.id.main_content);
		webView = (WebView) findViewById(R.id.webview_player);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onShowCustomView(View view, CustomViewCallback callback) {
				customView = view;
				customViewCallback = callback;
				// The page is hidden rather than removed, so it keeps its state while the
				// full-screen view is shown.
				mainContent.setVisibility(View.GONE);
				fullscreen.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
			}

			@Override
			public void onHideCustomView() {
				// customView is null when nothing is in full screen, so a second hide call does
				// nothing.
				if (customView != null) {
					fullscreen.removeView(customView);
					customView = null;
					mainContent.setVisibility(View.VISIBLE);
					// The callback is told last, after the page is visible again.
					customViewCallback.onCustomViewHidden();
				}
			}
		});
		String url = getIntent().getStringExtra("url");
		// Without a url the activity shows an empty WebView.
		if (url != null) {
			webView.loadUrl(url);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (customView != null) {
				// Goes through the client's own hide path, so the back key restores the page the
				// same way leaving full screen from the page does.
				webView.getWebChromeClient().onHideCustomView();
				return true;
			}
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			}
		}
		// Other keys, and back with no history left, go to Activity, which finishes the activity
		// on back.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		webView.destroy();
		super.onDestroy();
	}
}
