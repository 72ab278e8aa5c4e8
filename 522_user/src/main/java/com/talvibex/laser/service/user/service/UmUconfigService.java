package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUconfigDomain;
import com.talvibex.laser.service.user.model.UmUconfig;

import java.util.List;
import java.util.Map;

/**
 * UmUconfigService
 * @description:  用户服务范围
 *
 */
@ApiService(id="umUconfigService",name="用户服务范围",description="用户服务范围服务")
public interface UmUconfigService extends BaseService {

	/**
	 * 描述：<b>用户服务范围保存</b>
	 * <pre>
	 * 用户服务范围保存
	 * 入参：入参说明
	 *     UmUconfigDomain  umUconfigDomain
	 *         .uconfigId: *主键ID: int not null auto_increment COMMENT ''
	 *         .uconfigName: *名称: varchar(64)  COMMENT '名称'
	 *         .uconfigCode: * 编号: varchar(32)  COMMENT '编号'
	 *         .uconfigArea: * 区域: varchar(32)  COMMENT '区域'
	 *         .uconfigCategroy: * 行业分类: varchar(32)  COMMENT '行业分类'
	 *         .uconfigMoney: 订单金额: decimal(16,2) COMMENT '订单金额'
	 *         .uconfigWarn: 预警值: varchar(32)  COMMENT '预警值'
	 *         .ystring1: *等级: varchar(32)  COMMENT '等级'
	 *         .ystring2: M: varchar(32)  COMMENT 'M'
	 *         .ystring3: * 跟进时间（天）: varchar(32)  COMMENT '跟进时间（天）'
	 *         .ystring5: * 释放时间（天）: varchar(32)  COMMENT '释放时间（天）'
	 *         .ydate1: 冷冻时间: int COMMENT '单位：天（天转时分秒存放）'
	 *         .ylong1: 无电话释放: bigint(20) COMMENT '0无效，所有线索支持在跟进状态无电话号码再释放,1有效，所有线索都不支持在跟进状态无电话号码再释放  自动释放的最后一个动作'
	 *         .serverCode: 服务编号: varchar(64)  COMMENT 'um_config表server_code'
	 *         .clubCode: 商圈编号: varchar(64)  COMMENT 'um_trade表trade_code'
	 *         .year1Date: 效期（年）: int COMMENT '对应um_tenant表year_date'
	 *         .year2Date: 续约效期（LST）: int COMMENT '对应um_tenant表year_date'
	 *         .remark: 备注: varchar(256)  COMMENT '备注'
	 *         .ystring6: 释放规则: varchar(1024)  COMMENT '按顺序写“.”分割'
	 *         .sortNum: 排序: varchar(32)  COMMENT '用于系统设置的排序'
	 *         .dataState: 状态: int COMMENT '0:无效, 2： 有效'
	 *         .defTenant: *租户ID: bigint(20) COMMENT 'UM_TENANT.TENANT_ID'
	 *     String access_token
	 * 出参：出参说明 
	 *     String
	 * </pre>
	 */
    @ApiMethod(code="um.uconfig.saveUmUconfig", name="用户服务范围新增", paramStr="umUconfigDomain",description="用户服务范围新增")
     String saveUmUconfig(UmUconfigDomain umUconfigDomain) throws ApiException;

    /**
     * Batch counterpart of saveUmUconfig. Unlike the other services here, this record carries
     * defTenant (a bigint tenant ID) instead of a tenantCode field. Its dataState comment lists 2,
     * not 1, as the valid state. The API parameter name is "umUconfigDomainList", and one String
     * is returned for the whole list.
     */
    @ApiMethod(code="um.uconfig.saveUmUconfigBatch", name="用户服务范围批量新增", paramStr="umUconfigDomainList",description="用户服务范围批量新增")
     String saveUmUconfigBatch(List<UmUconfigDomain> umUconfigDomainList) throws ApiException;

