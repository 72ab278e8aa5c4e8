/*
 * MyBatis mapper for ActChannelsendBak rows on BaseSupportDao. It offers single-row access by
 * Integer id and map-driven query, count, state change, fetch and delete by code.
 */
package com.talvibex.laser.service.activiti.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.activiti.model.ActChannelsendBak;

import java.util.List;
import java.util.Map;

/**
 * 
* Description:发送清单地址
 */
public interface ActChannelsendBakMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(ActChannelsendBak record);

    int insertSelective(ActChannelsendBak record);
    
    List<ActChannelsendBak> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    ActChannelsendBak getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    /**
     * insertBatch returns nothing, so a caller cannot learn from its result how many rows were
     * written.
     */
    void insertBatch(List<ActChannelsendBak> list);

    ActChannelsendBak selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(ActChannelsendBak record);

    int updateByPrimaryKeyWithBLOBs(ActChannelsendBak record);

    int updateByPrimaryKey(ActChannelsendBak record);
}
