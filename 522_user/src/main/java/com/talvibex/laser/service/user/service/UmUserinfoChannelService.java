package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUserinfoChannelDomain;
import com.talvibex.laser.service.user.model.UmUserinfoChannel;
import com.talvibex.laser.service.user.model.UmUsersend;

import java.util.List;
import java.util.Map;

/**
 * UmUserinfoChannelService
 * @description:  用户渠道补充信息
 *
 */
@ApiService(id="umUserinfoChannelService",name="用户渠道补充信息",description="用户渠道补充信息服务")
public interface UmUserinfoChannelService extends BaseService {

	/**
	 * 描述：<b>用户渠道补充信息保存</b>
	 * <pre>
	 * 用户渠道补充信息保存
	 * 入参：入参说明
	 *     UmUserinfoChannelDomain  umUserinfoChannelDomain
	 *         .userinfoChannelId: *主键ID: int not null auto_increment COMMENT ''
	 *         .userinfoChannelCode: 编号: varchar(32)  COMMENT '编号'
	 *         .userCode: 用户code: varchar(32)  COMMENT '用户code'
	 *         .userinfoCode: 信息code: varchar(32)  COMMENT '信息code'
	 *         .userinfoKey: 键: varchar(32)  COMMENT '键'
	 *         .userinfoValue: 值: varchar(32)  COMMENT '值'
	 *         .remark: 备注: varchar(256)  COMMENT ''
	 *         .ystring1: 内容1: varchar(32)  COMMENT ''
	 *         .ystring2: 内容2: varchar(32)  COMMENT ''
	 *         .ystring3: 内容3: varchar(32)  COMMENT ''
	 *         .yinteger3: 排序: int COMMENT ''
	 *         .dataState: 状态: int COMMENT '0-无效，1-有效'
	 *         .sortNum: 排序: varchar(32)  COMMENT '用于系统设置的排序'
	 *         .tenantCode: *租户代码: varchar(32) not null COMMENT 'UM_TENANT.tenant_code'
	 *     String access_token
	 * 出参：出参说明 
	 *     String
	 * </pre>
	 */
    @ApiMethod(code="um.umUserinfoChannel.saveUserinfoChannel", name="用户渠道补充信息新增", paramStr="umUserinfoChannelDomain",description="用户渠道补充信息新增")
     String saveUserinfoChannel(UmUserinfoChannelDomain umUserinfoChannelDomain) throws ApiException;

    /**
     * Unlike the other batch saves, this one returns a List of UmUsersend rather than a single
     * String. Callers must expect a collection built from the batch. The parameter is exposed as
     * "umUserinfoChannelDomainList", and each element follows the UmUserinfoChannelDomain fields
     * listed for saveUserinfoChannel, with tenantCode required.
     */
    @ApiMethod(code="um.umUserinfoChannel.saveUserinfoChannelBatch", name="用户渠道补充信息批量新增", paramStr="umUserinfoChannelDomainList",description="用户渠道补充信息批量新增")
    List<UmUsersend> saveUserinfoChannelBatch(List<UmUserinfoChannelDomain> umUserinfoChannelDomainList) throws ApiException;

