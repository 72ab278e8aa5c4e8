// Stands in for com.baiwang.open.client.login.BopLoginClient of the Baiwang open-platform SDK (not served by
// Maven Central): a login to the platform that yields an access token.
package com.baiwang.open.client.login;

public interface BopLoginClient {

	BopLoginResponse login();
}
