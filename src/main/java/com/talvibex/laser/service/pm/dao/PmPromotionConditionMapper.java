/*
 * Declares the MyBatis mapper for PmPromotionCondition rows, bound by method name to mapped
 * statements. Besides the usual by-key and map-driven operations, it can delete rows by a
 * promotion code passed in a map.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotionCondition;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmPromotionCondition rows; statements in mapper/pm/PmPromotionConditionMapper.xml.
 */
public interface PmPromotionConditionMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmPromotionCondition record);

	int insertSelective(PmPromotionCondition record);

	List<PmPromotionCondition> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	PmPromotionCondition getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmPromotionCondition> list);

	PmPromotionCondition selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmPromotionCondition record);

	int updateByPrimaryKey(PmPromotionCondition record);

	/**
	 * Takes a parameter map rather than a key; the returned count may be 0 or several, depending
	 * on how many rows the statement matches.
	 */
	int delByPromotionCode(Map<String,Object> map);
}
