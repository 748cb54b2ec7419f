/*
 * Shows a Swing window with a text field and Get and Save buttons over a JDBC connection opened
 * once in the constructor and held in conn. Get selects from hr_company and puts the first row's
 * ChineseDesc into the field; Save reads the first row's EnglishDesc again and writes the field's
 * text back as that row's ChineseDesc. DoSelect copies a result set into a DataManager and returns
 * its ListData, and DoExec runs a parameterized update; both print timings and log their SQL on
 * failure. Button and window events reach this frame through three small adapter classes.
 */
package dmdata;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sun.io.Converters;

public class simpleUI extends JFrame {
	BorderLayout borderLayout1;

	BorderLayout borderLayout2;

	BorderLayout borderLayout3;

	private Connection conn;

	JButton jButton1;

	JButton jButton2;

	JPanel jPanel1;

	JPanel jPanel2;

	JTextField jTextField1 = new JTextField();

	public simpleUI() {
		jButton1 = new JButton();
		jButton2 = new JButton();
		jPanel1 = new JPanel();
		borderLayout1 = new BorderLayout();
		jPanel2 = new JPanel();
		borderLayout2 = new BorderLayout();
		borderLayout3 = new BorderLayout();
		conn = null;
		// The window is built first; a failure in any connection step is only logged and leaves
		// conn null, after which DoSelect and DoExec fail inside their own try blocks.
		try {
			jbInit();

			try {
				new InitialContext();
				try {
					System.out.println("ejbsql Lookup the datasource");
					// Load the MySQL driver and open the connection
					Class.forName("org.gjt.mm.mysql.Driver").newInstance();
					Properties login = new Properties();
					// Login settings come from pmm.properties, resolved relative to this class's
					// package, and are passed whole to getConnection.
					login.load(simpleUI.class.getResourceAsStream("pmm.properties"));
					this.conn = DriverManager.getConnection(
							"jdbc:mysql://localhost:3307/pmm", login);
					System.out.println("ejbsql Lookup the datasource __end");
				} catch (Exception e) {
					log("Error looking up dataSource: " + e.toString());
				}
			} catch (Exception e) {
				log("Error initializing context:" + e.toString());
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	private void DoExec(String SQL, Object[] params) {
		log("Start DoSelect----------------------------------");

		long exetime;
		PreparedStatement statement = null;
		try {
			exetime = System.currentTimeMillis();
			System.out.println("get Connection cost :"
					+ (System.currentTimeMillis() - exetime));
			log("Get Connection OK");
			statement = this.conn.prepareStatement(SQL);
			// JDBC parameters are 1-based, so params[i] fills placeholder i + 1; the array order
			// must match the placeholder order in SQL.
			for (int i = 0; i < params.length; i++)
				statement.setObject(i + 1, params[i]);
			statement.executeUpdate();
			System.out.println("DO Query cost :"
					+ (System.currentTimeMillis() - exetime));

		} catch (Exception ex) {
			ex.printStackTrace();
			log(SQL);
		}
	}

	private ListData DoSelect(String SQL, int startIndex, int count) {
		log("Start DoSelect----------------------------------");
		long exetime;
		PreparedStatement statement = null;
		try {
			exetime = System.currentTimeMillis();
			System.out.println("get Connection cost :"
					+ (System.currentTimeMillis() - exetime));
			log("Get Connection OK");
			statement = this.conn.prepareStatement(SQL);
			ResultSet rs = statement.executeQuery();
			System.out.println("DO Query cost :"
					+ (System.currentTimeMillis() - exetime));

			log("Get resultSet OK");
			ResultSetMetaData rsmd;
			int ColCount;
			if (rs == null) {
				return null;
			}
			int localCount = 0;
			long tmptime = System.currentTimeMillis();
			rsmd = rs.getMetaData();
			DataManager dm = new DataManager();

			// One more than the column count, so the 1-based loops below run col < ColCount; each
			// row array gets ColCount slots and its last slot stays null.
			ColCount = rsmd.getColumnCount() + 1;
			log(" ColCount: " + ColCount);
			for (int col = 1; col < ColCount; col++)
				dm.setCol(col - 1, rsmd.getColumnName(col));
			// -- Set DM Columns to preload All Column

			System.out.println("getColumnName :"
					+ (System.currentTimeMillis() - tmptime));

			// Skip forward to the startIndex'th record
			while (startIndex-- > 1 && rs.next());
			// startIndex counts rows from 1: the skip loop just before consumes startIndex - 1
			// rows, so 3 skips two rows and 0 or 1 skips none. A count of -1 reads to the end;
			// otherwise count-- > -1 passes for count, count-1, down to 0, so a count of 2 reads
			// up to three rows.
			boolean TillEnd = (count == -1);
			System.out.println("___Start process DM for sql result");
			while ((TillEnd || count-- > -1) && rs.next()) {
				Object[] rowdata = new Object[ColCount];
				for (int j = 1; j < ColCount; j++)
					rowdata[j - 1] = rs.getObject(j);
				localCount++;
				dm.AddNewRows(rowdata);
			}
			log(" localCount: " + localCount);

			System.out.println("AddNewRows :"
					+ (System.currentTimeMillis() - tmptime));
			System.out.println("___Start process DM for sql result---end cost : "
					+ (System.currentTimeMillis() - exetime) + ".ms");

			return dm.getLD();

		} catch (Exception ex) {
			// Any failure, a null conn included, prints the trace and the SQL and returns null to
			// the caller.
			ex.printStackTrace();
			log(SQL);
			return null;
		}
	}

	private ListData DoSelect(String SQL) {

		// Start 0 skips no rows and count -1 reads every row.
		return DoSelect(SQL, 0, -1);
	}

	private void closeConnection(Connection connection, Statement statement) {
		try {
			if (statement != null) {
				statement.close();
			}
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException sqle) {
		}
	}

	/**
	 * This method returns a ListData object that contains data, or null if an
	 * error occurs.
	 * 
	 * @param SQL
	 *            A SQL query string.
	 * @return ListData The ListData of info.
	 */
	public ListData getSelect(String SQL) {
		try {
			return DoSelect(SQL);
		} catch (Exception ex) {
			return null;
		}
	}

	public void jButton1_actionPerformed(ActionEvent e) {
		ListData lb = this.DoSelect("select EnglishDesc, ChineseDesc from hr_company ");

		DataManager dm = new DataManager(lb);
		// Only row 0 is shown; a null ChineseDesc gives an empty field rather than the text null.
		this.jTextField1.setText(dm.getObject("ChineseDesc", 0) == null ? "" : dm.getObject("ChineseDesc", 0).toString());

		try {
			String s1 = dm.getString("ChineseDesc", 0);
			System.out.println(s1);
			// Re-reads the string's ISO-8859-1 bytes as GB2312 and back, printing each step; any
			// encoding exception is swallowed.
			String gb = new String(s1 .getBytes("ISO-8859-1"), "GB2312");
			System.out.println(gb);
			String gb1 = new String(gb .getBytes("ISO-8859-1"), "GB2312");
			System.out.println(gb);
			String cm=new String(gb1.getBytes("GB2312"),"ISO-8859-1");
			System.out.println(cm);
			
			System.out.println(cm.equals(gb));
		} catch (Exception ex) {
		}

	}

	public void jButton2_actionPerformed(ActionEvent e) {

		Converters.getDefaultEncodingName();
		DataManager dm = new DataManager();
		dm.setCols(new String[] { "EnglishDesc", "ChineseDesc" });
		// The one-row table pairs the first hr_company row's EnglishDesc, fetched by a fresh
		// select, with the field's text; the update's arguments follow its placeholders,
		// ChineseDesc then EnglishDesc.
		dm.AddNewRow(new Object[] {
				new DataManager(this.DoSelect("select EnglishDesc, ChineseDesc from hr_company ")).getObject("EnglishDesc", 0),
				this.jTextField1.getText() });
		this.DoExec("update hr_company set ChineseDesc = ? where EnglishDesc = ?", new Object[] {
				dm.getString("ChineseDesc", 0), dm.getString("EnglishDesc", 0) });
	}

	private void jbInit() throws Exception {
		this.getContentPane().setLayout(borderLayout1);
		jTextField1.setPreferredSize(new Dimension(100, 20));
		jTextField1.setText("jTextField1");
		jButton2.setToolTipText("");
		jButton2.setHorizontalTextPosition(SwingConstants.CENTER);
		jButton2.setSelectedIcon(null);
		jButton2.setText("Save");
		jButton2.addActionListener(new simpleUI_jButton2_actionAdapter(this));
		jButton1.setText("Get");
		jButton1.addActionListener(new simpleUI_jButton1_actionAdapter(this));
		jPanel2.setLayout(borderLayout2);
		// windowClosed events go through the adapter to this_windowClosed, which closes conn.
		this.addWindowListener(new simpleUI_this_windowAdapter(this));
		this.setDefaultCloseOperation(EXIT_ON_CLOSE);
		this.getContentPane().add(jPanel1, BorderLayout.SOUTH);
		jPanel1.add(jButton1, null);
		jPanel1.add(jButton2, null);
		this.getContentPane().add(jPanel2, BorderLayout.CENTER);
		jPanel2.add(jTextField1, BorderLayout.CENTER);
	}

	private void log(Object message) {
		if (message == null) {
			System.out.println("-- null");
		} else {
			System.out.println("-- " + message);
		}
	}

	public static void main(String[] args) {
		simpleUI simpleui = new simpleUI();
		simpleui.pack();
		simpleui.show();
	}

	public void this_windowClosed(WindowEvent e) {
		this.closeConnection(conn, null);
	}
}
