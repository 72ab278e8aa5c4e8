/*
 * Declares the service contract for ErpFaccountDt records and publishes it through the esb
 * annotations. The @ApiService on the interface names the service, and each @ApiMethod gives a
 * dotted code such as erp.faccountDt.savefaccountDt and a paramStr that lists the Java parameter
 * names in signature order. Writes take ErpFaccountDtDomain objects, either one at a time or as a
 * List, while reads return the ErpFaccountDt model or a QueryResult page of them. A record can be
 * addressed by an Integer faccountDtId or by the pair tenantCode plus faccountDtCode, and get,
 * delete and state update each come in both forms.
 */
package com.talvibex.laser.service.yankon.erp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.yankon.erp.domain.ErpFaccountDtDomain;
import com.talvibex.laser.service.yankon.erp.model.ErpFaccountDt;

import java.util.List;
import java.util.Map;

/**
 * The id erpFaccountDtService and the erp.faccountDt prefix shared by every method code tie these
 * operations to one service, and the interface extends BaseService. Each paramStr repeats its
 * method's parameter names in the same order, for example
 * tenantCode,faccountDtCode,dataState,oldDataState,map for updatefaccountDtStateByCode, so
 * renaming or reordering a parameter means editing that string as well. Both state updates pass
 * the new dataState and the oldDataState together with a Map of extra values. The single and batch
 * saves both return a String. getfaccountDt and queryfaccountDtPage declare no ApiException, while
 * every other method here declares it.
 */
@ApiService(id="erpFaccountDtService",name="erp财务凭证表",description="erp财务凭证表服务")
public interface ErpFaccountDtService extends BaseService {


    /**
     * erp财务凭证表新增
     * @param erpFaccountDtDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code ="erp.faccountDt.savefaccountDt", name ="erp财务凭证表新增", paramStr ="erpFaccountDtDomain", description ="erp财务凭证表新增")
	public String savefaccountDt(ErpFaccountDtDomain erpFaccountDtDomain) throws ApiException;
    
    /**
     * erp财务凭证表批量新增
     * @param erpFaccountDtDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code ="erp.faccountDt.savefaccountDtBatch", name ="erp财务凭证表批量新增", paramStr ="erpFaccountDtDomainList", description ="erp财务凭证表批量新增")
	public String savefaccountDtBatch(List<ErpFaccountDtDomain> erpFaccountDtDomainList) throws ApiException;
    
    
    /**
     * erp财务凭证表状态更新ID
     * @param faccountDtId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code ="erp.faccountDt.updatefaccountDtState", name ="erp财务凭证表状态更新ID", paramStr ="faccountDtId,dataState,oldDataState,map", description ="erp财务凭证表状态更新ID")
    public void updatefaccountDtState(Integer faccountDtId ,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
    
    /**
     * erp财务凭证表状态更新CODE
     * @param tenantCode
     * @param faccountDtCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code ="erp.faccountDt.updatefaccountDtStateByCode", name ="erp财务凭证表状态更新CODE", paramStr ="tenantCode,faccountDtCode,dataState,oldDataState,map", description ="erp财务凭证表状态更新CODE")
    public void updatefaccountDtStateByCode(String tenantCode,String faccountDtCode ,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
 
    /**
     * erp财务凭证表修改
     * @param erpFaccountDtDomain
     * @throws ApiException
     */
    @ApiMethod(code ="erp.faccountDt.updatefaccountDt", name ="erp财务凭证表修改", paramStr ="erpFaccountDtDomain", description ="erp财务凭证表修改")
    public void updatefaccountDt(ErpFaccountDtDomain erpFaccountDtDomain) throws ApiException;
    
    /**
     * 获取erp财务凭证表
     * @param faccountDtId
     * @return
     */
    @ApiMethod(code ="erp.faccountDt.getfaccountDt", name ="根据ID获取erp财务凭证表", paramStr ="faccountDtId", description ="根据ID获取erp财务凭证表")
    public ErpFaccountDt getfaccountDt(Integer faccountDtId);

   /**
    * 删除erp财务凭证表
    * @param faccountDtId
    * @throws ApiException
    */
    @ApiMethod(code ="erp.faccountDt.deletefaccountDt", name ="根据ID删除erp财务凭证表", paramStr ="faccountDtId", description ="根据ID删除erp财务凭证表")
	public void deletefaccountDt(Integer faccountDtId) throws ApiException;


    /**
	 * 查询erp财务凭证表分页信息
     * @param map
     * @return
     */
    @ApiMethod(code ="erp.faccountDt.queryfaccountDtPage", name ="erp财务凭证表分页查询", paramStr ="map", description ="erp财务凭证表分页查询")
    public QueryResult<ErpFaccountDt> queryfaccountDtPage(Map<String, Object>map);

    /**
     * 获取erp财务凭证表
     * @param tenantCode
     * @param faccountDtCode
     * @return
     */
    @ApiMethod(code ="erp.faccountDt.getfaccountDtByCode", name ="根据code获取erp财务凭证表", paramStr ="tenantCode,faccountDtCode", description ="根据code获取erp财务凭证表")
    public ErpFaccountDt getfaccountDtByCode(String tenantCode ,String faccountDtCode) throws ApiException;
    
    /**
     * 删除erp财务凭证表
     * @param tenantCode
     * @param faccountDtCode
     * @throws ApiException
     */
    @ApiMethod(code ="erp.faccountDt.deletefaccountDtByCode", name ="根据code删除erp财务凭证表", paramStr ="tenantCode,faccountDtCode", description ="根据code删除erp财务凭证表")
	public void deletefaccountDtByCode(String tenantCode ,String faccountDtCode) throws ApiException ;
}
