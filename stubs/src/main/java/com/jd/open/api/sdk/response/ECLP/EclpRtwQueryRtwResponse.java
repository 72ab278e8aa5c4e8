// Stand-in for the JD open platform SDK's ECLP (JD logistics warehouse) calls (com.jd.open.api.sdk, not on Maven Central): the answer of jingdong.eclp.rtw.queryRtw.
package com.jd.open.api.sdk.response.ECLP;

import com.jd.open.api.sdk.domain.ECLP.EclpOpenService.response.queryRtw.RtwResult;
import com.jd.open.api.sdk.response.AbstractResponse;
import java.io.Serializable;
import java.util.List;

public class EclpRtwQueryRtwResponse extends AbstractResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<RtwResult> queryrtwResult;

	public List<RtwResult> getQueryrtwResult() {
		return queryrtwResult;
	}

	public void setQueryrtwResult(List<RtwResult> queryrtwResult) {
		this.queryrtwResult = queryrtwResult;
	}
}
