package com.mimeza.sayfco;

public final class R {
    public static final class anim {
        public static final int slide_down=0x7f040000;
        public static final int slide_up=0x7f040001;
    }
    public static final class attr {
        /**  Must be one of the AdSize.BANNER fields, or AdSize.SMART_BANNER. 
         For example:
<pre>&lt;com.google.ads.AdView
    myapp:adSize="BANNER" ... /&gt;</pre>
         */
        public static final int adSize=0x7f010000;
        /**  If AdView is used with a listview, there may be a need to change 
    the adSize depending on the position of AdView. For example, an AdView
    is at the top for the first list row, and a different size is for the 
    remaining rows. Instead of creating a different xml, an array of sizes
    can be set using this attribute. Values are separated by a "|" character.
<pre>&lt;com.google.ads.AdView
    myapp:adSizes="BANNER|MEDIUM_RECTANGLE" ... /&gt;</pre>
         */
        public static final int adSizes=0x7f010001;
        /**  The ad unit ID provided by AdMob. For example:
<pre>&lt;com.google.ads.AdView
    myapp:adUnitId="ca-app-pub-..." ... /&gt;</pre> 
         */
        public static final int adUnitId=0x7f010002;
        /** <p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td><code>normal</code></td><td>1</td><td>Basic map</td></tr>
<tr><td><code>satellite</code></td><td>2</td><td>Satellite imagery</td></tr>
<tr><td><code>terrain</code></td><td>3</td><td>Terrain imagery with increased contrast and reduced
    labels</td></tr>
<tr><td><code>hybrid</code></td><td>4</td><td>Satellite imagery with roads and labels</td></tr>
<tr><td><code>none</code></td><td>0</td><td>No tiles</td></tr>
</table>
         */
        public static final int mapType=0x7f010003;
        /** Sets the bearing of the camera to the specified value. */
        public static final int cameraBearing=0x7f010004;
        /** Sets the target (center point) of the camera to the specified latitude (in degrees). */
        public static final int cameraTargetLat=0x7f010005;
        /** Sets the target (center point) of the camera to the specified longitude (in degrees). */
        public static final int cameraTargetLng=0x7f010006;
        /** Sets the angle of the camera from the nadir (directly facing the Earth). See {@link GoogleMap#moveCamera(CameraUpdate)} for details of the maximum angle. */
        public static final int cameraTilt=0x7f010007;
        /** Sets the zoom level of the camera to the specified value. See {@link GoogleMap#moveCamera(CameraUpdate)} for the definition of "zoom". */
        public static final int cameraZoom=0x7f010008;
        /** Turns on/off the compass. The compass appears in the top left corner of the screen when the camera bearing is non-zero. When the compass is on, the map produces appropriate padding to ensure that the compass is not obscured. By default, the compass is on. */
        public static final int uiCompass=0x7f010009;
        /** Turns on/off whether rotate gestures are available for the map. By default, rotate gestures are on. */
        public static final int uiRotateGestures=0x7f01000a;
        /** Turns on/off whether scroll (pan) gestures are available for the map. By default, scroll gestures are on. */
        public static final int uiScrollGestures=0x7f01000b;
        /** Turns on/off whether tilt gestures are available for the map. By default, tilt gestures are on. */
        public static final int uiTiltGestures=0x7f01000c;
        /** Turns on/off whether the zoom controls are displayed for the map. By default, the zoom controls are automatically shown when the user taps the map. When the zoom controls are displayed, the map produces appropriate padding to ensure that the controls are not obscured by other content. */
        public static final int uiZoomControls=0x7f01000d;
        /** Turns on/off whether zoom +/- gestures are available for the map. By default, zoom +/- gestures are on. */
        public static final int uiZoomGestures=0x7f01000e;
        /** Set true to use the SupportMapFragment's view lifecycle. Defaults to false. */
        public static final int useViewLifecycle=0x7f01000f;
        /**  Specifies whether the mapView's surfaceView should be overlaid on-top of
     the window. This must be used when two different mapViews are used in the same 
     window. Unfortunately, surfaceView windows always draw on-top of other windows.
     Therefore this option can be used to move this mapView's surfaceView into its
     own window that is layered on-top of the other.
     Defaults to false. Must be one of the following values:
     <table>
     <tr><td><code>false</code></td><td>Surface view windows are drawn at the back.</td></tr>
     <tr><td><code>true</code></td><td>Surface view windows are drawn at the front.</td></tr>
     </table>
     */
        public static final int zOrderOnTop=0x7f010010;
    }
    public static final class color {
        public static final int common_action_bar_splitter=0x7f050009;
        public static final int common_signin_btn_dark_text_default=0x7f050000;
        public static final int common_signin_btn_dark_text_disabled=0x7f050002;
        public static final int common_signin_btn_dark_text_focused=0x7f050003;
        public static final int common_signin_btn_dark_text_pressed=0x7f050001;
        public static final int common_signin_btn_default_background=0x7f050008;
        public static final int common_signin_btn_light_text_default=0x7f050004;
        public static final int common_signin_btn_light_text_disabled=0x7f050006;
        public static final int common_signin_btn_light_text_focused=0x7f050007;
        public static final int common_signin_btn_light_text_pressed=0x7f050005;
        public static final int common_signin_btn_text_dark=0x7f050013;
        public static final int common_signin_btn_text_light=0x7f050014;
        public static final int contact_dark_grey=0x7f05000d;
        public static final int contact_email_yellow=0x7f05000e;
        public static final int list_item_bg_color=0x7f050012;
        public static final int menu_bg_blue=0x7f05000a;
        public static final int project_bg=0x7f05000f;
        public static final int projects_title=0x7f050010;
        public static final int sep_grey=0x7f050011;
        public static final int title_dark_grey=0x7f05000c;
        public static final int txt_dark_grey=0x7f05000b;
    }
    public static final class dimen {
        public static final int menu_height=0x7f080000;
    }
    public static final class drawable {
        public static final int bg0=0x7f020000;
        public static final int bg_contact=0x7f020001;
        public static final int bg_overview=0x7f020002;
        public static final int btn_getdir=0x7f020003;
        public static final int btn_menu=0x7f020004;
        public static final int btn_menu_open=0x7f020005;
        public static final int btn_refresh=0x7f020006;
        public static final int btn_title_back=0x7f020007;
        public static final int btn_viewgallery=0x7f020008;
        public static final int btn_viewlocation=0x7f020009;
        public static final int common_signin_btn_icon_dark=0x7f02000a;
        public static final int common_signin_btn_icon_disabled_dark=0x7f02000b;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f02000c;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f02000d;
        public static final int common_signin_btn_icon_disabled_light=0x7f02000e;
        public static final int common_signin_btn_icon_focus_dark=0x7f02000f;
        public static final int common_signin_btn_icon_focus_light=0x7f020010;
        public static final int common_signin_btn_icon_light=0x7f020011;
        public static final int common_signin_btn_icon_normal_dark=0x7f020012;
        public static final int common_signin_btn_icon_normal_light=0x7f020013;
        public static final int common_signin_btn_icon_pressed_dark=0x7f020014;
        public static final int common_signin_btn_icon_pressed_light=0x7f020015;
        public static final int common_signin_btn_text_dark=0x7f020016;
        public static final int common_signin_btn_text_disabled_dark=0x7f020017;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020018;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020019;
        public static final int common_signin_btn_text_disabled_light=0x7f02001a;
        public static final int common_signin_btn_text_focus_dark=0x7f02001b;
        public static final int common_signin_btn_text_focus_light=0x7f02001c;
        public static final int common_signin_btn_text_light=0x7f02001d;
        public static final int common_signin_btn_text_normal_dark=0x7f02001e;
        public static final int common_signin_btn_text_normal_light=0x7f02001f;
        public static final int common_signin_btn_text_pressed_dark=0x7f020020;
        public static final int common_signin_btn_text_pressed_light=0x7f020021;
        public static final int ic_launcher=0x7f020022;
        public static final int ic_plusone_medium_off_client=0x7f020023;
        public static final int ic_plusone_small_off_client=0x7f020024;
        public static final int ic_plusone_standard_off_client=0x7f020025;
        public static final int ic_plusone_tall_off_client=0x7f020026;
        public static final int logo=0x7f020027;
        public static final int logo_small=0x7f020028;
        public static final int logo_thumb=0x7f020029;
        public static final int mi0=0x7f02002a;
        public static final int mi1=0x7f02002b;
        public static final int mi2=0x7f02002c;
        public static final int mi3=0x7f02002d;
        public static final int mi4=0x7f02002e;
        public static final int pin=0x7f02002f;
        public static final int pinme=0x7f020030;
        public static final int projects_arrow=0x7f020031;
        public static final int toggle_btn_menu=0x7f020032;
        public static final int viewloc=0x7f020033;
    }
    public static final class id {
        public static final int VF_projects=0x7f09003b;
        public static final int btn_contactView=0x7f09000f;
        public static final int btn_galBack=0x7f090026;
        public static final int btn_getdirections=0x7f090015;
        public static final int btn_locBack=0x7f090014;
        public static final int btn_mailSayfco=0x7f09000e;
        public static final int btn_projectBack=0x7f090039;
        public static final int btn_tel1=0x7f090008;
        public static final int btn_tel2=0x7f09000a;
        public static final int btn_viewloc=0x7f09002b;
        public static final int btn_viewphotos=0x7f09002a;
        public static final int custom_menu=0x7f090019;
        public static final int email_lbl=0x7f09000d;
        public static final int fax_lbl=0x7f09000b;
        public static final int faxlbl=0x7f09000c;
        public static final int home_progressbar=0x7f090013;
        public static final int home_webview=0x7f090012;
        public static final int hybrid=0x7f090000;
        public static final int ib_refresh=0x7f09001f;
        public static final int imageScroll=0x7f090024;
        public static final int iv_itemImg=0x7f090020;
        public static final int loc_title_view=0x7f090016;
        public static final int lv_menu=0x7f09001d;
        public static final int lv_projects=0x7f090040;
        public static final int mapView=0x7f090017;
        public static final int none=0x7f090001;
        public static final int normal=0x7f090002;
        public static final int pb_img=0x7f090030;
        public static final int photoimg=0x7f090022;
        public static final int photoview_container=0x7f09002e;
        public static final int pht_title_view=0x7f090023;
        public static final int progressbar=0x7f090011;
        public static final int project=0x7f09003d;
        public static final int projectDescription=0x7f09002d;
        public static final int projectImg=0x7f090029;
        public static final int projectListItem_description=0x7f090037;
        public static final int projectListItem_description2=0x7f090038;
        public static final int projectListItem_description_title=0x7f090036;
        public static final int projectListItem_location=0x7f090033;
        public static final int projectListItem_location_title=0x7f090032;
        public static final int projectListItem_startPrice=0x7f090035;
        public static final int projectListItem_startPrice_title=0x7f090034;
        public static final int projectListItem_title=0x7f090031;
        public static final int projectLogo=0x7f09003a;
        public static final int projectName=0x7f09002c;
        public static final int project_listItem_img=0x7f09002f;
        public static final int project_title_view=0x7f090028;
        public static final int projects=0x7f09003c;
        public static final int realtabcontent=0x7f090018;
        public static final int rl_menuButton=0x7f09001a;
        public static final int rl_menu_list=0x7f09001b;
        public static final int rl_menu_top=0x7f09001c;
        public static final int satellite=0x7f090003;
        public static final int scrollLayout=0x7f090025;
        public static final int tb_menu=0x7f09001e;
        public static final int tel_lbl0=0x7f090007;
        public static final int tel_lbl1=0x7f090009;
        public static final int terrain=0x7f090004;
        public static final int tv_contact_address_label=0x7f090006;
        public static final int tv_contact_title=0x7f090005;
        public static final int tv_overview_text=0x7f090021;
        public static final int tv_photocount=0x7f090027;
        public static final int tv_projectspageinfo=0x7f09003f;
        public static final int tv_projectspagetitle=0x7f09003e;
        public static final int webview=0x7f090010;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f070000;
    }
    public static final class layout {
        public static final int contact=0x7f030000;
        public static final int fb=0x7f030001;
        public static final int home=0x7f030002;
        public static final int loc_title_view=0x7f030003;
        public static final int location=0x7f030004;
        public static final int main=0x7f030005;
        public static final int menu=0x7f030006;
        public static final int menu_list_item=0x7f030007;
        public static final int overview=0x7f030008;
        public static final int photo=0x7f030009;
        public static final int photos=0x7f03000a;
        public static final int photos_title_view=0x7f03000b;
        public static final int project_layout=0x7f03000c;
        public static final int project_list_item=0x7f03000d;
        public static final int project_title_view=0x7f03000e;
        public static final int projects=0x7f03000f;
        public static final int projects_layout=0x7f030010;
    }
    public static final class string {
        public static final int app_name=0x7f06001a;
        public static final int auth_client_needs_enabling_title=0x7f060015;
        public static final int auth_client_needs_installation_title=0x7f060016;
        public static final int auth_client_needs_update_title=0x7f060017;
        public static final int auth_client_play_services_err_notification_msg=0x7f060018;
        public static final int auth_client_requested_by_msg=0x7f060019;
        public static final int auth_client_using_bad_version_title=0x7f060014;
        public static final int common_google_play_services_enable_button=0x7f060006;
        public static final int common_google_play_services_enable_text=0x7f060005;
        public static final int common_google_play_services_enable_title=0x7f060004;
        public static final int common_google_play_services_install_button=0x7f060003;
        public static final int common_google_play_services_install_text_phone=0x7f060001;
        public static final int common_google_play_services_install_text_tablet=0x7f060002;
        public static final int common_google_play_services_install_title=0x7f060000;
        public static final int common_google_play_services_invalid_account_text=0x7f06000c;
        public static final int common_google_play_services_invalid_account_title=0x7f06000b;
        public static final int common_google_play_services_network_error_text=0x7f06000a;
        public static final int common_google_play_services_network_error_title=0x7f060009;
        public static final int common_google_play_services_unknown_issue=0x7f06000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f060010;
        public static final int common_google_play_services_unsupported_text=0x7f06000f;
        public static final int common_google_play_services_unsupported_title=0x7f06000e;
        public static final int common_google_play_services_update_button=0x7f060011;
        public static final int common_google_play_services_update_text=0x7f060008;
        public static final int common_google_play_services_update_title=0x7f060007;
        public static final int common_signin_button_text=0x7f060012;
        public static final int common_signin_button_text_long=0x7f060013;
        public static final int gcm_deleted=0x7f060031;
        public static final int gcm_error=0x7f06002f;
        public static final int gcm_message=0x7f06002e;
        public static final int gcm_recoverable_error=0x7f060030;
        public static final int gcm_registered=0x7f06002c;
        public static final int gcm_unregistered=0x7f06002d;
        public static final int lbl_email=0x7f060029;
        public static final int lbl_email1=0x7f06002a;
        public static final int lbl_fax=0x7f060027;
        public static final int lbl_fax1=0x7f060028;
        public static final int lbl_getdirections=0x7f06002b;
        public static final int lbl_latest_projects=0x7f06001d;
        public static final int lbl_projectListItem_desc=0x7f060021;
        public static final int lbl_projectListItem_loc=0x7f06001f;
        public static final int lbl_projectListItem_startPrice=0x7f060020;
        public static final int lbl_projects_title=0x7f06001e;
        public static final int lbl_tel=0x7f060024;
        public static final int lbl_tel1=0x7f060025;
        public static final int lbl_tel2=0x7f060026;
        public static final int server_register_error=0x7f060035;
        public static final int server_registered=0x7f060033;
        public static final int server_registering=0x7f060032;
        public static final int server_unregister_error=0x7f060036;
        public static final int server_unregistered=0x7f060034;
        public static final int tv_contact_address=0x7f060023;
        public static final int tv_contact_title=0x7f060022;
        public static final int tv_overview_text=0x7f06001c;
        public static final int tv_overview_title=0x7f06001b;
    }
    public static final class styleable {
        /** Attributes that can be used with a AdsAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AdsAttrs_adSize com.mimeza.sayfco:adSize}</code></td><td> Must be one of the AdSize.BANNER fields, or AdSize.SMART_BANNER.</td></tr>
           <tr><td><code>{@link #AdsAttrs_adSizes com.mimeza.sayfco:adSizes}</code></td><td> If AdView is used with a listview, there may be a need to change 
the adSize depending on the position of AdView.</td></tr>
           <tr><td><code>{@link #AdsAttrs_adUnitId com.mimeza.sayfco:adUnitId}</code></td><td> The ad unit ID provided by AdMob.</td></tr>
           </table>
           @see #AdsAttrs_adSize
           @see #AdsAttrs_adSizes
           @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link com.mimeza.sayfco.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.


          <p>Must be one of the AdSize.BANNER fields, or AdSize.SMART_BANNER.
For example:
<pre><com.google.ads.AdView
    myapp:adSize="BANNER" ... /></pre>
          @attr name com.mimeza.sayfco:adSize
        */
        public static final int AdsAttrs_adSize = 0;
        /**
          <p>This symbol is the offset where the {@link com.mimeza.sayfco.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.


          <p>If AdView is used with a listview, there may be a need to change 
the adSize depending on the position of AdView. For example, an AdView
is at the top for the first list row, and a different size is for the 
remaining rows. Instead of creating a different xml, an array of sizes
can be set using this attribute. Values are separated by a "|" character.
<pre><com.google.ads.AdView
    myapp:adSizes="BANNER|MEDIUM_RECTANGLE" ... /></pre>
          @attr name com.mimeza.sayfco:adSizes
        */
        public static final int AdsAttrs_adSizes = 1;
        /**
          <p>This symbol is the offset where the {@link com.mimeza.sayfco.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.


          <p>The ad unit ID provided by AdMob. For example:
<pre><com.google.ads.AdView
    myapp:adUnitId="ca-app-pub-..." ... /></pre> 
          @attr name com.mimeza.sayfco:adUnitId
        */
        public static final int AdsAttrs_adUnitId = 2;
        /** Attributes that can be used with a MapFragment.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MapAttrs_cameraBearing com.mimeza.sayfco:cameraBearing}</code></td><td> Sets the bearing of the camera.</td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLat com.mimeza.sayfco:cameraTargetLat}</code></td><td> Sets the target (center point) of the camera to the specified latitude (in degrees).</td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLng com.mimeza.sayfco:cameraTargetLng}</code></td><td> Sets the target (center point) of the camera to the specified longitude (in degrees).</td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTilt com.mimeza.sayfco:cameraTilt}</code></td><td> Sets the angle of the camera from the nadir (directly facing the Earth).</td></tr>
           <tr><td><code>{@link #MapAttrs_cameraZoom com.mimeza.sayfco:cameraZoom}</code></td><td> Sets the zoom level of the camera to the specified value.</td></tr>
           <tr><td><code>{@link #MapAttrs_mapType com.mimeza.sayfco:mapType}</code></td><td> Must be one of the following constant values.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiCompass com.mimeza.sayfco:uiCompass}</code></td><td> Turns on/off the compass.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiRotateGestures com.mimeza.sayfco:uiRotateGestures}</code></td><td> Turns on/off whether rotate gestures are available for the map.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiScrollGestures com.mimeza.sayfco:uiScrollGestures}</code></td><td> Turns on/off whether scroll (pan) gestures are available for the map.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiTiltGestures com.mimeza.sayfco:uiTiltGestures}</code></td><td> Turns on/off whether tilt gestures are available for the map.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomControls com.mimeza.sayfco:uiZoomControls}</code></td><td> Turns on/off whether the zoom controls are displayed for the map.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomGestures com.mimeza.sayfco:uiZoomGestures}</code></td><td> Turns on/off whether zoom +/- gestures are available for the map.</td></tr>
           <tr><td><code>{@link #MapAttrs_useViewLifecycle com.mimeza.sayfco:useViewLifecycle}</code></td><td> Set true to use the SupportMapFragment's view lifecycle.</td></tr>
           <tr><td><code>{@link #MapAttrs_zOrderOnTop com.mimeza.sayfco:zOrderOnTop}</code></td><td> Specifies whether the mapView's surfaceView should be overlaid on-top of
    the window.</td></tr>
           </table>
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
            0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010
        };
        /**
          <p>This symbol is the offset where the {@link com.mimeza.sayfco.R.attr#cameraBearing}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>Sets the bearing of the camera to the specified value. 
          @attr name com.mimeza.sayfco:cameraBearing
        */
        public static final int MapAttrs_cameraBearing = 1;
        /**
          <p>This symbol is the offset where the {@link com.mimeza.sayfco.R.attr#cameraTargetLat}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>Sets the target (center point) of the camera to the specified latitude (in degrees). 
          @attr name com.mimeza.sayfco:cameraTargetLat
        */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
          <p>This symbol is the offset where the {@link com.mimeza.sayfco.R.attr#cameraTargetLng}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>Sets the target (center point) of the camera to the specified longitude (in degrees). 
          @attr name com.mimeza.sayfco:cameraTargetLng
        */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
          <p>This symbol is the offset where the {@link com.mimeza.sayfco.R.attr#cameraTilt}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>Sets the angle of the camera from the nadir (directly facing the Earth). See
     {@link GoogleMap#moveCamera(CameraUpdate)} for details of the maximum angle.
          @attr name com.mimeza.sayfco:cameraTilt
        */
        public static final int MapAttrs_cameraTilt = 4;
        /**
          <p>This symbol is the offset where the {@link com.mimeza.sayfco.R.attr#cameraZoom}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>Sets the zoom level of the camera to the specified value. See
     {@link GoogleMap#moveCamera(CameraUpdate)} for the definition of "zoom".
          @attr name com.mimeza.sayfco:cameraZoom
        */
        public static final int MapAttrs_cameraZoom = 5;
        /**
          <p>This symbol is the offset where the {@link com.mimeza.sayfco.R.attr#mapType}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>Must be one of the following constant values.

<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td><code>normal</code></td><td>1</td><td>Basic map</td></tr>
<tr><td><code>satellite</code></td><td>2</td><td>Satellite imagery</td></tr>
<tr><td><code>terrain</code></td><td>3</td><td>Terrain imagery with increased contrast and reduced
    labels</td></tr>
<tr><td><code>hybrid</code></td><td>4</td><td>Satellite imagery with roads and labels</td></tr>
<tr><td><code>none</code></td><td>0</td><td>No tiles</td></tr>
</table>
          @attr name com.mimeza.sayfco:mapType
        */
        public static final int MapAttrs_mapType = 0;
        /**
          <p>This symbol is the offset where the {@link com.mimeza.sayfco.R.attr#uiCompass}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>Turns on/off the compass.

     The compass appears in the top left corner of the screen when the camera bearing is non-zero. When
     the compass is on, the map produces appropriate padding to ensure that the compass is not obscured.
    
     By default, the compass is on.
          @attr name com.mimeza.sayfco:uiCompass
        */
        public static final int MapAttrs_uiCompass = 6;
        /**
          <p>This symbol is the offset where the {@link com.mimeza.sayfco.R.attr#uiRotateGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>Turns on/off whether rotate gestures are available for the map.
    
     By default, rotate gestures are on.
          @attr name com.mimeza.sayfco:uiRotateGestures
        */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
          <p>This symbol is the offset where the {@link com.mimeza.sayfco.R.attr#uiScrollGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>Turns on/off whether scroll (pan) gestures are available for the map.
    
     By default, scroll gestures are on.
          @attr name com.mimeza.sayfco:uiScrollGestures
        */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
          <p>This symbol is the offset where the {@link com.mimeza.sayfco.R.attr#uiTiltGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>Turns on/off whether tilt gestures are available for the map.
    
     By default, tilt gestures are on.
          @attr name com.mimeza.sayfco:uiTiltGestures
        */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
          <p>This symbol is the offset where the {@link com.mimeza.sayfco.R.attr#uiZoomControls}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>Turns on/off whether the zoom controls are displayed for the map.
    
     By default, the zoom controls are automatically shown when the user taps the map.
    
     When the zoom controls are displayed, the map produces appropriate padding to ensure that the
     controls are not obscured by other content.
          @attr name com.mimeza.sayfco:uiZoomControls
        */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
          <p>This symbol is the offset where the {@link com.mimeza.sayfco.R.attr#uiZoomGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>Turns on/off whether zoom +/- gestures are available for the map.
    
     By default, zoom +/- gestures are on.
          @attr name com.mimeza.sayfco:uiZoomGestures
        */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
          <p>This symbol is the offset where the {@link com.mimeza.sayfco.R.attr#useViewLifecycle}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>Set true to use the SupportMapFragment's view lifecycle.
Defaults to false.
          @attr name com.mimeza.sayfco:useViewLifecycle
        */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
          <p>This symbol is the offset where the {@link com.mimeza.sayfco.R.attr#zOrderOnTop}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>Specifies whether the mapView's surfaceView should be overlaid on-top of
     the window. This must be used when two different mapViews are used in the same 
     window. Unfortunately, surfaceView windows always draw on-top of other windows.
     Therefore this option can be used to move this mapView's surfaceView into its
     own window that is layered on-top of the other.
     Defaults to false.
**Must be one of the following values**:
|value|description|
|-------------------------------------
|`false`|Surface view windows are drawn at the back.|
|`true`|Surface view windows are drawn at the front.|
          @attr name com.mimeza.sayfco:zOrderOnTop
        */
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}
