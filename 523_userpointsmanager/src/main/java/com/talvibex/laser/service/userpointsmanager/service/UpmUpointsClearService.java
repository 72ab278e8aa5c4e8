/*
 * Declares the remote API for pending-settlement points records: each method is exposed through
 * @ApiMethod under a dotted code beginning "upm.upointsClear.", and its paramStr lists the
 * argument names in the same order as the parameters. The methods cover single and batch creation
 * from UpmUpointsClearDomain and settling a UpmUpointsClear into points. They also cover state
 * changes that take both the new and the old dataState, field updates, and lookup and deletion
 * either by numeric ID or by tenant code plus record code. The rest are paged queries driven by a
 * parameter map and a parameterless process start. Several save and settle variants return a list
 * of UpmChannelsend instead of a String.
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
 * 待结算积分接口
 *
 */
@ApiService(id = "upmUpointsClearService", name = "待结算积分", description = "待结算积分服务")
public interface UpmUpointsClearService  extends BaseService{

    /**
     * 保存待结算积分信息
     * @param upmUpointsClearDomain
     * @return
     */
    @ApiMethod(code = "upm.upointsClear.saveUpointsClear", name = "待结算积分新增", paramStr = "upmUpointsClearDomain", description = "待结算积分新增")
    public String saveUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException;

    /**
     * 待结算积分结算
     * @param upmUpointsClear
     * @return
     */
    @ApiMethod(code = "upm.upointsClear.saveUpointsClearToPoints", name = "待结算积分结算", paramStr = "upmUpointsClear", description = "待结算积分结算")
    public  String saveUpointsClearToPoints(UpmUpointsClear upmUpointsClear) throws ApiException;

    /**
     * Carries the same display name and description as saveUpointsClearToPoints and takes the same
     * UpmUpointsClear argument, so only the code "upm.upointsClear.saveSendUpointsClearToPoints"
     * and the List<UpmChannelsend> return type tell the two apart when registering or calling
     * them.
     */
    @ApiMethod(code = "upm.upointsClear.saveSendUpointsClearToPoints", name = "待结算积分结算", paramStr = "upmUpointsClear", description = "待结算积分结算")
    public  List<UpmChannelsend> saveSendUpointsClearToPoints(UpmUpointsClear upmUpointsClear) throws ApiException;

