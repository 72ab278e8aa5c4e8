/*
 * Splits one incoming sales contract into several contracts, one for each distinct value of
 * goodsSpec5 on its goods lines. makeOcContract checks the input and groups the lines by that
 * value. It then hands the groups to makeContracts, which builds each split contract with its own
 * bill code, totals and type. makeContracts calls makePack to fill one package per contract with
 * the group's package totals. Any failure makes makeOcContract return null rather than a partial
 * list.
 */
package com.talvibex.laser.service.contract.groovy;

import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractPmGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.service.OcContractGroovy;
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
 * Stateless apart from the inherited logger, so one instance can serve many calls.
 */
public class OcContractGroovy1Impl extends GroovyBaseServiceImpl implements OcContractGroovy {

    /**
     * Prefix for every log key written by this class, so each message can be traced to the method
     * and check that raised it.
     */
    private static final String SYS_CODE = "oc.CONTRACT.OcContractGroldGoodsMapoovy1Impl";


    /**
     * Reads the source contract from the "ocContractReDomain" key of the map. Returns one split
     * contract per goodsSpec5 group, or null when the map, the contract or its goods list is
     * empty, when any line lacks goodsType or goodsSpec5, or when makeContracts reports "error".
     */
    @Override
    public List<OcContractReDomain> makeOcContract(Map<String,Object> map){
        if (MapUtil.isEmpty(map)){
            logger.error(SYS_CODE+".makeOcContract.map",map);
            return null;
        }
        OcContractReDomain ocContractReDomain = (OcContractReDomain)map.get("ocContractReDomain");

        if (null==ocContractReDomain || ListUtil.isEmpty(ocContractReDomain.getGoodsList())){
            logger.error(SYS_CODE+"makeOcContract.ocContractReDomain",map);
            return null;
        }
        List<OcContractGoodsDomain> ocContractGoodsDomainList = new ArrayList<>();
        Map<String,List<OcContractGoodsDomain>> goodsMap= new HashMap<>();
        Map<String,OcContractGoodsDomain> oldGoodsMap= new HashMap<>();
        for (OcContractGoodsDomain domain : ocContractReDomain.getGoodsList()){
            // A single line without a goods type rejects the whole contract, even if other lines
            // are valid.
            if (StringUtils.isBlank(domain.getGoodsType())){
                logger.error(SYS_CODE+"makeOcContract"+".goodsType","skuNo:"+domain.getSkuNo());
                return null;
            }
            //结算公司
           String  type = domain.getGoodsSpec5();
            if (StringUtils.isBlank(type)){
                logger.error(SYS_CODE+"makeOcContract"+".type","skuNo:"+domain.getSkuNo());
                return null;
            }
            // The first line of a group finds no list and creates one. Later lines with the same
            // goodsSpec5 append to that list, so lines keep their input order within a group.
            ocContractGoodsDomainList = goodsMap.get(type);
            if (ListUtil.isEmpty(ocContractGoodsDomainList)){
                ocContractGoodsDomainList = new ArrayList<>();
                goodsMap.put(type,ocContractGoodsDomainList);
            }
            ocContractGoodsDomainList.add(domain);
            // Keyed by contract goods code, so when two lines share a code the later one replaces
            // the earlier.
            oldGoodsMap.put(domain.getContractGoodsCode(),domain);
        }
        if (MapUtil.isEmpty(goodsMap)){
            logger.error(SYS_CODE+".makeOcContract.goodsList", JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomain.getGoodsList()));
            return null;
        }
        logger.error(SYS_CODE+".makeOcContract.goodsMap",JsonUtil.buildNonDefaultBinder().toJson(goodsMap));
        List<OcContractReDomain> ocContractReDomainList = new ArrayList<>();
        // The result list is filled in place. The returned string only signals outcome: "error" or
        // "success".
        String obj = makeContracts(goodsMap,ocContractReDomain,ocContractReDomainList,oldGoodsMap);
        // Contracts already built for earlier groups are dropped here, because the method returns
        // null instead of the list.
        if ("error".equals(obj)){
            logger.error(SYS_CODE+".makeOcContract.obj",goodsMap);
            return null;
        }
        return ocContractReDomainList;
    }

    /**
     * Clears the line's bill code and replaces null amounts with zero so the sums that follow
     * cannot hit null. When goodsAhnum or goodsAhweight is null, that field is set to zero.
     */
    private void setDefult(OcContractGoodsDomain ocContractGoodsDomain) {
        // Fields outside this list, such as goodsNum, goodsWeight and goodsCamount, stay as they
        // are. makePack later defaults goodsNum and goodsWeight.
        if (null == ocContractGoodsDomain) {
            return;
        }
        ocContractGoodsDomain.setContractBillcode(null);
        if (null == ocContractGoodsDomain.getContractGoodsMoney()) {
            ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getGoodsAhnum()) {
            ocContractGoodsDomain.setGoodsAhnum(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getGoodsAhweight()) {
            ocContractGoodsDomain.setGoodsAhweight(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getContractGoodsInmoney()) {
            ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getContractGoodsOremoney()) {
            ocContractGoodsDomain.setContractGoodsOremoney(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getContractGoodsPrice()) {
            ocContractGoodsDomain.setContractGoodsPrice(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getContractGoodsPefinmoney()) {
            ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getContractGoodsOprice()) {
            ocContractGoodsDomain.setContractGoodsOprice(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getContractGoodsOrefnum()) {
            ocContractGoodsDomain.setContractGoodsOrefnum(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getContractGoodsOrefweight()) {
            ocContractGoodsDomain.setContractGoodsOrefweight(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getContractGoodsSendnum()) {
            ocContractGoodsDomain.setContractGoodsSendnum(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getContractGoodsBoxamt()) {
            ocContractGoodsDomain.setContractGoodsBoxamt(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getContractGoodsPefmoney()) {
            ocContractGoodsDomain.setContractGoodsPefmoney(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getContractGoodsRefnum()) {
            ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getContractGoodsRefnum1()) {
            ocContractGoodsDomain.setContractGoodsRefnum1(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getContractGoodsRefweight()) {
            ocContractGoodsDomain.setContractGoodsRefweight(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getContractGoodsSendnum1()) {
            ocContractGoodsDomain.setContractGoodsSendnum1(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getContractGoodsSendweight()) {
            ocContractGoodsDomain.setContractGoodsSendweight(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getContractGoodsArefnum()) {
            ocContractGoodsDomain.setContractGoodsArefnum(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getContractGoodsArefweight()) {
            ocContractGoodsDomain.setContractGoodsArefweight(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getContractGoodsAremoney()) {
            ocContractGoodsDomain.setContractGoodsAremoney(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getContractGoodsBoxnum()) {
            ocContractGoodsDomain.setContractGoodsBoxnum(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getContractGoodsBoxamt()) {
            ocContractGoodsDomain.setContractGoodsBoxamt(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getContractGoodsBoxprice()) {
            ocContractGoodsDomain.setContractGoodsBoxprice(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getContractGoodsOknum()) {
            ocContractGoodsDomain.setContractGoodsOknum(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getContractGoodsOknum1()) {
            ocContractGoodsDomain.setContractGoodsOknum1(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getContractGoodsOkweight()) {
            ocContractGoodsDomain.setContractGoodsOkweight(BigDecimal.ZERO);
        }
    }

    /**
     * Builds one contract per group and appends it to ocContractDomainList. Returns "error" at the
     * first group whose list is null or whose header copy fails, and leaves the contracts built so
     * far in the list. Returns "success" otherwise. The goods lines themselves are changed in
     * place: ids, codes and bill codes are cleared and null amounts are zeroed.
     */
    public String makeContracts(Map<String, List<OcContractGoodsDomain>> goodsMap, OcContractReDomain ocContractDomain, List<OcContractReDomain> ocContractDomainList, Map<String, OcContractGoodsDomain> oldGoodsMap) {
        int codeIndex = 0;
        // goodsMap is a HashMap, so the order in which groups receive suffixes 01, 02 and so on
        // follows its iteration order, not the input order of the lines.
        for(String key: goodsMap.keySet()){
            List<OcContractGoodsDomain> goodsDomainList = goodsMap.get(key);
            OcContractReDomain domain = new OcContractReDomain();
            if (null==goodsDomainList){
                logger.error(SYS_CODE+".makeContract"+".goodsDomainList",key);
                return "error";
            }
            try {
                // Takes the source contract's header fields. The next lines read the bill code
                // from the new contract, so the copy must come before them.
                BeanUtils.copyAllPropertys(domain,ocContractDomain);
                domain.setContractId(null);
                // Drops the first two characters of the source bill code. For example, "XX1234"
                // gives "1234", so the first group gets "SO123401" and the second "SO123402". A
                // null bill code or one shorter than two characters throws here, and the catch
                // below turns that into "error".
                String newBillCode = domain.getContractBillcode().substring(2);
                // The suffix counts up from "01" per settlement-company group, so each split
                // contract built from one source gets its own bill code.
                codeIndex++;
                // %02d pads to at least two digits, so a hundredth group would get a three-digit
                // suffix, "100".
                String code = "SO"+newBillCode+String.format("%02d", codeIndex);
                domain.setContractBillcode(code);
                // Keeps the source bill code on each split contract so it can be traced back to
                // the contract it came from.
                domain.setContractBbillcode(ocContractDomain.getContractBillcode());
                domain.setOcContractSettlList(ocContractDomain.getOcContractSettlList());
                domain.setPackageList(null);
                domain.setDataState(null);
                domain.setGmtCreate(null);
                domain.setGmtModified(null);
                // The data state ends at 0. The null set just above has no lasting effect.
                domain.setDataState(0);
                // All lines in a group share the same goodsSpec5, the group key, so the first line
                // stands for the whole group.
                domain.setPricesetCurrency1(goodsDomainList.get(0).getGoodsSpec5());
            }catch (Exception e){
                logger.error(SYS_CODE+".makeContract"+".e",key,e);
                return "error";
            }
            // The settlement list is the source's list. Its ids and bill codes are cleared on
            // every pass, and each split contract holds that list with those fields empty.
            if (ListUtil.isNotEmpty(domain.getOcContractSettlList())){
                for (OcContractSettlDomain ocContractSettlDomain : domain.getOcContractSettlList()){
                    ocContractSettlDomain.setContractSettlId(null);
                    ocContractSettlDomain.setContractSettlBillcode(null);
                }
            }
            if (ListUtil.isNotEmpty(domain.getOcContractproDomainList())){
                for (OcContractproDomain ocContractproDomain : domain.getOcContractproDomainList()){
                    ocContractproDomain.setContractproId(null);
                    ocContractproDomain.setContractproBillcode(null);
                }
            }
            List<OcContractGoodsDomain> collectAll = new ArrayList<>();
            for (OcContractGoodsDomain ocContractGoodsDomain: goodsDomainList) {
                // Runs before setDefult is applied to these lines, so a null sent number or goods
                // number is taken as zero here, as setDefult and makePack later set them.
                BigDecimal sendnum = null == ocContractGoodsDomain.getContractGoodsSendnum() ? BigDecimal.ZERO : ocContractGoodsDomain.getContractGoodsSendnum();
                BigDecimal goodsNum = null == ocContractGoodsDomain.getGoodsNum() ? BigDecimal.ZERO : ocContractGoodsDomain.getGoodsNum();
                // compareTo ignores scale, so 5 and 5.00 count as equal. A line with both values
                // null compares 0 with 0 and also counts.
                if (sendnum.compareTo(goodsNum) == 0) {
                    collectAll.add(ocContractGoodsDomain);
                }
            }

            // every goods line has its sent number equal to its goods number
            if (collectAll.size() == goodsDomainList.size()) {
                domain.setContractType("I57");
            }else {
                domain.setContractType("U57");
            }

            //遍历订单计算订单总金额
            BigDecimal contratMoney = BigDecimal.ZERO;
            BigDecimal contratInMoney = BigDecimal.ZERO;
            BigDecimal pefMoney = BigDecimal.ZERO;
            BigDecimal bNum = BigDecimal.ZERO;
            OcPackageDomain packageDomain = new OcPackageDomain();
            List<OcPackageDomain> packageDomains = new ArrayList<>();
            for (OcContractGoodsDomain goods : goodsDomainList) {
                // Zeroes the money fields summed below. goodsCamount is not defaulted, so a null
                // goodsCamount throws outside the try block, and the exception leaves
                // makeOcContract instead of becoming "error".
                setDefult(goods);
                goods.setContractGoodsId(null);
                goods.setContractGoodsCode(null);
                goods.setContractBillcode(null);
                goods.setPackageCode(null);
                bNum = bNum.add(goods.getGoodsCamount());
                contratMoney = contratMoney.add(goods.getContractGoodsMoney());
                contratInMoney = contratInMoney.add(goods.getContractGoodsInmoney());
                pefMoney = pefMoney.add(goods.getContractGoodsPefmoney());
            }
            domain.setContractMoney(contratMoney);
            domain.setGoodsMoney(contratMoney);
            domain.setContractInmoney(contratInMoney);
            // Example: lines with money 100 and 50 and pef money 120 and 60 give contract money
            // 150 and goods pmoney 180 − 150 = 30.
            BigDecimal pMoney = pefMoney.subtract(contratMoney);
            domain.setGoodsPmoney(pMoney);
            domain.setDataBnum(bNum);
            domain.setGoodsNum(bNum);
            domain.setDataBmoney(contratMoney);
            // Each split contract gets exactly one package, which holds all of the group's goods
            // lines.
            packageDomain.setContractGoodsList(goodsDomainList);
            packageDomains.add(packageDomain);
            domain.setPackageList(packageDomains);
            domain.setGoodsList(goodsDomainList);
            // Called after setDefult has run on these lines, so only goodsNum and goodsWeight can
            // still be null when makePack reads them.
            makePack(goodsDomainList,packageDomain,true,ocContractDomain);
            ocContractDomainList.add(domain);
        }

        logger.error(SYS_CODE+".makeContract"+".retrun",JsonUtil.buildNormalBinder().toJson(ocContractDomainList));
        return "success";
    }

    /**
     * Sums the lines into ocPackageDomain and copies member, channel and warehouse fields from
     * ocContractDomain. It does nothing when the package or the list is null. Null line amounts it
     * reads are set to zero on the line itself, so it also works on lines that have not gone
     * through setDefult.
     */
    public void makePack(List<OcContractGoodsDomain> goodsDomainList,OcPackageDomain ocPackageDomain,Boolean pmFlag,OcContractReDomain ocContractDomain){
        if (null == ocPackageDomain || null == goodsDomainList){
            return ;
        }
        BigDecimal goodsMoney = BigDecimal.ZERO;
        BigDecimal goodsInmoney = BigDecimal.ZERO;
        BigDecimal goodsPef = BigDecimal.ZERO;
        BigDecimal packageGoodsWeight = BigDecimal.ZERO;
        BigDecimal packageGoodsNum = BigDecimal.ZERO;
        BigDecimal packagemoney = BigDecimal.ZERO;
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsDomainList){
            if (null==ocContractGoodsDomain.getContractGoodsBoxamt()){
                ocContractGoodsDomain.setContractGoodsBoxamt(BigDecimal.ZERO);
            }
            packagemoney = packagemoney.add(ocContractGoodsDomain.getContractGoodsBoxamt());

            if (null==ocContractGoodsDomain.getGoodsNum()){
                ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            }
            packageGoodsNum = packageGoodsNum.add(ocContractGoodsDomain.getGoodsNum());
            if (null == ocContractGoodsDomain.getContractGoodsInmoney()){
                ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
            }
            goodsInmoney = goodsInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());

            if (null == ocContractGoodsDomain.getContractGoodsMoney()){
                ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
            }
            goodsMoney = goodsMoney.add(ocContractGoodsDomain.getContractGoodsMoney());

            if (null == ocContractGoodsDomain.getContractGoodsPefinmoney()) {
                ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
            }
            goodsPef = goodsPef.add(ocContractGoodsDomain.getContractGoodsPefinmoney());
            if (null==ocContractGoodsDomain.getGoodsWeight()){
                ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
            }
            // Clears the ids and bill codes of each line's pm goods, leaving them unset on the
            // split lines.
            if (ListUtil.isNotEmpty(ocContractGoodsDomain.getOcContractPmGoodsDomainList())) {
                for (OcContractPmGoodsDomain pmGoodsDomain : ocContractGoodsDomain.getOcContractPmGoodsDomainList()) {
                    pmGoodsDomain.setContractPmgoodsId(null);
                    pmGoodsDomain.setContractPmgoodsBillcode(null);
                }
            }
            packageGoodsWeight = packageGoodsWeight.add(ocContractGoodsDomain.getGoodsWeight());
        }
            // These values come from the source contract, not the split one. They match because
            // each split contract was copied from this source.
            ocPackageDomain.setMemberCcode(ocContractDomain.getMemberCcode());//会员分公司代码
            ocPackageDomain.setMemberCname(ocContractDomain.getMemberCname());//会员分公司名称
            ocPackageDomain.setMemberCode(ocContractDomain.getMemberCode());  //客户代码
            ocPackageDomain.setMemberName(ocContractDomain.getMemberName());
            ocPackageDomain.setMemberMcode(ocContractDomain.getMemberMcode());//分销商
            ocPackageDomain.setMemberMname(ocContractDomain.getMemberMname());
            ocPackageDomain.setChannelCode(ocContractDomain.getChannelCode());//渠道
            ocPackageDomain.setChannelName(ocContractDomain.getChannelName());
            ocPackageDomain.setGoodsWeight(packageGoodsWeight);
            ocPackageDomain.setGoodsNum(packageGoodsNum);
            ocPackageDomain.setWarehouseName(ocContractDomain.getWarehouseName());
            ocPackageDomain. setMemberBcode(ocContractDomain.getMemberBcode());//客户
            ocPackageDomain.setMemberBname(ocContractDomain.getMemberBname());
            // The fare starts at zero and nothing in this method changes it, so the package fare
            // is always written as "0".
            BigDecimal freightFare = new BigDecimal(0);
            ocPackageDomain.setGoodsPacgemoney(packagemoney);//包装费总
            if (null == freightFare){
                freightFare = BigDecimal.ZERO;
            }
            ocPackageDomain.setPackageFare(freightFare.toString());//运费总
            // The fields are swapped compared with the line totals. Package goodsMoney holds the
            // in-money sum, and pricesetRefrice holds the pefinmoney sum.
            ocPackageDomain.setGoodsMoney(goodsInmoney);//入账金额总
            ocPackageDomain.setPricesetRefrice(goodsPef);//结算金额总
            // Both goodsPmoney and goodsInmoney on the package receive the contract money sum. For
            // example, lines of 100 and 50 set both to 150.
            ocPackageDomain.setGoodsPmoney(goodsMoney);//合同金额总
            ocPackageDomain.setGoodsInmoney(goodsMoney);//库存金额总

    }
}
