/*
 * Runs one outbound interface task: it validates the task, loads the interface definition by
 * tenant, code and channel, performs the remote call and reports the outcome in a CallContext and
 * a log entry. remoteCall builds the request from templates and returns a cached response when one
 * exists. Otherwise it invokes the endpoint, checks success, optionally reshapes the response with
 * a Groovy-built parser, fires a success callback and caches the result. invokeRPC turns whatever
 * the transport returns, including exceptions, into a string.
 */
package com.talvibex.laser.service.finterface.service.impl;

import com.talvibex.laser.service.dynamic.GroovyUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.flow.InvokeParamUtil;
import com.talvibex.laser.service.esb.core.flow.SoaUtil;
import com.talvibex.laser.service.esb.core.flow.UddiUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.finterface.FinterfaceConstants;
import com.talvibex.laser.service.finterface.domain.CallContext;
import com.talvibex.laser.service.finterface.domain.IfLogDomain;
import com.talvibex.laser.service.finterface.model.IfFinterface;
import com.talvibex.laser.service.finterface.model.IfTask;
import com.talvibex.laser.service.finterface.service.DynamicParser;
import com.talvibex.laser.service.finterface.service.IfExecutorService;
import com.talvibex.laser.service.finterface.service.IfFinterfaceService;
import com.talvibex.laser.service.finterface.service.IfLogService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.core.JsonReBean;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class IfExecutorServiceImpl extends BaseServiceImpl implements IfExecutorService {

    private IfFinterfaceService ifFinterfaceService;
    private IfLogService ifLogService;
    public void setIfFinterfaceService(IfFinterfaceService ifFinterfaceService) {
        this.ifFinterfaceService = ifFinterfaceService;
    }
    public void setIfLogService(IfLogService ifLogService) {
        this.ifLogService = ifLogService;
    }


    @Override
    public CallContext execute(IfTask task) {
        // Errors found before any remote call are final, so retry is off; only an ApiException
        // from the call is marked retryable, and other runtime exceptions propagate uncaught.
        CallContext callContext = new CallContext();
        String checkMsg = preCheck(task);
        if(!StringUtils.isBlank(checkMsg)){
            callContext.setErrorMsg(checkMsg);
            callContext.setRetry(false);
            return callContext;
        }
        // 获取对外接口通用配置
        IfFinterface finterface = ifFinterfaceService.getFinterfaceByCode(
                getQueryParamMap("tenantCode,finterfaceCode,finterfaceChannel",
                        new Object[]{task.getTenantCode(),task.getFinterfaceCode(),task.getFinterfaceChannel()}));
        if(finterface==null){
            callContext.setErrorMsg("对外接口配置为空");
            callContext.setRetry(false);
            return callContext;
        }
        String result;
        try{
            // A log entry is written on both paths, holding the response on success and the error
            // message on failure.
            result = remoteCall(finterface, task.getTaskParam());
            saveLog(task,result);
            callContext.setCallSuccess(true);
            callContext.setResult(result);
        }catch (ApiException e){
            callContext.setCallSuccess(false);
            callContext.setRetry(true);
            callContext.setErrorMsg(e.getMessage());
            saveLog(task,e.getMessage());
        }
        return callContext;
    }

    /**
     * Swallows and logs any failure, so a logging problem never changes the outcome reported to
     * the caller.
     */
    private void saveLog(IfTask task,String result) {
        try{
            IfLogDomain ifLogDomain = new IfLogDomain();
            ifLogDomain.setTaskCode(task.getTaskCode());
            ifLogDomain.setLogResult(result);
            ifLogDomain.setFinterfaceCode(task.getFinterfaceCode());
            ifLogDomain.setTenantCode(task.getTenantCode());
            ifLogService.saveLog(ifLogDomain);
        }catch (Exception e){
            logger.error("IfExecutorServiceImpl.saveLog.error",e);
        }
    }

    /**
     * Only code and channel are checked, code first; a blank tenant code is passed to the lookup
     * as is.
     */
    private String preCheck(IfTask task) {
        if(StringUtils.isBlank(task.getFinterfaceCode())){
            logger.error("IfExecutorServiceImpl.preCheck","对外接口配置代码为空");
            return "对外接口配置代码为空";
        }
        if(StringUtils.isBlank(task.getFinterfaceChannel())){
            logger.error("IfExecutorServiceImpl.preCheck","对外接口配置渠道为空");
            return "对外接口配置渠道为空";
        }
        return null;
    }

    private String remoteCall(IfFinterface finterface, String callRequest) {
        //认证检测 TODO
        if(FinterfaceConstants.NEED_AUTH.equals(finterface.getFinterfaceAuth())){

        }
        // The task's JSON parameters become callRequest and the definition becomes finterface, the
        // names the request template can refer to.
        Map<String,Object> paramMap = JsonUtil.buildNormalBinder().getJsonToMap(callRequest,String.class,Object.class);
        Map<String,Object> transMap = new HashMap<String, Object>();
        transMap.put("callRequest",paramMap);
        transMap.put("finterface",finterface);
        String paramStr = SoaUtil.makeParam(finterface.getDataCallparam(),finterface.getDataCom(),transMap);

        // 检测调用缓存
        String cacheKey = "if-"+MD5Util.MD5(paramStr);
        // The key hashes the fully built parameter string, so tasks producing the same request
        // share a response; a hit skips the call, the parser and the success callback.
        String cacheResult = SupDisUtil.get(cacheKey);
        if(StringUtils.isNotBlank(cacheResult)){
            return cacheResult;
        }
        InvokeParamUtil invokeParamUtil = new InvokeParamUtil();
        invokeParamUtil.setDataParam(paramStr);
        invokeParamUtil.setDataType(finterface.getDataCalltype());
        invokeParamUtil.setDataUrl(finterface.getDataCallurl());
        String result = invokeRPC(invokeParamUtil);
        String returnResult = result;
        //处理返回TODO
        if(!UddiUtil.checkSucess(result,finterface.getDataSueccs(),finterface.getDataCharset())){
            // On failure the body is read as a JsonReBean for an error code and message; if that
            // yields null, the raw body becomes the message under code ERROR.
            JsonReBean errorResult = JsonUtil.buildNormalBinder().getJsonToObject(result, JsonReBean.class);
            if(errorResult!=null){
                throw new ApiException(errorResult.getErrorCode(),errorResult.getMsg());
            }else{
                throw new ApiException("ERROR",result);
            }
        }
        //处理返回
        if(StringUtils.isNotBlank(finterface.getDataSucutil())){
            // The configured text is evaluated as a Groovy script whose result must be a
            // DynamicParser; its output replaces the raw response for the callback and the cache.
            DynamicParser dynamicParser = (DynamicParser) GroovyUtil.executeCalculate(finterface.getDataSucutil());
            returnResult = dynamicParser.parser(result);
        }
        // Adding callResponse lets the callback template use the processed response alongside the
        // original request.
        transMap.put("callResponse",returnResult);
        if(StringUtils.isNotBlank(finterface.getDataSuctype())){
            String sucParamStr = SoaUtil.makeParam(finterface.getDataSucparam(),finterface.getDataSuccom(),transMap);
            InvokeParamUtil sucInvokeParamUtil = new InvokeParamUtil();
            sucInvokeParamUtil.setDataParam(sucParamStr);
            sucInvokeParamUtil.setDataType(finterface.getDataSuctype());
            sucInvokeParamUtil.setDataUrl(finterface.getDataSucurl());
            String sucResult = invokeRPC(sucInvokeParamUtil);
            // A failed callback throws, which execute reports as retryable, and the response is
            // then never cached.
            if(!UddiUtil.checkSucess(sucResult,finterface.getDataSucsueccs(),finterface.getDataSuccharset())){
                throw new ApiException(sucResult);
            }
        }
        // 设置调用缓存
        Integer dataCacheTime = finterface.getDataCacheTime();
        // A null cache time disables caching, 0 stores without an expiry argument, and any other
        // value is passed as the entry's lifetime.
        if(dataCacheTime!=null){
            if(dataCacheTime==0){
                SupDisUtil.set(cacheKey,returnResult);
            }else{
                SupDisUtil.set(cacheKey,returnResult,finterface.getDataCacheTime());
            }
        }
        return returnResult;
    }

    private String invokeRPC(InvokeParamUtil invokeParamUtil) {
        Object result = null;
        try{
            result = UddiUtil.invokeUrl(invokeParamUtil);
        }catch (Exception e){
            // A transport exception becomes its message, or its toString when the message is null,
            // and the caller then checks it like any other response.
            result = e.getMessage() != null ? e.getMessage() : e.toString();
        }
        OutMessage outMessage = null;
        // An OutMessage with a non-blank operation error code returns its body; otherwise a String
        // return object is returned directly, a null one gives null, and any other object is
        // serialized to JSON.
        if(result instanceof OutMessage){
        	outMessage = (OutMessage)result;
        	if(StringUtils.isNotBlank(outMessage.getOpErrorCode())){
        		return outMessage.getBody();
        	}        	
        	if(outMessage.getReObj() instanceof String){
        		return outMessage.getReObj().toString();
        	}else if(null == outMessage.getReObj()){
        		return null;
        	}else{
        		return JsonUtil.buildNormalBinder().toJson(outMessage.getReObj());
        	}        	       	
        }else {
        	return result.toString();           
        }                      
    }
}
