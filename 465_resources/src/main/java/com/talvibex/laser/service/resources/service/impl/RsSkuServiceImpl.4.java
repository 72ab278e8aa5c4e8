package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsSkuMapper;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.resources.model.EsSku;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.suppercore.es.StoreDomain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsSkuServiceImpl extends BaseServiceImpl implements RsSkuService {

    private RsSkuMapper rsSkuMapper;

    private RsGoodsOtherService rsGoodsOtherService;

    @Override
    public QueryResult<RsSkuReDomain> querySkuPageToYS() {
        Map<String, Object> map = new HashMap<String, Object>();
        // Fixed tenant, goods type and origin filters; no paging keys are set, so the query is not
        // limited to one page.
        map.put("tenantCode","2020050600004084");
        map.put("goodsType","00");
        map.put("goodsOrigin","11");
        List<RsSku> rsSkuList = querySkuModelPage(map);
        List<RsSkuReDomain> rsSkuDomainList = makeRsSkuDomainListToYS(rsSkuList);
        QueryResult<RsSkuReDomain> queryResult = new QueryResult<RsSkuReDomain>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSku(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsSkuDomainList);
        return queryResult;
    }

    @Override
    public void updateSkuStockJst(Map<String,Object> map) throws ApiException{
        updateSkuStockModelJst(map);
    }

    @Override
    public void updateSkuStockBackJst(Map<String, Object> map) throws ApiException {
        updateSkuStockModeBackJst(map);
    }

    @Override
    public List<RsSku> querySkuBomsPageToYS() {
        return null;
    }

    @Override
    public RsSkuDomain getSkuBySkuEocode(String skuEocode, String memberCcode, String memberCode, String tenantCode) {
        if(StringUtils.isBlank(skuEocode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        if(StringUtils.isBlank(memberCcode) && StringUtils.isBlank(memberCode)){
            return null;
        }
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("tenantCode", tenantCode);
        parammap.put("skuEocode", skuEocode);
        if(StringUtils.isNotBlank(memberCcode)){
            parammap.put("memberCcode", memberCcode);
        }else{
            parammap.put("memberCode", memberCode);
        }
        List<RsSku> rsSkuList = querySkuModelPage(parammap);
        if(ListUtil.isEmpty(rsSkuList)){
            return null;
        }
        // Only the first match is returned when several rows match.
        return this.makeRsSkuNofileDomain(rsSkuList.get(0));
    }

    /**
     * An update that touches no row is treated as a failure. The condition is decided by the
     * mapper statement, so a count of 0 throws a ".null" error rather than passing silently.
     */
    private void updateSkuStockModelJst(Map<String,Object> map){
        int i=0;
        try {
            i = rsSkuMapper.updateSkuStockJst(map);
        }catch (Exception e){
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuStockModelJst.ex",map.toString(),e);
        }
        if (i <= 0) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuStockModelJst.null",map.toString());
        }
    }

    /**
     * Reverse stock update. It fails in the same way as the forward one when no row changes.
     */
    private void updateSkuStockModeBackJst(Map<String,Object> map){
        int i=0;
        try {
            i = rsSkuMapper.updateSkuStockBackJst(map);
        }catch (Exception e){
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuStockModeBackJst.ex",map.toString(),e);
        }
        if (i <= 0) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuStockModeBackJst.null",map.toString());
        }
    }

    @Override
    public QueryResult<RsSku> querySkuOnePage(Map<String, Object> map) {
        // String.valueOf turns a missing tenantCode into the text "null", which is not blank.
        if(MapUtil.isEmpty(map) || StringUtils.isBlank(String.valueOf(map.get("tenantCode")))){
            throw new ApiException("rs.RsSkuServiceImpl.querySkuOnePage.param is null or tenantCode is null ");
        }
        logger.info("rs.RsSkuServiceImpl.querySkuOnePage",JsonUtil.buildNormalBinder().toJson(map));

        List<RsSku> rsSkuList = querySkuModelPage(map);
        QueryResult<RsSku> queryResult = new QueryResult<RsSku>();
        PageTools pageTools = new PageTools();
        // Pagination keys are dropped only after the page query has run, so the count covers every
        // matching row, not just this page. The caller's map is changed by this.
        map.remove("startRow");
        map.remove("rows");
        pageTools.setRecordCount(countSku(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsSkuList);
        return queryResult;

    }

    @Override
    public QueryResult<RsSku> querySkuByPage(Map<String, Object> map) {
        if(MapUtil.isEmpty(map) || StringUtils.isBlank(String.valueOf(map.get("tenantCode")))){
            throw new ApiException("rs.RsSkuServiceImpl.querySkuByPage.param is null or tenantCode is null ");
        }
        logger.info("rs.RsSkuServiceImpl.querySkuByPage",JsonUtil.buildNormalBinder().toJson(map));

        List<RsSku> rsSkuList = querySkuModelPage(map);
        QueryResult<RsSku> queryResult = new QueryResult<RsSku>();
        PageTools pageTools = new PageTools();
        // Pagination keys are dropped only after the page query has run, so the count covers every
        // matching row. This method counts with countSkuRecord, not countSku as querySkuOnePage
        // does.
        map.remove("startRow");
        map.remove("rows");
        pageTools.setRecordCount(countSkuRecord(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsSkuList);
        return queryResult;

    }

    @Override
    public RsSku getSkuBySpec(List<String> spcList, String goodsCode, String tenantCode) {
        if(null == spcList || spcList.isEmpty() || StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String skuName = sortSpcList(spcList);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("skuName",skuName);
        map.put("goodsCode",goodsCode);
        map.put("tenantCode",tenantCode);
        map.put("order",true);
        map.put("orderStr"," GOODS_SUPPLYNUM desc");
        List<RsSku> rsSkuList = querySkuModelPage(map);
        if(null == rsSkuList || rsSkuList.isEmpty()){
            return null;
        }
        return rsSkuList.get(0);
    }

    @Override
    public RsSku getSkuBySkuName(String skuName, String goodsCode, String tenantCode) {
        if(StringUtils.isBlank(skuName) || StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("skuName",skuName);
        map.put("goodsCode",goodsCode);
        map.put("tenantCode",tenantCode);
        List<RsSku> rsSkuList = querySkuModelPage(map);
        if(null == rsSkuList || rsSkuList.isEmpty()){
            return null;
        }
        return rsSkuList.get(0);
    }

    @Override
    public RsSku getSkuByCode(Map<String, Object> map) {
        RsSku rsSku = this.getSkuModelByCode(map);
        return rsSku;
    }

    @Override
    public RsSkuDomain getSkuDomainByCode(Map<String, Object> map) {
        RsSku rsSku = this.getSkuModelByCode(map);
        return this.makeRsSkuDomain(rsSku);
    }

    @Override
    public List<RsSku> checkSkuNo(String skuNo, String tenantCode) throws ApiException {
        if(StringUtils.isBlank(skuNo) || StringUtils.isBlank(tenantCode)){
            throw new ApiException("rs.RsSkuServiceImpl.checkSkuNo.param.null");
        }
        return rsSkuMapper.query(getQueryMapParam("skuNo,tenantCode", new Object[]{skuNo, tenantCode}));
    }

    @Override
    public void delSkuByCode(Map<String, Object> map) throws ApiException {
        RsSku rsSku = this.getSkuModelByCode(map);
        if(null == rsSku){
            throw new ApiException("rs.RsSkuServiceImpl.delSkuByCode.rsSku");
        }
        this.delSkuModelByCode(map);
        rsGoodsOtherService.delGoodsFileBySkuCode(map);
        // The skuCode taken from the loaded row replaces the caller's key for the relation delete.
        map.put("goodsSkuCode", rsSku.getSkuCode());
        map.remove("skuCode");
        rsGoodsOtherService.delGoodsRelByGoodsCode(map);
    }

    @Override
    public void deleteSkuList(List<Integer> skuIds) throws ApiException {
        if(skuIds == null || skuIds.isEmpty() ){
            return ;
        }
        for(Integer skuId : skuIds){
            this.deleteSku(skuId);
        }
    }

    @Override
    public void updateAhSkuList(List<RsSkuDomain> skuList) {
        if(skuList == null || skuList.isEmpty() ){
            return ;
        }
        List<RsSku> rsSkus = new ArrayList<RsSku>();
        for(RsSkuDomain rsSkuDomain :skuList){
            RsSku rsSku = new RsSku();
            makeSku(rsSkuDomain,rsSku);
            rsSkus.add(rsSku);
        }
        updateAh(rsSkus);
    }

    public void updateAhSku(RsSkuDomain rsSkuDomain) {
        String msg = this.checkSku(rsSkuDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("rs.RsSkuServiceImpl.updateAhSku.checkSku", msg);
        }
        RsSku oldRsSku = this.getSkuModelById(rsSkuDomain.getSkuId());
        if(null == oldRsSku){
            throw new ApiException("rs.RsSkuServiceImpl.updateAhSku.null", "数据为空");
        }
        // Only SKUs in data state 0, 3 or 4 may be resubmitted. Any other state throws before
        // anything is written.
        if(oldRsSku.getDataState() != ResourcesConstants.GOODS_DATA_STATE_0
                &&  oldRsSku.getDataState() != ResourcesConstants.GOODS_DATA_STATE_3 &&  oldRsSku.getDataState() != ResourcesConstants.GOODS_DATA_STATE_4){
            throw new ApiException("rs.RsSkuServiceImpl.updateAhResource.dataState error","状态错误");
        }
        // makeSku copies the new values onto the loaded row, so fields that are not given keep
        // their stored values. The SKU then moves to state 1.
        RsSku rsSku = makeSku(rsSkuDomain,oldRsSku);
        setSkuUpdataDefault(rsSku);
        rsSku.setDataState(ResourcesConstants.GOODS_DATA_STATE_1);
        // The sort value is cleared before a null-writing update, so the stored sort is reset.
        rsSku.setSkuSort(null);
        updateSkuModelWithNull(rsSku);
    }

    @Override
    public void updateCannelSkuList(List<Integer> skuIds) throws ApiException {
        updateCannelSkuList(skuIds,false);
    }

    @Override
    public void updateGoodsCannelSkuList(List<Integer> skuIds) throws ApiException {
        updateCannelSkuList(skuIds,true);
    }

    /**
     * An empty id list throws here, while updateCannel tolerates it. The flag is not passed on:
     * updateCannel always cancels with flag false, so both public variants set data state 0.
     */
    public void updateCannelSkuList(List<Integer> skuIds, boolean flag) throws ApiException {
        if(ListUtil.isEmpty(skuIds)){
            throw new ApiException("rs.RsSkuServiceImpl.updateAhResource.dataState error","skuIds is null");
        }
        List<RsSku> skuList = this.checkAuditSku(skuIds);
        if(ListUtil.isEmpty(skuList)){
            return ;
        }
        this.updateCannel(skuList);
    }

    public RsResourceGoodsReDomain makeReDomian(RsResourceGoods rsResourceGoods) {
        if(null == rsResourceGoods){
            return null;
        }
        RsResourceGoodsReDomain rsResourceGoodsReDomain = new RsResourceGoodsReDomain();
        try {
            BeanUtils.copyImplPropertys(rsResourceGoodsReDomain, rsResourceGoods);
        } catch (Exception e) {}
        return rsResourceGoodsReDomain;
    }

    public RsSkuReDomain makeSkuReDomian(RsSku rsSku) {
        if(null == rsSku){
            return null;
        }
        RsSkuReDomain rsSkuReDomain = new RsSkuReDomain();
        try {
            BeanUtils.copyImplPropertys(rsSkuReDomain, rsSku);
        } catch (Exception e) {}
        return rsSkuReDomain;
    }

    private void updateCannel(List<RsSku> skuList) {
        if(skuList == null || skuList.isEmpty() ){
            return ;
        }
        for(RsSku rsSku : skuList){
            updateCannelMode(rsSku,false);
        }
    }

    /**
     * Puts a SKU back from the supply/hang state. The supply quantity is added back to goodsNum
     * and taken off goodsHangnum, and supply is then zeroed. Example: num 10, hang 5, supply 3
     * gives num 13, hang 2, supply 0. flag true sets data state 3 in place of 0.
     */
    private void updateCannelMode(RsSku rsSku,boolean flag) {
        if(null == rsSku){
            return ;
        }
        BigDecimal goodsSupplynum = rsSku.getGoodsSupplynum();
        BigDecimal goodsSupplyweight = rsSku.getGoodsSupplyweight();

        // goodsNum and goodsHangnum are dereferenced without a null check. Callers that go through
        // checkAuditSku(List) get them defaulted to zero first; updateDisCannelSku passes rows
        // straight from the query.
        rsSku.setGoodsNum(rsSku.getGoodsNum().add(goodsSupplynum));
        // A null supply weight leaves both the weight and the hang weight as they are, so the two
        // weight fields stay in step.
        if(goodsSupplyweight != null) {
            rsSku.setGoodsWeight(rsSku.getGoodsWeight().add(goodsSupplyweight));
        }

        rsSku.setGoodsHangnum(rsSku.getGoodsHangnum().subtract(goodsSupplynum));
        if(goodsSupplyweight != null) {
            rsSku.setGoodsHangweight(rsSku.getGoodsHangweight().subtract(goodsSupplyweight));
        }

        rsSku.setGoodsSupplynum(BigDecimal.ZERO);
        rsSku.setGoodsSupplyweight(BigDecimal.ZERO);
        rsSku.setDataState(ResourcesConstants.GOODS_DATA_STATE_0);
        if(flag){
            rsSku.setDataState(ResourcesConstants.GOODS_DATA_STATE_3);
        }

        rsSku.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_0);
        this.updateSkuModel(rsSku);

    }

    @Override
    public void updateAuditSkuPass(List<Integer> skuIds) {
        List<RsSku> skuList = this.checkAuditSku(skuIds);
        if(skuList == null || skuList.isEmpty() ){
            return ;
        }
        updateAuditPass(skuList,false);
    }

    private void updateAuditPass(List<RsSku> skuList,boolean flag) {
        if(skuList == null || skuList.isEmpty() ){
            return ;
        }
        for(RsSku rsSku : skuList){
            this.updateAuditModel(rsSku,flag);
        }
    }

    @Override
    public void updateDisCannelSku(String skuOldcode,String channelCode,String tenantCode) throws ApiException {
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("skuOldcode",skuOldcode);
        parammap.put("tenantCode",tenantCode);

        if(StringUtils.isNotBlank(channelCode)){
            parammap.put("channelCode",channelCode);
        }

        List<RsSku> skuList = this.querySkuModelPage(parammap);
        if(null == skuList || skuList.isEmpty() ){
            return ;
        }
        for(RsSku rsSku : skuList){
            updateCannelMode(rsSku,true);
        }
    }

    private void updateAuditModel(RsSku rsSku,boolean flag) {
        setAuditModel(rsSku,flag);
        this.updateSkuModel(rsSku);
    }

    /**
     * flag is not used; an audit pass only stamps the audit date.
     */
    private void setAuditModel(RsSku rsSku,boolean flag) {
        if(null == rsSku){
            return ;
        }

        rsSku.setSkuHdate(this.getSysDate());
    }

    @Override
    public void updateAuditSkuNoPass(List<Integer> skuIds) {
        List<RsSku> skuList = this.checkAuditSku(skuIds);
        if(skuList == null || skuList.isEmpty() ){
            return ;
        }
        for(RsSku rsSku : skuList){

            BigDecimal goodsAhnum = rsSku.getGoodsAhnum();
            BigDecimal goodsAhweight = rsSku.getGoodsAhweight();

            // goodsAhnum and goodsNum are non-null at this point because checkAuditSku
            // zero-defaults them.
            rsSku.setGoodsNum(rsSku.getGoodsNum().add(goodsAhnum));
            if(goodsAhweight != null) {
                rsSku.setGoodsWeight(rsSku.getGoodsWeight().add(goodsAhweight));
            }
            rsSku.setGoodsAhnum(BigDecimal.ZERO);
            rsSku.setGoodsAhweight(BigDecimal.ZERO);
            rsSku.setDataState(ResourcesConstants.GOODS_DATA_STATE_0);

            this.updateSkuModel(rsSku);
        }
    }

    /**
     * Loads every id and throws on the first one not found, so a batch is either fully loaded or
     * rejected before any update runs. Null quantity fields are set to zero so the later
     * BigDecimal arithmetic never sees null.
     */
    private List<RsSku> checkAuditSku(List<Integer> skuIds) {
        if(skuIds == null || skuIds.isEmpty() ){
            throw new ApiException("rs.RsSkuServiceImpl.checkAuditSku.null", "数据为空");
        }
        List<RsSku> skuList = new ArrayList<RsSku>();
        for(Integer skuId : skuIds){
            RsSku rsSku = this.getSkuModelById(skuId);
            if(rsSku == null){
                throw new ApiException("rs.RsSkuServiceImpl.getSkuModelById.null", "数据为空");
            }

            BigDecimal goodsNum = rsSku.getGoodsNum();
            BigDecimal goodsWeight = rsSku.getGoodsWeight();
            BigDecimal goodsAhnum = rsSku.getGoodsAhnum();
            BigDecimal goodsAhweight = rsSku.getGoodsAhweight();
            BigDecimal goodsSupplynum = rsSku.getGoodsSupplynum();
            BigDecimal goodsSupplyweight = rsSku.getGoodsSupplyweight();
            BigDecimal goodsHangnum = rsSku.getGoodsHangnum();
            BigDecimal goodsHangweight = rsSku.getGoodsHangweight();

            rsSku.setGoodsNum(goodsNum == null ? BigDecimal.ZERO : goodsNum);
            rsSku.setGoodsWeight(goodsWeight == null ? BigDecimal.ZERO : goodsWeight);
            rsSku.setGoodsAhnum(goodsAhnum == null ? BigDecimal.ZERO : goodsAhnum);
            rsSku.setGoodsAhweight(goodsAhweight == null ? BigDecimal.ZERO : goodsAhweight);
            rsSku.setGoodsSupplynum(goodsSupplynum == null ? BigDecimal.ZERO : goodsSupplynum);
            rsSku.setGoodsSupplyweight(goodsSupplyweight == null ? BigDecimal.ZERO : goodsSupplyweight);
            rsSku.setGoodsHangnum(goodsHangnum == null ? BigDecimal.ZERO : goodsHangnum);
            rsSku.setGoodsHangweight(goodsHangweight == null ? BigDecimal.ZERO : goodsHangweight);
            skuList.add(rsSku);
        }
        return skuList;
    }

    /**
     * Same zero-defaulting as the id-based overload, but it selects SKUs of one goods code whose
     * dataOpbillstate is 0. An empty result throws rather than returning an empty list.
     */
    private List<RsSku> checkAuditSku(String goodsCode,String tenantCode)
    {
        if(goodsCode == null || goodsCode.isEmpty() ){
            throw new ApiException("rs.RsSkuServiceImpl.checkAuditSku.goodsCode", "数据为空");
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsCode",goodsCode);
        map.put("tenantCode",tenantCode);
        map.put("dataOpbillstate",0);
        List<RsSku> skuList = rsSkuMapper.query(map);
        if(ListUtil.isEmpty(skuList)){
            throw new ApiException("rs.RsSkuServiceImpl.checkAuditSku.skuList","数据为空:"+map.toString());
        }
        String mschannelName = null;
        String mschannelCode = null;
        // The bill-state filter is removed after the query, so any later use of the map is not
        // limited to state 0.
        map.remove("dataOpbillstate");

        for(RsSku rsSku : skuList){
            if(rsSku == null){
                throw new ApiException("rs.RsSkuServiceImpl.checkAuditSku.rsSku", "数据为空");
            }
            BigDecimal goodsNum = rsSku.getGoodsNum();
            BigDecimal goodsWeight = rsSku.getGoodsWeight();
            BigDecimal goodsAhnum = rsSku.getGoodsAhnum();
            BigDecimal goodsAhweight = rsSku.getGoodsAhweight();
            BigDecimal goodsSupplynum = rsSku.getGoodsSupplynum();
            BigDecimal goodsSupplyweight = rsSku.getGoodsSupplyweight();
            BigDecimal goodsHangnum = rsSku.getGoodsHangnum();
            BigDecimal goodsHangweight = rsSku.getGoodsHangweight();

            rsSku.setGoodsNum(goodsNum == null ? BigDecimal.ZERO : goodsNum);
            rsSku.setGoodsWeight(goodsWeight == null ? BigDecimal.ZERO : goodsWeight);
            rsSku.setGoodsAhnum(goodsAhnum == null ? BigDecimal.ZERO : goodsAhnum);
            rsSku.setGoodsAhweight(goodsAhweight == null ? BigDecimal.ZERO : goodsAhweight);
            rsSku.setGoodsSupplynum(goodsSupplynum == null ? BigDecimal.ZERO : goodsSupplynum);
            rsSku.setGoodsSupplyweight(goodsSupplyweight == null ? BigDecimal.ZERO : goodsSupplyweight);
            rsSku.setGoodsHangnum(goodsHangnum == null ? BigDecimal.ZERO : goodsHangnum);
            rsSku.setGoodsHangweight(goodsHangweight == null ? BigDecimal.ZERO : goodsHangweight);
            // Both channel fields are always written as null here, which clears any value the rows
            // carried.
            rsSku.setMschannelCode(mschannelCode);
            rsSku.setMschannelName(mschannelName);
        }
        return skuList;
    }

    // Pushes the matching SKUs to the search engine store asynchronously
    @Override
    public void querySkuAll(Map<String, Object> map) {

        // Only SKUs whose bill state is 1 are exported. A null map yields a null store object
        // instead of an error.
        if(map != null){
            map.put("dataOpbillstate", 1);
        }
        StoreDomain storeDomain = new StoreDomain();
        storeDomain.setRequestType("insert");
        storeDomain.setBizType("sku");

        storeDomain.setStoreObj(JsonUtil.buildNormalBinder().jsonObject(queryforEs(map)));
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("storeDomain", JsonUtil.buildNormalBinder().toJson(storeDomain));
        // Fire-and-forget: failures in the search store are not reported back to this call.
        getInternalRouter().inAsyncInvoke("es.searchengine.store", "1.0", "0", paramMap);
    }

    private List<EsSku> queryforEs(Map<String, Object> map){
        if(map == null){
            return null;
        }
        try {
            return rsSkuMapper.queryForEs(map);
        }catch (Exception e){
            throw new ApiException("rs.RsSkuServiceImpl.queryforEs.error", e.getMessage());
        }
    }

}