	/**
	 * 描述：<b>用户服务范围状态更新ID</b>
	 * <pre>
	 * 用户服务范围状态更新ID
	 * 入参：入参说明
	 *     Integer uconfigId : UM_UCONFIG主键ID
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
	@ApiMethod(code="um.uconfig.updateUmUconfigState", name="用户服务范围状态更新ID", paramStr="uconfigId,dataState,oldDataState,map",description="用户服务范围状态更新ID")
	 void updateUmUconfigState(Integer uconfigId,Integer dataState, Integer oldDataState , Map<String,Object> paramMap) throws ApiException;

	/**
	 * 描述：<b>用户服务范围状态更新CODE</b>
	 * <pre>
	 * 用户服务范围状态更新CODE
	 * 入参：入参说明
	 *     String uconfigCode : UM_UCONFIG编号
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
	@ApiMethod(code="um.uconfig.updateUmUconfigStateByCode", name="用户服务范围状态更新CODE", paramStr="tenantCode,uconfigCode,dataState,oldDataState,map",description="用户服务范围状态更新CODE")
	 void updateUmUconfigStateByCode(String tenantCode,String uconfigCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap)throws ApiException;


	/**
	 * 描述：<b>用户服务范围修改保存</b>
	 * <pre>
	 * 用户服务范围修改保存
	 * 入参：入参说明
	 *     UmUconfigDomain  umUconfigDomain
	 *         .uconfigId: *主键ID: int not null auto_increment COMMENT ''
	 *         .uconfigName: *名称: varchar(64)  COMMENT '名称'
	 *         .uconfigCode: * 编号: varchar(32)  COMMENT '编号'
	 *         .uconfigArea: * 区域: varchar(32)  COMMENT '区域'
	 *         .uconfigCategroy: * 行业分类: varchar(32)  COMMENT '行业分类'
	 *         .uconfigMoney: 订单金额: decimal(16,2) COMMENT '订单金额'
	 *         .uconfigWarn: 预警值: varchar(32)  COMMENT '预警值'
	 *         .ystring1: *等级: varchar(32)  COMMENT '等级'
	 *         .ystring2: M: varchar(32)  COMMENT 'M'
	 *         .ystring3: * 跟进时间（天）: varchar(32)  COMMENT '跟进时间（天）'
	 *         .ystring5: * 释放时间（天）: varchar(32)  COMMENT '释放时间（天）'
	 *         .ydate1: 冷冻时间: int COMMENT '单位：天（天转时分秒存放）'
	 *         .ylong1: 无电话释放: bigint(20) COMMENT '0无效，所有线索支持在跟进状态无电话号码再释放,1有效，所有线索都不支持在跟进状态无电话号码再释放  自动释放的最后一个动作'
	 *         .serverCode: 服务编号: varchar(64)  COMMENT 'um_config表server_code'
	 *         .clubCode: 商圈编号: varchar(64)  COMMENT 'um_trade表trade_code'
	 *         .year1Date: 效期（年）: int COMMENT '对应um_tenant表year_date'
	 *         .year2Date: 续约效期（LST）: int COMMENT '对应um_tenant表year_date'
	 *         .remark: 备注: varchar(256)  COMMENT '备注'
	 *         .ystring6: 释放规则: varchar(1024)  COMMENT '按顺序写“.”分割'
	 *         .sortNum: 排序: varchar(32)  COMMENT '用于系统设置的排序'
	 *         .dataState: 状态: int COMMENT '0:无效, 2： 有效'
	 *         .defTenant: *租户ID: bigint(20) COMMENT 'UM_TENANT.TENANT_ID'
	 *     String access_token
	 * 出参：出参说明 
	 *     void
	 * 
	 * </pre>
	 */
    @ApiMethod(code="um.uconfig.updateUmUconfig", name="用户服务范围修改", paramStr="umUconfigDomain",description="用户服务范围修改")
     void updateUmUconfig(UmUconfigDomain umUconfigDomain) throws ApiException;

	/**
	 * 描述：<b>根据ID查询用户服务范围内容</b>
	 * <pre>
	 * 根据ID查询用户服务范围内容
	 * 入参：入参说明
	 *     Integer uconfigId : 根据ID--索引uconfigId
	 *     String access_token
	 * 出参：出参说明 
	 *     UmUconfig
	 * 
	 * </pre>
	 */
    @ApiMethod(code="um.uconfig.getUmUconfig", name="根据ID获取用户服务范围", paramStr="uconfigId",description="根据ID获取用户服务范围")
     UmUconfig getUmUconfig(Integer uconfigId) ;

	/**
	 * 描述：<b>根据ID删除用户服务范围内容</b>
	 * <pre>
	 * 根据ID删除用户服务范围内容
	 * 入参：入参说明
	 *     Integer uconfigId : 根据ID删除--索引uconfigId
	 *     String access_token
	 * 出参：出参说明 
	 *     void
	 * 
	 * </pre>
	 */
    @ApiMethod(code="um.uconfig.deleteUmUconfig", name="根据ID删除用户服务范围", paramStr="uconfigId",description="根据ID删除用户服务范围")
     void deleteUmUconfig(Integer uconfigId) throws ApiException;

