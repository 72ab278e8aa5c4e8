package com.talvibex.laser.service.ext.bus.data.service.impl;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.ComConstants;
import com.talvibex.laser.service.ext.bus.data.domain.dis.DisChannelReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.dis.DisDgoods;
import com.talvibex.laser.service.ext.bus.data.domain.dis.DisDgoodsScopelistDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsClasstreeDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsGoodsClassDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSkuDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSkuReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.u9.ResourceGoodsU9;
import com.talvibex.laser.service.ext.bus.data.service.BusRsGoodsService;
import com.talvibex.laser.service.ext.bus.data.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.springframework.util.CollectionUtils;

public class BusRsGoodsServiceImpl extends RsGoodsBaseService  implements BusRsGoodsService {
    private String SYS_CODE = "busdata.BusRsGoodsServiceImpl";
    private static final SupperLogUtil logger = new SupperLogUtil(BusRsGoodsServiceImpl.class);
	/**
	 * 检查商品分类变更并修改
	 * 
	 * @param rsResourceGoodsDomain
	 * @param tenantCode
	 * @param internalRouter
	 * @throws Exception
	 */
	private void checkGoodsClassChangeAndModify(RsResourceGoodsDomain rsResourceGoodsDomain, String tenantCode,
			InternalRouter internalRouter) throws Exception {
		String oneClasstreeShopcode = rsResourceGoodsDomain.getOneClasstreeShopcode();
		String secondClasstreeShopcode = rsResourceGoodsDomain.getSecondClasstreeShopcode();
		String classtreeShopcode = rsResourceGoodsDomain.getClasstreeShopcode();
		Map<String, Object> goodsClassMap = new HashMap<String, Object>() {
			{
				put("tenantCode", tenantCode);
				// The three front-end category codes are joined with commas into one query value,
				// for example "A,B,C"; a null code is joined as the text "null".
				put("goodsClassEocode", oneClasstreeShopcode + "," + secondClasstreeShopcode + "," + classtreeShopcode);
			}
		};
		QueryResult<RsGoodsClassDomain> rsGoodsClassDomainQueryResult = queryRsGoodsClassPage(goodsClassMap);
		// Anything other than exactly three rows, including an empty or null result, fails the
		// whole check with a RuntimeException, so a shared or missing code among the three stops
		// the sync.
		if (null != rsGoodsClassDomainQueryResult && !ListUtil.isEmpty(rsGoodsClassDomainQueryResult.getList())
				&& rsGoodsClassDomainQueryResult.getList().size() == 3) {
			List<RsGoodsClassDomain> goodsClassList = rsGoodsClassDomainQueryResult.getList();
			RsGoodsClassDomain oneRsGoodsClassDomain = goodsClassList.stream()
					.filter(item -> item.getGoodsClassParentcode().equals("-1")).collect(Collectors.toList()).get(0);
			// Only a changed name triggers an update call, so unchanged levels cost no remote
			// call. A null stored name throws here.
			if (!oneRsGoodsClassDomain.getGoodsClassName().equals(rsResourceGoodsDomain.getOneClasstreeShopname())) {
				oneRsGoodsClassDomain.setGoodsClassName(rsResourceGoodsDomain.getOneClasstreeShopname());
				//调用更新方法
				updateRsGoodsClass(internalRouter, oneRsGoodsClassDomain);
			}
			// The second level is found by its parent being the level-one code, so this lookup
			// depends on the row above; a row whose parent is outside the three returned throws at
			// get(0).
			RsGoodsClassDomain secondGoodsClassDomain = goodsClassList.stream()
					.filter(item -> item.getGoodsClassParentcode().equals(oneRsGoodsClassDomain.getGoodsClassCode()))
					.collect(Collectors.toList()).get(0);
			if (!secondGoodsClassDomain.getGoodsClassName()
					.equals(rsResourceGoodsDomain.getSecondClasstreeShopname())) {
				secondGoodsClassDomain.setGoodsClassName(rsResourceGoodsDomain.getSecondClasstreeShopname());
				// 调用更新
				updateRsGoodsClass(internalRouter, secondGoodsClassDomain);
			}
			// The third level hangs off the second level found above, so the three lookups must
			// stay in this order.
			RsGoodsClassDomain goodsClassDomain = goodsClassList.stream()
					.filter(item -> item.getGoodsClassParentcode().equals(secondGoodsClassDomain.getGoodsClassCode()))
					.collect(Collectors.toList()).get(0);
			if (!goodsClassDomain.getGoodsClassName().equals(rsResourceGoodsDomain.getClasstreeShopname())) {
				goodsClassDomain.setGoodsClassName(rsResourceGoodsDomain.getClasstreeShopname());
				// 调用更新
				updateRsGoodsClass(internalRouter, goodsClassDomain);
			}
		} else {
			logger.error(SYS_CODE + ".checkClassTreeAndGoodsClassChanngeAndModify", "修改分类信息时候没有找到相应的前台分类!数据查询错误!");
			throw new RuntimeException("修改分类信息时候没有找到相应的前台分类!数据查询错误!");
		}

	}

