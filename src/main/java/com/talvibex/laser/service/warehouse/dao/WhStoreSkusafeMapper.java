/*
 * Declares the MyBatis mapper calls for safety-stock SKU rows: insert, read, update and delete by
 * id, lookups, counts, state changes and deletes by code through a params map, and a batch insert.
 * The calls that return int report the number of affected rows.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.model.WhStoreSkusafe;

import java.util.List;
import java.util.Map;

/**
 * @Description: 网店服务
 */
public interface WhStoreSkusafeMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(WhStoreSkusafe record);

    int insertSelective(WhStoreSkusafe record);

    /**
     * query and count take the same params map, so the same filters give matching lists and
     * totals.
     */
    List<WhStoreSkusafe> query(Map<String, Object> params);
    /** 
     * @describe 计算
     */
    int count(Map<String, Object> params);

    /** 
     * @describe 更新状态
     */
    int updateStateByCode(Map<String, Object> params);
    
    
    /** 
     * @describe 更新状态
     */
    int updateStateByPrimaryKey(Map<String, Object> params);

    /** 
     * @describe 通过code获得数据
     */
    WhStoreSkusafe getByCode(Map<String, Object> params);

    /** 
     * @describe 删除
     */
    int delByCode(Map<String, Object> params);

    /**
     * Returns void, so a batch insert gives no row count.
     */
    void insertBatch(List<WhStoreSkusafe> list);

    WhStoreSkusafe selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(WhStoreSkusafe record);

    int updateByPrimaryKey(WhStoreSkusafe record);
}
