// Stand-in for the Vipshop VOP SDK (vipapis.oauth, a vendor download, not on Maven Central): RefreshTokenRequest, with only
// the members 313_service uses; it goes as JSON through the bridge's ClientUtil.
package vipapis.oauth;

public class RefreshTokenRequest {

	private String client_id;

	private String client_secret;

	private String request_client_ip;

	private String refresh_token;

	public String getClient_id() {
		return client_id;
	}

	public void setClient_id(String client_id) {
		this.client_id = client_id;
	}

	public String getClient_secret() {
		return client_secret;
	}

	public void setClient_secret(String client_secret) {
		this.client_secret = client_secret;
	}

	public String getRequest_client_ip() {
		return request_client_ip;
	}

	public void setRequest_client_ip(String request_client_ip) {
		this.request_client_ip = request_client_ip;
	}

	public String getRefresh_token() {
		return refresh_token;
	}

	public void setRefresh_token(String refresh_token) {
		this.refresh_token = refresh_token;
	}
}
