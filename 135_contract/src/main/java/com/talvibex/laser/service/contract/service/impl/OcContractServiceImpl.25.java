package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.dao.OcContractTmpMapper;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.domain.SgGoodsNumDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoods;
import com.talvibex.laser.service.contract.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsGoods;
import com.talvibex.laser.service.contract.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.contract.model.MscMschannel;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractTmp;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcContractproService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {

    private OcContractMapper ocContractMapper;

    private OcContractTmpMapper ocContractTmpMapper;

    OcContractproService ocContractproService;

    /**
     * Returns "error" on blank member or tenant, on any contract already in data state 17, or on
     * any send-goods record in state 10 for the member; otherwise "success". With a send-goods
     * code it first pushes that send's goods back into the contract counts and throws if the send
     * or its goods are not found.
     */
    @Override
    public String queryContractAndSgsendgoods(String memberBcode, String tenantCode,String sendgoodsCode) {
        if(StringUtils.isBlank(memberBcode)|| StringUtils.isBlank(tenantCode)) {
            logger.error("oc.CONTRACT.OcContractServiceImplqueryContractAndSgsendgoods",  "memberBcode:" + memberBcode + "tenantCode:" + tenantCode);
            return "error";
        }

        if(StringUtils.isNotBlank(sendgoodsCode)){
            Map<String,Object> map = new HashMap<String, Object>();
            Map<String,Object> sendMap = new HashMap<String, Object>();
            map.put("sendgoodsCode",sendgoodsCode);
            map.put("tenantCode",tenantCode);
            map.put("goodsFlag",true);
            sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
            QueryResult<SgSendgoodsReDomain> sendgoodsGoodsQueryResult = getQueryResutl("sg.sendgoods.querySgSendgoodsPageReDomain",sendMap,SgSendgoodsReDomain.class);
            if(null == sendgoodsGoodsQueryResult || ListUtil.isEmpty(sendgoodsGoodsQueryResult.getList())){
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateOccontractAndSg.sendgoodsGoodsQueryResult.null", JsonUtil.buildNonNullBinder().toJson(sendMap));
            }
            SgSendgoodsReDomain sgSendgoodsReDomain = sendgoodsGoodsQueryResult.getList().get(0);
            if(ListUtil.isEmpty(sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList())){
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateOccontractAndSg.sgSendgoodsReDomain.null", JsonUtil.buildNonNullBinder().toJson(sgSendgoodsReDomain));
            }
            List<SgGoodsNumDomain> sgGoodsNumDomains = new ArrayList<>();
            SgGoodsNumDomain sgGoodsNumDomain =null;
            for(SgSendgoodsGoodsDomain goods: sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList()){
                sgGoodsNumDomain =new SgGoodsNumDomain();
                sgGoodsNumDomain.setContractBillcode(goods.getContractBillcode());
                sgGoodsNumDomain.setContractGoodsCode(goods.getContractGoodsCode());
                sgGoodsNumDomain.setTenantCode(goods.getTenantCode());
                // Paid money and sent weight are reset to zero for each line, while the line's
                // amount becomes the goods send number and the send's total goods number becomes
                // the contract send number.
                sgGoodsNumDomain.setContractSgSenPaygmoney(BigDecimal.ZERO);
                sgGoodsNumDomain.setContractGoodsSgSendnum(goods.getGoodsCamount());
                // The null check reads the line's weight but sets one-weight; the built
                // SgGoodsNumDomain never reads either field.
                if (  null == goods.getGoodsCweight()){
                    goods.setGoodsOneweight(BigDecimal.ZERO);
                }
                sgGoodsNumDomain.setContractSgSendweight(BigDecimal.ZERO);
                sgGoodsNumDomain.setContractSgSendnum(sgSendgoodsReDomain.getGoodsNum());
                sgGoodsNumDomains.add(sgGoodsNumDomain);
            }
            logger.error("sgGoodsNumDomains=====", JsonUtil.buildNonNullBinder().toJson(sgGoodsNumDomains));
            // Runs before the data state checks below, so the counts change even when the method
            // then returns "error".
            updateContractPayAndSgContract(sgGoodsNumDomains);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("memberBcode", memberBcode);
        map.put("tenantCode", tenantCode);
        map.put("dataState",17);
        QueryResult<OcContractReDomain> queryResult  = queryContractPageReDomain(map);
        if(null != queryResult && ListUtil.isNotEmpty(queryResult.getList())){
            logger.info("oc.CONTRACT.OcContractServiceImplqueryContractAndSgsendgoods.queryResult", JsonUtil.buildNonNullBinder().toJson(queryResult.getList().get(0)));
            return "error";
        }

        // The same map, now with state 10, is reused as the send-goods query, so member and tenant
        // filter both queries.
        map.put("dataState",10);
        Map<String,Object> sendMap = new HashMap<>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<SgSendgoods> sendgoodsQuery = getQueryResutl("sg.sendgoods.querySendgoodsPage",sendMap,SgSendgoods.class);

        if(null != sendgoodsQuery && ListUtil.isNotEmpty(sendgoodsQuery.getList())){
            logger.info("oc.CONTRACT.OcContractServiceImplqueryContractAndSgsendgoods.sendgoodsQuery", JsonUtil.buildNonNullBinder().toJson(sendgoodsQuery.getList().get(0)));
            return "error";
        }

        return "success";
    }

    /**
     * "success" means a channel row matched the map; otherwise the send is marked with print flag
     * 8 via the send-goods service and "error" is returned.
     */
    private String makeSend(Map<String, Object> map,String sendgoodsCode) {
        QueryResult<MscMschannel> mschannelQueryRe = queryMsc(map);
        if(null != mschannelQueryRe && !ListUtil.isEmpty(mschannelQueryRe.getList())){
            return "success";
        }

        SgSendgoodsDomain sgSendgoodsDomain =new SgSendgoodsDomain();
        // map must hold tenantCode; a missing key throws NullPointerException.
        sgSendgoodsDomain.setTenantCode(map.get("tenantCode").toString());
        sgSendgoodsDomain.setSendgoodsCode(sendgoodsCode);
        sgSendgoodsDomain.setSendgoodsPrint(8);
        Map<String,Object> sendMap = new HashMap<>();
        sendMap.put("sgSendgoodsDomain", JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsDomain));
        getInternalRouter().inInvoke("sg.sendgoods.updateSendgoodsInvate", sendMap);
        return "error";
    }

    /**
     * With a channel row, "error" only when its pcode is "2". With none, a "charac" property is
     * saved on the contract and "error" is returned.
     */
    private String makeCharac(Map<String, Object> map,OcContractReDomain ocContractReDomain) {
        QueryResult<MscMschannel> mschannelQueryRe = queryMsc(map);

        if(null != mschannelQueryRe && !ListUtil.isEmpty(mschannelQueryRe.getList())){
            MscMschannel msc = mschannelQueryRe.getList().get(0);
            String type = msc.getMschannelPcode();

            if("2".equals(type)){
                logger.error("oc.CONTRACT.OcContractServiceImplqueryContractAndSgsendgoods.type", JsonUtil.buildNonNullBinder().toJson(msc));
                return "error";
            }
            return "success";
        }

        OcContractproDomain ocContractproDomain = new OcContractproDomain();
        ocContractproDomain.setTenantCode(ocContractReDomain.getTenantCode());
        ocContractproDomain.setContractBillcode(ocContractReDomain.getContractBillcode());
        ocContractproDomain.setContractNbbillcode(ocContractReDomain.getContractNbbillcode());
        ocContractproDomain.setContractproKey("charac");
        ocContractproDomain.setContractproValue("charac");
        ocContractproService.savecontractpro(ocContractproDomain);
        return "error";
    }

    /**
     * Any failure of the channel query is turned into an ApiException that carries the query map.
     */
    private QueryResult<MscMschannel> queryMsc(Map<String, Object> map) {
        QueryResult<MscMschannel> mschannelQueryRe = null;
        try {
            mschannelQueryRe =  getQueryResutl("msc.mschannel.queryMschannelPage",map,MscMschannel.class);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.queryMsc.mschannelQueryRe",e+ "map:"+map);
        }
        return mschannelQueryRe;
    }


    @Override
    public void updateContractNative(OcContractDomain ocContractDomain) throws ApiException {
        String msg = checkContract( ocContractDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContract.checkContract",msg);
        }


        OcContract oldOcContract=null;
        // The id takes precedence; bill code plus tenant are used only when there is no id and
        // both are non-blank, otherwise the lookup fails as not found.
        if(ocContractDomain.getContractId() != null){
            oldOcContract=getContractModelById(ocContractDomain.getContractId());
        }else if(StringUtils.isNotBlankLoop(ocContractDomain.getContractBillcode(),ocContractDomain.getTenantCode())){
            oldOcContract=getContractModelByCode(getQueryMapParam("contractBillcode,tenantCode", ocContractDomain.getContractBillcode(),ocContractDomain.getTenantCode()));
        }
        if (null == oldOcContract) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContract.null","数据为空");
        }
        // The domain is merged onto the stored row before update defaults are applied, so the
        // defaults override merged values.
        OcContract ocContract= makeContract(ocContractDomain, oldOcContract);
        // 默认值设置
        setContractUpdataDefault(ocContract);
        updateContractModel(ocContract);
    }

    @Override
    public QueryResult<OcContract> queryContractPageReportFrom(Map<String, Object> map) {
        List<OcContract> ocContractList = new ArrayList<>();
        // The page query runs only for a positive count; with zero the result has an empty list
        // and a record count of 0.
        int count = countContractReportFrom(map);
        if(count > 0){
            ocContractList = queryContractReDomainReportFromPage(map);
        }
        QueryResult<OcContract> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractList);
        return queryResult;
    }


    private void saveContractModelTmp(OcContract OcContract) throws ApiException {
        if (null == OcContract) {
            return;
        }
        try{
            logger.info("saveContractModelTmp", JsonUtil.buildNormalBinder().toJson(OcContract));
            // Insert must come first: the tmp row copies the contract id the insert fills in.
            ocContractMapper.insert(OcContract);
            logger.info("=====>contract_id:"+OcContract.getContractId());
            OcContractTmp ocContractTmp=new OcContractTmp();
            ocContractTmp.setContractId(OcContract.getContractId());
            ocContractTmp.setMemberBcode(OcContract.getMemberBcode());
            ocContractTmp.setTenantCode(OcContract.getTenantCode());
            ocContractTmp.setGmtCreate(OcContract.getGmtCreate());
            ocContractTmpMapper.insert(ocContractTmp);
        } catch (Exception e) {
            // Either insert failing is rethrown as one ApiException and does not say which insert
            // failed.
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractModel.ex", e);
        }
    }





    private List<OcContractReDomain> queryContractReDomainModelPageExt(Map<String, Object> map) {
        try {
            List<OcContract> contractList = queryContractModelPage(map);
            // Any query or conversion failure is logged and returns null rather than an empty
            // list, so callers must check for null.
            return childFlag(map, contractList);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractReDomainModelPage.e",e);
            return null;
        }
    }



    private List<OcContractReDomain> queryContractReDomainModelPageExtBrandName(Map<String, Object> map) {
        try {
            List<OcContract> contractList = queryContractModelPageByBrandName(map);
            // Same as the method above but queries by brand name; failures also give null.
            return childFlag(map, contractList);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractReDomainModelPage.e",e);
            return null;
        }
    }




    /**
     * 过滤查询条件（判断是否有非系统数据时）
     */
    private boolean filterQueryConditions(Map<String, Object> map) {
        // 其他条件
        for (Field field : OcContract.class.getDeclaredFields()) {
            String fileName = field.getName();
            // Id, member, tenant and create time count as system conditions and never make the
            // filter return false; gmtCreate is skipped here before the date-range check below can
            // see it.
            if (fileName.equals("contractId") || fileName.equals("memberBcode") || fileName.equals("tenantCode")
                    || fileName.equals("gmtCreate")) {
                continue;
            }
            // Any other field of OcContract given directly as a query key means the query holds
            // non-system conditions.
            if (map.get(fileName) != null) {
                return false;
            }
            // 范围条件
            if ((fileName.endsWith("oney") || fileName.endsWith("um") || fileName.endsWith("eight")
                    || fileName.endsWith("rice") || fileName.equals("contractEarnest") || fileName.equals("cashback"))
                    && (map.get(fileName + "Qmin") != null || map.get(fileName + "Qmax") != null)) {
                return false;
            }
            // 范围条件
            if ((fileName.endsWith("date") || fileName.equals("gmtCreate") || fileName.equals("gmtModified"))
                    && (map.get(fileName + "Qstart") != null || map.get(fileName + "Qend") != null)) {
                return false;
            }
        }
        // 扩展propertie条件
        for (int i = 0; i < 15; i++) {
            if (map.get("colValue" + i) != null) {
                return false;
            }
        }
        // Extra free-standing keys that also count as non-system conditions. The method returns
        // true only when none of the checked keys are present.
        String str = "dataStateStr,goodsClassStr,startDate,endDate,startTime,endTime,orderStr";
        for (String aStr : str.split(",")) {
            if (map.get(aStr) != null) {
                return false;
            }
        }
        return true;
    }


    @Override
    public String updateContractGoodsBackSendnumRefund(OcRefundReDomain ocRefundDomain) {
        logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsBackSendnumRefund.ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        if(null == ocRefundDomain ){
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsBackSendnumRefund.ocRefundDomain.null","ocRefundDomain is null");
            return "error";
        }
        String contractGoodsCode = null;
        // A null goods list on a non-null refund throws NullPointerException here; the null check
        // above covers only the refund itself.
        for (OcRefundGoodsDomain ocRefundGoodsDomain:ocRefundDomain.getOcRefundGoodsDomainList()){
            // A missing refund quantity is treated as zero, so the item still runs the lookup and
            // the update but shifts the count by nothing.
            if (EmptyUtil.isEmpty(ocRefundGoodsDomain.getRefundGoodsNum())){
                ocRefundGoodsDomain.setRefundGoodsNum(BigDecimal.ZERO);
            }

            Map<String,Object> pmap=new HashMap<String,Object>();
            pmap.put("tenantCode",ocRefundGoodsDomain.getTenantCode());
            // The refund's contract goods code is used as the send-goods goods code in the query;
            // the contract goods code that actually gets updated comes from the first matching
            // send-goods row.
            pmap.put("sendgoodsGoodsCode",ocRefundGoodsDomain.getContractGoodsCode());
            Map<String, Object> sendMap = new HashMap<>();
            sendMap.put("map",JsonUtil.buildNormalBinder().toJson(pmap));
            String s = internalInvoke("sg.sendgoods.querySendgoodsGoodsPage", sendMap);

            // The page result is turned back into JSON and read again as a list so its elements
            // become SgSendgoodsGoods objects rather than generic maps.
            SupQueryResult<SgSendgoodsGoods> sgSendgoodsGoodsSupQueryResult = (SupQueryResult<SgSendgoodsGoods>) JsonUtil.buildNormalBinder().getJsonToObject(s, SupQueryResult.class);
            List<SgSendgoodsGoods> sgOccontractGoodsList = (List<SgSendgoodsGoods>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(sgSendgoodsGoodsSupQueryResult.getList()), SgSendgoodsGoods.class);
            // Returning on the first item with no matching send-goods line leaves the earlier
            // items' count changes already applied; nothing here rolls them back.
            if (ListUtil.isEmpty(sgOccontractGoodsList)) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsBackSendnumRefund.sgOccontractGoodsList",JsonUtil.buildNormalBinder().toJson(pmap));
                return "error";
            }
            contractGoodsCode = sgOccontractGoodsList.get(0).getContractGoodsCode();
            // Negating the refund quantity, e.g. a refund of 3 becomes -3, moves the contract
            // goods' sent count back down by that amount when passed to
            // updateSendContractGoodsModel.
            BigDecimal dirNum=ocRefundGoodsDomain.getRefundGoodsNum().multiply(new BigDecimal("-1"));

            updateSendContractGoodsModel(ocRefundGoodsDomain.getTenantCode(), contractGoodsCode, 1, null, dirNum, null);
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsBackSendnumRefund.ocRefundDomain1");
        }

        return "success";
    }


    @Override
    public String updateContractGoodsSendNum(OcRefundReDomain ocRefundDomain) {
        logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsSendNum.ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        if(null == ocRefundDomain ){
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsSendNum.ocRefundDomain.null","ocRefundDomain is null");
            return "error";
        }
        String contractGoodsCode = null;
        for (OcRefundGoodsDomain ocRefundGoodsDomain:ocRefundDomain.getOcRefundGoodsDomainList()){
            if (EmptyUtil.isEmpty(ocRefundGoodsDomain.getRefundGoodsNum())){
                ocRefundGoodsDomain.setRefundGoodsNum(BigDecimal.ZERO);
            }
            Map<String,Object> pmap=new HashMap<String,Object>();
            pmap.put("tenantCode",ocRefundGoodsDomain.getTenantCode());
            pmap.put("sendgoodsGoodsCode",ocRefundGoodsDomain.getContractGoodsCode());
            Map<String, Object> sendMap = new HashMap<>();
            sendMap.put("map",JsonUtil.buildNormalBinder().toJson(pmap));
            String s = internalInvoke("sg.sendgoods.querySendgoodsGoodsPage", sendMap);

            SupQueryResult<SgSendgoodsGoods> sgSendgoodsGoodsSupQueryResult = (SupQueryResult<SgSendgoodsGoods>) JsonUtil.buildNormalBinder().getJsonToObject(s, SupQueryResult.class);
            List<SgSendgoodsGoods> sgOccontractGoodsList = (List<SgSendgoodsGoods>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(sgSendgoodsGoodsSupQueryResult.getList()), SgSendgoodsGoods.class);
            if (ListUtil.isEmpty(sgOccontractGoodsList)) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsSendNum.sgOccontractGoodsList",JsonUtil.buildNormalBinder().toJson(pmap));
                return "error";
            }
            contractGoodsCode = sgOccontractGoodsList.get(0).getContractGoodsCode();
            // Same negation as the refund path: a quantity of 3 is applied as -3 to the contract
            // goods' sent count, so this method also lowers the count rather than raising it.
            BigDecimal dirNum=ocRefundGoodsDomain.getRefundGoodsNum().multiply(new BigDecimal("-1"));

            updateSendContractGoodsModel(ocRefundGoodsDomain.getTenantCode(), contractGoodsCode, 1, null, dirNum, null);
            logger.error("oc.CONTRACT.OcContractServiceImplupdateContractGoodsSendNum");
        }

        return "success";
    }
}
