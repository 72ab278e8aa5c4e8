package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.dao.OcContractSettlMapper;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.engine.ContractDomainPutThread;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.model.OcContractpro;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends BaseServiceImpl implements OcContractService {

    private OcContractSettlMapper ocContractSettlMapper;

    private OcContractSettl makeContractSettl(OcContractSettlDomain ocContractSettlDomain, OcContractSettl ocContractSettl) {
        if (null == ocContractSettlDomain) {
            return null;
        }
        if (null == ocContractSettl) {
            ocContractSettl = new OcContractSettl();
        }
        try {
            BeanUtils.copyAllPropertys(ocContractSettl, ocContractSettlDomain);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.makeContractSettl", e);
            return null;
        }
        return ocContractSettl;
    }

    private List<OcContractproDomain> makeOcContractproDomainList(List<OcContractpro> ocContractproList) {
        if (null == ocContractproList || ocContractproList.isEmpty()) {
            return null;
        }
        List<OcContractproDomain> list = new ArrayList<OcContractproDomain>();
        for (OcContractpro ocContractpro : ocContractproList) {
            list.add(makeOcContractproDomain(ocContractpro));
        }
        return list;
    }

    private OcContractproDomain makeOcContractproDomain(OcContractpro OcContractpro) {
        if (null == OcContractpro) {
            return null;
        }
        OcContractproDomain ocContractproDomain = new OcContractproDomain();
        try {
            BeanUtils.copyAllPropertys(ocContractproDomain, OcContractpro);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.makeOcContractproDomain", e);
            return null;
        }
        return ocContractproDomain;
    }

    private List<OcContractSettlDomain> makeOcContractSettlDomainList(List<OcContractSettl> ocContractSettlList) {
        if (null == ocContractSettlList || ocContractSettlList.isEmpty()) {
            return null;
        }
        List<OcContractSettlDomain> list = new ArrayList<OcContractSettlDomain>();
        for (OcContractSettl ocContractSettl : ocContractSettlList) {
            list.add(makeOcContractSettlDomain(ocContractSettl));
        }
        return list;
    }

    private OcContractSettlDomain makeOcContractSettlDomain(OcContractSettl ocContractSettl) {
        if (null == ocContractSettl) {
            return null;
        }
        OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
        try {
            BeanUtils.copyAllPropertys(ocContractSettlDomain, ocContractSettl);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.makeOcContractSettlDomain", e);
            return null;
        }
        return ocContractSettlDomain;
    }

    /**
     * On a mapper failure this returns null and the count returns 0, instead of throwing.
     */
    private List<OcContractSettl> queryContractSettlModelPage(Map<String, Object> parammap) {
        try {
            return ocContractSettlMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractSettlModel", e);
        }
        return null;
    }

    private int countContractSettl(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.ocContractSettlMapper.count(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.countContractSettl", e);
        }
        return i;
    }

    private List<OcContractGoodsDomain> makeOcContractGoodsDomainList(List<OcContractGoods> ocContractGoods) {

        if (ocContractGoods != null && !ocContractGoods.isEmpty()) {
            List<OcContractGoodsDomain> goodsList = new ArrayList<OcContractGoodsDomain>();


            // A copy failure stops the loop, and the list built so far is returned rather than
            // null.
            try {
                for (OcContractGoods goods : ocContractGoods) {
                    OcContractGoodsDomain goodsDomain = new OcContractGoodsDomain();
                    BeanUtils.copyAllPropertys(goodsDomain, goods);
                    goodsList.add(goodsDomain);

                }
            } catch (Exception e) {
                this.logger.error("oc.CONTRACT.OcContractServiceImpl.makeOcContractGoodsDomainList.ex", e);

            }

            return goodsList;
        }
        return null;
    }

    @Override
    public String sendsaveContract(OcContractDomain ocContractDomain)
            throws ApiException {
        // The contract is saved synchronously first, and the put thread is queued afterwards with
        // the same domain, which by then carries the generated bill codes.
        saveOrder(ocContractDomain);
        List<OcContractDomain> ocContractDomainList = new ArrayList<OcContractDomain>();
        ocContractDomainList.add(ocContractDomain);
        getContractService().addPutPool(new ContractDomainPutThread(getContractService(), ocContractDomainList));
        return ocContractDomain.getContractBillcode();
    }

    @Override
    public String sendBatchSaveContract(List<OcContractDomain> ocContractDomainList) throws ApiException {
        // An empty or null batch is rejected before anything is saved or queued.
        if (null == ocContractDomainList || ocContractDomainList.isEmpty())
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.sendBatchSaveContract.null", "");
        String contractBbillcode = saveBatchContract(ocContractDomainList);
        getContractService().addPutPool(new ContractDomainPutThread(getContractService(), ocContractDomainList));
        return contractBbillcode;
    }

    @Override
    public String saveBatchContract(List<OcContractDomain> ocContractDomainList) throws ApiException {
        if (null == ocContractDomainList || ocContractDomainList.isEmpty()) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveBatchContract.null", "");
        }
        String contractBbillcode = "";
        // Only a batch of more than one contract gets a shared batch code generated up front. With
        // a single contract the code stays blank and is taken from whatever saveOrder writes back
        // on the domain.
        if (ocContractDomainList.size() > 1) {
            contractBbillcode = getNo(null, OcContract.class.getSimpleName(), "contractBbillcode", ocContractDomainList.get(0).getTenantCode());
        }

        for (OcContractDomain ocContractDomain : ocContractDomainList) {
            ocContractDomain.setContractBbillcode(contractBbillcode);
            saveOrder(ocContractDomain);

            // This runs only while no shared code exists, so the first saved contract's code is
            // returned. Later domains still get the blank code that was set before the loop.
            if (StringUtils.isBlank(contractBbillcode)) {
                contractBbillcode = ocContractDomain.getContractBbillcode();
            }
        }
        return contractBbillcode;
    }

    @Override
    public String saveContract(OcContractDomain ocContractDomain) throws ApiException {
        OcContract ocContract=saveOrder(ocContractDomain);
        return ocContract.getContractBillcode();
    }

    /**
     * The goods properties are copied after the contract properties, so goods values win where
     * names overlap. Copy failures are ignored, and the explicit setters below still map the
     * amounts.
     */
    private OcPackageDomain createpackgeByGoods(OcContractDomain ocContractDomain, OcContractGoodsDomain ocContractGoodsDomain) {
        if (ocContractDomain == null || null == ocContractGoodsDomain) {
            return null;
        }
        OcPackageDomain ocPackage = new OcPackageDomain();

        try {
            BeanUtils.copyAllPropertys(ocPackage, ocContractDomain);

            BeanUtils.copyAllPropertys(ocPackage, ocContractGoodsDomain);
        } catch (Exception e) {
        }
        ocPackage.setGoodsNum(ocContractGoodsDomain.getGoodsNum());
        ocPackage.setGoodsWeight(ocContractGoodsDomain.getGoodsWeight());
        ocPackage.setGoodsMoney(ocContractGoodsDomain.getContractGoodsInmoney());
        ocPackage.setGoodsPmoney(ocContractGoodsDomain.getContractGoodsMoney());

        ocPackage.setPricesetRefrice(ocContractGoodsDomain.getContractGoodsPefinmoney());
        return ocPackage;
    }

    /**
     * Goods are grouped into packages by a key made from the goods properties named in str,
     * separated by "|", followed by the contract's billcode, memberBcode, channelCode and
     * tenantCode, all joined with "-". With a blank str, the goods memberCode is used instead.
     * Properties that are null are left out of the key.
     */
    private OcPackageDomain getPackgeGroupby(String str, OcContractDomain ocContractDomain, OcContractGoodsDomain ocContractGoodsDomain,
                                             Map<String, OcPackageDomain> packgeMap, List<OcPackageDomain> ocPackgeList) {
        if (null == ocContractGoodsDomain || null == packgeMap || null == ocPackgeList || null == ocContractDomain) {
            return null;
        }

        String mapKey = "";
        Map<String, Object> parammap = new HashMap<String, Object>();
        if (StringUtils.isNotBlank(str)) {
            String param[] = str.split("\\|");
            Object obj = null;

            for (String s : param) {
                obj = BeanUtils.forceGetProperty(ocContractGoodsDomain, s);
                if (null != obj) {
                    parammap.put(s, obj);
                    if (StringUtils.isNotBlank(mapKey)) {
                        mapKey += "-";
                    }
                    mapKey += obj;

                }
            }
        } else {
            parammap.put("memberCode", ocContractGoodsDomain.getMemberCode());
            if (StringUtils.isNotBlank(mapKey)) {
                mapKey += "-";
            }
            mapKey += ocContractGoodsDomain.getMemberCode();
        }

        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        mapKey += ocContractDomain.getContractBillcode();
        parammap.put("contractBillcode", ocContractDomain.getContractBillcode());

        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        mapKey += ocContractDomain.getMemberBcode();
        parammap.put("memberBcode", ocContractDomain.getMemberBcode());

        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        mapKey += ocContractDomain.getChannelCode();
        parammap.put("channelCode", ocContractDomain.getChannelCode());

        if (StringUtils.isNotBlank(mapKey)) {
            mapKey += "-";
        }
        mapKey += ocContractDomain.getTenantCode();
        parammap.put("tenantCode", ocContractDomain.getTenantCode());

        OcPackageDomain ocPackageDomain = null;
        // The first goods for a key creates the package and is added to both the list and the map.
        // Later goods with the same key add their num, weight and money values into that package.
        ocPackageDomain = packgeMap.get(mapKey);

        // Null amounts on the goods are set to zero first, so the additions below never see a null
        // goods value.
        if (null == ocContractGoodsDomain.getGoodsCamount()) {
            ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getGoodsCweight()) {
            ocContractGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getContractGoodsInmoney()) {
            ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getContractGoodsMoney()) {
            ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
        }
        if (null == ocContractGoodsDomain.getContractGoodsPefinmoney()) {
            ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
        }


        if (null == ocPackageDomain) {

            ocPackageDomain = createpackgeByGoods(ocContractDomain, ocContractGoodsDomain);

            ocPackgeList.add(ocPackageDomain);
            packgeMap.put(mapKey, ocPackageDomain);
        } else {
            // Package money fields are not defaulted here; they come from the first goods, which
            // was zero-filled before createpackgeByGoods copied it.
            if (null == ocPackageDomain.getGoodsNum()) {
                ocPackageDomain.setGoodsNum(BigDecimal.ZERO);
            }
            if (null == ocPackageDomain.getGoodsWeight()) {
                ocPackageDomain.setGoodsWeight(BigDecimal.ZERO);
            }


            ocPackageDomain.setGoodsNum(ocPackageDomain.getGoodsNum().add(ocContractGoodsDomain.getGoodsNum()));
            ocPackageDomain.setGoodsWeight(ocPackageDomain.getGoodsWeight().add(ocContractGoodsDomain.getGoodsWeight()));


            ocPackageDomain.setGoodsMoney(ocPackageDomain.getGoodsMoney().add(ocContractGoodsDomain.getContractGoodsInmoney()));
            ocPackageDomain.setGoodsPmoney(ocPackageDomain.getGoodsPmoney().add(ocContractGoodsDomain.getContractGoodsMoney()));

            ocPackageDomain.setPricesetRefrice(ocPackageDomain.getPricesetRefrice().add(ocContractGoodsDomain.getContractGoodsPefinmoney()));
        }

        return ocPackageDomain;
    }

    public void makePack(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) return;
        // Existing packages are kept as they are, and a contract with no goods gets no packages.
        if (ListUtil.isNotEmpty(ocContractDomain.getPackageList()) || ListUtil.isEmpty(ocContractDomain.getGoodsList()))
            return;

        Map<String, OcPackageDomain> packgeMap = new HashMap<String, OcPackageDomain>();

        String tenantCode = ocContractDomain.getTenantCode();
        // The tenant's grouping setting is used when present, and otherwise the "00000000"
        // setting. When both are blank, goods are grouped by member code.
        String shoppingpackgeStr = DisUtil.getMap("DdFalgSetting-key", tenantCode + "-shopping-shoppingpackgekey");
        if (StringUtils.isBlank(shoppingpackgeStr)) {
            shoppingpackgeStr = DisUtil.getMap("DdFalgSetting-key", "00000000-shopping-shoppingpackgekey");
        }

        List<OcPackageDomain> packageList = new ArrayList<OcPackageDomain>();
        // The list is attached to the domain before it is filled, so packages added during the
        // loop are visible on the domain.
        ocContractDomain.setPackageList(packageList);
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
            // The first goods with a member code supplies the contract's member code and name when
            // the contract has none.
            if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
                ocContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
                ocContractDomain.setMemberName(ocContractGoodsDomain.getMemberName());
            }

            if (null == ocContractGoodsDomain.getGoodsNum()) {
                ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            }
            if (null == ocContractGoodsDomain.getContractGoodsInmoney()) {
                ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
            }
            if (null == ocContractGoodsDomain.getContractGoodsMoney()) {
                ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
            }
            if (null == ocContractGoodsDomain.getContractGoodsPefinmoney()) {
                ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
            }
            if (null == ocContractGoodsDomain.getGoodsWeight()) {
                ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
            }
            getPackgeGroupby(shoppingpackgeStr, ocContractDomain, ocContractGoodsDomain, packgeMap, packageList);
        }

    }

    private OcContract saveOrder(OcContractDomain ocContractDomain){
        logger.error("ocContractDomain=====" + ocContractDomain);
        String msg = checkContract(ocContractDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContract.checkContract", msg);
        }

        // The id is cleared so every call inserts a new contract row and never reuses an id sent
        // by the caller.
        ocContractDomain.setContractId(null);
        OcContract ocContract = makeContract(ocContractDomain, null);
        // 默认值

        setContractDefault(ocContract);
        int paytime = 0;
        // paytime becomes the smallest positive whole-minute value found in goodsProperty4 across
        // all package goods, and 0 when none is numeric. For example, values "30", "abc" and "15"
        // give 15. This reads the packages that came in with the domain, before makePack runs
        // below.
        if (ListUtil.isNotEmpty(ocContractDomain.getPackageList())) {
            for (OcPackageDomain ocPackage : ocContractDomain.getPackageList()) {
                if (ListUtil.isNotEmpty(ocPackage.getContractGoodsList())) {
                    for (OcContractGoodsDomain ocContractGoods : ocPackage.getContractGoodsList()) {
                        if (StringUtils.isNotBlank(ocContractGoods.getGoodsProperty4()) && StringUtils.isNumeric(ocContractGoods.getGoodsProperty4())
                                && (0 == paytime || paytime > Integer.valueOf(ocContractGoods.getGoodsProperty4()))) {
                            paytime = Integer.valueOf(ocContractGoods.getGoodsProperty4());
                        }
                    }
                }
            }
        }
        Date nowdate = new Date();
        // When the caller leaves the pay date unset, a timeout in minutes is looked up in this
        // order: tenant scoped key, then the "00000000" scoped key, then the same pair with
        // channel forced to "-all", then the plain "-oc-paydate" key for the tenant and for
        // "00000000", and finally 720.
        if (null == ocContract.getContractPaydate()) {
            // 超时时间处理
            String tkey = ocContract.getTenantCode();
            String mainkey = "-oc";
            String key = "";
            String key1 = "-paydate";
            String checkTime = "";

            Map<String, String> scopeMap = new HashMap<String, String>();
            scopeMap.put("goodsClass", null == ocContract.getGoodsClass() ? "" : "-" + ocContract.getGoodsClass());
            scopeMap.put("memberMcode", null == ocContract.getMemberMcode() ? "" : "-" + ocContract.getMemberMcode());
            scopeMap.put("channelCode", null == ocContract.getChannelCode() ? "" : "-" + ocContract.getChannelCode());

            if (StringUtils.isBlank(scopeMap.get("goodsClass"))) {
                scopeMap.put("goodsClass", "-all");
            }
            if (StringUtils.isBlank(scopeMap.get("memberMcode"))) {
                scopeMap.put("memberMcode", "-all");
            }

            if (StringUtils.isNotBlank(ocContract.getMemberBcode()) || StringUtils.isNotBlank(ocContract.getChannelCode())) {
                // The scoped key has the form "-oc-" + channel + goodsClass + memberMcode. For
                // example, with channel C1, no goods class and no member code, it is
                // "-oc--C1-all-all", and "-paydate" is appended when the key is read.
                key = mainkey + "-" + scopeMap.get("channelCode") + scopeMap.get("goodsClass") + scopeMap.get("memberMcode");
                checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", tkey + key + key1);
                if (StringUtils.isBlank(checkTime)) {
                    key = "00000000" + key + key1;
                    checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", key);
                }
            }

            // From here on, channel becomes "-all" when it is blank or nothing was found above.
            // All three scope parts are then non-blank, so the condition on the next lookup
            // depends only on checkTime still being blank.
            if (StringUtils.isBlank(checkTime) || StringUtils.isBlank(ocContract.getChannelCode())) {
                scopeMap.put("channelCode", "-all");
            }

            if (StringUtils.isBlank(checkTime) && (StringUtils.isNotBlank(scopeMap.get("channelCode")) || StringUtils.isNotBlank(scopeMap.get("memberMcode"))
                    || StringUtils.isNotBlank(scopeMap.get("goodsClass")))) {
                key = mainkey + "-" + scopeMap.get("channelCode") + scopeMap.get("goodsClass") + scopeMap.get("memberMcode");

                checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", tkey + key + key1);
                if (StringUtils.isBlank(checkTime)) {
                    key = "00000000" + key + key1;
                    checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", key);
                }
            }
            if (StringUtils.isBlank(checkTime)) {
                key = mainkey;
                checkTime = DisUtil.getMap("DdFalgSetting-key", tkey + key + key1);
                if (StringUtils.isBlank(checkTime)) {
                    key = "00000000" + key + key1;
                    checkTime = DisUtil.getMap("DdFalgSetting-key", key);
                }
            }

            if (StringUtils.isBlank(checkTime)) {
                checkTime = "720";
            }
            Date paydate = null;
            // "-1" means the pay deadline is the end of the current day at 23:59:59. Any other
            // value must parse as an integer; otherwise Integer.valueOf throws and the save is
            // aborted.
            if ("-1".equals(checkTime)) {
                paydate = DateUtils.getDateToString(DateUtils.getDateString(new Date(), "yyyy-MM-dd") + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
            } else {
                int paydd = Integer.valueOf(checkTime);
                // A positive goods paytime can only shorten the configured timeout. For example,
                // with a configured 720 and a paytime of 30, payment is due in 30 minutes.
                if (0 < paytime && paytime < paydd) {
                    paydd = paytime;// 默认最小时间
                }
                paydate = DateUtils.addMinutes(nowdate, paydd);
            }
            ocContract.setContractPaydate(paydate);
        } else {
            // An explicit pay date is kept unless now plus paytime is earlier, in which case the
            // earlier time replaces it.
            if (paytime > 0) {
                Date paydate = DateUtils.addMinutes(nowdate, paytime);
                if (paydate.getTime() < ocContract.getContractPaydate().getTime()) {
                    ocContract.setContractPaydate(paydate);
                }
            }
        }
        // 拆分包裹
        makePack(ocContractDomain);
        ocContract.setContractEcflag(checkEc(ocContract, ocContractDomain.getPackageList().get(0).getContractGoodsList()));
        // 保存订单信息
        saveContractModel(ocContract);
        // 保存包裹信息
        savePackageList(ocContractDomain.getPackageList(), ocContract);
        // 保存结算信息
        saveOcContractSettl(ocContractDomain.getOcContractSettlList(), ocContract);
        // 保存属性信息
        saveOcContractpro(ocContractDomain.getOcContractproDomainList(), ocContract);

        // The control sequence number and the stored bill codes are copied back onto the caller's
        // domain, so callers such as the batch save can read the generated codes after this
        // returns.
        String contractCtrlSeqno = saveOcContractCtrl(ocContract);

        ocContractDomain.setContractCtrlSeqno(contractCtrlSeqno);
        ocContractDomain.setContractBillcode(ocContract.getContractBillcode());
        ocContractDomain.setContractBbillcode(ocContract.getContractBbillcode());
        ocContractDomain.setContractTypepro(ocContract.getContractTypepro());
        return ocContract;
    }
}
