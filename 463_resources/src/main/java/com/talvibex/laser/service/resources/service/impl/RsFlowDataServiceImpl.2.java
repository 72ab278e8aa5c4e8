package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsFlowdataFinish;
import com.talvibex.laser.service.resources.model.RsRessendApi;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.service.RsFlowDataAssistService;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.resources.service.RsRessendApiService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Processes queued flow-data records. Each record is routed by its API code to a handler that
 * pushes goods, SKU, class or brand data onward. Handled records are then deleted and optionally
 * archived.
 */
public class RsFlowDataServiceImpl extends BaseServiceImpl implements RsFlowDataService {
    private RsFlowDataAssistService rsFlowDataAssistService;
    private RsRessendApiService rsRessendApiService;

    private List<RsSenddata> saveRsToEsAndStatic(RsFlowdata rsFlowData) {
	if (null == rsFlowData) {
	    return null;
	}

	logger.debug("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.start", rsFlowData.getFdCode());
	List<RsSenddata> rsSenddataList = new ArrayList<RsSenddata>();
	// A null code becomes "" so the equals chain below cannot throw. The record passed in is
	// changed in place, so the caller sees the empty string afterwards.
	if (null == rsFlowData.getChannelsendApiApicode()) {
	    rsFlowData.setChannelsendApiApicode("");
	}
	// Dispatch on the channel send API code. Each branch returns null on failure, so the flow
	// record is neither deleted nor archived and the whole list is withheld from the caller. A
	// code with no matching branch goes to sendCom, and so does an empty one.
	if (rsFlowData.getChannelsendApiApicode().equals("RsResourceGoodsEs")) {
	    if (sendGoodsEs(rsFlowData, rsSenddataList) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"RsResourceGoods");
		return null;
	    }
	} else if (rsFlowData.getChannelsendApiApicode().equals("RsResourceGoodsEdit")) {
	    if (sendGoodsEs(rsFlowData, rsSenddataList) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"RsSku");
		return null;
	    }
	} else if (rsFlowData.getChannelsendApiApicode().equals("RsSkuEs")) {
	    if (sendSkuEs(rsFlowData) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"RsSku");
		return null;
	    }
	}else if (rsFlowData.getChannelsendApiApicode().equals("RsResourceGoodsHtml")) {
		if (sendGoodsHtml(rsFlowData, rsSenddataList) == false) {
		    logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"RsResourceGoods");
		    return null;
		}
	}else if (rsFlowData.getChannelsendApiApicode().equals("RsSkuHtml")) {
	    if (sendSkuHtml(rsFlowData) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"RsSku");
		return null;
	    }
	}else if (rsFlowData.getChannelsendApiApicode().equals("RsResourceGoods")) {
	    if (sendGoods(rsFlowData, rsSenddataList) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"RsResourceGoods");
		return null;
	    }

	} else if (rsFlowData.getChannelsendApiApicode().equals("RsSku")) {
	    if (sendSku(rsFlowData) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"RsSku");
		return null;
	    }

	}else if (rsFlowData.getChannelsendApiApicode().equals("McRsSku")) {
	    if(sendMcSku(rsFlowData, rsSenddataList)==false){
	    	logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"McRsSku");
			return null;
	    }
	}else if (rsFlowData.getChannelsendApiApicode().equals("TypeRsSku")) {
	    if(saveTypeNum(rsFlowData, rsSenddataList)==false){
	    	logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"McRsSku");
			return null;
	    }
	}else if (rsFlowData.getChannelsendApiApicode().equals("TypeInitRsSku")) {
	    if(saveTypeInitNum(rsFlowData, rsSenddataList)==false){
	    	logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"McRsSku");
			return null;
	    }
	}else if (rsFlowData.getChannelsendApiApicode().equals("TcRsSku")) {
	    if(sendTcSku(rsFlowData, rsSenddataList)==false){
	    	logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"TcRsSku");
			return null;
	    }
	} else if (rsFlowData.getChannelsendApiApicode().equals("MkRsSku")) {
	    if(sendMkSku(rsFlowData, rsSenddataList)==false){
	    	logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"MkRsSku");
			return null;
	    }
	} else if (rsFlowData.getChannelsendApiApicode().equals("NumRsSku")) {
	    if(sendNumSku(rsFlowData, rsSenddataList)==false){
	    	logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"NumRsSku");
			return null;
	    }
	} else if (rsFlowData.getChannelsendApiApicode().equals("RsClasstree")) {   
	    if (sendClass(rsFlowData, rsSenddataList) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"RsClasstree");
		return null;
	    }
	    
	} else if (rsFlowData.getChannelsendApiApicode().equals("RsGoodsClass")) {
	    if (sendGoodsClass(rsFlowData, rsSenddataList) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"RsGoodsClass");
		return null;
	    }
	    
	} else if (rsFlowData.getChannelsendApiApicode().equals("DisRsGoodsClass")) {
	    if (sendDisGoodsClass(rsFlowData) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"DisRsGoodsClass");
		return null;
	    }
	} else if (rsFlowData.getChannelsendApiApicode().equals("DisRsResourceGoods")) {
	    if (sendDisGoods(rsFlowData, rsSenddataList) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"DisRsResourceGoods");
		return null;
	    }
	    
	} else if (rsFlowData.getChannelsendApiApicode().equals("DisRsSku")) {  
	    if (sendDisSku(rsFlowData, rsSenddataList) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"DisRsSku");
		return null;
	    }
	    
	}else if (rsFlowData.getChannelsendApiApicode().equals("CentDisRsResourceGoods")) {  
	    if (sendCentDisGoods(rsFlowData, rsSenddataList) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"CentDisRsResourceGoods");
		return null;
	    }
	    
	}else if (rsFlowData.getChannelsendApiApicode().equals("CentDisRsSku")) {  
	    if (sendCentDisSku(rsFlowData, rsSenddataList) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"CentDisRsSku");
		return null;
	    }
	    
	}else if (rsFlowData.getChannelsendApiApicode().equals("outGoods")) {    
	    if (sendOutGoods(rsFlowData) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"outGoods");
		return null;
	    }
	    
	}else if (rsFlowData.getChannelsendApiApicode().equals("dataUpdate")) {    
	    if (sendDataUpdateGoods(rsFlowData) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"dataUpdate");
		return null;
	    }
	    
	}else if (rsFlowData.getChannelsendApiApicode().equals("Updata")) {    
	    if (sendUpdateSku(rsFlowData) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"Updata");
		return null;
	    }
	    
	} else if (rsFlowData.getChannelsendApiApicode().equals("RsBrand")) {    
	    if (sendDisBrand(rsFlowData, rsSenddataList) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"RsBrand");
		return null;
	    }
	    
	}else if (rsFlowData.getChannelsendApiApicode().equals("DisMerBradn")) {    
	    if (sendDisBrand(rsFlowData, rsSenddataList) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"DisMerBradn");
		return null;
	    }
	    
	}else if (rsFlowData.getChannelsendApiApicode().equals("RcRsSku")) { 
	    if(sendNumMrSku(rsFlowData, rsSenddataList)==false){
	    	logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"RcRsSku");
			return null;
	    }
	} else {
	    if (sendCom(rsFlowData, rsSenddataList) == false) {
		logger.error("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end.null",rsFlowData.getFdCode()+"="+"com");
		return null;
	    }
	}
	// The flow record is deleted only after its handler has succeeded. If a handler fails, the
	// early return leaves the record in place so it can be processed again.
	deleteFlowDataModel(rsFlowData.getFdCode(), rsFlowData.getTenantCode());
	// Archiving to the finish table is on unless the tenant setting, or the default tenant's
	// setting, holds a value other than "true". A missing setting also counts as on.
	Boolean flag=getddflagsetting(rsFlowData.getTenantCode(),"rs_flowdata_finish", "rs_flowdata_finish");
	if(flag){
		RsFlowdataFinish rsFlowDataFinish = new RsFlowdataFinish();
		try {
			BeanUtils.copyAllPropertys(rsFlowDataFinish,rsFlowData);
			// The id is cleared after copying so the finish row gets its own id instead of reusing
			// the flow row's id.
			rsFlowDataFinish.setFdId(null);
		} catch (Exception e) {
		}
		saveRsFlowdataFinishModel(rsFlowDataFinish);
		logger.debug("rs.RsFlowdataServiceImpl.saveRsToEsAndStatic.end", rsFlowData.getFdCode());
	}
	// On success the list holds whatever the handler appended. Handlers that are not given the
	// list, such as RsSkuEs and RsSku, leave it empty.
	return rsSenddataList;
    }
     
    /**
     * Reads a cached on/off flag keyed as "tenantCode-type-code", for example
     * "T1-rs_flowdata_finish-rs_flowdata_finish". Blank arguments give false. A missing or empty
     * cached value gives true, and so does "true". Any other value gives false.
     */
    private Boolean getddflagsetting(String tenantCode,String flagSettingType,String flagSettingCode){
    	if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)){
    		return false;
    	}
    	String key=tenantCode;
    	key=key.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
    	// The cache lookup uses the map named "DdFalgSetting-key", and that spelling must match
    	// whatever writes the map.
    	String map=SupDisUtil.getMap("DdFalgSetting-key", key);
    	if(StringUtils.isEmpty(map)){
    		// fall back to the default tenant's setting
    		key="00000000";
    		key=key.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
    		map=SupDisUtil.getMap("DdFalgSetting-key", key);
    	}
    	// This is logged at error level on every call, with the value folded into the message key.
    	logger.error("rs.RsFlowdataServiceImpl.getddflagsetting."+map, key);
    	if(StringUtils.isEmpty(map)||"true".equals(map)){
    		return true;
    	}
		return false;
    }
	
    /**
     * Builds the goods and its SKU list either from the JSON in fdBizcodestr or, when that JSON is
     * absent or has no SKUs, by looking up the SKU and then its goods. Each SKU is then passed to
     * sendCom.
     */
    private boolean sendUpdateSku(RsFlowdata rsFlowData) {
	if (null == rsFlowData) {
	    return false;
	}
	RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
	if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
	    rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(),RsResourceGoodsReDomain.class);
	}
	Map<String, Object> map = new HashMap<String, Object>();
	map.put("skuCode", rsFlowData.getFdBizcode());
	map.put("tenantCode", rsFlowData.getTenantCode());
	if (null == rsResourceGoodsReDomain
		|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
	    RsSkuDomain rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
	    if (null == rsSkuDomain) {
		logger.error("rs.RsFlowdataServiceImpl.sendDisSku.rsSkuDomain",map.toString());
		// A SKU or goods that cannot be found returns true rather than false, so the flow record
		// is still treated as handled and gets deleted.
		return true;
	    }
	    map.put("goodsCode", rsSkuDomain.getGoodsCode());
	    rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
	    if (null == rsResourceGoodsReDomain
		    || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
		logger.error("rs.RsFlowdataServiceImpl.sendDisSku.rsResourceGoodsReDomain",map.toString());
		return true;
	    }
	}

	List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
	if (ListUtil.isEmpty(rsSkuDomainList)) {
	    // After the lookups above the list cannot be empty here, so in practice this false return
	    // never happens.
	    return false;
	}
	for (RsSkuDomain rsSkuDomain2 : rsSkuDomainList) {
	    // Processing stops at the first SKU that fails. SKUs already sent are not rolled back.
	    if(sendCom(rsSkuDomain2, rsFlowData, rsResourceGoodsReDomain)==false){
	    	return false;
	    }
	}
	return true;
    }
    /**
     * Copies the SKU fields into a flat map and forwards it to every resend API configured for
     * this tenant and API type.
     */
    private boolean sendCom(RsSkuDomain rsSkuDomain, RsFlowdata rsFlowData, RsResourceGoodsReDomain rsResourceGoodsReDomain) {
	if(null == rsSkuDomain||null == rsFlowData){
	    return false;
	}
	Map<String, Object> map =new HashMap<String, Object>();
	map.put("dataOpbillstate", rsSkuDomain.getDataOpbillstate());
	map.put("skuCode", rsSkuDomain.getSkuCode());
	map.put("tenantCode", rsFlowData.getTenantCode());
	map.put("pricesetNprice", rsSkuDomain.getPricesetNprice());
	map.put("goodsSupplynum", rsSkuDomain.getGoodsSupplynum());
	map.put("goodsSupplyweight", rsSkuDomain.getGoodsSupplyweight());
	map.put("dataPic", rsSkuDomain.getDataPic());
	map.put("goodsName", rsSkuDomain.getGoodsName());
	map.put("partsnameNumunit", rsSkuDomain.getPartsnameNumunit());
	map.put("partsnameWeightunit", rsSkuDomain.getPartsnameWeightunit());
	map.put("goodsMinnum", rsSkuDomain.getGoodsMinnum());
	map.put("goodsOneweight", rsSkuDomain.getGoodsOneweight());
	map.put("skuNo", rsSkuDomain.getSkuNo());
	map.put("skuEocode", rsSkuDomain.getSkuEocode());
	map.put("goodsCode", rsSkuDomain.getGoodsCode());
	map.put("goodsEocode", rsSkuDomain.getGoodsEocode());
	map.put("memberCode", rsSkuDomain.getMemberCode());
	map.put("memberCcode", rsSkuDomain.getMemberCcode());
	map.put("channelCode", rsSkuDomain.getChannelCode());
	// This line overwrites the tenantCode set from the flow record above, so the SKU's own tenant
	// is the one that is sent.
	map.put("tenantCode", rsSkuDomain.getTenantCode());
	// The lookup uses the flow record's tenant and API code, not the SKU's tenant.
	Map<String, Object> paramMap = getQueryParamMap("tenantCode,ressendApiType", new Object[]{rsFlowData.getTenantCode(),rsFlowData.getChannelsendApiApicode()});
	QueryResult<RsRessendApi> ressendApiResult = rsRessendApiService.queryRessendApiPage(paramMap);
	if(null == ressendApiResult||ListUtil.isEmpty(ressendApiResult.getList())){
	    // Having no configured resend API counts as success, so nothing is sent and the record is
	    // still completed.
	    return true;
	}
	// structureApi may narrow the configured APIs by the goods. An empty result also counts as
	// success.
	List<RsRessendApi> listRessendApi = structureApi(ressendApiResult.getList(), rsResourceGoodsReDomain);
	if(ListUtil.isEmpty(listRessendApi)){
	    return true;
	}
	for (RsRessendApi rsRessendApi : listRessendApi) {
	    // The same map object is passed to each API in turn, and the first failure aborts the
	    // rest.
	    if(sendDataUpdateGood(map, rsRessendApi.getRessendApiApicode())==false){
		return false;
	    }
	}
	
	return true;
    }
    
    /**
     * Works like sendUpdateSku, with the same ways of obtaining the goods and the same success on
     * missing data. The difference is that each SKU goes through updateData instead of the resend
     * APIs.
     */
    private boolean sendDataUpdateGoods(RsFlowdata rsFlowData) {
	if (null == rsFlowData) {
	    return false;
	}
	RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
	if (StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())) {
	    rsResourceGoodsReDomain = (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(),RsResourceGoodsReDomain.class);
	}
	Map<String, Object> map = new HashMap<String, Object>();
	map.put("skuCode", rsFlowData.getFdBizcode());
	map.put("tenantCode", rsFlowData.getTenantCode());
	if (null == rsResourceGoodsReDomain
		|| ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
	    RsSkuDomain rsSkuDomain = rsFlowDataAssistService.getSkuByCodeAssist(map);
	    if (null == rsSkuDomain) {
		logger.error("rs.RsFlowdataServiceImpl.sendDataUpdateGoods.rsSkuDomain",map.toString());
		// A missing SKU is logged and treated as done, so the record is removed instead of being
		// retried.
		return true;
	    }
	    map.put("goodsCode", rsSkuDomain.getGoodsCode());
	    rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
	    if (null == rsResourceGoodsReDomain
		    || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
		logger.error("rs.RsFlowdataServiceImpl.sendDataUpdateGoods.rsResourceGoodsReDomain",map.toString());
		return true;
	    }
	}

	List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
	if (ListUtil.isEmpty(rsSkuDomainList)) {
	    return false;
	}
	for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
	    // The first SKU that fails stops the loop and makes the caller keep the flow record.
	    if(updateData( rsSkuDomain,  rsFlowData)==false){
	    	return false;
	    }
	}
	return true;
    }
     
}
