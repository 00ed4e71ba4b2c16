/*
 * Feeds a RecyclerView with a flat list of ContactItem rows, where type 1 rows show as group
 * headers and all other rows as selectable contacts. Selection is kept in two places that the
 * binder keeps in step: each item's selected flag and the selectedItems list. Binding copies
 * already-selected items into the list, and a tap on a contact row flips the row's view state, the
 * flag and the list membership together. positionOf lets callers find a group by matching its
 * header name.
 */
package app.sms.contacts;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.sms.share.R;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Rows in display order; until setItems is called it is null and getItemCount reports zero.
	 */
	public List<ContactItem> items;
	public List<ContactItem> selectedItems = new ArrayList<>();

	public class ContactViewHolder extends RecyclerView.ViewHolder {
		public final View root;
		public final TextView name;
		public final TextView number;
		public final TextView select;

		public ContactViewHolder(View itemView) {
			super(itemView);
			root = itemView.findViewById(R.id.rl_sms_root);
			ImageView img = (ImageView) itemView.findViewById(R.id.img_sms_header);
			name = (TextView) itemView.findViewById(R.id.tv_sms_name);
			number = (TextView) itemView.findViewById(R.id.tv_sms_number);
			select = (TextView) itemView.findViewById(R.id.cb_sms_select);
		}
	}

	public class PinyinViewHolder extends RecyclerView.ViewHolder {
		public final TextView text;

		public PinyinViewHolder(View itemView) {
			super(itemView);
			text = (TextView) itemView.findViewById(R.id.tv_pinyin);
		}
	}

	@Override
	public int getItemViewType(int position) {
		ContactItem item = items.get(position);
		// Type 1 marks a header row; a null entry counts as a contact row (0).
		return item == null ? 0 : item.type;
	}

	@Override
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final ContactItem item = items.get(position);
		// onCreateViewHolder uses the same type test, so the cast below matches the holder made
		// for this row.
		if (getItemViewType(position) == 1) {
			PinyinViewHolder pHolder = (PinyinViewHolder) holder;
			pHolder.text.setText(item.name);
		} else {
			final ContactViewHolder cHolder = (ContactViewHolder) holder;
			cHolder.name.setText(item.name);
			cHolder.number.setText(item.number);
			// Rebinding must not add the same selected contact twice
			if (item.selected && !selectedItems.contains(item)) {
				selectedItems.add(item);
			}
			cHolder.select.setSelected(item.selected);
			cHolder.root.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The new state is the inverse of what the view shows, so a second tap undoes
					// the first.
					boolean isStar = !cHolder.select.isSelected();
					item.selected = isStar;
					cHolder.select.setSelected(item.selected);
					if (isStar) {
						getSelectedItems().add(item);
					} else {
						if (getSelectedItems().contains(item)) {
							getSelectedItems().remove(item);
						}
					}
				}
			});
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		if (viewType == 1) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sms_pinyin_item, parent, false);
			holder = new PinyinViewHolder(itemView);
		} else {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sms_contact_item, parent, false);
			holder = new ContactViewHolder(itemView);
		}
		return holder;
	}

	public int positionOf(String index) {
		if (items == null || items.isEmpty()) {
			return 0;
		}
		// Returns the first row whose name equals the given string, so passing a group key finds
		// that group's header row; a null or empty list gives 0, while no match gives -1.
		int position = -1;
		for (int i = 0; i < items.size(); i++) {
			ContactItem item = items.get(i);
			if (TextUtils.equals(item.name, index)) {
				position = i;
				break;
			}
		}
		return position;
	}

	public List<ContactItem> getSelectedItems() {
		return selectedItems;
	}

	public void setItems(List<ContactItem> items) {
		// Only swaps the reference; the RecyclerView is not notified by this method.
		this.items = items;
	}

}
