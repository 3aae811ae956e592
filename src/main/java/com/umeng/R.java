package com.umeng;

public final class R {
    private R() {}

    public static final class drawable {

        public static final int umeng_socialize_back_icon=0x7f08019f;
        public static final int umeng_socialize_btn_bg=0x7f0801a0;
        public static final int umeng_socialize_copy=0x7f0801a1;
        public static final int umeng_socialize_copyurl=0x7f0801a2;
        public static final int umeng_socialize_delete=0x7f0801a3;
        public static final int umeng_socialize_edit_bg=0x7f0801a4;
        public static final int umeng_socialize_menu_default=0x7f0801a6;
        public static final int umeng_socialize_more=0x7f0801a7;
        public static final int umeng_socialize_share_music=0x7f0801aa;
        public static final int umeng_socialize_share_video=0x7f0801ab;
        public static final int umeng_socialize_share_web=0x7f0801ac;

        private drawable() {}
    }

    public static final class id {
        public static final int progress_bar_parent=0x7f0902be;
        public static final int root=0x7f090321;
        public static final int socialize_image_view=0x7f090363;
        public static final int socialize_text_view=0x7f090364;
        public static final int umeng_back=0x7f0904ba;
        public static final int umeng_del=0x7f0904bb;
        public static final int umeng_image_edge=0x7f0904bc;
        public static final int umeng_share_btn=0x7f0904bd;
        public static final int umeng_share_icon=0x7f0904be;
        public static final int umeng_socialize_follow=0x7f0904bf;
        public static final int umeng_socialize_follow_check=0x7f0904c0;
        public static final int umeng_socialize_share_bottom_area=0x7f0904c1;
        public static final int umeng_socialize_share_edittext=0x7f0904c2;
        public static final int umeng_socialize_share_titlebar=0x7f0904c3;
        public static final int umeng_socialize_share_word_num=0x7f0904c4;
        public static final int umeng_socialize_titlebar=0x7f0904c5;
        public static final int umeng_title=0x7f0904c6;
        public static final int umeng_web_title=0x7f0904c7;
        public static final int webView=0x7f0904f1;

        private id() {}
    }

    public static final class layout {
        public static final int socialize_share_menu_item=0x7f0c0133;
        public static final int umeng_socialize_oauth_dialog=0x7f0c0157;
        public static final int umeng_socialize_share=0x7f0c0158;

        private layout() {}
    }

    public static final class string {

        public static final int app_name=0x7f11002e;
        public static final int umeng_socialize_sharetodouban=0x7f11016e;
        public static final int umeng_socialize_sharetolinkin=0x7f11016f;
        public static final int umeng_socialize_sharetorenren=0x7f110170;
        public static final int umeng_socialize_sharetosina=0x7f110171;
        public static final int umeng_socialize_sharetotencent=0x7f110172;
        public static final int umeng_socialize_sharetotwitter=0x7f110173;

        private string() {}
    }

    public static final class style
    {
        public static final int Theme_UMDefault=0x7f120281;
        public static final int umeng_socialize_popup_dialog=0x7f120462;

        private style() {}
    }
}
