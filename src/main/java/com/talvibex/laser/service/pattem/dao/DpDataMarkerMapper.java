/*
 * Data access for DpDataMarker records: key-based insert, read and delete, delete by code, a
 * map-filtered query and count, a map-driven state update, and three record-based updates.
 */
package com.talvibex.laser.service.pattem.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pattem.model.DpDataMarker;

import java.util.List;
import java.util.Map;

public interface DpDataMarkerMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);
    
    int deleteByCode(String code);

    int insert(DpDataMarker record);

    int insertSelective(DpDataMarker record);

    List<DpDataMarker> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    DpDataMarker selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(DpDataMarker record);

    /**
     * Takes the same DpDataMarker argument as the two updates around it, so the compiler cannot
     * catch a call to the wrong one; choose by name.
     */
    int updateByPrimaryKeyWithBLOBs(DpDataMarker record);

    int updateByPrimaryKey(DpDataMarker record);
}
