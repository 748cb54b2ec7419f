/*
 * Keeps a table of column names and rows of cells on top of the column and data collections of a
 * ListData, with typed getters that fall back to defaults, lookup of columns by name, searching,
 * distinct filtering and in-place sorting. Each constructor calls setLD first, which binds ColList
 * and DataList, so every later call works on those two lists. Reads and writes check the row
 * against the row count and the column against the header count; a row may hold fewer cells than
 * there are headers. Single-cell writes pass through FormatDataIn, and getLD returns a new
 * ListData built on the same list objects.
 */
package dmdata;

import java.io.PrintStream;
import java.sql.Date;
import java.util.Vector;

public class DataManager {

    /**
     * Column headers. getCol trims them when read, and name lookups match them case-insensitively;
     * the size of this list, not the length of any row, is what isColIndex checks against.
     */
    private xArrayList ColList;
    /**
     * One element per row; getObject and setObject cast each element to xArrayList and use its
     * positions as column indexes.
     */
    private xArrayList DataList;
    private ListData Data;
    /**
     * Status holder, created again by every setLD call and only reachable through getStatus and
     * setStatus.
     */
    private xArrayList alStatus;
    static String English_KeyMap = "abcdefghijklnmopqrstuvwxyz1234567890`~!@#$%^&*()_+-={}[];\':\",./<>?|\\ ";
    static String BREAK = "\\u";
    static char BROKEN = '?';
    /**
     * Fallback values for the typed getters when a cell is missing, null or of another type;
     * sorting uses them too, so empty cells compare as false, 0, time zero or "".
     */
    private Boolean DM_DEFAULT_BOOLEAN = new Boolean(false);
    private Double DM_DEFAULT_DOUBLE = new Double(0);
    private Integer DM_DEFAULT_INTEGER = new Integer(0);
    private Date DM_DEFAULT_DATE = new Date(0);
    private String DM_DEFAULT_STRING = "";

    public static final String DM_NORMAL = "0";
    public static final String DM_UPDATE = "1";
    public static final String DM_NEW = "2";

    public static final String DM_DELETE = "3";

    //数据类型
    public static final int DM_STRING = 0;
    public static final int DM_INTEGER = 1;
    public static final int DM_DOUBLE = 2;
    public static final int DM_DATE = 3;

    static boolean showLog = false;

    /**
     * A null argument yields an empty table, because setLD builds a fresh ListData when both it
     * and Data are null.
     */
    public DataManager(ListData d) {
        setLD(d);
    }

    /**
     * The columns start with the given count of blank "" headers and there are no rows.
     */
    public DataManager(int col) {
        setLD(new ListData(0, new xArrayList(), new xArrayList(), 0, true));
        setCols(col);
    }

    public DataManager() {
        setLD(new ListData(0, new xArrayList(), new xArrayList(), 0, true));
    }

    /**
     * The empty row is appended first so setObject has a valid row index; if data is longer than
     * the header count, setObject returns false and the empty row stays in the table.
     */
    public boolean AddNewRow(Object[] data) {
        AddNewRow();
        return setObject(getCurrentCount() - 1, data);
    }

    /**
     * The object is stored as the row unchanged, with no FormatDataIn pass; getObject casts rows
     * to xArrayList, so only such rows can be read cell by cell.
     */
    public boolean AddNewRow(Object data) {
        return DataList.add(data);
    }

    public boolean AddNewRow() {
        return DataList.add(new xArrayList());
    }
    /**
     * AddNewRows
     *
     * @param data Object[]
     * @return boolean
     */
    public boolean AddNewRows(Object[] data) {
        // The whole array becomes one row without going through FormatDataIn, and the encode flag
        // is set to false; getLD passes that flag on, and only clearData sets it back to true.
        if (data != null) {
            Data.setEncode(false);
            return AddNewRow(new xArrayList(data));
        } else {
            return AddNewRow();
        }
    }

