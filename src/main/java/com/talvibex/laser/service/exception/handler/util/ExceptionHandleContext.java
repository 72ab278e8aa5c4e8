/*
 * Carries the state of one handling run: the exception record matched for the error code and the
 * API's parameter list. Either may be null, and a null record means no rewrite.
 * ExceptionHandlerImpl builds a new instance on each handle call and reads both values in
 * executeReBody.
 */
package com.talvibex.laser.service.exception.handler.util;

import com.talvibex.laser.service.esb.core.router.ApiExceptionParam;
import com.talvibex.laser.service.esb.core.router.ErrorApiException;

import java.util.List;

public class ExceptionHandleContext {
	
	private ErrorApiException apiException;
	
	private List<ApiExceptionParam> apiExceptionParamList;
	
	public ExceptionHandleContext(ErrorApiException apiException, List<ApiExceptionParam> apiExceptionParamList){
		this.apiException = apiException;
		this.apiExceptionParamList = apiExceptionParamList;
	}

	public List<ApiExceptionParam> getApiExceptionParamList() {
		return apiExceptionParamList;
	}

	public void setApiExceptionParamList(
			List<ApiExceptionParam> apiExceptionParamList) {
		this.apiExceptionParamList = apiExceptionParamList;
	}

	public ErrorApiException getApiException() {
		return apiException;
	}

	public void setApiException(ErrorApiException apiException) {
		this.apiException = apiException;
	}

}
