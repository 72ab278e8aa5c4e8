/*
 * Data access for DpDataModuleyAxis records: key-based single-row methods, a map-filtered query
 * and count, a map-driven state update, and deletes by parent code or by a code pair.
 */
package com.talvibex.laser.service.pattem.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pattem.model.DpDataModuleyAxis;

import java.util.List;
import java.util.Map;

public interface DpDataModuleyAxisMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(DpDataModuleyAxis record);

    int insertSelective(DpDataModuleyAxis record);

    List<DpDataModuleyAxis> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    DpDataModuleyAxis selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(DpDataModuleyAxis record);

    int updateByPrimaryKey(DpDataModuleyAxis record);
    
    int deleteDataModuleyAxisByPcode(String pcode);

    int deleteByCode(String code,String synCode);
}
