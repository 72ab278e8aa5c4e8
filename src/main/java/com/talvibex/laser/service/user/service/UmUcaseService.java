package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUcaseDomain;
import com.talvibex.laser.service.user.model.UmUcase;

import java.util.List;
import java.util.Map;

/**
 * UmUcaseService
 * @description:  用户案例服务
 *
 */
@ApiService(id="umUcaseService",name="用户案例",description="用户案例服务")
public interface UmUcaseService extends BaseService {

	/**
	 * 描述：<b>用户案例保存</b>
	 * <pre>
	 * 用户案例保存
	 * 入参：入参说明
	 *     UmUcaseDomain  umUcaseDomain
	 *         .ucaseId: *主键ID: int not null auto_increment COMMENT ''
	 *         .ucaseName: *名称: varchar(32)  COMMENT '名称'
	 *         .ucaseCode: 编号: varchar(32)  COMMENT '编号'
	 *         .ucaseLink: 连接: varchar(64)  COMMENT '连接'
	 *         .ucaseImg: 图片: varchar(64)  COMMENT '图片'
	 *         .ucaseGroup: * 分类: varchar(32)  COMMENT '分类'
	 *         .ucaseKeyword: * 关键词: varchar(64)  COMMENT '关键词'
	 *         .ucaseIntro: 描述: varchar(256)  COMMENT '描述'
	 *         .ystring1: 功能1: varchar(256)  COMMENT ''
	 *         .ystring2: 功能2: varchar(256)  COMMENT ''
	 *         .ystring3: 功能3: varchar(256)  COMMENT ''
	 *         .userCode: 用户Code: varchar(32)  COMMENT 'um_userinfo.user_code'
	 *         .sortNum: 排序: varchar(32)  COMMENT '用于系统设置的排序'
	 *         .remark: 备注: varchar(256)  COMMENT ''
	 *         .dataState: 状态: int COMMENT '0:无效, 1： 有效'
	 *         .tenantCode: *租户代码: varchar(32) not null COMMENT 'UM_TENANT.tenant_code'
	 *     String access_token
	 * 出参：出参说明 
	 *     String
	 * </pre>
	 */
    @ApiMethod(code="um.ucase.saveucase", name="用户案例新增", paramStr="umUcaseDomain",description="用户案例新增")
     String saveucase(UmUcaseDomain umUcaseDomain) throws ApiException;

    /**
     * Batch counterpart of saveucase: every UmUcaseDomain in the list carries the same fields as a
     * single save, with tenantCode required. The method returns one String for the whole batch.
     * Callers address it by the code "um.ucase.saveucaseBatch" and the parameter name
     * "umUcaseDomainList", so both must stay in step with any caller.
     */
    @ApiMethod(code="um.ucase.saveucaseBatch", name="用户案例批量新增", paramStr="umUcaseDomainList",description="用户案例批量新增")
     String saveucaseBatch(List<UmUcaseDomain> umUcaseDomainList) throws ApiException;

	/**
	 * 描述：<b>用户案例状态更新ID</b>
	 * <pre>
	 * 用户案例状态更新ID
	 * 入参：入参说明
	 *     Integer ucaseId : UM_UCASE主键ID
	 *     Integer dataState  :  状态
	 *     Integer oldDataState  :  原状态
	 *     Map<String,Object> paramMap = new HashMap<String, Object>() : map参数
	 *          key :"lastModifyTime"  {@link java.util.Date}}  最后修改时间
	 *          key :"modifyUser"  {@link String}}  修改者
	 *          key :"dataState"  {@link int}}   状态：0-无效，1-有效
	 *     String access_token
	 * 出参：出参说明 
	 *     void
	 * 
	 * </pre>
	 */
	@ApiMethod(code="um.ucase.updateucaseState", name="用户案例状态更新ID", paramStr="ucaseId,dataState,oldDataState,map",description="用户案例状态更新ID")
	 void updateucaseState(Integer ucaseId,Integer dataState, Integer oldDataState , Map<String,Object> paramMap) throws ApiException;

