package com.talvibex.laser.service.ext.channel.unv.erp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.channel.unv.erp.domian.SgSendgoodsDomain;
import com.talvibex.laser.service.ext.channel.unv.erp.model.ErpDepartInfo;

import java.util.List;
import java.util.Map;

/**
 * Erp订单表
 *
 */
@ApiService(id="erpOrderService",name="erp订单",description="erp订单")
public interface ErpOrderService {

    /**
     * 添加erp子订单
     *
     * @param sgSendgoodsDomain
     * @return
     */
    @ApiMethod(code = "unverp.erpOrder.addErpOrder", name = "子订单新增", paramStr = "sgSendgoodsDomain", description = "新增子订单")
    public String addErpOrder(SgSendgoodsDomain sgSendgoodsDomain);

    /**
     * 子订单取消
     *
     */
    @ApiMethod(code = "unverp.erpOrder.cancelErpOrder", name = "子订单取消", paramStr = "sgSendgoodsDomain", description = "取消子订单")
    public String cancelErpOrder(SgSendgoodsDomain sgSendgoodsDomain);

    /**
     * 获得Erp办事处ID
     *
     */
    @ApiMethod(code = "unverp.erpOrder.getErpDepartList", name = "获得Erp办事处ID", paramStr = "", description = "获得Erp办事处ID")
    public List<ErpDepartInfo> getErpDepartList();

    /**
     * 退货子订单
     *
     */
    @ApiMethod(code = "unverp.erpOrder.returnErpOrder", name = "子订单退货", paramStr = "sgSendgoodsDomain", description = "退货子订单")
    public String returnErpOrder(SgSendgoodsDomain sgSendgoodsDomain);

    /**
     * 合规电子流审批完结后回调
     *
     */
    @ApiMethod(code = "unverp.erpOrder.callBackCompliancePass", name = "合规电子流审批完结后回调", paramStr = "map", description = "合规电子流审批完结后回调")
    public String callBackCompliancePass(Map<String, Object> map);

    /**
     * 通用调用portal配置表
     *
     */
    @ApiMethod(code = "unverp.erpOrder.getUppCollocate", name = "通用调用portal配置表", paramStr = "ucType,ucValue", description = "通用调用portal配置表")
    public String getUppCollocate(String ucType,String ucValue);

    /**
     * 通用获得Erp办事处ID
     *
     */
    @ApiMethod(code = "unverp.erpOrder.getErpDepartID", name = "通用获得Erp办事处ID", paramStr = "salesrepNumber,orgId", description = "通用获得Erp办事处ID")
    public String getErpDepartID(String salesrepNumber,String orgId);

    /**
     * 通用获得Erp产品ID
     *
     */
    @ApiMethod(code = "unverp.erpOrder.getErpInventoryItemId", name = "通用获得Erp产品ID", paramStr = "bom", description = "通用获得Erp产品ID")
    public Integer getErpInventoryItemId(String bom);

    /**
     * 通用获得Erp付款方式ID
     *
     */
    @ApiMethod(code = "unverp.erpOrder.getErpPayMoneyId", name = "通用获得Erp付款方式ID", paramStr = "payString,payPercent,payDays,customerPoNumber", description = "通用获得Erp付款方式ID")
    public Integer getErpPayMoneyId(String payString,String payPercent,String payDays,String customerPoNumber);


}
