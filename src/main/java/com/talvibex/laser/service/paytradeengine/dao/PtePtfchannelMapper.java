/*
 * Declares the database operations for PtePtfchannel records and two extra list reads beyond the
 * shared create, read, count, state and delete calls. Every list read takes a string-keyed map and
 * returns a possibly empty list.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PtePtfchannel;

import java.util.List;
import java.util.Map;

public interface PtePtfchannelMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer ptfchannelId);

    int insert(PtePtfchannel record);

    int insertSelective(PtePtfchannel record);

    List<PtePtfchannel> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByCode(Map<String, Object> paramBaseStateInfoMap);

    int updateStateByPrimaryKey(Map<String, Object> paramBaseStateInfoMap);

    PtePtfchannel getByCode(Map<String, Object> m);

    int delByCode(Map<String, Object> m);

    void insertBatch(List<PtePtfchannel> record);

    PtePtfchannel selectByPrimaryKey(Integer ptfchannelId);

    int updateByPrimaryKeySelective(PtePtfchannel record);

    int updateByPrimaryKey(PtePtfchannel record);

    /**
     * Returns a list of PtePtfchannel for the given map, separate from query. Callers needing
     * these rows must call this method rather than query.
     */
    List<PtePtfchannel> getBillChannels(Map<String, Object> map);

    /**
     * Also returns full PtePtfchannel records, selected by the entries in reqMap. The name points
     * to one row per distinct PtePtfchannelType, but the signature itself does not enforce this.
     */
    List<PtePtfchannel> queryPtfchannelByDistinctPtePtfchannelType(Map<String, Object> reqMap);
}
