/*
 * Declares the persistence calls for DpDataProperty records. Single rows are keyed by an Integer
 * destId, query and count take a parameter map, and rows can be removed by code.
 */
package com.talvibex.laser.service.pattem.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pattem.model.DpDataProperty;

import java.util.List;
import java.util.Map;

public interface DpDataPropertyMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer destId);

    int insert(DpDataProperty record);

    int insertSelective(DpDataProperty record);

    List<DpDataProperty> query(Map<String,Object> param);
    int count(Map<String,Object> param);

    int updateStateByPrimaryKey(Map<String,Object> param);

    DpDataProperty selectByPrimaryKey(Integer destId);

    int updateByPrimaryKeySelective(DpDataProperty record);

    int updateByPrimaryKey(DpDataProperty record);
    
    /**
     * Keyed by the String destCode rather than destId; the int result is the affected-row count.
     */
    int deleteByCode(String destCode);
}
