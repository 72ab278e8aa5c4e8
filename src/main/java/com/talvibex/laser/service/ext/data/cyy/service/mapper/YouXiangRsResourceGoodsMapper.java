/*
 * Declares one lookup that returns product confirmation rows as YouXiangRsResourceGoodsBo objects,
 * filtered by an untyped parameter map, and inherits BaseSupportDao.
 */
package com.talvibex.laser.service.ext.data.cyy.service.mapper;

import com.talvibex.laser.service.ext.data.bo.YouXiangRsResourceGoodsBo;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface YouXiangRsResourceGoodsMapper extends BaseSupportDao {
    /**
     * @Desc 查询商品确认列表
     */
    List<YouXiangRsResourceGoodsBo> queryProductConfirmation(Map<String, Object> param);
}
