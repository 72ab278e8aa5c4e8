/*
 * Declares the data-access operations for RecChannelSendApiConf rows. It covers select, update and
 * delete by the Integer sendApiConfId, map-driven query, count, lookup, state change and delete,
 * and a batch insert.
 */
package com.talvibex.laser.service.recruit.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.recruit.model.RecChannelSendApiConf;

import java.util.List;
import java.util.Map;

public interface RecChannelSendApiConfMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer sendApiConfId);

    int insert(RecChannelSendApiConf record);

    int insertSelective(RecChannelSendApiConf record);

    List<RecChannelSendApiConf> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    /**
     * Takes only a map, so both the code that picks the row and the new state must be put into it.
     */
    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    RecChannelSendApiConf getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<RecChannelSendApiConf> tfrOrdinanceVersionConfList);

    RecChannelSendApiConf selectByPrimaryKey(Integer sendApiConfId);

    int updateByPrimaryKeySelective(RecChannelSendApiConf record);

    int updateByPrimaryKey(RecChannelSendApiConf record);
}
