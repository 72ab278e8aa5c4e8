/*
 * MyBatis mapper for CrmsChannelSendListBak rows, whose methods bind by name to mapped statements.
 * It provides access by Integer primary key, Map-driven query and count, lookup, state update and
 * delete by code, and list insertion.
 */
package com.talvibex.laser.service.crms.dao;

import com.talvibex.laser.service.crms.model.CrmsChannelSendListBak;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * crm日常数据接口文件备份
 *
 */
public interface CrmsChannelSendListBakMapper extends BaseSupportDao{

    int deleteByPrimaryKey(Integer channelSendListBakId);

    int insert(CrmsChannelSendListBak record);

    int insertSelective(CrmsChannelSendListBak record);

    List<CrmsChannelSendListBak> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    /**
     * Takes a Map rather than the Integer that selectByPrimaryKey takes, so the key has to go into
     * the map under the exact name the statement reads.
     */
    int updateStateByPrimaryKey(Map<String, Object> params);

    CrmsChannelSendListBak getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);
    
    
    void insertBatch(List<CrmsChannelSendListBak> list);

    CrmsChannelSendListBak selectByPrimaryKey(Integer channelSendListBakId);

    int updateByPrimaryKeySelective(CrmsChannelSendListBak record);

    int updateByPrimaryKeyWithBLOBs(CrmsChannelSendListBak record);

    int updateByPrimaryKey(CrmsChannelSendListBak record);

}
