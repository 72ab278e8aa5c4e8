/*
 * Keeps a static list of JDBC connections built from ImsSettings values and fills it with 15
 * connections when the class loads. getConnection hands out the first connection and removes it
 * from the list. Once fewer than 10 remain, it closes the leftovers and refills the list with 15
 * fresh ones. Connections are never returned to the list, so callers own each one and close it
 * through releaseConnection.
 */
package com.talvibex.laser.service.ims.utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.LinkedList;

public class JDBCUtils {
    private static final String DRIVER_NAME = ImsSettings.get("ims.goods.jdbc.driver");
    private static final String URL = ImsSettings.get("ims.goods.jdbc.url");
    private static final String USERNAME = ImsSettings.get("ims.goods.jdbc.username");
    private static final String PASSWORD = ImsSettings.get("ims.goods.jdbc.password");

    private static LinkedList<Connection> connectionPool = null;

    static {
        try {
            Class.forName(DRIVER_NAME);
            connectionPool = new LinkedList<Connection>();
            for (int i = connectionPool.size(); i<15;i++)
                connectionPool.add(createConnection());
        } catch (ClassNotFoundException e) {
            // A missing driver class makes class loading fail outright.
            throw new ExceptionInInitializerError(e);
        }
    }
    private static Connection createConnection() {
        try {
            return DriverManager.getConnection(URL, USERNAME, PASSWORD);
        } catch (SQLException e) {
            e.printStackTrace();
            // The null is still added to the pool, so getConnection can hand out null.
            return null;
        }
    }

    public static synchronized Connection getConnection() {
        //连接池中的连接少于10个时重建连接池
        if (connectionPool.size() < 10){
            try {
                Class.forName(DRIVER_NAME);
                for (Connection old : connectionPool)
                    if (old != null) releaseConnection(old);
                connectionPool = new LinkedList<Connection>();
                for (int i = connectionPool.size(); i<15;i++)
                    connectionPool.add(createConnection());
            } catch (ClassNotFoundException e) {
                throw new ExceptionInInitializerError(e);
            }
        }
        // synchronized keeps two callers from taking the same head connection.
        Connection connection = connectionPool.getFirst();
        connectionPool.removeFirst();
        return connection;
    }

    public static void releaseConnection(Connection connection) {
        try {
            connection.close();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
    }



}
