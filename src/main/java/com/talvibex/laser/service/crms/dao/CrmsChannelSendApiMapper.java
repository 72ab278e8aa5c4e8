/*
 * MyBatis mapper for CrmsChannelSendApi rows, bound by method name to mapped statements. It offers
 * primary-key reads and writes, Map-driven query and count, code-based lookup, state update and
 * delete, and list insertion.
 */
package com.talvibex.laser.service.crms.dao;

import com.talvibex.laser.service.crms.model.CrmsChannelSendApi;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * crm日常数据接口
 *
 */
public interface CrmsChannelSendApiMapper extends BaseSupportDao{

    int deleteByPrimaryKey(Integer channelSendApiId);

    int insert(CrmsChannelSendApi record);

    int insertSelective(CrmsChannelSendApi record);

    /**
     * Keys in params are read by name inside the mapped statement and are not checked at compile
     * time; a key the statement never references has no effect.
     */
    List<CrmsChannelSendApi> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    CrmsChannelSendApi getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);
    
    
    void insertBatch(List<CrmsChannelSendApi> list);

    CrmsChannelSendApi selectByPrimaryKey(Integer channelSendApiId);

    int updateByPrimaryKeySelective(CrmsChannelSendApi record);

    int updateByPrimaryKeyWithBLOBs(CrmsChannelSendApi record);

    int updateByPrimaryKey(CrmsChannelSendApi record);

}
