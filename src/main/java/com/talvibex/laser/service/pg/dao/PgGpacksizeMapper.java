/*
 * Data-access contract for PgGpacksize records, keyed by Integer id or by Map criteria, with list
 * insert and list query.
 */
package com.talvibex.laser.service.pg.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.pg.model.PgGpacksize;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of pg_gpacksize (SQL in mapper/pg/PgGpacksizeMapper.xml).
 */
public interface PgGpacksizeMapper extends BaseSupportDao {

	int insert(PgGpacksize record);

	int insertSelective(PgGpacksize record);

	int insertBatch(List<PgGpacksize> list);

	PgGpacksize selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(PgGpacksize record);

	int updateByPrimaryKeySelective(PgGpacksize record);

	/**
	 * The state change by id takes a Map rather than a PgGpacksize record, unlike the two update
	 * methods above it.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	List<PgGpacksize> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	PgGpacksize getByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);
}
