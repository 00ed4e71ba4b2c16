/*
 * Builds a list of AI "create" switch entries from a JSON array, reading first from a stream
 * opened by SyncFacade and falling back to the bundled asset of the same name when that pass
 * leaves the list empty. parseConfig turns each JSON object into an AiCreateSwitch made of
 * CreatePreview, CreateResource and CreateUI parts. It skips voice entries while voice is
 * restricted and drops entries lacking a preview or create_ui. Along the way it gathers each
 * resource's numeric sub id into resourceIds. The static initializer builds one instance through
 * SingletonHolder, and its constructor loads the config, so getInstance returns an already loaded
 * object. The nested value types are Serializable and compare field by field.
 */
package app.lantazo;

import android.content.Context;
import android.content.res.AssetManager;

import com.ai.app.CameraApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

import org.corelab.fornax.Fornax;
import org.json.JSONArray;
import org.json.JSONObject;

import app.broadcast.model.SyncFacade;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public  final class  AiCreateSwitchConfig  {
  public   static final class  Companion  {
    public Companion() {
      super();
    }

    public final String getPhotoType() {
      return AiCreateSwitchConfig.getPhotoType();
    }

    public final String getEmojiType() {
      return AiCreateSwitchConfig.getEmojiType();
    }

    public final String getVoiceType() {
      return AiCreateSwitchConfig.getVoiceType();
    }

    public final AiCreateSwitchConfig getInstance() {
      return AiCreateSwitchConfig.getInstance();
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

  }
  public static final Companion Companion;

  /**
   * Filled in the static initializer from SingletonHolder, so the first use of this class builds
   * and loads the one config that getInstance and Companion.getInstance return.
   */
  public static final AiCreateSwitchConfig instance;

  /**
   * Type labels exposed through static getters and the Companion; assigned in the static block.
   */
  public static String photoType;

  public static String emojiType;

  public static String voiceType;

  /**
   * Replaced in place on each parseConfig; getConfigs hands out this same list object.
   */
  public  ArrayList<AiCreateSwitch> configs;

  /**
   * Holds sub ids from every parsed resource, including those of entries later dropped for lacking
   * preview or create_ui. Being a set, two entries with sub id "7" give one element.
   */
  public  HashSet<Integer> resourceIds;

  public static final String getPhotoType() {
    return photoType;
  }

  public static final String getEmojiType() {
    return emojiType;
  }

  public static final String getVoiceType() {
    return voiceType;
  }

  public 	AiCreateSwitchConfig() {
    super();
    this.configs = new ArrayList<AiCreateSwitch>();
    this.resourceIds = new HashSet<Integer>();
    // Loading runs inside the constructor, so a built instance has already tried both the synced
    // stream and the bundled asset.
    this.loadConfig();
  }

  public  final void parseConfig(JSONArray config) {
    int size = config.length();
    // Both collections are emptied first, so a second call replaces the earlier result instead of
    // adding to it.
    this.configs.clear();
    this.resourceIds.clear();
    int i = 0;
    while (i < size) {
      JSONObject item = config.optJSONObject(i++);
      String name = item.optString("name");
      if (name == null) {
        name = "";
      }
      // Only the value 1 marks a voice entry for the restriction check below; a missing key reads
      // as 0, so such entries pass the voice filter.
      int isVoiceSwitch = item.optInt("voice", 0);
      int defaultSelect = item.optInt("default_select", 0);
      String namePlaceHolder = item.optString("name_place_holder");
      if (namePlaceHolder == null) {
        namePlaceHolder = "";
      }
      // voice entries are left out while voice is restricted
      if (!Fornax.INSTANCE.isVoiceRestricted() || isVoiceSwitch != 1) {
        CreatePreview preview = null;
        JSONObject previewJson = item.optJSONObject("preview");
        if (previewJson != null) {
          preview = new CreatePreview(previewJson);
        }

        CreateResource resource = null;
        JSONObject resourceJson = item.optJSONObject("resource");
        if (resourceJson != null) {
          resource = new CreateResource(resourceJson);
        }

        if (resource != null) {
          // The parse cannot fail here, since the CreateResource JSON constructor turns any
          // non-numeric sub_id into "0". For example, sub_id "x1" adds 0 to resourceIds.
          this.getResourceIds().add(Integer.valueOf(Integer.parseInt(resource.getSubId())));
        }
        CreateUI ui = null;
        JSONObject uiJson = item.optJSONObject("create_ui");
        if (uiJson != null) {
          ui = new CreateUI(uiJson);
        }

        // An entry needs both a preview and a create_ui object and is dropped if either is
        // missing, while a missing resource only leaves its resource null.
        if (preview != null && ui != null) {
          this.configs.add(new AiCreateSwitch(name, namePlaceHolder, isVoiceSwitch, defaultSelect, preview, resource, ui));
        }
      }
    }
  }

  /**
   * The bundled asset is used only when the first pass left configs empty, whether the stream was
   * null, its JSON failed to parse or it held no usable entries.
   */
  public  final void loadConfig() {
    try {
      Context context = CameraApp.Companion.getContext();
      InputStream assetsConfig = SyncFacade.INSTANCE.open("ai_create_switch.json");
      try {
        if (assetsConfig != null) {
          this.parseConfig(new JSONArray(this.readStream(assetsConfig)));
        }
      } catch (Exception e) {
        // an unreadable config falls back to the bundled asset below
      } finally {
        // Closing happens whether or not parsing failed; an IOException from close is not caught
        // by the inner block and reaches the outer handler.
        if (assetsConfig != null) {
          assetsConfig.close();
        }
      }
      try {
        if (this.configs.isEmpty()) {
          this.parseConfig(new JSONArray(this.readAsset("ai_create_switch.json", context)));
        }
      } catch (Exception e) {
        // a broken bundled asset leaves the list empty
      }
    } catch (Throwable t) {
      // Rethrows any Throwable unchanged, so a checked IOException from close can leave this
      // method and the constructor without a throws clause.
      throw sneakyThrow(t);
    }
  }

  public final ArrayList<AiCreateSwitch> getConfigs() {
    return this.configs;
  }

  public final HashSet<Integer> getResourceIds() {
    return this.resourceIds;
  }

  /**
   * Joins the asset's lines with no separator. On an IOException it returns what was read so far,
   * possibly an empty string, which then fails JSONArray parsing in loadConfig and is swallowed
   * there.
   */
  public  final String readAsset(String fileName, Context context) {
    StringBuilder stringBuilder = new StringBuilder();
    try {
      AssetManager assetManager = context.getAssets();
      BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
      String line;
      while ((line = bf.readLine()) != null) {
        stringBuilder.append(line);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return stringBuilder.toString();
  }

  /**
   * Reads while the reader reports ready, appending each line without its line break; the caller
   * closes the stream.
   */
  public  final String readStream(InputStream stream) throws IOException {
    StringBuilder stringBuilder = new StringBuilder();
    BufferedReader bf = new BufferedReader(new InputStreamReader(stream));
    while (bf.ready()) {
      stringBuilder.append(bf.readLine());
    }
    return stringBuilder.toString();
  }

  public static final AiCreateSwitchConfig getInstance() {
    return instance;
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T lets the compiler accept throwing any Throwable. The declared
    // RuntimeException return is never reached, but it lets callers write throw sneakyThrow(t).
    throw (T) thrown;
  }


  /**
   * One usable switch entry as built by parseConfig, which always passes a non-null name, preview
   * and ui. hashCode calls methods on those three without null checks and relies on that.
   */
  public   static final class  AiCreateSwitch  implements Serializable {
    public final String name;

    public final String namePlaceHolder;

    public final int voice;

    public final int defaultSelect;

    public CreatePreview preview;

    public final CreateResource resource;

    public final CreateUI ui;

    public 	AiCreateSwitch(String name, String namePlaceHolder, int voice, int defaultSelect, CreatePreview preview, CreateResource resource, CreateUI ui) {
      super();
      this.name = name;
      this.namePlaceHolder = namePlaceHolder;
      this.voice = voice;
      this.defaultSelect = defaultSelect;
      this.preview = preview;
      this.resource = resource;
      this.ui = ui;
    }

    public final String getName() {
      return this.name;
    }

    public final CreatePreview getPreview() {
      return this.preview;
    }

    public final int getVoice() {
      return this.voice;
    }

    public final CreateResource getResource() {
      return this.resource;
    }

    public final CreateUI getUi() {
      return this.ui;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof AiCreateSwitch)) {
        return false;
      }
      AiCreateSwitch other = (AiCreateSwitch) o;
      if (!Intrinsics.areEqual(this.name, other.name)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.namePlaceHolder, other.namePlaceHolder)) {
        return false;
      }
      if (this.voice != other.voice) {
        return false;
      }
      if (this.defaultSelect != other.defaultSelect) {
        return false;
      }
      if (!Intrinsics.areEqual(this.preview, other.preview)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.resource, other.resource)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.ui, other.ui)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = this.name.hashCode();
      result = result * 31 + (this.namePlaceHolder == null ? 0 : this.namePlaceHolder.hashCode());
      result = result * 31 + this.voice;
      result = result * 31 + this.defaultSelect;
      result = result * 31 + this.preview.hashCode();
      result = result * 31 + (this.resource == null ? 0 : this.resource.hashCode());
      result = result * 31 + this.ui.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return "AiCreateSwitch(name=" + this.name + ", name_place_holder=" + this.namePlaceHolder
          + ", voice=" + this.voice + ", default_select=" + this.defaultSelect + ", preview="
          + this.preview + ", resource=" + this.resource + ", ui=" + this.ui + ")";
    }

  }

  /**
   * Preview part of an entry. From JSON only url and the detection flag are read, while videoPath
   * stays "" and localCoverId stays 0.
   */
  public   static final class  CreatePreview  implements Serializable {
    public String videoPath;

    public int localCoverId;

    public String url;

    public boolean preDetectionResource;

    public 	CreatePreview(String videoPath, int localCoverId, String url, boolean preDetectionResource) {
      super();
      this.videoPath = videoPath;
      this.localCoverId = localCoverId;
      this.url = url;
      this.preDetectionResource = preDetectionResource;
    }

    public final String getVideoPath() {
      return this.videoPath;
    }

    public final String getUrl() {
      return this.url;
    }

    // The set bits of mask select the default value of the matching parameter.
    public 	CreatePreview(String videoPath, int localCoverId, String url, boolean preDetectionResource, int mask, DefaultConstructorMarker marker) {
      // Bit 2 zeroes localCoverId, bit 4 nulls url and bit 8 clears preDetectionResource; no bit
      // touches videoPath, which is passed through. With mask 6 the call yields (videoPath, 0,
      // null, preDetectionResource).
      this(videoPath, (mask & 2) != 0 ? 0 : localCoverId, (mask & 4) != 0 ? null : url, (mask & 8) != 0 ? false : preDetectionResource);
    }

    public   CreatePreview(JSONObject object) {
           this("", 0, null, false);
      String url = object.optString("url");
      this.url = url == null ? "" : url;
      // Only an integer 1 turns the flag on; 0, 2 or a missing key all give false.
      this.preDetectionResource = object.optInt("pre_detection_resource", 0) == 1;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof CreatePreview)) {
        return false;
      }
      CreatePreview other = (CreatePreview) o;
      if (!Intrinsics.areEqual(this.videoPath, other.videoPath)) {
        return false;
      }
      if (this.localCoverId != other.localCoverId) {
        return false;
      }
      if (!Intrinsics.areEqual(this.url, other.url)) {
        return false;
      }
      return this.preDetectionResource == other.preDetectionResource;
    }

    @Override
    public int hashCode() {
      int result = this.videoPath.hashCode();
      result = result * 31 + this.localCoverId;
      result = result * 31 + (this.url == null ? 0 : this.url.hashCode());
      result = result * 31 + (this.preDetectionResource ? 1 : 0);
      return result;
    }

    @Override
    public String toString() {
      return "CreatePreview(videoPath=" + this.videoPath + ", localCoverId=" + this.localCoverId + ", url="
          + this.url + ", preDetectionResource=" + this.preDetectionResource + ")";
    }

  }

  /**
   * Resource part of an entry; its subId is kept parseable as an int so parseConfig can add it to
   * resourceIds.
   */
  public   static final class  CreateResource  implements Serializable {
    public String subId;

    public final int comparison;

    public 	CreateResource(String subId, int comparison) {
      super();
      this.subId = subId;
      this.comparison = comparison;
    }

    public final String getSubId() {
      return this.subId;
    }

    public final int getComparison() {
      return this.comparison;
    }

    public   CreateResource(JSONObject object) {
           // comparison falls back to 0 when the key is missing or not a number; subId starts from
           // the raw sub_id string and is checked just below.
           this(object.optString("sub_id") != null ? object.optString("sub_id") : "0", object.optInt("comparison", 0));
      try {
        // a sub id that is not a number falls back to "0"
        Integer.parseInt(this.subId);
      } catch (Exception e) {
        this.subId = "0";
      }
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof CreateResource)) {
        return false;
      }
      CreateResource other = (CreateResource) o;
      if (!Intrinsics.areEqual(this.subId, other.subId)) {
        return false;
      }
      return this.comparison == other.comparison;
    }

    @Override
    public int hashCode() {
      // subId is non-null when built from JSON, since it starts from optString or "0".
      return this.subId.hashCode() * 31 + this.comparison;
    }

    @Override
    public String toString() {
      return "CreateResource(sub_id=" + this.subId + ", comparison=" + this.comparison + ")";
    }

  }

  /**
   * Flags for the create screen of an entry; the JSON constructor never reads style or rate, so
   * both stay false there.
   */
  public   static final class  CreateUI  implements Serializable {
    public String type;

    public boolean voiceEnable;

    public boolean styleEnable;

    public boolean rateEnable;

    public boolean emojiEnable;

    public boolean imageEnable;

    public final String getType() {
      return this.type;
    }

    public 	CreateUI(String type, boolean voiceEnable, boolean styleEnable, boolean rateEnable, boolean emojiEnable, boolean imageEnable) {
      super();
      this.type = type;
      this.voiceEnable = voiceEnable;
      this.styleEnable = styleEnable;
      this.rateEnable = rateEnable;
      this.emojiEnable = emojiEnable;
      this.imageEnable = imageEnable;
    }

    // The set bits of mask select the default value of the matching parameter.
  	public 	CreateUI(String type, boolean voiceEnable, boolean styleEnable, boolean rateEnable, boolean emojiEnable, boolean imageEnable, int mask, DefaultConstructorMarker marker) {
           // Bits 1, 2, 4, 8, 16 and 32 map in order to type, voiceEnable, styleEnable,
           // rateEnable, emojiEnable and imageEnable. A set bit replaces type with "" or a flag
           // with false.
           this((mask & 1) != 0 ? "" : type, (mask & 2) != 0 ? false : voiceEnable, (mask & 4) != 0 ? false : styleEnable, (mask & 8) != 0 ? false : rateEnable, (mask & 16) != 0 ? false : emojiEnable, (32 & mask) != 0 ? false : imageEnable);
    }

    public   CreateUI(JSONObject object) {
           // Mask 12 sets bits 4 and 8, forcing styleEnable and rateEnable to false. type,
           // voice_enable, emoji_enable and image_enable come from the JSON, with "" and false as
           // defaults.
           this(object.optString("type") != null ? object.optString("type") : "", object.optBoolean("voice_enable", false), false, false, object.optBoolean("emoji_enable", false), object.optBoolean("image_enable", false), 12, null);
    }

  	public 	CreateUI() {
           // Mask 63 sets all six bits, so the null type becomes "" and every flag false; that
           // keeps type non-null for hashCode.
           this(null, false, false, false, false, false, 63, null);
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof CreateUI)) {
        return false;
      }
      CreateUI other = (CreateUI) o;
      if (!Intrinsics.areEqual(this.type, other.type)) {
        return false;
      }
      if (this.voiceEnable != other.voiceEnable) {
        return false;
      }
      if (this.styleEnable != other.styleEnable) {
        return false;
      }
      if (this.rateEnable != other.rateEnable) {
        return false;
      }
      if (this.emojiEnable != other.emojiEnable) {
        return false;
      }
      return this.imageEnable == other.imageEnable;
    }

    @Override
    public int hashCode() {
      // type is non-null for the JSON and no-argument constructors; only the six-argument form can
      // pass null straight through.
      int result = this.type.hashCode();
      result = result * 31 + (this.voiceEnable ? 1 : 0);
      result = result * 31 + (this.styleEnable ? 1 : 0);
      result = result * 31 + (this.rateEnable ? 1 : 0);
      result = result * 31 + (this.emojiEnable ? 1 : 0);
      result = result * 31 + (this.imageEnable ? 1 : 0);
      return result;
    }

    @Override
    public String toString() {
      return "CreateUI(type=" + this.type + ", voice_enable=" + this.voiceEnable + ", style_enable="
          + this.styleEnable + ", rate_enable=" + this.rateEnable + ", emoji_enable=" + this.emojiEnable
          + ", image_enable=" + this.imageEnable + ")";
    }

  }
  /**
   * Marker-taking form used by SingletonHolder; it only delegates to the no-argument constructor
   * and so also runs loadConfig.
   */
  public AiCreateSwitchConfig(DefaultConstructorMarker constructorMarker) {
    this();
  }

  static {
    // Order matters here: instance is assigned before the three type strings, so those strings are
    // still null during the load that SingletonHolder triggers.
    Companion = new Companion(null);
    instance = SingletonHolder.INSTANCE.getInstance();
    photoType = "photo";
    emojiType = "emoji";
    voiceType = "voice";
  }

  /**
   * Its class initializes when the outer static block first calls getInstance, which constructs
   * AiCreateSwitchConfig and loads it before the outer class finishes initializing.
   */
  public  static final  class  SingletonHolder  {
    public static final SingletonHolder INSTANCE = new SingletonHolder();

    public static final AiCreateSwitchConfig config = new AiCreateSwitchConfig(null);

    public final AiCreateSwitchConfig getInstance() {
      return config;
    }

  }
}