	/**
	 * 调用更新
	 * 
	 * @param internalRouter
	 * @param rsGoodsClassDomain
	 * @throws Exception
	 */
	private void updateRsGoodsClass(InternalRouter internalRouter, RsGoodsClassDomain rsGoodsClassDomain)
			throws Exception {
		Map<String, Object> paramMap = new HashMap<String, Object>() {
			{
				put("rsGoodsClassDomain", rsGoodsClassDomain);
			}
		};
		internalRouter.inInvoke("rs.goodsClass.updateGoodsClass", paramMap);
	}


	/**
	 * 检查分类变更并修改
	 * 
	 * @param rsResourceGoodsDomain
	 * @param tenantCode
	 * @param internalRouter
	 * @throws Exception
	 */
	private void checkClassTreeChangeAndModify(RsResourceGoodsDomain rsResourceGoodsDomain, String tenantCode,
			InternalRouter internalRouter) throws Exception {
		String oneClasstreeCode = rsResourceGoodsDomain.getClassificationCode1();
		String secondClasstreeCode = rsResourceGoodsDomain.getClassificationCode2();
		String classtreeCode = rsResourceGoodsDomain.getClasstreeCode();
		Map<String, Object> classTreeMap = new HashMap<String, Object>() {
			{
				put("tenantCode", tenantCode);
				// Same comma-joined lookup as the front-end categories, built from the two
				// classification codes and the back-end tree code.
				put("classtreeEocode", oneClasstreeCode + "," + secondClasstreeCode + "," + classtreeCode);
			}
		};
		QueryResult<RsClasstreeDomain> rsClasstreeDomainQueryResult = queryRsClasstreePage(classTreeMap);
		// Exactly three back-end tree rows are required; any other count throws, which stops the
		// caller.
		if (null != rsClasstreeDomainQueryResult && !ListUtil.isEmpty(rsClasstreeDomainQueryResult.getList())
				&& rsClasstreeDomainQueryResult.getList().size() == 3) {
			List<RsClasstreeDomain> rsClassTreelist = rsClasstreeDomainQueryResult.getList();
			// The root row is the one with parent "-1"; the next two lookups chain from it, so
			// their order matters.
			RsClasstreeDomain oneRsClasstree = rsClassTreelist.stream()
					.filter(item -> item.getClasstreeParentcode().equals("-1")).collect(Collectors.toList()).get(0);
			if (!oneRsClasstree.getClasstreeName().equals(rsResourceGoodsDomain.getClassificationName1())) {
				oneRsClasstree.setClasstreeName(rsResourceGoodsDomain.getClassificationName1());
				// 调用更新方法
				updateRsClassTree(oneRsClasstree, internalRouter);
			}
			RsClasstreeDomain secondRsClasstreeDomain = rsClassTreelist.stream()
					.filter(item -> item.getClasstreeParentcode().equals(oneRsClasstree.getClasstreeCode()))
					.collect(Collectors.toList()).get(0);
			if (!secondRsClasstreeDomain.getClasstreeName()
					.equals(rsResourceGoodsDomain.getClassificationName2())) {
				secondRsClasstreeDomain.setClasstreeName(rsResourceGoodsDomain.getClassificationName2());
				//调用更新
				updateRsClassTree(secondRsClasstreeDomain, internalRouter);
			}
			RsClasstreeDomain rsClasstreeDomain = rsClassTreelist.stream().filter(
					item -> item.getClasstreeParentcode().equals(secondRsClasstreeDomain.getClasstreeCode()))
					.collect(Collectors.toList()).get(0);
			if (!rsClasstreeDomain.getClasstreeName().equals(rsResourceGoodsDomain.getClasstreeName())) {
				rsClasstreeDomain.setClasstreeName(rsResourceGoodsDomain.getClasstreeName());
				//调用更新
				updateRsClassTree(rsClasstreeDomain, internalRouter);
			}
		}else {
			logger.error(SYS_CODE+".checkClassTreeChangeAndModify.checkClassTreeAndGoodsClassChanngeAndModify", "修改分类信息时候没有找到相应的后台分类!数据查询错误!");
			throw new RuntimeException("修改分类信息时候没有找到相应的后台分类!数据查询错误!");
		}
	}
	/**
	 * 调用更新
	 * 
	 * @param rsClasstree
	 * @param internalRouter
	 * @throws Exception
	 */
	private void updateRsClassTree(RsClasstreeDomain rsClasstree, InternalRouter internalRouter) throws Exception {
		Map<String, Object> paramMap = new HashMap<String, Object>() {
			{
				// The tree domain is sent as a JSON string, while the goods class update passes
				// the domain object itself.
				put("rsClasstreeDomain",
						JsonUtil.buildNormalBinder().toJson(rsClasstree));
			}
		};
		internalRouter.inInvoke("rs.rsClasstree.updateClasstree", paramMap);
	}
	
	
	/** datetime转字符串
	 * @param time
	 * @return
	 */
	private String getStringlocalDateTimeBy(LocalDateTime time) {
		// The output has the form "2024-01-05 09:03:07", with a 24-hour clock.
		DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");// 设置日期格式
		return df.format(time);
	}
	
