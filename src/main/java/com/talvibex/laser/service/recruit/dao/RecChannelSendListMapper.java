/*
 * Declares the data-access operations for RecChannelSendList rows: single-row work by the Integer
 * sendListId, map-driven query, count, lookup, state change and delete, and a batch insert.
 */
package com.talvibex.laser.service.recruit.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.recruit.model.RecChannelSendList;

import java.util.List;
import java.util.Map;

public interface RecChannelSendListMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer sendListId);

    int insert(RecChannelSendList record);

    int insertSelective(RecChannelSendList record);

    List<RecChannelSendList> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    /**
     * Both state updates take only a map, so the row selector, whether a code or the primary key,
     * travels in the map with the new state.
     */
    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    RecChannelSendList getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<RecChannelSendList> tfrOrdinanceVersionListList);

    RecChannelSendList selectByPrimaryKey(Integer sendListId);

    int updateByPrimaryKeySelective(RecChannelSendList record);

    int updateByPrimaryKeyWithBLOBs(RecChannelSendList record);

    int updateByPrimaryKey(RecChannelSendList record);
}
