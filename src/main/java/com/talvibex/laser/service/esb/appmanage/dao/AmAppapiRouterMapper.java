/*
 * Declares data-access operations on AmAppapiRouter records through BaseSupportDao: primary-key
 * reads and writes, and a get, delete and state update by code. It also has a batch insert,
 * deletes by API code or by appapiRouterDire, and map-driven queries and counts.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmAppapiRouter;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmAppapiRouterMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer appapiRouterId);

	int insert(AmAppapiRouter record);

	int insertSelective(AmAppapiRouter record);

	List<AmAppapiRouter> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);
	
	int updateStateByPrimaryKey(Map<String, Object> map);
	
	AmAppapiRouter getByCode(Map<String, Object> map);
	
	int delByCode(Map<String, Object> map);
	
    void insertBatch(List<AmAppapiRouter> records);

	AmAppapiRouter selectByPrimaryKey(Integer appapiRouterId);

	int updateByPrimaryKeySelective(AmAppapiRouter record);

	int updateByPrimaryKey(AmAppapiRouter record);
	
	int deleteByApiCode(Map<String, Object> map);
	
	List<AmAppapiRouter> queryApprouter(Map<String, Object> map);
	
	/**
	 * Takes the bare Integer appapiRouterDire value rather than a map or a record.
	 */
	int deleteAppapiRouterByDire(Integer appapiRouterDire);
}
