package com.talvibex.laser.html.facade.exchange.bean;

import java.util.ArrayList;
import java.util.List;

import com.talvibex.laser.html.facade.exchange.domian.RsPropertiesValueDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSkuDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSpecValueDomain;

/**
 * Goods as the pages send them to the resource service (rs.resourceGoods.saveResourceGoods / updateResourceGoods):
 * its domain, plus the page's "state" (set when the form edits a stored goods rather than adding one), and the goods
 * resource form's fields (031's ResourceCon): its SKU rows (skus, JSON list of comma-joined rows after a title row),
 * their property values (skuPropertie) and properties (propertieList), the spec and property options as
 * "group,spec,value;..." (radioOption, inputOption) and "code,value/..." (radioProperties, inputProperties), the
 * SKU codes to delete (deleteSkus), newData when the SKUs are made anew, and the picture slots (imgId, imgData).
 * The SKUs, spec values and property values it is given go into the domain's lists the service reads.
 */
public class RsResourceGoodsDomain extends com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain {

	private static final long serialVersionUID = 1L;

	private String state;

	private String skus;

	private String skuPropertie;

	private String propertieList;

	private String radioOption;

	private String inputOption;

	private String radioProperties;

	private String inputProperties;

	private String deleteSkus;

	private String newData;

	private String[] imgId;

	private String[] imgData;

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getSkus() {
		return skus;
	}

	public void setSkus(String skus) {
		this.skus = skus;
	}

	public String getSkuPropertie() {
		return skuPropertie;
	}

	public void setSkuPropertie(String skuPropertie) {
		this.skuPropertie = skuPropertie;
	}

	public String getPropertieList() {
		return propertieList;
	}

	public void setPropertieList(String propertieList) {
		this.propertieList = propertieList;
	}

	public String getRadioOption() {
		return radioOption;
	}

	public void setRadioOption(String radioOption) {
		this.radioOption = radioOption;
	}

	public String getInputOption() {
		return inputOption;
	}

	public void setInputOption(String inputOption) {
		this.inputOption = inputOption;
	}

	public String getRadioProperties() {
		return radioProperties;
	}

	public void setRadioProperties(String radioProperties) {
		this.radioProperties = radioProperties;
	}

	public String getInputProperties() {
		return inputProperties;
	}

	public void setInputProperties(String inputProperties) {
		this.inputProperties = inputProperties;
	}

	public String getDeleteSkus() {
		return deleteSkus;
	}

	public void setDeleteSkus(String deleteSkus) {
		this.deleteSkus = deleteSkus;
	}

	public String getNewData() {
		return newData;
	}

	public void setNewData(String newData) {
		this.newData = newData;
	}

	public String[] getImgId() {
		return imgId;
	}

	public void setImgId(String[] imgId) {
		this.imgId = imgId;
	}

	public String[] getImgData() {
		return imgData;
	}

	public void setImgData(String[] imgData) {
		this.imgData = imgData;
	}

	/** the one SKU of the goods */
	public void setSku(RsSkuDomain sku) {
		List<com.talvibex.laser.service.resources.domain.RsSkuDomain> list = new ArrayList<com.talvibex.laser.service.resources.domain.RsSkuDomain>();
		list.add(sku);
		setRsSkuDomainList(list);
	}

	public void setSkuList(List<RsSkuDomain> skuList) {
		setRsSkuDomainList(null == skuList ? null : new ArrayList<com.talvibex.laser.service.resources.domain.RsSkuDomain>(skuList));
	}

	public void setRsSpecValueList(List<RsSpecValueDomain> rsSpecValueList) {
		setRsSpecValueDomainList(null == rsSpecValueList ? null
				: new ArrayList<com.talvibex.laser.service.resources.domain.RsSpecValueDomain>(rsSpecValueList));
	}

	public void setPropertiesValueList(List<RsPropertiesValueDomain> propertiesValueList) {
		setRsPropertiesValueDomainList(null == propertiesValueList ? null
				: new ArrayList<com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain>(propertiesValueList));
	}
}
