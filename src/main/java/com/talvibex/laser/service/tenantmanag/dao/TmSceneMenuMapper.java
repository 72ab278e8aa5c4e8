/*
 * MyBatis mapper for TmSceneMenu rows: counts, lookups by id or code, single and batch inserts,
 * updates, state changes and deletes.
 */
package com.talvibex.laser.service.tenantmanag.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.tenantmanag.model.TmSceneMenu;
import java.util.List;
import java.util.Map;

/**
 * Mapper of TmSceneMenu; its SQL is in mapper/tenantmanag/TmSceneMenuMapper.xml.
 */
public interface TmSceneMenuMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	/**
	 * Yields null when there is no match, so callers need a null check before using the result.
	 */
	TmSceneMenu getByCode(Map<String, Object> map);

	int insert(TmSceneMenu record);

	int insertBatch(List<TmSceneMenu> list);

	List<TmSceneMenu> query(Map<String, Object> map);

	TmSceneMenu selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(TmSceneMenu record);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * The int result is the affected-row count that MyBatis reports.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);
}
