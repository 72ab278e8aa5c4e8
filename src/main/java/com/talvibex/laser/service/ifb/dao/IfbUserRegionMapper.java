/*
 * Declares MyBatis statements for the user region table, bound by method name to the XML mapper.
 * Record methods take an IfbUserRegion and map methods pass named parameters.
 */
package com.talvibex.laser.service.ifb.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.ifb.model.IfbUserRegion;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of ifb_user_region (SQL in mapper/ifb/IfbUserRegionMapper.xml).
 */
public interface IfbUserRegionMapper extends BaseSupportDao {

	int insert(IfbUserRegion record);

	int insertSelective(IfbUserRegion record);

	int insertBatch(List<IfbUserRegion> list);

	/**
	 * Returns null when no row has the id, as MyBatis does for a single-result select.
	 */
	IfbUserRegion selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(IfbUserRegion record);

	int updateByPrimaryKeySelective(IfbUserRegion record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	List<IfbUserRegion> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	IfbUserRegion getByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);
}
