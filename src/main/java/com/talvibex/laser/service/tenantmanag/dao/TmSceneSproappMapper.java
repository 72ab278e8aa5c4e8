/*
 * MyBatis mapper for TmSceneSproapp rows, with counting, reads by id or code, single and batch
 * inserts, record updates by id, state updates by id or code, and deletes.
 */
package com.talvibex.laser.service.tenantmanag.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.tenantmanag.model.TmSceneSproapp;
import java.util.List;
import java.util.Map;

/**
 * Mapper of TmSceneSproapp; its SQL is in mapper/tenantmanag/TmSceneSproappMapper.xml.
 */
public interface TmSceneSproappMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	/**
	 * Returns null when the map's values match no row.
	 */
	TmSceneSproapp getByCode(Map<String, Object> map);

	int insert(TmSceneSproapp record);

	int insertBatch(List<TmSceneSproapp> list);

	List<TmSceneSproapp> query(Map<String, Object> map);

	TmSceneSproapp selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(TmSceneSproapp record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
