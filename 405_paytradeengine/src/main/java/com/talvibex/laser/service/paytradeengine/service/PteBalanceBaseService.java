/*
 * Declares the settlement-sending service, registered under the id pteBalanceBaseService, whose
 * four methods each push one record and return a String. SendBalanceService calls
 * sendBalanceopToBalanceamt for every queued balance operation.
 */
package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.paytradeengine.domain.OcContractReDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopDomain;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceop;
import com.talvibex.laser.service.paytradeengine.model.ShShsettlList;

@ApiService(id="pteBalanceBaseService", name="数据发送", description="数据发送服务")
public abstract interface PteBalanceBaseService
  extends BaseService
{
  @ApiMethod(code="pte.BalanceBase.sendSaveBalanceop", name="推送结算流水", paramStr="pteBalanceopDomain", description="推送结算流水")
  public abstract String sendSaveBalanceop(PteBalanceopDomain paramPteBalanceopDomain);
  /**
   * Invoked by SendBalanceService.doStart for each balance operation taken from its queue; the
   * returned String is ignored there.
   */
  @ApiMethod(code="pte.BalanceBase.sendBalanceopToBalanceamt", name="推送结算流水汇总", paramStr="PteBalanceop", description="推送结算流水汇总")
  public abstract String sendBalanceopToBalanceamt(PteBalanceop pteBalanceop);
  @ApiMethod(code="pte.BalanceBase.sendShsettlListToBalanceop", name="分销推送结算", paramStr="shShsettlList", description="推送结算流水")
  public abstract String sendShsettlListToBalanceop(ShShsettlList shShsettlList);
  /**
   * Registered under the code pte.BalanceBase.sendOccontract, which differs from the Java method
   * name, and it alone of these methods declares ApiException.
   */
  @ApiMethod(code="pte.BalanceBase.sendOccontract", name="订单推送结算", paramStr="ocContractDomain", description="订单推送结算")
  public abstract String sendSgOccontractPoolSendgoods(OcContractReDomain ocContractDomain) throws ApiException;
}
