/*
 * Declares the MyBatis mapper for PmPromotionEditlist rows, bound by method name to mapped
 * statements. It gives key-based reads and writes, plus query, count, state and code methods
 * driven by a parameter map.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotionEditlist;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmPromotionEditlist rows; statements in mapper/pm/PmPromotionEditlistMapper.xml.
 */
public interface PmPromotionEditlistMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmPromotionEditlist record);

	int insertSelective(PmPromotionEditlist record);

	/**
	 * Filters arrive as map keys read by the SQL, so a wrong key name compiles without error.
	 */
	List<PmPromotionEditlist> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	PmPromotionEditlist getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Returns no count of inserted rows.
	 */
	void insertBatch(List<PmPromotionEditlist> list);

	PmPromotionEditlist selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmPromotionEditlist record);

	int updateByPrimaryKey(PmPromotionEditlist record);
}
