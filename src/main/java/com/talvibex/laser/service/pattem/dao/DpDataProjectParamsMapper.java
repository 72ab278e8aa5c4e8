/*
 * Data access for DpDataProjectParams records: key-based and map-filtered methods like the other
 * mappers, deletes by code, by parent code or by a filter map, and reads of maximum codes and
 * indexes as strings.
 */
package com.talvibex.laser.service.pattem.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pattem.model.DpDataProjectParams;

import java.util.List;
import java.util.Map;

public interface DpDataProjectParamsMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(DpDataProjectParams record);

    int insertSelective(DpDataProjectParams record);

    List<DpDataProjectParams> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    DpDataProjectParams selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(DpDataProjectParams record);

    int updateByPrimaryKey(DpDataProjectParams record);

    String getMaxXTCode();

    /**
     * Takes Map<String, String>, not the Map<String, Object> used by query and count, so every
     * filter value must already be text.
     */
    int deleteRecord(Map<String, String>paramMap);
    
    int deleteByCode(String code);
    
    int deleteByPcode(String pcode);
    
    String getMaxIndex(Map<String, String>paramMap);
    
    String getMaxIndexByCode(Map<String, String>paramMap);

}