	/**
	 * 描述：<b>用户案例状态更新CODE</b>
	 * <pre>
	 * 用户案例状态更新CODE
	 * 入参：入参说明
	 *     String ucaseCode : UM_UCASE编号
	 *     Integer dataState  :  状态
	 *     Integer oldDataState  :  原状态
	 *     Map<String,Object> paramMap = new HashMap<String, Object>() : map参数
	 *          key :"lastModifyTime"  {@link java.util.Date}}  最后修改时间
	 *          key :"modifyUser"  {@link String}}  修改者
	 *          key :"dataState"  {@link int}}   状态：0-无效，1-有效
	 *     String access_token
	 * 出参：出参说明 
	 *     void
	 * 
	 * </pre>
	 */
	@ApiMethod(code="um.ucase.updateucaseStateByCode", name="用户案例状态更新CODE", paramStr="tenantCode,ucaseCode,dataState,oldDataState,map",description="用户案例状态更新CODE")
	 void updateucaseStateByCode(String tenantCode,String ucaseCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap)throws ApiException;


	/**
	 * 描述：<b>用户案例修改保存</b>
	 * <pre>
	 * 用户案例修改保存
	 * 入参：入参说明
	 *     UmUcaseDomain  umUcaseDomain
	 *         .ucaseId: *主键ID: int not null auto_increment COMMENT ''
	 *         .ucaseName: *名称: varchar(32)  COMMENT '名称'
	 *         .ucaseCode: 编号: varchar(32)  COMMENT '编号'
	 *         .ucaseLink: 连接: varchar(64)  COMMENT '连接'
	 *         .ucaseImg: 图片: varchar(64)  COMMENT '图片'
	 *         .ucaseGroup: * 分类: varchar(32)  COMMENT '分类'
	 *         .ucaseKeyword: * 关键词: varchar(64)  COMMENT '关键词'
	 *         .ucaseIntro: 描述: varchar(256)  COMMENT '描述'
	 *         .ystring1: 功能1: varchar(256)  COMMENT ''
	 *         .ystring2: 功能2: varchar(256)  COMMENT ''
	 *         .ystring3: 功能3: varchar(256)  COMMENT ''
	 *         .userCode: 用户Code: varchar(32)  COMMENT 'um_userinfo.user_code'
	 *         .sortNum: 排序: varchar(32)  COMMENT '用于系统设置的排序'
	 *         .remark: 备注: varchar(256)  COMMENT ''
	 *         .dataState: 状态: int COMMENT '0:无效, 1： 有效'
	 *         .tenantCode: *租户代码: varchar(32) not null COMMENT 'UM_TENANT.tenant_code'
	 *     String access_token
	 * 出参：出参说明 
	 *     void
	 * 
	 * </pre>
	 */
    @ApiMethod(code="um.ucase.updateucase", name="用户案例修改", paramStr="umUcaseDomain",description="用户案例修改")
     void updateucase(UmUcaseDomain umUcaseDomain) throws ApiException;

	/**
	 * 描述：<b>根据ID查询用户案例内容</b>
	 * <pre>
	 * 根据ID查询用户案例内容
	 * 入参：入参说明
	 *     Integer ucaseId : 根据ID--索引ucaseId
	 *     String access_token
	 * 出参：出参说明 
	 *     UmUcase
	 * 
	 * </pre>
	 */
    @ApiMethod(code="um.ucase.getucase", name="根据ID获取用户案例", paramStr="ucaseId",description="根据ID获取用户案例")
     UmUcase getucase(Integer ucaseId) ;

