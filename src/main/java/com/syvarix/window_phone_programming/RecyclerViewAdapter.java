/*
 * Shows the itemList apps as tiles and opens a store page for the tapped one. Each tile is the
 * inflated app_item view, which onBindViewHolder treats as a TextView holding the name with the
 * icon above it. The click listener is attached once per holder and looks the item up by the
 * holder's adapter position at click time, so a recycled view opens the app now bound to it.
 */
package com.syvarix.window_phone_programming;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final Context context;
	private final List<ItemObject> itemList;

	public RecyclerViewAdapter(Context context, List<ItemObject> itemList) {
		this.context = context;
		this.itemList = itemList;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.app_item, parent, false);
		final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {};
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String packageId = itemList.get(holder.getAdapterPosition()).packageId;
				try {
					// The market: scheme goes to a store app; when no activity handles it, the
					// same package id is opened as a Play web URL instead.
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageId)));
				} catch (ActivityNotFoundException e) {
					context.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id=" + packageId)));
				}
			}
		});
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		TextView title = (TextView) holder.itemView;
		title.setText(itemList.get(position).name);
		// Arguments are left, top, right, bottom, and 0 means no drawable, so the icon sits only
		// above the text.
		title.setCompoundDrawablesWithIntrinsicBounds(0, itemList.get(position).photo, 0, 0);
	}

	@Override
	public int getItemCount() {
		return itemList.size();
	}
}
