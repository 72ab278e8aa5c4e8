/*
 * Runs the pay trade engine's base operations. It picks pay channels and splits an order amount
 * into payer and seller participant entries, saves and commits pre-trades, and drives commission
 * split, commission reversal and balance-operation confirm or cancel against other services.
 * Channel rules come from the remote cache first, most specific key first, with a database query
 * as the last step. The split and reversal flows follow one pattern: look up existing
 * channel-clear rows, save a new row in state 1, read it back for its id, call the channel
 * service, then move the row to 2, 3 or 10 from the reply. Balance operations work on the newest
 * row for an order, and each state change passes the state the row is expected to have.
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
import com.talvibex.laser.service.paytradeengine.domain.ChannelRest;
import com.talvibex.laser.service.paytradeengine.domain.CmChannelClear;
import com.talvibex.laser.service.paytradeengine.domain.CommitContext;
import com.talvibex.laser.service.paytradeengine.domain.DisChannel;
import com.talvibex.laser.service.paytradeengine.domain.OcContractGoodsDomain;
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
import com.talvibex.laser.service.paytradeengine.model.PteBalanceop;
import com.talvibex.laser.service.paytradeengine.model.PtePtfchannel;
import com.talvibex.laser.service.paytradeengine.model.PtePtfmemchannel;
import com.talvibex.laser.service.paytradeengine.model.PtePtfmemchannellist;
import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.paytradeengine.sdomain.BankHtmlForm;
import com.talvibex.laser.service.paytradeengine.sdomain.ChannelRestForm;
import com.talvibex.laser.service.paytradeengine.sdomain.PtradeBackBean;
import com.talvibex.laser.service.paytradeengine.sdomain.PtradeBean;
import com.talvibex.laser.service.paytradeengine.send.SendPutThread;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceopService;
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
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.util.StopWatch;

/**
 * Remote calls go through readObj, internalInvoke, sendReSupObject, getForObject and
 * createUUIDString, and logging goes through logger. None of these is declared here, so they come
 * from BaseServiceImpl. Every sendReSupObject call in this class passes its filters as one JSON
 * string under the key "map".
 */
public class PteBaseServiceImpl extends BaseServiceImpl implements PteBaseService {

    /**
     * Prefix for most log keys written here. It is followed by the method name and a step tag, as
     * in ".getPayChannel.qlist".
     */
    private static final String SYS_CODE = "pte.PteBaseServiceImpl";

    /**
     * Set only through its setter. It is used to save and commit trades, save participants, handle
     * callbacks and read the bank-form cache, so it must be wired before any of those calls.
     */
    private PtePtradeService ptePtradeService;
    /**
     * Balance-operation store used by order confirm, order cancel, refund cancel and the deduction
     * update. It is the only injected service here that also has a getter.
     */
    private PteBalanceopService pteBalanceopService;

    /**
     * Used only in the last, database step of the two channel lookups, when every cache key came
     * back empty.
     */
    private PtePtfchannelService ptePtfchannelService;

    /**
     * Used only by getPtmemfchannel, first for the member channel and then for its rate lines.
     */
    private PtePtfmemchannelService ptePtfmemchannelService;

    /**
     * Static, so one instance is shared by every object of this class. It starts null and is
     * assigned only inside getPtradeInfoCmService, while lock is held.
     */
    private static PtradeInfoCmService ptradeInfoCmService;

    public PteBalanceopService getPteBalanceopService() {
        return pteBalanceopService;
    }

