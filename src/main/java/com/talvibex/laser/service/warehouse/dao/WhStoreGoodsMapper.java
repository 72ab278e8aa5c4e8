/*
 * Declares the MyBatis mapper calls for stored goods: the usual insert, read, update and delete by
 * id or code, plus calls that change stock. These include a quantity update driven by a
 * WhStoreSkuNumBean, several quantity updates driven by a params map, a lock by code, and lookups
 * of quantities by supplier. The mapper binds each method by name, so names spelled alike, such as
 * updateStroreGoodsNum and updateStoreGoodNum, are separate statements.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.domain.WhStoreSkuNumBean;
import com.talvibex.laser.service.warehouse.model.WhStoreGoods;

import java.util.List;
import java.util.Map;

/**
 * @Description: 网店服务
 */
public interface WhStoreGoodsMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(WhStoreGoods record);

    int insertSelective(WhStoreGoods record);

    List<WhStoreGoods> query(Map<String, Object> params);
    
    /**
     * querys is a separate statement from query, even though both take the same params map and
     * return a list.
     */
    List<WhStoreGoods> querys(Map<String, Object> params);

    /** 
     * @describe 计算
     */
    int count(Map<String, Object> params);
    
    /** 
     * @describe 计算  ,根据条件去总库存和有效库存
     */
    int countNums(Map<String, Object> params);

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
    WhStoreGoods getByCode(Map<String, Object> params);

    /** 
     * @describe 删除
     */
    int delByCode(Map<String, Object> params);

    void insertBatch(List<WhStoreGoods> list);

    WhStoreGoods selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(WhStoreGoods record);

    int updateByPrimaryKeyWithBLOBs(WhStoreGoods record);

    int updateByPrimaryKey(WhStoreGoods record);
    
    /**
     * Takes a WhStoreSkuNumBean and not a map, so the statement reads its values from the bean's
     * properties.
     */
    int updateStoreSkuNum(WhStoreSkuNumBean whStoreSkuNum);
    
    int updateResourceStock(Map<String, Object> params);
    
    /**
     * The int is the number of rows the lock statement touched; 0 means no row matched the code.
     */
    int lockDataByCode(Map<String, Object> params);

    /**
     * updateStroreGoodsNum, updateStoreGoodNum and deliStoreGoodNum all change quantities through
     * a params map; pick the one whose statement fits the change you need.
     */
    int updateStroreGoodsNum(Map<String, Object> params);
    
    int updateStoreGoodNum(Map<String, Object> params);
    
    /**
     * Returns at most one row; if the statement matches more than one row, MyBatis throws.
     */
    WhStoreGoods queryStoreGoodsModel(Map<String, Object> params);
    
    List<WhStoreGoods> queryNumBySup(Map<String, Object> params);
    
    int deliStoreGoodNum(Map<String, Object> params);
}
