package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsGoodsShopService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.tool.util.FileType;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {

	private RsResourceGoodsMapper rsResourceGoodsMapper;
	private RsGoodsOtherService rsGoodsOtherService;
	private RsGoodsShopService rsGoodsShopService;
	
	private List<RsSenddataDomain> updateGoodsNum(RsSku oldRsSku,EditSkuDomain editSkuDomain,RsResourceGoods rsResourceGoods,Map<String, Object> map){
		List<RsSenddataDomain> rsSenddataDomainList=new ArrayList<RsSenddataDomain>();
		if(null==oldRsSku||null==editSkuDomain||null==map){
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsNum.param");
		}
		// Null supply figures on the goods or the old SKU count as zero, so the subtractions below
		// never hit a null. The null checks at the start leave out rsResourceGoods, so a null one
		// fails here.
		if(null==rsResourceGoods.getGoodsSupplynum()){
			rsResourceGoods.setGoodsSupplynum(BigDecimal.ZERO);
		}
		if(null==rsResourceGoods.getGoodsSupplyweight()){
			rsResourceGoods.setGoodsSupplyweight(BigDecimal.ZERO);
		}
		if(null==oldRsSku.getGoodsSupplynum()){
			oldRsSku.setGoodsSupplynum(BigDecimal.ZERO);
		}
		if(null==oldRsSku.getGoodsSupplyweight()){
			oldRsSku.setGoodsSupplyweight(BigDecimal.ZERO);
		}
		if(null!=editSkuDomain.getGoodsSupplynum()){
			// The stored total is corrected by the change on this SKU only: old total minus the
			// SKU's old supply plus its new one. For example, a total of 100 with the SKU going
			// from 30 to 45 gives 100 - 30 + 45 = 115, which goes into both goodsSupplynum and
			// goodsNum in the map.
			BigDecimal supplyNum =rsResourceGoods.getGoodsSupplynum().subtract(oldRsSku.getGoodsSupplynum()).add(editSkuDomain.getGoodsSupplynum());
			map.put("goodsSupplynum", supplyNum);
			map.put("goodsNum",supplyNum);
			// The entity is given the edited SKU's own figures, not the corrected total that went
			// into the map. The map drives the database update, while the entity is what is sent
			// on for sync.
			rsResourceGoods.setGoodsSupplynum(editSkuDomain.getGoodsSupplynum());
			rsResourceGoods.setGoodsNum(editSkuDomain.getGoodsNum());
		}
		if(null!=editSkuDomain.getGoodsSupplyweight()){
			// Weight follows the same rule as quantity: total minus the SKU's old weight plus its
			// new weight, written to both weight keys in the map.
			BigDecimal goodsSupplyweight =rsResourceGoods.getGoodsSupplyweight().subtract(oldRsSku.getGoodsSupplyweight()).add(editSkuDomain.getGoodsSupplyweight());
			map.put("goodsSupplyweight", goodsSupplyweight);
			map.put("goodsWeight",goodsSupplyweight);
			rsResourceGoods.setGoodsSupplyweight(editSkuDomain.getGoodsSupplyweight());
			rsResourceGoods.setGoodsWeight(editSkuDomain.getGoodsWeight());
		}
		if(null!=editSkuDomain.getPricesetNprice()){
		    map.put("pricesetNprice", editSkuDomain.getPricesetNprice());
		    rsResourceGoods.setPricesetNprice(editSkuDomain.getPricesetNprice());
		}
		if(null!=editSkuDomain.getPricesetMakeprice()){
		    map.put("pricesetMakeprice", editSkuDomain.getPricesetMakeprice());
		    rsResourceGoods.setPricesetMakeprice(editSkuDomain.getPricesetMakeprice());
		}
		if(null!=editSkuDomain.getPricesetAsprice()){
		    map.put("pricesetAsprice", editSkuDomain.getPricesetAsprice());
		    rsResourceGoods.setPricesetAsprice(editSkuDomain.getPricesetAsprice());
		}
		if(null!=editSkuDomain.getGoodsType()){
		    map.put("goodsType", editSkuDomain.getGoodsType());
		    rsResourceGoods.setGoodsType(editSkuDomain.getGoodsType());
		}
		if(null!=editSkuDomain.getPricesetType()){
		    map.put("pricesetType", editSkuDomain.getPricesetType());
		    rsResourceGoods.setPricesetType(editSkuDomain.getPricesetType());
		}
		if(null!=editSkuDomain.getGoodsTopnum()){
		    map.put("goodsTopnum", editSkuDomain.getGoodsTopnum());
		    rsResourceGoods.setGoodsTopnum(editSkuDomain.getGoodsTopnum());
		}
		if(null!=editSkuDomain.getGoodsMinnum()){
		    map.put("goodsMinnum", editSkuDomain.getGoodsMinnum());
		    rsResourceGoods.setGoodsMinnum(editSkuDomain.getGoodsMinnum());
		}
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsRemark())){
		    map.put("goodsRemark", editSkuDomain.getGoodsRemark());
		    rsResourceGoods.setGoodsRemark(editSkuDomain.getGoodsRemark());
		}
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsWebremark())){
		    map.put("goodsWebremark", editSkuDomain.getGoodsWebremark());
		    rsResourceGoods.setGoodsWebremark(editSkuDomain.getGoodsWebremark());
		}
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsName())){
		    map.put("goodsName", editSkuDomain.getGoodsName());
		    rsResourceGoods.setGoodsName(editSkuDomain.getGoodsName());
		    rsResourceGoods.setGoodsShowname(editSkuDomain.getGoodsName());
		}
		if(null!=editSkuDomain.getGoodsSort()){
		    map.put("goodsSort", editSkuDomain.getGoodsSort());
		    rsResourceGoods.setGoodsSort(editSkuDomain.getGoodsSort());
		}
		if(StringUtils.isNotBlank(editSkuDomain.getGoodsDayinfo())){
		    map.put("goodsDayinfo", editSkuDomain.getGoodsDayinfo());
		    rsResourceGoods.setGoodsDayinfo(editSkuDomain.getGoodsDayinfo());
		}
		if(null!=editSkuDomain.getGoodsOneweight()){
		    map.put("goodsOneweight", editSkuDomain.getGoodsOneweight());
		    rsResourceGoods.setGoodsOneweight(editSkuDomain.getGoodsOneweight());
		}
		if(StringUtils.isNotBlank(editSkuDomain.getSaleChannel())){
		    map.put("saleChannel", editSkuDomain.getSaleChannel());
		    rsResourceGoods.setSaleChannel(editSkuDomain.getSaleChannel());
		}
		if(null!=editSkuDomain.getPricesetMakeshow()){
		    map.put("pricesetMakeshow", editSkuDomain.getPricesetMakeshow());
		    rsResourceGoods.setPricesetMakeshow(editSkuDomain.getPricesetMakeshow());
		}
		if(null!=editSkuDomain.getPartsnameName()){
		    map.put("partsnameName", editSkuDomain.getPartsnameName());
		    rsResourceGoods.setPartsnameName(editSkuDomain.getPartsnameName());
		}
		if(null!=editSkuDomain.getClasstreeCode()){
		    map.put("classtreeCode", editSkuDomain.getClasstreeCode());
		    rsResourceGoods.setClasstreeCode(editSkuDomain.getClasstreeCode());
		}
		if(StringUtils.isNotBlank(editSkuDomain.getAreaCode())){
		    map.put("areaCode", editSkuDomain.getAreaCode());
		    rsResourceGoods.setAreaCode(editSkuDomain.getAreaCode());
		}
		if(null!=editSkuDomain.getClasstreeName()){
		    map.put("classtreeName", editSkuDomain.getClasstreeName());
		    rsResourceGoods.setClasstreeName(editSkuDomain.getClasstreeName());
		}
		//编辑文件表资料
		List<RsGoodsFileDomain> rsGoodsFileDomainList=editSkuDomain.getRsGoodsFileDomainList();
		String dataPic= editSkuDomain.getDataPic();
		// A dataPic that is not a picture type is dropped and becomes an empty string, so it can
		// never end up as the main image.
		if (!FileType.fileTypepic(dataPic)){//传过来的原图
			dataPic="";
		}
		// The main image is picked in this order: a default-state picture, then the first file if
		// it is a picture, then the first picture further down the list. A non-picture first file
		// sets picflag so that the loop takes the first later picture instead.
		if(ListUtil.isNotEmpty(rsGoodsFileDomainList) && null!=rsGoodsFileDomainList.get(0)){
			boolean picflag=false;
			if (!FileType.fileTypepic(rsGoodsFileDomainList.get(0).getGoodsFileUrl())){//传过来的原图
				picflag=true;
			}else{
				dataPic=rsGoodsFileDomainList.get(0).getGoodsFileUrl();
			}
			for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
				// Ids, codes and skuCode are cleared because the old file rows are deleted and
				// these are saved again as new rows under the goods code.
				rsGoodsFileDomain.setGoodsFileId(null);
				rsGoodsFileDomain.setGoodsFileCode(null);
				if (StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())){
					continue;
				}
				if(picflag) {
					if (FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
						dataPic=rsGoodsFileDomain.getGoodsFileUrl();
						picflag=false;
					}
				}
				rsGoodsFileDomain.setSkuCode(null);
				rsGoodsFileDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
				rsGoodsFileDomain.setTenantCode(rsResourceGoods.getTenantCode());
				rsGoodsFileDomain.setMemberCode(rsResourceGoods.getMemberCode());
				rsGoodsFileDomain.setMemberName(rsResourceGoods.getMemberName());
				//默认图
				if(rsGoodsFileDomain.getDefaultState()!=null && rsGoodsFileDomain.getDefaultState()==ResourcesConstants.FILE_DEFAULTSTATE_1){
					if (FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())){
						dataPic=rsGoodsFileDomain.getGoodsFileUrl();
						// The break stops the re-keying of any later files, which are still saved
						// below with their old goods, tenant and member codes.
						break;
					}
				}
			}
		}
		editSkuDomain.setDataPic(dataPic);
		// A blank result leaves the stored dataPic as it was rather than clearing it.
		if(StringUtils.isNotBlank(dataPic)){
			map.put("dataPic", dataPic);
			rsResourceGoods.setDataPic(dataPic);
		}
		logger.error("rs.RsResourceGoodsServiceImpl.dataPic",dataPic);
		//商品是否保存
		if(null==editSkuDomain.getGoodsEdit() || !editSkuDomain.getGoodsEdit()){
			updateGoods(map);
			//保存同步数据
			List<RsResourceGoods> rsResourceGoodsList=new ArrayList<RsResourceGoods>();
			rsResourceGoodsList.add(rsResourceGoods);
			List<RsSenddataDomain> rsSenddataList=saveSenddataList(rsResourceGoodsList,"esupdate");
			if(ListUtil.isNotEmpty(rsSenddataList)){
				rsSenddataDomainList.addAll(rsSenddataList);
			}
		}
		//保存商品文件表资料
		if(ListUtil.isNotEmpty(rsGoodsFileDomainList)){
			// The delete runs only when a new list was sent, so an empty or missing list keeps the
			// existing files. It uses the request's tenant code, while the files saved are stamped
			// with the goods' tenant code.
			rsGoodsOtherService.delGoodsFileByGoodsCode(getQueryParamMap("goodsCode,tenantCode", new Object[]{rsResourceGoods.getGoodsCode(),editSkuDomain.getTenantCode()}));
			rsGoodsOtherService.saveGoodsFileList(rsGoodsFileDomainList);
		}
		// Shops are handled the same way: they are replaced only when a non-empty list is sent,
		// and each one takes its channel, app and member fields from the goods.
		if(ListUtil.isNotEmpty(editSkuDomain.getRsGoodsShopDomainList())){
			rsGoodsShopService.deleteGoodsShopByGoodsCode(editSkuDomain.getTenantCode(), rsResourceGoods.getGoodsCode());
			for (RsGoodsShopDomain rsGoodsShopDomain : editSkuDomain.getRsGoodsShopDomainList()) {
				rsGoodsShopDomain.setChannelCode(rsResourceGoods.getChannelCode());
				rsGoodsShopDomain.setAppmanageIcode(rsResourceGoods.getAppmanageIcode());
	        	rsGoodsShopDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
	        	rsGoodsShopDomain.setGoodsNo(rsResourceGoods.getGoodsNo());
	        	rsGoodsShopDomain.setMemberCode(rsResourceGoods.getMemberCode());
	        	rsGoodsShopDomain.setMemberName(rsResourceGoods.getMemberName());
	        }
			rsGoodsShopService.saveNewGoodsShopBatch(editSkuDomain.getRsGoodsShopDomainList());
		}
		return rsSenddataDomainList;
	}
	
	/**
	 * Returns an empty string when the request is valid, or the reasons joined with ";" otherwise.
	 * SkuNo can stand in for skuId, skuCode or goodsCode. It also changes the request so that the
	 * stock and weight field pairs agree.
	 */
	private String checkSkuEdit(EditSkuDomain editSkuDomain){
		if(null==editSkuDomain){
			return "参数为空";
		}
		String msg="";
		if(null==editSkuDomain.getSkuId() && StringUtils.isBlank(editSkuDomain.getSkuNo())){
			msg+="SkuNo为空;";
		}
		if(StringUtils.isBlank(editSkuDomain.getTenantCode())){
			msg+="TenantCode为空;";
		}
		if(StringUtils.isBlank(editSkuDomain.getSkuCode()) && StringUtils.isBlank(editSkuDomain.getSkuNo())){
			msg+="skuCode为空;";
		}
		if(StringUtils.isBlank(editSkuDomain.getGoodsCode()) && StringUtils.isBlank(editSkuDomain.getSkuNo())){
			msg+="goodsCode为空;";
		}
		// If only one of a supply/num pair is given, it is copied to the other field, so editing
		// one stock value saves it to both fields.
		if( null !=editSkuDomain.getGoodsSupplynum()  && null==editSkuDomain.getGoodsNum()){//编辑一个库存保存到两个字段上
			editSkuDomain.setGoodsNum(editSkuDomain.getGoodsSupplynum());
		}
		if(null !=editSkuDomain.getGoodsSupplyweight() && null==editSkuDomain.getGoodsWeight()){
			editSkuDomain.setGoodsWeight(editSkuDomain.getGoodsSupplyweight());
		}
		if( null==editSkuDomain.getGoodsSupplynum() && null !=editSkuDomain.getGoodsNum()){
			editSkuDomain.setGoodsSupplynum(editSkuDomain.getGoodsNum());
		}
		if( null==editSkuDomain.getGoodsSupplyweight() && null !=editSkuDomain.getGoodsWeight()){
			editSkuDomain.setGoodsSupplyweight(editSkuDomain.getGoodsWeight());
		}
		// Runs after the null fill-ins above, so when goodsSupplynum is set goodsNum is too and
		// compareTo gets a value. If both were sent and differ, the supply figure wins and
		// overwrites goodsNum.
		if(null !=editSkuDomain.getGoodsSupplynum() && editSkuDomain.getGoodsSupplynum().compareTo(editSkuDomain.getGoodsNum())!=0){//传多个库存字段，保存库存以库存单位字段保存
			editSkuDomain.setGoodsNum(editSkuDomain.getGoodsSupplynum());
		}
		if(null !=editSkuDomain.getGoodsSupplyweight() && editSkuDomain.getGoodsSupplyweight().compareTo(editSkuDomain.getGoodsWeight())!=0){
			editSkuDomain.setGoodsWeight(editSkuDomain.getGoodsSupplyweight());
		}
		return  msg;
	}
	
	/**
	 * Returns false without touching the database for a null or empty map. A mapper failure is
	 * rethrown with the map contents.
	 */
	private boolean updateGoods(Map<String, Object> map){
		if(null==map || map.isEmpty()){
			return false;
		}
		int i=0;
		try {
			i=rsResourceGoodsMapper.updateGoodsNumByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoods",map.toString(), e);
		}
		return i>0;
	}
	
	private boolean updateGoodsNextByCode(Map<String, Object> map){
		if(null==map || map.isEmpty()){
			return false;
		}
		int i=0;
		try {
			i=rsResourceGoodsMapper.updateGoodsNextByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsNextByCode",map.toString(), e);
		}
		return i>0;
	}
	
	/**
	 * Unlike the update helpers, this one and lockGoodsData do not check for a null map, so a null
	 * map throws a NullPointerException.
	 */
	private boolean lockGoodsDataByNo(Map<String, Object> map){
		if(map.isEmpty()){
			return false;
		}
		int i=0;
		try {
			i=rsResourceGoodsMapper.lockDataByNo(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.lockGoodsDataByNo",map.toString(), e);
		}
		return i>0;
	}
	
	private boolean updateGoodsSpByCode(Map<String, Object> map){
		if(null==map || map.isEmpty()){
			return false;
		}
		int i=0;
		try {
			i=rsResourceGoodsMapper.updateGoodsSp(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.updateGoodsSpByCode",map.toString(), e);
		}
		return i>0;
	}
	
	private boolean lockGoodsData(Map<String, Object> map){
		if(map.isEmpty()){
			return false;
		}
		int i=0;
		try {
			i=rsResourceGoodsMapper.lockDataByCode(map);
		} catch (Exception e) {
			throw new ApiException("rs.RsResourceGoodsServiceImpl.lockGoodsData",map.toString(), e);
		}
		return i>0;
	}

	public void updateSkuByEdit(EditSkuDomain editSkuDomain) throws ApiException {
		// Data for sync is sent only when the edit produced any.
		List<RsSenddata> rsSenddataList=updateSkuEdit(editSkuDomain);
		if(ListUtil.isNotEmpty(rsSenddataList)){
			getRsSenddataBaseService().sendChData(rsSenddataList);
		}
	}

	@Override
	public List<RsSenddata> saveDisSkuEdit(List<DisRsSkuDomain> disRsSkuList) throws ApiException {
		// A null or empty input returns null rather than an empty list. Entries that makeSkuEdit
		// cannot turn into an edit are skipped.
		if(ListUtil.isEmpty(disRsSkuList)){
			return null;
		}
		List<RsSenddata> rsSenddataList=new ArrayList<RsSenddata>();
		for (DisRsSkuDomain disRsSkuDomain : disRsSkuList) {
			EditSkuDomain editSkuDomain=makeSkuEdit(disRsSkuDomain);
			if(null==editSkuDomain){
				continue;
			}
			List<RsSenddata> goodsSenddataList=updateSkuEdit(editSkuDomain);
			if(ListUtil.isNotEmpty(goodsSenddataList)){
				rsSenddataList.addAll(goodsSenddataList);
			}
		}
		return rsSenddataList;
	}

	@Override
	public List<EditSkuDomain> getMakeDisSkuEdit(List<DisRsSkuDomain> disRsSkuList) {
		if(ListUtil.isEmpty(disRsSkuList)){
			return null;
		}
		List<EditSkuDomain> editSkuDomainList=new ArrayList<EditSkuDomain>();
		for (DisRsSkuDomain disRsSkuDomain : disRsSkuList) {
			EditSkuDomain editSkuDomain=makeSkuEdit(disRsSkuDomain);
			if(null==editSkuDomain){
				continue;
			}
			editSkuDomainList.add(editSkuDomain);
		}
		return editSkuDomainList;
	}

}
