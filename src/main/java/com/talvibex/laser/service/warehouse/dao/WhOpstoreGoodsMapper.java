/*
 * Declares the MyBatis mapper calls for online-store goods rows: single-row insert, read, update
 * and delete by id, reads and counts by a params map, state changes and deletes by code, a batch
 * insert, and a delete of every row under one online store. The calls that return int report the
 * number of affected rows.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.model.WhOpstoreGoods;

import java.util.List;
import java.util.Map;

/**
 * @Description: 网店服务的sku更新 
 */
public interface WhOpstoreGoodsMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    /**
     * insertSelective, unlike insert, is the variant that writes only the fields that are set.
     */
    int insert(WhOpstoreGoods record);

    int insertSelective(WhOpstoreGoods record);

    List<WhOpstoreGoods> query(Map<String, Object> params);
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
    WhOpstoreGoods getByCode(Map<String, Object> params);

    /** 
     * @describe 删除
     */
    int delByCode(Map<String, Object> params);

    /**
     * Returns void, so callers get no row count back from a batch insert.
     */
    void insertBatch(List<WhOpstoreGoods> list);

    WhOpstoreGoods selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(WhOpstoreGoods record);

    int updateByPrimaryKeyWithBLOBs(WhOpstoreGoods record);

    int updateByPrimaryKey(WhOpstoreGoods record);
    
    /**
     * Removes the rows for a whole online store in one call, so a result above 1 is normal.
     */
    int delByOpstoreCode(Map<String, Object> params);
}
