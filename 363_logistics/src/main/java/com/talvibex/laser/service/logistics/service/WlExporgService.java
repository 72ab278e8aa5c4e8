package com.talvibex.laser.service.logistics.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.domain.WlExporgApiDomain;
import com.talvibex.laser.service.logistics.domain.WlExporgConfigDomain;
import com.talvibex.laser.service.logistics.domain.WlExporgDomain;
import com.talvibex.laser.service.logistics.domain.WlExporgExpDomain;
import com.talvibex.laser.service.logistics.model.WlExporg;
import com.talvibex.laser.service.logistics.model.WlExporgApi;
import com.talvibex.laser.service.logistics.model.WlExporgConfig;
import com.talvibex.laser.service.logistics.model.WlExporgExp;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 物流机构。
 * 服务接口
 * </p>
 */
@ApiService(id = "wlExporgService", name = "物流机构", description = "物流机构服务")
public interface WlExporgService extends BaseService {

    /**
     * 物流机构新增
     * <p>
     * 保存 物流机构 信息
     * </p>
     *
     * @param wlExporgDomain 物流机构服务域对象
     * @return 保存结果
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.saveExporg",name = "物流机构新增",paramStr = "wlExporgDomain",description = "物流机构新增")
    public String saveExporg(WlExporgDomain wlExporgDomain) throws ApiException;
    /**
     * 物流机构批量新增
     * <p>
     * 保存 物流机构 信息
     * </p>
     *
     * @param wlExporgDomainList 物流机构服务域对象List
     * @return 保存结果
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.saveExporgBatch",name = "物流机构批量新增",paramStr = "wlExporgDomainList",description = "物流机构批量新增")
    public String saveExporgBatch(List<WlExporgDomain> wlExporgDomainList) throws ApiException;

    /**
     * 物流机构状态更新ID
     * <p>
     * 根据物流机构ID更新信息
     * </p>
     *
     * @param exporgId 需要修改的对象主键ID
     * @param dataState   状态
     * @param oldDataState 可修改前状态
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.updateExporgState",name = "物流机构状态更新ID",paramStr = "exporgId,dataState,oldDataState",description = "物流机构状态更新ID")
    public void updateExporgState(Integer exporgId ,Integer dataState,Integer oldDataState) throws ApiException;

    /**
     * 物流机构状态更新CODE
     * <p>
     * 根据物流机构CODE更新信息
     * </p>
     *
     * @param tenantCode 租户
     * @param exporgCode 需要修改的对象主键CODE
     * @param dataState   状态
     * @param oldDataState 可修改前状态
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.updateExporgStateByCode",name = "物流机构状态更新CODE",paramStr = "tenantCode,exporgCode,dataState,oldDataState",description = "物流机构状态更新CODE")
    public void updateExporgStateByCode(String tenantCode,String exporgCode, Integer dataState,Integer oldDataState) throws ApiException;

    /**
     * 物流机构修改
     * <p>
     * 根据物流机构ID更新信息
     * </p>
     *
     * @param wlExporgDomain 物流机构对象
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.updateExporg",name = "物流机构修改",paramStr = "wlExporgDomain",description = "物流机构修改")
    public void updateExporg(WlExporgDomain wlExporgDomain) throws ApiException;

    /**
     * 根据物流机构ID获取物流机构
     * <p>
     * 根据查询条件获取单个物流机构信息
     * </p>
     *
     * @param exporgId 主键ID
     * @return 实体信息
     */
    @ApiMethod(code = "wl.exporg.getExporg",name = "根据ID获取物流机构",paramStr = "exporgId",description = "根据ID获取物流机构")
    public WlExporg getExporg(Integer exporgId);

    /**
     * 根据物流机构ID删除物流机构
     *
     * @param exporgId 主键ID
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.deleteExporg",name = "根据ID删除物流机构",paramStr = "exporgId",description = "根据ID删除物流机构")
    public void deleteExporg(Integer exporgId) throws ApiException;

    /**
     * 物流机构分页查询
     * <p>
     * </p>
     *
     * @param map 分页及查询参数
     * @return 分页对象
     */
    @ApiMethod(code = "wl.exporg.queryExporgPage",name = "物流机构分页查询",paramStr = "map",description = "物流机构分页查询")
    public QueryResult<WlExporg> queryExporgPage(Map<String, Object> map);

