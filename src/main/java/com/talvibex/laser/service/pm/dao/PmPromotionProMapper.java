/*
 * Declares the MyBatis mapper for PmPromotionPro rows, bound by method name to mapped statements.
 * Single rows are handled by integer key, and queries, counts, state changes and code lookups take
 * a parameter map.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotionPro;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmPromotionPro rows; statements in mapper/pm/PmPromotionProMapper.xml.
 */
public interface PmPromotionProMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmPromotionPro record);

	int insertSelective(PmPromotionPro record);

	List<PmPromotionPro> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	PmPromotionPro getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmPromotionPro> list);

	PmPromotionPro selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmPromotionPro record);

	/**
	 * Returns the changed-row count, 0 when no row has the record's key.
	 */
	int updateByPrimaryKey(PmPromotionPro record);
}
