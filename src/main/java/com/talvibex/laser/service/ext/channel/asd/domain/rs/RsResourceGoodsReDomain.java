package com.talvibex.laser.service.ext.channel.asd.domain.rs;

import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A goods of the resources service as the asd bridge reads the service's answer: the goods with its
 * SKUs read as RsSkuReDomain (the service's own RsResourceGoodsReDomain lists them as RsSku).
 */
public class RsResourceGoodsReDomain extends RsResourceGoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date gmtCreate;

	private Date gmtModified;

	private Integer dataState;

	private List<RsSkuReDomain> skuList;

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public List<RsSkuReDomain> getSkuList() {
		return skuList;
	}

	public void setSkuList(List<RsSkuReDomain> skuList) {
		this.skuList = skuList;
	}
}
