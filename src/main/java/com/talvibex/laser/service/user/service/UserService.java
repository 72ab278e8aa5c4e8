/*
 * Declares the user-management contract that the bus publishes under the service id userService.
 * Each method pairs a Java signature with an @ApiMethod code in the um.user namespace. Its
 * paramStr holds one comma-separated entry per parameter, or an empty string when there are none.
 * The methods cover UmUser records, UmUserinfo records and their applies, channels and groups,
 * plus lookups, paged queries and operations that take no arguments. Inputs arrive as domain
 * beans, as codes with a tenant code, as numeric ids or as loose maps, and results come back as
 * models, QueryResult pages, lists, maps or plain strings.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmGroupDomain;
import com.talvibex.laser.service.user.domain.UmUserBean;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoAchannelDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoChannelDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyDomain;
import com.talvibex.laser.service.user.model.OrgCompany;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;

import java.util.List;
import java.util.Map;

/**
 * The id on this annotation ties every um.user code below to one service on the bus. Extending
 * BaseService adds whatever that base interface declares, so an implementation has to satisfy both
 * contracts.
 */
@ApiService(id = "userService", name = "用户管理", description = "用户")
public interface UserService  extends BaseService{
	
	/**
	 * Creation takes a domain bean and returns the UmUser model. A caller should read values
	 * produced during the save from the returned object, not from the bean it passed in.
	 */
	@ApiMethod(code = "um.user.saveUser", name = "用户新增", paramStr = "umUserDomainBean", description = "")
    public UmUser saveUser(UmUserDomainBean umUserDomainBean)throws ApiException;
	
	/**
	 * Takes the target dataState together with the oldDataState the caller expects. Both are
	 * Integer, so either may be null, and an implementation has to decide what that means.
	 */
	@ApiMethod(code = "um.user.updateUserState", name = "用户状态更新", paramStr = "userId,dataState,oldDataState", description = "")
	public void updateUserState(Integer userId,Integer dataState,Integer oldDataState)throws ApiException;
	
	/**
	 * Returns nothing, so a caller that needs the changed record must fetch it again through
	 * getUser or one of the code-based lookups.
	 */
	@ApiMethod(code = "um.user.updateUser", name = "用户修改", paramStr = "umUserDomainBean", description = "")
    public void updateUser(UmUserDomainBean umUserDomainBean)throws ApiException;
	
	/**
	 * Same bean type as updateUser, exposed under a separate bus code that the annotation ties to
	 * userCode.
	 */
	@ApiMethod(code = "um.user.updateUserByCode", name = "根据userCode修改用户信息", paramStr = "umUserDomainBean", description = "")
    public void updateUserByCode(UmUserDomainBean umUserDomainBean)throws ApiException;
	
    /**
     * Pairs the target dataState with a free-text memo instead of the oldDataState that
     * updateUserState takes.
     */
    @ApiMethod(code = "um.user.updateUserRegister", name = "接入者注册审核", paramStr = "userId,dataState,memo", description = "")
	public void updateUserRegister(Integer userId, Integer dataState, String memo) throws ApiException;
	
	/**
	 * The only user lookup here that takes just a numeric id; the code-, name- and phone-based
	 * variants all add a tenantCode.
	 */
	@ApiMethod(code = "um.user.getUser", name = "根据ID获取用户", paramStr = "userId", description = "")
    public UmUser getUser(Integer userId);
	
	/**
	 * Has the same parameter list and return type as getUserByUserCode further down; the two are
	 * reached through different bus codes.
	 */
	@ApiMethod(code = "um.user.getUserByCode", name = "根据userCode获取用户", paramStr = "userCode,tenantCode", description = "")
    public UmUser getUserByCode(String userCode, String tenantCode);
	
	/**
	 * Identifies the user by userCode and tenantCode, passes a memo string through and returns
	 * nothing.
	 */
	@ApiMethod(code = "um.user.updateUserLoginByCode", name = "更新用户登录", paramStr = "userCode,memo,tenantCode", description = "")
	public void updateUserLoginByCode(String userCode, String memo, String tenantCode);
	
	/**
	 * Search by example: the UmUser argument serves as the template, and one UmUser comes back
	 * rather than a list.
	 */
	@ApiMethod(code = "um.user.getUserByUnique", name = "查询用户信息", paramStr = "umUserSearch", description = "根据唯一条件获取用户信息")
	public UmUser getUserByUnique(UmUser umUserSearch);

	/**
	 * Takes a loose criteria map and returns a List, so any number of users can match, including
	 * none.
	 */
	@ApiMethod(code = "um.user.getUserByuserType", name = "查询管理员信息", paramStr = "umUserSearch", description = "根据唯一条件获取用户信息")
	public List<UmUser> getUserByuserType(Map<String, Object> map);
	
	@ApiMethod(code = "um.user.getUserByUserCode", name = "根据userCode获取用户", paramStr = "userCode,tenantCode", description = "")
    public UmUser getUserByUserCode(String userCode, String tenantCode);
	
	/**
	 * Looks up by login name within a tenant. getUserByNameOrPhone takes a map instead, and
	 * getUserByNameAndPhone takes the name and the phone together.
	 */
	@ApiMethod(code = "um.user.getUserByName", name = "根据登录名获取用户", paramStr = "userName,tenantCode", description = "")
    public UmUser getUserByName(String userName, String tenantCode);
	
