/*
 * Data-access contract for PgGrule records, covering typed writes, id-keyed access and Map-driven
 * query and code operations.
 */
package com.talvibex.laser.service.pg.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.pg.model.PgGrule;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of pg_grule (SQL in mapper/pg/PgGruleMapper.xml).
 */
public interface PgGruleMapper extends BaseSupportDao {

	int insert(PgGrule record);

	int insertSelective(PgGrule record);

	int insertBatch(List<PgGrule> list);

	PgGrule selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(PgGrule record);

	int updateByPrimaryKeySelective(PgGrule record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	List<PgGrule> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * Returns a single record, so its Map must select at most one row.
	 */
	PgGrule getByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);
}
