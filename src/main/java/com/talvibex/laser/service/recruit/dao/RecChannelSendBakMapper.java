/*
 * Declares the data-access operations for RecChannelSendBak rows: Integer primary-key select,
 * update and delete, map-driven query and count, code-based lookup, state change and delete, and a
 * list batch insert.
 */
package com.talvibex.laser.service.recruit.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.recruit.model.RecChannelSendBak;

import java.util.List;
import java.util.Map;

public interface RecChannelSendBakMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer SendId);

    int insert(RecChannelSendBak record);

    int insertSelective(RecChannelSendBak record);

    List<RecChannelSendBak> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    /**
     * Returns one record rather than a list, so the map's keys are expected to select a single
     * row.
     */
    RecChannelSendBak getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<RecChannelSendBak> tfrOrdinanceVersionList);

    RecChannelSendBak selectByPrimaryKey(Integer SendId);

    int updateByPrimaryKeySelective(RecChannelSendBak record);

    int updateByPrimaryKeyWithBLOBs(RecChannelSendBak record);

    int updateByPrimaryKey(RecChannelSendBak record);
}
