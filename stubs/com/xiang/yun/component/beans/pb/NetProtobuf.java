// Stand-in for the maker's generated protobuf envelope (com.xiang.yun, not served): every answer of the
// ad server is a Response holding a code, a message and the payload message's bytes.
package com.xiang.yun.component.beans.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;

public final class NetProtobuf {
    public static final class Response extends PbMessage {
        static final Descriptor TYPE = type("Response", "code:int32", "msg:string", "data:bytes");

        Response(DynamicMessage m) { super(m); }

        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return new Response(DynamicMessage.parseFrom(TYPE, data));
        }

        public int getCode() { return (Integer) get("code"); }
        public String getMsg() { return (String) get("msg"); }
        public ByteString getData() { return (ByteString) get("data"); }

        @Override protected PbMessage.Builder<Response> builder() { return new PbMessage.Builder<>(TYPE, Response::new); }
    }
}
