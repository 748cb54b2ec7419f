/*
 * Drives the simpleUI window against a live database at localhost port 3307, logging in with the
 * pmm.properties resource found beside simpleUI. Before each test, hr_company is reset to two rows
 * holding English and Chinese descriptions, and a fresh window is built without being shown. The
 * tests call the button handlers directly with a null event and check the text field. They then
 * read the table back through getSelect wrapped in a DataManager.
 */
package dmdata;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;

public class simpleUITest {

    private simpleUI ui;

    /**
     * Statements run in order on one connection, and try-with-resources closes the statement and
     * the connection even when one of them throws.
     */
    private static void exec(String... sql) throws Exception {
        Properties login = new Properties();
        login.load(simpleUI.class.getResourceAsStream("pmm.properties"));
        try (Connection conn = DriverManager.getConnection("jdbc:mysql://localhost:3307/pmm", login);
             Statement st = conn.createStatement()) {
            for (String s : sql)
                st.executeUpdate(s);
        }
    }

    @Before
    public void twoRows() throws Exception {
        exec("delete from hr_company", "insert into hr_company values ('Head Office', '总公司'), ('Branch', '分公司')");
        ui = new simpleUI();
    }

    @Test
    public void mainOpensAUsableWindow() {
        simpleUI.main(null);
        simpleUI shown = null;
        // The last showing frame is taken to be the window that main opened.
        for (Frame f : Frame.getFrames())
            if (f.isShowing())
                shown = (simpleUI) f;
        assertTrue(shown.jButton1.isShowing() && shown.jButton2.isShowing());
        assertTrue(shown.jTextField1.getWidth() >= 100 && shown.jTextField1.getHeight() >= 20);
        shown.dispose();
    }

    @Test
    public void getShowsFirstChineseDesc() throws Exception {
        // Get is expected to show the first row's ChineseDesc, and an empty field once that column
        // is null.
        ui.jButton1_actionPerformed(null);
        assertEquals("总公司", ui.jTextField1.getText());
        exec("update hr_company set ChineseDesc = null");
        ui.jButton1_actionPerformed(null);
        assertEquals("", ui.jTextField1.getText());
    }

    @Test
    public void getSelectGivesRowsOrNull() {
        DataManager dm = new DataManager(ui.getSelect("select * from hr_company"));
        assertArrayEquals(new String[] { "EnglishDesc", "ChineseDesc" }, dm.getCols());
        assertEquals(2, dm.getCurrentCount());
        assertEquals("分公司", dm.getString("ChineseDesc", 1));
        // A query on a missing table gives null instead of throwing.
        assertNull(ui.getSelect("select * from no_such_table"));
    }

    @Test
    public void saveWritesFieldToRowGetShows() {
        ui.jButton1_actionPerformed(null);
        ui.jTextField1.setText("新总部 HQ");
        ui.jButton2_actionPerformed(null);
        DataManager dm = new DataManager(ui.getSelect("select EnglishDesc, ChineseDesc from hr_company"));
        // Rows are found by EnglishDesc with isExists, so only Head Office takes the new text and
        // Branch keeps its own.
        assertEquals("新总部 HQ", dm.getString("ChineseDesc", dm.isExists(0, 0, DataManager.DM_STRING, "Head Office")));
        assertEquals("分公司", dm.getString("ChineseDesc", dm.isExists(0, 0, DataManager.DM_STRING, "Branch")));
        ui.jTextField1.setText("");
        ui.jButton1_actionPerformed(null);
        assertEquals("新总部 HQ", ui.jTextField1.getText());
        // quotes are saved as typed
        ui.jTextField1.setText("O'Brien's");
        ui.jButton2_actionPerformed(null);
        ui.jButton1_actionPerformed(null);
        assertEquals("O'Brien's", ui.jTextField1.getText());
    }
}
