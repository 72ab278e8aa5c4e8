package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.PtePtradeReDomain;
import com.talvibex.laser.service.contract.domain.ShShsettlListReDomain;
import com.talvibex.laser.service.contract.domain.UmUserinfoQuaReDomain;
import com.talvibex.laser.service.contract.enumc.RefundState;
import com.talvibex.laser.service.contract.enumc.RefundType;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.contract.model.OcSendcontractData;
import com.talvibex.laser.service.contract.model.PtradeBackBean;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.esb.core.ApiException;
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

public class OcRefundServiceImpl  extends OcRefundSupperServiceImpl implements OcRefundService {

    private OcContractService ocContractService;


    // 按退款商品反向冲减合同商品的数量和重量
    private void saveContractRes(Map<String, Object> qmap){
        if(null==qmap||qmap.isEmpty()){
            return;
        }
        List<OcRefundGoods> rlist=queryRefundGoodsModelPage(qmap);
        if(null==rlist||rlist.isEmpty()){
            return;
        }
        for (OcRefundGoods ocRefundGoods : rlist) {
            if(null!=ocRefundGoods.getGoodsCamount()){
                ocRefundGoods.setGoodsCamount(ocRefundGoods.getGoodsCamount().multiply(new BigDecimal(-1)));
            }
            if(null!=ocRefundGoods.getGoodsCweight()){
                ocRefundGoods.setGoodsCweight(ocRefundGoods.getGoodsCweight().multiply(new BigDecimal(-1)));
            }
            ocContractService.updateContractGoodsAndRefund(ocRefundGoods.getTenantCode(),ocRefundGoods.getContractGoodsCode(),ocRefundGoods.getGoodsCamount(),ocRefundGoods.getGoodsCweight(),0);
        }
    }

    /**
     *
     * 修改支付信息，状态为完成
     *
     * @param refundCode
     * @param tenantCode
     * @return
     *
     */
    @Override
    public OcSendcontractData saveRefundPay(String refundCode ,String tenantCode,String ptradeSeqno ,Integer dataState ){
        if(StringUtils.isEmpty(refundCode)||StringUtils.isEmpty(tenantCode)){
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.saveRefundPay.null", "参数为空");
        }

        Map<String, Object> qmap = new HashMap<String, Object>();
        qmap.put("refundCode", refundCode);
        qmap.put("tenantCode", tenantCode);
        OcRefund ocRefund=getRefundModelByCode(qmap);
        if(ocRefund==null){
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.saveRefundPay.no", "退款订单不存在");
        }
        updateStateRefundModel(ocRefund.getRefundId(), RefundState.SUC.getCode(), ocRefund.getDataState());
        ocRefund.setDataState(RefundState.SUC.getCode());
        OcSendcontractData ocSendcontractData=saveSendcontractDataRe(ocRefund,"update");
        return ocSendcontractData;
    };



    /**
     * 审核处理退款单
     * @param refundCode
     * @param tenantCode
     * @param map
     * @return
     */
    @Override
    public Map<String,Object> sendRefundRes(String refundCode, String tenantCode ,Map<String,Object> map){
        return updateRefundPass(refundCode,tenantCode,map);
    }


