/* Stand-in for BadgeView (qstumn, q.rorbin.badgeview), which is not served here: the badge
   interface with the members the app calls. */
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    /** Shows the badge over the top-right corner of target. */
    Badge bindTarget(View target);

    /** 0 hides the badge, a negative number shows a plain dot, above 99 shows "99+". */
    Badge setBadgeNumber(int badgeNumber);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    /** Moves the badge inwards from the corner (outwards for negative values), in px or dp. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
}
