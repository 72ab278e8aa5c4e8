package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.domain.CpRechargeDomain;
import com.talvibex.laser.service.crp.domain.PtePtfchannelReDomain;
import com.talvibex.laser.service.crp.model.CpRecharge;
import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.crp.model.CrpRecharge;
import com.talvibex.laser.service.crp.model.VdFaccountInfo;
import com.talvibex.laser.service.crp.service.CrpRechargeService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class   CrpRechargeServiceImpl extends BaseServiceImpl implements CrpRechargeService {


    /**
     * Spreads the amount in map "VdCrpMoney" over the recharge records in list order, filling each
     * record's open balance (RechargeUmoney minus RechargeBmoney) before moving on. Returns the
     * part of that amount left unspread as a string, or null when nothing could be spread or the
     * input is rejected.
     */
    @Override
    public String updateCrpUrechargeByAutomaticVdDms(List<CrpRecharge> crpRechargeList, Map<String,Object> map) throws ApiException {
     if(ListUtil.isEmpty(crpRechargeList)||MapUtil.isEmpty(map)){
          logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomaticVdDms.crpRechargeList", "crpRechargeList:"+ JsonUtil.buildNonDefaultBinder().toJson(crpRechargeList) + "map:"+JsonUtil.buildNonNullBinder().toJson(map));
          return null;
      }

         BigDecimal allVdCrpMoney=BigDecimal.ZERO;


        // Only refundType "dms" supplies an amount; for any other type allVdCrpMoney stays zero
        // and the positivity check below returns null.
        if("dms".equals(map.get("refundType"))){
            Object vdCrpMoney = map.get("VdCrpMoney");
            if(EmptyUtil.isEmpty(vdCrpMoney)){
                logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomaticVdDms.vdCrpMoney", "crpRechargeList:"+ JsonUtil.buildNonDefaultBinder().toJson(crpRechargeList) + "map:"+JsonUtil.buildNonNullBinder().toJson(map));
                return null;
            }
            // The value is parsed from its string form, so a non-numeric entry throws
            // NumberFormatException rather than returning null.
            allVdCrpMoney=new BigDecimal(vdCrpMoney.toString());
        }
            if(allVdCrpMoney.compareTo(BigDecimal.ZERO)<=0){
                logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomaticVdDms.crpRechargeList", "crpRechargeList:"+ JsonUtil.buildNonDefaultBinder().toJson(crpRechargeList) + "map:"+JsonUtil.buildNonNullBinder().toJson(map));
                return  null;
            }

        CrpRecharge crpRecha= crpRechargeList.get(0);
        BigDecimal rmoney=BigDecimal.ZERO;
        BigDecimal allMoney=BigDecimal.ZERO;
        BigDecimal vdMoney=allVdCrpMoney;
        // Already excluded by the positivity check above, so this branch does not run with the
        // current inputs.
        if(vdMoney.compareTo(BigDecimal.ZERO)==0){
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomaticVdDms.vdMoney", "userinfoCode:"+ crpRecha.getUserinfoCode() );
            return  null;
        }
        // Running remainder of the amount; each record takes min(remainder, open balance).
        // Example: amount 100 over open balances 30, 50, 40 gives 30, 50, 20 and leaves 0.
        BigDecimal vdCumulaMoney=vdMoney;
        for (CrpRecharge crpRecharge : crpRechargeList) {
            BigDecimal stilMoney=BigDecimal.ZERO;
            // Missing money fields are written back to the record as zero, so the caller's objects
            // are changed even for records that end up skipped.
            if(null==crpRecharge.getRechargeUmoney()){

                crpRecharge.setRechargeUmoney(BigDecimal.ZERO);
            }
            if(null==crpRecharge.getRechargeBmoney()){
                crpRecharge.setRechargeBmoney(BigDecimal.ZERO);
            }
            rmoney=crpRecharge.getRechargeUmoney().subtract(crpRecharge.getRechargeBmoney());
            // Records that are fully paid or overpaid take nothing and do not use up any of the
            // amount.
            if(rmoney.compareTo(BigDecimal.ZERO)<=0){

                logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomaticVdDms.rmoney",  JsonUtil.buildNonNullBinder().toJson(crpRecharge));
                continue;
            }
            if(vdCumulaMoney.compareTo(rmoney) >= 0){
                vdCumulaMoney=vdCumulaMoney.subtract(rmoney);
                stilMoney=rmoney;}
            else{
                stilMoney=vdCumulaMoney;
                vdCumulaMoney=BigDecimal.ZERO;
            }
            allMoney=allMoney.add(stilMoney);
            // RechargeMoney on the record is overwritten with this record's share before it is
            // handed on.
            crpRecharge.setRechargeMoney(stilMoney);
            crpRecharge.setRechargeType("1");
           // updateCrpUrechargeByAutomatic is called once per record with the same map. An empty
           // result throws, which abandons the rest of the list after earlier records have already
           // been sent.
           List<CrpChannelsend>  crpChannelsends=updateCrpUrechargeByAutomatic(crpRecharge,map);
            if(ListUtil.isEmpty(crpChannelsends)){
                logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.facoun",  JsonUtil.buildNonNullBinder().toJson(crpRecharge));

                throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.channelMap","返回信息异常");

            }

            // Stops once the amount is used up, so later records keep their RechargeMoney and
            // RechargeType unchanged.
            if(vdCumulaMoney.compareTo(BigDecimal.ZERO)==0){
                logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomaticVdDms.crpRecharge", "userinfoCode:"+ crpRecharge.getUserinfoCode() + "vdMoney:"+ vdCumulaMoney + "allMoney:"+allMoney);
                break;
            }

        }
        // Reached when every record was skipped for having no open balance. The amount was never
        // spent, but the caller gets null instead of the remainder.
        if(allMoney.compareTo(BigDecimal.ZERO)<=0){

            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomaticVdDms.allMoney", "userinfoCode:"+ crpRecha.getUserinfoCode() + "vdMoney:"+ vdCumulaMoney + "allMoney:"+allMoney);
            return null;
        }
        return vdCumulaMoney.toString();
    }




 /*
 还虚拟账户的钱
  */
private String makeVdFamount(BigDecimal allMoney,VdFaccountInfo vdFaccountInfo,String memberName,Map<String, Object> map){

    BigDecimal bigDecimal=allMoney;
    // The sign is flipped so the recharge amount is stored as a negative value.
    bigDecimal=bigDecimal.negate();
    CpRechargeDomain cpRechargeDomain=new CpRechargeDomain();
    cpRechargeDomain.setTenantCode(vdFaccountInfo.getTenantCode());
    cpRechargeDomain.setUserinfoCode(vdFaccountInfo.getMerchantCode());
    cpRechargeDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
    cpRechargeDomain.setUserbankNo(vdFaccountInfo.getFaccountOuterNo());
    cpRechargeDomain.setUserinfoName(memberName);
    cpRechargeDomain.setBankcodeName("自动还款");
    cpRechargeDomain.setRechargeType("02");

    cpRechargeDomain.setUserCode(vdFaccountInfo.getMerchantCode());
    cpRechargeDomain.setUserName(memberName);
    cpRechargeDomain.setRechargeMoney(bigDecimal);
    cpRechargeDomain.setFchannelCode(map.get("refundType").toString());

    cpRechargeDomain.setDataState(2);
    // The category is the first character of the merchant code, so an empty merchant code throws
    // StringIndexOutOfBoundsException.
    cpRechargeDomain.setRechargeCategory(cpRechargeDomain.getUserinfoCode().substring(0,1));
    cpRechargeDomain.setRechargeMode("1");
    cpRechargeDomain.setFchannelPmodeCode("web");
    CpRechargeDomain cpRechargeDomainNew=new CpRechargeDomain();
    Map<String, PtePtfchannelReDomain> channelMap=queryChannel("web",vdFaccountInfo.getTenantCode(),"IN");
    if(null==channelMap||channelMap.isEmpty()){
        logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.makeVdFamount.channelMap");

        throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.channelMap","账户信息异常");

    }
    // Only the channel with code "ctest" from the "web"/"IN" channel list is used.
    PtePtfchannelReDomain ptePtfchannelReDomain =channelMap.get("ctest");
    if(null==ptePtfchannelReDomain){
        logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.ptePtfchannelReDomain.channelMap",  JsonUtil.buildNormalBinder().toJson(channelMap));

        throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.ptePtfchannelReDomain","账户信息异常");

    }

    try {
        // The channel fields are copied first and the recharge fields second, so values set on
        // cpRechargeDomain win wherever both have the same property.
        BeanUtils.copyAllPropertys(cpRechargeDomainNew,ptePtfchannelReDomain);
        BeanUtils.copyAllPropertys(cpRechargeDomainNew,cpRechargeDomain);
        //渠道
        cpRechargeDomain.setFchannelClassifyCode( ptePtfchannelReDomain.getFchannelType());
    } catch (Exception e) {
        logger.error("service.crp.CrpRechargeServiceImpl.rechargeAccount==9", ptePtfchannelReDomain.toString());
        throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.ptePtfchannelReDomain", e);
    }
    cpRechargeDomainNew.setGmtCreate(cpRechargeDomain.getGmtCreate());
    cpRechargeDomainNew.setDataState(cpRechargeDomain.getDataState());
    if(StringUtils.isBlank(cpRechargeDomainNew.getUserbankName())){cpRechargeDomainNew.setUserbankName("基本户");}
   Map<String, Object> sendMap = new HashMap<String, Object>();
    sendMap.put("cpRechargeDomain", JsonUtil.buildNormalBinder().toJson(cpRechargeDomainNew));
    String result = internalInvoke("cp.recharge.saveRecharge", sendMap);
    logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic==result", result);
    if(StringUtils.isBlank(result)){
        logger.error("service.crp.CrpRechargeServiceImplupdateCrpUrechargeByAutomatic.result", ptePtfchannelReDomain.toString());

        throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.result","还款失败");

    }
    sendMap = new HashMap<String, Object>();
    Map<String, Object> paramMap = new HashMap<String, Object>();
    // The code returned by saveRecharge is the key used to read back the saved record and get its
    // rechargeId.
    paramMap.put("rechargeCode", result);

    paramMap.put("tenantCode", vdFaccountInfo.getTenantCode());
    sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));

    QueryResult<CpRecharge> getResult = getQueryResutl("cp.recharge.queryRechargePage", sendMap,CpRecharge.class);
    if (EmptyUtil.isEmpty(getResult) || ListUtil.isEmpty(getResult.getList())) {

        logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.getResult", ptePtfchannelReDomain.toString());
        throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.getResult","还款失败");

    }

    CpRecharge  cpRecharge = getResult.getList().get(0);
    //更新充值状态
    paramMap = new HashMap<String, Object>();
    sendMap = new HashMap<String, Object>();
    paramMap.put("wap_type", "web");
    sendMap.put("rechargeId", cpRecharge.getRechargeId());
    sendMap.put("dataState", 2);
    // The old and new state are both 2, so this call changes the state only when the record is
    // already in state 2.
    sendMap.put("oldDataState", 2);
    sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
    internalInvoke("cp.recharge.updateRechargeState", sendMap);

    return "success";
}

    /**
     * Returns the matching channels keyed by channel code, or null when the lookup gives nothing.
     * When two entries share a code, the later one in the list overwrites the earlier.
     */
    public Map<String,PtePtfchannelReDomain> queryChannel(String fchannelPmodeCode,String tenantCode,String fchannelDr){
    Map<String,Object> map=new HashMap<String, Object>();
    map.put("fchannelPmodeCode",fchannelPmodeCode);
    map.put("tenantCode",tenantCode);
    map.put("fchannelDr",fchannelDr);
    Map<String,Object> paramsMap=new HashMap<String, Object>();
    paramsMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String s = (String) getInternalRouter().inInvoke("pte.ptfchannel.queryPtfchannelReList", paramsMap);
        if (StringUtils.isBlank(s)){
            logger.error("service.crp.CrpRechargeServiceImpl.queryChannel==1", map.toString());
            return null;
        }
        List<PtePtfchannelReDomain> ptePtfchannelReDomains=JsonUtil.buildNormalBinder().getJsonToList(s,PtePtfchannelReDomain.class);
        if (ListUtil.isEmpty(ptePtfchannelReDomains)){
            logger.error("service.crp.CrpRechargeServiceImpl.queryChannel==2", s);
            return null;
        }
        if(null==ptePtfchannelReDomains||ptePtfchannelReDomains.isEmpty()){
            return  null;
        }else{

            Map<String,PtePtfchannelReDomain> channelmap=new HashMap<String, PtePtfchannelReDomain>();
            for (PtePtfchannelReDomain ptePtfchannelReDomain : ptePtfchannelReDomains) {
                channelmap.put(ptePtfchannelReDomain.getFchannelCode(),ptePtfchannelReDomain);
            }
            return channelmap;
        }

}

    private VdFaccountInfo getVd(String fundType, String memberBcode, String tenantCode){
        if(StringUtils.isBlank(memberBcode)){
            return  null;
        }
        if(StringUtils.isBlank(fundType)){
            return  null;
        }
        if(StringUtils.isBlank(tenantCode)){
            return  null;
        }else {
            // The account type is the first character of memberBcode followed by fundType.
            String type= memberBcode.substring(0,1);
            VdFaccountInfo vdFaccountInfo=getOuterFaccount(memberBcode,type+fundType,tenantCode);
            return  vdFaccountInfo;
        }

    }


    /**
     * Returns the first matching outer account, or null when there is none. Any further matches
     * are ignored.
     */
    private VdFaccountInfo getOuterFaccount(String merchantCode,String faccountType,String tenantCode){
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("merchantCode", merchantCode);
        pmap.put("faccountType", faccountType);
        pmap.put("tenantCode", tenantCode);
        List<VdFaccountInfo> list = (List<VdFaccountInfo>) readObj("vd.faccount.queryOuterFaccount", pmap,"list",new Object[]{ VdFaccountInfo.class});
        if (ListUtil.isEmpty(list)){
            return null;
        }else {
            return list.get(0);
        }
    }

}
