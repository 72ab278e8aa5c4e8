/*
 * Declares the CRM callback endpoints registered under service id exCrm, each with an @ApiMethod
 * code such as sany.exCrm.orderNotify and a paramStr naming its argument. Every method answers
 * with a result map rather than a typed object.
 */
package com.talvibex.laser.service.ext.bus.app.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.bus.app.domain.crm.OrderAfterSalesNotifyDomain;
import com.talvibex.laser.service.ext.bus.app.domain.crm.OrderNotifyDomain;
import com.talvibex.laser.service.ext.bus.app.domain.crm.SendOrderNotifyDomain;

import java.util.Map;

/**
 * The id exCrm is the service part of each method code, and the codes follow the pattern
 * sany.exCrm.<method>.
 */
@ApiService(id = "exCrm", name = "crm回调", description = "")
public interface ExCrmService{
    @ApiMethod(code = "sany.exCrm.sendOrderNotify", name = "订单发货通知", paramStr = "sendOrderNotifyDomain", description = "订单发货通知")
    public Map<String, Object> sendOrderNotify(SendOrderNotifyDomain sendOrderNotifyDomain);
    @ApiMethod(code = "sany.exCrm.orderAfterSalesNotify", name = "订单售后同步通知", paramStr = "orderAfterSalesNotifyDomain", description = "订单售后同步通知")
    public Map<String, Object> orderAfterSalesNotify(OrderAfterSalesNotifyDomain orderAfterSalesNotifyDomain);
    /**
     * orderNotify, orderNotifyForSany and orderNotifySany take the same callback envelope of
     * method, module, token and params, delivered as a bound object, a raw JSON string or a map.
     */
    @ApiMethod(code = "sany.exCrm.orderNotify", name = "订单回调通知", paramStr = "orderNotifyDomain", description = "订单回调通知")
    public Map<String, Object> orderNotify(OrderNotifyDomain orderNotifyDomain);
    @ApiMethod(code = "sany.exCrm.orderNotifyForSany", name = "订单回调通知", paramStr = "orderNotifyStr", description = "订单回调通知")
    public Map<String, Object> orderNotifyForSany(String orderNotifyStr);
    /**
     * The argument is the decoded request body as a map, which the implementation rebinds to
     * OrderNotifyDomain.
     */
    @ApiMethod(code = "sany.exCrm.orderNotifySany", name = "订单回调通知", paramStr = "resStream", description = "订单回调通知")
    public Map<String, Object> orderNotifySany(Map<String,Object> resStream );

}
