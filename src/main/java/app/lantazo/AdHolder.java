/*
 * Keeps two lists read from "ai_create_config.json": tips shown while creating, and voice keywords
 * from which randomKeyWord picks one. The constructor calls loadConfig, so the shared instance has
 * both lists filled as soon as SingletonHolder creates it. The lists come from the stream
 * SyncFacade opens, and the bundled asset of the same name is used when either list is still
 * empty. parseConfig replaces a list only when its key holds a JSON array, so keys missing from
 * one source leave the lists as they were.
 */
package app.lantazo;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import com.ai.app.CameraApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;
import java.util.SplittableRandom;

import org.json.JSONArray;
import org.json.JSONObject;

import app.broadcast.model.SyncFacade;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdHolder {
   public static final AdHolder.Companion COMPANION = new AdHolder.Companion((DefaultConstructorMarker)null);
   public static final AdHolder INSTANCE = AdHolder.SingletonHolder.INSTANCE.getInstance();
   /**
    * Both lists are public and mutable and are shared by every caller of the singleton;
    * parseConfig clears and refills them in place.
    */
   public ArrayList<CharSequence> creatingTips = new ArrayList<>();
   public ArrayList<String> voiceKeyWords = new ArrayList<>();

   public AdHolder() {
      // Loading happens inside the constructor, so the first access to INSTANCE does file and
      // asset I/O on the calling thread.
      this.loadConfig();
   }

   public static final AdHolder getInstance() {
      return INSTANCE;
   }

   public final void parseConfig(JSONObject cfgJson) {
      // optJSONArray gives null when the key is missing or not an array, and then the current tips
      // are kept instead of cleared.
      JSONArray cfgArray = cfgJson.optJSONArray("creating_tips");
      int count;
      int i;
      if (cfgArray != null) {
         this.getCreatingTips().clear();
         i = 0;

         for(count = cfgArray.length() - 1; i < count; ++i) {
            this.getCreatingTips().add(cfgArray.optString(i));
         }
      }

      cfgArray = cfgJson.optJSONArray("voice_create_key_word");
      if (cfgArray != null) {
         this.voiceKeyWords.clear();
         i = 0;

         for(count = cfgArray.length() - 1; i < count; ++i) {
            this.voiceKeyWords.add(cfgArray.optString(i));
         }
      }

   }

   public final String readStream(InputStream inputStream) throws IOException {
      StringBuilder result = new StringBuilder();
      BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

      while(reader.ready()) {
         result.append(reader.readLine());
      }

      return result.toString();
   }

   public final ArrayList<CharSequence> getCreatingTips() {
      return this.creatingTips;
   }

   public final String readAsset(String filePath, Context context) {
      StringBuilder stringBuilder = new StringBuilder();

      try {
         AssetManager assetMgr = context.getAssets();
         BufferedReader bf = new BufferedReader(new InputStreamReader(assetMgr.open(filePath)));
         String line;

         while((line = bf.readLine()) != null) {
            stringBuilder.append(line);
         }
      } catch (IOException e) {
         e.printStackTrace();
      }

      return stringBuilder.toString();
   }

   public final void loadConfig() {
      try {
         Context context = CameraApp.Companion.getContext();
         // The synced copy is tried first; a null stream skips straight to the asset fallback.
         InputStream inputStream = SyncFacade.INSTANCE.openStream("ai_create_config.json");
         if (inputStream != null) {
            try {
               String infoJson = this.readStream(inputStream);
               this.parseConfig(new JSONObject(infoJson));
            } catch (Exception e) {
               // fall back to the bundled asset below
            } finally {
               // Closing in finally releases the stream even when parsing failed; an IOException
               // from close reaches the outer catch.
               inputStream.close();
            }
         }

         try {
            // The asset is read again if either list is empty, so a synced file that fills only
            // the tips still triggers the fallback. Its parse replaces only the lists whose keys
            // it contains.
            if (this.creatingTips.isEmpty() || this.voiceKeyWords.isEmpty()) {
               String defconfig = this.readAsset("ai_create_config.json", context);
               this.parseConfig(new JSONObject(defconfig));
            }
         } catch (Exception e) {
         }
      } catch (Throwable thrown) {
         // rethrowUnchecked never returns, and the throw only satisfies flow analysis; the
         // original Throwable, checked or not, leaves loadConfig unchanged.
         throw rethrowUnchecked(thrown);
      }
   }

   public final String randomKeyWord() {
      // An empty keyword list gives "" rather than throwing from nextInt(0).
      if (this.voiceKeyWords.isEmpty()) {
         return "";
      } else {
         // SplittableRandom exists only from API level 24, so older devices fall back to Random.
         // Either bound yields an index in [0, size), for example 0 to 2 for three keywords.
         int randomRange = Build.VERSION.SDK_INT >= 24 ? (new SplittableRandom()).nextInt(this.voiceKeyWords.size()) : (new Random()).nextInt(this.voiceKeyWords.size());
         return this.voiceKeyWords.get(randomRange);
      }
   }

   public AdHolder(DefaultConstructorMarker marker) {
      this();
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class Companion {
      public Companion() {
      }

      public final AdHolder getInstance() {
         return AdHolder.getInstance();
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   // Holds the shared instance created on first access.
   public static final class SingletonHolder {
      public static final AdHolder.SingletonHolder INSTANCE = new AdHolder.SingletonHolder();
      public static final AdHolder HOLDER = new AdHolder((DefaultConstructorMarker)null);

      public final AdHolder getInstance() {
         return HOLDER;
      }
   }
}
