/*
 * Declares the MyBatis mapper for shopping goods rows: insert, query and count, plus updates and
 * deletes keyed by id, code, member, SKU, shopping code, ids or package code. Each method is bound
 * by name to a SQL statement, and methods that return an int give the affected row count.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcShoppingGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcShoppingGoodsMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer shoppingGoodsId);

    int insert(OcShoppingGoods record);

    int insertSelective(OcShoppingGoods record);

    List<OcShoppingGoods> query(Map<String,Object> paraMap);

    int count(Map<String,Object> paraMap);

    int updateStateByCode(Map<String,Object> paraMap);

    int updateStateByPrimaryKey(Map<String,Object> paraMap);

    OcShoppingGoods getByCode(Map<String,Object> paraMap);

    int delByCode(Map<String,Object> paraMap);

    /**
     * Deletes by member code rather than by row code; the returned int is the number of rows
     * removed.
     */
    int delByMemberBcode(Map<String,Object> paraMap);

    void insertBatch(List<OcShoppingGoods> list);

    /**
     * Returns null when no row has this id.
     */
    OcShoppingGoods selectByPrimaryKey(Integer shoppingGoodsId);

    int updateByPrimaryKeySelective(OcShoppingGoods record);

    int updateByPrimaryKey(OcShoppingGoods record);

    int updateShoppingGoodsPmInfo(Map<String,Object> paraMap);

    int updateShoppingGoodsCheckState(Map<String,Object> paraMap);

    int updateShoppingGoodsBySkuCode(Map<String,Object> paraMap);

    int deleteByShoppingCode(Map<String,Object> paraMap);

    int updateCamountByPrimaryKey(Map<String,Object> paraMap);

    int updateCamountByCode(Map<String,Object> paraMap);

    int updateSortByPrimaryKey(Map<String,Object> paraMap);

    int delByIds(Map<String,Object> paraMap);

    int delByPackageCode(Map<String,Object> paraMap);
}
