/*
 * Keeps a gym logbook on a MIDP phone, storing workouts, body measurements and exercise guides in
 * device record stores, one store per entry, whose name starts with "w_", "m_" or "e_". Each
 * screen is built lazily by a getter. All screen and item events arrive at the two commandAction
 * methods, which choose a branch by comparing the source against the stored fields. The first
 * build of the main menu scans every store name into in-memory indexes (vW, vM, exerArr and three
 * counters). Every later save or delete updates those indexes, rebuilds the affected list and
 * discards the menu so its counts refresh. The recordstore handle and the loop index i are shared
 * fields, so methods using them must not interleave; measurement reads also depend on the sex
 * setting kept in its own store.
 */
package nornetec;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import org.netbeans.microedition.lcdui.SplashScreen;
import org.netbeans.microedition.lcdui.pda.FileBrowser;
import org.netbeans.microedition.util.Executable;
import org.netbeans.microedition.util.SimpleCancellableTask;

/**
 * One object is both the screen listener and the item listener, so every command of every screen
 * and button lands in one of the two commandAction overloads below.
 */
public class gymlogs extends MIDlet implements CommandListener, ItemCommandListener {
    /**
     * Set by pauseApp and read by startApp, so a resume after a pause does not rebuild the file
     * browser or replay the splash screen.
     */
    private boolean midletPaused = false;

    /**
     * Shared handle reused by every read, save and progress method; each one opens a store, uses
     * it and closes it within the same call, so nothing expects it to stay open between calls.
     */
    private RecordStore recordstore;
    /**
     * Filled by loadSettings at every start and by saveSettings; any value other than "Female" is
     * treated as male by the settings list and by the body-fat formulas in ReadMeasurement.
     */
    private String ForM = ""; //Male or Female
    /**
     * Raised only when Exit is chosen from the main menu, so the next splash-screen dismissal ends
     * the MIDlet instead of opening the menu.
     */
    private boolean isExiting = false;
    //the following are for picking the photo of the activity
    private String fileURL = "";
    /**
     * Counterpart of fileURL for the end-position image, written as record 3 of an exercise store.
     */
    private String fileURL1 = "";
    /**
     * Set by the Browse Start and Browse End buttons just before the file browser opens, then read
     * when a file is chosen to pick which path field and preview to fill.
     */
    private int whichImage = 0; //0 is start image, 1 is end image
    /**
     * Counts shown in the main-menu labels; getCount fills them from the store names and
     * updateVectorWM, updateExers and deleteAllMWE keep them in step afterwards.
     */
    private int workCnt = 0;
    private int measCnt = 0;
    private int exerCnt = 0;
    /**
     * One row per muscle group in the order used by getExerNum; column 0 holds that group's count
     * as a decimal string and columns 1 to count hold full store names such as "e_1_Curl", so a
     * row has room for 49 names.
     */
    private String[][] exerArr = new String[14][50];
    /**
     * Captured by editExer so saveExers can tell whether the exercise's name or group, and thus
     * its store name, has changed.
     */
    private String oldExerName = ""; //oldname
    private String oldExerType = ""; //oldtype
    /**
     * Prefix letter ("w", "m" or "e") set by whichever list raised the delete confirmation;
     * commandAction passes it to deleteAllMWE when Ok is pressed.
     */
    private String toDelete = ""; //delete
    /**
     * The list to return to when the delete confirmation is cancelled.
     */
    private Displayable prevDisp = null; //delete
    /**
     * Also decides, in exercisesAction, whether a muscle group opens the read-only exercise list
     * or the list used to add an exercise to a workout.
     */
    private int returnTO = 0; //0 for exerciselist; 1 for exerciselist to be added to workout
    /**
     * Workout store names in the order they were found or added; stays null until getCount runs,
     * and GetWorkouts shows it last-to-first.
     */
    private Vector vW = null;
    /**
     * Measurement store names, kept the same way as vW and shown last-to-first by GetMeasurements.
     */
    private Vector vM = null;
    /**
     * Because it is a field, a method looping on i must not call another method that also loops on
     * i before its own loop ends.
     */
    int i; //shared loop index

    /**
     * Initilization
     */
    private void initialize() {
        // Built once at first start, so the browse buttons on the exercise form can switch to the
        // field directly without a getter.
        fileBrowser = new FileBrowser(getDisplay());
        fileBrowser.setTitle("Image Lookup");
        fileBrowser.setCommandListener(this);
        // Restricts the listing to jpg files, the kind of image expected for the start and end
        // previews.
        fileBrowser.setFilter("jpg");
        fileBrowser.addCommand(FileBrowser.SELECT_FILE_COMMAND);
        // Uses the same Back command as several lists; commandAction tells the cases apart because
        // the displayable here is fileBrowser.
        fileBrowser.addCommand(getBackCommand());
    }

    /**
     * Starts the MIDlet.
     */
    public void startMIDlet() {
        // The splash is always shown first; its dismiss command, handled in commandAction,
        // then opens the main menu or exits, depending on isExiting.
        switchDisplayable(null, getSplashScreen());
    }

    /**
     * Resumes the MIDlet.
     */
    public void resumeMIDlet() {
    }

    /**
     * Switches a display to a given displayable.
     */
    public void switchDisplayable(final Alert alert, final Displayable nextDisplayable) {
        final Display display = getDisplay();
        // With an alert, the alert is shown first and nextDisplayable follows when it times out or
        // is dismissed; exitMIDlet passes null for both to clear the screen.
        if (alert == null) {
            display.setCurrent(nextDisplayable);
        } else {
            // Queued like the plain switches, so a wait form asked for just before cannot cover
            // the alert.
            display.callSerially(new Runnable() {
                public void run() {
                    display.setCurrent(alert, nextDisplayable);
                }
            });
        }
    }

    /**
     * A commandAction method.
     * @param command the command
     * @param displayable the command's displayable
     * Called when a command is pressed.
     */
    public void commandAction(Command command, Displayable displayable) {
        // Lazily built screens are still null until first requested, so a comparison against an
        // unbuilt field never matches the real source displayable.
        if (displayable == Exerlist) {
            if (command == List.SELECT_COMMAND) {
                ExerlistAction();
            } else if (command == exerListCancel) {
                // Back on the pick-for-workout list returns to the muscle-group list, not to the
                // workout form.
                switchDisplayable(null, getExercises());
            }
        } else if (displayable == about) {
            if (command == backCommand8) {
                switchDisplayable(null, getList());
            }
        } else if (displayable == add) {
            if (command == backCommand3) {
                switchDisplayable(null, getList2());
            } else if (command == okCommand1) {
                // Validates all eleven fields and then creates or overwrites a measurement store;
                // on bad input it returns to this form behind an error alert.
                saveMeasurement();
            }
        } else if (displayable == adde) {
            // backCommand7 is one object shared by the exercise form, workout form, exercise list
            // and exercise view, so only this displayable test decides where Back leads.
            if (command == backCommand7) {
                switchDisplayable(null, getExercises());
            } else if (command == saveExer) {
                saveExercise();
            }
        } else if (displayable == addw) {
            if (command == backCommand7) {
                switchDisplayable(null, getList1());
            } else if (command == okCommand7) {
                saveWorkout();
            }
        } else if (displayable == deleteAlert) {
            if (command == deleteCancel) {
                switchDisplayable(null, prevDisp);
            } else if (command == deleteOk) {
                // Uses the prefix stored by the list that raised the confirmation: "w", "m" or
                // "e".
                deleteAllMWE(toDelete);
            }
        } else if (displayable == exercises) {
            if (command == List.SELECT_COMMAND) {
                exercisesAction();
            } else if (command == backCommand) {
                // returnTO is 0 when the groups were opened from the main menu and 1 when they
                // were opened from the workout form's Browse Exercises button.
                if (returnTO == 0) {
                    switchDisplayable(null, getList());
                } else {
                    switchDisplayable(null, getAddw());
                }
            }
        } else if (displayable == exertypelist) {
            if (command == List.SELECT_COMMAND) {
                exertypelistAction();
            } else if (command == backCommand7) {
                switchDisplayable(null, getExercises());
            }
        } else if (displayable == fileBrowser) {
            // The chosen file's path and name are joined into one path, stored for saveExers and
            // loaded into the matching preview; any failure is swallowed and the exercise form is
            // shown anyway.
            if (command == FileBrowser.SELECT_FILE_COMMAND) {
                try {
                    // Index 0 targets the start image (fileURL, workoutImg), index 1 the end image
                    // (fileURL1, workoutImg1).
                    if (whichImage == 0) {
                        fileURL = fileBrowser.getSelectedFile().getPath() + fileBrowser.getSelectedFile().getName();
                        loadImage(fileURL, whichImage, workoutImg);

                    } else {
                        fileURL1 = fileBrowser.getSelectedFile().getPath() + fileBrowser.getSelectedFile().getName();
                        loadImage(fileURL1, whichImage, workoutImg1);
                    }
                } catch (Exception e) {}
                switchDisplayable(null, getAdde());
            } else if (command == backCommand) {
                switchDisplayable(null, getAdde());
            }
        } else if (displayable == list) {
            if (command == List.SELECT_COMMAND) {
                listAction();
            }
        } else if (displayable == list1) {
            if (command == List.SELECT_COMMAND) {
                list1Action();
            } else if (command == backCommand) {
                switchDisplayable(null, getList());
            }
        } else if (displayable == list2) {
            if (command == List.SELECT_COMMAND) {
                list2Action();
            } else if (command == backCommand1) {
                switchDisplayable(null, getList());
            }
        } else if (displayable == list3) {
            if (command == List.SELECT_COMMAND) {
                list3Action();
            } else if (command == backCommand2) {
                switchDisplayable(null, getList());
            } else if (command == okCommand) {
                // Index 0 is "Male" and index 1 "Female", matching the order in which getList3
                // appends them.
                int selindex = getList3().getSelectedIndex();
                if (selindex == 0) {
                    saveSettings("Male");
                } else {
                    saveSettings("Female");
                }
                // The confirmation is shown for one second over the main menu; saveSettings
                // swallows its own errors, so this message appears even if the write failed.
                String err = "Settings Saved";
                Image img = null;
                try {
                    img = Image.createImage("/icons/check.png");
                } catch (Exception e) {
                }
                Alert alert = new Alert("Settings", err, img, AlertType.CONFIRMATION);
                alert.setTimeout(1000);
                switchDisplayable(alert, getList());
            }
        } else if (displayable == measurepic) {
            if (command == backCommand9) {
                switchDisplayable(null, getList2());
            }
        } else if (displayable == progress) {
            if (command == backCommand5) {
                switchDisplayable(null, getList2());
            }
        } else if (displayable == read) {
            if (command == backCommand4) {
                switchDisplayable(null, getList2());
            } else if (command == okCommand5) {
                String title = getRead().getTitle();
                // Titles here are "Read: " plus the entry name; that prefix is six characters, so
                // substring(6) leaves the name that follows it, which showEdit turns back into the
                // store key.
                title = title.substring(6, title.length());
                switchDisplayable(null, showEdit(title));
            } else if (command == okCommand9) {
                delete("read");
            }
        } else if (displayable == reade) {
            if (command == backCommand7) {
                switchDisplayable(null, getExertypelist());
            } else if (command == okCommand12) { //edit
                String title = getReade().getTitle();
                // The exercise view's title is "Read: " plus the exercise name; stripping six
                // characters yields the name that editExer combines with the group number into
                // "e_<n>_<name>".
                title = title.substring(6, title.length());
                switchDisplayable(null, editExer(title));
            } else if (command == okCommand13) { //delete
                delete("exer");
            }
        } else if (displayable == readw) {
            if (command == backCommand6) {
                switchDisplayable(null, getList1());
            } else if (command == okCommand10) { //delete
                delete("readw");
            } else if (command == okCommand6) {
                String title = getReadw().getTitle();
                // Same six-character "Read: " strip as for measurements, giving the suffix after
                // "w_" of the workout's store name.
                title = title.substring(6, title.length());
                switchDisplayable(null, editWorkout(title));
            }
        } else if (displayable == splashScreen) {
            if (command == SplashScreen.DISMISS_COMMAND) {
                // isExiting is true only after Exit was chosen, so the same splash screen serves
                // both as the opening screen and as the closing screen.
                if (isExiting) {
                    exitMIDlet();
                } else {
                    switchDisplayable(null, getList());
                }
            }
        } else if (displayable == viewAcceptExer) {
            if (command == backCommand) {
                // Back from the set entry form returns to the pick-for-workout list, discarding
                // the typed reps and weights; they are cleared again the next time showWorkoutSel
                // runs.
                switchDisplayable(null, getExerlist());
            } else if (command == selectExerOk) { //add
                // Appends the exercise and its filled-in sets to the workout text and returns to
                // the workout form.
                addToNewWorkOut();
            }
        }
    }
    /**
     * Main menu, built once and rebuilt only after a save or delete sets this field back to null,
     * which is how the counts in its labels refresh.
     */
    private List list;

    /**
     * Returns an initiliazed instance of list component.
     * @return the initialized component instance
     */
    public List getList() {
        if (list == null) {
            list = new List("Main Menu", List.IMPLICIT);
            list.setCommandListener(this);
            // Runs before the labels are built so they show current counts; getCount only rescans
            // the stores while all three counters are zero or less.
            getCount();
            try {
                // The label carries the count, for example "Workouts(3)"; if the icon cannot be
                // loaded the label falls back to the bare word, and listAction matches both forms
                // by prefix.
                list.append("Workouts(" + workCnt + ")", Image.createImage("/icons/workout.png"));
            } catch (Exception e) {
                list.append("Workouts", null);
            }
            try {
                list.append("Measurements(" + measCnt + ")", Image.createImage("/icons/measure.png"));
            } catch (Exception e) {
                list.append("Measurements", null);
            }
            try {
                list.append("Exercises(" + exerCnt + ")", Image.createImage("/icons/exer.jpg"));
            } catch (Exception e) {
                list.append("Exercises", null);
            }
            try {
                list.append("Settings", Image.createImage("/icons/settings.png"));
            } catch (Exception e) {
                list.append("Settings", null);
            }
            try {
                list.append("About", Image.createImage("/icons/logoicon.png"));
            } catch (Exception e) {
                list.append("About", null);
            }
            try {
                list.append("Exit", Image.createImage("/icons/exit.png"));
            } catch (Exception e) {
                list.append("Exit", null);
            }
        }
        return list;
    }

    /**
     * Called when action should be handled
     */
    public void listAction() {
        // Exact matches come first so the short labels ("Exit" is four characters) never reach the
        // substring calls below, which would throw on a string shorter than the prefix being cut.
        String selectedString = getList().getString(getList().getSelectedIndex());
        if (selectedString.equals("Settings")) {
            switchDisplayable(null, getList3());
        } else if (selectedString.equals("Exit")) {
            // Marks the exit so that the splash screen's dismissal ends the MIDlet instead of
            // opening the menu again.
            isExiting = true;
            switchDisplayable(null, getSplashScreen());
        } else if (selectedString.equals("About")) {
            switchDisplayable(null, getAbout());
        } else if (selectedString.substring(0, 8).equals("Workouts")) {
            switchDisplayable(null, getList1());
        } else if (selectedString.substring(0, 9).equals("Exercises")) {
            // Normal browsing: picking a muscle group will open the read-only exercise list and
            // Back will return here.
            returnTO = 0;
            switchDisplayable(null, getExercises());
        } else if (selectedString.substring(0, 12).equals("Measurements")) {
            switchDisplayable(null, getList2());
        }
    }
    private Command exitCommand;

    /**
     * Returns an initiliazed instance of exitCommand component.
     * @return the initialized component instance
     */
    public Command getExitCommand() {
        if (exitCommand == null) {
            exitCommand = new Command("Exit", Command.EXIT, 0);
        }
        return exitCommand;
    }
    private Command backCommand;

    /**
     * Returns an initiliazed instance of backCommand component.
     * @return the initialized component instance
     */
    public Command getBackCommand() {
        // This one Back command object is added to several screens (the workout list, the exercise
        // groups, the file browser and the set entry form), so commandAction must test the
        // displayable first.
        if (backCommand == null) {
            backCommand = new Command("Back", Command.BACK, 0);
        }
        return backCommand;
    }
    private List list1;

    /**
     * Returns an initiliazed instance of list1 component.
     * @return the initialized component instance
     */
    public List getList1() {
        // Workout names come from vW, which getCount fills when the main menu is first built; the
        // menu is always shown before this list can be reached.
        if (list1 == null) {
            list1 = new List("Workouts", List.IMPLICIT);
            list1.addCommand(getBackCommand());
            list1.setCommandListener(this);
            GetWorkouts();
        }
        return list1;
    }

    /**
     * Rows are "<New Workout>", then the workout names newest-added first, then "<Delete All>";
     * list1Action relies on those two exact sentinel strings.
     */
    private void GetWorkouts() { //load and append workouts
        list1.append("<New Workout>", null);
        try {
            // Walks the vector from its last element back to the first; a null vector throws at
            // once and is caught, leaving only the two sentinels in the list.
            i = vW.size() - 1;
            while (i >= 0) {
                String tmp = vW.elementAt(i).toString();
                // Drops the two-character "w_" prefix, so the list shows the rest of the store
                // name; ReadWorkout adds the prefix back.
                tmp = tmp.substring(2, tmp.length());
                list1.append(tmp, null);
                i--;
            }
        } catch (Exception e) {
        }
        list1.append("<Delete All>", null);
    }

    /**
     * The whole workout text is record 1 of its store, and the 6000-byte buffer holds the
     * 2000-character limit of txtWorkout at up to three bytes a character.
     */
    private Displayable ReadWorkout(String val) {
        byte recData[] = new byte[6000];
        String rec = "";
        try {
            // The title is set before the store is opened, so it reads "Read: " plus the name even
            // if the read fails; Edit and Delete recover the name from it.
            getReadw().setTitle("Read: " + val);
            recordstore = RecordStore.openRecordStore("w_" + val, false);
            int len = recordstore.getRecord(1, recData, 0);
            rec = new String(recData, 0, len);
            getLblWorkout().setText("\n" + rec);
            recordstore.closeRecordStore();
        } catch (Exception e) {
        }
        return getReadw();
    }

