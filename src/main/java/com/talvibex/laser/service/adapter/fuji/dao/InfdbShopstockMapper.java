/*
 * Declares store-stock reads: query and count over a parameter map, and getByCode returning one
 * InfdbShopstock.
 */
package com.talvibex.laser.service.adapter.fuji.dao;

import com.talvibex.laser.service.adapter.fuji.model.InfdbShopstock;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface InfdbShopstockMapper extends  BaseSupportDao{
    List<InfdbShopstock> query(Map<String,Object> map);
    int count(Map<String,Object> map);

    /**
     * 根据编码查询门店库存
     * @param map
     * @return
     */
    InfdbShopstock getByCode(Map<String, Object> map);

    /**
     * Takes its key as a map of named values rather than as a single argument.
     */
    InfdbShopstock selectByPrimaryKey(Map<String,Object> map);
}
