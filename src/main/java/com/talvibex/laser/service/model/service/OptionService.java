/*
 * Declares remote operations for option model records: create, full update, state change, get by
 * id, delete by id, and two reads driven by a criteria map. queryOptionPage wraps MrOption
 * entities in a QueryResult, while queryOptionList returns a plain List of MrOptionReDomain. Write
 * methods declare ApiException, and the reads do not.
 */
package com.talvibex.laser.service.model.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.model.domain.MrOptionDomain;
import com.talvibex.laser.service.model.domain.MrOptionReDomain;
import com.talvibex.laser.service.model.model.MrOption;

import java.util.List;
import java.util.Map;

/**
 * 分类选项模型管理
 *
 */

@ApiService(id = "optionService", name = "分类选项模型管理", description = "分类选项模型管理")
public interface OptionService extends BaseService {

    @ApiMethod(code = "mr.model.saveOption", name = "分类选项模型新增", paramStr = "mrOptionDomain", description = "")
    void saveOption(MrOptionDomain mrOptionDomain) throws ApiException;

    /**
     * Passes the id, the new state and the old state as three Integers, listed in paramStr in the
     * same order.
     */
    @ApiMethod(code = "mr.model.updateOptionState", name = "分类选项模型状态更新", paramStr = "optionId,dataState,oldDataState", description = "")
    void updateOptionState(Integer optionId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "mr.model.updateOption", name = "分类选项模型修改", paramStr = "mrOptionDomain", description = "")
    void updateOption(MrOptionDomain mrOptionDomain) throws ApiException;
    
    /**
     * Declares no checked exception, unlike the write methods around it.
     */
    @ApiMethod(code = "mr.model.getOption", name = "根据ID获取分类选项模型", paramStr = "optionId", description = "")
    public MrOption getOption(Integer optionId);

    @ApiMethod(code = "mr.model.deleteOption", name = "根据ID删除分类选项模型", paramStr = "optionId", description = "")
    void deleteOption(Integer optionId) throws ApiException;

	@ApiMethod(code = "mr.model.queryOptionPage", name = "分类选项模型分页查询", paramStr = "map", description = "分类选项模型分页查询")
	public QueryResult<MrOption> queryOptionPage(Map<String, Object> map);
	
	/**
	 * Takes the same kind of map as queryOptionPage but returns a plain List of MrOptionReDomain
	 * with no QueryResult wrapper.
	 */
	@ApiMethod(code = "mr.model.queryOptionList", name = "分类选项模型分页查询", paramStr = "map", description = "分类选项模型分页查询")
	public List<MrOptionReDomain> queryOptionList(Map<String, Object> map);
    
}