	/**
	 * Unlike the other user lookups, this one returns a String rather than a UmUser model.
	 */
	@ApiMethod(code = "um.user.getUserByNickName", name = "根据昵称获取用户", paramStr = "userNickname,tenantCode", description = "")
    public String getUserByNickName(String userNickname, String tenantCode);
	
	/**
	 * Deletes by numeric id and can raise ApiException; deleteUserinfo and deleteGroupRe follow
	 * the same shape for their records.
	 */
	@ApiMethod(code = "um.user.deleteUser", name = "根据ID删除用户", paramStr = "userId", description = "")
    public void deleteUser(Integer userId)throws ApiException;
	
	/**
	 * queryUserPage wraps its matches in a QueryResult page, while queryUserList, which takes the
	 * same Map<String, Object> type, returns a plain List.
	 */
	@ApiMethod(code = "um.user.queryUserPage", name = "用户分页查询", paramStr = "map", description = "用户分页查询")
	public QueryResult<UmUser> queryUserPage(Map<String, Object> map);

	@ApiMethod(code = "um.user.queryUserList", name = "用户列表查询", paramStr = "map", description = "用户列表查询")
	public List<UmUser> queryUserList(Map<String, Object> map);
	
	/**
	 * Returns a String, whereas saveUser returns the saved UmUser model.
	 */
	@ApiMethod(code = "um.user.saveUserinfo", name = "用户信息新增", paramStr = "umUserinfoDomainBean", description = "")
    public String saveUserinfo(UmUserinfoDomainBean umUserinfoDomainBean)throws ApiException;
	
	/**
	 * Batch save that returns nothing, so results for individual items are not reported through
	 * the signature. saveOrUpdateUserinfoBatch further down returns a Map instead.
	 */
	@ApiMethod(code = "um.user.saveUserinfos", name = "用户信息批量新增", paramStr = "goodsList", description = "")
    public void saveUserinfos(List<UmUserinfoDomainBean> umUserinfoDomainBeanList)throws ApiException;
	
	/**
	 * Updates state by numeric userinfoId; sendUpdateUserinfoState below takes the same three
	 * values plus a map of extra values.
	 */
	@ApiMethod(code = "um.user.updateUserinfoState", name = "用户信息状态更新==停用", paramStr = "userinfoId,dataState,oldDataState", description = "")
	public void updateUserinfoState(Integer userinfoId,Integer dataState,Integer oldDataState)throws ApiException;
	
	/**
	 * The trailing map carries extra key/value input alongside the id and the state pair.
	 */
	@ApiMethod(code = "um.user.sendUpdateUserinfoState", name = "用户信息状态更新", paramStr = "userinfoId,dataState,oldDataState,map", description = "")
	public void sendUpdateUserinfoState(Integer userinfoId,Integer dataState,Integer oldDataState,Map<String, Object> map)throws ApiException;
	
	/**
	 * Keyed by userCode alone, without a tenantCode. It carries two separate Integer flags, one
	 * named for test and one for prod.
	 */
	@ApiMethod(code = "um.user.updateUserinfoSync", name = "更新用户环境标识", paramStr = "userCode,userinfoTestsync,userinfoProdsync", description = "")
	public void updateUserinfoSync(String userCode,Integer userinfoTestsync,Integer userinfoProdsync)throws ApiException;
	
	/**
	 * userinfoFeeEdate arrives as a String, not a date type, so its format is whatever the
	 * implementation parses.
	 */
	@ApiMethod(code = "um.user.updateUserinfoFeeStatus", name = "更新用户实名及缴费状态", paramStr = "userCode,userinfoFeeStatus,userinfoFeeEdate,dataState", description = "")
	public void updateUserinfoFeeStatus(String userCode,Integer userinfoFeeStatus,String userinfoFeeEdate,Integer dataState)throws ApiException;
	
	/**
	 * Keyed by userinfoCode with no tenantCode; the end date again arrives as a String.
	 */
	@ApiMethod(code = "um.user.updateUserinfoRealname", name = "用户实名审核", paramStr = "userinfoCode,userinfoEdate,dataState", description = "")
	public void updateUserinfoRealname(String userinfoCode,String userinfoEdate,Integer dataState)throws ApiException;
	
	/**
	 * Same bean type as updateUserinfo below; this bus code names userinfoCode as the key.
	 * sendUpdateUserinfo further down takes the bean too.
	 */
	@ApiMethod(code = "um.user.updateUserinfoByUserinfoCode", name = "根据userinfoCode更新用户信息", paramStr = "umUserinfoDomainBean", description = "")
	public void updateUserinfoByUserinfoCode(UmUserinfoDomainBean umUserinfoDomainBean)throws ApiException;
	
	@ApiMethod(code = "um.user.updateUserinfo", name = "用户信息修改", paramStr = "umUserinfoDomainBean", description = "")
    public void updateUserinfo(UmUserinfoDomainBean umUserinfoDomainBean)throws ApiException;
	
	/**
	 * Lookup of a userinfo record by numeric id.
	 */
	@ApiMethod(code = "um.user.getUserinfo", name = "根据ID获取用户信息", paramStr = "userinfoId", description = "")
    public UmUserinfo getUserinfo(Integer userinfoId);
	
	/**
	 * getUserinfoByUserCode, getUserinfoByCode and getUserinfoModelByUserCode all take
	 * (userinfoCode, tenantCode) and return one UmUserinfo. Of the three, only the last declares
	 * ApiException.
	 */
	@ApiMethod(code = "um.user.getUserinfoByUserCode", name = "根据Code获取用户信息", paramStr = "userinfoCode,tenantCode", description = "")
    public UmUserinfo getUserinfoByUserCode(String userinfoCode,String tenantCode);
	
