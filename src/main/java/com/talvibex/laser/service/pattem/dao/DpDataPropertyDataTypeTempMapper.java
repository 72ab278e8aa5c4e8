/*
 * Offers the same call set as DpDataPropertyDataTypeMapper under a separate interface keyed by
 * dptId. It reuses the DpDataPropertyDataType model, so one object type can be handed to either
 * mapper.
 */
package com.talvibex.laser.service.pattem.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pattem.model.DpDataPropertyDataType;

import java.util.List;
import java.util.Map;

public interface DpDataPropertyDataTypeTempMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer dptId);

    int insert(DpDataPropertyDataType record);

    int insertSelective(DpDataPropertyDataType record);

    List<DpDataPropertyDataType> query(Map<String,Object> param);
    int count(Map<String,Object> param);

    int updateStateByPrimaryKey(Map<String,Object> param);

    DpDataPropertyDataType selectByPrimaryKey(Integer dptId);

    int updateByPrimaryKeySelective(DpDataPropertyDataType record);

    int updateByPrimaryKey(DpDataPropertyDataType record);
    
    /**
     * Deletes by dptCode, not by dptId; the int is the row count MyBatis reports, so zero signals
     * no match.
     */
    int deleteByCode(String dptCode);
}
