package ir.zalmedor.sah.mafatih_nafis;

public final class R {

    public static final class attr {
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2130968576;
        public static final int activity_vertical_margin = 2130968577;
    }

    public static final class drawable {
        public static final int autoscrline = 2130837504;
        public static final int autoscroll = 2130837505;
        public static final int autoscrollbg = 2130837506;
        public static final int autoscrollkadr = 2130837507;
        public static final int bginlisttitle = 2130837508;
        public static final int btkadr = 2130837509;
        public static final int btkadrblue = 2130837510;
        public static final int buttonkadr_main = 2130837511;
        public static final int buttonkadr_main1 = 2130837512;
        public static final int buttonkadr_pressed = 2130837513;
        public static final int coverbg2 = 2130837514;
        public static final int dot3 = 2130837515;
        public static final int dot3_h = 2130837516;
        public static final int dot3dot3 = 2130837517;
        public static final int dotone = 2130837518;
        public static final int fasl = 2130837519;
        public static final int ic_launcher = 2130837520;
        public static final int ico_arrow = 2130837521;
        public static final int ico_fontbig = 2130837522;
        public static final int ico_fontsmall = 2130837523;
        public static final int ico_search = 2130837524;
        public static final int ico_star = 2130837525;
        public static final int ico_statfull = 2130837526;
        public static final int kadr = 2130837527;
        public static final int kadr9patch = 2130837528;
        public static final int kadr9patchn = 2130837529;
        public static final int kadrnnn = 2130837530;
        public static final int list_selector = 2130837531;
        public static final int listitemgrad = 2130837532;
        public static final int listitemgrad_hover = 2130837533;
        public static final int logo = 2130837534;
        public static final int logo3 = 2130837535;
        public static final int main_1 = 2130837536;
        public static final int main_1_h = 2130837537;
        public static final int main_2 = 2130837538;
        public static final int main_2_h = 2130837539;
        public static final int main_3 = 2130837540;
        public static final int main_3_h = 2130837541;
        public static final int main_4 = 2130837542;
        public static final int main_4_h = 2130837543;
        public static final int main_5 = 2130837544;
        public static final int main_5_h = 2130837545;
        public static final int main_6 = 2130837546;
        public static final int main_6_h = 2130837547;
        public static final int main_7 = 2130837548;
        public static final int main_7_h = 2130837549;
        public static final int mainbut1 = 2130837550;
        public static final int mainbut2 = 2130837551;
        public static final int mainbut3 = 2130837552;
        public static final int mainbut4 = 2130837553;
        public static final int mainbut5 = 2130837554;
        public static final int mainbut6 = 2130837555;
        public static final int mainbut7 = 2130837556;
        public static final int menu_selector = 2130837557;
        public static final int menuicon_1 = 2130837558;
        public static final int menuicon_2 = 2130837559;
        public static final int menuicon_3 = 2130837560;
        public static final int menuselector_hover = 2130837561;
        public static final int new9pa = 2130837562;
        public static final int new9pan = 2130837563;
        public static final int newico1 = 2130837564;
        public static final int newico1_2 = 2130837565;
        public static final int newico1_hover = 2130837566;
        public static final int newico1_normal = 2130837567;
        public static final int newico1_selected = 2130837568;
        public static final int newico2 = 2130837569;
        public static final int newico2_hover = 2130837570;
        public static final int newico2_normal = 2130837571;
        public static final int newico3 = 2130837572;
        public static final int newico3_hover = 2130837573;
        public static final int newico3_normal = 2130837574;
        public static final int newico4 = 2130837575;
        public static final int newico4_2 = 2130837576;
        public static final int newico4_hover = 2130837577;
        public static final int newico4_normal = 2130837578;
        public static final int newico4_selected = 2130837579;
        public static final int newico5 = 2130837580;
        public static final int newico5_2 = 2130837581;
        public static final int newico5_hover = 2130837582;
        public static final int newico5_normal = 2130837583;
        public static final int newico5_selected = 2130837584;
        public static final int newico6 = 2130837585;
        public static final int newico6_2 = 2130837586;
        public static final int newico6_hover = 2130837587;
        public static final int newico6_normal = 2130837588;
        public static final int newico6_selected = 2130837589;
        public static final int newmainbg = 2130837590;
        public static final int pxdot = 2130837591;
        public static final int scrollthumb = 2130837592;
        public static final int smalllogo = 2130837593;
        public static final int spacebg = 2130837594;
        public static final int tainja0 = 2130837595;
        public static final int tainja1 = 2130837596;
        public static final int text_selector = 2130837597;
        public static final int titlekadr_9 = 2130837598;
        public static final int topmenubg = 2130837599;
    }

