/*
 * Declares the data-access operations for RecChannelSend rows. They are keyed by the Integer
 * sendId for select, update and delete, with map-driven query, count, lookup, state change and
 * delete, and a batch insert.
 */
package com.talvibex.laser.service.recruit.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.recruit.model.RecChannelSend;

import java.util.List;
import java.util.Map;

public interface RecChannelSendMapper extends BaseSupportDao {
    /**
     * Deletes by the typed id; delByCode is the alternative path when only map keys identify the
     * row.
     */
    int deleteByPrimaryKey(Integer sendId);

    int insert(RecChannelSend record);

    int insertSelective(RecChannelSend record);

    List<RecChannelSend> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    RecChannelSend getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<RecChannelSend> tfrOrdinanceVersionList);

    RecChannelSend selectByPrimaryKey(Integer sendId);

    int updateByPrimaryKeySelective(RecChannelSend record);

    int updateByPrimaryKeyWithBLOBs(RecChannelSend record);

    int updateByPrimaryKey(RecChannelSend record);
}
