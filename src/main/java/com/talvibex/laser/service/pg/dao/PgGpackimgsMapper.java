/*
 * Declares data-access operations for PgGpackimgs records: typed inserts and updates,
 * Integer-keyed access, and Map-based query, count and code calls.
 */
package com.talvibex.laser.service.pg.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.pg.model.PgGpackimgs;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of pg_gpackimgs (SQL in mapper/pg/PgGpackimgsMapper.xml).
 */
public interface PgGpackimgsMapper extends BaseSupportDao {

	int insert(PgGpackimgs record);

	int insertSelective(PgGpackimgs record);

	int insertBatch(List<PgGpackimgs> list);

	PgGpackimgs selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(PgGpackimgs record);

	int updateByPrimaryKeySelective(PgGpackimgs record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	/**
	 * Returns a List for any number of matches, whereas getByCode returns one record for the same
	 * kind of Map.
	 */
	List<PgGpackimgs> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	PgGpackimgs getByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);
}
