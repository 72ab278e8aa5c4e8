/*
 * Declares the database operations for PtePtfpmodeConf records, keyed by an Integer ptfpmodConfId.
 * Filtered reads, counts, code lookups, deletes and state changes take a string-keyed map the
 * compiler cannot check.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PtePtfpmodeConf;

import java.util.List;
import java.util.Map;

public interface PtePtfpmodeConfMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer ptfpmodConfId);

    int insert(PtePtfpmodeConf record);

    int insertSelective(PtePtfpmodeConf record);

    List<PtePtfpmodeConf> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    /**
     * This method aims a state change by code, and updateStateByPrimaryKey aims it by key. Which
     * entries the map needs depends on the method chosen.
     */
    int updateStateByCode(Map<String, Object> paramBaseStateInfoMap);

    int updateStateByPrimaryKey(Map<String, Object> paramBaseStateInfoMap);

    PtePtfpmodeConf getByCode(Map<String, Object> m);

    int delByCode(Map<String, Object> m);

    /**
     * No count is returned from this batch call.
     */
    void insertBatch(List<PtePtfpmodeConf> record);

    PtePtfpmodeConf selectByPrimaryKey(Integer ptfpmodConfId);

    int updateByPrimaryKeySelective(PtePtfpmodeConf record);

    int updateByPrimaryKey(PtePtfpmodeConf record);

}
