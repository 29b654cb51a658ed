/*
 * Holds int ids of style resources, the kind of value taken by Context.setTheme, the theme
 * argument of a Dialog constructor, or PopupWindow.setAnimationStyle. Its 27 compile-time
 * constants fill every id from 2131361792 to 2131361818 and are inlined into callers.
 */
package com.talvevo.carsaleassistant;

public final class R$style
{
    public static final int AlertDlgStyle = 2131361803;
    public static final int AnimationActivity = 2131361798;
    public static final int AnimationDialog = 2131361808;
    public static final int AppBaseTheme = 2131361805;
    public static final int AppTheme = 2131361806;
    public static final int BottomPopAnimation = 2131361811;
    public static final int CustomProgressDialog = 2131361795;
    public static final int DefaultAnim = 2131361797;
    public static final int MTransparentDialog = 2131361792;
    public static final int MyAppTheme = 2131361799;
    public static final int MyDialog = 2131361804;
    public static final int SplashTransparent = 2131361802;
    public static final int SwitchButtonStyle = 2131361817;
    /**
     * Transparent (2131361796) and transparent (2131361810) are separate fields that differ only
     * in case. Swapping one for the other compiles and silently applies the other style.
     */
    public static final int Transparent = 2131361796;
    public static final int TransparentDialog = 2131361807;
    public static final int TransparentPlayActivity = 2131361801;
    public static final int ZOOM = 2131361800;
    public static final int dialog = 2131361809;
    public static final int item_edit_type = 2131361813;
    public static final int item_name_edit_type = 2131361814;
    public static final int item_tip_text = 2131361812;
    public static final int loginPromptDialog = 2131361793;
    public static final int myLoadingDialog = 2131361794;
    public static final int sel_popupwindow_animation = 2131361818;
    public static final int time_select_indictor = 2131361815;
    public static final int tools_tip_text = 2131361816;
    public static final int transparent = 2131361810;
}
