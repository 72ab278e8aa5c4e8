package com.talvibex.laser.service.exception.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exception.domain.EmExceptionParamDomain;
import com.talvibex.laser.service.exception.model.EmExceptionParam;

import java.util.Map;

/**
 * 
 * 
 * This class is the interface to the ApiMethod for the ExceptionParam processing.
 *
 */
@ApiService(id="exceptionParamService", name="异常处理参数管理", description="异常处理参数管理")
public interface ExceptionParamService extends BaseService {
	
    /**
     * 新增
     * @param emExceptionParamDomain
     * @throws ApiException
     */
	@ApiMethod(code = "em.exception.saveExceptionParam", name = "异常处理参数新增", paramStr = "emExceptionParamDomain", description = "")
	void saveExceptionParam(EmExceptionParamDomain emExceptionParamDomain) throws ApiException;


    /**
     * 状态更新
     * @param exceptionParamId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
	@ApiMethod(code = "em.exception.updateExceptionParamState", name = "异常处理参数状态更新", paramStr = "exceptionParamId,dataState,oldDataState", description = "")
	void updateExceptionParamState(Integer exceptionParamId, Integer dataState, Integer oldDataState) throws ApiException;


    /**
     * 修改
     * @param emExceptionParamDomain
     * @throws ApiException
     */
	@ApiMethod(code = "em.exception.updateExceptionParam", name = "异常处理参数修改", paramStr = "emExceptionParamDomain", description = "")
	void updateExceptionParam(EmExceptionParamDomain emExceptionParamDomain) throws ApiException;


    /**
     * 查询
     * @param exceptionParamId
     * @return
     */
	@ApiMethod(code = "em.exception.getExceptionParam", name = "根据ID获取异常处理参数", paramStr = "exceptionParamId", description = "")
	EmExceptionParam getExceptionParam(Integer exceptionParamId);


    /**
     * 删除
     * @param exceptionParamId
     * @throws ApiException
     */
	@ApiMethod(code = "em.exception.deleteExceptionParam", name = "根据ID删除异常处理参数", paramStr = "exceptionParamId", description = "")
	void deleteExceptionParam(Integer exceptionParamId) throws ApiException;


    /**
     * 查询列表对象
     * @param map
     * @return
     */
	@ApiMethod(code = "em.exception.queryExceptionParamPage", name = "异常处理参数分页查询", paramStr = "map", description = "异常处理参数分页查询")
	QueryResult<EmExceptionParam> queryExceptionParamPage(Map<String, Object> map);

    /**
     * 缓存加载
     */
	@ApiMethod(code = "em.model.queryExceptionParamCache", name = "异常处理参数缓存加载", paramStr = "", description = "")
	void queryExceptionParamCache();
}
