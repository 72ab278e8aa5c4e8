/*
 * Declares the persistence calls for data property data type records. It covers insert, select,
 * update and delete by Integer primary key, query and count through a parameter map, and delete by
 * code.
 */
package com.talvibex.laser.service.pattem.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pattem.model.DpDataPropertyDataType;

import java.util.List;
import java.util.Map;

public interface DpDataPropertyDataTypeMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer dataPropertydatatypeId);

    int insert(DpDataPropertyDataType record);

    int insertSelective(DpDataPropertyDataType record);

    List<DpDataPropertyDataType> query(Map<String,Object> param);
    int count(Map<String,Object> param);

    int updateStateByPrimaryKey(Map<String,Object> param);

    DpDataPropertyDataType selectByPrimaryKey(Integer dataPropertydatatypeId);

    int updateByPrimaryKeySelective(DpDataPropertyDataType record);

    int updateByPrimaryKey(DpDataPropertyDataType record);
    
    /**
     * Matches on the String code rather than the Integer id; under MyBatis the int returned is the
     * affected-row count, so 0 means no row had that code.
     */
    int deleteByCode(String dataPropertydatatypeCode);
}
