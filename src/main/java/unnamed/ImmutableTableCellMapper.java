package unnamed;

import com.google.common.collect.ImmutableTable;

import java.util.function.Function;

public final class ImmutableTableCellMapper implements Function {
   public static final ImmutableTableCellMapper INSTANCE = new ImmutableTableCellMapper();

   @Override
    public final Object apply(final Object o) {
      // Throws ClassCastException if the input is not a CollectorState.
      return ImmutableTable.copyOf(((CollectorState)o).table);
   }
}
