package nornetec;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordStore;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The phone for the tests: starts the suite in MicroEmulator's headless host, with its descriptor
 * and the tests' class loader, and reads back the screens the MIDlet shows. Record stores and the
 * file-system roots live in files under one home folder, so a restart finds what was saved.
 */
class Phone {

    /** The emulator keeps the home folder it first sees for the whole run. */
    static final File home = new File("target/phone");
    final gymlogs app;

    private Phone() throws Exception {
        System.setProperty("user.home", home.getPath());
        Headless.main(new String[]{"--rms", "file", "--impl", "org.microemu.cldc.file.FileSystem",
            "--appclassloader", "system", "--propertiesjad", "target/gymlogs.jad", "nornetec.gymlogs"});
        app = (gymlogs) MIDletBridge.getCurrentMIDlet();
    }

    /** Starts the suite on a new phone, with no stores and no files. */
    static Phone boot() throws Exception {
        for (String folder : new String[]{"suite-null", "filesystem/c"}) {
            File[] files = new File(home, ".microemulator/" + folder).listFiles();
            for (int index = 0; files != null && index < files.length; index++) {
                assertTrue(files[index].delete());
            }
        }
        return new Phone();
    }

    /** Starts the suite on a new phone and waits past the splash for the main menu. */
    static Phone start() throws Exception {
        Phone phone = boot();
        phone.await("Main Menu");
        return phone;
    }

    /** Starts the suite again on the same phone, with the stores that were saved. */
    Phone restart() throws Exception {
        Phone phone = new Phone();
        phone.await("Main Menu");
        return phone;
    }

    Displayable current() {
        return Display.getDisplay(app).getCurrent();
    }

    /** Waits until the screen with this title is shown, and returns it. */
    Displayable await(String title) throws InterruptedException {
        for (int tries = 0; tries < 100; tries++) {
            Displayable shown = current();
            if (shown != null && title.equals(shown.getTitle())) {
                return shown;
            }
            Thread.sleep(50);
        }
        fail("expected the screen " + title + " but " + (current() == null ? null : current().getTitle()) + " is shown");
        return null;
    }

    /**
     * Sends a command to the screen's listener as the phone's keys do: a list's select key on the event
     * thread, a soft key from the window's own thread (here the test's); then waits until the
     * screens it asked for are shown.
     */
    void press(Command command, Displayable displayable) throws InterruptedException {
        DisplayAccess keys = MIDletBridge.getMIDletAccess(app).getDisplayAccess();
        if (command == List.SELECT_COMMAND) {
            onEventThread(() -> keys.commandAction(command, displayable));
        } else {
            keys.commandAction(command, displayable);
        }
        settle();
    }

    /** The same for the command of a button on a form. */
    void press(Command command, Item item) throws InterruptedException {
        app.commandAction(command, item);
        settle();
    }

    /** Waits until the event thread has shown the screens a command asked for. */
    private void settle() throws InterruptedException {
        onEventThread(() -> { });
        onEventThread(() -> { });
    }

    private void onEventThread(Runnable task) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        Display.getDisplay(app).callSerially(() -> {
            task.run();
            done.countDown();
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    /** Picks the first row of the shown list that starts with this text. */
    void choose(String row) throws InterruptedException {
        List list = (List) current();
        for (int index = 0; index < list.size(); index++) {
            if (list.getString(index).startsWith(row)) {
                list.setSelectedIndex(index, true);
                press(List.SELECT_COMMAND, list);
                return;
            }
        }
        fail("no row " + row + " in " + String.join("|", rows(list)));
    }

    static String[] rows(List list) {
        String[] rows = new String[list.size()];
        for (int index = 0; index < rows.length; index++) {
            rows[index] = list.getString(index);
        }
        return rows;
    }

    /** Returns the text of the alert shown over the next screen, once it has timed out. */
    String alert() throws InterruptedException {
        assertTrue("expected an alert but " + current().getTitle() + " is shown", current() instanceof Alert);
        Alert alert = (Alert) current();
        while (current() == alert) {
            Thread.sleep(50);
        }
        return alert.getString();
    }

    /** The labels and texts of a form's string items, one a line. */
    static String text(Form form) {
        StringBuilder text = new StringBuilder();
        for (int index = 0; index < form.size(); index++) {
            if (form.get(index) instanceof StringItem) {
                StringItem item = (StringItem) form.get(index);
                text.append(item.getLabel()).append(item.getText()).append('\n');
            }
        }
        return text.toString();
    }

    /** Puts a store with these records on the phone, as an earlier run of the suite would have. */
    static void store(String name, String... records) throws Exception {
        RecordStore store = RecordStore.openRecordStore(name, true);
        for (String record : records) {
            store.addRecord(record.getBytes(), 0, record.length());
        }
        store.closeRecordStore();
    }
}