    public void setPteBalanceopService(PteBalanceopService pteBalanceopService) {
        this.pteBalanceopService = pteBalanceopService;
    }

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
     * Returns member-level channel rates keyed by ptfmemchannellistValue, taken from the first
     * member channel found. Returns null when the tenant or direction is blank, or when nothing is
     * found. Later duplicates of a value overwrite earlier ones.
     */
    public Map<String, PtePtfmemchannellist> getPtmemfchannel(String memberCode, String tenantCode, String fchannelDr){
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(fchannelDr)) {
            return null;
        }
        QueryResult<PtePtfmemchannel> qlist = null;
        // One map serves both queries, and the second adds ptfmemchannelCode to the same member,
        // tenant and direction filters. A blank memberCode is not rejected and goes into the
        // filter as given.
        Map<String, Object> map = new HashMap<>();
        map.put("memberCode", memberCode);
        map.put("tenantCode", tenantCode);
        map.put("fchannelDr", fchannelDr);
        qlist = ptePtfmemchannelService.queryPtfmemchannelPage(map);
        // When a member has several channels for the direction, only the first row of the page is
        // used and the rest are ignored.
        if(null == qlist || qlist.getList().isEmpty()){
            logger.error(SYS_CODE + ".getPtmemfchannel.qlist", map.toString());
            return null;
        }
        map.put("ptfmemchannelCode", qlist.getList().get(0).getPtfmemchannelCode());
        QueryResult<PtePtfmemchannellist> qlistlist = ptePtfmemchannelService.queryPtfmemchannellistPage(map);
        if(null == qlistlist || qlistlist.getList().isEmpty()){
            logger.error(SYS_CODE + ".getPtmemfchannel.qlistlist", map.toString());
            return null;
        }
        // The result maps ptfmemchannellistValue to its row, and getPayChannel looks rows up by a
        // channel's fchannelCode. Those two values must match for a member rate to apply.
        Map<String, PtePtfmemchannellist> remap = new HashMap<>();
        for(PtePtfmemchannellist ptePtfmemchannellist : qlistlist.getList()){
            remap.put(ptePtfmemchannellist.getPtfmemchannellistValue(), ptePtfmemchannellist);
        }
        return remap;
    }

    /**
     * Resolves pay channels from the cache, most specific key first. The order is: the
     * channel-scoped lookup; then member, tginfo, channel, proapp and finally the tenant alone.
     * Each step tries the key with the channel owner's member suffix first, then the key without
     * it. The database is queried only when every cache key is empty. Returns null when the mode,
     * tenant or direction is blank.
     */
    public List<PtePtfchannel> getPtfchannel(String memberCode, String fchannelPmodeCode, String tenantCode, String fchannelDr, String tginfoCode, String channelCode, String proappCode) {
        if (StringUtils.isBlank(fchannelPmodeCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(fchannelDr)) {
            return null;
        }
        // getPtfchannelByChannel ends with its own database query filtered by channelCode, so the
        // rest of this method runs only when that query also finds nothing. It then repeats the
        // cache walk under the plain key, and finally queries without the channel filter.
        List<PtePtfchannel> ptfchannelByChannel = getPtfchannelByChannel(memberCode, fchannelPmodeCode, tenantCode, fchannelDr, tginfoCode, channelCode, proappCode);
        if(CollectionUtils.isNotEmpty(ptfchannelByChannel)){
            return ptfchannelByChannel;
        }


        List<PtePtfchannel> qlist = null;
        String mpmemberCode = "";
        if(StringUtils.isNotBlank(channelCode)){
            // When the channel is known, its owner's member code is appended to the cache keys as
            // "-<memberCode>". It stays empty otherwise, so the keys without the suffix are then
            // tried once.
            DisChannel disChannel = SupDisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, DisChannel.class);
            if(null!= disChannel){
                mpmemberCode = "-" + disChannel.getMemberCode();
            }
        }
        // Key layout is mode-level-tenant[-owner]-direction. For mode "web", member "M1", tenant
        // "T1", owner "O1" and direction "pay", the first key is "web-M1-T1-O1-pay" and the retry
        // is "web-M1-T1-pay". The retry runs only when there is an owner suffix, because otherwise
        // both keys would be the same.
        if (StringUtils.isNotBlank(memberCode)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + memberCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
            if (ListUtil.isEmpty(qlist)  && StringUtils.isNotBlank(mpmemberCode)) {
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + memberCode + "-" + tenantCode  + "-" + fchannelDr, PtePtfchannel.class);
            }
        }
        // Each later level runs only while qlist is still empty. The first non-empty hit wins, and
        // the levels after it are not read.
        if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(tginfoCode)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + tginfoCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
            if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + tginfoCode + "-" + tenantCode  + "-" + fchannelDr, PtePtfchannel.class);
            }
        }
        if (ListUtil.isEmpty(qlist) &&  StringUtils.isNotBlank(channelCode)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + channelCode + "-" + tenantCode + mpmemberCode + "-"  + fchannelDr, PtePtfchannel.class);
            if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + channelCode + "-" + tenantCode  + "-"  + fchannelDr, PtePtfchannel.class);
            }
        }
        if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(proappCode)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + proappCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
            if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + proappCode + "-" + tenantCode  + "-" + fchannelDr, PtePtfchannel.class);
            }
        }
        // The tenant-wide key is the only level with no input to check, so it is tried whenever
        // the named levels found nothing.
        if (ListUtil.isEmpty(qlist)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
            if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannel.class);
            }
        }
        // The query map holds only mode, tenant and direction. The member, tginfo, channel and
        // proapp inputs are not passed to it.
        if (ListUtil.isEmpty(qlist)) {
            Map<String, Object> map = new HashMap<>();
            map.put("fchannelPmodeCode", fchannelPmodeCode);
            map.put("tenantCode", tenantCode);
            map.put("fchannelDr", fchannelDr);
            qlist = ptePtfchannelService.queryPtfchannelReList(map);
            if (null == qlist || qlist.isEmpty()) {
                logger.error(SYS_CODE + ".getPayChannel.null", map.toString());
                return null;
            }
        }
        return qlist;
    }

    /**
     * Same fallback order as getPtfchannel, but under the channel-scoped cache key, which is
     * prefixed with channelCode. The database query also filters by channelCode.
     */
    public List<PtePtfchannel> getPtfchannelByChannel(String memberCode, String fchannelPmodeCode, String tenantCode, String fchannelDr, String tginfoCode, String channelCode, String proappCode) {
        // Logged at error level on every call, with the seven inputs joined by "-". Unlike
        // getPtfchannel, this method does not check for blank inputs itself. When it is called
        // from there, mode, tenant and direction have already been checked.
        logger.error(SYS_CODE + ".getPtfchannelByChannel.param:" + memberCode + "-" + fchannelPmodeCode + "-" + tenantCode + "-" + fchannelDr + "-" + tginfoCode + "-" + channelCode + "-" + proappCode);
        List<PtePtfchannel> qlist = null;
        String mpmemberCode = "";
        // The owner suffix is resolved as in getPtfchannel, from the DisChannel cache entry keyed
        // channelCode-tenantCode.
        if(StringUtils.isNotBlank(channelCode)){
            DisChannel disChannel = SupDisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, DisChannel.class);
            if(null!= disChannel){
                mpmemberCode = "-" + disChannel.getMemberCode();
            }
        }
        if (StringUtils.isNotBlank(memberCode)) {
            // Keys here carry channelCode in front of the same layout. With channel "C1", mode
            // "web", member "M1", tenant "T1", owner "O1" and direction "pay", the first key is
            // "C1-web-M1-T1-O1-pay". A null channelCode becomes the text "null" at the front of
            // every key, as Java string concatenation does.
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key", channelCode + "-" + fchannelPmodeCode + "-" + memberCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
            if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key", channelCode + "-" + fchannelPmodeCode + "-" + memberCode + "-" + tenantCode  + "-" + fchannelDr, PtePtfchannel.class);
            }
        }
        if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(tginfoCode)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key", channelCode + "-" + fchannelPmodeCode + "-" + tginfoCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
            if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key", channelCode + "-" + fchannelPmodeCode + "-" + tginfoCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannel.class);
            }
        }
        // At the channel level channelCode appears twice, once as the prefix and once as the level
        // value, for example "C1-web-C1-T1-pay".
        if (ListUtil.isEmpty(qlist) &&  StringUtils.isNotBlank(channelCode)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key", channelCode + "-" + fchannelPmodeCode + "-" + channelCode + "-" + tenantCode + mpmemberCode + "-"  + fchannelDr, PtePtfchannel.class);
            if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key", channelCode + "-" + fchannelPmodeCode + "-" + channelCode + "-" + tenantCode  + "-"  + fchannelDr, PtePtfchannel.class);
            }
        }
        if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(proappCode)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key", channelCode + "-" + fchannelPmodeCode + "-" + proappCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
            if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key", channelCode + "-" + fchannelPmodeCode + "-" + proappCode + "-" + tenantCode  + "-" + fchannelDr, PtePtfchannel.class);
            }
        }
        if (ListUtil.isEmpty(qlist)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key", channelCode + "-" + fchannelPmodeCode + "-" + tenantCode + mpmemberCode + "-" + fchannelDr, PtePtfchannel.class);
            if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(mpmemberCode)) {
                qlist = SupDisUtil.getMapListJson("PtePtfchannel_channel_dr_key", channelCode + "-" + fchannelPmodeCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannel.class);
            }
        }
        // The database filter adds channelCode to mode, tenant and direction. A null result here
        // is what sends getPtfchannel on to its own cache walk.
        if (ListUtil.isEmpty(qlist)) {
            logger.error(SYS_CODE + ".getPtfchannelByChannel.qlist.null");
            Map<String, Object> map = new HashMap<>();
            map.put("fchannelPmodeCode", fchannelPmodeCode);
            map.put("tenantCode", tenantCode);
            map.put("channelCode", channelCode);
            map.put("fchannelDr", fchannelDr);
            qlist = ptePtfchannelService.queryPtfchannelReList(map);
            if (null == qlist || qlist.isEmpty()) {
                logger.error(SYS_CODE + ".getPayChannel.null", map.toString());
                return null;
            }
        }
        return qlist;
    }


    /**
     * 按照支付规则设置预交易
     *
     * @param ptePtradeDomain 主预交易
     * @return 记账列表
     */
    public List<PtePtradeParticipantDomain> getPayChannel(PtePtradeDomain ptePtradeDomain) {
        // Returns null for a null domain, for a blank user or tenant, or for a missing amount. It
        // also returns null when no channel rule is found, or when a fund type "01" balance cannot
        // cover its share. Otherwise it returns a list, which can be empty if no rule matches the
        // merchant account types or no payer account exists.
        if (null == ptePtradeDomain) {
            return null;
        }
        String memberCode = ptePtradeDomain.getUserinfoCode();
        // Mode and direction are fixed to "web" and "pay" here. tginfoCode is empty, so the tginfo
        // level of the channel lookup is skipped. The order's appId is passed as proappCode.
        String fchannelPmodeCode = "web";
        String tenantCode = ptePtradeDomain.getTenantCode();
        String fchannelDr = "pay";
        String tginfoCode = "";
        String channelCode = ptePtradeDomain.getChannelCode();
        String proappCode = ptePtradeDomain.getAppId();
        BigDecimal orderAmount = ptePtradeDomain.getOrderAmount();
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(fchannelPmodeCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(fchannelDr) || null == orderAmount) {
            return null;
        }
        // The first character of the member code is the prefix for every account type built below.
        // memberCode was already checked as not blank, so substring(0, 1) cannot fail.
        String type = memberCode.substring(0, 1);
        String faccountType = "";
        List<PtePtfchannel> qlist = getPtfchannel(memberCode, fchannelPmodeCode, tenantCode, fchannelDr, tginfoCode, channelCode, proappCode);
        if (ListUtil.isEmpty(qlist)) {
            logger.error(SYS_CODE + ".getPayChannel.qlist", memberCode + "-" + fchannelPmodeCode + "-" + tenantCode + "-" + fchannelDr + "-" + tginfoCode + "-" + channelCode + "-" + proappCode);
            return null;
        }
        List<PtePtradeParticipantDomain> channelList = new ArrayList<PtePtradeParticipantDomain>();

        // The member rate map is fetched once for all channels and may be null. It is only read
        // after the MapUtil.isNotEmpty check below.
        Map<String, PtePtfmemchannellist> remap = getPtmemfchannel(memberCode, tenantCode, fchannelDr);

        //考虑多账户支付

        String fundTypeStr = ptePtradeDomain.getMerchantFaccountType();
        // The merchant account type must not be null here. sendSavePtrade rejects a blank value
        // before it calls this method.
        String[] fundTypeS = fundTypeStr.split(",");
        // Keys and values are the same, so the map works as a set of allowed account types.
        Map<String, String> faccountTypeMap = new HashMap<>();
        for (String fundTypeValue : fundTypeS) {
            faccountTypeMap.put(type + fundTypeValue, type + fundTypeValue);
        }
        // pMap and faccountAmountMap hold the entry and balance last seen for each fund type. A
        // non-"01" shortfall can only be covered when a "01" channel came earlier in qlist. If the
        // "01" channel comes later, the lookup below finds nothing and the method returns null.
        Map<String,PtePtradeParticipantDomain> pMap = new HashMap<>();
        Map<String, BigDecimal> faccountAmountMap = new HashMap<>();
        for (PtePtfchannel ptePtfchannel : qlist) {
            // Only channels whose fchannelType is one of the merchant account types are used. Each
            // type is the member code's first character followed by a fund type from the
            // comma-separated merchant list, so "01,02" with member "U123" allows "U01" and "U02".
            if (StringUtils.isBlank(faccountTypeMap.get(ptePtfchannel.getFchannelType()))) {
                continue;
            }
            BigDecimal fchannelPay = ptePtfchannel.getFchannelPay();
            String fundType = ptePtfchannel.getFundType();
            // A blank fund type counts as "01". Such a channel therefore takes part in the
            // main-balance check and can receive other types' shortfalls.
            if(StringUtils.isBlank(fundType)){
                fundType = "01";
            }

            faccountType = type + fundType;
            faccountType = ptePtfchannel.getFchannelType();
            // The payer account is looked up by the member code and the channel's fchannelType. A
            // member without that account type skips this channel and adds no entries for it.
            VdFaccountInfo vdFaccountInfo = getOuterFaccount(memberCode, faccountType, tenantCode);

            if (null == vdFaccountInfo) {
                logger.error(SYS_CODE + ".getPayChannel.naccount", memberCode + ":" + tenantCode + ":" + ptePtfchannel.getFchannelType());
                continue;
            }
            // The channel's fields are copied first and the account's second, so for any property
            // present in both, the account's value wins.
            PtePtradeParticipantDomain payChannel = new PtePtradeParticipantDomain();
            try {
                BeanUtils.copyAllPropertys(payChannel, ptePtfchannel);
                BeanUtils.copyAllPropertys(payChannel, vdFaccountInfo);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".getPayChannel.e1", e);
            }
            // The classify code is the channel type. Trade type "0" is set on every payer entry,
            // and the seller copy below inherits it.
            payChannel.setFchannelClassifyCode(ptePtfchannel.getFchannelType());
            payChannel.setPtePtradeType("0");
            // A member-level rate for the same fchannelCode, keyed by ptfmemchannellistValue,
            // replaces the channel's default rate. It only does so when that rate is not null.
            if (MapUtil.isNotEmpty(remap)) {
                PtePtfmemchannellist ptePtfmemchannellist = remap.get(ptePtfchannel.getFchannelCode());
                if (null != ptePtfmemchannellist && null != ptePtfmemchannellist.getFchannelPay()) {
                    fchannelPay = ptePtfmemchannellist.getFchannelPay();
                }
            }
            if (null == fchannelPay) {
                fchannelPay = BigDecimal.ZERO;
            }
            // The share is a percentage of the order amount: an order of 200.00 at fchannelPay 30
            // gives 200.00 * 30 / 100 = 60.00. A missing rate counts as 0, so that line gets 0.
            payChannel.setOrderAmount(orderAmount.multiply(fchannelPay).divide(new BigDecimal("100")));
            pMap.put(fundType, payChannel);
            // A missing balance is written back as zero on the account object, so the checks below
            // treat it as an empty account rather than failing.
            if(null == vdFaccountInfo.getFaccountAmount()){
                vdFaccountInfo.setFaccountAmount(BigDecimal.ZERO);
            }
            faccountAmountMap.put(fundType, vdFaccountInfo.getFaccountAmount());
            // For fund type "01", a balance smaller than its share makes the whole method return
            // null, not a partial list.
            if("01".equals(fundType)){
                // compareTo returns -1 only when the balance is below the share, so a balance
                // equal to the share passes. For a share of 60.00, a balance of 59.99 stops the
                // method and 60.00 does not.
                if(vdFaccountInfo.getFaccountAmount().subtract(payChannel.getOrderAmount()).compareTo(BigDecimal.ZERO) == -1){
                    return null;
                }
            }else {
                PtePtradeParticipantDomain mainPayChannel = pMap.get("01");
                BigDecimal mainFaccountAmount = faccountAmountMap.get("01");

                // For any other fund type, the amount the balance cannot cover moves onto the
                // entry stored in pMap under fund type "01", and this entry is capped at the
                // balance. If the moved total exceeds the "01" balance, the method returns null.
                if(vdFaccountInfo.getFaccountAmount().subtract(payChannel.getOrderAmount()).compareTo(BigDecimal.ZERO) == -1) {
                    if(null == mainPayChannel || null == mainFaccountAmount) {
                        return null;
                    }
                    // Example: "01" has a share of 60.00 and a balance of 100.00, then "02" has a
                    // share of 40.00 and a balance of 10.00. The shortfall 40.00 - 10.00 = 30.00
                    // raises the "01" entry to 90.00, and the "02" entry drops to 10.00 further
                    // down.
                    mainPayChannel.setOrderAmount(mainPayChannel.getOrderAmount().add(payChannel.getOrderAmount().subtract(vdFaccountInfo.getFaccountAmount())));

                    // Only the raised "01" amount is checked against the "01" balance. In the
                    // example above, a "01" balance of 80.00 would be below 90.00, and the method
                    // would return null.
                    if(mainFaccountAmount.subtract(mainPayChannel.getOrderAmount()).compareTo(BigDecimal.ZERO) == -1) {
                        return null;
                    }
                    payChannel.setOrderAmount(vdFaccountInfo.getFaccountAmount());
                }
            }
            // The payer entry is added before the merchant account is looked up. If the merchant
            // has no account of this type, the payer entry stays in the list without a matching
            // seller entry.
            channelList.add(payChannel);
            //处理商家账户的逻辑
            PtePtradeParticipantDomain memPayChannel = new PtePtradeParticipantDomain();
            // The seller account uses the same account type as the payer line, looked up by the
            // order's merchant code.
            vdFaccountInfo = getOuterFaccount(ptePtradeDomain.getMerchantCode(), faccountType, tenantCode);

            if (null == vdFaccountInfo) {
                logger.error(SYS_CODE + ".getPayChannel.vdFaccountInfo", ptePtradeDomain.getMerchantCode() + ":" + tenantCode + ":" + ptePtfchannel.getFchannelType());
                continue;
            }

            try {
                // The seller entry starts as a copy of the payer entry, including the computed
                // amount. The merchant account fields are then copied on top, and the actor is set
                // to SELL_B.
                BeanUtils.copyAllPropertys(memPayChannel, payChannel);
                BeanUtils.copyAllPropertys(memPayChannel, vdFaccountInfo);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".getPayChannel.e1", e);
            }
            // Only the actor code separates the seller entry from the payer entry. Amount, channel
            // and trade type come from the payer copy.
            memPayChannel.setDicActorCode(DicactorEnum.SELL_B.getCode());
            channelList.add(memPayChannel);
        }

        // Entries come in payer-then-seller pairs per channel, except where the seller account was
        // missing.
        return channelList;
    }

    /**
     * Returns the first account that the "vd.faccount.queryOuterFaccount" route lists for the
     * code, account type and tenant, or null when the list is empty. Both the payer and the seller
     * lookups use it. For the payer, the member code is passed in the merchantCode slot.
     */
    private VdFaccountInfo getOuterFaccount(String merchantCode, String faccountType, String tenantCode) {
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("merchantCode", merchantCode);
        pmap.put("faccountType", faccountType);
        pmap.put("tenantCode", tenantCode);

        List<VdFaccountInfo> list = (List<VdFaccountInfo>) this.readObj("vd.faccount.queryOuterFaccount", pmap, "list", new Object[]{VdFaccountInfo.class});
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    // 构建完整预交易并保存
    @Override
    public String sendSavePtrade(PtePtradeDomain ptePtradeDomain) throws ApiException {
        // Return codes are "error" for a null domain and "error1" for a blank merchant account
        // type. The method returns "success" when savePtradeAuto returns a trade and "error3" when
        // it returns null. The blank check must come first, because getPayChannel splits that
        // value without a null check.
        if(null == ptePtradeDomain){
            return "error";
        }
        if (StringUtils.isBlank(ptePtradeDomain.getMerchantFaccountType())) {
            return "error1";
        }
        // The participant list is built from the pay rules only when the caller sent none.
        // getPayChannel may return null, and that null is then stored as the list.
        if(null == ptePtradeDomain.getPtradeBean() || ListUtil.isEmpty(ptePtradeDomain.getPtradeBean().getPartList())){
            // The new bean takes sequence number, tenant and mode from the domain. A caller's bean
            // with an empty part list is replaced, not filled in.
            PtradeBean ptradeBean =  new PtradeBean();
            ptradeBean.setPtradeSeqno(ptePtradeDomain.getPtradeSeqno());
            ptradeBean.setTenantCode(ptePtradeDomain.getTenantCode());
            ptradeBean.setFchannelMode(ptePtradeDomain.getFchannelPmodeCode());
            ptradeBean.setPartList(getPayChannel(ptePtradeDomain));
            ptePtradeDomain.setPtradeBean(ptradeBean);
        }

        PtePtrade ptePtrade = ptePtradeService.savePtradeAuto(ptePtradeDomain);
        if(null != ptePtrade){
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

    // 补充子参与人并提交预交易
    @Override
    public BankHtmlForm sendParticipantByPtrade(PtradeBean ptradeBean) throws ApiException {
        // Timing is logged at debug level against the start time s at each step, and the StopWatch
        // splits the run into named tasks. Its summary is logged only when the method reaches the
        // mode check, not on the early returns.
        final long s = System.currentTimeMillis();
        StopWatch stopWatch = new StopWatch("sendParticipantByPtrade");
        stopWatch.start("sendParticipantByPtrade");
        logger.debug(SYS_CODE + ".sendParticipantByPtrade.ex0", System.currentTimeMillis() - s);
        // Saving the participants and committing the trade happen in this one service call. Its
        // context says whether a bank form is ready and whether a further commit step is needed.
        CommitContext commitContext = ptePtradeService.saveParticipantByPtrade(ptradeBean);
        logger.debug(SYS_CODE + ".sendParticipantByPtrade.ex1", System.currentTimeMillis() - s);
        if(null == commitContext || null == commitContext.getPtePtrade()){
            logger.error(SYS_CODE + ".sendParticipantByPtrade.commitContext");
            return null;
        }
        // A bank form from the commit itself is returned straight away, before the next step and
        // the cache lookup.
        if(null != commitContext.getChannelRestForm() && null != commitContext.getChannelRestForm().getBankHtmlForm()){
            commitContext.getChannelRestForm().getBankHtmlForm().setPtradeSeqno(ptradeBean.getPtradeSeqno());
            return commitContext.getChannelRestForm().getBankHtmlForm();
        }
        stopWatch.stop();
        stopWatch.start("sendParticipantByPtrade.getRemot");
        logger.debug(SYS_CODE + ".sendParticipantByPtrade.ex2", System.currentTimeMillis() - s);
        stopWatch.stop();
        stopWatch.start("sendParticipantByPtrade.getRemot2");
        // With nextflag set, the stored trade is committed through sendPtradeCommitnew before the
        // remote cache is read.
        if(commitContext.isNextflag()) {
            ptePtradeService.sendPtradeCommitnew(commitContext.getPtePtrade());
            logger.debug(SYS_CODE + ".sendParticipantByPtrade.ex2", System.currentTimeMillis() - s);
        }
        // The channel's reply is read from the remote cache under the tenant, sequence number and
        // state 1. If it is present, its bank form is returned, created empty if missing, with the
        // sequence number set.
        String returnStr = DisUtil.getRemot("PTEQUERY_CALL-" + ptradeBean.getTenantCode() + "-" + ptradeBean.getPtradeSeqno() + "-" + PteConstants.DATA_STATE_1);
        if (StringUtils.isNotBlank(returnStr)) {
            ChannelRestForm channelRestForm = JsonUtil.buildNormalBinder().getJsonToObject(returnStr, ChannelRestForm.class);
            if (channelRestForm != null) {
                if (null == channelRestForm.getBankHtmlForm()) {
                    BankHtmlForm bankHtmlForm1 = new BankHtmlForm();
                    channelRestForm.setBankHtmlForm(bankHtmlForm1);
                }
                channelRestForm.getBankHtmlForm().setPtradeSeqno(ptradeBean.getPtradeSeqno());
                return channelRestForm.getBankHtmlForm();
            }
        }
        stopWatch.stop();
        logger.debug(SYS_CODE + ".sendParticipantByPtrade.stopWatch", stopWatch.prettyPrint());
        // Mode "0" falls back to the bank form cached for this trade. Any other mode returns null.
        if("0".equals(ptradeBean.getFchannelMode())) {
            // The cached bank form is read through getFormCachStr, which passes the call on to the
            // trade service.
            String bankHtmlForm = getFormCachStr(ptradeBean.getTenantCode(), ptradeBean.getPtradeSeqno());
            ChannelRestForm channelRestForm = JsonUtil.buildNormalBinder().getJsonToObject(bankHtmlForm, ChannelRestForm.class);
            if (channelRestForm != null) {
                if(null == channelRestForm.getBankHtmlForm()){
                    BankHtmlForm bankHtmlForm1 = new BankHtmlForm();
                    channelRestForm.setBankHtmlForm(bankHtmlForm1);
                }
                channelRestForm.getBankHtmlForm().setPtradeSeqno(ptradeBean.getPtradeSeqno());
                return channelRestForm.getBankHtmlForm();
            }
            logger.error(SYS_CODE + ".sendParticipantByPtrade.end", ptradeBean.getFchannelMode());
            return null;
        }
        logger.error(SYS_CODE + ".sendParticipantByPtrade.0", ptradeBean.getFchannelMode());
        return null;
    }

    /**
     * Monitor for the lazy creation below. It is static, so every instance of this class contends
     * on the same object.
     */
    private static Object lock = new Object();
    /**
     * Because the method is static, it cannot use the injected ptePtradeService field, so it
     * fetches the bean named "ptePtradeService" from the Spring context instead. The null check
     * sits inside the synchronized block, so two first callers cannot both create the service.
     */
    public static PtradeInfoCmService getPtradeInfoCmService() {
        // The service is created once under the lock and given 100 poll threads. Later calls
        // return the same instance.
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


    // 保存并提交预交易
    @Override
    public BankHtmlForm sendSaveAutoCommit(PtePtradeDomain ptePtradeDomain) throws ApiException {
        // A null domain, or a domain without its bean, is logged and returns null before anything
        // is saved.
        if(null == ptePtradeDomain || null == ptePtradeDomain.getPtradeBean()){
            logger.error(SYS_CODE + ".sendSaveAutoCommit.ptePtradeDomain");
            return null;
        }
        final long s = System.currentTimeMillis();

        try {
            // savePtrade returns the new trade's sequence number. An ApiException from it or from
            // the participant step passes through to the caller after the finally block logs the
            // elapsed time.
            String code = ptePtradeService.savePtrade(ptePtradeDomain);
            logger.debug(SYS_CODE + ".sendSaveAutoCommit.ex0", System.currentTimeMillis() - s);
            // The saved sequence number is copied onto both the domain and its bean, because the
            // participant step reads it from the bean.
            ptePtradeDomain.setPtradeSeqno(code);
            ptePtradeDomain.getPtradeBean().setPtradeSeqno(code);
            return sendParticipantByPtrade(ptePtradeDomain.getPtradeBean());
        } finally {
            logger.debug(SYS_CODE + ".sendSaveAutoCommit.ex1", System.currentTimeMillis() - s);
        }
    }

    //分成
    @Override
    public String sendOccontractCommission(OcContractReDomain ocContractDomain) throws ApiException {

        logger.debug("sendOccontractCommission入参：" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        //dataBmoney为空或为0时无需提交支付，直接判定成功
        if (null == ocContractDomain.getDataBmoney() || ocContractDomain.getDataBmoney().compareTo(BigDecimal.ZERO) == 0) {
            return "SUCCESS";
        }
        //查询结算
        CmChannelClear channelClear = getCmChannelClear(ocContractDomain.getTenantCode(), ocContractDomain.getContractBillcode(), "PD20", "",
                ocContractDomain.getContractBillcode());
        // An existing PD20 row for this contract decides the result without sending again: state 3
        // gives ERROR, state 2 gives SUCCESS, and any other state gives exception.
        if (channelClear != null) {
            logger.debug(SYS_CODE + ".sendOccontractCommission.channelClear.getDataState()", channelClear.getDataState());
            if (channelClear.getDataState() == 3) {
                return "ERROR";
            } else if (channelClear.getDataState() == 2) {
                return "SUCCESS";
            } else {
                return "exception";
            }
        }

        // These filters find the FYSEND execution order for the contract, the same query
        // getChannelClearSeqno runs. Here the whole order row is kept, for its code and tenant.
        paramMap.put("tenantCode", ocContractDomain.getTenantCode());
        paramMap.put("contractBillcode", ocContractDomain.getContractBillcode());
        paramMap.put("cflowPserviceCode", "FYSEND");

        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));


        //查询执行单对象
        QueryResult<OcCflowPprocess> pprocessQueryResult = sendReSupObject("oc.cflowPprocess.queryCflowPprocessPage", map, OcCflowPprocess.class);

        if (pprocessQueryResult != null && !ListUtil.isEmpty(pprocessQueryResult.getList())) {
            //分账执行单
            OcCflowPprocess ocCflowPprocess = pprocessQueryResult.getList().get(0);
            //查询支付成功的渠道流水，没有则不处理
            CmChannelClear cmChannelClear = getCmChannelClear(ocContractDomain.getTenantCode(), ocContractDomain.getContractBbillcode(), "PD01", "2", null);
            if (cmChannelClear == null) {
                return "ERROR";
            }
            //查询订单的分佣结算金额
            BigDecimal cashback = queryContractSettlPageRc(ocContractDomain);
            //查询流转当前状态已申请过的退单的退款金额和这些退款单的分佣实际退款总金额
            BigDecimal refundMoney = BigDecimal.ZERO;
            BigDecimal rcashback = BigDecimal.ZERO;
            // The zero values passed in are the starting sums. The totals come back in the map,
            // because BigDecimal arguments cannot be updated in place.
            Map<String, BigDecimal> stringBigDecimalMap = queryRefundPageRc(ocContractDomain, refundMoney, rcashback);
            refundMoney = stringBigDecimalMap.get("refundMoney");
            // queryRefundPageRc sets both keys on every path, so both reads find values.
            rcashback = stringBigDecimalMap.get("rcashback");
            Map<String, String> extMap = null;

            paramMap.clear();
            // The extension of the successful payment row is the base of the new request, so the
            // fields it already holds are sent along unless they are overwritten below.
            extMap = JsonUtil.buildNormalBinder().getJsonToMap(cmChannelClear.getExtension(), String.class, String.class);
            extMap.put("cflowPprocessCode", ocCflowPprocess.getCflowPprocessCode());
            extMap.put("gmtCreate", DateUtil.parseDate(ocContractDomain.getGmtCreate()));
            // The amount to split is the contract's settlement commission minus the commission
            // already returned by refunds in state 8. For example, 50.00 - 12.50 = 37.50.
            extMap.put("cashback", cashback.subtract(rcashback) + "");
            extMap.put("refundMoney", refundMoney.toString());
            extMap.put("merchantNo", ocContractDomain.getDdTypeCurrency()); //原商家号
            //存放本次提交时的dataBmoney
            extMap.put("nowDataMoney", ocContractDomain.getDataBmoney() + "");
            cmChannelClear.setExtension(JsonUtil.buildNormalBinder().toJson(extMap));
            logger.debug("===检查.分账cmChannelClear.extension=", cmChannelClear.getExtension());
            // The PD20 row is saved under the execution order code before the remote call. It is
            // then read back by that code, so its state can be set to 2, 3 or 10 from the result.
            saveChannelClear(cmChannelClear, ocCflowPprocess.getCflowPprocessCode(), "PD20", null);
            paramMap.put("cmChannelClear", JsonUtil.buildNormalBinder().toJson(cmChannelClear));
            String restr = "";
            try {
                // The saved copy has no id, so it is read back by its sequence number. That row,
                // still in state 1, is the one every later state update uses.
                channelClear = getChannelClearByCode(ocCflowPprocess.getTenantCode(), ocCflowPprocess.getCflowPprocessCode());
                // The request carries the payment row with the rewritten extension, serialized as
                // JSON under "cmChannelClear".
                restr = this.internalInvoke("cmc.channelSp.channelSpStart", paramMap);

                logger.debug(SYS_CODE + ".sendOccontractCommission.restr", ocContractDomain.getContractBillcode() + "=" + restr);
                if (StringUtils.isBlank(restr)) {
                    updatechannelClearState(channelClear, "3");
                    return "ERROR";
                }

                // A reply without dataState unboxes to null in the comparison and throws. The
                // catch then marks the row 3 and returns "ERROR".
                JSONObject jsonObject = JsonUtil.buildNormalBinder().getJsonToObject(restr, JSONObject.class);
                // dataState 1 from the channel means success, and the row is marked 2. dataState
                // 10 is marked 10 and reported as exception. Anything else, a blank reply or an
                // exception marks the row 3.
                if (jsonObject.getInteger("dataState") != 1) {
                    if (jsonObject.getInteger("dataState") == 10) {
                        updatechannelClearState(channelClear, "10");
                        return "exception";
                    }
                    updatechannelClearState(channelClear, "3");
                    return "ERROR";
                }
            } catch (Exception e) {
                logger.error(SYS_CODE + ".sendOccontractCommission.e", ocContractDomain.getContractBillcode(), e);
                updatechannelClearState(channelClear, "3");
                return "ERROR";
            }
            // Reached only when the channel returns dataState 1.
            updatechannelClearState(channelClear, "2");
            return "SUCCESS";

        } else {
            logger.error(SYS_CODE + ".sendOccontractCommission.error", ocContractDomain.getContractBillcode() + "," + "未查询到分帐确认单执行记录！");
            return "ERROR";
        }

    }

    public static void main(String[] args) {

        String channelClearSeqno = stringToMD5("e4914a148a324cbb98e61234c5ba53d9");
        System.out.println(channelClearSeqno);
    }

    /**
     * DateTimeFormatter is immutable and thread-safe, so one static instance serves all calls.
     */
    private static final DateTimeFormatter DATE_YYYYMMDD_FORMATTER = DateTimeFormatter.ofPattern("yyyyMMdd");
    /**
     * Uses the JVM's default time zone, through LocalDateTime.now().
     */
    public static String getCurrentDateYYYYMMDD(){
        return DATE_YYYYMMDD_FORMATTER.format(LocalDateTime.now());
    }

    /**
     * 确认收货
     * @param ocContractDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String updateOrderConfirm(OcContractReDomain ocContractDomain) throws ApiException {
        // Returns "success" or "error". The newest balance operation decides the path: states 3
        // and 5 go on to confirmation, state 4 returns "success" without changes, and any other
        // state returns "error".
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> balanceopMap = new HashMap<>(2);
        balanceopMap.put("tenantCode",ocContractDomain.getTenantCode());
        balanceopMap.put("businessOrder",ocContractDomain.getContractBillcode());
        QueryResult<PteBalanceop> pteBalanceopQueryResult = pteBalanceopService.queryBalanceopPage(balanceopMap);
        PteBalanceop pteBalanceop = new PteBalanceop();
        //一笔订单可能有多笔余额操作流水，取最新的记录处理
        if(pteBalanceopQueryResult != null && ListUtil.isNotEmpty(pteBalanceopQueryResult.getList())){
            pteBalanceop = pteBalanceopQueryResult.getList().get(pteBalanceopQueryResult.getList().size() - 1);
            if(pteBalanceop.getDataState() != 5 && pteBalanceop.getDataState() != 3){
                if(pteBalanceop.getDataState() == 4 ){
                    logger.error(SYS_CODE + ".orderConfirm.pteBalanceop.getDataState()" + ocContractDomain.getContractBillcode(), pteBalanceop.getDataState());
                    return "success";
                }
                logger.error(SYS_CODE + ".orderConfirm.pteBalanceop.getDataState()" + ocContractDomain.getContractBillcode(), pteBalanceop.getDataState());
                return "error";
            }
            logger.info(SYS_CODE + ".orderConfirm.pteBalanceop.getDataState()" + ocContractDomain.getContractBillcode(), pteBalanceop.getDataState());
        }
        // pteBalanceop starts as a new object, so this check never stops the flow. Without any
        // balance operation, an empty object goes on to the update below.
        if(null == pteBalanceop){
            logger.error(SYS_CODE + ".orderConfirm.pteBalanceop is null" + ocContractDomain.getContractBillcode());
            return "error";
        }
        Map<String, Object> opmap = new HashMap<>();
        // businessDes2 is today's date as yyyyMMdd, and businessDes3 is that date followed by the
        // order number. For example, 20240101 plus "B1" gives "20240101B1".
        pteBalanceop.setBusinessDes2(getCurrentDateYYYYMMDD());
        opmap.put("businessDes2", pteBalanceop.getBusinessDes2());

        pteBalanceop.setBusinessDes3(pteBalanceop.getBusinessDes2() + pteBalanceop.getBusinessOrder());
        opmap.put("businessDes3", pteBalanceop.getBusinessDes3());
        //先将状态改为执行中
        pteBalanceopService.updateBalanceopStateByCode(pteBalanceop.getTenantCode(), pteBalanceop.getBalanceopCode(), 6, pteBalanceop.getDataState(), opmap);
        CmChannelClear cmChannelClear = getCmChannelClear(ocContractDomain.getTenantCode(), ocContractDomain.getContractBbillcode(), "PD01", "2", null);
        if(cmChannelClear == null){
            // With no successful PD01 payment, the row goes back from 6 to its old state, with the
            // same date fields in opmap.
            pteBalanceopService.updateBalanceopStateByCode(pteBalanceop.getTenantCode(), pteBalanceop.getBalanceopCode(), pteBalanceop.getDataState(), 6, opmap);
            return "error";
        }
        Map<String,String> extMap = JsonUtil.buildNormalBinder().getJsonToMap(cmChannelClear.getExtension(),String.class,String.class);
        // The balance operation, including the new date fields, is sent to the channel inside the
        // payment row's extension.
        extMap.put("pteBalanceop", JsonUtil.buildNormalBinder().toJson(pteBalanceop));
        cmChannelClear.setExtension(JsonUtil.buildNormalBinder().toJson(extMap));
        paramMap.put("cmChannelClear",JsonUtil.buildNormalBinder().toJson(cmChannelClear));
        // Unlike the commission calls, this request also names the payment row's fchannelCode at
        // the top level.
        paramMap.put("fchannelCode",cmChannelClear.getFchannelCode());
        String restr = "";
        //处理余额确认
        try {
            restr = this.internalInvoke("cmc.channelSp.channelSpStart", paramMap);
            logger.error(SYS_CODE + ".orderConfirm.restr"+ocContractDomain.getContractBillcode(), restr);
            if (StringUtils.isBlank(restr)) {
                opmap.put("gmtModifiedby", "返回数据为空！");
                // Every failure path moves the row from 6 to 5 and records a reason in
                // gmtModifiedby. The exception path writes its reason under memo instead.
                pteBalanceopService.updateBalanceopStateByCode(pteBalanceop.getTenantCode(), pteBalanceop.getBalanceopCode(), 5, 6, opmap);
                return "error";
            }
            ChannelRest channelRest = JsonUtil.buildNormalBinder().getJsonToObject(restr,ChannelRest.class);
            if(null == channelRest){
                opmap.put("gmtModifiedby", "返回数据解析参数为空！");
                pteBalanceopService.updateBalanceopStateByCode(pteBalanceop.getTenantCode(), pteBalanceop.getBalanceopCode(), 5, 6, opmap);
                return "error";
            }
            // Only channel state 2 confirms the balance. Any other state records the bank message
            // and sets state 5.
            if (channelRest.getDataState() == 2) {
                // Success moves the row from 6 to 4. Later confirm and cancel calls report state 4
                // as "success" without repeating the work.
                pteBalanceopService.updateBalanceopStateByCode(pteBalanceop.getTenantCode(), pteBalanceop.getBalanceopCode(), 4, 6, opmap);
                return "success";
            } else {
                opmap.put("gmtModifiedby", channelRest.getBankResmsg());
                pteBalanceopService.updateBalanceopStateByCode(pteBalanceop.getTenantCode(), pteBalanceop.getBalanceopCode(), 5, 6, opmap);
                return "error";
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendOccontractCommission.e", ocContractDomain.getContractBillcode(), e);
            opmap.put("memo", "请求异常！");
            pteBalanceopService.updateBalanceopStateByCode(pteBalanceop.getTenantCode(), pteBalanceop.getBalanceopCode(), 5, 6, opmap);
            return "error";
        }
    }

    // 订单取消，不触发退款
    @Override
    public String updateOrderCancel(OcContractReDomain ocContractDomain) throws ApiException {
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> balanceopMap = new HashMap<>(2);
        balanceopMap.put("tenantCode",ocContractDomain.getTenantCode());
        balanceopMap.put("businessOrder",ocContractDomain.getContractBillcode());
        QueryResult<PteBalanceop> pteBalanceopQueryResult = pteBalanceopService.queryBalanceopPage(balanceopMap);
        // Starts as null here, unlike in the confirm flow, so an order without any balance
        // operation returns "error".
        PteBalanceop pteBalanceop = null;
        //一笔订单可能有多笔余额操作流水，取最新的记录处理
        if(pteBalanceopQueryResult != null && ListUtil.isNotEmpty(pteBalanceopQueryResult.getList())){
            pteBalanceop = pteBalanceopQueryResult.getList().get(pteBalanceopQueryResult.getList().size() - 1);
            // Only state 3 may be cancelled, which sets it to -1. State 4 counts as success, and
            // all other states return error.
            if(pteBalanceop.getDataState() != 3 ){
                if(pteBalanceop.getDataState() == 4 ){
                    logger.error(SYS_CODE + ".updateOrderCancel.pteBalanceop.getDataState()" + ocContractDomain.getContractBillcode(), pteBalanceop.getDataState());
                    return "success";
                }
                logger.error(SYS_CODE + ".updateOrderCancel.pteBalanceop.getDataState()" + ocContractDomain.getContractBillcode(), pteBalanceop.getDataState());
                return "error";
            }
            logger.info(SYS_CODE + ".updateOrderCancel.pteBalanceop.getDataState()" + ocContractDomain.getContractBillcode(), pteBalanceop.getDataState());
        }
        if(null == pteBalanceop){
            logger.error(SYS_CODE + ".updateOrderCancel.pteBalanceop is null" + ocContractDomain.getContractBillcode());
            return "error";
        }
        // Only state 3 reaches this point. The row moves from it to -1 with no extra fields.
        pteBalanceopService.updateBalanceopStateByCode(pteBalanceop.getTenantCode(), pteBalanceop.getBalanceopCode(), -1, pteBalanceop.getDataState(), null);
        return "success";
    }

    @Override
    public String updateRefundCancel(OcRefundDomain ocRefundDomain) throws ApiException {
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> balanceopMap = new HashMap<>(2);
        balanceopMap.put("tenantCode", ocRefundDomain.getTenantCode());
        balanceopMap.put("businessOrder", ocRefundDomain.getContractBillcode());
        QueryResult<PteBalanceop> pteBalanceopQueryResult = pteBalanceopService.queryBalanceopPage(balanceopMap);
        PteBalanceop pteBalanceop = null;
        //一笔订单可能有多笔余额操作流水，取最新的记录处理
        if (pteBalanceopQueryResult != null && ListUtil.isNotEmpty(pteBalanceopQueryResult.getList())) {
            pteBalanceop = pteBalanceopQueryResult.getList().get(pteBalanceopQueryResult.getList().size() - 1);
            // Same state rules as order cancel. It also needs a successful PD01 payment before the
            // deduction is recalculated.
            if (pteBalanceop.getDataState() != 3) {
                if (pteBalanceop.getDataState() == 4) {
                    logger.error(SYS_CODE + ".updateRefundCancel.pteBalanceop.getDataState()" + ocRefundDomain.getContractBillcode(), pteBalanceop.getDataState());
                    return "success";
                }
                logger.error(SYS_CODE + ".updateRefundCancel.pteBalanceop.getDataState()" + ocRefundDomain.getContractBillcode(), pteBalanceop.getDataState());
                return "error";
            }
            logger.info(SYS_CODE + ".updateRefundCancel.pteBalanceop.getDataState()" + ocRefundDomain.getContractBillcode(), pteBalanceop.getDataState());
        }
        if (null == pteBalanceop) {
            logger.error(SYS_CODE + ".updateRefundCancel.pteBalanceop is null" + ocRefundDomain.getContractBillcode());
            return "error";
        }
        CmChannelClear cmChannelClear = getCmChannelClear(ocRefundDomain.getTenantCode(), ocRefundDomain.getContractBbillcode(), "PD01", "2", null);
        if(cmChannelClear == null){
            logger.error(SYS_CODE + ".updateRefundCancel.cmChannelClear is null" + ocRefundDomain.getContractBillcode());
            return "error";
        }
        // The result is whatever updateBalanceopInfo returns, and every path in that method that
        // returns gives "success".
        return updateBalanceopInfo(pteBalanceop);
    }

    /**
     * 根据交易明细和订单的状态 更新余额操作表信息
     *
     * @param pteBalanceop
     * @return
     */
    private String updateBalanceopInfo(PteBalanceop pteBalanceop) {
        // The first contract of the page is used. size starts as its number of goods lines and
        // drops by one for each line with a non-zero refund amount, so size 0 means every line was
        // refunded.
        List<OcContractReDomain> ocContractReDomains = queryContractPage(pteBalanceop);
        OcContractReDomain ocContract = ocContractReDomains.get(0);
        int size = ocContract.getGoodsList().size();
        //交易明细
        JSONObject jsonObject = JSONObject.parseObject(pteBalanceop.getBalanceopExtension());
        if (jsonObject == null) {
            logger.error(SYS_CODE + ".updateBalanceopInfo.jsonObject", pteBalanceop.getBalanceopExtension());
            //统计未退款的商品项
            for (OcContractGoodsDomain ocContractGoodsDomain : ocContract.getGoodsList()) {
                if (ocContractGoodsDomain.getContractGoodsRemoney() != null && ocContractGoodsDomain.getContractGoodsRemoney().compareTo(BigDecimal.ZERO) != 0) {
                    logger.error(SYS_CODE + ".updateBalanceopInfo.contractGoodsCode", ocContractGoodsDomain.getContractGoodsCode());
                    size--;
                }
            }
            // Without the per-goods settings, the operation is only closed when no item is left
            // unrefunded or the contract is -1. Otherwise nothing changes.
            if (size != 0 && ocContract.getDataState() != -1) {
                return "success";
            }
            logger.error(SYS_CODE + ".updateBalanceopInfo.dataState", -1);
            //订单完结，后续不处理
            pteBalanceopService.updateBalanceopStateByCode(pteBalanceop.getTenantCode(), pteBalanceop.getBalanceopCode(), -1, pteBalanceop.getDataState(), null);
            return "success";
        }
        BigDecimal dpriceOc = BigDecimal.ZERO;
        // Refunded lines are skipped before their settings are read, so they add nothing to the
        // deduction.
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContract.getGoodsList()) {
            if (ocContractGoodsDomain.getContractGoodsRemoney() != null && ocContractGoodsDomain.getContractGoodsRemoney().compareTo(BigDecimal.ZERO) != 0) {
                logger.error(SYS_CODE + ".updateBalanceopInfo.contractGoodsCode", ocContractGoodsDomain.getContractGoodsCode());
                size--;
                continue;
            }
            // Lines with no entry in the extension add nothing.
            if (jsonObject.get(ocContractGoodsDomain.getContractGoodsCode()) == null) {
                continue;
            }
            JSONObject dto = JSONObject.parseObject(jsonObject.get(ocContractGoodsDomain.getContractGoodsCode()).toString());
            if (dto == null) {
                continue;
            }
            BigDecimal contractGoodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
            BigDecimal dpriceGoods= BigDecimal.ZERO;
            // The price is parsed through its string form, so a JSON number and a numeric string
            // both become an exact BigDecimal.
            BigDecimal dpriceConfPrice = new BigDecimal(dto.get("dpriceConfPrice").toString());


            // Type "2" is a fixed amount capped at the goods amount. Type "0" is a percentage
            // rounded down to 2 places, with 100 or more meaning the full amount. For example, 15
            // percent of 33.33 is 4.99.
            if ("2".equals(dto.get("dpriceConfPro"))){//2->固定金额
                if(contractGoodsMoney.compareTo(dpriceConfPrice) <= 0){
                    dpriceGoods = contractGoodsMoney;
                } else {
                    dpriceGoods = dpriceConfPrice;
                }
            }else if ("0".equals(dto.get("dpriceConfPro"))){//0-比例
                if(new BigDecimal("100").compareTo(dpriceConfPrice) <= 0){
                    dpriceGoods = contractGoodsMoney;
                } else {
                    dpriceGoods = dpriceConfPrice.multiply(contractGoodsMoney).divide(new BigDecimal("100"),2, RoundingMode.DOWN);
                }
            }
            // Types other than "2" and "0" leave dpriceGoods at zero. Rounding happens per line:
            // 15 percent of two 33.33 lines sums to 4.99 + 4.99 = 9.98, while 15 percent of 66.66
            // taken once would be 9.99.
            dpriceOc = dpriceOc.add(dpriceGoods);
        }
        // Percentage values already have at most 2 places, but fixed amounts may have more. This
        // step cuts the total down to 2 places.
        dpriceOc = dpriceOc.setScale(2, RoundingMode.DOWN);
        //总金额的差值：总金额-抵扣 -分佣的金额
        BigDecimal subtract = pteBalanceop.getOrderOamount().subtract(pteBalanceop.getOrderPortion()).subtract(pteBalanceop.getOrderPrice());
        if (dpriceOc.compareTo(subtract) >= 0) {
            dpriceOc = subtract;
        }
        Map<String, Object> map = new HashMap<>();
        //更新预分佣
        map.put("orderDviAmt", dpriceOc);
        // The same size and contract-state test as in the no-extension branch decides between an
        // update in place and closing the operation.
        if (size != 0 && ocContract.getDataState() != -1) {
            // While the order is still open, the stored value is only written when it changed.
            if (dpriceOc.compareTo(pteBalanceop.getOrderDviAmt()) != 0) {
                pteBalanceopService.updateBalanceopStateByCode(pteBalanceop.getTenantCode(), pteBalanceop.getBalanceopCode(), pteBalanceop.getDataState(), pteBalanceop.getDataState(), map);
            }
            return "success";
        }
        logger.error(SYS_CODE + ".updateBalanceopInfo.dataState", -1);
        //订单完结，后续不处理
        pteBalanceopService.updateBalanceopStateByCode(pteBalanceop.getTenantCode(), pteBalanceop.getBalanceopCode(), -1, pteBalanceop.getDataState(), map);
        return "success";
    }

    /**
     * 查询指定的购物详情
     *
     * @param pteBalanceop
     * @return
     */
    private List<OcContractReDomain> queryContractPage(PteBalanceop pteBalanceop) {
        // childFlag asks the contract query to include goods lines, which updateBalanceopInfo
        // reads from getGoodsList.
        Map<String, Object> paramMap = new HashMap<String, Object>(3);
        Map<String, Object> map = new HashMap<String, Object>(1);
        paramMap.put("tenantCode", pteBalanceop.getTenantCode());
        paramMap.put("contractBillcode", pteBalanceop.getBusinessOrder());
        paramMap.put("childFlag", true); //是否关联商品查询标志
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));

        String jsonOc = internalInvoke("oc.contract.queryContractPageReDomain", map);
        if (StringUtils.isBlank(jsonOc)) {
            logger.error(SYS_CODE + ".queryContractPage.paramMap", JsonUtil.buildNormalBinder().toJson(paramMap));
            return null;
        }
        // The page is read untyped, and its list is then serialized again and parsed as
        // OcContractReDomain, which turns the generic JSON maps into typed contracts. A blank
        // reply or an empty page returns null.
        QueryResult contractStr = JsonUtil.buildNormalBinder().getJsonToObject(jsonOc, QueryResult.class);
        if (contractStr != null && !ListUtil.isEmpty(contractStr.getList())) {
            return JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(contractStr.getList()), OcContractReDomain.class);
        }
        logger.error(SYS_CODE + ".queryContractPage.paramMap", JsonUtil.buildNormalBinder().toJson(paramMap));
        return null;
    }

    /**
     * 分佣撤销
     *
     * @param ocRefundDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String sendOccontractCommissionCancel(OcRefundDomain ocRefundDomain) throws ApiException {

        // Returns "success", "error" or "exception". The reversal needs a successful PD20 split,
        // and it records its own PD21 row under a new sequence number.
        logger.info("sendOccontractCommissionCancel入参：" + JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        //退款金额
        BigDecimal refundMoney = ocRefundDomain.getRefundMoney();
        //退款金额为空或不大于0时直接判定成功
        if (refundMoney == null || BigDecimal.ZERO.compareTo(refundMoney) >= 0) {
            return "success";
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        // Created before any lookup. This value becomes the PD21 row's sequence number and is also
        // written into the extension, so the saved row and the request share it.
        String channelClearSeqno = createUUIDString();
        //查询本退单已有的分佣退款流水
        CmChannelClear channelClear = getCmChannelClear(ocRefundDomain.getTenantCode(), ocRefundDomain.getRefundCode(), "PD21", null, null);
        // A PD21 row for this refund that is not in state 3 ends the call: state 2 gives success,
        // and any other state gives exception. A failed row, in state 3, allows a new attempt.
        if (channelClear != null) {
            logger.info(SYS_CODE + ".sendOccontractCommissionCancel.channelClear.getDataState()", channelClear.getDataState());
            if (channelClear.getDataState() != 3) {
                if (channelClear.getDataState() == 2) {
                    return "success";
                } else {
                    return "exception";
                }
            }
        }


        // Without a successful PD20 split for the contract there is nothing to reverse, so this
        // counts as success.
        CmChannelClear cmChannelClear = getCmChannelClear(ocRefundDomain.getTenantCode(), ocRefundDomain.getContractBbillcode(), "PD20", "2", ocRefundDomain.getContractBillcode());
        if (cmChannelClear == null) {
            return "success";
        }
        //清理paramMap
        paramMap.clear();
        //查询此退单的分佣退款金额
        paramMap.put("tenantCode", ocRefundDomain.getTenantCode());
        paramMap.put("refundCode", ocRefundDomain.getRefundCode());
        // Type "4" is the same commission settlement type that the split uses, so cashback here is
        // the commission returned by this refund.
        paramMap.put("contractSettlType", "4");
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        QueryResult<OcRefundSettlDomain> resettlResult = sendReSupObject("oc.refundSettl.queryRefundSettlPage", map, OcRefundSettlDomain.class);
        try {
            BigDecimal cashback = BigDecimal.ZERO;
            if (resettlResult != null && ListUtil.isNotEmpty(resettlResult.getList())) {
                // Only the first settlement row is used. Without one, the reversal is sent with
                // cashback 0.
                cashback = resettlResult.getList().get(0).getContractSettlPmoney();
            }
            //清理paramMap
            paramMap.clear();
            Map<String, String> extMap = null;
            if (StringUtils.isNotBlank(cmChannelClear.getExtension())) {
                extMap = JsonUtil.buildNormalBinder().getJsonToMap(cmChannelClear.getExtension(), String.class, String.class);
            }
            if (null == extMap) {
                extMap = new HashMap<>();
            }
            // nowDataMoney belongs to the split request and is dropped from the reversal
            // extension. The request's own new sequence number is added instead.
            extMap.remove("nowDataMoney");
            // The split row's sequence number was set to the execution order code when it was
            // saved, so cflowPprocessCode still carries that code here.
            extMap.put("cflowPprocessCode", cmChannelClear.getChannelClearSeqno());
            extMap.put("gmtCreate", DateUtil.parseDate(cmChannelClear.getGmtCreate()));
            extMap.put("cashback", cashback + "");
            extMap.put("channelClearSeqno", channelClearSeqno);
            extMap.put("merchantNo", ocRefundDomain.getDdTypeCurrency()); //原商家号
            cmChannelClear.setExtension(JsonUtil.buildNormalBinder().toJson(extMap));
            // The request amount becomes the refund money, replacing the split row's amount.
            cmChannelClear.setOrderAmount(ocRefundDomain.getRefundMoney());
            // The PD21 row is saved under a new UUID before the cancel call, and is read back by
            // that UUID to record the result.
            saveChannelClear(cmChannelClear, channelClearSeqno, "PD21", ocRefundDomain.getRefundCode());
            channelClear = getChannelClearByCode(cmChannelClear.getTenantCode(), channelClearSeqno);
            paramMap.put("cmChannelClear", JsonUtil.buildNormalBinder().toJson(cmChannelClear));
            // The cancel route is called only after the PD21 row exists, so a failed call still
            // leaves a row to mark 3 or 10.
            String restr = this.internalInvoke("cmc.channelSp.channelSpCannel", paramMap);
            logger.error(SYS_CODE + ".sendOccontractCommissionCancel.restr", ocRefundDomain.getRefundCode() + "=" + restr);

            if (StringUtils.isBlank(restr)) {
                updatechannelClearState(channelClear, "3");
                return "error";
            }
            JSONObject jsonObject = JsonUtil.buildNormalBinder().getJsonToObject(restr, JSONObject.class);
            // Same mapping as for the split. A reply of 1 goes on. A reply of 10 marks the row 10
            // and returns "exception". Any other value marks it 3 and returns "error".
            if (jsonObject.getInteger("dataState") != 1) {
                if (jsonObject.getInteger("dataState") == 10) {
                    updatechannelClearState(channelClear, "10");
                    return "exception";
                }
                updatechannelClearState(channelClear, "3");
                return "error";
            }
            //回更退款信息
            paramMap.clear();
            Map<String, Object> refundmap = new HashMap<String, Object>();
            // Marks the refund with refundZip "1" after the channel succeeds. The call is inside
            // the try, so an exception from it marks the PD21 row 3 and returns "error".
            refundmap.put("refundZip", "1");

            paramMap.put("tenantCode", ocRefundDomain.getTenantCode());
            paramMap.put("refundCode", ocRefundDomain.getRefundCode());
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(refundmap));
            internalInvoke("oc.refund.updateRefundExamine", paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendOccontractCommissionCancel.e", ocRefundDomain.getRefundCode(), e);
            updatechannelClearState(channelClear, "3");
            return "error";
        }
        updatechannelClearState(channelClear, "2");
        return "success";
    }

    /**
     * 查询支付/退款流水表，当前正常流水
     *
     * @param tenantCode
     * @param businessOrderno
     * @param dicPaypdCode
     * @return
     */
    private CmChannelClear getCmChannelClear(String tenantCode, String businessOrderno, String dicPaypdCode, String dataState, String contractBillCode) {
        // Returns one row or null. dataState and contractBillCode are optional, and
        // contractBillCode matters only for PD20.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        //指定状态时按状态过滤
        if (StringUtils.isNotBlank(dataState)) {
            paramMap.put("dataState", dataState);
        }
        paramMap.put("dicPaypdCode", dicPaypdCode);//渠道支付编码
        paramMap.put("tenantCode", tenantCode);//租户码
        // For PD20, rows are matched by the split execution order's code used as the sequence
        // number, not by businessOrderno. Without such an order there is no row, and null is
        // returned.
        if ("PD20".equals(dicPaypdCode)) {
            //分佣时，请求流水号取执行单编号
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
        QueryResult<CmChannelClear> queryResult = sendReSupObject("cm.channelClear.querychannelClearPage", map, CmChannelClear.class);
        if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
            logger.error(SYS_CODE + ".getCmChannelClear.queryResult1", businessOrderno + "，未查询到支付信息！" + JsonUtil.buildNormalBinder().toJson(paramMap));
            return null;
        }
        // By default the newest row is used, meaning the last one in the page. For PD20 and PD21,
        // the first row whose state is not 3 is preferred, and the last row is kept only when
        // every row is in state 3.
        CmChannelClear cmChannelClear = queryResult.getList().get(queryResult.getList().size() - 1);

        if ("PD20".equals(dicPaypdCode) || "PD21".equals(dicPaypdCode)) {
            // Example: a PD21 page with rows in states 3, 2, 3 yields the state-2 row. A page of
            // only state-3 rows yields the last one, and that is how a failed attempt lets
            // sendOccontractCommissionCancel try again.
            List<CmChannelClear> relist = queryResult.getList().stream().filter(c -> c.getDataState() != 3).collect(Collectors.toList());
            if (ListUtil.isNotEmpty(relist)) {
                cmChannelClear = relist.get(0);
            }
        }
        return cmChannelClear;
    }

    /**
     * 查询分账执行单，以其编号作为渠道流水号
     *
     * @param contractBillCode
     * @param tenantCode
     * @param dataState
     * @return
     */
    private String getChannelClearSeqno(String contractBillCode, String tenantCode, String dataState) {
        // The only caller passes a null dataState, so no state filter is sent. The first FYSEND
        // execution order of the page supplies the code.
        Map paramMap = new HashMap(4);
        Map map = new HashMap<String, Object>(1);
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("contractBillcode", contractBillCode);
        paramMap.put("cflowPserviceCode", "FYSEND");
        if (StringUtils.isNotBlank(dataState)) {
            paramMap.put("dataState", dataState);
        }
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        QueryResult<OcCflowPprocess> pprocessQueryResult = sendReSupObject("oc.cflowPprocess.queryCflowPprocessPage", map, OcCflowPprocess.class);
        if (pprocessQueryResult == null || ListUtil.isEmpty(pprocessQueryResult.getList())) {
            logger.error(SYS_CODE + ".getChannelClearSeqno.OcCflowPprocessList", contractBillCode + "-" + dataState + "," + "未查询到分帐确认单执行记录！");
            return null;
        }
        OcCflowPprocess ocCflowPprocess = pprocessQueryResult.getList().get(0);
        if (null == ocCflowPprocess) {
            logger.error(SYS_CODE + ".getChannelClearSeqno.ocCflowPprocess", contractBillCode + "-" + dataState + "," + "未查询到分帐确认单执行记录！");
            return null;
        }
        return ocCflowPprocess.getCflowPprocessCode();
    }


    /**
     * 保存本次请求流水信息
     *
     * @param cmChannelClear
     */
    private void saveChannelClear(CmChannelClear cmChannelClear, String channelClearSeqno, String dicPaypdCode, String businessOrderno) {
        // The copy gets a new identity: no id, no batch number, no timestamps, state 1, and the
        // given sequence number as both channel-clear and clear-order sequence number. This makes
        // each request its own row rather than an update of the source.
        CmChannelClear channelClear = new CmChannelClear();
        // A failed copy throws RuntimeException before anything is saved, so the caller's flow
        // stops without a row.
        try {
            BeanUtils.copyAllPropertys(channelClear, cmChannelClear);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The id must be null so that the save creates a new row. Callers read the row back by
        // sequence number to learn the new id.
        channelClear.setChannelClearId(null);
        channelClear.setChannelClearBatchno(null);
        channelClear.setChannelClearSeqno(channelClearSeqno);
        channelClear.setDicPaypdCode(dicPaypdCode);
        channelClear.setDataState(1);
        channelClear.setGmtCreate(null);
        channelClear.setGmtModified(null);
        //本次请求流水号
        channelClear.setClearOrderSeqno(channelClearSeqno);
        // The split passes no business order, so a PD20 row keeps the business order of the
        // payment row it was copied from. The reversal passes the refund code.
        if (StringUtils.isNotBlank(businessOrderno)) {
            channelClear.setBusinessOrderno(businessOrderno);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("cmChannelClearDomain", JsonUtil.buildNonDefaultBinder().toJson(channelClear));
        this.internalInvoke("cm.channelClear.savechannelClear", map);
    }

    /**
     * 更新支付流水状态
     *
     * @param cmChannelClear
     */
    private void updatechannelClearState(CmChannelClear cmChannelClear, String dataState) {
        // The call passes the old state as well as the new one, so the update is conditional on
        // the state read earlier.
        Map<String, Object> map = new HashMap<>();
        // The update is by id, so the argument must be a row read back from storage. The copies
        // built before saving have no id.
        map.put("channelClearId", cmChannelClear.getChannelClearId());
        map.put("dataState", dataState);
        map.put("oldDataState", cmChannelClear.getDataState());
        this.internalInvoke("cm.channelClear.updatechannelClearState", map);
    }

    /**
     * 查询渠道流水
     *
     * @param tenantCode
     * @param channelClearSeqno
     * @return
     */
    private CmChannelClear getChannelClearByCode(String tenantCode, String channelClearSeqno) {
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelClearSeqno", channelClearSeqno);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        // Null is logged and returned when no row matches the tenant and sequence number.
        CmChannelClear channelClear = (CmChannelClear) getForObject("cm.channelClear.getchannelClearByCode", CmChannelClear.class, map);
        if (channelClear == null) {
            logger.error(SYS_CODE + ".getChannelClearByCode.queryResult", channelClearSeqno + "，未查询到分帐信息！" + JsonUtil.buildNormalBinder().toJson(paramMap));
            return null;
        }
        return channelClear;
    }

    //查询订单分佣结算单的金额
    private BigDecimal queryContractSettlPageRc(OcContractReDomain ocContractDomain) {
        // Only the first type "4" settlement row counts, and the result is zero when there is
        // none.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        paramMap.put("tenantCode", ocContractDomain.getTenantCode());
        paramMap.put("contractBillcode", ocContractDomain.getContractBillcode());
        paramMap.put("contractSettlType", "4");
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));

        QueryResult<OcContractSettlDomain> settlResult = sendReSupObject("oc.contract.queryContractSettlPage", map, OcContractSettlDomain.class);
        BigDecimal cashback = BigDecimal.ZERO;
        if (settlResult != null && ListUtil.isNotEmpty(settlResult.getList())) {
            cashback = settlResult.getList().get(0).getContractSettlPmoney();
        }
        return cashback;
    }

    //查询流转当前状态已申请过的退单的退款金额和对应的分佣金额
    private Map<String, BigDecimal> queryRefundPageRc(OcContractReDomain ocContractDomain, BigDecimal refundMoney, BigDecimal rcashback) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        paramMap.put("tenantCode", ocContractDomain.getTenantCode());
        paramMap.put("contractBillcode", ocContractDomain.getContractBillcode());
        // Only refunds in state 8 for the contract count toward the totals.
        paramMap.put("dataState", "8");
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));

        QueryResult<OcRefundDomain> refundDomainQueryResult = sendReSupObject("oc.refund.queryRefundPage", map, OcRefundDomain.class);
        if (refundDomainQueryResult != null && ListUtil.isNotEmpty(refundDomainQueryResult.getList())) {
            // With refunds R1 and R2, the joined filter is "R1,R2", and the commission rows for
            // both are then summed.
            StringBuffer sb = new StringBuffer();
            for (OcRefundDomain refundDomain : refundDomainQueryResult.getList()) {
                // The refund codes are joined with commas into one query, so the returned
                // commission refunds cover all of them together.
                refundMoney = refundMoney.add(refundDomain.getRefundMoney());
                if (StringUtils.isNotBlank(sb.toString())) {
                    sb.append(",");
                }
                sb.append(refundDomain.getRefundCode());
            }
            //查询这些退单的分佣实际退回的总金额
            //清理paramMap
            paramMap.clear();
            paramMap.put("tenantCode", ocContractDomain.getTenantCode());
            paramMap.put("refundCode", sb.toString()); //多个以逗号隔开
            paramMap.put("contractSettlType", "4");
            map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
            logger.info("===检查.退单完成的分佣参数：", paramMap.toString());
            QueryResult<OcRefundSettlDomain> resettlResult = sendReSupObject("oc.refundSettl.queryRefundSettlPage", map, OcRefundSettlDomain.class);
            if (resettlResult != null && ListUtil.isNotEmpty(resettlResult.getList())) {
                for (OcRefundSettlDomain ocRefundSettlDomain : resettlResult.getList()) {
                    //订单分佣已退回金额
                    rcashback = rcashback.add(ocRefundSettlDomain.getContractSettlPmoney());
                }
                logger.info("===检查.退单完成的分佣金额返回：", rcashback);
            }
        }
        // Without state-8 refunds, both values come back as the zeros passed in.
        HashMap<String, BigDecimal> re = new HashMap<>();
        re.put("refundMoney", refundMoney);
        re.put("rcashback", rcashback);
        return re;
    }


    @Override
    public String sendSaveParticipantByPtradeBack(PtradeBackBean ptradeBackBean) throws ApiException {
        return null;
    }

    @Override
    public CheckContext sendCallBack(Map<String, Object> map) throws ApiException {
        // The callback map is logged as JSON at debug level before it is processed.
        logger.debug("sendCallBack params2:" + JSONObject.toJSONString(map));
        final long start = System.currentTimeMillis();
        // The trade service handles the callback. A null context returns null, and nothing is
        // queued.
        CheckContext checkContext = ptePtradeService.sendCallBack(map);
        logger.debug("=====sendCallBack======", System.currentTimeMillis() - start);
        if(null == checkContext){
            return null;
        }
        // Channel sends are queued for async delivery, and the trade is queued only when the
        // callback produced one.
        PteChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PteChannelsendServiceImpl.getSendService(), checkContext.getPteChannelsendList()));
        if(null != checkContext.getPtePtrade()){
            // The trade is queued on the trade info service, which PtePtradeServiceImpl provides
            // through a static getter.
            PtePtradeServiceImpl.getPtradeInfoService().putQueue(checkContext.getPtePtrade());
        }
        return checkContext;
    }

    @Override
    public String getGateway(PtradeBean ptradeBean) {
        return null;
    }

    @Override
    public void sendSavePtradeCallback(PtePtrade ptePtrade){

    }

    @Override
    public String getFormCachStr(String tenantCode, String ptradeSeqno) {
        // Reads the bank form cached for this tenant and sequence number. sendParticipantByPtrade
        // uses it for mode "0".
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
    public void sendPtradeCommit(PtePtrade ptePtrade){


    }

    @Override
    public String testApi(String testString){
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
     * Returns the MD5 digest of the input as lowercase hex, or "" when the MD5 algorithm cannot be
     * obtained, in which case the failure is printed to standard error. A null input throws on
     * toCharArray.
     */
    public static String stringToMD5(String inStr){

        MessageDigest md5 = null;
        try{
            md5 = MessageDigest.getInstance("MD5");
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
        // Each char is narrowed to its low 8 bits before hashing, so only single-byte characters
        // hash as their text.
        char[] charArray = inStr.toCharArray();
        byte[] byteArray = new byte[charArray.length];

        for (int i = 0; i < charArray.length; i++){
            byteArray[i] = (byte) charArray[i];
        }
        byte[] md5Bytes = md5.digest(byteArray);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++){
            // Each byte is printed as two lowercase hex digits, with values under 16 padded with
            // "0". This gives a 32-character result, or "" when MD5 is unavailable.
            int val = ((int) md5Bytes[i]) & 0xff;
            if (val < 16){
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }

        return hexValue.toString();
    }
}
