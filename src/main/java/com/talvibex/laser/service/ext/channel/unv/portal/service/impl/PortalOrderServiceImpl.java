/*
 * Runs trade-compliance checks on a parent order and on a sub-order (send-goods) record, and
 * returns a result map with a status and a cause. Both checks work in the same order: required
 * text fields must not be blank, the country and then the delivery address are looked up as
 * embargoed countries through the mapper, and the address and customer name are looked up as
 * keywords. Only when keywords are found are the order's SKU numbers looked up, and any returned
 * item marks the order as error. The parent-order check then sends the whole order to an internal
 * BOM-update service and reports that result separately. The sub-order check instead writes the
 * flagged items as detail rows plus one header row, inside a transaction.
 */
package com.talvibex.laser.service.ext.channel.unv.portal.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.unv.portal.dao.TradeInfoMapper;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.ext.channel.unv.portal.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.ext.channel.unv.portal.model.TradeCheckListInfo;
import com.talvibex.laser.service.ext.channel.unv.portal.model.TradeContraceDetailInfo;
import com.talvibex.laser.service.ext.channel.unv.portal.model.TradeContraceTitleInfo;
import com.talvibex.laser.service.ext.channel.unv.portal.model.TradeCountryInfo;
import com.talvibex.laser.service.ext.channel.unv.portal.model.TradeItemListInfo;
import com.talvibex.laser.service.ext.channel.unv.portal.service.PortalOrderService;
import com.talvibex.laser.service.ext.channel.unv.portal.service.UppCollocateService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * PortalOrderService 接口实现
 * 
 */
@Service
public class PortalOrderServiceImpl extends BaseServiceImpl implements PortalOrderService {

    /**
     * Prefix for every log message written by this class, followed by the method or step suffix,
     * so each entry names where it came from.
     */
    private static final String SYS_CODE = "service.ext.channel.unv.portal.service.PortalOrderServiceImpl";

    /**
     * Mapper behind all database reads here (country, keyword, item and approval lookups) and both
     * inserts made by the sub-order check.
     */
    @Autowired
    private TradeInfoMapper tradeInfoMapper;

    /**
     * Supplies the two staff numbers put on the sub-order header row, read from the
     * PORTAL_COMPLIANCE group.
     */
    @Autowired
    UppCollocateService uppCollocateService;

