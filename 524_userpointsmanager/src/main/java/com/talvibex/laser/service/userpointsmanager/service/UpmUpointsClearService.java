/*
 * Declares the remote operations for points records awaiting settlement, each bound by an
 * ApiMethod code under the upm.upointsClear prefix, with a paramStr that lists the Java parameter
 * names in order. Records are created one at a time from a UpmUpointsClearDomain or as a batch
 * list, and are settled from a UpmUpointsClear. Several creation and settlement variants return a
 * List of UpmChannelsend instead of a String. Existing records are addressed either by integer id
 * or by the pair tenantCode and upointsClearCode. Each state update passes both the new dataState
 * and an oldDataState value. A no-argument process loader closes the interface.
 */
package com.talvibex.laser.service.userpointsmanager.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsClearDomain;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsend;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsClear;

import java.util.List;
import java.util.Map;

/**
 * 待结算积分
 *
 */
@ApiService(id = "upmUpointsClearService", name = "待结算积分", description = "待结算积分服务")
public interface UpmUpointsClearService  extends BaseService {

    /**
     * 待结算积分新增
     */
    @ApiMethod(code = "upm.upointsClear.saveUpointsClear", name = "待结算积分新增", paramStr = "upmUpointsClearDomain", description = "待结算积分新增")
    String saveUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException;
    
    /**
     * 待结算积分结算
     */
    @ApiMethod(code = "upm.upointsClear.saveUpointsClearToPoints", name = "待结算积分结算", paramStr = "upmUpointsClear", description = "待结算积分结算")
    String saveUpointsClearToPoints(UpmUpointsClear upmUpointsClear) throws ApiException;
    
    /**
     * 待结算积分结算
     */
    @ApiMethod(code = "upm.upointsClear.saveSendUpointsClearToPoints", name = "待结算积分结算", paramStr = "upmUpointsClear", description = "待结算积分结算")
    List<UpmChannelsend> saveSendUpointsClearToPoints(UpmUpointsClear upmUpointsClear) throws ApiException;
    
    /*
    * 同步待结算积分新增
    */
    @ApiMethod(code = "upm.upointsClear.savesendUpointsClearOne", name = "同步待结算积分新增", paramStr = "upmUpointsClearDomain", description = "异步待结算积分新增")
    List<UpmChannelsend>  savesendUpointsClearOne(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException ;

    /**
     * This has the same parameter type, return type, annotation name and description text as
     * savesendUpointsClearOne, so only its method name and its code string ending in Dis tell the
     * two apart. A caller choosing between them by the annotation's readable name or description
     * cannot distinguish them and must go by the code string. Like the other List-returning
     * variants, it hands back UpmChannelsend entries rather than a single String.
     */
    @ApiMethod(code = "upm.upointsClear.savesendUpointsClearOneDis", name = "同步待结算积分新增", paramStr = "upmUpointsClearDomain", description = "异步待结算积分新增")
    List<UpmChannelsend>  savesendUpointsClearOneDis(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException ;


    /**
     * 同步待结算积分新增多渠道
     */
    @ApiMethod(code = "upm.upointsClear.saveSendUserPointsClearForChannel", name = "同步待结算积分新增多渠道", paramStr = "upmUpointsClearDomain", description = "同步待结算积分新增多渠道")
    List<UpmChannelsend>  saveSendUserPointsClearForChannel(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException ;
    /*
    * 异步待结算积分新增
    */
    @ApiMethod(code = "upm.upointsClear.savesendUpointsClear", name = "异步待结算积分新增", paramStr = "upmUpointsClearDomain", description = "异步待结算积分新增")
    List<UpmChannelsend> savesendUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException ;
    /**
     * 待结算积分批量新增
     */
    @ApiMethod(code = "upm.upointsClear.saveUpointsClearBatch", name = "待结算积分批量新增", paramStr = "upmUpointsClearDomainList", description = "待结算积分批量新增")
    String saveUpointsClearBatch(List<UpmUpointsClearDomain> upmUpointsClearDomainList) throws ApiException;

    /**
     * 待结算积分状态更新ID
     */
    @ApiMethod(code = "upm.upointsClear.updateUpointsClearState", name = "待结算积分状态更新ID", paramStr = "upointsClearId,dataState,oldDataState", description = "待结算积分状态更新ID")
    void updateUpointsClearState(Integer upointsClearId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 待结算积分状态更新CODE
     */
    @ApiMethod(code = "upm.upointsClear.updateUpointsClearStateByCode", name = "待结算积分状态更新CODE", paramStr = "tenantCode,upointsClearCode,dataState,oldDataState", description = "待结算积分状态更新CODE")
    void updateUpointsClearStateByCode(String tenantCode, String upointsClearCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 待结算积分修改
     */
    @ApiMethod(code = "upm.upointsClear.updateUpointsClear", name = "待结算积分修改", paramStr = "upmUpointsClearDomain", description = "待结算积分修改")
    void updateUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException;

    /**
     * 根据ID获取待结算积分
     */
    @ApiMethod(code = "upm.upointsClear.getUpointsClear", name = "根据ID获取待结算积分", paramStr = "upointsClearId", description = "根据ID获取待结算积分")
    UpmUpointsClear getUpointsClear(Integer upointsClearId);

    /**
     * 根据ID删除待结算积分
     */
    @ApiMethod(code = "upm.upointsClear.deleteUpointsClear", name = "根据ID删除待结算积分", paramStr = "upointsClearId", description = "根据ID删除待结算积分")
    void deleteUpointsClear(Integer upointsClearId) throws ApiException;

    /**
     * 待结算积分分页查询
     */
    @ApiMethod(code = "upm.upointsClear.queryUpointsClearPage", name = "待结算积分分页查询", paramStr = "map", description = "待结算积分分页查询")
    QueryResult<UpmUpointsClear> queryUpointsClearPage(Map<String, Object> map);

    /**
     * 根据code获取待结算积分
     */
    @ApiMethod(code = "upm.upointsClear.getUpointsClearByCode", name = "根据code获取待结算积分", paramStr = "tenantCode,upointsClearCode", description = "根据code获取待结算积分")
    UpmUpointsClear getUpointsClearByCode(String tenantCode, String upointsClearCode) throws ApiException;

    /**
     * 根据code删除待结算积分
     */
    @ApiMethod(code = "upm.upointsClear.deleteUpointsClearByCode", name = "根据code删除待结算积分", paramStr = "tenantCode,upointsClearCode", description = "根据code删除待结算积分")
    void deleteUpointsClearByCode(String tenantCode, String upointsClearCode) throws ApiException;

    /**
     * This takes no arguments and returns nothing, so its paramStr and description are both empty
     * strings. Its annotation name marks it as the start of points settlement. Unlike most
     * operations here, it declares no ApiException, so its signature gives callers no checked
     * failure to catch. The same holds for getUpointsClear and queryUpointsClearPage.
     */
    @ApiMethod(code = "upm.upointsClear.loadUpointsClearProcess", name = "积分结算启动", paramStr = "", description = "")
    void loadUpointsClearProcess();
}
