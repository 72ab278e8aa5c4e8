/*
 * Declares MyBatis mapper operations for UlaUsergrouplable records: single and batch inserts,
 * lookups by primary key, code or a parameter map, counts, state updates and deletes. insertBatch
 * returns void, so a caller gets no count of rows written.
 */
package com.talvibex.laser.service.ula.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ula.model.UlaUsergrouplable;

import java.util.List;
import java.util.Map;

public interface UlaUsergrouplableMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(UlaUsergrouplable record);

    int insertSelective(UlaUsergrouplable record);

    List<UlaUsergrouplable> query(Map<String,Object> paramMap);

    int count(Map<String,Object> paramMap);

    int updateStateByCode(Map<String,Object> paramMap);

    int updateStateByPrimaryKey(Map<String,Object> paramMap);

    UlaUsergrouplable getByCode(Map<String,Object> paramMap);

    int delByCode(Map<String,Object> paramMap);

    void insertBatch(List<UlaUsergrouplable> obj);

    UlaUsergrouplable selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(UlaUsergrouplable record);

    int updateByPrimaryKey(UlaUsergrouplable record);
}
