/*
 * Data-access interface for ScShopdep rows: single and batch insert, select or delete by integer
 * key, get or delete by map, selective update, state updates by key or by code, and query with
 * count.
 */
package com.talvibex.laser.service.shopdecorate.dao;

import com.talvibex.laser.service.shopdecorate.model.ScShopdep;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 店铺保证金设置（sc_shopdep）。
 */
public interface ScShopdepMapper extends BaseSupportDao {

	public int insert(ScShopdep record);

	public int insertBatch(List<ScShopdep> list);

	public ScShopdep selectByPrimaryKey(Integer shopdepId);

	public ScShopdep getByCode(Map<String, Object> map);

	public int delByCode(Map<String, Object> map);

	public int deleteByPrimaryKey(Integer shopdepId);

	public int updateByPrimaryKeySelective(ScShopdep record);

	public int updateStateByPrimaryKey(Map<String, Object> map);

	public int updateStateByCode(Map<String, Object> map);

	public List<ScShopdep> query(Map<String, Object> map);

	public int count(Map<String, Object> map);
}
