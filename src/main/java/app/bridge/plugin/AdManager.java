/*
 * Forwards each JS plugin call unchanged to the AccountLoginAgent given at construction and
 * returns its synchronous result string.
 */
package app.bridge.plugin;

/**
 * 把JS的插件调用转交给AccountLoginAgent
 */
public class AdManager {

    public AccountLoginAgent agent = null;

    public AdManager(AccountLoginAgent agent) {
        this.agent = agent;
    }

    public String login(String pluginName, String action, String args, String callbackId) {
        return agent.login(pluginName, action,args,callbackId);
    }

    public AccountLoginAgent getAgent() {
        return agent;
    }
}
