// Stand-in for the maker's generated protobuf messages of the ad config request (com.xiang.yun, not
// served): the request's fields as the app sets them; the answer carries the position's strategy id.
package com.xiang.yun.component.beans.pb;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.DynamicMessage;

import java.util.Map;

public final class AdConfigProto {
    public static final class AdConfigRequest extends PbMessage {
        static final Descriptor TYPE = type("AdConfigRequest", "position:string", "sessionId:string",
                "realtimeBid:bool", "networkType:string", "operationCount:int32", "reqMultiBidPosition:bool",
                "realTimeBidType:int32", "preStgId:string", "bidSupport:bool", "stgType:int32", "cachePrice:double",
                "maxBidEcpmMap:map", "firstAdPositionType:int32", "firstSessionId:string", "firstAdPosId:int32");

        AdConfigRequest(DynamicMessage m) { super(m); }

        public static Builder newBuilder() { return new Builder(); }

        @Override protected Builder builder() { return new Builder(); }

        /**
         * The builder here has only setters for the request's fields, while a protoc-generated
         * builder also has getters and clear methods for them.
         */
        public static final class Builder extends PbMessage.Builder<AdConfigRequest> {
            Builder() { super(TYPE, AdConfigRequest::new); }
            public Builder setPosition(String v) { set("position", v); return this; }
            public Builder setSessionId(String v) { set("sessionId", v); return this; }
            public Builder setRealtimeBid(boolean v) { set("realtimeBid", v); return this; }
            public Builder setNetworkType(String v) { set("networkType", v); return this; }
            public Builder setOperationCount(int v) { set("operationCount", v); return this; }
            public Builder setReqMultiBidPosition(boolean v) { set("reqMultiBidPosition", v); return this; }
            public Builder setRealTimeBidType(int v) { set("realTimeBidType", v); return this; }
            public Builder setPreStgId(String v) { set("preStgId", v); return this; }
            public Builder setBidSupport(boolean v) { set("bidSupport", v); return this; }
            public Builder setStgType(int v) { set("stgType", v); return this; }
            public Builder setCachePrice(double v) { set("cachePrice", v); return this; }
            public Builder putAllMaxBidEcpmMap(Map<String, Double> v) { putAll("maxBidEcpmMap", v); return this; }
            public Builder setFirstAdPositionType(int v) { set("firstAdPositionType", v); return this; }
            public Builder setFirstSessionId(String v) { set("firstSessionId", v); return this; }
            public Builder setFirstAdPosId(int v) { set("firstAdPosId", v); return this; }
        }
    }

    public static final class AdConfigResp extends PbMessage {
        static final Descriptor TYPE = type("AdConfigResp", "stgId:string");

        AdConfigResp(DynamicMessage m) { super(m); }

        /**
         * Builds a new wrapper on each call, while a protoc-generated getDefaultInstance hands
         * back one shared default instance.
         */
        public static AdConfigResp getDefaultInstance() { return new AdConfigResp(DynamicMessage.getDefaultInstance(TYPE)); }

        public String getStgId() { return (String) get("stgId"); }

        @Override protected PbMessage.Builder<AdConfigResp> builder() { return new PbMessage.Builder<>(TYPE, AdConfigResp::new); }
    }
}
