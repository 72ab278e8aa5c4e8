/*
 * Declares MyBatis calls over product cdl rows: single, selective and batch inserts; fetch, update
 * and delete by integer key; filtered listing and counting driven by a parameter map; and lookup,
 * state change and removal by a code passed in a map.
 */
package com.talvibex.laser.service.pg.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.pg.model.PgProductCdl;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of pg_product_cdl (SQL in mapper/pg/PgProductCdlMapper.xml).
 */
public interface PgProductCdlMapper extends BaseSupportDao {

	int insert(PgProductCdl record);

	int insertSelective(PgProductCdl record);

	int insertBatch(List<PgProductCdl> list);

	PgProductCdl selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(PgProductCdl record);

	int updateByPrimaryKeySelective(PgProductCdl record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	List<PgProductCdl> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	PgProductCdl getByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);
}
