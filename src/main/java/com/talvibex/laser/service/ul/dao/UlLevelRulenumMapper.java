/*
 * Declares the data access for level rule number records: lookups and deletes by integer id, by
 * code or by filters passed as String-keyed maps, a count for those filters, state updates, and
 * batch insert.
 */
package com.talvibex.laser.service.ul.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ul.model.UlLevelRulenum;

import java.util.List;
import java.util.Map;

public interface UlLevelRulenumMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer levelrulenumId);

    int insert(UlLevelRulenum record);

    int insertSelective(UlLevelRulenum record);
    List<UlLevelRulenum> query(Map<String,Object> map);
    int count(Map<String, Object> map);
    int updateStateByCode(Map<String,Object> map);
    int updateStateByPrimaryKey(Map<String,Object> map);
    
    UlLevelRulenum getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);

    /**
     * Inserts every record in the given list in one call.
     */
    void insertBatch(List<UlLevelRulenum> UlLevelRulenumTemp);

    UlLevelRulenum selectByPrimaryKey(Integer levelrulenumId);

    int updateByPrimaryKeySelective(UlLevelRulenum record);

    int updateByPrimaryKey(UlLevelRulenum record);
}
