/*
 * Declares data-access operations on AmAppwarJar records through BaseSupportDao: primary-key
 * reads, writes and deletes, lookups by code and by getByManagerICode, and a delete by code. It
 * also has a batch insert and map-driven queries, counts and state updates.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmAppwarJar;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmAppwarJarMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer wsappwarJarId);

    int insert(AmAppwarJar record);

    int insertSelective(AmAppwarJar record);

    List<AmAppwarJar> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

	AmAppwarJar getByCode(Map<String, Object> map);
	
	AmAppwarJar getByManagerICode(Map<String, Object> map);
	
	int delByCode(Map<String, Object> map);
	
    /**
     * Returns nothing, so no inserted-row count comes back to the caller.
     */
    void insertBatch(List<AmAppwarJar> records);
    
    AmAppwarJar selectByPrimaryKey(Integer wsappwarJarId);

    int updateByPrimaryKeySelective(AmAppwarJar record);

    int updateByPrimaryKey(AmAppwarJar record);
}
