/*
 * Posts a messaging token as a JSON body to a fixed HTTP endpoint.
 * MyFirebaseMessagingService.onNewToken enqueues this work under job id 1003, with the token in
 * the "token" extra. onHandleWork reads that extra and skips the upload when the token is null or
 * empty; otherwise it opens a POST connection, writes the token and reads the response code.
 * Failures are only logged and nothing here retries them, so a token that failed to upload is sent
 * again only if another job is enqueued.
 */
package com.nortetia.unigeemf.firebase;

import androidx.core.app.JobIntentService;

import android.content.Intent;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;

import timber.log.Timber;

import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * This service is used for uploading the message token to the api
 */
public class FirebaseUploadService extends JobIntentService {

    public static final int JOB_ID = 0;

    public FirebaseUploadService() {
        super();
    }

    @Override
    public void onHandleWork(Intent intent) {
        Timber.i("Start uploading token to server.");
        try {
            // Recover token
            String token = intent.getStringExtra("token");

            // Make sure we are up and running
            if (token != null && token.length() > 0) {
                HttpURLConnection urlConnection = null;
                try {
                    // Do the post
                    URL url = new URL("https://upload.example/api/NoiseService_1/emf/user");
                    urlConnection = (HttpURLConnection) url.openConnection();
                    // Each timeout is 15000 ms, so both connecting and reading give up after 15
                    // seconds.
                    urlConnection.setReadTimeout(15000);
                    urlConnection.setConnectTimeout(15000);
                    urlConnection.setDoOutput(true);

                    // Mark post
                    urlConnection.setRequestMethod("POST");
                    urlConnection.setRequestProperty("Content-Type", "application/json; utf-8");

                    // Construct request, skipping empty values when serializing
                    ObjectMapper mapper = new ObjectMapper();
                    mapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_EMPTY);
                    OutputStreamWriter streamWriter = new OutputStreamWriter(urlConnection.getOutputStream());
                    // A plain String is serialized as a JSON string literal, so a token abc goes
                    // out as "abc" with the quotes included.
                    streamWriter.write(mapper.writeValueAsString(token));
                    streamWriter.flush();

                    // Reading the response code makes the request actually complete; the value
                    // itself is discarded.
                    urlConnection.getResponseCode();

                } catch (Exception e) {
                    Timber.e(e, "Error while uploading token to server");
                } finally {
                    // The connection is released whether or not the post failed; it is null only
                    // when something threw before openConnection returned.
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            }

        } catch (Exception e) {
            // Catches failures outside the post itself, such as a null intent making
            // getStringExtra throw.
            Timber.e(e, "Error while uploading token to server");
        }

        Timber.i("End uploading token to server.");
    }
}
