/*
 * Declares data-access operations on AmAppwarPro records through BaseSupportDao: primary-key
 * reads, writes and deletes, a get, delete and state update by code, a batch insert, and
 * map-driven queries and counts.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmAppwarPro;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmAppwarProMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer awpId);

    int insert(AmAppwarPro record);

    int insertSelective(AmAppwarPro record);

    List<AmAppwarPro> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    /**
     * There are two state updates, one matched by code and one by primary key, and both read their
     * values from a parameter map.
     */
    int updateStateByCode(Map<String, Object> map);
    
    int updateStateByPrimaryKey(Map<String, Object> map);
	
	AmAppwarPro getByCode(Map<String, Object> map);
	
	int delByCode(Map<String, Object> map);
	
    void insertBatch(List<AmAppwarPro> records);
    
    AmAppwarPro selectByPrimaryKey(Integer awpId);

    int updateByPrimaryKeySelective(AmAppwarPro record);

    int updateByPrimaryKey(AmAppwarPro record);
}
