/*
 * Declares the MyBatis mapper for PmPromotionDiscountlist rows, bound by method name to mapped
 * statements. Beyond the common by-key and map-driven operations, it deletes by promotion code and
 * has two amount-update statements.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmPromotionDiscountlist rows; statements in mapper/pm/PmPromotionDiscountlistMapper.xml.
 */
public interface PmPromotionDiscountlistMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmPromotionDiscountlist record);

	int insertSelective(PmPromotionDiscountlist record);

	List<PmPromotionDiscountlist> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	PmPromotionDiscountlist getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmPromotionDiscountlist> list);

	PmPromotionDiscountlist selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmPromotionDiscountlist record);

	int updateByPrimaryKey(PmPromotionDiscountlist record);

	/**
	 * Returns the number of rows deleted, 0 when the code matched nothing.
	 */
	int delByPromotionCode(Map<String,Object> map);

	/**
	 * A separate statement from updateDiscountAmount; each reads its own keys from the map.
	 */
	int updateAmount(Map<String,Object> map);

	/**
	 * Returns the changed-row count, so 0 means no row was updated.
	 */
	int updateDiscountAmount(Map<String,Object> map);
}
