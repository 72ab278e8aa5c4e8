/*
 * Turns points-clearing requests into channel-send records and queues them for delivery, and runs
 * a batch pass over stored points records. The send methods share one path: some first fill in the
 * request's goods lines from internal API calls, then the clear service saves the request and
 * returns UpmChannelsend records, and those records are wrapped in a ChannelSendPutThread and
 * added to the shared send service's put pool. Results come back as the strings "success" or
 * "error". sendUserUpm builds its request from a cached points rule and reuses sendUpointsClear.
 * The two services are set through setters and must be set before the methods that use them run.
 */
package com.talvibex.laser.service.userpointsmanager.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsClearDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsGoodsDomain;
import com.talvibex.laser.service.userpointsmanager.es.ChannelSendPutThread;
import com.talvibex.laser.service.userpointsmanager.model.UmUser;
import com.talvibex.laser.service.userpointsmanager.model.UmUserinfo;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsend;
import com.talvibex.laser.service.userpointsmanager.model.UpmPointsRule;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsClear;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsList;
import com.talvibex.laser.service.userpointsmanager.service.UpmUpointsClearBaseService;
import com.talvibex.laser.service.userpointsmanager.service.UpmUpointsClearService;
import com.talvibex.laser.service.userpointsmanager.service.UpmUpointsService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import com.talvibex.laser.service.userpointsmanager.model.ShShsettlUser;

public class UpmUpointsClearBaseServiceImpl extends BaseServiceImpl implements UpmUpointsClearBaseService{
	/**
	 * Prefix for every log message and for the ApiException code thrown in this class.
	 */
	private static final String SYS_CODE = "upm.UpmUpointsClearBaseServiceImpl";

    public UpmUpointsClearService getUpmUpointsClearService() {
        return upmUpointsClearService;
    }

    public void setUpmUpointsClearService(UpmUpointsClearService upmUpointsClearService) {
        this.upmUpointsClearService = upmUpointsClearService;
    }

    /**
     * Saves clear requests and returns the records to queue. A null return always means "error".
     * An empty list also ends in "error", except in sendUpointsClearToPoints.
     */
    private UpmUpointsClearService upmUpointsClearService;
    
    /**
     * Package-private; set through setUpmUpointsService and read only by sendUpdateEdate to page
     * through and update points records.
     */
    UpmUpointsService upmUpointsService;
    
    public void setUpmUpointsService(UpmUpointsService upmUpointsService) {
		this.upmUpointsService = upmUpointsService;
	}

