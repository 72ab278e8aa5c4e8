package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaCashSumListMapper;
import com.talvibex.laser.service.data.dao.DaSalesRateSumListMapper;
import com.talvibex.laser.service.data.dao.DaSalesSumListMapper;
import com.talvibex.laser.service.data.dao.DaSalesSumMapper;
import com.talvibex.laser.service.data.domain.DaSalesSumDomain;
import com.talvibex.laser.service.data.domain.DaSalesSumReDomain;
import com.talvibex.laser.service.data.domain.OcContractReDomain;
import com.talvibex.laser.service.data.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.data.domain.OcRefundReDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.data.model.DaSalesSum;
import com.talvibex.laser.service.data.service.DaCashSumListService;
import com.talvibex.laser.service.data.service.DaSalesRateSumListService;
import com.talvibex.laser.service.data.service.DaSalesSumListService;
import com.talvibex.laser.service.data.service.DaSalesSumService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaSalesSumServiceImpl extends BaseServiceImpl implements DaSalesSumService {

    private static final String SYS_CODE = "da.DaSalesSumServiceImpl";

    private DaSalesSumMapper daSalesSumMapper;

    private DaCashSumListMapper daCashSumListMapper;

    private DaSalesSumListMapper daSalesSumListMapper;

    private DaSalesRateSumListMapper daSalesRateSumListMapper;

    private DaCashSumListService daCashSumListService;

    private DaSalesSumListService daSalesSumListService;

    private DaSalesRateSumListService daSalesRateSumListService;

    public void setDaCashSumListMapper(DaCashSumListMapper daCashSumListMapper) {
        this.daCashSumListMapper = daCashSumListMapper;
    }

    public void setDaSalesSumListMapper(DaSalesSumListMapper daSalesSumListMapper) {
        this.daSalesSumListMapper = daSalesSumListMapper;
    }

    public void setDaSalesRateSumListMapper(DaSalesRateSumListMapper daSalesRateSumListMapper) {
        this.daSalesRateSumListMapper = daSalesRateSumListMapper;
    }

    public void setDaSalesSumListService(DaSalesSumListService daSalesSumListService) {
        this.daSalesSumListService = daSalesSumListService;
    }

    public void setDaSalesRateSumListService(DaSalesRateSumListService daSalesRateSumListService) {
        this.daSalesRateSumListService = daSalesRateSumListService;
    }

    public void setDaCashSumListService(DaCashSumListService daCashSumListService) {
        this.daCashSumListService = daCashSumListService;
    }

    public void setDaSalesSumMapper(DaSalesSumMapper daSalesSumMapper) {
        this.daSalesSumMapper = daSalesSumMapper;
    }

    private Date getSysDate() {
        try {
            return daSalesSumMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    private String checksalesSum(DaSalesSumDomain daSalesSumDomain) {
        if (null == daSalesSumDomain) {
            return "参数为空";
        }
        String info = "";
        // Only the tenant code is required; messages are joined with ";" and an empty result means
        // the domain is valid.
        if (StringUtils.isBlank(daSalesSumDomain.getTenantCode())) {
            info+="TenantCode为空";
            info+=";";
        }
        return info;
    }

    private void setsalesSumDefault(DaSalesSum daSalesSum) {
        if (null == daSalesSum) {
            return;
        }
        // A row saved without a data state starts at state 0.
        if (null == daSalesSum.getDataState()) {
            daSalesSum.setDataState(0);
        }
        // Creation and modification times come from the database clock, not the JVM; if that query
        // fails both stay null for a new row.
        Date sysDate = this.getSysDate();
        if (null == daSalesSum.getGmtCreate()) {
            daSalesSum.setGmtCreate(sysDate);
        }
        daSalesSum.setGmtModified(sysDate);
        if(StringUtils.isBlank(daSalesSum.getSalesSumCode())){
            // The code is only generated when the caller left it blank, so a code supplied by the
            // caller is kept as is.
            daSalesSum.setSalesSumCode(getNo(null, "DaSalesSum", "daSalesSum", daSalesSum.getTenantCode()));
        }
    }
    private int getsalesSumMaxCode() {
        int maxCode = 0;
        try {
            // On a query failure the error is logged and 0 is returned, so a failure looks the
            // same as an empty table.
            maxCode = this.daSalesSumMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsalesSumMaxCode", e);
        }
        return maxCode;
    }

    private void setsalesSumUpdataDefault(DaSalesSum daSalesSum) {
        if (null == daSalesSum) {
            return;
        }
        daSalesSum.setGmtModified(this.getSysDate());
    }

    private void savesalesSumModel(DaSalesSum daSalesSum) throws ApiException {
        if (null == daSalesSum) {
            return;
        }
        try {
            daSalesSumMapper.insert(daSalesSum);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesalesSumModel.ex", e);
        }
    }

    private void savesalesSumBatchModel(List<DaSalesSum> daSalesSumList) throws ApiException {
        if (null == daSalesSumList || daSalesSumList.isEmpty()) {
            return;
        }
        try {
            daSalesSumMapper.insertBatch(daSalesSumList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesalesSumBatchModel.ex", e);
        }
    }

    private DaSalesSum getsalesSumModelById(Integer salesSumId) {
        if (null == salesSumId) {
            return null;
        }
        try {
            return daSalesSumMapper.selectByPrimaryKey(salesSumId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsalesSumModelById", e);
            return null;
        }
    }

    private DaSalesSum getsalesSumModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return daSalesSumMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsalesSumModelByCode", e);
            return null;
        }
    }

    private void delsalesSumModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = daSalesSumMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delsalesSumModelByCode.ex", e);
        }
        // Exactly one row must be removed; zero or several matches both throw, so a stale or
        // duplicate code is reported, not ignored.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delsalesSumModelByCode.num");
        }
    }

    private void deletesalesSumModel(Integer salesSumId) throws ApiException {
        if (null == salesSumId) {
            return;
        }
        int num = 0;
        try {
            num = daSalesSumMapper.deleteByPrimaryKey(salesSumId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletesalesSumModel.ex", e);
        }
        // Exactly one row must be removed for the given id; otherwise an ApiException is thrown.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deletesalesSumModel.num");
        }
    }

    private void updatesalesSumModel(DaSalesSum daSalesSum) throws ApiException {
        if (null == daSalesSum) {
            return;
        }
        int num = 0;
        try {
            num = daSalesSumMapper.updateByPrimaryKey(daSalesSum);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatesalesSumModel.ex", e);
        }
        // The update must hit exactly one row; if it does not, an ApiException is thrown.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updatesalesSumModel.num");
        }
    }

    private void updateStatesalesSumModel(Integer salesSumId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (null == salesSumId || null == dataState) {
            return;
        }
        Map<String, Object> paramMapAll = new HashMap<String, Object>();
        paramMapAll.put("salesSumId", salesSumId);
        paramMapAll.put("dataState", dataState);
        paramMapAll.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            // Extra fields from the caller are added after the fixed keys, so a caller entry with
            // the same key overrides salesSumId, dataState or oldDataState.
            paramMapAll.putAll(paramMap);
        }
        int num = 0;
        try {
            num = daSalesSumMapper.updateStateByPrimaryKey(paramMapAll);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesalesSumModel.ex", e);
        }
        // Unlike delete and update, any positive count is accepted here; zero rows, for example
        // when the current state does not equal oldDataState, throws.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesalesSumModel.null");
        }
    }

    private void updateStatesalesSumModelByCode(String tenantCode, String salesSumCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(salesSumCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMapAll = new HashMap<String, Object>();
        paramMapAll.put("tenantCode", tenantCode);
        paramMapAll.put("salesSumCode", salesSumCode);
        paramMapAll.put("dataState", dataState);
        paramMapAll.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            // Caller entries are added last and can override tenantCode, salesSumCode or the state
            // keys.
            paramMapAll.putAll(paramMap);
        }
        int num = 0;
        try {
            num = daSalesSumMapper.updateStateByCode(paramMapAll);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesalesSumModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesalesSumModelByCode.null");
        }
    }

    private DaSalesSum makesalesSum(DaSalesSumDomain daSalesSumDomain, DaSalesSum daSalesSum) {
        if (null == daSalesSumDomain) {
            return null;
        }
        if (null == daSalesSum) {
            daSalesSum = new DaSalesSum();
        }
        try {
            // Copying onto the loaded row means properties copied from the domain overwrite the
            // stored values, while the ID fetched by the update keeps the row the same.
            BeanUtils.copyAllPropertys(daSalesSum, daSalesSumDomain);
            // The domain's transaction date is parsed with the pattern yyyy-MM-dd.
            daSalesSum.setTransactionDate(DateUtil.isDate(daSalesSumDomain.getTransactionDate(),"yyyy-MM-dd"));
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makesalesSum", e);
            // On any copy or parse failure, null is returned instead of throwing; callers such as
            // savesalesSum then fail later with NullPointerException.
            return null;
        }
        return daSalesSum;
    }

    private DaSalesSumReDomain makeDaSalesSumReDomain(DaSalesSum daSalesSum) {
        if (null == daSalesSum) {
            return null;
        }
        DaSalesSumReDomain daSalesSumReDomain = new DaSalesSumReDomain();
        try {
            BeanUtils.copyAllPropertys(daSalesSumReDomain, daSalesSum);
            daSalesSumReDomain.setTransactionDate(DateUtil.parseDate(daSalesSum.getTransactionDate()));
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDaSalesSumReDomain", e);
            return null;
        }
        return daSalesSumReDomain;
    }

    private List<DaSalesSum> querysalesSumModelPage(Map<String, Object> paramMap) {
        try {
            // Returns null on failure; the page result then carries a null list with the count
            // queried separately.
            return daSalesSumMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querysalesSumModel", e);
            return null;
        }
    }

    private int countsalesSum(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = daSalesSumMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countsalesSum", e);
        }
        return count;
    }

    private DaSalesSum createDaSalesSum(DaSalesSumDomain daSalesSumDomain) {
        String errMsg = this.checksalesSum(daSalesSumDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".savesalesSum.checksalesSum", errMsg);
        }
        DaSalesSum daSalesSum = this.makesalesSum(daSalesSumDomain, null);
        this.setsalesSumDefault(daSalesSum);

        return daSalesSum;
    }

    @Override
    public String savesalesSum(DaSalesSumDomain daSalesSumDomain) throws ApiException {
        DaSalesSum daSalesSum = this.createDaSalesSum(daSalesSumDomain);
        this.savesalesSumModel(daSalesSum);
        return daSalesSum.getSalesSumCode();
    }

    @Override
    public String savesalesSumBatch(List<DaSalesSumDomain> daSalesSumDomainList) throws ApiException {
        if (null == daSalesSumDomainList || daSalesSumDomainList.isEmpty()) {
            return null;
        }
        List<DaSalesSum> daSalesSumList = new ArrayList<DaSalesSum>();
        String tenantCode = "";
        for (DaSalesSumDomain daSalesSumDomain : daSalesSumDomainList) {
            // Every record is validated and given defaults before anything is written; one invalid
            // element throws before the batch insert, so nothing from the batch is saved.
            DaSalesSum daSalesSum = this.createDaSalesSum(daSalesSumDomain);
            // Despite its name, this variable holds the sales sum code, and only the last record's
            // code is returned.
            tenantCode = daSalesSum.getSalesSumCode();
            daSalesSumList.add(daSalesSum);
        }
        this.savesalesSumBatchModel(daSalesSumList);
        return tenantCode;
    }

    @Override
    public void updatesalesSumState(Integer salesSumId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (null == salesSumId) {
            return;
        }
        this.updateStatesalesSumModel(salesSumId, dataState, oldDataState,paramMap);
    }

    @Override
    public void updatesalesSumStateByCode(String tenantCode, String salesSumCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        // Both codes are required; a blank tenant code silently does nothing, although the private
        // method would accept it.
        if (StringUtils.isBlank(salesSumCode) || StringUtils.isBlank(tenantCode) ) {
            return;
        }
        this.updateStatesalesSumModelByCode(tenantCode, salesSumCode, dataState, oldDataState,paramMap);
    }

    @Override
    public void updatesalesSum(DaSalesSumDomain daSalesSumDomain) throws ApiException {
        String errMsg = this.checksalesSum(daSalesSumDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updatesalesSum.checksalesSum", errMsg);
        }
        // The row is looked up by salesSumId; a null id or a failed lookup both end in the "数据为空"
        // exception.
        DaSalesSum oldDaSalesSum = this.getsalesSumModelById(daSalesSumDomain.getSalesSumId());
        if (null == oldDaSalesSum) {
            throw new ApiException(SYS_CODE+".updatesalesSum.null", "数据为空");
        }
        DaSalesSum daSalesSum = this.makesalesSum(daSalesSumDomain, oldDaSalesSum);
        this.setsalesSumUpdataDefault(daSalesSum);
        this.updatesalesSumModel(daSalesSum);
    }

    @Override
    public DaSalesSum getsalesSum(Integer salesSumId) {
        if (null == salesSumId) {
            return null;
        }
        return this.getsalesSumModelById(salesSumId);
    }

    @Override
    public void deletesalesSum(Integer salesSumId) throws ApiException {
        if (null == salesSumId) {
            return;
        }
        this.deletesalesSumModel(salesSumId);
    }

    @Override
    public QueryResult<DaSalesSum> querysalesSumPage(Map<String, Object> paramMap) {
        this.logger.error("----querysalesSumPage-----",JsonUtil.buildNormalBinder().toJson(paramMap));
        List<DaSalesSum> list = this.querysalesSumModelPage(paramMap);
        this.logger.error("----daSalesSumList-----",JsonUtil.buildNormalBinder().toJson(list));
        QueryResult<DaSalesSum> result = new QueryResult<DaSalesSum>();
        PageTools pt = new PageTools();
        // The record count is a second, separate query, so it can disagree with the list if rows
        // change between the two calls.
        pt.setRecordCount(this.countsalesSum(paramMap));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public DaSalesSum getsalesSumByCode(String tenantCode, String salesSumCode) throws ApiException {
       if(StringUtils.isBlank(salesSumCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("salesSumCode",salesSumCode);
        return getsalesSumModelByCode(paramMap);
    }

    @Override
    public void deletesalesSumByCode(String tenantCode, String salesSumCode) throws ApiException {
        if (StringUtils.isBlank(salesSumCode) || StringUtils.isBlank(tenantCode) ) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("salesSumCode",salesSumCode);
        delsalesSumModelByCode(paramMap);
    }

    String order = "createSalesOrderSumReport";
    String apiCodeSendgoods = "sg.sendgoods.querySgSendgoodsPageReDomain";

    //获取订单下的出库商品,有退款数据时只保留有退款记录的商品
    private void makeSgSendgoods(OcContractReDomain ocContractReDomain, Map<String, List<OcRefundReDomain>> ocRefundReDomainMap){
        if(null == ocContractReDomain){
            return;
        }

        //查询出库单
        Map<String, Object> querymap = new HashMap<>();
        querymap.put("tenantCode",ocContractReDomain.getTenantCode());
        querymap.put("contractBillcode",ocContractReDomain.getContractBillcode());
        // goodsFlag asks for goods lines with each shipment; the loop below reads them from
        // getSgSendgoodsGoodsDomainList.
        querymap.put("goodsFlag",true);
        Map<String, Object> map = new HashMap<String, Object>();
        // The remote query takes the filter as a JSON string under the key "map"; null values are
        // left out of the JSON.
        map.put("map", JsonUtil.buildNonNullBinder().toJson(querymap));
        QueryResult<SgSendgoodsReDomain> qlist = this.getQueryResutl(apiCodeSendgoods, map, SgSendgoodsReDomain.class);
        if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
            return;
        }
        //按 订单号-SKU-明细 归集退款商品
        Map<String, List<OcRefundGoodsDomain>> refundGoodsMap = new HashMap<>();
        if (MapUtil.isNotEmpty(ocRefundReDomainMap) && ocRefundReDomainMap.containsKey(ocContractReDomain.getContractBillcode())){
            List<OcRefundReDomain> ocRefundReDomainList = ocRefundReDomainMap.get(ocContractReDomain.getContractBillcode());
            for (OcRefundReDomain ocRefundReDomain : ocRefundReDomainList){
                List<OcRefundGoodsDomain> refundGoodsList = ocRefundReDomain.getRefundGoodsList();
                if (ListUtil.isNotEmpty(refundGoodsList)){
                    for (OcRefundGoodsDomain ocRefundGoodsDomain : refundGoodsList){
                        // Only refund goods of type 0 are collected; getRefundGoodsType is
                        // unboxed, so a null type throws NullPointerException.
                        if (0 != ocRefundGoodsDomain.getRefundGoodsType()){
                            continue;
                        }
                        // Refund goods are grouped by contract billcode, SKU and memberContactQq,
                        // for example "C001-SKU9-3" for billcode C001, SKU SKU9 and
                        // memberContactQq 3.
                        String reGoodsKey = ocRefundGoodsDomain.getContractBillcode() + "-" + ocRefundGoodsDomain.getSkuNo() + "-" + ocRefundGoodsDomain.getMemberContactQq();
                        if (refundGoodsMap.containsKey(reGoodsKey)){
                            refundGoodsMap.get(reGoodsKey).add(ocRefundGoodsDomain);
                        }else{
                            List<OcRefundGoodsDomain> ocRefundGoodsDomains = new ArrayList<>();
                            ocRefundGoodsDomains.add(ocRefundGoodsDomain);
                            refundGoodsMap.put(reGoodsKey, ocRefundGoodsDomains);
                        }
                    }
                }
            }
        }
        List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = new ArrayList<>();
        // The list is attached to the contract before it is filled, so the contract ends up with
        // an empty list, not null, when the shipments exist but no goods pass the filters. When
        // the query returns nothing, the method returns earlier and the contract's list is left
        // unchanged.
        ocContractReDomain.setSgSendgoodsGoodsDomainList(sgSendgoodsGoodsDomainList);
        for (SgSendgoodsReDomain sgSendgoodsReDomain : qlist.getList()){
            // A shipment with a null data state is treated as state 0 and written back to the
            // object, so the negative-state check below cannot unbox a null.
            if (null==sgSendgoodsReDomain.getDataState()){
                sgSendgoodsReDomain.setDataState(0);
            }
            // Shipments with a negative data state are skipped.
            if(sgSendgoodsReDomain.getDataState()<0){
                continue;
            }
            if (ListUtil.isEmpty(sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList())){
                this.logger.error(SYS_CODE+".makeSgSendgoods.sendgoods",ocContractReDomain.getContractBillcode()+"无商品数据");
                continue;
            }
            for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList()){
                // This key must be built exactly like reGoodsKey above (billcode, SKU,
                // memberContactQq joined by "-"); a null part becomes the text "null" in both
                // keys, so nulls still match each other.
                String sgGoodsKey = sgSendgoodsGoodsDomain.getContractBillcode() + "-" + sgSendgoodsGoodsDomain.getSkuNo() + "-" + sgSendgoodsGoodsDomain.getMemberContactQq();
                // Only goods with contract goods type 0 are kept, and goods whose goodsPro is "5"
                // are skipped as well; getContractGoodsType is unboxed here, so a null value
                // throws NullPointerException.
                if (0!=sgSendgoodsGoodsDomain.getContractGoodsType() || "5".equals(sgSendgoodsGoodsDomain.getGoodsPro())){
                    continue;
                }
                // When a refund map is supplied at all (for any contract), goods with no matching
                // type-0 refund entry are dropped; with a null or empty map every eligible goods
                // line is kept.
                if (MapUtil.isNotEmpty(ocRefundReDomainMap) && null == refundGoodsMap.get(sgGoodsKey)){
                    continue;
                }
                sgSendgoodsGoodsDomainList.add(sgSendgoodsGoodsDomain);
            }
        }
    }

}
