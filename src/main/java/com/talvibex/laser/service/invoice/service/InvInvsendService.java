package com.talvibex.laser.service.invoice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.invoice.domain.InvInvsendBakDomain;
import com.talvibex.laser.service.invoice.domain.InvInvsendDomain;
import com.talvibex.laser.service.invoice.domain.InvInvsendListDomain;
import com.talvibex.laser.service.invoice.domain.InvInvsendlistbakDomain;
import com.talvibex.laser.service.invoice.model.InvInvsend;
import com.talvibex.laser.service.invoice.model.InvInvsendBak;
import com.talvibex.laser.service.invoice.model.InvInvsendList;
import com.talvibex.laser.service.invoice.model.InvInvsendlistbak;

import java.util.List;
import java.util.Map;

/**
 * 信息推送流水服务接口
 * 
 */
@ApiService(id="invInvsendService",name="信息推送流水",description="信息推送流水服务")
public interface InvInvsendService extends BaseService {

	/**
	 * 信息推送流水新增
	 * 
	 * @param invInvsendDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.invsend.saveInvsend", name = "信息推送流水新增", paramStr = "invInvsendDomain", description = "信息推送流水新增")
	public String saveInvsend(InvInvsendDomain invInvsendDomain) throws ApiException;
				
	/**
	 * 信息推送流水批量新增
	 * 
	 * @param invInvsendDomainList
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.invsend.saveInvsendBatch", name = "信息推送流水批量新增", paramStr = "invInvsendDomainList", description = "信息推送流水批量新增")
	public String saveInvsendBatch(List<InvInvsendDomain> invInvsendDomainList) throws ApiException;

	/**
	 * 信息推送流水状态更新ID
	 * 
	 * @param invsendId 
	 * @param dataState 
	 * @param oldDataState 
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.invsend.updateInvsendState", name = "信息推送流水状态更新ID", paramStr = "invsendId,dataState,oldDataState,map", description = "信息推送流水状态更新ID")
	public void updateInvsendState(Integer invsendId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException;

	/**
	 * 信息推送流水状态更新CODE
	 * 
	 * @param tenantCode 
	 * @param invsendCode 
	 * @param dataState 
	 * @param oldDataState 
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.invsend.updateInvsendStateByCode", name = "信息推送流水状态更新CODE", paramStr = "tenantCode,invsendCode,dataState,oldDataState,map", description = "信息推送流水状态更新CODE")
	public void updateInvsendStateByCode(String tenantCode, String invsendCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 信息推送流水修改
	 * 
	 * @param invInvsendDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.invsend.updateInvsend", name = "信息推送流水修改", paramStr = "invInvsendDomain", description = "信息推送流水修改")
	public void updateInvsend(InvInvsendDomain invInvsendDomain) throws ApiException;

	/**
	 * 根据ID获取信息推送流水
	 * 
	 * @param invsendId
	 */
	@ApiMethod(code = "inv.invsend.getInvsend", name = "根据ID获取信息推送流水", paramStr = "invsendId", description = "根据ID获取信息推送流水")
	public InvInvsend getInvsend(Integer invsendId);

    /**
     * 根据ID删除 信息推送流水
     *
     * @param invsendId
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invsend.deleteInvsend", name = "根据ID删除信息推送流水", paramStr = "invsendId", description = "根据ID删除信息推送流水")
    public void deleteInvsend(Integer invsendId) throws ApiException;

    /**
     * 信息推送流水分页查询
     *
     * @param paramMap
     */
    @ApiMethod(code = "inv.invsend.queryInvsendPage", name = "信息推送流水分页查询", paramStr = "map", description = "信息推送流水分页查询")
    public QueryResult<InvInvsend> queryInvsendPage(Map<String, Object> paramMap);


