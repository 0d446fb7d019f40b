package com.nortetia.unigeemf;

import a.l.a.j;
import a.l.a.k;
import a.l.a.r;

import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import b.b.a.b.e.m.m;
import b.b.a.b.j.c_2;
import b.b.a.b.j.h;
import b.b.a.b.j.i;

import com.google.android.gms.maps.SupportMapFragment;

import java.util.Locale;

public class MapActivity extends MainActivity implements c_2, b.b.a.b.j.a_2.a_3 {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // A failed layout inflation is reported and logged, not rethrown. The views are then
        // missing, so the web view lookup returns null and onCreate stops early.
        try{
            setContentView(R.layout.activity_map);
        }catch (Exception e){
            b.b.a.c.a_2.c0(this, getString(R.string.map_google_issue));
            f.a.a_2.d.c(e, "Crash on MapActivity.setContentView");
        }

		final boolean apiVersion22 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;

		j fm = m();
		final SupportMapFragment mapFragment = (SupportMapFragment) fm.a(R.id.map);

		final WebView w = findViewById(R.id.webmapview);
		if(null == w){
			return;
		}
		// setMixedContentMode exists from API 21. Compatibility mode lets some http content load
		// inside https pages.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			WebSettings settings = w.getSettings();
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		// Without a map fragment the web view is neither shown nor loaded. Only initMap and
		// initCommonViews still run.
		if (null != mapFragment) {
			// hide the map fragment
			a.l.a.a_2 transaction = new a.l.a.a_2((k) fm);
			k fragmentManager = mapFragment.r;
			// Hiding a fragment that another manager owns is refused, in the same way
			// FragmentManager does it.
			if (fragmentManager != null && fragmentManager != transaction.q) {
				throw new IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment "
						+ mapFragment.toString() + " is already attached to a FragmentManager.");
			}
			transaction.c(new r.a_2(4, mapFragment));
			transaction.e();

			w.setVisibility(View.VISIBLE);


			// set translated url in webview
			String lang = "en";
			if(null != Locale.getDefault()){
				if(null != Locale.getDefault().getLanguage()){
					String language = Locale.getDefault().getLanguage();
					f.a.a_2.d.e("Current lang. [%s]", language);
					if(null != language && language.equalsIgnoreCase("fr")){
						lang = language;
					}
					if(null != language && language.equalsIgnoreCase("de")){
						lang = language;
					}
				}
			}

			final WebView webView = findViewById(R.id.webmapview);
			webView.getSettings().setJavaScriptEnabled(true);
			// Clearing the cache each time forces the map page to load from the network.
			webView.clearCache(true);
			webView.setInitialScale(200);
			// On API 22 and up, fr gets one map page and en or de another. Older devices get a
			// single link page with the lang parameter.
			if (apiVersion22){
				if("fr".equals(lang)){
					webView.loadUrl("http://measurements.example/e-smog-map?lang=" + lang);
				}else{
					webView.loadUrl("http://measurements.example/e-smog-zh-map?lang=" + lang);
				}
			}else{
				webView.loadUrl("http://measurements.example/maplink?lang=" +  lang);
			}

		}

		// initMap runs here and again in onResume, so on first start it is requested twice.
		initMap();

        initCommonViews();
	}

	@Override
	public void onResume() {
		super.onResume();

		initMap();
	}

	/**
	 * Both callers are lifecycle methods, so this runs on the main thread. A RemoteException is
	 * rethrown unchecked.
	 */
	public final void initMap() {
		j fm = m();
		final SupportMapFragment mapFragment = (SupportMapFragment) fm.a(R.id.map);

		if (mapFragment != null) {
			m.e("getMapAsync must be called on the main thread.");
			SupportMapFragment.b_2 fragmentDelegate = mapFragment.U;
			b.b.a.b.f.c_2 delegate = fragmentDelegate.a;
			if (delegate != null) {
				SupportMapFragment.a_2 mapDelegate = (SupportMapFragment.a_2) delegate;
				try {
					mapDelegate.b.t(new h(this));
				} catch (RemoteException e) {
					throw new b.b.a.b.j.f.a_2(e);
				}
			} else {
				// delegate not ready yet, keep the callback for later
				fragmentDelegate.h.add(this);
			}
		}
	}

	@Override
	public void j(b.b.a.b.j.a_2 googleMap) {
		try {
			googleMap.a.i(2);
		} catch (RemoteException e) {
			throw new b.b.a.b.j.f.a_2(e);
		}

		try {
			googleMap.a.X(new i(this));
		} catch (RemoteException e) {
			throw new b.b.a.b.j.f.a_2(e);
		}
	}
}
