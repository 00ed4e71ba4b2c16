/*
 * Reads "home_config.json" into a HomeBeanConfig holding a list of FeatureCard tags and an
 * optional Entrance banner, kept in one shared HomeConfig. parse builds the bean from the JSON,
 * stores it with setValue and returns it, or logs any failure and returns null. The bean's JSON
 * constructor first runs the mask constructor to get an empty list and a null banner, then fills
 * both from the "tagInfo" array and the "bannerInfo" object.
 */
package app.lantazo;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.Entrance;
import app.model.FeatureCard;
import kotlin.ResultKt;
import runtime.Logger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HomeConfig extends ActivityAttachListener<HomeConfig.HomeBeanConfig> {
   public static final HomeConfig.Companion COMPANION = new HomeConfig.Companion((DefaultConstructorMarker)null);
   public static final HomeConfig INSTANCE = HomeConfig.SingletonHolder.INSTANCE.getInstance();

   public static final HomeConfig instance() {
      return INSTANCE;
   }

   @Override
   public String getFileName() {
      return "home_config.json";
   }

   @Override
   public HomeBeanConfig parse(JSONObject cfgJson) {
      try {
         Logger.Level lv = Logger.DEFAULT_LEVEL;
         this.setValue(new HomeBeanConfig(cfgJson));
         return this.getValue();
      } catch (Throwable e) {
         Logger.Level lv = Logger.DEFAULT_LEVEL;
         Logger.log(ResultKt.createFailure(e));
         return null;
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public final HomeConfig getInstance() {
         return HomeConfig.instance();
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Serializable value type whose equals and hashCode both cover exactly the tag list and the
    * nullable banner.
    */
   public static final class HomeBeanConfig implements Serializable {
      public final ArrayList<FeatureCard> tagList;
      public Entrance bannerInfo;

      public HomeBeanConfig(ArrayList<FeatureCard> tagList, Entrance bannerInfo) {
         this.tagList = tagList;
         this.bannerInfo = bannerInfo;
      }

      public final ArrayList<FeatureCard> getTagList() {
         return this.tagList;
      }

      public final Entrance getBannerInfo() {
         return this.bannerInfo;
      }

      // Bit 1 of mask selects the default tag list, bit 2 the default banner.
      public HomeBeanConfig(ArrayList tagList, Entrance bannerInfo, int mask, DefaultConstructorMarker marker) {
         // With mask 3 both defaults apply, so the passed list and banner are ignored and the bean
         // starts with a new empty list and a null banner.
         this((mask & 1) != 0 ? new ArrayList() : tagList, (mask & 2) != 0 ? null : bannerInfo);
      }

      public HomeBeanConfig(JSONObject cfgJson) {
         // Mask 3 means tagList is always a fresh, unshared list before the JSON entries are
         // added.
         this((ArrayList)null, (Entrance)null, 3, (DefaultConstructorMarker)null);
         this.tagList.clear();
         JSONArray tagArr = cfgJson.optJSONArray("tagInfo");
         if (tagArr != null) {
            int i = 0;

            for(int length = tagArr.length(); i < length; ++i) {
               // optJSONObject returns null for an entry that is not an object, so such entries
               // are skipped and the list can be shorter than the array.
               JSONObject itemInfo = tagArr.optJSONObject(i);
               if (itemInfo != null) {
                  FeatureCard card = new FeatureCard(itemInfo);
                  this.getTagList().add(card);
               }
            }
         }

         JSONObject bannerJson = cfgJson.optJSONObject("bannerInfo");
         if (bannerJson != null) {
            Entrance banner = new Entrance(bannerJson);
            // A banner that fails isValid is dropped, and so is a missing "bannerInfo" key; in
            // both cases bannerInfo stays null.
            this.bannerInfo = banner.isValid() ? banner : null;
         }

      }

      public HomeBeanConfig() {
         this((ArrayList)null, (Entrance)null, 3, (DefaultConstructorMarker)null);
      }

      @Override
      public String toString() {
         return "HomeBeanConfig(tagList=" + this.tagList + ", bannerInfo=" + this.bannerInfo + ")";
      }

      @Override
      public int hashCode() {
         // A null banner counts as 0, so the hash is 31 times the list hash in that case, which
         // stays consistent with equals.
         return this.tagList.hashCode() * 31 + (this.bannerInfo == null ? 0 : this.bannerInfo.hashCode());
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof HomeConfig.HomeBeanConfig)) {
            return false;
         } else {
            HomeConfig.HomeBeanConfig config = (HomeConfig.HomeBeanConfig)other;
            // areEqual handles null safely, so two beans that both lack a banner compare equal
            // when their tag lists match.
            if (!Intrinsics.areEqual(this.tagList, config.tagList)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.bannerInfo, config.bannerInfo);
            }
         }
      }
   }

   // Holds the shared instance created on first access.
   public static final class SingletonHolder {
      public static final HomeConfig.SingletonHolder INSTANCE = new HomeConfig.SingletonHolder();
      public static final HomeConfig HOLDER = new HomeConfig();

      public final HomeConfig getInstance() {
         return HOLDER;
      }
   }
}
