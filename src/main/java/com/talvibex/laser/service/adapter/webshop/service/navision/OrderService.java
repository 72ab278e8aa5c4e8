/*
 * Declares the order operations the ESB exposes, each reachable through the code in its ApiMethod
 * annotation. Two send methods take a whole contract and return a String. The accept methods take
 * only a tenant code and return nothing. Two query methods take a parameter map and return a
 * QueryResult of typed rows. Every method declares ApiException, so callers must expect it from
 * any implementation.
 */
package com.talvibex.laser.service.adapter.webshop.service.navision;

import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.adapter.webshop.model.DelayedDiscountRealised;
import com.talvibex.laser.service.adapter.webshop.model.DelayedDiscountRemaining;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

@ApiService(id = "orderService", name = "webshop订单", description = "webshop订单")
public interface OrderService extends BaseService{

    /**
     * paramStr names the parameters the ESB binds, in signature order; here the single name
     * ocContractDomain matches the one argument.
     */
    @ApiMethod(code = "wb.webshop.sendOcContractToNavision", name = "SR审核后订单推送", paramStr = "ocContractDomain", description = "SR审核后订单推送")
    public String sendOcContractToNavision(OcContractDomain ocContractDomain) throws ApiException;

    @ApiMethod(code = "wb.webshop.sendCanncelContractToNavision", name = "订单出库前可取消订单推送", paramStr = "ocContractDomain", description = "订单出库前可取消订单推送")
    public String sendCanncelContractToNavision(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * With only a tenant code in and void out, an implementation of any accept method can report
     * only through side effects or a thrown ApiException.
     */
    @ApiMethod(code = "wb.webshop.acceptContractCanncelNavision", name = "获取CanncelNavisiont同步", paramStr = "tenantCode", description = "获取CanncelNavisiont同步")
    public void acceptContractCanncelNavision(String tenantCode) throws ApiException;

    @ApiMethod(code = "wb.webshop.acceptOutWhNavision", name = "NAV出库状态同步", paramStr = "tenantCode", description = "NAV出库状态同步")
    public void acceptOutWhNavision(String tenantCode) throws ApiException;

    @ApiMethod(code = "wb.webshop.acceptSuccessContractNavision", name = "NAV完成状态同步", paramStr = "tenantCode", description = "财务AR核销完成，更新付款状态")
    public void acceptSuccessContractNavision(String tenantCode) throws ApiException;
    
    @ApiMethod(code = "wb.webshop.acceptInvContractNavision", name = "订单开票地址同步", paramStr = "tenantCode", description = "订单开票地址同步")
    public void acceptInvContractNavision(String tenantCode) throws ApiException;

    @ApiMethod(code = "wb.webshop.acceptGoodsStork", name = "商品库存", paramStr = "tenantCode", description = "商品库存")
    public void acceptGoodsStork(String tenantCode) throws ApiException;

    @ApiMethod(code = "wb.webshop.acceptGoodsPrice", name = "商品价格", paramStr = "tenantCode", description = "商品价格")
    public void acceptGoodsPrice(String tenantCode) throws ApiException;
    
    @ApiMethod(code = "wb.webshop.acceptDelayedDiscountRemaining", name = "获取返利余额", paramStr = "tenantCode", description = "获取返利余额")
    public void acceptDelayedDiscountRemaining(String tenantCode) throws ApiException;
    
    @ApiMethod(code = "wb.webshop.acceptDelayedDiscountRealised", name = "获取使用返利", paramStr = "tenantCode", description = "商品价格")
    public void acceptDelayedDiscountRealised(String tenantCode) throws ApiException;
    
    /**
     * The map passes through as given, so the filter keys it may hold are set by the
     * implementation, not by this signature.
     */
    @ApiMethod(code = "wb.webshop.queryDelayedDiscountRealised", name = "获取使用返利", paramStr = "map", description = "获取使用返利")
    public QueryResult<DelayedDiscountRealised> queryDelayedDiscountRealised(Map<String, Object> map) throws ApiException;
    
    @ApiMethod(code = "wb.webshop.queryDelayedDiscountRemaining", name = "获取返利余额", paramStr = "map", description = "获取返利余额")
    public QueryResult<DelayedDiscountRemaining> queryDelayedDiscountRemaining(Map<String, Object> map) throws ApiException;
}
