/*
 * Declares MyBatis calls over product master cdl rows, with the same key-based, map-filtered and
 * code-based operations as the sibling product mappers plus one parameterless listing.
 */
package com.talvibex.laser.service.pg.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.pg.model.PgProductMasterCdl;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of pg_product_master_cdl (SQL in mapper/pg/PgProductMasterCdlMapper.xml).
 */
public interface PgProductMasterCdlMapper extends BaseSupportDao {

	int insert(PgProductMasterCdl record);

	int insertSelective(PgProductMasterCdl record);

	int insertBatch(List<PgProductMasterCdl> list);

	PgProductMasterCdl selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(PgProductMasterCdl record);

	int updateByPrimaryKeySelective(PgProductMasterCdl record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	List<PgProductMasterCdl> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	PgProductMasterCdl getByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Takes no parameters, so which rows come back rests entirely on its SQL; when none match,
	 * MyBatis returns an empty list rather than null.
	 */
	List<PgProductMasterCdl> getListForBlackList();
}
