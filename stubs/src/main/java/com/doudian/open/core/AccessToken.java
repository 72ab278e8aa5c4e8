// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): a shop's
// access token, the answer of token.create.
package com.doudian.open.core;

public class AccessToken extends DoudianOpResponse<AccessToken.Data> {

	public boolean isSuccess() {
		return null != getErrNo() && getErrNo() == 0 && null != getData() && null != getData().getAccessToken();
	}

	public String getAccessToken() {
		return null == getData() ? null : getData().getAccessToken();
	}

	public String getRefreshToken() {
		return null == getData() ? null : getData().getRefreshToken();
	}

	public Long getExpireIn() {
		return null == getData() ? null : getData().getExpiresIn();
	}

	public static class Data {

		private String accessToken;

		private String refreshToken;

		private Long expiresIn;

		private String shopId;

		public String getAccessToken() {
			return accessToken;
		}

		public void setAccessToken(String accessToken) {
			this.accessToken = accessToken;
		}

		public String getRefreshToken() {
			return refreshToken;
		}

		public void setRefreshToken(String refreshToken) {
			this.refreshToken = refreshToken;
		}

		public Long getExpiresIn() {
			return expiresIn;
		}

		public void setExpiresIn(Long expiresIn) {
			this.expiresIn = expiresIn;
		}

		public String getShopId() {
			return shopId;
		}

		public void setShopId(String shopId) {
			this.shopId = shopId;
		}
	}
}
