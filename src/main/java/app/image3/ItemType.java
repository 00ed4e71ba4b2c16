/*
 * Holds one type string, read through getType and null until assigned.
 */
package app.image3;

public class ItemType {
    public String type;

    public String getType() {
        return type;
    }

}
