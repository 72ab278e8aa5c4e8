/*
 * Declares the MyBatis mapper for PmPromotionCoupon rows, bound by method name to mapped
 * statements. It supports the common by-key and map-driven operations and deleting rows by
 * promotion code.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotionCoupon;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmPromotionCoupon rows; statements in mapper/pm/PmPromotionCouponMapper.xml.
 */
public interface PmPromotionCouponMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmPromotionCoupon record);

	int insertSelective(PmPromotionCoupon record);

	List<PmPromotionCoupon> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	PmPromotionCoupon getByCode(Map<String, Object> map);

	/**
	 * Returns the number of rows removed, 0 when no row matched.
	 */
	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmPromotionCoupon> list);

	PmPromotionCoupon selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmPromotionCoupon record);

	int updateByPrimaryKey(PmPromotionCoupon record);

	/**
	 * The count returned is the rows the statement deleted, so 0 means none matched the given
	 * promotion code.
	 */
	int delByPromotionCode(Map<String,Object> map);
}
