/*
 * Stores rows in a MySQL table whose columns are named by columns and all share the type from
 * settings.getDataObject(). Credentials are copied once at construction; every operation then
 * opens a fresh JDBC connection through getConnection and closes it with try-with-resources.
 * Values go through PreparedStatement placeholders, while table and column names are joined into
 * the SQL text. SQLExceptions are printed and swallowed, so a failed read returns the rows
 * gathered so far (often none) and a failed write just has no effect.
 */
package me.LannoRen.tplv32.legacy.storage;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import me.LannoRen.tplv32.mysql.MySQLSettings;

public class MySQLInterpreter implements Interpreter {

	/**
	 * Still needed after construction for the column type in createTable.
	 */
	private MySQL settings;
	private String[] columns;
	private String host, port, database, username, password,  tableName;
	
	public MySQLInterpreter(MySQL settings, String[] columns) {
		this.settings = settings;
		this.columns = columns;

		MySQLSettings mysqlCredentials = settings.getCredentials();
		host = mysqlCredentials.getHost();
		port = mysqlCredentials.getPort();
		database = mysqlCredentials.getDatabase();
		username = mysqlCredentials.getUsername();
		password = mysqlCredentials.getPassword();
		
		tableName = settings.getTableName();
		
		// IF NOT EXISTS keeps an existing table untouched; with columns {"uuid", "coins"} and a
		// data object of TEXT this runs "CREATE TABLE IF NOT EXISTS t (uuid TEXT, coins TEXT);".
		createTable();
	}
	
	private void createTable() {
		ArrayList<String> columnList = new ArrayList<>();
		for(String c : columns) {
			columnList.add(c +" "+ settings.getDataObject());
		}
		String sql = "CREATE TABLE IF NOT EXISTS "+tableName+" ("+String.join(", ", columnList)+");";
		update(sql);
	}
	
	@SuppressWarnings("unused")
	private HashMap<String, String> convert(Map.Entry<String, String>[] additionalColumns) {
		HashMap<String, String> map = new HashMap<String, String>();
		for(Map.Entry<String, String> entry : additionalColumns) {
			map.put(entry.getKey(), entry.getValue());
		}
		return map;
	}
	
	//escapes a value for use inside a quoted SQL string literal
	private static String escape(String value) {
		// Backslashes are doubled before quotes so the quote escaping is not undone; "O'Brien"
		// becomes "O''Brien".
		if(value == null) return "null";
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	
	//values are stored as text, a missing value is stored as the text "null"
	private static String text(String value) {
		// Used for both inserted and compared values, so a null cell written by add is later
		// matched by a null in a WHERE check.
		return value == null ? "null" : value;
	}
	
	@Override
	public void add(String[] data) {
		String[] values = new String[data.length];
		for(int i = 0;i < data.length;i++) values[i] = text(data[i]);
		// One placeholder per value, so three values give "(?, ?, ?)"; data must have as many
		// entries as columns or the statement fails.
		String sql = "INSERT INTO "+tableName+" ("+String.join(", ", columns)+") VALUES ("+String.join(", ", Collections.nCopies(data.length, "?"))+");";
		update(sql, values);
	}
	
	@Override
	public ArrayList<String[]> getAll() {
		return get("SELECT * FROM "+tableName+";");
	}
	
	@Override
	public ArrayList<String[]> getWhere(ArrayList<Equalization> equalizations) {
		String sql = "SELECT * FROM " + tableName;
		ArrayList<String> params = new ArrayList<>();
		sql = where(sql, equalizations, params);
		return get(sql, params.toArray(new String[params.size()]));
	}
	
	private ArrayList<String[]> get(String query, String... params) {
		ArrayList<String[]> data = new ArrayList<String[]>();
		try (Connection connection = getConnection();
				PreparedStatement pst = connection.prepareStatement(query)) {
			// JDBC parameter indexes start at 1.
			for(int i = 0;i < params.length;i++) pst.setString(i + 1, params[i]);
			ResultSet rs = pst.executeQuery();
			while (rs.next()) {
				ArrayList<String> values = new ArrayList<>();
				// Cells are read by position, so only the first columns.length columns are
				// returned, in table order, which matches columns for a table created by
				// createTable.
				for(int i = 1;i <= columns.length;i++) {
					values.add(rs.getString(i));
				}
				data.add(values.toArray(new String[values.size()]));
			}
			rs.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return data;
	}
	
	@Override
	public void deleteAll() {
		// WHERE 1 is true for every row, so the whole table is emptied.
		String sql = "DELETE FROM " + tableName + " WHERE 1;";
		update( sql );
	}
	
	@Override
	public void deleteWhere(ArrayList<Equalization> equalizations) {
		String sql = "DELETE FROM " + tableName;
		ArrayList<String> params = new ArrayList<>();
		sql = where(sql, equalizations, params);
		update( sql, params.toArray(new String[params.size()]) );
	}
	
	@Override
	public void deleteExact(String[] data) {
		// One equality per column is built from data by position, so data needs at least
		// columns.length entries; every identical row is deleted.
		ArrayList<Equalization> equalizations = new ArrayList<>();
		int i = 0;
		for(String column : columns) {
			String value = data[i];
			equalizations.add(new Equalization(column, value));
			i++;
		}
		String sql = "DELETE FROM " + tableName;
		ArrayList<String> params = new ArrayList<>();
		sql = where(sql, equalizations, params);
		update( sql, params.toArray(new String[params.size()]) );
	}
	
	private void update(String qry, String... params) {
		try (Connection connection = getConnection();
				PreparedStatement pst = connection.prepareStatement(qry)) {
			for(int i = 0;i < params.length;i++) pst.setString(i + 1, params[i]);
			pst.execute();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private Connection getConnection() throws SQLException {
		// The URL turns SSL off and sets UTF-8; a failed connect throws to the caller's handler.
		String connectString = "jdbc:mysql://" + host + ":"+port+"/" + database + "?useSSL=false&characterEncoding=utf-8";
		return DriverManager.getConnection(connectString, username, password);
	}
	
	/**
	 * Builds a WHERE clause with values written inline as quoted literals through escape instead
	 * of placeholders, and returns the SQL without running it: Equalization("name", "O'Brien")
	 * gives "... WHERE name = 'O''Brien'".
	 */
	public String addToMySQL(String query, ArrayList<Equalization> equalList) {
		String sql = query + " WHERE ";
		ArrayList<String> equalisations = new ArrayList<String>();
		for(Equalization all : equalList) equalisations.add(all.getColumn() + " = '" + escape(all.getValue()) + "'");
		if(equalisations.isEmpty()) sql += " 1;"; //matches every row
		sql += String.join(" AND ", equalisations);
		return sql;
	}
	
	//appends a WHERE clause with placeholders and collects the matching values in params
	private String where(String query, ArrayList<Equalization> equalList, ArrayList<String> params) {
		// Two checks give "SELECT * FROM t WHERE uuid = ? AND name = ?" with params holding the
		// two values in the same order.
		String sql = query + " WHERE ";
		ArrayList<String> conditions = new ArrayList<String>();
		for(Equalization all : equalList) {
			conditions.add(all.getColumn() + " = ?");
			params.add(text(all.getValue()));
		}
		if(conditions.isEmpty()) sql += " 1;"; //matches every row
		sql += String.join(" AND ", conditions);
		return sql;
	}
	
}
