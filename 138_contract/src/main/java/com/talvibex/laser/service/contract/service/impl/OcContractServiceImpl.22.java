package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.PmCheckBean;
import com.talvibex.laser.service.contract.domain.PmInfoBean;
import com.talvibex.laser.service.contract.domain.RsSkuDomain;
import com.talvibex.laser.service.contract.domain.TypeBean;
import com.talvibex.laser.service.contract.engine.UrOrderUserDomain;
import com.talvibex.laser.service.contract.enums.ContractSettlType;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {

    private void checkBtachPm(OcContractDomain ocContractDomain,PmCheckBean pmCheckBean){
        if (null == ocContractDomain)
            return;
        Map<String, BigDecimal> smap = new HashMap();
        List<OcContractSettlDomain> pmContractSettlList=new ArrayList();
        List<OcContractGoodsDomain> allGoodsList=new ArrayList();
        int i=0;
        Boolean flag=false;
        BigDecimal contractInMoney=new BigDecimal(0);
        // Captured before any line is changed, because the points check below is made against the
        // original contract amount. ContractInmoney must be non-null.
        contractInMoney=contractInMoney.add(ocContractDomain.getContractInmoney());
        //参与扣减的金额
        getListToMap(ocContractDomain.getOcContractSettlList(),ocContractDomain,smap);
        if (ListUtil.isNotEmpty(ocContractDomain.getOcContractSettlList())) {

            for (OcContractSettlDomain ocContractSettlDomain : ocContractDomain.getOcContractSettlList()) {
                // Settlements of type PM and COP are both passed to checkPm. Only a PM settlement
                // with opemo "0009" can mark the order free of shipping.
                if (ContractSettlType.PM.getCode().equals(ocContractSettlDomain.getContractSettlBlance())) {
                    if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlOpemo())
                            && ocContractSettlDomain.getContractSettlOpemo().equals("0009"))
                        flag = true;
                    pmContractSettlList.add(ocContractSettlDomain);
                }else if(ContractSettlType.COP.getCode().equals(ocContractSettlDomain.getContractSettlBlance())){
                    pmContractSettlList.add(ocContractSettlDomain);
                }
            }
        }
        makeGoodsAll(ocContractDomain.getPackageList(),allGoodsList,String.valueOf(i++));
        if(null == pmCheckBean.getLogisMoney()){pmCheckBean.setLogisMoney(BigDecimal.ZERO);}
        if(null == ocContractDomain.getGoodsPmoney()){ocContractDomain.setGoodsPmoney(BigDecimal.ZERO);}
        // LogisMoney is accumulated on the shared pmCheckBean, so it grows across every contract
        // checked with the same bean.
        pmCheckBean.setLogisMoney(pmCheckBean.getLogisMoney().add(ocContractDomain.getGoodsLogmoney()));
        // Free shipping is set only when that flag is present and there is a positive logistics
        // amount. calculateContract then treats it as zero logistics money.
        if(flag && null != ocContractDomain.getGoodsLogmoney() && ocContractDomain.getGoodsLogmoney().compareTo(BigDecimal.ZERO) > 0){//免邮
            ocContractDomain.setFreeFlag(true);
        }
        // PM and COP settlements are checked together and written into line prices first. UR, INT
        // and OP amounts are then summed into goodsPmoney and spread over the lines by calculate.
        // Packages and the contract are rebuilt last so they reflect the changed lines.
        if(null != smap && (null != smap.get(ContractSettlType.PM.getCode()) || null != smap.get(ContractSettlType.COP.getCode()))) {//优惠券或者优惠
            PmInfoBean pmInfoBean = checkPm(allGoodsList, pmContractSettlList, pmCheckBean);
            // checkPm reports success with the string "true". Any other value, or a null result,
            // aborts with its message.
            if (null == pmInfoBean || !"true".equals(pmInfoBean.getFlag()))
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.checkBtachPm.pmInfoBean", null == pmInfoBean ? null : pmInfoBean.getMsg());
            setPmoney(allGoodsList, pmInfoBean);
        }
        BigDecimal goodsPmoney = new BigDecimal(0);
        if(null != smap && null != smap.get(ContractSettlType.UR.getCode())) {//权益
            BigDecimal urMoney = smap.get(ContractSettlType.UR.getCode());
            if (null == urMoney)
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.checkBtachPm.urMoney");
            else
                goodsPmoney = goodsPmoney.add(urMoney);
            UrOrderUserDomain urOrderUserDomain = new UrOrderUserDomain();
            urOrderUserDomain.setTenantCode(ocContractDomain.getTenantCode());
            urOrderUserDomain.setUserCode(ocContractDomain.getMemberBcode());
            urOrderUserDomain.setDiscountPrice(urMoney);
            List<RsSkuDomain> rsSkuList = new ArrayList<>();
            OcContractGoodsDomain ocContractGoodsDomain = null;
            RsSkuDomain rsSkuDomain = null;
            for (int j = 0; j < allGoodsList.size(); j++) {
                ocContractGoodsDomain = allGoodsList.get(j);
                // True for every line whose type is not "1", i.e. non-gift lines, including a
                // blank type.
                if (!StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype()) || !"1".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
                    rsSkuDomain = new RsSkuDomain();
                    rsSkuDomain.setSkuCode(ocContractGoodsDomain.getSkuCode());
                    rsSkuDomain.setPricesetAsprice(ocContractGoodsDomain.getPricesetAsprice());
                    rsSkuDomain.setPricesetRefrice(ocContractGoodsDomain.getPricesetRefrice());
                    rsSkuDomain.setPricesetNprice(ocContractGoodsDomain.getContractGoodsPrice());
                    rsSkuDomain.setGoodsNum(ocContractGoodsDomain.getGoodsCamount());
                    rsSkuList.add(rsSkuDomain);
                }
            }
            String sysRecode = commitOrder(urOrderUserDomain,rsSkuList);
            // The rights service answers "error" when its own calculation differs from the one
            // submitted.
            if ("error".equals(sysRecode)){
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.checkBtachPm.sysRecode", "权益计算不一致;");
            }
        }
        if(null != smap && null != smap.get(ContractSettlType.INT.getCode())) {//积分
            BigDecimal intmoney = smap.get(ContractSettlType.INT.getCode());
            if (null == intmoney || intmoney.compareTo(BigDecimal.ZERO) <= 0)
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.checkBtachPm.upm", "积分数据异常");
            BigDecimal goodsintmoney = new BigDecimal(0);
            for (OcContractGoodsDomain ocContractGoodsDomain : allGoodsList) {
                if (StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype()) && "1".equals(ocContractGoodsDomain.getContractGoodsGtype()))
                    continue;
                if (null == ocContractGoodsDomain.getPricesetRefrice()) {
                    ocContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
                }
                // The reference-price total of the non-gift lines must match the declared points
                // amount whenever that total is positive. Null reference prices are set to zero on
                // the line.
                goodsintmoney = goodsintmoney.add(ocContractGoodsDomain.getPricesetRefrice().multiply(ocContractGoodsDomain.getGoodsCamount()));
            }
            if (goodsintmoney.compareTo(BigDecimal.ZERO) > 0 && goodsintmoney.compareTo(intmoney) != 0)
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.checkBtachPm.intmoney", "积分数据异常1");

            // Tenant and member are taken from the first line, so at least one line is required.
            // The remote result's disamount must equal the declared points amount.
            Map<String, Object> upmMap = deductible(contractInMoney, allGoodsList.get(0).getTenantCode(), allGoodsList.get(0).getMemberBcode(), "0");
            if (MapUtil.isEmpty(upmMap)) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.checkBtachPm.map");
            } else {
                BigDecimal disamount = (BigDecimal) upmMap.get("disamount");
                if (null != intmoney) {
                    if (disamount.compareTo(intmoney) != 0)
                        throw new ApiException("oc.CONTRACT.OcContractServiceImpl.checkBtachPm.intmoney1", "积分不一致[" + disamount + "][" + intmoney + "];");
                    goodsPmoney = goodsPmoney.add(disamount);
                }
            }
        }
        if(null != smap && null != smap.get(ContractSettlType.OP.getCode())) {//其他优惠
            BigDecimal intmoney = smap.get(ContractSettlType.OP.getCode());
            if (null == intmoney || intmoney.compareTo(BigDecimal.ZERO) <= 0)
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.checkBtachPm.op", "数据异常");
            // The OP amount must be positive and is added unchanged to the amount spread over the
            // lines.
            goodsPmoney = goodsPmoney.add(intmoney);
        }
        calculate(allGoodsList,goodsPmoney);
        for (OcPackageDomain ocPackageDomain : ocContractDomain.getPackageList()) {
            makePack(ocContractDomain, ocPackageDomain);
        }
        calculateContract(ocContractDomain);//整合订单，生成订单价格，运费信息
        return ;
    }
    /**
     * Rebuilds packages and contract totals from the current lines without applying any discount.
     */
    private void getContractDomain(OcContractDomain ocContractDomain){
        if (null == ocContractDomain)
            return ;
        for (OcPackageDomain ocPackageDomain : ocContractDomain.getPackageList()) {
            makePack(ocContractDomain, ocPackageDomain);
        }
        calculateContract(ocContractDomain);//整合订单，生成订单价格，运费信息
        return ;
    }
    public void calculateContract(OcContractDomain contractDomain){
        if (null == contractDomain)
            return ;
        BigDecimal goodsNum = BigDecimal.ZERO;
        BigDecimal goodsWeight=new BigDecimal(0);
        BigDecimal contractInmoney=new BigDecimal(0);
        BigDecimal contractMoney=new BigDecimal(0);
        BigDecimal goodsLogmoney=new BigDecimal(0);
        BigDecimal pefMoney=new BigDecimal(0);
        BigDecimal pacgeMoney=new BigDecimal(0);
        BigDecimal oldContractMoney = contractDomain.getContractMoney();
        if (null == oldContractMoney){
            oldContractMoney = BigDecimal.ZERO;
            contractDomain.setContractMoney(oldContractMoney);
        }
        BigDecimal oldGoodsPmoney = contractDomain.getGoodsPmoney();
        if (null == oldGoodsPmoney){
            oldGoodsPmoney = BigDecimal.ZERO;
            contractDomain.setGoodsPmoney(oldGoodsPmoney);
        }
        BigDecimal olddataBmoney = contractDomain.getDataBmoney();
        if (null == olddataBmoney){
            olddataBmoney = BigDecimal.ZERO;
            contractDomain.setDataBmoney(olddataBmoney);
        }
        // Side effect: null package fields are replaced with zero (fare with "0") on the packages
        // themselves. MemberCode and MemberName end up taken from the last package.
        for (OcPackageDomain ocPackageDomain : contractDomain.getPackageList()) {

            contractDomain.setMemberCode(ocPackageDomain.getMemberCode());
            contractDomain.setMemberName(ocPackageDomain.getMemberName());

            if(null == ocPackageDomain.getGoodsNum())
                ocPackageDomain.setGoodsNum(BigDecimal.ZERO);
            goodsNum=goodsNum.add(ocPackageDomain.getGoodsNum());

            if(null == ocPackageDomain.getGoodsWeight())
                ocPackageDomain.setGoodsWeight(BigDecimal.ZERO);
            goodsWeight=goodsWeight.add(ocPackageDomain.getGoodsWeight());

            if(null == ocPackageDomain.getGoodsMoney())
                ocPackageDomain.setGoodsMoney(BigDecimal.ZERO);
            contractInmoney=contractInmoney.add(ocPackageDomain.getGoodsMoney());

            if(null == ocPackageDomain.getPackageFare())
                ocPackageDomain.setPackageFare("0");
            // PackageFare is a string and must parse as a number, or NumberFormatException is
            // thrown.
            goodsLogmoney=goodsLogmoney.add(new BigDecimal(ocPackageDomain.getPackageFare()));

            if(null == ocPackageDomain.getGoodsInmoney())
                ocPackageDomain.setGoodsInmoney(BigDecimal.ZERO);
            contractMoney=contractMoney.add(ocPackageDomain.getGoodsInmoney());

            if(null == ocPackageDomain.getPricesetRefrice())
                ocPackageDomain.setPricesetRefrice(BigDecimal.ZERO);
            pefMoney=pefMoney.add(ocPackageDomain.getPricesetRefrice());

            if(null == ocPackageDomain.getGoodsPacgemoney())
                ocPackageDomain.setGoodsPacgemoney(BigDecimal.ZERO);
            pacgeMoney=pacgeMoney.add(ocPackageDomain.getGoodsPacgemoney());

        }
        if(null == contractDomain.getContractPaymoney())
            contractDomain.setContractPaymoney(BigDecimal.ZERO);
        // subMoney is the old contract money minus the sum of the package GoodsInmoney.
        // Subtracting it makes ContractMoney equal that sum, shifts DataBmoney by the same amount
        // and adds it to GoodsPmoney. For example, old 100 against packages of 90 gives subMoney
        // 10, contract 90, and GoodsPmoney raised by 10.
        BigDecimal subMoney = oldContractMoney.subtract(contractMoney);
        if(contractDomain.isFreeFlag()){
            goodsLogmoney = BigDecimal.ZERO;
        }
        contractDomain.setContractMoney(contractDomain.getContractMoney().subtract(subMoney));
        contractDomain.setDataBmoney(contractDomain.getDataBmoney().subtract(subMoney));
        // For contract type "80" with currency type "1", DataBmoney is forced to zero after the
        // shift above.
        if("80".equals(contractDomain.getContractType()) && "1".equals(contractDomain.getDdTypeCurrency())){
            contractDomain.setDataBmoney(BigDecimal.ZERO);
        }
        contractDomain.setGoodsPmoney(contractDomain.getGoodsPmoney().add(subMoney));
    }

    public void makePack(OcContractDomain ocContractDomain,OcPackageDomain ocPackageDomain){
        if(null == ocPackageDomain || null == ocContractDomain)
            return;
        BigDecimal goodsMoney = BigDecimal.ZERO;
        BigDecimal goodsInmoney = BigDecimal.ZERO;
        BigDecimal goodsPef = BigDecimal.ZERO;
        BigDecimal packageGoodsWeight = BigDecimal.ZERO;
        BigDecimal packageGoodsNum = BigDecimal.ZERO;
        BigDecimal packagemoney = BigDecimal.ZERO;
        for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {

            if (null == ocContractGoodsDomain.getContractGoodsBoxamt())
                ocContractGoodsDomain.setContractGoodsBoxamt(BigDecimal.ZERO);
            packagemoney = packagemoney.add(ocContractGoodsDomain.getContractGoodsBoxamt());

            if (null == ocContractGoodsDomain.getGoodsNum())
                ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            packageGoodsNum = packageGoodsNum.add(ocContractGoodsDomain.getGoodsNum());

            if (null == ocContractGoodsDomain.getContractGoodsInmoney())
                ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
            goodsInmoney = goodsInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());

            if (null == ocContractGoodsDomain.getContractGoodsMoney())
                ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
            goodsMoney = goodsMoney.add(ocContractGoodsDomain.getContractGoodsMoney());

            if (null == ocContractGoodsDomain.getContractGoodsPefinmoney())
                ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
            goodsPef = goodsPef.add(ocContractGoodsDomain.getContractGoodsPefinmoney());

            if (null == ocContractGoodsDomain.getGoodsWeight())
                ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
            packageGoodsWeight = packageGoodsWeight.add(ocContractGoodsDomain.getGoodsWeight());

            // Only type "0" lines set member data. Contract and package member codes are filled
            // only while blank, so the first such line wins, while MemberCcode keeps the last one.
            if(StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype()) && "0".equals( ocContractGoodsDomain.getContractGoodsGtype())) {
                ocPackageDomain.setMemberCcode(ocContractGoodsDomain.getMemberCcode());
                ocPackageDomain.setMemberCname(ocContractGoodsDomain.getMemberCname());
                if(StringUtils.isBlank(ocContractDomain.getMemberCode())) {
                    ocContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
                    ocContractDomain.setMemberName(ocContractGoodsDomain.getMemberName());
                }
                if(StringUtils.isBlank(ocPackageDomain.getMemberCode())) {
                    ocPackageDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
                    ocPackageDomain.setMemberName(ocContractGoodsDomain.getMemberName());
                }
            }

        }
        ocPackageDomain.setGoodsWeight(packageGoodsWeight);
        ocPackageDomain.setGoodsNum(packageGoodsNum);
        ocPackageDomain.setWarehouseName(ocContractDomain.getWarehouseName());
        ocPackageDomain.setMemberBcode(ocContractDomain.getMemberBcode());
        ocPackageDomain.setMemberBname(ocContractDomain.getMemberBname());
        // The package GoodsMoney takes the summed line Inmoney and GoodsInmoney takes the summed
        // line Money. GoodsPmoney is their difference, e.g. line inmoney 100 and line money 90
        // give 10.
        ocPackageDomain.setGoodsMoney(goodsInmoney);
        ocPackageDomain.setPricesetRefrice(goodsPef);
        ocPackageDomain.setGoodsPmoney(goodsInmoney.subtract(goodsMoney));
        ocPackageDomain.setGoodsInmoney(goodsMoney);
    }
    /**
     * A null bean, or a blank or "0" freight value, counts as true.
     */
    public boolean checkFreight(TypeBean typeBean){
        if(null == typeBean)
            return true;
        return StringUtils.isBlank(typeBean.getFreight()) || "0".equals(typeBean.getFreight());
    }

    /**
     * Spreads goodsPmoney over the non-gift lines (gift type "1" is skipped) in proportion to each
     * line's ContractGoodsMoney, and rewrites each line's money and unit price in place. A null or
     * zero goodsPmoney, or an empty list, leaves the lines untouched.
     */
    private void calculate(List<OcContractGoodsDomain> goodsList,BigDecimal goodsPmoney){
        if(ListUtil.isEmpty(goodsList)){
            return ;
        }
        BigDecimal sumgoodsPmoney = BigDecimal.ZERO;
        BigDecimal onegoodsPmoney = BigDecimal.ZERO;
        BigDecimal goodsInmoney = BigDecimal.ZERO;
        BigDecimal goodsMoney = BigDecimal.ZERO;
        BigDecimal sumgoodsMoney = BigDecimal.ZERO;
        if(null == goodsPmoney || BigDecimal.ZERO.compareTo(goodsPmoney) == 0){
           return;
        }
        List<OcContractGoodsDomain> goodsListStr = new ArrayList();
        List<OcContractGoodsDomain> goodsGiftList = new ArrayList();
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            if(StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype()) && "1".equals(ocContractGoodsDomain.getContractGoodsGtype())){
                goodsGiftList.add(ocContractGoodsDomain);
                continue;
            }
            goodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
            if (null == goodsMoney)
                goodsMoney = BigDecimal.ZERO;
            sumgoodsMoney = sumgoodsMoney.add(goodsMoney);
            goodsListStr.add(ocContractGoodsDomain);
        }
        if(ListUtil.isNotEmpty(goodsListStr)) {
            int len = goodsListStr.size();
            int i = 0;
            for (OcContractGoodsDomain ocContractGoodsDomain : goodsListStr) {
                i++;
                if(StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype()) && "1".equals(ocContractGoodsDomain.getContractGoodsGtype()))
                    continue;
                goodsInmoney = ocContractGoodsDomain.getContractGoodsInmoney();
                if (null == goodsInmoney)
                    goodsInmoney = BigDecimal.ZERO;

                goodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
                if (null == goodsMoney)
                    goodsMoney = BigDecimal.ZERO;

                if(sumgoodsMoney.compareTo(BigDecimal.ZERO) != 0){
                    // The ratio is rounded to 2 places before it is multiplied, so shares are
                    // coarse. With lines of 10, 10 and 10 and goodsPmoney 1, each ratio is 0.33,
                    // each share 0.33, and the shares sum to 0.99. When every line amount is zero,
                    // no share is taken.
                    onegoodsPmoney = goodsMoney.divide(sumgoodsMoney,2,BigDecimal.ROUND_HALF_UP).multiply(goodsPmoney).setScale(2, BigDecimal.ROUND_HALF_UP);
                }

                sumgoodsPmoney = sumgoodsPmoney.add(onegoodsPmoney);
                ocContractGoodsDomain.setContractGoodsMoney(goodsMoney.subtract(onegoodsPmoney));
                // The last line is adjusted by goodsPmoney minus the summed shares (0.01 in the
                // example above), so line order decides which line takes the rounding difference.
                if (i == len) {
                    goodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
                    if (null == goodsMoney)
                        goodsMoney = BigDecimal.ZERO;
                    ocContractGoodsDomain.setContractGoodsMoney(goodsMoney.add(goodsPmoney.subtract(sumgoodsPmoney)).setScale(2, BigDecimal.ROUND_HALF_UP));
                }
                // GoodsCamount must be non-null and nonzero here, or BigDecimal division throws.
                ocContractGoodsDomain.setContractGoodsPrice(ocContractGoodsDomain.getContractGoodsMoney().divide(ocContractGoodsDomain.getGoodsCamount(),2,BigDecimal.ROUND_HALF_UP ));
            }
        }
    }
    /*
     *扣减积分
     *
     */
    public Map<String, Object> deductible(BigDecimal goodsPmoney, String tenantCode, String userPcode,String upointsType) {
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("goodsPmoney", goodsPmoney);
        pmap.put("tenantCode", tenantCode);
        pmap.put("userPcode", userPcode);
        pmap.put("upointsType", upointsType);
        // Parameters are sent as a plain map, and the caller passes the points type.
        return getForObject("upm.upointsClear.Deductible", Map.class, pmap);
    }
    /*
     *权益计算
     *
     */
    public String commitOrder(UrOrderUserDomain urOrderUserDomain,List<RsSkuDomain> rsSkuList) {
        Map<String, Object> pmap = new HashMap<>();
        // Both arguments are sent as JSON strings under these keys.
        pmap.put("urOrderUserDomain", JsonUtil.buildNormalBinder().toJson(urOrderUserDomain));
        pmap.put("rsSkuList", JsonUtil.buildNormalBinder().toJson(rsSkuList));
        return internalInvoke("ur.userrights.commitOrder", pmap);
    }

}
