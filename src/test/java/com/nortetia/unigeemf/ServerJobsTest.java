/*
 * Runs the app's real measurement upload, proposition fetch and token upload under Robolectric
 * against local HTTP listeners on ports 80 and 443, then checks the requests those listeners saw
 * and the rows left in AppDatabase. Every test starts and ends with a reset database, and tearDown
 * stops whichever of the three servers the test started. Background work only runs when the main
 * looper is idled, so each helper that enqueues work idles before the assertions read results. The
 * ports are fixed and only one listener can hold them, so every bind is preceded by a retry loop.
 */
package com.nortetia.unigeemf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.google.firebase.messaging.PlayServicesPush;
import com.nortetia.unigeemf.database.AppDatabase;
import com.nortetia.unigeemf.database.Proposition;
import com.nortetia.unigeemf.database.RecordAntenna;
import com.nortetia.unigeemf.database.RecordBluetooth;
import com.nortetia.unigeemf.database.RecordWifi;
import com.nortetia.unigeemf.dto.MeasurementDTO;
import com.nortetia.unigeemf.receiver.AlarmPropositionReceiver;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import app.util.AppUtils;
import noiseservice.NoiseServiceServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;

import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Measurement upload, proposition fetch and token upload against the NoiseService stand-in, and the server-answer rules. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    /**
     * Every asserted request path starts with this prefix: the health check, the measurement post
     * and the proposition fetch.
     */
    private static final String BASE = "/api/NoiseService_1/";

    private Application app;
    private AppDatabase db;
    /**
     * A test sets only the servers it starts; the others stay null, and tearDown stops only the
     * non-null ones.
     */
    private NoiseServiceServer server;
    private HttpServer fake;
    private HttpsServer fakeTls;

    @Before
    public void setUp() throws Exception {
        // The assertions assume an empty database: findAll().get(0) must be this test's only
        // measurement, and findByHighestId must start out null.
        FreshDatabase.reset();
        app = RuntimeEnvironment.getApplication();
        db = AppDatabase.getInstance(app);
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.stop();
        }
        if (fake != null) {
            // A delay of 0 stops the listener without waiting for open exchanges, so the next test
            // can bind port 80 or 443 at once.
            fake.stop(0);
        }
        if (fakeTls != null) {
            fakeTls.stop(0);
        }
        // The reset runs after the servers stop, so no late exchange can write into the next
        // test's database.
        FreshDatabase.reset();
    }

    @Test
    public void uploadSendsStoredMeasurementWithRecordsAndMarksItSent() throws Exception {
        server = startServer("Open the windows.");

        openSummary();

        // No emf/proposition GET appears here, yet a proposition is asserted at the end, so it
        // comes back with the upload's answer.
        assertEquals(List.of("GET " + BASE + "health", "POST " + BASE + "data/emf"), server.requests());
        List<Map<String, Object>> received = server.received();
        assertEquals(1, received.size());
        Map<String, Object> m = received.get(0);
        // The id is read through Number because the parsed JSON number's type is not fixed;
        // comparing longs avoids a mismatch between Integer and Long.
        assertEquals(((Number) m.get("id")).longValue(), db.getMeasurementDao().findAll().get(0).getId());
        assertEquals("wlan", ((Map<?, ?>) ((List<?>) m.get("recordWifiList")).get(0)).get("ssid"));
        assertEquals("aa:bb", ((Map<?, ?>) ((List<?>) m.get("recordBluetoothList")).get(0)).get("address"));
        // setDbm took the string "-80", so the JSON value is the string, not a number.
        assertEquals("-80", ((Map<?, ?>) ((List<?>) m.get("recordAntennaList")).get(0)).get("dbm"));
        assertTrue(db.getMeasurementDao().findAllBySent(false).isEmpty());
        assertEquals(1, db.getMeasurementDao().findAllBySent(true).size());
        assertEquals("Open the windows.", db.getPropositionDao().findByHighestId().getProposition());
    }

    @Test
    public void uploadWithNoServerOrAnEmptyAnswerLeavesRowsUnsent() throws Exception {
        // No server: the health check fails, the error is logged, nothing is sent.
        awaitPort80Free();
        // Port 80 was just found free, so the health request is refused and its ConnectException
        // text lands in an error log entry.
        openSummary();
        assertEquals(1, db.getMeasurementDao().findAllBySent(false).size());
        assertTrue(loggedError("java.net.ConnectException"));

        // A healthy server answering no ids: nothing is marked sent, no proposition stored.
        startFake(BASE + "data/emf", "{\"ids\":[]}");
        // The row from the first half is still unsent, so running the upload again posts it again.
        enqueueUpload();
        assertEquals(1, db.getMeasurementDao().findAllBySent(false).size());
        assertNull(db.getPropositionDao().findByHighestId());
        assertTrue(loggedError("Server response null or empty. End of transfer."));
    }

    @Test
    public void scheduledAlarmFetchesAndStoresProposition() throws Exception {
        server = startServer("Ventilate daily.");

        AppUtils.scheduleFetchPropositionAlarm(app);
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
        assertNotNull(alarm);
        // The fetch alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // Sending the alarm's PendingIntent stands in for the alarm firing; idle then runs what
        // the broadcast queued on the main looper.
        alarm.operation.send();
        idle();

        assertEquals(Collections.singletonList("GET " + BASE + "emf/proposition"), server.requests());
        assertEquals("Ventilate daily.", db.getPropositionDao().findByHighestId().getProposition());
    }

    @Test
    public void fetchStoresNothingOnNoContentAndIsSkippedWhileAPropositionIsStored() throws Exception {
        server = startServer(null);
        fetch(); // 204: nothing stored
        assertNull(db.getPropositionDao().findByHighestId());
        // The 204 answer still counts as one request, although nothing is stored.
        assertEquals(1, server.requests().size());

        Proposition stored = new Proposition();
        stored.setProposition("Keep me.");
        long id = db.getPropositionDao().insert(stored);
        // The only change from the first fetch is the stored row, so its presence is what
        // suppresses the request.
        fetch(); // a proposition is stored: no request
        assertEquals(1, server.requests().size());
        assertEquals(id, db.getPropositionDao().findByHighestId().getId());
    }

    @Test
    public void newTokenIsPostedOverHttps() throws Exception {
        server = startServer(null);

        PlayServicesPush.deliver(app, new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "tok-123"));
        // onNewToken runs on the service's worker thread and enqueues the upload for the main looper.
        for (int i = 0; i < 100 && server.tokens().isEmpty(); i++) {
            idle();
            Thread.sleep(100);
        }

        assertEquals(Collections.singletonList("\"tok-123\""), server.tokens());
    }

    // --- helpers ---

    /** Opens the summary with a scan's DTO, as MeasurementActivity does; it enqueues the persistence job (which enqueues the upload). */
    private void openSummary() {
        RecordWifi wifi = new RecordWifi();
        wifi.setSsid("wlan");
        wifi.setRssi("-60");
        RecordBluetooth ble = new RecordBluetooth();
        ble.setAddress("aa:bb");
        ble.setRssi("-70");
        RecordAntenna cell = new RecordAntenna();
        cell.setDbm("-80");
        // The lists go in the order bluetooth, wifi, antenna, matching the records built above.
        MeasurementDTO dto = MeasurementDTO.create(List.of(ble), List.of(wifi), List.of(cell), "46.2", "6.1");
        // setup() takes the activity through create, start and resume with the DTO under the
        // "data" extra.
        Robolectric.buildActivity(TransferActivity.class, new Intent(app, TransferActivity.class).putExtra("data", dto)).setup();
        idle();
    }

    private void enqueueUpload() {
        Class<? extends JobIntentService> upload = com.nortetia.unigeemf.service.MeasurementUploadService.class;
        // ShadowJobIntentService's enqueueWork never reads the job id.
        JobIntentService.enqueueWork(app, upload, 1001, new Intent(app, upload));
        idle();
    }

    private void fetch() {
        // This is the same explicit broadcast the alarm sends, without scheduling anything.
        app.sendBroadcast(new Intent(app, AlarmPropositionReceiver.class));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean loggedError(String text) {
        // Matching is by substring and error level only, so an exception class name inside a
        // longer message also matches.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type == Log.ERROR && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The stand-in on 80/443; a launcher run may still hold the ports briefly. */
    private static NoiseServiceServer startServer(String proposition) throws Exception {
        for (int attempt = 0; ; attempt++) {
            try {
                // A null proposition makes the server answer the fetch with 204, as the fetch test
                // shows.
                return NoiseServiceServer.start(80, 443, proposition);
            } catch (BindException e) {
                // Attempts 0 to 20 give 21 tries with 20 one-second sleeps, so the test waits
                // about 20 seconds before the BindException escapes.
                if (attempt == 20) {
                    throw e;
                }
                Thread.sleep(1000);
            }
        }
    }

    /** Servers on ports 80 and 443 (TLS) that are healthy and answer path with the given body. */
    private void startFake(String path, String body) throws Exception {
        // Only port 80 is polled; a busy 443 still fails the bind below.
        awaitPort80Free();
        fake = HttpServer.create(new InetSocketAddress(80), 0);
        fakeTls = HttpsServer.create(new InetSocketAddress(443), 0);
        // The TLS listener reuses NoiseServiceServer's SSLContext.
        fakeTls.setHttpsConfigurator(new HttpsConfigurator(NoiseServiceServer.sslContext()));
        for (HttpServer s : new HttpServer[]{fake, fakeTls}) {
            s.createContext("/", ex -> {
                // Only the exact request path is compared, with the query ignored, so the health
                // check and any other path get OK.
                byte[] bytes = (ex.getRequestURI().getPath().equals(path) ? body : "OK").getBytes(StandardCharsets.UTF_8);
                // The request body is drained before the answer so the exchange is complete when
                // it is closed.
                ex.getRequestBody().readAllBytes();
                // The length is the UTF-8 byte count, not the character count, so the client reads
                // exactly the bytes written.
                ex.sendResponseHeaders(200, bytes.length);
                ex.getResponseBody().write(bytes);
                ex.close();
            });
            s.start();
        }
    }

    /** Waits until nothing (e.g. a launcher run) listens on port 80. */
    private static void awaitPort80Free() throws Exception {
        for (int attempt = 0; ; attempt++) {
            // The bind succeeds only while nothing holds port 80; try-with-resources closes the
            // probe at once, releasing the port for the real bind.
            try (ServerSocket probe = new ServerSocket(80)) {
                return;
            } catch (BindException e) {
                if (attempt == 20) {
                    throw e;
                }
                Thread.sleep(1000);
            }
        }
    }
}
