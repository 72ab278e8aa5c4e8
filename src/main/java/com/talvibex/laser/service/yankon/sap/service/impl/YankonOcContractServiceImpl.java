/*
 * Synchronises platform order contracts with a remote order system reached through HttpFormfacade,
 * and turns goods returned from that system into platform refunds. Outbound flows (create, update,
 * cancel, partial update, price update, in-service sync) fill a request object, usually in a
 * private ass... builder, and execute it under an interface code. Create and query also parse the
 * JSON body's "ET_RETURN" map, whose "item" list becomes OrderSalesItemResponse rows. Outcomes are
 * written back by routing JSON strings to internal API codes such as
 * oc.contract.updateContractNative and oc.contractEngine.sendContractNext. Inbound regoods splits
 * returned lines by delivery number, order number or neither, and saves a refund for each group,
 * apportioning the refund money over settlement lines. Apart from the SYS_CODE log prefix the
 * class keeps no fields, and orderSalesQuery is synchronized, so two correction sweeps on one
 * instance cannot overlap.
 */
package com.talvibex.laser.service.yankon.sap.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.sap.common.constant.YankonSapConstants;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.SgGoodsNumDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.yankon.pms.model.HtmlJsonReBean;
import com.talvibex.laser.service.yankon.sap.service.YankonOcContractService;
import com.talvibex.laser.service.yankon.sap.utils.ChargeUtils;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesCreatedRequest;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesCreatedResponse;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesItemResponse;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesUpdateRequest;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesUpdateResponse;
import com.talvibex.laser.service.yankon.sap.utils.http.HttpFormfacade;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.talvibex.laser.service.ext.channel.jdvop.model.OcRefundBean;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.yankon.sap.domain.api.ReGoodsDomain;
import com.talvibex.laser.service.organize.model.OrgCompany;
import com.talvibex.laser.service.organize.model.OrgDepart;
import com.talvibex.laser.service.yankon.oa.utils.StringConvertUtil;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesCancelRequest;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesCancelResponse;
import java.util.stream.Collectors;
import org.apache.commons.lang3.ObjectUtils;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.yankon.erp.domain.api.ErpOrderBranchDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.salesplan.domain.SpScontractInnerDtDomain;
import com.talvibex.laser.service.yankon.sap.domain.api.InOrderInfoDomain;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderInserviceSyncRequest;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderInserviceSyncResponse;
import java.util.Collections;
import java.util.Objects;
import org.apache.commons.collections.CollectionUtils;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.organize.domain.OrgCompanyReDomain;
import com.talvibex.laser.service.yankon.sap.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesQueryRequest;
import com.talvibex.laser.service.yankon.sap.utils.api.OrderSalesQueryResponse;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.ext.channel.jdvop.model.OcRefundGoodsBean;
import com.talvibex.laser.service.contract.domain.OcRefundSettlDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsSettlDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.contract.domain.OcContractPmGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractReDomain;

public class YankonOcContractServiceImpl extends BaseServiceImpl implements YankonOcContractService {
    /**
     * Prefix added to log keys in this class so that entries can be traced back to it.
     */
    private String SYS_CODE = "yankonSap.YankonOcContractServiceImpl";

