/*
 * Declares storage operations for PgCclasstree records, keyed by Integer id or by Map criteria,
 * with list insert and list query alongside.
 */
package com.talvibex.laser.service.pg.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.pg.model.PgCclasstree;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of pg_cclasstree (SQL in mapper/pg/PgCclasstreeMapper.xml).
 */
public interface PgCclasstreeMapper extends BaseSupportDao {

	int insert(PgCclasstree record);

	int insertSelective(PgCclasstree record);

	int insertBatch(List<PgCclasstree> list);

	PgCclasstree selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(PgCclasstree record);

	int updateByPrimaryKeySelective(PgCclasstree record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	List<PgCclasstree> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * Returns a single record, so the map's criteria must narrow the match to at most one row.
	 */
	PgCclasstree getByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);
}
