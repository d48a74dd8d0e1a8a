/*
 * Drives the gymlogs MIDlet through the Phone helper to check exercise guides: creating one,
 * attaching a picture from the emulated file system, reading, editing, moving, deleting, and
 * adding its sets to a workout. Each test begins with Phone.start, which empties the stores and
 * files, or seeds stores with Phone.store and then calls restart so the MIDlet counts them as it
 * starts. Screens are reached by choosing list rows by prefix, pressing commands and waiting on
 * titles, so each step relies on the screen the step before left showing. Exercise stores are
 * named e_<group>_<name> and are checked directly through RecordStore.
 */
package nornetec;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.List;
import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.netbeans.microedition.lcdui.pda.FileBrowser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * Exercise guides, and exercise sets added to a workout.
 */
public class ExercisesTest {

    /** Opens the form of a new exercise from the main menu and fills it in. */
    private static void newExercise(Phone phone, String name, int group) throws Exception {
        // Phone.choose matches by prefix, so this picks the main-menu row whatever count follows
        // it, such as "Exercises(3)".
        phone.choose("Exercises");
        phone.choose("<New Exercise>");
        // Confirms the select command led to the form before its fields are written.
        phone.await("New Exercise");
        phone.app.getExerName().setString(name);
        // group is an index into the main-muscle choice, not the store's group number: index 2
        // saves as e_1_ and lists as Biceps, and index 5 saves as e_4_ and lists as Forearms.
        // Index 0 with an empty name draws the "select Main Muscle" message.
        phone.app.getAddMainMuscleWorked().setSelectedIndex(group, true);
    }

    /**
     * The group row is matched by prefix too, so "Biceps" and "Biceps(1)" pick the same row.
     */
    private static String[] exercisesOf(Phone phone, String group) throws Exception {
        phone.choose(group);
        return Phone.rows((List) phone.current());
    }

    /**
     * Saves "Curl", reopens it for editing from its group and saves it as "Reverse Curl", leaving
     * that last alert unread so the caller can check which message it shows. groupLabel must match
     * the group row as it reads after the first save.
     */
    private static void saveCurlAndRenameIt(Phone phone, int group, String groupLabel) throws Exception {
        gymlogs app = phone.app;
        newExercise(phone, "Curl", group);
        phone.press(app.getSaveExer(), app.getAdde());
        // alert() waits until the alert times out, so the list behind it is shown before a group
        // is chosen.
        phone.alert();
        exercisesOf(phone, groupLabel);
        phone.choose("Curl");
        // On the read form this command opens the edit form, as the other test shows by awaiting
        // "Edit: Curl" after it.
        phone.press(app.getOkCommand12(), app.getReade());
        app.getExerName().setString("Reverse Curl");
        phone.press(app.getSaveExer(), app.getAdde());
    }

