package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractEngineServiceImpl extends BaseServiceImpl implements OcContractEngineService {

    OcContractService ocContractService;

    OcRefundService ocRefundService;

    /**
     *  推送单据到充值中心 ，充值
     */
    private String apiCode = "crp.urechargeBase.sendSaveUrechargelistBaseToMake";

    /**
     *  推送 订单 退款 到 返利积分 ,退款
     */
    private String rebApiCode = "reb.upointsClearBase.sendUpointsClearToContract";

    @Override
    public String sendSaveReceivingGoodsHX(Object dataState, String tenantCode) {
        // Unlike the sibling methods, this one also requires a tenant code. It queries only
        // contracts with colValue6 "3" whose validity end is before now.
        if (null == dataState || StringUtils.isBlank(tenantCode)) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveReceivingGoods", "is null");
            return "error";
        }
        try {
            Map<String, Object> map = new HashMap<>();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
            map.put("contractValidateQend", df.format(new Date()));              // 有效期止
            map.put("dataState",dataState);
            map.put("colValue6","3");
            map.put("tenantCode",tenantCode);
            QueryResult<OcContract> result = null;
            boolean flag = true;
            int startRow = 0;
            // This loop pages through contracts. Each query starts at the commit service's shared
            // start row, and the loop stops on an empty page or on a page shorter than the
            // configured page size. A page exactly equal in size to the last page asks for one
            // more, empty page. The start row is reset after the loop, so it only returns to the
            // start on normal completion. If an exception is thrown, the reset is skipped.
            do {
                // 将本页数据分离成单条数据存入队列里
                startRow = getContractCommitService().getStartRow(); // 分页查询开始
                map.put("startRow", startRow);
                map.put("rows",getContractCommitService().getPage()); // 每页查询数量
                result = ocContractService.queryContractPage(map);
                // The check is on getRows() but iteration uses getList(). Both are taken to hold
                // the same page.
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false;
                    break ;
                }
                // This assignment is overwritten at the top of the next pass by getStartRow(), so
                // the local value never drives the next query. Advancing the page depends on the
                // commit service.
                startRow = result.getPageTools().getRecordCountNo();
                for (OcContract ocContract : result.getList()) {
                    try {
                        // A failure to queue one contract is logged and skipped, so the rest of
                        // the page is still queued.
                        ocContract.setIsAn("SUCCESS");
                        getContractCommitService().putQueue(ocContract);
                    }catch (Exception e){
                        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveReceivingGoods.e",ocContract.getContractBbillcode());
                    }
                }
                if(result.getRows().size() != getContractCommitService().getPage()){
                    flag = false;
                }
            }while (flag);
            getContractCommitService().initStartRow();
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveReceivingGoods.an.e", e);
        }
        return "success";
    }

    @Override
    public String sendSaveReceivingGoodsMH(Object dataState, String tenantCode) {
        if (null == dataState) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveReceivingGoodsMH", "is null");
            return "error";
        }
        try {
            Map<String, Object> map = new HashMap<>();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
            map.put("contractValidateQend", df.format(new Date()));              // 有效期止
            map.put("dataState",dataState);
            map.put("tenantCode",tenantCode);
            boolean flag = true;
            int startRow = 0;
            QueryResult<OcContract> result = null;
            do {
                // 将本页数据分离成单条数据存入队列里
                startRow = getContractCommitService().getStartRow(); // 分页查询开始
                map.put("startRow", startRow);
                map.put("rows",getContractCommitService().getPage()); // 每页查询数量
                result = ocContractService.queryContractPage(map);
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false;
                    break;
                }
                startRow = result.getPageTools().getRecordCountNo();
                for (OcContract ocContract : result.getList()) {
                    // contractPumode 为 1 的不推
                    if( "1".equals(ocContract.getContractPumode())){
                        continue ;
                    }
                    try {
                        ocContract.setIsAn("SUCCESS");
                        getContractCommitService().putQueue(ocContract);
                    }catch (Exception e){
                        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveReceivingGoodsMH.e",ocContract.getContractBbillcode());
                    }
                }
                if(result.getRows().size() != getContractCommitService().getPage()){
                    flag = false;
                }
           }while (flag);
            getContractCommitService().initStartRow();
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractEngineServiceImpl.sendSaveReceivingGoodsMH.an.e", e);
        }
        return "success";
    }

    /**
     * 定时调用 sendComplete
     */
    @Override
    public void sendCompleteAuto(Object dataState, String isNot, String tenantCode) {
        // This is logged at error level so the timer's parameters always appear in the log.
        logger.error("sendCompleteAuto.param",dataState+","+ isNot +","+ tenantCode);
        this.sendComplete(dataState,isNot,tenantCode);
    }

    @Override
    public String sendComplete(Object dataState, String isNot, String tenantCode) {
        if (null == dataState) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendComplete", "dataState is null");
            return "error";
        }
        try {
            Map<String, Object> map = new HashMap<>();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
            map.put("contractEffectivedateQend", df.format(new Date()));
            map.put("dataState",dataState);
            map.put("tenantCode",tenantCode);
            QueryResult<OcContract> result = null;
            int startRow = 0;
            boolean flag = true;
            do {
                // 将本页数据分离成单条数据存入队列里
                startRow = getContractCommitService().getStartRow(); // 分页查询开始
                map.put("startRow", startRow);
                map.put("rows",getContractCommitService().getPage()); // 每页查询数量
                result = ocContractService.queryContractPage(map);
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendComplete.map",map);
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false ;
                    break;
                }
                startRow = result.getPageTools().getRecordCountNo();
                for (OcContract ocContract : result.getList()) {
                    try {
                        // When isNot is set, a contract is held back if it has any refund in the
                        // isNot states whose type is not "BR0". Contracts with only "BR0" refunds,
                        // or no refunds at all, are still queued.
                        if(StringUtils.isNotBlank(isNot) ){
                            Map<String, Object> parMap = new HashMap<>();
                            parMap.put("contractBillcode", ocContract.getContractBillcode());
                            parMap.put("tenantCode", ocContract.getTenantCode());
                            parMap.put("dataStateStr", isNot);
                            QueryResult<OcRefund> ocRefundQueryResult = ocRefundService.queryRefundPage(parMap);
                            boolean refundFlag = false ;
                            if(null != ocRefundQueryResult && ListUtil.isNotEmpty(ocRefundQueryResult.getList())){
                                for (OcRefund ocRefund : ocRefundQueryResult.getList()) {
                                    if("BR0".equals(ocRefund.getRefundType())){
                                        continue ;
                                    }
                                    refundFlag = true ;
                                }
                            }
                            // Skipping here also skips the putQueue call below, so held-back
                            // contracts are never marked "SUCCESS".
                            if(refundFlag) continue;
                        }
                        ocContract.setIsAn("SUCCESS");
                        getContractCommitService().putQueue(ocContract);
                    }catch (Exception e){
                        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendComplete.e",ocContract.getContractBbillcode());
                    }
                }
                if(result.getRows().size() != getContractCommitService().getPage()){
                    flag = false;
                }
            }while (flag);
            getContractCommitService().initStartRow();
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractEngineServiceImpl.sendComplete.an.e", e);
        }
        return "success";
    }

    /**
     * 发货数量与商品数量一致的订单推入队列
     */
    @Override
    public String sendSendGoods(Object dataState, String isNot, String tenantCode) {
        // Error logs and exceptions in this method reuse the sendComplete keys.
        if (null == dataState) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendComplete", "dataState is null");
            return "error";
        }
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("dataState",dataState);
            map.put("tenantCode",tenantCode);
            QueryResult<OcContract> result = null;
            int startRow = 0;
            boolean flag = true;
            do {
                // 将本页数据分离成单条数据存入队列里
                startRow = getContractCommitService().getStartRow(); // 分页查询开始
                map.put("startRow", startRow);
                map.put("rows",getContractCommitService().getPage()); // 每页查询数量
                result = ocContractService.queryContractPage(map);
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendSendGoods.map",map);
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false ;
                    break;
                }
                startRow = result.getPageTools().getRecordCountNo();
                for (OcContract ocContract : result.getList()) {
                    // Missing send and goods quantities count as zero, so a contract with both
                    // missing is queued as fully sent. The compareTo check ignores scale, so 5 and
                    // 5.00 match.
                    if(null == ocContract.getContractSendnum()){
                        ocContract.setContractSendnum(BigDecimal.ZERO);
                    }
                    if(null == ocContract.getGoodsNum()){
                        ocContract.setGoodsNum(BigDecimal.ZERO);
                    }
                    if(ocContract.getContractSendnum().compareTo(ocContract.getGoodsNum())!= 0){
                        continue ;
                    }
                    try {
                        ocContract.setIsAn("SUCCESS");
                        getContractCommitService().putQueue(ocContract);
                    }catch (Exception e){
                        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendComplete.e",ocContract.getContractBbillcode());
                    }
                }
                if(result.getRows().size() != getContractCommitService().getPage()){
                    flag = false;
                }
            }while (flag);
            getContractCommitService().initStartRow();
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractEngineServiceImpl.sendComplete.an.e", e);
        }
        return "success";
    }



    @Override
    public void sendSavePayExpireBack(String tenantCode, Integer dataState) {

    }

    @Override
    public String sendEcidedMoney(OcContractDomain ocContractDomain) {
        return null;
    }

    @Override
    public String sendUpdateToTransferOrder(List<Map<String, Object>> mapList) {
        return null;
    }

    public void rollBackGoodsSupplySum(OcContractDomain ocContractDomain) {

    }

    @Override
    public void sendGiftOvertime() {

    }

    @Override
    public String sendUpdateContractCrp(String contractBillcode, String fundType, String payType, String tenantCode, int dir, Map<String, Object> map) {
        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractCrp.ocContract","===contractBillcode=="+contractBillcode + "====tenantCode==="+tenantCode+"====fundType==="+fundType+"====payType==="+payType+"====dir==="+dir);
        if(StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)){
            return "error";
        }
        // The contract and its settlement rows must both exist. Otherwise this returns "error"
        // without contacting the recharge centre.
        OcContract ocContract = ocContractService.getContractModelByCodes(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode,tenantCode}));
        if(null == ocContract){
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractCrp.ocContract","===contractBillcode=="+contractBillcode + "====tenantCode==="+tenantCode);
            return "error";
        }
        List<OcContractSettl> settlList = ocContractService.queryContractSettlByContractCode(tenantCode, contractBillcode);
        if(ListUtil.isEmpty(settlList)){
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractCrp.settlList","===contractBillcode=="+contractBillcode + "====tenantCode==="+tenantCode);
            return "error";
        }
        if (StringUtils.isBlank(fundType)) {
            fundType = "01"; // 默认 01
        }
        // Any "B" anywhere in fundType drops the first character, not the "B" itself: "B02"
        // becomes "02", but "0B2" becomes "B2". Blank input was already turned into "01" above, so
        // only a non-blank value reaches this check.
        if (fundType.indexOf("B") >= 0) {
            fundType = fundType.substring(1); // 含 B 时去掉首字符
        }
        String rechargeType = "3" ;
        for (OcContractSettl ocContractSettl : settlList) {
            // dir 1 pushes "CRP" settlement rows still in state 0 as recharge type "3". dir 0
            // takes rows in state 2 and pushes them as refund type "4". Any other dir applies no
            // state or type filter and keeps the last rechargeType, which is "3" when nothing has
            // been set yet.
            if(1 == dir){
                if(0 != ocContractSettl.getDataState() || !"CRP".equals(ocContractSettl.getContractSettlBlance())){
                    continue ;
                }
                rechargeType = "3" ;
            }else if(0 == dir){
                if(2 != ocContractSettl.getDataState() || !"CRP".equals(ocContractSettl.getContractSettlBlance())){
                    continue ;
                }
                rechargeType = "4" ;
            }
            // payType is dereferenced directly, so a null payType throws on the first row that
            // passes the state filter. Only settlement rows whose opno equals payType are sent.
            if(!payType.equals(ocContractSettl.getContractSettlOpno())){
                continue ;
            }
            CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
            crpUrechargelistDomain.setAppmanageIcode(ocContractSettl.getAppmanageIcode());
            crpUrechargelistDomain.setFundType(fundType);
            crpUrechargelistDomain.setRechargeOpcode(ocContractSettl.getContractBillcode());
            crpUrechargelistDomain.setRechargeOpno(ocContract.getContractBillcode()); // 订单号
            crpUrechargelistDomain.setRechargeOpno1(ocContract.getContractNbillcode());
            crpUrechargelistDomain.setRechargeOpno2(ocContract.getContractNbbillcode());
            crpUrechargelistDomain.setRechargeOpno3(ocContract.getContractObillcode());
            crpUrechargelistDomain.setRechargeRemark(""); // 备注
            crpUrechargelistDomain.setRechargeSmoney(ocContractSettl.getContractSettlPmoney());
            crpUrechargelistDomain.setRechargeType(rechargeType); // 充值类型 3 充值  ,4 退款
            crpUrechargelistDomain.setUrechargelistDir(String.valueOf(dir));
            crpUrechargelistDomain.setTenantCode(tenantCode);
            crpUrechargelistDomain.setUserinfoCode(ocContract.getMemberBcode()); // 买家会员
            crpUrechargelistDomain.setUserinfoName(ocContract.getMemberBname());
            crpUrechargelistDomain.setUserCode(ocContract.getUserCode());
            crpUrechargelistDomain.setUserName(ocContract.getUserName());
            crpUrechargelistDomain.setRechargeName10(ocContract.getDataBmoney().toString());
            // A missing refund amount is written back into the order object as zero so the
            // subtraction below has an operand. The change stays in memory here, and later loop
            // iterations see the zero.
            if (EmptyUtil.isEmpty(ocContract.getRefundMoney())){
                ocContract.setRefundMoney(BigDecimal.ZERO);
            }
            // The amount is 30% of the order money after refunds. For example, dataBmoney 200 and
            // refundMoney 50 give (200 - 50) * 0.3 = 45.0. getDataBmoney is dereferenced without a
            // null check here and two lines above, so a null order amount throws.
            BigDecimal nameMoney = ocContract.getDataBmoney().subtract(ocContract.getRefundMoney()).multiply(new BigDecimal("0.3"));
            crpUrechargelistDomain.setRechargeName3(nameMoney.toString());
            // A partner code is set only when goodsPbillno is longer than two characters and
            // starts with "IS". A value of exactly "IS" is skipped.
            if (StringUtils.isNotBlank(ocContract.getGoodsPbillno()) && ocContract.getGoodsPbillno().length() > 2 ){
                String sub = ocContract.getGoodsPbillno().substring(0, 2);
                if ("IS".equals(sub)){
                    crpUrechargelistDomain.setPartnerCode(ocContract.getGoodsPbillno());
                }
            }

            Map<String, Object> pmap = new HashMap<>();
            pmap.put("crpUrechargelistDomain", JsonUtil.buildNormalBinder().toJson(crpUrechargelistDomain));
            // One call is made per matching settlement row. A blank reply marks that row state 3
            // and returns at once, so earlier rows stay marked 2 and later rows are never sent.
            String str = this.internalInvoke(apiCode, pmap);
            if(StringUtils.isBlank(str)){
                ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 3, ocContractSettl.getDataState());//充值失败
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractCrp.str","===contractBillcode=="+contractBillcode + "====tenantCode==="+tenantCode);
                return "error";
            }else {
                ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(),2, ocContractSettl.getDataState());//充值
            }
        }
        return "success";
    }

    /**
     * 推送订单点券到返利积分
     */
    @Override
    public String sendUpdateContractReb(String contractBillcode, String fundType, String payType, String tenantCode, int dir, Map<String, Object> map) {
        logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractReb.ocContract","===contractBillcode=="+contractBillcode + "====tenantCode==="+tenantCode+"====fundType==="+fundType+"====payType==="+payType+"====dir==="+dir);
        if(StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)){
            return "error";
        }
        OcContract ocContract = ocContractService.getContractModelByCodes(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode,tenantCode}));
        if(null == ocContract){
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractReb.ocContract","===contractBillcode=="+contractBillcode + "====tenantCode==="+tenantCode);
            return "error";
        }
        List<OcContractSettl> settlList = ocContractService.queryContractSettlByContractCode(tenantCode, contractBillcode);
        if(ListUtil.isEmpty(settlList)) {
            logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractReb.settlList","===contractBillcode=="+contractBillcode + "====tenantCode==="+tenantCode);
            return "error";
        }
        // dataState holds the target state for the current row. It is set in each dir branch
        // before it is used.
        Integer dataState = 0;
        for (OcContractSettl ocContractSettl : settlList) {
            RebUpointsClearDomain rebUpointsClearDomain = null;

            // dir 1 pushes "REB" settlement rows still in state 0 with direction "8" and marks
            // them 2 on success. dir 0 takes rows in state 2 with direction "9" and marks them 4.
            // For any other dir, rebUpointsClearDomain stays null, so the first settlement row
            // whose payType matches throws a NullPointerException below.
            if(1 == dir){
                if (0 != ocContractSettl.getDataState()|| !"REB".equals(ocContractSettl.getContractSettlBlance())){
                    continue ;
                }
                rebUpointsClearDomain = new RebUpointsClearDomain();
                rebUpointsClearDomain.setUpointsClearDirection("8");
                dataState = 2;
            }else if(0 == dir){
                if(2 != ocContractSettl.getDataState() || !"REB".equals(ocContractSettl.getContractSettlBlance())){
                    continue ;
                }
                rebUpointsClearDomain = new RebUpointsClearDomain();
                rebUpointsClearDomain.setUpointsClearDirection("9");
                dataState = 4;
            }


            if(!payType.equals(ocContractSettl.getContractSettlOpno())){
                continue ;
            }

            rebUpointsClearDomain.setUpointsClearOpcode(ocContract.getContractBillcode());
            rebUpointsClearDomain.setTenantCode(ocContract.getTenantCode());
            rebUpointsClearDomain.setUpointsClearNum(ocContractSettl.getContractSettlGmoney());
            rebUpointsClearDomain.setUpointsClearOpcode4(ocContractSettl.getContractSettlOpemo()); // 支付节点备注
            rebUpointsClearDomain.setUpointsClearOpcode1(ocContract.getMemberBcode());
            rebUpointsClearDomain.setUpointsClearOpcode2(ocContract.getMemberBname());
            rebUpointsClearDomain.setMemberCode(ocContract.getMemberGcode());
            rebUpointsClearDomain.setMemberName(ocContract.getMemberBname());


            Map<String, Object> pmap = new HashMap<>();
            pmap.put("rebUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));
            String str = this.internalInvoke(rebApiCode, pmap);
            // Only the exact reply "success" counts. Anything else, including null, marks the row
            // state 3 and stops the loop, leaving rows already handled in their new state.
            if("success".equals(str)){
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractReb.success","===contractBillcode=="+contractBillcode + "====tenantCode==="+tenantCode+ "dataState===" + dataState);
                ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(),dataState,ocContractSettl.getDataState());
            }else {
                ocContractService.updateContractSettlState(ocContractSettl.getContractSettlId(), 3, ocContractSettl.getDataState());//充值失败
                logger.error("oc.CONTRACT.OcContractEngineServiceImpl.sendUpdateContractReb.str", "===contractBillcode==" + contractBillcode + "====tenantCode===" + tenantCode + "dataState===" + dataState);
                return "error";
            }
        }
        return "success";
    }
}
