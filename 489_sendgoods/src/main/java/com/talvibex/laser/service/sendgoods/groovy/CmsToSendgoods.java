/*
 * Converts order-contract records passed in a map into send-goods records, building one send-goods
 * header per contract header and one goods line per contract goods line. makeSgSendgoods reads the
 * list stored under "sgOccontractReDomainList" and passes each element to makeSgSendgoodsDomain.
 * That helper bean-copies the header, sets several fields by hand, then bean-copies each goods
 * line. Any failure along the way makes the whole call return null instead of a partial list.
 */
package com.talvibex.laser.service.sendgoods.groovy;

import com.talvibex.laser.service.sendgoods.domain.SgOccontractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsGroovy;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CmsToSendgoods extends GroovyBaseServiceImpl implements SgSendgoodsGroovy {
	/**
	 * Prefix for every log key written by this class.
	 */
	private static final String SYS_CODE = "sg.CmsToSendgoods";
	
	@Override
	public List<SgSendgoodsReDomain> makeSgSendgoods(Map<String, Object> map) {
		 if(MapUtil.isEmpty(map)){
			 this.logger.error(SYS_CODE+".makeSgSendgoods.map");
			 return null;
			}
		 // The cast does not check the element type; a null element makes the helper return null,
		 // which ends the method.
		 List<SgOccontractReDomain> sgOccontractReDomainList = (List<SgOccontractReDomain>) map.get("sgOccontractReDomainList");
		 if(ListUtil.isEmpty(sgOccontractReDomainList)){
			 this.logger.error(SYS_CODE+".makeSgSendgoods.sgOccontractReDomainList",map);
			 return null;
		 }
		 List<SgSendgoodsReDomain> sgSendgoodsReDomainList=new ArrayList<SgSendgoodsReDomain>();
		 List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList=new ArrayList<SgOccontractGoodsDomain>();
		 for (SgOccontractReDomain sgOccontractReDomain : sgOccontractReDomainList) {
			 //按主记录，生成一条数据。
			 SgSendgoodsReDomain sgSendgoodsDomain=makeSgSendgoodsDomain(sgOccontractReDomain); 
			 // One contract with no goods lines or a failed copy discards all records built so far
			 // and returns null.
			 if(null==sgSendgoodsDomain){
				 this.logger.error(SYS_CODE+".makeSgSendgoods.sgSendgoodsDomain");
				 return null;
			 }
			 sgSendgoodsReDomainList.add(sgSendgoodsDomain);
		 }
		 logger.info(SYS_CODE+".makeSgSendgoods.return",sgSendgoodsReDomainList.size());
		 return sgSendgoodsReDomainList;
	}

	
	private SgSendgoodsReDomain makeSgSendgoodsDomain(SgOccontractReDomain sgOccontractReDomain) {
		// A contract header without goods lines yields no send-goods record.
		if(null==sgOccontractReDomain||ListUtil.isEmpty(sgOccontractReDomain.getSgOccontractGoodsDomainList())){
			return null;
		}
		SgSendgoodsReDomain sgSendgoodsDomain=new SgSendgoodsReDomain();
		try {
			// Matching properties are copied first, so the explicit setters below override any
			// copied values.
			BeanUtils.copyAllPropertys(sgSendgoodsDomain, sgOccontractReDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeSgSendgoodsDomain.e",e);
			return null;
		}
		//作法:主从的。主的也复制，自定义加字段
		sgSendgoodsDomain.setSendgoodsRemark(sgOccontractReDomain.getContractRemark());
		List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList=new ArrayList<SgSendgoodsGoodsDomain>();
		// The list is attached before it is filled, so the loop's additions appear on the header.
		sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sgSendgoodsGoodsDomainList);
		// Warehouse and package fields take their values from the contract's channel, account,
		// supplier and member-goods fields.
		sgSendgoodsDomain.setWarehouseCode(sgOccontractReDomain.getFchannelCode());
		sgSendgoodsDomain.setWarehouseName(sgOccontractReDomain.getFaccountName());
		sgSendgoodsDomain.setPackageBillno(sgOccontractReDomain.getGoodsSupplierCode());
		sgSendgoodsDomain.setPackageFare(sgOccontractReDomain.getGoodsSupplierName());
		sgSendgoodsDomain.setPackageMode(sgOccontractReDomain.getMemberGcode());
		sgSendgoodsDomain.setPackageName(sgOccontractReDomain.getMemberGname());
		// Clears the modification time copied from the contract.
		sgSendgoodsDomain.setGmtModified(null);
		
		List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList=(List<SgOccontractGoodsDomain>) sgOccontractReDomain.getSgOccontractGoodsDomainList();
		 for (SgOccontractGoodsDomain sgOccontractGoodsDomain : sgOccontractGoodsDomainList) {
			 SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain=new SgSendgoodsGoodsDomain();
			 // The line is added before the copy; if the copy fails, the method returns null
			 // anyway.
			 sgSendgoodsGoodsDomainList.add(sgSendgoodsGoodsDomain);
			try {
				BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, sgOccontractGoodsDomain);
			} catch (Exception e) {
				this.logger.error(SYS_CODE+".makeSgSendgoodsDomain.sgOccontractGoodsDomain",e);
				return null;
			}
			
			//主单据仓库使用第一条从的。
			if(StringUtils.isBlank(sgSendgoodsDomain.getWarehouseCode())&&StringUtils.isNotBlank(sgOccontractGoodsDomain.getWarehouseCode())){
				sgSendgoodsDomain.setWarehouseCode(sgOccontractGoodsDomain.getWarehouseCode());
				sgSendgoodsDomain.setWarehouseName(sgOccontractGoodsDomain.getWarehouseName());
			}
			
			// Quantity, weight and old code are set explicitly after the copy, overriding any
			// copied values with the same names.
			sgSendgoodsGoodsDomain.setSendgoodsGoodsCamount(sgOccontractGoodsDomain.getGoodsNum());
			sgSendgoodsGoodsDomain.setSendgoodsGoodsCweight(sgOccontractGoodsDomain.getGoodsWeight());
			sgSendgoodsGoodsDomain.setSendgoodsGoodsOldcode(sgOccontractGoodsDomain.getContractGoodsOldcode());
		 }
		 
		return sgSendgoodsDomain;
	}

}
