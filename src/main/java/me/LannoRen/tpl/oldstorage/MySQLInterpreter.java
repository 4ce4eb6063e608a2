/*
 * Implements the Interpreter operations on one MySQL table through JDBC, opening a fresh
 * connection for every statement. The constructor copies the credentials and creates the table if
 * needed, giving each column the same type from the settings. Row and filter values are sent as
 * bound parameters in positional order, while table and column names are joined into the SQL text.
 * addToMySQL builds the WHERE clause, and values() lists the matching parameters in the same
 * order.
 */
package me.LannoRen.tpl.oldstorage;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MySQLInterpreter implements Interpreter {

    private MySQL settings;
    private String[] columns;

    private String host;
    private String port;
    private String database;
    private String username;
    private String password;
    private String tableName;

    public MySQLInterpreter(MySQL settings, String[] columns) {
        this.settings = settings;
        this.columns = columns;

        MySQLCredentials mySQLCredentials = settings.getCredentials();
        this.host = mySQLCredentials.getHost();
        this.port = mySQLCredentials.getPort();
        this.database = mySQLCredentials.getDatabase();
        this.username = mySQLCredentials.getUsername();
        this.password = mySQLCredentials.getPassword();
        this.tableName = settings.getTableName();

        createTable();
    }

    private void createTable() {
        ArrayList<String> columnList = new ArrayList<>();
        for (String column : columns) {
            // Every column gets settings.getDataObject() as its SQL type, so columns a and b with
            // type T give CREATE TABLE IF NOT EXISTS t (a T, b T);
            columnList.add(column + " " + settings.getDataObject());
        }
        String sql = "CREATE TABLE IF NOT EXISTS " + tableName + " (" + String.join(", ", columnList) + ");";
        update(sql);
    }

    private HashMap<String, String> convert(Map.Entry<String, String>[] entries) {
        HashMap<String, String> map = new HashMap<>();
        for (Map.Entry<String, String> entry : entries) {
            map.put(entry.getKey(), entry.getValue());
        }
        return map;
    }

    @Override
    public void add(String[] data) {
        // One placeholder is made per value, so data must have as many entries as there are
        // columns; with three columns the values part is (?, ?, ?).
        String sql = "INSERT INTO " + tableName + " (" + String.join(", ", columns) + ") VALUES (" + String.join(", ", Collections.nCopies(data.length, "?")) + ");";
        update(sql, data);
    }

    @Override
    public ArrayList<String[]> getAll() {
        return get("SELECT * FROM " + tableName + ";");
    }

    @Override
    public ArrayList<String[]> getWhere(ArrayList<Equalization> equalizations) {
        String sql = "SELECT * FROM " + tableName;
        sql = addToMySQL(sql, equalizations);
        // values() follows the same list order as addToMySQL, so the ith ? gets the ith filter
        // value.
        return get(sql, values(equalizations));
    }

    private ArrayList<String[]> get(String query) {
        return get(query, new String[0]);
    }

    /**
     * Reads the first columns.length columns of each row by position, so table order must match
     * the array. On an SQL error it prints and returns the rows read so far, possibly none. The
     * connection and statement are closed either way.
     */
    private ArrayList<String[]> get(String query, String[] params) {

        ArrayList<String[]> data = new ArrayList<>();

        try (Connection connection = getConnection();
                PreparedStatement preparedStatement = connection.prepareStatement(query)) {
            bind(preparedStatement, params);
            ResultSet rs = preparedStatement.executeQuery();

            while (rs.next()) {
                ArrayList<String> values = new ArrayList<>();

                for (int i=1; i<=columns.length; i++) {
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
        // WHERE 1 matches every row.
        String sql = "DELETE FROM " + tableName + " WHERE 1;";
        update(sql);
    }

    @Override
    public void deleteWhere(ArrayList<Equalization> equalizations) {
        String sql = "DELETE FROM " + tableName;
        sql = addToMySQL(sql, equalizations);
        update(sql, values(equalizations));
    }

    @Override
    public void deleteExact(String[] data) {
        ArrayList<Equalization> equalizations = new ArrayList<>();
        int i = 0;
        for (String column : columns) {
            // data must hold at least as many values as there are columns; each value becomes an
            // equality filter, so the statement deletes every row equal to it.
            String value = data[i];
            equalizations.add(new Equalization(column, value));
            i++;
        }
        String sql = "DELETE FROM " + tableName;
        sql = addToMySQL(sql, equalizations);
        update(sql, values(equalizations));
    }

    private void update(String qry) {
        update(qry, new String[0]);
    }

    private void update(String qry, String[] params) {
        try (Connection connection = getConnection();
                PreparedStatement p = connection.prepareStatement(qry)) {
            bind(p, params);
            p.execute();
        } catch (SQLException e) {
            // The failed query is printed before the trace, and the error does not reach the
            // caller.
            System.out.println("Query: " + qry);
            e.printStackTrace();
        }
    }

    /**
     * Opens a new connection per call, with SSL off and UTF-8 encoding. A failed connect throws to
     * the caller's handler.
     */
    private Connection getConnection() throws SQLException {
        String connectString = "jdbc:mysql://" + host + ":" + port + "/" + database + "?useSSL=false&characterEncoding=utf-8";
        return DriverManager.getConnection(connectString, username, password);
    }

    /**
     * Filters a and b turn "SELECT * FROM t" into "SELECT * FROM t WHERE a = ? AND b = ?"; with no
     * filters the clause becomes "WHERE  1;", which matches all rows.
     */
    public String addToMySQL(String query, ArrayList<Equalization> equalList){
        String sql = query + " WHERE ";
        ArrayList<String> equalisations = new ArrayList<>();
        for(Equalization all : equalList) {
            equalisations.add(all.getColumn() + " = ?");
        }
        if(equalisations.isEmpty()){
            sql += " 1;";
        }
        sql += String.join(" AND ", equalisations);
        return sql;
    }

    private String[] values(ArrayList<Equalization> equalList) {
        String[] values = new String[equalList.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = equalList.get(i).getValue();
        }
        return values;
    }

    private void bind(PreparedStatement statement, String[] params) throws SQLException {
        for (int i = 0; i < params.length; i++) {
            // String.valueOf turns a null value into the text "null", so it is bound as that
            // string rather than SQL NULL.
            statement.setString(i + 1, String.valueOf(params[i]));
        }
    }

}
