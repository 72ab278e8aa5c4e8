package com.talvibex.laser.service.ims.utils;

import com.talvibex.laser.service.ims.service.RowMap;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads the store master data (the MySQL views V_ZDPSX of the stores, V_qy_user of the sales
 * people) at the settings ims.store.jdbc.*; each row is mapped by the entity's RowMap.
 */
public class MySqlJDBCUtil {

	private static final Logger logger = LoggerFactory.getLogger(MySqlJDBCUtil.class);

	@SuppressWarnings("unchecked")
	public static <T> List<T> executeQuery(String sql, RowMap rowMap) {
		List<T> list = new ArrayList<>();
		Connection conn = null;
		try {
			conn = DriverManager.getConnection(ImsSettings.get("ims.store.jdbc.url"),
					ImsSettings.get("ims.store.jdbc.username"), ImsSettings.get("ims.store.jdbc.password"));
			Statement stat = conn.createStatement();
			ResultSet rs = stat.executeQuery(sql);
			while (rs.next()) {
				list.add((T) rowMap.rowMapping(rs));
			}
			rs.close();
			stat.close();
		} catch (SQLException e) {
			logger.error("ims.MySqlJDBCUtil.executeQuery", e);
			throw new IllegalStateException("ims.MySqlJDBCUtil.executeQuery", e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					logger.error("ims.MySqlJDBCUtil.close", e);
				}
			}
		}
		return list;
	}
}
