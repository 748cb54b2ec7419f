/*
 * Exercises DataManager, a table of named columns holding rows of objects, through JUnit tests
 * that each build a fresh table, change it and check cells, column names and row counts. Most
 * tests start from table(), whose three rows are ranked differently by each column, so every sort
 * and search has one right answer. Other tests cover typed reads with defaults, handing rows on
 * through ListData, repair of Chinese text decoded as ISO-8859-1, and printing.
 */
package dmdata;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Date;

import org.junit.Test;

public class DataManagerTest {

    /**
     * Rows in insertion order are b (2, 1.5, 1999-11-01), a (10, 1.2, 1999-01-11) and c (2, 0.5,
     * 1999-11-11). Because b and c tie on qty at 2, the distinct and multi-key sort tests depend
     * on this data.
     */
    private DataManager table() {
        DataManager dm = new DataManager();
        dm.setCols(new String[] { "name", "qty", "price", "day" });
        dm.AddNewRow(new Object[] { "b", new Integer(2), new Double(1.5), Date.valueOf("1999-11-01") });
        dm.AddNewRow(new Object[] { "a", new Integer(10), new Double(1.2), Date.valueOf("1999-01-11") });
        dm.AddNewRow(new Object[] { "c", new Integer(2), new Double(0.5), Date.valueOf("1999-11-11") });
        return dm;
    }

    @Test
    public void buildsColumnsRowsAndCells() {
        DataManager dm = new DataManager();
        dm.setCols(new String[] { "a" });
        dm.addCol("b");
        dm.addCols(new String[] { "c", "d" });
        // Setting column 5 while only four names exist is expected to pad index 4 with an empty
        // name.
        dm.setCol(5, "f");
        assertArrayEquals(new String[] { "a", "b", "c", "d", "", "f" }, dm.getCols());
        // Rows may be shorter than the column list: an empty row, two cells, one three-cell row
        // from AddNewRows and a one-cell xArrayList, giving four rows.
        dm.AddNewRow();
        dm.AddNewRow(new Object[] { "x", "y" });
        dm.AddNewRows(new Object[] { "r", "s", "t" });
        dm.addRow(new xArrayList(new Object[] { "u" }));
        assertEquals(4, dm.getCurrentCount());
        // Arguments run column first, then row; "B" reaches column b, so names are matched
        // regardless of case.
        assertTrue(dm.setObject(0, 0, "p"));
        assertTrue(dm.setObject("B", 0, "q"));
        assertTrue(dm.setObject(3, new Object[] { "v", "w" }));
        // setObjectByCol fills column f in every row, and row 0 then shows six cells with null
        // wherever nothing was set.
        assertTrue(dm.setObjectByCol("f", "all"));
        assertEquals("[p, q, null, null, null, all]", dm.getRow(0).toString());
        assertEquals("y", dm.getObject(1, 1));
        assertEquals("t", dm.getObject("c", 2));
        assertEquals("w", dm.getObject(1, 3));
        // Each bad case returns false rather than throwing: column 6 of six, an unknown name, row
        // 4 of four, a whole-row set on row 4, a seven-value row for six columns, and column 9.
        assertFalse(dm.setObject(6, 0, "x"));
        assertFalse(dm.setObject("nope", 0, "x"));
        assertFalse(dm.setObject(0, 4, "x"));
        assertFalse(dm.setObject(4, new Object[] { "x" }));
        assertFalse(dm.setObject(0, new Object[7]));
        assertFalse(dm.setObjectByCol(9, "x"));
    }

