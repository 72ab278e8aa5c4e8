/*
 * Lists the database calls for RsChannlGoods: channelgoodsId-keyed select, update and delete,
 * record and list inserts, and string-keyed criteria maps for querying, counting, changing state,
 * and fetching or deleting by code.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsChannlGoods;

import java.util.List;
import java.util.Map;

public interface RsChannlGoodsMapper extends BaseSupportDao {
    
    int deleteByPrimaryKey(Integer channelgoodsId);

    
    int insert(RsChannlGoods record);

    
    int insertSelective(RsChannlGoods record);

    
    List<RsChannlGoods> query(Map<String, Object> paraMap);

    
    int count(Map<String, Object> paraMap);

    
    int updateStateByCode(Map<String, Object> paraMap);

    
    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    
    /**
     * This fetch returns a single object, so the map must identify at most one row.
     */
    RsChannlGoods getByCode(Map<String, Object> paraMap);

    
    int delByCode(Map<String, Object> paraMap);

    
    void insertBatch(List<RsChannlGoods> list);
    
    
    RsChannlGoods selectByPrimaryKey(Integer channelgoodsId);

    
    int updateByPrimaryKeySelective(RsChannlGoods record);

    
    int updateByPrimaryKey(RsChannlGoods record);

}
