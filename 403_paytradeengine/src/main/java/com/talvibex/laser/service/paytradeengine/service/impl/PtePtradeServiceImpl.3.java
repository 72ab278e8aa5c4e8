package com.talvibex.laser.service.paytradeengine.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.PteConstants;
import com.talvibex.laser.service.paytradeengine.cache.PteQueryCall;
import com.talvibex.laser.service.paytradeengine.domain.CommitContext;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeInfo;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeParticipant;
import com.talvibex.laser.service.paytradeengine.model.PtePtradpdeMpgpa;
import com.talvibex.laser.service.paytradeengine.sdomain.PayengineForm;
import com.talvibex.laser.service.paytradeengine.sdomain.PtradeBean;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeParticipantService;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PtePtradeServiceImpl extends BaseServiceImpl implements PtePtradeService {
    public static String CACHE_PTE = "ptrade";
    public static int TIME_OUT = 43200000;
    public PtePtradeParticipantService ptePtradeParticipantService;

    @Override
    public CommitContext commitParticipantByPtradeRe(PtradeBean ptradeBean) throws ApiException {
        long s = System.currentTimeMillis();
        String msg = checkPtradeBean(ptradeBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pte.PtePtradeServiceImpl.commitParticipantByPtrade.null", msg);
        }
        logger.debug("pte.PtePtradeServiceImpl.commitParticipantByPtradeRe.ex0",System.currentTimeMillis() - s);
        CommitContext commitContext = new CommitContext();
        PtePtrade ptePtrade = getPtradeCache(ptradeBean.getPtradeSeqno(), ptradeBean.getTenantCode());
        if (null == ptePtrade) {
            throw new ApiException("pte.PtePtradeServiceImpl.commitParticipantByPtrade.null", "未获取到交易信息");
        }
        logger.debug("pte.PtePtradeServiceImpl.commitParticipantByPtradeRe.ex1",System.currentTimeMillis() - s);
        // 校验是否需要重新计算支付通道, 支付通道变化需要重新计算支付参数
        if ((PteConstants.DATA_STATE_0 == ptePtrade.getDataState() || PteConstants.DATA_STATE_1 == ptePtrade.getDataState()
                || PteConstants.DATA_STATE_2 == ptePtrade.getDataState())
                && StringUtils.isNotBlank(ptradeBean.getFchannelPmodeCode()) && !ptradeBean.getFchannelPmodeCode().equals(ptePtrade.getFchannelPmodeCode())) {
            logger.error("pte.PtePtradeServiceImpl.commitParticipantByPtrade.fchannelPmodeCode",
                    ptradeBean.getFchannelPmodeCode() + "=" + ptePtrade.getFchannelPmodeCode());
            return null;
        }
        if (null != ptradeBean.getOrderAmount()) {
            // 标示支付订单提交金额不一致
            if (ptradeBean.getOrderAmount().subtract(ptePtrade.getOrderAmount()).compareTo(BigDecimal.ZERO) != 0) {
                logger.error("pte.PtePtradeServiceImpl.commitParticipantByPtrade.getOrderAmount is change",
                        ptradeBean.getOrderAmount() + "=" + ptePtrade.getOrderAmount());
                return null;
            }
        }
        // State 6 returns null before the state check below, so it is not reported as a repeat
        // submit.
        if (PteConstants.DATA_STATE_6 == ptePtrade.getDataState()) {
            logger.error("pte.PtePtradeServiceImpl.commitParticipantByPtrade.payerror");
            return null;
        }
        commitContext.setPtePtrade(ptePtrade);
        // Any state other than 0, 1 or 2 is treated as a repeat submit and throws.
        if (!(PteConstants.DATA_STATE_0 == ptePtrade.getDataState() || PteConstants.DATA_STATE_1 == ptePtrade.getDataState()|| PteConstants.DATA_STATE_2 == ptePtrade.getDataState() )) {
            throw new ApiException("pte.PtePtradeServiceImpl.commitParticipantByPtrade.getDataState", "重复提交");
        }
        logger.debug("pte.PtePtradeServiceImpl.commitParticipantByPtradeRe.ex2",System.currentTimeMillis() - s);
        // 更新域值
        String oldExtension = ptePtrade.getExtension();
        try {
            // Copying non-null bean fields onto the cached trade changes the object that may later
            // be written back to cache. oldExtension is read first so that the merge and the
            // checks still see the stored value. A copy failure is only logged.
            BeanUtils.copyAllPropertysNotNull(ptePtrade, ptradeBean);
        } catch (Exception e) {
            logger.error("pte.PtePtradeServiceImpl.commitParticipantByPtrade.copyAllPropertysNotNull", e);
        }
        logger.debug("pte.PtePtradeServiceImpl.commitParticipantByPtradeRe.ex3",System.currentTimeMillis() - s);
        //tenantCode 租户 ptradeSeqno交易流水号
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("ptradeSeqno", ptradeBean.getPtradeSeqno());
        pmap.put("tenantCode", ptradeBean.getTenantCode());
        List<PtePtradeInfo> ptePtradeInfoList = getInfoCache(ptradeBean.getPtradeSeqno(), ptradeBean.getTenantCode());
        if (ListUtil.isEmpty(ptePtradeInfoList)) {
            throw new ApiException("pte.PtePtradeServiceImpl.commitParticipantByPtrade.null", "未获取到交易信息");
        }
        logger.debug("pte.PtePtradeServiceImpl.commitParticipantByPtradeRe.ex4",System.currentTimeMillis() - s);
        // Existing participants are deleted here, before the channel checks run, and kept in
        // memory grouped by ptradeInfoCode. Both the replay branches and saveParticippant depend
        // on that grouped map, so this call must stay ahead of checkChannel.
        Map<String, List<PtePtradeParticipantDomain>> participantmap = makePtradeParticipantDel(pmap);
        makePtePtradeInfoList(ptePtradeInfoList, participantmap);
        logger.debug("pte.PtePtradeServiceImpl.commitParticipantByPtradeRe.ex5",System.currentTimeMillis() - s);
        ptePtrade.setPtePtradeInfoList(ptePtradeInfoList);
        boolean flag=true;
        //查询缓存结果
        if(PteConstants.DATA_STATE_2 == ptePtrade.getDataState()){
            for (PtePtradeInfo ptePtradeInfo : ptePtradeInfoList) {
                if(!checkChannel(ptradeBean, ptePtradeInfo, oldExtension, participantmap)){
                    flag=false;
                    break;
                }
            }
            if(flag) {
                PayengineForm payengineForm = (PayengineForm) JsonUtil.buildNormalBinder().getJsonToObject(ptePtrade.getPaymentReturnparam(), PayengineForm.class);
                if (null != payengineForm && null != payengineForm.getChannelRestForm() &&
                        null != payengineForm.getChannelRestForm().getBankHtmlForm() && !StringUtils.isBlank(payengineForm.getChannelRestForm().getBankHtmlForm().getHtmlStr())) {
                    PteQueryCall.call(ptePtrade.getTenantCode() + "-" + ptePtrade.getPtradeSeqno() + "-" + PteConstants.DATA_STATE_2,JsonUtil.buildNonDefaultBinder().toJson( payengineForm.getChannelRestForm()));
                    commitContext.setChannelRestForm(payengineForm.getChannelRestForm());
                    commitContext.setNextflag(false);
                    return commitContext;
                }
            }
        }
        // In state 1, passing checks ends the commit even without a bank HTML form; the context
        // then has nextflag false and no channel form. Only a failed check falls through to
        // saveParticippant.
        if(PteConstants.DATA_STATE_1 == ptePtrade.getDataState()){
            for (PtePtradeInfo ptePtradeInfo : ptePtradeInfoList) {
                if(!checkChannel(ptradeBean, ptePtradeInfo, oldExtension, participantmap)){
                    flag=false;
                    break;
                }
            }
            if(flag) {
                PayengineForm payengineForm = (PayengineForm) JsonUtil.buildNormalBinder().getJsonToObject(ptePtrade.getPaymentReturnparam(), PayengineForm.class);
                if (null != payengineForm && null != payengineForm.getChannelRestForm()) {
                    if( null != payengineForm.getChannelRestForm().getBankHtmlForm() && !StringUtils.isBlank(payengineForm.getChannelRestForm().getBankHtmlForm().getHtmlStr()))
                    {
                        PteQueryCall.call(ptePtrade.getTenantCode() + "-" + ptePtrade.getPtradeSeqno() + "-" + PteConstants.DATA_STATE_1,JsonUtil.buildNonDefaultBinder().toJson(payengineForm.getChannelRestForm()));
                        commitContext.setChannelRestForm(payengineForm.getChannelRestForm());
                    }
                }
                commitContext.setNextflag(false);
                return commitContext;
            }
        }

        logger.debug("pte.PtePtradeServiceImpl.commitParticipantByPtradeRe.ex6",System.currentTimeMillis() - s);
        //保存支付通道信息
        Integer i = saveParticippant(ptradeBean, ptePtrade, oldExtension, ptePtradeInfoList);
        logger.debug("pte.PtePtradeServiceImpl.commitParticipantByPtradeRe.ex7",System.currentTimeMillis() - s);
        // Only exactly one updated row counts as success; 0 or more than one returns null.
        if(i==1){
            return commitContext;
        }else{
            logger.error("pte.PtePtradeServiceImpl.commitParticipantByPtrade.i", i);
            return null;
        }
    }

    /**
     * 如果有，取出删除
     * @param pmap
     * @return
     */
    private Map<String, List<PtePtradeParticipantDomain>> makePtradeParticipantDel(Map<String, Object> pmap) {
        // This returns null when nothing is found; MapUtil.isNotEmpty in checkChannel treats that
        // null the same as an empty map.
        if (MapUtil.isEmpty(pmap)) {
            return null;
        }
        Map<String, List<PtePtradeParticipantDomain>> map = new HashMap<String, List<PtePtradeParticipantDomain>>();
        QueryResult<PtePtradeParticipant> queryResult = ptePtradeParticipantService.queryPtradeParticipantPage(pmap);
        if (null != queryResult && !ListUtil.isEmpty(queryResult.getList())) {
            List<PtePtradeParticipantDomain> relist = null;
            List<PtePtradeParticipant> list = queryResult.getList();
            for (PtePtradeParticipant ptePtradeParticipant : list) {
                relist = map.get(ptePtradeParticipant.getPtradeInfoCode());
                if (null == relist) {
                    relist = new ArrayList<PtePtradeParticipantDomain>();
                    map.put(ptePtradeParticipant.getPtradeInfoCode(), relist);
                }
                relist.add(makePtradeParticipant(ptePtradeParticipant));
                // Rows are deleted one by one as they are read. If the loop stops partway, the map
                // holds only the rows already removed.
                ptePtradeParticipantService.deletePtradeParticipant(ptePtradeParticipant.getPtePtradeId());
            }
            return map;
        }
        return null;
    }

    /**
     * 复制对象
     * @param ptePtradeParticipant
     * @return
     */
    private PtePtradeParticipantDomain makePtradeParticipant(PtePtradeParticipant ptePtradeParticipant) {
        if(null==ptePtradeParticipant){
            return null;
        }
        PtePtradeParticipantDomain ptePtradeParticipantDomain=new PtePtradeParticipantDomain();
        try {
            BeanUtils.copyAllPropertys(ptePtradeParticipantDomain, ptePtradeParticipant);
        } catch (Exception e) {
            logger.error("pte.PtePtradeServiceImpl.makePtradeParticipant",e);
            // A failed copy adds null to the group list, and the later loops over that list would
            // then hit it.
            return null;
        }
        return ptePtradeParticipantDomain;
    }

    /**
     * 保存通道集合
     *
     * @param ptradeBean
     * @param ptePtrade
     * @param oldExtension
     * @param ptePtradeInfoList
     */
    private Integer saveParticippant(PtradeBean ptradeBean, PtePtrade ptePtrade, String oldExtension,
                                 List<PtePtradeInfo> ptePtradeInfoList) {
        if(null == ptePtradeInfoList || ptePtradeInfoList.isEmpty() || null == ptradeBean || null == ptePtrade){
            throw new ApiException("pte.PtePtradeServiceImpl.saveParticippant.null", "参数为空！");
        }
        List<PtePtradpdeMpgpa> list = queryPtradpdeMpgpa(ptePtrade);
        if (list == null || list.size() == 0) {
            throw new ApiException("pte.PtePtradeServiceImpl.saveParticippant.null", "配置信息为空！");
        }
        int xu = 0;
        List<PtePtradeParticipantDomain> partList = ptradeBean.getPartList();
        for (PtePtradeInfo ptePtradeInfo : ptePtradeInfoList) {
            List<PtePtradeParticipantDomain> participantList = new ArrayList<PtePtradeParticipantDomain>();
            // 组装参数
            Map<String, Object> paramsMap = makeParamsMap((0==xu ? partList : null), ptePtrade, ptePtradeInfo);
            // 开始组装通道信息
            for (PtePtradpdeMpgpa ptePtradpdeMpgpa : list) {
                // 解析成通道信息
                PtePtradeParticipantDomain ptePtradeParticipantDomain = analysisParticipant(ptePtradpdeMpgpa,
                        paramsMap);
                // A config entry that does not resolve for this info is skipped. The whole commit
                // fails only if no entry resolves for an info.
                if (ptePtradeParticipantDomain == null) {
                    continue;
                }
                ptePtradeParticipantDomain.setPteSplitFlag(PteConstants.PTE_SPLIT_FLAG_0);
                ptePtradeParticipantDomain.setPtradeSeqno(ptradeBean.getPtradeSeqno());
                participantList.add(ptePtradeParticipantDomain);
            }
            xu++;
            //如果解析的结果为空,退出
            if (participantList == null || participantList.isEmpty()) {
                throw new ApiException("pte.PtePtradeServiceImpl.commitParticipantByPtrade.makeParticipantList","无解析数据");
            }
            // 组装信息
            ptePtradeInfo.setParticipantList(participantList);
            // 保存信息
            ptePtradeParticipantService.savePtradeParticipantList(participantList);
        }
        Integer state=PteConstants.DATA_STATE_1;
        //清楚缓存
        SupDisUtil.del("PTEQUERY_CALL-" + ptePtrade.getTenantCode() + "-" + ptePtrade.getPtradeSeqno() + "-2");
        Map<String, Object> setMap = new HashMap<String, Object>();
        setMap.put("dataState", state);
        // 看看是否需要更新支付参数
        if (StringUtils.isNotBlank(ptradeBean.getFchannelPmodeCode())) {
            setMap.put("fchannelPmodeCode", ptradeBean.getFchannelPmodeCode());
            ptePtrade.setFchannelPmodeCode(ptradeBean.getFchannelPmodeCode());
        }
        // 更新延伸域
        if (StringUtils.isNotBlank(ptradeBean.getExtension())) {
            if (StringUtils.isNotBlank(oldExtension)) {
                // Keys in the new extension overwrite old keys, and old keys that are not
                // resubmitted are kept. For example, old {"a":1,"b":2} plus new {"b":3} is stored
                // as {"a":1,"b":3}.
                Map<String, Object> extMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(oldExtension,
                        String.class, Object.class);
                Map<String, Object> reExtMap = (Map) JsonUtil.buildNormalBinder()
                        .getJsonToMap(ptradeBean.getExtension(), String.class, Object.class);
                extMap.putAll(reExtMap);
                setMap.put("extension", JsonUtil.buildNormalBinder().toJson(extMap));
            } else {
                setMap.put("extension", ptradeBean.getExtension());
            }
            ptePtrade.setExtension((String) setMap.get("extension"));
        }
        //调整状态为可回调，逻辑校验成功状态下
        if (PteConstants.DATA_STATE_0.equals(ptePtrade.getDataState())) {
            setMap.put("ptradeNotstatus", "0");
            ptePtrade.setPtradeNotstatus("0");
        }
        // The update is keyed on the state read before this commit, which makes it act as a
        // compare-and-set. If another commit moved the row first, i is 0, the cache is not
        // refreshed, and the caller gets null.
        Integer i = updatePtradeModelByCode(ptePtrade.getPtradeSeqno(), ptePtrade.getTenantCode(), ptePtrade.getDataState(), setMap, true);
        // 如果更新成功，则进行缓存更新
        if (i > 0) {
            // 更新缓存
            ptePtrade.setDataState(state);
            // The cache copy is refreshed with state 1 and kept for TIME_OUT milliseconds
            // (43200000 ms, that is 12 hours).
            DisUtil.set(CACHE_PTE + "-" + ptePtrade.getPtradeSeqno() + "-" + ptePtrade.getTenantCode(),JsonUtil.buildNormalBinder().toJson(ptePtrade), TIME_OUT);
        }
        return i;
    }
    /**
     * 检查支付通道返回的信息与当前提交的信息 是否失败，如果失败则返回false
     *
     * @param ptradeBean
     * @param ptePtradeInfo
     * @return 
     * @param oldExtension
     */
    private boolean checkChannel(PtradeBean ptradeBean, PtePtradeInfo ptePtradeInfo, String oldExtension) {
        if (ptradeBean == null || ptePtradeInfo == null) {
            return false;
        }
        List<PtePtradeParticipantDomain> partList = ptradeBean.getPartList();
        if (partList == null || partList.isEmpty()) {
            return false;
        }
        List<PtePtradeParticipantDomain> participantList = ptePtradeInfo.getParticipantList();
        //不为空说明，通道校验过，但是没有成功或者暂未返回，数据库查询支付通道金额是否相同
        if(ListUtil.isNotEmpty(participantList)) {
            Map<String, String> participantMap=new HashMap<String, String>();
            for (PtePtradeParticipantDomain ptePtradeParticipant : participantList) {
                participantMap.put(ptePtradeParticipant.getFchannelCode(),ptePtradeParticipant.getOrderAmount()+"");
            }
            // Every submitted channel must exist among the stored participants with the same
            // amount. Stored channels that were not submitted are ignored.
            for (PtePtradeParticipantDomain ptePtradeParticipantDomain : partList) {
                String amount = participantMap.get(ptePtradeParticipantDomain.getFchannelCode());
                if(StringUtils.isBlank(amount)){
                    return false;
                }
                BigDecimal orderAmount = ptePtradeParticipantDomain.getOrderAmount();
                // Stored amounts pass through String, so a participant whose amount is null
                // becomes "null" and makes new BigDecimal throw. Amounts are compared by value.
                if ((new BigDecimal(amount)).compareTo(orderAmount) != 0) {
                    return false;
                }
            }
        }
        if(StringUtils.isNotBlank(oldExtension) && StringUtils.isNotBlank(ptradeBean.getExtension()) && !oldExtension.equals(ptradeBean.getExtension())){
            return false;
        }
        return true;
    }

    /**
     * 检查支付通道返回的信息与当前提交的信息 是否失败，如果失败则返回false
     *
     * @param ptradeBean
     * @param ptePtradeInfo
     * @return 
     * @param oldExtension
     * @param participantmap
     */
    private boolean checkChannel(PtradeBean ptradeBean, PtePtradeInfo ptePtradeInfo, String oldExtension,
                                 Map<String, List<PtePtradeParticipantDomain>> participantmap) {
        if (ptradeBean == null || ptePtradeInfo == null) {
            return false;
        }
        List<PtePtradeParticipantDomain> partList = ptradeBean.getPartList();
        if (partList == null || partList.isEmpty()) {
            return false;
        }
        List<PtePtradeParticipantDomain> plist = null;
        // When there are no stored participants, the amount check is skipped and only the cache
        // and extension checks apply.
        if (MapUtil.isNotEmpty(participantmap)) {
            plist = participantmap.get(ptePtradeInfo.getPtradeInfoCode());
        }
        //不为空说明，通道校验过，但是没有成功或者暂未返回，数据库查询支付通道金额是否相同
        if (ListUtil.isNotEmpty(plist)) {
            Map<String, String> participantMap = new HashMap<String, String>();
            for (PtePtradeParticipantDomain ptePtradeParticipant : plist) {
                participantMap.put(ptePtradeParticipant.getFchannelCode(), ptePtradeParticipant.getOrderAmount() + "");
            }
            for (PtePtradeParticipantDomain ptePtradeParticipantDomain : partList) {
                String amount = participantMap.get(ptePtradeParticipantDomain.getFchannelCode());
                if (StringUtils.isBlank(amount)) {
                    return false;
                }
                BigDecimal orderAmount = ptePtradeParticipantDomain.getOrderAmount();
                if ((new BigDecimal(amount)).compareTo(orderAmount) != 0) {
                    return false;
                }
            }
        }
        //检查缓存中是否已有支付返回结果
        String correlationId = ptePtradeInfo.getTenantCode() + "-" + ptradeBean.getPtradeSeqno() + "-"+PteConstants.DATA_STATE_2;
        // With no cached channel reply, the check fails, so nothing is replayed and the flow falls
        // through to rebuild.
        String returnStr = DisUtil.getRemot("PTEQUERY_CALL-" + correlationId);
        if (StringUtils.isBlank(returnStr)) {
            return false;
        }
        //检查扩展域，是否有误
        if (StringUtils.isNotBlank(oldExtension) && StringUtils.isNotBlank(ptradeBean.getExtension()) && !oldExtension.equals(ptradeBean.getExtension())) {
            return false;
        }
        return true;
    }

}