    // Strings that survive an ISO-8859-1 -> GB2312 -> ISO-8859-1 round trip are stored as GB2312 text
    Object FormatDataIn(Object obj) {
        // Null and non-String values are returned unchanged, and any encoding exception keeps the
        // original value.
        if (obj == null)
            return obj;

        Object data = obj;
        try {
            if (obj instanceof String)
            {
                String str = obj.toString();
                String gb= new String(str.getBytes("ISO-8859-1"),"GB2312");
                String cp= new String(gb.getBytes("GB2312"),"ISO-8859-1");

                // The decoded form is kept only when re-encoding reproduces the input exactly, so
                // a string that cannot be converted without loss is stored as given.
                if (str.equals(cp))
                  data = gb;
            }
        }
        catch (Exception ex) {
            data = obj;
        }
        return data;
    }

    /**
     * The column is checked against the header count, not the length of this row. Removing a cell
     * shifts the cells after it one place to the left.
     */
    public Object RemoveCell(int col, int row) {
        if (!isColIndex(col)) {
            return null;
        }
        if (!isRowIndex(row)) {
            return null;
        }
        return ( (xArrayList) DataList.get(row)).remove(col);
    }

    /**
     * Only the header is removed; the cells stay in the rows unless RemoveColData is used.
     */
    public Object RemoveCol(int col) {
        if (!isColIndex(col)) {
            return null;
        }
        return ColList.remove(col);
    }
    /**
     * RemoveColData
     *
     * @param col int
     * @return boolean
     */
    public boolean RemoveColData(int col) {
        // The cells must go before the header. RemoveCell checks the column against the header
        // count, so with 3 headers, removing column 2 after its header would leave 2 headers,
        // isColIndex(2) would fail and no cell would be removed.
        for (int i = 0; i < getCurrentCount(); i++) {
            RemoveCell(col, i);
        }
        RemoveCol(col);
        return true;
    }

    public boolean RemoveRow(int row) {
        return DataList.remove(row) != null;
    }

    /**
     * setCol grows the header list by one when given the index one past the end.
     */
    public boolean addCol(String data) {
        return setCol(getColCount(), data);
    }

    public boolean addCols(String[] data) {
        for (int i = 0; i < data.length; i++)
            addCol(data[i]);
        return true;
    }

    public boolean addRow(Object obj) {
        return DataList.add(obj);
    }

    /**
     * Removes both the headers and the rows.
     */
    public void clearAll() {
        ColList.clear();
        clearData();
    }
    /**
     * clearData
     */
    public void clearData() {
        DataList.clear();
        // Resets the encode flag that AddNewRows clears.
        Data.setEncode(true);
    }

    /**
     * A true result means the two rows should be swapped: in ascending order when the first is
     * greater, in descending order when it is smaller. Equal values (0) never cause a swap.
     */
    private boolean compareTo(int compare, boolean asc) {
        if (asc) {
            return compare > 0;
        } else {
            return compare < 0;
        }
    }

    /**
     * col and type are parallel arrays of Integer. The first key on which the rows differ decides.
     * Example: keys (0,1) ascending, both rows equal in column 0, column 1 values 3 and 5, the
     * comparison gives a negative number, so the result is false and there is no swap. Rows equal
     * on all keys give false.
     */
    private boolean compareToBy(Object[] col, int x1, int x2, Object[] type, boolean asc) {
        int ii = 0;
        for (int i = 0; i < col.length; i++) {
            ii = compareToBy( ( (Integer) col[i]).intValue(), x1, x2, ( (Integer) type[i]).intValue());
            if (ii != 0) {
                return compareTo(ii, asc);
            }
        }
        return false;
    }

    /**
     * Compares the cells in one column of rows x1 and x2 as the given type, returning a negative
     * number, zero or a positive number.
     */
    private int compareToBy(int col, int x1, int x2, int type) {
        int ii = 0;
        switch (type) {
            case DataManager.DM_INTEGER:
                ii = compareToByInteger(col, x1, x2);
                break;
            case DataManager.DM_DOUBLE:
                ii = compareToByDouble(col, x1, x2);
                break;
            case DataManager.DM_DATE:
                ii = compareToByDate(col, x1, x2);
                break;
            default:
                ii = compareToByString(col, x1, x2);
                break;
        }
        return ii;
    }

    /**
     * compareToBy
     *
     * @param col int
     * @param x1 int
     * @param x2 int
     * @param type int
     * @param asc boolean
     * @return boolean
     */
    private boolean compareToBy(int col, int x1, int x2, int type, boolean asc) {
        return compareTo(compareToBy(col, x1, x2, type), asc);
    }