    /**
     * 审核处理退款单
     * @param refundCode
     * @param tenantCode
     * @param map
     * @return
     */
    @Override
    public Map<String,Object> updateRefundPass(String refundCode, String tenantCode ,Map<String,Object> map){
        if (StringUtils.isEmpty(refundCode) || StringUtils.isEmpty(tenantCode)) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundPass.null", "参数为空");
        }
        Map<String, Object> qmap = new HashMap<String, Object>();
        qmap.put("refundCode", refundCode);
        qmap.put("tenantCode", tenantCode);
        OcRefund ocRefund = getRefundModelByCode(qmap);
        if (ocRefund == null) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundPass.no", "退款订单不存在"+qmap);
        }
        String type=ocRefund.getRefundType();
        Integer oldDatastate=ocRefund.getDataState();
        if (null != map && !map.isEmpty()) {
            OcRefund newOcRefund=new OcRefund();
            newOcRefund.setRefundId(ocRefund.getRefundId());
            try {
                BeanUtils.copyAllPropertys(newOcRefund,map);
            } catch (Exception e) {

                throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundPass.e", e);
            }
            // 单据标识与状态由当前退款单及下方状态流转决定
            newOcRefund.setRefundId(ocRefund.getRefundId());
            newOcRefund.setRefundCode(ocRefund.getRefundCode());
            newOcRefund.setTenantCode(ocRefund.getTenantCode());
            newOcRefund.setDataState(null);
            updateRefundModel(newOcRefund);
        }

        Integer dataState= 0;
        boolean pay=false;
        // 1.退款的 oc_refund带入审核 审核成功带入支付
        if(type.equals(RefundType.REFMONEY.getCode())&&oldDatastate==RefundState.APPLY.getCode()){
            dataState= RefundState.PASS.getCode();
            pay=true;
        }else if(type.equals(RefundType.REFGOODS.getCode())&&oldDatastate==RefundState.ARR.getCode()){
            //退货退款的 直接带入支付（platform）
            pay=true;
            dataState=RefundState.PLAT.getCode();
        }else{
            //其他状态进入下一状态
            dataState=oldDatastate+1;
        }
        ocRefund.setDataState(dataState);
        updateStateRefundModel(ocRefund.getRefundId(), dataState, oldDatastate);

        boolean flag=true;
        if(pay){
            //更新合同的退款状态
            ocContractService.updateContractRefund(tenantCode,  ocRefund.getContractBillcode(),ocRefund.getContractState());
            //退款0元不做退款处理
            if(null==ocRefund.getRefundMoney()){
                flag=false;
            }else{
                int r=ocRefund.getRefundMoney().compareTo(BigDecimal.ZERO);
                if(r<=0){
                    flag=false;
                }
            }
        }

        ocRefund.setDataState(dataState);
        OcSendcontractData ocSendcontractData=saveSendcontractDataRe(ocRefund,"update");

        Map<String,Object> remap=new HashMap<>();
        remap.put("ocSendcontractData",ocSendcontractData);
        if(flag){
            remap.put("ocRefund",ocRefund);
        }
        return remap;
    }



    @Override
    public String updatePay(String refundCode, String type, String tenantCode) throws ApiException {
        if (StringUtils.isBlank(refundCode)||StringUtils.isBlank(tenantCode)) {
            return "error";
        }
        Map<String, Object> map=getQueryMapParam("refundCode,tenantCode", new Object[]{refundCode,tenantCode});//格式化参数
        OcRefund ocRefund =getRefundModelByCode(map);
        if (null==ocRefund) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updatePay.ocRefund", map.toString());
        }
        Map<String, Object> parMap=getQueryMapParam("contractBillcode,tenantCode", new Object[]{ocRefund.getContractBillcode(),tenantCode});//格式化参数
        OcContractReDomain contractByCode=ocContractService.getContractByCode(parMap);
        if (null==contractByCode) {
            return "error";
        }
        if(null==contractByCode.getRefundMoney()){
            contractByCode.setRefundMoney(BigDecimal.ZERO);
        }

        contractByCode.setRefundMoney(ocRefund.getRefundMoney());
        ocContractService.updateContractRefundMoney(contractByCode);

        PtradeBackBean ptradeBackBean=new PtradeBackBean();
        ptradeBackBean.setAcquireSeqno_new(ocRefund.getRefundCode());
        ptradeBackBean.setAcquireSeqno(ocRefund.getContractBbillcode());
        ptradeBackBean.setBusinessOrder(ocRefund.getContractBillcode());
        ptradeBackBean.setBusinessOrderno(ocRefund.getContractBbillcode());
        ptradeBackBean.setPtradeSeqno(ocRefund.getPtradeSeqno());
        ptradeBackBean.setTenantCode(ocRefund.getTenantCode());
        ptradeBackBean.setOrderAmount(ocRefund.getRefundMoney());

        //B28、B29类型的退款金额扣除预付金
        if("B28".equals(ocRefund.getRefundType()) || "B29".equals(ocRefund.getRefundType())){
            if(EmptyUtil.isEmpty(ocRefund.getRefundPmmoney())){
                ocRefund.setRefundPmmoney(BigDecimal.ZERO);
            }
           ptradeBackBean.setOrderAmount(ocRefund.getRefundMoney().subtract(ocRefund.getRefundPmmoney()));
        }

        ptradeBackBean.setPtradpdeCode("PAYMENTBACK");
        ptradeBackBean.setPaymentNotifyurl("oc.refundEngine.sendSaveRefundPay");
        ptradeBackBean.setBackAmountType(type);
        Map<String, Object> paramMap = new HashMap<String, Object>();//格式化参数
        paramMap.put("ptradeBackBean", JsonUtil.buildNormalBinder().toJson(ptradeBackBean));

        String ptePtradeInfoCode = internalInvoke("pte.ptrade.saveParticipantByPtradeBack", paramMap);
        if(StringUtils.isBlank(ptePtradeInfoCode)){
            return "error";
        }


        return "success";
    }


    @Override
    public String updatePayExt(String refundCode, String type, String tenantCode) throws ApiException {
        if (StringUtils.isBlank(refundCode)||StringUtils.isBlank(tenantCode)) {
            return "error";
        }
        Map<String, Object> map=getQueryMapParam("refundCode,tenantCode", new Object[]{refundCode,tenantCode});//格式化参数
        OcRefund ocRefund =getRefundModelByCode(map);
        if (null==ocRefund) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updatePay.ocRefund", map.toString());
        }
        Map<String, Object> parMap=getQueryMapParam("contractBillcode,tenantCode", new Object[]{ocRefund.getContractBillcode(),tenantCode});//格式化参数
        OcContractReDomain contractByCode=ocContractService.getContractByCode(parMap);
        if (null==contractByCode) {
            return "error";
        }
        if(null==contractByCode.getRefundMoney()){
            contractByCode.setRefundMoney(BigDecimal.ZERO);
        }

        contractByCode.setRefundMoney(ocRefund.getRefundMoney());
        ocContractService.updateContractRefundMoney(contractByCode);

        PtradeBackBean ptradeBackBean=new PtradeBackBean();
        ptradeBackBean.setAcquireSeqno_new(ocRefund.getRefundCode());
        ptradeBackBean.setAcquireSeqno(ocRefund.getContractBbillcode());
        ptradeBackBean.setBusinessOrder(ocRefund.getContractBillcode());
        ptradeBackBean.setBusinessOrderno(ocRefund.getContractBbillcode());
        ptradeBackBean.setPtradeSeqno(ocRefund.getPtradeSeqno());
        ptradeBackBean.setTenantCode(ocRefund.getTenantCode());
        ptradeBackBean.setOrderAmount(ocRefund.getRefundMoney());

        ptradeBackBean.setPtradpdeCode("PAYMENTBACK");
        ptradeBackBean.setPaymentNotifyurl("oc.refundEngine.sendSaveRefundPay");
        ptradeBackBean.setBackAmountType(type);
        //添加拓展信息
        String error =makeExtension(tenantCode ,ocRefund,ptradeBackBean);
        if(error!=null){
            return error;
        }


        Map<String, Object> paramMap = new HashMap<String, Object>();//格式化参数
        paramMap.put("ptradeBackBean", JsonUtil.buildNormalBinder().toJson(ptradeBackBean));
        String ptePtradeInfoCode = internalInvoke("pte.ptrade.saveParticipantByPtradeBack", paramMap);
        if(StringUtils.isBlank(ptePtradeInfoCode)){
            return "error";
        }


        return "success";
    }

    private String makeExtension(String tenantCode ,OcRefund ocRefund,PtradeBackBean ptradeBackBean){
        //查询原支付订单并获取其中拓展字段 并添加拓展
        Map<String, Object> mapPte = new HashMap<String, Object>();
        Map<String, Object> pmap = new HashMap<String, Object>();
        mapPte.put("ptradeSeqno", ptradeBackBean.getPtradeSeqno());
        mapPte.put("tenantCode", ptradeBackBean.getTenantCode());
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(mapPte));
        String ptePtradeStr = internalInvoke("pte.ptrade.getPtradeByCode", pmap);

        if (StringUtils.isBlank(ptePtradeStr)) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.makeExtension.ptePtrade", pmap.toString());
            return "error";
        }
        PtePtradeReDomain ptradeReDomain=(PtePtradeReDomain) JsonUtil.buildNormalBinder().getJsonToObject(ptePtradeStr,PtePtradeReDomain.class);
        if (null==ptradeReDomain) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.makeExtension.ptradeReDomain", ptePtradeStr);
            return "error";
        }
        String extension=ptradeReDomain.getExtension();
        if (StringUtils.isBlank(extension)) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.makeExtension.ptradeReDomain", JsonUtil.getNotDefJsonUtil().toJson(ptradeReDomain));
            return "error";
        }

        HashMap<String ,Object> extensionMap=(HashMap)JsonUtil.buildNormalBinder().getJsonToObject(extension, HashMap.class);
        logger.error("oc.CONTRACT.OcRefundServiceImpl.makeExtension.extensionMap",extensionMap);
        if(MapUtil.isEmpty(extensionMap)){
            logger.error("oc.CONTRACT.OcRefundServiceImpl.makeExtension.extensionMap", JsonUtil.getNotDefJsonUtil().toJson(extension));
            return "error";
        }

        if(null==extensionMap.get("shList")){
            return  null;
        }


        //查询合同的结算明细
        Map<String, Object> shparam= new HashMap<String ,Object>();
        Map<String, Object> shparamp= new HashMap<String ,Object>();
        shparam.put("tenantCode",tenantCode);
        shparam.put("shsettlOplistOp",ocRefund.getContractBillcode());
        shparam.put("dataState",2);
        shparamp.put("map",JsonUtil.buildNormalBinder().toJson(shparam));
        String queryShsettlListPageStr = internalInvoke("sh.shsettlOplist.queryShsettlListPage", shparamp);

        if(StringUtils.isNotBlank(queryShsettlListPageStr)){
            //返回结果集不为空
            QueryResult jsonToObject = (QueryResult)JsonUtil.buildNormalBinder().getJsonToObject(queryShsettlListPageStr,QueryResult.class);
             List<ShShsettlListReDomain> shsettlListReDomainList = (List<ShShsettlListReDomain>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(jsonToObject.getList()),ShShsettlListReDomain.class);
             if(null!=jsonToObject && ListUtil.isNotEmpty(shsettlListReDomainList)){

                 //处理拓展字段
                 List<Map<String, Object>> list = new ArrayList<>();
                 for (ShShsettlListReDomain shShsettlListReDomain : shsettlListReDomainList) {
                     Map<String, Object> shMap = new HashMap<>();
                     //查询明细会员的资质信息
                     Map<String, Object> paramQua= new HashMap<String ,Object>();
                     Map<String, Object> parampQua= new HashMap<String ,Object>();
                     paramQua.put("tenantCode",tenantCode);
                     paramQua.put("userinfoCode",shShsettlListReDomain.getMemberBcode());
                     paramQua.put("userinfoQuaKey","jdduolabao");
                     paramQua.put("userinfoQuaVaule","customerNum");
                     parampQua.put("map",JsonUtil.buildNormalBinder().toJson(paramQua));

                     String queryUserinfoQuaPageStr = internalInvoke("um.userinfoQua.queryUserinfoQuaPage", parampQua);
                     if(StringUtils.isNotBlank(queryUserinfoQuaPageStr)){
                         QueryResult jsonToObjectQua = (QueryResult)JsonUtil.buildNormalBinder().getJsonToObject(queryUserinfoQuaPageStr,QueryResult.class);
                         List<UmUserinfoQuaReDomain> userinfoQuaReDomainList = (List<UmUserinfoQuaReDomain>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(jsonToObjectQua.getList()),UmUserinfoQuaReDomain.class);
                         if(null!=jsonToObjectQua &&  ListUtil.isNotEmpty(userinfoQuaReDomainList)){
                             for (UmUserinfoQuaReDomain umUserinfoQuaReDomain : userinfoQuaReDomainList) {
                                 shMap.put(umUserinfoQuaReDomain.getUserinfoQuaVaule(), umUserinfoQuaReDomain.getUserinfoQuaVaule1());
                             }
                         }

                         shMap.put("shsettlListAmt",shShsettlListReDomain.getShsettlListAmt());
                         list.add(shMap);
                     }
                 }

                 extensionMap.put("shList",JsonUtil.buildNormalBinder().toJson(list));

                 //处理拓展字段
                 logger.error("oc.CONTRACT.OcRefundServiceImpl.makeExtension.extension",JsonUtil.buildNormalBinder().toJson(extensionMap));
                 ptradeBackBean.setExtension(JsonUtil.buildNormalBinder().toJson(extensionMap));
             }
        }



            return null;
    }


    /**
     * 退款单发送支付中心进行支付
     *
     * @param ocRefundDomain
     */
    @Override
    public String updateSendRefundPay(OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            return null;
        }
        PtradeBackBean ptradeBackBean = new PtradeBackBean();
        ptradeBackBean.setAcquireSeqno_new(ocRefundDomain.getRefundCode());
        ptradeBackBean.setAcquireSeqno(ocRefundDomain.getContractBbillcode());
        ptradeBackBean.setBusinessOrder(ocRefundDomain.getContractBillcode());
        ptradeBackBean.setBusinessOrderno(ocRefundDomain.getContractBbillcode());
        ptradeBackBean.setPtradeSeqno(ocRefundDomain.getPtradeSeqno());
        ptradeBackBean.setTenantCode(ocRefundDomain.getTenantCode());
        ptradeBackBean.setOrderAmount(ocRefundDomain.getRefundMoney());

        ptradeBackBean.setPtradpdeCode("PAYMENTBACK");
        ptradeBackBean.setPaymentNotifyurl("oc.refundEngine.sendSaveRefundPay");
        Map<String, Object> paramMap = new HashMap<String, Object>();//格式化参数
        paramMap.put("ptradeBackBean", JsonUtil.buildNormalBinder().toJson(ptradeBackBean));
        String ptePtradeInfoCode = internalInvoke("pte.ptrade.saveParticipantByPtradeBack", paramMap);
        if (StringUtils.isBlank(ptePtradeInfoCode)) {
            return "error";
        }
        return "success";
    }


    /**
     * 退款单发送支付中心进行支付（back为false）
     *
     * @param ocRefundDomain
     */
    @Override
    public String updateSendRefundPayByCrp(OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain || StringUtils.isBlank(ocRefundDomain.getRefundType())) {
            return null;
        }

        return updateSendRefundByCrp(ocRefundDomain, false);
    }


    /**
     * 退款单发送支付中心进行支付（back为true）
     *
     * @param ocRefundDomain
     */
    @Override
    public String updateSendRefundBackByCrp(OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain || StringUtils.isBlank(ocRefundDomain.getRefundType())) {
            return null;
        }

        return updateSendRefundByCrp(ocRefundDomain, true);
    }

}
