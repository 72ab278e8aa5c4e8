/*
 * Declares the data access calls for RsDisflowdata rows: the Integer disflowdataId drives select,
 * delete and three update variants, alongside inserts and parameter-map calls for querying,
 * counting, changing state, and fetching or deleting by code.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsDisflowdata;

import java.util.List;
import java.util.Map;

public interface RsDisflowdataMapper extends BaseSupportDao {
    
    int deleteByPrimaryKey(Integer disflowdataId);

    
    int insert(RsDisflowdata record);

    
    int insertSelective(RsDisflowdata record);

    
    List<RsDisflowdata> query(Map<String, Object> paraMap);

    
    int count(Map<String, Object> paraMap);

    
    int updateStateByCode(Map<String, Object> paraMap);

    
    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    
    RsDisflowdata getByCode(Map<String, Object> paraMap);

    
    int delByCode(Map<String, Object> paraMap);

    
    void insertBatch(List<RsDisflowdata> list);
    
    
    RsDisflowdata selectByPrimaryKey(Integer disflowdataId);

    
    int updateByPrimaryKeySelective(RsDisflowdata record);

    
    /**
     * Two full-record updates by key exist for this type, and the columns each one writes come
     * from its mapped statement, so check both before switching a caller.
     */
    int updateByPrimaryKeyWithBLOBs(RsDisflowdata record);

    
    int updateByPrimaryKey(RsDisflowdata record);

}
