/*
 * MyBatis-style data access for device records, with Integer-keyed insert, update and delete and
 * Map-driven query, count and lookup.
 */
package com.talvibex.laser.service.device.dao;

import com.talvibex.laser.service.device.model.DevDevice;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DevDeviceMapper extends BaseSupportDao{

	int deleteByPrimaryKey(Integer controllerId);

	int insert(DevDevice record);

	int insertSelective(DevDevice record);

	List<DevDevice> query(Map<String, Object> param);

	int count(Map<String, Object> param);

	int updateStateByPrimaryKey(Map<String, Object> param);

	DevDevice getByCode(Map<String, Object> param);

	int delByCode(Map<String, Object> param);

	void insertBatch(List<DevDevice> list);

	DevDevice selectByPrimaryKey(Integer controllerId);

	int updateByPrimaryKeySelective(DevDevice record);

	int updateByPrimaryKey(DevDevice record);

	/**
	 * Takes its filter and the new state from the Map; the int result is the affected-row count,
	 * so 0 means nothing matched.
	 */
	int updateStateDeviceByCode(Map<String, Object> param);
}
