/*
 * Declares the data-access calls for OrgChannelsend records on top of BaseSupportDao: Integer-id
 * insert, read and three update variants, Map-driven query, count, state and code calls, and a
 * list insert. The same criteria Map can be used for query and count.
 */
package com.talvibex.laser.service.organize.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.organize.model.OrgChannelsend;

import java.util.List;
import java.util.Map;

/**
 * 
* Description:消息包
 */
public interface OrgChannelsendMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(OrgChannelsend record);

    int insertSelective(OrgChannelsend record);
    
    List<OrgChannelsend> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    OrgChannelsend getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    /**
     * Returns void, so the batch reports no row count, unlike insert and insertSelective.
     */
    void insertBatch(List<OrgChannelsend> list);

    OrgChannelsend selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(OrgChannelsend record);

    int updateByPrimaryKeyWithBLOBs(OrgChannelsend record);

    int updateByPrimaryKey(OrgChannelsend record);
}
