/*
 * Data-access contract for PgGgoods records, with the standard typed, id-keyed and Map-driven
 * operations plus a batch delete by ids and a Map-based label update.
 */
package com.talvibex.laser.service.pg.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.pg.model.PgGgoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of pg_ggoods (SQL in mapper/pg/PgGgoodsMapper.xml).
 */
public interface PgGgoodsMapper extends BaseSupportDao {

	int insert(PgGgoods record);

	int insertSelective(PgGgoods record);

	int insertBatch(List<PgGgoods> list);

	PgGgoods selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(PgGgoods record);

	int updateByPrimaryKeySelective(PgGgoods record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	List<PgGgoods> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	PgGgoods getByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Takes ids as Strings, while selectByPrimaryKey and deleteByPrimaryKey take an Integer, so
	 * numeric ids must be converted first.
	 */
	int deleteByIds(List<String> ids);

	int updatePgLabelDisPcPs(Map<String, Object> map);
}
