package com.talvibex.laser.service.pos.baseinfo.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.baseinfo.domain.PosBankBinInfDomain;
import com.talvibex.laser.service.pos.baseinfo.model.PosBankBinInf;

import java.util.Map;

/**
 * 银行卡表管理
 *
 */
@ApiService(id = "bankBinInfService", name = "银行卡表管理", description = "银行卡表管理")
public interface BankBinInfService extends BaseService {
    /**
     * 银行卡表新增
     *
     * @param PosBankBinInfDomain 银行卡表信息
     */
	@ApiMethod(code = "pb.baseinfo.saveBankBinInf", name = "银行卡表新增", paramStr = "posBankBinInfDomain", description = "")
    void saveBankBinInf(PosBankBinInfDomain PosBankBinInfDomain) throws ApiException; 

    /**
     * 根据ID更新银行卡表
     *
     * @param bankBinInfId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
	@ApiMethod(code = "pb.baseinfo.updateBankBinInfState", name = "银行卡表状态更新", paramStr = "bankBinInfId,dataState,oldDataState", description = "")
    void updateBankBinInfState(Integer bankBinInfId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 银行卡表修改
     *
     * @param posBankBinInfDomain
     */
	@ApiMethod(code = "pb.baseinfo.updateBankBinInf", name = "银行卡表修改", paramStr = "posBankBinInfDomain", description = "")
    void updateBankBinInf(PosBankBinInfDomain posBankBinInfDomain) throws ApiException;


    /**
     * 根据ID获取银行卡表
     *
     * @param id
     * @return
     */
	@ApiMethod(code = "pb.baseinfo.getBankBinInf", name = "根据ID获取银行卡表", paramStr = "bankBinInfId", description = "")
    PosBankBinInf getBankBinInf(Integer id);


    /**
     * 根据ID删除银行卡表
     *
     * @param id
     */
	@ApiMethod(code = "pb.baseinfo.deleteBankBinInf", name = "根据ID删除银行卡表", paramStr = "bankBinInfId", description = "")
    void deleteBankBinInf(Integer id) throws ApiException;

    /**
     * 银行卡表分页查询
     *
     * @param map（分页条件参数）
     * @return
     */
    @ApiMethod(code = "pb.baseinfo.queryBankBinInfPage", name = "银行卡表分页查询", paramStr = "map", description = "银行卡表分页查询")
    public QueryResult<PosBankBinInf> queryBankBinInfPage(Map<String, Object> map);


    /**
     * 银行卡表 缓存
     *
     */
	@ApiMethod(code = "pb.baseinfo.queryBankBinInfCache", name = "银行卡表缓存", paramStr = "map", description = "银行卡表缓存")
	public void queryBankBinInfCache();
 
}
