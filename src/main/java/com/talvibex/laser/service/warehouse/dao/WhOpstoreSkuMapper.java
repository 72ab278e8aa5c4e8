/*
 * Declares the MyBatis mapper calls for online-store SKU rows, laid out like the goods mapper:
 * insert, read and update by id, lookups, counts, state changes and deletes by a params map, a
 * batch insert, and a delete of all SKUs under one goods code. The calls that return int report
 * the number of affected rows.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.model.WhOpstoreSku;

import java.util.List;
import java.util.Map;

/**
 * @Description: 网店服务的sku更新 
 */
public interface WhOpstoreSkuMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(WhOpstoreSku record);

    int insertSelective(WhOpstoreSku record);

    List<WhOpstoreSku> query(Map<String, Object> params);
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
    WhOpstoreSku getByCode(Map<String, Object> params);

    /** 
     * @describe 删除
     */
    int delByCode(Map<String, Object> params);

    /**
     * Returns void, so a batch insert gives no count back; a failure shows only as an exception.
     */
    void insertBatch(List<WhOpstoreSku> list);

    WhOpstoreSku selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(WhOpstoreSku record);

    int updateByPrimaryKey(WhOpstoreSku record);
    
    /**
     * Removes every SKU row for the goods code passed in the params map, so the result can be any
     * count from 0 upward.
     */
    int delByGoodsCode(Map<String, Object> params);
    
}
