/*
 * MyBatis mapper for ErpOrderGoods rows; unlike the other ERP mappers, its primary-key methods
 * take both an Integer id and a String code.
 */
package com.talvibex.laser.service.yankon.erp.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.yankon.erp.model.ErpOrderGoods;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface ErpOrderGoodsMapper  extends BaseSupportDao{
    int deleteByPrimaryKey(@Param("orderGoodsId") Integer orderGoodsId,@Param("orderGoodsCode") String orderGoodsCode);

    int insert(ErpOrderGoods record);

    int insertSelective(ErpOrderGoods record);

    List<ErpOrderGoods> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    ErpOrderGoods getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<ErpOrderGoods> record);

    /**
     * Uses the same two-part key as deleteByPrimaryKey; MyBatis returns null when no row matches.
     */
    ErpOrderGoods selectByPrimaryKey(@Param("orderGoodsId") Integer orderGoodsId,@Param("orderGoodsCode") String orderGoodsCode);

    int updateByPrimaryKeySelective(ErpOrderGoods record);

    int updateByPrimaryKey(ErpOrderGoods record);
}
