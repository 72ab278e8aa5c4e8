/*
 * Declares store reads: query and count over a map of named parameters, and getByCode returning a
 * single InfShop.
 */
package com.talvibex.laser.service.adapter.fuji.dao;

import com.talvibex.laser.service.adapter.fuji.model.InfShop;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface InfShopMapper extends  BaseSupportDao{
    List<InfShop> query(Map<String,Object> map);
    int count(Map<String,Object> map);

    /**
     * 根据编码查询门店
     * @param map
     * @return
     */
    InfShop getByCode(Map<String, Object> map);
}
