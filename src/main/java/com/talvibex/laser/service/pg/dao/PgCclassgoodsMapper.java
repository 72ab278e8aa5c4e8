/*
 * Data-access contract for PgCclassgoods records: insert one record or a list, read, update and
 * delete by Integer id, and query, count, fetch, change state and delete through Map arguments.
 */
package com.talvibex.laser.service.pg.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.pg.model.PgCclassgoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of pg_cclassgoods (SQL in mapper/pg/PgCclassgoodsMapper.xml).
 */
public interface PgCclassgoodsMapper extends BaseSupportDao {

	int insert(PgCclassgoods record);

	int insertSelective(PgCclassgoods record);

	int insertBatch(List<PgCclassgoods> list);

	PgCclassgoods selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(PgCclassgoods record);

	int updateByPrimaryKeySelective(PgCclassgoods record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	List<PgCclassgoods> query(Map<String, Object> map);

	/**
	 * Takes the same Map type as query, so one filter map can drive both a page and its total.
	 */
	int count(Map<String, Object> map);

	PgCclassgoods getByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);
}
