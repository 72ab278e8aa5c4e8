package com.talvibex.laser.service.pos.baseinfo.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.baseinfo.domain.PosMchtBaseInfDomain;
import com.talvibex.laser.service.pos.baseinfo.model.PosMchtBaseInf;

import java.util.Map;

/**
 * 商户映射管理
 *
 */
@ApiService(id = "mchtBaseInfService", name = "商户映射管理", description = "商户映射管理")
public interface MchtBaseInfService extends BaseService {
    /**
     * 商户映射新增
     *
     * @param PosMchtBaseInfDomain 商户映射信息
     */
	@ApiMethod(code = "pb.baseinfo.saveMchtBaseInf", name = "商户映射新增", paramStr = "posMchtBaseInfDomain", description = "")
    void saveMchtBaseInf(PosMchtBaseInfDomain PosMchtBaseInfDomain) throws ApiException; 

    /**
     * 根据ID更新商户映射
     *
     * @param mchtBaseInfId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
	@ApiMethod(code = "pb.baseinfo.updateMchtBaseInfState", name = "商户映射状态更新", paramStr = "mchtBaseInfId,dataState,oldDataState", description = "")
    void updateMchtBaseInfState(Integer mchtBaseInfId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 商户映射修改
     *
     * @param posMchtBaseInfDomain
     */
	@ApiMethod(code = "pb.baseinfo.updateMchtBaseInf", name = "商户映射修改", paramStr = "posMchtBaseInfDomain", description = "")
    void updateMchtBaseInf(PosMchtBaseInfDomain posMchtBaseInfDomain) throws ApiException;


    /**
     * 根据ID获取商户映射
     *
     * @param id
     * @return
     */
	@ApiMethod(code = "pb.baseinfo.getMchtBaseInf", name = "根据ID获取商户映射", paramStr = "mchtBaseInfId", description = "")
    PosMchtBaseInf getMchtBaseInf(Integer id);


    /**
     * 根据ID删除商户映射
     *
     * @param id
     */
	@ApiMethod(code = "pb.baseinfo.deleteMchtBaseInf", name = "根据ID删除商户映射", paramStr = "mchtBaseInfId", description = "")
    void deleteMchtBaseInf(Integer id) throws ApiException;

    /**
     * 商户映射分页查询
     *
     * @param map（分页条件参数）
     * @return
     */
    @ApiMethod(code = "pb.baseinfo.queryMchtBaseInfPage", name = "商户映射分页查询", paramStr = "map", description = "商户映射分页查询")
    public QueryResult<PosMchtBaseInf> queryMchtBaseInfPage(Map<String, Object> map);
 
}
