/*
 * Declares the MyBatis mapper through which PmPromotionTerminal rows are inserted, read, counted,
 * re-stated and deleted. Each method is bound to the XML statement whose id matches its name, and
 * the int results are affected-row counts.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotionTerminal;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmPromotionTerminal rows; statements in mapper/pm/PmPromotionTerminalMapper.xml.
 */
public interface PmPromotionTerminalMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmPromotionTerminal record);

	int insertSelective(PmPromotionTerminal record);

	/**
	 * The map's keys are the parameter names the statement reads. count takes the same map type,
	 * so one filter map can feed both a query and its total.
	 */
	List<PmPromotionTerminal> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	PmPromotionTerminal getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmPromotionTerminal> list);

	PmPromotionTerminal selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmPromotionTerminal record);

	int updateByPrimaryKey(PmPromotionTerminal record);

	/**
	 * Deletes by a code carried in the map rather than by id, and returns how many rows went,
	 * which is zero when none matched.
	 */
	int delByPromotionCode(Map<String,Object> map);
}
