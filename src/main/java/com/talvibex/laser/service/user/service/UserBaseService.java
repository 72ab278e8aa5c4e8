/*
 * Declares the published contract of a user-management service covering user accounts (UmUser),
 * their extended member records (UmUserinfo), blacklist entries, groups and push records
 * (UmUsersend). The interface holds no state or logic of its own; behaviour lives in whatever
 * implements it. Every method except the final saveInvokePmActivity carries an ApiMethod
 * annotation whose code string begins with um. followed by an area such as userbase, user,
 * userinfoblak or umUserinfoapply, and whose paramStr lists the names under which the arguments
 * are published. Many operations come in groups that reach the same record in different ways: by
 * numeric id, by a code plus tenantCode, or through a loosely typed Map of criteria.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmGroupDomain;
import com.talvibex.laser.service.user.domain.UmUserBean;
import com.talvibex.laser.service.user.domain.UmUserDomain;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.user.domain.UmUserInfoSaveBean;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoblakDomain;
import com.talvibex.laser.service.user.domain.UserSendBean;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.model.UmUserinfoDataModel;
import com.talvibex.laser.service.user.model.UmUserinfoblak;
import com.talvibex.laser.service.user.model.UmUsersend;
import com.talvibex.laser.service.user.domain.PmRegisterUserBean;

import java.util.List;
import java.util.Map;

/**
 * Extends BaseService, so implementations also owe whatever that base contract declares. The
 * ApiService annotation gives the service id userBaseService and its display name. Methods that
 * declare ApiException can report failure as a checked exception; the many that do not can only
 * fail with unchecked exceptions.
 */
@ApiService(id="userBaseService",name="用户基础管理",description="用户")
public interface UserBaseService extends BaseService {
	/**
	 * 保存用户信息
	 * @param umUserDomainBean
	 */
	@ApiMethod(code = "um.userbase.saveUser", name = "用户新增", paramStr = "umUserDomainBean", description = "")
	UmUser saveUser(UmUserDomainBean umUserDomainBean) throws ApiException;
	/**
	 * 保存用户信息，然后发送
	 * @param umUserDomainBean
	 */
	@ApiMethod(code = "um.userbase.saveSendUser", name = "用户新增", paramStr = "umUserDomainBean", description = "")
	UserSendBean saveSendUser(UmUserDomainBean umUserDomainBean) throws ApiException;
	/**
	 * 更新用户状态
	 * @param userId
	 * @param stateNew
	 * @param stateOld
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.userbase.updateUserState", name = "用户状态更新", paramStr = "userId,dataState,oldDataState", description = "")
	void updateUserState(Integer userId,Integer stateNew,Integer stateOld) throws ApiException;
	
	/**
	 * 用户修改
	 * @param umUserDomainBean
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.userbase.updateUser", name = "用户修改", paramStr = "umUserDomainBean", description = "")
	void updateUser(UmUserDomainBean umUserDomainBean)throws ApiException;
	
	/**
	 * 根据userCode修改用户信息
	 * @param umUserDomainBean
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.userbase.updateUserByCode", name = "根据userCode修改用户信息", paramStr = "umUserDomainBean", description = "")
	void updateUserByCode(UmUserDomainBean umUserDomainBean)throws ApiException;
	
	
	/**
	 * 根据 userCode  修改质量信息
	 * @param map
	 * 		userPcode 
	 * 		userCode
	 * 		userQuality
	 */
	@ApiMethod(code = "um.userbase.updateUserQualityByUserPcode", name = "根据userCode修改用户信息", paramStr = "map", description = "")
	void updateUserQualityByUserPcode(Map<String, Object> map)throws ApiException;
	
	/**
	 * 接入者注册审核
	 * @param userId
	 * @param dataState
	 * @param memo
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.userbase.updateUserRegister", name = "接入者注册审核", paramStr = "userId,dataState,memo", description = "")
	void updateUserRegister(Integer userId,Integer dataState,String memo)throws ApiException;
	
	/**
	 * 根据ID获取用户
	 */
	@ApiMethod(code = "um.userbase.getUser", name = "根据ID获取用户", paramStr = "userId", description = "")
	UmUser getUser(Integer userId);
	
	/**
	 * 根据Code获取用户
	 * @param userCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "um.userbase.getUserByCode", name = "根据userCode获取用户", paramStr = "userCode,tenantCode", description = "")
	UmUser getUserByCode(String userCode,String tenantCode);
	/**
	 * 更新登录
	 */
	@ApiMethod(code = "um.userbase.updateUserLoginByCode", name = "更新用户登录", paramStr = "userCode,memo,tenantCode", description = "")
	void updateUserLoginByCode(String userCode,String ip,String tenantCode);
	/**
	 * 根据唯一条件获取用户信息
	 * @param umUserSearch
	 * @return
	 */
	@ApiMethod(code = "um.userbase.getUserByUnique", name = "查询用户信息", paramStr = "umUserSearch", description = "根据唯一条件获取用户信息")
	UmUser getUserByUnique(UmUser umUserSearch);
	/**
	 * 根据userCode获取用户
	 * @param userCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "um.userbase.getUserByUserCode", name = "根据userCode获取用户", paramStr = "userCode,tenantCode", description = "")
	UmUser getUserByUserCode(String userCode,String tenantCode);
	
	/**
	 * 根据登录名获取用户
	 * @param userName
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "um.userbase.getUserByName", name = "根据登录名获取用户", paramStr = "userName,tenantCode", description = "")
	UmUser getUserByName(String userName,String tenantCode);
	/**
	 * 
	 * 根据昵称获取用户
	 * @param userNickname
	 * @param tenantCode
	 * @return 返回提示信息
	 */
	@ApiMethod(code = "um.userbase.getUserByNickName", name = "根据昵称获取用户", paramStr = "userNickname,tenantCode", description = "")
	String getUserByNickName(String userNickname,String tenantCode);
	
	
	/**
	 * 根据ID删除用户
	 */
	@ApiMethod(code = "um.userbase.deleteUser", name = "根据ID删除用户", paramStr = "userId", description = "")
	void deleteUser(Integer userId)throws ApiException;

