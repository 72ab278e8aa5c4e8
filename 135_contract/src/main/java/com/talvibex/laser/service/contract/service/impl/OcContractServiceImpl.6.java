package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.domain.OcContractCtrlDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.TypeBean;
import com.talvibex.laser.service.contract.enumc.PackageModeEnum;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.model.OcContractpro;
import com.talvibex.laser.service.contract.model.OcPackage;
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
 * Contract service that saves a contract together with its packages, settlements and permission
 * rows, moves contracts through state changes, and assembles query and report results.
 */
public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {
    private OcContractMapper ocContractMapper;
    OcContractproService ocContractproService;

    /**
     * Returns null for a null contract; otherwise carries only the tenant code and the two bill
     * codes.
     */
    private OcContractCtrlDomain createOcContractCtrlDomain(OcContract ocContract) {
        if (null == ocContract) {
            return null;
        }
        OcContractCtrlDomain ocContractCtrlDomain = new OcContractCtrlDomain();
        ocContractCtrlDomain.setTenantCode(ocContract.getTenantCode());
        ocContractCtrlDomain.setContractBbillcode(ocContract.getContractBbillcode());
        ocContractCtrlDomain.setContractBillcode(ocContract.getContractBillcode());
        return ocContractCtrlDomain;
    }

    /**
     * Does nothing when the list is null or empty or the contract is null. Each package takes
     * every property from the contract, but keeps its own money, weight, quantity, area and
     * warehouse values.
     */
    private void savePackageList(List<OcPackageDomain> packageList, OcContract ocContract) {

        if (packageList != null && !packageList.isEmpty() && null != ocContract) {
            String contractBillcode = ocContract.getContractBillcode();
            String tenantCode = ocContract.getTenantCode();

            BigDecimal sumGoodsMoney = BigDecimal.ZERO;
            BigDecimal sumGoodsInmoney = BigDecimal.ZERO;

            for (OcPackageDomain ocPackageDomain : packageList) {
                //子合同单据有些字段 主合同的有影响 需要赋值回来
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
                    // After this call the package holds the contract's values, including the
                    // contract's bill code and tenant code.
                    BeanUtils.copyAllPropertys(ocPackageDomain, ocContract);

                } catch (Exception e) {
                    throw new ApiException("oc.CONTRACT.OcContractServiceImpl.savePackageList.e", e);
                }
                // A blank purchase mode on the package leaves the contract's mode in place instead
                // of restoring the blank.
                if (StringUtils.isNotBlank(contractPumode)) {
                    ocPackageDomain.setContractPumode(contractPumode);
                }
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

                // The member fields always come from the contract, even when the package had its
                // own.
                ocPackageDomain.setMemberBcode(ocContract.getMemberBcode());
                ocPackageDomain.setMemberBname(ocContract.getMemberBname());
                ocPackageDomain.setMemberCode(ocContract.getMemberCode());
                ocPackageDomain.setMemberName(ocContract.getMemberName());

                savePackageBycon(ocPackageDomain, ocContract);

                // A missing amount counts as zero so the running sums below never hit a null add.
                if (null == ocPackageDomain.getGoodsInmoney()) {
                    ocPackageDomain.setGoodsInmoney(BigDecimal.ZERO);
                }
                if (null == ocPackageDomain.getGoodsMoney()) {
                    ocPackageDomain.setGoodsMoney(BigDecimal.ZERO);
                }
                sumGoodsMoney = sumGoodsMoney.add(ocPackageDomain.getGoodsInmoney());
                sumGoodsInmoney = sumGoodsInmoney.add(ocPackageDomain.getGoodsMoney());
            }
            // The totals check runs only after every package has been saved, so a mismatch is
            // raised after the saves in this loop.
            TypeBean typeBean = getOcSetting(ocContract.getContractType(), ocContract.getTenantCode(), ocContract.getAppmanageIcode(), ocContract.getGoodsClass(), ocContract.getChannelCode());
            // A blank checkmoney is treated as "0", which means the totals are checked.
            if (null !=typeBean && StringUtils.isBlank(typeBean.getCheckmoney())){
                typeBean.setCheckmoney("0");
            }
            // The check is skipped when no setting exists or checkmoney is "1".
            if (null ==typeBean || "1".equals(typeBean.getCheckmoney())) {
                return;
            }
            //增加包装下单项异常 金额不一致问题
            if (sumGoodsMoney.compareTo(ocContract.getGoodsMoney()) != 0 || sumGoodsInmoney.compareTo(ocContract.getContractInmoney()) != 0) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.savePackageList.money", "金额信息有误[" + sumGoodsMoney + "=" + ocContract.getGoodsMoney() + ";" + sumGoodsInmoney + "=" + ocContract.getContractInmoney() + "]");
            }
        }
    }

    @Override
    public void updateContractState(Integer contractId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateContractModel(contractId, dataState,oldDataState);
    }

    @Override
    public void updateContractStateExtend(Integer contractId, Integer dataState, Integer oldDataState) {
        // The id must be positive.
        if (contractId == null || contractId <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractStateExtend.contractId.null", "订单编号有误");
        }
        // dataState is unboxed here, so a null value throws a NullPointerException before any case
        // is tried. -1 sends the contract back; 2 and 4 both move it to the next step.
        switch (dataState) {
            case -1:
                extend_can(contractId,dataState,oldDataState);
                break;
            case 2:
                extend_offlinePay(contractId,dataState,oldDataState);
                break;
            case 4:
                extend_offlinePay(contractId,dataState,oldDataState);
                break;
            default:
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractStateExtend.dataState", "不支持的订单状态");
        }

    }


    /**
     * Sends the contract back one step through the engine. dataState is not used; the engine
     * decides the target state.
     */
    private void extend_can(Integer contractId, Integer dataState, Integer oldDataState) {
        OcContract ocContract = getContractModelById(contractId);
        if (null == ocContract) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.extend_can.ocContract", "订单不存在" + contractId);
        }
        // When the caller passes the state it expects, a mismatch with the stored state stops the
        // change. A null oldDataState skips this check.
        if(null != oldDataState && oldDataState.intValue() != ocContract.getDataState().intValue()){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.extend_can.dataState", "订单状态已变化["+oldDataState.intValue()+"]["+ocContract.getDataState().intValue()+"]");
        }
        String contractBillcode = ocContract.getContractBillcode();
        String tenantCode = ocContract.getTenantCode();
        getOcContractEngineService().sendContractBack(contractBillcode, tenantCode, null);
    }


    /**
     * Moves the contract to the next step through the engine, using the same expected-state check
     * as extend_can.
     */
    private void extend_offlinePay(Integer contractId, Integer dataState, Integer oldDataState) {
        OcContract ocContract = getContractModelById(contractId);
        if (null == ocContract) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.extend_offlinePay.ocContract", "订单不存在" + contractId);
        }
        if(null != oldDataState && oldDataState.intValue() != ocContract.getDataState().intValue()){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.extend_offlinePay.dataState", "订单状态已变化["+oldDataState.intValue()+"]["+ocContract.getDataState().intValue()+"]");
        }
        String contractBillcode = ocContract.getContractBillcode();
        String tenantCode = ocContract.getTenantCode();

        getOcContractEngineService().sendContractNext(contractBillcode, tenantCode, null);
    }

    /**
     * 保存合同和合同结算信息
     * @param ocContractDomain
     * @param ocContractSettlDomainList
     * @return
     * @throws ApiException
     */
    @Override
    public String saveContractAndSettlBatch(OcContractDomain ocContractDomain,List<OcContractSettlDomain> ocContractSettlDomainList) throws ApiException {
        // A null contract skips the update, but the settlement list is still saved.
        if(null != ocContractDomain){
            updateContract(ocContractDomain);
        }
        saveContractSettlBatch(ocContractSettlDomainList);
        return "success";
    }

    /**更新合同信息
     * @param ocContractDomain
     * @throws ApiException
     */
    @Override
    public void updateContract(OcContractDomain ocContractDomain) throws ApiException {

        // A non-blank message from checkContract rejects the update before anything is read.
        String msg = checkContract(ocContractDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContract.checkContract",msg);
        }
        OcContract oldOcContract =null;
        // The id takes priority. Lookup by bill code is used only when the id is null and both the
        // bill code and the tenant code are non-blank.
        if(ocContractDomain.getContractId()!=null){
            oldOcContract = getContractModelById(ocContractDomain.getContractId());
        }else if(StringUtils.isNotBlankLoop(new String[]{ocContractDomain.getContractBillcode(),ocContractDomain.getTenantCode()})){
            oldOcContract = getContractModelByCode(getQueryMapParam("contractBillcode,tenantCode",new Object[]{ocContractDomain.getContractBillcode(),ocContractDomain.getTenantCode()}));
        }
        if(null == oldOcContract){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContract.null","数据为空");
        }
        // The merged contract is built from the stored row plus the request fields.
        OcContract ocContract = makeContract(ocContractDomain, oldOcContract);
        setContractUpdataDefault(ocContract);
        setPaydate(ocContract, ocContractDomain);
        makePack(ocContractDomain);
        if(ListUtil.isNotEmpty(ocContractDomain.getPackageList())){
            // The flag is taken from the first package's goods only.
            ocContract.setContractEcflag(checkEc(ocContract,ocContractDomain.getPackageList().get(0).getContractGoodsList()));
        }
        // The contract row is written before its children are replaced. Its children are then
        // deleted and saved again from the request.
        updateContractModel(ocContract);


        // Only the child kinds present in the request are deleted, so a list that is left out
        // keeps its stored rows.
        deleteContractAll(ocContractDomain);
        savePackageList(ocContractDomain.getPackageList(), ocContract);
        saveOcContractSettl(ocContractDomain.getOcContractSettlList(), ocContract);
        saveOcContractpro(ocContractDomain.getOcContractproDomainList(), ocContract);
    }

    /**
     * The delete keys come from the request's bill code and tenant code, not from the stored
     * contract. A null code is put into the map as it is.
     */
    private void deleteContractAll(OcContractDomain ocContractDomain) {
        if(ocContractDomain==null){
            return;
        }
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("contractBillcode", ocContractDomain.getContractBillcode());
        parammap.put("tenantCode", ocContractDomain.getTenantCode());
        //删除原包裹信息
        if(ListUtil.isNotEmpty(ocContractDomain.getPackageList())){
            List<OcPackage> plist = queryPackageModelPage(parammap);
            if(ListUtil.isNotEmpty(plist)){
                for(OcPackage ocPackage: plist){
                    deletePackageModel(ocPackage.getPackageId());
                }
            }
        }

        //删除原商品信息
        if(ListUtil.isNotEmpty(ocContractDomain.getGoodsList())){
            List<OcContractGoods> glist = queryContractGoodsModelPage(parammap);
            if(ListUtil.isNotEmpty(glist)){
                for(OcContractGoods ocContractGoods: glist){
                    deleteContractGoodsModel(ocContractGoods.getContractGoodsId());
                }
            }
        }

        //处理原有合同权限
        if(ListUtil.isNotEmpty(ocContractDomain.getOcContractproDomainList())){

            QueryResult<OcContractpro> qprolist = ocContractproService.querycontractproPage(parammap);
            if(null != qprolist && ListUtil.isNotEmpty(qprolist.getList())){
                for(OcContractpro ocContractpro: qprolist.getList()){
                    ocContractproService.deletecontractpro(ocContractpro.getContractproId());
                }
            }
        }
    }

    /**
     * 获取合同单
     *
     * @param contractId 合同id
     * @return OcContractReDomain
     */
    @Override
    public OcContractReDomain getContract(Integer contractId) {
        // A missing id is passed straight to makeReDomain with a null model.
        OcContract ocContract = getContractModelById(contractId);
        OcContractReDomain ocContractDomain = makeReDomain(ocContract);
        return ocContractDomain;
    }


    /**
     * 删除合同
     * @param contractId 合同id
     */
    @Override
    public void deleteContract(Integer contractId) throws ApiException {
        deleteContractModel(contractId);
    }

    @Override
    public QueryResult<OcContract> queryContractPage(Map<String, Object> map) {
        logger.error("queryContractPage.req",map);
        // The page query runs only when the count is positive; otherwise the result has an empty
        // list and a count of 0.
        int count = countContract(map);
        List<OcContract> ocContractList =new ArrayList<>();
        if (count > 0) {
            ocContractList = queryContractModelPage(map);
            // Child packages are attached only when childFlag is present in the map.
            if (null != map.get("childFlag") && ocContractList != null && !ocContractList.isEmpty()) {
                // This clears the caller's map and reuses it, so afterwards the map holds the keys
                // of the last contract rather than the original query.
                map.clear();
                for(OcContract ocContract : ocContractList){
                    map.put("contractBillcode", ocContract.getContractBillcode());
                    map.put("tenantCode", ocContract.getTenantCode());
                    // Only packages in AUTO mode are attached.
                    map.put("mode", PackageModeEnum.AUTO.getCode());
                    ocContract.setPackageList(setPackageList(map));}
            }
        }
        QueryResult<OcContract> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractList);
        return queryResult;
    }

    /**
     * Returns null when the package query gives no result.
     */
    private List<OcPackage> setPackageList(Map<String, Object> map) {
        QueryResult<OcPackage> rueryResult =queryPackagePage(map);
        if(null == rueryResult){
            return null;
        }
        return rueryResult.getList();
    }

    /**
     * Returns null rather than an empty list when no AUTO-mode packages exist. A package whose
     * properties fail to copy is logged and left out.
     */
    private List<OcPackageDomain> queryPackageDomainList(String contractBillcode, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode",contractBillcode);
        map.put("tenantCode",tenantCode);
        map.put("mode", PackageModeEnum.AUTO.getCode());
        List<OcPackage> packageList = queryPackageModelPage(map);
        if(ListUtil.isEmpty(packageList)){
            return null;
        }
        List<OcPackageDomain> packageDomainList = new ArrayList<>();
        for(OcPackage ocPackage : packageList){
            OcPackageDomain domain = new OcPackageDomain();
            try {
                BeanUtils.copyAllPropertys(domain,ocPackage);
                packageDomainList.add(domain);
            } catch (Exception e) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.queryPackageDomainList.foreach.ex",e);
            }
        }
        return packageDomainList;
    }

    /**
     * Returns null when no goods match. Rows that fail to copy are logged and left out.
     */
    private List<OcContractGoodsDomain> queryContractGoodsDomainListNew(Map<String, Object> parammap) {
        List<OcContractGoods> goodsList = queryContractGoodsModelPage(parammap);
        if(ListUtil.isEmpty(goodsList)){
            return null;
        }
        List<OcContractGoodsDomain> goodsDomainList = new ArrayList<>();
        for(OcContractGoods ocContractGoods : goodsList){
            OcContractGoodsDomain goodsDomain = new OcContractGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(goodsDomain,ocContractGoods);
                goodsDomainList.add(goodsDomain);
            } catch (Exception e) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractGoodsDomainListNew.foreach.ex",e);
            }
        }
        return goodsDomainList;
    }

    private List<OcContractGoodsDomain> queryContractGoodsDomainList(String contractBillcode, String tenantCode,String goodsName) {
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("contractBillcode",contractBillcode);
        parammap.put("tenantCode",tenantCode);
        // The goodsName filter is added only when it is non-null; an empty string is still added.
        if(null != goodsName){
            parammap.put("goodsName",goodsName);
        }
        List<OcContractGoods> goodsList = queryContractGoodsModelPage(parammap);
        // An empty result is logged and returns null, not an empty list.
        if(ListUtil.isEmpty(goodsList)){
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractGoodsDomainList.goodsList",parammap.toString());
            return null;
        }
        List<OcContractGoodsDomain> goodsDomainList = new ArrayList<>();
        for(OcContractGoods ocContractGoods : goodsList){
            OcContractGoodsDomain goodsDomain = new OcContractGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(goodsDomain,ocContractGoods);
                goodsDomainList.add(goodsDomain);
            } catch (Exception e) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractGoodsDomainList.foreach.ex",e);
            }
        }
        return goodsDomainList;
    }

    /**
     * Returns null when no settlements match. Rows that fail to copy are logged and left out.
     */
    private List<OcContractSettlDomain> queryContractSettlDomainList(String contractBillcode, String tenantCode) {
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("contractBillcode",contractBillcode);
        parammap.put("tenantCode",tenantCode);
        List<OcContractSettl> ocContractSettls = queryContractSettlModelPage(parammap);
        if(ListUtil.isEmpty(ocContractSettls)){
            return null;
        }
        List<OcContractSettlDomain> ocContractSettlDomains = new ArrayList<>();
        for(OcContractSettl ocContractSettl : ocContractSettls){
            OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
            try {
                BeanUtils.copyAllPropertys(ocContractSettlDomain,ocContractSettl);
                ocContractSettlDomains.add(ocContractSettlDomain);
            } catch (Exception e) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractSettlDomainList.foreach.ex",e);
            }
        }
        return ocContractSettlDomains;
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

    private List<OcContractReDomain> queryOcContractReportFrom(Map<String, Object> map) {
        // Errors from the query or from the mapping both return null.
        try {
            List<OcContract> contractList = ocContractMapper.queryOcContractReportFrom(map);
            return makeOcContractReportFrom(contractList);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractReDomainModelPage.e", e);
        }
        return null;
    }


    /**根据查询参数查询合同，再交由childFlag处理
     * @param map
     * @return
     */
    private List<OcContractReDomain> queryContractReDomainBySearchParam(Map<String, Object> map) {
        try {
            // The same map passed to the query is also passed to childFlag, which decides the
            // follow-up processing.
            List<OcContract> contractList = ocContractMapper.queryBySearchParam(map);
            return childFlag(map,contractList);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractReDomainBySearchParam.e", e);
        }
        return null;
    }

    /**
     * A null or empty list gives null. Otherwise there is one domain object per contract, in the
     * same order.
     */
    private List<OcContractReDomain> makeOcContractReportFrom(List<OcContract> contractList) {
        if (contractList != null && !contractList.isEmpty()) {
            List<OcContractReDomain> contractReDomainList = new ArrayList<>();
            for (OcContract ocContract : contractList) {
                OcContractReDomain contractReDomain = makeOcContractDomain(ocContract);
                contractReDomainList.add(contractReDomain);
            }
            return contractReDomainList;
        }
        return null;
    }

}
