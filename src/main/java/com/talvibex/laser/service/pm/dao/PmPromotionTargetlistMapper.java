/*
 * Declares the MyBatis mapper for PmPromotionTargetlist rows, bound by method name to mapped
 * statements. Besides the usual by-key and map-driven operations, it deletes rows by promotion
 * code.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmPromotionTargetlist rows; statements in mapper/pm/PmPromotionTargetlistMapper.xml.
 */
public interface PmPromotionTargetlistMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmPromotionTargetlist record);

	int insertSelective(PmPromotionTargetlist record);

	List<PmPromotionTargetlist> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * Returns the rows changed, so a caller can read 0 as "no row with that code".
	 */
	int updateStateByCode(Map<String, Object> map);

	PmPromotionTargetlist getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Returns void, so the caller learns nothing about how many rows went in.
	 */
	void insertBatch(List<PmPromotionTargetlist> list);

	PmPromotionTargetlist selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmPromotionTargetlist record);

	int updateByPrimaryKey(PmPromotionTargetlist record);

	/**
	 * Takes a parameter map, not a key, and returns the count of rows deleted, possibly 0.
	 */
	int delByPromotionCode(Map<String,Object> map);
}
