package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.domain.ContractSumDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.RsSku;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contract service that wraps the contract and contract-goods mappers; mapper failures in updates
 * become ApiException, while reads and counts log and fall back to null or zero.
 */
public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {
    private OcContractMapper ocContractMapper;

    private OcContractGoodsMapper ocContractGoodsMapper;

    /**
     * Requires exactly one row to change: zero rows or several rows matching the code both throw,
     * so the sum update cannot silently hit no contract or many.
     */
    private void updateSumByCodeModel(ContractSumDomain contractSumDomain) throws ApiException {
        if (null == contractSumDomain) {
            return;
        }
        int i = 0;
        try {
            i = ocContractMapper.updateSumByCode(contractSumDomain);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSumByCodeModel.ex", e);
        }
        // Stricter than the other updates, which accept any positive row count.
        if (1 != i) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSumByCodeModel.i");
        }
    }

    /**
     * Moves a contract from oldDataState to dataState by id; a null oldDataState is still passed
     * to the mapper as a key.
     */
    private void updateStateContractModel(Integer contractId, Integer dataState, Integer oldDataState) throws ApiException {
        // A null id or target state makes this a silent no-op rather than an error.
        if (null == contractId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractId", contractId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = ocContractMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractModel.ex", e);
        }
        // No matched row, for example when the current state differs from oldDataState, is
        // reported as failure with the parameters in the message.
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractModel.null", map.toString());
        }
    }

    /**
     * Same state change keyed by tenant and contractNbillcode; rmap entries are copied in after
     * the fixed keys, so they can override contractNbillcode, tenantCode or the states.
     */
    private void updateStateContractModelByNb(String tenantCode, String contractNbillcode, Integer dataState, Integer oldDataState, Map<String, Object> rmap) throws ApiException {
        if (StringUtils.isBlank(contractNbillcode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractNbillcode", contractNbillcode);
        map.put("tenantCode", tenantCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != rmap && !rmap.isEmpty()) {
            map.putAll(rmap);
        }
        int i = 0;
        try {
            i = ocContractMapper.updateStateByNbCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractModelByNb.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractModelByNb.null");
        }
    }

    /**
     * Returns null both for an empty map and for a mapper failure, so callers cannot tell "not
     * found" from an error.
     */
    public OcContract getModelByNbCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ocContractMapper.getByNbCode(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.getModelByNbCode", e);
            return null;
        }
    }

    /**
     * Writes send quantity and weight; missing values are sent as zero so the mapper never sees
     * null amounts.
     */
    private void updateSendContractModel(String tenantCode, String contractBillcode, BigDecimal contractSendnum, BigDecimal contractSendweight) {
        // A blank tenant or bill code skips the update without raising.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(contractBillcode)) {
            return;
        }
        if (null == contractSendnum) {
            contractSendnum = BigDecimal.ZERO;
        }
        if (null == contractSendweight) {
            contractSendweight = BigDecimal.ZERO;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        map.put("contractSendnum", contractSendnum);
        map.put("contractSendweight", contractSendweight);
        int i = 0;
        try {
            i = ocContractMapper.updateSendStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSendContractModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSendContractModel.null" + map);
        }
    }

    /**
     * Passes the caller's map straight to updateSendStateByCode, so the caller must supply every
     * key the mapper reads; an empty or null map returns 0 without touching the database.
     */
    private int updateSendAndMoneyContractModel(Map map) {
        if (MapUtil.isEmpty(map)) {
            return 0;
        }
        int i = 0;
        try {
            i = ocContractMapper.updateSendStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSendAndMoneyContractModel.ex", e);
        }
        // Any positive count is returned as is, so callers see how many rows changed.
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSendAndMoneyContractModel.null" + map);
        }
        return i;
    }

    /**
     * Counterpart of updateSendAndMoneyContractModel through updateSendStateByCodeBack, with the
     * same empty-map and zero-row rules.
     */
    private int updateSendAndMoneyContractModelBack(Map map) {
        if (MapUtil.isEmpty(map)) {
            return 0;
        }
        int i = 0;
        try {
           i = ocContractMapper.updateSendStateByCodeBack(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSendStateByCodeBack.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSendStateByCodeBack.null" + map);
        }
        return i;

    }

    /**
     * Updates send amounts and state of one contract-goods line; null amounts become zero and a
     * blank code, tenant or null target state skips the update.
     */
    private void updateSendContractGoodsModel(String tenantCode, String contractGoodsCode, Integer dataState, Integer oldDataState, BigDecimal contractGoodsSendnum, BigDecimal contractGoodsSendweight) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(contractGoodsCode) || null == dataState) {
            return;
        }
        if (null == contractGoodsSendnum) {
            contractGoodsSendnum = BigDecimal.ZERO;
        }
        if (null == contractGoodsSendweight) {
            contractGoodsSendweight = BigDecimal.ZERO;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractGoodsCode", contractGoodsCode);
        map.put("tenantCode", tenantCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        map.put("contractGoodsSendnum", contractGoodsSendnum);
        map.put("contractGoodsSendweight", contractGoodsSendweight);
        int i = 0;
        try {
            i = ocContractGoodsMapper.updateSendByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSendContractGoodsModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSendContractGoodsModel.null" + map);
        }
    }

    /**
     * Spec update for contract goods driven entirely by the caller's map; zero changed rows
     * throws.
     */
    private void updateSpecByCodeModel(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        int i = 0;
        try {
            i = ocContractGoodsMapper.updateSpecByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSpecByCodeModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSpecByCodeModel.null" + map);
        }
    }

    /**
     * Invoice-state change by bill code; unlike the send updates, a blank tenantCode does not skip
     * it.
     */
    private void updateInvstateContractModel(String tenantCode, String contractBillcode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(contractBillcode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = ocContractMapper.updateInvstateByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateInvstateContractModel.ex"+map, e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateInvstateContractModel.null"+map);
        }
    }

    /**
     * Show-state change by bill code with the same guard and zero-row rule as the invoice-state
     * change.
     */
    private void updateShowstateContractModel(String tenantCode, String contractBillcode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(contractBillcode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = ocContractMapper.updateShowstateByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateShowstateContractModel.ex"+map, e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateShowstateContractModel.null"+map);
        }
    }

    /**
     * Sets contractEcurl along with the state change; rmap entries are merged last and may
     * override any fixed key.
     */
    private void updateEcflagstateContractModel(String tenantCode, String contractBillcode, String contractEcurl, Integer dataState, Integer oldDataState, Map<String, Object> rmap) throws ApiException {
        if (StringUtils.isBlank(contractBillcode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        map.put("contractEcurl", contractEcurl);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != rmap && !rmap.isEmpty()) {
            map.putAll(rmap);
        }
        int i = 0;
        try {
            i = ocContractMapper.updateEcflagstateByCode(map);
        } catch (Exception e) {
            // Error codes here carry the updateShowstateContractModel name, so log searches by
            // this method's name will not find them.
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateShowstateContractModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateShowstateContractModel.null");
        }
    }

    private void updateStateContractModelByCode(String tenantCode, String contractBillcode, Integer dataState, Integer oldDataState, Map<String, Object> rmap) throws ApiException {
        if (StringUtils.isBlank(contractBillcode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != rmap && !rmap.isEmpty()) {
            map.putAll(rmap);
        }
        int i = 0;
        try {
            i = ocContractMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractModelByCode.null", "params=" + map);
        }

    }

    /**
     * Lock update by bill code; zero changed rows throws only when cashback is given, so a null
     * cashback tolerates no match.
     */
    private void updateModelLockByCode(String tenantCode, String contractBillcode, BigDecimal cashback) throws ApiException {
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        map.put("cashback", cashback);
        int i = 0;
        try {
            i = ocContractMapper.updateLockByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateModelLockByCode.ex", e);
        }
        if (null != cashback && i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateModelLockByCode.null", "params=" + map);
        }
    }


    /**
     * The row count from updateContractInmoney is not checked, so a contract that matched nothing
     * passes silently; only a mapper exception is raised.
     */
    private void updateContractInmoney(Integer contractId, BigDecimal contractInmoney, Integer dataState) throws ApiException {
        if (StringUtils.isBlank(contractId) || StringUtils.isBlank(dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractId", contractId);
        map.put("contractInmoney", contractInmoney);
        map.put("dataState", dataState);
        int i = 0;
        try {
            i = ocContractMapper.updateContractInmoney(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateModelLockByCode.ex", e);
        }
    }


    /**
     * Copies domain fields onto the given contract, or onto a new one when null; a copy failure
     * yields null, not a partial object.
     */
    private OcContract makeContract(OcContractDomain ocContractDomain, OcContract ocContract) {
        if (null == ocContractDomain) {
            return null;
        }
        if (null == ocContract) {
            ocContract = new OcContract();
        }
        try {
            BeanUtils.copyAllPropertys(ocContract, ocContractDomain);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.makeContract", e);
            return null;
        }
        return ocContract;
    }

    /**
     * Always builds a fresh OcContractReDomain; null input or a copy failure gives null.
     */
    private OcContractReDomain makeOcContractDomain(OcContract ocContract) {
        if (null == ocContract) {
            return null;
        }
        OcContractReDomain ocContractDomain = new OcContractReDomain();
        try {
            BeanUtils.copyAllPropertys(ocContractDomain, ocContract);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.makeOcContractDomain", e);
            return null;
        }
        return ocContractDomain;
    }

    /**
     * An empty filter map returns null instead of querying, so an unfiltered brand-name search
     * never runs here.
     */
    private List<OcContract> queryContractModelPageByBrandName(Map<String, Object> map) {
    	if(MapUtil.isEmpty(map)) {
    		return null;
    	}
        try {
            // The filter map is written as JSON at error level before every query.
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractModelPageByBrandName.map"+JsonUtil.buildNormalBinder().toJson(map));
            return ocContractMapper.queryByBrandName(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractModelPageByBrandName", e);
            return null;
        }
    }

    /**
     * No empty-map guard, unlike the brand-name query; a mapper failure returns null, not an empty
     * list.
     */
    private List<OcContract> queryContractModelPage(Map<String, Object> map) {
        try {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractModel.map"+JsonUtil.buildNormalBinder().toJson(map));
            return ocContractMapper.query(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractModel", e);
            return null;
        }
    }

    private List<OcContract> queryContractModelNewPage(Map<String, Object> parammap) {
        try {
            return ocContractMapper.queryNew(parammap);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractModel", e);
            return null;
        }
    }

    /**
     * Counts default to 0 on mapper failure, which callers cannot tell apart from no matches.
     */
    private int countContract(Map<String, Object> map) {
        int i = 0;
        try {
            i = ocContractMapper.count(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.countContract", e);
        }
        return i;
    }

    /**
     * The total is the size of the list countByBrandName returns, not a single count value.
     */
    private int countContractByBrandName(Map<String, Object> map) {
        int i = 0;
        try {
            i = ocContractMapper.countByBrandName(map).size();
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.countByBrandName", e);
        }
        return i;
    }

    private int countContractReportFrom(Map<String, Object> map) {
        int i = 0;
        try {
            i = ocContractMapper.countReportFrom(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.countContractReportFrom", e);
        }
        return i;
    }

    private int countOcContractReportFrom(Map<String, Object> map) {
        int i = 0;
        try {
            i = ocContractMapper.countOcContractReportFrom(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.countContract", e);
        }
        return i;
    }

    private int countContractNew(Map<String, Object> map) {
        int i = 0;
        try {
            i = ocContractMapper.countNew(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.countContractNew", e);
        }
        return i;
    }

    private int countContractBySearchParam(Map<String, Object> map) {
        int i = 0;
        try {
            i = ocContractMapper.countBySearchParam(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.countContract", e);
        }
        return i;
    }

    /**
     * Returns the validation problems joined with ";", or an empty string when the goods are
     * valid.
     */
    private String checkContractGoods(OcContractGoodsDomain ocContractGoodsDomain) {
        if (null == ocContractGoodsDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ocContractGoodsDomain.getTenantCode())) {
            msg += "商户代码为空;";
        }
        // Goods of gtype "2" need no goodsCode; every other gtype, null included, does.
        if (!"2".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
            if (StringUtils.isBlank(ocContractGoodsDomain.getGoodsCode())) {
                msg += "原始单据号为空;";
            }
        }
        return msg;
    }

    /**
     * Fills defaults before saving: state 0, type 0, gtype "0", a UUID code, and the create time
     * only when absent, while the modified time is always reset.
     */
    private void setContractGoodsDefault(OcContractGoods ocContractGoods) {
        if (null == ocContractGoods) {
            return;
        }
        if (null == ocContractGoods.getDataState()) {
            ocContractGoods.setDataState(0);
        }
        Date date = this.getSysDate();
        if (null == ocContractGoods.getContractGoodsType()) {
            ocContractGoods.setContractGoodsType(0);
        }
        if (null == ocContractGoods.getGmtCreate()) {
            ocContractGoods.setGmtCreate(date);
        }
        ocContractGoods.setGmtModified(date);
        if (StringUtils.isBlank(ocContractGoods.getContractGoodsCode())) {
            ocContractGoods.setContractGoodsCode(this.createUUIDString());
        }
        if (StringUtils.isBlank(ocContractGoods.getContractGoodsGtype())) {
            ocContractGoods.setContractGoodsGtype("0");
        }
        // Contracted amount and weight are copied from goodsNum and goodsWeight together, and only
        // when the amount is unset, so a preset weight is overwritten if the amount is null.
        if (null == ocContractGoods.getGoodsCamount()) {
            ocContractGoods.setGoodsCamount(ocContractGoods.getGoodsNum());
            ocContractGoods.setGoodsCweight(ocContractGoods.getGoodsWeight());
        }
        // Price falls back to pricesetNprice; this runs before makeGoods, so that call sees the
        // defaulted price.
        if (null == ocContractGoods.getContractGoodsPrice()) {
            ocContractGoods.setContractGoodsPrice(ocContractGoods.getPricesetNprice());
        }
        this.makeGoods(ocContractGoods);
    }

    /**
     * Looks up a SKU through rs.sku.querySkuOnePage with memberContactPhone as skuNo, then may add
     * a weight-based surcharge to pricesetNprice.
     */
    public void makeNvrPrice(OcContractGoods ocContractGoods) {
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("tenantCode", ocContractGoods.getTenantCode());
        paramMap.put("skuNo",ocContractGoods.getMemberContactPhone());
        paramMap.put("channelCode",ocContractGoods.getChannelCode());
        Map<String, Object> sendMap = new HashMap();
        sendMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        String skuJson = this.internalInvoke("rs.sku.querySkuOnePage", sendMap);
        SupQueryResult supQueryResult = (SupQueryResult)JsonUtil.buildNormalBinder().getJsonToObject(skuJson, SupQueryResult.class);
        List<RsSku> jsonToList = (List<RsSku>)JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsSku.class);
        List<RsSku> rsSkuDomainList = jsonToList;
        // The exception is thrown and caught at once, so an empty result does not stop the method;
        // get(0) below then fails on an empty or null list.
        if (null == rsSkuDomainList || ListUtil.isEmpty(rsSkuDomainList)) {
            try {
                throw new Exception("nvr商品信息有误！");
            } catch (Exception e) {
            }

        }
        RsSku skuReDomain = (RsSku)rsSkuDomainList.get(0);
        // The surcharge applies only when reference weight and SKU price are positive and the SKU
        // price equals pricesetType after intValue truncation; for example, weight 2 and SKU price
        // 3 add 6 to pricesetNprice.
        if (ocContractGoods.getContractGoodsRefweight().intValue() > 0 && skuReDomain.getPricesetNprice().intValue() > 0 && skuReDomain.getPricesetNprice().subtract(new BigDecimal(ocContractGoods.getPricesetType())).intValue() == 0) {
            BigDecimal Nvrprice = ocContractGoods.getContractGoodsRefweight().multiply(skuReDomain.getPricesetNprice());
            ocContractGoods.setPricesetNprice(ocContractGoods.getPricesetNprice().add(Nvrprice));
        }
    }
}
