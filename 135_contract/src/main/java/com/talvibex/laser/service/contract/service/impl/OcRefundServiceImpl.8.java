package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.domain.MnsMnslistDomainBean;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsAuBean;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsCallBean;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundSettlDomain;
import com.talvibex.laser.service.contract.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.contract.domain.RebUpointsDomain;
import com.talvibex.laser.service.contract.domain.RebUpointsReDomain;
import com.talvibex.laser.service.contract.domain.UmUserinfoDomain;
import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.contract.model.OcRefundpro;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcRefundServiceImpl extends OcRefundSupperServiceImpl implements OcRefundService {

    //根据ID查询
    @Override
    public OcRefundpro getrefundpro(Integer contractproId){
        // A null id yields null instead of a lookup.
        if(null == contractproId){
            return null;
        }

        return getrefundproModelById(contractproId);

    }
    //根据ID删除
    @Override
    public void deleterefundpro(Integer contractproId) throws ApiException {
        if(null == contractproId){
            return;
        }
        deleterefundproModel(contractproId);
    }


    //分页查询
    @Override
    public QueryResult<OcRefundpro> queryrefundproPage(Map<String, Object> map){
        List<OcRefundpro> ocRefundproList = queryrefundproModelPage(map);
        QueryResult<OcRefundpro> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // The count uses the same map as the page query, so paging filters must match both.
        pageTools.setRecordCount(countrefundpro(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocRefundproList);
        return queryResult;
    }


    //根据编号查询
    @Override
    public OcRefundpro getrefundproByCode(String tenantCode, String contractproBillcode) throws ApiException{
        // Either key blank yields null, since the code lookup is scoped by tenant.
        if (StringUtils.isBlank(contractproBillcode)  || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractproBillcode", contractproBillcode);
        return getrefundproModelByCode(map);
    }

    //根据编号删除
    @Override
    public void deleterefundproByCode(String tenantCode, String contractproBillcode) throws ApiException{
        // Blank keys make this a silent no-op, so nothing is deleted without the tenant.
        if (StringUtils.isBlank(contractproBillcode)  || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractproBillcode", contractproBillcode);
        delrefundproModelByCode(map);
    }


    @Override
    public void updateRefundGoodsCall(List<OcRefundGoodsCallBean> ocRefundGoodsCallBeanList){
        if (ListUtil.isEmpty(ocRefundGoodsCallBeanList)) {
            return ;
        }
        for (OcRefundGoodsCallBean ocRefundGoodsCallBean : ocRefundGoodsCallBeanList) {
            // Every entry must carry a refund code, a goods code and a tenant; one bad entry
            // throws partway, after earlier entries were already updated.
            if (StringUtils.isBlank(ocRefundGoodsCallBean.getRefundCode()) || StringUtils.isBlank(ocRefundGoodsCallBean.getRefundGoodsCode()) || StringUtils.isBlank(ocRefundGoodsCallBean.getTenantCode())) {
                throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsCall.null", "数据为空");
            }
            updateContractGoodsCallModel(ocRefundGoodsCallBean);

        }

    }

    //根据编号修改
    @Override
    public void updateRefundGoodsStateByCode(List<OcRefundGoodsAuBean> ocRefundGoodsAuBeanList) throws ApiException{
        if (ListUtil.isEmpty(ocRefundGoodsAuBeanList)) {
            return ;
        }
        for (OcRefundGoodsAuBean ocRefundGoodsAuBean : ocRefundGoodsAuBeanList) {
            // Same rule as above: entries before a failing one stay updated.
            if(StringUtils.isBlank(ocRefundGoodsAuBean.getRefundCode())   || StringUtils.isBlank(ocRefundGoodsAuBean.getRefundGoodsCode()) || StringUtils.isBlank(ocRefundGoodsAuBean.getTenantCode()) ){
                throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsStateByCode.null", "数据为空");
            }

            if (MapUtil.isNotEmpty(ocRefundGoodsAuBean.getMap())) {
                // The cast assumes "refundGoodsType" is present and an Integer; if the key is
                // absent, unboxing the null throws a NullPointerException. Type 4 forces the new
                // state to 2 whatever the caller sent.
                if(4 == (Integer)ocRefundGoodsAuBean.getMap().get("refundGoodsType")){
                    ocRefundGoodsAuBean.setDataState(2);

                    //需要时发送拒绝通知
                    if(ocRefundGoodsAuBean.getMap().containsKey("sendMnsList")){
                        sendMnsList(ocRefundGoodsAuBean);
                    }
                }

            }
            // The update is conditional on the old state, so a row that has moved on is left
            // unchanged.
            updateStateAuByCodeModel(ocRefundGoodsAuBean.getRefundGoodsCode(), ocRefundGoodsAuBean.getTenantCode(), ocRefundGoodsAuBean.getDataState(), ocRefundGoodsAuBean.getOldDataState(), ocRefundGoodsAuBean.getMap());
        }

    }

    /**
     * Builds and queues a rejection notice for the member of one refund goods item. It reads
     * "refundGoodsAremark" from the bean's map, so callers must set a map.
     */
    private void sendMnsList(OcRefundGoodsAuBean ocRefundGoodsAuBean) {

        OcRefundGoods ocRefundGoods =  getRefundGoodsModelByCode(new HashMap<String, Object>(){{
            put("refundGoodsCode", ocRefundGoodsAuBean.getRefundGoodsCode());
            put("tenantCode", ocRefundGoodsAuBean.getTenantCode());
        }});

        // A missing goods row fails the whole call rather than skipping the notice.
        if(null == ocRefundGoods){
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsStateByCode.ocRefundGoods", "数据为空");
        }

        MnsMnslistDomainBean mnslistDomainBean  = new MnsMnslistDomainBean();
        mnslistDomainBean.setMnslistSubject("售后理赔拒绝通知");
        mnslistDomainBean.setMnslistPush(0);
        mnslistDomainBean.setMnslistContent("售后理赔拒绝通知");
        mnslistDomainBean.setMnslistPushdate(getSysDate());
        HashMap<String, String> mnsListExp = new HashMap<>();
        List<HashMap<String, Object>> receiverList = new ArrayList<>();
        // A single receiver: the member code of the goods row, matched by the dealer quality
        // attribute.
        receiverList.add(new HashMap<String, Object>() {{
            put("name", "理赔用户");
            put("code", ocRefundGoods.getMemberBcode());
            put("key", "userinfoQuality");
            put("value", "dealer");
        }});

        Map<String,Object> paramMap = new HashMap<String, Object>(){{
            put("title","售后理赔拒绝通知");
            // The message text embeds the refund code, the goods name and the rejection remark; a
            // missing remark is written as "null".
            put("content","理赔单号为（" + ocRefundGoods.getRefundCode() + "）的（" + ocRefundGoods.getGoodsName() + "）商品，被拒绝 拒绝原因为：" + ocRefundGoodsAuBean.getMap().get("refundGoodsAremark"));
            put("url1",null);
            put("url",null);
            put("refundGoodsId", ocRefundGoods.getRefundGoodsId());
        }};
        mnsListExp.put("receiverList",JsonUtil.buildNormalBinder().toJson(receiverList));
        mnsListExp.put("paramMap",JsonUtil.buildNormalBinder().toJson(paramMap));
        mnslistDomainBean.setMnslistSource(1);
        mnslistDomainBean.setMnschannelType(3);
        mnslistDomainBean.setMnslistBustype("smail");
        mnslistDomainBean.setMnslistBusname("售后理赔拒绝通知");
        mnslistDomainBean.setTenantCode(ocRefundGoods.getTenantCode());
        mnslistDomainBean.setMnslistExp(JsonUtil.buildNormalBinder().toJson(mnsListExp));
        Map<String,Object> pmap = new HashMap<String, Object>();
        // The bean is sent as a JSON string, and its exp field is itself a JSON string of JSON
        // strings, so the receiver must decode on three levels.
        pmap.put("mnsMnslistDomainBean",JsonUtil.buildNormalBinder().toJson(mnslistDomainBean));
        logger.error("sendMnsList.",JsonUtil.buildNormalBinder().toJson(mnslistDomainBean));
        internalInvoke("mns.mns.saveSendMnslist", pmap);

    }

    private String rebApiCode = "reb.upointsClearBase.sendUpointsClearToContract";
    /**
     *
     * 调用积分服务处理退单积分
     */
    @Override
    public String updateSendRefundBackByReb(OcRefundDomain ocRefundDomain) {
        if(null  == ocRefundDomain){
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundBackByReb.ocContract");
            return "error";
        }
        if (ListUtil.isEmpty(ocRefundDomain.getOcRefundSettlDomainList())) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundBackByReb.ocRefundSettlDomainList");
            return "error";
        }
        // Only the first settlement with balance "REB" is used; any later REB entries are ignored.
        OcRefundSettlDomain vdOcRefundSettlDomain = null ;
        for (OcRefundSettlDomain ocRefundSettlDomain : ocRefundDomain.getOcRefundSettlDomainList()) {
            if (("REB").equals(ocRefundSettlDomain.getContractSettlBlance())) {
                vdOcRefundSettlDomain = ocRefundSettlDomain;
                break;
            }
        }
        if (null != vdOcRefundSettlDomain) {
            RebUpointsClearDomain rebUpointsClearDomain = new RebUpointsClearDomain();
            // Refund types other than FO89 and F89 leave the direction unset.
            if(("FO89").equals(ocRefundDomain.getRefundType())){
                rebUpointsClearDomain.setUpointsClearDirection("9");
            }else if (("F89").equals(ocRefundDomain.getRefundType())) {
                rebUpointsClearDomain.setUpointsClearDirection("10");
            }
            rebUpointsClearDomain.setUpointsClearOpcode(ocRefundDomain.getContractBillcode());
            rebUpointsClearDomain.setTenantCode(ocRefundDomain.getTenantCode());
            rebUpointsClearDomain.setUpointsClearOpcode1(ocRefundDomain.getRefundCode());
            rebUpointsClearDomain.setUpointsClearNum(vdOcRefundSettlDomain.getContractSettlPmoney());
            rebUpointsClearDomain.setUpointsClearOpcode4(vdOcRefundSettlDomain.getContractSettlOpemo());
            rebUpointsClearDomain.setMemberCode(ocRefundDomain.getMemberBcode());
            rebUpointsClearDomain.setMemberName(ocRefundDomain.getMemberBname());
            Map<String, Object> pmap = new HashMap<String, Object>();
            pmap.put("rebUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));
            String str = internalInvoke(rebApiCode, pmap);
            // Any reply other than exactly "success" is treated as failure, including null.
            if(!"success".equals(str)){
                logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundBackByReb.vdOcRefundSettlDomain.str",JsonUtil.buildNormalBinder().toJson(pmap)+str);
                return "error";
            }
        }else{
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateSendRefundBackByReb.vdOcRefundSettlDomain",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
            return "error";
        }

        return "success";
    }

    @Override
    public String updateRefundGoodsCallByRefund(OcRefundDomain ocRefundDomain) {

        // Failures of the inputs return "error", but invalid items inside the loop throw; updates
        // already made for earlier items may remain, depending on the surrounding transaction.
        if (null == ocRefundDomain || ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsCallByRefund.ocRefundDomain",null);
            return "error";
        }
        if (StringUtils.isBlank(ocRefundDomain.getRefundOcode())) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsCallByRefund.ocRefundDomain.getRefundOcode",null);

            return "error";
        }
        int i = 0;


        BigDecimal callMoney = BigDecimal.ZERO;
        String oaCode  ="";
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            i++;

            if (StringUtils.isBlank(ocRefundGoodsDomain.getRefundGoodsOcode()) || StringUtils.isBlank(ocRefundGoodsDomain.getTenantCode()) ) {
                throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsCallByRefund.null", "数据为空");
            }
            // The lookup uses the refund goods code, but the validation above and the update below
            // use the Ocode field, so both values must be present for the item to pass.
            OcRefundGoods refundGoodsModelByCode = getRefundGoodsModelByCode(new HashMap<String, Object>() {{
                put("refundGoodsCode", ocRefundGoodsDomain.getRefundGoodsCode());
                put("tenantCode", ocRefundGoodsDomain.getTenantCode());
            }});

            if(null == refundGoodsModelByCode){
                throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsCallByRefund.getRefundGoodsModelByCode", "数据为空");
            }
            OcRefundGoodsCallBean ocRefundGoodsCallBean = makeOcRefundGoodsCallBean(ocRefundGoodsDomain);

            if(null == ocRefundGoodsCallBean){
                throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsCallByRefund.makeOcRefundGoodsCallBean", "数据为空");
            }
            ocRefundGoodsCallBean.setRefundGoodsCode(ocRefundGoodsDomain.getRefundGoodsOcode());
            ocRefundGoodsCallBean.setRefundCode(ocRefundDomain.getRefundOcode());
            ocRefundGoodsCallBean.setDataState(refundGoodsModelByCode.getDataState());
            // The update uses 1 as the expected previous state, so it only applies to a row still
            // in that state.
            ocRefundGoodsCallBean.setOldDataState(1);
            updateContractGoodsCallModel(ocRefundGoodsCallBean);

            //查询是否还有处理中的商品，没有则更新退单状态
            QueryResult<OcRefundGoods>qlist  = queryRefundGoodsPage(getQueryMapParam(
                    "dataStateStr,refundCode,tenantCode",
                    new Object[]{"0,1", ocRefundDomain.getRefundOcode(),ocRefundGoodsDomain.getTenantCode()}));


            logger.error("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsCallByRefund.ocRefundDomain.qlist",JsonUtil.buildNormalBinder().toJson(qlist));
            if(null == qlist || ListUtil.isEmpty(qlist.getList())){
                updateRefundStateByCodes(ocRefundDomain.getRefundOcode()
                        , 3, 2, ocRefundGoodsDomain.getTenantCode(),null);
            }

            // The per-item status is read before this method's own update, so 2 and 3 reflect the
            // decision already recorded for the goods item, not the call update.
            if(refundGoodsModelByCode.getDataState() == 2 ){
                // Only type 1 items with a positive box price add to the points credited; several
                // items sum, e.g. 30.00 plus 20.50 gives 50.50, and the OA code of the last
                // qualifying item wins.
                if(null != ocRefundGoodsDomain.getContractGoodsBoxprice() && ocRefundGoodsDomain.getContractGoodsBoxprice().compareTo(BigDecimal.ZERO) >0
                        && ocRefundGoodsDomain.getRefundGoodsType() ==1 ){
                    callMoney =  callMoney.add(ocRefundGoodsDomain.getContractGoodsBoxprice());
                    oaCode = ocRefundGoodsDomain.getRefundGoodsEmail();
                }

            }else if (refundGoodsModelByCode.getDataState() == 3){
                OcRefundGoodsAuBean ocRefundGoodsAuBean = new OcRefundGoodsAuBean();
                ocRefundGoodsAuBean.setRefundGoodsCode(ocRefundGoodsDomain.getRefundGoodsOcode());
                ocRefundGoodsAuBean.setTenantCode(ocRefundGoodsDomain.getTenantCode());
                ocRefundGoodsAuBean.setMap(new HashMap<String,Object>(){
                    {
                        put("refundGoodsAremark", ocRefundGoodsDomain.getRefundGoodsAremark());
                    }
                });
                // State 3 items trigger the rejection notice, taking the remark from the incoming
                // item.
                sendMnsList(ocRefundGoodsAuBean);
            }



        }


        // Points are credited once per refund after the loop, covering the sum of all qualifying
        // items; nothing is sent when the sum is zero.
        if(callMoney.compareTo(BigDecimal.ZERO) >0){


            Map<String, Object> userQueryMap = new HashMap<>();
            userQueryMap.put("userinfoCode", ocRefundDomain.getMemberBcode());
            Map<String, Object> userMap = new HashMap<>();
            userMap.put("map", JsonUtil.buildNonNullBinder().toJson(userQueryMap));

            QueryResult<UmUserinfoDomain> userReuslt = getQueryResutl("um.user.queryUserinfoPage", userMap,
                    UmUserinfoDomain.class);

            if (EmptyUtil.isEmpty(userReuslt) || ListUtil.isEmpty(userReuslt.getList())) {
                logger.error("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsCallByRefund.ocRefundDomain.UmUserinfoDomain","用户不存在");
                return "error";
            }
            // Only the first matching user is used.
            UmUserinfoDomain userinfoDomain = userReuslt.getList().get(0);

            String userinfoCode = userinfoDomain.getUserinfoCode();
            String userinfoCompname  =userinfoDomain.getUserinfoCompname();
            String userinfoChannelname= userinfoDomain.getUserinfoChannelname();
            String userinfoChannelcode = userinfoDomain.getUserinfoChannelcode();


            Map<String, Object> queryUpointsMap = new HashMap<>();
            queryUpointsMap.put("memberCode", userinfoCode);
            Map<String, Object> sendMap = new HashMap<>();
            sendMap.put("map", JsonUtil.buildNormalBinder().toJson(queryUpointsMap));
            QueryResult<RebUpointsReDomain> rebUpointsQueryResult = getQueryResutl("reb.upoints.queryUpointsPage", sendMap,
                    RebUpointsReDomain.class);

            // 初始化积分记录
            if (EmptyUtil.isEmpty(rebUpointsQueryResult) || ListUtil.isEmpty(rebUpointsQueryResult.getList())) {
                RebUpointsDomain rebUpointsDomain = new RebUpointsReDomain();
                rebUpointsDomain.setMemberCode(userinfoCode);
                rebUpointsDomain.setMemberName(userinfoCompname);
                rebUpointsDomain.setUpointsType("1");
                rebUpointsDomain.setUpointsNum(BigDecimal.ZERO);
                rebUpointsDomain.setTenantCode(ocRefundDomain.getTenantCode());
                rebUpointsDomain.setMemberMcode(userinfoDomain.getUserinfoPhone());
                rebUpointsDomain.setMemberMname("");
                rebUpointsDomain.setChannelCode(userinfoChannelcode);
                rebUpointsDomain.setChannelName(userinfoChannelname);
                rebUpointsDomain.setPointsDatacode(userinfoDomain.getDepartCode());
                rebUpointsDomain.setPointsDataname(userinfoDomain.getDepartName());
                HashMap<String, Object> rebUpointsDomainHashMap = new HashMap<>();
                rebUpointsDomainHashMap.put("rebUpointsDomain", JsonUtil.buildNormalBinder().toJson(rebUpointsDomain));
                internalInvoke("reb.upoints.saveUpoints", rebUpointsDomainHashMap);
            }

            // 积分清单，保存清单
            RebUpointsClearDomain rebUpointsClearDomain = new RebUpointsClearDomain();
            // Direction "0" with the "理赔折价" mark records a claim discount credit, as opposed to
            // the "9" and "10" reversal directions used for refund settlements.
            rebUpointsClearDomain.setUpointsClearDirection("0");
            rebUpointsClearDomain.setUpointsClearOpcode(oaCode);
            rebUpointsClearDomain.setTenantCode(ocRefundDomain.getTenantCode());
            rebUpointsClearDomain.setUpointsClearNum(callMoney);
            rebUpointsClearDomain.setMemberCode(ocRefundDomain.getMemberBcode());
            rebUpointsClearDomain.setMemberName(ocRefundDomain.getMemberBname());
            rebUpointsClearDomain.setUpointsClearOpmark("理赔折价");
            Map<String, Object> pmap = new HashMap<String, Object>();
            pmap.put("rebUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));
            internalInvoke("reb.upointsClear.saveSendUpointsClearToOcode", pmap);

        }


        return  "success";
    }

    /**
     * Copies matching properties from the domain into a fresh call bean. A copy failure is logged
     * and returns null, which the caller turns into an exception.
     */
    private OcRefundGoodsCallBean makeOcRefundGoodsCallBean(OcRefundGoodsDomain ocRefundGoodsDomain){
        if (null == ocRefundGoodsDomain) {
            return null;
        }
        OcRefundGoodsCallBean ocRefundGoodsCallBean = new OcRefundGoodsCallBean();
        try {
            BeanUtils.copyAllPropertys(ocRefundGoodsCallBean, ocRefundGoodsDomain);
            return ocRefundGoodsCallBean;
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.makeOcRefundGoodsCallBean",e);
        }

        return null;

    }
}
