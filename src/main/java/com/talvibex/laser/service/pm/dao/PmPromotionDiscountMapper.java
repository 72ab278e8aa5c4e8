/*
 * Declares the MyBatis mapper for PmPromotionDiscount rows, bound by method name to mapped
 * statements. Rows are handled by integer key or by parameter maps, and can also be removed in one
 * call by promotion code.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmPromotionDiscount rows; statements in mapper/pm/PmPromotionDiscountMapper.xml.
 */
public interface PmPromotionDiscountMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmPromotionDiscount record);

	int insertSelective(PmPromotionDiscount record);

	List<PmPromotionDiscount> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * MyBatis returns the changed-row count, so a 0 means the code in the map matched nothing.
	 */
	int updateStateByCode(Map<String, Object> map);

	PmPromotionDiscount getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmPromotionDiscount> list);

	PmPromotionDiscount selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmPromotionDiscount record);

	int updateByPrimaryKey(PmPromotionDiscount record);

	/**
	 * Removes every row the statement matches and returns that number.
	 */
	int delByPromotionCode(Map<String,Object> map);
}
