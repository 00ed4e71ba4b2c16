/*
 * Singleton that turns "guide_config.json" into a TreeNode. The inherited ActivityAttachListener
 * is given the name through getFileName. parse stores the new node with setValue and returns it,
 * or logs the exception and returns null.
 */
package app.lantazo;

import org.json.JSONObject;

import app.model.TreeNode;
import kotlin.ResultKt;
import runtime.Logger;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdPresenter extends ActivityAttachListener<TreeNode> {
   public static final AdPresenter.Companion COMPANION = new AdPresenter.Companion((DefaultConstructorMarker)null);
   public static final AdPresenter INSTANCE = AdPresenter.SingletonHolder.INSTANCE.getInstance();

   public static final AdPresenter instance() {
      return INSTANCE;
   }

   @Override
   public String getFileName() {
      return "guide_config.json";
   }

   @Override
   public TreeNode parse(JSONObject cfgJson) {
      try {
         Logger.Level lv = Logger.DEFAULT_LEVEL;
         // If the TreeNode constructor throws, setValue is skipped, so whatever value was stored
         // before stays in place.
         this.setValue(new TreeNode(cfgJson));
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

      public final AdPresenter getInstance() {
         return AdPresenter.instance();
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   // Holds the shared instance created on first access.
   public static final class SingletonHolder {
      public static final AdPresenter.SingletonHolder INSTANCE = new AdPresenter.SingletonHolder();
      public static final AdPresenter HOLDER = new AdPresenter();

      public final AdPresenter getInstance() {
         return HOLDER;
      }
   }
}
