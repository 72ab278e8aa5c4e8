/*
 * Takes JSON request strings, validates them, sends them to SAP through YankonCrpService or
 * YankonOcContractService, and records the results through internal calls to ERP storage services.
 * appFaccountDt handles a list of fund log entries. appContract handles one sales order with its
 * rows. appInnerContract handles one inner order, which it saves as a refund-goods record without
 * any SAP call. Each entry point first looks for a stored record by orderOcode and, if it finds
 * one, returns the stored result instead of sending the request again. Private helpers build the
 * storage domains from request data plus the customer org base, and wrap paged queries by packing
 * a filter map as JSON under the key "map".
 */
package com.talvibex.laser.service.yankon.erp.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.erp.domain.AppContractReDomain;
import com.talvibex.laser.service.yankon.erp.domain.AppFaccountDtReDomain;
import com.talvibex.laser.service.yankon.erp.domain.AppFaccountDtdomain;
import com.talvibex.laser.service.yankon.erp.domain.ErpFaccountDtDomain;
import com.talvibex.laser.service.yankon.erp.domain.ErpFaccountDtReDomain;
import com.talvibex.laser.service.yankon.erp.domain.ErpOrderDomain;
import com.talvibex.laser.service.yankon.erp.domain.ErpOrderGoodsDomain;
import com.talvibex.laser.service.yankon.erp.domain.ErpRefundGoodsDomain;
import com.talvibex.laser.service.yankon.erp.domain.api.ErpOrderBranchDomain;
import com.talvibex.laser.service.yankon.erp.domain.api.ErpOrderRowDomain;
import com.talvibex.laser.service.yankon.erp.domain.api.ErpappInnerContractDomain;
import com.talvibex.laser.service.yankon.erp.domain.api.ErpappInnerContractReDomain;
import com.talvibex.laser.service.yankon.erp.model.ErpFaccountDt;
import com.talvibex.laser.service.yankon.erp.model.ErpOrder;
import com.talvibex.laser.service.yankon.erp.model.ErpOrgBase;
import com.talvibex.laser.service.yankon.erp.model.ErpRefundGoods;
import com.talvibex.laser.service.yankon.erp.service.YankonErpService;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.yankon.pms.model.HtmlJsonReBean;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.yankon.sap.service.YankonCrpService;
import com.talvibex.laser.service.yankon.sap.service.YankonOcContractService;
import com.talvibex.laser.service.yankon.sap.utils.ChargeUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class YankonErpServiceImpl extends BaseServiceImpl implements YankonErpService {
    /**
     * Maps an OrderNcode to the subject text written into each fund log entry, with an initial
     * capacity of three for its three codes. Any OrderNcode that is not among them gives null
     * subject text. A blank OrderNcode never reaches this map.
     */
    private static  Map<String,String> TXTMap = new HashMap<String,String>(3);
    /**
     * Client that appFaccountDt uses to send one OrderNcode group at a time to SAP. In the shown
     * code it is assigned only through setYankonCrpService, so it stays null until that setter is
     * called.
     */
    YankonCrpService yankonCrpService;

    public YankonCrpService getYankonCrpService() {
        return yankonCrpService;
    }

    public void setYankonCrpService(YankonCrpService yankonCrpService) {
        this.yankonCrpService = yankonCrpService;
    }

    /**
     * Used only by appContract to create the sales order in SAP. The data object it returns is the
     * number that is stored afterwards as orgProperty1 on the order header and on each row.
     */
    YankonOcContractService yankonOcContractService;

    public YankonOcContractService getYankonOcContractService() {
        return yankonOcContractService;
    }

    public void setYankonOcContractService(YankonOcContractService yankonOcContractService) {
        this.yankonOcContractService = yankonOcContractService;
    }


    /**
     * Prefix for most log keys in this class, so log lines can be traced back to the method that
     * wrote them.
     */
    private String SYS_CODE = "erp.PmsTimingImpl";

     static {
        // Filled once when the class loads. These three codes are the only OrderNcode values that
        // assErpAppFaccountDt turns into a non-null subject text.
        TXTMap.put("BC0001","邮费链接差价");
        TXTMap.put("YFCJ","运费差价");
        TXTMap.put("AZF0001","安装服务费");
    }


    /**
     * 对接ERP资金日志接口
     */

    @Override
    public HtmlJsonReBean appFaccountDt(String data ) throws Exception {
        // Flow: parse the list, then stop at the first entry that lacks a required field. Entries
        // whose orderOcode is already stored are set aside. The rest are grouped by OrderNcode and
        // each group goes to SAP, then all new entries are saved in one batch. Stored results for
        // the set-aside entries are appended last. Every returned entry carries dataState 3.
        logger.info(SYS_CODE + ".appFaccountDt.param",data);
        if(StringUtils.isBlank(data)){
            logger.error(SYS_CODE + ".appFaccountDt.param","param is null");
        }
        List<AppFaccountDtdomain> appFaccountDtdomainList = JsonUtil.buildNormalBinder().
                getJsonToList(data, AppFaccountDtdomain.class);
        // Only a null parse result is rejected here. An empty list passes every step: it saves an
        // empty batch and ends with a success response whose data is the JSON text of an empty
        // list.
        if(appFaccountDtdomainList==null){
            logger.error(SYS_CODE + ".appFaccountDtdomainList.toObject.null","toObject is null");
            return ChargeUtils.makeErrorHtmlJson("error","数据为空",null);
        }
        logger.info("appFaccountDt.Domain", JSON.toJSONString(appFaccountDtdomainList));

        List<AppFaccountDtdomain> appFaccountDtdomainTempList = new ArrayList<>();

        // Walks backwards because entries are removed by index inside the loop; removing at i
        // leaves the indices 0 to i-1 that are still to be visited unchanged. Validation therefore
        // stops at the first bad entry counted from the end, and returns that entry's blank or
        // null value as the error data.
        for (int i = appFaccountDtdomainList.size()-1; i >= 0 ;i--){
            if(StringUtils.isBlank(appFaccountDtdomainList.get(i).getCustCode())){
                logger.error(SYS_CODE + ".erpFaccountDtDomain.getCustCode","CustCode is null");
                return ChargeUtils.makeErrorHtmlJson("error","客户编码为空",appFaccountDtdomainList.get(i).getCustCode());
            }
            // A null amount is rejected here, before any compareTo on it.
            if(appFaccountDtdomainList.get(i).getFaccountMoney() == null){
                logger.error(SYS_CODE + ".erpFaccountDtDomain.getFaccountMoney","FaccountMoney is null");
                return ChargeUtils.makeErrorHtmlJson("error","本币金额为空",appFaccountDtdomainList.get(i).getFaccountMoney());
            }
            if(appFaccountDtdomainList.get(i).getOperationDate() == null){
                logger.error(SYS_CODE + ".erpFaccountDtDomain.getOperationDate","OperationDate is null");
                return ChargeUtils.makeErrorHtmlJson("error","业务时间为空",appFaccountDtdomainList.get(i).getOperationDate());
            }
            if(appFaccountDtdomainList.get(i).getOrderOcode() == null){
                logger.error(SYS_CODE + ".erpFaccountDtDomain.getOrderOcode","getOrderOcode is null");
                return ChargeUtils.makeErrorHtmlJson("error","业务订单为空",appFaccountDtdomainList.get(i).getOrderOcode());
            }
            // Duplicate check, with one query per entry. If any stored record has this orderOcode,
            // the entry moves to the temp list. It is then neither sent to SAP nor saved again,
            // and its stored SAP number is returned at the end.
            Map queryMap = new HashMap<>();
            String orderOcode = appFaccountDtdomainList.get(i).getOrderOcode();
            queryMap.put("orderOcode" ,orderOcode);
            QueryResult<ErpFaccountDt> queryResult = queryErpFaccountDt(queryMap);
            if(queryResult.getList().size() >= 1){
                // 已存在的订单不再同步，稍后直接返回已有结果
                appFaccountDtdomainTempList.add(appFaccountDtdomainList.get(i));
                appFaccountDtdomainList.remove(i);
            }
        }
        int dataState = 0;

        // The org base is queried with an empty filter and matched in memory by custCode for every
        // entry in assErpAppFaccountDt.
        Map queryMap = new HashMap<>();
        QueryResult<ErpOrgBase> erpOrgBaseQueryResult = queryByBase(queryMap);

        List<ErpFaccountDtDomain> erpFaccountDtDomainList = new ArrayList<>();
        List<ErpFaccountDtDomain> erpFaccountDtDomainListToSaves = new ArrayList<>();
        //组装数据到两个list的domain
        assErpAppFaccountDt(erpFaccountDtDomainList,appFaccountDtdomainList,erpOrgBaseQueryResult);
        // The same entries are assembled twice into separate objects. The first list is used up
        // group by group, since entries are removed after their group goes to SAP. The second list
        // stays whole and is the one that gets saved.
        assErpAppFaccountDt(erpFaccountDtDomainListToSaves,appFaccountDtdomainList,erpOrgBaseQueryResult);
        // CompanyCode is filled only when the entry's custCode matches an org base record, so a
        // blank value means the customer is unknown there. A single such entry fails the whole
        // request before anything is sent to SAP.
        for (int i = 0; i < erpFaccountDtDomainList.size() ; i++) {
            if(StringUtils.isBlank(erpFaccountDtDomainList.get(i).getCompanyCode())){
                return ChargeUtils.makeErrorHtmlJson("error","客户信息中台未定义",null);
            }
        }
        // Only the keys matter. The map's size is the number of distinct OrderNcode values, with
        // null counting as one key, and it fixes how many passes the SAP loop makes. For example,
        // codes YFCJ, YFCJ, BC0001 give a size of 2, so two SAP calls are made.
        Map checkMap = new HashMap();
        for (int i = 0; i < erpFaccountDtDomainList.size(); i++) {
            checkMap.put(erpFaccountDtDomainList.get(i).getOrderNcode(),"TST");
        }

        logger.info("number",checkMap.size());

        List<AppFaccountDtReDomain> appFaccountDtReDomains = new ArrayList<>();
        boolean sapFailed = false;
        // 按OrderNcode分组，每组调用一次SAP
        for (int i = 0; i < checkMap.size(); i++) {
            // Each pass takes the current first element of erpFaccountDtDomainList as the group
            // key and collects every entry with the same OrderNcode. Index 0 is added only once,
            // at j = 0. The removal at the end of the pass drops the group, so the next pass
            // starts at the next group's first entry. With YFCJ, YFCJ, BC0001, pass one builds
            // [YFCJ, YFCJ] and pass two builds [BC0001].
            List<ErpFaccountDtDomain> erpFaccountDtDomainListTemp = new ArrayList<>();
            for (int j = 0; j < erpFaccountDtDomainList.size(); j++) {
                if(erpFaccountDtDomainListTemp.size()==0){
                    erpFaccountDtDomainListTemp.add(erpFaccountDtDomainList.get(0));
                }else if(Objects.equals(erpFaccountDtDomainList.get(j).getOrderNcode(), erpFaccountDtDomainListTemp.get(0).getOrderNcode())){
                    erpFaccountDtDomainListTemp.add(erpFaccountDtDomainList.get(j));
                }
            }
            // One SAP call per group. The group is serialized with the non-null binder. The
            // response's data object, as text, is taken as the SAP number shared by every entry of
            // the group.
            HtmlJsonReBean htmlJsonReBean = yankonCrpService.appFaccountDt(JsonUtil.buildNonNullBinder().toJson(erpFaccountDtDomainListTemp));
            String orderScode = htmlJsonReBean.getDataObj().toString();
            // A blank SAP number stops the whole request. Groups sent before this point have
            // already gone to SAP, so they are still saved locally before the error is returned.
            if(StringUtils.isBlank(orderScode)){
                logger.error(SYS_CODE + ".erpFaccountDtDomain.htmlJsonReBean","htmlJsonReBean is null");
                // If no group has succeeded yet, nothing is saved and the error is returned at
                // once. Otherwise the flag tells the save step to keep only entries that received
                // an SAP number.
                if(appFaccountDtReDomains.isEmpty()){
                    return ChargeUtils.makeErrorHtmlJson("error","SAP同步失败",null);
                }
                sapFailed = true;
                break;
            }
            // Builds one result per entry of the group, each with dataState 3 and the group's SAP
            // number as orderScode, in group order.
            for (int j = 0; j < erpFaccountDtDomainListTemp.size() ; j++) {
                AppFaccountDtReDomain appFaccountDtReDomain = new AppFaccountDtReDomain();
                String orderNcode = erpFaccountDtDomainListTemp.get(j).getOrderNcode();
                appFaccountDtReDomain.setOrderNcode(orderNcode);
                appFaccountDtReDomain.setCustCode(erpFaccountDtDomainListTemp.get(j).getCustCode());
                appFaccountDtReDomain.setFaccountMoney(erpFaccountDtDomainListTemp.get(j).getFaccountMoney());
                appFaccountDtReDomain.setOrderScode(orderScode);
                appFaccountDtReDomain.setOrderOcode(erpFaccountDtDomainListTemp.get(j).getOrderOcode());
                appFaccountDtReDomain.setDataState(3);
                appFaccountDtReDomains.add(appFaccountDtReDomain);
            }
            // Removes this group from the working list. The z-- keeps the index on the element
            // that shifted into position z, so two adjacent members of the group are not skipped.
            for (int z = 0; z < erpFaccountDtDomainList.size(); z++) {
                if(Objects.equals(erpFaccountDtDomainListTemp.get(0).getOrderNcode(), erpFaccountDtDomainList.get(z).getOrderNcode())){
                    erpFaccountDtDomainList.remove(z);
                    z--;
                }
            }

            logger.info("erpFaccountDtDomainListTemp","-->" + i + JsonUtil.buildNonNullBinder().toJson(erpFaccountDtDomainListTemp));
        }

        // Copies each group's SAP number onto the entries to be saved, matched by OrderNcode, and
        // stamps the fixed tenant code on each. Entries of a group that never went to SAP keep a
        // blank orderScode.
        for (int i = 0; i < erpFaccountDtDomainListToSaves.size(); i++) {
            for (int j = 0; j < appFaccountDtReDomains.size(); j++) {
                if (Objects.equals(appFaccountDtReDomains.get(j).getOrderNcode(), erpFaccountDtDomainListToSaves.get(i).getOrderNcode())){
                    erpFaccountDtDomainListToSaves.get(i).setOrderScode(appFaccountDtReDomains.get(j).getOrderScode());
                }
            }
            erpFaccountDtDomainListToSaves.get(i).setTenantCode("568457092274532359");
        }

        if(sapFailed){
            // Runs only after a partial failure. It drops the entries of groups that never reached
            // SAP, found by their still-blank orderScode, walking backwards so removals don't
            // shift unvisited indices.
            for (int i = erpFaccountDtDomainListToSaves.size()-1; i >= 0; i--) {
                if(StringUtils.isBlank(erpFaccountDtDomainListToSaves.get(i).getOrderScode())){
                    erpFaccountDtDomainListToSaves.remove(i);
                }
            }
        }
        // Saves all new entries in one internal call. The returned string is only logged, and the
        // response below does not depend on it.
        Map<String, Object> sendMap = new HashMap<>();
       sendMap.put("erpFaccountDtDomainList", JsonUtil.buildNormalBinder().toJson(erpFaccountDtDomainListToSaves));
        String reStr = this.internalInvoke("erp.faccountDt.savefaccountDtBatch",sendMap);
        logger.info(SYS_CODE + ".list save success!",reStr);
        // The error is returned only after the successful groups are saved. A repeat of the same
        // request then finds those orderOcodes in the duplicate check and returns their stored
        // numbers instead of sending them again.
        if(sapFailed){
            return ChargeUtils.makeErrorHtmlJson("error","SAP同步失败",null);
        }
        // Reads each set-aside entry again by orderOcode. The reply takes the stored orderOcode
        // and SAP number, together with the request's own custCode, amount and OrderNcode. An
        // entry whose record is no longer found is left out of the response. These results follow
        // the new ones in the returned list.
        if(appFaccountDtdomainTempList.size() >= 1){
            for (int i = 0; i < appFaccountDtdomainTempList.size(); i++) {
                AppFaccountDtdomain appFaccountDtdomain = appFaccountDtdomainTempList.get(i);
                Map queryNewMap = new HashMap<>();
                queryNewMap.put("orderOcode",appFaccountDtdomain.getOrderOcode());
                QueryResult<ErpFaccountDt> queryResultpro = queryErpFaccountDt(queryNewMap);
                logger.info(SYS_CODE + ".orderOcode",appFaccountDtdomain);
                if(queryResultpro.getList().size() >= 1){
                    ErpFaccountDt erpFaccountDt = queryResultpro.getList().get(0);
                    AppFaccountDtReDomain appFaccountDtReDomain = new AppFaccountDtReDomain();
                    appFaccountDtReDomain.setCustCode(appFaccountDtdomain.getCustCode());
                    appFaccountDtReDomain.setDataState(3);
                    appFaccountDtReDomain.setFaccountMoney(appFaccountDtdomain.getFaccountMoney());
                    appFaccountDtReDomain.setOrderOcode(erpFaccountDt.getOrderOcode());
                    appFaccountDtReDomain.setOrderNcode(appFaccountDtdomain.getOrderNcode());
                    appFaccountDtReDomain.setOrderScode(erpFaccountDt.getOrderScode());
                    appFaccountDtReDomains.add(appFaccountDtReDomain);
                }
            }
        }

        // The result list is turned into a JSON string before wrapping, so the success data is
        // text, not a list object.
        return ChargeUtils.makeSuccessHtmlJson(JSON.toJSONString(appFaccountDtReDomains));
    }



    /**
     * Validates one sales order and its rows, filling defaults for channel, pay type, factory,
     * rebate flag and unit. If orderOcode is already stored, it returns the stored SAP number.
     * Otherwise it creates the order in SAP, saves the header and rows locally, and returns the
     * new number. Every success response has dataState 3 and the SAP number in orgProperty1.
     */
    @Override
    public HtmlJsonReBean appContract(String data) throws Exception {
        logger.info(SYS_CODE + ".appContract.param",data);
        if(StringUtils.isBlank(data)){
            logger.error(SYS_CODE + ".appContract.param","param is null");
            return ChargeUtils.makeErrorHtmlJson("error","数据为空",null);
        }

        ErpOrderBranchDomain erpOrderBranchDomain = JsonUtil.buildNormalBinder().getJsonToObject(data, ErpOrderBranchDomain.class);

        if(erpOrderBranchDomain==null){
            logger.error(SYS_CODE + ".erpRefundGoods.toObject.null","toObject is null");
            return ChargeUtils.makeErrorHtmlJson("error","数据为空",null);
        }
        logger.info("erpRefundGoods.Domain", JSON.toJSONString(erpOrderBranchDomain));

        if(StringUtils.isBlank(erpOrderBranchDomain.getCustCode())) {
            logger.error(SYS_CODE + ".erpRefundGoods.getCustCode", "getCustCode is null");
            return ChargeUtils.makeErrorHtmlJson("error", "客户编码为空", erpOrderBranchDomain.getCustCode());
        }
        if(StringUtils.isBlank(erpOrderBranchDomain.getOrgCode())) {
            logger.error(SYS_CODE + ".erpRefundGoods.getOrgCode", "getOrgCode is null");
            return ChargeUtils.makeErrorHtmlJson("error", "销售组织为空", erpOrderBranchDomain.getOrgCode());
        }
        // A missing channel is looked up in the org base by custCode, using the first match. If
        // there is no match the channel stays null and the order still goes ahead.
        if(StringUtils.isBlank(erpOrderBranchDomain.getChannelCode())) {
            Map queryMap = new HashMap<>();
            queryMap.put("custCode",erpOrderBranchDomain.getCustCode());
            QueryResult<ErpOrgBase> erpOrgBaseQueryResult = queryByBase(queryMap);
            if(erpOrgBaseQueryResult.getList().size()>=1){
                erpOrderBranchDomain.setChannelCode(erpOrgBaseQueryResult.getList().get(0).getChannelCode());
            }else {
                erpOrderBranchDomain.setChannelCode(null);
            }
        }
        if(StringUtils.isBlank(erpOrderBranchDomain.getOrderOcode())) {
            logger.error(SYS_CODE + ".erpRefundGoods.getOrderOcode", "getOrderOcode is null");
            return ChargeUtils.makeErrorHtmlJson("error", "DMS订单号为空", erpOrderBranchDomain.getCustCode());
        }
        if(StringUtils.isBlank(erpOrderBranchDomain.getOrderType())) {
            logger.error(SYS_CODE + ".erpRefundGoods.getOrderType", "getOrderType is null");
            return ChargeUtils.makeErrorHtmlJson("error", "订单类型为空", erpOrderBranchDomain.getOrderType());
        }
        if(StringUtils.isBlank(erpOrderBranchDomain.getPayType())){
            erpOrderBranchDomain.setPayType("D003");
        }
        if(erpOrderBranchDomain.getOrderDate() == null) {
            logger.error(SYS_CODE + ".erpRefundGoods.getOrderDate", "getOrderDate is null");
            return ChargeUtils.makeErrorHtmlJson("error", "业务时间为空", erpOrderBranchDomain.getOrderDate());
        }
        // Stamps the current server date in yyyyMMdd form. This is the processing date, kept apart
        // from the request's orderDate, which is only checked for null.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String dateTime = simpleDateFormat.format(date);
        erpOrderBranchDomain.setDateTime(dateTime);

        // Row checks run in order and stop at the first failure. Rows before the failing one may
        // already have been changed in place, with a padded goods code or a default factory.
        for (int i = 0; i < erpOrderBranchDomain.getRowDomainList().size(); i++) {
            ErpOrderRowDomain erpOrderRowDomain = erpOrderBranchDomain.getRowDomainList().get(i);
            if(null==erpOrderRowDomain.getGoodsNum()){
                logger.error(SYS_CODE + ".erpOrderRowDomain.getGoodsNum","getGoodsNum is null");
                return ChargeUtils.makeErrorHtmlJson("error", "数量为空",erpOrderRowDomain.getGoodsNum());
            }
            if(StringUtils.isBlank(erpOrderRowDomain.getGoodsCode())) {
                logger.error(SYS_CODE + ".erpOrderRowDomain.getGoodsCode", "getGoodsCode is null");
                return ChargeUtils.makeErrorHtmlJson("error", "物料编码为空", erpOrderRowDomain.getGoodsCode());
            }
            // The code is parsed as a long and printed with 18 digits, so 12345 becomes
            // 000000000000012345 and an already padded code comes out the same. A code with
            // non-digit characters throws NumberFormatException out of this method. The padded
            // form is the one used by checkGoods, by SAP and by the local save.
            String rawGoodsCode = erpOrderRowDomain.getGoodsCode();
            // 物料编码左补零到18位
            String goodsCode = String.format("%018d", Long.valueOf(rawGoodsCode));
            erpOrderRowDomain.setGoodsCode(goodsCode);
            if(StringUtils.isBlank(erpOrderRowDomain.getOrderOhcode())) {
                logger.error(SYS_CODE + ".erpOrderRowDomain.getOrderOhcode", "getOrderOhcode is null");
                return ChargeUtils.makeErrorHtmlJson("error", "DMS行号为空", erpOrderRowDomain.getOrderOhcode());
            }
            if(StringUtils.isBlank(erpOrderRowDomain.getFactoryCode())) {
                erpOrderRowDomain.setFactoryCode("2700");
            }
            if(StringUtils.isBlank(erpOrderRowDomain.getWarehouseCode())) {
                logger.error(SYS_CODE + ".erpOrderRowDomain.getWarehouseCode", "getWarehouseCode is null");
                return ChargeUtils.makeErrorHtmlJson("error", "库存地点为空", erpOrderRowDomain.getWarehouseCode());
            }
            if(null == erpOrderRowDomain.getPriceNprice() || StringUtils.isBlank(String.valueOf(erpOrderRowDomain.getPriceNprice()))) {
                logger.error(SYS_CODE + ".erpOrderRowDomain.getPriceNprice", "getPriceNprice is null");
                return ChargeUtils.makeErrorHtmlJson("error", "国内基准单价为空", erpOrderRowDomain.getPriceNprice());
            }
            if(StringUtils.isBlank(erpOrderRowDomain.getGoodsType())) {
                logger.error(SYS_CODE + ".erpOrderRowDomain.getGoodsType", "getGoodsType is null");
                return ChargeUtils.makeErrorHtmlJson("error", "商品类型为空", erpOrderRowDomain.getGoodsType());
            }
            if(StringUtils.isBlank(erpOrderRowDomain.getIfRebate())) {
                erpOrderRowDomain.setIfRebate(0);
            }
            if(StringUtils.isBlank(erpOrderRowDomain.getGoodsUnit())) {
                // A missing unit is read from the goods catalogue by the padded code under the
                // fixed tenant. checkGoods returns null both for a failed query and for an empty
                // one, so both cases give the same not-defined error.
                QueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainQuery = checkGoods(erpOrderRowDomain.getGoodsCode(),"568457092274532359");
                if(null == rsResourceGoodsReDomainQuery || ListUtil.isEmpty(rsResourceGoodsReDomainQuery.getList())){
                    logger.error(SYS_CODE + ".erpOrderRowDomain.getGoodsUnit","getGoodsUnit is null");
                    return ChargeUtils.makeErrorHtmlJson("error","该物料中台未定义",erpOrderRowDomain.getGoodsCode());
                }
                if(ListUtil.isNotEmpty(rsResourceGoodsReDomainQuery.getList())){
                    logger.info(SYS_CODE + ".rsResourceGoodsReDomainQuery.getList().get(0).getPartsnameNumunit()",rsResourceGoodsReDomainQuery.getList().get(0).getPartsnameNumunit());
                    erpOrderRowDomain.setGoodsUnit(rsResourceGoodsReDomainQuery.getList().get(0).getPartsnameNumunit());
                }
                // A catalogue record can exist without a unit, and that case gets its own error.
                if(StringUtils.isBlank(erpOrderRowDomain.getGoodsUnit())) {
                    logger.error(SYS_CODE + ".erpOrderRowDomain.getGoodsUnit", "getGoodsUnit is null");
                    return ChargeUtils.makeErrorHtmlJson("error", "物料单位中台未定义", erpOrderRowDomain.getGoodsUnit());
                }
            }
        }
        //判重
        Map queryNewMap = new HashMap<>();
        // The duplicate check by orderOcode runs only after every row passes validation. If an
        // order is stored, its orgProperty1 is returned with dataState 3, and nothing is sent to
        // SAP or saved.
        queryNewMap.put("orderOcode",erpOrderBranchDomain.getOrderOcode());
        QueryResult<ErpOrder> queryResult = queryOrderPage(queryNewMap);
        if(queryResult.getList().size() >= 1){
            AppContractReDomain appContractReDomainx = new AppContractReDomain();
            appContractReDomainx.setDataState(3);
            appContractReDomainx.setOrgProperty1(queryResult.getList().get(0).getOrgProperty1());
            return ChargeUtils.makeSuccessHtmlJson(appContractReDomainx);
        }
        //调用SAP接口
        int dateState = 0;
        dateState = 1;
        //给结算单价赋值
        for (int i = 0; i < erpOrderBranchDomain.getRowDomainList().size(); i++) {
            // Every row gets the order-level priceSamount as its settle price, not a per-row
            // value. For customer 6001625 the price is cut to 85 percent: 200.00 becomes 170.0000,
            // because multiply adds the scales of 200.00 and 0.85.
            if(erpOrderBranchDomain.getCustCode().equals("6001625")){
                erpOrderBranchDomain.getRowDomainList().get(i).setPriceTprice(erpOrderBranchDomain.getPriceSamount().multiply(new BigDecimal("0.85")));
            }else {
                erpOrderBranchDomain.getRowDomainList().get(i).setPriceTprice(erpOrderBranchDomain.getPriceSamount());
            }
        }

        // The request object sent to SAP already carries the padded goods codes, the looked-up
        // units and the defaults filled in above.
        HtmlJsonReBean salesResult =  yankonOcContractService.orderErpSalesCreate(erpOrderBranchDomain);
        logger.error(SYS_CODE + ".yankonOcContractService.orderErpSalesCreate",salesResult.getDataObj());

        // The data object is cast to String. A blank value means SAP created no order, and in that
        // case nothing is saved locally.
        if(StringUtils.isBlank((String)salesResult.getDataObj())) {
            logger.error(SYS_CODE + ".erpOrderRowDomain.(String) s.getDataObj()", "getDataObj is null");
            return ChargeUtils.makeErrorHtmlJson("error", "SAP操作失败", "");
        }else {
            // Local saving happens only after SAP has succeeded. erpOrderWarehousing returns
            // nothing, so the response reports success whatever the local saves return.
            String dataObj = (String) salesResult.getDataObj();
            //将订单同步进仓储中心 erp.order.saveorder
            erpOrderWarehousing(erpOrderBranchDomain, dataObj);
            dateState = 3;
            AppContractReDomain appContractReDomain = new AppContractReDomain();
            appContractReDomain.setDataState(dateState);
            appContractReDomain.setOrgProperty1(String.valueOf(salesResult.getDataObj()));
            return ChargeUtils.makeSuccessHtmlJson(appContractReDomain);
        }

    }

    /**
     * 校验商品
     */
    private QueryResult<RsResourceGoodsReDomain> checkGoods(String goodsNo,String tenantCode){
        // Returns null for blank arguments and for a failed or empty query, so callers need only a
        // null check. Otherwise it returns the page result of the resource goods query, filtered
        // to goods class plat.
        logger.info(SYS_CODE + ".checkGoods.param",goodsNo + "====" + tenantCode);
        if(StringUtils.isBlank(goodsNo)|| StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".checkGoods.null","param is null");
            return null;
        }
        // Double-brace initialisation creates anonymous HashMap subclasses. The captured
        // parameters are effectively final, which an anonymous class requires.
        Map<String, Object> queryMap = new HashMap<String, Object>(){{
            put("goodsNo", goodsNo);
            put("tenantCode", tenantCode);
            put("goodsClass","plat");
        }};
        // The filter goes as a JSON string under the key map, the same request shape the other
        // query helpers build.
        Map<String, Object> sendMap = new HashMap<String, Object>(){{
            put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
        }};
        QueryResult<RsResourceGoodsReDomain> queryResutl = getQueryResutl("rs.resourceGoods.queryResourceGoodsPage", sendMap, RsResourceGoodsReDomain.class);
        if(null == queryResutl || ListUtil.isEmpty(queryResutl.getList())){
            logger.error(SYS_CODE + ".checkGoods.null",JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        return queryResutl;
    }

    /**
     * 对接ERP对内接口
     */

    @Override
    public HtmlJsonReBean appInnerContract(String data) throws Exception {
        // Handles one inner order. After validating the fields, it returns the stored refund-goods
        // record if orderOcode already exists. Otherwise it fills the unit from contract goods and
        // the org fields from the org base, then saves the record. No SAP call is made here, and
        // the string the save returns becomes orderDmsCode.
        logger.info(SYS_CODE + ".appInnerContract.param",data);
        if(StringUtils.isBlank(data)){
            logger.error(SYS_CODE + ".appInnerContract.param","param is null");
        }

        ErpappInnerContractDomain erpappInnerContractDomain = JsonUtil.buildNormalBinder().getJsonToObject(data, ErpappInnerContractDomain.class);

        if(erpappInnerContractDomain==null){
            logger.error(SYS_CODE + ".erpappInnerContractDomain.toObject.null","toObject is null");
            return ChargeUtils.makeErrorHtmlJson("error","数据为空",null);
        }
        logger.info("appInnerContract.Domain", JSON.toJSONString(erpappInnerContractDomain));

        if(StringUtils.isBlank(erpappInnerContractDomain.getCustCode())){
            logger.error(SYS_CODE + ".erpappInnerContractDomain.getCustCode","getCustCode is null");
            return ChargeUtils.makeErrorHtmlJson("error","客户编码为空",erpappInnerContractDomain.getCustCode());
        }
        if(StringUtils.isBlank(erpappInnerContractDomain.getGoodsCode())){
            logger.error(SYS_CODE + ".erpappInnerContractDomain.getGoodsCode","getGoodsCode is null");
            return ChargeUtils.makeErrorHtmlJson("error","商品编码为空",erpappInnerContractDomain.getGoodsCode());
        }
        String rawGoodsCode = erpappInnerContractDomain.getGoodsCode();
        // Adds exactly six zeros in front, whatever the length, unlike the 18-digit padding in
        // appContract: 12345 becomes 00000012345. This prefixed code is used for the unit lookup
        // and for the saved record.
        String goodsCode = "000000" + rawGoodsCode;
        erpappInnerContractDomain.setGoodsCode(goodsCode);
        if(StringUtils.isBlank(erpappInnerContractDomain.getGoodsName())){
            logger.error(SYS_CODE + ".erpappInnerContractDomain.getGoodsName","getGoodsName is null");
            return ChargeUtils.makeErrorHtmlJson("error","商品名称为空",erpappInnerContractDomain.getGoodsName());
        }
        if(StringUtils.isBlank(String.valueOf(erpappInnerContractDomain.getGoodsNum()))){
            logger.error(SYS_CODE + ".erpappInnerContractDomain.getGoodsNum","getGoodsNum is null");
            return ChargeUtils.makeErrorHtmlJson("error","数量为空",erpappInnerContractDomain.getGoodsNum());
        }
        if(StringUtils.isBlank(erpappInnerContractDomain.getWarehouseCode())){
            logger.error(SYS_CODE + ".erpappInnerContractDomain.getWarehouseCode","getWarehouseCode is null");
            return ChargeUtils.makeErrorHtmlJson("error","仓库编码为空",erpappInnerContractDomain.getWarehouseCode());
        }
        if(StringUtils.isBlank(erpappInnerContractDomain.getWarehouseName())){
            logger.error(SYS_CODE + ".erpappInnerContractDomain.getGoodsNum","getGoodsNum is null");
            return ChargeUtils.makeErrorHtmlJson("error","仓库名称为空",erpappInnerContractDomain.getGoodsNum());
        }
        if(StringUtils.isBlank(erpappInnerContractDomain.getOrderType())){
            logger.error(SYS_CODE + ".erpappInnerContractDomain.getOrderType","getOrderType is null");
            return ChargeUtils.makeErrorHtmlJson("error","订单类型为空",erpappInnerContractDomain.getOrderType());
        }
        if(erpappInnerContractDomain.getOperationDate()==null){
            logger.error(SYS_CODE + ".erpappInnerContractDomain.getOperationDate","getOperationDate is null");
            return ChargeUtils.makeErrorHtmlJson("error","业务时间为空",erpappInnerContractDomain.getOperationDate());
        }
        if(erpappInnerContractDomain.getGoodsType()==null){
            logger.error(SYS_CODE + ".erpappInnerContractDomain.getGoodsType","getGoodsType is null");
            return ChargeUtils.makeErrorHtmlJson("error","商品类型为空",erpappInnerContractDomain.getGoodsType());
        }
        if(StringUtils.isBlank(erpappInnerContractDomain.getOrderOcode())){
            logger.error(SYS_CODE + ".erpappInnerContractDomain.getOrderOcode","getOrderOcode is null");
            return ChargeUtils.makeErrorHtmlJson("error","内部订单号为空",erpappInnerContractDomain.getOrderOcode());
        }

        // Created before the duplicate check because both the duplicate path and the save path
        // fill this reply.
        ErpappInnerContractReDomain erpappInnerContractReDomain = new ErpappInnerContractReDomain();
        Map queryNewMap = new HashMap<>();
        queryNewMap.put("orderOcode",erpappInnerContractDomain.getOrderOcode());
        // If a stored refund-goods record has this orderOcode, the request ends here. Its
        // refundGoodsCode is returned as orderDmsCode and nothing is saved again.
        QueryResult<ErpRefundGoods> queryResult = queryRefundGoods(queryNewMap);
        if(queryResult.getList().size() >= 1){
            ErpRefundGoods erpRefundGoods = queryResult.getList().get(0);
            erpappInnerContractReDomain.setOrderDmsCode(erpRefundGoods.getRefundGoodsCode());
            erpappInnerContractReDomain.setOrderOcode(erpRefundGoods.getOrderOcode());
            return ChargeUtils.makeSuccessHtmlJson(erpappInnerContractReDomain);
        }



        Map map = new HashMap<>();
        // Unit lookup by skuNo with the prefixed code. If nothing is found, the unit stays as sent
        // in the request, possibly null, and no error is raised.
        map.put("skuNo",erpappInnerContractDomain.getGoodsCode());
        QueryResult<OcContractGoods> ocContractGoodsQueryResult = queryByUnit(map);
        if(ocContractGoodsQueryResult != null && ListUtil.isNotEmpty(ocContractGoodsQueryResult.getList())){
            logger.info(SYS_CODE + ".ocContractGoodsQueryResult.getList().get(0).getPartsnameNumunit()",ocContractGoodsQueryResult.getList().get(0).getPartsnameNumunit());
            erpappInnerContractDomain.setGoodsUnit(ocContractGoodsQueryResult.getList().get(0).getPartsnameNumunit());
        }

        Map queryMap = new HashMap<>();
        // The org base is fetched with an empty filter and matched in memory by custCode in
        // assErpAppInnerContract.
        QueryResult<ErpOrgBase> erpOrgBaseQueryResult = queryByBase(queryMap);

        ErpRefundGoodsDomain erpRefundGoodsDomain = new ErpRefundGoodsDomain();
        assErpAppInnerContract(erpRefundGoodsDomain,erpappInnerContractDomain,erpOrgBaseQueryResult);
        // orgProperty is set in assErpAppInnerContract only when the customer is found in the org
        // base, so a blank value means the customer is not defined there.
        if(StringUtils.isBlank(erpRefundGoodsDomain.getOrgProperty())){
            return ChargeUtils.makeErrorHtmlJson("error","客户信息中台未定义",null);
        }


        // Saves the record through an internal call. A non-blank return string is taken as the new
        // record's code and sent back as orderDmsCode. A blank return is the only save failure
        // this method reports.
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("erpRefundGoodsDomain",JsonUtil.buildNormalBinder().toJson(erpRefundGoodsDomain));
        logger.info("sendMap",sendMap);
        String reStr = this.internalInvoke("erp.refundGoods.saverefundGoods",sendMap);
        if(StringUtils.isBlank(reStr)){
            logger.error(SYS_CODE + ".erpappInnerContractDomain.save","save return is null");
            return ChargeUtils.makeErrorHtmlJson("error","保存失败",reStr);
        }
        erpappInnerContractReDomain.setOrderDmsCode(reStr);
        erpappInnerContractReDomain.setOrderOcode(erpappInnerContractDomain.getOrderOcode());

        return ChargeUtils.makeSuccessHtmlJson(erpappInnerContractReDomain);
    }

    /**
     * @Description: 同步仓储中心
     * @Param: [erpOrderBranchDomain, dataObj]
     * @Param erpOrderBranchDomain: 订单信息相关
     * @Param dataObj: SAP返回单号
     * @Return: void
     */
    private void erpOrderWarehousing(ErpOrderBranchDomain erpOrderBranchDomain, String dataObj) {
        // Saves the order header first, then all rows in one batch, and only logs what each call
        // returns. The header and every row carry the SAP number in orgProperty1 and the fixed
        // tenant code.
        ErpOrderDomain erpOrderDomain = new ErpOrderDomain();
        erpOrderDomain.setCustCode(erpOrderBranchDomain.getCustCode());
        erpOrderDomain.setOrderType(erpOrderBranchDomain.getOrderType());
        erpOrderDomain.setOrgCode(erpOrderBranchDomain.getOrgCode());
        erpOrderDomain.setChannelCode(erpOrderBranchDomain.getChannelCode());
        erpOrderDomain.setPayType(erpOrderBranchDomain.getPayType());
        erpOrderDomain.setOrgProperty1(dataObj);
        erpOrderDomain.setOrderOcode(erpOrderBranchDomain.getOrderOcode());
        erpOrderDomain.setTenantCode("568457092274532359");
        // The header's priceSamount is also the basis for each row's settle price below. The same
        // 85 percent rule for customer 6001625 is applied again here, as in appContract.
        BigDecimal priceSamount = erpOrderBranchDomain.getPriceSamount();
        erpOrderDomain.setPriceSamount(priceSamount);
        erpOrderDomain.setOrderDate(erpOrderBranchDomain.getOrderDate());
        Map<String,Object> map = new HashMap<>();
        map.put("erpOrderDomain",JsonUtil.buildNormalBinder().toJson(erpOrderDomain));
        String reStr = this.internalInvoke("erp.order.saveorder",map);
        logger.info(SYS_CODE + ".erpOrderDomain save success!",reStr);

        ArrayList<ErpOrderGoodsDomain> orderGoodsDomainList = new ArrayList<>();
        for (int i = 0; i < erpOrderBranchDomain.getRowDomainList().size(); i++) {
            ErpOrderRowDomain erpOrderRowDomain = erpOrderBranchDomain.getRowDomainList().get(i);
            ErpOrderGoodsDomain erpOrderGoodsDomain = new ErpOrderGoodsDomain();
            // Each row's DMS line number goes into orderOhcode, orderOcode and orgProperty2. The
            // row-level orderOcode therefore holds the line number, not the order's orderOcode.
            erpOrderGoodsDomain.setOrderOhcode(erpOrderRowDomain.getOrderOhcode());
            erpOrderGoodsDomain.setGoodsCode(erpOrderRowDomain.getGoodsCode());
            erpOrderGoodsDomain.setGoodsUnit(erpOrderRowDomain.getGoodsUnit());
            erpOrderGoodsDomain.setGoodsNum(erpOrderRowDomain.getGoodsNum());
            erpOrderGoodsDomain.setFactoryCode(erpOrderRowDomain.getFactoryCode());
            erpOrderGoodsDomain.setPriceNprice(erpOrderRowDomain.getPriceNprice());
            if(erpOrderBranchDomain.getCustCode().equals("6001625")){
                erpOrderGoodsDomain.setPriceTprice(priceSamount.multiply(new BigDecimal("0.85")));
            }else {
                erpOrderGoodsDomain.setPriceTprice(priceSamount);
            }
            erpOrderGoodsDomain.setWarehouseCode(erpOrderRowDomain.getWarehouseCode());
            erpOrderGoodsDomain.setOrgProperty1(dataObj);
            erpOrderGoodsDomain.setOrderOcode(erpOrderRowDomain.getOrderOhcode());
            erpOrderGoodsDomain.setIfRebate(erpOrderRowDomain.getIfRebate());
            erpOrderGoodsDomain.setGoodsName(erpOrderRowDomain.getGoodsName());
            erpOrderGoodsDomain.setOrgProperty2(erpOrderRowDomain.getOrderOhcode());
            erpOrderGoodsDomain.setTenantCode("568457092274532359");
            erpOrderGoodsDomain.setOperationData1(erpOrderRowDomain.getGoodsType());
            if(erpOrderBranchDomain.getPriceSamount().equals(BigDecimal.ZERO)){
                erpOrderDomain.setPayType("赠品");
            }else {
                erpOrderDomain.setPayType("正品");
            }
            orderGoodsDomainList.add(erpOrderGoodsDomain);
        }
        Map<String,Object> paramsMap = new HashMap<>();

        paramsMap.put("erpOrderGoodsDomainList",JsonUtil.buildNormalBinder().toJson(orderGoodsDomainList));
        String orderGoodsReStr = this.internalInvoke("erp.orderGoods.saveorderGoodsBatch",paramsMap);
        logger.info(SYS_CODE + ".erpOrderGoodsDomainList save success!",orderGoodsReStr);
    }

    /**
     * @Description: ERP对内接口组装ErpRefundGoodsDomain
     * @Param: [erpRefundGoodsDomain, erpAppInnerContractDomain, erpOrgBaseQueryResult]
     * @Param erpRefundGoodsDomain:        ERP退替货对内接口
     * @Param erpAppInnerContractDomain:   ERP对内接口
     * @Param erpOrgBaseQueryResult:       ERP客商信息中台
     * @Return: void
     */
    private void assErpAppInnerContract(ErpRefundGoodsDomain erpRefundGoodsDomain, ErpappInnerContractDomain erpAppInnerContractDomain, QueryResult<ErpOrgBase> erpOrgBaseQueryResult) {
        // Copies the request fields onto the refund-goods record with fixed company and tenant
        // codes, and puts goods type into operationData1. In the org base scan the last matching
        // custCode wins: it sets orgProperty to the custCode and orgProperty1 to the customer
        // name. With no match both stay unset, and appInnerContract then rejects the request.
        erpRefundGoodsDomain.setOperationDate(erpAppInnerContractDomain.getOperationDate());
        erpRefundGoodsDomain.setCompanyCode("2700");
        erpRefundGoodsDomain.setTenantCode("568457092274532359");
        erpRefundGoodsDomain.setCustCode(erpAppInnerContractDomain.getCustCode());
        erpRefundGoodsDomain.setGoodsCode(erpAppInnerContractDomain.getGoodsCode());
        erpRefundGoodsDomain.setGoodsName(erpAppInnerContractDomain.getGoodsName());
        erpRefundGoodsDomain.setGoodsNum(erpAppInnerContractDomain.getGoodsNum());
        erpRefundGoodsDomain.setGoodsUnit(erpAppInnerContractDomain.getGoodsUnit());
        erpRefundGoodsDomain.setOrderOcode(erpAppInnerContractDomain.getOrderOcode());
        erpRefundGoodsDomain.setWarehouseCode(erpAppInnerContractDomain.getWarehouseCode());
        erpRefundGoodsDomain.setWarehouseName(erpAppInnerContractDomain.getWarehouseName());
        erpRefundGoodsDomain.setOperationData1(erpAppInnerContractDomain.getGoodsType());
        for (int i = 0; i < erpOrgBaseQueryResult.getTotal(); i++) {
            if(erpOrgBaseQueryResult.getList().get(i).getCustCode().equals(erpAppInnerContractDomain.getCustCode())){
                erpRefundGoodsDomain.setOrgProperty(erpOrgBaseQueryResult.getList().get(i).getCustCode());
                erpRefundGoodsDomain.setOrgProperty1(erpOrgBaseQueryResult.getList().get(i).getCustName());
            }
        }
        erpRefundGoodsDomain.setOrderType(erpAppInnerContractDomain.getOrderType());
    }

    /**
     * @Description: 对接ERP资金日志接口
     * @Param: [erpFaccountDtDomainList, appFaccountDtdomainList, erpOrgBaseQueryResult]
     * @Param erpFaccountDtDomainList:      ErpFaccountDtDomain
     * @Param appFaccountDtdomainList:      AppFaccountDtdomain
     * @Param erpOrgBaseQueryResult:        ErpOrgBase
     * @Return: void
     */
    private void assErpAppFaccountDt(List<ErpFaccountDtDomain> erpFaccountDtDomainList,  List<AppFaccountDtdomain> appFaccountDtdomainList, QueryResult<ErpOrgBase> erpOrgBaseQueryResult){
        // Appends one new entry per request item to the given list, so two calls give two
        // independent sets of objects. The accounting period is the current month read through the
        // MM pattern, so month 03 gives the integer 3.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM");
        String formatMM = simpleDateFormat.format(new Date());
        for (int i = 0; i < appFaccountDtdomainList.size() ; i++) {
            ErpFaccountDtDomain erpFaccountDtDomain = new ErpFaccountDtReDomain();
            // Mode "01" only for an amount strictly above zero; zero and negative amounts both get
            // "02". For example, 150.00 gives "01", while 0 and -20.00 give "02". A null amount
            // never reaches here, because the earlier check rejects it.
            if(appFaccountDtdomainList.get(i).getFaccountMoney().compareTo(BigDecimal.valueOf(0)) != -1 && appFaccountDtdomainList.get(i).getFaccountMoney().compareTo(BigDecimal.valueOf(0)) != 0){
                erpFaccountDtDomain.setFaccountMode("01");
            }else{
                erpFaccountDtDomain.setFaccountMode("02");
            }
            // The last org base record whose custCode matches supplies the company and profit
            // codes. With no match they stay unset, which appFaccountDt rejects as an unknown
            // customer.
            for (int j = 0; j < erpOrgBaseQueryResult.getTotal() ; j++) {
                if(erpOrgBaseQueryResult.getList().get(j).getCustCode().equals(appFaccountDtdomainList.get(i).getCustCode())){
                    erpFaccountDtDomain.setCompanyCode(erpOrgBaseQueryResult.getList().get(j).getOrgCode());
                    erpFaccountDtDomain.setProfitCode(erpOrgBaseQueryResult.getList().get(j).getProfitCode());
                }
            }
            erpFaccountDtDomain.setOperationDate(appFaccountDtdomainList.get(i).getOperationDate());
            erpFaccountDtDomain.setOrderOcode(appFaccountDtdomainList.get(i).getOrderOcode());
            // The create and posting dates are both set to the current time. The request's
            // operationDate is kept only in operationDate.
            erpFaccountDtDomain.setCreateDate(new Date());
            erpFaccountDtDomain.setPaccountDate(new Date());
            erpFaccountDtDomain.setFaccountType("SA");
            erpFaccountDtDomain.setKaccountPeriod(Integer.valueOf(formatMM));
            erpFaccountDtDomain.setFaccountCurrency("CNY");
            // A blank OrderNcode gets a fixed subject text. A non-blank one is looked up in TXTMap
            // and gives null if it is not there.
            if(StringUtils.isBlank(appFaccountDtdomainList.get(i).getOrderNcode())){
                erpFaccountDtDomain.setFaccountSubjecttxt("仅退款");
            }else {
                erpFaccountDtDomain.setFaccountSubjecttxt(TXTMap.get(appFaccountDtdomainList.get(i).getOrderNcode()));
            }
            erpFaccountDtDomain.setOrderNcode(appFaccountDtdomainList.get(i).getOrderNcode());
            erpFaccountDtDomain.setCustCode(appFaccountDtdomainList.get(i).getCustCode());
            // The request amount fills both money fields unchanged, sign included, so the
            // direction is carried only by faccountMode. The customer code is also copied into
            // channelOname.
            erpFaccountDtDomain.setFaccountNmoney(appFaccountDtdomainList.get(i).getFaccountMoney());
            erpFaccountDtDomain.setFaccountMoney(appFaccountDtdomainList.get(i).getFaccountMoney());
            erpFaccountDtDomain.setChannelOname(appFaccountDtdomainList.get(i).getCustCode());
            erpFaccountDtDomainList.add(erpFaccountDtDomain);
        }
    }


    /**
     * 查询合同商品
     */
    private QueryResult<OcContractGoods> queryByUnit(Map<String, Object> paramsMap){
        // Serializes the filter with the non-null binder, like the other query helpers below.
        // checkGoods uses the normal binder instead. appInnerContract calls it with skuNo to read
        // the unit of the first matching contract goods.
        Map<String, Object> map = new HashMap<>();

        map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
        return getQueryResutl("oc.contractGoods.querycontractGoodsPage", map, OcContractGoods.class);
    }

    /**
     * 查询客商信息中台
     */
    private QueryResult<ErpOrgBase> queryByBase(Map<String, Object> paramsMap){
        // appFaccountDt and appInnerContract call this with an empty map and match by custCode
        // themselves. appContract filters by custCode and uses only the first result.
        Map<String, Object> map = new HashMap<>();

        map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
        return getQueryResutl("erp.orgBase.queryorgBasePage", map, ErpOrgBase.class);
    }


    /**
     * 查询ErpFaccountDt
     */
    private QueryResult<ErpFaccountDt> queryErpFaccountDt(Map<String, Object> paramsMap){
        // Used twice by appFaccountDt, both times with orderOcode. The first call sets existing
        // entries aside, and the second reads back their stored SAP numbers.
        Map<String, Object> map = new HashMap<>();

        map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
        return getQueryResutl("erp.faccountDt.queryfaccountDtPage", map, ErpFaccountDt.class);
    }

    /**
     * 查询ErpRefundGoods
     */
    private QueryResult<ErpRefundGoods> queryRefundGoods(Map<String, Object> paramsMap){
        // Serves appInnerContract's duplicate check by orderOcode. The first stored record
        // supplies refundGoodsCode and orderOcode for the reply.
        Map<String, Object> map = new HashMap<>();

        map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
        return getQueryResutl("erp.refundGoods.queryrefundGoodsPage", map, ErpRefundGoods.class);
    }

    /**
     * 查询ErpOrder
     */
    private QueryResult<ErpOrder> queryOrderPage(Map<String, Object> paramsMap){
        // Serves appContract's duplicate check by orderOcode. The first stored order supplies
        // orgProperty1 for the reply.
        Map<String, Object> map = new HashMap<>();

        map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
        return getQueryResutl("erp.order.queryorderPage", map, ErpOrder.class);
    }

}