    /**
     * 根据code获取物流机构
     * <p>
     * 根据查询条件获取单个物流机构信息
     * </p>
     *
     * @param tenantCode      租户
     * @param exporgCode 物流机构CODE
     * @return 实体信息
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.getExporgByCode",name = "根据code获取物流机构",paramStr = "tenantCode,exporgCode",description = "根据code获取物流机构")
    public WlExporg getExporgByCode(String tenantCode, String exporgCode) throws ApiException;

    /**
     * 根据code删除物流机构
     *
     * @param tenantCode      租户
     * @param exporgCode 物流机构CODE
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.deleteExporgByCode",name = "根据code删除物流机构",paramStr = "tenantCode,exporgCode",description = "根据code删除物流机构")
    public void deleteExporgByCode(String tenantCode, String exporgCode) throws ApiException;


    /**
     * 物流机构新增
     * <p>
     * 保存 物流机构 信息
     * </p>
     *
     * @param wlExporgConfigDomain 物流机构构服务域对象
     * @return 保存结果
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.saveExporgConfig",name = "物流机构新增",paramStr = "wlExporgConfigDomain",description = "物流机构新增")
    public String saveExporgConfig(WlExporgConfigDomain wlExporgConfigDomain) throws ApiException;
    /**
     * 物流机构批量新增
     * <p>
     * 保存 物流机构 信息
     * </p>
     *
     * @param wlExporgConfigDomainList 物流机构服务域对象List
     * @return 保存结果
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.saveExporgConfigBatch",name = "物流机构批量新增",paramStr = "wlExporgConfigDomainList",description = "物流机构批量新增")
    public String saveExporgConfigBatch(List<WlExporgConfigDomain> wlExporgConfigDomainList) throws ApiException;

    /**
     * 物流机构状态更新ID
     * <p>
     * 根据物流机构ID更新信息
     * </p>
     *
     * @param exporgConfigId 需要修改的对象主键ID
     * @param dataState   状态
     * @param oldDataState 可修改前状态
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.updateExporgConfigState",name = "物流机构状态更新ID",paramStr = "exporgConfigId,dataState,oldDataState",description = "物流机构状态更新ID")
    public void updateExporgConfigState(Integer exporgConfigId ,Integer dataState,Integer oldDataState) throws ApiException;

    /**
     * 物流机构状态更新CODE
     * <p>
     * 根据物流机构CODE更新信息
     * </p>
     *
     * @param tenantCode 租户
     * @param exporgConfigCode 需要修改的对象主键CODE
     * @param dataState   状态
     * @param oldDataState 可修改前状态
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.updateExporgConfigStateByCode",name = "物流机构状态更新CODE",paramStr = "tenantCode,exporgConfigCode,dataState,oldDataState",description = "物流机构状态更新CODE")
    public void updateExporgConfigStateByCode(String tenantCode,String exporgConfigCode, Integer dataState,Integer oldDataState) throws ApiException;

    /**
     * 物流机构修改
     * <p>
     * 根据物流机构ID更新信息
     * </p>
     *
     * @param wlExporgConfigDomain 物流机构构对象
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.updateExporgConfig",name = "物流机构修改",paramStr = "wlExporgConfigDomain",description = "物流机构修改")
    public void updateExporgConfig(WlExporgConfigDomain wlExporgConfigDomain) throws ApiException;

    /**
     * 根据物流机构ID获取物流机构
     * <p>
     * 根据查询条件获取单个物流机构信息
     * </p>
     *
     * @param exporgConfigId 主键ID
     * @return 实体信息
     */
    @ApiMethod(code = "wl.exporg.getExporgConfig",name = "根据ID获取物流机构",paramStr = "exporgConfigId",description = "根据ID获取物流机构")
    public WlExporgConfig getExporgConfig(Integer exporgConfigId);

