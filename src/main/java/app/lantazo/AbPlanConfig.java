/*
 * Loads "ab_plan_cfg.json" into a VipConfig held by a single shared AbPlanConfig. getFileName
 * gives the inherited ActivityAttachListener its file name. parse builds the model from the JSON,
 * stores it with setValue and returns it; if the VipConfig constructor throws, the failure is
 * logged and null comes back. Every static accessor and the Companion return the same instance,
 * which SingletonHolder builds.
 */
package app.lantazo;

import org.json.JSONObject;

import app.model.VipConfig;
import kotlin.ResultKt;
import runtime.Logger;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AbPlanConfig extends ActivityAttachListener<VipConfig> {
   public static final AbPlanConfig.Companion COMPANION = new AbPlanConfig.Companion((DefaultConstructorMarker)null);
   /**
    * Reading SingletonHolder here initializes that class, which constructs the one AbPlanConfig;
    * the instance field and the accessors below only alias this reference.
    */
   public static final AbPlanConfig INSTANCE = AbPlanConfig.SingletonHolder.INSTANCE.getInstance();
   public static final AbPlanConfig instance = INSTANCE;

   public static final AbPlanConfig instance() {
      return INSTANCE;
   }

   public static final AbPlanConfig get() {
      return INSTANCE;
   }

   // The parsed plan, null until the config is read.
   public final VipConfig vipConfig() {
      return getValue();
   }

   public final VipConfig getConfig() {
      return getValue();
   }

   @Override
   public String getFileName() {
      return "ab_plan_cfg.json";
   }

   @Override
   public VipConfig parse(JSONObject cfgJson) {
      try {
         Logger.Level lv = Logger.DEFAULT_LEVEL;
         // setValue runs only after the constructor succeeds, so a failed parse leaves the
         // previously stored plan untouched.
         this.setValue(new VipConfig(cfgJson));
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

      public final AbPlanConfig getInstance() {
         return AbPlanConfig.instance();
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   // Holds the shared instance created on first access.
   public static final class SingletonHolder {
      public static final AbPlanConfig.SingletonHolder INSTANCE = new AbPlanConfig.SingletonHolder();
      public static final AbPlanConfig HOLDER = new AbPlanConfig();

      public final AbPlanConfig getInstance() {
         return HOLDER;
      }
   }
}
