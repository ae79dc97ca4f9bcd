/*
 * Pairs a fixed patient with each list it receives, as an RxJava mapping function, so the code
 * downstream gets the owner together with the list in one value.
 */
package app.zaldavik.ui;

import app.model.Patient;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Pair;

import io.reactivex.rxjava3.functions.Function;

public final class ListMapper implements Function {
   /**
    * Changes only the parameter name in the null-check message: 0 reports "it" and any other value
    * reports "unreads". The pair built is the same either way.
    */
   public final int kind;
   public final Patient patient;

   public ListMapper(Patient patient, int kind) {
      this.kind = kind;
      this.patient = patient;
   }

   @Override
   public final Object apply(Object value) {
      int selector = this.kind;
      Patient owner = this.patient;
      switch (selector) {
         case 0:
            List items = (List)value;
            int innerKind = this.kind;
            Pair pair;
            switch (innerKind) {
               case 0:
                  Intrinsics.checkNotNullParameter(items, "it");
                  pair = new Pair(owner, items);
                  break;
               default:
                  Intrinsics.checkNotNullParameter(items, "unreads");
                  pair = new Pair(owner, items);
            }

            return pair;
         default:
            List list = (List)value;
            int otherKind = this.kind;
            Pair result;
            switch (otherKind) {
               case 0:
                  Intrinsics.checkNotNullParameter(list, "it");
                  result = new Pair(owner, list);
                  break;
               default:
                  Intrinsics.checkNotNullParameter(list, "unreads");
                  result = new Pair(owner, list);
            }

            return result;
      }
   }
}
