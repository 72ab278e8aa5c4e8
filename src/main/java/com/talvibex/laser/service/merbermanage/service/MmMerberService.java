/*
 * Declares the wallet-member (钱包会员) service contract that the ESB publishes. It does this through
 * the @ApiService id "mmMerberService" and one @ApiMethod per operation, each with an
 * "mm.merber.*" code and a paramStr that lists the names under which call arguments are bound, in
 * declaration order. The methods cover two records: members (MmMerber, built from MmMerberDomain
 * or MmMerberFrom) and their operators (MmMbuser, built from MmMbuserDomain). Both support create,
 * modify, state change from an old dataState to a new one, lookup or delete by ID or by a code
 * map, and paged queries through QueryResult. Member-side methods add account opening, phone and
 * invite-code lookups and counts. Operator-side methods add login checks that return a map, and
 * password and phone changes. Write operations declare ApiException.
 */
package com.talvibex.laser.service.merbermanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.merbermanage.domain.MmMbuserDomain;
import com.talvibex.laser.service.merbermanage.domain.MmMerberDomain;
import com.talvibex.laser.service.merbermanage.domain.MmMerberFrom;
import com.talvibex.laser.service.merbermanage.model.MmMbuser;
import com.talvibex.laser.service.merbermanage.model.MmMerber;

import java.util.List;
import java.util.Map;

/**
 *
 * MmMerberService
 * 钱包会员
 */
@ApiService(id="mmMerberService",name="钱包会员",description="钱包会员")
public interface MmMerberService extends BaseService {

	/**
	 * 开户进程启动
	 */
	@ApiMethod(code = "mm.merber.loadMerberProcess", name = "开户进程启动", paramStr = "", description = "")
	public void loadMerberProcess();

	/**
	 * 钱包会员新增，并开户
	 * 
	 * @param mmMerberDomain
	 */
	@ApiMethod(code = "mm.merber.sendOpenMerber", name = "钱包会员新增，并开户", paramStr = "mmMerberDomain", description = "")
	public String sendOpenMerber(MmMerberDomain mmMerberDomain) throws ApiException;

	/**
	 * Published as "mm.merber.sendMerber" (named 开户). It takes an MmMerber model rather than the
	 * MmMerberDomain used by sendOpenMerber, and it returns nothing where sendOpenMerber returns a
	 * String. Its paramStr "mmMerber" binds the single argument by that name, so renaming the
	 * parameter in the annotation changes how callers must name it. Failures surface as
	 * ApiException.
	 */
	@ApiMethod(code = "mm.merber.sendMerber", name = "开户", paramStr = "mmMerber", description = "")
	public void sendMerber(MmMerber mmMerber) throws ApiException;

	/**
	 * 开户成功回调
	 * 
	 * @param faccountExno
	 * @param faccountCall
	 * @param tenantCode
	 */
	@ApiMethod(code = "mm.merber.udateCallFaccount", name = "开户成功回调", paramStr = "faccountExno,faccountCall,tenantCode", description = "开户成功回调")
	public void udateCallFaccount(String faccountExno, String faccountCall,String tenantCode);

	/**
	 * 钱包会员新增，并开户
	 * 
	 * @param mmMerberDomains
	 */
	@ApiMethod(code = "mm.merber.sendOpenBatchMerber", name = "钱包会员新增，并开户", paramStr = "mmMerberDomain", description = "")
	public void sendOpenBatchMerber(List<MmMerberDomain> mmMerberDomains) throws ApiException;

	/**
	 * 钱包会员新增
	 * 
	 * @param mmMerberDomain
	 */
	@ApiMethod(code = "mm.merber.saveMerber", name = "钱包会员新增", paramStr = "mmMerberDomain", description = "")
	public void saveMerber(MmMerberDomain mmMerberDomain) throws ApiException;

	/**
	 * 钱包会员状态更新ID
	 * 
	 * @param merberId
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "mm.merber.updateMerberState", name = "钱包会员状态更新", paramStr = "merberId,dataState,oldDataState", description = "")
	public void updateMerberState(Integer merberId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 钱包会员修改
	 * 
	 * @param mmMerberDomain
	 */
	@ApiMethod(code = "mm.merber.updateMerber", name = "钱包会员修改", paramStr = "mmMerberDomain", description = "")
	public Boolean updateMerber(MmMerberDomain mmMerberDomain) throws ApiException;

	/**
	 * 根据ID获取
	 * 
	 * @param merberId
	 */
	@ApiMethod(code = "mm.merber.getMerber", name = "根据ID获取钱包会员", paramStr = "merberId", description = "")
	public MmMerber getMerber(Integer merberId);

