// Stand-in for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfig. There is no Firebase
// server here: fetchAndActivate reads JSON {"entries": {"key": "value", ...}} from the URL in the system
// property firebase.remoteconfig.url (a file: or loopback http: URL) on a background thread and activates
// its entries; without the property the fetch fails, like an offline device. Defaults come from an XML
// resource (<defaultsMap><entry><key/><value/></entry>...</defaultsMap>). getBoolean reads the activated
// value first, then the default, with the library's true/false spellings.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final String URL_PROPERTY = "firebase.remoteconfig.url";
    private static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final String TAG = "FirebaseRemoteConfig";
    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private Map<String, String> lastFetched;
    private long lastFetchMillis;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed = new HashMap<>();
        Context context = app.getApplicationContext();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlResourceParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlResourceParser.TEXT && "value".equals(tag)) {
                    value = parser.getText().trim();
                } else if (event == XmlResourceParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        parsed.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Encountered an error while parsing the defaults XML file.", e);
            // A parse error fails the task and keeps none of the entries read so far, while the
            // library logs the error and still uses what it parsed.
            return Tasks.forException(e);
        }
        synchronized (this) {
            // Entries are merged into any earlier defaults here, while the library's
            // setDefaultsAsync replaces the whole set of defaults.
            defaults.putAll(parsed);
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        final TaskCompletionSource<Boolean> task = new TaskCompletionSource<>();
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> fetched = fetch();
                    boolean changed;
                    synchronized (FirebaseRemoteConfig.this) {
                        changed = !fetched.equals(activated);
                        activated.clear();
                        activated.putAll(fetched);
                    }
                    task.setResult(changed);
                } catch (Exception e) {
                    Log.w(TAG, "Fetch failed: " + e);
                    task.setException(e);
                }
            }
        }, "FirebaseRemoteConfig-fetch");
        worker.setDaemon(true);
        worker.start();
        return task.getTask();
    }

    private Map<String, String> fetch() throws Exception {
        synchronized (this) {
            long interval = settings.getMinimumFetchIntervalInSeconds() * 1000L;
            if (lastFetched != null && System.currentTimeMillis() - lastFetchMillis < interval) {
                return lastFetched;
            }
        }
        String url = System.getProperty(URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            throw new IOException("No remote config server: system property " + URL_PROPERTY + " is not set");
        }
        URLConnection connection = new URL(url).openConnection();
        // The timeouts are fixed at 15 s here, while the library takes its fetch timeout from its
        // settings, 60 s by default.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        JSONObject entries = new JSONObject(body.toString("UTF-8")).optJSONObject("entries");
        Map<String, String> fetched = new HashMap<>();
        if (entries != null) {
            for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, entries.getString(key));
            }
        }
        synchronized (this) {
            lastFetched = fetched;
            lastFetchMillis = System.currentTimeMillis();
        }
        return fetched;
    }

    public synchronized boolean getBoolean(String key) {
        String value = activated.get(key);
        if (value != null) {
            if (TRUE_REGEX.matcher(value).matches()) {
                return true;
            }
            if (FALSE_REGEX.matcher(value).matches()) {
                return false;
            }
        }
        value = defaults.get(key);
        if (value != null) {
            if (TRUE_REGEX.matcher(value).matches()) {
                return true;
            }
            if (FALSE_REGEX.matcher(value).matches()) {
                return false;
            }
        }
        Log.w(TAG, String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", key));
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }
}
