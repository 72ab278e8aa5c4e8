/*
 * MyBatis mapper for TmSceneProapp rows. The return types follow MyBatis rules: writes give an int
 * count of affected rows, a single-row read gives null when no row is found, and a list read gives
 * an empty list when nothing matches.
 */
package com.talvibex.laser.service.tenantmanag.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.tenantmanag.model.TmSceneProapp;
import java.util.List;
import java.util.Map;

/**
 * Mapper of TmSceneProapp; its SQL is in mapper/tenantmanag/TmSceneProappMapper.xml.
 */
public interface TmSceneProappMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	/**
	 * If more than one row matches, MyBatis throws TooManyResultsException.
	 */
	TmSceneProapp getByCode(Map<String, Object> map);

	int insert(TmSceneProapp record);

	int insertBatch(List<TmSceneProapp> list);

	List<TmSceneProapp> query(Map<String, Object> map);

	TmSceneProapp selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(TmSceneProapp record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
