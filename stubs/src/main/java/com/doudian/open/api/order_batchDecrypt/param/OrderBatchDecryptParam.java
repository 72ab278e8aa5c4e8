// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): the order.batchDecrypt parameters.

package com.doudian.open.api.order_batchDecrypt.param;

import java.util.List;

public class OrderBatchDecryptParam {

	private List<CipherInfosItem> cipherInfos;

	public List<CipherInfosItem> getCipherInfos() {
		return cipherInfos;
	}

	public void setCipherInfos(List<CipherInfosItem> cipherInfos) {
		this.cipherInfos = cipherInfos;
	}
}