    @Test
    public void readsTypedWithDefaults() {
        DataManager dm = table();
        dm.addCols(new String[] { "ok", "bytes", "list", "empty" });
        byte[] bytes = { 1, 2 };
        ListData ld = new DataManager().getLD();
        // The seven values fill columns 0 to 6 of row 0 and leave empty (index 7) unset; qty and
        // price are stored as the strings "2" and "1.5".
        dm.setObject(0, new Object[] { " b ", "2", "1.5", Date.valueOf("1999-11-01"), Boolean.TRUE, bytes, ld });
        // getString trims " b " and finds name from NAME, while getInteger and getDouble parse the
        // stored text into numbers.
        assertEquals("b", dm.getString("NAME", 0));
        assertEquals("b", dm.getStringData(0, 0));
        assertEquals(new Integer(2), dm.getInteger("qty", 0));
        assertEquals(new Double(1.5), dm.getDouble(2, 0));
        assertEquals(Date.valueOf("1999-11-01"), dm.getDate("day", 0));
        assertEquals(Boolean.TRUE, dm.getBoolean("ok", 0));
        // assertSame shows the byte array and the ListData come back as the very objects stored.
        assertSame(bytes, dm.getByteArray("bytes", 0));
        assertSame(ld, dm.getListData("list", 0));
        // empty cells and cells of another type give the default
        assertEquals("", dm.getString("empty", 0));
        assertEquals("-", dm.getStringByDefault("empty", 0, "-"));
        // " b " cannot be read as an Integer, so the given 7 is returned; day holds a Date, so
        // getDoubleByDefault gives 3.
        assertEquals(new Integer(7), dm.getIntegerByDefault("name", 0, new Integer(7)));
        // Without an explicit default the reads fall back to 0, Date(0), FALSE, an empty byte
        // array and an empty ListData.
        assertEquals(new Integer(0), dm.getInteger("empty", 0));
        assertEquals(new Double(3), dm.getDoubleByDefault("day", 0, new Double(3)));
        assertEquals(new Date(5), dm.getDateByDefault("name", 0, new Date(5)));
        assertEquals(new Date(0), dm.getDate("empty", 0));
        assertEquals(Boolean.TRUE, dm.getBooleanByDefault("empty", 0, Boolean.TRUE));
        assertEquals(Boolean.FALSE, dm.getBoolean("name", 0));
        assertEquals(0, dm.getByteArray("name", 0).length);
        assertEquals(0, dm.getListData("name", 0).getCurrentCount());
        assertEquals(3, dm.getCol("DAY"));
        assertEquals(-1, dm.getCol("nothing"));
        // getColData returns the stored text untrimmed and null for unset cells.
        assertArrayEquals(new String[] { " b ", "a", "c" }, dm.getColData(0));
        assertArrayEquals(new String[] { null, null, null }, dm.getColData(dm.getCol("empty")));
        // getDataStrings is indexed row then column, so [1][1] is qty of row a, turned into "10".
        assertEquals("10", dm.getDataStrings()[1][1]);
    }

    @Test
    public void findsRowsByEachType() {
        DataManager dm = table();
        // Arguments are start row, column, type and value, and the first match at or below the
        // start row is returned. " a" still finds "a", so the compared strings are trimmed.
        assertEquals(1, dm.isExists(0, 0, DataManager.DM_STRING, " a"));
        // Starting at row 1 skips b, so qty 2 is found at row 2.
        assertEquals(2, dm.isExists(1, 1, DataManager.DM_INTEGER, new Integer(2)));
        assertEquals(1, dm.isExists(0, 2, DataManager.DM_DOUBLE, new Double(1.2)));
        assertEquals(2, dm.isExists(0, 3, DataManager.DM_DATE, Date.valueOf("1999-11-11")));
        // b sits at row 0, above the start row, so it is missed.
        assertEquals(-1, dm.isExists(1, 0, DataManager.DM_STRING, "b"));
        assertEquals(-1, dm.isExists(0, 1, DataManager.DM_INTEGER, new Integer(3)));
        assertEquals(-1, dm.isExists(0, 2, DataManager.DM_DOUBLE, new Double(1.7)));
        assertEquals(-1, dm.isExists(0, 3, DataManager.DM_DATE, Date.valueOf("2000-01-01")));
        // A String asked for as DM_INTEGER finds nothing instead of throwing.
        assertEquals(-1, dm.isExists(0, 0, DataManager.DM_INTEGER, "a"));
        // Column 0 of every row whose qty equals 2 is returned, here b and c.
        assertArrayEquals(new Object[] { "b", "c" }, dm.getColDataBy(0, 1, DataManager.DM_INTEGER, new Integer(2)));
    }

