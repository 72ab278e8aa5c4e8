/*
 * Declares persistence operations for GdRsinfoSkuPrice rows and one read, queryCityList, that
 * returns SkuPriceDomain objects instead of the stored record type.
 */
package com.talvibex.laser.service.gd.dao;

import com.talvibex.laser.service.gd.domain.SkuPriceDomain;
import com.talvibex.laser.service.gd.model.GdRsinfoSkuPrice;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface GdRsinfoSkuPriceMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer rsinfoSkuPriceId);

    int insert(GdRsinfoSkuPrice record);

    int insertSelective(GdRsinfoSkuPrice record);

    List<GdRsinfoSkuPrice> query(Map<String, Object> param);

    /**
     * Unlike query, which yields GdRsinfoSkuPrice records, queryCityList yields SkuPriceDomain
     * objects from the same kind of filter map; it has no matching count method.
     */
    List<SkuPriceDomain> queryCityList(Map<String, Object> param);

    int count(Map<String, Object> param);
   int updateStateByCode(Map<String, Object> paramMap);
   int updateStateByPrimaryKey(Map<String, Object> paramMap);
   GdRsinfoSkuPrice getByCode(Map<String, Object> paramMap);
   int delByCode(Map<String, Object> paramMap);
    void insertBatch( List<GdRsinfoSkuPrice>record);

    GdRsinfoSkuPrice selectByPrimaryKey(Integer rsinfoSkuPriceId);

    int updateByPrimaryKeySelective(GdRsinfoSkuPrice record);

    int updateByPrimaryKey(GdRsinfoSkuPrice record);


}
