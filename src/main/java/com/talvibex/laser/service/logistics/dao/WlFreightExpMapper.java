/*
 * Declares the data calls for WlFreightExp records on BaseSupportDao. Deletion comes in two forms:
 * deleteByPrimaryKey takes the Integer freightExpId, and delByCode takes a parameter map. The keys
 * of that map are left to the caller and to the mapping behind this interface.
 */
package com.talvibex.laser.service.logistics.dao;

import com.talvibex.laser.service.logistics.model.WlFreightExp;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface WlFreightExpMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer freightExpId);

	int insert(WlFreightExp record);

	int insertSelective(WlFreightExp record);

	List<WlFreightExp> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	WlFreightExp getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<WlFreightExp> list);

	WlFreightExp selectByPrimaryKey(Integer freightExpId);

	int updateByPrimaryKeySelective(WlFreightExp record);

	int updateByPrimaryKey(WlFreightExp record);
}
