package com.talvibex.laser.service.ext.channel.xfs.domain;

/**
 * An address of the platform as kept against the platform's own (BsAddressContrastDomain) with the codes and names of its parents joined by "/".
 */
public class BsAddressContrastReDomain extends BsAddressContrastDomain {

	private String addressThreeParentcodeDetail;

	private String addressThreeParentnameDetail;

	public String getAddressThreeParentcodeDetail() {
		return addressThreeParentcodeDetail;
	}

	public void setAddressThreeParentcodeDetail(String addressThreeParentcodeDetail) {
		this.addressThreeParentcodeDetail = addressThreeParentcodeDetail;
	}

	public String getAddressThreeParentnameDetail() {
		return addressThreeParentnameDetail;
	}

	public void setAddressThreeParentnameDetail(String addressThreeParentnameDetail) {
		this.addressThreeParentnameDetail = addressThreeParentnameDetail;
	}
}
