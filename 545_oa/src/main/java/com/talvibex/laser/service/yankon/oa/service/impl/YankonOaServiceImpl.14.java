package com.talvibex.laser.service.yankon.oa.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.domain.DisChannelReDomain;
import com.talvibex.laser.service.yankon.oa.domain.MpMpriceReDomain;
import com.talvibex.laser.service.yankon.oa.domain.OcRefundDomain;
import com.talvibex.laser.service.yankon.oa.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.yankon.oa.domain.SpScontractDomain;
import com.talvibex.laser.service.yankon.oa.domain.SpScontractGoodsDomain;
import com.talvibex.laser.service.yankon.oa.domain.UmAddressDomain;
import com.talvibex.laser.service.yankon.oa.domain.UmUserinfoDomain;
import com.talvibex.laser.service.yankon.oa.model.HtmlJsonReBean;
import com.talvibex.laser.service.yankon.oa.model.ProcessAddressAndGoods;
import com.talvibex.laser.service.yankon.oa.model.ProcessAddressDetail;
import com.talvibex.laser.service.yankon.oa.model.ProcessAddressGoodsDetail;
import com.talvibex.laser.service.yankon.oa.service.YankonOaService;
import com.talvibex.laser.service.yankon.oa.utils.ChargeUtils;
import com.talvibex.laser.service.yankon.oa.utils.FieldCheckUtil;
import com.talvibex.laser.service.yankon.oa.utils.TimeUtil;
import com.talvibex.laser.service.yankon.oa.utils.api.SupplierAfterSalesRequest;
import com.talvibex.laser.service.yankon.oa.utils.api.SupplierAfterSalesResponse;
import com.talvibex.laser.service.yankon.oa.utils.http.HttpFormfacade;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.util.ObjectUtils;

public class YankonOaServiceImpl extends BaseServiceImpl implements YankonOaService {

    private String SYS_CODE = "yankonOA.YankonOaServiceImpl";


    @Override
    public HtmlJsonReBean insertProcessAddressAndGoods(String data) throws Exception {
        logger.info(SYS_CODE+".appReceAddress.param",data);
        if(StringUtils.isBlank(data)){
            logger.error(SYS_CODE+"request param can not be null!");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE,"request param can not be null!",null);
        }

