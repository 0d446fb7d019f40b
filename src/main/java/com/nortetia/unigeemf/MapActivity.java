/*
 * Shows the map screen. When the layout holds the Google map fragment, that fragment is hidden and
 * a web view loads a map page chosen by Android version and device language. The native map is
 * still prepared through initMap in onCreate and again on every onResume, and onMapReady switches
 * it to satellite imagery.
 */
package com.nortetia.unigeemf;

import androidx.fragment.app.FragmentManager;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.util.AppUtils;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import java.util.Locale;

import timber.log.Timber;

public class MapActivity extends MainActivity implements OnMapReadyCallback, GoogleMap.OnMapLoadedCallback {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Inflation errors are caught, so the user sees a toast instead of a crash.
        try{
            setContentView(R.layout.activity_map);
        }catch (Exception e){
            AppUtils.showToast(this, getString(R.string.map_google_issue));
            Timber.e(e, "Crash on MapActivity.setContentView");
        }

		final boolean apiVersion22 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;

		FragmentManager fm = getSupportFragmentManager();
		final SupportMapFragment mapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map);

		final WebView webView = findViewById(R.id.webmapview);
		// Whenever no web view is found, onCreate stops here, before initMap and initCommonViews.
		if(null == webView){
			return;
		}
		// setMixedContentMode exists from API 21. Never-allow mode blocks all http content
		// inside https pages.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			WebSettings settings = webView.getSettings();
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}

		if (null != mapFragment) {
			// hide the map fragment
			fm.beginTransaction().hide(mapFragment).commit();

			webView.setVisibility(View.VISIBLE);


			// set translated url in webview
			String lang = "en";
			// The language is kept only for "fr" or "de", and every other language falls back to
			// "en".
			if(null != Locale.getDefault()){
				if(null != Locale.getDefault().getLanguage()){
					String language = Locale.getDefault().getLanguage();
					Timber.i("Current lang. [%s]", language);
					if(null != language && language.equalsIgnoreCase("fr")){
						lang = language;
					}
					if(null != language && language.equalsIgnoreCase("de")){
						lang = language;
					}
				}
			}

			webView.getSettings().setJavaScriptEnabled(true);
			// Passing true also clears cached disk files, so each visit fetches the page again.
			webView.clearCache(true);
			// The page starts zoomed to 200 percent.
			webView.setInitialScale(200);
			// On API 22 and later, "fr" loads the first page and "en" or "de" the second, so a
			// German device gets the second page with lang=de. Older versions load the maplink
			// page for every language.
			if (apiVersion22){
				if("fr".equals(lang)){
					webView.loadUrl("https://measurements.example/e-smog-map?lang=" + lang);
				}else{
					webView.loadUrl("https://measurements.example/e-smog-zh-map?lang=" + lang);
				}
			}else{
				webView.loadUrl("https://measurements.example/maplink?lang=" +  lang);
			}

		}

		initMap();

        initCommonViews();
	}

	@Override
	public void onResume() {
		super.onResume();

		initMap();
	}

	/**
	 * Both callers are lifecycle methods, so this runs on the main thread.
	 */
	public final void initMap() {
		FragmentManager fm = getSupportFragmentManager();
		final SupportMapFragment mapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map);

		if (mapFragment != null) {
			mapFragment.getMapAsync(this);
		}
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		// Runs every time the map is delivered, and onResume requests it again each time the
		// screen comes back.
		googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);

		googleMap.setOnMapLoadedCallback(this);
	}

	@Override
	public void onMapLoaded() {
	}
}
