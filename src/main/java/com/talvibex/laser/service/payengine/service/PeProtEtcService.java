package com.talvibex.laser.service.payengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.payengine.domain.PeProtEtcDomain;
import com.talvibex.laser.service.payengine.domain.PeProtEtcInfoDomain;
import com.talvibex.laser.service.payengine.model.PeProtEtc;
import com.talvibex.laser.service.payengine.model.PeProtEtcInfo;

import java.util.Map;

/**
 *  清结算场次接口
 * 
 */
@ApiService(id="peProtEtcService",name="清结算场次",description="清结算场次服务")
public interface PeProtEtcService extends BaseService{
	
	
    /**
	 *  清结算场次新增
	 * 
	 * @param peProtEtcDomain
	 */
	@ApiMethod(code = "pe.protEtc.saveProtEtc", name = "清结算场次新增", paramStr = "peProtEtcDomain", description = "")
	public void saveProtEtc(PeProtEtcDomain peProtEtcDomain)throws ApiException;
	
    /**
	 *  清结算场次状态更新
	 * 
	 * @param protEtcId,dataState,oldDataState
	 */
	@ApiMethod(code = "pe.protEtc.updateProtEtcState", name = "清结算场次状态更新", paramStr = "protEtcId,dataState,oldDataState", description = "")
	public void updateProtEtcState(Integer protEtcId, Integer dataState, Integer oldDataState)throws ApiException;
	
    /**
	 *  清结算场次修改
	 * 
	 * @param peProtEtcDomain
	 */
	@ApiMethod(code = "pe.protEtc.updateProtEtc", name = "清结算场次修改", paramStr = "peProtEtcDomain", description = "")
	public void updateProtEtc(PeProtEtcDomain peProtEtcDomain) throws ApiException;
	
    /**
	 *  获取清结算场次
	 * 
	 * @param protEtcId
	 */
	@ApiMethod(code = "pe.protEtc.getProtEtc", name = "根据ID获取清结算场次", paramStr = "protEtcId", description = "")
	public PeProtEtc getProtEtc(Integer protEtcId);

    /**
	 *  根据编码获取清结算场次
	 * 
	 * @param protEtcCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "pe.protEtc.getProtEtcByCode", name = "根据code获取清结算场次", paramStr = "protEtcCode,tenantCode", description = "")
	public PeProtEtc getProtEtcByCode(String protEtcCode, String tenantCode);

	/**
	 *  删除清结算场次
	 * 
	 * @param protEtcId
	 */
	@ApiMethod(code = "pe.protEtc.deleteProtEtc", name = "根据ID删除清结算场次", paramStr = "protEtcId", description = "")
	public void deleteProtEtc(Integer protEtcId) throws ApiException;
	
	/**
	 *  清结算场次分页查询
	 * 
	 * @param map
     * @return
	 */
	@ApiMethod(code = "pe.protEtc.queryProtEtcPage", name = "清结算场次分页查询", paramStr = "map", description = "清结算场次分页查询")
	public QueryResult<PeProtEtc> queryProtEtcPage(Map<String, Object> map); 

    /**
	 *  清结算场次信息新增
	 * 
	 * @param peProtEtcInfoDomain
	 */
	@ApiMethod(code = "pe.protEtc.saveProtEtcInfo", name = "清结算场次信息新增", paramStr = "peProtEtcInfoDomain", description = "")
	public PeProtEtcInfo saveProtEtcInfo(PeProtEtcInfoDomain peProtEtcInfoDomain)throws ApiException;
	
    /**
	 *  清结算场次信息状态更新
	 * 
	 * @param protEtcInfoId,dataState,oldDataState
	 */
	@ApiMethod(code = "pe.protEtc.updateProtEtcInfoState", name = "清结算场次信息状态更新", paramStr = "protEtcInfoId,dataState,oldDataState", description = "")
	public void updateProtEtcInfoState(Integer protEtcInfoId, Integer dataState, Integer oldDataState)throws ApiException;
	
    /**
	 *  清结算场次信息修改
	 * 
	 * @param peProtEtcInfoDomain
	 */
	@ApiMethod(code = "pe.protEtc.updateProtEtcInfo", name = "清结算场次信息修改", paramStr = "peProtEtcInfoDomain", description = "")
	public void updateProtEtcInfo(PeProtEtcInfoDomain peProtEtcInfoDomain) throws ApiException;
	
    /**
	 *  获取清结算场次信息
	 * 
	 * @param protEtcInfoId
	 */
	@ApiMethod(code = "pe.protEtc.getProtEtcInfo", name = "根据ID获取清结算场次信息", paramStr = "protEtcInfoId", description = "")
	public PeProtEtcInfo getProtEtcInfo(Integer protEtcInfoId);

    /**
     *  获取清结算场次信息
     *
     * @param protEtcCode
     */
    @ApiMethod(code = "pe.protEtc.getProtEtcInfo", name = "根据场次ID获取清结算场次信息", paramStr = "protEtcSeqno,tenantCode", description = "")
    public PeProtEtcInfo  getProtEtcInfoByCode(String  protEtcCode,String tenantCode);

    /**
	 *  删除清结算场次信息
	 * 
	 * @param protEtcInfoId
	 */
	@ApiMethod(code = "pe.protEtc.deleteProtEtcInfo", name = "根据ID删除清结算场次信息", paramStr = "protEtcInfoId", description = "")
	public void deleteProtEtcInfo(Integer protEtcInfoId) throws ApiException;
	
	/**
	 *  清结算场次信息分页查询
	 * 
	 * @param map
     * @return
	 */
	@ApiMethod(code = "pe.protEtc.queryProtEtcInfoPage", name = "清结算场次信息分页查询", paramStr = "map", description = "清结算场次信息分页查询")
	public QueryResult<PeProtEtcInfo> queryProtEtcInfoPage(Map<String, Object> map); 

	
	/**
	 *加载ProtEtc
	 * 
	 */
	@ApiMethod(code = "pe.protEtc.queryProtEtcCache", name = "加载CACHE", paramStr = "", description = "ProtEtc加载缓存")
	public void queryProtEtcCache();

    /**
     * 保存清结算场次信息
     * @param peProtEtcInfo
     */
	@ApiMethod(code = "pe.protEtc.saveProtEtcInfoModel", name = "加载CACHE", paramStr = "peProtEtcInfo", description = "ProtEtc加载缓存")
	public void saveProtEtcInfo(PeProtEtcInfo peProtEtcInfo);
}
