package com.talvibex.laser.service.yankon.sap.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.erp.domain.api.ErpOrderBranchDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcContractDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcContractSettlDomain;
import com.talvibex.laser.service.yankon.sap.domain.OcContractproDomain;
import com.talvibex.laser.service.yankon.sap.domain.SpScontractInnerDtDomain;
import com.talvibex.laser.service.yankon.sap.domain.api.InOrderInfoDomain;
import com.talvibex.laser.service.yankon.sap.domain.api.ReGoodsDomain;
import com.talvibex.laser.service.yankon.sap.model.HtmlJsonReBean;
import com.talvibex.laser.service.yankon.sap.model.OrgCompany;
import com.talvibex.laser.service.yankon.sap.model.OrgDepart;
import com.talvibex.laser.service.yankon.sap.service.YankonOcContractService;
import com.talvibex.laser.service.yankon.sap.utils.ChargeUtils;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderInserviceSyncRequest;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderInserviceSyncResponse;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesCreatedRequest;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesCreatedResponse;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesItemResponse;
import com.talvibex.laser.service.yankon.sap.utils.http.HttpFormfacade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;

public class YankonOcContractServiceImpl extends BaseServiceImpl implements YankonOcContractService {

    private String SYS_CODE = "yankonSap.YankonOcContractServiceImpl";

    /**
     * The company is looked up by its external code (VKORG) within the fixed tenant, counting only
     * rows with dataState 0.
     */
    private OrgCompany getCompanyCode(ReGoodsDomain reGoodsDomain) {
        Map<String, Object> queryMap = new HashMap<String, Object>() {{
            put("tenantCode", "568457092274532359");
            put("dataState", 0);
            put("companyOcode", reGoodsDomain.getVKORG());
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            // The query service expects its filter as a JSON string under the key "map", not as a
            // nested map.
            put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
        }};
        QueryResult<OrgCompany> queryResutl = this.getQueryResutl("org.company.queryCompanyPage", sendMap, OrgCompany.class);
        // When several companies match, the first row of the page wins. When none match, an empty
        // OrgCompany is returned instead of null, so callers must check its fields.
        if (Objects.nonNull(queryResutl) && CollectionUtils.isNotEmpty(queryResutl.getList())) {
            return queryResutl.getList().get(0);
        }
        return new OrgCompany();
    }

    /**
     * The department is found by company code plus the VTWEG short code. Like the company lookup,
     * it never returns null; an empty OrgDepart means no match.
     */
    private OrgDepart getOrgDepart(String companyCode, ReGoodsDomain reGoodsDomain) {
        Map<String, Object> queryMap = new HashMap<String, Object>() {{
            put("tenantCode", "568457092274532359");
            put("companyCode", companyCode);
            put("departShortcode", reGoodsDomain.getVTWEG());
            put("userinfoSort", "1");
            put("dataState", 0);
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
        }};
        logger.info(SYS_CODE + ".queryDepart.params:", JsonUtil.buildNormalBinder().toJson(sendMap));
        QueryResult<OrgDepart> queryResutl = this.getQueryResutl("org.depart.queryDepartPage", sendMap, OrgDepart.class);
        if (Objects.nonNull(queryResutl) && CollectionUtils.isNotEmpty(queryResutl.getList())) {
            return queryResutl.getList().get(0);
        }
        return new OrgDepart();
    }

