/*
 * Declares the data-access calls for OrgChannelsendListBak records on top of BaseSupportDao,
 * mirroring the OrgChannelsendList mapper: Integer-id insert, read and three update variants,
 * Map-driven query, count, state and code calls, and a list insert. The same criteria Map can
 * drive both query and count.
 */
package com.talvibex.laser.service.organize.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.organize.model.OrgChannelsendListBak;

import java.util.List;
import java.util.Map;

/**
 * 
* Description:发送清单
 */
public interface OrgChannelsendListBakMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(OrgChannelsendListBak record);

    int insertSelective(OrgChannelsendListBak record);
    
    List<OrgChannelsendListBak> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    /**
     * Returns a single OrgChannelsendListBak from Map criteria, whereas query with the same kind
     * of Map returns a list.
     */
    OrgChannelsendListBak getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<OrgChannelsendListBak> list);

    OrgChannelsendListBak selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(OrgChannelsendListBak record);

    int updateByPrimaryKeyWithBLOBs(OrgChannelsendListBak record);

    int updateByPrimaryKey(OrgChannelsendListBak record);
}
