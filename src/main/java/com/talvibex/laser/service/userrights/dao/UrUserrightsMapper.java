/*
 * Declares MyBatis data access for UrUserrights records, with the same insert, query-plus-count,
 * status-update, update and delete set as the sibling mappers. Unlike getByCode, which returns one
 * record, getByUserInfo returns a list, so a caller must be ready for zero or several records from
 * one filter map.
 */
package com.talvibex.laser.service.userrights.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.userrights.model.UrUserrights;

import java.util.List;
import java.util.Map;

public interface UrUserrightsMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer userrightsId);

    int insert(UrUserrights record);

    int insertSelective(UrUserrights record);

    List<UrUserrights> query(Map<String, Object> param);
    
    int count(Map<String, Object> param);

    /**
     * 修改状态
     */
    int updateStateByCode(Map<String, Object> param);

    /**
     * 修改状态
     */
	int updateStateByPrimaryKey(Map<String, Object> map);
    
    /**
     * 查询
     */
    UrUserrights getByCode(Map<String, Object> param);

    /**
     * 获取用户信息
     * @param param
     * @return
     */
    List<UrUserrights> getByUserInfo(Map<String, Object> param);

    
    int delByCode(Map<String, Object> param);

    void insertBatch(List<UrUserrights> param);

    UrUserrights selectByPrimaryKey(Integer userrightsId);

    int updateByPrimaryKeySelective(UrUserrights record);

    int updateByPrimaryKey(UrUserrights record);
}
