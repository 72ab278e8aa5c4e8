package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.domain.OcContractCtrlDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.enumc.PackageModeEnum;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.model.OcPackage;
import com.talvibex.laser.service.contract.service.OcContractCtrlService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcContractproService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends BaseServiceImpl implements OcContractService {
    private OcContractMapper ocContractMapper;



    private OcContractCtrlService ocContractCtrlService;

    OcContractproService ocContractproService;

    /**
     * Stamps every product row with the contract's bill codes, tenant and app code before one
     * batch save. Does nothing when the contract is null or the list is null or empty.
     */
    private void saveOcContractpro(List<OcContractproDomain> ocContractproDomainList,OcContract ocContract){
        if (null != ocContract && null != ocContractproDomainList && !ocContractproDomainList.isEmpty()){
            for (OcContractproDomain ocContractproDomain:ocContractproDomainList){
                // The id is cleared so each row is inserted as a new record rather than updating
                // an existing one.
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
    }

    /**
     * Builds settlement rows tied to the contract's bill code and tenant. A blank member code on a
     * row is filled from the contract together with its name, so a row keeps its own name only
     * when it also carries its own code.
     */
    private void saveOcContractSettl(List<OcContractSettlDomain> ocContractSettlDomainList,OcContract ocContract){
        if (null != ocContract && null != ocContractSettlDomainList && !ocContractSettlDomainList.isEmpty()){
            List<OcContractSettl> ocContractSettlList= new ArrayList<>();
            for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
                ocContractSettlDomain.setContractBillcode(ocContract.getContractBillcode());
                if (StringUtils.isBlank(ocContractSettlDomain.getMemberBcode())){
                    ocContractSettlDomain.setMemberBcode(ocContract.getMemberBcode());
                    ocContractSettlDomain.setMemberBname(ocContract.getMemberBname());
                }
                if (StringUtils.isBlank(ocContractSettlDomain.getMemberCcode())){
                    ocContractSettlDomain.setMemberCcode(ocContract.getMemberCcode());
                    ocContractSettlDomain.setMemberCname(ocContract.getMemberCname());
                }
                if (StringUtils.isBlank(ocContractSettlDomain.getMemberCode())){
                    ocContractSettlDomain.setMemberCode(ocContract.getMemberCode());
                    ocContractSettlDomain.setMemberName(ocContract.getMemberName());
                }
                ocContractSettlDomain.setTenantCode(ocContract.getTenantCode());
                OcContractSettl ocContractSettl = createContractsettl(ocContractSettlDomain);
                ocContractSettlList.add(ocContractSettl);
            }
            saveContractSettlModelBatch(ocContractSettlList);
        }
    }

    /**
     * Returns the id string from the control save, or null when there is no contract.
     */
    private String saveOcContractCtrl(OcContract ocContract){
        if (null == ocContract){
            return null;
        }
        OcContractCtrlDomain ocContractCtrlDomain = createOcContractCtrlDomain(ocContract);
        if (null == ocContractCtrlDomain){
            return null;
        }
       return ocContractCtrlService.saveContractCtrl(ocContractCtrlDomain);
    }

    private OcContractCtrlDomain createOcContractCtrlDomain(OcContract ocContract) {
        if (null == ocContract){
            return null;
        }
        OcContractCtrlDomain ocContractCtrlDomain = new OcContractCtrlDomain();
        ocContractCtrlDomain.setTenantCode(ocContract.getTenantCode());
        ocContractCtrlDomain.setContractBbillcode(ocContract.getContractBbillcode());
        ocContractCtrlDomain.setContractBillcode(ocContract.getContractBillcode());
        return ocContractCtrlDomain;
    }

    /**
     * Saves each package against the contract; a null or empty list or a null contract is a no-op.
     */
    private void savePackageList(List<OcPackageDomain> packageList, OcContract ocContract){
        if (packageList == null || packageList.isEmpty() || null == ocContract){
            return;
        }
        String contractBillcode = ocContract.getContractBillcode();
        String tenantCode = ocContract.getTenantCode();
        for (OcPackageDomain ocPackageDomain : packageList) {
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
                // Copies the contract's properties onto the package, which overwrites the
                // package's own values; the fields read above are saved first and written back
                // below, so each package keeps its own amounts, weight, count, area, warehouse and
                // billing number.
                BeanUtils.copyAllPropertys(ocPackageDomain, ocContract);
            }catch (Exception e){
                // A failed property copy aborts the whole loop, so packages earlier in the list
                // stay saved while later ones are not.
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.savePackageList.e", e);
            }
            // The package's own pickup mode wins only when it was non-blank; otherwise the
            // contract's value copied in above stays.
            if (StringUtils.isNotBlank(contractPumode)){
                ocPackageDomain.setContractPumode(contractPumode);
            }
            // Bill code, tenant and member fields always come from the contract, whatever the
            // package carried.
            ocPackageDomain.setContractBillcode(contractBillcode);
            ocPackageDomain.setTenantCode(tenantCode);
            ocPackageDomain.setGoodsMoney(goodsMoney);
            ocPackageDomain.setGoodsPmoney(goodsPmoney);
            ocPackageDomain.setGoodsPmbillno(goodsPmbillno);
            ocPackageDomain.setGoodsWeight(goodsWeight);
            ocPackageDomain.setGoodsNum(goodsNum);
            ocPackageDomain.setAreaCode(areaCode);
            ocPackageDomain.setAreaName(areaName);
            ocPackageDomain.setWarehouseCode(warehouseCode);
            ocPackageDomain.setWarehouseName(warehouseName);
            ocPackageDomain.setMemberBcode(ocContract.getMemberBcode());
            ocPackageDomain.setMemberBname(ocContract.getMemberBname());
            ocPackageDomain.setMemberCode(ocContract.getMemberCode());
            ocPackageDomain.setMemberName(ocContract.getMemberName());
            savePackageBycon(ocPackageDomain, ocContract);
        }

    }

    /**
     * 订单信息，修改状态
     *
     * @param contractId
     *            主键
     * @param dataState
     *            状态
     * @throws ApiException
     */
	@Override
    public void updateContractState(Integer contractId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateContractModel(contractId, dataState, oldDataState, null);
    }


    /**
     * 用于外部调用，对一个订单执行任务处理
     * 支持的状态：-1、2、4
     */
    @Override
    public void updateContractStateExtend(Integer contractId, Integer dataState, Integer oldDataState){
        // Ids of zero or below are rejected before the state is looked at.
        if (null == contractId || contractId <= 0){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractStateExtend.contractId.null", "订单编号有误");
        }
        // Unboxing a null dataState throws here. State -1 sends the contract back a step; 2 and 4
        // both advance it through the same path.
        switch (dataState){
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

    private void extend_can(Integer contractId, Integer dataState, Integer oldDataState) {
        OcContract ocContract = getContractModelById(contractId);
        if (null == ocContract) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.extend_can.ocContract", "订单不存在"+contractId);
        }
        // Optimistic check: when the caller passes the state it expects, a different current state
        // aborts, and the message shows the expected then the actual value. A null oldDataState
        // skips the check.
        if (null != oldDataState && oldDataState.intValue() != ocContract.getDataState().intValue()) {

            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.extend_can.dataState","订单状态已变化["
                    + oldDataState.intValue() + "][" + ocContract.getDataState().intValue() + "]");
        }

        String contractBillcode = ocContract.getContractBillcode();
        String tenantCode = ocContract.getTenantCode();
        getOcContractEngineService().sendContractBack(contractBillcode, tenantCode, null);
    }

    private void extend_offlinePay(Integer contractId, Integer dataState, Integer oldDataState){
        OcContract ocContract = getContractModelById(contractId);
        if (null == ocContract) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.extend_offlinePay.ocContract", "订单不存在"+contractId);
        }
        // Same expected-state check as in extend_can; a null oldDataState skips it.
        if (null != oldDataState && oldDataState.intValue() != ocContract.getDataState().intValue()) {

            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.extend_offlinePay.dataState","订单状态已变化["
                    + oldDataState.intValue() + "][" + ocContract.getDataState().intValue() + "]");
        }
        String contractBillcode = ocContract.getContractBillcode();
        String tenantCode = ocContract.getTenantCode();
        getOcContractEngineService().sendContractNext(contractBillcode, tenantCode, null);
    }

    /**
     * 根据主键id或订单编号来修改订单的基本信息，找不到订单时抛出异常
     */
    @Override
    public void updateContract(OcContractDomain ocContractDomain) throws ApiException {
        String msg = checkContract(ocContractDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContract.checkContract", msg);
        }
        logger.error("ocContractDomain----->", ocContractDomain);
        OcContract oldOcContract = null;
        // The id takes priority; the bill code with tenant is used only when there is no id, and
        // both must be non-blank.
        if (ocContractDomain.getContractId() != null) {
            oldOcContract = getContractModelById(ocContractDomain.getContractId());
            logger.error("oldOcContract is ------>",oldOcContract);
        } else if (StringUtils.isNotBlankLoop(new String[] { ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode() })) {
            oldOcContract = getContractModelByCode(getQueryMapParam( "contractBillcode,tenantCode",
                    new Object[] { ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode() }));
            logger.error("oldOcContract+++++++",oldOcContract);
        }

        if (null == oldOcContract) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContract.null", "数据为空");
        }
        // The request is merged into the stored record, then update defaults are set before the
        // write.
        OcContract ocContract = makeContract(ocContractDomain, oldOcContract);
        setContractUpdataDefault(ocContract);
        updateContractModel(ocContract);

    }

    /**
     * 订单信息表，获取单条记录
     *
     * @param contractId
     *            主键
     * @return
     */
    @Override
    public OcContractReDomain getContract(Integer contractId) {
        OcContract ocContract = getContractModelById(contractId);
        OcContractReDomain ocContractDomain = makeReDomain(ocContract);
        return ocContractDomain;
    }

    /**
     * 订单信息表，删除数据
     *
     * @param contractId
     *            主键
     * @throws ApiException
     */
    @Override
    public void deleteContract(Integer contractId) throws ApiException {
        deleteContractModel(contractId);
    }

    /**
     * 订单信息表，查询记录表分页信息
     *
     * @param map
     *            参数
     * @return 分页后的数据
     */
    @Override
    public QueryResult<OcContract> queryContractPage(Map<String, Object> map) {
        // The list query runs only when the count is positive; otherwise an empty list is returned
        // with a zero count.
        int count = countContract(map);
        List<OcContract> ocContractList = new ArrayList<>();
        if (count > 0) {
            ocContractList = queryContractModelPage(map);
            if (null != map.get("childFlag") && ocContractList != null && !ocContractList.isEmpty()){
                // The caller's map is cleared and reused as the package query, so after this call
                // it no longer holds the original page filters, and the childFlag key is gone.
                map.clear();
                // One package query per contract on the page; each pass overwrites the same three
                // keys, so every query sees only the current contract's bill code and tenant.
                for (OcContract ocContract : ocContractList) {
                    map.put("contractBillcode",ocContract.getContractBillcode());
                    map.put("tenantCode",ocContract.getTenantCode());
                    map.put("mode", PackageModeEnum.AUTO.getCode());
                    ocContract.setPackageList(setPackageList(map));
                }
            }
        }
        QueryResult<OcContract> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractList);
        return queryResult;
    }

    /**
     * Returns null when the page query returns null.
     */
    private List<OcPackage> setPackageList(Map<String, Object> map) {
        QueryResult<OcPackage> rueryResult = queryPackagePage(map);
        if (null == rueryResult){
            return null;
        }
        return rueryResult.getList();
    }

    /**
     * Loads only packages in AUTO mode. Returns null when none exist; a row that fails to copy is
     * logged and left out, so the result may be shorter than what was stored.
     */
    private List<OcPackageDomain> queryPackageDomainList(String contractBillcode,String tenantCode){
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        map.put("mode", PackageModeEnum.AUTO.getCode());
        List<OcPackage> packageList = queryPackageModelPage(map);
        if (ListUtil.isEmpty(packageList)){
            return null;
        }
        List<OcPackageDomain> packageDomainList= new ArrayList<>();
        for (OcPackage ocPackage : packageList) {
            OcPackageDomain domain = new OcPackageDomain();
            try {
                BeanUtils.copyAllPropertys(domain, ocPackage);
                packageDomainList.add(domain);
            } catch (Exception e) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.queryPackageDomainList.foreach.ex", e);
            }
        }
        return packageDomainList;
    }

    /**
     * Returns null when no goods match; rows that fail to copy are logged and skipped.
     */
    private List<OcContractGoodsDomain> queryContractGoodsDomainListNew(Map<String, Object> parammap) {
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
                logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractGoodsDomainListNew.foreach.ex", e);
            }
        }
        return goodsDomainList;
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

    /**
     * Returns null when no settlement rows exist; rows that fail to copy are logged and skipped.
     */
    private List<OcContractSettlDomain>queryContractSettlDomainList(String contractBillcode,String tenantCode){
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("contractBillcode", contractBillcode);
        parammap.put("tenantCode", tenantCode);
        List<OcContractSettl> ocContractSettls = queryContractSettlModelPage(parammap);
        if (ListUtil.isEmpty(ocContractSettls)){
            return null;
        }
        List<OcContractSettlDomain> ocContractSettlDomains= new ArrayList<>();
        for (OcContractSettl ocContractSettl : ocContractSettls) {
            OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
            try {
                BeanUtils.copyAllPropertys(ocContractSettlDomain, ocContractSettl);
                ocContractSettlDomains.add(ocContractSettlDomain);
            } catch (Exception e) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractGoodsDomainList.foreach.ex", e);
            }
        }
        return ocContractSettlDomains;
    }

    private List<OcContractReDomain> queryContractReDomainModelPage(Map<String, Object> map) {
        logger.error("------queryContractReDomainModelPage查询订单列表-------map参数："+JsonUtil.buildNormalBinder().toJson(map));
        List<OcContract> contractList = ocContractMapper.query(map);
        return childFlag(map, contractList);
    }

    private List<OcContractReDomain> queryContractReDomainBySearchParam(Map<String, Object> map) {
        List<OcContract> contractList = ocContractMapper.queryBySearchParam(map);
        return childFlag(map, contractList);
    }

    /**
     * Builds the return domains for a page of contracts and, per flags in the map, attaches
     * packages, goods and product rows. Returns null rather than an empty list when the page is
     * empty, and each attached list may itself be null when nothing is found.
     */
    private List<OcContractReDomain> childFlag(Map<String, Object> map, List<OcContract> contractList) {
        if (contractList != null && !contractList.isEmpty()) {
            List<OcContractReDomain> contractReDomainList = new ArrayList<>();
            // childFlag is switched on by the key being present with any non-null value, even
            // "false"; goodsProFlag and packFlag below must parse as the string "true".
            boolean childFlag = (null == map ? false : (map.get("childFlag") == null ? false : true));
            String orderStr = null != map ? (String)map.get("goodsOrderStr") : null;
            // Unlike childFlag above, these two reads do not check map for null, so a null map
            // fails here with a NullPointerException.
            boolean goodsProFlag = null == map.get("goodsProFlag") ? false : Boolean.valueOf(map.get("goodsProFlag").toString());
            boolean packFlag = null == map.get("packFlag") ? false : Boolean.valueOf(map.get("packFlag").toString());
            for (OcContract ocContract : contractList) {
                OcContractReDomain contractReDomain = makeOcContractDomain(ocContract);
                if (packFlag) {
                    contractReDomain.setPackageList(queryPackageDomainList(ocContract.getContractBillcode(),ocContract.getTenantCode()));
                }
                // A non-blank goodsOrderStr only changes the goods ordering when childFlag is set;
                // without childFlag no goods are loaded at all.
                if (childFlag && StringUtils.isNotBlank(orderStr)){
                    contractReDomain.setGoodsList(queryContractGoodsDomainListSort(orderStr,ocContract.getContractBillcode(),ocContract.getTenantCode()));
                }else if (childFlag){
                    contractReDomain.setGoodsList(queryContractGoodsDomainList(ocContract.getContractBillcode(),ocContract.getTenantCode()));
                }
                if (goodsProFlag){
                    contractReDomain.setOcContractproDomainList(queryContractProDomain(ocContract));
                }
                contractReDomainList.add(contractReDomain);
            }
            return contractReDomainList;

        }
        return null;
    }



}