    @Test
    public void anExerciseGuideIsSavedWithItsPicturesReadEditedAndDeleted() throws Exception {
        Phone phone = Phone.start();
        gymlogs app = phone.app;
        // Writes a 7x5 JPEG into root c of the emulated file system so the file browser lists it;
        // the width 7 is what identifies this picture on the forms later.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(Phone.home, ".microemulator/filesystem/c/curl.jpg"));
        newExercise(phone, "Curl", 2);
        app.getAddOtherMusclesWorked().setString("Forearms");
        app.getExerNote().setString("Slow");
        phone.press(app.getBrowseEComm(), app.getBrowseEnd());
        phone.await("Image Lookup");
        // The browser shows the root first, then its files.
        phone.choose("c/");
        phone.choose("curl.jpg");
        phone.await("New Exercise");
        // The chosen picture is already loaded into the form's image item when the form comes
        // back.
        assertEquals(7, app.getWorkoutImg1().getImage().getWidth());
        phone.press(app.getSaveExer(), app.getAdde());
        assertEquals("Exercise Saved", phone.alert());
        // Row 2 of the group list is Biceps; its count has gone from 0 to 1.
        assertEquals("Biceps(1)", ((List) phone.await("Exercises")).getString(2));

        assertArrayEquals(new String[]{"Curl"}, exercisesOf(phone, "Biceps"));
        phone.choose("Curl");
        // Phone.text joins each string item's label and text, one per line, so this checks both
        // the labels and the values in form order.
        assertEquals("Exercise:\nCurl\nMain:Biceps\nOthers:Forearms\nNote:Slow\n", Phone.text(app.getReade()));
        assertEquals(7, app.getReadImage1().getImage().getWidth());
        // The second image item, which was given no picture, shows the same Image object as
        // getImage3.
        assertSame(app.getImage3(), app.getReadImage().getImage());
        phone.press(app.getOkCommand12(), app.getReade());
        phone.await("Edit: Curl");
        assertEquals(7, app.getWorkoutImg1().getImage().getWidth());
        app.getExerNote().setString("Slower");
        phone.press(app.getSaveExer(), app.getAdde());
        assertEquals("Exercise Saved", phone.alert());
        // An edit keeps the group count at 1.
        exercisesOf(phone, "Biceps(1)");
        phone.choose("Curl");
        assertEquals("Slower", app.getReadNote().getText());

        // On the read form this command deletes the exercise.
        phone.press(app.getOkCommand13(), app.getReade());
        assertEquals("Deleted", phone.alert());
        assertEquals("Biceps(0)", ((List) phone.await("Exercises")).getString(2));
        phone.press(app.getBackCommand(), app.getExercises());
        // Back at the main menu, the Exercises row reflects the deletion.
        assertEquals("Exercises(0)", ((List) phone.await("Main Menu")).getString(2));

        // A second exercise saved without browsing shows getImage3 in its first image item, so the
        // deleted Curl's picture does not carry over.
        newExercise(phone, "Hammer", 2);
        phone.press(app.getSaveExer(), app.getAdde());
        phone.alert();
        exercisesOf(phone, "Biceps(1)");
        phone.choose("Hammer");
        assertSame(app.getImage3(), app.getReadImage1().getImage());
    }

    @Test
    public void setsOfAnExerciseAreAddedToTheWorkout() throws Exception {
        Phone phone = Phone.start();
        gymlogs app = phone.app;
        phone.choose("Workouts");
        phone.choose("<New Workout>");
        // With no exercises stored, browsing from the new-workout form shows an alert and returns
        // to the form.
        phone.press(app.getAddWorkoutBrowseOk(), app.getAddWorkoutBrowse());
        assertEquals("No exercises available", phone.alert());
        phone.await("New Workout");
        phone.press(app.getBackCommand7(), app.getAddw());
        phone.press(app.getBackCommand(), app.getList1());
        newExercise(phone, "Curl", 2);
        phone.press(app.getSaveExer(), app.getAdde());
        phone.alert();
        // Backing out of the group list returns to the main menu, where Workouts can be chosen
        // again.
        phone.press(app.getBackCommand(), app.getExercises());

        phone.choose("Workouts");
        phone.choose("<New Workout>");
        phone.press(app.getAddWorkoutBrowseOk(), app.getAddWorkoutBrowse());
        assertArrayEquals(new String[]{"Curl"}, exercisesOf(phone, "Biceps(1)"));
        phone.choose("Curl");
        // The steps from here to "New Workout" check that each back or cancel returns to the
        // screen it came from: exercise to group, group to exercise list, exercise list to the
        // workout form.
        phone.await("Curl");
        phone.press(app.getBackCommand(), app.getViewAcceptExer());
        phone.await("Biceps(1)");
        phone.press(app.getExerListCancel(), app.getExerlist());
        phone.await("Exercises");
        phone.press(app.getBackCommand(), app.getExercises());
        phone.await("New Workout");
        phone.press(app.getAddWorkoutBrowseOk(), app.getAddWorkoutBrowse());
        exercisesOf(phone, "Biceps(1)");
        phone.choose("Curl");
        // The accept form shows the main muscle of the chosen exercise.
        assertEquals("Biceps", app.getStrMain().getText());
        app.getStrRep1Val().setString("10");
        app.getStrWt1Val().setString("25");
        // Set 2 gets reps but no weight, which the workout text shows as 0lbs.
        app.getStrRep2Val().setString("8");
        phone.press(app.getSelectExerOk(), app.getViewAcceptExer());
        phone.await("New Workout");
        // Accepting appends the exercise name and then one line per set to the workout text.
        assertEquals("Curl\nSet 1: 10reps-25lbs\nSet 2: 8reps-0lbs", app.getTxtWorkout().getString());
        phone.press(app.getOkCommand7(), app.getAddw());
        assertEquals("Workout Saved", phone.alert());
        // The saved workout's row is read from list1 rather than typed, since the app makes up its
        // name.
        phone.choose(app.getList1().getString(1));
        // The read label starts with a newline before the saved text.
        assertEquals("\nCurl\nSet 1: 10reps-25lbs\nSet 2: 8reps-0lbs", app.getLblWorkout().getText());
    }

