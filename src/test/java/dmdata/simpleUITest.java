package dmdata;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.Before;
import org.junit.Test;

public class simpleUITest {

    private simpleUI ui;

    @Before
    public void twoRows() throws Exception {
        try (Connection conn = DriverManager.getConnection("jdbc:mysql://localhost:3307/pmm", "root", "<password>");
             Statement st = conn.createStatement()) {
            st.executeUpdate("delete from hr_company");
            st.executeUpdate("insert into hr_company values ('Head Office', '总公司'), ('Branch', '分公司')");
        }
        ui = new simpleUI();
    }

    @Test
    public void mainOpensAUsableWindow() {
        simpleUI.main(null);
        simpleUI shown = null;
        for (Frame f : Frame.getFrames())
            if (f.isShowing())
                shown = (simpleUI) f;
        assertTrue(shown.jButton1.isShowing() && shown.jButton2.isShowing());
        assertTrue(shown.jTextField1.getWidth() >= 100 && shown.jTextField1.getHeight() >= 20);
        shown.dispose();
    }

    @Test
    public void getShowsFirstChineseDesc() {
        ui.jButton1_actionPerformed(null);
        assertEquals("总公司", ui.jTextField1.getText());
    }

    @Test
    public void getSelectGivesRowsOrNull() {
        DataManager dm = new DataManager(ui.getSelect("select * from hr_company"));
        assertArrayEquals(new String[] { "EnglishDesc", "ChineseDesc" }, dm.getCols());
        assertEquals(2, dm.getCurrentCount());
        assertEquals("分公司", dm.getString("ChineseDesc", 1));
        assertNull(ui.getSelect("select * from no_such_table"));
    }

    @Test
    public void saveWritesFieldToRowGetShows() {
        ui.jButton1_actionPerformed(null);
        ui.jTextField1.setText("新总部 HQ");
        ui.jButton2_actionPerformed(null);
        DataManager dm = new DataManager(ui.getSelect("select EnglishDesc, ChineseDesc from hr_company"));
        assertEquals("新总部 HQ", dm.getString("ChineseDesc", dm.isExists(0, 0, DataManager.DM_STRING, "Head Office")));
        assertEquals("分公司", dm.getString("ChineseDesc", dm.isExists(0, 0, DataManager.DM_STRING, "Branch")));
        ui.jTextField1.setText("");
        ui.jButton1_actionPerformed(null);
        assertEquals("新总部 HQ", ui.jTextField1.getText());
    }
}
