/*
 * Checks that VersionMismatchData is a value holder whose equality, hash and text come only from
 * its four values: actual version, expected version, file path and class id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import org.junit.Test;

public class VersionMismatchDataTest {
    @Test
    public void equalityHashAndTextFollowTheFourValues() {
        ClassId id = ClassId.topLevel(new FqName("a.B"));
        VersionMismatchData<String> data = new VersionMismatchData<>("1.4", "1.9", "a/B.class", id);
        assertEquals(data, new VersionMismatchData<>("1.4", "1.9", "a/B.class", id));
        // Changing the file path alone is enough to break equality.
        assertNotEquals(data, new VersionMismatchData<>("1.4", "1.9", "a/C.class", id));
        // The hash folds the four hashes in order, multiplying by 31 before each next value is
        // added, as Kotlin data classes do.
        assertEquals((("1.4".hashCode() * 31 + "1.9".hashCode()) * 31 + "a/B.class".hashCode()) * 31 + id.hashCode(),
                data.hashCode());
        // The text uses the name IncompatibleVersionErrorData, not the holder's own class name.
        assertEquals("IncompatibleVersionErrorData(actualVersion=1.4, expectedVersion=1.9, filePath=a/B.class, classId="
                + id + ")", data.toString());
    }
}