    /**
     * A cell that is not a Date reads as the default time zero, so it sorts before later dates.
     */
    private int compareToByDate(int col, int x1, int x2) {
        return getDateByDefault(col, x1, DM_DEFAULT_DATE).
            compareTo(getDateByDefault(col, x2, DM_DEFAULT_DATE));
    }

    /**
     * Cells are parsed from their text, so "2.5" and an Integer 3 can be compared; cells that are
     * not numeric count as 0.
     */
    private int compareToByDouble(int col, int x1, int x2) {
        return getDoubleByDefault(col, x1, DM_DEFAULT_DOUBLE).
            compareTo(getDoubleByDefault(col, x2, DM_DEFAULT_DOUBLE));
    }

    private int compareToByInteger(int col, int x1, int x2) {
        return getIntegerByDefault(col, x1, DM_DEFAULT_INTEGER).
            compareTo(getIntegerByDefault(col, x2, DM_DEFAULT_INTEGER));
    }

    /**
     * The comparison is lexical and case-sensitive on trimmed text; null cells count as "".
     */
    private int compareToByString(int col, int x1, int x2) {
        return getStringByDefault(col, x1, DM_DEFAULT_STRING).
            compareTo(getStringByDefault(col, x2, DM_DEFAULT_STRING));
    }

    /**
     * Swaps the two row objects in DataList; both indexes must be valid or nothing changes.
     */
    public boolean exchangerow(int row1, int row2) {
        if (row1 < 0 || row1 >= getCurrentCount())
            return false;
        if (row2 < 0 || row2 >= getCurrentCount())
            return false;

        Object obj1 = getRow(row1);
        setRow(row1, getRow(row2));
        setRow(row2, obj1);
        return true;
    }

    public Boolean getBoolean(int col, int row)
    {
        return getBooleanByDefault(col, row, DM_DEFAULT_BOOLEAN);
    }
    /**
     * getBoolean
     *
     * @param col String
     * @param row int
     * @return Boolean
     */
    public Boolean getBoolean(String col, int row)
    {
        return getBoolean(getCol(col), row);
    }

    /**
     * getBooleanByDefault
     *
     * @param col int
     * @param row int
     * @param def Boolean
     * @return Boolean
     */
    public Boolean getBooleanByDefault(int col, int row, Boolean def)
    {
        // A missing cell or a null value returns def, and a non-Boolean value makes the cast fail,
        // which also returns def.
        Boolean rtn;
        try
        {
          rtn = (Boolean) getObject(col, row);
          if (rtn == null)
            rtn = def;
        }
        catch (Exception ex)
        {
          rtn = def;
        }
        return rtn;
    }

    /**
     * getBooleanByDefault
     *
     * @param col String
     * @param row int
     * @param def Boolean
     * @return Boolean
     */
    public Boolean getBooleanByDefault(String col, int row, Boolean def)
    {
        return getBooleanByDefault(getCol(col), row, def);
    }

    /**
     * A missing or null cell returns null, because casting null succeeds, while a value of another
     * type gives an empty array.
     */
    public byte[] getByteArray(int col, int row)
    {
        byte[] rtn;
        try
        {
          rtn = (byte[]) getObject(col, row);
        }
        catch (Exception ex)
        {
          rtn = new byte[]{};
        }
        return rtn;
    }

    public byte[] getByteArray(String col, int row)
    {
        return getByteArray(getCol(col), row);
    }

    /**
     * Returns -1 when no trimmed header matches, ignoring case. The int-index methods reject -1
     * through isColIndex, so getters given an unknown name return their defaults and setters
     * return false.
     */
    public int getCol(String col) {
        int ii = -1;
        for (int i = 0; i < getColCount(); i++) {
            String s = getCol(i);
            if (s.compareToIgnoreCase(col) == 0) {
                ii = i;
                break;
            }
        }
        return ii;
    }

    /**
     * Returns "" for an index out of range or a header that is not a String.
     */
    public String getCol(int col) {
        String s = "";
        try {
            s = ((String) ColList.get(col)).trim();
        }
        catch (Exception ex) {
            s = "";
        }
        return s;
    }

    public int getColCount() {
        return ColList.size();
    }

