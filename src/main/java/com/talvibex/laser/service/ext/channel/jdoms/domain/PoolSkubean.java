/*
 * Holds plain state only: each setter stores its value and each getter returns that same
 * reference, lists included, so a caller who changes a returned list changes the bean's list.
 * Nothing is checked or defaulted, and every field keeps its Java default until a setter runs.
 */
package com.talvibex.laser.service.ext.channel.jdoms.domain;

import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import java.util.List;

/**
 * One batch of the JD logistics (ECLP) channel's queue work: the sku pool bean of the cloud-trade channel
 * (channel, client, pool) with what the warehouse jobs take: the kind of job ({@code type}, compared with
 * {@link com.talvibex.laser.service.ext.channel.jdoms.enums.JdMessageType}), the ECLP department and warehouse,
 * the stock-document kinds to write, and the documents, refunds, deliveries or skus to check.
 */
public class PoolSkubean extends com.talvibex.laser.service.ext.channel.jdjos.domain.PoolSkubean {

	/**
	 * Fixed at 1, so serialized beans stay readable across builds as long as the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Starts at 0, which matches none of the JdMessageType codes (12 up to 1003), so a bean whose
	 * type was never set fits no job kind.
	 */
	private int type;

	private String deptNo;

	/**
	 * Spelled warhouseCode here and in its accessors, so renaming it changes the getter and setter
	 * names that callers use.
	 */
	private String warhouseCode;

	private String warehouseName;

	private String storeGoodsType;

	private String storeGoodsBtype;

	private String opstoreDir;

	/**
	 * Holds WhOpstoreDomain items even though its accessors say ReDomainList, while the refund and
	 * delivery lists hold Re domains.
	 */
	private List<WhOpstoreDomain> whOpstoreReDomainList;

	private List<OcRefundReDomain> ocRefundReDomainList;

	private List<SgSendgoodsReDomain> sgSendgoodsReDomainList;

	/**
	 * Null until set, so the getter hands back null rather than an empty list.
	 */
	private List<RsSkuDomain> rsSkuDomainList;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getDeptNo() {
		return deptNo;
	}

	public void setDeptNo(String deptNo) {
		this.deptNo = deptNo;
	}

	public String getWarhouseCode() {
		return warhouseCode;
	}

	public void setWarhouseCode(String warhouseCode) {
		this.warhouseCode = warhouseCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getStoreGoodsType() {
		return storeGoodsType;
	}

	public void setStoreGoodsType(String storeGoodsType) {
		this.storeGoodsType = storeGoodsType;
	}

	public String getStoreGoodsBtype() {
		return storeGoodsBtype;
	}

	public void setStoreGoodsBtype(String storeGoodsBtype) {
		this.storeGoodsBtype = storeGoodsBtype;
	}

	public String getOpstoreDir() {
		return opstoreDir;
	}

	public void setOpstoreDir(String opstoreDir) {
		this.opstoreDir = opstoreDir;
	}

	public List<WhOpstoreDomain> getWhOpstoreReDomainList() {
		return whOpstoreReDomainList;
	}

	public void setWhOpstoreReDomainList(List<WhOpstoreDomain> whOpstoreReDomainList) {
		this.whOpstoreReDomainList = whOpstoreReDomainList;
	}

	public List<OcRefundReDomain> getOcRefundReDomainList() {
		return ocRefundReDomainList;
	}

	public void setOcRefundReDomainList(List<OcRefundReDomain> ocRefundReDomainList) {
		this.ocRefundReDomainList = ocRefundReDomainList;
	}

	public List<SgSendgoodsReDomain> getSgSendgoodsReDomainList() {
		return sgSendgoodsReDomainList;
	}

	public void setSgSendgoodsReDomainList(List<SgSendgoodsReDomain> sgSendgoodsReDomainList) {
		this.sgSendgoodsReDomainList = sgSendgoodsReDomainList;
	}

	public List<RsSkuDomain> getRsSkuDomainList() {
		return rsSkuDomainList;
	}

	public void setRsSkuDomainList(List<RsSkuDomain> rsSkuDomainList) {
		this.rsSkuDomainList = rsSkuDomainList;
	}
}