    /**
     * Returns a map whose status is success or error, with a cause that explains an error. On the
     * full path it also carries xBomStatus and xBomCause from the BOM update call. Early returns
     * for blank fields or embargo hits carry only status and cause, so callers must not expect the
     * xBom keys in those cases.
     */
    @Override
    public Map<Object, Object> masterOrderCheck(OcContractReDomain ocContractReDomain) throws ApiException {
        Map<Object, Object> resultMap = new HashMap<Object, Object>();
        // A null order is rejected before any lookup, using the same status and cause keys as the
        // other failures.
        if (ocContractReDomain == null) {
            logger.error(SYS_CODE + ".contractDomain", "parame is null!");
            resultMap.put("status", "error");
            resultMap.put("cause", "parame is null!");
            return resultMap;
        }
        String status = "success";
        String cause = "";

        String xBomStatus = "success";//查询下单bom状态
        String xBomCause = "";//查询下单bom错误描述

        String remarks = "";
        try {
            logger.error(SYS_CODE + ".masterOrderCheck:母单合规管控11111:检验收货地址、国家、客户名是否为空。");
            String goodsReceiptArrdess = ocContractReDomain.getGoodsReceiptArrdess();
            String areaName = ocContractReDomain.getAreaName();
            String companyShortname = ocContractReDomain.getCompanyShortname();
            // All three fields are required because each one feeds a later lookup; unlike the
            // sub-order check, a blank field here is reported with status error rather than
            // failure.
            if (StringUtils.isBlank(goodsReceiptArrdess) || StringUtils.isBlank(companyShortname)  || StringUtils.isBlank(areaName)) {
                resultMap.put("status", "error");
                resultMap.put("cause", "收货地址:" + goodsReceiptArrdess + ";客户名称:" + companyShortname + ";国家:" + areaName + ";三者中存在空的情况!");
                logger.error(SYS_CODE + ".masterOrderCheck:收货地址:" + goodsReceiptArrdess + ";客户名称:" + companyShortname + ";国家:" + areaName + ";三者中存在空的情况!");
                return resultMap;
            }
            logger.error(SYS_CODE + ".masterOrderCheck:母单合规管控222222:检验国家是否包含禁运国。");
            // keyWordNmber is the number of rows the country lookup returned, so any non-zero
            // count stops the check at once and no keyword or BOM step runs.
            Map checkAreaNameMap = this.checkEmbargoCountry(areaName);
            if ((Integer) checkAreaNameMap.get("keyWordNmber") != 0) {
                resultMap.put("status", "error");
                resultMap.put("cause", "国家:" + areaName + ";包含禁运国：" + checkAreaNameMap.get("keyWordString"));
                logger.error(SYS_CODE + ".masterOrderCheck:母单合规管控result:" + JsonUtil.buildNonDefaultBinder().toJson(resultMap));
                return resultMap;
            }
            logger.error(SYS_CODE + ".masterOrderCheck:母单合规管控333333:检验收货地址是否包含禁运国。");
            // The address goes to the same country lookup, and only after the country itself has
            // passed.
            Map checkArrdessMap = this.checkEmbargoCountry(goodsReceiptArrdess);
            if ((Integer) checkArrdessMap.get("keyWordNmber") != 0) {
                resultMap.put("status", "error");
                resultMap.put("cause", "收货地址:" + goodsReceiptArrdess + ";包含禁运国：" + checkArrdessMap.get("keyWordString"));
                logger.error(SYS_CODE + ".masterOrderCheck:母单合规管控result:" + JsonUtil.buildNonDefaultBinder().toJson(resultMap));
                return resultMap;
            }
            // Keyword hits from the address and the customer name are summed here; a hit alone
            // does not fail the order, it only triggers the SKU lookup below.
            Integer sensitiveNum = 0;
            String keyWordStringGray = "";
            String keyWordStringBlack = "";

            logger.error(SYS_CODE + ".masterOrderCheck:母单合规管控44444444:检验收货地址是否包含关键词。");
            // For example, an address matching one grey entry A and one black entry B gives
            // keyWordNmber 2, grey text "A;", black text "B;", and remarks ending in "A;;B;".
            Map checkArrdessSenMap = this.checkSensitiveWord(goodsReceiptArrdess);
            if ((Integer) checkArrdessSenMap.get("keyWordNmber") != 0) {// 包含关键词的数量
                sensitiveNum = sensitiveNum + (Integer) checkArrdessSenMap.get("keyWordNmber");
                keyWordStringGray = keyWordStringGray + checkArrdessSenMap.get("keyWordStringGray");
                keyWordStringBlack = keyWordStringBlack + checkArrdessSenMap.get("keyWordStringBlack");
                remarks = remarks + "收货地址：" + goodsReceiptArrdess + "中包含关键词" + keyWordStringGray + ";" + keyWordStringBlack;
            }

            logger.error(SYS_CODE + ".masterOrderCheck:母单合规管控55555:检验客户名称是否包含关键词。");
            // The customer part of remarks uses only this lookup's grey and black text, while
            // keyWordStringGray and keyWordStringBlack keep the totals of both lookups.
            Map checkCustomerSenMap = this.checkSensitiveWord(companyShortname);
            if ((Integer) checkCustomerSenMap.get("keyWordNmber") != 0) {// 包含关键词的数量
                sensitiveNum = sensitiveNum + (Integer) checkCustomerSenMap.get("keyWordNmber");
                keyWordStringGray = keyWordStringGray + checkCustomerSenMap.get("keyWordStringGray");
                keyWordStringBlack = keyWordStringBlack + checkCustomerSenMap.get("keyWordStringBlack");
                remarks = remarks + "客户名称：" + companyShortname + "中包含关键词" + checkCustomerSenMap.get("keyWordStringGray") + ";" + checkCustomerSenMap.get("keyWordStringBlack");
            }

            logger.error(SYS_CODE + ".masterOrderCheck:母单合规管控666666:包含关键词，检验编码开始。");
            // The goods list is read only when a keyword was found; each line adds its SKU number,
            // duplicates included, and a null list throws and ends in the catch branch.
            if (sensitiveNum > 0) {
                List<OcContractGoodsDomain> ocgoodsList = ocContractReDomain.getGoodsList(); //商品信息list
                List<String> list = new ArrayList<String>();
                for (OcContractGoodsDomain ocGood : ocgoodsList) {
                    list.add(ocGood.getSkuNo());
                }
                logger.error(SYS_CODE + ".masterOrderCheck:母单合规管控666666:包含关键词，检验编码：" + JsonUtil.buildNonDefaultBinder().toJson(list));
                if (list.size() > 0) {
                    // Any item returned for these SKUs fails the order, and its item code is
                    // appended to remarks, which then becomes the cause; an empty result leaves
                    // status success even though keywords were found.
                    List<TradeItemListInfo> tradeItemListInfo = tradeInfoMapper.getTradeItemListInfo(list);
                    if (tradeItemListInfo.size() > 0) {
                        remarks = remarks + "下述下单BOM含管理器件比例超标:";
                        for (TradeItemListInfo tradeItem : tradeItemListInfo) {
                            TradeContraceDetailInfo tradeDetail = new TradeContraceDetailInfo();
                            remarks = remarks + tradeItem.getItemCode() + ";";
                        }
                        status = "error";
                        cause = remarks;
                    }
                }
            }

            if ("success".equals(status)) {

            } else {

            }

            // 查询订单下所有bom是否合规通过。
            Map updateMap = new HashMap();
            updateMap.put("ocContractReDomain", JsonUtil.buildNormalBinder().toJson(ocContractReDomain));
            // The BOM update is called on every path that reaches here, whether the compliance
            // status is success or error, with the whole order serialized as JSON under the
            // ocContractReDomain key.
            String json1 = (String) getInternalRouter().inInvoke("unvpdm.pdmGoods.updateFatherOrderXBom", updateMap);
            // A blank reply or the literal success counts as success. Any other reply is an error,
            // and its text after the semicolon becomes xBomCause only when it splits into exactly
            // two parts. For example "error;bad item" gives xBomCause "bad item", while "error" or
            // "a;b;c" leaves it empty.
            if (StringUtils.isBlank(json1) || "success".equals(json1)) {
                xBomStatus = "success";
            } else {
                xBomStatus = "error";
                String[] jsonSplit = json1.split(";");
                if (jsonSplit.length == 2) {
                    xBomCause = jsonSplit[1];
                }
            }
            logger.error(SYS_CODE + ".masterOrderCheck:母单合规管控中调用unvpdm.pdmGoods.updateFatherOrderXBom返回" + json1);

            // The compliance result and the BOM result are reported side by side, so a caller must
            // read both status and xBomStatus.
            resultMap.put("status", status);
            resultMap.put("cause", cause);

            resultMap.put("xBomStatus", xBomStatus);
            resultMap.put("xBomCause", xBomCause);

        } catch (Exception e) {
            // An exception is logged and not rethrown. The caller gets an error status with the
            // exception message as its cause.
            logger.error(SYS_CODE + ".masterOrderCheck母单合规管控出错try,入参" + JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomain), e);
            resultMap.put("status", "error");
            resultMap.put("cause", "母单合规管控出错:" + e.getMessage());
        }
        logger.error(SYS_CODE + ".masterOrderCheck:母单合规管控result:" + JsonUtil.buildNonDefaultBinder().toJson(resultMap));

