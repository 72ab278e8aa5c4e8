/*
 * Declares the remotely callable contract for order summary records, registered under the service
 * id daOrderTotalService on top of BaseService. Each method carries an ApiMethod code of the form
 * da.daordertotal.* and a paramStr naming its parameters in call order. The methods cover saving
 * single records, batches, and records built from contracts, refunds or report parameters; state
 * changes keyed by numeric id or by tenant code plus record code; plain and detail-bearing lookups
 * and paged queries; and map-driven updates and aggregate reads. Every save, update and delete
 * declares ApiException, while getOrderTotal, both paged queries and both map-based aggregate
 * reads do not.
 */
package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaOrderTotalDomain;
import com.talvibex.laser.service.data.domain.DaOrderTotalReDomain;
import com.talvibex.laser.service.data.domain.OcContractDomain;
import com.talvibex.laser.service.data.domain.OcRefundDomain;
import com.talvibex.laser.service.data.model.DaOrderTotal;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Date;
import java.util.List;
import java.util.Map;

@ApiService(id = "daOrderTotalService", name = "订单汇总单", description = "订单汇总单服务")
public interface DaOrderTotalService extends BaseService {

    /**
     * Returns a String rather than the saved record, and the same holds for every save method in
     * this interface.
     */
    @ApiMethod(code = "da.daordertotal.saveOrderTotal", name = "订单汇总单新增", paramStr = "daOrderTotalDomain", description = "订单汇总单新增")
    String saveOrderTotal(DaOrderTotalDomain daOrderTotalDomain) throws ApiException;

    /**
     * The only argument is an untyped map, yet paramStr labels it ocContractDomainList, while the
     * other map-taking methods label theirs map.
     */
    @ApiMethod(code = "da.daordertotal.saveOrderTotalWithReport", name = "报表生成汇总单", paramStr = "ocContractDomainList", description = "报表生成汇总单")
    String saveOrderTotalWithReport(Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "da.daordertotal.saveOrderTotalBatch", name = "订单汇总单批量新增", paramStr = "daOrderTotalDomainList", description = "订单汇总单批量新增")
    String saveOrderTotalBatch(List<DaOrderTotalDomain> daOrderTotalDomainList) throws ApiException;

    /**
     * Takes ready-built DaOrderTotal model objects where saveOrderTotalBatch takes domain objects,
     * and both share the same display name, so only the code and the parameter type tell them
     * apart.
     */
    @ApiMethod(code = "da.daordertotal.saveOrderTotalReBatch", name = "订单汇总单批量新增", paramStr = "daOrderTotalList", description = "订单汇总单批量新增")
    String saveOrderTotalReBatch(List<DaOrderTotal> daOrderTotalList) throws ApiException;
    
