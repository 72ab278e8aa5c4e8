/*
 * Declares the database operations for PteChannelsend records. They cover insert, batch insert,
 * map-filtered query and count, lookup and delete by code or by Integer key, state changes, and
 * three update forms.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsend;

import java.util.List;
import java.util.Map;

public interface PteChannelsendMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer channelsendId);

    int insert(PteChannelsend record);

    int insertSelective(PteChannelsend record);

    List<PteChannelsend> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    /**
     * This method and updateStateByPrimaryKey take the same untyped map type. The caller picks the
     * path by choosing which method to call, not by the shape of the argument.
     */
    int updateStateByCode(Map<String, Object> paramBaseStateInfoMap);

    int updateStateByPrimaryKey(Map<String, Object> paramBaseStateInfoMap);

    PteChannelsend getByCode(Map<String, Object> m);

    int delByCode(Map<String, Object> m);

    void insertBatch(List<PteChannelsend> record);

    PteChannelsend selectByPrimaryKey(Integer channelsendId);

    int updateByPrimaryKeySelective(PteChannelsend record);

    /**
     * Declared alongside updateByPrimaryKeySelective and updateByPrimaryKey. Callers must choose
     * among the three explicitly, since all take a PteChannelsend.
     */
    int updateByPrimaryKeyWithBLOBs(PteChannelsend record);

    int updateByPrimaryKey(PteChannelsend record);

}
