/*
 * MyBatis-style data access for controller records keyed by Integer controllerId, with Map-driven
 * query, count, state update, lookup and delete.
 */
package com.talvibex.laser.service.device.dao;

import com.talvibex.laser.service.device.model.DevController;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DevControllerMapper extends BaseSupportDao{

	int deleteByPrimaryKey(Integer controllerId);

	int insert(DevController record);

	int insertSelective(DevController record);

	List<DevController> query(Map<String, Object> param);

	int count(Map<String, Object> param);

	int updateStateByPrimaryKey(Map<String, Object> param);

	/**
	 * MyBatis returns null when no row matches and throws if the statement yields more than one
	 * row.
	 */
	DevController getByCode(Map<String, Object> param);

	int delByCode(Map<String, Object> param);

	/**
	 * This returns void, so unlike insert it reports no row count.
	 */
	void insertBatch(List<DevController> list);

	DevController selectByPrimaryKey(Integer controllerId);

	int updateByPrimaryKeySelective(DevController record);

	int updateByPrimaryKey(DevController record);

	List<DevController> queryList(Map<String, Object> param);
}
