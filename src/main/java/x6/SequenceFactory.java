package x6;

import java.util.Iterator;

import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

abstract class SequenceFactory extends SequenceBase {
   public static Sequence asSequence(Iterator iter) {
      return constrainOnce(new Sequence() {
         @Override
         public Iterator iterator() {
            // Every call hands out this same iterator, so a second pass would find it already
            // consumed.
            return iter;
         }
      });
   }

   public static final Sequence constrainOnce(Sequence sequence) {
      // A sequence that is already an ConstrainedOnceSequence is returned as is, so wrapping twice does
      // not nest.
      return sequence instanceof ConstrainedOnceSequence ? sequence : new ConstrainedOnceSequence(sequence);
   }
}
