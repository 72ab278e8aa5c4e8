package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUQualityDomain;
import com.talvibex.laser.service.user.model.UmUQuality;

import java.util.List;
import java.util.Map;

/**
 * UmUQualityService
 * @description:  分类对应的资质服务
 *
 */
@ApiService(id="umUQualityService",name="分类对应的资质",description="分类对应的资质服务")
public interface UmUQualityService extends BaseService {

	/**
	 * 描述：<b>分类对应的资质保存</b>
	 * <pre>
	 * 分类对应的资质保存
	 * 入参：入参说明
	 *     UmUQualityDomain  umUQualityDomain
	 *         .uqualityId: *主键~: int not null auto_increment COMMENT '分类对应的资质的ID'
	 *         .uqualityCode: 编码: varchar(32)  COMMENT '分类对应的资质的编码'
	 *         .uqualityName: 名称~: varchar(64)  COMMENT '分类对应的资质的名称'
	 *         .typeCode: 列表ID: varchar(32)  COMMENT '分类对应的ID'
	 *         .ylong1: 数字1: int COMMENT ''
	 *         .ylong2: 数字2: int COMMENT ''
	 *         .ylong3: 数字3: int COMMENT ''
	 *         .ydouble1: 金额1: decimal(8,2) COMMENT ''
	 *         .ydouble2: 金额2: decimal(8,2) COMMENT ''
	 *         .ydouble3: 金额3: decimal(8,2) COMMENT ''
	 *         .yinteger1: 数字1: int COMMENT ''
	 *         .yinteger2: 数字2: int COMMENT ''
	 *         .yinteger3: 数字3: int COMMENT ''
	 *         .ystring1: 内容1: varchar(32)  COMMENT ''
	 *         .ystring2: 内容2: varchar(32)  COMMENT ''
	 *         .ystring3: 内容3: varchar(32)  COMMENT ''
	 *         .ydate1: 内容1: int COMMENT ''
	 *         .ydate2: 内容2: int COMMENT ''
	 *         .ydate3: 内容3: int COMMENT ''
	 *         .remark: 备注: varchar(256)  COMMENT ''
	 *         .ybigint1: 金额1: bigint(20) COMMENT ''
	 *         .ybigint2: 金额2: bigint(20) COMMENT ''
	 *         .ybigint3: 金额3: bigint(20) COMMENT ''
	 *         .extStr1: 内容1: varchar(32)  COMMENT ''
	 *         .extStr2: 内容2: varchar(32)  COMMENT ''
	 *         .dataState: *状态~: int not null COMMENT '0-无效，1-有效'
	 *         .sortNum: 排序~: varchar(255)  COMMENT '序'
	 *         .tenantCode: *租户代码~: varchar(32) not null COMMENT 'um_tenant.tenant_code'
	 *     String access_token
	 * 出参：出参说明 
	 *     String
	 * </pre>
	 */
    @ApiMethod(code="um.uquality.saveUQuality", name="分类对应的资质新增", paramStr="umUQualityDomain",description="分类对应的资质新增")
     String saveUQuality(UmUQualityDomain umUQualityDomain) throws ApiException;

    /**
     * Batch counterpart of saveUQuality, exposed under its own API code. Each element uses the
     * same UmUQualityDomain fields as the single save, including the required dataState and
     * tenantCode. The paramStr name "umUQualityDomainList" is the one parameter name the API
     * exposes, so renaming it changes the external contract. The result is a single String for the
     * whole list, not one per element.
     */
    @ApiMethod(code="um.uquality.saveUQualityBatch", name="分类对应的资质批量新增", paramStr="umUQualityDomainList",description="分类对应的资质批量新增")
     String saveUQualityBatch(List<UmUQualityDomain> umUQualityDomainList) throws ApiException;

