/*
 * MyBatis mapper for CrmsChannelSendApiConf rows, whose methods bind by name to mapped statements.
 * It covers access by Integer primary key, listing and counting through a Map of named parameters,
 * lookup, state change and deletion by code, and list insertion.
 */
package com.talvibex.laser.service.crms.dao;

import com.talvibex.laser.service.crms.model.CrmsChannelSendApiConf;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * crm日常数据接口
 *
 */
public interface CrmsChannelSendApiConfMapper extends BaseSupportDao{

    int deleteByPrimaryKey(Integer channelSendApiConfId);

    int insert(CrmsChannelSendApiConf record);

    int insertSelective(CrmsChannelSendApiConf record);

    List<CrmsChannelSendApiConf> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    /**
     * With a single-object return type, MyBatis returns null when no row matches and throws
     * TooManyResultsException when more than one row matches.
     */
    CrmsChannelSendApiConf getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);
    
    
    void insertBatch(List<CrmsChannelSendApiConf> list);

    CrmsChannelSendApiConf selectByPrimaryKey(Integer channelSendApiConfId);

    int updateByPrimaryKeySelective(CrmsChannelSendApiConf record);

    int updateByPrimaryKey(CrmsChannelSendApiConf record);

}
