/*
 * MyBatis-style data access for alarm message records. It offers insert, update and delete by
 * Integer alarmId, plus query, count, state update, lookup and delete driven by a Map of named
 * parameters whose keys the compiler cannot check.
 */
package com.talvibex.laser.service.device.dao;

import com.talvibex.laser.service.device.model.DevAlarmMessage;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DevAlarmMessageMapper extends BaseSupportDao{

	int deleteByPrimaryKey(Integer alarmId);

	int insert(DevAlarmMessage record);

	int insertSelective(DevAlarmMessage record);

	List<DevAlarmMessage> query(Map<String, Object> param);

	int count(Map<String, Object> param);

	int updateStateByPrimaryKey(Map<String, Object> param);

	DevAlarmMessage getByCode(Map<String, Object> param);

	int delByCode(Map<String, Object> param);

	void insertBatch(List<DevAlarmMessage> list);

	DevAlarmMessage selectByPrimaryKey(Integer alarmId);

	int updateByPrimaryKeySelective(DevAlarmMessage record);

	int updateByPrimaryKey(DevAlarmMessage record);
}
