/*
 * Declares the remote contract for UlaLabel records. Each method carries an @ApiMethod annotation
 * giving a dotted code, a display name, a paramStr listing its argument names in order, and a
 * description. Writes take UlaLabelDomain and reads return UlaLabel, addressed either by an
 * Integer lableId or by the pair tenantCode and lableCode. Codes here start with ula.UlaLabel and
 * a capital U, while the other services in this package use a lowercase prefix such as
 * ula.ulaLgroup. The two trailing methods take no arguments, have an empty paramStr and return
 * void, so callers get nothing back from them.
 */
package com.talvibex.laser.service.ula.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ula.domain.UlaLabelDomain;
import com.talvibex.laser.service.ula.model.UlaLabel;

import java.util.List;
import java.util.Map;

@ApiService(id="ulaLabelService",name="标签",description="标签服务")
public interface UlaLabelService extends BaseService{
	/**
	 * The single save returns a String, and the batch save below also returns just one String for
	 * the whole list.
	 */
	@ApiMethod(code = "ula.UlaLabel.saveUlaLabel", name = "标签新增", paramStr = "ulaLabelDomain", description = "标签新增")
	public String saveUlaLabel(UlaLabelDomain ulaLabelDomain) throws ApiException;

	@ApiMethod(code = "ula.UlaLabel.saveUlaLabelBatch", name = "标签批量新增", paramStr = "ulaLabelDomainList", description = "标签批量新增")
	public String saveUlaLabelBatch(List<UlaLabelDomain> ulaLabelDomainList) throws ApiException;
	
	/**
	 * Both state updates take the new dataState, an oldDataState and a free-form map, and paramStr
	 * lists that map argument as map rather than paramMap.
	 */
	@ApiMethod(code = "ula.UlaLabel.updateUlaLabelState", name = "标签状态更新ID", paramStr = "lableId,dataState,oldDataState,map", description = "标签状态更新ID")
	public void updateUlaLabelState(Integer lableId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "ula.UlaLabel.updateUlaLabelStateByCode", name = "标签状态更新CODE", paramStr = "tenantCode,lableCode,dataState,oldDataState,map", description = "标签状态更新CODE")
	public void updateUlaLabelStateByCode(String tenantCode, String lableCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	@ApiMethod(code = "ula.UlaLabel.updateUlaLabel", name = "标签修改", paramStr = "ulaLabelDomain", description = "标签修改")
	public void updateUlaLabel(UlaLabelDomain ulaLabelDomain) throws ApiException;

	/**
	 * Unlike the code-based lookup and every write, the ID lookup and the page query declare no
	 * checked ApiException.
	 */
	@ApiMethod(code = "ula.UlaLabel.getUlaLabel", name = "根据ID获取标签", paramStr = "lableId", description = "根据ID获取标签")
    public UlaLabel getUlaLabel(Integer lableId);

	@ApiMethod(code = "ula.UlaLabel.deleteUlaLabel", name = "根据ID删除标签", paramStr = "lableId", description = "根据ID删除标签")
	public void deleteUlaLabel(Integer lableId) throws ApiException;

	/**
	 * All filters arrive in one untyped map, and the rows come back wrapped in a QueryResult of
	 * UlaLabel rather than a plain List.
	 */
	@ApiMethod(code = "ula.UlaLabel.queryUlaLabelPage", name = "标签分页查询", paramStr = "map", description = "标签分页查询")
	public QueryResult<UlaLabel> queryUlaLabelPage(Map<String, Object> paramMap);
    
    @ApiMethod(code = "ula.UlaLabel.getUlaLabelByCode", name = "根据code获取标签", paramStr = "tenantCode,lableCode", description = "根据code获取标签")
    public UlaLabel getUlaLabelByCode(String tenantCode, String lableCode) throws ApiException;
    
    /**
     * Deleting by code needs both tenantCode and lableCode, just as the code-based lookup above
     * does.
     */
    @ApiMethod(code = "ula.UlaLabel.deleteUlaLabelByCode", name = "根据code删除标签", paramStr = "tenantCode,lableCode", description = "根据code删除标签")
	public void deleteUlaLabelByCode(String tenantCode, String lableCode) throws ApiException;
    /**
     * 更新 用户标签
     */
    @ApiMethod(code = "ula.UlaLabel.queryBigDataLabel", name = "更新用户标签", paramStr = "", description = "更新用户标签")
	public void queryBigDataLabel();
	/**
	 * 更新 用户分组标签
	 */
    @ApiMethod(code = "ula.UlaLabel.queryGroupLabel", name = "更新用户分组标签", paramStr = "", description = "更新用户分组标签")
	public void queryGroupLabel();
}
