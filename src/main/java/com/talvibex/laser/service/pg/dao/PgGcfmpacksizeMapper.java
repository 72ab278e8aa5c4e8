/*
 * Data-access contract for PgGcfmpacksize records: typed single and list inserts, Integer-keyed
 * read, update and delete, and Map-driven query, count and code operations.
 */
package com.talvibex.laser.service.pg.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.pg.model.PgGcfmpacksize;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of pg_gcfmpacksize (SQL in mapper/pg/PgGcfmpacksizeMapper.xml).
 */
public interface PgGcfmpacksizeMapper extends BaseSupportDao {

	int insert(PgGcfmpacksize record);

	int insertSelective(PgGcfmpacksize record);

	/**
	 * Takes the whole list in one call and returns a single int for the batch rather than one
	 * result per record.
	 */
	int insertBatch(List<PgGcfmpacksize> list);

	PgGcfmpacksize selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(PgGcfmpacksize record);

	int updateByPrimaryKeySelective(PgGcfmpacksize record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	List<PgGcfmpacksize> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	PgGcfmpacksize getByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);
}
