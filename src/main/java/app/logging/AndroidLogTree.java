package app.logging;

import android.util.Log;

import timber.log.Timber;

/**
 *  Utility class to extend the default logging behavior to print logs to caller output.
 *
 */
public class AndroidLogTree extends Timber.Tree {

    /**
     * Messages of this length or longer are split.
     */
    private static final int MAX_LOG_LENGTH = 4000;

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        // Only WARN, ERROR and ASSERT pass isLoggable, so lower priorities never print.
        if (!this.isLoggable(tag, priority)) {
            return;
        }
        // A null message throws here and is dropped silently, as is any log call that fails.
        try {
            if (message.length() < MAX_LOG_LENGTH) {
                // ASSERT goes through Log.wtf, and all other priorities through Log.println.
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, message);
                } else {
                    Log.println(priority, tag, message);
                }
                return;
            }

            // Split message into chunks if longer than max log length.
            for (int i = 0, length = message.length(); i < length; i++) {
                int newline = message.indexOf('\n', i);
                newline = newline != -1 ? newline : length;
                do {
                    int end = Math.min(newline, i + MAX_LOG_LENGTH);
                    String part = message.substring(i, end);
                    if (priority == Log.ASSERT) {
                        Log.wtf(tag, part);
                    } else {
                        Log.println(priority, tag, part);
                    }
                    i = end;
                } while (i < newline);
            }
        } catch (Exception ignored) {
            // Log call failed - ignore.
        }
    }

    @Override
    public boolean isLoggable(String tag, int priority) {
        /* No logging for debug, verbose and info flags */
        return !(priority == Log.DEBUG || priority == Log.VERBOSE || priority == Log.INFO);
    }

}
