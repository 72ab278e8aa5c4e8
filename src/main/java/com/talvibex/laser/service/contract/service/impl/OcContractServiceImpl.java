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
import com.talvibex.laser.service.contract.domain.ContractSumDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.RsSku;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.contract.domain.OcContractPmGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.enums.PbCodeEnum;
import com.talvibex.laser.service.contract.model.OcContractPmGoods;
import com.talvibex.laser.service.contract.model.OcPackage;
import com.talvibex.laser.service.contract.utils.UUIDUtil;
import java.util.ArrayList;
import java.util.stream.Collectors;
import com.talvibex.laser.service.contract.domain.GoodsSumDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.PackageExpressDomain;
import com.talvibex.laser.service.contract.engine.ContractDomainPutThread;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.model.OcContractpro;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.contract.domain.OcContractCtrlDomain;
import com.talvibex.laser.service.contract.enumc.PackageModeEnum;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.contract.model.OcCflowPprocess;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.contract.ContractConstants;
import com.talvibex.laser.service.contract.domain.GoodsRefundNumBean;
import com.talvibex.laser.service.contract.enumc.ContractPropertyEnum;
import java.util.concurrent.ConcurrentHashMap;
import com.talvibex.laser.service.contract.domain.SkuStockDomain;
import com.talvibex.laser.service.contract.engine.ContractPollThread;
import com.talvibex.laser.service.contract.service.OcContractEditService;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.ScriptUtil;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;
import org.springframework.util.CollectionUtils;
import com.talvibex.laser.service.contract.domain.OcContractCtrlCflowDomain;
import com.talvibex.laser.service.contract.domain.OcReorderDomain;
import com.talvibex.laser.service.contract.engine.ContractEditPollThread;
import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.model.OcConsumeBigData;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundSettlDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.contract.domain.ContractGoodsBean;
import com.talvibex.laser.service.contract.domain.SgGoodsNumDomain;
import com.talvibex.laser.service.contract.domain.WhGoodsno;
import com.talvibex.laser.service.contract.domain.WhGoodsnoConf;
import java.util.Collections;
import java.util.Comparator;
import org.springframework.web.multipart.MultipartFile;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsGoods;
import com.talvibex.laser.service.contract.model.OcBrokenLine;
import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.contract.domain.ContractDivDomain;
import com.talvibex.laser.service.contract.domain.ContractGoodsDivBean;
import com.talvibex.laser.service.contract.domain.OcContractEditDomain;
import com.talvibex.laser.service.contract.model.OcRefundSettl;
import com.talvibex.laser.service.contract.domain.OcContractEditsettlDomain;
import com.talvibex.laser.service.contract.domain.PmCheckBean;
import com.talvibex.laser.service.contract.domain.SgOccontractReDomain;
import com.talvibex.laser.service.contract.domain.UserBean;
import com.talvibex.laser.service.contract.model.SgOccontractGoods;
import com.talvibex.laser.service.contract.domain.PmInfoBean;
import com.talvibex.laser.service.contract.domain.RsSkuDomain;
import com.talvibex.laser.service.contract.engine.UrOrderUserDomain;
import com.talvibex.laser.service.contract.enums.ContractSettlType;
import com.talvibex.laser.service.contract.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.SgOccontractGoodsDomain;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.talvibex.laser.service.contract.domain.CrpRechargeDomain;
import com.talvibex.laser.service.contract.domain.PerformanceStatisticsDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoods;
import com.talvibex.laser.service.contract.dao.OcContractTmpMapper;
import com.talvibex.laser.service.contract.dao.OcRefundGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcRefundMapper;
import com.talvibex.laser.service.contract.es.ContractQueryCall;
import com.talvibex.laser.service.contract.model.OcContractCtrl;
import com.talvibex.laser.service.contract.model.OcRefund;
import java.util.Iterator;
import com.talvibex.laser.service.contract.model.MscMschannel;
import com.talvibex.laser.service.contract.model.OcContractTmp;
import java.lang.reflect.Field;
import com.talvibex.laser.service.contract.util.OkHttpUtil;
import com.talvibex.laser.service.contract.vo.PayCommit;
import com.talvibex.laser.service.contract.vo.PayInfo;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import java.util.Set;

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


	/**
	 * Mapper failures are only logged, and the row count is not checked, so a missing contract
	 * passes silently.
	 */
	private void updateDateByCodeModel(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}

		try {
			ocContractMapper.updateDateByCode(map);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateDateByCodeModel" + map.toString(), e);
		}
	}

    private void updateContractModelFchannel(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ocContractMapper.updateContractFchannel(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractModelFchannel.ex", e);
        }
        // Exactly one row must change; zero or several rows raise ApiException.
        if (1 != i) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractModelFchannel.num");
        }
    }

	private void updateContractModel(OcContract ocContract) throws ApiException {
		if (null == ocContract) {
			return;
		}
		int i = 0;
		try {
			i = ocContractMapper.updateByPrimaryKeySelective(ocContract);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractModel.ex", e);
		}
		// Exactly one row must change; zero or several rows raise ApiException.
		if (1 != i) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractModel.i");
		}
	}

	private void updateContractBbillcodeModel(Map<String, Object> map) throws ApiException {
		if (MapUtil.isEmpty(map)) {
			return;
		}
		int i = 0;
		try {
			i = ocContractMapper.updateContractBbillcode(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractBbillcodeModel.ex", e);
		}
		// Any positive row count is accepted; zero rows raise ApiException carrying the map.
		if (i <= 0) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractBbillcodeModel.i", map.toString());
		}
	}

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
		// Exactly one row must change; zero or several rows raise ApiException.
		if (1 != i) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSumByCodeModel.i");
		}

	}

	private void updateStateContractModel(Integer contractId, Integer dataState, Integer oldDataState)
			throws ApiException {
		// Missing id or new state makes this a silent no-op; a null oldDataState is still put into
		// the map.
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
		if (i <= 0) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractModel.null", map.toString());
		}
	}

	private void updateStateContractModelByNb(String tenantCode, String contractNbillcode, Integer dataState,
			Integer oldDataState, Map<String, Object> rmap) throws ApiException {
		if (StringUtils.isBlank(contractNbillcode) || null == dataState) {
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractNbillcode", contractNbillcode);
		map.put("tenantCode", tenantCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// rmap entries are added after the fixed keys, so rmap can override contractNbillcode,
		// tenantCode, dataState or oldDataState.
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
	 * Returns null both for an empty map and for a failed query, so callers cannot tell an error
	 * from a missing contract.
	 */
	public OcContract getModelByNbCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}

		try {
			return ocContractMapper.getByNbCode(map);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.getModelByNbCode", e);
		}
		return null;
	}

	private void updateSendContractModel(String tenantCode, String contractBillcode, BigDecimal contractSendnum,
			BigDecimal contractSendweight) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(contractBillcode)) {
			return;
		}
		// Missing sent quantity and weight become zero, so the map never holds null amounts.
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
	 * Returns the updated row count. 0 means only an empty map, because zero rows from the mapper
	 * throw.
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
		if (i <= 0) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSendAndMoneyContractModel.null" + map);
		}
		return i;
	}

	/**
	 * Same contract as the forward update, but through updateSendStateByCodeBack.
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

	private void updateSendContractGoodsModel(String tenantCode, String contractGoodsCode, Integer dataState,
			Integer oldDataState, BigDecimal contractGoodsSendnum, BigDecimal contractGoodsSendweight) {
		// A blank tenant, blank goods code or null state returns without updating; null sent
		// amounts become zero below.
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

	private void updateInvstateContractModel(String tenantCode, String contractBillcode, Integer dataState,
			Integer oldDataState) throws ApiException {
		// Only contractBillcode and dataState are required; tenantCode may be blank.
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
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateInvstateContractModel.ex" + map, e);
		}
		if (i <= 0) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateInvstateContractModel.null" + map);
		}
	}

	private void updateShowstateContractModel(String tenantCode, String contractBillcode, Integer dataState,
			Integer oldDataState) throws ApiException {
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
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateShowstateContractModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateShowstateContractModel.null");
		}
	}

	private void updateEcflagstateContractModel(String tenantCode, String contractBillcode, String contractEcurl,
			Integer dataState, Integer oldDataState, Map<String, Object> rmap) throws ApiException {
		if (StringUtils.isBlank(contractBillcode) || null == dataState) {
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		map.put("contractEcurl", contractEcurl);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// rmap entries are added after the fixed keys and can override any of them, including
		// contractEcurl.
		if (null != rmap && !rmap.isEmpty()) {
			map.putAll(rmap);
		}

		int i = 0;
		try {
			i = ocContractMapper.updateEcflagstateByCode(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateShowstateContractModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateShowstateContractModel.null");
		}
	}

	private void updateStateContractModelByCode(String tenantCode, String contractBillcode, Integer dataState,
			Integer oldDataState, Map<String, Object> rmap) throws ApiException {
		if (StringUtils.isBlank(contractBillcode) || null == dataState) {
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// rmap entries are added after the fixed keys and can override the code, tenant or either
		// state.
		if (null != rmap && !rmap.isEmpty()) {
			map.putAll(rmap);
		}

		int i = 0;
		try {
			i = ocContractMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractModelByCode.ex", e);
		}
		// Here zero updated rows are only logged, so the caller goes on when no contract matches
		// the code, tenant or old state.
		if (i <= 0) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateStateContractModelByCode.null.1",
					"params=" + map);
		}
	}

	private void updateModelLockByCode(String tenantCode, String contractBillcode, BigDecimal cashback)
			throws ApiException {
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
		// With a null cashback, zero updated rows are accepted. With a cashback, at least one row
		// must change or ApiException is thrown.
		if (cashback != null && i <= 0) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateModelLockByCode.null", "params=" + map);
		}
	}

	/**
	 * Copies the domain onto the given contract or a new one. Returns null when the domain is null
	 * or the copy fails, so callers must check.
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
			logger.error("oc.CONTRACT.OcContractServiceImpl.makeContract", e);
			return null;
		}
		return ocContract;
	}

	/**
	 * Returns null when the contract is null or the copy fails.
	 */
	private OcContractReDomain makeOcContractDomain(OcContract ocContract) {
		if (null == ocContract) {
			return null;
		}
		OcContractReDomain ocContractDomain = new OcContractReDomain();
		try {
			BeanUtils.copyAllPropertys(ocContractDomain, ocContract);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.makeOcContractDomain", e);
			return null;
		}
		return ocContractDomain;
	}

	/**
	 * A failed query is logged and returns null, not an empty list.
	 */
	private List<OcContract> queryContractModelPage(Map<String, Object> parammap) {
		try {
			return ocContractMapper.query(parammap);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractModel", e);
		}
		return null;
	}

	private List<OcContract> queryContractModelNewPage(Map<String, Object> parammap) {
		try {
			return ocContractMapper.queryNew(parammap);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractModel", e);
		}
		return null;
	}

	/**
	 * A failed count is logged and returns 0, the same as no matches.
	 */
	private int countContract(Map<String, Object> map) {
		int i = 0;
		try {
			i = ocContractMapper.count(map);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.countContract", e);
		}
		return i;
	}
    private int countOcContractReportFrom(Map<String, Object> map) {
        int i = 0;
        try {
            i = ocContractMapper.countOcContractReportFrom(map);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.countContract", e);
        }
        return i;
    }
	private int countContractNew(Map<String, Object> map) {
		int i = 0;
		try {
			i = ocContractMapper.countNew(map);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.countContractNew", e);
		}
		return i;
	}

	private int countContractBySearchParam(Map<String, Object> map) {
		int i = 0;
		try {
			i = ocContractMapper.countBySearchParam(map);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.countContract", e);
		}
		return i;
	}

	/**
	 * Returns an empty string when every check passes. Otherwise it returns one message per failed
	 * check, each ending with ";".
	 */
	private String checkContractGoods(OcContractGoodsDomain ocContractGoodsDomain) {
		if (null == ocContractGoodsDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(ocContractGoodsDomain.getTenantCode())) {
			msg += "商户代码为空;";
		}
		// Goods of gtype "2" skip the goods code check.
		if (!"2".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
			if (StringUtils.isBlank(ocContractGoodsDomain.getGoodsCode())) {
				msg += "原始单据号为空;";
			}
		}
		return msg;
	}

	private void setContractGoodsDefault(OcContractGoods ocContractGoods) {
		if (null == ocContractGoods) {
			return;
		}
		if (null == ocContractGoods.getDataState()) {
			ocContractGoods.setDataState(0);
		}
		Date date = getSysDate();
		if (null == ocContractGoods.getContractGoodsType()) {
			ocContractGoods.setContractGoodsType(0);
		}
		if (null == ocContractGoods.getGmtCreate()) {
			ocContractGoods.setGmtCreate(date);
		}
		// gmtModified is refreshed on every call; gmtCreate keeps any existing value.
		ocContractGoods.setGmtModified(date);
		if (StringUtils.isBlank(ocContractGoods.getContractGoodsCode())) {
			ocContractGoods.setContractGoodsCode(createUUIDString());
		}
		if (StringUtils.isBlank(ocContractGoods.getContractGoodsGtype())) {
			ocContractGoods.setContractGoodsGtype("0");
		}
		// When goodsCamount is null, goodsCweight is also overwritten from goodsWeight, even if it
		// was already set.
		if (null == ocContractGoods.getGoodsCamount()) {
			ocContractGoods.setGoodsCamount(ocContractGoods.getGoodsNum());
			ocContractGoods.setGoodsCweight(ocContractGoods.getGoodsWeight());
		}
		// A missing contract price falls back to pricesetNprice.
		if (null == ocContractGoods.getContractGoodsPrice()) {
			ocContractGoods.setContractGoodsPrice(ocContractGoods.getPricesetNprice());
		}
		// Runs last, so it sees all the defaults set above.
		makeGoods(ocContractGoods);
	}
    // Adds reference weight times the SKU price to the goods price when the SKU price equals the price set type
    public void makeNvrPrice(OcContractGoods ocContractGoods) {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("tenantCode", ocContractGoods.getTenantCode());
            // The SKU is looked up with memberContactPhone sent as skuNo, within the goods' tenant
            // and channel.
            paramMap.put("skuNo", ocContractGoods.getMemberContactPhone());
            paramMap.put("channelCode", ocContractGoods.getChannelCode());
            Map<String, Object> sendMap = new HashMap<>();
            sendMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
            String skuJson = this.internalInvoke("rs.sku.querySkuOnePage", sendMap);
            SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(skuJson, SupQueryResult.class);
            List<RsSku> rsSkuDomainList = (List<RsSku>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsSku.class);
            if (null == rsSkuDomainList || ListUtil.isEmpty(rsSkuDomainList)) {
                try{
                    throw new Exception("nvr商品信息有误！");
                }catch (Exception e){}
            }
            // Only the first SKU of the returned page is used for the price.
            RsSku skuReDomain = rsSkuDomainList.get(0);
            // The price is raised only when reference weight and SKU price are both above zero
            // after truncation to int, and SKU price minus pricesetType truncates to zero. For
            // example, reference weight 2, SKU price 3 and type 3 add 6 to pricesetNprice; SKU
            // price 3.5 against type 3 also passes, since 0.5 truncates to 0.
            if (ocContractGoods.getContractGoodsRefweight().intValue() > 0 &&
                    skuReDomain.getPricesetNprice().intValue() > 0 &&
                    (skuReDomain.getPricesetNprice().subtract(new BigDecimal(ocContractGoods.getPricesetType()))).intValue() == 0) {
                BigDecimal Nvrprice = ocContractGoods.getContractGoodsRefweight().multiply(skuReDomain.getPricesetNprice());
                ocContractGoods.setPricesetNprice(ocContractGoods.getPricesetNprice().add(Nvrprice));
            }
        }

	
	/**
	 * Fills in the money fields of a contract goods line, then resets its appraise and refund
	 * flags to 0.
	 */
	public void makeGoods(OcContractGoods contractGoodsDomain) {
		if(null == contractGoodsDomain){
			return;
		}
		
		// An amount that is already set means the line has been priced, so nothing is recalculated
		// or reset.
		if(null != contractGoodsDomain.getContractGoodsMoney()){
			return;
		}
		
		// goodsNum and pricesetNprice default to zero so that the arithmetic below cannot meet
		// null for them.
		if(null == contractGoodsDomain.getGoodsNum()){
			contractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
		}
		
		if (null == contractGoodsDomain.getPricesetNprice()) {
			contractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
		}

		BigDecimal inmoney = BigDecimal.ZERO;

		if ("3".equals(contractGoodsDomain.getContractGoodsGtype())){
			// A goodsAhnum above zero means goodsAhnum units are covered by pricesetMakeprice and
			// each extra unit costs pricesetNprice. For example, goodsNum 5, goodsAhnum 2,
			// pricesetNprice 3 and pricesetMakeprice 10 give (5-2)*3+10 = 19. pricesetMakeprice is
			// not defaulted, so it must be set for type "3" goods.
			if (null != contractGoodsDomain.getGoodsAhnum() && -1== BigDecimal.ZERO.compareTo( contractGoodsDomain.getGoodsAhnum()) ) {
				// goodsAhnum大于0
				if (1 == contractGoodsDomain.getGoodsNum().compareTo(contractGoodsDomain.getGoodsAhnum())) {
					// 个数大于goodsAhnum：超出部分按pricesetNprice计价，再加pricesetMakeprice
					BigDecimal subtract = contractGoodsDomain.getGoodsNum().subtract(contractGoodsDomain.getGoodsAhnum());
					BigDecimal multiply = subtract.multiply(contractGoodsDomain.getPricesetNprice());
					inmoney = multiply.add(contractGoodsDomain.getPricesetMakeprice());
				} else {
					inmoney = contractGoodsDomain.getPricesetMakeprice();
				}

			} else {
				// goodsAhnum为空或不大于0
				if ( 0 == contractGoodsDomain.getGoodsNum().compareTo(new BigDecimal(-1))){
					inmoney = contractGoodsDomain.getPricesetMakeprice().multiply(new BigDecimal(-1));
				} else if ( 0 ==  contractGoodsDomain.getGoodsNum().compareTo(contractGoodsDomain.getGoodsHangnum())){
					inmoney = contractGoodsDomain.getPricesetNprice();
				}else{
					BigDecimal subtract = contractGoodsDomain.getGoodsNum().subtract(contractGoodsDomain.getGoodsHangnum());
					inmoney = contractGoodsDomain.getPricesetNprice().multiply(subtract);
				}
			}

		}else{
			// Every type except "3" is priced per unit: 4 units at 2.50 give 10.00.
			inmoney = contractGoodsDomain.getPricesetNprice().multiply(contractGoodsDomain.getGoodsNum());
		}

		contractGoodsDomain.setContractGoodsInmoney(inmoney);

		if(null == contractGoodsDomain.getPricesetRefrice()){
			contractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
		}

		// 可退金额=pricesetRefrice*产品个数
		BigDecimal refmoney = BigDecimal.ZERO;
		// The refundable amount is pricesetRefrice * goodsNum for every goods type, e.g. 1.5 * 4 =
		// 6.0. Both refund fields get the same value.
		if ("3".equals(contractGoodsDomain.getContractGoodsGtype())){
			refmoney = contractGoodsDomain.getPricesetRefrice().multiply(contractGoodsDomain.getGoodsNum());
		}else{
			refmoney = contractGoodsDomain.getPricesetRefrice().multiply(contractGoodsDomain.getGoodsNum());
		}

		contractGoodsDomain.setContractGoodsPefinmoney(refmoney);
		contractGoodsDomain.setContractGoodsPefmoney(refmoney);

		
		// The discount is always zero here, so contractGoodsMoney always equals inmoney.
		BigDecimal discountAmount = BigDecimal.ZERO;	//优惠金额
		if ("3".equals(contractGoodsDomain.getContractGoodsGtype())){
			BigDecimal contractGoodsMoney = inmoney.subtract(discountAmount);
			if (null != contractGoodsDomain.getGoodsNum() && BigDecimal.ZERO.compareTo( contractGoodsDomain.getGoodsNum()) != 0) {
				// Scale 2 with rounding mode 4 (half up) turns 10 over 3 units into 3.33. With
				// zero units the unit price is left as it was, so there is no division by zero.
				contractGoodsDomain.setContractGoodsPrice(contractGoodsMoney.divide(contractGoodsDomain.getGoodsNum(),2,4));
			}
			contractGoodsDomain.setContractGoodsMoney(contractGoodsMoney);
		} else {
			BigDecimal contractGoodsMoney = inmoney.subtract(discountAmount);
			if (null != contractGoodsDomain.getGoodsNum() && BigDecimal.ZERO.compareTo( contractGoodsDomain.getGoodsNum()) != 0) {
				contractGoodsDomain.setContractGoodsPrice(contractGoodsMoney.divide(contractGoodsDomain.getGoodsNum(), 2, 4));
			}
			contractGoodsDomain.setContractGoodsMoney(contractGoodsMoney);
		}
		//评价状态
		contractGoodsDomain.setContractGoodsAppraise(0);
		//退货状态
		contractGoodsDomain.setRefundFlag(0);
	}


	private int getContractGoodsMaxCode(){
			int code = 0;
			try{
				// Any mapper failure is logged and 0 is returned.
				return ocContractGoodsMapper.getMaxCode();
			}catch(Exception e){
				logger.error("oc.CONTRACT.OcContractServiceImpl.getContractGoodsMaxCode", e);
			}
			return code;
	}
	
	/**
	 * 设置修改时间。
	 * */
	private void setContractGoodsUpdataDefault(OcContractGoods ocContractGoods){
		if(null == ocContractGoods){
			return ;
		}
		ocContractGoods.setGmtModified(getSysDate());
	}
	
	private void saveContractGoodsModel(OcContractGoods ocContractGoods) throws ApiException{

			if(null == ocContractGoods){
				return ;
			}
			try{
				ocContractGoodsMapper.insert(ocContractGoods);
			}catch(Exception e){
				 throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractGoodsModel.ex", e);
			}
			return ;
	}

	private void saveContractGoodsBatchModel(List<OcContractGoods> ocContractGoodsList) throws ApiException{
		if(null == ocContractGoodsList || ocContractGoodsList.isEmpty()){
			return ;
		}
		try{
			ocContractGoodsMapper.insertBatch(ocContractGoodsList);
		}catch(Exception e){
			 throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractGoodsBatchModel.ex", e);
		}
		return ;
	}

	private OcContractGoods getContractGoodsModelById(Integer contractGoodsId) {
			if(null == contractGoodsId){
				return null;
			}
			try{
				return ocContractGoodsMapper.selectByPrimaryKey(contractGoodsId);
			}catch(Exception e){
				logger.error("oc.CONTRACT.OcContractServiceImpl.getContractGoodsModelById", e);
			}
			return null;
	}

	public OcContractGoods getContractGoodsModelByCode(Map<String, Object> map) {
			if(null == map || map.isEmpty()){
				return null;
			}
			try{
				return ocContractGoodsMapper.getByCode(map);
			}catch(Exception e){
				logger.error("oc.CONTRACT.OcContractServiceImpl.getContractGoodsModelByCode", e);
			}
			return null;
	}
	
	public void delContractGoodsModelByCode(Map<String, Object> map) {
			if(null == map || map.isEmpty()){
				return;
			}
			int i=0;
			try{
				i =ocContractGoodsMapper.delByCode(map);
			}catch(Exception e){
				 throw new ApiException("oc.CONTRACT.OcContractServiceImpl.delContractGoodsModelByCode.ex", e);
			}
			// Exactly one row must be deleted. Zero rows or several rows are both errors.
			if(1!=i){
				 throw new ApiException("oc.CONTRACT.OcContractServiceImpl.delContractGoodsModelByCode.num");
			}
			return ;
	}

	private void deleteContractGoodsModel(Integer contractGoodsId) throws ApiException {
			if (null == contractGoodsId) {
				return;
			}
			int i=0;
			try{
				i =ocContractGoodsMapper.deleteByPrimaryKey(contractGoodsId);
			}catch(Exception e){
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.deleteContractGoodsModel.ex", e);
			}
			if(1!=i){
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.deleteContractGoodsModel.num");
			}
	}
	

	private void updateContractGoodsModel(OcContractGoods ocContractGoods) throws ApiException {
			if (null == ocContractGoods) {
				return;
			}
			try{
				ocContractGoodsMapper.updateByPrimaryKeySelective(ocContractGoods);
			}catch(Exception e){
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModel.ex", e);
			}
	}

	
	private void updateContractGoodsTypeModel(Map<String, Object> map) throws ApiException {
			if (MapUtil.isEmpty(map)) {
				return;
			}
			int i=0;
			try{
				i=ocContractGoodsMapper.updateTypeByCode(map);
			}catch(Exception e){
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsTypeModel.ex", e);
			}
			// Any positive row count is accepted, so one code may update several goods rows.
			if(i<=0){
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsTypeModel.i",map.toString());
			}
	}

	
	private void updateStateContractGoodsModel(Integer contractGoodsId, Integer dataState, Integer oldDataState) throws ApiException {
			if (null == contractGoodsId || null== dataState) {
				return;
			}
			Map<String, Object> paraMap = new HashMap<String, Object>();
			paraMap.put("contractGoodsId", contractGoodsId);
			paraMap.put("dataState", dataState);
			// oldDataState may be null. It is still passed to the mapper as is.
			paraMap.put("oldDataState", oldDataState);
			int i = 0;
			try{
				i=ocContractGoodsMapper.updateStateByPrimaryKey(paraMap);
			}catch(Exception e){
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsModel.ex", e);
			}
			// When no row is updated, which includes a state that did not match, an exception is
			// thrown.
			if (i<=0) {
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsModel.null");
			}
	}

	private OcContractGoods makeContractGoods(OcContractGoodsDomain ocContractGoodsDomain, OcContractGoods ocContractGoods) {
			if (null == ocContractGoodsDomain) {
				return null;
			}
			
			if (null == ocContractGoods) {
				ocContractGoods = new OcContractGoods();
			}
			try {
				BeanUtils.copyAllPropertys(ocContractGoods, ocContractGoodsDomain);
			} catch (Exception e) {
				logger.error("oc.CONTRACT.OcContractServiceImpl.makeContractGoods", e);
				// Null is returned both for null input and for a failed copy.
				return null;
			}
			return ocContractGoods;
	}

	private List<OcContractGoods> queryContractGoodsModelPage(Map<String, Object> map) {
			try{
				Map<String, Object> newParammap = new HashMap<>();
				// A null map makes putAll throw. That is caught below, so the method returns null
				// and not an empty list.
				newParammap.putAll(map);
				boolean isQuery = false;
				if (null != newParammap && newParammap.containsKey("goodsName") && StringUtils.isNotBlank(String.valueOf(newParammap.get("goodsName")))) {
					isQuery = true;
				}
				// The date range counts as a filter only when both startDate and endDate are
				// present.
				if (null != newParammap && newParammap.containsKey("startDate") && newParammap.containsKey("endDate")) {
					isQuery = true;
				}
				// Name and date filters are first resolved to ids. Only the first 1000 non-null
				// ids are kept, as one comma-joined string. The filter keys are then dropped so
				// that the main query matches on those ids.
				if (isQuery) {
					List<Integer> idList = ocContractGoodsMapper.queryId(newParammap);
					if (!ListUtil.isNotEmpty(idList)) {
						// No matching ids gives an empty list. An empty bill-code match below
						// gives null, so callers must handle both.
						return new ArrayList<>();
					}
					String collect = idList.stream()
							.filter(e -> null != e)
							.map(e -> String.valueOf(e))
							.limit(1000)
							.collect(Collectors.joining(","));
					newParammap.put("contractGoodsId", collect);
					newParammap.remove("startDate");
					newParammap.remove("endDate");
					newParammap.remove("goodsName");
				}
				List<String> contractBillcodeList = null;
				// Receipt name or phone filters are turned into contract bill codes taken from the
				// contract pro records.
				if (newParammap.containsKey("goodsReceiptMem") || newParammap.containsKey("goodsReceiptPhone")) {
					contractBillcodeList = ocContractproService.getContractBillcodeByContractpro(newParammap);
					contractBillcodeList = ocContractproService.intersectionContractBillcodeData(newParammap, contractBillcodeList);
					if (ListUtil.isEmpty(contractBillcodeList)){
						return null;
					}
                    if (ListUtil.isNotEmpty(contractBillcodeList)) {
						newParammap.put("contractBillcode", String.join(",",contractBillcodeList));
						// The caller's map is changed too: it gains the bill codes and loses the
						// receipt keys. Later use of that same map filters by bill code.
						map.put("contractBillcode", String.join(",",contractBillcodeList));
						map.remove("goodsReceiptMem");
						map.remove("goodsReceiptPhone");
                    }
                }
				return ocContractGoodsMapper.query(newParammap);
			}catch(Exception e){
				logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractGoodsModel", e);
			}
			return null;
	}
	
	private Map<String,Object> queryContractModelSum(Map<String, Object> map) {
			try{
				return ocContractMapper.querySum(map);
			}catch(Exception e){
				logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractModelSum", e);
			}
			return null;
	}

	private List<OcContractGoodsDomain> makeContractGoodsDomainList(
			List<OcContractGoods> ocContractGoodsList,  Map<String, List<OcContractPmGoods>> pmgoodsMap) {
		// Empty input gives null and not an empty list. Elements are null where conversion failed.
		if (null == ocContractGoodsList || ocContractGoodsList.isEmpty()) {
			return null;
		}
		List<OcContractGoodsDomain> ocContractGoodsDomainList = new ArrayList<OcContractGoodsDomain>();
		for (OcContractGoods ocContractGoods : ocContractGoodsList) {
			ocContractGoodsDomainList.add(makeContractGoodsDomain(	ocContractGoods,pmgoodsMap));
		}
		return ocContractGoodsDomainList;
	}

	private void makePmGoods(OcContractGoodsDomain ocContractGoodsDomain,Map<String, List<OcContractPmGoods>> pmgoodsMap) {
		if (null == ocContractGoodsDomain || MapUtil.isEmpty(pmgoodsMap)) {
			return ;
		}
		// Promotion goods are grouped by contractGoodsCode. The flash-sale flag is true if any one
		// of them passes PbCodeEnum.checkPmsGoods.
		List<OcContractPmGoods> pmgoodsList=pmgoodsMap.get(ocContractGoodsDomain.getContractGoodsCode());
		if(ListUtil.isEmpty(pmgoodsList)){
			return ;
		}
		boolean flashSaleGoodsFlag = false;
		List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList=new ArrayList<OcContractPmGoodsDomain>();
		for (OcContractPmGoods pmGoods : pmgoodsList) {
			// An entry can be null when copying its properties failed.
			ocContractPmGoodsDomainList.add(makePmGoodsDomain(pmGoods));
			//是否为秒杀商品
			if (PbCodeEnum.checkPmsGoods(pmGoods.getContractSettlBlance())){
				flashSaleGoodsFlag = true;
			}
		}
		ocContractGoodsDomain.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
		ocContractGoodsDomain.setFlashSaleGoodsFlag(flashSaleGoodsFlag);
	}

	private OcContractPmGoodsDomain makePmGoodsDomain(OcContractPmGoods pmGoods) {
		if (null == pmGoods) {
			return null;
		}
		
		OcContractPmGoodsDomain ocContractPmGoodsDomain = new OcContractPmGoodsDomain();
		try {
			BeanUtils.copyAllPropertys(ocContractPmGoodsDomain, pmGoods);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.makePmGoodsDomain", e);
			return null;
		}
		return ocContractPmGoodsDomain;
	}
	
	private OcContractGoodsDomain makeContractGoodsDomain(OcContractGoods ocContractGoods,Map<String, List<OcContractPmGoods>> pmgoodsMap) {
		if (null == ocContractGoods) {
			return null;
		}
		
		OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
		try {
			BeanUtils.copyAllPropertys(ocContractGoodsDomain, ocContractGoods);
			makePmGoods(ocContractGoodsDomain,pmgoodsMap);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.makeContractGoodsDomain", e);
			return null;
		}
		return ocContractGoodsDomain;
	}

	private List<String> queryBuyerMemberCodesPage(Map<String, Object> params){
		try {
			return ocContractMapper.getBuyerMerberCodes(params);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.queryBuyerMemberCodesPage", e);
		}
		return null;
	}
	
	private int countContractGoods(Map<String, Object> map) {
			int i = 0;
			try {
				i = ocContractGoodsMapper.count(map);
			} catch (Exception e) {
				logger.error("oc.CONTRACT.OcContractServiceImpl.countContractGoods", e);
			}
			// A failed count is logged and reads as 0, the same as no matches.
			return i;
	}

	private int countBuyerMerber(Map<String, Object> map) {
			int i = 0;
			try {
				i = ocContractMapper.countBuyerMerber(map);
			} catch (Exception e) {
				logger.error("oc.CONTRACT.OcContractServiceImpl.countBuyerMerber", e);
			}
			return i;
	}

	
	private int countAllUserOcConsumeBigData(Map<String, Object> map) {
		int i = 0;
		try {
			i = ocContractMapper.countAllUserOcConsumeBigData(map);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.countBuyerMerber", e);
		}
		return i;
	}

	
	private void updateContractRefund(Map<String, Object> map) throws ApiException {
			if (null == map || map.isEmpty()) {
				return;
			}
			int i=0;
			try{
				i=ocContractMapper.updateContractRefund(map);
			}catch(Exception e){
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.ex", e);
			}
			// Exactly one contract row must change, otherwise the update fails.
			if(1!=i){
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.i", map.toString());
			}
	}
	
	private void updateContractCannelRefund(Map<String, Object> map) throws ApiException {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i=0;
		try{
			i=ocContractMapper.updateContractCannelRefund(map);
		}catch(Exception e){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractCannelRefund.ex", e);
		}
		if(1!=i){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractCannelRefund.i", map.toString());
		}
	}

	
	private void updateContractGoodsModelRefByCode(Map<String, Object> map) throws ApiException {
			if (null == map || map.isEmpty()) {
				return;
			}
			int i=0;
			try{
				i=ocContractGoodsMapper.updateRefByCode(map);
			}catch(Exception e){
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefByCode.ex", e);
			}
			// Exactly one goods row must change. The map is added to the error.
			if(1!=i){
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefByCode.i", map.toString());
			}
	}
	
	private void updateContractGoodsModelRefres(Map<String, Object> map) throws ApiException {
			if (null == map || map.isEmpty()) {
				return;
			}
			int i=0;
			try{
				i=ocContractGoodsMapper.updateRefres(map);
			}catch(Exception e){
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefres.ex", e+"|||"+map);
			}
			if(1!=i){
				// The error text carries both the row count and the map.
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefres.i", i+"||||"+map);
			}
	}


	
	/**
	 * An empty string means valid. Only a null domain is rejected.
	 */
	private String checkPackage(OcPackageDomain ocPackageDomain) {
		String msg = "";
		if (null == ocPackageDomain) {
			return "参数为空";
		}

		return msg;
	}

	private void setPackageDefault(OcPackage ocPackage) {
		if (null == ocPackage) {
			return;
		}
		if (null == ocPackage.getDataState()) {
			ocPackage.setDataState(0);
		}
		// Creation and modification times share one timestamp. An existing gmtCreate is kept,
		// while gmtModified is always refreshed.
		Date date = getSysDate();
		if (null == ocPackage.getGmtCreate()) {
			ocPackage.setGmtCreate(date);
		}
		ocPackage.setGmtModified(date);
        // A blank package code is replaced by a random UUID with the dashes removed.
        if (StringUtils.isBlank(ocPackage.getPackageCode())) {
            ocPackage.setPackageCode(createUUIDString());
        }
	}
	
	@Override
	protected String createUUIDString() {
		return UUIDUtil.randomUUID().toString().replace("-", "");
	}
	
	private int getPackageMaxCode(){
			int code = 0;
			try{
				return ocPackageMapper.getMaxCode();
			}catch(Exception e){
				logger.error("oc.CONTRACT.OcContractServiceImpl.getPackageMaxCode", e);
			}
			return code;
	}
	
	/**
	 * 设置修改时间。
	 * */
	private void setPackageUpdataDefault(OcPackage ocPackage){
		if(null == ocPackage){
			return ;
		}
		ocPackage.setGmtModified(getSysDate());
	}
	
	private void savePackageModel(OcPackage ocPackage) throws ApiException{

			if(null == ocPackage){
				return ;
			}
			try{
				ocPackageMapper.insert(ocPackage);
			}catch(Exception e){
				 throw new ApiException("oc.CONTRACT.OcContractServiceImpl.savePackageModel.ex", e);
			}
			return ;
	}

	private OcPackage getPackageModelById(Integer packageId) {
			if(null == packageId){
				return null;
			}
			try{
				return ocPackageMapper.selectByPrimaryKey(packageId);
			}catch(Exception e){
				logger.error("oc.CONTRACT.OcContractServiceImpl.getPackageModelById", e);
			}
			return null;
	}

	public OcPackage getPackageModelByCode(Map<String, Object> map) {
			if(null == map || map.isEmpty()){
				return null;
			}
			try{
				return ocPackageMapper.getByCode(map);
			}catch(Exception e){
				logger.error("oc.CONTRACT.OcContractServiceImpl.getPackageModelByCode", e);
			}
			return null;
	}

	/**
	 * A null or empty map deletes nothing and returns quietly. Exactly one affected row is
	 * required: zero rows or more than one both raise the ".num" error, after the delete statement
	 * has already run.
	 */
	public void delPackageModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
	        return;
	    }
	    int count = 0;
	    try {
	        count = ocPackageMapper.delByCode(map);
	    } catch (Exception e) {
	        throw new ApiException("oc.CONTRACT.OcContractServiceImpl.delPackageModelByCode.ex", e);
	    }
	    if (1 != count) {
	        throw new ApiException("oc.CONTRACT.OcContractServiceImpl.delPackageModelByCode.num");
	    }
	}
	
	/**
	 * 删除 oc_package
	 * @param packageId
	 * @throws ApiException
	 */
	private void deletePackageModel(Integer packageId) throws ApiException {
        if (null == packageId) {
            return;
        }
        int count = 0;
        try {
            count = ocPackageMapper.deleteByPrimaryKey(packageId);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.deletePackageModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.deletePackageModel.num");
        }
    }
	
	/**
	 * 更新 oc_package
	 * @param ocPackage
	 * @throws ApiException
	 */
	private void updatePackageModel(OcPackage ocPackage) throws ApiException {
        if (null == ocPackage) {
            return;
        }
        try {
            ocPackageMapper.updateByPrimaryKeySelective(ocPackage);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updatePackageModel.ex", e);
        }
    }
	
	/**
	 * 更新 oc_package 商品汇总
	 * @param goodsSumDomain
	 * @throws ApiException
	 */
	private void updatePackageSumByCodeModel(GoodsSumDomain goodsSumDomain) throws ApiException {
        if (null == goodsSumDomain) {
            return;
        }
        try {
        	ocPackageMapper.updatePackageSumByCode(goodsSumDomain);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updatePackageSumByCodeModel.ex", e);
        }
    }
	
	 /**
     * 更新 oc_package 状态
     * @param packageId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStatePackageModel(Integer packageId, Integer dataState, Integer oldDataState) throws ApiException {
        // A null id or target state skips the update without error. oldDataState is passed on even
        // when null.
        if (null == packageId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("packageId", packageId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = ocPackageMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStatePackageModel.ex", e);
        }
        // Zero affected rows is treated as failure and surfaces as the ".null" error.
        if (count <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStatePackageModel.null");
        }
    }
    
    /**
     * 生成 oc_package
     * @param ocPackageDomain
     * @param ocPackage
     * @return
     */
	private OcPackage makePackage(OcPackageDomain ocPackageDomain, OcPackage ocPackage) {
        // When an existing ocPackage is passed, the domain values are copied onto that instance
        // and the same instance is returned. A copy failure is logged and yields null.
        if (null == ocPackageDomain) {
            return null;
        }
        if (null == ocPackage) {
            ocPackage = new OcPackage();
        }
        try {
            BeanUtils.copyAllPropertys(ocPackage, ocPackageDomain);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.makePackage", e);
            return null;
        }

        return ocPackage;
    }
	
	/**
     * 生成 oc_package 列表
     * @param ocPackageList
     * @return
     */
    private List<OcPackageDomain> makePackageDomainList(List<OcPackage> ocPackageList) {
        // Both lookups use only the first package's contract billcode and tenant, so every package
        // in the list is expected to belong to that contract. Packages of another contract find no
        // goods, and their goods list stays unset.
        if (null == ocPackageList || ocPackageList.isEmpty()) {
            return null;
        }
        List<OcPackageDomain> ocPackageDomainList = new ArrayList<OcPackageDomain>();
        // 查询参数
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("contractBillcode", ocPackageList.get(0).getContractBillcode());
        parammap.put("tenantCode", ocPackageList.get(0).getTenantCode());
    	//包裹商品列表
    	 Map<String, List<OcContractGoods>> goodsMap = getPackGoodsList(parammap);
    	// 采购商品列表
    	 Map<String, List<OcContractPmGoods>> pmgoodsMap = getPmgoodsList(parammap);

        // A package whose conversion fails is added as a null element, so the result can hold
        // nulls.
        for (OcPackage ocpackage : ocPackageList) {
            ocPackageDomainList.add(makePackageDomain(ocpackage, goodsMap, pmgoodsMap));
        }
        
        return ocPackageDomainList;
    }
    
    /**
     * 采购商品列表
     * @param parammap
     * @return
     */
    private Map<String, List<OcContractPmGoods>> getPmgoodsList(Map<String, Object> parammap) {
    	if(MapUtil.isEmpty(parammap)){
    		return null;
    	}
    	QueryResult<OcContractPmGoods> queryResult=ocContractPmGoodsService.queryContractPmGoodsPage(parammap);
    	if(null==queryResult||ListUtil.isEmpty(queryResult.getList())){
    		return null;
    	}
    	// Same grouping, here by contractGoodsCode. When there are no parameters or no rows, null
    	// is returned, not an empty map, so callers must handle null.
    	Map<String, List<OcContractPmGoods>> map=new HashMap<String, List<OcContractPmGoods>>();;
    	for(OcContractPmGoods ocContractPmGoods:queryResult.getList()){
    		List<OcContractPmGoods> goodsList=map.get(ocContractPmGoods.getContractGoodsCode());
    		if(null==goodsList){
    			goodsList=new ArrayList<OcContractPmGoods>();
    			map.put(ocContractPmGoods.getContractGoodsCode(), goodsList);
    		}
    		goodsList.add(ocContractPmGoods);
    	}
		return map;
	}
    
    /**
     * 包裹商品列表
     * @param parammap
     * @return
     */
    private Map<String, List<OcContractGoods>> getPackGoodsList(
			Map<String, Object> parammap) {
    	if(MapUtil.isEmpty(parammap)){
    		return null;
    	}
    	List<OcContractGoods> ocContractGoodsList= queryContractGoodsModelPage(parammap);
    	if(ListUtil.isEmpty(ocContractGoodsList)){
    		return null;
    	}
    	// Groups goods by packageCode, keeping query order within each group. A null packageCode
    	// is a valid HashMap key and collects into its own group.
    	Map<String, List<OcContractGoods>> map=new HashMap<String, List<OcContractGoods>>();;
    	for(OcContractGoods ocContractGoods:ocContractGoodsList){
    		List<OcContractGoods> goodsList=map.get(ocContractGoods.getPackageCode());
    		if(null==goodsList){
    			goodsList=new ArrayList<OcContractGoods>();
    			map.put(ocContractGoods.getPackageCode(), goodsList);
    		}
    		goodsList.add(ocContractGoods);
    	}
		return map;
	}
    
    /**
     * 生成 oc_package
     * @param ocpackage
     * @param goodsMap
     * @param pmgoodsMap
     * @return
     */
    private OcPackageDomain makePackageDomain(OcPackage ocpackage, Map<String, List<OcContractGoods>> goodsMap,
    		 Map<String, List<OcContractPmGoods>> pmgoodsMap) {
        // A failure while copying or building the goods list is logged, and the partly built
        // domain is discarded in favour of null.
        if (null == ocpackage) {
            return null;
        }
        OcPackageDomain ocPackageDomain = new OcPackageDomain();
        try {
            BeanUtils.copyAllPropertys(ocPackageDomain, ocpackage);
            makeContractGoodsList(ocPackageDomain, goodsMap , pmgoodsMap);// 合同产品单产品
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.makePackageDomain", e);
            return null;
        }
        return ocPackageDomain;
    }
    
    /**
     * 生成商品详情
     * @param ocPackageDomain
     * @param goodsMap
     * @param pmgoodsMap
     */
	private void makeContractGoodsList(OcPackageDomain ocPackageDomain,	Map<String, List<OcContractGoods>> goodsMap,
			Map<String, List<OcContractPmGoods>> pmgoodsMap) {
		// With no goods for the whole contract, the domain is left without a goods list. A package
		// code missing from the map is logged as an error, and its list is likewise left unset.
		if (null == ocPackageDomain || MapUtil.isEmpty(goodsMap)) {
			return;
		}
        List<OcContractGoods> ocContractGoodsList=goodsMap.get(ocPackageDomain.getPackageCode());
        if(null==ocContractGoodsList){
        	this.logger.error("oc.CONTRACT.OcContractServiceImpl.makeContractGoodsList.ocContractGoodsList");
        	return;
        }
        ocPackageDomain.setContractGoodsList(makeContractGoodsDomainList(ocContractGoodsList,pmgoodsMap));
		
	}

	/**
     * 查询 oc_package
     * @param paramap
     * @return
     */
    private List<OcPackage> queryPackageModelPage(Map<String, Object> paramap) {
        // Query errors are logged and swallowed, and the caller receives null.
        List<OcPackage> list = null;
        try {
            list = ocPackageMapper.query(paramap);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryPackageModel", e);
        }
        return list;
    }
    
    /**
     * 查询 oc_package 数量
     * @param map
     * @return
     */
    private int countPackage(Map<String, Object> map) {
        // A failed count is logged and reported as 0, the same as no matching rows.
        int count = 0;
        try {
            count = ocPackageMapper.count(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.countPackage", e);
        }
        return count;
    }
    
    /**
     * 更新 物流信息
     * @param packageExpressDomain
     */
    private void updateExpressStateByCodeModel(PackageExpressDomain packageExpressDomain) {
    	 // The argument is not checked for null. Any mapper failure, or zero updated rows, raises
    	 // an ApiException.
    	 int   count = 0;
		try {
			count = ocPackageMapper.updateExpressStateByCode(packageExpressDomain);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateExpressStateByCodeModel.ex", e);
		}
		if (count <= 0) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateExpressStateByCodeModel.null");
		}
	}
    
    /**
     * Returns an empty string when valid. Otherwise each blank field appends its message with a
     * trailing ";", e.g. both blank give "ContractBillcode为空;TenantCode为空;". A null argument
     * returns "参数为空".
     */
    private String checkContractSettl(OcContractSettlDomain ocContractSettlDomain) {
        if (null == ocContractSettlDomain) {
            return "参数为空";
        }
        String str = "";
        if (StringUtils.isBlank(ocContractSettlDomain.getContractBillcode())) {
            str += "ContractBillcode为空;";
        }
        if (StringUtils.isBlank(ocContractSettlDomain.getTenantCode())) {
            str += "TenantCode为空;";
        }
        return str;
    }

    private void setContractSettlDefault(OcContractSettl ocContractSettl) {
        if (null == ocContractSettl) {
            return;
        }
        // Only unset values are filled: dataState defaults to 0, gmtCreate keeps an existing
        // value, and the bill code becomes a new UUID string only when blank. gmtModified is
        // always overwritten with the current system date.
        if (null == ocContractSettl.getDataState()) {
            ocContractSettl.setDataState(0);
        }
        if (null == ocContractSettl.getGmtCreate()) {
            ocContractSettl.setGmtCreate(this.getSysDate());
        }
        ocContractSettl.setGmtModified(this.getSysDate());

        if (StringUtils.isBlank(ocContractSettl.getContractSettlBillcode())) {
            ocContractSettl.setContractSettlBillcode(this.createUUIDString());
        }
    }
    
    /**
     * Any mapper failure is logged and yields 0, so a 0 result cannot be told apart from a real
     * maximum of 0.
     */
    private int getContractSettlMaxCode() {
	   int code = 0;
	   try {
		   return this.ocContractSettlMapper.getMaxCode();
	   } catch (Exception localException) {
		   this.logger.error("oc.CONTRACT.OcContractServiceImpl.getContractSettlMaxCode", localException);
	   }
	   return code;
    }

    private void setContractSettlUpdataDefault(OcContractSettl ocContractSettl) {
        if (null == ocContractSettl) {
            return;
        }
        ocContractSettl.setGmtModified(this.getSysDate());
    }

    private void saveContractSettlModel(OcContractSettl ocContractSettl) throws ApiException {
        if (null == ocContractSettl) {
            return;
        }
        try {
            this.ocContractSettlMapper.insert(ocContractSettl);
        } catch (Exception localException) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractSettlModel.ex", localException);
        }
    }
    
    /**
     * A null or empty list inserts nothing. Otherwise the whole list goes to insertBatch in one
     * call, and any failure is raised for the batch as a whole.
     */
    private void saveContractSettlModelBatch(List<OcContractSettl> ocContractSettlList) throws ApiException {
        if ((null == ocContractSettlList) || (ocContractSettlList.isEmpty())) {
            return;
        }
        try {
        	this.ocContractSettlMapper.insertBatch(ocContractSettlList);
        } catch (Exception localException) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractSettlModelBatch.ex", localException);
        }
    }

    /**
     * Null comes back alike for a null id, a missing row or a failed select.
     */
    private OcContractSettl getContractSettlModelById(Integer contractSettlId) {
        if (null == contractSettlId) {
            return null;
        }
        try {
            return this.ocContractSettlMapper.selectByPrimaryKey(contractSettlId);
        } catch (Exception localException) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.getContractSettlModelById", localException);
        }
        return null;
    }

    public OcContractSettl getContractSettlModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ocContractSettlMapper.getByCode(map);
        } catch (Exception localException) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.getContractSettlModelByCode", localException);
        }
        return null;
    }

    /**
     * Same rule as the package delete: exactly one affected row, otherwise ".num" is raised after
     * the statement has run.
     */
    public void delContractSettlModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
        	count = this.ocContractSettlMapper.delByCode(map);
        } catch (Exception localException) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.delContractSettlModelByCode.ex", localException);
        }
        if (1 != count) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.delContractSettlModelByCode.num");
        }
    }

    private void deleteContractSettlModel(Integer contractSettlId) throws ApiException {
        if (null == contractSettlId) {
            return;
        }
        int count = 0;
        try {
            count = this.ocContractSettlMapper.deleteByPrimaryKey(contractSettlId);
        } catch (Exception localException) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.deleteContractSettlModel.ex", localException);
        }
        if (1 != count) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.deleteContractSettlModel.num");
        }
    }

    private void updateContractSettlModel(OcContractSettl ocContractSettl) throws ApiException {
        if (null == ocContractSettl) {
            return;
        }
        try {
            this.ocContractSettlMapper.updateByPrimaryKeySelective(ocContractSettl);
        } catch (Exception localException) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSettlModel.ex", localException);
        }
    }

    /**
     * Unlike the package state update, the affected-row count is not read here, so an update that
     * matches no row returns normally.
     */
    private void updateStateContractSettlModel(Integer contractSettlId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if ((null == contractSettlId) || (null == dataState)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("contractSettlId", contractSettlId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        try {
            this.ocContractSettlMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception localException) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractSettlModel.ex", localException);
        }
    }

    /**
     * Same contract as makePackage: the given instance is filled and returned, and a copy failure
     * yields null.
     */
    private OcContractSettl makeContractSettl(OcContractSettlDomain ocContractSettlDomain,
            OcContractSettl ocContractSettl) {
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

    /**
     * Elements whose copy fails become null entries in the returned list.
     */
    private List<OcContractproDomain> makeOcContractproDomainList(List<OcContractpro> ocContractproList) {
        if (null == ocContractproList || ocContractproList.isEmpty()) {
            return null;
        }
        List<OcContractproDomain> ocContractproDomainList = new ArrayList<OcContractproDomain>();
        for (OcContractpro ocContractpro : ocContractproList) {
            ocContractproDomainList.add(makeOcContractproDomain(ocContractpro));
        }
        return ocContractproDomainList;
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
        List<OcContractSettlDomain> ocContractSettlDomainList = new ArrayList<OcContractSettlDomain>();
        for (OcContractSettl ocContractSettl : ocContractSettlList) {
            ocContractSettlDomainList.add(makeOcContractSettlDomain(ocContractSettl));
        }
        return ocContractSettlDomainList;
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

    private List<OcContractSettl> queryContractSettlModelPage(Map<String, Object> paramap) {
        List<OcContractSettl> list = null;
        try {
            list = this.ocContractSettlMapper.query(paramap);
        } catch (Exception localException) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractSettlModel", localException);
        }
        return list;
    }

    private int countContractSettl(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.ocContractSettlMapper.count(map);
        } catch (Exception localException) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.countContractSettl", localException);
        }
        return count;
    }
    
    /**
     * Purchase goods are loaded once, keyed by the first item's contract and tenant. If a copy
     * throws midway, the error is logged and the items converted so far are returned, not null.
     */
    private List<OcContractGoodsDomain> makeOcContractGoodsDomainList(List<OcContractGoods> ocContractGoods) {
        if (ocContractGoods == null || ocContractGoods.isEmpty()) {
            return null;
        }
        List<OcContractGoodsDomain> goodsList = new ArrayList<OcContractGoodsDomain>();
        try {
        	Map<String, Object> parammap = new HashMap<String, Object>();
            parammap.put("contractBillcode", ocContractGoods.get(0).getContractBillcode());
            parammap.put("tenantCode", ocContractGoods.get(0).getTenantCode());
        	 Map<String, List<OcContractPmGoods>> pmgoodsMap = getPmgoodsList(parammap);
            for (OcContractGoods goods : ocContractGoods) {
            	OcContractGoodsDomain goodsDomain = new OcContractGoodsDomain();
                BeanUtils.copyAllPropertys(goodsDomain, goods);
                makePmGoods(goodsDomain, pmgoodsMap);
                goodsList.add(goodsDomain);
            }
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.makeOcContractGoodsDomainList.ex", e);
        }
        return goodsList;
    }


    /**
     * saveOrder runs first and synchronously, so a save failure throws before any put is queued.
     * The returned billcode is read from the domain after saveOrder has run.
     */
    @Override
    public String sendsaveContract(OcContractDomain ocContractDomain) throws ApiException {
        // 存单
        saveOrder(ocContractDomain);

        List<OcContractDomain> ocContractDomainList = new ArrayList<OcContractDomain>();
        ocContractDomainList.add(ocContractDomain);
        getContractService().addPutPool(new ContractDomainPutThread(getContractService(), ocContractDomainList));
        return ocContractDomain.getContractBillcode();
    }

	/**
	 * All contracts are saved before anything is queued. The put thread gets the original domain
	 * list, not the saved models. If saving returns nothing, null is returned and no put is
	 * queued. Otherwise the result is the contractBbillcode of the first saved contract.
	 */
	@Override
	public String sendBatchSaveContract(List<OcContractDomain> ocContractDomainList) throws ApiException {
        if (null == ocContractDomainList || ocContractDomainList.isEmpty()) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.sendBatchSaveContract.null", "");
        }
      List<OcContract> list = saveBatchContract(ocContractDomainList);
      if(ListUtil.isEmpty(list)){
    	  return null;
      }
      String contractBbillcode=list.get(0).getContractBbillcode();
      getContractService().addPutPool(new ContractDomainPutThread(getContractService(), ocContractDomainList));
      return contractBbillcode;
	}

    /**
     * Every contract in the list is saved through saveOrder in list order, and all of them receive
     * the same contractBbillcode. A new code from getNo is fetched only when there are two or more
     * contracts, so a single contract is saved with an empty contractBbillcode.
     */
    @Override
    public List<OcContract> saveBatchContract(List<OcContractDomain> ocContractDomainList) throws ApiException {
        if (null == ocContractDomainList || ocContractDomainList.isEmpty()) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveBatchContract.null", "");
        }
        // 获取批量号
        String contractBbillcode="";
        if(ocContractDomainList.size()>1){
        	contractBbillcode=getNo(null, OcContract.class.getSimpleName(), "contractBbillcode", ocContractDomainList.get(0).getTenantCode());
        }
        // 存单
        List<OcContract> relist=new ArrayList<OcContract>();
        for (OcContractDomain ocContractDomain : ocContractDomainList) {
        	ocContractDomain.setContractBbillcode(contractBbillcode);
            OcContract relContract = saveOrder(ocContractDomain);
            relist.add(relContract);
            // While the shared code is still blank, whatever saveOrder left on this domain is
            // adopted and stamped onto the contracts that follow.
            if(StringUtils.isBlank(contractBbillcode)){
            	contractBbillcode=ocContractDomain.getContractBbillcode();
            }
        }

        return relist;
    }

    /**
     * 合同保存
     * @param ocContractDomain
     * @return
     * @throws ApiException
     */
    @Override
    public OcContract saveContract(OcContractDomain ocContractDomain) throws ApiException {
      OcContract  contract=saveOrder(ocContractDomain);
      return contract;
    }

	/**
	 * Contract properties are copied first and goods properties second, so a name present on both
	 * ends up with the goods value. Copy exceptions are ignored, and the setters below still run.
	 */
	private OcPackageDomain createpackgeByGoods(OcContractDomain ocContractDomain,
			OcContractGoodsDomain ocContractGoodsDomain) {
		if(ocContractDomain==null||null==ocContractGoodsDomain){
			return null;
		}
		OcPackageDomain ocPackage= new OcPackageDomain();
		try {
			BeanUtils.copyAllPropertys(ocPackage, ocContractDomain);
			BeanUtils.copyAllPropertys(ocPackage, ocContractGoodsDomain);
		} catch (Exception e) {
		}
		// These set the package totals from differently named goods fields: goodsMoney from
		// contractGoodsInmoney, goodsPmoney from contractGoodsMoney and pricesetRefrice from
		// contractGoodsPefinmoney. They override anything the copies placed there.
		ocPackage.setGoodsNum(ocContractGoodsDomain.getGoodsNum());
		ocPackage.setGoodsWeight(ocContractGoodsDomain.getGoodsWeight());
		ocPackage.setGoodsMoney(ocContractGoodsDomain.getContractGoodsInmoney());
		ocPackage.setGoodsPmoney(ocContractGoodsDomain.getContractGoodsMoney());
		ocPackage.setPricesetRefrice(ocContractGoodsDomain.getContractGoodsPefinmoney());
		
		return ocPackage;
	}

	/*
	 * 获取判断归组packgeMap：按归组字段取出或创建包裹，并累加商品数量与金额
	 */
	private OcPackageDomain getPackgeGroupby(String shoppingPackgeGroup,OcContractDomain ocContractDomain,OcContractGoodsDomain ocContractGoodsDomain,Map<String,OcPackageDomain> packgeMap,List<OcPackageDomain> ocPackgeList){

		// Returns null and changes nothing if any argument except the group string is null.
		// Otherwise it sets null amounts on the goods line to zero and either returns the matching
		// package or adds a new one to both packgeMap and ocPackgeList.
		if(null!=ocContractGoodsDomain
				&&null!=packgeMap
				&&null!=ocPackgeList
				&&null!=ocContractDomain){
			String mapKey="";
			Map<String,Object> parammap = new HashMap<String,Object>();
			//得到归组字段，组成map的主键
			if(StringUtils.isNotBlank(shoppingPackgeGroup)){
				// Group fields are split on "|" and read by property name, so renaming a goods
				// field silently drops it from the key. A null property adds no segment at all, so
				// different field combinations can produce the same key.
				String[] param = shoppingPackgeGroup.split("\\|");
				Object obj = null;
				for(String s : param){
					obj = BeanUtils.forceGetProperty(ocContractGoodsDomain, s);
					if(null!=obj){
						parammap.put(s, obj);
						if(StringUtils.isNotBlank(mapKey)){
							mapKey = mapKey+"-";
						}
						mapKey = mapKey+obj;
					}
				}
			}else{
				parammap.put("memberCode", ocContractGoodsDomain.getMemberCode());
				if(StringUtils.isNotBlank(mapKey)){
					mapKey = mapKey+"-";
				}
				mapKey = mapKey+ocContractGoodsDomain.getMemberCode();
			}

			// Example key with group "memberCode|goodsClass" and values M1, G2, billcode B,
			// memberBcode S, channel C, tenant T: "M1-G2-B-S-C-T". A null contract field adds the
			// text "null" instead.
			if(StringUtils.isNotBlank(mapKey)){
				mapKey = mapKey+"-";
			}
			mapKey =mapKey+ocContractDomain.getContractBillcode();
			parammap.put("contractBillcode", ocContractDomain.getContractBillcode());

			if(StringUtils.isNotBlank(mapKey)){
				mapKey = mapKey+"-";
			}
			mapKey =mapKey+ocContractDomain.getMemberBcode();
			parammap.put("memberBcode", ocContractDomain.getMemberBcode());

			if(StringUtils.isNotBlank(mapKey)){
				mapKey = mapKey+"-";
			}
			mapKey =mapKey+ocContractDomain.getChannelCode();
			parammap.put("channelCode", ocContractDomain.getChannelCode());

			if(StringUtils.isNotBlank(mapKey)){
				mapKey = mapKey+"-";
			}
			mapKey =mapKey+ocContractDomain.getTenantCode();
			parammap.put("tenantCode", ocContractDomain.getTenantCode());

			//根据键值对到map中进行取值
			OcPackageDomain ocPackageDomain = null;
			ocPackageDomain = packgeMap.get(mapKey);
			if(null==ocContractGoodsDomain.getGoodsCamount()){
				ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
			}
			if(null==ocContractGoodsDomain.getGoodsCweight()){
				ocContractGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
			}
			if(null==ocContractGoodsDomain.getContractGoodsInmoney()){
				ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
			}
			if(null==ocContractGoodsDomain.getContractGoodsMoney()){
				ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
			}
			if(null==ocContractGoodsDomain.getContractGoodsPefinmoney()){
				ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
			}

			if(null==ocPackageDomain){
				//没有则创建包裹
				ocPackageDomain = createpackgeByGoods(ocContractDomain,ocContractGoodsDomain);
				//把ocPackageDomain添加到ocPackgeList
				ocPackgeList.add(ocPackageDomain);
				//把ocPackageDomain添加到packgeMap
				packgeMap.put(mapKey, ocPackageDomain);

			}else{
				// The goodsNum and goodsWeight additions below rely on makePack having already set
				// null values on the goods line to zero.
				if(null==ocPackageDomain.getGoodsNum()){
					ocPackageDomain.setGoodsNum(BigDecimal.ZERO);
				}
				if(null==ocPackageDomain.getGoodsWeight()){
					ocPackageDomain.setGoodsWeight(BigDecimal.ZERO);
				}
				ocPackageDomain.setGoodsNum(ocPackageDomain.getGoodsNum().add(ocContractGoodsDomain.getGoodsNum()));
				ocPackageDomain.setGoodsWeight(ocPackageDomain.getGoodsWeight().add(ocContractGoodsDomain.getGoodsWeight()));
				//销售金额
				ocPackageDomain.setGoodsInmoney(ocPackageDomain.getGoodsMoney().add(ocContractGoodsDomain.getContractGoodsInmoney()));
				//发票金额
				ocPackageDomain.setGoodsMoney(ocPackageDomain.getGoodsMoney().add(ocContractGoodsDomain.getContractGoodsInmoney()));
				//采购金额
				ocPackageDomain.setGoodsPmoney(ocPackageDomain.getGoodsPmoney().add(ocContractGoodsDomain.getContractGoodsMoney()));
				//抵金额
				ocPackageDomain.setPricesetRefrice(ocPackageDomain.getPricesetRefrice().add(ocContractGoodsDomain.getContractGoodsPefinmoney()));
			}
			return ocPackageDomain;
		}
		return null;
	}
	
	/*
	 * 商品归组生成包裹
	 */
	public void makePack(OcContractDomain ocContractDomain){
		if(null==ocContractDomain){
			return ;
		}
		// A package list that is already filled is kept as given and is not regrouped.
		if(ListUtil.isNotEmpty(ocContractDomain.getPackageList())){
			return ;
		}
		if(ListUtil.isEmpty(ocContractDomain.getGoodsList())){
			return ;
		}

		Map<String,OcPackageDomain> packgeMap = new HashMap<String,OcPackageDomain>();
		/**
		 * 配置归组字段，归组字段之间用｜隔开
		 */

		String shoppingpackgeStr =DisUtil.getMap("DdFalgSetting-key", ocContractDomain.getTenantCode() + "-shopping-"
				+ "shoppingpackgekey");
		if(StringUtils.isBlank(shoppingpackgeStr)){
			shoppingpackgeStr = DisUtil.getMap("DdFalgSetting-key", "00000000"+"-shopping-"
					+ "shoppingpackgekey");
		}
		// The list is attached to the domain before the loop, so each package that
		// getPackgeGroupby creates is appended to the contract's own list.
		List<OcPackageDomain> packageList = new ArrayList<OcPackageDomain>();
		ocContractDomain.setPackageList(packageList);
		for(OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()){
			// The first goods line fills a blank member. Any line with gtype "0" overrides it, and
			// the last such line wins.
			if(StringUtils.isBlank(ocContractDomain.getMemberCode())){
				ocContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
				ocContractDomain.setMemberName(ocContractGoodsDomain.getMemberName());
			}

			if(StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype())
					&&"0".equals(ocContractGoodsDomain.getContractGoodsGtype())){
				ocContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
				ocContractDomain.setMemberName(ocContractGoodsDomain.getMemberName());
			}

			//注意，归组的字段是参与了map的键，可不要改了命名，否则取不到值
			if(null==ocContractGoodsDomain.getGoodsNum()){
				ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
			}
			if(null==ocContractGoodsDomain.getContractGoodsInmoney()){
				ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
			}
			if(null==ocContractGoodsDomain.getContractGoodsMoney()){
				ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
			}
			if(null==ocContractGoodsDomain.getContractGoodsPefinmoney()){
				ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
			}
			if(null==ocContractGoodsDomain.getGoodsWeight()){
				ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
			}
			//装包裹
			getPackgeGroupby(shoppingpackgeStr,ocContractDomain,ocContractGoodsDomain,packgeMap,packageList);

		}

	}
	
	
	/*
	 * 根据工作内容组成订单
	 * 
	 * @param ocContractDomain
	 * @return OcContract 
	 */
	private OcContract saveOrder(OcContractDomain ocContractDomain) {
		/*
		 * 1:检查订单Domain基础数据有限性,
		 * 2:根据工作内容生成默认数据
		 * 3:订单商品列表保存成订单商品列表
		 * 4:生产商品汇总表
		 */
		long startTime = System.currentTimeMillis();
		String msg= checkContract(ocContractDomain);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.1", System.currentTimeMillis() - startTime);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContract.checkContract", msg );
		}
		// 新增
		ocContractDomain.setContractId(null);
		// OC订单
		OcContract ocContract =makeContract(ocContractDomain,null);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.2", System.currentTimeMillis() - startTime);
		setContractDefault(ocContract);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.3", System.currentTimeMillis() - startTime);
		// 设置支付有效日期
		setPaydate(ocContract, ocContractDomain);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.4缓存获取支付有效期", System.currentTimeMillis() - startTime);

		// 进行归组
		makePack(ocContractDomain);
		
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.5", System.currentTimeMillis() - startTime);
		// 判断ec订单标记
		ocContract.setContractEcflag(checkEc(ocContract, ocContractDomain.getPackageList().get(0).getContractGoodsList()));
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.6", System.currentTimeMillis() - startTime);
		//设置商品是否审核
		ocContract.setShoppingGoodsFlag(ocContractDomain.getShoppingGoodsFlag());
		// OC订单
		saveContractModel(ocContract);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7保存订单", System.currentTimeMillis() - startTime);

		// 保存包裹
		savePackageList(ocContractDomain.getPackageList(),ocContract);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.8", System.currentTimeMillis() - startTime);

		//订单汇款信息
		saveOcContractSettl(ocContractDomain.getOcContractSettlList(), ocContract);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.9", System.currentTimeMillis() - startTime);

		saveOcContractpro(ocContractDomain.getOcContractproDomainList(), ocContract);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.10", System.currentTimeMillis() - startTime);
		// OC订单日志
		String contractCtrlSeqno = saveOcContractCtrl(ocContract);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.11", System.currentTimeMillis() - startTime);

		// Copies back values taken from the saved contract so the caller sees them.
		ocContractDomain.setContractCtrlSeqno(contractCtrlSeqno);
		ocContractDomain.setContractBillcode(ocContract.getContractBillcode());
		ocContractDomain.setContractBbillcode(ocContract.getContractBbillcode());
		ocContractDomain.setContractTypepro(ocContract.getContractTypepro());
		return ocContract;
	}

	/*
	 * 获取有效期
	 * 根据判断条件获取需要的有效期key，设置ocContract的有效日期
	 */
	private Date setContractEffectivedate(OcContract ocContract) {

		// Stays 0 in this method, so the per-goods cap and the else branch never change the result
		// here.
		int paytime = 0;//最小支付有效时间
		Date nowdate = new Date();
		if(null==ocContract.getContractEffectivedate()){
			String tkey = ocContract.getTenantCode() ;
			String mainkey = "-oc";
			String key = "";
			String key1 = "-effectivedate";
			String checkTime = "";
			Map<String,String> scopeMap = new HashMap<String, String>();
			//配置分类优先级goodsClass-memberMcode-channelCode
			scopeMap.put("goodsClass", null==ocContract.getGoodsClass() ? "" : "-"+ocContract.getGoodsClass());
			scopeMap.put("memberMcode", null==ocContract.getMemberMcode() ? "" : "-"+ocContract.getMemberMcode());
			scopeMap.put("channelCode", null==ocContract.getChannelCode() ? "" : "-"+ocContract.getChannelCode());
			if(StringUtils.isBlank(scopeMap.get("goodsClass"))){
				scopeMap.put("goodsClass", "-all");
			}
			if(StringUtils.isBlank(scopeMap.get("memberMcode"))){
				scopeMap.put("memberMcode", "-all");
			}

			//按渠道、分类、店铺查找配置
			if(StringUtils.isNotBlank(ocContract.getMemberBcode())
					||StringUtils.isNotBlank(ocContract.getChannelCode())){
				// Unlike setPaydate, this key has a dash after "-oc". With channel C1, no goods
				// class and member code M, it reads "-oc--C1-all-M".
				key = mainkey+"-"+scopeMap.get("channelCode")+scopeMap.get("goodsClass")+scopeMap.get("memberMcode");
				checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", tkey + key + key1);
				if(StringUtils.isBlank(checkTime)){
					key = "00000000"+key+key1;
					checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", key);
				}
			}

			//未取到配置或没有渠道时，渠道按all处理
			if(StringUtils.isBlank(checkTime)||StringUtils.isBlank(ocContract.getChannelCode())){
				scopeMap.put("channelCode", "-all");

			}

			//按渠道all查找配置
			if(StringUtils.isBlank(checkTime)&&(StringUtils.isNotBlank(scopeMap.get("channelCode")) || StringUtils.isNotBlank(scopeMap.get("memberMcode")) ||StringUtils.isNotBlank(scopeMap.get("goodsClass")))){
				key = mainkey+"-"+scopeMap.get("channelCode")+scopeMap.get("goodsClass")+scopeMap.get("memberMcode");
				checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", tkey + key + key1);
				if(StringUtils.isBlank(checkTime)){
					key = "00000000"+key+key1;
					checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", key);

				}
			}

			//处理单租户数据
			if(StringUtils.isBlank(checkTime)){
				key = mainkey;
				checkTime = DisUtil.getMap("DdFalgSetting-key", tkey + key + key1);
				if(StringUtils.isBlank(checkTime)){
					key = "00000000"+key+key1;
					checkTime = DisUtil.getMap("DdFalgSetting-key", key);
				}
			}

			if(StringUtils.isBlank(checkTime)){
				checkTime = "1440"; //默认一天有效时间
			}

			Date paydate = null;
			if("-1".equals(checkTime)){ //一直到当天结束
				// "-1" means the deadline is the end of today, 23:59:59.
				paydate = DateUtils.getDateToString(DateUtils.getDateString(new Date(), "yyyy-MM-dd")+" 23:59:59", "yyyy-MM-dd HH:mm:ss");
			}else{
				// Any other value is a number of minutes. A value that is not a number throws
				// NumberFormatException.
				int paydd = Integer.valueOf(checkTime);
				//判断yq与ec时限谁小取小值，0判断使用是做初始值。
				if(0<paytime&&paytime<paydd){
					paydd = paytime;
				}
				paydate = DateUtils.addMinutes(nowdate, paydd);
			}
			ocContract.setContractEffectivedate(paydate);

			return paydate;
		}else{
			//已有有效期时，才附加商品剩余效期进行限制;
			if (paytime > 0) {
				Date paydate = DateUtils.addMinutes(nowdate, paytime);
				if (paydate.getTime() < ocContract.getContractPaydate().getTime()) {
					ocContract.setContractEffectivedate(paydate);
					return paydate;
				}
			}
		}
		return  null;

	}

	/*
	 * 设置支付有效期
	 */
	private void setPaydate(OcContract ocContract,OcContractDomain ocContractDomain){
		long startTime = System.currentTimeMillis();
		// Smallest positive numeric goodsProperty4 across the packages, in minutes. A value of 0
		// is treated as unset and is replaced by the next one found.
		int paytime = 0;//最小支付有效时间
		if(ListUtil.isNotEmpty(ocContractDomain.getPackageList())){
			for (OcPackageDomain ocPackage : ocContractDomain.getPackageList()) {
			   if (ListUtil.isNotEmpty(ocPackage.getContractGoodsList())) {
					for(OcContractGoodsDomain ocContractGoods : ocPackage.getContractGoodsList()) {
							if (StringUtils.isNotBlank(ocContractGoods.getGoodsProperty4()) && StringUtils.isNumeric(ocContractGoods.getGoodsProperty4()) &&
									(0==paytime ||paytime>Integer.valueOf(ocContractGoods.getGoodsProperty4()))) {
								paytime = Integer.valueOf(ocContractGoods.getGoodsProperty4());
							}
					}
				}
			}
		}
		logger.info("oc.CONTRACT.OcContractServiceImpl.setPaydate",  JsonUtil.buildNormalBinder().toJson(ocContract));

		Date nowdate = new Date();
		// Lookup order: tenant-specific key, then the same key with the "00000000" prefix, then
		// the same pair with channel forced to "-all", and finally the plain "-oc-paydate" key in
		// DdFalgSetting-key.
		if(null==ocContract.getContractPaydate()){
			String tkey = ocContract.getTenantCode() ;
			String mainkey = "-oc";
			String key = "";
			String key1 = "-paydate";
			String checkTime = "";
			Map<String,String> scopeMap = new HashMap<String, String>();
			//配置分类优先级goodsClass-memberMcode-channelCode
			scopeMap.put("goodsClass", null==ocContract.getGoodsClass() ? "" : "-"+ocContract.getGoodsClass());
			scopeMap.put("memberMcode", null==ocContract.getMemberMcode() ? "" : "-"+ocContract.getMemberMcode());
			scopeMap.put("channelCode", null==ocContract.getChannelCode() ? "" : "-"+ocContract.getChannelCode());
			if(StringUtils.isBlank(scopeMap.get("goodsClass"))){
				scopeMap.put("goodsClass", "-all");
			}
			if(StringUtils.isBlank(scopeMap.get("memberMcode"))){
				scopeMap.put("memberMcode", "-all");
			}

			//按渠道、分类、店铺查找配置
			if(StringUtils.isNotBlank(ocContract.getMemberBcode())
					||StringUtils.isNotBlank(ocContract.getChannelCode())){
				// Example: tenant T, channel C1, no goods class, member code M gives
				// "T-oc-C1-all-M-paydate", with fallback "00000000-oc-C1-all-M-paydate".
				key = mainkey+scopeMap.get("channelCode")+scopeMap.get("goodsClass")+scopeMap.get("memberMcode");
				logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.3.1", System.currentTimeMillis() - startTime);
				logger.info("oc.CONTRACT.OcContractServiceImpl.DdFalgSetting-mcodekey.key", tkey + key + key1);
				checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", tkey +key + key1);
				logger.info("oc.CONTRACT.OcContractServiceImpl.DdFalgSetting-mcodekey.res", checkTime);
				logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.3.2", System.currentTimeMillis() - startTime);
				if(StringUtils.isBlank(checkTime)){
					key = "00000000"+key+key1;
					checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", key);

					logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.3.3", System.currentTimeMillis() - startTime);
				}
			}

			/**
			 * 未取到配置或没有渠道时，渠道按all处理
			 */
			if(StringUtils.isBlank(checkTime)||StringUtils.isBlank(ocContract.getChannelCode())){
				scopeMap.put("channelCode", "-all");

			}

			//按渠道all查找配置
			if(StringUtils.isBlank(checkTime)&&(StringUtils.isNotBlank(scopeMap.get("channelCode")) || StringUtils.isNotBlank(scopeMap.get("memberMcode")) ||StringUtils.isNotBlank(scopeMap.get("goodsClass")))){
				key = mainkey+scopeMap.get("channelCode")+scopeMap.get("goodsClass")+scopeMap.get("memberMcode");
				checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", tkey + key + key1);

				logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.3.4", System.currentTimeMillis() - startTime);
				if(StringUtils.isBlank(checkTime)){
					key = "00000000"+key+key1;
					checkTime = DisUtil.getMap("DdFalgSetting-mcodekey",  key);

					logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.3.5", System.currentTimeMillis() - startTime);
				}
			}

			// 处理单租户数据
			if (StringUtils.isBlank(checkTime)) {
				key = mainkey;
				checkTime = DisUtil.getMap("DdFalgSetting-key", tkey+key + key1);
				logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.3.6",
						System.currentTimeMillis() - startTime);
				if (StringUtils.isBlank(checkTime)) {
					key = "00000000" + key+key1;
					checkTime = DisUtil.getMap("DdFalgSetting-key", key);
					logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.3.7",
							System.currentTimeMillis() - startTime);
				}
			}

			if(StringUtils.isBlank(checkTime)){
				// 720 minutes is 12 hours. setContractEffectivedate uses 1440 instead.
				checkTime = "720";//半天 默认720分钟
			}

			Date paydate = null;
			if("-1".equals(checkTime)){
				//到当天结束
				paydate = DateUtils.getDateToString(DateUtils.getDateString(new Date(), "yyyy-MM-dd")+" 23:59:59", "yyyy-MM-dd HH:mm:ss");
				logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.3.8", System.currentTimeMillis() - startTime);
			}else{
				int paydd = Integer.valueOf(checkTime);
				//判断yq与ec时限谁小取小值，0判断使用是做初始值。
				if(0<paytime&&paytime<paydd){
					paydd = paytime;
				}
				paydate = DateUtils.addMinutes(nowdate, paydd);
				logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.3.9", System.currentTimeMillis() - startTime);
			}
			ocContract.setContractPaydate(paydate);
		}else{
			//已有支付有效期时，才附加商品剩余效期进行限制;
			if (paytime > 0) {
				Date paydate = DateUtils.addMinutes(nowdate, paytime);
				logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.3.10", System.currentTimeMillis() - startTime);
				if (paydate.getTime() < ocContract.getContractPaydate().getTime()) {
					ocContract.setContractPaydate(paydate);
				}
			}
		}
	}

    /**
     * 保存订单产品信息
     */
    private void saveOcContractpro(List<OcContractproDomain> ocContractproDomainList, OcContract ocContract) {
        if (null == ocContract || null == ocContractproDomainList || ocContractproDomainList.isEmpty()) {
            return;
        }
        for (OcContractproDomain ocContractproDomain : ocContractproDomainList) {
            // Ids are cleared so the batch saves new rows. The caller's domain objects are
            // modified in place with the contract's bill codes, tenant and app code.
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

    /**
     * 保存订单结算信息
     */
    private void saveOcContractSettl(List<OcContractSettlDomain> ocContractSettlDomainList, OcContract ocContract) {
        if (null == ocContract || null == ocContractSettlDomainList || ocContractSettlDomainList.isEmpty()) {
            return;
        }
        List<OcContractSettl> ocContractSettlList = new ArrayList<OcContractSettl>();
        for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
            // Billcode and tenant code always come from the contract. Each member code/name pair
            // is filled from the contract only when the row's code is blank, and the name is then
            // replaced together with its code.
            ocContractSettlDomain.setContractBillcode(ocContract.getContractBillcode());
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


    /**
     * 保存订单控制
     *
     * @param ocContract
     */
    private String saveOcContractCtrl(OcContract ocContract) {
        // Returns null without saving when there is no contract.
        if (null == ocContract) {
            return null;
        }
        OcContractCtrlDomain ocContractCtrlDomain = createOcContractCtrlDomain(ocContract);
        if (null == ocContractCtrlDomain) {
            return null;
        }
        return ocContractCtrlService.saveContractCtrl(ocContractCtrlDomain);
    }

    // OcContract 转 OcContractCtrlDomain
    private OcContractCtrlDomain createOcContractCtrlDomain(OcContract ocContract) {
        if (null == ocContract) {
            return null;
        }
        OcContractCtrlDomain ocContractCtrlDomain = new OcContractCtrlDomain();
        ocContractCtrlDomain.setTenantCode(ocContract.getTenantCode());
        ocContractCtrlDomain.setContractBbillcode(ocContract.getContractBbillcode());
        ocContractCtrlDomain.setContractBillcode(ocContract.getContractBillcode());
        // The control sequence number reuses the contract billcode.
        ocContractCtrlDomain.setContractCtrlSeqno(ocContract.getContractBillcode());
        return ocContractCtrlDomain;
    }


    private void savePackageList(List<OcPackageDomain> packageList, OcContract ocContract) {
        // startTime only feeds the elapsed-millisecond debug logs below.
        long startTime = System.currentTimeMillis();
        if (packageList == null || packageList.isEmpty() || null == ocContract) {
            return;
        }

        String contractBillcode = ocContract.getContractBillcode();
        String tenantCode = ocContract.getTenantCode();

        BigDecimal sumGoodsMoney = BigDecimal.ZERO; // 零售金额合计
        BigDecimal sumGoodsInmoney = BigDecimal.ZERO; // 结算金额合计
        for (OcPackageDomain ocPackageDomain : packageList) {
            // 缓存金额字段
            BigDecimal goodsMoney = ocPackageDomain.getGoodsMoney();
            BigDecimal goodsPmoney = ocPackageDomain.getGoodsPmoney();
            String goodsPmbillno = ocPackageDomain.getGoodsPmbillno();
            BigDecimal goodsWeight = ocPackageDomain.getGoodsWeight();
            BigDecimal goodsNum = ocPackageDomain.getGoodsNum();

            String areaCode = ocPackageDomain.getAreaCode();
            String areaName = ocPackageDomain.getAreaName();
            String warehouseName = ocPackageDomain.getWarehouseName();
            String warehouseCode = ocPackageDomain.getWarehouseCode();
            String contractPumode = ocPackageDomain.getContractPumode();

            try {
                logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.0.1", System.currentTimeMillis() - startTime);
                // Copies every contract property onto the package and overwrites fields with the
                // same name. That is why the package's money, quantity, area, warehouse and
                // purchase-mode values are read before this call and written back after it. Moving
                // any of those reads below the copy would lose the package's own values.
                BeanUtils.copyAllPropertys(ocPackageDomain, ocContract);
                logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.0.2", System.currentTimeMillis() - startTime);
            } catch (Exception e) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.savePackageList.e", e);
            }
            // A blank purchase mode on the package keeps the contract's value from the copy above.
            if (StringUtils.isNotBlank(contractPumode)) {
                ocPackageDomain.setContractPumode(contractPumode);
            }
            ocPackageDomain.setContractBillcode(contractBillcode);
            ocPackageDomain.setTenantCode(tenantCode);

            // 恢复金额信息
            ocPackageDomain.setGoodsMoney(goodsMoney);
            ocPackageDomain.setGoodsPmoney(goodsPmoney);
            ocPackageDomain.setGoodsPmbillno(goodsPmbillno);
            ocPackageDomain.setGoodsWeight(goodsWeight);
            ocPackageDomain.setGoodsNum(goodsNum);

            // 恢复地区仓库编号基础信息
            ocPackageDomain.setAreaCode(areaCode);
            ocPackageDomain.setAreaName(areaName);
            ocPackageDomain.setWarehouseCode(warehouseCode);
            ocPackageDomain.setWarehouseName(warehouseName);

            // Buyer and member codes and names are always overwritten with the contract's.
            ocPackageDomain.setMemberBcode(ocContract.getMemberBcode());
            ocPackageDomain.setMemberBname(ocContract.getMemberBname());
            ocPackageDomain.setMemberCode(ocContract.getMemberCode());
            ocPackageDomain.setMemberName(ocContract.getMemberName());

            logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1", System.currentTimeMillis() - startTime);
            savePackageBycon(ocPackageDomain, ocContract);
            logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.2", System.currentTimeMillis() - startTime);
            // Null amounts count as zero. These defaults are set after savePackageBycon, so they
            // only affect the sums and the in-memory package.
            if (null == ocPackageDomain.getGoodsInmoney()) {
                ocPackageDomain.setGoodsInmoney(BigDecimal.ZERO);
            }
            if (null == ocPackageDomain.getGoodsMoney()) {
                ocPackageDomain.setGoodsMoney(BigDecimal.ZERO);
            }
            sumGoodsMoney = sumGoodsMoney.add(ocPackageDomain.getGoodsMoney());
            sumGoodsInmoney = sumGoodsInmoney.add(ocPackageDomain.getGoodsInmoney());
        }
        logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.3", System.currentTimeMillis() - startTime);
        TypeBean typeBean = getOcSetting(ocContract.getContractType(), ocContract.getTenantCode(), ocContract.getAppmanageIcode(), ocContract.getGoodsClass(), ocContract.getChannelCode());
        logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.4", System.currentTimeMillis() - startTime);
        if (null != typeBean && StringUtils.isBlank(typeBean.getCheckmoney())) {
            typeBean.setCheckmoney("0");
        }
        // The package totals must equal the contract's goodsMoney and contractInmoney exactly,
        // unless the setting's checkmoney is "1" (blank counts as "0"). compareTo ignores scale,
        // so 100.0 and 100.00 match. Packages of 30.00 and 70.00 against a goodsMoney of 99.99
        // throw. If no setting is found, no check runs. All packages are already saved when this
        // throws.
        if ((null != typeBean && !"1".equals(typeBean.getCheckmoney())) && (sumGoodsMoney.compareTo(ocContract.getGoodsMoney()) != 0 || sumGoodsInmoney.compareTo(ocContract.getContractInmoney()) != 0)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.savePackageList.money", "金额信息有误[" + sumGoodsMoney + "=" + ocContract.getGoodsMoney() + ";" + sumGoodsInmoney + "=" + ocContract.getContractInmoney() + "]");
        }
        logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.5", System.currentTimeMillis() - startTime);
    }


    /**
     * 修改订单状态
     *
     * @param dataState
     * @param contractId
     * @throws ApiException
     */
    @Override
    public void updateContractState(Integer contractId, final Integer dataState, final Integer oldDataState) throws ApiException {

        updateStateContractModel(contractId, dataState, oldDataState);
    }


    /**
     * 订单状态扩展接口
     *
     * @param contractId
     * @param dataState
     * @param oldDataState
     */
    @Override
    public void updateContractStateExtend(Integer contractId, final Integer dataState, final Integer oldDataState) {
        // contractId must be positive.
        if (contractId == null || contractId <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractStateExtend.contractId.null", "订单编号有误");
        }
        // dataState must be non-null because the switch unboxes it. -1 sends the contract back,
        // and 2 and 4 both advance it one step. Any other state is rejected.
        switch (dataState) {
            case -1:
                extend_can(contractId, dataState, oldDataState);
                break;

            case 2:
                extend_offlinePay(contractId, dataState, oldDataState);
                break;

            case 4:
                extend_offlinePay(contractId, dataState, oldDataState);
                break;

            default:
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractStateExtend.dataState", "不支持的订单状态");
        }
    }

    /**
     * -1 取消
     *
     * @param contractId
     * @param dataState
     * @param oldDataState
     */
    private void extend_can(Integer contractId, final Integer dataState, final Integer oldDataState) {
        OcContract ocContract = getContractModelById(contractId);
        if (null == ocContract) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.extend_can.ocContract", "订单不存在" + contractId);
        }
        // A null oldDataState skips this check. Otherwise the stored state must still equal it, so
        // a contract that has changed since the caller read it is not sent back.
        if (null != oldDataState && oldDataState.intValue() != ocContract.getDataState().intValue()) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.extend_can.dataState", "订单状态已变化[" + oldDataState + "][" + ocContract.getDataState() + "]");
        }
        String contractBillcode = ocContract.getContractBillcode();
        String tenantCode = ocContract.getTenantCode();
        getOcContractEngineService().sendContractBack(contractBillcode, tenantCode, null);
    }

    /**
     * 2、4 推进订单到下一步
     *
     * @param contractId
     * @param dataState
     * @param oldDataState
     */
    private void extend_offlinePay(Integer contractId, final Integer dataState, final Integer oldDataState) {
        OcContract ocContract = getContractModelById(contractId);
        if (null == ocContract) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.extend_offlinePay.ocContract", "订单不存在" + contractId);
        }
        // Same guard as for cancellation: a stale oldDataState stops the contract from being
        // advanced.
        if (null != oldDataState && oldDataState.intValue() != ocContract.getDataState().intValue()) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.extend_offlinePay.dataState", "订单状态已变化[" + oldDataState + "][" + ocContract.getDataState() + "]");
        }
        String contractBillcode = ocContract.getContractBillcode();
        String tenantCode = ocContract.getTenantCode();
        getOcContractEngineService().sendContractNext(contractBillcode, tenantCode, null);
    }

    /**
     * 更新订单并保存订单结算信息
     *
     * @param ocContractDomain
     * @param ocContractSettlDomainList
     * @return
     */
    @Override
    public String saveContractAndSettlBatch(OcContractDomain ocContractDomain, List<OcContractSettlDomain> ocContractSettlDomainList) throws ApiException {
        // A null contract domain skips the update, but the settlement batch is still saved.
        // Returns "success" whenever no exception is thrown.
        if (null != ocContractDomain) {
            updateContract(ocContractDomain);
        }
        saveContractSettlBatch(ocContractSettlDomainList);
        return "success";
    }


    /**
     * Updates only the contract's own row, found by its id: the callers (outside-channel bridges) clear the goods list
     * and send back the contract they read, with its state changed.
     */
    @Override
    public void updateContractReById(OcContractReDomain ocContractReDomain) throws ApiException {
        updateContractModel(makeContract(ocContractReDomain, null));
    }

    /**
     * 更新订单
     *
     * @param ocContractDomain
     * @throws ApiException
     */
    @Override
    public void updateContract(OcContractDomain ocContractDomain) throws ApiException {
        // 校验
        String msg = checkContract(ocContractDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContract.checkContract", msg);
        }

        // 原始数据
        OcContract oldOcContract = null;
        // Lookup by id takes precedence. The billcode route is used only when both billcode and
        // tenant code are non-blank. Otherwise the update fails as empty data.
        if (ocContractDomain.getContractId() != null) {
            oldOcContract = getContractModelById(ocContractDomain.getContractId());
        } else if (StringUtils.isNotBlankLoop(new String[]{ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode()})) {
            // 按订单编号查询
            oldOcContract = getContractModelByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[]{ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode()}));
        }
        if (null == oldOcContract) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContract.null", "数据为空");
        }

        // 对象转换
        OcContract ocContract = makeContract(ocContractDomain, oldOcContract);
        // 设置更新默认值
        setContractUpdataDefault(ocContract);

        // 支付时间默认值
        setPaydate(ocContract, ocContractDomain);

        // 构建包裹
        makePack(ocContractDomain);

        if (ListUtil.isNotEmpty(ocContractDomain.getPackageList())) {
            // Only the first package's goods list is checked for the EC flag.
            ocContract.setContractEcflag(checkEc(ocContract, ocContractDomain.getPackageList().get(0).getContractGoodsList()));
        }

        // 更新订单
        updateContractModel(ocContract);

        // 删除原包裹商品等。
        // 这样处理只适用于全量传
        deleteContractAll(ocContractDomain);

        // 保存包裹
        savePackageList(ocContractDomain.getPackageList(), ocContract);

        // 保存结算主体
        saveOcContractSettl(ocContractDomain.getOcContractSettlList(), ocContract);

        // 保存订单产品信息
        saveOcContractpro(ocContractDomain.getOcContractproDomainList(), ocContract);
    }

    /**
     * 修改订单，删除原全部商品包裹。
     *
     * @param ocContractDomain
     */
    private void deleteContractAll(OcContractDomain ocContractDomain) {
        if (ocContractDomain == null) {
            return;
        }
        Map<String, Object> parammap = new HashMap<>();
        // Rows are matched by the domain's billcode and tenant code, not by contract id.
        parammap.put("contractBillcode", ocContractDomain.getContractBillcode());
        parammap.put("tenantCode", ocContractDomain.getTenantCode());
        // Packages, goods and product rows are each deleted only when the incoming domain carries
        // a non-empty list of that kind. A request without one of those lists leaves the existing
        // rows in place.
        if (ListUtil.isNotEmpty(ocContractDomain.getPackageList())) {
            List<OcPackage> plist = queryPackageModelPage(parammap);
            if (ListUtil.isNotEmpty(plist)) {
                for (OcPackage ocPackage : plist) {
                    deletePackageModel(ocPackage.getPackageId());
                }
            }
        }
        if (ListUtil.isNotEmpty(ocContractDomain.getGoodsList())) {
            List<OcContractGoods> glist = queryContractGoodsModelPage(parammap);
            if (ListUtil.isNotEmpty(glist)) {
                for (OcContractGoods ocContractGoods : glist) {
                    deleteContractGoodsModel(ocContractGoods.getContractGoodsId());
                }
            }
        }
        if (ListUtil.isNotEmpty(ocContractDomain.getOcContractproDomainList())) {
            QueryResult<OcContractpro> qprolist = ocContractproService.querycontractproPage(parammap);
            if (null != qprolist && ListUtil.isNotEmpty(qprolist.getList())) {
                for (OcContractpro ocContractpro : qprolist.getList()) {
                    ocContractproService.deletecontractpro(ocContractpro.getContractproId());
                }
            }

        }
    }

    @Override
    public OcContractReDomain getContract(Integer contractId) {
        OcContract ocContract = getContractModelById(contractId);
        OcContractReDomain ocContractDomain = makeReDomain(ocContract, null);
        return ocContractDomain;
    }

    @Override
    public void deleteContract(Integer contractId) throws ApiException {
        deleteContractModel(contractId);
    }


    /**
     * 查询订单列表
     *
     * @param map
     * @return
     */
    @Override
    public QueryResult<OcContract> queryContractPage(Map<String, Object> map) {
        // 查询列表
        List<OcContract> ocContractList = queryContractModelPage(map);
        // With childFlag set, the caller's map is cleared and refilled for each contract to fetch
        // that contract's AUTO-mode packages.
        if (map.get("childFlag") != null && ocContractList != null && !ocContractList.isEmpty()) {
            map.clear();
            for (OcContract ocContract : ocContractList) {
                map.put("contractBillcode", ocContract.getContractBillcode());
                map.put("tenantCode", ocContract.getTenantCode());
                map.put("mode", PackageModeEnum.AUTO.getCode());
                ocContract.setPackageList(setPackageList(map));
            }
        }
        int count = 0;
        // The count query runs only for a non-empty page; an empty page reports zero records.
        if (ListUtil.isNotEmpty(ocContractList)) {
            count = countContract(map);
        }

        QueryResult<OcContract> queryResult = new QueryResult<OcContract>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractList);
        return queryResult;
    }

    /**
     * 查询包裹
     *
     * @param map
     * @return
     */
    private List<OcPackage> setPackageList(Map<String, Object> map) {
        QueryResult<OcPackage> rueryResult = queryPackagePage(map);
        // Returns null, not an empty list, when the package query gives no result.
        if (null == rueryResult) {
            return null;
        }
        return rueryResult.getList();
    }


    private List<OcPackageDomain> queryPackageDomainList(String contractBillcode, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        // Only AUTO-mode packages are returned, and null when there are none.
        map.put("mode", PackageModeEnum.AUTO.getCode());
        List<OcPackage> packageList = queryPackageModelPage(map);
        if (ListUtil.isEmpty(packageList)) {
            return null;
        }
        List<OcPackageDomain> packageDomainList = new ArrayList<OcPackageDomain>();
        for (OcPackage ocPackage : packageList) {
            OcPackageDomain domain = new OcPackageDomain();
            // A package that fails to copy is logged and skipped, so the result can be shorter
            // than the query.
            try {
                BeanUtils.copyAllPropertys(domain, ocPackage);
                packageDomainList.add(domain);
            } catch (Exception e) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.queryPackageDomainList.foreach.ex", e);
            }
        }
        return packageDomainList;
    }

    private List<OcContractGoodsDomain> queryContractGoodsDomainListNew(Map<String, Object> parammap) {
        List<OcContractGoods> goodsList = queryContractGoodsModelPage(parammap);
        if (ListUtil.isEmpty(goodsList)) {
            return null;
        }
        List<OcContractGoodsDomain> goodsDomainList = new ArrayList<OcContractGoodsDomain>();
        for (OcContractGoods ocContractGoods : goodsList) {
            OcContractGoodsDomain goodsDomain = new OcContractGoodsDomain();
            // A goods row that fails to copy is logged and skipped.
            try {
                BeanUtils.copyAllPropertys(goodsDomain, ocContractGoods);
                goodsDomainList.add(goodsDomain);
            } catch (Exception e) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractGoodsDomainListNew.foreach.ex", e);
            }
        }
        return goodsDomainList;
    }


    private List<OcContractGoodsDomain> queryContractGoodsDomainList(String contractBillcode, String tenantCode, String goodsName) {
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("contractBillcode", contractBillcode);
        parammap.put("tenantCode", tenantCode);
        // The goods name filter is added only when a name is given.
        if (null != goodsName) {
            parammap.put("goodsName", goodsName);
        }
        List<OcContractGoods> goodsList = queryContractGoodsModelPage(parammap);
        // No matching goods is logged as an error with the query parameters and yields null.
        if (ListUtil.isEmpty(goodsList)) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractGoodsDomainList.goodsList", parammap.toString());
            return null;
        }
        List<OcContractGoodsDomain> goodsDomainList = new ArrayList<OcContractGoodsDomain>();
        for (OcContractGoods ocContractGoods : goodsList) {
            OcContractGoodsDomain goodsDomain = new OcContractGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(goodsDomain, ocContractGoods);
                goodsDomainList.add(goodsDomain);
            } catch (Exception e) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractGoodsDomainList.foreach.ex", e);
            }
        }
        return goodsDomainList;
    }

    /**
     * Returns null when the contract has no settlement rows. A row whose property copy throws is
     * logged and left out, so the result can be shorter than the rows read.
     */
    private List<OcContractSettlDomain> queryContractSettlDomainList(String contractBillcode, String tenantCode) {
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("contractBillcode", contractBillcode);
        parammap.put("tenantCode", tenantCode);
        List<OcContractSettl> ocContractSettls = this.queryContractSettlModelPage(parammap);
        if (ListUtil.isEmpty(ocContractSettls)){
            return null;
        }
        List<OcContractSettlDomain> ocContractSettlDomains = new ArrayList<>();
        for (OcContractSettl ocContractSettl : ocContractSettls) {
            OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
            try {
                BeanUtils.copyAllPropertys(ocContractSettlDomain, ocContractSettl);
                ocContractSettlDomains.add(ocContractSettlDomain);
            } catch (Exception e) {
                this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractSettlDomainList.foreach.ex", e);
            }
        }
        return ocContractSettlDomains;
    }

    /**
     * 查询订单list，封装商品明细
     * @param map
     * @return
     */
    private List<OcContractReDomain> queryContractReDomainModelPage(Map<String, Object> map){
        // Any exception is logged and turned into null, so callers see a failed query the same way
        // as an empty one.
        try{
            List<String> contractBillcodeList = null;
            List<OcContract> contractList = ocContractMapper.query(map);

            return childFlag(map, contractList);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractReDomainModelPage.e", e);
            return null;
        }
    }

    /**
     * 查询订单list，客户订单报表
     *
     * @param map
     * @return
     */
    private List<OcContractReDomain> queryOcContractReportFrom(Map<String, Object> map) {
        try {
            List<OcContract> contractList = ocContractMapper.queryOcContractReportFrom(map);
            return makeOcContractReportFrom(contractList);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractReDomainModelPage.e", e);
            return null;
        }
    }

    /**
     * 按搜索参数查询订单list
     *
     * @param map
     * @return
     */
    private List<OcContractReDomain> queryContractReDomainBySearchParam(Map<String, Object> map) {
        try {
            List<OcContract> contractList = ocContractMapper.queryBySearchParam(map);
            return childFlag(map, contractList);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractReDomainBySearchParam.e", e);
            return null;
        }
    }


    /**
     * vo转换domain
     *
     * @param contractList model集合
     * @return
     */
    private List<OcContractReDomain> makeOcContractReportFrom(List<OcContract> contractList) {
        // Null or empty input gives null. Report rows carry only the contract fields and no child
        // lists.
        if (null == contractList || contractList.isEmpty()) {
            return null;
        }
        List<OcContractReDomain> contractReDomainList = new ArrayList<OcContractReDomain>();
        for (OcContract ocContract : contractList) {
            OcContractReDomain contractReDomain = makeOcContractDomain(ocContract);
            contractReDomainList.add(contractReDomain);
        }
        return contractReDomainList;
    }


    /**
     * 组装
     *
     * @param map
     * @param contractList
     * @return
     */
    private List<OcContractReDomain> childFlag(Map<String, Object> map, List<OcContract> contractList){
        if (null == contractList || contractList.isEmpty()) {
            return null;
        }
        List<OcContractReDomain> contractReDomainList = new ArrayList<OcContractReDomain>();
        // Any non-null "childFlag" value turns goods loading on, even the text "false"; the other
        // flags below go through Boolean.valueOf, so only the text "true" (any case) turns them
        // on.
        boolean childFlag = null != map && map.get("childFlag") != null;
        // Note that map is dereferenced here, so the null check on the line above only protects
        // childFlag.
        boolean goodsProFlag = null==map.get("goodsProFlag")?false:Boolean.valueOf(map.get("goodsProFlag").toString());
        boolean sendGoodsFlag = null==map.get("sendGoodsFlag")?false:Boolean.valueOf(map.get("sendGoodsFlag").toString());
        boolean packFlag=null==map.get("packFlag")?false:Boolean.valueOf(map.get("packFlag").toString());
        boolean settleFlag = null==map.get("settleFlag")?false:Boolean.valueOf(map.get("settleFlag").toString());
        boolean sendGoodsByCodeFlag = null==map.get("sendGoodsByCodeFlag")?false:Boolean.valueOf(map.get("sendGoodsByCodeFlag").toString());
        for (OcContract ocContract : contractList) {
            OcContractReDomain contractReDomain = makeOcContractDomain(ocContract);
            if(packFlag){
                contractReDomain.setPackageList(queryPackageDomainList(ocContract.getContractBillcode(), ocContract.getTenantCode()));
            }
            if (childFlag) {
                // The optional goodsName value narrows the goods loaded for each contract.
                String goodsName = (String) map.get("goodsName");
                contractReDomain.setGoodsList(this.queryContractGoodsDomainList(ocContract.getContractBillcode(), ocContract.getTenantCode(),goodsName));
            }
            if (settleFlag) {
                contractReDomain.setOcContractSettlList(this.queryContractSettlDomainList(ocContract.getContractBillcode(), ocContract.getTenantCode()));
            }
            if(goodsProFlag){
                //通过contractBillcode，tenantCode 查出商品促销
                contractReDomain.setOcContractproDomainList(this.queryContractProDomain(ocContract));
            }
            if (sendGoodsFlag) {
                //通过contractBillcode，tenantCode 出库单
                contractReDomain.setSgSendgoodsLogDomainList(this.querySgSendgoodsLogDomain(ocContract));
            }
            // This depends on goods loaded by the childFlag step above. Without childFlag the
            // goods list is unset and no send-goods lookup is made.
            if (sendGoodsByCodeFlag){
                //查询发货单详情
                if(ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                    contractReDomain.setSgSendgoodsReDomainList(this.querySgSendgoodsDomainByGoodsCode(contractReDomain));
                }
            }
            contractReDomainList.add(contractReDomain);

            
        }
        return contractReDomainList;
    }

    /**
     * 查询发货日志
     * @param ocContract
     * @return
     */
    private List<SgSendgoodsLogDomain> querySgSendgoodsLogDomain(OcContract ocContract){
        Map<String, Object> sendParam = new HashMap<>();
        // The query is sent as a JSON string under the key "map", which is the shape the internal
        // router call takes.
        sendParam.put("map",JsonUtil.buildNonDefaultBinder().toJson(new HashMap(){{
            put("contractBillcode",ocContract.getContractBillcode());
            put("tenantCode",ocContract.getTenantCode());
        }}));
        String sendGoodsJson= "";
        try {
            // Any router failure is rethrown as ApiException carrying the request parameters, so
            // one failing contract aborts the whole list.
            sendGoodsJson = (String) getInternalRouter().inInvoke("sg.sendgoodsLog.querySendgoodsLogPage", sendParam);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl..querySgSendgoodsLogDomain.querySendgoodsLogPage.e","map:"+sendParam);
        }
        SupQueryResult<SgSendgoodsLogDomain> queryesult = (SupQueryResult<SgSendgoodsLogDomain>) JsonUtil.buildNormalBinder()
                .getJsonToObject(sendGoodsJson, SupQueryResult.class);
        // Returns null, not an empty list, when the router gives no result or an empty page.
        if(EmptyUtil.isEmpty(queryesult) || ListUtil.isEmpty(queryesult.getList())){
            return null;
        }
        return queryesult.getList();

    }

    /**
     * 按商品编码查询发货单
     * @param ocContract
     * @return
     */
    private List<SgSendgoodsReDomain> querySgSendgoodsDomainByGoodsCode (OcContractReDomain ocContract){
        // Never returns null: an empty list when there are no goods. One router call is made per
        // goods line, with the goods code sent as sendgoodsCode, and goods with no result are
        // skipped.
        List<SgSendgoodsReDomain> sgSendgoodsReDomains = new ArrayList<>();
        if (EmptyUtil.isEmpty(ocContract) || ListUtil.isEmpty(ocContract.getGoodsList())){
            return sgSendgoodsReDomains;
        }
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContract.getGoodsList()) {
            Map<String, Object> sendParam = new HashMap<>();
            sendParam.put("map",JsonUtil.buildNonDefaultBinder().toJson(new HashMap(){{
                put("sendgoodsCode",ocContractGoodsDomain.getGoodsCode());
                put("tenantCode",ocContract.getTenantCode());
            }}));
            String sendGoodsJson= "";
            try {
                sendGoodsJson = (String) getInternalRouter().inInvoke("sg.sendgoods.querySgSendgoodsPageReDomain", sendParam);
            } catch (Exception e) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.querySgSendgoodsDomainByGoodsCode.e","map:"+sendParam);
            }
            SupQueryResult<SgSendgoodsReDomain> queryesult = (SupQueryResult<SgSendgoodsReDomain>) JsonUtil.buildNormalBinder()
                    .getJsonToObject(sendGoodsJson, SupQueryResult.class);
            if(EmptyUtil.isEmpty(queryesult) || ListUtil.isEmpty(queryesult.getList())){
                continue;
            }
            sgSendgoodsReDomains.addAll(queryesult.getList());
        }
        return sgSendgoodsReDomains;
    }



    /**
     * 组装
     *
     * @param map
     * @param contractList
     * @return
     */
    private List<OcContractReDomain> childFlagNew(Map<String, Object> map, List<OcContract> contractList){
        // Packages and goods are always loaded here, and only settlements are optional. parammap
        // is shared by every contract in the loop, so filter keys persist across iterations, and
        // only contractBillcode and tenantCode are overwritten each time.
        if (null == contractList || contractList.isEmpty()) {
            return null;
        }
        List<OcContractReDomain> contractReDomainList = new ArrayList<OcContractReDomain>();
        boolean settleFlag = null==map.get("settleFlag")?false:Boolean.valueOf(map.get("settleFlag").toString());
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("order", true);
        parammap.put("fuzzy", true);
        for (OcContract ocContract : contractList) {
            OcContractReDomain contractReDomain = makeOcContractDomain(ocContract);

            contractReDomain.setPackageList(queryPackageDomainList(ocContract.getContractBillcode(), ocContract.getTenantCode()));

            // Each filter is copied only when present. Keys added for one contract stay in
            // parammap for the next.
            if(null!=map&&map.get("warehouseName") !=null )parammap.put("warehouseName", map.get("warehouseName"));
            if(null!=map&&map.get("warehouseNameTrue") !=null )parammap.put("warehouseNameTrue", map.get("warehouseNameTrue"));
            if(null!=map&&map.get("contractGoodsRemark") !=null )parammap.put("contractGoodsRemark", map.get("contractGoodsRemark"));
            if(null!=map&&map.get("goodsNo") !=null )parammap.put("goodsNo", map.get("goodsNo"));
            if(null!=map&&map.get("goodsName") !=null )parammap.put("goodsName", map.get("goodsName"));
            // The caller's key differs from the one passed on: "orderStrStr" becomes "orderStr".
            // Line 273 does the same, mapping "dataStateNewStr" to "dataState".
            if(null!=map&&map.get("orderStrStr") !=null )parammap.put("orderStr", map.get("orderStrStr"));
            if(null!=map&&map.get("classtreeCode") !=null )parammap.put("classtreeCode", map.get("classtreeCode"));
            if(null!=map&&map.get("dataStateNewStr") !=null )parammap.put("dataState", map.get("dataStateNewStr"));
            parammap.put("contractBillcode", ocContract.getContractBillcode());
            parammap.put("tenantCode", ocContract.getTenantCode());

            contractReDomain.setGoodsList(this.queryContractGoodsDomainListNew(parammap));
            if (settleFlag) {
                contractReDomain.setOcContractSettlList(this.queryContractSettlDomainList(ocContract.getContractBillcode(), ocContract.getTenantCode()));
            }
            contractReDomainList.add(contractReDomain);
        }
        return contractReDomainList;
    }




    /**
     * 查询订单 促销 list
     *
     */
    private List<OcContractproDomain> queryContractProDomain(OcContract ocContract) {

        List<OcContractpro> ocContractproList = ocContractproService.querycontractproByOrderCode(ocContract.getTenantCode(), ocContract.getContractBillcode());
        if (ListUtil.isEmpty(ocContractproList)){
            return null;
        }

        List<OcContractproDomain> ocContractproDomainList = new ArrayList<OcContractproDomain>();
        // Unlike the settlement copy, a failed property copy still appends the domain, so the
        // result always has one entry per promotion row, some possibly only partly filled.
        for (OcContractpro ocContractpro : ocContractproList) {

            OcContractproDomain ocContractproDomain = new OcContractproDomain();
            try {
                BeanUtils.copyAllPropertys(ocContractproDomain, ocContractpro);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ocContractproDomainList.add(ocContractproDomain);
        }
        return ocContractproDomainList;
    }


    @Override
    public QueryResult<OcContractReDomain> queryContractPageReDomain(Map<String, Object> map) {
        // The count is only queried when the page is non-empty. A failed list query yields null
        // and recordCount 0.
        long startTime = System.currentTimeMillis();
        List<OcContractReDomain> ocContractList = queryContractReDomainModelPage(map);
        int count = 0;
        if(ListUtil.isNotEmpty(ocContractList)){
            count = countContract(map);
        }
        QueryResult<OcContractReDomain> queryResult = new QueryResult<OcContractReDomain>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractList);
        logger.info("===新订单查询.耗时：", System.currentTimeMillis() - startTime);
        return queryResult;
    }

    @Override
    public QueryResult<OcContractReDomain> queryContractReDomainModelNewPage(Map<String, Object> map) {
        // Only the text "true" (any case) is replaced in the caller's map with Boolean TRUE. Any
        // other value is left untouched, and the caller's map is modified.
        String warehouseNameTrue = null!=map && null!=map.get("warehouseNameTrue")?(String) map.get("warehouseNameTrue") : "";
        Boolean flag=Boolean.valueOf(warehouseNameTrue);
        if (flag){
            map.put("warehouseNameTrue", flag);
        }
        // The count runs first and the list query only runs when it is positive, so an empty
        // result is an empty list with recordCount 0, never null.
        int count = this.countContractNew(map);
        List<OcContractReDomain> ocContractList = new ArrayList<>();
        if (count >0){
            ocContractList = queryContractReDomainModel(map);
        }
        QueryResult<OcContractReDomain> queryResult = new QueryResult<OcContractReDomain>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractList);
        return queryResult;
    }


    private List<OcContractReDomain> queryContractReDomainModel(Map<String, Object> map) {
        List<OcContract> contractList = this.queryContractModelNewPage(map);
        return this.childFlagNew(map, contractList);
    }


    @Override
    public QueryResult<OcContractReDomain> queryContract(Map<String, Object> map) {
        // Without tenantCode, null is returned instead of an empty page. The map itself must be
        // non-null.
        if (map.get("tenantCode") == null) {
            logger.error("queryContract is null", map);
            return null;
        }
        // The count and the list come from separate queries. queryl returns domains directly, so
        // no child lists are attached.
        int count = this.countContract(map);
        List<OcContractReDomain> ocContractList = queryContractModel(map);
        QueryResult<OcContractReDomain> queryResult = new QueryResult<OcContractReDomain>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractList);
        return queryResult;
    }

    private List<OcContractReDomain> queryContractModel(Map<String, Object> map) {
        try {
            return ocContractMapper.queryl(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractModel", e);
            return null;
        }
    }

    @Override
    public QueryResult<OcContractReDomain> queryContractPageBySearchParam(Map<String, Object> map) {
        int count = this.countContractBySearchParam(map);

        List<OcContractReDomain> ocContractList = new ArrayList<>();
        if (count >0){
            ocContractList = queryContractReDomainBySearchParam(map);
        }
        QueryResult<OcContractReDomain> queryResult = new QueryResult<OcContractReDomain>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractList);
        return queryResult;
    }

    @Override
    public OcContractReDomain getContractByCode(Map<String, Object> map) {
        logger.info("查询订单详情：入参为 " + map);
        // Which child parts are loaded is controlled by the skip flags read in makeReDomain().
        OcContract ocContract = getContractModelByCode(map);
        OcContractReDomain ocContractDomain =  makeReDomain(ocContract,map);
        return ocContractDomain;
    }

    /**
     *@Description:查询冗余表的时间字段
     **/
    @Override
    public OcCflowPprocessDomain getContractTimeByCode(Map<String, Object> map) {
        // A null map gives null. Query or copy failures are logged and rethrown as ApiException.
        if (null == map) {
            return null;
        }
        try {
            OcCflowPprocess ocCflowPprocess = ocCflowPprocessMapper.selectContractime(map);
            OcCflowPprocessDomain ocCflowPprocessDomain = new OcCflowPprocessDomain();
            BeanUtils.copyAllPropertys(ocCflowPprocessDomain, ocCflowPprocess);
            return ocCflowPprocessDomain;
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.selectContractime", e);
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.selectContractime.ex", e);
        }
    }
    @Override
    public OcContract getContractOneByCode(Map<String, Object> map) {
        return getContractModelByCode(map);
    }

    @Override
    public OcContract getContractModelByCodes(Map<String, Object> map) {
        return getContractModelByCode(map);
    }

    /**
     * The flags here work the other way round from childFlag(): a blank or missing packageFlag,
     * settFlag, goodsFlag, typeFlag or proFlag means load that part, and any non-blank value skips
     * it.
     */
    private OcContractReDomain makeReDomain(OcContract ocContract,Map<String, Object> map) {
        if (null == ocContract) {
            return null;
        }
        OcContractReDomain ocContractDomain = makeOcContractDomain(ocContract);
        if (null == ocContractDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.makeReDomain.ocContractDomain");
            return null;
        }

        String typeFlag = "";
        if (MapUtil.isNotEmpty(map)){
            typeFlag = (String) map.get("typeFlag");
        }

        Map<String, Object> parammap = new HashMap<>();
        parammap.put("contractBillcode", ocContract.getContractBillcode());
        parammap.put("tenantCode", ocContract.getTenantCode());

            String packageFlag = "";
            if (MapUtil.isNotEmpty(map)){
                packageFlag = (String) map.get("packageFlag");

            }
                String settFlag = "";

                if (MapUtil.isNotEmpty(map)){
                    settFlag = (String) map.get("settFlag");

                }
                    String goodsFlag = "";

                    if (MapUtil.isNotEmpty(map)){
                        goodsFlag = (String) map.get("goodsFlag");

                    }
                String proFlag = "";
                if (MapUtil.isNotEmpty(map)){
                    proFlag = (String) map.get("proFlag");

                }

        List<OcPackageDomain> packageList = null;
        if (StringUtils.isBlank(packageFlag)){
            List<OcPackage> ocPackageList = queryPackageModelPage(parammap);
            // When packages are requested but none exist, the domain is returned at this point,
            // without settlements, goods, settings or promotions.
            if (null == ocPackageList || ocPackageList.isEmpty()) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.makeReDomain.ocPackageList", parammap);
                return ocContractDomain;
            }
            packageList = makePackageDomainList(ocPackageList);
            ocContractDomain.setPackageList(packageList);
        }

        if (StringUtils.isBlank(settFlag)){
            List<OcContractSettl> ocContractSettlList = queryContractSettlModelPage(parammap);
            ocContractDomain.setOcContractSettlList(makeOcContractSettlDomainList(ocContractSettlList));
        }

        if (StringUtils.isBlank(goodsFlag)){
            List<OcContractGoodsDomain> goodsList = new ArrayList<OcContractGoodsDomain>();
            // Goods are gathered from the loaded packages first. When packageFlag skipped the
            // packages, packageList stays null and goods always come from the contract-level query
            // below.
            if (ListUtil.isNotEmpty(packageList)) {
                for (OcPackageDomain ocPackageDomain : packageList) {
                    if (ListUtil.isNotEmpty(ocPackageDomain.getContractGoodsList())) {
                        goodsList.addAll(ocPackageDomain.getContractGoodsList());
                    }
                }
            }
            if (ListUtil.isEmpty(goodsList)) {
                //包裹中没有商品时按订单号查询商品
                parammap.put("contractBillcode", ocContract.getContractBillcode());
                ocContractDomain.setGoodsList(makeOcContractGoodsDomainList(queryContractGoodsModelPage(parammap)));
            } else {
                ocContractDomain.setGoodsList(goodsList);
            }

            //秒杀订单标示
            ocContractDomain.setExistFlashSaleGoods(0);
            if (!ListUtil.isEmpty(ocContractDomain.getGoodsList())){
                for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
                    if (ocContractGoodsDomain.isFlashSaleGoodsFlag()){
                        ocContractDomain.setExistFlashSaleGoods(1);
                    }
                }
            }
        }

        if (StringUtils.isBlank(typeFlag)){
            TypeBean typeBean = getOcSetting(ocContract.getContractType(),ocContract.getTenantCode(),ocContract.getAppmanageIcode(),ocContract.getGoodsClass(),ocContract.getChannelCode());
            if (null != typeBean){
                ocContractDomain.setIntpay(typeBean.getIntpay());
                ocContractDomain.setPmpay(typeBean.getPmpay());
                ocContractDomain.setBlance(typeBean.getBlance());
                ocContractDomain.setPmode(typeBean.getPmode());

                ocContractDomain.setFreight(typeBean.getFreight());
                ocContractDomain.setCoppay(typeBean.getCoppay());
                ocContractDomain.setUrpay(typeBean.getUrpay());

                // invp is "0" only when checkInv returns 0, and "1" for any other result.
                int i = checkInv(typeBean, ocContract.getContractTypepro());
                if (0 == i) {
                    ocContractDomain.setInvp("0");
                } else {
                    ocContractDomain.setInvp("1");
                }
                ocContractDomain.setRef(typeBean.getRef());
                ocContractDomain.setReg(typeBean.getReg());

            }
            // oaflag is computed even when no setting was found for this contract type, and is
            // stored as text.
            ocContractDomain.setOaflag(checkOa(ocContract,typeBean,ocContractDomain.getGoodsList())+"");
        }
        // Promotions are queried by tenant and bill code regardless of whether packages or goods
        // were loaded.
        if(StringUtils.isBlank(proFlag)){
            List<OcContractpro> proList = ocContractproService.querycontractproByOrderCode(ocContract.getTenantCode(), ocContract.getContractBillcode());
            ocContractDomain.setOcContractproDomainList(makeOcContractproDomainList(proList));
        }
        return ocContractDomain;
    }//附赠商品
    /**
     * @param map
     * @throws ApiException
     */
    public void delContractByCode(Map<String, Object> map) throws ApiException {
        delContractModelByCode(map);
    }
    public void saveContractGoods(OcContractGoodsDomain ocContractGoodsDomain)throws ApiException {
    	// A bill code and a package code are both required to locate the contract and the package
    	// the totals go into.
    	if(null==ocContractGoodsDomain || StringUtils.isBlank(ocContractGoodsDomain.getContractBillcode())
    			 || StringUtils.isBlank(ocContractGoodsDomain.getPackageCode())){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractGoods.null");
    	}
        OcContract	ocContract = getContractModelByCode(getQueryMapParam("contractBillcode,tenantCode",  new Object[]{ocContractGoodsDomain.getContractBillcode(),ocContractGoodsDomain.getTenantCode()}));
        if (null == ocContract){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractGoods.ocContract", ocContractGoodsDomain.getContractBillcode());
        }
        OcPackage	ocPackage = getPackageModelByCode(getQueryMapParam("packageCode,tenantCode",  new Object[]{ocContractGoodsDomain.getPackageCode(),ocContractGoodsDomain.getTenantCode()}));
        if (null == ocPackage){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractGoods.ocPackage", ocContractGoodsDomain.getPackageCode());
        }
    	OcContractGoods ocContractGoods = createContractgoods(ocContractGoodsDomain);
    	// makeSum changes the contract and package in memory, so it must run before both updates.
    	// The goods row is saved last, after its totals have been applied.
    	makeSum(ocContract, ocPackage, ocContractGoods);
        updateContractModel(ocContract);
        updatePackageModel(ocPackage);
        saveContractGoodsModel(ocContractGoods);
    }
    
    /**
     * The package keeps its two amounts crosswise to the goods fields: goods money is added to the
     * package's goodsInmoney (and goodsPmoney), and goods inmoney is added to the package's
     * goodsMoney. The check in saveContractGoodsList pairs them the same way, so both places must
     * change together.
     */
    private void makeSum(OcContract contractDomain,OcPackage ocPackage,OcContractGoods ocContractGoodsDomain){
    	// Only the goods-line values are zero-filled below. The package and contract totals must
    	// already be non-null, or the add calls fail.
    	if(null==contractDomain || null == ocPackage || null == ocContractGoodsDomain){
			return ;	
    	}
		BigDecimal goodsMoney=ocPackage.getGoodsInmoney();
		BigDecimal goodsInmoney=ocPackage.getGoodsMoney();
		BigDecimal goodsPef=ocPackage.getPricesetRefrice();
		BigDecimal packageGoodsWeight=ocPackage.getGoodsWeight();//包裹商品重量
		BigDecimal packageGoodsNum  = ocPackage.getGoodsNum();//货品数量
		BigDecimal packagemoney=ocPackage.getGoodsPacgemoney();
		
		ocContractGoodsDomain.setMemberBcode(contractDomain.getMemberBcode());
		ocContractGoodsDomain.setMemberBname(contractDomain.getMemberBname());
		if(null==ocContractGoodsDomain.getContractGoodsBoxamt()){
			ocContractGoodsDomain.setContractGoodsBoxamt(BigDecimal.ZERO);
		}
		packagemoney=packagemoney.add(ocContractGoodsDomain.getContractGoodsBoxamt());
		if(null==ocContractGoodsDomain.getGoodsNum()){
			ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
		}
		packageGoodsNum = packageGoodsNum.add(ocContractGoodsDomain.getGoodsNum());
		
		if(null==ocContractGoodsDomain.getContractGoodsInmoney()){
			ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
		}
		goodsInmoney=goodsInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
		if(null==ocContractGoodsDomain.getContractGoodsMoney()){
			ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
		}
		goodsMoney=goodsMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
		if(null==ocContractGoodsDomain.getContractGoodsPefinmoney()){
			ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
		}
		goodsPef=goodsPef.add(ocContractGoodsDomain.getContractGoodsPefinmoney());
		
		if(null==ocContractGoodsDomain.getGoodsWeight()){
			ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
		}
		packageGoodsWeight=packageGoodsWeight.add(ocContractGoodsDomain.getGoodsWeight());
		ocPackage.setGoodsWeight(packageGoodsWeight);
		ocPackage.setGoodsNum(packageGoodsNum);
		ocPackage.setGoodsPacgemoney(packagemoney);//包装费用
		ocPackage.setGoodsMoney(goodsInmoney);
		ocPackage.setPricesetRefrice(goodsPef);
		ocPackage.setGoodsPmoney(goodsMoney);
		ocPackage.setGoodsInmoney(goodsMoney);
		contractDomain.setContractPaymoney(contractDomain.getContractPaymoney().add(ocContractGoodsDomain.getContractGoodsBoxamt()));//商品包装费用
		contractDomain.setPricesetRefrice(contractDomain.getPricesetRefrice().add(ocContractGoodsDomain.getContractGoodsPefinmoney()));
		contractDomain.setGoodsNum(contractDomain.getGoodsNum().add(ocContractGoodsDomain.getGoodsNum()));//数量		
		contractDomain.setGoodsWeight(contractDomain.getGoodsWeight().add(ocContractGoodsDomain.getGoodsWeight()));//重量
		contractDomain.setContractInmoney(contractDomain.getContractInmoney().add(ocContractGoodsDomain.getContractGoodsInmoney()));
		contractDomain.setGoodsMoney(contractDomain.getGoodsMoney().add(ocContractGoodsDomain.getContractGoodsMoney()));
		contractDomain.setContractMoney(contractDomain.getContractMoney().add(ocContractGoodsDomain.getContractGoodsMoney()));//货品金额

		// The counters here are set to the new running totals, while dataBmoney is incremented.
		// For example, contract goodsNum 3 plus a line of 2 sets dataBnum to 5, whatever dataBnum
		// held before.
		contractDomain.setDataBnum(contractDomain.getGoodsNum());//备货数量	
		contractDomain.setDataBweight(contractDomain.getGoodsWeight());//备货重量
		contractDomain.setDataBmoney(contractDomain.getDataBmoney().add(ocContractGoodsDomain.getContractGoodsMoney()));// 备货金额 
    }
    

	/**
	 * Validation fails before anything is built. Passing null to makeContractGoods makes a new row
	 * rather than copying an existing one.
	 */
	private OcContractGoods createContractgoods(OcContractGoodsDomain ocContractGoodsDomain) {
		String msg = checkContractGoods(ocContractGoodsDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractGoods.checkContractGoods",msg);
		}
		OcContractGoods ocContractGoods = makeContractGoods(ocContractGoodsDomain,null);
		setContractGoodsDefault(ocContractGoods);
		return ocContractGoods;
	}
    
    /**
     * 更新OcContractGoods表状态
     */
    public void updateContractGoodsState(Integer contractGoodsId, Integer dataState, Integer oldDataState) throws ApiException {
    	updateStateContractGoodsModel(contractGoodsId, dataState, oldDataState);
    }
    
    /**
     * 更新OcContractGoods表
     */
    public void updateContractGoods(OcContractGoodsDomain ocContractGoodsDomain) throws ApiException {
		String msg = checkContractGoods(ocContractGoodsDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoods.checkContractGoods",msg);
		}
		OcContractGoods oldOcContractGoods = getContractGoodsModelById(ocContractGoodsDomain.getContractGoodsId());
		if(null==oldOcContractGoods){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoods.null","数据为空");
		}
		// The existing row is passed in so makeContractGoods can build on it.
		OcContractGoods ocContractGoods = makeContractGoods(ocContractGoodsDomain,oldOcContractGoods);
		setContractGoodsUpdataDefault(ocContractGoods);
		updateContractGoodsModel(ocContractGoods);
    }

    public OcContractGoods getContractGoods(Integer contractGoodsId) {
        return getContractGoodsModelById(contractGoodsId);
    }

    public void deleteContractGoods(Integer contractGoodsId) throws ApiException {
        deleteContractGoodsModel(contractGoodsId);
    }

    public QueryResult<OcContractGoods> queryContractGoodsPage(Map<String, Object> map) {
    	List<OcContractGoods> ocContractGoodsList = queryContractGoodsModelPage(map);
        QueryResult<OcContractGoods> queryResult = new QueryResult<OcContractGoods>();
        PageTools pageTools = new PageTools();
        // The record count comes from a separate count query using the same map as the page query.
        pageTools.setRecordCount(countContractGoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractGoodsList);
        return queryResult;
    }
    /**
     * 同步合同商品的支付渠道信息
     *
     * @param map
     */
    private void synContractPayChannel(Map<String, Object> map) {
        try {
            // This runs only when a channel code or name is present. Exceptions are logged and not
            // rethrown, so the caller carries on.
            if (map.get("mschannelCode") != null || map.get("mschannelName") != null) {
                int i = ocContractGoodsMapper.synContractPayChannel(map);
                logger.error("oc.CONTRACT.OcContractServiceImpl.synContractPayChannel update num", i);
            }
        } catch (Exception e) {
        	logger.error("oc.CONTRACT.OcContractServiceImpl.synContractPayChannel ex", e);
        }
    }
    public List<OcContractGoods> queryContractGoodsPageByBillCode(Map<String, Object> map) {
    	List<OcContractGoods> glist = queryContractGoodsModelPage(map);
    	return glist;
    }
    
    /**
     * 统计查询
     * @param map
     * @return
     */
    public Map<String, Object> queryContractSum(Map<String, Object> map) {
    	return queryContractModelSum(map);
    }
    
    public OcContractGoods getContractGoodsByCode(Map<String, Object> map) {
        return getContractGoodsModelByCode(map);
    }
    
    public void delContractGoodsByCode(Map<String, Object> map) throws ApiException {
        delContractGoodsModelByCode(map);
    }
    public void savePackage(OcPackageDomain ocPackageDomain)throws ApiException {
		savePackageBycon(ocPackageDomain,null);
    }
    private void savePackageBycon(OcPackageDomain ocPackageDomain,OcContract ocContract) {
    	long startTime = System.currentTimeMillis();
		String msg = checkPackage(ocPackageDomain);
		// Logged timings are cumulative from the start of this method.
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.1",System.currentTimeMillis()-startTime);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.savePackage.checkPackage",msg);
		}
		OcPackage ocPackage = makePackage(ocPackageDomain,null);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.2",System.currentTimeMillis()-startTime);
		setPackageDefault(ocPackage);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.3",System.currentTimeMillis()-startTime);
		savePackageModel(ocPackage);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.4保存包裹",System.currentTimeMillis()-startTime);
		saveContractGoodsList(ocPackageDomain.getContractGoodsList(),ocPackage,ocContract);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.5",System.currentTimeMillis()-startTime);
	}
    
    private void saveContractGoodsList(List<OcContractGoodsDomain> contractGoodsList, OcPackage ocPackage, OcContract ocContract) {
    	long startTime = System.currentTimeMillis();
		// With a null contract, as passed by savePackage, no goods from the package domain are
		// written. Only the package row is saved.
		if(null==contractGoodsList || contractGoodsList.isEmpty()|| null ==ocPackage || null == ocContract){
			return ;
		}
		List<OcContractGoods> ocContractGoodsList = new ArrayList<OcContractGoods>();
		List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList = new ArrayList<OcContractPmGoodsDomain>();
		Map<String, OcContractGoods> tcMap = new HashMap<String, OcContractGoods>();
		Map<String, List<OcContractGoods>> tclistMap = new HashMap<String, List<OcContractGoods>>();
		
		BigDecimal sumgood = BigDecimal.ZERO;
		BigDecimal sumingood = BigDecimal.ZERO;
		// Amounts are zero-filled before summing, so a missing amount counts as 0 instead of
		// failing the add.
		for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsList){
			//空金额先置为0，后续计算不再判空
			if(null == ocContractGoodsDomain.getContractGoodsMoney()){
				ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
			}
			if(null == ocContractGoodsDomain.getContractGoodsInmoney()){
				ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
			}
            if (StringUtils.isBlank(ocContractGoodsDomain.getContractGoodsGtype())) {
            	ocContractGoodsDomain.setContractGoodsGtype("0");//正常货品
			}
            if (null == ocContractGoodsDomain.getContractGoodsType()) {
            	ocContractGoodsDomain.setContractGoodsType(0);//普通商品
			}				
			// Only lines of type "0" or "1" count toward the package money check. Other types,
			// such as "3", are still saved but are not summed.
			if("0".equals(ocContractGoodsDomain.getContractGoodsGtype()) 
					|| "1".equals(ocContractGoodsDomain.getContractGoodsGtype())){
				sumgood =sumgood.add( ocContractGoodsDomain.getContractGoodsMoney());
				sumingood =sumingood.add( ocContractGoodsDomain.getContractGoodsInmoney());
			}
						
			// The original price is taken from the incoming price before the goods row is built,
			// so it records the price as received.
			ocContractGoodsDomain.setContractGoodsOprice(ocContractGoodsDomain.getContractGoodsPrice());
			ocContractGoodsDomain.setPackageCode(ocPackage.getPackageCode());
			ocContractGoodsDomain.setContractBillcode(ocPackage.getContractBillcode());
			ocContractGoodsDomain.setTenantCode(ocPackage.getTenantCode());
			ocContractGoodsDomain.setMemberBcode(ocPackage.getMemberBcode());
			ocContractGoodsDomain.setMemberBname(ocPackage.getMemberBname());
			if(null !=ocContract){
				// A buyer code already on the line is kept. Otherwise the contract's buyer code
				// and name are copied together.
				if(StringUtils.isBlank(ocContractGoodsDomain.getMemberCcode()) && StringUtils.isNotBlank(ocContract.getMemberCcode())){
					ocContractGoodsDomain.setMemberCcode(ocContract.getMemberCcode());
					ocContractGoodsDomain.setMemberCname(ocContract.getMemberCname());
				}
				ocContractGoodsDomain.setMemberCode(ocContract.getMemberCode());
				ocContractGoodsDomain.setMemberName(ocContract.getMemberName());
			}
			logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.4.1",System.currentTimeMillis()-startTime);
			OcContractGoods ocContractGoods = createContractgoods(ocContractGoodsDomain);
			logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.4.2",System.currentTimeMillis()-startTime);
			// The generated goods code is written back onto the caller's domain object.
			ocContractGoodsDomain.setContractGoodsCode(ocContractGoods.getContractGoodsCode());
			
			if (ListUtil.isNotEmpty(ocContractGoodsDomain.getOcContractPmGoodsDomainList())){//附赠商品不计入金额，只保存明细
				for (OcContractPmGoodsDomain ocContractPmGoodsDomain:ocContractGoodsDomain.getOcContractPmGoodsDomainList()) {
					ocContractPmGoodsDomain.setContractBillcode(ocContractGoods.getContractBillcode());
					ocContractPmGoodsDomain.setContractGoodsCode(ocContractGoods.getContractGoodsCode());
					ocContractPmGoodsDomain.setPackageCode(ocPackage.getPackageCode());
					// Gift lines are collected across all goods and saved in one batch after the
					// goods batch.
					ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
				}
			}				
			ocContractGoodsList.add(ocContractGoods);
			logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.4.3",System.currentTimeMillis()-startTime);
			String goodsProRules = getGoodsProRules("00000000", "goodsProRules", "goodsProRules");
			logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.4.4",System.currentTimeMillis()-startTime);
			// This applies only when the setting is blank and goodsPro is "5". A repeated
			// goodsCode replaces the earlier entry, so the last line with that code wins.
			if(StringUtils.isBlank(goodsProRules) && "5".equals(ocContractGoods.getGoodsPro())){
				tcMap.put(ocContractGoods.getGoodsCode(), ocContractGoods);
			}			
			// Type "3" lines are grouped by goodsOldcode. The list is created the first time a
			// code is seen.
			if("3".equals(ocContractGoods.getContractGoodsGtype())){
				List<OcContractGoods> list = tclistMap.get(ocContractGoods.getGoodsOldcode());
				if(null == list){
					list = new ArrayList<OcContractGoods>();
					tclistMap.put(ocContractGoods.getGoodsOldcode(), list);
				}
				list.add(ocContractGoods);
			}			
		}
		
		// These zero defaults are applied after the loop. They are only read in the error message
		// below.
		if(null == ocContract.getContractInmoney()){
			ocContract.setContractInmoney(BigDecimal.ZERO);
		}
		if(null == ocContract.getContractMoney()){
			ocContract.setContractMoney(BigDecimal.ZERO);
		}
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.4.5",System.currentTimeMillis()-startTime);
		TypeBean typeBean = getOcSetting(ocContract.getContractType(),ocContract.getTenantCode(),ocContract.getAppmanageIcode(),ocContract.getGoodsClass(),ocContract.getChannelCode());
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.4.6",System.currentTimeMillis()-startTime);
		// A blank checkmoney is treated as "0", which keeps the money check active.
		if(null != typeBean && StringUtils.isBlank(typeBean.getCheckmoney())){
			typeBean.setCheckmoney("0");
		}
		// The check applies unless checkmoney is "1", and it is skipped when there is no setting.
		// Sums are compared with compareTo, so scale is ignored. For example, lines of 100 and 50
		// give sumgood 150, which must equal the package goodsInmoney; 150.00 passes.
		if(null != typeBean && !"1".equals(typeBean.getCheckmoney())
				&& ((sumgood.compareTo(ocPackage.getGoodsInmoney()) != 0 ||  sumingood.compareTo(ocPackage.getGoodsMoney()) !=0 ))){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractGoodsList.money","金额信息有误["+sumgood+"="+ocContract.getContractInmoney()+";"+sumingood+"="+ocContract.getContractMoney()+"]");
			
		}
		// The two maps hold the same objects as ocContractGoodsList. Whatever avgGoods sets on
		// them is therefore what the batch insert below writes, so this call must come before it.
		avgGoods(tclistMap,tcMap);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.4.7",System.currentTimeMillis()-startTime);
		saveContractGoodsBatchModel(ocContractGoodsList);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.4.8保存商品明细",System.currentTimeMillis()-startTime);
		ocContractPmGoodsService.saveContractPmGoodsBatch(ocContractPmGoodsDomainList);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.4.9",System.currentTimeMillis()-startTime);
	}

	public static String getGoodsProRules(String tenantCode,String flagSettingType,String flagSettingCode) {
		// If any part is blank, the result is null and no lookup is made.
		if (StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)) {
			return null;
		}
		// The shown call builds the field "00000000-goodsProRules-goodsProRules" and looks it up
		// in the "DdFalgSetting-key" map.
		String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key", field);
    }

    /**
     * 
     * 描述: 按照商品售价均摊套餐价格到附加商品
     * 
     *      
     * 
     * @param tclistMap
     * @param tcMap
     */
    private void avgGoods(Map<String, List<OcContractGoods>> tclistMap, Map<String, OcContractGoods> tcMap) {
        // Nothing to spread when both maps are empty. Package goods without a member list are
        // rejected. A key in tclistMap with no entry in tcMap is rejected in the loop.
        if (MapUtil.isEmpty(tclistMap) && MapUtil.isEmpty(tcMap)) {
            return;
        }
        if (MapUtil.isEmpty(tclistMap) && MapUtil.isNotEmpty(tcMap)) {
            throw new ApiException(
                    "oc.CONTRACT.OcContractServiceImpl.avgGoods.tclistMap",
                    "套餐信息有误");
        }

        for (String key : tclistMap.keySet()) {
            List<OcContractGoods> list = tclistMap.get(key);
            if (ListUtil.isEmpty(list)) {
                throw new ApiException(
                        "oc.CONTRACT.OcContractServiceImpl.avgGoods.goodslist",
                        "套餐相关商品信息有误");
            }
            OcContractGoods ocContractGoods = tcMap.get(key);
            if (null == ocContractGoods) {
                throw new ApiException(
                        "oc.CONTRACT.OcContractServiceImpl.avgGoods.goods",
                        "套餐商品信息有误");
            }
            BigDecimal sum = sumGoods(list);
            int size = list.size();
            // 扣减金额最终设置为的金额
            BigDecimal tempDisAmount = ocContractGoods.getContractGoodsMoney();
            // tempsumAmount keeps the full package money, so every share is taken from the
            // original total. tempDisAmount shrinks as shares are handed out and ends up holding
            // the remainder for the last item.
            BigDecimal tempsumAmount = tempDisAmount;
            for (int a = 0; a < size; a++) {
                OcContractGoods tcocContractGoods = list.get(a);
                // The last item takes whatever remains, so the item shares always add up exactly
                // to the package money despite rounding. For example, a package of 100.00 over
                // three items priced 1, 1 and 1 gives 33.33, 33.33 and then 100.00 - 66.66 =
                // 33.34.
                if (a == (size - 1)) {
                    tcocContractGoods.setContractGoodsMoney(tempDisAmount);
                    // The unit price is money divided by quantity, to 2 decimals. It is skipped
                    // when the quantity is null or zero, which would otherwise make the divide
                    // fail.
                    if (null != tcocContractGoods.getGoodsCamount() && tcocContractGoods.getGoodsCamount().compareTo(BigDecimal.ZERO)!= 0)
                        tcocContractGoods.setContractGoodsPrice(tcocContractGoods.getContractGoodsMoney().divide(tcocContractGoods.getGoodsCamount(), 2, 4));
                    break;
                }
                // sumGoods has already replaced null prices with zero on these same objects, so
                // skuPrice is not null here.
                BigDecimal skuPrice = tcocContractGoods.getContractGoodsInmoney();//商品价格
                // The share ratio is kept to 8 decimals, and the money to 2 decimals (rounding
                // mode 4 is ROUND_HALF_UP). If the items' prices sum to zero and there are two or
                // more items, this divide throws ArithmeticException.
                BigDecimal rate = skuPrice.divide(sum, 8, 4);
                BigDecimal skuDiscount = tempsumAmount.multiply(rate);
                skuDiscount = skuDiscount.setScale(2, 4);
                tcocContractGoods.setContractGoodsMoney(skuDiscount);
                if (null != tcocContractGoods.getGoodsCamount() && tcocContractGoods.getGoodsCamount().compareTo(BigDecimal.ZERO)!= 0)
                    tcocContractGoods.setContractGoodsPrice(tcocContractGoods.getContractGoodsMoney().divide(tcocContractGoods.getGoodsCamount(), 2, 4));
                //减去剩余金额
                tempDisAmount = tempDisAmount.subtract(skuDiscount);
            }
        }

    }

    /**
     * 
     * 描述: 售价求和
     * 
     *      
     * 
     * @param list
     * @return
     */
    private BigDecimal sumGoods(List<OcContractGoods> list) {
        // Returns null on empty input, but avgGoods has already rejected empty lists. Note that
        // this also writes zero into every null ContractGoodsInmoney.
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (OcContractGoods ocContractGoods : list) {
            if (null == ocContractGoods.getContractGoodsInmoney()) {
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
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updatePackage.checkPackage",  msg);
        }
        OcPackage oldOcPackage= getPackageModelById(ocPackageDomain.getPackageId());
        if(null == oldOcPackage){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updatePackage.null",  "数据为空");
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

    @Override
    public QueryResult<OcPackage> queryPackagePage(Map<String, Object> map) {
        List<OcPackage> ocPackageList = queryPackageModelPage(map);
        if (ocPackageList != null && !ocPackageList.isEmpty()) {
            for (OcPackage ocPackage : ocPackageList) {
                // The caller's map doubles as the goods query. packageCode is overwritten for each
                // package and is still set when countPackage runs below.
                map.put("packageCode", ocPackage.getPackageCode());
                ocPackage.setContractGoodsList(queryContractGoodsModelPage(map));
            }
        }
        QueryResult<OcPackage> queryResult = new QueryResult<OcPackage>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPackage(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocPackageList);
        // The caller's map is cleared before returning and holds nothing afterwards.
        map.clear();
        return queryResult;
    }

    @Override
    public OcPackage getPackageByCode(Map<String, Object> map) {
        return getPackageModelByCode(map);
    }

    @Override
    public void delPackageByCode(Map<String, Object> map) throws ApiException {
        delPackageModelByCode(map);
    }
    @Override
    public void updateContractStateByCode(Map<String, Object> map) throws ApiException {

        // The map must hold non-null contractBillcode, dataState and oldDataState. The two states
        // must parse as integers.
        String contractBillcode = map.get("contractBillcode").toString();
        Integer dataState = Integer.valueOf(map.get("dataState").toString());
        Integer oldDataState = Integer.valueOf(map.get("oldDataState").toString());
        OcContract contract = getContractModelByCode(map);
        updateStateContractModel(contract.getContractId(), dataState, oldDataState);
        // Virtual contracts also have their package extension updated, with null passed for the
        // last two values.
        if (ContractPropertyEnum.VIRTUAL.getCode().equals(contract.getContractProperty())) {
            updateExtContractPackage(contract.getTenantCode(), contractBillcode, null, null);
        }

    }

    @Override
    public QueryResult<OcContract> getOcContractByGoods(Map<String, Object> map) throws ApiException {
        List<OcContractGoods> ocContractGoodsList= queryContractGoodsModelPage(map);
        List<OcContract> contractList=new ArrayList<>();
        for(OcContractGoods goods:ocContractGoodsList){
            Map<String, Object> pmap=new HashMap<String, Object>();
            pmap.put("contractBillcode", goods.getContractBillcode());
            pmap.put("tenantCode", goods.getTenantCode());
            OcContract contract= getContractModelByCode(pmap);
            if(contract!=null){
                contract.setOcContractGoods(goods);
                contractList.add(contract);
            }
        }
        QueryResult<OcContract> queryResult = new QueryResult<OcContract>();
        PageTools pageTools = new PageTools();
        // The record count counts goods rows, while the list can be shorter, because rows whose
        // contract is not found are dropped.
        pageTools.setRecordCount(countContractGoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(contractList);
        return queryResult;
    }

    @Override
    public void sendContractMsg(String tenantCode, String contractBillcode) throws ApiException {
        // Blank parameters or a missing contract are only logged. No exception reaches the caller.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(contractBillcode)) {
            logger.error(
                    "oc.CONTRACT.OcContractServiceImpl.sendContractMsg",
                    "请求参数为空");
            return;
        }
        OcContract ocContract = getContractModelByCode(getQueryParamMap("tenantCode,contractBillcode",
                new Object[] { tenantCode, contractBillcode }));
        if (ocContract == null) {
            logger.error(
                    "oc.CONTRACT.OcContractServiceImpl.sendContractMsg",
                    "订单信息为空");
            return;
        }
        List<OcContractGoods> goodslist = queryContractGoodsModelPage(getQueryParamMap("tenantCode,contractBillcode",
                new Object[] { tenantCode, contractBillcode }));
        sendMns(ocContract, goodslist);

    }

    public void sendMns(OcContract ocContract, List<OcContractGoods> goodslist) {
        if (ListUtil.isEmpty(goodslist)) {
            return;
        }
        // ConcurrentHashMap rejects null keys and values, so every value put here, tenantCode
        // included, must be non-null or put throws NullPointerException.
        Map<String, Object> mnsMap = new ConcurrentHashMap<String, Object>();
        mnsMap.put("mnslistSubject", "");
        mnsMap.put("mnslistSource", "0");
        // Only new-order and payment-finished contracts produce a message. Any other state returns
        // without sending.
        if (ContractConstants.NEW_ORDER.equals(ocContract.getDataState())) {
            mnsMap.put("mnslistBusType", "o1");// 代客下单的代码
        } else if (ContractConstants.PAY_FINISH_ORDER.equals(ocContract.getDataState())) {
            mnsMap.put("mnslistBusType", "o2");// 支付成功的代码
        }else{
            return ;
        }
        Map<String, String> contentMap = new HashMap<String, String>();
        List<Map<String, String>> receiverList = new ArrayList<Map<String, String>>();
        makeReceiver(ocContract.getTenantCode(), ocContract.getMemberCode(), receiverList);
        // memberCode must be non-null here. The second receiver is added only when it differs from
        // memberCcode, so the same member is not notified twice.
        if (!ocContract.getMemberCode().equals(ocContract.getMemberCcode())) {
            makeReceiver(ocContract.getTenantCode(), ocContract.getMemberCcode(), receiverList);
        }
        contentMap.put("memberName", ocContract.getMemberBname());
        // The goods remark comes from the first goods line only.
        contentMap.put("goodsRemark", goodslist.get(0).getGoodsRemark());
        // Rounded half-down to 2 decimals, e.g. 12.345 becomes 12.34 and 12.346 becomes 12.35.
        contentMap.put("orderAmount", String.valueOf(ocContract.getContractMoney().setScale(2, BigDecimal.ROUND_HALF_DOWN)));
        contentMap.put("contractBillcode", ocContract.getContractBillcode());
        mnsMap.put("mnslistExp", getMnslistExp(contentMap, receiverList));
        mnsMap.put("tenantCode", ocContract.getTenantCode());
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(mnsMap));
        // Sent asynchronously; nothing here waits for the message service or checks its result.
        inAsyncInvoke("mns.mns.saveSendMnslist", paramMap);
    }

    private void makeReceiver(String tenantCode, String memberCode, List<Map<String, String>> receiverList) {
        if (StringUtils.isNotBlank(memberCode)) {
            Map<String, String> map = new HashMap<>();
            Map<String, Object> member = getMember(tenantCode, memberCode);
            // A missing phone falls back to merberTel. If both are blank, this member is left out
            // of the receivers.
            String phone = (String) member.get("merberPhone");
            if (StringUtils.isBlank(phone)) {
                phone = (String) member.get("merberTel");
            }
            if (StringUtils.isBlank(phone)) {
                return;
            }
            map.put("telphone", phone);
            map.put("name", (String) member.get("merberCompname"));
            receiverList.add(map);
        }
    }
    
    private Map<String, Object> getMember(String tenantCode, String memberCode) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map",
                JsonUtil.buildNormalBinder().toJson(
                        getQueryParamMap("tenantCode,merberCode", 
                                new Object[] { tenantCode, memberCode })));
        String result = this.internalInvoke("mm.merber.getMerberByCode", paramMap);
        Map<String, Object> resultMap = null;
        // A parse failure is swallowed and null is returned.
        try {
            resultMap = JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);
        } catch (Exception e) {
        }
        return resultMap;
    }

    private String getMnslistExp(Map<String, String> contentMap, List<Map<String, String>> receiverList) {
        Map<String, String> expMap = new HashMap<String, String>();
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.putAll(contentMap);
        // sender
        Map<String, String> mapSender = new HashMap<String, String>();
        mapSender.put("code", "sys");
        mapSender.put("name", "sys");
        // sender, receiverList and paramMap are each serialized to a JSON string and then embedded
        // in the outer JSON. A reader has to decode those fields a second time.
        expMap.put("sender", JsonUtil.buildNonDefaultBinder().toJson(mapSender));
        expMap.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
        expMap.put("theme", "");
        expMap.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        return JsonUtil.buildNonDefaultBinder().toJson(expMap);
    }

    @Override
    public String updateContractAndRefund(String tenantCode, String contractBillcode) {
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", contractBillcode);
        OcContract contract= getContractModelByCode(map);
        if(contract==null){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractAndRefund.null",  "订单信息为空");
        }
        // The state is set to -1, with the contract's current state passed as the expected old
        // state.
        updateStateContractModel(contract.getContractId(), -1, contract.getDataState());
        return contract.getContractBillcode();
    }

    @Override
    public void updateContractGoodsAndRefund(String tenantCode, String contractGoodsCode, BigDecimal contractGoodsRefnum, BigDecimal contractGoodsRefweight, int dataState) {
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dataState", dataState);
        map.put("contractGoodsCode", contractGoodsCode);
        map.put("contractGoodsRefnum", contractGoodsRefnum);
        map.put("contractGoodsRefweight", contractGoodsRefweight);
        logger.error(
                "oc.CONTRACT.OcContractServiceImpl.updateContractGoodsAndRefund =====撤销退单=====", map);
        updateContractGoodsModelRefByCode(map);
    }

    @Override
    public String updateBatchContractGoodsAndRefund(List<GoodsRefundNumBean> goodsRefundNumBeanList) {
        // An empty list returns the string "error" instead of throwing.
        if(ListUtil.isEmpty(goodsRefundNumBeanList)){
            return "error";
        }
        Map<String, Object> map=new HashMap<String, Object>();
        Map<String, Object> mainmap=new HashMap<String, Object>();
        // The contract-level refund update uses only the first bean's tenant and bill code, so
        // every bean in the list is expected to belong to that one contract. This update runs
        // before any line is checked.
        mainmap.put("tenantCode", goodsRefundNumBeanList.get(0).getTenantCode());
        mainmap.put("contractBillcode", goodsRefundNumBeanList.get(0).getContractBillcode());
        updateContractRefund(mainmap);
        for(GoodsRefundNumBean goodsRefundNumBean:goodsRefundNumBeanList){
            // A fresh map per bean, so keys from the lookup query do not carry over between beans.
            map=new HashMap<String, Object>();
            map.put("tenantCode", goodsRefundNumBean.getTenantCode());
            map.put("contractGoodsCode", goodsRefundNumBean.getContractGoodsCode());
            List<OcContractGoods> goodsList=queryContractGoodsModelPage(map);
            if(ListUtil.isEmpty(goodsList)){
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateBatchContractGoodsAndRefund.goodsList",map.toString());
            }
            if(null == goodsList.get(0).getContractGoodsMoney()){
                goodsList.get(0).setContractGoodsMoney(BigDecimal.ZERO);
            }
            BigDecimal goodsMonery=goodsList.get(0).getContractGoodsMoney();
            // For gtype "0" the line money is rounded half-up to 2 decimals before the limit
            // check, e.g. 10.005 becomes 10.01.
            if("0".equals(goodsList.get(0).getContractGoodsGtype())){
                goodsMonery=goodsMonery.setScale(2,BigDecimal.ROUND_HALF_UP );
            }
            if(null == goodsList.get(0).getContractGoodsOremoney()){
                goodsList.get(0).setContractGoodsOremoney(BigDecimal.ZERO);
            }
            BigDecimal oreMonery=goodsList.get(0).getContractGoodsOremoney();
            if(null == goodsList.get(0).getContractGoodsRemoney()){
                goodsList.get(0).setContractGoodsRemoney(BigDecimal.ZERO);
            }
            BigDecimal reMoney=goodsList.get(0).getContractGoodsRemoney();
            if(null == goodsRefundNumBean.getContractGoodsAremoney()){
                goodsRefundNumBean.setContractGoodsAremoney(BigDecimal.ZERO);
            }
            // The refundable amount is money minus oremoney, and it must cover what was already
            // refunded plus this request. For example, money 100.00, oremoney 10.00, remoney 50.00
            // and aremoney 45.00 gives 90.00 < 95.00, so it throws.
            if(goodsMonery.subtract(oreMonery).compareTo(reMoney.add(goodsRefundNumBean.getContractGoodsAremoney())) < 0){
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateBatchContractGoodsAndRefund.ex",
                        goodsMonery.subtract(oreMonery)+","+reMoney.add(goodsRefundNumBean.getContractGoodsAremoney()));
            }
            //更新退款金额
            
            map.put("tenantCode", goodsRefundNumBean.getTenantCode());
            map.put("dataState", goodsRefundNumBean.getDataState());
            map.put("contractGoodsCode", goodsRefundNumBean.getContractGoodsCode());
            map.put("contractGoodsRefnum", goodsRefundNumBean.getContractGoodsRefnum());
            map.put("contractGoodsRefweight", goodsRefundNumBean.getContractGoodsRefweight());
            map.put("contractGoodsRemoney", goodsRefundNumBean.getContractGoodsAremoney());
            updateContractGoodsModelRefByCode(map);
        }
        return "success";
    }
    
    @Override
    public void updateBatchContractGoodsAndRefundNw(List<GoodsRefundNumBean> goodsRefundNumBeanList) {
        if(ListUtil.isEmpty(goodsRefundNumBeanList)){
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateBatchContractGoodsAndRefundNw =====params is null=====");
            return;
        }
        logger.error("oc.CONTRACT.OcContractServiceImpl.updateBatchContractGoodsAndRefundNw =====params=====", JsonUtil.buildNormalBinder().toJson(goodsRefundNumBeanList));
        // The same map is reused for every bean; each key is overwritten on each pass. Unlike
        // updateBatchContractGoodsAndRefund, no refund-amount limit is checked here.
        Map<String, Object> map = new HashMap<String, Object>();
        for (GoodsRefundNumBean goodsRefundNumBean:goodsRefundNumBeanList){
            map.put("tenantCode", goodsRefundNumBean.getTenantCode());
            map.put("dataState", goodsRefundNumBean.getDataState());
            map.put("contractGoodsCode", goodsRefundNumBean.getContractGoodsCode());
            map.put("contractGoodsRefnum", goodsRefundNumBean.getContractGoodsRefnum());
            map.put("contractGoodsRefweight", goodsRefundNumBean.getContractGoodsRefweight());
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateBatchContractGoodsAndRefundNw =====map=====", map);
            updateContractGoodsModelRefNwByCode(map);
        }
    }
    
    private void updateContractGoodsModelRefNwByCode(Map<String, Object> map) throws ApiException {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ocContractGoodsMapper.updateRefByCodeNw(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefNwByCode.ex", e);
        }
        // Exactly one row must change. Zero or several rows throw, with the parameters in the
        // message.
        if (1 != i) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefNwByCode.i", map.toString());
        }
    }

    @Override
    public void updateContractGoodsRefundres(String tenantCode, String contractGoodsCode) {
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractGoodsCode", contractGoodsCode);
        updateContractGoodsModelRefres(map);
    }
    @Override
    public void updateRefundPass(String refundCode, String tenantCode) {
    }

    @Override
    public void updateCashSettl(String tenantCode, String contractBillcode) throws ApiException {
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", contractBillcode);
        updateCashSettlModel(map);
    }

    private void updateCashSettlModel(Map<String, Object> map){
        // The "更新失败" ApiException thrown inside this try is caught by the catch below and rethrown
        // wrapped under the same code.
        try {
            int i = ocContractMapper.updateCashSettl(map);
            if (i<=0) {
                throw new ApiException(
                        "oc.CONTRACT.OcContractServiceImpl.updateCashSettlModel",
                        "更新失败");
            }
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateCashSettlModel", e);
        }
    }

    @Override
    public void updateContractSubMoney(Integer contractId, String modifyMoney, String remark) {
        if (StringUtils.isEmpty(modifyMoney)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractMoneyApply", "价格为空！");
        }
        OcContract contract=getContractModelById(contractId);
        if(contract==null){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractMoneyApply", "订单不存在！");
        }
        // modifyMoney must parse as a decimal and may be negative. It is added to the contract
        // money and to dataBmoney, and subtracted from goodsPmoney. For example, money 100 with a
        // modify of -10 gives 90, and a null goodsPmoney becomes 10.
        BigDecimal updateMoney=new BigDecimal(modifyMoney);
        // contractMoney and dataBmoney must be non-null; only goodsPmoney is defaulted to zero.
        contract.setContractMoney(contract.getContractMoney().add(updateMoney));
        contract.setDataBmoney(contract.getDataBmoney().add(updateMoney));
        contract.setGmtModified(getSysDate());
        BigDecimal goodsPmoney=contract.getGoodsPmoney();
        if(null==goodsPmoney){
            goodsPmoney=BigDecimal.ZERO;
        }
        goodsPmoney=goodsPmoney.subtract(updateMoney);
        contract.setGoodsPmoney(goodsPmoney);
        contract.setMemo(remark);
        updateContractMoneyPass(contract, updateMoney);
    }

	@Override
	public String updateContractSubMoneyByContractBillcode(String contractBillcode, String modifyMoney, String remark, String tenantCode){
		if (StringUtils.isEmpty(modifyMoney)){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSubMoneyByContractBillcode", "价格为空！");
		}
		Map<String, Object> map = new HashMap<>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		OcContract contract = getContractModelByCode(map);
		if (contract == null){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSubMoneyByContractBillcode", "订单不存在！"+map);
		}
		// modifyMoney must parse as a BigDecimal, otherwise NumberFormatException is thrown. The
		// value is signed: contractMoney 100 and goodsPmoney 80 with modifyMoney 5 become 105 and
		// 75.
		BigDecimal updateMoney = new BigDecimal(modifyMoney);
		// 新支付价格 = 旧支付价格 + 信息费
		contract.setContractMoney(contract.getContractMoney().add(updateMoney));
		contract.setDataBmoney(contract.getDataBmoney().add(updateMoney));
		contract.setGmtModified(getSysDate());
		// 订单系统商品总金额 = 订单系统商品总金额- 信息费
		BigDecimal goodsPmoney = contract.getGoodsPmoney();
		// A missing goods total counts as zero, so the stored result can be negative.
		if (null == goodsPmoney) {
			goodsPmoney = BigDecimal.ZERO;
		}
		goodsPmoney = goodsPmoney.subtract(updateMoney);
		contract.setGoodsPmoney(goodsPmoney);
		contract.setMemo(remark);
		// Goods lines are spread using the contract inmoney, which this method never changes.
		updateContractMoneyPass(contract,  updateMoney);
		return "success";
	}

	private void updateContractMoneyPass(OcContract contract, BigDecimal updateMoney){
		if (contract == null) {
			return;
		}
		BigDecimal basePrice = BigDecimal.ZERO; // basePrice
		BigDecimal amount = null; // 返利
		List<OcContractGoods> contractGoodsList = queryContractGoodsModelPage(getQueryMapParam("contractBillcode,tenantCode", new Object[] { contract.getContractBillcode(), contract.getTenantCode() }));
		BigDecimal smoney = updateMoney;
		// The contract inmoney is the denominator of every share ratio. It is only divided by when
		// there are two or more goods lines.
		BigDecimal money = contract.getContractInmoney();
		BigDecimal nmoney = BigDecimal.ZERO;
		BigDecimal nsmoney = null;
		if (ListUtil.isNotEmpty(contractGoodsList)) {
			for (int i = 0; i < contractGoodsList.size(); i++) {
				OcContractGoods ocContractGoods = contractGoodsList.get(i);
				nmoney =ocContractGoods.getContractGoodsInmoney();
				// The last goods line gets whatever is left instead of a rounded share, so the
				// amounts added across all lines always add up to exactly updateMoney. For
				// example, with 10 to add and three equal lines, the lines get 3.33, 3.33 and
				// 3.34.
				if (i == contractGoodsList.size() - 1) {
					nsmoney = smoney;
					smoney = BigDecimal.ZERO;
				} else {
					// 比例：商品总中金额 / 实际支付总金额
					// 各商品要加的钱：比例 * 要加的钱数
					nsmoney = nmoney.multiply(updateMoney).divide(money, 2, BigDecimal.ROUND_HALF_DOWN);
					// smoney holds the part of updateMoney not yet given to a line. Only the
					// share itself is rounded to two places.
					smoney = smoney.subtract(nsmoney);
				}
				ocContractGoods.setContractGoodsMoney(ocContractGoods.getContractGoodsMoney().add(nsmoney));
				// The unit price is recomputed from the new line total, rounded half-down to two
				// places. A goodsNum of zero makes this division throw ArithmeticException.
				ocContractGoods.setContractGoodsPrice(ocContractGoods.getContractGoodsMoney().divide(ocContractGoods.getGoodsNum(), 2, BigDecimal.ROUND_HALF_DOWN));
				updateContractGoodsModel(ocContractGoods);
				if (ocContractGoods.getPricesetBaseprice() != null){
					basePrice = basePrice.add(ocContractGoods.getPricesetBaseprice());
				}
			}
		}
		// Cashback is recalculated only for contracts that already carry one. When no script
		// result comes back, amount stays null and null is sent as transferAmount.
		if (contract.getCashback() != null) {
			// 计算返利
			if (basePrice != BigDecimal.ZERO && basePrice.compareTo(contract.getContractMoney()) < 0) {
				amount = calBackAmount(getQueryMapParam("orderAmount,pricesetBaseprice", new Object[] { contract.getContractMoney(), basePrice }), contract.getTenantCode());
			}
			if (amount != null) {
				contract.setCashback(amount);
			}
		}
		// The contract is saved after all goods lines, and the trade service is then told the new
		// contract money.
		updateContractModel(contract);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("businessOrderno", contract.getContractBillcode());
		paramMap.put("ptradeSeqno", contract.getPtradeSeqno());
		paramMap.put("tenantCode", contract.getTenantCode());
		paramMap.put("money", contract.getContractMoney());
		paramMap.put("transferAmount", amount);
		internalInvoke("pte.ptrade.updatePtradeMoneyNew", paramMap);
	}


	@Override
	public void loadContractMsg() throws ApiException{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractTypepro", "0");
		map.put("dataState", "0");
		// The query cutoff is one minute before the current system time.
		map.put("endPayDate", DateUtil.addMinutes(getSysDate(),-1));
		List<OcContract> list = queryContractModelPage(map);
		for (OcContract oc : list) {
			// The map is reused for the per-contract goods query. Clearing it keeps the list
			// filters out of that query.
			map.clear();
			map.put("contractBillcode",oc.getContractBillcode());
			map.put("tenantCode", oc.getTenantCode());
			List<OcContractGoods> goodslist = queryContractGoodsModelPage(map);
			// Contracts without goods lines are skipped and keep their state.
			if (goodslist == null || goodslist.size() == 0) {
				continue;
			}
			List<OcContractGoodsDomain> goodsdomainlist = new ArrayList<>();
			for (OcContractGoods goods : goodslist) {
				OcContractGoodsDomain goodsDomain = new OcContractGoodsDomain();
				try {
					// A failed copy is only logged, and the partly filled domain is still sent.
					BeanUtils.copyAllPropertysNotNull(goodsDomain, goods);
				} catch (Exception e) {
					logger.error("cancle", e.getMessage());
				}
				goodsdomainlist.add(goodsDomain);
			}
			Map<String, Object> pmap = new HashMap<String, Object>();
			pmap.put("contractId", oc.getContractId());
			// The state change from 0 to -1 is guarded by oldDataState. It runs asynchronously,
			// one call per contract.
			pmap.put("dataState", -1);
			pmap.put("oldDataState", 0);
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
			paramMap.put("goodsList", JsonUtil.buildNormalBinder().toJson(goodsdomainlist));
			paramMap.put("ctype", 3);
			paramMap.put("tenantCode", oc.getTenantCode());
			paramMap.put("contractBillcode",oc.getContractBillcode());
			inAsyncInvoke("oc.contract.updateContractStateByCode",paramMap);
		}
	}

	/**
	 * 处理扩展的合同包信息
	 * 
	 * @param ocContract
	 */
	private void processExtContractPackage(OcContract ocContract){
		if (ContractPropertyEnum.VIRTUAL.getCode().equals(ocContract.getContractProperty())) {
			this.virtualContractPackage(ocContract);
		}
	}

	/**
	 * 虚拟合同特性处理
	 * 
	 * @param ocContract
	 */
	private void virtualContractPackage(OcContract ocContract){
		if (ocContract == null) {
			return;
		}
		// 生成虚拟合同包
		Integer num = ocContract.getGoodsNum().intValue();
		if (num.intValue() <= 0) {
			return;
		}
		// vmap holds the codes already handed out in this call, so packages of one contract cannot
		// repeat a code before they are saved.
		Map<String, String> vmap = new ConcurrentHashMap<>();
		String prefix = DateUtil.getDateStr("yyyyMMdd");
		List<OcPackageDomain> packageDomainList = new ArrayList<>();
		for (int i = 0; i < num.intValue(); i++) {
			OcPackageDomain packageDomain = new OcPackageDomain();
			try {
				BeanUtils.copyAllPropertys(packageDomain, ocContract);
			} catch (Exception e) {
				logger.error("oc.CONTRACT.OcContractServiceImpl.virtualContractPakege", "属性复制失败");
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.virtualContractPackage","属性复制失败");
			}
			packageDomain.setPackageMode(PackageModeEnum.AUTO.getCode());
			String code = generateRandom(vmap,ocContract.getContractBillcode());
			// The bill number is the 8-digit date prefix followed by the 8-digit random code, 16
			// characters in all.
			String packageBillno = prefix + code;
			packageDomain.setPackageBillno(packageBillno);
			Date vaildDate =DateUtil.getDateToString( DateUtil.getAfterDate(getSysDate(), 7, "yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd HH:mm:ss");
			packageDomain.setGmtVaild(vaildDate);
			packageDomainList.add(packageDomain);
		}
		savePackageList(packageDomainList, ocContract);
	}

	/**
	 * 生成唯一随机数
	 * 
	 * @param vmap
	 * @param tenantCode
	 * @return
	 */
	private String generateRandom(Map<String, String> vmap,String tenantCode){
		String code = "";
		do {
			Random r = new SecureRandom();
			// nextInt(99999999) returns 0 to 99999998, which is zero-padded to 8 digits, so 4217
			// becomes 00004217.
			int rand = r.nextInt(99999999);
			code = String.format("%08d", rand);
		} while (vmap.containsKey(code));

		// The code is also checked against saved packages. On a match the method calls itself
		// again with the same vmap.
		List<OcPackage> list = queryPackageModelPage(getQueryParamMap("tenantCode,packageBillno", new Object[] { tenantCode, code }));
		if (ListUtil.isEmpty(list)) {
			vmap.put(code, code);
			return code;
		} else {
			return generateRandom(vmap, tenantCode);
		}
	}



	@Override
	public void updateExtContractPackage(String tenantCode, String contractBillcode, Integer dataState, Integer oldDataState) throws ApiException{
		OcContract ocContract = getContractModelByCode(getQueryParamMap("tenantCode,contractBillcode",new Object[] { tenantCode, contractBillcode }));
		if (ocContract == null) {
			return;
		}
		processExtContractPackage(ocContract);
		// Packages are processed even when no state change is requested.
		if(dataState==null || oldDataState==null) {
			return;
		}
		updateContractState(ocContract.getContractId(), dataState, oldDataState);
	}

	@Override
	public void saveContractSendGoods(Map<String, Object> map){
		if(map==null||StringUtils.isBlank((String)map.get("contractBillcode"))){
			return;
		}
		// Every contract handled here is moved to state 8, guarded by its current state.
		int dataState=8;

		List<String> skuCodes = new ArrayList<String>();
		List<BigDecimal> goodsNums = new ArrayList<BigDecimal>();
		List<BigDecimal> pricesetMakeprice = new ArrayList<BigDecimal>();
		List<BigDecimal> pricesetBaseprice = new ArrayList<BigDecimal>();

		Map<String, Object> pmap= new HashMap<String, Object>();
		pmap.put("contractBillcode", map.get("contractBillcode"));
		pmap.put("tenantCode", map.get("tenantCode"));
		OcContract oc=getContractModelByCode(pmap);

		//更改包信息  扣总库存
		QueryResult<OcPackage> rs = queryPackagePage(pmap);
		// The four lists stay index-aligned, with one entry per goods line across all packages,
		// because the stock service pairs them by position.
		if (rs != null && rs.getList() != null) {
			for(OcPackage pack:rs.getList()) {
				for(OcContractGoods goods:pack.getContractGoodsList()){
					goodsNums.add(goods.getGoodsCamount());
					skuCodes.add(goods.getGoodsCode());
					pricesetMakeprice.add(goods.getPricesetMakeprice());
					pricesetBaseprice.add(goods.getPricesetBaseprice());
				}
				// Every package of the contract gets the same mode, bill number and name from the
				// input map.
				pack.setPackageMode((String)map.get("packageMode"));
				pack.setPackageBillno((String)map.get("packageBillno"));
				pack.setPackageName((String)map.get("packageName"));
				updatePackageModel(pack);
			}
		}
		Map<String, Object> paramMap= new HashMap<String, Object>();
		paramMap.put("skuCodes", skuCodes);
		paramMap.put("goodsNums", goodsNums);
		paramMap.put("storeGoodsBtype", "102");
		paramMap.put("merberCode", oc.getMemberBcode());
		paramMap.put("merberName", oc.getMemberBname());
		paramMap.put("channelCodeOUT", "TS");	//调出渠道
		paramMap.put("channelNameOUT", "总仓");
		paramMap.put("channelCodeIN", oc.getChannelCode());		//流入渠道
		paramMap.put("channelNameIN", oc.getChannelName());
		paramMap.put("merberBcode", oc.getMemberCode());
		paramMap.put("merberBname", oc.getMemberName());
		paramMap.put("pricesetMakeprice", pricesetMakeprice);
		paramMap.put("pricesetBaseprice", pricesetBaseprice);
		paramMap.put("tenantCode", oc.getTenantCode());
		// The stock parameters are nested as JSON under "map". pmap still carries contractBillcode
		// and tenantCode next to it.
		pmap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
		internalInvoke("rs.resourceGoods.updateSkuStockRecord",pmap);
		updateContractState(oc.getContractId(), dataState, oc.getDataState());
	}

	@Override
	public void updateContractStateToSuccess(String contractBillcode, String tenantCode){
		if (StringUtils.isEmpty(contractBillcode) || StringUtils.isEmpty(tenantCode)){
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractStateToSuccess", "参数为空");
			return;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		OcContract contract = getContractModelByCode(map);
		if (contract == null){
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractStateToSuccess", "订单不存在");
			return;
		}
		// The contract moves to state 3 only if its state has not changed since it was read.
		updateStateContractModel(contract.getContractId(), 3, contract.getDataState());
	}

	@Override
	public void updateContractStateForGroupbuy(String contractNbillcode, String tenantCode, String type) {
		if (StringUtils.isEmpty(contractNbillcode) || StringUtils.isEmpty(tenantCode) || StringUtils.isEmpty(type)){
			throw  new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractStateForGroupbuy.ex", "参数为空");
		}
		List<OcContract> contractList = queryContractModelPage(getQueryMapParam("contractNbillcode,tenantCode", new Object[]{contractNbillcode, tenantCode}));
		if (ListUtil.isEmpty(contractList)){
			throw  new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractStateForGroupbuy.ex", "订单不存在！");
		}
		List<OcContractGoods> contractGoodsList = queryContractGoodsModelPage(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractList.get(0).getContractBillcode(), tenantCode}));
		if (ListUtil.isEmpty(contractGoodsList)){
			throw  new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractStateForGroupbuy.ex", "订单不存在！");
		}
		// Any type other than success or fail does nothing beyond the checks above.
		if ("success".equals(type)) {
			SkuStockDomain skuStockDomain = new SkuStockDomain();
			skuStockDomain.setTenantCode(tenantCode);
			skuStockDomain.setSkuCode(contractGoodsList.get(0).getGoodsCode());
			// Stock changes by the number of contracts sharing contractNbillcode, so 5 contracts
			// give 5. The SKU comes from the first goods line of the first contract.
			skuStockDomain.setGoodsNum(new BigDecimal(contractList.size()));
			skuStockDomain.setDataOpbillstate(contractGoodsList.get(0).getDataOpbillstate());
			skuStockDomain.setType("4");
			Map<String, Object> param = new HashMap<>();
			param.put("skuList", JsonUtil.buildNormalBinder().toJson(Arrays.asList(new SkuStockDomain[]{skuStockDomain})));
			internalInvoke("rs.sku.updateSkuStock", param);
		}
		if ("fail".equals(type)) {
			for (OcContract ocContract : contractList) {
				// Each contract in the group is set to 9 separately, each guarded by its own
				// current state.
				updateStateContractModel(ocContract.getContractId(), 9, ocContract.getDataState());
			}
		}
	}

	private BigDecimal calBackAmount(Map<String, Object> paramMap, String tenantCode) {
		// The cashback script is read per tenant from the distributed cache. A blank script leaves
		// the cashback unchanged.
		String script = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-exchange-backAmountScript");
		if (StringUtils.isBlank(script)) {
			return null;
		}
		Object amount = ScriptUtil.evel(script, paramMap);
		if (amount == null) {
			logger.error("OrderMngCon.calBackAmount.error", script);
			return null;
		}
		BigDecimal backAmount = null;
		try {
			// A script result that does not parse as a number is logged, and null is returned.
			backAmount = new BigDecimal(amount.toString());
		} catch (Exception e) {
			logger.error("OrderMngCon.calBackAmount.error", e);
		}
		return backAmount;
	}

	@Override
	public void updatePackageUse(OcPackageDomain ocPackageDomain) {
		if (ocPackageDomain == null) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updatePackageUse.ex", "订单不存在！");
		}
		updatePackage(ocPackageDomain);
		// The package moves from 0 to 1 before the remaining AUTO packages are counted, so the
		// package just used is not counted.
		updatePackageState(ocPackageDomain.getPackageId(), 1, 0);
		this.updateVcontractStateByPackage(ocPackageDomain.getContractBillcode(), ocPackageDomain.getTenantCode());
	}

	@Override
	public QueryResult<String> getBuyerMemberCodes(Map<String, Object> map){
		if (CollectionUtils.isEmpty(map)){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.getBuyerMemberCodes", "args is null");
		}
		List<String> memberCodes = queryBuyerMemberCodesPage(map);
		QueryResult<String> queryResult = new QueryResult<>();
		PageTools pageTools = new PageTools();
		// The total count comes from a separate query with the same map, so it ignores paging.
		pageTools.setRecordCount(countBuyerMerber(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(memberCodes);
		return queryResult;
	}

	private void updateVcontractStateByPackage(String contractBillcode,String tenantCode) {
		// The contract moves to state 7 only when no AUTO package in state 0 is left.
		List<OcPackage> packageList = queryPackageModelPage(getQueryMapParam("contractBillcode,packageMode,tenantCode,dataState",new Object[] { contractBillcode, "AUTO", tenantCode, 0 }));
		if (ListUtil.isEmpty(packageList)) {
			OcContract contract = getContractModelByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[] { contractBillcode, tenantCode }));
			updateContractState(contract.getContractId(), 7, contract.getDataState());
		}
	}

	@Override
	public String saveContractSettl(OcContractSettlDomain ocContractSettlDomain) throws ApiException {
		OcContractSettl ocContractSettl = createContractsettl(ocContractSettlDomain);
		saveContractSettlModel(ocContractSettl);
		return ocContractSettl.getContractSettlBillcode();
	}

	/**
	 * 合同结算清单领域模型实体转换处理
	 *
	 * @param ocContractSettlDomain
	 */
	private OcContractSettl createContractsettl(OcContractSettlDomain ocContractSettlDomain) {
		String msg = checkContractSettl(ocContractSettlDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractSettl.checkContractSettl", msg);
		}
		// Passing null as the old record means a new settlement is built rather than a merge.
		OcContractSettl ocContractSettl = makeContractSettl(ocContractSettlDomain, null);
		setContractSettlDefault(ocContractSettl);
		return ocContractSettl;
	}

	@Override
	public void updateContractSettlState(Integer contractSettlId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateContractSettlModel(contractSettlId, dataState, oldDataState);
	}

	@Override
	public void updateContractSettl(OcContractSettlDomain ocContractSettlDomain) throws ApiException {
		String msg = checkContractSettl(ocContractSettlDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSettl.checkContractSettl", msg);
		}
		OcContractSettl oldOcContractSettl = getContractSettlModelById(ocContractSettlDomain.getContractSettlId());
		if (null == oldOcContractSettl) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSettl.null", "数据为空");
		}
		OcContractSettl ocContractSettl = makeContractSettl(ocContractSettlDomain, oldOcContractSettl);
		// Only the update defaults are applied here, so the existing record's creation fields are
		// kept.
		setContractSettlUpdataDefault(ocContractSettl);
		updateContractSettlModel(ocContractSettl);
	}

	@Override
	public OcContractSettl getContractSettl(Integer contractSettlId) {
		return getContractSettlModelById(contractSettlId);
	}

	@Override
	public void deleteContractSettl(Integer contractSettlId) throws ApiException {
		deleteContractSettlModel(contractSettlId);
	}

	@Override
	public QueryResult<OcContractSettl> queryContractSettlPage(Map<String, Object> map) {
		List<OcContractSettl> ocContractSettlList = queryContractSettlModelPage(map);
		QueryResult<OcContractSettl> queryResult = new QueryResult<>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countContractSettl(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(ocContractSettlList);
		return queryResult;
	}

	@Override
	public OcContractSettl getContractSettlByCode(Map<String, Object> map) {
		return getContractSettlModelByCode(map);
	}

	@Override
	public void delContractSettlByCode(Map<String, Object> map) throws ApiException {
		delContractSettlModelByCode(map);
	}

	// 懒加载合同服务并创建轮询线程
	public static ContractService getContractService() {
		// Creation and pool setup both happen under the lock, so the 200 poll threads are
		// registered only once, even with concurrent callers.
		synchronized (lock) {
			if (null == contractService) {
				contractService = new ContractService(
						(OcContractEngineService) SpringApplicationContextUtil.getBean("ocContractEngineService"));
				for (int i = 0; i < 200; i++) {
					contractService.addPollPool(new ContractPollThread(contractService));
				}
			}
			return contractService;
		}
	}

	private static Object editlock = new Object();
	OcContractEditService ocContractEditService;
    /**
     * Builds one shared ContractEditService on first use; the lock ensures concurrent first
     * callers create it only once.
     */
    public static ContractEditService getContractEditService() {
    	synchronized(editlock){
	        if(null==contractEditService){
	        	contractEditService=new ContractEditService((OcContractEngineService) SpringApplicationContextUtil.getBean("ocContractEngineService"));
	            // The ten poll threads are added only at creation, so the pool size stays at ten.
	            for(int i=0;i<10;i++){
	            	contractEditService.addPollPool(new ContractEditPollThread(contractEditService));
	            }
	        }
	        return contractEditService;
    	}
    }

    @Override
    public void updateContractFlowState(OcContractCtrlCflowDomain ocContractCtrlCflow,Map<String, Object> remap,OcCflowPprocessDomain ocCflowPprocess) throws ApiException {
    	// Returns silently when either argument is null.
    	if(null==ocContractCtrlCflow||null==ocCflowPprocess){
    		return;
    	}
    	long s=System.currentTimeMillis();
    	//支付金额
    	//存款日期
    	//发货日期
    	//签发日期
    	//外部交易号，有可能修改了。
    	Map<String, Object> rmap=new HashMap<String, Object>();
    	// Only non-null fields go into rmap, so a null never overwrites a stored value. Each value
    	// is also set on the process's contract so later flow steps see it without reloading.
    	if(null!=ocContractCtrlCflow.getContractPaygmoney()){
    		rmap.put("contractPaygmoney", ocContractCtrlCflow.getContractPaygmoney());
    		ocCflowPprocess.getOcContractDomain().setContractPaygmoney(ocContractCtrlCflow.getContractPaygmoney());
    	}
    	if(null!=ocContractCtrlCflow.getContractDepositdate()){
    		rmap.put("contractDepositdate", ocContractCtrlCflow.getContractDepositdate());
    		ocCflowPprocess.getOcContractDomain().setContractDepositdate(ocContractCtrlCflow.getContractDepositdate());
    	}
    	if(null!=ocContractCtrlCflow.getContractValidate()){
    		rmap.put("contractValidate", ocContractCtrlCflow.getContractValidate());
    		ocCflowPprocess.getOcContractDomain().setContractValidate(ocContractCtrlCflow.getContractValidate());
    	}
    	if(null!=ocContractCtrlCflow.getContractInvoicedate()){
    		rmap.put("contractInvoicedate", ocContractCtrlCflow.getContractInvoicedate());
    		ocCflowPprocess.getOcContractDomain().setContractInvoicedate(ocContractCtrlCflow.getContractInvoicedate());
    	}
    	if(null!=ocContractCtrlCflow.getPtradeSeqno()){
    		rmap.put("ptradeSeqno", ocContractCtrlCflow.getPtradeSeqno());
    		ocCflowPprocess.getOcContractDomain().setPtradeSeqno(ocContractCtrlCflow.getPtradeSeqno());
    	}
    	if(null!=ocContractCtrlCflow.getUserCode()){
    		rmap.put("userCode", ocContractCtrlCflow.getUserCode());
    		ocCflowPprocess.getOcContractDomain().setUserCode(ocContractCtrlCflow.getUserCode());
    	}
    	//合同状态
    	ocCflowPprocess.getOcContractDomain().setContractState(ocContractCtrlCflow.getDataState());
    	logger.debug("oc.CONTRACT.OcContractServiceImplupdateContractFlowState.time0", "contractBillcode:"+ocCflowPprocess.getOcContractDomain().getContractBillcode()+"("+(System.currentTimeMillis()-s)+")");
    	updateStateContractModelByCode(ocCflowPprocess.getTenantCode(), ocCflowPprocess.getContractBillcode(),ocContractCtrlCflow.getDataState(),ocContractCtrlCflow.getOldDataState(),rmap);
    	logger.debug("oc.CONTRACT.OcContractServiceImplupdateContractFlowState.time1", "contractBillcode:"+ocCflowPprocess.getOcContractDomain().getContractBillcode()+"("+(System.currentTimeMillis()-s)+")");
    	if(MapUtil.isNotEmpty(remap)){ 
    		List<OcContractproDomain> ocContractproDomainList=new ArrayList<OcContractproDomain>();
    		OcContractproDomain ocContractproDomain=null;
    		for(String key:remap.keySet()){
    			ocContractproDomain=new OcContractproDomain();
    			ocContractproDomain.setContractBbillcode(ocCflowPprocess.getContractBbillcode());
    			ocContractproDomain.setContractBillcode(ocCflowPprocess.getContractBillcode());
    			ocContractproDomain.setContractproKey(key);
    			ocContractproDomain.setContractproName(key);
    			ocContractproDomain.setTenantCode(ocContractCtrlCflow.getTenantCode());
    			// Dates are stored as yyyy-MM-dd HH:mm:ss text; any other value must already be a
    			// String or the cast throws ClassCastException.
    			if(remap.get(key) instanceof java.util.Date){
    				ocContractproDomain.setContractproValue(DateUtil.getDateString((Date)remap.get(key), "yyyy-MM-dd HH:mm:ss"));
    			}else{
    				ocContractproDomain.setContractproValue((String)remap.get(key));
    			}
    			ocContractproDomainList.add(ocContractproDomain);
    		}
    		ocContractproService.savecontractproBatch(ocContractproDomainList);
    		//赋值放到合同属性里面去了。
    		List<OcContractproDomain> reocContractproDomainList=ocCflowPprocess.getOcContractDomain().getOcContractproDomainList();
    		// New properties are appended to the contract's existing list, so repeated calls
    		// accumulate entries, including repeated keys.
    		if(null==reocContractproDomainList){
    			reocContractproDomainList=ocContractproDomainList;
    		}else{
    			reocContractproDomainList.addAll(ocContractproDomainList);
    		}
    		ocCflowPprocess.getOcContractDomain().setOcContractproDomainList(reocContractproDomainList);
        	logger.debug("oc.CONTRACT.OcContractServiceImplupdateContractFlowState.time2", "contractBillcode:"+ocCflowPprocess.getOcContractDomain().getContractBillcode()+"("+(System.currentTimeMillis()-s)+")");
    	}
    	ocContractCtrlService.updateContractCtrlCflow(ocContractCtrlCflow);
    	logger.debug("oc.CONTRACT.OcContractServiceImplupdateContractFlowState.time3", "contractBillcode:"+ocCflowPprocess.getOcContractDomain().getContractBillcode()+"("+(System.currentTimeMillis()-s)+")");
    	//流程缓存
    	if(null!=ocContractCtrlCflow.getDataState()){
    		// The state is kept as text, for example 3 becomes "3"; it is left unchanged when the
    		// flow carries no state.
    		ocCflowPprocess.getOcContractDomain().setOrderDataState(String.valueOf(ocContractCtrlCflow.getDataState()));
    	}
    }
    @Override
	public void updateContractPay(String contractBillcode, String tenantCode, BigDecimal contractPaygmoney) throws ApiException{
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		map.put("contractPaygmoney", contractPaygmoney);
		updateContractModelPayByCode(map);
	}
    @Override
    public com.talvibex.laser.service.contract.domain.OcReorderDomain updatePackageExpress(PackageExpressDomain packageDomain){
    	if (null == packageDomain) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updatePackageExpress.null", "数据为空");
		}
    	// A non-blank package code sets the old data state to 0 before the express update.
    	if (StringUtils.isNotBlank(packageDomain.getPackageCode())) {
    		packageDomain.setOldDataState(0);
    	}
    	updateExpressStateByCodeModel(packageDomain);

    	Map<String, Object> map=new HashMap<String, Object>();
    	map.put("packageCode", packageDomain.getPackageCode());
    	map.put("tenantCode", packageDomain.getTenantCode());
		getPackageModelByCode(map);
		OcReorderDomain ocReorderDomain = new OcReorderDomain();
		// The returned domain carries only order state "2".
		ocReorderDomain.setOrderState("2");
		return ocReorderDomain;
    }
    /**
     * Copies the express name, code and bill number from the first package of the contract found
     * by contractNbillcode. Returns "error" only for null input, and "success" even when no
     * contract matches and nothing is updated.
     */
    @Override
    public String updateOcPackageExpress(OcContractReDomain ocContractDomain) throws ApiException {
    	if (null == ocContractDomain) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.sendfxNext 订单为空");
			return "error";
		}
    	HashMap<String, Object> map=new HashMap<String, Object>();
    	map.put("contractBillcode", ocContractDomain.getContractNbillcode());
    	map.put("tenantCode", ocContractDomain.getTenantCode());
		OcContractReDomain contractByCode = getContractByCode(map);
		if (null != contractByCode) {
			PackageExpressDomain packageDomain = new PackageExpressDomain();
			packageDomain.setContractBillcode(ocContractDomain.getContractBillcode());
			packageDomain.setTenantCode(ocContractDomain.getTenantCode());
			// Both package lists must be non-empty; only the first package of each is read.
			packageDomain.setPackageCode(((OcPackageDomain) ocContractDomain.getPackageList().get(0)).getPackageCode());
			packageDomain.setExpressName(((OcPackageDomain) contractByCode.getPackageList().get(0)).getExpressName());
			packageDomain.setExpressCode(((OcPackageDomain) contractByCode.getPackageList().get(0)).getExpressCode());
			packageDomain.setPackageBillno(((OcPackageDomain) contractByCode.getPackageList().get(0)).getPackageBillno());
			updateExpressStateByCodeModel(packageDomain);
		}
		return "success";
	}
	@Override
	public String updateContractPtradeSeqno(Map<String, String> map) {
    	// At least one of contractBillcode and contractBillcodeStr is required.
    	if(map.get("contractBillcode")==null && null==map.get("contractBillcodeStr") ) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractPtradeSeqno.params", "参数有误");
    	}
    	String contractBillcodeStr=map.get("contractBillcodeStr");
    	Map<String, Object> pmap=new HashMap<String, Object>();
    	pmap.putAll(map);
    	// oldDataState arrives as text, so a non-numeric value throws NumberFormatException.
    	if(StringUtils.isNotBlank(map.get("oldDataState"))) {
    		pmap.put("oldDataState", Integer.valueOf(map.get("oldDataState")));
    	}
    	String newContractBbillcode=null;
    	//有合并订单
    	if(StringUtils.isNotBlank(contractBillcodeStr)) {
        	newContractBbillcode=getNo(null, OcContract.class.getSimpleName(), "contractBbillcode", map.get("tenantCode"));
        	pmap.put("contractBillcode", contractBillcodeStr);
        	pmap.put("contractBbillcode", newContractBbillcode);
    		updateContractBbillcodeModel(pmap);
    	}else {
    		// Without a merged string, the given parent code is kept and returned, or null when it
    		// is blank.
    		pmap.put("contractBillcode", map.get("contractBillcode"));
    		//有父订单。
    		if(StringUtils.isNotBlank(map.get("contractBbillcode"))) {
    			pmap.put("contractBbillcode", map.get("contractBbillcode"));
    			newContractBbillcode=map.get("contractBbillcode");
    		}
        	pmap.put("ptradeSeqno", map.get("ptradeSeqno"));
    		updateContractBbillcodeModel(pmap);
    	}
		return newContractBbillcode;
	}
	/**
	 * Removes one contract from the cached merge group of contractBbillcode, taking its code out
	 * of the list and subtracting its amount. Blank codes, a missing cache entry or an empty code
	 * list return early, and a null amount counts as zero.
	 */
	private void updateBbillcodeCache(String contractBbillcode,String newContractBbillcode,String contractBillcode,BigDecimal dataBmoney){
		if(StringUtils.isBlank(contractBbillcode)||StringUtils.isBlank(newContractBbillcode)){
			return;
		}
		if(null==dataBmoney){
			dataBmoney=BigDecimal.ZERO;
		}
		String json = DisUtil.getRemot("OC_BBILLCODESTR-"+contractBbillcode);
		if(StringUtils.isBlank(json)){
			return;
		}
		Map<String, Object> cachemap = (Map<String, Object>)JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
		String codeStr=(String) cachemap.get("contractBillcodeStr");
		if(StringUtils.isBlank(codeStr)){
			return;
		}
		// Every occurrence of the code is dropped; for example, "A,B,C" without "B" becomes "A,C".
		String[] s=codeStr.split("\\,");
		String oldcodeStr="";
		for(String code:s){
			if(!code.equals(contractBillcode)){
				if(StringUtils.isNotBlank(oldcodeStr)){
					oldcodeStr=oldcodeStr+",";
				}
				oldcodeStr=oldcodeStr+code;
			}
		}
		cachemap.put("contractBillcodeStr", oldcodeStr);
		// The cached dataBmoney must come back as a BigDecimal or the cast fails; the entry is
		// then rewritten with a lifetime of 60*60*1000 = 3,600,000.
		cachemap.put("dataBmoney", ((BigDecimal)cachemap.get("dataBmoney")).subtract(dataBmoney));
		//旧的更新
		DisUtil.setJson("OC_BBILLCODESTR-"+contractBbillcode, cachemap, 60*60*1000);
		//新的做处理
		json = DisUtil.getRemot("OC_BBILLCODESTR-"+newContractBbillcode);
		// A missing entry for the new parent is rebuilt from the old map holding only this
		// contract and its amount; an existing entry has the code appended and the amount added.
		if(StringUtils.isBlank(json)){
			cachemap.put("contractBbillcode", newContractBbillcode);
			cachemap.put("dataBmoney", dataBmoney);
			cachemap.put("contractBillcodeStr", contractBillcode);
		}else {
			cachemap = (Map<String, Object>)JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
			cachemap.put("contractBillcodeStr", (String) cachemap.get("contractBillcodeStr")+","+contractBillcode);
			cachemap.put("dataBmoney", ((BigDecimal)cachemap.get("dataBmoney")).add(dataBmoney));
		}
	
		
	}
	@Override
	public void updateContractAppraise(String contractBillcode, String tenantCode, Integer appraise) {
    	// Blank codes or a null appraisal only log and return, while a missing contract throws.
    	if(StringUtils.hasBlank(contractBillcode, tenantCode)|| appraise==null ) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractAppraise.map.null", "参数为空");
            return;
    	}
    	Map<String, Object> parammap=new HashMap<String, Object>();
    	parammap.put("contractBillcode", contractBillcode);
    	parammap.put("tenantCode", tenantCode);
		OcContract ocContract=this.getContractModelByCode(parammap);
		if(null==ocContract){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractAppraise.null", parammap.toString());
		}
		// The new object carries only the id and the appraisal.
		OcContract newOcContract=new OcContract();
		newOcContract.setContractId(ocContract.getContractId());
		newOcContract.setContractAppraise(appraise);
		updateContractModel(newOcContract);
	}
	@Override
	public void updateContractRefund(String tenantCode, String contractBillcode, Integer contractState) {
		// Delegates with an empty check type.
		this.updateContractRefundCheckType(tenantCode, contractBillcode, contractState,"");
	}
	@Override
	public void updateContractRefundNw(String tenantCode, String contractBillcode, Integer contractState) {
		logger.info("订单状态更新接口入参："+tenantCode+"-"+contractBillcode+"-"+contractState);
		if(StringUtils.isBlank(contractBillcode) ||  StringUtils.isBlank(tenantCode)){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.params", "参数有误");
		}
		// A null state is taken as 0.
		if (null==contractState) {
			contractState = 0;
		}
		//加锁
		updateContractLockByCode(contractBillcode,tenantCode);
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractBillcode", contractBillcode);
		//获取订单信息
		OcContract ocContract = getContractModelByCode(map);
		if(null == ocContract){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.null", "合同不存在");
		}
		
		// Acts only when the stored state equals the caller's expected state; a mismatch logs and
		// returns without change.
		if(ocContract.getDataState()-contractState!=0){
			logger.error("oc.CONTRACT.OcContractServiceImplupdateContractRefundNw.data", ocContract.getDataState() + " == " + contractState+" == " +contractBillcode);
			return;
		}
		
		List<OcContractGoods> list = queryContractGoodsModelPage(map);
		if(null == list || list.isEmpty()){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.goodsnull", "合同不存在");
		}
		//判断是否全部退货
		boolean flag = true;
		//判断订单是否所有订商品退货
		for(OcContractGoods ocContractGoods : list){
			// Null refund values count as zero; items of gtype "1" are skipped in the full-return
			// check.
			if(null == ocContractGoods.getContractGoodsRefnum()){
				ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
			}
			if(null == ocContractGoods.getContractGoodsRefweight()){
				ocContractGoods.setContractGoodsRefweight(BigDecimal.ZERO);
			}
			if(!"1".equals(ocContractGoods.getContractGoodsGtype())){
				// intValue() truncates the remaining quantity, so an item with 0.5 left counts as
				// 0 and is treated as fully returned.
				if(ocContractGoods.getGoodsCamount().subtract(ocContractGoods.getContractGoodsRefnum()).intValue()>0){
					flag=false;
					break;
				}
			}
		}
		// When every counted item is fully returned, the whole contract is sent back and nothing
		// else runs.
		if(flag){
			logger.error("oc.CONTRACT.OcContractServiceImplupdateContractRefundNw.flag", contractBillcode);
			//所有商品全部退货，订单也退货
			getOcContractEngineService().sendContractBack(contractBillcode, tenantCode,null);
			return;
		}

		//2-买家已付款  售后情况改变的话，判断售后数量
		boolean flagFullSend = true;
		//判断订单是否所有商品已发完
		for(OcContractGoods ocContractGoods : list){
			if(null == ocContractGoods.getContractGoodsRefnum()){
				ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
			}
			if(null == ocContractGoods.getContractGoodsSendnum()){
				ocContractGoods.setContractGoodsSendnum(BigDecimal.ZERO);
			}
			if(null == ocContractGoods.getContractGoodsRefweight()){
				ocContractGoods.setContractGoodsRefweight(BigDecimal.ZERO);
			}
			//当发货数量 大于退货数量时 取发货数量
			//售后中是去发货数量 查看数量是否为0
			//取 退审中+已退货的 数量
			BigDecimal validNum = BigDecimal.ZERO;
			BigDecimal maxNum = BigDecimal.ZERO;
			// maxNum is the larger of sent and refunded; for example, ordered 10, sent 6 and
			// refunded 4 gives 10-6=4 left.
			if(ocContractGoods.getContractGoodsSendnum().compareTo(ocContractGoods.getContractGoodsRefnum())==1){
				maxNum = ocContractGoods.getContractGoodsSendnum();
			}else{
				maxNum = ocContractGoods.getContractGoodsRefnum();
			}
			validNum = ocContractGoods.getGoodsCamount().subtract(maxNum);

			//不能直接减 已发货-已退货-退货中 因为发货 退货 单位会不同 所以只有在退货数大于发货数时才需要减
			if(validNum.compareTo(BigDecimal.ZERO)!=0){
				// When any quantity is left, it is recomputed as ordered minus refund weight minus
				// sent; for example, ordered 10, refund weight 4 and sent 6 gives 0, which still
				// counts as fully shipped.
				validNum = ocContractGoods.getGoodsCamount().subtract(ocContractGoods.getContractGoodsRefweight()).subtract(ocContractGoods.getContractGoodsSendnum());
			}
			if(validNum.compareTo(BigDecimal.ZERO)!=0){
				flagFullSend = false;
				break;
			}
		}
		
		// Only a fully shipped contract in state 2 moves to the next step, tagged "sendgoods"; any
		// other case ends with no change.
		if(flagFullSend && ContractConstants.CONTRACT_DATA_STATE_2.intValue() == ocContract.getDataState().intValue()){
			Map<String,Object> mapStr = new HashMap<String,Object>();
			mapStr.put("dataStateStr1","sendgoods");
			//所有商品已发完，订单进入下一步
			logger.error("oc.CONTRACT.OcContractServiceImplupdateContractRefundNw.next", contractBillcode);
			getOcContractEngineService().sendContractNext(contractBillcode, tenantCode,mapStr);
			return;
		}
	}

    // 订单退款, 当前订单的所有商品已变成退款状态或部分退款并且剩余可退为0时 或者 全部退款状态
    @Override
    public void updateContractRefundCheckType(String tenantCode, String contractBillcode, Integer contractState, String type) {
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.params", "参数有误");
        }
        logger.error("oc.CONTRACT.OcContractServiceImplupdateContractRefund", contractBillcode + "," + contractState + "," + type);
        // A missing expected state is compared as 0.
        if (null == contractState) {
            contractState = 0;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", contractBillcode);
        OcContract ocContract = getContractModelByCode(map);
        if (null == ocContract) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.null", "合同不存在");
        } else if (ocContract.getDataState() - contractState != 0) {
            return;
        }
        List<OcContractGoods> list = queryContractGoodsModelPage(map);
        if (null != list && !list.isEmpty()) {
            boolean flag = true;
            for (OcContractGoods ocContractGoods : list) {
                // Missing refund quantity, refund weight and goods type are set to zero so the
                // arithmetic and comparisons below never meet null.
                if (null == ocContractGoods.getContractGoodsRefnum()) {
                    ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
                }
                if (null == ocContractGoods.getContractGoodsRefweight()) {
                    ocContractGoods.setContractGoodsRefweight(BigDecimal.ZERO);
                }
                if (null == ocContractGoods.getContractGoodsType()) {
                    ocContractGoods.setContractGoodsType(0);
                }
                // Only lines with gtype "0" and goods type 0 decide completion. If every line is
                // skipped here, the flag stays true and the refund send-back still runs.
                if (!"0".equals(ocContractGoods.getContractGoodsGtype()) || 0 != ocContractGoods.getContractGoodsType()) {
                    continue;
                }
                // The remainder is cut to an int before the test, so a remainder below one counts
                // as fully refunded: 3 - 2.5 = 0.5 becomes 0.
                if (ocContractGoods.getGoodsCamount().subtract(ocContractGoods.getContractGoodsRefnum()).intValue() > 0) {
                    flag = false;
                    break;
                }
                // For type "2", money must also be settled. If paid money minus refunded money is
                // not zero, the after-sales refund on this line is reversed with negated quantity
                // and weight, and the send-back is skipped. Because of the break, this reversal
                // reaches at most the first qualifying line.
                if ("2".equals(type)) {
                    if (ocContract.getDataBmoney().subtract(ocContract.getRefundMoney()).compareTo(BigDecimal.ZERO) != 0) {
                        flag = false;
                        contractRefuseAfterSales(ocContractGoods.getContractGoodsCode(), ocContractGoods.getContractGoodsRefnum().multiply(new BigDecimal(-1)), ocContractGoods.getContractGoodsRefweight().multiply(new BigDecimal(-1)), BigDecimal.ZERO, 0);
                        break;
                    }
                }
            }
            // Reached only when every checked line has no remaining refundable quantity and no
            // money check failed.
            if (flag) {
                Map<String, Object> remap = new HashMap<String, Object>();
                remap.put("octype", "refund");
                getOcContractEngineService().sendContractBack(contractBillcode, tenantCode, remap);
            }
            return;
        } else {
            // A contract with no goods lines is reported as not existing.
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.goodsnull", "合同不存在");
        }
    }

    //批量保存合同结算
    @Override
    public String saveContractSettlBatch(List<OcContractSettlDomain> ocContractSettlDomainList) throws ApiException {
        if (ListUtil.isEmpty(ocContractSettlDomainList)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractSettlBatch.null", "");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // Only the first element's contract is locked, so every element is expected to belong to
        // that same contract and tenant.
        updateContractLockByCode(ocContractSettlDomainList.get(0).getContractBillcode(), ocContractSettlDomainList.get(0).getTenantCode());
        String str = "";
        for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
            // Only settlements marked "CAS" are saved. All other elements are ignored.
            if ("CAS".equals(ocContractSettlDomain.getContractSettlBlance())) {
                map.put("contractBillcode", ocContractSettlDomain.getContractBillcode());
                map.put("tenantCode", ocContractSettlDomain.getTenantCode());
                str = ocContractSettlDomain.getContractSettlOpemo();
                if (StringUtils.isNotBlank(str)) {
                    // The remark is read as "channel(account)": "ABC(123)" gives channel "ABC" and
                    // account "123". The last character is dropped as the closing bracket. A
                    // bracket at position 0 or no bracket puts the whole remark into both keys.
                    if (str.indexOf("(") > 0) {
                        map.put("fchannelCode", str.substring(0, str.indexOf("(")));
                        map.put("faccountName", str.substring(str.indexOf("(") + 1, str.length() - 1));
                    } else {
                        map.put("fchannelCode", ocContractSettlDomain.getContractSettlOpemo());
                        map.put("faccountName", ocContractSettlDomain.getContractSettlOpemo());
                    }
                }

                // Elements with an id update an existing settlement. Those without one insert a
                // new settlement.
                if (null != ocContractSettlDomain.getContractSettlId()) {
                    updateContractSettl(ocContractSettlDomain);
                } else {
                    saveContractSettl(ocContractSettlDomain);
                }
            }
        }
        // The map keeps the last "CAS" element's values, so one channel update is made per batch.
        // With no "CAS" element there is no update.
        if (MapUtil.isNotEmpty(map)) {
            updateContractModelFchannel(map);
        }
        return "";
    }

    @Override
    public List<OcContractSettl> queryContractSettlByContractCode(String tenantCode, String contractBillcode) {
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("contractBillcode", contractBillcode);
        parammap.put("tenantCode", tenantCode);
        return queryContractSettlModelPage(parammap);
    }

    @Override
    public void updateContractBlance(String contractBillcode, String tenantCode, String contractBlance) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", contractBillcode);
        map.put("contractBlance", contractBlance);
        updateContractModelBlanceByCode(map);
    }

    @Override
    public void updateContractInvstate(String contractBillcode, String tenantCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateInvstateContractModel(tenantCode, contractBillcode, dataState, oldDataState);
    }

    @Override
    public void updateContractShowstate(String contractBillcode, String tenantCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateShowstateContractModel(tenantCode, contractBillcode, dataState, oldDataState);
    }

    @Override
    public void updateContractEcflagstate(String contractBillcode, String tenantCode, String contractEcurl, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateEcflagstateContractModel(tenantCode, contractBillcode, contractEcurl, dataState, oldDataState, map);
    }


    /**
     * Returns -1 when the lookup throws, which callers can tell apart from any state the mapper
     * returns.
     */
    private Integer getEcflagStateByCode(String contractBillcode, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        int res = 0;
        try {
            res = ocContractMapper.getEcflagStateByCode(map);
        } catch (Exception ex) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.getEcflagStateByCode" + map);
            return -1;
        }
        return res;
    }

    @Override
    public Integer getStateByContractBillcode(String contractBillcode, String tenantCode) throws ApiException {
        return getEcflagStateByCode(contractBillcode, tenantCode);
    }

    @Override
    public Map<String, Object> syncOrderService(String orderStr) {
        Map<String, Object> resultMap = new HashMap<String, Object>();
        // The order string is only logged. The result is always an empty map.
        logger.error("syncOrderService ==== ", orderStr);
        return resultMap;
    }

    @Override
    public String updateSendNum(List<GoodsSendNumBean> goodsSendNumBeanList) {
        // An empty or null list gives "error" and changes nothing.
        if (ListUtil.isEmpty(goodsSendNumBeanList)) {
            return "error";
        }
        for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeanList) {
            // For each bean, the contract totals and then the goods line get the same sent
            // quantity and weight.
            updateSendContractModel(goodsSendNumBean.getTenantCode(), goodsSendNumBean.getContractBillcode(), goodsSendNumBean.getContractGoodsSendnum(), goodsSendNumBean.getContractGoodsSendweight());
            updateSendContractGoodsModel(goodsSendNumBean.getTenantCode(), goodsSendNumBean.getContractGoodsCode(), 1, null, goodsSendNumBean.getContractGoodsSendnum(), goodsSendNumBean.getContractGoodsSendweight());
        }
        return "success";
    }

    @Override
    public List<OcContractGoods> queryCorderGoodsByBillcode(Map<String, Object> map) throws ApiException {
        List<OcContractGoods> ocContractGoods = ocContractGoodsMapper.queryCorderGoodsByBillcode(map);
        // An empty result is returned as null, not as an empty list.
        if (ocContractGoods.size() == 0) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryCorderGoodsByBillcode===" + map);
            return null;
        }
        return ocContractGoods;
    }

    @Override
    public String getOrderFreight(String tenantCode, String sku, String area) throws ApiException {
        String str = "";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sku", sku);
        map.put("area", area);
        map.put("tenantCode", tenantCode);
        try {
            str = (String) getInternalRouter().inInvoke("omns.jd.getFreight", map);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.getOrderFreight", map.toString());
        }
        return str;
    }

    @Override
    public String getBalance(String payType) throws ApiException {
        String str = "";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("payType", payType);
        try {
            str = (String) getInternalRouter().inInvoke("omns.jd.getBalance", map);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.getBalance", map.toString());
        }
        return str;
    }

    @Override
    public QueryResult<Map<String, Object>> getBalanceDetail(Map<String, Object> map) throws ApiException {
        QueryResult<Map<String, Object>> retList = null;
        if (null == map) {
            return null;
        }
        String str = "";
        // The response is nested JSON. The outer object has "success" as the text "true" and
        // "ReJson" as a string. That string holds "total" as an integer and "data" as another JSON
        // string, which holds the row array. Any missing level gives null.
        try {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
            str = (String) getInternalRouter().inInvoke("omns.jd.getBalanceDetail", paramMap);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.getBalanceDetail", map.toString());
        }
        if (StringUtils.isBlank(str)) {
            return null;
        }
        Map<String, Object> dataStateMap = JsonUtil.buildNormalBinder().getJsonToMap(str, String.class, Object.class);
        if (null == dataStateMap) {
            return null;
        }
        String successs = (String) dataStateMap.get("success");
        // When success is not "true", retList stays null and null is returned.
        if (StringUtils.isNotBlank(successs) && successs.equals("true")) {
            String reJson = (String) dataStateMap.get("ReJson");
            if (null == reJson) {
                return null;
            }
            Map<String, Object> map1 = JsonUtil.buildNormalBinder().getJsonToMap(reJson, String.class, Object.class);
            if (null == map1) {
                return null;
            }
            int total = (Integer) map1.get("total");
            String data = (String) map1.get("data");
            if (StringUtils.isBlank(data)) {
                return null;
            }
            List<Map<String, Object>> mapList = JsonUtil.buildNormalBinder().getJsonToListByMap(data, Object.class);
            if (null == mapList) {
                return null;
            }
            retList = new QueryResult<Map<String, Object>>();
            retList.setTotal(total);
            PageTools pageTools = new PageTools();
            pageTools.setRecordCount(total);
            retList.setPageTools(pageTools);
            // The same list is set as both list and rows.
            retList.setList(mapList);
            retList.setRows(mapList);
        }
        return retList;
    }

    @Override
    public void updateContracStateByNb(String contractNbillcode, String tenantCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        updateStateContractModelByNb(tenantCode, contractNbillcode, dataState, oldDataState, map);
    }

    @Override
    public OcContract getByNbCode(String contractNbillcode, String channelCode, String tenantCode) {
        return getModelByNbCode(getQueryMapParam("contractNbillcode,channelCode,tenantCode", new Object[]{contractNbillcode, channelCode, tenantCode}));
    }

    @Override
    public OcContractReDomain getDomainByNbCode(String contractNbillcode, String channelCode, String tenantCode) {

        OcContract ocContract = getModelByNbCode(getQueryMapParam("contractNbillcode,channelCode,tenantCode", new Object[]{contractNbillcode, channelCode, tenantCode}));
        if (null == ocContract) {
            return null;
        }
        OcContractReDomain contractReDomain = makeOcContractDomain(ocContract);
        contractReDomain.setGoodsList(queryContractGoodsDomainList(ocContract.getContractBillcode(), ocContract.getTenantCode(), null));
        return contractReDomain;
    }

    private List<OcConsumeBigData> queryAllUserOcConsumeBigDataModel(Map<String, Object> parammap) {
        try {
            return ocContractMapper.queryAllUserOcConsumeBigData(parammap);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryAllUserOcConsumeBigDataModel", e);
            return null;
        }
    }

    private List<OcConsumeBigData> queryAllOcConsumeBigDataByDayModel(Map<String, Object> parammap) {
        try {
            return ocContractMapper.queryAllOcConsumeBigDataByDay(parammap);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryAllOcConsumeBigDataByDayModel", e);
            return null;
        }
    }

    private List<OcConsumeBigData> queryAllOcConsumeBigDataForSellerModel(Map<String, Object> parammap) {
        try {
            return ocContractMapper.queryAllOcConsumeBigDataForSeller(parammap);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryAllOcConsumeBigDataForSellerModel", e);
            return null;
        }
    }

    @Override
    public QueryResult<OcConsumeBigData> queryAllUserOcConsumeBigDataPage(Map<String, Object> map) throws ApiException {
        // The count comes from the unpaged query. It must run before changePageTools, which adds
        // paging keys to the same map; otherwise it would count only one page. The ternary runs
        // the query twice.
        int count = null == queryAllUserOcConsumeBigDataModel(map) ? 0 : queryAllUserOcConsumeBigDataModel(map).size();
        PageTools pageTools = new PageTools();
        changePageTools(pageTools, map);
        // Runs after changePageTools, so it returns only the requested page.
        List<OcConsumeBigData> ocConsumeBigDataList = queryAllUserOcConsumeBigDataModel(map);
        QueryResult<OcConsumeBigData> queryResult = new QueryResult<OcConsumeBigData>();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocConsumeBigDataList);
        return queryResult;
    }

    @Override
    public List<OcConsumeBigData> queryAllOcConsumeBigDataByDay(Map<String, Object> map) throws ApiException {
        return queryAllOcConsumeBigDataByDayModel(map);
    }

    @Override
    public QueryResult<OcConsumeBigData> queryAllOcConsumeBigDataForSellerPage(Map<String, Object> map) throws ApiException {
        // Counted from the unpaged query before paging keys are added, for the same reason as the
        // user query.
        int count = null == queryAllOcConsumeBigDataForSellerModel(map) ? 0 : queryAllOcConsumeBigDataForSellerModel(map).size();
        PageTools pageTools = new PageTools();
        changePageTools(pageTools, map);
        List<OcConsumeBigData> ocConsumeBigDataList = queryAllOcConsumeBigDataForSellerModel(map);
        countAllUserOcConsumeBigData(map);
        QueryResult<OcConsumeBigData> queryResult = new QueryResult<OcConsumeBigData>();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocConsumeBigDataList);
        return queryResult;
    }


    /**
     * Page numbers start at 1. Page 3 with 20 rows gives startNum 40 and endNum 20, so endNum is a
     * row count, not an end index. Without both "page" and "rows" the map is not changed and no
     * paging is applied. The caller's map is modified.
     */
    private void changePageTools(PageTools pageTools, Map<String, Object> map) {
        if (null != map.get("rows") && null != map.get("page")) {
            int startNum = Integer.valueOf(map.get("page").toString());
            int endNum = Integer.valueOf(map.get("rows").toString());
            map.put("startNum", (startNum - 1) * endNum);
            map.put("endNum", endNum);
            pageTools.setPageNo(startNum);
            pageTools.setPageSize(endNum);
        }
    }

    @Override
    public void saveExContractGoods(List<OcContractGoodsDomain> ocContractGoodsDomainList) throws ApiException {
        if (ListUtil.isEmpty(ocContractGoodsDomainList)) {
            return;
        }
        // The first element's state is applied to the whole contract. A null state skips all
        // contract updates.
        Integer contractState = ocContractGoodsDomainList.get(0).getContractState();
        if (null != contractState) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("contractBillcode", ocContractGoodsDomainList.get(0).getContractBillcode());
            map.put("tenantCode", ocContractGoodsDomainList.get(0).getTenantCode());
            OcContract contract = getContractModelByCode(map);
            if (null == contract) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveExContractGoods.null");
            } else {
                updateStateContractModel(contract.getContractId(), contractState, contractState);
            }
            updateContractStateByCode(map);
        }
        Map<String, String> contractGoodsMap = new HashMap<String, String>();
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {
            // Old codes are collected before the "-1" check, so replaced lines are marked even
            // when the new line is not saved. Duplicate old codes collapse to one entry, and the
            // last tenant wins.
            if (StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsOldcode())) {
                contractGoodsMap.put(ocContractGoodsDomain.getContractGoodsOldcode(), ocContractGoodsDomain.getTenantCode());
            }
            if ("-1".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
                continue;
            }
            saveContractGoods(ocContractGoodsDomain);
        }
        if (MapUtil.isNotEmpty(contractGoodsMap)) {
            for (String key : contractGoodsMap.keySet()) {
                // Each old line is set to type 1 only while its type is still 0.
                updateContractGoodsTypeModel(getQueryMapParam("contractGoodsType,contractGoodsCode,tenantCode,oldContractGoodsType", new Object[]{1, key, contractGoodsMap.get(key), 0}));
            }
        }

    }
    // 检索合同
    public String foreignQueryContractPageReDomain(Map<String, Object> vop_mapTobean) {
        Map<String, Object> parameter = new HashMap<>();
        Object pageNo = vop_mapTobean.get("pageNo");
        Object pageSize = vop_mapTobean.get("pageSize");
        Object startDate = vop_mapTobean.get("startDate");
        Object endDate = vop_mapTobean.get("endDate");
        if (startDate != null) {
            parameter.put("startDate", startDate);
        }
        if (endDate != null) {
            parameter.put("endDate", endDate);
        }
        // Page 2 with size 10 gives startRow 10. The tenant code is passed only on this branch.
        // Non-numeric paging values throw NumberFormatException.
        if (pageNo != null && pageSize != null) {
            parameter.put("childFlag", true);
            parameter.put("startRow", (Integer.parseInt(pageNo.toString()) - 1) * Integer.parseInt(pageSize.toString()));
            parameter.put("rows", Integer.parseInt(pageSize.toString()));
            parameter.put("tenantCode", vop_mapTobean.get("tenantCode"));
            return JsonUtil.buildNormalBinder().toJson(queryContractPageReDomain(parameter));
        } else {
            // Without paging values, the caller's own map is changed and returned with a message
            // added.
            vop_mapTobean.put("msg", "分页参数未填写");
            return JsonUtil.buildNormalBinder().toJson(vop_mapTobean);
        }
    }

    @Override
    public void updateContractGoodsStateStr(String contractBillcode, String skuNo, Integer dataState, String tenantCode) {
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(skuNo) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsState.null", contractBillcode + "-" + skuNo + "-" + tenantCode);
        }
        List<OcContractGoods> ocContractGoods = updateContractGoodsStateStr(contractBillcode, skuNo, tenantCode);
        for (OcContractGoods ocContractGood : ocContractGoods) {
            // Each line's current state is passed as the old state next to the new one.
            updateContractGoodsState(ocContractGood.getContractGoodsId(), dataState, ocContractGood.getDataState());
        }
    }

	@Override
	public String updateBatchContractAndRefund(OcRefundReDomain ocRefundDomain) {
		// A null request is reported through the returned string "error", not by throwing.
		if(null == ocRefundDomain){
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateBatchContractAndRefund.ocRefundDomain.null", "ocRefundDomain is null");
			return "error";
		}
		
		OcContract ocContract = getContractModelByCode(getQueryParamMap("contractBillcode,tenantCode", new Object[]{ocRefundDomain.getContractBillcode(), ocRefundDomain.getTenantCode()}));
		if(null == ocContract){
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateBatchContractAndRefund.getContractModelByCode.ocContract.null", ocRefundDomain.getContractBillcode()+":"+ocRefundDomain.getTenantCode());
			return "error";
		}
		// 执行数量  重量
		BigDecimal contractSendnum = ocContract.getContractSendnum();
		BigDecimal contractSendweight = ocContract.getContractSendweight();
		
		// 更新商品执行数量  重量
		List<OcRefundGoodsDomain> ocRefundGoodsDomainList = ocRefundDomain.getOcRefundGoodsDomainList();
		for(OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsDomainList){
			List<OcContractGoods> ocContractGoodsList = queryContractGoodsModelPage(getQueryParamMap("contractBillcode,skuNo,tenantCode", new Object[]{ocRefundDomain.getContractBillcode(), ocRefundGoodsDomain.getSkuNo(), ocRefundDomain.getTenantCode()}));
			// Request items with no matching contract goods are skipped here without any log
			// entry. The state update method below returns "error" in the same case.
			if(ListUtil.isEmpty(ocContractGoodsList)){
				continue;
			}
			// Only the first row the query returns is used for a given contract, SKU and tenant.
			OcContractGoods ocContractGoods = ocContractGoodsList.get(0);
			// 商品执行 数量  重量
			BigDecimal contractGoodsSendnum = ocContractGoods.getContractGoodsSendnum();
			BigDecimal contractGoodsSendweight = ocContractGoods.getContractGoodsSendweight();
			
			// 合约执行 数量  重量，合约执行商品的执行 数量  重量 中减去 退款商品数量  重量
			contractSendnum = contractSendnum.subtract(ocContractGoods.getContractGoodsRefnum());
			contractSendweight = contractSendweight.subtract(ocContractGoods.getContractGoodsRefweight());
			contractGoodsSendnum = contractGoodsSendnum.subtract(ocContractGoods.getContractGoodsRefnum());
			contractGoodsSendweight = contractGoodsSendweight.subtract(ocContractGoods.getContractGoodsRefweight());
			
			// 更新商品执行数量  重量
			updateContractSendGoodsNumAndWeight(ocContractGoods.getContractGoodsId(), contractGoodsSendnum, contractGoodsSendweight);
		}
		// The contract is closed only when both the executed number and the executed weight reach
		// exactly zero. compareTo ignores scale, so 0.00 counts as zero. Both branches write the
		// same executed figures.
		if(contractSendnum.compareTo(BigDecimal.ZERO) == 0 && contractSendweight.compareTo(BigDecimal.ZERO) == 0){
			// 更新合约状态为关闭
			updateContractState(ocContract.getContractId(), -1, ocContract.getDataState());
			updateContractSendNumAndWeight(ocContract.getContractId(), contractSendnum, contractSendweight, ContractConstants.REFUND_GOODS_AGREE_STATE);
		}else{
			updateContractSendNumAndWeight(ocContract.getContractId(), contractSendnum, contractSendweight, ContractConstants.REFUND_GOODS_AGREE_STATE);
		}
		return "success";
	}

	@Override
	public String updateStateContractGoodsNumAndWeight(OcRefundReDomain ocRefundDomain) {
		if(null == ocRefundDomain){
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateStateBatchContractGoodsNumAndWeight.ocRefundDomain.null", "ocRefundDomain is null");
			return "error";
		}
		
		// 处理退款商品
		List<OcRefundGoodsDomain> ocRefundGoodsDomainList = ocRefundDomain.getOcRefundGoodsDomainList();
		Integer contratGoodsState = ContractConstants.REFUND_GOODS_APPALY_STATE;
		// Any data state that is not one of these four keeps the default, so it is handled as an
		// apply request.
		if(ocRefundDomain.getDataState() == ContractConstants.REFUND_GOODS_APPALY_STATE){
			contratGoodsState  = ContractConstants.REFUND_GOODS_APPALY_STATE;
		}
		if(ocRefundDomain.getDataState() == ContractConstants.REFUND_GOODS_CANCEL_STATE){
			contratGoodsState  = ContractConstants.REFUND_GOODS_CANCEL_STATE;
		}
		if(ocRefundDomain.getDataState() == ContractConstants.REFUND_GOODS_REJECT_STATE){
			contratGoodsState  = ContractConstants.REFUND_GOODS_REJECT_STATE;
		}
		if(ocRefundDomain.getDataState() == ContractConstants.REFUND_GOODS_AGREE_STATE){
			contratGoodsState  = ContractConstants.REFUND_GOODS_AGREE_STATE;
		}
		
		for(OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsDomainList){
			List<OcContractGoods> ocContractGoodsList = queryContractGoodsModelPage(getQueryParamMap("contractBillcode,skuNo,tenantCode", new Object[]{ocRefundDomain.getContractBillcode(), ocRefundGoodsDomain.getSkuNo(), ocRefundDomain.getTenantCode()}));
			if(ListUtil.isEmpty(ocContractGoodsList)){
				logger.error("oc.CONTRACT.OcContractServiceImpl.updateStateBatchContractGoodsNumAndWeight.ocContractGoodsList", ocRefundDomain.getContractBillcode()+"-"+ocRefundGoodsDomain.getSkuNo()+"-"+ocRefundDomain.getTenantCode());
				return "error";
			}
			OcContractGoods ocContractGoods = ocContractGoodsList.get(0);
			if(contratGoodsState == ContractConstants.REFUND_GOODS_APPALY_STATE){// 申请退款
				// 申请退款，更新合约可退数量，重量
				Map<String, Object> mainmap = new HashMap<String, Object>();
				mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
				mainmap.put("contractBillcode", ocRefundDomain.getContractBillcode());
				updateContractRefund(mainmap);
				// 申请退款时更新可退数量
				updateStateContractGoodsRefundNumAndWeight(ocContractGoods.getContractGoodsId(), ocRefundGoodsDomain.getGoodsNum(),BigDecimal.ZERO, ocRefundGoodsDomain.getGoodsWeight(), contratGoodsState, ocRefundGoodsDomain.getContractGoodsPefmoney());
			}else if(contratGoodsState == ContractConstants.REFUND_GOODS_CANCEL_STATE || contratGoodsState == ContractConstants.REFUND_GOODS_REJECT_STATE){// 取消退款、拒绝退款
				// 更新合约可退数量  重量
				BigDecimal goodsNum = ocRefundGoodsDomain.getGoodsNum();
				BigDecimal goodsWeight = ocRefundGoodsDomain.getGoodsWeight();
				//可退金额
				BigDecimal contractGoodsPefmoney=ocRefundGoodsDomain.getContractGoodsPefmoney();
				if(null==contractGoodsPefmoney){
					contractGoodsPefmoney=BigDecimal.ZERO;
				}
				// Each value becomes its own negative: x minus x is zero, minus x again gives -x.
				// For example, a goods number of 5 is passed on as -5, so this update moves the
				// refundable figures back by the amount the apply step recorded.
				contractGoodsPefmoney=contractGoodsPefmoney.subtract(contractGoodsPefmoney).subtract(contractGoodsPefmoney);
				goodsNum = goodsNum.subtract(goodsNum).subtract(goodsNum);
				goodsWeight = goodsWeight.subtract(goodsWeight).subtract(goodsWeight);
				
				// 取消退款、拒绝退款，更新合约可退数量，重量
				Map<String, Object> mainmap = new HashMap<String, Object>();
				mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
				mainmap.put("contractBillcode", ocRefundDomain.getContractBillcode());
				updateContractCannelRefund(mainmap);
				// 取消、拒绝退款时回退可退数量
				updateStateContractGoodsRefundNumAndWeight(ocContractGoods.getContractGoodsId(), goodsNum, goodsWeight, BigDecimal.ZERO,contratGoodsState,contractGoodsPefmoney);
			}else if (contratGoodsState == ContractConstants.REFUND_GOODS_AGREE_STATE){// 同意退款
				// This goods row is marked agreed with flag 1 before the totals are summed, so it
				// is already counted by the check below.
				updateStateContractGoods(ocContractGoods.getContractGoodsId(),contratGoodsState,1);
				BigDecimal reFundNum=BigDecimal.ZERO;
				List<OcContractGoods> ocContractGoodss = queryContractGoodsModelPage(getQueryParamMap("contractBillcode,tenantCode", new Object[]{ocRefundDomain.getContractBillcode(), ocRefundDomain.getTenantCode()}));
				for(OcContractGoods contractGoods : ocContractGoodss){
					// The sum counts only goods that are both agreed and flagged as refunded. If
					// the sum equals the contract goods number, the contract is set to state -1.
					// For example, contract goods number 5 and agreed refunds of 2 and 3 add up to
					// 5.
					if(contractGoods.getDataState()==ContractConstants.REFUND_GOODS_AGREE_STATE&&contractGoods.getRefundFlag()==1){
						reFundNum=reFundNum.add(contractGoods.getContractGoodsRefnum());
					}
				}
				//修改合约状态为已失效
				OcContract ocContract=getContractModelByCode(getQueryParamMap("contractBillcode,tenantCode", new Object[]{ocRefundDomain.getContractBillcode(), ocRefundDomain.getTenantCode()}));
				// A missing contract goods number is treated as zero, so the contract closes only
				// when the refunded sum is also zero.
				if(ocContract.getGoodsNum()==null){
					ocContract.setGoodsNum(BigDecimal.ZERO);
				}
				if(reFundNum.compareTo(ocContract.getGoodsNum())==0){
					updateContractState(ocContract.getContractId(), -1, ocContract.getDataState());
				}
			}
		}
		return "success";
	}
	/**
	 * 申请退单
	 */
	@Override
	public String updateContractGoodsStateApplyOcRefund(OcRefundReDomain ocRefundDomain) {
		if(null == ocRefundDomain){
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateApplyOcRefund.ocRefundDomain.null", "ocRefundDomain is null");
			return "error";
		}
		// 申请退款，更新合约可退金额
		Map<String, Object> mainmap = new HashMap<String, Object>();
		mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
		mainmap.put("contractBillcode", ocRefundDomain.getContractBillcode());
		mainmap.put("refundMoney", ocRefundDomain.getRefundMoney());
		logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateApplyOcRefund =====updateContractRefund.mainmap=====",mainmap);
		// The contract refund and the settlement are updated before any goods are checked. A
		// missing goods row further down returns "error" after these writes have already been
		// made.
		updateContractRefund(mainmap);
		// Apply passes "0" to the settlement update, while agree passes "1".
		updateSettle(ocRefundDomain,"0");
		for(OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()){
			// Items that carry an old refund goods code are skipped and change no goods row.
			if (StringUtils.isNotBlank(ocRefundGoodsDomain.getRefundGoodsOldcode())) {
				continue;
			}
			// 获取合约商品
			OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode", new Object[]{ocRefundGoodsDomain.getContractGoodsCode(), ocRefundDomain.getTenantCode()}));
			if(null == ocContractGoods){
				logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateApplyOcRefund.ocContractGoods", ocRefundGoodsDomain.getContractGoodsCode()+"-"+ocRefundGoodsDomain.getSkuNo()+"-"+ocRefundDomain.getTenantCode());
				return "error";
			}
			// 更新合约商品可退数量  重量
			if(null == ocContractGoods.getContractGoodsArefnum()){
				ocContractGoods.setContractGoodsArefnum(BigDecimal.ZERO);
			}
			if(null == ocRefundGoodsDomain.getRefundGoodsNum()){
				ocRefundGoodsDomain.setRefundGoodsNum(BigDecimal.ZERO);
			}
			
			// 更新商品可退数量、可退重量
			BigDecimal goodsNum = ocRefundGoodsDomain.getRefundGoodsNum();
			BigDecimal goodsWeight = ocRefundGoodsDomain.getRefundGoodsWeight();
			BigDecimal refundGoodsAmt = ocRefundGoodsDomain.getRefundGoodsAmt();
			// goodsNum cannot be null at this point because it was defaulted just above. Only the
			// weight and the amount still need a zero default.
			if (null==goodsNum) {
				goodsNum = BigDecimal.ZERO;
			}
			if (null==goodsWeight) {
				goodsWeight = BigDecimal.ZERO;
			}
			if (null==refundGoodsAmt) {
				refundGoodsAmt = BigDecimal.ZERO;
			}

			Integer dataState = 0;
			// The data state stays 0 when this request uses up all of the available refund number
			// or more. It becomes 1 when some is left over. For example, 5 available and 2
			// requested leaves 3, giving 1; 5 requested leaves 0, giving 0.
			if (ocContractGoods.getContractGoodsArefnum().subtract(ocRefundGoodsDomain.getRefundGoodsNum()).compareTo(BigDecimal.ZERO)>0) {
				dataState = 1;
			}

			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
			map.put("contractBillcode", ocRefundGoodsDomain.getContractBillcode());
			map.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
			map.put("dataState", dataState);
			map.put("contractGoodsId", ocContractGoods.getContractGoodsId());
			map.put("contractGoodsCode", ocRefundGoodsDomain.getContractGoodsCode());
			map.put("contractGoodsArefnum", goodsNum);
			map.put("contractGoodsArefweight", goodsWeight);
			map.put("contractGoodsAremoney",refundGoodsAmt);
			
			map.put("contractGoodsPefmoney", ocRefundGoodsDomain.getContractGoodsPefmoney());
			map.put("refundFlag", 1);
			// 申请退款时更新可退数量
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateApplyOcRefund =====updateStateContractGoodsRefundNumAndWeight.map=====",map);
			updateStateContractGoodsRefundNumAndWeight(map);
		}
		return "success";
	}
	/**
	 * 申请退货
	 */
	@Override
	public String updateContractGoodsStateApplyOcRefundGoods(OcRefundReDomain ocRefundDomain) {
		// An empty goods list is rejected here. The other methods iterate the list without this
		// check.
		if(null == ocRefundDomain||ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())){
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateApplyOcRefund.ocRefundDomain.null", "ocRefundDomain is null");
			return "error";
		}
		for(OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()){
			if (StringUtils.isNotBlank(ocRefundGoodsDomain.getRefundGoodsOldcode())) {
				continue;
			}
			// 申请退款，更新合约可退金额
			Map<String, Object> mainmap = new HashMap<String, Object>();
			mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
			mainmap.put("contractBillcode", ocRefundGoodsDomain.getContractBillcode());
			mainmap.put("refundMoney", ocRefundGoodsDomain.getRefundGoodsAmt());
			// Unlike the refund-order apply method, this runs once per goods item with that item's
			// amount. The settlement update therefore runs once per item as well.
			updateContractRefund(mainmap);
			updateSettle(ocRefundDomain,"0");
			// 获取合约商品
			OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode", new Object[]{ocRefundGoodsDomain.getContractGoodsCode(), ocRefundDomain.getTenantCode()}));
			if(null == ocContractGoods){
				logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateApplyOcRefund.ocContractGoods", ocRefundGoodsDomain.getContractGoodsCode()+"-"+ocRefundGoodsDomain.getSkuNo()+"-"+ocRefundDomain.getTenantCode());
				return "error";
			}
			// 更新合约商品可退数量  重量
			if(null == ocContractGoods.getContractGoodsArefnum()){
				ocContractGoods.setContractGoodsArefnum(BigDecimal.ZERO);
			}
			if(null == ocRefundGoodsDomain.getRefundGoodsNum()){
				ocRefundGoodsDomain.setRefundGoodsNum(BigDecimal.ZERO);
			}
			
			// 更新商品可退数量、可退重量
			BigDecimal goodsNum = ocRefundGoodsDomain.getRefundGoodsNum();
			BigDecimal goodsWeight = ocRefundGoodsDomain.getRefundGoodsWeight();
			BigDecimal refundGoodsAmt = ocRefundGoodsDomain.getRefundGoodsAmt();
			if (null==goodsNum) {
				goodsNum = BigDecimal.ZERO;
			}
			if (null==goodsWeight) {
				goodsWeight = BigDecimal.ZERO;
			}
			if (null==refundGoodsAmt) {
				refundGoodsAmt = BigDecimal.ZERO;
			}
			
			Integer dataState = 0;
			if (ocContractGoods.getContractGoodsArefnum().subtract(ocRefundGoodsDomain.getRefundGoodsNum()).compareTo(BigDecimal.ZERO)>0) {
				dataState = 1;
			}
			
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
			map.put("contractBillcode", ocRefundGoodsDomain.getContractBillcode());
			map.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
			map.put("dataState", dataState);
			map.put("contractGoodsId", ocContractGoods.getContractGoodsId());
			map.put("contractGoodsCode", ocRefundGoodsDomain.getContractGoodsCode());	
			map.put("contractGoodsArefnum", goodsNum);
			map.put("contractGoodsArefweight", goodsWeight);
			map.put("contractGoodsAremoney",refundGoodsAmt);
			
			map.put("contractGoodsPefmoney", ocRefundGoodsDomain.getContractGoodsPefmoney());
			map.put("refundFlag", 1);
			// 申请退款时更新可退数量
			updateStateContractGoodsRefundNumAndWeight(map);
		}
		return "success";
	}
	/**
	 * 同意退款：更新合约可退金额；执行退款
	 */
	@Override
	public String updateContractGoodsStateAgreeOcRefund(OcRefundReDomain ocRefundDomain) {
		if(null == ocRefundDomain){
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateAgreeOcRefund.ocRefundDomain.null", "ocRefundDomain is null");
			return "error";
		}
		Map<String, Object> mainmap = new HashMap<String, Object>();
		mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
		mainmap.put("contractBillcode", ocRefundDomain.getContractBillcode());
		logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateAgreeOcRefund =====updateContractCannelRefund.mainmap=====",mainmap);
		updateContractRefund(mainmap);
		updateSettle(ocRefundDomain,"1");
		
		BigDecimal reFundNum=BigDecimal.ZERO;
		BigDecimal contractGoodsNum=BigDecimal.ZERO;
		// This map is shared by every item in the loop. A key set for one item, such as
		// contractGoodsRefweight, stays in place for the later items unless they overwrite it.
		Map<String, Object> map = new HashMap<String, Object>();
		for(OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()){
			if (StringUtils.isNotBlank(ocRefundGoodsDomain.getRefundGoodsOldcode())) {
				continue;
			}
			if(null == ocRefundGoodsDomain.getRefundGoodsNum()){
				ocRefundGoodsDomain.setRefundGoodsNum(BigDecimal.ZERO);
			}
			// 获取合约商品
			OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode", new Object[]{ocRefundGoodsDomain.getContractGoodsCode(), ocRefundDomain.getTenantCode()}));
			if(null == ocContractGoods){
				logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateAgreeOcRefund.ocContractGoods", ocRefundGoodsDomain.getContractGoodsCode()+"-"+ocRefundGoodsDomain.getSkuNo()+"-"+ocRefundDomain.getTenantCode());
				// Unlike the apply methods, a missing goods row here throws ApiException instead
				// of returning "error". Goods updated earlier in the loop have already been
				// written by then.
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateAgreeOcRefund.ocContractGoods");
			}
			if (null == ocContractGoods.getContractGoodsRefnum()) {
				ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);	
			}
			if (null == ocContractGoods.getGoodsNum()) {
				ocContractGoods.setGoodsNum(BigDecimal.ZERO);
			}
			// The goods row becomes invalid only when the refunds already recorded plus this
			// refund exactly equal the goods number. For example, goods number 10, already
			// refunded 6 and refunding 4 gives 10, so the row is invalid; 6 plus 3 keeps it valid.
			if (ocContractGoods.getContractGoodsRefnum().add(ocRefundGoodsDomain.getRefundGoodsNum()).compareTo(ocContractGoods.getGoodsNum())==0) {
				map.put("dataState", ContractConstants.REFUND_GOODS_INVALID_STATE);
			}else {
				map.put("dataState", ContractConstants.REFUND_GOODS_VALID_STATE);
			}
			map.put("tenantCode",ocContractGoods.getTenantCode());
			map.put("contractGoodsCode",ocContractGoods.getContractGoodsCode());
			map.put("contractGoodsRefnum",ocRefundGoodsDomain.getRefundGoodsNum());
			// For refund type B01 the refund weight column is filled from the refund goods number,
			// not from a weight.
			if ("B01".equals(ocRefundDomain.getRefundType())) {
				map.put("contractGoodsRefweight",ocRefundGoodsDomain.getRefundGoodsNum());
			}
			map.put("contractGoodsRemoney",ocRefundGoodsDomain.getRefundGoodsAmt());
			
			map.put("contractGoodsPefmoney", ocRefundGoodsDomain.getContractGoodsPefmoney());
			map.put("refundFlag",ContractConstants.REFUND_GOODS_SUCCESS_FLAG);
			updateContractGoodsModelRefByCode(map);
		}
		return "success";
	}

    @Override
    public String updateContractGoodsStateBySgSendGoodsRefund(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException{
        if (null==sgSendgoodsDomain){
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateBySgSendGoodsRefund sgSendgoodsDomain is null");
            return "error";
        }
        logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateBySgSendGoodsRefund->", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));

        Map<String, Object> mainmap = new HashMap<>();
        mainmap.put("tenantCode",sgSendgoodsDomain.getTenantCode());
        mainmap.put("contractBillcode",sgSendgoodsDomain.getContractBillcode());
        // Runs once per call with only tenant and contract bill code, before any line is read or
        // written.
        updateContractCannelRefund(mainmap);

        BigDecimal reFundNum =BigDecimal.ZERO;
        // One map is reused for every line. Every key is put again on each pass, so no value
        // carries over from the previous line.
        Map<String, Object> map = new HashMap<>();
        for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList() ){
            if (null==sgSendgoodsGoodsDomain.getContractGoodsRefnum()){
                sgSendgoodsGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode",
                    new Object[]{sgSendgoodsGoodsDomain.getContractGoodsCode(), sgSendgoodsGoodsDomain.getTenantCode()}));
            if (null == ocContractGoods) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateBySgSendGoodsRefund.ocContractGoods", sgSendgoodsGoodsDomain.getContractGoodsCode() + "-" + sgSendgoodsGoodsDomain.getSkuNo() + "-" + sgSendgoodsGoodsDomain.getTenantCode());
                // A missing line throws here, while the refund handlers below return "error".
                // Lines already updated earlier in this loop have been written before the throw.
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateBySgSendGoodsRefund.ocContractGoods");
            }
            if (null==ocContractGoods.getContractGoodsRefnum()){
                ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if (null==ocContractGoods.getGoodsNum()){
                ocContractGoods.setGoodsNum(BigDecimal.ZERO);
            }
            //状态修改
            if (ocContractGoods.getContractGoodsRefnum().add(sgSendgoodsGoodsDomain.getContractGoodsRefnum()).compareTo(ocContractGoods.getGoodsNum()) == 0){
                map.put("dataState",ContractConstants.REFUND_GOODS_INVALID_STATE);
            }else{
                map.put("dataState",ContractConstants.REFUND_GOODS_VALID_STATE);
            }

            map.put("tenantCode",ocContractGoods.getTenantCode());
            map.put("contractGoodsCode",ocContractGoods.getContractGoodsCode());
            map.put("contractGoodsRefnum",sgSendgoodsGoodsDomain.getContractGoodsRefnum());
            map.put("contractGoodsRefweight",sgSendgoodsGoodsDomain.getContractGoodsRefweight());
            map.put("contractGoodsRemoney",sgSendgoodsGoodsDomain.getContractGoodsRemoney());
            map.put("refundFlag",ContractConstants.REFUND_GOODS_YES_FLAG);
            updateContractGoodsModelRefByCode(map);
        }
        // The total is re-read after all per-line updates, so it includes the rows just written as
        // well as lines refunded by earlier calls. Only rows whose refund flag is 1 count.
        List<OcContractGoods> ocContractGoodss = queryContractGoodsModelPage(getQueryParamMap("contractBillcode,tenantCode",
                new Object[]{sgSendgoodsDomain.getContractBillcode(), sgSendgoodsDomain.getTenantCode()}));
        for (OcContractGoods contractGoods : ocContractGoodss){
           if (contractGoods.getRefundFlag().intValue()==1){
               reFundNum = reFundNum.add(contractGoods.getContractGoodsRefnum());
           }
        }
        //查询订单信息
        OcContract ocContract =getContractModelByCode(getQueryParamMap("contractBillcode,tenantCode",
                new Object[]{sgSendgoodsDomain.getContractBillcode(), sgSendgoodsDomain.getTenantCode()}));
        if (ocContract.getGoodsNum()==null){
            ocContract.setGoodsNum(BigDecimal.ZERO);
        }
        // Only when the summed refund count exactly equals the contract goods count is the
        // contract sent back with the cancel state and octype "refund". A partial total leaves the
        // contract untouched.
        if (reFundNum.compareTo(ocContract.getGoodsNum())==0){
            Map<String, Object> remap = new HashMap<>();
            remap.put("dataState", ContractConstants.OCCTRACT_STATE_CANCEL);
            remap.put("octype", "refund");
            getOcContractEngineService().sendContractBack(ocContract.getContractBillcode(), ocContract.getTenantCode(), remap);

        }
        return "success";
    }

    //更新结算单退款金额
    private void updateSettle(OcRefundReDomain ocRefundDomain,String reType){
        // Null input or an empty settlement list makes this a no-op.
        if(null != ocRefundDomain && !ListUtil.isEmpty(ocRefundDomain.getOcRefundSettlDomainList()) ){
            // reType "1" maps to settlement type "2", and any other value maps to type "1". Only
            // reType "2" flips the sign. The reject flow passes "2", so it writes type "1" with a
            // negated amount, for example 30.00 becoming -30.00.
            String type = "1";
            if("1".equals(reType)){
                type = "2";
            }
            String dir = "1";
            if("2".equals(reType)){
                dir = "-1";
            }
            Map<String, Object> mainmap = new HashMap<>();
            mainmap.put("tenantCode",ocRefundDomain.getTenantCode());
            mainmap.put("type",type);
            for (OcRefundSettlDomain ocRefundSettlDomain : ocRefundDomain.getOcRefundSettlDomainList()){
                // Entries without a settlement bill code are skipped. Every kept entry overwrites
                // the code and money keys in the shared map before its update.
                if(StringUtils.isBlank(ocRefundSettlDomain.getContractSettlBillcode())){
                    continue;
                }
                mainmap.put("contractSettlBillcode",ocRefundSettlDomain.getContractSettlBillcode());
                // A null paid amount is written as zero rather than skipped, so the update still
                // runs for that settlement.
                if (null==ocRefundSettlDomain.getContractSettlPmoney()){
                    ocRefundSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
                }
                mainmap.put("money",ocRefundSettlDomain.getContractSettlPmoney().multiply(new BigDecimal(dir)));
                updateontractSettlRefundModel(mainmap);
            }
        }
    }

    //拒绝退款
    @Override
    public String updateContractGoodsStateRejectOcRefund(OcRefundReDomain ocRefundDomain) {
        if(null == ocRefundDomain){
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateRejectOcRefund.ocRefundDomain.null", "ocRefundDomain is null");
            return "error";
        }
        Map<String, Object> mainmap = new HashMap<>();
        mainmap.put("tenantCode",ocRefundDomain.getTenantCode());
        mainmap.put("contractBillcode",ocRefundDomain.getContractBillcode());
        if (null == ocRefundDomain.getRefundMoney()){
            ocRefundDomain.setRefundMoney(BigDecimal.ZERO);
        }
        //1.b 拒绝退款m
        mainmap.put("refundMoney",ocRefundDomain.getRefundMoney());
        logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateRejectOcRefund =====updateContractRefund.mainmap=====",mainmap);

        updateContractCannelRefund(mainmap);
        // Runs after the contract-level reset and before any line changes. With no settlement
        // entries it does nothing.
        updateSettle(ocRefundDomain,"2");
        //2.修改订单明细

        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            // Lines carrying an old refund goods code are left unchanged by the reject flow.
            if(StringUtils.isNotBlank(ocRefundGoodsDomain.getRefundGoodsOldcode())){
                continue;
            }
            OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode",
                    new Object[]{ocRefundGoodsDomain.getContractGoodsCode(), ocRefundDomain.getTenantCode()}));
            if (null == ocContractGoods) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateRejectOcRefund.ocContractGoods", ocRefundGoodsDomain.getContractGoodsCode() + "-" + ocRefundGoodsDomain.getSkuNo() + "-" + ocRefundDomain.getTenantCode());
                return "error";
            }
            if (null==ocContractGoods.getContractGoodsArefnum()){
                ocContractGoods.setContractGoodsArefnum(BigDecimal.ZERO);
            }
            // Defaulted on the domain object itself, not only locally, because the state test
            // below reads it from the domain again.
            if (null==ocRefundGoodsDomain.getRefundGoodsNum()){
                //退货数量
                ocRefundGoodsDomain.setRefundGoodsNum(BigDecimal.ZERO);
            }
            BigDecimal goodsNum = ocRefundGoodsDomain.getRefundGoodsNum();
            BigDecimal goodsWeight = ocRefundGoodsDomain.getRefundGoodsWeight();
            BigDecimal refundGoodsAmt = ocRefundGoodsDomain.getRefundGoodsAmt();
            BigDecimal contractGoodsPefmoney = ocRefundGoodsDomain.getContractGoodsPefmoney();
            if (null==contractGoodsPefmoney){
                contractGoodsPefmoney = BigDecimal.ZERO;
            }
            // x.subtract(x).subtract(x) yields -x, so 12.50 becomes 0 and then -12.50. Quantity,
            // weight and amount below are negated the same way, so the mapper gets negative deltas
            // for the Aref columns.
            contractGoodsPefmoney = contractGoodsPefmoney.subtract(contractGoodsPefmoney).subtract(contractGoodsPefmoney);
            if(null==goodsNum){
                goodsNum = BigDecimal.ZERO;
            }
            if(null==goodsWeight){
                goodsWeight = BigDecimal.ZERO;
            }
            if(null==refundGoodsAmt){
                refundGoodsAmt = BigDecimal.ZERO;
            }

            //数量、重量、金额取负
            goodsNum = goodsNum.subtract(goodsNum).subtract(goodsNum);
            goodsWeight = goodsWeight.subtract(goodsWeight).subtract(goodsWeight);
            refundGoodsAmt = refundGoodsAmt.subtract(refundGoodsAmt).subtract(refundGoodsAmt);


            Integer dataState = 0 ;
            // The requested count has already been defaulted to zero above. If the current Aref
            // count minus the requested count is still positive, the line stays partly refunded
            // (1). Otherwise it is 0. For example, 5 - 3 = 2 gives 1, and 5 - 5 = 0 gives 0.
            if(ocContractGoods.getContractGoodsArefnum().subtract(ocRefundGoodsDomain.getRefundGoodsNum()).compareTo(BigDecimal.ZERO)>0){
                //都是部分退款
                dataState = 1;

            }
            // The computed dataState is passed twice, once as the state and once as the refundFlag
            // argument, so both columns receive the same 0 or 1.
            updateStateContractGoodsRefundNumAndWeightRe(ocContractGoods.getContractGoodsId(), goodsNum, goodsWeight,refundGoodsAmt,dataState,contractGoodsPefmoney,dataState);
        }
        return "success";
    }



    //取消退款
    @Override
    public String updateContractGoodsStateCancelOcRefund(OcRefundReDomain ocRefundDomain){
        if(null == ocRefundDomain){
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateCancelOcRefund.ocRefundDomain.null", "ocRefundDomain is null");
            return "error";
        }

        //1.a修改主表退款数据
        Map<String, Object> mainmap = new HashMap<>();
        mainmap.put("tenantCode",ocRefundDomain.getTenantCode());
        mainmap.put("contractBillcode",ocRefundDomain.getContractBillcode());
        updateContractCannelRefund(mainmap);

        //2.修改订单明细

        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode",
                    new Object[]{ocRefundGoodsDomain.getContractGoodsCode(), ocRefundDomain.getTenantCode()}));
            if (null == ocContractGoods) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateCancelOcRefund.ocContractGoods", ocRefundGoodsDomain.getContractGoodsCode() + "-" + ocRefundGoodsDomain.getSkuNo() + "-" + ocRefundDomain.getTenantCode());
                return "error";
            }
            BigDecimal goodsNum = ocRefundGoodsDomain.getRefundGoodsNum();
            BigDecimal goodsWeight = ocRefundGoodsDomain.getRefundGoodsWeight();
            BigDecimal contractGoodsPefmoney = ocRefundGoodsDomain.getContractGoodsPefmoney();
            if (null==contractGoodsPefmoney){
                contractGoodsPefmoney = BigDecimal.ZERO;
            }
            if(null==goodsNum){
                goodsNum = BigDecimal.ZERO;
            }
            if(null==goodsWeight){
                goodsWeight = BigDecimal.ZERO;
            }

            //数量、重量、金额取负
            contractGoodsPefmoney = contractGoodsPefmoney.subtract(contractGoodsPefmoney).subtract(contractGoodsPefmoney);
            goodsNum = goodsNum.subtract(goodsNum).subtract(goodsNum);
            goodsWeight = goodsWeight.subtract(goodsWeight).subtract(goodsWeight);

            Integer dataState = 0 ;
            // Same partial-refund rule as the reject flow: a positive remainder of Aref count
            // minus requested count gives state 1.
            if(ocContractGoods.getContractGoodsArefnum().subtract(ocRefundGoodsDomain.getRefundGoodsNum()).compareTo(BigDecimal.ZERO)>0){
                //都是部分退款
                dataState = 1;
            }
            // The amount delta is fixed at zero here, so cancelling adjusts quantity, weight and
            // the Pef money but not the Aref money.
            updateStateContractGoodsRefundNumAndWeight(ocContractGoods.getContractGoodsId(), goodsNum, goodsWeight,BigDecimal.ZERO,dataState,contractGoodsPefmoney);
        }
        return "success";
    }



    //售后拒绝申请
    @Override
    public String contractRefuseAfterSales(OcRefundReDomain ocRefundDomain) {
        if(null == ocRefundDomain){
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateCancelOcRefund.ocRefundDomain.null", "ocRefundDomain is null");
            return "error";
        }

        //1.修改主表退款数据
        Map<String, Object> mainmap = new HashMap<>();
        mainmap.put("tenantCode",ocRefundDomain.getTenantCode());
        mainmap.put("contractBillcode",ocRefundDomain.getContractBillcode());
        updateContractCannelRefund(mainmap);

        //2.修改订单明细

        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode",
                    new Object[]{ocRefundGoodsDomain.getContractGoodsCode(), ocRefundDomain.getTenantCode()}));
            if (null == ocContractGoods) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateCancelOcRefund.ocContractGoods", ocRefundGoodsDomain.getContractGoodsCode() + "-" + ocRefundGoodsDomain.getSkuNo() + "-" + ocRefundDomain.getTenantCode());
                return "error";
            }
            BigDecimal goodsNum = ocRefundGoodsDomain.getRefundGoodsNum();
            BigDecimal goodsWeight = ocRefundGoodsDomain.getRefundGoodsWeight();
            if(null==goodsNum){
                goodsNum = BigDecimal.ZERO;
            }
            if(null==goodsWeight){
                goodsWeight = BigDecimal.ZERO;
            }
            //重量数量变负
            goodsNum = goodsNum.multiply(new BigDecimal(-1));
            goodsWeight = goodsWeight.multiply(new BigDecimal(-1));
            Integer dataState = 0 ;
            // This flow compares against the Refnum count, not the Aref count used by reject and
            // cancel.
            if(ocContractGoods.getContractGoodsRefnum().subtract(ocRefundGoodsDomain.getRefundGoodsNum()).compareTo(BigDecimal.ZERO)>0){
                //都是部分退款
                dataState = 1;
            }
            // The code, not the numeric id, identifies the line here. The amount delta is always
            // zero.
            contractRefuseAfterSales(ocContractGoods.getContractGoodsCode(),goodsNum,goodsWeight,BigDecimal.ZERO,dataState);
        }

        return "success";
    }
    //售后拒绝申请
    @Override
    public String contractRefuseAfterSalesFlag(OcRefundReDomain ocRefundDomain) {
        if(null == ocRefundDomain){
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateCancelOcRefund.ocRefundDomain.null", "ocRefundDomain is null");
            return "error";
        }

        //1.修改主表退款数据
        Map<String, Object> mainmap = new HashMap<>();
        mainmap.put("tenantCode",ocRefundDomain.getTenantCode());
        mainmap.put("contractBillcode",ocRefundDomain.getContractBillcode());
        updateContractCannelRefund(mainmap);

        //2.修改订单明细

        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode",
                    new Object[]{ocRefundGoodsDomain.getContractGoodsCode(), ocRefundDomain.getTenantCode()}));
            if (null == ocContractGoods) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateCancelOcRefund.ocContractGoods", ocRefundGoodsDomain.getContractGoodsCode() + "-" + ocRefundGoodsDomain.getSkuNo() + "-" + ocRefundDomain.getTenantCode());
                return "error";
            }
            BigDecimal goodsNum = ocRefundGoodsDomain.getRefundGoodsNum();
            BigDecimal goodsWeight = ocRefundGoodsDomain.getRefundGoodsWeight();
            if(null==goodsNum){
                goodsNum = BigDecimal.ZERO;
            }
            if(null==goodsWeight){
                goodsWeight = BigDecimal.ZERO;
            }
            //重量数量变负
            goodsNum = goodsNum.multiply(new BigDecimal(-1));
            goodsWeight = goodsWeight.multiply(new BigDecimal(-1));
            //修改售后标识符
            Integer dataState = 1 ;

            contractRefuseAfterSales(ocContractGoods.getContractGoodsCode(),goodsNum,goodsWeight,BigDecimal.ZERO,dataState);
        }

        return "success";
    }
    //修改退款标识
    private void updateStateContractGoods(Integer contractGoodsId , Integer dataState , Integer refundFlag){
        // A null id returns without touching the database or raising an error.
        if(null == contractGoodsId) return ;
        Map<String, Object> map = new HashMap<>();
        map.put("contractGoodsId", contractGoodsId);
        map.put("dataState", dataState);
        map.put("refundFlag", refundFlag);
        int i = 0;
        try{
            i = ocContractGoodsMapper.updateStateContractGoods(map);
        }catch (Exception e){
            // Mapper failures are rethrown as ApiException with the cause attached.
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoods.ex", e);
        }
        // Zero affected rows is treated as a failure, and the parameter map goes into the error
        // text.
        if(i<=0){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoods.null", map.toString());
        }
    }
    //更新明细退款数量、重量、金额及状态
    private void updateStateContractGoodsRefundNumAndWeight(Integer contractGoodsId , BigDecimal contractGoodsRefnum , BigDecimal contractGoodsRefweight,BigDecimal contractGoodsReAmt,Integer dataState,BigDecimal contractGoodsPefmoney){
        // A null id is silently ignored. Every other value, including negative deltas, is passed
        // to the mapper as given.
        if(null == contractGoodsId) return ;
        Map<String, Object> map = new HashMap<>();
        map.put("contractGoodsId", contractGoodsId);
        // The refund count is stored under the Aref key, and weight and money likewise go to their
        // Aref columns.
        map.put("contractGoodsArefnum", contractGoodsRefnum);
        map.put("contractGoodsArefweight",contractGoodsRefweight);
        map.put("contractGoodsAremoney",contractGoodsReAmt);
        map.put("contractGoodsPefmoney",contractGoodsPefmoney);
        map.put("dataState",dataState);
        int i = 0;
        try{
            i = ocContractGoodsMapper.updateContractgoodsNumAndWeight(map);
        }catch (Exception e){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsRefundNumAndWeight.ex", map.toString() , e);
        }
        // No matching row raises an error instead of returning quietly.
        if(i<=0){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsRefundNumAndWeight.null", map.toString());
        }
    }
    //更新明细退款数量、重量、金额、状态及退款标识
    private void updateStateContractGoodsRefundNumAndWeightRe(Integer contractGoodsId , BigDecimal contractGoodsRefnum , BigDecimal contractGoodsRefweight,BigDecimal contractGoodsReAmt,Integer dataState,BigDecimal contractGoodsPefmoney,int refundFlag){
        // Same mapper call as updateStateContractGoodsRefundNumAndWeight, plus a refundFlag key.
        if(null == contractGoodsId) return ;
        Map<String, Object> map = new HashMap<>();
        map.put("contractGoodsId", contractGoodsId);
        map.put("contractGoodsArefnum", contractGoodsRefnum);
        map.put("contractGoodsArefweight",contractGoodsRefweight);
        map.put("contractGoodsAremoney",contractGoodsReAmt);
        map.put("contractGoodsPefmoney",contractGoodsPefmoney);
        map.put("dataState",dataState);
        map.put("refundFlag",refundFlag);
        int i = 0;
        try{
            i = ocContractGoodsMapper.updateContractgoodsNumAndWeight(map);
        }catch (Exception e){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsRefundNumAndWeight.ex", map.toString() , e);
        }
        if(i<=0){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsRefundNumAndWeight.null", map.toString());
        }
    }
    private static void updateStateContractGoodsRefundNumAndWeightRe2(Integer contractGoodsId , BigDecimal contractGoodsRefnum , BigDecimal contractGoodsRefweight,BigDecimal contractGoodsReAmt,Integer dataState,BigDecimal contractGoodsPefmoney,int refundFlag){
        Map<String, Object> map = new HashMap<>();
        map.put("contractGoodsId", contractGoodsId);
        map.put("contractGoodsArefnum", contractGoodsRefnum);
        map.put("contractGoodsArefweight",contractGoodsRefweight);
        map.put("contractGoodsAremoney",contractGoodsReAmt);
        map.put("contractGoodsPefmoney",contractGoodsPefmoney);
        map.put("dataState",dataState);
        map.put("refundFlag",refundFlag);
        throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsRefundNumAndWeight.null", map.toString());
    }

    /**
     * Writes the refund number, refund weight and data state of one goods row, found by its code.
     * A null code is a no-op. Zero rows updated is raised as an ApiException, so a missing row is
     * never ignored.
     */
    private void contractRefuseAfterSales(String contractGoodsCode, BigDecimal contractGoodsRefnum,
                                          BigDecimal contractGoodsRefweight, BigDecimal contractGoodsReAmt, Integer dataState) {
        if (null == contractGoodsCode) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("contractGoodsCode", contractGoodsCode);
        map.put("contractGoodsRefnum", contractGoodsRefnum);
        map.put("contractGoodsRefweight", contractGoodsRefweight);
        map.put("dataState", dataState);

        int i = 0;
        try {
            i = ocContractGoodsMapper.updateRefByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsRefundNumAndWeight.ex", map.toString(), e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsRefundNumAndWeight.null", map.toString());
        }
    }

    /**
     * An empty map is a no-op. Otherwise exactly the same rules apply: mapper failures and zero
     * updated rows both become an ApiException.
     */
    private void updateStateContractGoodsRefundNumAndWeight(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return;
        }

        int i = 0;
        try {
            i = ocContractGoodsMapper.updateContractgoodsNumAndWeight(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsRefundNumAndWeight.ex", map.toString(), e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsRefundNumAndWeight.null", map.toString());
        }
    }

    /**
     * A null contractId is a no-op. The send number, send weight and state are written by primary
     * key, and a missing contract raises an ApiException.
     */
    private void updateContractSendNumAndWeight(Integer contractId, BigDecimal contractSendnum,
                                                BigDecimal contractSendweight, Integer dataState) throws ApiException {
        if (null == contractId) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractId", contractId);
        map.put("contractSendnum", contractSendnum);
        map.put("contractSendweight", contractSendweight);
        map.put("dataState", dataState);
        int i = 0;
        try {
            i = ocContractMapper.updateSendNumAndWeightByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSendNumAndWeight.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSendNumAndWeight.null");
        }
    }

    /**
     * A null contractGoodsId is a no-op. A missing goods row raises an ApiException.
     */
    private void updateContractSendGoodsNumAndWeight(Integer contractGoodsId, BigDecimal contractGoodsSendnum,
                                                     BigDecimal contractGoodsSendweight) throws ApiException {
        if (null == contractGoodsId) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractGoodsId", contractGoodsId);
        map.put("contractGoodsSendnum", contractGoodsSendnum);
        map.put("contractGoodsSendweight", contractGoodsSendweight);
        int i = 0;
        try {
            i = ocContractGoodsMapper.updateContractgoodsSendNumAndWeight(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsModel.null");
        }
    }

    /**
     * Only queries goods rows by bill code, SKU and tenant; nothing is written.
     */
    public List<OcContractGoods> updateContractGoodsStateStr(String contractBillcode, String skuNo, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("skuNo", skuNo);
        map.put("tenantCode", tenantCode);
        List<OcContractGoods> ocContractGoods = queryContractGoodsModelPage(map);

        return ocContractGoods;
    }
    /**
     * An empty map is a no-op. Zero updated rows raises an ApiException that carries the map.
     */
    private void updateContractgoodsInfo(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        int i = 0;
        try {
            i = ocContractGoodsMapper.updateContractgoodsInfo(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsInfo.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsInfo.null", map.toString());
        }
    }
    private void updateContractgoodsDate(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        int i = 0;
        try {
            i = ocContractGoodsMapper.updateContractgoodsDate(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsDate.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsDate.null", map.toString());
        }
    }

    /**
     * Blank code or tenant makes this a no-op. A map passed in gets the code and tenant added to
     * it, so the caller sees those keys afterwards.
     */
    private void updateContractgoodsTopNum(String contractGoodsCode, String tenantCode, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(contractGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        if (null == map) {
            map = new HashMap<String, Object>();
        }

        map.put("contractGoodsCode", contractGoodsCode);
        map.put("tenantCode", tenantCode);
        int i = 0;
        try {
            i = ocContractGoodsMapper.updateContractgoodsTopNum(map);
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsTopNum", map.toString());
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsTopNum.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsTopNum.null", map.toString());
        }
    }

    /**
     * Runs on the contract mapper, not the goods mapper. An empty map is a no-op, and zero updated
     * rows raises an ApiException.
     */
    private void updateContractgoodsOref(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        int i = 0;
        try {
            i = ocContractMapper.updateContractgoodsOref(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsOref.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsOref.null", map.toString());
        }
    }
    @Override
    public String updateTopNumNew(List<GoodsSendNumBean> goodsSendNumBeanList) {
        // An empty or null list returns "error" and nothing is written.
        if (ListUtil.isEmpty(goodsSendNumBeanList)) {
            return "error";
        }
        String tenantCode = "";

        Map<String, String> mainMap = new HashMap<String, String>();
        Map<String, OcContractSettlDomain> settMap = new HashMap<String, OcContractSettlDomain>();
        Map<String, Object> mapStr = new HashMap<String, Object>();

        OcContractGoods ocContractGoods = null;
        String contractBillcode = "";

        // Java passes references by value, so only mainMap and settMap can be filled by this call.
        // Reassigning ocContractGoods or contractBillcode inside it does not reach this method;
        // tenantCode comes back only as the return value.
        tenantCode = getShipmentNum(goodsSendNumBeanList, tenantCode, mainMap, settMap, ocContractGoods, contractBillcode);
        Map<String, Object> map = new HashMap<String, Object>();

        if (MapUtil.isNotEmpty(mainMap)) {
            for (String key : mainMap.keySet()) {
                mapStr.put("contractBillcode", key);
                mapStr.put("tenantCode", tenantCode);
                List<OcContractGoods> ocContractGoodsStr = queryContractGoodsModelPage(mapStr);
                if (ListUtil.isEmpty(ocContractGoodsStr) ) {
                    logger.error("oc.CONTRACT.OcContractServiceImplcloseProductNewOrder.ocContractGoodsStr", mapStr.toString());
                    continue;
                }
                // The same map first counts all goods of the bill, then only those in
                // dataOpbillstate 2. Equal counts mean every goods row is confirmed.
                mapStr.put("dataOpbillstate", 2);
                List<OcContractGoods> ocContractGoodsNewStr = queryContractGoodsModelPage(mapStr);
                // While any goods row is unconfirmed, the money totals of the contract are
                // recalculated.
                if (ListUtil.isEmpty(ocContractGoodsNewStr) || ocContractGoodsStr.size() != ocContractGoodsNewStr.size()) {
                    //有新品未确认款项
                    updateContractMoneyNew(mainMap.get(key), tenantCode, null);
                }
                map.put("contractBillcode",key);
                map.put("tenantCode",tenantCode);
                OcContract ocContract = getContractModelByCodes(map);
                // The contract is moved to state 4 unless it is already there.
                if(null!= ocContract && ocContract.getDataState().intValue() !=4){
                    updateStateContractModelByCode(tenantCode, key, 4,null,null);
                }
                // Only when every goods row is confirmed are the top numbers written and the next
                // contract step triggered for this bill.
                if (ocContractGoodsStr.size() == ocContractGoodsNewStr.size()) {//所有商品都已确认

                    updateTopNum(goodsSendNumBeanList);
                    getOcContractEngineService().sendContractNext(key, tenantCode, null);//新品确认
                }

            }
        }

        return "success";
    }

    /**
     * Does nothing but log when the bill has no goods rows or no contract.
     */
    private void updateContractMoneyNew(String contractBillcode, String tenantCode, OcContractSettlDomain vasocContractSettlDomain) {
        List<OcContractGoods> goodlist = queryContractGoodsModelPage(getQueryMapParam("contractBillcode,tenantCode",new Object[]{contractBillcode,tenantCode}));//查询商品信息统计
        if (ListUtil.isEmpty(goodlist)) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractMoneyNew", "contractBillcode" + contractBillcode + ",tenantCode" + tenantCode);
            return;
        }
        OcContract ocContract = getContractModelByCode(getQueryMapParam("contractBillcode,tenantCode",new Object[]{contractBillcode,tenantCode}));
        if (null == ocContract) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractMoneyNewStr", "contractBillcode" + contractBillcode + ",tenantCode" + tenantCode);
            return;
        }
        getContractSumDomain(contractBillcode, tenantCode, goodlist, ocContract);

    }

    /**
     * Adds up money, weight and number per package and per contract from the given rows, then
     * writes both sums.
     */
    private ContractSumDomain getContractSumDomain(String contractBillcode, String tenantCode, List<OcContractGoods> goodlist, OcContract ocContract) {
        Map<String, GoodsSumDomain> sumMap = new HashMap<String, GoodsSumDomain>();
        ContractSumDomain contractSumDomain = new ContractSumDomain();
        contractSumDomain.setContractBillcode(contractBillcode);
        contractSumDomain.setTenantCode(tenantCode);
        for (OcContractGoods ocContractGoods : goodlist) {
            // Rows in data state -1 or of type "1" add nothing to any total and get no package
            // entry.
            if (-1 == ocContractGoods.getDataState().intValue() || ocContractGoods.getContractGoodsGtype().equals("1")) {
                continue;//状态为-1的项不做处理||类型为1的商品不计算
            }
            // Totals are grouped per packageCode. Each package entry is created on first use and
            // later written by updatePackageSumByCodeModel.
            GoodsSumDomain goodsSumDomain = sumMap.get(ocContractGoods.getPackageCode());
            if (null == goodsSumDomain) {
                goodsSumDomain = new GoodsSumDomain();
                goodsSumDomain.setContractBillcode(contractBillcode);
                goodsSumDomain.setTenantCode(tenantCode);
                goodsSumDomain.setPackageCode(ocContractGoods.getPackageCode());
                sumMap.put(ocContractGoods.getPackageCode(), goodsSumDomain);
            }
            // Type "3" rows only move the in-money totals and skip the weight, count and
            // line-amount sums below. The order of the branches matters: goodsNum of -1 takes the
            // make price off, and goodsNum equal to goodsHangnum adds one net price, or nothing if
            // that price is null.
            if ("3".equals(ocContractGoods.getContractGoodsGtype())) {
                // A null goodsAhnum is set to zero on the row object so the compareTo calls below
                // cannot fail on it.
                if (null == ocContractGoods.getGoodsAhnum()) {
                    ocContractGoods.setGoodsAhnum(BigDecimal.ZERO);
                }
                if (0 == new BigDecimal(-1).compareTo(ocContractGoods.getGoodsNum())) {
                    goodsSumDomain.setContractGoodsInmoney(goodsSumDomain.getContractGoodsInmoney().subtract(ocContractGoods.getPricesetMakeprice()));
                    contractSumDomain.setContractInmoney(contractSumDomain.getContractInmoney().subtract(ocContractGoods.getPricesetMakeprice()));
                    continue;
                }
                else if (0 == ocContractGoods.getGoodsNum().compareTo(ocContractGoods.getGoodsHangnum())) {
                    if( null == ocContractGoods.getPricesetNprice()){
                        continue;
                    }
                    goodsSumDomain.setContractGoodsInmoney(goodsSumDomain.getContractGoodsInmoney().add(ocContractGoods.getPricesetNprice()));
                    contractSumDomain.setContractInmoney(contractSumDomain.getContractInmoney().add(ocContractGoods.getPricesetNprice()));
                    continue;
                }
                else if (0 != BigDecimal.ZERO.compareTo(ocContractGoods.getGoodsAhnum()) && 0 == BigDecimal.ZERO.compareTo(ocContractGoods.getGoodsHangnum())) {
                    // When goodsNum is at most goodsAhnum, one make price is added. Above it, one
                    // net price plus the excess at net price is added: goodsNum 5, goodsAhnum 3,
                    // net price 10 gives 10 + 2 * 10 = 30.
                    if (-1 == ocContractGoods.getGoodsNum().compareTo(ocContractGoods.getGoodsAhnum()) || 0 == ocContractGoods.getGoodsNum().compareTo(ocContractGoods.getGoodsAhnum())) {
                        goodsSumDomain.setContractGoodsInmoney(goodsSumDomain.getContractGoodsInmoney().add(ocContractGoods.getPricesetMakeprice()));
                        contractSumDomain.setContractInmoney(contractSumDomain.getContractInmoney().add(ocContractGoods.getPricesetMakeprice()));
                        continue;
                    } else {
                        //商品数量大于goodsAhnum
                        BigDecimal subtract = ocContractGoods.getGoodsNum().subtract(ocContractGoods.getGoodsAhnum());
                        BigDecimal multiply = subtract.multiply(ocContractGoods.getPricesetNprice());
                        goodsSumDomain.setContractGoodsInmoney(goodsSumDomain.getContractGoodsInmoney().add(ocContractGoods.getPricesetNprice()).add(multiply));
                        contractSumDomain.setContractInmoney(contractSumDomain.getContractInmoney().add(ocContractGoods.getPricesetNprice()).add(multiply));
                        continue;
                    }
                } else {
                    //商品数量-goodsHangnum
                    BigDecimal subtract = ocContractGoods.getGoodsNum().subtract(ocContractGoods.getGoodsHangnum());
                    goodsSumDomain.setContractGoodsInmoney(goodsSumDomain.getContractGoodsInmoney().add(subtract.multiply(ocContractGoods.getPricesetNprice())));
                    contractSumDomain.setContractInmoney(contractSumDomain.getContractInmoney().add(subtract.multiply(ocContractGoods.getPricesetNprice())));
                    continue;
                }
            }
            contractSumDomain.setGoodsWeight(contractSumDomain.getGoodsWeight().add(ocContractGoods.getGoodsWeight()));
            goodsSumDomain.setGoodsWeight(goodsSumDomain.getGoodsWeight().add(ocContractGoods.getGoodsWeight()));

            contractSumDomain.setGoodsNum(contractSumDomain.getGoodsNum().add(ocContractGoods.getGoodsWeight()));

            // A positive goodsTopnum replaces goodsNum when pricing the line: topnum 4 at net
            // price 2.5 gives 10. The amount is stored on the row object and then added to the
            // package and contract sums.
            if (null != ocContractGoods.getGoodsTopnum() && ocContractGoods.getGoodsTopnum().compareTo(BigDecimal.ZERO) > 0) {
                ocContractGoods.setContractGoodsInmoney(ocContractGoods.getGoodsTopnum().multiply(ocContractGoods.getPricesetNprice()));
            } else {
                ocContractGoods.setContractGoodsInmoney(ocContractGoods.getGoodsNum().multiply(ocContractGoods.getPricesetNprice()));
            }
            goodsSumDomain.setGoodsNum(goodsSumDomain.getGoodsNum().add(ocContractGoods.getGoodsNum()));
            contractSumDomain.setGoodsNum(contractSumDomain.getGoodsNum().add(ocContractGoods.getGoodsNum()));
            goodsSumDomain.setContractGoodsMoney(goodsSumDomain.getContractGoodsMoney().add(ocContractGoods.getContractGoodsInmoney()));
            contractSumDomain.setGoodsMoney(contractSumDomain.getGoodsMoney().add(ocContractGoods.getContractGoodsInmoney()));
            contractSumDomain.setContractMoney(contractSumDomain.getContractMoney().add(ocContractGoods.getContractGoodsInmoney()));
            goodsSumDomain.setContractGoodsPefinmoney(goodsSumDomain.getContractGoodsPefinmoney().add(ocContractGoods.getContractGoodsPefinmoney()));
            contractSumDomain.setPricesetRefrice(contractSumDomain.getPricesetRefrice().add(ocContractGoods.getContractGoodsPefinmoney()));
            goodsSumDomain.setContractGoodsInmoney(goodsSumDomain.getContractGoodsInmoney().add(ocContractGoods.getContractGoodsInmoney()));
            contractSumDomain.setContractInmoney(contractSumDomain.getContractInmoney().add(ocContractGoods.getContractGoodsInmoney()));
        }
        contractSumDomain.setContractMoney(contractSumDomain.getContractMoney().add(ocContract.getGoodsLogmoney()));
        contractSumDomain.setDataBmoney(contractSumDomain.getContractMoney().add(ocContract.getGoodsLogmoney()).add(contractSumDomain.getPricesetRefrice()).add(ocContract.getContractPaymoney()));
        // The difference between in-money and contract money, after logistics money was added to
        // the latter.
        contractSumDomain.setGoodsPmoney(contractSumDomain.getContractInmoney().subtract(contractSumDomain.getContractMoney()));
        //更新合约表
        updateSumByCodeModel(contractSumDomain);
        for (String key : sumMap.keySet()) {
            updatePackageSumByCodeModel(sumMap.get(key));
        }
        return contractSumDomain;
    }


    private void makeTopNumRefund(List<GoodsSendNumBean> goodsSendNumBeanList, Map<String, String> mainMap, Map<String, OcContractSettlDomain> settMap) {
        // Nothing is done if there are no beans or either map is null.
        if (ListUtil.isEmpty(goodsSendNumBeanList) || null == settMap || null == mainMap) {
            return;
        }
        BigDecimal goodsMoeny = BigDecimal.ZERO;
        OcContractGoods ocContractGoods = null;
        OcContractSettlDomain ocContractSettlDomainStr = null;
        OcContractSettlDomain ocContractSettlDomain = null;
        String contractBillcode = "";
        OcContractGoods ocContractGoods5 = null;

        Map<String, OcContractGoods> goodsMap = new HashMap<String, OcContractGoods>();
        Map<String, OcContractGoods> goods5Map = new HashMap<String, OcContractGoods>();
        for (String key : mainMap.keySet()) {
            // Every contract in mainMap is queried with the tenant of the first bean.
            List<OcContractGoods> goodsList = queryContractGoodsModelPage(getQueryMapParam("contractBillcode,tenantCode", new Object[]{key, goodsSendNumBeanList.get(0).getTenantCode()}));
            for (OcContractGoods ocContractGoods2 : goodsList) {
                goodsMap.put(ocContractGoods2.getContractGoodsCode(), ocContractGoods2);
                // Null amounts on "5" rows are set to zero here, because the rollup below adds to
                // them without further checks.
                if ("5".equals(ocContractGoods2.getGoodsPro())) {
                    if (null == ocContractGoods2.getContractGoodsPrice()) {
                        ocContractGoods2.setContractGoodsPrice(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods2.getPricesetNprice1()) {
                        ocContractGoods2.setPricesetNprice1(ocContractGoods2.getPricesetNprice());
                    }
                    if (null == ocContractGoods2.getContractGoodsMoney()) {
                        ocContractGoods2.setContractGoodsMoney(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods2.getContractGoodsOrefnum()) {
                        ocContractGoods2.setContractGoodsOrefnum(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods2.getContractGoodsOrefweight()) {
                        ocContractGoods2.setContractGoodsOrefweight(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods2.getContractGoodsOremoney()) {
                        ocContractGoods2.setContractGoodsOremoney(BigDecimal.ZERO);
                    }

                    if (null == ocContractGoods2.getContractGoodsOprice()) {
                        ocContractGoods2.setContractGoodsOprice(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods2.getGoodsTopnum()) {
                        ocContractGoods2.setGoodsTopnum(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods2.getGoodsTopweight()) {
                        ocContractGoods2.setGoodsTopweight(BigDecimal.ZERO);
                    }
                    // Goods "5" rows are keyed by goodsCode, not by contract goods code. If two
                    // contracts carry the same goodsCode, the later row replaces the earlier one.
                    goods5Map.put(ocContractGoods2.getGoodsCode(), ocContractGoods2);
                }
            }
        }
        // Beans with the same contract goods code are merged, and their send num and weight are
        // summed. The first bean object is reused and changed, so its billcode and tenant stand
        // for the group.
        Map<String, GoodsSendNumBean> topMap = new HashMap<String, GoodsSendNumBean>();
        for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeanList) {
            if (null == goodsSendNumBean.getContractGoodsSendnum()) {
                goodsSendNumBean.setContractGoodsSendnum(BigDecimal.ZERO);
            }
            if (null == goodsSendNumBean.getContractGoodsSendweight()) {
                goodsSendNumBean.setContractGoodsSendweight(BigDecimal.ZERO);
            }
            GoodsSendNumBean oldGoodsSendNumBean = topMap.get(goodsSendNumBean.getContractGoodsCode());
            if (null != oldGoodsSendNumBean) {
                oldGoodsSendNumBean.setContractGoodsSendnum(oldGoodsSendNumBean.getContractGoodsSendnum().add(goodsSendNumBean.getContractGoodsSendnum()));
                oldGoodsSendNumBean.setContractGoodsSendweight(oldGoodsSendNumBean.getContractGoodsSendweight().add(goodsSendNumBean.getContractGoodsSendweight()));
                topMap.put(goodsSendNumBean.getContractGoodsCode(), oldGoodsSendNumBean);
            } else {

                topMap.put(goodsSendNumBean.getContractGoodsCode(), goodsSendNumBean);
            }

        }
        Map<String, Object> umainmap = null;
        Map<String, Object> umainbillmap = new HashMap<String, Object>();
        for (String key : topMap.keySet()) {
            GoodsSendNumBean goodsSendNumBean = topMap.get(key);

            contractBillcode = goodsSendNumBean.getContractBillcode();
            // Beans whose contract goods code is not on any queried contract are skipped.
            ocContractGoods = goodsMap.get(goodsSendNumBean.getContractGoodsCode());
            if (null == ocContractGoods) {
                continue;
            }
            if (null == ocContractGoods.getPricesetType()) {
                ocContractGoods.setPricesetType("0");
            }
            // One header map is kept per contract billcode. It is created as soon as a line
            // matches, even if that line is skipped later for zero send weight.
            umainmap = (Map<String, Object>) umainbillmap.get(contractBillcode);
            if (null == umainmap) {
                umainmap = new HashMap<String, Object>();
                umainbillmap.put(contractBillcode, umainmap);
                umainmap.put("contractBillcode", contractBillcode);
                umainmap.put("tenantCode", ocContractGoods.getTenantCode());

            }
            goodsMoeny = BigDecimal.ZERO;
            BigDecimal contractGoodsSendnumStr = goodsSendNumBean.getContractGoodsSendnum();


            if (null == contractGoodsSendnumStr) {
                goodsSendNumBean.setContractGoodsSendnum(BigDecimal.ZERO);
            }
            if (null == goodsSendNumBean.getContractGoodsSendweight()) {
                goodsSendNumBean.setContractGoodsSendweight(BigDecimal.ZERO);
            }
            if (null == ocContractGoods.getContractGoodsPrice()) {
                ocContractGoods.setContractGoodsPrice(BigDecimal.ZERO);
            }
            if (null == ocContractGoods.getPricesetNprice1()) {
                ocContractGoods.setPricesetNprice1(ocContractGoods.getPricesetNprice());
            }
            if (null == ocContractGoods.getContractGoodsMoney()) {
                ocContractGoods.setContractGoodsMoney(BigDecimal.ZERO);
            }
            BigDecimal price = ocContractGoods.getPricesetNprice1();
            String spec = ocContractGoods.getGoodsWeightstr();
            if (StringUtils.isBlank(spec)) {
                spec = ocContractGoods.getSkuName();
            }
            BigDecimal weight = null;
            if (StringUtils.isNotBlank(spec)) {
                // Property "10", or a spec without "-", is parsed whole. Otherwise the part after
                // the first "-" is used, so "20-25" gives 25. A spec that is not numeric throws
                // NumberFormatException.
                if ("10".equals(ocContractGoods.getGoodsProperty2()) || spec.indexOf("-") < 0) {
                    weight = new BigDecimal(spec);
                } else {
                    weight = new BigDecimal(spec.split("-")[1]);
                }

            }
            if (null == ocContractGoods.getContractGoodsRefweight()) {
                ocContractGoods.setContractGoodsRefweight(BigDecimal.ZERO);
            }
            //按金额重算单价
            price = ocContractGoods.getContractGoodsMoney().divide(weight.multiply(ocContractGoods.getGoodsNum()), 8, 4);
            // A line with zero sent weight gets no update and no refund.
            if (goodsSendNumBean.getContractGoodsSendweight().compareTo(BigDecimal.ZERO) == 0) {
                continue;
            }
            Map<String, Object> umap = new HashMap<String, Object>();
            umap.put("goodsTopnum", goodsSendNumBean.getContractGoodsSendnum());
            umap.put("goodsTopweight", goodsSendNumBean.getContractGoodsSendweight());
            ocContractGoods.setGoodsTopnum(goodsSendNumBean.getContractGoodsSendnum());
            ocContractGoods.setGoodsTopweight(goodsSendNumBean.getContractGoodsSendweight());
            //退款 退货
            if (goodsSendNumBean.getContractGoodsSendweight().compareTo(ocContractGoods.getGoodsWeight()) != 0) {
                ocContractGoods.setContractGoodsOrefnum(BigDecimal.ZERO);
                ocContractGoods.setContractGoodsOrefweight(ocContractGoods.getGoodsWeight().subtract(goodsSendNumBean.getContractGoodsSendweight()));
                //退款金额(部分退款的金额)--退货款
                if (StringUtils.isNotBlank(ocContractGoods.getPricesetType()) && !"0".equals(ocContractGoods.getPricesetType())) {
                    // Refund money is the weight neither refunded earlier nor sent, times the unit
                    // price. Example: goodsWeight 100, refweight 10, sendweight 80 and price 10
                    // give 10 * 10 = 100.00.
                    goodsMoeny = price.multiply(ocContractGoods.getGoodsWeight().subtract(ocContractGoods.getContractGoodsRefweight()).subtract(goodsSendNumBean.getContractGoodsSendweight()));
                    // Scale 2 with mode 0 (ROUND_UP) rounds away from zero, so 12.341 becomes
                    // 12.35.
                    goodsMoeny = goodsMoeny.setScale(2, 0);


                    ocContractGoods.setContractGoodsOremoney(goodsMoeny);
                    umap.put("contractGoodsOremoney", ocContractGoods.getContractGoodsOremoney());
                    // The new unit price spreads the money left over goodsCamount, half-up to 2
                    // places. Example: (1000 - 100) / 40 = 22.50.
                    ocContractGoods.setContractGoodsOprice(((ocContractGoods.getContractGoodsMoney().subtract(goodsMoeny)).divide(ocContractGoods.getGoodsCamount(), 2, 4)));
                } else {
                    ocContractGoods.setContractGoodsOremoney(BigDecimal.ZERO);
                    ocContractGoods.setContractGoodsOprice(ocContractGoods.getContractGoodsPrice());

                }
                umap.put("contractGoodsOprfnum", ocContractGoods.getContractGoodsOrefnum());
                umap.put("contractGoodsOrefweight", ocContractGoods.getContractGoodsOrefweight());
                umap.put("contractGoodsOprice", ocContractGoods.getContractGoodsOprice());
                // Contract-level totals add up refund num, weight and money over all changed lines
                // of the same contract.
                BigDecimal contractOrefnum = (BigDecimal) umainmap.get("contractOrefnum");
                if (null == contractOrefnum) {
                    contractOrefnum = BigDecimal.ZERO;
                }
                if (null == ocContractGoods.getContractGoodsOrefnum()) {
                    ocContractGoods.setContractGoodsOrefnum(BigDecimal.ZERO);
                }
                contractOrefnum = contractOrefnum.add(ocContractGoods.getContractGoodsOrefnum());
                umainmap.put("contractOrefnum", contractOrefnum);

                BigDecimal contractOrefweight = (BigDecimal) umainmap.get("contractOrefweight");
                if (null == contractOrefweight) {
                    contractOrefweight = BigDecimal.ZERO;
                }
                if (null == ocContractGoods.getContractGoodsOrefweight()) {
                    ocContractGoods.setContractGoodsOrefweight(BigDecimal.ZERO);
                }
                contractOrefweight = contractOrefweight.add(ocContractGoods.getContractGoodsOrefweight());
                umainmap.put("contractOrefweight", contractOrefweight);

                BigDecimal contractOremoney = (BigDecimal) umainmap.get("contractOremoney");
                if (null == contractOremoney) {
                    contractOremoney = BigDecimal.ZERO;
                }
                if (null == ocContractGoods.getContractGoodsOremoney()) {
                    ocContractGoods.setContractGoodsOremoney(BigDecimal.ZERO);
                }
                contractOremoney = contractOremoney.add(ocContractGoods.getContractGoodsOremoney());
                umainmap.put("contractOremoney", contractOremoney);

            }
            // A type "3" line with an old code rolls its top and refund figures into the "5" row
            // whose goodsCode equals that old code. Several such lines add up on the same row.
            if ("3".equals(ocContractGoods.getContractGoodsGtype()) && StringUtils.isNotBlank(ocContractGoods.getGoodsOldcode())) {
                ocContractGoods5 = goods5Map.get(ocContractGoods.getGoodsOldcode());
                if (null != ocContractGoods5) {
                    if (null == ocContractGoods5.getGoodsCamount()) {
                        ocContractGoods5.setGoodsCamount(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods5.getContractGoodsMoney()) {
                        ocContractGoods5.setContractGoodsMoney(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods5.getGoodsTopnum()) {
                        ocContractGoods5.setGoodsTopnum(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods.getGoodsTopnum()) {
                        ocContractGoods.setGoodsTopnum(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods5.getGoodsTopweight()) {
                        ocContractGoods5.setGoodsTopweight(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods.getGoodsTopweight()) {
                        ocContractGoods.setGoodsTopweight(BigDecimal.ZERO);
                    }

                    if (null == ocContractGoods5.getContractGoodsOrefweight()) {
                        ocContractGoods5.setContractGoodsOrefweight(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods.getContractGoodsOrefweight()) {
                        ocContractGoods.setContractGoodsOrefweight(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods5.getContractGoodsOremoney()) {
                        ocContractGoods5.setContractGoodsOremoney(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods.getContractGoodsOremoney()) {
                        ocContractGoods.setContractGoodsOremoney(BigDecimal.ZERO);
                    }
                    ocContractGoods5.setGoodsTopnum(ocContractGoods5.getGoodsTopnum().add(ocContractGoods.getGoodsTopnum()));
                    ocContractGoods5.setGoodsTopweight(ocContractGoods5.getGoodsTopweight().add(ocContractGoods.getGoodsTopweight()));

                    // The grouped row's refund num is always reset to zero. Only weight and money
                    // add up.
                    ocContractGoods5.setContractGoodsOrefnum(BigDecimal.ZERO);
                    ocContractGoods5.setContractGoodsOrefweight(ocContractGoods5.getContractGoodsOrefweight().add(ocContractGoods.getContractGoodsOrefweight()));
                    ocContractGoods5.setContractGoodsOremoney(ocContractGoods5.getContractGoodsOremoney().add(ocContractGoods.getContractGoodsOremoney()));
                    // A new unit price is derived only once some refund money has built up.
                    // Otherwise the row keeps its contract price.
                    if (null != ocContractGoods5.getContractGoodsOremoney() && ocContractGoods5.getContractGoodsOremoney().compareTo(BigDecimal.ZERO) > 0) {
                        ocContractGoods5.setContractGoodsOprice((ocContractGoods5.getContractGoodsMoney().subtract(ocContractGoods5.getContractGoodsOremoney())).divide(ocContractGoods5.getGoodsCamount(), 2, 4));
                    } else {
                        ocContractGoods5.setContractGoodsOprice(ocContractGoods5.getContractGoodsPrice());
                    }
                }
            }


            // The top num is written before the money check, so lines with zero refund money still
            // get their sent figures stored.
            updateContractgoodsTopNum(goodsSendNumBean.getContractGoodsCode(), goodsSendNumBean.getTenantCode(), umap);
            // Zero money here means the pricing type is "0", or the sent weight matches the
            // ordered weight. No settlement is made for such lines.
            if (goodsMoeny.compareTo(BigDecimal.ZERO) == 0) {
                logger.error("================>>", goodsSendNumBean.getContractGoodsSendweight() + "==" + ocContractGoods.getGoodsWeight());
                continue;
            }
            // Only priced lines that are neither type "3" nor goods "5" produce settlement money.
            // The grouped "5" rows are handled in the loop below instead.
            if (!StringUtils.isBlank(ocContractGoods.getPricesetType()) && !"0".equals(ocContractGoods.getPricesetType()) && !"3".equals(ocContractGoods.getContractGoodsGtype()) && !"5".equals(ocContractGoods.getGoodsPro())) {
                // mainMap is only read in the query loop above, so adding to it here does not
                // disturb that loop.
                mainMap.put(contractBillcode, contractBillcode);
                // An existing settlement for the contract gains this line's money on both Pmoney
                // and Gmoney, so several lines add up.
                if (null != settMap.get(contractBillcode)) {
                    ocContractSettlDomainStr = settMap.get(contractBillcode);
                    if (null == ocContractSettlDomainStr.getContractSettlPmoney()) {
                        ocContractSettlDomainStr.setContractSettlPmoney(BigDecimal.ZERO);
                    }
                    if (null == ocContractSettlDomainStr.getContractSettlGmoney()) {
                        ocContractSettlDomainStr.setContractSettlGmoney(BigDecimal.ZERO);
                    }
                    ocContractSettlDomainStr.setContractSettlPmoney(ocContractSettlDomainStr.getContractSettlPmoney().add(goodsMoeny));
                    ocContractSettlDomainStr.setContractSettlGmoney(ocContractSettlDomainStr.getContractSettlGmoney().add(goodsMoeny));

                }
                // The first refunding line of a contract creates its settlement and takes the
                // member fields from that goods row.
                if (null == settMap.get(contractBillcode)) {
                    ocContractSettlDomain = new OcContractSettlDomain();
                    ocContractSettlDomain.setContractBillcode(goodsSendNumBean.getContractBillcode());

                    ocContractSettlDomain.setMemberBcode(ocContractGoods.getMemberBcode());
                    ocContractSettlDomain.setMemberBname(ocContractGoods.getMemberBname());
                    ocContractSettlDomain.setMemberCode(ocContractGoods.getMemberCode());
                    ocContractSettlDomain.setMemberName(ocContractGoods.getMemberName());
                    ocContractSettlDomain.setMemberCcode(ocContractGoods.getMemberCcode());
                    ocContractSettlDomain.setMemberCname(ocContractGoods.getMemberCname());

                    ocContractSettlDomain.setContractSettlType("0");
                    ocContractSettlDomain.setContractSettlBlance("RMY");
                    ocContractSettlDomain.setContractPmode("0");
                    ocContractSettlDomain.setContractSettlOpno("RMY");

                    ocContractSettlDomain.setContractSettlPmoney(goodsMoeny);
                    ocContractSettlDomain.setContractSettlGmoney(goodsMoeny);

                    ocContractSettlDomain.setTenantCode(ocContractGoods.getTenantCode());
                    ocContractSettlDomain.setAppmanageIcode(ocContractGoods.getAppmanageIcode());
                    settMap.put(contractBillcode, ocContractSettlDomain);
                }

            }
        }
        // Every "5" row is written back, including rows no type "3" line touched.
        for (String key : goods5Map.keySet()) {
            Map<String, Object> umap = new HashMap<String, Object>();
            umap.put("goodsTopnum", goods5Map.get(key).getGoodsTopnum());
            umap.put("goodsTopweight", goods5Map.get(key).getGoodsWeight());

            umap.put("contractGoodsOprfnum", goods5Map.get(key).getContractGoodsOrefnum());
            umap.put("contractGoodsOrefweight", goods5Map.get(key).getContractGoodsOrefweight());
            umap.put("contractGoodsOprice", goods5Map.get(key).getContractGoodsOprice());
            updateContractgoodsTopNum(goods5Map.get(key).getContractGoodsCode(), goods5Map.get(key).getTenantCode(), umap);

        }
        // Header updates run once per contract after all lines and "5" rows are written.
        if (MapUtil.isEmpty(umainbillmap)) {
            return;
        }
        for (String key : umainbillmap.keySet()) {
            updateContractgoodsOref((Map<String, Object>) umainbillmap.get(key));
        }
    }

    /**
     * Writes each bean's sent num and weight to its contract goods. It sets the contract
     * settlement money to the bean's money, replacing it rather than adding. Returns the last
     * bean's tenant code, or the given one if the list is empty.
     */
    private String getTopNum(List<GoodsSendNumBean> goodsSendNumBeanList, String tenantCode, Map<String, String> mainMap, Map<String, OcContractSettlDomain> settMap, OcContractGoods ocContractGoods, String contractBillcode) {
        BigDecimal goodsMoeny = null;
        OcContractSettlDomain ocContractSettlDomainStr = null;
        OcContractSettlDomain ocContractSettlDomain = null;
        for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeanList) {
            goodsMoeny = goodsSendNumBean.getGoodsMoeny();
            if (StringUtils.isBlank(contractBillcode)) {
                contractBillcode = goodsSendNumBean.getContractBillcode();
            }

            // contractBillcode is kept across iterations, so after the first bean it is taken from
            // each looked-up goods row.
            if (StringUtils.isNotBlank(contractBillcode)) {
                // The first lookup uses the tenant passed in. Later lookups use the previous
                // bean's tenant, because tenantCode is reassigned at the end of the loop.
                ocContractGoods = getContractGoodsModelByCode(getQueryMapParam("contractGoodsCode,tenantCode", new Object[]{goodsSendNumBean.getContractGoodsCode(), tenantCode}));
                contractBillcode = ocContractGoods.getContractBillcode();
            }

            BigDecimal contractGoodsSendnumStr = goodsSendNumBean.getContractGoodsSendnum();
            if (null == contractGoodsSendnumStr) {
                goodsSendNumBean.setContractGoodsSendnum(BigDecimal.ZERO);
            }
            Map<String, Object> umap = new HashMap<String, Object>();
            umap.put("goodsTopnum", goodsSendNumBean.getContractGoodsSendnum());
            umap.put("goodsTopweight", goodsSendNumBean.getContractGoodsSendweight());
            updateContractgoodsTopNum(goodsSendNumBean.getContractGoodsCode(), goodsSendNumBean.getTenantCode(), umap);
            mainMap.put("contractBillcode", contractBillcode);
            if (null != settMap.get(contractBillcode)) {
                ocContractSettlDomainStr = settMap.get(contractBillcode);
                if (null == goodsMoeny) {
                    goodsMoeny = BigDecimal.ZERO;
                }
                // These setters overwrite the settlement money. A null bean money is written as
                // zero here.
                ocContractSettlDomainStr.setContractSettlPmoney(goodsMoeny);
                ocContractSettlDomainStr.setContractSettlGmoney(goodsMoeny);

                settMap.put(contractBillcode, ocContractSettlDomainStr);
            }

            if (null == settMap.get(contractBillcode)) {
                ocContractSettlDomain = new OcContractSettlDomain();
                ocContractSettlDomain.setContractBillcode(goodsSendNumBean.getContractBillcode());

                ocContractSettlDomain.setMemberBcode(ocContractGoods.getMemberBcode());
                ocContractSettlDomain.setMemberBname(ocContractGoods.getMemberBname());
                ocContractSettlDomain.setMemberCode(ocContractGoods.getMemberCode());
                ocContractSettlDomain.setMemberName(ocContractGoods.getMemberName());
                ocContractSettlDomain.setMemberCcode(ocContractGoods.getMemberCcode());
                ocContractSettlDomain.setMemberCname(ocContractGoods.getMemberCname());

                ocContractSettlDomain.setContractSettlType("0");
                ocContractSettlDomain.setContractSettlBlance("BVD");
                ocContractSettlDomain.setContractPmode("0");
                ocContractSettlDomain.setContractSettlOpno("B01");

                ocContractSettlDomain.setContractSettlPmoney(goodsMoeny);
                ocContractSettlDomain.setContractSettlGmoney(goodsMoeny);
                ocContractSettlDomain.setTenantCode(ocContractGoods.getTenantCode());
                ocContractSettlDomain.setAppmanageIcode(ocContractGoods.getAppmanageIcode());
                settMap.put(contractBillcode, ocContractSettlDomain);
            }
            tenantCode = goodsSendNumBean.getTenantCode();

        }
        return tenantCode;
    }


    /**
     * Each bean adds its send quantity to the stored return quantity. When that equals the
     * contracted amount, the goods line is marked dataOpbillstate 2. The bean's send quantity and
     * weight are then zeroed, so the caller's list is changed. The returned tenant is the last
     * bean's tenant.
     */
    private String getShipmentNum(List<GoodsSendNumBean> goodsSendNumBeanList, String tenantCode, Map<String, String> mainMap, Map<String, OcContractSettlDomain> settMap, OcContractGoods ocContractGoods, String contractBillcode) {
        for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeanList) {
            // The bill code carries over between iterations. Once set, every later bean reloads
            // its goods line by goods code. If it is still blank, the passed-in goods line is
            // used, and that line must not be null.
            if (StringUtils.isBlank(contractBillcode)) {
                contractBillcode = goodsSendNumBean.getContractBillcode();
            }
            if (StringUtils.isNotBlank(contractBillcode)) {
                ocContractGoods = getContractGoodsModelByCode(getQueryMapParam("contractGoodsCode,tenantCode", new Object[]{goodsSendNumBean.getContractGoodsCode(), tenantCode}));
                contractBillcode = ocContractGoods.getContractBillcode();
            }
            BigDecimal sum = BigDecimal.ZERO;
            BigDecimal contractGoodsSendnumStr = goodsSendNumBean.getContractGoodsSendnum();  //发货数量
            BigDecimal goodsCamount = ocContractGoods.getGoodsCamount();
            BigDecimal contractGoodsRefnum = ocContractGoods.getContractGoodsRefnum();  //退货数量
            if (null == contractGoodsRefnum) {
                contractGoodsRefnum = BigDecimal.ZERO;
            }
            sum = contractGoodsSendnumStr.add(contractGoodsRefnum);
            Map<String, Object> map = new HashMap<>();
            map.put("contractGoodsCode", goodsSendNumBean.getContractGoodsCode());
            map.put("tenantCode", goodsSendNumBean.getTenantCode());
            map.put("goodsTopnum", goodsSendNumBean.getContractGoodsSendnum());
            map.put("goodsTopweight", goodsSendNumBean.getContractGoodsSendweight());
            // compareTo ignores scale, so 5 and 5.00 count as equal here. goodsCamount must be
            // non-null.
            if (sum.compareTo(goodsCamount) == 0) {
                map.put("dataOpbillstate", 2);
            }

            updateContractgoodsDate(map);
            goodsSendNumBean.setContractGoodsSendweight(BigDecimal.ZERO);
            goodsSendNumBean.setContractGoodsSendnum(BigDecimal.ZERO);

            mainMap.put(contractBillcode, contractBillcode);
            tenantCode = goodsSendNumBean.getTenantCode();
        }
        return tenantCode;

    }

    @Override
    public Map<String, String> updateTopNum(List<GoodsSendNumBean> goodsSendNumBeanList) {
        if (ListUtil.isEmpty(goodsSendNumBeanList))
            return null;
        String tenantCode = "";
        Map<String, String> mainMap = new HashMap<>();
        Map<String, OcContractSettlDomain> settMap = new HashMap<>();
        OcContractGoods ocContractGoods = null;
        String contractBillcode = "";


        tenantCode = getTopNum(goodsSendNumBeanList, tenantCode, mainMap, settMap, ocContractGoods, contractBillcode);

        // The map uses each bill code as both key and value, so it works as a set. Each contract
        // is recalculated once, all with the single tenant code returned by getTopNum.
        if (MapUtil.isNotEmpty(mainMap)) {
            for (String key : mainMap.keySet()) {
                updateContractMoney(mainMap.get(key), tenantCode, settMap.get(mainMap.get(key)));
            }
        }
        return mainMap;
    }

    @Override
    public Map<String, String> updateTopNumByRefund(List<GoodsSendNumBean> goodsSendNumBeanList) {
        if (ListUtil.isEmpty(goodsSendNumBeanList))
            return null;
        // Every bean is checked before anything changes. The comparator below dereferences both
        // codes, so this check must run first.
        for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeanList) {
            if (StringUtils.isBlank(goodsSendNumBean.getContractBillcode())) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateTopNumByRefund.contractBillcode");
            }
            if (StringUtils.isBlank(goodsSendNumBean.getContractGoodsCode())) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateTopNumByRefund.contractGoodsCode");
            }
        }
        Map<String, String> mainMap = new HashMap<>();
        // Sorting fixes the order in which makeTopNumRefund sees the beans: by bill code, then by
        // goods code.
        Collections.sort(goodsSendNumBeanList, new Comparator<GoodsSendNumBean>() {
            @Override
            public int compare(GoodsSendNumBean arg0, GoodsSendNumBean arg1) {
                String x1 = arg0.getContractBillcode();
                String x2 = arg1.getContractBillcode();
                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }
                return arg0.getContractGoodsCode().compareTo(arg1.getContractGoodsCode());
            }
        });
        for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeanList) {
            mainMap.put(goodsSendNumBean.getContractBillcode(), goodsSendNumBean.getContractBillcode());
        }

        // The tenant of the first bean after sorting is used for every contract's lock and unlock.
        String tenantCode = goodsSendNumBeanList.get(0).getTenantCode();
        //退货合同加锁
        for (String key : mainMap.keySet()) {
            updateModelLockByCode(tenantCode, key, null);
        }

        Map<String, OcContractSettlDomain> settMap = new HashMap<>();
        makeTopNumRefund(goodsSendNumBeanList, mainMap, settMap);
        if (MapUtil.isNotEmpty(mainMap)) {
            for (String key : mainMap.keySet()) {
                OcContractSettlDomain ocContractSettlDomain = settMap.get(mainMap.get(key));
                // Contracts with no settlement entry are only locked here, with no amount. The
                // others get their settlement saved and a second lock call with its amount.
                if (null != ocContractSettlDomain) {
                    saveContractSettl(ocContractSettlDomain);
                    updateModelLockByCode(tenantCode, key, settMap.get(mainMap.get(key)).getContractSettlPmoney());
                }
            }
        }
        return mainMap;
    }

    @Override
    public String updateBatchGoodsInfo(List<Map<String, Object>> mapList) {
        if (ListUtil.isEmpty(mapList))
            return "error";
        String contractBillcode = "";
        String tenantCode = "";
        Map<String, String> mainMap = new HashMap<>();
        // A row with a blank bill code throws, but rows before it have already been passed to
        // updateContractgoodsInfo.
        for (Map<String, Object> map : mapList) {
            contractBillcode = (String) map.get("contractBillcode");
            if (StringUtils.isBlank(contractBillcode)) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateBatchGoodsInfo.contractBillcode");
            }
            tenantCode = (String) map.get("tenantCode");
            // goodsCamount goes through String.valueOf, so numbers and numeric strings both work.
            // Any other text throws NumberFormatException.
            if (null != map.get("goodsCamount") && new BigDecimal(String.valueOf(map.get("goodsCamount"))).compareTo(BigDecimal.ZERO) > 0) {
                mainMap.put("contractBillcode", contractBillcode);
            } else if (null != map.get("dataState")) {
                mainMap.put("contractBillcode", contractBillcode);
            }
            updateContractgoodsInfo(map);
        }

        if (MapUtil.isNotEmpty(mainMap)) {
            for (String key : mainMap.keySet()) {
                updateContractMoney(mainMap.get(key), tenantCode, null);
            }
        }
        return "success";
    }

    private void updateContractMoney(String contractBillcode, String tenantCode, OcContractSettlDomain vasocContractSettlDomain) {
        List<OcContractGoods> goodlist = queryContractGoodsModelPage(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode, tenantCode}));
        // A contract with no goods, or a contract that cannot be found, is logged and skipped
        // without an exception.
        if (ListUtil.isEmpty(goodlist)) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractMoneyStr", "contractBillcode" + contractBillcode + ",tenantCode" + tenantCode);
            return;
        }
        OcContract ocContract = getContractModelByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode, tenantCode}));
        if (null == ocContract) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractMoney", "contractBillcode" + contractBillcode + ",tenantCode" + tenantCode);
            return;
        }
        ContractSumDomain contractSumDomain = getContractSumDomain(contractBillcode, tenantCode, goodlist, ocContract);

        // With a null settlement, only the contract sum step runs and no refund settlement is
        // created. updateBatchGoodsInfo always passes null.
        if (null != vasocContractSettlDomain) {
            //管理费
            BigDecimal feeSum = BigDecimal.ZERO;
            //管理费+储值金额
            BigDecimal SumAmount = BigDecimal.ZERO;
            //管理费
            BigDecimal feeSumStr = BigDecimal.ZERO;
            //储值金额
            BigDecimal vdSum = BigDecimal.ZERO;
            //储值金额
            BigDecimal vdSumStr = BigDecimal.ZERO;

            BigDecimal orderAmount = BigDecimal.ZERO;
            List<OcContractSettl> settlList = queryContractSettlByContractCode(tenantCode, contractBillcode);
            // If several settlements match, the last match in the list wins. A matching settlement
            // must carry a non-null amount, because both sums are added below.
            for (OcContractSettl ocContractSettl : settlList) {
                if ("02".equals(ocContractSettl.getContractSettlOpno()) && "FEE".equals(ocContractSettl.getContractSettlBlance())) {
                    feeSum = ocContractSettl.getContractSettlPmoney();
                }
                if ("01".equals(ocContractSettl.getContractSettlOpno()) && "VD".equals(ocContractSettl.getContractSettlBlance())) {
                    vdSum = ocContractSettl.getContractSettlPmoney();
                }
            }

            SumAmount = feeSum.add(vdSum);
            orderAmount = contractSumDomain.getDataBmoney();
            //经营主体的管理费总费用 = 订单合同总金额 * A /(A+B)
            if (null != SumAmount && SumAmount.compareTo(BigDecimal.ZERO) > 0 && feeSum.compareTo(BigDecimal.ZERO) > 0) {
                // Worked example: with orderAmount 80, feeSum 20 and vdSum 80, SumAmount is 100,
                // the ratio 80/100 is 0.800, and the fee share is 0.800 × 20 = 16.00. The ratio is
                // rounded to 3 decimals before the multiply, so the share can be off by up to
                // 0.0005 × feeSum. For example, 1/3 becomes 0.333, not 0.3333.
                feeSumStr = orderAmount.divide(SumAmount, 3, BigDecimal.ROUND_HALF_UP).multiply(feeSum).setScale(2, BigDecimal.ROUND_HALF_DOWN);
            }
            if (null != SumAmount && SumAmount.compareTo(BigDecimal.ZERO) > 0 && vdSum.compareTo(BigDecimal.ZERO) > 0) {
                // This runs only when a VD amount exists. It continues the example above: vdSumStr
                // is 80 − 16.00 = 64.00. When vdSum is zero, vdSumStr stays zero and no
                // stored-value refund follows.
                vdSumStr = orderAmount.subtract(feeSumStr).setScale(2, BigDecimal.ROUND_HALF_DOWN);
            }

            //申请退款
            BigDecimal fee = feeSumStr.subtract(feeSum);
            // This books a refund only when the recalculated fee share is below the fee already
            // paid. In the example, 16.00 − 20 = −4, so a BFEE settlement of 4 is saved, with the
            // sign flipped to positive.
            if (fee.compareTo(BigDecimal.ZERO) < 0) {
                OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
                ocContractSettlDomain.setContractBillcode(ocContract.getContractBillcode());//订单编号
                ocContractSettlDomain.setMemberBcode(ocContract.getMemberBcode());//主体Bcode
                ocContractSettlDomain.setMemberBname(ocContract.getMemberBname());//主体Bname
                ocContractSettlDomain.setMemberCode(ocContract.getMemberCode());//商家code
                ocContractSettlDomain.setMemberName(ocContract.getMemberName());//商家name
                ocContractSettlDomain.setMemberCcode(ocContract.getMemberCcode());//客户code
                ocContractSettlDomain.setMemberCname(ocContract.getMemberCname());//客户name
                ocContractSettlDomain.setContractSettlType("0");
                ocContractSettlDomain.setContractSettlBlance("BFEE");
                ocContractSettlDomain.setContractPmode("0");
                ocContractSettlDomain.setContractSettlPmoney(BigDecimal.ZERO.subtract(fee));
                ocContractSettlDomain.setContractSettlGmoney(BigDecimal.ZERO.subtract(fee));
                ocContractSettlDomain.setContractSettlOpno("B02");
                ocContractSettlDomain.setTenantCode(ocContract.getTenantCode());
                ocContractSettlDomain.setAppmanageIcode(ocContract.getAppmanageIcode());
                saveContractSettl(ocContractSettlDomain);
            }

            //储值金额退款
            BigDecimal money = vdSumStr.subtract(vdSum);
            // The caller's settlement object is reused and its amounts are overwritten. In the
            // example, 64.00 − 80 = −16, so it is saved with 16. When the result is zero or
            // positive, it is not saved here.
            if (money.compareTo(BigDecimal.ZERO) < 0) {
                vasocContractSettlDomain.setContractSettlPmoney(BigDecimal.ZERO.subtract(money));
                vasocContractSettlDomain.setContractSettlGmoney(BigDecimal.ZERO.subtract(money));
                saveContractSettl(vasocContractSettlDomain);

            }
        }
    }

    @Override
    public String updateContractGoodsGoodsno(OcContractDomain ocContractDomain) {
        List<WhGoodsnoConf> whGoodsnoConfList = getWhGoodsnoConfList(ocContractDomain, null, "user", null);
        if (ListUtil.isEmpty(whGoodsnoConfList)) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsGoodsno", "is null");
            return "success";
        }
        // Only the first user-type configuration and the first goods number found are applied to
        // every goods line.
        WhGoodsnoConf whGoodsnoConf = whGoodsnoConfList.get(0);
        WhGoodsno whGoodsno = getWhGoodsno(whGoodsnoConf);
        if (null == whGoodsno) {
            return "success";
        }
        Map<String, Object> map2 = new HashMap<>();
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        // The same map is reused, and all four keys are overwritten on each pass, so no value
        // leaks from the previous goods line. goodsList must be non-null.
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            map2.put("goodsProperty3", whGoodsno.getGoodsnoNo());
            map2.put("goodsProperty5", whGoodsno.getGoodsnoName());
            map2.put("contractGoodsCode", ocContractGoodsDomain.getContractGoodsCode());
            map2.put("tenantCode", ocContractGoodsDomain.getTenantCode());
            updateContractgoodsInfo(map2);
        }
        return "success";
    }
    private WhGoodsno getWhGoodsno(WhGoodsnoConf whGoodsnoConf) {
        Map<String, Object> paramMap1 = new HashMap<>();
        Map<String, Object> mapStr1 = new HashMap<>();
        mapStr1.put("goodsnoCode", whGoodsnoConf.getGoodsnoCode());
        mapStr1.put("tenantCode", whGoodsnoConf.getTenantCode());
        paramMap1.put("map", JsonUtil.buildNormalBinder().toJson(mapStr1));
        String objectStr = internalInvoke("wh.WhGoodsno.queryGoodsnoPage", paramMap1);
        if (objectStr == null) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.getWhGoodsnoStr", paramMap1.toString());
            return null;
        }
        // The cast is unchecked, so the list elements are not known to be WhGoodsno. Serializing
        // the list again and parsing it with the element class gives typed objects.
        SupQueryResult<WhGoodsno> whGoodsnoQueryResult = (SupQueryResult<WhGoodsno>) JsonUtil.buildNormalBinder().getJsonToObject(objectStr, SupQueryResult.class);
        List<WhGoodsno> whGoodsnoList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(whGoodsnoQueryResult.getList()), WhGoodsno.class);
        if (null == whGoodsnoList || whGoodsnoList.isEmpty()) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.wh.WhGoodsno.queryGoodsnoPage", paramMap1.toString() + "===object===" + objectStr);
            return null;
        }
        WhGoodsno whGoodsno = whGoodsnoList.get(0);
        return whGoodsno;
    }

    /**
     * This returns null rather than an empty list. With type "user", it queries by the contract's
     * memberBcode. With any other type, it queries by goods number and goodsnoCode, and
     * ocContractGoodsDomain must be non-null. type itself must be non-null.
     */
    private List<WhGoodsnoConf> getWhGoodsnoConfList(OcContractDomain ocContractDomain, OcContractGoodsDomain ocContractGoodsDomain, String type, String goodsnoCode) {
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        if (type.equals("user")) {
            map.put("memberCode", ocContractDomain.getMemberBcode());
            map.put("goodsnoConfType", "user");
            map.put("tenantCode", ocContractDomain.getTenantCode());
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        } else {
            map.put("goodsnoConfOp", ocContractGoodsDomain.getGoodsNo());
            map.put("goodsnoCode", goodsnoCode);
            map.put("goodsnoConfType", "goodsNo");
            map.put("tenantCode", ocContractGoodsDomain.getTenantCode());
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        }
        String object = internalInvoke("wh.WhGoodsno.queryGoodsnoConfPage", paramMap);
        if (object == null) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.wh.WhGoodsno.queryGoodsnoConfPageStr", paramMap.toString());
            return null;
        }
        SupQueryResult<WhGoodsnoConf> supQueryResult = (SupQueryResult<WhGoodsnoConf>) JsonUtil.buildNormalBinder().getJsonToObject(object, SupQueryResult.class);
        List<WhGoodsnoConf> whGoodsnoConfList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), WhGoodsnoConf.class);
        if (null == whGoodsnoConfList || whGoodsnoConfList.isEmpty()) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.wh.WhGoodsno.queryGoodsnoConfPage", paramMap.toString() + "===object===" + object);
            return null;
        }
        return whGoodsnoConfList;
    }
    @Override
    public String updateContractBatch(List<Map<String, Object>> mapList) {
        if (ListUtil.isEmpty(mapList)) return "error";
        String contractBillcode = "";
        List<SgGoodsNumDomain> sgGoodsNumDomainList = new ArrayList<>();
        for (Map<String, Object> map : mapList) {
            contractBillcode = (String) map.get("contractBillcode");
            if (StringUtils.isBlank(contractBillcode)) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractBatch.updateContractBatch");
            }
            updateContract(map);
            // Only the presence of the key matters; even a false value adds an entry with
            // addressFlag true. All entries go out in one call after every contract row has been
            // updated.
            if (map.containsKey("addressFlag")) {
                sgGoodsNumDomainList.add(makeSgGoodsNumDomain(map));
            }
        }
        if (ListUtil.isNotEmpty(sgGoodsNumDomainList)) {
            Map<String, Object> sendMap = new HashMap<String, Object>();
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractBatch.sgGoodsNumDomainList", JsonUtil.buildNonDefaultBinder().toJson(sgGoodsNumDomainList));
            sendMap.put("sgGoodsNumDomainList", JsonUtil.buildNormalBinder().toJson(sgGoodsNumDomainList));
            getInternalRouter().inInvoke("sg.sgOccontract.updateSgOccontract", sendMap);
        }
        return "success";
    }

    private SgGoodsNumDomain makeSgGoodsNumDomain(Map<String, Object> map) {
        SgGoodsNumDomain sgGoodsNumDomain = new SgGoodsNumDomain();
        sgGoodsNumDomain.setContractBillcode((String) map.get("contractBillcode"));
        sgGoodsNumDomain.setTenantCode((String) map.get("tenantCode"));
        sgGoodsNumDomain.setAddressFlag(true);
        sgGoodsNumDomain.setGoodsReceiptPhone((String) map.get("goodsReceiptPhone"));
        sgGoodsNumDomain.setGoodsReceiptMem((String) map.get("goodsReceiptMem"));
        sgGoodsNumDomain.setGoodsReceiptArrdess((String) map.get("goodsReceiptArrdess"));
        return sgGoodsNumDomain;
    }

    private void updateContract(Map<String, Object> rmap) throws ApiException {
        // A null or empty map is skipped silently and does not count as a failed update.
        if(null == rmap || rmap.isEmpty()){
            return;
        }
        int i = 0;
        try {
            i = ocContractMapper.updateContract(rmap);
        }catch (Exception e){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContract.ex",e);
        }
        // An update that matches no row is treated as an error, so an unknown bill code aborts the
        // batch. Rows processed before it stay updated.
        if (i <= 0){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContract.null"+rmap);
        }
    }

    @Override
    public String sendUpdateBatchGoodsInfo(List<ContractGoodsBean> mapList) {
        Map<String, Object> parammap = new HashMap<>();
        for (ContractGoodsBean contractGoodsBean : mapList) {
            List<Map<String, Object>> mapList1 = contractGoodsBean.getMapList();
            // The result of updateBatchGoodsInfo is not checked, so an empty goods list still goes
            // on to the query below.
            updateBatchGoodsInfo(mapList1);
            parammap.put("contractBillcode", contractGoodsBean.getContractBillcode());
            parammap.put("tenantCode", contractGoodsBean.getTenantCode());
            parammap.put("dataStateNewStr", true);
            List<OcContractGoodsDomain> ocContractGoodsDomains = queryContractGoodsDomainListNew(parammap);
            // While the query still returns goods, the contract is not sent back; sendContractBack
            // runs only when none are left.
            if (ListUtil.isNotEmpty(ocContractGoodsDomains))
                continue;
            getOcContractEngineService().sendContractBack(contractGoodsBean.getContractBillcode(), contractGoodsBean.getTenantCode(), null);
        }
        return "success";
    }

    @Override
    public void updateContractInv(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        ocContractMapper.updateContractInv(map);
    }




    @Override
    public void queryContractByLike(Map<String, Object> param) throws ApiException {

    }

    @Override
    public String contractUpload(MultipartFile multipartFile, Map<String, Object> map) {
        return null;
    }

    @Override
    public QueryResult<OcContract> queryOcContractByContractNbillCode(String auctionCode, String tenantCode) throws ApiException {
        if (StringUtils.isEmpty(auctionCode)){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.queryOcContractByContractNbillCode.auctionCode is null");
        }
        List<OcContract> ocContractList = queryOcContractContractNbillCode(auctionCode,tenantCode);
        // An empty result throws, so callers never receive an empty list. The page tools report
        // the whole list as a single page.
        if (ListUtil.isEmpty(ocContractList)){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.queryOcContractByContractNbillCode.ocContractList is null");
        }
        QueryResult<OcContract> queryResult =new QueryResult<OcContract>();
        PageTools pageTools =new PageTools();
        pageTools.setRecordCount(ocContractList.size());
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractList);
        return queryResult;
    }
    

    private List<OcContract> queryOcContractContractNbillCode(String auctionCode,String tenantCode) {
 
        if(StringUtils.isEmpty(auctionCode)){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.MapperBefore.queryOcContractByContractNbillCode.auctionCode is null");
        }
        try {
            return ocContractMapper.queryContractNbillCodeOcContract(auctionCode,tenantCode);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.MapperAfter.queryContractNbillCodeOcContract" + e);
        }
    }
    @Override
    public String updateContractContractValidate(OcContractDomain ocContractDomain) {

        if (null == ocContractDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractContractValidate", "isnull");
            return "error";
        }
        Map<String, Object> mapStr1 = new HashMap<String, Object>();
        Date nowdate = getSysDate();
        //合同支付到期时间
        String tkey = ocContractDomain.getTenantCode();
        String mainkey = "-oc";
        String key1 = "-contractValidate";
        // The deadline is resolved before the try block, so failures in the lookup are not
        // reported as "error".
        Date paydate = getDate(ocContractDomain,nowdate,tkey,mainkey,key1);
        try {
            mapStr1.put("tenantCode",ocContractDomain.getTenantCode());
            mapStr1.put("contractValidate", paydate);
            mapStr1.put("contractBillcode", ocContractDomain.getContractBillcode());
            updateContractContractValidateModel(mapStr1);
            return "success";
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractContractValidate", mapStr1.toString());
            return "error";
        }
    }
    @Override
    public String updateContractEffectivedate(OcContractDomain ocContractDomain) {

        if (null == ocContractDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractEffectivedate", "isnull");
            return "error";
        }
        Map<String, Object> mapStr1 = new HashMap<String, Object>();
        Date nowdate = getSysDate();
        //合同失效时间
        String tkey = ocContractDomain.getTenantCode();
        String mainkey = "-oc";
        String key1 = "-contractEffectivedate";
        // This shares the lookup chain with the payment deadline; only the key suffix
        // "-contractEffectivedate" differs.
        Date paydate = getDate(ocContractDomain,nowdate,tkey,mainkey,key1);
        try {
            mapStr1.put("tenantCode",ocContractDomain.getTenantCode());
            mapStr1.put("contractEffectivedate", paydate);
            mapStr1.put("contractBillcode", ocContractDomain.getContractBillcode());
            // The same update model serves both dates. Which column changes depends only on the
            // keys placed in the map.
            updateContractContractValidateModel(mapStr1);
            return "success";
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractEffectivedate", mapStr1.toString());
            return "error";
        }
    }

    /**
     * Resolves a deadline as minutes after nowdate, or as the end of today when the setting is
     * "-1". Each lookup tries the tenant-prefixed key first and then the same key prefixed with
     * "00000000". For example, with tenant T1, channel C1, no goods class, no member code and key1
     * "-contractValidate", it reads "T1-oc-C1-all-all-contractValidate" and then
     * "00000000-oc-C1-all-all-contractValidate".
     */
    private Date getDate(OcContractDomain ocContractDomain, Date nowdate, String tkey, String mainkey, String key1) {
        String checkTime="";
        if(StringUtils.isNotBlank(ocContractDomain.getChannelCode())){
            String key=mainkey+"-"+ocContractDomain.getChannelCode();
            //未指定的维度以 -all 占位
            if(StringUtils.isEmpty(ocContractDomain.getGoodsClass())){
                key+="-all";
            }
            if(StringUtils.isEmpty(ocContractDomain.getMemberMcode())) {
                key+="-all";
            }
            checkTime = DisUtil.getMap("DdFalgSetting-key", tkey+key+key1);
            if(StringUtils.isBlank(checkTime)){
                key="00000000"+key+key1;
                checkTime = DisUtil.getMap("DdFalgSetting-key", key);
            }
        }

        // When a member code is set, this lookup replaces any channel result, even with a blank
        // one. The goods-class and plain "-oc" fallbacks below then run only if it stays blank.
        if(StringUtils.isNotBlank(ocContractDomain.getMemberMcode())) {
            String key=mainkey+"-"+ocContractDomain.getMemberMcode();

            checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", tkey+key+key1);
            logger.error(".createOrder1212","param is null"+checkTime);
            if(StringUtils.isBlank(checkTime)){
                key="00000000"+key+key1;
                checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", key);
            }
        }

        // The goods-class setting is consulted only when neither the channel nor the member lookup
        // produced a value.
        if(StringUtils.isBlank(checkTime)&&StringUtils.isNotBlank(ocContractDomain.getGoodsClass())){
            String key=mainkey+"-"+ocContractDomain.getGoodsClass();
            checkTime = DisUtil.getMap("DdFalgSetting-key", tkey+key+key1);
            if(StringUtils.isBlank(checkTime)){
                key="00000000"+key+key1;
                checkTime = DisUtil.getMap("DdFalgSetting-key", key);
            }
        }
        if(StringUtils.isBlank(checkTime)){
            String key=mainkey;
            checkTime = DisUtil.getMap("DdFalgSetting-key", tkey+key+key1);
            if(StringUtils.isBlank(checkTime)){
                key="00000000"+key+key1;
                checkTime = DisUtil.getMap("DdFalgSetting-key", key);
            }
        }
        // With no setting found anywhere, the deadline defaults to 720 minutes, so a contract
        // created at 08:00 gets 20:00 the same day.
        if(StringUtils.isBlank(checkTime)){
            checkTime="720";
        }

        Date paydate = null;
        // This branch takes the date from the current clock rather than nowdate, and fixes the
        // time at 23:59:59.
        if("-1".equals(checkTime)){         //当天结束
            paydate = DateUtils.getDateToString(DateUtils.getDateString(new Date(),"yyyy-MM-dd")+" 23:59:59", "yyyy-MM-dd HH:mm:ss");
        }else{
            // A setting that is neither "-1" nor an integer makes Integer.valueOf throw. The
            // callers invoke getDate outside their try blocks, so that exception propagates
            // instead of turning into "error".
            int paydd=  Integer.valueOf(checkTime);
            paydate = DateUtils.addMinutes(nowdate, paydd);
        }
        return paydate;
    }

    public void updateContractContractValidateModel(Map<String, Object> rmap) throws ApiException {
        // A null or empty map is a silent no-op, not an error.
        if (null == rmap || rmap.isEmpty()) {
            return;
        }
        int i=0;
        try {
            i=ocContractMapper.updateContractContractValidateModel(rmap);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractContractValidateModel.ex", e);
        }
        // An update that matches no contract for the given tenant and bill code is treated as a
        // failure, so callers see "error" rather than "success".
        if (i<= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractContractValidateModel.null"+rmap);
        }
    }



    @Override
    public OcConsumeBigData queryOcContractTotal(Map<String, Object> map) throws ApiException {
        // 与开始时间前的统计比较，得出增量
        OcConsumeBigData modelOcConsumeBigData=getModelOcConsumeBigData(map);
        // This adds "start" to the caller's map. The second query returns the totals before the
        // start time, and the difference gives the increment for the period.
        map.put("start",true);
        OcConsumeBigData modelOcConsumeBigData1=getModelOcConsumeBigData(map);
        OcConsumeBigData modelOcConsumeBigDataStr=new OcConsumeBigData();
        // Money is rounded to two places with HALF_DOWN, so 10.125 becomes 10.12 and 10.126
        // becomes 10.13. Both queries must return non-null totals for these calls.
        modelOcConsumeBigDataStr.setSumMoney(modelOcConsumeBigData.getSumMoney().setScale(2,BigDecimal.ROUND_HALF_DOWN));
        modelOcConsumeBigDataStr.setSumCount(modelOcConsumeBigData.getSumCount());
        BigDecimal subtract=modelOcConsumeBigData.getSumMoney().subtract(modelOcConsumeBigData1.getSumMoney()).setScale(2,BigDecimal.ROUND_HALF_DOWN);
        // The count increment is the difference of the two counts, for example 57 - 40 = 17.
        Integer subtract1 = modelOcConsumeBigData.getSumCount().intValue() - modelOcConsumeBigData1.getSumCount().intValue();
        modelOcConsumeBigDataStr.setValue1(subtract.toString());
        modelOcConsumeBigDataStr.setValue2(String.valueOf(subtract1));
        return modelOcConsumeBigDataStr;
    }
    @Override
    public Map<String, Object> getCountMoneyNew(Map<String, Object> map) {
        return countMoneyNew(map);
    }

    @Override
    public OcConsumeBigData getAllOcConSumMoneyByDataState(Map<String, Object> parammap) {
        return getAllOcConSumMoney(parammap);
    }
    private  OcConsumeBigData getAllOcConSumMoney(Map<String, Object> parammap){
        // Any mapper exception is logged and turned into null, so callers must handle null.
        try {
            return ocContractMapper.getAllOcConSumMoneyByDataState(parammap);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.getAllOcConSumMoneyByDataState",e);
            return null;
        }
    }
    private Map<String, Object> queryContractModelSumModel(Map<String, Object> parammap){
        try {
            return ocContractMapper.queryContractGoodsSum(parammap);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractModelSumModel",e);
            return null;
        }
    }
    private Map<String, Object> countMoneyNew(Map<String, Object> parammap){
        try {
            return ocContractMapper.countMoneyNew(parammap);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.countMoneyNew",e);
            return null;
        }
    }
    public OcConsumeBigData getModelOcConsumeBigData(Map<String, Object> map) {
        // A null or empty map returns null without querying.
        if(null==map||map.isEmpty()){
            return null ;
        }
        try {
            return ocContractMapper.queryOcContractTotal(map);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.getModelOcConsumeBigData",e);
            return null;
        }
    }
    @Override
    public OcConsumeBigData queryOcContractToCensus(Map<String, Object> map) {
        if(null==map||map.isEmpty()){
            return null ;
        }
        try {
            return ocContractMapper.queryOcContractToCensus(map);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryOcContractToCensus",e);
            return null;
        }
    }


    @Override
    public QueryResult<OcContractReDomain> ocDataTotal(Map<String, Object> map) {
        // An empty parameter map returns null rather than an empty result.
        if(MapUtil.isEmpty(map)){
            return null;
        }
        List<OcContractReDomain> ocContractReDomainList=new ArrayList<>();
        List<OcContract> ocContractList=ocContractMapper.query(map);
        OcContractReDomain contractReDomain=null;
        for(OcContract ocContract:ocContractList){
            // The caller's map is reused as the goods filter. "contractBillcode" is overwritten
            // for each contract and is still set after this method returns.
            map.put("contractBillcode",ocContract.getContractBillcode());
            //查询合同商品
            List<OcContractGoods> ocContractGoodsList=ocContractGoodsMapper.query(map);
            // Contracts that have no goods are left out of the result.
            if(ListUtil.isEmpty(ocContractGoodsList)){
                continue;
            }
            contractReDomain=makeOcContractDomain(ocContract);
            List<OcContractGoodsDomain> ocContractGoodsDomains=changeDomain(ocContractGoodsList);
            contractReDomain.setGoodsList(ocContractGoodsDomains);
            ocContractReDomainList.add(contractReDomain);
        }
        QueryResult queryResult=new QueryResult();
        queryResult.setList(ocContractReDomainList);
        // The total is the number of contracts kept after filtering, not a database count.
        queryResult.setTotal(ocContractReDomainList.size());
        return queryResult;

    }


    @Override
    public QueryResult<OcContractReDomain> ocAllDataTotal(Map<String, Object> map) {

        if(MapUtil.isEmpty(map)){
            return null;
        }
        List<OcContractReDomain> ocContractReDomainList=new ArrayList<>();
        List<OcContract> ocContractList=ocContractMapper.query(map);
        for(OcContract ocContract:ocContractList){
            OcContractReDomain contractReDomain=makeOcContractDomain(ocContract);
            // A missing tenantCode becomes the text "null", which passes the blank check in
            // queryOcContractGoodsInfo.
            String tenantCode = map.get("tenantCode")+"";
            // Goods are fetched one contract at a time through a remote call. Contracts without
            // goods are kept, and their goods list is simply not set.
            queryOcContractGoodsInfo(tenantCode,ocContract,contractReDomain);
            ocContractReDomainList.add(contractReDomain);
        }
        QueryResult queryResult=new QueryResult();
        queryResult.setList(ocContractReDomainList);
        queryResult.setTotal(ocContractReDomainList.size());
        return queryResult;
    }
    /**
     * 合同报表分页查询
     */
    @Override
    public QueryResult<OcContractReDomain> ocContractReportFrom(Map<String, Object> map) {
        // The count runs first, so the list query is skipped when nothing matches. Only the record
        // count is filled on PageTools.
        int count=countOcContractReportFrom(map);
        List<OcContractReDomain> ocContractList=new ArrayList<>();
        if(count>0){
            ocContractList=queryOcContractReportFrom(map);
        }
        QueryResult<OcContractReDomain> queryResult= new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractList);
        return queryResult;
    }

    private void queryOcContractGoodsInfo(String tenantCode, OcContract ocContract, OcContractReDomain contractReDomain) {
        // Any missing argument is rejected with an exception instead of leaving the goods list
        // empty.
        if(null==ocContract||StringUtils.isBlank(tenantCode)||null==contractReDomain){
            throw new ApiException("param is null");
        }
        Map<String,Object> paramMap =new HashMap<>();
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("contractBillcode",ocContract.getContractBillcode());
        // Only contract goods of type 0 are requested.
        paramMap.put("contractGoodsType",0);
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<OcContractGoods> queryOcGoodsResutl = getQueryResutl("oc.contract.queryContractGoodsPage", sendMap, OcContractGoods.class);
        // An empty or null remote result leaves the domain's goods list untouched.
        if(null!=queryOcGoodsResutl&& ListUtil.isNotEmpty(queryOcGoodsResutl.getList())){
            List<OcContractGoods> ocContractGoodsList= queryOcGoodsResutl.getList();
            contractReDomain.setGoodsList(makeOcContractgoodsGoodsList(ocContractGoodsList));
        }
    }
    private void queryRefundGoodsInfo(String tenantCode, OcContract ocContract, OcContractReDomain contractReDomain) {
        if(null==ocContract||StringUtils.isBlank(tenantCode)){
            throw new ApiException("param is null");
        }
        Map<String,Object> paramMap =new HashMap<>();
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("contractBillcode",ocContract.getContractBillcode());
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<OcRefundDomain> queryRefundResult = getQueryResutl("oc.refund.queryRefundPage", sendMap, OcRefundDomain.class);
        if(null!=queryRefundResult&& ListUtil.isNotEmpty(queryRefundResult.getList())){
            OcRefundDomain ocRefundDomain= queryRefundResult.getList().get(0);
            contractReDomain.setOcRefundDomain(ocRefundDomain);
        }
    }

    private void querySgsendGoodsgoodsInfo(String tenantCode, OcContract ocContract, OcContractReDomain contractReDomain) {
        if(null==ocContract||StringUtils.isBlank(tenantCode)||null==contractReDomain){
            throw new ApiException("param is null");
        }
        Map<String,Object> paramMap =new HashMap<>();
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("contractBillcode",ocContract.getContractBillcode());
        paramMap.put("contractGoodsType",0);
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<SgSendgoodsGoods> querySsgResutl = getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", sendMap, SgSendgoodsGoods.class);
        if(null!=querySsgResutl&& ListUtil.isNotEmpty(querySsgResutl.getList())){
            List<SgSendgoodsGoods> sgSendgoodsGoodsList= querySsgResutl.getList();
            contractReDomain.setSgSendgoodsGoodsDomainList(makeSgsendgoodsGoodsList(sgSendgoodsGoodsList));
        }
    }

    private  List<SgSendgoodsGoodsDomain> makeSgsendgoodsGoodsList(List<SgSendgoodsGoods> sgSendgoodsGoodsList) {
        List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomains=new ArrayList<>();
        if(ListUtil.isNotEmpty(sgSendgoodsGoodsList)){
            for(SgSendgoodsGoods sgSendgoodsGoods:sgSendgoodsGoodsList){
                //过滤没有仓库或联系信息的商品
                if(StringUtils.isNotBlank(sgSendgoodsGoods.getWarehouseCode())&&
                        StringUtils.isNotBlank(sgSendgoodsGoods.getMemberContactQq())&&
                        StringUtils.isNotBlank(sgSendgoodsGoods.getMemberContact())){
                    try {
                        SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain=new SgSendgoodsGoodsDomain();
                        BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain,sgSendgoodsGoods);
                        queryRefundeGoodsInfo(sgSendgoodsGoodsDomain);
                        sgSendgoodsGoodsDomains.add(sgSendgoodsGoodsDomain);
                    } catch (Exception e) {
                        logger.error("oc.CONTRACT.OcContractServiceImpl.makeSgsendgoodsGoodsList",sgSendgoodsGoods.getSendgoodsGoodsCode());
                        return null;
                    }

                }

            }
        }
        return sgSendgoodsGoodsDomains;
    }

    /**
     * Converts contract goods to domain objects. If a single copy fails, the whole result becomes
     * null instead of a partial list. An empty or null input yields an empty list.
     */
    private List<OcContractGoodsDomain> makeOcContractgoodsGoodsList(List<OcContractGoods> ocContractGoodsList) {
        List<OcContractGoodsDomain> ocContractGoodsDomains=new ArrayList<>();
        if(ListUtil.isNotEmpty(ocContractGoodsList)){
            for(OcContractGoods ocContractGoods:ocContractGoodsList){
                try {
                    OcContractGoodsDomain ocContractGoodsDomain=new OcContractGoodsDomain();
                    BeanUtils.copyAllPropertys(ocContractGoodsDomain,ocContractGoods);
                    ocContractGoodsDomains.add(ocContractGoodsDomain);
                } catch (Exception e) {
                    logger.error("oc.CONTRACT.OcContractServiceImpl.makeOcContractgoodsGoodsList",ocContractGoods.getContractGoodsCode());
                    return null;
                }
            }
        }
        return ocContractGoodsDomains;
    }

    private void queryRefundeGoodsInfo(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain) {
        // An empty domain object causes no remote call and leaves the refund list unset.
        if(EmptyUtil.isEmpty(sgSendgoodsGoodsDomain)){
           return;
        }
        Map<String,Object> paramMap =new HashMap<>();
        paramMap.put("tenantCode",sgSendgoodsGoodsDomain.getTenantCode());
        paramMap.put("contractBillcode",sgSendgoodsGoodsDomain.getContractBillcode());
        paramMap.put("contractGoodsCode",sgSendgoodsGoodsDomain.getContractGoodsCode());
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<OcRefundGoods> queryRefundGoods = getQueryResutl("oc.refund.queryRefundGoodsPage", sendMap, OcRefundGoods.class);
        // The refund goods list is set only when the remote page actually returned rows.
        if(!EmptyUtil.isEmpty(queryRefundGoods)&& ListUtil.isNotEmpty(queryRefundGoods.getList())){
            sgSendgoodsGoodsDomain.setOcRefundGoodsList(queryRefundGoods.getList());
        }
    }

    @Override
    public QueryResult<OcBrokenLine> ocMoneyTotal(Map<String, Object> map) {
        // An empty map returns null. Otherwise the mapper's list is returned as-is, with the total
        // set to its size.
        if(MapUtil.isEmpty(map)){
            return null;
        }
        List<OcBrokenLine> resultList = ocContractMapper.ocMoneyTotal(map);
        QueryResult queryResult = new QueryResult();
        queryResult.setList(resultList);
        queryResult.setTotal(resultList.size());
        return queryResult;
    }

    @Override
    public QueryResult<OcBrokenLine> contractGoodsMoneyTotal(Map<String, Object> map) {
        // Same contract as ocMoneyTotal, but aggregated over contract goods.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        List<OcBrokenLine> resultList = ocContractGoodsMapper.ocGoodsMoneyTotal(map);
        QueryResult queryResult = new QueryResult();
        queryResult.setList(resultList);
        queryResult.setTotal(resultList.size());
        return queryResult;
    }
    /**
     * 商品格式转换
     */
    public List<OcContractGoodsDomain> changeDomain(List<OcContractGoods> goodsList) {
        // Unlike makeOcContractgoodsGoodsList, this returns null for an empty input. An item whose
        // copy fails is logged and skipped, and the rest are still returned.
        if (ListUtil.isEmpty(goodsList)){
            return null;
        }
        List<OcContractGoodsDomain> goodsDomainList = new ArrayList<>();
        for (OcContractGoods ocContractGoods : goodsList) {
            OcContractGoodsDomain goodsDomain = new OcContractGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(goodsDomain, ocContractGoods);
                goodsDomainList.add(goodsDomain);
            } catch (Exception e) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractGoodsDomainList.foreach.ex", e);
            }
        }
        return goodsDomainList;
    }

    @Override
    public void saveContracts(List<OcContractGoodsDomain> ocContractGoodsDomain) throws ApiException {
        // A null or empty list does nothing. Otherwise each goods entry is saved on its own, in
        // list order.
        if (null != ocContractGoodsDomain && ocContractGoodsDomain.size() > 0) {
          for(OcContractGoodsDomain ocContractGoodsDomain1 : ocContractGoodsDomain) {

              saveContractGoods(ocContractGoodsDomain1);
          }
        }
    }
    
    @Override
    public String updateContractSubMoneyByCodeSettl(List<OcContractSettlDomain> ocContractSettlDomainList) {
    	if(ListUtil.isEmpty(ocContractSettlDomainList)){
    		return "error";
    	}
    	Map<String, Object> map=new HashMap<String, Object>();
    	   for(OcContractSettlDomain ocContractSettlDomain:ocContractSettlDomainList){
    		   // Only entries whose balance type is "user" change money; other entries are passed
    		   // over with no effect.
    		   if(StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance())){
    			   if(ocContractSettlDomain.getContractSettlBlance().equals("user")){
    				   String contractBillcode=ocContractSettlDomain.getContractBillcode();
    	    		 	String tenantCode=ocContractSettlDomain.getTenantCode();
    	    		 	BigDecimal updateMoney=ocContractSettlDomain.getContractSettlPmoney();
    	    		 	String remark=ocContractSettlDomain.getContractSettlOpemo();
    	    		 	map.put("contractBillcode", contractBillcode);
    	    			map.put("tenantCode", tenantCode);
    	    			OcContract contract = getContractModelByCode(map);
    	    			if (null == contract) {
    	    				this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSubMoneyByCodeSettl", "订单不存在！" +map.toString());
    	    				// This returns on the first missing contract, but entries earlier in
    	    				// the list have already been applied.
    	    				return "error";
    	    			}
    	    			// contractMoney and dataBmoney grow by the settled amount, and goodsPmoney
    	    			// shrinks by it. Example: 100 plus 20 gives 120, and a null goodsPmoney
    	    			// becomes -20.
    	    			contract.setContractMoney(contract.getContractMoney().add(updateMoney));
    	    			contract.setDataBmoney(contract.getDataBmoney().add(updateMoney));
    	    			contract.setGmtModified(getSysDate());
    	    			BigDecimal goodsPmoney=contract.getGoodsPmoney();
    	    			if(null==goodsPmoney){
    	    				goodsPmoney=BigDecimal.ZERO;
    	    			}
    	    			goodsPmoney=goodsPmoney.subtract(updateMoney);
    	    			contract.setGoodsPmoney(goodsPmoney);
    	    			contract.setMemo(remark);
    	    			updateContractMoneyPass(contract,updateMoney);
    			   }
    		   }
		}
		// An input with no "user" entries still returns "success".
		return "success";
    }

    @Override
    public String sendUpdatecloseNotProductOrder(List<GoodsSendNumBean> goodsSendNumBeanList ) {
    	if(ListUtil.isEmpty(goodsSendNumBeanList)){
    		this.logger.error("oc.CONTRACT.OcContractServiceImpl.closeProductOrder", JsonUtil.buildNormalBinder().toJson(goodsSendNumBeanList));
    		return "error";
    	}
    	// The tenant of the first bean is used for every lookup, so all beans in one call must
    	// belong to that tenant.
    	String tenantCode=goodsSendNumBeanList.get(0).getTenantCode();
    	Map<String, String> mainMap=new HashMap<String, String>();
    	OcContractGoods ocContractGoods=null;
    	String contractBillcode="";
    	getTopNotNumNew(goodsSendNumBeanList,tenantCode,mainMap,ocContractGoods,contractBillcode);
    	
    	if(MapUtil.isNotEmpty(mainMap)){
    		Map<String, Object> map=new HashMap<String, Object>();
    		for(String key:mainMap.keySet()){
    			map.put("contractBillcode", key);
    			map.put("tenantCode", tenantCode);
    			
				List<OcContractGoods> ocContractGoodsStr=queryContractGoodsModelPage(map);
    			if(ListUtil.isEmpty(ocContractGoodsStr)){
    				this.logger.error("oc.CONTRACT.OcContractServiceImplcloseNotProductOrder.ocContractGoodsStr", map.toString());
    				continue;
    			}
				// map is reused for the next bill. That bill's first query still carries
				// dataOpbillstate 2, and only the two code keys are replaced.
				map.put("dataOpbillstate", 2);
				List<OcContractGoods> ocContractGoodsNewStr=queryContractGoodsModelPage(map);
    			if(ListUtil.isEmpty(ocContractGoodsNewStr)){
    				this.logger.error("oc.CONTRACT.OcContractServiceImplcloseNotProductOrder.ocContractGoodsNewStr", map.toString());
    				continue;
    			}
				// The counts match only when every goods line of the bill is in state 2. Only then
				// is the settlement mirrored and the contract sent back.
				if(ocContractGoodsStr.size()==ocContractGoodsNewStr.size()){
					String str=sendUpdateContractMoney(key,tenantCode);
					if(StringUtils.isBlank(str) || !str.equals("success")){
						this.logger.error("oc.CONTRACT.OcContractServiceImpl", "sendUpdateContractMoneyparm is null");
						continue;
					}
					getOcContractEngineService().sendContractBack(key,tenantCode,null);
				}
    		}
    	}
    	return "success";
    }

    /**
     * Java passes ocContractGoods and contractBillcode by value, so the caller's variables stay
     * null and empty. Both work only as loop locals here, and the same holds in getTopNumNew.
     */
    private void getTopNotNumNew(List<GoodsSendNumBean> goodsSendNumBeanList, String tenantCode,
    		Map<String, String> mainMap,OcContractGoods ocContractGoods,String contractBillcode
            ) {
    	BigDecimal contractGoodsBoxnum=BigDecimal.ZERO;
    	BigDecimal goodsOrdnum=BigDecimal.ZERO;
        for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeanList) {
            if(StringUtils.isBlank(contractBillcode)){
            	contractBillcode=goodsSendNumBean.getContractBillcode();
            }
            if(StringUtils.isNotBlank(contractBillcode)){
            	ocContractGoods = getContractGoodsModelByCode(getQueryMapParam("contractGoodsCode,tenantCode", new Object[]{goodsSendNumBean.getContractGoodsCode(),tenantCode}));
				contractBillcode=ocContractGoods.getContractBillcode();
            }
			 goodsOrdnum=ocContractGoods.getGoodsOrdnum();
			 if(goodsOrdnum==null){
				 this.logger.error("oc.CONTRACT.OcContractServiceImpl.getTopNotNumNew.goodsOrdnum！！！", goodsSendNumBean.getContractGoodsCode());
					continue;
			 }
			contractGoodsBoxnum = goodsSendNumBean.getContractGoodsRefnum();
			if (contractGoodsBoxnum == null) {
				this.logger.error("oc.CONTRACT.OcContractServiceImpl.getTopNotNumNew.contractGoodsRefnum！！！","parm is null");
				continue;
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("contractGoodsCode", goodsSendNumBean.getContractGoodsCode());
			map.put("tenantCode", goodsSendNumBean.getTenantCode());
			map.put("contractGoodsBoxnum", contractGoodsBoxnum);
			// Only the incoming count is compared with the order count, not a running total. Lines
			// skipped above are not updated, and their bill is not added to mainMap.
			if (goodsOrdnum.compareTo(contractGoodsBoxnum) == 0) {
				map.put("dataOpbillstate", 2);
			}
			updateContractgoodsInfo(map);
			// Key and value are the same, so each contract bill is handled once even when many of
			// its lines arrive.
			mainMap.put(contractBillcode, contractBillcode);
		}
    }
    
    /**
	 * 单品控数发货
	 */
    @Override
    public String sendUpdatecloseProductNewOrder(List<GoodsSendNumBean> goodsSendNumBeanList) {
    	if(ListUtil.isEmpty(goodsSendNumBeanList)){
    		this.logger.error("oc.CONTRACT.OcContractServiceImpl.closeProductOrder", JsonUtil.buildNormalBinder().toJson(goodsSendNumBeanList));
    		return "error";
    	}
    	// As above, one tenant per call.
    	String tenantCode=goodsSendNumBeanList.get(0).getTenantCode();
    	Map<String, String> mainMap=new HashMap<String, String>();
    	OcContractGoods ocContractGoods=null;
    	String contractBillcode="";
    	getTopNumNew(goodsSendNumBeanList,tenantCode,mainMap,ocContractGoods,contractBillcode);
    	
    	if(MapUtil.isNotEmpty(mainMap)){
    		Map<String, Object> map=new HashMap<String, Object>();
    		Map<String, Object> mapStr=new HashMap<String, Object>();
    		for(String key:mainMap.keySet()){
    			map.put("contractBillcode", key);
    			map.put("tenantCode", tenantCode);
				List<OcContractGoods> ocContractGoodsStr=queryContractGoodsModelPage(map);
    			if(ListUtil.isEmpty(ocContractGoodsStr)){
    				this.logger.error("oc.CONTRACT.OcContractServiceImplcloseProductNewOrder.ocContractGoodsStr", map.toString());
    				continue;
    			}
				map.put("dataOpbillstate", 2);
				List<OcContractGoods> ocContractGoodsNewStr=queryContractGoodsModelPage(map);
				// All lines in state 2 means everything is shipped with no return, so the order
				// moves forward without settlement.
				if(ListUtil.isNotEmpty(ocContractGoodsNewStr) && ocContractGoodsStr.size()==ocContractGoodsNewStr.size()){
					updateTopNum(goodsSendNumBeanList);
					getOcContractEngineService().sendContractNext(key,tenantCode,null);//整个订单的状态流转orderstate切换
				}
				
				map.put("dataOpbillstate", 3);
				List<OcContractGoods> ocContractGoodsNotNewStr=queryContractGoodsModelPage(map);
				// All lines in state 3 means everything was returned. The contract is forced to
				// state 4 unless it already is, and the settlement is mirrored before the order
				// moves on.
				if(ListUtil.isNotEmpty(ocContractGoodsNotNewStr) && ocContractGoodsStr.size()==ocContractGoodsNotNewStr.size()){
					mapStr.put("contractBillcode", key);
		 			mapStr.put("tenantCode", tenantCode);
					OcContract ocContract = getContractModelByCodes(mapStr);
		 			if (null != ocContract && ocContract.getDataState().intValue() !=4){
		 				// Passing null as the old state moves the contract to 4 without matching a
		 				// previous state.
		 				updateStateContractModelByCode(tenantCode,key, 4, null, null);
		 			}
					// A failed settlement skips the state move only for this bill, and the method
					// still returns "success".
					String str=sendUpdateContractMoney(key,tenantCode);
					if(StringUtils.isBlank(str) || !str.equals("success")){
						continue;
					}
					getOcContractEngineService().sendContractNext(key,tenantCode,null);//整个订单的状态流转orderstate切换
				}
    		}
    	}
    	return "success";
    }

    @Override
    public void updateDateByCode(Map<String, Object> map) {
    	updateDateByCodeModel(map);
    }

    @Override
    public void updateOrderStatus(String tenantCode, String contractBillcode, Integer dataState, Integer oldDataState) {
    	// A null oldDataState is passed through unchanged, and the caller decides which current
    	// state must match.
    	updateStateContractModelByCode(tenantCode, contractBillcode, dataState, oldDataState, null);
    }

    @Override
    public void cancelContractStatus(String tenantCode, String contractBillcode, Integer dataState,
    		Integer oldDataState, Map<String, Object> map) {
    	// the passed states are ignored: cancelling always moves state 1 to -1
    	updateStateContractModelByCode(tenantCode, contractBillcode, -1, 1, map);
    }
  
    /**
     * Per goods line: sum is the stored returned count plus the incoming one, and goodsNumber is
     * that sum plus the top count. Example: camount 10, topnum 6, stored refnum 1, incoming 3
     * gives sum 4 and goodsNumber 10, so the line becomes state 2. With topnum 0, stored 4 and
     * incoming 6, sum is 10, so it becomes state 3.
     */
    private void getTopNumNew(List<GoodsSendNumBean> goodsSendNumBeanList,
    		String tenantCode,Map<String, String> mainMap,OcContractGoods ocContractGoods,
    		String contractBillcode) {
		 BigDecimal contractGoodsRefnum = BigDecimal.ZERO,
				 contractGoodsSendnum=BigDecimal.ZERO,
				 goodsCamount=BigDecimal.ZERO,
				 goodsNumber=BigDecimal.ZERO;
		for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeanList) {
			contractBillcode=goodsSendNumBean.getContractBillcode();
	
			if (StringUtils.isNotBlank(contractBillcode)) {
				ocContractGoods = getContractGoodsModelByCode(getQueryMapParam("contractGoodsCode,tenantCode", new Object[]{goodsSendNumBean.getContractGoodsCode(),tenantCode}));
				contractBillcode=ocContractGoods.getContractBillcode();
				// The bill is recorded before the null checks below, so a bill stays in mainMap
				// even when its line ends the loop early.
				mainMap.put(contractBillcode, contractBillcode);
			}
			goodsCamount = ocContractGoods.getGoodsCamount();//订单数量
			if (goodsCamount == null) {
				goodsCamount = ocContractGoods.getGoodsCamount();
			}
			contractGoodsRefnum = goodsSendNumBean.getContractGoodsRefnum();
			if (contractGoodsRefnum == null) {
				// A null incoming count ends the whole loop, so later beans in the list are
				// neither updated nor reset.
				return;
			}
			if(ocContractGoods!=null){
				contractGoodsSendnum = ocContractGoods.getGoodsTopnum();
				if(contractGoodsSendnum==null){
					contractGoodsSendnum=BigDecimal.ZERO;
				}
			}
			BigDecimal sum=BigDecimal.ZERO;
			BigDecimal contractGoodsRefnum1 = ocContractGoods.getContractGoodsRefnum();
			if(null==contractGoodsRefnum1){
				contractGoodsRefnum1=BigDecimal.ZERO;
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("contractGoodsCode", goodsSendNumBean.getContractGoodsCode());
			map.put("tenantCode", goodsSendNumBean.getTenantCode());
			map.put("contractGoodsRefnum", contractGoodsRefnum);
			sum=contractGoodsRefnum1.add(contractGoodsRefnum);
			goodsNumber=contractGoodsSendnum.add(sum);
			if(goodsNumber==null){
				return;
			}
			//没有退货的全部发货了
			if(goodsNumber.compareTo(goodsCamount)==0 && contractGoodsSendnum.compareTo(BigDecimal.ZERO)==1){
				map.put("dataOpbillstate", 2);
			}
			// This check runs after the state-2 check, so when both hold the line ends in state 3.
			if(sum.compareTo(goodsCamount)==0){
				map.put("dataOpbillstate", 3);
            }
			updateContractgoodsInfo(map);
			// The caller's beans are changed in place. The same list is later passed to
			// updateTopNum, which then sees a null refnum and a zero sendnum.
			goodsSendNumBean.setContractGoodsRefnum(null);
			goodsSendNumBean.setContractGoodsSendnum(BigDecimal.ZERO);
		}
	}

	@Override
	public Map<String, Object> queryContractGoodsSum(Map<String, Object> map) {
		return queryContractModelSumModel(map);
	}
	

	@Override
	public String sendUpdateContractMoney(String contractBillcode,
			String tenantCode) {
		OcContract ocContract = getContractModelByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode,tenantCode}));
		if (null == ocContract) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.sendUpdateContractMoney", "contractBillcode" +contractBillcode+",tenantCode" + tenantCode);
			return "error";
		}
		List<OcContractSettl> settlList=queryContractSettlByContractCode(tenantCode, contractBillcode);
		// A contract with no settlement rows counts as a failure, so callers skip the state move
		// for that bill.
		if(ListUtil.isEmpty(settlList)){
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.sendUpdateContractMoneyStr", "contractBillcode" +contractBillcode+",tenantCode" + tenantCode);
			return "error";
		}
		// Each 02/FEE row gets a BFEE/B02 twin and each 01/VD row a BVD/B01 twin, both with the
		// same amounts. No existing twin is looked for, so each call writes another set.
		for(OcContractSettl ocContractSettl:settlList){
			if("02".equals(ocContractSettl.getContractSettlOpno())&& "FEE".equals(ocContractSettl.getContractSettlBlance())){
				OcContractSettlDomain ocContractSettlDomain=new OcContractSettlDomain();
				ocContractSettlDomain.setContractBillcode(ocContract.getContractBillcode());
				ocContractSettlDomain.setMemberBcode(ocContract.getMemberBcode());//买家
				ocContractSettlDomain.setMemberBname(ocContract.getMemberBname());
				ocContractSettlDomain.setMemberCode(ocContract.getMemberCode());//卖家
				ocContractSettlDomain.setMemberName(ocContract.getMemberName());
				ocContractSettlDomain.setMemberCcode(ocContract.getMemberCcode());//代发主体
				ocContractSettlDomain.setMemberCname(ocContract.getMemberCname());
				ocContractSettlDomain.setContractSettlType("0");
				ocContractSettlDomain.setContractSettlBlance("BFEE");
				ocContractSettlDomain.setContractPmode("0");
				ocContractSettlDomain.setContractSettlPmoney(ocContractSettl.getContractSettlPmoney());
				ocContractSettlDomain.setContractSettlGmoney(ocContractSettl.getContractSettlGmoney());
				ocContractSettlDomain.setContractSettlOpno("B02");
				ocContractSettlDomain.setTenantCode(ocContract.getTenantCode());
				ocContractSettlDomain.setAppmanageIcode(ocContract.getAppmanageIcode());
				saveContractSettl(ocContractSettlDomain);
			}
			if("01".equals(ocContractSettl.getContractSettlOpno())&& "VD".equals(ocContractSettl.getContractSettlBlance())){
				OcContractSettlDomain ocContractSettlDomain=new OcContractSettlDomain();
				ocContractSettlDomain.setContractBillcode(ocContract.getContractBillcode());
				ocContractSettlDomain.setMemberBcode(ocContract.getMemberBcode());//买家
				ocContractSettlDomain.setMemberBname(ocContract.getMemberBname());
				ocContractSettlDomain.setMemberCode(ocContract.getMemberCode());//卖家
				ocContractSettlDomain.setMemberName(ocContract.getMemberName());
				ocContractSettlDomain.setMemberCcode(ocContract.getMemberCcode());//代发主体
				ocContractSettlDomain.setMemberCname(ocContract.getMemberCname());
				ocContractSettlDomain.setContractSettlType("0");
				ocContractSettlDomain.setContractSettlBlance("BVD");
				ocContractSettlDomain.setContractPmode("0");
				ocContractSettlDomain.setContractSettlPmoney(ocContractSettl.getContractSettlPmoney());
				ocContractSettlDomain.setContractSettlGmoney(ocContractSettl.getContractSettlGmoney());
				ocContractSettlDomain.setContractSettlOpno("B01");
				ocContractSettlDomain.setTenantCode(ocContract.getTenantCode());
				ocContractSettlDomain.setAppmanageIcode(ocContract.getAppmanageIcode());
				saveContractSettl(ocContractSettlDomain);
			}
		}
		return "success";
	
	}

	@Override
	public void updateContractContractNbillcode(String contractBillcode,
			String tenantCode, String contractNbillcode) throws ApiException {
		updateContractContractNbillcodeModel( contractBillcode,
				 tenantCode,  contractNbillcode);
	}

	@Override
	public void updateContractNbillcode(String contractBillcode,
			String tenantCode, String contractNbillcode, String contractNbbillcode)
			throws ApiException {
		updateContractNbillcodeModel( contractBillcode, tenantCode,contractNbillcode, contractNbbillcode);
		
	}

	@Override
	public void updateContractByMemberGcode(String contractBillcode, String tenantCode, String memberGcode,
			String memberGname) throws ApiException {
		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		// an empty code (which the router hands on as none) unbinds the order
		map.put("memberGcode", null == memberGcode ? "" : memberGcode);
		map.put("memberGname", memberGname);
		updateContract(map);
	}
	  private void updateContractNbillcodeModel(String contractBillcode, String tenantCode, String contractNbillcode, String contractNbbillcode) throws ApiException {
	        // Blank keys return without any change or log. contractNbbillcode is not checked and
	        // may be blank.
	        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(contractNbillcode)) {
	            return;
	        }
	        Map<String, Object> map = new HashMap<String, Object>();
	        map.put("contractBillcode", contractBillcode);
	        map.put("tenantCode", tenantCode);
	        map.put("contractNbillcode", contractNbillcode);
	        map.put("contractNbbillcode", contractNbbillcode);

	        int i = 0;
	        try {
	        	i = ocContractMapper.updateContractNbillcode(map);
	        } catch (Exception e) {
	            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractNbillcodeModel.ex", e);
	        }
	        // No row updated is treated as an error, so a wrong bill or tenant code surfaces as an
	        // ApiException rather than passing quietly.
	        if (i <= 0) {
	            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractNbillcodeModel.null", map.toString());
	        }
	    }
	  
	  private void updateContractContractNbillcodeModel(String contractBillcode, String tenantCode, String contractObillcode) throws ApiException {
	        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(contractObillcode)) {
	            return;
	        }
	        Map<String, Object> map = new HashMap<String, Object>();
	        map.put("contractBillcode", contractBillcode);
	        map.put("tenantCode", tenantCode);
	        map.put("contractObillcode", contractObillcode);
	        
	        int i = 0;
	        try {
	        	i = ocContractMapper.updateContractContractNbillcode(map);
	        } catch (Exception e) {
	            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractContractNbillcodeModel.ex", e);
	        }
	        // Same rule as above: zero updated rows throws.
	        if (i <= 0) {
	            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractContractNbillcodeModel.null", map.toString());
	        }
	    }
	  
	  @Override
	  public String sendSaveSendgoodsRefund(String contractBillcode,
				String tenantCode) throws ApiException{
		  if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
	            this.logger.error("oc.CONTRACT.OcContractServiceImpl.sendSaveSendgoodsRefund", "contractBillcode" +contractBillcode+",tenantCode" + tenantCode);
	            return "error";
	        }
			Map<String, Object> map = new HashMap<String, Object>();
	        map.put("contractBillcode", contractBillcode);
	        map.put("tenantCode", tenantCode);
	        OcContractReDomain ocContractReDomain=getContractByCode(map);
	        if (null == ocContractReDomain) {
				this.logger.error("oc.CONTRACT.OcContractServiceImpl.sendSaveSendgoodsRefundStr", "map" + map.toString());
				return "error";
			}
	        // The refund engine reads the current data state through contractState. Only a blank
	        // reply or "error" counts as failure.
	        ocContractReDomain.setContractState(ocContractReDomain.getDataState());//原始订单状态
			String str=getOcRefundEngineService().sendSaveOrderRefund(ocContractReDomain);
	        if(StringUtils.isBlank(str) || str.equals("error")){
	        	this.logger.error("oc.CONTRACT.OcContractServiceImpl.sendSaveSendgoodsRefundStr", "str" + str);
				return "error";
	        }
	        return "success";
	  }
	  /**
	   * 订单完成状态扭转
	   * @param map
		 * @throws ApiException 
	   */
	@Override
	public void updatecontractState(Map<String, Object> map)
			throws ApiException {
		
		// Concatenating with "" turns a missing key into the text "null", which is then used as
		// the bill code in the lookup.
		String contractBillcode = map.get("channelsendOpcode") + "";  
		String tenantCode = map.get("tenantCode") + "";  
		Map<String, Object> ocmap=new HashMap<String, Object>();
		ocmap.put("contractBillcode", contractBillcode);
    	ocmap.put("tenantCode", tenantCode);
    	OcContractReDomain contractByCode= getContractByCode(ocmap);
    	if(null!=contractByCode){
    		// The contract moves to state 7 from whatever state it is in now. A missing contract
    		// is ignored without a log.
    		updateContractState(contractByCode.getContractId(),7,contractByCode.getDataState());
    		updateContract(contractByCode);
    	}
	}

	@Override
	public void updateoccontractState(Map<String, Object> map)
			throws ApiException {
	}
	public static void main1(String[] args) {
		 BigDecimal contractGoodsSendnum=new BigDecimal("1.0");
		 BigDecimal contractGoodsRefnum1=new BigDecimal("1.2");
		String mem="0.300-0.500";
		String[] strs=mem.split("-");
		List<OcContractGoods> list=new ArrayList<OcContractGoods>();;
		List<OcContractGoods> list1=new ArrayList<OcContractGoods>();;
		
		OcContractGoods ocContractGoods1=new OcContractGoods();
		ocContractGoods1.setTenantCode("9999999");
		list1.add(ocContractGoods1);
		
		OcContractGoods ocContractGoods=new OcContractGoods();
		ocContractGoods.setTenantCode("2323232");
		list.add(ocContractGoods);
		
		list.addAll(list1);
	}

    /*
     * (non-Javadoc)
     *
     * @see
     * com.talvibex.laser.service.contract.service.OcContractService#queryContractGoodsSumPage
     * (java.util.Map)
     */

    @Override
    public QueryResult<OcContractGoods> queryContractGoodsSumPage(Map<String, Object> map) {
        // A mapper failure yields a null list. The PageTools is new and empty, so no paging or
        // total is filled in.
        List<OcContractGoods> ocContractGoodsList = queryCorderGoodsBySum(map);
        QueryResult<OcContractGoods> queryResult = new QueryResult<OcContractGoods>();
        PageTools pageTools = new PageTools();
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractGoodsList);
        return queryResult;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.talvibex.laser.service.contract.service.OcContractService#updateNewContractRefund(java.
     * lang.String, java.lang.String, java.lang.Integer)
     */
    @Override
    public void updateNewContractRefund(String tenantCode, String contractBillcode, Integer contractState) {

        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateNewContractRefund.params", "参数有误");
        }


        if (null == contractState) {
            contractState = 0;
        }


        Map<String, Object> map = new HashMap<String, Object>();

        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", contractBillcode);

        OcContract ocContract = this.getContractModelByCode(map);

        if (null == ocContract) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateNewContractRefund.null", "合同不存在");
        }


        List<OcContractGoods> list = queryContractGoodsModelPage(map);
        if (null == list || list.isEmpty()) {
            // An empty goods list throws with the same message as a missing contract.
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateNewContractRefund.goodsnull", "合同不存在");
        }
        boolean flag = true;
        for (OcContractGoods ocContractGoods : list) {
            if (null == ocContractGoods.getContractGoodsRefnum()) {
                // This only fills the in-memory model so the subtraction below does not see null.
                // Nothing is written back.
                ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            // intValue() drops the fraction before the test, so a line counts as fully refunded
            // once less than one unit remains. For example, camount 3 and refnum 2.4 leave 0.6,
            // intValue gives 0, and the line does not block the send-back. One line with a
            // remainder of 1 or more stops the scan.
            if (ocContractGoods.getGoodsCamount().subtract(ocContractGoods.getContractGoodsRefnum()).intValue() > 0) {
                flag = false;
                break;
            }

        }

        if (flag) {
            // The send-back is triggered only when no goods line has a whole unit left to refund.
            // Otherwise nothing happens and no error is raised.
            this.getOcContractEngineService().sendContractBack(contractBillcode, tenantCode, null);
        }
    }

    @Override
    public String updateContractSettlRmoney(String refundCode, String tenantCode, String type) {
        if (StringUtils.isBlank(refundCode)) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSettlRmoney", "is null");
            // A blank refundCode returns "error" instead of throwing. tenantCode is not checked.
            return "error";
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("refundCode", refundCode);
        map.put("tenantCode", tenantCode);

        QueryResult<OcRefundSettl> ocRefundSettlQueryResult = this.getOcRefundSettlService().queryRefundSettlPage(map);
        if (ListUtil.isNotEmpty(ocRefundSettlQueryResult.getList())) {
            // The same map is reused for every row. type, money and billcode are overwritten each
            // pass, while refundCode and tenantCode stay in it.
            for (OcRefundSettl ocRefundSettlDomain : ocRefundSettlQueryResult.getList()) {

                /**
                 * type为退款或者付款区分。
                 */

                map.put("type", type);

                if (null == ocRefundSettlDomain.getContractSettlPmoney()) {
                    ocRefundSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
                }
                /**
                 *  此处变成退款或者已付的值。
                 */
                map.put("contractSettlRmoney", ocRefundSettlDomain.getContractSettlPmoney());
                /**
                 * 此处是需要修改的结算单编码
                 */
                map.put("contractSettlBillcode", ocRefundSettlDomain.getContractSettlBillcode());

                updateContractSettlRmoneyModelByCode(map);
            }
            return "success";
        } else {
            //根据条件没有查到数据。
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSettlRmoney.map", map);
            return "error";
        }

    }


    private List<OcContractGoods> queryCorderGoodsBySum(Map<String, Object> parammap) {
        try {
            return ocContractGoodsMapper.queryCorderGoodsBySum(parammap);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryCorderGoodsBySum", e);
            // Exceptions are logged and turned into null, so callers get no error.
            return null;
        }
    }

    /**
     * 更新已退款
     *
     * @param map
     */
    private void updateContractSettlRmoneyModelByCode(Map<String, Object> map) {
        // A null or empty map skips the update silently. Unlike a non-matching map, it does not
        // throw.
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ocContractSettlMapper.updateontractSettlRmoney(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSettlRmoneyModelByCode.ex", e);
        }
        // Exactly one settlement row must change. Zero or several rows throw, which stops the
        // caller's loop after the earlier rows were already sent for update.
        if (1 != i) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateontractSettlRmoneyModelByCode.num" + map);
        }
    }


    /**
     * 更新退款
     *
     * @param map
     */
    private void updateontractSettlRefundModel(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ocContractSettlMapper.updateontractSettlRefund(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateontractSettlRefundModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateontractSettlRefundModel.num" + map);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.talvibex.laser.service.contract.service.OcContractService#updateContractLockByCode(java.
     * lang .String, java.lang.String)
     */
    @Override
    public void updateContractLockByCode(String contractBillcode, String tenantCode) throws ApiException {
        // The argument order flips here: the callee takes tenantCode first.
        updateModelLockByCode(tenantCode, contractBillcode, null);
    }

    @Override
    public String updateContractRefundMoney(OcContractReDomain ocContractReDomain) {
        if (null == ocContractReDomain) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefundMoney.ocContractReDomain");
        }
        if (StringUtils.isBlank(ocContractReDomain.getContractBillcode()) || StringUtils.isBlank(ocContractReDomain.getTenantCode())) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefundMoney.contractId");
        }

        Map<String, Object> mainmap = new HashMap<String, Object>();
        mainmap.put("tenantCode", ocContractReDomain.getTenantCode());
        mainmap.put("contractBillcode", ocContractReDomain.getContractBillcode());
        // No refundMoney key is put here, unlike the refund-error path, which passes a negated
        // amount.
        updateContractRefund(mainmap);
        return "success";
    }

    @Override
    public String updateContractRefundMoneyByRefundError(OcRefundReDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefundMoneyByRefundError.ocRefundDomain");
        }
        if (StringUtils.isBlank(ocRefundDomain.getContractBillcode()) || StringUtils.isBlank(ocRefundDomain.getTenantCode())) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefundMoney.contractId");
        }

        Map<String, Object> mainmap = new HashMap<String, Object>();
        mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
        mainmap.put("contractBillcode", ocRefundDomain.getContractBillcode());

        /**
         * 此处的退款类型应该是逆向的。
         */
        mainmap.put("refundMoney", ocRefundDomain.getRefundMoney().multiply(new BigDecimal(-1)));
        updateContractRefund(mainmap);
        return "success";
    }


    @Override
    public String updateBatchContractGoodsAndRefundStr(List<GoodsRefundNumBean> goodsRefundNumBeanList) {
        if (ListUtil.isEmpty(goodsRefundNumBeanList)) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateBatchContractGoodsAndRefundStr params is null");
            return "error";
        }
        logger.error("oc.CONTRACT.OcContractServiceImpl.updateBatchContractGoodsAndRefundStr params", JsonUtil.buildNormalBinder().toJson(goodsRefundNumBeanList));

        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> mainmap = new HashMap<String, Object>();
        mainmap.put("tenantCode", goodsRefundNumBeanList.get(0).getTenantCode());
        mainmap.put("contractBillcode", goodsRefundNumBeanList.get(0).getContractBillcode());
        // The contract-level refund update runs once, using tenant and billcode from the first
        // bean only, before any goods line is touched. Beans for other contracts do not get this
        // update.
        this.updateContractRefund(mainmap);

        for (GoodsRefundNumBean goodsRefundNumBean : goodsRefundNumBeanList) {
            map = new HashMap<String, Object>();
            map.put("tenantCode", goodsRefundNumBean.getTenantCode());
            map.put("contractGoodsCode", goodsRefundNumBean.getContractGoodsCode());

            List<OcContractGoods> goodsList = queryContractGoodsModelPage(map);
            BigDecimal goodsMonery = goodsList.get(0).getContractGoodsMoney();
            if ("0".equals(goodsList.get(0).getContractGoodsGtype())) {
                // Only gtype "0" is rounded to 2 places half-up, so 10.005 becomes 10.01. Other
                // types keep their full scale in the comparison below.
                goodsMonery = goodsList.get(0).getContractGoodsMoney().setScale(2, BigDecimal.ROUND_HALF_UP);
            }
            BigDecimal oreMonery = goodsList.get(0).getContractGoodsOremoney();
            if (null == oreMonery || "".equals(oreMonery)) {
                oreMonery = BigDecimal.ZERO;
            }
            BigDecimal areMoney = goodsList.get(0).getContractGoodsAremoney();
            if (null == areMoney || "".equals(areMoney)) {
                areMoney = BigDecimal.ZERO;
            }

            if (null == goodsRefundNumBean.getContractGoodsAremoney() || "".equals(goodsRefundNumBean.getContractGoodsAremoney())) {
                // The zero is written back into the bean, so the map below receives 0 rather than
                // null for contractGoodsAremoney.
                goodsRefundNumBean.setContractGoodsAremoney(BigDecimal.ZERO);
            }

            // This check only logs. For example, money 100 minus ore 10 leaves 90, while 50
            // already refunded plus 50 now makes 100, so it logs "90,100" and the update below
            // still runs.
            if (goodsMonery.subtract(oreMonery).compareTo(areMoney.add(goodsRefundNumBean.getContractGoodsAremoney())) < 0) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateBatchContractGoodsAndRefundStr.ex", (goodsMonery.subtract(oreMonery)) + "," + (areMoney.add(goodsRefundNumBean.getContractGoodsAremoney())));
            }

            if (ListUtil.isNotEmpty(goodsList)) {
                map.put("dataState", goodsRefundNumBean.getDataState());
                map.put("contractGoodsId", goodsList.get(0).getContractGoodsId());
                map.put("contractGoodsArefnum", goodsRefundNumBean.getContractGoodsRefnum());
                map.put("contractGoodsArefweight", goodsRefundNumBean.getContractGoodsRefweight());
                map.put("contractGoodsAremoney", goodsRefundNumBean.getContractGoodsAremoney());
                map.put("contractGoodsPefmoney", goodsRefundNumBean.getContractGoodsPefmoney());
                // 覆盖上面设置的dataState
                map.put("dataState", 1);
                // The incoming refund quantities go in the "Arefnum/Arefweight" keys, and
                // refundFlag 1 marks this as a refund update.
                map.put("refundFlag", 1);
                updateStateContractGoodsRefundNumAndWeight(map);
            }
        }
        return "success";
    }

    @Override
    public Map<String, Object> queryForFreightSum(Map<String, Object> map) {
        try {
            return ocContractMapper.queryForFreightSum(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.countMoneyNew", e);
            // Failures return null, so callers must handle null as well as an empty map.
            return null;
        }
    }

    public List<Map<String, Object>> queryOcContractSumMemberBcodeMode(Map<String, Object> map) {
        try {
            return ocContractMapper.queryOcContractSumMemberBcode(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryOcContractSumMemberBcodeMode", e);
            return null;
        }
    }

    @Override
    public List<Map<String, Object>> queryForMemberBcodeSum(Map<String, Object> map) {
        return queryOcContractSumMemberBcodeMode(map);
    }


    /*
     * (non-Javadoc)
     *
     * @see
     * com.talvibex.laser.service.contract.service.OcContractService#queryContractGoodsSumRanking
     * (java.util.Map)
     */
    @Override
    public List<Map<String, Object>> queryContractGoodsSumRanking(Map<String, Object> map) {
        // An empty map returns null instead of querying. Mapper exceptions are not caught here,
        // unlike queryForFreightSum.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        return ocContractMapper.queryContractGoodsSumRanking(map);
    }

    @Override
    public List<Map<String, Object>> queryUserContractGoodsNum(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        List<Map<String, Object>> resultList = ocContractMapper.queryUserContractGoodsNum(map);
        return resultList;

    }

    @Override
    public List<Map<String, Object>> queryUserContractGoods(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        List<Map<String, Object>> resultList = ocContractMapper.queryUserContractGoods(map);
        return resultList;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.talvibex.laser.service.contract.service.OcContractService#saveContractDiv(com.talvibex.
     * laser .service.contract.domain.ContractDivDomain)
     */

    @Override
    public String saveContractDiv(ContractDivDomain contractDivDomain) {
        if (null == contractDivDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.saveContractDiv.null", "isnull");
            return "error";
        }
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("contractBillcode", contractDivDomain.getContractBillcode());
        map.put("tenantCode", contractDivDomain.getTenantCode());
        // 锁定单据
        updateContractLockByCode(contractDivDomain.getContractBillcode(), contractDivDomain.getTenantCode());
        OcContract ocContract = this.getContractModelByCode(map);

        if (null == ocContract) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractDiv.ocContract", map.toString());
        }

        if (ListUtil.isNotEmpty(contractDivDomain.getOcContractSettlDomainList())) {
            saveOcContractSettl(contractDivDomain.getOcContractSettlDomainList(), ocContract);
        }

        if (ListUtil.isNotEmpty(contractDivDomain.getContractGoodsDivBeanList())) {
            List<OcContractGoods> ocContractGoodslist = new ArrayList<OcContractGoods>();

            for (ContractGoodsDivBean contractGoodsDivBean : contractDivDomain.getContractGoodsDivBeanList()) {

                // Goods are looked up with the tenant from the div domain, not the tenant from
                // each bean.
                map = this.getQueryMapParam("contractGoodsCode,tenantCode", new Object[]{contractGoodsDivBean.getContractGoodsCode(), contractDivDomain.getTenantCode()});

                OcContractGoods ocContractGoods = this.getContractGoodsModelByCode(map);

                if (null == ocContractGoods) {
                    // This throws after the settlement list has already been passed to
                    // saveOcContractSettl.
                    throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractDiv.ocContractGoods", map.toString());
                }
                // Only the pef price is copied from the bean. Other goods fields keep their stored
                // values.
                ocContractGoods.setContractGoodsPefprice(contractGoodsDivBean.getContractGoodsPefprice());

                updateContractGoodsModel(ocContractGoods);
            }
        }

        return "success";
    }

    @Override
    public String sendUpdateContractPayamoney(OcContractDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.sendUpdateContractPayamoney", "isnull");
            return "error";
        }
        if (null == ocContractDomain.getContractPayamoney()) {
            // A null amount is written as zero rather than left unchanged.
            ocContractDomain.setContractPayamoney(BigDecimal.ZERO);
        }

        Map<String, Object> map = new HashMap<String, Object>();
        // The key is contractBillcode, but the value comes from getContractBbillcode.
        map.put("contractBillcode", ocContractDomain.getContractBbillcode());
        map.put("tenantCode", ocContractDomain.getTenantCode());
        map.put("contractPayamoney", ocContractDomain.getContractPayamoney());
        try {
            // Any failure of the update is logged and returned as "error" rather than thrown.
            updateContractModelPayamoney(map);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.sendUpdateContractPayamoneyException" + map, e);
            return "error";
        }

        return "success";
    }

    @Override
    public List<OcContract> saveContractEditBatch(List<OcContractEditDomain> ocContractEditDomainList) throws ApiException {
        if (ListUtil.isEmpty(ocContractEditDomainList)) {
            return null;
        }

        // Sorting happens before any contract is read or locked, so contracts are locked in the
        // sorted order rather than in the caller's order.
        sortContract(ocContractEditDomainList);
        Map<String, Object> map = new HashMap<String, Object>();
        String contractBillcode = null;
        String tenantCode = null;
        OcContract ocContract = null;
        List<OcContract> relist = new ArrayList<OcContract>();
        Map<String, OcContract> contractmap = new HashMap<String, OcContract>();

        for (OcContractEditDomain ocContractEditDomain : ocContractEditDomainList) {
            contractBillcode = ocContractEditDomain.getContractBillcode();
            tenantCode = ocContractEditDomain.getTenantCode();

            // The cache key is billcode-tenant, so each distinct contract is loaded and locked
            // only once, even if many edits point at it.
            ocContract = contractmap.get(contractBillcode + "-" + tenantCode);

            if (null == ocContract) {
                map.put("contractBillcode", contractBillcode);
                map.put("tenantCode", tenantCode);
                ocContract = this.getContractModelByCode(map);

                if (null == ocContract) {
                    throw new ApiException("oc.CONTRACT.OcContractServiceImpl.sendSaveContractEditBatch.ocContract", map.toString());
                }

                updateContractLockByCode(contractBillcode, tenantCode);

                // relist holds each distinct contract once, in the order it was first seen.
                relist.add(ocContract);
                contractmap.put(contractBillcode + "-" + tenantCode, ocContract);
            }
            // Every edit for the same contract is applied to the one cached OcContract instance,
            // so changes build up on it in list order.
            updateByEdit(ocContract, ocContractEditDomain);
        }

        // Edit records are saved only after every contract has been found, locked and updated. A
        // missing contract throws before any edit record is saved here.
        this.ocContractEditService.saveContractEditBatch(ocContractEditDomainList);
        return relist;

    }

    @Override
    public void updateContractByCode(Map<String, Object> map) {
        updateContract(map);
    }

    public void setOcContractEditService(OcContractEditService ocContractEditService) {
        this.ocContractEditService = ocContractEditService;
    }

	private void updateGoodsNum(OcContract ocContract, OcContractGoods ocContractGoods, String contractEditValue) {
		if (null == ocContract || null == ocContractGoods) {
			return;
		}
		if (StringUtils.isBlank(contractEditValue)) {
			contractEditValue = "0";
		}
		BigDecimal editNum = new BigDecimal(contractEditValue);
		BigDecimal goodsCweight = ocContractGoods.getGoodsCweight();
		if (null == goodsCweight) {
			goodsCweight = BigDecimal.ZERO;
			ocContractGoods.setGoodsCweight(goodsCweight);
		}
		BigDecimal goodsCamount = ocContractGoods.getGoodsCamount();
		if (null == goodsCamount) {
			goodsCamount = BigDecimal.ZERO;
			ocContractGoods.setGoodsCamount(goodsCamount);
		}
		BigDecimal goodsOneweight = ocContractGoods.getGoodsOneweight();
		if (null == goodsOneweight || goodsOneweight.compareTo(BigDecimal.ZERO) <= 0
				&& goodsCamount.compareTo(BigDecimal.ZERO) > 0) {
			goodsOneweight = goodsCweight.divide(goodsCamount, 2, BigDecimal.ROUND_HALF_UP);
		} else {
			goodsOneweight = BigDecimal.ZERO;
		}
		ocContractGoods.setGoodsOneweight(goodsOneweight);
		BigDecimal contractGoodsMoney = ocContractGoods.getContractGoodsMoney();
		if (null == contractGoodsMoney) {
			contractGoodsMoney = BigDecimal.ZERO;
		}
		BigDecimal contractGoodsInmoney = ocContractGoods.getContractGoodsInmoney();
		if (null == contractGoodsInmoney) {
			contractGoodsInmoney = BigDecimal.ZERO;
		}
		BigDecimal goodsPmoney = contractGoodsInmoney.subtract(contractGoodsMoney);
		ocContractGoods.setGoodsCweight(editNum.multiply(goodsOneweight));
		ocContractGoods.setGoodsCweight(editNum.multiply(goodsOneweight));
		String pricesetType = ocContractGoods.getPricesetType();
		if (StringUtils.isBlank(pricesetType)) {
			pricesetType = "0";
		}
		BigDecimal num = editNum;
		if ("1".equals(pricesetType)) {
			num = ocContractGoods.getGoodsCweight();
		}
		ocContractGoods.setContractGoodsInmoney(ocContractGoods.getPricesetNprice().multiply(num));
		ocContractGoods.setContractGoodsMoney(ocContractGoods.getContractGoodsPrice().multiply(num));
		BigDecimal subNum = ocContractGoods.getGoodsCamount().subtract(editNum);
		BigDecimal subWeight = goodsCweight.subtract(ocContractGoods.getGoodsCweight());
		BigDecimal subInmoney = contractGoodsInmoney.subtract(ocContractGoods.getContractGoodsInmoney());
		BigDecimal subMoney = contractGoodsMoney.subtract(ocContractGoods.getContractGoodsMoney());
		BigDecimal subPmoney = goodsPmoney
				.subtract(ocContractGoods.getContractGoodsInmoney().subtract(ocContractGoods.getContractGoodsMoney()));
		if (null == ocContract.getGoodsNum()) {
			ocContract.setGoodsNum(BigDecimal.ZERO);
		}
		if (null == ocContract.getGoodsWeight()) {
			ocContract.setGoodsWeight(BigDecimal.ZERO);
		}
		if (null == ocContract.getContractInmoney()) {
			ocContract.setContractInmoney(BigDecimal.ZERO);
		}
		if (null == ocContract.getContractMoney()) {
			ocContract.setContractMoney(BigDecimal.ZERO);
		}
		if (null == ocContract.getDataBmoney()) {
			ocContract.setDataBmoney(BigDecimal.ZERO);
		}
		if (null == ocContract.getGoodsMoney()) {
			ocContract.setGoodsMoney(BigDecimal.ZERO);
		}
		ocContract.setGoodsNum(ocContract.getGoodsNum().subtract(subNum));
		ocContract.setGoodsWeight(ocContract.getGoodsWeight().subtract(subWeight));
		ocContract.setContractInmoney(ocContract.getContractInmoney().subtract(subInmoney));
		ocContract.setContractMoney(ocContract.getContractMoney().subtract(subMoney));
		ocContract.setDataBmoney(ocContract.getDataBmoney().subtract(subMoney));
		ocContract.setGoodsMoney(ocContract.getGoodsMoney().subtract(subMoney));
		ocContract.setGoodsPmoney(ocContract.getGoodsPmoney().subtract(subPmoney));
		this.updateContractModel(ocContract);

		Map<String, Object> map = new HashMap<>();
		map.put("contractBillcode", ocContract.getContractBillcode());
		map.put("tenantCode", ocContract.getTenantCode());
		map.put("packageCode", ocContractGoods.getPackageCode());
		OcPackage ocPackage = this.getPackageModelByCode(map);
		if (null == ocPackage) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateGoodsNum.ocPackage", map.toString());
		}
		if (null == ocPackage.getGoodsNum()) {
			ocPackage.setGoodsNum(BigDecimal.ZERO);
		}
		if (null == ocPackage.getGoodsWeight()) {
			ocPackage.setGoodsWeight(BigDecimal.ZERO);
		}
		if (null == ocPackage.getGoodsInmoney()) {
			ocPackage.setGoodsInmoney(BigDecimal.ZERO);
		}
		if (null == ocPackage.getGoodsMoney()) {
			ocPackage.setGoodsMoney(BigDecimal.ZERO);
		}
		ocPackage.setGoodsNum(ocPackage.getGoodsNum().subtract(subNum));
		ocPackage.setGoodsWeight(ocPackage.getGoodsWeight().subtract(subWeight));
		ocPackage.setGoodsInmoney(ocPackage.getGoodsInmoney().subtract(subInmoney));
		ocPackage.setGoodsMoney(ocPackage.getGoodsMoney().subtract(subMoney));
		ocPackage.setGoodsPmoney(ocContractGoods.getContractGoodsInmoney()
				.subtract(ocContractGoods.getContractGoodsMoney()));
		this.updatePackageModel(ocPackage);
	}

	/**
	 * 各实体修改
	 *
	 * @param ocContract
	 * @param ocContractEditDomain
	 */
	private void updateByEdit(OcContract ocContract, OcContractEditDomain ocContractEditDomain) {
		if (null == ocContract || null == ocContractEditDomain) {
			return;
		}
		if (StringUtils.isBlank(ocContractEditDomain.getContractEditPro())
				|| StringUtils.isBlank(ocContractEditDomain.getContractEditTbno())) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateByEdit.contractEditPro", "contractEditPro或contractEditTbno为空");
		}
		String contractEditTb = ocContractEditDomain.getContractEditTb();
		if (StringUtils.isBlank(contractEditTb)) {
			contractEditTb = "ocContract";
		}
		Map<String, Object> map = new HashMap<>();
		map.put("contractBillcode", ocContract.getContractBillcode());
		map.put("tenantCode", ocContract.getTenantCode());
		if ("ocContract".equals(contractEditTb)) {
			BeanUtils.forceSetProperty(ocContract, ocContractEditDomain.getContractEditPro(),
					ocContractEditDomain.getContractEditValue());
			updateContractModel(ocContract);
		} else if ("ocContractGoods".equals(contractEditTb)) {
			map.put("contractGoodsCode", ocContractEditDomain.getContractEditTbno());
			OcContractGoods ocContractGoods = getContractGoodsModelByCode(map);
			if (null == ocContractGoods) {
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateByEdit.ocContractGoods", map.toString());
			}
			if (ocContractEditDomain.getContractEditPro().equals("goodsCamount")) {
				updateGoodsNum(ocContract, ocContractGoods, ocContractEditDomain.getContractEditValue());
			}
			BeanUtils.forceSetProperty(ocContractGoods, ocContractEditDomain.getContractEditPro(),
					ocContractEditDomain.getContractEditValue());
			updateContractGoodsModel(ocContractGoods);
		} else if ("ocPackage".equals(contractEditTb)) {
			map.put("packageCode", ocContractEditDomain.getContractEditTbno());
			OcPackage ocPackage = getPackageModelByCode(map);
			if (null == ocPackage) {
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateByEdit.ocPackage", map.toString());
			}
			BeanUtils.forceSetProperty(ocPackage, ocContractEditDomain.getContractEditPro(),
					ocContractEditDomain.getContractEditValue());
			updatePackageModel(ocPackage);
		} else if ("ocContractpro".equals(contractEditTb)) {
			String contractproBillcode = ocContractEditDomain.getContractEditTbno();
			OcContractpro ocContractpro = ocContractproService.getcontractproByCode(ocContract.getTenantCode(),
					contractproBillcode);
			if (null == ocContractpro) {
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateByEdit.ocContractpro", contractproBillcode);
			}
			BeanUtils.forceSetProperty(ocContractpro, ocContractEditDomain.getContractEditPro(),
					ocContractEditDomain.getContractEditValue());
			if (StringUtils.isNotBlank(ocContractEditDomain.getContractEditValue1())) {
				BeanUtils.forceSetProperty(ocContractpro, "contractproValue1",
						ocContractEditDomain.getContractEditValue1());
			}
			OcContractproDomain ocContractproDomain = new OcContractproDomain();
			try {
				BeanUtils.copyAllPropertys(ocContractproDomain, ocContractpro);
			} catch (Exception e) {
			}
			ocContractproService.updatecontractpro(ocContractproDomain);
		} else if ("sgOccontract".equals(contractEditTb)) {
			String contractBillcode = ocContractEditDomain.getContractEditTbno();
			Map inventoryMap = new HashMap();
			inventoryMap.put("tenantCode", ocContractEditDomain.getTenantCode());
			inventoryMap.put("contractBillcode", contractBillcode);
			String sgOcContractStr = (String) this.getInternalRouter()
					.inInvoke("sg.sgOccontract.getOccontractByBillCode", inventoryMap);
			if (StringUtils.isBlank(sgOcContractStr)) {
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateByEdit.sgOccontract", contractBillcode);
			}
			SgOccontractReDomain sgOccontractReDomain = JsonUtil.buildNormalBinder().getJsonToObject(sgOcContractStr,
					SgOccontractReDomain.class);
			BeanUtils.forceSetProperty(sgOccontractReDomain, ocContractEditDomain.getContractEditPro(),
					ocContractEditDomain.getContractEditValue());
			Map<String, Object> sendMap = new HashMap<String, Object>();
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateByEdit.updateSgOccontract",
					JsonUtil.buildNonDefaultBinder().toJson(sgOccontractReDomain));
			sendMap.put("sgOccontractDomain", JsonUtil.buildNormalBinder().toJson(sgOccontractReDomain));
			this.getInternalRouter().inInvoke("sg.sgOccontract.updateOccontract", sendMap);
		} else if ("sgOccontractGoods".equals(contractEditTb)) {
			String contractGoodsCode = ocContractEditDomain.getContractEditTbno();
			Map inventoryMap = new HashMap();
			inventoryMap.put("tenantCode", ocContractEditDomain.getTenantCode());
			inventoryMap.put("contractGoodsCode", contractGoodsCode);
			String sgOcContractGoodsStr = (String) this.getInternalRouter()
					.inInvoke("sg.sgOccontract.getOccontractGoodsByCode", inventoryMap);
			if (StringUtils.isBlank(sgOcContractGoodsStr)) {
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateByEdit.sgOccontractGoods",
						contractGoodsCode);
			}
			SgOccontractGoods sgOccontractGoods = JsonUtil.buildNormalBinder().getJsonToObject(sgOcContractGoodsStr,
					SgOccontractGoods.class);
			BeanUtils.forceSetProperty(sgOccontractGoods, ocContractEditDomain.getContractEditPro(),
					ocContractEditDomain.getContractEditValue());
			Map<String, Object> sendMap = new HashMap<String, Object>();
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateByEdit.updateSgOccontractGoods",
					JsonUtil.buildNonDefaultBinder().toJson(sgOccontractGoods));
			sendMap.put("sgOccontractGoodsDomain", JsonUtil.buildNormalBinder().toJson(sgOccontractGoods));
			this.getInternalRouter().inInvoke("sg.sgOccontract.updateOccontractGoods", sendMap);
		}
		if (ListUtil.isEmpty(ocContractEditDomain.getContractEditsettlDomainList())) {
			return;
		}
		List<OcContractSettl> settlList = queryContractSettlByContractCode(ocContract.getTenantCode(),
				ocContract.getContractBillcode());
		if (ListUtil.isNotEmpty(settlList)) {
			for (OcContractSettl ocContractSettl : settlList) {
				updateContractSettlState(ocContractSettl.getContractSettlId(), 1, 0);
			}
		}
		List<OcContractSettlDomain> ocContractSettlDomainList = new ArrayList<>();
		for (OcContractEditsettlDomain ocContractEditsettlDomain : ocContractEditDomain
				.getContractEditsettlDomainList()) {
			OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
			ocContractEditsettlDomain.setContractBillcode(ocContract.getContractBillcode());
			ocContractEditsettlDomain.setTenantCode(ocContract.getTenantCode());
			if (StringUtils.isNotBlank(ocContractEditsettlDomain.getContractSettlBillcode())) {
    			Map<String, Object> seetMap = new HashMap<>();
    	        seetMap.put("tenantCode", ocContractEditsettlDomain.getTenantCode());
    	        seetMap.put("contractSettlBillcode", ocContractEditsettlDomain.getContractSettlBillcode());
    	        OcContractSettl ocContractSettl=getContractSettlByCode(seetMap);
    			if(null != ocContractSettl) {
    				ocContractSettlDomain.setContractSettlId(ocContractSettl.getContractSettlId());
    			}
			}
			try {
				BeanUtils.copyAllPropertys(ocContractSettlDomain, ocContractEditsettlDomain);
			} catch (Exception e) {
			}
			ocContractSettlDomainList.add(ocContractSettlDomain);
		}
		saveContractSettlBatch(ocContractSettlDomainList);
		countAmt(ocContract, ocContractSettlDomainList);
	}

	/**
	 * 重新计算合同各项金额及支付相关信息
	 *
	 * @param ocContract
	 * @param ocContractSettlDomainList
	 */
	private void countAmt(OcContract ocContract, List<OcContractSettlDomain> ocContractSettlDomainList) {
		if (null == ocContract || ListUtil.isEmpty(ocContractSettlDomainList)) {
			return;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("contractBillcode", ocContract.getContractBillcode());
		map.put("tenantCode", ocContract.getTenantCode());
		OcContractDomain ocContractDomain = getContractByCode(map);
		checkBtachPm(ocContractDomain, this.getPmCheckBean(ocContract));
		ocContractDomain.setOcContractSettlList(null);
		updateContract(ocContractDomain);
	}

	/**
	 * 获取批量操作支付相关的方法（ocContract需有数据）
	 *
	 * @param ocContract
	 * @return
	 */
	public PmCheckBean getPmCheckBean(OcContract ocContract) {
		if (null == ocContract) {
			return null;
		}
		PmCheckBean pmCheckBean = new PmCheckBean();
		pmCheckBean.setChannelCode(ocContract.getChannelCode());
		pmCheckBean.setContractPmode(ocContract.getContractPmode());
		pmCheckBean.setProappCode(ocContract.getAppmanageIcode());
		pmCheckBean.setTenantCode(ocContract.getTenantCode());
		UserBean userBean = new UserBean();
		pmCheckBean.setUserBean(userBean);
		userBean.setMemberCode(ocContract.getMemberBcode());
		userBean.setMemberName(ocContract.getMemberBname());
		userBean.setUserName(ocContract.getUserName());
		userBean.setProappCode(pmCheckBean.getProappCode());
		userBean.setTenantCode(pmCheckBean.getTenantCode());
		return pmCheckBean;
	}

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

	/**
	 * 货品活动计算
	 */
	public PmInfoBean checkPm(List<OcContractGoodsDomain> pmContractGoodsDomainList,
                              List<OcContractSettlDomain> ocContractSettlDomainList, PmCheckBean pmCheckBean) {
		// The promotion engine takes every argument as a JSON string, so the lists and the check
		// bean are serialized rather than passed as objects.
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("pmContractGoodsDomainList", JsonUtil.buildNormalBinder().toJson(pmContractGoodsDomainList));
		pmap.put("ocContractSettlDomainList",  JsonUtil.buildNormalBinder().toJson(ocContractSettlDomainList));
		pmap.put("pmCheckBean", JsonUtil.buildNormalBinder().toJson(pmCheckBean));
		return (PmInfoBean) getForObject("pm.pmPromotionEngine.checkPm", PmInfoBean.class, pmap);
		
	}
	

	
	/**
	 * 商品、明细设置服务
	 */
	public void setPmoney(List<OcContractGoodsDomain> goodsList, PmInfoBean pmInfoBean) {
		
		
		// Nothing is changed when there are no goods or no priced lines; the goods keep their
		// current prices.
		if(ListUtil.isEmpty(goodsList)||null==pmInfoBean||ListUtil.isEmpty(pmInfoBean.getPmContractGoodsDomainList())){
			logger.error("oc.CONTRACT.OcContractServiceImpl.setPmoney.null");
			return;
		}
		// The key is gtype-sku-billcode. Only gtype "0" lines are indexed, and when two priced
		// lines share a key the later one wins.
		Map<String,PmContractGoodsDomain> pmmap = new HashMap<String, PmContractGoodsDomain>();
		for(PmContractGoodsDomain pmContractGoodsDomain :pmInfoBean.getPmContractGoodsDomainList()){
			// A blank gtype counts as "0" on both sides, and the change is written back into the
			// caller's objects.
			if(StringUtils.isBlank(pmContractGoodsDomain.getContractGoodsGtype())){
				pmContractGoodsDomain.setContractGoodsGtype("0");
			}
			if(!"0".equals(pmContractGoodsDomain.getContractGoodsGtype())){
				continue;
			}
			
			// The same key must be built on the goods side, or no line will match.
			pmmap.put(pmContractGoodsDomain.getContractGoodsGtype()+"-"+pmContractGoodsDomain.getSkuCode()+"-"+pmContractGoodsDomain.getContractBillcode(), pmContractGoodsDomain);
		}
		for(OcContractGoodsDomain ocContractGoodsDomain :goodsList){
			if(StringUtils.isBlank(ocContractGoodsDomain.getContractGoodsGtype())){
				ocContractGoodsDomain.setContractGoodsGtype("0");
			}
			 if(!"0".equals(ocContractGoodsDomain.getContractGoodsGtype())){
				 continue;//处理商品
			}		
			// Only gtype "0" goods reach this lookup. Other goods keep their prices untouched.
			PmContractGoodsDomain pmContractGoodsDomain =pmmap.get(ocContractGoodsDomain.getContractGoodsGtype()+"-"+ocContractGoodsDomain.getSkuCode()+"-"+ocContractGoodsDomain.getContractBillcode());
			if(null!=pmContractGoodsDomain){
				ocContractGoodsDomain.setContractGoodsPrice(pmContractGoodsDomain.getContractGoodsPrice());
				ocContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getContractGoodsMoney());
				// The billcode is cleared only after the match. makeGoodsAll set it to the package
				// number, and it is part of the key.
				ocContractGoodsDomain.setContractBillcode(null);
				// An empty promotion detail list leaves any existing detail on the goods line in
				// place.
				if(ListUtil.isNotEmpty(pmContractGoodsDomain.getOcContractPmGoodsDomainList())){
					ocContractGoodsDomain.setOcContractPmGoodsDomainList(pmContractGoodsDomain.getOcContractPmGoodsDomainList());
				}
			
			}else{
				logger.error("oc.CONTRACT.OcContractServiceImpl.setPmoney.pmContractGoodsDomain", ocContractGoodsDomain.getContractGoodsGtype()+"-"+ocContractGoodsDomain.getSkuCode()+"-"+ocContractGoodsDomain.getContractBillcode());
			}
		}
		
	}
		

	/**
	 * 汇总包裹商品
	 */
	public void makeGoodsAll(List<OcPackageDomain> plist,List<OcContractGoodsDomain> allGoodsList,String no) {
		// A null target list stops the run. An empty one is filled.
		if(ListUtil.isEmpty(plist)||null==allGoodsList){
			logger.error("oc.CONTRACT.OcContractServiceImpl.makeGoodsAll", "is null");
			return;
		}
		for(OcPackageDomain ocPackageDomain : plist){
			if(null==ocPackageDomain||ListUtil.isEmpty(ocPackageDomain.getContractGoodsList())){
				logger.error("oc.CONTRACT.OcContractServiceImpl.makeGoodsAll.ocPackageDomain", "null");
				return;
			}
			// Each goods line is tagged with the package number so setPmoney can match it back.
			// The same objects are added, not copies.
			for(OcContractGoodsDomain ocContractGoodsDomain:ocPackageDomain.getContractGoodsList()){
				ocContractGoodsDomain.setContractBillcode(no);
				allGoodsList.add(ocContractGoodsDomain);
			}
		}
		
		
	}

	/**
	 * 结算金额按类型汇总
	 */
	public Map<String, BigDecimal> getListToMap(List<OcContractSettlDomain> ocContractSettlDomainList,
												OcContractDomain ocContractDomain,Map<String, BigDecimal> smap) {
		// An empty list returns null, not the passed smap, so callers must handle null.
		if(ListUtil.isEmpty(ocContractSettlDomainList)){
			return null;
		}
		Map<String,String> settlTypeMap = new HashMap<String, String>();
		// Maps each settlement code to its type. A code not in ContractSettlType leaves the type
		// null.
		for(ContractSettlType contractSettlType : ContractSettlType.values()){
			settlTypeMap.put(contractSettlType.getCode(), contractSettlType.getType());
		}
		if(null==smap){
			smap = new HashMap<String, BigDecimal>();
		}
		for(OcContractSettlDomain ocContractSettlDomain :ocContractSettlDomainList){
			ocContractSettlDomain.setContractSettlType(settlTypeMap.get(ocContractSettlDomain.getContractSettlBlance()));
			// A missing amount counts as zero, so the sums below never add null.
			if(null==ocContractSettlDomain.getContractSettlPmoney()){
				ocContractSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
			}
			// For coupon or promotion settlements the memo becomes the order's promotion bill
			// number. If several match, the last one wins.
			if((ContractSettlType.COP.getCode().equals(ocContractSettlDomain.getContractSettlBlance())
					||ContractSettlType.PM.getCode().equals(ocContractSettlDomain.getContractSettlBlance()))&&null!=ocContractDomain){
				ocContractDomain.setGoodsPmbillno(ocContractSettlDomain.getContractSettlOpemo());
				
			}
			// Totals are kept per settlement code and added onto what smap already holds. For
			// example, an existing 2 for a code plus entries of 5 and 3 gives 10.
			BigDecimal sum  = smap.get(ocContractSettlDomain.getContractSettlBlance());
			if(null==sum){
			  smap.put(ocContractSettlDomain.getContractSettlBlance(), ocContractSettlDomain.getContractSettlPmoney());
			}else{
				smap.put(ocContractSettlDomain.getContractSettlBlance(), sum.add(ocContractSettlDomain.getContractSettlPmoney()));
			}
		}
		return smap;
	}

	

	/**
	 * 订单排序
	 */
	private void sortContract(List<OcContractEditDomain> ocContractEditDomainList){
		if(ListUtil.isEmpty(ocContractEditDomainList)){
			return;
		}
		Collections.sort(ocContractEditDomainList, new Comparator<OcContractEditDomain>() {
			@Override
			public int compare(OcContractEditDomain arg0, OcContractEditDomain arg1) {
				String code0 = arg0.getContractBillcode();
				String code1 = arg1.getContractBillcode();
				// 订单号为空的排在前面
				if (code0 == null || code1 == null) {
					return code0 == null ? (code1 == null ? 0 : -1) : 1;
				}
				return code0.compareTo(code1);
			}
		});
	}

	@Override
	public void updateContractGoodsPreSale(OcContractGoodsDomain contractGoodsDomain) {
		if (contractGoodsDomain == null) {
			return;
		}
		OcContractGoods ocContractGoods = new OcContractGoods();
		// Fields the domain leaves null stay null on the model, and the selective update does not
		// write them.
		makeContractGoods(contractGoodsDomain, ocContractGoods);
		try {
			ocContractGoodsMapper.updateByPrimaryKeySelective(ocContractGoods);
		} catch (Exception e) {
			// Mapper failures are rethrown as ApiException, so callers see a single exception
			// type.
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsPreSale.ex", e);
		}

	}

	@Override
	public void updateContractPreSale(OcContractDomain ocContractDomain) {
		OcContract ocContract = new OcContract();
		makeContract(ocContractDomain, ocContract);
		try {
			ocContractMapper.updateByPrimaryKeySelective(ocContract);

		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractPreSale.ex", e);
		}

	}

	/**
	 * 父子订单拆分
	 */
	public String makeContracts(Map<String, List<OcContractGoodsDomain>> goodsMap, OcContractDomain ocContractDomain, List<OcContractDomain> ocContractDomainList) {
		// i counts groups so the last key in goodsMap's iteration order can be found.
		int i = 0;
		// Running remainder of the parent's data amount. Each child except the last takes its own
		// in-money from it.
		BigDecimal dataMoney = ocContractDomain.getDataBmoney();
		for (String key : goodsMap.keySet()) {
			i++;
			List<OcContractGoodsDomain> goodsDomainList = goodsMap.get(key);
			OcContractDomain domain = new OcContractDomain();
			// A null group stops the split, but child orders built before it stay in
			// ocContractDomainList.
			if (null == goodsDomainList) {
				logger.error("oc.CONTRACT.OcContractServiceImpl.makeContract", key);
				return "error";
			}
			try {
				// The child starts as a copy of the parent, and then ids, bill codes and packages
				// are cleared so none of the parent's are carried over.
				BeanUtils.copyAllPropertys(domain, ocContractDomain);
				domain.setContractId(null);
				domain.setContractBillcode(null);
				domain.setContractBbillcode(null);
				domain.setContractType("89");
				domain.setPackageList(null);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if ("7".equals(key)) {
				domain.setContractProperty("7");
			} else if ("8".equals(key)) {
				domain.setContractProperty("8");
			} else if ("9".equals(key)) {
				domain.setContractProperty("9");
			}

			BigDecimal contratMoney = BigDecimal.ZERO;
			BigDecimal contratInMoney = BigDecimal.ZERO;
			BigDecimal bNum = BigDecimal.ZERO;
			OcPackageDomain packageDomain = new OcPackageDomain();
			List<OcPackageDomain> packageDomains = new ArrayList<OcPackageDomain>();
			// Goods are cleared of ids, codes and package codes in place. Camount, money and
			// inmoney must be non-null, or add throws.
			for (OcContractGoodsDomain goods : goodsDomainList) {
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
			domain.setContractInmoney(contratInMoney);
			domain.setDataBnum(bNum);
			domain.setGoodsNum(bNum);
			// 最后一个子订单承担剩余金额
			if (goodsMap.size() != i) {
				dataMoney = dataMoney.subtract(contratInMoney);
				domain.setDataBmoney(contratInMoney);
			} else {
				domain.setDataBmoney(dataMoney);
			}
			// Each child gets one package holding all of its goods.
			packageDomain.setContractGoodsList(goodsDomainList);
			packageDomains.add(packageDomain);
			domain.setPackageList(packageDomains);
			domain.setGoodsList(goodsDomainList);
			ocContractDomainList.add(domain);
		}
		return "success";
	}

	/**
	 * 更新订单Ecurl
	 * @param map
	 * @throws ApiException
	 */
	@Override
	public void updateContractEcurl(Map<String, Object> map) {
		// All three keys must be present before the lookup. Only the contract id and Ecurl are set
		// on the update model.
		if(map.get("contractBillcode")==null || map.get("contractEcurl")==null || map.get("tenantCode")==null)
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractPtradeSeqno.params","参数有误");

         OcContract ocContract = getContractModelByCode(map);

         if(null==ocContract){
        	 throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractPtradeSeqno.null", map.toString());
         }
         OcContract newOcContract = new OcContract();
         newOcContract.setContractId(ocContract.getContractId());
         newOcContract.setContractEcurl(map.get("contractEcurl").toString());
         updateContractModel(newOcContract);
	}

	@Override
	public void updateContractPayAndSgContract(List<SgGoodsNumDomain> sgGoodsNumDomainList) throws ApiException {
		if (ListUtil.isEmpty(sgGoodsNumDomainList)) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractPayAndSgContract.params", "参数有误");
		}

		// The first element alone chooses the branch and supplies the order-level values. The
		// others only add goods lines.
		SgGoodsNumDomain sgGoodsNumDomain = sgGoodsNumDomainList.get(0);

		// Branch order matters: the spec flag is checked first, then send-num, then the contract
		// flag, and the last branch covers everything else.
		if (sgGoodsNumDomain.isSpecFlag() && null != sgGoodsNumDomain.getContractBillcode() && !"".equals(sgGoodsNumDomain.getContractBillcode()) && StringUtils.isNotBlank(sgGoodsNumDomain.getContractObillcode())) {

			Map<String,Object> ocMap = new HashMap<String,Object>();
			ocMap.put("contractBillcode",sgGoodsNumDomain.getContractBillcode());
			ocMap.put("tenantCode",sgGoodsNumDomain.getTenantCode());
			List<OcContract> ocContracts = queryContractModelPage(ocMap);
			if (ListUtil.isEmpty(ocContracts)) {
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractPayAndSgContract.ocContract", JsonUtil.buildNonDefaultBinder().toJson(sgGoodsNumDomain));
			}
			OcContract ocContractReDomain = ocContracts.get(0);
			OcContract ocContract1 = new OcContract();
			ocContract1.setContractId(ocContractReDomain.getContractId());
			ocContract1.setContractObillcode(sgGoodsNumDomain.getContractObillcode());
			// 配置了价格校验时更新订单状态
			String flagStr = SupDisUtil.getMap("DdFalgSetting-key",ocContractReDomain.getTenantCode()+"-price_check-price_check");
			if(StringUtils.isNotBlank(flagStr)){
				ocContract1.setContractState(ContractConstants.OCCTRACT_STATE_SUCCESS);
			}
			updateContractModel(ocContract1);
			// 调整商品
			ocMap.clear();
			for (SgGoodsNumDomain goodsNumDomain : sgGoodsNumDomainList) {
				ocMap.put("contractGoodsCode", goodsNumDomain.getContractGoodsCode());
				ocMap.put("goodsSpec3", goodsNumDomain.getGoodsSpec3());
				updateSpecByCodeModel(ocMap);
			}
			
		}else if(sgGoodsNumDomain.isSendNumFlag()){
			Map<String,Object> ocMap = new HashMap<String,Object>();
			// The bill code may hold several orders separated by commas, and each is updated with
			// the same tenant and balance flag.
			String [] contracts = sgGoodsNumDomain.getContractBillcode().split(",");
			if(!EmptyUtil.isEmpty(contracts)) {
				Arrays.asList(contracts).stream().forEach(c->{
					ocMap.put("contractBillcode",c);
					ocMap.put("tenantCode",sgGoodsNumDomain.getTenantCode());
					ocMap.put("contractBlance","1");
					updateSendAndMoneyContractModel(ocMap);
				});
			}else {
				ocMap.put("contractBillcode",sgGoodsNumDomain.getContractBillcode());
				ocMap.put("tenantCode",sgGoodsNumDomain.getTenantCode());
				ocMap.put("contractPaygmoney",sgGoodsNumDomain.getContractSgSenPaygmoney());
				ocMap.put("contractBlance","1");
				updateSendAndMoneyContractModel(ocMap);
			}
			for (SgGoodsNumDomain goodsNumDomain : sgGoodsNumDomainList) {
				 ocMap.clear();
				 ocMap.put("contractGoodsCode", goodsNumDomain.getContractGoodsCode());
				 ocMap.put("goodsHangnum", goodsNumDomain.getGoodsHangnum());
				 ocMap.put("goodsHangweight", goodsNumDomain.getGoodsHangweight());
				 updateSpecByCodeModel(ocMap);
			 }
		}else if (sgGoodsNumDomain.isContractFlag()) {
			logger.debug("updateContractPayAndSgContract.ocContract.contractFlag", JsonUtil.buildNonDefaultBinder().toJson(sgGoodsNumDomain));
			Map<String,Object> ocMap = new HashMap<String,Object>();
			ocMap.put("contractBillcode",sgGoodsNumDomain.getContractBillcode());
			ocMap.put("tenantCode",sgGoodsNumDomain.getTenantCode());
			List<OcContract> ocContracts = queryContractModelPage(ocMap);
			if (ListUtil.isEmpty(ocContracts)) {
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractPayAndSgContract.ocContract.contractFlag", JsonUtil.buildNonDefaultBinder().toJson(sgGoodsNumDomain));
			}
			OcContract ocContractReDomain = ocContracts.get(0);
			OcContract ocContract1 = new OcContract();
			ocContract1.setContractId(ocContractReDomain.getContractId());
			ocContract1.setMschannelCode(sgGoodsNumDomain.getMschannelCode());
			// This branch writes only the channel and balance onto the first matching order.
			ocContract1.setContractBlance(sgGoodsNumDomain.getContractBlance());
			updateContractModel(ocContract1);
			//分销
			if(sgGoodsNumDomain.isContractSgFlag()) {
				ocMap.clear();
				ocMap.put("sgGoodsNumDomainList", JsonUtil.buildNormalBinder().toJson(sgGoodsNumDomain));
				logger.debug("oc.CONTRACT.OcContractServiceImpl.updateContractPay.ocMap", JsonUtil.buildNonNullBinder().toJson(ocMap));
				getInternalRouter().inInvoke("sg.sgOccontract.updateSgOccontract", ocMap);
			}
        }else {
			Map<String,Object> ocMap = new HashMap<String,Object>();
			// The same comma-split as the send-num branch, but each order also gets the send
			// number.
			String [] contracts = sgGoodsNumDomain.getContractBillcode().split(",");
			if(!EmptyUtil.isEmpty(contracts)) {
				Arrays.asList(contracts).stream().forEach(c->{
					ocMap.put("contractBillcode",c);
					ocMap.put("tenantCode",sgGoodsNumDomain.getTenantCode());
					ocMap.put("contractBlance","1");
					ocMap.put("contractSendnum",sgGoodsNumDomain.getContractSgSendnum());
					updateSendAndMoneyContractModel(ocMap);
				});
			}else {
				ocMap.put("contractBillcode",sgGoodsNumDomain.getContractBillcode());
				ocMap.put("tenantCode",sgGoodsNumDomain.getTenantCode());
				ocMap.put("contractPaygmoney",sgGoodsNumDomain.getContractSgSenPaygmoney());
				ocMap.put("contractBlance","1");
				ocMap.put("contractSendnum",sgGoodsNumDomain.getContractSgSendnum());
				updateSendAndMoneyContractModel(ocMap);
			}

			// The order rows are updated before the goods rows. The whole list is then passed on
			// to the distribution service.
			for (SgGoodsNumDomain goodsNumDomain : sgGoodsNumDomainList) {
                updateSendContractGoodsModel(goodsNumDomain.getTenantCode(), goodsNumDomain.getContractGoodsCode(), 1, null,goodsNumDomain.getContractGoodsSgSendnum(),goodsNumDomain.getContractGoodsSgSendweight());
            }
			Map<String,Object> sendMap = new HashMap<String,Object>();
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractPayAndSgContract.", JsonUtil.buildNonDefaultBinder().toJson(sgGoodsNumDomain));
			sendMap.put("sgGoodsNumDomainList",JsonUtil.buildNormalBinder().toJson(sgGoodsNumDomainList));
			getInternalRouter().inInvoke("sg.sgOccontract.updateSgOccontract",sendMap);
		}

	}

	/**
	 * 更新待发货商品数量
	 * @param sgGoodsNumDomain
	 * @throws ApiException
	 */
	@Override
	public int updateContractSendGoodsNum(SgGoodsNumDomain sgGoodsNumDomain) throws ApiException {
		// Null input or a blank bill code returns 0 and nothing is written.
		if (null == sgGoodsNumDomain) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNum.params", "参数有误");
			return 0;
		}

		if (StringUtils.isBlank(sgGoodsNumDomain.getContractBillcode())) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNum.params", "订单号为空");
			return 0;
		}

		// A missing send number is written as zero rather than null.
		if (null == sgGoodsNumDomain.getContractSgSendnum()) {
			sgGoodsNumDomain.setContractSgSendnum(BigDecimal.ZERO);
		}


		Map<String, Object> ocMap = new HashMap<String, Object>();
		ocMap.put("contractBillcode", sgGoodsNumDomain.getContractBillcode());
		ocMap.put("tenantCode", sgGoodsNumDomain.getTenantCode());
		ocMap.put("contractSendnum", sgGoodsNumDomain.getContractSgSendnum());
		ocMap.put("contractSendweight",sgGoodsNumDomain.getContractSgSendweight());
		// Returns whatever the update reports, so 0 also results when no order matches the bill
		// code and tenant.
		int i = updateSendAndMoneyContractModel(ocMap);
		return i;
	}

    /**
     * 修改发货信息(更新真实的发货信息到合同)
     *
     * @param sgSendgoodsDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String updateContractSendGoodsNumJst(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
        if (null == sgSendgoodsDomain) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumJst.params", "参数有误");
            return "error";
        } else if (StringUtils.isBlank(sgSendgoodsDomain.getContractBillcode())) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumJst.params", "订单号为空");
            return "error";
        }

        SgGoodsNumDomain sgGoodsNumDomain = new SgGoodsNumDomain();
        sgGoodsNumDomain.setContractBillcode(sgSendgoodsDomain.getContractBillcode());
        sgGoodsNumDomain.setContractSgSendnum(sgSendgoodsDomain.getContractSendnum());
        sgGoodsNumDomain.setTenantCode(sgSendgoodsDomain.getTenantCode());
        sgGoodsNumDomain.setContractSgSendweight(sgSendgoodsDomain.getContractSendweight());
        // A missing send quantity is sent as zero rather than null. The weight is passed through
        // as given and may be null.
        if (null == sgGoodsNumDomain.getContractSgSendnum()) {
            sgGoodsNumDomain.setContractSgSendnum(BigDecimal.ZERO);
        }
        Map<String, Object> ocMap2 = new HashMap<String, Object>();
        ocMap2.put("contractBillcode", sgGoodsNumDomain.getContractBillcode());
        ocMap2.put("tenantCode", sgGoodsNumDomain.getTenantCode());
        ocMap2.put("contractSendnum", sgGoodsNumDomain.getContractSgSendnum());
        ocMap2.put("contractSendweight", sgGoodsNumDomain.getContractSgSendweight());
        int i = 0;
        // Any failure in the update is logged and turned into "error" instead of being thrown.
        try {
            i = this.updateSendAndMoneyContractModel(ocMap2);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumJst.params1111", e.getMessage());
            return "error";
        }

        // A count of zero means no contract row matched the bill code and tenant, which is also
        // reported as "error".
        if (i <= 0) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumJst.params2222");
            return "error";
        }
        return "success";
    }

    /**
     * 修改逆向发货信息(更新真实的发货信息到合同)
     *
     * @param sgSendgoodsDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String updateContractSendGoodsNumJstBack(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
        if (null == sgSendgoodsDomain) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumJstBack.params", "参数有误");
            return "error";
        } else if (StringUtils.isBlank(sgSendgoodsDomain.getContractBillcode())) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumJstBack.params", "订单号为空");
            return "error";
        }

        SgGoodsNumDomain sgGoodsNumDomain = new SgGoodsNumDomain();
        sgGoodsNumDomain.setContractBillcode(sgSendgoodsDomain.getContractBillcode());
        sgGoodsNumDomain.setContractSgSendnum(sgSendgoodsDomain.getContractSendnum());
        sgGoodsNumDomain.setTenantCode(sgSendgoodsDomain.getTenantCode());
        sgGoodsNumDomain.setContractSgSendweight(sgSendgoodsDomain.getContractSendweight());
        if (null == sgGoodsNumDomain.getContractSgSendnum()) {
            sgGoodsNumDomain.setContractSgSendnum(BigDecimal.ZERO);
        }
        Map<String, Object> ocMap2 = new HashMap<String, Object>();
        ocMap2.put("contractBillcode", sgGoodsNumDomain.getContractBillcode());
        ocMap2.put("tenantCode", sgGoodsNumDomain.getTenantCode());
        ocMap2.put("contractSendnum", sgGoodsNumDomain.getContractSgSendnum());
        ocMap2.put("contractSendweight", sgGoodsNumDomain.getContractSgSendweight());
        int i = 0;
        try {
            // Same flow as updateContractSendGoodsNumJst, but it calls the reverse (Back) update.
            i = this.updateSendAndMoneyContractModelBack(ocMap2);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumJstBack.params1111", e.getMessage());
            return "error";
        }

        if (i <= 0) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumJstBack.params2222");
            return "error";
        }
        return "success";
    }

    /**
     * 发货成功 推进合同
     *
     * @param sgSendgoodsDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String updateContractNextJst(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
        if (null == sgSendgoodsDomain) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractNextJst.params", "参数有误");
            return "error";
        } else if (StringUtils.isBlank(sgSendgoodsDomain.getContractBillcode())) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractNextJst.params", "订单号为空");
            return "error";
        }

        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        param.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
        OcContractReDomain contractByCode = this.getContractByCode(param);
        if (null == contractByCode) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractNextJst.contractByCode", "订单异常");
            return "error";
        }
        // Only contracts in data state 2 may be advanced. Any other state returns "error", and a
        // null state throws.
        if (2 != contractByCode.getDataState().intValue()) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractNextJst.getDataState", "订单状态异常" + contractByCode.getDataState());
            return "error";
        }
        if (null == contractByCode.getContractSendnum()) {
            contractByCode.setContractSendnum(BigDecimal.ZERO);
        }
        if (null == contractByCode.getGoodsNum()) {
            contractByCode.setGoodsNum(BigDecimal.ZERO);
        }

        // The contract is advanced only after something has shipped. A zero or null send quantity
        // returns "success" without advancing.
        if (contractByCode.getContractSendnum().compareTo(BigDecimal.ZERO) > 0) {
            // 发货数量大于0时推进合同
            Map<String, Object> map = new HashMap<>();
            map.put("octype", "sendgoods");
            getOcContractEngineService().sendContractNext(contractByCode.getContractBillcode(), contractByCode.getTenantCode(), map);
        }
        return "success";
    }

    /**
     * 修改发货信息(修改逆向发货信息)
     *
     * @param sgGoodsNumDomain
     * @return
     * @throws ApiException
     */
    @Override
    public int updateContractSendGoodsNumBack(SgGoodsNumDomain sgGoodsNumDomain) throws ApiException {
        // Bad input returns 0 instead of "error". Unlike the Jst variants, exceptions from the
        // update are not caught here.
        if (null == sgGoodsNumDomain) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumBack.params", "参数有误");
            return 0;
        } else if (StringUtils.isBlank(sgGoodsNumDomain.getContractBillcode())) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumBack.params", "订单号为空");
            return 0;
        }
        // This writes zero into the caller's own object when its send quantity is null.
        if (null == sgGoodsNumDomain.getContractSgSendnum()) {
            sgGoodsNumDomain.setContractSgSendnum(BigDecimal.ZERO);
        }
        Map<String, Object> ocMap2 = new HashMap<String, Object>();
        ocMap2.put("contractBillcode", sgGoodsNumDomain.getContractBillcode());
        ocMap2.put("tenantCode", sgGoodsNumDomain.getTenantCode());
        ocMap2.put("contractSendnum", sgGoodsNumDomain.getContractSgSendnum());
        ocMap2.put("contractSendweight", sgGoodsNumDomain.getContractSgSendweight());
        int i = this.updateSendAndMoneyContractModelBack(ocMap2);
        return i;
    }


    /**
     * Splits the amount in the first element's contractSgSenPaygmoney across all rows, in
     * proportion to each row's contractGoodsInmoney against its contractInmoney. Each row's
     * goodsHangweight becomes contractGoodsMoney minus its share. An empty list fails at get(0),
     * and contractInmoney must be non-zero on every row except the last.
     */
    public void amortizedAmount(List<SgGoodsNumDomain> sgGoodsNumDomainList) {
        int size = 0;
        List<SgGoodsNumDomain> sgGoodsNumDomains = new ArrayList<SgGoodsNumDomain>();
        SgGoodsNumDomain sgGoodsNumDomain = null;
        BigDecimal disMoney = new BigDecimal("0");
        size = sgGoodsNumDomainList.size();
        sgGoodsNumDomain = sgGoodsNumDomainList.get(0);
        BigDecimal gMoney = sgGoodsNumDomain.getContractSgSenPaygmoney();
        // Holds what is still left to allocate. The last row takes this remainder, so the shares
        // always add up to gMoney exactly despite rounding. Example: gMoney 10.00 over three rows
        // of equal inmoney gives rate 0.33333333, so the first two shares are 3.33 each and the
        // last is 10.00 - 6.66 = 3.34.
        BigDecimal tempDisAmount = gMoney;
        for (int i = 0; i < size; i++) {
            SgGoodsNumDomain ocContractGoods = sgGoodsNumDomainList.get(i);
            sgGoodsNumDomains.add(ocContractGoods);
            if (i == size - 1) {
                // 最后一行承担剩余的分摊金额
                ocContractGoods.setGoodsHangweight(ocContractGoods.getContractGoodsMoney().subtract(tempDisAmount));
                // 计算分摊价格
                if (null != ocContractGoods.getGoodsCamount() && ocContractGoods.getGoodsCamount().compareTo(BigDecimal.ZERO) != 0) {
                    // Unit price after the share, rounded to 2 places. It is left unset when
                    // goodsCamount is null or zero, to avoid dividing by zero.
                    ocContractGoods.setGoodsHangnum(ocContractGoods.getGoodsHangweight().divide(ocContractGoods.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
                }
                break;
            }
            BigDecimal skuPrice = ocContractGoods.getContractGoodsInmoney();
            // The rate is kept to 8 places and only the share is rounded to cents. Rounding the
            // rate to 2 places would skew every share before the remainder step.
            BigDecimal rate = skuPrice.divide(ocContractGoods.getContractInmoney(), 8, BigDecimal.ROUND_HALF_UP);
            BigDecimal skuDiscount = gMoney.multiply(rate);
            skuDiscount = skuDiscount.setScale(2, BigDecimal.ROUND_HALF_UP);
            ocContractGoods.setGoodsHangweight(ocContractGoods.getContractGoodsMoney().subtract(skuDiscount));
            // 计算分摊价格
            if (null != ocContractGoods.getGoodsCamount() && ocContractGoods.getGoodsCamount().compareTo(BigDecimal.ZERO) != 0) {
                ocContractGoods.setGoodsHangnum(ocContractGoods.getGoodsHangweight().divide(ocContractGoods.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
            }
            tempDisAmount = tempDisAmount.subtract(skuDiscount);
            disMoney = disMoney.add(ocContractGoods.getGoodsHangweight());
        }
    }

    /**
     * 描述：更新合同商品的发货数量，并同步到预售合同商品
     *
     * @param ocContractGoodsDomains
     */
    @Override
    public void updateContractGoodsSenNumAndSgContract(List<OcContractGoodsDomain> ocContractGoodsDomains) {
        // An empty or null list is rejected with an exception, not a status value.
        if (ListUtil.isEmpty(ocContractGoodsDomains)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsSenNumAndSgContract.params", "参数有误");
        }
        for (OcContractGoodsDomain contractGoodsDomain : ocContractGoodsDomains) {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", contractGoodsDomain.getTenantCode());
            map.put("contractGoodsCode", contractGoodsDomain.getContractGoodsCode());
            Map<String, Object> sendMap = new HashMap<>();
            sendMap.put("map", map);
            QueryResult<SgOccontractGoods> queryResutl = this.getQueryResutl("sg.sgOccontract.queryOccontractGoodsPage", sendMap, SgOccontractGoods.class);
            // The matching pre-sale contract goods record must exist before the local row is
            // touched. Otherwise the call throws, keyed by tenant and goods code.
            if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsSenNumAndSgContract.null", map.toString());
            }

            //更新发货的数量
            OcContractGoods ocContractGoods = getContractGoodsModelByCode(map);
            // The same map is reused for the mapper, which is keyed by contractGoodsId rather than
            // by the goods code.
            map.remove("contractGoodsCode");
            map.put("contractGoodsId", ocContractGoods.getContractGoodsId());
            map.put("contractGoodsSendnum", contractGoodsDomain.getContractGoodsSendnum());
            try {
                // The local send quantity is written before the pre-sale record is updated.
                ocContractGoodsMapper.updateContractgoodsSendNumAndWeight(map);
            } catch (Exception e) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsPreSale.ex", e);
            }

            //更新预售订单数量
            SgOccontractGoodsDomain sgOccontractGoodsDomain = new SgOccontractGoodsDomain();
            try {
                // The first matching pre-sale record is the base. Only its send quantity is
                // overwritten. A copy failure is printed, and the update is still sent with
                // whatever was copied.
                BeanUtils.copyAllPropertysNotNull(sgOccontractGoodsDomain, queryResutl.getList().get(0));
                sgOccontractGoodsDomain.setContractGoodsSendnum(contractGoodsDomain.getContractGoodsSendnum());
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendMap = new HashMap<>();
            sendMap.put("sgOccontractGoodsDomain", JsonUtil.buildNormalBinder().toJson(sgOccontractGoodsDomain));
            this.getInternalRouter().inInvoke("sg.sgOccontract.updateOccontractGoods", sendMap);
        }
    }

    /**
     * 描述：判断合同是否完全履约 来决定是否推进流程
     *
     * @param tenantCode
     * @param contractBillcode
     * @param contractState
     * @param type
     * @return
     */
    @Override
    public String updateContractSgsendCheckType(String tenantCode, String contractBillcode, Integer contractState, String type) {
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.params", "参数有误");
        }
        // Inputs are logged at error level on every call, not only when something fails.
        logger.error("oc.CONTRACT.OcContractServiceImplupdateContractRefund", contractBillcode + "," + contractState + "," + type);
        // A null contractState becomes 0. The flow below does not use it again.
        if (null == contractState) {
            contractState = 0;
        }
        // Accepts several comma-separated bill codes. Each code is checked and advanced on its
        // own. The else branch treats the whole contractBillcode as a single code.
        String[] contracts = contractBillcode.split(",");
        if (!EmptyUtil.isEmpty(contracts)) {
            for (String key : contracts) {
                Map<String, Object> map = new HashMap<>();
                map.put("tenantCode", tenantCode);
                map.put("contractBillcode", key);
                OcContract ocContract = getContractModelByCode(map);
                if (null == ocContract) {
                    throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.null", "合同不存在");
                }
                // Contracts in state 19 or -1 are logged and skipped without an error. Any other
                // state besides 2 throws and stops the loop, and codes already advanced stay
                // advanced.
                if ("19".equals(ocContract.getDataState().toString()) || "-1".equals(ocContract.getDataState().toString())) {
                    logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSgsendCheckType.null", contractBillcode);
                    continue;
                }
                if (!"2".equals(ocContract.getDataState().toString())) {
                    throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSgsendCheckType.null", "状态错误");
                }
                //获取合同商品信息
                List<OcContractGoods> list = queryContractGoodsModelPage(map);
                if (null == list || list.isEmpty()) {
                    throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.goodsnull", "合同不存在");
                }
                boolean flag = true;
                for (OcContractGoods ocContractGoods : list) {
                    if (null == ocContractGoods.getContractGoodsRefnum()) {
                        ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods.getContractGoodsRefweight()) {
                        ocContractGoods.setContractGoodsRefweight(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods.getContractGoodsType()) {
                        ocContractGoods.setContractGoodsType(0);
                    }
                    if (null == ocContractGoods.getContractGoodsSendnum()) {
                        ocContractGoods.setContractGoodsSendnum(BigDecimal.ZERO);
                    }
                    if (null == ocContract.getRefundMoney()) {
                        ocContract.setRefundMoney(BigDecimal.ZERO);
                    }
                    if (null == ocContract.getRefundMoney()) {
                        ocContract.setRefundMoney(BigDecimal.ZERO);
                    }
                    //赠品 运费  可以不处理
                    if (!"0".equals(ocContractGoods.getContractGoodsGtype()) || 0 != ocContractGoods.getContractGoodsType().intValue()) {
                        continue;
                    }
                    //正常商品
                    // 商品数量 - (退货数量 + 已发货数量) 大于0 时未完全履约
                    if ((ocContractGoods.getGoodsCamount().subtract((ocContractGoods.getContractGoodsRefnum().add(ocContractGoods.getContractGoodsSendnum())))).intValue() > 0) {
                        flag = false;
                        break;
                    }
                }
                // Advances the contract only when no counted line is short. remap is empty, unlike
                // the "sendgoods" octype sent by updateContractNextJst.
                if (flag) {
                    Map<String, Object> remap = new HashMap<>();
                    getOcContractEngineService().sendContractNext(key, tenantCode, remap);
                }
            }

        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", tenantCode);
            map.put("contractBillcode", contractBillcode);
            OcContract ocContract = getContractModelByCode(map);
            if (null == ocContract) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.null", "合同不存在");
            }
            // Same rule as the multi-code loop, but a skipped contract ends the call with
            // "success".
            if ("19".equals(ocContract.getDataState().toString()) || "-1".equals(ocContract.getDataState().toString())) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSgsendCheckType.null", contractBillcode);
                return "success";
            }
            if (!"2".equals(ocContract.getDataState().toString())) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSgsendCheckType.null", "状态错误");
            }
            //获取合同商品信息
            List<OcContractGoods> list = queryContractGoodsModelPage(map);
            if (null == list || list.isEmpty()) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.goodsnull", "合同不存在");
            }
            boolean flag = true;
            for (OcContractGoods ocContractGoods : list) {
                if (null == ocContractGoods.getContractGoodsRefnum()) {
                    ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
                }
                if (null == ocContractGoods.getContractGoodsRefweight()) {
                    ocContractGoods.setContractGoodsRefweight(BigDecimal.ZERO);
                }
                if (null == ocContractGoods.getContractGoodsType()) {
                    ocContractGoods.setContractGoodsType(0);
                }
                if (null == ocContractGoods.getContractGoodsSendnum()) {
                    ocContractGoods.setContractGoodsSendnum(BigDecimal.ZERO);
                }
                if (null == ocContract.getRefundMoney()) {
                    ocContract.setRefundMoney(BigDecimal.ZERO);
                }
                if (null == ocContract.getRefundMoney()) {
                    ocContract.setRefundMoney(BigDecimal.ZERO);
                }
                //赠品 运费  可以不处理
                if (!"0".equals(ocContractGoods.getContractGoodsGtype()) || 0 != ocContractGoods.getContractGoodsType().intValue()) {
                    continue;
                }
                //正常商品
                // 商品数量 - (退货数量 + 已发货数量) 大于0 时未完全履约
                if ((ocContractGoods.getGoodsCamount().subtract((ocContractGoods.getContractGoodsRefnum().add(ocContractGoods.getContractGoodsSendnum())))).intValue() > 0) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                Map<String, Object> remap = new HashMap<>();
                getOcContractEngineService().sendContractNext(contractBillcode, tenantCode, remap);
            }
        }
        return "success";
    }


    /**
     * 更新合同金额
     *
     * @param ocContractDomain
     * @return
     */

    public String updateContractCrp( OcContractDomain ocContractDomain) {
        // The contract amount must be present. Missing input returns "error" and is only logged,
        // never thrown.
        if (null == ocContractDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImplupdateContractCrp", JsonUtil.buildNonNullBinder().toJson(ocContractDomain));
            return "error";
        }
        if (EmptyUtil.isEmpty(ocContractDomain.getDataBmoney())) {
            logger.error("oc.CONTRACT.OcContractServiceImplupdateContractCrp.dataBmoney", JsonUtil.buildNonNullBinder().toJson(ocContractDomain));
            return "error";
        }

        CrpRechargeDomain crpRechargeDomain = new CrpRechargeDomain();
        crpRechargeDomain.setTenantCode(ocContractDomain.getTenantCode());
        // The amount travels to the recharge service as a string in rechargeName10.
        crpRechargeDomain.setRechargeName10(ocContractDomain.getDataBmoney().toString());
        crpRechargeDomain.setUserinfoCode(ocContractDomain.getMemberBcode());
        crpRechargeDomain.setRechargeRemark("ocContract");

        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("crpRechargeDomain", JsonUtil.buildNormalBinder().toJson(crpRechargeDomain));

        String invoke = (String) getInternalRouter().inInvoke("crp.crpRecharge.updateCrpRechargeByOrder", sendMap);

        // A blank reply counts as failure before any contract or settlement data is written.
        if (StringUtils.isBlank(invoke)) {
            logger.error("oc.CONTRACT.OcContractServiceImplupdateContractCrp.invoke", JsonUtil.buildNonNullBinder().toJson(sendMap));
            return "error";
        }
        // The recharge service replies with a JSON object; only its smoney, crpMoney and consMoney
        // keys are read, each as a string.
        Map<String, Object> objectMap = JsonUtil.buildNormalBinder().getJsonToMap(invoke, String.class, Object.class);
        String smoney = (String) objectMap.get("smoney");
        // A non-blank smoney ends the call here: the value is written into the contract's
        // mschannelCode and no settlement rows are saved, even if crpMoney or consMoney are also
        // present.
        if (StringUtils.isNotBlank(smoney)) {
            Map<String,Object> updateMap = new HashMap<>();
            OcContract ocContract1 = new OcContract();
            ocContract1.setContractId(ocContractDomain.getContractId());
            ocContract1.setMschannelCode(smoney);
            updateContractModel(ocContract1);
            return "error";
        }
        String crpMoney = (String) objectMap.get("crpMoney");
        // crpMoney and consMoney are independent, so one call can save zero, one or two settlement
        // rows. Each row carries the same amount in both G and P money, for example crpMoney
        // "120.50" gives 120.50 in each. A non-numeric amount makes the BigDecimal constructor
        // throw NumberFormatException, and a CRP row saved before that stays saved.
        if (StringUtils.isNotBlank(crpMoney)) {
            OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
            ocContractSettlDomain.setContractBillcode(ocContractDomain.getContractBillcode());
            ocContractSettlDomain.setTenantCode(ocContractDomain.getTenantCode());
            ocContractSettlDomain.setContractSettlBlance("CRP");
            ocContractSettlDomain.setContractSettlType("1");
            ocContractSettlDomain.setContractSettlGmoney(new BigDecimal(crpMoney));
            ocContractSettlDomain.setMemberBcode(ocContractDomain.getMemberBcode());
            ocContractSettlDomain.setMemberBname(ocContractDomain.getMemberBname());
            ocContractSettlDomain.setContractSettlPmoney(new BigDecimal(crpMoney));
            saveContractSettl(ocContractSettlDomain);
        }
        String consMoney = (String) objectMap.get("consMoney");
        if (StringUtils.isNotBlank(consMoney)) {
            OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
            ocContractSettlDomain.setContractBillcode(ocContractDomain.getContractBillcode());
            ocContractSettlDomain.setTenantCode(ocContractDomain.getTenantCode());
            // Same shape as the CRP row; only the balance type VD tells the two apart.
            ocContractSettlDomain.setContractSettlBlance("VD");
            ocContractSettlDomain.setContractSettlType("1");
            ocContractSettlDomain.setContractSettlGmoney(new BigDecimal(consMoney));
            ocContractSettlDomain.setMemberBcode(ocContractDomain.getMemberBcode());
            ocContractSettlDomain.setMemberBname(ocContractDomain.getMemberBname());
            ocContractSettlDomain.setContractSettlPmoney(new BigDecimal(consMoney));
            saveContractSettl(ocContractSettlDomain);
        }
        return  "success";
    }

    /**
     * 验证发货单
     * @param memberBcode
     * @param tenantCode
     * @param sendgoodsCode
     * @return
     */
    public String queryContractAndSgsendgoods(String memberBcode,String tenantCode,String sendgoodsCode){
        // The result is "success" only when the buyer has no contract in dataState 17 and no
        // send-goods record in dataState 10.
        if(StringUtils.isBlank(memberBcode)||StringUtils.isBlank(tenantCode)){
            logger.error("oc.CONTRACT.OcContractServiceImplqueryContractAndSgsendgoods", "memberBcode:" + memberBcode + "tenantCode:" + tenantCode);
            return "error";
        }


        // With a send-goods code, the goods quantities are pushed to the contract first. A missing
        // order or an empty goods list throws ApiException instead of returning "error".
        if(StringUtils.isNotBlank(sendgoodsCode)){
            Map<String, Object> map = new HashMap<String, Object>();
            Map<String, Object> sendMap = new HashMap<String, Object>();


            map.put("sendgoodsCode",sendgoodsCode);
            map.put("tenantCode",tenantCode);
            map.put("goodsFlag",true);
            sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));


            QueryResult<SgSendgoodsReDomain> sendgoodsGoodsQueryResult = getQueryResutl("sg.sendgoods.querySgSendgoodsPageReDomain", sendMap, SgSendgoodsReDomain.class);


            if(null==sendgoodsGoodsQueryResult
                    ||ListUtil.isEmpty(sendgoodsGoodsQueryResult.getList())){

                throw  new ApiException("oc.CONTRACT.OcContractServiceImpl.updateOccontractAndSg.sendgoodsGoodsQueryResult.null", JsonUtil.buildNonNullBinder().toJson(sendMap));
            }
            // Only the first matching send-goods order is used.
            SgSendgoodsReDomain sgSendgoodsReDomain= sendgoodsGoodsQueryResult.getList().get(0);

            if(ListUtil.isEmpty(sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList())){
                throw  new ApiException("oc.CONTRACT.OcContractServiceImpl.updateOccontractAndSg.sgSendgoodsReDomain.null", JsonUtil.buildNonNullBinder().toJson(sgSendgoodsReDomain));
            }


            List<SgGoodsNumDomain>  sgGoodsNumDomains = new ArrayList<>();
            SgGoodsNumDomain sgGoodsNumDomain = null;
            for (SgSendgoodsGoodsDomain goods : sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList()) {
                sgGoodsNumDomain = new SgGoodsNumDomain();
                sgGoodsNumDomain.setContractBillcode(goods.getContractBillcode());
                sgGoodsNumDomain.setContractGoodsCode(goods.getContractGoodsCode());
                sgGoodsNumDomain.setTenantCode(goods.getTenantCode());
                // Paid money and send weight are always zero here. Only the counts are taken from
                // the order.
                sgGoodsNumDomain.setContractSgSenPaygmoney(BigDecimal.ZERO);
                sgGoodsNumDomain.setContractGoodsSgSendnum(goods.getGoodsCamount());
                if(null==goods.getGoodsCweight()){
                    goods.setGoodsOneweight(BigDecimal.ZERO);
                }
                sgGoodsNumDomain.setContractSgSendweight(BigDecimal.ZERO);
                // The order-level goodsNum is copied onto every goods line unchanged.
                sgGoodsNumDomain.setContractSgSendnum(sgSendgoodsReDomain.getGoodsNum());

                sgGoodsNumDomains.add(sgGoodsNumDomain);
            }
            logger.error("sgGoodsNumDomains=====",JsonUtil.buildNonNullBinder().toJson(sgGoodsNumDomains));
            updateContractPayAndSgContract(sgGoodsNumDomains);
        }


        Map<String, Object> map = new HashMap<String, Object>();

        map.put("memberBcode", memberBcode);
        map.put("tenantCode", tenantCode);
        map.put("dataState", 17);

        QueryResult<OcContractReDomain> queryResult = queryContractPageReDomain(map);
        // Any match blocks the result; only the first row is logged.
        if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {

            logger.debug("oc.CONTRACT.OcContractServiceImplqueryContractAndSgsendgoods.queryResult", JsonUtil.buildNonNullBinder().toJson(queryResult.getList().get(0)));
            return "error";
        }
        // The same map is reused, so memberBcode and tenantCode still filter the send-goods query;
        // only dataState changes.
        map.put("dataState", 10);
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<SgSendgoods> sendgoodsQuery = getQueryResutl("sg.sendgoods.querySendgoodsPage", sendMap, SgSendgoods.class);
        if (null != sendgoodsQuery && ListUtil.isNotEmpty(sendgoodsQuery.getList())) {

            logger.debug("oc.CONTRACT.OcContractServiceImplqueryContractAndSgsendgoods.sendgoodsQuery", JsonUtil.buildNonNullBinder().toJson(sendgoodsQuery.getList().get(0)));
            return "error";
        }
        return  "success";

    }


    /**
     * 合同信息修改
     *
     * @param ocContractDomain
     * @throws ApiException
     */
    public void updateContractNative(OcContractDomain ocContractDomain) throws ApiException {
        String msg = checkContract(ocContractDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContract.checkContract", msg);
        }
        OcContract oldOcContract = null;
        // The id takes precedence. Code plus tenant is used only when the id is null, and both
        // must be non-blank.
        if (ocContractDomain.getContractId() != null) {
            oldOcContract = getContractModelById(ocContractDomain.getContractId());
        } else if (StringUtils.isNotBlankLoop(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode())) {
            oldOcContract = getContractModelByCode(getQueryMapParam("contractBillcode,tenantCode", ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode()));
        }
        if (null == oldOcContract) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContract.null", "数据为空");
        }
        // The domain values are merged onto the stored contract, and update defaults are applied
        // before saving.
        OcContract ocContract = makeContract(ocContractDomain, oldOcContract);
        setContractUpdataDefault(ocContract);
        updateContractModel(ocContract);
    }
    /**
     * 查询合同总金额
     *
     * @param map
     * @return
     */
    public Map<String, Object> querytotalContractSumMoney(Map<String, Object> map) {
        /**校验参数是否为空*/
        if (MapUtil.isEmpty(map) || StringUtils.isBlank((String) map.get("tenantCode"))) {
            // Missing tenantCode yields an empty map, not null, and the mapper is not called.
            return new HashMap<String, Object>();
        }
        logger.info("oc.CONTRACT.OcContractServiceImplquerytotalContractSumBuyer.param", JSONObject.toJSONString(map));

        return ocContractMapper.querytotalContractSumMoney(map);
    }
    /**
     * 查询合同买家数量
     *
     * @param map
     * @return
     */
    @Override
    public int querytotalContractSumBuyer(Map<String, Object> map) {
        /**校验参数是否为空*/
        if (MapUtil.isEmpty(map) || StringUtils.isBlank((String) map.get("tenantCode"))) {
            // Invalid input and "no buyers" both return 0.
            return 0;
        }
        logger.info("oc.CONTRACT.OcContractServiceImplquerytotalContractSumBuyer.param", JSONObject.toJSONString(map));
        List<String> ocContractDomains =  ocContractMapper.querytotalContractSumBuyer(map);
        if(ListUtil.isEmpty(ocContractDomains)) {
            return 0;
        }else{
            // The count is the number of rows the mapper returns, one string per row.
            return ocContractDomains.size();
        }
    }

    @Override
    public Map<String, Object> querytotalContractSumBuyerNum(Map<String, Object> map) {
        // Same count as querytotalContractSumBuyer, wrapped under the "sum" key. Invalid input
        // gives sum 0.
        Map<String, Object> hashMap = Maps.newHashMap();
        /**校验参数是否为空*/
        if (MapUtil.isEmpty(map) || StringUtils.isBlank((String) map.get("tenantCode"))) {
            logger.error("oc.CONTRACT.OcContractServiceImpl param is error");
            hashMap.put("sum",0);
            return hashMap ;
        }
        logger.info("oc.CONTRACT.OcContractServiceImplquerytotalContractSumBuyer.param", JSONObject.toJSONString(map));
        List<String> ocContractDomains =  ocContractMapper.querytotalContractSumBuyer(map);
        if(ListUtil.isEmpty(ocContractDomains)) {
            hashMap.put("sum",0);
            return hashMap ;
        }else{
            hashMap.put("sum",ocContractDomains.size());
            return hashMap;
        }
    }
    @Override
    public  QueryResult<PerformanceStatisticsDomain>  PerformanceStatistics(Map<String, Object> map){
        // Unlike the other statistics methods, a missing tenantCode throws here instead of
        // returning an empty value.
        if (MapUtil.isEmpty(map) || StringUtils.isBlank((String) map.get("tenantCode"))) {
            logger.error("oc.CONTRACT.OcContractServiceImpl param is error");
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.PerformanceStatistics.map", "数据为空");
        }
        List<PerformanceStatisticsDomain> performanceStatistics =  ocContractMapper.PerformanceStatistics(map);
        PageTools pageTools = new PageTools();
        QueryResult<PerformanceStatisticsDomain> queryResult = new QueryResult();
        // No paging is applied. The record count is simply the size of the full list the mapper
        // returns.
        pageTools.setRecordCount(performanceStatistics.size());
        queryResult.setPageTools(pageTools);
        queryResult.setList(performanceStatistics);
        return queryResult;
    }

	private OcContractTmpMapper ocContractTmpMapper;


	private OcRefundMapper ocRefundMapper;

	private OcRefundGoodsMapper ocRefundGoodsMapper;


	public void setOcContractTmpMapper(OcContractTmpMapper ocContractTmpMapper) {
		this.ocContractTmpMapper = ocContractTmpMapper;
	}

	public OcContractTmpMapper getOcContractTmpMapper() {
		return ocContractTmpMapper;
	}
	public OcRefundMapper getOcRefundMapper() {
		return ocRefundMapper;
	}

	public void setOcRefundMapper(OcRefundMapper ocRefundMapper) {
		this.ocRefundMapper = ocRefundMapper;
	}

	public OcRefundGoodsMapper getOcRefundGoodsMapper() {
		return ocRefundGoodsMapper;
	}

	public void setOcRefundGoodsMapper(OcRefundGoodsMapper ocRefundGoodsMapper) {
		this.ocRefundGoodsMapper = ocRefundGoodsMapper;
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

	/**
	 * 根据创建时间区间查询会员的合同
	 * 
	 * @param tenantCode
	 * @param memberCode
	 * @param stTime
	 * @param edTime
	 * @return
	 */
	private List<Map<String, Object>> queryContractByGmtCreate(String tenantCode, String memberCode, Date stTime, Date edTime) {

		try {
			return ocContractMapper.queryContractByGmtCreate(tenantCode, memberCode, stTime, edTime);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractByGmtCreate", e);
			return null;
		}

	}

	/**
	 * 将合同项转换成领域对象
	 * 
	 * @param ocContractGoodsList
	 * @return
	 */
	private List<OcContractGoodsDomain> makeContractGoodsDomainList(List<OcContractGoods> ocContractGoodsList) {
		// Empty input returns null, not an empty list. Elements whose copy fails are added as
		// null.
		if (null == ocContractGoodsList || ocContractGoodsList.isEmpty()) {
			return null;
		}

		List<OcContractGoodsDomain> ocContractGoodsDomainList = new ArrayList<OcContractGoodsDomain>();
		for (OcContractGoods ocContractGoods : ocContractGoodsList) {
			ocContractGoodsDomainList.add(this.makeContractGoodsDomain(ocContractGoods));
		}

		return ocContractGoodsDomainList;
	}

	private void makePmGoods(OcContractGoodsDomain ocContractGoodsDomain) {
		if (null == ocContractGoodsDomain) {
			return;
		}
		// Pm goods are looked up by tenant, item code and bill code together.
		List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList = new ArrayList<OcContractPmGoodsDomain>();
		Map<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
		hashMap.put("contractGoodsCode", ocContractGoodsDomain.getContractGoodsCode());
		hashMap.put("contractBillcode", ocContractGoodsDomain.getContractBillcode());
		QueryResult<OcContractPmGoods> queryResult = ocContractPmGoodsService.queryContractPmGoodsPage(hashMap);
		// The list is attached only when matches exist. With none, the domain keeps its previous
		// list value.
		if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
			for (OcContractPmGoods pmGoods : queryResult.getList()) {
				ocContractPmGoodsDomainList.add(this.makePmGoodsDomain(pmGoods));
			}
			ocContractGoodsDomain.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
		}
	}

	/**
	 * 将合同项商品项模型转化成领域 模型
	 * 
	 * @param ocContractGoods
	 * @return
	 */
	private OcContractGoodsDomain makeContractGoodsDomain(OcContractGoods ocContractGoods) {
		if (null == ocContractGoods) {
			return null;
		}

		OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
		try {
			BeanUtils.copyAllPropertys(ocContractGoodsDomain, ocContractGoods);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.makeContractGoodsDomain", e);
			return null;
		}

		return ocContractGoodsDomain;
	}
	
	/**
	 * 变更合同项的退款标记
	 * 
	 * @param map
	 * @throws ApiException
	 */
	private void updateContractGoodsModelRefByCodeFlag(Map<String, Object> map) throws ApiException {
		if (null == map || map.isEmpty()) {
			return;
		}

		int i = 0;
		try {
			i = ocContractGoodsMapper.updateRefByCodeFlag(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefByCode.ex", e);
		}

		// The error codes here are shared with updateContractGoodsModelRefByCode.
		if (1 != i) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefByCode.i", map.toString());
		}
	}

	/**
	 * 变更合同项的退货数量
	 * 
	 * @param map
	 * @throws ApiException
	 */
	private void updateContractGoodsModelRefByCodeRe(Map<String, Object> map) throws ApiException {
		if (null == map || map.isEmpty()) {
			return;
		}

		int i = 0;
		try {
			i = ocContractGoodsMapper.updateRefByCodeRe(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefByCodeRe.ex", e);
		}

		// Exactly one item's return quantity must change.
		if (1 != i) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefByCodeRe.i", map.toString());
		}
	}

	/**
	 * Also loads the package's contract goods through a query keyed by contract billcode, package
	 * code and tenant. Any failure yields null for the whole package rather than a partial one.
	 */
	private OcPackageDomain makePackageDomain(OcPackage ocPackage) {
		if (null == ocPackage) {
			return null;
		}
		OcPackageDomain ocPackageDomain = new OcPackageDomain();
		try {
			BeanUtils.copyAllPropertys(ocPackageDomain, ocPackage);
			makeContractGoodsList(ocPackageDomain);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.makePackageDomain", e);
			return null;
		}
		return ocPackageDomain;
	}
	
	private void makeContractGoodsList(OcPackageDomain ocPackageDomain) {
		if(null ==ocPackageDomain){
			return ;
		}
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("contractBillcode", ocPackageDomain.getContractBillcode());
		parammap.put("packageCode", ocPackageDomain.getPackageCode());
		parammap.put("tenantCode", ocPackageDomain.getTenantCode());
		List<OcContractGoods> ocContractGoodsList =queryContractGoodsModelPage(parammap);
		// When the goods query fails, the package is left without a goods list instead of getting
		// an empty one.
		if(null ==ocContractGoodsList){
			return ;
		}
		ocPackageDomain.setContractGoodsList(makeContractGoodsDomainList(ocContractGoodsList));
		return ;
	}




    /**查询报表数据
     * @param map
     * @return
     */
    private List<OcContract> queryContractReDomainReportFromPage(Map<String, Object> map) {
        // Any failure is logged and turned into a null result, so callers cannot tell an error
        // from no data.
        try {
            return ocContractMapper.queryReportFrom(map);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractReDomainReportFromPage.e", e);
        }
        return null;
    }

    //品牌方云仓
    @Override
    public QueryResult<OcContractReDomain> queryContractPageReDomainByBrandName(Map<String, Object> map){
        int count = countContractByBrandName(map);
        List<OcContractReDomain> ocContractList = new ArrayList<>();
        if(count>0) {
            ocContractList = queryContractReDomainModelPageExtBrandName(map);
        }
        QueryResult<OcContractReDomain> queryResult = new QueryResult<>();
        // When nothing matches, the result has no PageTools and no list set, unlike the other page
        // queries that always set a record count of 0.
        if(ListUtil.isEmpty(ocContractList)){
            return queryResult;
        }
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractList);
        return queryResult;
    }

    private OcContractReDomain makeReDomain(OcContract ocContract) {
        if (null == ocContract) {
            return null;
        }
        OcContractReDomain ocContractDomain =  makeOcContractDomain(ocContract);
        if (null == ocContractDomain) {
            return null;
        }
        TypeBean typeBean =getOcSetting(ocContract.getContractType(),ocContract.getTenantCode(),ocContract.getAppmanageIcode(),ocContract.getGoodsClass(),ocContract.getChannelCode());
        if (null != typeBean) {
            ocContractDomain.setIntpay(typeBean.getIntpay());
            ocContractDomain.setPmpay(typeBean.getPmpay());
            ocContractDomain.setBlance(typeBean.getBlance());
            ocContractDomain.setPmode(typeBean.getPmode());
            ocContractDomain.setFreight(typeBean.getFreight());
            ocContractDomain.setCoppay(typeBean.getCoppay());
            ocContractDomain.setUrpay(typeBean.getUrpay());
            // checkInv result 0 maps to invp "0"; every other value maps to "1".
            int i=checkInv(typeBean,ocContract.getContractTypepro());
            if (0==i) {
                ocContractDomain.setInvp("0");
            }else{
                ocContractDomain.setInvp("1");
            }
            ocContractDomain.setRef(typeBean.getRef());
            ocContractDomain.setReg(typeBean.getReg());
        }
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("contractBillcode", ocContract.getContractBillcode());
        parammap.put("tenantCode", ocContract.getTenantCode());
        List<OcPackage> ocPackageList=queryPackageModelPage(parammap);
        // Settlements, goods, oaflag and the contractpro list are filled only when the contract
        // has at least one package; without packages just the settings from the TypeBean are
        // applied.
        if (null != ocPackageList && !ocPackageList.isEmpty()) {
            List<OcPackageDomain> packageList =makePackageDomainList(ocPackageList);
            ocContractDomain.setPackageList(packageList);
            List<OcContractSettl> ocContractSettlList =	queryContractSettlModelPage(parammap);
            ocContractDomain.setOcContractSettlList( makeOcContractSettlDomainList(ocContractSettlList));
            List<OcContractGoodsDomain> goodsList=new ArrayList<OcContractGoodsDomain>();
            for(OcPackageDomain ocPackageDomain: packageList){
                if(ListUtil.isNotEmpty(ocPackageDomain.getContractGoodsList())){
                    goodsList.addAll(ocPackageDomain.getContractGoodsList());
                }
            }
            // Goods are taken from the packages first; only when no package carries goods are they
            // loaded straight by contract code.
            if (ListUtil.isEmpty(goodsList)){
                parammap.put("contractBillcode", ocContract.getContractBillcode());
                ocContractDomain.setGoodsList(makeOcContractGoodsDomainList(queryContractGoodsModelPage(parammap)));
            }else{
                ocContractDomain.setGoodsList(goodsList);
            }
            // checkOa is given the goods list chosen above, and typeBean may be null here when no
            // setting was found.
            ocContractDomain.setOaflag(checkOa(ocContract,typeBean,ocContractDomain.getGoodsList())+"");
            List<OcContractpro> proList = ocContractproService.querycontractproByOrderCode(ocContract.getTenantCode(), ocContract.getContractBillcode());
            ocContractDomain.setOcContractproDomainList(makeOcContractproDomainList(proList));
            return ocContractDomain;
        }
        return ocContractDomain;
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
    public void updateBatchContractGoodsAndRefundFlag(List<GoodsRefundNumBean> goodsRefundNumBeanList) {
        if (ListUtil.isEmpty(goodsRefundNumBeanList)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        for (GoodsRefundNumBean goodsRefundNumBean : goodsRefundNumBeanList) {
            map.put("tenantCode", goodsRefundNumBean.getTenantCode());
            map.put("dataState", goodsRefundNumBean.getDataState());
            map.put("contractGoodsCode", goodsRefundNumBean.getContractGoodsCode());
            map.put("contractGoodsRefnum", goodsRefundNumBean.getContractGoodsRefnum());
            map.put("contractGoodsRefweight", goodsRefundNumBean.getContractGoodsRefweight());
            this.updateContractGoodsModelRefByCodeFlag(map); // 这个修改的退数量和金额
        }
    }

    @Override
    public void updateBatchContractGoodsAndRefundRe(List<GoodsRefundNumBean> goodsRefundNumBeanList) {
        if (ListUtil.isEmpty(goodsRefundNumBeanList)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        for (GoodsRefundNumBean goodsRefundNumBean : goodsRefundNumBeanList) {
            map.put("tenantCode", goodsRefundNumBean.getTenantCode());
            map.put("contractGoodsCode", goodsRefundNumBean.getContractGoodsCode());
            map.put("contractGoodsRefnum", goodsRefundNumBean.getContractGoodsRefnum());
            map.put("contractGoodsRefweight", goodsRefundNumBean.getContractGoodsRefweight());
            this.updateContractGoodsModelRefByCodeRe(map); // 这个修改的退数量和金额
        }
    }

    @Override
    public String updateContractPtradeSeqnoNew(Map<String, String> map) {
        // At least one of contractBillcode or contractBillcodeStr is required; when the Str form
        // is non-blank it wins and receives a freshly generated B bill code.
        if (map.get("contractBillcode") == null && null == map.get("contractBillcodeStr")) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractPtradeSeqno.params", "参数有误");
        }
        String contractBillcodeStr = map.get("contractBillcodeStr");
        Map<String, Object> pmap = new HashMap<>();
        pmap.putAll(map);
        if (StringUtils.isNotBlank(map.get("oldDataState"))) {
            // oldDataState arrives as text and is converted to Integer; a non-numeric value throws
            // NumberFormatException.
            pmap.put("oldDataState", Integer.valueOf(map.get("oldDataState")));
        }
        String newContractBbillcode = null;
        if (StringUtils.isNotBlank(contractBillcodeStr)) {
            newContractBbillcode = getNo(null, OcContract.class.getSimpleName(), "contractBbillcode", map.get("tenantCode"));
            pmap.put("contractBillcode", contractBillcodeStr);
            pmap.put("contractBbillcode", newContractBbillcode);
            updateContractBbillcodeModel(pmap);
        } else {
            pmap.put("contractBillcode", map.get("contractBillcode"));
            if (StringUtils.isNotBlank(map.get("contractBbillcode"))) {
                pmap.put("contractBbillcode", map.get("contractBbillcode"));
                newContractBbillcode = map.get("contractBbillcode");
            }
            pmap.put("ptradeSeqno", map.get("ptradeSeqno"));
            updateContractBbillcodeModel(pmap);
        }
        // Null when the direct path is taken and no B bill code was supplied.
        return newContractBbillcode;
    }

    @Override
    public void updateContractRefundCyy(String tenantCode, String contractBillcode, Integer contractState) {
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.params", "参数有误");
        }
        if (null == contractState) {
            contractState = 0;
        }
        //获取合同
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", contractBillcode);
        OcContract ocContract = getContractModelByCode(map);
        if (null == ocContract) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.null", "合同不存在");
        }
        logger.error("oc.CONTRACT.OcContractServiceImplupdateContractRefund paran", ocContract.getDataState() + " == " + contractState + " == " + contractBillcode);
        //获取合同下所有商品
        List<OcContractGoods> list = queryContractGoodsModelPage(map);
        if (null == list || list.isEmpty()) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.goodsnull", "合同不存在");
        }
        boolean flag = true;

        for (OcContractGoods ocContractGoods : list) {
            if (null == ocContractGoods.getContractGoodsRefnum()) {
                ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if ("1".equals(ocContractGoods.getContractGoodsGtype())) {
                continue;
            }
            // Same truncated comparison as the variant that rebuilds quantities from refund lines,
            // but here the stored refund count is trusted, with null taken as zero.
            if (ocContractGoods.getGoodsCamount().subtract(ocContractGoods.getContractGoodsRefnum()).intValue() > 0) {
                flag = false;
                break;
            }
        }
        if (flag) {
            logger.error("oc.CONTRACT.OcContractServiceImplupdateContractRefund 进入节点");
            getOcContractEngineService().sendContractBack(contractBillcode, tenantCode, null);
        }
    }
	/**
	 * Variant of updateSettle that resolves each target settlement through the contract's
	 * settlements grouped by balance. It throws if the contract or its settlement list is missing.
	 */
	private void updateSgOcSettle(OcRefundReDomain ocRefundDomain, String reType){
		if(null == ocRefundDomain||ListUtil.isEmpty(ocRefundDomain.getOcRefundSettlDomainList()))
			return;
		Map<String, Object> mainmap = new HashMap<String, Object>();
		mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
		mainmap.put("contractBillcode", ocRefundDomain.getContractBbillcode());
		OcContract oc= getContractModelByCode(mainmap);
		if (EmptyUtil.isEmpty(oc)){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSgOcSettle.oc",JsonUtil.getNotDefJsonUtil().toJson(mainmap));
		}
		// A blank contract balance, or exactly "0", means the contract settlements are left
		// untouched.
		if (StringUtils.isBlank(oc.getContractBlance()) || "0".equals(oc.getContractBlance())){
			return ;
		}
		String type = "1";
		if("1".equals(reType)){
			type = "2";
		}
		String dir = "1";
		if("2".equals(reType)){
			dir = "-1";
		}
		mainmap.clear();
		mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
		mainmap.put("type", type);
		Map<String, Object> ocMap = new HashMap<String, Object>();
		ocMap.put("contractBillcode",ocRefundDomain.getContractBbillcode());
		ocMap.put("tenantCode",ocRefundDomain.getTenantCode());
		List<OcContractSettl> ocContractSettls = queryContractSettlModelPage(ocMap);
		if (ListUtil.isEmpty(ocContractSettls)){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateSgOcSettle.ocContractSettls",JsonUtil.getNotDefJsonUtil().toJson(ocMap));
		}
		Map<String, List<OcContractSettl>> collect  =
				ocContractSettls.stream().collect(Collectors.groupingBy(OcContractSettl::getContractSettlBlance));
		for(OcRefundSettlDomain ocRefundSettlDomain : ocRefundDomain.getOcRefundSettlDomainList()){
			if (StringUtils.isBlank(ocRefundSettlDomain.getContractSettlBillcode()) || StringUtils.isBlank(ocRefundSettlDomain.getContractSettlBlance())) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateSgOcSettle->",JsonUtil.buildNormalBinder().toJson(ocMap));
				continue;
			}
			List<OcContractSettl> sett = collect.get(ocRefundSettlDomain.getContractSettlBlance());
			// The contract settlement is matched by balance value, not by billcode, and the first
			// row in the group is used. A balance with no matching group returns null from the map
			// and throws NullPointerException on the get call.
			mainmap.put("contractSettlBillcode", sett.get(0).getContractSettlBillcode());
			if(null == ocRefundSettlDomain.getContractSettlPmoney()){
				ocRefundSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
			}
			mainmap.put("money", ocRefundSettlDomain.getContractSettlPmoney().multiply(new BigDecimal(dir)));
			updateontractSettlRefundModel(mainmap);
		}


	}

    /**
     * 修改合同商品的退货数量、重量和金额
     * 
     * @param contractGoodsId
     * @param contractGoodsRefnum
     * @param contractGoodsRefweight
     * @param contractGoodsReAmt
     * @param dataState
     */

    private void updateStateContractGoodsRefundNumAndWeight(Integer contractGoodsId, BigDecimal contractGoodsRefnum, BigDecimal contractGoodsRefweight, BigDecimal contractGoodsReAmt, Integer dataState) {
        // A null id silently does nothing. Otherwise an update that touches no row throws, so a
        // mapper error and a missing row can be told apart by the ".ex" and ".null" codes.
        if (null == contractGoodsId) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractGoodsId", contractGoodsId);
        // The mapper keys use the "Aref"/"Aremoney" names even though the parameters are named
        // Refnum, Refweight and ReAmt.
        map.put("contractGoodsArefnum", contractGoodsRefnum);
        map.put("contractGoodsArefweight", contractGoodsRefweight);
        map.put("contractGoodsAremoney", contractGoodsReAmt);
        map.put("dataState", dataState);
        int i = 0;
        try {
            i = ocContractGoodsMapper.updateContractgoodsNumAndWeight(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsRefundNumAndWeight.ex",
                    map.toString(), e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsRefundNumAndWeight.null",
                    map.toString());
        }
    }

	@Override
	public void updateOrderStatusCyy(String tenantCode,String contractBillcode,Integer dataState,Integer oldDataState){
		// The state change is logged at error level on every call.
		logger.error("oc.CONTRACT.OcContractServiceImplcloseProductNewOrder.ocContractGoodsStr","dataState:"+dataState +"oldDataState:"+ oldDataState);
		updateStateContractModelByCode(tenantCode,contractBillcode,dataState,oldDataState,null);

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractBillcode", contractBillcode);
		// The reloaded contract is forwarded only when it is found after the state update.
		OcContractReDomain contractByCode = getContractByCode(map);
		if(contractByCode != null){
			Map<String,Object> pmap = new HashMap<>();
			pmap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(contractByCode));
			getInternalRouter().inInvoke("da.daopsumlist.sendContractGoodInfo", pmap);
		}
	}
	
	@Override
	public String sendSaveSendgoodsRefundDG(String contractBillcode, String tenantCode) throws ApiException {
		if (StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(tenantCode)) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.sendSaveSendgoodsRefund", "contractBillcode"+contractBillcode+",tenantCode"+tenantCode);
			return "error";
		}
		Map<String, Object> map = new HashMap<>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		OcContractReDomain ocContractReDomain = getContractByCode(map);
		if(null==ocContractReDomain){
			logger.error("oc.CONTRACT.OcContractServiceImpl.sendSaveSendgoodsRefundStr", "map"+map.toString());
			return "error";
		}
		ocContractReDomain.setContractState(ocContractReDomain.getDataState());
		String str=getOcRefundEngineService().sendSaveOrderRefundDG(ocContractReDomain);
		if(StringUtils.isBlank(str)||str.equals("error")){
			logger.error("oc.CONTRACT.OcContractServiceImpl.sendSaveSendgoodsRefundStr", "str"+str);
			return "error";
		}
		return "success";
	}

    /**
     * "success" means a channel row matched the map; otherwise the send is marked with print flag
     * 8 via the send-goods service and "error" is returned.
     */
    private String makeSend(Map<String, Object> map,String sendgoodsCode) {
        QueryResult<MscMschannel> mschannelQueryRe = queryMsc(map);
        if(null != mschannelQueryRe && !ListUtil.isEmpty(mschannelQueryRe.getList())){
            return "success";
        }

        SgSendgoodsDomain sgSendgoodsDomain =new SgSendgoodsDomain();
        // map must hold tenantCode; a missing key throws NullPointerException.
        sgSendgoodsDomain.setTenantCode(map.get("tenantCode").toString());
        sgSendgoodsDomain.setSendgoodsCode(sendgoodsCode);
        sgSendgoodsDomain.setSendgoodsPrint(8);
        Map<String,Object> sendMap = new HashMap<>();
        sendMap.put("sgSendgoodsDomain", JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsDomain));
        getInternalRouter().inInvoke("sg.sendgoods.updateSendgoodsInvate", sendMap);
        return "error";
    }

    /**
     * With a channel row, "error" only when its pcode is "2". With none, a "charac" property is
     * saved on the contract and "error" is returned.
     */
    private String makeCharac(Map<String, Object> map,OcContractReDomain ocContractReDomain) {
        QueryResult<MscMschannel> mschannelQueryRe = queryMsc(map);

        if(null != mschannelQueryRe && !ListUtil.isEmpty(mschannelQueryRe.getList())){
            MscMschannel msc = mschannelQueryRe.getList().get(0);
            String type = msc.getMschannelPcode();

            if("2".equals(type)){
                logger.error("oc.CONTRACT.OcContractServiceImplqueryContractAndSgsendgoods.type", JsonUtil.buildNonNullBinder().toJson(msc));
                return "error";
            }
            return "success";
        }

        OcContractproDomain ocContractproDomain = new OcContractproDomain();
        ocContractproDomain.setTenantCode(ocContractReDomain.getTenantCode());
        ocContractproDomain.setContractBillcode(ocContractReDomain.getContractBillcode());
        ocContractproDomain.setContractNbbillcode(ocContractReDomain.getContractNbbillcode());
        ocContractproDomain.setContractproKey("charac");
        ocContractproDomain.setContractproValue("charac");
        ocContractproService.savecontractpro(ocContractproDomain);
        return "error";
    }

    /**
     * Any failure of the channel query is turned into an ApiException that carries the query map.
     */
    private QueryResult<MscMschannel> queryMsc(Map<String, Object> map) {
        QueryResult<MscMschannel> mschannelQueryRe = null;
        try {
            mschannelQueryRe =  getQueryResutl("msc.mschannel.queryMschannelPage",map,MscMschannel.class);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.queryMsc.mschannelQueryRe",e+ "map:"+map);
        }
        return mschannelQueryRe;
    }

    @Override
    public QueryResult<OcContract> queryContractPageReportFrom(Map<String, Object> map) {
        List<OcContract> ocContractList = new ArrayList<>();
        // The page query runs only for a positive count; with zero the result has an empty list
        // and a record count of 0.
        int count = countContractReportFrom(map);
        if(count > 0){
            ocContractList = queryContractReDomainReportFromPage(map);
        }
        QueryResult<OcContract> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractList);
        return queryResult;
    }


    private void saveContractModelTmp(OcContract OcContract) throws ApiException {
        if (null == OcContract) {
            return;
        }
        try{
            logger.info("saveContractModelTmp", JsonUtil.buildNormalBinder().toJson(OcContract));
            // Insert must come first: the tmp row copies the contract id the insert fills in.
            ocContractMapper.insert(OcContract);
            logger.info("=====>contract_id:"+OcContract.getContractId());
            OcContractTmp ocContractTmp=new OcContractTmp();
            ocContractTmp.setContractId(OcContract.getContractId());
            ocContractTmp.setMemberBcode(OcContract.getMemberBcode());
            ocContractTmp.setTenantCode(OcContract.getTenantCode());
            ocContractTmp.setGmtCreate(OcContract.getGmtCreate());
            ocContractTmpMapper.insert(ocContractTmp);
        } catch (Exception e) {
            // Either insert failing is rethrown as one ApiException and does not say which insert
            // failed.
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractModel.ex", e);
        }
    }





    private List<OcContractReDomain> queryContractReDomainModelPageExt(Map<String, Object> map) {
        try {
            List<OcContract> contractList = queryContractModelPage(map);
            // Any query or conversion failure is logged and returns null rather than an empty
            // list, so callers must check for null.
            return childFlag(map, contractList);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractReDomainModelPage.e",e);
            return null;
        }
    }



    private List<OcContractReDomain> queryContractReDomainModelPageExtBrandName(Map<String, Object> map) {
        try {
            List<OcContract> contractList = queryContractModelPageByBrandName(map);
            // Same as the method above but queries by brand name; failures also give null.
            return childFlag(map, contractList);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractReDomainModelPage.e",e);
            return null;
        }
    }




    /**
     * 过滤查询条件（判断是否有非系统数据时）
     */
    private boolean filterQueryConditions(Map<String, Object> map) {
        // 其他条件
        for (Field field : OcContract.class.getDeclaredFields()) {
            String fileName = field.getName();
            // Id, member, tenant and create time count as system conditions and never make the
            // filter return false; gmtCreate is skipped here before the date-range check below can
            // see it.
            if (fileName.equals("contractId") || fileName.equals("memberBcode") || fileName.equals("tenantCode")
                    || fileName.equals("gmtCreate")) {
                continue;
            }
            // Any other field of OcContract given directly as a query key means the query holds
            // non-system conditions.
            if (map.get(fileName) != null) {
                return false;
            }
            // 范围条件
            if ((fileName.endsWith("oney") || fileName.endsWith("um") || fileName.endsWith("eight")
                    || fileName.endsWith("rice") || fileName.equals("contractEarnest") || fileName.equals("cashback"))
                    && (map.get(fileName + "Qmin") != null || map.get(fileName + "Qmax") != null)) {
                return false;
            }
            // 范围条件
            if ((fileName.endsWith("date") || fileName.equals("gmtCreate") || fileName.equals("gmtModified"))
                    && (map.get(fileName + "Qstart") != null || map.get(fileName + "Qend") != null)) {
                return false;
            }
        }
        // 扩展propertie条件
        for (int i = 0; i < 15; i++) {
            if (map.get("colValue" + i) != null) {
                return false;
            }
        }
        // Extra free-standing keys that also count as non-system conditions. The method returns
        // true only when none of the checked keys are present.
        String str = "dataStateStr,goodsClassStr,startDate,endDate,startTime,endTime,orderStr";
        for (String aStr : str.split(",")) {
            if (map.get(aStr) != null) {
                return false;
            }
        }
        return true;
    }


    @Override
    public String updateContractGoodsBackSendnumRefund(OcRefundReDomain ocRefundDomain) {
        logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsBackSendnumRefund.ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        if(null == ocRefundDomain ){
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsBackSendnumRefund.ocRefundDomain.null","ocRefundDomain is null");
            return "error";
        }
        String contractGoodsCode = null;
        // A null goods list on a non-null refund throws NullPointerException here; the null check
        // above covers only the refund itself.
        for (OcRefundGoodsDomain ocRefundGoodsDomain:ocRefundDomain.getOcRefundGoodsDomainList()){
            // A missing refund quantity is treated as zero, so the item still runs the lookup and
            // the update but shifts the count by nothing.
            if (EmptyUtil.isEmpty(ocRefundGoodsDomain.getRefundGoodsNum())){
                ocRefundGoodsDomain.setRefundGoodsNum(BigDecimal.ZERO);
            }

            Map<String,Object> pmap=new HashMap<String,Object>();
            pmap.put("tenantCode",ocRefundGoodsDomain.getTenantCode());
            // The refund's contract goods code is used as the send-goods goods code in the query;
            // the contract goods code that actually gets updated comes from the first matching
            // send-goods row.
            pmap.put("sendgoodsGoodsCode",ocRefundGoodsDomain.getContractGoodsCode());
            Map<String, Object> sendMap = new HashMap<>();
            sendMap.put("map",JsonUtil.buildNormalBinder().toJson(pmap));
            String s = internalInvoke("sg.sendgoods.querySendgoodsGoodsPage", sendMap);

            // The page result is turned back into JSON and read again as a list so its elements
            // become SgSendgoodsGoods objects rather than generic maps.
            SupQueryResult<SgSendgoodsGoods> sgSendgoodsGoodsSupQueryResult = (SupQueryResult<SgSendgoodsGoods>) JsonUtil.buildNormalBinder().getJsonToObject(s, SupQueryResult.class);
            List<SgSendgoodsGoods> sgOccontractGoodsList = (List<SgSendgoodsGoods>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(sgSendgoodsGoodsSupQueryResult.getList()), SgSendgoodsGoods.class);
            // Returning on the first item with no matching send-goods line leaves the earlier
            // items' count changes already applied; nothing here rolls them back.
            if (ListUtil.isEmpty(sgOccontractGoodsList)) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsBackSendnumRefund.sgOccontractGoodsList",JsonUtil.buildNormalBinder().toJson(pmap));
                return "error";
            }
            contractGoodsCode = sgOccontractGoodsList.get(0).getContractGoodsCode();
            // Negating the refund quantity, e.g. a refund of 3 becomes -3, moves the contract
            // goods' sent count back down by that amount when passed to
            // updateSendContractGoodsModel.
            BigDecimal dirNum=ocRefundGoodsDomain.getRefundGoodsNum().multiply(new BigDecimal("-1"));

            updateSendContractGoodsModel(ocRefundGoodsDomain.getTenantCode(), contractGoodsCode, 1, null, dirNum, null);
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsBackSendnumRefund.ocRefundDomain1");
        }

        return "success";
    }


    @Override
    public String updateContractGoodsSendNum(OcRefundReDomain ocRefundDomain) {
        logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsSendNum.ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        if(null == ocRefundDomain ){
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsSendNum.ocRefundDomain.null","ocRefundDomain is null");
            return "error";
        }
        String contractGoodsCode = null;
        for (OcRefundGoodsDomain ocRefundGoodsDomain:ocRefundDomain.getOcRefundGoodsDomainList()){
            if (EmptyUtil.isEmpty(ocRefundGoodsDomain.getRefundGoodsNum())){
                ocRefundGoodsDomain.setRefundGoodsNum(BigDecimal.ZERO);
            }
            Map<String,Object> pmap=new HashMap<String,Object>();
            pmap.put("tenantCode",ocRefundGoodsDomain.getTenantCode());
            pmap.put("sendgoodsGoodsCode",ocRefundGoodsDomain.getContractGoodsCode());
            Map<String, Object> sendMap = new HashMap<>();
            sendMap.put("map",JsonUtil.buildNormalBinder().toJson(pmap));
            String s = internalInvoke("sg.sendgoods.querySendgoodsGoodsPage", sendMap);

            SupQueryResult<SgSendgoodsGoods> sgSendgoodsGoodsSupQueryResult = (SupQueryResult<SgSendgoodsGoods>) JsonUtil.buildNormalBinder().getJsonToObject(s, SupQueryResult.class);
            List<SgSendgoodsGoods> sgOccontractGoodsList = (List<SgSendgoodsGoods>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(sgSendgoodsGoodsSupQueryResult.getList()), SgSendgoodsGoods.class);
            if (ListUtil.isEmpty(sgOccontractGoodsList)) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsSendNum.sgOccontractGoodsList",JsonUtil.buildNormalBinder().toJson(pmap));
                return "error";
            }
            contractGoodsCode = sgOccontractGoodsList.get(0).getContractGoodsCode();
            // Same negation as the refund path: a quantity of 3 is applied as -3 to the contract
            // goods' sent count, so this method also lowers the count rather than raising it.
            BigDecimal dirNum=ocRefundGoodsDomain.getRefundGoodsNum().multiply(new BigDecimal("-1"));

            updateSendContractGoodsModel(ocRefundGoodsDomain.getTenantCode(), contractGoodsCode, 1, null, dirNum, null);
            logger.error("oc.CONTRACT.OcContractServiceImplupdateContractGoodsSendNum");
        }

        return "success";
    }




    @Override
    public String updateContractGoodsApplyOcRefund(OcRefundReDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsApplyOcRefund.ocRefundDomain.null", "ocRefundDomain is null");
            return "error";
        }
        //更新头表退款金额
        Map<String, Object> mainmap = new HashMap<>();
        mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
        mainmap.put("contractBillcode", ocRefundDomain.getContractBbillcode());
        mainmap.put("refundMoney", ocRefundDomain.getRefundMoney());
        logger.error("contractBbillcode1", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        updateContractRefund(mainmap);

        //更新分销合同退款金额和退款重量
        updateSgOcSettle(ocRefundDomain, "0");

        // Lines with a refundGoodsOldcode are skipped. Only lines without one are looked up and
        // updated.
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            if (StringUtils.isNotBlank(ocRefundGoodsDomain.getRefundGoodsOldcode())) {
                continue;
            }
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
            // The refund line's contractGoodsCode is sent as sendgoodsGoodsCode. The contract
            // goods code used for the update is read from the first delivery-goods row that comes
            // back.
            pmap.put("sendgoodsGoodsCode", ocRefundGoodsDomain.getContractGoodsCode());
            Map<String, Object> queryMap = new HashMap<>();
            // The query parameters are also nested as JSON under "map" because the remote page
            // query reads them from there.
            pmap.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
            //通过sendgoodsGoodsCode查询contractGoodsCode
            String s = internalInvoke("sg.sendgoods.querySendgoodsGoodsPage", pmap);
            SupQueryResult<SgSendgoodsGoods> sgSendgoodsGoodsSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(s, SupQueryResult.class);
            List<SgSendgoodsGoods> sgOccontractGoodsList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(sgSendgoodsGoodsSupQueryResult.getList()), SgSendgoodsGoods.class);
            // Returning "error" here leaves the header and settlement updates above, and any lines
            // already handled, in place.
            if (ListUtil.isEmpty(sgOccontractGoodsList)) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsApplyOcRefund.sgOccontractGoodsList", JsonUtil.buildNormalBinder().toJson(pmap));
                return "error";
            }
            String contractGoodsCode = sgOccontractGoodsList.get(0).getContractGoodsCode();
            OcContractGoods ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode", new Object[] {contractGoodsCode, ocRefundDomain.getTenantCode()}));
            if (null == ocContractGoods) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsApplyOcRefund.ocContractGoods", ocRefundGoodsDomain.getContractGoodsCode() + "-" + ocRefundGoodsDomain.getSkuNo() + "-" + ocRefundDomain.getTenantCode());
                return "error";
            }
            if (null == ocContractGoods.getContractGoodsArefnum()) {
                ocContractGoods.setContractGoodsArefnum(BigDecimal.ZERO);
            }
            if (null == ocRefundGoodsDomain.getRefundGoodsNum()) {
                ocRefundGoodsDomain.setRefundGoodsNum(BigDecimal.ZERO);
            }
            BigDecimal goodsNum = ocRefundGoodsDomain.getRefundGoodsNum();
            BigDecimal goodsWeight = ocRefundGoodsDomain.getRefundGoodsWeight();
            BigDecimal refundGoodsAmt = ocRefundGoodsDomain.getRefundGoodsAmt();
            if (null == goodsNum) {
                goodsNum = BigDecimal.ZERO;
            }
            if (null == goodsWeight) {
                goodsWeight = BigDecimal.ZERO;
            }
            if (null == refundGoodsAmt) {
                refundGoodsAmt = BigDecimal.ZERO;
            }
            // 已申请退款数量减去本次退款数量仍大于0时 状态为1
            Integer dataState = 0;
            // dataState is 1 only when the applied refund count stays above zero after this
            // refund's count is taken off. For example, applied 5 minus refund 5 gives state 0,
            // and applied 5 minus refund 3 gives state 1.
            if (ocContractGoods.getContractGoodsArefnum().subtract(ocRefundGoodsDomain.getRefundGoodsNum()).compareTo(BigDecimal.ZERO) > 0) {
                dataState = 1;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode",ocRefundGoodsDomain.getTenantCode());
            map.put("contractBillcode", ocContractGoods.getContractBillcode());
            map.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
            map.put("dataState", dataState);
            map.put("contractGoodsId", ocContractGoods.getContractGoodsId());
            map.put("contractGoodsCode", ocRefundGoodsDomain.getContractGoodsCode());
            map.put("contractGoodsArefnum",goodsNum);
            map.put("contractGoodsArefweight",goodsWeight);
            map.put("contractGoodsAremoney",refundGoodsAmt);
            map.put("refundFlag", 1);
            updateStateContractGoodsRefundNumAndWeight(map);
        }
        return "success";
    }

    @Override
    public List<Map<String, Object>> getCountByType(Map<String, Object> map) {
        // Any mapper exception is logged and null is returned, so callers must handle null.
        try {
            return ocContractMapper.getCountByType(map);
        }catch (Exception e){
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractReDomainModelPage.e", e);
        }
        return null;
    }

    @Override
    public String updateContractGoodsAgreeOcRefund(OcRefundReDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsStateAgreeOcRefund.ocRefundDomain.null", "ocRefundDomain is null");
            return "error";
        }
        Map<String, Object> mainmap = new HashMap<>();
        mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
        mainmap.put("contractBillcode", ocRefundDomain.getContractBbillcode());
        logger.error("contractBbillcode2", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        // The contract header is updated before the goods lines, and updateSgOcSettle is called
        // with "1" for the agree flow, while the apply flow passes "0".
        updateContractCannelRefund(mainmap);
        //更新分销合同退款金额和退款重量
        updateSgOcSettle(ocRefundDomain, "1");
        BigDecimal reFundNum = BigDecimal.ZERO;
        BigDecimal contractGoodsNum = BigDecimal.ZERO;
        OcContractGoods ocContractGoods = null;
        // This one map is reused for every goods line, so each key is overwritten on every pass.
        // Any key added for just one line would carry over to the lines after it.
        Map<String, Object> map = new HashMap<>();
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            if (StringUtils.isNotBlank(ocRefundGoodsDomain.getRefundGoodsOldcode())) {
                continue;
            }
            if (null == ocRefundGoodsDomain.getRefundGoodsNum()) {
                ocRefundGoodsDomain.setRefundGoodsNum(BigDecimal.ZERO);
            }
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("tenantCode", ocRefundGoodsDomain.getTenantCode());
            pmap.put("sendgoodsGoodsCode", ocRefundGoodsDomain.getContractGoodsCode());
            Map<String, Object> queryMap = new HashMap<>();
            pmap.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
            //通过sendgoodsGoodsCode查询contractGoodsCode
            String s = internalInvoke("sg.sendgoods.querySendgoodsGoodsPage", pmap);
            SupQueryResult<SgSendgoodsGoods> sgSendgoodsGoodsSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(s, SupQueryResult.class);
            List<SgSendgoodsGoods> sgOccontractGoodsList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(sgSendgoodsGoodsSupQueryResult.getList()), SgSendgoodsGoods.class);
            if (ListUtil.isEmpty(sgOccontractGoodsList)) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsAgreeOcRefund.sgOccontractGoodsList", JsonUtil.buildNormalBinder().toJson(pmap));
                return "error";
            }
            String contractGoodsCode = sgOccontractGoodsList.get(0).getContractGoodsCode();
            ocContractGoods = getContractGoodsModelByCode(getQueryParamMap("contractGoodsCode,tenantCode", new Object[] {contractGoodsCode, ocRefundDomain.getTenantCode()}));
            // Unlike the apply flow, which returns "error" here, this flow throws, so a
            // surrounding transaction can roll back the earlier updates.
            if (null == ocContractGoods) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsAgreeOcRefund.ocContractGoods", ocRefundGoodsDomain.getContractGoodsCode() + "-" + ocRefundGoodsDomain.getSkuNo() + "-" + ocRefundDomain.getTenantCode());
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsAgreeOcRefund.ocContractGoods");
            }
            if (null == ocContractGoods.getContractGoodsRefnum()) {
                ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if (null == ocContractGoods.getGoodsNum()) {
                ocContractGoods.setGoodsNum(BigDecimal.ZERO);
            }
            // 已退数量加本次退款数量等于商品数量时 置为无效状态
            if (ocContractGoods.getContractGoodsRefnum().add(ocRefundGoodsDomain.getRefundGoodsNum()).compareTo(ocContractGoods.getGoodsNum()) == 0) {
                map.put("dataState", ContractConstants.REFUND_GOODS_INVALID_STATE);
            } else {
                map.put("dataState", ContractConstants.REFUND_GOODS_VALID_STATE);
            }
            map.put("tenantCode", ocContractGoods.getTenantCode());
            map.put("contractGoodsCode", ocContractGoods.getContractGoodsCode());
            map.put("contractGoodsRefnum", ocRefundGoodsDomain.getRefundGoodsNum());
            map.put("contractGoodsRefweight", ocRefundGoodsDomain.getRefundGoodsWeight());
            map.put("contractGoodsRemoney", ocRefundGoodsDomain.getRefundGoodsAmt());
            map.put("refundFlag", ContractConstants.REFUND_GOODS_YES_FLAG);
            updateContractGoodsModelRefByCode(map);
        }
        return "success";
    }

    @Override
    public OcContract saveContractNative(OcContractDomain ocContractDomain) {
        String msg = checkContract(ocContractDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContract.checkContract", msg);
        }
        ocContractDomain.setContractId(null);
        OcContract ocContract = makeContract(ocContractDomain, null);
        setContractDefault(ocContract);
        saveContractModel(ocContract);

        // The ctrl sequence number and the codes produced by the save are copied back onto the
        // domain before the engine starts, because the engine receives the domain, not the saved
        // model.
        String contractCtrlSeqno = saveOcContractCtrl(ocContract);
        ocContractDomain.setContractCtrlSeqno(contractCtrlSeqno);
        ocContractDomain.setContractBillcode(ocContract.getContractBillcode());
        ocContractDomain.setContractBbillcode(ocContract.getContractBbillcode());
        ocContractDomain.setContractTypepro(ocContract.getContractTypepro());

        //执行后续逻辑
        getOcContractEngineService().sendContractEngineStart(ocContractDomain);
        return ocContract;
    }






    //获取url地址
    private static String getUrl(String tenantCode, String flagSettingType, String flagSettingCode){
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        String key = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", key);
    }

    @Override
    public void autoPaymentForMinister(String tenantCode) throws ApiException {
        logger.info("oc.CONTRACT.OcContractServiceImpl.AUTOPAYMENTFORMINISTER.START");
        //默认tenantCode
        if (StringUtils.isBlank(tenantCode)){
            tenantCode = "2021122100000001";
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("tenantCode",tenantCode);
        param.put("contractType","07");
        param.put("dataState",1);
        QueryResult<OcContract> contractPage = this.queryContractPage(param);
        if (contractPage == null || ListUtil.isEmpty(contractPage.getList())){
            return;
        }
        logger.info("oc.CONTRACT.OcContractServiceImpl.autoPaymentForMinister.contractPage.size",contractPage.getTotal());

        // som, pcm and payCommit are created once and reused for every contract, so the faccountId
        // from an earlier contract stays set when a later pay info has no channel "02".
        HashMap<String,String> som = new HashMap<>();
        HashMap<String,String> pcm = new HashMap<>();
        // contractBlance is always sent as "0".
        pcm.put("contractBlance","0");
        PayCommit payCommit = new PayCommit();
        payCommit.setFaccountIdType("ACCOUNT");
        payCommit.setFchannelCode("02");
        String ctype = "application/x-www-form-urlencoded;charset=UTF-8";
        String saveOrderToPayUrl = getUrl(tenantCode,"saveOrderToPayForAuto","saveOrderToPayForAuto");
        String paymentCommitUrl = getUrl(tenantCode,"paymentCommitForAuto","paymentCommitForAuto");

        for (OcContract ocContract : contractPage.getList()) {
            som.put("contractBillcode",ocContract.getContractBillcode());
            String soresult = OkHttpUtil.httpPost(saveOrderToPayUrl, som, ctype, tenantCode);
            logger.info("oc.CONTRACT.OcContractServiceImpl.autoPaymentForMinister.soresult",soresult);
            PayInfo payInfo = JsonUtil.buildNormalBinder().getJsonToObject(soresult, PayInfo.class);
            if (payInfo == null) {
                logger.info("oc.CONTRACT.OcContractServiceImpl.autoPaymentForMinister.payInfo","payInfo is null :: "+ocContract.getContractBillcode());
                continue;
            }
            payCommit.setOrderAmount(ocContract.getContractMoney());
            // Only channel "02" is used. If there are several, the last one wins. A null channel
            // list would throw and stop the remaining contracts.
            payInfo.getPayChannelList().forEach(payChannel -> {
                if (payChannel == null){
                    return;
                }else if ("02".equals(payChannel.getFchannelCode())){
                    payCommit.setFaccountId(payChannel.getFaccountOuterNo());
                }
            });
            ArrayList<PayCommit> payCommits = new ArrayList<>();
            payCommits.add(payCommit);
            pcm.put("ptradeSeqno",payInfo.getPtradeSeqno());
            pcm.put("payCommitStr", JsonUtil.buildNormalBinder().toJson(payCommits));
            String pcresult = OkHttpUtil.httpPost(paymentCommitUrl, pcm,ctype,tenantCode);
            logger.info("oc.CONTRACT.OcContractServiceImpl.autoPaymentForMinister.pcresult",JsonUtil.buildNormalBinder().toJson(pcresult));
        }

    }

    @Override
    public void updateContractInmoney(String contractBbillcode, BigDecimal amount_invoice, String tenantCode) {
        logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractInmoney.contractBbillcode:" + contractBbillcode + "amount_invoice:" + amount_invoice);
        if (StringUtils.isBlank(contractBbillcode)) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractInmoney." + "contractBbillcode is null" );
            return;
        }
        // A blank tenantCode falls back to a fixed default tenant.
        if (StringUtils.isBlank(tenantCode)) {
            tenantCode = "2023072819990101";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contractBbillcode", contractBbillcode);
        map.put("tenantCode", tenantCode);
        List<OcContract> ocContracts = queryContractModelPage(map);
        if (ListUtil.isEmpty(ocContracts)) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractInmoney.ocContracts" + " is null", JsonUtil.buildNormalBinder().toJson(map));
            return;
        }
        // More than one contract under the same contractBbillcode means the invoice amount is
        // split across them by their share of the net amount. A single match gets the full amount.
        if (ocContracts.size() > 1) {
            //一个分销商多个合同同时结算
            BigDecimal total = BigDecimal.ZERO;
            for (OcContract ocContract : ocContracts) {
                if (null == ocContract.getRefundMoney()) {
                    ocContract.setRefundMoney(BigDecimal.ZERO);
                }
                // total is the sum of dataBmoney minus refundMoney over all matching contracts. A
                // null refundMoney was set to zero just above, but a null dataBmoney would throw
                // here.
                total = total.add(ocContract.getDataBmoney().subtract(ocContract.getRefundMoney()));
            }
            BigDecimal contractInmoney = BigDecimal.ZERO;
            BigDecimal residueInmoney = amount_invoice;
            for (OcContract ocContract : ocContracts) {
                BigDecimal subtract = ocContract.getDataBmoney().subtract(ocContract.getRefundMoney());
                // 按照每个合同金额 占 合同总金额 的比例(向下取整) 计算分配的发票金额
                BigDecimal bigDecimal = subtract.divide(total, 3).multiply(amount_invoice).setScale(2, BigDecimal.ROUND_HALF_UP);
                contractInmoney = contractInmoney.add(bigDecimal);
                // The running sum is compared with the invoice amount. Once the rounded shares
                // would overshoot it, the contract gets whatever is left in residueInmoney, so the
                // amounts handed out never add up to more than amount_invoice.
                if (contractInmoney.compareTo(amount_invoice) > 0) {
                    bigDecimal = residueInmoney;
                }
                // 分配金额不大于0时 状态为1
                if (bigDecimal.compareTo(BigDecimal.ZERO) <= 0) {
                    updateContractInmoney(ocContract.getContractId(), bigDecimal, Integer.valueOf(1));
                } else {
                    updateContractInmoney(ocContract.getContractId(), bigDecimal, Integer.valueOf(0));
                }
                residueInmoney = residueInmoney.subtract(bigDecimal);
            }
        } else {
            for (OcContract ocContract : ocContracts) {
                // Single contract: the whole invoice amount is written, with state 1 when it is
                // zero or negative and state 0 otherwise.
                if (amount_invoice.compareTo(BigDecimal.ZERO) <= 0) {
                    updateContractInmoney(ocContract.getContractId(), amount_invoice, Integer.valueOf(1));
                } else {
                    updateContractInmoney(ocContract.getContractId(), amount_invoice, Integer.valueOf(0));
                }
            }
        }
    }

    /**
     * Picks the cashback base from the "inv" key of the app environment config. "opay" gives the
     * price-set reference price and "mpay" gives the contract money. A missing env, a blank
     * config, an empty map, a blank key or any other value all fall back to the B money. Any of
     * these fields may be null, and the caller treats null like zero.
     */
    private BigDecimal makeInv(OcContract ocContract) {
        if(null==ocContract){
            return new BigDecimal("0");
        }

        // The cache key is the app code and the tenant code joined with "-", so a contract with
        // app code A1 and tenant T9 looks up "A1-T9".
        TmProappEnv tmProappEnv = (TmProappEnv) SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode", ocContract.getAppmanageIcode() + "-" + ocContract.getTenantCode(), TmProappEnv.class);
        if(null == tmProappEnv){
            return  ocContract.getDataBmoney();
        }
        String confJson = tmProappEnv.getProappEnvOpenconf();

        if(StringUtils.isBlank(confJson)){
           return  ocContract.getDataBmoney();
        }

        Map<String, String> confMap = JsonUtil.buildNormalBinder().getJsonToMap(confJson, String.class, String.class);

        if(null==confMap||confMap.isEmpty()){
            return ocContract.getDataBmoney();
        }
        String inv=confMap.get("inv");

        if(StringUtils.isBlank(inv)||null== inv){
            return  ocContract.getDataBmoney();
        }else if("opay".equals(inv)){
            return  ocContract.getPricesetRefrice();
        }else if("mpay".equals(inv)){
            return  ocContract.getContractMoney();
        }else {
            return  ocContract.getDataBmoney();
        }

    }



    //1：需要开启发票  3：该业务类型不开发票  0：订单不参与发票
    private int checkInv(String contractType,String contractTypepro, String tenantCode) {
        if( StringUtils.isBlank(contractType)||StringUtils.isBlank(contractTypepro)||StringUtils.isBlank(tenantCode)){
            return 0;
        }
        TypeBean typeBean= getOcSetting(contractType,tenantCode);
         if(null==typeBean){
            return 0;
        }
        if(StringUtils.isBlank(typeBean.getInvp())  ||"0".equals(typeBean.getInvp())){
            return  0;
        }
        if(StringUtils.isNotBlank(typeBean.getNinvpro())&&typeBean.getNinvpro().equals(contractTypepro)){
            return  3;
        }

        return 1;
    }

    /**
     * Looks up the flow setting for the tenant first, then falls back to the "00000000" entry for
     * the same contract type. The TypeBean is parsed from the memo JSON, and the method returns
     * null when both lookups miss or the memo is blank.
     */
    private TypeBean  getOcSetting(String contractType,  String tenantCode){
        TypeBean typeBean=null;
        // The key is the contract type and the tenant joined with "-", for example "01-T9". The
        // fallback replaces only the tenant part.
        OcCflowReDomain ncflowerDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", contractType + "-" + tenantCode, OcCflowReDomain.class);
        if(null==ncflowerDomain){
            ncflowerDomain = (OcCflowReDomain) DisUtil.getMapJson("ocProtCflow", contractType + "-" + "00000000", OcCflowReDomain.class);
        }
        if(null !=ncflowerDomain){
            String ncflowmemo=ncflowerDomain.getMemo();

            if(StringUtils.isNotBlank(ncflowmemo)){
                typeBean=JsonUtil.buildNormalBinder().getJsonToObject(ncflowmemo, TypeBean.class);
            }
        }
        return typeBean;
    }
    /**
     * oldDataState is passed along with the new state so the mapper can guard the state change.
     * Zero updated rows raises an error, and a null id or null new state skips the update
     * silently.
     */
    private void updateStateContractModel(Integer contractId,Integer dataState,Integer oldDataState,String memo) throws ApiException {
        if(null == contractId|| null==dataState) {
            return ;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("contractId",contractId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if(memo!=null){
            map.put("memo",memo);
        }
        int i=0;
        try{
            i= ocContractMapper.updateStateByPrimaryKey(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateContractModel.ex",e);
        }
        // A count of 0 means no row matched, so the error carries the parameter map.
        if(i <= 0){
            throw new ApiException(SYS_CODE+".updateStateContractModel.null", map.toString());
        }
        return;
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

    private List<OcContractGoodsDomain> queryContractGoodsDomainList(String contractBillcode,String tenantCode){
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("contractBillcode", contractBillcode);
        parammap.put("tenantCode", tenantCode);
        List<OcContractGoods> goodsList = queryContractGoodsModelPage(parammap);
        if (ListUtil.isEmpty(goodsList)){
            return null;
        }
        List<OcContractGoodsDomain> goodsDomainList= new ArrayList<>();
        for (OcContractGoods ocContractGoods : goodsList) {
            OcContractGoodsDomain goodsDomain = new OcContractGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(goodsDomain, ocContractGoods);
                goodsDomainList.add(goodsDomain);
            } catch (Exception e) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractGoodsDomainList.foreach.ex", e);
            }
        }
        return goodsDomainList;
    }

    /**
     * A blank order clause leaves the query's default order in place.
     */
    private List<OcContractGoodsDomain> queryContractGoodsDomainListSort(String orderClause,String contractBillcode,String tenantCode){
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("contractBillcode", contractBillcode);
        parammap.put("tenantCode", tenantCode);
        if (StringUtils.isNotBlank(orderClause)){
            parammap.put("orderStr",orderClause);
        }
        List<OcContractGoods> goodsList = queryContractGoodsModelPage(parammap);
        if (ListUtil.isEmpty(goodsList)){
            return null;
        }
        List<OcContractGoodsDomain> goodsDomainList= new ArrayList<>();
        for (OcContractGoods ocContractGoods : goodsList) {
            OcContractGoodsDomain goodsDomain = new OcContractGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(goodsDomain, ocContractGoods);
                goodsDomainList.add(goodsDomain);
            } catch (Exception e) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractGoodsDomainList.foreach.ex", e);
            }
        }
        return goodsDomainList;
    }
	private static final SecureRandom PACKAGE_CODE_RANDOM = new SecureRandom();

    @Override
    public void updateContractFlowState(OcContractCtrlCflowDomain ocContractCtrlCflowDomain) throws ApiException {
        if(null == ocContractCtrlCflowDomain){
            return;
        }
        Map<String, Object> map = new HashMap<String,Object>();
        map.put("tenantCode", ocContractCtrlCflowDomain.getTenantCode());
        map.put("contractCtrlSeqno", ocContractCtrlCflowDomain.getContractCtrlSeqno());
        OcContractCtrl ocContractCtrl = ocContractCtrlService.getContractCtrlByCode(map);
        if(null == ocContractCtrl){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractFlowState.null", "数据为空"+ocContractCtrlCflowDomain.getTenantCode() + " "+ocContractCtrlCflowDomain.getContractCtrlSeqno());
        }else{
        	Map<String,Object> rmap = new HashMap<String,Object>();
        	// Only fields that are set are passed on, so null values never overwrite stored data.
        	if(null!=ocContractCtrlCflowDomain.getContractPaygmoney()){
				rmap.put("contractPaygmoney", ocContractCtrlCflowDomain.getContractPaygmoney());
        	}
			if(null!=ocContractCtrlCflowDomain.getContractDepositdate()){
				rmap.put("contractDepositdate", ocContractCtrlCflowDomain.getContractDepositdate());
			}
			if(null!=ocContractCtrlCflowDomain.getContractValidate()){
				rmap.put("contractValidate", ocContractCtrlCflowDomain.getContractValidate());
			}
			if(null!=ocContractCtrlCflowDomain.getContractInvoicedate()){
				rmap.put("contractInvoicedate", ocContractCtrlCflowDomain.getContractInvoicedate());
			}
            logger.error("date"+JsonUtil.buildNormalBinder().toJson(ocContractCtrl.getContractBillcode())+":"+JsonUtil.buildNormalBinder().toJson(ocContractCtrlCflowDomain));
            // The contract state is updated before the control flow record, so a failure in the
            // second step leaves the contract already changed.
            updateStateContractModelByCode(ocContractCtrl.getTenantCode(), ocContractCtrl.getContractBillcode(), ocContractCtrlCflowDomain.getDataState(), ocContractCtrlCflowDomain.getOldDataState(),rmap);
            ocContractCtrlService.updateContractCtrlCflow(ocContractCtrlCflowDomain);
            // The new state is cached for 10 under a key formed by the bill code followed directly
            // by the tenant code, with no separator between them.
            DisUtil.set("ocContract-state-" + ocContractCtrl.getContractBillcode()+ocContractCtrl.getTenantCode(), String.valueOf(ocContractCtrlCflowDomain.getDataState()),10) ;
        }

    }

	@Override
	public void updateContractEcflagstate(String contractBillcode, String tenantCode, String contractEcurl, Integer dataState, Integer oldDataState) throws ApiException {
		updateEcflagstateContractModel(tenantCode,contractBillcode,contractEcurl,dataState,oldDataState);
	}


    /**
     * All of the private updaters below share one pattern. A null or blank key returns without
     * touching anything. A mapper exception is wrapped in an ApiException, and zero affected rows
     * is treated as a failure and also thrown.
     */
    private void updateStateContractGoodsRefundNumAndWeight(Integer contractGoodsId, BigDecimal contractGoodsRefnum, BigDecimal contractGoodsRefweight ,Integer dataState){
        if(null == contractGoodsId){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contractGoodsId", contractGoodsId);
        map.put("contractGoodsRefnum", contractGoodsRefnum);
        map.put("contractGoodsRefweight", contractGoodsRefweight);
        map.put("dataState", dataState);
        int i=0;
        try{
            i = ocContractGoodsMapper.updateContractgoodsNumAndWeight(map);
        }catch (Exception e){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractModel.ex", e);
        }
        // Zero rows means no goods line matched contractGoodsId. The map is passed into the
        // exception so the failing values can be seen.
        if(i<=0){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractModel.null", map.toString());
        }
    }


    /**
     * Both the code and the tenant must be non-blank, since the row is located by the two
     * together.
     */
    private void updateContractgoodsTopNum(String contractGoodsCode,String tenantCode,BigDecimal goodsTopnum,BigDecimal goodsTopweight)throws ApiException{
        if (StringUtils.isBlank(contractGoodsCode) || StringUtils.isBlank(tenantCode) ){
            return ;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contractGoodsCode",contractGoodsCode);
        map.put("tenantCode",tenantCode);
        map.put("goodsTopnum",goodsTopnum);
        map.put("goodsTopweight",goodsTopweight);
        int i=0;
        try{
            i = ocContractGoodsMapper.updateContractgoodsTopNum(map);
        }catch (Exception e){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsTopNum.ex", e);
        }
        if(i<=0){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsTopNum.null", map.toString());
        }
    }

    @Override
    public BigDecimal querySumMoneyOfContracts(Map<String, Object> map) throws ApiException {
    	// With a null map this returns null without querying. The other statistics methods below
    	// still call the mapper with the null map.
    	if(map!=null) {
    		logger.error("大屏统计方法querySumMoneyOfContracts"+JsonUtil.buildNormalBinder().toJson(map));
    		return ocContractMapper.querySumMoneyOfContracts(map);
    	}else {
    		logger.error("大屏统计方法querySumMoneyOfContracts传参map为null");
    		return null;
    	}
    }

	@Override
	public BigDecimal querySumMoneyOfIncrement(Map<String, Object> map) throws ApiException {
		if(map!=null) {
    		logger.error("大屏统计方法querySumMoneyOfIncrement"+JsonUtil.buildNormalBinder().toJson(map));
    		return ocContractGoodsMapper.querySumMoneyOfIncrement(map);
    	}else {
    		logger.error("大屏统计方法querySumMoneyOfIncrement传参map为null");
    		return ocContractGoodsMapper.querySumMoneyOfIncrement(map);
    	}
	}

	@Override
	public Map<String, Object> querySumMoneyOfIncome(Map<String, Object> map) throws ApiException {
		Map<String, Object> result = new HashMap<String, Object>();
		if(map!=null) {
    		logger.error("大屏统计方法querySumMoneyOfIncome"+JsonUtil.buildNormalBinder().toJson(map));
    		result.put("data", ocContractGoodsMapper.querySumMoneyOfIncome(map));
    	}else {
    		logger.error("大屏统计方法querySumMoneyOfIncome传参map为null");
    		result.put("data", ocContractGoodsMapper.querySumMoneyOfIncome(map));
    	}
		return result;
	}

    @Override
    public Map<String, Object> querySumMoneyAndWeight(Map<String, Object> map) {
        Map<String, Object> result = new HashMap<String, Object>();
        if(map!=null) {
            logger.error("大屏统计方法querySumMoneyAndWeight"+JsonUtil.buildNormalBinder().toJson(map));
            result.put("data", ocContractMapper.querySumMoneyAndWeight(map));
            // The total weight is queried without the filter map, so it stays the same whatever
            // conditions are passed.
            result.put("sumWeight", ocContractMapper.querySumWeight());
        }else {
            logger.error("大屏统计方法querySumMoneyAndWeight传参map为null");
            result.put("data", ocContractMapper.querySumMoneyAndWeight(map));
            result.put("sumWeight", ocContractMapper.querySumWeight());
        }
        return result;
    }

    public static void main(String[] args){
        OcContract OcContract1=new OcContract();
        OcContract1.setDataState(5);
        Integer dataState=4;
        if(null != OcContract1 && dataState.intValue()==4){
            System.out.println("====");
        }
    }

	/**
	 * Sets the goods and paid money of one settlement line, found by contractSettlBillcode and
	 * tenantCode in the map (the sub-bill merge of OcContractSubServiceImpl); exactly one line must
	 * change, as in updateContractSettlRmoneyModelByCode.
	 */
	@Override
	public void updateontractSettlPmoneyByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = ocContractSettlMapper.updateontractSettlPmoney(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateontractSettlPmoneyByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateontractSettlPmoneyByCode.num" + map);
		}
	}
}
