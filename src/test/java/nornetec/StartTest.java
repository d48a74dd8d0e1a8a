/*
 * Checks the MIDlet's life cycle through Phone: the splash before the main menu, the setting kept
 * in gym_settings, counts rebuilt from stores after a restart, pause and resume, the About form
 * filled from the descriptor, and Exit. The splash test uses boot instead of start, because start
 * waits past the splash.
 */
package nornetec;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Start, Settings, About and Exit.
 */
public class StartTest {

    @Test
    public void startShowsTheSplashThenTheMenuWithItsCounts() throws Exception {
        Phone phone = Phone.boot();
        // boot returns before the MIDlet has set a screen, so this polls until one is shown.
        while (phone.current() == null) {
            Thread.sleep(10);
        }
        assertSame(phone.app.getSplashScreen(), phone.current());
        // The splash is still shown after 1.5 seconds, so it lasts at least that long.
        Thread.sleep(1500);
        assertSame(phone.app.getSplashScreen(), phone.current());
        // await allows up to five more seconds for the menu; every count is 0 on a fresh phone.
        assertArrayEquals(new String[]{"Workouts(0)", "Measurements(0)", "Exercises(0)", "Settings", "About", "Exit"},
                Phone.rows((List) phone.await("Main Menu")));
    }

    @Test
    public void settingsAreSaved() throws Exception {
        Phone phone = Phone.start();
        phone.choose("Settings");
        // Index 0 is the default, since boot cleared gym_settings.
        assertEquals(0, phone.app.getList3().getSelectedIndex());
        phone.app.getList3().setSelectedIndex(1, true);
        phone.press(phone.app.getOkCommand(), phone.app.getList3());
        assertEquals("Settings Saved", phone.alert());
        phone.await("Main Menu");
        // The choice is stored as text in record 1 of gym_settings.
        assertEquals("Female", new String(RecordStore.openRecordStore("gym_settings", false).getRecord(1)));
    }

    @Test
    public void whatWasSavedIsThereAfterARestart() throws Exception {
        Phone phone = Phone.start();
        phone.choose("Workouts");
        phone.choose("<New Workout>");
        ((TextField) ((Form) phone.current()).get(0)).setString("Squats");
        phone.press(phone.app.getOkCommand7(), phone.app.getAddw());
        phone.alert();
        phone.press(phone.app.getBackCommand(), phone.app.getList1());
        // These stores are written outside the app and must be picked up after the restart, just
        // like the workout the app saved itself.
        Phone.store("gym_settings", "Female");
        Phone.store("e_12_Shrug", "Shrug");

        phone = phone.restart();
        assertEquals("Workouts(1)", ((List) phone.current()).getString(0));
        assertEquals("Exercises(1)", ((List) phone.current()).getString(2));
        phone.choose("Settings");
        assertEquals(1, phone.app.getList3().getSelectedIndex());
    }

    @Test
    public void pauseAndResumeKeepTheScreen() throws Exception {
        Phone phone = Phone.start();
        phone.choose("Measurements");
        MIDletAccess phoneSide = MIDletBridge.getMIDletAccess(phone.app);
        // Pausing and then starting again, as the platform does on resume, keeps the measurements
        // list shown.
        phoneSide.pauseApp();
        phoneSide.startApp();
        assertSame(phone.app.getList2(), phone.current());
    }

    @Test
    public void aboutShowsTheDescriptor() throws Exception {
        Phone phone = Phone.start();
        phone.choose("About");
        // The values come from target/gymlogs.jad, the descriptor Phone starts the suite with.
        String about = Phone.text((Form) phone.await("About"));
        assertTrue(about, about.contains("MIDlet Name: \nGymLogs\n"));
        assertTrue(about, about.contains("MIDlet Vendor: \nnornetec\n"));
        assertTrue(about, about.contains("MIDlet URL: \nhttp://www.gymlog.example\n"));
        assertTrue(about, about.contains("MIDlet Version: \n1.0\n"));
        phone.press(phone.app.getBackCommand8(), phone.current());
        phone.await("Main Menu");
    }

    @Test
    public void exitShowsTheSplashThenEnds() throws Exception {
        Phone phone = Phone.start();
        phone.choose("Exit");
        // Exit shows the splash again before the MIDlet ends.
        assertSame(phone.app.getSplashScreen(), phone.current());
        // The context becomes null once the MIDlet is destroyed; this polls up to five seconds for
        // it.
        for (int tries = 0; tries < 100 && MIDletBridge.getMIDletContext(phone.app) != null; tries++) {
            Thread.sleep(50);
        }
        assertNull(MIDletBridge.getMIDletContext(phone.app));
    }
}
