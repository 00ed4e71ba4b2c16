/*
 * Plain record for one list row; type 1 means header row.
 */
package app.sms.contacts;

public class ContactItem {
	public int type;
	public String index;
	public String name;
	public String number;
	public boolean selected;
}
