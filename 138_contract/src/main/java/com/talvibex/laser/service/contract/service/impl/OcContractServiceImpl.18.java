package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsGoods;
import com.talvibex.laser.service.contract.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.contract.model.OcBrokenLine;
import com.talvibex.laser.service.contract.model.OcConsumeBigData;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 合同服务实现
 */
public class OcContractServiceImpl extends OcContractSupperServiceImpl  implements OcContractService {
    private OcContractMapper ocContractMapper;
    private OcContractGoodsMapper ocContractGoodsMapper;
    

    private List<OcContract> queryOcContractContractNbillCode(String auctionCode,String tenantCode) {
 
        if(StringUtils.isEmpty(auctionCode)){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.MapperBefore.queryOcContractByContractNbillCode.auctionCode is null");
        }
        try {
            return ocContractMapper.queryContractNbillCodeOcContract(auctionCode,tenantCode);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.MapperAfter.queryContractNbillCodeOcContract" + e);
        }
    }
    @Override
    public String updateContractContractValidate(OcContractDomain ocContractDomain) {

        if (null == ocContractDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractContractValidate", "isnull");
            return "error";
        }
        Map<String, Object> mapStr1 = new HashMap<String, Object>();
        Date nowdate = getSysDate();
        //合同支付到期时间
        String tkey = ocContractDomain.getTenantCode();
        String mainkey = "-oc";
        String key1 = "-contractValidate";
        // The deadline is resolved before the try block, so failures in the lookup are not
        // reported as "error".
        Date paydate = getDate(ocContractDomain,nowdate,tkey,mainkey,key1);
        try {
            mapStr1.put("tenantCode",ocContractDomain.getTenantCode());
            mapStr1.put("contractValidate", paydate);
            mapStr1.put("contractBillcode", ocContractDomain.getContractBillcode());
            updateContractContractValidateModel(mapStr1);
            return "success";
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractContractValidate", mapStr1.toString());
            return "error";
        }
    }
    @Override
    public String updateContractEffectivedate(OcContractDomain ocContractDomain) {

        if (null == ocContractDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractEffectivedate", "isnull");
            return "error";
        }
        Map<String, Object> mapStr1 = new HashMap<String, Object>();
        Date nowdate = getSysDate();
        //合同失效时间
        String tkey = ocContractDomain.getTenantCode();
        String mainkey = "-oc";
        String key1 = "-contractEffectivedate";
        // This shares the lookup chain with the payment deadline; only the key suffix
        // "-contractEffectivedate" differs.
        Date paydate = getDate(ocContractDomain,nowdate,tkey,mainkey,key1);
        try {
            mapStr1.put("tenantCode",ocContractDomain.getTenantCode());
            mapStr1.put("contractEffectivedate", paydate);
            mapStr1.put("contractBillcode", ocContractDomain.getContractBillcode());
            // The same update model serves both dates. Which column changes depends only on the
            // keys placed in the map.
            updateContractContractValidateModel(mapStr1);
            return "success";
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractEffectivedate", mapStr1.toString());
            return "error";
        }
    }

