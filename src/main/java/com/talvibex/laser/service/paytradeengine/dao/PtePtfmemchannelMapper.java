/*
 * Declares the database operations for PtePtfmemchannel records. Rows are keyed by an Integer
 * ptfmemchannelId or by code through a map, with state changes possible either way and no
 * WithBLOBs update.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PtePtfmemchannel;

import java.util.List;
import java.util.Map;

public interface PtePtfmemchannelMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer ptfmemchannelId);

    int insert(PtePtfmemchannel record);

    int insertSelective(PtePtfmemchannel record);

    List<PtePtfmemchannel> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    /**
     * A state update aimed by code. updateStateByPrimaryKey offers the same change addressed by
     * key, and both take an untyped map.
     */
    int updateStateByCode(Map<String, Object> paramBaseStateInfoMap);

    int updateStateByPrimaryKey(Map<String, Object> paramBaseStateInfoMap);

    PtePtfmemchannel getByCode(Map<String, Object> m);

    int delByCode(Map<String, Object> m);

    /**
     * Returns void, unlike the int-returning insert and insertSelective.
     */
    void insertBatch(List<PtePtfmemchannel> record);

    PtePtfmemchannel selectByPrimaryKey(Integer ptfmemchannelId);

    int updateByPrimaryKeySelective(PtePtfmemchannel record);

    int updateByPrimaryKey(PtePtfmemchannel record);

}
