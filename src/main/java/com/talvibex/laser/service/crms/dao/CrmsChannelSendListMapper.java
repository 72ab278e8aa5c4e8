/*
 * MyBatis mapper for CrmsChannelSendList rows, bound by method name to mapped statements. It
 * covers primary-key reads and updates, Map-parameter query and count, code-based lookup, state
 * change and deletion, and list insertion.
 */
package com.talvibex.laser.service.crms.dao;

import com.talvibex.laser.service.crms.model.CrmsChannelSendList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * crm日常数据接口文件
 *
 */
public interface CrmsChannelSendListMapper extends BaseSupportDao{

    int deleteByPrimaryKey(Integer channelSendListId);

    int insert(CrmsChannelSendList record);

    int insertSelective(CrmsChannelSendList record);

    List<CrmsChannelSendList> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    /**
     * Declared to return one record, so if the code matches several rows the call fails instead of
     * picking one, and if it matches none the result is null.
     */
    CrmsChannelSendList getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);
    
    
    void insertBatch(List<CrmsChannelSendList> list);

    CrmsChannelSendList selectByPrimaryKey(Integer channelSendListId);

    int updateByPrimaryKeySelective(CrmsChannelSendList record);

    int updateByPrimaryKeyWithBLOBs(CrmsChannelSendList record);

    int updateByPrimaryKey(CrmsChannelSendList record);

}
