/*
 * Data-access contract for PgCondition records, combining typed record writes, Integer-keyed reads
 * and deletes, and Map-driven query, count and code operations.
 */
package com.talvibex.laser.service.pg.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.pg.model.PgCondition;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of pg_condition (SQL in mapper/pg/PgConditionMapper.xml).
 */
public interface PgConditionMapper extends BaseSupportDao {

	int insert(PgCondition record);

	int insertSelective(PgCondition record);

	int insertBatch(List<PgCondition> list);

	PgCondition selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(PgCondition record);

	int updateByPrimaryKeySelective(PgCondition record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	List<PgCondition> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	PgCondition getByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Like getByCode and updateStateByCode, this is keyed by a Map<String, Object>, so a mistyped
	 * key is not caught at compile time.
	 */
	int delByCode(Map<String, Object> map);
}