	/**
	 * Removes a userinfo record by numeric id.
	 */
	@ApiMethod(code = "um.user.deleteUserinfo", name = "根据ID删除用户信息", paramStr = "userinfoId", description = "")
    public void deleteUserinfo(Integer userinfoId)throws ApiException;
	
	/**
	 * Pages elements of type UmUserinfoReDomainBean, while queryUserinfoByPage below pages the
	 * plain UmUserinfo model for the same kind of map.
	 */
	@ApiMethod(code = "um.user.queryUserinfoPage", name = "用户信息分页查询", paramStr = "map", description = "用户信息分页查询")
	public QueryResult<UmUserinfoReDomainBean> queryUserinfoPage(Map<String, Object> map);
	
	@ApiMethod(code = "um.user.queryUserinfoByPage", name = "用户信息查询分页", paramStr = "map", description = "用户信息查询分页")
	public QueryResult<UmUserinfo> queryUserinfoByPage(Map<String, Object> map);
	
	/**
	 * Despite "Page" in their codes, this and the next two methods take two codes and return a
	 * plain List of maps, with no paging arguments and no QueryResult wrapper.
	 */
	@ApiMethod(code = "um.user.queryDealerUserinfoPage", name = "经销商信息分页查询", paramStr = "mschannelCode,tenantCode", description = "经销商信息分页查询")
	public List<Map<String, Object>> queryDealerUserinfoPage(String mschannelCode,String tenantCode);
	
	/**
	 * Keyed by memberPcode together with tenantCode; the result rows are untyped maps.
	 */
	@ApiMethod(code = "um.user.queryStoreUserinfoPage", name = "门店信息分页查询", paramStr = "memberPcode,tenantCode", description = "门店信息分页查询")
	public List<Map<String, Object>> queryStoreUserinfoPage(String memberPcode,String tenantCode);
	
	/**
	 * Keyed by memberCode together with tenantCode; the result rows are untyped maps.
	 */
	@ApiMethod(code = "um.user.queryShUserinfoPage", name = "员工信息分页查询", paramStr = "memberCode,tenantCode", description = "员工信息分页查询")
	public List<Map<String, Object>> queryShUserinfoPage(String memberCode,String tenantCode);
	
	/**
	 * The Java method name queryBFQuality differs from the bus code um.user.queryUserinfoBFQu, so
	 * a text search for one will not find the other.
	 */
	@ApiMethod(code = "um.user.queryUserinfoBFQu", name = "根据资质批量模糊查询用户（正则表达式）", paramStr = "map", description = "用户信息分页查询")
	public QueryResult<UmUserinfoReDomainBean> queryBFQuality(Map<String, Object> map);
	
	/**
	 * Returns the UmUserinfo models directly as an unpaged List.
	 */
	@ApiMethod(code = "um.user.queryUserinfoList", name = "用户信息列表查询", paramStr = "map", description = "用户信息列表查询")
	public List<UmUserinfo> queryUserinfoList(Map<String, Object> map);
	
	/**
	 * userId is a primitive int, so a Java caller cannot pass null. updateUserPasswordByPhone
	 * below identifies the user by phone and tenant instead.
	 */
	@ApiMethod(code = "um.user.updateUserPwsswd", name = "修改密码", paramStr = "userId,userPwsswd", description = "")
	public void updateUserPwsswd(int userId,String userPwsswd) throws ApiException;
	
	@ApiMethod(code = "um.user.updateUserPasswordByPhone", name = "修改密码", paramStr = "userPhone,userPassword,tenantCode", description = "")
	public void updateUserPasswordByPhone(String userPhone,String userPassword,String tenantCode) throws ApiException;
	
	/**
	 * userinfoId is a primitive int here, unlike the Integer ids the state updates take.
	 */
	@ApiMethod(code = "um.user.updateUserinfoConPhone", name = "修改手机号", paramStr = "userinfoId,userinfoConPhone", description = "")
	public void updateUserinfoConPhone(int userinfoId,String userinfoConPhone) throws ApiException;
	
	/**
	 * Takes no arguments, so the records this method and the next one act on must be selected
	 * inside the implementation.
	 */
	@ApiMethod(code = "um.user.updateInvalidateUserinfo", name = "用户info超期使失效", paramStr = "", description = "")
	public void updateInvalidateUserinfo() throws ApiException;
	
	@ApiMethod(code = "um.user.sendMnsInvalidateUserinfo", name = "用户info超期发送站内信提醒", paramStr = "", description = "")
	public void sendMnsInvalidateUserinfo() throws ApiException;
	
	/**
	 * Takes no arguments and declares no exception; executeOverdueUpdate below has the same shape.
	 */
	@ApiMethod(code = "um.user.executeOverdueRemind", name = "产品缴费到期提醒", paramStr = "", description = "收费管理到期提醒")
	public void executeOverdueRemind();
	
	@ApiMethod(code = "um.user.executeOverdueUpdate", name = "产品缴费逾期处理", paramStr = "", description = "收费管理逾期处理")
	public void executeOverdueUpdate();
	
