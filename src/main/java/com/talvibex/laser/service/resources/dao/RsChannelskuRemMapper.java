/*
 * Declares the data access calls for RsChannelskuRem rows: selects, deletes and updates by the
 * Integer crmId, inserts, and parameter maps for query, count, state changes and code operations,
 * with three separate update-by-key variants.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsChannelskuRem;

import java.util.List;
import java.util.Map;

public interface RsChannelskuRemMapper extends BaseSupportDao {
    
    int deleteByPrimaryKey(Integer crmId);

    
    int insert(RsChannelskuRem record);

    
    int insertSelective(RsChannelskuRem record);

    
    List<RsChannelskuRem> query(Map<String, Object> paraMap);

    
    int count(Map<String, Object> paraMap);

    
    int updateStateByCode(Map<String, Object> paraMap);

    
    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    
    RsChannelskuRem getByCode(Map<String, Object> paraMap);

    
    int delByCode(Map<String, Object> paraMap);

    
    void insertBatch(List<RsChannelskuRem> list);
    
    
    RsChannelskuRem selectByPrimaryKey(Integer crmId);

    
    int updateByPrimaryKeySelective(RsChannelskuRem record);

    
    /**
     * Two full-record updates exist for this type, and the columns each one writes are set by its
     * mapped statement, so check both before switching a caller from one to the other.
     */
    int updateByPrimaryKeyWithBLOBs(RsChannelskuRem record);

    
    int updateByPrimaryKey(RsChannelskuRem record);

}
