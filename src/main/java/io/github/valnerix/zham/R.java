package io.github.valnerix.zham;

public final class R {
   private R() { }

   public static final class dimen {
      public static int widget_corner_radius = 2131034137;

      private dimen() { }
   }

   public static final class drawable {
      public static int ic_launcher_monochrome = 2131099685;
      public static int widget_glass_edge = 2131099699;
      public static int widget_glass_grain = 2131099700;
      public static int widget_glass_grain_tile = 2131099701;
      public static int widget_glass_sheen = 2131099702;
      public static int widget_outline = 2131099703;

      private drawable() { }
   }

   public static final class id {
      public static int frame_tint = 2131165327;
      public static int glass_edge = 2131165330;
      public static int glass_grain = 2131165331;
      public static int glass_sheen = 2131165332;
      public static int row_clock = 2131165360;
      public static int row_label = 2131165361;

      private id() { }
   }

   public static final class layout {
      public static int widget_frame = 2131362962;
      public static int widget_row = 2131362963;

      private layout() { }
   }

   public static final class mipmap {
      public static int ic_launcher = 2131427328;
      public static int ic_launcher_background = 2131427329;
      public static int ic_launcher_foreground = 2131427330;
      public static int ic_launcher_round = 2131427331;

      private mipmap() { }
   }

   public static final class string {
      public static int app_name = 2131558401;

      private string() { }
   }

   public static final class style {
      public static int Theme_WorldClock = 2131623978;

      private style() { }
   }

   public static final class xml {
      public static int world_clock_widget_info = 2131755008;

      private xml() { }
   }
}
