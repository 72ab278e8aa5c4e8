/*
 * Declares the database operations for PteChannelsendBak records. It offers the same calls as the
 * PteChannelsend mapper, including the WithBLOBs update, keyed by an Integer channelsendBakId or
 * by a parameter map.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsendBak;

import java.util.List;
import java.util.Map;

public interface PteChannelsendBakMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer channelsendBakId);

    int insert(PteChannelsendBak record);

    int insertSelective(PteChannelsendBak record);

    List<PteChannelsendBak> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByCode(Map<String, Object> paramBaseStateInfoMap);

    int updateStateByPrimaryKey(Map<String, Object> paramBaseStateInfoMap);

    PteChannelsendBak getByCode(Map<String, Object> m);

    /**
     * Deletion by code goes through a map, while deleteByPrimaryKey takes the Integer key
     * directly. Both return an int.
     */
    int delByCode(Map<String, Object> m);

    void insertBatch(List<PteChannelsendBak> record);

    PteChannelsendBak selectByPrimaryKey(Integer channelsendBakId);

    int updateByPrimaryKeySelective(PteChannelsendBak record);

    /**
     * This is one of three full-record update methods. The selective and plain forms follow it,
     * and all take the same record type.
     */
    int updateByPrimaryKeyWithBLOBs(PteChannelsendBak record);

    int updateByPrimaryKey(PteChannelsendBak record);

}
