package com.example.treeviewexample;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 2130903040;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static final int preloaded_fonts = 2130903043;

        private array() {
        }
    }

    public static final class color {
        public static final int black = 2131099681;
        public static final int gray = 2131099741;
        public static final int purple_200 = 2131100221;
        public static final int purple_500 = 2131100222;
        public static final int purple_700 = 2131100223;
        public static final int teal_200 = 2131100237;
        public static final int teal_700 = 2131100238;
        public static final int white = 2131100244;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165267;
        public static final int appbar_padding = 2131165268;
        public static final int appbar_padding_top = 2131165269;
        public static final int fab_margin = 2131165334;
        public static final int treeview_bottom_padding = 2131165776;
        public static final int treeview_left_padding = 2131165777;
        public static final int treeview_right_padding = 2131165778;
        public static final int treeview_top_padding = 2131165779;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int about_24 = 2131230806;
        public static final int addbtn = 2131230807;
        public static final int adhyax = 2131230808;
        public static final int adyakcha = 2131230809;
        public static final int arrow_bottom_24px = 2131230810;
        public static final int award = 2131230813;
        public static final int awards = 2131230814;
        public static final int baseline_email_24 = 2131230815;
        public static final int baseline_location_on_24 = 2131230816;
        public static final int baseline_lock_reset_24 = 2131230817;
        public static final int baseline_login_24 = 2131230818;
        public static final int baseline_password_24 = 2131230819;
        public static final int baseline_question_mark_24 = 2131230820;
        public static final int border = 2131230821;
        public static final int border_all = 2131230822;
        public static final int border_spinner = 2131230823;
        public static final int budhabirn = 2131230832;
        public static final int commitee_24 = 2131230833;
        public static final int couple = 2131230834;
        public static final int daanpatra = 2131230835;
        public static final int data = 2131230836;
        public static final int details = 2131230846;
        public static final int dispatch = 2131230847;
        public static final int droparrow = 2131230848;
        public static final int duisabda = 2131230849;
        public static final int gradient_spinner = 2131230850;
        public static final int ic_arrow_drop_down = 2131230851;
        public static final int ic_arrow_drop_up = 2131230852;
        public static final int ic_folder = 2131230854;
        public static final int ic_launcher_background = 2131230856;
        public static final int ic_launcher_foreground = 2131230857;
        public static final int kali = 2131230865;
        public static final int kalimata1 = 2131230866;
        public static final int khonmacertificate = 2131230867;
        public static final int khusilal = 2131230868;
        public static final int message_24 = 2131230887;
        public static final int plus = 2131230911;
        public static final int regdcertificate = 2131230912;
        public static final int search = 2131230913;
        public static final int shankarchy = 2131230914;
        public static final int shiva = 2131230915;
        public static final int snk = 2131230916;
        public static final int spinner_background = 2131230917;
        public static final int stars_24 = 2131230918;
        public static final int supermoon = 2131230919;
        public static final int swamitwa = 2131230920;
        public static final int swamitwapatra = 2131230921;
        public static final int textview_border = 2131230924;
        public static final int tharuhandicraft = 2131230925;
        public static final int tharuhome = 2131230926;
        public static final int tree = 2131230929;
        public static final int webpay = 2131230930;

        private drawable() {
        }
    }

    public static final class font {
        public static final int hanalei = 2131296256;

        private font() {
        }
    }

    public static final class id {
        public static final int address = 2131361864;
        public static final int adduser = 2131361865;
        public static final int awards = 2131361882;
        public static final int banshabalibarema = 2131361884;
        public static final int banshabalidata = 2131361885;
        public static final int banshabalikhoj = 2131361886;
        public static final int btnAboutUs = 2131361898;
        public static final int btnAdd = 2131361899;
        public static final int btnAnand = 2131361900;
        public static final int btnBanshabali = 2131361901;
        public static final int btnCancel = 2131361902;
        public static final int btnChairperson = 2131361903;
        public static final int btnClear = 2131361904;
        public static final int btnDelete = 2131361905;
        public static final int btnEdit = 2131361906;
        public static final int btnHamroBarema = 2131361907;
        public static final int btnLogin = 2131361908;
        public static final int btnPulkit = 2131361909;
        public static final int btnResetVdc = 2131361910;
        public static final int btnSamiti = 2131361911;
        public static final int btnSave = 2131361912;
        public static final int btnSaveVdc = 2131361913;
        public static final int btnSearch = 2131361914;
        public static final int btnSearchMember = 2131361915;
        public static final int btnSearchMother = 2131361916;
        public static final int btnSelectBansh = 2131361917;
        public static final int btnSrchDistrict = 2131361918;
        public static final int btnTata = 2131361919;
        public static final int btnVdcmpcSearch = 2131361920;
        public static final int button = 2131361921;
        public static final int buttonLogin = 2131361922;
        public static final int buttonReset = 2131361924;
        public static final int childTree = 2131361938;
        public static final int conceptBy = 2131361954;
        public static final int conceptByContact = 2131361955;
        public static final int constraintLayout = 2131361958;
        public static final int container = 2131361959;
        public static final int designedBy = 2131361983;
        public static final int designedByContact = 2131361984;
        public static final int developer = 2131361985;
        public static final int drawerLayout = 2131362002;
        public static final int editEmail = 2131362009;
        public static final int editNaPaGaPa = 2131362010;
        public static final int editPassword = 2131362011;
        public static final int editTextVillage = 2131362012;
        public static final int edtChildrenName = 2131362014;
        public static final int edtDistrict = 2131362015;
        public static final int edtVdcmpc = 2131362016;
        public static final int fab = 2131362026;
        public static final int flipper = 2131362035;
        public static final int formName = 2131362038;
        public static final int homecontainer = 2131362054;
        public static final int homedrawerLayout = 2131362055;
        public static final int homenavigationView = 2131362056;
        public static final int image = 2131362065;
        public static final int imageChairperson = 2131362066;
        public static final int imageView = 2131362067;
        public static final int imageView2 = 2131362068;
        public static final int image_view = 2131362069;
        public static final int imgAddChild = 2131362070;
        public static final int imgBansh = 2131362071;
        public static final int imgCouple = 2131362072;
        public static final int imgDetail = 2131362073;
        public static final int imgMember = 2131362074;
        public static final int khonmaDtl = 2131362088;
        public static final int lblAddress = 2131362091;
        public static final int lblBansName = 2131362092;
        public static final int lblBanshName = 2131362093;
        public static final int lblContactno = 2131362094;
        public static final int lblDesignation = 2131362095;
        public static final int lblDistrictId = 2131362096;
        public static final int lblFatherName = 2131362097;
        public static final int lblFathername = 2131362098;
        public static final int lblHd = 2131362099;
        public static final int lblId = 2131362100;
        public static final int lblMembername = 2131362101;
        public static final int lblPusta = 2131362102;
        public static final int lblSamitiId = 2131362103;
        public static final int lblSex = 2131362104;
        public static final int lblText = 2131362105;
        public static final int lblVdcmpcId = 2131362106;
        public static final int lblVillageId = 2131362107;
        public static final int linearLayout = 2131362114;
        public static final int linearLayoutMiddle = 2131362115;
        public static final int linearLayoutTop = 2131362116;
        public static final int listmessage = 2131362119;
        public static final int ll_parent = 2131362120;
        public static final int login = 2131362121;
        public static final int lp = 2131362122;
        public static final int lvDistrict = 2131362123;
        public static final int lvInlaw = 2131362124;
        public static final int lvMember = 2131362125;
        public static final int lvSamiti = 2131362126;
        public static final int lvVdcmpc = 2131362127;
        public static final int memberImage = 2131362151;
        public static final int messageFromAdyakcha = 2131362153;
        public static final int messagefromchairperson = 2131362154;
        public static final int navigationView = 2131362188;
        public static final int node_header = 2131362201;
        public static final int node_items = 2131362202;
        public static final int optAddressSetup = 2131362212;
        public static final int optAppSettings = 2131362213;
        public static final int optBanshabaliSetup = 2131362214;
        public static final int optBasicManager = 2131362215;
        public static final int optDistrictSetup = 2131362216;
        public static final int optMenuToUser = 2131362217;
        public static final int optOccupationSetup = 2131362218;
        public static final int optOrgSetup = 2131362219;
        public static final int optPasswordManager = 2131362220;
        public static final int optPustaSetup = 2131362221;
        public static final int optQualificationSetup = 2131362222;
        public static final int optRoleSetup = 2131362223;
        public static final int optUserManager = 2131362224;
        public static final int optUserSetup = 2131362225;
        public static final int optVdcMpcSetup = 2131362226;
        public static final int optVillageSetup = 2131362227;
        public static final int parentTree = 2131362236;
        public static final int pdfView = 2131362241;
        public static final int radioButton = 2131362250;
        public static final int radioMale = 2131362251;
        public static final int rl_list_item = 2131362259;
        public static final int sanchaksamiti = 2131362262;
        public static final int section_label = 2131362284;
        public static final int spinrDistrict = 2131362305;
        public static final int spinrVdcmpc = 2131362306;
        public static final int spinrVillage = 2131362307;
        public static final int spnrDistrict = 2131362310;
        public static final int spnrPustaNo = 2131362311;
        public static final int spnrVdcMpc = 2131362312;
        public static final int spnrVillage = 2131362313;
        public static final int startsofbansh = 2131362326;
        public static final int switchAlive = 2131362336;
        public static final int switchSunakar = 2131362337;
        public static final int tableTitle = 2131362339;
        public static final int tabs = 2131362340;
        public static final int text = 2131362358;
        public static final int textView = 2131362365;
        public static final int textView10 = 2131362366;
        public static final int textView11 = 2131362367;
        public static final int textView12 = 2131362368;
        public static final int textView13 = 2131362369;
        public static final int textView14 = 2131362370;
        public static final int textView16 = 2131362371;
        public static final int textView18 = 2131362372;
        public static final int textView19 = 2131362373;
        public static final int textView2 = 2131362374;
        public static final int textView200 = 2131362375;
        public static final int textView201 = 2131362376;
        public static final int textView202 = 2131362377;
        public static final int textView21 = 2131362378;
        public static final int textView22 = 2131362379;
        public static final int textView23 = 2131362380;
        public static final int textView24 = 2131362381;
        public static final int textView25 = 2131362382;
        public static final int textView26 = 2131362383;
        public static final int textView27 = 2131362384;
        public static final int textView28 = 2131362385;
        public static final int textView29 = 2131362386;
        public static final int textView3 = 2131362387;
        public static final int textView30 = 2131362388;
        public static final int textView31 = 2131362389;
        public static final int textView32 = 2131362390;
        public static final int textView33 = 2131362391;
        public static final int textView34 = 2131362392;
        public static final int textView35 = 2131362393;
        public static final int textView36 = 2131362394;
        public static final int textView37 = 2131362395;
        public static final int textView38 = 2131362396;
        public static final int textView39 = 2131362397;
        public static final int textView4 = 2131362398;
        public static final int textView41 = 2131362399;
        public static final int textView42 = 2131362400;
        public static final int textView43 = 2131362401;
        public static final int textView5 = 2131362402;
        public static final int textView6 = 2131362403;
        public static final int textView7 = 2131362404;
        public static final int textView8 = 2131362405;
        public static final int textView9 = 2131362406;
        public static final int textViewPusta = 2131362407;
        public static final int textViewadd = 2131362408;
        public static final int textViewsex = 2131362409;
        public static final int textadd = 2131362413;
        public static final int textpt = 2131362420;
        public static final int textview = 2131362421;
        public static final int title = 2131362424;
        public static final int tmpBansId = 2131362427;
        public static final int tmpBanshId = 2131362428;
        public static final int tmpButtonChoose = 2131362429;
        public static final int tmpDistrict = 2131362430;
        public static final int tmpId = 2131362431;
        public static final int toolbar = 2131362433;
        public static final int toolbar_home = 2131362434;
        public static final int tree_items = 2131362445;
        public static final int txtAddress = 2131362447;
        public static final int txtBanshName = 2131362448;
        public static final int txtBanshabali = 2131362449;
        public static final int txtChairperson = 2131362450;
        public static final int txtChairpersonName = 2131362451;
        public static final int txtContactNo = 2131362452;
        public static final int txtDistrict = 2131362453;
        public static final int txtDistrictId = 2131362454;
        public static final int txtEducation = 2131362455;
        public static final int txtEmail = 2131362456;
        public static final int txtFatherName = 2131362457;
        public static final int txtFatherinlaw = 2131362458;
        public static final int txtHusbandwifename = 2131362459;
        public static final int txtHusbanwifename = 2131362460;
        public static final int txtId = 2131362461;
        public static final int txtInlawAddress = 2131362462;
        public static final int txtInlawbansabali = 2131362463;
        public static final int txtInlawdistrict = 2131362464;
        public static final int txtInlawname = 2131362465;
        public static final int txtInlawvillage = 2131362466;
        public static final int txtMemberId = 2131362467;
        public static final int txtMemberName = 2131362468;
        public static final int txtMessage = 2131362469;
        public static final int txtMotherId = 2131362470;
        public static final int txtMotherName = 2131362471;
        public static final int txtName = 2131362472;
        public static final int txtOccupation = 2131362473;
        public static final int txtOrgName = 2131362474;
        public static final int txtParentId = 2131362475;
        public static final int txtPeriod = 2131362476;
        public static final int txtPusta = 2131362477;
        public static final int txtPustaNo = 2131362478;
        public static final int txtSex = 2131362479;
        public static final int txtVdcmpcId = 2131362480;
        public static final int txtVilage = 2131362481;
        public static final int userName = 2131362487;
        public static final int v_flipper = 2131362488;
        public static final int view_pager = 2131362492;
        public static final int xtView5 = 2131362508;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_banshabali = 2131558428;
        public static final int activity_child = 2131558429;
        public static final int activity_childtree = 2131558430;
        public static final int activity_detail = 2131558431;
        public static final int activity_district = 2131558432;
        public static final int activity_homepage = 2131558433;
        public static final int activity_login = 2131558434;
        public static final int activity_main = 2131558435;
        public static final int activity_marital = 2131558436;
        public static final int activity_master = 2131558437;
        public static final int activity_memberdetail = 2131558438;
        public static final int activity_memberlist = 2131558439;
        public static final int activity_memlist = 2131558440;
        public static final int activity_message = 2131558441;
        public static final int activity_parent = 2131558442;
        public static final int activity_pdf = 2131558443;
        public static final int activity_samiti = 2131558444;
        public static final int activity_sanchalak = 2131558445;
        public static final int activity_service = 2131558446;
        public static final int activity_splash = 2131558447;
        public static final int activity_tara = 2131558448;
        public static final int activity_user = 2131558449;
        public static final int activity_vdcmpc = 2131558450;
        public static final int app_bar_home = 2131558451;
        public static final int app_bar_main = 2131558452;
        public static final int child = 2131558453;
        public static final int content_home = 2131558454;
        public static final int content_main = 2131558455;
        public static final int district_adapter_table = 2131558472;
        public static final int fragment_district = 2131558473;
        public static final int fragment_sanchalak = 2131558474;
        public static final int fragment_sanchalak_2073 = 2131558475;
        public static final int fragment_vdcmpc = 2131558476;
        public static final int fragment_village = 2131558477;
        public static final int header_layout = 2131558478;
        public static final int inlaw_adapter_table = 2131558479;
        public static final int memberlist_adapter_table = 2131558497;
        public static final int node = 2131558527;
        public static final int parent = 2131558543;
        public static final int samiti_adapter_table = 2131558544;
        public static final int slider_item = 2131558548;

        private layout() {
        }
    }

    public static final class menu {
        public static final int contextmenu_memberlist = 2131623936;
        public static final int homemenu_items = 2131623939;
        public static final int navigation_items = 2131623940;
        public static final int optionmenu_service = 2131623941;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int CloseDrawer = 2131820544;
        public static final int OpenDrawer = 2131820545;
        public static final int VDCMPC = 2131820546;
        public static final int adddata = 2131820574;
        public static final int address = 2131820575;
        public static final int alive = 2131820576;
        public static final int app_name = 2131820578;
        public static final int banshabali = 2131820580;
        public static final int banshabaliaddress = 2131820581;
        public static final int banshabalicontact = 2131820582;
        public static final int banshabalidata = 2131820583;
        public static final int banshabaliemail = 2131820584;
        public static final int banshabalikhoj = 2131820585;
        public static final int banshabaliname = 2131820586;
        public static final int banshabalisetup = 2131820587;
        public static final int banshstars = 2131820588;
        public static final int cancel = 2131820591;
        public static final int chairperson = 2131820592;
        public static final int childName = 2131820596;
        public static final int childTree = 2131820597;
        public static final int clear = 2131820599;
        public static final int conceptBy = 2131820601;
        public static final int conceptByContact = 2131820602;
        public static final int delete = 2131820603;
        public static final int designedBy = 2131820604;
        public static final int designedByContact = 2131820605;
        public static final int development = 2131820606;
        public static final int district = 2131820607;
        public static final int districtSetup = 2131820608;
        public static final int dob = 2131820609;
        public static final int edit = 2131820610;
        public static final int email = 2131820611;
        public static final int fatherName = 2131820616;
        public static final int female = 2131820617;
        public static final int hamrobarema = 2131820618;
        public static final int hello_blank_fragment = 2131820619;
        public static final int login = 2131820623;
        public static final int male = 2131820649;
        public static final int memberName = 2131820670;
        public static final int membername = 2131820671;
        public static final int memberregd = 2131820672;
        public static final int memberselectionguideline = 2131820673;
        public static final int messagefromchariperson = 2131820674;
        public static final int motherName = 2131820675;
        public static final int none = 2131820712;
        public static final int parentTree = 2131820713;
        public static final int password = 2131820714;
        public static final int photo = 2131820720;
        public static final int plusSign = 2131820721;
        public static final int position = 2131820722;
        public static final int pustaNo = 2131820723;
        public static final int reset = 2131820724;
        public static final int sanchalaksamiti = 2131820725;
        public static final int save = 2131820726;
        public static final int search = 2131820727;
        public static final int sex = 2131820729;
        public static final int sunakar = 2131820731;
        public static final int tab_text_1 = 2131820732;
        public static final int tab_text_2 = 2131820733;
        public static final int threeDot = 2131820734;
        public static final int title_activity_sanchalak = 2131820735;
        public static final int total = 2131820736;
        public static final int vdcmpcSetup = 2131820737;
        public static final int village = 2131820738;
        public static final int villageSetup = 2131820739;
        public static final int zero = 2131820740;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_TreeViewExample = 2131886658;
        public static final int Theme_TreeViewExample_AppBarOverlay = 2131886659;
        public static final int Theme_TreeViewExample_NoActionBar = 2131886660;
        public static final int Theme_TreeViewExample_PopupOverlay = 2131886661;
        public static final int TreeNodeStyle = 2131886760;
        public static final int spinner_style = 2131887108;

        private style() {
        }
    }
}