	/**
	 * All five arguments are Strings, including isValid. The result is a UmUserBean rather than
	 * the UmUser model that the lookups return.
	 */
	@ApiMethod(code = "um.user.queryUmuserCheck", name = "校验用户名密码", paramStr = "userName,password,appmanageIcode,tenantCode,isValid", description = "")
	public UmUserBean queryUmuserCheck(String userName,String password,String appmanageIcode,String tenantCode,String isValid);
	
	/**
	 * Takes only the user bean, whereas saveUmuserAndInfo below also takes a userinfo bean; both
	 * return UmUser.
	 */
	@ApiMethod(code = "um.user.saveUmuserAll", name = "注册时初始化info,租户信息（编排）", paramStr = "umUserDomainBean", description = "")
	public UmUser saveUmuserAll(UmUserDomainBean umUserDomainBean);
	
	@ApiMethod(code = "um.user.saveUmuserAndInfo", name = "注册是初始化user、userinfo信息,租户信息（编排）", paramStr = "umUserDomainBean,umUserinfoDomainBean", description = "")
	public UmUser saveUmuserAndInfo(UmUserDomainBean umUserDomainBean,UmUserinfoDomainBean umUserinfoDomainBean);
	
	/**
	 * Takes a loose map and returns one UmUser.
	 */
	@ApiMethod(code = "um.user.getUserByNameOrPhone", name = "根据登录名或者手机号校验用户是否存在", paramStr = "map", description = "")
	public UmUser getUserByNameOrPhone(Map<String, Object> map);
	
	/**
	 * Bulk import driven by a map, with a Map result in place of a typed model.
	 */
	@ApiMethod(code = "um.user.saveInitUser", name = "批量导入新增用户", paramStr = "map", description = "批量导入新增用户")
	public Map<String, Object> saveInitUser(Map<String, Object> map) throws ApiException;
	
	/**
	 * Map in and Map out, so the keys that both sides expect are not visible from the signature.
	 */
	@ApiMethod(code = "um.user.saveUserOrTeam", name = "添加成员", paramStr = "map", description = "")
	public Map<String, Object> saveUserOrTeam(Map<String, Object> map) throws ApiException;
	
	/**
	 * Takes a list of beans and returns a list of users; the signature does not fix that the two
	 * lists have the same length or order.
	 */
	@ApiMethod(code = "um.user.getUsersByRelnames", name = "根据多个用户名获取多个用户信息", paramStr = "list", description = "根据多个用户名获取多个用户信息")
	public List<UmUser> getUsersByRelnames(List<UmUserDomainBean> umUserDomainBeanList);
	
	/**
	 * One of the few methods here that returns a boolean.
	 */
	@ApiMethod(code = "um.user.updateUserValid", name = "根据usercode删除用户信息", paramStr = "map", description = "")
	public boolean updateUserValid(Map<String, Object> map) throws ApiException;
	
	/**
	 * The three manager lookups differ in shape: this one returns UmUser models,
	 * getDirectManagerByCode returns a Map, and getAllManagerByCode returns Strings.
	 */
	@ApiMethod(code = "um.user.getManagerByCode", name = "根据usercode和roleCode获取领导信息可存在多个", paramStr = "map", description = "")
	public List<UmUser> getManagerByCode(Map<String, Object> map) throws ApiException;
	
	@ApiMethod(code = "um.user.getDirectManagerByCode", name = "根据usercode获取直属领导信息", paramStr = "map", description = "根据usercode获取直属领导信息")
	public Map<String, Object> getDirectManagerByCode(Map<String, Object> map) throws ApiException;
	
	/**
	 * Map in and Map out; both the old and the new phone travel inside the input map.
	 */
	@ApiMethod(code = "um.user.updateUserPhoneByUserPhone", name = "根据新的userPhone修改userPhone", paramStr = "map", description = "根据新的userPhone修改userPhone")
	public Map<String, Object> updateUserPhoneByUserPhone(Map<String, Object> map) throws ApiException;
	
	@ApiMethod(code = "um.user.getUserinfoByCode", name = "根据userinfoCode获取Userinfo信息", paramStr = "userinfoCode,tenantCode", description = "根据userinfoCode获取Userinfo信息")
    public UmUserinfo getUserinfoByCode(String userinfoCode,String tenantCode);
	
	/**
	 * Same parameters as getUserinfoByCode and returns the same UmUserinfo type.
	 */
	@ApiMethod(code = "um.user.getUserinfoAndQuaByCode", name = "获取Userinfo信息和补充信息", paramStr = "userinfoCode,tenantCode", description = "根据userinfoCode获取Userinfo信息")
    public UmUserinfo getUserinfoAndQuaByCode(String userinfoCode,String tenantCode);
	
	/**
	 * Takes userCode and tenantCode as explicit Strings rather than a map, and returns a List of
	 * Strings.
	 */
	@ApiMethod(code = "um.user.getAllManagerByCode", name = "根据usercode获取所有相关领导信息", paramStr = "userCode,tenantCode", description = "")
	public List<String> getAllManagerByCode(String userCode,String tenantCode) throws ApiException;
	
	/**
	 * Takes a UmUserinfo model rather than a domain bean. loadUserinfoProcess below carries the
	 * same annotation name but takes no arguments.
	 */
	@ApiMethod(code = "um.user.sendUserinfo", name = "开户进程启动", paramStr = "umUserinfo", description = "")
	public void sendUserinfo(UmUserinfo umUserinfo) throws ApiException; 
	
	@ApiMethod(code = "um.user.loadUserinfoProcess", name = "开户进程启动", paramStr = "", description = "")
	public void loadUserinfoProcess();
	