    /**
     * Loads record 1 into the shared workout text field; the "Edit: " title is what saveWorkout
     * later uses to choose an update rather than a new store.
     */
    private Displayable editWorkout(String val) {
        byte recData[] = new byte[6000];
        String rec = "";
        try {
            getAddw().setTitle("Edit: " + val);
            recordstore = RecordStore.openRecordStore("w_" + val, false);
            int len = recordstore.getRecord(1, recData, 0);
            rec = new String(recData, 0, len);
            getTxtWorkout().setString(rec);
            recordstore.closeRecordStore();
        } catch (Exception e) {
        }
        return getAddw();
    }

    /**
     * The wait form is shown first and then replaced by the alert or by the list that follows; an
     * empty text field is the only input rejected.
     */
    private void saveWorkout() {
        getWaitForm().setTitle("Save Workout");
        switchDisplayable(null, getWaitForm());
        String err = "";
        if (getTxtWorkout().getString().length() == 0) {
            err = "Please enter your workout.";
        }
        if (err.length() > 0) {
            Image img = null;
            try {
                img = Image.createImage("/icons/exclamation.png");
            } catch (Exception e) {
            }
            Alert alert = new Alert("New Workout", err, img, AlertType.ERROR);
            alert.setTimeout(1000);
            switchDisplayable(alert, getAddw());
        } else {
            // New workouts are keyed by "w_" plus getDateCal's date-and-weekday string, so only
            // one workout can be created per day and a second attempt that day is refused.
            String strdate = "w_" + getDateCal();
            // Both possible titles, "New Workout" and "Edit: <name>", are at least four characters
            // long, so the substring cannot throw here.
            if (getAddw().getTitle().substring(0, 4).equals("Edit")) {
                // Edits rebuild the key from the title after its six-character "Edit: " prefix, so
                // the entry keeps its original day even when edited later.
                saveWorkouts("w_" + getAddw().getTitle().substring(6, getAddw().getTitle().length()), true);
            } else {
                try {
                    // Opening without create throws when the store is missing, so the catch branch
                    // below is the normal path for a brand-new workout and success means a
                    // duplicate.
                    recordstore = RecordStore.openRecordStore(strdate, false);
                    recordstore.closeRecordStore();
                    err = "Workout already exists.";
                    Image img = null;
                    try {
                        img = Image.createImage("/icons/exclamation.png");
                    } catch (Exception e) {
                    }
                    Alert alert = new Alert("New Workout", err, img, AlertType.ERROR);
                    alert.setTimeout(1000);
                    switchDisplayable(alert, getAddw());
                } catch (Exception e) {
                    saveWorkouts(strdate, false);
                }
            }
        }
    }

    /**
     * isEdit overwrites record 1 and leaves the name index alone (mode 0); a new save appends the
     * text as the first record of a fresh store and adds the key to vW (mode 1).
     */
    private void saveWorkouts(String strdate, boolean isEdit) {
        String err = "";
        try {
            recordstore = RecordStore.openRecordStore(strdate, true);
            if (isEdit) {
                recordstore.setRecord(1, getTxtWorkout().getString().getBytes(), 0, getTxtWorkout().getString().getBytes().length);
                updateVectorWM("w", strdate, 0, vW);
            } else {
                // The first record added to a newly created store gets ID 1, which is the ID
                // ReadWorkout and editWorkout read back.
                recordstore.addRecord(getTxtWorkout().getString().getBytes(), 0, getTxtWorkout().getString().getBytes().length);
                updateVectorWM("w", strdate, 1, vW);
            }
            recordstore.closeRecordStore();
            // Rebuilds the workout list from vW after the index changed; list1 already exists
            // because the workout form is only reached from it.
            list1.deleteAll();
            GetWorkouts();
            err = "Workout Saved";
            Image img = null;
            try {
                img = Image.createImage("/icons/check.png");
            } catch (Exception e) {
            }
            Alert alert;
            if (isEdit) {
                alert = new Alert("Edit Workout", err, img, AlertType.CONFIRMATION);
            } else {
                alert = new Alert("New Workout", err, img, AlertType.CONFIRMATION);
            }
            alert.setTimeout(1000);
            // Discards the main menu and builds it again so the workout count in its label
            // reflects the new total.
            this.list = null;
            getList();
            switchDisplayable(alert, getList1());
        } catch (Exception e) {
            // Any storage failure returns to the workout list with no message.
            switchDisplayable(null, getList1());
        }
    }

    /**
     * Called when action should be handled
     */
    public void list1Action() {
        // Anything other than the two sentinel rows is a workout name without its "w_" prefix.
        String selectedString = getList1().getString(getList1().getSelectedIndex());
        if (selectedString.equals("<New Workout>")) {
            switchDisplayable(null, SetAddWorkout());
        } else if (selectedString.equals("<Delete All>")) {
            // Records which kind of store to delete and where to return if the confirmation is
            // cancelled.
            toDelete = "w";
            prevDisp = list1;
            switchDisplayable(null, getDeleteAlert());
        } else {
            switchDisplayable(null, ReadWorkout(selectedString));
        }
    }
    private List list2;

    /**
     * Returns an initiliazed instance of list2 component.
     * @return the initialized component instance
     */
    public List getList2() {
        // Like getList1, depends on vM having been filled by getCount during the first main-menu
        // build.
        if (list2 == null) {
            list2 = new List("Measurements", List.IMPLICIT);
            list2.addCommand(getBackCommand1());
            list2.setCommandListener(this);
            GetMeasurements();
        }
        return list2;
    }

    /**
     * Three fixed action rows come first, then measurement names newest-added first with the "m_"
     * prefix removed, then "<Delete All>"; list2Action matches the fixed rows by exact text.
     */
    private void GetMeasurements() { //Measurements
        list2.append("<New Measurement>", null);
        list2.append("<Show Progress>", null);
        list2.append("<Measurement Guide>", null);
        try {
            i = vM.size() - 1;
            while (i >= 0) {
                String tmp = vM.elementAt(i).toString();
                tmp = tmp.substring(2, tmp.length());
                list2.append(tmp, null);
                i--;
            }
        } catch (Exception e) {
        }
        list2.append("<Delete All>", null);
    }

    /**
     * Reads the eleven records in the order saveMeasurements writes them (weight, biceps,
     * forearms, wrists, neck, shoulders, chest, waist, hips, thighs, calves), shows each one and
     * derives lean body mass and body-fat percentage from some of them.
     */
    private Displayable ReadMeasurement(String val) {
        // Six bytes is the longest value the form can store, since the weight field allows six
        // characters and the others five.
        byte recData[] = new byte[6];
        String rec = "";
        try {
            getRead().setTitle("Read: " + val);
            recordstore = RecordStore.openRecordStore("m_" + val, false);
            int len = recordstore.getRecord(1, recData, 0); //weight
            rec = new String(recData, 0, len);
            double f1 = Double.parseDouble(rec); //weight
            // Keeps the raw weight because f1 is overwritten on the next line with the weight term
            // of the lean-mass formula.
            double bfw = f1; //weight
            // Male example: weight 180 gives f1 = 1.082 × 180 + 94.42 = 289.18; with waist 34, f3
            // = 34 × 4.15 = 141.1, so lean mass is 148.08 lb and body fat is (180 − 148.08) × 100
            // / 180, which rounds to 17.73 %.
            if (ForM.equals("Female")) {
                f1 = (0.732 * f1) + 8.987;
            } else {
                f1 = (1.082 * f1) + 94.42;
            }
            getReadWeight().setText(rec + " lbs\n");
            len = recordstore.getRecord(2, recData, 0); //biceps
            rec = new String(recData, 0, len);
            getReadBiceps().setText(rec + " in\n");
            len = recordstore.getRecord(3, recData, 0); //Forearms
            rec = new String(recData, 0, len);
            double f5 = Double.parseDouble(rec); //Forearms
            // The forearm term is computed for everyone but only the female branch below adds it.
            f5 *= 0.434;
            getReadForearms().setText(rec + " in\n");
            len = recordstore.getRecord(4, recData, 0); //wrists
            rec = new String(recData, 0, len);
            double f2 = Double.parseDouble(rec); //wrists
            // The wrist term is likewise used only in the female formula.
            f2 /= 3.14; //wrists
            getReadWrists().setText(rec + " in\n");
            len = recordstore.getRecord(5, recData, 0); //neck
            rec = new String(recData, 0, len);
            getReadNeck().setText(rec + " in\n");
            len = recordstore.getRecord(6, recData, 0); //shoulders
            rec = new String(recData, 0, len);
            getReadShoulder().setText(rec + " in\n");
            len = recordstore.getRecord(7, recData, 0); //chest
            rec = new String(recData, 0, len);
            getReadChest().setText(rec + " in\n");
            len = recordstore.getRecord(8, recData, 0); //waist
            rec = new String(recData, 0, len);
            double f3 = Double.parseDouble(rec); //waist
            if (ForM.equals("Female")) {
                f3 *= 0.157; //waist
            } else {
                f3 *= 4.15; //waist
            }
            getReadWaist().setText(rec + " in\n");
            len = recordstore.getRecord(9, recData, 0); //Hips
            rec = new String(recData, 0, len);
            double f4 = Double.parseDouble(rec); //Hips
            f4 *= 0.249;
            getReadHips().setText(rec + " in\n");
            len = recordstore.getRecord(10, recData, 0); //thighs
            rec = new String(recData, 0, len);
            getReadThighs().setText(rec + " in\n");
            len = recordstore.getRecord(11, recData, 0); //calves
            rec = new String(recData, 0, len);
            getReadCalfs().setText(rec + " in\n");
            double lbm;
            // Any value of ForM other than "Female" takes the male branch, which uses only weight
            // and waist.
            if (ForM.equals("Female")) {
                lbm = f1 + f2 - f3 - f4 + f5; //8.987+.732w+wrist/3.14-.157waist-.249h+.434f
            } else {
                lbm = f1 - f3; //94.42+1.082w-4.15waist
            }
            String tmp = String.valueOf(lbm);
            // Lean mass is rounded to two decimals through its string form before the body-fat
            // step, so body fat is computed from the rounded value.
            lbm = roundOff(tmp);
            // Percentage of weight that is not lean mass, using the raw weight kept in bfw.
            double bfp = ((bfw - lbm) * 100) / bfw; //bfw=weight, lbm=leanbody mass
            tmp = String.valueOf(bfp);
            bfp = roundOff(tmp);
            getReadBodyFat().setText(bfp + " " + "%\n");
            getReadLBM().setText(lbm + " " + "lbs");
            // Any read or parse failure jumps to the catch and skips this close; the form is still
            // returned, with whatever fields were filled before the failure.
            recordstore.closeRecordStore();
        } catch (Exception e) {
        }
        return getRead();
    }

    /**
     * Copies the same eleven records back into the entry fields; the "Edit: " title later makes
     * saveMeasurement overwrite the store rather than create a dated one.
     */
    private Displayable showEdit(String val) {
        byte recData[] = new byte[6];
        String rec = "";
        try {
            getAdd().setTitle("Edit: " + val);
            recordstore = RecordStore.openRecordStore("m_" + val, false);
            int len = recordstore.getRecord(1, recData, 0); //weight
            rec = new String(recData, 0, len);
            getAddWeight().setString(rec);
            len = recordstore.getRecord(2, recData, 0); //biceps
            rec = new String(recData, 0, len);
            getAddBiceps().setString(rec);
            len = recordstore.getRecord(3, recData, 0); //Forearms
            rec = new String(recData, 0, len);
            getAddForearm().setString(rec);
            len = recordstore.getRecord(4, recData, 0); //wrists
            rec = new String(recData, 0, len);
            getAddWrists().setString(rec);
            len = recordstore.getRecord(5, recData, 0); //neck
            rec = new String(recData, 0, len);
            getAddNeck().setString(rec);
            len = recordstore.getRecord(6, recData, 0); //shoulder
            rec = new String(recData, 0, len);
            getAddShoulder().setString(rec);
            len = recordstore.getRecord(7, recData, 0); //chest
            rec = new String(recData, 0, len);
            getAddChest().setString(rec);
            len = recordstore.getRecord(8, recData, 0); //waist
            rec = new String(recData, 0, len);
            getAddWaist().setString(rec);
            len = recordstore.getRecord(9, recData, 0); //hips
            rec = new String(recData, 0, len);
            getAddHips().setString(rec);
            len = recordstore.getRecord(10, recData, 0); //thighs
            rec = new String(recData, 0, len);
            getAddThighs().setString(rec);
            len = recordstore.getRecord(11, recData, 0); //calfs
            rec = new String(recData, 0, len);
            getAddCalfs().setString(rec);
            recordstore.closeRecordStore();
        } catch (Exception e) {
        }
        return getAdd();
    }

    /**
     * Clears every field and sets a title whose first four characters are not "Edit", so
     * saveMeasurement will create a new dated store.
     */
    private Displayable SetAdd() {
        getAdd().setTitle("New Measurements");
        getAddWeight().setString("");
        getAddBiceps().setString("");
        getAddForearm().setString("");
        getAddWrists().setString("");
        getAddNeck().setString("");
        getAddShoulder().setString("");
        getAddChest().setString("");
        getAddWaist().setString("");
        getAddHips().setString("");
        getAddThighs().setString("");
        getAddCalfs().setString("");
        return getAdd();
    }

    /**
     * Resets the shared workout form for a new entry; the "New Workout" title steers saveWorkout
     * to the create path.
     */
    private Displayable SetAddWorkout() {
        getAddw().setTitle("New Workout");
        getTxtWorkout().setString("");
        return getAddw();
    }

    /**
     * Called when action should be handled
     */
    public void list2Action() {
        String selectedString = getList2().getString(getList2().getSelectedIndex());
        if (selectedString.equals("<New Measurement>")) {
            switchDisplayable(null, SetAdd());
        } else if (selectedString.equals("<Show Progress>")) {
            // The progress form is built first because getMProgress writes to the lblProgress
            // field directly, and that field only exists once getProgress has run.
            switchDisplayable(null, getProgress());
            getMProgress();
        } else if (selectedString.equals("<Measurement Guide>")) {
            switchDisplayable(null, getMeasurepic());
        } else if (selectedString.equals("<Delete All>")) {
            // Deleting all measurements removes every store whose name starts with "m".
            toDelete = "m";
            prevDisp = list2;
            switchDisplayable(null, getDeleteAlert());
        } else {
            // Any other row is a measurement name without its "m_" prefix.
            switchDisplayable(null, ReadMeasurement(selectedString));
        }
    }
    private Command backCommand1;

    /**
     * Returns an initiliazed instance of backCommand1 component.
     * @return the initialized component instance
     */
    public Command getBackCommand1() {
        if (backCommand1 == null) {
            backCommand1 = new Command("Back", Command.BACK, 0);
        }
        return backCommand1;
    }

    //Male or Female
    private List list3;

    /**
     * Returns an initiliazed instance of list3 component.
     * @return the initialized component instance
     */
    public List getList3() {
        if (list3 == null) {
            // EXCLUSIVE keeps exactly one of Male or Female marked; getSettings then sets the mark
            // from the saved value.
            list3 = new List("Settings", List.EXCLUSIVE);
            list3.append("Male", getImage1());
            list3.append("Female", getImage2());
            list3.addCommand(getBackCommand2());
            list3.addCommand(getOkCommand());
            list3.setCommandListener(this);
            list3.setSelectedFlags(new boolean[]{false, false});
            getSettings();
        }
        return list3;
    }

    /**
     * Only the exact string "Female" selects the second row; an empty or unknown value shows Male.
     */
    private void getSettings() {
        if (ForM.equals("Female")) {
            list3.setSelectedFlags(new boolean[]{false, true});
        } else {
            list3.setSelectedFlags(new boolean[]{true, false});
        }
    }

