package com.talvibex.laser.service.ext.bus.data.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.data.domain.cp.CpRechargeDomain;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.qywx.domin.UmUserReDomain;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;

import java.util.Map;

/**
 * 用户信息
 */
@ApiService(id = "busUser", name = "用户", description = "")
public interface BusUserService {

    /**
     * 创建用户信息
     * 
     * @param umUserinfo 用户信息
     * @param umUser 用户信息
     * @param optype 操作
     * @return
     */
    @ApiMethod(code = "busdata.exUser.sendSaveBusUserinfo", name = "用户同步新增", paramStr = "umUserinfo,umUser,optype", description = "")
    String sendSaveBusUserinfo(UmUserinfoReDomain umUserinfo, UmUserReDomain umUser, String optype);
    
    /**
     * 创建用户印章
     * 
     * @param umUserinfo 用户信息
     * @param umUser 用户信息
     * @param optype 操作
     * @return
     */
    @ApiMethod(code = "busdata.exUser.sendSaveBusUserinfoSeal", name = "用户同步新增印章", paramStr = "umUserinfo,umUser,optype", description = "")
    String sendSaveBusUserinfoSeal(UmUserinfo umUserinfo, UmUser umUser, String optype);
    
    /**
     * 查看印章
     * 
     * @param tenantCode
     * @param map
     * @return
     */
    @ApiMethod(code = "busdata.exUser.sendQueryBusUserinfoSeal", name = "用户同步查看印章", paramStr = "tenantCode,map", description = "")
    String sendQueryBusUserinfoSeal(String tenantCode, Map<String, Object> map);
    
    
    /**
     * 修改印章
     * 
     * @param umUserinfo
     * @param umUser
     * @param optype
     * @return
     */
    @ApiMethod(code = "busdata.exUser.sendUpdateBusUserinfoSeal", name = "用户同步修改印章", paramStr = "umUserinfo,umUser,optype", description = "")
    String sendUpdateBusUserinfoSeal(UmUserinfo umUserinfo, UmUser umUser, String optype);
    
    /**
     * 删除印章
     * 
     * @param umUserinfo
     * @param umUser
     * @param optype
     * @return
     */
    @ApiMethod(code = "busdata.exUser.sendDeleteBusUserinfoSeal", name = "用户同步删除印章", paramStr = "umUserinfo,umUser,optype", description = "")
    String sendDeleteBusUserinfoSeal(UmUserinfo umUserinfo, UmUser umUser, String optype);
    
    /**
     *  创建企业经办人
     * 
     * @param umUserinfo
     * @param umUser
     * @param optype
     * @return
     */
	@ApiMethod(code = "busdata.exUser.sendSaveBusUserinfoTransactor", name = "创建新增企业经办人", paramStr = "umUserinfo,umUser,optype", description = "")
	String sendSaveBusUserinfoTransactor(UmUserinfo umUserinfo, UmUser umUser, String optype);
	
	/**
	 *  删除企业经办人
	 * 
	 * @param umUserinfo
	 * @param umUser
	 * @param optype
	 * @return
	 */
	@ApiMethod(code = "busdata.exUser.sendDeleteBusUserinfoTransactor", name = "删除企业经办人", paramStr = "umUserinfo,umUser,optype", description = "")
	String sendDeleteBusUserinfoTransactor(UmUserinfo umUserinfo, UmUser umUser, String optype);
	
	/**
	 *  查询企业经办人
	 * 
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "busdata.exUser.sendQueryBusUserinfoTransactor", name = "查询企业经办人", paramStr = "tenantCode,map", description = "")
	String sendQueryBusUserinfoTransactor(String tenantCode, Map<String, Object> map);
	
	/**
	 *  修改企业经办人
	 * 
	 * @param umUserinfo
	 * @param umUser
	 * @param optype
	 * @return
	 */
	@ApiMethod(code = "busdata.exUser.sendUpdateBusUserinfoTransactor", name = "修改企业经办人", paramStr = "umUserinfo,umUser,optype", description = "")
	String sendUpdateBusUserinfoTransactor(UmUserinfo umUserinfo, UmUser umUser, String optype);
	
	/**
	 * 用户同步新增开户
	 * @param umUserinfo
	 * @param umUser
	 * @param optype
	 * @return
	 */
	@ApiMethod(code = "busdata.exUser.sendSaveBusUserRegisterEnterpriseNew", name = "用户同步新增开户", paramStr = "umUserinfo,umUser,optype", description = "用户同步渠道")
	String sendSaveBusUserRegisterEnterpriseNew(UmUserinfo umUserinfo, UmUser umUser,String optype);
	