    @Test
    public void sortsByEachTypeAndSeveralKeys() {
        DataManager dm = table();
        // sort(column, type, ascending) reorders whole rows; true puts the smallest value first.
        dm.sort(0, DataManager.DM_STRING, true);
        assertArrayEquals(new String[] { "a", "b", "c" }, dm.getColData(0));
        // Descending by qty puts a, with 10, on top.
        dm.sort(1, DataManager.DM_INTEGER, false);
        assertEquals("a", dm.getString(0, 0));
        dm.sort(1, DataManager.DM_INTEGER, true);
        assertEquals("a", dm.getString(0, 2));
        dm.sort(2, DataManager.DM_DOUBLE, true);
        assertArrayEquals(new String[] { "c", "a", "b" }, dm.getColData(0));
        dm.sort(2, DataManager.DM_DOUBLE, false);
        assertArrayEquals(new String[] { "b", "a", "c" }, dm.getColData(0));
        // Descending by date: c (1999-11-11), b (1999-11-01), a (1999-01-11).
        dm.sort(3, DataManager.DM_DATE, false);
        assertArrayEquals(new String[] { "c", "b", "a" }, dm.getColData(0));
        dm.sort(3, DataManager.DM_DATE, true);
        assertArrayEquals(new String[] { "a", "b", "c" }, dm.getColData(0));
        // Keys are qty then name, both descending: a (10) comes first, and the tie at 2 is broken
        // by name, putting c before b.
        dm.sort(new Object[] { new Integer(1), new Integer(0) },
                new Object[] { new Integer(DataManager.DM_INTEGER), new Integer(DataManager.DM_STRING) }, false);
        assertArrayEquals(new String[] { "a", "c", "b" }, dm.getColData(0));
        // exchangerow swaps two rows in place and returns false for row 3, past the last of three
        // rows.
        assertTrue(dm.exchangerow(0, 2));
        assertArrayEquals(new String[] { "b", "c", "a" }, dm.getColData(0));
        assertFalse(dm.exchangerow(0, 3));
    }

    @Test
    public void keepsFirstRowOfEachValue() {
        DataManager dm = table();
        // Only the first row for each qty value is kept, so b stands for 2 and the later c is
        // dropped; the column names carry over.
        DataManager distinct = new DataManager(dm.getDistinctDataBy(1, DataManager.DM_INTEGER));
        assertArrayEquals(new String[] { "b", "a" }, distinct.getColData(0));
        assertArrayEquals(dm.getCols(), distinct.getCols());
    }

    @Test
    public void removesCellsColumnsAndRows() {
        DataManager dm = table();
        // RemoveCell returns the value removed, and null for column 9, which does not exist.
        assertEquals("b", dm.RemoveCell(0, 0));
        assertNull(dm.RemoveCell(9, 0));
        assertEquals("day", dm.RemoveCol(3));
        // After RemoveColData(0), column 0 is qty and row 1 (a) reads 10 there, so both the names
        // and the cells moved left.
        dm.RemoveColData(0);
        assertArrayEquals(new String[] { "qty", "price" }, dm.getCols());
        assertEquals(new Integer(10), dm.getObject(0, 1));
        assertTrue(dm.RemoveRow(1));
        assertEquals(2, dm.getCurrentCount());
        // clearData drops the rows but keeps both names; clearAll then drops the names as well.
        dm.clearData();
        assertEquals(0, dm.getCurrentCount());
        assertEquals(2, dm.getColCount());
        dm.clearAll();
        assertEquals(0, dm.getColCount());
    }

    @Test
    public void handsTheSameRowsOn() {
        DataManager dm = table();
        assertTrue(dm.isValid());
        ListData ld = dm.getLD();
        assertEquals(3, ld.getCurrentCount());
        // A cell written through other is read back from dm, so the cloned ListData is expected to
        // share its row objects.
        DataManager other = new DataManager((ListData) ld.clone());
        other.setObject(0, 0, "z");
        assertEquals("z", dm.getString(0, 0));
        xArrayList status = new xArrayList(new Object[] { DataManager.DM_UPDATE });
        // setStatus keeps the given list itself, as assertSame shows.
        dm.setStatus(status);
        assertSame(status, dm.getStatus());
    }

    @Test
    public void cleansGb2312ReadAsIso88591() throws Exception {
        // DataManager(1) gives one column. setObject is expected to turn GB2312 bytes that were
        // decoded as ISO-8859-1 back into the Chinese text, and to leave proper Chinese, ASCII and
        // a lone Latin-1 character as they are.
        DataManager dm = new DataManager(1);
        dm.AddNewRow();
        dm.setObject(0, 0, new String("中文".getBytes("GB2312"), "ISO-8859-1"));
        assertEquals("中文", dm.getObject(0, 0));
        dm.setObject(0, 0, "中文");
        assertEquals("中文", dm.getObject(0, 0));
        dm.setObject(0, 0, "plain");
        assertEquals("plain", dm.getObject(0, 0));
        dm.setObject(0, 0, "\u00ff");
        assertEquals("\u00ff", dm.getObject(0, 0));
    }

    @Test
    public void printsNamesThenRows() {
        DataManager dm = new DataManager();
        dm.setCols(new String[] { "a", "b" });
        dm.AddNewRow(new Object[] { new Integer(1) });
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each name and each cell is followed by four spaces, a bar and four spaces, and the
        // missing second cell prints as null.
        dm.printTo(new PrintStream(out, true));
        String nl = System.lineSeparator();
        assertEquals("a    |    b    |    " + nl + "1    |    null    |    " + nl, out.toString());
    }
}
