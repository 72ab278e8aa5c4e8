/*
 * Declares the remote operations for salefeeconList records, registered under the service id
 * stSalefeeconListService, with each method exposed under the st.salefeeconList code in its
 * @ApiMethod. Records are addressed in two ways: by the numeric salefeeconListId, or by tenantCode
 * together with salefeeconListCode. Both styles cover state change, lookup and delete. Single and
 * batch saves both return a String, and paging takes a free-form map and yields a QueryResult. The
 * interface fixes only signatures; implementations decide validation and persistence.
 */
package com.talvibex.laser.service.saleforecast.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.domain.StSalefeeconListDomain;
import com.talvibex.laser.service.saleforecast.model.StSalefeeconList;

import java.util.List;
import java.util.Map;

@ApiService(id="stSalefeeconListService", name="销售费用下级控制明细", description="销售费用下级控制明细服务")
public interface StSalefeeconListService extends BaseService {
	
    /**
     * 新增销售费用下级控制明细服务
     * 
     * @param stSalefeeconListDomain
     * @throws ApiException
     */
    @ApiMethod(code = "st.salefeeconList.saveSalefeeconList", name = "销售费用下级控制明细新增", paramStr = "stSalefeeconListDomain", description = "销售费用下级控制明细新增")
    public String saveSalefeeconList(StSalefeeconListDomain stSalefeeconListDomain) throws ApiException;
    
    /**
     * 批量新增销售费用下级控制明细服务
     * 
     * @param stSalefeeconListDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "st.salefeeconList.saveSalefeeconListBatch", name = "销售费用下级控制明细批量新增", paramStr = "stSalefeeconListDomainList", description = "销售费用下级控制明细批量新增")
    public String saveSalefeeconListBatch(List<StSalefeeconListDomain> stSalefeeconListDomainList) throws ApiException;
    
    /**
     * Changing state by ID takes the target dataState, the oldDataState the record is expected to
     * hold, and an extra parameter map. paramStr lists these names in signature order, with map
     * standing for paraMap.
     */
    @ApiMethod(code = "st.salefeeconList.updateSalefeeconListState", name = "销售费用下级控制明细状态更新ID", paramStr = "salefeeconListId,dataState,oldDataState,map", description = "销售费用下级控制明细状态更新ID")
    public void updateSalefeeconListState(Integer salefeeconListId, Integer dataState, Integer oldDataState,Map<String, Object> paraMap) throws ApiException;
    
    /**
     * Performs the same state change, keyed by tenantCode and salefeeconListCode instead of the
     * numeric ID.
     */
    @ApiMethod(code = "st.salefeeconList.updateSalefeeconListStateByCode", name = "销售费用下级控制明细状态更新CODE", paramStr = "tenantCode,salefeeconListCode,dataState,oldDataState,map", description = "销售费用下级控制明细状态更新CODE")
    public void updateSalefeeconListStateByCode(String tenantCode, String salefeeconListCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    @ApiMethod(code = "st.salefeeconList.updateSalefeeconList", name = "销售费用下级控制明细修改", paramStr = "stSalefeeconListDomain", description = "销售费用下级控制明细修改")
    public void updateSalefeeconList(StSalefeeconListDomain stSalefeeconListDomainupdate) throws ApiException;
    
    /**
     * Unlike the code-based lookup below, this declares no ApiException, so only unchecked
     * exceptions can escape it.
     */
    @ApiMethod(code = "st.salefeeconList.getSalefeeconList", name = "根据ID获取销售费用下级控制明细", paramStr = "salefeeconListId", description = "根据ID获取销售费用下级控制明细")
    public StSalefeeconList getSalefeeconList(Integer salefeeconListId);

    @ApiMethod(code = "st.salefeeconList.deleteSalefeeconList", name = "根据ID删除销售费用下级控制明细", paramStr = "salefeeconListId", description = "根据ID删除销售费用下级控制明细")
    public void deleteSalefeeconList(Integer salefeeconListId) throws ApiException;
    
    /**
     * 销售费用下级控制明细分页查询服务
     * 
     * @param map
     */
    @ApiMethod(code = "st.salefeeconList.querySalefeeconListPage", name = "销售费用下级控制明细分页查询", paramStr = "map", description = "销售费用下级控制明细分页查询")
    public QueryResult<StSalefeeconList> querySalefeeconListPage(Map<String, Object> map);
    
    /**
     * Both code-based operations take tenantCode before the code, in the same order in paramStr
     * and in the signature; keep them aligned when editing either.
     */
    @ApiMethod(code = "st.salefeeconList.getSalefeeconListByCode", name = "根据code获取销售费用下级控制明细", paramStr = "tenantCode,salefeeconListCode", description = "根据code获取销售费用下级控制明细")
    public StSalefeeconList getSalefeeconListByCode(String tenantCode, String salefeeconListCode) throws ApiException;
	
	@ApiMethod(code = "st.salefeeconList.deleteSalefeeconListByCode", name = "根据code删除销售费用下级控制明细", paramStr = "tenantCode,salefeeconListCode", description = "根据code删除销售费用下级控制明细")
	public void deleteSalefeeconListByCode(String tenantCode, String salefeeconListCode) throws ApiException;

}