	/**
	 * sendOpenUserinfo, saveOpenUserinfo, sendOpenOperator and sendOpenUserinfoStop share one
	 * signature, a UmUserDomainBean in and a String out, and differ only in bus code.
	 */
	@ApiMethod(code = "um.user.sendOpenUserinfo", name = "会员新增，并开户", paramStr = "umUserDomainBean", description = "")
	public String sendOpenUserinfo(UmUserDomainBean umUserDomainBean) throws ApiException;
	
	/**
	 * Three String arguments, no return value and no declared exception; the method name is
	 * spelled udateCallFaccount in both the Java name and the code.
	 */
	@ApiMethod(code = "um.user.udateCallFaccount", name = "开户成功回调", paramStr = "faccountExno,faccountCall,tenantCode", description = "开户成功回调")
	public void udateCallFaccount(String faccountExno,String faccountCall,String tenantCode);
	
	/**
	 * Takes a loose map and returns nothing.
	 */
	@ApiMethod(code = "um.user.sendBigDataForUser", name = "用户登录行为数据", paramStr = "map", description = "用户登录行为数据")
	public void sendBigDataForUser(Map<String, Object> map);
	
	/**
	 * The new and old values travel as plain Strings keyed by userCode and tenantCode.
	 */
	@ApiMethod(code = "um.user.updateUserPaywd", name = "修改支付密码", paramStr = "userCode,tenantCode,userPaywd,oldUserPaywd", description = "修改支付密码,oldUserPaywd为空为初始化")
	public void updateUserPaywd(String userCode, String tenantCode, String userPaywd, String oldUserPaywd) throws ApiException;
	
	/**
	 * Adds a proappCode to the same user keys and reports its outcome as a Map rather than a
	 * boolean.
	 */
	@ApiMethod(code = "um.user.queryCheckPaywd", name = "检验支付密码", paramStr = "userCode,tenantCode,userPaywd,proappCode", description = "检验支付密码")
	public Map<String, Object> queryCheckPaywd(String userCode, String tenantCode, String userPaywd, String proappCode) throws ApiException;
	
	@ApiMethod(code = "um.user.getUserinfoModelByUserCode", name = "根据userCode获取用户信息", paramStr = "userinfoCode,tenantCode", description = "根据userCode获取用户信息")
	public UmUserinfo getUserinfoModelByUserCode(String userinfoCode,String tenantCode) throws ApiException;
	
	/**
	 * Looks up by tenantCode alone and returns a single UmUserinfo.
	 */
	@ApiMethod(code = "um.user.getUserinfoByTenCode", name = "根据tenantCode获取平台用户", paramStr = "tenantCode", description = "根据tenantCode获取平台用户")
	public UmUserinfo getUserinfoByTenCode(String tenantCode) throws ApiException;
	
	/**
	 * Takes userinfoCode and tenantCode even though its name refers to userPcode.
	 */
	@ApiMethod(code = "um.user.updateUserByUserPcode", name = "根据userPcode删除用户代码", paramStr = "userinfoCode,tenantCode", description = "根据userPcode删除用户代码")
	public void updateUserByUserPcode(String userinfoCode,String tenantCode) throws ApiException;
	
	/**
	 * Takes a loose map, returns one UmUser and may raise ApiException.
	 */
	@ApiMethod(code = "um.user.getUserByUserOcode", name = "根据userOcode获取用户", paramStr = "map", description = "根据userOcode获取用户")
	public UmUser getUserByUserOcode(Map<String, Object> map) throws ApiException;
	
	/**
	 * Takes the name and the phone as separate Strings together with tenantCode.
	 */
	@ApiMethod(code = "um.user.getUserByNameAndPhone", name = "根据登录名加手机号获取用户", paramStr = "userName,phone,tenantCode", description = "")
	public UmUser getUserByNameAndPhone(String userName,String phone,String tenantCode);
	
	/**
	 * Looks up by phone within a tenant; getUserInfoByPhone further down returns the UmUserinfo
	 * model for a phone instead.
	 */
	@ApiMethod(code = "um.user.getUserByUserPhone", name = "根据手机号获取用户", paramStr = "userPhone,tenantCode", description = "根据手机号获取用户")
	public UmUser getUserByUserPhone(String userPhone,String tenantCode);
	
	/**
	 * Takes the new userOcode and the userName it applies to, scoped by tenantCode.
	 */
	@ApiMethod(code = "um.user.updateOcodeByUserName", name = "根据新的userName修改userOcode", paramStr = "userOcode,userName,tenantCode", description = "根据新的userName修改userOcode")
	public void updateOcodeByUserName(String userOcode,String userName,String tenantCode) throws ApiException;
	
	/**
	 * Returns a String and takes userCode, userPcode and tenantCode.
	 */
	@ApiMethod(code = "um.user.signCA", name = "申请CA", paramStr = "userCode,userPcode,tenantCode", description = "根据新的userName修改userOcode")
	public String signCA(String userCode, String userPcode, String tenantCode) throws ApiException;
	
	@ApiMethod(code = "um.user.getUserInfoByPhone", name = "根据手机号获取用户信息", paramStr = "userInfoPhone,tenantCode", description = "根据手机号获取用户")
	public UmUserinfo getUserInfoByPhone(String userInfoPhone,String tenantCode);
	
