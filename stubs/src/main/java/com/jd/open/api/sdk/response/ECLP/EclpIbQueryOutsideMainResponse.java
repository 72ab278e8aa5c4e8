// Stand-in for the JD open platform SDK's ECLP (JD logistics warehouse) calls (com.jd.open.api.sdk, not on Maven Central): the answer of jingdong.eclp.ib.queryOutsideMain.
package com.jd.open.api.sdk.response.ECLP;

import com.jd.open.api.sdk.domain.ECLP.EclpOpenService.response.queryOutsideMain.QueryOutsideMainResult;
import com.jd.open.api.sdk.response.AbstractResponse;
import java.io.Serializable;

public class EclpIbQueryOutsideMainResponse extends AbstractResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private QueryOutsideMainResult queryOutsideMainResult;

	public QueryOutsideMainResult getQueryOutsideMainResult() {
		return queryOutsideMainResult;
	}

	public void setQueryOutsideMainResult(QueryOutsideMainResult queryOutsideMainResult) {
		this.queryOutsideMainResult = queryOutsideMainResult;
	}
}
