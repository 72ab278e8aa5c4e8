/*
 * Declares data access for MrPropertyValue records through the project's MyBatis support. Rows are
 * addressed by Integer primary key or by a criteria map whose keys the bound statement reads.
 */
package com.talvibex.laser.service.model.dao;

import com.talvibex.laser.service.model.model.MrPropertyValue;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MrPropertyValueMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer propertyValueId);

	int insert(MrPropertyValue record);

	int insertSelective(MrPropertyValue record);

	/**
	 * Yields an empty list rather than null when the criteria match nothing.
	 */
	List<MrPropertyValue> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	MrPropertyValue selectByPrimaryKey(Integer propertyValueId);

	int updateByPrimaryKeySelective(MrPropertyValue record);

	int updateByPrimaryKey(MrPropertyValue record);
}
