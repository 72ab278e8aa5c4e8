/*
 * Declares the database operations for PtePtfchannelInfo records, keyed by an Integer
 * ptfchannelInfoId or selected through a parameter map. It provides only a primary-key state
 * update and two full-record update forms.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PtePtfchannelInfo;

import java.util.List;
import java.util.Map;

public interface PtePtfchannelInfoMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer ptfchannelInfoId);

    int insert(PtePtfchannelInfo record);

    int insertSelective(PtePtfchannelInfo record);

    List<PtePtfchannelInfo> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    /**
     * Unlike the PtePtfchannel mapper, this interface has no updateStateByCode counterpart.
     */
    int updateStateByPrimaryKey(Map<String, Object> paramBaseStateInfoMap);

    PtePtfchannelInfo getByCode(Map<String, Object> m);

    int delByCode(Map<String, Object> m);

    /**
     * Returns void, so callers get no count of inserted records from this call.
     */
    void insertBatch(List<PtePtfchannelInfo> record);

    PtePtfchannelInfo selectByPrimaryKey(Integer ptfchannelInfoId);

    int updateByPrimaryKeySelective(PtePtfchannelInfo record);

    int updateByPrimaryKey(PtePtfchannelInfo record);

}
