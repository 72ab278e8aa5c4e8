/*
 * Splits one parent contract into several child contracts by goods category. makeOcContract checks
 * each goods line against two internal services, one returning the SKU and one the resource goods,
 * rejects any line whose SKU supply is below its requested amount, and files the line under key
 * "7", "8" or "9" according to the resource goods property. makeContracts then turns each group
 * into a copy of the parent with its own totals and a single package. Any failed check or lookup
 * makes makeOcContract return null rather than a partial list.
 */
package com.talvibex.laser.service.contract.groovy;

import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.model.RsResourceGoods;
import com.talvibex.laser.service.contract.model.RsSku;
import com.talvibex.laser.service.contract.service.OcContractGroovy;
import com.talvibex.laser.service.esb.core.ApiException;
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

/**
 * The logger and internalInvoke used below are not declared here and come from
 * GroovyBaseServiceImpl.
 */
public class OcContractGroovyImpl extends GroovyBaseServiceImpl implements OcContractGroovy {

    /**
     * Prefix for every log message written by this class.
     */
    private static final String SYS_CODE = "oc.CONTRACT.OcContractgoodsGroovyImpl";

    /**
     * 根据商品分配生成合同
     * @param map
     *                  'ocContractReDomain',OcContractReDomain 主订单
     */
    @Override
    public List<OcContractReDomain> makeOcContract(Map<String, Object> map) throws ApiException {
        if(MapUtil.isEmpty(map)){
            logger.error(SYS_CODE+".makeOcContract.map",map);
            return null;
        }

        OcContractReDomain ocContractReDomain = (OcContractReDomain)map.get("ocContractReDomain");
        // A parent with no goods lines is rejected before any lookup, so the loop below always
        // runs at least once.
        if(null == ocContractReDomain || ListUtil.isEmpty(ocContractReDomain.getGoodsList())){
            logger.error(SYS_CODE+"makeOcContract.ocContractReDomain",map);
            return null;
        }
        List<OcContractGoodsDomain> ocContractGoodsDomainList = new ArrayList<>();
        Map<String, List<OcContractGoodsDomain>> goodsMap = new HashMap<>();

        for(OcContractGoodsDomain goodsDomain:ocContractReDomain.getGoodsList()){
            // The first goods line without a SKU code aborts the whole split, even if earlier
            // lines were already grouped.
            if(StringUtils.isBlank(goodsDomain.getSkuCode())){
                logger.error(SYS_CODE+".makeOcContract.skuCode","skuCode is null");
                return null;
            }
            Map<String, Object>  sendMap = new HashMap<>();
            sendMap.put("tenantCode",goodsDomain.getTenantCode());
            sendMap.put("skuCode",goodsDomain.getSkuCode());
            Map<String, Object> invokeMap = new HashMap<>();
            // The SKU query receives its arguments as one JSON string under the key "map", while
            // the goods query at the next call gets the plain map.
            invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));
            // 查询商品
            String s = this.internalInvoke("rs.sku.getSkuByCode", invokeMap);
            if (StringUtils.isBlank(s)) {
                logger.error(SYS_CODE+"makeOcContract.paramMap", invokeMap.toString()+s);

                return null;
            }
            RsSku rsSku = (RsSku) JsonUtil.buildNormalBinder().getJsonToObject(s, RsSku.class);
            if(null == rsSku){
                logger.error(SYS_CODE+".makeOcContract.rsSku","rsSku is null");
                return null;
            }
            // sendMap is reused: after this step it holds tenantCode and goodsCode only, and
            // invokeMap is unaffected because it already holds the serialized text.
            sendMap.remove("skuCode");
            sendMap.put("goodsCode",goodsDomain.getGoodsCode());
            String goods = this.internalInvoke("rs.resourceGoods.getResourceGoodsByCodeStr", sendMap);
            if (StringUtils.isBlank(goods)) {
                logger.error(SYS_CODE, "paramMap" + invokeMap.toString()+s);
                return null;
            }
            RsResourceGoods rsResourceGoods = (RsResourceGoods) JsonUtil.buildNormalBinder().getJsonToObject(goods, RsResourceGoods.class);
            if(null == rsResourceGoods){
                logger.error(SYS_CODE+".makeOcContract.rsResourceGoods","rsResourceGoods is null");
                return null;
            }

            //是否数量充足
            if(rsSku.getGoodsSupplynum().compareTo(goodsDomain.getGoodsCamount())<0){
                logger.error(SYS_CODE+".makeOcContract.rsSku",rsSku.getGoodsSupplynum()+","+ goodsDomain.getGoodsCamount());
                return null;
            }


