package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.GoodsInfoDomain;
import com.talvibex.laser.service.resources.domain.OrgCompanyDomain;
import com.talvibex.laser.service.resources.domain.OrgDepartDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.UmUserinfoDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.FileType;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {
    private RsResourceGoodsMapper rsResourceGoodsMapper;
	private RsSkuService rsSkuService;
    private RsGoodsOtherService rsGoodsOtherService;


	@Override
	public List<RsSenddata>  updateGoodsRelNum(RsResourceGoodsDomain rsResourceGoodsDomain)  throws ApiException {
		if(null == rsResourceGoodsDomain){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsRelNum.null","rsResourceGoodsDomain is null") ;
		}
		// Only goods with goodsPro "5" that carry relations are recalculated. Anything else
		// returns null rather than an empty list.
		if(!"5".equals(rsResourceGoodsDomain.getGoodsPro()) || ListUtil.isEmpty(rsResourceGoodsDomain.getRsGoodsRelDomainList())){
			return null;
		}
		if(ListUtil.isEmpty(rsResourceGoodsDomain.getRsSkuDomainList())){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsRelNum.list","list is null") ;
		}
		List<RsSenddata> relist=new ArrayList<RsSenddata>();
		for(RsSkuDomain rsSku : rsResourceGoodsDomain.getRsSkuDomainList()){
			if(null == rsSku){
				throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsRelNum.rsSku","rsSku is null") ;
			}
			if(ListUtil.isEmpty(rsSku.getRsGoodsRelDomainList())){
				throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsRelNum.rel",rsSku.getSkuCode()) ;
			}
			EditSkuDomain editSkuDomain = new EditSkuDomain();
			editSkuDomain.setGoodsCode(rsSku.getGoodsCode());
			editSkuDomain.setSkuCode(rsSku.getSkuCode());

			if(null == rsSku.getGoodsNum()) rsSku.setGoodsNum(BigDecimal.ZERO);
			if(null == rsSku.getGoodsWeight()) rsSku.setGoodsWeight(BigDecimal.ZERO);
			if(null == rsSku.getGoodsSupplynum()) rsSku.setGoodsSupplynum(BigDecimal.ZERO);
			for(RsGoodsRelDomain rsGoodsRelDomain : rsSku.getRsGoodsRelDomainList()){
				if("3".equals(rsGoodsRelDomain.getGoodsRelType())) {
					if(StringUtils.isBlank(rsGoodsRelDomain.getSkuNo())){//关联sku编码为空时跳过
						continue;
					}
					Map<String,Object> map= getQueryMapParam(
							"skuNo,goodsClass,memberCode,memberCcode,channelCode,tenantCode"
							, new Object[]{
									rsGoodsRelDomain.getSkuNo(),
									rsSku.getGoodsClass(),
									rsSku.getMemberCode(),
									rsSku.getMemberCcode(),
									rsSku.getChannelCode(),
									rsSku.getTenantCode()});
					QueryResult<RsSku> qlist=rsSkuService.querySkuOnePage(map);
					if(null == qlist || ListUtil.isEmpty(qlist.getList())){
						logger.debug("rs.RsResourceGoodsServiceImpl.updateGoodsRelNum.qlist",rsSku.getSkuCode()+"==>"+map.toString());
						// A missing related SKU forces the quantity to zero. A later related SKU
						// with stock can still overwrite that zero, because it is replaced
						// whenever the quotient is smaller than zero, or the quantity is null.
						editSkuDomain.setGoodsNum(BigDecimal.ZERO);
						continue;
					}
					// A missing relation number defaults to 1, so the divisor is never null. A
					// relation number of zero would still make the division throw.
					if(null == rsGoodsRelDomain.getGoodsRelNum()) rsGoodsRelDomain.setGoodsRelNum(BigDecimal.ONE);
					RsSku relRsSku= qlist.getList().get(0);
					if(null == relRsSku.getGoodsSupplynum()) relRsSku.setGoodsSupplynum(BigDecimal.ZERO);
					if(relRsSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO) > 0){
						// Divides with rounding mode 5 (BigDecimal ROUND_HALF_DOWN) at the scale
						// of the supply number. For example, a supply of 10 with relation number 3
						// gives 3, so only whole sets are counted when the supply has no decimals.
						BigDecimal divide=relRsSku.getGoodsSupplynum().divide(rsGoodsRelDomain.getGoodsRelNum(),5);
						if(null == editSkuDomain.getGoodsNum()){
							editSkuDomain.setGoodsNum(divide);
						}else if(-1== divide.compareTo(editSkuDomain.getGoodsNum())){
							editSkuDomain.setGoodsNum(divide);
						}
					}else{
						editSkuDomain.setGoodsNum(BigDecimal.ZERO);
					}

				}else{
					logger.debug("rs.RsResourceGoodsServiceImpl.updateGoodsRelNum.goodsRelType", rsSku.getSkuCode());
				}
			}

			// The supply number is set to the computed goods number. When no relation of type "3"
			// produced a value, both stay null.
			editSkuDomain.setGoodsSupplynum(editSkuDomain.getGoodsNum());
			editSkuDomain.setTenantCode(rsSku.getTenantCode());
			editSkuDomain.setSkuEdit(true);

			editSkuDomain.setGoodsNo(rsSku.getGoodsNo());
			editSkuDomain.setChannelCode(rsSku.getChannelCode());

			editSkuDomain.setGoodsCode(rsSku.getGoodsCode());
			editSkuDomain.setSkuCode(rsSku.getSkuCode());
			editSkuDomain.setTenantCode(rsSku.getTenantCode());
			editSkuDomain.setSkuId(rsSku.getSkuId());
			List<RsSenddata> trelist= updateSkuEdit(editSkuDomain);
			if(ListUtil.isNotEmpty(trelist)){
				relist.addAll(trelist);
			}
		}
		return relist;
	}

	@Override
	public String updateOrgChannelGoods(List<GoodsInfoDomain> goodsInfoList) throws ApiException{
		// The tenant is taken from the first element only, and the channel map is rebuilt once for
		// the whole list.
		if(ListUtil.isEmpty(goodsInfoList) || goodsInfoList.get(0)==null){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.sendUpdateOrgChannelGoods", "goodsInfoList is null");
		}
		//初始化渠道信息
		initChannelCode(goodsInfoList.get(0).getTenantCode());
		for(GoodsInfoDomain goodsInfoDomain : goodsInfoList) {
			if (StringUtils.isBlank(goodsInfoDomain.getGoodsCode()) || StringUtils.isBlank(goodsInfoDomain.getTenantCode()) ){
				logger.error("rs.RsResourceGoodsServiceImpl.sendUpdateOrgChannelGoods", "queryResourceGoodsModelPage params is null");
				continue;
			}
			List<RsResourceGoods> rsResourceGoodsList=queryResourceGoodsModelPage(getQueryMapParam(
					"goodsNo,tenantCode"
					, new Object[]{
							goodsInfoDomain.getGoodsCode(),
							goodsInfoDomain.getTenantCode()}));
			if(ListUtil.isEmpty(rsResourceGoodsList)){
				// A single goods code with no stored goods aborts the whole batch. Goods processed
				// earlier keep their changes.
				throw new ApiException("rs.RsResourceGoodsServiceImpl.sendUpdateOrgChannelGoods", " queryResourceGoodsModelPage rsResourceGoodsList is null");
			}
			List<RsResourceGoodsDomain> collect = rsResourceGoodsList.stream().map((p) -> make(p)).collect(Collectors.toList());
			updateChannelGoods(collect, goodsInfoDomain, "B2B", "B2B-COM");
		}
		return null;
	}

	@Override
	public void fixPlatGoods() {
		rsResourceGoodsMapper.fixPlatGoodsPart1();
		// The two parts run in this order and without a shared rollback here.
		rsResourceGoodsMapper.fixPlatGoodsPart2();
    }

	@Override
	public void updateResourceGoodsFile(String goodsCode, String tenantCode, List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		if(StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode) || CollectionUtils.isEmpty(rsGoodsFileDomainList)){
			logger.error("rs.RsResourceGoodsServiceImpl.updateResourceGoodsFile param null");
			return;
		}
		Map<String, Object> paramMap=getQueryParamMap("goodsCode,tenantCode",new Object[]{goodsCode,tenantCode});
		RsResourceGoods rsResourceGoods=getResourceGoodsModelByCode(paramMap);
		if(null == rsResourceGoods){
			logger.error("rs.RsResourceGoodsServiceImpl.updateResourceGoodsFile rsResourceGoods null");
			return;
		}
		// Existing files are deleted before the new list is saved, so the call replaces files
		// rather than merging them.
		rsGoodsOtherService.delGoodsFileBySkuCode(paramMap);
		rsGoodsOtherService.saveGoodsFileList(rsGoodsFileDomainList);
		// The first file is the default picture. If it is not an image, the first image in the
		// list replaces it.
		String dataPic=rsGoodsFileDomainList.get(0).getGoodsFileUrl();
		boolean picflag=false;
		if(!FileType.fileTypepic(dataPic)) {
			picflag=true;
		}
		for(RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList){
			if(picflag && FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
				dataPic=rsGoodsFileDomain.getGoodsFileUrl();
				picflag=false;
			}
			// A file whose default state is 1 and that is an image wins over all others and ends
			// the search.
			if(null != rsGoodsFileDomain.getDefaultState()
					&& rsGoodsFileDomain.getDefaultState() == ResourcesConstants.FILE_DEFAULTSTATE_1
					&& FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
				dataPic=rsGoodsFileDomain.getGoodsFileUrl();
				break;
			}
		}
		rsResourceGoods.setDataPic(dataPic);
		updateResourceGoodsModel(rsResourceGoods);
    }

	@Override
	public List<String> queryGoodsNo(Map<String, Object> map){
		try {
			return rsResourceGoodsMapper.queryGoodsNo(map);
		}  catch (Exception e) {
			logger.error("rs.RsResourceGoodsServiceImpl.querySkuSensitModelPage", e);
			// Query failures are logged and returned as null, not thrown, so callers must handle
			// null.
			return null;
		}

	}

	public static Map<String, OrgCompanyDomain> channelDomainMap = new HashMap<>();

	public void updateChannelGoods(List<RsResourceGoodsDomain> rsResourceGoodsList,
								   GoodsInfoDomain goodsInfo,
								   String classPCode,
								   String classCode) {
		if(ListUtil.isEmpty(rsResourceGoodsList)){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.sendUpdateChannelGoods", "rsResourceGoodsList is null");
		}
		OrgCompanyDomain channelDomain=getChannelDomain(goodsInfo.getOrgCode(), goodsInfo.getChannelCode(),goodsInfo.getTenantCode(),classCode);
		// Throws NullPointerException when the channel map holds no entry with a depart and
		// channel for this org and channel.
		String channelCode=channelDomain.getOrgDepartDomain().getDisChannel().getChannelCode();
		List<RsResourceGoodsDomain> goodsPList = rsResourceGoodsList.stream().filter((p) -> classPCode.equals(p.getGoodsClass())).collect(Collectors.toList());
		if(ListUtil.isEmpty(goodsPList)){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.sendUpdateChannelGoods", "rsResourceGoodsPList is null");
		}
		RsResourceGoodsDomain goodsDomain=null;
		// For "B2B-DEA" the source goods must be the one whose property1 equals the org code. If
		// none matches, get(0) on the empty filtered list throws.
		if("B2B-DEA".equals(classCode)){
			List<RsResourceGoodsDomain> goodsPList1= goodsPList.stream().filter(p -> goodsInfo.getOrgCode().equals(p.getGoodsProperty1())).collect(Collectors.toList());
			goodsDomain=goodsPList1.get(0);
		}
		if(null == goodsDomain){
			goodsDomain=goodsPList.get(0);
		}
		List<RsResourceGoodsDomain> goodsList = rsResourceGoodsList.stream()
				.filter((p) -> classCode.equals(p.getGoodsClass()) && channelCode.equals(p.getChannelCode()))
				.collect(Collectors.toList());
		if(ListUtil.isNotEmpty(goodsList)){
			RsResourceGoodsDomain goods=goodsList.get(0);
			logger.info("rs.RsResourceGoodsServiceImpl.sendUpdateChannelGoods",goods.getGoodsCode()+"渠道商品已存在的更新:"+channelCode);
		}else{
			RsResourceGoodsDomain goodsDomainNew=makeGoodsYG(goodsDomain, goodsInfo, classCode);
			RsResourceGoodsDomain resourceGoodsDomain=saveResourceGoodsYG(goodsDomainNew);
			// The newly saved channel goods is put at the front of the shared list, so the
			// recursive "B2B-DEA" pass below can use it as a "B2B-COM" source.
			rsResourceGoodsList.add(0,resourceGoodsDomain);
		}
		if("B2B-DEA".equals(classCode)){
			return;
		}
		// This is the second and last level. It runs once with the "B2B-COM" goods as parents, and
		// the "B2B-DEA" check above ends the recursion.
		updateChannelGoods(rsResourceGoodsList, goodsInfo, "B2B-COM", "B2B-DEA");
	}

	public RsResourceGoodsDomain makeGoodsYG(RsResourceGoodsDomain resourceGoodsDomain, GoodsInfoDomain goodsInfo, String classCode) {
		OrgCompanyDomain orgCompanyDomain = getChannelDomain(goodsInfo.getOrgCode(), goodsInfo.getChannelCode(), goodsInfo.getTenantCode(), classCode);
		OrgDepartDomain orgDepartDomain = orgCompanyDomain.getOrgDepartDomain();
		DisChannel disChannel = orgDepartDomain.getDisChannel();

		RsResourceGoodsDomain goodsDomain = new RsResourceGoodsDomain();
		try {
			// A failed copy is only printed. The new goods then continues with just the fields set
			// below.
			BeanUtils.copyAllPropertysNotNull(goodsDomain, resourceGoodsDomain);
		} catch (Exception e) {
			e.printStackTrace();
		}
		goodsDomain.setGoodsProperty1(orgCompanyDomain.getCompanyOcode());
		goodsDomain.setGoodsProperty2(orgDepartDomain.getDepartShortcode());

		goodsDomain.setMemberMcode(resourceGoodsDomain.getMemberCode());
		goodsDomain.setMemberMname(resourceGoodsDomain.getMemberName());
		goodsDomain.setChannelCode(disChannel.getChannelCode());
		goodsDomain.setChannelName(disChannel.getChannelName());
		goodsDomain.setMemberCode(disChannel.getMemberCode());
		goodsDomain.setMemberName(disChannel.getMemberName());
		goodsDomain.setGoodsClass(classCode);
		goodsDomain.setGoodsOldcode(resourceGoodsDomain.getGoodsCode());
		goodsDomain.setGoodsCodeOld(resourceGoodsDomain.getGoodsCode());

		// The SKU is built while goodsDomain still carries the copied source goods code, because
		// makeSkuYG looks up SKUs by it. Id and code are cleared only afterwards.
		goodsDomain.setRsSkuDomain(makeSkuYG(goodsDomain, classCode));
		goodsDomain.setGoodsId(null);
		goodsDomain.setGoodsCode(null);
		goodsDomain.setGoodsSale1(resourceGoodsDomain.getGoodsSale1());

		return goodsDomain;
	}

	private RsSkuDomain makeSkuYG(RsResourceGoodsDomain resourceGoodsDomain, String classCode) {
		QueryResult<RsSkuDomain> rsSkuResult=rsSkuService.querySkuPage(getQueryMapParam("goodsCode,tenantCode"
				,new Object[]{resourceGoodsDomain.getGoodsCode(),resourceGoodsDomain.getTenantCode()}));
		if (rsSkuResult == null || ListUtil.isEmpty(rsSkuResult.getList())) {
			// The channel copy needs at least one source SKU. Only the first one found is copied.
			throw new ApiException("rs.RsResourceGoodsServiceImpl.makeGoodsYG", "querySkuPage is null");
		}
		RsSkuDomain skuDomain = rsSkuResult.getList().get(0);
		RsSkuDomain skuDomaNew = new RsSkuDomain();
		try {
			BeanUtils.copyAllPropertysNotNull(skuDomaNew, skuDomain);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Id and code are cleared so saveSku creates a new SKU instead of overwriting the source.
		// The old codes are kept in the *Old fields.
		skuDomaNew.setSkuId(null);
		skuDomaNew.setSkuCode(null);
		skuDomaNew.setMemberMcode(resourceGoodsDomain.getMemberMcode());
		skuDomaNew.setMemberMname(resourceGoodsDomain.getMemberMname());
		skuDomaNew.setChannelCode(resourceGoodsDomain.getChannelCode());
		skuDomaNew.setChannelName(resourceGoodsDomain.getChannelName());
		skuDomaNew.setMemberCode(resourceGoodsDomain.getMemberCode());
		skuDomaNew.setMemberName(resourceGoodsDomain.getMemberName());
		skuDomaNew.setGoodsClass(classCode);
		skuDomaNew.setGoodsOldcode(resourceGoodsDomain.getGoodsCode());
		skuDomaNew.setSkuOldcode(skuDomain.getSkuCode());
		skuDomaNew.setSkuCodeOld(skuDomain.getSkuCode());

		return skuDomaNew;
	}

	public RsResourceGoodsDomain saveResourceGoodsYG(RsResourceGoodsDomain rsResourceGoodsDomain)throws ApiException {
		if (null == rsResourceGoodsDomain) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.saveResourceGoodsYG", "rsResourceGoodsDomain is null");
		}
		RsResourceGoods rsResourceGoods = makeResourceGoods(rsResourceGoodsDomain, null);
		setResourceGoodsDefault(rsResourceGoods);
		saveResourceGoodsModel(rsResourceGoods);
		// The code produced by saving the goods is passed down to the SKU before it is saved, so
		// the SKU is linked to the new goods.
		rsResourceGoodsDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
		rsResourceGoodsDomain.getRsSkuDomain().setGoodsCode(rsResourceGoods.getGoodsCode());
		String skuCode = rsSkuService.saveSku(rsResourceGoodsDomain.getRsSkuDomain());
		rsResourceGoodsDomain.getRsSkuDomain().setSkuCode(skuCode);

		return rsResourceGoodsDomain;
	}

	public void initComChannelCode(String tenantCode) {
		List<OrgCompanyDomain> orgCompanyDomainList = queryCompany(tenantCode);

		List<String> companyCodeList = orgCompanyDomainList.stream().map(p -> p.getCompanyCode()).collect(Collectors.toList());
		List<UmUserinfoDomain> umUserinfoDomainList = queryUserinfo(tenantCode, companyCodeList, "B2B");
		List<String> userinfoCodeList = umUserinfoDomainList.stream().map(p -> p.getUserinfoCode()).collect(Collectors.toList());
		List<DisChannel> dischannelList = queryChannel(tenantCode, userinfoCodeList);

		for (OrgCompanyDomain companyDomain : orgCompanyDomainList) {
			for (UmUserinfoDomain userinfoDomain : umUserinfoDomainList) {
				if (!companyDomain.getCompanyCode().equals(userinfoDomain.getCompanyCode())) {
					continue;
				}
				for (DisChannel disChannel : dischannelList) {
					if (!userinfoDomain.getUserinfoCode().equals(disChannel.getMemberCode())) {
						continue;
					}
					OrgDepartDomain departDomain = new OrgDepartDomain();
					companyDomain.setOrgDepartDomain(departDomain);
					departDomain.setDisChannel(disChannel);
					// Company-level key with the fixed suffix ":00". The same companyDomain object
					// is stored and mutated in place, so when a company has several matching
					// channels the last one wins.
					channelDomainMap.put(companyDomain.getCompanyOcode() + ":00", companyDomain);
				}
			}
		}
	}

	public void initChannelCode(String tenantCode) {
		// Reuses the cached map only when it holds more than 20 entries; a cache with 20 or fewer
		// entries is treated as incomplete, and the whole map is rebuilt from the company,
		// department, user and channel queries.
		channelDomainMap = DisUtil.getMapJson("yg-channel-code", String.class, OrgCompanyDomain.class);
		if (channelDomainMap != null && channelDomainMap.size() > 20){
			return;
		}
		// Starts from an empty map before rebuilding. Company-level entries ("<companyOcode>:00")
		// are written first, then department-level entries are added on top, and the combined map
		// is written back to the cache.
		channelDomainMap = new HashMap<>();
		initComChannelCode(tenantCode);

		List<OrgCompanyDomain> orgCompanyDomainList = queryCompany(tenantCode);

		List<String> companyCodeList = orgCompanyDomainList.stream().map(p -> p.getCompanyCode()).collect(Collectors.toList());
		List<OrgDepartDomain> departDomainList = queryDepart(tenantCode, companyCodeList);
		List<String> departCodeList = departDomainList.stream().map(p -> p.getDepartCode()).collect(Collectors.toList());
		List<UmUserinfoDomain> umUserinfoDomainList = queryUserinfo(tenantCode, departCodeList, "B2B-DEA");
		List<String> userinfoCodeList = umUserinfoDomainList.stream().map(p -> p.getUserinfoCode()).collect(Collectors.toList());
		List<DisChannel> dischannelList = queryChannel(tenantCode, userinfoCodeList);

		for (OrgCompanyDomain companyDomain : orgCompanyDomainList) {
			for (OrgDepartDomain departDomain : departDomainList) {
				if (!companyDomain.getCompanyCode().equals(departDomain.getCompanyCode())) {
					continue;
				}
				String userinfoCode=null;
				for(UmUserinfoDomain userinfoDomain : umUserinfoDomainList){
					if (departDomain.getDepartCode().equals(userinfoDomain.getDepartCode())) {
						userinfoCode=userinfoDomain.getUserinfoCode();
						break;
					}
				}
					for (DisChannel disChannel : dischannelList) {
						// When no user matched the department, userinfoCode stays null. equals
						// then returns false for every channel, so that department adds no entry.
						if (!disChannel.getMemberCode().equals(userinfoCode)) {
							continue;
						}
						OrgCompanyDomain domain = makeCom(companyDomain);
						domain.setOrgDepartDomain(departDomain);
						departDomain.setDisChannel(disChannel);
						// Department-level key, for example company ocode "A1" with department
						// shortcode "D7" gives "A1:D7". The same DisChannel is set on the shared
						// departDomain, so a later matching channel for the same department
						// replaces it.
						channelDomainMap.put(companyDomain.getCompanyOcode() + ":" + departDomain.getDepartShortcode(), domain);
				}
			}
		}
		DisUtil.setJsonVer("yg-channel-code", channelDomainMap);
	}

}