	/**
	 * 
	 * 根据ID删除
	 * 
	 * @param merberId
	 */
	@ApiMethod(code = "mm.merber.deleteMerber", name = "根据ID删除钱包会员", paramStr = "merberId", description = "")
	public void deleteMerber(Integer merberId) throws ApiException;

	/**
	 * 钱包会员分页查询
	 * 
	 * @param map
	 */
	@ApiMethod(code = "mm.merber.queryMerberPage", name = "钱包会员分页查询", paramStr = "map", description = "钱包会员分页查询")
	public QueryResult<MmMerber> queryMerberPage(Map<String, Object> map);

	/**
	 * 根据code获取
	 * 
	 * @param map
	 */
	@ApiMethod(code = "mm.merber.getMerberByCode", name = "根据code获取钱包会员", paramStr = "map", description = "根据code获取钱包会员")
	public MmMerber getMerberByCode(Map<String, Object> map);

	/**
	 * 根据code删除
	 * 
	 * @param map
	 */
	@ApiMethod(code = "mm.merber.delMerberByCode", name = "根据code删除钱包会员", paramStr = "map", description = "根据code删除钱包会员")
	public void delMerberByCode(Map<String, Object> map);

	/**
	 * 
	 * 钱包会员操作员新增
	 * 
	 * @param mmMbuserDomain
	 */
	@ApiMethod(code = "mm.merber.saveMbuser", name = "钱包会员操作员新增", paramStr = "mmMbuserDomain", description = "")
	public void saveMbuser(MmMbuserDomain mmMbuserDomain) throws ApiException;

	/**
	 * 钱包会员操作员状态更新ID
	 * 
	 * @param mbuserId
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "mm.merber.updateMbuserState", name = "钱包会员操作员状态更新", paramStr = "mbuserId,dataState,oldDataState", description = "")
	public void updateMbuserState(Integer mbuserId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 钱包会员操作员修改
	 * 
	 * @param mmMbuserDomain
	 */
	@ApiMethod(code = "mm.merber.updateMbuser", name = "钱包会员操作员修改", paramStr = "mmMbuserDomain", description = "")
	public Boolean updateMbuser(MmMbuserDomain mmMbuserDomain) throws ApiException;

	/**
	 * 根据ID获取
	 * 
	 * @param mbuserId
	 */
	@ApiMethod(code = "mm.merber.getMbuser", name = "根据ID获取钱包会员操作员", paramStr = "mbuserId", description = "")
	public MmMbuser getMbuser(Integer mbuserId);

	/**
	 * 
	 * 根据ID删除
	 * 
	 * @param mbuserId
	 */
	@ApiMethod(code = "mm.merber.deleteMbuser", name = "根据ID删除钱包会员操作员", paramStr = "mbuserId", description = "")
	public void deleteMbuser(Integer mbuserId) throws ApiException;

	/**
	 * 钱包会员操作员分页查询
	 * 
	 * @param map
	 */
	@ApiMethod(code = "mm.merber.queryMbuserPage", name = "钱包会员操作员分页查询", paramStr = "map", description = "钱包会员操作员分页查询")
	public QueryResult<MmMbuser> queryMbuserPage(Map<String, Object> map);

	/**
	 * 根据code获取
	 * 
	 * @param map
	 */
	@ApiMethod(code = "mm.merber.getMbuserByCode", name = "根据code获取钱包会员操作员", paramStr = "map", description = "根据code获取钱包会员操作员")
	public MmMbuser getMbuserByCode(Map<String, Object> map);

	/**
	 * 根据code删除
	 * 
	 * @param map
	 */
	@ApiMethod(code = "mm.merber.delMbuserByCode", name = "根据code删除钱包会员操作员", paramStr = "map", description = "根据code删除钱包会员操作员")
	public void delMbuserByCode(Map<String, Object> map);
	/**
	 * 
	 * 加载合作方进缓存
	 * 
	 * @param map
	 */
	@ApiMethod(code ="mm.merber.queryPartnerCache", name = "加载合作方进缓存", paramStr = "map",description = "")
	public void queryPartnerCache(Map<String, Object> map);	
	/**
	 * 
	 * 钱包会员登录
	 * 
	 * @param userName
	 * @param password
	 * @param appmanageIcode
	 * @param tenantCode
	 * @param isValid  是否验证密码，生成token，1-验证，否则不生成token
	 */
	@ApiMethod(code = "mm.merber.queryMmuserByTenant", name = "钱包会员登录", paramStr = "userName,password,appmanageIcode,tenantCode,isValid", description = "")
	public Map<String, Object> queryMmuserByTenant(String userName, String password, String appmanageIcode,String tenantCode,String isValid);
	
