/*
 * Connects an external movie-order service to the internal user and contract services.
 * getXuankuaShopUrl gets an auth code for a phone number and builds a shop URL that carries the
 * code and the given userinfoCode as txid. saveXuankuaContract loads an order by trade number and
 * reuses an existing contract for that trade number and tenant if there is one. Otherwise it finds
 * the buyer by txid, then by mobile, builds a one-line contract from the settle amount and saves
 * it remotely. sendContract passes a saved contract's numbers back to the seat-selling call. Most
 * failures come back as the string "error" rather than as exceptions.
 */
package com.talvibex.laser.service.ext.data.cyy.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.data.api.DataXuankuaService;
import com.talvibex.laser.service.ext.data.cyy.service.domain.RetuenBean;
import com.talvibex.laser.service.ext.data.cyy.service.domain.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.data.cyy.service.xuankua.service.XuankuaService;
import com.talvibex.laser.service.ext.data.cyy.service.xuankua.support.ResultCode;
import com.talvibex.laser.service.ext.data.cyy.service.xuankua.vo.XkMovieOrderVo;
import com.talvibex.laser.service.ext.data.cyy.service.xuankua.vo.drama.AuthCodeDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 描述: 选课远程调用接口类
 */
public class DataXuankuaServiceImpl extends BaseServiceImpl implements DataXuankuaService {
    /**
     * Prefix for every log message here, and the error code saveOrder reports when the save call
     * returns an empty map.
     */
    private static final String SYS_CODE = "DataXuankuaServiceImpl";

    /**
     * The injected client for the external service, shared by getXuankuaShopUrl,
     * saveXuankuaContract and sendContract.
     */
    @Autowired
    private XuankuaService xuankuaService;

    @Override
    public String getXuankuaShopUrl(String userPhone, String tenantCode, String userinfoCode) throws Exception {
        // Only the phone number is sent for the auth code; tenantCode plays no part in this
        // method.
        ResultCode<AuthCodeDomain> resultCode = xuankuaService.getAuthcode(userPhone);
        logger.error(SYS_CODE+".getXuankuaShopUrl.resultCode = " + JsonUtil.buildNormalBinder().toJson(resultCode));
        // A failed response and a successful one without data both give "error", so callers must
        // check the returned string instead of catching an exception.
        if(!resultCode.isSuccess()){
            return "error";
        }

        if(resultCode.getData()==null){
            return "error";
        }
         AuthCodeDomain data = resultCode.getData();

        logger.error(SYS_CODE+"getXuankuaShopUrl.result ", "https://test-open.xuankua.cn/route?appkey=YOUR_APPKEY&auth_code=" + data.getAuthCode() + "&txid=" + userinfoCode);
        // The userinfoCode goes out as txid; saveXuankuaContract later treats an order's txid as a
        // userinfo code when it looks up the buyer.
        return "https://testwap.shop.example/YOUR_APPKEY/index?appkey=YOUR_APPKEY&auth_code=" + data.getAuthCode() + "&txid=" + userinfoCode;
    }

