/*
 * Declares the account-operations contract: asynchronous account opening through outer-ctrl
 * records, posting of clearing orders to inner and outer accounts singly or in batches, callbacks
 * for both flows, process start-up hooks, a balance consistency check, tenant data initialization
 * and a few lookups. Opening goes through saveOpenFaccoun, sendOuterCtrlOpenFaccount and
 * sendOuterCtrlCall, alongside loadOuterCtrlProcess. Posting goes through saveFaccounBalanceOne,
 * sendFaccounBalance, faccounBalance and saveFaccountClearCall, alongside loadProcess. Unlike the
 * outer account service, it extends only BaseService.
 */
package com.talvibex.laser.service.virtualdepositor.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.virtualdepositor.domain.RuestDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountClearDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDoDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInfo;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterCtrlDomain;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountClear;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterCtrl;

import java.util.List;
import java.util.Map;

/**
 * Twelve method codes here begin with vd.faccount. The other two, countFaccountInDt and
 * getUserByMoneyTotal, use vd.faccountOuter., the prefix of the outer account service, so the
 * prefix alone does not tell which interface owns a code.
 */
@ApiService(id = "vdFaccountService", name = "账户对外服务", description = "开户、账务处理")
public interface VdFaccountService extends BaseService{


    /**
     * 异步开户
     * @param vdFaccountOuterCtrlDomain
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccount.saveOpenFaccoun", name = "异步开户", paramStr = "vdFaccountOuterCtrlDomain", description = "")
    public void saveOpenFaccoun(VdFaccountOuterCtrlDomain vdFaccountOuterCtrlDomain) throws ApiException;

    /**
     * 内外户统一处理入口
     * @param vdFaccountDoDomain
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccount.saveFaccounBalanceOne", name = "账务处理", paramStr = "clearOrder", description = "内外户统一处理入口")
    public RuestDomain saveFaccounBalanceOne(VdFaccountDoDomain vdFaccountDoDomain) throws ApiException;

    /**
     * 内外户统一处理入口
     * @param vdFaccountDoDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccount.sendFaccounBalance", name = "账务处理", paramStr = "vdFaccountDoDomainList", description = "内外户统一处理入口")
    public void sendFaccounBalance(List<VdFaccountClearDomain> vdFaccountDoDomainList) throws ApiException;

    /**
     * 检测账户一致性
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccount.checkBalance", name = "检测账户一致性", paramStr = "", description = "检测流水与账户余额")
    public void checkBalance() throws ApiException;


    /**
     * 回调处理
     * @param vdFaccountClear
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccount.saveFaccountClearCall", name = "回调处理", paramStr = "vdFaccountClear", description = "内外户统一处理入口")
    public void saveFaccountClearCall(VdFaccountClear vdFaccountClear) throws ApiException;


    /**
     * 启动进程
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccount.loadProcess", name = "启动进程", paramStr = "", description = "启动进程")
    public void loadProcess() throws ApiException;

    /**
     * 账务处理
     * @param vdFaccountClearDomainList
     */
    @ApiMethod(code = "vd.faccount.faccounBalance", name = "账务处理", paramStr = "vdFaccountClearDomainList", description = "按一套指令合并")
    public void faccounBalance(List<VdFaccountClearDomain> vdFaccountClearDomainList) throws ApiException;


    /**
     * Same arguments and return type as queryOuterFaccount on the outer account service, but
     * exposed under the code vd.faccount.queryOuterFaccount, so each interface has its own code
     * for this lookup. It declares no ApiException.
     */
    @ApiMethod(code="vd.faccount.queryOuterFaccount",name="获取会员账户信息",paramStr="merchantCode,faccountType,tenantCode",description="获取会员账户信息")
    public List<VdFaccountInfo> queryOuterFaccount(String merchantCode, String faccountType, String tenantCode);

    /**
     * 标签 回调启动进程
     */
    @ApiMethod(code = "vd.faccount.loadOuterCtrlProcess", name = "启动进程", paramStr = "", description = "启动进程")
    public void loadOuterCtrlProcess() throws ApiException;
    /**
     * 标签  发送开户
     *
     * @param vdFaccountOuterCtrl
     */
    @ApiMethod(code = "vd.faccount.sendOuterCtrlOpenFaccount", name = "发送开户", paramStr = "vdFaccountOuterCtrl", description = "")
    public void sendOuterCtrlOpenFaccount(VdFaccountOuterCtrl vdFaccountOuterCtrl);
    /**
     *  开户回调
     *
     * @param vdFaccountOuterCtrl
     */
    @ApiMethod(code = "vd.faccount.sendOuterCtrlCall", name = "开户回调", paramStr = "vdFaccountOuterCtrl", description = "")
    public void sendOuterCtrlCall(VdFaccountOuterCtrl vdFaccountOuterCtrl);
    /**
     * 系统数据初始化
     * @param tenantCode
     */
    @ApiMethod(code = "vd.faccount.saveFaccountInit", name = "系统数据初始化", paramStr = "tenantCode", description = "")
    public void saveFaccountInit(String tenantCode);
    /**
     * 流水资金统计
     * @param map
     * @return
     */
    @ApiMethod(code = "vd.faccountOuter.countFaccountInDt",name = "流水资金统计",paramStr = "map",description = "流水资金统计")
    public Map<String,Object> countFaccountInDt(Map<String,Object> map);

    /**
     * Repeats the code vd.faccountOuter.getUserByMoneyTotal and the signature declared on
     * VdFaccountOuterService, so the two declarations must be kept identical when either one
     * changes.
     */
    @ApiMethod(code="vd.faccountOuter.getUserByMoneyTotal",name="获取发货总金额消费金额",paramStr="map",description="获取发货总金额消费金额")
    Map<String, Object> getUserByMoneyTotal(Map<String, Object> map);
}