	/**
	 * 
	 * 钱包会员登录
	 * 
	 * @param userName
	 * @param password
	 * @param appmanageIcode
	 * @param isValid  是否验证密码，生成token，1-验证，否则不生成token
	 */
	@ApiMethod(code = "mm.merber.queryMmuserCheck", name = "钱包会员登录", paramStr = "userName,password,appmanageIcode,isValid", description = "")
	public Map<String, Object> queryMmuserCheck(String userName, String password, String appmanageIcode,String isValid);
	
	/**
	 * 修改会员手机号
	 * 
	 * @param mbuserId
	 * @param mbuserPhone
	 */
	@ApiMethod(code = "mm.merber.updateMmuserPhone", name = "修改会员手机号码", paramStr = "mbuserId,mbuserPhone", description = "1")
	public void updateMmuserPhone(Integer mbuserId,String mbuserPhone);
	
	/**
	 * 删除会员手机号
	 * 
	 * @param mbuserId
	 */
	@ApiMethod(code = "mm.merber.deleteMmuserPhone", name = "删除会员手机号码", paramStr = "mbuserId", description = "")
	public void deleteMmuserPhone(Integer mbuserId);
	

	/**
	 * 修改操作员密码
	 * 
	 * @param mbuserId
	 * @param mbuserPwsswd
	 */
	@ApiMethod(code = "mm.merber.updatePasawordById", name = "修改操作员密码", paramStr = "mbuserId,mbuserPwsswd", description = "")
	public void updatePasawordById(Integer mbuserId, String mbuserPwsswd);

	/**
	 * 修改支付密码
	 * 
	 * @param mbuserId
	 * @param mbuserPypw
	 */
	@ApiMethod(code = "mm.merber.updatembuserPypwById", name = "修改支付密码", paramStr = "mbuserId,mbuserPypw", description = "")
	public void updatembuserPypwById(Integer mbuserId, String mbuserPypw);

	
	/**
	 * 根据手机号和租户查询操作员
	 * 
	 * @param mbuserPhone
	 * @param tenantCode
	 * @return MmMbuser
	 */
	@ApiMethod(code = "mm.merber.getMbuserByUserPhone",name = "根据手机号查询用户",paramStr = "mbuserPhone,tenantCode",description = "")
	public MmMbuser getMbuserByUserPhone(String mbuserPhone, String tenantCode);

	/**
	 * 会员信息同步
	 * 
	 * @param mmMerberFrom
	 */
	@ApiMethod(code = "mm.merber.sendMerberFrom", name = "会员信息同步", paramStr = "mmMerberFrom", description = "")
	String sendMerberFrom(MmMerberFrom mmMerberFrom) throws ApiException;

	/**
	 * 客户插入
	 * 
	 * @param mmMerberDomain
	 */
	@ApiMethod(code = "mm.merber.insertMerber", name = "客户插入", paramStr = "mmMerberDomain", description = "")
	public void insertMerber(MmMerberDomain mmMerberDomain) throws ApiException;

	/**
	 * 根据手机号查询Merber
	 * 
	 * @param merberPhone
	 * @param tenantCode
	 */
	@ApiMethod(code = "mm.merber.getMerberByUserPhone", name = "根据手机号查询Merber", paramStr = "merberPhone,tenantCode", description = "")
	public MmMerber getMerberByUserPhone(String merberPhone,String tenantCode);
	
	/**
	 * 所有手机号匹配
	 * 
	 * @param merberPhone
	 * @param tenantCode
	 */
	@ApiMethod(code = "mm.merber.getMerberByAllPhone", name = "所有手机号匹配", paramStr = "merberPhone,tenantCode", description = "")
	public MmMerber getMerberByAllPhone(String merberPhone,String tenantCode);

	/**
	 * 客户批量插入
	 * 
	 * @param mmMerberDomains
	 */
	@ApiMethod(code = "mm.merber.insertBatchMerber", name = "客户批量插入", paramStr = "list", description = "客户批量插入")
	public Map<String, Object> insertBatchMerber(List<MmMerberDomain> mmMerberDomains) throws ApiException;

