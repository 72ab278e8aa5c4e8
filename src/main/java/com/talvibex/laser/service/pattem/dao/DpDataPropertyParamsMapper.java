/*
 * Declares the persistence calls for DpDataPropertyParams records. Besides the primary-key and
 * map-driven calls, it has two separate string-keyed deletes and a map-driven update of the model
 * code.
 */
package com.talvibex.laser.service.pattem.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pattem.model.DpDataPropertyParams;

import java.util.List;
import java.util.Map;

public interface DpDataPropertyParamsMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer parId);

    int insert(DpDataPropertyParams record);

    int insertSelective(DpDataPropertyParams record);

    List<DpDataPropertyParams> query(Map<String,Object> param);
    int count(Map<String,Object> param);

    int updateStateByPrimaryKey(Map<String,Object> param);

    DpDataPropertyParams selectByPrimaryKey(Integer parId);

    int updateByPrimaryKeySelective(DpDataPropertyParams record);

    int updateByPrimaryKey(DpDataPropertyParams record);
    
    /**
     * Uses parPcode as the match key, a different column from the parCode used by deleteByCode
     * below, so the two calls can remove different sets of rows.
     */
    int deleteByPcode(String parPcode);
    
    int deleteByCode(String parCode);
    
    /**
     * Takes its values from a parameter map rather than a record, so the keys the caller puts in
     * must match the names the mapped statement reads.
     */
    int updateModelCode(Map<String,Object> param);
}
