/*
 * Declares data access for SgSendgoodsRule records, with the common key, insert, batch and
 * map-filtered calls and a second list-and-count pair.
 */
package com.talvibex.laser.service.sendgoods.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsRule;

import java.util.List;
import java.util.Map;

public interface SgSendgoodsRuleMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer sgSendgoodsruleId);

    int insert(SgSendgoodsRule record);

    int insertSelective(SgSendgoodsRule record);
    List<SgSendgoodsRule> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    SgSendgoodsRule getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<SgSendgoodsRule> list);
    
    SgSendgoodsRule selectByPrimaryKey(Integer sgSendgoodsruleId);

    int updateByPrimaryKeySelective(SgSendgoodsRule record);

    int updateByPrimaryKey(SgSendgoodsRule record);
    /**
     * Pairs with querySendGoodsRuleCount below. A page listed by this method should take its total
     * from that count, called with the same map.
     */
    List<SgSendgoodsRule> querySendGoodsRuleList(Map<String, Object> map);
    
    int querySendGoodsRuleCount(Map<String, Object> map);
}
