/*
 * Lists a business's card entries on the detail screen, each row showing an icon chosen by the
 * card's type next to the card's text. The data is fixed at construction, getItem delegates to
 * getSupplist, and item ids are positions. Rows are recycled through a SupplistViewHolder stored
 * as the row's tag.
 */
package com.welnelio.carmanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnelio.carmanager.http.model.BusinInfo;
import com.welnelio.carmanager.http.model.BusinSuplist;
import com.welnelio.carmanager.search.busin.BusinDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家详情中卡片信息列表的Adapter
 */
public final class SupplistAdapter extends BaseAdapter {
	final BusinDetailActivity activity;
	private List<BusinSuplist> data;

	public SupplistAdapter(BusinDetailActivity activity, List<BusinSuplist> suplists) {
		this.activity = activity;
		// The caller's list is held directly; null becomes an empty list, so getCount returns 0.
		data = suplists == null ? new ArrayList<BusinSuplist>() : suplists;
	}

	public BusinSuplist getSupplist(int position) {
		return data.get(position);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return getSupplist(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View concertView, ViewGroup parent) {
		SupplistViewHolder holder;
		// rootView starts as the recycled view, so the reuse branch and the return both work on
		// it; only the null case replaces it with a freshly inflated row.
		View rootView = concertView;
		if (concertView == null) {
			holder = new SupplistViewHolder(this);
			rootView = LayoutInflater.from(BusinDetailActivity.getContext(activity)).inflate(
					R.layout.list_item_busin_detail_card, parent, false);
			holder.image = (ImageView) rootView.findViewById(R.id.img_card);
			holder.content = (TextView) rootView.findViewById(R.id.txt_card_content);
			rootView.setTag(holder);
		} else {
			holder = (SupplistViewHolder) rootView.getTag();
		}

		BusinSuplist supplist = this.getSupplist(position);
		if (supplist != null) {
			// The int returned for the card type is passed straight to setImageResource as a
			// resource id.
			int imageId = BusinInfo.getCardImage(supplist.getSup_type());
			holder.image.setImageResource(imageId);
			holder.content.setText(CarManagerUtils.stringOrEmpty(supplist.getSup_content()));
		}

		return rootView;
	}
}