    /**
     * 根据物流机构ID删除物流机构
     *
     * @param exporgConfigId 主键ID
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.deleteExporgConfig",name = "根据ID删除物流机构",paramStr = "exporgConfigId",description = "根据ID删除物流机构")
    public void deleteExporgConfig(Integer exporgConfigId) throws ApiException;

    /**
     * 物流机构分页查询
     * <p>
     * </p>
     *
     * @param map 分页及查询参数
     * @return 分页对象
     */
    @ApiMethod(code = "wl.exporg.queryExporgConfigPage",name = "物流机构分页查询",paramStr = "map",description = "物流机构分页查询")
    public QueryResult<WlExporgConfig> queryExporgConfigPage(Map<String, Object> map);

    /**
     * 根据code获取物流机构
     * <p>
     * 根据查询条件获取单个物流机构信息
     * </p>
     *
     * @param tenantCode      租户
     * @param exporgConfigCode 物流机构CODE
     * @return 实体信息
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.getExporgConfigByCode",name = "根据code获取物流机构",paramStr = "tenantCode,exporgConfigCode",description = "根据code获取物流机构")
    public WlExporgConfig getExporgConfigByCode(String tenantCode, String exporgConfigCode) throws ApiException;

    /**
     * 根据code删除物流机构
     *
     * @param tenantCode      租户
     * @param exporgConfigCode 物流机构CODE
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.deleteExporgConfigByCode",name = "根据code删除物流机构",paramStr = "tenantCode,exporgConfigCode",description = "根据code删除物流机构")
    public void deleteExporgConfigByCode(String tenantCode, String exporgConfigCode) throws ApiException;



    /**
     * 物流机构新增
     * <p>
     * 保存 物流机构 信息
     * </p>
     *
     * @param wlExporgExpDomain 物流机构构服务域对象
     * @return 保存结果
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.saveExporgExp",name = "物流机构新增",paramStr = "wlExporgExpDomain",description = "物流机构新增")
    public String saveExporgExp(WlExporgExpDomain wlExporgExpDomain) throws ApiException;
    /**
     * 物流机构批量新增
     * <p>
     * 保存 物流机构 信息
     * </p>
     *
     * @param wlExporgExpDomainList 物流机构服务域对象List
     * @return 保存结果
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.saveExporgExpBatch",name = "物流机构批量新增",paramStr = "wlExporgExpDomainList",description = "物流机构批量新增")
    public String saveExporgExpBatch(List<WlExporgExpDomain> wlExporgExpDomainList) throws ApiException;

    /**
     * 物流机构状态更新ID
     * <p>
     * 根据物流机构ID更新信息
     * </p>
     *
     * @param exporgExpId 需要修改的对象主键ID
     * @param dataState   状态
     * @param oldDataState 可修改前状态
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.updateExporgExpState",name = "物流机构状态更新ID",paramStr = "exporgExpId,dataState,oldDataState",description = "物流机构状态更新ID")
    public void updateExporgExpState(Integer exporgExpId ,Integer dataState,Integer oldDataState) throws ApiException;

    /**
     * 物流机构状态更新CODE
     * <p>
     * 根据物流机构CODE更新信息
     * </p>
     *
     * @param tenantCode 租户
     * @param exporgExpCode 需要修改的对象主键CODE
     * @param dataState   状态
     * @param oldDataState 可修改前状态
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.updateExporgExpStateByCode",name = "物流机构状态更新CODE",paramStr = "tenantCode,exporgExpCode,dataState,oldDataState",description = "物流机构状态更新CODE")
    public void updateExporgExpStateByCode(String tenantCode,String exporgExpCode, Integer dataState,Integer oldDataState) throws ApiException;

    /**
     * 物流机构修改
     * <p>
     * 根据物流机构ID更新信息
     * </p>
     *
     * @param wlExporgExpDomain 物流机构构对象
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.updateExporgExp",name = "物流机构修改",paramStr = "wlExporgExpDomain",description = "物流机构修改")
    public void updateExporgExp(WlExporgExpDomain wlExporgExpDomain) throws ApiException;

    /**
     * 根据物流机构ID获取物流机构
     * <p>
     * 根据查询条件获取单个物流机构信息
     * </p>
     *
     * @param exporgExpId 主键ID
     * @return 实体信息
     */
    @ApiMethod(code = "wl.exporg.getExporgExp",name = "根据ID获取物流机构",paramStr = "exporgExpId",description = "根据ID获取物流机构")
    public WlExporgExp getExporgExp(Integer exporgExpId);

