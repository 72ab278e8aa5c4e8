/*
 * Declares the account-level contract exposed on the service bus as "vdFaccountService", extending
 * BaseService. Account opening enters through saveOpenFaccoun with a VdFaccountOuterCtrlDomain,
 * while the send and callback calls work on the VdFaccountOuterCtrl model. Balance postings arrive
 * either as a single VdFaccountDoDomain, which yields a RuestDomain, or as lists of
 * VdFaccountClearDomain. The interface also covers callback handling, a balance consistency check,
 * process startup and account queries that mirror VdFaccountOuterService.
 */
package com.talvibex.laser.service.virtualdepositor.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.virtualdepositor.domain.RuestDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountAikang;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountClearDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDoDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInfo;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterCtrlDomain;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountClear;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterCtrl;

import java.util.List;
import java.util.Map;

/**
 * 账户对外服务
 */
@ApiService(id = "vdFaccountService", name = "账户对外服务", description = "开户、账务处理")
public interface VdFaccountService extends BaseService{


    /**
     * 异步开户
     * @param vdFaccountOuterCtrlDomain
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccount.saveOpenFaccoun" , name = "异步开户", paramStr = "vdFaccountOuterCtrlDomain", description = "")
    void saveOpenFaccoun(VdFaccountOuterCtrlDomain vdFaccountOuterCtrlDomain) throws ApiException;

    /**
 * 内外户统一处理入口
 * @param clearOrder
 * @throws ApiException
 */
@ApiMethod(code = "vd.faccount.saveFaccounBalanceOne", name = "账务处理", paramStr = "clearOrder", description = "内外户统一处理入口")
RuestDomain saveFaccounBalanceOne(VdFaccountDoDomain clearOrder) throws ApiException;
    /**
     * 内外户统一处理入口
     * @param vdFaccountDoDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccount.sendFaccounBalance", name = "账务处理", paramStr = "vdFaccountDoDomainList", description = "内外户统一处理入口")
    void sendFaccounBalance(List<VdFaccountClearDomain> vdFaccountDoDomainList) throws ApiException;
    
    
    
    
    
    /**
     * 内外户统一处理入口
     * @param vdFaccountDoDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccount.sendFaccounBalanceOne", name = "账务处理(同步)", paramStr = "vdFaccountDoDomainList", description = "内外户统一处理入口")
    void sendFaccounBalanceOne(List<VdFaccountClearDomain> vdFaccountDoDomainList) throws ApiException;
    /**
     * 检测账户一致性
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccount.checkBalance", name = "检测账户一致性", paramStr = "", description = "检测流水与账户余额")
    void checkBalance() throws ApiException;
    /**
     * 业务接口回调
     * @param vdFaccountClear
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccount.saveFaccountClearCall", name = "回调处理", paramStr = "vdFaccountClear", description = "内外户统一处理入口")
    void saveFaccountClearCall(VdFaccountClear vdFaccountClear) throws ApiException;
    /**
     * Takes no arguments, matching its empty paramStr, and returns nothing. It shares the name
     * attribute "启动进程" with loadOuterCtrlProcess, so only the code separates them.
     */
    @ApiMethod(code = "vd.faccount.loadProcess", name = "启动进程", paramStr = "", description = "启动进程")
    void loadProcess() throws ApiException;

    /**
     * 一套指令合并
     * @param list
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccount.faccounBalance", name = "账务处理", paramStr = "vdFaccountClearDomainList", description = "按一套指令合并")
    void faccounBalance(List<VdFaccountClearDomain> list) throws ApiException;

    /**
     * 获取会员账户信息
     * @param merchantCode
     * @param faccountType
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "vd.faccount.queryOuterFaccount", name = "获取会员账户信息", paramStr = "merchantCode,faccountType,tenantCode", description = "获取会员账户信息")
    List<VdFaccountInfo> queryOuterFaccount(String merchantCode,String faccountType,String tenantCode);

    /**
     * Has the same four-argument signature and paramStr order as
     * VdFaccountOuterService.queryOuterFaccountNew, exposed here under the vd.faccount prefix.
     */
    @ApiMethod(code = "vd.faccount.queryOuterFaccountNew", name = "获取会员账户信息", paramStr = "merchantCode,faccountType,type,tenantCode", description = "获取会员账户信息")
    List<VdFaccountInfo> queryOuterFaccountNew(String merchantCode,String faccountType,String type,String tenantCode);

    /**
     * 外部账户分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "vd.faccount.queryOuterFaccountInfoPage", name = "外部账户分页查询", paramStr = "map", description = "外部账户分页查询")
    public QueryResult<VdFaccountInfo> queryOuterFaccountInfoPage(Map<String, Object> map);



    /**
     * Another argument-free startup call with the same name attribute as loadProcess. It is
     * reached through the distinct code "vd.faccount.loadOuterCtrlProcess".
     */
    @ApiMethod(code = "vd.faccount.loadOuterCtrlProcess", name = "启动进程", paramStr = "", description = "启动进程")
    void loadOuterCtrlProcess() throws ApiException;

    /**
     * Works on the VdFaccountOuterCtrl model rather than the VdFaccountOuterCtrlDomain that
     * saveOpenFaccoun accepts. It declares no ApiException.
     */
    @ApiMethod(code = "vd.faccount.sendOuterCtrlOpenFaccount", name = "发送开户", paramStr = "vdFaccountOuterCtrl", description = "")
    void sendOuterCtrlOpenFaccount(VdFaccountOuterCtrl vdFaccountOuterCtrl);

    /**
     * Takes the same VdFaccountOuterCtrl argument as sendOuterCtrlOpenFaccount. It returns nothing
     * and declares no checked exception.
     */
    @ApiMethod(code = "vd.faccount.sendOuterCtrlCall", name = "开户回调", paramStr = "vdFaccountOuterCtrl", description = "")
    void sendOuterCtrlCall(VdFaccountOuterCtrl vdFaccountOuterCtrl);

    /**
     * The only input is tenantCode, so initialisation is scoped per tenant. The call returns
     * nothing.
     */
    @ApiMethod(code = "vd.faccount.saveFaccountInit", name = "系统数据初始化", paramStr = "tenantCode", description = "")
    void saveFaccountInit(String tenantCode);

    /**
     * Registered under a "vd.faccountOuter." code instead of this interface's "vd.faccount."
     * prefix. It has the same map-in, map-out shape and name attribute as
     * VdFaccountOuterService.countVdFaccountOuterDt.
     */
    @ApiMethod(code = "vd.faccountOuter.countFaccountInDt", name = "流水资金统计", paramStr = "map", description = "流水资金统计")
    Map<String, Object> countFaccountInDt(Map<String, Object> param);



    /**
     * Has the same signature as VdFaccountOuterService.queryAikangFaccountInfoPage, reachable here
     * under the "vd.faccount." code.
     */
    @ApiMethod(code = "vd.faccount.queryAikangFaccountInfoPage", name = "外部账户分页查询(Aikang)", paramStr = "map", description = "外部账户分页查询")
    QueryResult<VdFaccountAikang> queryAikangFaccountInfoPage(Map<String, Object> map);
}