	/**
	 * 描述：<b>根据ID删除用户案例内容</b>
	 * <pre>
	 * 根据ID删除用户案例内容
	 * 入参：入参说明
	 *     Integer ucaseId : 根据ID删除--索引ucaseId
	 *     String access_token
	 * 出参：出参说明 
	 *     void
	 * 
	 * </pre>
	 */
    @ApiMethod(code="um.ucase.deleteucase", name="根据ID删除用户案例", paramStr="ucaseId",description="根据ID删除用户案例")
     void deleteucase(Integer ucaseId) throws ApiException;

	/**
	 * 描述：<b>用户案例信息分页查询</b>
	 * <pre>
	 * 用户案例信息分页查询
	 * 入参：入参说明
	 *     {@link Map} map : map用于传输参数，防止多级服务时入参增多时，去掉实体类和内部类，可以传输map数据
	 *          key:needPage  {@link Integer} 如是否需要分页
	 *          key :admin {@link String} 用于判断是否是管理员
	 *          key :password {@link String} 管理员密码
	 *     UmUcase  QueryUcase
	 *         .ucaseId: *主键ID: int not null auto_increment COMMENT ''
	 *         .ucaseName: *名称: varchar(32)  COMMENT '名称'
	 *         .ucaseCode: 编号: varchar(32)  COMMENT '编号'
	 *         .ucaseLink: 连接: varchar(64)  COMMENT '连接'
	 *         .ucaseImg: 图片: varchar(64)  COMMENT '图片'
	 *         .ucaseGroup: * 分类: varchar(32)  COMMENT '分类'
	 *         .ucaseKeyword: * 关键词: varchar(64)  COMMENT '关键词'
	 *         .ucaseIntro: 描述: varchar(256)  COMMENT '描述'
	 *         .ystring1: 功能1: varchar(256)  COMMENT ''
	 *         .ystring2: 功能2: varchar(256)  COMMENT ''
	 *         .ystring3: 功能3: varchar(256)  COMMENT ''
	 *         .userCode: 用户Code: varchar(32)  COMMENT 'um_userinfo.user_code'
	 *         .sortNum: 排序: varchar(32)  COMMENT '用于系统设置的排序'
	 *         .remark: 备注: varchar(256)  COMMENT ''
	 *         .dataState: 状态: int COMMENT '0:无效, 1： 有效'
	 *         .tenantCode: *租户代码: varchar(32) not null COMMENT 'UM_TENANT.tenant_code'
	 *     String access_token
	 * 出参：出参说明 
	 *     QueryResult<UmUcase>
	 * </pre>
	 */
    @ApiMethod(code="um.ucase.queryucasePage", name="用户案例分页查询", paramStr="map",description="用户案例分页查询")
     QueryResult<UmUcase> queryucasePage(Map<String,Object> map);

	/**
	 * 描述：<b>根据cod查询用户案例内容</b>
	 * <pre>
	 * 根据cod查询用户案例内容
	 * 入参：入参说明
	 *     String ucaseCode : 根据cod查询--索引ucaseCode
	 *     String access_token
	 * 出参：出参说明
	 *     UmUcase
	 *
	 * </pre>
	 */
	@ApiMethod(code="um.ucase.getucaseByCode", name="根据code获取用户案例", paramStr="tenantCode,ucaseCode",description="根据code获取用户案例")
	UmUcase getucaseByCode(String tenantCode,String ucaseCode) throws ApiException;

	/**
	 * 描述：<b>根据cod删除用户案例内容</b>
	 * <pre>
	 * 根据cod删除用户案例内容
	 * 入参：入参说明
	 *     String ucaseCode : 根据cod删除--索引ucaseCode
	 *     String access_token
	 * 出参：出参说明
	 *     void
	 *
	 * </pre>
	 */
	@ApiMethod(code="um.ucase.deleteucaseByCode", name="根据code删除用户案例", paramStr="tenantCode,ucaseCode",description="根据code删除用户案例")
	void deleteucaseByCode(String tenantCode,String ucaseCode) throws ApiException;


}
