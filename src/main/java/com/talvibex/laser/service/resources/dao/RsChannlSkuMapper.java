/*
 * Declares the persistence methods for RsChannlSku rows, keyed by the Integer channelskuId, with
 * map-based query, count, state and code calls, plus a rule-driven lookup that returns plain
 * strings.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsChannlSku;

import java.util.List;
import java.util.Map;

public interface RsChannlSkuMapper extends BaseSupportDao {
    
    int deleteByPrimaryKey(Integer channelskuId);

    
    int insert(RsChannlSku record);

    
    int insertSelective(RsChannlSku record);

    
    List<RsChannlSku> query(Map<String, Object> paraMap);

    
    int count(Map<String, Object> paraMap);

    
    int updateStateByCode(Map<String, Object> paraMap);

    
    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    
    RsChannlSku getByCode(Map<String, Object> paraMap);

    
    int delByCode(Map<String, Object> paraMap);

    
    void insertBatch(List<RsChannlSku> list);
    
    
    RsChannlSku selectByPrimaryKey(Integer channelskuId);

    
    int updateByPrimaryKeySelective(RsChannlSku record);

    
    int updateByPrimaryKey(RsChannlSku record);

    /**
     * Unlike query, this returns plain String values rather than RsChannlSku records, one for each
     * row the mapped statement yields.
     */
    List<String> querySkuByRule(Map<String, Object> paraMap);

}
