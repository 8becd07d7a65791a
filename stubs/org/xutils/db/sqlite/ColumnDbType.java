// Stand-in for xUtils3 (org.xutils), which is not served: the SQLite column type a converter stores in.
package org.xutils.db.sqlite;

/**
 * Only INTEGER is defined in this stub, while xUtils3's enum also has REAL, TEXT and BLOB.
 */
public enum ColumnDbType {
    INTEGER("INTEGER");

    private final String value;

    ColumnDbType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
