/*
 * Declares the operations on marketing rule rows keyed by ruleId, with record-based insert and
 * selective update and map-based query, count and state update; every call returns an int except
 * the list query and the key lookup.
 */
package com.talvibex.laser.service.marketing.dao;

import com.talvibex.laser.service.marketing.model.MkMarketingRules;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of MkMarketingRules.
 */
public interface MkMarketingRulesMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer ruleId);

    int insert(MkMarketingRules record);

    List<MkMarketingRules> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    MkMarketingRules selectByPrimaryKey(Integer ruleId);

    int updateByPrimaryKeySelective(MkMarketingRules record);
}
