package com.talvibex.laser.service.ula.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ula.domain.UlaLtypeColDomain;
import com.talvibex.laser.service.ula.domain.UlaLtypeDomain;
import com.talvibex.laser.service.ula.model.UlaLtype;

import java.util.List;
import java.util.Map;

/**
 * 标签分类 接口
 * <p>
 * 
 * ulaLtypeService调度类 接口
 *
 */
@ApiService(id = "ulaLtypeService", name = "标签分类", description = "标签分类服务")
public interface UlaLtypeService extends BaseService {

    /**
     * 标签分类新增
     * <p>
     * 新增标签分类调度
     *
     * @param ulaLtypeDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ula.ulaLtype.saveUlaLtype", name = "标签分类新增", paramStr = "ulaLtypeDomain", description = "标签分类新增")
    String saveUlaLtype(UlaLtypeDomain ulaLtypeDomain) throws ApiException;

    /**
     * 标签分类批量新增
     * <p>
     * 批量新增标签分类调度
     *
     * @param ulaLtypeDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ula.ulaLtype.saveUlaLtypeBatch", name = "标签分类批量新增", paramStr = "ulaLtypeDomainList", description = "标签分类批量新增")
    String saveUlaLtypeBatch(List<UlaLtypeDomain> ulaLtypeDomainList) throws ApiException;


    /**
     * 标签分类状态更新ID
     * <p>
     * 标签分类状态更新ID调度
     *
     * @param ltypeId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "ula.ulaLtype.updateUlaLtypeState", name = "标签分类状态更新ID", paramStr = "ltypeId,dataState,oldDataState,map", description = "标签分类状态更新ID")
    void updateUlaLtypeState(Integer ltypeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    /**
     * 标签分类状态更新CODE
     * <p>
     * 标签分类状态更新CODE调度
     *
     * @param tenantCode
     * @param ltypeCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "ula.ulaLtype.updateUlaLtypeStateByCode", name = "标签分类状态更新CODE", paramStr = "tenantCode,ltypeCode,dataState,oldDataState,map", description = "标签分类状态更新CODE")
    void updateUlaLtypeStateByCode(String tenantCode, String ltypeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 标签分类修改
     * <p>
     * 根据ID修改标签分类调度
     *
     * @param ulaLtypeDomain
     * @throws ApiException
     */
    @ApiMethod(code = "ula.ulaLtype.updateUlaLtype", name = "标签分类修改", paramStr = "ulaLtypeDomain", description = "标签分类修改")
    void updateUlaLtype(UlaLtypeDomain ulaLtypeDomain) throws ApiException;

    /**
     * 根据ID获取标签分类
     * <p>
     * 根据ID获取标签分类调度
     * @param ltypeId
     * @return
     */
    @ApiMethod(code = "ula.ulaLtype.getUlaLtype", name = "根据ID获取标签分类", paramStr = "ltypeId", description = "根据ID获取标签分类")
    UlaLtype getUlaLtype(Integer ltypeId);

    /**
     * 根据ID删除标签分类
     * <p>
     * 根据ID删除标签分类调度
     * @param ltypeId
     * @throws ApiException
     */
    @ApiMethod(code = "ula.ulaLtype.deleteUlaLtype",name = "根据ID删除标签分类",paramStr = "ltypeId",description = "根据ID删除标签分类")
    void deleteUlaLtype(Integer ltypeId) throws ApiException;

    /**
     * 标签分类分页查询
     * <p>
     * 标签分类分页查询调度
     * @param map
     * @return
     */
    @ApiMethod(code = "ula.ulaLtype.queryUlaLtypePage", name = "标签分类分页查询", paramStr = "map", description = "标签分类分页查询")
    QueryResult<UlaLtype> queryUlaLtypePage(Map<String, Object> map);

    /**
     * 根据code获取标签分类
     * <p>
     * 根据code获取标签分类调度
     * @param tenantCode
     * @param ltypeCode
     * @return
     */
    @ApiMethod(code = "ula.ulaLtype.getUlaLtypeByCode", name = "根据code获取标签分类", paramStr = "tenantCode,ltypeCode", description = "根据code获取标签分类")
    UlaLtype getUlaLtypeByCode(String tenantCode, String ltypeCode) throws ApiException;

    /**
     * 根据code删除标签分类
     * <p>
     * 根据code删除标签分类调度
     * @param tenantCode
     * @param ltypeCode
     * @throws ApiException
     */
    @ApiMethod(code = "ula.ulaLtype.deleteUlaLtypeByCode", name = "根据code删除标签分类", paramStr = "tenantCode,ltypeCode", description = "根据code删除标签分类")
    void deleteUlaLtypeByCode(String tenantCode, String ltypeCode) throws ApiException;

	/**
	 * 标签分类分页查询
	 *
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "ula.ulaLtype.queryUlaLtype", name = "标签分类分页查询", paramStr = "map", description = "标签分类分页查询")
	List<UlaLtypeColDomain> queryUlaLtype(Map<String, Object> map) throws Exception;

}
