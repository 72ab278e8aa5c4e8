/*
 * Declares SKU data access as a MyBatis mapper: inserts, key- and code-based lookups, updates and
 * deletes, list queries each paired with a count query, stock and status updates, and a batch
 * insert. Most operations take a string-keyed map, so the keys a caller puts in must match those
 * the mapped statements read; nothing here checks them.
 */
package com.talvibex.laser.service.userrights.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.userrights.model.EsSku;
import com.talvibex.laser.service.userrights.model.RsSku;

import java.util.List;
import java.util.Map;

public interface RsSkuMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer skuId);

    int insert(RsSku record);

    int insertSelective(RsSku record);

    List<RsSku> query(Map<String, Object> param);
    
    int count(Map<String, Object> param);

    /**
     * 修改状态
     */
	int updateStateByPrimaryKey(Map<String, Object> map);
    
    /**
     * code查询sku 
     */
    RsSku getByCode(Map<String, Object> param);
    
    int delByCode(Map<String, Object> param);  
    
    void insertBatch(List<RsSku> param);

    RsSku selectByPrimaryKey(Integer skuId);

    int updateByPrimaryKeySelective(RsSku record);

    int updateByPrimaryKey(RsSku record);
    
    int updateSkuStock(Map<String, Object> param);
    
    /**
     * Returns EsSku rather than RsSku, so its result rows are mapped onto a separate model from
     * every other query here.
     */
    List<EsSku> queryForEs(Map<String, Object> param);
    
    void updateByGoods(Map<String, Object> param);
    
    int updateSkuGoodsNumByGoodsCode(Map<String, Object> param);
    
    /**
     * 查分销专区sku信息
     */
    List<RsSku> queryDisSku(Map<String, Object> param);
    
    /**
     * 查分销专区sku总数
     */
    int countDisSku(Map<String, Object> param);
    
    /**
     * 查分销专区sku信息
     */
    List<RsSku> queryDisAndSku(Map<String, Object> param);
    
    /**
     * 查分销专区sku总数
     */
    int queryDisAndSkuCount(Map<String, Object> param);
    
    /**
     * 商品分类树查询商品SKU
     */
    List<RsSku> querySkuByPntree(Map<String, Object> param);  
    
    /**
     * 更新系统推荐排序
     */
    int updateSortNoSku(Map<String, Object> param);  
    
    
    
}