    /**
     * Null cells stay null, and other values are not trimmed, unlike in getString.
     */
    public String[] getColData(int col) {
        String[] data = new String[getCurrentCount()];
        for (int i = 0; i < data.length; i++) {
            data[i] = getObject(col, i) == null ? null : getObject(col, i).toString();
        }
        return data;
    }
    /**
     * getColDataBy
     *
     * @param col int
     * @param grp int
     * @param type int
     * @param obj Object
     * @return Object[]
     */
    public Object[] getColDataBy(int col, int grp, int type, Object obj) {
        int ii = 0;
        Vector vt = new Vector();
        // isExists returns the next matching row from ii onward, and ii++ moves the search past
        // it. Example: if the grp column matches obj in rows 1 and 4, the result holds the col
        // values of rows 1 and 4.
        while ( (ii = isExists(ii, grp, type, obj)) != -1) {
            vt.add(getObject(col, ii++));
        }
        return vt.toArray();
    }
    /**
     * getCols
     *
     * @return String[]
     */
    public String[] getCols() {
        String[] cols = new String[getColCount()];
        for (int i = 0; i < getColCount(); i++) {
            cols[i] = getCol(i);
        }
        return cols;
    }

    public int getCurrentCount() {
        return DataList.size();
    }

    /**
     * Null or missing cells become "" through getString.
     */
    public String[][] getDataStrings(){
        int rowCount = getCurrentCount();
        int colCount = getColCount();
        String[][] data = new String[rowCount][colCount];
        for (int row = 0; row < rowCount; row++) {
            for (int col = 0; col < colCount; col++) {
                data[row][col] = getString(col, row);
            }
        }
        return data;
    }

    public Date getDate(int col, int row)
    {
        return getDateByDefault(col, row, DM_DEFAULT_DATE);
    }
    /**
     * getDate
     *
     * @param col String
     * @param row int
     * @return Date
     */
    public Date getDate(String col, int row)
    {
        return getDate(getCol(col), row);
    }

    /**
     * getDateByDefault
     *
     * @param col int
     * @param row int
     * @param def Date
     * @return Date
     */
    public Date getDateByDefault(int col, int row, Date def)
    {
        Date rtn;
        try
        {
            rtn = (Date) getObject(col, row);
            if (rtn == null)
              rtn = def;
        }
        catch (Exception ex)
        {
          rtn = def;
        }
        return rtn;
    }

    /**
     * getDateByDefault
     *
     * @param col String
     * @param row int
     * @param def Date
     * @return Date
     */
    public Date getDateByDefault(String col, int row, Date def)
    {
        return getDateByDefault(getCol(col), row, def);
    }

    /**
     * Keeps the first row for each distinct value in column col. Example: values A, B, A keep rows
     * 0 and 1. The new manager copies the headers in the same order, so col points to the same
     * column in it. A cell whose class does not match type makes isExists return -1, so that row
     * is always kept.
     */
    public ListData getDistinctDataBy(int col, int type)
    {
        DataManager dm;
        dm = new DataManager();
        dm.setCols(getCols());

        int rowCount = getCurrentCount();
        for (int i = 0; i < rowCount; i++) {
            int idx = dm.isExists(0, col, type, getObject(col, i));
            if (idx == -1) {
                dm.AddNewRow(getRow(i));
            }
        }

        return dm.getLD();
    }

    public Double getDouble(int col, int row)
    {
        return getDoubleByDefault(col, row, DM_DEFAULT_DOUBLE);
    }
    /**
     * getDouble
     *
     * @param col String
     * @param row int
     * @return Double
     */
    public Double getDouble(String col, int row)
    {
        return getDouble(getCol(col), row);
    }

    public Double getDoubleByDefault(int col, int row, Double def)
    {
        Double rtn;
        try
        {
          // The value is parsed from toString(). A null cell throws and returns def; "3.5" gives
          // 3.5, and "abc" gives def.
          rtn = new Double(Double.parseDouble(getObject(col, row).toString()));
          if (rtn == null)
            rtn = def;
        }
        catch (Exception ex)
        {
          rtn = def;
        }
        return rtn;
    }

    public Double getDoubleByDefault(String col, int row, Double def)
    {
        return getDoubleByDefault(getCol(col), row, def);
    }

    public Integer getInteger(int col, int row)
    {
        return getIntegerByDefault(col, row, DM_DEFAULT_INTEGER);
    }
    /**
     * getInteger
     *
     * @param col String
     * @param row int
     * @return Integer
     */
    public Integer getInteger(String col, int row)
    {
        return getInteger(getCol(col), row);
    }

