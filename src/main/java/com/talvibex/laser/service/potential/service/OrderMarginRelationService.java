/*
 * Declares remote operations on order-to-margin records: paged query, lookup, creation, batch
 * update, computing an order's margin amount, and checking whether an order must pay a deposit.
 * calculateOrderMargin takes an OrderMarginRelationRequest and answers with an
 * OrderMarginRelationResponse, which carries only the amount.
 */
package com.talvibex.laser.service.potential.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.potential.domain.margin.OrderMarginRelation;
import com.talvibex.laser.service.potential.request.margin.OrderMarginRelationRequest;
import com.talvibex.laser.service.potential.result.margin.OrderMarginRelationResponse;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id = "orderMarginRelationService", name = "订单--保证金记录", description = "订单--保证金记录")
public interface OrderMarginRelationService {

    @ApiMethod(code = "pt.order.margin.pageQuery", name = "分页查询", paramStr = "map", description = "分页查询")
    SupQueryResult<OrderMarginRelation> pageQuery(Map<String, Object> params);

    @ApiMethod(code = "pt.order.margin.getById", name = "根据ID查询详情", paramStr = "id", description = "根据ID查询详情")
    OrderMarginRelation getById(Long id);

    @ApiMethod(code = "pt.order.margin.create", name = "创建单据", paramStr = "orderMarginRelation", description = "创建单据")
    OrderMarginRelation create(OrderMarginRelation orderMarginRelation);

    /**
     * Updates a list of records in one call and returns nothing, so callers get no result for each
     * record.
     */
    @ApiMethod(code = "pt.order.margin.updateByList", name = "批量更新", paramStr = "records", description = "批量更新")
    void updateByList(List<OrderMarginRelation> records);

    @ApiMethod(code = "pt.order.margin.calculateOrderMargin", name = "计算订单保证金金额", paramStr = "request", description = "计算订单保证金金额")
    OrderMarginRelationResponse calculateOrderMargin(OrderMarginRelationRequest request);

    /**
     * Takes a full OrderMarginRelation and answers with a String rather than a boolean, so callers
     * must compare the answer against the values the implementation returns.
     */
    @ApiMethod(code = "pt.order.margin.orderRequireDeposit", name = "检验订单是否需要交保证金", paramStr = "orderMarginRelation", description = "检验订单是否需要交保证金")
    String orderRequireDeposit(OrderMarginRelation orderMarginRelation);

}
