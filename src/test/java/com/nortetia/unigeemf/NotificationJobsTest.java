/*
 * Tests the reminder side of the app under Robolectric: daily and snooze alarms aimed at
 * AlarmNotificationReceiver, the dismiss and snooze actions handled by NotifyService, the boot
 * broadcast, push messages handed to PlayServicesPush.deliver, and the remote switch fetched by
 * FirebaseConfigService. Tests seed propositions through the DAO, fire alarms by sending their
 * PendingIntents, and then poll in real time, because the receiver posts from a timer thread and
 * push and config work run off the main thread. The database singleton is reset before and after
 * each test, and the remote-config URL property is cleared afterwards.
 */
package com.nortetia.unigeemf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import app.util.AppUtils;

import com.google.firebase.messaging.PlayServicesPush;
import com.nortetia.unigeemf.database.AppDatabase;
import com.nortetia.unigeemf.database.Proposition;
import com.nortetia.unigeemf.database.PropositionDao;
import com.nortetia.unigeemf.firebase.FirebaseConfigService;
import com.nortetia.unigeemf.receiver.AlarmNotificationReceiver;
import com.nortetia.unigeemf.receiver.AlarmPropositionReceiver;
import com.nortetia.unigeemf.service.NotifyService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/**
 * The daily reminder, the notification's actions, the boot receiver, push
 * messages and the remote switch, each started as the manifest joins it.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    /**
     * The system property that gives the fetch its remote-config URL. remoteConfig points it at a
     * temp JSON file, and tearDown clears it so it never reaches another test.
     */
    private static final String URL_PROPERTY = "firebase.remoteconfig.url";
    /**
     * Prefix for NotifyService's action names; the trailing dot lets the action suffix be appended
     * directly.
     */
    private static final String PACKAGE = "com.nortetia.unigeemf.";

    private Application app;
    /**
     * DAO of the database opened in setUp; tearDown resets that same database.
     */
    private PropositionDao propositions;
    private AlarmManager alarms;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        FreshDatabase.reset();
        app = RuntimeEnvironment.getApplication();
        propositions = AppDatabase.getInstance(app).getPropositionDao();
        alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() throws Exception {
        // Cleared in tearDown as well, so a test that fails before clearing the property leaves no
        // URL behind.
        System.clearProperty(URL_PROPERTY);
        FreshDatabase.reset();
    }

    @Test
    public void dailyAlarmPostsLatestProposition() throws Exception {
        // Two propositions are stored; the notification must show the one stored last, "Tip".
        store("Older", "Open the window.");
        store("Tip", "Use the speaker.");

        Notification n = postDailyNotification();

        assertEquals("Tip", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Tip of the day: Use the speaker.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("com.nortetia.unigeemf", n.getChannelId());
        // Swiping it away and its snooze action go to NotifyService.
        assertServiceIntent(n.deleteIntent, PACKAGE + "ACTION_DISMISS");
        // Snooze is the only action button; dismissal travels through deleteIntent instead.
        assertEquals(1, n.actions.length);
        assertServiceIntent(n.actions[0].actionIntent, PACKAGE + "ACTION_SNOOZE");
    }

    @Test
    public void notificationActionsCancelAndReschedule() throws Exception {
        // Without a stored proposition NotifyService does nothing.
        handle(new Intent(app, NotifyService.class).setAction(PACKAGE + "ACTION_DISMISS"));
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());

        store("Tip", "Use the speaker.");
        Notification n = postDailyNotification();

        // Swiping the notification away: cancelled, daily alarm set again.
        clearAlarms();
        // sentService returns the intent the PendingIntent started, and handle runs that intent
        // through onHandleIntent.
        handle(sentService(n.deleteIntent));
        assertNull(shadowOf(notifications).getNotification(1));
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertDaily(shadowOf(alarms).getNextScheduledAlarm());

        // Snoozing: cancelled, daily alarm plus a SNOOZE alarm two hours on (at the full hour).
        notifications.notify(2, n);
        clearAlarms();
        // Taken before the snooze so that the alarm's trigger time can be measured against it.
        long before = System.currentTimeMillis();
        handle(sentService(n.actions[0].actionIntent));
        assertEquals(0, shadowOf(notifications).size());
        List<ScheduledAlarm> set = shadowOf(alarms).getScheduledAlarms();
        assertEquals(2, set.size());
        // The two alarms come in no fixed order, so the SNOOZE one is picked by its intent type
        // and the other must be the daily one.
        ScheduledAlarm snooze = "SNOOZE".equals(saved(set.get(0).operation).getType()) ? set.get(0) : set.get(1);
        assertDaily(set.get(0) == snooze ? set.get(1) : set.get(0));
        Intent snoozed = saved(snooze.operation);
        assertEquals(AlarmNotificationReceiver.class.getName(), snoozed.getComponent().getClassName());
        assertEquals("SNOOZE", snoozed.getType());
        // Two hours ahead, cut back to the full hour, lies between just over one hour and two
        // hours away; for example, at 10:40 the snooze lands at 12:00, 80 minutes on. The extra 60
        // s allows for time passing during the test.
        long wait = snooze.triggerAtTime - before;
        assertTrue("snooze in " + wait + " ms", wait > 60 * 60 * 1000L && wait <= 2 * 60 * 60 * 1000L + 60_000L);

        // The snoozed reminder's long text carries the proposition.
        Notification again = fire(snooze, 2);
        assertEquals("Reminder snoozed. Tip of the day: Use the speaker.",
                again.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
    }

    @Test
    public void bootSchedulesFetchAlarmAndDailyAlarmOnlyWithAProposition() {
        // The broadcast goes to whichever receiver the manifest registers for boot; idle runs that
        // receiver on the main looper.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        List<ScheduledAlarm> set = shadowOf(alarms).getScheduledAlarms();
        // With no proposition stored, only the fetch alarm is set.
        assertEquals(1, set.size());
        assertFetch(set.get(0));

        store("Tip", "Use the speaker.");
        // Cleared so that the alarms from the second boot are counted on their own.
        clearAlarms();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        set = shadowOf(alarms).getScheduledAlarms();
        assertEquals(2, set.size());
        // The scheduled alarms come in no fixed order, so the fetch alarm is found by its receiver
        // class.
        boolean fetchFirst = AlarmPropositionReceiver.class.getName()
                .equals(saved(set.get(0).operation).getComponent().getClassName());
        assertFetch(set.get(fetchFirst ? 0 : 1));
        assertDaily(set.get(fetchFirst ? 1 : 0));
    }

    @Test
    public void pushMessageStoresPropositionAndSetsNotificationAlarm() throws Exception {
        // Built in the shape of the messaging library's RECEIVE broadcast; its title and body
        // extras must come back as the stored proposition.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.notification.title", "Push tip")
                .putExtra("gcm.notification.body", "Keep the phone away from your head.");
        // Taken before delivery; the alarm must be due within a minute of this time.
        long before = System.currentTimeMillis();
        PlayServicesPush.deliver(app, message);

        // The service handles the message on its worker thread; the alarm is set last.
        for (int i = 0; i < 100 && shadowOf(alarms).peekNextScheduledAlarm() == null; i++) {
            Thread.sleep(100);
        }
        Proposition stored = propositions.findByHighestId();
        assertNotNull(stored);
        assertEquals("Push tip", stored.getTitle());
        assertEquals("Keep the phone away from your head.", stored.getProposition());
        ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertTrue(Math.abs(alarm.triggerAtTime - before) < 60_000L);
        Intent receiver = saved(alarm.operation);
        assertEquals(AlarmNotificationReceiver.class.getName(), receiver.getComponent().getClassName());
        assertEquals("SNOOZE", receiver.getType());
    }

    @Test
    public void remoteSwitchDeletesPropositionsOnlyWhenFetchedTrue() throws Exception {
        store("Tip", "Use the speaker.");

        // Each call writes a new temp file with the given stop_notification value and points the
        // URL property at it.
        remoteConfig("false");
        runConfigService();
        assertNotNull("kept on false", propositions.findByHighestId());

        remoteConfig("true");
        runConfigService();
        assertNull("deleted on true", propositions.findByHighestId());

        // A failed fetch (offline: no URL) keeps them, though the last activated value was true.
        store("Tip", "Use the speaker.");
        // With the property gone, the fetch has no URL and fails.
        System.clearProperty(URL_PROPERTY);
        runConfigService();
        assertNotNull("kept on a failed fetch", propositions.findByHighestId());
    }

    // --- helpers

    private void store(String title, String text) {
        // Inserts directly through the DAO, so the proposition exists before any alarm or service
        // runs.
        Proposition p = new Proposition();
        p.setTitle(title);
        p.setProposition(text);
        propositions.insert(p);
    }

    private void remoteConfig(String stop) throws Exception {
        // deleteOnExit removes the file only when the JVM exits, not when the test ends.
        File file = File.createTempFile("remoteconfig", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(),
                ("{\"entries\":{\"stop_notification\":\"" + stop + "\"}}").getBytes(StandardCharsets.UTF_8));
        // A file: URI, so the fetch reads the JSON from local disk.
        System.setProperty(URL_PROPERTY, file.toURI().toString());
    }

    /** Schedules the daily alarm as the app does, fires it, and waits for the notification (posted after 5 s). */
    private Notification postDailyNotification() throws Exception {
        // Schedules through the app's own AppUtils call, so the alarm checked is the one the app
        // would set; it is then fired without waiting for its time.
        AppUtils.scheduleDailyAlarm(app, app.getString(R.string.not_text), 8);
        // peekNextScheduledAlarm leaves the alarm in the schedule, whereas getNextScheduledAlarm
        // removes it.
        ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertDaily(alarm);
        return fire(alarm, 1);
    }

    /** Fires a notification alarm and waits for notification id (posted after 5 s). */
    private Notification fire(ScheduledAlarm alarm, int id) throws Exception {
        // send() delivers the saved broadcast intent; the idle then runs the receiver on the main
        // looper.
        alarm.operation.send();
        idle();
        // The receiver posts from a java.util.Timer thread 5 s later, in real time.
        Notification n = null;
        // Polls every 100 ms for up to 10 s, twice the receiver's 5 s delay.
        for (int i = 0; i < 100 && n == null; i++) {
            Thread.sleep(100);
            n = shadowOf(notifications).getNotification(id);
        }
        assertNotNull("notification " + id + " posted", n);
        return n;
    }

    private void runConfigService() throws Exception {
        // enqueueWork needs a job id, which must stay the same for every enqueue of this service
        // class; the work itself runs on the service's background thread.
        JobIntentService.enqueueWork(app, FirebaseConfigService.class, 1004, new Intent(app, FirebaseConfigService.class));
        idle();
        // The fetch runs on its own thread and posts the listener to the main looper when done.
        for (Thread t : new ArrayList<>(Thread.getAllStackTraces().keySet())) {
            if ("FirebaseRemoteConfig-fetch".equals(t.getName())) {
                t.join(10_000);
            }
        }
        idle();
    }

    /** Runs NotifyService's work for an intent it was started with. */
    private void handle(Intent intent) {
        // create() runs only onCreate; onHandleIntent is then called directly on the test thread,
        // so its effects are complete when handle returns.
        ServiceController<NotifyService> service = Robolectric.buildService(NotifyService.class, intent).create();
        service.get().onHandleIntent(intent);
        // destroy() ends the service, so each call to handle works on a new instance.
        service.destroy();
    }

    /** Sends a PendingIntent and returns the service intent that it started. */
    private Intent sentService(PendingIntent pendingIntent) throws Exception {
        pendingIntent.send();
        // The shadow records the started service instead of running it; the intent is handed to
        // handle by the caller.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(NotifyService.class.getName(), started.getComponent().getClassName());
        return started;
    }

    private void clearAlarms() {
        // Cancelling through AlarmManager removes each alarm from the shadow's list; the assertion
        // confirms the list is empty before the next step.
        for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            alarms.cancel(alarm.operation);
        }
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    private static Intent saved(PendingIntent pendingIntent) {
        return shadowOf(pendingIntent).getSavedIntent();
    }

    private static void assertServiceIntent(PendingIntent pendingIntent, String action) {
        // The action string doubles as the failure message if the PendingIntent is missing.
        assertNotNull(action, pendingIntent);
        // A notification action here must start NotifyService directly as a service, not through a
        // broadcast.
        assertTrue(shadowOf(pendingIntent).isServiceIntent());
        assertEquals(NotifyService.class.getName(), saved(pendingIntent).getComponent().getClassName());
        assertEquals(action, saved(pendingIntent).getAction());
    }

    private static void assertDaily(ScheduledAlarm alarm) {
        // The daily reminder alarm targets AlarmNotificationReceiver with intent type DAILY,
        // repeats every day and wakes the device; snooze alarms differ by their SNOOZE type.
        Intent intent = saved(alarm.operation);
        assertEquals(AlarmNotificationReceiver.class.getName(), intent.getComponent().getClassName());
        assertEquals("DAILY", intent.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
    }

    private static void assertFetch(ScheduledAlarm alarm) {
        // The fetch alarm is checked only for its receiver and its daily interval; its type and
        // trigger time are not checked.
        Intent intent = saved(alarm.operation);
        assertEquals(AlarmPropositionReceiver.class.getName(), intent.getComponent().getClassName());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
