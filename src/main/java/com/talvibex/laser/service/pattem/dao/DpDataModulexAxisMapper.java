/*
 * Data access for DpDataModulexAxis records: key-based single-row methods, a map-filtered query
 * and count, a map-driven state update, and deletes by parent code or by a code pair.
 */
package com.talvibex.laser.service.pattem.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pattem.model.DpDataModulexAxis;

import java.util.List;
import java.util.Map;

public interface DpDataModulexAxisMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(DpDataModulexAxis record);

    int insertSelective(DpDataModulexAxis record);

    List<DpDataModulexAxis> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    DpDataModulexAxis selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(DpDataModulexAxis record);

    int updateByPrimaryKey(DpDataModulexAxis record);
    
    int deleteDataModulexAxisByPcode(String pcode);
    
    int deleteByCode(String code,String synCode);
}
