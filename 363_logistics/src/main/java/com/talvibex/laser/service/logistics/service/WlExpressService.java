package com.talvibex.laser.service.logistics.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.domain.WlExpressDomain;
import com.talvibex.laser.service.logistics.model.WlExpress;

import java.util.Map;

/**
 * <p>
 * 快递设置。
 * 服务接口
 * </p>
 */
@ApiService(id = "wlExpressService", name = "快递设置", description = "快递设置服务")
public interface WlExpressService extends BaseService {

    /**
     * 快递设置新增
     * <p>
     * 保存 快递设置 信息
     * </p>
     *
     * @param wlExpressDomain 快递设置服务域对象
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.express.saveExpress",name = "快递设置新增",paramStr = "wlExpressDomain",description = "")
    public void saveExpress(WlExpressDomain wlExpressDomain) throws ApiException;

    /**
     * 快递设置状态更新
     * <p>
     * 根据快递设置ID更新信息
     * </p>
     *
     * @param expressId 需要修改的对象
     * @param dataState   状态
     * @param oldDataState   可修改前状态
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.express.updateExpressState",name = "快递设置状态更新",paramStr = "expressId,dataState,oldDataState",description = "")
    public void updateExpressState(Integer expressId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 快递设置修改
     * <p>
     * 根据快递设置ID更新信息
     * </p>
     *
     * @param wlExpressDomain 快递设置对象
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.express.updateExpress",name = "快递设置修改",paramStr = "wlExpressDomain",description = "")
    public void updateExpress(WlExpressDomain wlExpressDomain) throws ApiException;

    /**
     * 根据快递设置ID获取快递设置
     * <p>
     * 根据查询条件获取单个快递设置信息
     * </p>
     *
     * @param expressId 主键ID
     * @return 实体信息
     */
    @ApiMethod(code = "wl.express.getExpress",name = "根据ID获取快递设置",paramStr = "expressId",description = "")
    public WlExpress getExpress(Integer expressId);

    /**
     * 根据快递设置ID删除快递设置
     *
     * @param expressId 主键ID
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "wl.express.deleteExpress",name = "根据ID删除快递设置",paramStr = "expressId",description = "")
    public void deleteExpress(Integer expressId) throws ApiException;

    /**
     * 快递设置分页查询
     * <p>
     * </p>
     *
     * @param map 分页及查询参数
     * @return 分页对象
     */
    @ApiMethod(code = "wl.express.queryExpressPage",name = "快递设置分页查询",paramStr = "map",description = "快递设置分页查询")
    public QueryResult<WlExpress> queryExpressPage(Map<String, Object> map);

    /**
     * Unlike the code lookups in WlExporgService, this method takes a single map rather than
     * separate tenantCode and code arguments. So the paramStr is just "map", and the keys inside
     * it are not fixed by this interface. It does not declare ApiException.
     */
    @ApiMethod(code = "wl.express.getExpressByCode",name = "根据code获取快递设置",paramStr = "map",description = "根据code获取快递设置")
    public WlExpress getExpressByCode(Map<String, Object> map);
    /**
     * Takes a map in the same way as getExpressByCode. It does not declare ApiException, even
     * though the ID-based deleteExpress does.
     */
    @ApiMethod(code = "wl.express.delExpressByCode",name = "根据code删除快递设置",paramStr = "map",description = "根据code删除快递设置")
    public void delExpressByCode(Map<String, Object> map);


    /**
     * The paramStr is empty because the method takes no arguments. Its result is void, so callers
     * get no count or status back.
     */
    @ApiMethod(code = "wl.express.loadExpressCache",name = "快递信息缓存",paramStr = "",description = "快递信息缓存")
    public void loadExpressCache();

    /**
     * Takes only tenantCode, so whatever it initialises is scoped by tenant alone. It declares
     * ApiException, unlike loadExpressCache.
     */
    @ApiMethod(code = "wl.express.saveExpressInit",name = "初始化",paramStr = "tenantCode",description = "")
    public void saveExpressInit(String tenantCode) throws ApiException;
}