    /**
     * Takes the same UpmUpointsClearDomain input as saveUpointsClear but returns a list of
     * UpmChannelsend instead of a String; the two methods that follow share this exact signature
     * and differ only in their API code and labels.
     */
    @ApiMethod(code = "upm.upointsClear.savesendUpointsClearOne", name = "同步待结算积分新增", paramStr = "upmUpointsClearDomain", description = "异步待结算积分新增")
    public List<UpmChannelsend>  savesendUpointsClearOne(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException;

    /**
     * The 多渠道 label marks this as the multi-channel variant; because its signature matches
     * savesendUpointsClearOne, only the method name and the code
     * "upm.upointsClear.saveSendUserPointsClearForChannel" select it.
     */
    @ApiMethod(code = "upm.upointsClear.saveSendUserPointsClearForChannel", name = "同步待结算积分新增多渠道", paramStr = "upmUpointsClearDomain", description = "同步待结算积分新增多渠道")
    public  List<UpmChannelsend> saveSendUserPointsClearForChannel(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException;


    /**
     * Labelled asynchronous (异步) while sharing the signature of the two methods above; like them
     * it declares ApiException and returns the UpmChannelsend list, and its code keeps the
     * lower-case "send" spelling used by savesendUpointsClearOne.
     */
    @ApiMethod(code = "upm.upointsClear.savesendUpointsClear", name = "异步待结算积分新增", paramStr = "upmUpointsClearDomain", description = "异步待结算积分新增")
    public List<UpmChannelsend> savesendUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException;
    /**
     * 批量保存待结算积分信息
     * @param upmUpointsClearDomainList
     * @return
     */
    @ApiMethod(code = "upm.upointsClear.saveUpointsClearBatch", name = "待结算积分批量新增", paramStr = "upmUpointsClearDomainList", description = "待结算积分批量新增")
    public String saveUpointsClearBatch(List<UpmUpointsClearDomain> upmUpointsClearDomainList) throws ApiException;

    /**
     * 更新待结算积分状态
     * @param upointsClearId
     * @param dataState
     * @param oldDataState
     */
     @ApiMethod(code = "upm.upointsClear.updateUpointsClearState", name = "待结算积分状态更新ID", paramStr = "upointsClearId,dataState,oldDataState", description = "待结算积分状态更新ID")
    public void updateUpointsClearState(Integer upointsClearId, Integer dataState, Integer oldDataState) throws ApiException;

     /**
      * 更新待结算积分状态
      * @param tenantCode
      * @param upointsClearCode
      * @param dataState
      * @param oldDataState
      */
     @ApiMethod(code = "upm.upointsClear.updateUpointsClearStateByCode", name = "待结算积分状态更新CODE", paramStr = "tenantCode,upointsClearCode,dataState,oldDataState", description = "待结算积分状态更新CODE")
     public void updateUpointsClearStateByCode(String tenantCode, String upointsClearCode, Integer dataState, Integer oldDataState)throws ApiException;

    /**
     * 更新待结算积分 更新待结算积分明细信息
     * @param upmUpointsClearDomain
     */
     @ApiMethod(code = "upm.upointsClear.updateUpointsClear", name = "待结算积分修改", paramStr = "upmUpointsClearDomain", description = "待结算积分修改")
    public void updateUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException;

    /**
     * 查询待结算积分
     * @param upointsClearId
     * @return
     */
     @ApiMethod(code = "upm.upointsClear.getUpointsClear", name = "根据ID获取待结算积分", paramStr = "upointsClearId", description = "根据ID获取待结算积分")
    public UpmUpointsClear getUpointsClear(Integer upointsClearId);

    /**
     * 删除待结算积分
     * @param upointsClearId
     */
     @ApiMethod(code = "upm.upointsClear.deleteUpointsClear", name = "根据ID删除待结算积分", paramStr = "upointsClearId", description = "根据ID删除待结算积分")
    public void deleteUpointsClear(Integer upointsClearId)throws ApiException;

    /**
     * 查询待结算积分分页查询
     * @param map
     * @return
     */
     @ApiMethod(code = "upm.upointsClear.queryUpointsClearPage", name = "待结算积分分页查询", paramStr = "map", description = "待结算积分分页查询")
    public QueryResult<UpmUpointsClear> queryUpointsClearPage(Map<String, Object> map);

    /**
     * 查询待结算积分
     * @param tenantCode
     * @param upointsClearCode
     * @return
     */
    @ApiMethod(code = "upm.upointsClear.getUpointsClearByCode", name = "根据code获取待结算积分", paramStr = "tenantCode,upointsClearCode", description = "根据code获取待结算积分")
    public UpmUpointsClear getUpointsClearByCode(String tenantCode, String upointsClearCode)throws ApiException;

    /**
     * 删除待结算积分
     * @param tenantCode
     * @param upointsClearCode
     */
    @ApiMethod(code = "upm.upointsClear.deleteUpointsClearByCode", name = "根据code删除待结算积分", paramStr = "tenantCode,upointsClearCode", description = "根据code删除待结算积分")
    public void deleteUpointsClearByCode(String tenantCode, String upointsClearCode)throws ApiException;

    /**
     * The only method here with an empty paramStr and description; it takes no arguments and
     * returns nothing, and unlike most methods in this interface it declares no ApiException, so
     * only unchecked exceptions can leave it.
     */
    @ApiMethod(code = "upm.upointsClear.loadUpointsClearProcess", name = "积分结算启动", paramStr = "", description = "")
    public void loadUpointsClearProcess();
}
