/*
 * Helpers for the contact picker and for sending a text to the chosen numbers. loadContactGroups
 * reads phone rows from the contacts provider and buckets them by pinyin initial, with each bucket
 * led by a header row. sortedKeys orders the bucket keys, and flattenGroups joins the buckets in
 * that order into the flat list the adapter shows. sendSms hands the joined numbers and the
 * message to a messaging app through an Intent. The other helpers convert dp and build rounded
 * backgrounds.
 */
package app.sms.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import app.camera.home.StringDecryptor;

import app.sms.contacts.ContactItem;
import app.sms.share.picker.pinyin.PinyinUtils;

public class ContactUtils {

	/**
	 * Every key in sortedKeys must be a key of groups; a null or empty map gives an empty list
	 * without reading the keys.
	 */
	public static List<ContactItem> flattenGroups(List<String> sortedKeys, Map<String, List<ContactItem>> groups) {
		List<ContactItem> items = new ArrayList<>();
		if (groups != null && !groups.isEmpty()) {
			for (String key : sortedKeys) {
				List<ContactItem> cache = groups.get(key);
				items.addAll(cache);
			}
		}
		return items;
	}

	public static void sendSms(Context context, String msg, List<String> numbers) {
		// The recipient separator depends on the device manufacturer
		String separator = StringDecryptor.decrypt(StringDecryptor.decrypt("").equalsIgnoreCase(Build.MANUFACTURER) ? "" : "");
		String number = "";
		if (numbers != null && !numbers.isEmpty()) {
			// With no numbers the recipient part stays an empty string.
			number = TextUtils.join(separator, numbers);
		}
		Log.e(StringDecryptor.decrypt(""), separator + StringDecryptor.decrypt("") + number);
		Uri smsToUri = Uri.parse(StringDecryptor.decrypt("") + number);
		Intent intent = new Intent();
		intent.setData(smsToUri);
		intent.putExtra(StringDecryptor.decrypt(""), msg);
		intent.putExtra(StringDecryptor.decrypt(""), msg);
		intent.setAction(StringDecryptor.decrypt(""));
		// The default SMS package can only be queried from KitKat on; when none is set, no package
		// is set on the Intent and the system resolves it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(context);  //获取默认的包名
			if (defaultSmsPackageName != null) {
				intent.setPackage(defaultSmsPackageName);
			}
		}
		// Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
		// startActivity throws.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// A failure to start, such as no app handling the Intent, is logged and not passed to the
		// caller.
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
		}
	}


	/**
	 * Uses the system display metrics, not an app context; at density 2.0, 16 dp becomes 32 px.
	 */
	public static float dpToPx(float dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
	}

	public static void setRoundBackground(View view, int color, float radius) {
		if (view == null) return;
		GradientDrawable background = new GradientDrawable();
		background.setColor(color);
		background.setCornerRadius(radius);
		background.setShape(GradientDrawable.RECTANGLE);
		view.setBackgroundDrawable(background);
	}

	/**
	 * Null is returned unchanged; otherwise a chain of literal replacements runs, first turning
	 * ASCII spaces into no-break spaces. The result is what loadContactGroups compares to drop
	 * repeats.
	 */
	public static String normalizeNumber(String number) {
		return (number != null) ? number.replace(' ', '\u00A0').replace(StringDecryptor.decrypt(""), "")
				.replace(" ", "").replace(StringDecryptor.decrypt(""), "") : number;
	}

	public static Map<String, List<ContactItem>> loadContactGroups(Context context) {
		List<ContactItem> list = new ArrayList<>();
		Map<String, List<ContactItem>> groups = new HashMap<>();
		try {
			//查询某一字段
			Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{
							StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
							StringDecryptor.decrypt("")},
					null,
					null, StringDecryptor.decrypt(""));
			if (cursor != null && cursor.getCount() > 0) {
				// Holds the last number kept, so only a repeat directly after it is dropped:
				// numbers A, A, B, A keep A, B, A, and the query's sort order decides which
				// repeats are adjacent.
				String preNumber = null;
				while (cursor.moveToNext()) {
					ContactItem item = new ContactItem();
					item.name = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
					cursor.getLong(cursor.getColumnIndex(StringDecryptor.decrypt("")));
					String number = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
					if (!TextUtils.isEmpty(number)) {
						number = normalizeNumber(number);
						item.number = number;
						// Skip empty numbers and consecutive duplicates
						if (!TextUtils.isEmpty(number) && !TextUtils.equals(preNumber, number)) {
							preNumber = number;
							list.add(item);
						}
					} else {
						// Rows with no number at all are kept, with number left null.
						list.add(item);
					}

				}
			}
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Throwable th) {
					Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), th);
				}
			}

		} catch (Exception e) {
			// Any failure is logged, and grouping still runs over the rows collected so far.
			Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
		}
		for (ContactItem item : list) {
			String index = String.valueOf(PinyinUtils.getPinyinInitial(context, item.name));
			item.index = index;
			List<ContactItem> cache = groups.get(index);
			// The first contact with a new key creates its bucket, so each list reads [header, c1,
			// c2, ...] with the header always first. HashMap keys are unordered, so display order
			// comes from sortedKeys.
			if (cache == null) {
				cache = new ArrayList<>();
				// Header row for the group
				ContactItem indexItem = new ContactItem();
				indexItem.name = index;
				indexItem.index = index;
				indexItem.type = 1;
				cache.add(indexItem);
				groups.put(index, cache);
			}
			cache.add(item);
		}
		return groups;
	}

	public static List<String> sortedKeys(Map<String, List<ContactItem>> groups) {
		List<String> sortedKeys = new ArrayList<>();
		if (groups != null && !groups.isEmpty()) {
			Set<String> keys = groups.keySet();
			for (String key : keys) {
				sortedKeys.add(key);
			}
			// Keys matching the pattern are pushed after the others, and all other pairs follow
			// the default-locale Collator.
			Collections.sort(sortedKeys, new Comparator<String>() {
				public final Collator collator = Collator.getInstance();

				@Override
				public int compare(String str1, String str2) {
					if (Pattern.matches(StringDecryptor.decrypt(""), str1)) {
						return 1;
					}
					if (Pattern.matches(StringDecryptor.decrypt(""), str2)) {
						return -1;
					}
					return collator.compare(str1, str2);
				}
			});
		}
		return sortedKeys;
	}

}
