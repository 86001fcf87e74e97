package x6;

import collections.ListFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

abstract class SequenceLists extends SequenceSupport {
   /**
    * Consumes the sequence's iterator once. Empty input goes to ListFactory.emptyList(), one
    * element to ListFactory.listOf, and only two or more elements produce a new ArrayList.
    */
   public static List toList(ValueSequence sequence) {
      Iterator iterator = sequence.iterator();
      if (!iterator.hasNext()) {
         return ListFactory.emptyList();
      } else {
         Object first = iterator.next();
         if (!iterator.hasNext()) {
            return ListFactory.listOf(first);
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