    /**
     * 根据物流机构ID删除物流机构
     *
     * @param exporgExpId 主键ID
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.deleteExporgExp",name = "根据ID删除物流机构",paramStr = "exporgExpId",description = "根据ID删除物流机构")
    public void deleteExporgExp(Integer exporgExpId) throws ApiException;

    /**
     * 物流机构分页查询
     * <p>
     * </p>
     *
     * @param map 分页及查询参数
     * @return 分页对象
     */
    @ApiMethod(code = "wl.exporg.queryExporgExpPage",name = "物流机构分页查询",paramStr = "map",description = "物流机构分页查询")
    public QueryResult<WlExporgExp> queryExporgExpPage(Map<String, Object> map);

    /**
     * 根据code获取物流机构
     * <p>
     * 根据查询条件获取单个物流机构信息
     * </p>
     *
     * @param tenantCode      租户
     * @param exporgExpCode 物流机构CODE
     * @return 实体信息
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.getExporgExpByCode",name = "根据code获取物流机构",paramStr = "tenantCode,exporgExpCode",description = "根据code获取物流机构")
    public WlExporgExp getExporgExpByCode(String tenantCode, String exporgExpCode) throws ApiException;

    /**
     * 根据code删除物流机构
     *
     * @param tenantCode      租户
     * @param exporgExpCode 物流机构CODE
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.deleteExporgExpByCode",name = "根据code删除物流机构",paramStr = "tenantCode,exporgExpCode",description = "根据code删除物流机构")
    public void deleteExporgExpByCode(String tenantCode, String exporgExpCode) throws ApiException;



    /**
     * 物流机构新增
     * <p>
     * 保存 物流机构 信息
     * </p>
     *
     * @param wlExporgApiDomain 物流机构服务域对象
     * @return 保存结果
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.saveExporgApi",name = "物流机构新增",paramStr = "wlExporgApiDomain",description = "物流机构新增")
    public String saveExporgApi(WlExporgApiDomain wlExporgApiDomain) throws ApiException;
    /**
     * 物流机构批量新增
     * <p>
     * 保存 物流机构 信息
     * </p>
     *
     * @param wlExporgApiDomainList 物流机构服务域对象List
     * @return 保存结果
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.saveExporgApiBatch",name = "物流机构批量新增",paramStr = "wlExporgApiDomainList",description = "物流机构批量新增")
    public String saveExporgApiBatch(List<WlExporgApiDomain> wlExporgApiDomainList) throws ApiException;

    /**
     * 物流机构状态更新ID
     * <p>
     * 根据物流机构ID更新信息
     * </p>
     *
     * @param exporgApiId 需要修改的对象主键ID
     * @param dataState   状态
     * @param oldDataState 可修改前状态
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.updateExporgApiState",name = "物流机构状态更新ID",paramStr = "exporgApiId,dataState,oldDataState",description = "物流机构状态更新ID")
    public void updateExporgApiState(Integer exporgApiId ,Integer dataState,Integer oldDataState) throws ApiException;

    /**
     * 物流机构状态更新CODE
     * <p>
     * 根据物流机构CODE更新信息
     * </p>
     *
     * @param tenantCode 租户
     * @param exporgApiCode 需要修改的对象主键CODE
     * @param dataState   状态
     * @param oldDataState 可修改前状态
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.updateExporgApiStateByCode",name = "物流机构状态更新CODE",paramStr = "tenantCode,exporgApiCode,dataState,oldDataState",description = "物流机构状态更新CODE")
    public void updateExporgApiStateByCode(String tenantCode,String exporgApiCode, Integer dataState,Integer oldDataState) throws ApiException;

    /**
     * 物流机构修改
     * <p>
     * 根据物流机构ID更新信息
     * </p>
     *
     * @param wlExporgApiDomain 物流机构构对象
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.updateExporgApi",name = "物流机构修改",paramStr = "wlExporgApiDomain",description = "物流机构修改")
    public void updateExporgApi(WlExporgApiDomain wlExporgApiDomain) throws ApiException;

    /**
     * 根据物流机构ID获取物流机构
     * <p>
     * 根据查询条件获取单个物流机构信息
     * </p>
     *
     * @param exporgApiId 主键ID
     * @return 实体信息
     */
    @ApiMethod(code = "wl.exporg.getExporgApi",name = "根据ID获取物流机构",paramStr = "exporgApiId",description = "根据ID获取物流机构")
    public WlExporgApi getExporgApi(Integer exporgApiId);

