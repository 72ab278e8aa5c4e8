/*
 * Declares the database operations for RsChannelskuPricelist: the Integer cplistId keys select,
 * update and delete, while query, count, updateStateByCode, updateStateByPrimaryKey, getByCode and
 * delByCode each take a string-keyed parameter map.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsChannelskuPricelist;

import java.util.List;
import java.util.Map;

public interface RsChannelskuPricelistMapper extends BaseSupportDao {
    
    int deleteByPrimaryKey(Integer cplistId);

    
    int insert(RsChannelskuPricelist record);

    
    int insertSelective(RsChannelskuPricelist record);

    
    List<RsChannelskuPricelist> query(Map<String, Object> paraMap);

    
    int count(Map<String, Object> paraMap);

    
    int updateStateByCode(Map<String, Object> paraMap);

    
    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    
    RsChannelskuPricelist getByCode(Map<String, Object> paraMap);

    
    int delByCode(Map<String, Object> paraMap);

    
    /**
     * The list insert returns void; only the single-record inserts report an affected-row count.
     */
    void insertBatch(List<RsChannelskuPricelist> list);
    
    
    RsChannelskuPricelist selectByPrimaryKey(Integer cplistId);

    
    int updateByPrimaryKeySelective(RsChannelskuPricelist record);

    
    int updateByPrimaryKey(RsChannelskuPricelist record);

}
