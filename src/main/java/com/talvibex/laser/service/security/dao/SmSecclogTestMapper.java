/*
 * Declares the same set of operations as SmSecclogMapper, but for SmSecclogTest records keyed by
 * Integer secclogTestId. That includes the second full-record update, updateByPrimaryKeyWithBLOBs.
 */
package com.talvibex.laser.service.security.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.security.model.SmSecclogTest;

import java.util.List;
import java.util.Map;

public interface SmSecclogTestMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer secclogTestId);

    int insert(SmSecclogTest record);

    int insertSelective(SmSecclogTest record);

    /**
     * Filters through a Map with String keys, so a misspelled key is not caught by the compiler.
     */
    List<SmSecclogTest> query(Map<String, Object> paramMap);
    
    int count(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    SmSecclogTest selectByPrimaryKey(Integer secclogTestId);

    int updateByPrimaryKeySelective(SmSecclogTest record);

    int updateByPrimaryKeyWithBLOBs(SmSecclogTest record);

    int updateByPrimaryKey(SmSecclogTest record);
}