    /**
     * Resolves a deadline as minutes after nowdate, or as the end of today when the setting is
     * "-1". Each lookup tries the tenant-prefixed key first and then the same key prefixed with
     * "00000000". For example, with tenant T1, channel C1, no goods class, no member code and key1
     * "-contractValidate", it reads "T1-oc-C1-all-all-contractValidate" and then
     * "00000000-oc-C1-all-all-contractValidate".
     */
    private Date getDate(OcContractDomain ocContractDomain, Date nowdate, String tkey, String mainkey, String key1) {
        String checkTime="";
        if(StringUtils.isNotBlank(ocContractDomain.getChannelCode())){
            String key=mainkey+"-"+ocContractDomain.getChannelCode();
            //未指定的维度以 -all 占位
            if(StringUtils.isEmpty(ocContractDomain.getGoodsClass())){
                key+="-all";
            }
            if(StringUtils.isEmpty(ocContractDomain.getMemberMcode())) {
                key+="-all";
            }
            checkTime = DisUtil.getMap("DdFalgSetting-key", tkey+key+key1);
            if(StringUtils.isBlank(checkTime)){
                key="00000000"+key+key1;
                checkTime = DisUtil.getMap("DdFalgSetting-key", key);
            }
        }

        // When a member code is set, this lookup replaces any channel result, even with a blank
        // one. The goods-class and plain "-oc" fallbacks below then run only if it stays blank.
        if(StringUtils.isNotBlank(ocContractDomain.getMemberMcode())) {
            String key=mainkey+"-"+ocContractDomain.getMemberMcode();

            checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", tkey+key+key1);
            logger.error(".createOrder1212","param is null"+checkTime);
            if(StringUtils.isBlank(checkTime)){
                key="00000000"+key+key1;
                checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", key);
            }
        }

        // The goods-class setting is consulted only when neither the channel nor the member lookup
        // produced a value.
        if(StringUtils.isBlank(checkTime)&&StringUtils.isNotBlank(ocContractDomain.getGoodsClass())){
            String key=mainkey+"-"+ocContractDomain.getGoodsClass();
            checkTime = DisUtil.getMap("DdFalgSetting-key", tkey+key+key1);
            if(StringUtils.isBlank(checkTime)){
                key="00000000"+key+key1;
                checkTime = DisUtil.getMap("DdFalgSetting-key", key);
            }
        }
        if(StringUtils.isBlank(checkTime)){
            String key=mainkey;
            checkTime = DisUtil.getMap("DdFalgSetting-key", tkey+key+key1);
            if(StringUtils.isBlank(checkTime)){
                key="00000000"+key+key1;
                checkTime = DisUtil.getMap("DdFalgSetting-key", key);
            }
        }
        // With no setting found anywhere, the deadline defaults to 720 minutes, so a contract
        // created at 08:00 gets 20:00 the same day.
        if(StringUtils.isBlank(checkTime)){
            checkTime="720";
        }

        Date paydate = null;
        // This branch takes the date from the current clock rather than nowdate, and fixes the
        // time at 23:59:59.
        if("-1".equals(checkTime)){         //当天结束
            paydate = DateUtils.getDateToString(DateUtils.getDateString(new Date(),"yyyy-MM-dd")+" 23:59:59", "yyyy-MM-dd HH:mm:ss");
        }else{
            // A setting that is neither "-1" nor an integer makes Integer.valueOf throw. The
            // callers invoke getDate outside their try blocks, so that exception propagates
            // instead of turning into "error".
            int paydd=  Integer.valueOf(checkTime);
            paydate = DateUtils.addMinutes(nowdate, paydd);
        }
        return paydate;
    }

    public void updateContractContractValidateModel(Map<String, Object> rmap) throws ApiException {
        // A null or empty map is a silent no-op, not an error.
        if (null == rmap || rmap.isEmpty()) {
            return;
        }
        int i=0;
        try {
            i=ocContractMapper.updateContractContractValidateModel(rmap);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractContractValidateModel.ex", e);
        }
        // An update that matches no contract for the given tenant and bill code is treated as a
        // failure, so callers see "error" rather than "success".
        if (i<= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractContractValidateModel.null"+rmap);
        }
    }



    @Override
    public OcConsumeBigData queryOcContractTotal(Map<String, Object> map) throws ApiException {
        // 与开始时间前的统计比较，得出增量
        OcConsumeBigData modelOcConsumeBigData=getModelOcConsumeBigData(map);
        // This adds "start" to the caller's map. The second query returns the totals before the
        // start time, and the difference gives the increment for the period.
        map.put("start",true);
        OcConsumeBigData modelOcConsumeBigData1=getModelOcConsumeBigData(map);
        OcConsumeBigData modelOcConsumeBigDataStr=new OcConsumeBigData();
        // Money is rounded to two places with HALF_DOWN, so 10.125 becomes 10.12 and 10.126
        // becomes 10.13. Both queries must return non-null totals for these calls.
        modelOcConsumeBigDataStr.setSumMoney(modelOcConsumeBigData.getSumMoney().setScale(2,BigDecimal.ROUND_HALF_DOWN));
        modelOcConsumeBigDataStr.setSumCount(modelOcConsumeBigData.getSumCount());
        BigDecimal subtract=modelOcConsumeBigData.getSumMoney().subtract(modelOcConsumeBigData1.getSumMoney()).setScale(2,BigDecimal.ROUND_HALF_DOWN);
        // The count increment is the difference of the two counts, for example 57 - 40 = 17.
        Integer subtract1 = modelOcConsumeBigData.getSumCount().intValue() - modelOcConsumeBigData1.getSumCount().intValue();
        modelOcConsumeBigDataStr.setValue1(subtract.toString());
        modelOcConsumeBigDataStr.setValue2(String.valueOf(subtract1));
        return modelOcConsumeBigDataStr;
    }
    @Override
    public Map<String, Object> getCountMoneyNew(Map<String, Object> map) {
        return countMoneyNew(map);
    }

