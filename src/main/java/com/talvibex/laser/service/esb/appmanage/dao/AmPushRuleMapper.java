/*
 * MyBatis mapper for AmPushRule rows, each method name selecting a mapped SQL statement. The
 * PrimaryKey methods address one row by pushRuleId, while map-taking methods pass keyed values to
 * the bound statement.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmPushRule;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmPushRuleMapper  extends BaseSupportDao{
    int deleteByPrimaryKey(Integer pushRuleId);

    int insert(AmPushRule record);

    int insertSelective(AmPushRule record);
    
    List<AmPushRule> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByCode(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    AmPushRule getByCode(Map<String, Object> paramMap);
    
    /**
     * Returns a single AmPushRule, so its statement must match at most one row, because MyBatis
     * throws when a single-result select finds several.
     */
    AmPushRule getByappapiCode(Map<String, Object> paramMap);
    
    int delByCode(Map<String, Object> paramMap);

    void insertBatch(List<AmPushRule>  list);
    
    AmPushRule selectByPrimaryKey(Integer pushRuleId);

    int updateByPrimaryKeySelective(AmPushRule record);

    int updateByPrimaryKey(AmPushRule record);
}
