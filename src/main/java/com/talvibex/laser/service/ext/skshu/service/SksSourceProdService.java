package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceProdDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceProd;

import java.util.List;
import java.util.Map;

/**
 * Service contract for product placement records exposed through the ESB, with the same create,
 * state, update, get, delete and page operations as the sibling services plus count and batch
 * methods at the end. One binding overlaps: querysourceprodPage1 declares the same code as
 * querysourceprodPage, so the bus sees one operation
 * name for two Java methods. sourceprodCount takes a map and its paramStr declares that
 * single map parameter. Keep these facts in mind
 * before adding callers or changing codes. Ids are Strings; the alternative key is tenantCode plus
 * requestid within a tenant. The batch methods take a list of requestids;
 * updatesourceCitylevelStateByIdList moves them from oldDataState to dataState, and
 * batchUpdateSourceProdCodeByIds assigns one prodCode and returns an int.
 */
@ApiService(id="sksSourceProdService",name="产品投放信息",description="产品投放信息服务")

public interface SksSourceProdService extends BaseService{

    /**
     * 保存产品投放信息信息
     * @param sksSourceProdDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourceprod.savesourceprod", name = "产品投放信息新增", paramStr = "sksSourceProdDomain", description = "产品投放信息新增")
    public String savesourceprod(SksSourceProdDomain sksSourceProdDomain) throws ApiException;

    /**
     * 批量保存产品投放信息信息
     * @param sksSourceProdDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourceprod.savesourceprodBatch", name = "产品投放信息批量新增", paramStr = "sksSourceProdDomainList", description = "产品投放信息批量新增")
    public String savesourceprodBatch(List<SksSourceProdDomain> sksSourceProdDomainList) throws ApiException;

    /**
     * 保存数据状态
     * @param id ID
     * @param dataState 数据状态
     * @param oldDataState 原始数据状态
     * @param map 其他设置数据对象
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourceprod.updatesourceprodState", name = "产品投放信息状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "产品投放信息状态更新ID")
    public void updatesourceprodState(String id, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 保存数据状态
     * @param tenantCode 租户
     * @param requestid 产品投放信息编号
     * @param dataState 数据状态
     * @param oldDataState 原始数据状态
     * @param map 其他设置数据对象
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourceprod.updatesourceprodStateByCode", name = "产品投放信息状态更新CODE", paramStr = "tenantCode,requestid,dataState,oldDataState,map", description = "产品投放信息状态更新CODE")
    public void updatesourceprodStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 更新产品投放信息信息
     * @param  sksSourceProdDomain
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourceprod.updatesourceprod", name = "产品投放信息修改", paramStr = "sksSourceProdDomain", description = "产品投放信息修改")
    public void updatesourceprod(SksSourceProdDomain sksSourceProdDomain) throws ApiException;

    /**
     * 获取产品投放信息信息
     * @param  id
     * @return SksSourceProd
     */
    @ApiMethod(code = "sks.sourceprod.getsourceprod", name = "根据ID获取产品投放信息", paramStr = "id", description = "根据ID获取产品投放信息")
    public SksSourceProd getsourceprod(String id);

    /**
     * 删除产品投放信息信息
     * @param  id
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourceprod.deletesourceprod", name = "根据ID删除产品投放信息", paramStr = "id", description = "根据ID删除产品投放信息")
    public void deletesourceprod(String id) throws ApiException;

	/**
	 * 分页查询产品投放信息信息列表
	 * @param map
	 * @return QueryResult<SksSourceProd>
	 */
     @ApiMethod(code = "sks.sourceprod.querysourceprodPage", name = "产品投放信息分页查询", paramStr = "map", description = "产品投放信息分页查询")
	public QueryResult<SksSourceProd> querysourceprodPage(Map<String, Object> map);

    /**
     * 获取产品投放信息信息
     * @param  tenantCode
     * @param  requestid
     * @return SksSourceProd
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourceprod.getsourceprodByCode", name = "根据code获取产品投放信息", paramStr = "tenantCode,requestid", description = "根据code获取产品投放信息")
    public SksSourceProd getsourceprodByCode(String tenantCode, String requestid) throws ApiException;

    /**
     * 删除产品投放信息信息
     * @param  tenantCode
     * @param  requestid
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourceprod.deletesourceprodByCode", name = "根据code删除产品投放信息", paramStr = "tenantCode,requestid", description = "根据code删除产品投放信息")
    public void deletesourceprodByCode(String tenantCode, String requestid) throws ApiException;


    /**
     * 获取产品投放总数
     * @param map 查询条件
     * @return 总数
     * @throws ApiException
     */
    @ApiMethod(code = "sks.sourceprod.sourceprodCount", name = "获取产品投放总数", paramStr = "map", description = "获取产品投放总数")
    public int sourceprodCount(Map<String, Object> map) throws ApiException;

    /**
     * 分页查询产品投放信息信息列表
     * @param map
     * @return QueryResult<SksSourceProd>
     */
    @ApiMethod(code = "sks.sourceprod.querysourceprodPage", name = "产品投放信息分页查询", paramStr = "map", description = "产品投放信息分页查询")
    public QueryResult<SksSourceProd> querysourceprodPage1(Map<String, Object> map);

    /**
     * 批量更新产品投放状态
     */
    @ApiMethod(code = "SKS.order.updatesourceCitylevelStateByIdList", name = "批量更新产品投放状态", paramStr = "tenantCode,requestList,dataState,oldDataState", description = "批量更新产品投放状态")
    void updatesourceCitylevelStateByIdList(String tenantCode, List<String> requestList, Integer dataState,Integer oldDataState) throws ApiException;

    /**
     * 批量更新产品投放存货代码
     */
    @ApiMethod(code = "SKS.order.batchUpdateSourceProdCodeByIds", name = "批量更新产品投放存货代码", paramStr = "requestList,prodCode,tenantCode", description = "批量更新产品投放存货代码")
    int batchUpdateSourceProdCodeByIds(List<String> requestList, String prodCode,String tenantCode)throws ApiException;
}
