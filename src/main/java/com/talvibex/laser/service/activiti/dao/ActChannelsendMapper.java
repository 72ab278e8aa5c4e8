/*
 * MyBatis mapper for ActChannelsend rows on BaseSupportDao. Methods either take a whole record or
 * Integer id, or read their conditions from a parameter map.
 */
package com.talvibex.laser.service.activiti.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.activiti.model.ActChannelsend;

import java.util.List;
import java.util.Map;

/**
 * 
* Description:消息包
 */
public interface ActChannelsendMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(ActChannelsend record);

    int insertSelective(ActChannelsend record);
    
    List<ActChannelsend> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    ActChannelsend getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    /**
     * Void result: the batch insert gives no affected-row count back, so failures surface only as
     * exceptions.
     */
    void insertBatch(List<ActChannelsend> list);

    ActChannelsend selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(ActChannelsend record);

    int updateByPrimaryKeyWithBLOBs(ActChannelsend record);

    int updateByPrimaryKey(ActChannelsend record);
}
