/*
 * Declares the database calls for RsDiscgoods rows: discgoodsId-keyed select, update and delete,
 * inserts, map-driven query, count, state and code operations, and a third delete path driven by
 * unique fields.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsDiscgoods;

import java.util.List;
import java.util.Map;

public interface RsDiscgoodsMapper extends BaseSupportDao {
    
    int deleteByPrimaryKey(Integer discgoodsId);

    
    int insert(RsDiscgoods record);

    
    int insertSelective(RsDiscgoods record);

    
    List<RsDiscgoods> query(Map<String, Object> paraMap);

    
    int count(Map<String, Object> paraMap);

    
    int updateStateByCode(Map<String, Object> paraMap);

    
    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    
    RsDiscgoods getByCode(Map<String, Object> paraMap);

    
    int delByCode(Map<String, Object> paraMap);

    
    void insertBatch(List<RsDiscgoods> list);
    
    
    RsDiscgoods selectByPrimaryKey(Integer discgoodsId);

    
    int updateByPrimaryKeySelective(RsDiscgoods record);

    
    int updateByPrimaryKey(RsDiscgoods record);

    
    /**
     * This delete sits beside the key-based and code-based deletes; the rows are chosen from the
     * fields carried in the map, and the int returned counts the rows removed.
     */
    int delByUnique(Map<String, Object> paraMap);

}
