/*
 * Declares the OAuth 2.0 login contract published through the ESB annotations, where the interface
 * is registered under one service id and each method under its own @ApiMethod code. Callers can
 * fetch a login page and validate credentials by name and password, by name alone, by name or
 * phone number, or through a parameter map; each validate method returns a UserSessionBean. Other
 * methods log out by token or by map, update one key and value in a session identified by its
 * login token, and issue a temporary token for a user code within a tenant.
 */
package com.talvibex.laser.service.oauthserver.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.oauthserver.domain.UserSessionBean;

import java.util.Map;

/**
 * Extending BaseService places this interface alongside the other ESB services; the id string is
 * the registration key, separate from the Java type name.
 */
@ApiService(id = "osOAuthLoginService", name = "OAuth2.0令牌信息", description = "OAuth2.0令牌登陆")
public interface OsOAuthLoginService extends BaseService {

	/**
	 * Unlike the validate methods, this one returns a String, not a session bean, and takes no
	 * credentials.
	 */
	@ApiMethod(code = "os.oauthserver.getLoginPage", name = "OAuth2.0令牌登陆页面", paramStr = "uri,browType,clientId,tenantCode", description = "OAuth2.0令牌登陆页面")
	public String  getLoginPage(String uri,String browType, String clientId,String tenantCode);
	
	/**
	 * 登陆验证
	 * @param userName 用户名
	 * @param userPassword  密码
	 * @param browType 设备浏览器
	 * @param clientId  应用ID
	 * @return 返回登陆错误信息
	 */
	@ApiMethod(code = "os.oauthserver.validateLogin", name = "OAuth2.0用户名密码登陆验证", paramStr = "userName,userPasswd,browType,appmanageIcode,tenantCode", description = "OAuth2.0令牌登陆验证")
	public UserSessionBean validateLogin(String userName, String userPassword, String browType, String clientId,String tenantCode);
	
	
	
	/**
	 * This is the map form of validateLogin: its only paramStr entry is "map", so every login
	 * field, site data included, travels inside paramMap as Object values.
	 */
	@ApiMethod(code = "os.oauthserver.validateLoginMap", name = "OAuth2.0用户名密码登陆验证(支持站点)", paramStr = "map", description = "OAuth2.0令牌登陆验证支持站点")
	public UserSessionBean validateLoginMap(Map<String,Object> paramMap);
	
	/**
	 * This is the map form of LoginOut, and it returns the same Map<String,Object> result type.
	 */
	@ApiMethod(code = "os.oauthserver.LoginOutMap", name = "OAuth2.0登出系统(支持站点)", paramStr = "map", description = "OAuth2.0令牌登陆验证(支持站点)")
	public Map<String,Object> LoginOutMap(Map<String,Object> paramMap);
	
	
	/**
	 * The token argument names the login session to end; browType and tenantCode are the same
	 * inputs the login methods take.
	 */
	@ApiMethod(code = "os.oauthserver.LoginOut", name = "OAuth2.0登出系统", paramStr = "oauthTokenToken,browType,appmanageIcode,tenantCode", description = "OAuth2.0令牌登陆验证")
	public Map<String, Object> LoginOut(String oauthTokenToken,String browType,String proappCode,String tenantCode);
	/**
	 * 更新用户登陆session信息
	 * @param oauthTokenToken 用户登陆token信息
	 */
	@ApiMethod(code = "os.oauthserver.reLoadUserSession", name = "更新用户session信息", paramStr = "oauthTokenToken,key,value,appmanageIcode,tenantCode", description = "")
	public void reLoadUserSession(String oauthTokenToken, String key ,String value,String appmanageIcode,String tenantCode);
	

	
	/**
	 * 登陆验证
	 * @param userName 用户名
	 * @param browType 设备浏览器
	 * @param proappCode  应用ID
	 * @return 返回登陆错误信息
	 */
	@ApiMethod(code = "os.oauthserver.LoginWithName", name = "OAuth2.0用户名密码登陆验证", paramStr = "userName,browType,proappCode,tenantCode", description = "OAuth2.0令牌登陆验证")
	public UserSessionBean validateLogin(String userName, String browType, String proappCode,String tenantCode);
	/**
	 * 登陆验证
	 * @param userName 用户名
	 * @param passWord  密码
	 * @param browType 设备浏览器
	 * @param proappCode  应用ID
	 * @return 返回登陆错误信息
	 */
	
	@ApiMethod(code = "os.oauthserver.Login", name = "OAuth2.0用户名密码登陆验证", paramStr = "userName,passWord,browType,proappCode,tenantCode", description = "OAuth2.0令牌登陆验证")
	public String login(String userName, String passWord, String browType, String proappCode,String tenantCode);
	
	/**
	 * 登陆验证 用户名、手机号
	 */
	@ApiMethod(code = "os.oauthserver.validateLoginByAll", name = "OAuth2.0用户名或手机号密码登陆验证", paramStr = "map", description = "OAuth2.0令牌登陆验证")
	public UserSessionBean validateLoginByAll(Map<String,String> paramMap);
	
	/**
	 * 获取用户临时token
	 */
	@ApiMethod(code="os.oauthserver.getToken",name="获取用户临时Token",paramStr="userCode,tenantCode,map",description="获取用户临时Token")
	public String getToken(String userCode,String tenantCode,Map<String,String> map) throws ApiException;
	
}
