/*
 * Data access for DpDataModelParams records: key-based insert, read, update and delete, a
 * map-filtered query and its count, a map-driven state update, and a bulk delete by parent code.
 */
package com.talvibex.laser.service.pattem.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pattem.model.DpDataModelParams;

import java.util.List;
import java.util.Map;

public interface DpDataModelParamsMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(DpDataModelParams record);

    int insertSelective(DpDataModelParams record);

    List<DpDataModelParams> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    DpDataModelParams selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(DpDataModelParams record);

    int updateByPrimaryKey(DpDataModelParams record);

    /**
     * Returns an int here, while the temp mapper's deleteByPcode returns nothing.
     */
    int deleteByPcode(String pcode);

}
