/*
 * Declares the data-access operations for points goods records on top of BaseSupportDao: single
 * and batch insert, read, update or delete by primary key, and map-driven query, count, lookup by
 * code, delete by code and state changes.
 */
package com.talvibex.laser.service.userpointsmanager.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsGoods;

import java.util.List;
import java.util.Map;

public interface UpmUpointsGoodsMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer upointsGoodsId);

    int insert(UpmUpointsGoods record);

    int insertSelective(UpmUpointsGoods record);

    List<UpmUpointsGoods> query(Map<String, Object> map );
    
    int count(Map<String, Object> map );

     int updateStateByCode( Map<String, Object> map );

     int updateStateByPrimaryKey( Map<String, Object> map );

     UpmUpointsGoods getByCode( Map<String, Object> map );

     int delByCode( Map<String, Object> map );

    /**
     * Returns void, so the batch insert gives callers no row count to check.
     */
    void insertBatch(List<UpmUpointsGoods> upmUpointsGoodsList);

    UpmUpointsGoods selectByPrimaryKey(Integer upointsGoodsId);

    int updateByPrimaryKeySelective(UpmUpointsGoods record);

    int updateByPrimaryKeyWithBLOBs(UpmUpointsGoods record);

    int updateByPrimaryKey(UpmUpointsGoods record);
}