	/**
	 * 描述：<b>用户渠道补充信息状态更新ID</b>
	 * <pre>
	 * 用户渠道补充信息状态更新ID
	 * 入参：入参说明
	 *     Integer userinfoChannelId : UM_USERINFO_CHANNEL主键ID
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
	@ApiMethod(code="um.umUserinfoChannel.updateUserinfoChannelState", name="用户渠道补充信息状态更新ID", paramStr="userinfoChannelId,dataState,oldDataState,map",description="用户渠道补充信息状态更新ID")
	 void updateUserinfoChannelState(Integer userinfoChannelId,Integer dataState, Integer oldDataState , Map<String,Object> paramMap) throws ApiException;

	/**
	 * 描述：<b>用户渠道补充信息状态更新CODE</b>
	 * <pre>
	 * 用户渠道补充信息状态更新CODE
	 * 入参：入参说明
	 *     String userinfoChannelCode : UM_USERINFO_CHANNEL编号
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
	@ApiMethod(code="um.umUserinfoChannel.updateUserinfoChannelStateByCode", name="用户渠道补充信息状态更新CODE", paramStr="tenantCode,userinfoChannelCode,dataState,oldDataState,map",description="用户渠道补充信息状态更新CODE")
	 void updateUserinfoChannelStateByCode(String tenantCode,String userinfoChannelCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap)throws ApiException;


	/**
	 * 描述：<b>用户渠道补充信息修改保存</b>
	 * <pre>
	 * 用户渠道补充信息修改保存
	 * 入参：入参说明
	 *     UmUserinfoChannelDomain  umUserinfoChannelDomain
	 *         .userinfoChannelId: *主键ID: int not null auto_increment COMMENT ''
	 *         .userinfoChannelCode: 编号: varchar(32)  COMMENT '编号'
	 *         .userCode: 用户code: varchar(32)  COMMENT '用户code'
	 *         .userinfoCode: 信息code: varchar(32)  COMMENT '信息code'
	 *         .userinfoKey: 键: varchar(32)  COMMENT '键'
	 *         .userinfoValue: 值: varchar(32)  COMMENT '值'
	 *         .remark: 备注: varchar(256)  COMMENT ''
	 *         .ystring1: 内容1: varchar(32)  COMMENT ''
	 *         .ystring2: 内容2: varchar(32)  COMMENT ''
	 *         .ystring3: 内容3: varchar(32)  COMMENT ''
	 *         .yinteger3: 排序: int COMMENT ''
	 *         .dataState: 状态: int COMMENT '0-无效，1-有效'
	 *         .sortNum: 排序: varchar(32)  COMMENT '用于系统设置的排序'
	 *         .tenantCode: *租户代码: varchar(32) not null COMMENT 'UM_TENANT.tenant_code'
	 *     String access_token
	 * 出参：出参说明 
	 *     void
	 * 
	 * </pre>
	 */
    @ApiMethod(code="um.umUserinfoChannel.updateUserinfoChannel", name="用户渠道补充信息修改", paramStr="umUserinfoChannelDomain",description="用户渠道补充信息修改")
     void updateUserinfoChannel(UmUserinfoChannelDomain umUserinfoChannelDomain) throws ApiException;

	/**
	 * 描述：<b>根据ID查询用户渠道补充信息内容</b>
	 * <pre>
	 * 根据ID查询用户渠道补充信息内容
	 * 入参：入参说明
	 *     Integer userinfoChannelId : 根据ID--索引userinfoChannelId
	 *     String access_token
	 * 出参：出参说明 
	 *     UmUserinfoChannel
	 * 
	 * </pre>
	 */
    @ApiMethod(code="um.umUserinfoChannel.getUserinfoChannel", name="根据ID获取用户渠道补充信息", paramStr="userinfoChannelId",description="根据ID获取用户渠道补充信息")
     UmUserinfoChannel getUserinfoChannel(Integer userinfoChannelId) ;

	/**
	 * 描述：<b>根据ID删除用户渠道补充信息内容</b>
	 * <pre>
	 * 根据ID删除用户渠道补充信息内容
	 * 入参：入参说明
	 *     Integer userinfoChannelId : 根据ID删除--索引userinfoChannelId
	 *     String access_token
	 * 出参：出参说明 
	 *     void
	 * 
	 * </pre>
	 */
    @ApiMethod(code="um.umUserinfoChannel.deleteUserinfoChannel", name="根据ID删除用户渠道补充信息", paramStr="userinfoChannelId",description="根据ID删除用户渠道补充信息")
     void deleteUserinfoChannel(Integer userinfoChannelId) throws ApiException;

	/**
	 * 描述：<b>用户渠道补充信息信息分页查询</b>
	 * <pre>
	 * 用户渠道补充信息信息分页查询
	 * 入参：入参说明
	 *     {@link Map} map : map用于传输参数，防止多级服务时入参增多时，去掉实体类和内部类，可以传输map数据
	 *          key:needPage  {@link Integer} 如是否需要分页
	 *          key :admin {@link String} 用于判断是否是管理员
	 *          key :password {@link String} 管理员密码
	 *     UmUserinfoChannel  QueryUserinfoChannel
	 *         .userinfoChannelId: *主键ID: int not null auto_increment COMMENT ''
	 *         .userinfoChannelCode: 编号: varchar(32)  COMMENT '编号'
	 *         .userCode: 用户code: varchar(32)  COMMENT '用户code'
	 *         .userinfoCode: 信息code: varchar(32)  COMMENT '信息code'
	 *         .userinfoKey: 键: varchar(32)  COMMENT '键'
	 *         .userinfoValue: 值: varchar(32)  COMMENT '值'
	 *         .remark: 备注: varchar(256)  COMMENT ''
	 *         .ystring1: 内容1: varchar(32)  COMMENT ''
	 *         .ystring2: 内容2: varchar(32)  COMMENT ''
	 *         .ystring3: 内容3: varchar(32)  COMMENT ''
	 *         .yinteger3: 排序: int COMMENT ''
	 *         .dataState: 状态: int COMMENT '0-无效，1-有效'
	 *         .sortNum: 排序: varchar(32)  COMMENT '用于系统设置的排序'
	 *         .tenantCode: *租户代码: varchar(32) not null COMMENT 'UM_TENANT.tenant_code'
	 *     String access_token
	 * 出参：出参说明 
	 *     QueryResult<UmUserinfoChannel>
	 * </pre>
	 */
    @ApiMethod(code="um.umUserinfoChannel.queryUserinfoChannelPage", name="用户渠道补充信息分页查询", paramStr="map",description="用户渠道补充信息分页查询")
     QueryResult<UmUserinfoChannel> queryUserinfoChannelPage(Map<String,Object> map);