    /**
     * The record is chosen by numeric id, with the target dataState and an oldDataState passed
     * side by side and an extra map for further values.
     */
    @ApiMethod(code = "da.daordertotal.updateOrderTotalState", name = "订单汇总单状态更新ID", paramStr = "orderTotalId,dataState,oldDataState,map", description = "订单汇总单状态更新ID")
    void updateOrderTotalState(Integer orderTotalId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Same parameters as the id-based state update, except that the record is picked by tenant
     * code together with order total code.
     */
    @ApiMethod(code = "da.daordertotal.updateOrderTotalStateByCode", name = "订单汇总单状态更新CODE", paramStr = "tenantCode,orderTotalCode,dataState,oldDataState,map", description = "订单汇总单状态更新CODE")
    void updateOrderTotalStateByCode(String tenantCode, String orderTotalCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "da.daordertotal.updateOrderTotal", name = "订单汇总单修改", paramStr = "daOrderTotalDomain", description = "订单汇总单修改")
    void updateOrderTotal(DaOrderTotalDomain daOrderTotalDomain) throws ApiException;

    /**
     * Returns the plain model and, unlike getOrderTotalByCode, declares no ApiException.
     */
    @ApiMethod(code = "da.daordertotal.getOrderTotal", name = "根据ID获取订单汇总单", paramStr = "orderTotalId", description = "根据ID获取订单汇总单")
    DaOrderTotal getOrderTotal(Integer orderTotalId);

    @ApiMethod(code = "da.daordertotal.deleteOrderTotal", name = "根据ID删除订单汇总单", paramStr = "orderTotalId", description = "根据ID删除订单汇总单")
    void deleteOrderTotal(Integer orderTotalId) throws ApiException;

    @ApiMethod(code = "da.daordertotal.queryOrderTotalPage", name = "订单汇总单分页查询", paramStr = "map", description = "订单汇总单分页查询")
    QueryResult<DaOrderTotal> queryOrderTotalPage(Map<String, Object> paramMap);

    @ApiMethod(code = "da.daordertotal.getOrderTotalByCode", name = "根据code获取订单汇总单", paramStr = "tenantCode,orderTotalCode", description = "根据code获取订单汇总单")
    DaOrderTotal getOrderTotalByCode(String tenantCode,String orderTotalCode ) throws ApiException;

    @ApiMethod(code = "da.daordertotal.deleteOrderTotalByCode", name = "根据code删除订单汇总单", paramStr = "tenantCode,orderTotalCode", description = "根据code删除订单汇总单")
    void deleteOrderTotalByCode(String tenantCode,String orderTotalCode) throws ApiException;
    
    /**
     * Pages DaOrderTotalReDomain results, which by their label include detail lines, instead of
     * the plain model returned by queryOrderTotalPage.
     */
    @ApiMethod(code = "da.daordertotal.queryOrderTotalReDomainPage", name = "汇总单分页查询(包含明细)", paramStr = "map", description = "汇总单分页查询(包含明细)")
    QueryResult<DaOrderTotalReDomain> queryOrderTotalReDomainPage(Map<String, Object> paramMap);
    
    @ApiMethod(code = "da.daordertotal.getOrderTotalReDomainByCode", name = "根据code获取订单汇总单(包含明细)", paramStr = "tenantCode,orderTotalCode", description = "根据code获取订单汇总单(包含明细)")
    DaOrderTotalReDomain getOrderTotalReDomainByCode(String tenantCode,String orderTotalCode ) throws ApiException;

    //根据订单生成订单report
    @ApiMethod(code = "da.daordertotal.saveOrderTotalWithContract", name = "根据订单生成订单report", paramStr = "ocContractDomain", description = "根据订单生成订单report")
    String saveOrderTotalWithContract(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * Counterpart of saveOrderTotalWithContract that builds the record from a refund domain object
     * instead of a contract.
     */
    @ApiMethod(code = "da.daordertotal.saveOrderTotalWithRefund", name = "根据退单生成订单report", paramStr = "ocRefundDomain", description = "根据退单生成订单report")
    String saveOrderTotalWithRefund(OcRefundDomain ocRefundDomain) throws ApiException;

    //根据code修改汇总单insuranceOpcode3
    @ApiMethod(code = "da.daordertotal.updateOrderTotalOpCodeByCode", name = "关联汇总单code", paramStr = "tenantCode, orderTotalCode, insuranceOpcode3", description = "关联汇总单code")
    void updateOrderTotalOpCodeByCode(String tenantCode, String orderTotalCode, String insuranceOpcode3) throws ApiException;

	/**
	 * 根据订单号更新report状态
	 */
    @ApiMethod(code = "da.daordertotal.updateCoOcStateByOpCode", name = "根据订单号更新report状态", paramStr = "tenantCode, orderTotalDate1, insuranceOpcode, dataOcstate, oldDataOcstate", description = "根据订单号更新report状态")
    String updateOcStateByOpCode(String tenantCode, Date orderTotalDate1, String insuranceOpcode, Integer dataOcstate, Integer oldDataOcstate) throws ApiException;
    /**
     * Takes the same five parameters as updateOcStateByOpCode, whose published code is
     * updateCoOcStateByOpCode rather than its method name; this one's code matches its method name
     * and, per its trailing comment, it updates refund state.
     */
    @ApiMethod(code = "da.daordertotal.updateReOcStateByOpCode", name = "根据订单号更新退单report状态", paramStr = "tenantCode, orderTotalDate1, insuranceOpcode, dataOcstate, oldDataOcstate", description = "根据订单号更新report状态")
    String updateReOcStateByOpCode(String tenantCode, Date orderTotalDate1, String insuranceOpcode, Integer dataOcstate, Integer oldDataOcstate) throws ApiException;//更新退单状态
    
    /**
     * Both this method and updateOrderTotalCyy share the same display name and take only a map, so
     * callers distinguish them by code.
     */
    @ApiMethod(code = "da.daordertotal.updateOrderTotalDataOcstate", name = "根据订单号更新订单状态", paramStr = "map", description = "根据订单号更新订单状态")
    String updateOrderTotalDataOcstate(Map<String, Object> paramMap) throws ApiException;
    /**
     * Keyed by the map contents, which by the label carry a card or coupon number.
     */
    @ApiMethod(code = "da.daordertotal.updateOrderTotalDataBynbbillcode", name = "根据卡券号更新卡券状态", paramStr = "map", description = "根据卡券号更新卡券状态")
    String updateOrderTotalDataBynbbillcode(Map<String, Object> paramMap) throws ApiException;

    /**
     * 根据code获取商品汇总
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "da.daordertotal.getAmountSum", name = "根据code获取商品汇总", paramStr = "map", description = "根据code获取商品汇总")
    DaOrderTotal getAmountSum(Map<String, Object> paramMap);

    /**
     * Map-only update returning a String; its display name repeats that of
     * updateOrderTotalDataOcstate.
     */
    @ApiMethod(code = "da.daordertotal.updateOrderTotalCyy", name = "根据订单号更新订单状态", paramStr = "map", description = "根据订单号更新订单状态")
    String updateOrderTotalCyy(Map<String, Object> paramMap) throws ApiException;

    /**
     * 统计公司订单数量
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "da.daordertotal.getOrderSum", name = "统计公司订单数量", paramStr = "map", description = "统计公司订单数量")
    DaOrderTotal getDaOrderTotalOrderSum(Map<String, Object> paramMap);

    /**
     * 修改审核状态
     */
    @ApiMethod(code = "da.daordertotal.updateCheckState", name = "修改审核状态", paramStr = "map", description = "修改审核状态")
    String updateCheckState(Map<String, Object> paramMap) throws ApiException;
    
    /**
   	 * 修复人才报表物流数据
   	 */
    @ApiMethod(code = "da.daordertotal.repairOrderTotalData", name = "修复人才报表物流数据", paramStr = "tenantCode,map", description = "修复人才报表物流数据")
    void repairOrderTotalData(String tenantCode, Map<String, Object> reMap) throws ApiException;
   	
}
