/*
 * Declares store-goods reads: query and count over a parameter map, and getByCode for one
 * InfGoodsshop.
 */
package com.talvibex.laser.service.adapter.fuji.dao;

import com.talvibex.laser.service.adapter.fuji.model.InfGoodsshop;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface InfGoodsshopMapper extends  BaseSupportDao{
    List<InfGoodsshop> query(Map<String,Object> map);
    int count(Map<String,Object> map);

    /**
     * 根据编码查询门店商品
     * @param map
     * @return
     */
    InfGoodsshop getByCode(Map<String, Object> map);

    /**
     * Returns a List rather than one object, so one goods id may match several rows.
     */
    List<InfGoodsshop> selectByPrimaryKey(String goodsid);
}
