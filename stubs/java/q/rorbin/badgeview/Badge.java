// Stand-in for BadgeView (q.rorbin.badgeview), not served: the badge calls the app chains.
package q.rorbin.badgeview;

/**
 * Declares only the setters this app calls; the library's Badge has more members.
 */
public interface Badge {
    Badge setBadgeNumber(int badgeNum);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setBadgeGravity(int gravity);
}
