/*
 * Declares the data-access calls for OrgChannelsendApiconf records on top of BaseSupportDao:
 * Integer-id insert, read, update and delete, Map-driven query, count, state and code calls, and a
 * list insert. One criteria Map can feed both query and count.
 */
package com.talvibex.laser.service.organize.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.organize.model.OrgChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 * 
* Description:发送来源配置
 */
public interface OrgChannelsendApiconfMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(OrgChannelsendApiconf record);

    int insertSelective(OrgChannelsendApiconf record);
    
    List<OrgChannelsendApiconf> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    OrgChannelsendApiconf getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    /**
     * Returns void, so no affected-row count comes back for the list, unlike the single-record
     * insert calls.
     */
    void insertBatch(List<OrgChannelsendApiconf> list);

    OrgChannelsendApiconf selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(OrgChannelsendApiconf record);

    int updateByPrimaryKey(OrgChannelsendApiconf record);
}
