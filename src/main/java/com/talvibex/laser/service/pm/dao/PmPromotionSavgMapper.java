/*
 * Declares the MyBatis mapper for PmPromotionSavg rows, bound by method name to mapped statements.
 * It offers by-key and map-driven operations and deletion of rows by promotion code.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotionSavg;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmPromotionSavg rows; statements in mapper/pm/PmPromotionSavgMapper.xml.
 */
public interface PmPromotionSavgMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmPromotionSavg record);

	int insertSelective(PmPromotionSavg record);

	/**
	 * The map's keys are seen only by the SQL, so a misspelled key is not caught at compile time.
	 */
	List<PmPromotionSavg> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	PmPromotionSavg getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmPromotionSavg> list);

	PmPromotionSavg selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmPromotionSavg record);

	int updateByPrimaryKey(PmPromotionSavg record);

	/**
	 * Returns the count of rows deleted, which may be 0.
	 */
	int delByPromotionCode(Map<String,Object> map);
}
