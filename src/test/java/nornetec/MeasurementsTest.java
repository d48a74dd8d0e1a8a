/*
 * Checks body measurements in the gymlogs MIDlet through the Phone helper: saving, reading with
 * body fat and lean mass, editing, deleting, field checks, the female formula, progress and the
 * guide picture. fields builds the eleven values in form order and keeps the five that vary as
 * parameters, and fill writes them into the add form's text fields by index. Seeded stores are
 * named m_<yyyymmdd>_<weekday> and hold the eleven values as separate records, one string each.
 */
package nornetec;

import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Measurements with body fat and lean mass, progress, and the measurement guide.
 */
public class MeasurementsTest {

    /** Weight, biceps, forearm, wrists, neck, shoulder, chest, waist, hips, thighs and calves. */
    private static String[] fields(String weight, String forearm, String wrists, String waist, String hips) {
        // The fixed values are biceps 14, neck 15, shoulder 48, chest 40, thighs 22 and calves 15.
        return new String[]{weight, "14", forearm, wrists, "15", "48", "40", waist, hips, "22", "15"};
    }

    private static void fill(Phone phone, String... fields) {
        // Relies on the first items of the add form being its text fields, in the same order as
        // fields.
        for (int index = 0; index < fields.length; index++) {
            ((TextField) phone.app.getAdd().get(index)).setString(fields[index]);
        }
    }

    /** Saves a new measurement and opens it from the list. */
    private static void saveAndRead(Phone phone, String... fields) throws Exception {
        phone.choose("<New Measurement>");
        fill(phone, fields);
        phone.press(phone.app.getOkCommand1(), phone.app.getAdd());
        assertEquals("Measurement Saved", phone.alert());
        // The list opens with three fixed rows and ends with "<Delete All>", so with one
        // measurement the entry sits at index 3.
        phone.choose(((List) phone.await("Measurements")).getString(3));
    }

    @Test
    public void aMeasurementIsSavedReadWithBodyFatEditedAndDeleted() throws Exception {
        Phone phone = Phone.start();
        gymlogs app = phone.app;
        phone.choose("Measurements(0)");
        saveAndRead(phone, fields("178", "12", "7", "33", "38"));
        assertEquals("178 lbs\n", app.getReadWeight().getText());
        assertEquals("33 in\n", app.getReadWaist().getText());
        // Lean mass is the weight minus its fat share: 178 × (1 − 0.1569) ≈ 150.07.
        assertEquals("15.69 %\n", app.getReadBodyFat().getText());
        assertEquals("150.07 lbs", app.getReadLBM().getText());

        phone.press(app.getOkCommand5(), app.getRead());
        // The read title begins with "Read: ", six characters, so this leaves the measurement's
        // name.
        String name = app.getRead().getTitle().substring(6);
        phone.await("Edit: " + name);
        assertEquals("178", app.getAddWeight().getString());
        app.getAddWeight().setString("150");
        app.getAddWaist().setString("34.15");
        phone.press(app.getOkCommand1(), app.getAdd());
        assertEquals("Measurement Saved", phone.alert());
        phone.choose(name);
        // The same rule gives 150 × (1 − 0.2333) ≈ 115.0 after the weight and waist change.
        assertEquals("115.0 lbs", app.getReadLBM().getText());
        assertEquals("23.33 %\n", app.getReadBodyFat().getText());

        phone.press(app.getOkCommand9(), app.getRead());
        assertEquals("Deleted", phone.alert());
        // After the delete only the four fixed rows remain.
        assertEquals(4, ((List) phone.await("Measurements")).size());
        phone.press(app.getBackCommand1(), app.getList2());
        assertEquals("Measurements(0)", ((List) phone.await("Main Menu")).getString(1));
    }

    @Test
    public void everyBadFieldIsNamedAndOneMeasurementADay() throws Exception {
        Phone phone = Phone.start();
        gymlogs app = phone.app;
        phone.choose("Measurements");
        phone.choose("<New Measurement>");
        fill(phone, "", "14", "x", "7", "15", "48", "40", "33", "38", "", "15");
        phone.press(app.getOkCommand1(), app.getAdd());
        // One alert lists every bad field in form order: empty ones by name alone, non-numeric
        // ones with "should be numeric".
        assertEquals("Please complete the ff:\nWeight\nForearm should be numeric\nThighs\n", phone.alert());
        // The add form's title is "New Measurements", with an s.
        phone.await("New Measurements");
        phone.press(app.getBackCommand3(), app.getAdd());
        saveAndRead(phone, fields("178", "12", "7", "33", "38"));
        phone.press(app.getBackCommand4(), app.getRead());
        phone.choose("<New Measurement>");
        fill(phone, fields("177", "12", "7", "33", "38"));
        phone.press(app.getOkCommand1(), app.getAdd());
        // A second measurement on the same day is refused, even with a different weight.
        assertEquals("Measurement already exists.", phone.alert());
    }

