package x6;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

abstract class SequenceLists extends SequenceSupport {
   /**
    * Consumes the sequence's iterator once. Empty input goes to CollectionsKt.emptyList(), one
    * element to CollectionsKt.listOf, and only two or more elements produce a new ArrayList.
    */
   public static List toList(Sequence sequence) {
      Iterator iterator = sequence.iterator();
      if (!iterator.hasNext()) {
         return CollectionsKt.emptyList();
      } else {
         Object first = iterator.next();
         if (!iterator.hasNext()) {
            return CollectionsKt.listOf(first);
         } else {
            ArrayList list = new ArrayList();
            list.add(first);

            // A do-while is sound here because hasNext() was just seen true.
            do {
               list.add(iterator.next());
            } while (iterator.hasNext());

            return list;
         }
      }
   }
}