    /**
     * Called when action should be handled
     */
    public void list3Action() {
        // Picking a row only moves the mark; the choice is stored only by the Save command handled
        // in commandAction.
        switch (getList3().getSelectedIndex()) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
        }
    }

    /**
     * The wait form is shown briefly and then replaced by the confirmation alert in commandAction.
     */
    private void saveSettings(String val) {
        getWaitForm().setTitle("Save Settings");
        switchDisplayable(null, getWaitForm());
        try {
            // Deleting and recreating the store keeps it at a single record; the delete fails
            // harmlessly when the store does not exist yet.
            try {
                RecordStore.deleteRecordStore("gym_settings");
            } catch (Exception e) {
            }
            recordstore = RecordStore.openRecordStore("gym_settings", true);
            recordstore.addRecord(val.getBytes(), 0, val.getBytes().length);
            recordstore.closeRecordStore();
            // ForM changes only after the write succeeds, so a storage failure keeps the old
            // setting in memory.
            ForM = val;
        } catch (Exception e) {
        }
    }
    private Command backCommand2;

    /**
     * Returns an initiliazed instance of backCommand2 component.
     * @return the initialized component instance
     */
    public Command getBackCommand2() {
        if (backCommand2 == null) {
            backCommand2 = new Command("Back", Command.BACK, 0);
        }
        return backCommand2;
    }
    private SimpleCancellableTask task;

    /**
     * Returns an initiliazed instance of task component.
     * @return the initialized component instance
     */
    public SimpleCancellableTask getTask() {
        if (task == null) { //task
            task = new SimpleCancellableTask();
            task.setExecutable(new Executable() {
                public void execute() throws Exception {
                }
            });
        }
        return task;
    }
    private Form progress;

    /**
     * Returns an initiliazed instance of progress component.
     * @return the initialized component instance
     */
    public Form getProgress() {
        if (progress == null) {
            // Holds a single label whose text getMProgress replaces every time progress is
            // requested.
            progress = new Form("Measurement Progress", new Item[]{getLblProgress()});
            progress.addCommand(getBackCommand5());
            progress.setCommandListener(this);
        }
        return progress;
    }
    private StringItem lblProgress;

    /**
     * Returns an initiliazed instance of lblProgress component.
     * @return the initialized component instance
     */
    public StringItem getLblProgress() {
        if (lblProgress == null) {
            lblProgress = new StringItem("", null);
        }
        return lblProgress;
    }
    private Form add;

    /**
     * Returns an initiliazed instance of add component.
     * @return the initialized component instance
     */
    public Form getAdd() {
        if (add == null) {
            // The fields appear in the same order as record IDs 1 to 11, which saveMeasurements,
            // showEdit and ReadMeasurement all assume.
            add = new Form("New Measurements",
                    new Item[]{
                getAddWeight(),
                getAddBiceps(),
                getAddForearm(),
                getAddWrists(),
                getAddNeck(),
                getAddShoulder(),
                getAddChest(),
                getAddWaist(),
                getAddHips(),
                getAddThighs(),
                getAddCalfs()});
            add.addCommand(getBackCommand3());
            add.addCommand(getOkCommand1());
            add.setCommandListener(this);
        }
        return add;
    }
    private TextField addWeight;

    /**
     * Returns an initiliazed instance of addWeight component.
     * @return the initialized component instance
     */
    public TextField getAddWeight() {
        if (addWeight == null) {
            // ANY input is allowed, so the numeric check happens later in saveMeasurement through
            // doubleTest; the six-character limit also bounds the six-byte read buffers.
            addWeight = new TextField("Weight (lbs)", null, 6, TextField.ANY);
        }
        return addWeight;
    }
    private TextField addBiceps;

    /**
     * Returns an initiliazed instance of addBiceps component.
     * @return the initialized component instance
     */
    public TextField getAddBiceps() {
        if (addBiceps == null) {
            addBiceps = new TextField("Biceps (in)", null, 5, TextField.ANY);
        }
        return addBiceps;
    }
    private TextField addForearm;

    /**
     * Returns an initiliazed instance of addForearm component.
     * @return the initialized component instance
     */
    public TextField getAddForearm() {
        if (addForearm == null) {
            addForearm = new TextField("Forearm (in)", null, 5, TextField.ANY);
        }
        return addForearm;
    }
    private TextField addWrists;

    /**
     * Returns an initiliazed instance of addWrists component.
     * @return the initialized component instance
     */
    public TextField getAddWrists() {
        if (addWrists == null) {
            addWrists = new TextField("Wrists (in)", null, 5, TextField.ANY);
        }
        return addWrists;
    }
    private TextField addNeck;

    /**
     * Returns an initiliazed instance of addNeck component.
     * @return the initialized component instance
     */
    public TextField getAddNeck() {
        if (addNeck == null) {
            addNeck = new TextField("Neck (in)", null, 5, TextField.ANY);
        }
        return addNeck;
    }
    private TextField addShoulder;

    /**
     * Returns an initiliazed instance of addShoulder component.
     * @return the initialized component instance
     */
    public TextField getAddShoulder() {
        if (addShoulder == null) {
            addShoulder = new TextField("Shoulder (in)", null, 5, TextField.ANY);
        }
        return addShoulder;
    }
    private TextField addChest;

    /**
     * Returns an initiliazed instance of addChest component.
     * @return the initialized component instance
     */
    public TextField getAddChest() {
        if (addChest == null) {
            addChest = new TextField("Chest (in)", null, 5, TextField.ANY);
        }
        return addChest;
    }
    private TextField addWaist;

    /**
     * Returns an initiliazed instance of addWaist component.
     * @return the initialized component instance
     */
    public TextField getAddWaist() {
        if (addWaist == null) {
            addWaist = new TextField("Waist (in)", null, 5, TextField.ANY);
        }
        return addWaist;
    }
    private TextField addHips;

    /**
     * Returns an initiliazed instance of addHips component.
     * @return the initialized component instance
     */
    public TextField getAddHips() {
        if (addHips == null) {
            addHips = new TextField("Hips (in)", null, 5, TextField.ANY);
        }
        return addHips;
    }
    private TextField addThighs;

    /**
     * Returns an initiliazed instance of addThighs component.
     * @return the initialized component instance
     */
    public TextField getAddThighs() {
        if (addThighs == null) {
            addThighs = new TextField("Thighs (in)", null, 5, TextField.ANY);
        }
        return addThighs;
    }
    private TextField addCalfs;

    /**
     * Returns an initiliazed instance of addCalfs component.
     * @return the initialized component instance
     */
    public TextField getAddCalfs() {
        if (addCalfs == null) {
            addCalfs = new TextField("Calves (in)", null, 5, TextField.ANY);
        }
        return addCalfs;
    }
    private Form read;

    /**
     * Returns an initiliazed instance of read component.
     * @return the initialized component instance
     */
    public Form getRead() {
        if (read == null) {
            // The placeholder title is replaced by "Read: <name>" in ReadMeasurement, and Edit and
            // Delete recover the entry from that title.
            read = new Form("form",
                    new Item[]{
                getReadWeight(),
                getReadBiceps(),
                getReadForearms(),
                getReadWrists(),
                getReadNeck(),
                getReadShoulder(),
                getReadChest(),
                getReadWaist(),
                getReadHips(),
                getReadThighs(),
                getReadCalfs(),
                getReadBodyFat(),
                getReadLBM()});
            read.addCommand(getBackCommand4());
            read.addCommand(getOkCommand5());
            read.addCommand(getOkCommand9());
            read.setCommandListener(this);
        }
        return read;
    }
    private StringItem readWeight;

    /**
     * Returns an initiliazed instance of readWeight component.
     * @return the initialized component instance
     */
    public StringItem getReadWeight() {
        if (readWeight == null) {
            readWeight = new StringItem("Weight: ", null);
        }
        return readWeight;
    }
    private StringItem readNeck;
    private StringItem readChest;
    private StringItem readShoulder;
    private StringItem readBiceps;
    private StringItem readWrists;
    private StringItem readBodyFat;
    private StringItem readLBM;
    private StringItem readThighs;
    private StringItem readCalfs;

    private StringItem readWaist;
    private StringItem readHips;

    /**
     * Returns an initiliazed instance of readBiceps component.
     * @return the initialized component instance
     */
    public StringItem getReadBiceps() {
        if (readBiceps == null) {
            readBiceps = new StringItem("Biceps: ", null);
        }
        return readBiceps;
    }

    public StringItem getReadWrists() {
        if (readWrists == null) {
            readWrists = new StringItem("Wrist: ", null);
        }
        return readWrists;
    }

    public StringItem getReadNeck() {
        if (readNeck == null) {
            readNeck = new StringItem("Neck: ", null);
        }
        return readNeck;
    }

    public StringItem getReadShoulder() {
        if (readShoulder == null) {
            readShoulder = new StringItem("Shoulder: ", null);
        }
        return readShoulder;
    }

    public StringItem getReadChest() {
        if (readChest == null) {
            readChest = new StringItem("Chest: ", null);
        }
        return readChest;
    }

    public StringItem getReadWaist() {
        if (readWaist == null) {
            readWaist = new StringItem("Waist: ", null);
        }
        return readWaist;
    }

    public StringItem getReadHips() {
        if (readHips == null) {
            readHips = new StringItem("Hips: ", null);
        }
        return readHips;
    }

    public StringItem getReadThighs() {
        if (readThighs == null) {
            readThighs = new StringItem("Thighs: ", null);
        }
        return readThighs;
    }

    public StringItem getReadCalfs() {
        if (readCalfs == null) {
            readCalfs = new StringItem("Calves: ", null);
        }
        return readCalfs;
    }

    public StringItem getReadBodyFat() {
        if (readBodyFat == null) {
            // The body-fat and lean-mass items are filled only from the computed values, never
            // from stored records.
            readBodyFat = new StringItem("Body Fat: ", null, Item.PLAIN);
        }
        return readBodyFat;
    }

    public StringItem getReadLBM() {
        if (readLBM == null) {
            readLBM = new StringItem("Lean Body Mass: ", null);
        }
        return readLBM;
    }
    private Command backCommand3;

    /**
     * Returns an initiliazed instance of backCommand3 component.
     * @return the initialized component instance
     */
    public Command getBackCommand3() {
        if (backCommand3 == null) {
            backCommand3 = new Command("Back", Command.BACK, 0);
        }
        return backCommand3;
    }
    private Command backCommand4;

    /**
     * Returns an initiliazed instance of backCommand4 component.
     * @return the initialized component instance
     */
    public Command getBackCommand4() {
        if (backCommand4 == null) {
            backCommand4 = new Command("Back", Command.BACK, 0);
        }
        return backCommand4;
    }
    private Command backCommand5;

    /**
     * Returns an initiliazed instance of backCommand5 component.
     * @return the initialized component instance
     */
    public Command getBackCommand5() {
        if (backCommand5 == null) {
            backCommand5 = new Command("Back", Command.BACK, 0);
        }
        return backCommand5;
    }
    private Command okCommand1;

    /**
     * Returns an initiliazed instance of okCommand1 component.
     * @return the initialized component instance
     */
    public Command getOkCommand1() {
        if (okCommand1 == null) {
            okCommand1 = new Command("Save", Command.OK, 0);
        }
        return okCommand1;
    }
    private Command okCommand;

    /**
     * Returns an initiliazed instance of okCommand component.
     * @return the initialized component instance
     */
    public Command getOkCommand() {
        if (okCommand == null) {
            okCommand = new Command("Save", Command.OK, 0);
        }
        return okCommand;
    }
    private Command okCommand2;

    /**
     * Returns an initiliazed instance of okCommand2 component.
     * @return the initialized component instance
     */
    public Command getOkCommand2() {
        if (okCommand2 == null) {
            okCommand2 = new Command("Select", Command.OK, 0);
        }
        return okCommand2;
    }
    private Command okCommand3;

    /**
     * Returns an initiliazed instance of okCommand3 component.
     * @return the initialized component instance
     */
    public Command getOkCommand3() {
        if (okCommand3 == null) {
            okCommand3 = new Command("Select", Command.OK, 0);
        }
        return okCommand3;
    }
    private Font font1;

    /**
     * Returns an initiliazed instance of font1 component.
     * @return the initialized component instance
     */
    public Font getFont1() {
        if (font1 == null) {
            font1 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC, Font.SIZE_MEDIUM);
        }
        return font1;
    }
    private Command okCommand4;

    /**
     * Returns an initiliazed instance of okCommand4 component.
     * @return the initialized component instance
     */
    public Command getOkCommand4() {
        if (okCommand4 == null) {
            okCommand4 = new Command("Select", Command.OK, 0);
        }
        return okCommand4;
    }
    private Command okCommand5;

    /**
     * Returns an initiliazed instance of okCommand5 component.
     * @return the initialized component instance
     */
    public Command getOkCommand5() {
        if (okCommand5 == null) {
            okCommand5 = new Command("Edit", Command.OK, 0);
        }
        return okCommand5;
    }
    private Form readw;

    /**
     * Returns an initiliazed instance of readw component.
     * @return the initialized component instance
     */
    public Form getReadw() {
        if (readw == null) {
            // Shows the stored workout text; Edit and Delete recover its key from the "Read: "
            // title that ReadWorkout sets.
            readw = new Form("form", new Item[]{getLblWorkout()
                    });
            readw.addCommand(getBackCommand6());
            readw.addCommand(getOkCommand6());
            readw.addCommand(getOkCommand10());
            readw.setCommandListener(this);
        }
        return readw;
    }
    private Form addw;

    /**
     * Returns an initiliazed instance of addw component.
     * @return the initialized component instance
     */
    public Form getAddw() {
        if (addw == null) {
            // Shared by new and edited workouts; the Browse Exercises button lets addToNewWorkOut
            // append exercise sets to the text.
            addw = new Form("form", new Item[]{getTxtWorkout(), getAddWorkoutBrowse()
                    });
            addw.addCommand(getBackCommand7());
            addw.addCommand(getOkCommand7());
            addw.setCommandListener(this);
        }
        return addw;
    }
    private Command backCommand6;

    /**
     * Returns an initiliazed instance of backCommand6 component.
     * @return the initialized component instance
     */
    public Command getBackCommand6() {
        if (backCommand6 == null) {
            backCommand6 = new Command("Back", Command.BACK, 0);
        }
        return backCommand6;
    }
    private Command okCommand6;

    /**
     * Returns an initiliazed instance of okCommand6 component.
     * @return the initialized component instance
     */
    public Command getOkCommand6() {
        if (okCommand6 == null) {
            okCommand6 = new Command("Edit", Command.OK, 0);
        }
        return okCommand6;
    }
    private Command backCommand7;

    /**
     * Returns an initiliazed instance of backCommand7 component.
     * @return the initialized component instance
     */
    public Command getBackCommand7() {
        if (backCommand7 == null) {
            backCommand7 = new Command("Back", Command.BACK, 0);
        }
        return backCommand7;
    }
    private Command okCommand7;

    /**
     * Returns an initiliazed instance of okCommand7 component.
     * @return the initialized component instance
     */
    public Command getOkCommand7() {
        if (okCommand7 == null) {
            okCommand7 = new Command("Save", Command.OK, 0);
        }
        return okCommand7;
    }
    private TextField txtWorkout;

    /**
     * Returns an initiliazed instance of txtWorkout component.
     * @return the initialized component instance
     */
    public TextField getTxtWorkout() {
        if (txtWorkout == null) {
            // Holds the whole workout as one record, so its 2000 characters, at up to three bytes
            // each, fit the 6000-byte buffers used to read it back.
            txtWorkout = new TextField("Workout", null, 2000, TextField.ANY);
            txtWorkout.setLayout(ImageItem.LAYOUT_LEFT | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_EXPAND | ImageItem.LAYOUT_VEXPAND);
        }
        return txtWorkout;
    }
    private StringItem lblWorkout;

    /**
     * Returns an initiliazed instance of lblWorkout component.
     * @return the initialized component instance
     */
    public StringItem getLblWorkout() {
        if (lblWorkout == null) {
            lblWorkout = new StringItem("Workout", null, Item.PLAIN);
            lblWorkout.setLayout(ImageItem.LAYOUT_DEFAULT);
        }
        return lblWorkout;
    }
    private Image image1;

    /**
     * Returns an initiliazed instance of image1 component.
     * @return the initialized component instance
     */
    public Image getImage1() {
        if (image1 == null) {
            try {
                image1 = Image.createImage("/icons/m.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image1;
    }
    private Image image;

    /**
     * Returns an initiliazed instance of image component.
     * @return the initialized component instance
     */
    public Image getImage() {
        if (image == null) {
            image = Image.createImage(1, 1); //1x1 image
        }
        return image;
    }
    private Image image2;

    /**
     * Returns an initiliazed instance of image2 component.
     * @return the initialized component instance
     */
    public Image getImage2() {
        if (image2 == null) {
            try {
                image2 = Image.createImage("/icons/f.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image2;
    }
    private SplashScreen splashScreen;

    /**
     * Returns an initiliazed instance of splashScreen component.
     * @return the initialized component instance
     */
    public SplashScreen getSplashScreen() {
        if (splashScreen == null) {
            // The splash doubles as the exit screen; the dismiss command it sends is handled in
            // commandAction, where isExiting decides between exiting and opening the main menu.
            splashScreen = new SplashScreen(getDisplay());
            splashScreen.setTitle("");
            splashScreen.setCommandListener(this);
            splashScreen.setFullScreenMode(true);
            splashScreen.setImage(getImage3());
            splashScreen.setText("");
            // Shown for 2000 ms; with interruption disabled, a key press does not cut it short.
            splashScreen.setTimeout(2000);
            splashScreen.setAllowTimeoutInterrupt(false);
            // Text is built from the MIDlet-Name and MIDlet-Version attributes of the application
            // descriptor.
            splashScreen.setText(
                    getAppProperty("MIDlet-Name") + " " + getAppProperty("MIDlet-Version"));
        }
        return splashScreen;
    }
    private Image image3;

    /**
     * Returns an initiliazed instance of image3 component.
     * @return the initialized component instance
     */
    public Image getImage3() {
        if (image3 == null) {
            try {
                // This image is the default picture for every preview item and the fallback that
                // loadImage shows when a file cannot be read.
                image3 = Image.createImage("/s_Pic_.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image3;
    }
    private Font font;

    /**
     * Returns an initiliazed instance of font component.
     * @return the initialized component instance
     */
    public Font getFont() {
        if (font == null) {
            font = Font.getDefaultFont();
        }
        return font;
    }
    private Form about;
    private ImageItem imageItem;
    private StringItem txtAboutURL;
    private StringItem txtAboutVendor;
    private StringItem txtAboutName;
    private StringItem stringItem4;

    /**
     * Returns an initiliazed instance of stringItem4 component.
     * @return the initialized component instance
     */
    public StringItem getStringItem4() {
        if (stringItem4 == null) {
            stringItem4 = new StringItem("", "\nPlease send your comments / suggestions / bug reports to feedback@gymlog.example\n\nFor updates, please visit www.gymlog.example/download\n\nI cannot test this program on all phones, so please send me an email with your phone's model/manufacturer if this MIDlet worked or not.\n\nThank you!");
        }
        return stringItem4;
    }
    private StringItem txtAboutVersion;

    /**
     * Returns an initiliazed instance of about component.
     * @return the initialized component instance
     */
    public Form getAbout() {
        // The four info items are created by their getters inside the array above, so the fields
        // can be set directly on the lines that follow.
        if (about == null) {
            about = new Form("About", new Item[]{
                        getImageItem(),
                        getTxtAboutName(),
                        getTxtAboutVendor(),
                        getTxtAboutURL(),
                        getTxtAboutVersion(),
                        getStringItem4()});
            about.addCommand(getBackCommand8());
            about.setCommandListener(this);
            // getAppProperty returns null for an attribute that is not defined, and string
            // concatenation then shows the text "null".
            txtAboutName.setText("\n" + getAppProperty("MIDlet-Name") + "\n");
            txtAboutVendor.setText("\n" + getAppProperty("MIDlet-Vendor") + "\n");
            txtAboutURL.setText("\n" + getAppProperty("MIDlet-Info-URL") + "\n");
            txtAboutVersion.setText("\n" + getAppProperty("MIDlet-Version") + "\n");
        }
        return about;
    }

    /**
     * Returns an initiliazed instance of imageItem component.
     * @return the initialized component instance
     */
    public ImageItem getImageItem() {
        if (imageItem == null) {
            imageItem = new ImageItem("", getImage3(), ImageItem.LAYOUT_DEFAULT, "<Missing Image>", ImageItem.PLAIN);
        }
        return imageItem;
    }

    /**
     * Returns an initiliazed instance of txtAboutName component.
     * @return the initialized component instance
     */
    public StringItem getTxtAboutName() {
        if (txtAboutName == null) {
            txtAboutName = new StringItem("MIDlet Name: ", null);
        }
        return txtAboutName;
    }

    /**
     * Returns an initiliazed instance of txtAboutVendor component.
     * @return the initialized component instance
     */
    public StringItem getTxtAboutVendor() {
        if (txtAboutVendor == null) {
            txtAboutVendor = new StringItem("MIDlet Vendor: ", null);
        }
        return txtAboutVendor;
    }

    /**
     * Returns an initiliazed instance of txtAboutURL component.
     * @return the initialized component instance
     */
    public StringItem getTxtAboutURL() {
        if (txtAboutURL == null) {
            txtAboutURL = new StringItem("MIDlet URL: ", null);
        }
        return txtAboutURL;
    }

    /**
     * Returns an initiliazed instance of txtAboutVersion component.
     * @return the initialized component instance
     */
    public StringItem getTxtAboutVersion() {
        if (txtAboutVersion == null) {
            txtAboutVersion = new StringItem("MIDlet Version: ", null);
        }
        return txtAboutVersion;
    }
    private Command okCommand8;

    /**
     * Returns an initiliazed instance of okCommand8 component.
     * @return the initialized component instance
     */
    public Command getOkCommand8() {
        if (okCommand8 == null) {
            okCommand8 = new Command("Ok", Command.OK, 0);
        }
        return okCommand8;
    }
    private Command okCommand9;

    /**
     * Returns an initiliazed instance of okCommand9 component.
     * @return the initialized component instance
     */
    public Command getOkCommand9() {
        if (okCommand9 == null) {
            okCommand9 = new Command("Delete", Command.OK, 0);
        }
        return okCommand9;
    }
    private Command okCommand10;

    /**
     * Returns an initiliazed instance of okCommand10 component.
     * @return the initialized component instance
     */
    public Command getOkCommand10() {
        if (okCommand10 == null) {
            okCommand10 = new Command("Delete", Command.OK, 0);
        }
        return okCommand10;
    }

    public StringItem getReadForearms() {
        if (readForearms == null) {
            readForearms = new StringItem("Forearm: ", null);
        }
        return readForearms;
    }

    public Command getBackCommand8() {
        if (backCommand8 == null) {
            backCommand8 = new Command("Back", Command.BACK, 0);
        }
        return backCommand8;
    }

    private StringItem readForearms;
    private Command backCommand8;

    public Display getDisplay() {
        return Display.getDisplay(this);
    }

    /**
     * Exits MIDlet.
     */
    public void exitMIDlet() {
        // Clearing the current screen first, then notifying the platform, ends the MIDlet;
        // destroyApp holds nothing to release.
        switchDisplayable(null, null);
        destroyApp(true);
        notifyDestroyed();
    }

    /**
     * Called when MIDlet is started.
     * Checks whether the MIDlet have been already started and initialize/starts or resumes the MIDlet.
     */
    public void startApp() {
        // The first start builds the file browser and shows the splash; a resume after a pause
        // changes no screen.
        if (midletPaused) {
            resumeMIDlet();
        } else {
            initialize();
            startMIDlet();
        }
        // Runs on every start and resume, so ForM is reloaded from the settings store each time
        // the MIDlet becomes active.
        loadSettings();
        midletPaused = false;
    }

    /**
     * Called when MIDlet is paused.
     */
    public void pauseApp() {
        midletPaused = true;
    }

    /**
     * Called to signal the MIDlet to terminate.
     * @param unconditional if true, then the MIDlet has to be unconditionally terminated and all resources has to be released.
     */
    public void destroyApp(boolean unconditional) {
    }
    //Measurement guide
    private Form measurepic;
    private ImageItem imageItem1;

    public Form getMeasurepic() {
        if (measurepic == null) {
            measurepic = new Form("Body Measurement Guide", new Item[]{getImageItem1()
                    });
            measurepic.addCommand(getBackCommand9());
            measurepic.setCommandListener(this);
        }
        return measurepic;
    }

    public ImageItem getImageItem1() {
        if (imageItem1 == null) {
            imageItem1 = new ImageItem("", getImage4(), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_EXPAND | ImageItem.LAYOUT_VEXPAND, "<Missing Image>");
        }
        return imageItem1;
    }

    private Image image4;

    public Image getImage4() {
        if (image4 == null) {
            try {
                image4 = Image.createImage("/bm1.jpg");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image4;
    }

    private Command backCommand9;

    public Command getBackCommand9() {
        if (backCommand9 == null) {
            backCommand9 = new Command("Back", Command.BACK, 0);
        }
        return backCommand9;
    }
    //*****exer******
    private Form adde;

    public Form getAdde() {
        if (adde == null) {
            // The browse buttons sit right after the preview each one fills, and commandAction
            // sends file selections back to this form.
            adde = new Form("Add Exercise Guide", new Item[]{
                        getExerName(),
                        getAddMainMuscleWorked(),
                        getAddOtherMusclesWorked(),
                        getWorkoutImg(),
                        getBrowseStart(),
                        getWorkoutImg1(),
                        getBrowseEnd(),
                        getExerNote()
                    });
            adde.addCommand(getSaveExer());
            adde.addCommand(getBackCommand7());
            adde.setCommandListener(this);
        }
        return adde;
    }
    //List of Exercises
    private List exercises;

    public List getExercises() {
        if (exercises == null) {
            // Rows are "<New Exercise>", fourteen muscle groups and "<Delete All>", so a group's
            // list index is one more than its exerArr row.
            exercises = new List("Exercises", List.IMPLICIT);
            exercises.addCommand(getBackCommand());
            exercises.setCommandListener(this);
            GetExercisesList();
        }
        return exercises;
    }

    private void GetExercisesList() {
        exercises.append("<New Exercise>", null);
        try {
            // The count shown is the string in column 0 of that group's row; editExer, readExer
            // and delete later cut the group name off the label at its "(".
            exercises.append("Abdominals(" + exerArr[0][0] + ")", Image.createImage("/icons/abs.jpg"));
        } catch (Exception e) {
            exercises.append("Abdominals", null);
        }
        try {
            exercises.append("Biceps(" + exerArr[1][0] + ")", Image.createImage("/icons/bicep.jpg"));
        } catch (Exception e) {
            exercises.append("Biceps", null);
        }
        try {
            exercises.append("Calves(" + exerArr[2][0] + ")", Image.createImage("/icons/calves.jpg"));
        } catch (Exception e) {
            exercises.append("Calves", null);
        }
        try {
            exercises.append("Chest(" + exerArr[3][0] + ")", Image.createImage("/icons/chest.jpg"));
        } catch (Exception e) {
            exercises.append("Chest", null);
        }
        try {
            exercises.append("Forearms(" + exerArr[4][0] + ")", Image.createImage("/icons/forearm.jpg"));
        } catch (Exception e) {
            exercises.append("Forearms", null);
        }
        try {
            exercises.append("Hamstrings(" + exerArr[5][0] + ")", Image.createImage("/icons/hamstrings.jpg"));
        } catch (Exception e) {
            exercises.append("Hamstrings", null);
        }
        try {
            exercises.append("Lats(" + exerArr[6][0] + ")", Image.createImage("/icons/lats.jpg"));
        } catch (Exception e) {
            exercises.append("Lats", null);
        }
        try {
            exercises.append("Lower Back(" + exerArr[7][0] + ")", Image.createImage("/icons/lowerback.jpg"));
        } catch (Exception e) {
            exercises.append("Lower Back", null);
        }
        try {
            exercises.append("Middle Back(" + exerArr[8][0] + ")", Image.createImage("/icons/middleback.jpg"));
        } catch (Exception e) {
            exercises.append("Middle Back", null);
        }
        try {
            exercises.append("Neck(" + exerArr[9][0] + ")", Image.createImage("/icons/neck.jpg"));
        } catch (Exception e) {
            exercises.append("Neck", null);
        }
        try {
            exercises.append("Quadriceps(" + exerArr[10][0] + ")", Image.createImage("/icons/quads.jpg"));
        } catch (Exception e) {
            exercises.append("Quadriceps", null);
        }
        try {
            exercises.append("Shoulders(" + exerArr[11][0] + ")", Image.createImage("/icons/shoulders.jpg"));
        } catch (Exception e) {
            exercises.append("Shoulders", null);
        }
        try {
            exercises.append("Traps(" + exerArr[12][0] + ")", Image.createImage("/icons/traps.jpg"));
        } catch (Exception e) {
            exercises.append("Traps", null);
        }
        try {
            exercises.append("Triceps(" + exerArr[13][0] + ")", Image.createImage("/icons/triceps.jpg"));
        } catch (Exception e) {
            exercises.append("Triceps", null);
        }
        exercises.append("<Delete All>", null);
    }

    /**
     * Called when action should be handled
     */
    public void exercisesAction() {
        // Chosen by exact sentinel text first; any other row is a muscle group.
        String selectedString = getExercises().getString(getExercises().getSelectedIndex());
        if (selectedString.equals("<New Exercise>")) {
            getAdde().setTitle("New Exercise");
            // The fields are used directly because getAdde has just created them all.
            exerName.setString("");
            // Index 0 is the "Select" placeholder, which saveExercise rejects until a real group
            // is picked.
            addMainMuscleWorked.setSelectedIndex(0, true);
            addOtherMusclesWorked.setString("");
            fileURL = "";
            fileURL1 = "";
            workoutImg.setImage(getImage3());
            workoutImg1.setImage(getImage3());
            getExerNote().setString("");
            switchDisplayable(null, getAdde());
        } else if (selectedString.equals("<Delete All>")) {
            toDelete = "e";
            prevDisp = exercises;
            switchDisplayable(null, getDeleteAlert());
        } else {
            // Both branches fill a list by the selected index and label; the first shows exercises
            // to read, the second exercises to add to the workout being edited.
            if (returnTO == 0) {
                switchDisplayable(null, exerTypeListDis(getExercises().getSelectedIndex(),
                        selectedString, getExertypelist()));
            } else {
                switchDisplayable(null, exerTypeListDis(getExercises().getSelectedIndex(),
                        selectedString, getExerlist()));
            }
        }
    }
    private List exertypelist;
    private Form reade;

    /**
     * Returns an initiliazed instance of reade component.
     * @return the initialized component instance
     */
    public Form getReade() {
        // The placeholder title becomes "Read: <name>" in readExer; Edit and Delete recover the
        // exercise name from it.
        if (reade == null) {
            reade = new Form("form", new Item[]{
                        getReadExerName(),
                        getReadMainMuscleWorked(),
                        getReadOtherMusclesWorked(),
                        getReadImage(),
                        getReadImage1(),
                        getReadNote()
                    });
            reade.addCommand(getBackCommand7());
            reade.addCommand(getOkCommand12());
            reade.addCommand(getOkCommand13());
            reade.setCommandListener(this);
        }
        return reade;
    }
    //*****exer******
    private TextField exerName;

    /**
     * Returns an initiliazed instance of exerName component.
     * @return the initialized component instance
     */
    public TextField getExerName() {
        if (exerName == null) {
            // The name becomes the tail of the store name "e_<group>_<name>"; the longest prefix,
            // "e_13_", is five characters, so a 27-character name keeps the key within the
            // 32-character limit that MIDP sets for store names.
            exerName = new TextField("Exercise:", null, 27, TextField.ANY);
        }
        return exerName;
    }
    private ChoiceGroup addMainMuscleWorked;
    private TextField addOtherMusclesWorked;
    private ImageItem workoutImg;

    /**
     * Returns an initiliazed instance of workoutImg component.
     * @return the initialized component instance
     */
    public ImageItem getWorkoutImg() {
        if (workoutImg == null) {
            // Preview of the chosen start image; exercisesAction resets it to the default picture
            // for a new exercise.
            workoutImg = new ImageItem("Start Postion", getImage3(), ImageItem.LAYOUT_DEFAULT, "", ImageItem.PLAIN);
            workoutImg.setItemCommandListener(this);
        }
        return workoutImg;
    }
    private Command okCommand11;

    /**
     * Returns an initiliazed instance of okCommand11 component.
     * @return the initialized component instance
     */
    public Command getOkCommand11() {
        if (okCommand11 == null) {
            okCommand11 = new Command("Browse", Command.OK, 0);
        }
        return okCommand11;
    }
    private ImageItem workoutImg1;

    /**
     * Returns an initiliazed instance of workoutImg1 component.
     * @return the initialized component instance
     */
    public ImageItem getWorkoutImg1() {
        if (workoutImg1 == null) {
            workoutImg1 = new ImageItem("End Postion", getImage3(), ImageItem.LAYOUT_DEFAULT, "<Missing Image>");
        }
        return workoutImg1;
    }
    private StringItem browseStart;

    /**
     * Returns an initiliazed instance of browseStart component.
     * @return the initialized component instance
     */
    public StringItem getBrowseStart() {
        if (browseStart == null) {
            // A button-style item whose Browse command goes to the item commandAction, which sets
            // whichImage to 0 before opening the file browser.
            browseStart = new StringItem("", "Browse Start Image", Item.BUTTON);
            browseStart.addCommand(getBrowseSComm());
            browseStart.setItemCommandListener(this);
        }
        return browseStart;
    }
    private StringItem browseEnd;

    /**
     * Returns an initiliazed instance of browseEnd component.
     * @return the initialized component instance
     */
    public StringItem getBrowseEnd() {
        if (browseEnd == null) {
            // Same as the start button but sets whichImage to 1, so the chosen file fills fileURL1
            // and the end preview.
            browseEnd = new StringItem("", "Browse End Image", Item.BUTTON);
            browseEnd.addCommand(getBrowseEComm());
            browseEnd.setItemCommandListener(this);
        }
        return browseEnd;
    }

    /**
     * Called when action should be handled
     */
    public void commandAction(Command command, Item item) {
        if (item == addWorkoutBrowse) {
            if (command == addWorkoutBrowseOk) {
                // With no exercises stored there would be nothing to pick, so an alert is shown
                // over the workout form instead of the group list.
                if (exerCnt == 0) { //prompt that there are no exercises
                    Image img = null;
                    try {
                        img = Image.createImage("/icons/exclamation.png");
                    } catch (Exception e) {
                    }
                    Alert alert = new Alert("Settings", "No exercises available", img, AlertType.CONFIRMATION);

                    alert.setTimeout(1000);
                    switchDisplayable(alert, getAddw());
                } else {
                    // From now on, choosing a muscle group opens the pick-for-workout list, and
                    // Back on the groups returns to the workout form.
                    returnTO = 1; //exerciselist for adding to workout
                    switchDisplayable(null, getExercises());
                }
            }
        } else if (item == browseEnd) {
            if (command == browseEComm) {
                whichImage = 1;
                // The file browser field can be used directly because initialize created it when
                // the MIDlet first started.
                switchDisplayable(null, fileBrowser);
            }
        } else if (item == browseStart) {
            if (command == browseSComm) {
                whichImage = 0;
                switchDisplayable(null, fileBrowser);
            }
        }
    }
    private Command itemCommand;

    /**
     * Returns an initiliazed instance of itemCommand component.
     * @return the initialized component instance
     */
    public Command getItemCommand() {
        if (itemCommand == null) {
            itemCommand = new Command("Item", Command.ITEM, 0);
        }
        return itemCommand;
    }
    private Command browseSComm;

    /**
     * Returns an initiliazed instance of browseSComm component.
     * @return the initialized component instance
     */
    public Command getBrowseSComm() {
        if (browseSComm == null) {
            browseSComm = new Command("Browse", Command.ITEM, 0);
        }
        return browseSComm;
    }
    private Command browseEComm;

    /**
     * Returns an initiliazed instance of browseEComm component.
     * @return the initialized component instance
     */
    public Command getBrowseEComm() {
        if (browseEComm == null) {
            browseEComm = new Command("Browse", Command.ITEM, 0);
        }
        return browseEComm;
    }
    private Command saveExer;

    /**
     * Returns an initiliazed instance of saveExer component.
     * @return the initialized component instance
     */
    public Command getSaveExer() {
        if (saveExer == null) {
            saveExer = new Command("Save", Command.OK, 0);
        }
        return saveExer;
    }
    private Command okCommand12;

    /**
     * Returns an initiliazed instance of okCommand12 component.
     * @return the initialized component instance
     */
    public Command getOkCommand12() {
        if (okCommand12 == null) {
            okCommand12 = new Command("Edit", Command.OK, 0);
        }
        return okCommand12;
    }
    private Command okCommand13;

    /**
     * Returns an initiliazed instance of okCommand13 component.
     * @return the initialized component instance
     */
    public Command getOkCommand13() {
        if (okCommand13 == null) {
            okCommand13 = new Command("Delete", Command.OK, 0);
        }
        return okCommand13;
    }
    private ImageItem readImage;
    private ImageItem readImage1;

    /**
     * Returns an initiliazed instance of readImage component.
     * @return the initialized component instance
     */
    public ImageItem getReadImage() {
        if (readImage == null) {
            readImage = new ImageItem("Start Position", getImage3(), ImageItem.LAYOUT_DEFAULT, "<Missing Image>");
        }
        return readImage;
    }

    /**
     * Returns an initiliazed instance of readImage1 component.
     * @return the initialized component instance
     */
    public ImageItem getReadImage1() {
        if (readImage1 == null) {
            readImage1 = new ImageItem("End Position", getImage3(), ImageItem.LAYOUT_DEFAULT, "<Missing Image>");
        }
        return readImage1;
    }
    private StringItem readExerName;

    /**
     * Returns an initiliazed instance of readExerName component.
     * @return the initialized component instance
     */
    public StringItem getReadExerName() {
        if (readExerName == null) {
            readExerName = new StringItem("Exercise:", null);
        }
        return readExerName;
    }
    private TextField exerNote;

    /**
     * Returns an initiliazed instance of exerNote component.
     * @return the initialized component instance
     */
    public TextField getExerNote() {
        if (exerNote == null) {
            exerNote = new TextField("Note:", null, 2000, TextField.ANY);
        }
        return exerNote;
    }
    private StringItem readNote;

    /**
     * Returns an initiliazed instance of readNote component.
     * @return the initialized component instance
     */
    public StringItem getReadNote() {
        if (readNote == null) {
            readNote = new StringItem("Note:", null);
        }
        return readNote;
    }

    public TextField getAddOtherMusclesWorked() {
        if (addOtherMusclesWorked == null) {
            addOtherMusclesWorked = new TextField("Other Muscles:", null, 100, TextField.ANY);
        }
        return addOtherMusclesWorked;
    }

    private StringItem readMainMuscleWorked;
    private StringItem readOtherMusclesWorked;

    /**
     * Returns an initiliazed instance of readMainMuscleWorked component.
     * @return the initialized component instance
     */
    public StringItem getReadMainMuscleWorked() {
        if (readMainMuscleWorked == null) {
            readMainMuscleWorked = new StringItem("Main:", null);
        }
        return readMainMuscleWorked;
    }

    /**
     * Returns an initiliazed instance of readOtherMusclesWorked component.
     * @return the initialized component instance
     */
    public StringItem getReadOtherMusclesWorked() {
        if (readOtherMusclesWorked == null) {
            readOtherMusclesWorked = new StringItem("Others:", null);
        }
        return readOtherMusclesWorked;
    }

    /**
     * The title is replaced by the chosen group's label, for example "Biceps(3)", which editExer,
     * readExer and delete parse to find the group number.
     */
    public List getExertypelist() {
        if (exertypelist == null) {
            exertypelist = new List("list4", List.IMPLICIT);
            exertypelist.addCommand(getBackCommand7());
            exertypelist.setCommandListener(this);
        }
        return exertypelist;
    }

    /**
     * Called when action should be handled
     */
    public void exertypelistAction() {
        String selectedString = getExertypelist().getString(getExertypelist().getSelectedIndex());
        // The "No record" row that exerTypeListDis adds for an empty group opens nothing.
        if (!selectedString.equals("No record")) {
            switchDisplayable(null, readExer(selectedString));
        }
    }

    public ChoiceGroup getAddMainMuscleWorked() {
        if (addMainMuscleWorked == null) {
            // Index 0 is "Select" and index k (k ≥ 1) is group k − 1 in getExerNum's numbering,
            // which is why saveExercise subtracts one when it builds the store name.
            addMainMuscleWorked = new ChoiceGroup("Main Muscle:", Choice.POPUP);
            addMainMuscleWorked.append("Select", null);
            addMainMuscleWorked.append("Abdominals", null);
            addMainMuscleWorked.append("Biceps", null);
            addMainMuscleWorked.append("Calves", null);
            addMainMuscleWorked.append("Chest", null);
            addMainMuscleWorked.append("Forearms", null);
            addMainMuscleWorked.append("Hamstrings", null);
            addMainMuscleWorked.append("Lats", null);
            addMainMuscleWorked.append("Lower Back", null);
            addMainMuscleWorked.append("Middle Back", null);
            addMainMuscleWorked.append("Neck", null);
            addMainMuscleWorked.append("Quadriceps", null);
            addMainMuscleWorked.append("Shoulders", null);
            addMainMuscleWorked.append("Traps", null);
            addMainMuscleWorked.append("Triceps", null);
            addMainMuscleWorked.setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
            // Fifteen flags, one per entry, with only "Select" marked at the start.
            addMainMuscleWorked.setSelectedFlags(new boolean[]{true, false, false, false, false, false, false, false, false, false, false, false, false, false, false});
            addMainMuscleWorked.setFont(0, getFont());
            addMainMuscleWorked.setFont(1, getFont());
            addMainMuscleWorked.setFont(2, getFont());
            addMainMuscleWorked.setFont(3, getFont());
            addMainMuscleWorked.setFont(4, getFont());
            addMainMuscleWorked.setFont(5, getFont());
            addMainMuscleWorked.setFont(6, getFont());
            addMainMuscleWorked.setFont(7, getFont());
            addMainMuscleWorked.setFont(8, getFont());
            addMainMuscleWorked.setFont(9, getFont());
            addMainMuscleWorked.setFont(10, getFont());
            addMainMuscleWorked.setFont(11, getFont());
            addMainMuscleWorked.setFont(12, getFont());
            addMainMuscleWorked.setFont(13, getFont());
            addMainMuscleWorked.setFont(14, getFont());
        }
        return addMainMuscleWorked;
    }
    private Alert deleteAlert;

    public Alert getDeleteAlert() {
        if (deleteAlert == null) {
            deleteAlert = new Alert("Confirm Delete", "Are you sure?", null, AlertType.CONFIRMATION);
            deleteAlert.addCommand(getDeleteOk());
            deleteAlert.addCommand(getDeleteCancel());
            deleteAlert.setCommandListener(this);
            // FOREVER keeps the confirmation up until Ok or Cancel is pressed; commandAction
            // handles both.
            deleteAlert.setTimeout(Alert.FOREVER);
        }
        return deleteAlert;
    }
    private Command deleteOk;

    public Command getDeleteOk() {
        if (deleteOk == null) {
            deleteOk = new Command("Ok", Command.OK, 0);
        }
        return deleteOk;
    }
    private Command deleteCancel;

    public Command getDeleteCancel() {
        if (deleteCancel == null) {
            deleteCancel = new Command("Cancel", Command.CANCEL, 0);
        }
        return deleteCancel;
    }
    private Image image5;

    public Image getImage5() {
        if (image5 == null) {
            image5 = Image.createImage(1, 1);
        }
        return image5;
    }
    private StringItem addWorkoutBrowse;

    public StringItem getAddWorkoutBrowse() {
        if (addWorkoutBrowse == null) {
            // Its Browse command goes to the item commandAction, which checks exerCnt before
            // opening the group list.
            addWorkoutBrowse = new StringItem("", "Browse Exercises", Item.BUTTON);
            addWorkoutBrowse.addCommand(getAddWorkoutBrowseOk());
            addWorkoutBrowse.setItemCommandListener(this);
        }
        return addWorkoutBrowse;
    }
    private Command addWorkoutBrowseOk;

    public Command getAddWorkoutBrowseOk() {
        if (addWorkoutBrowseOk == null) {
            addWorkoutBrowseOk = new Command("Browse", Command.OK, 0);
        }
        return addWorkoutBrowseOk;
    }
    private List Exerlist;

    public List getExerlist() {
        if (Exerlist == null) {
            // Filled by exerTypeListDis when a group is chosen while returnTO is 1; its title is
            // then the group label that showWorkoutSel parses.
            Exerlist = new List("list4", List.IMPLICIT);
            Exerlist.addCommand(getExerListCancel());
            Exerlist.setCommandListener(this);
        }
        return Exerlist;
    }

    /**
     * Called when action should be handled
     */
    public void ExerlistAction() {
        String selectedString = getExerlist().getString(getExerlist().getSelectedIndex());
        try {
            // Building the set entry form first ensures imgMain and imgEnd exist before
            // showWorkoutSel writes to them through the fields.
            getViewAcceptExer();
            // The "No record" row of an empty group opens nothing, as in exertypelistAction.
            if (!selectedString.equals("No record")) {
                switchDisplayable(null, showWorkoutSel(selectedString));
            }
        } catch (Exception e) {
        }
    }
    private Command exerListCancel;

    public Command getExerListCancel() {
        if (exerListCancel == null) {
            exerListCancel = new Command("Back", Command.BACK, 0);
        }
        return exerListCancel;
    }
    private Command exerListOk;

    public Command getExerListOk() {
        if (exerListOk == null) {
            exerListOk = new Command("Ok", Command.OK, 0);
        }
        return exerListOk;
    }
    private Form waitForm;

    /**
     * Shown at the start of every save and delete; callers set the title and then replace the form
     * with an alert or a list.
     */
    public Form getWaitForm() {
        if (waitForm == null) {
            waitForm = new Form("title", new Item[]{
                        getImageItem2(),
                        getStringItem()});
        }
        return waitForm;
    }
    private ImageItem imageItem2;

    public ImageItem getImageItem2() {
        if (imageItem2 == null) {
            imageItem2 = new ImageItem("", getImage3(), ImageItem.LAYOUT_CENTER, "<Missing Image>");
        }
        return imageItem2;
    }

    private StringItem stringItem;

    public StringItem getStringItem() {
        if (stringItem == null) {
            stringItem = new StringItem("", "Processing your request.\nPlease wait...");
        }
        return stringItem;
    }
    private Form viewAcceptExer;

    public Form getViewAcceptExer() {
        if (viewAcceptExer == null) {
            // Four sets of reps and weight fields above the stored exercise details; the Add
            // command copies the filled-in sets into the workout text.
            viewAcceptExer = new Form("form", new Item[]{
                        getStrRep1(),
                        getStrRep1Val(),
                        getStrWt1Val(),
                        getStringItem1(),
                        getStrRep2Val(),
                        getStrWt2Val(),
                        getStringItem2(),
                        getStrRep3Val(),
                        getStrWt3Val(),
                        getStringItem3(),
                        getStrRep4Val(),
                        getStrWt4Val(),
                        getStrMain(),
                        getStrOthers(),
                        getImgMain(),
                        getImgEnd(),
                        getStrNote()
                    });
            viewAcceptExer.addCommand(getBackCommand());
            viewAcceptExer.addCommand(getSelectExerOk());
            viewAcceptExer.setCommandListener(this);
        }
        return viewAcceptExer;
    }
    private TextField strRep1Val;

    /**
     * Returns an initiliazed instance of strRep1Val component.
     * @return the initialized component instance
     */
    public TextField getStrRep1Val() {
        if (strRep1Val == null) {
            // Reps and weight fields each take at most three characters and are copied as typed,
            // without any numeric check.
            strRep1Val = new TextField("Reps", null, 3, TextField.ANY);
            // Passing −1 for both sizes unlocks the preferred size so the device picks it.
            strRep1Val.setPreferredSize(-1, -1);
        }
        return strRep1Val;
    }
    private TextField strWt1Val;

    /**
     * Returns an initiliazed instance of strWt1Val component.
     * @return the initialized component instance
     */
    public TextField getStrWt1Val() {
        if (strWt1Val == null) {
            strWt1Val = new TextField("Weight", null, 3, TextField.ANY);
            strWt1Val.setPreferredSize(-1, -1);
        }
        return strWt1Val;
    }
    private StringItem strRep1;

    /**
     * Returns an initiliazed instance of strRep1 component.
     * @return the initialized component instance
     */
    public StringItem getStrRep1() {
        if (strRep1 == null) {
            strRep1 = new StringItem("Set 1", "");
        }
        return strRep1;
    }
    private StringItem stringItem1;

    /**
     * Returns an initiliazed instance of stringItem1 component.
     * @return the initialized component instance
     */
    public StringItem getStringItem1() {
        if (stringItem1 == null) {
            stringItem1 = new StringItem("Set 2", "");
        }
        return stringItem1;
    }
    private TextField strRep2Val;

    /**
     * Returns an initiliazed instance of strRep2Val component.
     * @return the initialized component instance
     */
    public TextField getStrRep2Val() {
        if (strRep2Val == null) {
            strRep2Val = new TextField("Reps", null, 3, TextField.ANY);
            strRep2Val.setPreferredSize(-1, -1);
        }
        return strRep2Val;
    }
    private TextField strWt2Val;

    /**
     * Returns an initiliazed instance of strWt2Val component.
     * @return the initialized component instance
     */
    public TextField getStrWt2Val() {
        if (strWt2Val == null) {
            strWt2Val = new TextField("Weight", null, 3, TextField.ANY);
            strWt2Val.setPreferredSize(-1, -1);
        }
        return strWt2Val;
    }
    private StringItem stringItem2;

    /**
     * Returns an initiliazed instance of stringItem2 component.
     * @return the initialized component instance
     */
    public StringItem getStringItem2() {
        if (stringItem2 == null) {
            stringItem2 = new StringItem("Set 3", "");
        }
        return stringItem2;
    }
    private TextField strRep3Val;

    /**
     * Returns an initiliazed instance of strRep3Val component.
     * @return the initialized component instance
     */
    public TextField getStrRep3Val() {
        if (strRep3Val == null) {
            strRep3Val = new TextField("Reps", null, 3, TextField.ANY);
            strRep3Val.setPreferredSize(-1, -1);
        }
        return strRep3Val;
    }
    private TextField strWt3Val;

    /**
     * Returns an initiliazed instance of strWt3Val component.
     * @return the initialized component instance
     */
    public TextField getStrWt3Val() {
        if (strWt3Val == null) {
            strWt3Val = new TextField("Weight", null, 3, TextField.ANY);
            strWt3Val.setPreferredSize(-1, -1);
        }
        return strWt3Val;
    }
    private StringItem stringItem3;

    /**
     * Returns an initiliazed instance of stringItem3 component.
     * @return the initialized component instance
     */
    public StringItem getStringItem3() {
        if (stringItem3 == null) {
            stringItem3 = new StringItem("Set 4", "");
        }
        return stringItem3;
    }
    private TextField strRep4Val;

    /**
     * Returns an initiliazed instance of strRep4Val component.
     * @return the initialized component instance
     */
    public TextField getStrRep4Val() {
        if (strRep4Val == null) {
            strRep4Val = new TextField("Reps", null, 3, TextField.ANY);
            strRep4Val.setPreferredSize(-1, -1);
        }
        return strRep4Val;
    }
    private TextField strWt4Val;

    /**
     * Returns an initiliazed instance of strWt4Val component.
     * @return the initialized component instance
     */
    public TextField getStrWt4Val() {
        if (strWt4Val == null) {
            strWt4Val = new TextField("Weight", null, 3, TextField.ANY);
            strWt4Val.setPreferredSize(-1, -1);
        }
        return strWt4Val;
    }
    private StringItem strMain;

    /**
     * Returns an initiliazed instance of strMain component.
     * @return the initialized component instance
     */
    public StringItem getStrMain() {
        if (strMain == null) {
            strMain = new StringItem("Main:", null);
        }
        return strMain;
    }
    private StringItem strOthers;

    /**
     * Returns an initiliazed instance of strOthers component.
     * @return the initialized component instance
     */
    public StringItem getStrOthers() {
        if (strOthers == null) {
            strOthers = new StringItem("Others:", null);
        }
        return strOthers;
    }
    private ImageItem imgMain;

    /**
     * Returns an initiliazed instance of imgMain component.
     * @return the initialized component instance
     */
    public ImageItem getImgMain() {
        if (imgMain == null) {
            imgMain = new ImageItem("Start Position", getImage3(), ImageItem.LAYOUT_DEFAULT, "<Missing Image>");
        }
        return imgMain;
    }
    private ImageItem imgEnd;

    /**
     * Returns an initiliazed instance of imgEnd component.
     * @return the initialized component instance
     */
    public ImageItem getImgEnd() {
        if (imgEnd == null) {
            imgEnd = new ImageItem("End Position", getImage3(), ImageItem.LAYOUT_DEFAULT, "<Missing Image>");
        }
        return imgEnd;
    }
    private StringItem strNote;

    /**
     * Returns an initiliazed instance of strNote component.
     * @return the initialized component instance
     */
    public StringItem getStrNote() {
        if (strNote == null) {
            strNote = new StringItem("Note:", null);
        }
        return strNote;
    }
    private Command selectExerOk;

    /**
     * Returns an initiliazed instance of selectExerOk component.
     * @return the initialized component instance
     */
    public Command getSelectExerOk() {
        if (selectExerOk == null) {
            selectExerOk = new Command("Add", Command.OK, 0);
        }
        return selectExerOk;
    }
    private FileBrowser fileBrowser;

    /**
     * Both problems can be reported together because the second message is appended to the first,
     * separated by a new line.
     */
    private void saveExercise() {
        getWaitForm().setTitle("Save Exercise");
        switchDisplayable(null, getWaitForm());
        String err = "";
        if (getExerName().getString().length() == 0) {
            err = "Please enter exercise name.";
        }
        if (getAddMainMuscleWorked().getString(getAddMainMuscleWorked().getSelectedIndex()).equals("Select")) {
            err += "\nPlease select Main Muscle Exercised.";
        }
        if (err.length() > 0) {
            Image img = null;
            try {
                img = Image.createImage("/icons/exclamation.png");
            } catch (Exception e) {
            }
            Alert alert = new Alert("New Exercise", err, img, AlertType.ERROR);
            alert.setTimeout(1000);
            switchDisplayable(alert, getAdde());
        } else {
            // Example: the "Biceps" entry is index 2, so the exercise "Curl" is stored as
            // "e_1_Curl"; the group number inside the name is what getCount uses to sort exercises
            // into exerArr rows.
            String storeName = "e_" + (getAddMainMuscleWorked().getSelectedIndex() - 1) + "_" + getExerName().getString();
            // The "Edit: " title set by editExer selects the update path while the store name stays
            // the same; a new exercise, or an edit that renames or regroups it, leads to the
            // duplicate check below.
            boolean isEdit = getAdde().getTitle().substring(0, 4).equals("Edit");
            if (isEdit && storeName.equals("e_" + getExerNum(oldExerType) + "_" + oldExerName)) {
                saveExers(storeName, true);
            } else {
                try {
                    // As with workouts, success means the name is taken and the missing-store
                    // exception is the normal create path.
                    recordstore = RecordStore.openRecordStore(storeName, false);
                    recordstore.closeRecordStore();
                    err = "Exercise already exists.";
                    Image img = null;
                    try {
                        img = Image.createImage("/icons/exclamation.png");
                    } catch (Exception e) {
                    }
                    Alert alert = new Alert("New Exercise", err, img, AlertType.ERROR);
                    alert.setTimeout(1000);
                    switchDisplayable(alert, getAdde());
                } catch (Exception e) {
                    saveExers(storeName, isEdit);
                }
            }
        }
    }

    /**
     * Records 1 to 6 of an exercise store are the name, start image path, end image path, note,
     * main-muscle label and other muscles, in that order.
     */
    private void saveExers(String storeName, boolean isEdit) {
        String err = "";
        String oldStoreName = "";
        try {
            if (isEdit) { //check if name or type changed
                // A changed name or group means a different store name, so the old store is
                // deleted, removed from exerArr, and the save goes on as a new exercise.
                if (!oldExerName.equals(getExerName().getString()) || !oldExerType.equals(getAddMainMuscleWorked().getString(getAddMainMuscleWorked().getSelectedIndex()))) {
                    // Rebuilds the old store name from the values editExer captured, turning the
                    // group label back into its number.
                    oldStoreName = "e_" + getExerNum(oldExerType) + "_" + oldExerName;
                    RecordStore.deleteRecordStore(oldStoreName);
                    isEdit = false;
                    updateExers(getExerNum(oldExerType), oldStoreName, 2, exerArr);
                }
            }
            recordstore = RecordStore.openRecordStore(storeName, true);
            if (isEdit) {
                // Each record is written in its own try, so one missing record does not stop the
                // others from being updated.
                try {
                    recordstore.setRecord(1, getExerName().getString().getBytes(), 0, getExerName().getString().getBytes().length);
                } catch (Exception e) {
                }
                try {
                    recordstore.setRecord(2, fileURL.getBytes(), 0, fileURL.getBytes().length);
                } catch (Exception e) {
                }
                try {
                    recordstore.setRecord(3, fileURL1.getBytes(), 0, fileURL1.getBytes().length);
                } catch (Exception e) {
                }
                try {
                    recordstore.setRecord(4, getExerNote().getString().getBytes(), 0, getExerNote().getString().getBytes().length);
                } catch (Exception e) {
                }
                try {
                    recordstore.setRecord(5, getAddMainMuscleWorked().getString(getAddMainMuscleWorked().getSelectedIndex()).getBytes(), 0, getAddMainMuscleWorked().getString(getAddMainMuscleWorked().getSelectedIndex()).length());
                } catch (Exception e) {
                }
                try {
                    recordstore.setRecord(6, getAddOtherMusclesWorked().getString().getBytes(), 0, getAddOtherMusclesWorked().getString().getBytes().length);
                } catch (Exception e) {
                }
                // Mode 0 leaves exerArr alone because an in-place edit keeps the same store name.
                updateExers(getAddMainMuscleWorked().getSelectedIndex() - 1, storeName, 0, exerArr);
            } else {
                recordstore.addRecord(getExerName().getString().getBytes(), 0, getExerName().getString().getBytes().length);
                recordstore.addRecord(fileURL.getBytes(), 0, fileURL.getBytes().length);
                recordstore.addRecord(fileURL1.getBytes(), 0, fileURL1.getBytes().length);
                recordstore.addRecord(getExerNote().getString().getBytes(), 0, getExerNote().getString().getBytes().length);
                recordstore.addRecord(getAddMainMuscleWorked().getString(getAddMainMuscleWorked().getSelectedIndex()).getBytes(), 0, getAddMainMuscleWorked().getString(getAddMainMuscleWorked().getSelectedIndex()).length());
                recordstore.addRecord(getAddOtherMusclesWorked().getString().getBytes(), 0, getAddOtherMusclesWorked().getString().getBytes().length);
                // Mode 1 appends the new store name to row selectedIndex − 1 and raises both that
                // row's count and exerCnt.
                updateExers(getAddMainMuscleWorked().getSelectedIndex() - 1, storeName, 1, exerArr);
            }
            recordstore.closeRecordStore();
            // The exercises list exists because the exercise form is only reached from it; it is
            // refilled so the group counts in its labels change.
            exercises.deleteAll();
            // Discarding and rebuilding the main menu refreshes the exercise total shown there.
            this.list = null;
            getList();
            GetExercisesList();
            err = "Exercise Saved";
            Image img = null;
            try {
                img = Image.createImage("/icons/check.png");
            } catch (Exception e) {
            }
            Alert alert;
            if (isEdit) {
                alert = new Alert("Edit Exercise", err, img, AlertType.CONFIRMATION);
            } else {
                alert = new Alert("New Exercise", err, img, AlertType.CONFIRMATION);
            }
            alert.setTimeout(1000);
            switchDisplayable(alert, getExercises());
        } catch (Exception e1) {
            switchDisplayable(null, getExercises());
        }
    }

    /**
     * The group comes from the exercise list's title, so this only works while that title still
     * holds the group label set by exerTypeListDis.
     */
    private Displayable editExer(String val) {
        byte recData[] = new byte[6000];
        String rec = "";
        try {
            getAdde().setTitle("Edit: " + val);
            // Example: the title "Biceps(3)" has its "(" at index 6, giving "Biceps", which
            // getExerNum maps to 1 and so to the store "e_1_<name>".
            int dtitleIndex = getExertypelist().getTitle().indexOf("(");
            String dtitle = getExertypelist().getTitle().substring(0, dtitleIndex);
            recordstore = RecordStore.openRecordStore("e_" + getExerNum(dtitle) + "_" + val, false);
            int len = recordstore.getRecord(1, recData, 0); //name
            rec = new String(recData, 0, len);
            getExerName().setString(rec);
            // Captured so saveExers can detect a rename.
            oldExerName = rec;
            try {
                // Each optional record resets its target first, so a missing or unreadable record
                // leaves a blank field or the default picture instead of data from the previous
                // exercise.
                fileURL = "";
                workoutImg.setImage(getImage3());
                len = recordstore.getRecord(2, recData, 0);
                rec = new String(recData, 0, len);
                fileURL = rec;
                loadImage(rec, 0, workoutImg);
            } catch (Exception e) {
            }
            try {
                fileURL1 = "";
                workoutImg1.setImage(getImage3());
                len = recordstore.getRecord(3, recData, 0);
                rec = new String(recData, 0, len);
                fileURL1 = rec;
                loadImage(rec, 0, workoutImg1);
            } catch (Exception e) {
            }
            try {
                getExerNote().setString("");
                len = recordstore.getRecord(4, recData, 0);
                rec = new String(recData, 0, len);
                getExerNote().setString(rec);
            } catch (Exception e) {
            }
            try {
                getAddMainMuscleWorked().setSelectedIndex(0, true);
                len = recordstore.getRecord(5, recData, 0);
                rec = new String(recData, 0, len);
                // Matches the stored label against the choice-group entries; if none match,
                // "Select" stays chosen. The loop uses the shared field i.
                for (i = 0; i < getAddMainMuscleWorked().size(); i++) {
                    if (getAddMainMuscleWorked().getString(i).equals(rec)) {
                        getAddMainMuscleWorked().setSelectedIndex(i, true);
                        break;
                    }
                }
                // Kept as label text, which saveExers compares with the label currently chosen.
                oldExerType = rec;
            } catch (Exception e) {
            }
            try {
                getAddOtherMusclesWorked().setString("");
                len = recordstore.getRecord(6, recData, 0);
                rec = new String(recData, 0, len);
                getAddOtherMusclesWorked().setString(rec);
            } catch (Exception e) {
            }
            recordstore.closeRecordStore();
        } catch (Exception e) {
        }
        return getAdde();
    }

    /**
     * Reads the whole file into memory and decodes it; any failure, including an empty file that
     * leaves readData null, shows the default picture instead.
     */
    private void loadImage(String file, int wimg, ImageItem dimg) { //load jpeg on file
        Image img = null;
        try {
            InputStream is = Connector.openInputStream("file:///" + file);
            byte[] readData = null;
            byte[] buffer = new byte[1000];
            int read;
            // Each chunk of up to 1000 bytes allocates a larger array and copies both parts into
            // it; a 2500-byte file grows the data to 1000, then 2000, then 2500 bytes.
            while ((read = is.read(buffer)) != -1) {
                if (readData == null) {
                    readData = new byte[read];
                    System.arraycopy(buffer, 0, readData, 0, read);
                } else {
                    byte[] tmp = new byte[readData.length + read];
                    System.arraycopy(readData, 0, tmp, 0, readData.length);
                    System.arraycopy(buffer, 0, tmp, readData.length, read);
                    readData = tmp;
                }
            }
            is.close();
            img = Image.createImage(readData, 0, readData.length);
            dimg.setImage(img);
        } catch (Exception e) {
            dimg.setImage(getImage3());
        }
    }

    /**
     * val is the index in the exercises list, whose row 0 is "<New Exercise>", so the group's
     * exerArr row is val − 1; the title is set to the chosen label for later parsing.
     */
    private Displayable exerTypeListDis(int val, String dtitle, List disp) {
        disp.deleteAll();
        disp.setTitle(dtitle);
        try {
            // Column 0 holds the count as text; zero gives a single "No record" row.
            int tmp = Integer.parseInt(exerArr[val - 1][0]);
            if (tmp == 0) {
                disp.append("No record", null);
            } else {
                String tmp1 = "";
                int usIndex = 0;
                for (i = 1; i <= tmp; i++) {
                    tmp1 = exerArr[val - 1][i];
                    // Strips "e_", then everything up to the next underscore, so "e_10_Squat"
                    // becomes "10_Squat" and then "Squat".
                    tmp1 = tmp1.substring(2, tmp1.length());
                    usIndex = tmp1.indexOf("_");
                    tmp1 = tmp1.substring(usIndex + 1, tmp1.length());
                    disp.append(tmp1, null);
                }
            }
        } catch (Exception e) {
        }
        return disp;
    }

    /**
     * Builds the store name the same way as editExer, from the exercise list's title and the given
     * name, and fills the read-only view.
     */
    private Displayable readExer(String val) {
        byte recData[] = new byte[6000];
        String rec = "";
        try {
            getReade().setTitle("Read: " + val);
            int dtitleIndex = getExertypelist().getTitle().indexOf("(");
            String dtitle = getExertypelist().getTitle().substring(0, dtitleIndex);
            recordstore = RecordStore.openRecordStore("e_" + getExerNum(dtitle) + "_" + val, false);
            int len = recordstore.getRecord(1, recData, 0); //name
            rec = new String(recData, 0, len);
            getReadExerName().setText("\n" + rec);
            try {
                // The path fields are overwritten here too, so they always reflect the exercise
                // most recently read or edited.
                fileURL = "";
                // readImage is used directly because getReade, called above, has already created
                // it.
                readImage.setImage(getImage3());
                len = recordstore.getRecord(2, recData, 0);
                rec = new String(recData, 0, len);
                fileURL = rec;
                loadImage(rec, 0, readImage);
            } catch (Exception e) {
            }
            try {
                fileURL1 = "";
                readImage1.setImage(getImage3());
                len = recordstore.getRecord(3, recData, 0);
                rec = new String(recData, 0, len);
                fileURL1 = rec;
                loadImage(rec, 0, readImage1);
            } catch (Exception e) {
            }
            try {
                getReadNote().setText("");
                len = recordstore.getRecord(4, recData, 0);
                rec = new String(recData, 0, len);
                getReadNote().setText(rec);
            } catch (Exception e) {
            }
            try {
                getReadMainMuscleWorked().setText("");
                len = recordstore.getRecord(5, recData, 0);
                rec = new String(recData, 0, len);
                getReadMainMuscleWorked().setText(rec);
            } catch (Exception e) {
            }
            try {
                getReadOtherMusclesWorked().setText("");
                len = recordstore.getRecord(6, recData, 0);
                rec = new String(recData, 0, len);
                getReadOtherMusclesWorked().setText(rec);
            } catch (Exception e) {
            }
            recordstore.closeRecordStore();
        } catch (Exception e) {
        }
        return getReade();
    }

    /**
     * "read" deletes the shown measurement, "exer" the shown exercise, and anything else the shown
     * workout; each rebuilds its index, the main menu and its list before confirming.
     */
    private void delete(String in) {
        getWaitForm().setTitle("Delete");
        switchDisplayable(null, getWaitForm());
        String title = "";
        Image img = null;
        if (in.equals("read")) {
            title = getRead().getTitle();
            // Rebuilds the store name from the "Read: " title by dropping its six characters and
            // adding the "m_" prefix.
            title = "m_" + title.substring(6, title.length());
            try {
                RecordStore.deleteRecordStore(title);
                // Mode 2 removes the first vector entry equal to the store name and lowers
                // measCnt.
                updateVectorWM("m", title, 2, vM);
                this.list = null;
                getList();
                list2.deleteAll();
                GetMeasurements();
                try {
                    img = Image.createImage("/icons/check.png");
                } catch (Exception e) {
                }
                Alert alert = new Alert("Measurement", "Deleted", img, AlertType.CONFIRMATION);
                alert.setTimeout(1000);
                switchDisplayable(alert, getList2());
            } catch (Exception e) {
                try {
                    img = Image.createImage("/icons/exclamation.png");
                } catch (Exception e1) {
                }
                Alert alert = new Alert("Measurements", "Unable to delete", img, AlertType.ERROR);
                alert.setTimeout(1000);
                switchDisplayable(alert, getList2());
            }
        } else if (in.equals("exer")) {
            // The group number comes from the exercise list's title, as in readExer.
            int dtitleIndex = getExertypelist().getTitle().indexOf("(");
            String dtitle = getExertypelist().getTitle().substring(0, dtitleIndex);
            title = getReade().getTitle();
            title = "e_" + getExerNum(dtitle) + "_" + title.substring(6, title.length());
            try {
                RecordStore.deleteRecordStore(title);
                // Removes the store name from that group's row and lowers the counts.
                updateExers(getExerNum(dtitle), title, 2, exerArr);
                this.list = null;
                getList();
                exercises.deleteAll();
                GetExercisesList();
                try {
                    img = Image.createImage("/icons/check.png");
                } catch (Exception e) {
                }
                Alert alert = new Alert("Exercise", "Deleted", img, AlertType.CONFIRMATION);
                alert.setTimeout(1000);
                switchDisplayable(alert, getExercises());
            } catch (Exception e) {
                try {
                    img = Image.createImage("/icons/exclamation.png");
                } catch (Exception e1) {
                }
                Alert alert = new Alert("Exercise", "Unable to delete", img, AlertType.ERROR);
                alert.setTimeout(1000);
                switchDisplayable(alert, getExercises());
            }
        } else { //readw
            title = getReadw().getTitle();
            // Same title-to-key step as for measurements, with the "w_" prefix.
            title = "w_" + title.substring(6, title.length());
            try {
                RecordStore.deleteRecordStore(title);
                updateVectorWM("w", title, 2, vW);
                this.list = null;
                getList();
                list1.deleteAll();
                GetWorkouts();
                try {
                    img = Image.createImage("/icons/check.png");
                } catch (Exception e) {
                }
                Alert alert = new Alert("Workout", "Deleted", img, AlertType.CONFIRMATION);
                alert.setTimeout(1000);
                switchDisplayable(alert, getList1());
            } catch (Exception e) {
                try {
                    img = Image.createImage("/icons/exclamation.png");
                } catch (Exception e1) {
                }
                Alert alert = new Alert("Workout", "Unable to delete", img, AlertType.ERROR);
                alert.setTimeout(1000);
                switchDisplayable(alert, getList1());
            }
        }
    }

    /**
     * Each field is checked for being empty and then for being numeric, and every problem is
     * collected into one message.
     */
    private void saveMeasurement() {
        getWaitForm().setTitle("Save Measurement");
        switchDisplayable(null, getWaitForm());
        String err = "";
        if (getAddWeight().getString().length() == 0) {
            err += "Weight\n";
        } else {
            if (!doubleTest(getAddWeight().getString())) {
                err += "Weight should be numeric\n";
            }
        }
        if (getAddBiceps().getString().length() == 0) {
            err += "Biceps\n";
        } else {
            if (!doubleTest(getAddBiceps().getString())) {
                err += "Biceps should be numeric\n";
            }
        }
        if (getAddForearm().getString().length() == 0) {
            err += "Forearm\n";
        } else {
            if (!doubleTest(getAddForearm().getString())) {
                err += "Forearm should be numeric\n";
            }
        }
        if (getAddWrists().getString().length() == 0) {
            err += "Wrist\n";
        } else {
            if (!doubleTest(getAddWrists().getString())) {
                err += "Wrist should be numeric\n";
            }
        }
        if (getAddNeck().getString().length() == 0) {
            err += "Neck\n";
        } else {
            if (!doubleTest(getAddNeck().getString())) {
                err += "Neck should be numeric\n";
            }
        }
        if (getAddShoulder().getString().length() == 0) {
            err += "Shoulder\n";
        } else {
            if (!doubleTest(getAddShoulder().getString())) {
                err += "Shoulder should be numeric\n";
            }
        }
        if (getAddChest().getString().length() == 0) {
            err += "Chest\n";
        } else {
            if (!doubleTest(getAddChest().getString())) {
                err += "Chest should be numeric\n";
            }
        }
        if (getAddWaist().getString().length() == 0) {
            err += "Waist\n";
        } else {
            if (!doubleTest(getAddWaist().getString())) {
                err += "Waist should be numeric\n";
            }
        }
        if (getAddHips().getString().length() == 0) {
            err += "Hips\n";
        } else {
            if (!doubleTest(getAddHips().getString())) {
                err += "Hips should be numeric\n";
            }
        }
        if (getAddThighs().getString().length() == 0) {
            err += "Thighs\n";
        } else {
            if (!doubleTest(getAddThighs().getString())) {
                err += "Thighs should be numeric\n";
            }
        }
        if (getAddCalfs().getString().length() == 0) {
            err += "Calfs\n";
        } else {
            if (!doubleTest(getAddCalfs().getString())) {
                err += "Calfs should be numeric\n";
            }
        }
        if (err.length() > 0) {
            // The header is added only when at least one problem was found, so a valid form skips
            // the alert.
            err = "Please complete the ff:\n" + err;
            Image img = null;
            try {
                img = Image.createImage("/icons/exclamation.png");
            } catch (Exception e) {
            }
            Alert alert = new Alert("New Measurements", err, img, AlertType.ERROR);
            alert.setTimeout(1000);
            switchDisplayable(alert, getAdd());
        } else {
            // Like workouts, new measurements are keyed by date and weekday, so only one can be
            // created per day.
            String strdate = "m_" + getDateCal();
            if (getAdd().getTitle().substring(0, 4).equals("Edit")) {
                // Edits keep the original key, taken from the "Edit: " title that showEdit set.
                saveMeasurements("m_" + getAdd().getTitle().substring(6, getAdd().getTitle().length()), true);
            } else {
                try {
                    recordstore = RecordStore.openRecordStore(strdate, false);
                    recordstore.closeRecordStore();
                    err = "Measurement already exists.";
                    Image img = null;
                    try {
                        img = Image.createImage("/icons/exclamation.png");
                    } catch (Exception e) {
                    }
                    Alert alert = new Alert("New Measurements", err, img, AlertType.ERROR);
                    alert.setTimeout(1000);
                    switchDisplayable(alert, getAdd());
                } catch (Exception e) {
                    saveMeasurements(strdate, false);
                }
            }
        }
    }

    /**
     * Record IDs 1 to 11 follow the order of the entry form; the edit path overwrites them in
     * place and the new path adds them in that order to a fresh store.
     */
    private void saveMeasurements(String strdate, boolean isEdit) {
        String err = "";
        try {
            recordstore = RecordStore.openRecordStore(strdate, true);
            if (isEdit) {
                recordstore.setRecord(1, getAddWeight().getString().getBytes(), 0, getAddWeight().getString().length());
                recordstore.setRecord(2, getAddBiceps().getString().getBytes(), 0, getAddBiceps().getString().length());
                recordstore.setRecord(3, getAddForearm().getString().getBytes(), 0, getAddForearm().getString().length());
                recordstore.setRecord(4, getAddWrists().getString().getBytes(), 0, getAddWrists().getString().length());
                recordstore.setRecord(5, getAddNeck().getString().getBytes(), 0, getAddNeck().getString().length());
                recordstore.setRecord(6, getAddShoulder().getString().getBytes(), 0, getAddShoulder().getString().length());
                recordstore.setRecord(7, getAddChest().getString().getBytes(), 0, getAddChest().getString().length());
                recordstore.setRecord(8, getAddWaist().getString().getBytes(), 0, getAddWaist().getString().length());
                recordstore.setRecord(9, getAddHips().getString().getBytes(), 0, getAddHips().getString().length());
                recordstore.setRecord(10, getAddThighs().getString().getBytes(), 0, getAddThighs().getString().length());
                recordstore.setRecord(11, getAddCalfs().getString().getBytes(), 0, getAddCalfs().getString().length());
                // Mode 0 leaves vM and measCnt unchanged because an edit keeps the same store
                // name.
                updateVectorWM("m", strdate, 0, vM);
            } else {
                recordstore.addRecord(getAddWeight().getString().getBytes(), 0, getAddWeight().getString().length());
                recordstore.addRecord(getAddBiceps().getString().getBytes(), 0, getAddBiceps().getString().length());
                recordstore.addRecord(getAddForearm().getString().getBytes(), 0, getAddForearm().getString().length());
                recordstore.addRecord(getAddWrists().getString().getBytes(), 0, getAddWrists().getString().length());
                recordstore.addRecord(getAddNeck().getString().getBytes(), 0, getAddNeck().getString().length());
                recordstore.addRecord(getAddShoulder().getString().getBytes(), 0, getAddShoulder().getString().length());
                recordstore.addRecord(getAddChest().getString().getBytes(), 0, getAddChest().getString().length());
                recordstore.addRecord(getAddWaist().getString().getBytes(), 0, getAddWaist().getString().length());
                recordstore.addRecord(getAddHips().getString().getBytes(), 0, getAddHips().getString().length());
                recordstore.addRecord(getAddThighs().getString().getBytes(), 0, getAddThighs().getString().length());
                recordstore.addRecord(getAddCalfs().getString().getBytes(), 0, getAddCalfs().getString().length());
                updateVectorWM("m", strdate, 1, vM);
            }
            recordstore.closeRecordStore();
            // The measurement list is refilled from vM so a new entry shows at the top.
            list2.deleteAll();
            GetMeasurements();
            err = "Measurement Saved";
            Image img = null;
            try {
                img = Image.createImage("/icons/check.png");
            } catch (Exception e) {
            }
            Alert alert;
            if (isEdit) {
                alert = new Alert("Edit Measurements", err, img, AlertType.CONFIRMATION);
            } else {
                alert = new Alert("New Measurements", err, img, AlertType.CONFIRMATION);
            }
            alert.setTimeout(1000);
            this.list = null;
            getList();
            switchDisplayable(alert, getList2());
        } catch (Exception e1) {
            switchDisplayable(null, getList2());
        }
    }

    /**
     * Builds year, two-digit month and two-digit day followed by "_" and the weekday name;
     * getMProgress later reads the part before the "_" as a number to order measurements.
     */
    private String getDateCal() {
        String[] WEEKDAYS_CH = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        String strdate = "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        //Set calendar
        strdate = cal.get(Calendar.YEAR) + "" + setDayTwoChars(cal.get(Calendar.MONTH) + 1) + setDayTwoChars(cal.get(Calendar.DAY_OF_MONTH)) + "_" + WEEKDAYS_CH[cal.get(Calendar.DAY_OF_WEEK) - 1];
        return strdate;
    }

    /**
     * Accepts anything Double.parseDouble can parse, for example "12.5" but not "12a"; callers
     * test for an empty string first.
     */
    private boolean doubleTest(String val) {
        try {
            Double.parseDouble(val);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Opens the settings store, creating it if needed; with several records the last one read
     * wins, and an empty store gets "Male" written as the default.
     */
    private void loadSettings() {
        // Six bytes fits "Female", the longest value saveSettings ever stores.
        byte recData[] = new byte[6];
        String rec = "";
        try {
            recordstore = RecordStore.openRecordStore("gym_settings", true);
            if (recordstore.getNumRecords() > 0) {
                for (i = 1; i <= recordstore.getNumRecords(); i++) {
                    int len = recordstore.getRecord(i, recData, 0);
                    rec = new String(recData, 0, len);
                }
            } else {
                recordstore.addRecord("Male".getBytes(), 0, "Male".getBytes().length);
                rec = "Male";
            }
            ForM = rec;
            recordstore.closeRecordStore();
        } catch (Exception e) {
        }
    }
    //measurement progress

    private void getMProgress() {
        // Finds three measurement entries by the number in their names: the lowest (first), the
        // highest (latest) and the next-highest (previous); with fewer than two measurements no
        // progress is shown.
        double eql = 0;
        String[] records = RecordStore.listRecordStores();
        String tmp;
        String smallestfile = "";
        String largerfile = "";
        String dlargestfile = "";
        double smallest = 0;
        double larger = 0;
        double dlargest = 0;
        int count = 0;
        for (i = 0; i < records.length; i++) {
            // Only names starting with "m" are measurements; the settings store and the workout
            // and exercise stores start with other letters.
            if (records[i].charAt(0) == "m".charAt(0)) {
                tmp = records[i];
                // Removes "m_" and cuts at the next "_", leaving the date digits, which are
                // compared as numbers.
                tmp = tmp.substring(2, tmp.length());
                tmp = tmp.substring(0, tmp.indexOf("_"));
                if (count == 0) {
                    smallest = Double.parseDouble(tmp);
                    smallestfile = records[i];
                }
                // Trace with numbers 5, 9, 7: after 5, smallest and dlargest are 5; 9 moves 5 down
                // into larger and becomes dlargest; 7 lies between 5 and 9 so it becomes larger;
                // the result is first 5, previous 7, latest 9.
                if (Double.parseDouble(tmp) > dlargest) {
                    larger = dlargest;
                    largerfile = dlargestfile;
                    dlargest = Double.parseDouble(tmp);
                    dlargestfile = records[i];
                }
                if ((Double.parseDouble(tmp) > larger)) {
                    if (Double.parseDouble(tmp) < dlargest) {
                        larger = Double.parseDouble(tmp);
                        largerfile = records[i];
                    }
                }
                if (Double.parseDouble(tmp) < smallest) {
                    smallest = Double.parseDouble(tmp);
                    smallestfile = records[i];
                }
                count++;
            }
        }
        if (count < 2) {
            lblProgress.setText("\nProgress not applicable.");
        } else {
            // When the previous and first entries are the same one, as happens with exactly two
            // measurements, the previous slot is the first store.
            if (smallest == larger) {
                largerfile = smallestfile;
            }
            try {
                byte recData[] = new byte[6];
                recordstore = RecordStore.openRecordStore(dlargestfile, true);
                RecordStore rc2 = RecordStore.openRecordStore(largerfile, true);
                RecordStore rc1 = RecordStore.openRecordStore(smallestfile, true);
                double rec, rec1, rec2;
                String msg = "You have gained:\n";
                String msg2 = "You have gained:\n";
                int len = recordstore.getRecord(1, recData, 0); //m1
                rec = Double.parseDouble(new String(recData, 0, len));
                int len1 = rc1.getRecord(1, recData, 0); //m2
                rec1 = Double.parseDouble(new String(recData, 0, len1));
                // Each difference is latest minus the older value, so a positive result is a gain
                // and a negative one a loss.
                eql = rec - rec1;
                msg += roundOff(eql + "") + " lb/s Weight\n";

                int len2 = rc2.getRecord(1, recData, 0); //m3
                rec2 = Double.parseDouble(new String(recData, 0, len2));
                eql = rec - rec2;
                msg2 += roundOff(eql + "") + " lb/s Weight\n";

                len = recordstore.getRecord(2, recData, 0); //m1
                rec = Double.parseDouble(new String(recData, 0, len));
                len1 = rc1.getRecord(2, recData, 0); //m2
                rec1 = Double.parseDouble(new String(recData, 0, len1));
                eql = rec - rec1;
                msg += roundOff(eql + "") + " inch/es Biceps\n";

                len2 = rc2.getRecord(2, recData, 0); //m3
                rec2 = Double.parseDouble(new String(recData, 0, len2));
                eql = rec - rec2;
                msg2 += roundOff(eql + "") + " inch/es Biceps\n";

                len = recordstore.getRecord(3, recData, 0); //m1
                rec = Double.parseDouble(new String(recData, 0, len));
                len1 = rc1.getRecord(3, recData, 0); //m2
                rec1 = Double.parseDouble(new String(recData, 0, len1));
                eql = rec - rec1;
                msg += roundOff(eql + "") + " inch/es Forearm\n";

                len2 = rc2.getRecord(3, recData, 0); //m3
                rec2 = Double.parseDouble(new String(recData, 0, len2));
                eql = rec - rec2;
                msg2 += roundOff(eql + "") + " inch/es Forearm\n";

                len = recordstore.getRecord(4, recData, 0); //m1
                rec = Double.parseDouble(new String(recData, 0, len));
                len1 = rc1.getRecord(4, recData, 0); //m2
                rec1 = Double.parseDouble(new String(recData, 0, len1));
                eql = rec - rec1;
                msg += roundOff(eql + "") + " inch/es Wrist\n";

                len2 = rc2.getRecord(4, recData, 0); //m3
                rec2 = Double.parseDouble(new String(recData, 0, len2));
                eql = rec - rec2;
                msg2 += roundOff(eql + "") + " inch/es Wrist\n";

                len = recordstore.getRecord(5, recData, 0); //m1
                rec = Double.parseDouble(new String(recData, 0, len));
                len1 = rc1.getRecord(5, recData, 0); //m2
                rec1 = Double.parseDouble(new String(recData, 0, len1));
                eql = rec - rec1;
                msg += roundOff(eql + "") + " inch/es Neck\n";

                len2 = rc2.getRecord(5, recData, 0); //m3
                rec2 = Double.parseDouble(new String(recData, 0, len2));
                eql = rec - rec2;
                msg2 += roundOff(eql + "") + " inch/es Neck\n";

                len = recordstore.getRecord(6, recData, 0); //m1
                rec = Double.parseDouble(new String(recData, 0, len));
                len1 = rc1.getRecord(6, recData, 0); //m2
                rec1 = Double.parseDouble(new String(recData, 0, len1));
                eql = rec - rec1;
                msg += roundOff(eql + "") + " inch/es Shoulder\n";

                len2 = rc2.getRecord(6, recData, 0); //m3
                rec2 = Double.parseDouble(new String(recData, 0, len2));
                eql = rec - rec2;
                msg2 += roundOff(eql + "") + " inch/es Shoulder\n";

                len = recordstore.getRecord(7, recData, 0); //m1
                rec = Double.parseDouble(new String(recData, 0, len));
                len1 = rc1.getRecord(7, recData, 0); //m2
                rec1 = Double.parseDouble(new String(recData, 0, len1));
                eql = rec - rec1;
                msg += roundOff(eql + "") + " inch/es Chest\n";

                len2 = rc2.getRecord(7, recData, 0); //m3
                rec2 = Double.parseDouble(new String(recData, 0, len2));
                eql = rec - rec2;
                msg2 += roundOff(eql + "") + " inch/es Chest\n";

                len = recordstore.getRecord(8, recData, 0); //m1
                rec = Double.parseDouble(new String(recData, 0, len));
                len1 = rc1.getRecord(8, recData, 0); //m2
                rec1 = Double.parseDouble(new String(recData, 0, len1));
                eql = rec - rec1;
                msg += roundOff(eql + "") + " inch/es Waist\n";

                len2 = rc2.getRecord(8, recData, 0); //m3
                rec2 = Double.parseDouble(new String(recData, 0, len2));
                eql = rec - rec2;
                msg2 += roundOff(eql + "") + " inch/es Waist\n";

                len = recordstore.getRecord(9, recData, 0); //m1
                rec = Double.parseDouble(new String(recData, 0, len));
                len1 = rc1.getRecord(9, recData, 0); //m2
                rec1 = Double.parseDouble(new String(recData, 0, len1));
                eql = rec - rec1;
                msg += roundOff(eql + "") + " inch/es Hips\n";

                len2 = rc2.getRecord(9, recData, 0); //m3
                rec2 = Double.parseDouble(new String(recData, 0, len2));
                eql = rec - rec2;
                msg2 += roundOff(eql + "") + " inch/es Hips\n";

                len = recordstore.getRecord(10, recData, 0); //m1
                rec = Double.parseDouble(new String(recData, 0, len));
                len1 = rc1.getRecord(10, recData, 0); //m2
                rec1 = Double.parseDouble(new String(recData, 0, len1));
                eql = rec - rec1;
                msg += roundOff(eql + "") + " inch/es Thighs\n";

                len2 = rc2.getRecord(10, recData, 0); //m3
                rec2 = Double.parseDouble(new String(recData, 0, len2));
                eql = rec - rec2;
                msg2 += roundOff(eql + "") + " inch/es Thighs\n";

                len = recordstore.getRecord(11, recData, 0); //m1
                rec = Double.parseDouble(new String(recData, 0, len));
                len1 = rc1.getRecord(11, recData, 0); //m2
                rec1 = Double.parseDouble(new String(recData, 0, len1));
                eql = rec - rec1;
                msg += roundOff(eql + "") + " inch/es Calves\n";

                len2 = rc2.getRecord(11, recData, 0); //m3
                rec2 = Double.parseDouble(new String(recData, 0, len2));
                eql = rec - rec2;
                msg2 += roundOff(eql + "") + " inch/es Calves\n";

                msg += "from your first measurement.";
                msg2 += "from your last measurement.";

                // Shows the change since the first measurement followed by the change since the
                // previous one.
                lblProgress.setText(msg + "\n\n" + msg2);
                recordstore.closeRecordStore();
                rc1.closeRecordStore();
                rc2.closeRecordStore();
            } catch (Exception e) {
            }
        }
    }
    //round off to two decimal places

    private double roundOff(String val) {
        // Keeps two decimals from the number's string form and may add one hundredth by treating
        // those digits as an integer; a value with two decimals or fewer is parsed as it is, and
        // any failure returns 0.
        double newVal = 0;
        String twoDPart = "";
        String thirdDPart = "";
        boolean isNeg = false;
        try {
            // The sign is taken off before the digit arithmetic and put back afterwards, so both
            // signs are rounded by the same integer steps.
            if (val.charAt(0) == "-".charAt(0)) {
                isNeg = true;
            }
            if (val.indexOf(".") != -1) {
                if (val.substring(val.indexOf(".") + 1, val.length()).length() > 2) { //if there are more than 2 decimal places
                    twoDPart = val.substring(0, val.indexOf(".") + 3);
                    newVal = Double.parseDouble(twoDPart);
                    if (isNeg) {
                        twoDPart = twoDPart.substring(1, twoDPart.length());
                    }
                    thirdDPart = val.substring(val.indexOf(".") + 3);
                    thirdDPart = thirdDPart.charAt(0) + "";
                    if (Integer.parseInt(thirdDPart) >= 5) {
                        // Removes the decimal point: "17.73" becomes the integer 1773, and adding
                        // one gives 1774.
                        String tmpStr = twoDPart.substring(0, twoDPart.indexOf(".")) + twoDPart.substring(twoDPart.indexOf(".") + 1, twoDPart.length());
                        int tmpNum = Integer.parseInt(tmpStr);
                        tmpNum++;
                        // Results below 10 need leading zeros put back: "0.04" gives 4, then 5,
                        // then "0.05".
                        if (tmpNum < 10) {
                            twoDPart = "0.0" + tmpNum;
                        } else {
                            tmpStr = tmpNum + "";
                            // Puts the point back before the last two digits: 1774 becomes "17" +
                            // "." + "74".
                            twoDPart = tmpStr.substring(0, tmpStr.length() - 2) + "." + tmpStr.substring(tmpStr.length() - 2, tmpStr.length());
                        }
                        if (isNeg) {
                            twoDPart = "-" + twoDPart;
                        }
                        newVal = Double.parseDouble(twoDPart);
                    }
                } else { //if there are only 2
                    newVal = Double.parseDouble(val);
                }
            } else { //if there is no decimal place
                newVal = Double.parseDouble(val);
            }
        } catch (Exception e) {
        }
        return newVal;
    }

    /**
     * Pads months and days to two digits, so 7 becomes "07" and the date part of every key has the
     * same width.
     */
    private String setDayTwoChars(int dday) {
        if (dday < 10) {
            return "0" + dday;
        }
        return dday + "";
    }

    private void getCount() {
        // The store scan runs only while every counter is zero or less, meaning the first menu
        // build or a moment when all three categories are empty; otherwise the in-memory indexes
        // are kept as they are.
        if (workCnt <= 0 && measCnt <= 0 && exerCnt <= 0) {
            workCnt = 0;
            measCnt = 0;
            exerCnt = 0;
            // Every row's count is reset to "0" so the parse-and-increment steps below start from
            // zero.
            exerArr = new String[14][50]; //index 0 for abdominal, 1-biceps, 2-calves, 3-chests, 4-forearms, 5-hamstrings, 6-lats, 7-lowerback, 8-middleback, 9-neck, 10-quadreceps, 11-shoulders, 12-traps, 13-triceps
            exerArr[0][0] = "0";
            exerArr[1][0] = "0";
            exerArr[2][0] = "0";
            exerArr[3][0] = "0";
            exerArr[4][0] = "0";
            exerArr[5][0] = "0";
            exerArr[6][0] = "0";
            exerArr[7][0] = "0";
            exerArr[8][0] = "0";
            exerArr[9][0] = "0";
            exerArr[10][0] = "0";
            exerArr[11][0] = "0";
            exerArr[12][0] = "0";
            exerArr[13][0] = "0";
            try {
                this.vW = new Vector();
                this.vM = new Vector();
                String[] records = RecordStore.listRecordStores();
                for (i = 0; i < records.length; i++) {
                    // Stores are sorted by their first letter only, so "gym_settings" is counted
                    // in no category.
                    if (records[i].charAt(0) == "w".charAt(0)) {
                        vW.addElement(records[i]);
                        workCnt++;
                    } else if (records[i].charAt(0) == "m".charAt(0)) {
                        vM.addElement(records[i]);
                        measCnt++;
                    } else if (records[i].charAt(0) == "e".charAt(0)) { //exercise
                        exerCnt++;
                        //get number of exercises in each category; two-digit categories are checked first
                        if (records[i].substring(0, 4).equals("e_10")) { //quadriceps
                            // The row count is parsed, raised by one and written back, and the
                            // store name goes into the column equal to the new count.
                            int tmp = Integer.parseInt(exerArr[10][0]);
                            tmp++;
                            exerArr[10][0] = "" + tmp;
                            try {
                                exerArr[10][tmp] = records[i];
                            } catch (Exception e) {
                            }
                        } else if (records[i].substring(0, 4).equals("e_11")) { //shoulders
                            int tmp = Integer.parseInt(exerArr[11][0]);
                            tmp++;
                            exerArr[11][0] = "" + tmp;
                            try {
                                exerArr[11][tmp] = records[i];
                            } catch (Exception e) {
                            }
                        } else if (records[i].substring(0, 4).equals("e_12")) { //traps
                            int tmp = Integer.parseInt(exerArr[12][0]);
                            tmp++;
                            exerArr[12][0] = "" + tmp;
                            try {
                                exerArr[12][tmp] = records[i];
                            } catch (Exception e) {
                            }
                        } else if (records[i].substring(0, 4).equals("e_13")) { //triceps
                            int tmp = Integer.parseInt(exerArr[13][0]);
                            tmp++;
                            exerArr[13][0] = "" + tmp;
                            try {
                                exerArr[13][tmp] = records[i];
                            } catch (Exception e) {
                            }
                        } else if (records[i].substring(0, 3).equals("e_0")) { //abdominals
                            int tmp = Integer.parseInt(exerArr[0][0]);
                            tmp++;
                            exerArr[0][0] = "" + tmp;
                            try {
                                exerArr[0][tmp] = records[i];
                            } catch (Exception e) {
                            }
                        } else if (records[i].substring(0, 3).equals("e_1")) { //biceps
                            int tmp = Integer.parseInt(exerArr[1][0]);
                            tmp++;
                            exerArr[1][0] = "" + tmp;
                            try {
                                exerArr[1][tmp] = records[i];
                            } catch (Exception e) {
                            }
                        } else if (records[i].substring(0, 3).equals("e_2")) { //calves
                            int tmp = Integer.parseInt(exerArr[2][0]);
                            tmp++;
                            exerArr[2][0] = "" + tmp;
                            try {
                                exerArr[2][tmp] = records[i];
                            } catch (Exception e) {
                            }
                        } else if (records[i].substring(0, 3).equals("e_3")) { //chest
                            int tmp = Integer.parseInt(exerArr[3][0]);
                            tmp++;
                            exerArr[3][0] = "" + tmp;
                            try {
                                exerArr[3][tmp] = records[i];
                            } catch (Exception e) {
                            }
                        } else if (records[i].substring(0, 3).equals("e_4")) { //forearms
                            int tmp = Integer.parseInt(exerArr[4][0]);
                            tmp++;
                            exerArr[4][0] = "" + tmp;
                            try {
                                exerArr[4][tmp] = records[i];
                            } catch (Exception e) {
                            }
                        } else if (records[i].substring(0, 3).equals("e_5")) { //hamstrings
                            int tmp = Integer.parseInt(exerArr[5][0]);
                            tmp++;
                            exerArr[5][0] = "" + tmp;
                            try {
                                exerArr[5][tmp] = records[i];
                            } catch (Exception e) {
                            }
                        } else if (records[i].substring(0, 3).equals("e_6")) { //lats
                            int tmp = Integer.parseInt(exerArr[6][0]);
                            tmp++;
                            exerArr[6][0] = "" + tmp;
                            try {
                                exerArr[6][tmp] = records[i];
                            } catch (Exception e) {
                            }
                        } else if (records[i].substring(0, 3).equals("e_7")) { //lowerback
                            int tmp = Integer.parseInt(exerArr[7][0]);
                            tmp++;
                            exerArr[7][0] = "" + tmp;
                            try {
                                exerArr[7][tmp] = records[i];
                            } catch (Exception e) {
                            }
                        } else if (records[i].substring(0, 3).equals("e_8")) { //middleback
                            int tmp = Integer.parseInt(exerArr[8][0]);
                            tmp++;
                            exerArr[8][0] = "" + tmp;
                            try {
                                exerArr[8][tmp] = records[i];
                            } catch (Exception e) {
                            }
                        } else if (records[i].substring(0, 3).equals("e_9")) { //neck
                            int tmp = Integer.parseInt(exerArr[9][0]);
                            tmp++;
                            exerArr[9][0] = "" + tmp;
                            try {
                                exerArr[9][tmp] = records[i];
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Deletes every store whose name starts with the given letter, resets that category's index
     * and count, and then rebuilds the main menu and the matching list.
     */
    private void deleteAllMWE(String in) {
        getWaitForm().setTitle("Delete");
        switchDisplayable(null, getWaitForm());
        try {
            String[] records = RecordStore.listRecordStores();
            for (i = 0; i < records.length; i++) {
                // A prefix is only one letter, so "gym_settings" is never matched by "w", "m" or
                // "e".
                if (records[i].charAt(0) == in.charAt(0)) {
                    RecordStore.deleteRecordStore(records[i]);
                }
            }
            if (in.equals("w")) {
                workCnt = 0;
                vW.removeAllElements();
            } else if (in.equals("m")) {
                measCnt = 0;
                vM.removeAllElements();
            } else if (in.equals("e")) {
                exerCnt = 0;
                // A fresh array with every count set to "0" matches the state getCount starts
                // from.
                exerArr = new String[14][50];
                for (int k = 0; k < exerArr.length; k++) {
                    exerArr[k][0] = "0";
                }
            }
        } catch (Exception e) {
        }
        Image img = null;
        // Discarding the main menu makes its labels show the new zero count.
        this.list = null;
        getList();
        if (in.equals("m")) { //m
            list2.deleteAll();
            GetMeasurements();
            try {
                img = Image.createImage("/icons/check.png");
            } catch (Exception e) {
            }
            Alert alert = new Alert("Measurements", "Deleted", img, AlertType.CONFIRMATION);
            alert.setTimeout(1000);
            switchDisplayable(alert, getList2());
        } else if (in.equals("e")) { //e
            exercises.deleteAll();
            GetExercisesList();
            try {
                img = Image.createImage("/icons/check.png");
            } catch (Exception e) {
            }
            Alert alert = new Alert("Exercises", "Deleted", img, AlertType.CONFIRMATION);
            alert.setTimeout(1000);
            switchDisplayable(alert, getExercises());
        } else { //w
            this.list = null;
            getList();
            list1.deleteAll();
            GetWorkouts();
            try {
                img = Image.createImage("/icons/check.png");
            } catch (Exception e) {
            }
            Alert alert = new Alert("Workouts", "Deleted", img, AlertType.CONFIRMATION);
            alert.setTimeout(1000);
            switchDisplayable(alert, getList1());
        }
    }

    private Displayable loadExerList() {
        getExerlist();
        Exerlist = null;
        getExerlist().setTitle("Exercises");
        int tmp = 0;
        try {
            for (i = 0; i < exerArr.length; i++) {
                if (!exerArr[i][0].equals("0")) {
                    int usIndex = 0;
                    String tmpExer = "";
                    tmp = Integer.parseInt(exerArr[i][0]);
                    for (int ii = 1; ii <= tmp; ii++) {
                        tmpExer = exerArr[i][ii];
                        tmpExer = tmpExer.substring(2, tmpExer.length());
                        usIndex = tmpExer.indexOf("_");
                        tmpExer = tmpExer.substring(usIndex + 1, tmpExer.length());
                        Exerlist.append(tmpExer, null);
                    }

                }
            }
        } catch (Exception e) {
        }
        return getExerlist();
    }

    /**
     * Maps a group label to its exerArr row and store-name number; an unknown label gives 0, the
     * Abdominals row.
     */
    private int getExerNum(String xname) {
        int ret = 0;
        if (xname.equals("Abdominals")) {
            ret = 0;
        } else if (xname.equals("Biceps")) {
            ret = 1;
        } else if (xname.equals("Calves")) {
            ret = 2;
        } else if (xname.equals("Chest")) {
            ret = 3;
        } else if (xname.equals("Forearms")) {
            ret = 4;
        } else if (xname.equals("Hamstrings")) {
            ret = 5;
        } else if (xname.equals("Lats")) {
            ret = 6;
        } else if (xname.equals("Lower Back")) {
            ret = 7;
        } else if (xname.equals("Middle Back")) {
            ret = 8;
        } else if (xname.equals("Neck")) {
            ret = 9;
        } else if (xname.equals("Quadriceps")) {
            ret = 10;
        } else if (xname.equals("Shoulders")) {
            ret = 11;
        } else if (xname.equals("Traps")) {
            ret = 12;
        } else if (xname.equals("Triceps")) {
            ret = 13;
        }
        return ret;
    }

    /**
     * Inverse of getExerNum, returning an empty string for a number outside 0 to 13.
     */
    private String getExerNameStr(int xnum) {
        String ret = "";
        switch (xnum) {
            case 0:
                ret = "Abdominals";
                break;
            case 1:
                ret = "Biceps";
                break;
            case 2:
                ret = "Calves";
                break;
            case 3:
                ret = "Chest";
                break;
            case 4:
                ret = "Forearms";
                break;
            case 5:
                ret = "Hamstrings";
                break;
            case 6:
                ret = "Lats";
                break;
            case 7:
                ret = "Lower Back";
                break;
            case 8:
                ret = "Middle Back";
                break;
            case 9:
                ret = "Neck";
                break;
            case 10:
                ret = "Quadriceps";
                break;
            case 11:
                ret = "Shoulders";
                break;
            case 12:
                ret = "Traps";
                break;
            case 13:
                ret = "Triceps";
                break;
        }
        return ret;
    }

    /**
     * Mode 0 does nothing (an edit keeps its key), mode 1 appends the name and raises the count,
     * and mode 2 removes the first equal name and lowers the count; val "m" picks measCnt and
     * anything else workCnt.
     */
    private void updateVectorWM(String val, String strdate, int mode, Vector v) {
        if (mode != 0) {
            if (mode == 2) {
                //remove
                for (i = 0; i < v.size(); i++) {
                    if (v.elementAt(i).toString().equals(strdate)) {
                        v.removeElementAt(i);
                        if (val.equals("m")) {
                            measCnt--;
                        } else {
                            workCnt--;
                        }
                        break;
                    }
                }
            } else {
                v.addElement(strdate);
                if (val.equals("m")) {
                    measCnt++;
                } else {
                    workCnt++;
                }
            }
        }
    }

    /**
     * Mode 1 writes the name at column count + 1 of the group's row and raises both counts; mode 2
     * removes a name by shifting later names left.
     */
    private void updateExers(int arrAt, String exername, int mode, String[][] arr) {
        if (mode != 0) {
            if (mode == 2) { //remove
                boolean found = false;
                int tmp = Integer.parseInt(arr[arrAt][0]);
                // Example: a row of "3", a, b, c with b removed becomes "2", a, c and an empty
                // string; the loop uses the shared field i.
                for (i = 1; i <= tmp; i++) {
                    if (arr[arrAt][i].equals(exername)) {
                        arr[arrAt][i] = arr[arrAt][i + 1];
                        found = true;
                    }
                    if (found) {
                        try {
                            arr[arrAt][i] = arr[arrAt][i + 1];
                        } catch (Exception e) {
                        }
                    }
                }
                arr[arrAt][tmp] = "";
                tmp--;
                exerCnt--;
                arr[arrAt][0] = "" + tmp;
            } else {
                int tmp = Integer.parseInt(arr[arrAt][0]);
                tmp++;
                arr[arrAt][0] = "" + tmp;
                arr[arrAt][tmp] = exername;
                exerCnt++;
            }
        }
    }

    /**
     * The group comes from the pick-for-workout list's title and the exercise name from the chosen
     * row; the reps and weights are cleared so each pick starts empty.
     */
    private Displayable showWorkoutSel(String val) {
        byte recData[] = new byte[6000];
        String rec = "";
        try {
            getViewAcceptExer().setTitle(val);
            int dtitleIndex = getExerlist().getTitle().indexOf("(");
            String dtitle = getExerlist().getTitle().substring(0, dtitleIndex);
            // Builds "e_<group>_<name>", the same store name that readExer and editExer use.
            recordstore = RecordStore.openRecordStore("e_" + getExerNum(dtitle) + "_" + val, false);
            int len = recordstore.getRecord(1, recData, 0); //name
            rec = new String(recData, 0, len);
            getStrRep1Val().setString("");
            getStrRep2Val().setString("");
            getStrRep3Val().setString("");
            getStrRep4Val().setString("");
            getStrWt1Val().setString("");
            getStrWt2Val().setString("");
            getStrWt3Val().setString("");
            getStrWt4Val().setString("");
            try {
                // Each image and text record is loaded in its own try, so a missing one leaves the
                // default picture or an empty text.
                imgMain.setImage(getImage3());
                len = recordstore.getRecord(2, recData, 0);
                rec = new String(recData, 0, len);
                loadImage(rec, 0, imgMain);
            } catch (Exception e) {
            }
            try {
                imgEnd.setImage(getImage3());
                len = recordstore.getRecord(3, recData, 0);
                rec = new String(recData, 0, len);
                loadImage(rec, 0, imgEnd);
            } catch (Exception e) {
            }
            try {
                getStrNote().setText("");
                len = recordstore.getRecord(4, recData, 0);
                rec = new String(recData, 0, len);
                getStrNote().setText(rec);
            } catch (Exception e) {
            }
            try {
                getStrMain().setText("");
                len = recordstore.getRecord(5, recData, 0);
                rec = new String(recData, 0, len);
                getStrMain().setText(rec);
            } catch (Exception e) {
            }
            try {
                getStrOthers().setText("");
                len = recordstore.getRecord(6, recData, 0);
                rec = new String(recData, 0, len);
                getStrOthers().setText(rec);
            } catch (Exception e) {
            }
            recordstore.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getViewAcceptExer();
    }

    /**
     * Builds a text block with the exercise name on the first line and one line per set whose reps
     * field is filled; a set with a weight but no reps is left out.
     */
    private void addToNewWorkOut() {
        String tmp = "";
        String wt = "0";
        tmp = getViewAcceptExer().getTitle();
        if (strRep1Val.getString().length() > 0) {
            // An empty weight is written as 0, so 10 reps with no weight becomes "Set 1:
            // 10reps-0lbs".
            wt = "0";
            if (strWt1Val.getString().length() > 0) {
                wt = strWt1Val.getString();
            }
            tmp += "\nSet 1: " + strRep1Val.getString() + "reps-" + wt + "lbs";
        }
        if (strRep2Val.getString().length() > 0) {
            wt = "0";
            if (strWt2Val.getString().length() > 0) {
                wt = strWt2Val.getString();
            }
            tmp += "\nSet 2: " + strRep2Val.getString() + "reps-" + wt + "lbs";
        }
        if (strRep3Val.getString().length() > 0) {
            wt = "0";
            if (strWt3Val.getString().length() > 0) {
                wt = strWt3Val.getString();
            }
            tmp += "\nSet 3: " + strRep3Val.getString() + "reps-" + wt + "lbs";
        }
        if (strRep4Val.getString().length() > 0) {
            wt = "0";
            if (strWt4Val.getString().length() > 0) {
                wt = strWt4Val.getString();
            }
            tmp += "\nSet 4: " + strRep4Val.getString() + "reps-" + wt + "lbs";
        }
        // A blank line separates the new block from text already in the workout, and the result is
        // saved later through the workout form's Save command.
        try {
            if (txtWorkout.getString().length() > 0) {
                txtWorkout.setString(txtWorkout.getString() + "\n\n" + tmp);
            } else {
                txtWorkout.setString(tmp);
            }
        } catch (IllegalArgumentException e) {
            // Past the field's 2000 characters the block is left out and the workout stays as it was.
            switchDisplayable(new Alert(getAddw().getTitle(), "Workout text is full.", null, AlertType.ERROR), getAddw());
            return;
        }
        switchDisplayable(null, getAddw());
    }
}
