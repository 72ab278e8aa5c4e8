/*
 * Declares goods reads: query and count over a parameter map, getByCode returning one InfGoods
 * from a map, and a lookup by String key.
 */
package com.talvibex.laser.service.adapter.fuji.dao;

import com.talvibex.laser.service.adapter.fuji.model.InfGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface InfGoodsMapper extends BaseSupportDao{
    List<InfGoods> query(Map<String,Object> map);
    int count(Map<String,Object> map);

    /**
     * 根据编码查询商品，返回商品类
     * @param map
     * @return
     */
    InfGoods getByCode(Map<String, Object> map);

    InfGoods selectByPrimaryKey(String goodsid);

}