	/**
	 * 根据code获取信息推送流水
	 * 
	 * @param tenantCode 
	 * @param invsendCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.invsend.getInvsendByCode", name = "根据code获取信息推送流水", paramStr = "tenantCode,invsendCode", description = "根据code获取信息推送流水")
	public InvInvsend getInvsendByCode(String tenantCode, String invsendCode) throws ApiException;

    /**
     * 根据code删除 信息推送流水
     *
     * @param tenantCode
     * @param invsendCode
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invsend.deleteInvsendByCode", name = "根据code删除信息推送流水", paramStr = "tenantCode,invsendCode", description = "根据code删除信息推送流水")
    public void deleteInvsendByCode(String tenantCode, String invsendCode) throws ApiException;
    
    
    /**
     * 
     * bak信息推送流水新增
     * 
     * @param invInvsendBakDomain
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invsend.saveInvsendBak", name = "信息推送流水新增", paramStr = "invInvsendBakDomain", description = "信息推送流水新增")
    public String saveInvsendBak(InvInvsendBakDomain invInvsendBakDomain) throws ApiException;
                    
    /**
     * bak信息推送流水批量新增
     * 
     * @param invInvsendBakDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invsend.saveInvsendBakBatch", name = "信息推送流水批量新增", paramStr = "invInvsendBakDomainList", description = "信息推送流水批量新增")
    public String saveInvsendBakBatch(List<InvInvsendBakDomain> invInvsendBakDomainList) throws ApiException;

    /**
     * bak信息推送流水状态更新ID
     * 
     * @param invsendBakId 
     * @param dataState 
     * @param oldDataState 
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invsend.updateInvsendBakState", name = "信息推送流水状态更新ID", paramStr = "invsendBakId,dataState,oldDataState,map", description = "信息推送流水状态更新ID")
    public void updateInvsendBakState(Integer invsendBakId, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException;

    /**
     * bak信息推送流水状态更新CODE
     * 
     * @param tenantCode 
     * @param invsendBakCode 
     * @param dataState 
     * @param oldDataState 
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invsend.updateInvsendBakStateByCode", name = "信息推送流水状态更新CODE", paramStr = "tenantCode,invsendBakCode,dataState,oldDataState,map", description = "信息推送流水状态更新CODE")
    public void updateInvsendBakStateByCode(String tenantCode, String invsendBakCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * bak信息推送流水修改
     * 
     * @param invInvsendBakDomain
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invsend.updateInvsendBak", name = "信息推送流水修改", paramStr = "invInvsendBakDomain", description = "信息推送流水修改")
    public void updateInvsendBak(InvInvsendBakDomain invInvsendBakDomain) throws ApiException;

    /**
     * 根据ID获取bak信息推送流水
     * 
     * @param invsendBakId
     */
    @ApiMethod(code = "inv.invsend.getInvsendBak", name = "根据ID获取信息推送流水", paramStr = "invsendBakId", description = "根据ID获取信息推送流水")
    public InvInvsendBak getInvsendBak(Integer invsendBakId);

    /**
     * 根据ID删除 bak信息推送流水
     *
     * @param invsendBakId
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invsend.deleteInvsendBak", name = "根据ID删除信息推送流水", paramStr = "invsendBakId", description = "根据ID删除信息推送流水")
    public void deleteInvsendBak(Integer invsendBakId) throws ApiException;

    /**
     * bak信息推送流水分页查询
     *
     * @param paramMap
     */
    @ApiMethod(code = "inv.invsend.queryInvsendBakPage", name = "信息推送流水分页查询", paramStr = "map", description = "信息推送流水分页查询")
    public QueryResult<InvInvsendBak> queryInvsendBakPage(Map<String, Object> paramMap);


