package com.talvibex.laser.service.miniprogramservice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.domain.AiCtemlpDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiCtemlp;

import java.util.List;
import java.util.Map;

/**
 * 模板库服务
 *
 */
@ApiService(id="aiCtemlpService", name="模板库", description="模板库服务")
public interface AiCtemlpService extends BaseService {
	/**
	 * Both arguments are passed through as plain strings, and no value check is declared on
	 * template_id, so its format is left to the implementation. The return value is a String
	 * rather than a typed result, which means callers must parse it themselves. The code
	 * "ai.applet.deletetemplate" and the paramStr names are the public contract: renaming either
	 * breaks existing callers.
	 */
	@ApiMethod(code = "ai.applet.deletetemplate", name = "删除指定代码模版", paramStr = "token,template_id", description = "删除指定代码模版")
	String deletetemplate(String token, String template_id) throws Exception;

	/**
	 * Only the token is accepted here, so there is no paging or filtering at this layer. Any limit
	 * on the size of the list is decided by the implementation, not by this interface.
	 */
	@ApiMethod(code = "ai.applet.gettemplatelist", name = "获取代码模板列表", paramStr = "token", description = "获取代码模板列表")
	String gettemplatelist(String token) throws Exception;

	/**
	 * The draft_id must name an existing draft; the drafts come from gettemplatedraftlist. The
	 * order of paramStr must match the order of the method parameters, so keep "token,draft_id" in
	 * step if the signature ever changes.
	 */
	@ApiMethod(code = "ai.applet.addtotemplate", name = "将草稿添加到代码模板库", paramStr = "token,draft_id", description = "将草稿添加到代码模板库")
	String addtotemplate(String token, String draft_id) throws Exception;

	/**
	 * Like gettemplatelist, this call takes the token as its only input. Because its result is a
	 * plain String, the caller must read the draft ids out of it before passing one to
	 * addtotemplate.
	 */
	@ApiMethod(code = "ai.applet.gettemplatedraftlist", name = "获取代码草稿列表", paramStr = "token", description = "获取代码草稿列表")
	String gettemplatedraftlist(String token) throws Exception;

    /**保存 新增模板库
     * @param aiCtemlpDomain 输入参数
     * @return String 返回相应的字符串
     * @exception @throws ApiException
     */
    @ApiMethod(code = "ai.applet.saveAiCtemlp", name = "模板库新增", paramStr = "aiCtemlpDomain", description = "模板库新增")
    public String saveAiCtemlp(AiCtemlpDomain  aiCtemlpDomain) throws ApiException;
    /**
     * 
     *保存 模板库新增（批量）
     *
     * @param aiCtemlpDomainList
     * @return
     * @throws ApiException String
     */
    @ApiMethod(code = "ai.applet.saveAiCtemlpBatch", name = "模板库批量新增", paramStr = "aiCtemlpDomainList", description = "模板库批量新增")
    public String saveAiCtemlpBatch(List<AiCtemlpDomain> aiCtemlpDomainList) throws ApiException;

    /**更新状态  模板库更新状态
     * @param ctemlpId 输入参数
     * @param dataState 输入参数
     * @param oldDataState 输入参数
     * @param map 输入参数
     * @exception @throws ApiException
     */
    @ApiMethod(code = "ai.applet.updateAiCtemlpState", name = "模板库状态更新ID", paramStr = "ctemlpId,dataState,oldDataState,map", description = "模板库状态更新ID")
    public void updateAiCtemlpState(Integer ctemlpId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
   /**根据 租户代码，code更新状态
     * @param tenantCode
     * @param ctemlpCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.updateAiCtemlpStateByCode", name = "模板库状态更新CODE", paramStr = "tenantCode,ctemlpCode,dataState,oldDataState,map", description = "模板库状态更新CODE")
    void updateAiCtemlpStateByCode(String tenantCode, String ctemlpCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**保存 模板库修改
     * @param aiCtemlpDomain 输入参数
     * @exception @throws ApiException
     */
    @ApiMethod(code = "ai.applet.updateAiCtemlp", name = "模板库修改", paramStr = "aiCtemlpDomain", description = "模板库修改")
    public void updateAiCtemlp(AiCtemlpDomain  aiCtemlpDomain) throws ApiException;

    /**获取模板库  according to  id模板库
     * @param ctemlpId 输入参数
     * @return
     */
    @ApiMethod(code = "ai.applet.getAiCtemlp", name = "根据ID获取模板库", paramStr = "ctemlpId", description = "根据ID获取模板库")
    public AiCtemlp getAiCtemlp(Integer ctemlpId);

    /**删除 模板库 by id
     * @param ctemlpId 输入参数
     * @exception @throws ApiException
     */
    @ApiMethod(code = "ai.applet.deleteAiCtemlp", name = "根据ID删除模板库", paramStr = "ctemlpId", description = "根据ID删除模板库")
    public void deleteAiCtemlp(Integer ctemlpId) throws ApiException;
    
    /**查询分页  模板库分页查询
     * @param map 输入参数
     * @return
     */
    @ApiMethod(code = "ai.applet.queryAiCtemlpPage", name = "模板库分页查询", paramStr = "map", description = "模板库分页查询")
    public QueryResult<AiCtemlp> queryAiCtemlpPage(Map<String, Object> map);
    
    /**根据 租户代码，code获取实体
     * @param tenantCode
     * @param ctemlpCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.getAiCtemlpByCode", name = "根据code获取模板库", paramStr = "tenantCode,ctemlpCode", description = "根据code获取模板库")
    AiCtemlp getAiCtemlpByCode(String tenantCode, String ctemlpCode) throws ApiException;
    
    /**根据 租户代码，code删除实体
     * @param tenantCode
     * @param ctemlpCode
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.deleteAiCtemlpByCode", name = "根据code删除模板库", paramStr = "tenantCode,ctemlpCode", description = "根据code删除模板库")
    void deleteAiCtemlpByCode(String tenantCode, String ctemlpCode) throws ApiException;
    
}
