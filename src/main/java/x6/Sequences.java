package x6;

import java.util.Iterator;
import java.util.List;

/**
 * Public entry points that forward to the package-private helpers.
 */
public abstract class Sequences extends SequenceLists {
   public static ValueSequence asSequence(Iterator iter) {
      return SequenceFactory.asSequence(iter);
   }

   public static List toList(ValueSequence seq) {
      return SequenceLists.toList(seq);
   }
}
