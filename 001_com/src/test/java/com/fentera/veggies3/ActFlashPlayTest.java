/*
 * Starts ActFlashPlay with a url extra and checks that the web view in its layout loaded exactly
 * that address.
 */
package com.fentera.veggies3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ActFlashPlayTest extends GameTestBase {

	@Test
	public void thePageIsShownInTheLayoutsWebView() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActFlashPlay.class)
				.putExtra("url", "http://127.0.0.1/page.html");
		// setup drives the activity through create, start and resume before it is returned.
		ActFlashPlay page = Robolectric.buildActivity(ActFlashPlay.class, intent).setup().get();
		WebView webView = page.findViewById(R.id.webview_player);
		// The shadow reports the last URL the web view was asked to load.
		assertEquals("http://127.0.0.1/page.html", shadowOf(webView).getLastLoadedUrl());
	}
}
