/*
 * Lists the data access calls for RsChannelskuPrice rows: single-row work by the Integer cpriceId,
 * record and batch inserts, and criteria maps for query, count, state changes, and fetch or delete
 * by code.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsChannelskuPrice;

import java.util.List;
import java.util.Map;

public interface RsChannelskuPriceMapper extends BaseSupportDao {
    
    int deleteByPrimaryKey(Integer cpriceId);

    
    int insert(RsChannelskuPrice record);

    
    int insertSelective(RsChannelskuPrice record);

    
    List<RsChannelskuPrice> query(Map<String, Object> paraMap);

    
    int count(Map<String, Object> paraMap);

    
    int updateStateByCode(Map<String, Object> paraMap);

    
    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    
    RsChannelskuPrice getByCode(Map<String, Object> paraMap);

    
    /**
     * The int returned is the number of rows removed, so zero means no row matched the map's
     * criteria.
     */
    int delByCode(Map<String, Object> paraMap);

    
    void insertBatch(List<RsChannelskuPrice> list);
    
    
    RsChannelskuPrice selectByPrimaryKey(Integer cpriceId);

    
    int updateByPrimaryKeySelective(RsChannelskuPrice record);

    
    int updateByPrimaryKey(RsChannelskuPrice record);

}
