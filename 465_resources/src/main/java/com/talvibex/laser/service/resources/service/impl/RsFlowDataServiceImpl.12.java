package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisDgoods;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsWhDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.model.RsGoodsClass;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.List;

public class RsFlowDataServiceImpl extends RsBaseServiceImpl implements RsFlowDataService{
    public static String DISCHANNEL_TYPE_THRID = "2"; // 1：自主渠道、2：第三方渠道
    public static String DISCHANNEL_TYPE_STORE = "1"; // 1：自主渠道、2：第三方渠道

    public static String DISCHANNEL_SALE = "0";// 0：销售渠道

    public static String DISCHANNEL_CON = "1";//  1：合作渠道

    public static String DISCHANNEL_BUS = "2";//  2：商务渠道
    //组装渠道商品
    private DisRsResourceGoodsDomain makeDisGoods(RsResourceGoodsReDomain rsResourceGoodsReDomain ,DisChannel disChannel,DisDgoods disDgoods,boolean isFlag){
	  // A null result is the only sign of failure; callers must check for it.
	  if (null==rsResourceGoodsReDomain||null==disChannel||null==disDgoods){
	  	logger.error("rs.RsFlowdataServiceImpl.makeDisGoods.param","param is null");
	  	return null;
	  }
	  //不是分销修改自己渠道的货品
	  String nowChannelCode=rsResourceGoodsReDomain.getChannelCode();
	  if (null==nowChannelCode){
		  nowChannelCode="";
	  }
	  // Distributing goods to the channel they already belong to gives null, so the caller skips
	  // them. A null source channel code is compared as "" so the equals call is safe.
	  if (nowChannelCode.equals(disChannel.getChannelCode())){
	  	logger.debug("rs.RsFlowdataServiceImpl.makeDisGoods.nowChannelCode",disChannel.getChannelCode()+"="+disChannel.getChannelName());
	  	return null;
	  }
	  //组装商品
	  DisRsResourceGoodsDomain disRsResourceGoodsDomain = new DisRsResourceGoodsDomain();
	  try {
		  BeanUtils.copyAllPropertys(disRsResourceGoodsDomain, rsResourceGoodsReDomain);
		  disRsResourceGoodsDomain.setGoodsPp(rsResourceGoodsReDomain.getGoodsPp());
		  // A blank show name or show number falls back to the goods name or goods number.
		  disRsResourceGoodsDomain.setGoodsShowname(StringUtils.isNotBlank(rsResourceGoodsReDomain.getGoodsShowname())?rsResourceGoodsReDomain.getGoodsShowname():rsResourceGoodsReDomain.getGoodsName());
		  disRsResourceGoodsDomain.setGoodsShowno(StringUtils.isNotBlank(rsResourceGoodsReDomain.getGoodsShowno())?rsResourceGoodsReDomain.getGoodsShowno():rsResourceGoodsReDomain.getGoodsNo());
		  // The source goods code is kept in both old-code fields so the channel copy can be
		  // traced back to its source.
		  disRsResourceGoodsDomain.setGoodsCodeOld(rsResourceGoodsReDomain.getGoodsCode());
		  disRsResourceGoodsDomain.setGoodsOldcode(rsResourceGoodsReDomain.getGoodsCode());

		  disRsResourceGoodsDomain.setChannelCode(disChannel.getChannelCode());
		  disRsResourceGoodsDomain.setChannelName(disChannel.getChannelName());

		  disRsResourceGoodsDomain.setMemberCode(disChannel.getMemberCode());
		  disRsResourceGoodsDomain.setMemberName(disChannel.getMemberName());
		  disRsResourceGoodsDomain.setBusinessType(rsResourceGoodsReDomain.getBusinessType());
		  disRsResourceGoodsDomain.setSupplier(rsResourceGoodsReDomain.getSupplier());
		  disRsResourceGoodsDomain.setCustomType(rsResourceGoodsReDomain.getCustomType());
		  disRsResourceGoodsDomain.setIsCustomFee(rsResourceGoodsReDomain.getIsCustomFee());
		  disRsResourceGoodsDomain.setCustomFee(rsResourceGoodsReDomain.getCustomFee());
		  disRsResourceGoodsDomain.setCustomSize(rsResourceGoodsReDomain.getCustomSize());
		  disRsResourceGoodsDomain.setIsChamfer(rsResourceGoodsReDomain.getIsChamfer());
		  disRsResourceGoodsDomain.setChannelVer(rsResourceGoodsReDomain.getChannelVer());
		  disRsResourceGoodsDomain.setCustomSkuId(rsResourceGoodsReDomain.getCustomSkuId());
		  disRsResourceGoodsDomain.setChangeColor(rsResourceGoodsReDomain.getChangeColor());
		  disRsResourceGoodsDomain.setChangeSize(rsResourceGoodsReDomain.getChangeSize());
		  disRsResourceGoodsDomain.setChangeColorFee(rsResourceGoodsReDomain.getChangeColorFee());
		  disRsResourceGoodsDomain.setIsCustomSku(rsResourceGoodsReDomain.getIsCustomSku());
		  disRsResourceGoodsDomain.setGoodsSpec(rsResourceGoodsReDomain.getGoodsSpec());
		  disRsResourceGoodsDomain.setGoodsSpec1(rsResourceGoodsReDomain.getGoodsSpec1());
		  disRsResourceGoodsDomain.setGoodsSpec2(rsResourceGoodsReDomain.getGoodsSpec2());
		  disRsResourceGoodsDomain.setGoodsSpec3(rsResourceGoodsReDomain.getGoodsSpec3());
		  disRsResourceGoodsDomain.setGoodsSpec4(rsResourceGoodsReDomain.getGoodsSpec4());
		  disRsResourceGoodsDomain.setGoodsSpec5(rsResourceGoodsReDomain.getGoodsSpec5());
		  disRsResourceGoodsDomain.setGoodsProperty(rsResourceGoodsReDomain.getGoodsProperty());
		  disRsResourceGoodsDomain.setGoodsProperty1(rsResourceGoodsReDomain.getGoodsProperty1());
		  disRsResourceGoodsDomain.setGoodsProperty2(rsResourceGoodsReDomain.getGoodsProperty2());
		  disRsResourceGoodsDomain.setGoodsProperty3(rsResourceGoodsReDomain.getGoodsProperty3());
		  disRsResourceGoodsDomain.setGoodsProperty4(rsResourceGoodsReDomain.getGoodsProperty4());
		  disRsResourceGoodsDomain.setGoodsProperty5(rsResourceGoodsReDomain.getGoodsProperty5());
		  disRsResourceGoodsDomain.setGoodsEnoughNum(rsResourceGoodsReDomain.getGoodsEnoughNum());
		  disRsResourceGoodsDomain.setGoodsShortNum(rsResourceGoodsReDomain.getGoodsShortNum());
		  disRsResourceGoodsDomain.setGoodsStressNum(rsResourceGoodsReDomain.getGoodsStressNum());

		  //供应链-修改商品属性之货品所有人
		  if (!"0".equals(disChannel.getChannelRcode())){
			  if ("1".equals(disChannel.getChannelRcode())){
			  	disRsResourceGoodsDomain.setMemberCode(rsResourceGoodsReDomain.getMemberCode());
				  disRsResourceGoodsDomain.setMemberName(rsResourceGoodsReDomain.getMemberName());
			  }else if ("2".equals(disChannel.getChannelRcode())) {
				  disRsResourceGoodsDomain.setMemberCode(rsResourceGoodsReDomain.getMemberCcode());
					  disRsResourceGoodsDomain.setMemberName(rsResourceGoodsReDomain.getMemberCname());
			  }else if ("3".equals(disChannel.getChannelRcode())) {
			  	disRsResourceGoodsDomain.setMemberCode(rsResourceGoodsReDomain.getMemberMcode());
				  disRsResourceGoodsDomain.setMemberName(rsResourceGoodsReDomain.getMemberMname());
			  }
		  }

		  // 记录原价格
		  disRsResourceGoodsDomain.setPricesetOldNprice(rsResourceGoodsReDomain.getPricesetNprice());
		  disRsResourceGoodsDomain.setPricesetOldMakeprice(rsResourceGoodsReDomain.getPricesetMakeprice());
		  disRsResourceGoodsDomain.setPricesetOldRefrice(rsResourceGoodsReDomain.getPricesetRefrice());
		  
		  // 库存数量记录 
		  disRsResourceGoodsDomain.setGoodsOldnum(rsResourceGoodsReDomain.getGoodsNum());
		  disRsResourceGoodsDomain.setGoodsOldweight(rsResourceGoodsReDomain.getGoodsWeight());
		  
		 // A channel goods class, when set, overrides the source goods class.
		 if(StringUtils.isNotBlank(disChannel.getGoodsClass())){
			 disRsResourceGoodsDomain.setGoodsClass(disChannel.getGoodsClass());
			 
		 }
		 
		  // The channel M code picks where the M member comes from. "0" takes it from the channel,
		  // "1" and "3" from the source owner, "2" from the source M member. Any other value keeps
		  // what copyAllPropertys brought over.
		  if ("0".equals(disChannel.getChannelMcode())){
		  	disRsResourceGoodsDomain.setMemberMcode(disChannel.getMemberMcode());
		  	disRsResourceGoodsDomain.setMemberMname(disChannel.getMemberMname());
		  }else if ("1".equals(disChannel.getChannelMcode())){
			  disRsResourceGoodsDomain.setMemberMcode(rsResourceGoodsReDomain.getMemberCode());
			  disRsResourceGoodsDomain.setMemberMname(rsResourceGoodsReDomain.getMemberName());

		  }else if ("2".equals(disChannel.getChannelMcode())) {
			  disRsResourceGoodsDomain.setMemberMcode(rsResourceGoodsReDomain.getMemberMcode());
			  disRsResourceGoodsDomain.setMemberMname(rsResourceGoodsReDomain.getMemberMname());
		  }else if ("3".equals(disChannel.getChannelMcode())) {
			  disRsResourceGoodsDomain.setMemberMcode(rsResourceGoodsReDomain.getMemberCode());
			  disRsResourceGoodsDomain.setMemberMname(rsResourceGoodsReDomain.getMemberName());
		  }

		  // Same scheme for the C member: "0" takes it from the channel, "1" from the source C
		  // member, "2" from the source M member, "3" from the source owner.
		  if ("0".equals(disChannel.getChannelCcode())){
			  disRsResourceGoodsDomain.setMemberCcode(disChannel.getMemberCcode());
			  disRsResourceGoodsDomain.setMemberCname(disChannel.getMemberCname());
		  }else if ("1".equals(disChannel.getChannelCcode())){
			  disRsResourceGoodsDomain.setMemberCcode(rsResourceGoodsReDomain.getMemberCcode());
			  disRsResourceGoodsDomain.setMemberCname(rsResourceGoodsReDomain.getMemberCname());
		  }else if ("2".equals(disChannel.getChannelCcode())) {
			  disRsResourceGoodsDomain.setMemberCcode(rsResourceGoodsReDomain.getMemberMcode());
			  disRsResourceGoodsDomain.setMemberCname(rsResourceGoodsReDomain.getMemberMname());
		  }else if ("3".equals(disChannel.getChannelCcode())) {
			  disRsResourceGoodsDomain.setMemberCcode(rsResourceGoodsReDomain.getMemberCode());
			  disRsResourceGoodsDomain.setMemberCname(rsResourceGoodsReDomain.getMemberName());
		  }
		  
		  // Runs only when the C member differs from the owner chosen above. If a shop name is
		  // found, the owner becomes the C member, so this must come after the owner and C member
		  // branches.
		  if(StringUtils.isNotBlank(disRsResourceGoodsDomain.getMemberCcode()) && !disRsResourceGoodsDomain.getMemberCcode().equals(disRsResourceGoodsDomain.getMemberCode())){
			  // 商户商品可能对应店铺，找到店铺则替换为店铺
			  String shopeNmae = makeScShope(disRsResourceGoodsDomain.getMemberCcode(),disRsResourceGoodsDomain.getMemberCode(),disRsResourceGoodsDomain.getChannelCode(),disRsResourceGoodsDomain.getTenantCode());
			  if(StringUtils.isNotBlank(shopeNmae)){
				  disRsResourceGoodsDomain.setMemberName(shopeNmae);
				  disRsResourceGoodsDomain.setMemberCode(disRsResourceGoodsDomain.getMemberCcode());
			  }
		  }

		  // Channel type is checked before channel sort, so a store (type "1") or third-party
		  // (type "2") channel never reaches the sort branches. In that case the C member override
		  // for cooperation channels and the B member for business channels are never set.
		  if (DISCHANNEL_TYPE_STORE.equals(disChannel.getChannelType())) {
			  disRsResourceGoodsDomain.setGoodsOrigin("17");
		  }else if (DISCHANNEL_TYPE_THRID.equals(disChannel.getChannelType())) {
			  disRsResourceGoodsDomain.setGoodsOrigin("18");
		  }else if (DISCHANNEL_CON.equals(disChannel.getChannelSort())) {
			  disRsResourceGoodsDomain.setGoodsOrigin("12");
			  // For a cooperation channel the C member is taken from the channel again, replacing
			  // both the value chosen by the channel C code and any shop swap above.
			  disRsResourceGoodsDomain.setMemberCcode(disChannel.getMemberCcode());
			  disRsResourceGoodsDomain.setMemberCname(disChannel.getMemberCname());
		  }else if (DISCHANNEL_SALE.equals(disChannel.getChannelSort())) {
			  disRsResourceGoodsDomain.setGoodsOrigin("11");
		  }else if (DISCHANNEL_BUS.equals(disChannel.getChannelSort())) {
			  disRsResourceGoodsDomain.setGoodsOrigin("13");
			  disRsResourceGoodsDomain.setMemberBcode(disChannel.getMemberCcode());
			  disRsResourceGoodsDomain.setMemberBname(disChannel.getMemberCname());
		  }

		  if (null ==disChannel.getChannelVer() ){
			  // This writes 0 back into the caller's DisChannel, so later uses of the same channel
			  // object see 0 instead of null.
			  disChannel.setChannelVer(0);
		  }
		  if (null ==disRsResourceGoodsDomain.getChannelVer() ){
			  disRsResourceGoodsDomain.setChannelVer(0);
		  }
		  // Raise the goods' channel version to the channel's version only when the channel is
		  // newer; an older or equal channel version leaves the goods' version as copied. Both
		  // sides were defaulted to 0 above, so the subtraction cannot unbox a null.
		  if(disChannel.getChannelVer() -disRsResourceGoodsDomain.getChannelVer() > 0){
		  	disRsResourceGoodsDomain.setChannelVer(disChannel.getChannelVer());
		  }
		  // 渠道店铺分类转换
		  if(StringUtils.isBlank(disRsResourceGoodsDomain.getClasstreeShopcode())){
			  QueryResult<RsGoodsClass> qglist = getRsGoodsClassService().queryGoodsClassPage(getQueryMapParam("classtreeCode,tenantCode",
				  disRsResourceGoodsDomain.getClasstreeCode(),disRsResourceGoodsDomain.getTenantCode()));
			  
			  // The shop class is filled only when exactly one goods class matches the class tree
			  // code and tenant. No match or several matches leave it blank.
			  if(null != qglist && ListUtil.isNotEmpty(qglist.getList()) && qglist.getList().size() == 1){
				  disRsResourceGoodsDomain.setClasstreeShopcode(qglist.getList().get(0).getGoodsClassCode());
				  disRsResourceGoodsDomain.setClasstreeShopname(qglist.getList().get(0).getGoodsClassName());
			  }
		  }
			//规格值明细组装
		  if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsSpecValueDomainList())){
		  	List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
		  	for (RsSpecValueDomain rsSpecValueDomain: rsResourceGoodsReDomain.getRsSpecValueDomainList()){
		  		RsSpecValueDomain rsSpecValueDomain1 = new RsSpecValueDomain();
		  		BeanUtils.copyAllPropertys(rsSpecValueDomain1,rsSpecValueDomain);
		  		// Every copied child row gets a null id and a fresh UUID code, so it is saved as a
		  		// new row instead of updating the source goods' row.
		  		rsSpecValueDomain1.setSpecValueId(null);
		  		rsSpecValueDomain1.setSpecValueCode(createUUIDString());
		  		rsSpecValueDomainList.add(rsSpecValueDomain1);
			}
		  	disRsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
		  }

