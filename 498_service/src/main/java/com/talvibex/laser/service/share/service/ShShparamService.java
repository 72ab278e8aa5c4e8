/*
 * Declares the remote contract for share-page parameter records. Writes take a ShShparamDomain,
 * and reads return ShShparam models or a QueryResult page of them. A record can be reached in two
 * ways: by its Integer id, or by the pair of tenant code and parameter code. The state-change, get
 * and delete operations each come in both forms. Saves return a String rather than the stored
 * object. State changes take the new dataState, an oldDataState and a free-form map together.
 */
package com.talvibex.laser.service.share.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.domain.ShShparamDomain;
import com.talvibex.laser.service.share.model.ShShparam;

import java.util.List;
import java.util.Map;

/**
 * The id here and the code on each method are string keys carried by the ApiService and ApiMethod
 * annotations. All codes in this interface share the prefix sh.ShShparam. and differ from one
 * another. In every method, paramStr repeats the parameter names comma-separated in declaration
 * order; for example, updateShparamState uses shparamId,dataState,oldDataState,map. Renaming or
 * reordering a parameter therefore breaks that match unless paramStr is edited too. getShparam and
 * queryShparamPage declare no ApiException, while the other methods do.
 */
@ApiService(id="shShparamService",name="分享页面参数",description="分享页面参数服务")
public interface ShShparamService extends BaseService {

    /**
    * 保存分享页面参数信息
    * @param shShparamDomain
    * @return
    */
	@ApiMethod(code="sh.ShShparam.saveShparam",name="分享页面参数新增",paramStr="shShparamDomain",description="分享页面参数新增")
    String saveShparam(ShShparamDomain shShparamDomain) throws ApiException;

    /**
    *
批量保存分享页面参数信息
     * @param shShparamDomainList
    * @return
    */
    @ApiMethod(code = "sh.ShShparam.saveShparamBatch", name = "分享页面参数批量新增", paramStr = "shShparamDomainList", description = "分享页面参数批量新增")
    String saveShparamBatch(List<ShShparamDomain> shShparamDomainList) throws ApiException;
    /**
    * 根据Id更新分享页面参数信息状态
    * @param shparamId
     *@param  dataState
     *@param  oldDataState
     *@param  map
    */
    @ApiMethod(code = "sh.ShShparam.updateShparamState", name = "分享页面参数状态更新ID", paramStr = "shparamId,dataState,oldDataState,map", description = "分享页面参数状态更新ID")
    void updateShparamState(Integer shparamId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    /**
    * 根据Code更新分享页面参数信息状态
    * @param tenantCode
     *@param  shparamCode
     *@param  dataState
     *@param  oldDataState
     *@param  map
    */
    @ApiMethod(code = "sh.ShShparam.updateShparamStateByCode", name = "分享页面参数状态更新CODE", paramStr = "tenantCode,shparamCode,dataState,oldDataState,map", description = "分享页面参数状态更新CODE")
    void updateShparamStateByCode(String tenantCode, String shparamCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
    * 根据Id更新分享页面参数信息
    * @param  shShparamDomain
    */
    @ApiMethod(code = "sh.ShShparam.updateShparam", name = "分享页面参数修改", paramStr = "shShparamDomain", description = "分享页面参数修改")
    void updateShparam(ShShparamDomain shShparamDomain) throws ApiException;

    /**
    * 根据ID获取分享页面参数信息
    * @param shparamId
    */
    @ApiMethod(code = "sh.ShShparam.getShparam", name = "根据ID获取分享页面参数", paramStr = "shparamId", description = "根据ID获取分享页面参数")
    ShShparam getShparam(Integer shparamId);

    /**
    * 根据Id删除分享页面参数
    * @param  shparamId
    */
    @ApiMethod(code = "sh.ShShparam.deleteShparam", name = "根据ID删除分享页面参数", paramStr = "shparamId", description = "根据ID删除分享页面参数")
    void deleteShparam(Integer shparamId) throws ApiException;

    /**
    *
查询分享页面参数分页列表
     * @param map
     * @return
    */
    @ApiMethod(code = "sh.ShShparam.queryShparamPage", name = "分享页面参数分页查询", paramStr = "map", description = "分享页面参数分页查询")
    QueryResult<ShShparam> queryShparamPage(Map<String, Object> map);

    /**
    * 根据Code获取分享页面参数信息
    * @param tenantCode
    *         租户代码
    * @param shparamCode
    */
    @ApiMethod(code = "sh.ShShparam.getShparamByCode", name = "根据code获取分享页面参数", paramStr = "tenantCode,shparamCode", description = "根据code获取分享页面参数")
    ShShparam getShparamByCode(String tenantCode, String shparamCode) throws ApiException;

    /**
    * 根据Code删除分享页面参数
    * @param tenantCode
    *         租户代码
    * @param shparamCode
    */
    @ApiMethod(code = "sh.ShShparam.deleteShparamByCode", name = "根据code删除分享页面参数", paramStr = "tenantCode,shparamCode", description = "根据code删除分享页面参数")
    void deleteShparamByCode(String tenantCode, String shparamCode) throws ApiException;



}
