/*
 * Declares the MyBatis mapper calls for stored SKUs: the usual insert, read, update and delete,
 * plus stock calls. These include a quantity update from a WhStoreSkuNumBean, a stock update from
 * a map, single and batch stock lookups, a summed lookup, a search by supplier, and a search that
 * turns barcodes into numbers.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.domain.WhStoreSkuNumBean;
import com.talvibex.laser.service.warehouse.model.WhStoreSku;

import java.util.List;
import java.util.Map;

/**
 * @Description: 网店服务
 */
public interface WhStoreSkuMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(WhStoreSku record);

    int insertSelective(WhStoreSku record);

    List<WhStoreSku> query(Map<String, Object> params);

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
    WhStoreSku getByCode(Map<String, Object> params);

    /** 
     * @describe 删除
     */
    int delByCode(Map<String, Object> params);

    void insertBatch(List<WhStoreSku> list);

    WhStoreSku selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(WhStoreSku record);

    int updateByPrimaryKey(WhStoreSku record);
    
    /**
     * Takes the same bean type as WhStoreGoodsMapper.updateStoreSkuNum, so a single bean can drive
     * both updates.
     */
    int updateStoreSkuNum(WhStoreSkuNumBean whStoreSkuNum);
    
    int updateSkuStock(Map<String, Object> params);
    
    /**
     * Returns one row; use queryStoreSkuBtchMode to get the rows for many SKUs in one call.
     */
    WhStoreSku queryStoreSkuMode(Map<String, Object> params);
    
    /**
     * Returns a single row as a map from column name to value, with no model object in between.
     */
    Map<String, Object> querySumStoreSkuMode(Map<String, Object> params);
    
    List<WhStoreSku> queryNumBySup(Map<String, Object> params);
    
    /**
     * Returns plain strings, not rows; the list is empty when nothing matches.
     */
    List<String> queryNoByBarcode(Map<String, Object> params);
    //获取商品库存
    List<WhStoreSku> queryStoreSkuBtchMode(Map<String, Object> params);
}
