/*
 * Data access for DpDataModel records: key-based insert, read, update and delete, a delete by data
 * model code, a map-filtered query with a count over the same map, and a map-driven state update.
 */
package com.talvibex.laser.service.pattem.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pattem.model.DpDataModel;

import java.util.List;
import java.util.Map;

public interface DpDataModelMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);
    
    int deleteByCode(String dataModelCode);

    int insert(DpDataModel record);

    int insertSelective(DpDataModel record);

    List<DpDataModel> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    DpDataModel selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(DpDataModel record);

    int updateByPrimaryKey(DpDataModel record);
}
