/*
 * Provides the persistence methods for RsChannelskuPricesku, using the Integer parameter cskuInfo
 * as the primary key for select, update and delete, together with inserts and map-based query,
 * count, state and code operations.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsChannelskuPricesku;

import java.util.List;
import java.util.Map;

public interface RsChannelskuPriceskuMapper extends BaseSupportDao {
    
    int deleteByPrimaryKey(Integer cskuInfo);

    
    int insert(RsChannelskuPricesku record);

    
    int insertSelective(RsChannelskuPricesku record);

    
    List<RsChannelskuPricesku> query(Map<String, Object> paraMap);

    
    int count(Map<String, Object> paraMap);

    
    int updateStateByCode(Map<String, Object> paraMap);

    
    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    
    /**
     * Returns one record, so the criteria in the map must not match more than one row.
     */
    RsChannelskuPricesku getByCode(Map<String, Object> paraMap);

    
    int delByCode(Map<String, Object> paraMap);

    
    void insertBatch(List<RsChannelskuPricesku> list);
    
    
    RsChannelskuPricesku selectByPrimaryKey(Integer cskuInfo);

    
    int updateByPrimaryKeySelective(RsChannelskuPricesku record);

    
    int updateByPrimaryKey(RsChannelskuPricesku record);

}