	/**
	 * 描述：<b>分类对应的资质状态更新ID</b>
	 * <pre>
	 * 分类对应的资质状态更新ID
	 * 入参：入参说明
	 *     Integer uqualityId : UM_U_QUALITY主键ID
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
	@ApiMethod(code="um.uquality.updateUQualityState", name="分类对应的资质状态更新ID", paramStr="uqualityId,dataState,oldDataState,map",description="分类对应的资质状态更新ID")
	 void updateUQualityState(Integer uqualityId,Integer dataState, Integer oldDataState , Map<String,Object> paramMap) throws ApiException;

	/**
	 * 描述：<b>分类对应的资质状态更新CODE</b>
	 * <pre>
	 * 分类对应的资质状态更新CODE
	 * 入参：入参说明
	 *     String uqualityCode : UM_U_QUALITY编号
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
	@ApiMethod(code="um.uquality.updateUQualityStateByCode", name="分类对应的资质状态更新CODE", paramStr="tenantCode,uqualityCode,dataState,oldDataState,map",description="分类对应的资质状态更新CODE")
	 void updateUQualityStateByCode(String tenantCode,String uqualityCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap)throws ApiException;


	/**
	 * 描述：<b>分类对应的资质修改保存</b>
	 * <pre>
	 * 分类对应的资质修改保存
	 * 入参：入参说明
	 *     UmUQualityDomain  umUQualityDomain
	 *         .uqualityId: *主键~: int not null auto_increment COMMENT '分类对应的资质的ID'
	 *         .uqualityCode: 编码: varchar(32)  COMMENT '分类对应的资质的编码'
	 *         .uqualityName: 名称~: varchar(64)  COMMENT '分类对应的资质的名称'
	 *         .typeCode: 列表ID: varchar(32)  COMMENT '分类对应的ID'
	 *         .ylong1: 数字1: int COMMENT ''
	 *         .ylong2: 数字2: int COMMENT ''
	 *         .ylong3: 数字3: int COMMENT ''
	 *         .ydouble1: 金额1: decimal(8,2) COMMENT ''
	 *         .ydouble2: 金额2: decimal(8,2) COMMENT ''
	 *         .ydouble3: 金额3: decimal(8,2) COMMENT ''
	 *         .yinteger1: 数字1: int COMMENT ''
	 *         .yinteger2: 数字2: int COMMENT ''
	 *         .yinteger3: 数字3: int COMMENT ''
	 *         .ystring1: 内容1: varchar(32)  COMMENT ''
	 *         .ystring2: 内容2: varchar(32)  COMMENT ''
	 *         .ystring3: 内容3: varchar(32)  COMMENT ''
	 *         .ydate1: 内容1: int COMMENT ''
	 *         .ydate2: 内容2: int COMMENT ''
	 *         .ydate3: 内容3: int COMMENT ''
	 *         .remark: 备注: varchar(256)  COMMENT ''
	 *         .ybigint1: 金额1: bigint(20) COMMENT ''
	 *         .ybigint2: 金额2: bigint(20) COMMENT ''
	 *         .ybigint3: 金额3: bigint(20) COMMENT ''
	 *         .extStr1: 内容1: varchar(32)  COMMENT ''
	 *         .extStr2: 内容2: varchar(32)  COMMENT ''
	 *         .dataState: *状态~: int not null COMMENT '0-无效，1-有效'
	 *         .sortNum: 排序~: varchar(255)  COMMENT '序'
	 *         .tenantCode: *租户代码~: varchar(32) not null COMMENT 'um_tenant.tenant_code'
	 *     String access_token
	 * 出参：出参说明 
	 *     void
	 * 
	 * </pre>
	 */
    @ApiMethod(code="um.uquality.updateUQuality", name="分类对应的资质修改", paramStr="umUQualityDomain",description="分类对应的资质修改")
     void updateUQuality(UmUQualityDomain umUQualityDomain) throws ApiException;

	/**
	 * 描述：<b>根据ID查询分类对应的资质内容</b>
	 * <pre>
	 * 根据ID查询分类对应的资质内容
	 * 入参：入参说明
	 *     Integer uqualityId : 根据ID--索引uqualityId
	 *     String access_token
	 * 出参：出参说明 
	 *     UmUQuality
	 * 
	 * </pre>
	 */
    @ApiMethod(code="um.uquality.getUQuality", name="根据ID获取分类对应的资质", paramStr="uqualityId",description="根据ID获取分类对应的资质")
     UmUQuality getUQuality(Integer uqualityId) ;

	/**
	 * 描述：<b>根据ID删除分类对应的资质内容</b>
	 * <pre>
	 * 根据ID删除分类对应的资质内容
	 * 入参：入参说明
	 *     Integer uqualityId : 根据ID删除--索引uqualityId
	 *     String access_token
	 * 出参：出参说明 
	 *     void
	 * 
	 * </pre>
	 */
    @ApiMethod(code="um.uquality.deleteUQuality", name="根据ID删除分类对应的资质", paramStr="uqualityId",description="根据ID删除分类对应的资质")
     void deleteUQuality(Integer uqualityId) throws ApiException;

