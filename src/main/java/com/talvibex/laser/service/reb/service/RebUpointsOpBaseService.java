/*
 * Declares op-record operations that each answer with a String. Only saveUpointsOp and
 * sendUpointsOpByMemjobList carry an @ApiMethod code.
 */
package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.reb.domain.RebMemjobListDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsOpDomain;
import java.util.Map;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

@ApiService(id="rebUpointsOpBaseService",name="用户返利操作",description="用户返利操作服务")
public abstract interface RebUpointsOpBaseService  extends BaseService{
    /**
     * 用户返利操作新增
     * @param rebUpointsOpDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsOpBase.saveUpointsOp", name = "用户返利操作新增", paramStr = "rebUpointsOpDomain", description = "用户返利操作新增")
    public String saveUpointsOp(com.talvibex.laser.service.reb.domain.RebUpointsOpDomain rebUpointsOpDomain) throws ApiException;

	String saveUpointsOpToPoints(RebUpointsOpDomain rebUpointsOpDomain) throws ApiException;
	String sendUpointsOpToPoints(RebUpointsOpDomain rebUpointsOpDomain) throws ApiException;
	/**
	 * Takes the same RebMemjobListDomain as saveSendUpointsOpByMemjob in RebUpointsOpService, but
	 * returns a String.
	 */
	@ApiMethod(code = "reb.upointsOpBase.sendUpointsOpByMemjobList", name = "结算单生成", paramStr = "rebMemjobListDomain", description = "结算单生成") public String sendUpointsOpByMemjobList(RebMemjobListDomain rebMemjobListDomain) throws ApiException;
	/**
	 * Takes the op id, new and old dataState and an expmap, the same parameters as
	 * saveUpointsOpAudit in RebUpointsOpService.
	 */
	String sendUpointsOpAudit(Integer upointsOpId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException;
}
