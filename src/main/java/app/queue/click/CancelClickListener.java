/*
 * Routes a view click to one of eleven static click handlers, chosen by an integer kind fixed at
 * construction. The handlers sit on view holders, activities and bottom sheets. The stored target
 * is cast to the type the chosen handler expects and passed along with the clicked view, so one
 * listener class serves many unrelated screens. The caller must pair each kind with a target of
 * the matching type, because nothing checks the pair until the click happens.
 */
package app.queue.click;

import android.app.Activity;
import android.view.View;

import com.syrano.adapter.queue.viewholders.DocumentViewHolder;
import com.syrano.adapter.queue.viewholders.RichLinkViewHolder;
import com.syrano.adapter.queue.viewholders.TextOnlyTextViewHolder;
import com.syrano.adapter.queue.viewholders.YouTubeViewHolder;
import com.syrano.ui.MainActivity;
import com.syrano.ui.bottomsheet.FollowingBottomSheet;
import com.syrano.ui.bottomsheet.WhoBottomSheetFragment;
import com.syrano.ui.welcome.WelcomeActivity;
import com.syrano.ui.zipcode.ZipCodeActivity;
import com.syrano.ui.zipcode.ZipCodeListActivity;
import com.syrano.utils.extentions.AppExtentionKt;

public final class CancelClickListener implements View.OnClickListener {

    /**
     * Values 0 to 9 select fixed cases. Any other value, including negatives, falls through to the
     * battery optimization request.
     */
    public final int kind;
    /**
     * Must be an instance of the type the selected case casts to, or onClick throws
     * ClassCastException. For example, kind 4 needs a MainActivity and kind 5 a
     * FollowingBottomSheet.
     */
    public final Object target;

    public CancelClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                DocumentViewHolder.onBookmarkSaveClick((DocumentViewHolder) target, v);
                break;
            case 1:
                RichLinkViewHolder.performBookmarkClick((RichLinkViewHolder) target, v);
                break;
            case 2:
                TextOnlyTextViewHolder.onSaveClick((TextOnlyTextViewHolder) target, v);
                break;
            case 3:
                YouTubeViewHolder.onSaveClick((YouTubeViewHolder) target, v);
                break;
            case 4:
                MainActivity.onProfileMenuClick((MainActivity) target, v);
                break;
            case 5:
                FollowingBottomSheet.onCancelClicked((FollowingBottomSheet) target, v);
                break;
            case 6:
                WhoBottomSheetFragment.onStartChatClick((WhoBottomSheetFragment) target, v);
                break;
            case 7:
                WelcomeActivity.onGetStartedClicked((WelcomeActivity) target, v);
                break;
            case 8:
                ZipCodeActivity.onSearchClicked((ZipCodeActivity) target, v);
                break;
            case 9:
                ZipCodeListActivity.onAddPinCodeClicked((ZipCodeListActivity) target, v);
                break;
            default:
                // Kinds such as 10 or -1 also land here, so target must then be an Activity.
                AppExtentionKt.requestBatteryOptimizationPermission((Activity) target, v);
                break;
        }
    }
}
