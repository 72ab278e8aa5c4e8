// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): AddressMsg, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

import java.util.List;

public class AddressMsg {

	private String name;

	private String codeStr;

	private List<AddressMsg> nextLevelAddrs;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCodeStr() {
		return codeStr;
	}

	public void setCodeStr(String codeStr) {
		this.codeStr = codeStr;
	}

	public List<AddressMsg> getNextLevelAddrs() {
		return nextLevelAddrs;
	}

	public void setNextLevelAddrs(List<AddressMsg> nextLevelAddrs) {
		this.nextLevelAddrs = nextLevelAddrs;
	}
}