    /**
     * 根据物流机构ID删除物流机构
     *
     * @param exporgApiId 主键ID
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.deleteExporgApi",name = "根据ID删除物流机构",paramStr = "exporgApiId",description = "根据ID删除物流机构")
    public void deleteExporgApi(Integer exporgApiId) throws ApiException;

    /**
     * 物流机构分页查询
     * <p>
     * </p>
     *
     * @param map 分页及查询参数
     * @return 分页对象
     */
    @ApiMethod(code = "wl.exporg.queryExporgApiPage",name = "物流机构分页查询",paramStr = "map",description = "物流机构分页查询")
    public QueryResult<WlExporgApi> queryExporgApiPage(Map<String, Object> map);

    /**
     * 根据code获取物流机构
     * <p>
     * 根据查询条件获取单个物流机构信息
     * </p>
     *
     * @param tenantCode      租户
     * @param exporgApiCode 物流机构CODE
     * @return 实体信息
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.getExporgApiByCode",name = "根据code获取物流机构",paramStr = "tenantCode,exporgApiCode",description = "根据code获取物流机构")
    public WlExporgApi getExporgApiByCode(String tenantCode, String exporgApiCode) throws ApiException;

    /**
     * 根据code删除物流机构
     *
     * @param tenantCode      租户
     * @param exporgApiCode 物流机构CODE
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.exporg.deleteExporgApiByCode",name = "根据code删除物流机构",paramStr = "tenantCode,exporgApiCode",description = "根据code删除物流机构")
    public void deleteExporgApiByCode(String tenantCode, String exporgApiCode) throws ApiException;

    /**
     * The paramStr is empty because the method takes no arguments. The annotation's name and
     * description are both all the label this entry point carries. It declares no ApiException, so
     * any failure inside it has to surface some other way.
     */
    @ApiMethod(code = "wl.exporg.loadExporg",name = "加载cache",paramStr = "",description = "订阅物流信息定时任务")
    public void loadExporg();

    /**
     * The paramStr names the second argument traceCode, while WlApiService uses traceBillno for
     * its second argument. The names must match this method's own signature, not the other
     * service's.
     */
    @ApiMethod(code = "wl.exporg.queryExpInfo",name = "查询物流信息",paramStr = "expressCode,traceCode,tenantCode",description = "查询物流信息接口")
    public String queryExpInfo(String expressCode, String traceCode, String tenantCode) throws ApiException;

    /**
     * Same first three parameters as queryExpInfo, with phone appended last. Keep phone at the end
     * of both the signature and the paramStr so that existing callers of the shorter form still
     * line up.
     */
    @ApiMethod(code = "wl.exporg.queryExpInfoByPhone",name = "查询物流信息",paramStr = "expressCode,traceCode,tenantCode,phone",description = "查询物流信息接口")
    public String queryExpInfoByPhone(String expressCode, String traceCode, String tenantCode,String phone) throws ApiException;
    /**
     * Extends queryExpInfoByPhone with two trailing address parameters. The parameter names
     * fromArrdess and toArrdess appear identically in the paramStr, so any spelling change has to
     * be made in both places together.
     */
    @ApiMethod(code = "wl.exporg.queryExpInfoByPhoneToMap",name = "查询物流信息(地图)",paramStr = "expressCode,traceCode,tenantCode,phone,fromArrdess,toArrdess",description = "查询物流信息(地图)")
    public String queryExpInfoByPhoneToMap(String expressCode, String traceCode, String tenantCode,String phone,String fromArrdess,String toArrdess) throws ApiException;
}
