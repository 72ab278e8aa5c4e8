/*
 * MyBatis mapper for CrmsChannelSend rows, whose methods bind by name to mapped statements. It
 * offers primary-key access, Map-driven listing and counting, code-based lookup, state update and
 * delete, and list insertion.
 */
package com.talvibex.laser.service.crms.dao;

import com.talvibex.laser.service.crms.model.CrmsChannelSend;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * crm日常数据接口
 *
 */
public interface CrmsChannelSendMapper extends BaseSupportDao{

    /**
     * For a delete statement MyBatis returns the affected row count, so 0 means no row had the
     * given id.
     */
    int deleteByPrimaryKey(Integer channelSendId);

    int insert(CrmsChannelSend record);

    int insertSelective(CrmsChannelSend record);

    List<CrmsChannelSend> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    CrmsChannelSend getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);
    
    
    void insertBatch(List<CrmsChannelSend> list);

    CrmsChannelSend selectByPrimaryKey(Integer channelSendId);

    int updateByPrimaryKeySelective(CrmsChannelSend record);

    int updateByPrimaryKeyWithBLOBs(CrmsChannelSend record);

    int updateByPrimaryKey(CrmsChannelSend record);

}
