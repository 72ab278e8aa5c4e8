/*
 * Declares the data-access operations for SksStartupFeeRules records, keyed by an Integer id, with
 * the same method set as SksStartupFeeRulesFlowMapper. The query, count, state, code and
 * colour-related methods take a String-to-Object map, so callers and statements must agree on its
 * keys.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksStartupFeeRules;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface SksStartupFeeRulesMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(SksStartupFeeRules record);

    int insertSelective(SksStartupFeeRules record);

    List<SksStartupFeeRules> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * Returns a single record rather than a list, so the criteria in the map should pick out at
     * most one row.
     */
    SksStartupFeeRules getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<SksStartupFeeRules> cteates);

    SksStartupFeeRules selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(SksStartupFeeRules record);

    int updateByPrimaryKey(SksStartupFeeRules record);

    int updateDegreeByColorno(Map<String, Object> map);

    int updateupdateReduceColor(Map<String, Object> map);
}