	/**
	 * Fills in goods lines when isQueryGoods is non-blank: "1" selects contract goods and any
	 * other value selects refund goods. It then saves through savesendUpointsClearOne and queues
	 * the result. A blank isQueryGoods leaves the goods list as the caller supplied it.
	 */
	@Override
    public String sendUpointsClearOne(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException {
        /**
         * 制造商品信息（合同，退单）
         */
        if (StringUtils.isNotBlank(upmUpointsClearDomain.getIsQueryGoods())) {
            if ("1".equals(upmUpointsClearDomain.getIsQueryGoods())) {
                makeContractGoods(upmUpointsClearDomain);
            } else {
                makeRefundGoods(upmUpointsClearDomain);
            }
        }
        logger.error(SYS_CODE + ".sendUpointsClearOne.upmUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(upmUpointsClearDomain));
        List<UpmChannelsend> list = upmUpointsClearService.savesendUpointsClearOne(upmUpointsClearDomain);
        if (null == list) {
            logger.error(SYS_CODE + ".sendUpointsClearOne.list");
            return "error";
        }
        if (ListUtil.isNotEmpty(list)) {
            // The thread and the pool both use the service returned by the static getSendService
            // accessor. "success" is returned right after the records are handed to the pool.
            UpmChannelsendServiceImpl.getSendService().addPutPool(new ChannelSendPutThread(UpmChannelsendServiceImpl.getSendService(), list));
            logger.error(SYS_CODE + ".sendUpointsClearOne.list", JsonUtil.buildNormalBinder().toJson(list));
            return "success";
        }else{
            // An empty list means the save produced nothing to send, and it is reported as "error"
            // like a null.
            logger.error(SYS_CODE + ".sendUpointsClearOne.isNotEmpty");
        }
        return "error";
    }
    /**
     * Same flow as sendUpointsClearOne, but the member is checked first and the save goes through
     * savesendUpointsClearOneDis.
     */
    @Override
    public String sendUpointsClearOneRF(UpmUpointsClearDomain upmUpointsClearDomain ) throws ApiException{
    	
    	  // The member must resolve to a user info record in this tenant before anything is built.
    	  // If it does not, the method returns "error".
    	  String sendresult = internalInvoke("um.user.getUserinfoByCode", getQueryMapParam("userinfoCode,tenantCode",new Object[]{upmUpointsClearDomain.getMemberCode(),upmUpointsClearDomain.getTenantCode()}));
          UmUserinfo umUserinfo = (UmUserinfo) JsonUtil.buildNormalBinder().getJsonToObject(sendresult, UmUserinfo.class);
          if (null == umUserinfo) {
              logger.error(SYS_CODE + ".savesendUpointsClear.getUserinfoByCode", upmUpointsClearDomain.getMemberCode() + "," + upmUpointsClearDomain.getTenantCode());
              return "error";
          }
          if (StringUtils.isNotBlank(upmUpointsClearDomain.getIsQueryGoods())) {
              if ("1".equals(upmUpointsClearDomain.getIsQueryGoods())) {
                  makeContractGoods(upmUpointsClearDomain);
              } else {
                  makeRefundGoods(upmUpointsClearDomain);
              }
          }
          logger.error(SYS_CODE + ".sendUpointsClearOne.upmUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(upmUpointsClearDomain));
          // Uses the Dis variant of the save. The null, empty and non-empty handling below matches
          // sendUpointsClearOne.
          List<UpmChannelsend> list = upmUpointsClearService.savesendUpointsClearOneDis(upmUpointsClearDomain);
          if (null == list) {
              logger.error(SYS_CODE + ".sendUpointsClearOne.list");
              return "error";
          }
          if (ListUtil.isNotEmpty(list)) {
              UpmChannelsendServiceImpl.getSendService().addPutPool(new ChannelSendPutThread(UpmChannelsendServiceImpl.getSendService(), list));
              logger.error(SYS_CODE + ".sendUpointsClearOne.list", JsonUtil.buildNormalBinder().toJson(list));
              return "success";
          }else{
              logger.error(SYS_CODE + ".sendUpointsClearOne.isNotEmpty");
          }
          return "error";
    	
    }
    /**
     * 通过API调取商品信息
     *
     * @param upmUpointsClearDomain
     *
     */
    @SuppressWarnings("unchecked")
	private void makeContractGoods(UpmUpointsClearDomain upmUpointsClearDomain) {
        Map<String, Object> paramMap = new HashMap<>(4);
        paramMap.put("contractBillcode", upmUpointsClearDomain.getUpointsClearOpcode());
        paramMap.put("tenantCode", upmUpointsClearDomain.getTenantCode());
        Map<String,Object> map = new HashMap<>(4);
        // The parameters are sent as one JSON string under the key "map". The contract bill code
        // is taken from the request's upointsClearOpcode.
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        String jsonStr = internalInvoke("oc.corderGoods.queryCorderGoodsByBillcode", map);
        // A blank response leaves the request's goods list untouched.
        if (StringUtils.isNotBlank(jsonStr)) {
            List<UpmUpointsGoodsDomain> tempList = JsonUtil.buildNormalBinder().getJsonToList(jsonStr, UpmUpointsGoodsDomain.class);
            // 过滤下配件商品
            tempList = tempList.stream().filter(t -> !"4".equals(t.getGoodsType())).collect(Collectors.toList());

            // Lines with no refund flag, or with flag "0", are kept whole. Refunded lines keep
            // only their unrefunded quantity and are dropped once nothing remains. For example,
            // goodsNum 5 with refund count 2 becomes 3, and goodsNum 2 with refund count 2 is
            // dropped.
            List<UpmUpointsGoodsDomain> list = new ArrayList<>();
            tempList.stream().forEach(l -> {
                if (l.getRefundFlag() == null || "0".equals(l.getRefundFlag())) {
                    list.add(l);
                } else {
                    // A missing refund count counts as zero, so a flagged line with no count keeps
                    // its full quantity.
                    if (l.getContractGoodsRefnum() == null) {
                        l.setContractGoodsRefnum(BigDecimal.ZERO);
                    }
                    if (l.getGoodsNum().compareTo(l.getContractGoodsRefnum()) > 0) {
                        // Changes the deserialized line in place before adding it. Only the
                        // quantity is reduced; the price is left as returned.
                        l.setGoodsNum(l.getGoodsNum().subtract(l.getContractGoodsRefnum()));
                        list.add(l);
                    }
                }
            });
            // Replaces any goods list the caller set. The new list is empty if every line was
            // filtered out.
            upmUpointsClearDomain.setUpmUpointsGoodsDomainList(list);
        }
    }
    
    /**
     * Builds goods lines for a refund. It asks the order service for the refund's goods page by
     * bill code, refund code and tenant. Each returned row then gets its refund price and quantity
     * in place of the contract values.
     */
    @SuppressWarnings("unchecked")
   	private void makeRefundGoods(UpmUpointsClearDomain upmUpointsClearDomain) {
           Map<String, Object> paramMap = new HashMap<>(4);
           paramMap.put("contractBillcode", upmUpointsClearDomain.getUpointsClearOpcode());
           paramMap.put("refundCode", upmUpointsClearDomain.getRefundCode());
           paramMap.put("tenantCode", upmUpointsClearDomain.getTenantCode());
           Map<String,Object> map = new HashMap<>(4);
           map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
           String jsonStr = internalInvoke("oc.refund.queryRefundGoodsPage", map);
           // A null result or an empty page leaves the request's goods list untouched.
           QueryResult queryResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(jsonStr, QueryResult.class);
           if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
               // The page rows are serialized again so they can be read both as typed goods lines
               // and, below, as raw JSON rows that still carry refundGoodsPrice and
               // refundGoodsNum.
               String jsonList = JsonUtil.buildNormalBinder().toJson(queryResult.getList());
               List<UpmUpointsGoodsDomain> tempList = JsonUtil.buildNormalBinder().getJsonToList(jsonList, UpmUpointsGoodsDomain.class);
               
               // Refund lines are keyed by goodsCode. When two lines share a goods code, the first
               // one wins. The loop below then looks up every JSON row by its goodsCode and works on
               // its own copy, so duplicate rows keep their own refund values.
               Map<String, UpmUpointsGoodsDomain> upmUpointsGoodsDomainMap = tempList.stream().collect(Collectors.toMap(UpmUpointsGoodsDomain::getGoodsCode, s -> s, (k1,k2) -> k1));
               
               // 处理退单数量及金额
               JSONArray jsonArray = JSONArray.json2array(jsonList);
               List<UpmUpointsGoodsDomain> list = new ArrayList<>();
               jsonArray.stream().forEach(j -> {
               	// The JSON round trip gives each row a fresh object, so setting price and quantity
               	// here never changes the entry held in the map. Every field other than those two
               	// comes from the first line with that goods code.
               	UpmUpointsGoodsDomain domain = (UpmUpointsGoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(
               	        JsonUtil.buildNormalBinder().toJson(upmUpointsGoodsDomainMap.get(j.getString("goodsCode"))), UpmUpointsGoodsDomain.class);
               	// The refund values overwrite the contract price and quantity. For example, a row
               	// with refundGoodsPrice 12.50 and refundGoodsNum 2 yields a line priced 12.50 with
               	// goodsNum 2, whatever the contract line held.
               	domain.setContractGoodsPrice(j.getBigDecimal("refundGoodsPrice"));
               	domain.setGoodsNum(j.getBigDecimal("refundGoodsNum"));
               	list.add(domain);
               });
               
               // One output line is produced for each JSON row, in page order.
               upmUpointsClearDomain.setUpmUpointsGoodsDomainList(list);
           }
       }

    /**
     * Saves through saveSendUserPointsClearForChannel without building goods lines. The null,
     * empty and non-empty handling matches sendUpointsClearOne.
     */
    @Override
    public String sendUserPointsClearForChannel(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException {
        logger.error(SYS_CODE + ".sendUserPointsClearForChannel.upmUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(upmUpointsClearDomain));
        List<UpmChannelsend> list = upmUpointsClearService.saveSendUserPointsClearForChannel(upmUpointsClearDomain);
        if (null == list) {
            logger.error(SYS_CODE + ".sendUserPointsClearForChannel.list");
            return "error";
        }
        if (ListUtil.isNotEmpty(list)) {
            UpmChannelsendServiceImpl.getSendService().addPutPool(new ChannelSendPutThread(UpmChannelsendServiceImpl.getSendService(), list));
            logger.error(SYS_CODE + ".sendUserPointsClearForChannel.list", JsonUtil.buildNormalBinder().toJson(list));
            return "success";
        }else{
            logger.error(SYS_CODE + ".sendUserPointsClearForChannel.isNotEmpty");
        }
        return "error";
    }
    
    /**
     * Same save and queue as sendUpointsClearOne, but with no goods lines and no request logging.
     * sendUserUpm passes its built request here.
     */
    @Override
	public String sendUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain) throws ApiException {
	        List<UpmChannelsend> list = upmUpointsClearService.savesendUpointsClearOne(upmUpointsClearDomain);
	        if (null == list) {
	            logger.error(SYS_CODE + ".sendUpointsClearOne.list");
	            return "error";
	        }
	        if (ListUtil.isNotEmpty(list)) {
	            UpmChannelsendServiceImpl.getSendService().addPutPool(new ChannelSendPutThread(UpmChannelsendServiceImpl.getSendService(), list));
	            return "success";
	        }else{
	            logger.error(SYS_CODE + ".sendUpointsClearOne.isNotEmpty");
	        }
	        return "error";
	}

	/**
	 * Unlike the other send methods, any non-null result is queued and reported as "success", even
	 * an empty one. Only a null from saveSendUpointsClearToPoints yields "error".
	 */
	@Override
	public String sendUpointsClearToPoints(UpmUpointsClear upmUpointsClear) throws ApiException {
		
		List<UpmChannelsend> upmUpointsList=upmUpointsClearService.saveSendUpointsClearToPoints(upmUpointsClear);
		 if (null == upmUpointsList) {  
	                return "error";  
	       }  
		if(null!=upmUpointsList){
			  // The records are copied into a new list before they are handed to the put thread.
			  List<UpmChannelsend> channelsendArrayList = new ArrayList<UpmChannelsend>();
			  channelsendArrayList.addAll(upmUpointsList);  
			  UpmChannelsendServiceImpl.getSendService().addPutPool(new ChannelSendPutThread(UpmChannelsendServiceImpl.getSendService(), channelsendArrayList));  
		}
		return "success";
	}
	
	/**
	 * Grants points for a user event. It looks up the matching points rule in the distributed
	 * cache and sends a clear request built from that rule. Both user arguments must be non-null,
	 * though only umUserinfo's fields are read.
	 */
	@Override
	public String sendUserUpm(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {
		if (null != umUserinfo && null != umUser) {
            // For example, optype "group" with quality "Q1" and tenant "T1" gives the key
            // "0-group-all-Q1-T1", looked up in the "UpmPointsRule-api" map.
            String key = "0" + "-" + optype + "-all" + "-" + umUserinfo.getUserinfoQuality() + "-" + umUserinfo.getTenantCode();
            logger.error(SYS_CODE + ".sendUserUpm.key", key);
            UpmPointsRule upmPointsRule = (UpmPointsRule) SupDisUtil.getMapJson("UpmPointsRule-api", key, UpmPointsRule.class);
            // With no rule for the key, nothing is saved or queued.
            if (null == upmPointsRule) {
                logger.error(SYS_CODE + ".sendUserUpm.upmPointsRuleDomain.null");
                return "error";
            }
            UpmUpointsClearDomain upmUpointsClearDomain = new UpmUpointsClearDomain();
            
            // Direction "0" applies to every optype except "group", which switches it to "7".
            String direction = "0";//注册送
            if(optype.equals("group")){
            	direction = "7";//邀请入会送
            }
            
            upmUpointsClearDomain.setUpointsClearDirection(direction);
            
            // The points amount and rule API come straight from the cached rule, and the points
            // type is fixed at "0".
            upmUpointsClearDomain.setUpointsClearNum(upmPointsRule.getPointsRuleNum());
            upmUpointsClearDomain.setPointsRuleApi(upmPointsRule.getPointsRuleApi());
            upmUpointsClearDomain.setUpointsType("0");
            upmPointsRule.setLevelUserqua(umUserinfo.getUserinfoQuality());
            upmUpointsClearDomain.setTenantCode(umUserinfo.getTenantCode());
            upmUpointsClearDomain.setMemberCode(umUserinfo.getUserinfoCode());
            logger.error(SYS_CODE + ".sendUserUpm.upmPointsRuleDomain.upmUpointsClearDomain", JsonUtil.buildNonNullBinder().toJson(upmUpointsClearDomain));
            // The result of sendUpointsClear is returned to the caller.
            return sendUpointsClear(upmUpointsClearDomain);
        } else {
            logger.error(SYS_CODE + ".sendUserUpm.all.null");
            return "error";
        }
	}
	
	/**
	 * Pages through points records, 500 at a time, and calls updateEdate1 on each one. It selects
	 * records with dataState 0, in directions 0, 4, 6 and 7, flagged as unused, with the edate
	 * query end bound set to the current time.
	 */
	@Override
	public void sendUpdateEdate() {
		Map<String, Object> map = new HashMap<>();
		map.put("dataState", 0);
		map.put("upointsListEdateQend", new Date());
		map.put("upointsListDirection","0,4,6,7");
		//未使用过的积分
		map.put("upointsListUnumFlag", "flag");
		int page = 1;
		int lrows=500;
		while(true) {
			int newpage = page;
			// Converts the page number to a row offset: page 1 starts at row 0 and page 3 at row
			// 1000.
			int startRow = (newpage-1) * lrows;
			startRow = startRow < 0 ? 0 : startRow;
			map.put("startRow", startRow);
			map.put("rows", lrows);
			QueryResult<UpmUpointsList> upmUpointsListRquest = upmUpointsService.queryUpointsListPage(map);
			// The loop ends normally only on a null or empty page.
			if(null == upmUpointsListRquest || ListUtil.isEmpty(upmUpointsListRquest.getList())) {
				return;
			}
			for (UpmUpointsList upmUpointsList1 : upmUpointsListRquest.getList()) {
				try {
					upmUpointsService.updateEdate1(upmUpointsList1);
				}catch(Exception ex) {
					// The first failed update stops the whole run. The cause is wrapped in an
					// ApiException carrying this class's code.
					throw new ApiException(SYS_CODE + ".sendUpdateEdate.an.e", ex);
				}
			}
			// Each round reruns the same filter at the next offset.
			page++;
		}
	}

}
