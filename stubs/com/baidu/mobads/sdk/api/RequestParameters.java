// Stand-in for Baidu's ad SDK (not served): request parameters of an ad load.
package com.baidu.mobads.sdk.api;

public class RequestParameters {
    public static class Builder {
        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
