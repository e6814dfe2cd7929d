/*
 * Stores a target and one argument, and on invoke forwards both, with its own argument, to a
 * static DAO method. A caseIndex of 0 calls QueueDao_Impl with argument as a String, and any other
 * value calls ZipCodeDao_Impl with it as a List.
 */
package com.syrano.data.dao;

import ia.l_2;

import java.util.List;

// Dispatches to the queue or zip code DAO body selected by caseIndex.
public final class QueueZipCodeAction implements l_2 {
   public final int caseIndex;
   public final Object target;
   public final Object argument;

   public QueueZipCodeAction(int caseIndex, Object target, Object argument){
      super();
      this.caseIndex = caseIndex;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final Object invoke(Object continuation) {
      // Only 0 is matched explicitly, so negative or larger indexes all take the ZipCodeDao_Impl
      // branch.
      switch (caseIndex) {
         case 0:
         return QueueDao_Impl.delegateBookMarkQueue((QueueDao_Impl) target, (String) argument, (ba.d_2) continuation);

         default:
            return ZipCodeDao_Impl.callRemoveFromUnfollowedChannels((ZipCodeDao_Impl) target, (List) argument, (ba.d_2) continuation);
      }
   }
}
