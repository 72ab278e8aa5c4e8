package com.talvibex.laser.service.mybatis;

import java.util.Date;

import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectProvider;

/**
 * Super-interface of the MyBatis mappers (the mapper scan's marker). Its two statements serve every
 * mapper: the highest numeric code of the mapper's table and the database's current time.
 */
public interface BaseSupportDao {

	/**
	 * The highest id of the mapper's table, 0 when it is empty.
	 */
	@SelectProvider(type = BaseSupportSqlProvider.class, method = "getMaxCode")
	Integer getMaxCode();

	/**
	 * The database's current date and time.
	 */
	@Select("SELECT NOW()")
	Date selectSysDate();
}
