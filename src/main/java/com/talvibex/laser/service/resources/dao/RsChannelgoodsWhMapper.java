/*
 * Declares the data access methods for RsChannelgoodsWh: chwhId-based select, update and delete,
 * whole-record and list inserts, and string-keyed criteria maps for query, count, state updates,
 * and code lookup or deletion.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsChannelgoodsWh;

import java.util.List;
import java.util.Map;

public interface RsChannelgoodsWhMapper extends BaseSupportDao {
    
    int deleteByPrimaryKey(Integer chwhId);

    
    int insert(RsChannelgoodsWh record);

    
    int insertSelective(RsChannelgoodsWh record);

    
    List<RsChannelgoodsWh> query(Map<String, Object> paraMap);

    
    /**
     * The count returns a number for a criteria map, while query returns the matching records.
     */
    int count(Map<String, Object> paraMap);

    
    int updateStateByCode(Map<String, Object> paraMap);

    
    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    
    RsChannelgoodsWh getByCode(Map<String, Object> paraMap);

    
    int delByCode(Map<String, Object> paraMap);

    
    void insertBatch(List<RsChannelgoodsWh> list);
    
    
    RsChannelgoodsWh selectByPrimaryKey(Integer chwhId);

    
    int updateByPrimaryKeySelective(RsChannelgoodsWh record);

    
    int updateByPrimaryKey(RsChannelgoodsWh record);

}
