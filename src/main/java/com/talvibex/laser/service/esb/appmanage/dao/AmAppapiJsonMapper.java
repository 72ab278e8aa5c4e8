/*
 * Declares data-access operations on AmAppapiJson records through BaseSupportDao: primary-key
 * reads and writes, a get, delete and state update by code, map-driven queries and counts, and a
 * batch insert.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmAppapiJson;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmAppapiJsonMapper extends BaseSupportDao{
	int deleteByPrimaryKey(Integer appapiJsonId);

	int insert(AmAppapiJson record);

	int insertSelective(AmAppapiJson record);

	List<AmAppapiJson> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);
	
	int updateStateByPrimaryKey(Map<String, Object> map);
	
	AmAppapiJson getByCode(Map<String, Object> map);
	
	int delByCode(Map<String, Object> map);
	
    /**
     * Inserts a whole list in one call and returns nothing, so unlike insert, callers get no row
     * count back.
     */
    void insertBatch(List<AmAppapiJson> records);

	AmAppapiJson selectByPrimaryKey(Integer appapiJsonId);

	int updateByPrimaryKeySelective(AmAppapiJson record);

	int updateByPrimaryKeyWithBLOBs(AmAppapiJson record);

	int updateByPrimaryKey(AmAppapiJson record);
}