	/**
	 * 描述：<b>分类对应的资质信息分页查询</b>
	 * <pre>
	 * 分类对应的资质信息分页查询
	 * 入参：入参说明
	 *     {@link Map} map : map用于传输参数，防止多级服务时入参增多时，去掉实体类和内部类，可以传输map数据
	 *          key:needPage  {@link Integer} 如是否需要分页
	 *          key :admin {@link String} 用于判断是否是管理员
	 *          key :password {@link String} 管理员密码
	 *     UmUQuality  QueryUQuality
	 *         .uqualityId: *主键~: int not null auto_increment COMMENT '分类对应的资质的ID'
	 *         .uqualityCode: 编码: varchar(32)  COMMENT '分类对应的资质的编码'
	 *         .uqualityName: 名称~: varchar(64)  COMMENT '分类对应的资质的名称'
	 *         .typeCode: 列表ID: varchar(32)  COMMENT '分类对应的ID'
	 *         .ylong1: 数字1: int COMMENT ''
	 *         .ylong2: 数字2: int COMMENT ''
	 *         .ylong3: 数字3: int COMMENT ''
	 *         .ydouble1: 金额1: decimal(8,2) COMMENT ''
	 *         .ydouble2: 金额2: decimal(8,2) COMMENT ''
	 *         .ydouble3: 金额3: decimal(8,2) COMMENT ''
	 *         .yinteger1: 数字1: int COMMENT ''
	 *         .yinteger2: 数字2: int COMMENT ''
	 *         .yinteger3: 数字3: int COMMENT ''
	 *         .ystring1: 内容1: varchar(32)  COMMENT ''
	 *         .ystring2: 内容2: varchar(32)  COMMENT ''
	 *         .ystring3: 内容3: varchar(32)  COMMENT ''
	 *         .ydate1: 内容1: int COMMENT ''
	 *         .ydate2: 内容2: int COMMENT ''
	 *         .ydate3: 内容3: int COMMENT ''
	 *         .remark: 备注: varchar(256)  COMMENT ''
	 *         .ybigint1: 金额1: bigint(20) COMMENT ''
	 *         .ybigint2: 金额2: bigint(20) COMMENT ''
	 *         .ybigint3: 金额3: bigint(20) COMMENT ''
	 *         .extStr1: 内容1: varchar(32)  COMMENT ''
	 *         .extStr2: 内容2: varchar(32)  COMMENT ''
	 *         .dataState: *状态~: int not null COMMENT '0-无效，1-有效'
	 *         .sortNum: 排序~: varchar(255)  COMMENT '序'
	 *         .tenantCode: *租户代码~: varchar(32) not null COMMENT 'um_tenant.tenant_code'
	 *     String access_token
	 * 出参：出参说明 
	 *     QueryResult<UmUQuality>
	 * </pre>
	 */
    @ApiMethod(code="um.uquality.queryUQualityPage", name="分类对应的资质分页查询", paramStr="map",description="分类对应的资质分页查询")
     QueryResult<UmUQuality> queryUQualityPage(Map<String,Object> map);

	/**
	 * 描述：<b>根据cod查询分类对应的资质内容</b>
	 * <pre>
	 * 根据cod查询分类对应的资质内容
	 * 入参：入参说明
	 *     String uqualityCode : 根据cod查询--索引uqualityCode
	 *     String access_token
	 * 出参：出参说明
	 *     UmUQuality
	 *
	 * </pre>
	 */
	@ApiMethod(code="um.uquality.getUQualityByCode", name="根据code获取分类对应的资质", paramStr="tenantCode,uqualityCode",description="根据code获取分类对应的资质")
	UmUQuality getUQualityByCode(String tenantCode,String uqualityCode) throws ApiException;

	/**
	 * 描述：<b>根据cod删除分类对应的资质内容</b>
	 * <pre>
	 * 根据cod删除分类对应的资质内容
	 * 入参：入参说明
	 *     String uqualityCode : 根据cod删除--索引uqualityCode
	 *     String access_token
	 * 出参：出参说明
	 *     void
	 *
	 * </pre>
	 */
	@ApiMethod(code="um.uquality.deleteUQualityByCode", name="根据code删除分类对应的资质", paramStr="tenantCode,uqualityCode",description="根据code删除分类对应的资质")
	void deleteUQualityByCode(String tenantCode,String uqualityCode) throws ApiException;


}
