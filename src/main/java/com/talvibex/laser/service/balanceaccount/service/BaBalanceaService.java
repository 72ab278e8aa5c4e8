/*
 * Declares the service contract for reconciliation records (BaBalancea) and clearing entries
 * (BaBalanceaClear), giving each type the same set of operations. Each set has create and update
 * from a domain object, a state change given both new and prior state, get and delete by integer
 * id, a paged query, and get or delete by a Map<String, Object>. Clearing entries can also be
 * saved as a list in one call. Four run-level operations close the interface. updateBalanceAccount
 * takes a yyyy-MM-dd bill date string and is labelled the reconciliation entry. updateLongBill and
 * updateCall take no arguments and have an empty paramStr. updateBalanceCall targets one clearing
 * entry by its sequence number and tenant code. Every method carries an @ApiMethod code under the
 * ba.baBalancea prefix.
 */
package com.talvibex.laser.service.balanceaccount.service;

import com.talvibex.laser.service.balanceaccount.domain.BaBalanceaClearDomain;
import com.talvibex.laser.service.balanceaccount.domain.BaBalanceaDomain;
import com.talvibex.laser.service.balanceaccount.model.BaBalancea;
import com.talvibex.laser.service.balanceaccount.model.BaBalanceaClear;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 对账管理接口
 */
@ApiService(id ="baBalanceaService", name ="对账管理", description ="对账管理服务")
public interface BaBalanceaService extends BaseService {
	
	/**
	 * Saves many clearing entries in one call and is the list counterpart of saveBalanceaClear.
	 * Its paramStr, vdFaccountDoDomainList, repeats the parameter name rather than the element
	 * type. The explicit public modifier changes nothing, because interface methods are public
	 * anyway.
	 */
	@ApiMethod(code ="ba.baBalancea.saveBatchBalanceaClear", name ="对账流水", paramStr ="vdFaccountDoDomainList", description ="")
	public void saveBatchBalanceaClear(List<BaBalanceaClearDomain> vdFaccountDoDomainList) throws ApiException ;


    /**
     * Creates one reconciliation record. In both groups only create, update, state change and
     * delete-by-id declare ApiException. The id lookup, paged query and Map-based get and delete
     * declare no checked exception, so callers receive no checked failure from those.
     */
    @ApiMethod(code ="ba.baBalancea.saveBalancea", name ="对账管理新增", paramStr ="baBalanceaDomain", description ="")
    void saveBalancea(BaBalanceaDomain baBalanceaDomain)throws ApiException;



    /**
     * 
     * 对账管理状态更新接口
     * 
     */
    @ApiMethod(code = "ba.baBalancea.updateBalanceaState", name = "对账管理状态更新", paramStr = "balanceaId,dataState,oldDataState", description = "")
    void updateBalanceaState(Integer balanceaId, Integer dataState,
    		Integer oldDataState) throws ApiException;


    /**
     * 
     * 对账管理更新接口
     * 
     */
    @ApiMethod(code = "ba.baBalancea.updateBalancea", name = "对账管理修改", paramStr = "baBalanceaDomain", description = "")
    void updateBalancea(BaBalanceaDomain baBalanceaDomain)
        throws ApiException;


    /**
     * 
     * 对账管理查询接口
     * 
     */
    @ApiMethod(code = "ba.baBalancea.getBalancea", name = "根据ID获取对账管理", paramStr = "balanceaId", description = "")
    BaBalancea getBalancea(Integer balanceaId);


    /**
     * 
     * 对账管理删除接口
     * 
     */
    @ApiMethod(code = "ba.baBalancea.deleteBalancea", name = "根据ID删除对账管理", paramStr = "balanceaId", description = "")
    void deleteBalancea(Integer balanceaId) throws ApiException;

     /**
     * 
     * 对账管理分页查询
     * 
     */
    @ApiMethod(code = "ba.baBalancea.queryBalanceaPage", name = "对账管理分页查询", paramStr = "map", description = "对账管理分页查询")
    QueryResult<BaBalancea> queryBalanceaPage(Map<String, Object> map);


    /**
     * 
     * 对账管理获取
     * 
     */
    @ApiMethod(code = "ba.baBalancea.getBalanceaByCode", name = "根据code获取对账管理", paramStr = "map", description = "根据code获取对账管理")
    BaBalancea getBalanceaByCode(Map<String, Object> map);


