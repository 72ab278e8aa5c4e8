package com.talvibex.laser.service.cd.service;

import com.talvibex.laser.service.cd.domain.CdCardListDistributeDomain;
import com.talvibex.laser.service.cd.domain.CdCardvirListDomain;
import com.talvibex.laser.service.cd.domain.OcContractReDomain;
import com.talvibex.laser.service.cd.model.CdCardvirList;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 虚拟商品卡卷
  *
 */
@ApiService(id="cdCardvirListService",name="虚拟商品卡卷",description="虚拟商品卡卷服务")
public interface CdCardvirListService extends BaseService {


    /**
     * 虚拟商品卡卷新增
     * @param cdCardvirListDomain
     * @return String
     * 
     */
	@ApiMethod(code = "cd.cdCardvirList.saveCardvirList", name = "虚拟商品卡卷新增", paramStr = "cdCardvirListDomain", description = "虚拟商品卡卷新增")
    public String saveCardvirList(CdCardvirListDomain cdCardvirListDomain) throws ApiException;
    
    /**
     * 虚拟商品卡卷批量新增
     * @param cdCardvirListDomainList
     * @return String
     * 
     */
	@ApiMethod(code = "cd.cdCardvirList.saveCardvirListBatch", name = "虚拟商品卡卷批量新增", paramStr = "cdCardvirListDomainList", description = "虚拟商品卡卷批量新增")
    public String saveCardvirListBatch(List<CdCardvirListDomain> cdCardvirListDomainList) throws ApiException ;
    
