/*
 * Declares the MyBatis mapper for PmPromotionJob rows, bound by method name to mapped statements.
 * Rows are accessed by integer key or through parameter maps for query, count, state changes and
 * code lookups.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotionJob;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmPromotionJob rows; statements in mapper/pm/PmPromotionJobMapper.xml.
 */
public interface PmPromotionJobMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmPromotionJob record);

	int insertSelective(PmPromotionJob record);

	List<PmPromotionJob> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * The returned number is the rows changed, so 0 means the code matched no row.
	 */
	int updateStateByCode(Map<String, Object> map);

	PmPromotionJob getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmPromotionJob> list);

	PmPromotionJob selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmPromotionJob record);

	int updateByPrimaryKey(PmPromotionJob record);
}
