package com.talvibex.laser.service.pos.baseinfo.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.baseinfo.domain.PosCstSysParamDomain;
import com.talvibex.laser.service.pos.baseinfo.model.PosCstSysParam;

import java.util.Map;

/**
 * 系统环境变量管理
 *
 */
@ApiService(id = "cstSysParamService", name = "系统环境变量管理", description = "系统环境变量管理")
public interface CstSysParamService extends BaseService {
    /**
     * 系统环境变量新增
     *
     * @param PosCstSysParamDomain 系统环境变量信息
     */
	@ApiMethod(code = "pb.baseinfo.saveCstSysParam", name = "系统环境变量新增", paramStr = "posCstSysParamDomain", description = "")
    void saveCstSysParam(PosCstSysParamDomain PosCstSysParamDomain) throws ApiException; 

    /**
     * 根据ID更新系统环境变量
     *
     * @param cstSysParamId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
	@ApiMethod(code = "pb.baseinfo.updateCstSysParamState", name = "系统环境变量状态更新", paramStr = "cstSysParamId,dataState,oldDataState", description = "")
    void updateCstSysParamState(Integer cstSysParamId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 系统环境变量修改
     *
     * @param posCstSysParamDomain
     */
	@ApiMethod(code = "pb.baseinfo.updateCstSysParam", name = "系统环境变量修改", paramStr = "posCstSysParamDomain", description = "")
    void updateCstSysParam(PosCstSysParamDomain posCstSysParamDomain) throws ApiException;


    /**
     * 根据ID获取系统环境变量
     *
     * @param id
     * @return
     */
	@ApiMethod(code = "pb.baseinfo.getCstSysParam", name = "根据ID获取系统环境变量", paramStr = "cstSysParamId", description = "")
    PosCstSysParam getCstSysParam(Integer id);
	/**
	 * 获取系统环境变量
	 * @param ownerMysqlkey
	 * @param keyMysqlkey
	 * @param typeMysqlkey
	 * @return
	 */
	@ApiMethod(code = "pb.baseinfo.getCstSysParamByKey", name = "获取系统环境变量", paramStr = "ownerMysqlkey,keyMysqlkey,typeMysqlkey", description = "")
	PosCstSysParam  getCstSysParamByKey(String ownerMysqlkey,String keyMysqlkey,String typeMysqlkey);

    /**
     * 根据ID删除系统环境变量
     *
     * @param id
     */
	@ApiMethod(code = "pb.baseinfo.deleteCstSysParam", name = "根据ID删除系统环境变量", paramStr = "cstSysParamId", description = "")
    void deleteCstSysParam(Integer id) throws ApiException;

    /**
     * 系统环境变量分页查询
     *
     * @param map（分页条件参数）
     * @return
     */
    @ApiMethod(code = "pb.baseinfo.queryCstSysParamPage", name = "系统环境变量分页查询", paramStr = "map", description = "系统环境变量分页查询")
    public QueryResult<PosCstSysParam> queryCstSysParamPage(Map<String, Object> map);


    /**
     * 系统环境变量加载CACHE
     *
     */
	@ApiMethod(code = "pb.baseinfo.queryCstSysParamLoadCache", name = "系统环境变量加载CACHE", paramStr = "", description = "key=ownerMysqlkey-keyMysqlkey-typeMysqlkey")
	public void queryCstSysParamLoadCache();
 
}
