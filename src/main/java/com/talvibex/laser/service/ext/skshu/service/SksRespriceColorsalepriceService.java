/*
 * Declares the service contract for special tinting prices that are applied for on a customer's
 * request (特价调色价（根据客户申请特价调色价）). It has the same ten operations as the base-price tinting contract,
 * each published under a code with the prefix sks.respricecolorsaleprice, with paramStr naming the
 * expected arguments. Callers can create records singly or as a list, update a whole record,
 * change its state, fetch it, and delete it. Fetch, delete and state change each come in two
 * forms: one by id, and one by the pair tenantCode and requestid. A paged query takes a map of
 * criteria and returns a QueryResult of SksRespriceColorsaleprice.
 */
package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceColorsalepriceDomain;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceColorsaleprice;

import java.util.List;
import java.util.Map;

/**
 * Registered under the service id sksRespriceColorsalepriceService. The domain type
 * SksRespriceColorsalepriceDomain is the input for save and update, and the model type
 * SksRespriceColorsaleprice is the output of every read. In this contract,
 * updaterespricecolorsalepriceState and updaterespricecolorsalepriceStateByCode each take a new
 * dataState and an oldDataState together with a map. The only difference between them is how the
 * record is located. Both save methods return a String, and the other writes return void.
 * getrespricecolorsaleprice and queryrespricecolorsalepricePage declare no checked ApiException,
 * while every other method does.
 */
@ApiService(id="sksRespriceColorsalepriceService",name="特价调色价（根据客户申请特价调色价）",description="特价调色价（根据客户申请特价调色价）服务")
public interface SksRespriceColorsalepriceService extends BaseService{
	/**
	 * 特价调色价（根据客户申请特价调色价）新增
	 * @param respriceColorsalepriceDomain
	 * @return
	 */
    @ApiMethod(code = "sks.respricecolorsaleprice.saverespricecolorsaleprice", name = "特价调色价（根据客户申请特价调色价）新增", paramStr = "SksRespriceColorsalepriceDomain", description = "特价调色价（根据客户申请特价调色价）新增")
	String saverespricecolorsaleprice(SksRespriceColorsalepriceDomain respriceColorsalepriceDomain) throws ApiException;
    /**
	 * 特价调色价（根据客户申请特价调色价）批量新增
	 * @param respriceColorsalepriceDomainList,
	 * @return
	 */
    @ApiMethod(code = "sks.respricecolorsaleprice.saverespricecolorsalepriceBatch", name = "特价调色价（根据客户申请特价调色价）批量新增", paramStr = "SksRespriceColorsalepriceDomainList", description = "特价调色价（根据客户申请特价调色价）批量新增")
    String saverespricecolorsalepriceBatch(List<SksRespriceColorsalepriceDomain> respriceColorsalepriceDomainList) throws ApiException;
    /**
	 * 特价调色价（根据客户申请特价调色价）状态更新ID
	 * @param id,dataState,oldDataState,map,
	 * @return
	 */
    @ApiMethod(code = "sks.respricecolorsaleprice.updaterespricecolorsalepriceState", name = "特价调色价（根据客户申请特价调色价）状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "特价调色价（根据客户申请特价调色价）状态更新ID")
	void updaterespricecolorsalepriceState(String id,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
    /**
	 * 特价调色价（根据客户申请特价调色价）状态更新CODE
	 * @param tenantCode,requestid,dataState,oldDataState,map,
	 * @return
	 */
    @ApiMethod(code = "sks.respricecolorsaleprice.updaterespricecolorsalepriceStateByCode", name = "特价调色价（根据客户申请特价调色价）状态更新CODE", paramStr = "tenantCode,requestid,dataState,oldDataState,map", description = "特价调色价（根据客户申请特价调色价）状态更新CODE")
	void updaterespricecolorsalepriceStateByCode(String tenantCode,String requestid,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
    /**
	 * 特价调色价（根据客户申请特价调色价）修改
	 * @param respriceColorsalepriceDomain,
	 * @return
	 */
    @ApiMethod(code = "sks.respricecolorsaleprice.updaterespricecolorsaleprice", name = "特价调色价（根据客户申请特价调色价）修改", paramStr = "SksRespriceColorsalepriceDomain", description = "特价调色价（根据客户申请特价调色价）修改")
	void updaterespricecolorsaleprice(SksRespriceColorsalepriceDomain respriceColorsalepriceDomain) throws ApiException;
    /**
	 * 根据ID获取特价调色价（根据客户申请特价调色价）
	 * @param id
	 * @return
	 */
    @ApiMethod(code = "sks.respricecolorsaleprice.getrespricecolorsaleprice", name = "根据ID获取特价调色价（根据客户申请特价调色价）", paramStr = "id", description = "根据ID获取特价调色价（根据客户申请特价调色价）")
	SksRespriceColorsaleprice getrespricecolorsaleprice(String id);
    /**
	 * 根据ID删除特价调色价（根据客户申请特价调色价）
	 * @param id
	 * @return
	 */
    @ApiMethod(code = "sks.respricecolorsaleprice.deleterespricecolorsaleprice", name = "根据ID删除特价调色价（根据客户申请特价调色价）", paramStr = "id", description = "根据ID删除特价调色价（根据客户申请特价调色价）")
	void deleterespricecolorsaleprice(String id) throws ApiException;
    /**
	 * 特价调色价（根据客户申请特价调色价）分页查询
	 * @param map
	 * @return
	 */
    @ApiMethod(code = "sks.respricecolorsaleprice.queryrespricecolorsalepricePage", name = "特价调色价（根据客户申请特价调色价）分页查询", paramStr = "map", description = "特价调色价（根据客户申请特价调色价）分页查询")
	QueryResult<SksRespriceColorsaleprice> queryrespricecolorsalepricePage(Map<String, Object> paramMap);
    /**
	 * 根据code获取特价调色价（根据客户申请特价调色价）
	 * @param tenantCode
	 * @param requestid
	 * @return
	 */
    @ApiMethod(code = "sks.respricecolorsaleprice.getrespricecolorsalepriceByCode", name = "根据code获取特价调色价（根据客户申请特价调色价）", paramStr = "tenantCode,requestid", description = "根据code获取特价调色价（根据客户申请特价调色价）")
	SksRespriceColorsaleprice getrespricecolorsalepriceByCode(String tenantCode,String requestid) throws ApiException;
    /**
	 * 根据code删除特价调色价（根据客户申请特价调色价）
	 * @param tenantCode
	 * @param requestid
	 * @return
	 */
    @ApiMethod(code = "sks.respricecolorsaleprice.deleterespricecolorsalepriceByCode", name = "根据code删除特价调色价（根据客户申请特价调色价）", paramStr = "tenantCode,requestid", description = "根据code删除特价调色价（根据客户申请特价调色价）")
	void deleterespricecolorsalepriceByCode(String tenantCode,String requestid) throws ApiException;
}