	 /**
     * 虚拟商品卡卷状态更新ID
     * @param cardpvirListId
     * @param dataState
     * @param oldDataState
     * @param map 
     */
	@ApiMethod(code = "cd.cdCardvirList.updateCardvirListState", name = "虚拟商品卡卷状态更新ID", paramStr = "cardpvirListId,dataState,oldDataState,map", description = "虚拟商品卡卷状态更新ID")
	public void updateCardvirListState(Integer cardpvirListId, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException ;
	
	 /**
     * 虚拟商品卡卷状态更新CODE
     * @param tenantCode
     * @param cardpvirListCode
     * @param dataState
     * @param oldDataState
     * @param map 
     */
	@ApiMethod(code = "cd.cdCardvirList.updateCardvirListStateByCode", name = "虚拟商品卡卷状态更新CODE", paramStr = "tenantCode,cardpvirListCode,dataState,oldDataState,map", description = "虚拟商品卡卷状态更新CODE")
	public void updateCardvirListStateByCode(String tenantCode,
			String cardpvirListCode, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException ;
	
	
    /**
     * 虚拟商品卡卷修改
     * @param cdCardvirListDomain
     * 
     */
	@ApiMethod(code = "cd.cdCardvirList.updateCardvirList", name = "虚拟商品卡卷修改", paramStr = "cdCardvirListDomain", description = "虚拟商品卡卷修改")
    public void updateCardvirList(CdCardvirListDomain cdCardvirListDomain) throws ApiException;
    /**
     * 根据ID获取虚拟商品卡卷
     * @param cardpvirListId
     * @return CdCardvirList
     * 
     */
	@ApiMethod(code = "cd.cdCardvirList.getCardvirList", name = "根据ID获取虚拟商品卡卷", paramStr = "cardpvirListId", description = "根据ID获取虚拟商品卡卷")
    public CdCardvirList getCardvirList(Integer cardpvirListId);
    /**
     * 根据ID删除虚拟商品卡卷
     * @param cardpvirListId
     * 
     */
	@ApiMethod(code = "cd.cdCardvirList.deleteCardvirList", name = "根据ID删除虚拟商品卡卷", paramStr = "cardpvirListId", description = "根据ID删除虚拟商品卡卷")
    public void deleteCardvirList(Integer cardpvirListId)  throws ApiException;
    /**
	 * 虚拟商品卡卷分页查询
	 * @param map
	 * @return QueryResult<CdCardvirList>
	 * 
	 */
	@ApiMethod(code = "cd.cdCardvirList.queryCardvirListPage", name = "虚拟商品卡卷分页查询", paramStr = "map", description = "虚拟商品卡卷分页查询")
	public QueryResult<CdCardvirList> queryCardvirListPage(Map<String, Object> map);
	
	/**
     * 根据code获取虚拟商品卡卷
     * @param tenantCode
     * @param cardpvirListCode
     * @return CdCardvirList
     * 
     */
	@ApiMethod(code = "cd.cdCardvirList.getCardvirListByCode", name = "根据code获取虚拟商品卡卷", paramStr = "tenantCode,cardpvirListCode", description = "根据code获取虚拟商品卡卷")
    public CdCardvirList getCardvirListByCode(String tenantCode, String cardpvirListCode) throws ApiException;
    /**
     * 根据code删除虚拟商品卡卷
     * @param tenantCode
     * @param cardpvirListCode
     * 
     */
	@ApiMethod(code = "cd.cdCardvirList.deleteCardvirListByCode", name = "根据code删除虚拟商品卡卷", paramStr = "tenantCode,cardpvirListCode", description = "根据code删除虚拟商品卡卷")
    public void deleteCardvirListByCode(String tenantCode, String cardpvirListCode) throws ApiException ;
    /**
     * 根据Map删除虚拟商品卡卷
     * @param map
     * 
     */
	@ApiMethod(code = "cd.cdCardvirList.deleteCardvirListByMap", name = "根据Map删除虚拟商品卡卷", paramStr = "map", description = "根据Map删除虚拟商品卡卷")
    public void deleteCardvirListByMap(Map<String, Object> map) throws ApiException ;
    /**
     * 根据Map更新虚拟商品卡卷
     * @param map
     * 
     */
	@ApiMethod(code = "cd.cdCardvirList.updateCardvirListByMap", name = "根据Map更新虚拟商品卡卷", paramStr = "map", description = "根据Map更新虚拟商品卡卷")
    public void updateCardvirListByMap(Map<String, Object> map) throws ApiException ;

	/** 查询有效卡卷数量和库存不等卡卷
	 * @param map
	 *
	 */
    @ApiMethod(code = "cd.cdCardvirList.queryCardListValid", name = "查询有效卡卷数量和库存不等卡卷", paramStr = "map", description = "查询有效卡卷数量和库存不等卡卷")
	public List< Map<String, Object> > queryCardListValid(Map<String, Object> map);

    /** 定时任务更新已过期虚拟商品卡卷
     *
     */
    @ApiMethod(code = "cd.cdCardvirList.updateValidExpire", name = "定时任务更新已过期虚拟商品卡卷", paramStr = "", description = "定时任务更新已过期虚拟商品卡卷")
    public void updateValidExpire()  throws ApiException ;

    /** 定时任务更新虚拟卡卷商品库存
     *
     */
    @ApiMethod(code = "cd.cdCardvirList.updateValidGoodsNum", name = "定时任务更新虚拟卡卷商品库存", paramStr = "", description = "定时任务更新虚拟卡卷商品库存")
    public void updateValidGoodsNum()  throws ApiException ;

    /** 定时任务更新虚拟卡卷商品库存-q
     *
     */
    @ApiMethod(code = "cd.cdCardvirList.updateValidGoodsNumQ", name = "定时任务更新虚拟卡卷商品库存-q", paramStr = "", description = "定时任务更新虚拟卡卷商品库存")
    public void updateValidGoodsNumQ()  throws ApiException ;

    	/** 卡卷发放
    	 * @param cardListDistributeDomainList
    	 *
    	 */
    	@ApiMethod(code = "cd.cdCardvirList.distributeCardList", name = "卡卷发放", paramStr = "cardListDistributeDomainList", description = "卡卷发放")
    	public String distributeCardList(List<CdCardListDistributeDomain> cardListDistributeDomainList)  throws ApiException ;

    /** 卡卷推送
     * @param cardListDistributeDomainList
     *
     */
    @ApiMethod(code = "cd.cdCardvirList.sendCardList", name = "卡卷推送", paramStr = "cardListDistributeDomainList", description = "卡卷推送")
    public String sendCardList(List<CdCardListDistributeDomain> cardListDistributeDomainList)  throws ApiException ;

    /** 卡卷发放
     * @param  ocContractDomain
     *
     */
    @ApiMethod(code = "cd.cdCardvirList.distributeCardListDomain", name = "卡卷发放", paramStr = "ocContractDomain", description = "卡卷发放")
    public String distributeCardListDomain(OcContractReDomain ocContractDomain)  throws ApiException ;
	
}
