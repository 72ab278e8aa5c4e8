package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsSkuMapper;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsSkuServiceImpl extends BaseServiceImpl implements RsSkuService {
    private RsSkuMapper rsSkuMapper;
    private RsSkuService rsSkuService;

    RsResourceGoodsService rsResourceGoodsService;

    private List<RsSenddataDomain> saveSenddata(List<RsSku> rsSkuList, String requestType, String goodsEocode, RsSkuDomain rsSkuDomain, String senddataParentcode,
			Boolean isSkuEdit, Boolean goodsEdit) {
		if (ListUtil.isEmpty(rsSkuList) || StringUtils.isBlank(requestType)){
			return null;
		}
		List<RsSenddataDomain> rsSenddataDomainList = new ArrayList<RsSenddataDomain>();
		for (RsSku rsSku : rsSkuList) {
			String fdBizcodestr = "";
			// Only "skudelete" carries a JSON body; every other request type sends an empty
			// fdBizcodestr.
			if ("skudelete".equals(requestType)) {
				// The goods lookup result is used without a null check, so a missing goods row
				// throws a NullPointerException here.
				RsResourceGoodsReDomain rsResourceGoodsReDomain = getRsResourceGoodsService().getResourceGoodsByCode(getQueryMapParam("goodsCode,tenantCode", new Object[] { rsSku.getGoodsCode(), rsSku.getTenantCode() }));
				if (null == rsResourceGoodsReDomain.getRsSkuDomainList()) {
					rsResourceGoodsReDomain.setRsSkuDomainList(new ArrayList<RsSkuDomain>());
				}
				// rsSkuDomain is a parameter reassigned inside the loop: once built from the first
				// SKU it stays non-null, so later SKUs in the same list reuse that first domain.
				if(null == rsSkuDomain){
					rsSkuDomain = new RsSkuDomain();
					try {
						BeanUtils.copyAllPropertys(rsSkuDomain, rsSku);
					} catch (Exception e) {
					}
					rsResourceGoodsReDomain.getRsSkuDomainList().add(rsSkuDomain);
				}
				// If the goods carried no SKUs and a domain was passed in, that domain is added so
				// the JSON never has an empty SKU list.
				if (ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
					rsResourceGoodsReDomain.getRsSkuDomainList().add(rsSkuDomain);
				}
				fdBizcodestr = JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain);
			}
			// Each SKU yields two send records that differ only in fdBiztype, "RsSku" and
			// "RcRsSku"; the second carries no member code.
			RsSenddataDomain rsSenddataDomain = new RsSenddataDomain();
			rsSenddataDomain.setSenddataParentcode(senddataParentcode);
			rsSenddataDomain.setEsrequestType(requestType);
			rsSenddataDomain.setMemberCode(rsSku.getMemberCode());
			rsSenddataDomain.setChannelCode(rsSku.getChannelCode());
			rsSenddataDomain.setTenantCode(rsSku.getTenantCode());
			rsSenddataDomain.setAppmanageIcode(rsSku.getAppmanageIcode());
			rsSenddataDomain.setFdBizcode(rsSku.getSkuCode());
			rsSenddataDomain.setFdBiztype("RsSku");
			rsSenddataDomain.setFdBizcodestr(fdBizcodestr);
			rsSenddataDomain.setFdState(rsSku.getDataState());
			rsSenddataDomain.setFdBizid(rsSku.getSkuId());
			rsSenddataDomainList.add(rsSenddataDomain);
			//-------------------------------------------------
			RsSenddataDomain rsSenddata1Domain = new RsSenddataDomain();
			rsSenddata1Domain.setSenddataParentcode(senddataParentcode);
			rsSenddata1Domain.setEsrequestType(requestType);
			rsSenddata1Domain.setChannelCode(rsSku.getChannelCode());
			rsSenddata1Domain.setTenantCode(rsSku.getTenantCode());
			rsSenddata1Domain.setAppmanageIcode(rsSku.getAppmanageIcode());
			rsSenddata1Domain.setFdBizcode(rsSku.getSkuCode());
			rsSenddata1Domain.setFdBiztype("RcRsSku");
			rsSenddata1Domain.setFdBizcodestr(fdBizcodestr);
			rsSenddata1Domain.setFdState(rsSku.getDataState());
			rsSenddata1Domain.setFdBizid(rsSku.getSkuId());
			rsSenddataDomainList.add(rsSenddata1Domain);
		}
		return rsSenddataDomainList;
    }

	@Override
	public List<RsSenddataDomain> updatetSkuPassBySkuCodeNew(Integer dataState, Integer oldDataState,
			String skuCode, String tenantCode, RsResourceGoods rsResourceGoods) {
		if (null == dataState || StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode) || null == rsResourceGoods) {
			throw new ApiException("rs.RsSkuServiceImpl.updatetSkuPassBySkuCodeNew.null", "参数为空");
		}
		// Delegates with minnum true and no parent send code.
		return updatetSkuPassBySkuCodeNew(dataState, oldDataState, skuCode, tenantCode, rsResourceGoods, true, null);
	}

	@Override
	public List<RsSenddataDomain> updatetSkuPassBySkuCodeNew(Integer dataState, Integer oldDataState,
			String skuCode, String tenantCode, RsResourceGoods rsResourceGoods, boolean minnum, String senddataParentcode) {
		if (null == dataState || StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode) || null == rsResourceGoods) {
			throw new ApiException("rs.RsSkuServiceImpl.updatetSkuPassBySkuCodeNew.null", "参数为空");
		}
		RsSku rsSku = getSkuModelByCode(getQueryMapParam("skuCode,tenantCode", new Object[] { skuCode, tenantCode }));
		if (null == rsSku) {
			logger.error("rs.RsSkuServiceImpl.updatetSkuPassBySkuCodeNew.rsSku", skuCode + "-" + tenantCode + "-" + dataState + "+" + oldDataState);
			return null;
		}
		// With no old state given, the stored state is used, so the old-state branches below
		// compare against the row as read.
		if (null == oldDataState) {
			oldDataState = rsSku.getDataState();
		}
		String requestType = "";
		Integer dataOpbillstate = ResourcesConstants.DATA_OPBILLSTATE_0;
		// Branch order sets priority: a new state of GOODS_DATA_STATE_2 always wins as
		// "skuinsert", then leaving state 2 ("skudown"), then entering GOODS_DATA_STATE_NO, then
		// leaving it.
		if (dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_2.intValue()) {
			requestType = "skuinsert";
			dataOpbillstate = ResourcesConstants.DATA_OPBILLSTATE_1;
		} else if (oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_2.intValue()) {
			requestType = "skudown";
		} else if (dataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_NO.intValue()) {
			requestType = "skudeleteop";
		} else if (oldDataState.intValue() == ResourcesConstants.GOODS_DATA_STATE_NO.intValue()) {
			requestType = "skuadd";
		}
		// The update is conditioned on the state just read, so a concurrent change makes it return
		// false and nothing is sent.
		if (!updateSkuStateBySkuCode(skuCode, tenantCode,
				dataState, dataOpbillstate, rsSku.getDataState())) {
			logger.error("rs.RsSkuServiceImpl.updatetSkuPassBySkuCodeNew.dataState", skuCode + "-" + tenantCode
					+ "-" + dataState + "-" + dataOpbillstate + "-" + oldDataState);
			return null;
		}
		// This check runs after the state update, so a transition matching no branch still writes
		// the new state but sends nothing.
		if (StringUtils.isBlank(requestType)) {
			logger.error("rs.RsSkuServiceImpl.updatetSkuPassBySkuCodeNew.requestType", skuCode + "=" + tenantCode
					+ "=" + dataState  + "=" + dataOpbillstate
					+ "=" + oldDataState);
			return null;
		}
		// The in-memory row is brought in line with the stored one before it is handed to the send
		// step.
		rsSku.setDataOpbillstate(dataOpbillstate);
		rsSku.setDataState(dataState);
		List<RsSku> rsSkuList = new ArrayList<RsSku>();
		rsSkuList.add(rsSku);
		return saveSkuSend(dataState, oldDataState, rsResourceGoods, requestType, rsSkuList, minnum, senddataParentcode, true);
	}


	@Override
	public void updateGoodsEocodeByNo(String goodsCode, String goodsEocode, String tenantCode) throws ApiException {
		if(StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)){
			throw new ApiException("rs.RsSkuServiceImpl.updateGoodsEocodeByNo.param");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("goodsCode", goodsCode);
		map.put("goodsEocode", goodsEocode);
		map.put("tenantCode", tenantCode);
		updateGoodsEocodeModelByCode(map);
	}

	@Override
	public void updateGoodsSpByNo(String goodsSp, String skuNo, String memberCcode, String tenantCode,String channelCode) throws ApiException {
		if(StringUtils.isBlank(goodsSp) || StringUtils.isBlank(skuNo) || StringUtils.isBlank(memberCcode)
				|| StringUtils.isBlank(tenantCode)){
			throw new ApiException("rs.RsSkuServiceImpl.updateGoodsSpByNo.param");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("goodsSp", goodsSp);
		map.put("skuNo", skuNo);
		map.put("memberCcode", memberCcode);
		map.put("tenantCode", tenantCode);
		map.put("channelCode", channelCode);
		updateGoodsSpModelByNo(map);
	}

	@Override
	public void updateGoodsSpByCode(String goodsSp, String skuCode, String tenantCode) throws ApiException {
		if(StringUtils.isBlank(goodsSp) || StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode)){
			throw new ApiException("rs.RsSkuServiceImpl.updateGoodsSpByCode.param");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("goodsSp", goodsSp);
		map.put("skuCode", skuCode);
		map.put("tenantCode", tenantCode);
		// Reuses the by-number update with only skuCode set, so the mapper's where clause decides
		// which key applies.
		updateGoodsSpModelByNo(map);
	}

	@Override
	public void updateSkuNprice(RsSkuDomain rsSkuDomain) {
		if(rsSkuDomain == null){
			throw new ApiException("rs.RsSkuServiceImpl.updateSkuNprice.param.null");
		}
		Map<String,Object> map = new HashMap<>();
		map.put("skuNo",rsSkuDomain.getSkuNo());
		// goodsOrigin is fixed at "17", so only SKUs of that origin get their price changed.
		map.put("goodsOrigin", "17");
		map.put("memberCode", rsSkuDomain.getMemberCode());
		map.put("tenantCode", rsSkuDomain.getTenantCode());
		map.put("pricesetNprice",rsSkuDomain.getPricesetNprice());
		updateSkuNewNprice(map);
	}

	public void updateSkuNewNprice(Map<String, Object> map){
		if(null == map || map.isEmpty()){
			return;
		}
		int i = 0;
		try {
			i = rsSkuMapper.updateSKuPriceBySku(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsSkuServiceImpl.updateSKuPriceBySku.ex", e);
		}
		// Zero updated rows counts as a failure and throws, so a SKU number that matches nothing
		// is reported rather than ignored.
		if(1 > i){
			throw new ApiException("rs.RsSkuServiceImpl.updateSKuPriceBySku.num");
		}
	}


	public void updateGoodsSpModelByNo(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return;
		}
		int i = 0;
		try {
			i = rsSkuMapper.updateGoodsSp(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsSkuServiceImpl.updateGoodsSpModelByNo.ex", e);
		}
		// As with the price update, an update touching no row throws.
		if(i <= 0){
			throw new ApiException("rs.RsSkuServiceImpl.updateGoodsSpModelByNo.num");
		}
	}

    @Override
    public void updateSkuNextState(Map<String,Object> map){
        if(MapUtil.isEmpty(map)){
            return;
        }
        updateSkuNextModelByCode(map);
    }

    @Override
    public String updateSkuDataOpbilistStateProcess(String channelCode,String tenantCode) {
        if(StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)){
            return "error";
        }
        loadDb(channelCode,tenantCode);

        return "success";
    }

    private void loadDb(String channelCode,String tenantCode){
        try {
            Map<String,Object> map=new HashMap<String,Object>();
            map.put("order",true);
            map.put("orderStr","GMT_CREATE asc");
            map.put("channelCode",channelCode);
            map.put("tenantCode",tenantCode);
            map.put("colName0", "DATA_OPNEXTBILLSTATE");
            // Only SKUs whose next bill state is one of these values are picked up, oldest created
            // first.
            map.put("colValue0", "1,2,3,4,5,-1");
            // Paging starts at -100 so the first pass of the loop, which adds the page size first,
            // asks for rows from offset 0; each later pass advances by 100, e.g. 0, 100, 200.
            int startRow=-100;
            int page=100;
            boolean flag=true;
            QueryResult<RsSku> result=null;
            int xh=0;
            String apiCode="cmc.disGoods.getgoodswarehouse";
            do {
                startRow+=page;
                map.put("startRow", startRow);
                map.put("rows", page);

                result=  queryDisAndSkuPage(map);
                if(null!=result && null!=result.getPageTools() && null!=result.getRows() && !result.getRows().isEmpty()){
                    // startRow is overwritten with the page tool's record count number right after
                    // a non-empty page, so the next offset is taken from that value rather than
                    // only from the running page step.
                    startRow=result.getPageTools().getRecordCountNo();
                    List<Integer> goods_ids=new ArrayList<Integer>();
                    for (RsSku rsSku:result.getList()) {
                        String skuEocode= rsSku.getSkuEocode();

                        if(StringUtils.isBlank(skuEocode)){
                            continue;
                        }
                        // the goods id is the part before the first '|'
                        String[] split= skuEocode.split("\\|");
                        // Integer.parseInt throws on a non-numeric prefix, and any exception
                        // aborts the whole run through the catch below, leaving earlier pages
                        // already sent.
                        goods_ids.add(Integer.parseInt(split[0]));

                    }

                    if(ListUtil.isNotEmpty(goods_ids)){
                        Map<String,Object> param=new HashMap<String,Object>();
                        param.put("channelCode", channelCode);
                        param.put("tenantCode", tenantCode);
                        param.put("goods_ids", goods_ids);
                        Map<String,Object> paramMap=new HashMap<String,Object>();
                        paramMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(param));
                        paramMap.put("channelCode", channelCode);
                        paramMap.put("tenantCode", tenantCode);
                        String json=(String) getInternalRouter().inInvoke(apiCode, "1.0", "0", paramMap);
                        // Any reply other than the exact string "SUCCESS", including blank, logs
                        // the parameters and stops paging after this page.
                        if(StringUtils.isBlank(json) || (!"SUCCESS".equals(json))){
                            logger.error("rs.RsSkuServiceImpl.sendLevelClearByDis  json",paramMap.toString());
                            flag=false;
                        }
                    }
                    // A page shorter than 100 rows is taken as the last one; an exactly full last
                    // page costs one more query that comes back empty.
                    if(result.getRows().size()!=page){
                        flag=false;
                    }
                }else{
                    flag=false;
                }
                // Each pass waits five seconds, even the last, so a full run of eleven passes
                // blocks the caller for about a minute.
                Thread.sleep(5000);

                xh++;
                // Hard cap: xh exceeds 10 after the eleventh pass, so at most eleven pages, about
                // 1100 SKUs, are handled per call.
                if(xh>10){
                    flag=false;
                }
            } while (flag);


        } catch (Exception e) {
            throw new ApiException("rs.RsSkuServiceImpl.loadDb.an.e",e);
        }
    }


	@Override
	public QueryResult<RsSkuDomain> querySkuSensitPage(Map<String, Object> map) {
		List<RsSku> rsSkuList = querySkuSensitModelPage(map);
		List<RsSkuDomain> rsSkuDomainList = makeRsSkuDomainList(rsSkuList);
		QueryResult<RsSkuDomain> queryResult = new QueryResult<RsSkuDomain>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countSkuSensit(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(rsSkuDomainList);
		return queryResult;
	}

	private List<RsSku> querySkuSensitModelPage(Map<String, Object> parammap) {
		try {
			return rsSkuMapper.querySkuSensit(parammap);
		} catch (Exception e) {
			logger.error("rs.RsSkuServiceImpl.querySkuSensitModelPage", e);
			// A mapper failure is logged and yields null, which the page builder passes on as its
			// list.
			return null;
		}
	}

	private int countSkuSensit(Map<String, Object> map) {
		int i = 0;
		try {
			i = rsSkuMapper.countSkuSensit(map);
		} catch (Exception e) {
			logger.error("rs.RsSkuServiceImpl.countSkuSensit", e);
		}
		return i;
	}

	@Override
	public String countSkuByMap(Map<String, Object> map) {
		if(MapUtil.isEmpty(map)){
			logger.error("rs.RsSkuServiceImpl.countSkuByMap.", "param is null");
			return null;
		}
		int count =countSku(map);
		return String.valueOf(count);
	}

	@Override
	public RsSku getSkuBySkuNo(String skuNo, String tenantCode,String goodsType) {
		// First looks for the SKU with skuOldcode "-1"; only if none matches does it retry without
		// that filter. With several matches the first row is returned.
		Map<String,Object> map = getQueryParamMap("skuNo,tenantCode,skuOldcode,goodsType",new Object[]{skuNo,tenantCode,"-1",goodsType});
		List<RsSku> rsSkuList = querySkuModelPage(map);
		if(ListUtil.isEmpty(rsSkuList)){
			map = getQueryParamMap("skuNo,tenantCode,goodsType",new Object[]{skuNo,tenantCode,goodsType});
			rsSkuList = querySkuModelPage(map);
			if(ListUtil.isEmpty(rsSkuList)){
				logger.error("rs.RsSkuServiceImpl.getSkuBySkuNoType,rsSkuList", map.toString());
				return null;
			}
		}
		return rsSkuList.get(0);
	}


	@Override
	public QueryResult<RsSkuDomain> queryAppointSkuPage(Map<String, Object> map) {
		List<RsSku> rsSkuList = queryAppointPage(map);
		List<RsSkuDomain> rsSkuDomainList = makeAppointRsSkuDomainList(rsSkuList);
		QueryResult<RsSkuDomain> queryResult = new QueryResult<RsSkuDomain>();
		PageTools pageTools = new PageTools();
		// The count query is skipped when the page is empty, so an out-of-range page reports a
		// total of 0.
		pageTools.setRecordCount(ListUtil.isEmpty(rsSkuList) ? 0 : countSku(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(rsSkuDomainList);
		return queryResult;
	}

	private List<RsSkuDomain> makeAppointRsSkuDomainList(List<RsSku> rsSkuList) {
		if(ListUtil.isEmpty(rsSkuList)){
			return null;
		}
		List<RsSkuDomain> rsSkuDomainList = new ArrayList<RsSkuDomain>();
		for(RsSku rsSku : rsSkuList){
			RsSkuDomain rsSkuDomain = makeAppointRsSkuDomain(rsSku);
			rsSkuDomainList.add(rsSkuDomain);
		}
		return rsSkuDomainList;
	}

	private RsSkuDomain makeAppointRsSkuDomain(RsSku rsSku) {
		if(null == rsSku){
			return null;
		}
		RsSkuDomain rsSkuDomain = new RsSkuDomain();
		try {
			BeanUtils.copyAllPropertys(rsSkuDomain, rsSku);
		} catch (Exception e) {
		}
		return rsSkuDomain;
	}

	@Override
	public List<String> queryGoodsNoByRsSku(Map<String, Object> parameters) {
		try {
			return rsSkuMapper.queryGoodsNoByRsSku(parameters);
		} catch (Exception e) {
			logger.error("rs.RsSkuServiceImpl.querySkuSensitModelPage", e);
			return null;
		}
	}

	@Override
	public List<String> querySkuNoByRsSku(Map<String, Object> parameters) {
		try {
			return rsSkuMapper.querySkuNoByRsSku(parameters);
		} catch (Exception e) {
			logger.error("rs.RsSkuServiceImpl.querySkuSensitModelPage", e);
			return null;
		}
	}

	@Override
	public List<String> querySkuByRule(Map<String, Object> parameters) {
		try {
			return rsSkuMapper.querySkuByRule(parameters);
		} catch (Exception e) {
			logger.error("rs.RsSkuServiceImpl.querySkuByRule", e);
			return null;
		}
	}

	
	@Override
	public void updateFixedTimeSkuPass() {
		// 修改sku状态，激活
		Map<String, Object> map = new HashMap<>();
		
		// Seconds and milliseconds are cleared so the time compared against goodsSdate is whole
		// minutes, e.g. 10:15:42.318 becomes 10:15:00.000.
		Calendar ca = Calendar.getInstance();
		ca.set(Calendar.SECOND, 0);
		ca.set(Calendar.MILLISECOND, 0);
		
		SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date d = ca.getTime(); 
		map.put("goodsSdate", d);
		List<RsSku> rsSkuList = querySkuModelPage(map);
		List<Map<String, Object>> updateSkuList = new ArrayList<>();
		// A null result from the query would throw here; every matching SKU gets bill state 1 and
		// is saved one by one.
		for (RsSku rsSku : rsSkuList) {
			
			rsSku.setDataOpbillstate(1);
			updateSkuSelective(rsSku);
			
		}
		
	}

	
	@Override
	public void updateFixedTimeSkuUnPass() {
		// 修改sku状态，过期
		Map<String, Object> map = new HashMap<>();
				
				Calendar ca = Calendar.getInstance();
				ca.set(Calendar.SECOND, 0);
				ca.set(Calendar.MILLISECOND, 0);
				
				SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date d = ca.getTime(); 
				map.put("goodsEdate", d);
				List<RsSku> rsSkuList = querySkuModelPage(map);
				List<Map<String, Object>> updateSkuList = new ArrayList<>();
				for (RsSku rsSku : rsSkuList) {
					
					// Expired SKUs get data state 4 and bill state 0, matched on goodsEdate at the
					// current whole minute.
					rsSku.setDataState(4); 
					rsSku.setDataOpbillstate(0);
					updateSkuSelective(rsSku);
					
				}
	}
	

    public void sendUpdateShelveSku(Integer skuId){
        RsSku rsSku= rsSkuService.getSku(skuId);
        if(rsSku==null){
            throw new ApiException("rs.RsSkuServiceImpl.sendUpdateShelveSku.null", "rsSku is null");
        }
		// A SKU already at bill state 1 is rejected; a null bill state throws a
		// NullPointerException on unboxing.
		if (ResourcesConstants.DATA_OPBILLSTATE_1.intValue()==rsSku.getDataOpbillstate().intValue()){
            throw new ApiException("rs.RsSkuServiceImpl.sendUpdateShelveSku.null", "状态错误");
        }
        List<RsSenddata> rsSenddataList=rsResourceGoodsService.updateShelveSkuModel(rsSku);
		// Send data is pushed only when the shelve update produced records.
		if (ListUtil.isNotEmpty(rsSenddataList)){
			getRsSenddataBaseService().sendOpData(rsSenddataList);
		}
    }
}