    /**
     * 根据code获取bak信息推送流水
     * 
     * @param tenantCode 
     * @param invsendBakCode
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invsend.getInvsendBakByCode", name = "根据code获取信息推送流水", paramStr = "tenantCode,invsendBakCode", description = "根据code获取信息推送流水")
    public InvInvsendBak getInvsendBakByCode(String tenantCode, String invsendBakCode) throws ApiException;

    /**
     * 根据code删除 bak信息推送流水
     *
     * @param tenantCode
     * @param invsendBakCode
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invsend.deleteInvsendBakByCode", name = "根据code删除信息推送流水", paramStr = "tenantCode,invsendBakCode", description = "根据code删除信息推送流水")
    public void deleteInvsendBakByCode(String tenantCode, String invsendBakCode) throws ApiException;

    
    
    /**
     * list信息推送流水新增
     * 
     * @param invInvsendListDomain
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invsend.saveInvsendList", name = "信息推送流水新增", paramStr = "invInvsendListDomain", description = "信息推送流水新增")
    public String saveInvsendList(InvInvsendListDomain invInvsendListDomain) throws ApiException;
                    
    /**
     * list信息推送流水批量新增
     * 
     * @param invInvsendListDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invsend.saveInvsendListBatch", name = "信息推送流水批量新增", paramStr = "invInvsendListDomainList", description = "信息推送流水批量新增")
    public String saveInvsendListBatch(List<InvInvsendListDomain> invInvsendListDomainList) throws ApiException;

    /**
     * list信息推送流水状态更新ID
     * 
     * @param invsendListId 
     * @param dataState 
     * @param oldDataState 
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invsend.updateInvsendListState", name = "信息推送流水状态更新ID", paramStr = "invsendListId,dataState,oldDataState,map", description = "信息推送流水状态更新ID")
    public void updateInvsendListState(Integer invsendListId, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException;

    /**
     * list信息推送流水状态更新CODE
     * 
     * @param tenantCode 
     * @param invsendListCode 
     * @param dataState 
     * @param oldDataState 
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invsend.updateInvsendListStateByCode", name = "信息推送流水状态更新CODE", paramStr = "tenantCode,invsendListCode,dataState,oldDataState,map", description = "信息推送流水状态更新CODE")
    public void updateInvsendListStateByCode(String tenantCode, String invsendListCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * list信息推送流水修改
     * 
     * @param invInvsendListDomain
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invsend.updateInvsendList", name = "信息推送流水修改", paramStr = "invInvsendListDomain", description = "信息推送流水修改")
    public void updateInvsendList(InvInvsendListDomain invInvsendListDomain) throws ApiException;

    /**
     * 根据ID获取list信息推送流水
     * 
     * @param invsendListId
     */
    @ApiMethod(code = "inv.invsend.getInvsendList", name = "根据ID获取信息推送流水", paramStr = "invsendListId", description = "根据ID获取信息推送流水")
    public InvInvsendList getInvsendList(Integer invsendListId);

    /**
     * 根据ID删除 list信息推送流水
     *
     * @param invsendListId
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invsend.deleteInvsendList", name = "根据ID删除信息推送流水", paramStr = "invsendListId", description = "根据ID删除信息推送流水")
    public void deleteInvsendList(Integer invsendListId) throws ApiException;

    /**
     * list信息推送流水分页查询
     *
     * @param paramMap
     */
    @ApiMethod(code = "inv.invsend.queryInvsendListPage", name = "信息推送流水分页查询", paramStr = "map", description = "信息推送流水分页查询")
    public QueryResult<InvInvsendList> queryInvsendListPage(Map<String, Object> paramMap);


