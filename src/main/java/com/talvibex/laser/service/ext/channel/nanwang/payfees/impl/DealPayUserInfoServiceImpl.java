/*
 * Looks up the user for a city, sends a marketing and promotion request for that user, then
 * repeats the lookup and the request for the province. Both lookups go through the inherited
 * sendReSupObject with one criteria map, in which only the cityCode entry changes, from the city
 * code to the province code. sendSaveMarketingPromotion builds each request and sends it through
 * the internal router. Outcomes come back as strings, not exceptions: SUCCESS, ERROR, a no-match
 * message, or the message of a caught lookup failure.
 */
package com.talvibex.laser.service.ext.channel.nanwang.payfees.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.nanwang.login.common.ApiCodeEnums;
import com.talvibex.laser.service.ext.channel.nanwang.payfees.DealPayUserInfoService;
import com.talvibex.laser.service.ext.channel.nanwang.payfees.domain.PmCheckBean;
import com.talvibex.laser.service.ext.channel.nanwang.payfees.domain.SkuBean;
import com.talvibex.laser.service.ext.channel.nanwang.payfees.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.pm.domain.UserBean;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class DealPayUserInfoServiceImpl extends BaseServiceImpl implements DealPayUserInfoService {
	private final String SYS_CODE = "channel.nanwang.payfees.impl.DealPayUserInfoServiceImpl";

	@Override
	public String dealPayUserInfoService(String pbCode, BigDecimal goodsNum,String contractBillcode,String tenantCode,String userinfoOcode,String cityCode,String provinceCode,String userinfoCertNo) throws ApiException {
		logger.error(SYS_CODE + ".params=====",
				"pbCode: " + pbCode + " & goodsNum: " + goodsNum +"& contractBillcode: "+contractBillcode + "& tenantCode： " + tenantCode
				+"& userinfoOcode: " + userinfoOcode +"& cityCode:" + cityCode + "& provinceCode:" + provinceCode + " & userinfoCertNo:" + userinfoCertNo);
         // The criteria map leaves provinceCode out at first; the province is later written under
         // the cityCode key, so each lookup sees only a cityCode entry.
         Map<String, Object> map = new HashMap<>(16);
         map.put("tenantCode", tenantCode);
         map.put("userinfoOcode", userinfoOcode);
         map.put("cityCode", cityCode);
         map.put("userinfoCertNo", userinfoCertNo);
         Map<String, Object> mapParam = new HashMap<>(16);
        
         logger.error(SYS_CODE + ".userCityCode",JsonUtil.buildNormalBinder().toJson(map));
         // The lookup receives the criteria as a single JSON string under the key map, a snapshot
         // of the map as it is at this point.
         mapParam.put("map", JsonUtil.buildNormalBinder().toJson(map));
         QueryResult<UmUserinfoReDomainBean> userInfos;
         try {
        	 String apiCode = ApiCodeEnums.queryUserinfo.getApiCode();
			 userInfos = sendReSupObject(apiCode, mapParam, UmUserinfoReDomainBean.class);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".um.user.queryUserinfoPage", e);
            // A failed lookup returns the exception's message as the result, so callers can only
            // tell it apart from the other outcomes by its text.
            return e.getMessage();
		}
         logger.error(SYS_CODE + ".First-userInfos",JsonUtil.buildNormalBinder().toJson(userInfos));
      // 根据cityCode查询到的用户信息
        if (null != userInfos && ListUtil.isNotEmpty(userInfos.getList())) {
        	UmUserinfoReDomainBean userReInfo = userInfos.getList().get(0);
            //根据cityCode查营销和推广费用信息
            boolean flag = sendSaveMarketingPromotion(userReInfo,goodsNum, contractBillcode,tenantCode,pbCode);
    		if(!flag){
    			return "ERROR";
    		}
    		  //根据provinceCode获取用户信息
        	 map.put("cityCode", provinceCode);
        	 logger.error(SYS_CODE + ".userProvince",JsonUtil.buildNormalBinder().toJson(map));
             // The map must be serialized again, because mapParam still holds the earlier JSON
             // string, which does not follow later edits to map.
             mapParam.put("map", JsonUtil.buildNormalBinder().toJson(map));
             QueryResult<UmUserinfoReDomainBean> userProvince;
             try {
            	 String apiCode = ApiCodeEnums.queryUserinfo.getApiCode();
            	 userProvince = sendReSupObject(apiCode, mapParam, UmUserinfoReDomainBean.class);
    		 } catch (Exception e) {
    			logger.error(SYS_CODE + ".um.user.queryUserinfoPage", e);
                return e.getMessage();
    		 }
             logger.error(SYS_CODE + ".Second-userProvince",JsonUtil.buildNormalBinder().toJson(userProvince));
             if (null != userProvince && ListUtil.isNotEmpty(userProvince.getList())) {
            	 UmUserinfoReDomainBean provinceUserInfo = userProvince.getList().get(0);
            	 //根据provinceCode查营销和推广费用信息
                 boolean provinceFlag = sendSaveMarketingPromotion(provinceUserInfo,goodsNum, contractBillcode,tenantCode,pbCode);
         		 if(!provinceFlag){
         			return "ERROR";
         		 }
            	 // SUCCESS is returned only when both lookups matched a user and both requests
            	 // were sent without an exception.
            	 return "SUCCESS";
     		}
            logger.error("=======根据provinceCode未匹配到用户信息========= ");
            return "未匹配到用户信息";
        }
        logger.error("=======根据cityCode未匹配到用户信息==========  ");
        return "未匹配到用户信息"; 
	}

	/**
	 * Maps the user bean onto the request: userinfoCode and userinfoCompname become the member
	 * code and name, userCode and userName fill the user fields, and the distribution channel
	 * fields fill the PmCheckBean channel. Returns false only when building or sending throws; the
	 * reply text is logged but never inspected.
	 */
	private boolean sendSaveMarketingPromotion(UmUserinfoReDomainBean userReInfo, BigDecimal goodsNum,String contractBillcode,String tenantCode,String pbCode) {
		// 组装商品支付信息skuBean
		SkuBean skuBean = new SkuBean();
		skuBean.setGoodsNum(goodsNum);
		skuBean.setContractBillcode(contractBillcode);
        // 组装营销和推广服务参数
		 UserBean userBean = new UserBean();
	     userBean.setMemberCode(userReInfo.getUserinfoCode());
	     userBean.setMemberName(userReInfo.getUserinfoCompname());
	     userBean.setTenantCode(tenantCode);
	     userBean.setUserCode(userReInfo.getUserCode());
	     userBean.setUserName(userReInfo.getUserName());
	     userBean.setTenantCode(tenantCode);
	     PmCheckBean pmCheckBean = new PmCheckBean();
	     pmCheckBean.setTenantCode(tenantCode);
	     pmCheckBean.setUserBean(userBean);
	     pmCheckBean.setChannelCode(userReInfo.getUserinfoDischannelcode());
	     pmCheckBean.setChannelName(userReInfo.getUserinfoDischannelname());
	     // goodsNum fills both the SkuBean goods number and this contract money, so the two always
	     // carry the same value.
	     pmCheckBean.setContractMoney(goodsNum);
	     skuBean.setPmCheckBean(pmCheckBean);
	     //营销和推广服务参数
	     logger.error(SYS_CODE +".skuBean ",JsonUtil.buildNormalBinder().toJson(skuBean));
	     Map<String, Object> initMap =new HashMap<>(16);
 		 // The skuBean becomes JSON text inside initMap, and initMap in turn becomes JSON text
 		 // under sendMap's map key, so the payload is JSON nested within JSON.
 		 initMap.put("skuBean",JsonUtil.buildNormalBinder().toJson(skuBean));
 		 initMap.put("pbCode", pbCode);
 		 initMap.put("tenantCode", tenantCode);
	     Map<String,Object> sendMap = new HashMap<>(16);
	     sendMap.put("map",JsonUtil.buildNormalBinder().toJson(initMap));
	     try{
	    	 String apiCode = ApiCodeEnums.sendSaveMarketingPromotion.getApiCode();
	    	 // The cast throws ClassCastException if the router returns a non-String result, and
	    	 // the catch below turns that into false.
	    	 String msg = (String) getInternalRouter().inInvoke(apiCode, sendMap);
			 logger.error("========= sendSaveMarketingPromotion.msg ========  "+msg); 
			 return true;
	     }catch(Exception e){
	    	 logger.error("====== sendSaveMarketingPromotion ======",e);
	    	 return false;
	     }
         
	} 
}
