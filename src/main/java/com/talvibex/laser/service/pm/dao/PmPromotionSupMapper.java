/*
 * Declares the MyBatis mapper for PmPromotionSup rows, bound by method name to mapped statements.
 * Rows are handled by integer key or through parameter maps, and can be removed in bulk by
 * promotion code.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotionSup;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmPromotionSup rows; statements in mapper/pm/PmPromotionSupMapper.xml.
 */
public interface PmPromotionSupMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmPromotionSup record);

	int insertSelective(PmPromotionSup record);

	List<PmPromotionSup> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Returns null when no row matches; MyBatis throws if more than one matches.
	 */
	PmPromotionSup getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmPromotionSup> list);

	PmPromotionSup selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmPromotionSup record);

	int updateByPrimaryKey(PmPromotionSup record);

	/**
	 * Returns how many rows the statement removed, 0 when none matched.
	 */
	int delByPromotionCode(Map<String,Object> map);
}