    /**
     * 根据code获取list信息推送流水
     * 
     * @param tenantCode 
     * @param invsendListCode
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invsend.getInvsendListByCode", name = "根据code获取信息推送流水", paramStr = "tenantCode,invsendListCode", description = "根据code获取信息推送流水")
    public InvInvsendList getInvsendListByCode(String tenantCode, String invsendListCode) throws ApiException;

    /**
     * 根据code删除 list信息推送流水
     *
     * @param tenantCode
     * @param invsendListCode
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invsend.deleteInvsendListByCode", name = "根据code删除信息推送流水", paramStr = "tenantCode,invsendListCode", description = "根据code删除信息推送流水")
    public void deleteInvsendListByCode(String tenantCode, String invsendListCode) throws ApiException;

    
    /**
     * listbak信息推送流水新增
     * 
     * @param invInvsendlistbakDomain
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invsend.saveInvsendlistbak", name = "信息推送流水新增", paramStr = "invInvsendlistbakDomain", description = "信息推送流水新增")
    public String saveInvsendlistbak(InvInvsendlistbakDomain invInvsendlistbakDomain) throws ApiException;
                    
    /**
     * listbak信息推送流水批量新增
     * 
     * @param invInvsendlistbakDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invsend.saveInvsendlistbakBatch", name = "信息推送流水批量新增", paramStr = "invInvsendlistbakDomainList", description = "信息推送流水批量新增")
    public String saveInvsendlistbakBatch(List<InvInvsendlistbakDomain> invInvsendlistbakDomainList) throws ApiException;

    /**
     * listbak信息推送流水状态更新ID
     * 
     * @param invsendListbakId 
     * @param dataState 
     * @param oldDataState 
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invsend.updateInvsendlistbakState", name = "信息推送流水状态更新ID", paramStr = "invsendListbakId,dataState,oldDataState,map", description = "信息推送流水状态更新ID")
    public void updateInvsendlistbakState(Integer invsendListbakId, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException;

    /**
     * listbak信息推送流水状态更新CODE
     * 
     * @param tenantCode 
     * @param invsendListbakCode 
     * @param dataState 
     * @param oldDataState 
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invsend.updateInvsendlistbakStateByCode", name = "信息推送流水状态更新CODE", paramStr = "tenantCode,invsendListbakCode,dataState,oldDataState,map", description = "信息推送流水状态更新CODE")
    public void updateInvsendlistbakStateByCode(String tenantCode, String invsendListbakCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * listbak信息推送流水修改
     * 
     * @param invInvsendlistbakDomain
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invsend.updateInvsendlistbak", name = "信息推送流水修改", paramStr = "invInvsendlistbakDomain", description = "信息推送流水修改")
    public void updateInvsendlistbak(InvInvsendlistbakDomain invInvsendlistbakDomain) throws ApiException;

    /**
     * 根据ID获取listbak信息推送流水
     * 
     * @param invsendListbakId
     */
    @ApiMethod(code = "inv.invsend.getInvsendlistbak", name = "根据ID获取信息推送流水", paramStr = "invsendListbakId", description = "根据ID获取信息推送流水")
    public InvInvsendlistbak getInvsendlistbak(Integer invsendListbakId);

    /**
     * 根据ID删除 listbak信息推送流水
     *
     * @param invsendListbakId
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invsend.deleteInvsendlistbak", name = "根据ID删除信息推送流水", paramStr = "invsendListbakId", description = "根据ID删除信息推送流水")
    public void deleteInvsendlistbak(Integer invsendListbakId) throws ApiException;

    /**
     * listbak信息推送流水分页查询
     *
     * @param paramMap
     */
    @ApiMethod(code = "inv.invsend.queryInvsendlistbakPage", name = "信息推送流水分页查询", paramStr = "map", description = "信息推送流水分页查询")
    public QueryResult<InvInvsendlistbak> queryInvsendlistbakPage(Map<String, Object> paramMap);


    /**
     * 根据code获取listbak信息推送流水
     * 
     * @param tenantCode 
     * @param invsendListbakCode
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invsend.getInvsendlistbakByCode", name = "根据code获取信息推送流水", paramStr = "tenantCode,invsendListbakCode", description = "根据code获取信息推送流水")
    public InvInvsendlistbak getInvsendlistbakByCode(String tenantCode, String invsendListbakCode) throws ApiException;

    /**
     * 根据code删除 listbak信息推送流水
     *
     * @param tenantCode
     * @param invsendListbakCode
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invsend.deleteInvsendlistbakByCode", name = "根据code删除信息推送流水", paramStr = "tenantCode,invsendListbakCode", description = "根据code删除信息推送流水")
    public void deleteInvsendlistbakByCode(String tenantCode, String invsendListbakCode) throws ApiException;

    
    
    /**
     * 异步用户信息推送流水新增
     *
     * @param invInvsend
     * @throws ApiException
     */
	@ApiMethod(code = "inv.invsend.sendApiUsersend", name = "异步用户信息推送流水新增", paramStr = "invInvsend", description = "异步信息推送流水新增")
    public boolean sendApiUsersend(InvInvsend invInvsend) throws ApiException;
    
    /**
     * 加载db
     */
    @ApiMethod(code = "inv.invsend.loadInvsendProcess", name = "加载db", paramStr = "", description = "加载db")
    public void loadInvsendProcess();
    
    /**
     * 异步用户信息推送流水新增
     *
     * @param invInvsendDomain
     * @throws ApiException
     */
	@ApiMethod(code = "inv.invsend.sendInvsend", name = "异步用户信息推送流水新增", paramStr = "invInvsendDomain", description = "异步用户信息推送流水新增")
    public String sendInvsend(InvInvsendDomain invInvsendDomain) throws ApiException;
}
