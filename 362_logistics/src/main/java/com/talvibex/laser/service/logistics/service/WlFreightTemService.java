/*
 * Declares a remote service contract for freight templates and two related record kinds, Exp and
 * Expall, each method exposed through @ApiMethod under a code starting with "wl.FreightTem.". Each
 * kind gets the same calls: a save returning a String, a state change, an update, a fetch by id, a
 * delete by id, a paged query, and a fetch and a delete driven by a parameter map. The last five
 * calls take a parameter map and return either a BigDecimal or a Map. Save, update, state and
 * id-delete calls declare ApiException; get-by-id, map-based and the final five calls do not.
 */
package com.talvibex.laser.service.logistics.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.domain.WlFreightExpDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpReDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpallDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightTemDomain;
import com.talvibex.laser.service.logistics.model.WlFreightExpall;
import com.talvibex.laser.service.logistics.model.WlFreightTem;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 物流费用模板服务
 * 
 */
@ApiService(id = "wlFreightTemService", name = "物流费用模板", description = "物流费用模板服务")
public interface WlFreightTemService extends BaseService {


    /**
     * The code string is the name this call is exposed under, and paramStr repeats the Java
     * parameter name; the other calls follow the same pattern.
     */
    @ApiMethod(code = "wl.FreightTem.saveFreightTem", name = "物流费用模板新增", paramStr = "wlFreightTemDomain", description = "物流费用模板新增")
    String saveFreightTem(WlFreightTemDomain wlFreightTemDomain)throws ApiException;

    /**
     * Takes the new state and the previous state as separate Integer arguments; the three names in
     * paramStr follow the signature order, freightTemId first.
     */
    @ApiMethod(code = "wl.FreightTem.updateFreightTemState", name = "物流费用模板状态更新", paramStr = "freightTemId,dataState,oldDataState", description = "物流费用模板状态更新")
    void updateFreightTemState(Integer freightTemId, Integer dataState, Integer oldDataState)throws ApiException;

    @ApiMethod(code = "wl.FreightTem.updateFreightTem", name = "物流费用模板修改", paramStr = "wlFreightTemDomain", description = "物流费用模板修改")
    void updateFreightTem(WlFreightTemDomain wlFreightTemDomain)throws ApiException;

    @ApiMethod(code = "wl.FreightTem.getFreightTem", name = "根据ID获取物流费用模板", paramStr = "freightTemId", description = "根据ID获取物流费用模板")
    WlFreightTem getFreightTem(Integer freightTemId);

    @ApiMethod(code = "wl.FreightTem.deleteFreightTem", name = "根据ID删除物流费用模板", paramStr = "freightTemId", description = "根据ID删除物流费用模板")
    void deleteFreightTem(Integer freightTemId)throws ApiException;

	/**
	 * Paging and filter criteria arrive only as an untyped Map, so the interface fixes no key
	 * names; caller and implementation must agree on them, and the same holds for every map-based
	 * call below.
	 */
	@ApiMethod(code = "wl.FreightTem.queryFreightTemPage", name = "物流费用模板分页查询", paramStr = "map", description = "物流费用模板分页查询")
	public QueryResult<WlFreightTem> queryFreightTemPage(Map<String, Object> map);

	/**
	 * Despite the name, lookup and delete by code take the whole map rather than a code argument,
	 * so the key holding the code is not visible here.
	 */
	@ApiMethod(code = "wl.FreightTem.getFreightTemByCode", name = "根据code获取物流费用模板", paramStr = "map", description = "根据code获取物流费用模板")
	public WlFreightTem getFreightTemByCode(Map<String, Object> map);

	@ApiMethod(code = "wl.FreightTem.delFreightTemByCode", name = "根据code删除物流费用模板", paramStr = "map", description = "根据code删除物流费用模板")
	public void delFreightTemByCode(Map<String, Object> map);




    /**
     * The Exp calls reuse the "wl.FreightTem." prefix and the same name and description text as
     * the template calls, so only the code suffix and the method name tell them apart.
     */
    @ApiMethod(code = "wl.FreightTem.saveFreightExp", name = "物流费用模板新增", paramStr = "wlFreightExpDomain", description = "物流费用模板新增")
    String saveFreightExp(WlFreightExpDomain wlFreightExpDomain)throws ApiException;

    @ApiMethod(code = "wl.FreightTem.updateFreightExpState", name = "物流费用模板状态更新", paramStr = "freightExpId,dataState,oldDataState", description = "物流费用模板状态更新")
    void updateFreightExpState(Integer freightExpId, Integer dataState, Integer oldDataState)throws ApiException;

    @ApiMethod(code = "wl.FreightTem.updateFreightExp", name = "物流费用模板修改", paramStr = "wlFreightExpDomain", description = "物流费用模板修改")
    void updateFreightExp(WlFreightExpDomain wlFreightExpDomain)throws ApiException;

    /**
     * Shares its parameter type, paramStr and label text with updateFreightExp; the two differ
     * only in code and method name.
     */
    @ApiMethod(code = "wl.FreightTem.updateAllFreightExp", name = "物流费用模板修改", paramStr = "wlFreightExpDomain", description = "物流费用模板修改")
    void updateAllFreightExp(WlFreightExpDomain wlFreightExpDomain)throws ApiException;

    /**
     * Exp reads return WlFreightExpReDomain rather than a model class, unlike the template and
     * Expall reads, which return WlFreightTem and WlFreightExpall.
     */
    @ApiMethod(code = "wl.FreightTem.getFreightExp", name = "根据ID获取物流费用模板", paramStr = "freightExpId", description = "根据ID获取物流费用模板")
    WlFreightExpReDomain getFreightExp(Integer freightExpId);

