/*
 * Declares the settlement-settings API, registered under the id pteBalanceService. It offers
 * create, batch create, update, state change, lookup, paging and delete operations, addressed
 * either by numeric id or by tenant code plus balance code. Each method's paramStr gives the names
 * of its generic parameters, in order.
 */
package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceDomain;
import com.talvibex.laser.service.paytradeengine.model.PteBalance;

import java.util.List;
import java.util.Map;

@ApiService(id="pteBalanceService", name="结算设置", description="结算设置服务")
public abstract interface PteBalanceService
  extends BaseService
{
  @ApiMethod(code="pte.PteBalance.saveBalance", name="结算设置新增", paramStr="pteBalanceDomain", description="结算设置新增")
  public abstract String saveBalance(PteBalanceDomain paramPteBalanceDomain)
    throws ApiException;
  @ApiMethod(code="pte.PteBalance.saveBalanceBatch", name="结算设置批量新增", paramStr="pteBalanceDomainList", description="结算设置批量新增")
  public abstract String saveBalanceBatch(List<PteBalanceDomain> paramList)
    throws ApiException;
  /**
   * Per paramStr the parameters are, in order, balanceId, dataState, oldDataState and map.
   */
  @ApiMethod(code="pte.PteBalance.updateBalanceState", name="结算设置状态更新ID", paramStr="balanceId,dataState,oldDataState,map", description="结算设置状态更新ID")
  public abstract void updateBalanceState(Integer paramInteger1, Integer paramInteger2, Integer paramInteger3, Map<String, Object> paramMap)
    throws ApiException;
  /**
   * Per paramStr the order is tenantCode, balanceCode, dataState, oldDataState and map, so the
   * tenant code comes before the balance code.
   */
  @ApiMethod(code="pte.PteBalance.updateBalanceStateByCode", name="结算设置状态更新CODE", paramStr="tenantCode,balanceCode,dataState,oldDataState,map", description="结算设置状态更新CODE")
  public abstract void updateBalanceStateByCode(String paramString1, String paramString2, Integer paramInteger1, Integer paramInteger2, Map<String, Object> paramMap)
    throws ApiException;
  @ApiMethod(code="pte.PteBalance.updateBalance", name="结算设置修改", paramStr="pteBalanceDomain", description="结算设置修改")
  public abstract void updateBalance(PteBalanceDomain paramPteBalanceDomain)
    throws ApiException;
  /**
   * Unlike the by-code lookup, it declares no ApiException.
   */
  @ApiMethod(code="pte.PteBalance.getBalance", name="根据ID获取结算设置", paramStr="balanceId", description="根据ID获取结算设置")
  public abstract PteBalance getBalance(Integer paramInteger);
  @ApiMethod(code="pte.PteBalance.deleteBalance", name="根据ID删除结算设置", paramStr="balanceId", description="根据ID删除结算设置")
  public abstract void deleteBalance(Integer paramInteger)
    throws ApiException;
  /**
   * Takes a single map argument and, like getBalance, declares no ApiException.
   */
  @ApiMethod(code="pte.PteBalance.queryBalancePage", name="结算设置分页查询", paramStr="map", description="结算设置分页查询")
  public abstract QueryResult<PteBalance> queryBalancePage(Map<String, Object> paramMap);
  /**
   * Takes tenantCode then balanceCode, per paramStr; deleteBalanceByCode uses the same order.
   */
  @ApiMethod(code="pte.PteBalance.getBalanceByCode", name="根据code获取结算设置", paramStr="tenantCode,balanceCode", description="根据code获取结算设置")
  public abstract PteBalance getBalanceByCode(String paramString1, String paramString2)
    throws ApiException;
  @ApiMethod(code="pte.PteBalance.deleteBalanceByCode", name="根据code删除结算设置", paramStr="tenantCode,balanceCode", description="根据code删除结算设置")
  public abstract void deleteBalanceByCode(String paramString1, String paramString2)
    throws ApiException;
}
