/*
 * Declares the persistence methods for RsChannelskuNumsku, where the Integer parameter cskuName
 * serves as the primary key for select, update and delete, alongside inserts and map-based query,
 * count, state and code operations.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsChannelskuNumsku;

import java.util.List;
import java.util.Map;

public interface RsChannelskuNumskuMapper extends BaseSupportDao {
    
    int deleteByPrimaryKey(Integer cskuName);

    
    int insert(RsChannelskuNumsku record);

    
    int insertSelective(RsChannelskuNumsku record);

    
    List<RsChannelskuNumsku> query(Map<String, Object> paraMap);

    
    int count(Map<String, Object> paraMap);

    
    int updateStateByCode(Map<String, Object> paraMap);

    
    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    
    /**
     * A single-object return, so the map's criteria have to pick out at most one row.
     */
    RsChannelskuNumsku getByCode(Map<String, Object> paraMap);

    
    int delByCode(Map<String, Object> paraMap);

    
    void insertBatch(List<RsChannelskuNumsku> list);
    
    
    RsChannelskuNumsku selectByPrimaryKey(Integer cskuName);

    
    int updateByPrimaryKeySelective(RsChannelskuNumsku record);

    
    int updateByPrimaryKey(RsChannelskuNumsku record);

}
