/*
 * Backs the car list view with a list of CarItemWrapper objects that it shares by reference with
 * its creator. Every add, remove or move edits that list in place and then triggers a redraw.
 * getView binds each row (picture source, display name, violation count from the session,
 * edit-mode controls) and attaches delete and violation listeners built for that row's position.
 * The nickname count taken in the constructor numbers the cars that have no nickname, and edit
 * mode also shows or hides the activity's footer view.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnelio.carmanager.car.CarportActivity;
import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.CarInfoItem;
import com.welnelio.carmanager.view.CircleImageView;

import java.util.List;

/**
 * 描述： 爱车界面车子listview的适配器<br />
 */

public class CarportAdapter extends BaseAdapter {
	/**
	 * The same list object that was passed to the constructor; getItems exposes it to other
	 * classes.
	 */
	private List<CarItemWrapper> items;
	private LayoutInflater inflater;

	final CarportActivity activity;
	private boolean editMode = false;
	Context context;
	/**
	 * 带昵称的车辆个数，用于在列表中给未命名的车辆分配序号；
	 */
	private int nicknamedCount;

	public CarportAdapter(CarportActivity activity, List<CarItemWrapper> items,
			Context context) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
		// Counted once here. Later inserts, removals or nickname changes do not update it, so row
		// numbering follows the list as it was first built.
		this.nicknamedCount = 0;
		for (CarItemWrapper item : items) {
			// Every wrapper must already hold its car record here. A car counts when its nickname
			// is non-null and non-empty.
			if (!(item.getCarInfo().getCar_nickname() == null || item
					.getCarInfo().getCar_nickname().length() <= 0)) {
				++this.nicknamedCount;
			}
		}
	}

	public static List<CarItemWrapper> getItems(CarportAdapter adapter) {
		return adapter.items;
	}

	public void clearSelection() {
		for (CarItemWrapper item : items) {
			item.setSelected(false);
		}
		this.notifyDataSetChanged();
	}

	public void removeAt(int position) {
		items.remove(position);
		this.notifyDataSetChanged();
	}

	public void removeItem(CarItemWrapper itemWrapper) {
		items.remove(itemWrapper);
		this.notifyDataSetChanged();
	}

	public void insertItem(CarItemWrapper itemWrapper, int position) {
		EventLogger.logEvent(context, "addCar");
		items.add(position, itemWrapper);
		this.notifyDataSetChanged();

	}

	public void setEditMode(boolean isEdit) {
		this.editMode = isEdit;
		if (isEdit) {
			CarportActivity.getFooterView(activity).setVisibility(View.VISIBLE);
		} else
			CarportActivity.getFooterView(activity).setVisibility(
					View.INVISIBLE);
		this.notifyDataSetChanged();
	}

	public void clearItems() {
		// Empties the list without notifying the view, so callers must refresh or replace the
		// adapter themselves.
		items.clear();
	}

	/**
	 * Clears the default flag on every car and then sets it on the given index alone, so exactly
	 * one car ends up as default. The index must lie within the list.
	 */
	public void setDefaultCar(int position) {

		// 设置默认值
		for (CarItemWrapper item : items) {

			item.getCarInfo().setUc_isdefault(0);
		}
		items.get(position).getCarInfo().setUc_isdefault(1);
		this.notifyDataSetChanged();
	}

	public void addItemAt(CarItemWrapper carItemWrapper, int position) {
		items.add(position, carItemWrapper);
		this.notifyDataSetChanged();

	}

	public CarItemWrapper getItemWrapper(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemWrapper(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CarItemViewHolder holder = null;
		// A null convertView means a fresh row: it is inflated and its child views are cached in a
		// holder stored as the tag. Recycled rows reuse that holder.
		if (convertView == null) {
			holder = new CarItemViewHolder(this);
			convertView = inflater.inflate(R.layout.car_port_item, null);
			holder.breakLawLayout = convertView.findViewById(R.id.breakLaw_layout);
			holder.carImage = (CircleImageView) convertView
					.findViewById(R.id.car_img);
			holder.carName = (TextView) convertView.findViewById(R.id.car_name);
			holder.carId = (TextView) convertView.findViewById(R.id.car_id);
			holder.breakLawCount = (TextView) convertView
					.findViewById(R.id.break_law_count);
			holder.deleteIcon = (ImageView) convertView
					.findViewById(R.id.delete_icon);
			holder.defaultIcon = (ImageView) convertView
					.findViewById(R.id.car_default);
			holder.violationLayout = (RelativeLayout) convertView
					.findViewById(R.id.layout_weizhang);
			holder.violationEditLayout = (RelativeLayout) convertView
					.findViewById(R.id.layout_weizhang_edit);

			convertView.setTag(holder);

		} else {
			holder = (CarItemViewHolder) convertView.getTag();
		}
		final CarInfoItem carInfo = items.get(position).getCarInfo();

		String carPic = carInfo.getCar_pic();
		// If the car has a picture, it loads from the server URL when scflag is 1 and from a local
		// file path otherwise. With no picture, a car without a plate number shows the add icon. A
		// plate-numbered car shows its series image when seriesID is non-zero, and the default car
		// image otherwise.
		if (!TextUtils.isEmpty(carPic)) {
			if (carInfo.getCar_scflag() == 1) { // 是服务端
				CarportActivity.getImageLoader(activity).displayImage(
						UrlConfig.getUserCarImageUrl(carPic),
						holder.carImage,
						CarportActivity.getDisplayOptions(activity));
			} else {
				CarportActivity.getImageLoader(activity).displayImage(
						"file://" + carPic,
						holder.carImage,
						CarportActivity.getDisplayOptions(activity));
			}
		} else if (TextUtils.isEmpty(carInfo.getCarno())) {
			holder.carImage.setImageDrawable(context.getResources().getDrawable(
					R.drawable.car_add_icon));
		} else {
			if (carInfo.getSeriesID() != 0) {
				CarportActivity.getImageLoader(activity).displayImage(
						UrlConfig.getSeriesImageUrl(carInfo.getSeriesID()),
						holder.carImage,
						CarportActivity.getDisplayOptions(activity));
			} else {
				holder.carImage.setImageDrawable(context.getResources().getDrawable(
						R.drawable.default_car_img));
			}
		}
		// A nickname is shown when present. Without one, the default car shows its province prefix
		// plus plate, and any other car shows 车辆 with a sequence number.
		if (carInfo.getUc_isdefault() == 1) {
			holder.defaultIcon.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(carInfo.getCar_nickname())) {
				holder.carId.setText(carInfo.getCar_nickname());
			} else {
				holder.carId.setText(carInfo.getCarnosf() + carInfo.getCarno());
			}
		} else {
			if (!TextUtils.isEmpty(carInfo.getCar_nickname())) {
				holder.carId.setText(carInfo.getCar_nickname());
				holder.defaultIcon.setVisibility(View.GONE);
			} else {
				holder.defaultIcon.setVisibility(View.GONE);
				// Example: with 2 nicknamed cars, the unnamed car at position 3 is labelled 车辆2,
				// since 3 - 2 + 1 = 2.
				holder.carId.setText("车辆"
						+ (position - nicknamedCount + 1));
			}
		}

		if (TextUtils.isEmpty(carInfo.getCarno())) {
			holder.breakLawCount.setText("0违章");
		} else {
			// The count is looked up in the session by uc_id. A car with no plate number always
			// shows zero.
			if (CarportActivity.getSessionInfo(activity).getCityCount(carInfo.getUc_id()) != 0) {
				holder.breakLawCount.setText(CarportActivity.getSessionInfo(activity).getCityCount(carInfo.getUc_id())
						+ "违章");
			} else {
				holder.breakLawCount.setText("0违章");
			}
		}

		holder.carName.setText(carInfo.getCarnosf() + carInfo.getCarno());
		// Edit controls appear only in edit mode and only for cars with a plate number, so the
		// add-placeholder row keeps the normal layout.
		if (editMode && !TextUtils.isEmpty(carInfo.getCarno())) {
			if (carInfo.getUc_isdefault() != 1) {
				holder.deleteIcon.setVisibility(View.VISIBLE);
			} else {
                holder.deleteIcon.setVisibility(View.VISIBLE);
			}
			holder.violationLayout.setVisibility(View.INVISIBLE);
			holder.violationEditLayout.setVisibility(View.VISIBLE);

		} else {
			holder.deleteIcon.setVisibility(View.GONE);
			holder.violationEditLayout.setVisibility(View.GONE);
			holder.violationLayout.setVisibility(View.VISIBLE);
		}

		// Listeners are rebuilt on every bind, so a recycled row carries its current position and
		// car.
		holder.deleteIcon.setOnClickListener(new DeleteClickListener(this, carInfo,
				position));
		holder.breakLawLayout.setOnClickListener(new ViolationClickListener(this, carInfo));
		return convertView;
	}
}
