package com.talvibex.laser.service.sharding.config;

import com.talvibex.laser.service.sharding.config.enums.ShardingTableCacheEnum;
import com.talvibex.laser.service.suppercore.spring.SupSpringApplicationContextUtil;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The split tables of the sharded logic tables (ShardingTableCacheEnum): which exist in the
 * database (cached per logic table), and creating a missing one with the structure of its
 * logic table. Uses the program's data source (bean "dataSource").
 */
public class ShardingAlgorithmTool {

	private final static Logger log = LoggerFactory.getLogger(ShardingAlgorithmTool.class);

	private ShardingAlgorithmTool() {
	}

	/**
	 * Re-reads from the database the split tables of every sharded logic table.
	 */
	public static void tableNameCacheReloadAll() {
		for (ShardingTableCacheEnum logicTable : ShardingTableCacheEnum.values()) {
			tableNameCacheReload(logicTable);
		}
	}

	public static void tableNameCacheReload(ShardingTableCacheEnum logicTable) {
		Set<String> tableNames = getAllTableNames(logicTable.logicTableName());
		Set<String> cache = logicTable.resultTableNamesCache();
		cache.clear();
		cache.addAll(tableNames);
		log.info(">>>>>>>>>> 【INFO】分片表缓存，逻辑表：{}，分片表：{}", logicTable.logicTableName(), cache);
	}

	/**
	 * The split table to use: resultTableName, created like its logic table when it does not exist
	 * yet; the logic table itself when it cannot be created.
	 */
	public static String getShardingTableAndCreate(ShardingTableCacheEnum logicTable, String resultTableName) {
		synchronized (logicTable) {
			if (logicTable.resultTableNamesCache().contains(resultTableName)) {
				return resultTableName;
			}
			if (createShardingTable(logicTable.logicTableName(), resultTableName)) {
				logicTable.resultTableNamesCache().add(resultTableName);
				return resultTableName;
			}
			return logicTable.logicTableName();
		}
	}

	private static DataSource getDataSource() {
		return (DataSource) SupSpringApplicationContextUtil.getBean("dataSource");
	}

	private static Set<String> getAllTableNames(String logicTableName) {
		Set<String> tableNames = new LinkedHashSet<String>();
		try (Connection conn = getDataSource().getConnection()) {
			DatabaseMetaData metaData = conn.getMetaData();
			try (ResultSet rs = metaData.getTables(conn.getCatalog(), null, logicTableName + "%", new String[] { "TABLE" })) {
				while (rs.next()) {
					String name = rs.getString("TABLE_NAME");
					if (name.startsWith(logicTableName + "_")) {
						tableNames.add(name);
					}
				}
			}
		} catch (Exception e) {
			log.error(">>>>>>>>>> 【ERROR】读取分片表失败，逻辑表：{}", logicTableName, e);
		}
		return tableNames;
	}

	private static boolean createShardingTable(String logicTableName, String resultTableName) {
		try (Connection conn = getDataSource().getConnection(); Statement st = conn.createStatement()) {
			st.execute("CREATE TABLE IF NOT EXISTS " + quote(resultTableName) + " LIKE " + quote(logicTableName));
			return true;
		} catch (Exception e) {
			log.error(">>>>>>>>>> 【ERROR】创建分片表失败，逻辑表：{}，分片表：{}", logicTableName, resultTableName, e);
			return false;
		}
	}

	// a table name as an SQL identifier (table names can't be statement parameters)
	private static String quote(String name) {
		return "`" + name.replace("`", "``") + "`";
	}
}