	/**
	 * 描述：<b>用户服务范围信息分页查询</b>
	 * <pre>
	 * 用户服务范围信息分页查询
	 * 入参：入参说明
	 *     {@link Map} map : map用于传输参数，防止多级服务时入参增多时，去掉实体类和内部类，可以传输map数据
	 *          key:needPage  {@link Integer} 如是否需要分页
	 *          key :admin {@link String} 用于判断是否是管理员
	 *          key :password {@link String} 管理员密码
	 *     UmUconfig  QueryUconfig
	 *         .uconfigId: *主键ID: int not null auto_increment COMMENT ''
	 *         .uconfigName: *名称: varchar(64)  COMMENT '名称'
	 *         .uconfigCode: * 编号: varchar(32)  COMMENT '编号'
	 *         .uconfigArea: * 区域: varchar(32)  COMMENT '区域'
	 *         .uconfigCategroy: * 行业分类: varchar(32)  COMMENT '行业分类'
	 *         .uconfigMoney: 订单金额: decimal(16,2) COMMENT '订单金额'
	 *         .uconfigWarn: 预警值: varchar(32)  COMMENT '预警值'
	 *         .ystring1: *等级: varchar(32)  COMMENT '等级'
	 *         .ystring2: M: varchar(32)  COMMENT 'M'
	 *         .ystring3: * 跟进时间（天）: varchar(32)  COMMENT '跟进时间（天）'
	 *         .ystring5: * 释放时间（天）: varchar(32)  COMMENT '释放时间（天）'
	 *         .ydate1: 冷冻时间: int COMMENT '单位：天（天转时分秒存放）'
	 *         .ylong1: 无电话释放: bigint(20) COMMENT '0无效，所有线索支持在跟进状态无电话号码再释放,1有效，所有线索都不支持在跟进状态无电话号码再释放  自动释放的最后一个动作'
	 *         .serverCode: 服务编号: varchar(64)  COMMENT 'um_config表server_code'
	 *         .clubCode: 商圈编号: varchar(64)  COMMENT 'um_trade表trade_code'
	 *         .year1Date: 效期（年）: int COMMENT '对应um_tenant表year_date'
	 *         .year2Date: 续约效期（LST）: int COMMENT '对应um_tenant表year_date'
	 *         .remark: 备注: varchar(256)  COMMENT '备注'
	 *         .ystring6: 释放规则: varchar(1024)  COMMENT '按顺序写“.”分割'
	 *         .sortNum: 排序: varchar(32)  COMMENT '用于系统设置的排序'
	 *         .dataState: 状态: int COMMENT '0:无效, 2： 有效'
	 *         .defTenant: *租户ID: bigint(20) COMMENT 'UM_TENANT.TENANT_ID'
	 *     String access_token
	 * 出参：出参说明 
	 *     QueryResult<UmUconfig>
	 * </pre>
	 */
    @ApiMethod(code="um.uconfig.queryUmUconfigPage", name="用户服务范围分页查询", paramStr="map",description="用户服务范围分页查询")
     QueryResult<UmUconfig> queryUmUconfigPage(Map<String,Object> map);

	/**
	 * 描述：<b>根据cod查询用户服务范围内容</b>
	 * <pre>
	 * 根据cod查询用户服务范围内容
	 * 入参：入参说明
	 *     String uconfigCode : 根据cod查询--索引uconfigCode
	 *     String access_token
	 * 出参：出参说明
	 *     UmUconfig
	 *
	 * </pre>
	 */
	@ApiMethod(code="um.uconfig.getUmUconfigByCode", name="根据code获取用户服务范围", paramStr="tenantCode,uconfigCode",description="根据code获取用户服务范围")
	UmUconfig getUmUconfigByCode(String tenantCode,String uconfigCode) throws ApiException;

	/**
	 * 描述：<b>根据cod删除用户服务范围内容</b>
	 * <pre>
	 * 根据cod删除用户服务范围内容
	 * 入参：入参说明
	 *     String uconfigCode : 根据cod删除--索引uconfigCode
	 *     String access_token
	 * 出参：出参说明
	 *     void
	 *
	 * </pre>
	 */
	@ApiMethod(code="um.uconfig.deleteUmUconfigByCode", name="根据code删除用户服务范围", paramStr="tenantCode,uconfigCode",description="根据code删除用户服务范围")
	void deleteUmUconfigByCode(String tenantCode,String uconfigCode) throws ApiException;

    /**
     * Looks up service ranges by area within one tenant. paramStr lists "areaCode,tenantCode" in
     * the same order as the Java parameters; this is the reverse of the by-code methods above,
     * which take tenantCode first. Rows come back as plain maps rather than UmUconfig objects, so
     * callers read the columns by key. A lookup with no match gives a list, not an exception,
     * since no ApiException is declared.
     */
    @ApiMethod(code="um.uconfig.queryCustClueRange", name="根据areaCode查询客户服务范围", paramStr="areaCode,tenantCode",description="根据areaCode查询客户服务范围")
    List<Map<String,Object>> queryCustClueRange(String areaCode, String tenantCode);

}
