/*
 * Declares the remotely published contract for DaSalesRateSumList records. The @ApiService id
 * names the service, and each @ApiMethod code, all under the da.daSalesRateSumList prefix, names
 * one operation. Writes take DaSalesRateSumListDomain objects, one at a time or as a list, and
 * both saves return a String. Reads and paged queries return the DaSalesRateSumList model or a
 * QueryResult of it. A record is addressed either by its Integer id or by the pair tenantCode and
 * salesRateSumListCode, and the state update, lookup and delete each come in both forms. Every
 * paramStr lists the Java parameter names in declaration order, except that a Map parameter
 * appears as map.
 */
package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaSalesRateSumListDomain;
import com.talvibex.laser.service.data.model.DaSalesRateSumList;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**

 * 类名: DaSalesRateSumListService</br>

 * 描述: 汇率列表接口</br>

 */
@ApiService(id = "daSalesRateSumListService", name = "汇总商品汇率列表", description = "汇总商品汇率列表服务")
public interface DaSalesRateSumListService extends BaseService {


    /**
     * 保存 汇总商品汇率列表信息
     * @param daSalesRateSumListDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "da.daSalesRateSumList.savesalesRateSumList", name = "汇总商品汇率列表新增", paramStr = "daSalesRateSumListDomain", description = "汇总商品汇率列表新增")
    public String savesalesRateSumList(DaSalesRateSumListDomain daSalesRateSumListDomain) throws ApiException;

    /**
     * 保存 汇总商品汇率列表信息(批量新增)
     * @param daSalesRateSumListDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "da.daSalesRateSumList.savesalesRateSumListBatch", name = "汇总商品汇率列表批量新增", paramStr = "daSalesRateSumListDomainList", description = "汇总商品汇率列表批量新增")
    public String savesalesRateSumListBatch(List<DaSalesRateSumListDomain> daSalesRateSumListDomainList) throws ApiException;

    /**
     * 修改 汇总商品汇率列表信息状态
     * @param salesRateSumListId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "da.daSalesRateSumList.updatesalesRateSumListState", name = "汇总商品汇率列表状态更新ID", paramStr = "salesRateSumListId,dataState,oldDataState,map", description = "汇总商品汇率列表状态更新ID")
    public void updatesalesRateSumListState(Integer salesRateSumListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Changes the state of one record located by tenantCode together with salesRateSumListCode
     * instead of by Integer id. It takes the same dataState, oldDataState and paramMap arguments
     * as updatesalesRateSumListState above, so the two differ only in how the record is found. Its
     * paramStr names five values in parameter order, the last given as map for paramMap, the same
     * convention the other map-taking methods follow. It declares ApiException, as the by-code
     * lookup does; getsalesRateSumList and querysalesRateSumListPage declare none.
     */
    @ApiMethod(code = "da.daSalesRateSumList.updatesalesRateSumListStateByCode", name = "汇总商品汇率列表状态更新CODE", paramStr = "tenantCode,salesRateSumListCode,dataState,oldDataState,map", description = "汇总商品汇率列表状态更新CODE")
    public void updatesalesRateSumListStateByCode(String tenantCode, String salesRateSumListCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改 汇总商品汇率列表信息
     * @param daSalesRateSumListDomain
     * @throws ApiException
     */
    @ApiMethod(code = "da.daSalesRateSumList.updatesalesRateSumList", name = "汇总商品汇率列表修改", paramStr = "daSalesRateSumListDomain", description = "汇总商品汇率列表修改")
    public void updatesalesRateSumList(DaSalesRateSumListDomain daSalesRateSumListDomain) throws ApiException;

    /**
     * 根据 ID查询获取 汇总商品汇率列表信息
     * @param salesRateSumListId
     * @return DaSalesRateSumList
     *
     */
    @ApiMethod(code = "da.daSalesRateSumList.getsalesRateSumList", name = "根据ID获取汇总商品汇率列表", paramStr = "salesRateSumListId", description = "根据ID获取汇总商品汇率列表")
    public DaSalesRateSumList getsalesRateSumList(Integer salesRateSumListId);

    /**
     * 删除单条 汇总商品汇率列表信息
     * @param salesRateSumListId
     * @throws ApiException
     */
    @ApiMethod(code = "da.daSalesRateSumList.deletesalesRateSumList", name = "根据ID删除汇总商品汇率列表", paramStr = "salesRateSumListId", description = "根据ID删除汇总商品汇率列表")
    public void deletesalesRateSumList(Integer salesRateSumListId) throws ApiException;
    /**
     *查询 汇总商品汇率列表信息
     * @param paramMap
     * @return QueryResult<DaSalesRateSumList>
     */
    @ApiMethod(code = "da.daSalesRateSumList.querysalesRateSumListPage", name = "汇总商品汇率列表分页查询", paramStr = "map", description = "汇总商品汇率列表分页查询")
    public QueryResult<DaSalesRateSumList> querysalesRateSumListPage(Map<String, Object> paramMap);
    /**
     * 根据 code查询获取 汇总商品汇率列表信息
     * @param tenantCode
     * @param salesRateSumListCode
     * @return DaSalesRateSumList
     *
     */
    @ApiMethod(code = "da.daSalesRateSumList.getsalesRateSumListByCode", name = "根据code获取汇总商品汇率列表", paramStr = "tenantCode,salesRateSumListCode", description = "根据code获取汇总商品汇率列表")
    public DaSalesRateSumList getsalesRateSumListByCode(String tenantCode, String salesRateSumListCode) throws ApiException;

    /**
     * 删除单条 汇总商品汇率列表信息
     * @param tenantCode
     * @param salesRateSumListCode
     * @throws ApiException void
     *
     */
    @ApiMethod(code = "da.daSalesRateSumList.deletesalesRateSumListByCode", name = "根据code删除汇总商品汇率列表", paramStr = "tenantCode,salesRateSumListCode", description = "根据code删除汇总商品汇率列表")
    public void deletesalesRateSumListByCode(String tenantCode, String salesRateSumListCode) throws ApiException;

}
