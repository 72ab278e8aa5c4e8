/*
 * Declares the operations published under service id ujiuService, each bound by ApiMethod to a
 * code with the omns.ujiu prefix and a paramStr naming its arguments in declaration order; the
 * code can differ from the method name, as with orgDepartSync and departmentSync. Single-record
 * calls take a contract, department, customer or employee object and return a String, while
 * rechargeOneSync takes its recharge as a String. The receivable queries take a code, and the
 * record query also takes a begin and end date and returns a Map. Bulk synchronizations take a
 * flag or a start and end time plus a tenant code and return nothing. Every method except
 * saveReceivable and accountBalanceDisplay declares ApiException.
 */
package com.talvibex.laser.service.adapter.ujiu.service;

import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeDomain;
import com.talvibex.laser.service.wdp.domain.OcContractDomain;
import com.talvibex.laser.service.customer.model.CtCustrel;
import com.talvibex.laser.service.organize.model.OrgDepart;
import com.talvibex.laser.service.organize.model.OrgEmployee;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.Map;

/**
 * <p>
 * 对接u9service
 * </p>
 *
 */
@ApiService(id = "ujiuService", name = "对接u9", description = "对接u9")
public interface UjiuService {

    /**
     * 功能描述: 订单同步2
     * @Param: [ocContractDomain]
     * @Return: java.lang.String
     */
    @ApiMethod(code = "omns.ujiu.orderSync", name = "订单同步2", paramStr = "ocContractDomain", description = "订单同步2")
    public String orderSync(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 功能描述: 充值回调
     * @Param: [cpRechargeDomainStr]
     * @Return: java.lang.String
     */
    @ApiMethod(code = "omns.ujiu.rechargeOneSync", name = "充值回调", paramStr = "cpRechargeDomainStr", description = "充值回调")
    String rechargeOneSync(String cpRechargeDomainStr) throws ApiException;

    /**
     * 功能描述: 部门同步
     * @Param: [orgDepart]
     * @Return: java.lang.String
     */
    @ApiMethod(code = "omns.ujiu.departmentSync", name = "部门同步", paramStr = "orgDepart", description = "部门同步")
    public String orgDepartSync(OrgDepart orgDepart) throws ApiException;

    /**
     * 功能描述: 客户同步
     * @param: [ctCustrel]
     * @Return: java.lang.String
     */
    @ApiMethod(code = "omns.ujiu.customerSync", name = "客户同步", paramStr = "ctCustrel", description = "客户同步")
    public String customerSync(CtCustrel ctCustrel) throws ApiException;

    /**
     * 功能描述: 职员同步
     * @param: [orgEmployee]
     * @Return: java.lang.String
     */
    @ApiMethod(code = "omns.ujiu.orgEmployeeSync", name = "员工同步", paramStr = "orgEmployee", description = "员工同步")
    public String orgEmployeeSync(OrgEmployee orgEmployee) throws ApiException;

    /**
     * 功能描述: 查询应收单合计接口
     * @param: [code]
     * @Return: java.lang.String
     */
    @ApiMethod(code = "omns.ujiu.queryTotalReceivables", name = "查询应收单合计接口", paramStr = "code", description = "查询应收单合计接口")
    public String queryTotalReceivables(String code) throws ApiException;

    /**
     * 功能描述: 查询应收单记录接口
     * @param: [code, beginDate, endDate]
     * @Return: java.util.Map
     */
    @ApiMethod(code = "omns.ujiu.queryReceivable", name = "查询应收单记录接口", paramStr = "code,beginDate,endDate", description = "查询应收单记录接口")
    public Map<String, Object> queryReceivable(String code,String beginDate, String endDate) throws ApiException;

    /**
     * 功能描述: 料品同步
     * @Param: [flag, tenantCode]
     * @Return: void
     */
    @ApiMethod(code = "omns.ujiu.saveProductSynchronization", name = "料品同步", paramStr = "flag,tenantCode", description = "料品同步")
    public void saveProductSynchronization(String flag,String tenantCode) throws ApiException;

    /**
     * 功能描述: 客户同步
     * @Param: [flag, tenantCode]
     * @Return: void
     */
    @ApiMethod(code = "omns.ujiu.saveCustomerSynchronization", name = "客户同步", paramStr = "flag,tenantCode", description = "客户同步")
    public void saveCustomerSynchronization(String flag,String tenantCode) throws ApiException;

    /**
     * 功能描述: 客户同步按照时间
     * @Param: [startTime, endTime, tenantCode]
     * @Return: void
     */
    @ApiMethod(code = "omns.ujiu.saveCustomerSynchronizationByDate", name = "客户同步", paramStr = "startTime,endTime,tenantCode", description = "客户按时间同步")
    public void saveCustomerSynchronizationByDate(String startTime,String endTime,String tenantCode) throws ApiException;

    /**
     * 功能描述: 应收单同步
     * @Param: [paramStr]
     * @Return: java.lang.String
     */
    @ApiMethod(code = "omns.ujiu.saveReceivable", name = "应收单同步", paramStr = "paramStr", description = "应收单同步")
    public String saveReceivable(String paramStr);

    /**
     * Unlike rechargeOneSync, this takes a CpRechargeDomain object rather than a string and
     * returns void; since it declares no checked exception, any failure can surface only as an
     * unchecked exception.
     */
    @ApiMethod(code = "omns.ujiu.accountBalanceDisplay", name = "隐藏流水", paramStr = "rechargeDomain", description = "隐藏流水")
    public void accountBalanceDisplay(CpRechargeDomain rechargeDomain);
}
