/*
 * Declares the data-access calls for road records: single and batch inserts, a map-filtered query
 * and count, fetch, delete and update by primary key or by code, and state-only updates.
 */
package com.talvibex.laser.service.basicsetting.dao;

import com.talvibex.laser.service.basicsetting.model.BsRoad;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface BsRoadMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer roadId);

    int insert(BsRoad record);

    int insertSelective(BsRoad record);
    
    List<BsRoad> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    /**
     * This is the only state update in this interface keyed by code rather than by primary key;
     * both state updates take their values in a map.
     */
    int updateStateByCode(Map<String, Object> map);
    
    int updateStateByPrimaryKey(Map<String, Object> map);
    
    BsRoad getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<BsRoad> list);

    BsRoad selectByPrimaryKey(Integer roadId);

    int updateByPrimaryKeySelective(BsRoad record);

    int updateByPrimaryKey(BsRoad record);
}
