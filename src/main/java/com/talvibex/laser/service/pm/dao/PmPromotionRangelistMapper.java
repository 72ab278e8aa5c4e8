/*
 * Declares the MyBatis mapper for PmPromotionRangelist rows, bound by method name to mapped
 * statements. Along with the common by-key and map-driven operations, it deletes by promotion code
 * and has several targeted updates of state, goods code and counts.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmPromotionRangelist rows; statements in mapper/pm/PmPromotionRangelistMapper.xml.
 */
public interface PmPromotionRangelistMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmPromotionRangelist record);

	int insertSelective(PmPromotionRangelist record);

	List<PmPromotionRangelist> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	PmPromotionRangelist getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmPromotionRangelist> list);

	PmPromotionRangelist selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmPromotionRangelist record);

	int updateByPrimaryKey(PmPromotionRangelist record);

	int delByPromotionCode(Map<String,Object> map);

	/**
	 * Takes its code and new value from the map and returns the rows changed.
	 */
	int updatePrDataStateByCode(Map<String,Object> map);

	int updatePrGoodsCodeByCode(Map<String,Object> map);

	/**
	 * Separate from updateStateByCode; this statement matches on the range code it reads from the
	 * map.
	 */
	int updateStateByRangeCode(Map<String,Object> map);

	/**
	 * Returns the number of rows touched, so 0 means no count was changed.
	 */
	int updateRangeNum(Map<String,Object> map);

	/**
	 * A separate statement from updateRangeNum; the two read their own map keys.
	 */
	int updateRecoveryRangeNum(Map<String,Object> map);
}
