/*
 * MyBatis mapper for TmTmsceneApi rows: counts, lookups, single and batch inserts, record updates,
 * updateResultByCode, state changes by code or id, and deletes.
 */
package com.talvibex.laser.service.tenantmanag.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.tenantmanag.model.TmTmsceneApi;
import java.util.List;
import java.util.Map;

/**
 * Mapper of TmTmsceneApi; its SQL is in mapper/tenantmanag/TmTmsceneApiMapper.xml.
 */
public interface TmTmsceneApiMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	TmTmsceneApi getByCode(Map<String, Object> map);

	int insert(TmTmsceneApi record);

	int insertBatch(List<TmTmsceneApi> list);

	List<TmTmsceneApi> query(Map<String, Object> map);

	TmTmsceneApi selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(TmTmsceneApi record);

	/**
	 * Like the other map-driven writes, its int result is the count of changed rows that MyBatis
	 * reports, zero when nothing matched.
	 */
	int updateResultByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
