/*
 * Declares the service contract for the tinting-number price library at base price (调色号价格库（基准价）).
 * Each of its ten operations is published under its own code with the prefix
 * sks.respricecolorprice, and paramStr lists the arguments a caller supplies. Writes are a single
 * save, a list save, a whole-record update and two state changes. Reads are a fetch by id, a fetch
 * by tenantCode and requestid, and a paged query driven by a map of criteria. Records can be
 * deleted either by id or by that same tenantCode and requestid pair.
 */
package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceColorpriceDomain;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceColorprice;

import java.util.List;
import java.util.Map;

/**
 * The id here, sksRespriceColorpriceService, names the whole service, while each method carries
 * its own code string, so the Java method name and the published code are separate values and one
 * does not follow the other when edited. Both save methods return a String; every other write
 * returns nothing. The two state methods take dataState and oldDataState side by side with a
 * free-form map. The by-code methods key a record by tenantCode together with requestid instead of
 * by id. Of all the methods, only getrespricecolorprice and queryrespricecolorpricePage declare no
 * ApiException.
 */
@ApiService(id="sksRespriceColorpriceService",name="调色号价格库（基准价）",description="调色号价格库（基准价）服务")
public interface SksRespriceColorpriceService extends BaseService{
	/**
	 * 调色号价格库（基准价）新增
	 * @param respriceColorpriceDomain
	 * @return
	 */
    @ApiMethod(code = "sks.respricecolorprice.saverespricecolorprice", name = "调色号价格库（基准价）新增", paramStr = "SksRespriceColorpriceDomain", description = "调色号价格库（基准价）新增")
	String saverespricecolorprice(SksRespriceColorpriceDomain respriceColorpriceDomain) throws ApiException;
    /**
	 * 调色号价格库（基准价）批量新增
	 * @param respriceColorpriceDomainList,
	 * @return
	 */
    @ApiMethod(code = "sks.respricecolorprice.saverespricecolorpriceBatch", name = "调色号价格库（基准价）批量新增", paramStr = "SksRespriceColorpriceDomainList", description = "调色号价格库（基准价）批量新增")
    String saverespricecolorpriceBatch(List<SksRespriceColorpriceDomain> respriceColorpriceDomainList) throws ApiException;
    /**
	 * 调色号价格库（基准价）状态更新ID
	 * @param id,dataState,oldDataState,map,
	 * @return
	 */
    @ApiMethod(code = "sks.respricecolorprice.updaterespricecolorpriceState", name = "调色号价格库（基准价）状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "调色号价格库（基准价）状态更新ID")
	void updaterespricecolorpriceState(String id,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
    /**
	 * 调色号价格库（基准价）状态更新CODE
	 * @param tenantCode,requestid,dataState,oldDataState,map,
	 * @return
	 */
    @ApiMethod(code = "sks.respricecolorprice.updaterespricecolorpriceStateByCode", name = "调色号价格库（基准价）状态更新CODE", paramStr = "tenantCode,requestid,dataState,oldDataState,map", description = "调色号价格库（基准价）状态更新CODE")
	void updaterespricecolorpriceStateByCode(String tenantCode,String requestid,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
    /**
	 * 调色号价格库（基准价）修改
	 * @param respriceColorpriceDomain,
	 * @return
	 */
    @ApiMethod(code = "sks.respricecolorprice.updaterespricecolorprice", name = "调色号价格库（基准价）修改", paramStr = "SksRespriceColorpriceDomain", description = "调色号价格库（基准价）修改")
	void updaterespricecolorprice(SksRespriceColorpriceDomain respriceColorpriceDomain) throws ApiException;
    /**
	 * 根据ID获取调色号价格库（基准价）
	 * @param id
	 * @return
	 */
    @ApiMethod(code = "sks.respricecolorprice.getrespricecolorprice", name = "根据ID获取调色号价格库（基准价）", paramStr = "id", description = "根据ID获取调色号价格库（基准价）")
	SksRespriceColorprice getrespricecolorprice(String id);
    /**
	 * 根据ID删除调色号价格库（基准价）
	 * @param id
	 * @return
	 */
    @ApiMethod(code = "sks.respricecolorprice.deleterespricecolorprice", name = "根据ID删除调色号价格库（基准价）", paramStr = "id", description = "根据ID删除调色号价格库（基准价）")
	void deleterespricecolorprice(String id) throws ApiException;
    /**
	 * 调色号价格库（基准价）分页查询
	 * @param map
	 * @return
	 */
    @ApiMethod(code = "sks.respricecolorprice.queryrespricecolorpricePage", name = "调色号价格库（基准价）分页查询", paramStr = "map", description = "调色号价格库（基准价）分页查询")
	QueryResult<SksRespriceColorprice> queryrespricecolorpricePage(Map<String, Object> paramMap);
    /**
	 * 根据code获取调色号价格库（基准价）
	 * @param tenantCode
	 * @param requestid
	 * @return
	 */
    @ApiMethod(code = "sks.respricecolorprice.getrespricecolorpriceByCode", name = "根据code获取调色号价格库（基准价）", paramStr = "tenantCode,requestid", description = "根据code获取调色号价格库（基准价）")
	SksRespriceColorprice getrespricecolorpriceByCode(String tenantCode,String requestid) throws ApiException;
    /**
	 * 根据code删除调色号价格库（基准价）
	 * @param tenantCode
	 * @param requestid
	 * @return
	 */
    @ApiMethod(code = "sks.respricecolorprice.deleterespricecolorpriceByCode", name = "根据code删除调色号价格库（基准价）", paramStr = "tenantCode,requestid", description = "根据code删除调色号价格库（基准价）")
	void deleterespricecolorpriceByCode(String tenantCode,String requestid) throws ApiException;
}
