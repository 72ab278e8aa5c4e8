/*
 * Lists the persistence operations for RsChannelgoodsShop rows, keyed by the Integer edShopId for
 * select, update and delete, plus inserts and parameter-map calls for querying, counting, changing
 * state, and fetching or deleting by code.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsChannelgoodsShop;

import java.util.List;
import java.util.Map;

public interface RsChannelgoodsShopMapper extends BaseSupportDao {
    
    int deleteByPrimaryKey(Integer edShopId);

    
    int insert(RsChannelgoodsShop record);

    
    int insertSelective(RsChannelgoodsShop record);

    
    List<RsChannelgoodsShop> query(Map<String, Object> paraMap);

    
    int count(Map<String, Object> paraMap);

    
    int updateStateByCode(Map<String, Object> paraMap);

    
    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    
    /**
     * This fetch returns one record rather than a list, so the map must identify no more than one
     * row.
     */
    RsChannelgoodsShop getByCode(Map<String, Object> paraMap);

    
    int delByCode(Map<String, Object> paraMap);

    
    void insertBatch(List<RsChannelgoodsShop> list);
    
    
    RsChannelgoodsShop selectByPrimaryKey(Integer edShopId);

    
    int updateByPrimaryKeySelective(RsChannelgoodsShop record);

    
    int updateByPrimaryKey(RsChannelgoodsShop record);

}
