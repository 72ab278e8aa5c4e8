/*
 * MyBatis-style data access for monitoring records keyed by Integer monitoringId, with Map-driven
 * query, count, state update, lookup and delete. Its batch insert returns no row count.
 */
package com.talvibex.laser.service.device.dao;

import com.talvibex.laser.service.device.model.DevMonitoring;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DevMonitoringMapper extends BaseSupportDao{

	int deleteByPrimaryKey(Integer monitoringId);

	int insert(DevMonitoring record);

	int insertSelective(DevMonitoring record);

	List<DevMonitoring> query(Map<String, Object> param);

	int count(Map<String, Object> param);

	int updateStateByPrimaryKey(Map<String, Object> param);

	DevMonitoring getByCode(Map<String, Object> param);

	int delByCode(Map<String, Object> param);

	void insertBatch(List<DevMonitoring> list);

	DevMonitoring selectByPrimaryKey(Integer monitoringId);

	int updateByPrimaryKeySelective(DevMonitoring record);

	int updateByPrimaryKey(DevMonitoring record);
}
