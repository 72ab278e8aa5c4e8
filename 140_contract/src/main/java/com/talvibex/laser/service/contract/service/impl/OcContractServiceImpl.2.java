package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.RsSku;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends BaseServiceImpl implements OcContractService {
    private OcContractMapper ocContractMapper;
    private OcContractGoodsMapper ocContractGoodsMapper;
    /**
     * 功能描述: <br>
     * 方法参数：参数 1. tenantCode:租户代码，2.contractBillcode:原始单据号，3.contractSendnum:发货数量，4.contractSendweight发货重量<br>
     * 返回值： <br>
     *
     * @param tenantCode
     * @param contractBillcode
     * @param contractSendnum
     * @param contractSendweight
     * @throws ApiException
     */
    private void updateSendContractModel(String tenantCode, String contractBillcode, BigDecimal contractSendnum, BigDecimal contractSendweight){
        // A blank tenant or bill code makes the call a no-op rather than an error.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(contractBillcode) ) {
            return;
        }
        // 处理空数据
        if (null == contractSendnum){
            contractSendnum = BigDecimal.ZERO;
        }
        if (null == contractSendweight){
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
        // Zero affected rows is treated as a failure. This covers the case where no contract
        // matches the tenant and bill code, so callers never proceed silently.
        if (i <= 0){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSendContractModel.null");
        }
    }
    /**
     * 功能描述: <br>
     * 方法参数：参数 1. tenantCode:租户代码，2.contractGoodsCode:单据号，3.dataState:单据新状态,4.oldDataState单据原状态，5.contractGoodsSendnum:发货数量，6.contractGoodsSendweight发货重量<br>
     * 返回值： <br>
     *
     * @param tenantCode
     * @param contractGoodsCode
     * @param dataState
     * @param oldDataState
     * @param contractGoodsSendnum
     * @param contractGoodsSendweight
     * @throws ApiException
     */
    private void updateSendContractGoodsModel(String tenantCode, String contractGoodsCode, Integer dataState, Integer oldDataState, BigDecimal contractGoodsSendnum, BigDecimal contractGoodsSendweight){
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(contractGoodsCode) || null == dataState) {
            return ;
        }
        // 处理空数据
        if (null == contractGoodsSendnum){
            contractGoodsSendnum = BigDecimal.ZERO;
        }
        if (null == contractGoodsSendweight){
            contractGoodsSendweight = BigDecimal.ZERO;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractGoodsCode", contractGoodsCode);
        map.put("tenantCode", tenantCode);
        map.put("dataState", dataState);
        // oldDataState is passed along with the new state. If no row matches, the count is 0 and
        // the update is reported as failed.
        map.put("oldDataState", oldDataState);
        map.put("contractGoodsSendnum", contractGoodsSendnum);
        map.put("contractGoodsSendweight", contractGoodsSendweight);
        int i = 0;
        try {
            i = ocContractGoodsMapper.updateSendByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSendContractGoodsModel.ex", e);
        }
        if (i <= 0){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSendContractGoodsModel.null");
        }
    }


    /**
     * 功能描述: <br>
     * 方法参数：参数 1. tenantCode:租户代码，2.contractBillcode:订单号，3.dataState:订单新状态,4oldDataState:操作前订单状态<br>
     * 返回值： <br>
     * @param tenantCode
     * @param contractBillcode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateInvstateContractModel(String tenantCode,String contractBillcode, Integer dataState, Integer oldDataState) throws ApiException{
        if (StringUtils.isBlank( contractBillcode) || null == dataState) {
            return ;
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
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateInvstateContractModel.ex", e);
        }
        if (i <= 0){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateInvstateContractModel.null");
        }
    }

    private void updateShowstateContractModel(String tenantCode,String contractBillcode, Integer dataState, Integer oldDataState) throws ApiException{
        if (StringUtils.isBlank( contractBillcode) || null == dataState) {
            return ;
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
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateShowstateContractModel.ex", e);
        }
        if (i <= 0){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateShowstateContractModel.null");
        }
    }

    private void updateEcflagstateContractModel(String tenantCode,String contractBillcode,String contractEcurl, Integer dataState, Integer oldDataState) throws ApiException{
        if (StringUtils.isBlank( contractBillcode) || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        map.put("contractEcurl", contractEcurl);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = ocContractMapper.updateEcflagstateByCode(map);
        } catch (Exception e) {
            // This method reports its failures under the showstate error codes.
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateShowstateContractModel.ex", e);
        }
        if (i <= 0){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateShowstateContractModel.null");
        }
    }
    private void updateStateContractModelByCode(String tenantCode,String contractBillcode, Integer dataState, Integer oldDataState,Map<String,Object> rmap) throws ApiException{
        if (StringUtils.isBlank( contractBillcode) || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra fields from rmap are merged last, so they overwrite any key of the same name set
        // above, including the state keys.
        if(null != rmap && !rmap.isEmpty()){
            map.putAll(rmap);
        }
        int i = 0;
        try {
            i = ocContractMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractModelByCode.ex", e);
        }
        if (i <= 0){
            // The parameters are attached to the exception so the unmatched bill code and states
            // can be seen.
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractModelByCode.null","params="+map);
        }
    }
    private OcContract makeContract(OcContractDomain ocContractDomain, OcContract ocContract) {
        if (null == ocContractDomain) {
            return null;
        }
        if(null == ocContract){
            ocContract = new OcContract();
        }
        try {
            // Properties are copied from the domain onto the given model, or onto a new one when
            // none is passed. A copy failure is logged and yields null instead of throwing.
            BeanUtils.copyAllPropertys(ocContract, ocContractDomain);
            return ocContract;
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.makeContract", e);
            return null;
        }
    }
    private OcContractReDomain makeOcContractDomain(OcContract ocContract) {
        if (null == ocContract) {
            return null;
        }
        OcContractReDomain ocContractDomain = new OcContractReDomain();
        try {
            BeanUtils.copyAllPropertys(ocContractDomain, ocContract);
            return ocContractDomain;
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.makeOcContractDomain", e);
            return null;
        }
    }

    /**
     * A query failure is logged and returns null, not an empty list, so callers must check for
     * null.
     */
    private List<OcContract> queryContractModelPage(Map<String, Object> parammap) {
        try {

            return ocContractMapper.query(parammap);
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
     * A count failure is logged and reported as 0, which cannot be told apart from no matches.
     */
    private int countContract(Map<String, Object> map)  {
        int i = 0;
        try {
            i = ocContractMapper.count(map);
        }   catch (Exception e){
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.countContract", e);
        }
        return i;
    }
    /**
     * This returns null when the sum query fails.
     */
    private Map<String, Object> sumContract(Map<String, Object> map)  {
        Map<String, Object> map1 =null;
        try {
            map1 = ocContractMapper.querySumNew(map);
        }   catch (Exception e){
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.countContract", e);
        }
        return map1;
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
    private int countContractBySearchParam(Map<String, Object> map)  {
        int i = 0;
        try {
            i = ocContractMapper.countBySearchParam(map);
        }   catch (Exception e){
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.countContract", e);
        }
        return i;
    }
    private String checkContractGoods(OcContractGoodsDomain ocContractGoodsDomain){
        if (null == ocContractGoodsDomain) {
            return "参数为空";
        }
        // An empty message means the check passed. Problems are appended with ';' so several can
        // be reported at once.
        String msg = "";
        if (StringUtils.isBlank(ocContractGoodsDomain.getTenantCode())) {
            msg += "商户代码为空;";
        }
        // Lines of gtype "2" may be saved without a goodsCode. All other types need one.
        if (!"2".equals(ocContractGoodsDomain.getContractGoodsGtype()) &&  StringUtils.isBlank(ocContractGoodsDomain.getGoodsCode()) ) {
            msg += "原始单据号为空;";
        }
        return msg;
    }
    private void setContractGoodsDefault(OcContractGoods ocContractGoods){
        if (null == ocContractGoods) {
            return;
        }
        if (null == ocContractGoods.getDataState()){
            ocContractGoods.setDataState(0);
        }
        Date date = getSysDate();
        if (null == ocContractGoods.getContractGoodsType()){
            ocContractGoods.setContractGoodsType(0);
        }
        // gmtCreate is kept when it is already set, while gmtModified is always stamped with the
        // current system date.
        if (null == ocContractGoods.getGmtCreate()){
            ocContractGoods.setGmtCreate(date);
        }
        ocContractGoods.setGmtModified(date);
        // A blank goods code is replaced with a generated UUID, so each inserted line carries a
        // code.
        if (StringUtils.isBlank(ocContractGoods.getContractGoodsCode())){
            ocContractGoods.setContractGoodsCode(createUUIDString());
        }

        if (StringUtils.isBlank(ocContractGoods.getContractGoodsGtype())){
            ocContractGoods.setContractGoodsGtype("0");
        }
        // When no contract amount or weight is given, they start from the ordered quantity and
        // weight. goodsCweight is only set together with goodsCamount.
        if (null == ocContractGoods.getGoodsCamount()) {
            ocContractGoods.setGoodsCamount(ocContractGoods.getGoodsNum());
            ocContractGoods.setGoodsCweight(ocContractGoods.getGoodsWeight());
        }
        // The contract price falls back to pricesetNprice. This happens before makeGoods, which
        // may overwrite it with money divided by quantity.
        if (null == ocContractGoods.getContractGoodsPrice()) {
            ocContractGoods.setContractGoodsPrice(ocContractGoods.getPricesetNprice());
        }
        logger.error("ocContractGoods+++++-" + JsonUtil.buildNormalBinder().toJson(ocContractGoods));
        // Defaults are filled in first, so makeGoods sees a gtype of "0" rather than blank and a
        // non-null goodsNum where possible.
        makeGoods(ocContractGoods);
    }
    public void makeNvrPrice (OcContractGoods ocContractGoods){
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode",ocContractGoods.getTenantCode());
        paramMap.put("skuNo",ocContractGoods.getMemberContactPhone());
        paramMap.put("channelCode",ocContractGoods.getChannelCode());
        Map<String,Object> sendMap = new HashMap<>();
        sendMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        logger.error("sendMap----"+JsonUtil.buildNormalBinder().toJson(sendMap));
        String skuJson = internalInvoke("rs.sku.querySkuOnePage", sendMap);
        logger.error("skuJson----"+JsonUtil.buildNormalBinder().toJson(skuJson));
        // The SKU lookup goes through an internal call and returns JSON. Only the list part of the
        // query result is turned back into RsSku objects.
        SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(skuJson, SupQueryResult.class);
        List<RsSku> rsSkuDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsSku.class);
        if (null == rsSkuDomainList || ListUtil.isEmpty(rsSkuDomainList)){
            //skuError
            try {
                throw new Exception("nvr商品信息有误！");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // The first returned SKU is the one used for the price check below.
        RsSku skuReDomain = rsSkuDomainList.get(0);
        logger.error("skuReDomain-----"+JsonUtil.buildNormalBinder().toJson(skuReDomain));
        //算nvr价格
        if (ocContractGoods.getContractGoodsRefweight().intValue() > 0 && skuReDomain.getPricesetNprice().intValue() > 0 && skuReDomain.getPricesetNprice().subtract(new BigDecimal(ocContractGoods.getPricesetType())).intValue() == 0) {
            BigDecimal Nvrprice = ocContractGoods.getContractGoodsRefweight().multiply(skuReDomain.getPricesetNprice());
            ocContractGoods.setPricesetNprice(ocContractGoods.getPricesetNprice().add(Nvrprice));
        }
    }
    public void makeGoods(OcContractGoods contractGoodsDomain ){
        if (null == contractGoodsDomain) {
            return;
        }
        // A line that already carries contractGoodsMoney is left untouched. None of the amounts,
        // prices or flags below are recomputed for it.
        if (null != contractGoodsDomain.getContractGoodsMoney()) {
            return;
        }
        // goodsNum and pricesetNprice are defaulted to zero before any arithmetic, so the plain
        // multiplication below cannot meet a null.
        if (null == contractGoodsDomain.getGoodsNum()) {
            contractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
        }
        // 处理价格
        if (null == contractGoodsDomain.getPricesetNprice()) {
            contractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
        }


        // 处理入账
        BigDecimal inmoney = BigDecimal.ZERO;

        if ("3".equals(contractGoodsDomain.getContractGoodsGtype())) {
            // A zero.compareTo(ahnum) result of -1 means goodsAhnum is strictly positive. A null,
            // zero or negative goodsAhnum falls through to the goodsNum checks below.
            if (null != contractGoodsDomain.getGoodsAhnum() && -1 == BigDecimal.ZERO.compareTo(contractGoodsDomain.getGoodsAhnum())) {
                // Only the quantity above goodsAhnum is charged at pricesetNprice, on top of the
                // fixed pricesetMakeprice. For example, goodsNum 10, goodsAhnum 4, nprice 3 and
                // makeprice 20 give (10-4)*3+20 = 38.
                if (1 == contractGoodsDomain.getGoodsNum().compareTo(contractGoodsDomain.getGoodsAhnum())) {
                    BigDecimal subtract = contractGoodsDomain.getGoodsNum().subtract(contractGoodsDomain.getGoodsAhnum());
                    BigDecimal multiply = subtract.multiply(contractGoodsDomain.getPricesetNprice());
                    inmoney = multiply.add(contractGoodsDomain.getPricesetMakeprice());
                } else {
                    // When goodsNum is at or below goodsAhnum, only pricesetMakeprice is booked,
                    // whatever the quantity.
                    inmoney =  contractGoodsDomain.getPricesetMakeprice();
                }
            } else if (0 == contractGoodsDomain.getGoodsNum().compareTo(new BigDecimal(-1))){
                inmoney = contractGoodsDomain.getPricesetMakeprice().multiply(new BigDecimal(-1));
            } else if(0 == contractGoodsDomain.getGoodsNum().compareTo(contractGoodsDomain.getGoodsHangnum())){
                inmoney = contractGoodsDomain.getPricesetNprice();
            } else {
                // Otherwise only the difference between goodsNum and goodsHangnum is charged. For
                // example, goodsNum 10, goodsHangnum 4 and nprice 3 give 18. A goodsNum below
                // goodsHangnum gives a negative amount.
                BigDecimal subtract = contractGoodsDomain.getGoodsNum().subtract(contractGoodsDomain.getGoodsHangnum());
                inmoney = contractGoodsDomain.getPricesetNprice().multiply(subtract);
            }
        } else {
            // For every gtype other than "3", the inbound amount is simply price times quantity.
            // For example, 3 * 10 = 30.
            inmoney = contractGoodsDomain.getPricesetNprice().multiply(contractGoodsDomain.getGoodsNum());
        }
        contractGoodsDomain.setContractGoodsInmoney(inmoney);
        // 处理参考价
        if (null == contractGoodsDomain.getPricesetRefrice()) {
            contractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
        }
        BigDecimal refmoney = BigDecimal.ZERO;

        if ("3".equals(contractGoodsDomain.getContractGoodsGtype())) {
            refmoney = contractGoodsDomain.getPricesetRefrice().multiply(contractGoodsDomain.getGoodsNum());
        } else {
            refmoney = contractGoodsDomain.getPricesetRefrice().multiply(contractGoodsDomain.getGoodsNum());
        }
        // The same reference amount is written to both the Pefinmoney and Pefmoney fields. For
        // example, refrice 2 and goodsNum 10 give 20 in each.
        contractGoodsDomain.setContractGoodsPefinmoney(refmoney);
        contractGoodsDomain.setContractGoodsPefmoney(refmoney);


        // 处理优惠
        BigDecimal discountAmount = BigDecimal.ZERO;



        // 处理实收 入账金额-优惠金额
        if ("3".equals(contractGoodsDomain.getContractGoodsGtype())) {
            BigDecimal contractGoodsMoney = inmoney.subtract(discountAmount);
            // The unit price is derived only when goodsNum is non-zero, which avoids a division by
            // zero. Otherwise any existing contractGoodsPrice stays as it was.
            if (null != contractGoodsDomain.getGoodsNum() && BigDecimal.ZERO.compareTo(contractGoodsDomain.getGoodsNum()) != 0){
                // The unit price is rounded half-up to two decimals. For example, 38 / 10 gives
                // 3.80, and 10 / 3 gives 3.33.
                contractGoodsDomain.setContractGoodsPrice(contractGoodsMoney.divide(contractGoodsDomain.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP));
            }
            contractGoodsDomain.setContractGoodsMoney(contractGoodsMoney);
        } else {
            BigDecimal contractGoodsMoney = inmoney.subtract(discountAmount);
            if (null != contractGoodsDomain.getGoodsNum() && BigDecimal.ZERO.compareTo(contractGoodsDomain.getGoodsNum()) != 0){
                contractGoodsDomain.setContractGoodsPrice(contractGoodsMoney.divide(contractGoodsDomain.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP));
            }
            contractGoodsDomain.setContractGoodsMoney(contractGoodsMoney);
        }
        // Appraise and refund flags are always reset to 0 whenever the amounts are computed here.
        contractGoodsDomain.setContractGoodsAppraise(0);
        contractGoodsDomain.setRefundFlag(0);
    }
    /**
     * getMaxCode failures are logged and yield 0.
     */
    private int getContractGoodsMaxCode(){
        int code = 0;
        try {
            return ocContractGoodsMapper.getMaxCode();
        }catch (Exception e){
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.getContractGoodsMaxCode", e);
        }
        return code;
    }
    private void setContractGoodsUpdataDefault(OcContractGoods ocContractGoods){
        if (null == ocContractGoods) {
            return;
        }
        ocContractGoods.setGmtModified(getSysDate());
    }
    private void saveContractGoodsModel(OcContractGoods ocContractGoods) throws ApiException {
        if (null == ocContractGoods) {
            return;
        }
        try {
            ocContractGoodsMapper.insert(ocContractGoods);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractGoodsModel.ex", e);
        }
    }
    private void saveContractGoodsBatchModel(List<OcContractGoods> ocContractGoodsList) throws ApiException {
        // An empty or null batch is skipped, so insertBatch is never called with no rows.
        if (null == ocContractGoodsList || ocContractGoodsList.isEmpty()) {
            return;
        }
        try {
            ocContractGoodsMapper.insertBatch(ocContractGoodsList);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractGoodsBatchModel.ex", e);
        }
    }
    private OcContractGoods getContractGoodsModelById(Integer contractGoodsId) {
        if (null == contractGoodsId) {
            return null;
        }
        try {
            return ocContractGoodsMapper.selectByPrimaryKey(contractGoodsId);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.getContractGoodsModelById", e);
            return null;
        }
    }
    /**
     * A null or empty map returns null without querying, so an unfiltered lookup is never run.
     */
    public OcContractGoods getContractGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return null;
        }
        try {
            return ocContractGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.getContractGoodsModelByCode", e);
            return null;
        }
    }
    public void delContractGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return;
        }
        int i = 0;
        try {
            i = ocContractGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.delContractGoodsModelByCode.ex", e);
        }
        // Deleting by code must remove exactly one row. Zero rows or several rows both raise an
        // exception.
        if (1 != i){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.delContractGoodsModelByCode.num");
        }
    }
    private void deleteContractGoodsModel(Integer contractGoodsId) throws ApiException {
        if (null == contractGoodsId) {
            return;
        }
        int i = 0;
        try {
            i = ocContractGoodsMapper.deleteByPrimaryKey(contractGoodsId);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.deleteContractGoodsModel.ex", e);
        }
        // Deleting by id must likewise affect exactly one row.
        if (1 != i){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.deleteContractGoodsModel.num");
        }
    }
}
