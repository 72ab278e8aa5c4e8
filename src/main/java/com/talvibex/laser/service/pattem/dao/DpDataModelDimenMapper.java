/*
 * Data access for DpDataModelDimen records: key-based insert, read, update and delete, a
 * map-filtered query with a count over the same map, a map-driven state update, and a bulk delete
 * by parent code.
 */
package com.talvibex.laser.service.pattem.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pattem.model.DpDataModelDimen;

import java.util.List;
import java.util.Map;

public interface DpDataModelDimenMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(DpDataModelDimen record);

    int insertSelective(DpDataModelDimen record);

    List<DpDataModelDimen> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    DpDataModelDimen selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(DpDataModelDimen record);

    int updateByPrimaryKey(DpDataModelDimen record);

    int deleteByPcode(String pcode);
}
