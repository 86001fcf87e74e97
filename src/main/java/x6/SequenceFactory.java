package x6;

import java.util.Iterator;

abstract class SequenceFactory extends SequenceBase {
   public static ValueSequence asSequence(Iterator iter) {
      return constrainOnce(new ValueSequence() {
         @Override
         public Iterator iterator() {
            // Every call hands out this same iterator, so a second pass would find it already
            // consumed.
            return iter;
         }
      });
   }

   public static final ValueSequence constrainOnce(ValueSequence sequence) {
      // A sequence that is already an OnceOnlySequence is returned as is, so wrapping twice does
      // not nest.
      return sequence instanceof OnceOnlySequence ? sequence : new OnceOnlySequence(sequence);
   }
}
