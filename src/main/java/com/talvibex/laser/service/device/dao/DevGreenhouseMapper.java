/*
 * MyBatis-style data access for greenhouse records keyed by Integer greenhouseId, adding a list
 * query and a lookup of the maximum greenhouse number.
 */
package com.talvibex.laser.service.device.dao;

import com.talvibex.laser.service.device.model.DevGreenhouse;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DevGreenhouseMapper extends BaseSupportDao{

	int deleteByPrimaryKey(Integer greenhouseId);

	int insert(DevGreenhouse record);

	int insertSelective(DevGreenhouse record);

	List<DevGreenhouse> query(Map<String, Object> param);

	int count(Map<String, Object> param);

	int updateStateByPrimaryKey(Map<String, Object> param);

	DevGreenhouse getByCode(Map<String, Object> param);

	int delByCode(Map<String, Object> param);

	void insertBatch(List<DevGreenhouse> list);

	DevGreenhouse selectByPrimaryKey(Integer greenhouseId);

	int updateByPrimaryKeySelective(DevGreenhouse record);

	int updateByPrimaryKey(DevGreenhouse record);

	List<DevGreenhouse> queryList(Map<String, Object> param);

	/**
	 * Because the return type is primitive int, a null result from the statement makes MyBatis
	 * throw a BindingException instead of giving 0.
	 */
	int getMaxGreenhouseNo(Map<String, Object> param);
}