    public Integer getIntegerByDefault(int col, int row, Integer def)
    {
        Integer rtn;
        try
        {
          // The value is parsed from toString(), so "7" gives 7, but "7.0" or a Double 7.0 fail to
          // parse and return def.
          rtn = new Integer(Integer.parseInt(getObject(col, row).toString()));
          if (rtn == null)
              rtn = def;
        }
        catch (Exception ex)
        {
          rtn = def;
        }
        return rtn;
    }

    public Integer getIntegerByDefault(String col, int row, Integer def)
    {
        return getIntegerByDefault(getCol(col), row, def);
    }

    public ListData getLD() {
        // The first-element index and the total are set to 0, and the current count to the number
        // of rows. The ListData constructor keeps the given list references, so the result
        // reflects later changes to this manager.
        return new ListData(0, DataList, ColList, getCurrentCount(),
                            Data.getEncode());
    }

    public ListData getListData(int col, int row)
    {
        ListData rtn;
        try
        {
            // A null cell returns null; a value of another type returns a new empty ListData.
            rtn = (ListData) getObject(col, row);
        }
        catch (Exception ex)
        {
          rtn = new DataManager().getLD();
        }
        return rtn;
    }

    public ListData getListData(String col, int row)
    {
        return getListData(getCol(col), row);
    }

    public Object getObject(int col, int row) {
        if (!isColIndex(col)) {
            return null;
        }
        if (!isRowIndex(row)) {
            return null;
        }
        xArrayList al = (xArrayList) DataList.get(row);
        // A row can be shorter than the header list, so the position is checked against the row's
        // own size as well. Null therefore stands both for a missing cell and for a stored null.
        if (col >= al.size() || col < 0) {
            return null;
        } else {
            return al.get(col);
        }
    }

    public Object getObject(String col, int row) {
        return getObject(getCol(col), row);
    }

    public Object getRow(int row) {
        if (isRowIndex(row)) {
            return DataList.get(row);
        } else {
            return null;
        }
    }

    public Object getStatus() {
        return alStatus;
    }

