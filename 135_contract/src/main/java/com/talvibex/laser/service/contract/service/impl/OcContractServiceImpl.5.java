package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.domain.OcContractCtrlDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.service.OcContractCtrlService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcContractproService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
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

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {



    private OcContractCtrlService ocContractCtrlService;
    OcContractproService ocContractproService;

    /**
     * Groups contract goods into packages keyed by the configured group-by fields plus the
     * contract's bill code, buyer code, channel and tenant. A key seen before adds this line's
     * totals to the existing package; a new key creates a package, appends it to ocPackgeList and
     * records it in packgeMap. Returns null if any argument is null.
     */
    private OcPackageDomain getPackgeGroupby(String groupbyKeys,OcContractDomain ocContractDomain,   OcContractGoodsDomain ocContractGoodsDomain,Map<String, OcPackageDomain> packgeMap, List<OcPackageDomain> ocPackgeList) {
        if (null == ocContractGoodsDomain || null == packgeMap || null == ocPackgeList || null == ocContractDomain) {
            return null;
        }
        String mapKey="";
        Map<String, Object> parammap = new HashMap<String, Object>();
        if (StringUtils.isNotBlank(groupbyKeys)) {
            // The group-by setting is a "|"-separated list of goods property names. A property
            // whose value is null is left out of both the key and the parameter map, so goods that
            // differ only in a null field end up in the same package.
            String fields[] = groupbyKeys.split("\\|");
            Object obj = null;
            for (String string : fields) {
                obj = BeanUtils.forceGetProperty(ocContractGoodsDomain, string);
                if (null != obj) {
                    parammap.put(string, obj);
                    // Key parts are joined with "-". For example, fields "memberCode|goodsClass"
                    // with values M1 and C2 give "M1-C2", and the contract parts are appended
                    // after that.
                    if(StringUtils.isNotBlank(mapKey)) mapKey+="-";
                    mapKey += obj;
                }
            }
        }else{
            // With no group-by setting, goods are grouped only by the goods member code, as well
            // as the contract-level parts added below.
            parammap.put("memberCode", ocContractGoodsDomain.getMemberCode());
            if (StringUtils.isNotBlank(mapKey)) mapKey+="-";
            mapKey += ocContractGoodsDomain.getMemberCode();
        }
        // The contract-level parts are always appended, so packages never merge across bill code,
        // buyer code, channel or tenant. A null part is appended as the text "null".
        if (StringUtils.isNotBlank(mapKey)) mapKey+="-";
        parammap.put("contractBillcode", ocContractDomain.getContractBillcode());
        mapKey += ocContractDomain.getContractBillcode();
        if (StringUtils.isNotBlank(mapKey)) mapKey+="-";
        parammap.put("memberBcode", ocContractDomain.getMemberBcode());
        mapKey += ocContractDomain.getMemberBcode();

        if (StringUtils.isNotBlank(mapKey)) mapKey+="-";
        parammap.put("channelCode", ocContractDomain.getChannelCode());
        mapKey += ocContractDomain.getChannelCode();

        if (StringUtils.isNotBlank(mapKey)) mapKey+="-";
        parammap.put("tenantCode", ocContractDomain.getTenantCode());
        mapKey += ocContractDomain.getTenantCode();

        OcPackageDomain ocPackageDomain = null;
        ocPackageDomain = packgeMap.get(mapKey);
        // Null money and weight fields are replaced with zero before any totals are added, so the
        // sums below do not fail on a null operand.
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
            // An existing package may carry null quantity or weight, so these are zeroed before
            // adding. The package's money totals are not zeroed here; they must already be set
            // when the package is created.
            if (null == ocPackageDomain.getGoodsNum()) ocPackageDomain.setGoodsNum(BigDecimal.ZERO);
            if (null == ocPackageDomain.getGoodsWeight()) ocPackageDomain.setGoodsWeight(BigDecimal.ZERO);

            // Goods quantity and weight come from this method's caller. makePack zeroes them
            // first, so they are non-null on that path.
            ocPackageDomain.setGoodsNum(ocPackageDomain.getGoodsNum().add(ocContractGoodsDomain.getGoodsNum()));
            ocPackageDomain.setGoodsWeight(ocPackageDomain.getGoodsWeight().add(ocContractGoodsDomain.getGoodsWeight()));
            // Both the package inmoney and money totals are computed from the current package
            // money plus this line's inmoney. Goods pmoney accumulates the line money, and the
            // reference price accumulates the line pefinmoney.
            ocPackageDomain.setGoodsInmoney(ocPackageDomain.getGoodsMoney().add(ocContractGoodsDomain.getContractGoodsInmoney()));
            ocPackageDomain.setGoodsMoney(ocPackageDomain.getGoodsMoney().add(ocContractGoodsDomain.getContractGoodsInmoney()));
            ocPackageDomain.setGoodsPmoney(ocPackageDomain.getGoodsPmoney().add(ocContractGoodsDomain.getContractGoodsMoney()));
            ocPackageDomain.setPricesetRefrice(ocPackageDomain.getPricesetRefrice().add(ocContractGoodsDomain.getContractGoodsPefinmoney()));
        }
        return ocPackageDomain;
    }

    /**
     *  拆包
     * @param ocContractDomain
     */
    public void makePack(OcContractDomain ocContractDomain){
        // Does nothing if the contract already has packages or has no goods, so calling it a
        // second time never re-splits or doubles the totals.
        if(null == ocContractDomain || ListUtil.isNotEmpty(ocContractDomain.getPackageList()) || ListUtil.isEmpty(ocContractDomain.getGoodsList())){
            return;
        }

        Map<String, OcPackageDomain> packgeMap  = new HashMap<String, OcPackageDomain>();
        String tenantCode = ocContractDomain.getTenantCode();
        // The per-tenant group-by setting is read first. When it is blank, the "00000000" tenant
        // entry is used instead.
        String shoppingpackgeStr = DisUtil.getMap("DdFalgSetting-key",	tenantCode + "-shopping-shoppingpackgekey") ;

        if(StringUtils.isBlank(shoppingpackgeStr)){
            shoppingpackgeStr = DisUtil.getMap("DdFalgSetting-key",		"00000000-shopping-shoppingpackgekey") ;
        }
        List<OcPackageDomain> packageList = new ArrayList<OcPackageDomain>();
        // The new list is attached to the contract before the loop, and getPackgeGroupby fills it
        // in place.
        ocContractDomain.setPackageList(packageList);
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
            // The contract member is taken from the first goods line when the contract has none. A
            // later goods line of type "0" then overrides it, so the last such line wins.
            if(StringUtils.isBlank(ocContractDomain.getMemberCode())){
                ocContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
                ocContractDomain.setMemberName(ocContractGoodsDomain.getMemberName());
            }
            if(StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype()) && "0".equals(ocContractGoodsDomain.getContractGoodsGtype())){
                ocContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
                ocContractDomain.setMemberName(ocContractGoodsDomain.getMemberName());
            }
            // Null quantity, money and weight fields are zeroed here because getPackgeGroupby adds
            // these fields without checking them for null.
            if(null == ocContractGoodsDomain.getGoodsNum()){
                ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            }
            if(null == ocContractGoodsDomain.getContractGoodsInmoney()){
                ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
            }
            if(null == ocContractGoodsDomain.getContractGoodsMoney()){
                ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
            }
            if(null == ocContractGoodsDomain.getContractGoodsPefinmoney()){
                ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
            }
            if(null == ocContractGoodsDomain.getGoodsWeight()){
                ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
            }
            getPackgeGroupby( shoppingpackgeStr, ocContractDomain, ocContractGoodsDomain, packgeMap, packageList);
        }

    }

    /**
     * The order of steps matters. The pay date is set before makePack, so on this path it sees
     * only packages that were supplied with the domain. makePack has to run before checkEc, which
     * reads the first package, so an empty package list would fail there. The bill codes are
     * copied back to the domain only after all child records are saved.
     */
    private OcContract saveOrder(OcContractDomain ocContractDomain) {

        String msg = checkContract(ocContractDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContract.checkContract", msg);
        }
        // The id is cleared so the contract is always stored as a new record.
        ocContractDomain.setContractId(null);
        OcContract ocContract = makeContract(ocContractDomain, null);
        setContractDefault(ocContract);
        setPaydate(ocContract, ocContractDomain);
        makePack(ocContractDomain);
        ocContract.setContractEcflag(checkEc(ocContract, ocContractDomain.getPackageList().get(0).getContractGoodsList()));
        saveContractModelTmp(ocContract);
        savePackageList(ocContractDomain.getPackageList(), ocContract);
        saveOcContractSettl(ocContractDomain.getOcContractSettlList(), ocContract);
        saveOcContractpro(ocContractDomain.getOcContractproDomainList(), ocContract);
        String contractCtrlSeqno = saveOcContractCtrl(ocContract);
        ocContractDomain.setContractCtrlSeqno(contractCtrlSeqno);

        ocContractDomain.setContractBillcode(ocContract.getContractBillcode());
        ocContractDomain.setContractBbillcode(ocContract.getContractBbillcode());
        ocContractDomain.setContractTypepro(ocContract.getContractTypepro());

        return ocContract;
    }


    /**
     * 通过渠道,商品分类,会员,自定义设置, 设置订单有效期
     * @param ocContract
     * @return
     */
    private Date setContractEffectivedate(OcContract ocContract) {
        // paytime is always 0 here, so the per-goods cap and the else branch below never take
        // effect in this method.
        int paytime = 0;
        Date nowdate = new Date();
        if (null == ocContract.getContractEffectivedate()) {
            String tkey = ocContract.getTenantCode();
            String mainkey = "-oc";
            String key = "";
            String key1 = "-effectivedate";
            String checkTime = "";
            Map<String, String> scopeMap = new HashMap<String, String>();
            // Each scope part is "-"+value, or "-all" when the value is null. For example,
            // goodsClass G1 gives "-G1".
            scopeMap.put("goodsClass", null == ocContract.getGoodsClass() ? "" : ("-" + ocContract.getGoodsClass()));
            scopeMap.put("memberMcode", null == ocContract.getMemberMcode() ? "" : ("-" + ocContract.getMemberMcode()));
            scopeMap.put("channelCode", null == ocContract.getChannelCode() ? "" : ("-" + ocContract.getChannelCode()));
            if (StringUtils.isBlank(scopeMap.get("goodsClass"))) {
                scopeMap.put("goodsClass", "-all");
            }
            if (StringUtils.isBlank(scopeMap.get("memberMcode"))) {
                scopeMap.put("memberMcode", "-all");
            }

            // The first lookup uses the specific channel, goods class and member scope. It runs
            // only when a buyer code or a channel is present, and the tenant entry is tried before
            // the "00000000" entry.
            if (StringUtils.isNotBlank(ocContract.getMemberBcode()) || StringUtils.isNotBlank(ocContract.getChannelCode())) {
                key = mainkey + "-" + scopeMap.get("channelCode") + scopeMap.get("goodsClass") + scopeMap.get("memberMcode");
                checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", tkey + key + key1);
                if (StringUtils.isBlank(checkTime)) {
                    key = "00000000" + key + key1;
                    checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", key);
                }
            }
            // If nothing was found, or there is no channel, the channel part falls back to "-all"
            // and the lookup is repeated with that scope.
            if (StringUtils.isBlank(checkTime) || StringUtils.isBlank(ocContract.getChannelCode())) {
                scopeMap.put("channelCode", "-all");
            }
            if (StringUtils.isBlank(checkTime) && (StringUtils.isNotBlank(scopeMap.get("channelCode")) || StringUtils.isNotBlank(scopeMap.get("memberMcode")) || StringUtils.isNotBlank(scopeMap.get("goodsClass")))) {
                key = mainkey + "-" + scopeMap.get("channelCode") + scopeMap.get("goodsClass") + scopeMap.get("memberMcode");
                checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", tkey + key + key1);
                if (StringUtils.isBlank(checkTime)) {
                    key = "00000000" + key + key1;
                    checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", key);
                }
            }
            // The last resort is the plain "-oc" entry under the general "DdFalgSetting-key" map.
            if (StringUtils.isBlank(checkTime)) {
                key = mainkey;
                checkTime = DisUtil.getMap("DdFalgSetting-key", tkey + key + key1);
                if (StringUtils.isBlank(checkTime)) {
                    key = "00000000" + key + key1;
                    checkTime = DisUtil.getMap("DdFalgSetting-key", key);
                }
            }
            // The default validity is 1440 minutes. A value of "-1" means the end of today at
            // 23:59:59.
            if (StringUtils.isBlank(checkTime)) {
                checkTime = "1440";
            }
            Date paydate = null;
            if ("-1".equals(checkTime)) {
                paydate = DateUtils.getDateToString(DateUtils.getDateString(new Date(), "yyyy-MM-dd") + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
            } else {
                // A non-numeric setting throws NumberFormatException.
                int paydd = Integer.valueOf(checkTime);
                if (0 < paytime && paytime < paydd) {
                    paydd = paytime;
                }
                paydate = DateUtils.addMinutes(nowdate, paydd);
            }
            ocContract.setContractEffectivedate(paydate);
            return paydate;
        } else {
            if (paytime > 0) {
                Date paydate = DateUtils.addMinutes(nowdate, paytime);
                if (paydate.getTime() < ocContract.getContractPaydate().getTime()) {
                    ocContract.setContractEffectivedate(paydate);
                    return paydate;
                }
            }
        }
        return null;
    }

    /**
     * 通过排期时间,渠道,只能商品,自定义设置, 设置订单过期时间
     * @param ocContract
     * @param ocContractDomain
     */
    private void setPaydate(OcContract ocContract, OcContractDomain ocContractDomain) {
        // paytime is the smallest positive numeric goodsProperty4 across the package goods, in
        // minutes. For example, values 30 and 10 give 10.
        int paytime = 0;
        if (ListUtil.isNotEmpty(ocContractDomain.getPackageList())) {
            for (OcPackageDomain ocPackage : ocContractDomain.getPackageList()) {
                if (ListUtil.isNotEmpty(ocPackage.getContractGoodsList())) {
                    for (OcContractGoodsDomain ocContractGoods : ocPackage.getContractGoodsList()) {
                        if (StringUtils.isNotBlank(ocContractGoods.getGoodsProperty4()) && StringUtils.isNumeric(ocContractGoods.getGoodsProperty4())) {
                            if (0 == paytime || paytime > Integer.valueOf(ocContractGoods.getGoodsProperty4())) {
                                paytime = Integer.valueOf(ocContractGoods.getGoodsProperty4());
                            }
                        }
                    }
                }
            }
        }
        Date nowdate = new Date();
        // With no pay date yet, one is looked up through the same scope fallback as the effective
        // date, with "-paydate" as the key suffix and 720 minutes as the default.
        if (null == ocContract.getContractPaydate()) {
            String tkey = ocContract.getTenantCode();
            String mainkey = "-oc";
            String key = "";
            String key1 = "-paydate";
            String checkTime = "";
            Map<String, String> scopeMap = new HashMap<String, String>();
            scopeMap.put("goodsClass", null == ocContract.getGoodsClass() ? "" : ("-" + ocContract.getGoodsClass()));
            scopeMap.put("memberMcode", null == ocContract.getMemberMcode() ? "" : ("-" + ocContract.getMemberMcode()));
            scopeMap.put("channelCode", null == ocContract.getChannelCode() ? "" : ("-" + ocContract.getChannelCode()));
            if (StringUtils.isBlank(scopeMap.get("goodsClass"))) {
                scopeMap.put("goodsClass", "-all");
            }
            if (StringUtils.isBlank(scopeMap.get("memberMcode"))) {
                scopeMap.put("memberMcode", "-all");
            }

            if (StringUtils.isNotBlank(ocContract.getMemberBcode()) || StringUtils.isNotBlank(ocContract.getChannelCode())) {
                key = mainkey + "-" + scopeMap.get("channelCode") + scopeMap.get("goodsClass") + scopeMap.get("memberMcode");
                checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", tkey + key + key1);
                if (StringUtils.isBlank(checkTime)) {
                    key = "00000000" + key + key1;
                    checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", key);
                }
            }
            if (StringUtils.isBlank(checkTime) || StringUtils.isBlank(ocContract.getChannelCode())) {
                scopeMap.put("channelCode", "-all");
            }
            if (StringUtils.isBlank(checkTime) && (StringUtils.isNotBlank(scopeMap.get("channelCode")) || StringUtils.isNotBlank(scopeMap.get("memberMcode")) || StringUtils.isNotBlank(scopeMap.get("goodsClass")))) {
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
            if ("-1".equals(checkTime)) {
                paydate = DateUtils.getDateToString(DateUtils.getDateString(new Date(), "yyyy-MM-dd") + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
            } else {
                int paydd = Integer.valueOf(checkTime);
                // A positive goods paytime caps the configured minutes. For example, a setting of
                // 720 with paytime 30 gives now plus 30 minutes.
                if (0 < paytime && paytime < paydd) {
                    paydd = paytime;
                }
                paydate = DateUtils.addMinutes(nowdate, paydd);
            }
            // For contract types "24" and "26", a positive goods paytime replaces the computed
            // date outright, including the "-1" end-of-day case.
            if (("24".equals(ocContract.getContractType()) || "26".equals(ocContract.getContractType())) && paytime > 0) {
                paydate = DateUtils.addMinutes(nowdate, paytime);
            }
            ocContract.setContractPaydate(paydate);

        } else {
            // An existing pay date is only ever moved earlier, to now plus paytime, and never
            // later.
            if (paytime > 0) {
                Date paydate = DateUtils.addMinutes(nowdate, paytime);
                if (paydate.getTime() < ocContract.getContractPaydate().getTime()) {
                    ocContract.setContractPaydate(paydate);
                }
            }
        }

    }


    private void saveOcContractpro(List<OcContractproDomain> ocContractproDomainList, OcContract ocContract) {
        if (null == ocContract || null == ocContractproDomainList || ocContractproDomainList.isEmpty()) {
            return;
        }
        for (OcContractproDomain ocContractproDomain : ocContractproDomainList) {
            // Ids are cleared and bill codes copied from the saved contract, so every row is
            // inserted as new under this contract.
            ocContractproDomain.setContractproId(null);
            ocContractproDomain.setContractBbillcode(ocContract.getContractBbillcode());
            ocContractproDomain.setContractBillcode(ocContract.getContractBillcode());
            ocContractproDomain.setContractNbbillcode(ocContract.getContractNbbillcode());
            ocContractproDomain.setContractNbillcode(ocContract.getContractNbillcode());
            ocContractproDomain.setTenantCode(ocContract.getTenantCode());
            ocContractproDomain.setAppmanageIcode(ocContract.getAppmanageIcode());
        }
        ocContractproService.savecontractproBatch(ocContractproDomainList);
    }


    private void saveOcContractSettl(List<OcContractSettlDomain> ocContractSettlDomainList, OcContract ocContract) {
        if (null == ocContract || null == ocContractSettlDomainList || ocContractSettlDomainList.isEmpty()) {
            return;
        }
        List<OcContractSettl> ocContractSettlList = new ArrayList<OcContractSettl>();
        for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
            ocContractSettlDomain.setContractBillcode(ocContract.getContractBillcode());
            // Settlement party codes left blank inherit the contract's buyer, seller and member
            // codes and names. Codes that are already set are kept.
            if (StringUtils.isBlank(ocContractSettlDomain.getMemberBcode())) {
                ocContractSettlDomain.setMemberBcode(ocContract.getMemberBcode());
                ocContractSettlDomain.setMemberBname(ocContract.getMemberBname());
            }
            if (StringUtils.isBlank(ocContractSettlDomain.getMemberCcode())) {
                ocContractSettlDomain.setMemberCcode(ocContract.getMemberCcode());
                ocContractSettlDomain.setMemberCname(ocContract.getMemberCname());
            }
            if (StringUtils.isBlank(ocContractSettlDomain.getMemberCode())) {
                ocContractSettlDomain.setMemberCode(ocContract.getMemberCode());
                ocContractSettlDomain.setMemberName(ocContract.getMemberName());
            }
            ocContractSettlDomain.setTenantCode(ocContract.getTenantCode());
            OcContractSettl ocContractSettl = createContractsettl(ocContractSettlDomain);
            ocContractSettlList.add(ocContractSettl);
        }
        saveContractSettlModelBatch(ocContractSettlList);
    }

    private String saveOcContractCtrl(OcContract ocContract) {
        if (null == ocContract) {
            return null;
        }
        // Returns null, and saves nothing, when no control record is built from the contract.
        OcContractCtrlDomain ocContractCtrlDomain = createOcContractCtrlDomain(ocContract);
        if (null == ocContractCtrlDomain) {
            return null;
        }
        return ocContractCtrlService.saveContractCtrl(ocContractCtrlDomain);
    }



}
