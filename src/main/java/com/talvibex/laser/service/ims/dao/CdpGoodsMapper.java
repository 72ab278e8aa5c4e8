/*
 * Declares goods lookups that each take a loose parameter map: a goods list query with a count for
 * the same kind of filters, a category listing, and a pair that reads and stores a goods image
 * string.
 */
package com.talvibex.laser.service.ims.dao;

import com.talvibex.laser.service.ims.model.GoodsCategoryVO;
import com.talvibex.laser.service.ims.model.order.CdpGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CdpGoodsMapper extends BaseSupportDao{
    /**
     * 查询商品信息
     * @param param
     * @return
     */
    List<CdpGoods> query(Map<String, Object> param);

    /**
     * 查询商品数
     * @param param
     * @return
     */
    Long count(Map<String, Object> param);

    /**
     * 查询商品所有类型
     * @param param
     * @return
     */
    List<GoodsCategoryVO> queryGoodCategories(Map param);

    String queryGoodsImage(Map<String, Object> param);

    /**
     * Returns nothing, so a caller cannot learn from this call whether any row was written.
     */
    void saveGoodsImage(Map<String, Object> param);
}