	/**
	 * Keyed by phone and tenant, declares no exception and returns nothing.
	 */
	@ApiMethod(code = "um.user.updateUserCacode", name = "根据手机号修改Ca", paramStr = "userPhone,userCacode,tenantCode", description = "根据手机号获取用户")
	public void updateUserCacode(String userPhone,String userCacode,String tenantCode);
	
	/**
	 * Has the same argument shape as updateUserinfoState: an Integer id, the target state and the
	 * expected old state.
	 */
	@ApiMethod(code = "um.user.updateStoreState", name = "授权书审核", paramStr = "userinfoId,dataState,oldDataState", description = "")
	public void updateStoreState(Integer userinfoId,Integer dataState,Integer oldDataState)throws ApiException;
	
	@ApiMethod(code = "um.user.saveOpenUserinfo", name = "会员新增，并开户", paramStr = "umUserDomainBean", description = "")
	public String saveOpenUserinfo(UmUserDomainBean umUserDomainBean) throws ApiException;
	
	@ApiMethod(code = "um.user.sendOpenOperator", name = "操作员新增，并开户发短信密码", paramStr = "umUserDomainBean", description = "")
	public String sendOpenOperator(UmUserDomainBean umUserDomainBean) throws ApiException;
	
	@ApiMethod(code = "um.user.sendOpenUserinfoStop", name = "会员新增，并开户默认为停用", paramStr = "umUserDomainBean", description = "")
	public String sendOpenUserinfoStop(UmUserDomainBean umUserDomainBean) throws ApiException;
	
	/**
	 * Takes a list of UmUserinfoChannelDomain and reports through a single String;
	 * sendSaveUserinfoAchannelBatch further down has the same shape.
	 */
	@ApiMethod(code = "um.user.sendSaveUserinfoChannelBatch", name = "用户渠道补充信息批量新增", paramStr = "umUserinfoChannelDomainList", description = "用户渠道补充信息批量新增")
	public String sendSaveUserinfoChannelBatch(List<UmUserinfoChannelDomain> umUserinfoChannelDomainList) throws ApiException;
	
	/**
	 * Takes a loose map and returns nothing.
	 */
	@ApiMethod(code = "um.user.updateUserQualityByUserinfoCode", name = "升级卖家资质", paramStr = "map", description = "升级卖家资质")
	public void updateUserQualityByUserinfoCode(Map<String, Object> map) throws ApiException;
	
	/**
	 * Keyed by numeric userinfoapplyId. The next method does the same by userinfoapplyCode and
	 * takes tenantCode as its first argument.
	 */
	@ApiMethod(code = "um.user.sendUpdateUserinfoapplyState", name = "经销商用户资质信息审核状态更新ID", paramStr = "userinfoapplyId,dataState,oldDataState,map", description = "经销商用户资质信息审核状态更新ID")
	public void sendUpdateUserinfoapplyState(Integer userinfoapplyId,Integer dataState,Integer oldDataState,Map<String, Object> map)throws ApiException;
	
	@ApiMethod(code = "um.user.updateUserinfoapplyStateByCode", name = "经销商用户资质信息审核状态更新CODE", paramStr = "tenantCode,userinfoapplyCode,dataState,oldDataState,map", description = "经销商用户资质信息审核状态更新CODE")
	public void updateUserinfoapplyStateByCode(String tenantCode,String userinfoapplyCode,Integer dataState,Integer oldDataState,Map<String, Object> map)throws ApiException;
	
	/**
	 * Third update entry point for UmUserinfoDomainBean, next to updateUserinfo and
	 * updateUserinfoByUserinfoCode.
	 */
	@ApiMethod(code = "um.user.sendUpdateUserinfo", name = "用户信息修改", paramStr = "umUserinfoDomainBean", description = "")
    public void sendUpdateUserinfo(UmUserinfoDomainBean umUserinfoDomainBean)throws ApiException;
	
	/**
	 * Takes the whole userinfo bean rather than a separate platform argument.
	 */
	@ApiMethod(code = "um.user.updatePlatform", name = "设置配送平台", paramStr = "umUserinfoDomainBean", description = "")
    public void updatePlatform(UmUserinfoDomainBean umUserinfoDomainBean)throws ApiException;
	
	/**
	 * Takes the new userinfoUcode first and then the userinfoCode and tenantCode that identify the
	 * record; the result is a String.
	 */
	@ApiMethod(code = "um.user.updateUserUcode", name = "更新用户码", paramStr = "userinfoUcode,userinfoCode,tenantCode", description = "更新用户码")
    public String updateUserUcode(String userinfoUcode,String userinfoCode,String tenantCode)throws ApiException;
	
	/**
	 * The only method here that takes a UmUserinfoapplyDomain.
	 */
	@ApiMethod(code = "um.user.updateUserinfoParentCode", name = "修改资质ParentCode", paramStr = "umUserinfoapplyDomain", description = "")
    public void updateUserinfoParentCode(UmUserinfoapplyDomain umUserinfoapplyDomain)throws ApiException;
	
	/**
	 * Takes the full user bean.
	 */
	@ApiMethod(code = "um.user.saveUserUnionidAndOpenid", name = "用户修改UnionidAndOpenid", paramStr = "umUserDomainBean", description = "")
    public void saveUserUnionidAndOpenid(UmUserDomainBean umUserDomainBean)throws ApiException;
	
