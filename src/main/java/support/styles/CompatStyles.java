/*
 * Holds style resource ids as int constants. Each is initialised inline, so each is a compile-time
 * constant copied into referencing classes, which must be recompiled if a value here changes.
 */
package support.styles;

public final class CompatStyles {
    public static final int TextAppearance_Compat_Notification_Info = 0x7f130188;
    public static final int TextAppearance_Compat_Notification = 0x7f130187;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f13018a;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f13018d;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f13018f;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f13024e;
    public static final int Widget_Compat_NotificationActionText = 0x7f13024f;
    public static final int Widget_Support_CoordinatorLayout = 0x7f13027f;
}
