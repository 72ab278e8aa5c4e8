/*
 * Declares the remote contract for UlaLgroupLtype rows, which the interface's own comment calls a
 * 分组标签关联表. Writes take UlaLgroupLtypeDomain, reads return UlaLgroupLtype, and single rows are
 * addressed by an Integer lgroupLtypeId or by tenantCode plus lgroupLtypeCode. Besides the ten
 * operations shared with the other services in this package, two methods take only an lgroupCode.
 * One is a delete and the other a lookup that returns UlaLabelReDomain objects instead of
 * UlaLgroupLtype rows.
 */
package com.talvibex.laser.service.ula.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ula.domain.UlaLabelReDomain;
import com.talvibex.laser.service.ula.domain.UlaLgroupLtypeDomain;
import com.talvibex.laser.service.ula.model.UlaLgroupLtype;

import java.util.List;
import java.util.Map;

/**
 * 分组标签关联表
 * */
@ApiService(id="ulaLgroupLtypeService",name="分组标签关联",description="分组标签关联服务")
public interface UlaLgroupLtypeService extends BaseService{
	@ApiMethod(code = "ula.ulaLgroupLtype.saveUlaLgroupLtype", name = "分组标签关联新增", paramStr = "ulaLgroupLtypeDomain", description = "分组标签关联新增")
	public String saveUlaLgroupLtype(UlaLgroupLtypeDomain ulaLgroupLtypeDomain) throws ApiException;

	/**
	 * The batch save accepts a whole list of domain objects yet returns a single String, the same
	 * return type as the one-row save above.
	 */
	@ApiMethod(code = "ula.ulaLgroupLtype.saveUlaLgroupLtypeBatch", name = "分组标签关联批量新增", paramStr = "ulaLgroupLtypeDomainList", description = "分组标签关联批量新增")
	public String saveUlaLgroupLtypeBatch(List<UlaLgroupLtypeDomain> ulaLgroupLtypeDomainList) throws ApiException;
	
	/**
	 * paramStr lists the trailing argument as map, so the declared order is lgroupLtypeId,
	 * dataState, oldDataState and then the map.
	 */
	@ApiMethod(code = "ula.ulaLgroupLtype.updateUlaLgroupLtypeState", name = "分组标签关联状态更新ID", paramStr = "lgroupLtypeId,dataState,oldDataState,map", description = "分组标签关联状态更新ID")
	public void updateUlaLgroupLtypeState(Integer lgroupLtypeId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * The CODE variant puts tenantCode first and the row code second, followed by the same three
	 * state arguments as the ID variant.
	 */
	@ApiMethod(code = "ula.ulaLgroupLtype.updateUlaLgroupLtypeStateByCode", name = "分组标签关联状态更新CODE", paramStr = "tenantCode,lgroupLtypeCode,dataState,oldDataState,map", description = "分组标签关联状态更新CODE")
	public void updateUlaLgroupLtypeStateByCode(String tenantCode, String lgroupLtypeCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	@ApiMethod(code = "ula.ulaLgroupLtype.updateUlaLgroupLtype", name = "分组标签关联修改", paramStr = "ulaLgroupLtypeDomain", description = "分组标签关联修改")
	public void updateUlaLgroupLtype(UlaLgroupLtypeDomain ulaLgroupLtypeDomain) throws ApiException;

	/**
	 * This ID lookup and the page query are the only members here besides the rule lookup that
	 * declare no checked ApiException.
	 */
	@ApiMethod(code = "ula.ulaLgroupLtype.getUlaLgroupLtype", name = "根据ID获取分组标签关联", paramStr = "lgroupLtypeId", description = "根据ID获取分组标签关联")
    public UlaLgroupLtype getUlaLgroupLtype(Integer lgroupLtypeId);

	@ApiMethod(code = "ula.ulaLgroupLtype.deleteUlaLgroupLtype", name = "根据ID删除分组标签关联", paramStr = "lgroupLtypeId", description = "根据ID删除分组标签关联")
	public void deleteUlaLgroupLtype(Integer lgroupLtypeId) throws ApiException;

	@ApiMethod(code = "ula.ulaLgroupLtype.queryUlaLgroupLtypePage", name = "分组标签关联分页查询", paramStr = "map", description = "分组标签关联分页查询")
	public QueryResult<UlaLgroupLtype> queryUlaLgroupLtypePage(Map<String, Object> paramMap);
    
    /**
     * Lookup and delete by code both need tenantCode together with lgroupLtypeCode, unlike the two
     * lgroupCode methods at the end.
     */
    @ApiMethod(code = "ula.ulaLgroupLtype.getUlaLgroupLtypeByCode", name = "根据code获取分组标签关联", paramStr = "tenantCode,lgroupLtypeCode", description = "根据code获取分组标签关联")
    public UlaLgroupLtype getUlaLgroupLtypeByCode(String tenantCode, String lgroupLtypeCode) throws ApiException;
    
    @ApiMethod(code = "ula.ulaLgroupLtype.deleteUlaLgroupLtypeByCode", name = "根据code删除分组标签关联", paramStr = "tenantCode,lgroupLtypeCode", description = "根据code删除分组标签关联")
	public void deleteUlaLgroupLtypeByCode(String tenantCode, String lgroupLtypeCode) throws ApiException;

	/**
	 * This delete takes an lgroupCode with no tenantCode. It omits the public modifier, which
	 * changes nothing because interface methods are public anyway.
	 */
	@ApiMethod(code = "ula.ulaLgroupLtype.deleteUlaLgroupLtypeByLgroupCode", name = "根据LgroupCode删除分组标签", paramStr = "lgroupCode", description = "根据lgroupCode删除分组标签")
	void deleteUlaLgroupLtypeByLgroupCode(String lgroupCode) throws ApiException;

	/**
	 * The result is a plain List of UlaLabelReDomain, not a QueryResult, and the method declares
	 * no ApiException.
	 */
	@ApiMethod(code = "ula.ulaLgroupLtype.queryUlaTypeRuleByLgroupCode", name = "根据lgroupCode查询规则", paramStr = "lgroupCode", description = "根据lgroupCode查询规则")
	List<UlaLabelReDomain> queryUlaTypeRuleByLgroupCode(String groupCode);

}
