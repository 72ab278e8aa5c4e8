/*
 * Rewrites the response of a failed call using per-API exception settings held in LocalCache.
 * handle skips successful calls, then takes the API code from the "method" input parameter and the
 * error code from the out message. It finds the matching exception record and that API's parameter
 * list, and bundles them in an ExceptionHandleContext. executeReBody may first save the input
 * through the internal router, then builds a body from either a fixed value or the configured
 * parameters. The out message is changed only when a non-blank body results.
 */
package com.talvibex.laser.service.exception.handler.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.ApiExceptionParam;
import com.talvibex.laser.service.esb.core.router.ErrorApiException;
import com.talvibex.laser.service.esb.core.router.ExceptionHandler;
import com.talvibex.laser.service.esb.core.router.LocalCache;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.exception.handler.util.ExceptionHandleContext;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.core.ProxyMessage;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExceptionHandlerImpl extends BaseServiceImpl implements ExceptionHandler {

	private static final String SYS_CODE = "ExceptionHandlerImpl";
	
	/**
	 * Written as exceptionMsgType into every saved record, marking the saved body as the call's
	 * input parameters.
	 */
	public static final Integer EXCEPTION_MSG_TYPE = 0; // 异常消息类型 0,输入参数
	
	public static final Integer PARAM_RETYPE_DEF = 1; // 异常参数返回类处理方式:自定义值
	/**
	 * Only a retype equal to 0 reads the value from the input message; any other retype, null
	 * included, takes the parameter's default value.
	 */
	public static final Integer PARAM_RETYPE_IN = 0; // 异常参数返回类处理方式:取输入参数的值
	
	@Override
	public void handle(ProxyMessage inMessage, OutMessage outMessage) {
		// Successful calls keep their response as is.
		if("OK".equals(outMessage.getOpErrorType())){
			return;
		}
		
		String appapiCode = inMessage.getParam("method");
		String errorCode = outMessage.getOpErrorCode();
		
		ExceptionHandleContext exceptionHandleContext = new ExceptionHandleContext(makeApiException(getApiException(appapiCode), errorCode), 
				getApiExceptionParamList(appapiCode));
		
		String reBody = executeReBody(exceptionHandleContext, inMessage, outMessage);
		
		// A null or blank body leaves the original error response in place.
		if(StringUtils.isNotBlank(reBody)){
			outMessage.setReObj(reBody);
		}
	}
	
	/**
	 * 根据app api code从系统缓存中获取异常抛出记录
	 * @param appapiCode
	 * @return
	 */
	private List<ErrorApiException> getApiException(String appapiCode){
		Map<String, List<ErrorApiException>> apiExceptionMap = LocalCache.getApiExceptionMap();
		List<ErrorApiException> apiExceptionList = null;
		// Returns null when the cache map is empty or holds no entry for the code.
		if(MapUtil.isNotEmpty(apiExceptionMap)){
			apiExceptionList = apiExceptionMap.get(appapiCode);
		}
		return apiExceptionList;
	}
	
	/**
	 * 根据oprerror code从抛出异常list中获取Api抛出异常记录
	 * @param apiExceptionList
	 * @param errorCode
	 * @return
	 */
	private ErrorApiException makeApiException(List<ErrorApiException> apiExceptionList, String errorCode){
		if(ListUtil.isEmpty(apiExceptionList) || StringUtils.isBlank(errorCode)){
			return null;
		}
		// The first record whose error code matches wins, so later duplicates are never reached.
		for(ErrorApiException apiException : apiExceptionList){
			if(errorCode.equals(apiException.getExceptionErrorCode())){
				return apiException;
			}
		}
		return null;
	}
	/**
	 * 根据appapiCode从系统缓存中获取异常抛出参数
	 * @param appapiCode
	 * @return
	 */
	private List<ApiExceptionParam> getApiExceptionParamList(String appapiCode){
		Map<String, List<ApiExceptionParam>> apiExceptionParamMap = LocalCache.getApiExceptionParamMap();
		List<ApiExceptionParam> apiExceptionParamList = null;
		if(MapUtil.isNotEmpty(apiExceptionParamMap)){
			apiExceptionParamList = apiExceptionParamMap.get(appapiCode);
		}
		return apiExceptionParamList;
	}
	
	/**
	 * 按异常配置记录输入参数并生成返回报文
	 * @param exceptionHandleContext
	 */
	private String executeReBody(ExceptionHandleContext exceptionHandleContext, ProxyMessage inMessage, OutMessage outMessage){
		ErrorApiException apiException = exceptionHandleContext.getApiException();
		if(apiException == null){
			//没有异常配置的不类做任何处理
			return null;
		}
		String reBody = null;
		// Saving comes first: if the save fails, null is returned and the error response is not
		// rewritten.
		if(EXCEPTION_MSG_SAVE.equals(apiException.getExceptionSave())){
			//记录 输入参数
			boolean saveFlag = saveExceptionMsg(inMessage, outMessage, exceptionHandleContext.getApiException());
			if(!saveFlag){
				return null;
			}
		}
		//返回 默认值
		if(StringUtils.isNotBlank(apiException.getExceptionSucRevalue())){
			reBody = apiException.getExceptionSucRevalue();
		}else{
			
			List<ApiExceptionParam> apiExceptionParamList = exceptionHandleContext.getApiExceptionParamList();
			if(apiExceptionParamList == null){
				return null;
			}
			Map<String, Object> reMap = new HashMap<String, Object>();
			// Parameters with the same name overwrite one another, so the last one in the list
			// wins.
			for(ApiExceptionParam apiExceptionParam : apiExceptionParamList){
				Object objcet = null;
				String paramName = apiExceptionParam.getParamName();
				if(PARAM_RETYPE_IN.equals(apiExceptionParam.getParamRetype())){
					//取在InMessage 中的值
					objcet = inMessage.getParam(paramName);
					// A missing input value aborts the whole handling with an ApiException instead
					// of writing a null field.
					if(objcet == null){
						logger.error(SYS_CODE, "exception param value not found in inMessage");
						throw new ApiException(SYS_CODE+".paramValueNotFound", "exception param value not found in inMessage");
					}
				}else{
					//默认值
					objcet = apiExceptionParam.getParamDvalue();
				}
				
				Object putObj = convertObj(objcet, apiExceptionParam);
				reMap.put(paramName, putObj);
			}
			// An empty parameter list gives an empty map, so no body is produced.
			if(MapUtil.isNotEmpty(reMap)){
				reBody = JsonUtil.buildNormalBinder().toJson(reMap);
			}
		}
 		return reBody;
	}
	
	/**
	 * 记录异常出错输入参数
	 * @param inMessage
	 * @param outMessage
	 * @param apiException
	 */
	private boolean saveExceptionMsg(ProxyMessage inMessage, OutMessage outMessage, ErrorApiException apiException){
		Map<String, Object> paramMap = new HashMap<String, Object>();
		
		// The whole input parameter map becomes the JSON body of the saved record.
		String body = JsonUtil.buildNormalBinder().toJson(inMessage.getAllParamMap());
		
		Map<String, Object> emhExceptionMsgDomain = new HashMap<String, Object>();
		emhExceptionMsgDomain.put("exceptionCode", apiException.getExceptionCode());
		emhExceptionMsgDomain.put("appapiCode", apiException.getAppapiCode());
		emhExceptionMsgDomain.put("exceptionMsgType", EXCEPTION_MSG_TYPE);
		emhExceptionMsgDomain.put("exceptionMsgBody", body);
		
		// The record goes to the router as a JSON string under a single key rather than as
		// separate parameters.
		paramMap.put("emExceptionMsgDomain", JsonUtil.buildNormalBinder().toJson(emhExceptionMsgDomain));
		
		// Success is judged only by an "OK" error type on the returned message.
		OutMessage reOutMessage = getInternalRouter().inInvokeOutMessage("em.exception.saveExceptionMsg", "1.0", "0", paramMap);
		if(!"OK".equals(reOutMessage.getOpErrorType())){
			return false;
		}
		return true;
	}
	
	/**
	 * 转换object的类型
	 * @param objcet
	 * @param apiExceptionParam
	 * @return
	 */
	private Object convertObj(Object objcet, ApiExceptionParam apiExceptionParam){
		
		// Null values stay null, so a default left empty is put into the body as null.
		if(objcet == null){
			return null;
		}
		
		Object reObject = null;
		
		String typeClass = apiExceptionParam.getParamType();
		// Type names match case-sensitively in boxed or primitive spelling, for example "12" with
		// type "long" becomes 12L. A non-numeric text throws NumberFormatException.
		if("Long".equals(typeClass) || "long".equals(typeClass)){
			reObject = Long.valueOf(objcet.toString());
		}else if("Integer".equals(typeClass) || "int".equals(typeClass)){
			reObject = Integer.valueOf(objcet.toString());
		}else if("Boolean".equals(typeClass) || "boolean".equals(typeClass)){
			// Any text other than "true", ignoring case, becomes false, so "yes" gives false.
			reObject = Boolean.valueOf(objcet.toString());
		}else if("Double".equals(typeClass) || "double".equals(typeClass)){
			reObject = Double.valueOf(objcet.toString());
		}else{
			// An unknown or null type falls back to the value's string form.
			reObject = objcet.toString();
		}
		return reObject;
	}

}
