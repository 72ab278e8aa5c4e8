package com.talvibex.laser.service.ext.channel.dms.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.dms.domain.CpWithdrawReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.ext.channel.dms.domain.SgSendgoodsReDomain;

import java.util.List;

/**
 * 订单相关
 *
 */
@ApiService(id = "orderService", name = "订单相关", description = "订单相关")
public interface OrderService {
    /**
     * 发送单新增
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsOrder.saveSgSendgoods", name = "发送单新增", paramStr = "sgSendgoodsDomain", description = "")
    String saveSgSendgoods(SgSendgoodsReDomain sgSendgoodsDomain)throws ApiException;

    /**
     * 销售退货单导入
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsOrder.sosaleReturnBillImport", name = "销售退货单导入", paramStr = "ocRefundDomain", description = "")
    String sosaleReturnBillImport(OcRefundReDomain ocRefundDomain)throws ApiException;


    /**
     * 发货单取消
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsOrder.updateSgSendgoodsStatus", name = "发货单取消", paramStr = "sgSendgoodsReDomain", description = "")
    String updateSgSendgoodsStatus(List<SgSendgoodsReDomain> sgSendgoodsReDomain)throws ApiException;


    /**
     * 发货单退换货
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsOrder.updateSgSendgoods", name = "发货单退换货", paramStr = "sgSendgoodsReDomain", description = "")
    String updateSgSendgoods(SgSendgoodsReDomain sgSendgoodsReDomain)throws ApiException;

    /**
     * 分佣提现
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsOrder.updateCpWithdraw", name = "分佣提现", paramStr = "cpWithdrawReDomain", description = "")
    String updateCpWithdraw(CpWithdrawReDomain cpWithdrawReDomain)throws ApiException;

    /**
     * 发货状态获取
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsOrder.getSgSendgoodsStatus", name = "发货状态获取", paramStr = "tenantCode,userinfoCode", description = "")
    String getSgSendgoodsStatus(String tenantCode,String userinfoCode)throws ApiException;


    /**
     * 销售退货单
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsOrder.updateSalesSlip", name = "销售退货单", paramStr = "tenantCode,userinfoCode", description = "")
    String updateSalesSlip(String tenantCode,String userinfoCode)throws ApiException;

}
