/*
 * Declares the remote service registered under id daOpsumOrderlistService. It handles
 * DaOpsumOrderlist records through create, state change, update, fetch, delete and paged-query
 * methods whose codes begin da.daopsumorderlist, as saveOrderAll's does too. Every method from
 * orderInfo down to sendRefund instead uses codes beginning da.daopsumlist, so a code's prefix
 * does not by itself tell which service owns it. The three batch report methods take a tenant code
 * plus a parameter map, and the two statistics queries return pages of AllDataDomain rather than
 * DaOpsumOrderlist. The interface ends with methods that carry no @ApiMethod and so get no code,
 * yet as interface members they are public to anyone holding the service.
 */
package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.AllDataDomain;
import com.talvibex.laser.service.data.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.data.domain.OcContractReDomain;
import com.talvibex.laser.service.data.model.SgSendgoodsGoods;
import java.math.BigDecimal;
import java.util.Date;
import com.talvibex.laser.service.data.domain.DaOpsumOrderlistDomain;
import com.talvibex.laser.service.data.domain.OcContractDomain;
import com.talvibex.laser.service.data.domain.OcRefundDomain;
import com.talvibex.laser.service.data.domain.OcRefundReDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.data.model.DaOpsumOrderlist;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 订单流水服务
 */
@ApiService(id="daOpsumOrderlistService",name="订单流水",description="订单流水服务")
public interface DaOpsumOrderlistService  extends BaseService {
    /**
     * 保存订单流水信息
     * @param daOpsumOrderlistDomain 订单流水信息
     * @return String 订单流水ID
     */
    @ApiMethod(code = "da.daopsumorderlist.saveOpsumOrderList", name = "订单流水新增", paramStr = "daOpsumOrderlistDomain", description = "订单流水新增")
    public String saveOpsumOrderList(DaOpsumOrderlistDomain daOpsumOrderlistDomain) throws ApiException;

    /**
     * Takes a list of the DaOpsumOrderlistDomain objects that saveOpsumOrderList accepts. It
     * returns a single String for the whole list, so no per-element ID comes back through the
     * signature.
     */
    @ApiMethod(code = "da.daopsumorderlist.saveOpsumOrderListBatch", name = "订单流水批量新增", paramStr = "daOpsumOrderlistDomainList", description = "订单流水批量新增")
    public String saveOpsumOrderListBatch(List<DaOpsumOrderlistDomain> daOpsumOrderlistDomainList) throws ApiException;

