// Stand-in for the Vipshop VOP SDK (vipapis.oauth, a vendor download, not on Maven Central): RefreshTokenResponse, with only
// the members 313_service uses; it goes as JSON through the bridge's ClientUtil.
package vipapis.oauth;

import java.util.Date;

public class RefreshTokenResponse {

	private String access_token;

	private String refresh_token;

	private Date expires_time;

	private Date refresh_expires_time;

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getRefresh_token() {
		return refresh_token;
	}

	public void setRefresh_token(String refresh_token) {
		this.refresh_token = refresh_token;
	}

	public Date getExpires_time() {
		return expires_time;
	}

	public void setExpires_time(Date expires_time) {
		this.expires_time = expires_time;
	}

	public Date getRefresh_expires_time() {
		return refresh_expires_time;
	}

	public void setRefresh_expires_time(Date refresh_expires_time) {
		this.refresh_expires_time = refresh_expires_time;
	}
}
