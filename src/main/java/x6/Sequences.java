/*
 * Public entry points that forward to the helpers above: iterator to single-use sequence, and
 * sequence to list.
 */
package x6;

import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;

public abstract class Sequences extends SequenceLists {
   public static Sequence asSequence(Iterator iter) {
      return SequenceFactory.asSequence(iter);
   }

   public static List toList(Sequence seq) {
      return SequenceLists.toList(seq);
   }
}