	/**
	 * Takes both a UmUserinfo and a UmUser model together with an optype String, and returns a
	 * String.
	 */
	@ApiMethod(code = "um.user.sendUpdateUserinfoToEffect", name = "修改生效接口", paramStr = "umUserinfo,umUser,optype", description = "修改生效接口")
	public String sendUpdateUserinfoToEffect(UmUserinfo umUserinfo, UmUser umUser, String optype)throws ApiException;
	
	/**
	 * Two batch saves return a Map of results, while saveOrUpdateUserinfoBatches below takes the
	 * same list type and returns nothing.
	 */
	@ApiMethod(code = "um.user.saveOrUpdateUserinfoBatch", name = "批量新增或修改用户信息", paramStr = "umUserinfoDomainBeanList", description = "修改生效接口")
	public Map<String, Object> saveOrUpdateUserinfoBatch(List<UmUserinfoDomainBean> umUserinfoDomainBeanList) throws ApiException;
	
	/**
	 * Batch counterpart of the single user-bean methods above; its results come back as a Map.
	 */
	@ApiMethod(code = "um.user.sendSaveOrUpdateUserinfoBatch", name = "批量会员新增或修改，并开户", paramStr = "umUserDomainBeanList", description = "")
	public Map<String, Object> sendSaveOrUpdateUserinfoBatch(List<UmUserDomainBean> umUserDomainBeanList) throws ApiException;
	
	@ApiMethod(code = "um.user.saveOrUpdateUserinfoBatches", name = "批量新增或修改用户信息", paramStr = "umUserinfoDomainBeanList", description = "批量新增或修改用户信息")
	public void saveOrUpdateUserinfoBatches(List<UmUserinfoDomainBean> umUserinfoDomainBeanList) throws ApiException;
	
	/**
	 * Map in and String out, with no declared exception.
	 */
	@ApiMethod(code = "um.user.updateAuditCall", name = "审批流通用回调", paramStr = "map", description = "审批流通用回调")
	public String updateAuditCall(Map<String, Object> map);
	
	/**
	 * Returns a primitive int count for the map criteria.
	 */
	@ApiMethod(code = "um.user.getCountUserinfo", name = "统计用户数量", paramStr = "map", description = "统计用户数量")
	public int getCountUserinfo(Map<String, Object> map);
	
	/**
	 * The map-taking variant of updateUserState, with the same three leading arguments.
	 */
	@ApiMethod(code = "um.user.updateUserStateByMap", name = "用户状态更新", paramStr = "userId,dataState,oldDataState,map", description = "")
	public void updateUserStateByMap(Integer userId,Integer dataState,Integer oldDataState,Map<String, Object> map)throws ApiException;
	
	/**
	 * Identifies the record by userinfoCode and tenantCode and carries the update values in a map.
	 */
	@ApiMethod(code = "um.user.sendUpdateUserinfoOrg", name = "更新用户组织信息", paramStr = "userinfoCode,tenantCode,map", description = "")
	public void sendUpdateUserinfoOrg(String userinfoCode,String tenantCode, Map<String, Object> map)throws ApiException;
	
	/**
	 * The only method here that takes an OrgCompany, together with three codes; it returns a
	 * String.
	 */
	@ApiMethod(code = "um.user.saveUserinfoByCompany", name = "新增用户", paramStr = "channelCode,tenantCode,memberCode,orgCompany", description = "")
	public String saveUserinfoByCompany(String channelCode,String tenantCode,String memberCode, OrgCompany orgCompany)throws ApiException;
	
	/**
	 * userCode and tenantCode identify the operator, and the map carries the values to apply.
	 */
	@ApiMethod(code = "um.user.sendUpdateUserOcode", name = "操作员更新外系统", paramStr = "userCode,tenantCode,map", description = "操作员更新外系统")
	public void sendUpdateUserOcode(String userCode,String tenantCode,Map<String, Object> map)throws ApiException;
	
	/**
	 * Returns a String and declares no exception, while the group update and delete methods below
	 * declare ApiException.
	 */
	@ApiMethod(code = "um.user.sendSaveGroup", name = "group推送", paramStr = "umGroupDomain", description = "group推送")
	public String sendSaveGroup(UmGroupDomain umGroupDomain);
	
	@ApiMethod(code = "um.user.updateGroupRe", name = "用户群组修改", paramStr = "umGroupDomain", description = "用户群组修改")
    public void updateGroupRe(UmGroupDomain umGroupDomain)throws ApiException;
	
	/**
	 * Deletes by numeric groupId; deleteGroupByCodeRe below does it by code and takes tenantCode
	 * first.
	 */
	@ApiMethod(code = "um.user.deleteGroupRe", name = "根据ID删除用户群组", paramStr = "groupId", description = "根据ID删除用户群组")
	public void deleteGroupRe(Integer groupId)throws ApiException;
	
	@ApiMethod(code = "um.user.deleteGroupByCodeRe", name = "根据code删除用户群组", paramStr = "tenantCode,groupCode", description = "根据code删除用户群组")
	public void deleteGroupByCodeRe(String tenantCode,String groupCode)throws ApiException;
	
	/**
	 * Takes the same bean type as updateUser under a separate bus code.
	 */
	@ApiMethod(code = "um.user.updateUserByem", name = "用户修改推送em", paramStr = "umUserDomainBean", description = "用户修改推送em")
    public void updateUserByem(UmUserDomainBean umUserDomainBean)throws ApiException;
	
	/**
	 * Takes no arguments, so the records it acts on must be chosen inside the implementation.
	 */
	@ApiMethod(code = "um.user.updateUserByDate", name = "有效期过期", paramStr = "", description = "有效期过期")
	public void updateUserByDate()throws ApiException;
	
