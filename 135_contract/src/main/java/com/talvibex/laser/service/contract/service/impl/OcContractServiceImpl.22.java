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
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {

    // 处理批量调用
    private void checkBtachPm(OcContractDomain ocContractDomain, PmCheckBean pmCheckBean) {
        if (null == ocContractDomain) {
            return;
        }
        Map<String, BigDecimal> smap = new HashMap<String, BigDecimal>();
        List<OcContractSettlDomain> pmContractSettlList = new ArrayList<OcContractSettlDomain>();
        List<OcContractGoodsDomain> allGoodsList = new ArrayList<OcContractGoodsDomain>();
        int i = 0;
        boolean flag = false;
        BigDecimal contractInMoney = BigDecimal.ZERO;
        // 下单实付金额(不含优惠),面值总金额
        contractInMoney = contractInMoney.add(ocContractDomain.getContractInmoney());

        // 获取优惠信息
        getListToMap(ocContractDomain.getOcContractSettlList(), ocContractDomain, smap);
        if (ListUtil.isNotEmpty(ocContractDomain.getOcContractSettlList())) {
            for (OcContractSettlDomain ocContractSettlDomain : ocContractDomain.getOcContractSettlList()) {
                // 关于包邮的数据
                if (ContractSettlType.PM.getCode().equals(ocContractSettlDomain.getContractSettlBlance())) {
                    if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlOpemo())
                            && ocContractSettlDomain.getContractSettlOpemo().equals("0009")) {
                        flag = true;
                    }
                    pmContractSettlList.add(ocContractSettlDomain);
                } else if (ContractSettlType.COP.getCode().equals(ocContractSettlDomain.getContractSettlBlance())) {
                    pmContractSettlList.add(ocContractSettlDomain);
                }
            }
        }
        // 获取商品信息
        makeGoodsAll(ocContractDomain.getPackageList(), allGoodsList, String.valueOf(i++));
        if (null == pmCheckBean.getLogisMoney()) {// 包邮金额
            pmCheckBean.setLogisMoney(BigDecimal.ZERO);
        }
        if (null == ocContractDomain.getGoodsPmoney()) {// 优惠金额
            ocContractDomain.setGoodsPmoney(BigDecimal.ZERO);
        }
        // 包邮金额
        pmCheckBean.setLogisMoney(pmCheckBean.getLogisMoney().add(ocContractDomain.getGoodsLogmoney()));
        if (flag) {
            // Free shipping is flagged only when the freight is above zero.
            if (null != ocContractDomain.getGoodsLogmoney()
                    && ocContractDomain.getGoodsLogmoney().compareTo(BigDecimal.ZERO) > 0) {// 运费大于0
                ocContractDomain.setFreeFlag(true);
            }

        }

        if (null != smap && (null != smap.get(ContractSettlType.PM.getCode())
                || null != smap.get(ContractSettlType.COP.getCode()))) {// 处理优惠价格信息
            PmInfoBean pmInfoBean = checkPm(allGoodsList, pmContractSettlList, pmCheckBean);// 获取优惠信息
            // Any result from checkPm other than flag "true" rejects the order, and the service's
            // message is passed along.
            if(null==pmInfoBean ||!"true".equals(pmInfoBean.getFlag())) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.checkBtachPm.pmInfoBean",
                        null == pmInfoBean ? null : pmInfoBean.getMsg());
            }
            setPmoney(allGoodsList, pmInfoBean);
        }
        BigDecimal goodsPmoney = BigDecimal.ZERO;

        // The UR amount is added to the discount before commitOrder confirms it. A result of
        // "error" throws, which throws away this method's local state.
        if (null != smap && null != smap.get(ContractSettlType.UR.getCode())) {
            BigDecimal urMoney = smap.get(ContractSettlType.UR.getCode());
            if (null == urMoney) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.checkBtachPm.urMoney");
            }
            goodsPmoney = goodsPmoney.add(urMoney);
            UrOrderUserDomain urOrderUserDomain = new UrOrderUserDomain();
            urOrderUserDomain.setTenantCode(ocContractDomain.getTenantCode());
            urOrderUserDomain.setUserCode(ocContractDomain.getMemberBcode());
            urOrderUserDomain.setDiscountPrice(urMoney);
            List<RsSkuDomain> rsSkuList = new ArrayList<RsSkuDomain>();
            RsSkuDomain rsSkuDomain = null;
            for (int j = 0; j < allGoodsList.size(); j++) {
                OcContractGoodsDomain ocContractGoodsDomain = allGoodsList.get(j);
                // Gift lines (gtype "1") are left out of the rights calculation, the points check
                // and the discount split.
                if (StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype())
                        && "1".equals(ocContractGoodsDomain.getContractGoodsGtype())) {// 赠品不参与核算
                } else {
                    rsSkuDomain = new RsSkuDomain();
                    rsSkuDomain.setSkuCode(ocContractGoodsDomain.getSkuCode());// 商品编号
                    rsSkuDomain.setPricesetAsprice(ocContractGoodsDomain.getPricesetAsprice());// 同SPU商品建议售价
                    rsSkuDomain.setPricesetRefrice(ocContractGoodsDomain.getPricesetRefrice());// 同SPU商品参考进价
                    rsSkuDomain.setPricesetNprice(ocContractGoodsDomain.getContractGoodsPrice());// 同SPU商品参考零售价
                    rsSkuDomain.setGoodsNum(ocContractGoodsDomain.getGoodsCamount());// 同SPU商品上架数量
                    rsSkuList.add(rsSkuDomain);
                }
            }
            String sysRecode = commitOrder(urOrderUserDomain, rsSkuList);// 处理订单

            if ("error".equals(sysRecode)) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.checkBtachPm.sysRecode", "权益计算不一致;");
            }

        }

        if (null != smap && null != smap.get(ContractSettlType.INT.getCode())) {
            BigDecimal intmoney = smap.get(ContractSettlType.INT.getCode());
            // The points amount must be positive.
            if (null == intmoney || intmoney.compareTo(BigDecimal.ZERO) <= 0) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.checkBtachPm.upm", "积分数据异常");
            }
            BigDecimal goodsintmoney = BigDecimal.ZERO;
            for (OcContractGoodsDomain ocContractGoodsDomain : allGoodsList) {
                if (StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype())
                        && "1".equals(ocContractGoodsDomain.getContractGoodsGtype())) {// 赠品不参与核算
                } else {
                    if (null == ocContractGoodsDomain.getPricesetRefrice()) {
                        ocContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
                    }
                    goodsintmoney = goodsintmoney
                            .add(ocContractGoodsDomain.getPricesetRefrice().multiply(ocContractGoodsDomain.getGoodsCamount()));
                }
            }
            // Only when the goods carry a reference price must their total (refprice × quantity)
            // match the points amount exactly.
            if (goodsintmoney.compareTo(BigDecimal.ZERO) > 0) {
                if (goodsintmoney.compareTo(intmoney) != 0) {// 面值不等
                    throw new ApiException("oc.CONTRACT.OcContractServiceImpl.checkBtachPm.intmoney", "积分数据异常1");
                }
            }
            // The points service is queried with the order's face value. The tenant and member
            // come from the first goods line, so an empty goods list throws
            // IndexOutOfBoundsException.
            Map<String, Object> upmMap = deductible(contractInMoney, allGoodsList.get(0).getTenantCode(),
                    allGoodsList.get(0).getMemberBcode(), "0");
            if (MapUtil.isEmpty(upmMap)) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.checkBtachPm.map");
            }
            // 抵扣面值金额
            BigDecimal disamount = (BigDecimal) upmMap.get("disamount");
            if (null != intmoney) {
                // The points service's deductible amount must match the claimed points exactly.
                // compareTo ignores scale, so 5.0 equals 5.00.
                if (disamount.compareTo(intmoney) != 0) {
                    throw new ApiException("oc.CONTRACT.OcContractServiceImpl.checkBtachPm.intmoney1",
                            "积分不一致[" + disamount + "][" + intmoney + "];");
                }
                goodsPmoney = goodsPmoney.add(disamount);
            }
        }

        if (null != smap && null != smap.get(ContractSettlType.OP.getCode())) {
            BigDecimal intmoney = smap.get(ContractSettlType.OP.getCode());
            // The OP amount must be positive and is taken as given, with no outside check.
            if (null == intmoney || intmoney.compareTo(BigDecimal.ZERO) <= 0) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.checkBtachPm.op", "数据异常");
            }
            goodsPmoney = goodsPmoney.add(intmoney);
        }

        // 处理价格
        calculate(allGoodsList, goodsPmoney);

        for (OcPackageDomain ocPackageDomain : ocContractDomain.getPackageList()) {
            makePack(ocContractDomain, ocPackageDomain);
        }
        calculateContract(ocContractDomain);
    }

    private void getContractDomain(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            return;
        }
        for (OcPackageDomain ocPackageDomain : ocContractDomain.getPackageList()) {
            makePack(ocContractDomain, ocPackageDomain);
        }
        calculateContract(ocContractDomain);

    }

    /**
     * This method adds up package totals and moves the contract's money and discount fields by the
     * change in goods value. It expects makePack to have already refreshed each package. Null
     * money fields on the contract and its packages are set to zero in place.
     */
    public void calculateContract(OcContractDomain contractDomain) {
        if (null == contractDomain) {
            return;
        }
        BigDecimal goodsNum = BigDecimal.ZERO;
        BigDecimal goodsWeight = BigDecimal.ZERO;
        BigDecimal contractInmoney = BigDecimal.ZERO;
        BigDecimal contractMoney = BigDecimal.ZERO;
        BigDecimal goodsLogmoney = BigDecimal.ZERO;
        BigDecimal pefMoney = BigDecimal.ZERO;
        BigDecimal pacgeMoney = BigDecimal.ZERO;
        BigDecimal oldContractMoney = contractDomain.getContractMoney();
        if (null == oldContractMoney) {
            oldContractMoney = BigDecimal.ZERO;
            contractDomain.setContractMoney(oldContractMoney);
        }
        BigDecimal oldGoodsPmoney = contractDomain.getGoodsPmoney();
        if (null == oldGoodsPmoney) {
            oldGoodsPmoney = BigDecimal.ZERO;
            contractDomain.setGoodsPmoney(oldGoodsPmoney);
        }
        BigDecimal olddataBmoney = contractDomain.getDataBmoney();
        if (null == olddataBmoney) {
            olddataBmoney = BigDecimal.ZERO;
            contractDomain.setDataBmoney(olddataBmoney);
        }
        // The contract's member code and name end up as those of the last package in the list.
        for (OcPackageDomain ocPackageDomain : contractDomain.getPackageList()) {
            contractDomain.setMemberCode(ocPackageDomain.getMemberCode());
            contractDomain.setMemberName(ocPackageDomain.getMemberName());
            if (null == ocPackageDomain.getGoodsNum()) {
                ocPackageDomain.setGoodsNum(BigDecimal.ZERO);
            }
            goodsNum = goodsNum.add(ocPackageDomain.getGoodsNum());
            if (null == ocPackageDomain.getGoodsWeight()) {
                ocPackageDomain.setGoodsWeight(BigDecimal.ZERO);
            }
            goodsWeight = goodsWeight.add(ocPackageDomain.getGoodsWeight());
            if (null == ocPackageDomain.getGoodsMoney()) {
                ocPackageDomain.setGoodsMoney(BigDecimal.ZERO);
            }
            contractInmoney = contractInmoney.add(ocPackageDomain.getGoodsMoney());

            if (null == ocPackageDomain.getPackageFare()) {
                ocPackageDomain.setPackageFare("0");
            }
            goodsLogmoney = goodsLogmoney.add(new BigDecimal(ocPackageDomain.getPackageFare()));

            if (null == ocPackageDomain.getGoodsInmoney()) {
                ocPackageDomain.setGoodsInmoney(BigDecimal.ZERO);
            }
            contractMoney = contractMoney.add(ocPackageDomain.getGoodsInmoney());

            if (null == ocPackageDomain.getPricesetRefrice()) {
                ocPackageDomain.setPricesetRefrice(BigDecimal.ZERO);
            }
            pefMoney = pefMoney.add(ocPackageDomain.getPricesetRefrice());

            if (null == ocPackageDomain.getGoodsPacgemoney()) {
                ocPackageDomain.setGoodsPacgemoney(BigDecimal.ZERO);
            }
            pacgeMoney = pacgeMoney.add(ocPackageDomain.getGoodsPacgemoney());

        }

        if (null == contractDomain.getContractPaymoney()) {// 实付金额
            contractDomain.setContractPaymoney(BigDecimal.ZERO);
        }
        // 减去积分面值,获取优惠金额
        BigDecimal subMoney = oldContractMoney.subtract(contractMoney);
        // goodsLogmoney is zeroed here but never written back to the contract, so freeFlag has no
        // effect on any stored field in this method.
        if (contractDomain.isFreeFlag()) {// 满足包邮条件,或有其他优惠
            goodsLogmoney = BigDecimal.ZERO;
        }

        // 与原值相减
        contractDomain.setContractMoney(contractDomain.getContractMoney().subtract(subMoney));
        contractDomain.setDataBmoney(contractDomain.getDataBmoney().subtract(subMoney));
        // For contract type "80" with currency type "1", dataBmoney is forced to zero whatever the
        // subtraction gave.
        if ("80".equals(contractDomain.getContractType()) && "1".equals(contractDomain.getDdTypeCurrency())) {
            contractDomain.setDataBmoney(BigDecimal.ZERO);
        }
        contractDomain.setGoodsPmoney(contractDomain.getGoodsPmoney().add(subMoney));
    }

    /**
     * This method rebuilds a package's totals from its goods lines and sets null line fields to
     * zero in place.
     */
    public void makePack(OcContractDomain ocContractDomain, OcPackageDomain ocPackageDomain) {
        if (null == ocContractDomain || null == ocPackageDomain) {
            return;
        }

        BigDecimal goodsMoney = BigDecimal.ZERO;
        BigDecimal goodsInmoney = BigDecimal.ZERO;
        BigDecimal goodsPef = BigDecimal.ZERO;
        BigDecimal packageGoodsWeight = BigDecimal.ZERO;
        BigDecimal packageGoodsNum = BigDecimal.ZERO;
        BigDecimal packagemoney = BigDecimal.ZERO;

        for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
            if (null == ocContractGoodsDomain.getContractGoodsBoxamt()) {
                ocContractGoodsDomain.setContractGoodsBoxamt(BigDecimal.ZERO);
            }
            packagemoney = packagemoney.add(ocContractGoodsDomain.getContractGoodsBoxamt());
            if (null == ocContractGoodsDomain.getGoodsNum()) {
                ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            }
            packageGoodsNum = packageGoodsNum.add(ocContractGoodsDomain.getGoodsNum());
            if (null == ocContractGoodsDomain.getContractGoodsInmoney()) {
                ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
            }
            goodsInmoney = goodsInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
            if (null == ocContractGoodsDomain.getContractGoodsMoney()) {
                ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
            }
            goodsMoney = goodsMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
            if (null == ocContractGoodsDomain.getContractGoodsPefinmoney()) {
                ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
            }
            goodsPef = goodsPef.add(ocContractGoodsDomain.getContractGoodsPefinmoney());
            if (null == ocContractGoodsDomain.getGoodsWeight()) {
                ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
            }
            packageGoodsWeight = packageGoodsWeight.add(ocContractGoodsDomain.getGoodsWeight());
            // Only non-gift lines (gtype "0") copy member data. The contract and package member
            // fields are filled only while still blank, so the first such line wins.
            if (StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype())
                    && "0".equals(ocContractGoodsDomain.getContractGoodsGtype())) {// 非赠品
                ocPackageDomain.setMemberCcode(ocContractGoodsDomain.getMemberCcode());
                ocPackageDomain.setMemberCname(ocContractGoodsDomain.getMemberCname());
                if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
                    ocContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
                    ocContractDomain.setMemberName(ocContractGoodsDomain.getMemberName());
                }
                if (StringUtils.isBlank(ocPackageDomain.getMemberCode())) {
                    ocPackageDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
                    ocPackageDomain.setMemberName(ocContractGoodsDomain.getMemberName());
                }
            }
        }
        // 包裹信息
        ocPackageDomain.setGoodsWeight(packageGoodsWeight);
        ocPackageDomain.setGoodsNum(packageGoodsNum);
        ocPackageDomain.setWarehouseName(ocContractDomain.getWarehouseName());
        ocPackageDomain.setMemberBcode(ocContractDomain.getMemberBcode());
        ocPackageDomain.setMemberBname(ocContractDomain.getMemberBname());
        // goodsMoney takes the face value (goods inmoney) and goodsInmoney takes the paid value
        // (goods money). calculateContract relies on this swap.
        ocPackageDomain.setGoodsMoney(goodsInmoney);// 商品面值金额
        ocPackageDomain.setPricesetRefrice(goodsPef);// 商品根据口岸加价信息
        // The package discount is face value minus paid value, summed over all goods lines, gifts
        // included.
        ocPackageDomain.setGoodsPmoney(goodsInmoney.subtract(goodsMoney));// 商品优惠信息
        ocPackageDomain.setGoodsInmoney(goodsMoney);
    }

    /**
     * Returns true, meaning no freight, when typeBean is null or its freight is blank or "0".
     */
    public boolean checkFreight(TypeBean typeBean) {
        if (null == typeBean) {
            return true;
        }
        if (StringUtils.isBlank(typeBean.getFreight()) || "0".equals(typeBean.getFreight())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 调用计算
     *
     * @param goodsList
     * @param goodsPmoney
     */
    private void calculate(List<OcContractGoodsDomain> goodsList, BigDecimal goodsPmoney) {
        if (ListUtil.isEmpty(goodsList)) {
            return;
        }
        BigDecimal sumgoodsPmoney = BigDecimal.ZERO;
        BigDecimal onegoodsPmoney = BigDecimal.ZERO;
        BigDecimal goodsInmoney = BigDecimal.ZERO;
        BigDecimal goodsMoney = BigDecimal.ZERO;
        BigDecimal sumgoodsMoney = BigDecimal.ZERO;
        // A null or zero discount leaves every line untouched.
        if (null == goodsPmoney || BigDecimal.ZERO.compareTo(goodsPmoney) == 0) {

        } else {
            List<OcContractGoodsDomain> goodsListStr = new ArrayList<OcContractGoodsDomain>();// 商品
            List<OcContractGoodsDomain> goodsGiftList = new ArrayList<OcContractGoodsDomain>();// 赠品（订单明细重商品，赠品要分离开）
            for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                // 赠品的处理
                if (StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype())
                        && "1".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
                    goodsGiftList.add(ocContractGoodsDomain);
                } else {// 非赠品
                    goodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
                    if (null == goodsMoney) {
                        goodsMoney = BigDecimal.ZERO;
                    }
                    sumgoodsMoney = sumgoodsMoney.add(goodsMoney);// 优惠后的实付
                    goodsListStr.add(ocContractGoodsDomain);
                }
            }
            if (ListUtil.isNotEmpty(goodsListStr)) {
                int len = goodsListStr.size();
                int i = 0;
                for (OcContractGoodsDomain ocContractGoodsDomain : goodsListStr) {
                    i++;
                    if (StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype())
                            && "1".equals(ocContractGoodsDomain.getContractGoodsGtype())) {//跳过赠品

                    } else {
                        goodsInmoney = ocContractGoodsDomain.getContractGoodsInmoney();
                        if (null == goodsInmoney) {
                            goodsInmoney = BigDecimal.ZERO;
                        }
                        goodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
                        if (null == goodsMoney) {
                            goodsMoney = BigDecimal.ZERO;
                        }

                        // 总金额不为零时按比例分摊优惠
                        if (sumgoodsMoney.compareTo(BigDecimal.ZERO) != 0) {
                            // Each line's share of the discount is its fraction of the pre-split
                            // total, rounded to 2 places, times the discount. For example, 30 out
                            // of 100 gives 0.30; 0.30 × 10 = 3.00 off. The ratio is rounded before
                            // the multiply, so the shares can miss the total by a few cents.
                            onegoodsPmoney = goodsMoney.divide(sumgoodsMoney, 2, BigDecimal.ROUND_HALF_UP)
                                    .multiply(goodsPmoney).setScale(2, BigDecimal.ROUND_HALF_UP);// 优惠金额四舍五入
                        }
                        sumgoodsPmoney = sumgoodsPmoney.add(onegoodsPmoney);
                        ocContractGoodsDomain.setContractGoodsMoney(goodsMoney.subtract(onegoodsPmoney));

                        // The last non-gift line absorbs the rounding remainder (goodsPmoney minus
                        // the shares already taken), so the line amounts always drop by exactly
                        // goodsPmoney in total. Example: a discount of 10 split 3.33 + 3.33 + 3.33
                        // leaves 0.01 for the last line.
                        if (i == len) {
                            goodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
                            if (null == goodsMoney) {
                                goodsMoney = BigDecimal.ZERO;
                            }

                            ocContractGoodsDomain.setContractGoodsMoney(goodsMoney
                                    .add(goodsPmoney.subtract(sumgoodsPmoney)).setScale(2, BigDecimal.ROUND_HALF_UP));// 分摊的优惠，设到最后一件商品上
                        }
                        // The unit price is recomputed from the discounted line amount and
                        // goodsCamount. A zero goodsCamount makes this divide throw
                        // ArithmeticException.
                        ocContractGoodsDomain.setContractGoodsPrice(ocContractGoodsDomain.getContractGoodsMoney()
                                .divide(ocContractGoodsDomain.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));// 单价四舍五入
                    }

                }
            }
        }
    }

    public Map<String, Object> deductible(BigDecimal goodsPmoney, String tenantCode, String userPcode,
                                          String upointsType) {
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("goodsPmoney", goodsPmoney);
        pmap.put("tenantCode", tenantCode);
        pmap.put("userPcode", userPcode);
        pmap.put("upointsType", upointsType);
        // The result is cast unchecked to Map<String,Object>. checkBtachPm reads a BigDecimal
        // under "disamount".
        return (Map<String, Object>) getForObject("upm.upointsClear.Deductible", Map.class, pmap);
    }

}