    @Test
    public void theFemaleFormulaIsUsedAfterSettingsFemale() throws Exception {
        Phone phone = Phone.start();
        gymlogs app = phone.app;
        phone.choose("Settings");
        // Index 1 is Female; StartTest reads "Female" back from gym_settings after this same
        // choice.
        app.getList3().setSelectedIndex(1, true);
        phone.press(app.getOkCommand(), app.getList3());
        phone.alert();
        phone.choose("Measurements");
        saveAndRead(phone, fields("140", "9.5", "6", "28", "36"));
        // These figures come from the female formula, since the setting is saved before any
        // measurement is read.
        assertEquals("104.14 lbs", app.getReadLBM().getText());
        assertEquals("25.61 %\n", app.getReadBodyFat().getText());
    }

    @Test
    public void progressComparesTheLatestWithTheFirstAndThePrevious() throws Exception {
        Phone phone = Phone.start();
        gymlogs app = phone.app;
        phone.choose("Measurements");
        phone.choose("<Show Progress>");
        // With no measurements, progress shows only this text.
        assertEquals("\nProgress not applicable.", app.getLblProgress().getText());
        // The stores are seeded out of date order; progress treats the earliest-named store
        // (weight 180) as first, the latest-named (178) as latest and the middle one (179) as
        // previous.
        Phone.store("m_20261217_Thursday", fields("178", "12", "7", "33.2", "38"));
        Phone.store("m_20261215_Tuesday", fields("180", "12", "7", "34.1", "38"));
        Phone.store("m_20261216_Wednesday", fields("179", "12.25", "7", "33.5", "38"));
        phone = phone.restart();
        app = phone.app;
        phone.choose("Measurements(3)");
        phone.choose("<Show Progress>");
        String[] lines = app.getLblProgress().getText().split("\n");
        assertEquals(27, lines.length);
        assertEquals("You have gained:", lines[0]);
        // 178 − 180 = −2.0, and the waist 33.2 − 34.1 = −0.9.
        assertEquals("-2.0 lb/s Weight", lines[1]);
        assertEquals("0.0 inch/es Forearm", lines[3]);
        assertEquals("-0.9 inch/es Waist", lines[8]);
        assertEquals("from your first measurement.", lines[12]);
        // Against the previous one: 178 − 179 = −1.0, forearm 12 − 12.25 = −0.25, waist 33.2 −
        // 33.5 = −0.3.
        assertEquals("-1.0 lb/s Weight", lines[15]);
        assertEquals("-0.25 inch/es Forearm", lines[17]);
        assertEquals("-0.3 inch/es Waist", lines[22]);
        assertEquals("from your last measurement.", lines[26]);
    }

    @Test
    public void theGuideOpensWithItsPicture() throws Exception {
        Phone phone = Phone.start();
        gymlogs app = phone.app;
        phone.choose("Measurements");
        phone.choose("<Measurement Guide>");
        phone.await("Body Measurement Guide");
        // The guide form's image item has its picture loaded.
        assertNotNull(app.getImageItem1().getImage());
        phone.press(app.getBackCommand9(), app.getMeasurepic());
        phone.await("Measurements");
    }

    @Test
    public void deleteAllMeasurementsAsksFirst() throws Exception {
        Phone phone = Phone.start();
        Phone.store("m_20261201_Tuesday", fields("180", "12", "7", "34", "38"));
        Phone.store("m_20261208_Tuesday", fields("179", "12", "7", "33", "38"));
        phone = phone.restart();
        gymlogs app = phone.app;
        phone.choose("Measurements(2)");
        phone.choose("<Delete All>");
        phone.press(app.getDeleteCancel(), app.getDeleteAlert());
        // Cancelling keeps six rows: the four fixed rows and the two measurements.
        assertEquals(6, ((List) phone.await("Measurements")).size());
        phone.choose("<Delete All>");
        phone.press(app.getDeleteOk(), app.getDeleteAlert());
        assertEquals("Deleted", phone.alert());
        // Only the fixed rows remain after the delete.
        assertArrayEquals(new String[]{"<New Measurement>", "<Show Progress>", "<Measurement Guide>", "<Delete All>"},
                Phone.rows((List) phone.await("Measurements")));
        phone.press(app.getBackCommand1(), app.getList2());
        assertEquals("Measurements(0)", ((List) phone.await("Main Menu")).getString(1));
    }
}