	/**
	 * Page query driven by a free-form map; paramStr publishes the single argument as map although
	 * the Java parameter is named params. The result is a QueryResult wrapper, unlike
	 * queryUserList below, which takes the same kind of map and returns a bare List.
	 */
	@ApiMethod(code = "um.userbase.queryUserPage", name = "用户分页查询", paramStr = "map", description = "用户分页查询")
	QueryResult<UmUser> queryUserPage(Map<String, Object> params);
	/**
	 * Uses the same map-based criteria as queryUserPage but returns the matches as a plain List of
	 * UmUser with no QueryResult wrapper. Neither this method nor queryUserPage declares
	 * ApiException.
	 */
	@ApiMethod(code = "um.userbase.queryUserList", name = "用户列表查询", paramStr = "map", description = "用户列表查询")
	List<UmUser> queryUserList(Map<String, Object> params);
	
	/**
	 * 保存用户信息
	 * @param umUserinfoDomainBean
	 */
	@ApiMethod(code = "um.userbase.saveUserinfo", name = "用户信息新增", paramStr = "umUserinfoDomainBean", description = "")
	String saveUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) throws ApiException;
	
	
	/**
	 * 更新用户状态
	 * @param userinfoId
	 * @param stateNew
	 * @param stateOld
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.userbase.updateUserinfoState", name = "用户信息状态更新", paramStr = "userinfoId,dataState,oldDataState,map", description = "")
	UmUsersend updateUserinfoState(Integer userinfoId,Integer stateNew,Integer stateOld,Map<String, Object> map) throws ApiException;
	
	/**
	 * Code-based variant of updateUserinfoState. It identifies the userinfo by userinfoCode plus
	 * tenantCode instead of userinfoId and takes no extra map. stateNew and stateOld are published
	 * as dataState and oldDataState, the same names updateUserinfoState uses, and it also returns
	 * a UmUsersend record.
	 */
	@ApiMethod(code = "um.userbase.updateUserinfoStateByCode", name = "用户信息状态更新", paramStr = "userinfoCode,tenantCode,dataState,oldDataState", description = "")
	UmUsersend updateUserinfoStateByCode(String userinfoCode,String tenantCode,Integer stateNew,Integer stateOld) throws ApiException;
	
	/**
	 * Changes the companyCode on the userinfo located by userinfoCode and tenantCode. companyCode
	 * comes first in the argument order, and like the other userinfo updates it hands back a
	 * UmUsersend record.
	 */
	@ApiMethod(code = "um.userbase.updateCompanyCodeByCode", name = "company信息更新", paramStr = "companyCode,userinfoCode,tenantCode", description = "")
	UmUsersend updateCompanyCodeByCode(String companyCode,String userinfoCode,String tenantCode) throws ApiException;
	
	/**
	 * 更新用户环境标识
	 * @param userinfoCode
	 * @param userinfoTestsync
	 * @param userinfoProdsync
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.userbase.updateUserinfoSync", name = "更新用户环境标识", paramStr = "userCode,userinfoTestsync,userinfoProdsync", description = "")
	void updateUserinfoSync(String userinfoCode,Integer userinfoTestsync,Integer userinfoProdsync) throws ApiException;
	
	
	
	/**
	 * 更新用户缴费状态
	 * @param userinfoCode
	 * @param userinfoFeeStatus
	 * @param userinfoFeeEdate
	 * @param state
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.userbase.updateUserinfoFeeStatus", name = "更新用户实名及缴费状态", paramStr = "userCode,userinfoFeeStatus,userinfoFeeEdate,dataState", description = "")
	void updateUserinfoFeeStatus(String userinfoCode,Integer userinfoFeeStatus,String userinfoFeeEdate,Integer state) throws ApiException;
	
	
	/**
	 * 用户实名审核
	 * @param userinfoCode
	 * @param userinfoEdate
	 * @param state
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.userbase.updateUserinfoRealname", name = "用户实名审核", paramStr = "userinfoCode,userinfoEdate,dataState", description = "")
	void updateUserinfoRealname(String userinfoCode,String userinfoEdate,Integer state) throws ApiException;
	
	/**
	 * 根据userinfoCode修改用户信息
	 * @param umUserinfoDomainBean
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.userbase.updateUserinfoByUserinfoCode", name = "根据userinfoCode更新用户信息", paramStr = "umUserinfoDomainBean", description = "")
	void updateUserinfoByUserinfoCode(UmUserinfoDomainBean umUserinfoDomainBean) throws ApiException;

	/**
	 * Shares its display name with updateUserinfoByUserinfoCode just above, but differs in two
	 * ways. Despite the parameter name, it takes the UmUserinfo model rather than a
	 * UmUserinfoDomainBean, and it returns a String instead of nothing. Its code ends in AndQua.
	 */
	@ApiMethod(code = "um.userbase.updateUserinfoAndQua", name = "根据userinfoCode更新用户信息", paramStr = "umUserinfoDomainBean", description = "")
	String updateUserinfoAndQua(UmUserinfo umUserinfoDomainBean) throws ApiException;
	
	/**
	 * 用户信息修改
	 * @param umUserinfoDomainBean
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.userbase.updateUserinfo", name = "用户信息修改", paramStr = "umUserinfoDomainBean", description = "")
	UmUsersend updateUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) throws ApiException;
	/**
	 * Takes the same UmUserinfoDomainBean as updateUserinfo but returns nothing, so no UmUsersend
	 * record reaches the caller. The display name describes setting the delivery platform.
	 */
	@ApiMethod(code = "um.userbase.updatePlatform", name = "设置配送平台", paramStr = "umUserinfoDomainBean", description = "")
	void updatePlatform(UmUserinfoDomainBean umUserinfoDomainBean) throws ApiException;
	
	/**
	 * 分配团长给用户
	 * @param umUserinfoDomainBean
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.userbase.updateUserinfoByGroupToUser", name = "分配团长给用户", paramStr = "umUserinfoDomainBean", description = "")
	void updateUserinfoByGroupToUser(UmUserinfoDomainBean umUserinfoDomainBean) throws ApiException;
	/**
	 * 根据ID获取用户信息
	 */
	@ApiMethod(code = "um.userbase.getUserinfo", name = "根据ID获取用户信息", paramStr = "userinfoId", description = "")
	UmUserinfo getUserinfo(Integer userinfoId);
	/**
	 * 根据Code获取用户信息
	 * @param userinfoCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "um.userbase.getUserinfoByUserCode", name = "根据Code获取用户信息", paramStr = "userinfoCode,tenantCode", description = "")
	UmUserinfo getUserinfoByUserCode(String userinfoCode, String tenantCode);
	
	
	/**
	 * 根据ID删除用户信息
	 */
	@ApiMethod(code = "um.userbase.deleteUserinfo", name = "根据ID删除用户信息", paramStr = "userinfoId", description = "")
	void deleteUserinfo(Integer userinfoId)throws ApiException;

	/**
	 * Returns page items as UmUserinfoReDomainBean rather than the UmUserinfo model.
	 * queryUserinfoByPage and queryBFQuality below take the same kind of map. The first returns
	 * UmUserinfo pages; the second shares this method's element type.
	 */
	@ApiMethod(code = "um.userbase.queryUserinfoPage", name = "用户信息分页查询", paramStr = "map", description = "用户信息分页查询")
	QueryResult<UmUserinfoReDomainBean> queryUserinfoPage(Map<String, Object> params);
	
	/**
	 * Map-driven page query over the UmUserinfo model itself. Choose this over queryUserinfoPage
	 * when the caller needs the model type rather than UmUserinfoReDomainBean.
	 */
	@ApiMethod(code = "um.userbase.queryUserinfoByPage", name = "用户信息查询分页", paramStr = "map", description = "用户信息查询分页")
	QueryResult<UmUserinfo> queryUserinfoByPage(Map<String, Object> params);
	
	/**
	 * The display name describes a batch fuzzy lookup of users by qualification using a regular
	 * expression. Since the map is the only argument, any pattern or other criteria must travel
	 * inside it. Results come back in the same UmUserinfoReDomainBean page form as
	 * queryUserinfoPage.
	 */
	@ApiMethod(code = "um.userbase.queryBFQuality", name = "根据资质批量模糊查询用户（正则表达式)", paramStr = "map", description = "用户信息分页查询")
	QueryResult<UmUserinfoReDomainBean> queryBFQuality(Map<String, Object> params);
	/**
	 * Unpaged list counterpart of queryUserinfoByPage, returning UmUserinfo models for a criteria
	 * map. Like the other query methods here, it declares no ApiException.
	 */
	@ApiMethod(code = "um.userbase.queryUserinfoList", name = "用户信息列表查询", paramStr = "map", description = "用户信息列表查询")
	List<UmUserinfo> queryUserinfoList(Map<String, Object> params);
	
	/**
	 * 修改密码
	 * @param userId
	 * @param userPwsswd
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.userbase.updateUserPwsswd", name = "修改密码", paramStr = "userId,userPwsswd", description = "")
	void updateUserPwsswd(int userId, String userPwsswd) throws ApiException;
	
	/**
	 * Phone-keyed variant of updateUserPwsswd. The account is selected by userPhone within
	 * tenantCode rather than by the primitive int userId, so a caller without the numeric id can
	 * still change the password.
	 */
	@ApiMethod(code = "um.userbase.updateUserPwsswdByPhone", name = "修改密码", paramStr = "userPhone,userPwsswd,tenantCode", description = "")
	void updateUserPwsswdByPhone(String userPhone, String userPwsswd,String tenantCode) throws ApiException;
	
	
	/**
	 * userinfoId is a primitive int here, as userId is in updateUserPwsswd, rather than the
	 * Integer used by most ids in this interface. A null id therefore cannot be passed from Java
	 * code. The new contact phone is the second argument.
	 */
	@ApiMethod(code = "um.userbase.updateUserinfoConPhone", name = "修改手机号", paramStr = "userinfoId,userinfoConPhone", description = "")
	void updateUserinfoConPhone(int userinfoId, String userinfoConPhone) throws ApiException;
	
	
	/**
	 * Takes no arguments and returns nothing, so the set of records it touches is decided entirely
	 * by the implementation. Per the display name, that set is the userinfo records past their
	 * term, which this call invalidates. paramStr is empty to match.
	 */
	@ApiMethod(code = "um.userbase.updateInvalidateUserinfo", name = "用户info超期使失效", paramStr = "", description = "")
	void updateInvalidateUserinfo() throws ApiException;
	
	/**
	 * Parameterless companion to updateInvalidateUserinfo. Its display name describes sending
	 * in-site reminder messages about expiring userinfo, and like that method it reports failure
	 * through ApiException.
	 */
	@ApiMethod(code = "um.userbase.sendMnsInvalidateUserinfo", name = "用户info超期发送站内信提醒", paramStr = "", description = "")
	void sendMnsInvalidateUserinfo() throws ApiException;
	
	/**
	 * Parameterless and, unlike the two userinfo expiry methods above, declares no ApiException.
	 * The display names describe a reminder that a product fee is falling due.
	 * executeOverdueUpdate handles the overdue case.
	 */
	@ApiMethod(code = "um.userbase.executeOverdueRemind", name = "产品缴费到期提醒", paramStr = "", description = "收费管理到期提醒")
	void executeOverdueRemind();
	
	/**
	 * Overdue-handling counterpart of executeOverdueRemind. It also takes no arguments and
	 * declares no checked exception.
	 */
	@ApiMethod(code = "um.userbase.executeOverdueUpdate", name = "产品缴费逾期处理", paramStr = "", description = "收费管理逾期处理")
	void executeOverdueUpdate();
	
	/**
	 * 校验用户名密码
	 * @param userName
	 * @param password
	 * @param appmanageIcode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "um.userbase.queryUmuserCheck", name = "校验用户名密码", paramStr = "userName,password,appmanageIcode,tenantCode,isValid", description = "")
	UmUserBean queryUmuserCheck(String userName,String password,String appmanageIcode,String tenantCode,String isValid);
	
	
	
	
	
	/**
	 * 保存用户信息
	 * 注册时初始化info
	 * @param umUserDomainBean
	 */
	@ApiMethod(code = "um.userbase.saveUmuserAll", name = "注册时初始化info,租户信息（编排）", paramStr = "umUserDomainBean", description = "")
	UmUser saveUmuserAll(UmUserDomainBean umUserDomainBean);
	
	
	/**
	 * 保存用户信息
	 * 注册是初始化user、userinfo信息
	 * @param umUserDomainBean
	 */
	@ApiMethod(code = "um.userbase.saveUmuserAndInfo", name = "注册是初始化user、userinfo信息,租户信息（编排）", paramStr = "umUserDomainBean,umUserinfoDomainBean", description = "")
	UmUser saveUmuserAndInfo(UmUserDomainBean umUserDomainBean,UmUserinfoDomainBean umUserinfoDomainBean);
	
	
	
	
	/**
	 * 根据登录名或者手机号码校验用户是否存在
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "um.userbase.getUserByNameOrPhone", name = "根据登录名或者手机号校验用户是否存在", paramStr = "map", description = "")
	UmUser getUserByNameOrPhone(Map<String, Object> map);
	
	
	
	/**
	 * 批量导入新增用户
	 * @param map
	 */
	@ApiMethod(code = "um.userbase.saveInitUser", name = "批量导入新增用户", paramStr = "map", description = "批量导入新增用户")
	Map<String, Object> saveInitUser(Map<String, Object> map) throws ApiException;
	
	/**
	 * 添加成员
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "um.userbase.saveUserOrTeam", name = "添加成员", paramStr = "map", description = "")
	Map<String, Object> saveUserOrTeam(Map<String, Object> map) throws ApiException;
	
	
	/**
	 * 根据多个用户名获取多个用户信息
	 * @param list
	 * @return
	 */
	@ApiMethod(code = "um.userbase.getUsersByRelnames", name = "根据多个用户名获取多个用户信息", paramStr = "list", description = "根据多个用户名获取多个用户信息")
	List<UmUser> getUsersByRelnames(List<UmUserDomainBean> list);

	
	/**
	 * 根据usercode删除用户信息
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "um.userbase.updateUserValid", name = "根据usercode删除用户信息", paramStr = "map", description = "")
	boolean updateUserValid(Map<String, Object> map) throws ApiException;
	
	
	/**
	 * Returns a List because, per its display name, more than one leader may match the userCode
	 * and roleCode carried in the map. By contrast, getDirectManagerByCode returns a single Map
	 * and getAllManagerByCode returns only code strings.
	 */
	@ApiMethod(code = "um.userbase.getManagerByCode", name = "根据usercode和roleCode获取领导信息可存在多个", paramStr = "map", description = "")
	List<UmUser> getManagerByCode(Map<String, Object> map) throws ApiException;
	/**
	 * 根据usercode获取领导
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "um.userbase.getDirectManagerByCode", name = "根据usercode获取直属领导信息", paramStr = "map", description = "根据usercode获取直属领导信息")
	Map<String , Object > getDirectManagerByCode(Map<String, Object> map) throws ApiException;
	
	/**
	 * 根据新的userPhone修改userPhone
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "um.userbase.updateUserPhoneByUserPhone", name = "根据新的userPhone修改userPhone", paramStr = "map", description = "根据新的userPhone修改userPhone")
	Map<String, Object> updateUserPhoneByUserPhone(Map<String, Object> map) throws ApiException;
	/**
	 * 根据userinfoCode获取userinfo信息
	 * @param userinfoCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "um.userbase.getUserinfoByCode", name = "根据userinfoCode获取Userinfo信息", paramStr = "userinfoCode,tenantCode", description = "根据userinfoCode获取Userinfo信息")
	UmUserinfo getUserinfoByCode(String userinfoCode, String tenantCode);
	
	/**
	 * 根据usercode获取所有领导信息
	 * @param userCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "um.userbase.getAllManagerByCode", name = "根据usercode获取所有相关领导信息", paramStr = "userCode,tenantCode", description = "")
	List<String> getAllManagerByCode(String userCode, String tenantCode) throws ApiException;
	
	
	/**
	 * 开户进程启动
	 * @param umUserinfo
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.userbase.sendUserinfo", name = "开户进程启动", paramStr = "umUserinfo", description = "")
	void sendUserinfo(UmUserinfo umUserinfo) throws ApiException;
	
	
	
	/**
	 * 开户进程启动
	 */
	@ApiMethod(code = "um.userbase.loadUserinfoProcess", name = "开户进程启动", paramStr = "", description = "")
	void loadUserinfoProcess();
	
	/**
	 * 会员新增，并开户
	 * @param userDomainBean
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.userbase.sendOpenUserinfo", name = "会员新增，并开户", paramStr = "umUserDomainBean", description = "")
	String sendOpenUserinfo(UmUserDomainBean userDomainBean) throws ApiException;
	/**
	 * 开户成功回调
	 * @param faccountExno
	 * @param faccountCall
	 * @param tenantCode
	 */
	@ApiMethod(code = "um.userbase.udateCallFaccount", name = "开户成功回调", paramStr = "faccountExno,faccountCall,tenantCode", description = "开户成功回调")
	void udateCallFaccount(String faccountExno, String faccountCall, String tenantCode);
	/**
	 * 用户登录行为数据
	 * @param map
	 */
	@ApiMethod(code = "um.userbase.sendBigDataForUser", name = "用户登录行为数据", paramStr = "map", description = "用户登录行为数据")
	void sendBigDataForUser(Map<String, Object> map);
	
	/**
	 * 修改支付密码
	 * @param userCode
	 * @param tenantCode
	 * @param userPaywd
	 * @param oldUserPaywd 为空为初始化
	 */
	@ApiMethod(code = "um.userbase.updateUserPaywd", name = "修改支付密码", paramStr = "userCode,tenantCode,userPaywd,oldUserPaywd", description = "修改支付密码,oldUserPaywd为空为初始化")
	void updateUserPaywd(String userCode,String tenantCode,String userPaywd,String oldUserPaywd)throws ApiException;
	/**
	 * 校验支付密码
	 * @param userCode
	 * @param tenantCode
	 * @param userPaywd
	 * @param proappCode
	 */
	@ApiMethod(code = "um.userbase.queryCheckPaywd", name = "检验支付密码", paramStr = "userCode,tenantCode,userPaywd,proappCode", description = "检验支付密码")
	Map<String, Object> queryCheckPaywd(String userCode,String tenantCode, String userPaywd, String proappCode) throws ApiException;
	
	
	/**
	 * 根据userCode获取用户信息
	 * @param userinfoCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "um.userbase.getUserinfoModelByUserCode", name = "根据userCode获取用户信息", paramStr = "userinfoCode,tenantCode", description = "根据userCode获取用户信息")
	UmUserinfo getUserinfoModelByUserCode(String userinfoCode, String tenantCode) throws ApiException;
	
	/**
	 * 根据租户号获取用户信息
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "um.userbase.getUserinfoByTenCode", name = "根据tenantCode获取平台用户", paramStr = "tenantCode", description = "根据tenantCode获取平台用户")
	UmUserinfo getUserinfoByTenCode(String tenantCode) throws ApiException;
	/**
	 * 根据userPcode删除用户代码
	 * @param userPcode
	 * @param tenantCode
	 */
	@ApiMethod(code = "um.userbase.updateUserByUserPcode", name = "根据userPcode删除用户代码", paramStr = "userinfoCode,tenantCode", description = "根据userPcode删除用户代码")
	void updateUserByUserPcode(String userPcode, String tenantCode)throws ApiException;
	
	/**
	 * 根据userOcode获取用户信息
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "um.userbase.getUserByUserOcode", name = "根据userOcode获取用户", paramStr = "map", description = "根据userOcode获取用户")
	UmUser getUserByUserOcode(Map<String, Object> map)throws ApiException;
	/**
	 * Looks up one user by login name and phone together within tenantCode. Here the phone is
	 * published as phone, while getUserByUserPhone below publishes it as userPhone, so requests
	 * must use the name each method expects.
	 */
	@ApiMethod(code = "um.userbase.getUserByNameAndPhone", name = "根据登录名加手机号获取用户", paramStr = "userName,phone,tenantCode", description = "")
	UmUser getUserByNameAndPhone(String userName,String phone,String tenantCode);
	
	/**
	 * 根据手机号获取用户信息
	 * @param phone
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "um.userbase.getUserByUserPhone", name = "根据手机号获取用户", paramStr = "userPhone,tenantCode", description = "根据手机号获取用户")
	UmUser getUserByUserPhone(String phone,String tenantCode);
	
	/**
	 * 根据新的userName修改userOcode
	 * @param userOcode
	 * @param userName
	 * @param tenantCode
	 */
	@ApiMethod(code = "um.userbase.updateOcodeByUserName", name = "根据新的userName修改userOcode", paramStr = "userOcode,userName,tenantCode", description = "根据新的userName修改userOcode")
	void updateOcodeByUserName(String userOcode, String userName, String tenantCode)throws ApiException;
	
	
	/**
	 * 申请CA
	 * @param userCode
	 * @param userPcode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "um.userbase.signCA", name = "申请CA", paramStr = "userCode,userPcode,tenantCode", description = "根据新的userName修改userOcode")
	String signCA(String userCode,String userPcode, String tenantCode)throws ApiException;
	/**
	 * 根据手机号获取用户信息
	 * @param userInfoPhone
	 * @param tenantCode
	 */
	@ApiMethod(code = "um.userbase.getUserInfoByPhone", name = "根据手机号获取用户信息", paramStr = "userInfoPhone,tenantCode", description = "根据手机号获取用户")
	UmUserinfo getUserInfoByPhone(String userInfoPhone, String tenantCode);
	
	/**
	 * Stores userCacode on the account found by userPhone within tenantCode. It returns nothing
	 * and declares no ApiException, unlike signCA above, which yields a String and may throw.
	 */
	@ApiMethod(code = "um.userbase.updateUserCacode", name = "根据手机号修改Ca", paramStr = "userPhone,userCacode,tenantCode", description = "根据手机号获取用户")
	void updateUserCacode(String userPhone, String userCacode, String tenantCode);
	
	
	/**
	 * Publishes the same parameter names as updateUserinfoState (userinfoId, dataState,
	 * oldDataState) but takes no extra map and returns nothing. The display name describes review
	 * of an authorization letter.
	 */
	@ApiMethod(code = "um.userbase.updateStoreState", name = "授权书审核", paramStr = "userinfoId,dataState,oldDataState", description = "")
	void updateStoreState(Integer userinfoId,Integer stateNew,Integer stateOld) throws ApiException;
	
	/**
	 * 会员新增，并开户
	 * @param userDomainBean
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.userbase.saveOpenUserinfo", name = "会员新增，并开户", paramStr = "umUserDomainBean", description = "")
	String saveOpenUserinfo(UmUserDomainBean userDomainBean) throws ApiException;
	
	/**
	 * Returns an int rather than a record. The new userinfoState comes before oldUserinfoState,
	 * the same new-then-old order used by updateUserState and updateUserinfoState.
	 */
	@ApiMethod(code = "um.userbase.updateOpenUserinfoModelByCode", name = "更改状态", paramStr = "userinfoCode,tenantCode,userinfoState,oldUserinfoState", description = "")
	int updateOpenUserinfoModelByCode(String userinfoCode, String tenantCode, Integer userinfoState, Integer oldUserinfoState) throws ApiException;
	
	
	
	/**
	 * Takes one UmUserDomainBean and returns a UmUserInfoSaveBean, declaring no ApiException. The
	 * display name says it saves both a user and an operator. saveAllReInfoStop further down takes
	 * the same bean but returns a UmUserinfo.
	 */
	@ApiMethod(code = "um.userbase.saveAllReInfo", name = "保存用户和操作员", paramStr = "umUserDomainBean", description = "")
	UmUserInfoSaveBean saveAllReInfo(UmUserDomainBean userDomainBean);
	
	/**
	 * Published under the um.user area rather than um.userbase, as is saveUserinfoApplyBase below.
	 * The display name describes changing member state and adding qualification data, and the
	 * result is a String.
	 */
	@ApiMethod(code = "um.user.saveUserinfoApply", name = "更改会员状态，资质新增", paramStr = "umUserDomainBean", description = "")
	String saveUserinfoApply(UmUserDomainBean userDomainBean) throws ApiException;
	/**
	 * 资质新增，基础数据
	 * @param userDomainBean
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.user.saveUserinfoApplyBase", name = "用户资质申请", paramStr = "umUserDomainBean", description = "")
	String saveUserinfoApplyBase(UmUserDomainBean userDomainBean) throws ApiException;
	
	/**
	 * Same input as saveAllReInfo, but the display name says the saved user and operator default
	 * to disabled. The result is the UmUserinfo model instead of a UmUserInfoSaveBean.
	 */
	@ApiMethod(code = "um.userbase.saveAllReInfoStop", name = "保存用户和操作员并默认为停用", paramStr = "umUserDomainBean", description = "")
	UmUserinfo saveAllReInfoStop(UmUserDomainBean userDomainBean);
	
	/**
	 * 回调用户启用并发送短信
	 * @param userinfoCode
	 * @param tenantCode
	 * @param dataState
	 * @param olddataState
	 */
	@ApiMethod(code = "um.userbase.updateUserStateBack", name = "回调用户启用并发送短信", paramStr = "userinfoCode,tenantCode,dataState,olddataState", description = "")
	String updateUserStateBack(String userinfoCode, String tenantCode, Integer dataState, Integer olddataState);
	
	/**
	 * 会员新增，并开户默认为停用
	 * @param userDomainBean
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.userbase.saveOpenUserinfoStop", name = "会员新增，并开户默认为停用", paramStr = "umUserDomainBean", description = "")
	String saveOpenUserinfoStop(UmUserDomainBean userDomainBean) throws ApiException;
	/**
	 * 根据条件查询用户信息推送流水分页信息
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "um.userbase.queryUsersendPage", name = "用户信息推送流水分页查询", paramStr = "map", description = "用户信息推送流水分页查询")
	QueryResult<UmUsersend> queryUsersendPage(Map<String, Object> map);
	/**
	 * 保存操作员，短信发送密码
	 * @param umUserDomainBean
	 * @return
	 */
	@ApiMethod(code = "um.userbase.saveOperatorByMns", name = "保存操作员并短信发送密码", paramStr = "umUserDomainBean", description = "")
	UmUser saveOperatorByMns(UmUserDomainBean umUserDomainBean);

	/**
	 * Callers reach this method through the code um.umUserinfoapply.updateQualityToApprove, which
	 * differs from the Java name updateStateToApprove. A search by either name alone will not find
	 * the other. All inputs arrive in the map.
	 */
	@ApiMethod(code = "um.umUserinfoapply.updateQualityToApprove", name = "用户资质修改", paramStr = "map", description = "用户资质修改")
	void updateStateToApprove(Map<String, Object> map) throws ApiException;
	
	/**
	 * 经销商用户资质重新提交认证
	 * @param userDomainBean
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.umUserinfoapply.updateStateToReApprove", name = "经销商用户资质重新提交认证", paramStr = "umUserDomainBean", description = "经销商用户资质重新提交认证")
	void updateStateToReApprove(UmUserDomainBean userDomainBean) throws ApiException;
	
	
	/**
	 * 移除黑名单,批量
	 * @param userinfoblakIdList
	 * @throws ApiException
	 */
	@ApiMethod(code="um.userinfoblak.updateToRemoveBlacklist",name = "移除黑名单",paramStr = "userinfoblakIdList",description = "移除黑名单")
	void updateToRemoveBlacklist(String userinfoblakIdList) throws ApiException;
	
	/**
	 * 移除黑名单，单个
	 * @param userinfoblakId
	 * @throws ApiException
	 */
	@ApiMethod(code="um.userinfoblak.updateToRemoveBlack",name = "单个移除黑名单",paramStr = "userinfoblakId",description = "单个移除黑名单")
	void updateToRemoveBlack(String userinfoblakId) throws ApiException;
	
	/**
	 * 通用加入黑名单
	 * @param userinfoblakList
	 * @throws ApiException
	 */
	@ApiMethod(code="um.userinfoblak.updateToJoinBlackCommon",name = "通用加入黑名单",paramStr = "umUserinfoblakDomainList",description = "通用加入黑名单")
	void updateToJoinBlackCommon(List<UmUserinfoblakDomain> userinfoblakList) throws ApiException;
	
	/**
	 * Takes a single UmUserinfoblak model, unlike the methods above, which take an id string or a
	 * list of UmUserinfoblakDomain. The display name describes pushing a blacklist removal.
	 */
	@ApiMethod(code="um.userinfoblak.updateSendToRemoveBlack",name = "推送移除黑名单",paramStr = "userinfoblak",description = "推送移除黑名单")
	void updateSendToRemoveBlack(UmUserinfoblak userinfoblak) throws ApiException;
	
	/**
	 * 门店会员新增
	 * @param umUserDomainBean
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.user.sendStoreUserinfo", name = "门店会员新增", paramStr = "umUserDomainBean", description = "门店会员新增")
	String sendStoreUserinfo(UmUserDomainBean umUserDomainBean) throws ApiException;
	
	/**
	 * The three methods ending in BigData share one shape: a criteria map in, a List of
	 * UmUserinfoDataModel out. Per its display name, this one reports newly added members by date,
	 * so any date bounds have to travel in the map.
	 */
	@ApiMethod(code = "um.user.queryUserinfoSaveNewBigData", name = "新增会员数据查看-根据日期", paramStr = "map", description = "新增会员数据查看")
	List<UmUserinfoDataModel> queryUserinfoSaveNewBigData(Map<String, Object> map) throws ApiException;
	
	
	/**
	 * Same map-in, UmUserinfoDataModel-list-out shape as queryUserinfoSaveNewBigData. The display
	 * name describes how members are distributed by region.
	 */
	@ApiMethod(code = "um.user.queryUserinfoProvinceBigData", name = "会员地区分布数据查看", paramStr = "map", description = "会员地区分布数据查看")
	List<UmUserinfoDataModel> queryUserinfoProvinceBigData(Map<String, Object> map) throws ApiException;
	
	
	/**
	 * Third of the BigData statistics methods, reporting members by level per its display name.
	 */
	@ApiMethod(code = "um.user.queryUserinfoLevelBigData", name = "会员等级数据查看", paramStr = "map", description = "会员等级数据查看")
	List<UmUserinfoDataModel> queryUserinfoLevelBigData(Map<String, Object> map) throws ApiException;
	
	/**
	 * Sets userinfoUcode on the userinfo located by userinfoCode and tenantCode, in that argument
	 * order, and returns a String.
	 */
	@ApiMethod(code = "um.userbase.updateUserUcode", name = "更新用户码", paramStr = "userinfoUcode,userinfoCode,tenantCode", description = "更新用户码")
	String updateUserUcode(String userinfoUcode,String userinfoCode, String tenantCode) throws ApiException;
	
	/**
	 * Single-result lookup built from a criteria map. The display name says the user is found by
	 * qualification, and the method name adds store, so exactly one UmUserinfo is returned rather
	 * than a list.
	 */
	@ApiMethod(code = "um.userbase.getUserInfoByQualityAndStore", name = "根据资质查询用户", paramStr = "map", description = "根据资质查询用户")
	UmUserinfo getUserInfoByQualityAndStore(Map<String,Object> map) throws ApiException;
	
	/**
	 * Map-only update of a user's parent information. Compare updateUserinfoParentCode below,
	 * which takes userinfoCode, userinfoParentCode and tenantCode as explicit arguments and
	 * declares no ApiException.
	 */
	@ApiMethod(code = "um.userbase.updateParent", name = "用户父信息修改", paramStr = "map", description = "用户父信息修改")
	void updateParent(Map<String,Object> map) throws ApiException;
	
	
	
	/**
	 * Returns nothing. updateLevelQua further down has the same display name but returns the
	 * UmUsersend record.
	 */
	@ApiMethod(code = "um.userbase.updateLevel", name = "用户会员修改", paramStr = "map", description = "用户会员修改")
	void updateLevel(Map<String,Object> map) throws ApiException;
	
	/**
	 * Map-driven change of a user's superior, per the display name. No record is returned.
	 */
	@ApiMethod(code = "um.userbase.updateUserinfoDiscode", name = "修改上级用户", paramStr = "map", description = "修改上级用户")
	void updateUserinfoDiscode(Map<String,Object> map) throws ApiException;
	
	
	
	/**
	 * 经销商用户资质信息审核状态更新ID
	 * @param userinfoapplyId
	 * @param nextState
	 * @param dataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.userbase.updateUserinfoapplyState", name = "经销商用户资质信息审核状态更新ID", paramStr = "userinfoapplyId,dataState,oldDataState,map", description = "经销商用户资质信息审核状态更新ID")
	UmUsersend updateUserinfoapplyState(Integer userinfoapplyId, Integer nextState, Integer dataState, Map<String,Object> map)throws ApiException;
	
	/**
	 * Returns UmUserDomain rather than the UmUser model that the other single-user lookups return.
	 * The display name speaks of userinfocode, while the argument is userPcode.
	 */
	@ApiMethod(code = "um.user.getUserByPcode", name = "根据userinfocode查询user", paramStr = "userPcode,tenantCode", description = "根据userinfocode查询user")
	UmUserDomain getUserByPcode(String userPcode,String tenantCode);
	/**
	 * 修改登录时间
	 */
	@ApiMethod(code = "um.user.updateUserDatetime", name = "修改登录时间", paramStr = "map", description = "修改登录时间")
	UmUsersend updateUserDatetime(Map<String,Object> map)throws ApiException;
	
	/**
	 * 用户下单数量
	 * @param userinfoCode
	 * @param tenantCode
	 * @param num
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.user.updateUserinfoOrder", name = "用户下单数量", paramStr = "userinfoCode,tenantCode,num", description = "")
	String updateUserinfoOrder(String userinfoCode,String tenantCode,String num) throws ApiException;
	/**
	 * 
	 * 用户生日有礼
	 * @param tenantCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.user.saveUserBirthday", name = "用户生日有礼", paramStr = "tenantCode", description = "")
	void saveUserBirthday(String tenantCode) throws ApiException;
	
	/**
	 * Finds the userinfo by its external-system code userInfoOcode within tenantCode.
	 * getUserByUserOcode is the user-level counterpart, but it takes a map instead.
	 */
	@ApiMethod(code = "um.userbase.getUserInfoByOcode", name = "根据外系统获取用户信息", paramStr = "userInfoOcode,tenantCode", description = "根据外系统获取用户信息")
	UmUserinfo getUserInfoByOcode(String userInfoOcode, String tenantCode);
	
	/**
	 * 更新父code
	 * @param userinfoCode
	 * @param userinfoParentCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "um.userbase.updateUserinfoParentCode", name = "更新父code", paramStr = "userinfoCode,userinfoParentCode,tenantCode", description = "更新父code")
	void updateUserinfoParentCode(String userinfoCode,String userinfoParentCode,String tenantCode);
	
	/**
	 * 更新用户信息
	 * @param umUserinfo
	 */
	@ApiMethod(code = "um.userbase.updateUmUserinfo", name = "更新用户信息", paramStr = "umUserinfo", description = "更新用户信息")
	void updateUmUserinfo(UmUserinfo umUserinfo);

	/**
	 * 批量保存或修改用户信息
	 * @param list
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.userbase.saveOrupdateUserinfoBatch", name = "用户信息修改", paramStr = "umUserinfoDomainBeanList", description = "")
	Map<String, Object> saveOrupdateUserinfoBatch(List<UmUserinfoDomainBean> list) throws ApiException;
	/**
	 * 统计用户数量
	 *
	 */
	@ApiMethod(code = "um.userbase.getCountUserinfo", name = "统计用户数量", paramStr = "map", description = "")
	int getCountUserinfo(Map<String,Object> map) throws ApiException;
	/**
	 * 用户状态更新
	 * @param userId,
	 *            umUser的userId
	 * @param dataStateNew
	 *            新状态值
	 * @param dataStateOld
	 *            旧状态值(dataState的值)
	 * @param map
	 * @exception ApiException
	 * 
	 */
	@ApiMethod(code = "um.userbase.updateUserStateByMap", name = "用户状态更新", paramStr = "userId,dataState,oldDataState,map", description = "")
	void updateUserStateByMap(Integer userId,Integer dataStateNew, Integer dataStateOld,Map<String, Object> map) throws ApiException;
	
	/**
	 * 用户组织信息更新
	 * 
	 * @param userinfoCode
	 * @param tenantCode
	 * @param map
	 */
	@ApiMethod(code = "um.user.updateUserinfoOrg", name = "更新用户组织信息", paramStr = "userinfoCode,tenantCode,map", description = "")
	UmUsersend updateUserinfoOrg(String userinfoCode, String tenantCode,Map<String, Object> map) throws ApiException;
	
	/**
	 * 操作员更新外系统
	 * @param userCode
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "um.userbase.updateUserOcode", name = "操作员更新外系统", paramStr = "userCode,tenantCode,map", description = "操作员更新外系统")
	UmUsersend updateUserOcode(String userCode, String tenantCode,Map<String, Object> map) throws ApiException;
	
	/**
	 * Takes a UmGroupDomain and returns a UmUsersend record, as do updateGroupRe, deleteGroupRe
	 * and deleteGroupByCodeRe below. Unlike those three, it declares no ApiException. The
	 * parameter is published as umGroupDomain though the Java name is gro.
	 */
	@ApiMethod(code = "um.userbase.saveGroup", name = "group推送", paramStr = "umGroupDomain", description = "group推送")
	UmUsersend saveGroup(UmGroupDomain gro);
	
	/**
	 * 用户群组修改
	 * 
	 * @param umGroupDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.userbase.updateGroupRe", name = "用户群组修改", paramStr = "umGroupDomain", description = "用户群组修改")
	UmUsersend updateGroupRe(UmGroupDomain umGroupDomain) throws ApiException;

	/**
	 * 根据id，删除用户群组
	 * 
	 * @param groupIdInteger
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.userbase.deleteGroupRe", name = "根据ID删除用户群组", paramStr = "groupId", description = "根据ID删除用户群组")
	UmUsersend deleteGroupRe(Integer groupIdInteger) throws ApiException;

	/**
	 * 根据code，删除用户群组
	 * 
	 * @param tenantCodeString
	 * @param groupCodeString
	 * @return
	 */
	@ApiMethod(code = "um.userbase.deleteGroupByCodeRe", name = "根据code删除用户群组", paramStr = "tenantCode,groupCode", description = "根据code删除用户群组")
	UmUsersend deleteGroupByCodeRe(String tenantCodeString,String groupCodeString) throws ApiException;
	
	/**
	 * Update counterpart of saveSendUser: it takes the same UmUserDomainBean and returns a
	 * UserSendBean, whereas updateUser returns nothing.
	 */
	@ApiMethod(code = "um.userbase.updateSendUser", name = "用户修改", paramStr = "umUserDomainBean", description = "")
	UserSendBean updateSendUser(UmUserDomainBean umUserDomainBean) throws ApiException;
	
	/**
	 * The single Map argument is named umUserinfo but carries the query criteria. Results are
	 * UmUserinfo models for the stores near the given location, per the display name.
	 */
	@ApiMethod(code = "um.userbase.queryNearStore", name = "获取附近的门店", paramStr = "map", description = "获取附近的门店")
	List<UmUserinfo> queryNearStore(Map<String,Object> umUserinfo) throws ApiException;

	/**
	 * The int third argument is published as expires in paramStr, though its Java name is i. The
	 * display name says this obtains a member code, and the result comes back as a Map.
	 */
	@ApiMethod(code = "um.userbase.updateUserinfoHash", name = "获取用户会员码", paramStr = "userinfoCode,tenantCode,expires,map", description = "")
	Map<String, Object>  updateUserinfoHash(String userinfoCode, String tenantCode,int i,Map<String, Object> map) throws ApiException;
	
	/**
	 * Resolves a token string to a UmUserinfoReDomainBean, the same view type queryUserinfoPage
	 * returns. No tenantCode is passed and no ApiException is declared.
	 */
	@ApiMethod(code = "um.userbase.getUserinfoByToken", name = "根据token获取用户信息", paramStr = "token", description = "")
	UmUserinfoReDomainBean getUserinfoByToken(String token);
	/**
	 * 用户会员修改
	 * @param map
	 * @return 
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.userbase.updateLevelQua", name = "用户会员修改", paramStr = "map", description = "用户会员修改")
	UmUsersend updateLevelQua(Map<String,Object> map) throws ApiException;

	/**
	 * Takes only tenantCode and returns nothing; the display name says users are loaded into a
	 * cache. updateCacheUserinfo below has the same display name but works from one
	 * UmUserinfoDomainBean.
	 */
	@ApiMethod(code = "um.userbase.queryLoadUserinfo", name = "加载用户到缓存", paramStr = "tenantCode", description = "加载用户到缓存")
	void queryLoadUserinfo(String tenantCode) throws ApiException;
	
	/**
	 * Same display name as queryLoadUserinfo, but driven by a single UmUserinfoDomainBean rather
	 * than a whole tenant.
	 */
	@ApiMethod(code = "um.userbase.updateCacheUserinfo", name = "加载用户到缓存", paramStr = "umUserinfoDomainBean", description = "加载用户到缓存")
	void updateCacheUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) throws ApiException;
	/**
	 * 更新账户二八分账状态
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.userbase.updateUserinfoPaybalance", name = "更新账户二八分账状态", paramStr = "map", description = "更新账户二八分账状态")
	void updateUserinfoPaybalance(Map<String, Object> map) throws ApiException;
	
	/**
	 * Returns a plain boolean for a loginName and tenantCode; per the display name, it tells
	 * whether a default account exists. No exception is declared.
	 */
	@ApiMethod(code = "um.userbase.chekRegister", name = "校验是否存在默认账户", paramStr = "loginName,tenantCode", description = "校验是否存在默认账户")
	boolean chekRegister(String loginName,String tenantCode);
	
	
	/**
	 * 香芋用户信息裂变分页查询
	 * 
	 * @param params
	 * @return
	 */
	@ApiMethod(code = "um.userbase.queryXiangYuUserinfo", name = "香芋用户信息裂变分页查询", paramStr = "map", description = "用户信息分页查询")
	QueryResult<Map> queryXiangYuUserinfo(Map<String, Object> params);

	/**
	 * Sends a registered user to the promotion service, which grants the register gifts.
	 */
	void saveInvokePmActivity(PmRegisterUserBean pmRegisterUserBean);
}