    @Override
    public OcConsumeBigData getAllOcConSumMoneyByDataState(Map<String, Object> parammap) {
        return getAllOcConSumMoney(parammap);
    }
    private  OcConsumeBigData getAllOcConSumMoney(Map<String, Object> parammap){
        // Any mapper exception is logged and turned into null, so callers must handle null.
        try {
            return ocContractMapper.getAllOcConSumMoneyByDataState(parammap);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.getAllOcConSumMoneyByDataState",e);
            return null;
        }
    }
    private Map<String, Object> queryContractModelSumModel(Map<String, Object> parammap){
        try {
            return ocContractMapper.queryContractGoodsSum(parammap);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractModelSumModel",e);
            return null;
        }
    }
    private Map<String, Object> countMoneyNew(Map<String, Object> parammap){
        try {
            return ocContractMapper.countMoneyNew(parammap);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.countMoneyNew",e);
            return null;
        }
    }
    public OcConsumeBigData getModelOcConsumeBigData(Map<String, Object> map) {
        // A null or empty map returns null without querying.
        if(null==map||map.isEmpty()){
            return null ;
        }
        try {
            return ocContractMapper.queryOcContractTotal(map);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.getModelOcConsumeBigData",e);
            return null;
        }
    }
    @Override
    public OcConsumeBigData queryOcContractToCensus(Map<String, Object> map) {
        if(null==map||map.isEmpty()){
            return null ;
        }
        try {
            return ocContractMapper.queryOcContractToCensus(map);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryOcContractToCensus",e);
            return null;
        }
    }


    @Override
    public QueryResult<OcContractReDomain> ocDataTotal(Map<String, Object> map) {
        // An empty parameter map returns null rather than an empty result.
        if(MapUtil.isEmpty(map)){
            return null;
        }
        List<OcContractReDomain> ocContractReDomainList=new ArrayList<>();
        List<OcContract> ocContractList=ocContractMapper.query(map);
        OcContractReDomain contractReDomain=null;
        for(OcContract ocContract:ocContractList){
            // The caller's map is reused as the goods filter. "contractBillcode" is overwritten
            // for each contract and is still set after this method returns.
            map.put("contractBillcode",ocContract.getContractBillcode());
            //查询合同商品
            List<OcContractGoods> ocContractGoodsList=ocContractGoodsMapper.query(map);
            // Contracts that have no goods are left out of the result.
            if(ListUtil.isEmpty(ocContractGoodsList)){
                continue;
            }
            contractReDomain=makeOcContractDomain(ocContract);
            List<OcContractGoodsDomain> ocContractGoodsDomains=changeDomain(ocContractGoodsList);
            contractReDomain.setGoodsList(ocContractGoodsDomains);
            ocContractReDomainList.add(contractReDomain);
        }
        QueryResult queryResult=new QueryResult();
        queryResult.setList(ocContractReDomainList);
        // The total is the number of contracts kept after filtering, not a database count.
        queryResult.setTotal(ocContractReDomainList.size());
        return queryResult;

    }


