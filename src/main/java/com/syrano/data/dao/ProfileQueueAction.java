/*
 * Stores a target and one argument, and on invoke passes both, with its own argument, to a static
 * DAO method. A caseIndex of 0 calls ProfileDao_Impl with argument cast to Profile, and any other
 * value calls QueueDao_Impl with it cast to List.
 */
package com.syrano.data.dao;

import com.syrano.data.model.Profile;

import ia.l_2;

import java.util.List;

// Dispatches to the profile or queue DAO body selected by caseIndex.
public final class ProfileQueueAction implements l_2 {
   public final int caseIndex;
   public final Object target;
   /**
    * Holds a Profile or a List depending on caseIndex; the other type throws ClassCastException
    * when invoke casts it.
    */
   public final Object argument;

   public ProfileQueueAction(int caseIndex, Object target, Object argument){
      super();
      this.caseIndex = caseIndex;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final Object invoke(Object continuation) {
      switch (caseIndex) {
         case 0:
                  return ProfileDao_Impl.insertProfileDelegate((ProfileDao_Impl) target, (Profile) argument, (ba.d_2) continuation);
         default:
            return QueueDao_Impl.delegateUpdateBookmark((QueueDao_Impl) target, (List) argument, (ba.d_2) continuation);
      }
   }
}
