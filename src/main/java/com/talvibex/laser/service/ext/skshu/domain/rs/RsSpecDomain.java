package com.talvibex.laser.service.ext.skshu.domain.rs;

import java.io.Serializable;
import java.util.List;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * A spec of goods the skshu system sends (RsResourceGoodsDomain's rsSpecDomainList): the
 * platform's spec (the members of resources' RsSpecDomain) with the options under it, which
 * ExRsGoodsServiceImpl saves one by one. It holds them itself: resources' RsSpecDomain carries
 * an option list of its own option bean (306_chint's), which this list can't override.
 */
public class RsSpecDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private String specGroupCode;
	private String specName;
	private Integer specId;
	private String channelCode;
	private String memberCode;
	private String memberName;
	private String specDefault;
	private String specCode;
	private List<RsSpecOptionDomain> specOptionList;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getSpecGroupCode() {
		return specGroupCode;
	}

	public void setSpecGroupCode(String specGroupCode) {
		this.specGroupCode = specGroupCode;
	}

	public String getSpecName() {
		return specName;
	}

	public void setSpecName(String specName) {
		this.specName = specName;
	}

	public Integer getSpecId() {
		return specId;
	}

	public void setSpecId(Integer specId) {
		this.specId = specId;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getSpecDefault() {
		return specDefault;
	}

	public void setSpecDefault(String specDefault) {
		this.specDefault = specDefault;
	}

	public String getSpecCode() {
		return specCode;
	}

	public void setSpecCode(String specCode) {
		this.specCode = specCode;
	}

	public List<RsSpecOptionDomain> getSpecOptionList() {
		return specOptionList;
	}

	public void setSpecOptionList(List<RsSpecOptionDomain> specOptionList) {
		this.specOptionList = specOptionList;
	}
}
