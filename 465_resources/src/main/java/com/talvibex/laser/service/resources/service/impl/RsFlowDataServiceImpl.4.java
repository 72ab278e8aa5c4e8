package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.flow.SoaUtil;
import com.talvibex.laser.service.esb.core.flow.UddiUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.OcReorderDomain;
import com.talvibex.laser.service.resources.domain.ResourceStockDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsDisflowdataDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsChannelsendApi;
import com.talvibex.laser.service.resources.model.RsDisflowdata;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsGoodsClass;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.service.RsChannelsendApiService;
import com.talvibex.laser.service.resources.service.RsFlowDataAssistService;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RsFlowDataServiceImpl extends RsBaseServiceImpl implements RsFlowDataService{
	
	private RsFlowDataAssistService rsFlowDataAssistService;


 /**
     * 组装分发数据结构
     */
    private List<RsDisflowdataDomain> makleRsDisflowdataDomainList(RsFlowdata rsFlowData, Map<String, List<RsClasstreeDomain>> map) {
        if (null == rsFlowData)
            return null;
        if (MapUtil.isEmpty(map))
            return null;
        List<RsDisflowdataDomain> rsDisflowdataDomainList = new ArrayList<RsDisflowdataDomain>();
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            RsDisflowdataDomain rsDisflowdataDomain = new RsDisflowdataDomain();
            try {
                // Copy failures are ignored, so a record may go out with only channelCode and
                // fdBizcodestr set.
                BeanUtils.copyAllPropertys(rsDisflowdataDomain, rsFlowData);
            } catch (Exception e) {
            }
            rsDisflowdataDomain.setFdBizcodestr(JsonUtil.buildNormalBinder().toJson(map.get(key)));
            rsDisflowdataDomain.setChannelCode(key);
            rsDisflowdataDomainList.add(rsDisflowdataDomain);
        }
        return rsDisflowdataDomainList;
    }

    /**
     * 继续组装分发数据结构 分类
     */
    private List<RsDisflowdataDomain> makleGoodsclassRsDisflowdataDomainList(RsFlowdata rsFlowData, 
    		Map<String, List<RsGoodsClassDomain>> map) {
    	 if (null == rsFlowData)
             return null;
          if (MapUtil.isEmpty(map))
             return null;
         List<RsDisflowdataDomain> rsDisflowdataDomainList = new ArrayList<RsDisflowdataDomain>();
         Iterator<String> iterator = map.keySet().iterator();
         while (iterator.hasNext()) {
             String key = iterator.next();
             RsDisflowdataDomain rsDisflowdataDomain = new RsDisflowdataDomain();
             try {
                 BeanUtils.copyAllPropertys(rsDisflowdataDomain, rsFlowData);
             } catch (Exception e) {
             }
             rsDisflowdataDomain.setFdBizcodestr(JsonUtil.buildNormalBinder().toJson(map.get(key)));
             rsDisflowdataDomain.setChannelCode(key);
             rsDisflowdataDomainList.add(rsDisflowdataDomain);
         }
         return rsDisflowdataDomainList;
	}

    /**
     * 继续组装分发数据结构 spu
     */
    private List<RsDisflowdataDomain> makleGoodsRsDisflowdataDomainList(RsFlowdata rsFlowData, 
    		Map<String, List<DisRsResourceGoodsDomain>> map) {
    	 if (null == rsFlowData)
             return null;
          if (MapUtil.isEmpty(map))
             return null;
         List<RsDisflowdataDomain> rsDisflowdataDomainList = new ArrayList<RsDisflowdataDomain>();
         Iterator<String> iterator = map.keySet().iterator();
         while (iterator.hasNext()) {
             String key = iterator.next();
             RsDisflowdataDomain rsDisflowdataDomain = new RsDisflowdataDomain();
             try {
                 BeanUtils.copyAllPropertys(rsDisflowdataDomain, rsFlowData);
             } catch (Exception e) {
             }
             rsDisflowdataDomain.setFdBizcodestr(JsonUtil.buildNormalBinder().toJson(map.get(key)));
             rsDisflowdataDomain.setChannelCode(key);
             rsDisflowdataDomainList.add(rsDisflowdataDomain);
         }
         return rsDisflowdataDomainList;
	}
    
    /**
     * 继续组装分发数据结构 sku
     */
    private List<RsDisflowdataDomain> makleSkuRsDisflowdataDomainList(RsFlowdata rsFlowData, 
    		Map<String, List<DisRsSkuDomain>> map) {
    	 if (null == rsFlowData)
             return null;
          if (MapUtil.isEmpty(map))
             return null;
         List<RsDisflowdataDomain> rsDisflowdataDomainList = new ArrayList<RsDisflowdataDomain>();
         Iterator<String> iterator = map.keySet().iterator();
         while (iterator.hasNext()) {
             String key = iterator.next();
             RsDisflowdataDomain rsDisflowdataDomain = new RsDisflowdataDomain();
             try {
                 BeanUtils.copyAllPropertys(rsDisflowdataDomain, rsFlowData);
             } catch (Exception e) {
             }
             rsDisflowdataDomain.setFdBizcodestr(JsonUtil.buildNormalBinder().toJson(map.get(key)));
             rsDisflowdataDomain.setChannelCode(key);
             rsDisflowdataDomainList.add(rsDisflowdataDomain);
         }
         return rsDisflowdataDomainList;
	}

	/**
	 * Fans a goods-class change out to the target channels. Only the disflow records it saves are
	 * appended to rsDisflowdataList; no send records are ever produced, so ctrsSenddataList stays
	 * null.
	 */
	private boolean sendClass(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList, List<RsDisflowdata> rsDisflowdataList) {
        if (null == rsFlowData || null == rsSenddataList || null == rsDisflowdataList) {
            logger.error("rs.RsFlowdataServiceImpl.sendClass.rsFlowData");
            return false;
        }
        if(!sendClassHtml(rsFlowData))
        	return false;
        String channelCode = rsFlowData.getChannelCode();
        // An explicit channel code must resolve to an existing channel, or the whole record fails.
        // A blank code skips this check.
        if (StringUtils.isNotBlank(channelCode)) {
            DisChannel disChannel = getChannel(channelCode, rsFlowData.getTenantCode());
            if (null == disChannel) {
                logger.error("rs.RsFlowdataServiceImpl.sendClass.disChannel", channelCode + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
                return false;
            }
        }
        List<DisChannel> channelList = queryChannel(rsFlowData.getMemberCode(), rsFlowData.getChannelCode(), rsFlowData.getTenantCode(), true);
        // Having no channel to distribute to is treated as success, not failure.
        if (ListUtil.isEmpty(channelList)) {
            return true;
        }
        List<RsSenddata> ctrsSenddataList = null;
        List<RsDisflowdata> ctrrsDisflowdataList = null;
        // A delete only needs the class-tree code taken from the JSON payload. An add or update
        // rebuilds per-channel class trees, and a null map there is a failure. Any other request
        // type saves nothing and still returns true.
        if ("delete".equals(rsFlowData.getEsrequestType())) {
            RsClasstreeDomain rsClasstreeDomain = null;
            if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
                rsClasstreeDomain = JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsClasstreeDomain.class);
            }
            if (null == rsClasstreeDomain) {
                logger.error("rs.RsFlowdataServiceImpl.sendClass.rsClasstreeDomain", rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
                return false;
            }
            ctrrsDisflowdataList = saveRsDisflowdata(makleRsDisflowdataDomainList(rsClasstreeDomain.getClasstreeCode(), rsFlowData, channelList));
        } else if ("add".equals(rsFlowData.getEsrequestType())) {
            Map<String, List<RsClasstreeDomain>> remap = getDisRsClasstreeList(rsFlowData, channelList);
            if (null == remap) {
                logger.error("rs.RsFlowdataServiceImpl.sendClass.rsClasstreeDomains", channelCode + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
                return false;
            }
            ctrrsDisflowdataList = saveRsDisflowdata(makleRsDisflowdataDomainList(rsFlowData, remap));
        } else if ("update".equals(rsFlowData.getEsrequestType())) {
            Map<String, List<RsClasstreeDomain>> remap = getDisRsClasstreeList(rsFlowData, channelList);
            if (null == remap) {
                logger.error("rs.RsFlowdataServiceImpl.sendClass.rsClasstreeDomains2", channelCode + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
                return false;
            }
            ctrrsDisflowdataList = saveRsDisflowdata(makleRsDisflowdataDomainList(rsFlowData, remap));
        }
        if (ListUtil.isNotEmpty(ctrsSenddataList)) {
            rsSenddataList.addAll(ctrsSenddataList);
        }
        if (ListUtil.isNotEmpty(ctrrsDisflowdataList)) {
            rsDisflowdataList.addAll(ctrrsDisflowdataList);
        }
        return true;
    }
    RsChannelsendApiService rsChannelsendApiService;
	
    public void setRsChannelsendApiService(RsChannelsendApiService rsChannelsendApiService) {
        this.rsChannelsendApiService = rsChannelsendApiService;
    }

    /**
     * Sends one flow record to an external endpoint described by an RsChannelsendApi record.
     * Returns false on any lookup, build or call failure, and true when the call is treated as
     * delivered. The rsSenddataList argument is checked for null but never filled here.
     */
    private boolean sendCom(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
        if (null == rsFlowData || null == rsSenddataList||StringUtils.isBlank(rsFlowData.getChannelsendApiCode())) {
            logger.error("rs.RsFlowdataServiceImpl.sendCom.rsFlowData");
            return false;
        }
        String channelCode = rsFlowData.getChannelCode();
        if (StringUtils.isNotBlank(channelCode)) {
        	 DisChannel disChannel = getChannel(channelCode, rsFlowData.getTenantCode());
             if (null == disChannel) {
                 logger.error("rs.RsFlowdataServiceImpl.sendCom.disChannel", channelCode + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
                 return false;
             }
        }
       
        // Looks up the tenant's own endpoint definition first and falls back to the one stored
        // under tenant "00000000", so a tenant-specific entry always overrides the shared one.
        RsChannelsendApi rsChannelsendApi=rsChannelsendApiService.getChannelsendApiByCode(rsFlowData.getTenantCode(),rsFlowData.getChannelsendApiCode());
       if(null==rsChannelsendApi){
    	   rsChannelsendApi=rsChannelsendApiService.getChannelsendApiByCode("00000000",rsFlowData.getChannelsendApiCode());
       }
        if (null==rsChannelsendApi) {
            logger.error("rs.RsFlowdataServiceImpl.sendCom.rsChannelsendApi", rsFlowData.getChannelsendApiCode() + "-" + rsFlowData.getTenantCode() + "-" + rsFlowData.getFdCode());
            return false;
        }
        String type=rsChannelsendApi.getDataParam();
        String classpath=rsChannelsendApi.getChannelsendApiName();
        // A class name is usable only if it contains a dot. Anything else is blanked so the later
        // branches fall back to plain map deserialization instead of Class.forName.
        if(StringUtils.isBlank(classpath)||classpath.indexOf(".")<0)
        	classpath="";
        Map<String, Object> ocmap1 = new HashMap<String, Object>();
        //com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain
        if(classpath.indexOf("RsResourceGoodsReDomain")>=0||classpath.indexOf("RsResourceGoodsDomain")>=0){
        	 RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        	 Map<String, Object> map = new HashMap<String, Object>();
        	 map.put("goodsCode", rsFlowData.getFdBizcode());
        	 map.put("tenantCode", rsFlowData.getTenantCode());
        	 if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
        		 rsResourceGoodsReDomain = JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
             }
             if (null == rsResourceGoodsReDomain) {
            	 rsResourceGoodsReDomain= rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
             }
             if (null == rsResourceGoodsReDomain) {
                 logger.error("rs.RsFlowdataServiceImpl.sendCom.rsResourceGoodsReDomain",  map.toString());
                 return false;
             }
             // When dataParam is blank the object is keyed as "rsResourceGoodsDomain". Otherwise
             // it is keyed by dataParam, the same key used for the non-template request body.
             ocmap1.put(StringUtils.isBlank(type)?"rsResourceGoodsDomain":type, rsResourceGoodsReDomain);
        }
        if(classpath.indexOf("RsSkuReDomain")>=0||classpath.indexOf("RsSkuDomain")>=0){
        	 Map<String, Object> map = new HashMap<String, Object>();
        	 map.put("skuCode", rsFlowData.getFdBizcode());
        	 map.put("tenantCode", rsFlowData.getTenantCode());
	         RsSkuDomain rsSkuDomain= rsFlowDataAssistService.getSkuByCodeAssist(map);
             if (null == rsSkuDomain) {
                 logger.error("rs.RsFlowdataServiceImpl.sendCom.rsSkuDomain",  map.toString());
                 // A SKU that cannot be found returns true, so the record counts as handled and is
                 // not failed. A missing parent goods for a found SKU returns false.
                 return true;
             }
             map.put("goodsCode", rsSkuDomain.getGoodsCode());
	         RsResourceGoodsReDomain rsResourceGoodsReDomain= rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
             if (null == rsResourceGoodsReDomain) {
                 logger.error("rs.RsFlowdataServiceImpl.sendCom.rsResourceGoodsReDomain1",  map.toString());
                 return false;
             }
         	ocmap1.put(StringUtils.isBlank(type)?"rsSkuDomain":type, rsSkuDomain);
         	ocmap1.put("rsResourceGoodsDomain", rsResourceGoodsReDomain);
        }
        String paramStr;
        // With a dataCom template, the parameters are built through SoaUtil.makeParam and keyed by
        // channelsendApiType. Without one, a JSON body is sent, keyed by dataParam, with bizcode
        // and tenantCode added.
        if(StringUtils.isNotBlank(rsChannelsendApi.getDataCom())){
        	Map<String, Object> ocmap = new HashMap<String, Object>();
        	// A non-blank fdBizcodestr always takes precedence over the objects looked up above.
        	// Those objects (ocmap1) are used only when the record carries no JSON of its own.
        	if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
        		if(StringUtils.isNotBlank(classpath))
	            	try {
						// If the class cannot be loaded or the JSON does not fit it, the error is
						// only logged. The call still goes out, but without the payload entry.
						ocmap.put(rsChannelsendApi.getChannelsendApiType(), JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), Class.forName(classpath)));
					} catch (Exception e) {
						logger.error("rs.RsFlowdataServiceImpl.sendCom.e1",classpath,e);
					}
            	else
            		ocmap.put(rsChannelsendApi.getChannelsendApiType(), JsonUtil.buildNormalBinder().getJsonToMap(rsFlowData.getFdBizcodestr(), Object.class,Object.class));
            	
            } else if(MapUtil.isNotEmpty(ocmap1))
            	ocmap.putAll(ocmap1);
        	ocmap.put("optType",rsFlowData.getEsrequestType());
        	paramStr = SoaUtil.makeParam(rsChannelsendApi.getDataParam(), rsChannelsendApi.getDataCom(), ocmap);
        } else {
        	Map<String, Object> callmap = new HashMap<String, Object>();
        	if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
        		if(StringUtils.isNotBlank(classpath))
	            	try {
						callmap.put(type, JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), Class.forName(classpath)));
					} catch (Exception e) {
						logger.error("rs.RsFlowdataServiceImpl.sendCom.e2",classpath,e);
					}
            	else
            		callmap.put(type, JsonUtil.buildNormalBinder().getJsonToMap(rsFlowData.getFdBizcodestr(), Object.class,Object.class));
            	
            } else if(MapUtil.isNotEmpty(ocmap1))
            	callmap.putAll(ocmap1);
        	callmap.put("optType",rsFlowData.getEsrequestType());
        	callmap.put("bizcode",rsFlowData.getFdBizcode());
        	callmap.put("tenantCode", rsFlowData.getTenantCode());
        	paramStr=JsonUtil.buildNormalBinder().toJson(callmap);
        }
        Object obj=null;
        try {
			obj = UddiUtil.invokeUrl(rsChannelsendApi.getDataCalltype(), rsChannelsendApi.getChannelsendApiApicode(), paramStr, null);
		} catch (Exception e) {
			logger.error("rs.RsFlowdataServiceImpl.sendCom.error.param",paramStr,e);
			return false;
		}
        // dataFlag doubles as the expected success reply. When it is set, an empty response is a
        // failure. When it is blank, an empty response is accepted as success.
        if(StringUtils.isNotBlank(rsChannelsendApi.getDataFlag())&&null==obj){
        	  logger.error("rs.RsFlowdataServiceImpl.callService.res",  paramStr);
        	  return false;
        }
        if(StringUtils.isBlank(rsChannelsendApi.getDataFlag())&&null==obj){
        	  return true;
        }
		OutMessage outMessage = null;
		String res=null;
		if(obj instanceof OutMessage){
			outMessage = (OutMessage) obj;
			if(outMessage.isError()){
				 logger.error("rs.RsFlowdataServiceImpl.callService.error.obj",  outMessage.getReObj()+"======"+outMessage.isError());
				 return false;
			}
			if(null!=outMessage.getReObj())
				res=outMessage.getReObj().toString();
		}else{
			// Any result that is not an OutMessage is cast to String. A result of another type
			// throws ClassCastException here.
			res=(String)obj;
		}
		if(StringUtils.isNotBlank(rsChannelsendApi.getDataFlag())&&StringUtils.isBlank(res)){
        	  logger.error("rs.RsFlowdataServiceImpl.callService.res",  res);
        	  return false;
        }
        if(StringUtils.isBlank(rsChannelsendApi.getDataFlag())&&StringUtils.isBlank(res)){
        	  return true;
        }
        // An exact match with dataFlag is success. Otherwise a reply containing "{" is parsed as
        // OcReorderDomain, and only an explicit error flag fails. Plain text that does not match
        // fails.
        if(res.equals(rsChannelsendApi.getDataFlag())) 
        	return true;
        if(res.indexOf("{")>=0){
        	OcReorderDomain ocReorderDomain=JsonUtil.buildNormalBinder().getJsonToObject(res, OcReorderDomain.class);
        	if(ocReorderDomain.isError()){
        		 logger.error("rs.RsFlowdataServiceImpl.callService.ocReorderDomain",  res);
           	     return false;
        	}else if(ocReorderDomain.isSuccess()){
        		 return true;
        	}
        	return true;
        }else{
        	logger.error("rs.RsFlowdataServiceImpl.callService.res",  res);
      	      return false;
      	}
    }
    
    public static void main(String[] args) {
    	 System.out.println("com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain".indexOf("RsResourceGoodsReDomain")>=0);
	}
    
    /**
	 * 根据 parent code 查上一层对象
	 */
	private List<RsGoodsClass> queryByClasstreeCode(String classtreeCode,String tenantCode){
		if(StringUtils.isBlank(classtreeCode)||StringUtils.isBlank(tenantCode)){
			logger.error("rsFlowDataServiceImpl.queryByClasstreeCode","param is null");
			return null;
		}
		Map<String,Object> map=new HashMap<>();
		map.put("classtreeCode", classtreeCode);
		map.put("tenantCode", tenantCode);
		QueryResult<RsGoodsClass> queryResult=getRsGoodsClassService().queryGoodsClassPage(map);
		if(null!=queryResult&&!ListUtil.isEmpty(queryResult.getList())){
			List<RsGoodsClass> reGoodsClassList=new ArrayList<>();
			for(RsGoodsClass rsGoodsClass:queryResult.getList()){
				reGoodsClassList.add(makeRsRsGoodsClass(rsGoodsClass));
			}
			return reGoodsClassList;
		}else{
			logger.debug("rsFlowDataServiceImpl.queryByClasstreeCode",map.toString());
			return null;
		}
	}

    /**
     * Recursively wraps a class in its parent, so the top-level result is the highest ancestor
     * found and the path leads down through childList to the given class. For example, with A as
     * root, B under A and C under B, passing C yields A, whose child is B, whose child is C.
     * Returns null for a root class, whose parent code is "-1". getGoodsClassParentcode must not
     * be null, or equals throws.
     */
    private RsGoodsClass makeRsRsGoodsClass(RsGoodsClass rsGoodsClass) {
		if(null==rsGoodsClass||rsGoodsClass.getGoodsClassParentcode().equals("-1")){
			return null;
		}
		Map<String,Object> map=new HashMap<>();
		map.put("goodsClassCode", rsGoodsClass.getGoodsClassParentcode());
		map.put("tenantCode", rsGoodsClass.getTenantCode());
		QueryResult<RsGoodsClass> queryResult=getRsGoodsClassService().queryGoodsClassPage(map);
		if(null!=queryResult&&!ListUtil.isEmpty(queryResult.getList())){
			RsGoodsClass rsGoodsClass1=queryResult.getList().get(0);
			List<RsGoodsClass> childList=new ArrayList<>();
			childList.add(rsGoodsClass);
			rsGoodsClass1.setChildList(childList);
			if(!rsGoodsClass1.getGoodsClassParentcode().equals("-1")){
				List<RsGoodsClass> rsGoodsClasses=new ArrayList<>();
				RsGoodsClass rsGoodsClass2= makeRsRsGoodsClass(rsGoodsClass1);
				// The recursion returns null when the grandparent cannot be loaded. In that case
				// the partial chain rooted at the parent is kept instead of being dropped.
				if(null==rsGoodsClass2){
					return rsGoodsClass1;
				}
				rsGoodsClasses.add(rsGoodsClass1);
				rsGoodsClass2.setChildList(rsGoodsClasses);
				return rsGoodsClass2;
			}else{
				return rsGoodsClass1;
			}
		}else{
			logger.error("rsFlowDataServiceImpl.makeRsRsGoodsClass","return is null");
			return null;
		}
	}
    
    /**
     * 发送库存信息
     */
    private boolean sendMkSku(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList) {
    	if (null == rsFlowData || null == rsSenddataList) {
             return false;
         }
    	Map<String, Object> map = new HashMap<String, Object>();
        map.put("skuCode", rsFlowData.getFdBizcode());
        map.put("tenantCode", rsFlowData.getTenantCode());
        ResourceStockDomain resourceStockDomain= null;
        if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
        	resourceStockDomain = JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), ResourceStockDomain.class);
        }
        if(null==resourceStockDomain)
        	return true;
        List<RsSenddata> rersSenddataList =getRsResourceGoodsService().updateResourceMkStock(resourceStockDomain);
        if(ListUtil.isNotEmpty(rersSenddataList))
        	rsSenddataList.addAll(rersSenddataList);
        return true;
    }
   
}
