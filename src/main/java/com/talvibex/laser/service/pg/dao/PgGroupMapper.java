/*
 * Declares data-access operations for PgGroup records, keyed by Integer id or through Map
 * arguments.
 */
package com.talvibex.laser.service.pg.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.pg.model.PgGroup;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of pg_group (SQL in mapper/pg/PgGroupMapper.xml).
 */
public interface PgGroupMapper extends BaseSupportDao {

	int insert(PgGroup record);

	int insertSelective(PgGroup record);

	int insertBatch(List<PgGroup> list);

	PgGroup selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(PgGroup record);

	int updateByPrimaryKeySelective(PgGroup record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	List<PgGroup> query(Map<String, Object> map);

	/**
	 * Takes the same Map type as query, so a paged caller can pass one map to both.
	 */
	int count(Map<String, Object> map);

	PgGroup getByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);
}
