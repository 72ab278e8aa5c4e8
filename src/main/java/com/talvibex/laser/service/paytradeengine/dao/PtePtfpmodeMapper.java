/*
 * Declares the database operations for PtePtfpmode records, keyed by an Integer ptfpmodId or
 * selected through parameter maps. Its methods match those of the PtePtfpmodeConf mapper.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PtePtfpmode;

import java.util.List;
import java.util.Map;

public interface PtePtfpmodeMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer ptfpmodId);

    int insert(PtePtfpmode record);

    int insertSelective(PtePtfpmode record);

    List<PtePtfpmode> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByCode(Map<String, Object> paramBaseStateInfoMap);

    int updateStateByPrimaryKey(Map<String, Object> paramBaseStateInfoMap);

    /**
     * Yields one record rather than a list. Use query where several rows may match the map.
     */
    PtePtfpmode getByCode(Map<String, Object> m);

    int delByCode(Map<String, Object> m);

    /**
     * Returns void, so it reports nothing back, unlike insert.
     */
    void insertBatch(List<PtePtfpmode> record);

    PtePtfpmode selectByPrimaryKey(Integer ptfpmodId);

    int updateByPrimaryKeySelective(PtePtfpmode record);

    int updateByPrimaryKey(PtePtfpmode record);

}