        ProcessAddressAndGoods processAddressAndGoods = JsonUtil.buildNonDefaultBinder().getJsonToObject(data, ProcessAddressAndGoods.class);
        if(null == processAddressAndGoods){
            logger.error(SYS_CODE+".appReceAddress.toObj.null","request model can not be null!");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE,"request param can not be null!",null);
        }
        //校验报文
        String checkMessage = FieldCheckUtil.checkFieldIsnull(processAddressAndGoods);
        if(StringUtils.isNotBlank(checkMessage)){
            logger.error(SYS_CODE+".appReceAddress.checkMessage",checkMessage);
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE,checkMessage,null);
        }

        Map<String,Object> param = new HashMap<>();
        param.put("scontractCode",processAddressAndGoods.getProjectIsCode());
        Map<String,Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNonNullBinder().toJson(param));
        QueryResult<SpScontractDomain> queryResutl = getQueryResutl("sp.scontract.queryScontractPage", map, SpScontractDomain.class);
        // Uses the total count, not the list, to decide that the IS code does not exist.
        if(queryResutl.getTotal()==0){
            logger.error(SYS_CODE+".appReceAddress.SpScontractDomain.is.null","项目IS号不存在,projectIsCode: "+ processAddressAndGoods.getProjectIsCode());
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE,"项目IS号不存在","projectIsCode: "+ processAddressAndGoods.getProjectIsCode());
        }
        QueryResult<UmUserinfoDomain> userinfoDomainQueryResult = getUserInfo(processAddressAndGoods.getOrgCode(),processAddressAndGoods.getChannelCode(),processAddressAndGoods.getCustCode());
        // Every save happens only inside this branch; an unknown user ends the request before
        // anything is written.
        if(null != userinfoDomainQueryResult && !ListUtil.isEmpty(userinfoDomainQueryResult.getList())){
            String channelCode = processAddressAndGoods.getChannelCode();
            String channelName = processAddressAndGoods.getChannelName();
            String orgName = processAddressAndGoods.getOrgName();
            List<DisChannelReDomain> disChannelList = getDisChannelList();
            DisChannelReDomain disChannelReDomain = disChannelList
                    .stream()
                    .filter(dis -> channelName.equals(dis.getChannelName()) && channelCode.equals(dis.getMemo()) && orgName.equals(dis.getMemberMname()))
                    .findFirst().orElse(null);
            if(ObjectUtils.isEmpty(disChannelReDomain)){
                String msg = MessageFormat.format("查询渠道信息为空, channelCode: {0} , channelName: {1} orgName: {2}", channelCode,channelName,orgName);
                logger.error(SYS_CODE+".appReceAddress.disChannel.is.null",msg);
                return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE,"查询渠道信息为空",msg);
            }

            // When several users match, the first is used for goods, project and addresses.
            UmUserinfoDomain umUserinfoDomain = userinfoDomainQueryResult.getList().get(0);
            //保存商品信息
            List<ProcessAddressGoodsDetail> goodsList = processAddressAndGoods.getGoodsList();
            if(CollectionUtils.isNotEmpty(goodsList)){
                List<SpScontractGoodsDomain> spScontractGoodsDomainList = new ArrayList<>();
                // The list is filled by the call; the returned text is null on success and an
                // error message otherwise.
                final String msg = assSpScontractGoods(spScontractGoodsDomainList, processAddressAndGoods, goodsList, umUserinfoDomain.getUserinfoCode(),disChannelReDomain.getChannelCode());
                if(StringUtils.isNotBlank(msg)){
                    logger.error(SYS_CODE+".appProGoods.assSpScontractGoods.error",msg);
                    return ChargeUtils.makeErrorHtmlJson("error",msg,null);
                }

                Map<String,Object> requestParam = new HashMap<>();
                String spScontractGoodsDomainListStr = JsonUtil.buildNonNullBinder().toJson(spScontractGoodsDomainList);
                logger.info(SYS_CODE+".SP_SCONTRACTGOODS_SAVE_API.spScontractGoodsDomainList",spScontractGoodsDomainListStr);
                requestParam.put("spScontractGoodsDomainList", spScontractGoodsDomainListStr);
                // The save result is only logged, and the project update and address saves below
                // run whatever it returns.
                String result = internalInvoke("sp.scontract.saveScontractGoodsBatch", requestParam);
                logger.info(SYS_CODE+".SP_SCONTRACTGOODS_SAVE_API.result",result);
            }

            //保存项目信息
            SpScontractDomain spScontractDomain = queryResutl.getList().get(0);
            spScontractDomain.setEmployeeCode(processAddressAndGoods.getCustCode());
            spScontractDomain.setEmployeeName(userinfoDomainQueryResult.getList().get(0).getUserinfoCompname());
            logger.info(SYS_CODE+".spScontractDomain", JsonUtil.buildNormalBinder().toJson(spScontractDomain));
            updateAppProject(spScontractDomain);

            //保存地址信息
            List<ProcessAddressDetail> receInfoDomainList = processAddressAndGoods.getAddressList();
            if(CollectionUtils.isNotEmpty(receInfoDomainList)){
                for(ProcessAddressDetail receInfoDomain : receInfoDomainList){
                    saveProcessAddressInfo(umUserinfoDomain,receInfoDomain,processAddressAndGoods);
                }
            }

            // Success is reported once every step has been called; the results of the internal
            // saves are not inspected.
            return ChargeUtils.makeSuccessHtmlJson("success");
        }else{
            logger.error(SYS_CODE+".appReceAddress.getUserInfo.is.null","查询用户信息为空,custCode: "+ processAddressAndGoods.getCustCode());
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE,"查询用户信息为空","custCode: "+processAddressAndGoods.getCustCode());
        }
    }

    /**
     * 保存收货地址到用户表
     * @param umUserinfoDomain      用户信息
     * @param receInfoDomain        收货地址基本信息
     * @param processAddressAndGoods            收货地址项目IS信息
     */
    public void saveProcessAddressInfo(UmUserinfoDomain umUserinfoDomain,ProcessAddressDetail receInfoDomain,ProcessAddressAndGoods processAddressAndGoods) throws ParseException {
        UmAddressDomain addressDomain = new UmAddressDomain();
        //设置用户编号
        addressDomain.setUserCode(umUserinfoDomain.getUserinfoCode());
        //设置用户名称
        addressDomain.setUserName(umUserinfoDomain.getUserinfoCompname());
        addressDomain.setTenantCode("568457092274532359");
        //地址详情
        addressDomain.setAddressDetail(receInfoDomain.getReceiveAddress());
        //收货人
        addressDomain.setAddressMember(receInfoDomain.getReceiveName());
        //收货人电话
        addressDomain.setAddressPhone(receInfoDomain.getReceiveMobile());

        addressDomain.setAddressType("3");
        //设置项目IS号
        addressDomain.setAddressTel(processAddressAndGoods.getProjectIsCode());
        String priceSdateStr = TimeUtil.shortTransfersFull(processAddressAndGoods.getPriceSdate());
        String priceEdateStr = TimeUtil.shortTransfersFull(processAddressAndGoods.getPriceEdate());
        //结束时间为零点时改为23:59:59
        if(StringUtils.isNotBlank(priceEdateStr)){
            // A date-only end becomes inclusive of the whole day, e.g. "yyyy-MM-dd 00:00:00"
            // becomes "yyyy-MM-dd 23:59:59". A null or blank result is left as is.
            if(priceEdateStr.contains("00:00:00")){
                priceEdateStr = priceEdateStr.replace("00:00:00","23:59:59");
            }
        }
        //有效开始时间
        addressDomain.setProvinceCode(priceSdateStr);
        //有效结束时间
        addressDomain.setProvinceName(priceEdateStr);

        addressDomain.setAddressAttribute("2");
        Map<String,Object> userMap = new HashMap<>();
        userMap.put("umAddressDomain",JsonUtil.buildNonNullBinder().toJson(addressDomain));
        logger.info(SYS_CODE+".saveAddress.param:" + JsonUtil.buildNormalBinder().toJson(addressDomain));
        String resData =  internalInvoke("um.address.saveAddress", userMap);
        logger.info(SYS_CODE+".saveAddress.result:", JsonUtil.buildNormalBinder().toJson(resData));
    }

    /**
     * Returns the raw response; the caller ignores it.
     */
    private String updateAppProject(SpScontractDomain sPScontractDomain){
        Map<String,Object> map = new HashMap<>();
        String sPScontractDomainStr = JsonUtil.buildNonNullBinder().toJson(sPScontractDomain);
        logger.info(SYS_CODE+".sPScontractDomainStr",sPScontractDomainStr);
        map.put("sPScontractDomain",sPScontractDomainStr);
        return internalInvoke("sp.scontract.updateScontract", map);
    }

    /**
     * 组装商品信息
     * @param spScontractGoodsDomainList 返回需保存的商品信息
     * @param proGoodsDomain    项目IS信息
     * @param goodsList 物料商品信息
     */
    private String assSpScontractGoods(List<SpScontractGoodsDomain> spScontractGoodsDomainList, ProcessAddressAndGoods proGoodsDomain,List<ProcessAddressGoodsDetail> goodsList,String userInforCode,String channelCode)  throws Exception{
        SpScontractGoodsDomain spScontractGoodsDomain = new SpScontractGoodsDomain();
        spScontractGoodsDomain.setTenantCode("568457092274532359");
        //项目IS号
        spScontractGoodsDomain.setScontractCode(proGoodsDomain.getProjectIsCode());
        spScontractGoodsDomain.setScontractGoodsRemark("3");
        //设置用户工号
        spScontractGoodsDomain.setMemberBcode(userInforCode);
        //OA流程编码
        spScontractGoodsDomain.setGinfoCode(proGoodsDomain.getProcessCode());
        spScontractGoodsDomain.setMemberCcode(proGoodsDomain.getOrgCode());
        spScontractGoodsDomain.setMemberCname(proGoodsDomain.getOrgName());
        spScontractGoodsDomain.setMschannelCode(proGoodsDomain.getChannelCode());
        spScontractGoodsDomain.setMschannelName(proGoodsDomain.getChannelName());
        spScontractGoodsDomain.setMemberCode(proGoodsDomain.getCustCode());
        String priceSdateStr = TimeUtil.shortTransfersFull(proGoodsDomain.getPriceSdate());
        String priceEdateStr = TimeUtil.shortTransfersFull(proGoodsDomain.getPriceEdate());
        //结束时间为零点时改为23:59:59
        if(StringUtils.isNotBlank(priceEdateStr)){
            // Same end-of-day rule as for addresses, so goods and address validity windows line
            // up.
            if(priceEdateStr.contains("00:00:00")){
                priceEdateStr = priceEdateStr.replace("00:00:00","23:59:59");
            }
        }
        //有效开始时间
        spScontractGoodsDomain.setGoodsSpec(priceSdateStr);
        //有效结束时间
        spScontractGoodsDomain.setGoodsSpec5(priceEdateStr);
        String msg;
        for(int i = 0;i< goodsList.size();i++){
            ProcessAddressGoodsDetail goodsListDomain = goodsList.get(i);
            //商品编号左补零到18位
            String goodsNo = goodsListDomain.getGoodsNo();
            if(StringUtils.isNotBlank(goodsNo)){
                // Left-pads the number to 18 digits, e.g. "12345" becomes "000000000000012345". A
                // value that is not a plain integer throws NumberFormatException out of this
                // method.
                goodsNo = String.format("%018d", Long.valueOf(goodsNo));
            }
            spScontractGoodsDomain.setGoodsNo(goodsNo);
            spScontractGoodsDomain.setGoodsName(goodsListDomain.getGoodsName());
            //组件商品信息

            SpScontractGoodsDomain spScontractGoodsDomainCopy = new SpScontractGoodsDomain();
            // Each item starts from a fresh copy of the shared template, so the list never holds
            // the same object twice; only goodsNo and goodsName change between loop turns.
            BeanUtils.copyAllPropertysNotNull(spScontractGoodsDomainCopy,spScontractGoodsDomain);
            // Any missing resource for one item aborts the whole batch before anything is saved;
            // items already built are dropped with the list.
            msg = copyResourceToGoods(spScontractGoodsDomainCopy);
            if(StringUtils.isNotBlank(msg)){
                return msg;
            }
            SpScontractGoodsDomain spScontractGoodsDomainNew = new SpScontractGoodsDomain();
            BeanUtils.copyAllPropertysNotNull(spScontractGoodsDomainNew,spScontractGoodsDomainCopy);
            // Order matters: the resource data is copied in first, then the template is copied
            // over it, so non-null request values such as tenant, contract code, dates and channel
            // win over same-named resource fields.
            BeanUtils.copyAllPropertysNotNull(spScontractGoodsDomainNew,spScontractGoodsDomain);
            //查询商品最新价格信息
            Map<String,Object> param = new HashMap<>();
            HashMap<String, Object> map = new HashMap<>();
            map.put("mpriceOpcode",spScontractGoodsDomainNew.getGoodsNo());
            map.put("channelCode",channelCode);
            map.put("tenantCode","568457092274532359");
            map.put("dataState",2);
            param.put("map",JsonUtil.buildNormalBinder().toJson(map));
            QueryResult<MpMpriceReDomain> queryResutl = getQueryResutl("mpr.mpMprice.queryMpMpricePage", param, MpMpriceReDomain.class);
            if(ObjectUtils.isEmpty(queryResutl)||CollectionUtils.isEmpty(queryResutl.getList())){
                // With no price found the item is still added, just without pricesetNprice.
                logger.error(SYS_CODE+".mpMpriceReDomain.null! query param map",JsonUtil.buildNormalBinder().toJson(map));
            }else{
                // 同一memberMcode只保留权重较大的价格
                List<MpMpriceReDomain> mpMpriceReDomains = new ArrayList<>(queryResutl.getList()
                        .stream()
                        .collect(Collectors.toMap(p -> p.getMemberMcode(),
                                Function.identity(),
                                (c1, c2) -> c1.getMpriceWeight() > c2.getMpriceWeight() ? c1 : c2)
                        ).values());
                // The list comes from map values, so with several members the chosen entry depends
                // on map iteration order, not on weight across members.
                MpMpriceReDomain mpMpriceReDomain = mpMpriceReDomains.get(0);
                spScontractGoodsDomainNew.setPricesetNprice(mpMpriceReDomain.getMpricePrice());
            }
            //goodsNum和本次供货数量都为空
            spScontractGoodsDomainNew.setGoodsNum(null);
            spScontractGoodsDomainNew.setGoodsSupplynum(null);
            spScontractGoodsDomainList.add(spScontractGoodsDomainNew);
        }
        return null;
    }

    /**
     * 组件商品信息
     * @return 错误信息，成功时为null
     */
    private String copyResourceToGoods(SpScontractGoodsDomain spScontractGoodsDomain) throws Exception {
        Map<String, Object> queryMap = new HashMap<String, Object>() {{
            put("goodsNo", spScontractGoodsDomain.getGoodsNo());
            put("tenantCode", spScontractGoodsDomain.getTenantCode());
            put("channelName", spScontractGoodsDomain.getMschannelName());
            put("memberMname", spScontractGoodsDomain.getMemberCname());
            put("children","true");
            put("blobFlg",true);
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
        }};
        // The query map is built before this check so the error text can show which parameter was
        // blank.
        if(StringUtils.isBlank(spScontractGoodsDomain.getGoodsNo())
                ||StringUtils.isBlank(spScontractGoodsDomain.getTenantCode())
                ||StringUtils.isBlank(spScontractGoodsDomain.getMschannelName())
                ||StringUtils.isBlank(spScontractGoodsDomain.getMemberCname())
        ){
            return "必要参数错误："+JsonUtil.buildNormalBinder().toJson(queryMap);
        }
        QueryResult<RsResourceGoodsReDomain> queryResutl = getQueryResutl("rs.resourceGoods.queryResourceGoodsPage", sendMap, RsResourceGoodsReDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".appProGoods.copyResourceToGoods", JsonUtil.buildNormalBinder().toJson(sendMap));
            // A not-found result is reported as text rather than thrown, and the caller treats any
            // non-blank return as failure.
            return spScontractGoodsDomain.getMemberCname()+"-"+spScontractGoodsDomain.getMschannelName()+"渠道商品" +spScontractGoodsDomain.getGoodsNo()+"不存在";
        } else {
            RsResourceGoodsReDomain rsResourceGoodsReDomain = queryResutl.getList().get(0);
            // The first SKU is copied first and the resource itself second, so resource fields
            // override SKU fields of the same name. An empty skuList makes get(0) throw.
            BeanUtils.copyAllPropertysNotNull(spScontractGoodsDomain,rsResourceGoodsReDomain.getSkuList().get(0));
            BeanUtils.copyAllPropertysNotNull(spScontractGoodsDomain,rsResourceGoodsReDomain);
            return null;
        }


    }

    @Override
    public String supplierAfterSales(OcRefundDomain ocRefundDomain) throws Exception {
        logger.info(SYS_CODE+".appAfterSales.param",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        // 非空校验
        if(null == ocRefundDomain){
            logger.error(SYS_CODE+".appAfterSales.param.null:","参数为空");
            return HtmlJsonReBean.ERRORCODE;
        }
        HttpFormfacade httpFormfacade = new HttpFormfacade();
        SupplierAfterSalesRequest supplierAfterSalesRequest = new SupplierAfterSalesRequest();
        String assStr = this.supplierAfterSalesRequest(supplierAfterSalesRequest,ocRefundDomain);
        // A blank result from building the request means assembly failed and nothing is sent.
        if(StringUtils.isBlank(assStr)){
            logger.error(SYS_CODE+".appAfterSales.assAppAfterSalesRequest.null:","请求参数组装失败");
            return HtmlJsonReBean.ERRORCODE;
        }

        SupplierAfterSalesResponse execute = httpFormfacade.execute(supplierAfterSalesRequest);
        logger.info(SYS_CODE+".appAfterSales.execute:",""+ JsonUtil.buildNormalBinder().toJson(execute));
        // A null response is treated the same as a failed one.
        if(null == execute || !execute.isSuccess()){
            logger.error(SYS_CODE+".appAfterSales.execute.","三方返回失败"+JsonUtil.buildNormalBinder().toJson(execute));
            return HtmlJsonReBean.ERRORCODE;
        }
        return "success";
    }

}
