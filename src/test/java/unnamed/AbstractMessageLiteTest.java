/*
 * Checks the app's unnamed.AbstractMessageLite against the Kotlin metadata protobuf runtime.
 * Wrapped hands every abstract method to a real ProtoBuf.StringTable, so only the inherited
 * writeDelimitedTo is the app's own code. Its output must then read back through the real
 * parseDelimitedFrom. The nested LimitedInputStream is checked on its own: reads and skips must
 * stop at its byte limit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;
import org.junit.Test;
import unnamed.AbstractMessageLite.AbstractMessageBuilder.LimitedInputStream;

public class AbstractMessageLiteTest {
    /**
     * StringTable has no extensions, so an empty registry is enough for every parse here.
     */
    private static final ExtensionRegistryLite REGISTRY = ExtensionRegistryLite.getEmptyRegistry();

    /** A message of the app's AbstractMessageLite whose fields are those of a real message. */
    private static final class Wrapped extends AbstractMessageLite {
        private final MessageLite message;

        Wrapped(MessageLite message) {
            this.message = message;
        }

        @Override public void writeTo(CodedOutputStream output) throws IOException { message.writeTo(output); }
        @Override public int getSerializedSize() { return message.getSerializedSize(); }
        @Override public Parser<? extends MessageLite> getParserForType() { return message.getParserForType(); }
        @Override public MessageLite.Builder newBuilderForType() { return message.newBuilderForType(); }
        @Override public MessageLite.Builder toBuilder() { return message.toBuilder(); }
        @Override public MessageLite getDefaultInstanceForType() { return message.getDefaultInstanceForType(); }
        @Override public boolean isInitialized() { return message.isInitialized(); }
    }

    /**
     * Builds a real StringTable by encoding each string as a repeated field 1 and then parsing
     * those bytes, so the table is produced without the generated builder.
     */
    private static ProtoBuf.StringTable table(String... strings) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(raw, 4096);
        for (String s : strings) {
            out.writeRawVarint32(10); // field 1, length-delimited
            out.writeStringNoTag(s);
        }
        // The CodedOutputStream keeps up to 4096 bytes in its own buffer; without flush the byte
        // array would be empty or truncated.
        out.flush();
        return ProtoBuf.StringTable.PARSER.parseFrom(new ByteArrayInputStream(raw.toByteArray()), REGISTRY);
    }

    @Test
    public void writeDelimitedToIsReadBackByTheRealParser() throws IOException {
        String longString = new String(new char[5000]).replace('\0', 'x'); // past the 4096-byte buffer
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Two delimited messages are written back to back into one stream. The second, at over
        // 4096 bytes, also tests a length prefix longer than one varint byte.
        new Wrapped(table("a", "bc")).writeDelimitedTo(out);
        new Wrapped(table(longString)).writeDelimitedTo(out);

        ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
        assertEquals(Arrays.asList("a", "bc"), ProtoBuf.StringTable.PARSER.parseDelimitedFrom(in, REGISTRY).getStringList());
        assertEquals(Arrays.asList(longString), ProtoBuf.StringTable.PARSER.parseDelimitedFrom(in, REGISTRY).getStringList());
        // -1 shows that the two delimited reads used exactly the written bytes, with nothing left
        // over.
        assertEquals(-1, in.read());
    }

    @Test
    public void limitedInputStreamStopsAtItsLimit() throws IOException {
        byte[] data = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        // A limit of 4 over ten bytes exposes only bytes 0 to 3, and available() reports that
        // limit rather than the ten bytes underneath.
        LimitedInputStream limited = new LimitedInputStream(new ByteArrayInputStream(data), 4);
        assertEquals(4, limited.available());
        assertEquals(0, limited.read());
        byte[] buf = new byte[10];
        // After one byte has been read, 3 of the limit remain, so a request for 10 returns 3 and
        // fills buf with bytes 1, 2 and 3; buf[2] is therefore 3.
        assertEquals(3, limited.read(buf, 0, 10));
        assertEquals(3, buf[2]);
        assertEquals(-1, limited.read());
        assertEquals(-1, limited.read(buf, 0, 10));

        LimitedInputStream skipping = new LimitedInputStream(new ByteArrayInputStream(data), 4);
        // A skip of 8 is cut to the 4 bytes the limit allows, after which the stream is at its
        // end.
        assertEquals(4L, skipping.skip(8));
        assertEquals(-1, skipping.read());
    }
}