	/**
	 * 修改联系方式
	 * @param umUserinfo
	 * @param umUser
	 * @param optype
	 * @return
	 */
	@ApiMethod(code = "busdata.exUser.sendSaveBusUserUpdateContact", name = "修改联系方式", paramStr = "umUserinfo,umUser,optype", description = "用户同步渠道")
	 String sendSaveBusUserUpdateContact(UmUserinfo umUserinfo, UmUser umUser,String optype);
	
	/**
	 * 短信立即盖章接口
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "busdata.exUser.sendSaveBusUserinfoImmediateSignature", name = "短信立即盖章", paramStr = "tenantCode,map", description = "")
	String sendSaveBusUserinfoImmediateSignature(String tenantCode, Map<String, Object> map) throws ApiException;
	
	/**
	 * 短信非立即盖章
	 * @param umUserinfo
	 * @param umUser
	 * @return
	 */
	@ApiMethod(code = "busdata.exUser.sendSaveBusUserinfoNonImmediateSignature", name = "短信非立即盖章", paramStr = "umUserinfo,umUser", description = "")
	String sendSaveBusUserinfoNonImmediateSignature(UmUserinfoReDomain umUserinfo, UmUserReDomain umUser);
	
	/**
	 * 客户上传合同
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "busdata.exUser.sendSaveBusUserinfoBuyUploadContract", name = "上传合同", paramStr = "map", description = "")
	String sendSaveBusUserinfoBuyUploadContract(Map<String, Object> map) throws ApiException;
	
	/**
	 * 客户下载合同
	 * @param tenantCode
	 * @param contractNo
	 * @param userId
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "busdata.exUser.sendSaveBusUserinfoBuyDownloadContract", name = "下载合同", paramStr = "tenantCode,contractNo,userId,map", description = "")
	String sendSaveBusUserinfoBuyDownloadContract(String tenantCode, String contractNo,String userId,Map<String, Object> map);
	
	/**
	 * 发送短信验证码接口
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "busdata.exUser.sendSaveBusUserinfoBuySendVerificationCode", name = "发送验证码", paramStr = "tenantCode,map", description = "")
	String sendSaveBusUserinfoBuySendVerificationCode(String tenantCode, Map<String, Object> map) throws ApiException;
	
	/**
	 * 短信验证码确认接口
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "busdata.exUser.sendSaveBusUserinfoBuyConfirmVerificationCode", name = "短信验证码确认", paramStr = "tenantCode,map", description = "")
	String sendSaveBusUserinfoBuyConfirmVerificationCode(String tenantCode,Map<String, Object> map) throws ApiException;
	
	/**
	 * 印章预览接口
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "busdata.exUser.sendSaveBusUserinfoBuyPreviewSeal", name = "印章预览", paramStr = "tenantCode,map", description = "")
	String sendSaveBusUserinfoBuyPreviewSeal(String tenantCode, Map<String, Object> map) throws ApiException;
	
	/**
	 * 授权印章接口
	 * @param umUserinfo
	 * @param umUser
	 * @param optype
	 * @return
	 */
	@ApiMethod(code = "busdata.exUser.sendSaveBusUserinfoSealAuthority", name = "授权印章", paramStr = "umUserinfo,umUser,optype", description = "")
	String sendSaveBusUserinfoSealAuthority(UmUserinfo umUserinfo, UmUser umUser, String optype);
	
	/**
	 * 查看授权印章
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "busdata.exUser.sendQueryBusUserinfoSealAuthority", name = "查看授权印章", paramStr = "tenantCode,map", description = "")
	String sendQueryBusUserinfoSealAuthority(String tenantCode, Map<String, Object> map);
	
	/**
	 * 撤销授权印章
	 * @param umUserinfo
	 * @param umUser
	 * @param optype
	 * @return
	 */
	@ApiMethod(code = "busdata.exUser.sendDeleteBusUserinfoSealAuthority", name = "撤销授权印章", paramStr = "umUserinfo,umUser,optype", description = "")
	String sendDeleteBusUserinfoSealAuthority(UmUserinfo umUserinfo, UmUser umUser, String optype);
	
