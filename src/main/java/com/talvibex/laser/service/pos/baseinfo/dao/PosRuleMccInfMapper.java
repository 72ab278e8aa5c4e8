/*
 * Declares the data-access contract for PosRuleMccInf records: insert, delete, fetch and update by
 * Integer primary key, plus map-filtered query and count and a map-driven state update.
 */
package com.talvibex.laser.service.pos.baseinfo.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.baseinfo.model.PosRuleMccInf;

import java.util.List;
import java.util.Map;

public interface PosRuleMccInfMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer ruleMccInfId);

    int insert(PosRuleMccInf record);

    int insertSelective(PosRuleMccInf record);

    List<PosRuleMccInf> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    PosRuleMccInf selectByPrimaryKey(Integer ruleMccInfId);

    /**
     * Two update variants exist, one named selective; both accept the whole record.
     */
    int updateByPrimaryKeySelective(PosRuleMccInf record);

    int updateByPrimaryKey(PosRuleMccInf record);
}
