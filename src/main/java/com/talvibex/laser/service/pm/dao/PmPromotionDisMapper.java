/*
 * Declares the MyBatis mapper for PmPromotionDis rows, bound by method name to mapped statements.
 * It offers by-key reads and writes, map-driven queries and state updates, and deletion by
 * promotion code.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotionDis;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmPromotionDis rows; statements in mapper/pm/PmPromotionDisMapper.xml.
 */
public interface PmPromotionDisMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmPromotionDis record);

	int insertSelective(PmPromotionDis record);

	List<PmPromotionDis> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Gives null when no row matches, and MyBatis throws when more than one does.
	 */
	PmPromotionDis getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmPromotionDis> list);

	PmPromotionDis selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmPromotionDis record);

	int updateByPrimaryKey(PmPromotionDis record);

	/**
	 * Returns how many rows were deleted, which may be 0.
	 */
	int delByPromotionCode(Map<String,Object> map);
}
