/*
 * Declares the data-access calls for OrgChannelsendList records on top of BaseSupportDao:
 * Integer-id insert, read and three update variants, plus Map-driven query, count, state and code
 * calls and a list insert. Passing one criteria Map to query and then count yields rows and their
 * total.
 */
package com.talvibex.laser.service.organize.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.organize.model.OrgChannelsendList;

import java.util.List;
import java.util.Map;

/**
 * 
* Description:发送清单
 */
public interface OrgChannelsendListMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(OrgChannelsendList record);

    int insertSelective(OrgChannelsendList record);
    
    List<OrgChannelsendList> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    OrgChannelsendList getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<OrgChannelsendList> list);

    OrgChannelsendList selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(OrgChannelsendList record);

    /**
     * A separate update statement from updateByPrimaryKey taking the same record; callers pick by
     * which columns must be written.
     */
    int updateByPrimaryKeyWithBLOBs(OrgChannelsendList record);

    int updateByPrimaryKey(OrgChannelsendList record);
}
