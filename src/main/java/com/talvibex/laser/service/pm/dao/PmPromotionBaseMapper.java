/*
 * Declares the MyBatis mapper for PmPromotionBase rows, bound by method name to mapped statements.
 * Besides the common by-key and map-driven operations, it can update a priority and fetch one row
 * by priority.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotionBase;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmPromotionBase rows; statements in mapper/pm/PmPromotionBaseMapper.xml.
 */
public interface PmPromotionBaseMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmPromotionBase record);

	int insertSelective(PmPromotionBase record);

	List<PmPromotionBase> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	PmPromotionBase getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmPromotionBase> list);

	PmPromotionBase selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmPromotionBase record);

	int updateByPrimaryKey(PmPromotionBase record);

	/**
	 * Returns the rows changed, so 0 means no row matched the id passed in the map.
	 */
	int updatePriorityById(Map<String,Object> map);

	/**
	 * Returns one row; if the map's criteria match several, MyBatis throws instead of choosing
	 * one.
	 */
	PmPromotionBase getPromotionByPriority(Map<String,Object> map);
}
