/*
 * Declares the MyBatis mapper for PmUserCouponsend rows. Alongside the usual row access, it has
 * two statistics queries that return raw column maps instead of model objects.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmUserCouponsend;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmUserCouponsend rows; statements in mapper/pm/PmUserCouponsendMapper.xml.
 */
public interface PmUserCouponsendMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmUserCouponsend record);

	int insertSelective(PmUserCouponsend record);

	List<PmUserCouponsend> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	PmUserCouponsend getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmUserCouponsend> list);

	PmUserCouponsend selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmUserCouponsend record);

	int updateByPrimaryKey(PmUserCouponsend record);

	/**
	 * Returns one row as a Map keyed by column name or alias, or null when there is no row.
	 * MyBatis throws if the statement returns several rows.
	 */
	Map<String, Object> queryPmUserStatistics(Map<String,Object> map);

	/**
	 * Returns one Map per result row, and an empty list when nothing matches.
	 */
	List<Map<String, Object>> queryPmGroupUsageStatistics(Map<String,Object> map);
}
