/*
 * MyBatis-style data access for controller property records keyed by Integer controllerPropertyId,
 * with the same Map-driven query, count, lookup and delete set as the other device mappers.
 */
package com.talvibex.laser.service.device.dao;

import com.talvibex.laser.service.device.model.DevControllerProperty;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DevControllerPropertyMapper extends BaseSupportDao{

	int deleteByPrimaryKey(Integer controllerPropertyId);

	int insert(DevControllerProperty record);

	int insertSelective(DevControllerProperty record);

	List<DevControllerProperty> query(Map<String, Object> param);

	int count(Map<String, Object> param);

	/**
	 * The int result is the number of rows the statement changed, as MyBatis reports it, so 0
	 * means no row matched.
	 */
	int updateStateByPrimaryKey(Map<String, Object> param);

	DevControllerProperty getByCode(Map<String, Object> param);

	int delByCode(Map<String, Object> param);

	void insertBatch(List<DevControllerProperty> list);

	DevControllerProperty selectByPrimaryKey(Integer controllerPropertyId);

	int updateByPrimaryKeySelective(DevControllerProperty record);

	int updateByPrimaryKey(DevControllerProperty record);

	List<DevControllerProperty> queryByCon(Map<String, Object> param);
}
