/*
 * MyBatis mapper for ActChannelsendApiconf rows on BaseSupportDao. Rows are reached by Integer id
 * or through a parameter map; there is no WithBLOBs update here, unlike its sibling mappers.
 */
package com.talvibex.laser.service.activiti.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.activiti.model.ActChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 * 
* Description:发送来源配置
 */
public interface ActChannelsendApiconfMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(ActChannelsendApiconf record);

    int insertSelective(ActChannelsendApiconf record);
    
    List<ActChannelsendApiconf> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    /**
     * In MyBatis an update mapped to int returns the rows it changed, so 0 means no row matched
     * the map's filter.
     */
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    ActChannelsendApiconf getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<ActChannelsendApiconf> list);

    ActChannelsendApiconf selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(ActChannelsendApiconf record);

    int updateByPrimaryKey(ActChannelsendApiconf record);
}
