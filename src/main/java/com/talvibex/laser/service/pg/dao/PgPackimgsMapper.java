/*
 * Data-access contract for PgPackimgs records: typed single and list inserts, Integer-keyed read,
 * update and delete, and Map-driven query, count and code operations.
 */
package com.talvibex.laser.service.pg.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.pg.model.PgPackimgs;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of pg_packimgs (SQL in mapper/pg/PgPackimgsMapper.xml).
 */
public interface PgPackimgsMapper extends BaseSupportDao {

	int insert(PgPackimgs record);

	int insertSelective(PgPackimgs record);

	int insertBatch(List<PgPackimgs> list);

	PgPackimgs selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(PgPackimgs record);

	int updateByPrimaryKeySelective(PgPackimgs record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	List<PgPackimgs> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	PgPackimgs getByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Deletes through a Map, separate from deleteByPrimaryKey, which takes an Integer id.
	 */
	int delByCode(Map<String, Object> map);
}