    public String getString(int col, int row) {
        String s = "";
        try {
            // Null cells yield "" because getStringData returns "" for them.
            s = getStringData(col, row);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return s;
    }

    public String getString(String col, int row) {
        return getString(getCol(col), row);
    }

    public String getStringByDefault(int col, int row, String def)
    {
        String s = "";
        try
        {
            // Unlike getString, a null or missing cell throws here and returns def, while a
            // present value is returned as trimmed text.
            s = getObject(col, row).toString().trim();
        }
        catch (Exception ex)
        {
          s = def;
        }
        return s;
    }

    public String getStringByDefault(String col, int row, String def)
    {
        return getStringByDefault(getCol(col), row, def);
    }

    public String getStringData(int col, int row) {
        String s = "";
        try {
            if (getObject(col, row) == null) {
              return s;
            }
            s = getObject(col, row).toString().trim();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return s;
    }
    /**
     * getStringData
     *
     * @param col String
     * @param row int
     * @return String
     */
    public String getStringData(String col, int row) {
        return getStringData(getCol(col), row);
    }

    public boolean isColIndex(int col) {
        if (col > getColCount() - 1) {
            return false;
        }
        return col >= 0;
    }

    /**
     * Returns the first row at or after start whose col cell equals src, or -1 if there is none.
     * src is cast to the class that matches type, and any exception, such as a wrong class or a
     * null src, ends the search with -1.
     */
    public int isExists(int start, int col, int type, Object src) {
        int rtn = -1;
        try {
            switch (type) {
                case DM_INTEGER:
                    rtn = isExistsByInteger(start, col, ( (Integer) src));
                    break;
                case DM_DOUBLE:
                    rtn = isExistsByDouble(start, col, ( (Double) src));
                    break;
                case DM_DATE:
                    rtn = isExistsByDate(start, col, ( (Date) src));
                    break;
                default:
                    rtn = isExistsByString(start, col, ( (String) src));
                    break;
            }
        }
        catch (Exception ex) {}
        return rtn;
    }

    private int isExistsByDate(int start, int col, Date src) {
        int ii = -1;
        for (int i = start; i < getCurrentCount(); i++) {
            if (getObject(col, i) != null) {
                // A non-null cell that is not a Date reads as the default time zero before the
                // comparison.
                if (getDate(col, i).compareTo(src) == 0) {
                    return i;
                }
            }
        }
        return ii;
    }

    private int isExistsByDouble(int start, int col, Double src) {
        int ii = -1;
        for (int i = start; i < getCurrentCount(); i++) {
            // getDouble never returns null, so this check always passes; empty or non-numeric
            // cells read as 0.0 and match a src of 0.
            if (getDouble(col, i) != null) {
                if (getDouble(col, i).doubleValue() == src.doubleValue()) {
                    return i;
                }
            }
        }
        return ii;
    }

    private int isExistsByInteger(int start, int col, Integer src) {
        int ii = -1;
        for (int i = start; i < getCurrentCount(); i++) {
            // getInteger falls back to 0, so empty or unparsable cells match a src of 0.
            if (getInteger(col, i) != null) {
                if (getInteger(col, i).intValue() == src.intValue()) {
                    return i;
                }
            }
        }
        return ii;
    }

    private int isExistsByString(int start, int col, String src) {
        int ii = -1;
        for (int i = start; i < getCurrentCount(); i++) {
            if (getString(col, i) != null) {
                // Both sides are trimmed and compared case-sensitively; null cells read as "", so
                // they match an empty or blank src.
                if (getString(col, i).trim().compareTo(src.trim()) == 0) {
                    return i;
                }
            }
        }
        return ii;
    }
    /**
     * isRowIndex
     *
     * @param row int
     * @return boolean
     */
    public boolean isRowIndex(int row) {
        if (row > getCurrentCount() - 1) {
            return false;
        }
        return row >= 0;
    }
    /**
     * isValid
     *
     * @return boolean
     */
    public boolean isValid() {
        return Data != null;
    }

    private void log(Object message) {
        // Output is written to standard out only when the static showLog flag is set.
        if (showLog) {
            if (message == null) {
                System.out.println("-- null");
            } else {
                System.out.println("-- " + message);
            }
        }

    }

    private String print2String(Object obj) {
        if (obj != null) {
            return obj.toString();
        } else {
            return "null";
        }
    }
    /**
     * printTo
     *
     * @param ps PrintStream
     */
    public void printTo(PrintStream ps) {
    // Prints the header row, then one line per row. Each line has exactly as many cells as there
    // are headers, so cells beyond the header count are not shown and missing ones print as
    // "null".
    if (!isValid()) {
      return;
    }
    String msg = "";
    for (int x = 0; x < getColCount(); x++)
    {
      msg += ( (getCol(x) + "    |    "));
    }
    ps.println(msg);
    for (int row = 0; row < getCurrentCount(); row++)
    {
      msg = "";
      for (int col = 0; col < getColCount(); col++)
      {
        msg += (print2String(getObject(col, row)) + "    |    ");
      }
      ps.println(msg);
    }
  }

    public boolean setCol(int col, String data) {
        // -1 is rejected, which is the value getCol(String) returns for an unknown name.
        if (col == -1) {
            return false;
        }
        // The list is padded with "" headers up to the index, so set always hits an existing
        // position.
        if (col + 1 > getColCount()) {
            setCols(col + 1);
        }
        ColList.set(col, data);
        return true;
    }

    public boolean setCols(String[] cols)
    {
        boolean rtn = false;
        if (cols == null)
            return false;
        // The list is resized to exactly cols.length first, so old headers past the new length are
        // dropped. The result is that of the last setCol, so an empty array clears the headers and
        // still returns false.
        setCols(cols.length);
        for (int i = 0; i < cols.length; i++)
        {
            rtn = setCol(i, cols[i]);
            if (!rtn)
                break;
        }
        return rtn;
    }

    private boolean setCols(xArrayList col)
    {
        ColList = col;
        return true;
    }

    public boolean setCols(int col)
    {
        // Pads with "" headers or removes from the end until the size equals col; zero or a
        // negative value clears them. Rows are left as they are, so cells beyond the new count
        // stay stored but isColIndex makes them unreachable.
        if (col > 0)
        {
            while (col > ColList.size())
            {
                ColList.add("");
            }
            while (col < ColList.size())
            {
                ColList.remove(ColList.size() - 1);
            }
            return true;
        }
        else
        {
            ColList.clear();
            return true;
        }
    }
    /**
     * setLD
     *
     * @param d ListData
     */
    public void setLD(ListData d) {

        if (d == null && Data == null)
        {
            // The recursive call passes a non-null ListData and so takes the else branch.
            setLD(new ListData(0, new xArrayList(), new xArrayList(),0,true));
        }else
        {
            Data = d;
            // The collections are cast to xArrayList and used directly, so changes to this manager
            // also change the ListData's own lists.
            ColList = (xArrayList) Data.getColCollection();
            DataList = (xArrayList) Data.getDataCollection();
        }
        alStatus = new xArrayList();
    }
    /**
     * setObject
     *
     * @param row int
     * @param obj Object[]
     * @return boolean
     */
    public boolean setObject(int row, Object[] obj) {
        if (!isRowIndex(row)) {
            return false;
        }
        // An array longer than the header count is rejected before anything is written; a shorter
        // one fills only the leading columns and leaves the rest unchanged.
        if (obj.length > getColCount()) {
            return false;
        }
        for (int i = 0; i < obj.length; i++)
        {
            setObject(i, row, obj[i]);
        }
        return true;
    }

    public boolean setObject(int col, int row, Object data) {
        if (!isColIndex(col)) {
            return false;
        }
        if (!isRowIndex(row)) {
            return false;
        }
        xArrayList al = (xArrayList) DataList.get(row);
        // A row shorter than the header list is padded with null cells up to col before the set.
        while (col > al.size() - 1) {
            al.add(null);
        }
        // Every single-cell write goes through FormatDataIn here.
        al.set(col, FormatDataIn(data));
        return true;
    }
    /**
     * setObject
     *
     * @param col String
     * @param row int
     * @param data Object
     * @return boolean
     */
    public boolean setObject(String col, int row, Object data) {
        return setObject(getCol(col), row, data);
    }

    public boolean setObjectByCol(int col, Object obj) {
        if (!isColIndex(col)) {
            return false;
        }
        // Writes the same object into column col of each row, through setObject.
        for (int i = 0; i < getCurrentCount(); i++) {
            setObject(col, i, obj);
        }
        return true;
    }
    /**
     * setObjectByCol
     *
     * @param col String
     * @param obj Object
     * @return boolean
     */
    public boolean setObjectByCol(String col, Object obj) {
        return setObjectByCol(getCol(col), obj);
    }

    public boolean setRow(int row, Object obj) {
        if (isRowIndex(row)) {
            // The row object is replaced as given, without padding or FormatDataIn.
            DataList.set(row, obj);
            return true;
        } else {
            return false;
        }
    }
    /**
     * setStatus
     *
     * @param obj Object
     */
    public void setStatus(Object obj) {
        // A value that is not an xArrayList fails the cast, and null is stored as it is.
        alStatus = (xArrayList) obj;
    }

    /**
     * For each position x1 the later rows are compared against it and swapped into it when
     * compareToBy says so, so after each outer pass row x1 holds the smallest (ascending) or
     * largest remaining row. Example ascending 3,1,2: x1=0 swaps 3 and 1 giving 1,3,2; x1=1 swaps
     * 3 and 2 giving 1,2,3. Swaps can move rows past rows equal to them, so the order of ties is
     * not kept.
     */
    public void sort(Object[] col, Object[] type, boolean asc)
    {
        for (int x1 = 0; x1 < getCurrentCount(); x1++) // 外循环是循环的轮数
        {
            for (int x2 = x1 + 1; x2 < getCurrentCount(); x2++) // 内循环是 外循环一次比较的次数
            {
                if (compareToBy(col, x1, x2, type, asc))
                    exchangerow(x1, x2);
            }
        }
    }

    /**
     * Single-key form of the same exchange sort; col is one column index and type one type code.
     */
    public void sort(int col, int type, boolean asc)
    {
        for (int x1 = 0; x1 < getCurrentCount(); x1++) // 外循环是循环的轮数
        {
            for (int x2 = x1 + 1; x2 < getCurrentCount(); x2++) // 内循环是 外循环一次比较的次数
            {
                if (compareToBy(col, x1, x2, type, asc))
                    exchangerow(x1, x2);
            }
        }
    }
}
