/*
 * Declares MyBatis access to UpmPointsRule rows by id, by code and by filter map; calls go through
 * a proxy that runs the XML statement named like the method.
 */
package com.talvibex.laser.service.userpointsmanager.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.userpointsmanager.model.UpmPointsRule;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of UpmPointsRule; the SQL is in mapper/userpointsmanager/UpmPointsRuleMapper.xml.
 */
public interface UpmPointsRuleMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(UpmPointsRule record);

	int insertSelective(UpmPointsRule record);

	/**
	 * The XML looks up the filter keys by name; with no match MyBatis returns an empty list, never
	 * null.
	 */
	List<UpmPointsRule> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	UpmPointsRule getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<UpmPointsRule> list);

	UpmPointsRule selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(UpmPointsRule record);

	int updateByPrimaryKey(UpmPointsRule record);
}
