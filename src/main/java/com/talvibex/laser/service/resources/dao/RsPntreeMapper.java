/*
 * Pntree data access through MyBatis, with id, code and name lookups, child listing, filtered
 * queries, counts, inserts, and selective or state updates.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsPntree;
import org.apache.ibatis.annotations.Param;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsPntreeMapper.xml.
 */
public interface RsPntreeMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	RsPntree getByCode(Map<String, Object> map);

	/**
	 * Returns the matching children as a list, which is empty rather than null when there are
	 * none.
	 */
	List<RsPntree> getChild(Map<String, Object> map);

	int insert(RsPntree record);

	List<RsPntree> query(Map<String, Object> map);

	RsPntree selectByNameNotParent(@Param("pntreeName") String pntreeName, @Param("tenantCode") String tenantCode);

	RsPntree selectByName(@Param("pntreeName") String pntreeName, @Param("tenantCode") String tenantCode);

	RsPntree selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(RsPntree record);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
