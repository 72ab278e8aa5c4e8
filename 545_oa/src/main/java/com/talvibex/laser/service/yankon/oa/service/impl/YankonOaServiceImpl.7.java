package com.talvibex.laser.service.yankon.oa.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.domain.OcContractDomain;
import com.talvibex.laser.service.yankon.oa.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.yankon.oa.domain.OcContractSettlDomain;
import com.talvibex.laser.service.yankon.oa.domain.OrgEmployeeReDomain;
import com.talvibex.laser.service.yankon.oa.domain.PmPromotionRangelistDomain;
import com.talvibex.laser.service.yankon.oa.domain.PmPromotionReDomain;
import com.talvibex.laser.service.yankon.oa.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ResPromotionResultDomain;
import com.talvibex.laser.service.yankon.oa.model.HtmlJsonReBean;
import com.talvibex.laser.service.yankon.oa.service.YankonOaService;
import com.talvibex.laser.service.yankon.oa.utils.ChargeUtils;
import com.talvibex.laser.service.yankon.oa.utils.ConvertUtil;
import com.talvibex.laser.service.yankon.oa.utils.api.AppAuditContractRequest;
import com.talvibex.laser.service.yankon.oa.utils.api.AppAuditContractResponse;
import com.talvibex.laser.service.yankon.oa.utils.api.AppPromotionRequest;
import com.talvibex.laser.service.yankon.oa.utils.http.HttpFormfacade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YankonOaServiceImpl extends BaseServiceImpl implements YankonOaService {

    private String SYS_CODE="yankonOA.YankonOaServiceImpl";

    //单品营销参数
    private void getGoodsInfo( PmPromotionRangelistDomain pmPromotionRangelistDomain, Integer type, List<AppPromotionRequest.GoodsInfo> goodsInfoList, Integer partRebate,String pbcode) {
        if (StringUtils.isBlank(pmPromotionRangelistDomain.getPprlOpurl())) {
            return;
        }
        // This is a substring test on the text form of type, so an entry is kept whenever
        // PprlOpurl contains those digits anywhere.
        if (!pmPromotionRangelistDomain.getPprlOpurl().contains(type + "")) {
            return;
        }
        BigDecimal pricesetAllprice = ConvertUtil.getDecimal(pmPromotionRangelistDomain.getPricesetAllprice());
        BigDecimal pricesetAllprice2=ConvertUtil.getDecimal(pmPromotionRangelistDomain.getPprlOpurl2());
        BigDecimal pricesetAllprice3 = ConvertUtil.getDecimal(pmPromotionRangelistDomain.getPprlOpurl3());
        // A non-positive base price for the selected channel type drops the goods entry entirely,
        // so the discount divisor below is always positive once this point is passed.
        if (type == 11 && pricesetAllprice.compareTo(BigDecimal.ZERO) <= 0) {
            return;
        }
        if (type == 12 && pricesetAllprice2.compareTo(BigDecimal.ZERO) <= 0) {
            return;
        }
        if (type == 13 && pricesetAllprice3.compareTo(BigDecimal.ZERO) <= 0) {
            return;
        }
        AppPromotionRequest.GoodsInfo goodsInfo = new AppPromotionRequest.GoodsInfo();
        //是否赠品
        goodsInfo.setIfGift(StringUtils.isBlank(pmPromotionRangelistDomain.getPprlOpcode3()) ? "否" : pmPromotionRangelistDomain.getPprlOpcode3());
        //商品编码
        goodsInfo.setGoodsCode(StringUtils.isNotBlank(pmPromotionRangelistDomain.getSkuNo()) ? pmPromotionRangelistDomain.getSkuNo() : pmPromotionRangelistDomain.getRangeCode());
        //商品名称
        goodsInfo.setGoodsName(pmPromotionRangelistDomain.getPprlOpname());
        //单位
        goodsInfo.setGoodsUnit(pmPromotionRangelistDomain.getPartsnameNumunit());
        //每次赠送/每单限购
        goodsInfo.setAppNumber(pmPromotionRangelistDomain.getCouponOnceNums());
        //促销价格
        BigDecimal pricesetNprice1 = ConvertUtil.getDecimal(pmPromotionRangelistDomain.getPricesetNprice1());
        //1-去医院，2-去药店 3 到家 -11 去医院 -12 去药店 -13 到家
        goodsInfo.setCustType(type);
        if (type == 11) {
            //原价：通-医院单价
            goodsInfo.setOrgPrice(pricesetAllprice);
            //医院折扣
            goodsInfo.setDiscount(pricesetAllprice.compareTo(BigDecimal.ZERO) == 0 ? pricesetAllprice : pricesetAllprice.subtract(pricesetNprice1).divide(pricesetAllprice, 2, BigDecimal.ROUND_HALF_UP));
        } else if (type == 12) {
            //原价：通-单体药店单价
            goodsInfo.setOrgPrice(pricesetAllprice2);
            //药店折扣
            goodsInfo.setDiscount(pricesetAllprice2.compareTo(BigDecimal.ZERO) == 0 ? pricesetAllprice2 : pricesetAllprice2.subtract(pricesetNprice1).divide(pricesetAllprice2, 2, BigDecimal.ROUND_HALF_UP));
        } else if (type == 13) {
            //原价：通-到家单价3
            goodsInfo.setOrgPrice(pricesetAllprice3);
            //到家折扣
            goodsInfo.setDiscount(pricesetAllprice3.compareTo(BigDecimal.ZERO) == 0 ? pricesetAllprice3 : pricesetAllprice3.subtract(pricesetNprice1).divide(pricesetAllprice3, 2, BigDecimal.ROUND_HALF_UP));
        }
        //渠道未满减 不要促销单价
        if(pbcode.equals("0001")){
            //促销单价
            goodsInfo.setPromotionPrice(null);
            //折扣
            goodsInfo.setDiscount(null);
        }else {
            //促销单价
            goodsInfo.setPromotionPrice(pricesetNprice1);
        }
        //是否参与返佣
        goodsInfo.setIfRebate(EmptyUtil.isEmpty(partRebate) ? "不参与" : (1 == partRebate ? "参与" : "不参与"));
        // add过程单品
        goodsInfoList.add(goodsInfo);
    }
    @Override
    public HtmlJsonReBean resPromotion(String data) throws Exception {
        logger.info(SYS_CODE+".resPromotion.param:" , data);
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE +".appPromotion.param.null:", "参数为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", null);
        }
        ResPromotionResultDomain resPromotionResultDomain= JsonUtil.buildNonDefaultBinder().getJsonToObject(data,ResPromotionResultDomain.class);
        if (null==resPromotionResultDomain) {
            logger.error(	SYS_CODE + ".resPromotion==1", data);
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "数据为空", null);

        }
        // remark and processCode are excluded from the empty-field check, so only they may be
        // missing from the callback.
        List<String> checkList = ChargeUtils.isObjectFieldEmpty(resPromotionResultDomain, Arrays.asList("remark","processCode"));
        if (ListUtil.isNotEmpty(checkList)) {
            logger.error(SYS_CODE + ".resPromotion==2", data);
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", checkList);
        }

        // The promotion is first looked up by code. If that finds nothing, the code is retried as
        // a coupon batch code and the first page entry is used.
        PmPromotionReDomain pmPromotion= getPmPromotionByCode(resPromotionResultDomain.getPromotionCode());
        if(null==pmPromotion){
            Map<String, Object> queryPmMap= new HashMap<>();
            queryPmMap.put("tenantCode", "568457092274532359");
            queryPmMap.put("couponBatchCode", resPromotionResultDomain.getPromotionCode());
            Map<String, Object> sendPmMap = new HashMap<>();
            sendPmMap.put("map", JsonUtil.buildNormalBinder().toJson(queryPmMap));
            QueryResult<PmPromotionReDomain> pmPromotionDomainQueryResult = getQueryResutl("pm.PmPromotion.queryPromotionPage", sendPmMap,PmPromotionReDomain.class);
            if (EmptyUtil.isEmpty(pmPromotionDomainQueryResult) || ListUtil.isEmpty(pmPromotionDomainQueryResult.getList())) {
                // The promotion code is echoed back in the error so the caller can see which code
                // had no match.
                return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "营销活动不存在", resPromotionResultDomain.getPromotionCode());
            }
             pmPromotion=pmPromotionDomainQueryResult.getList().get(0);
        }
        logger.info(SYS_CODE +".resPromotion.pmPromotion:" , JsonUtil.buildNormalBinder().toJson(pmPromotion));
        //pbCode为0022时，按批次编码查出的每条活动逐条处理
        if(!pmPromotion.getPbCode().equals("0022")){
            Date nowDate =new Date();
            // A result of zero or more from comparing the end time with now rejects the callback
            // before any state is changed.
            if(DateUtils.compareDate(pmPromotion.getPromotionEndtime(), nowDate)>=0){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "活动已结束");
            }
            //1审批完成
            Map<String, Object> pmap = new HashMap<>();
            // Result "1" moves the promotion to state 4 and "2" moves it to state 5. Both updates
            // pass oldDataState "0", and any other result changes nothing but still returns
            // success.
            if ("1".equals(resPromotionResultDomain.getResult())) {
                pmap.put("promotionId", pmPromotion.getPromotionId());
                pmap.put("dataState", "4");
                pmap.put("oldDataState", "0");
                pmap.put("promotionAuremark", resPromotionResultDomain.getRemark());
                //有记录修改审批信息并且审核状态为4
                getInternalRouter().inInvoke("pm.channelsendBase.sendUpdatePromotionState",pmap);
            }else if("2".equals(resPromotionResultDomain.getResult())){
                pmap.put("promotionId", pmPromotion.getPromotionId());
                pmap.put("dataState", "5");
                pmap.put("oldDataState", "0");
                pmap.put("promotionAuremark", resPromotionResultDomain.getRemark());
                getInternalRouter().inInvoke("pm.channelsendBase.sendUpdatePromotionState",pmap);
            }

            logger.error("resPromotion==param:" + JsonUtil.buildNormalBinder().toJson(resPromotionResultDomain));
            return  ChargeUtils.makeSuccessHtmlJson("success");
        }else{
            // The batch is queried again by batch code, even when the earlier lookup by promotion
            // code succeeded.
            Map<String, Object> queryPmMap= new HashMap<>();
            queryPmMap.put("tenantCode", "568457092274532359");
            queryPmMap.put("couponBatchCode", resPromotionResultDomain.getPromotionCode());
            Map<String, Object> sendPmMap = new HashMap<>();
            sendPmMap.put("map", JsonUtil.buildNormalBinder().toJson(queryPmMap));
            QueryResult<PmPromotionReDomain> pmPromotionDomainQueryResult = getQueryResutl("pm.PmPromotion.queryPromotionPage", sendPmMap,PmPromotionReDomain.class);
            if (EmptyUtil.isEmpty(pmPromotionDomainQueryResult) || ListUtil.isEmpty(pmPromotionDomainQueryResult.getList())) {
                return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "营销活动不存在",  resPromotionResultDomain.getPromotionCode());
            }
            List<PmPromotionReDomain> pmPromotionReDomainList=pmPromotionDomainQueryResult.getList();
            for(PmPromotionReDomain pmPromotionReDomain:pmPromotionReDomainList){
                logger.info(SYS_CODE +".resPromotion.pmPromotion:" , JsonUtil.buildNormalBinder().toJson(pmPromotionReDomain));
                Date nowDate =new Date();
                if(DateUtils.compareDate(pmPromotionReDomain.getPromotionEndtime(), nowDate)>=0){
                    // An ended record aborts the whole batch. Updates already sent asynchronously
                    // for earlier records in the list are not undone.
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "活动已结束");
                }
                //1审批完成
                Map<String, Object> pmap = new HashMap<>();
                if ("1".equals(resPromotionResultDomain.getResult())) {
                    // Records already in state 1 or 4 are skipped, so a repeated approval callback
                    // sends no second update for them.
                    if(null!=pmPromotionReDomain.getDataState()&& (pmPromotionReDomain.getDataState()==1||pmPromotionReDomain.getDataState()==4)){
                        logger.info(SYS_CODE +".resPromotion.continue:" , pmPromotionReDomain.getPromotionCode());
                        continue;
                    }
                    pmap.put("promotionId", pmPromotionReDomain.getPromotionId());
                    pmap.put("dataState", "4");
                    pmap.put("oldDataState", "0");
                    pmap.put("promotionAuremark", resPromotionResultDomain.getRemark());
                    //有记录修改审批信息并且审核状态为4
                    inAsyncInvoke("pm.channelsendBase.sendUpdatePromotionState",pmap);
                }else if("2".equals(resPromotionResultDomain.getResult())){
                    // Records already in state 5 are skipped on a repeated rejection. A null data
                    // state is never skipped.
                    if(null!=pmPromotionReDomain.getDataState()&& pmPromotionReDomain.getDataState()==5){
                        logger.info(SYS_CODE +".resPromotion.continue:" , pmPromotionReDomain.getPromotionCode());
                        continue;
                    }
                    pmap.put("promotionId", pmPromotionReDomain.getPromotionId());
                    pmap.put("dataState", "5");
                    pmap.put("oldDataState", "0");
                    pmap.put("promotionAuremark", resPromotionResultDomain.getRemark());
                    inAsyncInvoke("pm.channelsendBase.sendUpdatePromotionState",pmap);
                }

            }

            logger.error("resPromotion==param:" + JsonUtil.buildNormalBinder().toJson(resPromotionResultDomain));
            return  ChargeUtils.makeSuccessHtmlJson("success");



        }


    }

    /**
     * Returns null for a blank code or an empty reply, which sends the caller into the batch-code
     * lookup.
     */
    private PmPromotionReDomain getPmPromotionByCode(String promotionCode) {
        if(StringUtils.isBlank(promotionCode)){
            return null;
        }
        Map<String, Object> map= new HashMap<>();
        map.put("promotionCode",promotionCode);
        map.put("tenantCode","568457092274532359");
        String da =(String)getInternalRouter().inInvoke("pm.PmPromotion.getPromotionByCode",map);
        if(StringUtils.isBlank(da)){
            return null;
        }
        PmPromotionReDomain pmPromotionReDomain= JsonUtil.buildNormalBinder().getJsonToObject(da,PmPromotionReDomain.class);
        return  pmPromotionReDomain;
    }
    /**
     * 合同审核
     *
     * @param ocContractDomain
     * @return
     */
    @Override
    public String appAuditContract(OcContractDomain ocContractDomain, Map<String,Object> map) throws Exception {
        if (null == ocContractDomain) {
            logger.error(SYS_CODE +".appAuditContract.param.null:", "参数为空");
            return "error";
        }
        logger.info(SYS_CODE + ".appAuditContract.param", ocContractDomain.getContractBbillcode());
        HttpFormfacade httpFormfacade = new HttpFormfacade();
        AppAuditContractRequest appAuditContractRequest = new AppAuditContractRequest();
        // The request object is filled in place. A blank return means assembly failed and nothing
        // is sent.
        String assStr = assAppAuditContractRequest(appAuditContractRequest, ocContractDomain,map);
        if (StringUtils.isBlank(assStr)) {
            logger.error(SYS_CODE +".appAuditContract.assAppAuditContractRequest.null:", "请求参数组装失败");
            return "error";
        }
        // Only a non-null response that reports success yields "success". Every other outcome is
        // logged and returned as "error".
        AppAuditContractResponse execute = httpFormfacade.execute(appAuditContractRequest);
        //如果响应成功
        if (null != execute && execute.isSuccess()) {
            return "success";
        }
        logger.error(SYS_CODE +".appAuditContract.execute.error:", "三方接口返回失败：" + JsonUtil.buildNormalBinder().toJson(execute));
        return "error";
    }

    /**
     * 合同审核申请对象组装
     *
     * @return
     */
    private String assAppAuditContractRequest(AppAuditContractRequest appAuditContractRequest, OcContractDomain ocContractDomain,Map<String,Object> map) {
        logger.info(SYS_CODE + ".appAuditContract.assAppAuditContractRequest.param:", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        // A contract with no goods lines is rejected, because the request must carry at least one
        // goods entry.
        if (null == appAuditContractRequest || null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
            logger.error(SYS_CODE +".appAuditContract.assAppAuditContractRequest.param.null", "param is null");
            return null;
        }
        //头部固定写死
        appAuditContractRequest.setRequestName("订单评审申请");
        appAuditContractRequest.setOperationCode("appAuditContract");
        //申请人工号
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("userCode",ocContractDomain.getUserCode());
        userMap.put("tenantCode","568457092274532359");
        Map<String, Object> queryMap= new HashMap<>();
        queryMap.put("map",JsonUtil.buildNormalBinder().toJson(userMap));
        logger.info(SYS_CODE+".assAppAuditContractRequest.queryOrg.param:"+JsonUtil.buildNormalBinder().toJson(userMap));
        QueryResult<OrgEmployeeReDomain> orgEmployeeReDomainQueryResult=getQueryResutl("org.employee.queryEmployeePage", queryMap,OrgEmployeeReDomain.class);
        //获取工号
        if(!EmptyUtil.isEmpty(orgEmployeeReDomainQueryResult) && ListUtil.isNotEmpty(orgEmployeeReDomainQueryResult.getList())){
            logger.info(SYS_CODE+".assAppAuditContractRequest.getEmployeeShortcode.:"+orgEmployeeReDomainQueryResult.getList().get(0).getEmployeeShortcode());
            appAuditContractRequest.setWorkCode(orgEmployeeReDomainQueryResult.getList().get(0).getEmployeeShortcode());
        }
        //合同单号
        appAuditContractRequest.setContractCode(ocContractDomain.getContractBillcode());
        //客户名称
        appAuditContractRequest.setCustName(ocContractDomain.getMemberBname());
        //客户编码
        appAuditContractRequest.setCustCode(ocContractDomain.getCustrelCode());
        //合同类型 1:招投标订单；2:非招投标订单
        appAuditContractRequest.setContractType(2);
        // Contract property "9" switches the contract type from the default 2 to 1.
        if ("9".equals(ocContractDomain.getContractProperty())) {
            //如果是定向，则合同类型为招投标
            appAuditContractRequest.setContractType(1);
        }
        //预存比例
        BigDecimal bigDec = BigDecimal.ZERO;
        // Only the first settlement entry marked PAYCONFIG is used, and its value is read as a
        // percentage. When no such entry exists the ratio stays zero and the pre-amount is zero.
        if (ListUtil.isNotEmpty(ocContractDomain.getOcContractSettlList())) {
            for (OcContractSettlDomain seet : ocContractDomain.getOcContractSettlList()) {
                if ("PAYCONFIG".equals(seet.getContractSettlBlance())) {
                    //比例
                    bigDec = new BigDecimal(seet.getContractSettlOpemo()).divide(new BigDecimal("100"));
                    break;
                }
            }
        }
        appAuditContractRequest.setPreAmount(ocContractDomain.getDataBmoney().multiply(bigDec));
        // Org code and channel code both come from one lookup on the contract's channel code.
        Map<String, String> channelMap = getChannelMap(ocContractDomain.getChannelCode());
        appAuditContractRequest.setOrgCode(channelMap.get("orgCode"));
        appAuditContractRequest.setChannelCode(channelMap.get("channelCode"));
        List<AppAuditContractRequest.GoodsInfo> goodsInfoList = new ArrayList<>();
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
            AppAuditContractRequest.GoodsInfo goodsInfo = new AppAuditContractRequest.GoodsInfo();
            //商品代码
            goodsInfo.setGoodsCode(ocContractGoodsDomain.getGoodsNo());
            //商品名称
            goodsInfo.setGoodsName(ocContractGoodsDomain.getGoodsRemark());
            // When the goods line carries no remark, the name falls back to the remark of the
            // first matching goods resource.
            if(StringUtils.isBlank(goodsInfo.getGoodsName())){
                goodsInfo.setGoodsName(getGoodsRemark(ocContractGoodsDomain));
            }
            //商品性质
            goodsInfo.setGoodsType(ocContractGoodsDomain.getGoodsProperty5());
            //商品单价
            goodsInfo.setGoodsPrice(ocContractGoodsDomain.getContractGoodsPrice());
            //商品单位
            goodsInfo.setGoodsUnit(ocContractGoodsDomain.getPartsnameNumunit());
            //商品数量
            goodsInfo.setGoodsNumber(ocContractGoodsDomain.getGoodsCamount());
            //商品总额
            goodsInfo.setEndAmount(ocContractGoodsDomain.getContractGoodsMoney());
            //交付时间
            String dateString = DateUtil.getDateString(new Date(),"yyyyMMdd");
            // Goods of gtype "1" are sent with no demand date. Other goods use goodsDay when
            // present and otherwise today's date, both formatted as yyyyMMdd.
            if("1".equals(ocContractGoodsDomain.getContractGoodsGtype())){
                dateString=null;
            }else if(ocContractGoodsDomain.getGoodsDay()!=null){
                dateString = DateUtil.getDateString(ocContractGoodsDomain.getGoodsDay(),"yyyyMMdd");
            }
            goodsInfo.setDemandDate(dateString);
            //子商品类型
            goodsInfo.setProCategory(handleProCategory(ocContractGoodsDomain.getPricesetType()));
            goodsInfoList.add(goodsInfo);
        }
        appAuditContractRequest.setGoodsInfoList(goodsInfoList);

        // Any non-blank return counts as success to the caller.
        return "success";
    }

    private String getGoodsRemark(OcContractGoodsDomain goodsDomain){
        QueryResult<RsResourceGoodsReDomain> queryGoodsResult = checkGoods(goodsDomain.getGoodsNo(), goodsDomain.getGoodsClass(), goodsDomain.getTenantCode());
        // A null result or null list yields a null name. Otherwise the remark of the first listed
        // goods is used.
        if(null==queryGoodsResult|| queryGoodsResult.getList()==null){
            logger.error(SYS_CODE + ".queryGoodsBean.checkGoods.null", "checkGoods is null");
            return null;
        }
        RsResourceGoodsReDomain rsResourceGoodsReDomain = queryGoodsResult.getList().get(0);
        return rsResourceGoodsReDomain.getGoodsRemark();
    }

}
