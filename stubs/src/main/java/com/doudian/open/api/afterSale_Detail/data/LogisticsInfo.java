// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): an after-sale's logistics.

package com.doudian.open.api.afterSale_Detail.data;

import com.alibaba.fastjson.annotation.JSONField;

public class LogisticsInfo {

	private Return _return;

	@JSONField(name = "return")
	public Return get_return() {
		return _return;
	}

	@JSONField(name = "return")
	public void set_return(Return _return) {
		this._return = _return;
	}
}
