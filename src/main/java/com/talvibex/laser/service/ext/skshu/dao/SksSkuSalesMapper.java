/*
 * MyBatis mapper for SksSkuSales rows, keyed by an Integer skuSalesId rather than the String id
 * used by the sibling mappers. Filters and state changes reach query, count and the by-code and
 * state methods as Map keys.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.SksSkuSales;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * SksSkuSalesMapper (written from SksSkuSalesServiceImpl: the statements it calls)
 */
public interface SksSkuSalesMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer skuSalesId);

    int insert(SksSkuSales record);

    List<SksSkuSales> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    SksSkuSales getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    /**
     * Returns void, so callers get no count of inserted rows.
     */
    void insertBatch(List<SksSkuSales> list);

    SksSkuSales selectByPrimaryKey(Integer skuSalesId);

    int updateByPrimaryKeySelective(SksSkuSales record);
}