        return resultMap;
    }

    /**
     * Checks one sub-order and, when keywords lead to flagged items, records them as compliance
     * rows before returning status error. Blank required fields return status failure, while
     * embargo hits, flagged items and exceptions return error. The transaction lets the catch
     * branch discard every row inserted so far.
     */
    @Override
    @Transactional
    public Map<Object, Object> suborderCheck(SgSendgoodsDomain sgSendgoodsDomain) {
        Map<Object, Object> resultMap = new HashMap<Object, Object>();
        if (sgSendgoodsDomain == null) {
            logger.error(SYS_CODE + ".suborderCheck.erpSendgoodsDomain", "parame is null!");
            resultMap.put("status", "error");
            resultMap.put("cause", "parame is null!");
            return resultMap;
        }
        String status = "success";
        String cause = "";
        String remarks = "";
        try {
            logger.error(SYS_CODE + ".suborderCheck:子订单合规11111111：检验三者数据是否为空。");
            String goodsReceiptArrdess = sgSendgoodsDomain.getGoodsReceiptArrdess();
            String companyShortname = sgSendgoodsDomain.getMemberBname();
            String areaName = sgSendgoodsDomain.getAreaName();
            String contractBillcode = sgSendgoodsDomain.getContractNbillcode();
            // The contract number is required here as well because it is written to every detail
            // and header row.
            if (StringUtils.isBlank(goodsReceiptArrdess) || StringUtils.isBlank(companyShortname)  
            		|| StringUtils.isBlank(areaName) || StringUtils.isBlank(contractBillcode)) {
                resultMap.put("status", "failure");
                resultMap.put("cause", "收货地址:" + goodsReceiptArrdess + ";客户名称:" + companyShortname + ";国家:" + areaName + ";合同号:" + contractBillcode + ";四者中存在空的情况!");
                logger.error(SYS_CODE + ".erpSendgoodsDomain:收货地址:" + goodsReceiptArrdess + ";客户名称:" + companyShortname + ";国家:" + areaName + ";合同号:" + contractBillcode + ";四者中存在空的情况!");
                return resultMap;
            }
            logger.error(SYS_CODE + ".suborderCheck:子订单合规22222222：检验国家是否包含禁运国。");
            // Embargo hits return before any row is written, so nothing is recorded for them.
            Map checkAreaNameMap = this.checkEmbargoCountry(areaName);
            if ((Integer) checkAreaNameMap.get("keyWordNmber") != 0) {
                resultMap.put("status", "error");
                resultMap.put("cause", "国家:" + areaName + ";包含禁运国：" + checkAreaNameMap.get("keyWordString"));
                logger.error(SYS_CODE + ".suborderCheck:子订单合规result:" + JsonUtil.buildNonDefaultBinder().toJson(resultMap));
                return resultMap;
            }
            logger.error(SYS_CODE + ".suborderCheck:子订单合规3333333333：检验收货地址是否包含禁运国。");
            Map checkArrdessMap = this.checkEmbargoCountry(goodsReceiptArrdess);
            if ((Integer) checkArrdessMap.get("keyWordNmber") != 0) {
                resultMap.put("status", "error");
                resultMap.put("cause", "收货地址:" + goodsReceiptArrdess + ";包含禁运国：" + checkArrdessMap.get("keyWordString"));
                logger.error(SYS_CODE + ".suborderCheck:子订单合规result:" + JsonUtil.buildNonDefaultBinder().toJson(resultMap));
                return resultMap;
            }
            // Keyword totals are built the same way as in the parent-order check; the grey and
            // black totals are later stored on the header row.
            Integer sensitiveNum = 0;
            String keyWordStringGray = "";
            String keyWordStringBlack = "";
            logger.error(SYS_CODE + ".suborderCheck:子订单合规444444444：检验收货地址是否包含关键词。");
            Map checkArrdessSenMap = this.checkSensitiveWord(goodsReceiptArrdess);
            if ((Integer) checkArrdessSenMap.get("keyWordNmber") != 0) {// 包含关键词的数量
                sensitiveNum = sensitiveNum + (Integer) checkArrdessSenMap.get("keyWordNmber");
                keyWordStringGray = keyWordStringGray + checkArrdessSenMap.get("keyWordStringGray");
                keyWordStringBlack = keyWordStringBlack + checkArrdessSenMap.get("keyWordStringBlack");
                remarks = remarks + "收货地址：" + goodsReceiptArrdess + "中包含关键词：" + keyWordStringGray + ";" + keyWordStringBlack;
            }

            Map checkCustomerSenMap = this.checkSensitiveWord(companyShortname);
            if ((Integer) checkCustomerSenMap.get("keyWordNmber") != 0) {// 包含关键词的数量
                sensitiveNum = sensitiveNum + (Integer) checkCustomerSenMap.get("keyWordNmber");
                keyWordStringGray = keyWordStringGray + checkCustomerSenMap.get("keyWordStringGray");
                keyWordStringBlack = keyWordStringBlack + checkCustomerSenMap.get("keyWordStringBlack");
                remarks = remarks + "客户名称：" + companyShortname + "中包含关键词" + checkCustomerSenMap.get("keyWordStringGray") + ";" + checkCustomerSenMap.get("keyWordStringBlack");
            }

            logger.error(SYS_CODE + ".suborderCheck:子订单合规555555：开始检验编码。");
            if (sensitiveNum > 0) {
                // SKU numbers come from the sub-order's goods lines; a null goods list throws and
                // reaches the catch branch.
                List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = sgSendgoodsDomain.getSgSendgoodsGoodsDomainList();
                List<String> list = new ArrayList<String>();
                for (SgSendgoodsGoodsDomain sgDouGood : sgSendgoodsGoodsDomainList) {
                    list.add(sgDouGood.getSkuNo());
                }
                logger.error(SYS_CODE + ".suborderCheck:子订单合规666666：包含关键词，检验编码：" + JsonUtil.buildNonDefaultBinder().toJson(list));
                if (list.size() > 0) {
                    TradeContraceTitleInfo tradeContraceTitleInfo = new TradeContraceTitleInfo();
                    List<TradeItemListInfo> tradeItemListInfo = tradeInfoMapper.getTradeItemListInfo(list);
                    if (tradeItemListInfo.size() > 0) {
                        // One random id prefixed with UPP links the header row to all of its
                        // detail rows.
                        String Serial1Id ="UPP"+ UUID.randomUUID();
                        tradeContraceTitleInfo.setContractId(contractBillcode);
                        tradeContraceTitleInfo.setSysName("UPP");
                        // The two staff numbers are looked up under PORTAL_COMPLIANCE by the two
                        // configuration names shown.
                        tradeContraceTitleInfo.setManagerNum(uppCollocateService.getUppCollocate("PORTAL_COMPLIANCE", "业务专员"));
                        tradeContraceTitleInfo.setSegment4Num(uppCollocateService.getUppCollocate("PORTAL_COMPLIANCE", "合规专员"));
                        tradeContraceTitleInfo.setSerial1Id(Serial1Id);
                        // Check code 0 on the header marks the sub-order as not passed, matching
                        // the code set on each detail row.
                        tradeContraceTitleInfo.setCheckCode("0");  // 失败
                        // The header remark is set before the item codes are appended, so it holds
                        // only the keyword findings, while the returned cause also lists the
                        // items.
                        tradeContraceTitleInfo.setRemark(remarks);
                        tradeContraceTitleInfo.setSegment7("");
                        tradeContraceTitleInfo.setBlacklistKeywords(keyWordStringBlack);
                        tradeContraceTitleInfo.setGreylistKeywords(keyWordStringGray);
                        tradeContraceTitleInfo.setProjectName("");
                        tradeContraceTitleInfo.setCustomerName(companyShortname);
                        tradeContraceTitleInfo.setShipTo(goodsReceiptArrdess);
                        remarks = remarks + "下述下单BOM含管理器件比例超标:";
                        int i = 1;   // 用于标记第几个关联item
                        // Each flagged item becomes one detail row: check code 1 means a
                        // controlled key part, otherwise the remark carries the item's ratio, and
                        // a null check code throws. Serial2Id appends the counter to the shared
                        // id, so three items get ids ending in 1, 2 and 3.
                        for (TradeItemListInfo tradeItem : tradeItemListInfo) {
                            TradeContraceDetailInfo tradeDetail = new TradeContraceDetailInfo();
                            remarks = remarks + tradeItem.getItemCode() + ";";
                            if (tradeItem.getCheckCode().equals("1")) {
                                tradeDetail.setRemark("含关键器件，产品受管控");
                            } else {
                                tradeDetail.setRemark("产品比例为:" + tradeItem.getCheckRatio());
                            }
                            tradeDetail.setItemCode(tradeItem.getItemCode());
                            tradeDetail.setSerial1Id(Serial1Id);
                            tradeDetail.setSerial2Id(Serial1Id + i);
                            tradeDetail.setContractId(contractBillcode);
                            tradeDetail.setCheckCode("0");
                            logger.error(SYS_CODE + ".suborderCheck:子订单合规插入portal行表数据："+JsonUtil.buildNonDefaultBinder().toJson(tradeDetail));
                            // Detail rows are inserted before the header row; if a later insert
                            // throws, the catch branch rolls back the rows already written.
                            tradeInfoMapper.insertTradeContraceDetailInfo(tradeDetail);
                            i++;
                        }
                        // i is one past the number of detail rows written, so the header row is
                        // written only after at least one detail row.
                        if(i>1){
                        	 logger.error(SYS_CODE + ".suborderCheck:子订单合规插入portal头表数据："+JsonUtil.buildNonDefaultBinder().toJson(tradeContraceTitleInfo));
                        tradeInfoMapper.insertTradeContraceTitleInfo(tradeContraceTitleInfo);
                        }
                        status = "error";
                        cause = remarks;
                    }
                }
            }
            resultMap.put("status", status);
            resultMap.put("cause", cause);
        } catch (Exception e) {
            // As in the parent-order check, an exception is logged and reported as an error. The
            // transaction is marked for rollback, so any detail or header rows already inserted
            // are not kept.
            logger.error(SYS_CODE + ".erpSendgoodsDomain.e", "子订单合规管控出现try catch;;;;;;入参：" + JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain), e);
            // currentTransactionStatus needs the transaction opened by the annotation, so this
            // method must be called through the Spring proxy and not from inside this class.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            resultMap.put("status", "error");
            resultMap.put("cause", "子订单合规管控出错:" + e.getMessage());
        }
        logger.error(SYS_CODE + ".suborderCheck:子订单合规result:" + JsonUtil.buildNonDefaultBinder().toJson(resultMap));
        return resultMap;
    }

    /**
     * 根据keyWord查询是否国家包含
     *
     * @param keyWord
     * @return
     */
    public Map checkEmbargoCountry(String keyWord) {
        // Returns keyWordNmber, the count of rows the country lookup gives for this text, and
        // keyWordString, with each row's country name and first segment joined by semicolons. For
        // example two rows give "N1;S1;N2;S2;", and no rows give 0 and an empty string.
        Map resultMap = new HashMap();
        List<TradeCountryInfo> tradeCountryInfo = tradeInfoMapper.getTradeCountryInfo(keyWord);
        if (tradeCountryInfo.size() == 0) {
            resultMap.put("keyWordNmber", 0);
            resultMap.put("keyWordString", "");
        } else {
            String keyWordString = "";
            for (TradeCountryInfo countryInfo : tradeCountryInfo) {
                keyWordString = keyWordString + countryInfo.getCountryName() + ";" + countryInfo.getCountrySegment1() + ";";
            }
            resultMap.put("keyWordNmber", tradeCountryInfo.size());
            resultMap.put("keyWordString", keyWordString);
        }
        return resultMap;
    }

    /**
     * 根据keyWord查询关键词信息
     *
     * @param keyWord
     * @return
     */
    public Map checkSensitiveWord(String keyWord) {
        Map resultMap = new HashMap();
        // Returns the row count as keyWordNmber and splits each row's match text into grey and
        // black strings ending in semicolons; no rows give 0 and two empty strings.
        List<TradeCheckListInfo> tradeCheckListInfo = tradeInfoMapper.getTradeCheckListInfo(keyWord);
        if (tradeCheckListInfo.size() == 0) {
            resultMap.put("keyWordNmber", 0);
            resultMap.put("keyWordStringGray", "");
            resultMap.put("keyWordStringBlack", "");
        } else {
            String keyWordStringGray = "";
            String keyWordStringBlack = "";
            for (TradeCheckListInfo checkListInfo : tradeCheckListInfo) {
                // Check code 1 puts a match into the grey text and every other code puts it into
                // the black text; a null check code throws here.
                if (checkListInfo.getCheckCode().equals("1")) {
                    keyWordStringGray = keyWordStringGray + checkListInfo.getCheckMatch() + ";";  // 灰名单
                } else {
                    keyWordStringBlack = keyWordStringBlack + checkListInfo.getCheckMatch() + ";";  // 黑名单
                }
            }
            resultMap.put("keyWordNmber", tradeCheckListInfo.size());
            resultMap.put("keyWordStringGray", keyWordStringGray);
            resultMap.put("keyWordStringBlack", keyWordStringBlack);
        }
        return resultMap;
    }

    /**
     * 根据customerName,bomId查询erpApprove
     *
     * @param customerName
     * @param bom
     * @return
     */
    public String getPortalApproveInfo(String customerName, String bom) {
        // Turns the approval count for this customer and BOM into a status: any positive count
        // gives success, and zero or less gives error.
        int erpApproveInfo = tradeInfoMapper.getErpApproveInfo(customerName, bom);
        if (erpApproveInfo > 0) {
            return "success";
        }
        return "error";
    }

    /**
     * 修改商品明细
     *
     * @param ocContractGoodsDomain
     * @return
     */
    public String getUpdateContractGoods(OcContractGoodsDomain ocContractGoodsDomain) {
        String orderType = null;
        Map<String, Object> ocContractGoodsMap = new HashMap<String, Object>();
        Map<String, Object> ocContractGoodsMapStr = new HashMap<String, Object>();
        // The goods line is wrapped under the ocContractGoodsDomain key, serialized to JSON and
        // sent as the single map parameter of the contract-update service.
        ocContractGoodsMapStr.put("ocContractGoodsDomain", ocContractGoodsDomain);
        ocContractGoodsMap.put("map", JsonUtil.buildNormalBinder().toJson(ocContractGoodsMapStr));
        // 调用服务更新接口
        String resultJson = "";
        try {
            resultJson = (String) getInternalRouter().inInvoke("oc.contract.updateContractGoods", ocContractGoodsMap);
        } catch (Exception e) {
            // A failed call is logged and returns null, so callers must tell null apart from a
            // returned string.
            logger.error(SYS_CODE + ".updateContractGoods.e", ":" + ocContractGoodsMap, e);
            return null;
        }
        // The reply is JSON that decodes to a plain string, which is returned unchanged.
        String orderStr = (String) JsonUtil.buildNormalBinder().getJsonToObject(resultJson, String.class);
        orderType = orderStr;

        return orderType;
    }

}
