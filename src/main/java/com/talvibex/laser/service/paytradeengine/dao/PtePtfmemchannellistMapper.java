/*
 * Declares the database operations for PtePtfmemchannellist records, keyed by an Integer
 * ptfmemchannellistId or addressed through parameter maps. It offers insert, batch insert,
 * filtered query and count, code and key lookup, state updates, deletes and two update forms.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PtePtfmemchannellist;

import java.util.List;
import java.util.Map;

public interface PtePtfmemchannellistMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer ptfmemchannellistId);

    int insert(PtePtfmemchannellist record);

    int insertSelective(PtePtfmemchannellist record);

    /**
     * Shares its parameter type with count, so a single map can drive both the page of rows and
     * the total.
     */
    List<PtePtfmemchannellist> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByCode(Map<String, Object> paramBaseStateInfoMap);

    int updateStateByPrimaryKey(Map<String, Object> paramBaseStateInfoMap);

    /**
     * Returns a single record, so callers expect the map's code entry to match at most one row.
     */
    PtePtfmemchannellist getByCode(Map<String, Object> m);

    int delByCode(Map<String, Object> m);

    void insertBatch(List<PtePtfmemchannellist> record);

    PtePtfmemchannellist selectByPrimaryKey(Integer ptfmemchannellistId);

    int updateByPrimaryKeySelective(PtePtfmemchannellist record);

    int updateByPrimaryKey(PtePtfmemchannellist record);

}
