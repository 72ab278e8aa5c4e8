package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceCitylevelDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceCitylevel;

import java.util.List;
import java.util.Map;

/**
 *
 * SksSourceCitylevelService
 *
 */
@ApiService(id = "sksSourceCitylevelService", name = "客户类型经营品项", description = "客户类型经营品项服务")
public interface SksSourceCitylevelService extends BaseService {

    /**
     * 客户类型经营品项新增
     * @param  sksSourceCitylevelDomain 入参 sksSourceCitylevelDomain
     * @return String
     */
    @ApiMethod(code = "SKS.order.savesourceCitylevel",name = "客户类型经营品项新增",paramStr = "sksSourceCitylevelDomain",description = "客户类型经营品项新增")
    public String savesourceCitylevel(SksSourceCitylevelDomain sksSourceCitylevelDomain) throws ApiException;

    /**
     * 客户类型经营品项批量新增
     * @param sksSourceCitylevelDomainList 传入的list
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "SKS.order.savesourceCitylevelBatch", name = "客户类型经营品项批量新增", paramStr = "sksSourceCitylevelDomainList", description = "客户类型经营品项批量新增")
    public String savesourceCitylevelBatch(List<SksSourceCitylevelDomain> sksSourceCitylevelDomainList) throws ApiException;
    /**
     * 客户类型经营品项状态更新ID
     * @param sourceCusttypelaunchId,dataState,oldDataState,map
     * @return void
     */
    @ApiMethod(code = "SKS.order.updatesourceCitylevelState",name = "客户类型经营品项状态更新ID",paramStr = "sourceCusttypelaunchId,dataState,oldDataState,map",description = "客户类型经营品项状态更新ID")
    public void updatesourceCitylevelState(Integer sourceCusttypelaunchId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


    /**
     * 客户类型经营品项状态更新CODE
     * @param tenantCode,sourceCusttypelaunchCode,dataState,oldDataState,map
     * @return void
     */
    @ApiMethod(code = "SKS.order.updatesourceCitylevelStateByCode",name = "客户类型经营品项状态更新CODE",paramStr = "tenantCode,sourceCusttypelaunchCode,dataState,oldDataState,map",description = "客户类型经营品项状态更新CODE")
    public void updatesourceCitylevelStateByCode(String tenantCode, String sourceCusttypelaunchCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 客户类型经营品项修改
     * @param sksSourceCitylevelDomain
     * @return void
     */
    @ApiMethod(code = "SKS.order.updatesourceCitylevel",name = "客户类型经营品项修改",paramStr = "sksSourceCitylevelDomain",description = "客户类型经营品项修改")
    public void updatesourceCitylevel(SksSourceCitylevelDomain sksSourceCitylevelDomain) throws ApiException;

    /**
     * 根据ID获取客户类型经营品项
     * @param sourceCusttypelaunchId
     * @return SksSourceCitylevel
     */
    @ApiMethod(code = "SKS.order.getsourceCitylevel",name = "根据ID获取客户类型经营品项",paramStr = "sourceCusttypelaunchId",description = "根据ID获取客户类型经营品项")
    public SksSourceCitylevel getsourceCitylevel(String sourceCusttypelaunchId);

    /**
     * 根据ID删除客户类型经营品项
     * @param sourceCusttypelaunchId
     * @return void
     */
    @ApiMethod(code = "SKS.order.deletesourceCitylevel",name = "根据ID删除客户类型经营品项",paramStr = "sourceCusttypelaunchId",description = "根据ID删除客户类型经营品项")
    public void deletesourceCitylevel(String sourceCusttypelaunchId) throws ApiException;

    /**
     * 客户类型经营品项分页查询
     * @param paramMap
     * @return QueryResult<SksSourceCitylevel>
     */
    @ApiMethod(code = "SKS.order.querysourceCitylevelPage",name = "客户类型经营品项分页查询",paramStr = "map",description = "客户类型经营品项分页查询")
    public QueryResult<SksSourceCitylevel> querysourceCitylevelPage(Map<String, Object> paramMap);

    /**
     * 客户标签投放存货代码查询
     * @param paramMap
     * @return List<SksSourceCitylevel>
     */
    @ApiMethod(code = "SKS.order.querysourceStoreid",name = "客户标签投放存货代码",paramStr = "map",description = "客户标签投放存货代码")
    public List<SksSourceCitylevel> querysourceStoreid(Map<String, Object> paramMap);

    /**
     * 客户标签投放大类查询
     * @param paramMap
     * @return List<SksSourceCitylevel>
     */
    @ApiMethod(code = "SKS.order.querysourceCategory",name = "客户标签投放大类",paramStr = "map",description = "客户标签投放大类")
    public List<SksSourceCitylevel> querysourceCategory(Map<String, Object> paramMap);

    /**
     * 客户标签投放中类查询
     * @param paramMap
     * @return List<SksSourceCitylevel>
     */
    @ApiMethod(code = "SKS.order.querysourceSubcategory",name = "客户标签投放中类",paramStr = "map",description = "客户标签投放中类")
    public List<SksSourceCitylevel> querysourceSubcategory(Map<String, Object> paramMap);

    /**
     * 客户标签投放小类查询
     * @param paramMap
     * @return List<SksSourceCitylevel>
     */
    @ApiMethod(code = "SKS.order.querysourceMinorcategory",name = "客户标签投放小类",paramStr = "map",description = "客户标签投放小类")
    public List<SksSourceCitylevel> querysourceMinorcategory(Map<String, Object> paramMap);

    /**
     * 根据code获取客户类型经营品项
     * @param tenantCode ,sourceCusttypelaunchCode
     * @return SksSourceCitylevel
     */
    @ApiMethod(code = "SKS.order.getsourceCitylevelByCode",name = "根据code获取客户类型经营品项",paramStr = "tenantCode,sourceCusttypelaunchCode",description = "根据code获取客户类型经营品项")
    public SksSourceCitylevel getsourceCitylevelByCode(String tenantCode, String sourceCusttypelaunchCode) throws ApiException;

    /**
     * 根据code删除客户类型经营品项
     * @param tenantCode ,sourceCusttypelaunchCode
     * @return void
     */
    @ApiMethod(code = "SKS.order.deletesourceCitylevelByCode",name = "根据code删除客户类型经营品项",paramStr = "tenantCode,sourceCusttypelaunchCode",description = "根据code删除客户类型经营品项")
    public void deletesourceCitylevelByCode(String tenantCode, String sourceCusttypelaunchCode) throws ApiException;
    /**
     * 获取总数
     * @param map
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "SKS.order.sourceCitylevelCount", name = "获取总数", paramStr = "map", description = "获取总数")
    public int sourceCitylevelCount(Map<String, Object> map) throws ApiException;

    /**
     * 批量更新客户类型经营品项状态
     * @param tenantCode
     * @param requestList
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "SKS.order.updatesourceCitylevelStateByIdList", name = "批量更新客户类型经营品项状态", paramStr = "tenantCode,requestList,dataState,oldDataState", description = "批量更新客户类型经营品项状态")
    public void updatesourceCitylevelStateByIdList(String tenantCode, List<String> requestList, Integer dataState, Integer oldDataState) throws ApiException;
}
