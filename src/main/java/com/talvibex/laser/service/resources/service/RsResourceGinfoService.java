/*
 * Declares the goods resource info api under rs.resourceGinfo codes, with each paramStr naming the
 * parameters in order. Beyond create, read, update and delete by ginfoId or by a code map, it
 * pages and counts records by state, and can query them together with their goods. Save, update,
 * state update and both deletes declare ApiException; the reads and the participant and date
 * operations do not.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsResourceGinfoDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGinfolistDomain;
import com.talvibex.laser.service.resources.model.RsResourceGinfo;

import java.util.List;
import java.util.Map;

/**
 * validateGinfoDate takes no arguments, so its paramStr is empty. updateGinfolistAndGinfoAnum
 * takes an RsResourceGinfolistDomain, the same domain type RsResourceGinfolistService saves, so
 * one call covers a list entry and the ginfo count together. getResourceGinfoCountByDateState
 * returns generic maps rather than model objects. updateGinfoAnum takes ginfoCode before
 * tenantCode, and since both are Strings a swapped call still compiles.
 */
@ApiService(id = "rsResourceGinfoService", name = "商品资源信息", description = "商品资源信息服务")
public interface RsResourceGinfoService extends BaseService {

	/** 商品资源信息新增 */
    @ApiMethod(code = "rs.resourceGinfo.saveResourceGinfo", name = "商品资源信息新增", paramStr = "rsResourceGinfoDomain", description = "")
    String saveResourceGinfo(RsResourceGinfoDomain rsResourceGinfoDomain) throws ApiException;

	/** 商品资源信息状态更新 */
    @ApiMethod(code = "rs.resourceGinfo.updateResourceGinfoState", name = "商品资源信息状态更新", paramStr = "ginfoId,dataState,oldDataState", description = "")
    void updateResourceGinfoState(Integer ginfoId, Integer dataState, Integer oldDataState) throws ApiException;

	/** 商品资源信息修改 */
    @ApiMethod(code = "rs.resourceGinfo.updateResourceGinfo", name = "商品资源信息修改", paramStr = "rsResourceGinfoDomain", description = "")
    void updateResourceGinfo(RsResourceGinfoDomain rsResourceGinfoDomain) throws ApiException;

	/** 根据ID获取商品资源信息 */
    @ApiMethod(code = "rs.resourceGinfo.getResourceGinfo", name = "根据ID获取商品资源信息", paramStr = "ginfoId", description = "")
    RsResourceGinfo getResourceGinfo(Integer ginfoId);

	/** 根据ID删除商品资源信息 */
    @ApiMethod(code = "rs.resourceGinfo.deleteResourceGinfo", name = "根据ID删除商品资源信息", paramStr = "ginfoId", description = "")
    void deleteResourceGinfo(Integer ginfoId) throws ApiException;

	/** 商品资源信息分页查询 */
    @ApiMethod(code = "rs.resourceGinfo.queryResourceGinfoPage", name = "商品资源信息分页查询", paramStr = "map", description = "")
    QueryResult<RsResourceGinfo> queryResourceGinfoPage(Map<String, Object> map);

	/** 根据code获取商品资源信息 */
    @ApiMethod(code = "rs.resourceGinfo.getResourceGinfoByCode", name = "根据code获取商品资源信息", paramStr = "map", description = "")
    RsResourceGinfo getResourceGinfoByCode(Map<String, Object> map);

	/** 根据code删除商品资源信息 */
    @ApiMethod(code = "rs.resourceGinfo.delResourceGinfoByCode", name = "根据code删除商品资源信息", paramStr = "map", description = "")
    void delResourceGinfoByCode(Map<String, Object> map) throws ApiException;

	/** 按状态分页查询商品资源信息 */
    @ApiMethod(code = "rs.resourceGinfo.queryResourceGinfoByDateStatePage", name = "按状态分页查询商品资源信息", paramStr = "map", description = "")
    QueryResult<RsResourceGinfo> queryResourceGinfoByDateStatePage(Map<String, Object> map);

	/** 按状态统计商品资源信息 */
    @ApiMethod(code = "rs.resourceGinfo.getResourceGinfoCountByDateState", name = "按状态统计商品资源信息", paramStr = "map", description = "")
    List<Map<String, Object>> getResourceGinfoCountByDateState(Map<String, Object> map);

	/** 商品资源信息参与人数加一 */
    @ApiMethod(code = "rs.resourceGinfo.updateGinfoAnum", name = "商品资源信息参与人数加一", paramStr = "ginfoCode,tenantCode", description = "")
    void updateGinfoAnum(String ginfoCode, String tenantCode);

	/** 按有效期更新商品资源信息状态 */
    @ApiMethod(code = "rs.resourceGinfo.validateGinfoDate", name = "按有效期更新商品资源信息状态", paramStr = "", description = "")
    void validateGinfoDate();

	/** 查询商品资源信息及商品 */
    @ApiMethod(code = "rs.resourceGinfo.queryResourceGinfoAndGoods", name = "查询商品资源信息及商品", paramStr = "map", description = "")
    List<RsResourceGinfo> queryResourceGinfoAndGoods(Map<String, Object> map);

	/** 参与/退出商品资源信息并更新人数 */
    @ApiMethod(code = "rs.resourceGinfo.updateGinfolistAndGinfoAnum", name = "参与/退出商品资源信息并更新人数", paramStr = "rsResourceGinfolistDomain", description = "")
    void updateGinfolistAndGinfoAnum(RsResourceGinfolistDomain rsResourceGinfolistDomain);
}
