/*
 * MyBatis mapper for CrmsChannelSendBak rows, bound by method name to mapped statements. It
 * provides primary-key access, Map-parameter listing and counting, code-based lookup, state change
 * and deletion, and list insertion.
 */
package com.talvibex.laser.service.crms.dao;

import com.talvibex.laser.service.crms.model.CrmsChannelSendBak;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * crm日常数据接口备份
 *
 */
public interface CrmsChannelSendBakMapper extends BaseSupportDao{

    int deleteByPrimaryKey(Integer channelSendBakId);

    int insert(CrmsChannelSendBak record);

    int insertSelective(CrmsChannelSendBak record);

    List<CrmsChannelSendBak> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    CrmsChannelSendBak getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);
    
    
    /**
     * Returns void, so unlike insert it gives the caller no affected-row count.
     */
    void insertBatch(List<CrmsChannelSendBak> list);

    CrmsChannelSendBak selectByPrimaryKey(Integer channelSendBakId);

    int updateByPrimaryKeySelective(CrmsChannelSendBak record);

    /**
     * This runs a separate statement from updateByPrimaryKey, and this mapper offers both
     * variants.
     */
    int updateByPrimaryKeyWithBLOBs(CrmsChannelSendBak record);

    int updateByPrimaryKey(CrmsChannelSendBak record);

}
