package com.talvibex.laser.service.ext.skshu.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.mp.MpMpriceConfDomain;
import com.talvibex.laser.service.ext.skshu.domain.mp.MpMpriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.mp.MpMpriceMemDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsClasstreeDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsGoodsRelDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksProjectPriceDomain;
import com.talvibex.laser.service.ext.skshu.model.SksColorinfo;
import com.talvibex.laser.service.ext.skshu.model.SksProjectPrice;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Bridges incoming payloads into goods relations, colour info and project prices. Every public
 * method returns a result string built by makeSuccessReturn or makeErrorReturn instead of
 * throwing.
 */
public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {
	@Autowired
	private SksProjectPriceServiceImpl sksProjectPriceService;
	
	@Autowired
	private SksColorinfoServiceImpl sksColorinfoService;

	//特性值信息删除
	@Override
	public String sendDeleteColorinfoOne(String requestid, String tenantCode) {
		logger.error("SKS.RsGoodsBaseService.sendDeleteColorinfoOne.requestid", requestid);
		// requestid is tested with isEmpty, so a whitespace-only id passes this check. tenantCode
		// is tested with isBlank.
		if(StringUtils.isEmpty(requestid)||StringUtils.isBlank(tenantCode)){
			return makeErrorReturn(null, "数据为空");
		}
		// The colour info is fetched by tenant and requestid, and the numeric id of the stored row
		// is used for the delete. An id that is not numeric throws NumberFormatException, which
		// the generic catch turns into an error return.
		SksColorinfo sksColorinfo = sksColorinfoService.getcolorinfoByCode(tenantCode, requestid);
		if(null==sksColorinfo){
			logger.error("SKS.RsGoodsBaseService.sendDeleteColorinfoOne.msg" + sksColorinfo);
			return makeErrorReturn(requestid, "特性值信息不存在");
		}
		try {
			sksColorinfoService.deletecolorinfo(Integer.valueOf(sksColorinfo.getId()));
			return makeSuccessReturn(requestid);
		}catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.sendDeleteColorinfoOne.e", e);
			return makeErrorReturn(sksColorinfo.getRequestid(), e.getErrMsg());
		}catch (Exception e) {
			logger.error("SKS.RsGoodsBaseService.sendDeleteColorinfoOne.e1", e);
			return makeErrorReturn(sksColorinfo.getRequestid(), e.getMessage());
		}
	}
	


	@Override
	public String sendSaveGoodsRel(Map<String, Object> resStream, String tenantCode) {
		logger.info("SKS.RsGoodsBaseService.sendSaveGoodsRel.map",JsonUtil.buildNormalBinder().toJson(resStream));
		if(MapUtil.isEmpty(resStream)){
			logger.error("SKS.RsGoodsBaseService.sendSaveGoodsRel.RsGoodsRelDomain");
			return makeErrorReturn(null,"数据为空");
		}
		RsGoodsRelDomain rsGoodsRelDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),RsGoodsRelDomain.class);
		if(rsGoodsRelDomain == null){
			logger.error("SKS.RsGoodsBaseService.sendSaveGoodsRel.RsGoodsRelDomain");
			return makeErrorReturn(null,"数据为空");
		}
		// The field check runs first, but its message is only acted on after the type-"1" class
		// tree lookup. A type-"1" request with a missing field can therefore fail on the class
		// tree check before the field errors are reported.
		String msg = checkGoodsRel(rsGoodsRelDomain);
		// For type "1" the SKU code is looked up as a class tree code, and the found classtreeCode
		// is stored as the relation's class name. If no class tree is found, the request is
		// rejected.
		if("1".equals(rsGoodsRelDomain.getGoodsRelType())){
			RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsGoodsRelDomain.getGoodsSkuCode(),rsGoodsRelDomain.getTenantCode());
			if(null==classtreeDomain){
				logger.error("SKS.RsGoodsBaseService.sendSaveGoodsRel.checkClassTree.oneClassifyCode", rsGoodsRelDomain.getGoodsSkuCode());
				return makeErrorReturn(rsGoodsRelDomain.getGoodsSkuCode(), rsGoodsRelDomain.getGoodsSkuCode()+"后台二级分类未维护全");
			}
			rsGoodsRelDomain.setGoodsRelClassname(classtreeDomain.getClasstreeCode());
		}
		if (StringUtils.isNotBlank(msg)) {
			logger.error("SKS.RsGoodsBaseService.sendSaveGoodsRel.msg");
			return makeErrorReturn(rsGoodsRelDomain.getGoodsRelCode(), msg);
		}
		// The lookup by relation code and tenant decides the action: insert when nothing is found,
		// otherwise update the existing row, keeping its id.
		RsGoodsRelDomain rsGoodsRelDomainStr = getGoodsRelByCode(rsGoodsRelDomain.getGoodsRelCode(),rsGoodsRelDomain.getTenantCode());
		try {
			if (rsGoodsRelDomainStr == null) {
				String code = saveGoodsRel(rsGoodsRelDomain);
				// A blank code from saveGoodsRel counts as a failed save, even when no exception
				// was thrown.
				if (StringUtils.isNotBlank(code)) {
					return makeSuccessReturn(rsGoodsRelDomain.getGoodsRelCode());
				}else {
					logger.error("SKS.RsGoodsBaseService.sendSaveGoodsRel.RsGoodsRelDomain",JsonUtil.buildNormalBinder().toJson(rsGoodsRelDomain));
					return makeErrorReturn(rsGoodsRelDomain.getGoodsRelCode(),"数据"+rsGoodsRelDomain.getGoodsRelCode()+"报存异常");
				}
			}else {
				rsGoodsRelDomain.setGoodsRelId((rsGoodsRelDomainStr.getGoodsRelId()));
				updateGoodsRel(rsGoodsRelDomain);
				return makeSuccessReturn(rsGoodsRelDomain.getGoodsRelCode());
			}
		}catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.sendSaveGoodsRel.e", e);
			return makeErrorReturn(rsGoodsRelDomain.getGoodsRelCode(), e.getErrMsg());
		}catch (Exception e) {
			logger.error("SKS.RsGoodsBaseService.sendSaveGoodsRel.e1", e);
			return makeErrorReturn(rsGoodsRelDomain.getGoodsRelCode(), e.getMessage());
		}
	}
	

	/**
	 * Collects every missing required field into one message instead of stopping at the first. An
	 * empty result means the domain is valid. A null domain returns a fixed message.
	 */
	protected String checkGoodsRel(RsGoodsRelDomain rsGoodsRelDomain) {
		if (null == rsGoodsRelDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(rsGoodsRelDomain.getTenantCode())) {
			msg += "tenantCode为空! ";
		}
		if (StringUtils.isBlank(rsGoodsRelDomain.getGoodsRelCode())) {
			msg += "goodsRelCode! ";
		}
		if (StringUtils.isBlank(rsGoodsRelDomain.getGoodsSkuCode())) {
			msg += "goodsSkuCode为空! ";
		}
		if (StringUtils.isBlank(rsGoodsRelDomain.getSkuNo())) {
			msg += "skuNo为空! ";
		}
		if (null == rsGoodsRelDomain.getGoodsRelRat()) {
			msg += "goodsRelRat为空! ";
		}
		if (StringUtils.isBlank(rsGoodsRelDomain.getGoodsRelType())) {
			msg += "goodsRelType为空!";
		}
		return msg;
	}

	@Override
	public String sendDeleteGoodsRel(String goodsRelCode,String tenantCode) {
		logger.error("SKS.RsGoodsBaseServicesendDeleteGoodsRel", goodsRelCode + "==" + tenantCode);
		if (StringUtils.isBlank(goodsRelCode)||StringUtils.isBlank(tenantCode)) {
			return makeErrorReturn(null, "数据为空");
		}
		RsGoodsRelDomain rsGoodsRelDomainStr = getGoodsRelByCode(goodsRelCode,tenantCode);
		// Deleting a relation that does not exist is reported as an error, not as a success.
		if (null == rsGoodsRelDomainStr) {
			return makeErrorReturn(goodsRelCode, "删除失败" + goodsRelCode + "不存在");
		}
		try {
			delGoodsRelByCode(goodsRelCode,tenantCode);
			return makeSuccessReturn(goodsRelCode);
		} catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.sendDeleteGoodsRel.e", e);
			return makeErrorReturn(goodsRelCode, e.getErrMsg());
		} catch (Exception e) {
			logger.error("SKS.RsGoodsBaseService.sendDeleteGoodsRel.e1", e);
			return makeErrorReturn(goodsRelCode, e.getMessage());
		}
	}

	@Override
	public String sendSaveOrUpdateProjectPriceOne(Map<String, Object> resStream, String tenantCode) {
		logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProjectPriceOne.map", JsonUtil.buildNormalBinder().toJson(resStream));
		if(MapUtil.isEmpty(resStream)||StringUtils.isBlank(tenantCode)){
			return makeErrorReturn(null, "数据为空");
		}
		// The map is turned into JSON and bound back to the typed domain. The result is used
		// without a null check, unlike sendSaveGoodsRel.
		SksProjectPriceDomain projectPriceDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),SksProjectPriceDomain.class);
		// The tenant code from the argument replaces any tenant code in the body, and the
		// requestid is reused as the id before checkMap validates the domain.
		projectPriceDomain.setTenantCode(tenantCode);
		projectPriceDomain.setId(projectPriceDomain.getRequestid());
		String msg = sksProjectPriceService.checkMap(projectPriceDomain);
		if(StringUtils.isNotBlank(msg)){
			logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProjectPriceOne.msg");
			return makeErrorReturn(projectPriceDomain.getRequestid(), msg);
		}
		try {
			sksProjectPriceService.saveOrUpdateProjectPrice(projectPriceDomain);
			// Order matters: the project price row is stored first, then the derived price record
			// is built and saved. If the second step throws, the first write has already happened
			// and the caller only receives an error string.
			return saveMpriceDomain(mpMpriceDomain(projectPriceDomain), projectPriceDomain.getTenantCode(), projectPriceDomain.getRequestid());
		}catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProjectPriceOne.e", e);
			return makeErrorReturn(projectPriceDomain.getRequestid(), e.getErrMsg());
		}catch (Exception e) {
			logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProjectPriceOne.e1", e);
			return makeErrorReturn(projectPriceDomain.getRequestid(), e.getMessage());
		}
	}
	/**
	 * Builds one price record from a project-price row: one SKU condition (skuNo = standby) and
	 * one member condition (userinfoOpcode1 = projectid), both carrying the row's tenant code. The
	 * opcode is the requestid, so the same request maps to the same price record on a later
	 * update.
	 */
	private MpMpriceDomain mpMpriceDomain(SksProjectPriceDomain sksProjectPriceDomain){
		List<MpMpriceConfDomain> mpMpriceConfDomainList = new ArrayList<>();
		List<MpMpriceMemDomain> mpMpriceMemDomainList = new ArrayList<>();
		MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();
		mpMpriceDomain.setMpriceName("工程特价");
		mpMpriceDomain.setMpriceOpcode(sksProjectPriceDomain.getRequestid());
		mpMpriceDomain.setMpriceWeight(1);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// A date that fails to parse is only logged; the domain is still returned with the start
		// or end date left unset, and saving goes ahead. Only a ParseException is caught here, so
		// any other exception from parse reaches the caller's catch blocks.
		try {
			mpMpriceDomain.setMpriceSydate(simpleDateFormat.parse(sksProjectPriceDomain.getVondt()));
			mpMpriceDomain.setMpriceEydate(simpleDateFormat.parse(sksProjectPriceDomain.getBisdt()));
		}catch (ParseException e) {
			logger.error("SKS.RsGoodsBaseServicempMpriceDomain.params");
		}
		mpMpriceDomain.setMemberName("示例企业"); 
		mpMpriceDomain.setDataState(2);
		mpMpriceDomain.setMpriceOpcode1("1");
		mpMpriceDomain.setMpricePro(sksProjectPriceDomain.getProjectid());
		mpMpriceDomain.setMpricePrice(sksProjectPriceDomain.getPrice());
		mpMpriceDomain.setGoodsClass(sksProjectPriceDomain.getStandby());
		MpMpriceConfDomain mpMpriceConfDomain = new MpMpriceConfDomain();
		mpMpriceConfDomain.setTenantCode(sksProjectPriceDomain.getTenantCode());
		mpMpriceConfDomain.setMpriceConfMprice(sksProjectPriceDomain.getPrice());
		mpMpriceConfDomain.setMpriceConfPrice(sksProjectPriceDomain.getPrice());
		mpMpriceConfDomain.setMpriceConfType("skuNo");
		mpMpriceConfDomain.setMpriceConfTerm("=");
		mpMpriceConfDomain.setMpriceConfValue(sksProjectPriceDomain.getStandby());
		// A null remark becomes an empty string, so the condition's second value is never null.
		mpMpriceConfDomain.setMpriceConfValue1(sksProjectPriceDomain.getRemark()==null?"":sksProjectPriceDomain.getRemark());
		
		mpMpriceConfDomainList.add(mpMpriceConfDomain);
		MpMpriceMemDomain mpMpriceMemDomain = new MpMpriceMemDomain();
		mpMpriceMemDomain.setTenantCode(sksProjectPriceDomain.getTenantCode());
		mpMpriceMemDomain.setMpriceMemType("userinfoOpcode1");
		mpMpriceMemDomain.setMpriceMemTerm("=");
		mpMpriceMemDomain.setMpriceMemValue(sksProjectPriceDomain.getProjectid());
		mpMpriceMemDomain.setMpriceMemValue1("工程特价-项目");
		mpMpriceMemDomainList.add(mpMpriceMemDomain);
		mpMpriceDomain.setMpMpriceConfDomainList(mpMpriceConfDomainList);
		mpMpriceDomain.setMpMpriceMemDomainList(mpMpriceMemDomainList);
		return mpMpriceDomain;
		
	}

	@Override
	public String sendDeleteProjectPriceOne(String requestid, String tenantCode) {
		logger.error("SKS.RsGoodsBaseService.sendDeleteProjectPriceOne.requestid", requestid);
		if(StringUtils.isEmpty(requestid)||StringUtils.isBlank(tenantCode)){
			return makeErrorReturn(null, "数据为空");
		}
		// The delete is keyed on the stored row's id; the success return echoes the stored
		// requestid.
		SksProjectPrice sksProjectPrice = sksProjectPriceService.getProjectPriceByCode(tenantCode, requestid);
		if(null==sksProjectPrice){
			logger.error("SKS.RsGoodsBaseService.sendDeleteProjectPriceOne.msg" + sksProjectPrice);
			return makeErrorReturn(requestid, "状态库信息不存在");
		}
		try {
			sksProjectPriceService.deleteProjectPrice(sksProjectPrice.getId());
			return makeSuccessReturn(sksProjectPrice.getRequestid());
		}catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.sendDeleteProjectPriceOne.e", e);
			return makeErrorReturn(sksProjectPrice.getRequestid(), e.getErrMsg());
		}catch (Exception e) {
			logger.error("SKS.RsGoodsBaseService.sendDeleteProjectPriceOne.e1", e);
			return makeErrorReturn(sksProjectPrice.getRequestid(), e.getMessage());
		}
	}
}
