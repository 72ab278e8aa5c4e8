/*
 * Declares MyBatis calls over product stock cdl rows, limited to inserts, key-based fetch, update
 * and delete, and map-filtered listing and counting; unlike its siblings it has no code-based
 * calls.
 */
package com.talvibex.laser.service.pg.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.pg.model.PgProductStockCdl;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of pg_product_stock_cdl (SQL in mapper/pg/PgProductStockMapper.xml).
 */
public interface PgProductStockMapper extends BaseSupportDao {

	int insert(PgProductStockCdl record);

	int insertSelective(PgProductStockCdl record);

	int insertBatch(List<PgProductStockCdl> list);

	/**
	 * MyBatis returns null when no row has the given key.
	 */
	PgProductStockCdl selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(PgProductStockCdl record);

	int updateByPrimaryKeySelective(PgProductStockCdl record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	List<PgProductStockCdl> query(Map<String, Object> map);

	int count(Map<String, Object> map);
}
