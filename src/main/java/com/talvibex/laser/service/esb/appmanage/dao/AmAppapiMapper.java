/*
 * Declares data-access operations on AmAppapi records through BaseSupportDao: reads and writes by
 * primary key, by unique key, and by code and version. It also has exact and fuzzy queries with
 * matching counts, state updates, and a lookup over several codes.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmAppapi;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmAppapiMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer appapiId);

	int insert(AmAppapi record);

	int insertSelective(AmAppapi record);
	
	AmAppapi selectByPrimaryKey(Integer appapiId);

	AmAppapi selectByCodeVersion(Map<String, Object> amAppapi);

	int updateByPrimaryKeySelective(AmAppapi record);

	int updateByPrimaryKey(AmAppapi record);

	int updateByUniqueKey(AmAppapi record);

	List<AmAppapi> queryAppapi(Map<String, Object> map);

	List<AmAppapi> query(Map<String, Object> map);

	List<AmAppapi> queryFuzzy(Map<String, Object> map);

	/**
	 * count pairs with query and countFuzzy with queryFuzzy, and each pair takes the same kind of
	 * parameter map.
	 */
	int count(Map<String, Object> map);

	int countFuzzy(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCodeVersion(Map<String, Object> map);

	int safetyApiUpdate(Map<String, Object> map);
	
    List<AmAppapi> queryByCodes(Map<String, Object> params);
}
