/*
 * Keeps a list of open JDBC connections to the database given by the ims.pos.jdbc settings, filled
 * with up to 15 in the static block and handed out one at a time by getConnection, which rebuilds
 * the list when it runs low. addConnection stores only non-null connections, so the list never
 * holds null, though it can hold fewer than 15.
 */
package com.talvibex.laser.service.ims.utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.LinkedList;

public class PosJdbcUtils {
    private static final String DRIVER_NAME = ImsSettings.get("ims.pos.jdbc.driver");

    private static final String URL = ImsSettings.get("ims.pos.jdbc.url");

    private static final String USERNAME = ImsSettings.get("ims.pos.jdbc.username");

    private static final String PASSWORD = ImsSettings.get("ims.pos.jdbc.password");

    /**
     * Shared by all callers; only getConnection is synchronized, so releaseConnection runs without
     * the lock.
     */
    private static LinkedList<Connection> connectionPool2 = null;

    static {
        try {
            Class.forName(DRIVER_NAME);
            connectionPool2 = new LinkedList<Connection>();
            // Opens 15 Oracle connections up front; a failed connect is skipped.
            for (int i = connectionPool2.size(); i<15;i++)
                addConnection();
        } catch (ClassNotFoundException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
    private static void addConnection() {
        Connection connection = createConnection();
        if (connection != null)
            connectionPool2.add(connection);
    }

    private static Connection createConnection() {
        try {
            return DriverManager.getConnection(URL, USERNAME, PASSWORD);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Worked through: after the fill of 15, six calls leave 9; the seventh sees 9 < 10, closes
     * those 9, refills and hands out one, leaving 14. If every connect fails the list stays empty
     * and getFirst throws NoSuchElementException.
     */
    public static synchronized Connection getConnection() {
        //连接池中的连接少于10个时重建连接池
        if (connectionPool2.size() < 10){
            try {
                Class.forName(DRIVER_NAME);
                for (Connection old : connectionPool2)
                    releaseConnection(old);
                connectionPool2 = new LinkedList<Connection>();
                // size() of the new list is 0, so there are 15 connect attempts.
                for (int i = connectionPool2.size(); i<15;i++)
                    addConnection();
            } catch (ClassNotFoundException e) {
                throw new ExceptionInInitializerError(e);
            }
        }
        Connection connection = connectionPool2.getFirst();
        // Handed-out connections are never put back; the pool only shrinks until it is rebuilt.
        connectionPool2.removeFirst();
        return connection;
    }

    public static void releaseConnection(Connection connection) {
        try {
            // Release closes the connection for good rather than pooling it; a null entry throws
            // NullPointerException.
            connection.close();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
    }



}
