package com.talvibex.laser.service.mybatis;

import java.util.Date;

/**
 * Super-interface of the MyBatis mappers (the mapper scan's marker). Each mapper's XML holds the
 * two statements every service uses to build its records: the highest numeric code of the table
 * and the database's current time.
 */
public interface BaseSupportDao {

	/**
	 * The highest code of the mapper's table (null when it is empty).
	 */
	Integer getMaxCode();

	/**
	 * The database's current date and time.
	 */
	Date selectSysDate();
}
