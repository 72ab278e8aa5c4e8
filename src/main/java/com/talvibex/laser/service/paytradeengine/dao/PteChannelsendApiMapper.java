/*
 * Declares the database operations for PteChannelsendApi records. Rows are keyed by an Integer
 * channelsendApiId or picked by a parameter map. Unlike several sibling mappers, it has no
 * updateByPrimaryKeyWithBLOBs.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsendApi;

import java.util.List;
import java.util.Map;

public interface PteChannelsendApiMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer channelsendApiId);

    int insert(PteChannelsendApi record);

    int insertSelective(PteChannelsendApi record);

    List<PteChannelsendApi> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    /**
     * A state change can be aimed by code here or by primary key in the next method. Both take an
     * untyped map, so the caller decides which identifying entry to supply.
     */
    int updateStateByCode(Map<String, Object> paramBaseStateInfoMap);

    int updateStateByPrimaryKey(Map<String, Object> paramBaseStateInfoMap);

    PteChannelsendApi getByCode(Map<String, Object> m);

    int delByCode(Map<String, Object> m);

    /**
     * Gives no count back, unlike the two single-record insert methods above.
     */
    void insertBatch(List<PteChannelsendApi> record);

    PteChannelsendApi selectByPrimaryKey(Integer channelsendApiId);

    int updateByPrimaryKeySelective(PteChannelsendApi record);

    int updateByPrimaryKey(PteChannelsendApi record);

}
