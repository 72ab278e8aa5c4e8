package com.talvibex.laser.service.paytradeengine.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.PteConstants;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeInfoDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.service.paytradeengine.enumc.PtradpdeTypeEnum;
import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeInfo;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeParticipant;
import com.talvibex.laser.service.paytradeengine.sdomain.PtradeBackBean;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeInfoService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeParticipantService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service for payment trades. This file holds the refund path: it builds a PAYMENTBACK trade from
 * an existing trade, splits the refund amount across the original participants, saves the result
 * and sends it to payment.
 */
public class PtePtradeServiceImpl extends BaseServiceImpl implements PtePtradeService {
    public PtePtradeInfoService ptePtradeInfoService;
    public PtePtradeParticipantService ptePtradeParticipantService;
    @Override
    public String saveParticipantByPtradeBack(PtradeBackBean ptradeBackBean) throws ApiException {
        logger.info("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.param", JSON.toJSONString((Object) ptradeBackBean));
        try {
            if (null == ptradeBackBean) {
                throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.null", "参数为空");
            }
            // An empty acquireSeqno falls back to businessOrderno. The null check right after it
            // only fails when both are missing. An empty string that stays empty after the
            // fallback passes that check.
            if (StringUtils.isEmpty(ptradeBackBean.getAcquireSeqno())) {
                ptradeBackBean.setAcquireSeqno(ptradeBackBean.getBusinessOrderno());
            }
            if (null == ptradeBackBean.getAcquireSeqno()) {
                throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.null", "退回业务编码为空！");
            }
            if (null == ptradeBackBean.getPtradpdeCode()) {
                throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.null", "产品编码为空！");
            }
            // acquireSeqno_new gets the same fallback, to refundOrderno. It becomes both
            // acquireSeqno and businessOrderno of the refund trade.
            if (StringUtils.isEmpty(ptradeBackBean.getAcquireSeqno_new())) {
                ptradeBackBean.setAcquireSeqno_new(ptradeBackBean.getRefundOrderno());
            }
            if (null == ptradeBackBean.getAcquireSeqno_new()) {
                throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.null", "新订单编码为空！");
            }
            // A blank backAmountType means "0", the mode that splits the refund in proportion for
            // buyers and sellers. Only "0" to "3" are handled below. With any other value no
            // participant is built in the partial-refund branch.
            String backAmountType = ptradeBackBean.getBackAmountType();
            if(StringUtils.isBlank(backAmountType)) {
            	backAmountType = "0";
            }
            // 查询交易
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("ptradeSeqno", ptradeBackBean.getPtradeSeqno());
            pmap.put("tenantCode", ptradeBackBean.getTenantCode());
            PtePtrade ptePtrade = getPtradeByCode(pmap);
            if (null == ptePtrade) {
                throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.ptePtrade", pmap.toString());
            }
            // The original seqno is stored before ptradeSeqno is cleared further down. It is the
            // only remaining link from the refund trade back to the trade it refunds.
            ptePtrade.setPtradeOldseqno(ptradeBackBean.getPtradeSeqno());//附上原交易记录编码
            // 退款计算
            Map<String, PtePtradeParticipant> backmap = makeBackParticipant(ptePtrade, ptradeBackBean);
            // allMoney is the paid amount of the original trade. It is the divisor in every
            // pro-rata split below. The zero-or-negative check guards those divisions and also
            // rejects trades with nothing to refund.
            BigDecimal allMoney = ptePtrade.getOrderAmount();//交易的全部金额
            BigDecimal orderOamount = ptePtrade.getOrderOamount();//交易的全部金额原始
            if (allMoney.compareTo(BigDecimal.ZERO) <= 0) {
                throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.allMoney", pmap.toString());
            }
            pmap.clear();
            pmap.put("tenantCode", ptradeBackBean.getTenantCode());
            pmap.put("ptradeSeqno", ptePtrade.getPtradeSeqno());
            QueryResult<PtePtradeInfo> qRptePtradeInfo = ptePtradeInfoService.queryPtradeInfoPage(pmap);
            if (qRptePtradeInfo == null || qRptePtradeInfo.getList().size() == 0) {
                throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.qRptePtradeInfo", pmap.toString());
            }
            PtePtradeInfo ptePtradeInfoRel = null;//判断该明细是否已关联
            // checkAllowRefund runs while ptePtrade still carries its original state. A non-blank
            // message blocks the refund.
            String checkMsg = checkAllowRefund(ptePtrade);
            if (StringUtils.isNotBlank(checkMsg))
                throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.checkAllowRefund", "该订单不允许退款【" + checkMsg + "】");

            // Clearing the identity and paid fields turns the loaded entity into a template for a
            // new trade. The saved refund gets its own id and seqno and does not overwrite the
            // original.
            ptePtrade.setGmtPaid(null);
            ptePtrade.setGmtCreate(null);
            ptePtrade.setPtradeSeqno(null);
            ptePtrade.setPtradeId(null);

            ptePtrade.setPtradpdeCode(ptradeBackBean.getPtradpdeCode());
            // The requested amount is used only when it is greater than 0 and less than the
            // original amount. Zero, a negative value or anything at or above the original amount
            // leaves the full amount, so the request is treated as a full refund. Example:
            // original 100, request 30 gives a refund of 30. Request 100 or 150 gives 100.
            if (null != ptradeBackBean.getOrderAmount()&&ptradeBackBean.getOrderAmount().compareTo(BigDecimal.ZERO) == 1&&ptradeBackBean.getOrderAmount().compareTo(ptePtrade.getOrderAmount()) == -1) {//部分退款
                ptePtrade.setOrderAmount(ptradeBackBean.getOrderAmount());
            }
            ptePtrade.setAcquireSeqno(ptradeBackBean.getAcquireSeqno_new());//新的订单编码 - 退货单生成的
            ptePtrade.setPtradeType(PtradpdeTypeEnum.PAYMENTBACK.getName());
            setPtradeDefault(ptePtrade);
            ptePtrade.setDataState(PteConstants.DATA_STATE_1);
            ptePtrade.setPaymentNotifyurl(ptradeBackBean.getPaymentNotifyurl());
            ptePtrade.setBusinessOrder(ptradeBackBean.getBusinessOrder());
            ptePtrade.setBusinessOrderno(ptradeBackBean.getAcquireSeqno_new());
            ptePtrade.setBusinessType(ptradeBackBean.getBusinessType());
            List<PtePtradeInfo> ptePtradeInfoList = new ArrayList<PtePtradeInfo>();
            PtePtradeInfo ptePtradeInfo = new PtePtradeInfo();
            ptePtradeInfoList.add(ptePtradeInfo);
            PtePtradeInfoDomain ptePtradeInfoDomain = new PtePtradeInfoDomain();
            // A copy failure here is only logged, and the code goes on with partly filled beans.
            try {
                BeanUtils.copyAllPropertys(ptePtradeInfoDomain, ptePtrade);
                BeanUtils.copyAllPropertys(ptePtradeInfo, ptePtrade);
            } catch (Exception e) {
                logger.error("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack" , e);
            }
            // The new trade-info record is saved before any participant is built. The participants
            // below point to its code. If the method later fails, this record stays saved.
            String ptePtradeInfoCode = ptePtradeInfoService.savePtradeInfo(ptePtradeInfoDomain);

            // Only the first trade-info row is used as "the original". Participant lookups key on
            // its code.
            PtePtradeInfo oldPtePtradeInfo = qRptePtradeInfo.getList().get(0);
            String oldptePtradeInfoCode = oldPtePtradeInfo.getPtradeInfoCode();//原交易信息的编码

            List<PtePtradeParticipantDomain> participantList = new ArrayList<>();
            List<PtePtradeParticipantDomain> sellparticipantList = new ArrayList<>();
            List<PtePtradeParticipantDomain> buyparticipantList = new ArrayList<>();
            Map<String, PtePtradeParticipant> partMap = new HashMap<>();
            PtePtradeParticipant bankOrderAmount = null;
            // Explicit split: each requested line must match an existing participant by actor and
            // account. Each amount must be greater than 0 and no more than what that participant
            // paid. The amounts are not checked against the trade's refund total.
            if (ptradeBackBean.getPartList() != null && ptradeBackBean.getPartList().size() != 0) {
                // 按传入的分账明细退款
                for (PtePtradeParticipantDomain ptePtradeParticipantDomain : ptradeBackBean.getPartList()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("dicActorCode", ptePtradeParticipantDomain.getDicActorCode());
                    map.put("faccountId", ptePtradeParticipantDomain.getFaccountId());
                    map.put("ptradeInfoCode", oldptePtradeInfoCode);
                    map.put("tenantCode", ptradeBackBean.getTenantCode());
                    QueryResult<PtePtradeParticipant> rs = ptePtradeParticipantService.queryPtradeParticipantPage(map);
                    if (rs == null || rs.getList().size() == 0) {
                        throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack", "渠道信息查询失败！");
                    }
                    BigDecimal partAmount = ptePtradeParticipantDomain.getOrderAmount();
                    BigDecimal paidAmount = rs.getList().get(0).getOrderAmount();
                    if (null == paidAmount) {
                        paidAmount = BigDecimal.ZERO;
                    }
                    if (null == partAmount || partAmount.compareTo(BigDecimal.ZERO) <= 0 || partAmount.compareTo(paidAmount) > 0) {
                        throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.partAmount", "退款金额不正确！");
                    }
                    PtePtradeParticipantDomain domain = new PtePtradeParticipantDomain();
                    try {
                        BeanUtils.copyAllPropertys(domain, rs.getList().get(0));
                    } catch (Exception e) {
                        throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.e1", e);
                    }
                    domain.setPtePtradeId(null);
                    domain.setPtePtradeCode(null);
                    domain.setPtradeInfoCode(ptePtradeInfoCode);
                    domain.setOrderAmount(partAmount);
                    // ptradeSeqno was cleared above, so this sets null here.
                    domain.setPtradeSeqno(ptePtrade.getPtradeSeqno());
                    participantList.add(domain);
                }
            } else {
                List<PtePtradeParticipant> ptePtradeParticipantList = new ArrayList<PtePtradeParticipant>();
                boolean flag = true;
                ptePtradeInfoRel = oldPtePtradeInfo;
                // Batch trades hold several info rows. A row whose businessOrder and
                // businessOrderno match the request becomes the related row. If several match, the
                // last one wins.
                if (StringUtils.isNotBlank(ptePtrade.getPtradeBatchno())) {
                    for (PtePtradeInfo ptePtradeInfo1 : qRptePtradeInfo.getList()) {
                        // getBusinessOrder() and getBusinessOrderno() on each row must be
                        // non-null, or this throws and the method returns null.
                        if (ptePtradeInfo1.getBusinessOrder().equals(ptradeBackBean.getBusinessOrder()) && ptePtradeInfo1.getBusinessOrderno().equals(ptradeBackBean.getBusinessOrderno())) {
                            ptePtradeInfoRel = ptePtradeInfo1;
                            flag = false;
                        }
                    }
                }
                // flag is false only when a batch row matched. The participants are then the
                // type-"0" participants of the first row, plus all participants of the matched
                // row. When the matched row is the first row, its entries can appear twice.
                if (!flag) {
                    pmap.clear();
                    pmap.put("ptradeInfoCode", oldptePtradeInfoCode);
                    pmap.put("ptePtradeType", "0");
                    pmap.put("tenantCode", ptradeBackBean.getTenantCode());
                    QueryResult<PtePtradeParticipant> rs = ptePtradeParticipantService.queryPtradeParticipantPage(pmap);
                    if (rs == null || rs.getList().size() == 0) {
                        throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.rs", pmap.toString());
                    }
                    ptePtradeParticipantList.addAll(rs.getList());

                    pmap.put("ptradeInfoCode", ptePtradeInfoRel.getPtradeInfoCode());
                    pmap.remove("ptePtradeType");
                    QueryResult<PtePtradeParticipant> allrs = ptePtradeParticipantService.queryPtradeParticipantPage(pmap);
                    if (allrs == null || allrs.getList().size() == 0) {
                        throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.rs", pmap.toString());
                    }
                    ptePtradeParticipantList.addAll(allrs.getList());
                } else {
                    pmap.clear();
                    pmap.put("ptradeInfoCode", oldptePtradeInfoCode);
                    pmap.put("tenantCode", ptradeBackBean.getTenantCode());
                    QueryResult<PtePtradeParticipant> rs = ptePtradeParticipantService.queryPtradeParticipantPage(pmap);
                    if (rs == null || rs.getList().size() == 0) {
                        throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.rs3", pmap.toString());
                    }
                    ptePtradeParticipantList.addAll(rs.getList());
                }


                boolean devflag = false;
                if (null == ptePtrade.getOrderAmount()) {
                    ptePtrade.setOrderAmount(BigDecimal.ZERO);
                }
                // devflag marks a partial refund: the refund amount differs from the original
                // total.
                if (ptePtrade.getOrderAmount().compareTo(allMoney) != 0) {
                    devflag = true;
                }
                BigDecimal refundMoney = ptePtrade.getOrderAmount();
                partMap = makePact(ptePtradeParticipantList, backmap, backAmountType, refundMoney);
                // makePact may return the bank amount under the key "bankOrderAmount". It is taken
                // out so that it is not refunded as a participant, and passed on to
                // polishBackExtension. Only real participant keys such as "BANK", "BUY_..." and
                // "SELL_..." remain.
                bankOrderAmount = partMap.remove("bankOrderAmount");
                if (MapUtil.isEmpty(partMap))
                    throw new ApiException("pte.PtePtradeServiceImpl.saveParticipantByPtradeBack.partMap", "没有可退款金额");


                // sellsun and buysun start at the refund amount and count down the part not yet
                // given to each side. Whatever remains at the end is added to the last entry of
                // that side.
                BigDecimal sellsun = ptePtrade.getOrderAmount();
                BigDecimal sellnomoney = BigDecimal.ZERO;
                BigDecimal buysun = ptePtrade.getOrderAmount();
                BigDecimal buynomoney = BigDecimal.ZERO;
                if (devflag) {// 部分退款
                	if("0".equals(backAmountType)){
                		String buyStr = "";
                        String sellStr = "";
                        // Keys are grouped into comma-joined strings so that the buyer side can be
                        // processed before the seller side. In modes 0, 2 and 3, any key that is
                        // not SELL_, including BANK, counts as buyer side.
                        for (String key : partMap.keySet()) {
                            if (key.indexOf("SELL_") >= 0) {
                                if (StringUtils.isNotBlank(sellStr)) {
                                    sellStr += ",";
                                }
                                sellStr += key;
                            } else {
                                if (StringUtils.isNotBlank(buyStr)) {
                                    buyStr += ",";
                                }
                                buyStr += key;
                            }
                        }
                        //先买家
                        PtePtradeParticipant ptePtradeParticipant = null;
                        PtePtradeParticipantDomain domain = null;
                        for (String key : buyStr.split(",")) {
                        	ptePtradeParticipant = partMap.remove(key);
                            if (null != ptePtradeParticipant) {
                                domain = makeBackDomain(ptePtrade, ptePtradeInfoCode, ptePtradeParticipant);
                                // Pro-rata share: the original share divided by allMoney, rounded
                                // to 2 places half-even, times the refund. Example: share 30 of
                                // 100 with a refund of 50 gives 0.30 × 50 = 15.00. The ratio is
                                // rounded before the multiplication, so the sum can drift. That is
                                // what the leftover adjustment below makes up for.
                                buynomoney = domain.getOrderAmount().divide(allMoney, 2, BigDecimal.ROUND_HALF_EVEN).multiply(ptePtrade.getOrderAmount());
                                domain.setOrderAmount(buynomoney);
                                buysun = buysun.subtract(buynomoney);
                                buyparticipantList.add(domain);
                            }
                            if (buysun.compareTo(BigDecimal.ZERO) <= 0)
                                break;
                        }

                        //退完买家，后商家
                        for (String key : sellStr.split(",")) {
                        	ptePtradeParticipant = partMap.remove(key);
                            if (null != ptePtradeParticipant) {
                                domain = makeBackDomain(ptePtrade, ptePtradeInfoCode, ptePtradeParticipant);
                                sellnomoney = domain.getOrderAmount().divide(allMoney, 2, BigDecimal.ROUND_HALF_EVEN).multiply(ptePtrade.getOrderAmount());
                                domain.setOrderAmount(sellnomoney);
                                sellsun = sellsun.subtract(sellnomoney);
                                sellparticipantList.add(domain);
                            }
                            if (sellsun.compareTo(BigDecimal.ZERO) <= 0)
                                break;
                        }
                	}else if("1".equals(backAmountType)){
                		String buyStr = "";
                        String sellStr = "";
                        for (String key : partMap.keySet()) {
                            if (key.indexOf("BUY_") >= 0) {
                                if (StringUtils.isNotBlank(buyStr)) {
                                    buyStr += ",";
                                }
                                buyStr += key;
                            } else if (key.indexOf("SELL_") >= 0) {
                                if (StringUtils.isNotBlank(sellStr)) {
                                    sellStr += ",";
                                }
                                sellStr += key;
                            }
                        }
                        //先买家
                        PtePtradeParticipant ptePtradeParticipant = null;
                        PtePtradeParticipantDomain domain = null;
                        for (String key : buyStr.split(",")) {
                        	ptePtradeParticipant = partMap.remove(key);
                            if (null != ptePtradeParticipant) {
                                domain = makeBackDomain(ptePtrade, ptePtradeInfoCode, ptePtradeParticipant);
                                buynomoney = ptePtradeParticipant.getOrderAmount();
                                domain.setOrderAmount(buynomoney);
                                buysun = buysun.subtract(buynomoney);
                                buyparticipantList.add(domain);
                            }
                            if (buysun.compareTo(BigDecimal.ZERO) <= 0)
                                break;
                        }
                        if (buysun.compareTo(BigDecimal.ZERO) > 0) {
                        	// 买家不足时再退银行
                        	ptePtradeParticipant = partMap.remove("BANK");
                            if (null != ptePtradeParticipant) {
                                domain = makeBackDomain(ptePtrade, ptePtradeInfoCode, ptePtradeParticipant);
                                buynomoney = ptePtradeParticipant.getOrderAmount();
                                domain.setOrderAmount(buynomoney);
                                buysun = buysun.subtract(buynomoney);
                                buyparticipantList.add(domain);
                            }
                        }
                        for (String key : sellStr.split(",")) {
                        	ptePtradeParticipant = partMap.remove(key);
                            if (null != ptePtradeParticipant) {
                                domain = makeBackDomain(ptePtrade, ptePtradeInfoCode, ptePtradeParticipant);
                                sellnomoney = domain.getOrderAmount().divide(allMoney, 2, BigDecimal.ROUND_HALF_EVEN).multiply(ptePtrade.getOrderAmount());
                                domain.setOrderAmount(sellnomoney);
                                sellsun = sellsun.subtract(sellnomoney);
                                sellparticipantList.add(domain);
                            }
                            if (sellsun.compareTo(BigDecimal.ZERO) <= 0)
                                break;
                        }
                	}else if("2".equals(backAmountType)){
                		String buyStr = "";//银行和买家
                        String sellStr = "";//商家
                        for (String key : partMap.keySet()) {
                            if (key.indexOf("SELL_") >= 0) {
                                if (StringUtils.isNotBlank(sellStr)) {
                                    sellStr += ",";
                                }
                                sellStr += key;
                            } else {
                                if (StringUtils.isNotBlank(buyStr)) {
                                    buyStr += ",";
                                }
                                buyStr += key;
                            }
                        }
                        //先银行
                        PtePtradeParticipant ptePtradeParticipant = partMap.remove("BANK");
                        PtePtradeParticipantDomain domain = null;
                        if (null != ptePtradeParticipant) {
                            domain = makeBackDomain(ptePtrade, ptePtradeInfoCode, ptePtradeParticipant);
                            buynomoney = ptePtradeParticipant.getOrderAmount();
                            domain.setOrderAmount(buynomoney);
                            buysun = buysun.subtract(buynomoney);
                            buyparticipantList.add(domain);
                        }
                        if (buysun.compareTo(BigDecimal.ZERO) > 0) {
                        	//退完银行，后买家
                        	for (String key : buyStr.split(",")) {
                            	ptePtradeParticipant = partMap.remove(key);
                                if (null != ptePtradeParticipant) {
                                    domain = makeBackDomain(ptePtrade, ptePtradeInfoCode, ptePtradeParticipant);
                                    buynomoney = ptePtradeParticipant.getOrderAmount();
                                    domain.setOrderAmount(buynomoney);
                                    buysun = buysun.subtract(buynomoney);
                                    buyparticipantList.add(domain);
                                }
                                if (buysun.compareTo(BigDecimal.ZERO) <= 0)
                                    break;
                            }
                        }
                        //退完银行和买家，后商家
                        for (String key : sellStr.split(",")) {
                        	ptePtradeParticipant = partMap.remove(key);
                            if (null != ptePtradeParticipant) {
                                domain = makeBackDomain(ptePtrade, ptePtradeInfoCode, ptePtradeParticipant);
                                sellnomoney = domain.getOrderAmount().divide(allMoney, 2, BigDecimal.ROUND_HALF_EVEN).multiply(ptePtrade.getOrderAmount());
                                domain.setOrderAmount(sellnomoney);
                                sellsun = sellsun.subtract(sellnomoney);
                                sellparticipantList.add(domain);
                            }
                            if (sellsun.compareTo(BigDecimal.ZERO) <= 0)
                                break;
                        }
                        
                	} else if("3".equals(backAmountType)){
                		String buyStr = "";
                        String sellStr = "";
                        for (String key : partMap.keySet()) {
                            if (key.indexOf("SELL_") >= 0) {
                                if (StringUtils.isNotBlank(sellStr)) {
                                    sellStr += ",";
                                }
                                sellStr += key;
                            } else {
                                if (StringUtils.isNotBlank(buyStr)) {
                                    buyStr += ",";
                                }
                                buyStr += key;
                            }
                        }
                        PtePtradeParticipant ptePtradeParticipant = null;
                        PtePtradeParticipantDomain domain = null;
                        if(buysun.compareTo(BigDecimal.ZERO) > 0) {
                            for (String key : buyStr.split(",")) {
                            	ptePtradeParticipant = partMap.remove(key);
                                if (null != ptePtradeParticipant) {
                                    domain = makeBackDomain(ptePtrade, ptePtradeInfoCode, ptePtradeParticipant);
                                    buynomoney = ptePtradeParticipant.getOrderAmount();
                                    domain.setOrderAmount(buynomoney);
                                    buysun = buysun.subtract(buynomoney);
                                    buyparticipantList.add(domain);
                                }
                                if (buysun.compareTo(BigDecimal.ZERO) <= 0)
                                    break;
                            }
                        }
                        for (String key : sellStr.split(",")) {
                        	ptePtradeParticipant = partMap.remove(key);
                            if (null != ptePtradeParticipant) {
                                domain = makeBackDomain(ptePtrade, ptePtradeInfoCode, ptePtradeParticipant);
                                sellnomoney = domain.getOrderAmount().divide(allMoney, 2, BigDecimal.ROUND_HALF_EVEN).multiply(ptePtrade.getOrderAmount());
                                domain.setOrderAmount(sellnomoney);
                                sellsun = sellsun.subtract(sellnomoney);
                                sellparticipantList.add(domain);
                            }
                            if (sellsun.compareTo(BigDecimal.ZERO) <= 0)
                                break;
                        }
                	}
                    // 剩余差额计入最后一条明细
                    sellparticipantList.get(sellparticipantList.size() - 1).setOrderAmount(sellparticipantList.get(sellparticipantList.size() - 1).getOrderAmount().add(sellsun));
                    buyparticipantList.get(buyparticipantList.size() - 1).setOrderAmount(buyparticipantList.get(buyparticipantList.size() - 1).getOrderAmount().add(buysun));
                    participantList.addAll(sellparticipantList);
                    participantList.addAll(buyparticipantList);
                } else {//全额
                    PtePtradeParticipantDomain domain = null;
                    for (String key : partMap.keySet()) {
                    	PtePtradeParticipant ptePtradeParticipant = partMap.get(key);
                        domain = makeBackDomain(ptePtrade, ptePtradeInfoCode, ptePtradeParticipant);
                        if (null == domain.getOrderAmount()) {
                            domain.setOrderAmount(BigDecimal.ZERO);
                        }
                        if (domain.getOrderAmount().compareTo(BigDecimal.ZERO) > 0) {
                            participantList.add(domain);
                        }
                    }
                }
            }
            // Participants are saved before payment is sent. If sending fails, the trade-info and
            // participant rows remain without a saved trade.
            ptePtradeParticipantService.savePtradeParticipantList(participantList);

            // polishBackExtension gets the original total, the bank amount taken from makePact,
            // and the original raw amount. These are adjusted on the refund trade before it is
            // sent.
            polishBackExtension(ptePtrade,allMoney,bankOrderAmount,orderOamount);
            ptePtradeInfo.setParticipantList(participantList);
            ptePtrade.setPtePtradeInfoList(ptePtradeInfoList);
            // "AB" is passed to sendPatment as given. A blank payment seqno counts as failure.
            String paymentSeqno = sendPatment(ptePtrade, "AB");
            if (StringUtils.isBlank(paymentSeqno)) {
                throw new ApiException("pte.PtePtradeServiceImplsaveParticipantByPtradeBack.sendPatment", "发送支付失败！");
            }
            ptePtrade.setPaymentSeqno(paymentSeqno);
            // The refund trade is saved last, only after payment has returned a seqno, so that
            // seqno is stored on it.
            savePtradeModel(ptePtrade);

            return ptePtradeInfoCode;
        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;
    }
}
