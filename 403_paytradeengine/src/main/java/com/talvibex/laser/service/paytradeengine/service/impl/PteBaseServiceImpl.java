/*
 * Selects payment channels, builds payer and payee entries for a payment trade, submits the trade,
 * and runs commission splits and their reversal. Channel settings are read from cache keys, trying
 * member, department, channel, app and tenant in that order, with a database query as the last
 * resort. getPayChannel turns the chosen channels into amounts from percentage shares and account
 * balances, and sendSavePtrade saves the resulting bean. sendParticipantByPtrade and
 * sendSaveAutoCommit save the participants, may commit, and return a bank form taken from the
 * commit context or a cache. The commission split and its cancel each save a channel clear record
 * in state 1, call a remote split service, then set that record to state 2, 3 or 10 from the
 * reply.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.PteConstants;
import com.talvibex.laser.service.paytradeengine.check.CheckContext;
import com.talvibex.laser.service.paytradeengine.cm.PtradeInfoCmPollThread;
import com.talvibex.laser.service.paytradeengine.cm.PtradeInfoCmService;
import com.talvibex.laser.service.paytradeengine.domain.CmChannelClear;
import com.talvibex.laser.service.paytradeengine.domain.CommitContext;
import com.talvibex.laser.service.paytradeengine.domain.DisChannel;
import com.talvibex.laser.service.paytradeengine.domain.OcContractReDomain;
import com.talvibex.laser.service.paytradeengine.domain.OcContractSettlDomain;
import com.talvibex.laser.service.paytradeengine.domain.OcRefundDomain;
import com.talvibex.laser.service.paytradeengine.domain.OcRefundSettlDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeBackDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.service.paytradeengine.domain.VdFaccountInfo;
import com.talvibex.laser.service.paytradeengine.enumc.DicactorEnum;
import com.talvibex.laser.service.paytradeengine.model.OcCflowPprocess;
import com.talvibex.laser.service.paytradeengine.model.PtePtfchannel;
import com.talvibex.laser.service.paytradeengine.model.PtePtfmemchannel;
import com.talvibex.laser.service.paytradeengine.model.PtePtfmemchannellist;
import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.paytradeengine.sdomain.BankHtmlForm;
import com.talvibex.laser.service.paytradeengine.sdomain.ChannelRestForm;
import com.talvibex.laser.service.paytradeengine.sdomain.PtradeBackBean;
import com.talvibex.laser.service.paytradeengine.sdomain.PtradeBean;
import com.talvibex.laser.service.paytradeengine.send.SendPutThread;
import com.talvibex.laser.service.paytradeengine.service.PteBaseService;
import com.talvibex.laser.service.paytradeengine.service.PtePtfchannelService;
import com.talvibex.laser.service.paytradeengine.service.PtePtfmemchannelService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.util.StopWatch;

public class PteBaseServiceImpl extends BaseServiceImpl implements PteBaseService {
    private static final String SYS_CODE = "pte.PteBaseServiceImpl";
    /**
     * Collaborators filled by the setters below. Nothing checks them for null, so each must be
     * injected before the methods that call it run.
     */
    private PtePtradeService ptePtradeService;
    private PtePtfchannelService ptePtfchannelService;
    private PtePtfmemchannelService ptePtfmemchannelService;
    /**
     * Static, so every instance shares one service. getPtradeInfoCmService creates it lazily while
     * holding the lock.
     */
    private static PtradeInfoCmService ptradeInfoCmService;

    public void setPtePtfchannelService(PtePtfchannelService ptePtfchannelService) {
        this.ptePtfchannelService = ptePtfchannelService;
    }

    public void setPtePtfmemchannelService(PtePtfmemchannelService ptePtfmemchannelService) {
        this.ptePtfmemchannelService = ptePtfmemchannelService;
    }

    public void setPtePtradeService(PtePtradeService ptePtradeService) {
        this.ptePtradeService = ptePtradeService;
    }

    /**
     * @param memberCode  会员
     * @param tenantCode  租户
     * @param fchannelDr  业务数据 交易/退款
     */
    public Map<String, PtePtfmemchannellist> getPtmemfchannel(String memberCode, String tenantCode, String fchannelDr) {
        // Returns the payment share overrides for one member, keyed by list value, or null when
        // tenant or business type is blank or either query finds nothing. memberCode itself is not
        // checked and goes into the filter as given. getPayChannel looks entries up by channel
        // code to replace a channel's default fchannelPay.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(fchannelDr)) {
            return null;
        }
        QueryResult<PtePtfmemchannel> qlist = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberCode", memberCode);
        map.put("tenantCode", tenantCode);
        map.put("fchannelDr", fchannelDr);
        qlist = ptePtfmemchannelService.queryPtfmemchannelPage(map);
        if (null == qlist || qlist.getList().isEmpty()) {
            logger.error("pte.PteBaseServiceImpl.getPtmemfchannel.qlist", map.toString());
            return null;
        }
        // Only the first member channel record is used. Its code narrows the second query, which
        // reuses the same map, so the member, tenant and business type filters still apply.
        map.put("ptfmemchannelCode", qlist.getList().get(0).getPtfmemchannelCode());
        QueryResult<PtePtfmemchannellist> qlistlist = ptePtfmemchannelService.queryPtfmemchannellistPage(map);
        if (null == qlistlist || qlistlist.getList().isEmpty()) {
            logger.error("pte.PteBaseServiceImpl.getPtmemfchannel.qlistlist", map.toString());
            return null;
        }
        Map<String, PtePtfmemchannellist> remap = new HashMap<String, PtePtfmemchannellist>();
        // When two list rows share the same value, the later row replaces the earlier one in the
        // map.
        for (PtePtfmemchannellist ptePtfmemchannellist : qlistlist.getList()
             ) {
            remap.put(ptePtfmemchannellist.getPtfmemchannellistValue(), ptePtfmemchannellist);

        }
        return remap;
    }

    /**
     * @param memberCode             方
     * @param fchannelPmodeCode     方式
     * @param tenantCode             租户
     * @param fchannelDr             业务类型
     * @param tginfoCode           部门信息
     * @param channelCode         渠道
     */
    public List<PtePtfchannel> getPtfchannel(String memberCode, String fchannelPmodeCode, String tenantCode, String fchannelDr, String tginfoCode, String channelCode, String proappCode) {

        // Resolves the channel list for a pay mode, tenant and business type, returning null when
        // any of those three is blank or every lookup is empty. The first non-empty result ends
        // the search. The order is: the channel-specific lookup, then cache keys owned by member,
        // department, channel, app and tenant, then the database.
        if (StringUtils.isBlank(fchannelPmodeCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(fchannelDr)) {
            return null;
        }
        // getPtfchannelByChannel falls back to its own channel-filtered database query. The
        // generic cache chain below runs only if that query is empty too.
        List<PtePtfchannel> ptfchannelByChannel = getPtfchannelByChannel(memberCode, fchannelPmodeCode, tenantCode, fchannelDr, tginfoCode, channelCode, proappCode);
        if (CollectionUtils.isNotEmpty(ptfchannelByChannel)) {
            return ptfchannelByChannel;
        }

        List<PtePtfchannel> qlist = null;
        String mpmemberCode = "";
        // When a channel code is given and its DisChannel is cached under
        // "channelCode-tenantCode", mpmemberCode becomes "-" plus that channel's member. It is
        // then inserted after the tenant segment of every key below.
        if (StringUtils.isNotBlank(channelCode)) { //通道标识对应的会员
            DisChannel disChannel = SupDisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, DisChannel.class);

            if (null != disChannel) {
                mpmemberCode = "-" + disChannel.getMemberCode();
            }
        }
        if (StringUtils.isNotBlank(memberCode)) {
            // Key shape is mode-owner-tenant[-channelMember]-type. With mode "web", member "U1",
            // tenant "T", channel member "M9" and type "pay", the first try is "web-U1-T-M9-pay",
            // and the nested retry is "web-U1-T-pay".
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + memberCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
            if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) { //不带会员后缀再查
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + memberCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannel.class);
            }
        }
        // Each owner level runs only while nothing has been found and its own code is non-blank.
        // getPayChannel passes an empty tginfoCode, so this level is skipped on that path.
        if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(tginfoCode)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + tginfoCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
            if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) { //不带会员后缀再查
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + tginfoCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannel.class);
            }
        }
        if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(channelCode)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + channelCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
            if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) { //不带会员后缀再查
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + channelCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannel.class);
            }
        }
        if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(proappCode)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + proappCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
            if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) { //不带会员后缀再查
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + proappCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannel.class);
            }
        }
        // This tenant-wide level has no owner segment, for example "web-T-M9-pay", then
        // "web-T-pay".
        if (ListUtil.isEmpty(qlist)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
            if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) { //不带会员后缀再查
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannel.class);
            }

        }
        // The database fallback filters only by mode, tenant and business type. Member,
        // department, channel and app play no part here.
        if (ListUtil.isEmpty(qlist)) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("fchannelPmodeCode", fchannelPmodeCode);
            map.put("tenantCode", tenantCode);
            map.put("fchannelDr", fchannelDr);
            qlist = ptePtfchannelService.queryPtfchannelReList(map);
            if (null == qlist || qlist.isEmpty()) {
                logger.error("pte.PteBaseServiceImpl.getPayChannel.null", map.toString());
                return null;
            }
        }
        return qlist;
    }


    /**
     * @param memberCode       方
     * @param fchannelPmodeCode 方式
     * @param tenantCode       租户
     * @param fchannelDr       业务类型
     * @param tginfoCode       部门信息
     * @param channelCode      渠道
     */
    public List<PtePtfchannel> getPtfchannelByChannel(String memberCode, String fchannelPmodeCode, String tenantCode, String fchannelDr, String tginfoCode, String channelCode, String proappCode) {
        // Same search order as getPtfchannel, but it reads a separate cache map whose keys start
        // with the channel code. The logger.error call records the parameters on every call, not
        // only on failure.
        logger.error("pte.PteBaseServiceImpl.getPtfchannelByChannel.param:" + memberCode + "-" + fchannelPmodeCode + "-" + tenantCode + "-" + fchannelDr + "-" + tginfoCode + "-"
                + channelCode + "-" + proappCode);

        List<PtePtfchannel> qlist = null;
        String mpmemberCode = "";
        if (StringUtils.isNotBlank(channelCode)) { //通道标识对应的会员
            DisChannel disChannel = SupDisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, DisChannel.class);

            if (null != disChannel) {
                mpmemberCode = "-" + disChannel.getMemberCode();
            }
        }
        if (StringUtils.isNotBlank(memberCode)) {
            // Keys here are channelCode-mode-owner-tenant[-channelMember]-type. For example,
            // channel "C1" with member "U1" gives "C1-web-U1-T-M9-pay", then "C1-web-U1-T-pay".
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key", channelCode + "-" + fchannelPmodeCode + "-" + memberCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
            if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) { //不带会员后缀再查
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key", channelCode + "-" + fchannelPmodeCode + "-" + memberCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannel.class);
            }
        }
        if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(tginfoCode)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key", channelCode + "-" + fchannelPmodeCode + "-" + tginfoCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
            if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) { //不带会员后缀再查
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key", channelCode + "-" + fchannelPmodeCode + "-" + tginfoCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannel.class);
            }
        }
        if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(channelCode)) {
            // At the channel level the channel code appears twice, once as the prefix and once as
            // the owner segment, for example "C1-web-C1-T-pay".
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key", channelCode + "-" + fchannelPmodeCode + "-" + channelCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
            if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) { //不带会员后缀再查
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key", channelCode + "-" + fchannelPmodeCode + "-" + channelCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannel.class);
            }
        }
        if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(proappCode)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key", channelCode + "-" + fchannelPmodeCode + "-" + proappCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
            if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) { //不带会员后缀再查
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key", channelCode + "-" + fchannelPmodeCode + "-" + proappCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannel.class);
            }
        }
        if (ListUtil.isEmpty(qlist)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key", channelCode + "-" + fchannelPmodeCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
            if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) { //不带会员后缀再查
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key", channelCode + "-" + fchannelPmodeCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannel.class);
            }

        }
        if (ListUtil.isEmpty(qlist)) {
            logger.error("pte.PteBaseServiceImpl.getPtfchannelByChannel.qlist.null");

            // Unlike the generic fallback, this query also filters by channelCode.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("fchannelPmodeCode", fchannelPmodeCode);
            map.put("tenantCode", tenantCode);
            map.put("channelCode", channelCode);
            map.put("fchannelDr", fchannelDr);
            qlist = ptePtfchannelService.queryPtfchannelReList(map);
            if (null == qlist || qlist.isEmpty()) {
                logger.error("pte.PteBaseServiceImpl.getPayChannel.null", map.toString());
                return null;
            }
        }
        return qlist;
    }

    /**
     * Builds the participant list for a pay trade. For each configured channel whose account type
     * matches one of the merchant's fund types, it adds a payer entry sized by the channel's
     * percentage share, followed by a payee entry for the merchant's account of the same type. It
     * returns null when inputs are missing, no channel is found, or the balances cannot cover the
     * shares.
     */
    public List<PtePtradeParticipantDomain> getPayChannel(PtePtradeDomain ptePtradeDomain) {
        if (null == ptePtradeDomain)  return null;
        String memberCode = ptePtradeDomain.getUserinfoCode();
        // The pay mode and business type are fixed to "web" and "pay". The empty tginfoCode means
        // the department level of the channel search is never tried from here.
        String fchannelPmodeCode = "web";
        String tenantCode = ptePtradeDomain.getTenantCode();
        String fchannelDr = "pay";
        String tginfoCode = "";
        String channelCode = ptePtradeDomain.getChannelCode();
        String proappCode = ptePtradeDomain.getAppId();
        BigDecimal orderAmount = ptePtradeDomain.getOrderAmount();

        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(fchannelPmodeCode) || StringUtils.isBlank(tenantCode) ||
                StringUtils.isBlank(fchannelDr) || null == orderAmount) {
            return null;
        }
        // The first character of the member code is used as a prefix for account types. It is safe
        // to take because the member code has already passed the non-blank check.
        String type = memberCode.substring(0, 1);
        String faccountType = "";

        List<PtePtfchannel> qlist = getPtfchannel(memberCode, fchannelPmodeCode, tenantCode, fchannelDr, tginfoCode, channelCode, proappCode);
        if (ListUtil.isEmpty(qlist)) {
            logger.error("pte.PteBaseServiceImpl.getPayChannel.qlist", memberCode + "-" + fchannelPmodeCode + "-" + tenantCode + "-" + fchannelDr + "-" + tginfoCode + "-" + channelCode + "-" + proappCode);
            return null;
        }
        List<PtePtradeParticipantDomain> channelList = new ArrayList<PtePtradeParticipantDomain>();
        Map<String, PtePtfmemchannellist> remap = getPtmemfchannel(memberCode, tenantCode, fchannelDr);
        String fundTypeStr = ptePtradeDomain.getMerchantFaccountType();
        // merchantFaccountType is expected to be a comma-separated list of fund type suffixes.
        // With member "M100" and "01,02", the accepted channel types are "M01" and "M02".
        String fundTypeS[] = fundTypeStr.split(",");
        Map<String, String> faccountTypeMap = new HashMap<String, String>();
        for (String fundTypeValue : fundTypeS) {
            faccountTypeMap.put(type + fundTypeValue, type + fundTypeValue);
        }
        Map<String, PtePtradeParticipantDomain> pMap = new HashMap<String, PtePtradeParticipantDomain>();
        BigDecimal mainFaccountAmount = null;
        for (PtePtfchannel ptePtfchannel : qlist) {
            // Channels whose fchannelType is not one of those prefixed types are skipped without a
            // log entry.
            if (StringUtils.isBlank(faccountTypeMap.get(ptePtfchannel.getFchannelType()))) {
                continue;
            }
            BigDecimal fchannelPay = ptePtfchannel.getFchannelPay();

            String fundType = ptePtfchannel.getFundType();
            // A channel with no fund type counts as the main fund type "01".
            if (StringUtils.isBlank(fundType)) {
                fundType = "01";
            }
            faccountType = type + fundType;
            faccountType = ptePtfchannel.getFchannelType();
            // The payer account is looked up by the channel's fchannelType, which passed the
            // filter above, so it is the member prefix plus one of the listed fund types.
            VdFaccountInfo vdFaccountInfo = getOuterFaccount(memberCode, faccountType, tenantCode);

            // Without a payer account for this type, the channel adds no entry at all, neither
            // payer nor payee.
            if (null == vdFaccountInfo) {
                logger.error("pte.PteBaseServiceImpl.getPayChannel.naccount", memberCode + ":" + tenantCode + ":" + ptePtfchannel.getFchannelType());
                continue;
            }
            PtePtradeParticipantDomain payChannel = new PtePtradeParticipantDomain();

            // Account fields are copied second, so they overwrite channel fields with the same
            // names. A copy failure is only logged, and the entry goes on partly filled.
            try {
                BeanUtils.copyAllPropertys(payChannel, ptePtfchannel);
                BeanUtils.copyAllPropertys(payChannel, vdFaccountInfo);
            } catch (Exception e) {
                logger.error("pte.PteBaseServiceImpl.getPayChannel.e1", e);
            }
            payChannel.setFchannelClassifyCode(ptePtfchannel.getFchannelType());
            payChannel.setPtePtradeType("0");
            // A share from the member's override list, matched by fchannelCode, replaces the
            // channel's default share when it is present.
            if (MapUtil.isNotEmpty(remap)) {
                PtePtfmemchannellist ptePtfmemchannellist = remap.get(ptePtfchannel.getFchannelCode());
                if (null != ptePtfmemchannellist && null != ptePtfmemchannellist.getFchannelPay()) {
                    fchannelPay = ptePtfmemchannellist.getFchannelPay();
                }
            }
            if (null == fchannelPay) {
                fchannelPay = BigDecimal.ZERO;
            }

            // The share is a percentage of the order amount. For example, 200 × 30 / 100 = 60.
            // Dividing by 100 gives a terminating decimal, so the BigDecimal divide needs no
            // rounding mode.
            payChannel.setOrderAmount(orderAmount.multiply(fchannelPay).divide(new BigDecimal("100")));
            // Entries are kept by fund type so the "01" entry can be found later. A later channel
            // with the same fund type replaces the earlier one in this map, but both stay in
            // channelList.
            pMap.put(fundType, payChannel);

            // A missing balance is treated as zero, so any positive share on that account counts
            // as a shortfall.
            if (null == vdFaccountInfo.getFaccountAmount()) {
                vdFaccountInfo.setFaccountAmount(BigDecimal.ZERO);
            }

            // The main account must cover its own share; otherwise the whole result is null. Its
            // balance is remembered so later channels can move their shortfall onto it.
            if ("01".equals(fundType)) {
                mainFaccountAmount = vdFaccountInfo.getFaccountAmount();
                if (vdFaccountInfo.getFaccountAmount().subtract(payChannel.getOrderAmount()).compareTo(BigDecimal.ZERO) == -1) {
                    return null;
                }
            } else {
                // A secondary channel can only borrow from the main entry if a "01" channel came
                // earlier in qlist. If it did not, a shortfall returns null.
                PtePtradeParticipantDomain mainPayChannel = pMap.get("01");
                if (vdFaccountInfo.getFaccountAmount().subtract(payChannel.getOrderAmount()).compareTo(BigDecimal.ZERO) == -1) { //金额不够，则用主账户扣一点
                    if (null == mainPayChannel || null == mainFaccountAmount) {
                        return null;
                    }
                    // The shortfall moves onto the entry stored under the main fund type "01".
                    // For example, with a share of 50 and a balance of 30, 20 is added to that
                    // entry's amount.
                    mainPayChannel.setOrderAmount(mainPayChannel.getOrderAmount().add(payChannel.getOrderAmount().subtract(vdFaccountInfo.getFaccountAmount())));
                    // If the main account balance still cannot cover the adjusted amount, the
                    // whole channel list is rejected with null.
                    if (mainFaccountAmount.subtract(mainPayChannel.getOrderAmount()).compareTo(BigDecimal.ZERO) == -1) { //主账户还是不够
                        return null;
                    }
                    // After moving the shortfall, the secondary payer is capped at its balance.
                    // With a share of 50 and a balance of 30, it pays 30.
                    payChannel.setOrderAmount(vdFaccountInfo.getFaccountAmount());
                }
            }
            // The payer entry is added before the merchant account lookup. If that lookup fails,
            // this payer entry stays in the list with no matching payee.
            channelList.add(payChannel);

            PtePtradeParticipantDomain memPayChannel = new PtePtradeParticipantDomain();
            //收款方账户
            vdFaccountInfo = getOuterFaccount(ptePtradeDomain.getMerchantCode(), faccountType, tenantCode);
            if (null == vdFaccountInfo) {
                logger.error("pte.PteBaseServiceImpl.getPayChannel.vdFaccountInfo", ptePtradeDomain.getMerchantCode() + ":" + tenantCode + ":" + ptePtfchannel.getFchannelType());
                continue;
            }

            try {
                // The payee starts as a copy of the finished payer entry, including its adjusted
                // amount. The merchant's account fields are then laid over it.
                BeanUtils.copyAllPropertys(memPayChannel, payChannel);
                BeanUtils.copyAllPropertys(memPayChannel, vdFaccountInfo);
            } catch (Exception e) {
                logger.error("pte.PteBaseServiceImpl.getPayChannel.e1", e);
            }
            memPayChannel.setDicActorCode(DicactorEnum.SELL_B.getCode());
            channelList.add(memPayChannel);

        }
        // Entries usually come in payer-then-payee pairs. The list can be empty but not null when
        // every channel was filtered out.
        return channelList;
    }

    /**
     * 获取会员（用户）账户信息
     */
    private VdFaccountInfo getOuterFaccount(String merchantCode, String faccountType, String tenantCode) {
        // Reads the member's accounts of one type for a tenant through the remote
        // "vd.faccount.queryOuterFaccount" call. It uses only the first row and returns null when
        // there are none.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("merchantCode", merchantCode);
        map.put("faccountType", faccountType);
        map.put("tenantCode", tenantCode);
        List<VdFaccountInfo> list = (List<VdFaccountInfo>) readObj("vd.faccount.queryOuterFaccount", map, "list", new Object[]{VdFaccountInfo.class});
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Returns a status string rather than throwing: "error" for no domain, "error1" for a blank
     * merchant fund type, "success" when a trade is saved, and "error3" otherwise. The fund type
     * check also keeps getPayChannel from splitting a blank value.
     */
    @Override
    public String sendSavePtrade(PtePtradeDomain ptePtradeDomain) throws ApiException {
        if (null == ptePtradeDomain) {
            return "error";
        }
        if (StringUtils.isBlank(ptePtradeDomain.getMerchantFaccountType())) {
            return "error1";
        }

        // A participant list is built only when the caller sent none. If getPayChannel returns
        // null, that null is stored as the part list unchanged.
        if (null == ptePtradeDomain.getPtradeBean() || ListUtil.isEmpty(ptePtradeDomain.getPtradeBean().getPartList())) {
            PtradeBean ptradeBean = new PtradeBean();
            ptradeBean.setPtradeSeqno(ptePtradeDomain.getPtradeSeqno());
            ptradeBean.setTenantCode(ptePtradeDomain.getTenantCode());
            ptradeBean.setFchannelMode(ptePtradeDomain.getFchannelPmodeCode());
            ptradeBean.setPartList(getPayChannel(ptePtradeDomain));
            ptePtradeDomain.setPtradeBean(ptradeBean);
        }
        PtePtrade ptePtrade = ptePtradeService.savePtradeAuto(ptePtradeDomain);
        if (null != ptePtrade) {
            return "success";
        }
        return "error3";

    }

    @Override
    public String commitParticipantByPtrade(PtradeBean ptradeBean) throws ApiException {
        return null;
    }

    @Override
    public boolean sendSavePtradeNext(String tenantCode, String ptradeSeqno) throws ApiException {
        return false;
    }

    /**
     * Saves participants for a trade and returns the bank form to show. It checks, in order, the
     * form in the commit context, a commit when the context asks for one, the PTEQUERY_CALL cache
     * entry, and, for mode "0", the stored form string. It returns null when there is no commit
     * context or no form is found.
     */
    @Override
    public BankHtmlForm sendParticipantByPtrade(PtradeBean ptradeBean) throws ApiException {

        long s = System.currentTimeMillis();
        // The millisecond counter feeds the debug logs, and the StopWatch times the phases for the
        // info log.
        StopWatch stopWatch = new StopWatch("sendParticipantByPtrade");
        stopWatch.start("sendParticipantByPtrade");

        logger.debug("pte.PteBaseServiceImpl.sendParticipantByPtrade.ex0", System.currentTimeMillis() - s);
        CommitContext commitContext = ptePtradeService.saveParticipantByPtrade(ptradeBean);
        logger.debug("pte.PteBaseServiceImpl.sendParticipantByPtrade.ex1", System.currentTimeMillis() - s);
        if (null != commitContext && null != commitContext.getPtePtrade()) {
            // A form already produced by the participant save is returned right away, stamped with
            // the trade sequence number, and skips the commit step.
            if (null != commitContext.getChannelRestForm() && null != commitContext.getChannelRestForm().getBankHtmlForm()) {
                commitContext.getChannelRestForm().getBankHtmlForm().setPtradeSeqno(ptradeBean.getPtradeSeqno());
                return commitContext.getChannelRestForm().getBankHtmlForm();
            }

            stopWatch.stop();
            stopWatch.start("sendParticipantByPtrade.getRemot");
            logger.debug("pte.PteBaseServiceImpl.sendParticipantByPtrade.ex2", System.currentTimeMillis() - s);

            stopWatch.stop();
            stopWatch.start("sendParticipantByPtrade.getRemot2");
            // The commit runs only when the context sets nextflag. It runs before the cache read,
            // so its result can appear in that entry.
            if (commitContext.isNextflag()) {
                ptePtradeService.sendPtradeCommitnew(commitContext.getPtePtrade());
                logger.debug("pte.PteBaseServiceImpl.sendParticipantByPtrade.ex2", System.currentTimeMillis() - s);
            }

            // The cache key has the form "PTEQUERY_CALL-tenant-seqno-state", with the state taken
            // from PteConstants.DATA_STATE_1.
            String returnStr = DisUtil.getRemot("PTEQUERY_CALL-" + ptradeBean.getTenantCode() + "-" + ptradeBean.getPtradeSeqno() + "-" + PteConstants.DATA_STATE_1);
            if (StringUtils.isNotBlank(returnStr)) {
                ChannelRestForm channelRestForm = JsonUtil.buildNormalBinder().getJsonToObject(returnStr, ChannelRestForm.class);
                if (channelRestForm != null) {
                    channelRestForm.getBankHtmlForm().setPtradeSeqno(ptradeBean.getPtradeSeqno());
                    return channelRestForm.getBankHtmlForm();
                }
            }
            stopWatch.stop();

            logger.info("pte.PteBaseServiceImpl.sendParticipantByPtrade.stopWatch", stopWatch.prettyPrint());

            // Only fchannelMode "0" falls back to the stored bank form string. Any other mode that
            // reaches this point returns null.
            if ("0".equals(ptradeBean.getFchannelMode())) {
                String bankHtmlForm = getFormCachStr(ptradeBean.getTenantCode(), ptradeBean.getPtradeSeqno());
                ChannelRestForm channelRestForm = JsonUtil.buildNormalBinder().getJsonToObject(bankHtmlForm, ChannelRestForm.class);
                if (channelRestForm != null) {
                    channelRestForm.getBankHtmlForm().setPtradeSeqno(ptradeBean.getPtradeSeqno());
                    return channelRestForm.getBankHtmlForm();
                }
                logger.error("pte.PteBaseServiceImpl.sendParticipantByPtrade.end", ptradeBean.getFchannelMode());
                return null;
            } else {
                logger.error("pte.PteBaseServiceImpl.sendParticipantByPtrade.0", ptradeBean.getFchannelMode());
                return null;
            }
        }
        logger.error("pte.PteBaseServiceImpl.sendParticipantByPtrade.commitContext");
        return null;
    }

    /**
     * Static monitor that guards the one-time creation of ptradeInfoCmService.
     */
    private static Object lock = new Object();


    /**
     * Creates the shared service at most once, from the Spring bean "ptePtradeService", and starts
     * 100 poll threads on it. Every call takes the lock, including calls after it has been
     * created.
     */
    public static PtradeInfoCmService getPtradeInfoCmService() {
        synchronized (lock) {
            if (null == ptradeInfoCmService) {
                ptradeInfoCmService = new PtradeInfoCmService((PtePtradeService) SpringApplicationContextUtil.getBean("ptePtradeService"));
                for (int i = 0; i < 100; i++) {
                    ptradeInfoCmService.addPollPool(new PtradeInfoCmPollThread(ptradeInfoCmService));
                }
            }
        }
        return ptradeInfoCmService;
    }

    /**
     * Saves the trade, then runs the participant flow on its bean. It returns null when the domain
     * or its bean is missing.
     */
    @Override
    public BankHtmlForm sendSaveAutoCommit(PtePtradeDomain ptePtradeDomain) throws ApiException {
        if (null == ptePtradeDomain || null == ptePtradeDomain.getPtradeBean()) {
            logger.error("pte.PteBaseServiceImpl.sendSaveAutoCommit.ptePtradeDomain");
            return null;
        }
        long s = System.currentTimeMillis();
        try {
            String code = ptePtradeService.savePtrade(ptePtradeDomain);
            logger.debug("pte.PteBaseServiceImpl.sendSaveAutoCommit.ex0", System.currentTimeMillis() - s);
            // The code returned by savePtrade is the trade sequence number. It is set on both the
            // domain and the bean because sendParticipantByPtrade reads it from the bean for cache
            // keys and forms.
            ptePtradeDomain.setPtradeSeqno(code);
            ptePtradeDomain.getPtradeBean().setPtradeSeqno(code);
            return sendParticipantByPtrade(ptePtradeDomain.getPtradeBean());
        } finally {
            // Logs elapsed time even when the save or send throws.
            logger.debug("pte.PteBaseServiceImpl.sendSaveAutoCommit.ex1", System.currentTimeMillis() - s);

        }
    }

    /**
     * Splits a contract's commission through the remote service. It returns "SUCCESS", "ERROR" or
     * "exception", in upper case, unlike the cancel method. An existing split record decides the
     * result without a new call, so repeated calls are idempotent.
     */
    @Override
    public String sendOccontractCommission(OcContractReDomain ocContractDomain) throws ApiException {
        logger.debug("sendOccontractCommission入参：" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        if (null == ocContractDomain.getDataBmoney() || ocContractDomain.getDataBmoney().compareTo(BigDecimal.ZERO) == 0) {
            //分账金额为0，不用调用分账。
            return "SUCCESS";
        }
        //查询cmChannelClear表中是否已存在该合同的分账数据
        CmChannelClear channelClear = getCmChannelClear(ocContractDomain.getTenantCode(), ocContractDomain.getContractBillcode(), "PD20", "", ocContractDomain.getContractBillcode());
        // An earlier split for this contract decides the outcome: state 3 gives "ERROR", state 2
        // gives "SUCCESS", and any other state, such as 1 or 10, gives "exception". In none of
        // these cases is a new split started.
        if (channelClear != null) {
            logger.debug("pte.PteBaseServiceImpl.sendOccontractCommission.channelClear.getDataState()" , channelClear.getDataState());
            if (channelClear.getDataState() == 3) {
                return "ERROR";
            } else if (channelClear.getDataState() == 2) {
                return "SUCCESS";
            }
            return "exception";
        }

        //查询是否可执行分账
        paramMap.put("tenantCode", ocContractDomain.getTenantCode());
        paramMap.put("contractBillcode", ocContractDomain.getContractBillcode());
        paramMap.put("cflowPserviceCode", "FYSEND");
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        // The first FYSEND flow record is required. Its cflowPprocessCode becomes the sequence
        // number of the new split record.
        QueryResult<OcCflowPprocess> pprocessQueryResult = this.sendReSupObject("oc.cflowPprocess.queryCflowPprocessPage", map, OcCflowPprocess.class);
        if (pprocessQueryResult == null || ListUtil.isEmpty(pprocessQueryResult.getList())) {
            logger.error("pte.PteBaseServiceImpl.sendOccontractCommission.error", ocContractDomain.getContractBillcode() + "," + "未查询到分帐确认单执行记录！");
            return "ERROR";
        }
        OcCflowPprocess ocCflowPprocess = pprocessQueryResult.getList().get(0);
        // The split is built from the contract's successful PD01 record, which must be in state 2.
        // It is looked up by the Bbillcode field, not the Billcode field.
        CmChannelClear cmChannelClear = getCmChannelClear(ocContractDomain.getTenantCode(), ocContractDomain.getContractBbillcode(), "PD01", "2", null);
        if (cmChannelClear == null) {
            return "ERROR";
        }

        // cashback comes from the contract's type "4" settlement. The refund query below returns
        // the totals of completed refunds and their returned cashback.
        BigDecimal cashback = queryContractSettlPageRc(ocContractDomain);
        BigDecimal refundMoney = BigDecimal.ZERO;
        BigDecimal rcashback = BigDecimal.ZERO;
        Map<String, BigDecimal> stringBigDecimalMap = queryRefundPageRc(ocContractDomain, refundMoney, rcashback);
        refundMoney = stringBigDecimalMap.get("refundMoney");
        rcashback = stringBigDecimalMap.get("rcashback");

        paramMap.clear();
        // The PD01 record's extension JSON is kept and extended with these keys, so existing
        // entries survive unless a key here overwrites them.
        Map<String,String> extMap= JsonUtil.buildNormalBinder().getJsonToMap(cmChannelClear.getExtension(), String.class,
                String.class);
        extMap.put("cflowPprocessCode", ocCflowPprocess.getCflowPprocessCode());
        extMap.put("gmtCreate", DateUtil.parseDate(ocContractDomain.getGmtCreate()));
        // Net cashback is settlement cashback minus refunded cashback. For example, 15 − 5 is
        // stored as "10".
        extMap.put("cashback", cashback.subtract(rcashback).toString());
        extMap.put("refundMoney", refundMoney.toString());
        extMap.put("merchantNo", ocContractDomain.getDdTypeCurrency());
        extMap.put("nowDataMoney",ocContractDomain.getDataBmoney().toString());
        cmChannelClear.setExtension(JsonUtil.buildNormalBinder().toJson(extMap));
        logger.debug("===检查.分账cmChannelClear.extension=", cmChannelClear.getExtension());

        // Stores a new PD20 record in state 1 before the remote call. A later call then finds it
        // at the idempotency check above.
        saveChannelClear(cmChannelClear, ocCflowPprocess.getCflowPprocessCode(), "PD20", null);
        paramMap.put("cmChannelClear", JsonUtil.buildNormalBinder().toJson(cmChannelClear));

        String restr = "";
        try {
            // The saved record is read back by its sequence number to get the id and state that
            // updatechannelClearState sends.
            channelClear = getChannelClearByCode(ocCflowPprocess.getTenantCode(), ocCflowPprocess.getCflowPprocessCode());
            restr = internalInvoke("cmc.channelSp.channelSpStart", paramMap);

            logger.debug("pte.PteBaseServiceImpl.sendOccontractCommission.restr", ocContractDomain.getContractBillcode() + "=" + restr);
            // An empty reply marks the record state 3 and returns "ERROR".
            if (StringUtils.isBlank(restr)) {
                updatechannelClearState(channelClear, "3");
                return "ERROR";
            }
            JSONObject jsonObject = JsonUtil.buildNormalBinder().getJsonToObject(restr, JSONObject.class);
            // Reply dataState 1 means success. 10 sets the record to state 10 and returns
            // "exception". Any other value sets state 3. If dataState is missing, unboxing it
            // throws, and the catch below sets state 3.
            if (jsonObject.getInteger("dataState") != 1) {
                if (jsonObject.getInteger("dataState") == 10) {
                    updatechannelClearState(channelClear, "10");
                    return "exception";
                }
                updatechannelClearState(channelClear, "3");
                return "ERROR";
            }
        } catch (Exception e) {
            // Any exception during the call or reply parsing is logged with the contract code and
            // ends in state 3.
            logger.error("pte.PteBaseServiceImpl.sendOccontractCommission.e", ocContractDomain.getContractBillcode(), e);
            updatechannelClearState(channelClear, "3");
            return "ERROR";
        }
        // Only a reply with dataState 1 reaches this point and marks the record state 2.
        updatechannelClearState(channelClear, "2");
        return "SUCCESS";

    }

    public static void main(String[] args) {
        String channelClearSeqno = stringToMD5("e4914a148a324cbb98e61234c5ba53d9");

        System.out.println(channelClearSeqno);
    }


    /**
     * Reverses a contract's commission split for a refund. It returns "success", "error" or
     * "exception" in lower case. A refund that is zero or negative, or a contract with no
     * successful split, returns "success" without calling the remote service.
     */
    @Override
    public String sendOccontractCommissionCancel(OcRefundDomain ocRefundDomain) throws ApiException {
        logger.info("sendOccontractCommissionCancel入参：" + JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        BigDecimal refundMoney = ocRefundDomain.getRefundMoney();
        if (refundMoney == null || BigDecimal.ZERO.compareTo(refundMoney) >= 0) {
            return "success";
        }
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        // A new UUID serves as the sequence number on each call, so a retry after state 3 saves a
        // separate PD21 record.
        String channelClearSeqno = createUUIDString();//分账流水号
        //查询是否已存在该退款的分账撤销数据
        CmChannelClear channelClear = getCmChannelClear(ocRefundDomain.getTenantCode(), ocRefundDomain.getRefundCode(), "PD21", null, null);
        // An earlier reversal for this refund code that is not in state 3 ends here: "success" for
        // state 2, "exception" otherwise. A record in state 3 lets the reversal run again.
        if (channelClear != null) {
            logger.info("pte.PteBaseServiceImpl.sendOccontractCommissionCancel.channelClear.getDataState()" , channelClear.getDataState());
            if (channelClear.getDataState() != 3) {
                if (channelClear.getDataState() == 2)
                    return "success";
                return "exception";
            }
        }
        //查询cmChannelClear表中是否存在已经分账成功的数据
        CmChannelClear cmChannelClear = getCmChannelClear(ocRefundDomain.getTenantCode(), ocRefundDomain.getContractBbillcode(), "PD20", "2", ocRefundDomain.getContractBillcode());
        // Only a PD20 split in state 2 for this contract can be reversed. Without one, there is
        // nothing to undo, and the call counts as success.
        if (cmChannelClear == null) {
            return "success";
        }
        paramMap.clear();
        paramMap.put("tenantCode", ocRefundDomain.getTenantCode());
        paramMap.put("refundCode", ocRefundDomain.getRefundCode());
        paramMap.put("contractSettlType", "4");
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        QueryResult<OcRefundSettlDomain> resettlResult = this.sendReSupObject("oc.refundSettl.queryRefundSettlPage", map, OcRefundSettlDomain.class);
        try {
            BigDecimal cashback = BigDecimal.ZERO;
            // Cashback comes from the first type "4" refund settlement row, or stays zero when
            // there are none.
            if (resettlResult != null && ListUtil.isNotEmpty(resettlResult.getList())) {
                cashback = resettlResult.getList().get(0).getContractSettlPmoney();
            }
            paramMap.clear();
            Map<String,String> extMap =null;
            // A blank extension starts an empty map instead of a parsed one.
            if(StringUtils.isNotBlank(cmChannelClear.getExtension())){
                extMap= JsonUtil.buildNormalBinder().getJsonToMap(cmChannelClear.getExtension(), String.class,
                        String.class);
            }
            if(null == extMap){
                extMap  = new HashMap<>();
            }
            // nowDataMoney belongs to the original split, so it is dropped. cflowPprocessCode
            // points back to that split's sequence number.
            extMap.remove("nowDataMoney");
            extMap.put("cflowPprocessCode", cmChannelClear.getChannelClearSeqno());
            extMap.put("gmtCreate", DateUtil.parseDate(cmChannelClear.getGmtCreate()));
            extMap.put("cashback", cashback.toString());
            extMap.put("channelClearSeqno", channelClearSeqno);
            extMap.put("merchantNo", ocRefundDomain.getDdTypeCurrency());
            cmChannelClear.setExtension(JsonUtil.buildNormalBinder().toJson(extMap));

            // The reversal amount is the refund amount, not the split's original order amount.
            cmChannelClear.setOrderAmount(ocRefundDomain.getRefundMoney());
            saveChannelClear(cmChannelClear, channelClearSeqno, "PD21", ocRefundDomain.getRefundCode());
            // Read back after saving so that an exception from the remote call can still set this
            // record to state 3.
            channelClear = getChannelClearByCode(cmChannelClear.getTenantCode(), channelClearSeqno);
            paramMap.put("cmChannelClear", JsonUtil.buildNormalBinder().toJson(cmChannelClear));
            String restr = internalInvoke("cmc.channelSp.channelSpCannel", paramMap);

            logger.error("pte.PteBaseServiceImpl.sendOccontractCommissionCancel.restr", ocRefundDomain.getRefundCode() + "=" + restr);

            // Read again after the call so the state sent as oldDataState reflects any change made
            // during the call.
            channelClear = getChannelClearByCode(cmChannelClear.getTenantCode(), channelClearSeqno);

            if (StringUtils.isBlank(restr)) {
                updatechannelClearState(channelClear, "3");
                return "error";
            }

            JSONObject jsonObject = JsonUtil.buildNormalBinder().getJsonToObject(restr, JSONObject.class);
            // Reply dataState works as in the split: 1 continues, 10 sets state 10 and returns
            // "exception", and any other value sets state 3 and returns "error".
            if (jsonObject.getInteger("dataState") != 1) {
                if (jsonObject.getInteger("dataState") == 10) {
                    updatechannelClearState(channelClear, "10");
                    return "exception";
                }
                updatechannelClearState(channelClear, "3");
                return "error";
            }
            paramMap.clear();
            Map<String, Object> refundmap = new HashMap<>();
            // After a reversal succeeds, the refund is flagged with refundZip "1" through the
            // refund examine update. This happens before the record is marked state 2.
            refundmap.put("refundZip", "1");

            paramMap.put("tenantCode", ocRefundDomain.getTenantCode());
            paramMap.put("refundCode", ocRefundDomain.getRefundCode());
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(refundmap));
            internalInvoke("oc.refund.updateRefundExamine", paramMap);

        } catch (Exception e) {
            logger.error("pte.PteBaseServiceImpl.sendOccontractCommissionCancel.e", ocRefundDomain.getRefundCode(), e);
            updatechannelClearState(channelClear, "3");
            return "error";
        }
        // State 2 is set only after the refund update call has returned without throwing.
        updatechannelClearState(channelClear, "2");
        return "success";

    }

    /**
     * 获取分帐数据
     *
     * @param tenantCode
     * @param businessOrderno
     * @param dicPaypdCode
     */
    private CmChannelClear getCmChannelClear(String tenantCode, String businessOrderno, String dicPaypdCode, String dataState, String contractBillCode) {
        // Finds one channel clear record of a payment type for a tenant, or null. A non-blank
        // dataState adds a state filter. For PD20 the search uses the sequence number from the
        // contract's FYSEND flow record, and businessOrderno is ignored. For other types it
        // matches businessOrderno.
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isNotBlank(dataState)) {
            paramMap.put("dataState", dataState);
        }

        paramMap.put("dicPaypdCode", dicPaypdCode);
        paramMap.put("tenantCode", tenantCode);
        // If a contract has no FYSEND flow record, it cannot have a PD20 split, so the lookup
        // returns null without querying.
        if ("PD20".equals(dicPaypdCode)) {
            String channelClearSeqno = getChannelClearSeqno(contractBillCode, tenantCode, null);
            if (null == channelClearSeqno) {
                return null;
            }
            paramMap.put("channelClearSeqno", channelClearSeqno);
        } else if ("PD21".equals(dicPaypdCode)) {
            paramMap.put("businessOrderno", businessOrderno);
        } else {
            paramMap.put("businessOrderno", businessOrderno);
        }
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        QueryResult<CmChannelClear> queryResult = this.sendReSupObject("cm.channelClear.querychannelClearPage", map, CmChannelClear.class);
        if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
            logger.error("pte.PteBaseServiceImpl.getCmChannelClear.queryResult1", businessOrderno + "，未查询到支付信息！" + JsonUtil.buildNormalBinder().toJson(paramMap));
            return null;
        }
        // The default pick is the last row. For PD20 and PD21, the first row not in state 3 is
        // preferred. States [3, 1, 3] pick the 1, and [3, 3] picks the last 3.
        CmChannelClear cmChannelClear = queryResult.getList().get(queryResult.getList().size() - 1);
        if ("PD20".equals(dicPaypdCode) || "PD21".equals(dicPaypdCode)) {

            List<CmChannelClear> relist = queryResult.getList().stream().filter(
                    c -> c.getDataState() != 3).collect(Collectors.toList());
            if (ListUtil.isNotEmpty(relist)) {
                cmChannelClear = relist.get(0);
            }
        }
        return cmChannelClear;
    }

    /**
     * 参数：  tenantCode  contractBillcode  cflowPserviceCode   dataState
     * 获取cflowPprocessCode
     *
     * @param contractBillCode
     */
    private String getChannelClearSeqno(String contractBillCode, String tenantCode, String dataState) {
        // Returns the cflowPprocessCode of the first FYSEND flow record for the contract, or null
        // when none is found. The dataState filter is applied only when it is non-blank, and the
        // callers shown pass null.
        Map paramMap = new HashMap(4);
        Map map = new HashMap(1);
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("contractBillcode", contractBillCode);
        paramMap.put("cflowPserviceCode", "FYSEND");
        if (StringUtils.isNotBlank(dataState)) {
            paramMap.put("dataState", dataState);
        }
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        QueryResult<OcCflowPprocess> pprocessQueryResult = this.sendReSupObject("oc.cflowPprocess.queryCflowPprocessPage", map, OcCflowPprocess.class);
        if (pprocessQueryResult == null || ListUtil.isEmpty(pprocessQueryResult.getList())) {
            logger.error("pte.PteBaseServiceImpl.getChannelClearSeqno.OcCflowPprocessList", contractBillCode + "-" + dataState + "," + "未查询到分帐确认单执行记录！");
            return null;
        }
        OcCflowPprocess ocCflowPprocess = pprocessQueryResult.getList().get(0);
        if (null == ocCflowPprocess) {
            logger.error("pte.PteBaseServiceImpl.getChannelClearSeqno.ocCflowPprocess", contractBillCode + "-" + dataState + "," + "未查询到分帐确认单执行记录！");
            return null;
        }
        return ocCflowPprocess.getCflowPprocessCode();
    }

    /**
     * Saves a copy of the given record as a new state 1 record of the given type. The id, batch
     * number and timestamps are cleared so the save creates a new row. The source record is left
     * untouched.
     */
    private void saveChannelClear(CmChannelClear cmChannelClear, String channelClearSeqno, String dicPaypdCode, String businessOrderno) {
        CmChannelClear channelClear = new CmChannelClear();
        try {
            BeanUtils.copyAllPropertys(channelClear, cmChannelClear);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        //生成新的数据ID
        channelClear.setChannelClearId(null);
        channelClear.setChannelClearBatchno(null);
        channelClear.setChannelClearSeqno(channelClearSeqno);
        channelClear.setDicPaypdCode(dicPaypdCode);
        channelClear.setDataState(1);
        channelClear.setGmtCreate(null);
        channelClear.setGmtModified(null);
        // The clear order sequence number is the same as the record's sequence number.
        channelClear.setClearOrderSeqno(channelClearSeqno);
        // businessOrderno is replaced only when a value is given. A null keeps the value copied
        // from the source record.
        if (StringUtils.isNotBlank(businessOrderno)) {
            channelClear.setBusinessOrderno(businessOrderno);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("cmChannelClearDomain", JsonUtil.buildNonDefaultBinder().toJson(channelClear));
        internalInvoke("cm.channelClear.savechannelClear", map);
    }

    /**
     * Sends the id, the new state and the state held by the given object. That object is expected
     * to be one just read back, such as from getChannelClearByCode, so that it holds the current
     * id and state.
     */
    private void updatechannelClearState(CmChannelClear cmChannelClear, String dataState) {
        Map<String, Object> map = new HashMap<>();
        map.put("channelClearId", cmChannelClear.getChannelClearId());
        map.put("dataState", dataState);
        map.put("oldDataState", cmChannelClear.getDataState());
        internalInvoke("cm.channelClear.updatechannelClearState", map);
    }

    /**
     * 根据流水编码，获取分帐明细信息
     *
     * @param tenantCode
     * @param channelClearSeqno
     */
    private CmChannelClear getChannelClearByCode(String tenantCode, String channelClearSeqno) {
        // Fetches one channel clear record by tenant and sequence number. It returns null and logs
        // when nothing is found.
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelClearSeqno", channelClearSeqno);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        CmChannelClear channelClear = (CmChannelClear) this.getForObject("cm.channelClear.getchannelClearByCode", CmChannelClear.class, map);
        if (channelClear == null) {
            logger.error("pte.PteBaseServiceImpl.getChannelClearByCode.queryResult", channelClearSeqno + "，未查询到分帐信息！" + JsonUtil.buildNormalBinder().toJson(paramMap));
            return null;
        }
        return channelClear;
    }

    /**
     * Returns the pmoney of the contract's first type "4" settlement, or zero when there are none.
     */
    private BigDecimal queryContractSettlPageRc(OcContractReDomain ocContractDomain) {
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        paramMap.put("tenantCode", ocContractDomain.getTenantCode());
        paramMap.put("contractBillcode", ocContractDomain.getContractBillcode());
        paramMap.put("contractSettlType", "4");
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        QueryResult<OcContractSettlDomain> settlResult = this.sendReSupObject("oc.contract.queryContractSettlPage", map, OcContractSettlDomain.class);
        BigDecimal cashback = BigDecimal.ZERO;
        if (settlResult != null && ListUtil.isNotEmpty(settlResult.getList())) {
            cashback = settlResult.getList().get(0).getContractSettlPmoney();
        }
        return cashback;
    }

    /**
     * Sums the contract's refunds in state "8" and the cashback returned on them. It returns the
     * results under "refundMoney" and "rcashback". The two BigDecimal arguments are only starting
     * values; the caller's variables stay unchanged, so results come back only through the map.
     */
    private Map<String, BigDecimal> queryRefundPageRc(OcContractReDomain ocContractDomain, BigDecimal refundMoney, BigDecimal rcashback) {
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        paramMap.put("tenantCode", ocContractDomain.getTenantCode());
        paramMap.put("contractBillcode", ocContractDomain.getContractBillcode());
        paramMap.put("dataState", "8");
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        QueryResult<OcRefundDomain> refundDomainQueryResult = this.sendReSupObject("oc.refund.queryRefundPage", map, OcRefundDomain.class);
        if (refundDomainQueryResult != null && ListUtil.isNotEmpty(refundDomainQueryResult.getList())) {

            // Refunds of 30 and 20 with codes R1 and R2 give refundMoney 50 and a refundCode
            // filter of "R1,R2".
            StringBuffer sb = new StringBuffer();
            for (OcRefundDomain refundDomain : refundDomainQueryResult.getList()) {
                refundMoney = refundMoney.add(refundDomain.getRefundMoney());
                if (StringUtils.isNotBlank(sb.toString())) {
                    sb.append(",");
                }
                sb.append(refundDomain.getRefundCode());
            }
            paramMap.clear();
            paramMap.put("tenantCode", ocContractDomain.getTenantCode());
            // All refund codes go into a single query as one comma-joined string.
            paramMap.put("refundCode", sb.toString());
            paramMap.put("contractSettlType", "4");
            map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
            logger.info("===检查.退单完成的分佣参数：", paramMap.toString());

            QueryResult<OcRefundSettlDomain> resettlResult = this.sendReSupObject("oc.refundSettl.queryRefundSettlPage", map, OcRefundSettlDomain.class);
            if (resettlResult != null && ListUtil.isNotEmpty(resettlResult.getList())) {
                for (OcRefundSettlDomain ocRefundSettlDomain : resettlResult.getList()
                ) {
                    rcashback = rcashback.add(ocRefundSettlDomain.getContractSettlPmoney());
                }
                logger.info("===检查.退单完成的分佣金额返回：", rcashback);

            }
        }

        // With no matching refunds, both totals are returned as the starting values passed in.
        HashMap<String, BigDecimal> re = new HashMap<>();
        re.put("refundMoney", refundMoney);
        re.put("rcashback", rcashback);

        return re;
    }

    @Override
    public String sendSaveParticipantByPtradeBack(PtradeBackBean ptradeBackBean) throws ApiException {
        return null;
    }

    /**
     * Runs the callback through ptePtradeService. For a non-null result, it queues the channel
     * send list on the shared send service and, if present, the trade on the trade info queue. It
     * returns the context, or null when the callback produced none.
     */
    @Override
    public CheckContext sendCallBack(Map<String, Object> map) throws ApiException {
        logger.debug("sendCallBack params2:" + JSONObject.toJSONString(map));
        long start = System.currentTimeMillis();
        CheckContext checkContext = ptePtradeService.sendCallBack(map);
        logger.info("=====sendCallBack======", System.currentTimeMillis() - start);
        if (null == checkContext) {
            return null;
        } else {
            PteChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PteChannelsendServiceImpl.getSendService(), checkContext.getPteChannelsendList()));
            if (null != checkContext.getPtePtrade()) {
                PtePtradeServiceImpl.getPtradeInfoService().putQueue(checkContext.getPtePtrade());
            }
        }
        return checkContext;
    }

    @Override
    public String getGateway(PtradeBean ptradeBean) {
        return null;
    }

    @Override
    public void sendSavePtradeCallback(PtePtrade ptePtrade) {

    }

    /**
     * Delegates to ptePtradeService. sendParticipantByPtrade uses it to fetch the bank form for
     * mode "0".
     */
    @Override
    public String getFormCachStr(String tenantCode, String ptradeSeqno) {
        return ptePtradeService.getFormBankCachStr(tenantCode, ptradeSeqno);
    }

    @Override
    public String getCachStr(String token) {
        return null;
    }

    @Override
    public void addCharStr(String token, String obj) {

    }

    @Override
    public void sendPtradeCommit(PtePtrade ptePtrade) {

    }

    @Override
    public String testApi(String testString) {
        return testString;
    }

    @Override
    public String sendSaveParticipantByRefund(PtePtradeBackDomain ptePtradeBackDomain) throws ApiException {
        return null;
    }

    @Override
    public void sendUpdatePtradeMoney(String businessOrderno, String ptradeSeqno, String tenantCode, String money, String transferAmount) {

    }


    /**
     * MD5摘要
     *
     * @param inStr
     * @return 十六进制摘要，取不到MD5时返回空串
     */
    public static String stringToMD5(String inStr) {
        // Returns the MD5 digest as 32 lowercase hex characters, or an empty string when MD5 is
        // unavailable.
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        //将字符串改成字节
        char[] charArray = inStr.toCharArray();
        byte[] byteArray = new byte[charArray.length];

        // Each char is cast to a byte, which keeps only its low 8 bits. Characters above 255
        // therefore hash differently from their UTF-8 encoding.
        for (int i = 0; i < charArray.length; i++) {
            byteArray[i] = (byte) charArray[i];
        }

        byte[] md5Bytes = md5.digest(byteArray);

        //将摘要字节转化成16进制字符串
        StringBuffer hexValue = new StringBuffer();

        for (int i = 0; i < md5Bytes.length; i++) {
            // Masking with 0xff turns the signed byte into 0 to 255.
            int val = ((int) md5Bytes[i]) & 0xff;
            // Values below 16 get a leading zero so every byte gives two hex digits. For example,
            // 10 becomes "0a" rather than "a".
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }

        return hexValue.toString();
    }

}
