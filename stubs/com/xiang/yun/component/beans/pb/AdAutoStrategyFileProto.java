// Stand-in for the maker's generated protobuf messages of the auto-strategy file request (com.xiang.yun,
// not served): an empty request; the answer carries the strategy file's content.
package com.xiang.yun.component.beans.pb;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.DynamicMessage;

public final class AdAutoStrategyFileProto {
    public static final class AdAutoStrategyFileRequest extends PbMessage {
        static final Descriptor TYPE = type("AdAutoStrategyFileRequest");

        AdAutoStrategyFileRequest(DynamicMessage m) { super(m); }

        public static PbMessage.Builder<AdAutoStrategyFileRequest> newBuilder() { return new AdAutoStrategyFileRequest(null).builder(); }

        @Override protected PbMessage.Builder<AdAutoStrategyFileRequest> builder() { return new PbMessage.Builder<>(TYPE, AdAutoStrategyFileRequest::new); }
    }

    public static final class AdAutoStrategyFileResponse extends PbMessage {
        static final Descriptor TYPE = type("AdAutoStrategyFileResponse", "content:string");

        AdAutoStrategyFileResponse(DynamicMessage m) { super(m); }

        /**
         * Builds a new default wrapper on each call, whereas protoc-generated classes hand back
         * one shared default instance.
         */
        public static AdAutoStrategyFileResponse getDefaultInstance() { return new AdAutoStrategyFileResponse(DynamicMessage.getDefaultInstance(TYPE)); }

        public String getContent() { return (String) get("content"); }

        @Override protected PbMessage.Builder<AdAutoStrategyFileResponse> builder() { return new PbMessage.Builder<>(TYPE, AdAutoStrategyFileResponse::new); }
    }
}
