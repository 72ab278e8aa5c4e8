/*
 * Data access for DpDataModulezAxis records: key-based single-row methods, a map-filtered query
 * and count, a map-driven state update, and deletes by parent code or by a code pair.
 */
package com.talvibex.laser.service.pattem.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pattem.model.DpDataModulezAxis;

import java.util.List;
import java.util.Map;

public interface DpDataModulezAxisMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(DpDataModulezAxis record);

    int insertSelective(DpDataModulezAxis record);

    List<DpDataModulezAxis> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    DpDataModulezAxis selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(DpDataModulezAxis record);

    int updateByPrimaryKey(DpDataModulezAxis record);

    int deleteDataModulezAxisByPcode(String pcode);
    
    int deleteByCode(String code,String synCode);
}
