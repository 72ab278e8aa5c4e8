/*
 * MyBatis mapper for ActChannelsendApi rows, built on BaseSupportDao. The record methods address
 * one row by its Integer id. The Map methods take their filters from the map's keys, as the
 * mapper's SQL reads them.
 */
package com.talvibex.laser.service.activiti.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.activiti.model.ActChannelsendApi;

import java.util.List;
import java.util.Map;

/**
 * 
* Description:发送接口
 */
public interface ActChannelsendApiMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(ActChannelsendApi record);

    int insertSelective(ActChannelsendApi record);
    
    /**
     * Query and count take the same kind of map, so one filter can give both a page of rows and
     * its total.
     */
    List<ActChannelsendApi> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    ActChannelsendApi getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<ActChannelsendApi> list);

    ActChannelsendApi selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(ActChannelsendApi record);

    int updateByPrimaryKeyWithBLOBs(ActChannelsendApi record);

    int updateByPrimaryKey(ActChannelsendApi record);
}