	/** 调用添加方法
	 * @param resourceGoodsU9
	 * @param disDgoods
	 * @param disChannels
	 * @return
	 */
	private RsSkuReDomain saveResourceGoods(ResourceGoodsU9 resourceGoodsU9,List<DisDgoods> disDgoods,List<DisChannelReDomain> disChannels){
		//构建商品详情
		RsResourceGoodsDomain rsResourceGoodsDomain=buildrResourceGoodsDomain(resourceGoodsU9);
		//构建sku信息
		buildRsSkuDomainList(resourceGoodsU9,rsResourceGoodsDomain,ComConstants.tenantCode, disDgoods, disChannels);
		// The SKU list is attached to the goods domain inside the builder, so the save call sends
		// goods and SKUs together.
		return sendSaveExcelBusGoods(rsResourceGoodsDomain);
	}
	
	//封装SKU信息
	private List<RsSkuDomain> buildRsSkuDomainList(ResourceGoodsU9 item,RsResourceGoodsDomain rsResourceGoodsDomain,String tenantCode, 
			List<DisDgoods> disDgoods,List<DisChannelReDomain> disChannels){
		List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
		RsSkuDomain rsSkuDomain = new RsSkuDomain();
		rsSkuDomain.setPricesetNprice(new BigDecimal("9999999"));//默认价格
		rsSkuDomain.setGoodsNum(new BigDecimal("1"));//商品sku数量
		rsSkuDomain.setTenantCode(tenantCode);//租户
		rsSkuDomain.setGoodsEocode(rsResourceGoodsDomain.getGoodsEocode());//同步商品对象的eocode
		rsSkuDomain.setSkuEocode(item.getItemCode());//同步商品对象的code
		try {
			// Non-null properties are copied from the goods domain onto the SKU; a copy failure is
			// only printed, and building carries on with the defaults above.
			BeanUtils.copyAllPropertysNotNull(rsSkuDomain, rsResourceGoodsDomain);//复制非空属性
		} catch (Exception e) {
			e.printStackTrace();
		}
		rsSkuDomain.setGoodsShowno(item.getPrv12Name());//商品ShowNo
		String skuName = item.getSpecs();//商品规格
		// This value must parse as a number; a non-numeric value throws NumberFormatException out
		// of the method, because no try block covers it.
		if (StringUtils.isNotBlank(item.getPrv1Name())) {//商品排序等级
			rsSkuDomain.setGoodsOrdweight(new BigDecimal(item.getPrv1Name()));
		}
		// An empty spec becomes "/" so the SKU always has a non-empty name.
		if (StringUtils.isEmpty(skuName)) {
			skuName = "/";
		}
		rsSkuDomain.setSkuName(skuName);
		rsSkuDomain.setSkuNo(item.getItemCode());
		rsSkuDomain.setGoodsShowname(item.getItemName());//商品展示名
		rsSkuDomain.setGoodsName(item.getItemName());//商品名称
        
		rsSkuDomain.setGoodsName1(item.getPrv10Name());//商品副名称
		rsSkuDomain.setClasstreeCode(rsResourceGoodsDomain.getClasstreeCode());//后台分类code 三级
		rsSkuDomain.setClasstreeName(rsResourceGoodsDomain.getClasstreeName());//后台分类名字 三级
		rsSkuDomain.setPntreeCode(item.getPrv18Code());//商品产地名称code
		
		// Weight and volume text must be numeric; bad values throw here, unlike the later fields
		// wrapped in try blocks.
		if(StringUtils.isNotBlank(item.getWeight())) {
			rsSkuDomain.setGoodsWeight(new BigDecimal(item.getWeight()));//商品重量
		}
		if (StringUtils.isNotBlank(item.getWeightUOMName())) {
			rsSkuDomain.setPricesetCurrency1(item.getWeightUOMName());//商品重量单位名称
		}
		
		if(StringUtils.isNotBlank(item.getItemBulk())) {
			rsSkuDomain.setGoodsNum1(new BigDecimal(item.getItemBulk()));//商品体积
		}

		rsSkuDomain.setPntreeName(item.getPrv18Name());//商品产地名字
	    rsSkuDomain.setPartsnameNumunit(item.getPriceUOMName());//商品基础计量单位

	    if(StringUtils.isNotBlank(item.getBulkUOMName())) {
	    	rsSkuDomain.setPartsnameNumunit1(item.getBulkUOMName());//商品体积计量单位
	    }
	    try {
	    	if(StringUtils.isNotBlank(item.getPrv14Name())) {
	    		rsSkuDomain.setPartsnameWeightunit(item.getPrv14Name());//商品重量单位
	    	}
		} catch (Exception e) {
			
		}
	    // In these blocks a non-numeric value is dropped without notice and the field stays unset.
	    try {
	    	if(StringUtils.isNotBlank(item.getPrv26Name())) {
	    		rsSkuDomain.setGoodsAhweight(new BigDecimal(item.getPrv26Name()));//商品上浮重量
	    	}
		} catch (Exception e) {
		}
	    try {
	    	if(StringUtils.isNotBlank(item.getPrv24Name())) {
	    		rsSkuDomain.setGoodsUnitstr(item.getPrv24Name());//商品单位
	    	}
		} catch (Exception e) {
		}
		try {
			if(StringUtils.isNotBlank(item.getPrv27Name())) {
				rsSkuDomain.setGoodsHangweight(new BigDecimal(item.getPrv27Name()));//商品下浮
			}
		} catch (Exception e) {
		}


		try {
			if(StringUtils.isNotBlank(item.getPrv25Name())) {
				rsSkuDomain.setGoodsWeightstr(item.getPrv25Name());//商品重量
			}
			if(StringUtils.isNotBlank(item.getPrv28Name())) {
				rsSkuDomain.setGoodsHangnum(new BigDecimal(item.getPrv28Name()));
			}
		} catch (Exception e) {
		}

	    rsSkuDomain.setClasstreeShopcode(item.getPriceCategoryCode());//前台code
	    rsSkuDomain.setClasstreeShopname(item.getPriceCategoryName());//前台名字
	    
		// Effective flag "0" maps to goodsSale 1; any other value, including null, maps to 0.
		if("0".equals(item.getEffective_IsEffective())){
			rsSkuDomain.setGoodsSale(1);
		}else{
			rsSkuDomain.setGoodsSale(0);
		}
		// These are set again after the property copy, so the copied values cannot override them.
		rsSkuDomain.setGoodsNum(new BigDecimal("1"));
		rsSkuDomain.setGoodsSupplynum(new BigDecimal("1"));
		 rsSkuDomain.setChannelCode(ComConstants.channelCode);
		 rsSkuDomain.setGoodsClass("plat");

		 // The single-unit weight falls back to 1 when no weight was given.
		 if(rsSkuDomain.getGoodsWeight()!=null){
			 rsSkuDomain.setGoodsOneweight(rsSkuDomain.getGoodsWeight());
		 }else{
			 rsSkuDomain.setGoodsOneweight(BigDecimal.ONE);
		 }

	    rsSkuDomain.setMemberCode(ComConstants.membercode);
	    rsSkuDomain.setGoodsOrigin("0");
	    rsSkuDomain.setGoodsPro("0");
	    rsSkuDomain.setGoodsType("00");
		rsSkuDomain.setClassificationName1(rsResourceGoodsDomain.getClassificationName1());
		rsSkuDomain.setClassificationCode1(rsResourceGoodsDomain.getClassificationCode1());
		rsSkuDomain.setClassificationCode2(rsResourceGoodsDomain.getClassificationCode2());
		rsSkuDomain.setClassificationName2(rsResourceGoodsDomain.getClassificationName2());
		rsSkuDomain.setMschannelName("0");
		// Scope entries are built only after the SKU number, show name, spec name and tree code
		// are set, because they are copied into each entry.
		buildScopList(rsResourceGoodsDomain,rsSkuDomain, item.getPrv11Name(),disDgoods,rsSkuDomain.getGoodsShowname(),rsSkuDomain.getSkuName(),disChannels);
		rsSkuDomainList.add(rsSkuDomain);
	
		// Only one SKU is built per source item, so the list always holds one element.
		rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
		return rsSkuDomainList;
	}
	
	
	private void buildScopList(RsResourceGoodsDomain rsResourceGoodsDomain, RsSkuDomain rsSkuDomain, String prv11Name,List<DisDgoods> disDgoodsList ,String goodsShowname,String skuName,List<DisChannelReDomain> disChannels) {
		List<DisDgoodsScopelistDomain> disDgoodsScopelistDomains = new ArrayList<>();

		// Without the channel key no scope entries are built and the SKU keeps whatever scope list
		// it already had. The goods-level list is not extended either.
		if(StringUtils.isBlank(prv11Name)){
			logger.error(SYS_CODE + ".buildScopList.prv11Name", rsSkuDomain.getSkuNo()+"===="+prv11Name);
			return;
		}
		for (DisChannelReDomain disChannel : disChannels) {
			// The channel's ocode is a comma-separated list; the channel is used only when one
			// entry equals prv11Name exactly.
			List<String> list = Arrays.asList(disChannel.getChannelOcode().split(","));
			List<String> collect1 = list.stream().filter(u -> u.equals(prv11Name)).collect(Collectors.toList());
			if (CollectionUtils.isEmpty(collect1)) {
				logger.error(SYS_CODE + ".buildScopList.collect1", rsSkuDomain.getSkuNo()+"==="+disChannel.getChannelCode()+"="+prv11Name);
				continue;
			}
			DisDgoodsScopelistDomain disDgoodsScopelistDomain = new DisDgoodsScopelistDomain();
			// The first DisDgoods with the same channel code supplies the base values; channels
			// without one are logged and skipped.
			List<DisDgoods> collect = disDgoodsList.stream().filter(u -> u.getChannelCode().equals(disChannel.getChannelCode())).collect(Collectors.toList());
			if (CollectionUtils.isEmpty(collect)) {
				logger.error(SYS_CODE + ".buildScopList.collect", rsSkuDomain.getSkuNo()+"==="+disChannel.getChannelCode()+"在渠道范围disgoods不存在");
				continue;
			}
			DisDgoods disDgoods = collect.get(0);
			try {
				// All properties are copied first, and the fields set below then override the
				// copied ones.
				BeanUtils.copyAllPropertys(disDgoodsScopelistDomain, disDgoods);
			} catch (Exception e) {
				e.printStackTrace();
			}
			disDgoodsScopelistDomain.setChannelName(disDgoods.getChannelName());
			// Each scope entry gets a fresh unique code, so repeated runs create new entries
			// instead of matching earlier ones.
			disDgoodsScopelistDomain.setDgoodsScopelistCode(createUUIDString());
			disDgoodsScopelistDomain.setChannelSort("1");
			disDgoodsScopelistDomain.setChannelType("0");
			disDgoodsScopelistDomain.setDgoodsScopelistType("skuNo");
			disDgoodsScopelistDomain.setDgoodsScopelistValue(rsSkuDomain.getSkuNo());
			disDgoodsScopelistDomain.setDgoodsScopelistValuen(goodsShowname);
			disDgoodsScopelistDomain.setDgoodsScopelistValuename(rsSkuDomain.getSkuEocode());
			disDgoodsScopelistDomain.setDgoodsScopelistDes(skuName);
			disDgoodsScopelistDomain.setDgoodsScopelistTerm("=");
			disDgoodsScopelistDomain.setDgoodsScopelistValueno(rsSkuDomain.getClasstreeCode());
			disDgoodsScopelistDomain.setDgoodsScopelistPicurl(rsSkuDomain.getClasstreeName());
			disDgoodsScopelistDomains.add(disDgoodsScopelistDomain);
		}
		rsSkuDomain.setDisDgoodsScopelistDomains(disDgoodsScopelistDomains);
		// The goods-level list must already exist, or this throws a NullPointerException; entries
		// are appended, so calling twice duplicates them.
		rsResourceGoodsDomain.getDisDgoodsScopelistDomains().addAll(rsSkuDomain.getDisDgoodsScopelistDomains());
	}

}
