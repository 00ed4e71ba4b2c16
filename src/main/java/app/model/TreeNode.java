/*
 * Builds a tree from nested JSON objects, where each node has a name, title, content, icon URL and
 * an optional list of child nodes. The JSON constructor reads one node's strings and then recurses
 * into each object in its "children" array. The whole subtree is therefore built in one call, with
 * recursion as deep as the JSON nesting.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TreeNode implements Serializable {

    public String name;
    public String title;
    public String content;
    public String iconUrl;
    public ArrayList<TreeNode> children;


    public final String getName() {
        return this.name;
    }

    public final void setChildren(ArrayList<TreeNode> arrayList) {
        this.children = arrayList;
    }

    public final String getContent() {
        return this.content;
    }

    public final ArrayList<TreeNode> getChildren() {
        return this.children;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * The argument order is name, content, iconUrl, title, children, which differs from the field
     * order; the first four are all Strings, so a mix-up still compiles.
     */
    public TreeNode(String name, String content, String iconUrl, String title, ArrayList<TreeNode> children) {
        this.name = name;
        this.content = content;
        this.iconUrl = iconUrl;
        this.title = title;
        this.children = children;
    }

    public TreeNode(JSONObject json) {
        this((String) null, (String) null, (String) null, (String) null, (ArrayList<TreeNode>) null);
        // Missing keys read as "" through optString, not null, unlike the no-arg constructor,
        // which leaves every field null.
        this.name = json.optString("name");
        this.content = json.optString("content");
        this.iconUrl = json.optString("iconUrl");
        this.title = json.optString("title");
        // An absent "children" key leaves children null, while an empty array gives an empty list,
        // so code that walks the tree must check for null.
        JSONArray optJSONArray = json.optJSONArray("children");
        if (optJSONArray != null) {
            setChildren(new ArrayList<>());
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                // Array entries that are not JSON objects are skipped, so the number of children
                // can be smaller than the array length.
                if (optJSONObject != null) {
                    TreeNode treeNode = new TreeNode(optJSONObject);
                    ArrayList<TreeNode> children = getChildren();
                    if (children != null) {
                        children.add(treeNode);
                    }
                }
            }
        }
    }

    public TreeNode(){
        this((String) null, (String) null, (String) null, (String) null, (ArrayList<TreeNode>) null);
    }

}
