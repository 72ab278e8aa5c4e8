// Stand-in for the JD logistics open platform SDK (com.lop.open.api.sdk, lop-opensdk-support and its ECAP jar, not on Maven Central): the base of the api answers.
package com.lop.open.api.sdk;

public abstract class LopResponse {
}
