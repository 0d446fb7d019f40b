package app.remoteconfig;

import static f.a.a_2.d;

import android.content.Context;

import b.b.a.b.c.a_2;
import b.b.b.c_2;
import b.b.b.i;
import b.b.b.w.e_2;
import b.b.b.w.g;
import b.b.b.w.l;
import b.b.b.w.o;

import com.nortetia.unigeemf.R;

/**
 * Class that holds the Firebase remote config.
 */
public class RemoteConfigInitializer {

    public g config;

    /**
     * Create the Firebase remote config once and apply its settings and defaults.
     */
    public void initRemoteConfig(final Context ctx) {
        // The lock and the null check make creation happen once per initializer. Later calls do
        // nothing.
        synchronized (this) {
            try {
                if (this.config == null) {
                    // The default app is created from ctx only when none exists yet.
                    if (c_2.b().isEmpty()) {
                        c_2.f(ctx, i.a(ctx));
                    }
                    final c_2 instance = c_2.c();
                    instance.a();
                    this.config = instance.d.a(o.class).c();
                    l.b_2 settingsBuilder = new l.b_2();
                    settingsBuilder.a(0L);
                    l firebaseRemoteConfigSettings = new l(settingsBuilder, null);
                    a_2.c(this.config.c, new e_2(this.config, firebaseRemoteConfigSettings));
                    this.config.b(R.xml.remote_config_defaults);
                }
            } catch (final Exception e) {
                d.c(e, "Could not create firebase remote config.", new Object[0]);
            }
        }
    }
}
