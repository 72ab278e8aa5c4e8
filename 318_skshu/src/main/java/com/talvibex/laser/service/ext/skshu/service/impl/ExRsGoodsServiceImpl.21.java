package com.talvibex.laser.service.ext.skshu.service.impl;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsClasstreeDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSkuOneReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksAtnDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksColorinfoDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksResourceHighvalueDomain;
import com.talvibex.laser.service.ext.skshu.domain.st.StSaleminnumReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksAtn;
import com.talvibex.laser.service.ext.skshu.model.SksResourceHighvalue;
import com.talvibex.laser.service.ext.skshu.service.SksResourceHighvalueService;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;

public class ExRsGoodsServiceImpl  extends RsGoodsBaseService implements ExRsGoodsService {

    @Autowired
    private SksAtnServiceImpl sksAtnService;
    @Autowired
    private SksColorinfoServiceImpl sksColorinfoService;
    @Autowired
    private SksResourceHighvalueService sksResourceHighvalueService;
	/**
	 * Moves goods numbers from the excluded list into the included list when the remote lookup
	 * reports them under the given ginfo codes or classtree codes. Both lists in the input map are
	 * modified in place, so callers see the change through the same map.
	 */
	public void filtration(Map<String, List<String>> jsonList, String tenantCode, String departCode) {
		List<String> goodsNoList = jsonList.get("goodsNoList");
		if(ListUtil.isEmpty(goodsNoList)) {
			 // A fresh list here is not put back into the map, so additions made to it are lost to
			 // the caller when the map had no usable "goodsNoList".
			 goodsNoList= Lists.newArrayList();
		}
		List<String> goodsNoNotList = jsonList.get("goodsNoNotList");
		if(ListUtil.isNotEmpty(goodsNoNotList)) {
			List<String> ginfoCodeList = jsonList.get("ginfoCodeList");
			if(ListUtil.isNotEmpty(ginfoCodeList)) {
				// Codes are sent as one comma-joined string, e.g. ["A","B"] becomes "A,B".
				String join = String.join(",", ginfoCodeList);
				 Map<String, Object> map = Maps.newHashMap();
				 map.put("ginfoCode",join);
				 map.put("tenantCode",tenantCode);
				 Map paramMap = Maps.newHashMap();
				 paramMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
				 String rsSku = this.internalInvoke("rs.resourceGoods.queryGoodsNo",paramMap);
				 if(null !=rsSku) {
					 List<String> spuList = (List<String>) JsonUtil.buildNormalBinder().getJsonToList(rsSku, String.class);
					 List<String> newArrayList= Lists.newArrayList();
					 // Keeps only the numbers present in both the lookup result and the excluded
					 // list; a number appearing twice in either list is added once per matching
					 // pair.
					 for (String spu : spuList) {
						 for (String goodsno: goodsNoNotList) {
							 if(spu.equals(goodsno)) {
								 newArrayList.add(spu);
							 }
						 }
					 }
					 if(ListUtil.isNotEmpty(newArrayList)) {
						 goodsNoList.addAll(newArrayList);
						 // removeAll drops every occurrence, so each moved number leaves the
						 // excluded list entirely.
						 goodsNoNotList.removeAll(newArrayList);
					 }
				 }
			}
		}
		List<String> classtreeCodeList = jsonList.get("classtreeCodeList");
		// With no classtree codes the method ends here, after any ginfo-based move above has
		// already been applied.
		if(ListUtil.isEmpty(classtreeCodeList)) {
			return;
		}
		 Map<String, Object> hashMap= Maps.newHashMap();
		 String classtreeCodeString=String.join(",", classtreeCodeList);
		 hashMap.put("classtreeCode",classtreeCodeString);
		 hashMap.put("tenantCode",tenantCode);
		 Map paramHashMap = Maps.newHashMap();
		 paramHashMap.put("map", JsonUtil.buildNonNullBinder().toJson(hashMap));
		 String rsSkuDomain = this.internalInvoke("rs.resourceGoods.queryGoodsNo",paramHashMap);
		if(null !=rsSkuDomain) {
			List<String> stringList = (List<String>) JsonUtil.buildNormalBinder().getJsonToList(rsSkuDomain, String.class);
			List<String> arrayList= Lists.newArrayList();
			for (String s : stringList) {
				// This loop reads the excluded list from the map; if "goodsNoNotList" is absent it
				// is null and this loop throws.
				for (String goodsno: goodsNoNotList) {
					if(s.equals(goodsno)) {
						arrayList.add(s);
					}
				}
			}
			if(ListUtil.isNotEmpty(arrayList)) {
				goodsNoList.addAll(arrayList);
				goodsNoNotList.removeAll(arrayList);
			}
		}
	}
	/**
	 * 同步数据
	 * @param resStream 数据
	 * @param tenantCode 租户代码
	 * @return
	 */
	@Override
	public String syncHighValueProducts(Map<String, Object> resStream, String tenantCode) {
		logger.error("SKS.RsGoodsBaseService.syncHighValueProducts.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
		SksResourceHighvalueDomain resourceHighvalueDomain = (SksResourceHighvalueDomain) JsonUtil.buildNormalBinder()
                .getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksResourceHighvalueDomain.class);
        if (null == resourceHighvalueDomain) {
            return makeErrorReturn(null, "数据为空!");
        }
        try {
            resourceHighvalueDomain.setTenantCode(tenantCode);
            // Records are keyed by tenant and requestid: an existing record is updated under its
            // own id, otherwise a new one is saved.
            SksResourceHighvalue sksResourceHighvalue=sksResourceHighvalueService.getsksResourceHighvalueByCode(tenantCode, resourceHighvalueDomain.getRequestid());
            if (null==sksResourceHighvalue) {
            	sksResourceHighvalueService.savesksResourceHighvalue(resourceHighvalueDomain);
			}else {
				Integer id=sksResourceHighvalue.getId();
				// The stored id is copied onto the incoming data so the update targets the
				// existing row instead of creating another.
				resourceHighvalueDomain.setId(id);
				sksResourceHighvalueService.updatesksResourceHighvalue(resourceHighvalueDomain);
			}
        } catch (ApiException e) {
        	logger.error("SKS.RsGoodsBaseService.syncHighValueProducts.e", e);
            return makeErrorReturn(null, "数据同步异常");
        }
        return makeSuccessReturn(resourceHighvalueDomain.getRequestid());
	}
	/**
	 * 删除数据
	 * @param requestid 数据
	 * @param tenantCode 租户代码
	 * @return
	 */
	@Override
	public String sendDeleteHighValueProducts(String requestid, String tenantCode) {
		logger.error("SKS.RsGoodsBaseServicesendDeleteHighValueProducts", requestid+"=="+tenantCode);
		 if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
	            return makeErrorReturn(null, "数据为空");
	        }
		 // The existence check runs before the try block, so only a missing record, not a lookup
		 // failure, yields the "does not exist" reply.
		 SksResourceHighvalue sksResourceHighvalue = sksResourceHighvalueService.getsksResourceHighvalueByCode(tenantCode, requestid);
	        if (null == sksResourceHighvalue) {
	            return makeErrorReturn(requestid, "删除失败" + requestid + "不存在");
	        }
	        try {
	        	sksResourceHighvalueService.deletesksResourceHighvalueByCode(tenantCode, requestid);
	            return makeSuccessReturn(requestid);
	        } catch (ApiException e) {
	        	logger.error("SKS.RsGoodsBaseService.sendDeleteHighValueProducts.e", e);
	            return makeErrorReturn(requestid, e.getErrMsg());
	        } catch (Exception e) {
	        	logger.error("SKS.RsGoodsBaseService.sendDeleteHighValueProducts.e1", e);
	            return makeErrorReturn(requestid, e.getMessage());
	        }
	}
	 /**
     * 删除外部API分类
     * @param classtreeEcode
     * @return
     */
    @Override
    public String sendDeleteExClass(String classtreeEcode, String tenantCode) {
    	logger.error("SKS.RsGoodsBaseServicesendDeleteExClass",classtreeEcode+"=="+tenantCode);
        if (StringUtils.isBlank(classtreeEcode) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(classtreeEcode, tenantCode);
        if (null == classtreeDomain) {
            return makeErrorReturn(classtreeEcode, "删除失败" + classtreeEcode + "不存在");
        }
        try {
            // Deletion uses the code and tenant held on the loaded classtree rather than the raw
            // arguments.
            deleteClasstree(classtreeDomain.getClasstreeCode(), classtreeDomain.getTenantCode());
            return makeSuccessReturn(classtreeEcode);
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteExClass.e", e);
            return makeErrorReturn(classtreeEcode, e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteExClass.e1", e);
            return makeErrorReturn(classtreeEcode, e.getMessage());
        }
    }

    /**
     * 同步交易起订量
     *
     * @param resStream
     * @return
     */
    @Override
    public String synchronizeMOQ(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.synchronizeMOQ.resStream", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // String.valueOf turns a missing key into the text "null", which then fails the date parse
        // below and returns the format error rather than throwing.
        String saleminnumStart = String.valueOf(resStream.get("saleminnumStart"));
        String saleminnumEnd= String.valueOf(resStream.get("saleminnumEnd"));

        //是否年月日，报错
        SimpleDateFormat dateFormat  = new SimpleDateFormat("yyyy-MM-dd");
        // With leniency off, out-of-range fields such as month 13 or day 32 are rejected instead
        // of rolling over into the next month or year.
        dateFormat.setLenient(false);
        try {
            dateFormat.parse(saleminnumStart);
        } catch (ParseException e) {
            return makeErrorReturn(null, "时间格式错误");
        }
        // The lenient-off parse above still accepts years such as "024" or "20245"; this check
        // requires exactly four digits with no leading zero, e.g. "2024-05-01" passes and
        // "0024-05-01" is rejected.
        String str = saleminnumStart.split("-")[0];
        if (str.startsWith("0") || str.length() != 4){
            return makeErrorReturn(null, "时间格式错误");
        }

        Calendar calendar=Calendar.getInstance();
        StSaleminnumReDomain stSaleminnumDomain = (StSaleminnumReDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), StSaleminnumReDomain.class);
        // Only the start date is format-checked as text; a missing end date is reported with the
        // same format error message.
        if (null ==  stSaleminnumDomain.getSaleminnumEnd()) {
        	 return makeErrorReturn(null, "时间格式错误");
		}else {
			 // The stored end date is moved one day later, so an end of 2024-05-31 is saved as
			 // 2024-06-01 at the same time of day, which makes the whole last day fall inside the
			 // range when compared as an exclusive bound.
			 calendar.setTime(stSaleminnumDomain.getSaleminnumEnd());
			 calendar.add(Calendar.DATE, 1);
			 stSaleminnumDomain.setSaleminnumEnd(calendar.getTime());
			 stSaleminnumDomain.setTenantCode(tenantCode);
		}
        // The code check comes after the end date has been shifted, so a request without a code
        // still passes through the date handling first.
        if (null == stSaleminnumDomain.getSaleminnumCode()) {
            return makeErrorReturn(null, "requestid为空");
        }
        Map<String, Object> map = Maps.newHashMap();
        map.put("tenantCode",tenantCode);
        map.put("saleminnumCode",stSaleminnumDomain.getSaleminnumCode());
        try {
            // An existing record found by tenant and code is updated with its stored id; otherwise
            // a new record is saved. Either call's failure is caught below and reported as a
            // generic error.
            String saleminnum = this.internalInvoke("st.saleminnum.getSaleminnumByCode", map);
            if (null != saleminnum){
                StSaleminnumReDomain saleminnumDomain = (StSaleminnumReDomain) JsonUtil.buildNormalBinder().getJsonToObject(saleminnum, StSaleminnumReDomain.class);
                Map<String, Object> hashMap = Maps.newHashMap();
                stSaleminnumDomain.setSaleminnumId(saleminnumDomain.getSaleminnumId());
                hashMap.put("stSaleminnumDomain", JsonUtil.buildNormalBinder().toJson(stSaleminnumDomain));
                this.internalInvoke("st.saleminnum.updateSaleminnum", hashMap);
                // On update the reply carries the code of the stored record, on insert the code
                // from the request.
                return makeSuccessReturn(saleminnumDomain.getSaleminnumCode());
            }else {
                Map<String, Object> paramMap = Maps.newHashMap();
                paramMap.put("stSaleminnumDomain", JsonUtil.buildNormalBinder().toJson(stSaleminnumDomain));
                this.internalInvoke("st.saleminnum.saveSaleminnum", paramMap);
                return makeSuccessReturn(stSaleminnumDomain.getSaleminnumCode());
            }
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.synchronizeMOQ", e);
            return makeErrorReturn(null, "操作异常");
        }
    }

    /**
     * 同步件装数
     *
     * @param resStream
     * @return
     */
    @Override
    public String synchronizeTheNumberOfBags(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.synchronizeTheNumberOfBags.resStream", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        RsSkuOneReDomain rsSkuOneDomain = (RsSkuOneReDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), RsSkuOneReDomain.class);
        // The tenant is set before the code check, so it is present on whatever object is later
        // sent for save or update.
        rsSkuOneDomain.setTenantCode(tenantCode);
        if (null == rsSkuOneDomain.getSkuOneCode()) {
            return makeErrorReturn(null, "requestid为空");
        }
        Map<String, Object> map = Maps.newHashMap();
        map.put("tenantCode",tenantCode);
        map.put("skuOneCode",rsSkuOneDomain.getSkuOneCode());
        try {
            String skuone = this.internalInvoke("rs.skuOne.getSkuOneByCode", map);
            if (null != skuone){
                RsSkuOneReDomain skuOneDomain = (RsSkuOneReDomain) JsonUtil.buildNormalBinder().getJsonToObject(skuone, RsSkuOneReDomain.class);
                Map<String, Object> hashMap = Maps.newHashMap();
                // The stored id is carried over so the update replaces the existing record and
                // does not add a duplicate.
                rsSkuOneDomain.setSkuOneId(skuOneDomain.getSkuOneId());
                hashMap.put("rsSkuOneDomain", JsonUtil.buildNormalBinder().toJson(rsSkuOneDomain));
                this.internalInvoke("rs.skuOne.updateSkuOne", hashMap);
                return makeSuccessReturn(skuOneDomain.getSkuOneCode());
            }else {
                Map<String, Object> paramMap = Maps.newHashMap();
                paramMap.put("rsSkuOneDomain", JsonUtil.buildNormalBinder().toJson(rsSkuOneDomain));
                this.internalInvoke("rs.skuOne.saveSkuOne", paramMap);
                return makeSuccessReturn(rsSkuOneDomain.getSkuOneCode());
            }
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.synchronizeTheNumberOfBags", e);
            return makeErrorReturn(null, "操作异常");
        }
    }

    /**
     * 删除交易起订量
     *
     * @param requestid
     * @return
     */
    @Override
    public String delLowValueProducts(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.delLowValueProducts.resStream", JsonUtil.buildNormalBinder().toJson(requestid));
        // Only null is rejected here; an empty or blank requestid goes on to the lookup.
        if (requestid == null || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "requestid为空或tenantCode为空");
        }
        Map<String, Object> map = Maps.newHashMap();
        map.put("tenantCode",tenantCode);
        map.put("saleminnumCode",requestid);
        try {
            String saleminnum = this.internalInvoke("st.saleminnum.getSaleminnumByCode", map);
            // A null reply from the lookup means no record, so the delete call is skipped and an
            // error is returned.
            if (null == saleminnum){
                return makeErrorReturn(null, "数据不存在");
            }
            this.internalInvoke("st.saleminnum.deleteSaleminnumByCode", map);
            return makeSuccessReturn("删除成功");
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.delLowValueProducts.e", e);
            return makeErrorReturn(null, "操作异常");
        }
    }

    /**
     * 删除件装数
     *
     * @param requestid
     * @return
     */
    @Override
    public String delTheNumberOfBags(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.delTheNumberOfBags.resStream", JsonUtil.buildNormalBinder().toJson(requestid));
        if (requestid == null || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "requestid为空或tenantCode为空");
        }
        Map<String, Object> map = Maps.newHashMap();
        map.put("tenantCode",tenantCode);
        map.put("skuOneCode",requestid);
        try {
            // Same flow as the minimum-order delete above, but against the single-SKU records
            // keyed by "skuOneCode".
            String saleminnum = this.internalInvoke("rs.skuOne.getSkuOneByCode", map);
            if (null == saleminnum){
                return makeErrorReturn(null, "数据不存在");
            }
            this.internalInvoke("rs.skuOne.deleteSkuOneByCode", map);
            return makeSuccessReturn("删除成功");
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.delTheNumberOfBags.e", e);
            return makeErrorReturn(null, "操作异常");
        }
    }
    /**
     * 同步特性值信息
     *
     * @param resStream
     * @param tenantCode
     * @return
     */
    @Override
    public String sendSaveOrUpdateAtnOne(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateAtnOne.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        SksAtnDomain sksAtnDomain = (SksAtnDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksAtnDomain.class);
        sksAtnDomain.setTenantCode(tenantCode);

        // A non-blank message from checkMap means validation failed; it is returned as the error
        // text together with the requestid.
        String msg = checkMap(sksAtnDomain);
        if (StringUtils.isNotBlank(msg)) {
        	logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateAtnOne.msg");
            return makeErrorReturn(sksAtnDomain.getRequestid(), msg);
        }
        try {
        	sksAtnService.saveOrUpdateAtnOne(sksAtnDomain);
            return makeSuccessReturn(sksAtnDomain.getRequestid());
        } catch (ApiException e) {
        	logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateAtnOne.e", e);
            return makeErrorReturn(sksAtnDomain.getRequestid(),"同步异常");
        } catch (Exception e) {
        	logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateAtnOne.e1", e);
            return makeErrorReturn(sksAtnDomain.getRequestid(),"同步异常");
        }
    }
    /**
     * 删除特性值对应
     * @param requestid
     * @return
     */
    @Override
    public String sendDeleteAtnOne(String requestid,String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendDeleteAtnOne.requestid", requestid);
        // Unlike the blank check on tenantCode, a requestid made only of spaces passes this check
        // and goes on to the lookup.
        if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        SksAtn sksAtn = sksAtnService.getatnByCode(tenantCode, requestid);
        if (null == sksAtn) {
        	logger.error("SKS.RsGoodsBaseService.sendDeleteAtnOne.msg" + sksAtn);
            return makeErrorReturn(requestid, "特性值信息不存在");
        }
        try {
            // Deletion is by the record's internal id found above, not by the requestid.
            sksAtnService.deleteatn(sksAtn.getId());
            return makeSuccessReturn(requestid);
        } catch (ApiException e) {
        	logger.error("SKS.RsGoodsBaseService.sendDeleteAtnOne.e", e);
            return makeErrorReturn(sksAtn.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
        	logger.error("SKS.RsGoodsBaseService.sendDeleteAtnOne.e1", e);
            return makeErrorReturn(sksAtn.getRequestid(),e.getMessage());
        }
    }
    /**
     * 同步色度信息
     *
     * @param resStream
     * @param tenantCode
     * @return
     */
    @Override
    public String sendSaveOrUpdateColorinfoOne(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateColorinfoOne.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        SksColorinfoDomain sksColorinfoDomain = (SksColorinfoDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksColorinfoDomain.class);
        sksColorinfoDomain.setTenantCode(tenantCode);
        // The requestid is also used as the record id before validation, so checkMap and the save
        // see the same identifier.
        sksColorinfoDomain.setId(sksColorinfoDomain.getRequestid());
        String msg = checkMap(sksColorinfoDomain);
        if (StringUtils.isNotBlank(msg)) {
        	logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateColorinfoOne.msg");
            return makeErrorReturn(sksColorinfoDomain.getRequestid(), msg);
        }
        try {
        	sksColorinfoService.saveOrUpdateColorinfoOne(sksColorinfoDomain);
            return makeSuccessReturn(sksColorinfoDomain.getRequestid());
        } catch (ApiException e) {
        	logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateColorinfoOne.e", e);
            return makeErrorReturn(sksColorinfoDomain.getRequestid(),"同步异常"); 
        } catch (Exception e) {
          	logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateColorinfoOne.e1", e);
            return makeErrorReturn(sksColorinfoDomain.getRequestid(),"同步异常");
        }
    }
}
