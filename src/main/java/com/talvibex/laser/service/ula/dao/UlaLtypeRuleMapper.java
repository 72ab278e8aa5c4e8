/*
 * Declares MyBatis mapper operations for UlaLtypeRule records: inserts, lookups, counts, state
 * updates, deletes and three forms of update by primary key. Map-based methods read their filter
 * values by key.
 */
package com.talvibex.laser.service.ula.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ula.model.UlaLtypeRule;

import java.util.List;
import java.util.Map;

public interface UlaLtypeRuleMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(UlaLtypeRule record);

    int insertSelective(UlaLtypeRule record);

    List<UlaLtypeRule> query(Map<String,Object> paramMap);

    int count(Map<String,Object> paramMap);

    int updateStateByCode(Map<String,Object> paramMap);

    int updateStateByPrimaryKey(Map<String,Object> paramMap);

    UlaLtypeRule getByCode(Map<String,Object> paramMap);

    int delByCode(Map<String,Object> paramMap);

    void insertBatch(List<UlaLtypeRule> obj);

    UlaLtypeRule selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(UlaLtypeRule record);

    int updateByPrimaryKeyWithBLOBs(UlaLtypeRule record);

    int updateByPrimaryKey(UlaLtypeRule record);
    
    /**
     * 根据类型规则code查询类型规则
     * 
     * 
     * */
    UlaLtypeRule getUlaLtypeRuleIdByCode(String ltypeRuleCode);
}
