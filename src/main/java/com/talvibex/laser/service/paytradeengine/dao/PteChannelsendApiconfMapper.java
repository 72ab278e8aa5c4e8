/*
 * Declares the database operations for PteChannelsendApiconf records. It provides inserts, reads,
 * counts, state updates and deletes, keyed by the Integer channelsendApiconfId or driven by a
 * string-keyed parameter map. No updateByPrimaryKeyWithBLOBs form is declared here.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsendApiconf;

import java.util.List;
import java.util.Map;

public interface PteChannelsendApiconfMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer channelsendApiconfId);

    int insert(PteChannelsendApiconf record);

    int insertSelective(PteChannelsendApiconf record);

    /**
     * Query, count, getByCode, delByCode and both state updates all take Map<String, Object>. A
     * misspelt key therefore compiles without complaint.
     */
    List<PteChannelsendApiconf> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByCode(Map<String, Object> paramBaseStateInfoMap);

    int updateStateByPrimaryKey(Map<String, Object> paramBaseStateInfoMap);

    PteChannelsendApiconf getByCode(Map<String, Object> m);

    int delByCode(Map<String, Object> m);

    /**
     * Returns void, so callers needing the inserted count must obtain it another way.
     */
    void insertBatch(List<PteChannelsendApiconf> record);

    PteChannelsendApiconf selectByPrimaryKey(Integer channelsendApiconfId);

    int updateByPrimaryKeySelective(PteChannelsendApiconf record);

    int updateByPrimaryKey(PteChannelsendApiconf record);

}
