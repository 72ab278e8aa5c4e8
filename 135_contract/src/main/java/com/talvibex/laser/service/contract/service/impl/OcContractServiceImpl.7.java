package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcCflowPprocessMapper;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.contract.domain.TypeBean;
import com.talvibex.laser.service.contract.model.OcCflowPprocess;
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
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {
    private OcContractMapper ocContractMapper;

    OcContractproService ocContractproService;

    private OcCflowPprocessMapper ocCflowPprocessMapper;

    private List<OcContractReDomain> childFlag(Map<String, Object> map, List<OcContract> contractList) {
        if (contractList == null || contractList.isEmpty()) {
            return null;
        }
        List<OcContractReDomain> contractReDomainList = new ArrayList<>();
        boolean childFlag = null != map && map.get("childFlag") != null;

        // The null check on the previous line guards only childFlag; a null map throws
        // NullPointerException here, so callers must always pass a map.
        boolean goodsProFlag = null == map.get("goodsProFlag") ? false : Boolean.valueOf(map.get("goodsProFlag").toString());
        boolean sendGoodsFlag = null == map.get("sendGoodsFlag") ? false : Boolean.valueOf(map.get("sendGoodsFlag").toString());
        boolean packFlag = null == map.get("packFlag") ? false : Boolean.valueOf(map.get("packFlag").toString());
        boolean settleFlag = null == map.get("settleFlag") ? false : Boolean.valueOf(map.get("settleFlag").toString());
        //详情带出发货计划与发货结果
        boolean sendGoodsByCodeFlag = null == map.get("sendGoodsByCodeFlag") ? false : Boolean.valueOf(map.get("sendGoodsByCodeFlag").toString());
        for (OcContract ocContract : contractList) {
            OcContractReDomain contractReDomain = makeOcContractDomain(ocContract);
            if (packFlag) {
                contractReDomain.setPackageList(queryPackageDomainList(ocContract.getContractBillcode(), ocContract.getTenantCode()));
            }
            if (childFlag) {
                contractReDomain.setGoodsList(queryContractGoodsDomainList(ocContract.getContractBillcode(), ocContract.getTenantCode(),null));
            }
            if (settleFlag) {
                contractReDomain.setOcContractSettlList(queryContractSettlDomainList(ocContract.getContractBillcode(),ocContract.getTenantCode()));
            }
            if (goodsProFlag) {
                contractReDomain.setOcContractproDomainList(queryContractProDomain(ocContract));
            }
            if (sendGoodsFlag) {
                contractReDomain.setSgSendgoodsLogDomainList(querySgSendgoodsLogDomain(ocContract));
            }
            //详情带出发货计划与发货结果
            if (sendGoodsByCodeFlag && ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                contractReDomain.setSgSendgoodsReDomainList(querySgSendgoodsDomainByGoodsCode(contractReDomain));
            }
            contractReDomainList.add(contractReDomain);
        }
        return contractReDomainList;
    }

    //查询下单码处理信息
    private List<SgSendgoodsLogDomain> querySgSendgoodsLogDomain(OcContract ocContract) {
        Map<String, Object> sendParam = new HashMap<>();
        // The filter is sent as a JSON string under the single key "map", which is the parameter
        // shape the routed sg service takes.
        sendParam.put("map", JsonUtil.buildNonDefaultBinder().toJson(new HashMap(){{
            put("contractBillcode", ocContract.getContractBillcode());
            put("tenantCode", ocContract.getTenantCode());
        }}));
        String sendGoodsJson = "";
        try {
            sendGoodsJson = (String) getInternalRouter().inInvoke("sg.sendgoodsLog.querySendgoodsLogPage", sendParam);
        } catch (Exception e) {
            // The cause is not attached to the ApiException; only the request map is kept in the
            // message.
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl..querySgSendgoodsLogDomain.querySendgoodsLogPage.e",  "map:" + sendParam);
        }
        SupQueryResult<SgSendgoodsLogDomain> queryesult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(sendGoodsJson, SupQueryResult.class);
        // An empty or unparsable page gives null, not an empty list, so callers must check for
        // null.
        if (EmptyUtil.isEmpty(queryesult) || !ListUtil.isNotEmpty(queryesult.getList())) {
            return null;
        }
        return queryesult.getList();
    }

    //根据商品编码查询发货
    private List<SgSendgoodsReDomain> querySgSendgoodsDomainByGoodsCode(OcContractReDomain ocContract) {
        List<SgSendgoodsReDomain> sgSendgoodsReDomains = new ArrayList<>();
        if (EmptyUtil.isEmpty(ocContract) || ListUtil.isEmpty(ocContract.getGoodsList())) {
            return sgSendgoodsReDomains;
        }
        // One remote call is made per goods line, so a contract with N goods makes N calls; a
        // failure of any call aborts the whole lookup, while an empty page just skips that goods
        // line.
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContract.getGoodsList()) {
            Map<String, Object> sendParam = new HashMap<>();
            sendParam.put("map", JsonUtil.buildNonDefaultBinder().toJson(new HashMap(){{
                put("sendgoodsCode", ocContractGoodsDomain.getGoodsCode());
                put("tenantCode", ocContract.getTenantCode());
            }}));
            String sendGoodsJson = "";
            try {
                sendGoodsJson = (String) getInternalRouter().inInvoke("sg.sendgoods.querySgSendgoodsPageReDomain", sendParam);
            } catch (Exception e) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.querySgSendgoodsDomainByGoodsCode.e", "map:" + sendParam);
            }
            SupQueryResult<SgSendgoodsReDomain> queryesult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(sendGoodsJson, SupQueryResult.class);
            if (EmptyUtil.isEmpty(queryesult) || !ListUtil.isNotEmpty(queryesult.getList())) {
                continue;
            }
            sgSendgoodsReDomains.addAll(queryesult.getList());
        }
        return sgSendgoodsReDomains;
    }

    private List<OcContractReDomain> childFlagNew(Map<String, Object> map, List<OcContract> contractList) {
        if (contractList == null || contractList.isEmpty()) {
            return null;
        }
        List<OcContractReDomain> contractReDomainList = new ArrayList<>();
        // Unlike childFlag, this method reads the map before any null check, so a null map fails
        // here even though the later checks test for null.
        boolean settleFlag = null == map.get("settleFlag") ? false : Boolean.valueOf(map.get("settleFlag").toString());
        // One parammap is shared by every contract in the loop, so filter keys set for an earlier
        // contract stay for later ones; only contractBillcode and tenantCode are overwritten each
        // pass.
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("order", true);
        parammap.put("fuzzy", true);
        for (OcContract ocContract : contractList) {
            OcContractReDomain contractReDomain = makeOcContractDomain(ocContract);
            // Packages are always loaded here, whatever flags the map carries; only settlement
            // data is optional.
            contractReDomain.setPackageList(queryPackageDomainList(ocContract.getContractBillcode(), ocContract.getTenantCode()));
            if(null!=map&&map.get("warehouseName")!=null){
                parammap.put("warehouseName",map.get("warehouseName"));
            }
            if(null!=map&&map.get("warehouseNameTrue")!=null){
                parammap.put("warehouseNameTrue",map.get("warehouseNameTrue"));
            }
            if(null!=map&&map.get("contractGoodsRemark")!=null){
                parammap.put("contractGoodsRemark",map.get("contractGoodsRemark"));
            }
            if(null!=map&&map.get("goodsNo")!=null){
                parammap.put("goodsNo",map.get("goodsNo"));
            }
            //排序条件
            if(null!=map&&map.get("orderStrStr")!=null){
                // The caller's sort key arrives as "orderStrStr" and is passed on under
                // "orderStr"; likewise "dataStateNewStr" becomes "dataState" below.
                parammap.put("orderStr",map.get("orderStrStr"));
            }
            if(null!=map&&map.get("classtreeCode")!=null){
                parammap.put("classtreeCode",map.get("classtreeCode"));
            }
            if(null!=map&&map.get("dataStateNewStr")!=null){
                parammap.put("dataState",map.get("dataStateNewStr"));
            }
            parammap.put("contractBillcode", ocContract.getContractBillcode());
            parammap.put("tenantCode", ocContract.getTenantCode());
            contractReDomain.setGoodsList(queryContractGoodsDomainListNew(parammap));
            if (settleFlag) {
                contractReDomain.setOcContractSettlList(queryContractSettlDomainList(ocContract.getContractBillcode(),ocContract.getTenantCode()));
            }
            contractReDomainList.add(contractReDomain);
        }
        return contractReDomainList;
    }

    private List<OcContractproDomain> queryContractProDomain(OcContract ocContract) {

        // Returns null when no records exist, which leaves the contract's list unset instead of
        // empty.
        List<OcContractpro> ocContractproList = ocContractproService.querycontractproByOrderCode(ocContract.getTenantCode(), ocContract.getContractBillcode());
        if (ListUtil.isEmpty(ocContractproList)) {
            return null;
        }
        List<OcContractproDomain> ocContractproDomainList = new ArrayList<>();
        for (OcContractpro ocContractpro : ocContractproList){
            OcContractproDomain ocContractproDomain = new OcContractproDomain();
            try {
                // A copy failure is only printed, and the empty domain is still added, so the list
                // length always matches the source list.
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
        List<OcContractReDomain> ocContractList = new ArrayList<>();
        int count = 0;
        // A goodsName filter switches to the goods-aware count and list queries; both branches
        // must use matching count and list queries or the record count will not fit the page.
        if (null != map.get("goodsName")){
            count = countContractNew(map);
            if(count>0){
                ocContractList = queryContractReDomainModel(map);
            }
        }else {
            count = countContract(map);
            if(count>0){
                ocContractList = queryContractReDomainModelPageExt(map);
            }
        }
        QueryResult<OcContractReDomain> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractList);
        return queryResult;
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

    @Override
    public QueryResult<OcContractReDomain> queryContractReDomainModelNewPage(Map<String, Object> map) {
        // Boolean.valueOf is true only for the text "true" in any case, so "TRUE" turns on the
        // flag, while any other value, including an empty string, leaves the original entry
        // untouched in the map.
        String warehouseNameTrue= null != map&&null != map.get("warehouseNameTrue") ? (String) map.get("warehouseNameTrue"): "";
        Boolean flag = Boolean.valueOf(warehouseNameTrue);
        if(flag){
            // The string entry is replaced by a Boolean, so the caller's map is changed in place
            // and the later count and page queries see the Boolean value.
            map.put("warehouseNameTrue",flag);
        }
        int count = countContractNew(map);
        List<OcContractReDomain> ocContractList = new ArrayList<>();
        if(count>0) {
            ocContractList = queryContractReDomainModel(map);
        }
        QueryResult<OcContractReDomain> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractList);
        return queryResult;
    }

    private List<OcContractReDomain> queryContractReDomainModel(Map<String, Object> map) {
        List<OcContract> contractList = queryContractModelNewPage(map);
        return childFlagNew(map, contractList);
    }

    @Override
    public QueryResult<OcContractReDomain> queryContract(Map<String, Object> map) {
        // Without a tenantCode the method returns null instead of an empty result, so callers must
        // handle null.
        if(map.get("tenantCode")==null){
            logger.error("queryContract is null",map);
            return null;
        }
        int count = countContract(map);
        // The list query runs even when count is 0, and any mapper failure there yields a null
        // list while the count is still reported.
        List<OcContractReDomain> ocContractList= queryContractModel(map);
        QueryResult<OcContractReDomain> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractList);
        return queryResult;
    }

    private List<OcContractReDomain> queryContractModel(Map<String, Object> map) {
        try {
            // Failures are logged and turned into null instead of being rethrown.
            List<OcContractReDomain> resultList = ocContractMapper.queryl(map);
            return resultList;
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractModel", e);
            return null;
        }
    }

    @Override
    public QueryResult<OcContractReDomain> queryContractPageBySearchParam(Map<String, Object> map) {
        int count = countContractBySearchParam(map);
        List<OcContractReDomain> ocContractList = new ArrayList<>();
        if(count>0){
            ocContractList = queryContractReDomainBySearchParam(map);
        }
        QueryResult<OcContractReDomain> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractList);
        return queryResult;
    }

    @Override
    public OcContractReDomain getContractByCode(Map<String, Object> map) {
        OcContract ocContract = getContractModelByCode(map);
        OcContractReDomain ocContractDomain = makeReDomain(ocContract);
        return ocContractDomain;
    }

    @Override
    public OcCflowPprocessDomain getContractTimeByCode(Map<String, Object> map) {
        if (null == map) {
            return null;
        }
        try {
            OcCflowPprocess ocCflowPprocess = ocCflowPprocessMapper.selectContractime(map);
            OcCflowPprocessDomain ocCflowPprocessDomain = new OcCflowPprocessDomain();
            // If no row matches, the copy source is null; any failure in that copy ends up wrapped
            // in ApiException.
            BeanUtils.copyAllPropertys(ocCflowPprocessDomain, ocCflowPprocess);
            return ocCflowPprocessDomain;
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.selectContractime", e);
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.selectContractime.ex", e);
        }
    }

    @Override
    public OcContract getContractOneByCode(Map<String, Object> map){
        OcContract oc = getContractModelByCode(map);
        return oc;
    }

    @Override
    public OcContract getContractModelByCodes(Map<String, Object> map){
       return getContractModelByCode(map);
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

    @Override
    public void delContractByCode(Map<String, Object> map) throws ApiException {
        delContractModelByCode(map);
    }

    @Override
    public void saveContractGoods(OcContractGoodsDomain ocContractGoodsDomain) throws ApiException {
        if (null == ocContractGoodsDomain || StringUtils.isBlank(ocContractGoodsDomain.getContractBillcode()) || StringUtils.isBlank(ocContractGoodsDomain.getPackageCode())) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractGoods.null");
        }
        // The lookup uses the goods' tenantCode; a goods record whose tenantCode does not match
        // the contract's tenant fails with the ocContract error.
        OcContract ocContract = getContractModelByCode(getQueryMapParam("contractBillcode,tenantCode",new Object[] { ocContractGoodsDomain.getContractBillcode(), ocContractGoodsDomain.getTenantCode() }));
        if (null == ocContract) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractGoods.ocContract",ocContractGoodsDomain.getContractBillcode());
        }
        OcPackage ocPackage= getPackageModelByCode(getQueryMapParam("packageCode,tenantCode",new Object[] { ocContractGoodsDomain.getPackageCode(), ocContractGoodsDomain.getTenantCode() }));
        if (null == ocPackage) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractGoods.ocPackage",ocContractGoodsDomain.getPackageCode());
        }
        OcContractGoods ocContractGoods = createContractgoods(ocContractGoodsDomain);
        // makeSum changes the contract and package totals before any write; the contract and
        // package updates come before the goods insert, so a failed insert leaves the updated
        // totals already written unless a surrounding transaction rolls them back.
        makeSum(ocContract, ocPackage, ocContractGoods);
        updateContractModel(ocContract);
        updatePackageModel(ocPackage);
        saveContractGoodsModel(ocContractGoods);
    }

}
