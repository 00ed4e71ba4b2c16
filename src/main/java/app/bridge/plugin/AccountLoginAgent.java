/*
 * Loads bridge plugins by reflection and routes JS calls to them by service name. init stores the
 * context, creates BasicPlugin under the key "BasePlugin" and registers the entries, creating only
 * those marked onLoad; the others are created the first time getPlugin asks for them. login
 * resolves the plugin, answers getPluginVersion itself, and otherwise parses args into JSON and
 * calls exec with a CallbackContext bound to this agent; sendResult hands results to the
 * NativeToEngineQueue. setQueue must run before init, because createPlugin passes the queue's
 * plugin context to each new plugin.
 */
package app.bridge.plugin;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.chaos.library.embedded.BasicPlugin;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.web.jsbridge.session.BridgeSession;

/**
 * 插件管理
 * 加载插件并分发JS的调用
 */
public class AccountLoginAgent {

    public String basePluginName = "BasePlugin";
    public Context context;
    public String tag = "PluginManager";
    /**
     * Loaded plugin instances keyed by service name, with BasicPlugin under basePluginName.
     */
    public LinkedHashMap<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
    /**
     * Every registered entry by service name, loaded or not; getPlugin uses it to create plugins
     * on first use.
     */
    public LinkedHashMap<String, PluginEntry> pluginEntries = new LinkedHashMap<String, PluginEntry>();
    public NativeToEngineQueue queue;

    public Context getContext() {
        return context;
    }

    public void init(Context context, List<PluginEntry> entries) {
        this.context = context;

        // If reflection fails this is null and no base plugin is registered.
        Plugin basePlugin = createPlugin(BasicPlugin.class.getName());
        if (basePlugin != null) {
            plugins.put(basePluginName, basePlugin);
        }

        loadEntries(entries);
    }

    public final String handleSystemAction(Plugin plugin, String action, String args, String callbackId){
        String result = null;

        // Only getPluginVersion is answered here; any other action returns null, so login passes
        // it on to the plugin's exec.
        if ("getPluginVersion".equals(action) && plugin != null) {
            result = plugin.getVersion();
        }

        return result;
    }

    public NativeToEngineQueue getQueue() {
        return queue;
    }

    public void setQueue(NativeToEngineQueue queue) {
        this.queue = queue;
    }

    public void destroyPlugins(){
        // Calls destroy on each loaded plugin but leaves the map intact, so getPlugin still
        // returns the same instances afterwards.
        for(Map.Entry<String,Plugin> entry : plugins.entrySet()){
            entry.getValue().destroy();
        }
    }

    public Plugin getPlugin(String plugin){
        if(TextUtils.isEmpty(plugin)){
            return null;
        }
        // Lazy load: a known but unloaded entry is created now. If creation fails nothing is
        // stored, so this call returns null and the next call tries again.
        if(!plugins.containsKey(plugin)){
            if(pluginEntries.containsKey(plugin)){
                PluginEntry pe = pluginEntries.get(plugin);
                loadPlugin(pe);
            }else{
                Log.e(tag,"there is no plugin:" + plugin);
            }
        }

        return plugins.get(plugin);
    }

    public final void loadPlugin (PluginEntry entry) {
        if (entry == null) {
            return;
        }

        Plugin plugin = createPlugin(entry.getClassName());
        if (plugin != null) {
            plugins.put(entry.getService(),plugin);
        }
    }

    public final void loadEntries(List<PluginEntry> entries)
    {
        if(entries != null && entries.size() > 0)
        {
            for(PluginEntry entry : entries)
            {
                // Entries marked onLoad are created at once; an entry with a service name already
                // seen replaces the earlier one.
                if(entry.isOnLoad())
                {
                    loadPlugin(entry);
                }
                pluginEntries.put(entry.getService(), entry);
            }
        }
    }

    public void sendResult(PluginResult pluginResult,String callbackId){
        queue.sendPluginResult(pluginResult,callbackId);
    }

    public String login(String pluginName,String action,String args,String callbackId){
        JSONObject argsJson = null;
        String result = null;
        Plugin plugin = getPlugin(pluginName);
        if(plugin != null) {
            result = handleSystemAction(plugin, action, args, callbackId);
            if (result != null) {
                return result;
            }

            CallbackContext callbackContext = new CallbackContext(this);
            try {
                // Empty, "undefined" and "null" args become an empty object. Malformed JSON is
                // logged and argsJson stays null, which is what exec then receives.
                argsJson = TextUtils.isEmpty(args) || "undefined".equals(args) || "null".equals(args) ? new JSONObject() : new JSONObject(args);
            } catch (JSONException e) {
                Log.e(tag, "check the chaos plugin args plz,args can only be JSONObject Format args:" + args);
            }
            callbackContext.setCallbackId(callbackId);
            result = plugin.exec(action, argsJson, callbackContext);
        }
        return result;
    }

    public Plugin createPlugin(String pluginClass) {
        Plugin plugin = null;
        try {
            // The plugin class needs a public constructor taking (Context,
            // BridgeSession.PluginContext); each caught reflection failure is printed and yields
            // null.
            plugin = (Plugin) Class.forName(pluginClass).getConstructor(Context.class,BridgeSession.PluginContext.class).newInstance(getContext(),this.queue.getPluginContext());
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return plugin;
    }
}
