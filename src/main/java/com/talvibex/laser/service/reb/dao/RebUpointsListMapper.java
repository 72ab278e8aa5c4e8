/*
 * Declares data access for marketing points detail rows. It has key-based and Map-driven insert,
 * select, update, delete and count, batch insert, and one date-based lookup.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebUpointsList;

import java.util.List;
import java.util.Map;

/**
 * 营销积分明细表
 */
public interface RebUpointsListMapper extends BaseSupportDao {
	
    int deleteByPrimaryKey(Integer upointsListId);

    int insert(RebUpointsList record);

    int insertSelective(RebUpointsList record);
    /**
     * 
     * 查询营销积分明细表
     */
    List<RebUpointsList> query(Map<String, Object> map);
    /**
     * 
     * 查询营销积分明细表数量
     */
    int count(Map<String, Object> map);
    /**
     * 修改营销积分明细表状态
     */
    int updateStateByCode(Map<String, Object> map);
    /**
     * 修改营销积分明细表状态
     */
    int updateStateByPrimaryKey(Map<String, Object> map);
    /**
     * 根据编码查询营销积分明细表
     * RebUpointsList
     */
    RebUpointsList getByCode(Map<String, Object> map);
    /**
     * 删除营销积分明细表
     */
    int delByCode(Map<String, Object> map);
    /**
     * 批量插入营销积分明细表
     */
    void insertBatch(List<RebUpointsList> addRebUpointsListList);
    
    RebUpointsList selectByPrimaryKey(Integer upointsListId);

    int updateByPrimaryKeySelective(RebUpointsList record);

    int updateByPrimaryKey(RebUpointsList record);

   /**
    * Returns a single record rather than a number, so the value it looks up arrives in fields of
    * RebUpointsList. With MyBatis a query that finds no row returns null, so check the result
    * before reading it.
    */
   RebUpointsList getNumByDate(Map<String,Object> map);
}