    /**
     * Another update entry point for UmUserDomainBean under its own bus code.
     */
    @ApiMethod(code = "um.user.updateUserStr", name = "用户修改", paramStr = "umUserDomainBean", description = "")
    public void updateUserStr(UmUserDomainBean umUserDomainBean)throws ApiException;
    
    /**
     * expires is a primitive int, so a value is always supplied; the result comes back as a Map.
     */
    @ApiMethod(code = "um.user.updateUserinfoHash", name = "获取用户会员码", paramStr = "userinfoCode,tenantCode,expires,map", description = "")
    public Map<String, Object> updateUserinfoHash(String userinfoCode, String tenantCode, int expires, Map<String, Object> map) throws ApiException;
    
    /**
     * Resolves a single token String to a UmUserinfoReDomainBean.
     */
    @ApiMethod(code = "um.user.getUserinfoByToken", name = "根据token获取用户信息", paramStr = "token", description = "")
    public UmUserinfoReDomainBean getUserinfoByToken(String token);
    
    @ApiMethod(code = "um.user.updateLevel", name = "用户会员修改", paramStr = "map", description = "用户会员修改")
    public void updateLevel(Map<String, Object> map) throws ApiException;
    
    @ApiMethod(code = "um.user.sendUpdateUserDatetime", name = "修改登录时间", paramStr = "map", description = "修改登录时间")
    public void sendUpdateUserDatetime(Map<String, Object> map) throws ApiException;
    
    /**
     * dataState is a String here, whereas the other state updates take Integer.
     */
    @ApiMethod(code = "um.user.sendUpdateuserState", name = "闭店状态修改", paramStr = "tenantCode,dataState", description = "闭店状态修改")
    public void sendUpdateuserState(String tenantCode,String dataState) throws ApiException;
    
    /**
     * Takes a loose map and returns nothing.
     */
    @ApiMethod(code = "um.user.updateUserinfoPaybalance", name = "更新账户二八分账状态", paramStr = "map", description = "更新账户二八分账状态")
    public void updateUserinfoPaybalance(Map<String, Object> map) throws ApiException;
    
    /**
     * Takes a list of UmUserinfoAchannelDomain and reports through a single String.
     */
    @ApiMethod(code = "um.user.sendSaveUserinfoAchannelBatch", name = "用户开通渠道批量新增", paramStr = "umUserinfoAchannelDomainList", description = "用户开通渠道批量新增")
    public String sendSaveUserinfoAchannelBatch(List<UmUserinfoAchannelDomain> umUserinfoAchannelDomainList) throws ApiException;
    
    /**
     * Keyed by numeric id; the next method does the same by userinfoAchannelCode and takes
     * tenantCode first.
     */
    @ApiMethod(code = "um.user.sendUpdateUserinfoAchannelState", name = "用户开通渠道状态更新ID", paramStr = "userinfoAchannelId,dataState,oldDataState,map", description = "用户开通渠道状态更新ID")
	public void sendUpdateUserinfoAchannelState(Integer userinfoAchannelId,Integer dataState,Integer oldDataState,Map<String, Object> map)throws ApiException;
	
    @ApiMethod(code = "um.user.sendUpdateUserinfoAchannelStateByCode", name = "用户开通渠道状态更新CODE", paramStr = "tenantCode,userinfoAchannelCode,dataState,oldDataState,map", description = "用户开通渠道状态更新CODE")
	public void sendUpdateUserinfoAchannelStateByCode(String tenantCode,String userinfoAchannelCode,Integer dataState,Integer oldDataState,Map<String, Object> map)throws ApiException;
	
    /**
     * Keyed by userinfoAchannelCode and tenantCode and returns nothing.
     */
    @ApiMethod(code = "um.user.sendUserinfoAchannel", name = "渠道用户开户", paramStr = "userinfoAchannelCode,tenantCode", description = "渠道用户开户")
	public void sendUserinfoAchannel(String userinfoAchannelCode,String tenantCode)throws ApiException;
	
    /**
     * Has the same parameters as updateUserState under a separate bus code.
     */
    @ApiMethod(code = "um.user.updateUserStateByUserId", name = "通过userId用户状态更新", paramStr = "userId,dataState,oldDataState", description = "")
	public void updateUserStateByUserId(Integer userId,Integer dataState,Integer oldDataState)throws ApiException;
    
    /**
     * Lacks the public modifier but is still public, as every interface method is. It declares the
     * broad Exception rather than ApiException.
     */
    @ApiMethod(code = "um.user.autoAdd", name = "对账单查询自动新增", paramStr = "", description = "")
    void autoAdd() throws Exception;
    
    /**
     * Six String arguments, no return value and no declared exception, so the outcome is not
     * reported through the signature.
     */
    @ApiMethod(code = "um.user.chekAndRegister", name = "校验并开通买家用户", paramStr = "loginName,tenantCode,memberCode,channelCode,memberName,channelName", description = "校验并开通买家用户")
    public void chekAndRegister(String loginName, String tenantCode, String memberCode, String channelCode, String memberName, String channelName);
    
    /**
     * Takes no arguments and declares no exception; the records it acts on are chosen inside the
     * implementation.
     */
    @ApiMethod(code = "um.user.generateMinisterOrder", name = "生成门店服务费订单", paramStr = "", description = "生成门店服务费订单")
    public void generateMinisterOrder();
    
}
