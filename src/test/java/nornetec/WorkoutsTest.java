/*
 * Checks workouts in the gymlogs MIDlet through the Phone helper: saving, listing newest first,
 * reading, editing, deleting one and deleting all after a confirmation. Each workout is stored as
 * w_ plus a name made from the day's date and weekday, so only one can be saved per day. Tests
 * that need an older workout seed its store and restart, so the list and the main-menu count are
 * built from stores.
 */
package nornetec;

import javax.microedition.lcdui.List;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Workouts: new, the list, read, edit, delete one and delete all.
 */
public class WorkoutsTest {

    @Test
    public void aWorkoutIsSavedReadEditedAndDeleted() throws Exception {
        Phone phone = Phone.start();
        gymlogs app = phone.app;
        phone.choose("Workouts(0)");
        phone.choose("<New Workout>");
        phone.await("New Workout");
        app.getTxtWorkout().setString("Squats 3x10");
        phone.press(app.getOkCommand7(), app.getAddw());
        assertEquals("Workout Saved", phone.alert());
        String[] rows = Phone.rows((List) phone.await("Workouts"));
        // Three rows: "<New Workout>", the new workout and "<Delete All>".
        assertEquals(3, rows.length);
        String name = rows[1];
        // The name is an eight-digit date, an underscore and a weekday.
        assertTrue(name, name.matches("\\d{8}_[A-Z][a-z]+day"));
        // Opening the store without create throws if it is missing, so this proves the store is
        // named w_ plus the row.
        RecordStore.openRecordStore("w_" + name, false).closeRecordStore();

        phone.choose(name);
        phone.await("Read: " + name);
        // The read label starts with a newline before the workout text.
        assertEquals("\nSquats 3x10", app.getLblWorkout().getText());
        // On the read form this command opens the edit form under the same name.
        phone.press(app.getOkCommand6(), app.getReadw());
        phone.await("Edit: " + name);
        assertEquals("Squats 3x10", app.getTxtWorkout().getString());
        app.getTxtWorkout().setString("Squats 5x5");
        // Saving an edit of the same day's workout is accepted, not refused as a duplicate.
        phone.press(app.getOkCommand7(), app.getAddw());
        assertEquals("Workout Saved", phone.alert());
        phone.choose(name);
        assertEquals("\nSquats 5x5", app.getLblWorkout().getText());

        // On the read form this command deletes the workout.
        phone.press(app.getOkCommand10(), app.getReadw());
        assertEquals("Deleted", phone.alert());
        assertArrayEquals(new String[]{"<New Workout>", "<Delete All>"}, Phone.rows((List) phone.await("Workouts")));
        phone.press(app.getBackCommand(), app.getList1());
        assertEquals("Workouts(0)", ((List) phone.await("Main Menu")).getString(0));
    }

    @Test
    public void anEmptyWorkoutAndASecondOneThatDayAreRefused() throws Exception {
        Phone phone = Phone.start();
        gymlogs app = phone.app;
        phone.choose("Workouts");
        phone.choose("<New Workout>");
        phone.press(app.getOkCommand7(), app.getAddw());
        // An empty workout text is refused, and the form stays open.
        assertEquals("Please enter your workout.", phone.alert());
        phone.await("New Workout");
        app.getTxtWorkout().setString("Run");
        phone.press(app.getOkCommand7(), app.getAddw());
        assertEquals("Workout Saved", phone.alert());
        phone.choose("<New Workout>");
        app.getTxtWorkout().setString("Swim");
        phone.press(app.getOkCommand7(), app.getAddw());
        // A second workout on the same day is refused; reading the row below shows the first text,
        // "Run", was kept.
        assertEquals("Workout already exists.", phone.alert());
        phone.await("New Workout");
        phone.press(app.getBackCommand7(), app.getAddw());
        phone.choose(((List) phone.await("Workouts")).getString(1));
        assertEquals("\nRun", app.getLblWorkout().getText());
    }

    @Test
    public void theListIsNewestFirstAndDeleteAllAsksFirst() throws Exception {
        Phone phone = Phone.start();
        // The seeded workout's date is older than any day the test runs on.
        Phone.store("w_20200101_Wednesday", "Rows");
        phone = phone.restart();
        gymlogs app = phone.app;
        assertEquals("Workouts(1)", ((List) phone.current()).getString(0));
        phone.choose("Workouts");
        phone.choose("<New Workout>");
        app.getTxtWorkout().setString("Dips");
        phone.press(app.getOkCommand7(), app.getAddw());
        phone.alert();
        String[] rows = Phone.rows(app.getList1());
        assertEquals(4, rows.length);
        // The new workout takes row 1 and the seeded one row 2, so the list is newest first.
        assertEquals("20200101_Wednesday", rows[2]);
        phone.press(app.getBackCommand(), app.getList1());
        assertEquals("Workouts(2)", ((List) phone.await("Main Menu")).getString(0));

        phone.choose("Workouts");
        phone.choose("<Delete All>");
        phone.await("Confirm Delete");
        phone.press(app.getDeleteCancel(), app.getDeleteAlert());
        phone.await("Workouts");
        // Cancelling keeps all four rows.
        assertEquals(4, app.getList1().size());
        phone.choose("<Delete All>");
        phone.press(app.getDeleteOk(), app.getDeleteAlert());
        assertEquals("Deleted", phone.alert());
        assertArrayEquals(new String[]{"<New Workout>", "<Delete All>"}, Phone.rows((List) phone.await("Workouts")));
        // Delete All removes every workout store and keeps gym_settings.
        assertArrayEquals(new String[]{"gym_settings"}, RecordStore.listRecordStores());
        phone.press(app.getBackCommand(), app.getList1());
        assertEquals("Workouts(0)", ((List) phone.await("Main Menu")).getString(0));
    }
}
