/*
 * Declares data-access operations on AmCachekey records through BaseSupportDao: primary-key reads,
 * writes and deletes, a get and delete by code, and map-driven queries, counts and state updates.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmCachekey;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmCachekeyMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer cachekeyId);

    int insert(AmCachekey record);

    int insertSelective(AmCachekey record);

    List<AmCachekey> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * The lookup by code returns a single record and takes the code inside a parameter map.
	 */
	AmCachekey getByCode(Map<String, Object> map);
	
	int delByCode(Map<String, Object> map);
	
    AmCachekey selectByPrimaryKey(Integer cachekeyId);

    int updateByPrimaryKeySelective(AmCachekey record);

    int updateByPrimaryKey(AmCachekey record);
}