    @ApiMethod(code = "wl.FreightTem.deleteFreightExp", name = "根据ID删除物流费用模板", paramStr = "freightExpId", description = "根据ID删除物流费用模板")
    void deleteFreightExp(Integer freightExpId)throws ApiException;

	@ApiMethod(code = "wl.FreightTem.queryFreightExpPage", name = "物流费用模板分页查询", paramStr = "map", description = "物流费用模板分页查询")
	public QueryResult<WlFreightExpReDomain> queryFreightExpPage(Map<String, Object> map);

	@ApiMethod(code = "wl.FreightTem.getFreightExpByCode", name = "根据code获取物流费用模板", paramStr = "map", description = "根据code获取物流费用模板")
	public WlFreightExpReDomain getFreightExpByCode(Map<String, Object> map);

	@ApiMethod(code = "wl.FreightTem.delFreightExpByCode", name = "根据code删除物流费用模板", paramStr = "map", description = "根据code删除物流费用模板")
	public void delFreightExpByCode(Map<String, Object> map);

	/**
	 * The only lookup keyed by two plain Strings, memberCode and tenantCode, and the only call
	 * here returning a List; paramStr names both in signature order.
	 */
	@ApiMethod(code = "wl.FreightTem.getFreightExpByMemberCode", name = "根据商家获取物流模板及明细", paramStr = "memberCode,tenantCode", description = "根据商家获取物流模板及明细")
	public List<WlFreightExpReDomain> getFreightExpByMemberCode(String memberCode,String tenantCode);


    /**
     * Expall calls mirror the Exp set one for one, except that reads return the WlFreightExpall
     * model and there is no member lookup.
     */
    @ApiMethod(code = "wl.FreightTem.saveFreightExpall", name = "物流费用模板新增", paramStr = "wlFreightExpallDomain", description = "物流费用模板新增")
    String saveFreightExpall(WlFreightExpallDomain wlFreightExpallDomain)throws ApiException;

    @ApiMethod(code = "wl.FreightTem.updateFreightExpallState", name = "物流费用模板状态更新", paramStr = "freightExpallId,dataState,oldDataState", description = "物流费用模板状态更新")
    void updateFreightExpallState(Integer freightExpallId, Integer dataState, Integer oldDataState)throws ApiException;

    @ApiMethod(code = "wl.FreightTem.updateFreightExpall", name = "物流费用模板修改", paramStr = "wlFreightExpallDomain", description = "物流费用模板修改")
    void updateFreightExpall(WlFreightExpallDomain wlFreightExpallDomain)throws ApiException;

    @ApiMethod(code = "wl.FreightTem.getFreightExpall", name = "根据ID获取物流费用模板", paramStr = "freightExpallId", description = "根据ID获取物流费用模板")
    WlFreightExpall getFreightExpall(Integer freightExpallId);

    @ApiMethod(code = "wl.FreightTem.deleteFreightExpall", name = "根据ID删除物流费用模板", paramStr = "freightExpallId", description = "根据ID删除物流费用模板")
    void deleteFreightExpall(Integer freightExpallId)throws ApiException;

	@ApiMethod(code = "wl.FreightTem.queryFreightExpallPage", name = "物流费用模板分页查询", paramStr = "map", description = "物流费用模板分页查询")
	public QueryResult<WlFreightExpall> queryFreightExpallPage(Map<String, Object> map);

	@ApiMethod(code = "wl.FreightTem.getFreightExpallByCode", name = "根据code获取物流费用模板", paramStr = "map", description = "根据code获取物流费用模板")
	public WlFreightExpall getFreightExpallByCode(Map<String, Object> map);

	@ApiMethod(code = "wl.FreightTem.delFreightExpallByCode", name = "根据code删除物流费用模板", paramStr = "map", description = "根据code删除物流费用模板")
	public void delFreightExpallByCode(Map<String, Object> map);

	/**
	 * Returns a bare BigDecimal; getFreightFareReMap carries the same label text but returns a
	 * Map, so callers pick by the result shape they need.
	 */
	@ApiMethod(code = "wl.FreightTem.getFreightFare", name = "获取应收运费", paramStr = "map", description = "获取应收运费")
	public BigDecimal getFreightFare(Map<String, Object> map);
	@ApiMethod(code = "wl.FreightTem.getPackingFee", name = "获取包装费", paramStr = "map", description = "获取包装费")
	public BigDecimal getPackingFee(Map<String, Object> map);



	/**
	 * The "Mark" variants return a Map where getPackingFee and getFreightFare return a BigDecimal;
	 * the interface names no keys in that Map.
	 */
	@ApiMethod(code = "wl.FreightTem.getPackingFeeMark", name = "获取包装费及说明", paramStr = "map", description = "获取包装费及说明")
	public Map<String, Object> getPackingFeeMark(Map<String, Object> map);

	@ApiMethod(code = "wl.FreightTem.getFreightFareMark", name = "获取应收运费及说明", paramStr = "map", description = "获取应收运费及说明")
	public Map<String, Object> getFreightFareMark(Map<String, Object> map);

	/**
	 * The last of the map-in, map-out calls; like the two before it, its result keys are defined
	 * only by the implementation.
	 */
	@ApiMethod(code = "wl.FreightTem.getFreightFareReMap", name = "获取应收运费", paramStr = "map", description = "获取应收运费")
	public Map<String, Object> getFreightFareReMap(Map<String, Object> map);


}
