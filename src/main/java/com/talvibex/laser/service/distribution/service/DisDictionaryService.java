package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisDictionaryDomain;
import com.talvibex.laser.service.distribution.model.DisDictionary;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 渠道商品数据字典
 *
 */
@ApiService(id="disDictionaryService", name="渠道商品数据字典", description="渠道商品数据字典服务")
public interface DisDictionaryService extends BaseService{

    /**
     * 渠道商品数据字典新增
     * @param disDictionaryDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code="dis.dictionary.saveDictionary", name="渠道商品数据字典新增", paramStr="disDictionaryDomain", description="渠道商品数据字典新增")
    public String saveDictionary(DisDictionaryDomain disDictionaryDomain) throws ApiException;

    /**
     * 渠道商品数据字典批量新增
     * @param disDictionaryDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dictionary.saveDictionaryBatch", name = "渠道商品数据字典批量新增", paramStr = "disDictionaryDomainList", description = "渠道商品数据字典批量新增")
    public String saveDictionaryBatch(List<DisDictionaryDomain> disDictionaryDomainList) throws ApiException;

    /**
     * 渠道商品数据字典状态更新ID
     * @param dictionaryId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code="dis.dictionary.updateDictionaryState", name="渠道商品数据字典状态更新ID", paramStr="dictionaryId,dataState,oldDataState", description="渠道商品数据字典状态更新ID")
    public void updateDictionaryState(Integer dictionaryId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 渠道商品数据字典状态更新CODE
     * @param tenantCode
     * @param dictionaryCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code="dis.dictionary.updateDictionaryStateByCode", name="渠道商品数据字典状态更新CODE", paramStr="tenantCode,dictionaryCode,dataState,oldDataState", description="渠道商品数据字典状态更新CODE")
    public void updateDictionaryStateByCode(String tenantCode, String dictionaryCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 渠道商品数据字典修改
     * @param disDictionaryDomain
     * @throws ApiException
     */
    @ApiMethod(code="dis.dictionary.updateDictionary", name="渠道商品数据字典修改", paramStr="disDictionaryDomain", description="渠道商品数据字典修改")
    public void updateDictionary(DisDictionaryDomain disDictionaryDomain) throws ApiException;

    /**
     * 根据ID获取渠道商品数据字典
     * @param dictionaryId
     * @return
     */
    @ApiMethod(code="dis.dictionary.getDictionary", name="根据ID获取渠道商品数据字典", paramStr="dictionaryId", description="根据ID获取渠道商品数据字典")
    public DisDictionary getDictionary(Integer dictionaryId);

    /**
     * 根据ID删除渠道商品数据字典
     * @param dictionaryId
     * @throws ApiException
     */
    @ApiMethod(code="dis.dictionary.deleteDictionary", name="根据ID删除渠道商品数据字典", paramStr="dictionaryId", description="根据ID删除渠道商品数据字典")
    public void deleteDictionary(Integer dictionaryId) throws ApiException;

    /**
     * 渠道商品数据字典分页查询
     * @param map
     * @return
     */
    @ApiMethod(code="dis.dictionary.queryDictionaryPage", name="渠道商品数据字典分页查询", paramStr="map", description="渠道商品数据字典分页查询")
    public QueryResult<DisDictionary> queryDictionaryPage(Map<String,Object> map);

    /**
     * 根据code获取渠道商品数据字典
     * @param tenantCode
     * @param dictionaryCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code="dis.dictionary.getDictionaryByCode", name="根据code获取渠道商品数据字典", paramStr="tenantCode,dictionaryCode", description="根据code获取渠道商品数据字典")
    public DisDictionary getDictionaryByCode(String tenantCode, String dictionaryCode) throws ApiException;

    /**
     * 根据code删除渠道商品数据字典
     * @param tenantCode
     * @param dictionaryCode
     * @throws ApiException
     */
    @ApiMethod(code="dis.dictionary.deleteDictionaryByCode", name="根据code删除渠道商品数据字典", paramStr="tenantCode,dictionaryCode", description="根据code删除渠道商品数据字典")
    public void deleteDictionaryByCode(String tenantCode, String dictionaryCode) throws ApiException;

    /**
     * 加载数据字典
     */
    @ApiMethod(code="dis.dictionary.queryDictionaryLoadCache",name="加载数据字典",paramStr="",description="加载数据字典")
   public void queryDictionaryLoadCache();

    /**
     * 类目映射推送
     * @throws ApiException
     */
    @ApiMethod(code="dis.dictionary.sendQueryMappingCategory",name="类目映射推送", paramStr="", description="保证商场与鹊桥类目一致")
    public void sendQueryMappingCategory() throws ApiException;


}
