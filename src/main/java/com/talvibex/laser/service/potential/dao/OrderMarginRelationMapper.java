/*
 * Declares MyBatis operations for relations between orders and margins: insert, id lookup,
 * selective update, and a paged query with its count over one parameter map. It also looks
 * relations up by policy setting and borrow date range, or by customer within a quarter.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.potential.domain.margin.OrderMarginRelation;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface OrderMarginRelationMapper {

    int insert(OrderMarginRelation relation);

    OrderMarginRelation selectById(@Param("id") Long id);

    /**
     * 分页查询订单关联记录
     *
     * @param params 查询参数 Map（包含分页偏移量和每页条数）
     * @return 订单关联记录列表
     */
    List<OrderMarginRelation> selectByPage(Map<String, Object> params);

    /**
     * 统计select By Page 记录数
     *
     * @param params 查询参数 Map
     * @return 总记录数
     */
    long countByParams(Map<String, Object> params);

    int updateSelective(OrderMarginRelation relation);

    List<OrderMarginRelation> selectBySettingAndDateRange(
            Long marginPolicySettingId,
            String borrowFormDate,
            String borrowEnd);

    /**
     * The quarter bounds are passed as strings, not as date types.
     */
    List<OrderMarginRelation> selectByCustomerCode(
            @Param("customerCode") String customerCode,
            @Param("quarterStart") String quarterStart,
            @Param("quarterEnd") String quarterEnd);
}
