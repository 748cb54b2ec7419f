/*
 * Runs a console demo of DataManager: the constructor builds and prints a small table, dosort
 * drives sorting, lookups, column edits and a copy through one table, and the program then exits.
 * checkData and getMaxRevision both use isExists as a search from a start row, treating -1 as no
 * match, to test for or drop repeated keys. getDateFromString supplies java.sql.Date values for
 * the date column.
 */
package dmdata;

import java.io.Serializable;
import java.sql.Date;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;

class simple implements Serializable {
	/**
	 * Transient, so these three copied demo values are left out when an instance is serialized.
	 */
	private transient Object[] a;

	public simple() {
		a = new Object[3];
		Object[] obj = { new Integer(0), new String("abc"), new Double(1.0) };
		System.arraycopy(obj, 0, a, 0, obj.length);
		new xArrayList(obj);

		DataManager dm = new DataManager();
		dm.setCols(new String[] { "a", "b", "c" });
		dm.AddNewRows(obj);
		dm.printTo(System.out);

		dosort();
		System.out.println(checkData(new String[] { "a", "a", "c" }));
		System.exit(0);

	}

	public void ShowData(Object[] data) {
		for (int i = 0; i < data.length; i++)
			System.out.println(data[i]);

	}

	/**
	 * Returns true only when every string is distinct: each is searched for in the key column from
	 * row 0 and, if absent, appended. For {"a","a","c"} the second "a" is found, so rtn becomes
	 * false and the loop stops. An empty array returns false because rtn starts false.
	 */
	public boolean checkData(String[] obj) {

		DataManager dm = new DataManager();
		dm.addCol("key");
		boolean rtn = false;
		for (int i = 0; i < obj.length; i++) // loop thru the data. see
												// if exists and add in dm
		{
			rtn = dm.isExists(0, dm.getCol("key"), DataManager.DM_STRING, obj[i]) == -1;
			if (!rtn)
				break;
			dm.AddNewRow(new Object[] { obj[i] });
		}
		return rtn;

	}

	void dosort() {
		DataManager dm = new DataManager();
		dm.setCols(new String[] { "one", "two", "three", "four" });
		dm.addCol("test");
		dm.addCols(new String[] { "one", "two", "three", "date" });
		Byte[] bbb = new Byte[10];
		dm.AddNewRow(new Object[] { new Integer(1), "aaa8", "0", bbb });
		dm.AddNewRow(new Object[] { new Integer(9), "aaa1", "1", bbb });
		dm.AddNewRow(new Object[] { new Integer(8), "aaa8", "2", bbb });
		dm.AddNewRow(new Object[] { null, "aaa9", "3", bbb });
		dm.setObject("date", 0, getDateFromString("1999/1/1"));
		dm.setObject("date", 1, getDateFromString("1999/11/1"));
		dm.setObject("date", 2, getDateFromString("1999/1/11"));
		dm.setObject("date", 3, getDateFromString("1999/11/11"));
		dm.printTo(System.out);
		dm.sort(dm.getCol("date"), DataManager.DM_DATE, false);
		System.out.println("date");
		dm.printTo(System.out);
		System.out.println("date");
		System.out.println(dm.getByteArray("one",0));
		dm.printTo(System.out);
		getMaxRevision(dm.getLD(), 1, 0);
		dm.printTo(System.out);
		dm.setObjectByCol(0, new Integer(999));
		dm.setObjectByCol(1, "test");

		dm.printTo(System.out);
		// Walks every match of "aaa9" in column 1: ii starts at -1 and is set to 0 on the first
		// pass, each search starts at ii, and ii++ moves past the row found. With a match at row 3
		// it prints 3, searches from 4, prints -1, and -1 plus 1 ends the loop.
		for (int ii = -1; ii != 0; ii++) {
			if (ii == -1)
				ii = 0;
			ii = dm.isExists(ii, 1, DataManager.DM_STRING, "aaa9");
			System.out.println(ii);
		}
		dm.sort(0, DataManager.DM_INTEGER, false);
		dm.printTo(System.out);
		dm.setCols(4);
		dm.sort(new Object[] { new Integer(1), new Integer(0) }, new Object[] {
				new Integer(DataManager.DM_STRING), new Integer(DataManager.DM_INTEGER) }, true);
		dm.printTo(System.out);
		dm.setCols(2);
		dm.sort(new Object[] { new Integer(1), new Integer(0) }, new Object[] {
				new Integer(DataManager.DM_STRING), new Integer(DataManager.DM_INTEGER) }, true);
		dm.printTo(System.out);

		System.out.println("ID");
		ShowData(dm.getColDataBy(1, 0, DataManager.DM_INTEGER, new Integer(1)));
		DataManager dmn = new DataManager(dm.getDistinctDataBy(1, DataManager.DM_STRING));
		dmn.printTo(System.out);
		dm.RemoveColData(1);
		dm.printTo(System.out);
		ShowData(dm.getColData(0));
		dm.setCol(10, "a");
		dm.printTo(System.out);
		System.out.println("-------------------------");

		ListData ddd = (ListData) dm.getLD().clone();
		DataManager dd = new DataManager(ddd);
		dd.clearData();
		System.out.println("dm-------------------------");
		dm.printTo(System.out);
		System.out.println("dd-------------------------");
		dd.printTo(System.out);

	}

	public static Date getDateFromString(String date) {
		SimpleDateFormat formatter;

		formatter = new SimpleDateFormat("yyyy/MM/dd");
		ParsePosition pos = new ParsePosition(0);
		// This parse overload returns null instead of throwing when the text does not fit
		// yyyy/MM/dd, so a bad string yields null.
		java.util.Date dt = formatter.parse(date, pos);
		if (dt == null)
			return null;
		Date currentTime = new Date(dt.getTime());
		System.out.println(currentTime);
		return currentTime;
	}

	/**
	 * Keeps one row per key: after sorting on the revision column, each row i removes every later
	 * row whose key matches it as a string, so the first row for each key survives.
	 * getCurrentCount is read on each pass, so the bound shrinks as rows go.
	 */
	public ListData getMaxRevision(ListData ld, int key, int revision) {
		DataManager dm = new DataManager(ld);
		dm.sort(revision, DataManager.DM_INTEGER, false);
		int x;
		Object pk;
		for (int i = 0; i < dm.getCurrentCount(); i++) {
			pk = dm.getObject(key, i);
			while ((x = dm.isExists(i + 1, key, DataManager.DM_STRING, pk)) != -1)
				dm.RemoveRow(x);
		}
		return dm.getLD();
	}

	public static void main(String[] args) {
		new simple();
	}

}
