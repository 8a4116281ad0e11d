package com.DF.FunStore;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the page whose address the starting intent carries under "link".
 */
public class WebloadActivity extends AppCompatActivity {
	
	private WebView webview1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.webload);
		webview1 = (WebView) findViewById(R.id.webview1);
		// Keeps the site's own redirects and links inside this WebView.
		webview1.setWebViewClient(new WebViewClient());
		// The address comes only from the "link" extra, which both the tiles and the saved rows
		// set before starting this.
		webview1.loadUrl(getIntent().getStringExtra("link"));
	}
}
