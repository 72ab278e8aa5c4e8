/*
 * Declares MyBatis data access for UrUserrightsOplist records alongside the shared insert, query,
 * count, update and delete set. It has two separate code-based updates, updateStateByCode for the
 * record status and updateOpStateByCode for the protocol status, so callers must pick the
 * statement that matches the status they mean to change.
 */
package com.talvibex.laser.service.userrights.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.userrights.model.UrUserrightsOplist;

import java.util.List;
import java.util.Map;

public interface UrUserrightsOplistMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer userrightsoplistId);

    int insert(UrUserrightsOplist record);

    int insertSelective(UrUserrightsOplist record);

    List<UrUserrightsOplist> query(Map<String, Object> param);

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
	 * 修改协议状态
	 */
	int updateOpStateByCode(Map<String, Object> map);
    
    /**
     * 查询
     */
    UrUserrightsOplist getByCode(Map<String, Object> param);
    
    int delByCode(Map<String, Object> param);

    void insertBatch(List<UrUserrightsOplist> param);
    
    UrUserrightsOplist selectByPrimaryKey(Integer userrightsoplistId);

    int updateByPrimaryKeySelective(UrUserrightsOplist record);

    int updateByPrimaryKey(UrUserrightsOplist record);
}