    public static final class id {
        public static final int backasli = 2131230766;
        public static final int backbakadr = 2131230773;
        public static final int bazar = 2131230758;
        public static final int button1 = 2131230725;
        public static final int button2 = 2131230726;
        public static final int button3 = 2131230727;
        public static final int button4 = 2131230728;
        public static final int buttonTitle = 2131230735;
        public static final int buttonTitle2 = 2131230737;
        public static final int buttonTitle3 = 2131230739;
        public static final int buttonTitle4 = 2131230741;
        public static final int buttonTitle5 = 2131230743;
        public static final int buttonTitle6 = 2131230745;
        public static final int catTitle = 2131230748;
        public static final int donatText = 2131230724;
        public static final int donate = 2131230757;
        public static final int editText1 = 2131230764;
        public static final int favorittt = 2131230755;
        public static final int helptext = 2131230747;
        public static final int icoAuto = 2131230767;
        public static final int icoFbig = 2131230769;
        public static final int icoFsmall = 2131230768;
        public static final int icoMoon = 2131230770;
        public static final int icoStar = 2131230772;
        public static final int icofarsi = 2131230771;
        public static final int imageView1 = 2131230720;
        public static final int imageView2 = 2131230731;
        public static final int imageView3 = 2131230762;
        public static final int imageView4 = 2131230751;
        public static final int kadrrrr = 2131230752;
        public static final int linlay = 2131230750;
        public static final int linmen1 = 2131230759;
        public static final int linmen2 = 2131230760;
        public static final int linmen3 = 2131230761;
        public static final int montakhabdoa = 2131230754;
        public static final int s = 2131230774;
        public static final int scrollSpeedKadr = 2131230776;
        public static final int scrollView1 = 2131230721;
        public static final int scrollv1 = 2131230749;
        public static final int scsptext = 2131230778;
        public static final int searchchch = 2131230753;
        public static final int seekBar1 = 2131230777;
        public static final int sendfile = 2131230756;
        public static final int spaceTxt = 2131230733;
        public static final int spinner1 = 2131230765;
        public static final int tableRow1 = 2131230729;
        public static final int tableRow11 = 2131230746;
        public static final int tableRow2 = 2131230732;
        public static final int tableRow4 = 2131230734;
        public static final int tableRow5 = 2131230736;
        public static final int tableRow6 = 2131230738;
        public static final int tableRow7 = 2131230740;
        public static final int tableRow8 = 2131230742;
        public static final int tableRow9 = 2131230744;
        public static final int tainja = 2131230775;
        public static final int textView1 = 2131230722;
        public static final int textView1ser = 2131230763;
        public static final int textView2 = 2131230730;
        public static final int textView3 = 2131230723;
    }

    public static final class layout {
        public static final int activity_cover = 2130903040;
        public static final int layout_about = 2130903041;
        public static final int layout_donate = 2130903042;
        public static final int layout_first = 2130903043;
        public static final int layout_help = 2130903044;
        public static final int layout_listview = 2130903045;
        public static final int layout_main = 2130903046;
        public static final int layout_menu = 2130903047;
        public static final int layout_search = 2130903048;
        public static final int layout_settings = 2130903049;
        public static final int layout_show = 2130903050;
        public static final int layout_trans = 2130903051;
    }

    public static final class string {
        public static final int abouttext = 2131099674;
        public static final int action_settings = 2131099649;
        public static final int app_name = 2131099648;
        public static final int button_title_1 = 2131099652;
        public static final int button_title_10 = 2131099661;
        public static final int button_title_11 = 2131099662;
        public static final int button_title_12 = 2131099663;
        public static final int button_title_13 = 2131099664;
        public static final int button_title_14 = 2131099665;
        public static final int button_title_2 = 2131099653;
        public static final int button_title_3 = 2131099654;
        public static final int button_title_4 = 2131099655;
        public static final int button_title_5 = 2131099656;
        public static final int button_title_6 = 2131099657;
        public static final int button_title_7 = 2131099658;
        public static final int button_title_8 = 2131099659;
        public static final int button_title_9 = 2131099660;
        public static final int donatetext = 2131099667;
        public static final int god = 2131099673;
        public static final int helptext = 2131099677;
        public static final int inputsearch = 2131099676;
        public static final int listTitle = 2131099666;
        public static final int menu_1 = 2131099668;
        public static final int menu_2 = 2131099669;
        public static final int menu_3 = 2131099670;
        public static final int menu_4 = 2131099671;
        public static final int menu_5 = 2131099672;
        public static final int searchfor = 2131099675;
        public static final int textview = 2131099650;
        public static final int titlemafatih = 2131099651;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
        public static final int ButtonKadr = 2131165187;
        public static final int myDialog = 2131165186;
    }

    public static final class array {
        public static final int search_item = 2131034112;
    }
}
