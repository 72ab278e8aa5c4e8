/*
 * Wraps a parameter definition and a value record so matching code can read the parameter name,
 * the matcher class name and the expected values. The name and matcher class come from the
 * definition when one is present, and the values come from the record's numbered properties.
 */
package com.talvibex.laser.service.route.matching.util;

import com.talvibex.laser.service.esb.core.router.AppModelValue;
import com.talvibex.laser.service.esb.core.router.AppmodelParam;
import com.talvibex.laser.service.tool.util.BeanUtils;

public class AppModelContext {
	private AppModelValue appModelValue;
	private AppmodelParam appmodelParam;
	private String paramName;
	private String modelMatchingClass;
	private Object[] modelValue;
	
	public AppModelContext(AppmodelParam appmodelParam,AppModelValue appModelValue){
		this.appmodelParam=appmodelParam;
		this.appModelValue=appModelValue;
	}
	
	public Object[] getModelValue() {
		// If either object is missing, the array is not rebuilt and the last built array (or null)
		// is returned. Otherwise a fresh array sized by paramInnum is filled on every call.
		if(appModelValue!=null&&appmodelParam!=null){
			modelValue = new Object[appmodelParam.getParamInnum()];
			// properties are named paramValue, paramValue2, paramValue3, ...
			for (int i = 0; i < appmodelParam.getParamInnum(); i++) {
				String getPropertyName="paramValue";
				if(i!=0) {getPropertyName=getPropertyName+(i+1);};
				modelValue[i] = BeanUtils.forceGetProperty(appModelValue,getPropertyName);
			}
		}
		return modelValue;
	}

	public String getParamName() {
		if(appmodelParam!=null){
			return appmodelParam.getParamName();
		}
		return paramName;
	}

	public String getModelMatchingClass() {
		if(appmodelParam!=null){
			return appmodelParam.getParamMatcingClass();
		}
		return modelMatchingClass;
	}

	public AppModelValue getAppModelValue() {
		return appModelValue;
	}

	public void setAppModelValue(AppModelValue appModelValue) {
		this.appModelValue = appModelValue;
	}

}
