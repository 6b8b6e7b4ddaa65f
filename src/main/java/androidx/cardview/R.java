package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    /** Background color for CardView.
           <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
           "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
           "<code>#<i>aarrggbb</i></code>".
           
           <p>May be a reference to another resource, in the form
           "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>" or to a theme attribute
           in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
           
           <p>May be a generic color type, including resource references, useful when you don't know
           what kind of color will be used.
           
           <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
           "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
           "<code>#<i>aarrggbb</i></code>".
     */
    public static final int cardBackgroundColor = 0x7f040083;
    /** Corner radius for CardView.

           <p>Must be a dimension value, which is a floating point number appended with a
           unit such as "<code>14.5sp</code>".
           Available units are: px (pixels), dp (density-independent pixels),
           sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
     */
    public static final int cardCornerRadius = 0x7f040084;
    /** Elevation for CardView.

           <p>Must be a dimension value, which is a floating point number appended with a
           unit such as "<code>14.5sp</code>".
           Available units are: px (pixels), dp (density-independent pixels),
           sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
     */
    public static final int cardElevation = 0x7f040085;
    /** Maximum Elevation for CardView.

           <p>Must be a dimension value, which is a floating point number appended with a
           unit such as "<code>14.5sp</code>".
           Available units are: px (pixels), dp (density-independent pixels),
           sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
     */
    public static final int cardMaxElevation = 0x7f040087;
    /** Sets whether CardView should add extra padding to content for preventing overlaps with edges.

           <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
           This may also be a reference to a resource (in the form
           "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
           theme attribute (in the form
           "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
           containing a value of this type.
     */
    public static final int cardPreventCornerOverlap = 0x7f040088;
    /** Sets whether CardView should add padding to the content for prior to Lollipop.
           Set this to true if you don't want card to overlap with other cards. Always set it to true if there
           are other elements in the layout that overlap the Card. Partially overlapping is OK.

           <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
           This may also be a reference to a resource (in the form
           "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
           theme attribute (in the form
           "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
           containing a value of this type.
     */
    public static final int cardUseCompatPadding = 0x7f040089;
    /** Inner padding between the edges of the Card and children of the
           CardView.

           <p>May be a reference to another resource, in the form
           "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>" or to a theme attribute
           in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
           
           <p>Must be a dimension value, which is a floating point number appended with a
           unit such as "<code>14.5sp</code>".
           Available units are: px (pixels), dp (density-independent pixels),
           sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
     */
    public static final int contentPadding = 0x7f04010f;
    /** Bottom inner padding between the edges of the Card and children of the
           CardView.

           <p>May be a reference to another resource, in the form
           "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>" or to a theme attribute
           in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
           
           <p>Must be a dimension value, which is a floating point number appended with a
           unit such as "<code>14.5sp</code>".
           Available units are: px (pixels), dp (density-independent pixels),
           sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
     */
    public static final int contentPaddingBottom = 0x7f040110;
    /** Left inner padding between the edges of the Card and children of the
           CardView.

           <p>May be a reference to another resource, in the form
           "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>" or to a theme attribute
           in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
           
           <p>Must be a dimension value, which is a floating point number appended with a
           unit such as "<code>14.5sp</code>".
           Available units are: px (pixels), dp (density-independent pixels),
           sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
     */
    public static final int contentPaddingLeft = 0x7f040112;
    /** Right inner padding between the edges of the Card and children of the
           CardView.

           <p>May be a reference to another resource, in the form
           "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>" or to a theme attribute
           in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
           
           <p>Must be a dimension value, which is a floating point number appended with a
           unit such as "<code>14.5sp</code>".
           Available units are: px (pixels), dp (density-independent pixels),
           sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
     */
    public static final int contentPaddingRight = 0x7f040113;
    /** Top inner padding between the edges of the Card and children of the
           CardView.

           <p>May be a reference to another resource, in the form
           "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>" or to a theme attribute
           in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
           
           <p>Must be a dimension value, which is a floating point number appended with a
           unit such as "<code>14.5sp</code>".
           Available units are: px (pixels), dp (density-independent pixels),
           sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
     */
    public static final int contentPaddingTop = 0x7f040115;
    public static final int cardViewStyle = 0x7f04008a;

    private attr() {}
  }
  public static final class color {
    public static final int cardview_dark_background = 0x7f06002a;
    public static final int cardview_light_background = 0x7f06002b;
    public static final int cardview_shadow_end_color = 0x7f06002c;
    public static final int cardview_shadow_start_color = 0x7f06002d;

    private color() {}
  }
  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 0x7f070057;
    public static final int cardview_default_elevation = 0x7f070058;
    public static final int cardview_default_radius = 0x7f070059;

    private dimen() {}
  }
  public static final class style {
    public static final int Base_CardView = 0x7f12000d;
    public static final int CardView = 0x7f120111;
    public static final int CardView_Dark = 0x7f120112;
    public static final int CardView_Light = 0x7f120113;

    private style() {}
  }
  public static final class styleable {
    public static final int[] CardView = { 0x0101013f, 0x01010140, 0x7f040083, 0x7f040084, 0x7f040085, 0x7f040087, 0x7f040088, 0x7f040089, 0x7f04010f, 0x7f040110, 0x7f040112, 0x7f040113, 0x7f040115 };
    public static final int CardView_android_minHeight = 1;
    public static final int CardView_android_minWidth = 0;
    public static final int CardView_cardBackgroundColor = 2;
    public static final int CardView_cardCornerRadius = 3;
    public static final int CardView_cardElevation = 4;
    public static final int CardView_cardMaxElevation = 5;
    public static final int CardView_cardPreventCornerOverlap = 6;
    public static final int CardView_cardUseCompatPadding = 7;
    public static final int CardView_contentPadding = 8;
    public static final int CardView_contentPaddingBottom = 9;
    public static final int CardView_contentPaddingLeft = 10;
    public static final int CardView_contentPaddingRight = 11;
    public static final int CardView_contentPaddingTop = 12;

    private styleable() {}
  }
}
