/*
 * Declares data-access operations for PgGconfirm records plus condition-based calls. Two count
 * methods are each paired with a paged query that takes a Map. Two deletes work by condition code,
 * one of them on pack images.
 */
package com.talvibex.laser.service.pg.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.pg.model.PgGconfirm;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of pg_gconfirm (SQL in mapper/pg/PgGconfirmMapper.xml).
 */
public interface PgGconfirmMapper extends BaseSupportDao {

	int insert(PgGconfirm record);

	int insertSelective(PgGconfirm record);

	int insertBatch(List<PgGconfirm> list);

	PgGconfirm selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(PgGconfirm record);

	int updateByPrimaryKeySelective(PgGconfirm record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	List<PgGconfirm> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	PgGconfirm getByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Count paired with queryGconfirmByContidionModelPage; both take a Map, and that page returns
	 * PgGConfirmByCondtion rows rather than PgGconfirm.
	 */
	int countGconfirmByContidion(Map<String, Object> map);

	List<com.talvibex.laser.service.pg.model.PgGConfirmByCondtion> queryGconfirmByContidionModelPage(Map<String, Object> map);

	/**
	 * Count paired with queryGconfirmPageOrGoodsModelPage, whose rows are PgGconfirm.
	 */
	int countGconfirmOrgoods(Map<String, Object> map);

	List<PgGconfirm> queryGconfirmPageOrGoodsModelPage(Map<String, Object> map);

	int delByConditionCode(Map<String, Object> map);

	/**
	 * Shares the Map-by-condition-code form of delByConditionCode, but this call is the pack-image
	 * delete.
	 */
	int delPackimgByConditionCode(Map<String, Object> map);
}
