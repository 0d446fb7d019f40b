/*
 * Downloads a proposition text from the server when none is stored locally. If the propositions
 * table already has a row, it returns without making a request. Otherwise it sends a GET to the
 * proposition endpoint and, on a 200 reply, reads the body line by line. A body that trims to
 * "+++" deletes all stored propositions, and any other non-empty body is stored as a new row.
 * Errors are logged and leave the table as it was.
 */
package com.nortetia.unigeemf.service;

import androidx.core.app.JobIntentService;

import android.content.Intent;

import com.nortetia.unigeemf.database.AppDatabase;
import com.nortetia.unigeemf.database.Proposition;

import timber.log.Timber;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class PropositionFetchService extends JobIntentService {
    public static final int JOB_ID = 0;

    @Override
    public void onHandleWork(Intent intent) {
        Timber.i("Start fetching proposition from server.");

        AppDatabase db = AppDatabase.getInstance(this);

        // A null result is taken to mean no proposition is stored. Any stored proposition, however
        // old, stops the fetch.
        Proposition prop = db.getPropositionDao().findByHighestId();

        if (prop != null) {
            Timber.i("End fetching proposition from server. All good. We already have a proposition.");
            return;
        }

        HttpURLConnection connection = null;
        BufferedReader in = null;

        String response = null;

        try {
            // fetch from server
            try {
                URL url = new URL("http://server.example/api/NoiseService_1/emf/proposition");
                connection = (HttpURLConnection) url.openConnection();
                connection.setReadTimeout(15000);
                connection.setConnectTimeout(15000);
                connection.setRequestMethod("GET");

                int respCode = connection.getResponseCode();
                // Any status other than 200 leaves response null, so nothing is stored or deleted.
                if (respCode == HttpURLConnection.HTTP_OK) {
                    //read server response
                    in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuilder builder = new StringBuilder();
                    String output;
                    while ((output = in.readLine()) != null) {
                        // keep the line breaks of a proposition spanning several lines
                        if (builder.length() > 0) {
                            builder.append('\n');
                        }
                        builder.append(output);
                    }
                    // For example, a body of "a\nb\n" is read as the lines "a" and "b" and becomes
                    // "a\nb", losing the trailing line break. An empty 200 body gives "", which
                    // the length check below ignores.
                    response = builder.toString();
                }
            } catch (Exception e) {
                Timber.e(e, "Error while fetching prop from server");
            } finally {
                try {
                    if (null != in)
                        in.close();
                } catch (Exception e) {
                    Timber.e(e, "Error while fetching prop from server");
                }
                if (null != connection)
                    connection.disconnect();
            }

            // "+++" removes the stored propositions, anything else is stored as a new one
            if (response != null && response.length() > 0) {
                // Trimming means "+++" followed by spaces or a newline still counts as the delete
                // command.
                if ("+++".equalsIgnoreCase(response.trim())) {
                    Timber.i("Removing propositions. [response=%s]", response);
                    db.getPropositionDao().deleteAll();
                } else {
                    Timber.i("Saving proposition %s", response);
                    Proposition proposition = new Proposition();
                    // The untrimmed text is stored, so leading and trailing spaces are kept.
                    proposition.setProposition(response);
                    db.getPropositionDao().insert(proposition);
                }
            }
        } catch (Exception e) {
            // This catches database errors thrown by deleteAll or insert.
            Timber.e(e, e.getLocalizedMessage());
        }

        Timber.i("End fetching proposition from server.");
    }
}
