/*
 * Declares MyBatis mapper operations for UlaUserinfolabel records: inserts, lookups by primary
 * key, code or a parameter map, counts, state updates and deletes, plus one delete keyed directly
 * by lableCode.
 */
package com.talvibex.laser.service.ula.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ula.model.UlaUserinfolabel;

import java.util.List;
import java.util.Map;

public interface UlaUserinfolabelMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(UlaUserinfolabel record);

    int insertSelective(UlaUserinfolabel record);

    List<UlaUserinfolabel> query(Map<String,Object> paramMap);

    int count(Map<String,Object> paramMap);

    int updateStateByCode(Map<String,Object> paramMap);

    int updateStateByPrimaryKey(Map<String,Object> paramMap);

    UlaUserinfolabel getByCode(Map<String,Object> paramMap);

    int delByCode(Map<String,Object> paramMap);

    void insertBatch(List<UlaUserinfolabel> obj);

    UlaUserinfolabel selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(UlaUserinfolabel record);

    int updateByPrimaryKey(UlaUserinfolabel record);
    
    /**
     * 根据标签code删除表UlaUserinfolabel
     * 
     * */
    void delUserLabelByLabelCode(String lableCode);
    
}