    @Test
    public void aNameAndAMainMuscleAreRequiredAndNamesAreOneAGroup() throws Exception {
        Phone phone = Phone.start();
        gymlogs app = phone.app;
        newExercise(phone, "", 0);
        phone.press(app.getSaveExer(), app.getAdde());
        // An empty name and index 0 produce both messages in one alert, one per line.
        assertEquals("Please enter exercise name.\nPlease select Main Muscle Exercised.", phone.alert());
        phone.await("New Exercise");
        app.getExerName().setString("Crunch");
        app.getAddMainMuscleWorked().setSelectedIndex(1, true);
        phone.press(app.getSaveExer(), app.getAdde());
        phone.alert();
        // A successful save leaves the Exercises list shown, so "<New Exercise>" is chosen again
        // without going through the main menu.
        phone.choose("<New Exercise>");
        app.getExerName().setString("Crunch");
        app.getAddMainMuscleWorked().setSelectedIndex(1, true);
        phone.press(app.getSaveExer(), app.getAdde());
        // The same name in the same group is refused, and the form stays open.
        assertEquals("Exercise already exists.", phone.alert());
        phone.await("New Exercise");
    }

    @Test
    public void storesAreCountedInTheirGroupsAtStart() throws Exception {
        Phone phone = Phone.start();
        // Groups 10 to 13 have two-digit numbers; group g appears at row g + 1, so e_1_Curl shows
        // at row 2 as Biceps and e_10_Squat at row 11 as Quadriceps.
        Phone.store("e_10_Squat", "Squat");
        Phone.store("e_11_Press", "Press");
        Phone.store("e_12_Shrug", "Shrug");
        Phone.store("e_13_Dips", "Dips");
        Phone.store("e_1_Curl", "Curl");
        // The counts are worked out from the stores when the MIDlet starts, so a restart is needed
        // to see them.
        phone = phone.restart();
        assertEquals("Exercises(5)", ((List) phone.current()).getString(2));
        phone.choose("Exercises");
        String[] rows = Phone.rows((List) phone.current());
        assertEquals("Biceps(1)", rows[2]);
        // copyOfRange excludes its end, so this takes rows 11 to 14.
        assertArrayEquals(new String[]{"Quadriceps(1)", "Shoulders(1)", "Traps(1)", "Triceps(1)"},
                Arrays.copyOfRange(rows, 11, 15));
    }

