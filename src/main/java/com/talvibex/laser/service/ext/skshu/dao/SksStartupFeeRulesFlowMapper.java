/*
 * Declares the data-access operations for SksStartupFeeRulesFlow records, keyed by an Integer id.
 * Besides the usual record-based and map-based methods it adds updateDegreeByColorno and
 * updateupdateReduceColor, giving it exactly the same method set as SksStartupFeeRulesMapper.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksStartupFeeRulesFlow;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface SksStartupFeeRulesFlowMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(SksStartupFeeRulesFlow record);

    int insertSelective(SksStartupFeeRulesFlow record);

    List<SksStartupFeeRulesFlow> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    SksStartupFeeRulesFlow getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<SksStartupFeeRulesFlow> cteates);

    SksStartupFeeRulesFlow selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(SksStartupFeeRulesFlow record);

    int updateByPrimaryKey(SksStartupFeeRulesFlow record);

    /**
     * The row selector and the new values both travel in the one map, so the caller must put each
     * under the key the statement reads.
     */
    int updateDegreeByColorno(Map<String, Object> map);

    int updateupdateReduceColor(Map<String, Object> map);
}
