package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractPmGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.TypeBean;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcPackage;
import com.talvibex.laser.service.contract.service.OcContractPmGoodsService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {
    private OcContractPmGoodsService ocContractPmGoodsService;
    
    /**
     * Validates the line and builds it with its defaults but does not save it. The caller saves
     * all lines in one batch.
     */
    private OcContractGoods createContractgoods( OcContractGoodsDomain ocContractGoodsDomain) {
        String msg = checkContractGoods(ocContractGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException( "oc.CONTRACT.OcContractServiceImpl.saveContractGoods.checkContractGoods", msg);
        }
        OcContractGoods ocContractGoods = makeContractGoods(ocContractGoodsDomain, null);
        setContractGoodsDefault(ocContractGoods);
        
        return ocContractGoods;
    }
    
    @Override
    public void updateContractGoodsState(Integer contractGoodsId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateContractGoodsModel(contractGoodsId, dataState, oldDataState);
    }
    
    @Override
    public void updateContractGoods(OcContractGoodsDomain ocContractGoodsDomain) throws ApiException {
        String msg = checkContractGoods(ocContractGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException( "oc.CONTRACT.OcContractServiceImpl.updateContractGoods.checkContractGoods", msg);
        }
        OcContractGoods oldOcContractGoods = getContractGoodsModelById(ocContractGoodsDomain.getContractGoodsId());
        if (null == oldOcContractGoods) {
            throw new ApiException( "oc.CONTRACT.OcContractServiceImpl.updateContractGoods.null", "数据为空");
        }
        // Fields are merged onto the stored row, so any id that does not exist is rejected above.
        OcContractGoods ocContractGoods = makeContractGoods(ocContractGoodsDomain, oldOcContractGoods);
        setContractGoodsUpdataDefault(ocContractGoods);
        updateContractGoodsModel(ocContractGoods);
    }
    
    @Override
    public OcContractGoods getContractGoods(Integer contractGoodsId) {
        return getContractGoodsModelById(contractGoodsId);
    }
    
    @Override
    public void deleteContractGoods(Integer contractGoodsId) throws ApiException {
        deleteContractGoodsModel(contractGoodsId);
    }
    
    @Override
    public QueryResult<OcContractGoods> queryContractGoodsPage(Map<String, Object> map) {
        List<OcContractGoods> ocContractGoodsList = queryContractGoodsModelPage(map);
        QueryResult<OcContractGoods> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // The record count comes from a separate count query with the same map, so it reflects the
        // whole filter and not just this page.
        pageTools.setRecordCount(countContractGoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractGoodsList);
        return queryResult;
    }
    
    @Override
    public List<OcContractGoods> queryContractGoodsPageByBillCode(Map<String, Object> map) {
        return queryContractGoodsModelPage(map);
    }
    
    /**
     * tenantCode:租户号 memberCode:会员号 promotionBegintime:开始时间(String类型毫秒数)
     * promotionEndtime:结束时间(String类型毫秒数)
     *
     * @param tenantCode
     * @param memberCode
     * @param promotionBegintime
     * @param promotionEndtime
     * @return
     */
    @Override
    public List<Map<String, Object>> queryContractGoodsByGmtCreate(String tenantCode, String memberCode, String promotionBegintime, String promotionEndtime) {
        logger.error("oc.CONTRACT.OcContractServiceImplqueryContractGoodsByGmtCreate.tenantCode-memberCode-promotionBegintime-promotionEndtime", "租户号：" + tenantCode + "会员号：" + memberCode + "开始时间：" + promotionBegintime + "结束时间：" + promotionEndtime);
        // Both bounds are epoch milliseconds held as strings. A null or non-numeric value throws
        // NumberFormatException.
        Date startTime = new Date(Long.parseLong(promotionBegintime));
        Date endTime = new Date(Long.parseLong(promotionEndtime));
        return queryContractByGmtCreate(tenantCode, memberCode, startTime, endTime);
    }
    
    @Override
    public Map<String, Object> queryContractSum(Map<String, Object> map) {
        return queryContractModelSum(map);
    }
    
    @Override
    public OcContractGoods getContractGoodsByCode(Map<String, Object> map) {
        return getContractGoodsModelByCode(map);
    }
    
    @Override
    public void delContractGoodsByCode(Map<String, Object> map) throws ApiException {
        delContractGoodsModelByCode(map);
    }
    
    @Override
    public void savePackage(OcPackageDomain ocPackageDomain) throws ApiException {
        savePackageBycon(ocPackageDomain, null);
    }

    private void savePackageBycon(OcPackageDomain ocPackageDomain, OcContract ocContract) {
        String msg = checkPackage(ocPackageDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException( "oc.CONTRACT.OcContractServiceImpl.savePackage.checkPackage", msg);
        }
        OcPackage ocPackage = makePackage(ocPackageDomain, null);
        setPackageDefault(ocPackage);
        savePackageModel(ocPackage);
        saveContractGoodsList(ocPackageDomain.getContractGoodsList(), ocPackage, ocContract);
    }

    private void saveContractGoodsList(List<OcContractGoodsDomain> contractGoodsList, OcPackage ocPackage, OcContract ocContract) {
        // Nothing at all is saved when the contract is null, the package is null or the list is
        // empty. Because of this, savePackage, which always passes a null contract, saves only the
        // package row.
        if(contractGoodsList!=null&&!contractGoodsList.isEmpty()&&null != ocPackage &&null!=ocContract){
            List<OcContractGoods> ocContractGoodsList = new ArrayList<OcContractGoods>();
            List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList = new ArrayList<OcContractPmGoodsDomain>();
            //  对tc商品处理
            Map<String, OcContractGoods> tcMap = new HashMap<String, OcContractGoods>();
            Map<String, List<OcContractGoods>> tclistMap = new HashMap<String, List<OcContractGoods>>();
            BigDecimal sumgood = BigDecimal.ZERO;
            BigDecimal sumingood = BigDecimal.ZERO;
            for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsList) {
                // Null amounts and types are given defaults before anything else. The summing and
                // the checkContractGoods call below both read these fields.
                if (null == ocContractGoodsDomain.getContractGoodsMoney()) {
                    ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
                }
                if (null == ocContractGoodsDomain.getContractGoodsInmoney()) {
                    ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
                }
                if (StringUtils.isBlank(ocContractGoodsDomain.getContractGoodsGtype())) {
                    ocContractGoodsDomain.setContractGoodsGtype("0");
                }
                if (null == ocContractGoodsDomain.getContractGoodsType()) {
                    ocContractGoodsDomain.setContractGoodsType(0);
                }
                if ("0".equals(ocContractGoodsDomain.getContractGoodsGtype()) || "1".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
                    sumgood = sumgood.add(ocContractGoodsDomain.getContractGoodsMoney());
                    sumingood = sumingood.add(ocContractGoodsDomain.getContractGoodsInmoney()); 
                }
                // The original price is captured from the incoming price before avgGoods can
                // change the price on combo component lines.
                ocContractGoodsDomain.setContractGoodsOprice(ocContractGoodsDomain.getContractGoodsPrice());
                ocContractGoodsDomain.setPackageCode(ocPackage.getPackageCode());
                ocContractGoodsDomain.setContractBillcode(ocPackage.getContractBillcode());
                ocContractGoodsDomain.setTenantCode(ocPackage.getTenantCode());
                ocContractGoodsDomain.setMemberBcode(ocPackage.getMemberBcode());
                ocContractGoodsDomain.setMemberBname(ocPackage.getMemberBname());
                if(null!=ocContract){
                    // The line keeps its own C member when it has one. The contract's C member and
                    // name are copied only into lines where it is blank.
                    if(StringUtils.isBlank(ocContractGoodsDomain.getMemberCcode())&&StringUtils.isNotBlank(ocContract.getMemberCcode())){
                        ocContractGoodsDomain.setMemberCcode(ocContract.getMemberCcode());
                        ocContractGoodsDomain.setMemberCname(ocContract.getMemberCname());
                    }
                    ocContractGoodsDomain.setMemberCode(ocContract.getMemberCode());
                    ocContractGoodsDomain.setMemberName(ocContract.getMemberName());
                }
                
                // The goods code produced here is copied back so that the promotion rows below can
                // refer to the same code.
                OcContractGoods ocContractGoods = createContractgoods(ocContractGoodsDomain);
                ocContractGoodsDomain.setContractGoodsCode(ocContractGoods.getContractGoodsCode());
                if(ListUtil.isNotEmpty(ocContractGoodsDomain.getOcContractPmGoodsDomainList())){
                    for(OcContractPmGoodsDomain ocContractPmGoodsDomain:ocContractGoodsDomain.getOcContractPmGoodsDomainList()){
                    	ocContractPmGoodsDomain.setContractBillcode(ocContractGoods.getContractBillcode());
                    	ocContractPmGoodsDomain.setContractGoodsCode(ocContractGoods.getContractGoodsCode());
                    	ocContractPmGoodsDomain.setPackageCode(ocPackage.getPackageCode());
                    	ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);                
                    }
                }
                ocContractGoodsList.add(ocContractGoods);
                // The rule is read from the cache once for each line, always under the fixed
                // tenant key "00000000". A line is treated as a combo head (goodsPro "5") only
                // when that rule is blank.
                String goodsProRules = getGoodsProRules("00000000", "goodsProRules", "goodsProRules");
                if(StringUtils.isBlank(goodsProRules)&&"5".equals(ocContractGoods.getGoodsPro())){
                    tcMap.put(ocContractGoods.getGoodsCode(), ocContractGoods);
                }
                if("3".equals(ocContractGoods.getContractGoodsGtype())){  // 3：套餐
                    // Component lines are grouped by their old goods code, which has to equal the
                    // combo head's goods code for avgGoods to find the pair.
                    List<OcContractGoods> list = tclistMap.get(ocContractGoods.getGoodsOldcode());// 老套餐编号
                    if(null == list){
                        list = new ArrayList<OcContractGoods>();
                        tclistMap.put(ocContractGoods.getGoodsOldcode(), list);
                    }
                    list.add(ocContractGoods);
                }
               
            }
            if(null == ocContract.getContractInmoney()){
                ocContract.setContractInmoney(BigDecimal.ZERO);
            }
            if(null == ocContract.getContractMoney()){
                ocContract.setContractMoney(BigDecimal.ZERO);
            }
            
            TypeBean typeBean = getOcSetting(ocContract.getContractType(),ocContract.getTenantCode(),
                    ocContract.getAppmanageIcode(), ocContract.getGoodsClass(), ocContract.getChannelCode());
            if(null!=typeBean&&StringUtils.isBlank(typeBean.getCheckmoney())){
                typeBean.setCheckmoney("0");
            }
            // The check runs only when a setting was found and its checkmoney is not "1". A blank
            // checkmoney is treated as "0", which means the check applies. When there is no
            // setting at all, the check is skipped.
            if(null!=typeBean&&!"1".equals(typeBean.getCheckmoney())){// 金额不想等就异常
                // The line sums are compared crosswise: the money sum is checked against the
                // package's goodsInmoney, and the inmoney sum against its goodsMoney. Only gtype
                // "0" and "1" lines count toward these sums. Combo component lines ("3") are left
                // out.
                if(sumgood.compareTo(ocPackage.getGoodsInmoney())!=0||sumingood.compareTo(ocPackage.getGoodsMoney())!=0){
                    throw new ApiException( "oc.CONTRACT.OcContractServiceImpl.saveContractGoodsList.money", "金额信息有误["+sumgood+"="+ocContract.getContractInmoney()+";"+sumingood+"="+ocContract.getContractMoney()+"]");
                }
            }
            // The apportioning must run before the batch save, because it changes money and price
            // on the line objects that are already in ocContractGoodsList.
            avgGoods(tclistMap, tcMap);
            saveContractGoodsBatchModel(ocContractGoodsList);
            // Promotion rows are saved after the goods lines and carry the bill, line and package
            // codes set inside the loop.
            ocContractPmGoodsService.saveContractPmGoodsBatch(ocContractPmGoodsDomainList);
           
        }
    }
    /**
     * 获取商品管理规则
     * @param tenantCode
     * @param flagSettingType
     * @param flagSettingCode
     * @return
     */
    public static String getGoodsProRules(String tenantCode ,String flagSettingType,String flagSettingCode){
        // All three parts must be non-blank. The key is joined with "-", for example
        // "T1-goodsProRules-goodsProRules". Any blank part gives null.
        if(!StringUtils.isBlank(tenantCode)&&!StringUtils.isBlank(flagSettingType)&&!StringUtils.isBlank(flagSettingCode)){
            String key = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
            return SupDisUtil.getMap("DdFalgSetting-key"  ,key );
        }
        return null;
    }

    /**
     * 对tc商品处理
     */
    private void avgGoods(Map<String, List<OcContractGoods>> tclistMap, Map<String, OcContractGoods> tcMap) {
        if(MapUtil.isEmpty(tclistMap)&&MapUtil.isEmpty(tcMap)){
            return;// 正常情况
        }
        if(MapUtil.isEmpty(tclistMap)&&MapUtil.isNotEmpty(tcMap)){
            throw new ApiException( "oc.CONTRACT.OcContractServiceImpl.avgGoods.tclistMap", "套餐信息有误");
        }
        for (String key : tclistMap.keySet()) {
            List<OcContractGoods> list = tclistMap.get(key);
            if (ListUtil.isEmpty(list)) {
                throw new ApiException( "oc.CONTRACT.OcContractServiceImpl.avgGoods.goodslist", "套餐相关商品信息有误");
            }
            OcContractGoods ocContractGoods = tcMap.get(key);
            if (null == ocContractGoods) {
                throw new ApiException( "oc.CONTRACT.OcContractServiceImpl.avgGoods.goods", "套餐商品信息有误");
            }
            BigDecimal sum = sumGoods(list);
            int size = list.size();
            BigDecimal tempDisAmount = ocContractGoods.getContractGoodsMoney();
            BigDecimal tempsumAmount = tempDisAmount;
            // Every line but the last gets total * (its inmoney / sum), rounded to 2 places. The
            // last line gets whatever is left, so the shares always add up to the combo money. For
            // example, 100.00 over inmoneys 1, 1, 1 gives 33.33, 33.33 and then 33.34.
            for (int a = 0; a < size; a++) {
                OcContractGoods tcocContractGoods = list.get(a);
                // A one-item group skips the ratio and takes the whole combo money, so a zero sum
                // causes no failure here.
                if (a==size-1) {
                    tcocContractGoods.setContractGoodsMoney(tempDisAmount);
                    // The unit price is refreshed only when a nonzero quantity is present.
                    // Otherwise the line keeps its earlier price.
                    if (null != tcocContractGoods.getGoodsCamount() && tcocContractGoods.getGoodsCamount().compareTo(BigDecimal.ZERO) != 0)
                        tcocContractGoods.setContractGoodsPrice(tcocContractGoods.getContractGoodsMoney().divide(tcocContractGoods.getGoodsCamount(),2,BigDecimal.ROUND_HALF_UP));
                    break;
                }
                BigDecimal skuPrice = tcocContractGoods.getContractGoodsInmoney();
                // 单品拆单金额
                BigDecimal rate = skuPrice.divide(sum, 8, BigDecimal.ROUND_HALF_UP);
                BigDecimal skuDiscount = tempsumAmount.multiply(rate);
                skuDiscount = skuDiscount.setScale(2,BigDecimal.ROUND_HALF_UP);
                tcocContractGoods.setContractGoodsMoney(skuDiscount);
                if (null != tcocContractGoods.getGoodsCamount() && tcocContractGoods.getGoodsCamount().compareTo(BigDecimal.ZERO) != 0)
                    tcocContractGoods.setContractGoodsPrice(tcocContractGoods.getContractGoodsMoney().divide(tcocContractGoods.getGoodsCamount(),2,BigDecimal.ROUND_HALF_UP));
                tempDisAmount = tempDisAmount.subtract(skuDiscount);
            }
        }
        
    }

    private BigDecimal sumGoods(List<OcContractGoods> list) {
        // An empty list gives null, not zero. The callers only pass lists they have already
        // checked to be non-empty. This method also fills in a null inmoney with zero on each
        // line.
        if (ListUtil.isEmpty(list))
            return null;
        BigDecimal sum = BigDecimal.ZERO;
        for (OcContractGoods ocContractGoods : list) {
            if(null == ocContractGoods.getContractGoodsInmoney()){
                ocContractGoods.setContractGoodsInmoney(BigDecimal.ZERO);
            }
            sum = sum.add(ocContractGoods.getContractGoodsInmoney());
        }
        return sum;
    } 
    
    
    @Override
    public void updatePackageState(Integer packageId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStatePackageModel(packageId, dataState, oldDataState);
    }
    
    @Override
    public void updatePackage(OcPackageDomain ocPackageDomain) throws ApiException {
        String msg = checkPackage(ocPackageDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException( "oc.CONTRACT.OcContractServiceImpl.updatePackage.checkPackage", msg);
        }
        OcPackage oldOcPackage = getPackageModelById(ocPackageDomain.getPackageId());
        if (null == oldOcPackage) {
            throw new ApiException( "oc.CONTRACT.OcContractServiceImpl.updatePackage.null", "数据为空");
        }
        OcPackage ocPackage = makePackage(ocPackageDomain, oldOcPackage);
        setPackageUpdataDefault(ocPackage);
        updatePackageModel(ocPackage);
    }
    
    @Override
    public OcPackage getPackage(Integer packageId) {
        return getPackageModelById(packageId);
    }
    
    @Override
    public void deletePackage(Integer packageId) throws ApiException {
        deletePackageModel(packageId);
    }
    
    private void makeSum(OcContract contractDomain, OcPackage ocPackage, OcContractGoods ocContractGoodsDomain) {
        if (null == contractDomain || null == ocPackage || null == ocContractGoodsDomain)
            return;
        // The local names are crossed over on purpose to match the package fields. goodsMoney
        // starts from the package's inmoney and goodsInmoney starts from its money. The same
        // crossing appears when they are written back below.
        BigDecimal goodsMoney = ocPackage.getGoodsInmoney();
        BigDecimal goodsInmoney = ocPackage.getGoodsMoney();
        BigDecimal goodsPef = ocPackage.getPricesetRefrice();
        BigDecimal packageGoodsWeight = ocPackage.getGoodsWeight();
        BigDecimal packageGoodsNum = ocPackage.getGoodsNum();
        BigDecimal packagemoney=ocPackage.getGoodsPacgemoney();
        ocContractGoodsDomain.setMemberBcode(contractDomain.getMemberBcode());
        ocContractGoodsDomain.setMemberBname(contractDomain.getMemberBname());
        if (null == ocContractGoodsDomain.getContractGoodsBoxamt()) ocContractGoodsDomain.setContractGoodsBoxamt(BigDecimal.ZERO);
        // The package and contract totals must already be non-null. Only the line's own fields are
        // defaulted to zero here.
        packagemoney=packagemoney.add(ocContractGoodsDomain.getContractGoodsBoxamt());
        if (null == ocContractGoodsDomain.getGoodsNum()) ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
        packageGoodsNum = packageGoodsNum.add(ocContractGoodsDomain.getGoodsNum());
        if (null == ocContractGoodsDomain.getContractGoodsInmoney()) ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
        goodsInmoney = goodsInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
        if (null == ocContractGoodsDomain.getContractGoodsMoney()) ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
        goodsMoney = goodsMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
        if (null == ocContractGoodsDomain.getContractGoodsPefinmoney()) ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
        goodsPef = goodsPef.add(ocContractGoodsDomain.getContractGoodsPefinmoney());
        if (null == ocContractGoodsDomain.getGoodsWeight()) ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
        packageGoodsWeight = packageGoodsWeight.add(ocContractGoodsDomain.getGoodsWeight());
        // 合单累计重量
        ocPackage.setGoodsWeight(packageGoodsWeight);
        ocPackage.setGoodsNum(packageGoodsNum);// 计费个数
        ocPackage.setGoodsPacgemoney(packagemoney);
        ocPackage.setGoodsMoney(goodsInmoney);
        ocPackage.setPricesetRefrice(goodsPef);
        ocPackage.setGoodsPmoney(goodsMoney);
        // Both the package's pmoney and its inmoney get the sum that includes this line's money.
        ocPackage.setGoodsInmoney(goodsMoney);
        
        contractDomain.setContractPaymoney(contractDomain.getContractPaymoney().add(ocContractGoodsDomain.getContractGoodsBoxamt()));
        contractDomain.setPricesetRefrice(contractDomain.getPricesetRefrice().add(ocContractGoodsDomain.getContractGoodsPefinmoney()));
        contractDomain.setGoodsNum(contractDomain.getGoodsNum().add(ocContractGoodsDomain.getGoodsNum()));
        // 总重量
        contractDomain.setGoodsWeight(contractDomain.getGoodsWeight().add(ocContractGoodsDomain.getGoodsWeight()));
        contractDomain.setContractInmoney(contractDomain.getContractInmoney().add(ocContractGoodsDomain.getContractGoodsInmoney()));
        contractDomain.setGoodsMoney(contractDomain.getGoodsMoney().add(ocContractGoodsDomain.getContractGoodsMoney()));
        
        contractDomain.setContractMoney(contractDomain.getContractMoney().add(ocContractGoodsDomain.getContractGoodsMoney()));
        // The B-side count and weight are copied from the running contract totals, while B money
        // is added to on its own.
        contractDomain.setDataBnum(contractDomain.getGoodsNum());
        contractDomain.setDataBweight(contractDomain.getGoodsWeight());
        contractDomain.setDataBmoney(contractDomain.getDataBmoney().add(ocContractGoodsDomain.getContractGoodsMoney()));
    }
    
}
