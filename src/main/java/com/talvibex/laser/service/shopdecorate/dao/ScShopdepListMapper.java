/*
 * Data-access interface for ScShopdepList rows: insert and batch insert, select or delete by
 * integer key, get or delete by a parameter map, selective update, state updates by key or by map,
 * and query plus count.
 */
package com.talvibex.laser.service.shopdecorate.dao;

import com.talvibex.laser.service.shopdecorate.model.ScShopdepList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 店铺保证金记录（sc_shopdep_list）。
 */
public interface ScShopdepListMapper extends BaseSupportDao {

	public int insert(ScShopdepList record);

	public int insertBatch(List<ScShopdepList> list);

	public ScShopdepList selectByPrimaryKey(Integer shopdepListId);

	/**
	 * Both by-code operations take a generic map rather than typed parameters.
	 */
	public ScShopdepList getByCode(Map<String, Object> map);

	public int delByCode(Map<String, Object> map);

	public int deleteByPrimaryKey(Integer shopdepListId);

	public int updateByPrimaryKeySelective(ScShopdepList record);

	public int updateStateByPrimaryKey(Map<String, Object> map);

	public int updateStateByCode(Map<String, Object> map);

	public List<ScShopdepList> query(Map<String, Object> map);

	public int count(Map<String, Object> map);
}
