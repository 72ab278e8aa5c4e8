package com.talvibex.laser.service.exception.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exception.domain.EmExceptionMsgDomain;
import com.talvibex.laser.service.exception.model.EmExceptionMsg;

import java.util.Map;

/**
 * 
 * 
 * This class is the interface to the ApiMethod for the ExceptionMsg processing.
 *
 */
@ApiService(id="exceptionMsgService", name="异常处理消息管理", description="异常处理消息管理")
public interface ExceptionMsgService extends BaseService {
	
    /**
     * 新增
     * @param emExceptionMsgDomain
     * @throws ApiException
     */
	@ApiMethod(code = "em.exception.saveExceptionMsg", name = "异常处理消息新增", paramStr = "emExceptionMsgDomain", description = "")
	void saveExceptionMsg(EmExceptionMsgDomain emExceptionMsgDomain) throws ApiException;


    /**
     * 状态更新
     * @param exceptionMsgId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
	@ApiMethod(code = "em.exception.updateExceptionMsgState", name = "异常处理消息状态更新", paramStr = "exceptionMsgId,dataState,oldDataState", description = "")
	void updateExceptionMsgState(Integer exceptionMsgId, Integer dataState, Integer oldDataState) throws ApiException;


    /**
     * 修改
     * @param emExceptionMsgDomain
     * @throws ApiException
     */
	@ApiMethod(code = "em.exception.updateExceptionMsg", name = "异常处理消息修改", paramStr = "emExceptionMsgDomain", description = "")
	void updateExceptionMsg(EmExceptionMsgDomain emExceptionMsgDomain) throws ApiException;


    /**
     * 查询
     * @param exceptionMsgId
     * @return
     */
	@ApiMethod(code = "em.exception.getExceptionMsg", name = "根据ID获取异常处理消息", paramStr = "exceptionMsgId", description = "")
	EmExceptionMsg getExceptionMsg(Integer exceptionMsgId);


    /**
     * 删除
     * @param exceptionMsgId
     * @throws ApiException
     */
	@ApiMethod(code = "em.exception.deleteExceptionMsg", name = "根据ID删除异常处理消息", paramStr = "exceptionMsgId", description = "")
	void deleteExceptionMsg(Integer exceptionMsgId) throws ApiException;


    /**
     * 查询列表对象
     * @param map
     * @return
     */
	@ApiMethod(code = "em.exception.queryExceptionMsgPage", name = "异常处理消息分页查询", paramStr = "map", description = "异常处理消息分页查询")
	QueryResult<EmExceptionMsg> queryExceptionMsgPage(Map<String, Object> map);

}
