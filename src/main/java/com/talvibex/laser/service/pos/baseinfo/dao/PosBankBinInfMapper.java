/*
 * Declares the data-access contract for PosBankBinInf records: insert, delete, fetch and update
 * keyed by the Integer primary key, plus list query and count filtered through a String-keyed
 * parameter map, and a state update that also takes a map.
 */
package com.talvibex.laser.service.pos.baseinfo.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.baseinfo.model.PosBankBinInf;

import java.util.List;
import java.util.Map;

public interface PosBankBinInfMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer bankBinInfId);

    int insert(PosBankBinInf record);

    int insertSelective(PosBankBinInf record);

    List<PosBankBinInf> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    PosBankBinInf selectByPrimaryKey(Integer bankBinInfId);

    int updateByPrimaryKeySelective(PosBankBinInf record);

    int updateByPrimaryKey(PosBankBinInf record);
}
