/*
 * MyBatis mapper for TmTmsceneProapp rows, covering counts, lookups, single and batch inserts,
 * record and state updates, and deletes.
 */
package com.talvibex.laser.service.tenantmanag.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.tenantmanag.model.TmTmsceneProapp;
import java.util.List;
import java.util.Map;

/**
 * Mapper of TmTmsceneProapp; its SQL is in mapper/tenantmanag/TmTmsceneProappMapper.xml.
 */
public interface TmTmsceneProappMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	/**
	 * Returns null when no row matches; throws TooManyResultsException when several do.
	 */
	TmTmsceneProapp getByCode(Map<String, Object> map);

	int insert(TmTmsceneProapp record);

	int insertBatch(List<TmTmsceneProapp> list);

	/**
	 * Gives an empty list, never null, when nothing matches.
	 */
	List<TmTmsceneProapp> query(Map<String, Object> map);

	TmTmsceneProapp selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(TmTmsceneProapp record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
