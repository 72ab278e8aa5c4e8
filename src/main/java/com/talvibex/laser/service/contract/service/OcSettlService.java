/*
 * Declares the cash settlement service contract, published under oc.settl codes. It has two
 * parallel sets of operations, one for settlement records (OcSettl) and one for their detail rows
 * (OcSettlList). Each set offers create, state change, update, fetch and delete by Integer id, a
 * paged query, and fetch or delete through a Map argument. One last operation acts on a whole
 * settlement addressed by tenant and settlement codes.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcSettlDomain;
import com.talvibex.laser.service.contract.domain.OcSettlListDomain;
import com.talvibex.laser.service.contract.model.OcSettl;
import com.talvibex.laser.service.contract.model.OcSettlList;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

@ApiService(id="ocSettlService",name="现金结算",description="现金结算服务")
public interface OcSettlService extends BaseService {
	/**
	 * Unlike saveShopping, creating a settlement returns a String to the caller.
	 */
	@ApiMethod(code="oc.settl.saveSettl",name="现金结算新增",paramStr="ocSettlDomain",description="")
	String saveSettl(OcSettlDomain ocSettlDomain) throws ApiException;

	/**
	 * Takes the new and the old state together, as the paramStr order shows.
	 */
	@ApiMethod(code="oc.settl.updateSettlState",name="现金结算状态更新",paramStr="settlId,dataState,oldDataState",description="")
	void updateSettlState(Integer settlId, Integer dataState, Integer oldDataState) throws ApiException;	

    @ApiMethod(code="oc.settl.updateSettl",name="现金结算修改",paramStr="ocSettlDomain",description="")
	void updateSettl(OcSettlDomain ocSettlDomain) throws ApiException;
		
	/**
	 * Fetch by id declares no ApiException, while save, update and delete do.
	 */
	@ApiMethod(code="oc.settl.getSettl",name="根据ID获取现金结算",paramStr="settlId",description="")
	OcSettl getSettl(Integer settlId);
		
    @ApiMethod(code="oc.settl.deleteSettl",name="根据ID删除现金结算",paramStr="settlId",description="")
	void deleteSettl(Integer settlId) throws ApiException;
	  
	/**
	 * 现金结算分页查询
	 */
	@ApiMethod(code = "oc.settl.querySettlPage",name = "现金结算分页查询",paramStr = "map",description = "现金结算分页查询")
	public  QueryResult<OcSettl> querySettlPage(Map<String, Object> map);

	/**
	 * Code-based fetch and delete read their keys from a Map, so callers must know which entries
	 * the implementation expects.
	 */
	@ApiMethod(code = "oc.settl.getSettlByCode",name = "根据code获取现金结算",paramStr = "map",description = "根据code获取现金结算")
	public  OcSettl getSettlByCode(Map<String, Object> map);

	@ApiMethod(code = "oc.settl.delSettlByCode",name = "根据code删除现金结算",paramStr = "map",description = "根据code删除现金结算")
	public  void delSettlByCode(Map<String, Object> map);
	  

	/**
	 * Detail rows repeat the header pattern, returning a String from create.
	 */
	@ApiMethod(code="oc.settl.saveSettlList",name="现金结算明细新增",paramStr="ocSettlListDomain",description="")
	String saveSettlList(OcSettlListDomain ocSettlListDomain) throws ApiException;

	/**
	 * Detail state changes also carry both the new and the old state.
	 */
	@ApiMethod(code="oc.settl.updateSettlListState",name="现金结算明细状态更新",paramStr="settlListId,dataState,oldDataState",description="")
	void updateSettlListState(Integer settlListId, Integer dataState, Integer oldDataState) throws ApiException;	

    @ApiMethod(code="oc.settl.updateSettlList",name="现金结算明细修改",paramStr="ocSettlListDomain",description="")
	void updateSettlList(OcSettlListDomain ocSettlListDomain) throws ApiException;
		
	@ApiMethod(code="oc.settl.getSettlList",name="根据ID获取现金结算明细",paramStr="settlListId",description="")
	OcSettlList getSettlList(Integer settlListId);
		
    @ApiMethod(code="oc.settl.deleteSettlList",name="根据ID删除现金结算明细",paramStr="settlListId",description="")
	void deleteSettlList(Integer settlListId) throws ApiException;
	  
	/**
	 * 现金结算明细分页查询
	 */
	@ApiMethod(code = "oc.settl.querySettlListPage",name = "现金结算明细分页查询",paramStr = "map",description = "现金结算明细分页查询")
	public  QueryResult<OcSettlList> querySettlListPage(Map<String, Object> map);

	@ApiMethod(code = "oc.settl.getSettlListByCode",name = "根据code获取现金结算明细",paramStr = "map",description = "根据code获取现金结算明细")
	public  OcSettlList getSettlListByCode(Map<String, Object> map);

	@ApiMethod(code = "oc.settl.delSettlListByCode",name = "根据code删除现金结算明细",paramStr = "map",description = "根据code删除现金结算明细")
	public  void delSettlListByCode(Map<String, Object> map);
	
	
	/**
	 * Works on a settlement chosen by tenantCode and settlCode strings rather than by Integer id,
	 * and declares no ApiException.
	 */
	@ApiMethod(code = "oc.settl.updateCashSettlAll",name = "全部结算",paramStr = "tenantCode,settlCode",description = "全部结算")
	void updateCashSettlAll(String tenantCode, String settlCode);


	


  	
}
