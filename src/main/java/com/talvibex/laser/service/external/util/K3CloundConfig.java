/*
 * Holds the base service address and the relative endpoint paths of the remote web API; callers
 * join url with one path, as KingdeeServiceImpl does with url plus login and url plus viewList.
 * All fields are public, static and non-final, so any code can reassign them at runtime.
 */
package com.talvibex.laser.service.external.util;

public class K3CloundConfig {

	/**
	 * The trailing slash lets each path below be appended directly.
	 */
	public static String url = "https://k3cloud.example/k3cloud/";
	public static String login = "Kingdee.BOS.WebApi.ServicesStub.AuthService.ValidateUser.common.kdsvc";
	public static String view = "Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.View.common.kdsvc";
	public static String viewList = "Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.ExecuteBillQuery.common.kdsvc";
	public static String save = "Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.Save.common.kdsvc";
	public static String batchSave = "Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.BatchSave.common.kdsvc";
	public static String submit = "Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.Submit.common.kdsvc";
	public static String audit = "Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.Audit.common.kdsvc";
	public static String statusConver = "Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.StatusConvert.common.kdsvc";
}
