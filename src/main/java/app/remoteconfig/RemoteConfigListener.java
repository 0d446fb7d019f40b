package app.remoteconfig;

import static f.a.a_2.d;

import android.content.Context;
import android.util.Log;

import b.b.a.b.n.d_2;
import b.b.a.b.n.i;
import b.b.b.w.q.f_2;
import b.b.b.w.q.m;

import com.nortetia.unigeemf.database.AppDatabase;

import org.json.JSONException;

/**
 * Listener class for firebase remote config fetching.
 */
public class RemoteConfigListener implements d_2<Boolean> {

    public final RemoteConfigInitializer owner;
    public final Context context;

    /**
     * Constructor for the class that sets the listener parent.
     *
     * @param owner   Initializer that holds the remote config.
     * @param context Context for the app database.
     */
    public RemoteConfigListener(final RemoteConfigInitializer owner, final Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void a(i<Boolean> task) {
        // When task.m() is false, nothing is read and no proposition is deleted.
        if (task.m()) {
            d.e("Successfully fetched data from firebase remote config server.", new Object[0]);

            // Read the boolean flag from the activated configs, falling back to the defaults.
            m handler = this.owner.config.h;
            String activeValue = null;
            f_2 activeConfigs = m.b(handler.c);
            if (activeConfigs != null) {
                try {
                    // A missing key throws JSONException and is treated as no value, so the
                    // defaults are tried next.
                    activeValue = activeConfigs.b.getString("stop_notification");
                } catch (JSONException ignored) {
                    activeValue = null;
                }
            }
            boolean deleteAll;
            // Only a value matching m.e deletes, and one matching m.f keeps the propositions. Any
            // other active value falls through to the defaults.
            if (activeValue != null && m.e.matcher(activeValue).matches()) {
                handler.a("stop_notification", m.b(handler.c));
                deleteAll = true;
            } else if (activeValue != null && m.f.matcher(activeValue).matches()) {
                handler.a("stop_notification", m.b(handler.c));
                deleteAll = false;
            } else {
                String defaultValue = null;
                f_2 defaultConfigs = m.b(handler.d);
                if (defaultConfigs != null) {
                    try {
                        defaultValue = defaultConfigs.b.getString("stop_notification");
                    } catch (JSONException ignored) {
                    }
                }
                // The defaults decide only when the active value is absent or matches neither
                // pattern.
                if (defaultValue != null && m.e.matcher(defaultValue).matches()) {
                    deleteAll = true;
                } else {
                    // The warning is written when the default is also absent or unmatched. The
                    // flag then counts as false.
                    if (defaultValue == null || !m.f.matcher(defaultValue).matches()) {
                        Log.w("FirebaseRemoteConfig",
                                String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean",
                                        "stop_notification"));
                    }
                    deleteAll = false;
                }
            }

            if (deleteAll) {
                d.e("Notification activated. Removing all propositions.", new Object[0]);
                // Removes every proposition, and does so on each fetch that yields true.
                AppDatabase.getInstance(this.context)
                        .getPropositionDao().deleteAll();
            }
        } else {
            d.e("Failed to fetch data from firebase remote config server.", new Object[0]);
        }
    }
}
