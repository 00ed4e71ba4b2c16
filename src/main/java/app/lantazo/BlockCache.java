/*
 * Holds one shared BlockCache that reads "subscribe_topic_config.json" into a Tag model.
 * getFileName supplies the name to the inherited ActivityAttachListener. parse stores the Tag and
 * returns it, and turns a constructor failure into a logged error and a null result.
 */
package app.lantazo;

import org.json.JSONObject;

import app.model.Tag;
import kotlin.ResultKt;
import runtime.Logger;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BlockCache extends ActivityAttachListener<Tag> {
   public static final BlockCache.Companion COMPANION = new BlockCache.Companion((DefaultConstructorMarker)null);
   public static final BlockCache INSTANCE = BlockCache.SingletonHolder.INSTANCE.getInstance();

   public static final BlockCache instance() {
      return INSTANCE;
   }

   @Override
   public String getFileName() {
      return "subscribe_topic_config.json";
   }

   @Override
   public Tag parse(JSONObject cfgJson) {
      try {
         Logger.Level lv = Logger.DEFAULT_LEVEL;
         // The stored value changes only when the Tag constructor completes; a throw jumps to the
         // catch with the old value kept.
         this.setValue(new Tag(cfgJson));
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

      public final BlockCache getInstance() {
         return BlockCache.instance();
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   // Holds the shared instance created on first access.
   public static final class SingletonHolder {
      public static final BlockCache.SingletonHolder INSTANCE = new BlockCache.SingletonHolder();
      public static final BlockCache HOLDER = new BlockCache();

      public final BlockCache getInstance() {
         return HOLDER;
      }
   }
}
