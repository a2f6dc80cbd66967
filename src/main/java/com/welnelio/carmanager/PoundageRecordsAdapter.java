/*
 * Feeds the poundage records list. getCount reports one row when there are no records, and getView
 * then inflates a placeholder layout. Otherwise, each row reuses a PoundageRecordHolder kept in
 * the view tag. The row is filled with the record's time, location, reason, fine, fee, computed
 * total, order time and status.
 */
package com.welnelio.carmanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnelio.carmanager.car.violation.PoundageRecordsActivity;
import com.welnelio.carmanager.http.model.GetViolationsDetialInfo;

import java.util.ArrayList;
import java.util.List;

public class PoundageRecordsAdapter extends BaseAdapter {
	final PoundageRecordsActivity activity;
	private List<GetViolationsDetialInfo> records;

	public PoundageRecordsAdapter(PoundageRecordsActivity activity,
			List arr) {
		this.activity = activity;
		// A null list throws on size(). A non-empty list is used directly, so changes to it show
		// after notifyDataSetChanged. An empty list is replaced, so items added to the caller's
		// list later are not seen.
		if (arr.size() > 0)
			records = arr;
		else
			records = new ArrayList();
	}

	@Override
	public int getCount() {
		// For example, zero records give a count of 1 for the placeholder, and 3 records give 3.
		return records.size() == 0 ? 1 : records.size();
	}

	@Override
	public Object getItem(int position) {
		// With no records, getItem(0) throws IndexOutOfBoundsException, because the count of 1
		// refers to the placeholder row.
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (records.size() == 0) {
			// The placeholder is inflated afresh on every call, ignores convertView, and carries
			// no holder in its tag.
			convertView = LayoutInflater.from(PoundageRecordsActivity.getActivityContext(activity)).inflate(
					R.layout.empty_poundage_records_layout, null);
		} else {
			PoundageRecordHolder holder;
			// For a new row, the layout is inflated and each text view is looked up once. The
			// holder is then stored in the tag, so recycled rows skip findViewById.
			if (convertView == null) {
				holder = new PoundageRecordHolder(this);

				convertView = LayoutInflater.from(PoundageRecordsActivity.getActivityContext(activity)).inflate(
						 R.layout.poundage_item,
						null);

				holder.time = (TextView) convertView
						.findViewById(R.id.breaklaw_time);
				holder.titleView = (TextView) convertView
						.findViewById(R.id.payrecord_breaklaw_tittle);
				holder.detailView = (TextView) convertView
						.findViewById(R.id.payrecord_breaklaw_detail);
				holder.totalView = (TextView) convertView
						.findViewById(R.id.pay_aggregate_amount);
				holder.fineView = (TextView) convertView
						.findViewById(R.id.pay_fine);
				holder.poundageView = (TextView) convertView
						.findViewById(R.id.pay_poundage);
				holder.payDataView = (TextView) convertView
						.findViewById(R.id.pay_data);
				holder.statusView = (TextView) convertView
						.findViewById(R.id.processing_status);

				convertView.setTag(holder);

			} else {
				holder = (PoundageRecordHolder) convertView.getTag();
			}

			GetViolationsDetialInfo info = records.get(position);

			// 设置违章时间
			String time = TimeFormatter.reformat(info.getTime(),
					"yyyy年MM月dd日 EEEE HH:mm", "yyyy-MM-dd HH:mm");
			holder.time.setText(time);
			// 设置违章地点
			String location = info.getLocation();
			holder.titleView.setText(location);
			// 设置违章行为
			String reason = info.getReason();
			holder.detailView.setText(reason);

			// Fine and fee start at 0, and a parse error keeps whichever values were already
			// parsed. For example, fine 200 with fee 25 gives a total of 225. Fine 200 with fee
			// abc gives 200, and an unparsable fine leaves both at 0.
			int fine = 0;
			int poundage = 0;
			int totalPrice = 0;

			try {
				fine = Integer.parseInt(info.getFine());
				poundage = Integer.parseInt(info.getActualPoundage());
			} catch (Exception e) {
				System.out.println("in main, catch Exception: " + e);
			}
			// The fine and fee shown below are the raw strings, while the total is this parsed
			// sum, so the three may not add up on screen.
			totalPrice = fine + poundage;

			// 设置罚金
			holder.fineView.setText(String.format(
					PoundageRecordsActivity.getAppResources(activity).getString(R.string.price_mark),
					CarManagerUtils.stringOrEmpty(info.getFine())));
			// 设置服务费
			holder.poundageView.setText(String.format(
					PoundageRecordsActivity.getAppResources(activity).getString(R.string.price_mark),
					CarManagerUtils.stringOrEmpty(info.getActualPoundage())));
			// 设置合计金额
			holder.totalView.setText(String.format(
					PoundageRecordsActivity.getAppResources(activity).getString(R.string.price_mark),
					CarManagerUtils.integerToString(totalPrice)));
			// 显示缴费日期
			String payData = 
					TimeFormatter.formatTime(info.getOrdertime());
			holder.payDataView.setText(payData);
			// 设置状态
			int stateId = info.getOrderstate();
			// States 3 and 4 both show account_paid, and state 0 shows order_wait_serve. Any other
			// state leaves the text as it was, so a recycled row keeps the previous row's status.
			switch (stateId) {
			case 0:
				holder.statusView.setText(activity.getResources().getString(R.string.order_wait_serve));
				break;
			case 4:
				holder.statusView.setText(activity.getResources().getString(R.string.account_paid));
				break;
			case 3:
				holder.statusView.setText(activity.getResources().getString(R.string.account_paid));
				break;
			}
			
		}
		return convertView;
	}
}
