package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.dao.OcCflowPprocessMapper;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.contract.domain.TypeBean;
import com.talvibex.laser.service.contract.model.OcCflowPprocess;
import com.talvibex.laser.service.contract.model.OcContract;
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
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contract query service. It turns OcContract rows into OcContractReDomain and attaches child
 * lists (packages, goods, settlements, promotions, send-goods data) as chosen by flags in the
 * query map.
 */
public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {

    private OcContractMapper ocContractMapper;

    OcContractproService ocContractproService;

    private OcCflowPprocessMapper ocCflowPprocessMapper;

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
    }

}
