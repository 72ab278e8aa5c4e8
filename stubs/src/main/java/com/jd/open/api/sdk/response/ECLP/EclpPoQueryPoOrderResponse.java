// Stand-in for the JD open platform SDK's ECLP (JD logistics warehouse) calls (com.jd.open.api.sdk, not on Maven Central): the answer of jingdong.eclp.po.queryPoOrder.
package com.jd.open.api.sdk.response.ECLP;

import com.jd.open.api.sdk.domain.ECLP.queryPoModel.EclpOpenService.response.queryPoOrder.QueryPoModel;
import com.jd.open.api.sdk.response.AbstractResponse;
import java.io.Serializable;
import java.util.List;

public class EclpPoQueryPoOrderResponse extends AbstractResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<QueryPoModel> queryPoModelList;

	public List<QueryPoModel> getQueryPoModelList() {
		return queryPoModelList;
	}

	public void setQueryPoModelList(List<QueryPoModel> queryPoModelList) {
		this.queryPoModelList = queryPoModelList;
	}
}
