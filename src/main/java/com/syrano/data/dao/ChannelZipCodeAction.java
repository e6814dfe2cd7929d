package com.syrano.data.dao;

import ia.l_2;

import java.util.List;

// Dispatches to the channel or zip code DAO body selected by caseIndex.
public final class ChannelZipCodeAction implements l_2 {
   public final int caseIndex;
   public final Object target;
   public final List items;
   public final boolean primaryFlag;
   public final boolean secondaryFlag;

   public ChannelZipCodeAction(Object target, List items, boolean primaryFlag, boolean secondaryFlag, int caseIndex){
     super();
     this.caseIndex = caseIndex;
      this.target = target;
      this.items = items;
     this.primaryFlag = primaryFlag;
     this.secondaryFlag = secondaryFlag;
   }

   /**
    * A caseIndex of 0 runs the channels update, and any other value runs the zip code update. The
    * target must be an instance of the class that matches, or the cast throws ClassCastException.
    */
   @Override
   public final Object invoke(Object continuation) {
      switch (this.caseIndex) {
         case 0:
      // The items and both flags are passed on unchanged, along with the continuation cast to
      // Continuation.
      return ChannelsDao_Impl.updateChannelsTransaction(
         (ChannelsDao_Impl)this.target,
              this.items,
              this.primaryFlag,
              this.secondaryFlag,
         (ba.d_2)continuation
      );
      default:
         return ZipCodeDao_Impl.callUpdateAccountsToFollow(
             (ZipCodeDao_Impl) this.target,
                 this.items,
                 this.primaryFlag,
                 this.secondaryFlag,
             (ba.d_2) continuation
         );
      }
   }
}
