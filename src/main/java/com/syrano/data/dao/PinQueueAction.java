/*
 * Stores a target, a list and two flags, and on invoke hands them, with its own argument, to one
 * of two static DAO methods. A caseIndex of 0 goes to PinDao_Impl and every other value goes to
 * QueueDao_Impl.
 */
package com.syrano.data.dao;

import ia.l_2;

import java.util.List;

// Dispatches to the pin or queue DAO body selected by caseIndex.
public final class PinQueueAction implements l_2 {
   public final int caseIndex;
   public final Object target;
   public final List items;
   public final boolean primaryFlag;
   public final boolean secondaryFlag;

   public PinQueueAction(Object target, List items, boolean primaryFlag, boolean secondaryFlag, int caseIndex) {
      super();
      this.caseIndex = caseIndex;
      this.target = target;
      this.items = items;
      this.primaryFlag = primaryFlag;
      this.secondaryFlag = secondaryFlag;
   }

   @Override
   public final Object invoke(Object continuation) {
      // Each branch casts target to the class it needs, so a target of the other class throws
      // ClassCastException here.
      switch (this.caseIndex) {
         case 0:
            return PinDao_Impl.updatePinQueuesBridge((PinDao_Impl) target, items, primaryFlag, secondaryFlag, (ba.d_2) continuation);
         default:
            return QueueDao_Impl.delegateUpdateQueues((QueueDao_Impl) target, items, primaryFlag, secondaryFlag, (ba.d_2) continuation);
      }
   }
}
