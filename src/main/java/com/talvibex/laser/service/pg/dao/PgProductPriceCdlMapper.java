/*
 * Declares MyBatis calls over product price cdl rows: inserts, key-based fetch, update and delete,
 * map-filtered listing and counting, and code-based fetch, state update and deletion.
 */
package com.talvibex.laser.service.pg.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.pg.model.PgProductPriceCdl;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of pg_product_price_cdl (SQL in mapper/pg/PgProductPriceCdlMapper.xml).
 */
public interface PgProductPriceCdlMapper extends BaseSupportDao {

	int insert(PgProductPriceCdl record);

	int insertSelective(PgProductPriceCdl record);

	int insertBatch(List<PgProductPriceCdl> list);

	PgProductPriceCdl selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(PgProductPriceCdl record);

	int updateByPrimaryKeySelective(PgProductPriceCdl record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	List<PgProductPriceCdl> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * Returns a single object, so MyBatis throws TooManyResultsException if the SQL matches more
	 * than one row, and returns null if it matches none.
	 */
	PgProductPriceCdl getByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);
}