	/**
	 * 客户批量查询
	 * 
	 * @param merberCodes
	 * @param tenantCode
	 */
	@ApiMethod(code = "mm.merber.forQueryMerberByCodes", name = "客户批量查询", paramStr = "merberCodes,tenantCode", description = "客户批量查询")
	public List<MmMerber> forQueryMerberByCodes(List<String> merberCodes,String tenantCode);
	
	/**
	 * 根据用户名，手机号，邮箱查询操作员信息
	 * 
	 * @param account
	 *            用户名，手机号，邮箱
	 * @param tenantCode
	 */
	@ApiMethod(code = "mm.merber.queryMbuser", name = "根据用户名，手机号，邮箱查询操作员信息", paramStr = "account,tenantCode", description = "根据用户名，手机号，邮箱查询操作员信息")
	public List<MmMbuser> queryMbuser(String account, String tenantCode);
	
	/**
	 * 
	 * 所有手机号匹配 ,模糊搜索
	 * @param map
	 */
	@ApiMethod(code = "mm.merber.queryMerberByAllPhoneByLike", name = "所有手机号匹配模糊搜索", paramStr = "map", description = "")
	List<MmMerber> queryMerberByAllPhoneByLike(Map<String, Object> map);

	/**
	 * 钱包会员新增，开户保存合作商
	 * 
	 * @param mmMerberDomain
	 */
	@ApiMethod(code = "mm.merber.sendOpenMerberAndPartner", name = "钱包会员新增，开户保存合作商", paramStr = "mmMerberDomain", description = "")
	public void sendOpenMerberAndPartner(MmMerberDomain mmMerberDomain) throws ApiException;

	/**
	 * 会员及拓展信息分页查询
	 * 
	 * @param map
	 */
	@ApiMethod(code = "mm.merber.queryMerberAndExtendPage", name = "会员及拓展信息分页查询", paramStr = "map", description = "会员及拓展信息分页查询")
	public QueryResult<MmMerber> queryMerberAndExtendPage(Map<String, Object> map);
	
	
	/**
	 * 部门下会员及拓展信息分页查询
	 * 
	 * @param map 
	 */
	@ApiMethod(code = "mm.merber.queryMerberAndExtendByDepartment", name = "部门下会员及拓展信息分页查询", paramStr = "map", description = "部门下会员及拓展信息分页查询")
	public List<MmMerber> queryMerberAndExtendByDepartment(Map<String, Object> map);
	
	/**
	 * 查询手机号不为空的会员
	 * 
	 * @param map 
	 */
	@ApiMethod(code = "mm.merber.queryMerberByPhoneNotEmpty", name = "查询手机号不为空的会员", paramStr = "map", description = "查询手机号不为空的会员")
	public List<MmMerber> queryMerberByPhoneNotEmpty(Map<String, Object> map);
	
	/**
	 * 根据usercode修改用户名和手机号
	 * 
	 * @param paramMap 
	 */
	@ApiMethod(code = "mm.merber.updateMbuserPhoneByUserCode", name = "根据userCode修改用户名和手机号并加入服务编排", paramStr = "map", description = "根据userCode修改用户名和手机号并加入服务编排")
	public Map<String, Object> updateMbuserPhoneByUserCode(Map<String, Object> paramMap) throws ApiException;
	
	/**
	 * 开门店信息
	 * 
	 * @param paramMap 
	 */
	@ApiMethod(code = "mm.merber.saveStore", name = "开门店信息", paramStr = "map", description = "开户，然后保存渠道信息")
	public void saveStore(Map<String, Object> paramMap) throws ApiException;
	
	/**
	 * 根据邀请码获取钱包会员
	 * 
	 * @param paramMap 
	 */
	@ApiMethod(code = "mm.merber.getByInviteCode", name = "根据邀请码获取钱包会员", paramStr = "map", description = "根据邀请码获取钱包会员")
	public MmMerber getByInviteCode(Map<String, Object> paramMap);

	/**
	 * 统计会员数量
	 * 
	 * @param paramMap
	 */
	@ApiMethod(code = "mm.merber.countMerber", name = "统计会员数量", paramStr = "map", description = "统计会员数量")
	public int countMerber(Map<String, Object> paramMap);
	
	/**
	 * Published as "mm.merber.getCountMbuser". Its filter conditions come only from the entries of
	 * the map bound under paramStr "map". It returns a primitive long, while countMerber declares
	 * int, so callers that handle both results must not assume the same numeric type.
	 */
	@ApiMethod(code = "mm.merber.getCountMbuser", name = "统计会员数", paramStr = "map", description = "统计会员数")
	public long getCountMbuser(Map<String, Object> paramMap);


}
