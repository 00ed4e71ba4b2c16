/*
 * Turns a JSON array of subscription setting groups into ExpandableGroup items for the
 * JsonListLoader base, naming subscribe_setting_config.json through getFileName. Each object
 * becomes one group holding its "list" of SubExpandable children, and every group and child starts
 * unselected. A single instance is built in SingletonHolder and returned by getInstance and the
 * Companion.
 */
package app.lantazo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.ExpandableGroup;
import app.model.SubExpandable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public  final class  SubscribeSettingConfig  extends JsonListLoader<ExpandableGroup> {
  public   static final class  Companion  {
    public Companion() {
      super();
    }

    public final SubscribeSettingConfig getInstance() {
      return SubscribeSettingConfig.getInstance();
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

  }
  public static final Companion Companion;

  public static final SubscribeSettingConfig instance;

  public 	SubscribeSettingConfig() {
    super();
  }

  @Override
  public ExpandableGroup parseItem(JSONObject object) {
    ExpandableGroup g = new ExpandableGroup(0L, null, null, null, false, 31, null);
    g.setId(object.optLong("id"));
    String title = object.optString("title");
    g.setTitle(title == null ? "" : title);
    // subTile is never read from JSON and is always set empty.
    g.setSubTile("");
    g.setSelected(false);
    JSONArray items = object.optJSONArray("list");
    List<SubExpandable> list = new ArrayList<SubExpandable>();
    // A missing or empty "list" still leaves the group with an empty, non-null child list.
    if (items != null && items.length() > 0) {
      int size = items.length();
      int i = 0;
      while (i < size) {
        SubExpandable subItem = new SubExpandable(0L, null, 0L, false, 15, null);
        JSONObject subObject = items.optJSONObject(i++);
        subItem.setId(subObject.optLong("id"));
        // A missing key becomes ""; id and value fall back to 0 when absent, as optLong does.
        String key = subObject.optString("key");
        if (key == null) {
          key = "";
        }
        subItem.setKey(key);
        subItem.setValue(subObject.optLong("value"));
        subItem.setSelected(false);
        list.add(subItem);
      }
    }
    g.setList(list);
    return g;
  }

  @Override
  public void parseArray(JSONArray array) {
    // Clearing before the base parse means groups from an earlier parse do not remain after a
    // reload.
    this.getItems().clear();
    super.parseArray(array);
  }

  @Override
  public String getFileName() {
    return "subscribe_setting_config.json";
  }

  public static final SubscribeSettingConfig getInstance() {
    return instance;
  }

  static {
    Companion = new Companion(null);
    instance = SingletonHolder.INSTANCE.getInstance();
  }

  public static final class  SingletonHolder  {
    public static final SingletonHolder INSTANCE = new SingletonHolder();

    /**
     * Built eagerly when SingletonHolder initializes, which happens from the outer static block.
     */
    public static final SubscribeSettingConfig config = new SubscribeSettingConfig();

    public final SubscribeSettingConfig getInstance() {
      return config;
    }

  }
}
