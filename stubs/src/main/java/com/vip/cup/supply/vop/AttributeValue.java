// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): AttributeValue, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

public class AttributeValue {

	private String optionAliases;

	public String getOptionAliases() {
		return optionAliases;
	}

	public void setOptionAliases(String optionAliases) {
		this.optionAliases = optionAliases;
	}
}
