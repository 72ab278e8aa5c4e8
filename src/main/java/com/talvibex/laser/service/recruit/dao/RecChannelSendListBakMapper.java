/*
 * Declares the data-access operations for RecChannelSendListBak rows. It mirrors
 * RecChannelSendListMapper method for method over its own record type, keyed by the Integer
 * sendListId or by a parameter map.
 */
package com.talvibex.laser.service.recruit.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.recruit.model.RecChannelSendListBak;

import java.util.List;
import java.util.Map;

public interface RecChannelSendListBakMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer sendListId);

    int insert(RecChannelSendListBak record);

    int insertSelective(RecChannelSendListBak record);

    /**
     * Query and count take the same map type, so a caller can build one filter map and use it for
     * both the rows and their total.
     */
    List<RecChannelSendListBak> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    RecChannelSendListBak getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<RecChannelSendListBak> tfrOrdinanceVersionListList);

    RecChannelSendListBak selectByPrimaryKey(Integer sendListId);

    int updateByPrimaryKeySelective(RecChannelSendListBak record);

    int updateByPrimaryKeyWithBLOBs(RecChannelSendListBak record);

    int updateByPrimaryKey(RecChannelSendListBak record);
}
