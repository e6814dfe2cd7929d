/*
 * Routes a view click to one of nine static click handlers, chosen by an integer kind fixed at
 * construction. The untyped target is cast to the type each case needs and passed with the clicked
 * view. The handlers live on view holders, activities, fragments and a custom text view. Because
 * the cast happens only on click, a kind paired with the wrong target type fails at that moment
 * rather than at construction.
 */
package app.queue.click;

import android.view.View;

import com.syrano.adapter.queue.viewholders.ImagesViewHolder;
import com.syrano.adapter.queue.viewholders.TextBackgroundViewHolder;
import com.syrano.adapter.queue.viewholders.UnknownViewHolder;
import com.syrano.ui.MainActivity;
import com.syrano.ui.followedusers.FollowedUsersFragment;
import com.syrano.ui.home.HomeFragment;
import com.syrano.ui.intro.IntroActivity;
import com.syrano.ui.zipcode.ZipCodeActivity;
import com.syrano.utils.ExpandableTextView;

public final class FindPinCodeClickListener implements View.OnClickListener {

    /**
     * Values 0 to 7 select fixed cases. Any other value, including negatives, falls through to the
     * ExpandableTextView text-click handler.
     */
    public final int kind;
    /**
     * Must match the type cast in the selected case, or onClick throws ClassCastException. For
     * example, kind 5 needs a HomeFragment and kind 7 a ZipCodeActivity.
     */
    public final Object target;

    public FindPinCodeClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ImagesViewHolder.onSaveClick((ImagesViewHolder) target, v);
                break;
            case 1:
                TextBackgroundViewHolder.onSaveClick((TextBackgroundViewHolder) target, v);
                break;
            case 2:
                UnknownViewHolder.onSaveClick((UnknownViewHolder) target, v);
                break;
            case 3:
                // Kind 3 casts to another type, not to MainActivity, even though MainActivity's handler
                // is called.
                MainActivity.onUpdateRestartClick((t6.b_2) target, v);
                break;
            case 4:
                FollowedUsersFragment.onSaveClicked((FollowedUsersFragment) target, v);
                break;
            case 5:
                HomeFragment.scrollToTop((HomeFragment) target, v);
                break;
            case 6:
                IntroActivity.onNextClicked((IntroActivity) target, v);
                break;
            case 7:
                ZipCodeActivity.onFindPinCodeClicked((ZipCodeActivity) target, v);
                break;
            default:
                // Reached for every kind outside 0 to 7, so target must then be an
                // ExpandableTextView.
                ExpandableTextView.onTextClick((ExpandableTextView) target, v);
                break;
        }
    }
}
