package android.support.a;

public final class R {

   public static final class styleable {

      public static final int FontFamilyFont_android_font = 0;
      public static final int FontFamilyFont_android_fontStyle = 2;
      public static final int FontFamilyFont_android_fontWeight = 1;
      public static final int FontFamilyFont_font = 3;
      public static final int FontFamilyFont_fontStyle = 4;
      public static final int FontFamilyFont_fontWeight = 5;
      public static final int[] FontFamily = new int[]{2130837649, 2130837650, 2130837651, 2130837652, 2130837653, 2130837654};
      public static final int FontFamily_fontProviderAuthority = 0;
      public static final int FontFamily_fontProviderCerts = 1;
      public static final int FontFamily_fontProviderFetchStrategy = 2;
      public static final int FontFamily_fontProviderFetchTimeout = 3;
      public static final int FontFamily_fontProviderPackage = 4;
      public static final int FontFamily_fontProviderQuery = 5;
      public static final int[] FontFamilyFont;


      static {
         FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130837647, 2130837655, 2130837656};
      }
   }

   public static final class id {

      public static final int tag_transition_group = 2131165342;
      public static final int action_image = 2131165201;
      public static final int action_text = 2131165207;
      public static final int action_divider = 2131165200;
      public static final int italic = 2131165277;
      public static final int normal = 2131165293;
      public static final int icon = 2131165270;
      public static final int line3 = 2131165282;
      public static final int notification_background = 2131165294;
      public static final int line1 = 2131165281;
      public static final int action_container = 2131165198;
      public static final int notification_main_column_container = 2131165298;
      public static final int async = 2131165216;
      public static final int right_icon = 2131165309;
      public static final int right_side = 2131165310;
      public static final int icon_group = 2131165271;
      public static final int forever = 2131165267;
      public static final int notification_main_column = 2131165297;
      public static final int info = 2131165275;
      public static final int text2 = 2131165344;
      public static final int actions = 2131165208;
      public static final int text = 2131165343;
      public static final int title = 2131165348;
      public static final int chronometer = 2131165236;
      public static final int time = 2131165347;
      public static final int blocking = 2131165220;
   }
}
