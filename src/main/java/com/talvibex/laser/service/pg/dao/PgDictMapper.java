/*
 * Declares data-access operations for PgDict records: single and list inserts, id-keyed read,
 * update and delete, and Map-driven lookups.
 */
package com.talvibex.laser.service.pg.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.pg.model.PgDict;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of pg_dict (SQL in mapper/pg/PgDictMapper.xml).
 */
public interface PgDictMapper extends BaseSupportDao {

	int insert(PgDict record);

	int insertSelective(PgDict record);

	int insertBatch(List<PgDict> list);

	PgDict selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(PgDict record);

	int updateByPrimaryKeySelective(PgDict record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * Removes by Integer id, while delByCode removes through a Map; the two are separate paths to
	 * deletion.
	 */
	int deleteByPrimaryKey(Integer id);

	List<PgDict> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	PgDict getByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);
}
