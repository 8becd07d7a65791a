// Stand-in base for the maker's generated protobuf messages (com.xiang.yun, not served). A message keeps
// its fields in a protobuf DynamicMessage of a descriptor made from its field list, so it is written and
// parsed in the protobuf wire format as the generated class would be.
package com.xiang.yun.component.beans.pb;

import com.google.protobuf.*;
import com.google.protobuf.DescriptorProtos.*;
import com.google.protobuf.Descriptors.*;

import java.io.IOException;
import java.util.Map;
import java.util.function.Function;

public abstract class PbMessage extends AbstractMessage {
    public final DynamicMessage m;

    protected PbMessage(DynamicMessage m) {
        this.m = m;
    }

    /** A message type with the fields "name:type" numbered from 1; type "map" is a string-to-double map. */
    protected static Descriptor type(String name, String... fields) {
        DescriptorProto.Builder t = DescriptorProto.newBuilder().setName(name);
        for (int i = 0; i < fields.length; i++) {
            String[] f = fields[i].split(":");
            FieldDescriptorProto.Builder fd = FieldDescriptorProto.newBuilder().setName(f[0]).setNumber(i + 1)
                    .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL);
            if (f[1].equals("map")) {
                String entry = Character.toUpperCase(f[0].charAt(0)) + f[0].substring(1) + "Entry";
                t.addNestedType(DescriptorProto.newBuilder().setName(entry)
                        .setOptions(MessageOptions.newBuilder().setMapEntry(true))
                        .addField(FieldDescriptorProto.newBuilder().setName("key").setNumber(1)
                                .setType(FieldDescriptorProto.Type.TYPE_STRING))
                        .addField(FieldDescriptorProto.newBuilder().setName("value").setNumber(2)
                                .setType(FieldDescriptorProto.Type.TYPE_DOUBLE)));
                fd.setLabel(FieldDescriptorProto.Label.LABEL_REPEATED).setType(FieldDescriptorProto.Type.TYPE_MESSAGE)
                        .setTypeName(name + "." + entry);
            } else {
                fd.setType(FieldDescriptorProto.Type.valueOf("TYPE_" + f[1].toUpperCase()));
            }
            t.addField(fd);
        }
        try {
            return FileDescriptor.buildFrom(FileDescriptorProto.newBuilder().setName(name + ".proto")
                    .setSyntax("proto3").addMessageType(t).build(), new FileDescriptor[0]).getMessageTypes().get(0);
        } catch (DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected Object get(String field) {
        return m.getField(m.getDescriptorForType().findFieldByName(field));
    }

    protected abstract Builder<?> builder();

    @Override public Descriptor getDescriptorForType() { return m.getDescriptorForType(); }
    @Override public Map<FieldDescriptor, Object> getAllFields() { return m.getAllFields(); }
    @Override public boolean hasField(FieldDescriptor f) { return m.hasField(f); }
    @Override public Object getField(FieldDescriptor f) { return m.getField(f); }
    @Override public int getRepeatedFieldCount(FieldDescriptor f) { return m.getRepeatedFieldCount(f); }
    @Override public Object getRepeatedField(FieldDescriptor f, int i) { return m.getRepeatedField(f, i); }
    @Override public UnknownFieldSet getUnknownFields() { return m.getUnknownFields(); }
    @Override public void writeTo(CodedOutputStream out) throws IOException { m.writeTo(out); }
    @Override public int getSerializedSize() { return m.getSerializedSize(); }
    /**
     * A new default message is built on every call, unlike a generated protobuf class, which
     * always returns one shared default instance, so a check by identity against the default
     * instance does not hold here.
     */
    @Override public Message getDefaultInstanceForType() { return builder().build(); }
    @Override public Builder<?> newBuilderForType() { return builder(); }
    @Override public Builder<?> toBuilder() { return builder().mergeFrom(m); }
    /**
     * Parsing through this parser gives a DynamicMessage, not the stub's own message type, unlike
     * a generated protobuf class, whose parser returns instances of that class; use the subclass's
     * parseFrom, such as Response.parseFrom, to get the wrapper.
     */
    @Override public Parser<? extends Message> getParserForType() { return m.getParserForType(); }

    /** Builds a message of type M through a DynamicMessage builder. */
    public static class Builder<M extends PbMessage> extends AbstractMessage.Builder<Builder<M>> {
        public final DynamicMessage.Builder b;
        private final Function<DynamicMessage, M> make;

        public Builder(Descriptor type, Function<DynamicMessage, M> make) {
            this.b = DynamicMessage.newBuilder(type);
            this.make = make;
        }

        protected void set(String field, Object value) {
            b.setField(b.getDescriptorForType().findFieldByName(field), value);
        }

        protected void putAll(String field, Map<String, Double> map) {
            FieldDescriptor f = b.getDescriptorForType().findFieldByName(field);
            for (Map.Entry<String, Double> e : map.entrySet()) {
                Descriptor entry = f.getMessageType();
                b.addRepeatedField(f, DynamicMessage.newBuilder(entry).setField(entry.findFieldByName("key"), e.getKey())
                        .setField(entry.findFieldByName("value"), e.getValue()).build());
            }
        }

        @Override public M build() { return make.apply(b.build()); }
        @Override public M buildPartial() { return make.apply(b.buildPartial()); }
        @Override public Builder<M> clone() { Builder<M> c = new Builder<>(b.getDescriptorForType(), make); c.b.mergeFrom(b.buildPartial()); return c; }
        @Override public Builder<M> mergeFrom(Message other) { b.mergeFrom(other instanceof PbMessage ? ((PbMessage) other).m : other); return this; }
        @Override public Builder<M> mergeFrom(CodedInputStream in, ExtensionRegistryLite r) throws IOException { b.mergeFrom(in, r); return this; }
        @Override public Message getDefaultInstanceForType() { return make.apply(DynamicMessage.getDefaultInstance(b.getDescriptorForType())); }
        @Override public boolean isInitialized() { return b.isInitialized(); }
        @Override public Descriptor getDescriptorForType() { return b.getDescriptorForType(); }
        @Override public Map<FieldDescriptor, Object> getAllFields() { return b.getAllFields(); }
        @Override public boolean hasField(FieldDescriptor f) { return b.hasField(f); }
        @Override public Object getField(FieldDescriptor f) { return b.getField(f); }
        @Override public int getRepeatedFieldCount(FieldDescriptor f) { return b.getRepeatedFieldCount(f); }
        @Override public Object getRepeatedField(FieldDescriptor f, int i) { return b.getRepeatedField(f, i); }
        @Override public UnknownFieldSet getUnknownFields() { return b.getUnknownFields(); }
        @Override public Builder<M> setField(FieldDescriptor f, Object v) { b.setField(f, v); return this; }
        @Override public Builder<M> clearField(FieldDescriptor f) { b.clearField(f); return this; }
        @Override public Builder<M> setRepeatedField(FieldDescriptor f, int i, Object v) { b.setRepeatedField(f, i, v); return this; }
        @Override public Builder<M> addRepeatedField(FieldDescriptor f, Object v) { b.addRepeatedField(f, v); return this; }
        @Override public Builder<M> setUnknownFields(UnknownFieldSet u) { b.setUnknownFields(u); return this; }
        @Override public Message.Builder newBuilderForField(FieldDescriptor f) { return b.newBuilderForField(f); }
    }
}
