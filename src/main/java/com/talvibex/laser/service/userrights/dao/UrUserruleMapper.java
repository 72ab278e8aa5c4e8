/*
 * Declares MyBatis data access for UrUserrule records: single and batch inserts, reads by key or
 * code, a map-filtered query with its count, status updates by code or key, full and selective
 * updates, and deletes. The int results of the write methods follow MyBatis and give affected
 * rows, while insertBatch returns nothing.
 */
package com.talvibex.laser.service.userrights.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.userrights.model.UrUserrule;

import java.util.List;
import java.util.Map;

public interface UrUserruleMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer userruleId);

    int insert(UrUserrule record);

    int insertSelective(UrUserrule record);

    List<UrUserrule> query(Map<String, Object> param);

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
    UrUserrule getByCode(Map<String, Object> param);
    
    int delByCode(Map<String, Object> param);

    void insertBatch(List<UrUserrule> param);
    
    UrUserrule selectByPrimaryKey(Integer userruleId);

    int updateByPrimaryKeySelective(UrUserrule record);

    int updateByPrimaryKey(UrUserrule record);
}