	/**
	 * 查询用户信息
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "busdata.exUser.sendQueryBusUserinfo", name = "用户信息查询", paramStr = "tenantCode,map", description = "")
	String sendQueryBusUserinfo(String tenantCode, Map<String, Object> map);
	
	/**
     * 客户信息初始化以及客户增量新增修改
     * @param date
     * @return
     */
    @ApiMethod(code = "busdata.exUser.sendInitailCustomerAndAdd", name = "客户信息初始化以及客户增量新增修改", paramStr = "date", description = "")
    String sendInitailCustomerAndAdd(String date);
    
    /**
     * 客户信息初始化补偿
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "busdata.exUser.sendInitailCustomerCompensate", name = "客户信息初始化以及客户增量新增补偿", paramStr = "tenantCode", description = "")
    String sendInitailCustomerCompensate(String tenantCode);
    
    /**
     * 客户信息修改
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "busdata.exUser.sendUpdateCustomer", name = "修改用户信息", paramStr = "tenantCode", description = "")
    String sendUpdateCustomer(String tenantCode);
    
    /**
     * 充值信息同步
     * @param cpRechargeDomain
     * @return
     */
    @ApiMethod(code = "busdata.exUser.sendRecharge", name = "充值信息同步", paramStr = "cpRechargeDomain", description = "")
    String sendRecharge(CpRechargeDomain cpRechargeDomain) throws ApiException;
    
    /**
     * 充值删除
     * @param cpRechargeDomain
     * @return
     */
    @ApiMethod(code = "busdata.exUser.sendDelRecharge", name = "收款单删除接口", paramStr = "cpRechargeDomain", description = "")
    String sendDelRecharge(CpRechargeDomain cpRechargeDomain) throws ApiException;
    
    /**
     * 退款到客户银行卡（付款单）
     * @param payDate
     * @return
     */
    @ApiMethod(code = "busdata.exUser.sendCjReFundInfo", name = "退款到客户银行卡（付款单）", paramStr = "payDate", description = "")
    String sendCjReFundInfo(String payDate) throws ApiException;
    
	 /**
     * 推送资金调整信息
     * @param accrueDate
     * @param u9No
     * @return
     */
    @ApiMethod(code = "busdata.exUser.sendCjCjFundAdjustment", name = "资金调整", paramStr = "accrueDate,u9No", description = "")
    String sendCjCjFundAdjustment(String accrueDate, String u9No) throws ApiException;
    
    /**
     * 短信发送（亿美软通）
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "busdata.exUser.sendSmsByYimai", name = "亿美软通发送短信", paramStr = "paramMap", description = "亿美软通发送短信")
    String sendSmsByYimai(Map<String, Object> paramMap) throws ApiException;
    
    /**
     * 获取宁波银行交易流水
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "busdata.exUser.sendCpRechargeForNingbo", name = "银企直连：宁波银行获取交易流水", paramStr = "paramMap", description = "银企直连：宁波银行获取交易流水")
    String sendCpRechargeForNingbo(Map<String, Object> paramMap) throws ApiException;
    
    /**
     * 员工信息同步接口（EHR）
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "busdata.exUser.queryEmployeesFormEHR", name = "EHR(YIGO/诚普)：获取员工信息", paramStr = "tenantCode", description = "EHR(YIGO/诚普)：获取员工信息")
    String queryEmployeesFormEHR(String tenantCode) throws ApiException;
    
    /**
     * 工作流
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "busdata.exUser.createWorkFlowToFw", name = "推送泛微进行审核", paramStr = "paramMap", description = "推送泛微进行审核")
    String createWorkFlowToFw(Map<String, Object> paramMap) throws ApiException;
    
    /**
     * 部门信息同步接口（EHR）
     * @return
     */
    @ApiMethod(code = "busdata.exUser.queryEmployeesDeparment", name = "EHR(YIGO/诚普)：获取部门信息", paramStr = "", description = "EHR(YIGO/诚普)：获取部门信息")
    String queryEmployeesDeparment() throws ApiException;
    
    /**
     * 单条客户数据拉取数据
     * @param userinfoOcode
     * @return
     */
    @ApiMethod(code = "busdata.exUser.pullCustByUserinfoOcode", name = "单条客户数据拉取数据", paramStr = "userinfoOcode", description = "单条客户数据拉取数据")
    String pullCustByUserinfoOcode(String userinfoOcode);
    
    /**
     * 拉取数据匹配上级客户
     * @param params
     */
    @ApiMethod(code = "busdata.exUser.pullPrentCode", name = "拉取数据匹配上级客户", paramStr = "params", description = "拉取数据匹配上级客户")
    void pullPrentCode(String params);
}
