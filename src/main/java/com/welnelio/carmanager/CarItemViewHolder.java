/*
 * Caches the child views of one car row, so CarportAdapter.getView can reuse an inflated row
 * through its tag instead of looking the views up again.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnelio.carmanager.view.CircleImageView;

class CarItemViewHolder {
    final CarportAdapter adapter;

    CarItemViewHolder(CarportAdapter carportAdapter) {
        super();
        this.adapter = carportAdapter;
    }

    View breakLawLayout;
    CircleImageView carImage;
    TextView carName;
    TextView carId;
    TextView breakLawCount;
    ImageView deleteIcon;
    ImageView defaultIcon;
    RelativeLayout violationLayout;
    RelativeLayout violationEditLayout;
}
