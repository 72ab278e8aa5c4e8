/*
 * Declares data access for points issue rows. It has key-based insert, select, update and delete,
 * Map-driven query, count, state update and delete, and batch insert. It also has a second paged
 * query with its own count. Three quantity updates are addressed by code and modification, by
 * adjustment, and by member code.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebUpoints;

import java.util.List;
import java.util.Map;

/**
 * 
 * 积分发放表
 *
 */
public interface RebUpointsMapper extends BaseSupportDao {
	
    int deleteByPrimaryKey(Integer upointsId);

    int insert(RebUpoints record);

    int insertSelective(RebUpoints record);
    
    /**
     * 
     * 查询积分发放表
     */
    List<RebUpoints> query(Map<String, Object> map);
    
    /**
     * 积分发放表查询分页
     */
    List<RebUpoints> queryUpointsNewPage(Map<String, Object> map);
    /**
     * 
     * 查询积分发放表数量
     */
    int count(Map<String, Object> map);
    /**
     * 
     * 查询积分发放表数量
     */
    int countNew(Map<String, Object> map);
    /**
     * 修改积分发放表状态
     */
    int updateStateByCode(Map<String, Object> map);
    /**
     * 修改积分发放表状态
     */
    int updateStateByPrimaryKey(Map<String, Object> map);
    /**
     * 根据编码查询积分发放表
     * RebUpoints
     */
    RebUpoints getByCode(Map<String, Object> map);
    /**
     * 删除积分发放表
     */
    int delByCode(Map<String, Object> map);
    /**
     * 批量插入积分发放表
     */
    void insertBatch(List<RebUpoints> addRebUpointsList);
    
    RebUpoints selectByPrimaryKey(Integer upointsId);

    int updateByPrimaryKeySelective(RebUpoints record);

    int updateByPrimaryKey(RebUpoints record);

    /**
     * 修改积分发放表数量
     */
    int updateNumByCodeAndModified(Map<String, Object> map);
    
    int updateNumByAdjustment(Map<String, Object> map);


    /**
     * Filters by member code, so one call may update every issue row for that member; the int
     * tells how many rows changed.
     */
    int updateExtraQuotaByMemberCode(Map<String, Object> paramMap);
}
