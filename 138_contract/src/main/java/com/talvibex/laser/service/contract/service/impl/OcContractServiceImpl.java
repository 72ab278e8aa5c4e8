package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcCflowPprocessMapper;
import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.dao.OcContractSettlMapper;
import com.talvibex.laser.service.contract.dao.OcPackageMapper;
import com.talvibex.laser.service.contract.domain.OcCflowReDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.TmProappEnv;
import com.talvibex.laser.service.contract.domain.TypeBean;
import com.talvibex.laser.service.contract.engine.ContractEditService;
import com.talvibex.laser.service.contract.engine.ContractService;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.service.ContractCopier;
import com.talvibex.laser.service.contract.service.ContractGoodsCopier;
import com.talvibex.laser.service.contract.service.ContractPmGoodsCopier;
import com.talvibex.laser.service.contract.service.ContractProCopier;
import com.talvibex.laser.service.contract.service.OcContractCtrlService;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractPmGoodsService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcContractproService;
import com.talvibex.laser.service.contract.service.OcRefundEngineService;
import com.talvibex.laser.service.contract.service.OcRefundSettlService;
import com.talvibex.laser.service.contract.service.OcSendDataBaseService;
import com.talvibex.laser.service.contract.service.PackageCopier;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {
    public static final String SYS_CODE = "oc.CONTRACT.OcContractServiceImpl";
    private static ContractService contractService;
    private static Object lock = new Object();
    private OcContractMapper ocContractMapper;
    private OcContractGoodsMapper ocContractGoodsMapper;
    private OcPackageMapper ocPackageMapper;
    private OcContractSettlMapper ocContractSettlMapper;
    private OcContractCtrlService ocContractCtrlService;
    private OcSendDataBaseService ocSendDataBaseService;
    OcContractproService ocContractproService;
    private OcContractPmGoodsService ocContractPmGoodsService;
    private OcCflowPprocessMapper ocCflowPprocessMapper;
    private OcRefundSettlService ocRefundSettlService;
    private ContractCopier contractCopier;
    private PackageCopier packageCopier;
    private ContractGoodsCopier contractGoodsCopier;
    ContractPmGoodsCopier contractPmGoodsCopier;
    private ContractProCopier contractProCopier;
    private OcContractEngineService ocContractEngineService;
    private OcRefundEngineService ocRefundEngineService;
    private static ContractEditService contractEditService;

    public void setContractProCopier(ContractProCopier contractProCopier) {
        this.contractProCopier = contractProCopier;
    }

    public void setContractPmGoodsCopier(ContractPmGoodsCopier contractPmGoodsCopier) {
        this.contractPmGoodsCopier = contractPmGoodsCopier;
    }

    public void setPackageCopier(PackageCopier packageCopier) {
        this.packageCopier = packageCopier;
    }

    public void setContractGoodsCopier(ContractGoodsCopier contractGoodsCopier) {
        this.contractGoodsCopier = contractGoodsCopier;
    }

    public void setContractCopier(ContractCopier contractCopier) {
        this.contractCopier = contractCopier;
    }

    public OcContractMapper getOcContractMapper() {
        return this.ocContractMapper;
    }

    public OcRefundSettlService getOcRefundSettlService() {
        // Resolved from the Spring context on first call and kept in the field afterwards.
        if (this.ocRefundSettlService == null) {
            this.ocRefundSettlService = (OcRefundSettlService) SpringApplicationContextUtil.getBean("ocRefundSettlService",
                    OcRefundSettlService.class);
        }
        return this.ocRefundSettlService;
    }

    public void setOcContractproService(OcContractproService ocContractproService) {
        this.ocContractproService = ocContractproService;
    }

    public OcCflowPprocessMapper getOcCflowPprocessMapper() {
        return this.ocCflowPprocessMapper;
    }

    public void setOcCflowPprocessMapper(OcCflowPprocessMapper ocCflowPprocessMapper) {
        this.ocCflowPprocessMapper = ocCflowPprocessMapper;
    }

    public OcContractPmGoodsService getOcContractPmGoodsService() {
        return this.ocContractPmGoodsService;
    }

    public void setOcContractPmGoodsService(OcContractPmGoodsService ocContractPmGoodsService) {
        this.ocContractPmGoodsService = ocContractPmGoodsService;
    }

    public OcSendDataBaseService getOcSendDataBaseService() {
        if (null == this.ocSendDataBaseService) {
            this.ocSendDataBaseService = (OcSendDataBaseService) SpringApplicationContextUtil.getBean("ocSendDataBaseService");
        }
        return this.ocSendDataBaseService;
    }

    public OcContractCtrlService getOcContractCtrlService() {
        return this.ocContractCtrlService;
    }

    public void setOcContractCtrlService(OcContractCtrlService ocContractCtrlService) {
        this.ocContractCtrlService = ocContractCtrlService;
    }

    public void setOcContractSettlMapper(OcContractSettlMapper ocContractSettlMapper) {
        this.ocContractSettlMapper = ocContractSettlMapper;
    }

    public void setOcContractMapper(OcContractMapper ocContractMapper) {
        this.ocContractMapper = ocContractMapper;
    }

    public void setOcContractGoodsMapper(OcContractGoodsMapper ocContractGoodsMapper) {
        this.ocContractGoodsMapper = ocContractGoodsMapper;
    }

    public void setOcPackageMapper(OcPackageMapper ocPackageMapper) {
        this.ocPackageMapper = ocPackageMapper;
    }

    public OcContractEngineService getOcContractEngineService() {
        if (this.ocContractEngineService == null) {
            this.ocContractEngineService = (OcContractEngineService) SpringApplicationContextUtil.getBean("ocContractEngineService",
                    OcContractEngineService.class);
        }
        return this.ocContractEngineService;
    }

    public OcRefundEngineService getOcRefundEngineService() {
        if (this.ocRefundEngineService == null) {
            this.ocRefundEngineService = (OcRefundEngineService) SpringApplicationContextUtil.getBean("ocRefundEngineService",
                    OcRefundEngineService.class);
        }
        return this.ocRefundEngineService;
    }

    private Date getSysDate() {
        try {
            return new Date();
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Fills the money fields with zero when they are null, so later code can read them without
     * null checks; this mutates the caller's domain. Returns "" when valid, otherwise one or more
     * messages each ending in ";", and a fixed message when the argument is null.
     */
    private String checkContract(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            return "参数为空";
        }
        String msg = "";
        if (null == ocContractDomain.getContractMoney()) {
            ocContractDomain.setContractMoney(BigDecimal.ZERO);
        }
        if (null == ocContractDomain.getContractInmoney()) {
            ocContractDomain.setContractInmoney(BigDecimal.ZERO);
        }
        if (null == ocContractDomain.getGoodsPmoney()) {
            ocContractDomain.setGoodsPmoney(BigDecimal.ZERO);
        }
        if (null == ocContractDomain.getDataBmoney()) {
            ocContractDomain.setDataBmoney(BigDecimal.ZERO);
        }
        if (null == ocContractDomain.getGoodsLogmoney()) {
            ocContractDomain.setGoodsLogmoney(BigDecimal.ZERO);
        }
        if (StringUtils.isBlank(ocContractDomain.getTenantCode())) {
            msg = msg + "商户代码为空;";
        }
        return msg;
    }

    /**
     * Fills defaults before insert. The order matters: the bill code must exist before the bbill
     * code copies it, and the cashback must be set before the invoice state, which reads it.
     */
    private void setContractDefault(OcContract ocContract) {
        long startTime = System.currentTimeMillis();
        if (null == ocContract) {
            return;
        }
        if (null == ocContract.getDataState()) {
            ocContract.setDataState(Integer.valueOf(0));
        }
        Date nowdate = new Date();
        if (null == ocContract.getGmtCreate()) {
            ocContract.setGmtCreate(nowdate);
        }
        ocContract.setGmtModified(nowdate);

        // The numbering options carry the contract type pro as received, so a blank one reaches
        // the numbering service blank; the "00" default is applied only afterwards.
        if (StringUtils.isBlank(ocContract.getContractBillcode())) {

            Map<String, String> opmap = new HashMap<String, String>();
            opmap.put("userinfoCode", ocContract.getMemberBcode());
            opmap.put("contractType", ocContract.getContractType());
            opmap.put("contractTypepro", ocContract.getContractTypepro());
            opmap.put("contractProperty", ocContract.getContractProperty());
            opmap.put("goodsClass", ocContract.getGoodsClass());
            // getNoNew may return null, in which case both the bill code and the bbill code stay
            // null.
            ocContract.setContractBillcode(getNoNew((String) null, OcContract.class.getSimpleName(), "contractCode", ocContract.getTenantCode(), opmap));

            this.logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.2.3获取订单号", Long.valueOf(System.currentTimeMillis() - startTime));
        }
        if (StringUtils.isBlank(ocContract.getContractBbillcode())) {
            ocContract.setContractBbillcode(ocContract.getContractBillcode());
        }
        if (StringUtils.isBlank(ocContract.getContractTypepro())) {
            ocContract.setContractTypepro("00");
        }
        TypeBean typeBean = getOcSetting(ocContract.getContractType(), ocContract.getTenantCode(), ocContract.getAppmanageIcode(), ocContract.getGoodsClass(), ocContract
                .getChannelCode());
        this.logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.2.4", Long.valueOf(System.currentTimeMillis() - startTime));

        ocContract.setCashback(makeInv(ocContract, typeBean));
        this.logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.2.5", Long.valueOf(System.currentTimeMillis() - startTime));

        // A caller-supplied invoice state is kept as is. Otherwise it comes from checkInv and is
        // then forced to 3 when the cashback is null or zero, whatever checkInv returned.
        if (null == ocContract.getContractInvstate()) {
            ocContract.setContractInvstate(Integer.valueOf(checkInv(typeBean, ocContract.getContractTypepro())));
            if (null == ocContract.getCashback() || ocContract.getCashback().compareTo(BigDecimal.ZERO) == 0) {
                ocContract.setContractInvstate(Integer.valueOf(3));
            }
        }
        // Balance and payment mode are only defaulted when a setting was found; with no setting
        // they stay as the caller left them.
        if (null != typeBean) {
            if (StringUtils.isBlank(ocContract.getContractBlance())) {
                ocContract.setContractBlance(typeBean.getBlance());
            }
            if (StringUtils.isBlank(ocContract.getContractPmode())) {
                ocContract.setContractPmode(typeBean.getPmode());
            }
        }
        this.logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.2.6", Long.valueOf(System.currentTimeMillis() - startTime));
    }

    /**
     * The map for the numbering service is built before notype is defaulted, so the service
     * receives the type as passed, possibly null, while the cache key always uses "0" for a blank
     * type.
     */
    public String getNoNew(String notype, String tableName, String columnName, String tenantCode, Map<String, String> opmap) {

        long startTime = System.currentTimeMillis();
        Map<String, Object> map = new HashMap<>();
        map.put("type", notype);
        map.put("tableName", tableName);
        map.put("columnName", columnName);
        map.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNormalBinder().toJson(opmap));
        if (StringUtils.isBlank(notype)) {
            notype = "0";
        }

        // a pre-generated number in the cache is used first, otherwise the numbering service is called
        String key = tenantCode + notype + tableName + columnName;
        this.logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.2.1.1", Long.valueOf(System.currentTimeMillis() - startTime));

        String no = DisUtil.spop(key);
        this.logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.2.1.2", Long.valueOf(System.currentTimeMillis() - startTime));

        // A non-blank cached value is returned directly, without calling the numbering service.
        if (StringUtils.isNotBlank(no)) {
            return no;
        }

        Object object = getInternalRouter().inInvoke("nm.no.createMaxBillNumberNew", "1.0", "0", map);
        this.logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.2.1.1.3", Long.valueOf(System.currentTimeMillis() - startTime));
        // Returns null when the service gives nothing back.
        if (null != object)
            return object.toString();
        return null;
    }

    /**
     * Chooses the amount stored as cashback. The mode comes from the setting's inv, or else from
     * the "inv" entry of the app environment's open configuration. That entry is looked up under
     * appmanageIcode + "-" + tenantCode, e.g. "A01-T1". "opay" uses the price set reference,
     * "mpay" uses the contract money, and anything else uses dataBmoney. A missing contract or
     * setting gives zero.
     */
    private BigDecimal makeInv(OcContract ocContract, TypeBean typeBean) {
        if (null == ocContract || null == typeBean) {
            return new BigDecimal("0");
        }
        String confJson = "";
        String inv = typeBean.getInv();
        if (StringUtils.isBlank(inv)) {
            if (StringUtils.isNotBlank(ocContract.getAppmanageIcode())) {
                // With a blank appmanageIcode no lookup happens, confJson stays "", and the next
                // check falls back to dataBmoney.
                TmProappEnv tmProappEnv = (TmProappEnv) SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode", ocContract.getAppmanageIcode() + "-" + ocContract.getTenantCode(),
                        TmProappEnv.class);
                if (null == tmProappEnv) {
                    return ocContract.getDataBmoney();
                }
                confJson = tmProappEnv.getProappEnvOpenconf();
            }
            if (StringUtils.isBlank(confJson)) {
                return ocContract.getDataBmoney();
            }
            Map<String, String> confMap = (Map<String, String>) JsonUtil.buildNormalBinder().getJsonToMap(confJson, String.class, String.class);
            if (null == confMap || confMap.isEmpty()) {
                return ocContract.getDataBmoney();
            }
            inv = confMap.get("inv");
        }

        if (StringUtils.isBlank(inv)) {
            return ocContract.getDataBmoney();
        }
        if ("opay".equals(inv)) {
            return ocContract.getPricesetRefrice();
        }
        if ("mpay".equals(inv)) {
            return ocContract.getContractMoney();
        }
        return ocContract.getDataBmoney();
    }

    /**
     * Returns 1 when the setting enables OA and every configured property matches, otherwise 0. A
     * blank or empty configuration means the flag alone decides. Any missing contract, setting,
     * goods list, type, type pro or tenant gives 0.
     */
    private int checkOa(OcContract ocContract, TypeBean typeBean, List<OcContractGoodsDomain> goodsList) {
        if (null == ocContract || null == typeBean || ListUtil.isEmpty(goodsList)) {
            return 0;
        }
        String contractType = ocContract.getContractType();
        String contractTypepro = ocContract.getContractTypepro();
        String tenantCode = ocContract.getTenantCode();
        if (StringUtils.isBlank(contractType) || StringUtils.isBlank(contractTypepro) || StringUtils.isBlank(tenantCode)) {
            return 0;
        }

        if (StringUtils.isBlank(typeBean.getOaflag()) || "0".equals(typeBean.getOaflag())) {
            return 0;
        }
        String conf = typeBean.getOaconf();
        if (StringUtils.isNotBlank(conf)) {
            Map<String, String> map = (Map<String, String>) JsonUtil.buildNormalBinder().getJsonToMap(conf, String.class, String.class);
            if (null != map && !map.isEmpty()) {
                // Matching is by substring, not equality: with {"contractType":"05"} a contract
                // type of "0501" passes. A null or blank property fails the check.
                for (String key : map.keySet()) {
                    Object obj;
                    // memberCcode is read from the first goods line; every other key is read from
                    // the contract.
                    if ("memberCcode".equals(key)) {
                        obj = BeanUtils.forceGetProperty(goodsList.get(0), key);
                    } else
                        obj = BeanUtils.forceGetProperty(ocContract, key);
                    if (null == obj || StringUtils.isBlank(obj.toString())) {
                        return 0;
                    }
                    if (obj.toString().indexOf(((String) map.get(key))) < 0) {
                        return 0;
                    }
                }
            }
        }
        return 1;
    }


    /**
     * Same rules as checkOa, but the setting is loaded here from the contract's own fields. The
     * goods list must hold at least one line whenever memberCcode is configured, because it is not
     * checked for emptiness.
     */
    private int checkEc(OcContract ocContract, List<OcContractGoodsDomain> goodsList) {
        if (null == ocContract) {
            return 0;
        }
        String contractType = ocContract.getContractType();
        String contractTypepro = ocContract.getContractTypepro();
        String tenantCode = ocContract.getTenantCode();
        if (StringUtils.isBlank(contractType) || StringUtils.isBlank(contractTypepro) || StringUtils.isBlank(tenantCode)) {
            return 0;
        }

        TypeBean typeBean = getOcSetting(contractType, tenantCode, ocContract.getAppmanageIcode(), ocContract.getGoodsClass(), ocContract.getChannelCode());
        if (null == typeBean) {
            return 0;
        }
        if (StringUtils.isBlank(typeBean.getEcflag()) || "0".equals(typeBean.getEcflag())) {
            return 0;
        }
        String conf = typeBean.getEcconf();
        if (StringUtils.isNotBlank(conf)) {
            Map<String, String> map = (Map<String, String>) JsonUtil.buildNormalBinder().getJsonToMap(conf, String.class, String.class);
            if (null != map && !map.isEmpty()) {
                for (String key : map.keySet()) {
                    Object obj;
                    if ("memberCcode".equals(key)) {
                        obj = BeanUtils.forceGetProperty(goodsList.get(0), key);
                    } else
                        obj = BeanUtils.forceGetProperty(ocContract, key);
                    if (null == obj || StringUtils.isBlank(obj.toString())) {
                        return 0;
                    }
                    if (obj.toString().indexOf(((String) map.get(key))) < 0) {
                        return 0;
                    }
                }
            }
        }
        return 1;
    }

    /**
     * Invoice state: 0 when invoicing is off or the inputs are missing, 3 when the contract type
     * pro equals the setting's ninvpro, otherwise 1.
     */
    private int checkInv(TypeBean typeBean, String contractTypepro) {
        if (StringUtils.isBlank(contractTypepro) || null == typeBean)
            return 0;
        if (StringUtils.isBlank(typeBean.getInvp()) || "0".equals(typeBean.getInvp())) {
            return 0;
        }
        if (StringUtils.isNotBlank(typeBean.getNinvpro()) && typeBean.getNinvpro().equals(contractTypepro)) {
            return 3;
        }
        return 1;
    }

    /**
     * The setting is the JSON memo of the matching flow record. The result is null when there is
     * no record or the memo is blank.
     */
    private TypeBean getOcSetting(String contractType, String tenantCode, String proappCode, String goodsClass, String channelCode) {
        TypeBean typeBean = null;
        OcCflowReDomain ocCflowReDomain = getOcCflowReDomain(contractType, proappCode, channelCode, goodsClass, tenantCode, null);
        if (null != ocCflowReDomain) {
            String memo = ocCflowReDomain.getMemo();
            if (StringUtils.isNotBlank(memo)) {
                typeBean = (TypeBean) JsonUtil.buildNormalBinder().getJsonToObject(memo, TypeBean.class);
            }
        }
        return typeBean;
    }

    /**
     * Returns 0 when the query fails, so callers cannot tell a failure from an empty table.
     */
    private int getContractMaxCode() {
        int code = 0;
        try {
            return this.ocContractMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.getContractMaxCode", e);
            return code;
        }
    }

    private void setContractUpdataDefault(OcContract ocContract) {
        if (null == ocContract) {
            return;
        }
        ocContract.setGmtModified(getSysDate());
    }

    private void saveContractModel(OcContract ocContract) throws ApiException {
        if (null == ocContract) {
            return;
        }
        try {
            this.ocContractMapper.insert(ocContract);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractModel.ex", e);
        }
    }

    /**
     * Exceptions are logged and turned into null, so null means either not found or failed.
     */
    private OcContract getContractModelById(Integer contractId) {
        if (null == contractId) {
            return null;
        }
        try {
            return this.ocContractMapper.selectByPrimaryKey(contractId);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.getContractModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without querying.
     */
    public OcContract getContractModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            OcContract model = this.ocContractMapper.getByCode(map);
            return model;
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.getContractModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Zero rows or several rows both raise an ApiException after
     * the statement has run.
     */
    public void delContractModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.ocContractMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.delContractModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.delContractModelByCode.num");
        }
    }

    /**
     * Exactly one row must be deleted by id; any other count raises an ApiException.
     */
    private void deleteContractModel(Integer contractId) throws ApiException {
        if (null == contractId) {
            return;
        }
        int i = 0;
        try {
            i = this.ocContractMapper.deleteByPrimaryKey(contractId);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.deleteContractModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.deleteContractModel.num");
        }
    }

    /**
     * Exactly one row must be updated. On any other count the exception message includes the map,
     * which helps identify the contract.
     */
    private void updateContractModelPayByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.ocContractMapper.updatePayByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractModelPayByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractModelPayByCode.num" + map);
        }
    }

    /**
     * Exactly one row must be updated; any other count raises an ApiException whose message
     * includes the map.
     */
    private void updateContractModelPayamoney(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.ocContractMapper.updateContractModelPayamoney(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractModelPayamoney.ex", e);
        }
        if (1 != i) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractModelPayamoney.num" + map);
        }
    }

    /**
     * Exactly one row must be updated. Unlike the pay updates, the count error carries no map.
     */
    private void updateContractModelBlanceByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.ocContractMapper.updateBlanceByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractModelBlanceByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractModelBlanceByCode.num");
        }
    }
}
