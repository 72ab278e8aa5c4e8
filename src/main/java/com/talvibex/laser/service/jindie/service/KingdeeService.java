package com.talvibex.laser.service.jindie.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.jindie.domain.OcContractDomain;
import com.talvibex.laser.service.jindie.model.OcContractReDomain;
import com.talvibex.laser.service.jindie.model.RsUnitDomain;

import java.util.List;
import java.util.Map;

/**
 * 金蝶接口服务
 */
@ApiService(id="kingdeeService",name="金蝶接口服务",description="金蝶接口服务")
public interface KingdeeService extends BaseService {

    /**
     * 拉取ERP内部供应商信息
     *
     * @param map
     */
    @ApiMethod(code = "jindie.kingdee.getERPSupplier", name = "拉取ERP内部供应商信息", paramStr = "map", description = "拉取ERP内部供应商信息")
    void getERPSupplier(Map<String, Object> map);

    /**
     * 拉取ERP商品信息
     */
    @ApiMethod(code = "jindie.kingdee.queryERPGoods", name = "拉取ERP商品信息", paramStr = "map", description = "拉取ERP商品信息")
    void queryERPGoods(Map<String, Object> map);

    /**
     * 拉取销售订单信息
     */
    @ApiMethod(code = "jindie.kingdee.queryERPSaleOrder", name = "拉取销售订单信息", paramStr = "map", description = "拉取订单信息")
    void queryERPSaleOrder(Map<String, Object> map);


    /**
     * 拉取客户
     */
    @ApiMethod(code = "jindie.kingdee.queryERPCustomer", name = "拉取客户", paramStr = "map", description = "拉取客户")
    void queryERPCustomer(Map<String, Object> map);

    /**
     * 及时库存
     */
    @ApiMethod(code = "jindie.kingdee.queryERPInventory", name = "及时库存", paramStr = "map", description = "及时库存")
    void queryERPInventory(Map<String, Object> map);


    /**
     * 拉取销售退货单信息
     */
    @ApiMethod(code = "jindie.kingdee.queryERPRetunStock", name = "拉取销售退货单信息", paramStr = "map", description = "拉取订单信息")
    void queryERPRetunStock(Map<String, Object> map);

    /**
     * 销售订单推入ERP
     */
    @ApiMethod(code = "jindie.kingdee.sendERPSaleOrder", name = "销售订单推入ERP", paramStr = "ocContractDomain", description = "销售订单推入ERP")
    void sendERPSaleOrder(OcContractDomain ocContractDomain);

    /**
     * 销售订单推入ERP系统
     *
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code = "jindie.kingdee.sendERPSaleOrderToString", name = "销售订单推入ERP系统", paramStr = "ocContractDomain", description = "销售订单推入ERP系统")
    String sendERPSaleOrderToString(OcContractReDomain ocContractDomain);
    /**
     * 金蝶发货
     */
    @ApiMethod(code = "jindie.kingdee.sendDelivergoods", name = "金蝶发货", paramStr = "contractBillcode,packageBillno,expressCode,expressName", description = "金蝶发货")
    String sendDelivergoods(String contractBillcode, String packageBillno, String expressCode, String expressName);

    /**
     * 基础单位
     */
    @ApiMethod(code = "jindie.kingdee.queryERPUnit", name = "基础单位", paramStr = "map", description = "基础单位")
    List<RsUnitDomain> queryERPUnit(Map<String,Object> param);

    /**
     * 金蝶发货
     */
    @ApiMethod(code = "jindie.kingdee.sendDelivergoodsToString", name = "金蝶发货", paramStr = "jsonList", description = "金蝶发货")
    String sendDelivergoodsToString(String jsonList);
    /**
     * 销售订单推入ERP
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code = "jindie.kingdee.sendERPSaleOrderStr", name = "销售订单推入ERP", paramStr = "ocContractDomain", description = "销售订单推入ERP")
    String sendERPSaleOrderStr(OcContractDomain ocContractDomain);
}
