// Stands in for the SQL Server the U9 ERP's views live in (218_data's SqlServerUtils loads this driver class by name and
// connects to "jdbc:sqlserver://" + the tenant's AkanU9Url setting): there is no SQL Server here, so a
// "jdbc:sqlserver://host[:port];databaseName=db;..." address opens the database db of this machine's MariaDB at
// host:port, where the views the code reads (CJ_V_WhQoh, ...) are tables (db/busdata.sql).
package com.microsoft.sqlserver.jdbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class SQLServerDriver implements Driver {

	private static final String PREFIX = "jdbc:sqlserver://";

	static {
		try {
			DriverManager.registerDriver(new SQLServerDriver());
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		String[] parts = url.substring(PREFIX.length()).split(";");
		String host = parts[0].trim();
		String database = "";
		for (int i = 1; i < parts.length; i++) {
			String[] kv = parts[i].split("=", 2);
			if (kv.length == 2 && "databaseName".equalsIgnoreCase(kv[0].trim())) {
				database = kv[1].trim();
			}
		}
		return DriverManager.getConnection("jdbc:mariadb://" + host + "/" + database, info);
	}

	@Override
	public boolean acceptsURL(String url) {
		return null != url && url.startsWith(PREFIX);
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
