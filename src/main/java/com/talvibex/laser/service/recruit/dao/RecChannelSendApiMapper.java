/*
 * Declares the data-access operations for RecChannelSendApi rows. Single-row work is keyed by the
 * Integer sendApiId, while queries, counts, lookups, state changes and deletes are driven by a
 * parameter map. A void batch insert is also provided.
 */
package com.talvibex.laser.service.recruit.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.recruit.model.RecChannelSendApi;

import java.util.List;
import java.util.Map;

public interface RecChannelSendApiMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer sendApiId);

    int insert(RecChannelSendApi record);

    int insertSelective(RecChannelSendApi record);

    List<RecChannelSendApi> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    RecChannelSendApi getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Returns void, so unlike insert and insertSelective the caller gets no affected-row figure
     * back.
     */
    void insertBatch(List<RecChannelSendApi> tfrOrdinanceVersionApiList);

    RecChannelSendApi selectByPrimaryKey(Integer sendApiId);

    int updateByPrimaryKeySelective(RecChannelSendApi record);

    int updateByPrimaryKeyWithBLOBs(RecChannelSendApi record);

    int updateByPrimaryKey(RecChannelSendApi record);
}