    @Test
    public void removingAnExerciseKeepsTheOthersInOrder() throws Exception {
        Phone phone = Phone.start();
        for (String name : new String[]{"A", "B", "C"}) {
            // Group 6 lists as Lats, as the row "Lats(3)" below shows.
            Phone.store("e_6_" + name, name);
        }
        phone = phone.restart();
        gymlogs app = phone.app;
        phone.choose("Exercises");
        String[] rows = exercisesOf(phone, "Lats(3)");
        // Deletes the middle row, so the two left must keep their relative order.
        phone.choose(rows[1]);
        phone.press(app.getOkCommand13(), app.getReade());
        phone.alert();
        assertArrayEquals(new String[]{rows[0], rows[2]}, exercisesOf(phone, "Lats(2)"));
    }

    @Test
    public void aNewNameOrGroupMovesTheExercise() throws Exception {
        Phone phone = Phone.start();
        gymlogs app = phone.app;
        saveCurlAndRenameIt(phone, 2, "Biceps(1)");
        phone.alert();
        assertArrayEquals(new String[]{"Reverse Curl"}, exercisesOf(phone, "Biceps(1)"));
        // The rename replaced e_1_Curl rather than adding a store; gym_settings is always there
        // after start.
        assertArrayEquals(new String[]{"e_1_Reverse Curl", "gym_settings"}, sorted(RecordStore.listRecordStores()));

        phone.choose("Reverse Curl");
        phone.press(app.getOkCommand12(), app.getReade());
        // Index 5 moves the exercise to store group 4, Forearms, and drops the Biceps count to 0.
        app.getAddMainMuscleWorked().setSelectedIndex(5, true);
        phone.press(app.getSaveExer(), app.getAdde());
        phone.alert();
        assertEquals("Biceps(0)", app.getExercises().getString(2));
        assertArrayEquals(new String[]{"Reverse Curl"}, exercisesOf(phone, "Forearms(1)"));
        assertArrayEquals(new String[]{"e_4_Reverse Curl", "gym_settings"}, sorted(RecordStore.listRecordStores()));

        // Backs out to the main menu, where the helper expects to begin.
        phone.press(app.getBackCommand7(), app.getExertypelist());
        phone.press(app.getBackCommand(), app.getExercises());
        // Curl now joins Reverse Curl in Forearms, so the group reads "Forearms(2)" when opened
        // and the rename collides.
        saveCurlAndRenameIt(phone, 5, "Forearms(2)");
        assertEquals("Exercise already exists.", phone.alert());
        // The refused edit returns to the form titled by the old name, and neither store is
        // removed.
        phone.await("Edit: Curl");
        assertArrayEquals(new String[]{"e_4_Curl", "e_4_Reverse Curl", "gym_settings"}, sorted(RecordStore.listRecordStores()));
    }

    @Test
    public void deleteAllExercisesAsksFirst() throws Exception {
        Phone phone = Phone.start();
        Phone.store("e_0_Crunch", "Crunch");
        Phone.store("e_3_Fly", "Fly");
        phone = phone.restart();
        gymlogs app = phone.app;
        phone.choose("Exercises");
        phone.choose("<Delete All>");
        // Cancelling keeps all three stores: the two seeded plus gym_settings.
        phone.press(app.getDeleteCancel(), app.getDeleteAlert());
        phone.await("Exercises");
        assertEquals(3, RecordStore.listRecordStores().length);
        phone.choose("<Delete All>");
        phone.press(app.getDeleteOk(), app.getDeleteAlert());
        assertEquals("Deleted", phone.alert());
        // Row 1 is Abdominals (group 0) and row 4 Chest (group 3); both counts drop to zero.
        assertEquals("Abdominals(0)", ((List) phone.await("Exercises")).getString(1));
        assertEquals("Chest(0)", app.getExercises().getString(4));
        // Delete All removes only exercise stores.
        assertArrayEquals(new String[]{"gym_settings"}, RecordStore.listRecordStores());
    }

    /**
     * Sorts in place and returns the same array, so the store-name checks do not rely on
     * listRecordStores order.
     */
    private static String[] sorted(String[] names) {
        Arrays.sort(names);
        return names;
    }
}
