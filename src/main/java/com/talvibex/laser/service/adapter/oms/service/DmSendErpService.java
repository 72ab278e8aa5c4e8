/*
 * Declares the calls that push data to the ERP side: goods, customers, payment and delivery
 * orders, and refund and return-refund bills. Goods and customer calls take a String or user
 * object and declare no ApiException; the order and refund calls take domain objects and may throw
 * it.
 */
package com.talvibex.laser.service.adapter.oms.service;

import com.talvibex.laser.service.adapter.oms.domain.OcContractDomain;
import com.talvibex.laser.service.adapter.oms.domain.OcRefundDomain;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

@ApiService(id = "dmSendErpService", name = "东盟Erp", description = "东盟Erp")
public interface DmSendErpService {
    /**
     * The goods data is a serialized String, paired with the tenant code, in the order paramStr
     * gives.
     */
    @ApiMethod(code = "extlg.dm.saveSendGoods", name = "东盟Erp商品信息", paramStr = "resourceGoods,tenantCode", description = "东盟Erp商品信息")
    public String saveSendGoods(String resourceGoods,String tenantCode);


    @ApiMethod(code = "extlg.dm.contract.sendSavepaymentContract", name = "东盟付款单", paramStr = "ocContractDomain", description = "东盟付款单")
    public String sendSaveContract(OcContractDomain ocContractDomain) throws ApiException;

    @ApiMethod(code = "extlg.dm.contract.sendSaveContract", name = "东盟发货单", paramStr = "ocContractDomain", description = "东盟发货单")
    public String sendSaveDeliverGoodsContract(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * Plain refunds and return-refunds both take an OcRefundDomain and differ only in the code and
     * method they bind to.
     */
    @ApiMethod(code = "extlg.dm.sendrefund.saveSendrefund", name = "东盟退款单", paramStr = "ocRefundDomain", description = "东盟退款单新增")
    public String saveSendrefund(OcRefundDomain ocRefundDomain) throws ApiException;
    /**
     * 东盟退货退款单
     * @param ocRefundDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "extlg.dm.sendrefund.saveSendrefundGoods", name = "东盟退货退款单", paramStr = "ocRefundDomain", description = "东盟退货退款单新增")
    public String saveSendrefundGoods(OcRefundDomain ocRefundDomain) throws ApiException;

    /**
     * Sends a platform user as an ERP customer and returns the result as a String.
     */
    @ApiMethod(code = "extlg.dm.saveCustomer", name = "东盟Erp用户", paramStr = "umUser", description = "东盟Erp用户")
    public String saveCustomer(UmUser umUser);
}