	/**
	 * 描述：<b>根据cod查询用户渠道补充信息内容</b>
	 * <pre>
	 * 根据cod查询用户渠道补充信息内容
	 * 入参：入参说明
	 *     String userinfoChannelCode : 根据cod查询--索引userinfoChannelCode
	 *     String access_token
	 * 出参：出参说明
	 *     UmUserinfoChannel
	 *
	 * </pre>
	 */
	@ApiMethod(code="um.umUserinfoChannel.getUserinfoChannelByCode", name="根据code获取用户渠道补充信息", paramStr="tenantCode,userinfoChannelCode",description="根据code获取用户渠道补充信息")
	UmUserinfoChannel getUserinfoChannelByCode(String tenantCode,String userinfoChannelCode) throws ApiException;

	/**
	 * 描述：<b>根据cod删除用户渠道补充信息内容</b>
	 * <pre>
	 * 根据cod删除用户渠道补充信息内容
	 * 入参：入参说明
	 *     String userinfoChannelCode : 根据cod删除--索引userinfoChannelCode
	 *     String access_token
	 * 出参：出参说明
	 *     void
	 *
	 * </pre>
	 */
	@ApiMethod(code="um.umUserinfoChannel.deleteUserinfoChannelByCode", name="根据code删除用户渠道补充信息", paramStr="tenantCode,userinfoChannelCode",description="根据code删除用户渠道补充信息")
	void deleteUserinfoChannelByCode(String tenantCode,String userinfoChannelCode) throws ApiException;

	/**
	 * 描述：<b>根据userinfoCode查询用户渠道补充信息内容</b>
	 * <pre>
	 * 根据userinfoCode查询用户渠道补充信息内容
	 * 入参：入参说明
	 *     String userinfoCode : 根据userinfoCode查询--索引userinfoCode
	 *     String access_token
	 * 出参：出参说明
	 *     List<UmUserinfoChannel>
	 *
	 * </pre>
	 */
	@ApiMethod(code="um.umUserinfoChannel.getUserinfoChannelListByInfoCode", name="根据userInfoCode获取用户渠道补充信息", paramStr="tenantCode,userinfoCode",description="根据userInfoCode获取用户渠道补充信息")
	List<UmUserinfoChannel> getUserinfoChannelListByInfoCode(String tenantCode, String userinfoCode) throws ApiException;

	/**
	 * Updates opening and closing times for several stores and channels in one call. All inputs
	 * travel in a single map, exposed under the parameter name "map" although the Java parameter
	 * is paramMap. The keys it reads are defined where the map is consumed, so callers must match
	 * that consumer, not this signature.
	 */
	@ApiMethod(code="um.umUserinfoChannel.updateChannelTimeBatch", name="批量修改多门店多渠道营停业时间", paramStr="map",description="批量修改多门店多渠道营停业时间")
	void updateChannelTimeBatch(Map<String, Object> paramMap)throws ApiException;

	/**
	 * Changes the userinfoValue stored for a userinfoKey, with the key, the new value and any
	 * scoping codes all passed inside one map. The table stores userinfoKey and userinfoValue as
	 * varchar(32), so values longer than 32 characters fall outside the documented column width.
	 */
	@ApiMethod(code="um.umUserinfoChannel.updateUserinfoChannelValueByKey", name="修改key对应的value值", paramStr="map",description="修改key对应的value值")
	void updateUserinfoChannelValueByKey(Map<String, Object> paramMap)throws ApiException;

	/**
	 * Returns matching channel records as a plain list, without the paging wrapper that
	 * queryUserinfoChannelPage returns. The filter map is exposed as "map", and no ApiException is
	 * declared, so callers receive a list rather than a checked failure.
	 */
	@ApiMethod(code="um.umUserinfoChannel.queryUserinfoChannelList", name="获取用户渠道补充信息", paramStr="map",description="获取用户渠道补充信息")
	List<UmUserinfoChannel> queryUserinfoChannelList(Map<String, Object> paramMap);
}
