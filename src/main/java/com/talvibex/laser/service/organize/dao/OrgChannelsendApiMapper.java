/*
 * Declares the data-access calls for OrgChannelsendApi records on top of BaseSupportDao:
 * Integer-id insert, read and three update variants, plus Map-driven query, count, state and code
 * calls and a list insert. The same criteria Map can be handed to query and count to get rows and
 * their total.
 */
package com.talvibex.laser.service.organize.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.organize.model.OrgChannelsendApi;

import java.util.List;
import java.util.Map;

/**
 * 
* Description:发送接口
 */
public interface OrgChannelsendApiMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(OrgChannelsendApi record);

    int insertSelective(OrgChannelsendApi record);
    
    List<OrgChannelsendApi> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    OrgChannelsendApi getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<OrgChannelsendApi> list);

    OrgChannelsendApi selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(OrgChannelsendApi record);

    /**
     * Takes the same whole record as updateByPrimaryKey but is a separate statement, so a caller
     * must pick the variant whose column set it needs.
     */
    int updateByPrimaryKeyWithBLOBs(OrgChannelsendApi record);

    int updateByPrimaryKey(OrgChannelsendApi record);
}
