/*
 * Declares the operations on marketing rule history rows keyed by ruleHisId; searches and state
 * changes go through maps, so the caller names each value by map key instead of by a typed field.
 */
package com.talvibex.laser.service.marketing.dao;

import com.talvibex.laser.service.marketing.model.MkMarketingRulesHis;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of MkMarketingRulesHis.
 */
public interface MkMarketingRulesHisMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer ruleHisId);

    int insert(MkMarketingRulesHis record);

    List<MkMarketingRulesHis> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    MkMarketingRulesHis selectByPrimaryKey(Integer ruleHisId);

    int updateByPrimaryKeySelective(MkMarketingRulesHis record);
}