    /**
     * 
     * 对账管理删除
     * 
     */
    @ApiMethod(code = "ba.baBalancea.delBalanceaByCode", name = "根据code删除对账管理", paramStr = "map", description = "根据code删除对账管理")
    void delBalanceaByCode(Map<String, Object> map);






    /**
     * Begins the clearing-entry group, which repeats the reconciliation-record operations one for
     * one. Its display names, starting with 对账管理新增 here, are the same as the BaBalancea group's.
     * The code suffix (…BalanceaClear) and the id or domain type are therefore what distinguish
     * each pair, for example getBalancea versus getBalanceaClear.
     */
    @ApiMethod(code ="ba.baBalancea.saveBalanceaClear", name ="对账管理新增", paramStr ="baBalanceaClearDomain", description ="")
    void saveBalanceaClear(BaBalanceaClearDomain baBalanceaClearDomain)throws ApiException;



    /**
     * 
     * 对账管理状态更新接口
     * 
     */
    @ApiMethod(code = "ba.baBalancea.updateBalanceaClearState", name = "对账管理状态更新", paramStr = "balanceaClearId,dataState,oldDataState", description = "")
    void updateBalanceaClearState(Integer balanceaClearId, Integer dataState,
    		Integer oldDataState) throws ApiException;


    /**
     * 
     * 对账管理更新接口
     * 
     */
    @ApiMethod(code = "ba.baBalancea.updateBalanceaClear", name = "对账管理修改", paramStr = "baBalanceaClearDomain", description = "")
    void updateBalanceaClear(BaBalanceaClearDomain baBalanceaClearDomain)
        throws ApiException;


    /**
     * 
     * 对账管理查询接口
     * 
     */
    @ApiMethod(code = "ba.baBalancea.getBalanceaClear", name = "根据ID获取对账管理", paramStr = "balanceaClearId", description = "")
    BaBalanceaClear getBalanceaClear(Integer balanceaClearId);


    /**
     * 
     * 对账管理删除接口
     * 
     */
    @ApiMethod(code = "ba.baBalancea.deleteBalanceaClear", name = "根据ID删除对账管理", paramStr = "balanceaClearId", description = "")
    void deleteBalanceaClear(Integer balanceaClearId) throws ApiException;

     /**
     * 
     * 对账管理分页查询
     * 
     */
    @ApiMethod(code = "ba.baBalancea.queryBalanceaClearPage", name = "对账管理分页查询", paramStr = "map", description = "对账管理分页查询")
    QueryResult<BaBalanceaClear> queryBalanceaClearPage(Map<String, Object> map);


    /**
     * 
     * 对账管理获取
     * 
     */
    @ApiMethod(code = "ba.baBalancea.getBalanceaClearByCode", name = "根据code获取对账管理", paramStr = "map", description = "根据code获取对账管理")
    BaBalanceaClear getBalanceaClearByCode(Map<String, Object> map);


    /**
     * 
     * 对账管理删除
     * 
     */
    @ApiMethod(code = "ba.baBalancea.delBalanceaClearByCode", name = "根据code删除对账管理", paramStr = "map", description = "根据code删除对账管理")
    void delBalanceaClearByCode(Map<String, Object> map);


    
    
    /**
     * 
     * 对账入口 
     * @param billDate 账单日期
     */
    @ApiMethod(code ="ba.baBalancea.updateBalanceAccount", name ="对账入口", paramStr ="billDate", description ="平账 billDate yyyy-MM-dd 账单日期")
    void updateBalanceAccount(String billDate);
    
    /**
     * 
     * 对账完成
     */
    @ApiMethod(code ="ba.baBalancea.updateLongBill", name ="对账完成", paramStr ="", description ="平账来自长款")
    void updateLongBill();
    
    
    /**
     * 回调通知.
     * @param balanceaClearSeqno
	 * @param tenantCode 
     */
    @ApiMethod(code ="ba.baBalancea.updateBalanceCall", name ="回调通知", paramStr ="balanceaClearSeqno,tenantCode", description ="")
    void updateBalanceCall(String balanceaClearSeqno, String tenantCode);
    
    
    /**
     * 对账完成调用回调通知
     */
    @ApiMethod(code ="ba.baBalancea.updateCall", name ="对账完成回调通知", paramStr ="", description ="")
	void updateCall();
}
