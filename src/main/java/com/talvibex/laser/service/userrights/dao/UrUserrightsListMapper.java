/*
 * Declares MyBatis data access for UrUserrightsList records: single and batch inserts, lookups by
 * primary key or code, a map-filtered query with its matching count, status updates by code or
 * key, updates and deletes. Map arguments carry filters whose keys must match those the mapped
 * statements read.
 */
package com.talvibex.laser.service.userrights.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.userrights.model.UrUserrightsList;

import java.util.List;
import java.util.Map;

public interface UrUserrightsListMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer userrightslistId);

    int insert(UrUserrightsList record);

    int insertSelective(UrUserrightsList record);

    List<UrUserrightsList> query(Map<String, Object> param);

    int count(Map<String, Object> param);

    /**
     * 修改状态
     */
    public int updateStateByCode(Map<String, Object> param);
        
    /**
     * 修改状态
     */
	int updateStateByPrimaryKey(Map<String, Object> map);
    
    /**
     * 查询
     */
    UrUserrightsList getByCode(Map<String, Object> param);
    
    int delByCode(Map<String, Object> param);

    void insertBatch(List<UrUserrightsList> param);

    UrUserrightsList selectByPrimaryKey(Integer userrightslistId);

    int updateByPrimaryKeySelective(UrUserrightsList record);

    int updateByPrimaryKey(UrUserrightsList record);
}
