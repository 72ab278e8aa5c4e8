/*
 * Declares the points-settings contract that an implementing service fulfils, with each annotated
 * method published under an upm.points code whose paramStr lists its arguments in declaration
 * order. Records are addressed either by the Integer pointsId or by the pair of tenantCode and
 * pointsCode, and state updates, reads and deletes each come in both forms. State updates take a
 * new value together with an old one, for example dataState and oldDataState. Reads return the
 * UpmPoints model while writes accept UpmPointsDomain, and queryPointsPage receives its filters
 * and paging inside a loose Map. The last two methods carry no @ApiMethod annotation, so no API
 * code or paramStr is declared for them here.
 */
package com.talvibex.laser.service.userpointsmanager.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.userpointsmanager.domain.UmUserDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UmUserinfoDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmPointsDomain;
import com.talvibex.laser.service.userpointsmanager.model.UpmPoints;

import java.util.List;
import java.util.Map;

/**
 * 积分设置接口
 *
 */
@ApiService(id = "upmPointsService", name = "积分设置", description = "积分设置服务")
public interface UpmPointsService extends BaseService {

    /**
     * 保存积分设置信息
     * @param upmPointsDomain
     * @return
     */
    @ApiMethod(code = "upm.points.savePoints", name = "积分设置新增", paramStr = "upmPointsDomain", description = "积分设置新增")
    public String savePoints(UpmPointsDomain upmPointsDomain) throws ApiException;

    /**
     * 批量保存积分设置信息
     * @param upmPointsDomainList
     * @return
     */
    @ApiMethod(code = "upm.points.savePointsBatch", name = "积分设置批量新增", paramStr = "upmPointsDomainList", description = "积分设置批量新增")
    public String savePointsBatch(List<UpmPointsDomain> upmPointsDomainList) throws ApiException;

    /**
     * 更新积分设置状态
     * @param pointsId
     * @param dataState
     * @param oldDataState
     */
     @ApiMethod(code = "upm.points.updatePointsState", name = "积分设置状态更新ID", paramStr = "pointsId,dataState,oldDataState", description = "积分设置状态更新ID")
    public void updatePointsState(Integer pointsId, Integer dataState, Integer oldDataState) throws ApiException;

     /**
      * 更新积分设置状态
      * @param tenantCode
      * @param pointsCode
      * @param dataState
      * @param oldDataState
      */
     @ApiMethod(code = "upm.points.updatePointsStateByCode", name = "积分设置状态更新CODE", paramStr = "tenantCode,pointsCode,dataState,oldDataState", description = "积分设置状态更新CODE")
     public void updatePointsStateByCode(String tenantCode, String pointsCode, Integer dataState, Integer oldDataState)throws ApiException;

    /**
     * 更新积分设置 更新积分设置明细信息
     * @param upmPointsDomain
     */
     @ApiMethod(code = "upm.points.updatePoints", name = "积分设置修改", paramStr = "upmPointsDomain", description = "积分设置修改")
    public void updatePoints(UpmPointsDomain upmPointsDomain) throws ApiException;

    /**
     * 查询积分设置
     * @param pointsId
     * @return
     */
     @ApiMethod(code = "upm.points.getPoints", name = "根据ID获取积分设置", paramStr = "pointsId", description = "根据ID获取积分设置")
    public UpmPoints getPoints(Integer pointsId);

    /**
     * 删除积分设置
     * @param pointsId
     */
     @ApiMethod(code = "upm.points.deletePoints", name = "根据ID删除积分设置", paramStr = "pointsId", description = "根据ID删除积分设置")
    public void deletePoints(Integer pointsId)throws ApiException;

    /**
     * 查询积分设置分页查询
     * @param map
     * @return
     */
     @ApiMethod(code = "upm.points.queryPointsPage", name = "积分设置分页查询", paramStr = "map", description = "积分设置分页查询")
    public QueryResult<UpmPoints> queryPointsPage(Map<String, Object> map);

    /**
     * 查询积分设置
     * @param tenantCode
     * @param pointsCode
     * @return
     */
    @ApiMethod(code = "upm.points.getPointsByCode", name = "根据code获取积分设置", paramStr = "tenantCode,pointsCode", description = "根据code获取积分设置")
    public UpmPoints getPointsByCode(String tenantCode, String pointsCode)throws ApiException;

    /**
     * 删除积分设置
     * @param tenantCode
     * @param pointsCode
     */
    @ApiMethod(code = "upm.points.deletePointsByCode", name = "根据code删除积分设置", paramStr = "tenantCode,pointsCode", description = "根据code删除积分设置")
    public void deletePointsByCode(String tenantCode, String pointsCode)throws ApiException;

    /**
     * 加载缓存
     */
    @ApiMethod(code = "upm.points.queryPointsCache", name = "加载cache", paramStr = "", description = "")
    public void queryPointsCache();

    /**
     * 积分初始化
     * @param umUserinfo
     * @param umUser
     * @param optype
     */
    @ApiMethod(code = "upm.points.saveInitializationByUser", name = "积分初始化", paramStr = "umUserinfo,umUser,optype", description = "积分初始化")
    public String saveInitializationByUser(UmUserinfoDomain umUserinfo,UmUserDomain umUser,String optype) throws ApiException;
    /**
     * 积分初始化
     * @param pointsMap
     */
    @ApiMethod(code = "upm.points.savePointsInitialization", name = "积分设置初始化", paramStr = "map", description = "积分设置初始化")
    public String savePointsInitialization(Map<String,Object> pointsMap) throws ApiException;

    /**
     * Registered under the API code upm.points.savePointsInit. The paramStr names the single
     * argument tenantCode, so the declared parameter and this string must change together. The
     * empty description leaves the name as the only label this method carries.
     */
    @ApiMethod(code = "upm.points.savePointsInit", name = "积分设置规则初始化", paramStr = "tenantCode", description = "")
    public void savePointsInit(String tenantCode) throws ApiException;;

	void updatePointsUstart(String tenantCode, String pointsCode, Integer pointsUstart, Integer oldPointsUstart) throws ApiException;
	/**
	 * Has the same tenantCode, pointsCode, new value, old value shape as updatePointsUstart, but
	 * it applies to pointsStart instead. Because both methods share one signature pattern, calling
	 * the wrong one of the pair compiles without complaint. As with the line above, this
	 * declaration carries no API code or paramStr.
	 */
	void updatePointsStart(String tenantCode, String pointsCode, Integer pointsStart, Integer oldPointsStart) throws ApiException;
}
