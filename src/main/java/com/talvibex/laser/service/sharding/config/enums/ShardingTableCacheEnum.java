package com.talvibex.laser.service.sharding.config.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * The logic tables that are split into per-key tables (logic name + "_" + key), each with the
 * names of its split tables known in the database (filled by ShardingAlgorithmTool). A table is
 * sharded only when it is listed here; neither the code nor its settings name one yet, so the
 * list is empty.
 */
public enum ShardingTableCacheEnum {
	;

	private final String logicTableName;

	private final Set<String> resultTableNamesCache = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

	ShardingTableCacheEnum(String logicTableName) {
		this.logicTableName = logicTableName;
	}

	public String logicTableName() {
		return logicTableName;
	}

	/**
	 * The names of the split tables of this logic table (a live set).
	 */
	public Set<String> resultTableNamesCache() {
		return resultTableNamesCache;
	}

	/**
	 * The entry of the logic table, null when the table is not sharded.
	 */
	public static ShardingTableCacheEnum of(String logicTableName) {
		for (ShardingTableCacheEnum value : values()) {
			if (value.logicTableName.equals(logicTableName)) {
				return value;
			}
		}
		return null;
	}

	public static Set<String> logicTableNames() {
		return Arrays.stream(values()).map(ShardingTableCacheEnum::logicTableName)
				.collect(Collectors.toCollection(LinkedHashSet::new));
	}
}
