/*
 * Declares data access for the condition configuration rows attached to a task. It has primary-key
 * insert, select, update and delete, plus Map-driven query, count, state update, delete by code,
 * delete by task code and batch insert. Each int result is the number of rows affected or counted;
 * insertBatch returns nothing.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebMemjobListconf;

import java.util.List;
import java.util.Map;

/**
 * 
 * 营销明细条件配置表 
 *
 */
public interface RebMemjobListconfMapper extends BaseSupportDao {
    /**
     * Deletes by the integer key alone; removing every row for one task goes through
     * delByMemjobCode instead.
     */
    int deleteByPrimaryKey(Integer memjobConfid);

    int insert(RebMemjobListconf record);

    int insertSelective(RebMemjobListconf record);
    /**
     * 
     * 查询营销明细条件配置表
     */
    List<RebMemjobListconf> query(Map<String, Object> map);
    /**
     * 
     * 查询营销明细条件配置表数量
     */
    int count(Map<String, Object> map);
    /**
     * 修改营销明细条件配置表状态
     */
    int updateStateByCode(Map<String, Object> map);
    /**
     * 修改营销明细条件配置表状态
     */
    int updateStateByPrimaryKey(Map<String, Object> map);
    /**
     * 根据编码查询营销明细条件配置表
     * RebMemjobListconf
     */
    RebMemjobListconf getByCode(Map<String, Object> map);
    /**
     * 删除营销明细条件配置表
     */
    int delByCode(Map<String, Object> map);
    /**
     * 根据任务编号删除营销明细条件配置表
     */
    int delByMemjobCode(Map<String, Object> map);
    /**
     * 批量插入营销明细条件配置表
     */
    void insertBatch(List<RebMemjobListconf> addRebMemjobListconfList);
    
    RebMemjobListconf selectByPrimaryKey(Integer memjobConfid);

    int updateByPrimaryKeySelective(RebMemjobListconf record);

    int updateByPrimaryKey(RebMemjobListconf record);
}
