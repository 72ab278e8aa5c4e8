/*
 * Data access for DpDataModule records: key-based insert, read, update and delete, a map-filtered
 * query and count, a map-driven state update, and bulk deletes by code or by view code.
 */
package com.talvibex.laser.service.pattem.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pattem.model.DpDataModule;

import java.util.List;
import java.util.Map;

public interface DpDataModuleMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int deleteByCode(String code);
    
    /**
     * Takes the same String argument type as deleteByCode, so passing a view code to the wrong one
     * still compiles.
     */
    int deleteByViewCode(String viewCode);

    int insert(DpDataModule record);

    int insertSelective(DpDataModule record);

    List<DpDataModule> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    DpDataModule selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(DpDataModule record);

    int updateByPrimaryKey(DpDataModule record);
}
