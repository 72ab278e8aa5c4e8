/*
 * Data-access contract for PgGcfmgoods records, with typed inserts and updates, Integer-keyed
 * access, and Map-based query, count and code operations.
 */
package com.talvibex.laser.service.pg.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.pg.model.PgGcfmgoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of pg_gcfmgoods (SQL in mapper/pg/PgGcfmgoodsMapper.xml).
 */
public interface PgGcfmgoodsMapper extends BaseSupportDao {

	int insert(PgGcfmgoods record);

	int insertSelective(PgGcfmgoods record);

	int insertBatch(List<PgGcfmgoods> list);

	PgGcfmgoods selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(PgGcfmgoods record);

	int updateByPrimaryKeySelective(PgGcfmgoods record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	/**
	 * Returns every match as a List, unlike getByCode, which returns one record for its Map.
	 */
	List<PgGcfmgoods> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	PgGcfmgoods getByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);
}