		  //图片
		  if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsFileDomainList())){
		  	List<RsGoodsFileDomain> rsGoodsFileDomains=new ArrayList<>();
		  	for (RsGoodsFileDomain rsGoodsFileDomain : rsResourceGoodsReDomain.getRsGoodsFileDomainList()){
		  		RsGoodsFileDomain rsGoodsFileDomain1 = new RsGoodsFileDomain();
		  		BeanUtils.copyAllPropertys(rsGoodsFileDomain1,rsGoodsFileDomain);
		  		rsGoodsFileDomain1.setGoodsFileId(null);
		  		rsGoodsFileDomain1.setGoodsFileCode(createUUIDString());
		  		// Images also lose their goods and SKU codes, so they are not tied to the source
		  		// goods or SKUs.
		  		rsGoodsFileDomain1.setGoodsCode(null);
		  		rsGoodsFileDomain1.setSkuCode(null);
				rsGoodsFileDomains.add(rsGoodsFileDomain1);
			}
		  	disRsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileDomains);
		  }

		  //货品仓库
		  if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsWhDomainList())){
		  	List<RsGoodsWhDomain> rsGoodsWhDomains = new ArrayList<>();
		  	for (RsGoodsWhDomain rsGoodsWhDomain: rsResourceGoodsReDomain.getRsGoodsWhDomainList()){
		  		RsGoodsWhDomain rsGoodsWhDomain1 = new RsGoodsWhDomain();
		  		BeanUtils.copyAllPropertys(rsGoodsWhDomain1,rsGoodsWhDomain);
		  		rsGoodsWhDomain1.setGoodsWhId(null);
		  		rsGoodsWhDomain1.setGoodsWhCode(createUUIDString());
		  		rsGoodsWhDomains.add(rsGoodsWhDomain1);
		  	}
		  	disRsResourceGoodsDomain.setRsGoodsWhDomainList(rsGoodsWhDomains);
		  }

		  //货品门店
		  if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsShopDomainList())){
		  	List<RsGoodsShopDomain> rsGoodsShopDomains= new ArrayList<>();
		  	for (RsGoodsShopDomain rsGoodsShopDomain: rsResourceGoodsReDomain.getRsGoodsShopDomainList()){
		  		RsGoodsShopDomain rsGoodsShopDomain1 = new RsGoodsShopDomain();
		  		BeanUtils.copyAllPropertys(rsGoodsShopDomain1,rsGoodsShopDomain);
		  		rsGoodsShopDomain1.setGoodsShopId(null);
		  		rsGoodsShopDomain1.setGoodsShopCode(createUUIDString());
		  		rsGoodsShopDomains.add(rsGoodsShopDomain1);
		  	}
		  	disRsResourceGoodsDomain.setRsGoodsShopDomainList(rsGoodsShopDomains);
		  }

		  //组合商品关系
		  if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsRelDomainList())){
		  	List<RsGoodsRelDomain> rsGoodsRelDomains = new ArrayList<>();
		  	for (RsGoodsRelDomain rsGoodsRelDomain:rsResourceGoodsReDomain.getRsGoodsRelDomainList()){
		  		RsGoodsRelDomain rsGoodsRelDomain1 = new RsGoodsRelDomain();
		  		BeanUtils.copyAllPropertys(rsGoodsRelDomain1,rsGoodsRelDomain);
		  		rsGoodsRelDomain1.setGoodsRelId(null);
		  		rsGoodsRelDomain1.setGoodsRelCode(createUUIDString());
		  		rsGoodsRelDomains.add(rsGoodsRelDomain1);
		  	}
		  	disRsResourceGoodsDomain.setRsGoodsRelDomainList(rsGoodsRelDomains);
		  }

		  //属性明细
		  if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsPropertiesValueDomainList())){
		  	List<RsPropertiesValueDomain> rsPropertiesValueDomains = new ArrayList<>();
		  	for (RsPropertiesValueDomain rsPropertiesValueDomain:rsResourceGoodsReDomain.getRsPropertiesValueDomainList()){
		  		RsPropertiesValueDomain rsPropertiesValueDomain1 = new RsPropertiesValueDomain();
		  		BeanUtils.copyAllPropertys(rsPropertiesValueDomain1,rsPropertiesValueDomain);
		  		rsPropertiesValueDomain1.setPropertiesValueId(null);
		  		rsPropertiesValueDomain1.setPropertiesValueCode(createUUIDString());
		  		rsPropertiesValueDomains.add(rsPropertiesValueDomain1);
		  	}
		  	disRsResourceGoodsDomain.setRsPropertiesValueDomainList(rsPropertiesValueDomains);
		  }

		  // 价格设置
		  disRsResourceGoodsDomain.setPricesetAsprice(disRsResourceGoodsDomain.getPricesetNprice());
		  disRsResourceGoodsDomain.setPricesetInsideprice(disRsResourceGoodsDomain.getPricesetRefrice());
		  disRsResourceGoodsDomain.setPricesetPro(rsResourceGoodsReDomain.getPricesetPro());

		  // 未设置上下架时默认上架
		  if (StringUtils.isBlank(disDgoods.getDgoodsPut())){
			  // This writes into the caller's DisDgoods: a blank put flag becomes "1" (on shelf)
			  // and stays that way for later goods built from the same object.
			  disDgoods.setDgoodsPut("1");
		  }
		  // A put flag other than "1" or "0" leaves the data op bill state as copied from the
		  // source goods.
		  if ("1".equals(disDgoods.getDgoodsPut())){
		  	disRsResourceGoodsDomain.setDataOpbillstate(1);
		  }else if ("0".equals(disDgoods.getDgoodsPut())) {
			  disRsResourceGoodsDomain.setDataOpbillstate(0);
		  }

		  disRsResourceGoodsDomain.setDgoodsPut(disDgoods.getDgoodsPut());
		  disRsResourceGoodsDomain.setDgoodsPic(disDgoods.getDgoodsPic());
		  disRsResourceGoodsDomain.setDgoodsUprice(disDgoods.getDgoodsUprice());
		  disRsResourceGoodsDomain.setDgoodsRemark(disDgoods.getDgoodsRemark());

		  //是否直接分配SKU
		  if (isFlag){
			  // SKUs are built only when isFlag is set. Without it the copy carries no SKU list.
			  disRsResourceGoodsDomain.setDisRsSkuDomainList(makeDisSkuList(rsResourceGoodsReDomain.getRsSkuDomainList() ,rsResourceGoodsReDomain ,disChannel ,disDgoods ,disRsResourceGoodsDomain));
		  }

	  } catch (Exception e) {
		  // Any failure while building, including in the SKU build, is logged with the goods and
		  // channel codes, and null is returned.
		  logger.error("rs.RsFlowdataServiceImpl.makeDisGoods.e",rsResourceGoodsReDomain.getGoodsCode()+"="+disChannel.getChannelCode()+"="+disChannel.getChannelName(), e);
		  return null;
	  }
	  return disRsResourceGoodsDomain;
  }

 //组装sku列表
  private List<DisRsSkuDomain> makeDisSkuList(List<RsSkuDomain> rsSkuDomainList ,RsResourceGoodsReDomain rsResourceGoodsReDomain ,DisChannel disChannel,DisDgoods disDgoods,DisRsResourceGoodsDomain disRsResourceGoodsDomain){
	 // An empty SKU list or any null argument gives null rather than an empty list.
	 if (ListUtil.isEmpty(rsSkuDomainList)||null==disChannel||null==disRsResourceGoodsDomain||null==disDgoods){
	 	return null;
	 }
	 List<DisRsSkuDomain> disRsSkuDomainList=new ArrayList<>();
	 for (RsSkuDomain rsSkuDomain :rsSkuDomainList){
		DisRsSkuDomain disRsSkuDomain=makeDisSku(rsResourceGoodsReDomain, rsSkuDomain, disChannel, disDgoods, disRsResourceGoodsDomain);
		// SKUs that makeDisSku rejects with null are left out, so the result can be shorter than
		// the input or empty.
		if (null!=disRsSkuDomain){
			disRsSkuDomainList.add(disRsSkuDomain);
		}
	 }
	 return disRsSkuDomainList;
  }
	
}