    @Override
    public HtmlJsonReBean resInOrderInfo(String data) throws Exception {
        logger.info(SYS_CODE + ".resInOrderInfo.param", data);

        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE + ".resInOrderInfo.null", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "参数为空", null);
        }

        // The payload must be a JSON array of InOrderInfoDomain. A blank string or an empty array
        // is rejected before anything is saved.
        List<InOrderInfoDomain> reInOrderInfoList = JsonUtil.buildNormalBinder().getJsonToList(data, InOrderInfoDomain.class);
        if (ListUtil.isEmpty(reInOrderInfoList)) {
            logger.error(SYS_CODE + ".resInOrderInfo.toList.null", "toList is null");
            return ChargeUtils.makeErrorHtmlJson("error", "数据为空", null);
        }

        // Each SAP record maps one-to-one to an inner-detail row. The whole list is sent in a
        // single batch save.
        List<SpScontractInnerDtDomain> spScontractInnerDtDomainList = convertScontractInnerDtDomainList(reInOrderInfoList);
        Map<String, Object> dataMap = new HashMap<String, Object>() {{
            put("spScontractInnerDtDomainList", JsonUtil.buildNormalBinder().toJson(spScontractInnerDtDomainList));
        }};
        // This method reports success once internalInvoke returns. Any failure of the batch save
        // reaches the caller only as a thrown exception.
        internalInvoke("sp.scontractinnerdt.saveScontractInnerDtBatch", dataMap);
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    @Override
    public HtmlJsonReBean orderErpSalesCreate(ErpOrderBranchDomain erpOrderBranch) throws Exception {
        logger.info(SYS_CODE + ".orderErpSalesCreate.param", erpOrderBranch); //erp订单数据
        //组装请求参数
        OrderSalesCreatedRequest orderSalesCreated = new OrderSalesCreatedRequest();
        OrderSalesCreatedRequest.OrderSalesCreated orderSalesCreatedDomain = new OrderSalesCreatedRequest.OrderSalesCreated();
        List<OrderSalesCreatedRequest.OrderSalesCreatedItem> orderSalesCreatedListDomains = new ArrayList<>();

        //OrderSalesCreated
        String orderOcode = erpOrderBranch.getOrderOcode();
        orderSalesCreatedDomain.setZDMSSO(orderOcode);//订单编码为erp订单编码
        String custCode = erpOrderBranch.getCustCode();
        orderSalesCreatedDomain.setKUNNR(custCode);//机构编码
        orderSalesCreatedDomain.setAUART(erpOrderBranch.getOrderType());//订单类型
        orderSalesCreatedDomain.setVKORG(erpOrderBranch.getOrgCode());//销售组织编码
        orderSalesCreatedDomain.setZTERM(erpOrderBranch.getPayType());//支付类型
        orderSalesCreatedDomain.setZSHDZ("");//送货地址
        // The PMS reference is the customer code followed directly by the order code, with no
        // separator, after a fixed prefix.
        orderSalesCreatedDomain.setZZDPO("PMS订单:" + custCode+orderOcode);//PMS订单号用户标识"机构编码+订单编码"
        orderSalesCreatedDomain.setERDAT(erpOrderBranch.getDateTime());//创建日期
        orderSalesCreatedDomain.setAUDAT(erpOrderBranch.getDateTime());//PMS订单日期

        //OrderSalesCreatedItem
        for (int i = 0; i < erpOrderBranch.getRowDomainList().size(); i++) {
            OrderSalesCreatedRequest.OrderSalesCreatedItem orderSalesCreatedListDomain = new OrderSalesCreatedRequest.OrderSalesCreatedItem();
            orderSalesCreatedListDomain.setZDMSSOH(erpOrderBranch.getRowDomainList().get(i).getOrderOhcode());//行ID   erp订单行Ohcode
            // Every item repeats the header order code so SAP can match lines to the header.
            orderSalesCreatedListDomain.setZDMSSO(orderSalesCreatedDomain.getZDMSSO());//订单IDerp订单Ocode

            orderSalesCreatedListDomain.setMATNR(erpOrderBranch.getRowDomainList().get(i).getGoodsCode());//物料编号 erp订单商品编码
            BigDecimal goodsNum = erpOrderBranch.getRowDomainList().get(i).getGoodsNum();
            orderSalesCreatedListDomain.setKWMENG(goodsNum);//订购数量erp订单商品订购数量
            orderSalesCreatedListDomain.setVRKME(erpOrderBranch.getRowDomainList().get(i).getGoodsUnit());//销售计量单位erp订单商品售卖单位
            orderSalesCreatedListDomain.setWERKS(erpOrderBranch.getRowDomainList().get(i).getFactoryCode());//工厂编码
            orderSalesCreatedListDomain.setEDATU(null);//要求交货日期,暂默认为空

            orderSalesCreatedListDomain.setZP02(erpOrderBranch.getRowDomainList().get(i).getPriceNprice());//不含税单价
            orderSalesCreatedListDomain.setZP04(null);//总额（含税）(默认null)

            //总额（不含税 元单位）
            BigDecimal priceTprice = erpOrderBranch.getRowDomainList().get(i).getPriceTprice();
            orderSalesCreatedListDomain.setZP05(priceTprice);


            orderSalesCreatedListDomain.setZP04X(null);//总额（含税）汇率(默认null)
            // ZP05X is the per-unit amount times the ordered quantity, e.g. 12.50 × 4 = 50.00.
            // Both come from the same order row, and BigDecimal.multiply keeps the combined scale,
            // so 12.50 × 4 gives 50.00 rather than 50.
            orderSalesCreatedListDomain.setZP05X(priceTprice.multiply(goodsNum));//总额（不含税）汇率：单价*商品数量
            orderSalesCreatedListDomain.setZSFFL(null);//PMS订单行ID,默认为空

            orderSalesCreatedListDomain.setBSTKD_E(null);//供应商送货单号

            orderSalesCreatedListDomain.setLGORT(erpOrderBranch.getRowDomainList().get(i).getWarehouseCode());//库存地点：仓库编码
            orderSalesCreatedListDomain.setZHDH(null);
            orderSalesCreatedListDomains.add(orderSalesCreatedListDomain);
        }
        orderSalesCreated.setOrderSalesCreated(orderSalesCreatedDomain);
        orderSalesCreated.setOrderSalesCreatedList(orderSalesCreatedListDomains);
        // Each call builds its own facade for interface IF205. The request and response types
        // below must match that interface.
        HttpFormfacade httpFormfacade = new HttpFormfacade("IF205");

        OrderSalesCreatedResponse execute = httpFormfacade.execute(orderSalesCreated);
        logger.info(SYS_CODE + ".orderSalesCreate.OrderSalesCreatedResponse", JsonUtil.buildNormalBinder().toJson(null == execute ? null : execute.getReturnData()));

        // Three things must all hold before the body is parsed: a response exists, it reports
        // success, and the return data is not blank. Anything else falls through to the generic
        // "sap操作失败" error.
        if (null != execute && execute.isSuccess() && !StringUtils.isBlank(execute.getReturnData())) {
            Map<String, Object> orderSalesMap = JsonUtil.buildNormalBinder().getJsonToMap(execute.getReturnData(), String.class, Object.class);

            // A successful HTTP call can still carry no usable body. A response without ET_RETURN
            // is reported as empty data, not as a SAP failure.
            if (MapUtil.isEmpty(orderSalesMap) || !orderSalesMap.containsKey("ET_RETURN")) {
                logger.error(SYS_CODE + ".orderSalesCreate.execute.orderSalesMap", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                return ChargeUtils.makeErrorHtmlJson("error", "sap返回数据为空", "");
            }

            // ET_RETURN is expected to be a JSON object whose "item" entry holds the result rows.
            // It is written back to JSON and re-read so the rows bind to OrderSalesItemResponse.
            Map<String, Object> returnMap = (Map<String, Object>) orderSalesMap.get("ET_RETURN");
            List<OrderSalesItemResponse> itemList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(returnMap.get("item")), OrderSalesItemResponse.class);
            if (ListUtil.isEmpty(itemList)) {
                logger.error(SYS_CODE + ".orderSalesCreate.execute.itemList", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                return ChargeUtils.makeErrorHtmlJson("error", "sap返回数据为空", "");
            }
            logger.info("itemList.get(0).getE_VBELN()", itemList.get(0).getE_VBELN());

            // Only the first returned item decides the outcome. A type of "E" turns into an error
            // whose message is SAP's own E_MESSAGE. Any other type counts as success.
            if (itemList.get(0).getE_TYPE().equals("E")) {
                logger.error(SYS_CODE + ".orderSalesCreate.execute.StockMatnrSyncResponse", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                return ChargeUtils.makeErrorHtmlJson("error", String.valueOf(itemList.get(0).getE_MESSAGE()), "");
            }

            // On success, the caller receives the document number SAP assigned (E_VBELN of the
            // first item), not the full response.
            return ChargeUtils.makeSuccessHtmlJson(itemList.get(0).getE_VBELN());
        }
        logger.error(SYS_CODE + ".orderSalesCreate.execute.StockMatnrSyncResponse", JsonUtil.buildNormalBinder().toJson(null == execute ? null : execute.getReturnData()));
        return ChargeUtils.makeErrorHtmlJson("error", "sap操作失败", "");
    }

    /**
     * The output list keeps the input order and has the same length as the input.
     */
    private List<SpScontractInnerDtDomain> convertScontractInnerDtDomainList(List<InOrderInfoDomain> reInOrderInfoList) {
        List<SpScontractInnerDtDomain> spScontractInnerDtDomainList = new ArrayList<>();
        for (InOrderInfoDomain inOrderInfo : reInOrderInfoList) {
            SpScontractInnerDtDomain spScontractInnerDtDomain = new SpScontractInnerDtDomain();
            // Every converted row is stamped with the same fixed tenant code. The incoming record
            // carries no tenant of its own.
            spScontractInnerDtDomain.setTenantCode("568457092274532359");
            spScontractInnerDtDomain.setScontractScode(inOrderInfo.getAUFNR());
            spScontractInnerDtDomain.setScontractInnerdtRemark(inOrderInfo.getKTEXT());
            spScontractInnerDtDomain.setCompanyOcode(inOrderInfo.getBUKRS());
            spScontractInnerDtDomain.setFaccountYear(inOrderInfo.getGJAHR());
            spScontractInnerDtDomain.setKaccountPeriod(inOrderInfo.getH_MONAT());
            spScontractInnerDtDomain.setPaccountDate(inOrderInfo.getH_BUDAT());
            spScontractInnerDtDomain.setFaccountSubject(inOrderInfo.getHKONT());
            spScontractInnerDtDomain.setFaccountSubjecttxt(inOrderInfo.getTXT50());
            spScontractInnerDtDomain.setFaccountMoney(inOrderInfo.getDMBTR());
            spScontractInnerDtDomain.setFaccountInout(inOrderInfo.getSHKZG());
            spScontractInnerDtDomain.setFaccountCurrency(inOrderInfo.getPSWSL());
            spScontractInnerDtDomain.setGoodsNo(inOrderInfo.getMATNR());
            spScontractInnerDtDomain.setFactoryOcode(inOrderInfo.getWERKS());
            spScontractInnerDtDomain.setGoodsNum(inOrderInfo.getMENGE());
            spScontractInnerDtDomain.setGoodsUnit(inOrderInfo.getMEINS());
            spScontractInnerDtDomain.setProjectOcode(inOrderInfo.getZGCXM());

            spScontractInnerDtDomainList.add(spScontractInnerDtDomain);
        }

        return spScontractInnerDtDomainList;
    }

    @Override
    public HtmlJsonReBean orderInserviceSync(OcContractDomain ocContractDomain) throws Exception {
        logger.info(SYS_CODE + ".orderInserviceSync.param", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".orderInserviceSync.null", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "参数为空", null);
        }

        HttpFormfacade httpFormfacade = new HttpFormfacade("IF203");
        OrderInserviceSyncRequest orderInserviceSyncRequest = new OrderInserviceSyncRequest();

        // The helper fills orderInserviceSyncRequest in place. Its string result only says whether
        // that worked.
        String assStr = assOrderInserviceSyncRequest(orderInserviceSyncRequest, ocContractDomain);
        if (StringUtils.isBlank(assStr)) {
            logger.error(SYS_CODE + ".orderInserviceSync.assOrderInserviceSyncRequest", "assOrderInserviceSyncRequest is null");
            return ChargeUtils.makeErrorHtmlJson("error", "组装请求参数失败", null);
        }
        logger.info(SYS_CODE + ".orderInserviceSync.orderInserviceSyncRequest", JsonUtil.buildNormalBinder().toJson(orderInserviceSyncRequest));
        OrderInserviceSyncResponse execute = httpFormfacade.execute(orderInserviceSyncRequest);
        if (null != execute && execute.isSuccess()) {
            String returnData = execute.getReturnData();
            // If the call succeeds but the body is blank or cannot be parsed, this method returns
            // null instead of an HtmlJsonReBean. Callers must handle both null and an error bean.
            if (StringUtils.isBlank(returnData)) {
                logger.error(SYS_CODE + ".orderInserviceSync.execute.getReturnData", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                return null;
            }
            // The return data is parsed again as an OrderInserviceSyncResponse, and that parsed
            // object becomes the success payload.
            OrderInserviceSyncResponse orderInservice = (OrderInserviceSyncResponse) JsonUtil.buildNormalBinder().getJsonToObject(returnData, OrderInserviceSyncResponse.class);
            if (null == orderInservice) {
                logger.error(SYS_CODE + ".orderInserviceSync.execute.orderInservice", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                return null;
            }
            return ChargeUtils.makeSuccessHtmlJson(orderInservice);
        }
        // This path is reached when execute is null or reports failure.
        logger.error(SYS_CODE + ".orderInserviceSync.execute", JsonUtil.buildNormalBinder().toJson(execute));
        return ChargeUtils.makeErrorHtmlJson("error", "SAP创建失败", null);
    }

    private String assOrderInserviceSyncRequest(OrderInserviceSyncRequest orderInserviceSyncRequest, OcContractDomain ocContractDomain) {
        logger.info(SYS_CODE + ".assOrderInserviceSyncRequest.param", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        // Returning null here is the signal the caller checks with isBlank. Any non-blank return
        // means the request was filled in.
        if (null == orderInserviceSyncRequest || null == ocContractDomain
                || StringUtils.isBlank(ocContractDomain.getContractBillcode()) || ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
            logger.error(SYS_CODE + ".assOrderInserviceSyncRequest.param.null", "param is null");
            return null;
        }
        // Company, profit centre and project are all read from the first goods line only. Values
        // on later lines never reach SAP.
        OcContractGoodsDomain ocContractGoodsDomain = ocContractDomain.getGoodsList().get(0);
        OrderInserviceSyncRequest.OrderInserviceSync orderInserviceSync = new OrderInserviceSyncRequest.OrderInserviceSync();
        orderInserviceSync.setKOKRS("1000");
        orderInserviceSync.setBUKRS(ocContractGoodsDomain.getGoodsProperty1());
        orderInserviceSync.setAUART(ocContractDomain.getContractType());
        orderInserviceSync.setKTEXT(ocContractDomain.getContractRemark());
        orderInserviceSync.setPRCTR(ocContractGoodsDomain.getGoodsSpec4());
        orderInserviceSync.setZGCXM(ocContractGoodsDomain.getDataPicpath());

        // The request always carries exactly one entry, whatever the number of goods lines.
        orderInserviceSyncRequest.setOrderInserviceSyncList(Collections.singletonList(orderInserviceSync));
        return "success";
    }

    /**
     * This method loads settlement rows for a contract, filtered by contractSettlBlance "REB". The
     * contract's settlement list is replaced only when rows are found. An earlier list stays if
     * the query comes back empty.
     */
    public QueryResult getOcContractSettl(OcContractDomain ocContractDomain){
        if (null == ocContractDomain || StringUtils.isBlank(ocContractDomain.getContractBillcode())
                || StringUtils.isBlank(ocContractDomain.getTenantCode())) {
            logger.error(SYS_CODE + ".getOcContractSettl.param", "param is null");
            // If the contract, its bill code or its tenant is missing, the method returns null and
            // makes no query.
            return null;
        }
        Map<String, Object> paramsMap = new HashMap<String, Object>() {{
            put("contractBillcode", ocContractDomain.getContractBillcode());
            put("contractSettlBlance", "REB");
            put("tenantCode",  ocContractDomain.getTenantCode());
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        }};
        QueryResult<OcContractSettlDomain> queryResutl = this.getQueryResutl("oc.contract.queryContractSettlPage", sendMap, OcContractSettlDomain.class);
        if (null != queryResutl && ListUtil.isNotEmpty(queryResutl.getList())) {
            ocContractDomain.setOcContractSettlList(queryResutl.getList());
        }
        // The raw query result is returned even when it holds no rows.
        return queryResutl;
    }

    /**
     * This method loads contract product rows for the bill code and tenant. The contract's list is
     * set only when the query returns rows.
     */
    public QueryResult getOcContractPro(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain || StringUtils.isBlank(ocContractDomain.getContractBillcode())
                || StringUtils.isBlank(ocContractDomain.getTenantCode())) {
            logger.error(SYS_CODE + ".getOcContractPro.param", "param is null");
            return null;
        }
        Map<String, Object> paramsMap = new HashMap<String, Object>() {{
            put("contractBillcode", ocContractDomain.getContractBillcode());
            put("tenantCode", ocContractDomain.getTenantCode());
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        }};
        QueryResult<OcContractproDomain> queryResutl = this.getQueryResutl("oc.contractpro.querycontractproPage", sendMap, OcContractproDomain.class);
        if (null != queryResutl && ListUtil.isNotEmpty(queryResutl.getList())) {
            ocContractDomain.setOcContractproDomainList(queryResutl.getList());
        }
        return queryResutl;
    }

    /**
     * 按合同单号对商品分组后生成合同
     */
    @Override
    public String sendSaveEncapsulation(List<OcContractGoodsDomain> ocContractGoodsReDomainList) throws ApiException {
        // An empty or null goods list is refused with "error" and nothing is built.
        if (ListUtil.isEmpty(ocContractGoodsReDomainList)) {
            logger.error(SYS_CODE + ".sendSaveEncapsulation.ocContractGoodsReDomainList", "ocContractGoodsReDomainList is null");
            return "error";
        }

        // Goods are grouped by contract bill code. Each group keeps the original order of its
        // goods, and the map keys come in no particular order.
        Map<String, List<OcContractGoodsDomain>> hash = new HashMap<>();
        List<OcContractGoodsDomain> domainList = null;

        for (OcContractGoodsDomain ocContractGoodsReDomain : ocContractGoodsReDomainList) {
           // A single goods line without a bill code aborts the whole call before anything is
           // built. This means the skip-and-continue branch below is never reached.
           if(StringUtils.isBlank(ocContractGoodsReDomain.getContractBillcode())){
                logger.error(SYS_CODE + ".sendSaveSplitContract.ocContractDomain", "contractBillcode is null");
                return "error";
            }

            if (StringUtils.isBlank(ocContractGoodsReDomain.getContractBillcode())) {
                logger.error(SYS_CODE + ".sendSaveEncapsulation.ocContractGoodsReDomain", "contractBillcode is null");
                continue;
            }
            domainList = hash.get(ocContractGoodsReDomain.getContractBillcode());
            if (null == domainList) {
                domainList = new ArrayList<>();
                hash.put(ocContractGoodsReDomain.getContractBillcode(), domainList);
            }
            domainList.add(ocContractGoodsReDomain);
        }

       // The grouped goods are handed on as one map. An "error" result from that step is passed
       // back to the caller unchanged.
       String ds = makeOccontract(hash);
        if("error".equals(ds)){
            return ds;
        }
        return "success";
    }

}