    /**
     * Sets dataState on one order-list record chosen by numeric id, passing oldDataState alongside
     * it and any extra values in paramMap, which paramStr names map. Since nothing is returned, a
     * failure can surface only as ApiException.
     */
    @ApiMethod(code = "da.daopsumorderlist.updateOpsumOrderListState", name = "订单流水状态更新ID", paramStr = "opsumOrderlistId,dataState,oldDataState,map", description = "订单流水状态更新ID")
    public void updateOpsumOrderListState(Integer opsumOrderlistId,Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

    /**
     * By-code twin of updateOpsumOrderListState: the record is chosen by opsumOrderlistCode inside
     * tenantCode, the same pair that getOpsumOrderListByCode and deleteOpsumOrderListByCode take,
     * with identical state and map arguments.
     */
    @ApiMethod(code = "da.daopsumorderlist.updateOpsumOrderListStateByCode", name = "订单流水状态更新CODE", paramStr = "tenantCode,opsumOrderlistCode,dataState,oldDataState,map", description = "订单流水状态更新CODE")
    public void updateOpsumOrderListStateByCode(String tenantCode,String opsumOrderlistCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException ;
    /**
     * 修改订单流水信息
     * @param daOpsumOrderlistDomain 订单流水信息
     */
    @ApiMethod(code = "da.daopsumorderlist.updateOpsumOrderList", name = "订单流水修改", paramStr = "daOpsumOrderlistDomain", description = "订单流水修改")
    public void updateOpsumOrderList(DaOpsumOrderlistDomain daOpsumOrderlistDomain) throws ApiException;

    /**
     * 获取订单流水信息
     * @param opsumOrderlistId 订单流水ID
     * @return DaOpsumOrderlist 订单流水信息
     */
    @ApiMethod(code = "da.daopsumorderlist.getOpsumOrderList", name = "根据ID获取订单流水", paramStr = "opsumOrderlistId", description = "根据ID获取订单流水")
    public DaOpsumOrderlist getOpsumOrderList(Integer opsumOrderlistId);

    /**
     * 删除订单流水信息
     * @param opsumOrderlistId 订单流水ID
     */
    @ApiMethod(code = "da.daopsumorderlist.deleteOpsumOrderList", name = "根据ID删除订单流水", paramStr = "opsumOrderlistId", description = "根据ID删除订单流水")
    public void deleteOpsumOrderList(Integer opsumOrderlistId) throws ApiException;

    /**
     * 查询订单流水分页列表
     *
     * @param paramMap 订单流水信息
     * @return QueryResult<DaOpsumOrderlist> 订单流水列表
     */
    @ApiMethod(code = "da.daopsumorderlist.queryOpsumOrderListPage", name = "订单流水分页查询", paramStr = "map", description = "订单流水分页查询")
    public QueryResult<DaOpsumOrderlist> queryOpsumOrderListPage(Map<String, Object> paramMap);

    /**
     * 根据code获取订单流水信息
     *
     * @param tenantCode
     * @param opsumOrderlistCode 订单流水代码
     * @return DaOpsumOrderlist 订单流水信息
     */
    @ApiMethod(code = "da.daopsumorderlist.getOpsumOrderListByCode", name = "根据code获取订单流水", paramStr = "tenantCode,opsumOrderlistCode", description = "根据code获取订单流水")
    public DaOpsumOrderlist getOpsumOrderListByCode(String tenantCode, String opsumOrderlistCode) throws ApiException;

    /**
     * 根据code删除订单流水信息
     *
     * @param tenantCode
     * @param opsumOrderlistCode 订单流水代码
     */
    @ApiMethod(code = "da.daopsumorderlist.deleteOpsumOrderListByCode", name = "根据code删除订单流水", paramStr = "tenantCode,opsumOrderlistCode", description = "根据code删除订单流水")
    public void deleteOpsumOrderListByCode(String tenantCode, String opsumOrderlistCode) throws ApiException;

    /**
     * 订单全过程推送
     * @param param
     */
    @ApiMethod(code = "da.daopsumorderlist.saveOrderAll", name = "订单全过程推送", paramStr = "map", description = "订单全过程推送")
    public String saveOrderAll(Map<String, Object> param) throws ApiException;

    /**
     * 订单数据统计
     */
    @ApiMethod(code = "da.daopsumlist.orderInfo", name = "订单数据统计", paramStr = "sgSendgoodsDomain", description = "订单数据统计")
    public String orderInfo(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException;

    /**
     * 退单数据统计
     * @param ocRefundReDomain
     */
    @ApiMethod(code = "da.daopsumlist.refundInfo", name = "退单数据统计", paramStr = "ocRefundDomain", description = "退单数据统计")
    public String refundInfo(OcRefundReDomain ocRefundReDomain) throws ApiException;

    /**
     * 退单数据统计
     * @param ocRefundReDomain
     */
    @ApiMethod(code = "da.daopsumlist.refundInfoAll", name = "订单全部退款修改数据", paramStr = "ocRefundDomain", description = "退单数据统计")
    public String refundInfoAll(OcRefundReDomain ocRefundReDomain) throws ApiException;

    /**
     * 修改数据
     * @param tenantCode
     */
    @ApiMethod(code = "da.daopsumlist.updateDataByTime", name = "订单修改数据", paramStr = "tenantCode", description = "订单修改数据")
    public String updateDataByTime(String tenantCode) throws ApiException;

    /**
     * 诊所报表统计
     * @param tenantCode
     * @param param
     */
    @ApiMethod(code = "da.daopsumlist.batchOcClinicReport", name = "诊所报表统计", paramStr = "tenantCode,map", description = "诊所报表统计")
    public String batchOcClinicReport(String tenantCode, Map<String, Object> param) throws ApiException;

    /**
     * 分销商报表统计
     */
    @ApiMethod(code = "da.daopsumlist.batchOcDistributorEmployeeReport", name = "分销商报表统计", paramStr = "tenantCode,map", description = "分销商报表统计")
    public String batchOcDistributorEmployeeReport(String tenantCode, Map<String, Object> param) throws ApiException;

    /**
     * 牙医报表统计
     */
    @ApiMethod(code = "da.daopsumlist.batchOcDentalReport", name = "牙医报表统计", paramStr = "tenantCode,map", description = "牙医报表统计")
    public String batchOcDentalReport(String tenantCode, Map<String, Object> param) throws ApiException;

    /**
     * Paged statistics lookup driven entirely by a map of conditions. Like queryMasterStatistics
     * below it, it returns AllDataDomain rows, and unlike this service's record queries it
     * declares ApiException.
     */
    @ApiMethod(code = "da.daopsumlist.queryReportStatistics", name = "查询报表统计", paramStr = "map", description = "订单全过程推送")
    public QueryResult<AllDataDomain> queryReportStatistics(Map<String, Object> param) throws ApiException;

    /**
     * 查询统计总表
     *
     * @param map 查询条件
     * @return QueryResult<AllDataDomain> 统计总表列表
     * @throws ApiException
     */
    @ApiMethod(code = "da.daopsumlist.queryMasterStatistics", name = "查询统计总表", paramStr = "map", description = "查询统计总表")
    public QueryResult<AllDataDomain> queryMasterStatistics(Map<String, Object> map) throws ApiException;

    /**
     * 订单数据统计
     */
    @ApiMethod(code = "da.daopsumlist.orderInfoContract", name = "订单数据统计", paramStr = "ocContractDomain", description = "订单数据统计")
    public String orderInfoContract(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 订单数据统计推送
     * @param ocContractDomain
     */
    @ApiMethod(code = "da.daopsumlist.sendContractGoodInfo", name = "人才订单数据推送", paramStr = "ocContractDomain", description = "蓝海订单数据统计")
    public String sendContractGoodInfo(OcContractDomain ocContractDomain) throws ApiException;


    /**
     * 退单数据统计
     * @param ocRefundDomain
     */
    @ApiMethod(code = "da.daopsumlist.sendRefund", name = "人才退单数据推送", paramStr = "ocRefundDomain", description = "蓝海退单数据统计")
    public String sendRefund(OcRefundDomain ocRefundDomain) throws ApiException;

    // helpers of the implementation, declared with @Override there; not api methods
    void updateNumByDateTime(DaOpsumOrderlist storeDaData, DaOpsumOrderlist daOpsumOrderlist);

    /**
     * Derives a String-keyed map from a single Date; the caller supplies the date, and the
     * implementation decides which keys it fills.
     */
    Map<String, Object> getDataMap(Date data);

    /**
     * Checks a time given as text. It declares no checked exception and returns a boolean, so
     * callers branch on the result.
     */
    boolean checkTime(String time);

    /**
     * Returns a DaOpsumOrderlist built from the passed record, a contract and one send-goods line.
     * The boolean flag selects between two ways of combining them, which the implementation
     * defines.
     */
    DaOpsumOrderlist buildUpdateCombinedGoods(DaOpsumOrderlist daOpsumOrderlist, OcContractReDomain ocContractReDomain, SgSendgoodsGoods sgSendgoodsGoods, boolean flag);

    /**
     * Takes a contract, a goods line, a key string, a qualifications string and a boolean, and
     * returns nothing, so its effect can only be seen in the state it changes.
     */
    void saveNewDataInfo(OcContractReDomain ocContractReDomain, String strKey, OcContractGoodsDomain ocContractGoodsDomain, String qualifications, boolean b);

    /**
     * Looks up a DaOpsumOrderlist from three plain strings, tenantCode, memberBcode and
     * memberMcode; the compiler cannot catch the last two being swapped, so callers must keep
     * their order.
     */
    DaOpsumOrderlist getStoreNumInfo(String tenantCode,String memberBcode,String memberMcode);

    /**
     * Reads a numeric value from a record for the given key and returns it as a BigDecimal, so the
     * result is an exact decimal rather than a floating-point number.
     */
    BigDecimal getStoreNumByDate(DaOpsumOrderlist daOpsumOrderlist, String key);

    /**
     * Builds a DaOpsumOrderlistDomain, the type that saveOpsumOrderList and
     * saveOpsumOrderListBatch accept, from a contract goods line and a contract.
     */
    DaOpsumOrderlistDomain creatBcodeData(OcContractGoodsDomain ocContractGoodsDomain,OcContractReDomain ocContractReDomain);

    /**
     * Takes a DaOpsumOrderlist and returns a DaOpsumOrderlist; callers should keep the returned
     * object, since the signature does not say it is the same instance.
     */
    DaOpsumOrderlist updateStoreInfo(DaOpsumOrderlist daOpsumOrderlist);

    /**
     * Takes a record and a BigDecimal amount and returns a DaOpsumOrderlist; as with
     * updateStoreInfo, callers should keep the returned object rather than the one passed in.
     */
    DaOpsumOrderlist updateStoreNum(DaOpsumOrderlist daOpsumOrderlist, BigDecimal bigDecimal);

}
