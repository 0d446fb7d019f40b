package app.remoteconfig;

import timber.log.Timber;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.nortetia.unigeemf.database.AppDatabase;


/**
 * Listener class for firebase remote config fetching.
 */
public class RemoteConfigListener implements OnCompleteListener<Boolean> {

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
    public void onComplete(Task<Boolean> task) {
        // When task.isSuccessful() is false, nothing is read and no proposition is deleted.
        if (task.isSuccessful()) {
            Timber.i("Successfully fetched data from firebase remote config server.");

            // Read the boolean flag from the activated configs, falling back to the defaults.
            boolean deleteAll = this.owner.config.getBoolean("stop_notification");

            if (deleteAll) {
                Timber.i("Notification activated. Removing all propositions.");
                // Removes every proposition, and does so on each fetch that yields true.
                AppDatabase.getInstance(this.context)
                        .getPropositionDao().deleteAll();
            }
        } else {
            Timber.i("Failed to fetch data from firebase remote config server.");
        }
    }
}
