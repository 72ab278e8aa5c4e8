package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaSalesSumDomain;
import com.talvibex.laser.service.data.domain.OcContractDomain;
import com.talvibex.laser.service.data.domain.OcContractReDomain;
import com.talvibex.laser.service.data.domain.OcRefundReDomain;
import java.util.Date;
import com.talvibex.laser.service.data.domain.DaSalesSumReDomain;
import com.talvibex.laser.service.data.model.DaSalesBean;
import com.talvibex.laser.service.data.model.DaSalesSum;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**

 * 类名: DaSalesSumService</br>

 * 描述: 汇总单接口</br>

 */
@ApiService(id = "daSalesSumService", name = "汇总单", description = "汇总单服务")
public interface DaSalesSumService extends BaseService {


    /**
     * 保存 汇总单信息
     * @param daSalesSumDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "da.daSalesSum.savesalesSum", name = "汇总单新增", paramStr = "daSalesSumDomain", description = "汇总单新增")
    public String savesalesSum(DaSalesSumDomain daSalesSumDomain) throws ApiException;

    /**
     * 保存 汇总单信息(批量新增)
     * @param daSalesSumDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "da.daSalesSum.savesalesSumBatch", name = "汇总单批量新增", paramStr = "daSalesSumDomainList", description = "汇总单批量新增")
    public String savesalesSumBatch(List<DaSalesSumDomain> daSalesSumDomainList) throws ApiException;

    /**
     * 修改 汇总单信息状态
     * @param salesSumId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "da.daSalesSum.updatesalesSumState", name = "汇总单状态更新ID", paramStr = "salesSumId,dataState,oldDataState,map", description = "汇总单状态更新ID")
    public void updatesalesSumState(Integer salesSumId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Changes the data state of one summary bill, found by tenant code and bill code instead of by
     * numeric ID. The paramStr order must match the Java parameters: tenantCode, salesSumCode,
     * dataState, oldDataState, then the map, which is published as "map" and not as "paramMap".
     * Any change to the signature needs the same change in paramStr. As in updatesalesSumState,
     * the old state travels with the new one, and the map carries any extra values. The generated
     * summary bills from the create report methods further down share this state field. Separate
     * from this, updateDataState takes only a map and returns a map, so it is a different entry
     * point and not an overload of this one. Errors surface as ApiException.
     */
    @ApiMethod(code = "da.daSalesSum.updatesalesSumStateByCode", name = "汇总单状态更新CODE", paramStr = "tenantCode,salesSumCode,dataState,oldDataState,map", description = "汇总单状态更新CODE")
    public void updatesalesSumStateByCode(String tenantCode, String salesSumCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改 汇总单信息
     * @param daSalesSumDomain
     * @throws ApiException
     */
    @ApiMethod(code = "da.daSalesSum.updatesalesSum", name = "汇总单修改", paramStr = "daSalesSumDomain", description = "汇总单修改")
    public void updatesalesSum(DaSalesSumDomain daSalesSumDomain) throws ApiException;

    /**
     * 根据 ID查询获取 汇总单信息
     * @param salesSumId
     * @return DaSalesSum
     *
     */
    @ApiMethod(code = "da.daSalesSum.getsalesSum", name = "根据ID获取汇总单", paramStr = "salesSumId", description = "根据ID获取汇总单")
    public DaSalesSum getsalesSum(Integer salesSumId);

    /**
     * 删除单条 汇总单信息
     * @param salesSumId
     * @throws ApiException
     */
    @ApiMethod(code = "da.daSalesSum.deletesalesSum", name = "根据ID删除汇总单", paramStr = "salesSumId", description = "根据ID删除汇总单")
    public void deletesalesSum(Integer salesSumId) throws ApiException;
    /**
     *查询 汇总单信息
     * @param paramMap
     * @return QueryResult<DaSalesSum>
     */
    @ApiMethod(code = "da.daSalesSum.querysalesSumPage", name = "汇总单分页查询", paramStr = "map", description = "汇总单分页查询")
    public QueryResult<DaSalesSum> querysalesSumPage(Map<String, Object> paramMap);
    /**
     * 根据 code查询获取 汇总单信息
     * @param tenantCode
     * @param salesSumCode
     * @return DaSalesSum
     *
     */
    @ApiMethod(code = "da.daSalesSum.getsalesSumByCode", name = "根据code获取汇总单", paramStr = "tenantCode,salesSumCode", description = "根据code获取汇总单")
    public DaSalesSum getsalesSumByCode(String tenantCode, String salesSumCode) throws ApiException;

    /**
     * 删除单条 汇总单信息
     * @param tenantCode
     * @param salesSumCode
     * @throws ApiException void
     *
     */
    @ApiMethod(code = "da.daSalesSum.deletesalesSumByCode", name = "根据code删除汇总单", paramStr = "tenantCode,salesSumCode", description = "根据code删除汇总单")
    public void deletesalesSumByCode(String tenantCode, String salesSumCode) throws ApiException;

    /**汇总销售单
     * @param tenantCode
     * @param billCodeStr
     * @param startDate
     * @param endDate
     * @throws ApiException
     */
    @ApiMethod(code = "da.daSalesSum.createSalesOrderSumReport", name = "生成销售订单汇总单", paramStr = "tenantCode,billCodeStr,startDate,endDate", description = "生成销售订单汇总单")
    void createSalesOrderSumReport(String tenantCode,String billCodeStr,String startDate,String endDate) throws ApiException;

    /**汇总退单
     * @param tenantCode
     * @param billCodeStr
     * @param startDate
     * @param endDate
     * @throws ApiException
     */
    @ApiMethod(code = "da.daSalesSum.createRefundOrderSumReport", name = "生成退单订单汇总单", paramStr = "tenantCode,billCodeStr,startDate,endDate", description = "生成退单订单汇总单")
    void createRefundOrderSumReport(String tenantCode,String billCodeStr,String startDate,String endDate) throws ApiException;

    /**汇总收款单
     * @param tenantCode
     * @param billCodeStr
     * @param startDate
     * @param endDate
     * @throws ApiException
     */
    @ApiMethod(code = "da.daSalesSum.createSalesCashSumReport", name = "生成收银汇总单", paramStr = "tenantCode,billCodeStr,startDate,endDate", description = "生成收银汇总单")
    void createSalesCashSumReport(String tenantCode,String billCodeStr,String startDate,String endDate) throws ApiException;

    /**汇总退款单
     * @param tenantCode
     * @param billCodeStr
     * @param startDate
     * @param endDate
     * @throws ApiException
     */
    @ApiMethod(code = "da.daSalesSum.createRefundCashSumReport", name = "生成退单收银汇总单", paramStr = "tenantCode,billCodeStr,startDate,endDate", description = "生成退单收银汇总单")
    void createRefundCashSumReport(String tenantCode,String billCodeStr,String startDate,String endDate) throws ApiException;



    /**推送销售订单汇总
     * @throws ApiException
     */
    @ApiMethod(code = "da.daSalesSum.sendSalesOrderSum", name = "推送销售订单汇总", paramStr = "tenantCode", description = "推送销售订单汇总")
    void sendSalesOrderSum(String tenantCode) throws ApiException;


    /**推送
     * @param param
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "da.daSalesSum.sendSumData", name = "推送", paramStr = "map", description = "推送")
    List<DaSalesSumReDomain> sendSumData(Map<String, Object> param) throws ApiException;


    /**
     *  推送所有数据
     * @param tenantCode
     * @param dataType
     * @throws ApiException
     */
    @ApiMethod(code = "da.daSalesSum.sendData", name = "推送所有数据", paramStr = "tenantCode,dataType", description = "推送所有数据")
    void sendData(String tenantCode,Integer dataType) throws ApiException;


	/**
	 *  推送所有数据
	 * @param tenantCode
	 * @param dataType
	 * @throws ApiException
	 */
	@ApiMethod(code = "da.daSalesSum.sendDataTread", name = "推送所有数据", paramStr = "tenantCode,dataType", description = "推送所有数据")
	void sendDataTread(String tenantCode,Integer dataType) throws ApiException;

    /**更新状态
     * @param params
     * @throws ApiException
     */
    @ApiMethod(code = "da.daSalesSum.updateDataState", name = "更新状态", paramStr = "map", description = "更新状态")
    Map<String,Object> updateDataState(Map<String, Object> params) throws ApiException;



    /**
     *查询汇总单用于导出
     * @param paramMap
     * @return QueryResult<DaSalesBean>
     */
    @ApiMethod(code = "da.daSalesSum.querysalesSumIncludPage", name = "汇总单导出", paramStr = "map", description = "汇总单导出")
    public QueryResult<DaSalesBean> querysalesSumIncludPage(Map<String, Object> paramMap);

    // helpers of the implementation, declared with @Override there; not api methods
    void createSalesCashSumReportByList(String tenantCode, String date, String startDate, String endDate, List<OcContractReDomain> ocContractReDomains, Date currentDate) throws ApiException;

    void createRefundCashSumReportByList(String tenantCode, String date, String startDate, String endDate, List<OcRefundReDomain> ocRefundReDomains, Date currentDate, Map<String, OcContractDomain> ocContractMap) throws ApiException;

}
