package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsSkuMapper;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.ResourceStockDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.FileType;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.helper.StringUtil;

public class RsSkuServiceImpl extends BaseServiceImpl implements RsSkuService {

    private RsSkuMapper rsSkuMapper;

    private RsGoodsOtherService rsGoodsOtherService;

    @Override
    public void updateAhSkuListByGoodsCode(String goodsCode, String tenantCode) {
        // With a blank goodsCode or tenantCode nothing happens and no error is raised, unlike
        // updateSkuByGoodsCode, which throws.
        if (!StringUtil.isBlank(goodsCode) && !StringUtil.isBlank(tenantCode)) {
            Map<String, Object> parammap = new HashMap<String, Object>();
            parammap.put("tenantCode", tenantCode);
            parammap.put("goodsCode", goodsCode);
            // Only SKUs with dataState 0 are moved; SKUs in any other state keep their stock.
            parammap.put("dataState", 0);
            List<RsSku> skuList = querySkuModelPage(parammap);
            updateAh(skuList);
        }
    }

    private void updateAh(List<RsSku> skuList) {
        if (null == skuList || skuList.isEmpty()) {
            return;
        }
        // The models are serialized to JSON and read back as RsSkuDomain, which gives a new domain
        // object per SKU; changing it leaves the queried RsSku list as it was.
        List<RsSkuDomain> skuDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(skuList),RsSkuDomain.class);
        for (RsSkuDomain rsSkuDomain : skuDomainList) {
            updateAhModel(rsSkuDomain);
        }
    }

    protected void updateAhModel(RsSkuDomain rsSkuDomain) {
        if (null == rsSkuDomain) {
            return;
        }
        BigDecimal goodsNum = rsSkuDomain.getGoodsNum();
        BigDecimal goodsWeight = rsSkuDomain.getGoodsWeight();
        // A null amount is taken as zero, so a SKU with no stock still gets both ah fields written
        // as zero and is still updated.
        goodsNum = goodsNum == null ? BigDecimal.ZERO : goodsNum;
        goodsWeight = goodsWeight == null ? BigDecimal.ZERO : goodsWeight;
        // move the whole stock into the ah fields and clear the regular stock
        rsSkuDomain.setGoodsAhnum(goodsNum);
        rsSkuDomain.setGoodsAhweight(goodsWeight);
        // subtract(itself) gives zero at the value's own scale, so a weight of 12.500 is stored as
        // 0.000 and not as plain 0.
        rsSkuDomain.setGoodsNum(goodsNum.subtract(goodsNum));
        rsSkuDomain.setGoodsWeight(goodsWeight.subtract(goodsWeight));
        updateAhSku(rsSkuDomain);

    }

    @Override
    public void updateAuditSkuPassByGoodsCode(String goodsCode, String tenantCode) {
        List<RsSku> skuList = checkAuditSku(goodsCode, tenantCode);
        if (skuList == null || skuList.isEmpty()) {
            return;
        }
        updateAuditPass(skuList, false);

    }

    @Override
    public void updatetSkuPassByGoodsCode(String goodsCode, String tenantCode) {
        List<RsSku> skuList = checkAuditSku(goodsCode, tenantCode);
        if (skuList == null || skuList.isEmpty()) {
            return;
        }
        updateAuditPass(skuList, true);
    }

    @Override
    public void updateSkuByGoodsCode(String goodsCode, String tenantCode) {
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuByGoodsCode.null", "参数为空");
        }
        try {
            rsSkuMapper.updateByGoods(getQueryParamMap("goodsCode,tenantCode", new Object[] { goodsCode, tenantCode }));
        } catch (Exception e) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuByGoodsCode.ex", e);
        }
    }

    @Override
    public void updateSkuGoodsNumByGoodsCode(BigDecimal goodsNum, String goodsCode, String tenantCode) {
        if (goodsNum == null || StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuGoodsNumByGoodsCode.ex", "param is null");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsNum", goodsNum);
        // The goods code is put under the key "skuCode", so the mapper matches it against that
        // parameter name.
        map.put("skuCode", goodsCode);
        map.put("tenantCode", tenantCode);
        updateSkuGoodsNumByGoodsCode(map);
    }

    private void updateSkuGoodsNumByGoodsCode(Map<String, Object> map) {
        if (map == null) {
            return;
        }
        int i = 0;
        try {
            i = rsSkuMapper.updateSkuGoodsNumByGoodsCode(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuGoodsNumByGoodsCode.ex", e);
        }
        // Zero rows updated is an error, so a goods code with no matching SKU throws and is not
        // ignored.
        if (i <= 0) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuGoodsNumByGoodsCode.null");
        }

    }

    /**
     * Errors are logged and turned into null, so a failed query yields a result with a null list
     * and a record count of zero.
     */
    private List<RsSku> queryDisSku(Map<String, Object> parammap) {
        try {
            return rsSkuMapper.queryDisSku(parammap);
        } catch (Exception e) {
            logger.error("rs.RsSkuServiceImpl.querySkuModel", e);
            return null;
        }
    }

    private int countDisSku(Map<String, Object> map) {
        int i = 0;
        try {
            i = rsSkuMapper.countDisSku(map);
        } catch (Exception e) {
            logger.error("rs.RsSkuServiceImpl.countSku", e);
        }
        return i;
    }

    @Override
    public QueryResult<RsSku> queryDisSkuPage(Map<String, Object> map) {
        List<RsSku> rsSkuList = queryDisSku(map);
        QueryResult<RsSku> queryResult = new QueryResult<RsSku>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDisSku(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsSkuList);
        return queryResult;
    }

    @Override
    public QueryResult<RsSku> queryDisAndSkuPage(Map<String, Object> map) {
        // A null map gives a null result, not an empty page.
        if (map == null) {
            return null;
        }
        QueryResult<RsSku> queryResult = new QueryResult<RsSku>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(queryDisAndSkuCount(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(queryDisAndSku(map));
        return queryResult;

    }

    private List<RsSku> queryDisAndSku(Map<String, Object> parammap) {
        try {
            return rsSkuMapper.queryDisAndSku(parammap);
        } catch (Exception e) {
            logger.error("rs.RsSkuServiceImpl.querySkuModel", e);
            return null;
        }
    }

    private int queryDisAndSkuCount(Map<String, Object> map) {
        int i = 0;
        try {
            i = rsSkuMapper.queryDisAndSkuCount(map);
        } catch (Exception e) {
            logger.error("rs.RsSkuServiceImpl.countSku", e);
        }
        return i;
    }

    @Override
    public void updateSkuList( List<RsSkuDomain> rsSkuList) throws ApiException {
        if(rsSkuList==null||rsSkuList.isEmpty()){
            return;
        }
        for(RsSkuDomain rsSkuDomain:rsSkuList)
                updateSku(rsSkuDomain);
    }

    @Override
    public List<RsSku> querySkuByPntreeCode(Map<String, Object> map) {
        try {
            return rsSkuMapper.querySkuByPntree(map);
            
        } catch (Exception e) {
            logger.error("rs.RsSkuServiceImpl.querySkuByPntreeCode", e);
            return null;
        }
    }

    @Override
    public void updateSkuSortNo(String tenantCode, String goodsCode, String skuCode, Integer sortNo) {
        updateSortNoSkuModel(tenantCode, goodsCode, skuCode, sortNo);
    }

    private void updateSortNoSkuModel(String tenantCode, String goodsCode, String skuCode, Integer sortNo) throws ApiException {
        // The update is skipped silently without a tenant, or when both goodsCode and skuCode are
        // blank; one of the two is enough to select rows.
        if (StringUtil.isBlank(tenantCode) || (StringUtil.isBlank(goodsCode) && StringUtil.isBlank(skuCode))) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodsCode", goodsCode);
        map.put("skuCode", skuCode);
        map.put("gmtModified", getSysDate());
        map.put("sortNo", sortNo);
        int i = 0;
        try {
            i = rsSkuMapper.updateSortNoSku(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSortNoSkuModel.ex", e);
        }
        // Zero rows changed throws, so a sort number for a code that does not exist is reported
        // and not dropped.
        if (i <= 0) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSortNoSkuModel.null");
        }

    }

    private void updateSkuStockModel(Map<String, Object> map) {

        int i = 0;
        try {
            i = rsSkuMapper.updateSkuStock(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuStockModel.ex", map.toString(), e);

        }
        // The map is passed into the error in both cases, so the failed stock change can be traced
        // from the message.
        if (i <= 0) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuStockModel.null", map.toString());
        }
    }

    private int updateSkuStock1BatchModel(List<ResourceStockDomain> newResourceGoodsList) {
        if (ListUtil.isEmpty(newResourceGoodsList)) {
            // -1 marks an empty list; updateSkuStockBatch returns before calling this when the
            // list is empty, so the -1 never reaches its size check.
            return -1;
        }
        int i = 0;
        try {
            // editWay, type and tenantCode are taken from the first entry only and applied to the
            // whole batch, so every entry must share them.
            i = rsSkuMapper.updateSkuStock1Batch(newResourceGoodsList, newResourceGoodsList.get(0).getEditWay(), newResourceGoodsList.get(0).getType(), newResourceGoodsList.get(0).getTenantCode());
        } catch (Exception e) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuStockModel.ex", e);

        }
        if (i <= 0) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuStockModel.null");
        }
        return i;

    }


    @Override
    public void updateSkuStock(Map<String, Object> map) throws ApiException {
        updateSkuStockModel(map);
    }

    @Override
    public void updateSkuStockBatch(List<ResourceStockDomain> newResourceGoodsList) throws ApiException {
        if (ListUtil.isEmpty(newResourceGoodsList)) {
            return;
        }
        int i = updateSkuStock1BatchModel(newResourceGoodsList);

        // Each entry must update exactly one row; a count that differs from the list size throws
        // after the batch has already run. For example, 3 entries with 2 rows changed is an error.
        if (i != newResourceGoodsList.size()) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuStockBatch.null");
        }
    }

    @Override
    public List<RsSku> querySkuByGoodsCode(String goodsCode, String tenantCode) {
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsCode", goodsCode);
        map.put("tenantCode", tenantCode);
        return querySkuModelPage(map);
    }

    @Override
    public void updateSkuEditOne(EditSkuDomain editSkuDomain) {
        if (null == editSkuDomain) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuEdit", "editSkuDomain/oldRsSku is null");
        }
        String msg = checkSkuEdit(editSkuDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuEdit.checkSku", msg);
        }
        updateEditSku(editSkuDomain);
    }

    @Override
    public List<RsSenddataDomain> updateSkuEdit(EditSkuDomain editSkuDomain, RsResourceGoods rsResourceGoods) {
        if (null == editSkuDomain || null == rsResourceGoods) {
            return null;
        }
        // The edit is checked and written first; a blank tenantCode, skuCode or goodsCode throws
        // before any files, buy data or senddata are touched.
        updateSkuEditOne(editSkuDomain);
        RsSku oldRsSku;
        // With no skuCode the SKU is looked up by id; checkSkuEdit has already rejected a blank
        // skuCode, so on this path the code lookup is the one normally taken.
        if (StringUtils.isBlank(editSkuDomain.getSkuCode())) {
            oldRsSku = getSku(editSkuDomain.getSkuId());
        } else {
            oldRsSku = getSkuByCode(getQueryMapParam("skuCode,tenantCode", new Object[] { editSkuDomain.getSkuCode(), editSkuDomain.getTenantCode() }));
        }
        if (oldRsSku == null) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuEdit.RsSku", "数据为空");
        }

        saveSkufile(editSkuDomain.getRsSkuFileDomainList(), oldRsSku);
        saveSkuBuy(editSkuDomain.getRsGoodsBuyDomainList(), oldRsSku);
        List<RsSku> rsSkuList = new ArrayList<RsSku>();
        rsSkuList.add(oldRsSku);
        List<RsSenddataDomain> rsSenddataList = saveSenddata(rsSkuList, "edit", editSkuDomain.getGoodsEocode(), null, editSkuDomain.getSkuEdit(), editSkuDomain.getGoodsEdit());

        String parentCode = null;
        // A null senddata list is replaced by an empty one so saveMinNum can still add records to
        // it. Only a non-empty list supplies the parent code.
        if (null == rsSenddataList) {
            rsSenddataList = new ArrayList<RsSenddataDomain>();
        } else {
            if (ListUtil.isNotEmpty(rsSenddataList))
                parentCode = rsSenddataList.get(0).getSenddataCode();
        }
        saveMinNum(rsResourceGoods, oldRsSku, rsSenddataList, parentCode);
        return rsSenddataList;
    }

    private void saveMinNum(RsResourceGoods rsResourceGoods, RsSku oldRsSku, List<RsSenddataDomain> rsSenddataList, String senddataParentcode) {
        // Nothing is done without an opbillstate, because both branches below depend on it.
        if (null == rsSenddataList || null == rsResourceGoods || null == oldRsSku || null == oldRsSku.getDataOpbillstate()) {
            return;
        }
        DisChannel disChannel = getChannel(oldRsSku.getChannelCode(), oldRsSku.getTenantCode());
        // Without a channel for the SKU's channel and tenant, no state change is attempted.
        if(null==disChannel){
         return;
        }
        // In opbillstate 1, a positive makeNum result moves the SKU to data state 4. Otherwise
        // only a SKU already in state 4 is considered, and it moves to state 2 when makeNum passes
        // with the flag set to true.
        if (oldRsSku.getDataOpbillstate().intValue() == ResourcesConstants.DATA_OPBILLSTATE_1.intValue()) {
            if (makeNum(rsResourceGoods, oldRsSku, disChannel, false)) {
                List<RsSenddataDomain> rlist = updatetSkuPassBySkuCodeNew(ResourcesConstants.GOODS_DATA_STATE_4, oldRsSku.getDataState(), oldRsSku.getSkuCode(), oldRsSku.getTenantCode(), rsResourceGoods, false, senddataParentcode);
                if (ListUtil.isNotEmpty(rlist))
                    rsSenddataList.addAll(rlist);
            }
        } else {
            if (ResourcesConstants.GOODS_DATA_STATE_4.intValue() == oldRsSku.getDataState().intValue()) {
                if (makeNum(rsResourceGoods, oldRsSku, disChannel, true)) {
                    List<RsSenddataDomain> rlist = updatetSkuPassBySkuCodeNew(ResourcesConstants.GOODS_DATA_STATE_2, oldRsSku.getDataState(), oldRsSku.getSkuCode(), oldRsSku.getTenantCode(), rsResourceGoods, false, senddataParentcode);
                    if (ListUtil.isNotEmpty(rlist))
                        rsSenddataList.addAll(rlist);
                }
            }
        }
    }

    private RsSkuDomain makeSkuDomain(RsSku oldRsSku, RsSkuDomain rsSkuDomain) {
        if (null == oldRsSku) {
            return null;
        }
        if (null == rsSkuDomain) {
            rsSkuDomain = new RsSkuDomain();
        }
        try {
            // A failed copy is only logged, and the domain is returned partly filled.
            BeanUtils.copyAllPropertysNotNull(rsSkuDomain, oldRsSku);
        } catch (Exception e) {
            logger.error("rs.RsSkuServiceImpl.makeRsSkuDomain", e);
        }
        return rsSkuDomain;
    }

    private void updateEditSku(EditSkuDomain editSkuDomain) throws ApiException {
        if (null == editSkuDomain) {
            return;
        }
        try {
            rsSkuMapper.updateEditSku(editSkuDomain);
        } catch (Exception e) {
            throw new ApiException("rs.RsSkuServiceImpl.updateEditSku.ex", e);

        }

    }

    /**
     * All missing fields are collected into one message; an empty string means the edit is valid.
     */
    private String checkSkuEdit(EditSkuDomain editSkuDomain) {
        if (null == editSkuDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(editSkuDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        if (StringUtils.isBlank(editSkuDomain.getSkuCode())) {
            msg += "skuCode为空;";
        }
        if (StringUtils.isBlank(editSkuDomain.getGoodsCode())) {
            msg += "goodsCode为空;";
        }
        return msg;
    }


    @Override
    public RsSku getRsSkuModelByOldCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rsSkuMapper.getByOldCode(map);
        } catch (Exception e) {
            logger.error("rs.RsSkuServiceImpl.getRsSkuModelByOldCode", e);
        }
        return null;
    }

    @Override
    public List<RsSenddataDomain> updateDisAuditSku(RsSkuDomain rsSkuDomain, RsResourceGoods rsResourceGoods, String dgoodsPut) throws ApiException {
        if (null == rsSkuDomain || null == rsResourceGoods) {
            throw new ApiException("rs.RsSkuServiceImpl.updateDisAuditSku.rsSkuDomain.null");
        }
        RsSku oldRsSku = getSkuModelById(rsSkuDomain.getSkuId());
        if (null == oldRsSku) {
            oldRsSku = getSkuModelByCode(getQueryParamMap("tenantCode,skuCode", new Object[] { rsSkuDomain.getTenantCode(), rsSkuDomain.getSkuCode() }));
            if (oldRsSku == null) {
                throw new ApiException("rs.RsSkuServiceImpl.updateSku.null", "数据为空");
            }
        }
        // The old SKU's id, spec, data state and opbillstate are copied onto the incoming domain
        // before updateComSku, so the stored values win over whatever the caller sent.
        rsSkuDomain.setDataOpnextbillstate(0);
        rsSkuDomain.setGoodsSp(oldRsSku.getGoodsSp());
        rsSkuDomain.setSkuId(oldRsSku.getSkuId());
        rsSkuDomain.setOldDataState(oldRsSku.getDataState());
        rsSkuDomain.setDataOpbillstate(oldRsSku.getDataOpbillstate());
        // The state is saved before updateComSku replaces oldRsSku, because the check below must
        // use the state from before the update.
        Integer oldDataState = oldRsSku.getDataState();
        oldRsSku = updateComSku(rsSkuDomain, oldRsSku);

        List<RsSenddataDomain> skuRsSenddataList = null;
        logger.debug("rs.RsSkuServiceImpl.updateDisAuditSku", "dgoodsPut" + dgoodsPut + "skuCode" + oldRsSku.getSkuCode());
        // Only when dgoodsPut is "1" and the SKU was in state 3 does it move on to state 2.
        // Otherwise null is returned, not an empty list.
        if ("1".equals(dgoodsPut) && oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_3.intValue()) {
            skuRsSenddataList = updatetSkuPassBySkuCodeNew(ResourcesConstants.GOODS_DATA_STATE_2, oldDataState, oldRsSku.getSkuCode(), oldRsSku.getTenantCode(), rsResourceGoods);
        }
        return skuRsSenddataList;
    }

    private void setSkuFile(List<RsGoodsFileDomain> rsGoodsFileDomainList, RsSku rsSku) {
        if (null == rsSku) {
            throw new ApiException("rs.RsSkuServiceImpl.setSkuFile.param.null");
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("skuCode", rsSku.getSkuCode());
        paramMap.put("tenantCode", rsSku.getTenantCode());
        // Existing files for the SKU are deleted before the empty check, so passing an empty or
        // null list removes all of its files.
        rsGoodsOtherService.delGoodsFileBySkuCode(paramMap);

        if (ListUtil.isEmpty(rsGoodsFileDomainList)) {
            return;
        }
        // The first file's URL is the default picture; if it is not a picture, the loop takes the
        // first picture it finds instead.
        String dataPic = rsGoodsFileDomainList.get(0).getGoodsFileUrl();
        boolean picflag = false;
        if (!FileType.fileTypepic(dataPic)) {
            picflag = true;
        }
        for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
            if (StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())) {
                continue;
            }
            // the first file is no picture: take the first picture found instead
            if (picflag) {
                if (FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())) {
                    dataPic = rsGoodsFileDomain.getGoodsFileUrl();
                    picflag = false;
                }
            }
            rsGoodsFileDomain.setTenantCode(rsSku.getTenantCode());
            rsGoodsFileDomain.setMemberCode(rsSku.getMemberCode());
            rsGoodsFileDomain.setMemberName(rsSku.getMemberName());
            rsGoodsFileDomain.setSkuCode(rsSku.getSkuCode());
            // Goods code, file id and file code are cleared so that each file is saved as a new
            // record tied only to this SKU.
            rsGoodsFileDomain.setGoodsCode(null);
            rsGoodsFileDomain.setGoodsFileId(null);
            rsGoodsFileDomain.setGoodsFileCode(null);

            // A file with defaultState 1 overrides the chosen picture; if several files have it,
            // the last one wins, since dataPic is set on every pass.
            if(rsGoodsFileDomain.getDefaultState()!=null&&rsGoodsFileDomain.getDefaultState()==1){
                dataPic = rsGoodsFileDomain.getGoodsFileUrl();
            }
            rsSku.setDataPic(dataPic);
        }
        rsGoodsOtherService.saveGoodsFileList(rsGoodsFileDomainList);

    }

    @Override
    public void updateSoldOutSku(RsSku rsSku) {
        if(null==rsSku){
            throw  new ApiException("rs.RsSkuServiceImpl.updateSoldOutSku.null");
        }
         updateCannelSku(rsSku.getSkuCode(),rsSku.getTenantCode());
         // The result of this reload is only kept in the local variable; the caller's object is
         // not refreshed.
         rsSku=getSku(rsSku.getSkuId());
    }
}