            // Properties "A", "B", "F" and "N" go to group "7", "C", "D" and "E" to group "8", and
            // every other value, null included, to group "9".
            if("A".equals(rsResourceGoods.getGoodsProperty()) || "B".equals(rsResourceGoods.getGoodsProperty()) || "F".equals(rsResourceGoods.getGoodsProperty()) || "N".equals(rsResourceGoods.getGoodsProperty())){
                ocContractGoodsDomainList = goodsMap.get("7");
                // A group list is created on its first use only, because a stored list always has
                // at least one element after the add that follows.
                if(ListUtil.isEmpty(ocContractGoodsDomainList)){
                    ocContractGoodsDomainList = new ArrayList<>();
                    goodsMap.put("7",ocContractGoodsDomainList);
                }
                ocContractGoodsDomainList.add(goodsDomain);
            }else  if("C".equals(rsResourceGoods.getGoodsProperty()) || "D".equals(rsResourceGoods.getGoodsProperty()) || "E".equals(rsResourceGoods.getGoodsProperty())){
                ocContractGoodsDomainList = goodsMap.get("8");
                if(ListUtil.isEmpty(ocContractGoodsDomainList)){
                    ocContractGoodsDomainList = new ArrayList<>();
                    goodsMap.put("8",ocContractGoodsDomainList);
                }
                ocContractGoodsDomainList.add(goodsDomain);
            }else {
                ocContractGoodsDomainList = goodsMap.get("9");
                if(ListUtil.isEmpty(ocContractGoodsDomainList)){
                    ocContractGoodsDomainList = new ArrayList<>();
                    goodsMap.put("9",ocContractGoodsDomainList);
                }
                ocContractGoodsDomainList.add(goodsDomain);
            }

        }
        if(MapUtil.isEmpty(goodsMap)){
            logger.error(SYS_CODE+".makeOcContract.goodsList",JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomain.getGoodsList()));
            return null;
        }
        List<OcContractReDomain> ocContractReDomainList = new ArrayList<>();
        // makeContracts fills ocContractReDomainList in place and reports its outcome as a string,
        // so on "error" any contracts already added are dropped by returning null.
        String obj = makeContracts(goodsMap, ocContractReDomain, ocContractReDomainList);
        if("error".equals(obj)){
            logger.error(SYS_CODE+".makeOcContract.obj",goodsMap);
            return null;
        }
        return ocContractReDomainList;
    }
    /**
     * Builds one contract per group key and appends it to ocContractDomainList. Returns "error"
     * when a key maps to null or copying the parent's properties fails. The remaining data amount goes to the last group in iteration
     * order. HashMap gives no fixed order, so which group takes the remainder is not tied to its
     * key.
     */
    public String makeContracts(Map<String, List<OcContractGoodsDomain>> goodsMap,OcContractReDomain ocContractDomain, List<OcContractReDomain> ocContractDomainList){
        int i =0;
        // The parent's data amount is the pool that all groups draw from; with a single group the
        // subtraction never runs and that group gets the whole amount.
        BigDecimal dataMoney = ocContractDomain.getDataBmoney();
        for(String key:goodsMap.keySet()){
            i++;
            List<OcContractGoodsDomain> goodsDomainList = goodsMap.get(key);
            OcContractReDomain domain = new OcContractReDomain();
            if(null == goodsDomainList){
                logger.error(SYS_CODE+".makeContract",key);
                return "error";
            }
            try {
                // A copy failure is logged and the whole split returns "error".
                BeanUtils.copyAllPropertys(domain,ocContractDomain);
                // The copy starts with the parent's identifiers and bill codes, so these are
                // cleared to leave each child contract without them.
                domain.setContractId(null);
                domain.setContractBillcode(null);
                domain.setContractBbillcode(null);
                domain.setContractType("89");
                domain.setPackageList(null);

            } catch (Exception e) {
                logger.error(SYS_CODE+".makeContract.copy",e);
                return "error";
            }
            // Keys can only be "7", "8" or "9", so every child contract receives its group key as
            // its contract property.
            if("7".equals(key)){
                domain.setContractProperty("7");
            }else if("8".equals(key)){
                domain.setContractProperty("8");
            }else if ("9".equals(key)){
                domain.setContractProperty("9");
            }

            //金额,计算份数
            BigDecimal contratMoney = BigDecimal.ZERO;
            BigDecimal contratInMoney = BigDecimal.ZERO;
            BigDecimal bNum = BigDecimal.ZERO;
            // Each child contract gets exactly one package, holding the same goods list that is
            // set as its goods list.
            OcPackageDomain packageDomain = new OcPackageDomain();
            List<OcPackageDomain> packageDomains = new ArrayList<>();

            for(OcContractGoodsDomain goods :goodsDomainList){

                // These resets change the caller's goods objects in place, since the lists hold
                // the same instances as the parent's goods list.
                goods.setContractGoodsId(null);
                goods.setContractGoodsCode(null);
                goods.setContractBillcode(null);
                goods.setPackageCode(null);
                bNum = bNum.add(goods.getGoodsCamount());
                contratMoney = contratMoney.add(goods.getContractGoodsMoney());
                contratInMoney = contratInMoney.add(goods.getContractGoodsInmoney());

            }
            domain.setContractMoney(contratMoney);
            domain.setGoodsMoney(contratMoney);

            //金额需要调整(除了最后一个其他是减法)
            domain.setContractInmoney(contratInMoney);
            domain.setDataBnum(bNum);
            domain.setGoodsNum(bNum);
            // Every group except the one reached last takes its own summed in-money as data amount
            // and reduces the pool; for example with a pool of 100 and groups summing 30 and 50,
            // the first gets 30 and the last gets the remaining 70, not 50.
            if(goodsMap.size() != i){
                dataMoney = dataMoney.subtract(contratInMoney);
                domain.setDataBmoney(contratInMoney);
            }else {
                domain.setDataBmoney(dataMoney);
            }
            packageDomain.setContractGoodsList(goodsDomainList);
            packageDomains.add(packageDomain);
            domain.setPackageList(packageDomains);
            domain.setGoodsList(goodsDomainList);
            ocContractDomainList.add(domain);
        }
        return "success";
    }
}
