package com.talvibex.laser.service.exception.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exception.domain.EmExceptionDomain;
import com.talvibex.laser.service.exception.model.EmException;

import java.util.Map;

/**
 * 
 * 
 * This class is the interface to the ApiMethod for the Exception processing.
 *
 */
@ApiService(id="exceptionService", name="异常处理管理", description="异常处理管理")
public interface ExceptionService extends BaseService {
	
    /**
     * 新增
     * @param emExceptionDomain
     * @throws ApiException
     */
	@ApiMethod(code = "em.exception.saveException", name = "异常处理新增", paramStr = "emExceptionDomain", description = "")
	void saveException(EmExceptionDomain emExceptionDomain) throws ApiException;


    /**
     * 状态更新
     * @param exceptionId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
	@ApiMethod(code = "em.exception.updateExceptionState", name = "异常处理状态更新", paramStr = "exceptionId,dataState,oldDataState", description = "")
	void updateExceptionState(Integer exceptionId, Integer dataState, Integer oldDataState) throws ApiException;


    /**
     * 修改
     * @param emExceptionDomain
     * @throws ApiException
     */
	@ApiMethod(code = "em.exception.updateException", name = "异常处理修改", paramStr = "emExceptionDomain", description = "")
	void updateException(EmExceptionDomain emExceptionDomain) throws ApiException;


    /**
     * 查询
     * @param exceptionId
     * @return
     */
	@ApiMethod(code = "em.exception.getException", name = "根据ID获取异常处理", paramStr = "exceptionId", description = "")
	EmException getException(Integer exceptionId);


    /**
     * 删除
     * @param exceptionId
     * @throws ApiException
     */
	@ApiMethod(code = "em.exception.deleteException", name = "根据ID删除异常处理", paramStr = "exceptionId", description = "")
	void deleteException(Integer exceptionId) throws ApiException;


    /**
     * 查询列表对象
     * @param map
     * @return
     */
	@ApiMethod(code = "em.exception.queryExceptionPage", name = "异常处理分页查询", paramStr = "map", description = "异常处理分页查询")
	QueryResult<EmException> queryExceptionPage(Map<String, Object> map);

    /**
     * 缓存加载
     */
	@ApiMethod(code = "em.model.queryExceptionCache", name = "异常处理缓存加载", paramStr = "", description = "")
	void queryExceptionCache();
}