    @Override
    public QueryResult<OcContractReDomain> ocAllDataTotal(Map<String, Object> map) {

        if(MapUtil.isEmpty(map)){
            return null;
        }
        List<OcContractReDomain> ocContractReDomainList=new ArrayList<>();
        List<OcContract> ocContractList=ocContractMapper.query(map);
        for(OcContract ocContract:ocContractList){
            OcContractReDomain contractReDomain=makeOcContractDomain(ocContract);
            // A missing tenantCode becomes the text "null", which passes the blank check in
            // queryOcContractGoodsInfo.
            String tenantCode = map.get("tenantCode")+"";
            // Goods are fetched one contract at a time through a remote call. Contracts without
            // goods are kept, and their goods list is simply not set.
            queryOcContractGoodsInfo(tenantCode,ocContract,contractReDomain);
            ocContractReDomainList.add(contractReDomain);
        }
        QueryResult queryResult=new QueryResult();
        queryResult.setList(ocContractReDomainList);
        queryResult.setTotal(ocContractReDomainList.size());
        return queryResult;
    }
    /**
     * 合同报表分页查询
     */
    @Override
    public QueryResult<OcContractReDomain> ocContractReportFrom(Map<String, Object> map) {
        // The count runs first, so the list query is skipped when nothing matches. Only the record
        // count is filled on PageTools.
        int count=countOcContractReportFrom(map);
        List<OcContractReDomain> ocContractList=new ArrayList<>();
        if(count>0){
            ocContractList=queryOcContractReportFrom(map);
        }
        QueryResult<OcContractReDomain> queryResult= new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractList);
        return queryResult;
    }

    private void queryOcContractGoodsInfo(String tenantCode, OcContract ocContract, OcContractReDomain contractReDomain) {
        // Any missing argument is rejected with an exception instead of leaving the goods list
        // empty.
        if(null==ocContract||StringUtils.isBlank(tenantCode)||null==contractReDomain){
            throw new ApiException("param is null");
        }
        Map<String,Object> paramMap =new HashMap<>();
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("contractBillcode",ocContract.getContractBillcode());
        // Only contract goods of type 0 are requested.
        paramMap.put("contractGoodsType",0);
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<OcContractGoods> queryOcGoodsResutl = getQueryResutl("oc.contract.queryContractGoodsPage", sendMap, OcContractGoods.class);
        // An empty or null remote result leaves the domain's goods list untouched.
        if(null!=queryOcGoodsResutl&& ListUtil.isNotEmpty(queryOcGoodsResutl.getList())){
            List<OcContractGoods> ocContractGoodsList= queryOcGoodsResutl.getList();
            contractReDomain.setGoodsList(makeOcContractgoodsGoodsList(ocContractGoodsList));
        }
    }
    private void queryRefundGoodsInfo(String tenantCode, OcContract ocContract, OcContractReDomain contractReDomain) {
        if(null==ocContract||StringUtils.isBlank(tenantCode)){
            throw new ApiException("param is null");
        }
        Map<String,Object> paramMap =new HashMap<>();
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("contractBillcode",ocContract.getContractBillcode());
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<OcRefundDomain> queryRefundResult = getQueryResutl("oc.refund.queryRefundPage", sendMap, OcRefundDomain.class);
        if(null!=queryRefundResult&& ListUtil.isNotEmpty(queryRefundResult.getList())){
            OcRefundDomain ocRefundDomain= queryRefundResult.getList().get(0);
            contractReDomain.setOcRefundDomain(ocRefundDomain);
        }
    }

    private void querySgsendGoodsgoodsInfo(String tenantCode, OcContract ocContract, OcContractReDomain contractReDomain) {
        if(null==ocContract||StringUtils.isBlank(tenantCode)||null==contractReDomain){
            throw new ApiException("param is null");
        }
        Map<String,Object> paramMap =new HashMap<>();
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("contractBillcode",ocContract.getContractBillcode());
        paramMap.put("contractGoodsType",0);
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<SgSendgoodsGoods> querySsgResutl = getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", sendMap, SgSendgoodsGoods.class);
        if(null!=querySsgResutl&& ListUtil.isNotEmpty(querySsgResutl.getList())){
            List<SgSendgoodsGoods> sgSendgoodsGoodsList= querySsgResutl.getList();
            contractReDomain.setSgSendgoodsGoodsDomainList(makeSgsendgoodsGoodsList(sgSendgoodsGoodsList));
        }
    }

    private  List<SgSendgoodsGoodsDomain> makeSgsendgoodsGoodsList(List<SgSendgoodsGoods> sgSendgoodsGoodsList) {
        List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomains=new ArrayList<>();
        if(ListUtil.isNotEmpty(sgSendgoodsGoodsList)){
            for(SgSendgoodsGoods sgSendgoodsGoods:sgSendgoodsGoodsList){
                //过滤没有仓库或联系信息的商品
                if(StringUtils.isNotBlank(sgSendgoodsGoods.getWarehouseCode())&&
                        StringUtils.isNotBlank(sgSendgoodsGoods.getMemberContactQq())&&
                        StringUtils.isNotBlank(sgSendgoodsGoods.getMemberContact())){
                    try {
                        SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain=new SgSendgoodsGoodsDomain();
                        BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain,sgSendgoodsGoods);
                        queryRefundeGoodsInfo(sgSendgoodsGoodsDomain);
                        sgSendgoodsGoodsDomains.add(sgSendgoodsGoodsDomain);
                    } catch (Exception e) {
                        logger.error("oc.CONTRACT.OcContractServiceImpl.makeSgsendgoodsGoodsList",sgSendgoodsGoods.getSendgoodsGoodsCode());
                        return null;
                    }

                }

            }
        }
        return sgSendgoodsGoodsDomains;
    }

    /**
     * Converts contract goods to domain objects. If a single copy fails, the whole result becomes
     * null instead of a partial list. An empty or null input yields an empty list.
     */
    private List<OcContractGoodsDomain> makeOcContractgoodsGoodsList(List<OcContractGoods> ocContractGoodsList) {
        List<OcContractGoodsDomain> ocContractGoodsDomains=new ArrayList<>();
        if(ListUtil.isNotEmpty(ocContractGoodsList)){
            for(OcContractGoods ocContractGoods:ocContractGoodsList){
                try {
                    OcContractGoodsDomain ocContractGoodsDomain=new OcContractGoodsDomain();
                    BeanUtils.copyAllPropertys(ocContractGoodsDomain,ocContractGoods);
                    ocContractGoodsDomains.add(ocContractGoodsDomain);
                } catch (Exception e) {
                    logger.error("oc.CONTRACT.OcContractServiceImpl.makeOcContractgoodsGoodsList",ocContractGoods.getContractGoodsCode());
                    return null;
                }
            }
        }
        return ocContractGoodsDomains;
    }

    private void queryRefundeGoodsInfo(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain) {
        // An empty domain object causes no remote call and leaves the refund list unset.
        if(EmptyUtil.isEmpty(sgSendgoodsGoodsDomain)){
           return;
        }
        Map<String,Object> paramMap =new HashMap<>();
        paramMap.put("tenantCode",sgSendgoodsGoodsDomain.getTenantCode());
        paramMap.put("contractBillcode",sgSendgoodsGoodsDomain.getContractBillcode());
        paramMap.put("contractGoodsCode",sgSendgoodsGoodsDomain.getContractGoodsCode());
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<OcRefundGoods> queryRefundGoods = getQueryResutl("oc.refund.queryRefundGoodsPage", sendMap, OcRefundGoods.class);
        // The refund goods list is set only when the remote page actually returned rows.
        if(!EmptyUtil.isEmpty(queryRefundGoods)&& ListUtil.isNotEmpty(queryRefundGoods.getList())){
            sgSendgoodsGoodsDomain.setOcRefundGoodsList(queryRefundGoods.getList());
        }
    }

    @Override
    public QueryResult<OcBrokenLine> ocMoneyTotal(Map<String, Object> map) {
        // An empty map returns null. Otherwise the mapper's list is returned as-is, with the total
        // set to its size.
        if(MapUtil.isEmpty(map)){
            return null;
        }
        List<OcBrokenLine> resultList = ocContractMapper.ocMoneyTotal(map);
        QueryResult queryResult = new QueryResult();
        queryResult.setList(resultList);
        queryResult.setTotal(resultList.size());
        return queryResult;
    }

    @Override
    public QueryResult<OcBrokenLine> contractGoodsMoneyTotal(Map<String, Object> map) {
        // Same contract as ocMoneyTotal, but aggregated over contract goods.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        List<OcBrokenLine> resultList = ocContractGoodsMapper.ocGoodsMoneyTotal(map);
        QueryResult queryResult = new QueryResult();
        queryResult.setList(resultList);
        queryResult.setTotal(resultList.size());
        return queryResult;
    }
    /**
     * 商品格式转换
     */
    public List<OcContractGoodsDomain> changeDomain(List<OcContractGoods> goodsList) {
        // Unlike makeOcContractgoodsGoodsList, this returns null for an empty input. An item whose
        // copy fails is logged and skipped, and the rest are still returned.
        if (ListUtil.isEmpty(goodsList)){
            return null;
        }
        List<OcContractGoodsDomain> goodsDomainList = new ArrayList<>();
        for (OcContractGoods ocContractGoods : goodsList) {
            OcContractGoodsDomain goodsDomain = new OcContractGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(goodsDomain, ocContractGoods);
                goodsDomainList.add(goodsDomain);
            } catch (Exception e) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractGoodsDomainList.foreach.ex", e);
            }
        }
        return goodsDomainList;
    }

    @Override
    public void saveContracts(List<OcContractGoodsDomain> ocContractGoodsDomain) throws ApiException {
        // A null or empty list does nothing. Otherwise each goods entry is saved on its own, in
        // list order.
        if (null != ocContractGoodsDomain && ocContractGoodsDomain.size() > 0) {
          for(OcContractGoodsDomain ocContractGoodsDomain1 : ocContractGoodsDomain) {

              saveContractGoods(ocContractGoodsDomain1);
          }
        }
    }
}
