package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.domain.OcContractCtrlDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.TypeBean;
import com.talvibex.laser.service.contract.enumc.PackageModeEnum;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.model.OcContractpro;
import com.talvibex.laser.service.contract.model.OcPackage;
import com.talvibex.laser.service.contract.service.OcContractCtrlService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcContractproService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contract service: updates a contract and replaces its packages, goods, settlement and product
 * rows. It also drives state changes through the contract engine and pages contract queries.
 */
public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {
    private OcContractCtrlService ocContractCtrlService;
    OcContractproService ocContractproService;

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
}