    /**
     * A manual entry point that calls getXuankuaShopUrl with sample arguments and prints the
     * result.
     */
    public static void main(String[] args){
        DataXuankuaServiceImpl dataXuankuaService = new DataXuankuaServiceImpl();
        String xuankuaShopUrl = null;
        try {
            xuankuaShopUrl = dataXuankuaService.getXuankuaShopUrl("13800000000", "2021011200000001", "userinfoCode");
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("xuankuaShopUrl = " + xuankuaShopUrl);

    }

    /**
     * 描述：获取用户信息
     * @param map
     * @return
     */
    protected QueryResult<UmUserinfoReDomain > queryUserinfoPage(Map<String, Object> map){
        // A null map returns null without a remote call; saveXuankuaContract treats a null result
        // like an empty one.
        if (null == map) {
            return null;
        }
        String apiCode = "um.user.queryUserinfoPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // All query conditions go as one JSON string under the key "map".
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return this.sendReSupObject(apiCode, paramMap, UmUserinfoReDomain.class);
    }


    /**
     * Turns an external order into an internal contract and returns the contract billcode, or
     * "error". A second call for the same trade number and tenant returns the existing contract
     * instead of creating another one.
     */
    public String saveXuankuaContract(String tradeno, String tenantCode) {

        // 通过订单编号获取选课订单信息
        ResultCode<XkMovieOrderVo> orderDetail = xuankuaService.getOrderDetail(tradeno);
        if (!orderDetail.isSuccess()) {
            return "error";
        }
        XkMovieOrderVo.OrderVo order = orderDetail.getData().getOrder();


        // 查询单号为tradeno 是否已经有合同，有合同则直接返回合同号
        QueryResult<OcContractReDomain> queryResult = this.queryOrderPage(getQueryMapParam("contractNbillcode,tenantCode", new Object[]{order.getTradeno(),tenantCode}));
        if(ListUtil.isNotEmpty(queryResult.getList())){
            return queryResult.getList().get(0).getContractBillcode();
        }

        // 没有找到该订单，则获取对应的用户信息进行创建订单，查询用户信息
        // txId 不为空时
        UmUserinfoReDomain userinfoByCode = null;
        // The buyer is resolved by txid (as a userinfo code) first, and by the order's mobile
        // number only if that fails.
        if(StringUtils.isNotBlank(order.getTxid())){
            // 通过userinfo编码获取用户信息
            userinfoByCode = this.getUserinfoByCode(order.getTxid(), tenantCode);
        }

        // userinfo编码没有找到用户信息，则通过手机号获取信息编码
        if(null== userinfoByCode) {
            QueryResult<UmUserinfoReDomain> qlist = this.queryUserinfoPage(getQueryMapParam("userinfoPhone,tenantCode", new Object[]{order.getMobile(), tenantCode}));
            // If no user is found by phone either, nothing is created and "error" is returned.
            if (null == qlist || !ListUtil.isNotEmpty(qlist.getList())) {
                return "error";
            }
            // When several users share the phone number, the first one in the result list is used.
            userinfoByCode = qlist.getList().get(0);
        }

        try {
            // 创建订单信息
            OcContractDomain ocContractDomain = new OcContractDomain();
            ocContractDomain.setTenantCode(tenantCode);
            ocContractDomain.setContractNbillcode(order.getTradeno());
            ocContractDomain.setAppmanageIcode("031");    //应用编号
            ocContractDomain.setUserCode(userinfoByCode.getUserCode());    //用户编码	当前登录人的用户名
            ocContractDomain.setUserName(userinfoByCode.getUserinfoCompname()); //用户姓名	当前登录人的名称，默认等于memberBname
            ocContractDomain.setMemberBcode(userinfoByCode.getUserinfoCode());  //用户编码	下单用户的用户编码
            ocContractDomain.setMemberBname(userinfoByCode.getUserinfoCompname());//客户名称	下单用户的用户姓名
            ocContractDomain.setMemberCode(userinfoByCode.getUserinfoParentCode()); //客户兑换码
            ocContractDomain.setMemberMname(userinfoByCode.getUserinfoParentName()); //客户兑换码名称
            ocContractDomain.setMemberCcode(userinfoByCode.getUserinfoParentCode()); //客户兑换码
            ocContractDomain.setMemberCname(userinfoByCode.getUserinfoParentName());//客户兑换码名称
            ocContractDomain.setContractType("43");    //合同类型
            // The settle amount is used for the three contract money fields and for both goods
            // prices, with a quantity of 1. For example, a settle amount of 35.00 gives a contract
            // money of 35.00 and one goods line of 35.00 × 1.
            ocContractDomain.setContractInmoney(order.getSettleAmount());    //合同实际支付金额	分类物料合同的实际支付总金额
            ocContractDomain.setContractMoney(order.getSettleAmount());
            ocContractDomain.setDataBmoney(order.getSettleAmount()); //返给用户的金额	返给用户的实际支付金额

            // The contract always has exactly one package, and that package holds exactly one
            // goods line.
            List<OcPackageDomain> packageList = new ArrayList<OcPackageDomain>();
            OcPackageDomain ocPackageDomain = new OcPackageDomain();

            List<OcContractGoodsDomain> contractGoodsList = new ArrayList<OcContractGoodsDomain>();
            OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
            ocContractGoodsDomain.setGoodsType("43");    //物料分类	物料分类编码
            ocContractGoodsDomain.setPricesetNprice(order.getSettleAmount());    //物料正常售价	合同中此物料的正常基准售价
            ocContractGoodsDomain.setPricesetAsprice(order.getSettleAmount());    //物料合同单价	合同中此物料的合同单价
            ocContractGoodsDomain.setContractGoodsGtype("2");    //是否赠品
            ocContractGoodsDomain.setGoodsCode("jygoods");    //商品编码
            ocContractGoodsDomain.setGoodsName(order.getMoviename());    //商品名称	电影名称
            ocContractGoodsDomain.setGoodsNum(new BigDecimal(1));    //商品数量	数量
            ocContractGoodsDomain.setTenantCode(tenantCode);   // 租户编码
            ocContractGoodsDomain.setMemberCode(userinfoByCode.getUserinfoParentCode());// 店铺编码
            ocContractGoodsDomain.setMemberMname(userinfoByCode.getUserinfoParentName());// 店铺名称
            ocContractGoodsDomain.setMemberCcode(userinfoByCode.getUserinfoParentCode());// 店铺编码
            ocContractGoodsDomain.setMemberCname(userinfoByCode.getUserinfoParentName());// 店铺名称

            contractGoodsList.add(ocContractGoodsDomain);
            ocPackageDomain.setContractGoodsList(contractGoodsList);
            packageList.add(ocPackageDomain);
            ocContractDomain.setPackageList(packageList);

            // The result is the bean's data object, which saveOrder fills with the new billcode on
            // success. Any exception while building or saving is logged and turned into "error".
            RetuenBean retuenBean = this.saveOrder(ocContractDomain);
            return (String)retuenBean.getDataObj();
        }catch (Exception e){
            logger.error(SYS_CODE+".getXuankuaShopUrl.Exception"+JsonUtil.buildNormalBinder().toJson(e));
            return "error";
        }

    }


    /**
     * 描述：获取合同列表，查询是否已经生成订单
     * @param map
     * @return
     */
    protected QueryResult<OcContractReDomain> queryOrderPage(Map<String, Object> map){
        if (null == map) {
            // A null map is logged and null is returned without a remote call.
            logger.error(SYS_CODE+".queryOrderPage.map");
            return null;
        }
        String apiCode = "oc.contract.queryContractPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // Conditions are wrapped as a JSON string under "map", just as in queryUserinfoPage.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return this.sendReSupObject(apiCode, paramMap, OcContractReDomain.class);
    }


    /**
     * 描述：获取远程线上兑换码信息，通过兑换编码获取用户信息
     * @param userinfoCode
     * @return
     */
    protected UmUserinfoReDomain getUserinfoByCode(String userinfoCode,String tenantCode){
        // A blank code or tenant returns null without a remote call, which sends
        // saveXuankuaContract on to the phone lookup.
        if (StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "um.user.getUserinfoByCode";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userinfoCode", userinfoCode);
        paramMap.put("tenantCode", tenantCode);
        // Unlike the page queries, the parameters here are sent as plain values, not as a JSON
        // string.
        return this.getForObject(apiCode, UmUserinfoReDomain.class, paramMap);
    }

    /**
     * 描述：同步订单信息
     * @param ocContractDomain
     * @return
     */
    protected RetuenBean saveOrder(OcContractDomain ocContractDomain){
        if(null == ocContractDomain) {
            logger.error(SYS_CODE+".saveOrder.ocContractDomain");
            return null;
        }
        String apiCode = "oc.contractEngine.sendsaveContractRe";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The whole contract is serialized to JSON under the key "ocContractDomain".
        paramMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        // The response is read as a map with the keys success, errCode, errMsg and
        // contractBillcode.
        Map<String,Object> re = (Map<String,Object>)readObj(apiCode, paramMap,  "map", new Object[]{String.class,Object.class});
        logger.error(SYS_CODE+".saveOrder.re",String.valueOf(re));
        // A null or empty response gives a bean with SYS_CODE-based code and the message "null".
        if(MapUtils.isEmpty(re)) {
            return new RetuenBean(SYS_CODE+".saveOrder.re","null");
        }
        // The success flag is unboxed directly from the response map.
        boolean s = (Boolean)re.get("success");
        if(!s){
            return new RetuenBean((String)re.get("errCode"), (String)re.get("errMsg"));
        }
        // On success, the one-argument bean carries the new contract billcode as its data object.
        return new RetuenBean((String)re.get("contractBillcode"));
    }

    public String sendContract(OcContractReDomain ocContractDomain) {
        // The external trade number (contractNbillcode) and the internal contract billcode are
        // both sent; the response is reduced to "success" or "error".
        ResultCode<String> resultCode = xuankuaService.sellSeat(ocContractDomain.getContractNbillcode(), ocContractDomain.getContractBillcode());
        if(resultCode.isSuccess()){
            return "success";
        }
        return "error";
    }
}
