/*
 * Declares MyBatis calls over rule rows: inserts, key-based fetch, update and delete, map-filtered
 * listing and counting, and code-based fetch, state update and deletion.
 */
package com.talvibex.laser.service.pg.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.pg.model.PgRule;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of pg_rule (SQL in mapper/pg/PgRuleMapper.xml).
 */
public interface PgRuleMapper extends BaseSupportDao {

	int insert(PgRule record);

	int insertSelective(PgRule record);

	int insertBatch(List<PgRule> list);

	PgRule selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(PgRule record);

	int updateByPrimaryKeySelective(PgRule record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * MyBatis returns the number of rows the statement affected.
	 */
	int deleteByPrimaryKey(Integer id);

	List<PgRule> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	PgRule getByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);
}
