/*
 * Turns user and order events into level-clear records and passes them on for asynchronous
 * processing. Each public entry point builds a UlLevelClearDomain and funnels it into
 * sendLevelClear. sendLevelClear fills in a missing parent member from the user service, saves the
 * record through ulLevelClearService and puts it on the queue held by UlLevelClearServiceImpl. For
 * "OcContract" and "BindingWX" records, a lookup of existing level-list entries decides whether a
 * record counts as a first occurrence: a first contract sends an extra record, and only a first
 * binding is sent at all. sendLevelClearToPoints skips the queue and submits a saved list entry
 * straight to the send pool.
 */
package com.talvibex.laser.service.ul.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.ul.domain.OcContractReDomain;
import com.talvibex.laser.service.ul.domain.UlLevelClearDomain;
import com.talvibex.laser.service.ul.es.SendPutThread;
import com.talvibex.laser.service.ul.model.ShShsettlList;
import com.talvibex.laser.service.ul.model.UlLevelClear;
import com.talvibex.laser.service.ul.model.UlLevelUllist;
import com.talvibex.laser.service.ul.model.UmUser;
import com.talvibex.laser.service.ul.model.UmUserinfo;
import com.talvibex.laser.service.ul.service.UlLevelClearBaseService;
import com.talvibex.laser.service.ul.service.UlLevelClearService;
import com.talvibex.laser.service.ul.service.UlLevelListconfService;
import com.talvibex.laser.service.ul.service.UlLevelService;
import com.talvibex.laser.service.ul.service.UlLevelUllistService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UlLevelClearBaseServiceImpl extends BaseServiceImpl implements UlLevelClearBaseService {

    /**
     * Prefix for the method name in every log entry written here.
     */
    private static final String SYS_CODE = "service.ul.UlLevelClearBaseServiceImpl";
    /**
     * Injected through its setter; it saves the clear records that the send methods build.
     */
    private UlLevelClearService ulLevelClearService;

    public UlLevelClearService getUlLevelClearService() {
        return ulLevelClearService;
    }

    public void setUlLevelClearService(UlLevelClearService ulLevelClearService) {
        this.ulLevelClearService = ulLevelClearService;
    }

    private UlLevelService ulLevelService;

    public UlLevelService getUlLevelService() {
        return ulLevelService;
    }

    public void setUlLevelService(UlLevelService ulLevelService) {
        this.ulLevelService = ulLevelService;
    }

    private UlLevelUllistService ulLevelUllistService;

    public UlLevelUllistService getUlLevelUllistService() {
        return ulLevelUllistService;
    }

    public void setUlLevelUllistService(UlLevelUllistService ulLevelUllistService) {
        this.ulLevelUllistService = ulLevelUllistService;
    }


    private UlLevelListconfService ulLevelListconfService;
    public void setUlLevelListconfService(UlLevelListconfService ulLevelListconfService) {
        this.ulLevelListconfService = ulLevelListconfService;
    }

    @Override
    public String sendLevelClearToPoints(UlLevelClear ulLevelClear) throws ApiException {
        // The save step converts the clear into a level-list entry; a null result means nothing
        // was stored, so nothing is sent.
        UlLevelUllist ulLevelUllist = ulLevelClearService.saveUlLevelClearToLevel(ulLevelClear);
        if (null == ulLevelUllist) {
            logger.error(SYS_CODE + ".sendLevelClearToPoints", "is null");
            return null;
        }
        // SendPutThread takes a list, so the single entry is wrapped in a one-element batch.
        List<UlLevelUllist> ulLevelUllists = new ArrayList<UlLevelUllist>();
        ulLevelUllists.add(ulLevelUllist);
        UlLevelClearServiceImpl.getSendService().addPutPool(new SendPutThread(UlLevelClearServiceImpl.getSendService(), ulLevelUllists));
        return ulLevelUllist.getLevelClearCode();
    }

    @Override
    public String sendLevelClear(UlLevelClearDomain ulLevelClearDomain) throws ApiException {
        // A qualification is required; without it nothing is looked up or saved.
        if (StringUtils.isBlank(ulLevelClearDomain.getLevelUserqua())) {
            return "error";
        }
        // When the parent member is missing, it is taken from the user record found by memberCode
        // and tenantCode.
        if (StringUtils.isBlank(ulLevelClearDomain.getMemberMcode())) {
            //查询用户
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("userinfoCode", ulLevelClearDomain.getMemberCode());
            paramMap.put("tenantCode", ulLevelClearDomain.getTenantCode());
            //查询上级信息
            String userInfoStr = (String) getInternalRouter().inInvoke("um.user.getUserinfoByUserCode", paramMap);
            // A blank response or a failed JSON parse ends the call with "error" before anything
            // is saved.
            if (StringUtils.isBlank(userInfoStr)) {
                return "error";
            }
            UmUserinfo umUserinfo = (UmUserinfo) JsonUtil.buildNonNullBinder().getJsonToObject(userInfoStr, UmUserinfo.class);
            if (umUserinfo == null ) {
                return "error";
            }
            ulLevelClearDomain.setMemberMcode(umUserinfo.getUserinfoParentCode());
            ulLevelClearDomain.setMemberMname(umUserinfo.getUserinfoParentName());
        }

        UlLevelClear ulLevelClear = ulLevelClearService.savesendLevelClear(ulLevelClearDomain);

        // The first-order check runs for every rule except "UmUserinfo", and it runs before the
        // save result is checked.
        if (!"UmUserinfo".equals(ulLevelClearDomain.getLevelRuleApi())) {
            //这里做首单处理
            firstOcContract(ulLevelClearDomain);
        }
        if (null == ulLevelClear) {
            return "error";
        }
        // A saved clear is queued for later processing rather than handled on this thread.
        UlLevelClearServiceImpl.getUlLevelClearService().putQueue(ulLevelClear);
        return "success";
    }

    /**
     * Only "OcContract" clears are checked. The query looks for entries with the same member,
     * tenant and qualification under either rule name. If none exist, the same domain object is
     * relabelled "FirstOcContract" and sent again, so the caller's object is changed. The second
     * pass stops the recursion because "FirstOcContract" is not "OcContract" and does not repeat
     * this check.
     */
    private void firstOcContract(UlLevelClearDomain ulLevelClearDomain) {
        if (null == ulLevelClearDomain && null == ulLevelClearDomain.getLevelRuleApi())
            return;
        if ("OcContract".equals(ulLevelClearDomain.getLevelRuleApi())) {
            QueryResult<UlLevelUllist> ulLevelUllistQueryResult = ulLevelUllistService.queryUlLevelUllistPage(
                    getQueryParamMap("memberCode,tenantCode,levelRuleApi,levelUserqua",
                            new Object[]{ulLevelClearDomain.getMemberCode(), ulLevelClearDomain.getTenantCode(),
                                    "FirstOcContract,OcContract",ulLevelClearDomain.getLevelUserqua()}));
            if (ListUtil.isEmpty(ulLevelUllistQueryResult.getList())) {
                //这里有首次购买商品 加积分 即对方量贡献
                ulLevelClearDomain.setLevelRuleApi("FirstOcContract");
                sendLevelClear(ulLevelClearDomain);
            }
        }

    }

    @Override
    public String sendLevelClearBySignIn(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {
        if (null == umUserinfo) {
            return "error";
        }
        if (null == umUserinfo.getUserinfoQuality()) {
            return "error";
        }
        // The quality holds one or more comma-separated qualifications; for example, "a,b"
        // produces two clears with levelUserqua "a" and then "b".
        String userinfoQuality = umUserinfo.getUserinfoQuality();
        //根据多种身份加入多条记录
        String split[] = userinfoQuality.split(",");
        for (String que : split) {
            UlLevelClearDomain ulLevelClearDomain = new UlLevelClearDomain();
            // The rule "UmUserinfo" keeps these sign-in clears out of the first-order check in
            // sendLevelClear.
            ulLevelClearDomain.setLevelRuleApi("UmUserinfo");
            ulLevelClearDomain.setTenantCode(umUserinfo.getTenantCode());
            ulLevelClearDomain.setLevelClearDirection("0");
            ulLevelClearDomain.setMemberCode(umUserinfo.getUserinfoCode());
            ulLevelClearDomain.setMemberName(umUserinfo.getUserinfoCompname());
            ulLevelClearDomain.setMemberMcode(umUserinfo.getUserinfoParentCode());
            ulLevelClearDomain.setMemberMname(umUserinfo.getUserinfoParentName());
            //个人
            ulLevelClearDomain.setLevelType("0");
            ulLevelClearDomain.setLevelUserqua(que);
            // The result of each send is ignored, so the method returns "success" once the loop
            // finishes, whatever each send returned.
            sendLevelClear(ulLevelClearDomain);
        }
        return "success";
    }


    @Override
    public String sendLevelClearByBindingWX(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {
        if (null == umUserinfo) {
            return "error";
        }
        if (null == umUserinfo.getUserinfoQuality()) {
            return "error";
        }
        // Each comma-separated qualification gets its own binding check, and the return value of
        // bindingWX is ignored.
        String userinfoQuality = umUserinfo.getUserinfoQuality();
        //根据多种身份加入多条记录
        String split[] = userinfoQuality.split(",");
        for (String que : split) {
            bindingWX(umUser,umUserinfo,que);
        }
        return "success";
    }

    @Override
    public String sendLevelClearByDis(ShShsettlList shShsettlList) {
        if (null == shShsettlList) {
            return "error";
        }
        //根据结算明细记录 判断 是下级还是直接客户
        if (null == shShsettlList.getShsettlOplistOp()) {
            return "error";
        }
        //如果是结算
        if (0 == shShsettlList.getShsettlListLevel()) {
            //根据合同 判断是否直接下单
            String apiCode = "oc.contract.getContractByCode";
            Map<String, Object> paramMap = new HashMap<String, Object>();
            // The query conditions are serialized to JSON and passed under the single key "map".
            paramMap.put("map",JsonUtil.buildNormalBinder().toJson(getQueryParamMap("contractBillcode,tenantCode",new Object[]{shShsettlList.getShsettlOplistOp(),shShsettlList.getTenantCode()})));
            String json = internalInvoke(apiCode,paramMap);
            if (StringUtils.isBlank(json)) {
                logger.error(SYS_CODE + ".sendLevelClearByDis  json",paramMap.toString());
                return "error";
            }
            OcContractReDomain ocContractReDomain = (OcContractReDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, OcContractReDomain.class);
            if (null == ocContractReDomain) {
                logger.error(SYS_CODE + ".sendLevelClearByDis  ocContractReDomain",paramMap.toString());
                return "error";
            }
            UlLevelClearDomain ulLevelClearDomain = new UlLevelClearDomain();
            ulLevelClearDomain.setLevelRuleApi("self-buying");
            ulLevelClearDomain.setTenantCode(shShsettlList.getTenantCode());
            ulLevelClearDomain.setLevelClearDirection("0");
            // The credited member is the contract's buyer, not a member taken from the settlement
            // line; no parent is set here, so sendLevelClear looks it up.
            ulLevelClearDomain.setMemberCode(ocContractReDomain.getMemberBcode());
            ulLevelClearDomain.setMemberName(ocContractReDomain.getMemberBname());
            ulLevelClearDomain.setLevelClearOpcode(shShsettlList.getShsettlOplistOp());
            //个人
            ulLevelClearDomain.setLevelType("0");
            ulLevelClearDomain.setLevelUserqua("dis");
            // The order amount from the settlement line becomes the clear amount.
            ulLevelClearDomain.setLevelClearNum(shShsettlList.getShsettlOplistOpamt());
            return sendLevelClear(ulLevelClearDomain);
        }

        return "error";
    }

    //佣金明细分销到用户
    @Override
    public String sendLevelClearByDisCom(ShShsettlList shShsettlList) {
        // The settlement line is logged at error level on every call, before the null check.
        logger.error(SYS_CODE + ".sendLevelClearByDisCom",JsonUtil.buildNormalBinder().toJson(shShsettlList));
        if (null == shShsettlList) {
            return "error";
        }
        UlLevelClearDomain ulLevelClearDomain = new UlLevelClearDomain();
        ulLevelClearDomain.setLevelRuleApi("commission");
        ulLevelClearDomain.setTenantCode(shShsettlList.getTenantCode());
        ulLevelClearDomain.setLevelClearDirection("0");
        // Unlike sendLevelClearByDis, the member and amount come directly from the settlement
        // line, with no contract lookup.
        ulLevelClearDomain.setMemberCode(shShsettlList.getMemberBcode());
        ulLevelClearDomain.setMemberName(shShsettlList.getMemberBname());
        ulLevelClearDomain.setLevelClearOpcode(shShsettlList.getShsettlOplistOp());
        //个人
        ulLevelClearDomain.setLevelType("0");
        ulLevelClearDomain.setLevelUserqua("dis");
        ulLevelClearDomain.setLevelClearNum(shShsettlList.getShsettlListAmt());
        return sendLevelClear(ulLevelClearDomain);
    }

    /**
     * Returns false only when the user or user info is null; it returns true even when there is no
     * openId or the binding was already recorded.
     */
    private Boolean bindingWX(UmUser umUser, UmUserinfo umUserinfo, String que) {
        if (null == umUser || null == umUserinfo) {
            return false;
        }
        //判断用户是否绑定微信 openId
        if (StringUtils.isNotBlank(umUser.getUserOpenid())) {
            UlLevelClearDomain ulLevelClearDomain = new UlLevelClearDomain();
            ulLevelClearDomain.setLevelRuleApi("BindingWX");
            ulLevelClearDomain.setTenantCode(umUserinfo.getTenantCode());
            ulLevelClearDomain.setLevelClearDirection("0");
            ulLevelClearDomain.setLevelUserqua(que);
            ulLevelClearDomain.setMemberCode(umUserinfo.getUserinfoCode());
            ulLevelClearDomain.setMemberName(umUserinfo.getUserinfoCompname());
            ulLevelClearDomain.setMemberMcode(umUserinfo.getUserinfoParentCode());
            ulLevelClearDomain.setMemberMname(umUserinfo.getUserinfoParentName());
            //个人
            ulLevelClearDomain.setLevelType("0");
            //如果没有用户存在 绑定就是首绑
            QueryResult<UlLevelUllist> ulLevelUllistQueryResult = ulLevelUllistService.queryUlLevelUllistPage(
                    getQueryParamMap("memberCode,tenantCode,levelRuleApi,levelUserqua",
                            new Object[]{ulLevelClearDomain.getMemberCode(), ulLevelClearDomain.getTenantCode(),
                                    ulLevelClearDomain.getLevelRuleApi(),ulLevelClearDomain.getLevelUserqua()}));
            // The clear is sent only when no "BindingWX" entry exists for this member, tenant and
            // qualification, so each qualification is credited once.
            if (ListUtil.isEmpty(ulLevelUllistQueryResult.getList())) {
                sendLevelClear(ulLevelClearDomain);
            }

        }
        return true;
    }
}
