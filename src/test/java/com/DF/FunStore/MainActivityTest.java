/*
 * Checks tab switching and the English page's tiles, rate panel and ad banner on a MainActivity
 * built through create, start and resume. JUnit makes a new instance per test, so each test gets
 * its own activity and vibrator shadow. Started intents are popped one at a time from the
 * activity's shadow.
 */
package com.DF.FunStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

/** Starts the app as its launcher does and runs the English page's jobs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	
	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	/**
	 * Records the last vibration length; 0 means nothing vibrated during this test.
	 */
	private final ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
	
	@Test
	public void startsOnEnglishPageAndSwitchesTabs() {
		TabLayout tabs = (TabLayout) activity.findViewById(R.id.tablayout1);
		assertNotNull(activity.findViewById(R.id.imageview16));
		tabs.getTabAt(1).select();
		shadowOf(Looper.getMainLooper()).idle();
		// After idling, the replace commit has removed the English page, so its tiles are gone.
		assertNull(activity.findViewById(R.id.imageview1));
		assertNotNull(activity.findViewById(R.id._fab));
		assertNotNull(activity.findViewById(R.id.listview1));
		tabs.getTabAt(0).select();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(activity.findViewById(R.id.imageview1));
	}
	
	@Test
	public void tilesVibrateAndOpenTheirOwnSite() {
		activity.findViewById(R.id.imageview1).performClick();
		// getNextStartedActivity removes the intent it returns, so the later call for the second
		// tile sees only that tile's intent.
		Intent first = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebloadActivity.class.getName(), first.getComponent().getClassName());
		assertEquals("https://en.prothomalo.com/", first.getStringExtra("link"));
		assertEquals(60, vibrator.getMilliseconds());
		// Starting WebloadActivity with the same intent checks that the link extra reaches the
		// WebView.
		WebloadActivity webload = Robolectric.buildActivity(WebloadActivity.class, first).setup().get();
		assertEquals("https://en.prothomalo.com/", shadowOf((WebView) webload.findViewById(R.id.webview1)).getLastLoadedUrl());
		activity.findViewById(R.id.imageview16).performClick();
		assertEquals("https://www.observerbd.com/", shadowOf(activity).getNextStartedActivity().getStringExtra("link"));
	}
	
	@Test
	public void ratePanelOpensStorePageWithoutVibrating() {
		activity.findViewById(R.id.linear_rate_app).performClick();
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.DF.FunStore"), rate.getData());
		assertEquals(0, vibrator.getMilliseconds());
	}
	
	@Test
	public void adBannerShowsPlaceholder() {
		// AdView sets this text in loadAd, so it shows once the page has requested an ad.
		assertEquals("Ad", ((TextView) activity.findViewById(R.id.adview1)).getText().toString());
	}
}