    /**
     * Moves a contract to its next engine state without calling the remote system. A goodsPbillno
     * longer than two characters that starts with "IS" sends dataState DATA_STATE_15; anything
     * else sends DATA_STATE_2. For example, "IS0042" takes the first branch, while "IS" alone
     * fails the length test and gets DATA_STATE_2. Returns "error" only when the domain, billcode
     * or tenant is missing; otherwise it returns "success" regardless of what the engine call
     * returns.
     */
    @Override
    public String checkOcContractGoodsNum(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain || StringUtils.isBlank(ocContractDomain.getContractBillcode()) || StringUtils.isBlank(ocContractDomain.getTenantCode())) {
            logger.error(SYS_CODE + ".checkOcContractGoodsNum.ocContractDomain", "参数为空");
            return "error";
        }
        // The length test uses "> 2", so a value of exactly "IS" is treated as an ordinary
        // contract.
        if (StringUtils.isNotBlank(ocContractDomain.getGoodsPbillno()) && ocContractDomain.getGoodsPbillno().length() > 2) {
            String sub = ocContractDomain.getGoodsPbillno().substring(0, 2);
            if ("IS".equals(sub)) {
                Map<String, Object> objectMap = new HashMap<>();
                objectMap.put("dataState", YankonSapConstants.DATA_STATE_15);
                Map invokeMap = new HashMap<>();
                invokeMap.put("contractBillcode", ocContractDomain.getContractBillcode());
                invokeMap.put("tenantCode", ocContractDomain.getTenantCode());
                // The engine API takes the target state as a JSON string under "map", alongside
                // the contract key fields.
                invokeMap.put("map", JsonUtil.buildNormalBinder().toJson(objectMap));
                getInternalRouter().inInvoke("oc.contractEngine.sendContractNext", invokeMap);
                return "success";
            }
        }
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("dataState", YankonSapConstants.DATA_STATE_2);
        Map invokeMap = new HashMap<>();
        invokeMap.put("contractBillcode", ocContractDomain.getContractBillcode());
        invokeMap.put("tenantCode", ocContractDomain.getTenantCode());
        invokeMap.put("map", JsonUtil.buildNormalBinder().toJson(objectMap));
        getInternalRouter().inInvoke("oc.contractEngine.sendContractNext", invokeMap);
        return "success";
    }

    /**
     * Creates the remote sales order for a contract through interface IF205 and, on success,
     * stores the returned order number and line positions. On any failure it returns "error" after
     * recordMessage writes the remote message, or a default one, into the contract memo. Calls
     * assSapCreatedContract to build the request and updateOcContract to persist the result.
     * orderSalesQuery reuses this method to re-create orders that the remote side reported as
     * failed.
     */
    @Override
    public String orderSalesCreate(OcContractDomain ocContractDomain) throws Exception {
        if (null == ocContractDomain || StringUtils.isBlank(ocContractDomain.getContractBillcode())) {
            logger.error(SYS_CODE + ".orderSalesCreate.param", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
            return "error";
        }

        // A cached dictionary flag gates creation: "1" returns "error" at once, "2" delays the
        // call, and any other value or none proceeds immediately.
        String sendgoodsFlag = SupDisUtil.getMap("DdFalgSetting-key", "568457092274532359-sendgoods_check-sendgoods_check");
        logger.error(SYS_CODE + "orderSalesCreate", sendgoodsFlag);
        //1  直接返回
        //2  延时

        if (StringUtils.isNotBlank(sendgoodsFlag) && "1".equals(sendgoodsFlag))
            return "error";
        // Thread.sleep holds the calling thread for 41000 ms (41 s). When called from
        // orderSalesQuery this happens inside its synchronized block, so the whole sweep waits.
        if (StringUtils.isNotBlank(sendgoodsFlag) && "2".equals(sendgoodsFlag))
            Thread.sleep(41000);

        // IF205 is the same interface code that orderErpSalesCreate uses for order creation.
        HttpFormfacade httpFormfacade = new HttpFormfacade("IF205");
        OrderSalesCreatedRequest orderSalesCreatedRequest = new OrderSalesCreatedRequest();
        // The builder fills orderSalesCreatedRequest in place and returns null when a required
        // value is missing, such as a line without goodsAhnum. That case returns "error" without
        // touching the contract.
        String ocStr = assSapCreatedContract(orderSalesCreatedRequest, ocContractDomain);
        if (StringUtils.isBlank(ocStr)) {
            logger.error(SYS_CODE + ".orderSalesCreate.assSapCreatedContract", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
            return "error";
        }
        OrderSalesCreatedResponse execute = httpFormfacade.execute(orderSalesCreatedRequest);
        logger.info(SYS_CODE + ".orderSalesCreate.OrderSalesCreatedResponse", JsonUtil.buildNormalBinder().toJson(null == execute ? null : execute.getReturnData()));
        // Three failure shapes are folded together here. If a body came back, recordMessage tries
        // to pull the remote item message out of it. With no response or no body, an empty
        // response object is passed so the memo falls back to the default text.
        if (null == execute || !execute.isSuccess() || StringUtils.isBlank(execute.getReturnData())) {
            logger.error(SYS_CODE + ".orderSalesCreate.execute.StockMatnrSyncResponse", JsonUtil.buildNormalBinder().toJson(null == execute ? null : execute.getReturnData()));
            if (null != execute && StringUtils.isNotBlank(execute.getReturnData())) {

                recordMessage(ocContractDomain, execute);
            } else {
                recordMessage(ocContractDomain, new OrderSalesCreatedResponse());
            }

            return "error";
        }
        // The body is expected to look like {"ET_RETURN":{"item":[...]}}; a body without that key
        // counts as a failure.
        Map<String, Object> orderSalesMap = JsonUtil.buildNormalBinder().getJsonToMap(execute.getReturnData(), String.class, Object.class);
        if (MapUtil.isEmpty(orderSalesMap) || !orderSalesMap.containsKey("ET_RETURN")) {
            logger.error(SYS_CODE + ".orderSalesCreate.execute.orderSalesMap", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
            if (StringUtils.isNotBlank(execute.getReturnData())) {
                recordMessage(ocContractDomain, execute);
            } else {
                recordMessage(ocContractDomain, new OrderSalesCreatedResponse());
            }
            return "error";
        }
        Map<String, Object> returnMap = (Map<String, Object>) orderSalesMap.get("ET_RETURN");
        // The "item" value is serialized back to JSON and read as a typed list, which turns the
        // generic maps from the first parse into OrderSalesItemResponse objects.
        List<OrderSalesItemResponse> itemList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(returnMap.get("item")), OrderSalesItemResponse.class);
        if (ListUtil.isEmpty(itemList)) {
            logger.error(SYS_CODE + ".orderSalesCreate.execute.itemList", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
            if (StringUtils.isNotBlank(execute.getReturnData())) {
                recordMessage(ocContractDomain, execute);
            } else {
                recordMessage(ocContractDomain, new OrderSalesCreatedResponse());
            }
            return "error";
        }
        // Success here only means a non-empty item list; updateOcContract still rejects the batch
        // if one item is not "S" or lacks an order number.
        return updateOcContract(ocContractDomain, itemList);
    }

    /**
     * Records a remote result on the contract. The memo becomes E_MESSAGE, then " - ", then the
     * current time as yyyy-MM-dd HH:mm:ss. dataStatestr is "3" for E_TYPE "S" and "4" for anything
     * else. A null item is replaced by a synthetic "E" item, so a missing answer also yields "4".
     * The whole domain is sent as JSON to oc.contract.updateContractNative, so its other fields
     * travel with it.
     */
    private void updateOcContractMsg(OcContractDomain ocContractDomain, OrderSalesItemResponse execute) {
        if (execute == null) {
            execute = new OrderSalesItemResponse();
            execute.setE_TYPE("E");
            execute.setE_MESSAGE("返回为null");
        }
        // A new SimpleDateFormat is created per call because that class is not thread-safe and
        // must not be shared between threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeStr = format.format(new Date());
        ocContractDomain.setMemo(execute.getE_MESSAGE() + " - " + timeStr);
        ocContractDomain.setDataStatestr("S".equals(execute.getE_TYPE()) ? "3" : "4");
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        logger.debug(SYS_CODE + ".updateOcContractMsg.params", JsonUtil.buildNormalBinder().toJson(paramsMap));
        getInternalRouter().inInvoke("oc.contract.updateContractNative", paramsMap);
    }

    /**
     * Same write-back, used by the query flow. An item with neither E_MESSAGE nor E_VBELN is
     * treated like a missing one, so an empty parsed row still produces an "E" record instead of a
     * memo reading "null - ...".
     */
    private void updateOcContractMsg(OcContractReDomain ocContractDomain, OrderSalesItemResponse execute) {
        if (execute == null || (null == execute.getE_MESSAGE() && null == execute.getE_VBELN())) {
            execute = new OrderSalesItemResponse();
            execute.setE_TYPE("E");
            execute.setE_MESSAGE("请求sap未获取到内容");
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeStr = format.format(new Date());
        ocContractDomain.setMemo(execute.getE_MESSAGE() + " - " + timeStr);
        ocContractDomain.setDataStatestr("S".equals(execute.getE_TYPE()) ? "3" : "4");
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        logger.debug(SYS_CODE + ".updateOcContractMsg.params", JsonUtil.buildNormalBinder().toJson(paramsMap));
        getInternalRouter().inInvoke("oc.contract.updateContractNative", paramsMap);
    }

    /**
     * Persists the line positions returned by a successful create or query. itemList[i] is paired
     * with goodsList[i] by index, so both lists must be in the same order and the goods list must
     * be at least as long as the item list. The first item that is not "S", or that has a blank
     * E_VBELN, is written to the contract memo and aborts with "error" before anything is saved.
     * Otherwise each item yields one SgGoodsNumDomain carrying E_VBELN as contractObillcode and
     * E_POSNR as goodsSpec3. For example, items (S, 40001, 10) and (S, 40001, 20) give two rows
     * with goodsSpec3 "10" and "20".
     */
    private String updateOcContract(OcContractDomain ocContractDomain, List<OrderSalesItemResponse> itemList) {
        List<SgGoodsNumDomain> sgGoodsNumDomainList = new ArrayList<>();
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        for (int i = 0; i < itemList.size(); i++) {
            if (!"S".equals(itemList.get(i).getE_TYPE())) {
                updateOcContractMsg(ocContractDomain, itemList.get(i));
                logger.error(SYS_CODE + ".updateOcContract.E_TYPE", ocContractDomain.getContractBillcode());
                return "error";
            }
            SgGoodsNumDomain goodsDomain = new SgGoodsNumDomain();
            goodsDomain.setContractBillcode(ocContractDomain.getContractBillcode());
            // The tenant is fixed here rather than taken from the contract.
            goodsDomain.setTenantCode("568457092274532359");
            goodsDomain.setContractGoodsCode(goodsList.get(i).getContractGoodsCode());
            goodsDomain.setSpecFlag(true);
            goodsDomain.setContractObillcode(itemList.get(i).getE_VBELN());
            // The number is copied before this check, but a blank one still discards the whole
            // batch because nothing has been sent yet.
            if (StringUtils.isBlank(itemList.get(i).getE_VBELN())) {
                updateOcContractMsg(ocContractDomain, itemList.get(i));
                logger.error(SYS_CODE + ".updateOcContract.E_VBELN", ocContractDomain.getContractBillcode());
                return "error";
            }
            goodsDomain.setGoodsSpec3(itemList.get(i).getE_POSNR());
            sgGoodsNumDomainList.add(goodsDomain);

        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sgGoodsNumDomainList", JsonUtil.buildNormalBinder().toJson(sgGoodsNumDomainList));
        logger.info(SYS_CODE + ".updateOcContract.params", JsonUtil.buildNormalBinder().toJson(paramsMap));
        // This is reached only when every item passed, so a partial set of positions is not
        // stored.
        getInternalRouter().inInvoke("oc.contract.updateContractPayAndSgContract", paramsMap);
        return "success";
    }

    /**
     * Fills the create request from the contract and returns "success", or null when something
     * required is missing. The stored contract is reloaded only for its gmtCreate, which becomes
     * ERDAT; AUDAT comes from contractValidate, and both use yyyyMMdd. Each goods line becomes one
     * item. The header channel and department are overwritten per line from that line's buyer
     * user, so with several lines the last line's user wins.
     */
    private String assSapCreatedContract(OrderSalesCreatedRequest orderSalesCreatedRequest, OcContractDomain ocContractDomain) {

        if (null == orderSalesCreatedRequest || null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
            logger.error(SYS_CODE + ".assSapCreatedContract.param", "param is null" + (null == orderSalesCreatedRequest) + (null == ocContractDomain) + ListUtil.isEmpty(ocContractDomain.getGoodsList()));
            return null;
        }
        // getOcContract returns null for blank keys or an empty result, so after the null check
        // the list has at least one entry.
        QueryResult<OcContractReDomain> ocContractReDomainQueryResult = getOcContract(ocContractDomain.getContractBillcode(), ocContractDomain.getTenantCode(), null);
        if (null == ocContractReDomainQueryResult) {
            logger.error(SYS_CODE + ".assSapCreatedContract.ocContractReDomainQueryResult", "ocContractReDomainQueryResult is null");
            return null;
        }
        OcContractReDomain ocContractReDomain = ocContractReDomainQueryResult.getList().get(0);
        BigDecimal sumGmoney = BigDecimal.ZERO;
        OrderSalesCreatedRequest.OrderSalesCreated orderSalesCreated = new OrderSalesCreatedRequest.OrderSalesCreated();
        orderSalesCreated.setZDMSSO(ocContractDomain.getContractBillcode());
        orderSalesCreated.setKUNNR(ocContractDomain.getCustrelCode());
        orderSalesCreated.setAUART("ZZ02");
        // For example, contractProperty "9" gives AUART "ZZ01", while "0" or null keep "ZZ02".
        if ("9".equals(ocContractDomain.getContractProperty())) {
            orderSalesCreated.setAUART("ZZ01");
        }
        orderSalesCreated.setZTERM("D003");
        orderSalesCreated.setZSHDZ(ocContractDomain.getGoodsReceiptArrdess());
        orderSalesCreated.setZZDPO(ocContractDomain.getContractRemark());
        orderSalesCreated.setERDAT(DateUtil.getDateString(ocContractReDomain.getGmtCreate(), "yyyyMMdd"));
        orderSalesCreated.setAUDAT(DateUtil.getDateString(ocContractDomain.getContractValidate(), "yyyyMMdd"));
        orderSalesCreatedRequest.setOrderSalesCreated(orderSalesCreated);
        List<OrderSalesCreatedRequest.OrderSalesCreatedItem> orderSalesCreatedItemList = new ArrayList<>();
        int i = 1;
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
            OrderSalesCreatedRequest.OrderSalesCreatedItem orderSalesCreatedItem = new OrderSalesCreatedRequest.OrderSalesCreatedItem();
            // One user lookup per goods line via getUserinfo, keyed by the line's memberBcode.
            UmUserinfoDomain userinfo = getUserinfo(ocContractGoodsDomain.getMemberBcode());
            orderSalesCreated.setVTWEG(userinfo.getUserinfoChannelcode());//渠道

            orderSalesCreated.setVKORG(userinfo.getDepartCode());//销售部门
            orderSalesCreatedItem.setMATNR(ocContractGoodsDomain.getSkuNo());
            orderSalesCreatedItem.setKWMENG(ocContractGoodsDomain.getGoodsCamount());
            orderSalesCreatedItem.setVRKME(ocContractGoodsDomain.getPartsnameNumunit());

            // Plant mapping from goodsProperty1: "1600" and "1070" give "1600", "1901" gives
            // "1900", "2600" gives "1700", and anything else, including null, gives "2700".
            if ("1600".equals(ocContractGoodsDomain.getGoodsProperty1()) || "1070".equals(ocContractGoodsDomain.getGoodsProperty1())) {
                orderSalesCreatedItem.setWERKS("1600");
            } else if ("1901".equals(ocContractGoodsDomain.getGoodsProperty1())) {
                orderSalesCreatedItem.setWERKS("1900");
            } else if ("2600".equals(ocContractGoodsDomain.getGoodsProperty1())) {
                orderSalesCreatedItem.setWERKS("1700");
            } else {
                orderSalesCreatedItem.setWERKS("2700");
            }
            // The requested delivery date is the line's goodsDay, or today when goodsDay is null.
            String dateString = DateUtil.getDateString(new Date(), "yyyyMMdd");
            if (ocContractGoodsDomain.getGoodsDay() != null) {
                dateString = DateUtil.getDateString((ocContractGoodsDomain.getGoodsDay()), "yyyyMMdd");
            }
            orderSalesCreatedItem.setEDATU(dateString);
            orderSalesCreatedItem.setBSTKD_E(ocContractGoodsDomain.getGoodsContract());   // 合同
            orderSalesCreatedItem.setZDMSSO(ocContractGoodsDomain.getContractBillcode());
            orderSalesCreatedItem.setZDMSSOH(ocContractGoodsDomain.getGoodsSpec1());
            orderSalesCreatedItem.setZHDH(ocContractGoodsDomain.getProductareaName());

            // ZSFFL is "X" only when contractGoodsAppraise equals 1; null or any other value
            // leaves it null.
            orderSalesCreatedItem.setZSFFL(null != ocContractGoodsDomain.getContractGoodsAppraise() && ocContractGoodsDomain.getContractGoodsAppraise() == 1 ? "X" : null);
            // Prices are sent rounded to three decimals half-up: 12.34567 becomes 12.346 and
            // 12.3454 becomes 12.345.
            orderSalesCreatedItem.setZP02(ocContractGoodsDomain.getPricesetNprice().setScale(3, BigDecimal.ROUND_HALF_UP));
            orderSalesCreatedItem.setZP04(ocContractGoodsDomain.getContractGoodsPrice().setScale(3, BigDecimal.ROUND_HALF_UP));
            // A line lacking goodsAhnum or goodsAhweight rejects the whole request, except when
            // its contractGoodsGtype is "1".
            if ((EmptyUtil.isEmpty(ocContractGoodsDomain.getGoodsAhnum()) || EmptyUtil.isEmpty(ocContractGoodsDomain.getGoodsAhweight())) && !("1".equals(ocContractGoodsDomain.getContractGoodsGtype()))) {
                logger.error(SYS_CODE + ".assSapCreatedContract.goodsAhnum", JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
                return null;
            }
            orderSalesCreatedItem.setZP05(ocContractGoodsDomain.getGoodsAhnum());
            orderSalesCreatedItem.setZP04X(ocContractGoodsDomain.getContractGoodsMoney());
            orderSalesCreatedItem.setZP05X(ocContractGoodsDomain.getGoodsAhweight());
            // Lines with gtype "1" send zero for ZP05, ZP04X and ZP05X whatever amounts are
            // stored, which is why they are exempt from the check above.
            if ("1".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
                orderSalesCreatedItem.setZP05(BigDecimal.ZERO);
                orderSalesCreatedItem.setZP04X(BigDecimal.ZERO);
                orderSalesCreatedItem.setZP05X(BigDecimal.ZERO);
            }
            orderSalesCreatedItemList.add(orderSalesCreatedItem);
            i++;
        }
        orderSalesCreatedRequest.setOrderSalesCreatedList(orderSalesCreatedItemList);
        return "success";
    }


    /**
     * Looks up one user by userinfoCode in the fixed tenant through um.user.queryUserinfoPage and
     * returns the first row, or null for a blank code or no match. The non-null binder keeps null
     * criteria out of the JSON.
     */
    private UmUserinfoDomain getUserinfo(String userinfoCode) {
        logger.info(SYS_CODE + ".getChannelOcode.param", userinfoCode);
        if(StringUtils.isBlank(userinfoCode)){
            logger.error(SYS_CODE + ".getChannelOcode.param.null", userinfoCode);
            return null;
        }

        Map<String, Object> userQueryMap = new HashMap<>();
        userQueryMap.put("userinfoCode", userinfoCode);
        userQueryMap.put("tenantCode", "568457092274532359");

        Map<String, Object> userMap = new HashMap<>();
        userMap.put("map", JsonUtil.buildNonNullBinder().toJson(userQueryMap));
        logger.info(SYS_CODE + ".QUERY_USERINFO==param", userQueryMap.toString());
        QueryResult<UmUserinfoDomain> userReuslt = getQueryResutl("um.user.queryUserinfoPage", userMap, UmUserinfoDomain.class);
        logger.info(SYS_CODE + ".QUERY_USERINFO==result", JsonUtil.buildNormalBinder().toJson(userReuslt));
        if (EmptyUtil.isEmpty(userReuslt) || ListUtil.isEmpty(userReuslt.getList())) {
            logger.error(SYS_CODE + ".QUERY_USERINFO.error", "result is null");
            return null;
        }
        UmUserinfoDomain umUserinfoDomain = userReuslt.getList().get(0);
        return umUserinfoDomain;
    }

    /**
     * Sends the contract's current lines to interface IF206 as an order change. Only the facade's
     * isSuccess decides the result; the body is not parsed, so item-level remote messages are not
     * inspected here. Returns an HtmlJsonReBean built by ChargeUtils rather than a status string.
     */
    @Override
    public HtmlJsonReBean orderSalesUpdate(OcContractDomain ocContractDomain) throws Exception {
        logger.info(SYS_CODE + ".orderSalesUpdate.param", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (null == ocContractDomain || StringUtils.isBlank(ocContractDomain.getContractBillcode())) {
            logger.error(SYS_CODE + ".orderSalesUpdate.param.null", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "操作失败", "param is null");
        }
        HttpFormfacade httpFormfacade = new HttpFormfacade("IF206");
        OrderSalesUpdateRequest orderSalesUpdateRequest = new OrderSalesUpdateRequest();
        String assStr = assOrderSalesUpdateRequest(orderSalesUpdateRequest, ocContractDomain);
        if (StringUtils.isBlank(assStr)) {
            logger.error(SYS_CODE + ".orderSalesUpdate.assOrderSalesUpdateRequest.null", "assOrderSalesUpdateRequest is null");
            return ChargeUtils.makeErrorHtmlJson("error", "操作失败", "请求参数组装失败");
        }
        OrderSalesUpdateResponse execute = httpFormfacade.execute(orderSalesUpdateRequest);
        if (null == execute || !execute.isSuccess()) {
            logger.error(SYS_CODE + ".orderSalesUpdate.execute", JsonUtil.buildNormalBinder().toJson(execute));
            return ChargeUtils.makeErrorHtmlJson("error", "取消失败", "");
        }
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    /**
     * Builds the change request for the external order held in contractObillcode. Quantities are
     * sent as strings. POSNR and ZDMSSOH both come from goodsSpec1, and WERKS is goodsProperty2 as
     * stored, with no plant mapping. Returns null for missing input, otherwise "success".
     */
    private String assOrderSalesUpdateRequest(OrderSalesUpdateRequest orderSalesUpdateRequest, OcContractDomain ocContractDomain) {
        logger.info(SYS_CODE + ".assOrderSalesUpdateRequest.param", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (null == orderSalesUpdateRequest || null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList()) ) {
            logger.error(SYS_CODE+".assOrderSalesUpdateRequest.param.null", "param is null" + (null == orderSalesUpdateRequest) + (null == ocContractDomain )+ (null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())));
            return null;
        }
        orderSalesUpdateRequest.setVBELN(ocContractDomain.getContractObillcode());
        List<OrderSalesUpdateRequest.OrderSalesUpdate> orderSalesUpdates = new ArrayList<>();
        int i = 1;
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
            BigDecimal currentGoodsGmoney = BigDecimal.ZERO;
            OrderSalesUpdateRequest.OrderSalesUpdate orderSalesUpdate = new OrderSalesUpdateRequest.OrderSalesUpdate();
            orderSalesUpdate.setPOSNR(StringConvertUtil.valueOf(ocContractGoodsDomain.getGoodsSpec1()));
            orderSalesUpdate.setMATNR(ocContractGoodsDomain.getSkuEocode());
            orderSalesUpdate.setKWMENG(StringConvertUtil.valueOf(ocContractGoodsDomain.getGoodsCamount()));
            String dateString = DateUtil.getDateString(new Date(), "yyyyMMdd");
            if(ocContractGoodsDomain.getGoodsDay()!=null) {
                dateString = DateUtil.getDateString(ocContractGoodsDomain.getGoodsDay(), "yyyyMMdd");
            }
            orderSalesUpdate.setEDATU(dateString);
            orderSalesUpdate.setVRKME(ocContractGoodsDomain.getPartsnameNumunit());
            orderSalesUpdate.setWERKS(ocContractGoodsDomain.getGoodsProperty2());
            // Unit price ZP04 = contractGoodsMoney / goodsCamount at three decimals half-up, so
            // 100 / 3 gives 33.333. A zero goodsCamount makes BigDecimal.divide throw
            // ArithmeticException, which propagates out of orderSalesUpdate.
            orderSalesUpdate.setZP04(ocContractGoodsDomain.getContractGoodsMoney().divide(ocContractGoodsDomain.getGoodsCamount(), 3, BigDecimal.ROUND_HALF_UP));
            // currentGoodsGmoney is zero at this point, so ZP05 comes out equal to ZP04.
            orderSalesUpdate.setZP05(ocContractGoodsDomain.getContractGoodsMoney().subtract(currentGoodsGmoney).divide(ocContractGoodsDomain.getGoodsCamount(), 3, BigDecimal.ROUND_HALF_UP));
            orderSalesUpdate.setBSTKD_E(ocContractGoodsDomain.getGoodsContract());
            orderSalesUpdate.setZDMSSO(ocContractGoodsDomain.getContractBillcode());
            orderSalesUpdate.setZDMSSOH(ocContractGoodsDomain.getGoodsSpec1());
            orderSalesUpdates.add(orderSalesUpdate);
            i++;
        }
        orderSalesUpdateRequest.setOrderSalesUpdateList(orderSalesUpdates);
        return "success";
    }

    /**
     * Builds the cancel request for the external order held in contractObillcode. ZSOGB is "X"
     * when refundFlag is 1 and null otherwise. Per line, POSNR stays null when goodsSpec3 is
     * blank; otherwise it is goodsSpec1 parsed as an integer, so a non-numeric goodsSpec1 throws
     * NumberFormatException. ZHGB carries goodsWeightstr.
     */
    private String assOrderSalesCancelRequest(OrderSalesCancelRequest orderSalesCancelRequest, OcContractDomain ocContractDomain) {
        logger.info(SYS_CODE + ".assOrderSalesCancelRequest.param", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (null == orderSalesCancelRequest || null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
            logger.error(SYS_CODE+".assOrderSalesCancelRequest.param.null", "param is null" + (null == orderSalesCancelRequest) + (null == ocContractDomain) + (null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())));
            return null;
        }
        orderSalesCancelRequest.setVBELN(ocContractDomain.getContractObillcode());
        orderSalesCancelRequest.setZSOGB(null != ocContractDomain.getRefundFlag() && 1== ocContractDomain.getRefundFlag() ? "X" : null);
        List<OrderSalesCancelRequest.OrderSalesCancel> orderSalesCancelList = new ArrayList<>();
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
            OrderSalesCancelRequest.OrderSalesCancel orderSalesCancel = new OrderSalesCancelRequest.OrderSalesCancel();
            orderSalesCancel.setPOSNR(StringUtils.isBlank(ocContractGoodsDomain.getGoodsSpec3()) ? null : Integer.valueOf(ocContractGoodsDomain.getGoodsSpec1()));
            orderSalesCancel.setMATNR(ocContractGoodsDomain.getSkuEocode());
            orderSalesCancel.setZDMSSO(ocContractGoodsDomain.getContractBillcode());
            orderSalesCancel.setZDMSSOH(ocContractGoodsDomain.getGoodsSpec1());
            orderSalesCancel.setZHGB(ocContractGoodsDomain.getGoodsWeightstr());
            orderSalesCancelList.add(orderSalesCancel);
        }
        orderSalesCancelRequest.setOrderSalesCancelList(orderSalesCancelList);
        return "success";
    }

    /**
     * Loads contracts by billcode and tenant through oc.contract.queryContractPageReDomain.
     * childFlag is passed along when not blank; callers use "goods" to get the goods lines.
     * Returns null for blank keys or an empty page, so a non-null result always has at least one
     * row.
     */
    public QueryResult getOcContract(String contractBillcode, String tenantCode, String childFlag) {
        logger.info(SYS_CODE + ".getOcContract.param", contractBillcode + "=" + tenantCode);
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".getOcContract.param.null", "param is null");
            return null;
        }
        Map<String, Object> paramsMap = new HashMap<String, Object>() {{
            put("contractBillcode", contractBillcode);
            put("tenantCode", tenantCode);
            if (StringUtils.isNotBlank(childFlag)) {
                put("childFlag", childFlag);
            }
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        }};
        QueryResult<OcContractReDomain> queryResutl = getQueryResutl("oc.contract.queryContractPageReDomain", sendMap, OcContractReDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".getOcContract.queryResutl", "queryResutl is null" + JsonUtil.buildNormalBinder().toJson(paramsMap));
            return null;
        }
        return queryResutl;
    }

    /**
     * Cancels the external order through interface IF208 using assOrderSalesCancelRequest. As in
     * orderSalesUpdate, success depends only on the facade's isSuccess.
     */
    @Override
    public HtmlJsonReBean orderSalesCancel(OcContractDomain ocContractDomain) throws Exception {
        logger.info(SYS_CODE + ".orderSalesUpdate.param", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (null == ocContractDomain || StringUtils.isBlank(ocContractDomain.getContractBillcode())) {
            logger.error(SYS_CODE + ".orderSalesUpdate.param.null", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "操作失败", "param is null");
        }
        HttpFormfacade httpFormfacade = new HttpFormfacade("IF208");
        OrderSalesCancelRequest orderSalesCancelRequest = new OrderSalesCancelRequest();
        String assStr = assOrderSalesCancelRequest(orderSalesCancelRequest, ocContractDomain);
        if (StringUtils.isBlank(assStr)) {
            logger.error(SYS_CODE + ".orderSalesCancel.assOrderSalesCancelRequest.null", "assOrderSalesCancelRequest is null");
            return ChargeUtils.makeErrorHtmlJson("error", "组装请求数据失败", "null");
        }
        OrderSalesCancelResponse execute = httpFormfacade.execute(orderSalesCancelRequest);
        if (null == execute || !execute.isSuccess()) {
            logger.error(SYS_CODE + ".orderSalesCancel.execute",JsonUtil.buildNormalBinder().toJson(execute));
            return ChargeUtils.makeErrorHtmlJson("error", "取消失败", "");
        }
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    /**
     * Entry point for returned goods. data is a JSON array of ReGoodsDomain, and each element is
     * processed in order by assOcRefundBean. The first non-null bean, which is an error, is
     * returned at once, and refunds already saved for earlier elements stay saved. A blank string,
     * or an array that parses to nothing, returns an error bean.
     */
    @Override
    public HtmlJsonReBean regoods(String data) throws Exception {
        logger.info(SYS_CODE + ".regoods.param",data);
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE + ".regoods.null","param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "参数为空", null);
        }
        List<ReGoodsDomain> reGoodsDomainList = JsonUtil.buildNormalBinder().getJsonToList(data, ReGoodsDomain.class);
        if (ListUtil.isEmpty(reGoodsDomainList)) {
            logger.error(SYS_CODE + ".regoods.toList.null","toList is null");
            return ChargeUtils.makeErrorHtmlJson("error", "数据为空", null);
        }
        for (ReGoodsDomain reGoodsDomain : reGoodsDomainList) {
            HtmlJsonReBean htmlJsonReBean = assOcRefundBean(reGoodsDomain);
            // assOcRefundBean returns null on success, and allNotNull with one argument is true
            // exactly when that argument is non-null, so this branch handles failures only.
            if (ObjectUtils.allNotNull(htmlJsonReBean)) {
                return htmlJsonReBean;
            }
        }
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    /**
     * Finds a user by external code, department and channel in the fixed tenant. The non-null
     * binder drops null arguments, so a missing argument widens the search instead of matching
     * nulls. Returns the first row or null.
     */
    private UmUserinfoDomain queryUserinfo(String userinfoOcode, String departCode,String userinfoChannelCode) {
        Map<String, Object> userQueryMap = new HashMap<>();
        Map<String, Object> userMap = new HashMap<>();
        userQueryMap.put("departCode", departCode);
        userQueryMap.put("userinfoOcode", userinfoOcode);
        userQueryMap.put("userinfoChannelcode", userinfoChannelCode);
        userQueryMap.put("tenantCode", "568457092274532359");
        userMap.put("map", JsonUtil.buildNonNullBinder().toJson(userQueryMap));
        QueryResult<UmUserinfoDomain> userReuslt = getQueryResutl("um.user.queryUserinfoPage", userMap, UmUserinfoDomain.class);
        if (EmptyUtil.isEmpty(userReuslt) || ListUtil.isEmpty(userReuslt.getList())) {
            logger.error(SYS_CODE + ".queryUserinfo:用户不存在", userQueryMap.toString());
            return null;
        }
        return userReuslt.getList().get(0);
    }

    /**
     * Saves refunds for one returned-goods document and returns null when all of them succeed, or
     * the first error bean otherwise. Items are split into three groups by the keys they carry;
     * delivery groups, then order groups, then the unmatched group are saved in that order. For
     * example, an item with ZDMSDN "D1" and a blank ZDMSDNH, but with ZDMSSO "O1" and ZDMSSOH
     * "10", fails the first test and lands in the order group. sapGoodsItemList is shared by both
     * checks and collects the offending items, which are returned as error data.
     */
    private HtmlJsonReBean assOcRefundBean(ReGoodsDomain reGoodsDomain) {
        logger.info(SYS_CODE + ".assOcRefundBean.param", JsonUtil.buildNormalBinder().toJson(reGoodsDomain));
        List<ReGoodsDomain.ReGoodsItem> itemSgList = new ArrayList<>();
        List<ReGoodsDomain.ReGoodsItem> itemOcList = new ArrayList<>();
        List<ReGoodsDomain.ReGoodsItem> itemErrorList = new ArrayList<>();
        // Items with a delivery number go to the send-goods refund, items with an order number to the contract refund
        for (ReGoodsDomain.ReGoodsItem reGoods : reGoodsDomain.getReGoodsItemList()) {
            if (StringUtils.isNotBlank(reGoods.getZDMSDN()) && StringUtils.isNotBlank(reGoods.getZDMSDNH())) {
                itemSgList.add(reGoods);
            } else if (StringUtils.isNotBlank(reGoods.getZDMSSO()) && StringUtils.isNotBlank(reGoods.getZDMSSOH())) {
                itemOcList.add(reGoods);
            } else {
                // Items with neither complete pair are not rejected; they are collected into one
                // loosely matched refund below.
                itemErrorList.add(reGoods);
            }
        }

        Map<String, OcRefundBean> refundBeanMap = new HashMap<>();
        List<ReGoodsDomain.ReGoodsItem> sapGoodsItemList = new ArrayList<>();
        if (ListUtil.isNotEmpty(itemSgList)) {
            // One refund per delivery number. HashMap keys come out in no defined order, so with
            // several deliveries the order in which they are saved, and which failure is seen
            // first, is not fixed.
            Map<String, List<ReGoodsDomain.ReGoodsItem>> sgListMap = itemSgList.stream().collect(Collectors.groupingBy(ReGoodsDomain.ReGoodsItem::getZDMSDN));
            for (String key : sgListMap.keySet()) {
                OcRefundBean ocRefundBean = new OcRefundBean();
                // Delivery-based refunds are typed "F891"; the document's VBELN and AUART go into
                // refundOcode and refundMeo.
                ocRefundBean.setRefundType("F891");
                ocRefundBean.setRefundOcode(reGoodsDomain.getVBELN());
                ocRefundBean.setRefundMeo(reGoodsDomain.getAUART());
                List<ReGoodsDomain.ReGoodsItem> goodsItems = sgListMap.get(key);
                // On success the check has filled ocRefundBean with lines, contractBillcode and
                // totals. Any other return value is a message for the caller.
                String code = checkSgSendGoodsGoodsList(ocRefundBean, goodsItems, sapGoodsItemList);
                if ("success".equals(code)) {
                    logger.info(SYS_CODE+"sg.==开始退款，入参：",ocRefundBean);
                    // The bean is converted to JSON and parsed back inside saveRefundBySendGoods;
                    // "2" is the refundUsertype recorded on the refund.
                    HtmlJsonReBean htmlJsonReBean = saveRefundBySendGoods(JsonUtil.buildNormalBinder().toJson(ocRefundBean), "2");
                    logger.info(SYS_CODE+"sg.==退款完成，出参：",htmlJsonReBean);
                    // An error bean stops the document, and refunds saved for earlier delivery
                    // groups are not undone here.
                    if("success".equals(htmlJsonReBean.getErrorCode())){
                        logger.debug(SYS_CODE+"sg.==退款完成，出参：",htmlJsonReBean);
                    } else {
                        return htmlJsonReBean;
                    }

                } else {
                    return ChargeUtils.makeErrorHtmlJson("error", code, sapGoodsItemList);
                }
            }
        }

        if (ListUtil.isNotEmpty(itemOcList)) {
            // Same pattern for order-number groups: typed "FO891" and checked against contract
            // goods instead of delivery lines.
            Map<String, List<ReGoodsDomain.ReGoodsItem>> ocListMap = itemOcList.stream().collect(Collectors.groupingBy(ReGoodsDomain.ReGoodsItem::getZDMSSO));
            for (String key : ocListMap.keySet()) {
                OcRefundBean ocRefundBean = new OcRefundBean();
                ocRefundBean.setRefundType("FO891");
                ocRefundBean.setRefundOcode(reGoodsDomain.getVBELN());
                ocRefundBean.setRefundMeo(reGoodsDomain.getAUART());
                ocRefundBean.setTenantCode("568457092274532359");
                List<ReGoodsDomain.ReGoodsItem> goodsItems = ocListMap.get(key);
                String code = checkOcGoodsGoodsList(ocRefundBean, goodsItems, sapGoodsItemList);
                if ("success".equals(code)) {
                    logger.info("oc.==开始退款，入参：",ocRefundBean);
                    HtmlJsonReBean htmlJsonReBean = saveRefundByContract(JsonUtil.buildNormalBinder().toJson(ocRefundBean),"2");
                    logger.info("oc.==退款完成，出参：",htmlJsonReBean);
                    if("success".equals(htmlJsonReBean.getErrorCode())){
                    } else {
                        return htmlJsonReBean;
                    }

                } else {
                    return ChargeUtils.makeErrorHtmlJson("error", code, sapGoodsItemList);
                }
            }
        }

        // Items with no usable keys become a single "FO892" refund, saved directly through
        // saveRefundStr without quantity or settlement checks.
        if (ListUtil.isNotEmpty(itemErrorList)) {
            OcRefundDomain ocRefundBean = new OcRefundDomain();
            // getCompanyCode and getOrgDepart return empty objects rather than null, so these
            // getters can be called even when nothing matched; the names then stay unset.
            OrgCompany orgCompany = getCompanyCode(reGoodsDomain);
            if(StringUtils.isNotBlank(orgCompany.getCompanyCode())){
                OrgDepart orgDepart = getOrgDepart(orgCompany.getCompanyCode(),reGoodsDomain);
                if (StringUtils.isNotBlank(orgDepart.getDepartName())) {
                    ocRefundBean.setChannelName(orgDepart.getDepartName());
                }
            }
            if (StringUtils.isNotBlank(orgCompany.getCompanyName())) {
                ocRefundBean.setDepartShortname(orgCompany.getCompanyName());
            }
            ocRefundBean.setRefundType("FO892");
            ocRefundBean.setRefundOcode(reGoodsDomain.getVBELN());
            ocRefundBean.setRefundMeo(reGoodsDomain.getAUART());
            ocRefundBean.setRefundEx("数据无订单号和发货单号");
            BigDecimal sapAllMoney = BigDecimal.ZERO;
            List<OcRefundGoodsDomain> ocRefundGoodsDomainList = new ArrayList<>();
            for (ReGoodsDomain.ReGoodsItem item : itemErrorList) {
                // A missing quantity or price counts as zero, so such lines add nothing to the
                // total. Line money is ZP05 × KWMENG, for example 2.5 × 4 = 10.0, and the sum
                // becomes refundMoney.
                if (EmptyUtil.isEmpty(item.getKWMENG())) {
                    item.setKWMENG(0);
                }
                if (EmptyUtil.isEmpty(item.getZP05())) {
                    item.setZP05(BigDecimal.ZERO);
                }
                BigDecimal goodsMoney = item.getZP05().multiply(new BigDecimal(item.getKWMENG()));
                sapAllMoney = sapAllMoney.add(goodsMoney);
                OcRefundGoodsDomain ocRefundGoodsDomain = new OcRefundGoodsDomain();
                ocRefundGoodsDomain.setGoodsNo(item.getMATNR());
                ocRefundGoodsDomain.setSkuNo(item.getMATNR());
                ocRefundGoodsDomain.setSkuShowno(item.getMATNR());
                ocRefundGoodsDomain.setGoodsAhnum(new BigDecimal(item.getKWMENG()));
                ocRefundGoodsDomain.setRefundGoodsAmt(goodsMoney);
                ocRefundGoodsDomain.setContractGoodsGtype("0");
                ocRefundGoodsDomain.setRefundGoodsNum(new BigDecimal(item.getKWMENG()));
                // The document's VBELN is recorded as the contract goods code of each line, since
                // these lines carry no order line key.
                ocRefundGoodsDomain.setContractGoodsCode(reGoodsDomain.getVBELN());

                ocRefundGoodsDomain.setTenantCode("568457092274532359");
                ocRefundGoodsDomainList.add(ocRefundGoodsDomain);
            }
            // KUNNR is kept as custrelCode and also used to find the buyer's company name; no
            // match just leaves memberBname unset.
            if (StringUtils.isNotBlank(reGoodsDomain.getKUNNR())) {
                ocRefundBean.setCustrelCode(reGoodsDomain.getKUNNR());
                Map<String, Object> userQueryMap = new HashMap<>();
                Map<String, Object> userMap = new HashMap<>();
                userQueryMap.put("userinfoOcode", reGoodsDomain.getKUNNR());
                userQueryMap.put("tenantCode", "568457092274532359");
                userMap.put("map", JsonUtil.buildNonNullBinder().toJson(userQueryMap));
                QueryResult<UmUserinfoDomain> userReuslt = getQueryResutl("um.user.queryUserinfoPage", userMap, UmUserinfoDomain.class);
                if (!EmptyUtil.isEmpty(userReuslt) && ListUtil.isNotEmpty(userReuslt.getList())) {
                    UmUserinfoDomain umUserinfoDomain = userReuslt.getList().get(0);
                    ocRefundBean.setMemberBname(umUserinfoDomain.getUserinfoCompname());
                }
            }
            ocRefundBean.setRefundMoney(sapAllMoney);
            ocRefundBean.setTenantCode("568457092274532359");
            ocRefundBean.setOcRefundGoodsDomainList(ocRefundGoodsDomainList);
            HtmlJsonReBean htmlJsonReBean = saveRefundStr(ocRefundBean);
            // saveRefundStr signals success with error code "success"; any other code stops
            // processing here.
            if (!"success".equals(htmlJsonReBean.getErrorCode())) {
                return htmlJsonReBean;
            }
        }

        // null is the success signal that regoods checks for.
        return null;
    }

    /**
     * Finds the company whose companyOcode is the document's VKORG, among dataState 0 records in
     * the fixed tenant. Returns the first row, or a new empty OrgCompany so callers need no null
     * check.
     */
    private OrgCompany getCompanyCode(ReGoodsDomain reGoodsDomain) {
        Map<String, Object> queryMap = new HashMap<String, Object>() {{
            put("tenantCode", "568457092274532359");
            put("dataState", 0);
            put("companyOcode", reGoodsDomain.getVKORG());
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
        }};
        QueryResult<OrgCompany> queryResutl = this.getQueryResutl("org.company.queryCompanyPage", sendMap, OrgCompany.class);
        if (Objects.nonNull(queryResutl) && CollectionUtils.isNotEmpty(queryResutl.getList())) {
            return queryResutl.getList().get(0);
        }
        return new OrgCompany();
    }

    /**
     * Finds the department by company code and departShortcode = VTWEG, passing userinfoSort "1"
     * and dataState 0. Returns the first row or an empty OrgDepart.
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

    /**
     * Stores inbound inner-order detail rows. The JSON array is parsed, mapped field by field in
     * convertScontractInnerDtDomainList, and sent as one batch to
     * sp.scontractinnerdt.saveScontractInnerDtBatch. The batch call's result is not checked, so
     * success is returned once the call completes without throwing.
     */
    @Override
    public HtmlJsonReBean resInOrderInfo(String data) throws Exception {
        logger.info(SYS_CODE + ".resInOrderInfo.param", data);

        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE + ".resInOrderInfo.null", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "参数为空", null);
        }

        List<InOrderInfoDomain> reInOrderInfoList = JsonUtil.buildNormalBinder().getJsonToList(data, InOrderInfoDomain.class);
        if (ListUtil.isEmpty(reInOrderInfoList)) {
            logger.error(SYS_CODE + ".resInOrderInfo.toList.null", "toList is null");
            return ChargeUtils.makeErrorHtmlJson("error", "数据为空", null);
        }

        List<SpScontractInnerDtDomain> spScontractInnerDtDomainList = convertScontractInnerDtDomainList(reInOrderInfoList);
        Map<String, Object> dataMap = new HashMap<String, Object>() {{
            put("spScontractInnerDtDomainList", JsonUtil.buildNormalBinder().toJson(spScontractInnerDtDomainList));
        }};
        internalInvoke("sp.scontractinnerdt.saveScontractInnerDtBatch", dataMap);
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    /**
     * Creates a remote order directly from an ERP branch order through interface IF205, without
     * going through the contract tables. ZZDPO is a fixed prefix followed by custCode and
     * orderOcode, so custCode "C01" and orderOcode "77" append "C0177". Per row, ZP05 is the row's
     * priceTprice and ZP05X is priceTprice × goodsNum, for example 2.5 × 4 = 10.0. EDATU, ZP04,
     * ZP04X, ZSFFL, BSTKD_E and ZHDH are sent as null. Only the first returned item is inspected:
     * "E" gives an error bean with its message, and anything else gives a success bean carrying
     * its E_VBELN.
     */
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
        orderSalesCreatedDomain.setZZDPO("PMS订单:" + custCode+orderOcode);//PMS订单号用户标识"机构编码+订单编码"
        orderSalesCreatedDomain.setERDAT(erpOrderBranch.getDateTime());//创建日期
        orderSalesCreatedDomain.setAUDAT(erpOrderBranch.getDateTime());//PMS订单日期

        //OrderSalesCreatedItem
        for (int i = 0; i < erpOrderBranch.getRowDomainList().size(); i++) {
            OrderSalesCreatedRequest.OrderSalesCreatedItem orderSalesCreatedListDomain = new OrderSalesCreatedRequest.OrderSalesCreatedItem();
            orderSalesCreatedListDomain.setZDMSSOH(erpOrderBranch.getRowDomainList().get(i).getOrderOhcode());//行ID   erp订单行Ohcode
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
            orderSalesCreatedListDomain.setZP05X(priceTprice.multiply(goodsNum));//总额（不含税）汇率：单价*商品数量
            orderSalesCreatedListDomain.setZSFFL(null);//PMS订单行ID,默认为空

            orderSalesCreatedListDomain.setBSTKD_E(null);//供应商送货单号

            orderSalesCreatedListDomain.setLGORT(erpOrderBranch.getRowDomainList().get(i).getWarehouseCode());//库存地点：仓库编码
            orderSalesCreatedListDomain.setZHDH(null);
            orderSalesCreatedListDomains.add(orderSalesCreatedListDomain);
        }
        orderSalesCreated.setOrderSalesCreated(orderSalesCreatedDomain);
        orderSalesCreated.setOrderSalesCreatedList(orderSalesCreatedListDomains);
        HttpFormfacade httpFormfacade = new HttpFormfacade("IF205");

        OrderSalesCreatedResponse execute = httpFormfacade.execute(orderSalesCreated);
        logger.info(SYS_CODE + ".orderSalesCreate.OrderSalesCreatedResponse", JsonUtil.buildNormalBinder().toJson(null == execute ? null : execute.getReturnData()));

        // Unlike orderSalesCreate, nothing is written back to a contract here; results travel only
        // in the returned bean.
        if (null != execute && execute.isSuccess() && !StringUtils.isBlank(execute.getReturnData())) {
            Map<String, Object> orderSalesMap = JsonUtil.buildNormalBinder().getJsonToMap(execute.getReturnData(), String.class, Object.class);

            if (MapUtil.isEmpty(orderSalesMap) || !orderSalesMap.containsKey("ET_RETURN")) {
                logger.error(SYS_CODE + ".orderSalesCreate.execute.orderSalesMap", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                return ChargeUtils.makeErrorHtmlJson("error", "sap返回数据为空", "");
            }

            Map<String, Object> returnMap = (Map<String, Object>) orderSalesMap.get("ET_RETURN");
            List<OrderSalesItemResponse> itemList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(returnMap.get("item")), OrderSalesItemResponse.class);
            if (ListUtil.isEmpty(itemList)) {
                logger.error(SYS_CODE + ".orderSalesCreate.execute.itemList", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                return ChargeUtils.makeErrorHtmlJson("error", "sap返回数据为空", "");
            }
            logger.info("itemList.get(0).getE_VBELN()", itemList.get(0).getE_VBELN());

            if (itemList.get(0).getE_TYPE().equals("E")) {
                logger.error(SYS_CODE + ".orderSalesCreate.execute.StockMatnrSyncResponse", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                return ChargeUtils.makeErrorHtmlJson("error", String.valueOf(itemList.get(0).getE_MESSAGE()), "");
            }

            return ChargeUtils.makeSuccessHtmlJson(itemList.get(0).getE_VBELN());
        }
        logger.error(SYS_CODE + ".orderSalesCreate.execute.StockMatnrSyncResponse", JsonUtil.buildNormalBinder().toJson(null == execute ? null : execute.getReturnData()));
        return ChargeUtils.makeErrorHtmlJson("error", "sap操作失败", "");
    }

    /**
     * Copies each inner-order row into a SpScontractInnerDtDomain in the fixed tenant, producing
     * one output per input in the same order. No values are converted or checked.
     */
    private List<SpScontractInnerDtDomain> convertScontractInnerDtDomainList(List<InOrderInfoDomain> reInOrderInfoList) {
        List<SpScontractInnerDtDomain> spScontractInnerDtDomainList = new ArrayList<>();
        for (InOrderInfoDomain inOrderInfo : reInOrderInfoList) {
            SpScontractInnerDtDomain spScontractInnerDtDomain = new SpScontractInnerDtDomain();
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

    /**
     * Sends an in-service order sync through interface IF203, built from the contract's first
     * goods line. When the call succeeds but the body is blank or does not parse into
     * OrderInserviceSyncResponse, null is returned instead of an error bean, so callers must
     * handle null. A parsed body is wrapped in a success bean, and a failed call gives an error
     * bean.
     */
    @Override
    public HtmlJsonReBean orderInserviceSync(OcContractDomain ocContractDomain) throws Exception {
        logger.info(SYS_CODE + ".orderInserviceSync.param", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".orderInserviceSync.null", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "参数为空", null);
        }

        HttpFormfacade httpFormfacade = new HttpFormfacade("IF203");
        OrderInserviceSyncRequest orderInserviceSyncRequest = new OrderInserviceSyncRequest();

        String assStr = assOrderInserviceSyncRequest(orderInserviceSyncRequest, ocContractDomain);
        if (StringUtils.isBlank(assStr)) {
            logger.error(SYS_CODE + ".orderInserviceSync.assOrderInserviceSyncRequest", "assOrderInserviceSyncRequest is null");
            return ChargeUtils.makeErrorHtmlJson("error", "组装请求参数失败", null);
        }
        logger.info(SYS_CODE + ".orderInserviceSync.orderInserviceSyncRequest", JsonUtil.buildNormalBinder().toJson(orderInserviceSyncRequest));
        OrderInserviceSyncResponse execute = httpFormfacade.execute(orderInserviceSyncRequest);
        if (null != execute && execute.isSuccess()) {
            String returnData = execute.getReturnData();
            if (StringUtils.isBlank(returnData)) {
                logger.error(SYS_CODE + ".orderInserviceSync.execute.getReturnData", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                return null;
            }
            // The body is read with the same response class as the facade result and handed back
            // as the bean's data.
            OrderInserviceSyncResponse orderInservice = (OrderInserviceSyncResponse) JsonUtil.buildNormalBinder().getJsonToObject(returnData, OrderInserviceSyncResponse.class);
            if (null == orderInservice) {
                logger.error(SYS_CODE + ".orderInserviceSync.execute.orderInservice", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                return null;
            }
            return ChargeUtils.makeSuccessHtmlJson(orderInservice);
        }
        logger.error(SYS_CODE + ".orderInserviceSync.execute", JsonUtil.buildNormalBinder().toJson(execute));
        return ChargeUtils.makeErrorHtmlJson("error", "SAP创建失败", null);
    }

    /**
     * Fills a single sync record with KOKRS fixed to "1000". BUKRS, PRCTR and ZGCXM come from the
     * first goods line's goodsProperty1, goodsSpec4 and dataPicpath; AUART and KTEXT come from the
     * contract type and remark. Later goods lines are not read. Returns null when the billcode or
     * goods list is missing.
     */
    private String assOrderInserviceSyncRequest(OrderInserviceSyncRequest orderInserviceSyncRequest, OcContractDomain ocContractDomain) {
        logger.info(SYS_CODE + ".assOrderInserviceSyncRequest.param", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        if (null == orderInserviceSyncRequest || null == ocContractDomain
                || StringUtils.isBlank(ocContractDomain.getContractBillcode()) || ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
            logger.error(SYS_CODE + ".assOrderInserviceSyncRequest.param.null", "param is null");
            return null;
        }
        OcContractGoodsDomain ocContractGoodsDomain = ocContractDomain.getGoodsList().get(0);
        OrderInserviceSyncRequest.OrderInserviceSync orderInserviceSync = new OrderInserviceSyncRequest.OrderInserviceSync();
        orderInserviceSync.setKOKRS("1000");
        orderInserviceSync.setBUKRS(ocContractGoodsDomain.getGoodsProperty1());
        orderInserviceSync.setAUART(ocContractDomain.getContractType());
        orderInserviceSync.setKTEXT(ocContractDomain.getContractRemark());
        orderInserviceSync.setPRCTR(ocContractGoodsDomain.getGoodsSpec4());
        orderInserviceSync.setZGCXM(ocContractGoodsDomain.getDataPicpath());

        orderInserviceSyncRequest.setOrderInserviceSyncList(Collections.singletonList(orderInserviceSync));
        return "success";
    }

    /**
     * Loads the contract's settlement lines whose contractSettlBlance is "REB" and, when any are
     * found, stores them on the domain passed in. The query result is returned as is, possibly
     * with an empty list.
     */
    public QueryResult getOcContractSettl(OcContractDomain ocContractDomain){
        if (null == ocContractDomain || StringUtils.isBlank(ocContractDomain.getContractBillcode())
                || StringUtils.isBlank(ocContractDomain.getTenantCode())) {
            logger.error(SYS_CODE + ".getOcContractSettl.param", "param is null");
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
        return queryResutl;
    }

    /**
     * Loads the contract's OcContractproDomain rows through oc.contractpro.querycontractproPage
     * and attaches them to the domain when present. The raw result is returned either way.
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
        // An empty list is rejected, and a single line with a blank contractBillcode then rejects
        // the whole batch before any contract is built.
        if (ListUtil.isEmpty(ocContractGoodsReDomainList)) {
            logger.error(SYS_CODE + ".sendSaveEncapsulation.ocContractGoodsReDomainList", "ocContractGoodsReDomainList is null");
            return "error";
        }

        Map<String, List<OcContractGoodsDomain>> hash = new HashMap<>();
        List<OcContractGoodsDomain> domainList = null;

        for (OcContractGoodsDomain ocContractGoodsReDomain : ocContractGoodsReDomainList) {
           if(StringUtils.isBlank(ocContractGoodsReDomain.getContractBillcode())){
                logger.error(SYS_CODE + ".sendSaveSplitContract.ocContractDomain", "contractBillcode is null");
                return "error";
            }

            if (StringUtils.isBlank(ocContractGoodsReDomain.getContractBillcode())) {
                logger.error(SYS_CODE + ".sendSaveEncapsulation.ocContractGoodsReDomain", "contractBillcode is null");
                continue;
            }
            // Lines are grouped by contractBillcode, keeping input order within each group; each
            // group becomes one contract.
            domainList = hash.get(ocContractGoodsReDomain.getContractBillcode());
            if (null == domainList) {
                domainList = new ArrayList<>();
                hash.put(ocContractGoodsReDomain.getContractBillcode(), domainList);
            }
            domainList.add(ocContractGoodsReDomain);
        }

       // makeOccontract stops at the first group that fails, but contracts already sent for
       // earlier groups are not withdrawn.
       String ds = makeOccontract(hash);
        if("error".equals(ds)){
            return ds;
        }
        return "success";
    }

    /**
     * Builds and submits one contract per billcode group. The first line of a group supplies the
     * header data and the expected totals: areaCode must equal the sum of contractGoodsMoney, and
     * areaName the sum of goodsAhweight, both as decimal strings. Lookups chain from buyer user,
     * to company by memberMcode, to department by channelCode within that company, to the
     * department's user, to the distribution channel owned by that user; any empty step returns
     * "error". Each line is then enriched from its resource goods record and first SKU before the
     * totals are checked and the contract is sent to oc.contractEngine.sendsaveContractRe.
     */
    public String makeOccontract(Map<String, List<OcContractGoodsDomain>> hash) {
        OcContractDomain ocContractReDomain = null;
        OcContractGoodsDomain ocContractGoodsReDomain=null;
        for (String key:hash.keySet()){
            List<OcContractGoodsDomain> hashGoodsList= hash.get(key);
            // ocContractGoodsReDomain is the same object as the group's first line, so setters
            // applied to the lines later also change what the header reads from it.
            ocContractGoodsReDomain=hashGoodsList.get(0);
            String memberMcode = ocContractGoodsReDomain.getMemberMcode(); // 业务主体--标识
            String memberMname = ocContractGoodsReDomain.getMemberMname(); // 业务主体--名称
            String channelCode = ocContractGoodsReDomain.getChannelCode(); // 销售组织--标识
            String channelName = ocContractGoodsReDomain.getChannelName(); // 销售组织--名称
            String memberBcode = ocContractGoodsReDomain.getMemberBcode(); // 客户--标识
            String memberBname = ocContractGoodsReDomain.getMemberBname(); // 客户--名称
            String memberCcode = ocContractGoodsReDomain.getMemberCcode(); // 分公司--标识
            String memberCname = ocContractGoodsReDomain.getMemberCname(); // 分公司--名称
            // areaCode/areaName 用于校验合同总金额
            String areaCode= ocContractGoodsReDomain.getAreaCode();
            // The value is later parsed with new BigDecimal, so it must be numeric as well as
            // non-blank; a non-numeric value throws NumberFormatException.
            if( StringUtils.isBlank(areaCode)){
                logger.error(SYS_CODE + "makeOccontract.areaCode", JsonUtil.buildNonNullBinder().toJson(ocContractGoodsReDomain));
                return "error";
            }

            String areaName= ocContractGoodsReDomain.getAreaName();
            if( StringUtils.isBlank(areaName)){
                logger.error(SYS_CODE + "makeOccontract.areaName", JsonUtil.buildNonNullBinder().toJson(ocContractGoodsReDomain));
                return "error";
            }

            // 1.用户。
            Map<String, Object> userMap=new HashMap<>();
            Map<String, Object> userQueryMap=new HashMap<>();
            // The buyer lookup maps memberMcode to departCode, memberBcode to userinfoOcode and
            // channelCode to userinfoChannelcode; null values are dropped by the non-null binder.
            userQueryMap.put("departCode",memberMcode);//业务主体code
            userQueryMap.put("userinfoOcode",memberBcode);//客户ucc
            userQueryMap.put("userinfoChannelcode",channelCode);////销售组织code
            userQueryMap.put("tenantCode", "568457092274532359");
            userMap.put("map", JsonUtil.buildNonNullBinder().toJson(userQueryMap));
            QueryResult<UmUserinfoDomain> userReuslt = getQueryResutl("um.user.queryUserinfoPage", userMap, UmUserinfoDomain.class);
            if(EmptyUtil.isEmpty(userReuslt)||ListUtil.isEmpty(userReuslt.getList())){
                logger.error(SYS_CODE + ".sendSaveEncapsulation==3", userQueryMap.toString());
                return "error";
            }
            userMap.clear();
            userQueryMap.clear();
            UmUserinfoDomain umUserinfoDomain =userReuslt.getList().get(0);
            String userinfoCode=umUserinfoDomain.getUserinfoCode();//客户用户编号
            // 2.查询实例企业
            Map<String, Object> queryMap=new HashMap<String, Object>(){
                {
                    put("companyOcode",memberMcode);
                    put("tenantCode", "568457092274532359");
                }
            };
            Map<String, Object> sendMap = new HashMap<String, Object>() {
                {
                    put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
                }
            };
            QueryResult<OrgCompanyReDomain> queryResutl = getQueryResutl("org.company.queryCompanyPage", sendMap, OrgCompanyReDomain.class);
            if (null==queryResutl||ListUtil.isEmpty(queryResutl.getList())) {
                logger.error(SYS_CODE + ".makeOccontract.null", JsonUtil.buildNormalBinder().toJson(sendMap));
                return "error";
            }
            queryMap.clear();
            sendMap.clear();
            OrgCompanyReDomain orgCompanyReDomain = queryResutl.getList().get(0);


            // 4.查询组织
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("tenantCode", "568457092274532359");
            paramsMap.put("departShortcode",channelCode);
            paramsMap.put("companyCode",orgCompanyReDomain.getCompanyCode());
            paramsMap.put("userinfoSort","1");
            Map<String, Object> map = new HashMap<>();
            map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
            // The department is found by departShortcode = channelCode inside the company. Its
            // departCode then selects the department-level user (userinfoQuality "depart"), and
            // that user's code owns the distribution channel.
            QueryResult<OrgDepart> orgDepartQueryResult = getQueryResutl("org.depart.queryDepartPage", map, OrgDepart.class);
            if(EmptyUtil.isEmpty(orgDepartQueryResult)){
                logger.error(SYS_CODE+".makeOccontract.depart.null:",map);
                return "error";
            }
            if(ListUtil.isEmpty(orgDepartQueryResult.getList())){
                logger.error(SYS_CODE+".makeOccontract.depart.null:",map);
                return "error";
            }
            String departCode = orgDepartQueryResult.getList().get(0).getDepartCode();
            paramsMap.clear();
            map.clear();
            paramsMap.put("tenantCode", "568457092274532359");
            paramsMap.put("departCode", departCode);
            paramsMap.put("companyCode",orgCompanyReDomain.getCompanyCode());
            paramsMap.put("userinfoQuality","depart");
            map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
            QueryResult<UmUserinfoDomain> userinfoQueryResult = getQueryResutl("um.user.queryUserinfoPage", map, UmUserinfoDomain.class);
            if(EmptyUtil.isEmpty(userinfoQueryResult)){
                logger.error(SYS_CODE+".makeOccontract.userinfoQueryResult.null:",map);
                return "error";
            }
            if(ListUtil.isEmpty(userinfoQueryResult.getList())){
                logger.error(SYS_CODE+".makeOccontract.userinfoQueryResult.null:",map);
                return "error";
            }
            String departUserinfoCode = userinfoQueryResult.getList().get(0).getUserinfoCode();
            paramsMap.clear();
            map.clear();
            paramsMap.put("tenantCode", "568457092274532359");
            paramsMap.put("memberCode", departUserinfoCode);
            map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
            QueryResult<DisChannel> disChannelReDomainQueryResult = getQueryResutl("dis.channel.queryChannelPage", map, DisChannel.class);
            if(EmptyUtil.isEmpty(disChannelReDomainQueryResult)){
                logger.error(SYS_CODE+".makeOccontract.disChannelReDomainQueryResult.null:",map);
                return "error";
            }
            if(ListUtil.isEmpty(disChannelReDomainQueryResult.getList())){
                logger.error(SYS_CODE+".makeOccontract.disChannelReDomainQueryResult.null:",map);
                return "error";
            }
            DisChannel disChannel = disChannelReDomainQueryResult.getList().get(0);
            // The header is assembled with fixed codes. The receipt address comes from the first
            // line's goodsProperty4, which is read here before the line loop clears it.
            ocContractReDomain = new OcContractReDomain();
            ocContractReDomain.setMemberBcode(userinfoCode); // 客户code
            ocContractReDomain.setMemberBname(umUserinfoDomain.getUserinfoCompname()); // 客户name
            ocContractReDomain.setGoodsReceiptPhone(ocContractGoodsReDomain.getMemberContactPhone()); // 收货人电话
            ocContractReDomain.setGoodsReceiptArrdess(ocContractGoodsReDomain.getGoodsProperty4()); // 收货地址
            ocContractReDomain.setChannelCode(disChannel.getChannelCode()); // 渠道商code
            ocContractReDomain.setChannelName(disChannel.getChannelName()); // 渠道商名称
            ocContractReDomain.setMemberCode(disChannel.getMemberCode()); // 代理code
            ocContractReDomain.setMemberName(disChannel.getMemberName()); // 代理name
            ocContractReDomain.setContractBillcode(ocContractGoodsReDomain.getContractBillcode()); // 客户订单号
            ocContractReDomain.setContractBbillcode(ocContractGoodsReDomain.getContractBillcode()); // 客户订单号
            ocContractReDomain.setContractProperty("0");
            ocContractReDomain.setCustrelCode(memberBcode);// 单位--编码
            ocContractReDomain.setDepartShortname(orgCompanyReDomain.getCompanyName());
            ocContractReDomain.setContractType("87");
            ocContractReDomain.setContractTypepro("01");
            ocContractReDomain.setContractBlance("0");
            ocContractReDomain.setContractPmode("3");
            ocContractReDomain.setContractPumode("0");
            ocContractReDomain.setGoodsWeight(BigDecimal.ZERO);
            ocContractReDomain.setPricesetRefrice(BigDecimal.ZERO);
            ocContractReDomain.setContractPaygmoney(BigDecimal.ZERO);
            ocContractReDomain.setContractPaydate(new Date());
            ocContractReDomain.setDataBweight(BigDecimal.ZERO);
            ocContractReDomain.setGoodsPbillno("0");
            ocContractReDomain.setContractShow(0);
            ocContractReDomain.setContractEcflag(0);
            ocContractReDomain.setContractInvstate(0);
            ocContractReDomain.setGoodsLogmoney(BigDecimal.ZERO);
            ocContractReDomain.setGoodsReceiptPhone(ocContractGoodsReDomain.getMemberContactPhone()); // 收货人电话
            ocContractReDomain.setAppmanageIcode("029");
            ocContractReDomain.setTenantCode("568457092274532359");
            ocContractReDomain.setGoodsReceiptMem(ocContractGoodsReDomain.getMemberContact()); // 收货人名字
            ocContractReDomain.setContractAppraise(0);
            ocContractReDomain.setRefundFlag(0);
            ocContractReDomain.setGoodsClass("B2B-DEA");
            // 商品保存
            BigDecimal contractInmoney = BigDecimal.ZERO;
            BigDecimal contractMoney = BigDecimal.ZERO;
            BigDecimal goodsMoney = BigDecimal.ZERO;
            BigDecimal dataBmoney = BigDecimal.ZERO;
            BigDecimal dataBnum = BigDecimal.ZERO;
            List<OcContractGoodsDomain> goodsDomainList = new ArrayList<>();
            // Each line is validated, enriched and summed. A failure at any line abandons the
            // whole group, and no contract is sent for it.
            for (OcContractGoodsDomain goodsReDomain: hashGoodsList) {
                // A line missing any of these fields rejects the whole contract before the
                // arithmetic further down.
                if(EmptyUtil.isEmpty(goodsReDomain.getGoodsCamount())
                        || EmptyUtil.isEmpty(goodsReDomain.getGoodsNum())
                        || EmptyUtil.isEmpty(goodsReDomain.getContractGoodsMoney())
                        || EmptyUtil.isEmpty(goodsReDomain.getGoodsAhweight())
                        || EmptyUtil.isEmpty(goodsReDomain.getPricesetNprice())
                        || EmptyUtil.isEmpty(goodsReDomain.getContractGoodsPrice())
                        || EmptyUtil.isEmpty(goodsReDomain.getGoodsAhnum())
                        || EmptyUtil.isEmpty(goodsReDomain.getGoodsProperty5())){
                    paramsMap.clear();
                    logger.error(SYS_CODE + ".makeOccontract.hashGoodsList.goodsReDomain", JsonUtil.buildNonNullBinder().toJson(goodsReDomain));
                    return "error";
                }
                map.clear();
                // Header-level fields are cleared from the line before it is stored; memberMcode
                // and memberMname are refilled from the channel further down.
                goodsReDomain.setGoodsProperty4(null);
                goodsReDomain.setMemberMcode(null);
                goodsReDomain.setMemberMname(null);
                goodsReDomain.setMemberCcode(null);
                goodsReDomain.setMemberCname(null);
                // paramsMap and map are reused for the per-line goods query and cleared after it,
                // so each pass starts with the same criteria.
                paramsMap.put("tenantCode", "568457092274532359");
                paramsMap.put("channelCode", disChannel.getChannelCode());
                paramsMap.put("goodsNo", goodsReDomain.getGoodsNo());
                paramsMap.put("children", "true");
                paramsMap.put("blobFlg", true);
                map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
                QueryResult<RsResourceGoodsReDomain> resourceGoodss = getQueryResutl("rs.resourceGoods.queryResourceGoodsPage", map, RsResourceGoodsReDomain.class);
                if (null==resourceGoodss||ListUtil.isEmpty(resourceGoodss.getList())) {
                    logger.error(SYS_CODE + ".makeOccontract.hashGoodsList.resourceGoodss", map);
                    goodsDomainList.clear();
                    return "error";
                }
                RsResourceGoodsReDomain rsResourceGoodsReDomain = resourceGoodss.getList().get(0);
                if(ListUtil.isEmpty(rsResourceGoodsReDomain.getSkuList())){
                    logger.error(SYS_CODE + ".makeOccontract.hashGoodsList.skuList", JsonUtil.buildNonNullBinder().toJson(resourceGoodss));
                    goodsDomainList.clear();
                    return "error";
                }
                paramsMap.clear();
                map.clear();
                paramsMap.clear();
                map.clear();
                // Only the first SKU of the first matching resource goods record is used for the
                // line.
                RsSkuDomain rsSkuDomain= rsResourceGoodsReDomain.getSkuList().get(0);
                // 设置保存商品信息
                goodsReDomain.setSkuCode(rsSkuDomain.getSkuCode()); // 商品sku-编号
                goodsReDomain.setSkuName(rsSkuDomain.getSkuName()); // 商品sku-商品名称
                goodsReDomain.setSkuNo(rsSkuDomain.getSkuNo()); // 商品sku-物料号
                goodsReDomain.setSkuShowno(rsSkuDomain.getSkuShowno()); // 商品sku-商品编码
                goodsReDomain.setSpuCode(rsResourceGoodsReDomain.getSpuCode()); // 商品spu-编号
                goodsReDomain.setGoodsCode(rsResourceGoodsReDomain.getGoodsCode()); // 商品-编号
                goodsReDomain.setGoodsName(rsResourceGoodsReDomain.getGoodsName()); // 商品-商品名称
                goodsReDomain.setClasstreeName(rsResourceGoodsReDomain.getClasstreeName()); // 所属分类名称
                goodsReDomain.setClasstreeCode(rsResourceGoodsReDomain.getClasstreeCode()); // 所属分类编号
                goodsReDomain.setPntreeCode(rsResourceGoodsReDomain.getPntreeCode()); // 树编号
                goodsReDomain.setPntreeName(rsResourceGoodsReDomain.getPntreeName()); // 树名字
                goodsReDomain.setGoodsRemark(rsResourceGoodsReDomain.getGoodsRemark());
                goodsReDomain.setGoodsMinnum(rsResourceGoodsReDomain.getGoodsMinnum()); // 商品最低数量
                goodsReDomain.setGoodsOneweight(BigDecimal.ZERO);
                goodsReDomain.setGoodsWeight(BigDecimal.ZERO);
                goodsReDomain.setGoodsSupplynum(rsResourceGoodsReDomain.getGoodsSupplynum()); // 供货数量
                goodsReDomain.setGoodsProperty(rsResourceGoodsReDomain.getGoodsProperty()); // 商品--属性
                goodsReDomain.setGoodsProperty1(rsResourceGoodsReDomain.getGoodsProperty1()); // 商品--属性1
                goodsReDomain.setGoodsProperty2(rsResourceGoodsReDomain.getGoodsProperty2()); // 商品--属性2
                goodsReDomain.setGoodsProperty3(rsResourceGoodsReDomain.getGoodsProperty3()); // 商品--属性3
                goodsReDomain.setGoodsOrdnum(goodsReDomain.getGoodsCamount());
                goodsReDomain.setGoodsOrdweight(BigDecimal.ZERO);
                goodsReDomain.setPartsnameNumunit(rsResourceGoodsReDomain.getPartsnameNumunit());
                goodsReDomain.setPartsnameWeightunit(rsResourceGoodsReDomain.getPartsnameWeightunit());
                goodsReDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
                goodsReDomain.setContractGoodsPefmoney(BigDecimal.ZERO);
                goodsReDomain.setContractGoodsPefprice(BigDecimal.ZERO);
                goodsReDomain.setContractGoodsType(0);
                goodsReDomain.setContractGoodsGtype("0");
                goodsReDomain.setGoodsCweight(BigDecimal.ZERO);
                // The make, agreed and base prices are all set to the line's net price.
                goodsReDomain.setPricesetMakeprice(goodsReDomain.getPricesetNprice());
                goodsReDomain.setPricesetAsprice(goodsReDomain.getPricesetNprice());
                goodsReDomain.setPricesetBaseprice(goodsReDomain.getPricesetNprice());
                goodsReDomain.setGoodsOrigin("11");
                goodsReDomain.setGoodsPro("0");
                goodsReDomain.setGoodsType("00");
                goodsReDomain.setPricesetType(rsResourceGoodsReDomain.getPricesetType());
                goodsReDomain.setPricesetRefrice(BigDecimal.ZERO);
                goodsReDomain.setPricesetPrefprice(BigDecimal.ZERO);
                goodsReDomain.setTenantCode("568457092274532359");
                goodsReDomain.setGoodsClass("B2B-DEA");
                goodsReDomain.setRefundFlag(0);
                goodsReDomain.setBrandCode(rsResourceGoodsReDomain.getBrandCode()); // 品牌-编号
                goodsReDomain.setBrandName(rsResourceGoodsReDomain.getBrandName()); //品牌-- 名称
                goodsReDomain.setDataPic(rsResourceGoodsReDomain.getDataPic());
                goodsReDomain.setDataOpbillstate(0);
                goodsReDomain.setMemberBcode(userinfoCode); // 客户code
                goodsReDomain.setMemberBname(umUserinfoDomain.getUserinfoCompname()); // 客户name
                goodsReDomain.setChannelCode(disChannel.getChannelCode()); // 渠道商code
                goodsReDomain.setChannelName(disChannel.getChannelName()); // 渠道商名称
                goodsReDomain.setMemberCode(disChannel.getMemberCode()); // 代理code
                goodsReDomain.setMemberName(disChannel.getMemberName()); // 代理name
                goodsReDomain.setMemberMname(disChannel.getMemberMname()); // 业务主体name
                goodsReDomain.setMemberMcode(disChannel.getMemberMcode()); // 业务主体code
                goodsReDomain.setContractBillcode(ocContractGoodsReDomain.getContractBillcode()); // 客户订单号
                // Net line amount = pricesetNprice × goodsCamount, for example 3.20 × 5 = 16.00.
                // The loop adds it into contractInmoney, contractGoodsMoney into contractMoney,
                // goodsAhweight into dataBmoney, and goodsCamount into dataBnum.
                BigDecimal money = goodsReDomain.getPricesetNprice().multiply(goodsReDomain.getGoodsCamount());
                goodsReDomain.setContractGoodsInmoney(money); // 商品单品总金额
                contractInmoney = contractInmoney.add(goodsReDomain.getContractGoodsInmoney()); // 税前总金额
                contractMoney = contractMoney.add(goodsReDomain.getContractGoodsMoney()); // 合同总金额
                dataBmoney = dataBmoney.add(goodsReDomain.getGoodsAhweight());
                dataBnum = dataBnum.add(goodsReDomain.getGoodsCamount());
                goodsDomainList.add(goodsReDomain);
            }
            if (ListUtil.isEmpty(goodsDomainList)) {
                logger.error(SYS_CODE + ".makeOccontract.hashGoodsList.goodsDomainList", key);
                return "error";
            }

            // compareTo ignores scale, so lines of 10 and 5.5 match an areaCode of "15.5" or
            // "15.50", while "15.49" fails and the group is dropped.
            if(contractMoney.compareTo(new BigDecimal(areaCode))!=0){
                logger.error(SYS_CODE + ".makeOccontract.contractMoney.areaCode", "contractMoney:"+contractMoney+",ocContractGoodsReDomain:"+JsonUtil.buildNormalBinder().toJson(ocContractGoodsReDomain));
                return "error";
            }
            if(dataBmoney.compareTo(new BigDecimal(areaName))!=0){
                logger.error(SYS_CODE + ".makeOccontract.contractMoney.areaName", "contractMoney:"+dataBmoney+",ocContractGoodsReDomain:"+JsonUtil.buildNormalBinder().toJson(ocContractGoodsReDomain));
                return "error";
            }
            ocContractReDomain.setContractInmoney(contractInmoney);
            ocContractReDomain.setContractMoney(contractMoney);
            ocContractReDomain.setGoodsMoney(contractMoney);
            ocContractReDomain.setDataBmoney(dataBmoney);
            // dataBmoney is also written as text into goodsPmbillno and into cashback; goodsMoney
            // repeats contractMoney.
            ocContractReDomain.setGoodsPmbillno(dataBmoney.toString());
            ocContractReDomain.setDataBnum(dataBnum);
            ocContractReDomain.setGoodsNum(dataBnum);
            ocContractReDomain.setCashback(dataBmoney);
            ocContractReDomain.setGoodsPmoney(BigDecimal.ZERO);
            ocContractReDomain.setContractRemark(ocContractGoodsReDomain.getMemo()); //客户留言
            OcPackageDomain ocPackageDomain = new OcPackageDomain();
            try {
                // Non-null header fields are copied into the single package first, so the two
                // amounts set after the copy override what was copied. A copy failure is only
                // printed, and the package is still sent.
                BeanUtils.copyAllPropertysNotNull(ocPackageDomain,ocContractReDomain);
                ocPackageDomain.setGoodsInmoney(contractMoney);
                ocPackageDomain.setGoodsMoney(contractInmoney);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ocPackageDomain.setContractGoodsList(goodsDomainList);
            List<OcPackageDomain> ocPackageDomains = new ArrayList<>();
            ocPackageDomains.add(ocPackageDomain);
            ocContractReDomain.setPackageList(ocPackageDomains);
            if(null!=ocContractReDomain){
                logger.error("ocContractReDomain---", JsonUtil.buildNonNullBinder().toJson(ocContractReDomain));
                // paramsMap was emptied at the end of the last line pass, so here it carries only
                // the contract JSON.
                paramsMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractReDomain));
                getInternalRouter().inInvoke("oc.contractEngine.sendsaveContractRe", paramsMap);
            }
        }
        return "success";
    }

    /**
     * Cancels the whole external order after a refund. It loads the contract's goods and the
     * contract, requires an external order number in contractObillcode, builds the request with
     * assOrderSalesCancelByReFu, and calls IF208. Returns "success" only when the facade reports
     * success.
     */
    @Override
    public String orderSalesCancelByOcRefund(OcRefundDomain ocRefundDomain) throws Exception {
        logger.info(SYS_CODE + ".orderSalesUpdate.param", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        if (null == ocRefundDomain || StringUtils.isBlank(ocRefundDomain.getContractBillcode())) {
            logger.error(SYS_CODE + ".orderSalesUpdate.param.null", "param is null");
            return "error";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", ocRefundDomain.getTenantCode());
        map.put("contractBillcode", ocRefundDomain.getContractBillcode());
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        QueryResult<OcContractGoods> queryResutl = getQueryResutl("oc.contract.queryContractGoodsPage", sendMap, OcContractGoods.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".getOcContract.OcContractGoods", "OcContractGoods is null" + JsonUtil.buildNormalBinder().toJson(sendMap));
            return "error";
        }

        QueryResult<OcContractReDomain> ocContractReDomainQuery = getOcContract(ocRefundDomain.getContractBillcode(), ocRefundDomain.getTenantCode(), null);
        if (null == ocContractReDomainQuery || ListUtil.isEmpty(ocContractReDomainQuery.getList())) {
            logger.error(SYS_CODE + ".getOcContract.ocContractReDomainQuery", "ocContractReDomainQuery is null" + JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
            return "error";
        }

        OcContractReDomain ocContractReDomain = ocContractReDomainQuery.getList().get(0);
        // Without an external order number there is nothing remote to cancel, so this case is
        // reported as an error.
        if (StringUtils.isBlank(ocContractReDomain.getContractObillcode())) {
            logger.error(SYS_CODE + ".getOcContract.contractObillcode", "contractObillcode is null" + ocRefundDomain.getContractBillcode());
            return "error";
        }
        HttpFormfacade httpFormfacade = new HttpFormfacade("IF208");
        OrderSalesCancelRequest orderSalesCancelRequest = new OrderSalesCancelRequest();
        String assStr = assOrderSalesCancelByReFu(orderSalesCancelRequest, ocContractReDomain, queryResutl.getList());
        if (StringUtils.isBlank(assStr)) {
            logger.error(SYS_CODE + ".orderSalesCancel.assOrderSalesCancelRequest.null", "assOrderSalesCancelRequest is null");
            return "error";
        }
        OrderSalesCancelResponse execute = null;
        execute = httpFormfacade.execute(orderSalesCancelRequest);
        if (null != execute && execute.isSuccess()) {
            return "success";
        } else {
            logger.error(SYS_CODE + ".orderSalesCancel.execute", JsonUtil.buildNormalBinder().toJson(execute));
            return "error";
        }
    }

    /**
     * Builds a whole-order cancel in which ZSOGB and each line's ZHGB are "X". A null
     * contractGoodsSendnum counts as zero, but one line with a positive sent quantity makes the
     * whole build return null, so the cancel is not sent at all. POSNR follows the same
     * goodsSpec3/goodsSpec1 rule as assOrderSalesCancelRequest, and MATNR is skuNo here rather
     * than skuEocode.
     */
    private String assOrderSalesCancelByReFu(OrderSalesCancelRequest orderSalesCancelRequest, OcContractDomain ocContractDomain, List<OcContractGoods> ocContractGoodsList) {
        logger.info(SYS_CODE + ".assOrderSalesCancelRequest.param", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        logger.info(SYS_CODE + ".assOrderSalesCancelRequest.ocContractGoodsList", JsonUtil.buildNormalBinder().toJson(ocContractGoodsList));
        if (null == orderSalesCancelRequest || null == ocContractDomain || ListUtil.isEmpty(ocContractGoodsList)) {
            logger.error(SYS_CODE + ".assOrderSalesCancelByReFu.param.null", "param is null" + (null == orderSalesCancelRequest) + (null == ocContractDomain) + ListUtil.isEmpty(ocContractGoodsList));
            return null;
        }
        orderSalesCancelRequest.setVBELN(ocContractDomain.getContractObillcode());
        orderSalesCancelRequest.setZSOGB("X");
        List<OrderSalesCancelRequest.OrderSalesCancel> orderSalesCancelList = new ArrayList<>();
        for (OcContractGoods ocContractGoodsDomain : ocContractGoodsList) {
            //只处理还未发过货的商品，已发货的不能取消
            if (EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsSendnum())) {
                ocContractGoodsDomain.setContractGoodsSendnum(BigDecimal.ZERO);
            }
            // For example, a sendnum of 0 lets the line through, while 1 stops the whole request.
            if (ocContractGoodsDomain.getContractGoodsSendnum().compareTo(BigDecimal.ZERO) > 0) {
                logger.error(SYS_CODE + ".assOrderSalesCancelRequest.param.contractGoodsSendnum", JsonUtil.buildNonDefaultBinder().toJson(ocContractGoodsDomain));
                return null;
            }
            OrderSalesCancelRequest.OrderSalesCancel orderSalesCancel = new OrderSalesCancelRequest.OrderSalesCancel();
            //编号     goodsSpec1
            orderSalesCancel.setPOSNR(StringUtils.isBlank(ocContractGoodsDomain.getGoodsSpec3()) ? null : Integer.valueOf(ocContractGoodsDomain.getGoodsSpec1()));
            orderSalesCancel.setMATNR(ocContractGoodsDomain.getSkuNo());
            //订单号
            orderSalesCancel.setZDMSSO(ocContractGoodsDomain.getContractBillcode());
            //编号
            orderSalesCancel.setZDMSSOH(ocContractGoodsDomain.getGoodsSpec1());
            orderSalesCancel.setZHGB("X");
            orderSalesCancelList.add(orderSalesCancel);
        }
        orderSalesCancelRequest.setOrderSalesCancelList(orderSalesCancelList);
        return "success";
    }

    /**
     * @Description 订单修正：查询待修正的订单，向SAP查询其状态并据此更新订单
     **/
    @Override
    public synchronized HtmlJsonReBean orderSalesQuery(String contractBillcode) throws Exception {
        // Correction sweep. Given a billcode, it checks that contract; given none, it checks type
        // "89" contracts in dataState 10 with gmtCreateQend set 15 minutes before now. Each
        // contract is queried through IF212 by billcode. If an external number is already stored,
        // failures are recorded and skipped, and a non-"S" answer records the message and ends the
        // sweep with an error. If not, an "E" answer re-creates the order through orderSalesCreate
        // and an "S" answer stores the returned positions. Contracts that are not skipped are then
        // moved on with dataState "2".
        logger.error("queryResult=====contractBillcode", contractBillcode);
        Map<String, Object> paramsMap = new HashMap<String, Object>() {{
            if (StringUtils.isNotBlank(contractBillcode)) {
                put("contractBillcode", contractBillcode);
            } else {
                // With no billcode, the creation bound is now minus 15 minutes; a sweep at 10:30
                // passes 10:15.
                put("gmtCreateQend", DateUtils.addMinutes(new Date(), -15));
            }
            put("contractType", "89");
            put("dataState", 10);
            put("tenantCode", "568457092274532359");
            put("childFlag", true);
        }
        };
        // queryOcContract returns null for an empty page, which ends the sweep with a success
        // message.
        QueryResult<OcContractReDomain> queryResult = queryOcContract(paramsMap);
        if (null != queryResult && !ListUtil.isEmpty(queryResult.getList())) {
            logger.info("queryResult=====", paramsMap + "," + JsonUtil.buildNormalBinder().toJson(queryResult.getList().size()));
        } else {
            return ChargeUtils.makeSuccessHtmlJson("没有需要修正的订单数据");
        }
        HttpFormfacade httpFormfacade = new HttpFormfacade("IF212");
        // One request object serves the whole loop, and ZDMSSO is overwritten before each call.
        OrderSalesQueryRequest orderSalesQueryRequest = new OrderSalesQueryRequest();
        List returnStrList = new ArrayList<>();
        for (OcContractReDomain contractReDomain : queryResult.getList()) {
            //已有外部单号的订单
            if (StringUtils.isNotBlank(contractReDomain.getContractObillcode())) {
                Map dataMap = new HashMap<>();
                orderSalesQueryRequest.setZDMSSO(contractReDomain.getContractBillcode());
                // A null response is logged and stored as null, then recorded by the check below.
                OrderSalesQueryResponse execute = httpFormfacade.execute(orderSalesQueryRequest);
                logger.info(SYS_CODE + ".orderSalesQuery.OrderSalesCreatedResponse", JsonUtil.buildNormalBinder().toJson(null == execute ? null : execute.getReturnData()));
                // The raw answer for each contract is collected under its billcode in
                // returnStrList.
                dataMap.put(contractReDomain.getContractBillcode(), null == execute ? null : execute.getReturnData());
                returnStrList.add(dataMap);
                if (null == execute || !execute.isSuccess() || StringUtils.isBlank(execute.getReturnData())) {
                    if (null != execute && StringUtils.isNotBlank(execute.getReturnData())) {
                        //尝试获取错误报文
                        recordMessage(contractReDomain, execute);
                    } else {
                        recordMessage(contractReDomain, new OrderSalesQueryResponse());
                    }
                    logger.error(SYS_CODE + ".orderSalesCreate.execute.StockMatnrSyncResponse", JsonUtil.buildNormalBinder().toJson(null == execute ? null : execute.getReturnData()));
                    continue;
                }
                Map<String, Object> orderSalesMap = JsonUtil.buildNormalBinder().getJsonToMap(execute.getReturnData(), String.class, Object.class);
                if (MapUtil.isEmpty(orderSalesMap) || !orderSalesMap.containsKey("ET_RETURN")) {
                    logger.error(SYS_CODE + ".orderSalesCreate.execute.orderSalesMap", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                    if (null != execute && StringUtils.isNotBlank(execute.getReturnData())) {
                        //尝试获取错误报文
                        recordMessage(contractReDomain, execute);
                        continue;
                    } else {
                        recordMessage(contractReDomain, new OrderSalesQueryResponse());
                        continue;
                    }

                }
                Map<String, Object> returnMap = (Map<String, Object>) orderSalesMap.get("ET_RETURN");
                List<OrderSalesItemResponse> itemList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(returnMap.get("item")), OrderSalesItemResponse.class);
                if (ListUtil.isEmpty(itemList)) {
                    if (null != execute && StringUtils.isNotBlank(execute.getReturnData())) {
                        //尝试获取错误报文
                        recordMessage(contractReDomain, execute);
                    } else {
                        recordMessage(contractReDomain, new OrderSalesQueryResponse());
                    }
                    logger.error(SYS_CODE + ".orderSalesCreate.execute.itemList", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                    continue;
                }
                String eType = itemList.get(0).getE_TYPE();
                //非成功状态记录消息并返回错误
                if (!"S".equals(eType)) {
                    logger.error(SYS_CODE + ".orderSalesCreate.execute.itemList.eType", JsonUtil.buildNormalBinder().toJson(itemList));
                    updateOcContractMsg(contractReDomain, itemList.get(0));
                    // Returning here leaves the remaining contracts in the list unprocessed in
                    // this call.
                    return ChargeUtils.makeErrorHtmlJson("error", itemList.get(0).getE_MESSAGE(), null);
                }

            } else {

                try {
                    orderSalesQueryRequest.setZDMSSO(contractReDomain.getContractBillcode());
                    OrderSalesQueryResponse execute = httpFormfacade.execute(orderSalesQueryRequest);

                    if (null == execute || !execute.isSuccess() || StringUtils.isBlank(execute.getReturnData())) {
                        if (null != execute && StringUtils.isNotBlank(execute.getReturnData())) {
                            //尝试获取错误报文
                            recordMessage(contractReDomain, execute);
                        } else {
                            recordMessage(contractReDomain, new OrderSalesQueryResponse());
                        }
                        logger.error(SYS_CODE + ".orderSalesCreate.execute.StockMatnrSyncResponse", JsonUtil.buildNormalBinder().toJson(null == execute ? null : execute.getReturnData()));
                        continue;
                    }
                    Map<String, Object> orderSalesMap = JsonUtil.buildNormalBinder().getJsonToMap(execute.getReturnData(), String.class, Object.class);
                    if (MapUtil.isEmpty(orderSalesMap) || !orderSalesMap.containsKey("ET_RETURN")) {
                        logger.error(SYS_CODE + ".orderSalesCreate.execute.orderSalesMap", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                        // In this branch a missing ET_RETURN or an empty item list is only logged
                        // and skipped; no message is written to the contract.
                        continue;
                    }
                    Map<String, Object> returnMap = (Map<String, Object>) orderSalesMap.get("ET_RETURN");
                    List<OrderSalesItemResponse> itemList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(returnMap.get("item")), OrderSalesItemResponse.class);
                    if (ListUtil.isEmpty(itemList)) {
                        logger.error(SYS_CODE + ".orderSalesCreate.execute.itemList1", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                        continue;
                    }
                    logger.error("itemList======", JsonUtil.buildNormalBinder().toJson(itemList));
                    //S 成功也走修改数据逻辑
                    String eType = itemList.get(0).getE_TYPE();
                    // "E" leads to re-creation and "S" to storing positions; any other value falls
                    // through to the state advance with nothing stored.
                    if ("E".equals(eType)) {
                        OcContractDomain ocContractDomain = new OcContractDomain();
                        BeanUtils.copyAllPropertys(ocContractDomain, contractReDomain);
                        //自动修正时，已标记为error的订单不再重新创建
                        if ("error".equals(ocContractDomain.getAreaName()) && !StringUtils.isNotBlank(contractBillcode)) {
                            updateOcContractMsg(contractReDomain, itemList.get(0));
                            logger.error(SYS_CODE + ".orderSalesCreate.execute.error", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
                            continue;
                        }

                        // The copy carries the stored goods lines into orderSalesCreate, which may
                        // itself sleep 41 s under the cache flag. A result other than "success"
                        // skips the state advance for this contract.
                        String tempOC = orderSalesCreate(ocContractDomain);
                        if (!tempOC.equals("success")) {
                            continue;
                        }
                    } else if ("S".equals(eType)) {
                        // On "S" the query items are stored the same way as after a fresh create.
                        // Its result is not checked, and the state advance follows either way.
                        updateOcContract(contractReDomain, itemList);
                    }
                } catch (Exception e) {
                    // Any exception from one contract aborts the sweep and is rethrown wrapped
                    // with a SYS_CODE message.
                    throw new Exception(SYS_CODE + ".orderSalesQuery.orderSalesQuery.ex", e);
                }
            }
            //推进合同流程
            Map<String, Object> objectMap = new HashMap<>();
            // Reached only by contracts that were neither skipped with continue nor ended by a
            // return; dataState is sent as the string "2".
            objectMap.put("dataState", "2");
            Map<String, Object> invokeMap = new HashMap<>();
            invokeMap.put("contractBillcode", contractReDomain.getContractBillcode());
            invokeMap.put("tenantCode", contractReDomain.getTenantCode());
            invokeMap.put("map", JsonUtil.buildNormalBinder().toJson(objectMap));
            getInternalRouter().inInvoke("oc.contractEngine.sendContractNext", invokeMap);
        }

        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    /**
     * Extracts the remote message from a failed query body. The first item under ET_RETURN.item is
     * written with updateOcContractMsg, or a default message is written when there is no such
     * item. Callers pass an empty response object when no body arrived.
     */
    private void recordMessage(OcContractReDomain contractReDomain, OrderSalesQueryResponse execute) {
        Map<String, Object> orderSalesMap = JsonUtil.buildNormalBinder().getJsonToMap(execute.getReturnData(), String.class, Object.class);
        if (!MapUtil.isEmpty(orderSalesMap) && null != orderSalesMap.get("ET_RETURN")) {
            Map<String, Object> returnMap = (Map<String, Object>) orderSalesMap.get("ET_RETURN");
            List<OrderSalesItemResponse> itemList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(returnMap.get("item")), OrderSalesItemResponse.class);
            if (ListUtil.isNotEmpty(itemList)) {
                updateOcContractMsg(contractReDomain, itemList.get(0));
            } else {
                updateOcContractMsg(contractReDomain, null);
            }
        } else {
            updateOcContractMsg(contractReDomain, null);

        }
    }

    /**
     * Same extraction for a create body, written through the OcContractDomain overload, whose
     * default text differs.
     */
    private void recordMessage(OcContractDomain contractDomain, OrderSalesCreatedResponse execute) {
        Map<String, Object> orderSalesMap = JsonUtil.buildNormalBinder().getJsonToMap(execute.getReturnData(), String.class, Object.class);
        if (!MapUtil.isEmpty(orderSalesMap) && null != orderSalesMap.get("ET_RETURN")) {
            Map<String, Object> returnMap = (Map<String, Object>) orderSalesMap.get("ET_RETURN");
            List<OrderSalesItemResponse> itemList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(returnMap.get("item")), OrderSalesItemResponse.class);
            if (ListUtil.isNotEmpty(itemList)) {
                updateOcContractMsg(contractDomain, itemList.get(0));
            } else {
                updateOcContractMsg(contractDomain, null);
            }
        } else {
            updateOcContractMsg(contractDomain, null);

        }
    }

    /**
     * Stores a status value in the contract's areaName field and saves the whole contract through
     * oc.contract.updateContract.
     */
    private void updateOcContractStates(OcContractDomain ocContractDomain, String dataStates) {
        Map<String, Object> params = new HashMap<>();
        //状态存储在区域名称字段
        ocContractDomain.setAreaName(dataStates);
        params.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        logger.debug(SYS_CODE + ".ocContractDomain.params", JsonUtil.buildNormalBinder().toJson(params));
        getInternalRouter().inInvoke("oc.contract.updateContract", params);
    }

    /**
     * Same as updateOcContractStates, but routed to oc.contract.updateContractNative.
     */
    private void updateOcContractNative(OcContractDomain ocContractDomain, String dataStates) {
        Map<String, Object> params = new HashMap<>();
        //状态存储在区域名称字段
        ocContractDomain.setAreaName(dataStates);
        params.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        logger.debug(SYS_CODE + ".ocContractDomain.params", JsonUtil.buildNormalBinder().toJson(params));
        getInternalRouter().inInvoke("oc.contract.updateContractNative", params);
    }

    /**
     * Same query as getOcContract but with caller-built criteria, such as the date bound and
     * dataState used by orderSalesQuery. Returns null for an empty page.
     */
    private QueryResult<OcContractReDomain> queryOcContract(Map<String, Object> paramsMap) {
        logger.info(SYS_CODE + ".queryOcContract.param", JsonUtil.buildNormalBinder().toJson(paramsMap));
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        }
        };

        QueryResult<OcContractReDomain> queryResutl = getQueryResutl("oc.contract.queryContractPageReDomain", sendMap, OcContractReDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".queryOcContract.queryResutl is null", JsonUtil.buildNormalBinder().toJson(paramsMap));
            return null;
        }
        return queryResutl;
    }

    /**
     * 部分更新部分作废订单 orderSalesPartUpdateByOc
     */
    @Override
    public String orderSalesPartUpdateByOc(OcRefundDomain ocRefundDomain) throws Exception {

        // Partially updates and partially cancels the external order after a refund. For refund
        // type "F89" in contract state "10" or "8", the contract is loaded by contractBbillcode,
        // and delivery lines are loaded using contractBillcode as sendgoodsCode so that refund
        // lines can be mapped back to contract lines. Otherwise the contract is loaded by
        // contractBillcode. Each returned contract must carry an external order number. The
        // builder then fills shared update and cancel requests, which are sent through IF206 and
        // IF208 when they hold lines. The update goes first, and a failed update stops the cancel
        // from being sent.
        logger.info(SYS_CODE + ".orderSalesPartUpdateByOc.param", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));

        if (null != ocRefundDomain && !StringUtils.isBlank(ocRefundDomain.getContractBillcode()) && !StringUtils.isBlank(ocRefundDomain.getContractState())) {
            List<SgSendgoodsGoodsDomain> sendgoodsGoodsDomains=null;
            QueryResult<OcContractReDomain> ocContractReDomainQuery = null;

            // toString() lets contractState be compared as text.
            if("F89".equals(ocRefundDomain.getRefundType())&&("10".equals(ocRefundDomain.getContractState().toString()) ||"8".equals(ocRefundDomain.getContractState().toString()))) {
                ocContractReDomainQuery = getOcContract(ocRefundDomain.getContractBbillcode(), ocRefundDomain.getTenantCode(), "goods");
                //根据订单号和租户查询发运表信息
                Map<String, Object> sgMap = new HashMap<>();
                sgMap.put("sendgoodsCode", ocRefundDomain.getContractBillcode());
                sgMap.put("tenantCode", ocRefundDomain.getTenantCode());
                sendgoodsGoodsDomains = querySgSendGoodsGoodsListByMap(sgMap);
            }else{
                ocContractReDomainQuery = getOcContract(ocRefundDomain.getContractBillcode(), ocRefundDomain.getTenantCode(), "goods");
            }
            if (null != ocContractReDomainQuery && !ListUtil.isEmpty(ocContractReDomainQuery.getList())) {
                //订单部分更新请求信息
                OrderSalesUpdateRequest orderSalesUpdateRequest = new OrderSalesUpdateRequest();
                //订单删除请求信息
                OrderSalesCancelRequest orderSalesCancelRequest = new OrderSalesCancelRequest();

                for (OcContractReDomain ocContractReDomain : ocContractReDomainQuery.getList()) {
                    if (StringUtils.isBlank(ocContractReDomain.getContractObillcode())) {
                        logger.error(SYS_CODE + ".orderSalesPartUpdateByOc.contractObillcode", "contractObillcode is null" + ocRefundDomain.getContractBillcode());
                        return "error";
                    }
                    // Each call replaces, rather than appends to, the line lists on the two shared
                    // requests.
                    String assStr = assOrderSalesUpdateByOc(orderSalesUpdateRequest, orderSalesCancelRequest, ocContractReDomain, ocRefundDomain,sendgoodsGoodsDomains);
                    if (StringUtils.isBlank(assStr)) {
                        logger.error(SYS_CODE + ".orderSalesPartUpdateByOc.assOrderSalesUpdateRequest.null", "assOrderSalesUpdateRequest is null");
                        return "error";
                    }
                }
                if (!EmptyUtil.isEmpty(orderSalesUpdateRequest) && ListUtil.isNotEmpty(orderSalesUpdateRequest.getOrderSalesUpdateList())) {
                    HttpFormfacade httpFormfacade = new HttpFormfacade("IF206");
                    OrderSalesUpdateResponse execute = httpFormfacade.execute(orderSalesUpdateRequest);
                    if (null == execute || !execute.isSuccess()) {
                        logger.error(SYS_CODE + ".orderSalesPartUpdateByOc.execute", JsonUtil.buildNormalBinder().toJson(execute));
                        return "error";
                    }
                }
                if (!EmptyUtil.isEmpty(orderSalesCancelRequest) && ListUtil.isNotEmpty(orderSalesCancelRequest.getOrderSalesCancelList())) {
                    HttpFormfacade httpFormfacade = new HttpFormfacade("IF208");
                    OrderSalesCancelResponse execute1 = httpFormfacade.execute(orderSalesCancelRequest);
                    if (null == execute1 || !execute1.isSuccess()) {
                        logger.error(SYS_CODE + ".orderSalesCancel.execute.orderSalesCancelRequest", JsonUtil.buildNormalBinder().toJson(execute1));
                        return "error";
                    }
                }
            }else{
                logger.error(SYS_CODE + ".orderSalesPartUpdateByOc.ocContractReDomainQuery", "ocContractReDomainQuery is null"+JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
                return "error";
            }

        }else{
            logger.error(SYS_CODE + ".orderSalesPartUpdateByOc.param.null", "param is null");
            return "error";
        }
        return "success";
    }


    /**
     * Splits a refund's lines into changes and cancellations for one contract. Contract lines are
     * indexed by contractGoodsCode, and i counts lines already fully refunded (goodsCamount −
     * contractGoodsRefnum = 0). When delivery lines were given, a refund line's code is first
     * looked up as a delivery line code and replaced by that delivery line's contract goods code.
     * A remaining quantity above zero becomes an update with KWMENG set to that quantity; zero
     * becomes a cancel line flagged ZHGB "X". Returns null when the request, contract, refund or
     * either goods list is missing.
     */
    private String assOrderSalesUpdateByOc(OrderSalesUpdateRequest orderSalesUpdateRequest, OrderSalesCancelRequest  orderSalesCancelRequest,OcContractDomain ocContractDomain, OcRefundDomain ocRefundDomain,List<SgSendgoodsGoodsDomain> sendgoodsGoodsDomains) {
        logger.info(SYS_CODE + ".assOrderSalesUpdateRequest.param", JsonUtil.buildNormalBinder().toJson(ocContractDomain) );
        if (null != orderSalesUpdateRequest && null != ocContractDomain  && null != ocRefundDomain
                && !ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())&& !ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
            Map<String, OcContractGoodsDomain> goodsMap = new HashMap<>();
            int i = 0;
            int size = ocContractDomain.getGoodsList().size();
            for (OcContractGoodsDomain goods : ocContractDomain.getGoodsList()) {
                if (EmptyUtil.isEmpty(goods.getGoodsCamount())) {
                    goods.setGoodsCamount(BigDecimal.ZERO);
                }
                if (EmptyUtil.isEmpty(goods.getContractGoodsRefnum())) {
                    goods.setContractGoodsRefnum(BigDecimal.ZERO);
                }
                BigDecimal deci = goods.getGoodsCamount().subtract(goods.getContractGoodsRefnum());
                if (deci.compareTo(BigDecimal.ZERO) == 0) {
                    i = i + 1;
                }
                goodsMap.put(goods.getContractGoodsCode(), goods);
            }
            // 发运明细按发运明细编号分组
            Map<String, List<SgSendgoodsGoodsDomain>> sendMap=null;
            if(ListUtil.isNotEmpty(sendgoodsGoodsDomains)){
                // Delivery lines are grouped by sendgoodsGoodsCode, and only the first line of a
                // group is used for the mapping.
                sendMap=sendgoodsGoodsDomains.stream().collect(Collectors.groupingBy(sendgoodsGoods->sendgoodsGoods.getSendgoodsGoodsCode()));
            }
            //订单部分更新请求信息
            List<OrderSalesUpdateRequest.OrderSalesUpdate> orderSalesUpdates = new ArrayList<>();
            //订单删除请求信息
            List<OrderSalesCancelRequest.OrderSalesCancel> orderSalesCancelList = new ArrayList<>();

            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
                String contractgoodsCode = ocRefundGoodsDomain.getContractGoodsCode();
                if (MapUtil.isNotEmpty(sendMap)&& ListUtil.isNotEmpty(sendgoodsGoodsDomains)) {
                    List<SgSendgoodsGoodsDomain> sgList=sendMap.get(ocRefundGoodsDomain.getContractGoodsCode());

                    if (ListUtil.isNotEmpty(sgList)) {
                        contractgoodsCode=sgList.get(0).getContractGoodsCode();
                    }
                }
                OcContractGoodsDomain goodsDomain = goodsMap.get(contractgoodsCode);
                if (null ==goodsDomain) {
                    logger.error(SYS_CODE + ".assOrderSalesUpdateByOc.param.goodsDomain.contractgoodsCode", contractgoodsCode);
                    // Refund lines with no matching contract line are logged and skipped rather
                    // than treated as an error.
                    continue;
                }


                if (EmptyUtil.isEmpty(goodsDomain.getContractGoodsRefnum())) {
                    goodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
                }
                BigDecimal refundNum = BigDecimal.ZERO;
                // refundNum is zero, so the remaining quantity is goodsCamount −
                // contractGoodsRefnum. For example, 10 − 4 = 6 gives an update with KWMENG "6",
                // while 5 − 5 = 0 gives a cancel.
                BigDecimal decimal = goodsDomain.getGoodsCamount().subtract(goodsDomain.getContractGoodsRefnum().subtract(refundNum));

                logger.error("decimal===", decimal);
                //剩余数量不为0 -更新  为0 -作废
                if (decimal.compareTo(BigDecimal.ZERO) != 0) {
                    //部分更新部分作废
                    OrderSalesUpdateRequest.OrderSalesUpdate orderSalesUpdate = new OrderSalesUpdateRequest.OrderSalesUpdate();
                    orderSalesUpdate.setKWMENG(StringConvertUtil.valueOf(decimal));//部分作废后 更新订单数量
                    orderSalesUpdate.setPOSNR(StringConvertUtil.valueOf(ocRefundGoodsDomain.getGoodsSpec1()));//子行id

                    orderSalesUpdate.setMATNR(ocRefundGoodsDomain.getSkuNo());
                    String dateString = DateUtil.getDateString(new Date(), "yyyyMMdd");
                    if(ocRefundGoodsDomain.getGoodsDay()!=null) {
                        dateString = DateUtil.getDateString(ocRefundGoodsDomain.getGoodsDay(), "yyyyMMdd");
                    }
                    orderSalesUpdate.setEDATU(dateString);//交货日期
                    orderSalesUpdate.setVRKME(ocRefundGoodsDomain.getPartsnameNumunit());//销售单位
                    // Plant mapping here has no "2600" case: "1600" and "1070" give "1600", "1901"
                    // gives "1900", and everything else gives "2700".
                    if ("1600".equals(ocRefundGoodsDomain.getGoodsProperty1())||"1070".equals(ocRefundGoodsDomain.getGoodsProperty1())) {
                        orderSalesUpdate.setWERKS("1600");
                    } else if ("1901".equals(ocRefundGoodsDomain.getGoodsProperty1())) {
                        orderSalesUpdate.setWERKS("1900");//工厂
                    } else {
                        orderSalesUpdate.setWERKS("2700");
                    }
                    orderSalesUpdate.setBSTKD_E(null);
                    orderSalesUpdate.setZDMSSO(goodsDomain.getContractBillcode()); // C端传递订单号 主订单编号
                    orderSalesUpdate.setZDMSSOH(ocRefundGoodsDomain.getGoodsSpec1());//子订单编号
                    orderSalesUpdates.add(orderSalesUpdate);
                } else {
                    //作废
                    OrderSalesCancelRequest.OrderSalesCancel orderSalesCancel = new OrderSalesCancelRequest.OrderSalesCancel();
                    // Cancel lines use the contract line's goodsSpec1 and skuNo, whereas the
                    // update lines above use the refund line's values.
                    orderSalesCancel.setPOSNR(StringUtils.isBlank(goodsDomain.getGoodsSpec3())?null:Integer.valueOf(goodsDomain.getGoodsSpec1()));//子行id
                    orderSalesCancel.setMATNR(goodsDomain.getSkuNo());
                    orderSalesCancel.setZDMSSO(goodsDomain.getContractBillcode()); // C端传递订单号
                    orderSalesCancel.setZDMSSOH(goodsDomain.getGoodsSpec1());
                    orderSalesCancel.setZHGB("X");//删除标示
                    orderSalesCancelList.add(orderSalesCancel);
                }
            }

            if (ListUtil.isNotEmpty(orderSalesUpdates)) {
                orderSalesUpdateRequest.setVBELN(ocContractDomain.getContractObillcode());
                orderSalesUpdateRequest.setOrderSalesUpdateList(orderSalesUpdates);
            }
            if (ListUtil.isNotEmpty(orderSalesCancelList)) {
                orderSalesCancelRequest.setOrderSalesCancelList(orderSalesCancelList);
                orderSalesCancelRequest.setVBELN(ocContractDomain.getContractObillcode());
                // Whole-order flag example: with contract lines (camount 5, refunded 5) and
                // (camount 3, refunded 1), i = 1 and size = 2, so ZSOGB stays unset. It is set
                // only when every line is fully refunded.
                if (i == size) {
                    orderSalesCancelRequest.setZSOGB("X");//整单作废
                }
            }
        } else {
            logger.error(SYS_CODE + ".assOrderSalesUpdateByOc.param.null", "param is null" + (null == orderSalesUpdateRequest) + (null ==ocContractDomain) + ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList()));
            return null;
        }
        return "success";
    }

    /**
     * Saves a refund against a delivery. It checks the amount against the delivery's remaining
     * money, decides whether this refund closes the delivery, apportions the money over the
     * settlement lines, copies delivery data into an OcRefundDomain, builds the goods lines with
     * makeRefundGoodsListBySgSendGoods, and hands the result to saveRefund. Errors come back as
     * HtmlJsonReBean objects; exceptions from the goods builder are caught and returned the same
     * way.
     */
    private HtmlJsonReBean saveRefundBySendGoods(String params, String refundUsertype){
        if(null == params){
            logger.error(SYS_CODE+".saveRefundBySendGoods.params", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数为空");
        }

        //构造参数
        OcRefundBean ocRefundBean = (OcRefundBean) JsonUtil.buildNormalBinder().getJsonToObject(params,OcRefundBean.class);

        if(null == ocRefundBean || null == ocRefundBean.getOcRefundGoodsBeanList() ||ocRefundBean.getOcRefundGoodsBeanList().isEmpty()){
            logger.error(SYS_CODE+".saveRefundBySendGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数为空");
        }

        if(null == ocRefundBean.getRefundMoney()){
            logger.error(SYS_CODE+".saveRefundBySendGoods.refundMoney", "refundMoney is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"refundMoney");
        }

        OcRefundDomain ocRefundDomain = new OcRefundDomain();


        //拼装退货退款的单子
        SgSendgoodsReDomain sendgoodsByCode = getSendgoodsByCode("568457092274532359",ocRefundBean.getContractBillcode());
        if(null == sendgoodsByCode){
            logger.error(SYS_CODE+".saveRefundBySendGoods.sendgoodsByCode", ocRefundBean.getContractBillcode());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"数据为空");
        }
        // A null refundAmoney counts as nothing refunded yet for the limit below.
        if(null == sendgoodsByCode.getRefundAmoney()){
            sendgoodsByCode.setRefundAmoney(BigDecimal.ZERO);
        }
        if(ocRefundBean.getRefundMoney().compareTo(BigDecimal.ZERO) < 0){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"退款金额不能为负数");
        }
        // refundMoney must not exceed dataBmoney − refundAmoney; with 500 − 120 = 380, a refund of
        // 380 is allowed but 380.01 is not.
        if(ocRefundBean.getRefundMoney().compareTo(sendgoodsByCode.getDataBmoney().subtract(sendgoodsByCode.getRefundAmoney())) > 0){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"退款金额不能大于订单金额");
        }
        List<SgSendgoodsSettlDomain> sgSendgoodsSettlDomainList = sendgoodsByCode.getSgSendgoodsSettlDomainList();
        List<OcRefundSettlDomain> ocRefundSettlDomainList=new ArrayList<>();
        List<OcRefundSettlDomain> ocRefundRebSettlList=new ArrayList<>();
        List<OcRefundSettlDomain> allSettList=new ArrayList<>();
        if(ListUtil.isNotEmpty(sgSendgoodsSettlDomainList)) {
            boolean flag=false;
            if(null == sendgoodsByCode.getRefundMoney()){
                sendgoodsByCode.setRefundMoney(BigDecimal.ZERO);
            }
            if(null == sendgoodsByCode.getDataBmoney()){
                sendgoodsByCode.setDataBmoney(BigDecimal.ZERO);
            }
            if(null == ocRefundBean.getRefundMoney()){
                ocRefundBean.setRefundMoney(BigDecimal.ZERO);
            }
            // flag means the refund closes the delivery. It becomes true when the refund reaches
            // dataBmoney, for example 500 − 500 = 0.
            if(sendgoodsByCode.getDataBmoney().subtract(ocRefundBean.getRefundMoney()).compareTo(BigDecimal.ZERO)<=0) {
                flag = true;
            }
            if(!flag) {
                if(ListUtil.isEmpty(sendgoodsByCode.getSgSendgoodsGoodsDomainList())){
                    logger.error(SYS_CODE+".saveRefundBySendGoods.sendgoodsByCode.sgSendgoodsGoodsDomainList", sendgoodsByCode.getSendgoodsCode());
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"商品为空");
                }
                BigDecimal allMoney=BigDecimal.ZERO;
                BigDecimal allNum=BigDecimal.ZERO;
                // Refund lines are keyed by contractGoodsCode, which here holds the delivery line
                // code. sendRefundGoodsMap returns null if any line lacks a type, quantity or
                // amount.
                Map<String,OcRefundGoodsBean> refundGoodsBeanMap = sendRefundGoodsMap(ocRefundBean.getOcRefundGoodsBeanList());
                if(MapUtil.isEmpty(refundGoodsBeanMap)){
                    logger.error(SYS_CODE+".saveRefundBySendGoods.sendgoodsByCode.contractBillcode", JsonUtil.buildNormalBinder().toJson(ocRefundBean));
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"退单商品为空");
                }
                Boolean goodsFlag=true;
                for (SgSendgoodsGoodsDomain goods : sendgoodsByCode.getSgSendgoodsGoodsDomainList()) {
                    OcRefundGoodsBean refundGoodsBean = refundGoodsBeanMap.get(goods.getSendgoodsGoodsCode());
                    BigDecimal amtNum=BigDecimal.ZERO;
                    if(null!=refundGoodsBean) {
                        amtNum = refundGoodsBean.getRefundGoodsNum();
                    }
                    if(EmptyUtil.isEmpty(goods.getContractGoodsRefnum())){
                        goods.setContractGoodsRefnum(BigDecimal.ZERO);
                    }
                    // Already refunded plus this request, per line: 4 + 6 = 10 of 10 is fully
                    // returned, while 4 + 7 exceeds 10 and is rejected.
                    BigDecimal srNum=goods.getContractGoodsRefnum().add(amtNum);
                    allNum=allNum.add(srNum);
                    if(goods.getGoodsCamount().compareTo(srNum)<0){
                        logger.error(SYS_CODE+".saveRefundBySendGoods.sendgoodsByCode.contractBillcode", JsonUtil.buildNormalBinder().toJson(ocRefundBean));
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"退单商品不足");
                    }
                    // The first line left partly unreturned ends the scan, and goodsFlag becomes
                    // false.
                    if(goods.getGoodsCamount().compareTo(srNum)>0){
                        goodsFlag=false;
                        break;
                    }
                    if(!"1".equals(goods.getContractGoodsGtype())){
                        allMoney=allMoney.add(goods.getGoodsAhweight());
                    }
                }
                // The refund also closes the delivery when all lines are fully returned, their
                // quantities sum to goodsNum, and their goodsAhweight (excluding gtype "1") sums
                // to dataBmoney.
                if(goodsFlag&&sendgoodsByCode.getGoodsNum().compareTo(allNum)==0&&sendgoodsByCode.getDataBmoney().compareTo(allMoney)==0){
                    logger.error(SYS_CODE+"goodsNum.dataBmoney");
                    flag=true;
                }
            }
            BigDecimal sunMoney=BigDecimal.ZERO;
            for (SgSendgoodsSettlDomain sgSendgoodsSettlDomain : sgSendgoodsSettlDomainList) {
                // Only settlement lines in dataState 2 with balance type CRP, VD or REB take part,
                // and REB lines are kept apart from the rest.
                if(2 != sgSendgoodsSettlDomain.getDataState().intValue()){
                    continue;
                }

                if(("CRP".equals(sgSendgoodsSettlDomain.getContractSettlBlance())
                        || "VD".equals(sgSendgoodsSettlDomain.getContractSettlBlance())
                        || "REB".equals(sgSendgoodsSettlDomain.getContractSettlBlance()))){

                    OcRefundSettlDomain ocRefundSettlDomain = new OcRefundSettlDomain();
                    try {
                        BeanUtils.copyAllPropertys(ocRefundSettlDomain, sgSendgoodsSettlDomain);
                        ocRefundSettlDomain.setContractSettlOpemo(null);
                    }catch (Exception e){}
                    if(null == sgSendgoodsSettlDomain.getContractSettlPmoney()){
                        sgSendgoodsSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
                    }
                    if(null == sgSendgoodsSettlDomain.getContractSettlArmoney()){
                        sgSendgoodsSettlDomain.setContractSettlArmoney(BigDecimal.ZERO);
                    }
                    if(flag){
                        // When closing, each line refunds what is still open on it, for example
                        // Pmoney 80 − Armoney 30 = 50.
                        ocRefundSettlDomain.setContractSettlPmoney(sgSendgoodsSettlDomain.getContractSettlPmoney().subtract(sgSendgoodsSettlDomain.getContractSettlArmoney()));
                    }

                    ocRefundSettlDomain.setContractSettlBillcode(sgSendgoodsSettlDomain.getSendgoodsSettlBillcode());
                    ocRefundSettlDomain.setContractBillcode(sgSendgoodsSettlDomain.getSendgoodsBillcode());
                    if("REB".equals(sgSendgoodsSettlDomain.getContractSettlBlance())){
                        ocRefundRebSettlList.add(ocRefundSettlDomain);
                    }else {
                        // sunMoney totals the non-REB paid amounts and is the base for the
                        // proportional split below.
                        sunMoney=sunMoney.add(sgSendgoodsSettlDomain.getContractSettlPmoney());
                        ocRefundSettlDomainList.add(ocRefundSettlDomain);
                    }
                }
            }
            if(ListUtil.isNotEmpty(ocRefundSettlDomainList)&&!flag){
                BigDecimal rate=BigDecimal.ZERO;
                BigDecimal allMoney = ocRefundBean.getRefundMoney();
                BigDecimal surMoney=BigDecimal.ZERO;
                BigDecimal sumMoney=BigDecimal.ZERO;
                int i=0;
                int num=ocRefundSettlDomainList.size();
                for (OcRefundSettlDomain ocRefundSettlDomain : ocRefundSettlDomainList) {
                    i++;
                    // A partial refund is split by each line's share of sunMoney, with the rate at
                    // 8 decimals and the shares at 6, rounding mode 4 being half-up. For example,
                    // a refund of 100 over lines of 30, 30 and 30 gives rate 0.33333333 and shares
                    // of 33.333333 and 33.333333, then 100 − 66.666666 = 33.333334 for the last
                    // line. A zero sunMoney makes divide throw ArithmeticException.
                    rate=ocRefundSettlDomain.getContractSettlPmoney().divide(sunMoney,8,4);
                    if(i==num){
                        // the last settlement takes the remainder so the parts add up exactly
                        BigDecimal money = allMoney.subtract(sumMoney);
                        ocRefundSettlDomain.setContractSettlPmoney(money);
                    }else {
                        // Each non-last share is rounded to 6 decimals and added to sumMoney, so
                        // the last line absorbs the rounding difference.
                        surMoney=allMoney.multiply(rate).setScale(6,4);
                        sumMoney=sumMoney.add(surMoney);
                        ocRefundSettlDomain.setContractSettlPmoney(surMoney);
                    }
                }
            }
            if(ListUtil.isNotEmpty(ocRefundRebSettlList)&&!flag){
                // The first REB line carries contractMoney − refundMoney, for example 120 − 100 =
                // 20. A negative result is rejected, and any other REB lines keep their copied
                // amounts.
                BigDecimal rebAllMoney=ocRefundBean.getContractMoney().subtract(ocRefundBean.getRefundMoney());
                if(rebAllMoney.compareTo(new BigDecimal(0))<0){
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"结算金额小于退款金额1");
                }
                OcRefundSettlDomain settlDomain=ocRefundRebSettlList.get(0);
                settlDomain.setContractSettlPmoney(rebAllMoney);
            }
            // REB lines come first in the saved list, followed by the apportioned lines.
            allSettList.addAll(ocRefundRebSettlList);
            allSettList.addAll(ocRefundSettlDomainList);
        }
        try {
            // Delivery fields are copied wholesale, then the delivery's receipt contact fields are
            // moved into the refund's receipt fields; the goods receipt fields are blanked further
            // down.
            BeanUtils.copyAllPropertys(ocRefundDomain, sendgoodsByCode);
            ocRefundDomain.setRefundReceiptArrdess(sendgoodsByCode.getGoodsReceiptArrdess());
            ocRefundDomain.setRefundReceiptPhone(sendgoodsByCode.getGoodsReceiptPhone());
            ocRefundDomain.setRefundReceiptMem(sendgoodsByCode.getGoodsReceiptMem());
        }catch (Exception e){
            logger.error(SYS_CODE+".saveRefundBySendGoods.ex", e);
            return new HtmlJsonReBean(SYS_CODE+".saveRefundBySendGoods.ex", e.getMessage());}
        ocRefundDomain.setOcRefundSettlDomainList(allSettList);
        //下单编码
        ocRefundDomain.setContractBillcode(sendgoodsByCode.getSendgoodsCode());
        UmUserinfoReDomainBean umUserinfoReDomainBean = getUserinfoByCode(sendgoodsByCode.getMemberBcode(),sendgoodsByCode.getTenantCode());
        if(null == umUserinfoReDomainBean){
            logger.error(SYS_CODE+".saveRefundBySendGoods.ex.memberBcode", "memberBcode:" + sendgoodsByCode.getMemberBcode());
            return new HtmlJsonReBean(SYS_CODE+".saveRefundBySendGoods.ex", "无用户信息");
        }
        // custrelCode is the buyer's external user code, looked up from the delivery's
        // memberBcode.
        ocRefundDomain.setCustrelCode(umUserinfoReDomainBean.getUserinfoOcode());
        try {
            if (StringUtils.isNotBlank(ocRefundBean.getRefundPake())){
                //包装
                ocRefundDomain.setRefundPake(ocRefundBean.getRefundPake());
            }
            if(!EmptyUtil.isEmpty(ocRefundBean.getContractMoney())) {
                ocRefundDomain.setContractMoney(ocRefundBean.getContractMoney());
            }
            if(StringUtils.isNotBlank(ocRefundBean.getRefundArrdess())){
                //退货地址
                ocRefundDomain.setRefundArrdess(ocRefundBean.getRefundArrdess());
            }
            if(StringUtils.isNotBlank(ocRefundBean.getRefundPakedes())){
                //包装描述
                ocRefundDomain.setRefundPakedes(ocRefundBean.getRefundPakedes());
            }
            if(StringUtils.isNotBlank(ocRefundBean.getRefundMem())){
                //负责人
                ocRefundDomain.setRefundMem(ocRefundBean.getRefundMem());
            }
            if(StringUtils.isNotBlank(ocRefundBean.getRefundTel())){
                //固定电话
                ocRefundDomain.setRefundTel(ocRefundBean.getRefundTel());
            }
            if(StringUtils.isNotBlank(ocRefundBean.getRefundPhone())) {
                //负责人电话
                ocRefundDomain.setRefundPhone(ocRefundBean.getRefundPhone());
            }
            if(StringUtils.isNotBlank(ocRefundBean.getRefundEmail())) {
                //负责人邮箱
                ocRefundDomain.setRefundEmail(ocRefundBean.getRefundEmail());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getContractPumode())){
                //运输方式
                ocRefundDomain.setContractPumode(ocRefundBean.getContractPumode());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getRefundArrdesscode())){
                //中心编码
                ocRefundDomain.setRefundArrdesscode(ocRefundBean.getRefundArrdesscode());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getRefundReceiptArrdess())){
                //入库地址
                ocRefundDomain.setRefundReceiptArrdess(ocRefundBean.getRefundReceiptArrdess());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getRefundOcode())){
                //退货外部编码
                ocRefundDomain.setRefundOcode(ocRefundBean.getRefundOcode());
            }
            ocRefundDomain.setRefundUsertype(refundUsertype);
            ocRefundDomain.setRefundCode(ocRefundBean.getRefundCode());
            // The default type is "F" plus the delivery's contractType, so "89" gives "F89".
            // Refunds from regoods already carry "F891".
            if(null == ocRefundBean.getRefundType()){
                ocRefundBean.setRefundType("F"+sendgoodsByCode.getContractType());
            }
            ocRefundDomain.setRefundType(ocRefundBean.getRefundType());
            ocRefundDomain.setRefundMoney(ocRefundBean.getRefundMoney());
            ocRefundDomain.setRefundEx(ocRefundBean.getRefundEx());
            ocRefundDomain.setRefundMeo(ocRefundBean.getRefundMeo());
            ocRefundDomain.setAddressCode(ocRefundBean.getAddressCode());
            ocRefundDomain.setContractState(sendgoodsByCode.getDataState());
            ocRefundDomain.setOcRefundFileDomainList(ocRefundBean.getOcRefundFileDomainList());
            ocRefundDomain.setOcRefundGoodsDomainList(makeRefundGoodsListBySgSendGoods(ocRefundBean.getOcRefundGoodsBeanList(),sendgoodsByCode));
            ocRefundDomain.setGoodsReceiptMem("");
            ocRefundDomain.setGoodsReceiptPhone("");
            ocRefundDomain.setGoodsReceiptArrdess("");
            // New refunds are saved with dataStatestr "61".
            ocRefundDomain.setDataStatestr("61");
            if(ListUtil.isNotEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
                // The branch member fields come from the first refund goods line.
                ocRefundDomain.setMemberCcode(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getMemberCcode());
                ocRefundDomain.setMemberCname(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getMemberCname());
            }
        }catch (Exception e){
            logger.error(SYS_CODE+".saveRefundBySendGoods.ex", e);
            return new HtmlJsonReBean(SYS_CODE+".saveRefundBySendGoods.ex", e.getMessage());
        }

        logger.debug(SYS_CODE+".saveRefundBySendGoods.param", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));

        return saveRefund(ocRefundDomain);
    }

    /**
     * Submits a refund through oc.refundEngine.sendSaveRefundOk and wraps the result. A returned
     * map gives error code "success" with the map as JSON; a null result or any exception gives an
     * error bean. Callers test getErrorCode() against "success".
     */
    public HtmlJsonReBean saveRefund(OcRefundDomain ocRefundDomain) {
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("ocRefundDomain",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        try {
            Map forObject = (Map) this.getForObject("oc.refundEngine.sendSaveRefundOk", Map.class, pmap);
            if (null == forObject) {
                logger.error(SYS_CODE+".saveRefund",
                        "result is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发送退款异常，返回数据为空，请检查 oc.refundEngine.sendSaveRefundOk");
            }
                return new HtmlJsonReBean("success",JsonUtil.buildNormalBinder().toJson(forObject));

        }catch (Exception ex){
            logger.error(SYS_CODE+".saveRefund.ex", ex);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,ex.getMessage());
        }
    }

    /**
     * Like saveRefund, but posts to oc.refund.saveRefund, which answers with a string. A blank
     * answer is an error, and a non-blank one is JSON-encoded again as the bean's data.
     */
    public HtmlJsonReBean saveRefundStr(OcRefundDomain ocRefundDomain) {
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("ocRefundDomain",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        try {
           String forObject = (String) this.getForObject("oc.refund.saveRefund", String.class, pmap);
            if (StringUtils.isBlank(forObject)) {
                logger.error(SYS_CODE+".saveRefundStr",
                        "forObject is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发送退款异常，返回数据为空，请检查 oc.refundEngine.sendSaveRefundOk");
            }
                return new HtmlJsonReBean("success",JsonUtil.buildNormalBinder().toJson(forObject));

        }catch (Exception ex){
            logger.error(SYS_CODE+".saveRefund.ex", ex);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,ex.getMessage());
        }
    }

    /**
     * Builds refund lines from delivery lines and checks returned goods against the quantities still
     * refundable.
     */
	//根据发货单商品列表构建退货单商品列表
	private List<OcRefundGoodsDomain> makeRefundGoodsListBySgSendGoods(List<OcRefundGoodsBean> ocRefundGoodsList
			,SgSendgoodsReDomain sgSendgoodsReDomain) throws Exception{
		//退货单商品非空
		if (null == ocRefundGoodsList) {
			// A null list returns null, which leaves the refund without goods lines instead of
			// failing.
			logger.error(SYS_CODE+".makeRefundGoodsList.ocRefundGoodsList", "param is null");
			return null;
		}
		// Each refund line must match a delivery line by code. Quantities are checked, the
		// delivery line's data is copied into a new OcRefundGoodsDomain, and refund-specific
		// fields are overlaid from the request. Failures throw Exception with a message that
		// saveRefundBySendGoods turns into an error bean; a bean-copy failure instead returns
		// null.
		List<OcRefundGoodsDomain> ocRefundGoodsDomainList=new ArrayList<>();
		//商品总价格
		BigDecimal sumMoney=BigDecimal.ZERO;
		Map<String, List<OcContractPmGoodsReDomain>> contractGoodsPmMap=null;
		//发货单商品转map
		Map<String, SgSendgoodsGoodsDomain> contractGoodsMap = sendGoodsMap(sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList());
		
		
		for(OcRefundGoodsBean refundGoodsList:ocRefundGoodsList){
			//根据商品编码从发货单商品列表中查找该商品信息
			
			SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = contractGoodsMap.get(refundGoodsList.getContractGoodsCode());
			if(null==sgSendgoodsGoodsDomain){
				throw new Exception("\u5546\u54c1\u4e3a\u7a7a");
			}
			
			//发货单SKU和退单SKU不一致 用退单SKU替换发货单SKU
			if(null!=refundGoodsList.getSkuNo()&&null!=sgSendgoodsGoodsDomain.getSkuNo()){
				// When the refund names a different SKU, the channel SKU is looked up and copied
				// onto the delivery line object itself, so the refund line inherits the new SKU
				// data.
				if(!refundGoodsList.getSkuNo().equals(sgSendgoodsGoodsDomain.getSkuNo())){
					//根据商品skuNo查询sku信息
					RsSkuReDomain rsSkuReDomain = getChannelSkuBySkuNo(refundGoodsList.getSkuNo(), sgSendgoodsReDomain.getMemberCode(),sgSendgoodsReDomain.getMemberCcode(),
							sgSendgoodsReDomain.getChannelCode(),sgSendgoodsReDomain.getTenantCode());
					//sku不存在返回
					if(null==rsSkuReDomain){
						throw new Exception("\u6e20\u9053\u5546\u54c1\u4e3a\u7a7a");
					}
					
					try {
						//属性拷贝
						BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, rsSkuReDomain);
					} catch (Exception e) {
						logger.error(SYS_CODE+".refundGoodsList.ex", e);
						return null;
					}
				}
			}

			
			if(null==sgSendgoodsGoodsDomain.getContractGoodsRefnum()){
				sgSendgoodsGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
			}
			if(null==sgSendgoodsGoodsDomain.getGoodsCamount()){
				sgSendgoodsGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
			}
			if(null==refundGoodsList.getGoodsCamount()){
				refundGoodsList.setGoodsCamount(BigDecimal.ZERO);
			}
			if(null==refundGoodsList.getRefundGoodsNum()){
				refundGoodsList.setRefundGoodsNum(BigDecimal.ZERO);
			}
			//获取申请商品退货数量
			if(null!=refundGoodsList.getRefundGoodsNum()&&!isIntegerValue(refundGoodsList.getRefundGoodsNum())){
				// Only whole quantities are accepted: 2.00 passes isIntegerValue, while 2.5
				// throws.
				throw new Exception("\u5546\u54c1\u6570\u91cf\u4e0d\u80fd\u4e3a\u5c0f\u6570");
			}
			//判断商品数量是否足够 
			if(sgSendgoodsGoodsDomain.getGoodsCamount().compareTo(refundGoodsList.getRefundGoodsNum().add(sgSendgoodsGoodsDomain.getContractGoodsRefnum()))<0){
				// The goods count must cover what was already refunded plus what is requested: 10
				// ≥ 6 + 4 passes, while 10 < 7 + 4 throws.
				throw new Exception("\u7533\u8bf7\u552e\u540e\u5546\u54c1\u6570\u91cf\u4e0d\u8db3");
			}
			OcRefundGoodsDomain refundGoodsDomain = new OcRefundGoodsDomain();
			
			try {
				BeanUtils.copyAllPropertys(refundGoodsDomain, sgSendgoodsGoodsDomain );
			} catch (Exception e) {
				logger.error(SYS_CODE+".refundGoodsList.ex", e);
				return null;
			}
			if(!EmptyUtil.isEmpty(sgSendgoodsGoodsDomain.getContractGoodsAppraise())) {
				refundGoodsDomain.setRefundGoodsEmail(sgSendgoodsGoodsDomain.getContractGoodsAppraise().toString());
			}
			//发货商品编码
			refundGoodsDomain.setContractGoodsCode(sgSendgoodsGoodsDomain.getSendgoodsGoodsCode());
			// The refund line's goods count is the request's goodsCamount, as filled by
			// checkSgSendGoodsGoodsList, replacing the value copied from the delivery line.
			refundGoodsDomain.setGoodsCamount(refundGoodsList.getGoodsCamount());
			//退货商品总价 成交价*数量
			sumMoney=sumMoney.add(refundGoodsDomain.getGoodsCamount().multiply(refundGoodsDomain.getPricesetNprice()));
			refundGoodsDomain.setGoodsCweight(refundGoodsList.getGoodsCweight());
			//商品编码
			refundGoodsDomain.setContractGoodsCode(refundGoodsList.getContractGoodsCode());
			//单号
			refundGoodsDomain.setContractBillcode(refundGoodsList.getContractBillcode());
			//退货单号
			refundGoodsDomain.setRefundCode(refundGoodsList.getRefundCode());
			// refundGoodsAmt comes from the request, as computed in the check, and drives the unit
			// price below.
			refundGoodsDomain.setRefundGoodsAmt(refundGoodsList.getRefundGoodsAmt());
			//退货商品sku信息
			if(StringUtils.isNotBlank(refundGoodsList.getSkuNo())){
				refundGoodsDomain.setSkuNo(refundGoodsList.getSkuNo());
				refundGoodsDomain.setSkuShowno(refundGoodsList.getSkuShowno());
				refundGoodsDomain.setGoodsNo(refundGoodsList.getGoodsNo());
				refundGoodsDomain.setGoodsShowno(refundGoodsList.getGoodsShowno());
			}
			refundGoodsDomain.setRefundGoodsWeight(refundGoodsList.getRefundGoodsWeight());
			refundGoodsDomain.setRefundGoodsNum(refundGoodsList.getRefundGoodsNum());
			refundGoodsDomain.setRefundGoodsType(refundGoodsList.getRefundGoodsType());
			refundGoodsDomain.setRefundGoodsOldcode(refundGoodsList.getRefundGoodsOldcode());
			refundGoodsDomain.setContractGoodsMoney(refundGoodsList.getContractGoodsMoney());
			
			//退货单价 = 退货金额/退货数量
			BigDecimal refundGoodsPrice = refundGoodsList.getRefundGoodsAmt().divide((refundGoodsList.getRefundGoodsNum()), 6, 4);
			// Unit refund price = amount / quantity at 6 decimals half-up, for example 100 / 3 =
			// 33.333333. A quantity of zero, including a null defaulted to zero above, throws
			// ArithmeticException.
			refundGoodsDomain.setRefundGoodsPrice(refundGoodsPrice);
			ocRefundGoodsDomainList.add(refundGoodsDomain);
		}
		
		return ocRefundGoodsDomainList;
	}
	
	 //发货商品生成以编码为键的hash表
    public Map<String, SgSendgoodsGoodsDomain> sendGoodsMap(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList){
    	// Indexes delivery lines by sendgoodsGoodsCode, defaulting null refunded and goods counts
    	// to zero on the objects themselves. A repeated code keeps the last line, and an empty
    	// list returns null.
    	if(ListUtil.isEmpty(sgSendgoodsGoodsDomainList)){
    		logger.error(SYS_CODE+".contractGoodsMap.goodsList", "param is null");
    		return null;
    	}
    	Map<String, SgSendgoodsGoodsDomain> map=new HashMap<String, SgSendgoodsGoodsDomain>();
    	for(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain:sgSendgoodsGoodsDomainList){
    		if(null==sgSendgoodsGoodsDomain.getContractGoodsRefnum()){
    			sgSendgoodsGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
			}
			if(null==sgSendgoodsGoodsDomain.getGoodsCamount()){
				sgSendgoodsGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
			}
    		map.put(sgSendgoodsGoodsDomain.getSendgoodsGoodsCode(), sgSendgoodsGoodsDomain);
    	}
    	return map;
    }

    /**
     * Returns true when the value has no fractional part, because toBigIntegerExact throws
     * ArithmeticException otherwise; 3.00 gives true and 3.10 gives false.
     */
    private static boolean isIntegerValue(BigDecimal bd) {
        boolean ret;
        try {
        	bd.toBigIntegerExact();
            ret = true;
        } catch(ArithmeticException ex) {
            ret = false;
        }
        return ret;
    }
    //根据skuNo查询渠道商品
    public RsSkuReDomain getChannelSkuBySkuNo(String skuNo,String memberCode,String memberCcode,String channelCode,String tenantCode) {
		// Fetches the channel SKU for a skuNo within the given member, branch member and channel
		// through rs.sku.getSkuBySkuNo.
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("skuNo", skuNo);
		pmap.put("memberCode", memberCode);
		pmap.put("memberCcode", memberCcode);
		pmap.put("channelCode", channelCode);
		pmap.put("tenantCode", tenantCode);
		return this.getForObject("rs.sku.getSkuBySkuNo", RsSkuReDomain.class, pmap);
	}
    
    /**
     * Fetches one user by code and tenant through um.user.getUserinfoByCode, passing the keys as
     * flat parameters.
     */
    public UmUserinfoReDomainBean getUserinfoByCode(String userinfoCode ,String tenantCode) {
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("userinfoCode", userinfoCode);
		pmap.put("tenantCode", tenantCode);
		return this.getForObject("um.user.getUserinfoByCode", UmUserinfoReDomainBean.class, pmap);
	}
    
    //退货商品生成以商品编码为键的hash表
    public Map<String, OcRefundGoodsBean> sendRefundGoodsMap(List<OcRefundGoodsBean> ocRefundGoodsList){
    	// Indexes refund lines by contractGoodsCode. One line missing contractGoodsGtype,
    	// refundGoodsNum or refundGoodsAmt makes the whole result null, which callers report as an
    	// empty refund.
    	if(ListUtil.isEmpty(ocRefundGoodsList)){
    		logger.error(SYS_CODE+".contractGoodsMap.ocRefundGoodsList", "param is null");
    		return null;
    	}
    	Map<String, OcRefundGoodsBean> map=new HashMap<String, OcRefundGoodsBean>();
    	for(OcRefundGoodsBean ocRefundGoodsBean:ocRefundGoodsList){
    		if(StringUtils.isBlank(ocRefundGoodsBean.getContractGoodsGtype()) || EmptyUtil.isEmpty(ocRefundGoodsBean.getRefundGoodsNum()) ||
    			EmptyUtil.isEmpty(ocRefundGoodsBean.getRefundGoodsAmt())) {
    			logger.error(SYS_CODE+".contractGoodsMap.ocRefundGoodsList.ocRefundGoodsBean", JsonUtil.buildNormalBinder().toJson(ocRefundGoodsBean));
        		return null;
    		}
    		map.put(ocRefundGoodsBean.getContractGoodsCode(), ocRefundGoodsBean);
    	}
    	return map;
    }
    
    /**
     * Loads a delivery by tenant and code through sg.sendgoods.getSendgoodsByCode, passing the
     * keys as flat parameters.
     */
    private SgSendgoodsReDomain getSendgoodsByCode(String tenantCode,String sendgoodsCode) {
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("tenantCode", tenantCode);
		pmap.put("sendgoodsCode", sendgoodsCode);
		return this.getForObject("sg.sendgoods.getSendgoodsByCode", SgSendgoodsReDomain.class, pmap);
	}
    /**
     * Unlike getSendgoodsByCode, the criteria are sent JSON-encoded under "map".
     */
    private OcContractReDomain getContractByCode(String tenantCode, String contractBillcode){
    	Map<String, Object> pmap = new HashMap<>();
		pmap.put("tenantCode", tenantCode);
		pmap.put("contractBillcode", contractBillcode);
		Map map = new HashMap();
		map.put("map", JsonUtil.buildNonDefaultBinder().toJson(pmap));
		return (OcContractReDomain) this.getForObject("oc.contract.getContractByCode",OcContractReDomain.class,map);
    }
    /**
     * Validates one delivery group of returned items and, on success, fills ocRefundBean with
     * refund lines and totals and returns "success". The delivery must exist in dataState 9. Each
     * item needs a positive KWMENG and a delivery line matching sendgoodsCode, goodsSpec2
     * (ZDMSDNH) and goodsNo (MATNR) with enough quantity left to return. Any failure adds the
     * whole group to sapGoodsItemList and returns a message string instead.
     */
    private String checkSgSendGoodsGoodsList(OcRefundBean ocRefundBean,List<ReGoodsDomain.ReGoodsItem> goodsItems, List<ReGoodsDomain.ReGoodsItem> sapGoodsItemList){

        if(EmptyUtil.isEmpty(ocRefundBean) || ListUtil.isEmpty(goodsItems)){
            logger.error(SYS_CODE+".checkSgSendGoodsGoodsList", JsonUtil.buildNormalBinder().toJson(ocRefundBean) + "goodsItems:" + JsonUtil.buildNonDefaultBinder().toJson(goodsItems));
            return "error";
        }

        ReGoodsDomain.ReGoodsItem item = goodsItems.get(0);
        Map<String, Object> sendGoodsMap = new HashMap<>();
        Map<String, Object> hashMap = new HashMap<>();
        // Only the first item's delivery number is checked here; the group shares it because
        // grouping was by ZDMSDN.
        sendGoodsMap.put("sendgoodsCode", item.getZDMSDN());

        sendGoodsMap.put("tenantCode", "568457092274532359");
        sendGoodsMap.put("dataState", 9);
        hashMap.put("map", JsonUtil.buildNormalBinder().toJson(sendGoodsMap));
        QueryResult<SgSendgoodsReDomain> queryResu = this.getQueryResutl("sg.sendgoods.querySendgoodsPage", hashMap, SgSendgoodsReDomain.class);
        //根据DMS交货单未查询到对应发货单
        if(null == queryResu || ListUtil.isEmpty(queryResu.getList())){
            sapGoodsItemList.addAll(goodsItems);
            logger.error(SYS_CODE+".checkSgSendGoodsGoodsList.queryResu", "queryResu is null" + JsonUtil.buildNormalBinder().toJson(hashMap));
            return "\u6839\u636eDMS\u4ea4\u8d27\u5355\u53f7\u672a\u67e5\u8be2\u5230\u5bf9\u5e94\u53d1\u8d27\u5355\uff01DMS\u4ea4\u8d27\u5355\u53f7\uff1a" + item.getZDMSDN();
        }
        sendGoodsMap.clear();
        hashMap.clear();
        List<OcRefundGoodsBean> goodsBeanList = new ArrayList<>();
        BigDecimal allContractgoodsMoney = BigDecimal.ZERO;
        BigDecimal allRefundMoney = BigDecimal.ZERO;
        //遍历每一行商品，根据交货单号和商品行号查询对应发货单商品
        for (ReGoodsDomain.ReGoodsItem reGoodsItem: goodsItems){

            String sendgoodsCode = reGoodsItem.getZDMSDN();
            String goodsSpec2 = reGoodsItem.getZDMSDNH();
            String goodsNo = reGoodsItem.getMATNR();
            reGoodsItem.getZP05();
            //退货数量
            Integer refNum = reGoodsItem.getKWMENG();
            if(refNum == null || refNum <=0){
                sapGoodsItemList.addAll(goodsItems);
                logger.error(SYS_CODE+".checkSgSendGoodsGoodsList.queryResu", "queryResu is null" + JsonUtil.buildNormalBinder().toJson(hashMap));
                return "\u5546\u54c1\u9000\u56de\u6570\u91cf\u5f02\u5e38\u60c5\u68c0\u67e5\u5165\u53c2\uff01\u9500\u552e\u8ba2\u5355\u53f7\uff1a " + reGoodsItem.getZDMSSO() + " , " + "\u5546\u54c1\u7f16\u7801\uff1a" +
                        goodsNo + ", \u9000\u8d27\u6570\u91cf\uff1a" + refNum;
            }
            //根据DMS交货单号和商品行号查询对应发货单商品
            sendGoodsMap.put("tenantCode", "568457092274532359");
            // The map was cleared before the loop, and the same four keys are overwritten on each
            // pass.
            sendGoodsMap.put("sendgoodsCode", sendgoodsCode);
            sendGoodsMap.put("goodsSpec2", goodsSpec2);
            sendGoodsMap.put("goodsNo", goodsNo);
            hashMap.put("map", JsonUtil.buildNormalBinder().toJson(sendGoodsMap));
            QueryResult<SgSendgoodsGoodsDomain> queryResutl = this.getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", hashMap, SgSendgoodsGoodsDomain.class);
            if(null == queryResutl || ListUtil.isEmpty(queryResutl.getList())){
                sapGoodsItemList.addAll(goodsItems);
                logger.error(SYS_CODE+".checkSgSendGoodsGoodsList.queryResutl", "\u65e0\u53d1\u8d27\u5355\u5546\u54c1" + JsonUtil.buildNonDefaultBinder().toJson(reGoodsItem));
                return "\u6839\u636eDMS\u4ea4\u8d27\u5355\u53f7\u548c\u5546\u54c1\u884c\u53f7\u672a\u67e5\u8be2\u5230\u5bf9\u5e94\u53d1\u8d27\u5355\u5546\u54c1\uff01DMS\u4ea4\u8d27\u5355\u53f7\uff1a " + sendgoodsCode + " , "
                        + "\u5546\u54c1\u7f16\u7801\uff1a" + goodsNo + ", \u5546\u54c1\u884c\u53f7\uff1a" + goodsSpec2;
            }
            SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = queryResutl.getList().get(0);

            //判断可退数量是否大于申请数量
            if(EmptyUtil.isEmpty(sgSendgoodsGoodsDomain.getGoodsCamount())){
                logger.error(SYS_CODE+".checkSgSendGoodsGoodsList.goodsCamount");
                sgSendgoodsGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            if(EmptyUtil.isEmpty(sgSendgoodsGoodsDomain.getContractGoodsRefnum())){
                logger.error(SYS_CODE+".checkSgSendGoodsGoodsList.contractGoodsRefnum");
                sgSendgoodsGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            // Returnable quantity = goodsCamount − contractGoodsRefnum, for example 10 − 4 = 6, so
            // a request for 7 is rejected.
            BigDecimal surNum = sgSendgoodsGoodsDomain.getGoodsCamount().subtract(sgSendgoodsGoodsDomain.getContractGoodsRefnum());
            if(surNum.compareTo(new BigDecimal(refNum)) < 0){
                sapGoodsItemList.addAll(goodsItems);
                logger.error(SYS_CODE+".checkSgSendGoodsGoodsList.surNum", "\u5f85\u9000\u6570\u91cf\u4e0d\u8db3" + "surNum:"+ surNum +"refNum:" + refNum + JsonUtil.buildNonDefaultBinder().toJson(reGoodsItem));
                return "DMS\u5269\u4f59\u53ef\u9000\u6570\u91cf\u4e0d\u8db3\uff01\u9500\u552e\u8ba2\u5355\u53f7\uff1a " + reGoodsItem.getZDMSSO() + " , "
                               + "\u5546\u54c1\u7f16\u7801\uff1a" + goodsNo + ", \u7533\u8bf7\u9000\u8d27\u6570\u91cf\uff1a" + refNum + ", DMS\u5269\u4f59\u53ef\u9000\u6570\u91cf\uff1a" + surNum;
            }


            //整合OC售后数据
            OcRefundGoodsBean refundGoodsBean = new OcRefundGoodsBean();
            refundGoodsBean.setContractGoodsCode(sgSendgoodsGoodsDomain.getSendgoodsGoodsCode());
            refundGoodsBean.setGoodsCamount(sgSendgoodsGoodsDomain.getGoodsCamount());
            refundGoodsBean.setContractBillcode(sgSendgoodsGoodsDomain.getSendgoodsCode());
            // The line amount set below is KWMENG × goodsAhnum, for example 6 × 2.5 = 15.
            refundGoodsBean.setRefundGoodsNum(new BigDecimal(refNum));
            refundGoodsBean.setContractGoodsMoney(sgSendgoodsGoodsDomain.getContractGoodsMoney());
            //行退款金额=退货数量*单价
            refundGoodsBean.setRefundGoodsAmt(new BigDecimal(refNum).multiply(sgSendgoodsGoodsDomain.getGoodsAhnum()));
            //全部退回时，行退款金额=行总金额-已退数量金额
            refundGoodsBean.setContractGoodsGtype(sgSendgoodsGoodsDomain.getContractGoodsGtype());
            // Returning exactly what is left uses the line's remaining total instead. With
            // goodsAhweight 25.01, goodsAhnum 2.5 and 4 already returned, the amount is 25.01 − 10
            // = 15.01 rather than 15, so rounding leftovers go to the last return. Contract money
            // is reduced the same way.
            if(surNum.compareTo(new BigDecimal(refNum)) == 0){
                refundGoodsBean.setRefundGoodsAmt(sgSendgoodsGoodsDomain.getGoodsAhweight().subtract(sgSendgoodsGoodsDomain.getGoodsAhnum().multiply(sgSendgoodsGoodsDomain.getContractGoodsRefnum())));
                refundGoodsBean.setContractGoodsMoney(sgSendgoodsGoodsDomain.getContractGoodsMoney().subtract(sgSendgoodsGoodsDomain.getContractGoodsPrice().multiply(sgSendgoodsGoodsDomain.getContractGoodsRefnum())));
            }
            allContractgoodsMoney = allContractgoodsMoney.add(refundGoodsBean.getContractGoodsMoney());
            allRefundMoney = allRefundMoney.add(refundGoodsBean.getRefundGoodsAmt());
            goodsBeanList.add(refundGoodsBean);
        }

        // The bean's contractBillcode becomes the delivery number, which saveRefundBySendGoods
        // uses to load the delivery.
        ocRefundBean.setContractBillcode(item.getZDMSDN());
        ocRefundBean.setOcRefundGoodsBeanList(goodsBeanList);
        ocRefundBean.setContractMoney(allContractgoodsMoney);
        ocRefundBean.setRefundMoney(allRefundMoney);
        return "success";
    }

    /**
     * 校验订单商品、发货单商品匹配情况并封装项退货数据
     * @param goodsItems      商品项集合
     * @param sapGoodsItemList  错误数据集合
     * @return  校验商品与发货单情况
     */
    private String checkOcGoodsGoodsList(OcRefundBean ocRefundBean, List<ReGoodsDomain.ReGoodsItem> goodsItems ,List<ReGoodsDomain.ReGoodsItem> sapGoodsItemList){

        // Order-group counterpart of checkSgSendGoodsGoodsList. Each item is matched to a contract
        // goods line by contractBillcode (ZDMSSO), goodsSpec1 (ZDMSSOH) and goodsNo, and its
        // quantity is checked against goodsCamount − contractGoodsRefnum. Unlike the delivery
        // check, the order itself is not looked up first, and the error messages are plain text.
        if (EmptyUtil.isEmpty(ocRefundBean) || ListUtil.isEmpty(goodsItems)){
            logger.error(SYS_CODE + ".checkOcGoodsGoodsList" ,  JsonUtil.buildNormalBinder().toJson(ocRefundBean) + "goodsItems:" + JsonUtil.buildNonDefaultBinder().toJson(goodsItems));
            return "入参为空，请检查入参！";
        }
        // 第一个商品项，用于取订单号
        ReGoodsDomain.ReGoodsItem item = goodsItems.get(0);
        Map<String,Object> sendGoodsMap = new HashMap<>();
        Map<String,Object> hashMap = new HashMap<>();
        // 所有订单商品
        List<OcRefundGoodsBean> goodsBeanList = new ArrayList<>();
        // 商品总金额
        BigDecimal allContractgoodsMoney = BigDecimal.ZERO;
        // 所有订单商品总退货金额
        BigDecimal allRefundMoney = BigDecimal.ZERO;


        for (ReGoodsDomain.ReGoodsItem reGoodsItem : goodsItems) {
            String contractBillcode = reGoodsItem.getZDMSSO();
            String goodsSpec1 = reGoodsItem.getZDMSSOH();
            String goodsNo = reGoodsItem.getMATNR();
            reGoodsItem.getZP05();
            // 商品退回数量
            Integer refNum = reGoodsItem.getKWMENG();
            // 商品退回数量异常
            if (refNum == null || refNum <= 0){
                sapGoodsItemList.addAll(goodsItems);
                logger.error(SYS_CODE + ".checkOcGoodsGoodsList.queryResu","queryResu is null"+JsonUtil.buildNormalBinder().toJson(hashMap));
                return "商品退回数量异常情检查入参！销售订单号： " + reGoodsItem.getZDMSSO() + " , 商品编码：" + goodsNo + ", 退货数量：" + refNum;
            }
            sendGoodsMap.clear();
            hashMap.clear();
            sendGoodsMap.put("tenantCode", "568457092274532359");
            sendGoodsMap.put("contractBillcode", contractBillcode);
            sendGoodsMap.put("goodsSpec1",goodsSpec1);
            sendGoodsMap.put("goodsNo",goodsNo);

            hashMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(sendGoodsMap));
            QueryResult<OcContractGoods> queryResutl = getQueryResutl("oc.contract.queryContractGoodsPage", hashMap, OcContractGoods.class);
            if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())){
                sapGoodsItemList.addAll(goodsItems);
                logger.error(SYS_CODE + ".checkOcGoodsGoodsList.OcContractGoods","OcContractGoods is null"+JsonUtil.buildNormalBinder().toJson(hashMap));
                return "根据DMS交货单号和商品行号未查询到对应发货单商品！DMS订单号： " + contractBillcode + " , 商品编码：" + goodsNo + ", 商品行号：" + goodsSpec1;
            }
            OcContractGoods ocContractGoods = queryResutl.getList().get(0);
            if (EmptyUtil.isEmpty(ocContractGoods.getGoodsCamount())) {
                logger.error(SYS_CODE + ".checkOcGoodsGoodsList.goodsCamount");
                ocContractGoods.setGoodsCamount(BigDecimal.ZERO);
            }
            if (EmptyUtil.isEmpty(ocContractGoods.getContractGoodsRefnum())) {
                logger.error(SYS_CODE + ".checkOcGoodsGoodsList.contractGoodsRefnum");
                ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if (EmptyUtil.isEmpty(ocContractGoods.getContractGoodsSendnum())) {
                logger.error(SYS_CODE + ".checkOcGoodsGoodsList.contractGoodsSendnum");
                ocContractGoods.setContractGoodsSendnum(BigDecimal.ZERO);
            }

            // 发货单商品可退数量 = 商品发货数量 - 商品累计退货数量
            BigDecimal surNum = ocContractGoods.getGoodsCamount().subtract(ocContractGoods.getContractGoodsRefnum());
            // 退货数量大于可退数量
            if (surNum.compareTo(new BigDecimal(refNum)) < 0){
                sapGoodsItemList.addAll(goodsItems);
                logger.error(SYS_CODE + ".checkOcGoodsGoodsList.surNum","待退数量不足surNum:" +surNum + "refNum:" + refNum + JsonUtil.buildNonDefaultBinder().toJson(reGoodsItem));
                return "DMS剩余可退数量不足！销售订单号： " + reGoodsItem.getZDMSSO() + " , 商品编码：" + goodsNo + ", 申请退货数量：" + refNum + ", DMS剩余可退数量：" + surNum;
            }
            OcRefundGoodsBean refundGoodsBean = new OcRefundGoodsBean();
            refundGoodsBean.setContractGoodsCode(ocContractGoods.getContractGoodsCode());
            refundGoodsBean.setContractBillcode(ocContractGoods.getContractBillcode());
            refundGoodsBean.setGoodsCamount(ocContractGoods.getGoodsCamount());
            refundGoodsBean.setRefundGoodsNum(new BigDecimal(refNum));
            // For a partial return, contract money is contractGoodsPrice × quantity, for example
            // 12 × 3 = 36, and the refund amount is goodsAhnum × quantity.
            refundGoodsBean.setContractGoodsMoney(ocContractGoods.getContractGoodsPrice().multiply(new BigDecimal(refNum)));
            // 计算退货金额
            refundGoodsBean.setRefundGoodsAmt(new BigDecimal(refNum).multiply(ocContractGoods.getGoodsAhnum()));
            refundGoodsBean.setContractGoodsGtype(ocContractGoods.getContractGoodsGtype());
            // Returning exactly what remains uses the line's leftover totals, as in the delivery
            // check, so earlier rounding is absorbed here.
            if (surNum.compareTo(new BigDecimal(refNum)) == 0){
                // 退货数量等于可退数量，退货金额等于发货单商品剩余金额
                refundGoodsBean.setRefundGoodsAmt(ocContractGoods.getGoodsAhweight()
                        .subtract(ocContractGoods.getGoodsAhnum().multiply(ocContractGoods.getContractGoodsRefnum())));
                refundGoodsBean.setContractGoodsMoney(ocContractGoods.getContractGoodsMoney()
                        .subtract(ocContractGoods.getContractGoodsPrice().multiply(ocContractGoods.getContractGoodsRefnum())));
            }
            allContractgoodsMoney = allContractgoodsMoney.add(refundGoodsBean.getContractGoodsMoney());
            allRefundMoney = allRefundMoney.add(refundGoodsBean.getRefundGoodsAmt());
            goodsBeanList.add(refundGoodsBean);
        }
        // The bean is keyed by the order number so that saveRefundByContract can load the
        // contract.
        ocRefundBean.setContractBillcode(item.getZDMSSO());
        ocRefundBean.setOcRefundGoodsBeanList(goodsBeanList);
        ocRefundBean.setContractMoney(allContractgoodsMoney);
        ocRefundBean.setRefundMoney(allRefundMoney);

        return "success";

    }

    /**
     * 查询发货单商品（多个）
     * 查询条件1：发货单号 + 发货单行号
     * 查询条件2：DMS销售订单号 + 发货单行号 + 商品编码
     * 查询条件3：用户code + 商品编码 + 单价+/-0.01
     * 优先使用条件1，条件1无传值时，使用条件2；条件2无传值时，使用条件3
     */
    private List<SgSendgoodsGoodsDomain> querySgSendGoodsGoodsList(ReGoodsDomain reGoodsDomain, ReGoodsDomain.ReGoodsItem reGoodsItem){


        // Reads ZDMSDN and ZDMSDNH for condition 1 and resolves the buyer user first. Without a
        // user, or without a positive quantity, null is returned before any goods query.
        String sendgoodsCode = reGoodsItem.getZDMSDN();
        String goodsSpec2 = reGoodsItem.getZDMSDNH();
        UmUserinfoDomain userinfoDomain = this.queryUserinfo(reGoodsDomain.getKUNNR(), reGoodsDomain.getVKORG(), reGoodsDomain.getVTWEG());
        if (userinfoDomain == null){
            return null;
        }
        String userinfoCode = userinfoDomain.getUserinfoCode();
        // 商品编码
        String goodsNo = reGoodsItem.getMATNR();
        // 销售单价
        BigDecimal goodsAhnum = reGoodsItem.getZP05();
        // 商品退回数量
        Integer refNum = reGoodsItem.getKWMENG();
        // 商品退回数量异常
        if (refNum == null || refNum <= 0){
            return null;
        }
        Map paramsMap = new HashMap();
        // 查询多个状态
        paramsMap.put("colValue5", "0,1,2,3");
        // An extra filter, passed as a column name and a value list, restricts data_state to 0, 1,
        // 2 and 3.
        paramsMap.put("colName5", "data_state");
        paramsMap.put("tenantCode","568457092274532359");
        if (StringUtils.isNotBlank(goodsSpec2) && StringUtils.isNotBlank(sendgoodsCode)){
            paramsMap.put("sendgoodsCode",sendgoodsCode);
            paramsMap.put("goodsSpec2",goodsSpec2);
        }else if (StringUtils.isNotBlank(reGoodsDomain.getVBELN()) && StringUtils.isNotBlank(goodsSpec2) && StringUtils.isNotBlank(goodsNo)){
            Map<String,Object> sendGoodsMap = new HashMap<>();
            Map<String,Object> hashMap = new HashMap<>();
            sendGoodsMap.put("contractBillcode", reGoodsDomain.getVBELN());
            sendGoodsMap.put("tenantCode", "568457092274532359");
            sendGoodsMap.put("dataState", 9);

            hashMap.put("map", JsonUtil.buildNormalBinder().toJson(sendGoodsMap));
            QueryResult<SgSendgoodsReDomain> queryResu = getQueryResutl("sg.sendgoods.querySendgoodsPage", hashMap, SgSendgoodsReDomain.class);
            if (null == queryResu || ListUtil.isEmpty(queryResu.getList())){
                logger.error(SYS_CODE + ".querySgSendGoodsGoodsList.queryResu","queryResu is null"+JsonUtil.buildNormalBinder().toJson(hashMap));
                return null;
            }
            sendGoodsMap.clear();
            hashMap.clear();
            StringBuffer bff = new StringBuffer();
            for (SgSendgoodsReDomain sendgoodsReDomain:queryResu.getList()) {
                bff.append(sendgoodsReDomain.getSendgoodsCode() + ",");
            }
            paramsMap.put("sendgoodsCode", bff.toString());
            paramsMap.put("sendgoodsCode",sendgoodsCode);
            paramsMap.put("goodsSpec2",goodsSpec2);
            paramsMap.put("contractBillcode",reGoodsDomain.getVBELN());
        }else if (StringUtils.isNotBlank(userinfoCode) && StringUtils.isNotBlank(goodsNo)){
            if (goodsAhnum == null){
                return null;
            }
            // Condition 3 matches the unit price within ±0.01, so a ZP05 of 12.50 searches from
            // 12.49 to 12.51.
            BigDecimal goodsAhnumSub = goodsAhnum.subtract(new BigDecimal("0.01"));
            BigDecimal goodsAhnumAdd = goodsAhnum.add(new BigDecimal("0.01"));
            paramsMap.put("memberBcode",userinfoCode);
            paramsMap.put("goodsNo",goodsNo);
            paramsMap.put("goodsAhnumQmin", goodsAhnumSub);
            paramsMap.put("goodsAhnumQmax", goodsAhnumAdd);
        }else {
            return null;
        }
        Map<String, Object> sendMap = new HashMap<String, Object>(){{
            put("map",JsonUtil.buildNormalBinder().toJson(paramsMap));
        }};
        QueryResult<SgSendgoodsGoodsDomain> queryResutl = getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", sendMap, SgSendgoodsGoodsDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())){
            logger.error(SYS_CODE + ".querySgSendGoodsGoodsList","查询发货单商品数据为null");
            return null;
        }
        BigDecimal reduce = queryResutl.getList().stream().map(
                goodsDomain -> {
                    // The total returnable across all matches is Σ(goodsCamount −
                    // contractGoodsRefnum), with nulls as zero; a total below refNum returns null.
                    return (goodsDomain.getGoodsCamount()== null ? BigDecimal.ZERO   :goodsDomain.getGoodsCamount())
                            .subtract( goodsDomain.getContractGoodsRefnum()==null?BigDecimal.ZERO:goodsDomain.getContractGoodsRefnum());
                }
        ).reduce(BigDecimal.ZERO, BigDecimal::add);


        if (reduce.compareTo(new BigDecimal(refNum)) ==-1){
            logger.error(SYS_CODE + ".querySgSendGoodsGoodsList.refnum","查询发货单商品数量"+reduce+"小于退单数量"+refNum);
            return null;
        }
        List<SgSendgoodsGoodsDomain> resutlList = new ArrayList();

        for (SgSendgoodsGoodsDomain p : queryResutl.getList()) {
            BigDecimal goodsCamount = p.getGoodsCamount()==null?BigDecimal.ZERO   :p.getGoodsCamount();
            BigDecimal contractGoodsRefnum =p.getContractGoodsRefnum()==null?BigDecimal.ZERO:p.getContractGoodsRefnum();
            // Allocation is greedy in result order. Each line with quantity left gets min(refNum,
            // remaining), stored in contractGoodsRefnum as this return's quantity, and its money
            // and goodsAhweight are recomputed for that quantity. For example, with refNum 7 over
            // lines with 5 and 4 left, the first takes 5 (refNum 2), the second takes 2 (refNum
            // −2), and the loop stops. intValue drops any fraction of the remaining count.
            int goodsCRefNum = goodsCamount.subtract( contractGoodsRefnum).intValue();
            if (goodsCRefNum > 0 && refNum > 0){
                if(refNum >= goodsCRefNum){
                    p.setContractGoodsRefnum(new BigDecimal(goodsCRefNum));
                }else if(refNum < goodsCRefNum){
                    p.setContractGoodsRefnum(new BigDecimal(refNum));
                }
                refNum = refNum - goodsCRefNum;
                p.setContractGoodsMoney(p.getContractGoodsPrice().multiply(p.getContractGoodsRefnum()));
                p.setGoodsAhweight(p.getGoodsAhnum().multiply(p.getContractGoodsRefnum()));
                resutlList.add(p);
            }
            // At exactly zero the loop keeps going, but the refNum > 0 test stops further lines
            // from being added.
            if (refNum < 0){
                break;
            }
        }
        return resutlList;
    }


    /**
     * 按条件map查询发货单商品（简单传参）
     * @param map   条件map
     */
    private List<SgSendgoodsGoodsDomain> querySgSendGoodsGoodsListByMap(Map<String, Object> map){
        // Runs a delivery-goods query with the given criteria as they are. Returns null for an
        // empty map or an empty page, otherwise the rows.
        if (MapUtil.isEmpty(map)){
            return null;
        }
        Map<String, Object> sendMap = new HashMap<String, Object>(){{
            put("map",JsonUtil.buildNormalBinder().toJson(map));
        }};
        QueryResult<SgSendgoodsGoodsDomain> queryResutl = getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", sendMap, SgSendgoodsGoodsDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())){
            return null;
        }
        return queryResutl.getList();
    }

    /**
     * Saves a refund against an order contract, mirroring saveRefundBySendGoods but using contract
     * goods and contract settlement lines. The differences are: a zero refund skips settlement
     * work entirely; the closing test compares dataBmoney − already refunded − this refund with
     * zero; the proportional split uses 30% of the refund; REB lines are set even when closing;
     * and the default type prefix is "FO".
     */
    private HtmlJsonReBean saveRefundByContract(String params, String refundUsertype) {
        if (null == params) {
            logger.error(SYS_CODE + ".saveRefundByContract.params", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        OcRefundBean ocRefundBean = (OcRefundBean) JsonUtil.buildNormalBinder().getJsonToObject(params, OcRefundBean.class);
        if (null == ocRefundBean || null == ocRefundBean.getOcRefundGoodsBeanList() || ocRefundBean.getOcRefundGoodsBeanList().isEmpty()) {
            logger.error(SYS_CODE + ".saveRefundByContract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        if (null == ocRefundBean.getRefundMoney()) {
            logger.error(SYS_CODE + ".saveRefundByContract.refundMoney", "refundMoney is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "refundMoney");
        }
        OcRefundDomain ocRefundDomain = new OcRefundDomain();
        String tenantCode = "568457092274532359";
        OcContractReDomain sendgoodsByCode = getContractByCode(tenantCode, ocRefundBean.getContractBillcode());
        if (null == sendgoodsByCode) {
            logger.error(SYS_CODE + ".saveRefundByContract.sendgoodsByCode", ocRefundBean.getContractBillcode());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据为空");
        }
        //退款金额为零时不计算结算明细
        Boolean gFlag = true;
        // With refundMoney 0, allSettList stays empty and no settlement lines are saved with the
        // refund.
        if (ocRefundBean.getRefundMoney().compareTo(BigDecimal.ZERO) == 0) {
            gFlag = false;
        }
        ocRefundBean.getOcRefundGoodsBeanList();
        // A null refundMoney on the contract counts as zero before the amount limit is checked.
        if (null == sendgoodsByCode.getRefundMoney()) {
            sendgoodsByCode.setRefundMoney(BigDecimal.ZERO);
        }
        // compareTo(...) == 1 means greater than, so the refund may be at most goodsMoney minus
        // the contract's existing refundMoney, for example 300 − 50 = 250.
        if (ocRefundBean.getRefundMoney().compareTo(sendgoodsByCode.getGoodsMoney().subtract(sendgoodsByCode.getRefundMoney())) == 1) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "退款金额不能大于订单金额");
        }
        if (ocRefundBean.getRefundMoney().compareTo(BigDecimal.ZERO) < 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "退款金额不能为负数");
        }
        List<OcContractSettlDomain> sgSendgoodsSettlDomainList = sendgoodsByCode.getOcContractSettlList();
        List<OcRefundSettlDomain> ocRefundSettlDomainList = new ArrayList<OcRefundSettlDomain>();
        List<OcRefundSettlDomain> ocRefundRebSettlList = new ArrayList<OcRefundSettlDomain>();
        List<OcRefundSettlDomain> allSettList = new ArrayList<OcRefundSettlDomain>();
        if (gFlag) {
            if (ListUtil.isNotEmpty(sgSendgoodsSettlDomainList)) {
                //判断是否全退状态
                boolean flag = false;
                if (null == sendgoodsByCode.getRefundMoney()) {
                    sendgoodsByCode.setRefundMoney(BigDecimal.ZERO);
                }
                if (null == sendgoodsByCode.getDataBmoney()) {
                    sendgoodsByCode.setDataBmoney(BigDecimal.ZERO);
                }
                if (null == ocRefundBean.getRefundMoney()) {
                    ocRefundBean.setRefundMoney(BigDecimal.ZERO);
                }
                // Closing example: dataBmoney 300, already refunded 50 and this refund 250 give 0,
                // so each settlement line refunds its open amount.
                if ((sendgoodsByCode.getDataBmoney().subtract(sendgoodsByCode.getRefundMoney()).subtract(ocRefundBean.getRefundMoney())).compareTo(BigDecimal.ZERO) == 0) {
                    flag = true;
                }
                //判断数量
                if (!flag) {
                    BigDecimal allMoney = BigDecimal.ZERO; //总金额
                    BigDecimal allNum = BigDecimal.ZERO;   //总数量
                    if (ListUtil.isEmpty(sendgoodsByCode.getGoodsList())) {
                        logger.error(SYS_CODE + ".saveRefundByContract.sendgoodsByCode.contractBillcode", sendgoodsByCode.getContractBillcode());
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品为空");
                    }
                    Map<String, OcRefundGoodsBean> refundGoodsBeanMap = sendRefundGoodsMap(ocRefundBean.getOcRefundGoodsBeanList());
                    if (MapUtil.isEmpty(refundGoodsBeanMap)) {
                        logger.error(SYS_CODE + ".saveRefundByContract.sendgoodsByCode.contractBillcode", JsonUtil.buildNormalBinder().toJson(ocRefundBean));
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "退单商品为空");
                    }
                    Boolean goodsFlag = true;
                    for (OcContractGoodsDomain goods : sendgoodsByCode.getGoodsList()) {
                        OcRefundGoodsBean refundGoodsBean = refundGoodsBeanMap.get(goods.getContractGoodsCode());
                        BigDecimal amtNum = BigDecimal.ZERO;
                        if (null != refundGoodsBean) {
                            amtNum = refundGoodsBean.getRefundGoodsNum();
                        }
                        if (EmptyUtil.isEmpty(goods.getContractGoodsSendnum())) {
                            goods.setContractGoodsSendnum(BigDecimal.ZERO);
                        }
                        if (EmptyUtil.isEmpty(goods.getContractGoodsRefnum())) {
                            goods.setContractGoodsRefnum(BigDecimal.ZERO);
                        }
                        // Here a line counts as done when its sent plus refunded quantities reach
                        // goodsCamount, for example 6 sent + 4 refunded = 10 of 10.
                        BigDecimal srNum = goods.getContractGoodsSendnum().add(goods.getContractGoodsRefnum());
                        allNum = allNum.add(srNum);
                        if (goods.getGoodsCamount().compareTo(srNum) < 0) {
                            logger.error(SYS_CODE + ".saveRefundByContract.sendgoodsByCode.contractBillcode", JsonUtil.buildNormalBinder().toJson(ocRefundBean));
                            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "退单商品不足");
                        }
                        if (goods.getGoodsCamount().compareTo(srNum) > 0) {
                            goodsFlag = false;
                            break;
                        } else {
                            //非赠品数据
                            if (!"1".equals(goods.getContractGoodsGtype())) {
                                allMoney = allMoney.add(goods.getGoodsAhweight());
                            }
                        }
                    }
                    if (goodsFlag && sendgoodsByCode.getGoodsNum().compareTo(allNum) == 0 && sendgoodsByCode.getDataBmoney().compareTo(allMoney) == 0) {
                        logger.error(SYS_CODE + "goodsNum.dataBmoney");
                        flag = true;
                    }
                }
                logger.error(SYS_CODE + ".allMoney.flag", flag);
                BigDecimal sunMoney = BigDecimal.ZERO;
                for (OcContractSettlDomain sgSendgoodsSettlDomain : sgSendgoodsSettlDomainList) {
                    // Only dataState 2 settlement lines with balance type CRP, VD or REB are
                    // considered, and REB lines are set aside with continue.
                    if (2 != sgSendgoodsSettlDomain.getDataState()) {
                        continue;
                    }
                    if (("CRP".equals(sgSendgoodsSettlDomain.getContractSettlBlance()) || "VD".equals(sgSendgoodsSettlDomain.getContractSettlBlance()) || "REB".equals(sgSendgoodsSettlDomain.getContractSettlBlance()))) {
                        OcRefundSettlDomain ocRefundSettlDomain = new OcRefundSettlDomain();
                        try {
                            BeanUtils.copyAllPropertys(ocRefundSettlDomain, sgSendgoodsSettlDomain);
                            ocRefundSettlDomain.setContractSettlOpemo(null);
                        } catch (Exception e) {

                        }
                        if (null == sgSendgoodsSettlDomain.getContractSettlPmoney()) {
                            sgSendgoodsSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
                        }
                        if (null == sgSendgoodsSettlDomain.getContractSettlArmoney()) {
                            sgSendgoodsSettlDomain.setContractSettlArmoney(BigDecimal.ZERO);
                        }
                        if (flag) {
                            ocRefundSettlDomain.setContractSettlPmoney(sgSendgoodsSettlDomain.getContractSettlPmoney().subtract(sgSendgoodsSettlDomain.getContractSettlArmoney()));
                        }
                        if ("REB".equals(sgSendgoodsSettlDomain.getContractSettlBlance())) {
                            ocRefundRebSettlList.add(ocRefundSettlDomain);
                            continue;
                        }
                        sunMoney = sunMoney.add(sgSendgoodsSettlDomain.getContractSettlPmoney());
                        ocRefundSettlDomainList.add(ocRefundSettlDomain);
                    }
                }
                //判断退货比例
                if (ListUtil.isNotEmpty(ocRefundSettlDomainList) && !flag) {
                    BigDecimal rate = BigDecimal.ZERO;
                    BigDecimal allMoney = ocRefundBean.getRefundMoney();
                    // The split base is 30% of the refund at 6 decimals half-up, so 100 gives
                    // 30.000000. With lines of 60 and 40, rate 0.6 gives 18.000000, and the last
                    // line gets 30 − 18 = 12.
                    allMoney = allMoney.multiply(new BigDecimal("0.3")).setScale(6, BigDecimal.ROUND_HALF_UP);
                    BigDecimal surMoney = BigDecimal.ZERO;
                    BigDecimal sumMoney = BigDecimal.ZERO;
                    int i = 0;
                    int num = ocRefundSettlDomainList.size();
                    for (OcRefundSettlDomain ocRefundSettlDomain1 : ocRefundSettlDomainList) {
                        i++;
                        rate = ocRefundSettlDomain1.getContractSettlPmoney().divide(sunMoney, 8, BigDecimal.ROUND_HALF_UP);
                        if (i == num) {
                            BigDecimal money = allMoney.subtract(sumMoney);
                            ocRefundSettlDomain1.setContractSettlPmoney(money);
                            continue;
                        }
                        surMoney = allMoney.multiply(rate).setScale(6, BigDecimal.ROUND_HALF_UP);
                        sumMoney = sumMoney.add(surMoney);
                        ocRefundSettlDomain1.setContractSettlPmoney(surMoney);
                    }
                }
                if (ListUtil.isNotEmpty(ocRefundRebSettlList)) {
                    // Unlike the delivery flow, this runs whether or not the refund closes the
                    // contract. The first REB line gets contractMoney − refundMoney, for example
                    // 120 − 100 = 20, and a negative value is rejected.
                    BigDecimal rebAllMoney = ocRefundBean.getContractMoney().subtract(ocRefundBean.getRefundMoney());
                    if (rebAllMoney.compareTo(new BigDecimal(0)) < 0) {
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "结算金额小于退款金额");
                    }
                    OcRefundSettlDomain settlDomain = ocRefundRebSettlList.get(0);
                    settlDomain.setContractSettlPmoney(rebAllMoney);
                }
                allSettList.addAll(ocRefundRebSettlList);
                allSettList.addAll(ocRefundSettlDomainList);
            }
        }
        try {
            // Contract fields are copied wholesale. The receipt contact fields move to the
            // refund's receipt fields, and areaCode becomes refundArrdesscode unless the bean
            // overrides it below.
            BeanUtils.copyAllPropertys(ocRefundDomain, sendgoodsByCode);
            ocRefundDomain.setRefundReceiptArrdess(sendgoodsByCode.getGoodsReceiptArrdess());
            ocRefundDomain.setRefundReceiptPhone(sendgoodsByCode.getGoodsReceiptPhone());
            ocRefundDomain.setRefundReceiptMem(sendgoodsByCode.getGoodsReceiptMem());
            ocRefundDomain.setRefundArrdesscode(sendgoodsByCode.getAreaCode());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".saveRefundBySendGoods.ex", e);
            return new HtmlJsonReBean(SYS_CODE + ".saveRefundBySendGoods.ex", e.getMessage());
        }
        ocRefundDomain.setContractMoney(ocRefundBean.getContractMoney());
        ocRefundDomain.setOcRefundSettlDomainList(allSettList);
        ocRefundDomain.setContractBillcode(sendgoodsByCode.getContractBillcode());
        try {
            if (StringUtils.isNotBlank(ocRefundBean.getRefundPake())) {
                ocRefundDomain.setRefundPake(ocRefundBean.getRefundPake());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getRefundArrdess())) {
                ocRefundDomain.setRefundArrdess(ocRefundBean.getRefundArrdess());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getRefundPakedes())) {
                ocRefundDomain.setRefundPakedes(ocRefundBean.getRefundPakedes());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getRefundMem())) {
                ocRefundDomain.setRefundMem(ocRefundBean.getRefundMem());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getRefundTel())) {
                ocRefundDomain.setRefundTel(ocRefundBean.getRefundTel());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getRefundPhone())) {
                ocRefundDomain.setRefundPhone(ocRefundBean.getRefundPhone());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getRefundEmail())) {
                ocRefundDomain.setRefundEmail(ocRefundBean.getRefundEmail());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getContractPumode())) {
                ocRefundDomain.setContractPumode(ocRefundBean.getContractPumode());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getRefundArrdesscode())) {
                ocRefundDomain.setRefundArrdesscode(ocRefundBean.getRefundArrdesscode());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getRefundReceiptArrdess())) {
                ocRefundDomain.setRefundReceiptArrdess(ocRefundBean.getRefundReceiptArrdess());
            }
            if (StringUtils.isNotBlank(ocRefundBean.getRefundOcode())) {
                ocRefundDomain.setRefundOcode(ocRefundBean.getRefundOcode());
            }
            ocRefundDomain.setRefundUsertype(refundUsertype);
            ocRefundDomain.setRefundCode(ocRefundBean.getRefundCode());
            if (null == ocRefundBean.getRefundType()) {
                // The default type is "FO" plus the contract type, so "87" gives "FO87". Refunds
                // from regoods already carry "FO891".
                ocRefundBean.setRefundType("FO" + sendgoodsByCode.getContractType());
            }
            ocRefundDomain.setRefundType(ocRefundBean.getRefundType());
            ocRefundDomain.setRefundMoney(ocRefundBean.getRefundMoney());
            ocRefundDomain.setRefundEx(ocRefundBean.getRefundEx());
            ocRefundDomain.setRefundMeo(ocRefundBean.getRefundMeo());
            ocRefundDomain.setAddressCode(ocRefundBean.getAddressCode());
            ocRefundDomain.setContractState(sendgoodsByCode.getDataState());
            ocRefundDomain.setOcRefundFileDomainList(ocRefundBean.getOcRefundFileDomainList());
            ocRefundDomain.setOcRefundGoodsDomainList(makeRefundGoodsListByContract(ocRefundBean.getOcRefundGoodsBeanList(), sendgoodsByCode));
            ocRefundDomain.setGoodsReceiptMem("");
            ocRefundDomain.setGoodsReceiptPhone("");
            ocRefundDomain.setGoodsReceiptArrdess("");
            ocRefundDomain.setDataStatestr("61");
            if(ListUtil.isNotEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
                ocRefundDomain.setMemberCcode(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getMemberCcode());
                ocRefundDomain.setMemberCname(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getMemberCname());
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".saveRefundBySendGoods.ex", e);
            return new HtmlJsonReBean(SYS_CODE + ".saveRefundBySendGoods.ex", e.getMessage());
        }
        return saveRefund(ocRefundDomain);
    }

    /**
     *  售后申请商品明细
     */
    private List<OcRefundGoodsDomain> makeRefundGoodsListByContract(List<OcRefundGoodsBean> ocRefundGoodsList, OcContractReDomain sgSendgoodsReDomain) throws Exception {
        // A null input returns null, so the refund is saved without goods lines.
        if (null == ocRefundGoodsList) {
            logger.error(SYS_CODE + ".makeRefundGoodsListByContract.ocRefundGoodsList", "param is null");
            return null;
        }
        List<OcRefundGoodsDomain> ocRefundGoodsDomainList = new ArrayList<>();
        BigDecimal sumMoney = BigDecimal.ZERO;
        Map<String, List<OcContractPmGoodsReDomain>> contractGoodsPmMap = null;

        // Contract lines are keyed by contractGoodsCode; the refund line's contractGoodsCode must
        // name one of them, or an Exception is thrown.
        Map<String, OcContractGoodsDomain> contractGoodsMap = sendContractMap(sgSendgoodsReDomain.getGoodsList());

        for (OcRefundGoodsBean refundGoodsList : ocRefundGoodsList) {
            OcContractGoodsDomain sgSendgoodsGoodsDomain = contractGoodsMap.get(refundGoodsList.getContractGoodsCode());
            if (null == sgSendgoodsGoodsDomain) {
                throw new Exception("商品为空");
            }
            // A different SKU on the refund line pulls channel SKU data onto the contract line
            // object, and ginfoCode is restored afterwards when it was set.
            if (null != refundGoodsList.getSkuNo() && null != sgSendgoodsGoodsDomain.getSkuNo() &&
                    !refundGoodsList.getSkuNo().equals(sgSendgoodsGoodsDomain.getSkuNo())) {
                RsSkuReDomain rsSkuReDomain = getChannelSkuBySkuNo(refundGoodsList.getSkuNo(), sgSendgoodsReDomain.getMemberCode(), sgSendgoodsReDomain.getMemberCcode(),
                        sgSendgoodsReDomain.getChannelCode(), sgSendgoodsReDomain.getTenantCode());
                if (null == rsSkuReDomain) {
                    throw new Exception("渠道商品为空");
                }
                // 防止称重商品被渠道信息修改
                String ginfCode = sgSendgoodsGoodsDomain.getGinfoCode();
                try {
                    BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain,rsSkuReDomain);
                }catch (Exception e){
                    logger.error(SYS_CODE + ".makeRefundGoodsListBySgSendGoods.ex", e);
                    return null;
                }
                // 防止称重商品被渠道信息修改
                if (StringUtils.isNotBlank(ginfCode)){
                    sgSendgoodsGoodsDomain.setGinfoCode(ginfCode);
                }
            }
            if (null == sgSendgoodsGoodsDomain.getContractGoodsRefnum()) {
                sgSendgoodsGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if (null == refundGoodsList.getGoodsCamount()) {
                refundGoodsList.setGoodsCamount(BigDecimal.ZERO);
            }
            if (null == sgSendgoodsGoodsDomain.getGoodsCamount()) {
                sgSendgoodsGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            if (null == refundGoodsList.getRefundGoodsNum()) {
                refundGoodsList.setRefundGoodsNum(BigDecimal.ZERO);
            }
            if (null != refundGoodsList.getRefundGoodsNum() && !isIntegerValue(refundGoodsList.getRefundGoodsNum())) {
                throw new Exception("商品数量不能为小数");
            }
            if (EmptyUtil.isEmpty(sgSendgoodsGoodsDomain.getContractGoodsSendnum())) {
                // 填充初始化值
                sgSendgoodsGoodsDomain.setContractGoodsSendnum(BigDecimal.ZERO);
            }

            // The goods count must cover what was already refunded plus what is requested, for
            // example 10 ≥ 7 + 3; the sent quantity is only logged.
            if (sgSendgoodsGoodsDomain.getGoodsCamount().compareTo(refundGoodsList.getRefundGoodsNum().add(sgSendgoodsGoodsDomain.getContractGoodsRefnum())) < 0) {
                logger.error(SYS_CODE + ".makeRefundGoodsListBySgSendGoods.ex",sgSendgoodsGoodsDomain.getGoodsCamount() + "-" + refundGoodsList.getRefundGoodsNum() + "-" + sgSendgoodsGoodsDomain.getContractGoodsRefnum() + "-" + sgSendgoodsGoodsDomain.getContractGoodsSendnum());
                throw new Exception("申请售后商品数量不足");
            }

            OcRefundGoodsDomain refundGoodsDomain = new OcRefundGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(refundGoodsDomain, sgSendgoodsGoodsDomain);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".makeRefundGoodsListBySgSendGoods.ex", e);
                return null;
            }
            if (!EmptyUtil.isEmpty(sgSendgoodsGoodsDomain.getContractGoodsAppraise())) {
                refundGoodsDomain.setRefundGoodsEmail(sgSendgoodsGoodsDomain.getContractGoodsAppraise().toString());
            }
            // Besides the copied line data, the request supplies the money, count, codes and
            // refund amount. When present, the appraise value is stored both as refundGoodsEmail
            // and as goodsProperty4.
            refundGoodsDomain.setContractGoodsMoney(refundGoodsList.getContractGoodsMoney());
            refundGoodsDomain.setGoodsCamount(refundGoodsList.getGoodsCamount());
            sumMoney = sumMoney.add(refundGoodsDomain.getGoodsCamount().multiply(refundGoodsDomain.getPricesetNprice()));
            refundGoodsDomain.setGoodsCweight(refundGoodsList.getGoodsCweight());
            refundGoodsDomain.setContractGoodsCode(refundGoodsList.getContractGoodsCode());
            refundGoodsDomain.setContractBillcode(refundGoodsList.getContractBillcode());
            refundGoodsDomain.setRefundCode(refundGoodsList.getRefundCode());
            refundGoodsDomain.setRefundGoodsAmt(refundGoodsList.getRefundGoodsAmt());

            if (!EmptyUtil.isEmpty(sgSendgoodsGoodsDomain.getContractGoodsAppraise())) {
                refundGoodsDomain.setGoodsProperty4(sgSendgoodsGoodsDomain.getContractGoodsAppraise().toString());
            }
            // 维护退货商品skuNo
            if (StringUtils.isNotBlank(refundGoodsList.getSkuNo())) {
                refundGoodsDomain.setSkuNo(refundGoodsList.getSkuNo());
                refundGoodsDomain.setSkuShowno(refundGoodsList.getSkuShowno());
                refundGoodsDomain.setGoodsNo(refundGoodsList.getGoodsNo());
                refundGoodsDomain.setGoodsShowno(refundGoodsList.getGoodsShowno());
            }
            refundGoodsDomain.setRefundGoodsWeight(refundGoodsList.getRefundGoodsWeight());
            // 退货商品数量
            refundGoodsDomain.setRefundGoodsNum(refundGoodsList.getRefundGoodsNum());
            // 退货商品类型
            refundGoodsDomain.setRefundGoodsType(refundGoodsList.getRefundGoodsType());
            // 售后商品原编号
            refundGoodsDomain.setRefundGoodsOldcode(refundGoodsList.getRefundGoodsOldcode());
            // 平均售后单价
            BigDecimal refundGoodsPrice = refundGoodsList.getRefundGoodsAmt().divide(
                    refundGoodsList.getRefundGoodsNum(), 6, BigDecimal.ROUND_HALF_UP);
            // refundGoodsAmt / refundGoodsNum at 6 decimals half-up, for example 45 / 4 =
            // 11.250000; a zero quantity throws ArithmeticException.
            refundGoodsDomain.setRefundGoodsPrice(refundGoodsPrice);
            ocRefundGoodsDomainList.add(refundGoodsDomain);
        }
        return ocRefundGoodsDomainList;
    }

    // 合同商品映射
    public Map<String, OcContractGoodsDomain> sendContractMap(List<OcContractGoodsDomain> sgSendgoodsGoodsDomainList) {
        // Indexes contract lines by contractGoodsCode, defaulting null refunded and goods counts
        // to zero in place. A repeated code keeps the last line, and an empty list returns null.
        if (ListUtil.isEmpty(sgSendgoodsGoodsDomainList)) {
            logger.error(SYS_CODE + ".contractGoodsMap.goodsList", "param is null");
            return null;
        }
        Map<String, OcContractGoodsDomain> map = new HashMap<>();
        for (OcContractGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsGoodsDomainList) {
            if (null == sgSendgoodsGoodsDomain.getContractGoodsRefnum()) {
                sgSendgoodsGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if (null == sgSendgoodsGoodsDomain.getGoodsCamount()) {
                sgSendgoodsGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            map.put(sgSendgoodsGoodsDomain.getContractGoodsCode(), sgSendgoodsGoodsDomain);
        }
        return map;
    }


    /**
     * Pushes changed prices to the external order through IF206. The request holds lines only for
     * currency "2" goods, and when none qualify no call is made. Success returns a new empty
     * HtmlJsonReBean; errors return a bean with error code "error" and a short message.
     */
    @Override
    public HtmlJsonReBean orderSalesIsGoodsPriceUpdate(SgOccontractReDomain sgOccontractReDomain) throws Exception {
        logger.debug(SYS_CODE + ".orderSalesPartUpdateByOc.param", JsonUtil.buildNormalBinder().toJson(sgOccontractReDomain));
        if (null != sgOccontractReDomain && !ListUtil.isEmpty(sgOccontractReDomain.getSgOccontractGoodsDomainList())){
            OrderSalesUpdateRequest orderSalesUpdateRequest = new OrderSalesUpdateRequest();

            if(StringUtils.isBlank(sgOccontractReDomain.getContractObillcode())){
                logger.error(SYS_CODE + ".orderSalesGoodsPriceUpdate.contractObillcode",sgOccontractReDomain.getContractBillcode());
                return new HtmlJsonReBean("error", "数据为空");
            }
            String assStr = assOrderSalesUpdatePrice(orderSalesUpdateRequest,sgOccontractReDomain);
            if(StringUtils.isBlank(assStr)){
                logger.error(SYS_CODE + ".orderSalesGoodsPriceUpdate.assOrderSalesUpdateRequest.null","assOrderSalesUpdateRequest is null");
                return new HtmlJsonReBean("error", "数据为空");
            }
            if(!EmptyUtil.isEmpty(orderSalesUpdateRequest) && ListUtil.isNotEmpty(orderSalesUpdateRequest.getOrderSalesUpdateList())){
                HttpFormfacade httpFormfacade = new HttpFormfacade("IF206");
                OrderSalesUpdateResponse execute = httpFormfacade.execute(orderSalesUpdateRequest);
                if(null == execute || !execute.isSuccess()){
                    logger.error(SYS_CODE + ".orderSalesPartUpdateByOc.execute",JsonUtil.buildNormalBinder().toJson(execute));
                    return new HtmlJsonReBean("error", "sap修改错误");
                }
            }
        }else {
            logger.error(SYS_CODE + ".orderSalesGoodsPriceUpdate.data.null","ocContractDomain is null");
            return new HtmlJsonReBean("error", "参数错误");
        }
        return new HtmlJsonReBean();
    }

    /**
     * Builds the price-change lines. KWMENG is goodsCamount − contractGoodsRefnum, for example 10
     * − 3 = 7. POSNR comes from goodsSpec3, unlike the other builders, which use goodsSpec1. EDATU
     * is today, and ZP04 and ZP05 send contractGoodsPrice and goodsAhnum unrounded. Returns
     * "success" even when every line was skipped, which leaves the request empty.
     */
    private String assOrderSalesUpdatePrice(OrderSalesUpdateRequest orderSalesUpdateRequest,SgOccontractReDomain sgOccontractReDomain){
        logger.info(SYS_CODE + ".assOrderSalesUpdateRequest.param", JsonUtil.buildNormalBinder().toJson(sgOccontractReDomain));
        if (null != sgOccontractReDomain && !ListUtil.isEmpty(sgOccontractReDomain.getSgOccontractGoodsDomainList())){
            List<OrderSalesUpdateRequest.OrderSalesUpdate> orderSalesUpdates = new ArrayList<>();
            for(SgOccontractGoodsDomain goods: sgOccontractReDomain.getSgOccontractGoodsDomainList()){
                // 仅处理币种为 "2" 的商品
                if(!"2".equals(goods.getPricesetCurrency1())){
                    logger.error(SYS_CODE + ".assOrderSalesUpdatePrice.param.null",goods.getContractGoodsCode());
                    continue;
                }
                if (EmptyUtil.isEmpty(goods.getContractGoodsRefnum())) {
                    goods.setContractGoodsRefnum(BigDecimal.ZERO);
                }
               BigDecimal decimal =  goods.getGoodsCamount().subtract(goods.getContractGoodsRefnum());
                logger.error("decimal===",decimal);
                OrderSalesUpdateRequest.OrderSalesUpdate orderSalesUpdate = new OrderSalesUpdateRequest.OrderSalesUpdate();
                orderSalesUpdate.setKWMENG(StringConvertUtil.valueOf(decimal));
                orderSalesUpdate.setPOSNR(StringConvertUtil.valueOf(goods.getGoodsSpec3()));
                orderSalesUpdate.setMATNR(goods.getSkuNo());
                String dateString = DateUtil.getDateString(new Date(), "yyyyMMdd");
                orderSalesUpdate.setEDATU(dateString);
                // Same plant mapping as the partial update: "1600" and "1070" give "1600", "1901"
                // gives "1900", and anything else gives "2700".
                if("1600".equals(goods.getGoodsProperty1()) || "1070".equals(goods.getGoodsProperty1())){
                    orderSalesUpdate.setWERKS("1600");
                }else if("1901".equals(goods.getGoodsProperty1())){
                    orderSalesUpdate.setWERKS("1900");
                } else {
                    orderSalesUpdate.setWERKS("2700");
                }

                orderSalesUpdate.setZP04(goods.getContractGoodsPrice());
                orderSalesUpdate.setZP05(goods.getGoodsAhnum());
                orderSalesUpdate.setBSTKD_E(null);
                orderSalesUpdate.setZDMSSO(goods.getContractBillcode());
                orderSalesUpdate.setZDMSSOH(goods.getGoodsSpec1());
                orderSalesUpdates.add(orderSalesUpdate);
                // VBELN and the list are reassigned after each added line, which ends in the same
                // state as setting them once.
                if(ListUtil.isNotEmpty(orderSalesUpdates)) {
                    orderSalesUpdateRequest.setVBELN(sgOccontractReDomain.getContractObillcode());
                    orderSalesUpdateRequest.setOrderSalesUpdateList(orderSalesUpdates);
                }

            }
            return "success";
        }else {
            logger.error(SYS_CODE + ".assOrderSalesUpdatePrice.param.null","param is null"+(null == orderSalesUpdateRequest) + (null == sgOccontractReDomain));
            return null;
        }
    }

}
