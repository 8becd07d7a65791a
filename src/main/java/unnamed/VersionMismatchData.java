/*
 * An immutable holder pairing an actual and an expected version with the file path and class id
 * where they disagree. Equality, hashing and text are all built from these four fields. The
 * versions may be null, while filePath and classId are checked for null at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VersionMismatchData<T> {
    public final T actualVersion;
    public final T expectedVersion;
    @NotNull
    public final String filePath;
    @NotNull
    public final ClassId classId;

    public VersionMismatchData(T actualVersion, T expectedVersion, @NotNull String filePath, @NotNull ClassId classId) {
        // These checks throw before any field is assigned, so an instance never holds a null path
        // or class id.
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(classId, "classId");
        this.actualVersion = actualVersion;
        this.expectedVersion = expectedVersion;
        this.filePath = filePath;
        this.classId = classId;
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof ignores T, so instances with different version types are compared only by
        // their field values.
        if (!(obj instanceof VersionMismatchData)) {
            return false;
        }
        VersionMismatchData other = (VersionMismatchData) obj;
        return Intrinsics.areEqual(this.actualVersion, other.actualVersion) && Intrinsics.areEqual(this.expectedVersion, other.expectedVersion) && Intrinsics.areEqual(this.filePath, other.filePath) && Intrinsics.areEqual(this.classId, other.classId);
    }

    @Override // java.lang.Object
    public int hashCode() {
        T actual = this.actualVersion;
        int expectedHash = 0;
        // Null versions count as 0. The value (actualHash * 31 + expectedHash) * 31 is passed with
        // filePath to StringOps.mixHash, and classId's hash is added to the result. Example: with
        // both versions null, the value passed in is 0.
        int result = (actual == null ? 0 : actual.hashCode()) * 31;
        T expected = this.expectedVersion;
        if (expected != null) {
            expectedHash = expected.hashCode();
        }
        int mixed = StringOps.mixHash(this.filePath, (result + expectedHash) * 31, 31);
        return this.classId.hashCode() + mixed;
    }

    @Override // java.lang.Object
    @NotNull
    public String toString() {
        // The printed label is IncompatibleVersionErrorData, not the class name, so any code that
        // reads this text must expect that label.
        StringBuilder builder = StringOps.builder("IncompatibleVersionErrorData(actualVersion=");
        builder.append(this.actualVersion);
        builder.append(", expectedVersion=");
        builder.append(this.expectedVersion);
        builder.append(", filePath=");
        builder.append(this.filePath);
        builder.append(", classId=");
        builder.append(this.classId);
        builder.append(')');
        return builder.toString();
    }
}
