/*
 * Declares a goods export read, one map lookup by goods code and member code, a paged log read
 * with a count taking the same arguments, and a log write. Every call after the export takes
 * memberCode.
 */
package com.talvibex.laser.service.da.dao;

import com.talvibex.laser.service.da.domain.ReSourceGoodsDomian;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * The goods export on the goods core's rs_resource_goods/rs_sku, and the goods' operation log.
 */
public interface ReSourceGoodsMapper extends BaseSupportDao {

    List<ReSourceGoodsDomian> exportGoods(Map<String, Object> map);

    Map selThree(@Param("goodsCode") String goodsCode, @Param("memberCode") String memberCode);

    /**
     * Takes the same goodsId, startRow, rows and memberCode as updateLogs, so one argument set
     * serves both the count and the page.
     */
    int updateLogsCount(@Param("goodsId") String goodsId, @Param("startRow") int startRow, @Param("rows") int rows, @Param("memberCode") String memberCode);

    List<Map<String, Object>> updateLogs(@Param("goodsId") String goodsId, @Param("startRow") int startRow, @Param("rows") int rows, @Param("memberCode") String memberCode);

    /**
     * value1 and value2 are typed Object, so a value of any type can be bound. type is a primitive
     * int and can never be null.
     */
    void newupdates(@Param("id") String id, @Param("type") int type, @Param("value1") Object value1, @Param("value2") Object value2,
            @Param("time") String time, @Param("account") String account, @Param("name") String name,
            @Param("goodsId") String goodsId, @Param("memberCode") String memberCode);
}
